/*
 * Adapts a headphone sound-control interface to GAIA repository calls, translating between the
 * repository's GaiaCommand enums and the app-side FixedData and interface types. Each public
 * method switches on the command type given at construction, and the GAIA branch is the only one.
 * Getters wrap the repository's long-lived LiveData in a MediatorLiveData that converts each
 * emission. Setters wrap a per-request result LiveData and detach from it after its first value.
 * Only the EQ getter first asks the device for a fresh value before subscribing.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.data.FixedData
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.GaiaControlRepository
import com.renvetro.twsheadphonecontroller.usecase.SoundUseCaseInterface.*

class SoundUseCase (val type: ProductData.CommandType) : SoundUseCaseInterface {

    // Sends the preset read request before attaching the source, then relays every later preset
    // emission converted to the app-side type. Each call builds a new MediatorLiveData, which only
    // forwards values while it has an active observer.
    override fun getChoosingEqPreset(): LiveData<EqPresetInformation> = MediatorLiveData<EqPresetInformation>().also { result ->
        when (type) {
            ProductData.CommandType.GAIA -> {
                GaiaControlRepository.requestGetEqPreset()
                result.addSource(GaiaControlRepository.getEqPresetLiveData()) {
                    result.postValue(convertEQPresetInformation(it))
                }
            }
        }
    }

    // Sends no read request and only relays what the repository's ambient/ANC LiveData holds or
    // later emits, mapped through convertAmbientAncInformation.
    override fun getAmbientAnc(): LiveData<AmbientAncType> = MediatorLiveData<AmbientAncType>().also { result ->
        when (type) {
            ProductData.CommandType.GAIA -> {
                result.addSource(GaiaControlRepository.getAmbientAncLiveData()) {
                    result.postValue(convertAmbientAncInformation(it.type))
                }
            }
        }
    }

    // Forwards the status flag of each talk-mode emission unchanged.
    override fun getTalkMode(): LiveData<Boolean> = MediatorLiveData<Boolean>().also { data ->
        when (type) {
            ProductData.CommandType.GAIA -> {
                data.addSource(GaiaControlRepository.getTalkModeLiveData()) {
                    data.postValue(it.status)
                }
            }
        }
    }

    // This when is used as a value, so it must cover every CommandType. Adding a CommandType stops
    // this and the three sibling dispatchers from compiling until each gets a branch.
    override fun requestEqPresetSetting(presetType: FixedData.PresetType): LiveData<Boolean> = when (type) {
        ProductData.CommandType.GAIA -> requestEqPresetSettingByGaia(presetType)
    }

    override fun requestEqSetting(eq: EqPresetInformation): LiveData<Boolean> = when (type) {
        ProductData.CommandType.GAIA -> requestEqSettingByGaia(eq)
    }

    override fun requestAmbientAnc(status: AmbientAncType): LiveData<Boolean> = when (type) {
        ProductData.CommandType.GAIA -> requestAmbientAncByGaia(status)
    }

    override fun requestTalkMode(status: Boolean): LiveData<Boolean> = when (type) {
        ProductData.CommandType.GAIA -> requestTalkModeByGaia(status)
    }

    // Band values are copied as they are, and only the preset type is translated.
    private fun convertEQPresetInformation(band: GaiaCommand.GaiaEqPresetInformation) : EqPresetInformation {
        return EqPresetInformation(
            convertPresetType(band.presetType),
            band.bandValue
        )
    }

    // Drops entries whose preset isSupportPreset rejects: a list holding Flat, Unknown and Rock
    // yields two entries. The list's own presetType is converted without that filter, so it can
    // come out as Unknown.
    private fun convertEQPresetInformationList(bandList: GaiaCommand.GaiaAllEqPresetInformation) : EqPresetInformationList {
        val list = mutableListOf<EqPresetInformation>()
        bandList.bandList.forEach {
            if (isSupportPreset(it.presetType)) {
                list.add(
                    EqPresetInformation(
                        convertPresetType(it.presetType),
                        it.bandValue
                    )
                )
            }
        }
        return EqPresetInformationList(
            convertPresetType(bandList.presetType),
            list
        )
    }

    // Each request gets its own result LiveData. The observer removes that source on its first
    // emission, so only the first reply is posted and the repository LiveData is no longer held
    // afterward.
    private fun requestEqPresetSettingByGaia(type: FixedData.PresetType): LiveData<Boolean> =
        MediatorLiveData<Boolean>().also { data ->
            val requestResult = GaiaControlRepository.requestSetEqPreset(convertPresetType(type))
            data.addSource(requestResult) {
                data.removeSource(requestResult)
                data.postValue(it)
            }
        }

    // Each point is masked to its low 8 bits before narrowing, so out-of-range values wrap rather
    // than fail. For example, 300 and 0xff gives 44, and -1 gives 255, which narrows back to byte
    // -1.
    private fun requestEqSettingByGaia(eq: EqPresetInformation): LiveData<Boolean> = MediatorLiveData<Boolean>().also { data ->
        val list = mutableListOf<Byte>()
        eq.eqPresetPoint.forEach { number ->
            list.add((number and 0xff).toByte())
        }
        // The count byte is the number of points, and it wraps as well: 128 points are sent as
        // -128 and 256 as 0.
        val requestResult = GaiaControlRepository.requestSetRq(
            convertPresetType(eq.type),
            eq.eqPresetPoint.size.toByte(),
            list.toByteArray()
        )
        data.addSource(requestResult) {
            data.removeSource(requestResult)
            data.postValue(it)
        }
    }

    // Same one-shot pattern as the preset request. The app-side value is mapped to the GAIA enum,
    // and any value without a match is sent as Unknown.
    private fun requestAmbientAncByGaia(status: AmbientAncType): LiveData<Boolean> = MediatorLiveData<Boolean>().also { data ->
        val requestResult = GaiaControlRepository.requestSetAmbientAnc(convertAmbientAncInformation(status))
        data.addSource(requestResult) {
            data.removeSource(requestResult)
            data.postValue(it)
        }
    }

    // Same one-shot pattern, passing the flag straight through with no conversion.
    private fun requestTalkModeByGaia(status: Boolean): LiveData<Boolean> = MediatorLiveData<Boolean>().also { data ->
        val requestResult = GaiaControlRepository.requestSetTalkMode(status)
        data.addSource(requestResult) {
            data.removeSource(requestResult)
            data.postValue(it)
        }
    }

    // Accepts only the seven named presets. Null, Unknown or any other value returns false.
    private fun isSupportPreset(type: GaiaCommand.PresetType?): Boolean = when (type) {
        GaiaCommand.PresetType.Bass -> true
        GaiaCommand.PresetType.Classic -> true
        GaiaCommand.PresetType.Flat -> true
        GaiaCommand.PresetType.Jass -> true
        GaiaCommand.PresetType.Pop -> true
        GaiaCommand.PresetType.Rock -> true
        GaiaCommand.PresetType.User1 -> true
        else -> false
    }

    // Repository presets map to app presets one-to-one except Jass, which becomes Jazz. Null or
    // unmatched values become Unknown.
    private fun convertPresetType(type: GaiaCommand.PresetType?): FixedData.PresetType = when (type) {
        GaiaCommand.PresetType.Bass -> FixedData.PresetType.Bass
        GaiaCommand.PresetType.Classic -> FixedData.PresetType.Classic
        GaiaCommand.PresetType.Flat -> FixedData.PresetType.Flat
        GaiaCommand.PresetType.Jass -> FixedData.PresetType.Jazz
        GaiaCommand.PresetType.Pop -> FixedData.PresetType.Pop
        GaiaCommand.PresetType.Rock -> FixedData.PresetType.Rock
        GaiaCommand.PresetType.User1 -> FixedData.PresetType.User1
        else -> FixedData.PresetType.Unknown
    }

    // Inverse of the mapping above. Edit the two together so that a preset survives a round trip
    // through both.
    private fun convertPresetType(type: FixedData.PresetType?): GaiaCommand.PresetType = when (type) {
        FixedData.PresetType.Bass -> GaiaCommand.PresetType.Bass
        FixedData.PresetType.Classic -> GaiaCommand.PresetType.Classic
        FixedData.PresetType.Flat -> GaiaCommand.PresetType.Flat
        FixedData.PresetType.Jazz -> GaiaCommand.PresetType.Jass
        FixedData.PresetType.Pop -> GaiaCommand.PresetType.Pop
        FixedData.PresetType.Rock -> GaiaCommand.PresetType.Rock
        FixedData.PresetType.User1 -> GaiaCommand.PresetType.User1
        else -> GaiaCommand.PresetType.Unknown
    }

    // Any GAIA value not listed, including null-free Unknown, maps to the app-side Unknown.
    private fun convertAmbientAncInformation(type: GaiaCommand.AmbientAncType): AmbientAncType = when (type) {
        GaiaCommand.AmbientAncType.AncHigh -> AmbientAncType.AncHigh
        GaiaCommand.AmbientAncType.AncMid -> AmbientAncType.AncMid
        GaiaCommand.AmbientAncType.AncLow -> AmbientAncType.AncLow
        GaiaCommand.AmbientAncType.Default -> AmbientAncType.Default
        GaiaCommand.AmbientAncType.Ambient1 -> AmbientAncType.Ambient1
        GaiaCommand.AmbientAncType.Ambient2 -> AmbientAncType.Ambient2
        GaiaCommand.AmbientAncType.AmbientNatural -> AmbientAncType.AmbientNatural
        GaiaCommand.AmbientAncType.AmbientHighTalkLow -> AmbientAncType.AmbientHighTalkLow
        GaiaCommand.AmbientAncType.AmbientHighTalkHigh -> AmbientAncType.AmbientHighTalkHigh
        else -> AmbientAncType.Unknown
    }

    // Inverse of the mapping above. Keep the two in step so that an ambient/ANC mode read from the
    // device can be sent back unchanged.
    private fun convertAmbientAncInformation(type: AmbientAncType): GaiaCommand.AmbientAncType = when (type) {
        AmbientAncType.AncHigh -> GaiaCommand.AmbientAncType.AncHigh
        AmbientAncType.AncMid -> GaiaCommand.AmbientAncType.AncMid
        AmbientAncType.AncLow -> GaiaCommand.AmbientAncType.AncLow
        AmbientAncType.Default -> GaiaCommand.AmbientAncType.Default
        AmbientAncType.Ambient1 -> GaiaCommand.AmbientAncType.Ambient1
        AmbientAncType.Ambient2 -> GaiaCommand.AmbientAncType.Ambient2
        AmbientAncType.AmbientNatural -> GaiaCommand.AmbientAncType.AmbientNatural
        AmbientAncType.AmbientHighTalkLow -> GaiaCommand.AmbientAncType.AmbientHighTalkLow
        AmbientAncType.AmbientHighTalkHigh -> GaiaCommand.AmbientAncType.AmbientHighTalkHigh
        else -> GaiaCommand.AmbientAncType.Unknown
    }

}
