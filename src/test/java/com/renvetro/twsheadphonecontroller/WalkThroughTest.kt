/*
 * Drives the walk-through from app launch under Robolectric: it follows the activity the app
 * starts, clicks Next twice while drawing frames so the pager's scroll can finish, then confirms.
 * It checks the stored completion flag, that MainActivity is started next and that the
 * walk-through finishes.
 */
package com.renvetro.twsheadphonecontroller

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.renvetro.twsheadphonecontroller.activity.MainActivity
import com.renvetro.twsheadphonecontroller.activity.WalkThroughActivity
import com.renvetro.twsheadphonecontroller.data.SharedData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class WalkThroughTest : AppTest() {

    /** J01: a new install opens the walk-through; Next pages through it and the last page's confirm finishes it. */
    @Test
    fun walkThroughToItsEnd() {
        launchApp()
        settle()
        val walk = follow(nextStarted()) as WalkThroughActivity
        val pager = walk.findViewById<ViewPager>(R.id.walk_through_screen_view_pager)
        val text = walk.findViewById<TextView>(R.id.walk_through_screen_description_text)
        assertEquals(walk.getString(R.string.WalkThroughPageViewController_Message1), text.text)
        val confirm = walk.findViewById<android.view.View>(R.id.walk_through_confirm_button)
        // Each Next click must move the pager to the index equal to the loop counter, so it ends
        // on index 2, where Message3 and the confirm button show.
        for (page in 1..2) {
            walk.findViewById<android.view.View>(R.id.walk_through_next_button).performClick()
            // Run frames before each check so the scroll has finished when the page and text are
            // read.
            frames(walk)
            assertEquals(page, pager.currentItem)
        }
        assertEquals(walk.getString(R.string.WalkThroughPageViewController_Message3), text.text)
        assertTrue(confirm.isShown)
        confirm.performClick()
        settle()
        assertTrue(SharedData.isWalkThroughComplete)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(walk.isFinishing)
    }

    /** Lets the pager's smooth scroll run to its end, a frame at a time. */
    private fun frames(activity: android.app.Activity) {
        val root = activity.window.decorView
        // Bitmap.createBitmap throws for a zero width or height, so the decor view must already be
        // laid out here.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // 60 steps of 16 ms give about 960 ms of main-looper time, with a draw after each step.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(canvas)
        }
    }
}
