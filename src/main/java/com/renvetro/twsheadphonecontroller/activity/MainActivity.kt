/*
 * Acts as the start screen: each onStart walks a chain of gates (walk-through, agreement, login,
 * storage path, latest agreement version) and moves to the walk-through or agreement screen at the
 * first gate that fails, while login and path fetches run behind a non-cancelable lock dialog.
 * Connect requests from the hosted fragment also show that dialog. A request that arrives while
 * the dialog is up is queued, and closing the dialog replays it. A successful connect replaces
 * this screen with the controller screen.
 */
package com.renvetro.twsheadphonecontroller.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.fragment.BluetoothConnectFrgmentInterface
import com.renvetro.twsheadphonecontroller.tool.AppLog
import com.renvetro.twsheadphonecontroller.viewmodel.MainViewModel

/**
 * メイン画面Activity
 *
 */
class MainActivity : AppCompatActivity(), BluetoothConnectFrgmentInterface {

    companion object {
        /**
         * ログ用TAG
         */
        private const val TAG = "MainActivity"
    }

    /**
     * メイン画面用ViewModel
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MainViewModel::class.java)
    }

    /**
     * 機器接続失敗表示用トースト
     */
    private var connectFailedToast: Toast? = null

    /**
     * 画面ロックダイアログ
     */
    private var screenLockDialog: AlertDialog? = null

    /**
     * 接続予約デバイスアドレス
     */
    private var requestDeviceAddress = ""

    /**
     * onCreateメソッド
     *
     * @param [savedInstanceState] 状態保存用Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate")
        setContentView(R.layout.activity_main)
    }

    /**
     * onStartメソッド
     *
     */
    override fun onStart() {
        super.onStart()
        AppLog.d(TAG, "onStart")
        checkAgreement()
    }

    /**
     * onResumeメソッド
     *
     */
    override fun onResume() {
        // The setting observer is switched on here and off in onPause, so it is active only while
        // this screen is in the foreground.
        super.onResume()
        AppLog.d(TAG, "onResume")
        // Bluetooth受信ブロードキャスト登録
        viewModel.setBluetoothSettingObserver(true)

    }

    /**
     * onPauseメソッド
     *
     */
    override fun onPause() {
        super.onPause()
        AppLog.d(TAG, "onPause")
        // Bluetooth受信ブロードキャスト登録解除
        viewModel.setBluetoothSettingObserver(false)
    }

