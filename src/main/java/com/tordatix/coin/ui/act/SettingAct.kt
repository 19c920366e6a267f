/*
 * Runs the settings screen, which holds a paged icon banner with an indicator, vibration and sound
 * switches tied to ShareVM's shared flags, and a VIP status line read from CommonUserVM. onCreate
 * wires the close button and the switches once. onResume rebuilds the banner adapter and refreshes
 * the status text each time the screen returns, so changes made elsewhere show up.
 */
package com.tordatix.coin.ui.act

import android.graphics.Color
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActSettingBinding
import com.tordatix.coin.ui.adapter.IconAdapter
import com.tordatix.coin.utils.TouchManager
import com.tordatix.coin.vm.SettingVM
import com.tordatix.coin.vm.ShareVM

class SettingAct : BaseMVVMActivity<ActSettingBinding, SettingVM>() {
    private fun setBanner(){
        val pagerAdapter = IconAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        binding.indicatorView
            .setSliderColor(Color.BLACK, Color.parseColor("#62606F"))
            .setSlideMode(3)
            .setIndicatorStyle(0)
            .setupWithViewPager(binding.viewPager)

    }
    private fun setClose(){
        TouchManager().setViewTouch(binding.closeImage,R.drawable.hb_setting_close,R.drawable.hb_setting_close) {
            finish()
        }
    }
    private fun setSwitch(){
        // A flag with no value yet counts as enabled, so both switches start on.
        binding.vibrationSwitch.isChecked  = ShareVM.clickEnable.value?:true
        binding.soundSwitch.isChecked  = ShareVM.musicEnable.value?:true
        // The listeners are set after the initial isChecked, so seeding the switches does not
        // write back to ShareVM.
        binding.vibrationSwitch.setOnCheckedChangeListener { _, isChecked ->
            ShareVM.clickEnable.value = isChecked
        }
        binding.soundSwitch.setOnCheckedChangeListener { _, isChecked ->
            ShareVM.musicEnable.value = isChecked
        }
    }

    override fun onResume() {
        super.onResume()
        setBanner()
        if(BasicUtil.isVIP()){
            when{
                // A vipType of 1 shows the permanent membership text, and any other type shows the
                // expiry value.
                CommonUserVM.vipType.value ==1 ->{
                    binding.vipStatusText.text = "尊享永久会员"
                }
                else ->{
                    binding.vipStatusText.text = "到期时间:" + CommonUserVM.vipExpire.value
                }
            }
        }else{
            binding.vipStatusText.text = "解锁全部声音，以及全部功能"
        }
    }
    override fun doDataBind() {
        binding.settingVM = viewModel
        binding.shareVM = ShareVM
        binding.commonUserVM = CommonUserVM
    }

    override fun getContentViewId(): Int {
        return R.layout.act_setting
    }

    override fun onCreate() {
        viewModel.actionAct={
            this
        }
        setClose()
        setSwitch()
    }

    override fun createViewModel(): SettingVM {
        return SettingVM()
    }

}
