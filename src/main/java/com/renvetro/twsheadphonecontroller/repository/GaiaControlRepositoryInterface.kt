package com.renvetro.twsheadphonecontroller.repository

import androidx.lifecycle.LiveData
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand

interface GaiaControlRepositoryInterface {

    /**
     * GAT種別のリクエスト
     *
     * @return  リクエスト結果
     */
    fun requestGatVariant(): LiveData<Boolean>

    /**
     * GAT種別取得用Observer
     *
     * @return GAT種別取得用Observer
     */
    fun getGaiaVariant(): LiveData<GaiaCommand.GaiaGatVariantInformation>

    /**
     * 製品名のリクエスト
     *
     * @return  リクエスト結果
     */
    fun requestGatSerialNumber(): LiveData<Boolean>

    /**
     * GAT製品名取得用Observer
     *
     * @return GAT製品名取得用Observer
     */
    fun getGaiaSerialNumber(): LiveData<GaiaCommand.GaiaGatSerialNumberInformation>

    /**
     * APPVersionのリクエスト
     *
     * @return  リクエスト結果
     */
    fun requestGatApplicationVersion(): LiveData<Boolean>

    /**
     * GAT APPVersion取得用Observer
     *
     * @return GAT APPVersion取得用Observer
     */
    fun getGaiaAPPVersion(): LiveData<GaiaCommand.GaiaGatAPPVersionInformation>

    /**
     * バッテリー情報のリクエスト
     *
     * @return  リクエスト結果
     */
    fun requestGetBattery(): LiveData<Boolean>

    /**
     * バッテリー情報取得用Observer
     *
     * @return バッテリー情報取得用Observer
     */
    fun getBatteryLiveData(): LiveData<GaiaCommand.GaiaBatteryInformation>

    /**
     * Findme設定のリクエスト
     *
     * @return リクエスト結果
     */
    fun requestGetFindme(): LiveData<Boolean>

    /**
     * Findme取得用Observer
     *
     * @return Findme取得用Observer
     */
    fun getFindmeSettingLiveData(): LiveData<GaiaCommand.GaiaOnOffInformation>

    /**
     * Findme設定の変更リクエスト
     *
     * @param  status   変更対象のステータス
     * @return          リクエスト結果
     */
    fun requestSetFindme(status: Boolean): LiveData<Boolean>

    /**
     * Findmeコントロール設定のリクエスト
     *
     * @return  リクエスト結果
     */
    fun requestGetFindmeControl(): LiveData<Boolean>

    /**
     * Findmeコントロール取得用Observer
     *
     * @return Findmeコントロール取得用Observer
     */
    fun getFindmeControlSettingLiveData(): LiveData<GaiaCommand.GaiaFindmyControlSettingInformation>

    /**
     * Findmeコントロール設定の変更リクエスト
     *
     * @param  status   変更対象のステータス
     * @return          リクエスト結果
     */
    fun requestSetFindmeControl(status: GaiaCommand.FindmyControlType): LiveData<Boolean>

    /**
     * まとめコマンドのリクエスト
     *
     * @return  リクエスト結果
     */
    fun requestSessionCommand(): LiveData<Boolean>

    /**
     * セッション情報取得用Observer
     *
     * @return セッション情報取得用Observer
     */
    fun getSessionLiveData(): LiveData<GaiaCommand.GaiaSessionInformation>

    /**
     * 任意コマンドの登録の開始要求
     *
     * @return リクエスト結果
     */
    fun requestCustomRegisterNotification(featureId: GaiaCommand.ExpansionFeatureIdType): LiveData<Boolean>

    /**
     * 任意コマンドの登録解除要求
     *
     * @return リクエスト結果
     */
    fun requestCustomUnregisterNotification(featureId: GaiaCommand.ExpansionFeatureIdType): LiveData<Boolean>

    /**
     * 通知情報取得用Observer
     *
     * @return 通知情報取得用Observer
     */
    fun getExpansionNotificationLiveData(): LiveData<GaiaCommand.GaiaExpansionNotificationInformation>

