/*
 * Positions one point view for EqualizerManager. Its own touches are consumed without moving it.
 * setPoint centres the view on y at its column, then triggers a redraw.
 */
package com.renvetro.twsheadphonecontroller.tool

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class EqualizerPointListener(
    private val callback: EqualizerManager,
    private val dragView: View,
    private val xPoint: Int
) : View.OnTouchListener{

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return true
    }


    fun setPoint(y:Int){

        dragView.layout(
            xPoint,
            y - (dragView.bottom - dragView.top) / 2,
            dragView.right,
            y + (dragView.bottom - dragView.top) / 2
        )

        (dragView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The margins are set too, so the position survives the layout pass that assigning
            // layoutParams requests. The cast requires margin-type layout params.
            setMargins(xPoint, y - (dragView.bottom - dragView.top) / 2, 0, 0)
            dragView.layoutParams = this
        }
        callback.onListener()
    }

}
