// Stand-in for the Qualcomm upgrade library (com.qualcomm.qti.libraries.upgrade), written from
// GaiaUpdateRepository's calls and the order it expects them; the message format is the stand-in's own.
package com.qualcomm.qti.libraries.upgrade;

import com.qualcomm.qti.libraries.upgrade.data.ConfirmationType;
import com.qualcomm.qti.libraries.upgrade.data.ResumePoint;
import com.qualcomm.qti.libraries.upgrade.data.UpgradeError;
import com.qualcomm.qti.libraries.upgrade.messages.UpgradeMessageListener;
import java.util.Arrays;

/**
 * Message: opcode(1) | payload length(2, big-endian) | payload; numbers are big-endian, types and points are
 * the enums' ordinals.
 * Host: SYNC [image size(4), id] · START (go on from the resume point) · DATA [image bytes, in order] ·
 * CONFIRM [ConfirmationType] · ABORT.
 * Device: RESUME [ResumePoint] · DATA_REQ [offset(4), length(4)] · CONFIRM_REQ [ConfirmationType] · COMPLETE ·
 * ERROR [code].
 * Flow: startUpgrade → enableUpgradeMode; onUpgradeModeEnabled → SYNC (again after every reconnect) → RESUME →
 * START → the device asks for data, confirmations, and ends with COMPLETE.
 */
final class UpgradeClient implements UpgradeManager {
    static final int SYNC = 0x01, START = 0x02, DATA = 0x03, CONFIRM = 0x04, ABORT = 0x05;
    static final int RESUME = 0x81, DATA_REQ = 0x82, CONFIRM_REQ = 0x83, COMPLETE = 0x84, ERROR = 0x85;
    /** A data message must fit the 255-byte GAIA payload. */
    private static final int MAX_CHUNK = 255 - 3;

    private enum State { IDLE, WAIT_MODE, SYNCING, RUNNING }

    private final UpgradeListener listener;
    private boolean logs;
    private int chunkSize = MAX_CHUNK;
    private State state = State.IDLE;
    private byte[] data, id;
    /** Part of the image the device asked for and not yet handed out. */
    private int sendFrom, sendTo;
    /** The data chunk waiting for its transfer, and the image offset it ends at. */
    private UpgradeMessageListener inFlight;
    private int inFlightEnd;
    /** onSent released the chunk, so the onMessageTransferred that follows it is the same transfer. */
    private boolean releasedBySent;
    private ConfirmationType pending;

    UpgradeClient(UpgradeListener listener) {
        this.listener = listener;
    }

    @Override
    public void showDebugLogs(boolean show) {
        logs = show;
    }

    @Override
    public int setChunkSize(int size) {
        chunkSize = Math.max(1, Math.min(size, MAX_CHUNK));
        return chunkSize;
    }

    @Override
    public boolean isUpgrading() {
        return state != State.IDLE;
    }

    @Override
    public boolean start() {
        if (state != State.IDLE) {
            return false;
        }
        data = id = null;
        clearTransfer();
        return true;
    }

    @Override
    public void startUpgrade(byte[] data, byte[] id) {
        if (state != State.IDLE) {
            log("startUpgrade: already upgrading");
            return;
        }
        log("startUpgrade: " + data.length + " bytes");
        this.data = data;
        this.id = id;
        clearTransfer();
        state = State.WAIT_MODE;
        listener.enableUpgradeMode();
    }

    @Override
    public void onUpgradeModeEnabled() {
        if (state == State.IDLE) {
            return;
        }
        // Also after a reconnect: whatever was in flight is gone, the device says where it stands.
        log("upgrade mode on: sync");
        clearTransfer();
        state = State.SYNCING;
        byte[] payload = Arrays.copyOf(int32(data.length), 4 + id.length);
        System.arraycopy(id, 0, payload, 4, id.length);
        send(SYNC, payload);
    }

    @Override
    public void onUpgradeModeDisabled() {
        if (state != State.IDLE) {
            log("upgrade mode off: waiting for it again");
            clearTransfer();
            state = State.WAIT_MODE;
        }
    }

