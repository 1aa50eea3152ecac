/*
 * Backs the screen that offers a firmware update. On creation it asks the update use case whether
 * an update exists, picks the matching status string, and sets isUpdatePossible. It also builds
 * the device version line from the information use case. The start click posts UPDATE_CONFIRMATION
 * through notification; clearStatus resets it to NON so the event is not acted on again. Release
 * note metadata is fetched for the last connected device's path.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.ExpansionApplication
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.InformationControlUseCase
import com.renvetro.twsheadphonecontroller.usecase.InformationControlUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.UpdateUseCase
import com.renvetro.twsheadphonecontroller.usecase.UpdateUseCaseInterface

import java.io.File

class BluetoothControllerUpdateViewModel : ViewModel() {

    private val updateControl: UpdateUseCaseInterface = UpdateUseCase(ProductData.CommandType.GAIA)
    private val informationControl: InformationControlUseCaseInterface = InformationControlUseCase(ProductData.CommandType.GAIA)
    private val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()

    enum class UpdateEvent {
        NON,
        UPDATE_CONFIRMATION
    }

    /**
     * Kept private and mutable; observers get the read-only notification property.
     */
    private val eventNotification = MediatorLiveData<UpdateEvent>()
    val updateStatusText = MutableLiveData<String>()
    val updateDeviceVersion = MutableLiveData<String>()
    /**
     * Only ever posted true. When no update is available it stays without a value.
     */
    val isUpdatePossible = MutableLiveData<Boolean>()

    init {
        eventNotification.postValue(UpdateEvent.NON)
        // isUpdate is queried once here for the initial text; the public isUpdate method asks
        // again on each call.
        if (updateControl.isUpdate()) {
            updateStatusText.postValue(
                ExpansionApplication.instance.getString(R.string.UpdateViewController_State_UpdateReady)
            )
            isUpdatePossible.postValue(true)
        } else {
            updateStatusText.postValue(
                ExpansionApplication.instance.getString(R.string.UpdateViewController_State_Newest)
            )
        }

        // Joins the device variant, the localized firmware-version label and the version string
        // with single spaces.
        updateDeviceVersion.postValue(
            informationControl.getDeviceVariant()
                    + " " + ExpansionApplication.instance.getString(R.string.DeviceSettingViewController_Cell_FirmwareVersion)
                    + " " + informationControl.getVersion()
        )
    }

    /**
     * Ask UpdateControl to get firmware release note metaInformation from file
     * @return                        information from file
     */
    fun getReleaseNoteFileMetaInformation(): LiveData<File?> {
        // The path comes from the last device type recorded by the connection use case.
        return updateControl.getReleaseNoteFileMetaInformation(bluetoothConnectUseCase.getLastDeviceType().firebasePath)
    }

    /**
     * Check whether firmware update is necessary
     * @return  necessity
     */
    fun isUpdate() = updateControl.isUpdate()

    fun clearStatus() {
        eventNotification.postValue(UpdateEvent.NON)
    }

    val notification: LiveData<UpdateEvent>
        get() = eventNotification

    /**
     * The View argument matches the click-handler signature. Posting the event leaves the
     * confirmation to whoever observes notification.
     */
    fun onStartClick(view: View) {
        eventNotification.postValue(UpdateEvent.UPDATE_CONFIRMATION)
    }
}
