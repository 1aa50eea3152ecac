package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData

/**
 * ShortcutInterface
 */
interface ShortcutUseCaseInterface {

    /**
     * `value` is the integer code that `convertState` matches against.
     */
    enum class ShortCutSettingValue(val value: Int) {
        Low(0x00), Mid(0x01), High(0x02), Unknown(0xff);

        companion object {
            /**
             * Codes are unique, so at most one entry matches. For example, 1 gives Mid, while 5
             * and 0xff both give Unknown.
             */
            fun convertState(status: Int): ShortCutSettingValue {
                var state = Unknown
                values().forEach {
                    if (status == it.value) {
                        state = it
                    }
                }
                return state
            }
        }
    }

    /**
     * ShortcutSettingStatus
     *
     * @property ancShortcutValue ShortCutSettingValue
     * @property ambientShortcutValue ShortCutSettingValue
     * @property talkShortcutValue ShortCutSettingValue
     * @constructor Create empty Shortcut setting status
     */
    data class ShortcutSettingStatus(
        val ancShortcutValue: ShortCutSettingValue = ShortCutSettingValue.Unknown,
        val ambientShortcutValue: ShortCutSettingValue = ShortCutSettingValue.Unknown,
        val talkShortcutValue: ShortCutSettingValue = ShortCutSettingValue.Unknown
    )

    /**
     * get shortcut status
     *
     * @return LiveData<ShortcutSettingStatus?>
     */
    fun getShortcutStatus(): LiveData<ShortcutSettingStatus?>

    /**
     * request shortcut setting
     *
     * @param settingStatus ShortcutSettingStatus
     * @return LiveData<Boolean>
     */
    fun requestShortcutSetting(settingStatus: ShortcutSettingStatus): LiveData<Boolean>
}
