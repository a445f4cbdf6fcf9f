/*
 * Keeps an ordered list of live activities, fed by the lifecycle callbacks, so the router can ask
 * for the activity currently in front. Created and resumed events move an activity to the end,
 * destroyed removes it, and the other callbacks change nothing.
 */
package com.norvizo.nbig.app.nrouter.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities through their lifecycle and gives the one in front: the last one
 * created or resumed that is not yet destroyed.
 */
class ActivityTracker implements Application.ActivityLifecycleCallbacks, ActivityProvider {

    /**
     * Ordered from back to front, and each activity appears at most once. For example, A created,
     * B created, then A resumed gives [B, A], so A is returned.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public synchronized Activity getActivity() {
        // Null when no activity is alive, so callers must handle that case.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        bringToFront(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        bringToFront(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    private synchronized void bringToFront(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }
}
