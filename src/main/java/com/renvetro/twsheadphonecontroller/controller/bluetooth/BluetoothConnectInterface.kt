package com.renvetro.twsheadphonecontroller.controller.bluetooth

import android.bluetooth.BluetoothSocket

/**
 * BluetoothConnectインターフェース
 */
interface BluetoothConnectInterface {

    /**
     * ソケット接続完了通知
     */
    fun notificationConnectionCompleted(isConnect: Boolean,socket: BluetoothSocket?)
}
