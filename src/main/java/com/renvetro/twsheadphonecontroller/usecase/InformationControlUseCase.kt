/*
 * Exposes device information over GAIA. Version, variant and serial number are read once from the
 * repository's current LiveData values, while the battery level comes as a LiveData scaled by ten
 * and can be refreshed through requestBattery. Each method picks its path from the CommandType
 * given at construction.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.GaiaControlRepository

class InformationControlUseCase(val type: ProductData.CommandType) : InformationControlUseCaseInterface {
    override fun getVersion(): String {
        // Stays empty until a GAIA version has arrived; the variant and serial getters below
        // follow the same rule.
        var result = ""

        when (type) {
            ProductData.CommandType.GAIA -> {
                val gaiaVersion = GaiaControlRepository.getGaiaAPPVersion().value
                if (gaiaVersion != null) {
                    result = gaiaVersion.version
                }
            }
        }

        return result
    }

    override fun getDeviceVariant(): String {
        var result = ""

        when (type) {
            ProductData.CommandType.GAIA -> {
                val gaiaVariant = GaiaControlRepository.getGaiaVariant().value
                if (gaiaVariant != null) {
                    result = gaiaVariant.variant
                }
            }
        }

        return result
    }

    override fun getDeviceSerialNumber(): String {
        var result = ""

        when (type) {
            ProductData.CommandType.GAIA -> {
                val gaiaSerialNumber = GaiaControlRepository.getGaiaSerialNumber().value
                if (gaiaSerialNumber != null) {
                    result = gaiaSerialNumber.serialNumber
                }
            }
        }

        return result
    }

    override fun getBatteryInformation(): LiveData<InformationControlUseCaseInterface.BatteryInformation> {
        // A new mediator is built on each call, and it forwards battery updates only while it is
        // observed.
        val value = MediatorLiveData<InformationControlUseCaseInterface.BatteryInformation>()
        when (type) {
            ProductData.CommandType.GAIA -> {
                // UseCase側での値の変換はここで行う
                value.addSource(GaiaControlRepository.getBatteryLiveData()) {
                    value.postValue(
                        InformationControlUseCaseInterface.BatteryInformation(
                            value = it.BatteryValue * 10
                        )
                    )
                }
            }
        }
        return value
    }

    override fun requestBattery(): LiveData<Boolean> {
        // This when is an expression, so every CommandType needs a branch here.
        return when (type) {
            ProductData.CommandType.GAIA -> {
                requestBatteryByGaia()
            }
        }
    }

    /**
     * GAIAによるバッテリー情報取得要求
     */
    private fun requestBatteryByGaia(): LiveData<Boolean> {
        val returnValue = MediatorLiveData<Boolean>()

        // The battery request is issued here. The returned LiveData forwards only its first
        // result, because the callback removes the source.
        val source = GaiaControlRepository.requestGetBattery()
        //リポジトリからの返り値をこのUseCaseのLiveDataのソースとし、コールバックを登録
        returnValue.addSource(source) {
            //ソースを離すことで解除
            returnValue.removeSource(source)

            returnValue.postValue(it)
        }
        return returnValue
    }
}