    @Override
    public void onUpgradeMessage(byte[] message) {
        if (state == State.IDLE || state == State.WAIT_MODE) {
            log("message ignored outside an upgrade");
            return;
        }
        if (message == null || message.length < 3
                || ((message[1] & 0xFF) << 8 | (message[2] & 0xFF)) != message.length - 3) {
            fail(UpgradeError.Type.PROTOCOL_ERROR, "malformed message " + Arrays.toString(message));
            return;
        }
        int opcode = message[0] & 0xFF;
        byte[] payload = Arrays.copyOfRange(message, 3, message.length);
        switch (opcode) {
            case RESUME: {
                ResumePoint point = enumAt(ResumePoint.values(), payload);
                if (point == null) {
                    break;
                }
                log("resume point " + point);
                boolean go = state == State.SYNCING;
                if (go) {
                    state = State.RUNNING;
                }
                listener.onResumePointChanged(point);
                if (go && state == State.RUNNING) {
                    send(START, new byte[0]);
                }
                return;
            }
            case DATA_REQ: {
                if (state != State.RUNNING) {
                    return; // asked before a resync: the device asks again after START
                }
                int offset = payload.length == 8 ? int32(payload, 0) : -1;
                int length = payload.length == 8 ? int32(payload, 4) : -1;
                if (offset < 0 || length < 0 || length > data.length - offset) {
                    break;
                }
                sendFrom = offset;
                sendTo = offset + length;
                sendNextChunk();
                return;
            }
            case CONFIRM_REQ: {
                ConfirmationType type = enumAt(ConfirmationType.values(), payload);
                if (type == null) {
                    break;
                }
                if (state != State.RUNNING) {
                    return; // asked before a resync: the device asks again after START
                }
                log("confirmation required: " + type);
                pending = type;
                listener.onConfirmationRequired(type);
                return;
            }
            case COMPLETE:
                log("upgrade complete");
                state = State.IDLE;
                data = id = null;
                clearTransfer();
                listener.onUpgradeComplete();
                return;
            case ERROR:
                fail(UpgradeError.Type.DEVICE_ERROR, "device error " + (payload.length > 0 ? payload[0] & 0xFF : -1));
                return;
            default:
        }
        fail(UpgradeError.Type.PROTOCOL_ERROR, "unexpected message " + Arrays.toString(message));
    }

    @Override
    public void onMessageTransferred() {
        if (releasedBySent) {
            releasedBySent = false;
        } else if (inFlight != null) {
            chunkTransferred();
        }
    }

    @Override
    public void onConfirmation(ConfirmationType type, boolean confirm) {
        if (type == null || type != pending) {
            log("no " + type + " confirmation pending");
            return;
        }
        log("confirmation " + type + ": " + confirm);
        pending = null;
        if (confirm) {
            send(CONFIRM, new byte[]{(byte) type.ordinal()});
        } else {
            abort();
        }
    }

    @Override
    public void abort() {
        if (state == State.IDLE) {
            return;
        }
        log("abort");
        state = State.IDLE;
        data = id = null;
        clearTransfer();
        send(ABORT, new byte[0]);
        listener.isAborting();
        listener.disableUpgradeMode();
    }

    private void sendNextChunk() {
        if (state != State.RUNNING || inFlight != null || sendFrom >= sendTo) {
            return;
        }
        int end = Math.min(sendTo, sendFrom + chunkSize);
        byte[] chunk = Arrays.copyOfRange(data, sendFrom, end);
        sendFrom = end;
        inFlightEnd = end;
        UpgradeMessageListener chunkListener = new UpgradeMessageListener() {
            @Override
            public void onSent() {
                if (inFlight == this) {
                    releasedBySent = true;
                    chunkTransferred();
                }
            }
        };
        inFlight = chunkListener;
        listener.sendUpgradeMessage(message(DATA, chunk), chunkListener);
    }

    private void chunkTransferred() {
        inFlight = null;
        listener.onUploadProgress(data.length == 0 ? 100.0 : 100.0 * inFlightEnd / data.length);
        sendNextChunk();
    }

    private void clearTransfer() {
        sendFrom = sendTo = 0;
        inFlight = null;
        releasedBySent = false;
        pending = null;
    }

    private void fail(UpgradeError.Type type, String message) {
        log("error: " + message);
        listener.onUpgradeError(new UpgradeError(type, message));
        abort(); // nothing more to do if the app has aborted already
    }

    private void send(int opcode, byte[] payload) {
        listener.sendUpgradeMessage(message(opcode, payload), null);
    }

    private <E> E enumAt(E[] values, byte[] payload) {
        return payload.length == 1 && (payload[0] & 0xFF) < values.length ? values[payload[0] & 0xFF] : null;
    }

    static byte[] message(int opcode, byte[] payload) {
        byte[] message = new byte[3 + payload.length];
        message[0] = (byte) opcode;
        message[1] = (byte) (payload.length >> 8);
        message[2] = (byte) payload.length;
        System.arraycopy(payload, 0, message, 3, payload.length);
        return message;
    }

    private static byte[] int32(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    private static int int32(byte[] bytes, int at) {
        return (bytes[at] & 0xFF) << 24 | (bytes[at + 1] & 0xFF) << 16 | (bytes[at + 2] & 0xFF) << 8 | (bytes[at + 3] & 0xFF);
    }

    private void log(String text) {
        if (logs) {
            System.out.println("UpgradeManager: " + text);
        }
    }
}
