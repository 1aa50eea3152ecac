package com.renvetro.twsheadphonecontroller

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.res.Configuration
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvetro.twsheadphonecontroller.activity.BluetoothControllerActivity
import com.renvetro.twsheadphonecontroller.activity.MainActivity
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaController
import com.renvetro.twsheadphonecontroller.data.SharedData
import com.renvetro.twsheadphonecontroller.standin.Earphones
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Base of the connect job tests (J05-J09). BluetoothController keeps the first BluetoothAdapter it sees and Robolectric
 * gives every test a new one, so each class holds one test that goes through Bluetooth (a JVM per class).
 * MainActivity is started here with its controller kept, so a system screen on top (the enable dialog, Bluetooth
 * settings) can pause and resume it as Android does.
 */
abstract class ConnectJobTest : AppTest() {
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeOwnScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Starts MainActivity from [intent], by default the launcher's intent. */
    protected fun startMain(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) =
        start(MainActivity::class.java, intent)

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): ActivityController<T> {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).also { screens += it }.setup()
    }

    /** From the finishing screen [from] to the [cls] it started, in Android's order: pause, start the next, stop, destroy. */
    protected fun <T : Activity> handOver(from: ActivityController<*>, cls: Class<T>): ActivityController<T> {
        from.pause()
        return start(cls, nextStarted()!!).also { from.stop().destroy() }
    }

    /** Turns Bluetooth on or off as the system does: the adapter's state, then its broadcasts. */
    protected fun bluetooth(on: Boolean) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on)
        val states = if (on) listOf(BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON)
        else listOf(BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF)
        for (i in 1..2) app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, states[i - 1]).putExtra(BluetoothAdapter.EXTRA_STATE, states[i]))
    }

    /** The connect screen showing in MainActivity's graph. */
    protected fun destination(main: MainActivity): Int? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController.currentDestination?.id

    protected fun peekStarted(): Intent? = shadowOf(app).peekNextStartedActivity()

    protected fun waitForController() =
        waitFor("the controller screen") { peekStarted()?.component?.className == BluetoothControllerActivity::class.java.name }

    /** The rows of the list [id] on [activity], laid out. */
    protected fun rows(activity: Activity, id: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(id)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    protected fun rowText(row: View) = row.findViewById<TextView>(R.id.list_item_select_title).text.toString()
}

/** J05, and GAIA frames as the read loop hands them on (no connect in this class, so GaiaController holds only those). */
class BluetoothOnTest : ConnectJobTest() {
    /** J05: with Bluetooth off the base screen asks to turn it on; once it is on the app goes on to the paired earphones. */
    @Test
    fun turnBluetoothOn() {
        bond()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        firstRunDone()
        val main = startMain()
        settle()
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted()!!.action)
        assertEquals(R.id.bluetoothConnectBaseFragment, destination(main.get()))

