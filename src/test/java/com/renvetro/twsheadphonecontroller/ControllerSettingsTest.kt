package com.renvetro.twsheadphonecontroller

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.renvetro.twsheadphonecontroller.activity.BluetoothControllerActivity
import com.renvetro.twsheadphonecontroller.activity.MainActivity
import com.renvetro.twsheadphonecontroller.controller.bluetooth.BluetoothController
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaController
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.data.SharedData
import com.renvetro.twsheadphonecontroller.standin.Earphones
import com.renvetro.twsheadphonecontroller.usecase.FindmeUseCase
import com.renvetro.twsheadphonecontroller.usecase.FindmeUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.SettingUseCase
import com.renvetro.twsheadphonecontroller.usecase.SettingUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.ShortcutUseCase
import com.renvetro.twsheadphonecontroller.usecase.ShortcutUseCaseInterface.ShortCutSettingValue.High
import com.renvetro.twsheadphonecontroller.usecase.ShortcutUseCaseInterface.ShortCutSettingValue.Low
import com.renvetro.twsheadphonecontroller.usecase.ShortcutUseCaseInterface.ShortCutSettingValue.Mid
import com.renvetro.twsheadphonecontroller.usecase.ShortcutUseCaseInterface.ShortcutSettingStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Base of the controller job tests. The screen is tall enough for the whole settings list.
 */
@Config(qualifiers = "w360dp-h1000dp")
abstract class ControllerJobTest : AppTest() {
    protected fun openSettings(a: BluetoothControllerActivity): BluetoothControllerActivity {
        a.findViewById<View>(R.id.bluetooth_controller_menu_button).performClick()
        frames()
        assertEquals(R.id.bluetoothControllerSettingFrgment, destination(a))
        return a
    }

    /** Runs the main thread a few frames on, so navigation, binding and layout happen. */
    protected fun frames() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    protected fun destination(a: BluetoothControllerActivity): Int? =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** The laid-out row of the settings list titled [title]. */
    protected fun row(a: Activity, title: Int): View {
        val list = a.findViewById<RecyclerView>(R.id.bluetooth_controller_setting_list_recycler)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        return rows.firstOrNull { textsIn(it).firstOrNull() == a.getString(title) }
            ?: throw AssertionError("no row ${a.getString(title)} in ${rows.map { textsIn(it) }}")
    }

    /** The value a settings row shows beside its title. */
    protected fun rowValue(a: Activity, title: Int) = textsIn(row(a, title)).drop(1).single()

    protected fun textsIn(v: View): List<String> {
        if (v.visibility != View.VISIBLE) return emptyList()
        if (v is TextView) return listOfNotNull(v.text.toString().takeIf { it.isNotBlank() })
        if (v is ViewGroup) return (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) }
        return emptyList()
    }

    /** The dialog on top, which must be showing. */
    protected fun dialog(): AlertDialog {
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("no dialog showing", d.isShowing)
        return d
    }

    protected fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    protected fun AlertDialog.press(button: Int) {
        getButton(button).performClick()
        frames()
    }

    /** Checks item [index] of the single-choice dialog showing and presses OK. */
    protected fun choose(index: Int) {
        val d = dialog()
        val list = d.listView
        list.performItemClick(list.getChildAt(index), index, list.getItemIdAtPosition(index))
        d.press(DialogInterface.BUTTON_POSITIVE)
    }

    /** Goes back as the toolbar's arrow does. */
    protected fun toolbarBack(a: Activity, toolbar: Int) {
        val bar = a.findViewById<Toolbar>(toolbar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is ImageButton }.performClick()
        frames()
    }
}

/** J15-J19 from the controller's settings list, against the stand-in earphones (WS-A1G, no Alexa). */
class ControllerSettingsTest : ControllerJobTest() {

    /**
     * J15: the three groups show the earphones' levels; a tap on the level shown sends nothing, a tap on another sets
     * it on the earphones and the screen keeps it.
     */
    @Test
    fun shortcutKeys() {
        val ear = bond().apply { shortcut = listOf(1, 2, 1) }
        val a = openSettings(openController(ear))
        row(a, R.string.KeyConfigrationViewController_Title).performClick()
        frames()
        assertEquals(R.id.bluetoothControllerShortcutFragment, destination(a))
        assertEquals(listOf("Medium", "High", "High"), checkedLevels(a))
        val sent = ear.commands.size
        level(a, R.id.bluetooth_controller_shortcut_anc_button_group, "Medium").performClick()
        settle()
        assertEquals(sent, ear.commands.size)
        level(a, R.id.bluetooth_controller_shortcut_anc_button_group, "Low").performClick()
        waitFor("the new ANC level") { ear.shortcut == listOf(0, 2, 1) }
        frames()
        assertEquals(listOf("Low", "High", "High"), checkedLevels(a))
        toolbarBack(a, R.id.bluetooth_controller_shortcut_toolbar)
        assertEquals(R.id.bluetoothControllerSettingFrgment, destination(a))
    }

