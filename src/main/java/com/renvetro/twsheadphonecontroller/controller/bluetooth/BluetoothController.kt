/*
 * Singleton that drives one earphone connection: startBluetoothConnect or requestReconnect
 * launches a BluetoothConnect thread whose result returns through notificationConnectionCompleted,
 * and a connected socket is handed to a BluetoothService whose main-looper Handler turns start,
 * read and disconnect messages into callbacks. Connection state goes to a registered
 * ReceiveConnectStatus or, when none is set, to a LiveData, while a broadcast receiver feeds
 * adapter on/off state into a second LiveData. bluetoothConnect is shared by these paths and is
 * cleared by stopConnection.
 */
package com.renvetro.twsheadphonecontroller.controller.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.renvetro.twsheadphonecontroller.ExpansionApplication

object BluetoothController : BluetoothConnectInterface {

    /**
     * Remembered by startBluetoothConnect so requestReconnect can reach the same device; nothing
     * here clears it.
     */
    private var requestConnectDevice: BluetoothDevice? = null

    // Bluetooth接続のON・OFFのLiveData
    private val isBluetoothSettingOn  = MediatorLiveData<Boolean>().apply { }

    // BluetoothConnectクラス
    private var bluetoothConnect: BluetoothConnect? = null

    // BluetoothAdapterクラス
    private val bluetoothAdapter: BluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    /**
     * Bluetoothデータの送受信
     */
    private val receiveTask: BluetoothService by lazy {
        // The Handler is bound to the main looper, so these callbacks run on the UI thread even
        // though the messages come from the connect thread running the read loop.
        BluetoothService(
            // Handler
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        // 受信メッセージを出力
                        BluetoothService.MESSAGE_READ -> receiveCommandCallback?.receiveCommand(msg.obj as ByteArray)
                        // 接続成功
                        BluetoothService.MESSAGE_START -> {
                            sendConnectStatus(true)
                            requestResultBluetoothConnectCallback?.requestResult(true)
                        }
                        // 切断
                        BluetoothService.MESSAGE_DISCONNECT -> {
                            // If a user already called stopConnection, bluetoothConnect is null
                            // and this does nothing, leaving only the status and disconnect
                            // notices; if the earphone dropped the link, this closes both sockets
                            // and clears bluetoothConnect.
                            stopConnection()
                            sendConnectStatus(false)
                            receiveCommandCallback?.disconnect()
                        }
                    }
                }
            }
        )
    }

    // Bluetooth接続状況のLiveData
    private val isConnectionStatus = MediatorLiveData<Boolean>().apply { }

    // 要求した接続結果を返すためのコールバック
    private var requestResultBluetoothConnectCallback: RequestResultCallback? = null

    // 接続切れの時にコールバックを通してBluetoothDCを通知してもらうやつ
    private var receiveCommandCallback: ReceiveCommand? = null

    // 接続状況を通知するためのコールバック
    private var  receiveConnectStatusCallback: ReceiveConnectStatus? = null

    /**
     * 初回呼び出し
     */
    init {
        sendConnectStatus(false)
    }

    /**
     * ソケット接続完了通知
     */
    override fun notificationConnectionCompleted(isConnect: Boolean,socket: BluetoothSocket?) {
        // Called on the BluetoothConnect thread. On success receiveTask.start runs the read loop
        // on that same thread, so this call does not return until the connection ends.
        if(isConnect) {
            receiveTask.start(socket!!)
        }else if (bluetoothConnect == null || bluetoothConnect === Thread.currentThread()) {
            // A thread replaced by requestReconnect fails once cancelled; that must not stop the new one.
            stopConnection()
            sendConnectStatus(false)
            requestResultBluetoothConnectCallback?.requestResult(false)
        }
    }

    /**
     * BluetoothのON・OFFを監視する
     */
    var receiverBluetoothSettingStatus: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val key = BluetoothAdapter.EXTRA_STATE
            val default = BluetoothAdapter.STATE_OFF
            // A missing extra counts as STATE_OFF, and the TURNING_ON and TURNING_OFF states match
            // neither branch, so the LiveData only changes on final states.
            when (intent.getIntExtra(key, default)) {
                BluetoothAdapter.STATE_ON ->{
                    // Bluetooth接続がONになった場合
                    isBluetoothSettingOn.postValue(true)
                }
                BluetoothAdapter.STATE_OFF -> {
                    // Bluetooth接続がOFFになった場合
                    isBluetoothSettingOn.postValue(false)
                }
            }
        }
    }

    /**
     * 現在のBluetoothの設定状況を返す関数
     *
     * @return [true]：Bluetooth設定ON、[false]：Bluetooth設定OFF
     */
    fun isBluetoothSetting(): Boolean {
        return bluetoothAdapter.isEnabled
    }

    /**
     * BluetoothのON・OFFの監視の開始・終了
     */
    fun setBluetoothSettingObserver(status: Boolean) {
        // Calls must alternate true and false, since unregisterReceiver throws for a receiver that
        // is not registered; the true branch also uses setValue, so it must run on the main
        // thread.
        if(status) {
            ExpansionApplication.instance.registerReceiver(
                receiverBluetoothSettingStatus,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
            // Broadcasts sent while unregistered (the enable dialog or settings on top) were missed.
            isBluetoothSettingOn.value = isBluetoothSetting()
        }else {
            ExpansionApplication.instance.unregisterReceiver(receiverBluetoothSettingStatus)
        }
    }

    /**
     * Bluetooth設定のON・OFFの監視LiveData
     */
    val bluetoothSettingObserver: LiveData<Boolean> get() = isBluetoothSettingOn

    /**
     * ペア接続端末のデバイスリスト取得関数
     */
    fun getPearDeviceList(): MutableSet<BluetoothDevice> {
        return bluetoothAdapter.bondedDevices
    }

    /**
     * Bluetooth接続状況の監視LiveData
     */
    fun getConnectStatusLiveData(): LiveData<Boolean> {
        return isConnectionStatus
    }

    /**
     * イヤホンとの接続開始
     *
     * @param device 接続先のデバイス情報
     * @param callback 結果のコールバック先
     */
    fun startBluetoothConnect(device: BluetoothDevice, callback: RequestResultCallback) {
        // A BluetoothConnect is created only when none exists; the callback replaces any earlier
        // one, so only the latest caller gets requestResult.
        requestConnectDevice = device
        requestResultBluetoothConnectCallback = callback
        if(bluetoothConnect == null) {
            bluetoothConnect = BluetoothConnect(this@BluetoothController)
        }
        bluetoothConnect?.requestConnect(device)
        bluetoothConnect?.start()
    }

    /**
     * イヤホンとの接続解除
     */
    fun stopConnection() {
        // Closing the service socket makes the blocked read fail, which later posts
        // MESSAGE_DISCONNECT; closing the connect socket ends an attempt still inside connect().
        if (bluetoothConnect != null) {
            receiveTask.cancel()
            bluetoothConnect!!.cancel()
            bluetoothConnect = null
        }
    }

    /**
     * 接続先にデータを送信
     *
     * @param bytes 送信データ(Byte)
     */
    fun write(bytes: ByteArray) {
        // Blocks the calling thread for the write plus the 100 ms pause in BluetoothService, and
        // does nothing before the first connection starts.
        receiveTask.write(bytes)
    }

    /**
     * 受信コマンドコールバックの設定
     */
    fun setCallback(callback: ReceiveCommand) {
        receiveCommandCallback = callback
    }

    /**
     * UIをコールバックで操作するようにするための設定
     */
    fun setUpdate(callback: ReceiveConnectStatus?) {
        receiveConnectStatusCallback = callback
    }

    /**
     * 再接続リクエスト
     */
    fun requestReconnect() {
        // Without a device stored by an earlier startBluetoothConnect nothing happens and no
        // callback fires.
        if(requestConnectDevice != null) {
            bluetoothConnect = if(bluetoothConnect == null) {
                BluetoothConnect(this@BluetoothController)
            }else {
                // Both sockets of the old session are closed first, so its read loop and any
                // pending connect attempt stop rather than run beside the new thread.
                receiveTask.cancel()
                bluetoothConnect!!.cancel()
                BluetoothConnect(this@BluetoothController)
            }
            bluetoothConnect!!.requestConnect(requestConnectDevice!!)
            bluetoothConnect!!.start()
        }
    }

    /**
     * 接続先のステータスをLiveData、もしくはコールバックで返す
     */
    private fun sendConnectStatus(status: Boolean) {
        // Only one channel is used: once setUpdate registers a callback, the LiveData gets no
        // updates until setUpdate(null).
        if(receiveConnectStatusCallback == null) {
            isConnectionStatus.postValue(status)
        }else {
            receiveConnectStatusCallback?.changeConnectStatus(status)
        }
    }

    /**
     * リクエストのリザルト通知
     */
    interface RequestResultCallback {

        /**
         * リクエスト結果
         *
         * @param result [true]：成功、[false]：失敗
         */
        fun requestResult(result: Boolean)
    }

    /**
     * 受信コマンドをコールバックするためのインターフェース
     */
    interface ReceiveCommand {

        /**
         * 受信コマンド
         *
         * @param command 受信コマンド
         */
        fun receiveCommand(command: ByteArray)

        /**
         * 通信切れ
         */
        fun disconnect()
    }

    /**
     * 接続状況返答のコールバックインターフェース
     */
    interface ReceiveConnectStatus {

        /**
         * コネクションステータスが変わった時に呼ばれる
         *
         * @param status 接続状況
         */
        fun changeConnectStatus(status: Boolean)
    }
}
