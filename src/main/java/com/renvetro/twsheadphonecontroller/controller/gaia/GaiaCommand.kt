/*
 * Defines the numeric identifiers for a Gaia command protocol, plus enums and value holders for
 * decoded replies. The Byte constants form three layers. Vendor ids come first, then feature ids
 * in two tables (framework features and expansion features), then PDU ids grouped by feature and
 * split into command, response, notification and error. Each enum turns a raw Int back into a
 * named entry through its companion convertState and falls back to Unknown. The data classes at
 * the end carry those entries, lists and strings as immutable results. Nothing here keeps state or
 * does I/O: every member is a compile-time constant, an enum or a plain value type.
 */
package com.renvetro.twsheadphonecontroller.controller.gaia

object GaiaCommand {
    //----------------------------------------------------------
    // Constants
    //----------------------------------------------------------
    // gaia vendor Id
    public const val VENDOR_V1V2 : Int = 0x0A
    public const val VENDOR_V3 : Int = 0x1D
    /**
     * This is the only vendor id that needs Int: 0x2166 (8550) lies outside Byte's -128..127
     * range, while 0x0A and 0x1D would fit in a byte.
     */
    public const val VENDOR_JKC : Int = 0x2166

    // Gaia Serive Feature ID
    public const val FEATURE_ID_GAIA_FRAMEWORK_COMMAND : Byte = 0x00
    /**
     * In both feature tables a response byte is its command byte plus one (0x00 to 0x01, 0x0c to
     * 0x0d). So the low bit separates a response from a command or notification.
     */
    public const val FEATURE_ID_GAIA_FRAMEWORK_RESPONSE : Byte = 0x01
    /**
     * A notification uses the same byte as its feature's command. The feature byte alone cannot
     * tell a notification from a command.
     */
    public const val FEATURE_ID_GAIA_FRAMEWORK_NOTIFICATION : Byte = 0x00

    public const val FEATURE_ID_EARBUD_COMMAND : Byte = 0x02
    public const val FEATURE_ID_EARBUD_RESPONSE : Byte = 0x03
    public const val FEATURE_ID_EARBUD_NOTIFICATION : Byte = 0x02

    /**
     * The Anc feature and the Setting feature below define no notification constant.
     */
    public const val FEATURE_ID_ANC_COMMAND : Byte = 0x04
    public const val FEATURE_ID_ANC_RESPONSE : Byte = 0x05

    public const val FEATURE_ID_VOICE_UI_COMMAND : Byte = 0x06
    public const val FEATURE_ID_VOICE_UI_RESPONSE : Byte = 0x07
    public const val FEATURE_ID_VOICE_UI_NOTIFICATION : Byte = 0x06

    /**
     * 0x0c is also FEATURE_ID_INFO_COMMAND in the expansion table. A feature byte can only be read
     * once the caller knows which of the two tables applies.
     */
    public const val FEATURE_ID_DFU_COMMAND : Byte = 0x0c
    public const val FEATURE_ID_DFU_RESPONSE : Byte = 0x0d
    public const val FEATURE_ID_DFU_NOTIFICATION : Byte = 0x0c


    // Gaia Service Expansion Feture ID
    public const val FEATURE_ID_SYSTEM_COMMAND : Byte = 0x00
    /**
     * The expansion table reuses the framework table's bytes: 0x00/0x01 here match the framework
     * pair, and 0x04 to 0x07 match the Anc and VoiceUi pairs.
     */
    public const val FEATURE_ID_SYSTEM_RESPONSE : Byte = 0x01
    public const val FEATURE_ID_SYSTEM_NOTIFICATION : Byte = 0x00

    /**
     * No expansion constant uses 0x02 or 0x03, so the Sound pair starts at 0x04.
     */
    public const val FEATURE_ID_SOUND_COMMAND : Byte = 0x04
    public const val FEATURE_ID_SOUND_RESPONSE : Byte = 0x05
    public const val FEATURE_ID_SOUND_NOTIFICATION : Byte = 0x04

    public const val FEATURE_ID_AUDIO_COMMAND : Byte = 0x06
    public const val FEATURE_ID_AUDIO_RESPONSE : Byte = 0x07
    public const val FEATURE_ID_AUDIO_NOTIFICATION : Byte = 0x06

    public const val FEATURE_ID_SETTING_COMMAND : Byte = 0x08
    public const val FEATURE_ID_SETTING_RESPONSE : Byte = 0x09

    public const val FEATURE_ID_FINME_COMMAND : Byte = 0x0a
    public const val FEATURE_ID_FINME_RESPONSE : Byte = 0x0b
    public const val FEATURE_ID_FINME_NOTIFICATION : Byte = 0x0a

    public const val FEATURE_ID_INFO_COMMAND : Byte = 0x0c
    public const val FEATURE_ID_INFO_RESPONSE : Byte = 0x0d
    public const val FEATURE_ID_INFO_NOTIFICATION : Byte = 0x0c


    // Gaia Service Expansion PDU ID
    // FEATURE_ID_SYSTEM_COMMAND
    public const val PDU_SPECIFIC_ID_GET_ALEXA_LINK_COMMAND : Byte = 0x01

