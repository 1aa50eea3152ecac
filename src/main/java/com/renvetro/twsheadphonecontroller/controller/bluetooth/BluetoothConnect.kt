/*
 * Opens an RFCOMM socket to a device on its own thread and reports the outcome through
 * BluetoothConnectInterface. requestConnect must be called before start, because run reads device,
 * and cancel closes the socket from another thread to end the attempt.
 */
package com.renvetro.twsheadphonecontroller.controller.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket

import com.renvetro.twsheadphonecontroller.tool.AppLog

import java.io.IOException
import java.util.UUID

/**
 * ソケット接続クラス
 */
class BluetoothConnect(private val notification: BluetoothConnectInterface) : Thread() {

    companion object {
        private const val TAG = "BluetoothConnect"
        private const val UUID_ID: String = "00001107-D102-11E1-9B23-00025B00A5A5"
    }

    // ソケット情報
    lateinit var deviceSocket: BluetoothSocket

    // 接続先
    lateinit var device: BluetoothDevice

    override fun run() {
        // 接続端末のソケット情報を作成する
        try {
            val connectedUuid = UUID.fromString(UUID_ID)
            deviceSocket = device.createRfcommSocketToServiceRecord(connectedUuid)
        }catch (e: IOException) {
            notification.notificationConnectionCompleted(false,null)
            return
        }

        // 接続を行う
        try {
            // use closes the socket when this block ends; with BluetoothController as the
            // listener, the success callback runs the receive loop on this same thread, so the
            // socket stays open until that loop stops.
            deviceSocket.use {
                it.connect()
                notification.notificationConnectionCompleted(true,it)
            }
        }catch (e: IOException) {
            notification.notificationConnectionCompleted(false,null)
            return
        }
    }

    /**
     * 接続要求
     */
    fun requestConnect(device: BluetoothDevice) {
        this.device = device
    }

    /**
     * 接続しているソケットをキャンセルする
     */
    fun cancel() {
        try {
            // No socket yet: creating it failed, or the thread has not got that far.
            if (this::deviceSocket.isInitialized) deviceSocket.close()
        }catch (e: IOException) {
            AppLog.e(TAG,"接続キャンセル失敗")
        }
    }
}
