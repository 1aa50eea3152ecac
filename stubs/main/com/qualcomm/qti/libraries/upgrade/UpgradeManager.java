// Stand-in for the Qualcomm upgrade library (com.qualcomm.qti.libraries.upgrade), written from
// GaiaUpdateRepository's calls: the upgrade client that sends an image to the device.
package com.qualcomm.qti.libraries.upgrade;

import com.qualcomm.qti.libraries.upgrade.data.ConfirmationType;

public interface UpgradeManager {
    void showDebugLogs(boolean show);

    /** Image bytes per data message; returns the size in use. */
    int setChunkSize(int size);

    /** True from startUpgrade until the upgrade completes or is aborted. */
    boolean isUpgrading();

    /** Readies an idle manager for a new upgrade; false while one is running. */
    boolean start();

    /** Uploads data to the device; id identifies the image (its MD5). */
    void startUpgrade(byte[] data, byte[] id);

    void onUpgradeModeEnabled();

    void onUpgradeModeDisabled();

    /** One message from the device. */
    void onUpgradeMessage(byte[] message);

    /** The last message handed to UpgradeListener.sendUpgradeMessage has reached the device. */
    void onMessageTransferred();

    void onConfirmation(ConfirmationType type, boolean confirm);

    void abort();
}
