/*
 * Records the safe insets of a display cutout in one shared instance and switches the activity's
 * window to lay out into the short-edge cutout area when there is one. attach posts an
 * InsetsRunnable onto the decor view. handleWindowInsets stores the insets into the helper's
 * rectangle. onWindowInsetsApplied reads that rectangle from getInstance() rather than from a
 * parameter, so the rectangle must have been filled on the singleton beforehand.
 */
package com.huawei.appmarket.component.buoycircle.impl.lifecycle;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * <pre>
 * 浮标窗口操作类：记录刘海屏的安全边距，让窗口可以布局到短边刘海区域，浮标可停靠在刘海旁
 * </pre>
 */
public final class BuoyWindowHelper {
    /**
     * Created lazily; the synchronized getInstance makes sure only one is built even if threads
     * race.
     */
    private static BuoyWindowHelper instance;

    /**
     * 刘海的安全边距，没有刘海时全为 0
     */
    private final Rect cutoutInsets = new Rect();

    private BuoyWindowHelper() {
    }

    public static synchronized BuoyWindowHelper getInstance() {
        if (instance == null) {
            instance = new BuoyWindowHelper();
        }
        return instance;
    }

    /**
     * 在 Activity 的 decor view 上请求 insets 并监听其变化
     */
    public final void attach(Activity activity) {
        // Posting queues the work on the decor view's message queue, so it runs later on the UI
        // thread rather than inside attach itself.
        activity.getWindow().getDecorView().post(new InsetsRunnable(this, activity));
    }

    static void handleWindowInsets(BuoyWindowHelper helper, View view, WindowInsets insets) {
        // getDisplayCutout exists only from API 28, so older devices take the null branch and the
        // insets are cleared to zero.
        DisplayCutout cutout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? insets.getDisplayCutout() : null;
        if (cutout == null) {
            helper.cutoutInsets.setEmpty();
        } else {
            helper.cutoutInsets.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                    cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
        }
    }

    static void onWindowInsetsApplied(Activity activity) {
        // A new Rect is all zeros, so this is true only when some side has a nonzero inset. For
        // example, a top inset of 80 gives Rect(0, 80, 0, 0), which differs from it, so the window
        // switches to short-edges mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !new Rect().equals(getInstance().cutoutInsets)) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }
}
