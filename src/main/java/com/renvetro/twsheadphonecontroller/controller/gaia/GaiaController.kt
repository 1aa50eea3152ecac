/*
 * Sends request frames to headphones over Bluetooth, then decodes the byte frames that come back
 * and publishes their contents as LiveData. Each request method stores its RequestResultCallback
 * in a slot of its own, then writes a frame built by GaiaCommandGeneration through
 * BluetoothController.write. Incoming data takes this path: receiveCommand splits the buffer into
 * frames, analysis routes each frame by vendor id (bytes 4–5), feature byte (6) and PDU id (7),
 * and the handler posts the parsed value and calls the stored slot with true for a response or
 * false for an error. Notifications post values without a request callback, except the upgrade
 * data indication, which hands its raw payload to the registered
 * UpgradeDataIndicationNotificationCallback. Replies build only on the two feature lists, and
 * disconnect empties both and posts defaults to every LiveData.
 */
package com.renvetro.twsheadphonecontroller.controller.gaia

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renvetro.twsheadphonecontroller.controller.bluetooth.BluetoothController
import com.renvetro.twsheadphonecontroller.tool.AppLog

/**
 * A single shared instance, so all callers share the same LiveData fields, feature lists and
 * callback slots. BluetoothController calls receiveCommand with incoming bytes and disconnect when
 * the link ends, through the ReceiveCommand interface.
 */
object GaiaController : BluetoothController.ReceiveCommand {
    private val TAG = "GaiaController"
    /**
     * Bytes 4 and 5 together form the vendor id, high byte first. analysis combines them as (byte4
     * shl 8) or byte5.
     */
    private val COMMAND_POSITION_VENDOR_HIGH = 4
    private val COMMAND_POSITION_VENDOR_LOW = 5
    /**
     * Byte 3 holds the payload length as an unsigned value from 0 to 255. A frame is 8 header
     * bytes plus that many payload bytes, so its last index is 7 + length.
     */
    private val COMMAND_POSITION_LENGTH = 3
    /**
     * Byte 6 selects the feature handler. Responses and notifications of one area carry different
     * feature bytes and go to different handlers.
     */
    private val COMMAND_POSITION_FEATURE = 6
    /**
     * The payload starts at index 8, right after the PDU id byte at index 7.
     */
    private val COMMAND_POSITION_PAYLOAD_1 = 8
    private val COMMAND_POSITION_PDU_SPECIFIC_ID = 7
    /**
     * PAYLOAD_2 to PAYLOAD_7 are indices 9 to 14, which are payload offsets 1 to 6.
     */
    private val COMMAND_POSITION_PAYLOAD_2 = 9
    private val COMMAND_POSITION_PAYLOAD_3 = 10
    private val COMMAND_POSITION_PAYLOAD_4 = 11
    private val COMMAND_POSITION_PAYLOAD_5 = 12
    private val COMMAND_POSITION_PAYLOAD_6 = 13
    private val COMMAND_POSITION_PAYLOAD_7 = 14

    /**
     * Each LiveData below holds the last decoded value of one setting. Handlers write them with
     * postValue, so observers get values on the main thread, and several posts made before it runs
     * collapse into the last one.
     */
    val receiveCommandAPPVersion: MutableLiveData<GaiaCommand.GaiaGatAPPVersionInformation> =
        MutableLiveData()
    val receiveCommandVariant: MutableLiveData<GaiaCommand.GaiaGatVariantInformation> =
        MutableLiveData()
    val receiveCommandSerialNumber: MutableLiveData<GaiaCommand.GaiaGatSerialNumberInformation> =
        MutableLiveData()
    /**
     * Carries the full list of registered GAIA features, rebuilt and reposted on every register or
     * unregister reply.
     */
    val receiveCommandNotificationInformation: MutableLiveData<GaiaCommand.GaiaNotificationInformation> =
        MutableLiveData()
    /**
     * The registered features as last posted. A posted list reaches LiveData.value only later, so
     * the next register reply builds on these.
     */
    private var notificationFeatureIdList = listOf<GaiaCommand.FeatureIdType>()
    /**
     * Plays the same role as notificationFeatureIdList for expansion features, which are handled
     * by the JKC system replies. Its register and unregister replies build on this field and not
     * on the LiveData value.
     */
    private var expansionFeatureIdList = listOf<GaiaCommand.ExpansionFeatureIdType>()
    val receiveCommandSessionLiveData: MutableLiveData<GaiaCommand.GaiaSessionInformation> =
        MutableLiveData()
    val receiveCommandExpansionNotificationLiveData: MutableLiveData<GaiaCommand.GaiaExpansionNotificationInformation> =
        MutableLiveData()
    /**
     * Fed by the set and get EQ preset replies, both decoded by analysisPreset.
     */
    val receiveCommandEqPresetLiveData: MutableLiveData<GaiaCommand.GaiaEqPresetInformation> =
        MutableLiveData()
    /**
     * Fed by the SET_EQ and GET_EQ replies, which resolve the Rq callbacks. It uses the same type
     * and decoder as receiveCommandEqPresetLiveData.
     */
    val receiveCommandEqLiveData: MutableLiveData<GaiaCommand.GaiaEqPresetInformation> =
        MutableLiveData()

    /**
     * Set replies, get replies and sound notifications all post here, so observers cannot tell
     * which of them produced a value.
     */
    val receiveCommandAmbientAncLiveData: MutableLiveData<GaiaCommand.GaiaAmbientAncInformation> =
        MutableLiveData()
    val receiveCommandTalkModeLiveData: MutableLiveData<GaiaCommand.GaiaOnOffInformation> =
        MutableLiveData()
    /**
     * Fed by the audio operation reply and by the audio status reply. Audio status notifications
     * go to receiveCommandGetAudioControlNotificationLiveData instead.
     */
    val receiveCommandAudioControlLiveData: MutableLiveData<GaiaCommand.GaiaAudioControlInformation> =
        MutableLiveData()
    /**
     * Fed by song information replies, whose type comes from the payload. Song notifications go to
     * the three per-type LiveData fields below.
     */
    val receiveCommandAudioSongLiveData: MutableLiveData<GaiaCommand.GaiaAudioSongInformation> =
        MutableLiveData()
    val receiveCommandGetAudioControlNotificationLiveData: MutableLiveData<GaiaCommand.GaiaAudioControlInformation> =
        MutableLiveData()
    val receiveCommandGetAudioSongTitleInformationNotificationLiveData: MutableLiveData<GaiaCommand.GaiaAudioSongInformation> =
        MutableLiveData()
    val receiveCommandGetAudioSongAlbumInformationNotificationLiveData: MutableLiveData<GaiaCommand.GaiaAudioSongInformation> =
        MutableLiveData()
    val receiveCommandGetAudioSongArtistInformationNotificationLiveData: MutableLiveData<GaiaCommand.GaiaAudioSongInformation> =
        MutableLiveData()
    /**
     * Both set and get shortcut replies post here, decoded by analysisShortcutInformation.
     */
    val receiveCommandShortcutRegisterLiveData: MutableLiveData<GaiaCommand.GaiaShortcutRegisterInformation> =
        MutableLiveData()
    val receiveCommandLedSettingLiveData: MutableLiveData<GaiaCommand.GaiaOnOffInformation> =
        MutableLiveData()
    val receiveCommandAudioCodecSettingLiveData: MutableLiveData<GaiaCommand.GaiaAudioCodecValueInformation> =
        MutableLiveData()
    val receiveCommandFindmeControlSettingLiveData: MutableLiveData<GaiaCommand.GaiaFindmyControlSettingInformation> =
        MutableLiveData()
    /**
     * Fed by set and get replies and by find-me setting notifications.
     */
    val receiveCommandFindmeSettingLiveData: MutableLiveData<GaiaCommand.GaiaOnOffInformation> =
        MutableLiveData()
    /**
     * Fed by the battery reply and by battery notifications. The value is the unsigned payload
     * byte, from 0 to 255.
     */
    val receiveCommandBatteryLiveData: MutableLiveData<GaiaCommand.GaiaBatteryInformation> =
        MutableLiveData()
    /**
     * Fed by the link reply and by link notifications. The flag is true only when the payload byte
     * equals 1.
     */
    val receiveCommandAlexaLinkLiveData: MutableLiveData<GaiaCommand.GaiaAlexaLinkInformation> =
        MutableLiveData()

