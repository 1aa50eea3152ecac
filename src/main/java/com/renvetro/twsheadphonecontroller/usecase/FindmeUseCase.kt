/*
 * Translates the app's Find me setting to and from the GAIA find-me control held by
 * GaiaControlRepository. Reads take the repository's latest control value, or its LiveData, and
 * map it through convertFindmySettingValue. Writes map the requested setting through
 * convertGaiaFindmyControlType, send it through the repository and relay only the first result.
 * Each branch is chosen by the CommandType passed in at construction.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.GaiaControlRepository

class FindmeUseCase(val type: ProductData.CommandType) : FindmeUseCaseInterface {
    override val findmySettingStatus: FindmeUseCaseInterface.FindmySettingValue
        get() {
            // This when is used as an expression, so it must cover every CommandType; adding a
            // type means adding a branch here.
            return when (type) {
                ProductData.CommandType.GAIA -> {
                    // 取得できていない場合はNoAlerとして扱う
                    val findmeControlSetting = GaiaControlRepository.getFindmeControlSettingLiveData().value?.status
                        ?: GaiaCommand.FindmyControlType.NoAler
                    // With no value received yet, NoAler maps to Off, which matches what the
                    // interface promises.
                    convertFindmySettingValue(findmeControlSetting)
                }
            }
        }

    override val findmySettingStatusLiveData: LiveData<FindmeUseCaseInterface.FindmySettingValue>
        get() {
            // Each read builds a fresh mediator, so callers should keep the returned instance. It
            // forwards repository changes only while it has an active observer.
            val value = MediatorLiveData<FindmeUseCaseInterface.FindmySettingValue>()
            when (type) {
                ProductData.CommandType.GAIA -> {
                    value.addSource(GaiaControlRepository.getFindmeControlSettingLiveData()) {
                        // postValue hands the mapped value to the main thread; several posts made
                        // before it runs collapse to the last one.
                        value.postValue(convertFindmySettingValue(it.status))
                    }
                }
            }
            return value
        }


    override fun requestFindmySetting(settingStatus: FindmeUseCaseInterface.FindmySettingValue): LiveData<Boolean> {
        return when (type) {
            ProductData.CommandType.GAIA -> {
                requestFindmySettingByGaia(settingStatus)
            }
        }
    }

    /**
     * GAIAによる Findmy 設定のセット
     */
    private fun requestFindmySettingByGaia(settingStatus: FindmeUseCaseInterface.FindmySettingValue): LiveData<Boolean> {
        val returnValue = MediatorLiveData<Boolean>()
        // requestSetFindmeControl is invoked right away, not when the returned LiveData is first
        // observed.
        val source = GaiaControlRepository.requestSetFindmeControl(convertGaiaFindmyControlType(settingStatus))

        //リポジトリからの返り値をこのUseCaseのLiveDataのソースとし、コールバックを登録
        returnValue.addSource(source) {
            //ソースを離すことで解除
            returnValue.removeSource(source)
            // The source is removed before posting, so only its first emitted result is forwarded
            // and any later emissions are ignored.
            returnValue.postValue(it)
        }
        return returnValue
    }

    /**
     * Example: LedFlashing yields Led. Any control type other than the three listed yields Off, so
     * this never produces Unknown.
     */
    private fun convertFindmySettingValue(value: GaiaCommand.FindmyControlType): FindmeUseCaseInterface.FindmySettingValue {
        var result = FindmeUseCaseInterface.FindmySettingValue.Off

        when(value) {
            GaiaCommand.FindmyControlType.NoAler -> {  //Off
                result = FindmeUseCaseInterface.FindmySettingValue.Off
            }
            GaiaCommand.FindmyControlType.LedFlashing -> {  //LED
                result = FindmeUseCaseInterface.FindmySettingValue.Led
            }
            GaiaCommand.FindmyControlType.LedFlashingAndBeep -> {  //Beep
                result = FindmeUseCaseInterface.FindmySettingValue.Beep
            }
            else -> {
                //想定外の場合はOffとする
                result = FindmeUseCaseInterface.FindmySettingValue.Off
            }
        }
        return result
    }

    /**
     * Reverse mapping: Unknown falls to the else branch and is sent as NoAler, the same as Off.
     */
    private fun convertGaiaFindmyControlType(value: FindmeUseCaseInterface.FindmySettingValue): GaiaCommand.FindmyControlType {
        var result = GaiaCommand.FindmyControlType.NoAler

        when(value) {
            FindmeUseCaseInterface.FindmySettingValue.Off -> {  //Off
                result = GaiaCommand.FindmyControlType.NoAler
            }
            FindmeUseCaseInterface.FindmySettingValue.Led -> {  //LED
                result = GaiaCommand.FindmyControlType.LedFlashing
            }
            FindmeUseCaseInterface.FindmySettingValue.Beep -> {  //Beep
                result = GaiaCommand.FindmyControlType.LedFlashingAndBeep
            }
            else -> {
                //想定外の場合はOffとする
                result = GaiaCommand.FindmyControlType.NoAler
            }
        }
        return result
    }
}
