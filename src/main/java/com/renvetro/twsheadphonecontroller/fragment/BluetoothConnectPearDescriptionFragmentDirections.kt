/*
 * Supplies this screen's only navigation action, leading to the base connection screen and
 * carrying no arguments.
 */
package com.renvetro.twsheadphonecontroller.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvetro.twsheadphonecontroller.R

class BluetoothConnectPearDescriptionFragmentDirections private constructor() {
    companion object {
        fun actionBluetoothConnectPearDescriptionFragmentToBluetoothConnectBaseFragment(): NavDirections {
            // The fragment navigates with this same action id directly rather than through this
            // method.
            return ActionOnlyNavDirections(R.id.action_bluetoothConnectPearDescriptionFragment_to_bluetoothConnectBaseFragment)
        }
    }
}
