/*
 * Shows a rounded, dimmed bottom sheet from the common bottom layout. The caller may adjust the
 * binding first, then the cancel and confirm areas are wired to their callbacks.
 */
package com.tordatix.base.view.dialog

import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogCommonBottomBinding
import com.tordatix.dialog.bottomDialog
import com.tordatix.utils.ViewAnimUtil

class CommonBottomDialog {
    fun show(
        act: FragmentActivity,
        actionBinding: ((DialogCommonBottomBinding) -> Unit)? = null,
        actionCancel: (() -> Unit)? = null,
        actionSure: () -> Unit,
    ) {
        bottomDialog<DialogCommonBottomBinding> {
            setRadius(40f)
            setDimAmount(0.7f)
            setLayout(R.layout.dialog_common_bottom)
            setAction { binding, dialog ->
                actionBinding?.invoke(binding)
                // Each handler asks the dialog to dismiss before running its callback, and
                // cancel's callback is optional.
                ViewAnimUtil.setupAnimation(binding.flCancel) {
                    dialog?.dismiss()
                    actionCancel?.invoke()
                }
                ViewAnimUtil.setupAnimation(binding.flDel) {
                    dialog?.dismiss()
                    actionSure.invoke()
                }
            }
        }.show(act)
    }
}
