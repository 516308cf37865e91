/*
 * Provides one process-wide ThreadPoolExecutor through a double-checked singleton. The pool is
 * built on the first execute call, so getThreadPool returns null before then. Pool sizes come from
 * the CPU count, with up to 128 tasks queued. Each new thread gets a numbered name and a debug log
 * entry.
 */
package com.sdk.base.framework.utils.thread;

import com.sdk.base.framework.config.SdkConfig;
import com.sdk.base.framework.utils.log.LogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    /**
     * volatile is needed for double-checked locking so other threads never see a partly
     * constructed instance.
     */
    private static volatile ThreadPoolManager instance;
    /**
     * Stays null until the first execute call assigns it.
     */
    private ThreadPoolExecutor threadPool;
    private static boolean DEBUG = SdkConfig.isDebug;
    // 获取CPU数目
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    // 设置最小核心线程数
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    // 设置最大核心线程数
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    // 设置任务等待队列
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<Runnable>(128);
    // 设置线程工厂
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // Starts at 1, so the first thread is named ThreadPoolManager #1, and getAndIncrement
        // keeps the numbers unique when threads are created concurrently.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            int number = threadNumber.getAndIncrement();
            LogUtils.debug("ThreadPoolManager", "newThread :  ThreadPoolManager #" + number,
                      DEBUG);
            /**
             * 1 传入runnable对象
             * 2 设置当前线程的名字
             */
            return new Thread(runnable, "ThreadPoolManager #" + number);
        }
    };

    /**
     * Private so instances come only from getInstance.
     */
    private ThreadPoolManager() {
    }

    /**
     * 获取单例
     *
     * @return instance
     */
    public static ThreadPoolManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 线程池插入任务
     */
    public void execute(Runnable command) {
        String msg;
        if (threadPool == null) {
            // For example, 4 CPUs give 5 core and 9 maximum threads. Threads beyond the core count
            // start only once the 128-slot queue is full, and idle extra threads end after one
            // minute. When both the queue and the maximum are full, the default policy throws
            // RejectedExecutionException.
            threadPool = new ThreadPoolExecutor(
                              CORE_POOL_SIZE,
                              MAXIMUM_POOL_SIZE,
                              1,
                              TimeUnit.MINUTES,
                              POOL_WORK_QUEUE,
                              THREAD_FACTORY) {
            };
            msg = "create ThreadPool success";
        } else {
            // getPoolSize counts live threads, not queued tasks.
            msg = "currentThreadPool size：" + getThreadPool().getPoolSize();
        }
        LogUtils.debug("ThreadPoolManager", msg, DEBUG);
        threadPool.execute(command);
    }

    /**
     * 获取线程池
     */
    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }
}
