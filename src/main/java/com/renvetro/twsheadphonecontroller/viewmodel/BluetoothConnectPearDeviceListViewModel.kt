/*
 * Feeds the pairing device-list screen by passing through the Bluetooth setting LiveData and
 * reporting whether the stored device list has entries. It also returns the candidate list from
 * getPearDeviceList and maps a chosen device name to a ProductData.Device. Each call goes straight
 * to this view model's BluetoothConnectUseCase, with no caching.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface

/**
 * Bluetooth接続画面のPearデバイスリストViewModel
 */
class BluetoothConnectPearDeviceListViewModel : ViewModel() {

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
     * Bluetooth通信状態保存用クラスに保存されているPear対象機器を確認する。
     *
     * @return true = Pear対象機器あり / false = Pear対象機器なし
     */
    fun isPearTargetDevice(): Boolean {
        val pearDeviceList = bluetoothConnectUseCase.getDeviceList()

        // An empty stored list gives false, and a single entry is enough for true.
        return pearDeviceList.isNotEmpty()
    }

    /**
     * Pearデバイス情報リストを取得する。
     *
     * @return Pearデバイス情報リスト
     */
    fun getPearDeviceList(): List<BluetoothConnectUseCaseInterface.DeviceInformationList> {
        return bluetoothConnectUseCase.getPearDeviceList()
    }

    /**
     * 渡されたデバイス名からPear機器種別を計算する。
     *
     * @param name デバイス名
     * @return 選択されたPear機器種別
     */
    fun getPearDeviceType(name: String): ProductData.Device {
        // The name-to-type mapping is done entirely by the use case, and this method adds no
        // checks of its own.
        return bluetoothConnectUseCase.getPearDeviceType(name)
    }

}
