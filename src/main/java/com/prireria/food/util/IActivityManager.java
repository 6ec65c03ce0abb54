/*
 * Keeps one process-wide stack of activities. addActivity registers an activity at most once, and
 * finishActivity takes it off the stack and finishes it.
 */
package com.prireria.food.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity stack (KJActivityStack style). finishActivity also finishes activities that were
 * never added.
 */
public class IActivityManager {
    /**
     * Created eagerly, and create() returns this same object every time.
     */
    private static final IActivityManager instance = new IActivityManager();
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private IActivityManager() {
    }

    public static IActivityManager create() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Because of the contains check, adding the same activity a second time leaves the stack
        // unchanged.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }
}
