/*
 * Drives the rights and consent screen. Click handlers become TransitionDestinationType callbacks
 * on displayInterface, and a confirm click also records agreement through AgreementUseCase.
 * requestLogIn runs a login through LoginUseCase and reports the outcome to the same interface.
 * isLogStatus starts from the stored login state and is refreshed after each successful login. The
 * hosting screen must assign displayInterface and lifecycle before any click handler or
 * requestLogIn runs, otherwise the lateinit access throws.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.usecase.AgreementUseCase
import com.renvetro.twsheadphonecontroller.usecase.AgreementUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.LoginUseCase
import com.renvetro.twsheadphonecontroller.usecase.LoginUseCaseInterface

import java.io.File

/**
 * 権利・同意画面 ビューモデル
 */
class AgreementViewModel : ViewModel() {
    private val loginUseCase: LoginUseCaseInterface = LoginUseCase()
    private val agreementUseCase: AgreementUseCaseInterface = AgreementUseCase()


    /**
     * 遷移先を表す列挙型
     */
    enum class TransitionDestinationType {
        /**
         * 遷移先 : 利用規約画面
         */
        TERMS_OF_SERVICE,

        /**
         * 遷移先 : プライバシーポリシー画面
         */
        PRIVACY_POLICY,

        /**
         * 遷移先 : 確認画面
         */
        CONFIRM,
    }

    /**
     * インターフェース:アクティビティから呼び出す
     */
    interface AgreementViewModelInterface{
        /**
         * 指定の画面に遷移する。
         *
         * @param type TransitionDestinationType
         */
        fun onTransition(type: TransitionDestinationType)
        /**
         * ログインリクエストの実行完了結果を通知する。
         */
        fun resultRequestLogInStatus(result: Boolean)
    }

    lateinit var displayInterface: AgreementViewModelInterface
    lateinit var lifecycle:LifecycleOwner

    /** ログイン状態 */
    var isLogStatus:MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    init {
        // postValue delivers the initial login state to observers on the main thread later, so it
        // is not yet readable straight after construction.
        isLogStatus.postValue(loginUseCase.isLogin())
    }

    /**
     * 利用規約、プライバシーポリシーのテキスト取得要求を実行済みであるかを取得する。
     *
     * @return true:要求済み、false:未実施
     */
    fun isGetFirebaseStoragePath(): Boolean {
        return agreementUseCase.isGetFirebaseStoragePath()
    }

    /**
     * プライバシーポリシーのURLを取得する。
     *
     * @return プライバシーポリシーURL
     */
    fun getPrivacyPolicyUrl():String{
        return agreementUseCase.getPrivacyPolicyUrl()
    }

    /**
     * アプリログイン認証リクエストを生成する。
     */
    fun requestLogIn() {
        // A login request is issued only while the storage path has not been obtained. Once it
        // has, the call does nothing and no result callback fires.
        if (!isGetFirebaseStoragePath()) {
            val data:LiveData<Boolean> =loginUseCase.requestLogin()
            // This drops any observers this lifecycle already has on the returned LiveData, so
            // only the observer added next reports results for this owner.
            data.removeObservers(lifecycle)
            data.observe(lifecycle,object :Observer<Boolean>{
                override fun onChanged(b: Boolean) {
                    // A failed login reports false at once and leaves isLogStatus untouched. A
                    // successful one refreshes the login state first and then reports true.
                    if (!b) {
                        displayInterface.resultRequestLogInStatus(b)
                        return
                    }
                    isLogStatus.postValue(loginUseCase.isLogin())
                    displayInterface.resultRequestLogInStatus(true)
                }
            })
        }
    }


    /**
     * 利用規約に対するイベント処理。
     * 利用規約画面に遷移する。
     *
     * @param view View
     */
    fun onTermsOfServiceClick(view: View?){
        displayInterface.onTransition(TransitionDestinationType.TERMS_OF_SERVICE)
    }

    /**
     * プライバシーポリシーに対するイベント処理。
     * プライバシーポリシー画面に遷移する。
     *
     * @param view View
     */
    fun onPrivacyPolicyClick(view: View?){
        displayInterface.onTransition(TransitionDestinationType.PRIVACY_POLICY)
    }

    /**
     * 確認ボタンに対するイベント処理。
     * 同意済みとする。
     *
     * @param view View
     */
    fun onConfirmClick(view: View?){
        agreementUseCase.setAgreementComplete()
        displayInterface.onTransition(TransitionDestinationType.CONFIRM)
    }

    /**
     * Both storage-location getters pass the use case's LiveData through unchanged, and the type
     * allows a null File value.
     */
    fun getTermsOfServiceStorageLocation(): LiveData<File?> {
        return agreementUseCase.getTermsOfServiceStorageLocation()
    }

    fun getPrivacyPolicyStorageLocation(): LiveData<File?>{
        return agreementUseCase.getPrivacyPolicyStorageLocation()
    }
}
