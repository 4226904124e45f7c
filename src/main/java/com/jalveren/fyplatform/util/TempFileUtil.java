/*
 * Files of the image capture in the app's folder on external storage, and the crop that squares
 * the captured image.
 */
package com.jalveren.fyplatform.util;

import android.app.Activity;
import android.net.Uri;

import com.jalveren.fyplatform.AppActivity;
import com.soundcloud.android.crop.Crop;

import java.io.File;

public final class TempFileUtil {

    /** The file of that name in the app's external folder, null without external storage. */
    public static File getTempFile(String name) {
        if (!StorageUtil.isExternalStorageAvailable()) {
            return null;
        }
        return new File(AppActivity.getThiz().getExternalFilesDir(null), name);
    }

    public static void cropImage(Activity activity, Uri source, Uri destination) {
        Crop.of(source, destination).asSquare().start(activity);
    }
}
