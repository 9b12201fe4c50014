/*
 * Hands Runnables to lazily created executors: an immediate pool for run-now and submitted tasks,
 * and a scheduled pool for delayed and repeating ones. The constructor's maximumPoolSize picks the
 * kind of each pool, and each pool is built on first use and then reused by later calls on the
 * same instance.
 */
package com.fenrator.hhh.pension.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPoolProxy {
    volatile ExecutorService executorService;
    volatile ScheduledExecutorService scheduledExecutorService;
    /**
     * Any value of 0 or below, including the default -1, means a cached pool and a single-thread
     * scheduler.
     */
    private int maximumPoolSize = -1;

    public ThreadPoolProxy() {

    }

    public ThreadPoolProxy(int maximumPoolSize) {
        this.maximumPoolSize = maximumPoolSize;
    }

    private ExecutorService initExecutor() {
        if (executorService == null) {
            // Double-checked creation: the volatile fields make the built pool visible to other
            // threads, and because the lock is class-wide, first creation is serialised across all
            // instances.
            synchronized (ThreadPoolProxy.class) {
                if (executorService == null) {
                    if (maximumPoolSize > 0) {
                        executorService = Executors.newFixedThreadPool(maximumPoolSize);
                    } else {
                        executorService = Executors.newCachedThreadPool();
                    }
                }
            }
        }
        return executorService;
    }

    private ScheduledExecutorService initScheduleExecutor() {
        if (scheduledExecutorService == null) {
            synchronized (ThreadPoolProxy.class) {
                if (scheduledExecutorService == null) {
                    if (maximumPoolSize > 0) {
                        scheduledExecutorService = Executors.newScheduledThreadPool(maximumPoolSize);
                    } else {
                        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                    }
                }
            }
        }
        return scheduledExecutorService;
    }

    public void executeTask(Runnable runnable) {
        initExecutor();
        executorService.execute(runnable);
    }

    public Future<?> commitTask(Runnable runnable) {
        initExecutor();
        return executorService.submit(runnable);
    }

    public void executeTaskDelay(Runnable runnable, long delay) {
        initScheduleExecutor();
        scheduledExecutorService.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public void executeTaskAtFixTime(Runnable runnable, long initDelay, long delay) {
        initScheduleExecutor();
        // Repeats every delay milliseconds, counted from each start, after an initial wait of
        // initDelay.
        scheduledExecutorService.scheduleAtFixedRate(runnable, initDelay, delay,
                TimeUnit.MILLISECONDS);
    }

    public void shutDownScheduleTask() {
        initScheduleExecutor();
        scheduledExecutorService.shutdown();
        // shutdownNow also drops pending delayed tasks and interrupts running ones; the field
        // keeps the stopped executor, so later scheduling through this proxy is rejected.
        scheduledExecutorService.shutdownNow();
    }
}
