/*
 * Hosts the Bluetooth controller screen in a navigation host and leaves for MainActivity when the
 * view model's connection status turns false. The connection LiveData is fetched once in onCreate
 * and watched only between onStart and onStop, so onCreate must run before either. Back presses go
 * to the current navigation destination when it implements OnBackPressHandler, otherwise to the
 * default handling.
 */
package com.renvetro.twsheadphonecontroller.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.fragment.OnBackPressHandler
import com.renvetro.twsheadphonecontroller.tool.AppLog
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerViewModel

/**
 * BluetoothController画面Activity
 *
 */
class BluetoothControllerActivity : AppCompatActivity() {

    /**
     * BluetoothController画面用ViewModel
     */
    private val viewModel: BluetoothControllerViewModel by lazy {
        // NewInstanceFactory builds the view model with its no-argument constructor; the provider
        // keeps one instance per activity across configuration changes.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            BluetoothControllerViewModel::class.java)
    }

    /**
     * 接続ステータス通知用LiveData
     */
    private lateinit var connectStatusLiveData: LiveData<Boolean>

    /**
     * BluetoothControllerFragment内バージョンアップダイアログ表示済み判定
     */
    var isPromptedUpdate = false

    /**
     * onCreateメソッド
     *
     * @param [savedInstanceState] 状態保存用Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate")
        setContentView(R.layout.activity_bluetooth_controller)

        connectStatusLiveData = viewModel.getConnectStatusLiveData()
    }

    /**
     * onStartメソッド
     *
     */
    override fun onStart() {
        super.onStart()
        AppLog.d(TAG, "onStart")

        // 接続状況監視開始
        connectStatusLiveData.removeObservers(this)     // 重複登録チェック・解除
        // A newly active observer also gets the latest stored value, so a status that is already
        // false at start sends the user back at once.
        connectStatusLiveData.observe(this, object: Observer<Boolean> {
            override fun onChanged(isConnect: Boolean) {
                if (!isConnect) {
                    // 自動切断時
                    // メイン画面に戻る
                    // メイン画面遷移
                    val i = Intent(this@BluetoothControllerActivity, MainActivity::class.java)
                    startActivity(i)
                    // finish removes this screen so that back from MainActivity does not return to
                    // a disconnected controller.
                    finish()
                }
            }
        })
    }

    /**
     * onStopメソッド
     *
     */
    override fun onStop() {
        super.onStop()
        AppLog.d(TAG, "onStop")
        // 接続状況監視終了
        connectStatusLiveData.removeObservers(this)
    }

    override fun onBackPressed() {
        AppLog.d(TAG, "onBackPressed")
        // The cast throws unless the layout's nav_host_fragment is a NavHostFragment; its child
        // manager holds the destination being shown.
        val currentFragment = ((supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as
                NavHostFragment).childFragmentManager.findFragmentById(R.id.nav_host_fragment))
        if (currentFragment is OnBackPressHandler) {
            // OnBackPressHandlerインタフェースを実装する場合
            currentFragment.onBackPressed()
        } else {
            // OnBackPressHandlerインタフェースを実装しない場合
            super.onBackPressed()
        }
    }

    companion object {
        private const val TAG = "BluetoothControllerActivity"
    }

}
