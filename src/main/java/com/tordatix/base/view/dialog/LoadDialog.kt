/*
 * Keeps at most one loading dialog per instance. showDialog builds it on the first call and reuses
 * it afterwards, and hideDialog dismisses and clears it, logging any failure, so the next show
 * builds a fresh one.
 */
package com.tordatix.base.view.dialog

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogLoadingBinding
import com.tordatix.dialog.BaseDialog
import com.tordatix.dialog.bindDialog
import com.tordatix.log.KLog
import com.tordatix.utils.isDarkTheme

class LoadDialog {
    private var dialog: BaseDialog? = null

    fun hideDialog() {
        kotlin.runCatching {
            dialog?.dismiss()
            dialog = null
        }.onFailure {
            KLog.e("hide dialog failed:${it}")
        }
    }

    fun showDialog(activity: FragmentActivity, @ColorInt color: Int = if (isDarkTheme()) Color.WHITE else Color.BLACK, cancelable: Boolean = false) {
        // Color and cancelable apply only when the dialog is built; later calls reuse the existing
        // dialog with its old settings.
        if (dialog == null) {
            dialog = bindDialog<DialogLoadingBinding> {
                setLayout(R.layout.dialog_loading)
                setCancelable(cancelable)
                setAction(LoadingColorAction(color))
            }
        }
        dialog?.show(activity)
    }
}
