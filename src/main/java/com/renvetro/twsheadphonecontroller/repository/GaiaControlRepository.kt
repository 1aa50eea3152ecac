/*
 * Connects callers to the GAIA headset controller along two paths. The getters return
 * GaiaController's own receive-side LiveData objects directly, so every observer of a getter
 * shares the values the controller publishes. Each request method creates a fresh MutableLiveData
 * and hands GaiaController an anonymous RequestResultCallback that posts the reported Boolean into
 * it. It then returns that LiveData at once, before any result exists. The returned Boolean only
 * tells whether the request succeeded and carries no device data; within this object, data from
 * the controller reaches callers only through the getters, and no request method ties its result
 * to any getter.
 */
package com.renvetro.twsheadphonecontroller.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand.AmbientAncType
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand.AudioCodecValue
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand.AudioControlType
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand.ExpansionFeatureIdType
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand.FeatureIdType
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand.FindmyControlType
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand.PresetType
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand.ShortCutValue
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand.SongInformationType
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand.TalkShortCutValue
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaController

/**
 * Being a Kotlin object, there is one shared instance per process, and it declares no fields of
 * its own. All observable state lives in GaiaController, so two callers reading the same getter
 * observe one LiveData and see the same latest value.
 */
object GaiaControlRepository : GaiaControlRepositoryInterface {
    /**
     * バージョン情報を通知するLiveData
     * @return バージョン情報
     */
    override fun getGaiaAPPVersion(): LiveData<GaiaCommand.GaiaGatAPPVersionInformation> = GaiaController.receiveCommandAPPVersion

    /**
     * バリアント情報を通知するLiveData
     * @return バリアント情報
     */
    override fun getGaiaVariant(): LiveData<GaiaCommand.GaiaGatVariantInformation> = GaiaController.receiveCommandVariant

    /**
     * シリアル番号情報を通知するLiveData
     * @return シリアル番号
     */
    override fun getGaiaSerialNumber(): LiveData<GaiaCommand.GaiaGatSerialNumberInformation> = GaiaController.receiveCommandSerialNumber

    /**
     * 通知情報を通知するLiveData
     * @return 通知情報
     */
    override fun getNotificationInformation(): LiveData<GaiaCommand.GaiaNotificationInformation> = GaiaController.receiveCommandNotificationInformation

    /**
     * セッション情報を通知するLiveData
     * @return セッション情報
     */
    override fun getSessionLiveData(): LiveData<GaiaCommand.GaiaSessionInformation> = GaiaController.receiveCommandSessionLiveData

    /**
     * 拡張コマンド通知情報を通知するLiveData
     * @return 拡張コマンド通知情報
     */
    override fun getExpansionNotificationLiveData(): LiveData<GaiaCommand.GaiaExpansionNotificationInformation> = GaiaController.receiveCommandExpansionNotificationLiveData

    /**
     * EQ プリセット設定を通知するLiveData
     * @return EQ プリセット設定情報
     */
    override fun getEqPresetLiveData(): LiveData<GaiaCommand.GaiaEqPresetInformation> = GaiaController.receiveCommandEqPresetLiveData

    /**
     * EQ プリセット実行を通知するLiveData
     * @return EQ プリセット実行情報
     */
    override fun getEqLiveData(): LiveData<GaiaCommand.GaiaEqPresetInformation> = GaiaController.receiveCommandEqLiveData

    /**
     * アンビエント ANCを通知するLiveData
     * @return アンビエント設定情報
     */
    override fun getAmbientAncLiveData(): LiveData<GaiaCommand.GaiaAmbientAncInformation> = GaiaController.receiveCommandAmbientAncLiveData

    /**
     * Talk modeを通知するLiveData
     * @return Talk mode設定情報
     */
    override fun getTalkModeLiveData(): LiveData<GaiaCommand.GaiaOnOffInformation> = GaiaController.receiveCommandTalkModeLiveData

    /**
     * Audio controlを通知するLiveData
     * @return Audio controlの情報
     */
    override fun getAudioControlLiveData(): LiveData<GaiaCommand.GaiaAudioControlInformation> = GaiaController.receiveCommandAudioControlLiveData

    /**
     * Audio song informationを通知するLiveData
     * @return Audio song informationの情報
     */
    override fun getAudioSongLiveData(): LiveData<GaiaCommand.GaiaAudioSongInformation> = GaiaController.receiveCommandAudioSongLiveData

    /**
     * GetAudioControl Notificationを通知するLiveData
     * @return GetAudioControl Notificationの情報
     */
    override fun gatAudioControlNotificationLiveData(): LiveData<GaiaCommand.GaiaAudioControlInformation> = GaiaController.receiveCommandGetAudioControlNotificationLiveData

