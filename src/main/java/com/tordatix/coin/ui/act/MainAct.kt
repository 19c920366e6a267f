package com.tordatix.coin.ui.act

import android.annotation.SuppressLint
import android.view.WindowManager
import com.tordatix.base.view.act.BaseChinaMainAct
import com.tordatix.coin.R
import com.tordatix.coin.constant.IconHelper
import com.tordatix.coin.databinding.ActMainBinding
import com.tordatix.coin.dto.IconDto
import com.tordatix.coin.ui.view.MainTimeUtil
import com.tordatix.coin.utils.ClickManager
import com.tordatix.coin.utils.TouchManager
import com.tordatix.coin.vm.MainVM
import com.tordatix.utils.Utils
import com.tordatix.utils.hideStatusBars
import com.tordatix.utils.startAct
import com.tordatix.utils.top.resources as appResources
import androidx.core.view.children

class MainAct : BaseChinaMainAct<ActMainBinding, MainVM>() {

    private fun clickLeft(){
        TouchManager().setViewTouch(binding.imgLeft, R.drawable.hb_setting_normal, R.drawable.hb_setting_highlight) {
            startAct(SortAct::class.java)
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun clickRight(){
        TouchManager().setViewTouch(binding.imgRight, R.drawable.hb_timer_setting_normal, R.drawable.hb_timer_setting_selected) {
            startAct(SettingAct::class.java)
        }
    }
    // The icons bound to the centre row and their managers, which hold each icon's light and music
    private var bound: List<IconDto>? = null
    private val managers = arrayListOf<ClickManager>()
    private val timeUtil = MainTimeUtil()
    // Binds the first eight sorted icons to the children of the centre row
    private fun setIndexAnim(){
        // subList throws if fewer than eight sorted icons exist, and list[index] fails if llCenter
        // has more than eight children.
        val list =  IconHelper.sortList.subList(0,8)
        // The same icons keep their managers, so a lit icon stays lit and can still be turned off;
        // other icons replace them, and the old ones stop their music.
        if (list == bound) return
        bound = list
        managers.forEach { it.release() }
        managers.clear()

        binding.llCenter.children.forEachIndexed { index, view ->
            val id = appResources.getIdentifier("${list[index].clickIcon}_normal_to_pressed_0", "drawable", Utils.app.packageName)
            val manager = ClickManager()
            managers.add(manager)
            manager.setViewTouch(binding.llCenter,list[index].clickIcon,view,index,list[index])

            manager.getImageFromIndex(index,1).setImageResource(id)
        }
    }
    override fun doDataBind() {
        binding.viewModel = viewModel
    }

    override fun getContentViewId(): Int = R.layout.act_main

    override fun onCreate() {
        hideStatusBars(this)
        clickRight()
        clickLeft()
        timeUtil.startUpdatingTime(this,binding.gridLayout)
        // Keeps the screen on only while this activity's window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume so a changed sorted order is bound again when the user returns.
        setIndexAnim()
        timeUtil.setGrid(this,binding.gridLayout)
    }
    override fun onDestroy() {
        super.onDestroy()
        // A closed main screen stops its icons' music, as rebinding the centre row does.
        managers.forEach { it.release() }
        timeUtil.stopUpdatingTime()
    }
    override fun createViewModel(): MainVM {
        return MainVM()
    }
}
