package com.renvetro.twsheadphonecontroller

import android.os.Looper
import com.renvetro.twsheadphonecontroller.controller.bluetooth.BluetoothController
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaController
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.BluetoothRepository
import com.renvetro.twsheadphonecontroller.repository.GaiaControlRepository
import com.renvetro.twsheadphonecontroller.standin.Earphones
import com.renvetro.twsheadphonecontroller.standin.ShadowEarphoneDevice
import com.renvetro.twsheadphonecontroller.usecase.SessionControlUseCase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarphoneDevice::class])
class ThrowawayEarphonesTest {
    lateinit var ear: Earphones
    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!cond()) {
            assertTrue("timeout: $what " + ear.commands.joinToString(" | ") { f -> f.joinToString(" ") { String.format("%02x", it) } }, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun result(cb: (GaiaController.RequestResultCallback) -> Unit): Boolean {
        var r: Boolean? = null
        cb(object : GaiaController.RequestResultCallback { override fun requestResult(result: Boolean) { r = result } })
        until("reply") { r != null }
        return r!!
    }

    @Test fun appRoundTrips() {
        ear = Earphones.bond("KENWOOD WS-A1", "00:11:22:33:44:66")
        val device = BluetoothController.getPearDeviceList().single()
        val connected = BluetoothRepository.requestGaiaConnect(device)
        connected.observeForever { }
        until("connect") { connected.value == true }
        assertTrue(ear.isConnected)
        // the session sequence, via the app's own use case
        val session = SessionControlUseCase(ProductData.CommandType.GAIA).requestSession()
        session.observeForever { }
        until("session") { session.value != null || ear.commands.size >= 16 }
        println("session result=${session.value} frames=${ear.commands.size}")
        println("version=${GaiaController.receiveCommandAPPVersion.value} variant=${GaiaController.receiveCommandVariant.value} " +
            "serial=${GaiaController.receiveCommandSerialNumber.value} battery=${GaiaController.receiveCommandBatteryLiveData.value} " +
            "ambient=${GaiaController.receiveCommandAmbientAncLiveData.value} eq=${GaiaController.receiveCommandEqPresetLiveData.value}")
        // set command
        assertTrue(result { GaiaController.requestSetAmbientAncCommand(it, GaiaCommand.AmbientAncType.Ambient2) })
        assertEquals(5, ear.ambient)
        assertFalse(result { GaiaController.requestSetFindmeControlCommand(it, GaiaCommand.FindmyControlType.Unknown) })
        assertTrue(result { GaiaController.requestSetEqPresetCommand(it, GaiaCommand.PresetType.Rock) })
        until("eq") { GaiaController.receiveCommandEqPresetLiveData.value?.presetType == GaiaCommand.PresetType.Rock }
        println("eq=${GaiaController.receiveCommandEqPresetLiveData.value?.bandValue}")
        // notification from the device
        ear.battery = 2
        until("battery notification") { GaiaController.receiveCommandBatteryLiveData.value.toString().contains("2") }
        println("battery=${GaiaController.receiveCommandBatteryLiveData.value}")
        // power off drops the link
        ear.powerOff()
        until("disconnect") { BluetoothController.getConnectStatusLiveData().value == false }
        assertFalse(ear.isConnected)
        // reconnect fails while off, works after power on
        val again = BluetoothRepository.requestGaiaConnect(device); again.observeForever { }
        until("refused") { again.value == false }
        ear.powerOn()
        val third = BluetoothRepository.requestGaiaConnect(device); third.observeForever { }
        until("reconnect") { third.value == true }
        assertTrue(result { GaiaController.requestGetBatteryCommand(it) })
        BluetoothRepository.requestDisconnect()
        until("app close") { !ear.isConnected && BluetoothController.getConnectStatusLiveData().value == false }
    }
}