    /**
     * onDestroyメソッド
     *
     */
    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the lock dialog's window from outliving the activity.
        screenLockDialog?.dismiss()
    }

    /**
     * 接続要求(BluetoothConnectFrgmentInterfaceメソッドの実装)
     *
     * @param [address] 接続デバイスアドレス
     */
    override fun requestConnect(address: String) {
        AppLog.d(TAG, "requestConnect")
        // screenLockDialog is null only when no lock is shown, so it acts as the busy flag. A call
        // made while a connect, login or path fetch runs only stores the address, replacing any
        // earlier queued one; an empty string means nothing is queued.
        if (screenLockDialog == null) {
            // 画面ロックダイアログが出ていない場合

            // 接続予約デバイスアドレスクリア
            requestDeviceAddress = ""

            // 画面ロックダイアログ表示
            val msgStr = getString(R.string.SuportedDeviceList_Connecting)
            showScreenLockDialog(msgStr)

            // Example: tap A, then tap B while A runs, and B is stored. If A fails,
            // closeScreenLockDialog finds B and calls this again, which clears the slot and starts
            // B. If A succeeds, the controller screen opens.
            val data = viewModel.requestBluetoothConnect(address)
            // Removing this activity's earlier observers first means each result is handled by one
            // observer only.
            data.removeObservers(this)     // 重複登録チェック・解除
            data.observe(this, object: Observer<Boolean> {
                override fun onChanged(result: Boolean) {
                    // A connect queued while this one ran is dropped once this one has succeeded.
                    if (result) requestDeviceAddress = ""
                    // 画面ロックダイアログ非表示
                    closeScreenLockDialog()

                    if (result) {
                        AppLog.d(TAG, "接続成功")
                        transitionBluetoothController()
                    } else {
                        AppLog.d(TAG, "接続失敗")
                        // Cancelling the previous toast keeps repeated failures from queueing
                        // several long toasts.
                        connectFailedToast?.cancel()
                        connectFailedToast = Toast.makeText(this@MainActivity,
                            getString(R.string.SuportedDeviceList_ConnectionFailed), Toast.LENGTH_LONG)
                        connectFailedToast?.show()
                    }
                }
            })
        } else {
            // 画面ロックダイアログが出ている場合

            // 接続予約デバイスアドレスセット
            requestDeviceAddress = address
        }
    }

    /**
     * この機器について画面遷移
     *
     */
    override fun transitionAbout() {
        AppLog.d(TAG, "transitionAbout")
        // Unlike the other transitions, this one does not call finish, so back returns here.
        val i = Intent(this, AboutActivity::class.java)
        startActivity(i)
    }

    /**
     * ようこそ画面遷移
     *
     */
    private fun transitionWalkThrough() {
        // This transition, like the agreement and controller transitions, calls finish so that
        // back from the new screen does not return here.
        val i = Intent(this, WalkThroughActivity::class.java)
        startActivity(i)
        finish()
    }

    /**
     * 同意確認画面遷移
     *
     */
    private fun transitionAgreement() {
        val i = Intent(this, AgreementActivity::class.java)
        startActivity(i)
        finish()
    }

    /**
     * Bluetoothコントローラ画面遷移
     *
     */
    private fun transitionBluetoothController() {
        val i = Intent(this, BluetoothControllerActivity::class.java)
        startActivity(i)
        finish()
    }

    /**
     * ようこそ、同意確認画面表示チェック
     *
     */
    private fun checkAgreement() {
        // Runs from onStart, so the gates are checked again each time the screen becomes visible;
        // the screen stays without a transition only when all of them pass. Each failed gate
        // either navigates away or starts an async step, and that step's observer resumes the
        // chain at the next gate.
        if (viewModel.isWalkThroughComplete()) {
            // ようこそ完了済み
            if (viewModel.isAgreementComplete()) {
                // 同意確認完了済み
                if (viewModel.isLogin()) {
                    // ログイン済み
                    if (viewModel.isGetFirebaseStoragePath()) {
                        // パス取得済み

                        if (viewModel.isLatestAgreementConfirmationVersion()) {
                            // 同意者が最新バージョンに同意済み
                            AppLog.d(TAG, "ログイン済み 同意確認Ver OK")
                        } else {
                            // 同意者が最新バージョンに未同意
                            AppLog.d(TAG, "ログイン済み 同意確認Ver NG")

                            // 同意確認画面遷移
                            transitionAgreement()
                        }

                    } else {
                        // パス未取得
                        AppLog.d(TAG, "ログイン済み パス未取得")

                        // FirebaseStoragePath取得
                        // 画面ロック
                        val msgStr = getString(R.string.UserAgreement_DuringAuthentication)
                        // The lock shown here is closed only in the path fetch's observer.
                        showScreenLockDialog(msgStr)
                        getFirebaseStoragePath()
                    }
                } else {
                    // ログイン未実行
                    // 画面ロック
                    val msgStr = getString(R.string.UserAgreement_DuringAuthentication)
                    showScreenLockDialog(msgStr)

                    // ログイン実行
                    viewModel.requestLogin().observe(this,
                        object : Observer<Boolean> {
                        // On login success with a stored path, the lock closes now; without a path
                        // it stays up and the path fetch's observer closes it. On failure, the
                        // lock closes and nothing else happens, so the gates are tried again on
                        // the next onStart.
                        override fun onChanged(loginSuccess: Boolean) {
                            if (loginSuccess) {
                                if (viewModel.isGetFirebaseStoragePath()) {
                                    // パス取得済み

                                    // 画面ロック解除
                                    closeScreenLockDialog()

                                    if (viewModel.isLatestAgreementConfirmationVersion()) {
                                        // 同意者が最新バージョンに同意済み
                                        AppLog.d(TAG, "未ログイン パス取得済み 同意確認Ver OK")
                                    } else {
                                        // 同意者が最新バージョンに未同意
                                        AppLog.d(TAG, "未ログイン パス取得済み 同意確認Ver NG")

                                        // 同意確認画面遷移
                                        transitionAgreement()
                                    }

                                } else {
                                    // パス未取得
                                    AppLog.d(TAG, "未ログイン パス取得済み パス未取得")

                                    // FirebaseStoragePath取得（画面ロック維持）
                                    getFirebaseStoragePath()
                                }
                            } else {
                                // ログイン失敗

                                // 画面ロック解除
                                closeScreenLockDialog()

                                AppLog.d(TAG, "ログイン失敗")
                            }
                        }
                    })
                }
            } else {
                // 同意確認未完了

                // 同意確認画面遷移
                transitionAgreement()
            }
        } else {
            // ようこそ未完了

            // ようこそ画面遷移
            transitionWalkThrough()
        }
    }

    /**
     * FirebaseStorageパス取得
     *
     */
    private fun getFirebaseStoragePath() {
        // Every outcome closes the lock first, which may also start a queued connect before any
        // move to the agreement screen.
        viewModel.requestFirebaseStoragePath().observe(this,
            object : Observer<Boolean> {
            override fun onChanged(getPathSuccess: Boolean) {
                // 画面ロック解除
                closeScreenLockDialog()

                if (getPathSuccess) {
                    if (viewModel.isLatestAgreementConfirmationVersion()) {
                        // 同意者が最新バージョンに同意済み
                        AppLog.d(TAG, "パス取得成功 同意確認Ver OK")
                    } else {
                        // 同意者が最新バージョンに未同意
                        AppLog.d(TAG, "パス取得成功 同意確認Ver NG")

                        // 同意確認画面遷移
                        transitionAgreement()
                    }
                } else {
                    // パス取得失敗

                    AppLog.d(TAG, "パス取得失敗")
                }
            }
        })
    }

    /**
     * 画面ロックダイアログ表示
     *
     * @param [message] 表示メッセージ
     */
    private fun showScreenLockDialog(message: String) {
        // ダイアログのレイアウトを生成
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_fragment_progress_bar_with_text, null)

        // テキスト設定
        val textView = view.findViewById<TextView>(R.id.loading_msg)
        textView.text = message

        // ダイアログを生成
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        // Because the dialog is not cancelable, back or outside taps cannot close it; only
        // closeScreenLockDialog removes it.
        builder.setCancelable(false)
        // A restart while a login or path fetch is pending shows the dialog again: close the old one.
        screenLockDialog?.dismiss()
        screenLockDialog = builder.create()

        // ダイアログを表示
        screenLockDialog?.show()
    }

    /**
     * 画面ロックダイアログ表示解除
     *
     */
    private fun closeScreenLockDialog() {
        screenLockDialog?.dismiss()
        // The field must be nulled before the replay: requestConnect then sees no dialog and
        // starts the connect, instead of storing the address again.
        screenLockDialog = null

        if (requestDeviceAddress != "") {
            // 接続要求有
            requestConnect(requestDeviceAddress)
        }
    }

}
