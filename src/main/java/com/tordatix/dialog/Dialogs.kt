package com.tordatix.dialog

import android.view.Gravity
import androidx.databinding.ViewDataBinding

/** A centred dialog over the binding's layout. */
fun <B : ViewDataBinding> bindDialog(block: BaseDialog<B>.() -> Unit): BaseDialog<B> =
    BaseDialog<B>().apply(block)

/** A dialog at the bottom of the screen. */
fun <B : ViewDataBinding> bottomDialog(block: BaseDialog<B>.() -> Unit): BaseDialog<B> =
    BaseDialog<B>().apply {
        gravity = Gravity.BOTTOM
        block()
    }
