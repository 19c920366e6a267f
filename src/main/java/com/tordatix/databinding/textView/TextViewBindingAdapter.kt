package com.tordatix.databinding.textView

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

object TextViewBindingAdapter {

    /** Appends text in the colour given that runs click when tapped. */
    fun TextView.append(text: String, color: Int, click: () -> Unit) {
        val span = SpannableString(text)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = click()
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(span)
        movementMethod = LinkMovementMethod.getInstance()
    }

    /** Sets the font file of that name from the app's assets. */
    @JvmStatic
    fun setFont(textView: TextView, fontName: String) {
        textView.typeface = Typeface.createFromAsset(textView.context.assets, fontName)
    }
}
