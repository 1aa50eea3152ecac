/*
 * Publishes the running Application through a static field and, at process start, registers one
 * LifecycleHandler to receive every activity's lifecycle callbacks.
 */
package com.renvetro.twsheadphonecontroller

import android.app.Application
import com.renvetro.twsheadphonecontroller.tool.LifecycleHandler

/**
 * 拡張 Application クラス
 */
class ExpansionApplication : Application() {

    private lateinit var mLifecycleHandler: LifecycleHandler

    companion object {
        /**
         * 自身のインスタンス
         */
        lateinit var instance: ExpansionApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first in onCreate; reading instance before this throws, because the lateinit
        // field is still unset.
        instance = this
        // ライフサイクル用クラス生成
        mLifecycleHandler = LifecycleHandler()
        // ライフサイクル用クラス登録
        registerActivityLifecycleCallbacks(mLifecycleHandler)
    }

}
