/*
 * Stand-in for the image-crop library's resource ids that this app uses; the ids are the app's.
 */
package com.soundcloud.android.crop;

public final class R {
    public static final class string {
        public static final int crop__pick_error = 2131099720;
    }
}
