/*
 * Builds the navigation actions that leave the pear device list screen: one carries a
 * ProductData.Device argument to the description screen, and the other goes to the base fragment
 * with no arguments. The private constructor means callers can only use the companion's factory
 * functions.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.data.ProductData
import java.io.Serializable

class BluetoothConnectPearDeviceListFragmentDirections private constructor() {
  private data class ActionBluetoothConnectPearDeviceListFragmentToBluetoothConnectPearDescriptionFragment(
    val type: ProductData.Device = ProductData.Device.WS_A1_G
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_bluetoothConnectPearDeviceListFragment_to_bluetoothConnectPearDescriptionFragment

    /**
     * Rebuilt on every read and stores the type under the key "type", as a Parcelable if the class
     * implements it, otherwise as a Serializable, and leaves the Bundle empty if it implements
     * neither.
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
    /**
     * Falls back to WS_A1_G when called without a type.
     */
    fun actionBluetoothConnectPearDeviceListFragmentToBluetoothConnectPearDescriptionFragment(type: ProductData.Device = ProductData.Device.WS_A1_G): NavDirections =
        ActionBluetoothConnectPearDeviceListFragmentToBluetoothConnectPearDescriptionFragment(type)

    fun actionBluetoothConnectPearDeviceListFragmentToBluetoothConnectBaseFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_bluetoothConnectPearDeviceListFragment_to_bluetoothConnectBaseFragment)
  }
}
