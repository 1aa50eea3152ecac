/*
 * Builds the request packets sent to the headphones, one builder per command, each returning a new
 * byte array; the object holds only constants, so calls share no state and may come in any order.
 * Every builder writes the same opening bytes (header, version, flags), then a one-byte payload
 * length, a two-byte vendor id, a two-byte command id, and any payload bytes taken from its
 * arguments. Builders above the JKC divider write the vendor bytes 0x00 0x1d as literals. Builders
 * below it use the JKC vendor constants. Argument bytes are appended as given, with no range or
 * meaning checks.
 */
package com.renvetro.twsheadphonecontroller.controller.gaia

object GaiaCommandGeneration{
    //Header
    //Packet layout: header, version, flags, payload length, vendor id (2 bytes), command id (2 bytes), payload
    private val COMMAND_HEADER: Byte = 0xff.toByte()
    /**
     * Each builder writes this zero flags byte in third place; no builder takes flags from its
     * caller.
     */
    private val COMMAND_FLAGS: Byte = 0x00.toByte()
    /**
     * These hold the same two values that the builders above the JKC divider write as literals
     * after the length byte (0x00, then 0x1d).
     */
    private val COMMAND_VENDOR_V3_HIGH: Byte = 0x00.toByte()
    private val COMMAND_VENDOR_V3_LOW: Byte = 0x1d.toByte()
    /**
     * Vendor id written high byte first by every builder after the JKC divider, giving 0x21 0x66
     * at packet offsets 4 and 5.
     */
    private val COMMAND_VENDOR_JKC_HIGH: Byte = 0x21.toByte()
    private val COMMAND_VENDOR_JKC_LOW: Byte = 0x66.toByte()
    /**
     * Written second in every packet. createSetShortcutKeyCommand also reuses its value 3 as that
     * packet's payload length byte.
     */
    private val COMMAND_V3_VERSION: Byte = 0x03.toByte()

    /**
     * Produces the eight-byte frame with no payload: ff 03 00 00 00 1d 00 00, where the final two
     * bytes are the command id.
     */
    fun createGetVerCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        // Payload length byte. It is 0 because nothing is appended after the command id, so the
        // receiver reads exactly eight bytes.
        command.add(0x00.toByte())
        // Vendor id, high byte then low, equal to COMMAND_VENDOR_V3_HIGH and
        // COMMAND_VENDOR_V3_LOW.
        command.add(0x00.toByte())
        command.add(0x1d.toByte())
        //Command
        command.add(0x00.toByte())
        command.add(0x00.toByte())

