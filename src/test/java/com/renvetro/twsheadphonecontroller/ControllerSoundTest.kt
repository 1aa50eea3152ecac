package com.renvetro.twsheadphonecontroller

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.renvetro.twsheadphonecontroller.adapter.InputSelectAdapter
import com.renvetro.twsheadphonecontroller.controller.bluetooth.BluetoothController
import com.renvetro.twsheadphonecontroller.data.FixedData.PresetType
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.data.SharedData
import com.renvetro.twsheadphonecontroller.standin.Earphones
import com.renvetro.twsheadphonecontroller.tool.CustomSeekBar
import com.renvetro.twsheadphonecontroller.tool.EqualizerFollowControllerView
import com.renvetro.twsheadphonecontroller.usecase.SoundUseCase
import com.renvetro.twsheadphonecontroller.usecase.SoundUseCaseInterface.EqPresetInformation
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerEqualizerViewModel
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.math.abs
import kotlin.math.roundToInt

/** The sound jobs on the controller screens (J10-J14), against the stand-in earphones, and the rules they rest on. */
class ControllerSoundTest : AppTest() {
    /** J10: the main screen shows the model from the variant, battery icon and percentage, the level and talk mode. */
    @Test
    fun statusOnTheMainScreen() {
        val ear = bond().apply { variant = "KENWOOD WS-A1G BK"; battery = 2; ambient = 1; talkMode = true }
        val c = openController(ear)
        assertEquals("WS-A1G BK", c.findViewById<Toolbar>(R.id.bluetooth_controller_toolbar_layout).title.toString().trim())
        assertEquals("20%", c.text(R.id.textView))
        assertEquals(R.drawable.ic_battery20, batteryIcon(c))
        assertEquals(c.getString(R.string.WSA1DetailViewController_Level_ANCMid), c.text(R.id.bluetooth_controller_anc_ambient_text))
        assertEquals(13, c.bar().progress)
        waitFor("the animation at the level") { abs(lottie(c).progress - (1f - 16 / 100f)) < 0.01f }
        assertTrue(c.findViewById<CheckBox>(R.id.bluetooth_controller_talk_check_box).isChecked)
        assertEquals(80, c.bar().secondaryProgress)
        ear.battery = 10
        waitFor("the battery change") { c.text(R.id.textView) == "100%" && batteryIcon(c) == R.drawable.ic_battery100 }
    }

    /** J11: a drag snaps the slider to a step; when the send timer runs out, the last level alone is set on the earphones. */
    @Test
    fun sliderSetsTheLevel() {
        val ear = bond()
        val c = openController(ear)
        drag(c.bar(), 40, 10, 20)
        assertEquals(26, c.bar().progress)
        assertEquals(c.getString(R.string.WSA1DetailViewController_Level_ANCLow), c.text(R.id.bluetooth_controller_anc_ambient_text))
        assertEquals(1f - 33 / 100f, lottie(c).progress, 0.01f)
        sendTimer()
        waitFor("the level on the earphones") { ear.ambient == 2 }
        assertEquals(1, ear.commands.count { it.isSound(0x04) })
    }

    /** J11, a harmless mistake: without talk mode a drag to the end stops at the ambient limit. */
    @Test
    fun sliderStopsAtTheAmbientLimitWithoutTalkMode() {
        val ear = bond()
        val c = openController(ear)
        drag(c.bar(), 40, 80)
        assertEquals(64, c.bar().progress)
        assertEquals(c.getString(R.string.WSA1DetailViewController_Level_AmbientHigh), c.text(R.id.bluetooth_controller_anc_ambient_text))
        sendTimer()
        waitFor("the ambient limit on the earphones") { ear.ambient == 6 }
    }

    /** J12: talk mode on opens the talk levels; off again, a talk level falls back to the ambient limit. */
    @Test
    fun talkModeOnAndOff() {
        val ear = bond()
        val c = openController(ear)
        val talk = c.findViewById<CheckBox>(R.id.bluetooth_controller_talk_check_box)
        talk.performClick()
        waitFor("talk mode on") { ear.talkMode && talk.isChecked && c.bar().secondaryProgress == 80 }
        assertEquals(40, c.bar().progress)
        drag(c.bar(), 40, 80)
        sendTimer()
        waitFor("the talk level") { ear.ambient == 8 }
        talk.performClick()
        waitFor("talk mode off") { !ear.talkMode && !talk.isChecked && c.bar().secondaryProgress == 64 }
        assertEquals(64, c.bar().progress)
        assertEquals(c.getString(R.string.WSA1DetailViewController_Level_AmbientHigh), c.text(R.id.bluetooth_controller_anc_ambient_text))
        sendTimer()
        waitFor("the ambient limit on the earphones") { ear.ambient == 6 }
    }

