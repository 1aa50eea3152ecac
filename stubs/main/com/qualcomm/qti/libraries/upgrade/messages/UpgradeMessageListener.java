// Stand-in for the Qualcomm upgrade library (com.qualcomm.qti.libraries.upgrade), written from
// GaiaUpdateRepository's calls: comes with each data chunk.
package com.qualcomm.qti.libraries.upgrade.messages;

public interface UpgradeMessageListener {
    /** The chunk has been written to the device. */
    void onSent();
}
