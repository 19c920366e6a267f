package com.tordatix.coin.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.DialogTagDeleteBinding
import com.tordatix.dialog.bindDialog

/**
 * Asks to confirm an action: the action runs only when the action text is tapped; a tap outside
 * the box or back closes it.
 */
class TagDeleteDialog {
    fun show(
        activity: FragmentActivity,
        title: String = "退出登录",
        content: String = "是否确认退出当前账号？",
        sureText: String = "退出",
        action: () -> Unit
    ) {
        bindDialog<DialogTagDeleteBinding> {
            setLayout(R.layout.dialog_tag_delete)
            setWidthScale(1f)
            setAction { binding, dialog ->
                binding.titleText.text = title
                binding.contentText.text = content
                binding.actionText.text = sureText
                binding.tagContainer.isClickable = true
                binding.tagLayout.setOnClickListener { dialog?.dismiss() }
                binding.actionText.setOnClickListener {
                    dialog?.dismiss()
                    action()
                }
            }
        }.show(activity)
    }
}
