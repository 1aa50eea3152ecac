/*
 * Answers the Bluetooth connection screen's setup questions through BluetoothConnectUseCase. It
 * reports whether Bluetooth is enabled, whether a last device is recorded, whether the stored
 * device list has entries, and whether the target device type differs from 1. It holds no state of
 * its own apart from its use case instance.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface

/**
 * Bluetooth接続画面の基本ViewModel
 */
class BluetoothConnectBaseViewModel : ViewModel() {

    private val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()

    /**
     * スマートフォンのBluetoothの設定状態を取得する。
     *
     * @return Bluetoothの設定状態(true:有効、false:無効)
     */
    fun isBluetoothSetting() : Boolean {
        return bluetoothConnectUseCase.isBluetoothSetting()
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
     * Bluetooth通信状態保存用クラスに保存されているPear対象機器を確認する。
     *
     * @return true = Pear対象機器あり / false = Pear対象機器なし
     */
    fun isPearTargetDevice(): Boolean {
        val pearDeviceList = bluetoothConnectUseCase.getDeviceList()

        return pearDeviceList.isNotEmpty()
    }

    /**
     * Bluetooth通信状態保存用クラスに保存されている接続対象端末のデバイス種別を確認する。
     *
     * @return true = EarCon対象機器あり / false = EarCon対象機器なし
     */
    fun isTargetDevices(): Boolean {
        // Any type other than exactly 1 yields true, including 0 or negative values.
        return bluetoothConnectUseCase.getTargetDeviceType() != 1
    }

}