    /**
     * GetAudioSongTitleInformation Notificationを通知するLiveData
     * @return GetAudioSongTitleInformation Notificationの情報
     */
    override fun getAudioSongTitleInformationNotificationLiveData(): LiveData<GaiaCommand.GaiaAudioSongInformation> = GaiaController.receiveCommandGetAudioSongTitleInformationNotificationLiveData

    /**
     * GetAudioSongAlbumInformation Notificationを通知するLiveData
     * @return GetAudioSongAlbumInformation Notificationの情報
     */
    override fun getAudioSongAlbumInformationNotificationLiveData(): LiveData<GaiaCommand.GaiaAudioSongInformation> = GaiaController.receiveCommandGetAudioSongAlbumInformationNotificationLiveData

    /**
     * GetAudioSongArtistInformation Notificationを通知するLiveData
     * @return GetAudioSongArtistInformation Notificationの情報
     */
    override fun gatAudioSongArtistInformationNotificationLiveData(): LiveData<GaiaCommand.GaiaAudioSongInformation> = GaiaController.receiveCommandGetAudioSongArtistInformationNotificationLiveData

    /**
     * Short cut registrationを通知するLiveData
     * @return Short cut registrationの情報
     */
    override fun getShortcutRegisterLiveData(): LiveData<GaiaCommand.GaiaShortcutRegisterInformation> = GaiaController.receiveCommandShortcutRegisterLiveData

    /**
     * Led settingを通知するLiveData
     * @return Led settingの情報
     */
    override fun getLedSettingLiveData(): LiveData<GaiaCommand.GaiaOnOffInformation> = GaiaController.receiveCommandLedSettingLiveData

    /**
     * Audio codec settingを通知するLiveData
     * @return Audio codec settingの情報
     */
    override fun getAudioCodecSettingLiveData(): LiveData<GaiaCommand.GaiaAudioCodecValueInformation> = GaiaController.receiveCommandAudioCodecSettingLiveData

    /**
     * Find me control controlを通知するLiveData
     * @return Find me control controlの情報
     */
    override fun getFindmeControlSettingLiveData(): LiveData<GaiaCommand.GaiaFindmyControlSettingInformation> =
        GaiaController.receiveCommandFindmeControlSettingLiveData

    /**
     * Find me controlを通知するLiveData
     * @return Find me controlの情報
     */
    override fun getFindmeSettingLiveData(): LiveData<GaiaCommand.GaiaOnOffInformation> = GaiaController.receiveCommandFindmeSettingLiveData

    /**
     * 操作したバッテリー情報を通知するLiveData
     * @return バッテリー情報
     */
    override fun getBatteryLiveData(): LiveData<GaiaCommand.GaiaBatteryInformation> = GaiaController.receiveCommandBatteryLiveData

    /**
     * 操作したAlexa情報を通知するLiveData
     * @return Alexa情報
     */
    override fun getAlexaLinkLiveData(): LiveData<GaiaCommand.GaiaAlexaLinkInformation> = GaiaController.receiveCommandAlexaLinkLiveData

    // 以下GAIA送信用関数

