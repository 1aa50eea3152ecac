/*
 * Activity whose setup logs its creation and then installs the agreement layout as its whole
 * content view.
 */
package com.renvetro.twsheadphonecontroller.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.tool.AppLog

/**
 * 同意確認画面Activity
 * (AgreementFragment / WebFragment を nav_agreement で表示)
 */
class AgreementActivity : AppCompatActivity() {

    /**
     * onCreateメソッド
     *
     * @param [savedInstanceState] 状態保存用Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Calling super first lets the base activity restore from the Bundle before any views of
        // the layout exist.
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate")
        setContentView(R.layout.activity_agreement)
    }

    companion object {
        private const val TAG = "AgreementActivity"
    }

}
