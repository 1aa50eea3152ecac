/*
 * Supplies the device-list screen with a Bluetooth on/off LiveData to observe, the last-device
 * check and the stored device list. Each is fetched from this view model's own
 * BluetoothConnectUseCase on every call. Nothing is cached here, so each call reflects whatever
 * the use case returns at that moment.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface

/**
 * Bluetooth接続画面のペアリング対象機器リストViewModel
 */
class BluetoothConnectDeviceListViewModel : ViewModel() {

    private val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()

    /**
     * スマートフォンのBluetoothの設定状態を取得する。
     *
     * @return Bluetoothの設定状態(true:有効、false:無効)
     */
    fun getBluetoothSettingObserver(): LiveData<Boolean> {
        return bluetoothConnectUseCase.getBluetoothSettingObserver()
    }

    /**
     * 前回接続したiCube端末が存在するかの判定を行う。
     *
     * @return true:iCube端末の登録あり、false:iCube端末の登録なし
     */
    fun hasLastDevice() : Boolean {
        return bluetoothConnectUseCase.hasLastDevice()
    }

    /**
     * Bluetooth通信状態保存用クラスに保存されているデバイス情報リストを取得する。
     *
     * @return デバイス情報リスト
     */
    fun getDeviceList() : List<BluetoothConnectUseCaseInterface.DeviceInformationList> {
        return bluetoothConnectUseCase.getDeviceList()
    }

    /**
     * Bluetooth通信状態保存用クラスに保存されている接続対象端末のデバイス種別を確認する。
     *
     * @return true = EarCon対象機器あり / false = EarCon対象機器なし
     */
    fun isTargetDevices(): Boolean {
        // Only a device type of exactly 1 gives false, and every other value counts as a target
        // device.
        return bluetoothConnectUseCase.getTargetDeviceType() != 1
    }

}
