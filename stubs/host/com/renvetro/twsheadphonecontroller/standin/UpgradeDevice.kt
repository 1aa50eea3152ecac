// Stand-in for the earphones' side of the firmware upgrade, in the message format of the upgrade library's
// stand-in (stubs/main/com/qualcomm/qti/libraries/upgrade/UpgradeClient.java): opcode(1) | length(2) | payload.
package com.renvetro.twsheadphonecontroller.standin

import com.qualcomm.qti.libraries.upgrade.data.ConfirmationType
import com.qualcomm.qti.libraries.upgrade.data.ResumePoint
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

/** Stand-in for the earphones' side of the firmware upgrade protocol (the library stand-in's own message format). */
class UpgradeDevice {
    class Reply(val messages: List<ByteArray>, val reboot: Boolean)

    private val image = ByteArrayOutputStream()
    private var upgradeMode = false
    private var id: ByteArray? = null
    private var size = 0
    private var point = ResumePoint.START
    /** Bytes of the last data request still to come. */
    private var wanted = 0

    /** The image bytes received so far (the whole image once the transfer completed). */
    val received: ByteArray get() = image.toByteArray()

    /** True once the device has committed the new image; false after an abort. */
    var committed = false
        private set

    /** GAIA UpgradeConnect (0x0C00) arrived. */
    fun connect() {
        upgradeMode = true
    }

    /** GAIA UpgradeDisconnect (0x0C01) arrived. */
    fun disconnect() {
        upgradeMode = false
        wanted = 0
    }

    /** One upgrade message, the payload of GAIA UpgradeControl (0x0C02). The earphones send each of reply.messages
     *  as a GAIA upgrade notification (00 1D 0C 80 + message); when reply.reboot is true they then drop the link
     *  (simulated reboot) and accept the app's reconnect; the UpgradeDevice keeps its state across it. */
    fun onMessage(message: ByteArray): Reply {
        if (message.size < 3 || ((message[1].toInt() and 0xFF) shl 8 or (message[2].toInt() and 0xFF)) != message.size - 3) {
            return reply(error(UNEXPECTED))
        }
        val payload = message.copyOfRange(3, message.size)
        val opcode = message[0].toInt() and 0xFF
        if (opcode == ABORT) {
            // Back to the old image.
            image.reset()
            id = null
            point = ResumePoint.START
            wanted = 0
            committed = false
            return reply()
        }
        if (!upgradeMode) return reply(error(NOT_IN_UPGRADE_MODE))
        return when {
            opcode == SYNC && payload.size > 4 -> {
                val newId = payload.copyOfRange(4, payload.size)
                if (!newId.contentEquals(id)) {
                    // Another image: start it afresh.
                    image.reset()
                    id = newId
                    size = int32(payload, 0)
                    point = ResumePoint.START
                    committed = false
                }
                wanted = 0
                reply(resume(point))
            }
            opcode == START && id != null -> reply(*next())
            opcode == DATA && point == ResumePoint.START && payload.size <= wanted -> {
                image.write(payload)
                wanted -= payload.size
                if (wanted == 0) reply(*next()) else reply()
            }
            opcode == CONFIRM && payload.size == 1 -> confirm(payload[0].toInt())
            else -> reply(error(UNEXPECTED))
        }
    }

    /** What the device asks for at its resume point. */
    private fun next(): Array<ByteArray> = when {
        point == ResumePoint.START && image.size() < size -> {
            wanted = minOf(BLOCK, size - image.size())
            arrayOf(message(DATA_REQ, int32(image.size()) + int32(wanted)))
        }
        point == ResumePoint.START -> validate()
        point == ResumePoint.PRE_REBOOT -> arrayOf(message(CONFIRM_REQ, ConfirmationType.TRANSFER_COMPLETE.ordinal))
        point == ResumePoint.POST_REBOOT -> arrayOf(message(CONFIRM_REQ, ConfirmationType.COMMIT.ordinal))
        else -> arrayOf(error(UNEXPECTED))
    }

    private fun validate(): Array<ByteArray> {
        if (!MessageDigest.getInstance("MD5").digest(image.toByteArray()).contentEquals(id)) {
            image.reset()
            return arrayOf(error(BAD_IMAGE))
        }
        point = ResumePoint.PRE_REBOOT
        return arrayOf(resume(ResumePoint.PRE_VALIDATE), resume(point), *next())
    }

    private fun confirm(type: Int): Reply = when {
        type == ConfirmationType.TRANSFER_COMPLETE.ordinal && point == ResumePoint.PRE_REBOOT -> {
            // Reboots into the new image: the link drops and upgrade mode with it.
            point = ResumePoint.POST_REBOOT
            upgradeMode = false
            Reply(emptyList(), true)
        }
        type == ConfirmationType.COMMIT.ordinal && point == ResumePoint.POST_REBOOT -> {
            committed = true
            id = null
            point = ResumePoint.START
            reply(resume(ResumePoint.COMMIT), resume(ResumePoint.POST_COMMIT), message(COMPLETE))
        }
        else -> reply(error(UNEXPECTED))
    }

    private fun reply(vararg messages: ByteArray) = Reply(messages.toList(), false)

    private fun resume(point: ResumePoint) = message(RESUME, point.ordinal)

    private fun error(code: Int) = message(ERROR, code)

    private fun message(opcode: Int, vararg payload: Int) = message(opcode, ByteArray(payload.size) { payload[it].toByte() })

    private fun message(opcode: Int, payload: ByteArray) =
        byteArrayOf(opcode.toByte(), (payload.size shr 8).toByte(), payload.size.toByte()) + payload

    private fun int32(value: Int) = byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte())

    private fun int32(bytes: ByteArray, at: Int) =
        (0 until 4).fold(0) { value, i -> value shl 8 or (bytes[at + i].toInt() and 0xFF) }

    private companion object {
        const val SYNC = 0x01
        const val START = 0x02
        const val DATA = 0x03
        const val CONFIRM = 0x04
        const val ABORT = 0x05
        const val RESUME = 0x81
        const val DATA_REQ = 0x82
        const val CONFIRM_REQ = 0x83
        const val COMPLETE = 0x84
        const val ERROR = 0x85
        const val NOT_IN_UPGRADE_MODE = 1
        const val UNEXPECTED = 2
        const val BAD_IMAGE = 3
        /** Image bytes the device asks for at a time. */
        const val BLOCK = 4096
    }
}
