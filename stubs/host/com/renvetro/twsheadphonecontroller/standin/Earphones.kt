// Plain stand-in for the earphones (a device) that lets the app's own code run, used by the start and the tests:
// it sits behind the RFCOMM socket of a bonded device in Robolectric's Bluetooth shadows and answers the GAIA frames
// the app writes, as GaiaCommandGeneration builds them and GaiaController parses the answers.
package com.renvetro.twsheadphonecontroller.standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Looper
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket
import java.io.IOException
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Stand-in earphones behind a bonded device. `Earphones.bond(name, address)` (needs [ShadowEarphoneDevice] among the
 * shadows) turns Bluetooth on, bonds the device and returns its earphones; every socket the app opens to it reaches
 * them. They answer each command with its response, or with an error frame (`<hi|1> <0x80|id>`, no payload) for a
 * command they don't know or a value out of range.
 *
 * State: the app's Set commands change it and its Get commands read it; a test reads or sets it directly. Setting
 * [ambient], [findMe], [battery] or [alexaLink] is a change on the device: it is notified to the app if the app
 * registered the feature on this link. [powerOff] drops the link (the app's read loop ends) and makes connects fail
 * until [powerOn]. Setting a new [codec] restarts them: the link drops after the answer. Upgrade commands go to
 * [upgrade]; its messages come back as notifications `00 1D 0C 80`, and a reply that says reboot drops the link, after
 * which the app may reconnect. [commands] holds every frame received.
 */
class Earphones(val name: String, val device: BluetoothDevice) {

    @Volatile var version = "1.0.0"
    @Volatile var variant = name
    @Volatile var serial = device.address.replace(":", "")
    /** EQ preset 00..05 or 30 (User1), and the User1 curve: 6 bands in dB, -6..6. */
    @Volatile var eqPreset = 0x02
    @Volatile var userEq = List(6) { 0 }
    @Volatile var talkMode = false
    /** Shortcut keys: ANC level 0..2, ambient level 0..2, talk 0..1. */
    @Volatile var shortcut = listOf(0, 0, 0)
    @Volatile var led = true
    /** 0 SBC, 1 aptX. */
    @Volatile var codec = 0
    /** Find-me alert: 0 none, 1 LED, 2 LED and beep. */
    @Volatile var findMeControl = 0

    @Volatile private var ambientMode = 3
    @Volatile private var findMeOn = false
    /** ANC/ambient mode 0..8 (notified as `21 66 04 80`). */
    var ambient: Int
        get() = ambientMode
        set(value) { ambientMode = value; push(JKC, 0x04, 0x80, bytes(value)) }
    /** Find-me alert on or off (notified as `21 66 0A 80`). */
    var findMe: Boolean
        get() = findMeOn
        set(value) { findMeOn = value; push(JKC, 0x0A, 0x80, bytes(bit(value))) }
    /** Battery level 0..10; the app shows ten times it in percent (notified as `21 66 0C 80`). */
    @Volatile var battery = 8
        set(value) { field = value; push(JKC, 0x0C, 0x80, bytes(value)) }
    /** Alexa linked (notified as `21 66 0C 81`). */
    @Volatile var alexaLink = false
        set(value) { field = value; push(JKC, 0x0C, 0x81, bytes(bit(value))) }

    val upgrade = UpgradeDevice()
    val commands: MutableList<ByteArray> = Collections.synchronizedList(mutableListOf())
    @Volatile var isOn = true
        private set
    val isConnected get() = link?.connected == true
    @Volatile private var link: Link? = null

    fun powerOn() { isOn = true }

    /** Drops the link (power off or out of range) and refuses connects until [powerOn]. */
    fun powerOff() {
        val old = synchronized(this) { isOn = false; link }
        old?.end()
        old?.join(3000)
    }

    /** A fresh socket for the app: wired to these earphones, or failing to connect while they are off. */
    @Synchronized
    fun open(uuid: UUID): BluetoothSocket {
        val socket = Shadow.newInstanceOf(BluetoothSocket::class.java)
        link?.end()
        link = null
        if (isOn && uuid == GAIA_UUID) {
            link = Link(socket, Thread.currentThread()).apply { start() }
        } else {
            Shadow.extract<ShadowBluetoothSocket>(socket).setConnectException(IOException(if (isOn) "no such service" else "earphones are off"))
            socket.close()
        }
        return socket
    }

    private fun push(vendor: Int, hi: Int, lo: Int, payload: ByteArray) {
        val l = link ?: return
        if ((vendor shl 8 or (hi shr 1)) in l.registered) l.send(frame(vendor, hi, lo, payload))
    }

    private fun handle(f: ByteArray, link: Link) {
        commands += f
        val vendor = u(f[4]) shl 8 or u(f[5])
        val hi = u(f[6])
        val id = u(f[7])
        val p = f.copyOfRange(8, f.size)
        if (vendor == V3 && hi == 0x0C && id == 0x02) {
            // Upgrade control: acknowledge, then the device's upgrade messages; a reboot ends the link.
            val reply = upgrade.onMessage(p)
            link.send(frame(V3, 0x0D, 0x02, ByteArray(0)))
            for (message in reply.messages) push(V3, 0x0C, 0x80, message)
            if (reply.reboot) link.send(DROP)
            return
        }
        // A new codec takes a restart: the earphones answer, then drop the link.
        val restart = vendor == JKC && hi == 0x08 && id == 0x04 && p.size == 1 && u(p[0]) != codec
        val answer = answer(vendor shl 16 or (hi shl 8) or id, p, link)
        link.send(frame(vendor, hi or 1, if (answer == null) id or 0x80 else id, answer ?: ByteArray(0)))
        if (restart && answer != null) link.send(DROP)
    }

    /** The response payload of a command, or null for an error. */
    private fun answer(command: Int, p: ByteArray, link: Link): ByteArray? {
        fun arg(max: Int) = if (p.size == 1 && u(p[0]) <= max) u(p[0]) else null
        fun register(vendor: Int, features: Set<Int>, on: Boolean) = arg(0x06)?.takeIf { it in features }?.let {
            if (on) link.registered += vendor shl 8 or it else link.registered -= vendor shl 8 or it
            bytes(it)
        }
        fun preset() = arg(USER)?.takeIf { it == USER || it in CURVES }
        return when (command) {
            0x001D_0003 -> serial.toByteArray()
            0x001D_0004 -> variant.toByteArray()
            0x001D_0005 -> version.toByteArray()
            0x001D_0007 -> register(V3, V3_FEATURES, true)
            0x001D_0008 -> register(V3, V3_FEATURES, false)
            0x001D_0C00 -> { upgrade.connect(); ByteArray(0) }
            0x001D_0C01 -> { upgrade.disconnect(); ByteArray(0) }
            0x2166_0000 -> bytes(1)
            0x2166_0001 -> register(JKC, JKC_FEATURES, true)
            0x2166_0002 -> register(JKC, JKC_FEATURES, false)
            0x2166_0400 -> preset()?.let { eqPreset = it; eq(it) }
            0x2166_0401 -> eq(eqPreset)
            0x2166_0402 -> if (p.size == 8 && u(p[0]) == USER && p[1].toInt() == 6 && p.drop(2).all { it.toInt() in -6..6 }) {
                userEq = p.drop(2).map { it.toInt() }
                eq(USER)
            } else null
            0x2166_0403 -> preset()?.let { eq(it) }
            0x2166_0404 -> arg(8)?.let { ambientMode = it; bytes(it) }
            0x2166_0405 -> bytes(ambientMode)
            0x2166_0406 -> arg(1)?.let { talkMode = it == 1; bytes(it) }
            0x2166_0407 -> bytes(bit(talkMode))
            0x2166_0800 -> if (p.size == 3 && u(p[0]) <= 2 && u(p[1]) <= 2 && u(p[2]) <= 1) {
                shortcut = p.map { u(it) }
                p
            } else null
            0x2166_0801 -> bytes(*shortcut.toIntArray())
            0x2166_0802 -> arg(1)?.let { led = it == 1; bytes(it) }
            0x2166_0803 -> bytes(bit(led))
            0x2166_0804 -> arg(1)?.let { codec = it; bytes(it) }
            0x2166_0805 -> bytes(codec)
            0x2166_0A00 -> arg(2)?.let { findMeControl = it; bytes(it) }
            0x2166_0A01 -> bytes(findMeControl)
            0x2166_0A02 -> arg(1)?.let { findMeOn = it == 1; bytes(it) }
            0x2166_0A03 -> bytes(bit(findMeOn))
            0x2166_0C00 -> bytes(battery)
            0x2166_0C01 -> bytes(bit(alexaLink))
            else -> null
        }
    }

    private fun eq(preset: Int) = bytes(preset, 6, *(if (preset == USER) userEq else CURVES.getValue(preset)).toIntArray())

    /**
     * One connection: the app's socket and a thread of the earphones that reads what the app wrote, answers it, and
     * writes each frame once the app has read the one before (the app parses each read on its own). It ends when the
     * app closes the socket, on [end] or on a reboot; then the app's read loop ends as on a lost link.
     */
    private inner class Link(private val socket: BluetoothSocket, private val appThread: Thread) : Thread("earphones ${device.address}") {
        private val fromApp = Shadow.extract<ShadowBluetoothSocket>(socket).outputStreamSink
        private val toApp = Shadow.extract<ShadowBluetoothSocket>(socket).inputStreamFeeder
        private val appIn = socket.inputStream
        private val queue = LinkedBlockingQueue<ByteArray>()
        val registered: MutableSet<Int> = ConcurrentHashMap.newKeySet()
        @Volatile var connected = false
        @Volatile private var ending = false

        init { isDaemon = true }

        fun send(frame: ByteArray) { queue.add(frame) }

        fun end() { ending = true }

        override fun run() {
            try {
                while (!socket.isConnected) {
                    if (ending) return
                    sleep(5)
                }
                connected = true
                var pending = ByteArray(0)
                while (!ending && socket.isConnected) {
                    val n = fromApp.available()
                    if (n > 0) {
                        val b = ByteArray(n)
                        pending = frames(pending + b.copyOf(fromApp.read(b)))
                    }
                    if (appIn.available() > 0) { sleep(2); continue }
                    val frame = queue.poll(5, TimeUnit.MILLISECONDS) ?: continue
                    if (frame === DROP) break
                    toApp.write(frame)
                    toApp.flush()
                }
            } catch (e: IOException) {
            } finally {
                close()
            }
        }

        /** Handles every whole frame in [buf] (frames are found by their length byte) and returns the rest. */
        private fun frames(buf: ByteArray): ByteArray {
            var p = 0
            while (true) {
                while (p < buf.size && buf[p] != 0xFF.toByte()) p++
                if (p + 8 > buf.size || p + 8 + u(buf[p + 3]) > buf.size) return buf.copyOfRange(p, buf.size)
                val end = p + 8 + u(buf[p + 3])
                handle(buf.copyOfRange(p, end), this)
                p = end
            }
        }

        private fun close() {
            socket.close()
            if (connected) {
                connected = false
                var wait = 0
                while (appIn.available() > 0 && wait++ < 200) sleep(5)
                fromApp.close()
                // The app's read waits on the pipe; interrupting that wait makes it throw, as a read on a lost link
                // does. Without it the read still fails within about 2 s, once it sees this writer thread gone.
                if (appThread !== Looper.getMainLooper().thread) {
                    wait = 0
                    while (appThread.isAlive && appThread.state != State.TIMED_WAITING && wait++ < 200) sleep(5)
                    if (appThread.state == State.TIMED_WAITING) appThread.interrupt()
                }
            }
            synchronized(this@Earphones) { if (link === this) link = null }
        }
    }

    companion object {
        /** The GAIA RFCOMM service the app connects to. */
        val GAIA_UUID: UUID = UUID.fromString("00001107-D102-11E1-9B23-00025B00A5A5")
        private const val V3 = 0x001D
        private const val JKC = 0x2166
        private const val USER = 0x30
        private val V3_FEATURES = setOf(0, 1, 2, 3, 6)
        private val JKC_FEATURES = setOf(0, 2, 3, 4, 5, 6)
        private val CURVES = mapOf(
            0x00 to listOf(5, 3, 1, 0, 0, 0), 0x01 to listOf(3, 2, 0, 0, 2, 3), 0x02 to List(6) { 0 },
            0x03 to listOf(3, 1, -1, 1, 2, 3), 0x04 to listOf(-1, 2, 4, 4, 2, -1), 0x05 to listOf(4, 2, -2, -1, 2, 4))
        private val DROP = ByteArray(0)

        private fun u(b: Byte) = b.toInt() and 0xFF
        private fun bit(b: Boolean) = if (b) 1 else 0
        private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
        private fun frame(vendor: Int, hi: Int, lo: Int, payload: ByteArray) =
            bytes(0xFF, 0x03, 0x00, payload.size, vendor shr 8, vendor, hi, lo) + payload

        /**
         * Bonds earphones named [name] (a model of ProductData, e.g. "KENWOOD WS-A1G" or "KENWOOD WS-A1") at
         * [address]: turns Bluetooth on if [bluetoothOn], creates the device, names and bonds it, adds it to the
         * adapter's bonded devices and returns the earphones its sockets reach.
         */
        fun bond(name: String = "KENWOOD WS-A1G", address: String = "00:11:22:33:44:55", bluetoothOn: Boolean = true): Earphones {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            val shadowAdapter = Shadow.extract<ShadowBluetoothAdapter>(adapter)
            if (bluetoothOn) shadowAdapter.setEnabled(true)
            val device = adapter.getRemoteDevice(address)
            val shadow = Shadow.extract<ShadowBluetoothDevice>(device) as? ShadowEarphoneDevice
                ?: throw IllegalStateException("ShadowEarphoneDevice is not among the Robolectric shadows")
            shadow.setName(name)
            shadow.setBondState(BluetoothDevice.BOND_BONDED)
            shadowAdapter.setBondedDevices((adapter.bondedDevices ?: emptySet()).filter { it.address != address }.toSet() + device)
            return Earphones(name, device).also { shadow.earphones = it }
        }
    }
}
