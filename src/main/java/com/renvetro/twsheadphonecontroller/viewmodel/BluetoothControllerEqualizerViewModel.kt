/*
 * Backs the equalizer screen: it builds the list of preset names the last connected device
 * supports, mirrors the preset and curve the device reports, and sends the user's curve edits back
 * to the device. getInputModeLiveData observes the device's chosen preset, finds its name in
 * erPresetList and posts the index, name and points. requestEq stores edited points and schedules
 * sendEqRunnable SEND_EQ_TIMER ms later through sendEqHandler. When it runs, it sends the points
 * as User1, but only while User is selected and the points differ from the device's last report.
 * The shared isSendEqTimer flag allows at most one pending send and holds back device point
 * updates for User while that send waits.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import android.os.Handler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.ExpansionApplication
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.data.FixedData
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.SoundUseCase
import com.renvetro.twsheadphonecontroller.usecase.SoundUseCaseInterface

class BluetoothControllerEqualizerViewModel : ViewModel() {
    /*
    ビューの状態管理
     */
    val inputModeList = MutableLiveData<List<String>>()
    val selectedItemPos  = MutableLiveData<Int>()
    val presetText = MutableLiveData<String>()
    val drawingCompleted = MutableLiveData<Boolean>()

    private val informationControl: SoundUseCaseInterface = SoundUseCase(ProductData.CommandType.GAIA)
    private val bluetoothConnectUseCase : BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()
    /**
     * Returned by getInputModeLiveData and given the same index as selectedItemPos.
     */
    private val info = MediatorLiveData<Int>()
    /**
     * Name of the preset the device last reported; it stays empty until the first report, so
     * before that requestEqPreset sends for any name.
     */
    private var selectItem = ""
    private val erPresetList = mutableListOf<String>()
    private val eqPresetPointLiveData = MutableLiveData<List<Int>>()
    /**
     * True from the moment a send is scheduled until sendEqRunnable starts.
     */
    private var isSendEqTimer = false
    /**
     * Latest points from requestEq; the runnable reads this when it runs, not when it is
     * scheduled.
     */
    private var eqPointValueList = listOf<Int>()
    /**
     * Points from the device's last preset report, used by isRequestEqSettingValue as the
     * baseline.
     */
    private var currentPointValueList = listOf<Int>()
    companion object {
        // Calls to requestEq within this window merge into a single send that carries the newest
        // list.
        private const val SEND_EQ_TIMER = 500L
    }
    /**
     * The no-argument Handler uses the Looper of the thread that creates the ViewModel, so the
     * runnable runs on that thread.
     */
    private val sendEqHandler = Handler()
    /**
     * Placeholder that init replaces through createRegularTransmission before anything can
     * schedule it.
     */
    private var sendEqRunnable = Runnable {}

    init {
        drawingCompleted.postValue(false)
        createRegularTransmission()
        // Presets come from the type of the last connected device, and types without a name add an
        // empty entry.
        val supportPresetList = bluetoothConnectUseCase.getLastDeviceType().supportPresetTypeList
        for (preset in supportPresetList) {
            erPresetList.add(getEqPresetTypeName(preset))
        }
        inputModeList.postValue(erPresetList)
    }

    /**
     * Removes this owner's earlier observers first, so repeated calls leave only one active
     * observer.
     */
    fun getInputModeLiveData(lifecycleOwner: LifecycleOwner):LiveData<Int>{
        val data = informationControl.getChoosingEqPreset()

        data.removeObservers(lifecycleOwner)
        data.observe(lifecycleOwner, object : Observer<SoundUseCaseInterface.EqPresetInformation> {
            override fun onChanged(status: SoundUseCaseInterface.EqPresetInformation) {
                currentPointValueList = status.eqPresetPoint
                val presetName = getEqPresetTypeName(status.type)
                //一致しているアイテムを選択状態にする
                var position = 0
                for (item: String in erPresetList) {
                    if (presetName == item) {
                        selectItem = presetName
                        presetText.postValue(selectItem)
                        selectedItemPos.postValue(position)
                        info.postValue(position)

                        // Other presets always push the device's points; for User they are held
                        // back while a send is pending, so the curve being edited is not
                        // overwritten by the device's older values.
                        if (ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_User) != selectItem) {
                            eqPresetPointLiveData.postValue(status.eqPresetPoint)
                        } else {
                            if (!isSendEqTimer) {
                                eqPresetPointLiveData.postValue(status.eqPresetPoint)
                            }
                        }
                    }
                    position++
                }
                // If a User report still differs from the latest local edit, another send is
                // scheduled, so the device ends up with the newest curve.
                if (ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_User) == selectItem && eqPointValueList.isNotEmpty()) {
                    if (isRequestEqSettingValue(eqPointValueList)) {
                        startSendEqTransmission()
                    }
                }
            }
        })
        return info
    }

    fun getEqPresetPointLiveData(): LiveData<List<Int>> {
        return eqPresetPointLiveData
    }

    fun setEqDrawingCompleted() {
        drawingCompleted.postValue(true)
    }

    fun requestEqPreset(data:String){
        // Selecting the preset that is already active sends nothing; unknown names are mapped to
        // Flat by getEqPresetType.
        if(data != selectItem){
            informationControl.requestEqPresetSetting(getEqPresetType(data))
        }
    }

    fun requestUserEqPreset(lifecycleOwner: LifecycleOwner){
        // Copies the shown points into User1. The preset switches to User1 only after the device
        // answers true. Nothing happens if User is already selected or no points are shown yet.
        val points = eqPresetPointLiveData.value ?: return
        if(ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_User) != selectItem){
            val result = informationControl.requestEqSetting(SoundUseCaseInterface.EqPresetInformation(FixedData.PresetType.User1, points))
            result.observe(lifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(status: Boolean) {
                    if (status) {
                        informationControl.requestEqPresetSetting(FixedData.PresetType.User1)
                    }
                }
            })
        }
    }

    fun requestEq(point:List<Int>){
        // When a send is already pending, this only replaces the list that the pending send will
        // read.
        eqPointValueList = point
        startSendEqTransmission()
    }

    private fun createRegularTransmission() {
        sendEqRunnable = Runnable {
            // Clearing the flag first lets the next requestEq schedule again and lets device
            // reports for User update the curve once more.
            isSendEqTimer = false
            if (ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_User) == selectItem) {
                if (isRequestEqSettingValue(eqPointValueList)) {
                    informationControl.requestEqSetting(
                        SoundUseCaseInterface.EqPresetInformation(FixedData.PresetType.User1, eqPointValueList)
                    )
                }
            }
        }
    }

    private fun startSendEqTransmission() {
        if (!isSendEqTimer) {
            sendEqHandler.postDelayed(sendEqRunnable, SEND_EQ_TIMER)
            isSendEqTimer = true
        }
    }

    /**
     * Compares by position over the device's list and ignores positions the given list lacks. With
     * a device list of 0,2,4, the list 0,3 returns true and 0,2 returns false. With no device
     * report yet it returns true.
     */
    private fun isRequestEqSettingValue(list: List<Int>): Boolean{
        if (currentPointValueList.isNotEmpty()) {
            var index = 0
            for (point in currentPointValueList) {
                if (list.size > index) {
                    if (list[index] != point) {
                        return true
                    }
                }
                index++
            }
            return false
        }
        return true
    }

    /**
     * Preset types other than these seven map to an empty name.
     */
    private fun getEqPresetTypeName(type: FixedData.PresetType):String{
        return when(type){
            FixedData.PresetType.Flat -> ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Flat)
            FixedData.PresetType.Bass -> ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Bass)
            FixedData.PresetType.Rock -> ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Rock)
            FixedData.PresetType.Pop -> ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Pop)
            FixedData.PresetType.Classic -> ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Classic)
            FixedData.PresetType.Jazz -> ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Jazz)
            FixedData.PresetType.User1 -> ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_User)
            else -> ""
        }
    }

    /**
     * User maps to User1, and any name not listed falls back to Flat.
     */
    private fun getEqPresetType(name:String):FixedData.PresetType{
        return when(name){
            ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Bass) -> FixedData.PresetType.Bass
            ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Classic) -> FixedData.PresetType.Classic
            ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Flat) -> FixedData.PresetType.Flat
            ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Jazz) -> FixedData.PresetType.Jazz
            ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Pop) -> FixedData.PresetType.Pop
            ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_Rock) -> FixedData.PresetType.Rock
            ExpansionApplication.instance.getString(R.string.EQPresetInfo_PresetName_User) -> FixedData.PresetType.User1
            else -> FixedData.PresetType.Flat
        }
    }
}
