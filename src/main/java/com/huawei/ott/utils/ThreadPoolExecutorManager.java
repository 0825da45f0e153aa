/*
 * Lazily builds one shared bounded thread pool and hands tasks to it. getInstance must run before
 * addTask, because the executor is only created there; until then addTask drops tasks silently.
 */
package com.huawei.ott.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolExecutorManager {

    private static ThreadPoolExecutorManager instance;

    private static ThreadPoolExecutor executor;

    private static final int CORE_POOL_SIZE = 5;

    private static final int MAX_POOL_SIZE = 10;

    private static final int MAX_QUEUE_SIZE = 10;

    private static final int KEEP_ALIVE_TIME = 30;

    public static ThreadPoolExecutorManager getInstance() {
        if (null == instance) {
            instance = new ThreadPoolExecutorManager();
            // Up to 5 threads run first, further tasks queue up to 10, then extra threads up to 10
            // start; beyond that the oldest queued task is discarded to admit the new one. Idle
            // threads above 5 end after 30 seconds.
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                    KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                    new ArrayBlockingQueue<Runnable>(MAX_QUEUE_SIZE),
                    new ThreadPoolExecutor.DiscardOldestPolicy());

        }

        return instance;
    }

    public void addTask(Runnable task) {
        if (null != executor) {
            executor.execute(task);
        }

    }


}
