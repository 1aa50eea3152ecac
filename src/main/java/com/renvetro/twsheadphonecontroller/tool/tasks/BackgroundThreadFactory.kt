/*
 * Builds threads that drop to background priority before running the given task; the task still
 * runs if the priority change throws.
 */
package com.renvetro.twsheadphonecontroller.tool.tasks

import android.os.Process

import java.util.concurrent.ThreadFactory

class BackgroundThreadFactory : ThreadFactory {

    override fun newThread(action: Runnable): Thread {
        return Thread(Runnable {
            try {
                // This runs inside the new thread because the call changes the calling thread's
                // priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            } catch (t: Throwable) {
                // Priority could not be changed; run the action anyway
            }

            action.run()
        })
    }
}
