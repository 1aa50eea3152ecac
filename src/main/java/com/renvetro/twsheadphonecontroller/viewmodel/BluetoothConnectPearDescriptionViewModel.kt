/*
 * Backs the pairing description screen by exposing the Bluetooth setting LiveData, the device-type
 * check and whether the stored device list has entries. It also hands out the address of the first
 * listed device as the pairing target. Every answer comes directly from its
 * BluetoothConnectUseCase.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface

/**
 * Pear機器のペアリング説明画面ViewModel
 */
class BluetoothConnectPearDescriptionViewModel : ViewModel() {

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
     * Bluetooth通信状態保存用クラスに保存されている接続対象端末のデバイス種別を確認する。
     *
     * @return true = EarCon対象機器あり / false = EarCon対象機器なし
     */
    fun isTargetDevices(): Boolean {
        return bluetoothConnectUseCase.getTargetDeviceType() != 1
    }

    /**
     * Bluetooth通信状態保存用クラスに保存されているPear対象機器を確認する。
     *
     * @return true = Pear対象機器あり / false = Pear対象機器なし
     */
    fun isPearTargetDevice(): Boolean {
        val pearDeviceInformation = bluetoothConnectUseCase.getDeviceList()

        return pearDeviceInformation.isNotEmpty()
    }

    /**
     * Pairingするデバイスアドレスを取得する。
     *
     * @return デバイスアドレス
     */
    fun getTargetDeviceAddress(): String {
        // This assumes the stored list is non-empty, which isPearTargetDevice checks. The first
        // entry's address is taken as the device to pair.
        return bluetoothConnectUseCase.getDeviceList()[0].deviceAddress
    }

}
