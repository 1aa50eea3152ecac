package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData

import com.renvetro.twsheadphonecontroller.data.ProductData

/**
 * BLE接続に関するUseCase I/F
 */
interface BluetoothConnectUseCaseInterface {

    /**
     * 最後にConnectionに成功した機器の情報を取得する
     * @return 機器タイプ
     */
    fun getLastDeviceType(): ProductData.Device

    /**
     * 最後にConnectionに成功した機器の情報を取得する
     * @return デバイスアドレス
     */
    fun getLastDeviceAddress(): String

    /**
     * 最後にConnectionに成功した機器の情報が存在するかどうかを返す
     * @return true:アドレスが設定されているあるもの
     *          false:アドレスが設定されていないもの
     */
    fun hasLastDevice(): Boolean

    /**
     * 最後にConnectionに成功した機器の情報を設定する
     * @param address 最新のデバイスアドレス
     */
    fun setLastDeviceAddress(address: String)

    /**
     * アドレスが示す機器との接続を実施する
     * @param address 製品IF側でスキャンした際に登録した bluetoothのアドレス
     */
    fun requestBluetoothConnect(address: String): LiveData<Boolean>

    /**
     * 設定で管理しているペア情報を返す
     */
    fun getPearDeviceList(): List<DeviceInformationList>

    /**
     * 機器タイプを判定する。
     * @param name 判定対象の名前
     * @return targetDevice.xxx
     */
    fun getPearDeviceType(name:String): ProductData.Device

    /**
     * Bluetooth接続している端末を取得する
     */
    fun getDeviceList(): List<DeviceInformationList>

    /**
     * 機器との接続を切断する
     */
    fun requestBluetoothDisconnect()

    /**
     * 外部から機器との接続状況を取得する(LiveData)
     */
    fun getConnectStatusLiveData() : LiveData<Boolean>

    /**
     * 対象の機器タイプを返す
     */
    fun getTargetDeviceType():Int

    /**
     * 接続時に表示モードの変更
     * ※本メソッドによる出力は取得毎に値が初期化される
     */
    fun isUpdateDisplay():Boolean

    /**
     * 接続時に表示モードの変更
     * ※本メソッドで設定後にisUpdateDisplayで値を取得した場合、以降取得はfalseが戻る
     */
    fun setUpdateDisplay()

    /**
     * 初回接続時か否かを返す
     */
    fun isAlexaProductFirstConnect():Boolean

    /**
     * 初回接続フラグをOFFにする
     */
    fun setFirstConnect()

    /**
     * 初回接続フラグ
     */
    fun isStartFirstConnectionRequest(): Boolean

    /**
     * 初回接続フラグ
     */
    fun setStartFirstConnectionRequest(status: Boolean)

    /**
     * IsBluetoothSettingLiveDataに対する値の格納
     * @param status IsBluetoothSettingのON/OFF情報
     */
    fun setBluetoothSettingObserver(status: Boolean)

    /**
     * IsBluetoothSettingsの値を取得する
     * @return IsBluetoothSettingの値
     */
    fun isBluetoothSetting():Boolean

    /**
     * IsBluetoothSettingをLiveDataに取り出す
     * @return IsBluetoothSetting
     */
    fun getBluetoothSettingObserver():LiveData<Boolean>

    /**
     * ペアリング済のデバイス情報
     */
    data class DeviceInformationList(
        /**
         * デバイス名
         */
        val deviceName: String,

        /**
         * デバイスアドレス
         */
        val deviceAddress: String,
    ) {

    }
}
