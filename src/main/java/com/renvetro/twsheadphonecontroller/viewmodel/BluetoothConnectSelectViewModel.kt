/*
 * Serves the entry screen's connection choice by exposing the Bluetooth setting LiveData. From
 * BluetoothConnectUseCase it also supplies the last connected device's type and address and
 * whether a first-connection request is pending. All values are read on demand, and the view model
 * keeps no state apart from its use case.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface

/**
 * エントリー画面
 */
class BluetoothConnectSelectViewModel : ViewModel() {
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
     * 最終接続iCube情報の端末種別を取得する。
     *
     * @return 端末種別
     */
    fun getLastDeviceType(): ProductData.Device {
        return bluetoothConnectUseCase.getLastDeviceType()
    }

    /**
     * 前回接続しているiCube端末情報からデバイスアドレスを取得する。
     *
     * @return 前回接続iCube端末のデバイスアドレス
     */
    fun getLastDeviceAddress():String{
        return bluetoothConnectUseCase.getLastDeviceAddress()
    }

    /**
     * 初回接続開始要求のリクエスト中か否かを取得する。
     *
     * @return 初回接続開始要求Flag
     */
    fun isStartFirstConnectionRequest():Boolean{
        // The flag is not cached here, so repeated calls return whatever the use case currently
        // reports.
        return bluetoothConnectUseCase.isStartFirstConnectionRequest()
    }

}
