/*
 * Runs a firmware upgrade of the connected headset by linking the Qualcomm UpgradeManager to GAIA
 * commands sent through GaiaController. requestUpdate registers the UI callback, hooks Bluetooth
 * connection changes and incoming upgrade data, reads the file bytes and MD5, and hands them to
 * the manager before asking the device to enter upgrade mode. The manager then drives everything
 * through mUpgradeListener: messages without a listener go out as plain control commands, while
 * upload chunks pass through a queue that an atomic flag limits to one send at a time. A single
 * gaiaUpdateStatus, written only through setState, tracks progress and is pushed to the callback.
 * A dropped link moves it to REBOOT or RECONNECTING and starts a reconnect, after which a session
 * command and notification registration bring the upgrade link back.
 */
package com.renvetro.twsheadphonecontroller.repository

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import com.renvetro.twsheadphonecontroller.ExpansionApplication
import com.renvetro.twsheadphonecontroller.controller.bluetooth.BluetoothController
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaController
import com.renvetro.twsheadphonecontroller.tool.AppLog
import com.renvetro.twsheadphonecontroller.tool.BytesUtils
import com.renvetro.twsheadphonecontroller.tool.tasks.TaskManagerWrapper
import com.qualcomm.qti.libraries.upgrade.UpgradeListener
import com.qualcomm.qti.libraries.upgrade.UpgradeManager
import com.qualcomm.qti.libraries.upgrade.UpgradeManagerFactory
import com.qualcomm.qti.libraries.upgrade.UpgradeTaskScheduler
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationType
import com.qualcomm.qti.libraries.upgrade.data.ResumePoint
import com.qualcomm.qti.libraries.upgrade.data.UpgradeError
import com.qualcomm.qti.libraries.upgrade.data.UpgradeException
import com.qualcomm.qti.libraries.upgrade.messages.UpgradeMessageListener
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

object GaiaUpdateRepository {
    private const val TAG = "GaiaUpdateRepository"

    /**
     * Receiver for state changes, errors and upload progress; only one is held, and each
     * requestUpdate replaces it.
     */
    interface UpgradeStatusCallback {
        fun changeStatus(status: GaiaUpdateStatus)
        fun changeError(status: ErrorStatus)
        fun publishProgress(progress: Double)
    }

    private var upgradeStatusCallback: UpgradeStatusCallback? = null
    val taskManager = TaskManagerWrapper()

    /**
     * Starts at INITIALISATION; setState is the only writer and notifies the callback only when
     * the value actually changes.
     */
    private var gaiaUpdateStatus: GaiaUpdateStatus = GaiaUpdateStatus.INITIALISATION

