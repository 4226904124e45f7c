/*
 * Contract through which the floating-menu screen hands its key events, attach and detach,
 * activity results and pause to an implementation.
 */
package com.huawei.appmarket.component.buoycircle.impl.delegete;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * <pre>
 * 浮标界面把自身的生命周期交给实现方
 * </pre>
 */
public interface ActivityDelegate {
    void onKeyEvent(int keyCode, KeyEvent event);

    void onAttach(Activity activity);

    void onDetach();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onPause();
}
