package com.tordatix.databinding.imageView

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.tordatix.utils.runUIThread
import java.net.URL
import kotlin.concurrent.thread

object ImageViewBindingAdapter {

    @JvmStatic
    fun setSrc(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    /** Shows the image resource with its corners rounded by radius pixels. */
    @JvmStatic
    fun loadRoundedCorners(imageView: ImageView, resId: Int, radius: Int) {
        val bitmap = BitmapFactory.decodeResource(imageView.resources, resId)
        imageView.setImageDrawable(RoundedBitmapDrawableFactory.create(imageView.resources, bitmap).apply {
            cornerRadius = radius.toFloat()
        })
    }

    /**
     * Shows the image at url cut to a circle; the placeholder while there is none or it loads, the
     * error image when it cannot be had.
     */
    @JvmStatic
    fun loadCircleImage(imageView: ImageView, url: String?, placeholder: Int, error: Int) {
        imageView.setImageResource(placeholder)
        if (url.isNullOrBlank()) {
            return
        }
        thread {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            runUIThread {
                if (bitmap == null) {
                    imageView.setImageResource(error)
                } else {
                    imageView.setImageDrawable(RoundedBitmapDrawableFactory.create(imageView.resources, bitmap).apply {
                        isCircular = true
                    })
                }
            }
        }
    }
}