    /**
     * 音楽操作要求
     *
     * @return リクエスト結果
     */
    fun requestAudioOperation(): LiveData<Boolean>

    /**
     * 音楽操作要求
     *
     * @param  operation  操作内容
     * @return            リクエスト結果
     */
    fun requestAudioOperation(operation: GaiaCommand.AudioControlType): LiveData<Boolean>

    /**
     * 音楽操作Observer
     *
     * @return 音楽操作Observer
     */
    fun getAudioControlLiveData(): LiveData<GaiaCommand.GaiaAudioControlInformation>

    /**
     * 楽曲情報要求
     *
     * @param   type  取得対象の楽曲情報
     * @return 　     リクエスト結果
     */
    fun requestAudioInfo(type: GaiaCommand.SongInformationType): LiveData<Boolean>

    /**
     * 楽曲情報取得用Observer
     *
     * @return 楽曲情報取得用Observer
     */
    fun getAudioSongLiveData(): LiveData<GaiaCommand.GaiaAudioSongInformation>

    /**
     * 通知全般
     *
     * @return 通知情報取得用Observer
     */
    fun getNotificationInformation(): LiveData<GaiaCommand.GaiaNotificationInformation>

    /**
     * 楽曲情報(Title)Notificationリクエスト
     *
     * @return 通知情報取得用Observer
     */
    fun getAudioSongTitleInformationNotificationLiveData(): LiveData<GaiaCommand.GaiaAudioSongInformation>

    /**
     * 楽曲情報(Album)Notificationリクエスト
     *
     * @return 通知情報取得用Observer
     */
    fun getAudioSongAlbumInformationNotificationLiveData(): LiveData<GaiaCommand.GaiaAudioSongInformation>

    /**
     * 楽曲情報(Artist)Notificationリクエスト
     *
     * @return 通知情報取得用Observer
     */
    fun gatAudioSongArtistInformationNotificationLiveData(): LiveData<GaiaCommand.GaiaAudioSongInformation>

    /**
     * Eqレベル下取得要求
     *
     * @return リクエスト結果
     */
    fun requestGetEqPreset(): LiveData<Boolean>

    /**
     * Eqレベル下取得用Observer
     *
     * @return Eqレベル下取得用Observer
     */
    fun getEqPresetLiveData(): LiveData<GaiaCommand.GaiaEqPresetInformation>

    /**
     * Ledレベル下取得要求
     *
     * @return リクエスト結果
     */
    fun requestGetLedOnOff(): LiveData<Boolean>

    /**
     * LedOnOff取得用Observer
     *
     * @return LedOnOff取得用Observer
     */
    fun getLedSettingLiveData(): LiveData<GaiaCommand.GaiaOnOffInformation>

    /**
     * Eq情報取得用Observer
     *
     * @return Eq情報取得用Observer
     */
    fun getEqLiveData(): LiveData<GaiaCommand.GaiaEqPresetInformation>

    /**
     * Eqプリセット設定変更要求
     *
     * @param  presetType  設定するPreset種別
     * @return             リクエスト結果
     */
    fun requestSetEqPreset(presetType: GaiaCommand.PresetType): LiveData<Boolean>

    /**
     * LedOnOff設定変更要求
     *
     * @param  status   変更対象のステータス
     * @return          リクエスト結果
     */
    fun requestSetLedOnOff(status: Boolean): LiveData<Boolean>

    /**
     * Alexaリンク情報取得要求
     *
     * @return リクエスト結果
     */
    fun requestGetAlexaLink(): LiveData<Boolean>

    /**
     * Alexaリンク情報取得用Observer
     *
     * @return Alexaリンク情報取得用Observer
     */
    fun getAlexaLinkLiveData(): LiveData<GaiaCommand.GaiaAlexaLinkInformation>

    /**
     * 音声コントロール設定
     *
     * @param  type  設定する音声コントロール種別
     * @return       音声コントロール設定結果
     */
    fun requestSetAmbientAnc(type: GaiaCommand.AmbientAncType): LiveData<Boolean>