    /**
     * GAIAにアプリバージョンを要求する
     * @return true : 成功, false : 失敗
     */
    override fun requestGatApplicationVersion(): LiveData<Boolean> {
        // A new holder per call keeps the results of separate requests apart, so an observer
        // attached here only hears about this request. The holder starts with no value, and its
        // observers fire only after the callback has run.
        val requestSucceed = MutableLiveData<Boolean>()

        // The callback is registered before this method returns. Whether GaiaController calls it
        // right away on this thread or later on another thread, the outcome still lands in
        // requestSucceed.
        GaiaController.requestGatApplicationVersionCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                // postValue is used instead of setValue because it may be called from any thread
                // and delivers on the main thread. If the callback ran twice before that delivery,
                // observers would see only the last Boolean.
                requestSucceed.postValue(result)
            }
        })
        // Usually returned still empty. LiveData keeps its latest value, so an observer that
        // attaches after the callback has already posted still receives the result when it becomes
        // active.
        return requestSucceed
    }

    /**
     * GAIAにバリアントを要求する
     * @return true : 成功, false : 失敗
     */
    override fun requestGatVariant(): LiveData<Boolean> {
        // Follows the same steps as the version request: a fresh LiveData, the result posted from
        // the callback, and the holder returned before the result is known.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGatVariantCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })
        // A caller that never observes this LiveData simply drops the outcome. The request has
        // already been handed to GaiaController either way.
        return requestSucceed
    }

    /**
     * GAIAにシリアルナンバーを要求する
     * @return true : 成功, false : 失敗
     */
    override fun requestGatSerialNumber(): LiveData<Boolean> {
        // Only the request outcome travels through this holder. Any serial number data has to be
        // read through a getter, because this Boolean never carries it.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGatSerialNumberCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })
        // If GaiaController never invokes the callback, this LiveData stays empty for good and its
        // observers never fire. Nothing here applies a timeout.
        return requestSucceed
    }

    /**
     * GAIAに通知情報の登録を要求する
     * @param featureId featureId
     * @return true : 成功, false : 失敗
     */
    override fun requestRegisterNotification(featureId: FeatureIdType): LiveData<Boolean> {
        // This object does not record which features are registered. Registering the same
        // featureId twice, or unregistering one that was never registered, goes straight through
        // to the controller.
        val requestSucceed = MutableLiveData<Boolean>()

        // Named arguments pair the callback and featureId with the controller's parameters by
        // name, so the call does not depend on the order in which those parameters are declared.
        GaiaController.requestRegisterNotificationCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            featureId = featureId
        )
        return requestSucceed
    }

    /**
     * GAIAに通知情報の解除を要求する
     * @param featureId featureId
     * @return true : 成功, false : 失敗
     */
    override fun requestUnregisterNotification(featureId: FeatureIdType): LiveData<Boolean> {
        // Mirrors requestRegisterNotification with the same FeatureIdType. Register and unregister
        // each return their own LiveData, so their outcomes cannot be mixed up even when both are
        // in flight.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestUnregisterNotificationCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            featureId = featureId
        )
        return requestSucceed
    }

    /**
     * GAIAにセッションコマンドを要求する
     * @return true : 成功, false : 失敗
     */
    override fun requestSessionCommand(): LiveData<Boolean> {
        // Takes no arguments; whatever the session command contains is built inside
        // GaiaController.requestSessionCommandCommand.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestSessionCommandCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })
        return requestSucceed
    }

    /**
     * GAIAに通知情報の登録を要求する
     * @param featureId featureId
     * @return true : 成功, false : 失敗
     */
    override fun requestCustomRegisterNotification(featureId: ExpansionFeatureIdType): LiveData<Boolean> {
        // Differs from requestRegisterNotification only in taking an ExpansionFeatureIdType and
        // calling the controller's custom register command. Because the parameter types differ, a
        // FeatureIdType cannot be passed here by mistake.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestCustomRegisterNotificationCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            featureId = featureId
        )
        return requestSucceed
    }

    /**
     * GAIAに通知情報の解除を要求する
     * @param featureId featureId
     * @return true : 成功, false : 失敗
     */
    override fun requestCustomUnregisterNotification(featureId: ExpansionFeatureIdType): LiveData<Boolean> {
        // Counterpart of requestCustomRegisterNotification. It forwards the same kind of
        // ExpansionFeatureIdType to the controller's custom unregister command and likewise keeps
        // no record of registrations.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestCustomUnregisterNotificationCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            featureId = featureId
        )
        return requestSucceed
    }

    /**
     * GAIAにEQ Preset情報の設定を要求する
     * @param presetType 設定するプリセット
     * @return true : 成功, false : 失敗
     */
    override fun requestSetEqPreset(presetType: PresetType): LiveData<Boolean> {
        // presetType is forwarded unchanged. This method makes no comparison with the preset
        // currently reported by getEqPresetLiveData.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestSetEqPresetCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            presetType = presetType
        )
        return requestSucceed
    }

    /**
     * GAIAに設定中のEQ Presetの取得を要求する
     * @return true : 成功, false : 失敗
     */
    override fun requestGetEqPreset(): LiveData<Boolean> {
        // The get form of the EQ preset request. Only whether the request succeeded comes back
        // here; any preset value has to be read through a getter.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetEqPresetCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })
        return requestSucceed
    }

    /**
     * GAIAに指定したPresetのRQ値の設定を要求する
     * @param presetType 設定したいプリセット
     * @param bandValue 設定したいバンド
     * @param status 設定したい値
     * @return true : 成功, false : 失敗
     */
    override fun requestSetRq(presetType: PresetType, bandValue: Byte, status: ByteArray): LiveData<Boolean> {
        // No range or length check is made on bandValue or status in this method. Any validation
        // or encoding of the band and its value is left to requestSetRqCommand.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestSetRqCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            presetType = presetType,
            bandValue = bandValue,
            status = status
        )
        // Like every request method in this object, it returns before the controller reports. A
        // true result later says only that the request succeeded, as the KDoc defines it.
        return requestSucceed
    }

    /**
     * GAIAに指定したPresetのRQ値の取得を要求する
     * @param presetType 取得したいPreset
     * @return true : 成功, false : 失敗
     */
    override fun requestGetRq(presetType: PresetType): LiveData<Boolean> {
        // Takes only the preset and no band, unlike requestSetRq, so the band selection for the
        // reply is decided by the controller.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetRqCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            presetType = presetType
        )
        return requestSucceed
    }

    /**
     * GAIAにアンビエントノイズ設定を要求する
     * @param type 設定したい値
     * @return true : 成功, false : 失敗
     */
    override fun requestSetAmbientAnc(type: AmbientAncType): LiveData<Boolean> {
        // type is one AmbientAncType value, forwarded as is. Choosing between ambient and ANC
        // modes is therefore limited to what that enum defines.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestSetAmbientAncCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            type = type
        )
        return requestSucceed
    }

    /**
     * GAIAに設定中のアンビエントノイズ設定を要求する
     * @return true : 成功, false : 失敗
     */
    override fun requestGetAmbientAnc(): LiveData<Boolean> {
        // Query counterpart of requestSetAmbientAnc. Sending it twice creates two independent
        // LiveData holders, and each receives only its own outcome.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetAmbientAncCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })
        return requestSucceed
    }

    /**
     * GAIAにTalk mode の設定を要求する
     * @param status 設定したい値
     * @return true : 成功, false : 失敗
     */
    override fun requestSetTalkMode(status: Boolean): LiveData<Boolean> {
        // The Boolean status is passed straight to the controller. Here true and false are the
        // talk mode setting; the returned Boolean is a different thing, the request outcome.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestSetTalkModeCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            status = status
        )
        return requestSucceed
    }

    /**
     * GAIAに設定中のTalk modeの取得を要求する
     * @return true : 成功, false : 失敗
     */
    override fun requestGetTalkMode(): LiveData<Boolean> {
        // Query counterpart of requestSetTalkMode. It takes no arguments, so what exactly is
        // queried is fixed by requestGetTalkModeCommand.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetTalkModeCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })
        return requestSucceed
    }

    /**
     * GAIAに設定中のEqPresetの取得を要求する（全種類）
     * @return true : 成功, false : 失敗
     */
    override fun requestGetAllEqPreset(): LiveData<Boolean> {
        // Unlike requestGetEqPreset, this calls the controller's all-presets command. It still
        // yields a single Boolean for the whole request, not one per preset.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetAllEqPresetCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })
        return requestSucceed
    }

    /**
     * GAIAに音声再生制御を要求する
     * @param operation 制御したい操作
     */
    override fun requestAudioOperation(operation: AudioControlType): LiveData<Boolean> {
        // Overload that sends a specific AudioControlType. The no-argument form below calls the
        // controller's status request instead.
        val requestSucceed = MutableLiveData<Boolean>()

        // operation is forwarded unchanged. The KDoc lists no @return, but the result works like
        // the other request methods: true or false from the controller's callback.
        GaiaController.requestAudioOperationCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            operation = operation
        )

        return requestSucceed
    }

    /**
     * GAIAに音声再生制御をリクエストします。
     */
    override fun requestAudioOperation(): LiveData<Boolean> {
        // A separate holder from the overload above, so a status request and an operation request
        // never share a result even when issued back to back.
        val requestSucceed = MutableLiveData<Boolean>()

        // No operation is given here. What is sent is left to GaiaController.requestAudioStatusCommand.
        GaiaController.requestAudioStatusCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })

        return requestSucceed
    }

    /**
     * GAIAに曲情報取得要求を要求する
     * @param type 取得したい情報
     */
    override fun requestAudioInfo(type: SongInformationType): LiveData<Boolean> {
        // type chooses which song information is requested. Answers for each kind would arrive on
        // whichever of the song-information getters the controller publishes to; this method only
        // reports the request outcome.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestAudioInfoCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            type = type
        )

        return requestSucceed
    }

    /**
     * GAIAにショートカットキーの登録を要求する
     * @param ancShortValue ANCに設定する設定値
     * @param ambientValue AMBIENTに設定する設定値
     * @param talkShortValue TalkModeに設定する設定値
     * @return 関数実行結果
     */
    override fun requestSetShortcutKey(ancShortValue: ShortCutValue, ambientValue: ShortCutValue, talkShortValue: TalkShortCutValue): LiveData<Boolean> {
        // All three shortcut values go out in one controller command, so setting one key means
        // supplying the other two as well. Talk mode uses its own TalkShortCutValue type, separate
        // from ShortCutValue.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestSetShortcutKeyCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            ancShortValue = ancShortValue,
            ambientValue = ambientValue,
            talkShortValue = talkShortValue
        )

        // One Boolean covers the whole three-value request. A false result does not say which of
        // the three values, if any, was at fault.
        return requestSucceed
    }

    /**
     * GAIAにショートカットキーの設定値取得要求を送信する
     */
    override fun requestGetShortcutKey(): LiveData<Boolean> {
        // Query counterpart of requestSetShortcutKey. Any shortcut values that come back are
        // exposed through getShortcutRegisterLiveData's source in GaiaController, not through this
        // holder.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetShortcutKeyCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })

        return requestSucceed
    }

    /**
     * GAIAにLEDの点灯設定を行う
     * @return 関数実行結果
     */
    override fun requestSetLedOnOff(status: Boolean): LiveData<Boolean> {
        // status is the LED on or off setting, sent as a plain Boolean. The returned LiveData
        // Boolean is the separate request outcome.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestSetLedOnOffCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            status = status
        )

        return requestSucceed
    }

    /**
     * GAIAにLED点灯設定情報取得要求を送信する
     */
    override fun requestGetLedOnOff(): LiveData<Boolean> {
        // Takes no arguments. As with the other get requests, the LED state itself is not part of
        // what this method returns.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetLedOnOffCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })

        return requestSucceed
    }

    /**
     * GAIAにAUDIOコーデックのセットを行う
     * @return 関数実行結果
     */
    override fun requestSetAudioCodec(status: AudioCodecValue): LiveData<Boolean> {
        // status is one AudioCodecValue, forwarded unchanged. This method does not check whether
        // the codec is supported.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestSetAudioCodecCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            status = status
        )

        return requestSucceed
    }

    /**
     * GAIAにAUDIOコーデックの設定値取得要求を送信する
     */
    override fun requestGetAudioCodec(): LiveData<Boolean> {
        // Query counterpart of requestSetAudioCodec. It follows the same per-call LiveData
        // pattern, and its result is posted from the callback thread.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetAudioCodecCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })

        return requestSucceed
    }

    /**
     * FindmeControlを設定する
     * @return 関数実行結果
     */
    override fun requestSetFindmeControl(status: FindmyControlType): LiveData<Boolean> {
        // Sets the find-me control using a FindmyControlType, which is a different value from the
        // plain on/off Boolean that requestSetFindme sends.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestSetFindmeControlCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            status = status
        )

        return requestSucceed
    }

    /**
     * GAIAにFindmeControlの設定値取得要求を送信する
     */
    override fun requestGetFindmeControl(): LiveData<Boolean> {
        // Reads back the FindmyControlType setting, as opposed to requestGetFindme, which calls a
        // different controller command.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetFindmeControlCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })

        return requestSucceed
    }

    /**
     * Findmeを設定する
     * @return 関数実行結果
     */
    override fun requestSetFindme(status: Boolean): LiveData<Boolean> {
        // The plain on/off find-me switch; status is forwarded to requestSetFindmeCommand
        // unchanged.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestSetFindmeCommand(
            callback = object : GaiaController.RequestResultCallback {
                override fun requestResult(result: Boolean) {
                    requestSucceed.postValue(result)
                }
            },
            status = status
        )

        return requestSucceed
    }

    /**
     * GAIAにFindmeの設定値取得要求を送信する
     */
    override fun requestGetFindme(): LiveData<Boolean> {
        // Query counterpart of requestSetFindme. It pairs with getFindmeSettingLiveData rather
        // than with the find-me control getter, matching the Boolean form of the setting.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetFindmeCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })

        return requestSucceed
    }

    /**
     * GAIAにバッテリー情報取得要求を要求する
     */
    override fun requestGetBattery(): LiveData<Boolean> {
        // A one-shot request. Nothing here repeats it, so keeping the battery readings up to date
        // depends on the caller or on notifications published by GaiaController.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetBatteryCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })

        return requestSucceed
    }

    /**
     * GAIAにAlexa情報取得要求を要求する
     */
    override fun requestGetAlexaLink(): LiveData<Boolean> {
        // Same pattern as the other get requests: fresh holder, callback posts the result, and the
        // holder is returned empty.
        val requestSucceed = MutableLiveData<Boolean>()

        GaiaController.requestGetAlexaLinkCommand(object : GaiaController.RequestResultCallback {
            override fun requestResult(result: Boolean) {
                requestSucceed.postValue(result)
            }
        })

        // This is the last request method. Every request path in this object ends the same way,
        // returning the holder before the controller has answered.
        return requestSucceed
    }
}
