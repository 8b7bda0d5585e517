/*
 * Process-wide register of activities. An activity is added when it registers and removed when it
 * is finished through this class. Lookups match the exact runtime class. The single instance is
 * created lazily on the first getAppManager call.
 */
package com.miremex.library;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager {
    private static AppManager appManager;
    private Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (appManager == null) {
            appManager = new AppManager();
        }
        return appManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from the stack; looping over the
        // stack itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Uses equals on the class, so subclasses of cls do not match.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public boolean isActivityExist(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}
