/*
 * Describes the supported headsets and what each one supports. Each Device entry bundles a product
 * id, an image, a pairing manual page, a command type, a preset list, an assistant type, a display
 * name and a path name. targetDeviceNameList is built from the display names of those entries.
 */
package com.renvetro.twsheadphonecontroller.data

import com.renvetro.twsheadphonecontroller.R

object ProductData {

    val PRODUCT_NAME: String = "SmartHeadset"

    // Device の初期化より前に用意しておく必要がある
    val WS_A1_PRESET_TYPE: List<FixedData.PresetType> = listOf(FixedData.PresetType.Bass,
        FixedData.PresetType.Classic,
        FixedData.PresetType.Flat,
        FixedData.PresetType.Jazz,
        FixedData.PresetType.Pop,
        FixedData.PresetType.Rock,
        FixedData.PresetType.User1)

    /**
     * A getter, so the list is rebuilt on every read. It lists WS_A1_G's name before WS_A1's,
     * which is the reverse of the enum's declaration order.
     */
    val targetDeviceNameList: List<String> get() = listOf(Device.WS_A1_G.deviceName, Device.WS_A1.deviceName)

    enum class CommandType{
        GAIA,
    }

    /**
     * Non is the value to use for a device with no voice assistant.
     */
    enum class CorrespondingAssistantType{
        GoogleAssistant,
        Alexa,
        Non,
    }

    /**
     * Entries are matched by productId (1 and 2 here), which must stay unique. The two entries
     * differ only in productId, assistant type, deviceName and firebasePath.
     */
    enum class Device(
        val productId: Int,
        val productImage: Int,
        val pairingManualUrl: String,
        val commandType: CommandType,
        val supportPresetTypeList: List<FixedData.PresetType>,
        val correspondingAssistantType: CorrespondingAssistantType,
        val deviceName: String,
        val firebasePath: String
    ) {
        WS_A1_G(1,
            R.drawable.ic_power,
            "WSA1PairingManual.html",
            CommandType.GAIA,
            WS_A1_PRESET_TYPE,
            CorrespondingAssistantType.GoogleAssistant,
            "KENWOOD WS-A1G",
            "WS-A1G"
        ),
        WS_A1(2,
            R.drawable.ic_power,
            "WSA1PairingManual.html",
            CommandType.GAIA,
            WS_A1_PRESET_TYPE,
            CorrespondingAssistantType.Alexa,
            "KENWOOD WS-A1",
            "WS-A1"
        ),
    }
}
