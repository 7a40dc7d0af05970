package com.gallalio.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gallalio.simple.base.PsimApp;

import java.util.Stack;

/**
 * The stack of open screens, most recent last. Screens add themselves when created and leave it
 * when destroyed.
 */
public class PsimActivityManager {

    private static Stack<Activity> activityStack;
    private static volatile PsimActivityManager instance;

    private PsimActivityManager() {
        activityStack = new Stack<>();
    }

    public static PsimActivityManager getAppManager() {
        if (instance == null) {
            synchronized (PsimActivityManager.class) {
                if (instance == null) {
                    instance = new PsimActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public synchronized int getActivitySize() {
        return activityStack.size();
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）, null when no screen is open.
     */
    public synchronized Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * The most recent open screen of that class, or null.
     */
    public synchronized Activity findActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Starts the screen from the current one, or from the application context in a new task when
     * none is open.
     */
    public void startActivity(Class<?> cls) {
        Activity current = currentActivity();
        if (current != null) {
            current.startActivity(new Intent(current, cls));
        } else {
            Intent intent = new Intent(PsimApp.getContextInstance(), cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PsimApp.getContextInstance().startActivity(intent);
        }
    }

    /**
     * Starts the intent as built; one made on the application context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public void startActivity(Intent intent) {
        PsimApp.getContextInstance().startActivity(intent);
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            activityStack.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束除指定类名以外的所有Activity
     */
    public void finishOthersActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finishActivity(activity);
        }
    }

    /**
     * 退出应用程序: every open screen is finished, which ends the app's task.
     */
    public void AppExit(Context context) {
        try {
            finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized Activity[] snapshot() {
        return activityStack.toArray(new Activity[0]);
    }
}
