/*
 * Activity whose setup is to log its creation and install the about layout as its content view.
 */
package com.renvetro.twsheadphonecontroller.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.tool.AppLog

/**
 * この機器について画面Activity
 * (AboutMainFragment / WebFragment を nav_about で表示)
 */
class AboutActivity : AppCompatActivity() {

    /**
     * onCreateメソッド
     *
     * @param [savedInstanceState] 状態保存用Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the base activity is initialised from the saved Bundle
        // before the layout is set.
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate")
        setContentView(R.layout.activity_about)
    }

    companion object {
        private const val TAG = "AboutActivity"
    }

}
