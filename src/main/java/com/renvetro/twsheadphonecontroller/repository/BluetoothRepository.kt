/*
 * A singleton object that joins the Bluetooth controller and the shared app state. Adapter status,
 * paired devices, connection status and connect or disconnect calls are passed on to
 * BluetoothController. The last device address, the first-connection address list, the in-progress
 * flag and the display device list are read from and written to SharedData. requestGaiaConnect
 * makes a new LiveData for each call. Its callback registers GaiaController as the controller's
 * data callback, then posts the connection result.
 */
package com.renvetro.twsheadphonecontroller.repository

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvetro.twsheadphonecontroller.controller.bluetooth.BluetoothController
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaController
import com.renvetro.twsheadphonecontroller.data.SharedData

/**
 * MVP-I Model：Bluetooth設定、Gaia通信に関する処理を行う
 */
object BluetoothRepository: BluetoothRepositoryInterface {

    /**
     * 端末のBluetooth設定状態確認
     *
     * @return  Bluetooth設定状態
     */
    override fun isBluetoothSetting(): Boolean {

        // 端末のBluetooth設定状態を返す
        return BluetoothController.isBluetoothSetting()
    }

    /**
     * Bluetooth設定状態のObserver取得
     *
     * @return  Bluetooth設定のObserver
     */
    override fun getBluetoothSettingObserver(): LiveData<Boolean> {
        // Returns the controller's LiveData field itself rather than a new one, so every caller
        // observes the same instance.
        return BluetoothController.bluetoothSettingObserver
    }

    /**
     * Bluetooth設定状態のObserverに設定値の代入
     *
     * @param status  設定値
     */
    override fun setBluetoothSettingObserver(status: Boolean) {

        // 指定の値をセットする
        BluetoothController.setBluetoothSettingObserver(status)
    }

    /**
     * 前回接続機器の存在確認
     *
     * @return  存在状態
     */
    override fun hasLastDevice(): Boolean {

        // 前回接続機器を所持していない場合
        if (getLastDeviceAddress() == "") {

            // 存在しない旨を返す
            return false
        }

        // 存在する旨を返す
        return true
    }

    /**
     * 端末の接続状態取得
     *
     * @return  接続状態のObserver
     */
    override fun getConnectStatusLiveData(): LiveData<Boolean> {
        // The connection state is only passed through. This object keeps no connection flag of its
        // own.
        return BluetoothController.getConnectStatusLiveData()
    }

    /**
     * 前回接続端末のアドレス取得
     *
     * @return  接続端末のアドレス
     */
    override fun getLastDeviceAddress(): String {
        // An empty string means there is no previous device, and hasLastDevice relies on that.
        return SharedData.lastDeviceAddress
    }

    /**
     * 前回接続端末のアドレス格納
     *
     * @param address  接続端末のアドレス
     */
    override fun setLastDeviceAddress(address: String) {
        // Stored through a SharedData setter, whereas the in-progress flag and the display list
        // below are assigned directly.
        SharedData.setLastDeviceAddress(address)
    }

    /**
     * ペア済端末リストからの端末リスト取得
     *
     * @return  ペア済端末リストからの端末リスト
     */
    override fun getDeviceList(): Set<BluetoothDevice> {
        // Comes back as a Set, so it has no duplicates and no guaranteed order.
        return BluetoothController.getPearDeviceList()
    }

    /**
     * ペアリング要求した端末のアドレス取得
     *
     * @return  ペアリング要求した端末のアドレス
     */
    override fun getFirstConnectDevice(): List<String> {
        // The declared type is a read-only List, so callers change the addresses through
        // setFirstConnectDevice instead.
        return SharedData.firstConnectDevice
    }

    /**
     * ペアリング要求した端末のアドレス格納
     *
     * @param list  ペアリング要求した端末のアドレス
     */
    override fun setFirstConnectDevice(list: List<String>) {
        // toMutableList makes a copy, so later changes to the caller's list do not reach
        // SharedData.
        SharedData.setFirstConnectDevice(list.toMutableList())
    }

    /**
     * 現在の初回接続要求処理中の状態取得
     *
     * @return  現在の初回接続要求処理中の状態
     */
    override fun isStartFirstConnectionRequest(): Boolean {
        // Within this object, only setStartFirstConnectionRequest changes this flag.
        return SharedData.isStartFirstConnectionRequest
    }

    /**
     * 現在の初回接続要求処理中の状態格納
     *
     * @param status  初回接続要求処理中の状態
     */
    override fun setStartFirstConnectionRequest(status: Boolean) {
        // Plain property assignment, with no SharedData setter involved.
        SharedData.isStartFirstConnectionRequest = status
    }

    /**
     * 画面に反映する機器情報取得
     *
     * @return  画面に反映する機器情報
     */
    override fun getUpdateDisplayDevice(): List<SharedData.UpdateDisplayDeviceInformation> {
        // Returns SharedData's display device list as a read-only List.
        return  SharedData.updateDisplayDevice
    }

    /**
     * 画面に反映する機器情報格納
     *
     * @param  list  画面に反映する機器情報
     */
    override fun setUpdateDisplayDevice(list: List<SharedData.UpdateDisplayDeviceInformation>) {
        // The argument is copied, as in setFirstConnectDevice.
        SharedData.updateDisplayDevice = list.toMutableList()
    }

    /**
     * Gaiaの接続開始依頼
     *
     * @param device  接続対象の端末情報
     * @return        接続結果
     */
    override fun requestGaiaConnect(device: BluetoothDevice): LiveData<Boolean> {

        // 接続結果取得用のLiveData生成
        val liveData = MutableLiveData<Boolean>()

        // 接続コントローラーに接続依頼
        BluetoothController.startBluetoothConnect(device, object : BluetoothController.RequestResultCallback {

            // Runs when the controller reports the outcome. GaiaController is registered before
            // the result is posted, for true and false alike. postValue can be called from any
            // thread, but it delivers on the main thread, and only the latest of two quick posts
            // is seen. Callers must observe the LiveData returned by this call.
            override fun requestResult(result: Boolean) {

                // データ受信コントローラーにGaiaコントローラーを設定
                BluetoothController.setCallback(GaiaController)

                // 接続結果をLiveDataに格納
                liveData.postValue(result)
            }
        })

        // 接続結果を含むLiveDataを返す
        return liveData
    }

    /**
     * Gaiaの接続解除依頼
     */
    override fun requestDisconnect() {

        // 接続コントローラーに切断依頼
        BluetoothController.stopConnection()
    }
}
