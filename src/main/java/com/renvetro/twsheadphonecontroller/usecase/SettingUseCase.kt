/*
 * Translates the GAIA repository's LED and audio codec state into the enums of
 * SettingUseCaseInterface. The getters either read the repository LiveData's current value once,
 * or return a MediatorLiveData that re-maps every later repository update. Write requests turn the
 * enum back into a GAIA value, call the repository, and pass on its Boolean result through a new
 * MediatorLiveData that detaches after the first result. A MediatorLiveData only observes its
 * sources while it has an active observer, so callers must observe what they get back. Every
 * public method branches on the command type given to the constructor.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.GaiaControlRepository

/**
 * The command type fixed at construction picks the protocol path for every method; the GAIA branch
 * is the only one here.
 */
class SettingUseCase(val type: ProductData.CommandType) : SettingUseCaseInterface {

    override fun getLedSettingStatus(): SettingUseCaseInterface.LedSettingValue {
        when (type) {
            ProductData.CommandType.GAIA -> {
                val ledSettingStatus: GaiaCommand.GaiaOnOffInformation? = GaiaControlRepository.getLedSettingLiveData().value
                // A null LiveData value or null status becomes 0, as does false, so the snapshot
                // reports Off unless a true status has been stored; true becomes 1, which
                // convertState maps to On.
                val ledSettingIndex: Int = when (ledSettingStatus?.status) {
                    null -> {
                        0
                    }
                    false -> {
                        0
                    }
                    else -> {
                        1
                    }
                }
                return SettingUseCaseInterface.LedSettingValue.convertState(ledSettingIndex)
            }
        }
    }

    override fun getLedSettingStatusLiveData(): LiveData<SettingUseCaseInterface.LedSettingValue> {
        val returnData = MediatorLiveData<SettingUseCaseInterface.LedSettingValue>()
        when (type) {
            ProductData.CommandType.GAIA -> {
                // Each call builds a new mediator with its own source registration, so two callers
                // get two independent streams.
                returnData.addSource(GaiaControlRepository.getLedSettingLiveData(),
                    Observer<GaiaCommand.GaiaOnOffInformation> { state ->
                        run {
                            // Only an explicit false maps to 0 (Off); any other status maps to 1
                            // (On). postValue hands the value to the main thread, so several quick
                            // updates may collapse into the last one.
                            returnData.postValue(SettingUseCaseInterface.LedSettingValue.convertState(if (state.status == false) 0 else 1))
                        }
                    })
            }

        }
        return returnData
    }

    override fun getAudioCodecSettingStatus(): SettingUseCaseInterface.AudioCodecSettingValue {
        when (type) {
            ProductData.CommandType.GAIA -> {
                // With no codec value stored yet, the Sbi fallback makes the snapshot report SBC.
                return (GaiaControlRepository.getAudioCodecSettingLiveData().value?.audioCodec
                    ?: GaiaCommand.AudioCodecValue.Sbi).convertAudioCodecValue()
            }
        }
    }

    override fun getAudioCodecStatusLiveData(): LiveData<SettingUseCaseInterface.AudioCodecSettingValue> {
        val returnData = MediatorLiveData<SettingUseCaseInterface.AudioCodecSettingValue>()
        when (type) {
            ProductData.CommandType.GAIA -> {
                returnData.addSource(
                    GaiaControlRepository.getAudioCodecSettingLiveData(),
                    Observer<GaiaCommand.GaiaAudioCodecValueInformation> { state ->
                        run {
                            returnData.postValue(state.audioCodec.convertAudioCodecValue())
                        }
                    })
            }
        }
        return returnData
    }

    /**
     * LED設定要求
     * @param [settingStatus] 設定ステータス
     */
    override fun requestLedSetting(settingStatus: SettingUseCaseInterface.LedSettingValue): LiveData<Boolean> {
        when (type) {
            ProductData.CommandType.GAIA -> {
                return requestLedSettingByGaia(settingStatus)
            }
        }
    }

    /**
     * 音声コーデック設定要求
     * @param [settingStatus] 設定ステータス
     */
    override fun requestAudioCodecSetting(settingStatus: SettingUseCaseInterface.AudioCodecSettingValue): LiveData<Boolean> {
        when (type) {
            ProductData.CommandType.GAIA -> {
                return requestAudioCodecSettingByGaia(settingStatus)
            }
        }
    }

    /**
     * GAIA コマンドを使用した LED設定 要求
     * @param [status] 設定ステータス
     */
    private fun requestLedSettingByGaia(status: SettingUseCaseInterface.LedSettingValue): LiveData<Boolean> {
        val returnData: MediatorLiveData<Boolean> = MediatorLiveData()
        // Unknown sends false as well as Off does, so only On switches the LED on.
        val gaiaStatus: Boolean = when (status) {
            SettingUseCaseInterface.LedSettingValue.On -> {
                true
            }
            else -> {
                false
            }
        }

        val data: LiveData<Boolean> = GaiaControlRepository.requestSetLedOnOff(gaiaStatus)
        // The repository's LiveData is wrapped rather than returned directly, so only its first
        // emission reaches the caller.
        returnData.addSource(data, Observer { state ->
            returnData.removeSource(data)
            returnData.postValue(state)
        })

        return returnData
    }

    /**
     * GAIA コマンドを使用した音声コーデック设定 要求
     * @param [status] 設定ステータス
     */
    private fun requestAudioCodecSettingByGaia(status: SettingUseCaseInterface.AudioCodecSettingValue): LiveData<Boolean> {
        val returnData: MediatorLiveData<Boolean> = MediatorLiveData()

        val data: LiveData<Boolean> =
            GaiaControlRepository.requestSetAudioCodec(status.convertGaiaAudioCodecValue())
        // Works like the LED request: the repository's first Boolean is posted and the source is
        // removed.
        returnData.addSource(data, Observer { state ->
            returnData.removeSource(data)
            returnData.postValue(state)
        })

        return returnData
    }


    /**
     * Sbi maps to SBC and Aptx to APTX, and any other GAIA codec also shows as SBC, so this
     * mapping never yields Unknown.
     */
    private fun GaiaCommand.AudioCodecValue.convertAudioCodecValue(): SettingUseCaseInterface.AudioCodecSettingValue {
        return when (this) {
            GaiaCommand.AudioCodecValue.Sbi -> SettingUseCaseInterface.AudioCodecSettingValue.SBC
            GaiaCommand.AudioCodecValue.Aptx -> SettingUseCaseInterface.AudioCodecSettingValue.APTX
            else -> SettingUseCaseInterface.AudioCodecSettingValue.SBC
        }
    }

    /**
     * This is the reverse mapping used for writes: Unknown falls back to Sbi, so requesting
     * Unknown sends the same codec as SBC.
     */
    private fun SettingUseCaseInterface.AudioCodecSettingValue.convertGaiaAudioCodecValue(): GaiaCommand.AudioCodecValue {
        return when (this) {
            SettingUseCaseInterface.AudioCodecSettingValue.SBC -> GaiaCommand.AudioCodecValue.Sbi
            SettingUseCaseInterface.AudioCodecSettingValue.APTX -> GaiaCommand.AudioCodecValue.Aptx
            else -> GaiaCommand.AudioCodecValue.Sbi
        }
    }

}
