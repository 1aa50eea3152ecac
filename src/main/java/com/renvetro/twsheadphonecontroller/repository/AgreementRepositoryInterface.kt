package com.renvetro.twsheadphonecontroller.repository

/**
 * 規約同意、同意したファイル情報の保持に関する処理を行うInterface
 */
interface AgreementRepositoryInterface {

    /**
     * 規約に同意済かの確認
     *
     *  @return 同意結果（同意済：true、未同意：false）
     */
    fun isAgreementComplete(): Boolean

    /**
     * 規約ファイルのメジャーバージョン取得
     *
     * @return バージョン情報
     */
    fun getAgreementFileMajorVer(): Int

    /**
     * 規約ファイルのマイナーバージョン取得
     *
     * @return バージョン情報
     */
    fun getAgreementFileMinorVer(): Int

    /**
     * 規約ファイルのメンテナンスバージョン取得
     *
     * @return バージョン情報
     */
    fun getAgreementFileMaintenanceVer(): Int

    /**
     * プライバシーポリシーファイルのメジャーバージョン取得
     *
     * @return バージョン情報
     */
    fun getPrivacyPolicyFileMajorVer(): Int

    /**
     * プライバシーポリシーファイルのマイナーバージョン取得
     *
     * @return バージョン情報
     */
    fun getPrivacyPolicyFileMinorVer(): Int

    /**
     * プライバシーポリシーファイルのメンテナンスバージョン取得
     *
     * @return バージョン情報
     */
    fun getPrivacyPolicyFileMaintenanceVer(): Int

    /**
     * プライバシーポリシー参照先(URL)決定
     *
     * @return 取得URLアドレス
     */
    fun getPrivacyPolicyDestination(): String

    /**
     * 同意結果格納
     *
     * @param agreementComplete                 同意結果
     * @param termsOfServiceMajorVer            規約ファイルを同意した際のメジャーバージョン
     * @param termsOfServiceMinorVer            規約ファイルを同意した際のマイナーバージョン
     * @param termsOfServiceMaintenanceVer      規約ファイルを同意した際のメンテナンスバージョン
     * @param privacyPolicyMajorVer             プライバシーポリシーを同意した際のメジャーバージョン
     * @param privacyPolicyMinorVer             プライバシーポリシーを同意した際のマイナーバージョン
     * @param privacyPolicyMaintenanceVer       プライバシーポリシーを同意した際のメンテナンスバージョン
     */
    fun setAgreementComplete(
        agreementComplete: Boolean,
        termsOfServiceMajorVer: Int, termsOfServiceMinorVer: Int, termsOfServiceMaintenanceVer: Int,
        privacyPolicyMajorVer: Int, privacyPolicyMinorVer: Int, privacyPolicyMaintenanceVer: Int
    )
}
