/*
 * Builds the rows of a headphone settings screen and forwards the user's setting changes to the
 * device. The init block creates one use case each for connection, device information, settings
 * and find-me, the last three with the GAIA command type. getMenuItems reads the current statuses
 * and firmware details from those use cases and turns them into ListItem rows.
 * getSettingListLiveData rebuilds those rows whenever the LED or find-me status changes. The
 * request methods turn a chosen string resource ID into a setting enum through fromString before
 * handing it to the matching use case.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.BuildConfig
import com.renvetro.twsheadphonecontroller.ExpansionApplication
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.adapter.ListItem
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.FindmeUseCase
import com.renvetro.twsheadphonecontroller.usecase.FindmeUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.InformationControlUseCase
import com.renvetro.twsheadphonecontroller.usecase.InformationControlUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.SettingUseCase
import com.renvetro.twsheadphonecontroller.usecase.SettingUseCaseInterface

class BluetoothControllerSettingViewModel: ViewModel() {

    private val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface
    private val informationControl: InformationControlUseCaseInterface
    private val settingControl: SettingUseCaseInterface
    private val findmeControl: FindmeUseCaseInterface

    /**
     * Each ViewModel instance creates its own use case objects here, so every getter and request
     * below goes through these instances.
     */
    init {
        bluetoothConnectUseCase = BluetoothConnectUseCase()
        informationControl = InformationControlUseCase(ProductData.CommandType.GAIA)
        settingControl = SettingUseCase(ProductData.CommandType.GAIA)
        findmeControl = FindmeUseCase(ProductData.CommandType.GAIA)
    }

    /**
     * Chooses one of three fixed row orders and reads each status and firmware value once for each
     * call, so the result is a snapshot of the use cases at call time.
     */
    public fun getMenuItems(): List<ListItem> {

        // Development builds always show the full menu
        if (BuildConfig.FLAVOR == "development") {
            // The development list has the same ten rows as the Alexa list, whatever device was
            // last connected.
            return listOf(
                    ListItem.DetailItem(R.string.KeyConfigrationViewController_Title),
                    ListItem.DetailItem(R.string.DeviceSettingViewController_Cell_Alexa),
                    ListItem.SelectItem(R.string.DeviceSettingViewController_Section_Findme, getFindmyStatus().stringID),
                    ListItem.SelectItem(R.string.DeviceSettingViewController_Section_AccessoryLED, getLedStatus().stringID),
                    ListItem.SelectItem(R.string.DeviceSettingViewController_Section_PriorityOfQuality, getAudioCodecStatus().stringID),
                    ListItem.DetailItem(R.string.DeviceSettingViewController_Cell_FirmwareUpdate),
                    ListItem.HeaderItem(R.string.DeviceSettingViewController_Section_Firmware),
                    ListItem.TitleAndTextItem(R.string.DeviceSettingViewController_Cell_FirmwareVersion, getVersion()),
                    ListItem.TitleAndTextItem(R.string.DeviceSettingViewController_Cell_FirmwareVariant, getDeviceVariant()),
                    ListItem.TitleAndTextItem(R.string.DeviceSettingViewController_Cell_FirmwareSerial, getSerialNumber()),
            )
        } else {
            // Outside development builds, the last connected device's assistant type decides the
            // list, and only Alexa counts as a match.
            return if (bluetoothConnectUseCase.getLastDeviceType().correspondingAssistantType == ProductData.CorrespondingAssistantType.Alexa) {
                listOf(
                        ListItem.DetailItem(R.string.KeyConfigrationViewController_Title),
                        ListItem.DetailItem(R.string.DeviceSettingViewController_Cell_Alexa),
                        ListItem.SelectItem(R.string.DeviceSettingViewController_Section_Findme, getFindmyStatus().stringID),
                        ListItem.SelectItem(R.string.DeviceSettingViewController_Section_AccessoryLED, getLedStatus().stringID),
                        ListItem.SelectItem(R.string.DeviceSettingViewController_Section_PriorityOfQuality, getAudioCodecStatus().stringID),
                        ListItem.DetailItem(R.string.DeviceSettingViewController_Cell_FirmwareUpdate),
                        ListItem.HeaderItem(R.string.DeviceSettingViewController_Section_Firmware),
                        ListItem.TitleAndTextItem(R.string.DeviceSettingViewController_Cell_FirmwareVersion, getVersion()),
                        ListItem.TitleAndTextItem(R.string.DeviceSettingViewController_Cell_FirmwareVariant, getDeviceVariant()),
                        ListItem.TitleAndTextItem(R.string.DeviceSettingViewController_Cell_FirmwareSerial, getSerialNumber()),
                )
            } else {
                // Devices without Alexa get eight rows: the Alexa row and the Firmware Update row
                // are left out.
                listOf(
                        ListItem.DetailItem(R.string.KeyConfigrationViewController_Title),
                        ListItem.SelectItem(R.string.DeviceSettingViewController_Section_Findme, getFindmyStatus().stringID),
                        ListItem.SelectItem(R.string.DeviceSettingViewController_Section_AccessoryLED, getLedStatus().stringID),
                        ListItem.SelectItem(R.string.DeviceSettingViewController_Section_PriorityOfQuality, getAudioCodecStatus().stringID),
                        ListItem.HeaderItem(R.string.DeviceSettingViewController_Section_Firmware),
                        ListItem.TitleAndTextItem(R.string.DeviceSettingViewController_Cell_FirmwareVersion, getVersion()),
                        ListItem.TitleAndTextItem(R.string.DeviceSettingViewController_Cell_FirmwareVariant, getDeviceVariant()),
                        ListItem.TitleAndTextItem(R.string.DeviceSettingViewController_Cell_FirmwareSerial, getSerialNumber()),
                )
            }
        }
    }

    /**
     * Each call makes a new MediatorLiveData, which emits nothing until the LED or find-me source
     * emits. The audio codec status is read only when one of those two sources changes.
     */
    fun getSettingListLiveData(): LiveData<List<ListItem>> {
        val info  = MediatorLiveData<List<ListItem>>()
        val ledSettingStatusLiveData: LiveData<SettingUseCaseInterface.LedSettingValue> = settingControl.getLedSettingStatusLiveData()
        val findmySettingStatusLiveData: LiveData<FindmeUseCaseInterface.FindmySettingValue> = findmeControl.findmySettingStatusLiveData
        // The emitted LED value is ignored and the whole list is rebuilt from the use cases.
        // postValue delivers on the main thread, and several posts made before it runs collapse
        // into the last one.
        info.addSource(ledSettingStatusLiveData, Observer {
                info.postValue(getMenuItems())
        })
        info.addSource(findmySettingStatusLiveData, Observer {
                info.postValue(getMenuItems())
        })
        return info
    }

    /**
     * Any find-me value other than Off counts as an action, so a new non-Off enum value would also
     * return true.
     */
    fun isFindmyAction(): Boolean {
        return getFindmyStatus() != FindmeUseCaseInterface.FindmySettingValue.Off
    }

    fun getFindmyMessage(valueStringId: Int): String {
        // The message is the device name joined directly to the alert title string, with no
        // separator added here.
        return bluetoothConnectUseCase.getLastDeviceType().deviceName + ExpansionApplication.instance.getString(R.string.DeviceSettingViewController_Alert_Title);
    }

    fun requestLedSetting(valueStringId: Int) {
        // The Int is a string resource ID for the chosen option, and fromString maps it to an LED
        // setting value.
        settingControl.requestLedSetting(SettingUseCaseInterface.LedSettingValue.fromString(valueStringId))
    }

    fun requestAudioCodecSetting(valueStringId: Int): LiveData<Boolean> {
        // The request is sent first. The first-connection flag is then set to true straight away,
        // before the returned LiveData reports any result.
        val result = settingControl.requestAudioCodecSetting(SettingUseCaseInterface.AudioCodecSettingValue.fromString(valueStringId))
        bluetoothConnectUseCase.setStartFirstConnectionRequest(true)
        return result
    }

    fun requestFindmySetting(valueStringId: Int) {
        // Like the LED request, this maps the chosen string resource ID to a find-me value and
        // sends it on without returning a result.
        findmeControl.requestFindmySetting(FindmeUseCaseInterface.FindmySettingValue.fromString(valueStringId))
    }

    /**
     * This getter and the ones below read values from the use cases synchronously, each time they
     * are called, and do no caching or conversion.
     */
    private fun getVersion(): String {
        return informationControl.getVersion()
    }

    private fun getDeviceVariant(): String {
        return informationControl.getDeviceVariant()
    }

    private fun getSerialNumber(): String {
        return informationControl.getDeviceSerialNumber()
    }

    private fun getLedStatus(): SettingUseCaseInterface.LedSettingValue {
        return settingControl.getLedSettingStatus()
    }

    private fun getAudioCodecStatus(): SettingUseCaseInterface.AudioCodecSettingValue {
        return settingControl.getAudioCodecSettingStatus()
    }

    /**
     * The current find-me value comes from a property, while the LED and codec values come from
     * getter methods.
     */
    private fun getFindmyStatus(): FindmeUseCaseInterface.FindmySettingValue {
        return findmeControl.findmySettingStatus
    }
}
