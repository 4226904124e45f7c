/*
 * Activity delegate for the buoy that hands the attached activity to BuoyWindowHelper and finishes
 * it when any activity result arrives; the key, detach and pause callbacks do nothing.
 */
package com.huawei.appmarket.component.buoycircle.impl.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.huawei.appmarket.component.buoycircle.impl.delegete.ActivityDelegate;

import java.lang.ref.WeakReference;

/**
 * <pre>
 * 浮标界面回调
 * </pre>
 */
public class BuoyActivityCallback implements ActivityDelegate {
    private WeakReference<Activity> activity;

    @Override
    public final void onKeyEvent(int keyCode, KeyEvent event) {

    }

    @Override
    public final void onAttach(Activity activity) {
        // A weak reference, so this callback does not keep the activity from being garbage
        // collected.
        this.activity = new WeakReference<>(activity);
        BuoyWindowHelper.getInstance().attach(activity);
    }

    @Override
    public final void onDetach() {

    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null if onAttach never ran or the activity was collected; the method returns true either
        // way.
        Activity ac = activity == null ? null : activity.get();
        if (ac != null) {
            ac.finish();
        }
        return true;
    }

    @Override
    public final void onPause() {

    }
}
