/*
 * Backs the main screen's startup checks and device connection by passing each call to a
 * walkthrough, agreement, login, Bluetooth or session-control use case. Most methods return the
 * use case's answer unchanged. The agreement version check also clears the agreement state when
 * the version is not the latest. requestBluetoothConnect chains a Bluetooth connect and a session
 * request through one MediatorLiveData, disconnecting whenever either step fails, and afterwards
 * reports a dropped connection as false.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.usecase.AgreementUseCase
import com.renvetro.twsheadphonecontroller.usecase.AgreementUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.LoginUseCase
import com.renvetro.twsheadphonecontroller.usecase.LoginUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.SessionControlUseCase
import com.renvetro.twsheadphonecontroller.usecase.SessionControlUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.WalkThroughUseCase
import com.renvetro.twsheadphonecontroller.usecase.WalkThroughUseCaseInterface

/**
 * メインアクティビティ用のViewModel
 */
class MainViewModel : ViewModel() {

    private val walkThroughUseCase: WalkThroughUseCaseInterface = WalkThroughUseCase()
    private val agreementUseCase: AgreementUseCaseInterface = AgreementUseCase()
    private val loginUseCase: LoginUseCaseInterface = LoginUseCase()
    internal val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()
    /**
     * The session controller is built for the GAIA command type, so each session requested here
     * uses that type.
     */
    internal val sessionControlUseCase: SessionControlUseCaseInterface = SessionControlUseCase(ProductData.CommandType.GAIA)

    /**
     * ウォークスルーの同意が完了しているかの確認
     * @return true:完了
     */
    fun isWalkThroughComplete(): Boolean {
        return walkThroughUseCase.isWalkThroughComplete()
    }

    /**
     * 規定アプリ登録完了
     * @return bool
     */
    fun isAgreementComplete() = agreementUseCase.isAgreementComplete()

    /**
     * FirebaseStorageのパスは取得済？
     * @return bool
     */
    fun isGetFirebaseStoragePath() = agreementUseCase.isGetFirebaseStoragePath()

    /**
     * ログイン済みか？
     * @return true:済
     */
    fun isLogin() = loginUseCase.isLogin()

    /**
     * 規定アプリ同意書最新状態か？
     * @return true:最新
     */
    fun isLatestAgreementConfirmationVersion(): Boolean {
        return if (agreementUseCase.isLatestAgreementConfirmationVersion()) {
            true
        } else {
            // 最新でない場合は同意状態をクリアし、再度同意を取得させる
            agreementUseCase.crystalAgreementComplete()
            false
        }
    }

    /**
     * ログインする。
     *
     * レスポンスをLiveDataで返却
     *
     * @return LiveData<Boolean> ログイン結果取得(true:ログイン完了/false:ログイン失敗)
     */
    fun requestLogin(): LiveData<Boolean> {
        return loginUseCase.requestLogin()
    }

    /**
     * ファームウェアDLに必要なパスを取得
     *
     * @return LiveData<Boolean> パス取得結果(true:取得完了/false:取得失敗)
     */
    fun requestFirebaseStoragePath(): LiveData<Boolean> {
        return agreementUseCase.requestFirebaseStoragePath()
    }

    /**
     * Bluetooth設定の監視を設定する
     */
    fun setBluetoothSettingObserver(status: Boolean) {
        bluetoothConnectUseCase.setBluetoothSettingObserver(status)
    }

    /**
     * 指定アドレスのデバイスに接続要求し、接続後にセッションを要求する
     *
     * @param address デバイスのアドレス
     * @return LiveData<Boolean> 接続・セッション結果(成功/失敗)
     */
    fun requestBluetoothConnect(address: String): LiveData<Boolean> {
        // The callbacks below run only while the returned LiveData has an active observer, because
        // MediatorLiveData listens to its sources only then.
        val resultAppraisal = MediatorLiveData<Boolean>()
        resultAppraisal.addSource(
            bluetoothConnectUseCase.requestBluetoothConnect(address)
        ) {
            // Only a successful connect stores the address and asks for a session; the session's
            // answer, not the connect's, becomes the reported result.
            if (it) {
                bluetoothConnectUseCase.setLastDeviceAddress(address)
                resultAppraisal.addSource(sessionControlUseCase.requestSession()) {
                    resultAppraisal.postValue(it)
                    // A failed session drops the Bluetooth link, so the device is not left
                    // connected without a session.
                    if (!it) {
                        bluetoothConnectUseCase.requestBluetoothDisconnect()
                    }
                }
                // MediatorLiveData rejects the same source being added again with a different
                // observer, so the status source is removed first to let this block run on a
                // repeated true.
                resultAppraisal.removeSource(bluetoothConnectUseCase.getConnectStatusLiveData())
                resultAppraisal.addSource(bluetoothConnectUseCase.getConnectStatusLiveData()) {
                    // Only false is forwarded, so a later lost connection turns an earlier success
                    // into failure, while true statuses never override the session result.
                    if (!it) {
                        resultAppraisal.postValue(it)
                    }
                }
            } else {
                // A failed connect is cleaned up with a disconnect before false is reported.
                bluetoothConnectUseCase.requestBluetoothDisconnect()
                // postValue may merge quick posts: if the session posts true and the status posts
                // false before the main thread runs, observers see only false.
                resultAppraisal.postValue(it)
            }
        }
        return resultAppraisal
    }
}
