/*
 * Shows an update dialog with fixed changelog and version text and two actions. Tapping update
 * calls startDownLoad. That call swaps the update button for a progress row and starts a download
 * chain. The chain's listener drives the progress bar and brings the button back if the download
 * fails. The close icon only dismisses the dialog. The dialog's height and width are set as
 * scales, 0.65 and 0.90.
 */
package com.tordatix.base.view.dialog

import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogUpdateTypeBinding
import com.tordatix.databinding.view.ViewBindingAdapter.gone
import com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim
import com.tordatix.dialog.bindDialog
import com.tordatix.log.KLog
import o00Ooo00.OooOOO0_2
import o00Ooo0.o00O0O_2
import java.io.File

/**
 * Description：更新类型dialog
 */
class UpdateVersionDialog {


    /**
     * The update button is hidden before the chain starts, so it cannot be tapped again while the
     * progress row is shown.
     */
    internal fun DialogUpdateTypeBinding.startDownLoad(activity: FragmentActivity) {
        llProgress.gone(false)
        tvUpdate.gone(true)
        OooOOO0_2.OooO0O0_2(activity).OooOo0o("https://downloads.example/apk/app-release_231_jiagu_sign.apk").OooO0OO()
            .OooO0oO(object : o00O0O_2 {
                // A failed download shows the update button again, so the user can retry.
                override fun onError(e: Exception?) {
                    llProgress.gone(true)
                    tvUpdate.gone(false)
                }

                override fun onFinish(file: File?) {

                }

                override fun onCancel() {

                }

                override fun onStart(url: String?) {

                }

                override fun onDownloading(downloading: Boolean) {

                }

                override fun onProgress(progress: Long, total: Long, isDownloading: Boolean) {
                    KLog.i("progress:$progress total:$total")
                    // max is reset on every callback from the reported total, and both values are
                    // narrowed to Int. For example, progress 512 with total 2048 fills a quarter
                    // of the bar.
                    pbProgress.max = total.toInt()
                    pbProgress.progress = progress.toInt()
                }

            }).OooO0oo()
    }

    fun show(context: FragmentActivity) {
        bindDialog<DialogUpdateTypeBinding> {
            heightScale = 0.65f
            widthScale = 0.90f
            layout = R.layout.dialog_update_type
            action = { vb, dialog ->
                vb.llProgress.gone(true)
                vb.tvUpdate.gone(false)

                vb.tvUpdateContent.text = "1、优化细节和体验，更加稳定\n" +
                        "2、引入大量优质用户\n" +
                        "3、修复已知bug\n" +
                        "4、风格修改"
                vb.tvUpdate.setOnClickAnim {
                    vb.startDownLoad(context)

                }
                vb.ivClose.setOnClickAnim {
                    // Closing only dismisses the dialog. No call on the download chain is made
                    // here.
                    dialog?.dismiss()
                }
                vb.tvVersion.text = "v1.0.2"

            }
        }.show(context)


    }
}
