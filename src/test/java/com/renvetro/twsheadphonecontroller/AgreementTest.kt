package com.renvetro.twsheadphonecontroller

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.renvetro.twsheadphonecontroller.activity.AgreementActivity
import com.renvetro.twsheadphonecontroller.activity.MainActivity
import com.renvetro.twsheadphonecontroller.data.FixedData
import com.renvetro.twsheadphonecontroller.data.SharedData
import com.renvetro.twsheadphonecontroller.fragment.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files
import java.util.Locale

/**
 * J02-J04 from the agreement screen. Storage holds terms 1.2.5 (newer than the sample's 1.0.0) and privacy 1.0.0;
 * every test of this class lists that same folder, so the cached listing is the same whichever runs first.
 */
class AgreementTest : AppTest() {

    private lateinit var storage: File

    @Before
    fun storage() {
        storage = Files.createTempDirectory("storage").toFile()
        File("stubs/storage").copyRecursively(storage)
        File(storage, "bin/SmartHeadset/Shared/AG-1_0_0-PUB.html")
            .copyTo(File(storage, "bin/SmartHeadset/Shared/AG-1_2_5-PUB.html"))
            .writeText("<html><body><p>Terms 1.2.5</p></body></html>")
        System.setProperty("storage.root", storage.path)
        SharedData.setWalkThroughComplete(true)
        SharedData.setAgreementComplete(false)
    }

    /** J02: the launcher sends a new user to the agreement; confirm stores the newest versions and the app goes on. */
    @Test
    fun acceptAgreement() {
        val agreement = openAgreement()
        agreement.findViewById<View>(R.id.agreement_confirm_button).performClick()
        settle()
        assertTrue(SharedData.isAgreementComplete)
        assertEquals(listOf(1, 2, 5, 1, 0, 0), acceptedVersions())
        assertTrue(agreement.isFinishing)
        val main = follow(nextStarted()) as MainActivity
        settle()
        assertNull(nextStarted())
        assertFalse(main.isFinishing)
        println(texts(main))
    }

    /** J02: a newer terms file in storage than the accepted one clears acceptance on the next start. */
    @Test
    fun newerTermsAskAgain() {
        firstRunDone()
        launchApp()
        waitFor("the agreement screen") { nextStarted()?.component?.className == AgreementActivity::class.java.name }
        assertFalse(SharedData.isAgreementComplete)
    }

    /** J03: the terms button shows the newest terms file from storage in the app. */
    @Test
    fun readTerms() {
        val agreement = openAgreement()
        agreement.findViewById<View>(R.id.agreement_terms_of_service_button).performClick()
        settle()
        val web = current(agreement) as WebFragment
        val view = web.requireView().findViewById<WebView>(R.id.web_view)
        waitFor("the terms page") { shadowOf(view).lastLoadedUrl != null }
        println(texts(agreement))
        val url = shadowOf(view).lastLoadedUrl
        assertEquals("<html><body><p>Terms 1.2.5</p></body></html>", File(Uri.parse(url).path!!).readText())
    }

    /** J04: the privacy button opens a browser at the privacy policy for the device's language. */
    @Test
    fun readPrivacyPolicy() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.JAPAN)
        try {
            val agreement = openAgreement()
            agreement.findViewById<View>(R.id.agreement_privacy_policy_button).performClick()
            val intent = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(FixedData.URL_PRIVACY_POLICY_JP_URL, intent.dataString)
        } finally {
            Locale.setDefault(locale)
        }
    }

    private fun openAgreement(): Activity {
        launchApp()
        val agreement = follow(nextStarted()) as AgreementActivity
        waitFor("sign-in and the storage listing") { ShadowDialog.getLatestDialog()?.isShowing != true }
        return agreement
    }

    private fun current(activity: Activity): Fragment? =
        (activity as AppCompatActivity).supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment

    private fun acceptedVersions() = with(SharedData) {
        listOf(agreementFileMajorVer, agreementFileMinorVer, agreementFileMaintenanceVer,
            privacyPolicyFileMajorVer, privacyPolicyFileMinorVer, privacyPolicyFileMaintenanceVer)
    }
}
