package com.renvetro.twsheadphonecontroller.tool.tasks

import android.os.Handler
import android.os.Looper

/**
 * Posts runnables to the main thread
 */
class MainThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())
    fun execute(runnable: Runnable) {
        // Always queued, even when already called on the main thread.
        handler.post(runnable)
    }
}