    /**
     * PDU ids are only unique within one feature. In this group 0x00 is shared by UPGRADE_CONNECT,
     * SESSION_REQUEST, REQUEST_AUDIO_CONTROL and WHICH_EARBUD_PRIMARY, and 0x01 by five commands.
     */
    public const val PDU_SPECIFIC_ID_REGISTER_NOTIFICAION_COMMAND : Byte = 0x07

    public const val PDU_SPECIFIC_ID_UNREGISTER_NOTIFICATION_COMMAND : Byte = 0x08

    public const val PDU_SPECIFIC_ID_UPGRADE_CONNECT_COMMAND : Byte = 0x00

    public const val PDU_SPECIFIC_ID_UPGRADE_DISCONNECT_COMMAND : Byte = 0x01

    public const val PDU_SPECIFIC_ID_UPGRADE_CONTROL_COMMAND : Byte = 0x02

    /**
     * The expansion register id (0x01) differs from the framework register id (0x07) above.
     * Choosing the wrong constant sends a different PDU without any error.
     */
    public const val PDU_SPECIFIC_ID_EXPANSION_REGISTER_NOTIFICAION_COMMAND : Byte = 0x01

    public const val PDU_SPECIFIC_ID_EXPANSION_UNREGISTER_NOTIFICATION_COMMAND : Byte = 0x02

    public const val PDU_SPECIFIC_ID_SESSION_REQUEST_COMMAND : Byte = 0x00

    public const val PDU_SPECIFIC_ID_DEVICE_RESET_COMMAND : Byte = 0x06

    public const val PDU_SPECIFIC_ID_REQUEST_AUDIO_CONTROL_COMMAND : Byte = 0x00

    public const val PDU_SPECIFIC_ID_GAT_ANC_STATE_COMMAND : Byte = 0x01

    public const val PDU_SPECIFIC_ID_GAT_SECONDARY_SERIAL_NUMBER_COMMAND : Byte = 0x01

    public const val PDU_SPECIFIC_ID_GET_SUPPORTED_FEATURES_COMMAND : Byte = 0x01

    public const val PDU_SPECIFIC_ID_WHICH_EARBUD_PRIMARY_COMMAND : Byte = 0x00

    public const val PDU_SPECIFIC_ID_SET_ANC_STATE_COMMAND : Byte = 0x02

    // FEATURE_ID_SYSTEM_RESPONSE
    public const val PDU_SPECIFIC_ID_GET_ALEXA_LINK_RESPONSE : Byte = 0x01

    /**
     * Every response PDU id in this object equals its command's PDU id. Only the feature byte
     * (command vs response) separates them.
     */
    public const val PDU_SPECIFIC_ID_REGISTER_NOTIFICAION_RESPONSE : Byte = 0x07

    public const val PDU_SPECIFIC_ID_UNREGISTER_NOTIFICATION_RESPONSE : Byte = 0x08

    public const val PDU_SPECIFIC_ID_UPGRADE_CONNECT_RESPONSE : Byte = 0x00

    public const val PDU_SPECIFIC_ID_UPGRADE_DISCONNECT_RESPONSE : Byte = 0x01

    public const val PDU_SPECIFIC_ID_UPGRADE_CONTROL_RESPONSE : Byte = 0x02

    public const val PDU_SPECIFIC_ID_EXPANSION_REGISTER_NOTIFICAION_RESPONSE : Byte = 0x01

    public const val PDU_SPECIFIC_ID_EXPANSION_UNREGISTER_NOTIFICATION_RESPONSE : Byte = 0x02

    public const val PDU_SPECIFIC_ID_SESSION_REQUEST_RESPONSE : Byte = 0x00

    public const val PDU_SPECIFIC_ID_DEVICE_RESET_RESPONSE : Byte = 0x06

    public const val PDU_SPECIFIC_ID_REQUEST_AUDIO_CONTROL_RESPONSE : Byte = 0x00

    public const val PDU_SPECIFIC_ID_GAT_ANC_STATE_RESPONSE : Byte = 0x01

    public const val PDU_SPECIFIC_ID_GAT_SECONDARY_SERIAL_NUMBER_RESPONSE : Byte = 0x01

    public const val PDU_SPECIFIC_ID_GET_SUPPORTED_FEATURES_RESPONSE : Byte = 0x01

    public const val PDU_SPECIFIC_ID_WHICH_EARBUD_PRIMARY_RESPONSE : Byte = 0x00

    public const val PDU_SPECIFIC_ID_SET_ANC_STATE_RESPONSE : Byte = 0x02

    // FEATURE_ID_SYSTEM_NOTIFICATION and errors
    public const val PDU_SPECIFIC_ID_ASSISTANT_CHANGED_NOTIFICATION : Byte = 0x80.toByte()

    /**
     * Notification ids start at 0x80. Values of 0x80 and above need .toByte() because a Kotlin hex
     * literal is an Int, and Byte stops at 127: 0x80.toByte() is -128, and 0x81.toByte() is -127.
     */
    public const val PDU_SPECIFIC_ID_PRIMARY_EARBUD_ABOUT_TO_NOTIFICATION : Byte = 0x80.toByte()

