// Stand-in for the Qualcomm upgrade library (com.qualcomm.qti.libraries.upgrade), written from
// GaiaUpdateRepository's calls: the device's step in the upgrade. The order is the message code.
package com.qualcomm.qti.libraries.upgrade.data;

public enum ResumePoint {
    START,
    PRE_VALIDATE,
    PRE_REBOOT,
    POST_REBOOT,
    COMMIT,
    POST_COMMIT
}