    /** J16: Find me with beep, after the caution, sets the earphones' alert; OK on the alert stops it. */
    @Test
    fun findMeFromSettings() {
        val ear = bond()
        val a = openSettings(openController(ear))
        row(a, R.string.DeviceSettingViewController_Section_Findme).performClick()
        choose(1)
        val caution = dialog()
        assertEquals("Caution\nThe earphones will beep loudly. Take them out of your ears first.", caution.message())
        caution.press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the alert on") { ear.findMeControl == 2 }
        frames()
        val alert = dialog()
        assertEquals("KENWOOD WS-A1G is signalling (Find me).", alert.message())
        assertEquals("Beep", rowValue(a, R.string.DeviceSettingViewController_Section_Findme))
        alert.press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the alert off") { ear.findMeControl == 0 }
        frames()
        assertFalse(alert.isShowing)
        assertEquals("Off", rowValue(a, R.string.DeviceSettingViewController_Section_Findme))
    }

    /** J16: an alert already running when the controller opens is offered for stopping; OK stops it. */
    @Test
    fun findMeRunningOnEntryIsStopped() {
        val ear = bond().apply { findMeControl = 1 }
        openController(ear)
        val alert = dialog()
        assertEquals("KENWOOD WS-A1G is signalling (Find me).", alert.message())
        alert.press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the alert off") { ear.findMeControl == 0 }
        assertFalse(alert.isShowing)
    }

    /** J17: the LED row's dialog switches the earphones' LED off and the row shows it. */
    @Test
    fun ledOnOff() {
        val ear = bond()
        val a = openSettings(openController(ear))
        assertEquals("On", rowValue(a, R.string.DeviceSettingViewController_Section_AccessoryLED))
        row(a, R.string.DeviceSettingViewController_Section_AccessoryLED).performClick()
        choose(0)
        waitFor("the LED off") { !ear.led }
        frames()
        assertEquals("Off", rowValue(a, R.string.DeviceSettingViewController_Section_AccessoryLED))
    }

