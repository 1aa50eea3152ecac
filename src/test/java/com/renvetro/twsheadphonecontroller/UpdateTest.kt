package com.renvetro.twsheadphonecontroller

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvetro.twsheadphonecontroller.activity.BluetoothControllerActivity
import com.renvetro.twsheadphonecontroller.activity.MainActivity
import com.renvetro.twsheadphonecontroller.controller.bluetooth.BluetoothController
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaController
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.data.SharedData
import com.renvetro.twsheadphonecontroller.data.firebase.FirebaseFaction
import com.renvetro.twsheadphonecontroller.fragment.BluetoothControllerUpdateFragment
import com.renvetro.twsheadphonecontroller.fragment.BluetoothControllerUpdateProcessingFragment
import com.renvetro.twsheadphonecontroller.repository.GaiaUpdateRepository
import com.renvetro.twsheadphonecontroller.standin.Earphones
import com.renvetro.twsheadphonecontroller.usecase.UpdateUseCase
import com.renvetro.twsheadphonecontroller.usecase.UpdateUseCaseInterface
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * J21-J23 on the Alexa model (the official build prompts and lists the update row only for it) against the storage
 * sample, FW 1.1.0, and the upgrade rules they rest on.
 */
class UpdateTest : AppTest() {

    private val folder = File("stubs/storage/bin/SmartHeadset/WS-A1")

    /** As at a fresh start, no update has been prompted yet. */
    @Before
    fun freshStart() {
        SharedData.updateDisplayDevice = mutableListOf()
    }

