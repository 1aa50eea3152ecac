// Stand-in for the Qualcomm upgrade library (com.qualcomm.qti.libraries.upgrade), written from
// GaiaUpdateRepository's calls: runs the manager's timed tasks on the app's side.
package com.qualcomm.qti.libraries.upgrade;

public interface UpgradeTaskScheduler {
    void scheduleTask(Runnable runnable, long delay);
}
