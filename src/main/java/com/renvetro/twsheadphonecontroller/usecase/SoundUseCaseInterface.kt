/*
 * Defines the sound-control contract: getters expose the current ambient/ANC mode, chosen EQ
 * preset and talk mode as observable LiveData, while each request method returns a
 * LiveData<Boolean> reporting the outcome of that change.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData

import com.renvetro.twsheadphonecontroller.data.FixedData

interface SoundUseCaseInterface {
    fun getAmbientAnc(): LiveData<AmbientAncType>

    fun requestAmbientAnc(status: AmbientAncType): LiveData<Boolean>

    fun getChoosingEqPreset(): LiveData<EqPresetInformation>

    fun requestEqPresetSetting(presetType: FixedData.PresetType): LiveData<Boolean>

    fun requestEqSetting(eq: EqPresetInformation): LiveData<Boolean>

    fun getTalkMode(): LiveData<Boolean>

    fun requestTalkMode(status: Boolean): LiveData<Boolean>

    enum class AmbientAncType {
        AncHigh,
        AncMid,
        AncLow,
        Default,
        Ambient1,
        Ambient2,
        AmbientNatural,
        AmbientHighTalkLow,
        AmbientHighTalkHigh,
        Unknown
    }

    /**
     * settingPreset defaults to PresetType.Unknown when omitted, so callers need only supply the
     * list.
     */
    data class EqPresetInformationList(
        val settingPreset: FixedData.PresetType = FixedData.PresetType.Unknown,
        val list: List<EqPresetInformation>
    )

    /**
     * Nothing here fixes how many values eqPresetPoint holds, and type likewise defaults to
     * PresetType.Unknown.
     */
    data class EqPresetInformation(
        val type: FixedData.PresetType = FixedData.PresetType.Unknown,
        val eqPresetPoint: List<Int>
    )

}
