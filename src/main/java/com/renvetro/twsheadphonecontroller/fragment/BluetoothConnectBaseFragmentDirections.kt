/*
 * Provides factory functions for the four navigation actions leaving the Bluetooth base screen.
 * Three carry no arguments and use ActionOnlyNavDirections with just the action id. The one to the
 * pairing description screen wraps a Device type in a private NavDirections so it can supply an
 * arguments bundle.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.data.ProductData.Device

import java.io.Serializable

class BluetoothConnectBaseFragmentDirections private constructor() {
  companion object {
    fun actionBluetoothConnectBaseFragmentToBluetoothConnectDeviceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bluetoothConnectBaseFragment_to_bluetoothConnectDeviceListFragment)

    fun actionBluetoothConnectBaseFragmentToBluetoothConnectPearDeviceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bluetoothConnectBaseFragment_to_bluetoothConnectPearDeviceListFragment)

    fun
        /**
         * Defaults to WS_A1_G when the caller passes no type.
         */
        actionBluetoothConnectBaseFragmentToBluetoothConnectPearDescriptionFragment(type: Device =
        Device.WS_A1_G): NavDirections =
        ActionBluetoothConnectBaseFragmentToBluetoothConnectPearDescriptionFragment(type)

    fun actionBluetoothConnectBaseFragmentToBluetoothConnectSelectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bluetoothConnectBaseFragment_to_bluetoothConnectSelectFragment)
  }

  /**
   * A data class, so two instances with the same type compare equal.
   */
  private data class
      ActionBluetoothConnectBaseFragmentToBluetoothConnectPearDescriptionFragment(
    val type: Device = Device.WS_A1_G
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_bluetoothConnectBaseFragment_to_bluetoothConnectPearDescriptionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Device goes into the bundle under "type" as Parcelable or, failing that, Serializable;
      // with neither interface the bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      }
      return result
    }
  }
}
