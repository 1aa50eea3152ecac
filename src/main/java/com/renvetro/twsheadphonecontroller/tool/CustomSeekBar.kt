/*
 * Draws a custom track under the standard SeekBar thumb, in three layers. The first is a thin base
 * bar and the second a bar of the same height that ends at the secondary progress. The third is a
 * taller accent bar that grows from the horizontal centre toward the current progress. The
 * constructor loads the three colours, and onDraw reuses one Rect and one Paint for every bar
 * before SeekBar draws its own parts on top.
 */
package com.renvetro.twsheadphonecontroller.tool

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.renvetro.twsheadphonecontroller.R

class CustomSeekBar : SeekBar {
    private var rect: Rect? = null
    private var paint: Paint? = null
    private var seekBarHeight: Int = 0
    private var baseColor: Int = 0
    private var effectiveColor: Int = 0
    private var accentColor: Int = 0

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, android.R.attr.seekBarStyle)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        rect = Rect()
        paint = Paint()
        // Height of the base and secondary bars and half-height of the accent bar, in pixels. In a
        // view 40 high the thin bars span 17 to 23 and the accent bar spans 14 to 26.
        seekBarHeight = 6
        baseColor = ContextCompat.getColor(context, R.color.color_seek_bar_background)
        effectiveColor = ContextCompat.getColor(context, R.color.color_seek_bar_secondary_progress)
        accentColor = ContextCompat.getColor(context, R.color.color_seek_bar_progress)
    }

    override fun onDraw(canvas: Canvas) {
        val progSecond = if (max==secondaryProgress) max else secondaryProgress;
        val startSecondBar = height/2 - seekBarHeight/2
        val endSecondBar = height/2 + seekBarHeight/2

        val startProgBar = height/2 - seekBarHeight
        val endProgBar = height/2 + seekBarHeight

        // 底色
        rect?.set(0 + 2 * thumbOffset, startSecondBar, width-2 * thumbOffset, height/2 + seekBarHeight/2)
        paint?.color = baseColor
        canvas.drawRect(rect!!, paint!!)

        // 有効範囲
        if (max == secondaryProgress){
            rect?.set(0 + 2 * thumbOffset, startSecondBar, width-2 * thumbOffset, endSecondBar)
        }else{
            // width/max is integer division done first, so width 600, max 12 and secondary 9 give
            // 50*9 = 450.
            rect?.set(0 + 2 * thumbOffset, startSecondBar, width/max*progSecond, endSecondBar)
        }
        paint?.color = effectiveColor
        canvas.drawRect(rect!!, paint!!)


        // At exactly the midpoint no accent bar is drawn. Otherwise it runs from width/2 toward
        // the progress position, and the ends at 0 and max are pinned to the inset edges.
        if (!(progress==max/2)){
            if(progress==0) {
                rect?.set(0 + 2 * thumbOffset, startProgBar, width / 2, endProgBar)
            }else if(progress==max){
                rect?.set(width / 2, startProgBar, width-2 * thumbOffset, endProgBar)
            }else if(progress>max/2){
                rect?.set(width / 2, startProgBar, width / max * progress, endProgBar)
            }else {
                rect?.set(width / max * progress + thumbOffset, startProgBar, width / 2, endProgBar)
            }
            paint?.color = accentColor
            canvas.drawRect(rect!!, paint!!)
        }

        // Called last so that the default drawing, including the thumb, lands over the custom
        // bars.
        super.onDraw(canvas)
    }
}
