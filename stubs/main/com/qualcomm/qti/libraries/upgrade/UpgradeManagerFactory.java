// Stand-in for the Qualcomm upgrade library (com.qualcomm.qti.libraries.upgrade), written from
// GaiaUpdateRepository's calls.
package com.qualcomm.qti.libraries.upgrade;

public final class UpgradeManagerFactory {
    private UpgradeManagerFactory() {
    }

    /** The stand-in needs no timers, so the scheduler is not used. */
    public static UpgradeManager buildUpgradeManager(UpgradeListener listener, UpgradeTaskScheduler scheduler) {
        return new UpgradeClient(listener);
    }
}