    public const val PDU_SPECIFIC_ID_UPGRADE_DATA_INDICATION_NOTIFICATION : Byte = 0x80.toByte()

    public const val PDU_SPECIFIC_ID_ALEXA_LINK_NOTIFICATION : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_CHARGER_STATUS_NOTIFICATION : Byte = 0x80.toByte()

    /**
     * Each error id in this object is its command id with 0x80 added. GET_ALEXA_LINK 0x01 gives
     * 0x81, and REGISTER_NOTIFICAION 0x07 gives 0x87.
     */
    public const val PDU_SPECIFIC_ID_GET_ALEXA_LINK_ERROR : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_REGISTER_NOTIFICAION_ERROR : Byte = 0x87.toByte()

    public const val PDU_SPECIFIC_ID_UNREGISTER_NOTIFICATION_ERROR : Byte = 0x88.toByte()

    /**
     * The upgrade errors reuse notification values: UPGRADE_CONNECT_ERROR and
     * UPGRADE_DATA_INDICATION_NOTIFICATION are both 0x80. Telling them apart needs more than the
     * PDU id.
     */
    public const val PDU_SPECIFIC_ID_UPGRADE_CONNECT_ERROR : Byte = 0x80.toByte()

    public const val PDU_SPECIFIC_ID_UPGRADE_DISCONNECT_ERROE : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_UPGRADE_CONTROL_ERROR : Byte = 0x82.toByte()

    public const val PDU_SPECIFIC_ID_EXPANSION_REGISTER_NOTIFICAION_ERROR : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_EXPANSION_UNREGISTER_NOTIFICATION_ERROR : Byte = 0x82.toByte()

    public const val PDU_SPECIFIC_ID_SESSION_REQUEST_ERROR : Byte = 0x80.toByte()

    public const val PDU_SPECIFIC_ID_DEVICE_RESET_ERROR : Byte = 0x86.toByte()

    public const val PDU_SPECIFIC_ID_REQUEST_AUDIO_CONTROL_ERROR : Byte = 0x80.toByte()

    public const val PDU_SPECIFIC_ID_GAT_ANC_STATE_ERROR : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_GAT_SECONDARY_SERIAL_NUMBER_ERROR : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_GET_SUPPORTED_FEATURES_ERROR : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_WHICH_EARBUD_PRIMARY_ERROR : Byte = 0x80.toByte()

    public const val PDU_SPECIFIC_ID_SET_ANC_STATE_ERROR : Byte = 0x82.toByte()

    // FEATURE_ID_SOUND_COMMAND
    public const val PDU_SPECIFIC_ID_GET_AMBIENT_ANC_COMMAND : Byte = 0x05

    /**
     * SET_AMBIENT_ANC and SET_ANC_MODE share 0x04. In a Kotlin when over PDU ids only the first of
     * two equal branch values can match.
     */
    public const val PDU_SPECIFIC_ID_SET_AMBIENT_ANC_COMMAND : Byte = 0x04

    public const val PDU_SPECIFIC_ID_SET_ANC_MODE_COMMAND : Byte = 0x04

    public const val PDU_SPECIFIC_ID_GET_NUM_ANC_MODE_COMMAND : Byte = 0x03

    public const val PDU_SPECIFIC_ID_SET_EQ_COMMAND : Byte = 0x02

    public const val PDU_SPECIFIC_ID_GET_EQ_COMMAND : Byte = 0x03

    public const val PDU_SPECIFIC_ID_SET_EQ_PRESET_COMMAND : Byte = 0x00

    public const val PDU_SPECIFIC_ID_GET_EQ_PRESET_COMMAND : Byte = 0x01

    public const val PDU_SPECIFIC_ID_GET_ALL_EQ_PRESET_COMMAND : Byte = 0x08

    /**
     * 0x03 is shared here by GET_NUM_ANC_MODE, GET_EQ, GET_LED and GET_DATA_ENDPOINT_MODE within
     * the same sound feature.
     */
    public const val PDU_SPECIFIC_ID_GET_LED_COMMAND : Byte = 0x03

    public const val PDU_SPECIFIC_ID_SET_LED_COMMAND : Byte = 0x02

    public const val PDU_SPECIFIC_ID_GET_DATA_ENDPOINT_MODE_COMMAND : Byte = 0x03

    public const val PDU_SPECIFIC_ID_SET_DATA_ENDPOINT_MODE_COMMAND : Byte = 0x04

    public const val PDU_SPECIFIC_ID_SET_CONFIGURED_LEAKTHROUGH_GAIN_COMMAND : Byte = 0x06

    public const val PDU_SPECIFIC_ID_GET_CONFIGURED_LEAKTHROUGH_GAIN_COMMAND : Byte = 0x05

    public const val PDU_SPECIFIC_ID_GET_TAIK_MODE_COMMAND : Byte = 0x07

    public const val PDU_SPECIFIC_ID_SET_TAIK_MODE_COMMAND : Byte = 0x06

    public const val PDU_SPECIFIC_ID_GET_SHORTCUT_KEY_COMMAND : Byte = 0x01