    /**
     * J13: the equalizer lists the model's presets and opens on the earphones' preset and its curve; choosing one sets
     * it, and selection, name and curve follow.
     */
    @Test
    fun eqPresetFromTheList() {
        val ear = bond().apply { eqPreset = 0x00 }
        val c = openEqualizer(ear)
        val list = c.findViewById<RecyclerView>(R.id.equalizer_setting_eq_preset_recycler_view)
        assertEquals(listOf("Bass", "Classic", "Flat", "Jazz", "Pop", "Rock", "User"), (list.adapter as InputSelectAdapter).currentList)
        assertEquals("Bass", c.text(R.id.equalizer_setting_eq_preset_setting_value_text))
        assertTrue(row(list, 0).isChecked)
        assertEquals(listOf(5, 3, 1, 0, 0, 0), curve(c))
        list.scrollToPosition(5)
        settle()
        assertEquals("Rock", row(list, 5).text)
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        waitFor("Rock on the earphones and the screen") {
            ear.eqPreset == 5 && c.text(R.id.equalizer_setting_eq_preset_setting_value_text) == "Rock" && row(list, 5).isChecked
        }
        assertEquals(listOf(4, 2, -2, -1, 2, 4), curve(c))
    }

    /** J14: touching the curve selects User (the shown curve copied to it); a drag then writes the curve (a negative band too). */
    @Test
    fun customEqCurve() {
        val ear = bond()
        val c = openEqualizer(ear)
        val point = c.findViewById<View>(R.id.point_view2)
        val at = IntArray(2).also { point.getLocationInWindow(it) }
        val x = at[0] + point.width / 2f
        touch(c.window.decorView, MotionEvent.ACTION_DOWN, x, at[1] + point.height / 2f)
        waitFor("User on the earphones and the screen") {
            ear.eqPreset == 0x30 && c.text(R.id.equalizer_setting_eq_preset_setting_value_text) == "User"
        }
        touch(c.window.decorView, MotionEvent.ACTION_MOVE, x, dbY(c, 4))
        touch(c.window.decorView, MotionEvent.ACTION_MOVE, x, dbY(c, -3))
        touch(c.window.decorView, MotionEvent.ACTION_UP, x, dbY(c, -3))
        assertEquals(listOf(0, -3, 0, 0, 0, 0), curve(c))
        sendTimer(500)
        waitFor("the user curve on the earphones") { ear.userEq == listOf(0, -3, 0, 0, 0, 0) }
        assertEquals(0x30, ear.eqPreset)
    }

    /** Rule: the slider snaps up to the next of its nine steps, within the limit it shows; 1 only redraws the level. */
    @Test
    fun sliderSnapsUpToItsSteps() {
        val vm = BluetoothControllerMainViewModel()
        val bar = SeekBar(app).apply { max = 80 }
        for (limit in listOf(80, 64)) {
            bar.secondaryProgress = limit
            for (p in (0..80) - 1) {
                vm.onValueChanged(bar, p, true)
                assertEquals("progress $p, limit $limit", STEPS.first { it >= minOf(p, limit) }, bar.progress)
            }
        }
        vm.onValueChanged(bar, 1, false)
        assertEquals(64, bar.progress)
    }

