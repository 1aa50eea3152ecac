/*
 * Translates the headphone shortcut settings between the GAIA command values held by
 * GaiaControlRepository and the use case's own ShortCutSettingValue, in both directions. For
 * reads, getShortcutStatus wraps the repository's shortcut register LiveData and reposts each
 * emission as a converted ShortcutSettingStatus. For writes, requestShortcutSetting converts a
 * requested status back to GAIA values, sends it through the repository and relays the first
 * result it reports. The talk shortcut uses separate converters because GAIA encodes it as
 * TALK1/TALK2 rather than High/Mid/Low.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.GaiaControlRepository

/**
 * ShortcutUseCaseInterface implement
 *
 * @param type CommandType
 */
class ShortcutUseCase(val type: ProductData.CommandType): ShortcutUseCaseInterface {

    /**
     * requesting to get shortcut status
     *
     * @return LiveData<ShortcutSettingStatus?>
     */
    override fun getShortcutStatus(): LiveData<ShortcutUseCaseInterface.ShortcutSettingStatus?> {
        // A new MediatorLiveData is built on each call, and it only observes the repository source
        // while it has an active observer of its own.
        val liveData =  MediatorLiveData<ShortcutUseCaseInterface.ShortcutSettingStatus?>()

        when (type) {
            ProductData.CommandType.GAIA -> {
                liveData.addSource(GaiaControlRepository.getShortcutRegisterLiveData()) {
                    // Because postValue hands the value to the main thread, several rapid register
                    // updates may collapse so that observers see only the latest status.
                    liveData.postValue(ShortcutUseCaseInterface.ShortcutSettingStatus(
                        convertShortCutSettingValue(it.ancShortcutValue),
                        convertShortCutSettingValue(it.ambientShortcutValue),
                        convertTalkSettingValue(it.talkShortcutValue)
                    ))
                }
            }
        }

        return liveData
    }

    /**
     * request shortcut setting
     *
     * @param settingStatus ShortcutSettingStatus
     * @return LiveData<Boolean>
     */
    override fun requestShortcutSetting(settingStatus: ShortcutUseCaseInterface.ShortcutSettingStatus): LiveData<Boolean> {
        return when (type) {
            ProductData.CommandType.GAIA -> {
                this.requestShortcutSettingByGaia(settingStatus)
            }
        }
    }

    /**
     * request shortcut setting by gaia
     *
     * @param settingStatus ShortcutSettingStatus
     * @return LiveData<Boolean>
     */
    private fun requestShortcutSettingByGaia(settingStatus: ShortcutUseCaseInterface.ShortcutSettingStatus) : LiveData<Boolean> {
        val liveData = MediatorLiveData<Boolean>()

        // Example: a requested status of (Mid, High, Low) is sent as ShortCutValue.Mid,
        // ShortCutValue.High and TalkShortCutValue.TALK1.
        val result = GaiaControlRepository.requestSetShortcutKey(
            convertGaiaShortCutValue(settingStatus.ancShortcutValue),
            convertGaiaShortCutValue(settingStatus.ambientShortcutValue),
            convertGaiaTalkSettingValue(settingStatus.talkShortcutValue)
        )

        liveData.addSource(result) {
            // Removing the source inside its first callback makes the request one-shot: any later
            // emission from the repository's result is not forwarded to the caller.
            liveData.removeSource(result)
            liveData.postValue(it)
        }

        return liveData
    }

    /**
     * convert GAIA shortcut value
     *
     * @param value ShortCutValue
     * @return ShortcutUseCaseInterface.ShortCutSettingValue
     */
    private fun convertShortCutSettingValue(value: GaiaCommand.ShortCutValue) : ShortcutUseCaseInterface.ShortCutSettingValue {
        // Any GAIA value other than High, Mid or Low is read as Low, so a status produced here
        // never holds Unknown for ANC or ambient.
        return when (value) {
            GaiaCommand.ShortCutValue.High -> { ShortcutUseCaseInterface.ShortCutSettingValue.High }
            GaiaCommand.ShortCutValue.Mid -> { ShortcutUseCaseInterface.ShortCutSettingValue.Mid }
            GaiaCommand.ShortCutValue.Low -> { ShortcutUseCaseInterface.ShortCutSettingValue.Low }
            else -> { ShortcutUseCaseInterface.ShortCutSettingValue.Low }
        }
    }

    /**
     * convert GAIA talk shortcut value
     *
     * @param value TalkShortCutValue
     * @return ShortcutUseCaseInterface.ShortCutSettingValue
     */
    private fun convertTalkSettingValue(value: GaiaCommand.TalkShortCutValue) : ShortcutUseCaseInterface.ShortCutSettingValue {
        // TALK2 is read as High and TALK1 as Low, so the talk value read back is never Mid and
        // never Unknown.
        return when (value) {
            GaiaCommand.TalkShortCutValue.TALK2 -> { ShortcutUseCaseInterface.ShortCutSettingValue.High }
            GaiaCommand.TalkShortCutValue.TALK1 -> { ShortcutUseCaseInterface.ShortCutSettingValue.Low }
            else -> { ShortcutUseCaseInterface.ShortCutSettingValue.Low }
        }
    }

    /**
     * convert GAIA shortcut value from ShortCutSettingValue to ShortCutValue
     *
     * @param value ShortcutUseCaseInterface.ShortCutSettingValue
     * @return ShortCutValue
     */
    private fun convertGaiaShortCutValue(value: ShortcutUseCaseInterface.ShortCutSettingValue): GaiaCommand.ShortCutValue {
        // Unknown, which is the ShortcutSettingStatus default, falls through to Low when the
        // request is sent.
        return when (value) {
            ShortcutUseCaseInterface.ShortCutSettingValue.High -> { GaiaCommand.ShortCutValue.High }
            ShortcutUseCaseInterface.ShortCutSettingValue.Mid -> { GaiaCommand.ShortCutValue.Mid }
            ShortcutUseCaseInterface.ShortCutSettingValue.Low -> { GaiaCommand.ShortCutValue.Low }
            else -> { GaiaCommand.ShortCutValue.Low }
        }
    }

    /**
     * convert GAIA talk shortcut value from ShortCutSettingValue to TalkShortCutValue
     *
     * @param value ShortcutUseCaseInterface.ShortCutSettingValue
     * @return TalkShortCutValue
     */
    private fun convertGaiaTalkSettingValue(value: ShortcutUseCaseInterface.ShortCutSettingValue) : GaiaCommand.TalkShortCutValue {
        // Mid and Unknown are both sent as TALK2, the same as High, and only Low selects TALK1; a
        // talk value of Mid therefore reads back as High once the register updates.
        return when (value) {
            ShortcutUseCaseInterface.ShortCutSettingValue.High -> { GaiaCommand.TalkShortCutValue.TALK2 }
            ShortcutUseCaseInterface.ShortCutSettingValue.Low -> { GaiaCommand.TalkShortCutValue.TALK1 }
            else -> { GaiaCommand.TalkShortCutValue.TALK2 }
        }
    }
}
