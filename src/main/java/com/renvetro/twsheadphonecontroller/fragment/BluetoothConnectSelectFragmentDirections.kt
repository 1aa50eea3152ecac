/*
 * Holds the two argument-free navigation actions from the select screen, one to the device list
 * and one to the base fragment. The private constructor leaves only the companion's functions to
 * build them.
 */
package com.renvetro.twsheadphonecontroller.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvetro.twsheadphonecontroller.R

class BluetoothConnectSelectFragmentDirections private constructor() {
  companion object {
    fun actionBluetoothConnectSelectFragmentToBluetoothConnectDeviceListFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_bluetoothConnectSelectFragment_to_bluetoothConnectDeviceListFragment)

    fun actionBluetoothConnectSelectFragmentToBluetoothConnectBaseFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_bluetoothConnectSelectFragment_to_bluetoothConnectBaseFragment)
  }
}
