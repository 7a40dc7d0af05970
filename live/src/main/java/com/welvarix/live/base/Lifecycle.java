/*
 * Watches activity lifecycle events to show a global window for the first item of two lists on the
 * MyApp singleton, bookMatchList and hotLiveList. Each activity creation installs a change
 * listener on both lists. Those listeners read and write the per-list flags isbookMatchListChange
 * and ishotLiveListChange on the same singleton. A flag set to true blocks further windows for its
 * list until that list empties or an activity pauses. Pause clears both flags and resume calls
 * isDate on both lists, so a pause followed by a resume lets a window show again.
 */
package com.welvarix.live.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.welvarix.live.model.entity.BookMatch;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.util.CustomToast;
import com.welvarix.live.widget.ArraryListListener.ArrayListChangeListener;

public class Lifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * One field shared by all callbacks, so after any creation it holds the newest activity's
     * class name; later logs for older activities carry that name too.
     */
    String TAG = Lifecycle.class.getSimpleName();
    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        TAG = activity.getClass().getSimpleName();
        // Runs on every activity creation. The listener keeps only that activity's Application,
        // which it uses when showing the window.
        final Application application = activity.getApplication();
        MyApp.getsInstance().bookMatchList.setChangeListener(new ArrayListChangeListener() {
            @Override
            public void isHaveDateChange() {
                Log.e(TAG, "bookMatchList ImBroadcast isHaveDateChange");
                // Setting the flag before showing means that while it is true another change shows
                // nothing, e.g. adding a third item to a two-item list.
                if (!MyApp.getsInstance().isbookMatchListChange && !MyApp.getsInstance().bookMatchList.isEmpty() && MyApp.getsInstance().bookMatchList.size() != 0) {
                    MyApp.getsInstance().isbookMatchListChange = true;
                    BookMatch bookMatch = MyApp.getsInstance().bookMatchList.get(0);
                    CustomToast.showGlobalWindow(application, bookMatch);
                }
            }

            @Override
            public void onAddAllChange() {
                Log.e(TAG, "bookMatchList ImBroadcast onAddAllChange");
            }

            @Override
            public void onAddChange() {
                Log.e(TAG, "bookMatchList ImBroadcast onAddChange");
                if (!MyApp.getsInstance().isbookMatchListChange && !MyApp.getsInstance().bookMatchList.isEmpty() && MyApp.getsInstance().bookMatchList.size() != 0) {
                    MyApp.getsInstance().isbookMatchListChange = true;
                    BookMatch bookMatch = MyApp.getsInstance().bookMatchList.get(0);
                    CustomToast.showGlobalWindow(application, bookMatch);
                }
            }

            @Override
            public void onRemoveChange() {
                Log.e(TAG, "bookMatchList ImBroadcast onRemoveChange");
                // Removal ignores the flag: if items remain, the new first item is shown at once,
                // e.g. removing the head of a two-item list shows the former second item; an
                // emptied list clears the flag so the next add can show again.
                if (!MyApp.getsInstance().bookMatchList.isEmpty() && MyApp.getsInstance().bookMatchList.size() != 0) {
                    BookMatch bookMatch = MyApp.getsInstance().bookMatchList.get(0);
                    CustomToast.showGlobalWindow(application, bookMatch);
                } else {
                    MyApp.getsInstance().isbookMatchListChange = false;
                }
            }
        });
        // Same rules as for bookMatchList, with its own flag, so a window for one list never
        // blocks the other.
        MyApp.getsInstance().hotLiveList.setChangeListener(new ArrayListChangeListener() {
            @Override
            public void isHaveDateChange() {
                Log.e(TAG, "hotLiveList ImBroadcast isHaveDateChange");
                if (!MyApp.getsInstance().ishotLiveListChange && !MyApp.getsInstance().hotLiveList.isEmpty() && MyApp.getsInstance().hotLiveList.size() != 0) {
                    MyApp.getsInstance().ishotLiveListChange = true;
                    HotLive hotLive = MyApp.getsInstance().hotLiveList.get(0);
                    CustomToast.showGlobalWindow(application, hotLive);
                }
            }

            @Override
            public void onAddAllChange() {
                Log.e(TAG, "hotLiveList ImBroadcast onAddAllChange");
            }

            @Override
            public void onAddChange() {
                Log.e(TAG, "hotLiveList ImBroadcast onAddChange");
                if (!MyApp.getsInstance().ishotLiveListChange && !MyApp.getsInstance().hotLiveList.isEmpty() && MyApp.getsInstance().hotLiveList.size() != 0) {
                    MyApp.getsInstance().ishotLiveListChange = true;
                    HotLive hotLive = MyApp.getsInstance().hotLiveList.get(0);
                    CustomToast.showGlobalWindow(application, hotLive);
                }
            }

            @Override
            public void onRemoveChange() {
                Log.e(TAG, "hotLiveList ImBroadcast onRemoveChange");
                if (!MyApp.getsInstance().hotLiveList.isEmpty() && MyApp.getsInstance().hotLiveList.size() != 0) {
                    HotLive hotLive = MyApp.getsInstance().hotLiveList.get(0);
                    CustomToast.showGlobalWindow(application, hotLive);
                } else {
                    MyApp.getsInstance().ishotLiveListChange = false;
                }
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.e(TAG, "ImBroadcast onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e(TAG, "ImBroadcast onActivityResumed");
        // When a previous activity paused first, both flags are already false here, so nothing
        // blocks a window for either list.
        MyApp.getsInstance().bookMatchList.isDate();
        MyApp.getsInstance().hotLiveList.isDate();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e(TAG, "ImBroadcast onActivityPaused");
        // Clearing both flags lets the next change event on either list show a window.
        MyApp.getsInstance().isbookMatchListChange = false;
        MyApp.getsInstance().ishotLiveListChange = false;


    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e(TAG, "ImBroadcast onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.e(TAG, "ImBroadcast onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only logs; the listeners and TAG keep the values set at the most recent creation.
        Log.e(TAG, "ImBroadcast onActivityDestroyed");

    }
}
