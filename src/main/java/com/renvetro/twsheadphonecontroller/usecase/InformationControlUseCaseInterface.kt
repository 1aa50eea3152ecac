package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData

/**
 * The string getters never return null and use an empty string for missing data.
 * BatteryInformation defaults to 0.
 */
interface InformationControlUseCaseInterface {
    /**
     * バージョン.
     * 文字列で取得する. 取得できなかった場合は空文字.
     */
    fun getVersion(): String

    /**
     * バリアント.
     * 文字列で取得する. 取得できなかった場合は空文字.
     */
    fun getDeviceVariant(): String

    /**
     * シリアルナンバー.
     * 文字列で取得する. 取得できなかった場合は空文字.
     */
    fun getDeviceSerialNumber(): String

    /**
     * バッテリー残量.
     */
    fun getBatteryInformation(): LiveData<BatteryInformation>

    /**
     * バッテリー残量の取得依頼.
     * @return 処理の最終結果
     */
    fun requestBattery(): LiveData<Boolean>

    /**
     * バッテリー残量
     * @param value 残量
     */
    data class BatteryInformation(
        val value: Int = 0,
    )


}
