/*
 * A process-wide thread pool with no core threads and an unbounded thread count. The
 * SynchronousQueue hands each task straight to an idle thread or to a new one, and idle threads
 * end after 30 seconds.
 */
package com.dorsalix.emall.Tools;

import android.app.ActivityManager;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager extends ThreadPoolExecutor {
    private static volatile ThreadPoolManager instance = null;

    public ThreadPoolManager() {
        super(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    }

    /**
     * 单例
     */
    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            // Double-checked locking on the volatile field; the lock object is
            // ActivityManager.class.
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }
}
