/*
 * Stand-in for the image-crop library, whose package needs a support library that no registry
 * serves. Crop.of(source, destination).asSquare().start(activity) starts CropImageActivity under
 * request code 6709.
 */
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class Crop {
    public static final int REQUEST_CROP = 6709;

    private final Intent intent = new Intent();

    private Crop(Uri source, Uri destination) {
        intent.setData(source);
        intent.putExtra("output", destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    public Crop asSquare() {
        intent.putExtra("square", true);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
