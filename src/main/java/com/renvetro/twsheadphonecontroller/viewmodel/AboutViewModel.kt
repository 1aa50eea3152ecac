/*
 * Backs the about screen with a fixed four-row menu: agreement, privacy and open-source license
 * rows, then a version row. It also forwards the privacy policy URL request to AgreementUseCase.
 * The version label is built once, when the view model is constructed, from a string resource, a
 * colon and the installed package's version name.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import android.content.pm.PackageManager

import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.ExpansionApplication
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.adapter.ListItem
import com.renvetro.twsheadphonecontroller.usecase.AgreementUseCase
import com.renvetro.twsheadphonecontroller.usecase.AgreementUseCaseInterface

/**
 * 「アプリの説明」ビューモデル
 */
class AboutViewModel : ViewModel() {
    private val agreementUseCase:AgreementUseCaseInterface = AgreementUseCase()
    /**
     * サブタイトルに対する明細一覧
     */
    val menuItem: List<ListItem> = listOf(
        ListItem.DetailItem(
            R.string.AboutViewController_agreementTitleLabel
        ),
        ListItem.DetailItem(
            R.string.AboutViewController_privacyTitleLabel
        ),
        ListItem.DetailItem(
            R.string.OpenSourceLicense_Title
        ),
        ListItem.VersionItem(
            ExpansionApplication.instance.getString(R.string.AboutViewController_appVersionTitleLabel) + ":" + getAppVet()
        )
    )


    /**
     * versionの取得
     */
    private fun getAppVet(): String {
        // This stays empty if the package lookup fails, so the version row then shows the label
        // followed by a bare colon.
        var versionName = ""
        try {
            // Flags 0 asks for no optional package details, and only versionName is read from the
            // result.
            val packageInfo =
                ExpansionApplication.instance.packageManager.getPackageInfo(ExpansionApplication.instance.packageName, 0)
            versionName = packageInfo!!.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }


    /**
     * プライバシーポリシーのURLを取得する。
     *
     * @return プライバシーポリシーURL
     */
    fun getPrivacyPolicyUrl():String{
        return agreementUseCase.getPrivacyPolicyUrl()
    }

}
