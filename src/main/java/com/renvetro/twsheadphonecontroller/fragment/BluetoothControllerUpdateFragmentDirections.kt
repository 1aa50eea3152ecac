/*
 * Gives a typed NavDirections for the single argument-free action from the update screen to the
 * update processing screen.
 */
package com.renvetro.twsheadphonecontroller.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvetro.twsheadphonecontroller.R

/**
 * The private constructor leaves the companion function as the only way in.
 */
class BluetoothControllerUpdateFragmentDirections private constructor() {
    companion object {
        fun actionBluetoothControllerUpdateFragmentToBluetoothControllerUpdateProcessingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bluetoothControllerUpdateFragment_to_bluetoothControllerUpdateProcessingFragment)
    }
}