    public const val PDU_SPECIFIC_ID_SET_SHORTCUT_KEY_COMMAND : Byte = 0x00

    public const val PDU_SPECIFIC_ID_GET_AUDIO_CODEC_COMMAND : Byte = 0x05

    public const val PDU_SPECIFIC_ID_SET_AUDIO_CODEC_COMMAND : Byte = 0x04


    // FEATURE_ID_SOUND_RESPONSE
    public const val PDU_SPECIFIC_ID_GET_AMBIENT_ANC_RESPONSE : Byte = 0x05

    /**
     * Sound responses mirror the command ids one for one. The same overlaps apply, such as 0x04
     * for both SET_AMBIENT_ANC and SET_ANC_MODE.
     */
    public const val PDU_SPECIFIC_ID_SET_AMBIENT_ANC_RESPONSE : Byte = 0x04

    public const val PDU_SPECIFIC_ID_SET_ANC_MODE_RESPONSE : Byte = 0x04

    public const val PDU_SPECIFIC_ID_GET_NUM_ANC_MODE_RESPONSE : Byte = 0x03

    public const val PDU_SPECIFIC_ID_SET_EQ_RESPONSE : Byte = 0x02

    public const val PDU_SPECIFIC_ID_GET_EQ_RESPONSE : Byte = 0x03

    public const val PDU_SPECIFIC_ID_SET_EQ_PRESET_RESPONSE : Byte = 0x00

    public const val PDU_SPECIFIC_ID_GET_EQ_PRESET_RESPONSE : Byte = 0x01

    public const val PDU_SPECIFIC_ID_GET_ALL_EQ_PRESET_RESPONSE : Byte = 0x08

    public const val PDU_SPECIFIC_ID_GET_LED_RESPONSE : Byte = 0x03

    public const val PDU_SPECIFIC_ID_SET_LED_RESPONSE : Byte = 0x02

    public const val PDU_SPECIFIC_ID_GET_DATA_ENDPOINT_MODE_RESPONSE : Byte = 0x03

    public const val PDU_SPECIFIC_ID_SET_DATA_ENDPOINT_MODE_RESPONSE : Byte = 0x04

    public const val PDU_SPECIFIC_ID_SET_CONFIGURED_LEAKTHROUGH_GAIN_RESPONSE : Byte = 0x06

    public const val PDU_SPECIFIC_ID_GET_CONFIGURED_LEAKTHROUGH_GAIN_RESPONSE : Byte = 0x05

    public const val PDU_SPECIFIC_ID_GET_TAIK_MODE_RESPONSE : Byte = 0x07

    public const val PDU_SPECIFIC_ID_SET_TAIK_MODE_RESPONSE : Byte = 0x06

    public const val PDU_SPECIFIC_ID_GET_SHORTCUT_KEY_RESPONSE : Byte = 0x01

    public const val PDU_SPECIFIC_ID_SET_SHORTCUT_KEY_RESPONSE : Byte = 0x00

    public const val PDU_SPECIFIC_ID_GET_AUDIO_CODEC_RESPONSE : Byte = 0x05

    public const val PDU_SPECIFIC_ID_SET_AUDIO_CODEC_RESPONSE : Byte = 0x04


    // FEATURE_ID_SOUND_NOTIFICATION and errors
    public const val PDU_SPECIFIC_ID_AMBIENT_ANC_NOTIFICATION : Byte = 0x80.toByte()

    /**
     * The notification above (0x80) equals SET_EQ_PRESET_ERROR and SET_SHORTCUT_KEY_ERROR. Each
     * error follows the add-0x80 rule, for example GET_AMBIENT_ANC 0x05 becomes 0x85.
     */
    public const val PDU_SPECIFIC_ID_GET_AMBIENT_ANC_ERROR : Byte = 0x85.toByte()

    public const val PDU_SPECIFIC_ID_SET_AMBIENT_ANC_ERROR : Byte = 0x84.toByte()

    public const val PDU_SPECIFIC_ID_SET_ANC_MODE_ERROR : Byte = 0x84.toByte()

    public const val PDU_SPECIFIC_ID_GET_NUM_ANC_MODE_ERROR : Byte = 0x83.toByte()

    public const val PDU_SPECIFIC_ID_SET_EQ_ERROR : Byte = 0x82.toByte()

    public const val PDU_SPECIFIC_ID_GET_EQ_ERROR : Byte = 0x83.toByte()

    public const val PDU_SPECIFIC_ID_SET_EQ_PRESET_ERROR : Byte = 0x80.toByte()

    public const val PDU_SPECIFIC_ID_GET_EQ_PRESET_ERROR : Byte = 0x81.toByte()

    /**
     * 0x88 comes from GET_ALL_EQ_PRESET 0x08 plus 0x80, the highest error id in the sound group.
     */
    public const val PDU_SPECIFIC_ID_GET_ALL_EQ_PRESET_ERROR : Byte = 0x88.toByte()

    public const val PDU_SPECIFIC_ID_GET_LED_ERROR : Byte = 0x83.toByte()

    public const val PDU_SPECIFIC_ID_SET_LED_ERROR : Byte = 0x82.toByte()

