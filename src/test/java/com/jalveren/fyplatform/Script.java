package com.jalveren.fyplatform;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app and reads what the script side received (the engine stand-in's log lines). */
public final class Script {
    private static AppActivity last;

    public static AppActivity launch() {
        if (last != null && EventBus.getDefault().isRegistered(last)) {
            EventBus.getDefault().unregister(last);
        }
        last = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return last;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Evaluated scripts and native calls, in order. */
    public static List<String> received() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("jsb") || item.tag.equals("cocos2djs")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    /** The first received line that contains text, waiting up to five seconds for other threads. */
    public static String await(String text) {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            idle();
            for (String line : received()) {
                if (line.contains(text)) {
                    return line;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("the script side never received " + text + " but " + received());
        return null;
    }
}
