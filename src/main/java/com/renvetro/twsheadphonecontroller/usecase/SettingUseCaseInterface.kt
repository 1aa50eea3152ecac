/*
 * Defines the settings contract for the LED and the audio codec: snapshot getters, observable
 * LiveData getters, and request methods whose LiveData carries a Boolean result. Each setting is
 * an enum that pairs a display string resource with a command value. Companion lookups resolve
 * either key back to an entry and fall back to Unknown when nothing matches.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData

import com.renvetro.twsheadphonecontroller.R

/**
 * Implementations decide how values are fetched and sent; callers deal only with the enums
 * declared below.
 */
interface SettingUseCaseInterface {
    /**
     * LEDの設定状態を取得
     */
    fun getLedSettingStatus(): LedSettingValue

    /**
     * LEDの設定状態取得
     */
    fun getLedSettingStatusLiveData(): LiveData<LedSettingValue>

    /**
     * 音声コーデックの設定状態を取得
     */
    fun getAudioCodecSettingStatus(): AudioCodecSettingValue

    /**
     * 音声コーデックの設定状態取得
     */
    fun getAudioCodecStatusLiveData(): LiveData<AudioCodecSettingValue>

    /**
     * LEDの設定実行
     * @param [settingStatus] 設定ステータス
     */
    fun requestLedSetting(settingStatus: LedSettingValue): LiveData<Boolean>

    /**
     * 音声コーデックの設定実行
     * @param [settingStatus] 設定ステータス
     */
    fun requestAudioCodecSetting(settingStatus: AudioCodecSettingValue): LiveData<Boolean>


    /**
     * LEDの設定値
     * @property [stringID] 表示用文字列ID
     * @property [value] コマンド値
     */
    enum class LedSettingValue(val stringID: Int, val value: Int) {
        // Command values 0 and 1 are the indices SettingUseCase passes to convertState; Unknown's
        // 0xFF is never passed there.
        Off(R.string.DeviceSettingViewController_Cell_AccessoryLEDOff, 0),
        On(R.string.DeviceSettingViewController_Cell_AccessoryLEDOn, 1),
        Unknown(R.string.string_unknown, 0xFF);

        companion object {
            /**
             * 文字列IDから設定値を が取得
             * @param [stringID] 表示用文字列ID
             */
            fun fromString(stringID: Int): LedSettingValue {
                // Returns the first entry whose string resource matches; any other ID gives
                // Unknown.
                return LedSettingValue.values().firstOrNull { it.stringID == stringID } ?: Unknown
            }

            /**
             * コマンド値から設定値を取得
             * @param [status] コマンド値
             */
            fun convertState(status: Int): LedSettingValue {
                // The result starts as Unknown, so an unmatched value such as 2 stays Unknown. The
                // loop keeps the last match, which is the only one because the command values are
                // distinct: convertState(1) gives On, and convertState(0xFF) gives Unknown.
                var returnValue: LedSettingValue = Unknown
                for (value in LedSettingValue.values()) {
                    if (status == value.value) {
                        returnValue = value
                    }
                }
                return returnValue
            }
        }
    }

    /**
     * 音声コーデックの設定値
     * @property [stringID] 表示用文字列ID
     * @property [value] コマンド値
     */
    enum class AudioCodecSettingValue(val stringID: Int, val value: Int) {
        /**
         * SettingUseCase maps codecs by enum constant, not by these command values.
         */
        SBC(R.string.DeviceSettingViewController_Cell_PriorityConnectivity, 0),
        APTX(R.string.DeviceSettingViewController_Cell_PrioritySound, 1),
        Unknown(R.string.string_unknown, 0xFF);


        companion object {
            /**
             * 文字列IDから設定値を が取得
             * @param [stringID] 表示用文字列ID
             */
            fun fromString(stringID: Int): AudioCodecSettingValue {
                // Uses the same lookup as the LED enum: first match by string resource, else
                // Unknown.
                return AudioCodecSettingValue.values().firstOrNull { it.stringID == stringID }
                    ?: Unknown
            }

            /**
             * コマンド値から設定値を取得
             * @param [status] コマンド値
             */
            fun convertState(status: Int): AudioCodecSettingValue {
                // A linear scan with Unknown as the default: convertState(1) gives APTX, and
                // convertState(5) gives Unknown.
                var returnValue: AudioCodecSettingValue = Unknown
                for (value in AudioCodecSettingValue.values()) {
                    if (status == value.value) {
                        returnValue = value
                    }
                }
                return returnValue
            }
        }
    }

}
