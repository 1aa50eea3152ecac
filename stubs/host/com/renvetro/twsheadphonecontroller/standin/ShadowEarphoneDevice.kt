// Plain stand-in for the earphones (a device) that lets the app's own code run, used by the start and the tests:
// the Robolectric shadow of BluetoothDevice that wires a bonded device's RFCOMM socket to its stand-in Earphones.
package com.renvetro.twsheadphonecontroller.standin

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID

/**
 * Put it in the shadows of the test (`@Config(shadows = [ShadowEarphoneDevice::class])`) or of robolectric.properties
 * (`shadows=com.renvetro.twsheadphonecontroller.standin.ShadowEarphoneDevice`). A device bonded by [Earphones.bond] hands
 * out a fresh socket to its earphones on every call; any other device keeps Robolectric's own socket.
 */
@Implements(BluetoothDevice::class)
class ShadowEarphoneDevice : ShadowBluetoothDevice() {

    /** The earphones behind this device, set by [Earphones.bond]. */
    @Volatile
    var earphones: Earphones? = null

    @Implementation
    override fun createRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket =
        earphones?.open(uuid) ?: super.createRfcommSocketToServiceRecord(uuid)
}