        main.pause()            // the system's enable dialog is on top, the user says yes
        bluetooth(true)
        main.resume()
        settle()
        assertEquals(R.id.bluetoothConnectDeviceListFragment, destination(main.get()))
        assertEquals(listOf("KENWOOD WS-A1G"), rows(main.get(), R.id.bluetooth_connect_device_list_recycler).map(::rowText))
        assertNull(nextStarted())
    }

    /** A response and two notifications back to back in one read (the rest of the 1024-byte buffer zero) are each handled. */
    @Test
    fun severalFramesInOneRead() {
        val frames = listOf(
            listOf(0xFF, 3, 0, 1, 0x21, 0x66, 0x0D, 0x00, 7),     // battery: 7
            listOf(0xFF, 3, 0, 1, 0x21, 0x66, 0x04, 0x80, 5),     // ANC/ambient changed: Ambient2
            listOf(0xFF, 3, 0, 1, 0x21, 0x66, 0x0C, 0x81, 1))     // Alexa linked
        val read = ByteArray(1024)
        frames.flatten().forEachIndexed { i, b -> read[i] = b.toByte() }
        GaiaController.receiveCommand(read)
        settle(0)
        assertEquals(7, GaiaController.receiveCommandBatteryLiveData.value!!.BatteryValue)
        assertEquals(GaiaCommand.AmbientAncType.Ambient2, GaiaController.receiveCommandAmbientAncLiveData.value!!.type)
        assertTrue(GaiaController.receiveCommandAlexaLinkLiveData.value!!.isAlexaLink)
    }

    /** Register replies back to back in one read each add their feature, to GAIA's list and to the earphones' own. */
    @Test
    fun registrationsInOneRead() {
        GaiaController.receiveCommand(bytes(
            0xFF, 3, 0, 1, 0x00, 0x1D, 0x01, 0x07, 0x01,    // registered: Earbud
            0xFF, 3, 0, 1, 0x00, 0x1D, 0x01, 0x07, 0x02,    // registered: ANC
            0xFF, 3, 0, 1, 0x21, 0x66, 0x01, 0x01, 0x02,    // registered: Sound
            0xFF, 3, 0, 1, 0x21, 0x66, 0x01, 0x01, 0x03))   // registered: Audio
        settle(0)
        assertEquals(listOf(GaiaCommand.FeatureIdType.Earbud, GaiaCommand.FeatureIdType.Anc),
            GaiaController.receiveCommandNotificationInformation.value!!.featureIdList)
        assertEquals(listOf(GaiaCommand.ExpansionFeatureIdType.Sound, GaiaCommand.ExpansionFeatureIdType.Audio),
            GaiaController.receiveCommandExpansionNotificationLiveData.value!!.featureIdList)
    }

    /** A song reply and a title notification give their text whole, to the end of the frame. */
    @Test
    fun songTextsReadToTheFrameEnd() {
        GaiaController.receiveCommand(bytes(
            0xFF, 3, 0, 5, 0x21, 0x66, 0x07, 0x02, 0x00, 0, 1, 'H'.code, 'i'.code,    // song reply: title, code 1, "Hi"
            0xFF, 3, 0, 4, 0x21, 0x66, 0x06, 0x81, 0, 1, 'H'.code, 'o'.code))         // title notification: code 1, "Ho"
        settle(0)
        assertEquals(GaiaCommand.GaiaAudioSongInformation(GaiaCommand.SongInformationType.Title, 1, "Hi".toByteArray().toList()),
            GaiaController.receiveCommandAudioSongLiveData.value)
        assertEquals(GaiaCommand.GaiaAudioSongInformation(GaiaCommand.SongInformationType.Title, 1, "Ho".toByteArray().toList()),
            GaiaController.receiveCommandGetAudioSongTitleInformationNotificationLiveData.value)
    }

    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }
}

/** J06. */
class ConnectTest : ConnectJobTest() {
    /**
     * J06: the select screen shows the last earphones; the automatic first connect fails while they are off (toast,
     * no crash), then "connect" reconnects, runs the session and opens the controller screen.
     */
    @Test
    fun reconnectToLastEarphones() {
        val ear = bond()
        ear.powerOff()
        firstRunDone()
        SharedData.setLastDeviceAddress(ear.device.address)
        val main = launchApp()
        val failed = main.getString(R.string.SuportedDeviceList_ConnectionFailed)
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() == failed }
        assertEquals(R.id.bluetoothConnectSelectFragment, destination(main as MainActivity))
        assertTrue(texts(main).contains(main.getString(R.string.SuportedDeviceList_ConnectDescription) + "\nKENWOOD WS-A1G"))
        assertFalse(main.isFinishing)

        ear.powerOn()
        main.findViewById<View>(R.id.connect_button).performClick()
        waitForController()
        assertTrue(ear.isConnected)
        assertEquals(16, ear.commands.size)
        assertTrue(main.isFinishing)
    }
}

/** J07. */
class DeviceListTest : ConnectJobTest() {
    /** J07: the list holds the paired supported earphones only; tapping one connects to it and opens the controller. */
    @Test
    fun connectToAnotherPairedEarphone() {
        bond("Speaker X", "00:11:22:33:44:01")
        val ear = bond("KENWOOD WS-A1", "00:11:22:33:44:02")
        firstRunDone()
        val main = launchApp() as MainActivity
        settle()
        assertEquals(R.id.bluetoothConnectDeviceListFragment, destination(main))
        val rows = rows(main, R.id.bluetooth_connect_device_list_recycler)
        assertEquals(listOf("KENWOOD WS-A1"), rows.map(::rowText))

        rows[0].findViewById<View>(R.id.item_summary_layout).performClick()
        waitForController()
        assertTrue(ear.isConnected)
        assertEquals(ear.device.address, SharedData.lastDeviceAddress)
    }
}

