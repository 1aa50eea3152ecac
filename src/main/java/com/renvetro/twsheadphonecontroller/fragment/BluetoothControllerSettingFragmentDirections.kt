/*
 * Builds NavDirections for the three navigation actions that leave the settings screen. Each
 * function wraps one action id from R with no arguments. The private constructor means only the
 * companion functions are used.
 */
package com.renvetro.twsheadphonecontroller.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvetro.twsheadphonecontroller.R

class BluetoothControllerSettingFragmentDirections private constructor() {
    /**
     * Each call returns a new ActionOnlyNavDirections that findNavController().navigate can take.
     */
    companion object {
        fun actionBluetoothControllerSettingFrgmentToBluetoothControllerShortcutFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_bluetoothControllerSettingFrgment_to_bluetoothControllerShortcutFragment)
        fun actionBluetoothControllerSettingFrgmentToBluetoothControllerUpdateFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_bluetoothControllerSettingFrgment_to_bluetoothControllerUpdateFragment)
        fun actionBluetoothControllerSettingFrgmentToBluetoothControllerAlexaSettingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_bluetoothControllerSettingFrgment_to_bluetoothControllerAlexaSettingFragment)
    }
}
