// Stand-in for the Qualcomm upgrade library (com.qualcomm.qti.libraries.upgrade), written from
// GaiaUpdateRepository's calls: what the device asks the user to confirm. The order is the message code.
package com.qualcomm.qti.libraries.upgrade.data;

public enum ConfirmationType {
    COMMIT,
    IN_PROGRESS,
    TRANSFER_COMPLETE,
    BATTERY_LOW_ON_DEVICE,
    WARNING_FILE_IS_DIFFERENT
}