        return command.toByteArray()
    }
    /**
     * Same eight-byte shape as createGetVerCommand; only the low command byte differs (0x01).
     */
    fun createGatSupportedFeaturesCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()

        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())
        //Command
        command.add(0x00.toByte())
        command.add(0x01.toByte())

        return command.toByteArray()
    }

    /**
     * Eight-byte request with command id 0x00 0x03 and no payload.
     */
    fun createGatSerialNumberCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())
        //Command
        command.add(0x00.toByte())
        command.add(0x03.toByte())

        return command.toByteArray()
    }

    /**
     * Eight-byte request with command id 0x00 0x04 and no payload.
     */
    fun createGatVariantCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())
        //Command
        command.add(0x00.toByte())
        command.add(0x04.toByte())
        return command.toByteArray()
    }

    /**
     * Eight-byte request with command id 0x00 0x05 and no payload.
     */
    fun createGatApplicationVersionCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())
        //Command
        command.add(0x00.toByte())
        command.add(0x05.toByte())
        return command.toByteArray()
    }

    /**
     * Takes no argument and sends only the bare frame with command id 0x00 0x06. Nothing here
     * waits for or checks a reply.
     */
    fun createDeviceResetCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())
        //Command
        command.add(0x00.toByte())
        command.add(0x06.toByte())
        return command.toByteArray()
    }
    /**
     * Nine-byte packet: the eight-byte frame with command id 0x00 0x07, followed by featureId as
     * the only payload byte.
     */
    fun createRegisterNotificationCommand(featureId: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        // Length 1 counts the single featureId byte appended after the command id. If more payload
        // bytes are added, this count must grow with them, or the receiver will misframe the
        // packet.
        command.add(0x01.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())
        //Commands
        command.add(0x00.toByte())
        command.add(0x07.toByte())

        command.add(featureId)

        return command.toByteArray()
    }
    /**
     * Mirrors createRegisterNotificationCommand byte for byte except for the low command byte
     * 0x08, so one featureId value can be registered and later unregistered with matching packets.
     */
    fun createUnregisterNotificationCommand(featureId: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())
        //Commands
        command.add(0x00.toByte())
        command.add(0x08.toByte())

        command.add(featureId)
        return command.toByteArray()
    }

    /**
     * The first command byte 0x02 is shared with createGetSecondarySerialNumberCommand; the two
     * requests differ only in the low byte (0x00 here, 0x01 there).
     */
    fun createWhichEarbudIsPrimaryCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x02.toByte())
        command.add(0x00.toByte())
        return command.toByteArray()
    }
    /**
     * Eight-byte request with command id 0x02 0x01 and no payload.
     */
    fun createGetSecondarySerialNumberCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x02.toByte())
        command.add(0x01.toByte())
        return command.toByteArray()
    }

    /**
     * All six builders with first command byte 0x04 pair a getter on an odd low byte with a setter
     * on the next even one (0x01/0x02, 0x03/0x04, 0x05/0x06). This getter sends no payload.
     */
    fun createGatANCStateCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x04.toByte())
        command.add(0x01.toByte())
        return command.toByteArray()
    }
    /**
     * Nine-byte setter. For example, status 0x01 yields ff 03 00 01 00 1d 04 02 01.
     */
    fun createSetANCStateCommand(status: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x04.toByte())
        command.add(0x02.toByte())
        command.add(status)
        return command.toByteArray()
    }
    fun createGetNumANCModesCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x04.toByte())
        command.add(0x03.toByte())
        return command.toByteArray()
    }

    /**
     * mode is appended without comparison to any mode count, so any byte value reaches the packet.
     */
    fun createSetANCModeCommand(mode: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x04.toByte())
        command.add(0x04.toByte())
        command.add(mode)
        return command.toByteArray()
    }

    /**
     * Getter paired with createSetLeakthroughGainCommand: command id 0x04 0x05 with no payload.
     */
    fun createGetConfiguredLeakthroughGainCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x04.toByte())
        command.add(0x05.toByte())
        return command.toByteArray()
    }

    /**
     * Kotlin Byte is signed, so a gain above 127 must be passed as its signed form. For example,
     * 200.toByte() is -56 and goes out on the wire as 0xC8.
     */
    fun createSetLeakthroughGainCommand(leakthroughGain: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x04.toByte())
        command.add(0x06.toByte())
        command.add(leakthroughGain)
        return command.toByteArray()
    }

    /**
     * The three builders with first command byte 0x06 use low bytes 0x00 (this getter), 0x01
     * (setter) and 0x02 (supported-list getter).
     */
    fun createGetSelectedAssistantCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x06.toByte())
        command.add(0x00.toByte())
        return command.toByteArray()
    }

    /**
     * Nine-byte setter whose only payload byte is the assistant argument, placed after command id
     * 0x06 0x01.
     */
    fun createSetSelectedAssistantCommand(assistant: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x06.toByte())
        command.add(0x01.toByte())
        command.add(assistant)
        return command.toByteArray()
    }

    /**
     * No payload; only command id 0x06 0x02 separates this request from the selected-assistant
     * getter.
     */
    fun createGetSupportedAssistantCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x06.toByte())
        command.add(0x02.toByte())
        return command.toByteArray()
    }

    /**
     * The five builders with first command byte 0x0c use low bytes 0x00 to 0x04. This one and
     * createUpgradeDisconnectCommand send no payload.
     */
    fun createUpgradeConnectCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x0c.toByte())
        command.add(0x00.toByte())
        return command.toByteArray()
    }

    /**
     * Eight-byte request with command id 0x0c 0x01 and no payload.
     */
    fun createUpgradeDisconnectCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x0c.toByte())
        command.add(0x01.toByte())
        return command.toByteArray()
    }

    /**
     * The only builder above the JKC divider with a variable-length payload. A 5-byte data array
     * gives length byte 5 and a 13-byte packet.
     */
    fun createUpgradeControlCommand(data: ByteArray): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        // toByte keeps only the low 8 bits of the size, so a 300-byte array records 44 here while
        // all 300 bytes are still appended by the loop below.
        command.add(data.size.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x0c.toByte())
        command.add(0x02.toByte())
        // Copies data in order after the command id. An empty array gives length 0 and the bare
        // eight-byte frame.
        for(value in data){
            command.add(value)
        }
        return command.toByteArray()
    }

    /**
     * Eight-byte request with command id 0x0c 0x03 and no payload.
     */
    fun createGatDataEndpointModeCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x0c.toByte())
        command.add(0x03.toByte())
        return command.toByteArray()
    }
    /**
     * Takes no argument and writes length 0, so the packet is just the eight-byte frame with
     * command id 0x0c 0x04.
     */
    fun createSetDataEndpointModeCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        command.add(0x1d.toByte())

        command.add(0x0c.toByte())
        command.add(0x04.toByte())
        return command.toByteArray()
    }

    //-------------JKC vendor--------------

    fun createSessionCommand(): ByteArray {
        // The first builder that takes its vendor bytes from the JKC constants rather than
        // literals. Its command id is 0x00 0x00 and it has no payload.
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        // The vendor id is what separates these packets from the ones above: the same command id
        // under different vendor bytes forms a different request.
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x00.toByte())
        command.add(0x00.toByte())
        return command.toByteArray()
    }

    /**
     * Nine-byte packet: command id 0x00 0x01 followed by status as the sole payload byte.
     */
    fun createCustomRegisterNotificationCommand(status: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x00.toByte())
        command.add(0x01.toByte())
        command.add(status)
        return command.toByteArray()
    }
    /**
     * Identical to createCustomRegisterNotificationCommand except for the low command byte 0x02,
     * so a caller can reverse a registration by passing the same status.
     */
    fun createCustomUnregisterNotificationCommand(status: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x00.toByte())
        command.add(0x02.toByte())
        command.add(status)
        return command.toByteArray()
    }
    /**
     * Under the JKC vendor, first command byte 0x04 puts setters on even low bytes and getters on
     * odd ones, the reverse of the standard 0x04 group. The two groups do not collide because the
     * vendor bytes differ.
     */
    fun createSetEqPresetCommand(type: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x04.toByte())
        command.add(0x00.toByte())
        command.add(type)
        return command.toByteArray()
    }
    /**
     * Getter paired with createSetEqPresetCommand: command id 0x04 0x01 with no payload.
     */
    fun createGetEqPresetCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x04.toByte())
        command.add(0x01.toByte())
        return command.toByteArray()
    }

    /**
     * Payload order is type, then bandValue, then every byte of status. With a 4-byte status the
     * length byte is 6 and the packet is 14 bytes long.
     */
    fun createSetRqCommand(type: Byte, bandValue: Byte,status : ByteArray): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        // The +2 counts type and bandValue. Because the result passes through toByte, a status of
        // 254 bytes records 0 (256 truncated), and larger sizes wrap the same way.
        command.add(status.size.plus(2).toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x04.toByte())
        command.add(0x02.toByte())
        command.add(type)
        command.add(bandValue)
        // Appends status bytes in their original order after the two fixed payload bytes.
        for(value in status){
            command.add(value)
        }
        return command.toByteArray()
    }

    /**
     * Unlike most getters here, this one carries a one-byte payload (type), so its length byte is
     * 1.
     */
    fun createGetRqCommand(type: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x04.toByte())
        command.add(0x03.toByte())
        command.add(type)
        return command.toByteArray()
    }

    /**
     * Nine-byte setter: command id 0x04 0x04 followed by status.
     */
    fun createSetAmbientAncCommand(status: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x04.toByte())
        command.add(0x04.toByte())
        command.add(status)
        return command.toByteArray()
    }
    /**
     * Getter paired with createSetAmbientAncCommand: command id 0x04 0x05 with no payload.
     */
    fun createGetAmbientAncCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x04.toByte())
        command.add(0x05.toByte())
        return command.toByteArray()
    }
    /**
     * Nine-byte setter: command id 0x04 0x06 followed by status.
     */
    fun createSetTalkModeCommand(status: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x04.toByte())
        command.add(0x06.toByte())
        command.add(status)
        return command.toByteArray()
    }
    /**
     * Getter paired with createSetTalkModeCommand: command id 0x04 0x07 with no payload.
     */
    fun createGetTalkModeCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x04.toByte())
        command.add(0x07.toByte())
        return command.toByteArray()
    }

    /**
     * Highest low byte in this JKC 0x04 group (0x08). It has no setter partner and no payload.
     */
    fun createGetAllEqPresetCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x04.toByte())
        command.add(0x08.toByte())
        return command.toByteArray()
    }

    /**
     * The JKC 0x06 builders: this one (0x00) carries status, createAudioStatusCommand (0x01) has
     * no payload, and createAudioInfoCommand (0x02) carries a type byte.
     */
    fun createAudioOperationCommand(status: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x06.toByte())
        command.add(0x00.toByte())
        command.add(status)
        return command.toByteArray()
    }

    /**
     * Eight-byte request with command id 0x06 0x01 and no payload.
     */
    fun createAudioStatusCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x06.toByte())
        command.add(0x01.toByte())
        return command.toByteArray()
    }

    /**
     * Nine-byte request: command id 0x06 0x02 followed by type.
     */
    fun createAudioInfoCommand(type: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x06.toByte())
        command.add(0x02.toByte())
        command.add(type)
        return command.toByteArray()
    }
    /**
     * The only builder with a fixed three-byte payload, giving an 11-byte packet. The three
     * arguments go out in parameter order.
     */
    fun createSetShortcutKeyCommand(ancShortValue: Byte, ambientValue: Byte, talkShortValue: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        // Written in the payload length position. Its value 3 matches the three payload bytes
        // appended below, so adding or removing an argument requires changing this byte as well.
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x08.toByte())
        command.add(0x00.toByte())
        command.add(ancShortValue)
        command.add(ambientValue)
        command.add(talkShortValue)
        return command.toByteArray()
    }
    /**
     * Getter paired with createSetShortcutKeyCommand: command id 0x08 0x01 with no payload.
     */
    fun createGetShortcutKeyCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x08.toByte())
        command.add(0x01.toByte())
        return command.toByteArray()
    }
    /**
     * In the JKC 0x08 group, setters use even low bytes (0x00, 0x02, 0x04) and getters the odd
     * byte that follows. This setter carries status after command id 0x08 0x02.
     */
    fun createSetLedOnOffCommand(status: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x08.toByte())
        command.add(0x02.toByte())
        command.add(status)
        return command.toByteArray()
    }
    /**
     * Getter paired with createSetLedOnOffCommand: command id 0x08 0x03 with no payload.
     */
    fun createGetLedOnOffCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x08.toByte())
        command.add(0x03.toByte())
        return command.toByteArray()
    }
    /**
     * Nine-byte setter: command id 0x08 0x04 followed by status.
     */
    fun createSetAudioCodecCommand(status: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x08.toByte())
        command.add(0x04.toByte())
        command.add(status)
        return command.toByteArray()
    }

    /**
     * Getter paired with createSetAudioCodecCommand: command id 0x08 0x05 with no payload.
     */
    fun createGetAudioCodecCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x08.toByte())
        command.add(0x05.toByte())
        return command.toByteArray()
    }
    /**
     * The JKC 0x0a group holds two setter/getter pairs: 0x00/0x01 and 0x02/0x03. Each setter sends
     * status as its only payload byte.
     */
    fun createSetFindmeControlCommand(status: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x0a.toByte())
        command.add(0x00.toByte())
        command.add(status)
        return command.toByteArray()
    }
    /**
     * Getter paired with createSetFindmeControlCommand: command id 0x0a 0x01 with no payload.
     */
    fun createGetFindmeControlCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)

        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x0a.toByte())
        command.add(0x01.toByte())

        return command.toByteArray()
    }

    /**
     * Nine-byte setter: command id 0x0a 0x02 followed by status.
     */
    fun createSetFindmeCommand(status: Byte): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x01.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x0a.toByte())
        command.add(0x02.toByte())
        command.add(status)
        return command.toByteArray()
    }

    /**
     * Getter paired with createSetFindmeCommand: command id 0x0a 0x03 with no payload.
     */
    fun createGetFindmeCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x0a.toByte())
        command.add(0x03.toByte())
        return command.toByteArray()
    }
    /**
     * The first command byte 0x0c matches the standard upgrade group, but the JKC vendor bytes
     * make this a separate request. No payload.
     */
    fun createGetBatteryCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x0c.toByte())
        command.add(0x00.toByte())
        return command.toByteArray()
    }
    /**
     * Second request in the JKC 0x0c group (low byte 0x01). It sends the bare eight-byte frame
     * with no payload.
     */
    fun createGetAlexaLinkCommand(): ByteArray {
        val command : MutableList<Byte> = mutableListOf()
        command.add(COMMAND_HEADER)
        command.add(COMMAND_V3_VERSION)
        command.add(COMMAND_FLAGS)
        command.add(0x00.toByte())
        command.add(COMMAND_VENDOR_JKC_HIGH)
        command.add(COMMAND_VENDOR_JKC_LOW)
        command.add(0x0c.toByte())
        command.add(0x01.toByte())
        return command.toByteArray()
    }
}
