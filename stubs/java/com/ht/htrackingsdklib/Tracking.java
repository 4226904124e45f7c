/*
 * Stand-in for the tracking SDK, which no registry serves: nothing is sent anywhere. init keeps
 * the account it is first given until reset clears it, and logs what it tracks under.
 */
package com.ht.htrackingsdklib;

import android.content.Context;
import android.util.Log;

public final class Tracking {
    private static String uid;

    public static synchronized void init(Context context, String appKey, boolean debug, String newUid, String chnl, String appName) {
        if (uid == null) {
            uid = newUid;
        }
        Log.i("Tracking", "init uid=" + uid + " chnl=" + chnl + " appName=" + appName);
    }

    public static synchronized void reset(Context context) {
        uid = null;
    }
}
