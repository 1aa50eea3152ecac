/*
 * Sets up a session with the connected headphones by running a fixed chain of GAIA commands, then
 * reports completion through one MediatorLiveData<Boolean>. requestSession picks the chain by
 * command type. Each step makes one repository request and adds that request's LiveData as a
 * source of the shared result. When the source first emits, the step removes it and starts the
 * next step, so the requests go out strictly one after another. Emitted values are ignored, and
 * only their arrival moves the chain on. After the GAIA reads, the Firebase product path is
 * requested, then an optional Alexa link query runs, and finally true is posted.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepository
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepositoryInterface
import com.renvetro.twsheadphonecontroller.repository.GaiaControlRepository

/***
 * セッション確立を制御するクラス
 */
class SessionControlUseCase(val type: ProductData.CommandType) :
    SessionControlUseCaseInterface {
    /**
     * Created eagerly, but used only late in the chain to read the last device type for the
     * Firebase path and Alexa steps.
     */
    private val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()
    /**
     * Not built until the Firebase path step first touches it.
     */
    private val firebaseRepository: FirebaseRepositoryInterface by lazy { FirebaseRepository() }

    override fun requestSession(): LiveData<Boolean> {
        // This when is an expression with no else, so every CommandType value must have a branch
        // here.
        return when (type) {
            ProductData.CommandType.GAIA -> requestSessionByGaia()
        }
    }

    /***
     * GAIAのセッション確立要求処理
     */
    private fun requestSessionByGaia(): LiveData<Boolean> {
        // The chain starts before the caller gets the LiveData. Because MediatorLiveData only
        // observes its sources while it is active, no step's callback runs until someone observes
        // this result.
        return MediatorLiveData<Boolean>().also { result ->
            // GAIAコマンドのシーケンス開始
            gaiaSequenceSeeionRequest(result)
        }
    }

    /***
     * GAIAのセッション確立処理
     */
    private fun gaiaSequenceSeeionRequest(result: MediatorLiveData<Boolean>) {
        // This first request is made as soon as requestSession is called. Every later request
        // waits for the previous LiveData to emit.
        val sessionResult = GaiaControlRepository.requestSessionCommand()
        result.addSource(sessionResult) {
            // The source is removed before moving on, so a later emission from the same LiveData
            // cannot start the rest of the chain a second time.
            result.removeSource(sessionResult)

            // シーケンスに従順してアプリレベルを取得する
            gaiaSequenceGetAppVerRequest(result)
        }
    }

    /***
     * GAIAのアプリケーションのバージョン取得処理
     *
     */
    private fun gaiaSequenceGetAppVerRequest(result: MediatorLiveData<Boolean>) {
        // Runs only after the session command's LiveData has emitted, whatever value it carried.
        val appverResult = GaiaControlRepository.requestGatApplicationVersion()
        result.addSource(appverResult) {
            result.removeSource(appverResult)

            gaiaSequenceGetVariantRequest(result)
        }
    }

    /***
     * GAIAのVariant取得処理
     *
     */
    private fun gaiaSequenceGetVariantRequest(result: MediatorLiveData<Boolean>) {
        // The variant is read third. The value it emits is discarded here, and only its arrival
        // matters.
        val commandResult = GaiaControlRepository.requestGatVariant()
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceRegisterNotificationRequest(result)
        }
    }

    /***
     * 通知登録するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceRegisterNotificationRequest(result: MediatorLiveData<Boolean>) {
        // Registers with the standard Dfu feature ID. The later registrations use the custom call
        // with expansion feature IDs instead.
        val commandResult = GaiaControlRepository.requestRegisterNotification(
            GaiaCommand.FeatureIdType.Dfu
        )
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceGetSerialNumberRequest(result)
        }
    }

    /***
     * Serial Numberの取得リクエストをするGAIAのコマンドを実行する
     */
    private fun gaiaSequenceGetSerialNumberRequest(result: MediatorLiveData<Boolean>) {
        // The serial number is requested only after the Dfu registration has answered.
        val commandResult = GaiaControlRepository.requestGatSerialNumber()
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceRegisterSoundNotificationRequest(result)
        }
    }

    /***
     * Sound通知を登録するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceRegisterSoundNotificationRequest(result: MediatorLiveData<Boolean>) {
        // This is the first of three custom registrations, run in the order Sound, Findme, then
        // Info.
        val commandResult =
            GaiaControlRepository.requestCustomRegisterNotification(GaiaCommand.ExpansionFeatureIdType.Sound)
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceRegisterFindmeNotificationRequest(result)
        }
    }

    /***
     * FindMe通知を登録するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceRegisterFindmeNotificationRequest(result: MediatorLiveData<Boolean>) {
        val commandResult =
            GaiaControlRepository.requestCustomRegisterNotification(GaiaCommand.ExpansionFeatureIdType.Findme)
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceRegisterInfoNotificationRequest(result)
        }
    }

    /***
     * Info通知を登録するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceRegisterInfoNotificationRequest(result: MediatorLiveData<Boolean>) {
        val commandResult =
            GaiaControlRepository.requestCustomRegisterNotification(GaiaCommand.ExpansionFeatureIdType.Info)
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceBatteryRequest(result)
        }
    }

    /***
     * バッテリーの残量取得を取るGAIAのコマンドを実行する
     */
    private fun gaiaSequenceBatteryRequest(result: MediatorLiveData<Boolean>) {
        // The battery read starts the block of settings reads: battery, ambient/ANC, talk mode, EQ
        // preset, shortcut key, LED, audio codec, then Findme control.
        val commandResult = GaiaControlRepository.requestGetBattery()
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceGetAmbientAndAncRequest(result)
        }
    }

    /***
     * Ambientモードとノイズキャンセリングのレベルを取得要求するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceGetAmbientAndAncRequest(result: MediatorLiveData<Boolean>) {
        // A single request covers both the ambient mode and the noise cancelling level.
        val commandResult = GaiaControlRepository.requestGetAmbientAnc()
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceGetTalkModeRequest(result)
        }
    }

    /***
     * トークモードの取得要求するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceGetTalkModeRequest(result: MediatorLiveData<Boolean>) {
        val commandResult = GaiaControlRepository.requestGetTalkMode()
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceGetEqPresetRequest(result)
        }
    }

    /***
     * EQ設定の取得要求するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceGetEqPresetRequest(result: MediatorLiveData<Boolean>) {
        // The EQ preset is read after the talk mode has answered.
        val commandResult = GaiaControlRepository.requestGetEqPreset()
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceGetShortcutKeyRequest(result)
        }
    }

    /***
     * ショートカットキーの設定の取得要求するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceGetShortcutKeyRequest(result: MediatorLiveData<Boolean>) {
        val commandResult = GaiaControlRepository.requestGetShortcutKey()
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceGetLedRequest(result)
        }
    }

    /***
     * LEDのONOFF設定の取得要求するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceGetLedRequest(result: MediatorLiveData<Boolean>) {
        val commandResult = GaiaControlRepository.requestGetLedOnOff()
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceGetAudioCodecRequest(result)
        }
    }

    /***
     * AudioCodec設定の取得要求するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceGetAudioCodecRequest(result: MediatorLiveData<Boolean>) {
        // The audio codec is read after the LED setting has answered.
        val commandResult = GaiaControlRepository.requestGetAudioCodec()
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceGetFindmeControlRequest(result)
        }
    }

    /***
     * FindMeの制御を行う関数の取得要求するGAIAのコマンドを実行する
     */
    private fun gaiaSequenceGetFindmeControlRequest(result: MediatorLiveData<Boolean>) {
        // This is the last GAIA read before the chain switches to the Firebase repository.
        val commandResult = GaiaControlRepository.requestGetFindmeControl()
        result.addSource(commandResult) {
            result.removeSource(commandResult)

            gaiaSequenceFirebaseProductPathRequest(result)
        }
    }

    /***
     * Firebaseデータ受信のパスの取得リクエストを行う
     */
    private fun gaiaSequenceFirebaseProductPathRequest(result: MediatorLiveData<Boolean>) {
        // The path comes from the firebasePath of the last device type reported by the Bluetooth
        // use case. This is also the first use of the lazy firebaseRepository.
        val tokenPathResult =
            firebaseRepository.getFirebaseProductPath(bluetoothConnectUseCase.getLastDeviceType().firebasePath)
        // Whatever value the path request emits, the chain moves on to the Alexa step.
        result.addSource(tokenPathResult) {
            result.removeSource(tokenPathResult)

            gaiaSequenceGetAlexaLinkRequest(result)
        }
    }

    /***
     * Alexaの連携状態を取得要求するGAIAのコマンドを実行する。Google Assistant接続時は、本処理を実行しない
     */
    private fun gaiaSequenceGetAlexaLinkRequest(result: MediatorLiveData<Boolean>) {
        // The device type is read again here instead of being reused from the path step. For any
        // assistant type other than Alexa, no GAIA command is sent and the chain ends at once with
        // true.
        if (bluetoothConnectUseCase.getLastDeviceType().correspondingAssistantType == ProductData.CorrespondingAssistantType.Alexa) {
            val commandResult = GaiaControlRepository.requestGetAlexaLink()
            result.addSource(commandResult) {
                // Both branches end with postValue, which delivers true on the main thread later,
                // so the result emits exactly once and never false.
                result.removeSource(commandResult)

                // 終了処理
                result.postValue(true)
            }
        } else {
            // 終了処理
            result.postValue(true)
        }
    }
}