    public const val PDU_SPECIFIC_ID_GET_DATA_ENDPOINT_MODE_ERROR : Byte = 0x83.toByte()

    public const val PDU_SPECIFIC_ID_SET_DATA_ENDPOINT_MODE_ERROR : Byte = 0x84.toByte()

    public const val PDU_SPECIFIC_ID_SET_CONFIGURED_LEAKTHROUGH_GAIN_ERROR : Byte = 0x86.toByte()

    public const val PDU_SPECIFIC_ID_GET_CONFIGURED_LEAKTHROUGH_GAIN_ERROR : Byte = 0x85.toByte()

    public const val PDU_SPECIFIC_ID_GET_TAIK_MODE_ERROR : Byte = 0x87.toByte()

    public const val PDU_SPECIFIC_ID_SET_TAIK_MODE_ERROR : Byte = 0x86.toByte()

    public const val PDU_SPECIFIC_ID_GET_SHORTCUT_KEY_ERROR : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_SET_SHORTCUT_KEY_ERROR : Byte = 0x80.toByte()

    public const val PDU_SPECIFIC_ID_GET_AUDIO_CODEC_ERROR : Byte = 0x85.toByte()

    public const val PDU_SPECIFIC_ID_SET_AUDIO_CODEC_ERROR : Byte = 0x84.toByte()


    // FEATURE_ID_AUDIO_COMMAND
    public const val PDU_SPECIFIC_ID_GET_AUDIO_STATUS_COMMAND : Byte = 0x01

    /**
     * Audio PDU ids start at 0x01. No audio command uses 0x00.
     */
    public const val PDU_SPECIFIC_ID_GET_AUDIO_SONG_INFO_COMMAND : Byte = 0x02


    // FEATURE_ID_AUDIO_RESPONSE
    public const val PDU_SPECIFIC_ID_GET_AUDIO_STATUS_RESPONSE : Byte = 0x01

    public const val PDU_SPECIFIC_ID_GET_AUDIO_SONG_INFO_RESPONSE : Byte = 0x02


    // FEATURE_ID_AUDIO_NOTIFICATION and errors
    public const val PDU_SPECIFIC_ID_AUDIO_STATUS_NOTIFICATION : Byte = 0x80.toByte()

    /**
     * The song notifications 0x81..0x83 overlap GET_AUDIO_STATUS_ERROR (0x81) and
     * GET_AUDIO_SONG_INFO_ERROR (0x82) below.
     */
    public const val PDU_SPECIFIC_ID_AUDIO_SONG_TITLE_NOTIFICATION : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_AUDIO_SONG_ALBUM_NOTIFICATION : Byte = 0x82.toByte()

    public const val PDU_SPECIFIC_ID_AUDIO_SONG_ARTIST_NOTIFICATION : Byte = 0x83.toByte()

    public const val PDU_SPECIFIC_ID_GET_AUDIO_STATUS_ERROR : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_GET_AUDIO_SONG_INFO_ERROR : Byte = 0x82.toByte()


    // FEATURE_ID_SETTING_COMMAND
    public const val PDU_SPECIFIC_ID_GET_SELECTED_ASSISTANT_COMMAND : Byte = 0x00

    /**
     * The setting ids run 0x00..0x02 with no gaps, and their errors are 0x80..0x82 by the add-0x80
     * rule.
     */
    public const val PDU_SPECIFIC_ID_SET_SELECTED_ASSISTANT_COMMAND : Byte = 0x01

    public const val PDU_SPECIFIC_ID_GET_SUPPORTED_ASSISTANT_COMMAND : Byte = 0x02


    // FEATURE_ID_SETTING_RESPONSE
    public const val PDU_SPECIFIC_ID_GET_SELECTED_ASSISTANT_RESPONSE : Byte = 0x00

    public const val PDU_SPECIFIC_ID_SET_SELECTED_ASSISTANT_RESPONSE : Byte = 0x01

    public const val PDU_SPECIFIC_ID_GET_SUPPORTED_ASSISTANT_RESPONSE : Byte = 0x02


    // FEATURE_ID_SETTING errors
    public const val PDU_SPECIFIC_ID_GET_SELECTED_ASSISTANT_ERROR : Byte = 0x80.toByte()

    public const val PDU_SPECIFIC_ID_SET_SELECTED_ASSISTANT_ERROR : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_GET_SUPPORTED_ASSISTANT_ERROR : Byte = 0x82.toByte()


    // FEATURE_ID_FINME_COMMAND
    public const val PDU_SPECIFIC_ID_GET_FINDME_SETTING_COMMAND : Byte = 0x03

    /**
     * The findme ids count down from GET_FINDME_SETTING 0x03 to SET_FINDME_CONTROL 0x00, and the
     * errors keep the add-0x80 rule.
     */
    public const val PDU_SPECIFIC_ID_SET_FINDME_SETTING_COMMAND : Byte = 0x02

    public const val PDU_SPECIFIC_ID_GET_FINDME_CONTROL_COMMAND : Byte = 0x01

