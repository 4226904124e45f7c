/*
 * Launches AppActivity under Robolectric, drains the main looper, and reads back the script-side
 * lines logged under the "jsb" and "cocos2djs" tags. It also starts a local HTTP server for tests
 * that need one. launch keeps the previous activity so it can unregister that activity from the
 * default EventBus before building a new one; otherwise an earlier test's activity would still
 * receive events.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Starts the app and reads what the script side received (the engine stand-in's log lines). */
public final class Script {
    /**
     * This field is the only state shared between launches.
     */
    private static AppActivity last;

    public static AppActivity launch() {
        // EventBus unregisters the previous activity only if it is still registered.
        if (last != null && EventBus.getDefault().isRegistered(last)) {
            EventBus.getDefault().unregister(last);
        }
        // setup runs the activity through create, start and resume before the looper is drained.
        last = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return last;
    }

    public static void idle() {
        // Runs every task currently due on the main looper, including callbacks posted by other
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Evaluated scripts and native calls, in order. */
    public static List<String> received() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Lines under any other tag are ignored.
            if (item.tag.equals("jsb") || item.tag.equals("cocos2djs")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    /** The first received line that contains text, waiting up to five seconds for other threads. */
    public static String await(String text) {
        // Each pass drains the main looper first, so answers posted from worker threads become
        // visible before the log is scanned.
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
        // fail throws, so the return below only satisfies Java's rule that a non-void method must
        // end in a return.
        fail("the script side never received " + text + " but " + received());
        return null;
    }

    /** A local HTTP server answering every request with status and body; requests gets "METHOD uri body". */
    public static HttpServer serve(final int status, final String body, final List<String> requests) throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            try (InputStream in = exchange.getRequestBody()) {
                // The "\A" delimiter reads the whole body as one token. An empty body has no
                // token, so its slot becomes "", which leaves a trailing space such as in "POST
                // /ping ".
                Scanner sent = new Scanner(in, "UTF-8").useDelimiter("\\A");
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + (sent.hasNext() ? sent.next() : ""));
            }
            byte[] bytes = body.getBytes("UTF-8");
            // The response length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
