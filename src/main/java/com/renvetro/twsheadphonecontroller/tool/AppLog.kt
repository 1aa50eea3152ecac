/*
 * Forwards d and e messages to android.util.Log only while DEBUG, taken from BuildConfig.DEBUG, is
 * true; otherwise each call is dropped.
 */
package com.renvetro.twsheadphonecontroller.tool

import android.util.Log
import com.renvetro.twsheadphonecontroller.BuildConfig

/**
 * ログ出力（デバッグビルドのときだけ android.util.Log に出す）
 */
object AppLog {
    val DEBUG: Boolean = BuildConfig.DEBUG

    fun d(tag: String, msg: String) {
        if (DEBUG) Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (DEBUG) Log.e(tag, msg)
    }
}
