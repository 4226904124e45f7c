/*
 * Downloads an update package on a worker thread into the app's external files folder and reports
 * through UpdateHandler messages. Message 101 carries the content length, 102 the running byte
 * count after each chunk, and 103 a bundle that holds "path" only on success. handleStart,
 * handleProgress and handleResult read exactly those bundle keys. They keep size and percent, and
 * on a result they verify the file's SHA-256 against the info stored by download before starting
 * the package installer.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.check;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.huawei.appmarket.component.buoycircle.impl.update.app.request.UpdatePackageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <pre>
 * 下载更新包：工作线程下载，经 UpdateHandler 发送 101（包大小）、102（已下载字节）、
 * 103（文件路径，失败时没有）；SHA-256 一致的包交给系统安装器，不一致的删除
 * </pre>
 * 须在有 Looper 的线程（主线程）上创建。
 */
public final class BuoyUpdateController {
    private static final String TAG = "BuoyUpdateController";

    private final Context context;

    private final UpdateHandler handler = new UpdateHandler(this);

    /**
     * Stored by download on the calling thread and read later by handleResult; it must hold the
     * package whose file is being checked.
     */
    private UpdatePackageInfo info;

    /**
     * Content length from the 101 message; HttpURLConnection reports -1 when the server gives no
     * length.
     */
    private int size;

    /**
     * Progress from 0 to 100; it stays 0 while size is not positive.
     */
    private int percent;

    public BuoyUpdateController(Context context) {
        this.context = context;
    }

    public final void download(final UpdatePackageInfo packageInfo) {
        info = packageInfo;
        // Each download of the same package writes to the same file name, replacing any earlier
        // file.
        final File file = new File(context.getExternalFilesDir(null), packageInfo.packageName + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bundle result = new Bundle();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(packageInfo.downloadUrl).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        // Sent before the first chunk, so size is set before any progress message
                        // is handled.
                        send(101, "size", connection.getContentLength());
                        byte[] buffer = new byte[8192];
                        long received = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            received += n;
                            // One message per read, and each read is at most 8192 bytes, so a
                            // large file produces many messages.
                            send(102, "received", received);
                        }
                    } finally {
                        // Runs after the try-with-resources has closed both streams, whether the
                        // copy succeeded or threw.
                        connection.disconnect();
                    }
                    // Reached only when the whole copy finished without an IOException; the
                    // absence of "path" is what marks a failure.
                    result.putString("path", file.getPath());
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + packageInfo.downloadUrl, e);
                    // Removes the partial file so that a truncated package is not left behind.
                    file.delete();
                }
                // Sent on both success and failure, so the handler side always gets a final
                // message.
                handler.obtainMessage(103, result).sendToTarget();
            }
        }).start();
    }

    private void send(int what, String key, long value) {
        Bundle data = new Bundle();
        data.putLong(key, value);
        handler.obtainMessage(what, data).sendToTarget();
    }

    void handleStart(Bundle data) {
        // The value came from getContentLength, which is an int, so this cast loses nothing.
        size = (int) data.getLong("size");
        percent = 0;
    }

    void handleProgress(Bundle data) {
        if (size > 0) {
            // The multiplication is done in long, so large files do not overflow. For example,
            // 4096 received of a size of 8192 gives 409600 / 8192 = 50.
            percent = (int) (data.getLong("received") * 100 / size);
        }
    }

    void handleResult(Bundle data) {
        String path = data.getString("path");
        // A failed download ends here, with no check and no installer.
        if (path == null) {
            return;
        }
        File file = new File(path);
        // The comparison ignores case, so an uppercase expected hash still matches the lowercase
        // hex that sha256 produces.
        if (!info.sha256.equalsIgnoreCase(sha256(file))) {
            Log.e(TAG, "SHA-256 mismatch, deleting " + path);
            file.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed because context may not be an activity, and starting an activity from another
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Streams the file in 8192-byte chunks and returns 64 lowercase hex characters for the 32-byte
     * digest; a read failure or a missing algorithm returns the empty string instead.
     */
    private static String sha256(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps the leading zero and prints a negative byte unsigned; for example,
                // 0x0a gives "0a" and -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
