/*
 * Callbacks a host activity provides to the device list fragment.
 */
package com.renvetro.twsheadphonecontroller.fragment

interface BluetoothConnectFrgmentInterface {
    fun transitionAbout();
    fun requestConnect(address: String)
}
