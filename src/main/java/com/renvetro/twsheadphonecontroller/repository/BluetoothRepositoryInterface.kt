package com.renvetro.twsheadphonecontroller.repository

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import com.renvetro.twsheadphonecontroller.data.SharedData

/**
 * Bluetooth設定、Gaia通信に関する処理を行うInterface
 */
interface BluetoothRepositoryInterface {

    /**
     * 端末のBluetooth設定状態確認
     *
     * @return  Bluetooth設定状態
     */
    fun isBluetoothSetting(): Boolean

    /**
     * Bluetooth設定状態のObserver取得
     *
     * @return  Bluetooth設定のObserver
     */
    fun getBluetoothSettingObserver(): LiveData<Boolean>

    /**
     * Bluetooth設定状態のObserverに設定値の代入
     *
     * @param status  設定値
     */
    fun setBluetoothSettingObserver(status: Boolean)

    /**
     * 前回接続機器の存在確認
     *
     * @return  存在状態
     */
    fun hasLastDevice(): Boolean

    /**
     * 端末の接続状態取得
     *
     * @return  接続状態のObserver
     */
    fun getConnectStatusLiveData(): LiveData<Boolean>

    /**
     * 前回接続端末のアドレス取得
     *
     * @return  接続端末のアドレス
     */
    fun getLastDeviceAddress(): String

    /**
     * 前回接続端末のアドレス格納
     *
     * @param address  接続端末のアドレス
     */
    fun setLastDeviceAddress(address: String)

    /**
     * ペア済端末リストからの端末リスト取得
     *
     * @return  ペア済端末リストからの端末リスト
     */
    fun getDeviceList(): Set<BluetoothDevice>

    /**
     * ペアリング要求した端末のアドレス取得
     *
     * @return  ペアリング要求した端末のアドレス
     */
    fun getFirstConnectDevice(): List<String>

    /**
     * ペアリング要求した端末のアドレス格納
     *
     * @param list  ペアリング要求した端末のアドレス
     */
    fun setFirstConnectDevice(list: List<String>)

    /**
     * 現在の初回接続要求処理中の状態取得
     *
     * @return  現在の初回接続要求処理中の状態
     */
    fun isStartFirstConnectionRequest(): Boolean

    /**
     * 現在の初回接続要求処理中の状態格納
     *
     * @param status  初回接続要求処理中の状態
     */
    fun setStartFirstConnectionRequest(status: Boolean)

    /**
     * 画面に反映する機器情報取得
     *
     * @return  画面に反映する機器情報
     */
    fun getUpdateDisplayDevice(): List<SharedData.UpdateDisplayDeviceInformation>

    /**
     * 画面に反映する機器情報格納
     *
     * @param  list  画面に反映する機器情報
     */
    fun setUpdateDisplayDevice(list: List<SharedData.UpdateDisplayDeviceInformation>)

    /**
     * Gaiaの接続開始依頼
     *
     * @param device  接続対象の端末情報
     * @return        接続結果
     */
    fun requestGaiaConnect(device: BluetoothDevice): LiveData<Boolean>

    /**
     * Gaiaの接続解除依頼
     */
    fun requestDisconnect()
}
