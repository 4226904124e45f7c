/*
 * Lazily creates one cached thread pool shared by all callers and submits runnables to it. Both
 * methods lock the class, so only one pool is ever made.
 */
package com.jalveren.platform.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ExecutorHelper {
    private static ExecutorService executor;

    private static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    public static synchronized Future submit(Runnable runnable) {
        return getExecutor().submit(runnable);
    }
}
