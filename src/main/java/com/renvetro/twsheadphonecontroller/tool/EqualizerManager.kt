/*
 * Turns touches on the curve area into equalizer band levels. Construction attaches an
 * EqualizerPointListener to each point view and a touch listener to the base view. A touch picks a
 * row from verticalPointList and a column from horizontalPointList, then moves that one point.
 * Moving a point calls back into onListener, which rebuilds the curve for the base view. While a
 * touch is active, onListener also reports the levels to the callback.
 */
package com.renvetro.twsheadphonecontroller.tool

import android.graphics.Point
import android.view.MotionEvent
import android.view.View

class EqualizerManager(
    private val callback: EqualizerListener,
    private val baseView: EqualizerFollowControllerView,
    private val pointImageList: MutableList<View>,
    private val verticalPointList: MutableList<Int>,
    private val verticalPointXList: MutableList<Int>,
    private val horizontalPointList: MutableList<Int>,
    private val touchPointOffset: Int
) {
    private val equalizerPointListenerList = mutableListOf<EqualizerPointListener>()
    private var isTouch = false
    private var pointWidth = 0

    interface EqualizerListener {
        fun changePoint(changePoint: MutableList<Int>)
        fun onTouchEqArea()
    }

    init {
        pointImageList.forEachIndexed { index, view ->
            setEqPointListener(view, verticalPointXList[index])
        }
        setBaseListener()
        // Read once at construction, so the point views must already be laid out, otherwise the
        // width is 0.
        pointWidth = pointImageList[0].width
        val topY = verticalPointList[0]
        baseView.setTopPoint(topY)
    }

    private fun setEqPointListener(pointImage: View, xPoint: Int) {
        val listener = EqualizerPointListener(this, pointImage, xPoint)
        equalizerPointListenerList.add(listener)
        pointImage.setOnTouchListener(listener)
    }

    private fun setBaseListener() {
        baseView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isTouch = true
                        updateEqPointPosition(event.rawX.toInt(), event.rawY.toInt())
                        callback.onTouchEqArea()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        isTouch = true
                        updateEqPointPosition(event.rawX.toInt(), event.rawY.toInt())
                    }
                    else -> isTouch = false
                }
                return true
            }
        })
    }

    /**
     * xyの値を元に近いポイントを更新する
     */
    private fun updateEqPointPosition(x: Int, y: Int) {
        val touchY = y - touchPointOffset
        // verticalPointList is scanned as ascending borders. With borders [100,120,140], offset
        // 100 and rawY 230, touchY is 130 and yPad is 143. A touch past every border keeps the
        // last border without the +3.
        var yPad = verticalPointList[verticalPointList.size-1]
        for (verticalValue in verticalPointList) {
            if (touchY<verticalValue){
                yPad = verticalValue+3
                break
            }
        }
        for (i in equalizerPointListenerList.indices) {
            // The first column whose right border exceeds x is chosen. An x left of
            // horizontalPointList[0] still picks band 0, and an x past the last border moves
            // nothing.
            if (x < horizontalPointList[i + 1]) {
                equalizerPointListenerList[i].setPoint(yPad)
                break
            }
        }
    }

    fun onListener() {
        val point = arrayListOf<Point>()
        pointImageList.forEachIndexed { index, view ->
            point.add(
                Point(
                    verticalPointXList[index] + (pointWidth / 2),
                    view.top + (view.height / 2) - baseView.top
                )
            )
        }
        baseView.update(point)
        // setPreset also ends here, but it only reports to the callback when a touch is in
        // progress.
        if (isTouch) {
            callback.changePoint(convertPointToValue())
        }
    }


    /**
     * プリセットをかける
     */
    fun setPreset(equalizerPresetBandPointList: MutableList<Int>) {
        for (i in equalizerPointListenerList.indices) {
            // Levels above 12 clamp to row 12, so verticalPointList needs at least 13 entries. A
            // negative level fails with an index error.
            if (equalizerPresetBandPointList[i] > 12) {
                equalizerPointListenerList[i].setPoint(verticalPointList[12])
            } else {
                equalizerPointListenerList[i].setPoint(verticalPointList[equalizerPresetBandPointList[i]])
            }
        }
    }

    /**
     * 座標をEQに変換し返す
     */
    private fun convertPointToValue(): MutableList<Int> {
        val eqValueList = mutableListOf<Int>()
        for (eqPoint in pointImageList) {
            val top = eqPoint.top
            for ((index, translateBorder) in verticalPointList.withIndex()) {
                // A top of 125 with borders [100,120,140] gives level 2. A top at or past every
                // border adds nothing, so the list can be shorter than the number of points.
                if (top < translateBorder) {
                    eqValueList.add(index)
                    break
                }
            }

        }
        return eqValueList
    }
}
