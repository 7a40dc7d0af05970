package com.welvarix.live.base;

/**
 * Robolectric starts this in place of MyApp (its "Test" name): the same app, with the native
 * library directory a device always gives, which Fresco's loader reads and Robolectric leaves
 * unset.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getCacheDir().getAbsolutePath();
        super.onCreate();
    }
}
