package com.tordatix.utils

import android.view.View
import com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim

object ViewAnimUtil {
    /**
     * A click on the view plays a short press animation and runs the action.
     */
    fun setupAnimation(view: View, action: () -> Unit) = view.setOnClickAnim(action)
}
