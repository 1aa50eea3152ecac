package com.renvetro.twsheadphonecontroller

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renvetro.twsheadphonecontroller.activity.BluetoothControllerActivity
import com.renvetro.twsheadphonecontroller.controller.bluetooth.BluetoothController
import com.renvetro.twsheadphonecontroller.data.SharedData
import com.renvetro.twsheadphonecontroller.standin.Earphones
import com.renvetro.twsheadphonecontroller.standin.ShadowEarphoneDevice
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Base of the job tests: the host plays the system's part (Bluetooth on, permissions granted, storage stand-in at its
 * sample folder). The app keeps state in Kotlin objects, so each test class runs in a JVM of its own (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarphoneDevice::class])
abstract class AppTest {
    protected val app get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val bonded = mutableListOf<Earphones>()

    @Before
    fun host() {
        System.setProperty("storage.root", "stubs/storage")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        // BluetoothController keeps the first adapter it sees, while Robolectric makes one a test: each test gets that one.
        firstAdapter?.let { ReflectionHelpers.setStaticField(BluetoothAdapter::class.java, "sAdapter", it) }
        firstAdapter = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
    }

    /** The earphones go off while the app runs, so it sees the link go and the next test starts disconnected. */
    @After
    fun closeScreens() {
        bonded.forEach { it.powerOff() }
        waitFor("the app to see the link go") { BluetoothController.getConnectStatusLiveData().value != true }
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** The first run is behind: walk-through done and the newest terms and privacy policy in storage accepted. */
    protected fun firstRunDone() {
        SharedData.setWalkThroughComplete(true)
        SharedData.setAgreementComplete(true)
        SharedData.setAgreementCompleteTermsOfServiceVersion(1, 0, 0)
        SharedData.setAgreementCompletePrivacyPolicyVersion(1, 0, 0)
    }

    /** Bonds stand-in earphones of the model [name]; they are powered off after the test. */
    protected fun bond(name: String = "KENWOOD WS-A1G", address: String = "00:11:22:33:44:55") =
        Earphones.bond(name, address).also { bonded += it }

    /** Starts the app with [ear] as the last earphones; it connects on its own and opens the controller screen. */
    protected fun openController(ear: Earphones): BluetoothControllerActivity {
        firstRunDone()
        // As in a new process: the automatic reconnect to the last earphones is armed.
        SharedData.isStartFirstConnectionRequest = true
        SharedData.setLastDeviceAddress(ear.device.address)
        launchApp()
        waitFor("the controller screen") {
            shadowOf(app).peekNextStartedActivity()?.component?.className == BluetoothControllerActivity::class.java.name
        }
        return (follow(nextStarted()) as BluetoothControllerActivity).also { settle() }
    }

    /** Runs the main thread and lets background work go on until [done] holds. */
    protected fun waitFor(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Runs the main thread for [ms] of wall time, letting background work go on. */
    protected fun settle(ms: Long = 600) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    /** The launcher activity of the manifest, started as the system starts it. */
    protected fun launchApp(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** The controller of a screen started here, to play the system's part in its lifecycle. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> controllerOf(activity: T) = controllers.single { it.get() === activity } as ActivityController<T>

    /** The next activity the app started, or null. */
    protected fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the activity the app asked for, as the system would. */
    protected fun follow(intent: Intent?): Activity {
        val component = intent?.component ?: throw AssertionError("no activity was started")
        return launch(Class.forName(component.className).asSubclass(Activity::class.java), intent)
    }

    /** The texts a user sees on the screen. */
    protected fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private companion object {
        var firstAdapter: BluetoothAdapter? = null
    }
}
