package com.renvetro.twsheadphonecontroller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.renvetro.twsheadphonecontroller.activity.AgreementActivity
import com.renvetro.twsheadphonecontroller.activity.MainActivity
import com.renvetro.twsheadphonecontroller.data.FixedData
import com.renvetro.twsheadphonecontroller.data.SharedData
import com.renvetro.twsheadphonecontroller.data.firebase.FileMetaInformationFormat
import com.renvetro.twsheadphonecontroller.data.firebase.FirebaseStoragePath
import com.renvetro.twsheadphonecontroller.fragment.AgreementFragment
import com.renvetro.twsheadphonecontroller.fragment.WebFragment
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepository
import com.renvetro.twsheadphonecontroller.usecase.AgreementUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files
import java.util.Locale

/** What the agreement tests share: a walk-through behind and no agreement yet. */
abstract class AgreementJobTest : AppTest() {

    @Before
    fun notAgreed() {
        SharedData.setWalkThroughComplete(true)
        SharedData.setAgreementComplete(false)
    }

    /** Launches the app, which sends a user who has not agreed to the agreement screen. */
    protected fun openAgreement(): AgreementActivity {
        launchApp()
        return follow(nextStarted()) as AgreementActivity
    }

    protected fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()
}

/**
 * J02-J04 from the agreement screen. Storage holds terms 1.2.5 (newer than the sample's 1.0.0) and privacy 1.0.0;
 * every test of this class lists that same folder, so the listing the app keeps is the same whichever test runs first.
 */
class AgreementTest : AgreementJobTest() {

    private lateinit var storage: File

    @Before
    fun storage() {
        storage = Files.createTempDirectory("agreement-storage").toFile()
        File("stubs/storage").copyRecursively(storage)
        File(storage, "bin/SmartHeadset/Shared/AG-1_2_5-PUB.html").writeText(TERMS)
        System.setProperty("storage.root", storage.path)
    }

    @After
    fun removeStorage() {
        storage.deleteRecursively()
    }

    /** J02: confirm stores the versions of storage's newest terms and privacy files, and the app goes on to connecting. */
    @Test
    fun acceptAgreement() {
        val agreement = openListedAgreement()
        agreement.findViewById<View>(R.id.agreement_confirm_button).performClick()
        assertTrue(SharedData.isAgreementComplete)
        assertEquals(listOf(1, 2, 5, 1, 0, 0), acceptedVersions())
        assertTrue(agreement.isFinishing)
        val main = follow(nextStarted()) as MainActivity
        settle()
        assertNull(nextStarted())
        assertFalse(main.isFinishing)
        assertTrue(texts(main).contains(main.getString(R.string.SuportedDeviceList_PearDeviceSelect)))
    }