    /**
     * Each slot holds one pending callback. A new request of the same kind replaces the stored
     * callback, so if two are in flight the later callback receives both replies. Slots are not
     * cleared after a reply or by disconnect, so a later reply with the same PDU id calls the
     * stored callback again.
     */
    private var requestGatApplicationVersionResultCallback: RequestResultCallback? = null
    private var requestGatVariantResultCallback: RequestResultCallback? = null
    private var requestGatSerialNumberResultCallback: RequestResultCallback? = null
    private var requestRegisterNotificationCallback: RequestResultCallback? = null
    private var requestUnregisterNotificationCallback: RequestResultCallback? = null
    private var requestUpgradeConnectCommandResultCallback: RequestResultCallback? = null
    private var requestUpgradeDisconnectCommandResultCallback: RequestResultCallback? = null
    private var requestUpgradeControlCommandResultCallback: RequestResultCallback? = null
    /**
     * Set only through setUpgradeDataIndicationNotification. No request frame goes with it.
     */
    private var upgradeDataIndicationNotificationCallback: UpgradeDataIndicationNotificationCallback? =
        null
    private var requestSessionCallback: RequestResultCallback? = null
    private var requestCustomRegisterNotificationCallback: RequestResultCallback? = null
    private var requestCustomUnregisterNotificationCallback: RequestResultCallback? = null
    private var requestSetEqPresetCallback: RequestResultCallback? = null
    private var requestGetEqPresetCallback: RequestResultCallback? = null
    private var requestGetAllEqPresetCallback: RequestResultCallback? = null
    /**
     * These two slots are resolved by the SET_EQ and GET_EQ replies in analysisSoundCommand.
     */
    private var requestSetRqCallback: RequestResultCallback? = null
    private var requestGetRqCallback: RequestResultCallback? = null

    private var requestSetAmbientAncCallback: RequestResultCallback? = null
    private var requestGetAmbientAncCallback: RequestResultCallback? = null
    private var requestSetTalkModeCallback: RequestResultCallback? = null
    private var requestGetTalkModeCallback: RequestResultCallback? = null
    private var requestAudioOperationCallback: RequestResultCallback? = null
    private var requestAudioStatusCallback: RequestResultCallback? = null
    private var requestAudioInfoCallback: RequestResultCallback? = null
    private var requestSetShortcutKeyCallback: RequestResultCallback? = null
    private var requestGetShortcutKeyCallback: RequestResultCallback? = null
    private var requestSetLedOnOffCallback: RequestResultCallback? = null
    private var requestGetLedOnOffCallback: RequestResultCallback? = null
    private var requestSetAudioCodecCallback: RequestResultCallback? = null
    private var requestGetAudioCodecCallback: RequestResultCallback? = null
    private var requestSetFindmeControlCallback: RequestResultCallback? = null
    private var requestGetFindmeControlCallback: RequestResultCallback? = null
    private var requestSetFindmeCallback: RequestResultCallback? = null
    private var requestGetFindmeCallback: RequestResultCallback? = null
    private var requestGetBatteryCallback: RequestResultCallback? = null
    private var requestGetAlexaLinkCallback: RequestResultCallback? = null

    /**
     * Runs the first time the object is used, so every LiveData starts with a default value posted
     * before any frame is decoded.
     */
    init {
        disconnect()
    }

    /**
     * One buffer can hold several frames, and they are analysed in the order they arrive, so two
     * register replies in one buffer are appended in that order. A frame cut off at the end of the
     * buffer is left out by divisionData and is not kept for the next call.
     */
    override fun receiveCommand(command: ByteArray) {
        val data = divisionData(command)
        for (frame in data) analysis(frame)
    }

    /**
     * Clears the two feature lists directly as well as posting an empty notification value,
     * because the register handlers build on the lists and not on LiveData values. The callback
     * slots and the upgrade callback are left as they are.
     */
    override fun disconnect() {
        this.receiveCommandAPPVersion.postValue(GaiaCommand.GaiaGatAPPVersionInformation())
        this.receiveCommandVariant.postValue(GaiaCommand.GaiaGatVariantInformation())
        this.receiveCommandSerialNumber.postValue(GaiaCommand.GaiaGatSerialNumberInformation())
        // The list is cleared at once, while the matching post reaches observers later. A register
        // reply analysed after this point therefore starts from an empty list.
        this.notificationFeatureIdList = listOf()
        this.receiveCommandNotificationInformation.postValue(GaiaCommand.GaiaNotificationInformation())
        this.receiveCommandSessionLiveData.postValue(GaiaCommand.GaiaSessionInformation())
        this.expansionFeatureIdList = listOf()
        this.receiveCommandExpansionNotificationLiveData.postValue(GaiaCommand.GaiaExpansionNotificationInformation())
        this.receiveCommandEqPresetLiveData.postValue(GaiaCommand.GaiaEqPresetInformation())
        this.receiveCommandEqLiveData.postValue(GaiaCommand.GaiaEqPresetInformation())
        this.receiveCommandAmbientAncLiveData.postValue(GaiaCommand.GaiaAmbientAncInformation())
        this.receiveCommandTalkModeLiveData.postValue(GaiaCommand.GaiaOnOffInformation())
        this.receiveCommandAudioControlLiveData.postValue(GaiaCommand.GaiaAudioControlInformation())
        this.receiveCommandAudioSongLiveData.postValue(GaiaCommand.GaiaAudioSongInformation())
        this.receiveCommandGetAudioControlNotificationLiveData.postValue(GaiaCommand.GaiaAudioControlInformation())
        this.receiveCommandGetAudioSongTitleInformationNotificationLiveData.postValue(
            GaiaCommand.GaiaAudioSongInformation()
        )
        this.receiveCommandGetAudioSongAlbumInformationNotificationLiveData.postValue(
            GaiaCommand.GaiaAudioSongInformation()
        )
        this.receiveCommandGetAudioSongArtistInformationNotificationLiveData.postValue(
            GaiaCommand.GaiaAudioSongInformation()
        )
        this.receiveCommandShortcutRegisterLiveData.postValue(GaiaCommand.GaiaShortcutRegisterInformation())
        this.receiveCommandLedSettingLiveData.postValue(GaiaCommand.GaiaOnOffInformation())
        this.receiveCommandAudioCodecSettingLiveData.postValue(GaiaCommand.GaiaAudioCodecValueInformation())
        this.receiveCommandFindmeControlSettingLiveData.postValue(GaiaCommand.GaiaFindmyControlSettingInformation())
        this.receiveCommandFindmeSettingLiveData.postValue(GaiaCommand.GaiaOnOffInformation())
        this.receiveCommandBatteryLiveData.postValue(GaiaCommand.GaiaBatteryInformation())
        this.receiveCommandAlexaLinkLiveData.postValue(GaiaCommand.GaiaAlexaLinkInformation())
    }

    /**
     * Builds a whole frame around status: byte 0 and bytes 1–2 are fixed, byte 3 is the payload
     * length, bytes 4–5 the vendor id, byte 6 the feature, byte 7 the PDU id, and status follows
     * from index 8. For example, a 2-byte status gives a 10-byte array with byte 3 equal to 2.
     */
    fun createGetAllEqPresetCommand(status: ByteArray): ByteArray {
        val command = ArrayList<Byte>()
        command.add(255.toByte());
        command.add(3.toByte())
        command.add(0.toByte())
        // toByte keeps only the low 8 bits, so a status of 300 bytes writes 44 here while all 300
        // bytes are still appended.
        command.add(status.size.toByte())
        command.add(33.toByte())
        command.add(102.toByte())
        command.add(5.toByte())
        command.add(8.toByte())
        for (i in status.indices) {
            command.add(status[i])
        }
        return command.toByteArray()
    }

    /**
     * Returns a 57-byte array with no frame header: one leading 0, then seven entries of id, count
     * 6 and six values. For ids 0 to 5 all six values equal the id, so id 2 gives 2,6,2,2,2,2,2,2.
     * The last entry has id 0x30 and six zeros, which makes 1 + 7 × 8 = 57 bytes.
     */
    fun getAllEqPreset(): ByteArray {
        val command = arrayListOf<Byte>()
        command.add(0x00)
        for (i in 0..5) {
            command.add(i.toByte())
            command.add(0x06)
            for (j in 1..6) {
                command.add(i.toByte())
            }
        }
        command.add(0x30.toByte())
        command.add(0x06)
        command.add(0.toByte())
        command.add(0.toByte())
        command.add(0.toByte())
        command.add(0.toByte())
        command.add(0.toByte())
        command.add(0.toByte())
        return command.toByteArray()
    }

