/*
 * Implements TaskManager with three mechanisms: runOnMain hands work to MainThreadExecutor,
 * runInBackground to a cached pool whose threads come from BackgroundThreadFactory, and schedule
 * and cancelScheduled post to and remove from a Handler on the main looper.
 */
package com.renvetro.twsheadphonecontroller.tool.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * TaskManager: main thread through MainThreadExecutor, background threads from BackgroundThreadFactory,
 * delayed runs on the main looper.
 */
class TaskManagerWrapper : TaskManager {
    private val mainThreadExecutor = MainThreadExecutor()
    private val backgroundExecutor = Executors.newCachedThreadPool(BackgroundThreadFactory())
    private val handler = Handler(Looper.getMainLooper())

    override fun runOnMain(runnable: Runnable) {
        mainThreadExecutor.execute(runnable)
    }

    override fun runInBackground(runnable: Runnable) {
        backgroundExecutor.execute(runnable)
    }

    override fun schedule(runnable: Runnable, delayMs: Long) {
        handler.postDelayed(runnable, delayMs)
    }

    /**
     * removeCallbacks matches by Runnable instance, so cancelling needs the same object that was
     * passed to schedule.
     */
    override fun cancelScheduled(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
