/*
 * Keeps one process-wide list of Activity instances behind a static instance. Callers add and
 * remove activities themselves, and contains checks whether any of them is of a given class.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前存活的页面
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        // Duplicates are kept; remove drops only one occurrence, and an activity that is never
        // removed stays referenced.
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 是否有该类型的页面存活
     */
    public boolean contains(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // isInstance also matches subclasses of cls.
            if (cls.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }
}