    /** J21: earphones older than the newest FW file prompt on the main screen; OK opens the update screen with the release note. */
    @Test
    fun updateCheckShowsReleaseNote() {
        val controller = openController(alexaEarphones("1.0.0"))
        waitFor("the update prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.UpdateViewController_State_UpdateReady), dialog().message())
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        val view = (current(controller) as BluetoothControllerUpdateFragment).requireView()
        val web = shadowOf(view.findViewById<WebView>(R.id.bluetooth_controller_update_release_note_web))
        waitFor("the release note") { web.lastLoadedUrl != null }
        assertEquals(File(folder, "RN-1_1_0-PUB.html").readText(), File(web.lastLoadedUrl.removePrefix("file://")).readText())
        val shown = texts(controller)
        assertTrue(shown.toString(), app.getString(R.string.UpdateViewController_State_UpdateReady) in shown)
        assertTrue(shown.toString(), "KENWOOD WS-A1 Version 1.0.0" in shown)
        assertTrue(view.findViewById<View>(R.id.bluetooth_controller_update_start_button).isShown)
    }

    /** J21: up-to-date earphones get no prompt; the settings row shows "newest" and no start button. */
    @Test
    fun upToDateEarphonesShowNewest() {
        val controller = openController(alexaEarphones("1.1.0"))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        openUpdateFromSettings(controller)
        val shown = texts(controller)
        assertTrue(shown.toString(), app.getString(R.string.UpdateViewController_State_Newest) in shown)
        assertTrue(shown.toString(), "KENWOOD WS-A1 Version 1.1.0" in shown)
        assertFalse(controller.findViewById<View>(R.id.bluetooth_controller_update_start_button).isShown)
    }

    /** J22: start and confirm; the whole image reaches the earphones, which reboot, reconnect and commit; a notification ends it. */
    @Test
    fun updateFirmware() {
        val ear = alexaEarphones("1.0.0")
        val controller = startUpdate(ear)
        val states = linkedSetOf<String>()
        val progress = linkedSetOf<Int>()
        val status = { controller.findViewById<TextView>(R.id.bluetooth_controller_update_processing_status_text)?.text?.toString() }
        stepUntil("the completion notification", 60000) {
            status()?.let { states += it }
            controller.findViewById<ProgressBar>(R.id.bluetooth_controller_update_processing_transfer_progress)?.let { progress += it.progress }
            notifications().isNotEmpty()
        }
        // After the commit the app leaves upgrade mode (GAIA UpgradeDisconnect 0x0C01); until then a lost link is redialled.
        waitFor("the end of upgrade mode") { ear.commands.last().let { it[6] == 0x0C.toByte() && it[7] == 0x01.toByte() } }
        settle()
        states += status()!!
        assertTrue(ear.upgrade.committed)
        assertArrayEquals(File(folder, "FW-1_1_0-PUB.bin").readBytes(), ear.upgrade.received)
        assertEquals(listOf("Initialisation", "Transferring", "Validation", "Reboot", "COMPLETE"), states.filter { it.isNotEmpty() })
        assertTrue(progress.toString(), progress.size > 20 && progress.sorted() == progress.toList())
        val note = shadowOf(notifications().single())
        assertEquals(app.getString(R.string.UpdateProgresViewController_Notification_Title_Success), note.contentTitle)
        assertEquals("KENWOOD WS-A1 now runs firmware 1.1.0.", note.contentText)
        val tap = shadowOf(notifications().single().contentIntent)
        assertTrue(tap.isActivity && tap.isImmutable)
        assertEquals(MainActivity::class.java.name, tap.savedIntent.component!!.className)
    }

    /** J22: an image that can't be downloaded ends in the file error dialog; OK returns to the update screen. */
    @Test
    fun missingImageShowsFileError() {
        val ear = alexaEarphones("1.0.0")
        val controller = openController(ear)
        waitFor("the update prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        System.setProperty("storage.root", Files.createTempDirectory("empty").toString())
        controller.findViewById<View>(R.id.bluetooth_controller_update_start_button).performClick()
        settle(200)
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the file error") { dialog().message() == app.getString(R.string.UpdateProgresViewController_UpdateFileReadFailure) }
        assertTrue(current(controller) is BluetoothControllerUpdateProcessingFragment)
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(current(controller) is BluetoothControllerUpdateFragment)
        assertTrue(ear.upgrade.received.isEmpty())
    }

    /** J22: an update tried again on the same use case after a file error reports its statuses without that old error. */
    @Test
    fun retryAfterFileErrorStartsClean() {
        val ear = alexaEarphones("1.1.0")
        openController(ear)
        val update = UpdateUseCase(ProductData.CommandType.GAIA)
        val path = ProductData.Device.WS_A1.firebasePath
        System.setProperty("storage.root", Files.createTempDirectory("empty").toString())
        val failed = update.requestUpdate(path).also { it.observeForever {} }
        waitFor("the file error") { failed.value?.error == UpdateUseCaseInterface.ErrorStatus.FILE_ERROR }
        System.setProperty("storage.root", "stubs/storage")
        val retried = update.requestUpdate(path).also { it.observeForever {} }
        stepUntil("the transfer") { retried.value?.status == UpdateUseCaseInterface.UpdateStatus.UPLOAD }
        val error = retried.value!!.error
        update.requestUpdateAbort()
        waitFor("the abort") { retried.value?.status == UpdateUseCaseInterface.UpdateStatus.ABORT }
        assertEquals(UpdateUseCaseInterface.ErrorStatus.NON, error)
    }

    /** J23: abort during the transfer asks, stops the update and returns to the update screen; the earphones keep the old image. */
    @Test
    fun abortUpdate() {
        val ear = alexaEarphones("1.0.0")
        val controller = startUpdate(ear)
        stepUntil("the transfer") {
            ear.upgrade.received.isNotEmpty() &&
                controller.findViewById<View>(R.id.bluetooth_controller_update_processing_about_button)?.isShown == true
        }
        controller.findViewById<View>(R.id.bluetooth_controller_update_processing_about_button).performClick()
        assertEquals(app.getString(R.string.UpdateProgresViewController_UpdateAbortVerification), dialog().message())
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the update screen") { current(controller) is BluetoothControllerUpdateFragment }
        val sent = ear.commands.size
        settle(1000)
        assertEquals(sent, ear.commands.size)
        assertFalse(ear.upgrade.committed)
        assertTrue(ear.upgrade.received.isEmpty())
        assertTrue(notifications().isEmpty())
    }

    /** UpdateUseCase.isUpdate: the device version against the newest FW file (2.5.3), part by part as numbers. */
    @Test
    fun updateOnlyForOlderDeviceVersions() {
        val storage = Files.createTempDirectory("storage").toFile()
        File("stubs/storage").copyRecursively(storage)
        File(storage, "bin/SmartHeadset/WS-A1G/FW-1_1_0-PUB.bin").renameTo(File(storage, "bin/SmartHeadset/WS-A1G/FW-2_5_3-PUB.bin"))
        System.setProperty("storage.root", storage.path)
        SharedData.setLastDeviceAddress(bond().device.address)
        val login = FirebaseFaction.requestFirebaseLogin()
        waitFor("the login") { login.isCompleted }
        val listed = FirebaseFaction.getFirebaseProductPath("WS-A1G")
        waitFor("the listing") { listed.isCompleted }
        val useCase = UpdateUseCase(ProductData.CommandType.GAIA)
        val versions = listOf("1.9.9", "2.4.9", "2.5.2", "2.5.3", "2.6.0", "2.10.0", "3.0.0", "")
        val update = versions.map {
            GaiaController.receiveCommandAPPVersion.value = GaiaCommand.GaiaGatAPPVersionInformation(it)
            useCase.isUpdate()
        }
        assertEquals(listOf(true, true, true, false, false, false, false, false), update)
    }

    /** UpdateUseCase: every GAIA status and error reaches the screen under its own meaning. */
    @Test
    fun gaiaStatusesAndErrorsKeepTheirMeaning() {
        val useCase = UpdateUseCase(ProductData.CommandType.GAIA)
        for (status in GaiaUpdateRepository.GaiaUpdateStatus.values()) {
            assertEquals(status.name, useCase.convertUpdateStatusByGaia(status).name)
        }
        for (error in GaiaUpdateRepository.ErrorStatus.values()) {
            assertEquals(error.name.removePrefix("GAIA_"), useCase.convertUpdateErrorByGaia(error).name)
        }
        assertEquals(UpdateUseCaseInterface.ErrorStatus.INITIALISATION_ERROR,
            useCase.convertUpdateErrorByGaia(GaiaUpdateRepository.ErrorStatus.GAIA_INITIALISATION_ERROR))
    }

    /** Alexa-model earphones at [version] whose first connect (Alexa setup) is behind. */
    private fun alexaEarphones(version: String) = bond("KENWOOD WS-A1").also {
        it.version = version
        SharedData.setFirstConnectDevice(mutableListOf(it.device.address))
    }

    /** From the controller screen through the prompt and the start button to the confirmation's OK; the update is not run yet. */
    private fun startUpdate(ear: Earphones): BluetoothControllerActivity {
        val controller = openController(ear)
        waitFor("the update prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        controller.findViewById<View>(R.id.bluetooth_controller_update_start_button).performClick()
        settle(200)
        assertEquals(app.getString(R.string.UpdateProgresViewController_UpdateStartVerification), dialog().message())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return controller
    }

    /**
     * Runs the app's main-thread work one task at a time until [done] holds (a transfer otherwise runs whole inside
     * one idle, as each write holds the main thread 100 ms while the answers come in); while it waits, the app's clock
     * moves on with the wall clock, so delayed tasks (the reconnect's 1 s) run.
     */
    private fun stepUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var last = System.currentTimeMillis()
        while (!done()) {
            val now = System.currentTimeMillis()
            if (now > end) fail("timed out waiting for $what")
            if (!looper.isIdle) {
                looper.runOneTask()
            } else {
                Thread.sleep(2)
                ShadowSystemClock.advanceBy(Duration.ofMillis(now - last))
            }
            last = now
        }
    }

    /** Main screen menu button, then the settings list's "Firmware update" row. */
    private fun openUpdateFromSettings(controller: BluetoothControllerActivity) {
        controller.findViewById<View>(R.id.bluetooth_controller_menu_button).performClick()
        settle()
        val list = controller.findViewById<RecyclerView>(R.id.bluetooth_controller_setting_list_recycler)
        val label = app.getString(R.string.DeviceSettingViewController_Cell_FirmwareUpdate)
        var row: View? = null
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            settle(50)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { label in textsOf(it) }
            if (row != null) break
        }
        row!!.performClick()
        settle()
        assertTrue(current(controller) is BluetoothControllerUpdateFragment)
    }

    private fun textsOf(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun current(activity: BluetoothControllerActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun AlertDialog.press(which: Int) {
        getButton(which).performClick()
        settle(200)
    }
}
