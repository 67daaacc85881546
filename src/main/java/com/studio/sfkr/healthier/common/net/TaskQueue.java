package com.studio.sfkr.healthier.common.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs work off the main thread. All instances share one worker thread, so executed tasks run one
 * at a time in the order they were queued; such a task that touches views must hop back with
 * runOnUiThread. Delayed tasks run on the main thread.
 */
public class TaskQueue {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "TaskQueue");
            // The worker never keeps the process alive on its own.
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Queues the task on the worker thread.
     */
    public void execute(Runnable task) {
        WORKER.execute(task);
    }

    /**
     * Runs the task on the main thread after delayMillis, so it may start screens and finish the
     * caller directly.
     */
    public void executeDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
