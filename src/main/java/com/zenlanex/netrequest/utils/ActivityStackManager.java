package com.zenlanex.netrequest.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's open activities, in the order they were created.
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;
    private final Stack<Activity> activities = new Stack<>();

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity created last that is still open, or null.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }
}
