package com.huawei.appmarket.component.buoycircle.impl.lifecycle;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Runnable that requests a fresh window-insets pass from the activity's decor view and installs an
 * InsetsListener to receive it.
 */
final class InsetsRunnable implements Runnable {
    /**
     * 浮标窗口操作类
     */
    final BuoyWindowHelper helper;

    /**
     * 浮标所在的 Activity
     */
    final Activity activity;


    /**
     * 构造初始化
     *
     * @param helper 浮标窗口操作类
     * @param activity 浮标所在的 Activity
     */
    InsetsRunnable(final BuoyWindowHelper helper, final Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    /**
     * 请求窗口 insets 并监听其变化
     */
    @Override
    public final void run() {
        Window win = this.activity.getWindow();
        View decor = win.getDecorView();
        // The request only schedules a new pass, so attaching the listener right after it still
        // catches the result; each run replaces any listener set earlier, and run must execute on
        // the main thread because it touches views.
        decor.requestApplyInsets();
        decor.setOnApplyWindowInsetsListener(
                new InsetsListener(this.helper, this.activity));
    }
}
