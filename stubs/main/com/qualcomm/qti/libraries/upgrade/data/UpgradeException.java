// Stand-in for the Qualcomm upgrade library (com.qualcomm.qti.libraries.upgrade), written from
// GaiaUpdateRepository's calls: an image that cannot be read.
package com.qualcomm.qti.libraries.upgrade.data;

public class UpgradeException extends Exception {
    public UpgradeException(String message) {
        super(message);
    }
}
