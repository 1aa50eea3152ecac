/*
 * Contract for running work on the main thread, in background, or after a cancellable delay.
 */
package com.renvetro.twsheadphonecontroller.tool.tasks

interface TaskManager {
    fun runOnMain(runnable: Runnable)
    fun runInBackground(runnable: Runnable)
    fun schedule(runnable: Runnable, delayMs: Long)
    fun cancelScheduled(runnable: Runnable)
}