    /**
     * 音声コントロール設定取得要求
     *
     * @return リクエスト結果
     */
    fun requestGetAmbientAnc(): LiveData<Boolean>

    /**
     * 音声コントロール設定取得用Observer
     *
     * @return 音声コントロール設定取得用Observer
     */
    fun getAmbientAncLiveData(): LiveData<GaiaCommand.GaiaAmbientAncInformation>

    /**
     * RQ情報取得要求
     *
     * @param  presetType  リクエストするPreset種別
     * @return             リクエスト結果
     */
    fun requestGetRq(presetType: GaiaCommand.PresetType): LiveData<Boolean>

    /**
     * RQ情報設定変更要求
     *
     * @param  presetType  設定対象のPreset種別
     * @param  bandValue   設定対象のバンド
     * @param  status      設定値
     * @return             リクエスト結果
     */
    fun requestSetRq(presetType: GaiaCommand.PresetType,
                     bandValue: Byte,
                     status: ByteArray): LiveData<Boolean>

    /**
     * ショートカットキー設定要求
     *
     * @param ancShortValue    Ancショートカット設定Enum
     * @param ambientValue     Allambientショートカット設定Enum
     * @param talkShortValue   Talkショートカット設定Enum
     * @return                 ショートカットキー設定要求結果
     */
    fun requestSetShortcutKey(ancShortValue: GaiaCommand.ShortCutValue,
                              ambientValue: GaiaCommand.ShortCutValue,
                              talkShortValue: GaiaCommand.TalkShortCutValue): LiveData<Boolean>

    /**
     * ショートカットキー設定取得要求
     *
     * @return ショートカットキー設定取得要求結果
     */
    fun requestGetShortcutKey(): LiveData<Boolean>

    /**
     * ショートカットキー設定状態Observer
     *
     * @return ショートカットキー設定状態Observer
     */
    fun getShortcutRegisterLiveData(): LiveData<GaiaCommand.GaiaShortcutRegisterInformation>

    /**
     * 会話軽減設定要求
     *
     * @return リクエスト結果
     */
    fun requestGetTalkMode(): LiveData<Boolean>

    /**
     * 会話軽減Observer
     *
     * @return 会話軽減結果Observer
     */
    fun getTalkModeLiveData(): LiveData<GaiaCommand.GaiaOnOffInformation>

    /**
     * 会話軽減設定変更要求
     *
     * @param  status   変更対象のステータス
     * @return          リクエスト結果
     */
    fun requestSetTalkMode(status: Boolean): LiveData<Boolean>

    /**
     * Bluetoothオーディオコーデック設定値要求
     *
     * @return リクエスト結果
     */
    fun requestGetAudioCodec(): LiveData<Boolean>

    /**
     * Bluetoothオーディオコーデック設定値取得用Observer
     *
     * @return 要求結果を受け取るObserver
     */
    fun getAudioCodecSettingLiveData(): LiveData<GaiaCommand.GaiaAudioCodecValueInformation>

    /**
     * Bluetoothオーディオコーデック設定値変更要求
     *
     * @param status  変更値
     * @return        リクエスト結果
     */
    fun requestSetAudioCodec(status: GaiaCommand.AudioCodecValue): LiveData<Boolean>

    /**
     * 全てのEq設定をGATから取得
     *
     * @return                Eq設定Idのリクエスト結果
     */
    fun requestGetAllEqPreset(): LiveData<Boolean>

    /**
     * MMIアクションコントロールNotification
     *
     * @return   MMIアクションコントロールNotification結果Observer
     */
    fun gatAudioControlNotificationLiveData(): LiveData<GaiaCommand.GaiaAudioControlInformation>

    /**
     * 通知の登録リクエスト
     *
     * @return                データタイプIDのリクエスト結果
     */
    fun requestRegisterNotification(featureId: GaiaCommand.FeatureIdType): LiveData<Boolean>

    /**
     * 通知の登録解除リクエスト
     *
     * @return                データタイプIDのリクエスト結果
     */
    fun requestUnregisterNotification(featureId: GaiaCommand.FeatureIdType): LiveData<Boolean>
}
