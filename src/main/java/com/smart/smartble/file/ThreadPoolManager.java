package com.smart.smartble.file;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The library's worker pool (log files, database writes, OTA files).
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
