package com.renvetro.twsheadphonecontroller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.renvetro.twsheadphonecontroller.activity.AboutActivity
import com.renvetro.twsheadphonecontroller.data.FixedData
import com.renvetro.twsheadphonecontroller.fragment.AboutMainFragment
import com.renvetro.twsheadphonecontroller.fragment.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Finding About's parts on the screen, as a user would. */
abstract class AboutJobTest : AppTest() {

    /** Taps the navigation icon (menu or back arrow) of the toolbar on the screen. */
    protected fun tapNavigation(activity: Activity) {
        fun toolbar(v: View): Toolbar? = if (v is Toolbar && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        val bar = toolbar(activity.window.decorView)!!
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        settle()
    }

    /** The About screen as the app opens it from the connect screens' menu. */
    protected fun openAbout(): AboutActivity {
        firstRunDone()
        tapNavigation(launchApp().also { settle() })
        return (follow(nextStarted()) as AboutActivity).also { settle() }
    }

    /** Taps About's row titled [title]. */
    protected fun tapRow(about: Activity, title: Int) {
        val list = about.findViewById<RecyclerView>(R.id.about_list_recycler)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { texts(it).contains(about.getString(title)) }.performClick()
        settle()
    }

    protected fun texts(v: View): List<String> =
        if (v is android.widget.TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    protected fun current(activity: Activity) = (activity as AppCompatActivity).supportFragmentManager
        .fragments.first().childFragmentManager.primaryNavigationFragment
}

class AboutTest : AboutJobTest() {

    /** J24: the connect screens' menu opens About with its rows and the app's version; the back arrow leaves it. */
    @Test
    fun aboutFromConnectScreens() {
        val about = openAbout()
        assertEquals(listOf("About", "Terms of Service", "Privacy Policy", "Open source licences", "App version:1.0.7"),
            texts(about))
        tapNavigation(about)
        assertTrue(about.isFinishing)
    }

    /** J25: the licences row opens the licence list under its title. */
    @Test
    fun licences() {
        val about = openAbout()
        tapRow(about, R.string.OpenSourceLicense_Title)
        val licences = follow(nextStarted()) as OssLicensesMenuActivity
        assertEquals(about.getString(R.string.OpenSourceLicense_Title), licences.title)
        assertTrue(texts(licences).contains(about.getString(R.string.OpenSourceLicense_Title)))
    }

    /** J03: the terms row shows storage's newest terms file in the app; its back arrow returns to About. */
    @Test
    fun termsFromAbout() {
        val about = openAbout()
        tapRow(about, R.string.AboutViewController_agreementTitleLabel)
        val web = (current(about) as WebFragment).requireView().findViewById<WebView>(R.id.web_view)
        waitFor("the terms page") { shadowOf(web).lastLoadedUrl != null }
        assertEquals(File("stubs/storage/bin/SmartHeadset/Shared/AG-1_0_0-PUB.html").readText(),
            File(Uri.parse(shadowOf(web).lastLoadedUrl).path!!).readText())
        tapNavigation(about)
        assertTrue(current(about) is AboutMainFragment)
    }

    /** J04: the privacy row opens a browser at the privacy policy for the device's language (here English). */
    @Test
    fun privacyFromAbout() {
        val about = openAbout()
        tapRow(about, R.string.AboutViewController_privacyTitleLabel)
        val intent = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(FixedData.URL_PRIVACY_POLICY_OTHER_URL, intent.dataString)
    }
}

/** J24 from the controller: a class of its own, as it goes through Bluetooth (a JVM per class). */
class AboutFromControllerTest : AboutJobTest() {

    /** The controller's main screen opens About from its menu icon. */
    @Test
    fun aboutFromController() {
        val controller = openController(bond())
        tapNavigation(controller)
        val about = follow(nextStarted()) as AboutActivity
        settle()
        assertTrue(texts(about).contains("App version:1.0.7"))
    }
}
