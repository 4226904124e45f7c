/*
 * Stand-in for the Cocos2d-x engine's helper: the current activity and its activity-result
 * listeners. A new activity starts with no listeners.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class Cocos2dxHelper {
    private static Activity activity;
    private static final Set<PreferenceManager.OnActivityResultListener> listeners = new LinkedHashSet<>();

    static void init(Activity act) {
        activity = act;
        listeners.clear();
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        listeners.add(listener);
    }

    static Set<PreferenceManager.OnActivityResultListener> getOnActivityResultListeners() {
        return listeners;
    }
}
