package com.tordatix.base.view.act

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.topon.TopOnManager

/** The main screen: when a splash on returning to the app has ended, it shows the interstitial ad. */
abstract class BaseChinaMainAct<B : ViewDataBinding, VM : BaseViewModel> : BaseMVVMActivity<B, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonShareVM.adInsertFromHot.observe(this) {
            if (it) {
                CommonShareVM.adInsertFromHot.value = false
                if (!BasicUtil.isPure()) {
                    TopOnManager.adInsertShow(this)
                }
            }
        }
    }
}
