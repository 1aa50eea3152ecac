/*
 * Connects callers to the shared FirebaseFaction object so they can query login state, the Storage
 * path and per-product document files without handling coroutines. The version getters read values
 * synchronously by plain delegation. The login, path and document-file queries instead launch a
 * coroutine on Dispatchers.Default, await a Deferred from FirebaseFaction, and post the outcome to
 * a fresh MediatorLiveData. Each document-file lookup needs the Storage path first, so it fetches
 * the path itself when isGetFirebaseStoragePath is false and posts null if that fetch fails. The
 * terms-of-service lookup also requests login first, and requestLogin fetches the path right after
 * a successful login so later lookups can skip that step.
 */
package com.renvetro.twsheadphonecontroller.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renvetro.twsheadphonecontroller.data.firebase.FirebaseFaction
import com.renvetro.twsheadphonecontroller.data.firebase.FirebaseFactionInterface
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ファイルクエリーの実装クラス
 * Data層。
 */
class FirebaseRepository : FirebaseRepositoryInterface {

    /**
     * Resolved on first use to the FirebaseFaction object, so every instance of this repository
     * reads and changes the same login and Storage-path state.
     */
    private val firebaseFaction: FirebaseFactionInterface by lazy {
        FirebaseFaction
    }

    /**
     * Firebaseにログイン済みか否か
     */
    override fun isLogin(): Boolean {
        // Only reads the state held by FirebaseFaction and starts no login; requestLogin is the
        // call that performs one.
        return firebaseFaction.isFirebaseLogin()
    }

    /**
     * FirebaseのStorageのパスが取得済みか否か
     */
    override fun isGetFirebaseStoragePath(): Boolean {
        return firebaseFaction.isGetFirebaseStoragePath()
    }

    /**
     * FirebaseのStorageのパスの取得の可否を返す関数。
     */
    override fun getFirebaseStoragePath(): LiveData<Boolean> {

        // A new LiveData is made on each call, so each caller observes only its own request, and
        // it holds no value until the coroutine posts.
        val lFirebaseStoragePath = MediatorLiveData<Boolean>()
        // The coroutine runs on a background dispatcher, which is why the result is delivered with
        // postValue; observers receive it later on the main thread.
        GlobalScope.launch(Dispatchers.Default) {
            val path = firebaseFaction.getFirebaseStoragePath()
            // await suspends this coroutine without blocking a thread; if the Deferred completes
            // with an exception, it is rethrown here and nothing is posted.
            lFirebaseStoragePath.postValue(path.await())
        }

        return lFirebaseStoragePath
    }

    /**
     * FirebaseのStorageのパスに存在するファイルの情報を取得する関数。
     *
     * @param product プロダクト名
     * @return 処理が正常に終了したかを返す。
     */
    override fun getFirebaseProductPath(product: String): LiveData<Boolean> {
        val lFirebaseProductPath = MediatorLiveData<Boolean>()
        GlobalScope.launch(Dispatchers.Default) {
           // Only the Boolean success flag of this request reaches the observer.
           val refrectResult = firebaseFaction.getFirebaseProductPath(product)
            lFirebaseProductPath.postValue(refrectResult.await())
        }
        return lFirebaseProductPath
    }

    /**
     * アップデートファイルのメジャーバージョンを返す関数。
     * @param product プロダクト名
     * @return アップデートファイルのメジャーバージョン。
     */
    override fun getUpdateFileMajorVer(product: String): Int = firebaseFaction.getUpdateFileMajorVer(product)

    /**
     * アップデートファイルのマイナーバージョンを返す関数。
     * @param product プロダクト名
     * @return アップデートファイルのマイナーバージョン。
     */
    override fun getUpdateFileMinorVer(product: String): Int = firebaseFaction.getUpdateFileMinorVer(product)

    /**
     * アップデートファイルのメンテナンスバージョンを返す関数。
     * @param product プロダクト名
     * @return アップデートファイルのメンテナンスバージョン。
     */
    override fun getUpdateFileMaintenanceVer(product: String): Int = firebaseFaction.getUpdateFileMaintenanceVer(product)


    /**
     * アップデートファイルのダウンロードする関数。
     * @return ダウンロード結果のFileを返す。
     */
    override fun getDownloadUpdateFile(product: String): MutableLiveData<File?> = firebaseFaction.getDownloadUpdateFile(firebaseFaction.getUpdateFileMetaInformation(product))


    /**
     * 利用規約ファイルのパスを取得する関数。
     */
    override fun getTermsOfServiceStorageLocation(product: String): LiveData<File?> {

        val lTermsOfServiceStorageLocation = MediatorLiveData<File?>()
        GlobalScope.launch(Dispatchers.Default) {
            // Login is requested on every call, even when already logged in; on failure the
            // observer gets null and no path or file request is made.
            val login = firebaseFaction.requestFirebaseLogin()
            if(login.await().not()){
                lTermsOfServiceStorageLocation.postValue(null)
                return@launch
            }

            // When the Storage path is already known, the file request starts directly; otherwise
            // the path is fetched and awaited first, and a failed fetch posts null, so null covers
            // both login and path failure.
            val result = if(firebaseFaction.isGetFirebaseStoragePath()){
                firebaseFaction.getTermsOfServiceFile(product)
                }
            else{
                if(firebaseFaction.getFirebaseStoragePath().await().not()){
                    lTermsOfServiceStorageLocation.postValue(null)
                    return@launch
                }
                firebaseFaction.getTermsOfServiceFile(product)
            }
            // The awaited file may itself be null, and it reaches the observer the same way as the
            // earlier failures.
            lTermsOfServiceStorageLocation.postValue(result.await())
        }

        return lTermsOfServiceStorageLocation
    }

