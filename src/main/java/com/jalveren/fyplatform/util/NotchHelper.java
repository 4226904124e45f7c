/*
 * Computes a top-notch height for the current activity and returns it as a string scaled to a
 * 1136-unit reference width. getNotchHeight tries its detectors in a fixed order: a system
 * property, a vendor class loaded by name, a package-manager feature flag, a second vendor class,
 * and then the display cutout on API 28 and up. It stops at the first hit. Each detector writes
 * its raw pixel height into the static notchHeight field, and the scaling step reads it back from
 * there, so detection must finish before scaling.
 */
package com.jalveren.fyplatform.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Instances hold no state, because every method is static; getInstance is synchronized so that
 * concurrent first calls still create only one object.
 */
public final class NotchHelper {
    private static NotchHelper instance = null;

    private NotchHelper() {
    }

    public synchronized static NotchHelper getInstance() {
        if (instance == null) {
            instance = new NotchHelper();
        }
        return instance;
    }

    /**
     * Holds the raw pixel height written by whichever detector matched, and is then overwritten
     * with the scaled result; it starts at "0" and is shared across calls.
     */
    private static String notchHeight = "0";

    /**
     * Returns "0" when no detector finds a notch; otherwise it returns the raw height multiplied
     * by 1136 divided by the screen width in pixels.
     */
    public static String getNotchHeight(Activity mActivity) {
        boolean result = false;

        int miuinotch = SystemProperties.getInt("ro.miui.notch", 0);
        if (miuinotch == 1) {
            result = true;
            notchHeight = "89";
        }

        // The empty branch is how a hit falls through to scaling: the property matched, or the
        // vendor-class check returned true after storing its height. Because of ||, that check is
        // skipped when the property already matched.
        if (result || hasHuaweiNotch(mActivity)) {
        } else {
            PackageManager pm = mActivity.getPackageManager();
            result = pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            if (result) {
                notchHeight = "80";
            }
            if (!result) {
                // Same pattern: a true result means the helper already stored the height, so only
                // the cutout fallback sits in the else branch.
                if (hasFtFeatureNotch(mActivity)) {
                } else {
                    View decorView = mActivity.getWindow().getDecorView();
                    DisplayCutout dis = null;
                    if (decorView != null) {
                        // The cutout fallback needs API 28; below that, dis stays null and the
                        // method returns "0".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            WindowInsets windowInsets = decorView.getRootWindowInsets();
                            if (windowInsets.getDisplayCutout() != null) {
                                // The top safe inset becomes the raw height, and the window is
                                // then set never to lay out into the cutout area.
                                notchHeight = String.valueOf(windowInsets.getDisplayCutout().getSafeInsetTop());
                                WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
                                attributes.layoutInDisplayCutoutMode =
                                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                                mActivity.getWindow().setAttributes(attributes);
                                dis = windowInsets.getDisplayCutout();
                            }
                        }
                    }
                    // This is the only early return, so the "0" it gives is never scaled.
                    if (dis == null) {
                        Log.w("thr_Shipei", "height22222222222222" + notchHeight);
                        return "0";
                    }
                }
            }
        }


        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float ScreenWidth = metrics.widthPixels;

        // The screen width, not the height, is the divisor: for a 1080-pixel-wide screen and a raw
        // height of 89, the result is 1136 / 1080 * 89, about 93.61, returned as the float's
        // string.
        float NowMaxHeight = 1136;

        //按 1136 基准换算刘海高度
        float NewHeight = NowMaxHeight / ScreenWidth * Integer.parseInt(notchHeight);
        notchHeight = "" + NewHeight;
        Log.w("thr_Shipei", "ScreenHeight------>" + ScreenWidth);
        Log.w("thr_Shipei", "height__________------>" + notchHeight);
        return notchHeight;
    }

    // 华为刘海屏判断
    private static boolean hasHuaweiNotch(Activity mActivity) {
        // Loads the class through the activity's class loader and calls its static
        // hasNotchInScreen; any failure, such as the class being absent, is caught and leaves the
        // result false. On true, element 1 of the size array becomes the raw height.
        boolean result = false;
        try {
            ClassLoader cl = mActivity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            result = (boolean) get.invoke(HwNotchSizeUtil);

            Log.w("thr_Shipei", "ret" + result);
            if (result) {
                int[] NotchSize = getHuaweiNotchSize(mActivity);
                notchHeight = String.valueOf(NotchSize[1]);

                Log.w("thr_Shipei", "height33-->" + notchHeight);
            }
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return result;
    }

    private static int[] getHuaweiNotchSize(Activity mActivity) {
        // Defaults to {0, 0} so that a failed reflective call yields a height of 0; the return
        // inside finally hands back this default after any caught exception.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = mActivity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
            Log.w("thr_Shipei", "ret" + ret);
        } catch (ClassNotFoundException e) {
            Log.e("test", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "getNotchSize Exception");
        } finally {
            return ret;
        }
    }


    private static boolean hasFtFeatureNotch(Activity mActivity) {
        // Calls the static isFeatureSupport with the flag 0x00000020 on a class loaded by name;
        // errors of any kind leave ret false.
        boolean ret = false;
        try {
            ClassLoader cl = mActivity.getClassLoader();
            Class FtFeature = cl.loadClass("com.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(FtFeature, 0x00000020);
            if (ret) {
                DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
                // Scales 27 by the display density and rounds: at density 3.0 this is (int)(81.0 +
                // 0.5) = 81 pixels.
                notchHeight = String.valueOf((int) (27 * dm.density + 0.5f));
            }
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return ret;
    }
}
