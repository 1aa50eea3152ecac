/*
 * Builds NavDirections for the three actions that leave the device list fragment. Only the
 * description action carries an argument, a ProductData.Device stored under the key "type" that
 * defaults to WS_A1_G. The other two wrap just an action id. The private constructor means
 * instances come only from the companion factory functions.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.data.ProductData

import java.io.Serializable

class BluetoothConnectDeviceListFragmentDirections private constructor() {
    private data class ActionBluetoothConnectDeviceListFragmentToBluetoothConnectPearDescriptionFragment(
        val type: ProductData.Device = ProductData.Device.WS_A1_G
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_bluetoothConnectDeviceListFragment_to_bluetoothConnectPearDescriptionFragment

        /**
         * A new Bundle is built on each read. Parcelable is checked before Serializable, so a type
         * that is both is stored as Parcelable. If the type is neither, the bundle is empty.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProductData.Device::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductData.Device::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            }
            return result
        }
    }
    companion object {
        fun actionBluetoothConnectDeviceListFragmentToBluetoothConnectPearDescriptionFragment(type: ProductData.Device = ProductData.Device.WS_A1_G):
        NavDirections =
            ActionBluetoothConnectDeviceListFragmentToBluetoothConnectPearDescriptionFragment(type)
        fun actionBluetoothConnectDeviceListFragmentToBluetoothConnectPearDeviceListFragment():
        NavDirections =
            ActionOnlyNavDirections(R.id.action_bluetoothConnectDeviceListFragment_to_bluetoothConnectPearDeviceListFragment)
        fun actionBluetoothConnectDeviceListFragmentToBluetoothConnectBaseFragment():
        NavDirections =
            ActionOnlyNavDirections(R.id.action_bluetoothConnectDeviceListFragment_to_bluetoothConnectBaseFragment)
    }
}