    public const val PDU_SPECIFIC_ID_SET_FINDME_CONTROL_COMMAND : Byte = 0x00


    // FEATURE_ID_FINME_RESPONSE
    public const val PDU_SPECIFIC_ID_GET_FINDME_SETTING_RESPONSE : Byte = 0x03

    public const val PDU_SPECIFIC_ID_SET_FINDME_SETTING_RESPONSE : Byte = 0x02

    public const val PDU_SPECIFIC_ID_GET_FINDME_CONTROL_RESPONSE : Byte = 0x01

    public const val PDU_SPECIFIC_ID_SET_FINDME_CONTROL_RESPONSE : Byte = 0x00


    // FEATURE_ID_FINME_NOTIFICATION and errors
    public const val PDU_SPECIFIC_ID_GET_FINDME_SETTING_ERROR : Byte = 0x83.toByte()

    public const val PDU_SPECIFIC_ID_SET_FINDME_SETTING_ERROR : Byte = 0x82.toByte()

    public const val PDU_SPECIFIC_ID_GET_FINDME_CONTROL_ERROR : Byte = 0x81.toByte()

    public const val PDU_SPECIFIC_ID_SET_FINDME_CONTROL_ERROR : Byte = 0x80.toByte()

    /**
     * This notification has the same value (0x80) as SET_FINDME_CONTROL_ERROR.
     */
    public const val PDU_SPECIFIC_ID_FINDME_SETTING_NOTIFICATION : Byte = 0x80.toByte()


    // FEATURE_ID_INFO_COMMAND
    public const val PDU_SPECIFIC_ID_GET_VER_COMMAND : Byte = 0x00

    public const val PDU_SPECIFIC_ID_GET_APP_VER_COMMAND : Byte = 0x05

    public const val PDU_SPECIFIC_ID_GET_VARIANT_COMMAND : Byte = 0x04

    public const val PDU_SPECIFIC_ID_GET_SERIAL_NUMBER_COMMAND : Byte = 0x03

    /**
     * GET_BATTERY shares 0x00 with GET_VER in the same info feature, so these two commands carry
     * the same PDU id.
     */
    public const val PDU_SPECIFIC_ID_GET_BATTERY_COMMAND : Byte = 0x00


    // FEATURE_ID_INFO_RESPONSE
    public const val PDU_SPECIFIC_ID_GET_VER_RESPONSE : Byte = 0x00

    public const val PDU_SPECIFIC_ID_GET_APP_VER_RESPONSE : Byte = 0x05

    public const val PDU_SPECIFIC_ID_GET_VARIANT_RESPONSE : Byte = 0x04

    public const val PDU_SPECIFIC_ID_GET_SERIAL_NUMBER_RESPONSE : Byte = 0x03

    public const val PDU_SPECIFIC_ID_GET_BATTERY_RESPONSE : Byte = 0x00


    // FEATURE_ID_INFO_NOTIFICATION and errors
    public const val PDU_SPECIFIC_ID_GET_VER_ERROR : Byte = 0x80.toByte()

    public const val PDU_SPECIFIC_ID_GET_APP_VER_ERROR : Byte = 0x85.toByte()

    public const val PDU_SPECIFIC_ID_GET_VARIANT_ERROR : Byte = 0x84.toByte()

    public const val PDU_SPECIFIC_ID_GET_SERIAL_NUMBER_ERROR : Byte = 0x83.toByte()

    public const val PDU_SPECIFIC_ID_GET_BATTERY_ERROR : Byte = 0x80.toByte()

    /**
     * BATTERY_NOTIFICATION (0x80) equals GET_VER_ERROR and GET_BATTERY_ERROR.
     */
    public const val PDU_SPECIFIC_ID_BATTERY_NOTIFICATION : Byte = 0x80.toByte()


    /**
     * Each value here is half of the matching FEATURE_ID_*_COMMAND byte: Earbud 0x01 × 2 = 0x02,
     * and Dfu 0x06 × 2 = 0x0c. The response byte is that doubled value plus one. The 0xFF Unknown
     * matches no feature byte.
     */
    enum class FeatureIdType(val value: Int) {
        GaiaFramework(0x00),
        Earbud(0x01),
        Anc(0x02),
        VoiceUi(0x03),
        Dfu(0x06),

        Unknown(0xFF);

        companion object {
            // Returns the last entry whose value matches, Unknown if none does
            fun convertState(status: Int): FeatureIdType {
                // Worked case: convertState(0x04) finds no entry, even though 0x04 is the Anc
                // command byte, and returns Unknown. Anc only matches its own value 0x02. values()
                // builds a fresh array on each call, and the loop scans it in full.
                var result = Unknown
                for (entry in values()) {
                    if (status == entry.value) {
                        result = entry
                    }
                }
                return result
            }
        }
    }

    /**
     * Each value is half of the expansion *_COMMAND byte, for example Sound 0x02 × 2 =
     * FEATURE_ID_SOUND_COMMAND 0x04 and Info 0x06 × 2 = 0x0c.
     */
    enum class ExpansionFeatureIdType(val value: Int) {
        System(0x00),
        Sound(0x02),
        Audio(0x03),
        Setting(0x04),
        Findme(0x05),
        Info(0x06),

