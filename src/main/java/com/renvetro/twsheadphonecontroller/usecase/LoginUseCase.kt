/*
 * Delegates both the login check and the login request to a lazily created FirebaseRepository,
 * returning the repository's answers without changing them.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.renvetro.twsheadphonecontroller.repository.FirebaseRepository
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepositoryInterface

class LoginUseCase : LoginUseCaseInterface {
    private val firebaseRepository: FirebaseRepositoryInterface by lazy { FirebaseRepository() }

    override fun isLogin(): Boolean {
        return firebaseRepository.isLogin()
    }

    override fun requestLogin(): LiveData<Boolean> {
        // The identity map returns a new LiveData that mirrors each value the repository emits,
        // one to one.
        return firebaseRepository.requestLogin().map {
            it
        }
    }
}