    /** Rule: the centre-anchored slider also draws when made with a style given in code. */
    @Test
    fun sliderMadeWithAStyleDraws() {
        val bar = CustomSeekBar(app, Robolectric.buildAttributeSet().build(), android.R.attr.seekBarStyle)
        bar.max = 80
        bar.secondaryProgress = 64
        bar.progress = 56
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 600, 60)
        bar.draw(Canvas(Bitmap.createBitmap(600, 60, Bitmap.Config.ARGB_8888)))
    }

    /** Rule: touching the curve before the earphones reported a preset copies nothing, as no curve is shown yet. */
    @Test
    fun noCurveToCopyBeforeAPreset() {
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        BluetoothControllerEqualizerViewModel().requestUserEqPreset(owner)
    }

    /** Rule: each of the earphones' nine levels shows at its own step and text, and each step sets its own level. */
    @Test
    fun everyLevelConvertsBothWays() {
        val ear = bond().apply { talkMode = true }
        val c = openController(ear)
        for (level in 0..8) {
            ear.ambient = level
            waitFor("level $level shown") {
                c.bar().progress == STEPS[level] && c.text(R.id.bluetooth_controller_anc_ambient_text) == c.getString(LEVELS[level])
            }
        }
        for (level in 0..8) {
            drag(c.bar(), c.bar().progress, STEPS[level])
            sendTimer()
            waitFor("level $level set") { ear.ambient == level }
        }
    }

    /** Rule: each preset goes to the earphones as its own byte and comes back as itself; a rejected user curve reports false. */
    @Test
    fun presetsConvertAndARejectedCurveReportsFalse() {
        val ear = bond()
        openController(ear)
        val sound = SoundUseCase(ProductData.CommandType.GAIA)
        val chosen = sound.getChoosingEqPreset().also { it.observeForever {} }
        val bytes = listOf(0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x30)
        for ((preset, byte) in ProductData.Device.WS_A1_G.supportPresetTypeList.zip(bytes)) {
            assertTrue(answer(sound.requestEqPresetSetting(preset)))
            assertEquals(byte, ear.eqPreset)
            waitFor("$preset back") { chosen.value?.type == preset }
        }
        assertFalse(answer(sound.requestEqSetting(EqPresetInformation(PresetType.User1, listOf(7, 0, 0, 0, 0, 0)))))
        assertEquals(List(6) { 0 }, ear.userEq)
    }

    private fun openEqualizer(ear: Earphones): Activity = openController(ear).also {
        it.findViewById<View>(R.id.bluetooth_controller_eq_button).performClick()
        waitFor("the equalizer") { it.findViewById<View>(R.id.eq_custom_view)?.isShown == true }
        settle()
    }

    private fun Activity.bar() = findViewById<SeekBar>(R.id.bluetooth_controller_ambient_sound_seek_bar)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun lottie(c: Activity) = c.findViewById<LottieAnimationView>(R.id.bluetooth_controller_ambient_sound_lottie_view)
    private fun batteryIcon(c: Activity) =
        shadowOf(c.findViewById<ImageView>(R.id.bluetooth_controller_battery_image).drawable).createdFromResId
    private fun row(list: RecyclerView, position: Int) =
        (list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).getChildAt(0) as RadioButton
    private fun ByteArray.isSound(id: Int) = this[4] == 0x21.toByte() && this[5] == 0x66.toByte() && this[6] == 0x04.toByte() && this[7] == id.toByte()

    /** The dB of each band as the curve is drawn: its distance from the centre line in steps. */
    private fun curve(c: Activity): List<Int> {
        val view = c.findViewById<EqualizerFollowControllerView>(R.id.eq_custom_view)
        val centre = c.findViewById<View>(R.id.side_view).top - view.top
        val step = c.findViewById<View>(R.id.vertical_view1).height / 12f
        return view.eqPointPosition.map { ((centre - it.y) / step).roundToInt() }
    }

    /** The window y a finger touches to set [db] on the curve: inside that step's band. */
    private fun dbY(c: Activity, db: Int): Float {
        val at = IntArray(2).also { c.findViewById<View>(R.id.side_view).getLocationInWindow(it) }
        return at[1] - (db + 0.5f) * c.findViewById<View>(R.id.vertical_view1).height / 12f
    }

    /** A finger on [bar]: down at the first progress, moving through the others, up at the last. */
    private fun drag(bar: SeekBar, vararg progress: Int) {
        fun x(p: Int) = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * p / bar.max.toFloat()
        progress.forEachIndexed { i, p -> touch(bar, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x(p), bar.height / 2f) }
        touch(bar, MotionEvent.ACTION_UP, x(progress.last()), bar.height / 2f)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        MotionEvent.obtain(now, now, action, x, y, 0).apply { view.dispatchTouchEvent(this); recycle() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the app's send timer run out: the main looper's clock moves only when told (or by the app's waits on it). */
    private fun sendTimer(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun answer(result: LiveData<Boolean>): Boolean {
        result.observeForever {}
        waitFor("the earphones' answer") { result.value != null }
        return result.value!!
    }

    private companion object {
        val STEPS = listOf(0, 13, 26, 40, 48, 56, 64, 72, 80)
        val LEVELS = listOf(
            R.string.WSA1DetailViewController_Level_ANCHigh, R.string.WSA1DetailViewController_Level_ANCMid,
            R.string.WSA1DetailViewController_Level_ANCLow, R.string.WSA1DetailViewController_Level_Neutral,
            R.string.WSA1DetailViewController_Level_AmbientLow, R.string.WSA1DetailViewController_Level_AmbientMid,
            R.string.WSA1DetailViewController_Level_AmbientHigh, R.string.WSA1DetailViewController_Level_TalkLow,
            R.string.WSA1DetailViewController_Level_TalkHigh)
    }
}