    private val mUpgradeListener: UpgradeListener = object : UpgradeListener {

        // A non-null listener marks an upload chunk, which goes through the queue so the listener
        // can later be told onSent; a null listener means a control message that is sent at once.
        override fun sendUpgradeMessage(bytes: ByteArray, uploadListener: UpgradeMessageListener?) {
            AppLog.e(TAG, "UpgradeListener sendUpgradeMessage")
            uploadListener?.let {
                prepareUploadRequest(bytes, it)
            } ?: requestUpgradeControlCommand(bytes)
        }

        // The queue is emptied first so no pending chunk goes out after the error; abort then
        // reports UPGRADE_PROCESS_ERROR unless the state is already ABORT.
        override fun onUpgradeError(error: UpgradeError) {
            AppLog.e(TAG, "UpgradeListener onUpgradeError")
            resetUpload()
            abort(ErrorStatus.UPGRADE_PROCESS_ERROR)
        }

        // For example, PRE_REBOOT becomes VALIDATION, which the disconnect handler later turns
        // into REBOOT.
        override fun onResumePointChanged(point: ResumePoint) {
            AppLog.e(TAG, "UpgradeListener onResumePointChanged")
            setState(matchResumePointToState(point))
        }

        // The device is asked to leave upgrade mode once the manager reports completion.
        override fun onUpgradeComplete() {
            AppLog.e(TAG, "UpgradeListener onUpgradeComplete")
            setState(GaiaUpdateStatus.COMPLETE)
            sendDisconnectUpgrade()
        }

        override fun onUploadProgress(progress: Double) {
            AppLog.e(TAG, "UpgradeListener onUploadProgress")
            upgradeStatusCallback?.publishProgress(progress)
        }

        // WARNING_FILE_IS_DIFFERENT and COMMIT go to the UI as statuses without changing
        // gaiaUpdateStatus, so the user can answer through requestUpdateConfirm. A low battery is
        // reported as an error. TRANSFER_COMPLETE and IN_PROGRESS are accepted automatically with
        // true. A type that maps to null is ignored.
        override fun onConfirmationRequired(type: ConfirmationType) {
            AppLog.e(TAG, "UpgradeListener onConfirmationRequired type:$type")
            val confirmation: GaiaUpdateConfirmation? = matchTypeToConfirmation(type)
            confirmation?.let {
                when (it) {
                    GaiaUpdateConfirmation.WARNING_FILE_IS_DIFFERENT -> upgradeStatusCallback?.changeStatus(GaiaUpdateStatus.WARNING_FILE_IS_DIFFERENT)
                    GaiaUpdateConfirmation.BATTERY_LOW_ON_DEVICE -> upgradeStatusCallback?.changeError(ErrorStatus.BATTERY_LOW_ON_DEVICE)
                    GaiaUpdateConfirmation.COMMIT -> upgradeStatusCallback?.changeStatus(GaiaUpdateStatus.COMMIT)
                    GaiaUpdateConfirmation.TRANSFER_COMPLETE -> requestUpdateConfirm(it, true)
                    GaiaUpdateConfirmation.IN_PROGRESS -> requestUpdateConfirm(it, true)
                }
            }
        }

        /**
         * This method is called by the [UpgradeManager] when it needs this
         * application to enable the Upgrade mode on the connected device.
         */
        override fun enableUpgradeMode() {
            AppLog.e(TAG, "UpgradeListener enableUpgradeMode")
            sendConnectUpgrade()
        }

        /**
         * This method is called by the [UpgradeManager] when it needs this
         * application to disable the Upgrade mode on the connected device.
         */
        override fun disableUpgradeMode() {
            AppLog.e(TAG, "UpgradeListener disableUpgradeMode")
            sendDisconnectUpgrade()
        }

        // Only the state changes here; unlike abort(), the queue is not cleared and the manager is
        // not told to abort.
        override fun isAborting() {
            AppLog.e(TAG, "UpgradeListener isAborting")
            if (gaiaUpdateStatus != GaiaUpdateStatus.ABORT) {
                setState(GaiaUpdateStatus.ABORT)
            }
        }
    }

    /**
     * Built once for the object; the scheduler sends the manager's delayed tasks to taskManager.
     */
    private val mUpgradeManager: UpgradeManager = UpgradeManagerFactory.buildUpgradeManager(
        mUpgradeListener,
        object : UpgradeTaskScheduler {
            override fun scheduleTask(runnable: Runnable, delay: Long) {
                taskManager.schedule(runnable, delay)
            }
        }
    )

    init {
        // setChunkSize(250) sets the chunk size the manager uses when it splits the file into
        // upload messages.
        mUpgradeManager.showDebugLogs(true)
        mUpgradeManager.setChunkSize(250)
    }

    /**
     * The callback is stored before startUpgrade, so a FILE_ERROR raised while reading the file
     * reaches it. If the manager is already upgrading, the state is reset to INITIALISATION and
     * startUpgrade returns early as long as isUpgrading stays true.
     */
    fun requestUpdate(callback: UpgradeStatusCallback, file: File) {
        if (mUpgradeManager.isUpgrading) {
            setState(GaiaUpdateStatus.INITIALISATION)
        }
        mUpgradeManager.start()
        upgradeStatusCallback = callback
        setBluetoothConnectCallback()
        setUpgradeDataIndicationNotification()
        startUpgrade(Uri.fromFile(file))
    }

    /**
     * Public entry for the UI to answer a confirmation; onConfirmationRequired also uses it for
     * the automatic answers.
     */
    fun requestUpdateConfirm(confirmation: GaiaUpdateConfirmation, confirm: Boolean) {
        AppLog.d(
            "UpgradeClientHelper",
            "requestUpdateConfirm confirmation:" + confirmation + "/confirm:" + confirm
        )
        mUpgradeManager.onConfirmation(
            matchConfirmationToType(confirmation),
            confirm
        )
    }

