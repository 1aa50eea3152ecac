/*
 * Draws the equalizer curve: a filled area between a top Y and a list of points, then line
 * segments joining the points over it. Points arrive through update(), which requests a redraw.
 * setTopPoint() only stores the Y, so a new value shows on the next draw. onDraw keeps the canvas
 * in a field that both helpers use, so the helpers only work while a draw is running.
 */
package com.renvetro.twsheadphonecontroller.tool

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import java.util.ArrayList

class EqualizerFollowControllerView : View {

    private val linePaint = Paint()
    private val fillpaint = Paint()
    private val lineStrokeWidth: Float = 15f
    private var canvas: Canvas? = null
    var eqPointPosition: List<Point> = ArrayList<Point>()
    private var yPoint: Float = 0f


    constructor(
        context: Context
    ) : super(context)

    constructor(
        context: Context,
        attributeSet: AttributeSet
    ) : super(context, attributeSet)

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int
    ) : super(context, attributeSet, defStyle)

    init {
        linePaint.apply {
            color = Color.argb(255, 96, 255, 255)
            strokeWidth = lineStrokeWidth
        }

        fillpaint.apply {
            color = Color.argb(255, 0, 0, 0)
            strokeWidth = lineStrokeWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas
        // With no points only the background is drawn. The fill goes first so that the line stays
        // visible on top of it.
        if (eqPointPosition.isNotEmpty()) {
            setScreenFill()
            setLinePosition()
        }
    }

    /***
     * 点を元にラインを描画する
     */
    private fun setLinePosition() {
        for (i in eqPointPosition.indices) {
            val nextIndex = i + 1
            // The last point has no successor, so n points give n-1 segments and a single point
            // draws no line.
            if (nextIndex < eqPointPosition.size) {
                canvas!!.drawLine(
                    eqPointPosition[i].x.toFloat(),
                    eqPointPosition[i].y.toFloat(),
                    eqPointPosition[nextIndex].x.toFloat(),
                    eqPointPosition[nextIndex].y.toFloat(),
                    linePaint
                )
            }
        }
    }

    /**
     * ポイントとトップ位置の間の領域を描画する
     */
    private fun setScreenFill() {
        // Points (10,50) and (30,80) with yPoint 0 trace (10,0), (10,50), (30,80), (30,0). Filling
        // the path then closes it back to the start.
        val path = Path()
        var i = 0
        for (point in eqPointPosition) {
            if (i == 0) {
                path.moveTo(point.x.toFloat(), yPoint)
            }
            path.lineTo(point.x.toFloat(), point.y.toFloat())
            i++
            if (i >= eqPointPosition.size) {
                path.lineTo(point.x.toFloat(), yPoint)
            }
        }
        canvas!!.drawPath(path, fillpaint)

    }


    /**
     * ビューを更新する
     */
    fun update(eqPointPosition: List<Point>) {
        this.eqPointPosition = eqPointPosition
        invalidate()
    }

    /**
     * 塗る色の終点を設定する
     */
    fun setTopPoint(point: Int) {
        yPoint = point.toFloat()
    }

}