    /**
     * 個人情報取り扱い規約ファイルのメジャーバージョンを返す関数。
     * @param product プロダクト名
     * @return 個人情報取り扱い規約ファイルのメジャーバージョン。
     */
    override fun getAgreementFileMajorVer(product: String): Int = firebaseFaction.getAgreementFileMajorVer(product)

    /**
     * 個人情報取り扱い規約ファイルのマイナーバージョンを返す関数。
     * @param product プロダクト名
     * @return 個人情報取り扱い規約ファイルのマイナーバージョン。
     */
    override fun getAgreementFileMinorVer(product: String): Int = firebaseFaction.getAgreementFileMinorVer(product)

    /**
     * 個人情報取り扱い規約ファイルのメンテナンスバージョンを返す関数。
     * @param product プロダクト名
     * @return 個人情報取り扱い規約ファイルのメンテナンスバージョン。
     */
    override fun getAgreementFileMaintenanceVer(product: String): Int = firebaseFaction.getAgreementFileMaintenanceVer(product)

    /**
     * プライバシーポリシーファイルのパスを取得する関数。
     */
    override fun getPrivacyPolicyStorageLocation(product: String): LiveData<File?>{
        val lPrivacyPolicyStorageLocation = MediatorLiveData<File?>()
        GlobalScope.launch(Dispatchers.Default) {

            // Follows the same path-then-file sequence as the terms-of-service lookup but makes no
            // login request here.
            val result = if(firebaseFaction.isGetFirebaseStoragePath()){
                firebaseFaction.getPrivacyPolicyStorageLocation(product)
            }
            else{
                if(firebaseFaction.getFirebaseStoragePath().await().not()){
                    lPrivacyPolicyStorageLocation.postValue(null)
                    return@launch
                }
                firebaseFaction.getPrivacyPolicyStorageLocation(product)
            }
            lPrivacyPolicyStorageLocation.postValue(result.await())
        }

        return lPrivacyPolicyStorageLocation
    }

    /**
     * プライバシーポリシーのメジャーバージョンを返す関数。
     * @param product プロダクト名
     * @return プライバシーポリシーファイルのメジャーバージョン。
     */
    override fun getPrivacyPolicyFileMajorVer(product: String): Int = firebaseFaction.getPrivacyPolicyFileMajorVer(product)

    /**
     * プライバシーポリシーファイルのマイナーバージョンを返す関数。
     * @param product プロダクト名
     * @return プライバシーポリシーファイルのマイナーバージョン。
     */
    override fun getPrivacyPolicyFileMinorVer(product: String): Int = firebaseFaction.getPrivacyPolicyFileMinorVer(product)

    /**
     * プライバシーポリシーファイルのメンテナンスバージョンを返す関数。
     * @param product プロダクト名
     * @return プライバシーポリシーファイルのメンテナンスバージョン。
     */
    override fun getPrivacyPolicyFileMaintenanceVer(product: String): Int = firebaseFaction.getPrivacyPolicyFileMaintenanceVer(product)


    /**
     * リリースノートファイルを返す関数。
     */
    override fun getReleaseNoteFileMetaInformation(product: String): LiveData<File?>{
        val lReleaseNoteFileMetaInformation = MediatorLiveData<File?>()
        GlobalScope.launch(Dispatchers.Default) {
            // Mirrors the privacy-policy lookup: it reuses a known Storage path, otherwise it
            // fetches one and posts null if that fails.
            val result = if(firebaseFaction.isGetFirebaseStoragePath()){
                firebaseFaction.getReleaseNoteFileMetaInformation(product)
            }
            else{
                if(firebaseFaction.getFirebaseStoragePath().await().not()){
                    lReleaseNoteFileMetaInformation.postValue(null)
                    return@launch
                }
                firebaseFaction.getReleaseNoteFileMetaInformation(product)
            }
            lReleaseNoteFileMetaInformation.postValue(result.await())
        }
        return lReleaseNoteFileMetaInformation
    }

    /**
     * Firebaseログイン要求関数。
     */
    override fun requestLogin(): LiveData<Boolean>{
        val lRequestLogin = MediatorLiveData<Boolean>()
        GlobalScope.launch(Dispatchers.Default) {
            val login = firebaseFaction.requestFirebaseLogin()
            // Suspends until the login attempt finishes; the result decides whether the Storage
            // path is fetched next.
            val isLogin = login.await()
            if(isLogin){
                //ログインの成功時はStorageのパス取得までお世話してしまう
                firebaseFaction.getFirebaseStoragePath().await()
            }
            // The path fetch above is awaited but its result is discarded, so true means only that
            // login succeeded; after a successful login, observers are notified only once the path
            // fetch has finished.
            lRequestLogin.postValue(isLogin)
        }
        return lRequestLogin
    }
}
