/*
 * Declares the Find me setting contract: a current value, a LiveData of it, and a request whose
 * result arrives as LiveData<Boolean>. It also defines the enum that ties each setting to a string
 * resource and a numeric code.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData

import com.renvetro.twsheadphonecontroller.R

interface FindmeUseCaseInterface {
    /**
     * Find me設定のステータス.
     * 設定が取得できていない場合はOffが返却される.
     */
    val findmySettingStatus: FindmySettingValue

    /**
     * Find me設定のステータスLiveData.
     */
    val findmySettingStatusLiveData: LiveData<FindmySettingValue>

    /**
     * Find me設定の要求.
     * @param settingStatus 設定したい値
     * @return 処理の最終結果
     */
    fun requestFindmySetting(settingStatus:  FindmeUseCaseInterface.FindmySettingValue): LiveData<Boolean>


    enum class FindmySettingValue(val stringID: Int, val value: Int) {
        /**
         * Off
         */
        Off(R.string.DeviceSettingViewController_Cell_FindmeOff,0),

        /**
         * LED
         */
        Led(R.string.DeviceSettingViewController_Cell_FindmeLED,1),

        /**
         * Beep
         */
        Beep(R.string.DeviceSettingViewController_Cell_FindmeBeep,2),

        /**
         * Information is unacquired.
         */
        Unknown(R.string.string_unknown,255);


        companion object {
            /**
             * Despite its name, this looks up by string resource ID; an ID that matches no entry
             * returns Unknown.
             */
            fun fromString(stringID: Int): FindmySettingValue {
                val findmyValueList = FindmySettingValue.values()
                return findmyValueList.find { findmyItem ->
                    findmyItem.stringID == stringID
                } ?: FindmySettingValue.Unknown
            }

            /**
             * Scans every entry and keeps the last match. The codes are distinct, so 2 gives Beep,
             * while 3 matches nothing and stays Unknown.
             */
            fun convertState(status: Int): FindmySettingValue {
                var result = FindmySettingValue.Unknown

                FindmySettingValue.values().forEach {
                    if (status == it.value) {
                        result = it
                    }
                }

                return result
            }
        }

    }
}
