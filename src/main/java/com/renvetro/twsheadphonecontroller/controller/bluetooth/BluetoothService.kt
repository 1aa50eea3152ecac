/*
 * Runs the read loop and the writes over an already connected socket, reporting to the given
 * Handler with Message codes: MESSAGE_START when the loop begins, MESSAGE_READ for each read,
 * MESSAGE_DISCONNECT when a read fails, and MESSAGE_WRITE or MESSAGE_TOAST after each write. start
 * must come first, because write and cancel act on the ConnectedThread it creates.
 */
package com.renvetro.twsheadphonecontroller.controller.bluetooth

import android.bluetooth.BluetoothSocket
import android.os.Bundle
import android.os.Handler
import android.util.Log

import com.renvetro.twsheadphonecontroller.tool.AppLog

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 *　Bluetoothで送受信を行うクラス
 */
class BluetoothService(private val handler: Handler) {

    companion object {
        private const val TAG = "BluetoothService"
        const val MESSAGE_READ: Int = 1 // 読み取り
        const val MESSAGE_WRITE: Int = 2 // 書き込み
        const val MESSAGE_TOAST: Int = 3 // 送信エラー
        const val MESSAGE_START: Int = 4 // 接続開始
        const val MESSAGE_DISCONNECT: Int = 0 // 切断
    }

    // コネクトスレッド
    private var connectedThread: ConnectedThread? = null

    /**
     * 読み・書きの処理を行うスレッドをBluetoothConnectの接続で取得したソケットから作成し、スレッドのを走らす
     *
     * @param socket コネクト時に作成したソケット
     */
    fun start(socket: BluetoothSocket) {
        // run() is called directly instead of Thread.start, so the loop occupies the caller's
        // thread and start returns only after it breaks; the assignment inside apply makes the new
        // thread visible to write and cancel during that time, since the outer one happens only
        // afterward.
        connectedThread = ConnectedThread(socket).apply {
            connectedThread = this
            run()
        }
    }

    /**
     * イヤホンへのデータの送信
     *
     * @param bytes 送信するデータ(Byte)
     */
    fun write(bytes: ByteArray) {
        connectedThread?.write(bytes)
    }

    /**
     * スレッドの停止(Bluetoothの接続解除)
     */
    fun cancel() {
        connectedThread?.cancel()
    }

    /**
     * コネクト時のスレッド
     * 受信・送信に使用
     */
    private inner class ConnectedThread(private val mmSocket: BluetoothSocket) : Thread() {

        // 受信用
        private val mmInStream: InputStream

        // 送信用
        private val mmOutStream: OutputStream

        init {
            mmInStream= mmSocket.inputStream
            mmOutStream = mmSocket.outputStream
        }

        override fun run() {
            // ちゃんと接続できたか判定
            handler.obtainMessage(MESSAGE_START).sendToTarget()
            while (true) {
                // イヤホンからのメッセージ受信
                val buffer = ByteArray(1024)
                val bytes: Int // bytes returned from read()
                try {
                    // read blocks until data arrives; closing the socket through cancel makes it
                    // throw, which is how the loop ends.
                    bytes = mmInStream.read(buffer)
                    if (AppLog.DEBUG) {
                        var str = ""
                        for (i in 0 until bytes) {
                            str += " " + String.format("%02x", buffer[i].toInt() and 0xff)
                        }
                        AppLog.d(TAG, "Receive Message：$str")
                    }
                } catch (e: IOException) {
                    Log.d(TAG, "Input stream was disconnected", e)
                    handler.obtainMessage(MESSAGE_DISCONNECT).sendToTarget()
                    break
                }
                // ハンドラーに送信
                val readMsg = handler.obtainMessage(MESSAGE_READ, bytes, -1, buffer)
                readMsg.sendToTarget()
            }
        }

        /**
         * ActivityからHandler経由でのメッセージを送信
         *
         * @param bytes 送信バイト
         */
        fun write(bytes: ByteArray) {
            val mmBuffer: ByteArray = bytes
            try {
                if (AppLog.DEBUG) {
                    var str = ""
                    for (b in bytes) {
                        str += " " + String.format("%02x", b.toInt() and 0xff)
                    }
                    AppLog.d(TAG, "Send Message   ：$str")
                }
                mmOutStream.write(bytes)
                // sleep holds the calling thread, not this one, for 100 ms after each write, so
                // back-to-back writes are at least that far apart.
                sleep(100)
            } catch (e: IOException) {
                Log.e(TAG, "Error occurred when sending data", e)
                val writeErrorMsg = handler.obtainMessage(MESSAGE_TOAST)
                val bundle = Bundle()
                writeErrorMsg.data = bundle
                handler.sendMessage(writeErrorMsg)
                return
            }

            // Share the sent message with the UI activity.
            val writtenMsg = handler.obtainMessage(MESSAGE_WRITE, -1, -1, mmBuffer)
            writtenMsg.sendToTarget()
        }

        /**
         * スレッド終了
         */
        fun cancel() {
            try {
                mmSocket.close()
            } catch (e: IOException) {
                Log.e(TAG, "Could not close the connect socket", e)
            }
        }
    }
}
