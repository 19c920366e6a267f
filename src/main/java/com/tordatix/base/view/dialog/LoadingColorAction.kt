package com.tordatix.base.view.dialog

import android.app.Dialog
import com.rainy.base.databinding.DialogLoadingBinding

// Tints the loading dialog's background with the given color
internal class LoadingColorAction(private val color: Int) : (DialogLoadingBinding, Dialog?) -> Unit {
    /**
     * The dialog argument is not used. Only the background view gets tinted.
     */
    override fun invoke(binding: DialogLoadingBinding, dialog: Dialog?) {
        binding.flBg.setBackgroundColor(color)
    }
}