    /**
     * Honoured only during UPLOAD and ignored in every other state; null means no error is
     * reported to the callback.
     */
    fun requestUpdateAbort() {
        if (gaiaUpdateStatus === GaiaUpdateStatus.UPLOAD) {
            abort(null)
        }
    }

    /**
     * The order is read bytes, compute MD5, give both to the manager, then initGaiaLinkForUpgrade
     * sets INITIALISATION and sends the connect command whose success calls onUpgradeModeEnabled.
     */
    private fun startUpgrade(uri: Uri) {
        AppLog.d(TAG, "startUpgrade uri:$uri")
        if (mUpgradeManager.isUpgrading) {
            return
        }
        val context: Context = ExpansionApplication.instance
        val data = getBytesFromUri(context, uri)
        // With null data nothing is handed to the manager and upgrade mode is not requested;
        // getBytesFromUri has reported FILE_ERROR.
        if (data == null) {
            return
        }
        val md5: ByteArray = BytesUtils.getMD5FromUri(ExpansionApplication.instance, uri)
        mUpgradeManager.startUpgrade(data, md5)
        initGaiaLinkForUpgrade()
    }

    /**
     * The Bluetooth listener is removed whatever the result, so a later link drop no longer
     * triggers a reconnect; only on success is the manager told that upgrade mode is off and the
     * state set to ABORT.
     */
    private fun sendDisconnectUpgrade() {
        AppLog.d("UpgradeClientHelper", "sendDisconnectUpgrade")
        GaiaController.requestUpgradeDisconnectCommand(object :
            GaiaController.RequestResultCallback {
            override fun requestResult(success: Boolean) {
                AppLog.d(TAG, "sendDisconnectUpgrade")
                clearBluetoothConnectCallback()
                if (success) {
                    mUpgradeManager.onUpgradeModeDisabled()
                    if (gaiaUpdateStatus !== GaiaUpdateStatus.ABORT) {
                        setState(GaiaUpdateStatus.ABORT)
                    }
                }
            }
        })
    }

    /**
     * The ABORT check makes repeated calls do nothing; for example, an onUpgradeError after
     * requestUpdateAbort reports no error. The state is set to ABORT before
     * mUpgradeManager.abort(), so if the manager calls isAborting during it, that call finds ABORT
     * already set.
     */
    private fun abort(errorStatus: ErrorStatus?) {
        AppLog.d("UpgradeClientHelper", "abort")
        if (gaiaUpdateStatus !== GaiaUpdateStatus.ABORT) {
            resetUpload()
            setState(GaiaUpdateStatus.ABORT)

            errorStatus?.let {
                upgradeStatusCallback?.changeError(it)
            }

            mUpgradeManager.abort()
            clearBluetoothConnectCallback()
        }
    }

    /**
     * True while an upload chunk is in flight. processUploadRequest sets it, and it is cleared
     * after a transfer completes or by resetUpload.
     */
    private val mIsBlocked = AtomicBoolean(false)
    /**
     * Pending upload chunks, sent one at a time in arrival order.
     */
    private val mUploadQueue: ConcurrentLinkedQueue<UploadRequest> = ConcurrentLinkedQueue()
    /**
     * The no-argument Handler is bound to the looper of the thread that first initialises this
     * object; it only delays the session command.
     */
    private val sendSessionHandler: Handler = Handler()
    /**
     * Holds the latest session runnable, which each requestSessionCommand replaces.
     */
    private var sendSessionRunnable: Runnable = Runnable {}

    /**
     * Runs after the file is handed to the manager and again from requestRegisterNotification
     * after a reconnection, so the device re-enters upgrade mode.
     */
    internal fun initGaiaLinkForUpgrade() {
        AppLog.d(TAG, "initGaiaLinkForUpgrade")
        setState(GaiaUpdateStatus.INITIALISATION)
        sendConnectUpgrade()
    }

