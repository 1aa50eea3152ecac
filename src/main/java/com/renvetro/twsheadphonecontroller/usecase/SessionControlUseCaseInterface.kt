/*
 * Declares the single entry point that starts a session and reports its completion as
 * LiveData<Boolean>.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData

/**
 * Usecaseクラスのインターフェース
 */
interface SessionControlUseCaseInterface {
    fun requestSession(): LiveData<Boolean>
}
