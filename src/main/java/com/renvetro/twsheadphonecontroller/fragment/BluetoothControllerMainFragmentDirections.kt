/*
 * Supplies NavDirections factories for the five navigation actions leaving the main controller
 * fragment, each wrapping one action id with no arguments. The private constructor leaves the
 * companion functions as the only way in. The main fragment navigates with the same raw action
 * ids, so either route reaches the same destinations.
 */
package com.renvetro.twsheadphonecontroller.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvetro.twsheadphonecontroller.R

class BluetoothControllerMainFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections reports the given action id and an empty arguments bundle, so
         * the destination receives no arguments.
         */
        fun actionBluetoothControllerMainFragmentToBluetoothControllerSettingFrgment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_bluetoothControllerMainFragment_to_bluetoothControllerSettingFrgment)

        fun actionBluetoothControllerMainFragmentToBluetoothControllerEqualizerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_bluetoothControllerMainFragment_to_bluetoothControllerEqualizerFragment)

        fun actionBluetoothControllerMainFragmentToBluetoothControllerMusicFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_bluetoothControllerMainFragment_to_bluetoothControllerMusicFragment)

        fun actionBluetoothControllerMainFragmentToBluetoothControllerAlexaSettingFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_bluetoothControllerMainFragment_to_bluetoothControllerAlexaSettingFragment)

        fun actionBluetoothControllerMainFragmentToBluetoothControllerUpdateFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_bluetoothControllerMainFragment_to_bluetoothControllerUpdateFragment)
    }
}
