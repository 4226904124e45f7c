/*
 * Runnable posted to the UI thread that starts either a camera capture or a gallery pick, chosen
 * by the mode field of its JSON argument (0 or 1). It only launches the other activity; the
 * outcome comes back to the activity's onActivityResult under request code 1 for the camera or
 * 9162 for the gallery. Nothing happens when the activity is missing or finishing.
 */
package com.jalveren.fyplatform.jni;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soundcloud.android.crop.R;
import com.jalveren.fyplatform.util.StorageUtil;
import com.jalveren.fyplatform.util.TempFileUtil;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxHelper;

final class ImageCaptureTask implements Runnable {
    final String action;
    final String argsJson;

    ImageCaptureTask(String action, String argsJson) {
        this.action = action;
        this.argsJson = argsJson;
    }

    @Override
    public final void run() {
        /*
         * capture参数
         * "mode":0 模式说明：0相机，1相册，其它值：调用失败
         */

        try {
            JSONObject object = JSON.parseObject(argsJson);
            // A missing mode unboxes null and throws; the outer catch prints the trace, and
            // nothing is started.
            int mode = object.getInteger("mode");

            if (Cocos2dxHelper.getActivity() == null || Cocos2dxHelper.getActivity().isFinishing()) {
                Log.e("Jni", "Activity == null, 拍照或从相册选取图片失败");
                return;
            }

            switch (mode) {
                case 0://相机
                    Activity ctx = Cocos2dxHelper.getActivity();
                    if (StorageUtil.isExternalStorageAvailable()) {
                        File externalStorage = Environment.getExternalStorageDirectory();
                        StatFs fs = new StatFs(externalStorage.getPath());
                        long blockSize = fs.getBlockSize();
                        long blocks = fs.getAvailableBlocks();
                        // Computes free space in whole megabytes using integer division: 4096-byte
                        // blocks times 2,000 available blocks is 8,192,000 bytes, which gives 7
                        // and passes the check against 5. Below 5, the camera is not started and
                        // no message is shown.
                        long spaceLeft = blockSize * blocks / 1024 / 1024;
                        if (spaceLeft >= 5) {
                            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File tempFile = TempFileUtil.getTempFile("egamecity_cap_temp.jpg");
                            // The camera writes its image into this temp file, and resolveActivity
                            // keeps the launch from happening when no app can handle the intent.
                            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                            if (imageCaptureIntent.resolveActivity(ctx.getPackageManager()) != null)
                                ctx.startActivityForResult(imageCaptureIntent, 1);
                        }
                    }
                    break;
                case 1://相册
                    final Activity actPhotoAlbum = Cocos2dxHelper.getActivity();
                    try {
                        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT)
                                .setType("image/*");

                        actPhotoAlbum.startActivityForResult(pickIntent, 9162);
                    } catch (ActivityNotFoundException e) {
                        // When no app can pick content, a short toast using the crop library's
                        // string resource is shown instead.
                        Toast.makeText(actPhotoAlbum, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    Log.e("Jni", "Input an invalid mode, mode=" + mode);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
