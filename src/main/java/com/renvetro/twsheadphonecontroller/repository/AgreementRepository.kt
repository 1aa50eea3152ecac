/*
 * Tracks whether the user has accepted the terms and which terms and privacy policy versions
 * apply, and picks the privacy policy URL. The class holds no state of its own: every getter reads
 * SharedData when called, and setAgreementComplete writes back through three SharedData setters.
 * Those writes run in a fixed order: the consent flag first, then the three terms parts, then the
 * three privacy policy parts. The URL choice depends only on the device's default locale. A
 * language code of "ja" gives the Japanese URL, and any other language, such as "en", gives the
 * other URL.
 */
package com.renvetro.twsheadphonecontroller.repository

import com.renvetro.twsheadphonecontroller.data.FixedData
import com.renvetro.twsheadphonecontroller.data.SharedData
import java.util.Locale

/**
 * MVP-I Model：規約同意、同意したファイル情報の保持に関する処理を行う
 */
class AgreementRepository(

) : AgreementRepositoryInterface {

    /**
     * 規約に同意済かの確認
     *
     * @return 同意結果（同意済：true、未同意：false）
     */
    override fun isAgreementComplete(): Boolean {

        // 同意情報を返す
        return SharedData.isAgreementComplete
    }

    /**
     * 規約ファイルのメジャーバージョン取得
     *
     * @return バージョン情報
     */
    override fun getAgreementFileMajorVer(): Int {
        // Read from SharedData on each call with no caching, so it reflects whatever SharedData
        // holds at that moment. The major, minor and maintenance parts come from separate fields,
        // so a caller comparing a full version must read all three.
        return SharedData.agreementFileMajorVer
    }

    /**
     * 規約ファイルのマイナーバージョン取得
     *
     * @return バージョン情報
     */
    override fun getAgreementFileMinorVer(): Int {
        // The minor part, read live from SharedData just like the major part. Comparing it alone
        // says nothing unless the major parts are equal.
        return SharedData.agreementFileMinorVer
    }

    /**
     * 規約ファイルのメンテナンスバージョン取得
     *
     * @return バージョン情報
     */
    override fun getAgreementFileMaintenanceVer(): Int {
        // The maintenance part, the last of the three terms version fields. It is also read live
        // from SharedData, with no caching.
        return SharedData.agreementFileMaintenanceVer
    }

    /**
     * プライバシーポリシーファイルのメジャーバージョン取得
     *
     * @return バージョン情報
     */
    override fun getPrivacyPolicyFileMajorVer(): Int {

        // バージョン情報を返す
        return SharedData.privacyPolicyFileMajorVer
    }

    /**
     * プライバシーポリシーファイルのマイナーバージョン取得
     *
     * @return バージョン情報
     */
    override fun getPrivacyPolicyFileMinorVer(): Int {

        // バージョン情報を返す
        return SharedData.privacyPolicyFileMinorVer
    }

    /**
     * プライバシーポリシーファイルのメンテナンスバージョン取得
     *
     * @return バージョン情報
     */
    override fun getPrivacyPolicyFileMaintenanceVer(): Int {

        // バージョン情報を返す
        return SharedData.privacyPolicyFileMaintenanceVer
    }

    /**
     * プライバシーポリシー参照先決定
     *
     * @return 取得URLアドレス
     */
    override fun getPrivacyPolicyDestination(): String {

        // 取得場所
        var destination = FixedData.URL_PRIVACY_POLICY_OTHER_URL

        // デバイスに登録されている言語設定を取得
        val locale = Locale.getDefault()

        // 日本語の場合
        if (locale.language == "ja") {

            // 参照元を日本語に変更
            destination = FixedData.URL_PRIVACY_POLICY_JP_URL
        }

        // URLアドレスを返す
        return destination
    }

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
    override fun setAgreementComplete(
        agreementComplete: Boolean,
        termsOfServiceMajorVer: Int, termsOfServiceMinorVer: Int, termsOfServiceMaintenanceVer: Int,
        privacyPolicyMajorVer: Int, privacyPolicyMinorVer: Int, privacyPolicyMaintenanceVer: Int
    ) {

        // 規約の同意判定
        SharedData.setAgreementComplete(agreementComplete)

        // 規約同意時のバージョン情報の局所保存に格納
        SharedData.setAgreementCompleteTermsOfServiceVersion(
            termsOfServiceMajorVer,
            termsOfServiceMinorVer,
            termsOfServiceMaintenanceVer
        )

        // プライバシーポリシー同意時のバージョン情報の局所保存に格納
        SharedData.setAgreementCompletePrivacyPolicyVersion(
            privacyPolicyMajorVer,
            privacyPolicyMinorVer,
            privacyPolicyMaintenanceVer
        )
    }
}
