/*
 * Declares the login contract: a synchronous login check and an observable login request.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData

/**
 * Usecaseクラスのインターフェース
 */
interface LoginUseCaseInterface {
    fun isLogin(): Boolean
    fun requestLogin(): LiveData<Boolean>
}
