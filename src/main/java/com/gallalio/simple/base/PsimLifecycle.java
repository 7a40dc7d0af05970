/*
 * Watches every activity's lifecycle but acts only for PSimHomeActivity: while one exists, it
 * hangs change listeners on the app-wide bookMatchList and hotLiveList so that the first entry is
 * shown through PsimCustomToast.showGlobalWindow when a list gains data. The app singleton's
 * isbookMatchListChange and ishotLiveListChange flags work as latches. A flag is set when an add
 * shows a window, and later adds show nothing while it stays set. It is cleared when a removal
 * empties the list or when the home activity pauses. Listeners are detached only when the same
 * home instance that installed them is destroyed.
 */
package com.gallalio.simple.base;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalio.simple.model.entity.PSimBookMatch;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.util.PsimCustomToast;
import com.gallalio.simple.widget.ArraryListListener.PsimArrayListChangeListener;

public class PsimLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Overwritten in onActivityCreated with the simple name of the most recently created activity,
     * so later log lines and the check in onActivityStarted use that name rather than the activity
     * being reported.
     */
    String tag = getClass().getSimpleName();
    PsimArrayListChangeListener bookMatchListener = null;
    PsimArrayListChangeListener hotLiveListener = null;
    /**
     * The home instance whose creation installed the listeners; onActivityDestroyed compares
     * against it so that destroying an older home instance leaves a newer one's listeners in
     * place.
     */
    Activity homeActivity = null;
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        tag = activity.getClass().getSimpleName();
        Log.e(tag, "ImBroadcast onActivityCreated");
        // Non-home activities only update the tag; they neither install nor replace listeners.
        if (!(activity instanceof PSimHomeActivity)) {
            return;
        }
        homeActivity = activity;

        bookMatchListener = new PsimArrayListChangeListener() {
            @Override
            public void isHaveDateChange() {
                Log.e(tag, "bookMatchList ImBroadcast isHaveDateChange");
                // A window is shown only when the latch is clear and the list has an entry; the
                // latch is set before showing, so two adds in a row show one window (for the first
                // entry) and the second add is ignored.
                if (PsimApp.getsInstance().isbookMatchListChange || PsimApp.getsInstance().bookMatchList.isEmpty() || PsimApp.getsInstance().bookMatchList.size() == 0) {
                }else {
                    PsimApp.getsInstance().isbookMatchListChange = true;
                    PSimBookMatch pSimBookMatch = PsimApp.getsInstance().bookMatchList.get(0);
                    PsimCustomToast.showGlobalWindow(PsimApp.getsInstance(), pSimBookMatch);
                }
            }

            @Override
            public void onAddAllChange() {
                Log.e(tag, "bookMatchList ImBroadcast onAddAllChange");

            }

            @Override
            public void onAddChange() {
                Log.e(tag, "bookMatchList ImBroadcast onAddChange");
                if (PsimApp.getsInstance().isbookMatchListChange || PsimApp.getsInstance().bookMatchList.isEmpty() || PsimApp.getsInstance().bookMatchList.size() == 0) {
                }else {
                    PsimApp.getsInstance().isbookMatchListChange = true;
                    PSimBookMatch pSimBookMatch = PsimApp.getsInstance().bookMatchList.get(0);
                    PsimCustomToast.showGlobalWindow(PsimApp.getsInstance(), pSimBookMatch);
                }
            }
            @Override
            public void onRemoveChange() {
                Log.e(tag, "bookMatchList ImBroadcast onRemoveChange");
                // Removal ignores the latch: an emptied list clears it so the next add shows
                // again, while a non-empty list re-shows whatever is now at index 0.
                if (PsimApp.getsInstance().bookMatchList.isEmpty() || PsimApp.getsInstance().bookMatchList.size() == 0) {
                    PsimApp.getsInstance().isbookMatchListChange = false;
                } else {
                    PSimBookMatch pSimBookMatch = PsimApp.getsInstance().bookMatchList.get(0);
                    PsimCustomToast.showGlobalWindow(PsimApp.getsInstance(), pSimBookMatch);
                }
            }
        };
        PsimApp.getsInstance().bookMatchList.setChangeListener(bookMatchListener);

        hotLiveListener = new PsimArrayListChangeListener() {
            @Override
            public void isHaveDateChange() {
                Log.e(tag, "hotLiveList ImBroadcast isHaveDateChange");
                if (PsimApp.getsInstance().ishotLiveListChange  || PsimApp.getsInstance().hotLiveList.isEmpty() || PsimApp.getsInstance().hotLiveList.size() == 0) {
                }else {
                    PsimApp.getsInstance().ishotLiveListChange = true;
                    PSimHotLive pSimHotLive = PsimApp.getsInstance().hotLiveList.get(0);
                    // Unlike the book-match branch, this uses the captured home activity's
                    // Application as the window context, so these anonymous listeners hold a
                    // reference to that activity until they are cleared on destroy.
                    PsimCustomToast.showGlobalWindow(activity.getApplication(), pSimHotLive);
                }
            }

            @Override
            public void onAddAllChange() {
                Log.e(tag, "hotLiveList ImBroadcast onAddAllChange");

            }

            @Override
            public void onAddChange() {
                Log.e(tag, "hotLiveList ImBroadcast onAddChange");
                if (PsimApp.getsInstance().ishotLiveListChange|| PsimApp.getsInstance().hotLiveList.isEmpty() || PsimApp.getsInstance().hotLiveList.size() == 0) {
                }else {
                    PsimApp.getsInstance().ishotLiveListChange = true;
                    PSimHotLive pSimHotLive = PsimApp.getsInstance().hotLiveList.get(0);
                    PsimCustomToast.showGlobalWindow(activity.getApplication(), pSimHotLive);
                }
            }
            @Override
            public void onRemoveChange() {
                Log.e(tag, "hotLiveList ImBroadcast onRemoveChange");
                if (PsimApp.getsInstance().hotLiveList.isEmpty() || PsimApp.getsInstance().hotLiveList.size() == 0) {
                    PsimApp.getsInstance().ishotLiveListChange = false;
                } else {
                    PSimHotLive pSimHotLive = PsimApp.getsInstance().hotLiveList.get(0);
                    PsimCustomToast.showGlobalWindow(activity.getApplication(), pSimHotLive);
                }
            }
        };
        PsimApp.getsInstance().hotLiveList.setChangeListener(hotLiveListener);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.e(tag, "ImBroadcast onActivityDestroyed");
        // Both conditions must pass: it must be a home activity and the exact instance recorded at
        // creation, so a stale home being destroyed after a newer one was created is ignored.
        if (!(activity instanceof PSimHomeActivity) || activity != homeActivity) {
            return;
        }
        homeActivity = null;
        // Nulling the list listeners and the fields drops the anonymous classes that capture the
        // destroyed activity.
        PsimApp.getsInstance().hotLiveList.setChangeListener(null);
        PsimApp.getsInstance().bookMatchList.setChangeListener(null);
        hotLiveListener = null;
        bookMatchListener = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.e(tag, "ImBroadcast onActivityPaused");
        if (!(activity instanceof PSimHomeActivity)) {
            return ;
        }
        // Resetting both latches lets the next add, or a callback reached from the isDate calls on
        // resume, show a window again.
        PsimApp.getsInstance().isbookMatchListChange = false;
        PsimApp.getsInstance().ishotLiveListChange = false;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Log.e(tag, "ImBroadcast onActivityResumed");
        if (!(activity instanceof PSimHomeActivity)) {
            return;
        }
        // Called on every home resume, which always follows onActivityPaused clearing both
        // latches, so either list may show a window again from here.
        PsimApp.getsInstance().bookMatchList.isDate();
        PsimApp.getsInstance().hotLiveList.isDate();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Log.e(tag, "ImBroadcast onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Log.e(tag, "ImBroadcast onActivityStarted");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Compares the last created activity's name held in tag, not the name of the activity
            // being started.
            if ("PSimPlayerActivity".equals(tag)) {
                Activity appActivity = activity;
                if (appActivity instanceof PSimHomeActivity) {
                }
            }
        }

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.e(tag, "ImBroadcast onActivityStopped");
    }
}
