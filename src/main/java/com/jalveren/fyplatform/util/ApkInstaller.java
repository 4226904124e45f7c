/*
 * Hands a downloaded package to the system's package installer.
 */
package com.jalveren.fyplatform.util;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jalveren.fyplatform.AppActivity;

import java.io.File;

public final class ApkInstaller {

    /** Starts the installer for an existing file; a missing file is logged and starts nothing. */
    public static void install(String path) {
        File apk = new File(path);
        if (!apk.isFile()) {
            Log.e("ApkInstaller", "no package at " + path);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppActivity.getThiz().startActivity(intent);
    }
}