    /** J02: storage holds a newer terms file than the accepted one, so the next start clears acceptance. */
    @Test
    fun newerTermsAskAgain() {
        firstRunDone()
        launchApp()
        waitFor("the agreement screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(AgreementActivity::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(SharedData.isAgreementComplete)
    }

    /** J03: the terms button shows the newest terms file of storage in the app, under its title. */
    @Test
    fun readTerms() {
        val agreement = openListedAgreement()
        agreement.findViewById<View>(R.id.agreement_terms_of_service_button).performClick()
        waitFor("the terms screen") { current(agreement) is WebFragment }
        val web = (current(agreement) as WebFragment).requireView().findViewById<WebView>(R.id.web_view)
        waitFor("the terms page") { shadowOf(web).lastLoadedUrl != null }
        assertEquals(TERMS, File(Uri.parse(shadowOf(web).lastLoadedUrl).path!!).readText())
        assertTrue(texts(agreement).contains(agreement.getString(R.string.UserAgreement_AgreementPageTitle)))
    }

    /** J03: when the terms file cannot be downloaded its dialog shows, and Later goes back to the agreement. */
    @Test
    fun termsDownloadFails() {
        val agreement = openListedAgreement()
        File(storage, "bin/SmartHeadset/Shared/AG-1_2_5-PUB.html").delete()
        val before = ShadowDialog.getLatestDialog()
        agreement.findViewById<View>(R.id.agreement_terms_of_service_button).performClick()
        waitFor("the download error dialog") { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(agreement.getString(R.string.UserAgreementViewController_Alert_Message), error.message())
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertTrue(current(agreement) is AgreementFragment)
    }

    /** J04: the privacy button opens a browser at the privacy policy for the device's language. */
    @Test
    fun readPrivacyPolicy() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.JAPAN)
        try {
            openListedAgreement().findViewById<View>(R.id.agreement_privacy_policy_button).performClick()
            val intent = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(FixedData.URL_PRIVACY_POLICY_JP_URL, intent.dataString)
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** The gate's version rule (storage: terms 1.2.5, privacy 1.0.0): a terms part lower than storage's, each part taken
     *  on its own, or a lower privacy version asks for consent again. */
    @Test
    fun acceptedVersionsAgainstStorage() {
        val login = FirebaseRepository().requestLogin()
        login.observeForever { }
        waitFor("the storage listing") { login.value == true }
        val cases = mapOf(
            listOf(1, 2, 5, 1, 0, 0) to true,
            listOf(1, 2, 6, 1, 0, 0) to true,
            listOf(2, 0, 0, 1, 0, 0) to false,
            listOf(1, 2, 4, 1, 0, 0) to false,
            listOf(1, 1, 9, 1, 0, 0) to false,
            listOf(1, 2, 5, 0, 9, 9) to false,
        )
        for ((accepted, latest) in cases) {
            SharedData.setAgreementCompleteTermsOfServiceVersion(accepted[0], accepted[1], accepted[2])
            SharedData.setAgreementCompletePrivacyPolicyVersion(accepted[3], accepted[4], accepted[5])
            assertEquals("accepted $accepted", latest, AgreementUseCase().isLatestAgreementConfirmationVersion())
        }
    }

    /** Storage paths: /bin/SmartHeadset/<product>/<type>-<major>_<minor>_<maintenance>-<PUB|DEV>.<ext>. */
    @Test
    fun pathsParse() {
        val terms = FileMetaInformationFormat("/bin/SmartHeadset/Shared/AG-1_2_5-PUB.html")
        assertEquals(listOf("Shared", "AG", "PUB"), listOf(terms.product, terms.fileType, terms.updateType))
        assertEquals(listOf(1, 2, 5), listOf(terms.majorVer, terms.minorVer, terms.maintenanceVer))
        val firmware = FileMetaInformationFormat("/bin/SmartHeadset/WS-A1G/FW-2_10-DEV.bin")
        assertEquals(listOf("WS-A1G", "FW", "DEV"), listOf(firmware.product, firmware.fileType, firmware.updateType))
        assertEquals(listOf(2, 10, 0), listOf(firmware.majorVer, firmware.minorVer, firmware.maintenanceVer))
    }

    /** Of each type and product the newest published file is kept, versions compared as numbers; DEV files are left out. */
    @Test
    fun newestPublishedFileKept() {
        val paths = FirebaseStoragePath()
        paths.setFileInformation(listOf(
            "/bin/SmartHeadset/WS-A1G/FW-1_10_0-PUB.bin", "/bin/SmartHeadset/WS-A1G/FW-1_9_9-PUB.bin",
            "/bin/SmartHeadset/WS-A1G/FW-2_0_0-DEV.bin", "/bin/SmartHeadset/WS-A1/FW-1_0_1-PUB.bin",
            "/bin/SmartHeadset/Shared/PP-1_0_0-PUB.html", "/bin/SmartHeadset/Shared/PP-1_0_2-PUB.html",
        ))
        assertEquals("/bin/SmartHeadset/WS-A1G/FW-1_10_0-PUB.bin", paths.getUpdateFileMetaInformation("WS-A1G"))
        assertEquals("/bin/SmartHeadset/WS-A1/FW-1_0_1-PUB.bin", paths.getUpdateFileMetaInformation("WS-A1"))
        assertEquals("/bin/SmartHeadset/Shared/PP-1_0_2-PUB.html", paths.getPrivacyPolicyFileMetaInformation("Shared"))
        assertNull(paths.getAgreementFileMetaInformation("Shared"))
    }

    /** The agreement screen once sign-in and listing are done (the lock dialog is up until then, if they still run). */
    private fun openListedAgreement(): AgreementActivity {
        val agreement = openAgreement()
        waitFor("sign-in and the storage listing") { ShadowDialog.getLatestDialog()?.isShowing != true }
        settle()
        return agreement
    }

    private fun current(activity: Activity): Fragment? = (activity as AppCompatActivity).supportFragmentManager
        .fragments.first().childFragmentManager.primaryNavigationFragment

    private fun acceptedVersions() = with(SharedData) {
        listOf(agreementFileMajorVer, agreementFileMinorVer, agreementFileMaintenanceVer,
            privacyPolicyFileMajorVer, privacyPolicyFileMinorVer, privacyPolicyFileMaintenanceVer)
    }

    private companion object {
        const val TERMS = "<html><body><p>Terms of Service 1.2.5</p></body></html>"
    }
}

/** J02 without a network: a class of its own, as no listing may have succeeded before it in this JVM. */
class AgreementOfflineTest : AgreementJobTest() {

    /** No network, sign-in fails: the network-error dialog follows the lock dialog; its Reload signs in and lists again. */
    @Test
    fun noNetworkOffersReload() {
        System.setProperty("firebase.offline", "true")
        val agreement = openAgreement()
        waitFor("the network-error dialog") { ShadowDialog.getShownDialogs().size == 2 }
        val (lock, error) = ShadowDialog.getShownDialogs()
        assertTrue(!lock.isShowing && error.isShowing)
        error as AlertDialog
        assertEquals(agreement.getString(R.string.UserAgreementViewController_Alert_Message), error.message())

        System.clearProperty("firebase.offline")
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val terms = agreement.findViewById<View>(R.id.agreement_terms_of_service_button)
        waitFor("sign-in and the storage listing") { terms.isEnabled }
        assertTrue(!error.isShowing && ShadowDialog.getLatestDialog() === error)
    }
}

/** J02 while sign-in is still running (no network, so it never succeeds in this JVM): no lock dialog is left behind. */
class PendingSignInTest : AgreementJobTest() {

    @Before
    fun offline() {
        System.setProperty("firebase.offline", "true")
    }

    @After
    fun online() {
        System.clearProperty("firebase.offline")
    }

    /** Home and back to the app before sign-in answers: the start shows the lock again, and the answers close both. */
    @Test
    fun startAgainDuringSignIn() {
        firstRunDone()
        val main = notYetDrawn(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        main.pause().stop()
        main.restart().resume()
        settle()
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        main.pause().stop().destroy()
    }

    /** Screen off and on before sign-in answers: the agreement's lock shows again, and only the network error stays. */
    @Test
    fun resumeAgainDuringSignIn() {
        launchApp()
        val agreement = notYetDrawn(nextStarted()!!)
        agreement.pause().resume()
        settle()
        val showing = ShadowDialog.getShownDialogs().filter { it.isShowing }
        assertEquals(3, ShadowDialog.getShownDialogs().size)
        assertEquals(app.getString(R.string.UserAgreementViewController_Alert_Message), (showing.single() as AlertDialog).message())
        agreement.pause().stop().destroy()
    }

    /** Started and resumed but not drawn yet, so the main thread has run nothing posted: sign-in is still running. */
    private fun notYetDrawn(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).create().start().resume()
}
