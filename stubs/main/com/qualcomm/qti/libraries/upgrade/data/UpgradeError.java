// Stand-in for the Qualcomm upgrade library (com.qualcomm.qti.libraries.upgrade), written from
// GaiaUpdateRepository's calls: why an upgrade failed.
package com.qualcomm.qti.libraries.upgrade.data;

public final class UpgradeError {
    public enum Type {
        /** The device reported an error. */
        DEVICE_ERROR,
        /** The device sent a message the manager cannot read. */
        PROTOCOL_ERROR
    }

    private final Type type;
    private final String message;

    public UpgradeError(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    public Type getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return type + ": " + message;
    }
}