        Unknown(0xFF);

        companion object {
            /**
             * Worked case: convertState(0x02) matches Sound. convertState(0x01) matches nothing
             * and keeps the Unknown it started with.
             */
            fun convertState(status: Int): ExpansionFeatureIdType {
                var result = Unknown
                for (entry in values()) {
                    if (status == entry.value) {
                        result = entry
                    }
                }
                return result
            }
        }
    }

    // Bass,Classic,Flat,Jass,Pop,Rock
    enum class PresetType(val value: Int) {
        Bass(0x00),
        Classic(0x01),
        Flat(0x02),
        Jass(0x03),
        Pop(0x04),
        Rock(0x05),
        /**
         * User1 sits at 0x30, apart from the built-in entries 0x00..0x05. Inputs 0x06..0x2F map to
         * Unknown.
         */
        User1(0x30),

        Unknown(0xFF);

        companion object {
            /**
             * Worked case: convertState(0x30) returns User1, and convertState(6) returns Unknown.
             * The values are distinct, so at most one entry can match.
             */
            fun convertState(status: Int): PresetType {
                var result = Unknown
                for (entry in values()) {
                    if (status == entry.value) {
                        result = entry
                    }
                }
                return result
            }
        }
    }

    /**
     * The entries cover 0x00..0x08 with no gaps. Any Int in that range converts to a named entry,
     * and any other Int converts to Unknown.
     */
    enum class AmbientAncType(val value: Int) {
        AncHigh(0x00),
        AncMid(0x01),
        AncLow(0x02),
        Default(0x03),
        Ambient1(0x04),
        Ambient2(0x05),
        AmbientNatural(0x06),
        AmbientHighTalkLow(0x07),
        AmbientHighTalkHigh(0x08),

        Unknown(0xFF);

        companion object {
            /**
             * The input is an Int. A raw Byte passed in with toInt() keeps its sign: byte 0xFF
             * becomes -1, not 255. Here that still ends as Unknown, but callers mask with and 0xFF
             * to match Unknown's own 0xFF.
             */
            fun convertState(status: Int): AmbientAncType {
                var result = Unknown
                for (entry in values()) {
                    if (status == entry.value) {
                        result = entry
                    }
                }
                return result
            }
        }
    }

    /**
     * The values 0x00..0x03 form a contiguous range. Unknown (0xFF) is a real entry, so
     * convertState(255) returns it by a match rather than by the fallback.
     */
    enum class AudioControlType(val value: Int) {
        Pause(0x00),
        Play(0x01),
        TruckUp(0x02),
        TrackDown(0x03),

        Unknown(0xFF);

        companion object {
            /**
             * Worked case: convertState(3) returns TrackDown, and convertState(4) finds no match
             * and returns Unknown.
             */
            fun convertState(status: Int): AudioControlType {
                var result = Unknown
                for (entry in values()) {
                    if (status == entry.value) {
                        result = entry
                    }
                }
                return result
            }
        }
    }

    /**
     * The values 0x00..0x02 follow the same order as the notification ids 0x81..0x83 above, each
     * offset by 0x81.
     */
    enum class SongInformationType(val value: Int) {
        Title(0x00),
        Album(0x01),
        Artist(0x02),

        Unknown(0xFF);

        companion object {
            /**
             * Worked case: convertState(1) returns Album.
             */
            fun convertState(status: Int): SongInformationType {
                var result = Unknown
                for (entry in values()) {
                    if (status == entry.value) {
                        result = entry
                    }
                }
                return result
            }
        }
    }

    /**
     * Three graded entries, 0x00..0x02. The data class below uses this enum for two of its three
     * fields.
     */
    enum class ShortCutValue(val value: Int) {
        Low(0x00),
        Mid(0x01),
        High(0x02),

        Unknown(0xFF);

        companion object {
            /**
             * Worked case: convertState(2) returns High, and convertState(-1) returns Unknown
             * through the fallback.
             */
            fun convertState(status: Int): ShortCutValue {
                var result = Unknown
                for (entry in values()) {
                    if (status == entry.value) {
                        result = entry
                    }
                }
                return result
            }
        }
    }

    /**
     * Only two real entries, 0x00 and 0x01. Any other input converts to Unknown.
     */
    enum class TalkShortCutValue(val value: Int) {
        TALK1(0x00),
        TALK2(0x01),

        Unknown(0xFF);

        companion object {
            /**
             * Worked case: convertState(1) returns TALK2.
             */
            fun convertState(status: Int): TalkShortCutValue {
                var result = Unknown
                for (entry in values()) {
                    if (status == entry.value) {
                        result = entry
                    }
                }
                return result
            }
        }
    }

    /**
     * Two real entries. Sbi at 0x00 is the default for GaiaAudioCodecValueInformation below.
     */
    enum class AudioCodecValue(val value: Int) {
        Sbi(0x00),
        Aptx(0x01),

        Unknown(0xFF);

