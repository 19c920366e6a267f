package com.tordatix.databinding.view

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Binding adapters for any view: visibility, clicks with a press animation or a minimum interval,
 * strokes and rounded corners.
 */
object ViewBindingAdapter {
    private const val DEFAULT_INTERVAL = 500L

    @JvmStatic
    fun gone(view: View, isGone: Boolean) {
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    /** The click runs the listener at once; the press animation plays alongside. */
    @JvmStatic
    fun setOnClickAnim(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener {
            it.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).withEndAction {
                it.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
            }.start()
            listener?.onClick(it)
        }
    }

    fun View.setOnClickAnim(action: () -> Unit) = setOnClickAnim(this) { action() }

    /** Clicks closer than the interval (default 500 ms) to the last one taken are dropped. */
    @JvmStatic
    fun throttleClick(view: View, listener: View.OnClickListener?, interval: Long?) {
        var last = 0L
        view.setOnClickListener {
            // the time since boot: a wall clock set back would drop every click until it caught up
            val now = SystemClock.elapsedRealtime()
            if (now - last > (interval ?: DEFAULT_INTERVAL)) {
                last = now
                listener?.onClick(it)
            }
        }
    }

    /** A rounded background of bgColor with a stroke of the given width and colour. */
    @JvmStatic
    fun stroke(view: View, strokeColor: String, radius: Float, width: Int, bgColor: String) {
        view.background = GradientDrawable().apply {
            cornerRadius = radius * view.resources.displayMetrics.density
            setColor(Color.parseColor(bgColor))
            setStroke(width, Color.parseColor(strokeColor))
        }
    }

    /** Clips the view to rounded corners. */
    @JvmStatic
    fun radius(view: View, radius: Float) {
        val px = radius * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, px)
            }
        }
        view.clipToOutline = true
    }
}
