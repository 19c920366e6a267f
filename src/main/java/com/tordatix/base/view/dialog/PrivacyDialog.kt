/*
 * Builds and shows a privacy consent dialog that the user can close only by tapping agree or
 * disagree. show configures bindDialog with size, corner radius and layout. Its action block then
 * runs the caller's binding block, appends the consent text through appendInfo and wires both
 * buttons. Each button dismisses the dialog before invoking its callback.
 */
package com.tordatix.base.view.dialog

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogPrivacyBinding
import com.tordatix.databinding.textView.TextViewBindingAdapter.append
import com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim
import com.tordatix.dialog.bindDialog
import com.tordatix.utils.getAppName

class PrivacyDialog {
    private lateinit var context: FragmentActivity

    /**
     * Builds the scrollable consent text from five appends to the same TextView. The two document
     * titles get a highlight colour and an empty click handler, and the bracket text between them
     * is appended separately.
     */
    internal fun DialogPrivacyBinding.appendInfo() {
        tvDialogPrivacyContent.movementMethod = ScrollingMovementMethod.getInstance()
        tvDialogPrivacyContent.append("欢迎您使用${getAppName()}！\n\n在您使用${getAppName()}之前，请您认真阅读《")
        tvDialogPrivacyContent.append(
            "用户协议",
            Color.parseColor("#778FD0")
        ) { }
        tvDialogPrivacyContent.append("》和《")
        tvDialogPrivacyContent.append(
            "隐私政策",
            Color.parseColor("#778FD0")
        ) { }
        tvDialogPrivacyContent.append(
            "》的全部内容，以了解用户权利义务和个人信息处理规则。主要内容向您说明如下：\n" +
                    "1. 为了正常地提供优质的产品服务，基于您的授权我们会获取必要的个人信息，您有权拒绝或者取消授权\n" +
                    "2. 我们会采取合理的安全措施保护您的个人信息，防止数据被不当使用或未经授权的情况下被访问、公开披露、使用、修改、损坏、丢失、或泄露\n" +
                    "3. 未经您同意，我们不会从第三方处获取、共享或向其提供您的信息"
        )
    }

    fun show(
        context: FragmentActivity,
        actionBinding: DialogPrivacyBinding.() -> Unit,
        agree: () -> Unit,
        disagree: () -> Unit
    ) {
        // Assigned on every show call, so it always refers to the latest activity.
        this.context = context
        bindDialog<DialogPrivacyBinding> {
            // Back press and outside touches are ignored, so the dialog closes only through the
            // agree or disagree buttons.
            canceledOnBackPressed = false
            canceledOnTouchOutside = false
            widthScale = 0.8f
            radius = 30f
            layout = R.layout.dialog_privacy
            action = { vb, dialog ->
                vb.actionBinding()
                vb.appendInfo()
                vb.tvDialogPrivacyAgree.setOnClickAnim {
                    // dialog is nullable, hence the safe call; dismissing first means the callback
                    // runs after the dialog is closed.
                    dialog?.dismiss()
                    agree.invoke()
                }
                vb.tvDialogPrivacyRefresh.setOnClickAnim {
                    dialog?.dismiss()
                    disagree.invoke()
                }
            }
        }.show(context)
    }

}
