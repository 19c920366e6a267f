// Stand-in for IndicatorView (com.zhpan.indicator), which no registry serves: only what SettingAct
// calls, a row of dots drawn on a Canvas that follows a ViewPager2.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** One dot per page, the current page's dot in the checked colour. */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 3 * resources.displayMetrics.density
    private val gap = 6 * resources.displayMetrics.density
    private var normalColor = Color.LTGRAY
    private var checkedColor = Color.DKGRAY
    private var pageCount = 0
    private var currentPosition = 0
    private var viewPager: ViewPager2? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            invalidate()
        }
    }

    fun setSliderColor(normalColor: Int, checkedColor: Int): IndicatorView {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
        invalidate()
        return this
    }

    /** The dots always jump to the new page, whatever the mode. */
    fun setSlideMode(slideMode: Int): IndicatorView = this

    /** The dots are always circles, whatever the style. */
    fun setIndicatorStyle(indicatorStyle: Int): IndicatorView = this

    /** Takes the page count and current page from viewPager and follows it from now on. */
    fun setupWithViewPager(viewPager: ViewPager2) {
        // a second call (SettingAct sets a new adapter on every onResume) replaces the first
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager
        pageCount = viewPager.adapter?.itemCount ?: 0
        currentPosition = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        requestLayout()
        invalidate()
    }

    private fun dotsWidth(): Float = if (pageCount == 0) 0f else pageCount * 2 * radius + (pageCount - 1) * gap

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + Math.ceil(dotsWidth().toDouble()).toInt()
        val height = paddingTop + paddingBottom + Math.ceil(2.0 * radius).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + (width - paddingLeft - paddingRight - dotsWidth()) / 2
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until pageCount) {
            paint.color = if (i == currentPosition) checkedColor else normalColor
            canvas.drawCircle(left + radius + i * (2 * radius + gap), centerY, radius, paint)
        }
    }
}
