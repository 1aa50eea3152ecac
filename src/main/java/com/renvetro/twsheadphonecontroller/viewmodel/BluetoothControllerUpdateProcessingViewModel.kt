/*
 * Backs the firmware update progress screen. requestUpdate starts an update for the last connected
 * device's path and observes the status LiveData it gets back. Each status report becomes progress
 * text, a percentage, or visibility flags for the view to bind to. Milestones and errors go to the
 * host through callback.showUpdateDialog, and the host answers through requestUpdateWriting,
 * requestUpdateComplete or requestUpdateAbort. lifecycle must be set before requestUpdate runs,
 * and callback before any report arrives or onAboutClick fires. updateStatus keeps the previous
 * report's status, so entry-only UI changes happen once per phase.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.UpdateUseCase
import com.renvetro.twsheadphonecontroller.usecase.UpdateUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.UpdateUseCaseInterface.UpdateStatus

class BluetoothControllerUpdateProcessingViewModel : ViewModel() {

    private val updateControl: UpdateUseCaseInterface = UpdateUseCase(ProductData.CommandType.GAIA)
    private val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()

    lateinit var lifecycle:LifecycleOwner
    lateinit var callback: UpdateDialogInterface
    /**
     * Holds the status from the previous report. UPLOAD and VALIDATION compare against it, so
     * their text and visibility switches run only when that phase is entered.
     */
    var updateStatus: UpdateStatus = UpdateStatus.NON
    /**
     * Whole-number percent for the progress bar, truncated from the float progress, so 42.7 gives
     * 42. progressValue keeps two decimals instead.
     */
    val updateTransferProgressValue = MutableLiveData<Int>()

    var progressText = MediatorLiveData<String>()
    var progressValue = MediatorLiveData<String>()
    var updateTransferVisibility = MediatorLiveData<Boolean>()
    var updateProgressVisibility = MediatorLiveData<Boolean>()
    var updateProgressTextVisibility = MediatorLiveData<Boolean>()

    init {
        initialize()
    }

    /**
     * Initialize for LiveData
     */
    fun initialize() {
        // postValue can be called from any thread but delivers later on the main thread, so
        // observers may briefly see no value after construction.
        updateTransferProgressValue.postValue(0)
        progressText.postValue("")
        progressValue.postValue("")
        updateTransferVisibility.postValue(false)
        updateProgressVisibility.postValue(false)
        updateProgressTextVisibility.postValue(false)
    }

    /**
     * Request to start firmware update
     */
    fun requestUpdate() {
        updateTransferVisibility.postValue(true)
        updateProgressTextVisibility.postValue(true)
        progressText.postValue("Initialisation")
        // removeObservers drops any observer this owner already has on the returned LiveData. If
        // the use case hands back the same instance on a repeat request, a second handler is not
        // stacked.
        val updateStatusInfoLiveData = updateControl.requestUpdate(bluetoothConnectUseCase.getLastDeviceType().firebasePath)
        updateStatusInfoLiveData.removeObservers(lifecycle)
        updateStatusInfoLiveData.observe(lifecycle) { updateStatusInfo: UpdateUseCaseInterface.UpdateStatusInfo ->
            if (updateStatusInfo.error == UpdateUseCaseInterface.ErrorStatus.NON) {
                when (updateStatusInfo.status) {
                    UpdateStatus.UPLOAD -> {
                        if (updateStatus != UpdateStatus.UPLOAD) {
                            progressText.postValue("Transferring")
                        }
                        // Progress 42.567 is shown as "42.57%". String.format uses the default
                        // locale, so the decimal separator can be a comma.
                        progressValue.postValue(String.format("%.2f", updateStatusInfo.progress) + "%")
                        updateTransferProgressValue.postValue(updateStatusInfo.progress.toInt())
                    }
                    UpdateStatus.VALIDATION -> {
                        // On the first VALIDATION report, the transfer progress is hidden and the
                        // general progress view and its text are shown in its place.
                        if (updateStatus != UpdateStatus.VALIDATION) {
                            updateTransferVisibility.postValue(false)
                            updateProgressTextVisibility.postValue(true)
                            updateProgressVisibility.postValue(true)
                            progressText.postValue("Validation")
                        }
                    }
                    UpdateStatus.TRANSFER_COMPLETE -> {
                        // Unlike UPLOAD and VALIDATION, this is not guarded by updateStatus, so
                        // every TRANSFER_COMPLETE report shows the dialog again.
                        callback.showUpdateDialog(UpdateDialogType.START_WRITING)
                    }
                    UpdateStatus.REBOOT -> {
                        progressText.postValue("Reboot")
                    }
                    UpdateStatus.VERIFICATION -> {
                        progressText.postValue("COMPLETE")
                    }
                    UpdateStatus.COMMIT -> {
                        progressText.postValue("COMPLETE")
                        callback.showUpdateDialog(UpdateDialogType.UPDATE_COMPLETED)
                    }
                    UpdateStatus.COMPLETE -> {
                        progressText.postValue("COMPLETE")
                    }
                    UpdateStatus.RECONNECTING -> {
                        progressText.postValue("Reconnection")
                    }
                    UpdateStatus.ABORT -> {
                        callback.showUpdateDialog(UpdateDialogType.INTERRUPTION)
                    }
                    UpdateStatus.WARNING_FILE_IS_DIFFERENT -> {
                        progressText.postValue("Warning file is different")
                    }
                    else -> {
                    }
                }
            } else {
                // INITIALISATION, PACKET, UPGRADE_PROCESS and RECONNECTION errors all collapse
                // into OTHER_ERROR. Battery and file errors get their own dialogs, and any other
                // error value shows nothing.
                when (updateStatusInfo.error) {
                    UpdateUseCaseInterface.ErrorStatus.INITIALISATION_ERROR -> {
                        callback.showUpdateDialog(UpdateDialogType.OTHER_ERROR)
                    }
                    UpdateUseCaseInterface.ErrorStatus.BATTERY_LOW_ON_DEVICE -> {
                        callback.showUpdateDialog(UpdateDialogType.LOW_BATTERY_ERROR)
                    }
                    UpdateUseCaseInterface.ErrorStatus.PACKET_ERROR -> {
                        callback.showUpdateDialog(UpdateDialogType.OTHER_ERROR)
                    }
                    UpdateUseCaseInterface.ErrorStatus.UPGRADE_PROCESS_ERROR -> {
                        callback.showUpdateDialog(UpdateDialogType.OTHER_ERROR)
                    }
                    UpdateUseCaseInterface.ErrorStatus.RECONNECTION_ERROR -> {
                        callback.showUpdateDialog(UpdateDialogType.OTHER_ERROR)
                    }
                    UpdateUseCaseInterface.ErrorStatus.FILE_ERROR -> {
                        callback.showUpdateDialog(UpdateDialogType.FILE_RELATION_ERROR)
                    }
                    else -> {
                    }
                }
            }
            // Recorded after both branches, error reports included, so the next report compares
            // against the latest status.
            updateStatus = updateStatusInfo.status
        }
    }

    /**
     * Dialog kinds the host is asked to show. SUSPENSION comes only from onAboutClick; the rest
     * come from update reports.
     */
    enum class UpdateDialogType {
        START_WRITING,
        UPDATE_COMPLETED,
        INTERRUPTION,
        LOW_BATTERY_ERROR,
        FILE_RELATION_ERROR,
        OTHER_ERROR,
        SUSPENSION,
    }

    interface UpdateDialogInterface {
        fun showUpdateDialog(updateDialogType: UpdateDialogType)
    }

    /**
     * Click handler taking a View. It asks the host for the SUSPENSION dialog.
     */
    fun onAboutClick(view: View) {
        callback.showUpdateDialog(UpdateDialogType.SUSPENSION)
    }

    fun requestUpdateAbort() {
        updateControl.requestUpdateAbort()
    }

    fun requestUpdateWriting() {
        // Passes true to the use case's writing request.
        updateControl.requestUpdateWriting(true)
    }

    fun requestUpdateComplete() {
        updateControl.requestUpdateComplete()
    }

    fun getLastDeviceName():String=bluetoothConnectUseCase.getLastDeviceType().deviceName
    fun getUpdateFileVersion() = updateControl.getUpdateFileVersion()
    /**
     * Sets the first-connection request flag in the connection use case to true.
     */
    fun clearStartFirstConnectionRequest() {
        bluetoothConnectUseCase.setStartFirstConnectionRequest(true)
    }
}