    /**
     * The manager hears of success only while it is still upgrading, so a late reply after an
     * abort does not restart it.
     */
    private fun sendConnectUpgrade() {
        AppLog.d(TAG, "sendConnectUpgrade")
        GaiaController.requestUpgradeConnectCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(success: Boolean) {
                AppLog.d(TAG, "onUpgradeModeOn")
                if (success && mUpgradeManager.isUpgrading) {
                    mUpgradeManager.onUpgradeModeEnabled()
                }
            }
        })
    }

    /**
     * isAcknowledged is a copy of isUploadAcknowledged taken when the request is created.
     */
    class UploadRequest(
        val data: ByteArray,
        val isFlushed: Boolean,
        val isAcknowledged: Boolean,
        val upgradeMessageListener: UpgradeMessageListener
    )

    /**
     * Once the device replies, the manager is told the message went out and, on the acknowledged
     * path, the block is lifted so the next queued chunk can be sent.
     */
    private fun requestUpgradeControlCommand(data: ByteArray) {
        GaiaController.requestUpgradeControlCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(success: Boolean) {
                AppLog.d(TAG, "requestUpgradeControlCommand")
                mUpgradeManager.onMessageTransferred()

                if (isUploadAcknowledged) {
                    Log.e(TAG, "onMessageTransferred false")
                    mIsBlocked.set(false)
                    processUploadRequest()
                }
            }

        }, data)
    }

    /**
     * When true, chunks are queued and sent one at a time, and each transfer releases the block;
     * when false, prepareUploadRequest sends chunks directly.
     */
    private var isUploadAcknowledged: Boolean = true

    /**
     * Sends at most one chunk per call. It returns if the queue is empty or if another chunk is in
     * flight; compareAndSet makes the check and the claim a single atomic step, so two callers
     * cannot both send.
     */
    internal fun processUploadRequest() {
        Log.e(TAG, "processUploadRequest")
        if (mUploadQueue.isEmpty()) {
            Log.e(TAG, "processUploadRequest mUploadQueue.isEmpty()")
            return
        }

        if (!mIsBlocked.compareAndSet(false, true)) {
            Log.e(TAG, "processUploadRequest mIsBlocked.compareAndSet(false, true)")
            return
        }

        val request = mUploadQueue.poll()
        if (request == null) {
            Log.w(TAG, "[processUploadRequest] Unexpected null request.")
        } else {
            sendUploadRequest(request)
        }
    }

    /**
     * A chunk reaching here outside UPLOAD is dropped; for example, one polled just before an
     * abort set ABORT is discarded.
     */
    private fun sendUploadRequest(request: UploadRequest) {
        Log.e(TAG, "sendUploadRequest")

        if (gaiaUpdateStatus != GaiaUpdateStatus.UPLOAD) {
            Log.w(TAG, "[sendUploadRequest] helper is not in UPLOAD state.")
            return
        }

        Log.e(TAG, "request.isAcknowledged request.isAcknowledged:" + request.isAcknowledged)

        GaiaController.requestUpgradeControlCommand(object : GaiaController.RequestResultCallback {
            // On the reply, the chunk's listener learns it was sent and onMessageTransferred lets
            // the manager continue and unblocks the queue.
            override fun requestResult(success: Boolean) {
                Log.w(TAG, "sendUploadRequest requestResult")
                request.upgradeMessageListener.onSent()
                if (!request.isAcknowledged) {
                    onMessageTransferred()
                } else {
                    Log.e(TAG, "request.isAcknowledged true")
                }
                onMessageTransferred()
            }
        }, request.data)
    }

    /**
     * This is the loop that moves the upload forward: the manager is told one transfer finished,
     * then the block is released and processUploadRequest pulls the next chunk.
     */
    internal fun onMessageTransferred() {
        Log.e(TAG, "onMessageTransferred")
        mUpgradeManager.onMessageTransferred()

        if (isUploadAcknowledged) {
            Log.e(TAG, "onMessageTransferred false")
            mIsBlocked.set(false)
            processUploadRequest()
        }
    }

    /**
     * Data the device sends for the upgrade is passed to the manager, which answers through
     * sendUpgradeMessage.
     */
    private fun setUpgradeDataIndicationNotification() {
        GaiaController.setUpgradeDataIndicationNotification(object :
            GaiaController.UpgradeDataIndicationNotificationCallback {
            override fun notification(data: ByteArray) {
                AppLog.d(TAG, "UpgradeDataIndicationNotification")
                mUpgradeManager.onUpgradeMessage(data)
            }
        })
    }

    /**
     * On reconnect, a session command is scheduled. On a drop during VALIDATION the state becomes
     * REBOOT; during an active upgrade that is not already reconnecting it becomes RECONNECTING,
     * e.g. a drop in UPLOAD gives RECONNECTING. A reconnect is requested on every drop.
     */
    private fun setBluetoothConnectCallback() {
        BluetoothController.setUpdate(object : BluetoothController.ReceiveConnectStatus {
            override fun changeConnectStatus(isConnect: Boolean) {
                if (isConnect) {
                    requestSessionCommand()
                } else {
                    if (gaiaUpdateStatus === GaiaUpdateStatus.VALIDATION) {
                        setState(GaiaUpdateStatus.REBOOT)
                    } else {
                        if (!isReconnecting() && isUpgrading()) {
                            setState(GaiaUpdateStatus.RECONNECTING)
                        }
                    }
                    requestReconnect()
                }
            }
        })
    }


    /**
     * Passing null detaches the listener that setBluetoothConnectCallback installed.
     */
    internal fun clearBluetoothConnectCallback() {
        BluetoothController.setUpdate(null)
    }

    /**
     * On the acknowledged path the chunk joins the queue and the pump is tried; otherwise it is
     * sent at once, bypassing the block flag.
     */
    private fun prepareUploadRequest(
        data: ByteArray,
        upgradeMessageListener: UpgradeMessageListener
    ) {
        Log.e(TAG, "prepareUploadRequest")
        val request: UploadRequest =
            UploadRequest(data, false, isUploadAcknowledged, upgradeMessageListener)

        if (isUploadAcknowledged) {
            mUploadQueue.add(request)
            processUploadRequest()
        } else {
            sendUploadRequest(request)
        }
    }

    /**
     * The session command is posted after 1000 ms on sendSessionHandler; notification registration
     * follows whether it succeeds or fails.
     */
    fun requestSessionCommand() {
        val callback = object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                if (result) {
                    requestRegisterNotification()
                } else {
                    requestRegisterNotification()
                }
            }
        }

        sendSessionRunnable = Runnable {
            GaiaController.requestSessionCommandCommand(callback)
        }

        sendSessionHandler.postDelayed(sendSessionRunnable, 1000L)

    }

    /**
     * Registers for Dfu feature notifications and, whatever the result, restarts the upgrade link
     * if the manager is still upgrading.
     */
    internal fun requestRegisterNotification() {
        val callback = object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                if (result) {
                    if (isUpgrading()) initGaiaLinkForUpgrade()
                } else {
                    if (isUpgrading()) initGaiaLinkForUpgrade()
                }
            }
        }

        GaiaController.requestRegisterNotificationCommand(
            callback,
            GaiaCommand.FeatureIdType.Dfu
        )
    }

    internal fun requestReconnect() {
        BluetoothController.requestReconnect()
    }

    /**
     * Both REBOOT and RECONNECTING count as reconnecting, so the disconnect handler does not
     * overwrite REBOOT with RECONNECTING.
     */
    internal fun isReconnecting(): Boolean {
        AppLog.d("UpgradeClientHelper", "isReconnecting")
        return gaiaUpdateStatus == GaiaUpdateStatus.REBOOT || gaiaUpdateStatus == GaiaUpdateStatus.RECONNECTING
    }

    internal fun isUpgrading(): Boolean {
        AppLog.d("UpgradeClientHelper", "isUpgrading")
        return mUpgradeManager.isUpgrading
    }

    /**
     * Empties the queue and frees the block so a later upgrade starts with no stale chunks and no
     * stuck flag.
     */
    private fun resetUpload() {
        mUploadQueue.clear()
        mIsBlocked.set(false)
    }

    /**
     * Gets the upgrade file from the provided uri.
     * @param context   Context used to access a resolver in order to read the uri.
     * @param uri   The uri of the file to upgrade.
     */
    private fun getBytesFromUri(context: Context, uri: Uri): ByteArray? {
        AppLog.d(TAG, "getBytesFromUri uri:$uri")
        var bytes: ByteArray? = null
        // Only UpgradeException is caught; it leads to FILE_ERROR and a null return, and other
        // exceptions propagate to the caller.
        try {
            bytes = BytesUtils.getBytesFromUri(context, uri)
        } catch (e: UpgradeException) {
            AppLog.d(
                TAG,
                "Error occurs when getting the bytes from the Uri: " + e.message
            )
            upgradeStatusCallback?.changeError(ErrorStatus.FILE_ERROR)
        }

        return bytes
    }

    /**
     * The identity comparison works for enum constants, so setting the current state again sends
     * no callback.
     */
    internal fun setState(state: GaiaUpdateStatus) {
        AppLog.d(TAG, "setState state:$state")
        if (state !== gaiaUpdateStatus) {
            gaiaUpdateStatus = state
            upgradeStatusCallback?.changeStatus(gaiaUpdateStatus)
        }
    }

    /**
     * START means data upload, the pre-validation and pre-reboot points mean VALIDATION, and the
     * post-reboot and commit points mean VERIFICATION; any other point falls back to
     * INITIALISATION.
     */
    private fun matchResumePointToState(point: ResumePoint): GaiaUpdateStatus {
        AppLog.d(TAG, "matchResumePointToState point:$point")
        return when (point) {
            ResumePoint.START -> GaiaUpdateStatus.UPLOAD

            ResumePoint.PRE_VALIDATE,
            ResumePoint.PRE_REBOOT -> GaiaUpdateStatus.VALIDATION

            ResumePoint.POST_REBOOT,
            ResumePoint.COMMIT,
            ResumePoint.POST_COMMIT -> GaiaUpdateStatus.VERIFICATION

            else -> GaiaUpdateStatus.INITIALISATION
        }
    }

    /**
     * A type with no matching constant yields null, which onConfirmationRequired ignores.
     */
    private fun matchTypeToConfirmation(type: ConfirmationType): GaiaUpdateConfirmation? {
        AppLog.d(TAG, "matchTypeToConfirmation type:$type")
        return when (type) {
            ConfirmationType.COMMIT -> GaiaUpdateConfirmation.COMMIT
            ConfirmationType.IN_PROGRESS -> GaiaUpdateConfirmation.IN_PROGRESS
            ConfirmationType.TRANSFER_COMPLETE -> GaiaUpdateConfirmation.TRANSFER_COMPLETE
            ConfirmationType.BATTERY_LOW_ON_DEVICE -> GaiaUpdateConfirmation.BATTERY_LOW_ON_DEVICE
            ConfirmationType.WARNING_FILE_IS_DIFFERENT -> GaiaUpdateConfirmation.WARNING_FILE_IS_DIFFERENT
            else -> null
        }
    }

    /**
     * Inverse of matchTypeToConfirmation, used to turn the UI's answer back into the manager's
     * ConfirmationType.
     */
    private fun matchConfirmationToType(confirmation: GaiaUpdateConfirmation): ConfirmationType? {
        AppLog.d(TAG, "matchConfirmationToType confirmation:$confirmation")
        return when (confirmation) {
            GaiaUpdateConfirmation.COMMIT -> ConfirmationType.COMMIT
            GaiaUpdateConfirmation.IN_PROGRESS -> ConfirmationType.IN_PROGRESS
            GaiaUpdateConfirmation.TRANSFER_COMPLETE -> ConfirmationType.TRANSFER_COMPLETE
            GaiaUpdateConfirmation.BATTERY_LOW_ON_DEVICE -> ConfirmationType.BATTERY_LOW_ON_DEVICE
            GaiaUpdateConfirmation.WARNING_FILE_IS_DIFFERENT -> ConfirmationType.WARNING_FILE_IS_DIFFERENT
            else -> null
        }
    }

    /**
     * Values the UI receives through changeStatus, mostly via setState but also sent directly for
     * file-mismatch and commit prompts.
     */
    enum class GaiaUpdateStatus {
        UPLOAD,
        VALIDATION,
        TRANSFER_COMPLETE,
        REBOOT,
        INITIALISATION,
        VERIFICATION,
        COMMIT,
        COMPLETE,
        RECONNECTING,
        ABORT,
        WARNING_FILE_IS_DIFFERENT
    }

    enum class GaiaUpdateConfirmation {
        BATTERY_LOW_ON_DEVICE,
        COMMIT,
        IN_PROGRESS,
        TRANSFER_COMPLETE,
        WARNING_FILE_IS_DIFFERENT
    }

    /**
     * Reported through changeError; the shown code raises UPGRADE_PROCESS_ERROR,
     * BATTERY_LOW_ON_DEVICE and FILE_ERROR.
     */
    enum class ErrorStatus {
        GAIA_INITIALISATION_ERROR,
        BATTERY_LOW_ON_DEVICE,
        PACKET_ERROR,
        UPGRADE_PROCESS_ERROR,
        RECONNECTION_ERROR,
        FILE_ERROR
    }
}