/** J08. */
class PairTest : ConnectJobTest() {
    /**
     * J08: with nothing paired the app lists the models; the chosen model's manual leads to Bluetooth settings, and
     * once the earphones are paired there and the app is back, it connects to them.
     */
    @Test
    fun pairNewEarphones() {
        firstRunDone()
        val main = startMain()
        settle()
        assertEquals(R.id.bluetoothConnectPearDeviceListFragment, destination(main.get()))
        val models = rows(main.get(), R.id.pear_device_list_machine)
        assertEquals(listOf("KENWOOD WS-A1G", "KENWOOD WS-A1"), models.map(::rowText))

        models[1].findViewById<View>(R.id.item_summary_layout).performClick()
        settle()
        assertEquals(R.id.bluetoothConnectPearDescriptionFragment, destination(main.get()))
        assertEquals("KENWOOD WS-A1", main.get().findViewById<Toolbar>(R.id.pear_description_toolbar).title)
        main.get().findViewById<View>(R.id.pear_setting_transition_button).performClick()
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, nextStarted()!!.action)

        main.pause().stop()     // Bluetooth settings: the user pairs the earphones
        val ear = bond("KENWOOD WS-A1", "00:11:22:33:44:03")
        main.restart().resume()
        waitForController()
        assertTrue(ear.isConnected)
    }
}

/** J09. */
class DisconnectTest : ConnectJobTest() {
    /**
     * J09: a configuration change (the phone turned) makes the controller screen, the only one left, anew and keeps the
     * link; the link dropping on it brings back MainActivity (select screen, no automatic connect); Bluetooth going off
     * there sends the app back to the base screen, which asks to turn it on; on again, the select screen is back.
     */
    @Test
    fun backToDeviceChoice() {
        val ear = bond()
        val first = startWithLast(ear, autoConnect = true)
        waitForController()
        val controller = handOver(first, BluetoothControllerActivity::class.java)
        settle()
        controller.configurationChange(Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        settle()
        assertTrue(ear.isConnected)
        assertNull(peekStarted())
        ear.powerOff()
        waitFor("MainActivity") { peekStarted()?.component?.className == MainActivity::class.java.name }
        assertTrue(controller.get().isFinishing)

        val main = handOver(controller, MainActivity::class.java)
        settle()
        assertEquals(R.id.bluetoothConnectSelectFragment, destination(main.get()))
        assertNull(nextStarted())

        bluetooth(false)
        settle()
        assertEquals(R.id.bluetoothConnectBaseFragment, destination(main.get()))
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted()!!.action)

        main.pause()            // the enable dialog
        bluetooth(true)
        main.resume()
        settle()
        assertEquals(R.id.bluetoothConnectSelectFragment, destination(main.get()))
        assertNull(nextStarted())
    }

    /** J09: Bluetooth going off on a connect screen the user came back to goes once to the base screen, on each such screen. */
    @Test
    fun bluetoothOffOnAScreenComeBackTo() {
        val main = startWithLast(bond(), autoConnect = false)
        settle()
        fun tap(id: Int) = main.get().findViewById<View>(id).performClick().also { settle() }
        fun back(to: Int) {
            main.get().onBackPressedDispatcher.onBackPressed()
            settle()
            assertEquals(to, destination(main.get()))
        }
        fun offAndOn() {
            bluetooth(false)
            settle()
            assertEquals(R.id.bluetoothConnectBaseFragment, destination(main.get()))
            main.pause()        // the enable dialog
            bluetooth(true)
            main.resume()
            settle()
            assertEquals(R.id.bluetoothConnectSelectFragment, destination(main.get()))
        }
        tap(R.id.other_device_button)
        tap(R.id.bluetooth_connect_device_list_new_addition_button)
        rows(main.get(), R.id.pear_device_list_machine)[0].findViewById<View>(R.id.item_summary_layout).performClick()
        settle()
        back(R.id.bluetoothConnectPearDeviceListFragment)
        offAndOn()
        tap(R.id.other_device_button)
        tap(R.id.bluetooth_connect_device_list_new_addition_button)
        back(R.id.bluetoothConnectDeviceListFragment)
        offAndOn()
        tap(R.id.other_device_button)
        back(R.id.bluetoothConnectSelectFragment)
        offAndOn()
    }

    /** Starts the app with [ear] as the last earphones, its automatic connect to them armed or not. */
    private fun startWithLast(ear: Earphones, autoConnect: Boolean): ActivityController<MainActivity> {
        firstRunDone()
        SharedData.setLastDeviceAddress(ear.device.address)
        SharedData.isStartFirstConnectionRequest = autoConnect
        return startMain()
    }
}