    /**
     * J18: sound priority, after the caution, goes to the earphones, which restart; the app goes back to device choice,
     * reconnects on its own and shows the new priority.
     */
    @Test
    fun codecPriorityRestartsAndReconnects() {
        val ear = bond()
        val a = openSettings(openController(ear))
        assertEquals("Connection stability", rowValue(a, R.string.DeviceSettingViewController_Section_PriorityOfQuality))
        row(a, R.string.DeviceSettingViewController_Section_PriorityOfQuality).performClick()
        choose(1)
        val caution = dialog()
        assertEquals(app.getString(R.string.DeviceSettingViewController_Cell_Caution_Message), caution.message())
        caution.press(DialogInterface.BUTTON_POSITIVE)
        waitFor("device choice") { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertEquals(1, ear.codec)
        assertTrue(a.isFinishing)
        follow(nextStarted())
        waitFor("the controller screen again") {
            shadowOf(app).peekNextStartedActivity()?.component?.className == BluetoothControllerActivity::class.java.name
        }
        val again = openSettings((follow(nextStarted()) as BluetoothControllerActivity).also { settle() })
        assertEquals("Sound quality", rowValue(again, R.string.DeviceSettingViewController_Section_PriorityOfQuality))
    }

    /** J18: earphones already on the chosen priority (set from another phone) answer without a restart; the lock lifts. */
    @Test
    fun codecAnswerWithoutRestartUnlocks() {
        val ear = bond()
        val a = openSettings(openController(ear))
        ear.codec = 1
        row(a, R.string.DeviceSettingViewController_Section_PriorityOfQuality).performClick()
        choose(1)
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the earphones' answer") { ear.commands.any { it[6] == 0x08.toByte() && it[7] == 0x04.toByte() } }
        settle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(a.isFinishing)
        assertEquals(R.id.bluetoothControllerSettingFrgment, destination(a))
    }

    /** J19: the settings list shows the firmware version, variant and serial the earphones gave. */
    @Test
    fun firmwareInformation() {
        val ear = bond().apply { version = "1.2.3"; variant = "KENWOOD WS-A1G-EU"; serial = "SN0042" }
        val a = openSettings(openController(ear))
        assertEquals("1.2.3", rowValue(a, R.string.DeviceSettingViewController_Cell_FirmwareVersion))
        assertEquals("KENWOOD WS-A1G-EU", rowValue(a, R.string.DeviceSettingViewController_Cell_FirmwareVariant))
        assertEquals("SN0042", rowValue(a, R.string.DeviceSettingViewController_Cell_FirmwareSerial))
    }

    /** Choosing the codec priority already set, or aborting the beep caution, sends the earphones nothing. */
    @Test
    fun choosingWhatIsSetSendsNothing() {
        val ear = bond()
        val a = openSettings(openController(ear))
        val sent = ear.commands.size
        row(a, R.string.DeviceSettingViewController_Section_PriorityOfQuality).performClick()
        choose(0)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        row(a, R.string.DeviceSettingViewController_Section_Findme).performClick()
        choose(1)
        dialog().press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        settle()
        assertEquals(sent, ear.commands.size)
        assertEquals("Connection stability", rowValue(a, R.string.DeviceSettingViewController_Section_PriorityOfQuality))
        assertEquals("Off", rowValue(a, R.string.DeviceSettingViewController_Section_Findme))
    }

    /**
     * The earphones' codes as the settings screens read them: shortcut levels 0 Low, 1 Mid, 2 High (talk 0 Low, 1 High);
     * a code out of range reads as Low, as no alert, as connection stability.
     */
    @Test
    fun settingCodesReadAsScreenValues() {
        val shortcut = ShortcutUseCase(ProductData.CommandType.GAIA).getShortcutStatus().apply { observeForever {} }
        val findMe = FindmeUseCase(ProductData.CommandType.GAIA)
        val codec = SettingUseCase(ProductData.CommandType.GAIA)
        assertEquals(ShortcutSettingStatus(High, Mid, Low), shortcut.afterReply(0x09, 0x01, 2, 1, 0))
        assertEquals(ShortcutSettingStatus(Low, High, High), shortcut.afterReply(0x09, 0x01, 0, 2, 1))
        assertEquals(ShortcutSettingStatus(Low, Low, Low), shortcut.afterReply(0x09, 0x01, 3, 0xFF, 2))
        reply(0x0B, 0x01, 2)
        assertEquals(FindmeUseCaseInterface.FindmySettingValue.Beep, findMe.findmySettingStatus)
        reply(0x0B, 0x01, 3)
        assertEquals(FindmeUseCaseInterface.FindmySettingValue.Off, findMe.findmySettingStatus)
        reply(0x09, 0x05, 1)
        assertEquals(SettingUseCaseInterface.AudioCodecSettingValue.APTX, codec.getAudioCodecSettingStatus())
        reply(0x09, 0x05, 2)
        assertEquals(SettingUseCaseInterface.AudioCodecSettingValue.SBC, codec.getAudioCodecSettingStatus())
    }

    /** The earphones' reply `21 66 <hi> <id> <payload>` as the app's read loop hands it on. */
    private fun reply(hi: Int, id: Int, vararg payload: Int) {
        val frame = intArrayOf(0xFF, 0x03, 0x00, payload.size, 0x21, 0x66, hi, id) + payload
        GaiaController.receiveCommand(ByteArray(frame.size) { frame[it].toByte() })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> LiveData<T>.afterReply(hi: Int, id: Int, vararg payload: Int): T? {
        reply(hi, id, *payload)
        return value
    }

    private val groups = listOf(
        R.id.bluetooth_controller_shortcut_anc_button_group,
        R.id.bluetooth_controller_shortcut_ambient_button_group,
        R.id.bluetooth_controller_shortcut_talk_button_group,
    )

    /** The checked level of each group: ANC, ambient, talk. */
    private fun checkedLevels(a: Activity) = groups.map { id ->
        val group = a.findViewById<MaterialButtonToggleGroup>(id)
        (0 until group.childCount).map { group.getChildAt(it) as MaterialButton }.single { it.isChecked }.text.toString()
    }

    private fun level(a: Activity, group: Int, text: String): MaterialButton {
        val g = a.findViewById<MaterialButtonToggleGroup>(group)
        return (0 until g.childCount).map { g.getChildAt(it) as MaterialButton }.single { it.text == text }
    }
}

/** J20 on the Alexa model: forced on its first connect, the screen follows the Alexa app and the earphones' link. */
class AlexaTest : ControllerJobTest() {

    /** Without the Alexa app the forced screen offers the download; the button opens the store page and leaves. */
    @Test
    fun forcedSetupOffersTheAlexaApp() {
        val a = openController(bond("KENWOOD WS-A1", "00:11:22:33:44:01").apply { version = "1.1.0" })
        assertEquals(R.id.bluetoothControllerAlexaSettingFragment, destination(a))
        assertNull(a.findViewById<Toolbar>(R.id.alexa_setting_toolbar).navigationIcon)
        assertEquals(listOf("Use Amazon Alexa with your earphones.", "Install the Amazon Alexa app and link your earphones to it.",
            "Get the Alexa app", "Not now"), alexaTexts(a))
        a.findViewById<View>(R.id.alexa_setting_active_button).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.amazon.dee.app", viewed())
        frames()
        assertEquals(R.id.bluetoothControllerMainFragment, destination(a))
    }

    /**
     * With the app installed but the earphones not linked, the forced screen's button opens Alexa's setup page and
     * leaves; once linked, the screen from the settings list opens Alexa's settings page and stays.
     */
    @Test
    fun setupFollowsTheEarphonesLink() {
        installAlexa()
        val ear = bond("KENWOOD WS-A1", "00:11:22:33:44:02").apply { version = "1.1.0" }
        val a = openController(ear)
        assertEquals(R.id.bluetoothControllerAlexaSettingFragment, destination(a))
        assertEquals(listOf("Use Amazon Alexa with your earphones.", "Install the Amazon Alexa app and link your earphones to it.",
            "Link to Alexa", "Not now"), alexaTexts(a))
        a.findViewById<View>(R.id.alexa_setting_active_button).performClick()
        assertEquals("https://alexa.amazon.com/?fragment=v2/accessory-settings/gateway?deviceid=serialnum/needs_setup=true", viewed())
        frames()
        assertEquals(R.id.bluetoothControllerMainFragment, destination(a))

        ear.alexaLink = true
        openSettings(a)
        row(a, R.string.DeviceSettingViewController_Cell_Alexa).performClick()
        waitFor("the linked texts") { alexaTexts(a).firstOrNull() == "Your earphones are linked to Amazon Alexa." }
        assertEquals(listOf("Your earphones are linked to Amazon Alexa.", "Open Alexa settings", "Not now"), alexaTexts(a))
        a.findViewById<View>(R.id.alexa_setting_active_button).performClick()
        assertEquals("https://alexa.amazon.com/?fragment=v2/accessory-settings/gateway?deviceid=serialnum/needs_setup=false", viewed())
        frames()
        assertEquals(R.id.bluetoothControllerAlexaSettingFragment, destination(a))
        a.findViewById<View>(R.id.alexa_setting_negative_button).performClick()
        frames()
        assertEquals(R.id.bluetoothControllerSettingFrgment, destination(a))
    }

    /** Not linked yet, the screen from the settings list offers the link; linked in the Alexa app, on return it opens Alexa's settings. */
    @Test
    fun linkedWhileAwayOpensTheSettings() {
        installAlexa()
        val ear = bond("KENWOOD WS-A1", "00:11:22:33:44:03").apply { version = "1.1.0" }
        val a = openController(ear)
        a.findViewById<View>(R.id.alexa_setting_negative_button).performClick()
        frames()
        openSettings(a)
        row(a, R.string.DeviceSettingViewController_Cell_Alexa).performClick()
        waitFor("the link offer") { alexaTexts(a).getOrNull(2) == "Link to Alexa" }
        ear.alexaLink = true
        controllerOf(a).pause().resume()
        waitFor("the linked texts") { alexaTexts(a).firstOrNull() == "Your earphones are linked to Amazon Alexa." }
        a.findViewById<View>(R.id.alexa_setting_active_button).performClick()
        assertEquals("https://alexa.amazon.com/?fragment=v2/accessory-settings/gateway?deviceid=serialnum/needs_setup=false", viewed())
    }

    /** The Alexa app as the system would list it: a package with a launcher activity. */
    private fun installAlexa() {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.amazon.dee.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.amazon.dee.app" }
        })
        val launcher = ComponentName("com.amazon.dee.app", "com.amazon.dee.app.Launcher")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** The Alexa screen's texts and buttons as shown. */
    private fun alexaTexts(a: Activity) = listOf(R.id.alexa_setting_message1, R.id.alexa_setting_message2,
        R.id.alexa_setting_active_button, R.id.alexa_setting_negative_button).flatMap { textsIn(a.findViewById(it)) }

    /** The page the app asked the system to show. */
    private fun viewed(): String {
        val intent = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }
}
