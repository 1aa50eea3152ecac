package com.renvetro.twsheadphonecontroller.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * Firebaseに関する処理を行うInterface
 */
interface FirebaseRepositoryInterface {

    /**
     * Firebase利用に関する初期処理
     *
     * @return 初期処理結果の状態
     */
    fun getFirebaseStoragePath(): LiveData<Boolean>

    /**
     * Firebase利用の初期処理が終了していることの確認
     *
     * @return 初期処理が終了しているか否か
     */
    fun isGetFirebaseStoragePath(): Boolean

    /**
     * 検索対象に対するパスの取得
     *
     * @param product 検出対象
     * @return        検出結果
     */
    fun getFirebaseProductPath(product: String) : LiveData<Boolean>

    /**
     * 規約ファイルのバージョン（メジャー）
     *
     * @param product 検出対象
     * @return        規約ファイルのバージョン情報
     */
    fun getAgreementFileMajorVer(product: String) : Int

    /**
     * 規約ファイルのバージョン（マイナー）
     *
     * @param product 検出対象
     * @return        規約ファイルのバージョン情報
     */
    fun getAgreementFileMinorVer(product: String) : Int

    /**
     * 規約ファイルのバージョン（メンテナンス）
     *
     * @param product 検出対象
     * @return        規約ファイルのバージョン情報
     */
    fun getAgreementFileMaintenanceVer(product: String) : Int

    /**
     * プライバシーポリシーファイルのバージョン（メジャー）
     *
     * @param product 検出対象
     * @return        プライバシーポリシーのバージョン情報
     */
    fun getPrivacyPolicyFileMajorVer(product: String) : Int

    /**
     * プライバシーポリシーファイルのバージョン（マイナー）
     *
     * @param product 検出対象
     * @return        プライバシーポリシーのバージョン情報
     */
    fun getPrivacyPolicyFileMinorVer(product: String) : Int

    /**
     * プライバシーポリシーファイルのバージョン（メンテナンス）
     *
     * @param product 検出対象
     * @return        プライバシーポリシーのバージョン情報
     */
    fun getPrivacyPolicyFileMaintenanceVer(product: String) : Int

    /**
     * 使用許諾契約一時格納場所の情報取得
     *
     * @param product 検出対象
     * @return        使用許諾契約一時格納場所
     */
    fun getTermsOfServiceStorageLocation(product: String) : LiveData<File?>

    /**
     * プライバシーポリシー一時格納場所の情報取得
     *
     * @param product 検出対象
     * @return        プライバシーポリシー一時格納場所
     */
    fun getPrivacyPolicyStorageLocation(product: String) : LiveData<File?>

    /**
     * アップデートファイルのバージョン（メジャー）
     *
     * @param product 検出対象
     * @return        アップデートファイルのバージョン情報
     */
    fun getUpdateFileMajorVer(product: String) : Int

    /**
     * アップデートファイルのバージョン（マイナー）
     * 
     * @param product 検出対象
     * @return        アップデートファイルのバージョン情報
     */
    fun getUpdateFileMinorVer(product: String) : Int

    /**
     * アップデートファイルのバージョン（メンテナンス）
     *
     * @param product 検出対象
     * @return        アップデートファイルのバージョン情報
     */
    fun getUpdateFileMaintenanceVer(product: String) : Int

    /**
     * リリースノートファイル群のメタ情報取得
     *
     * @param product 検出対象
     * @return        取得結果
     */
    fun getReleaseNoteFileMetaInformation(product: String) : LiveData<File?>

    /**
     * アップデートファイルのダウンロード
     *
     * @param path 取得対象のパス
     * @return      取得結果
     */
    fun getDownloadUpdateFile(path: String) : MutableLiveData<File?>

    /**
     * ログイン状態の確認
     *
     * @return  OK/NG
     */
    fun isLogin() : Boolean

    /**
     * 匿名ログインの要求
     *
     * @return      ログイン処理結果
     */
    fun requestLogin(): LiveData<Boolean>
}
