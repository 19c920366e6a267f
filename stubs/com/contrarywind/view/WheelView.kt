// Stand-in for Android-PickerView's WheelView (com.contrarywind), which no registry serves: only
// what FeedTypeDialog uses, a vertical wheel of strings drawn on a Canvas and turned by dragging.
package com.contrarywind.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shows the items around currentItem, the selected one in the centre row. Dragging turns the wheel
 * an item per row height, and on release it settles on the nearest item; a new item is then
 * reported to the OnItemSelectedListener. Setting currentItem reports nothing.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class DividerType { FILL, WRAP }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var cyclic = true
    private var visibleCount = 5
    private var textColorCenter = Color.BLACK
    private var textColorOut = Color.GRAY
    private var lineSpacingMultiplier = 1.6f
    private var dividerType = DividerType.FILL
    private var dividerColor = Color.LTGRAY
    private var listener: OnItemSelectedListener? = null

    /** How far (in pixels) the wheel is dragged past currentItem; positive brings later items up. */
    private var offset = 0f
    private var lastY = 0f
    private var itemAtDown = 0

    var adapter: ArrayWheelAdapter<*>? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var currentItem = 0
        set(value) {
            field = value
            offset = 0f
            invalidate()
        }

    init {
        setTextSize(16f)
    }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
        invalidate()
    }

    /** An even count gets one more row, so the selected item sits in the middle. */
    fun setItemsVisibleCount(count: Int) {
        visibleCount = if (count % 2 == 0) count + 1 else count
        requestLayout()
    }

    fun setTextColorCenter(color: Int) {
        textColorCenter = color
        invalidate()
    }

    fun setTextColorOut(color: Int) {
        textColorOut = color
        invalidate()
    }

    /** size in sp */
    fun setTextSize(size: Float) {
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)
        requestLayout()
    }

    /** A row is the text size times this high. */
    fun setLineSpacingMultiplier(multiplier: Float) {
        lineSpacingMultiplier = multiplier
        requestLayout()
    }

    fun setDividerType(dividerType: DividerType) {
        this.dividerType = dividerType
        invalidate()
    }

    fun setDividerColor(color: Int) {
        dividerColor = color
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    private fun itemHeight(): Float = paint.textSize * lineSpacingMultiplier

    private fun itemsCount(): Int = adapter?.getItemsCount() ?: 0

    /** The item shown index rows from currentItem, or null past either end of a non-cyclic wheel. */
    private fun itemAt(index: Int): Int? {
        val count = itemsCount()
        return when {
            count == 0 -> null
            cyclic -> Math.floorMod(index, count)
            index in 0 until count -> index
            else -> null
        }
    }

    private fun textWidth(): Float =
        (0 until itemsCount()).maxOfOrNull { paint.measureText(adapter?.getItem(it).toString()) } ?: 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + textWidth().roundToInt()
        val height = paddingTop + paddingBottom + (visibleCount * itemHeight()).roundToInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = itemHeight()
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val half = visibleCount / 2 + 1
        for (row in -half..half) {
            val item = itemAt(currentItem + row) ?: continue
            val y = centerY + row * itemHeight - offset
            if (y + itemHeight / 2 <= 0 || y - itemHeight / 2 >= height) continue
            paint.color = if (abs(y - centerY) < itemHeight / 2) textColorCenter else textColorOut
            val baseline = y - (paint.ascent() + paint.descent()) / 2
            canvas.drawText(adapter?.getItem(item).toString(), centerX, baseline, paint)
        }
        paint.color = dividerColor
        val halfWidth = if (dividerType == DividerType.FILL) width / 2f else textWidth() / 2 + itemHeight / 4
        for (lineY in floatArrayOf(centerY - itemHeight / 2, centerY + itemHeight / 2)) {
            canvas.drawLine(centerX - halfWidth, lineY, centerX + halfWidth, lineY, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (itemsCount() == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                itemAtDown = currentItem
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                turn(lastY - event.y)
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                turn(lastY - event.y)
                // settle on the nearest item
                currentItem = settle(currentItem + (offset / itemHeight()).roundToInt())
                if (currentItem != itemAtDown) listener?.onItemSelected(currentItem)
            }
        }
        return true
    }

    /** Drags the wheel by dy pixels, rolling each whole row into currentItem. */
    private fun turn(dy: Float) {
        val itemHeight = itemHeight()
        var rest = offset + dy
        val rows = (rest / itemHeight).toInt()
        rest -= rows * itemHeight
        val item = settle(currentItem + rows)
        // a non-cyclic wheel stops at its first and last items
        if (!cyclic && (item != currentItem + rows || (item == 0 && rest < 0) || (item == itemsCount() - 1 && rest > 0))) {
            rest = 0f
        }
        currentItem = item
        offset = rest
    }

    /** index wrapped round a cyclic wheel, or kept within the items of a non-cyclic one. */
    private fun settle(index: Int): Int =
        if (cyclic) Math.floorMod(index, itemsCount()) else index.coerceIn(0, itemsCount() - 1)
}
