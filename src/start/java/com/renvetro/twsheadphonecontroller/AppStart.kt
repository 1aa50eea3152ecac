package com.renvetro.twsheadphonecontroller

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.renvetro.twsheadphonecontroller.standin.Earphones
import com.renvetro.twsheadphonecontroller.standin.ShadowEarphoneDevice
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs the app in its host (Robolectric) and plays the system's part, no more. Bluetooth is on with one
 * bonded stand-in earphone, the storage stand-in points at its sample folder, the manifest's launcher activity is
 * launched, and every activity the app starts is started in turn. Each screen's class and visible texts are printed
 * and a PNG of it is written to target/screens/. User taps are not its part.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEarphoneDevice::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        System.setProperty("storage.root", System.getProperty("storage.root") ?: "stubs/storage")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        Earphones.bond("KENWOOD WS-A1G", "00:11:22:33:44:55")

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen = 0
        var intent: Intent? = launcher
        while (intent != null) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            settle()
            show(activity, ++screen)
            intent = nextOwnActivity(app)
        }
    }

    /** Lets the app's main-thread and background work run until it has been quiet for a while. */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        var rounds = 0
        while (quiet < 20 && rounds++ < 300) {
            if (looper.isIdle) quiet++ else quiet = 0
            looper.idle()
            Thread.sleep(50)
        }
    }

    private fun nextOwnActivity(app: Application): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component?.packageName == app.packageName ||
                next.component?.className?.startsWith("com.google.android.gms") == true) return next
            println("The app asks the system: $next")
        }
    }

    private fun show(activity: Activity, screen: Int) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        println("Screen $screen: ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else "")
        texts.forEach { println("  $it") }
        val dir = File("target/screens").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "%02d-%s.png".format(screen, activity.javaClass.simpleName)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