    /**
     * Version information is requested from the headphones.
     */
    fun requestGatApplicationVersionCommand(callback: RequestResultCallback) {
        // The slot is filled before the write, so the reply finds this callback when it is
        // analysed. The reply handler also posts the text to receiveCommandAPPVersion, and an
        // error reply posts an empty default there.
        this.requestGatApplicationVersionResultCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGatApplicationVersionCommand())
    }

    /**
     * Variant information is requested from the headphones.
     */
    fun requestGatVariantCommand(callback: RequestResultCallback) {
        this.requestGatVariantResultCallback = callback
        // A variant reply posts the decoded text. A variant error reply only calls the callback
        // with false, so the last posted variant stays in place.
        BluetoothController.write(GaiaCommandGeneration.createGatVariantCommand())
    }

    /**
     * Serial number information is requested from the headphones.
     */
    fun requestGatSerialNumberCommand(callback: RequestResultCallback) {
        this.requestGatSerialNumberResultCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGatSerialNumberCommand())
    }

    /**
     * Register an event notification with the headphones.
     */
    fun requestRegisterNotificationCommand(
        callback: RequestResultCallback,
        featureId: GaiaCommand.FeatureIdType
    ) {
        this.requestRegisterNotificationCallback = callback
        // featureId.value.toByte keeps the low 8 bits. The reply's payload id is mapped back
        // through FeatureIdType.convertState and appended to notificationFeatureIdList.
        BluetoothController.write(GaiaCommandGeneration.createRegisterNotificationCommand(featureId.value.toByte()))
    }

    /**
     * An event notification is unregistered from the headset.
     */
    fun requestUnregisterNotificationCommand(
        callback: RequestResultCallback,
        featureId: GaiaCommand.FeatureIdType
    ) {
        this.requestUnregisterNotificationCallback = callback
        // The unregister reply removes every list entry equal to the feature it names, and the
        // callback gets true even when nothing was removed.
        BluetoothController.write(GaiaCommandGeneration.createUnregisterNotificationCommand(featureId.value.toByte()))
    }

    /**
     * A firmware update connection is requested from the headphones.
     */
    fun requestUpgradeConnectCommand(callback: RequestResultCallback) {
        this.requestUpgradeConnectCommandResultCallback = callback
        // analysisDfuCommand resolves this slot: true on the connect response, false on the
        // connect error.
        BluetoothController.write(GaiaCommandGeneration.createUpgradeConnectCommand())
    }

    /**
     * A firmware update disconnection is requested from the headset.
     */
    fun requestUpgradeDisconnectCommand(callback: RequestResultCallback) {
        this.requestUpgradeDisconnectCommandResultCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createUpgradeDisconnectCommand())
    }

    /**
     * Requests execution of specific firmware update control from the headset.
     */
    fun requestUpgradeControlCommand(callback: RequestResultCallback, data: ByteArray) {
        this.requestUpgradeControlCommandResultCallback = callback
        // data goes into the frame as given, and the control response calls the callback with true
        // without reading its payload.
        BluetoothController.write(GaiaCommandGeneration.createUpgradeControlCommand(data))
    }

    /**
     * Set dfu notification.
     */
    fun setUpgradeDataIndicationNotification(callback: UpgradeDataIndicationNotificationCallback) {
        // Only stores the callback and writes nothing. Each upgrade data indication notification
        // later calls it with that frame's payload bytes.
        this.upgradeDataIndicationNotificationCallback = callback
    }

    /**
     * Requests information about the session from the headset.
     */
    fun requestSessionCommandCommand(callback: RequestResultCallback) {
        this.requestSessionCallback = callback
        // The reply's first payload byte sets the session flag: 1 gives true, any other value
        // gives false. An error reply posts the default session value.
        BluetoothController.write(GaiaCommandGeneration.createSessionCommand())
    }

    /**
     * Register an expansion event notification with the headphones.
     */
    fun requestCustomRegisterNotificationCommand(
        callback: RequestResultCallback,
        featureId: GaiaCommand.ExpansionFeatureIdType
    ) {
        this.requestCustomRegisterNotificationCallback = callback
        // The reply's payload id is appended to expansionFeatureIdList whatever the reply's length
        // byte says.
        BluetoothController.write(GaiaCommandGeneration.createCustomRegisterNotificationCommand(featureId.value.toByte()))
    }

    /**
     * Unregisters an expansion event notification from the headset.
     */
    fun requestCustomUnregisterNotificationCommand(
        callback: RequestResultCallback,
        featureId: GaiaCommand.ExpansionFeatureIdType
    ) {
        this.requestCustomUnregisterNotificationCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createCustomUnregisterNotificationCommand(featureId.value.toByte()))
    }

    /**
     * Set equalizer.
     */
    fun requestSetEqPresetCommand(
        callback: RequestResultCallback,
        presetType: GaiaCommand.PresetType
    ) {
        this.requestSetEqPresetCallback = callback
        // Both the set and get preset replies post to receiveCommandEqPresetLiveData, so observers
        // cannot tell which request a value answers.
        BluetoothController.write(GaiaCommandGeneration.createSetEqPresetCommand(presetType.value.toByte()))
    }

    /**
     * Get the equalizer.
     */
    fun requestGetEqPresetCommand(callback: RequestResultCallback) {
        this.requestGetEqPresetCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGetEqPresetCommand())
    }

    /**
     * Set Rq.
     */
    fun requestSetRqCommand(
        callback: RequestResultCallback,
        presetType: GaiaCommand.PresetType,
        bandValue: Byte,
        status: ByteArray
    ) {
        this.requestSetRqCallback = callback
        // The reply arrives as SET_EQ, posts to receiveCommandEqLiveData and resolves
        // requestSetRqCallback.
        BluetoothController.write(
            GaiaCommandGeneration.createSetRqCommand(
                presetType.value.toByte(),
                bandValue,
                status
            )
        )
    }

    /**
     * Get the Rq.
     */
    fun requestGetRqCommand(callback: RequestResultCallback, presetType: GaiaCommand.PresetType) {
        this.requestGetRqCallback = callback
        // The GET_EQ reply decodes the preset, its count and that many values through
        // analysisPreset.
        BluetoothController.write(GaiaCommandGeneration.createGetRqCommand(presetType.value.toByte()))
    }

    /**
     * Set ambient/ANC mode.
     */
    fun requestSetAmbientAncCommand(
        callback: RequestResultCallback,
        type: GaiaCommand.AmbientAncType
    ) {
        this.requestSetAmbientAncCallback = callback
        // The reply's payload byte goes through AmbientAncType.convertState, so the posted value
        // reflects what the headphones report and not what was requested.
        BluetoothController.write(GaiaCommandGeneration.createSetAmbientAncCommand(type.value.toByte()))
    }

    /**
     * Get ambient/ANC mode.
     */
    fun requestGetAmbientAncCommand(callback: RequestResultCallback) {
        this.requestGetAmbientAncCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGetAmbientAncCommand())
    }

    /**
     * Set TalkMode.
     */
    fun requestSetTalkModeCommand(callback: RequestResultCallback, status: Boolean) {
        this.requestSetTalkModeCallback = callback
        // true is sent as 1 and false as 0, and the reply is read back with == 1, so the two
        // values round-trip.
        BluetoothController.write(GaiaCommandGeneration.createSetTalkModeCommand(convertBooleanToByte(status)))
    }

    /**
     * Get TalkMode.
     */
    fun requestGetTalkModeCommand(callback: RequestResultCallback) {
        this.requestGetTalkModeCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGetTalkModeCommand())
    }


    /**
     * Get the all equalizer.
     */
    fun requestGetAllEqPresetCommand(callback: RequestResultCallback) {
        this.requestGetAllEqPresetCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGetAllEqPresetCommand())
    }

    /**
     * Audio Operation.
     */
    fun requestAudioOperationCommand(
        callback: RequestResultCallback,
        operation: GaiaCommand.AudioControlType
    ) {
        this.requestAudioOperationCallback = callback
        // The operation reply posts the payload's AudioControlType to
        // receiveCommandAudioControlLiveData, the same field the status reply uses.
        BluetoothController.write(GaiaCommandGeneration.createAudioOperationCommand(operation.value.toByte()))
    }

    /**
     * Get Audio status.
     */
    fun requestAudioStatusCommand(callback: RequestResultCallback) {
        // This sends the status query and resolves the status callback, not the operation
        // callback.
        this.requestAudioStatusCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createAudioStatusCommand())
    }

    /**
     * Get Audio song information.
     */
    fun requestAudioInfoCommand(
        callback: RequestResultCallback,
        type: GaiaCommand.SongInformationType
    ) {
        this.requestAudioInfoCallback = callback
        // The posted value takes its type from the reply's payload byte, not from this argument.
        BluetoothController.write(GaiaCommandGeneration.createAudioInfoCommand(type.value.toByte()))
    }

    /**
     * Set shortcut key .
     */
    fun requestSetShortcutKeyCommand(
        callback: RequestResultCallback,
        ancShortValue: GaiaCommand.ShortCutValue,
        ambientValue: GaiaCommand.ShortCutValue,
        talkShortValue: GaiaCommand.TalkShortCutValue
    ) {
        this.requestSetShortcutKeyCallback = callback
        // The three values go in the same order that analysisShortcutInformation reads them back,
        // as payload bytes 8, 9 and 10.
        BluetoothController.write(
            GaiaCommandGeneration.createSetShortcutKeyCommand(
                ancShortValue.value.toByte(),
                ambientValue.value.toByte(),
                talkShortValue.value.toByte()
            )
        )
    }

    /**
     * Get shortcut key.
     */
    fun requestGetShortcutKeyCommand(callback: RequestResultCallback) {
        // This sends the shortcut query. Its reply resolves the shortcut callback, not
        // the song-information one.
        this.requestGetShortcutKeyCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGetShortcutKeyCommand())
    }

    /**
     * Set led on/off.
     */
    fun requestSetLedOnOffCommand(callback: RequestResultCallback, status: Boolean) {
        this.requestSetLedOnOffCallback = callback
        // The LED reply is true only when its payload byte equals 1.
        BluetoothController.write(GaiaCommandGeneration.createSetLedOnOffCommand(convertBooleanToByte(status)))
    }

    /**
     * Get led on/off.
     */
    fun requestGetLedOnOffCommand(callback: RequestResultCallback) {
        this.requestGetLedOnOffCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGetLedOnOffCommand())
    }

    /**
     * Set audio codec
     */
    fun requestSetAudioCodecCommand(
        callback: RequestResultCallback,
        status: GaiaCommand.AudioCodecValue
    ) {
        this.requestSetAudioCodecCallback = callback
        // The codec reply maps its payload byte through AudioCodecValue.convertState before
        // posting.
        BluetoothController.write(GaiaCommandGeneration.createSetAudioCodecCommand(status.value.toByte()))
    }

    /**
     * Get audio codec
     */
    fun requestGetAudioCodecCommand(callback: RequestResultCallback) {
        this.requestGetAudioCodecCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGetAudioCodecCommand())
    }

    /**
     * Set findme control
     */
    fun requestSetFindmeControlCommand(
        callback: RequestResultCallback,
        status: GaiaCommand.FindmyControlType
    ) {
        this.requestSetFindmeControlCallback = callback
        // Set and get find-me control replies both post to
        // receiveCommandFindmeControlSettingLiveData.
        BluetoothController.write(GaiaCommandGeneration.createSetFindmeControlCommand(status.value.toByte()))
    }

    /**
     * Get findme control
     */
    fun requestGetFindmeControlCommand(callback: RequestResultCallback) {
        this.requestGetFindmeControlCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGetFindmeControlCommand())
    }
    /**
     * Set findme
     */
    fun requestSetFindmeCommand(callback: RequestResultCallback, status: Boolean) {
        this.requestSetFindmeCallback = callback
        // Find-me setting notifications post to the same LiveData as this request's reply but
        // leave the callback untouched.
        BluetoothController.write(GaiaCommandGeneration.createSetFindmeCommand(convertBooleanToByte(status)))
    }

    /**
     * Get findme
     */
    fun requestGetFindmeCommand(callback: RequestResultCallback) {
        this.requestGetFindmeCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGetFindmeCommand())
    }
    /**
     * Get battery
     */
    fun requestGetBatteryCommand(callback: RequestResultCallback) {
        this.requestGetBatteryCallback = callback
        // Both the reply and battery notifications post the unsigned payload byte.
        BluetoothController.write(GaiaCommandGeneration.createGetBatteryCommand())
    }
    /**
     * Get alexa link
     */
    fun requestGetAlexaLinkCommand(callback: RequestResultCallback) {
        this.requestGetAlexaLinkCallback = callback
        BluetoothController.write(GaiaCommandGeneration.createGetAlexaLinkCommand())
    }

    /**
     * Frames from divisionData always hold at least 8 bytes, so reading bytes 4 to 7 cannot fail.
     * A payload read past the end of the frame throws IndexOutOfBoundsException, which is caught
     * here. When that happens the frame is only logged: nothing is posted and no callback is
     * called.
     */
    private fun analysis(data: ByteArray) {
        // Masking with 0xFF keeps each byte unsigned before combining, so bytes 0x12 and 0x34 give
        // 0x1234, and a byte of -1 counts as 255.
        val vendorId = (data[COMMAND_POSITION_VENDOR_HIGH].toInt() and 0xFF shl 8) or
                (data[COMMAND_POSITION_VENDOR_LOW].toInt() and 0xFF)
        try {
            when (vendorId) {
                GaiaCommand.VENDOR_V3 -> analysisGaiaV3Feature(data)
                GaiaCommand.VENDOR_JKC -> analysisJKCFeature(data)
                // Frames with this vendor id are recognised but only logged.
                GaiaCommand.VENDOR_V1V2 -> Log.e(TAG, "incompatible VendorID")
                else -> Log.e(TAG, "Indefinite VendorID")
            }
        } catch (e: IndexOutOfBoundsException) {
            Log.e(TAG, "Payload shorter than expected")
        }
    }

    /**
     * GAIA v3 feature
     */
    private fun analysisGaiaV3Feature(data: ByteArray) {
        // The feature byte is compared as a raw byte against the GaiaCommand constants. Bytes that
        // match none of them are logged.
        when (data[COMMAND_POSITION_FEATURE]) {
            GaiaCommand.FEATURE_ID_GAIA_FRAMEWORK_NOTIFICATION -> analysisFeatureNotificationCommand(
                data
            )

            GaiaCommand.FEATURE_ID_GAIA_FRAMEWORK_RESPONSE -> analysisFeatureCommand(data)

            GaiaCommand.FEATURE_ID_EARBUD_NOTIFICATION -> analysisEarbudNotificationCommand(
                data
            )

            GaiaCommand.FEATURE_ID_EARBUD_RESPONSE -> analysisEarbudCommand(data)

            GaiaCommand.FEATURE_ID_ANC_RESPONSE -> analysisAncCommand(data)

            GaiaCommand.FEATURE_ID_VOICE_UI_NOTIFICATION -> analysisVoiceUINotificationCommand(
                data
            )

            GaiaCommand.FEATURE_ID_VOICE_UI_RESPONSE -> analysisVoiceUICommand(data)

            GaiaCommand.FEATURE_ID_DFU_NOTIFICATION -> analysisDfuNotificationCommand(
                data
            )

            GaiaCommand.FEATURE_ID_DFU_RESPONSE -> analysisDfuCommand(data)

            else -> Log.e(TAG, "Indefinite FeatureID")
        }
    }

    /**
     * JKC Feature
     */
    private fun analysisJKCFeature(data: ByteArray) {
        // System notifications and system responses both go to analysisSystemCommand, so the PDU
        // id alone decides how a system frame is handled.
        when (data[COMMAND_POSITION_FEATURE]) {

            GaiaCommand.FEATURE_ID_SYSTEM_NOTIFICATION -> analysisSystemCommand(
                data
            )

            GaiaCommand.FEATURE_ID_SYSTEM_RESPONSE -> analysisSystemCommand(data)

            GaiaCommand.FEATURE_ID_SOUND_NOTIFICATION -> analysisSoundNotificationCommand(
                data
            )

            GaiaCommand.FEATURE_ID_SOUND_RESPONSE -> analysisSoundCommand(data)

            GaiaCommand.FEATURE_ID_AUDIO_NOTIFICATION -> analysisAudioNotificationCommand(
                data
            )

            GaiaCommand.FEATURE_ID_AUDIO_RESPONSE -> analysisAudioCommand(data)

            GaiaCommand.FEATURE_ID_SETTING_RESPONSE -> analysisSettingCommand(data)

            GaiaCommand.FEATURE_ID_FINME_NOTIFICATION -> analysisFindmeNotificationCommand(
                data
            )

            GaiaCommand.FEATURE_ID_FINME_RESPONSE -> analysisFindmeCommand(data)

            GaiaCommand.FEATURE_ID_INFO_NOTIFICATION -> analysisInformationNotificationCommand(
                data
            )

            GaiaCommand.FEATURE_ID_INFO_RESPONSE -> analysisInformationCommand(
                data
            )

            else -> Log.e(TAG, "Indefinite FeatureID")
        }
    }

    /**
     * GAIA v3 feature analysis
     */
    private fun analysisFeatureCommand(data: ByteArray) {
        // Error responses have the high bit set, so they read as negative bytes.
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_GET_VER_RESPONSE -> {
                AppLog.d(TAG, "0x00:Get API Ver")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_SUPPORTED_FEATURES_RESPONSE -> {
                AppLog.d(TAG, "0x01:Get Supported Features")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_SERIAL_NUMBER_RESPONSE -> {
                AppLog.d(TAG, "0x02:Get Serial Number")
                var serial = ""
                // The length byte covers the whole payload, so every payload byte becomes one
                // character. Length 3 reads bytes 8, 9 and 10, and bytes from 0 to 127 map to the
                // characters with the same codes.
                val length = data[COMMAND_POSITION_LENGTH].toInt() and 0xFF
                for (index in 0 until length) serial += data[index + COMMAND_POSITION_PAYLOAD_1].toChar()
                receiveCommandSerialNumber.postValue(GaiaCommand.GaiaGatSerialNumberInformation(serial))
                requestGatSerialNumberResultCallback?.requestResult(true)
            }

            GaiaCommand.PDU_SPECIFIC_ID_GET_VARIANT_RESPONSE -> {
                AppLog.d(TAG, "0x04:Get Variant")
                var variant = ""
                val length = data[COMMAND_POSITION_LENGTH].toInt() and 0xFF
                for (index in 0 until length) variant += data[index + COMMAND_POSITION_PAYLOAD_1].toChar()
                receiveCommandVariant.postValue(GaiaCommand.GaiaGatVariantInformation(variant))
                requestGatVariantResultCallback?.requestResult(true)
            }

            GaiaCommand.PDU_SPECIFIC_ID_GET_APP_VER_RESPONSE -> {
                AppLog.d(TAG, "0x05:Get App Version")
                var name = ""
                val length = data[COMMAND_POSITION_LENGTH].toInt() and 0xFF
                for (index in 0 until length) name += data[index + COMMAND_POSITION_PAYLOAD_1].toChar()
                receiveCommandAPPVersion.postValue(GaiaCommand.GaiaGatAPPVersionInformation(name))
                requestGatApplicationVersionResultCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_DEVICE_RESET_RESPONSE -> AppLog.d(
                TAG,
                "0x06:Device Reset"
            )
            GaiaCommand.PDU_SPECIFIC_ID_REGISTER_NOTIFICAION_RESPONSE -> {
                AppLog.d(TAG, "0x07:Register Notification")
                // The stored list is copied into a new one, not changed in place, so the list
                // already posted to observers stays unchanged.
                val features =
                    notificationFeatureIdList
                val requestFeatures = arrayListOf<GaiaCommand.FeatureIdType>()
                for (registered in features) requestFeatures.add(registered)
                // A reply with length 0 names no feature: the list is reposted unchanged and the
                // callback still gets true. A feature that is already registered is added again,
                // so [A] plus A gives [A, A].
                if (data[COMMAND_POSITION_LENGTH] != 0.toByte()) {
                    val id = data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF
                    val feature = GaiaCommand.FeatureIdType.convertState(id)
                    requestFeatures.add(feature)
                }
                notificationFeatureIdList = requestFeatures
                this.receiveCommandNotificationInformation.postValue(
                    GaiaCommand.GaiaNotificationInformation(
                        requestFeatures
                    )
                )
                requestRegisterNotificationCallback?.requestResult(true)
            }

            GaiaCommand.PDU_SPECIFIC_ID_UNREGISTER_NOTIFICATION_RESPONSE -> {
                AppLog.d(TAG, "0x08:Unregister Notification")
                val features =
                    notificationFeatureIdList
                val requestFeatures = arrayListOf<GaiaCommand.FeatureIdType>()

                // An empty reply names no feature, so the list is posted unchanged.
                val id = if (data[COMMAND_POSITION_LENGTH] != 0.toByte()) data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF else null
                val feature = id?.let { GaiaCommand.FeatureIdType.convertState(it) }
                // Every entry equal to the named feature is dropped, so [A, B, A] minus A gives
                // [B]. If the feature is not in the list, the list stays the same.
                for (registered in features) {
                    if (registered != feature) requestFeatures.add(registered)
                }
                notificationFeatureIdList = requestFeatures
                this.receiveCommandNotificationInformation.postValue(
                    GaiaCommand.GaiaNotificationInformation(
                        requestFeatures
                    )
                )
                requestUnregisterNotificationCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_VER_ERROR -> {
                AppLog.d(TAG, "0x00:Get API Ver Error")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_SUPPORTED_FEATURES_ERROR -> {
                AppLog.d(TAG, "0x01:Get Supported Features Error")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_SERIAL_NUMBER_ERROR -> {
                AppLog.d(TAG, "0x02:Get Serial Number Error")
                requestGatSerialNumberResultCallback?.requestResult(false)
            }

            GaiaCommand.PDU_SPECIFIC_ID_GET_VARIANT_ERROR -> {
                AppLog.d(TAG, "0x04:Get Variant Error")
                requestGatVariantResultCallback?.requestResult(false)
            }

            GaiaCommand.PDU_SPECIFIC_ID_GET_APP_VER_ERROR -> {
                AppLog.d(TAG, "0x05:Get App Version Error")
                // Only the app version error resets its LiveData to the default value. The serial
                // number and variant errors leave their last values in place.
                receiveCommandAPPVersion.postValue(GaiaCommand.GaiaGatAPPVersionInformation())
                requestGatApplicationVersionResultCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_DEVICE_RESET_ERROR -> AppLog.d(
                TAG,
                "0x06:Device Reset Error"
            )
            GaiaCommand.PDU_SPECIFIC_ID_REGISTER_NOTIFICAION_ERROR -> {
                AppLog.d(TAG, "0x07:Register Notification Error")
                requestRegisterNotificationCallback?.requestResult(false)
            }

            GaiaCommand.PDU_SPECIFIC_ID_UNREGISTER_NOTIFICATION_ERROR -> {
                AppLog.d(TAG, "0x08:Unregister Notification Error")
                requestUnregisterNotificationCallback?.requestResult(false)
            }
            else -> Log.e(TAG, "PDU SPECIFIC ID Error")
        }
    }

    /**
     * Only logs the event. The charger status payload is not read.
     */
    private fun analysisFeatureNotificationCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_CHARGER_STATUS_NOTIFICATION -> {
                AppLog.d(TAG, "0x00:Charger Status")
            }
            else -> Log.e(TAG, "Notification PDU SPECIFIC ID Error")
        }
    }

    /**
     * Each earbud reply and error is only logged. No value is posted and no callback is called.
     */
    private fun analysisEarbudCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_WHICH_EARBUD_PRIMARY_RESPONSE -> {
                AppLog.d(TAG, "0x00:Which Earbud is Primary")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GAT_SECONDARY_SERIAL_NUMBER_RESPONSE -> {
                AppLog.d(TAG, "0x01:Get Secondary Serial Number")
            }
            GaiaCommand.PDU_SPECIFIC_ID_WHICH_EARBUD_PRIMARY_ERROR -> {
                AppLog.d(TAG, "0x00:Which Earbud is Primary Error")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GAT_SECONDARY_SERIAL_NUMBER_ERROR -> {
                AppLog.d(TAG, "0x01:Get Secondary Serial Number Error")
            }
            else -> Log.e(TAG, "PDU SPECIFIC ID Error")
        }
    }

    private fun analysisEarbudNotificationCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_PRIMARY_EARBUD_ABOUT_TO_NOTIFICATION -> {
                AppLog.d(TAG, "0x00:Primary Earbud About to Change Notification")
            }
            else -> Log.e(TAG, "Notification PDU SPECIFIC ID Error")
        }
    }

    /**
     * ANC replies of this feature are only logged. Ambient/ANC values reach
     * receiveCommandAmbientAncLiveData through the JKC sound handlers instead.
     */
    private fun analysisAncCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_GAT_ANC_STATE_RESPONSE -> {
                AppLog.d(TAG, "0x01:Gat ANC State Command")
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_ANC_STATE_RESPONSE -> {
                AppLog.d(TAG, "0x02:Set ANC State Command")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_NUM_ANC_MODE_RESPONSE -> {
                AppLog.d(TAG, "0x03:Get Num ANC Modes Command")
            }

            GaiaCommand.PDU_SPECIFIC_ID_SET_ANC_MODE_RESPONSE -> {
                AppLog.d(TAG, "0x04:Set ANC Mode Command")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_CONFIGURED_LEAKTHROUGH_GAIN_RESPONSE -> {
                AppLog.d(TAG, "0x05:Get Configured Leakthrough Gain Command")
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_CONFIGURED_LEAKTHROUGH_GAIN_RESPONSE -> {
                AppLog.d(TAG, "0x06:Set Leakthrough Gain Command")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GAT_ANC_STATE_ERROR -> {
                AppLog.d(TAG, "0x01:Gat ANC State Command Error")
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_ANC_STATE_ERROR -> {
                AppLog.d(TAG, "0x02:Set ANC State Command Error")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_NUM_ANC_MODE_ERROR -> {
                AppLog.d(TAG, "0x03:Get Num ANC Modes Command Error")
            }

            GaiaCommand.PDU_SPECIFIC_ID_SET_ANC_MODE_ERROR -> {
                AppLog.d(TAG, "0x04:Set ANC Mode Command Error")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_CONFIGURED_LEAKTHROUGH_GAIN_ERROR -> {
                AppLog.d(TAG, "0x05:Get Configured Leakthrough Gain Command Error")
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_CONFIGURED_LEAKTHROUGH_GAIN_ERROR -> {
                AppLog.d(TAG, "0x06:Set Leakthrough Gain Command Error")
            }
            else -> Log.e(TAG, "PDU SPECIFIC ID Error")
        }
    }

    /**
     * Voice assistant replies are only logged here.
     */
    private fun analysisVoiceUICommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_GET_SELECTED_ASSISTANT_RESPONSE -> {
                AppLog.d(TAG, "0x00:Get Selected Assistant")
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_SELECTED_ASSISTANT_RESPONSE -> {
                AppLog.d(TAG, "0x01:Set Selected Assistant")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_SUPPORTED_ASSISTANT_RESPONSE -> {
                AppLog.d(TAG, "0x02:Set Supported Assistant")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_SELECTED_ASSISTANT_ERROR -> {
                AppLog.d(TAG, "0x00:Get Selected Assistant Error")
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_SELECTED_ASSISTANT_ERROR -> {
                AppLog.d(TAG, "0x01:Set Selected Assistant Error")
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_SUPPORTED_ASSISTANT_ERROR -> {
                AppLog.d(TAG, "0x02:Set Supported Assistant Error")
            }
            else -> Log.e(TAG, "PDU SPECIFIC ID Error")
        }
    }

    private fun analysisVoiceUINotificationCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_ASSISTANT_CHANGED_NOTIFICATION -> {
                AppLog.d(TAG, "0x00:Assistant Changed Notification")
            }
            else -> Log.e(TAG, "Notification PDU SPECIFIC ID Error")
        }
    }

    /**
     * Connect, disconnect and control resolve their own slots with true or false. The data
     * endpoint mode replies are only logged.
     */
    private fun analysisDfuCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_UPGRADE_CONNECT_RESPONSE -> {
                AppLog.d(TAG, "0x00:Upgrade Connect")
                requestUpgradeConnectCommandResultCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_UPGRADE_DISCONNECT_RESPONSE -> {
                AppLog.d(TAG, "0x01:Upgrade Disconnect")
                requestUpgradeDisconnectCommandResultCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_UPGRADE_CONTROL_RESPONSE -> {
                AppLog.d(TAG, "0x02:Upgrade Control")
                requestUpgradeControlCommandResultCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_DATA_ENDPOINT_MODE_RESPONSE -> {
                AppLog.d(TAG, "0x03:Gat Data Endpoint Mode")
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_DATA_ENDPOINT_MODE_RESPONSE -> {
                AppLog.d(TAG, "0x04:Set Data Endpoint Mode")
            }
            GaiaCommand.PDU_SPECIFIC_ID_UPGRADE_CONNECT_ERROR -> {
                AppLog.d(TAG, "0x00:Upgrade Connect Error")
                requestUpgradeConnectCommandResultCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_UPGRADE_DISCONNECT_ERROE -> {
                AppLog.d(TAG, "0x01:Upgrade Disconnect Error")
                requestUpgradeDisconnectCommandResultCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_UPGRADE_CONTROL_ERROR -> {
                AppLog.d(TAG, "0x02:Upgrade Control Error")
                requestUpgradeControlCommandResultCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_DATA_ENDPOINT_MODE_ERROR -> {
                AppLog.d(TAG, "0x03:Gat Data Endpoint Mode Error")
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_DATA_ENDPOINT_MODE_ERROR -> {
                AppLog.d(TAG, "0x04:Set Data Endpoint Mode Error")
            }
            else -> Log.e(TAG, "PDU SPECIFIC ID Error")
        }
    }

    private fun analysisDfuNotificationCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_UPGRADE_DATA_INDICATION_NOTIFICATION -> {
                AppLog.d(TAG, "0x00:Upgrade Data Indication Notification")
                val upgradeData = arrayListOf<Byte>()
                // The end index is exclusive: length 4 copies bytes 8..11. The callback receives
                // only the payload, without the header. The length byte is unsigned (up to 255).
                val length = COMMAND_POSITION_PAYLOAD_1 + (data[COMMAND_POSITION_LENGTH].toInt() and 0xFF)
                for (index in COMMAND_POSITION_PAYLOAD_1 until length) upgradeData.add(data[index])
                // A new array is built for each notification. If no callback is registered, the
                // payload is dropped.
                upgradeDataIndicationNotificationCallback?.notification(upgradeData.toByteArray())
            }
            else -> Log.e(TAG, "Notification PDU SPECIFIC ID Error")
        }
    }

    /**
     * Handles both notifications and responses of the system feature, since analysisJKCFeature
     * sends both here.
     */
    private fun analysisSystemCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_SESSION_REQUEST_RESPONSE -> {
                // 1 means an open session. Any other value, including 0, posts false.
                val state = data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF
                this.receiveCommandSessionLiveData.postValue(GaiaCommand.GaiaSessionInformation(state == 1))
                requestSessionCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_EXPANSION_REGISTER_NOTIFICAION_RESPONSE -> {
                val features =
                    this.expansionFeatureIdList
                // The copy keeps the list already posted unchanged. A feature that is already
                // present is appended again.
                val requestFeatures = arrayListOf<GaiaCommand.ExpansionFeatureIdType>()
                for (registered in features) requestFeatures.add(registered)
                // Unlike the GAIA register reply, the payload id is appended without checking
                // the length.
                val id = data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF
                val feature = GaiaCommand.ExpansionFeatureIdType.convertState(id)
                requestFeatures.add(feature)
                this.expansionFeatureIdList = requestFeatures
                this.receiveCommandExpansionNotificationLiveData.postValue(
                    GaiaCommand.GaiaExpansionNotificationInformation(
                        requestFeatures
                    )
                )
                requestCustomRegisterNotificationCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_EXPANSION_UNREGISTER_NOTIFICATION_RESPONSE -> {
                val features =
                    this.expansionFeatureIdList
                val requestFeatures = arrayListOf<GaiaCommand.ExpansionFeatureIdType>()
                // The id is read from payload byte 8 without checking the length byte, and every
                // matching entry is removed.
                val feature =
                    GaiaCommand.ExpansionFeatureIdType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                for (registered in features) {
                    if (registered != feature) requestFeatures.add(registered)
                }
                this.expansionFeatureIdList = requestFeatures
                this.receiveCommandExpansionNotificationLiveData.postValue(
                    GaiaCommand.GaiaExpansionNotificationInformation(
                        requestFeatures
                    )
                )
                requestCustomUnregisterNotificationCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SESSION_REQUEST_ERROR -> {
                // An error replaces the session value with the default object before the callback
                // gets false.
                this.receiveCommandSessionLiveData.postValue(GaiaCommand.GaiaSessionInformation())
                requestSessionCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_EXPANSION_REGISTER_NOTIFICAION_ERROR -> {
                requestCustomRegisterNotificationCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_EXPANSION_UNREGISTER_NOTIFICATION_ERROR -> {
                requestCustomUnregisterNotificationCallback?.requestResult(false)
            }
            else -> Log.e(TAG, "PDU SPECIFIC ID Error")
        }
    }

    /**
     * Each set or get reply posts its decoded value and then calls its own slot. The error PDUs
     * only call the slot with false.
     */
    private fun analysisSoundCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_SET_EQ_PRESET_RESPONSE -> {
                receiveCommandEqPresetLiveData.postValue(analysisPreset(data))
                requestSetEqPresetCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_EQ_PRESET_RESPONSE -> {
                receiveCommandEqPresetLiveData.postValue(analysisPreset(data))
                requestGetEqPresetCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_EQ_RESPONSE -> {
                receiveCommandEqLiveData.postValue(analysisPreset(data))
                requestSetRqCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_EQ_RESPONSE -> {
                receiveCommandEqLiveData.postValue(analysisPreset(data))
                requestGetRqCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_AMBIENT_ANC_RESPONSE -> {
                val value =
                    GaiaCommand.AmbientAncType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                receiveCommandAmbientAncLiveData.postValue(GaiaCommand.GaiaAmbientAncInformation(value))
                requestSetAmbientAncCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_AMBIENT_ANC_RESPONSE -> {
                val value =
                    GaiaCommand.AmbientAncType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                receiveCommandAmbientAncLiveData.postValue(GaiaCommand.GaiaAmbientAncInformation(value))
                requestGetAmbientAncCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_TAIK_MODE_RESPONSE -> {
                // Only a payload byte equal to 1 counts as on. 0 and any other value count as off.
                val value = data[COMMAND_POSITION_PAYLOAD_1] == 1.toByte()
                receiveCommandTalkModeLiveData.postValue(GaiaCommand.GaiaOnOffInformation(value))
                requestSetTalkModeCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_TAIK_MODE_RESPONSE -> {
                val value = data[COMMAND_POSITION_PAYLOAD_1] == 1.toByte()
                receiveCommandTalkModeLiveData.postValue(GaiaCommand.GaiaOnOffInformation(value))
                requestGetTalkModeCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_ALL_EQ_PRESET_RESPONSE -> {
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_EQ_PRESET_ERROR -> {
                requestSetEqPresetCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_EQ_PRESET_ERROR -> {
                requestGetEqPresetCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_EQ_ERROR -> {
                requestSetRqCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_EQ_ERROR -> {
                requestGetRqCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_AMBIENT_ANC_ERROR -> {
                requestSetAmbientAncCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_AMBIENT_ANC_ERROR -> {
                requestGetAmbientAncCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_TAIK_MODE_ERROR -> {
                requestSetTalkModeCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_TAIK_MODE_ERROR -> {
                requestGetTalkModeCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_ALL_EQ_PRESET_ERROR -> {
            }
            else -> Log.e(TAG, "PDU SPECIFIC ID Error")
        }
    }

    private fun analysisSoundNotificationCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_AMBIENT_ANC_NOTIFICATION -> {
                val value =
                    GaiaCommand.AmbientAncType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                receiveCommandAmbientAncLiveData.postValue(GaiaCommand.GaiaAmbientAncInformation(value))
            }
            else -> Log.e(TAG, "Notification PDU SPECIFIC ID Error")
        }
    }

    /**
     * Reads the preset id at byte 8, the value count at byte 9, and that many unsigned values from
     * byte 10. For example, count 5 reads bytes 10 to 14. The count is not checked against the
     * length byte, so a count past the frame end throws and is caught in analysis.
     */
    private fun analysisPreset(data: ByteArray): GaiaCommand.GaiaEqPresetInformation {
        val preset = GaiaCommand.PresetType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
        val count = data[COMMAND_POSITION_PAYLOAD_2].toInt() and 0xFF
        val params = arrayListOf<Int>()
        for (index in 0 until count) params.add(data[index + COMMAND_POSITION_PAYLOAD_3].toInt() and 0xFF)
        return GaiaCommand.GaiaEqPresetInformation(preset, count, params)
    }

    private fun analysisAllEqPreset(data: ByteArray): GaiaCommand.GaiaAllEqPresetInformation {
        val all = data[COMMAND_POSITION_LENGTH]
        val lists = arrayListOf<GaiaCommand.GaiaEqPreset>()
        var index = COMMAND_POSITION_PAYLOAD_2
        val preset =
            GaiaCommand.PresetType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
        while (index <= all) {
            val params = arrayListOf<Int>()
            val state =
                GaiaCommand.PresetType.convertState(data[index++].toInt() and 0xFF)
            val count = data[index++].toInt() and 0xFF
            for (number in index until index + count) params.add(data[number].toInt() and 0xFF)
            index += count
            lists.add(GaiaCommand.GaiaEqPreset(state, count, params))
        }
        return GaiaCommand.GaiaAllEqPresetInformation(preset, lists)
    }

    private fun analysisAudioCommand(data: ByteArray) {
        // Both the operation reply and the status reply decode payload byte 8 with
        // AudioControlType.convertState and post to the same LiveData. They differ only in which
        // slot they resolve.
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_REQUEST_AUDIO_CONTROL_RESPONSE -> {
                this.receiveCommandAudioControlLiveData.postValue(
                    GaiaCommand.GaiaAudioControlInformation(
                        GaiaCommand.AudioControlType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                    )
                )
                requestAudioOperationCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_AUDIO_STATUS_RESPONSE -> {
                this.receiveCommandAudioControlLiveData.postValue(
                    GaiaCommand.GaiaAudioControlInformation(
                        GaiaCommand.AudioControlType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                    )
                )
                requestAudioStatusCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_AUDIO_SONG_INFO_RESPONSE -> {
                // analysisAudioSongInformation reads the type from the payload, so one song
                // LiveData carries title, album and artist replies alike.
                this.receiveCommandAudioSongLiveData.postValue(analysisAudioSongInformation(data))
                requestAudioInfoCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_REQUEST_AUDIO_CONTROL_ERROR -> {
                requestAudioOperationCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_AUDIO_STATUS_ERROR -> {
                requestAudioStatusCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_AUDIO_SONG_INFO_ERROR -> {
                requestAudioInfoCallback?.requestResult(false)
            }
            else -> Log.e(TAG, "PDU SPECIFIC ID Error")
        }
    }

    /**
     * Notifications use their own LiveData fields, apart from the reply ones. For song fields the
     * type is fixed by the PDU id and passed in, because the notification payload has no type
     * byte.
     */
    private fun analysisAudioNotificationCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_AUDIO_STATUS_NOTIFICATION -> {
                val value =
                    GaiaCommand.AudioControlType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                receiveCommandGetAudioControlNotificationLiveData.postValue(
                    GaiaCommand.GaiaAudioControlInformation(
                        value
                    )
                )
            }
            GaiaCommand.PDU_SPECIFIC_ID_AUDIO_SONG_TITLE_NOTIFICATION -> receiveCommandGetAudioSongTitleInformationNotificationLiveData.postValue(
                analysisAudioSongNotificationInformation(
                    GaiaCommand.SongInformationType.Title,
                    data
                )
            )

            GaiaCommand.PDU_SPECIFIC_ID_AUDIO_SONG_ALBUM_NOTIFICATION -> receiveCommandGetAudioSongAlbumInformationNotificationLiveData.postValue(
                analysisAudioSongNotificationInformation(
                    GaiaCommand.SongInformationType.Album,
                    data
                )
            )

            GaiaCommand.PDU_SPECIFIC_ID_AUDIO_SONG_ARTIST_NOTIFICATION -> receiveCommandGetAudioSongArtistInformationNotificationLiveData.postValue(
                analysisAudioSongNotificationInformation(
                    GaiaCommand.SongInformationType.Artist,
                    data
                )
            )

            else -> Log.e(TAG, "Notification PDU SPECIFIC ID Error")
        }
    }

    /**
     * Reads the type at byte 8 and a two-byte value, high byte first, at bytes 9 and 10. Bytes
     * 0x01 and 0x02 give 258. A length below 4 leaves the copied text empty.
     */
    private fun analysisAudioSongInformation(data: ByteArray): GaiaCommand.GaiaAudioSongInformation {
        val length = data[COMMAND_POSITION_LENGTH].toInt() and 0xFF
        val state = GaiaCommand.SongInformationType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
        val characterCode =
            ((data[COMMAND_POSITION_PAYLOAD_2].toInt() and 0xFF) shl 8) or (data[COMMAND_POSITION_PAYLOAD_3].toInt() and 0xFF)
        val text = arrayListOf<Byte>()
        // Copies the raw bytes after the type and value, from index 11 to the end of the payload
        // at 8 + length. Example: length 20 copies bytes 11..27.
        for (index in COMMAND_POSITION_PAYLOAD_4 until COMMAND_POSITION_PAYLOAD_1 + length) text.add(data[index])
        return GaiaCommand.GaiaAudioSongInformation(state, characterCode, text)
    }

    private fun analysisAudioSongNotificationInformation(
        songInformationTYpe: GaiaCommand.SongInformationType,
        data: ByteArray
    ): GaiaCommand.GaiaAudioSongInformation {
        val length = data[COMMAND_POSITION_LENGTH].toInt() and 0xFF
        // Notifications carry no type byte, so the two-byte value sits at bytes 8 and 9, and the
        // raw bytes run from 10 to the end of the payload. The caller supplies the type from the PDU id.
        val characterCode =
            ((data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF) shl 8) or (data[COMMAND_POSITION_PAYLOAD_2].toInt() and 0xFF)
        val text = arrayListOf<Byte>()
        // With a length of 2 or less the range is empty, so the posted text has no bytes.
        for (index in COMMAND_POSITION_PAYLOAD_3 until COMMAND_POSITION_PAYLOAD_1 + length) text.add(data[index])
        return GaiaCommand.GaiaAudioSongInformation(songInformationTYpe, characterCode, text)
    }

    /**
     * Set and get replies of each setting post to the same LiveData. Only the slot that is called
     * differs.
     */
    private fun analysisSettingCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_SET_SHORTCUT_KEY_RESPONSE -> {
                receiveCommandShortcutRegisterLiveData.postValue(analysisShortcutInformation(data))
                requestSetShortcutKeyCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_SHORTCUT_KEY_RESPONSE -> {
                receiveCommandShortcutRegisterLiveData.postValue(analysisShortcutInformation(data))
                requestGetShortcutKeyCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_LED_RESPONSE -> {
                // Only a payload byte equal to 1 counts as on.
                val value = data[COMMAND_POSITION_PAYLOAD_1] == 1.toByte()
                receiveCommandLedSettingLiveData.postValue(GaiaCommand.GaiaOnOffInformation(value))
                requestSetLedOnOffCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_LED_RESPONSE -> {
                val value = data[COMMAND_POSITION_PAYLOAD_1] == 1.toByte()
                receiveCommandLedSettingLiveData.postValue(GaiaCommand.GaiaOnOffInformation(value))
                requestGetLedOnOffCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_AUDIO_CODEC_RESPONSE -> {
                receiveCommandAudioCodecSettingLiveData.postValue(
                    GaiaCommand.GaiaAudioCodecValueInformation(
                        GaiaCommand.AudioCodecValue.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                    )
                )
                requestSetAudioCodecCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_AUDIO_CODEC_RESPONSE -> {
                receiveCommandAudioCodecSettingLiveData.postValue(
                    GaiaCommand.GaiaAudioCodecValueInformation(
                        GaiaCommand.AudioCodecValue.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                    )
                )
                requestGetAudioCodecCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_SHORTCUT_KEY_ERROR -> {
                requestSetShortcutKeyCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_SHORTCUT_KEY_ERROR -> {
                requestGetShortcutKeyCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_LED_ERROR -> {
                requestSetLedOnOffCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_LED_ERROR -> {
                requestGetLedOnOffCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_AUDIO_CODEC_ERROR -> {
                requestSetAudioCodecCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_AUDIO_CODEC_ERROR -> {
                requestGetAudioCodecCallback?.requestResult(false)
            }
            else -> Log.e(TAG, "PDU SPECIFIC ID Error")
        }
    }

    /**
     * Byte 8 and byte 9 both map through ShortCutValue, and byte 10 through TalkShortCutValue.
     * This matches the anc, ambient, talk order that requestSetShortcutKeyCommand sends.
     */
    private fun analysisShortcutInformation(data: ByteArray): GaiaCommand.GaiaShortcutRegisterInformation {
        val button1 =
            GaiaCommand.ShortCutValue.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
        val button2 =
            GaiaCommand.ShortCutValue.convertState(data[COMMAND_POSITION_PAYLOAD_2].toInt() and 0xFF)
        val button3 =
            GaiaCommand.TalkShortCutValue.convertState(data[COMMAND_POSITION_PAYLOAD_3].toInt() and 0xFF)
        return GaiaCommand.GaiaShortcutRegisterInformation(button1, button2, button3)
    }

    /**
     * The control replies post a FindmyControlType, while the setting replies post an on/off flag
     * that is true only for 1.
     */
    private fun analysisFindmeCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_SET_FINDME_CONTROL_RESPONSE -> {
                val value =
                    GaiaCommand.FindmyControlType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                receiveCommandFindmeControlSettingLiveData.postValue(
                    GaiaCommand.GaiaFindmyControlSettingInformation(
                        value
                    )
                )
                requestSetFindmeControlCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_FINDME_CONTROL_RESPONSE -> {
                val value =
                    GaiaCommand.FindmyControlType.convertState(data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF)
                receiveCommandFindmeControlSettingLiveData.postValue(
                    GaiaCommand.GaiaFindmyControlSettingInformation(
                        value
                    )
                )
                requestGetFindmeControlCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_FINDME_SETTING_RESPONSE -> {
                val value = data[COMMAND_POSITION_PAYLOAD_1] == 1.toByte()
                receiveCommandFindmeSettingLiveData.postValue(
                    GaiaCommand.GaiaOnOffInformation(
                        value
                    )
                )
                requestSetFindmeCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_FINDME_SETTING_RESPONSE -> {
                val value = data[COMMAND_POSITION_PAYLOAD_1] == 1.toByte()
                receiveCommandFindmeSettingLiveData.postValue(
                    GaiaCommand.GaiaOnOffInformation(
                        value
                    )
                )
                requestGetFindmeCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_FINDME_CONTROL_ERROR -> {
                requestSetFindmeControlCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_FINDME_CONTROL_ERROR -> {
                requestGetFindmeControlCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_SET_FINDME_SETTING_ERROR -> {
                requestSetFindmeCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_FINDME_SETTING_ERROR -> {
                requestGetFindmeCallback?.requestResult(false)
            }
            else -> Log.e(TAG, "PDU SPECIFIC ID Error")
        }
    }

    private fun analysisFindmeNotificationCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_FINDME_SETTING_NOTIFICATION -> {
                // Posts to the same LiveData as the set and get replies, so an observer sees a
                // change made on the headphones just like a reply.
                val value = data[COMMAND_POSITION_PAYLOAD_1] == 1.toByte()
                receiveCommandFindmeSettingLiveData.postValue(
                    GaiaCommand.GaiaOnOffInformation(
                        value
                    )
                )
            }
            else -> Log.e(TAG, "Notification PDU SPECIFIC ID Error")
        }
    }

    /**
     * The battery value is posted unsigned, 0 to 255, while the link value is true only when the
     * byte equals 1. The error PDUs only call their slots with false.
     */
    private fun analysisInformationCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_GET_BATTERY_RESPONSE -> {
                val value = data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF
                receiveCommandBatteryLiveData.postValue(
                    GaiaCommand.GaiaBatteryInformation(
                        value
                    )
                )
                requestGetBatteryCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_ALEXA_LINK_RESPONSE -> {
                val value = data[COMMAND_POSITION_PAYLOAD_1] == 1.toByte()
                receiveCommandAlexaLinkLiveData.postValue(
                    GaiaCommand.GaiaAlexaLinkInformation(
                        value
                    )
                )
                requestGetAlexaLinkCallback?.requestResult(true)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_BATTERY_ERROR -> {
                requestGetBatteryCallback?.requestResult(false)
            }
            GaiaCommand.PDU_SPECIFIC_ID_GET_ALEXA_LINK_ERROR -> {
                requestGetAlexaLinkCallback?.requestResult(false)
            }
            else -> Log.e(TAG, "Notification PDU SPECIFIC ID Error")
        }
    }

    /**
     * Notifications post to the same LiveData as the matching replies but call no callback.
     */
    private fun analysisInformationNotificationCommand(data: ByteArray) {
        when (data[COMMAND_POSITION_PDU_SPECIFIC_ID]) {
            GaiaCommand.PDU_SPECIFIC_ID_BATTERY_NOTIFICATION -> {
                val value = data[COMMAND_POSITION_PAYLOAD_1].toInt() and 0xFF
                receiveCommandBatteryLiveData.postValue(
                    GaiaCommand.GaiaBatteryInformation(
                        value
                    )
                )
            }
            GaiaCommand.PDU_SPECIFIC_ID_ALEXA_LINK_NOTIFICATION -> {
                val value = data[COMMAND_POSITION_PAYLOAD_1] == 1.toByte()
                receiveCommandAlexaLinkLiveData.postValue(
                    GaiaCommand.GaiaAlexaLinkInformation(
                        value
                    )
                )
            }
            else -> Log.e(TAG, "Notification PDU SPECIFIC ID Error")
        }
    }

    /**
     * Splits the received data.
     */
    private fun divisionData(command: ByteArray): ArrayList<ByteArray> {
        // Splits the buffer into whole frames. Each frame runs from its start to start + 7 +
        // length, inclusive. An empty or too-short buffer gives an empty list.
        val data = arrayListOf<ByteArray>()
        var position = 0;
        do {
            // Byte 3 of the frame must lie inside the buffer before the length can be read.
            // Otherwise splitting stops.
            if (position + COMMAND_POSITION_LENGTH >= command.size) break
            // eom is the index of the frame's last byte. At position 0 with length 2, eom is 9 and
            // the frame is bytes 0 to 9, 10 bytes in all.
            val eom = position + 7 + (command[position + COMMAND_POSITION_LENGTH].toInt() and 0xFF)
            // A frame that runs past the end of the buffer stops the split. Frames already cut are
            // kept and the partial frame is left out.
            if (eom >= command.size) break
            data.add(command.copyOfRange(position, eom + 1))
            // The next frame starts right after eom. In the example above it would start at index
            // 10.
            position = eom + 1
        } while (command.size > position && command[position] == 0xFF.toByte())
        return data
    }

    /**
     * Convert Boolean to Byte.
     */
    private fun convertBooleanToByte(value: Boolean): Byte {
        // Maps true to 1 and false to 0. The reply handlers read their flags back as == 1.
        return if (value) 1.toByte() else 0.toByte()
    }

    /**
     * Called with true when the matching response PDU is analysed and with false on the matching
     * error PDU. Nothing here calls it when no reply arrives.
     */
    interface RequestResultCallback {
        fun requestResult(result: Boolean)
    }

    /**
     * Receives only the payload bytes of an upgrade data indication, without the 8-byte header.
     */
    interface UpgradeDataIndicationNotificationCallback {
        fun notification(data: ByteArray)
    }

}
