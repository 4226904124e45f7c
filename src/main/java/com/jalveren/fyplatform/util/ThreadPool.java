/*
 * Runs submitted tasks on a cached thread pool, which is created on the first execute call and
 * reused after that.
 */
package com.jalveren.fyplatform.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {

    private static ExecutorService executor;

    public static void execute(Runnable task) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        executor.execute(task);
    }

}