        companion object {
            /**
             * Worked case: convertState(0) returns Sbi, and convertState(2) returns Unknown.
             */
            fun convertState(status: Int): AudioCodecValue {
                var result = Unknown
                for (entry in values()) {
                    if (status == entry.value) {
                        result = entry
                    }
                }
                return result
            }
        }
    }

    /**
     * The values 0x00..0x02 form a contiguous range, like the other small enums. The Unknown
     * fallback works the same way.
     */
    enum class FindmyControlType(val value: Int) {
        NoAler(0x00),
        LedFlashing(0x01),
        LedFlashingAndBeep(0x02),

        Unknown(0xFF);

        companion object {
            /**
             * Worked case: convertState(2) returns LedFlashingAndBeep.
             */
            fun convertState(status: Int): FindmyControlType {
                var result = Unknown
                for (entry in values()) {
                    if (status == entry.value) {
                        result = entry
                    }
                }
                return result
            }
        }
    }

    //----------------------------------------------------------
    // Receiver data structures
    //----------------------------------------------------------
    public data class GaiaNotificationInformation(
        val featureIdList: List<FeatureIdType> = mutableListOf<FeatureIdType>()
    )

    /**
     * The list is exposed as read-only List. The default expression runs on every construction, so
     * default-built instances never share one list.
     */
    public data class GaiaExpansionNotificationInformation(
        val featureIdList: List<ExpansionFeatureIdType> = mutableListOf<ExpansionFeatureIdType>()
    )

    /**
     * Data class equality compares bandValue by content, so two instances with equal lists are
     * equal. band is a separate Int and is not derived from the list size.
     */
    public data class GaiaEqPresetInformation(
        val presetType : PresetType = PresetType.Unknown,
        val band: Int = 0,
        val bandValue: List<Int> = mutableListOf<Int>()
    )

    /**
     * A default-built instance holds Unknown, the same value convertState returns for an unmatched
     * byte.
     */
    public data class GaiaAmbientAncInformation(
        val type : AmbientAncType = AmbientAncType.Unknown
    )

    /**
     * A single flag that defaults to false.
     */
    public data class GaiaOnOffInformation(
        val status : Boolean = false
    )

    /**
     * Carries its own presetType plus a list of GaiaEqPreset, each with its own presetType, band
     * and values. The outer and inner types are independent fields.
     */
    public data class GaiaAllEqPresetInformation(
        val presetType : PresetType = PresetType.Unknown,
        val bandList : List<GaiaEqPreset> = mutableListOf<GaiaEqPreset>()
    )

    /**
     * This class has the same fields as GaiaEqPresetInformation but is a distinct type. An
     * instance of one never equals an instance of the other.
     */
    public data class GaiaEqPreset(
        val presetType : PresetType = PresetType.Unknown,
        val band: Int = 0,
        val bandValue: List<Int> = mutableListOf<Int>()
    )

    /**
     * Holds one AudioControlType and defaults to Unknown.
     */
    public data class GaiaAudioControlInformation(
        val controlType : AudioControlType = AudioControlType.Unknown
    )

    /**
     * The song text is kept as raw bytes in a List<Byte> next to characterCode, not as a String,
     * so no decoding happens in this class.
     */
    public data class GaiaAudioSongInformation(
        val songInformationTYpe : SongInformationType = SongInformationType.Unknown,
        val characterCode: Int = 0,
        val string: List<Byte> = mutableListOf<Byte>()
    )

    /**
     * Each field defaults to Unknown. The talk field uses TalkShortCutValue, which has only two
     * real entries.
     */
    public data class GaiaShortcutRegisterInformation(
        val ancShortcutValue : ShortCutValue = ShortCutValue.Unknown,
        val ambientShortcutValue : ShortCutValue = ShortCutValue.Unknown,
        val talkShortcutValue : TalkShortCutValue = TalkShortCutValue.Unknown,
    )

    /**
     * Unlike the other holders, this one defaults to a real entry (Sbi), not Unknown. A
     * default-built instance equals one built from a reported Sbi.
     */
    public data class GaiaAudioCodecValueInformation(
        val audioCodec : AudioCodecValue = AudioCodecValue.Sbi,
    )

    /**
     * Holds one FindmyControlType and defaults to Unknown.
     */
    public data class GaiaFindmyControlSettingInformation(
        val status : FindmyControlType = FindmyControlType.Unknown,
    )

    /**
     * A plain Int that defaults to 0. No range check is done here.
     */
    public data class GaiaBatteryInformation(
        val BatteryValue : Int = 0,
    )

    /**
     * A single flag that defaults to false.
     */
    public data class GaiaAlexaLinkInformation(
        val isAlexaLink : Boolean = false,
    )

    /**
     * Holds the version as text.
     */
    public data class GaiaGatAPPVersionInformation(
        val version : String = String(),
    )

    /**
     * sessionId is a Boolean that defaults to false.
     */
    public data class GaiaSessionInformation(
        val sessionId : Boolean = false,
    )

    /**
     * Holds the variant as text.
     */
    public data class GaiaGatVariantInformation(
        val variant : String = String(),
    )

    /**
     * Holds the serial number as text, the last of the value holders.
     */
    public data class GaiaGatSerialNumberInformation(
        val serialNumber : String = String(),
    )
}
