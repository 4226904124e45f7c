package com.huawei.appmarket.component.buoycircle.impl.lifecycle;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

/**
 * Window-insets listener installed by InsetsRunnable that forwards each insets pass to
 * BuoyWindowHelper, along with the helper and activity it was built with.
 */
final class InsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * 浮标显示操作类
     */
    final BuoyWindowHelper helper;

    /**
     * 浮标所在的 Activity
     */
    final Activity activity;


    /**
     * 构造初始化
     *
     * @param helper 浮标显示操作类
     * @param activity 浮标所在的 Activity
     */
    InsetsListener(final BuoyWindowHelper helper, final Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    /**
     * 监听接口
     */
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Helper handling runs before the per-activity notification, and the insets are returned
        // unconsumed, so the decor view's children still receive them.
        BuoyWindowHelper.handleWindowInsets(this.helper, view, windowInsets);
        BuoyWindowHelper.onWindowInsetsApplied(this.activity);
        return windowInsets;
    }
}
