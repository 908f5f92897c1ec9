/*
 * Lazily makes one process-wide instance holding a fixed pool of two threads. Tasks beyond two
 * wait in the pool's queue until a thread is free.
 */
package com.zaltelio.photo.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work such as posting stat events.
 */
public class ThreadPoolUtils {
    private static ThreadPoolUtils instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Synchronized so that two first callers cannot make two instances, and with them two pools.
     */
    public static synchronized ThreadPoolUtils getInstance() {
        if (instance == null) {
            instance = new ThreadPoolUtils();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
