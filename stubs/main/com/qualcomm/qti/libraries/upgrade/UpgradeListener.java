// Stand-in for the Qualcomm upgrade library (com.qualcomm.qti.libraries.upgrade), written from
// GaiaUpdateRepository's calls: what the manager asks of the app.
package com.qualcomm.qti.libraries.upgrade;

import com.qualcomm.qti.libraries.upgrade.data.ConfirmationType;
import com.qualcomm.qti.libraries.upgrade.data.ResumePoint;
import com.qualcomm.qti.libraries.upgrade.data.UpgradeError;
import com.qualcomm.qti.libraries.upgrade.messages.UpgradeMessageListener;

public interface UpgradeListener {
    /** Sends one upgrade message to the device; a data chunk comes with a listener to tell when it has gone. */
    void sendUpgradeMessage(byte[] message, UpgradeMessageListener listener);

    void onUpgradeError(UpgradeError error);

    void onResumePointChanged(ResumePoint point);

    void onUpgradeComplete();

    /** Percent of the image the device has received, 0..100. */
    void onUploadProgress(double progress);

    /** Answered through UpgradeManager.onConfirmation. */
    void onConfirmationRequired(ConfirmationType type);

    /** Answered through UpgradeManager.onUpgradeModeEnabled. */
    void enableUpgradeMode();

    void disableUpgradeMode();

    /** The upgrade has been aborted. */
    void isAborting();
}
