package com.nasinet.nasinet.interfaces;

/**
 * Follows the lifecycle of the screen that holds a view part.
 */
public interface LifeCycleListener {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
