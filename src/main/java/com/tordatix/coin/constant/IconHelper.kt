package com.tordatix.coin.constant

import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.dto.IconDto
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spGetString
import com.tordatix.utils.JsonUtil
import com.tordatix.utils.Utils
import com.tordatix.utils.top.resources

/**
 * The app's sounds. An icon's drawables are its frames, named after its clickIcon; the first
 * FREE_COUNT in default order are free.
 */
object IconHelper {
    private const val FREE_COUNT = 8

    private val icons = listOf(
        "airplane" to "飞机", "bell" to "铃铛", "bubble" to "气泡", "cat" to "猫咪", "cicada" to "蝉鸣",
        "clock" to "时钟", "coffee" to "咖啡", "dolphin" to "海豚", "donkey" to "毛驴", "fan" to "风扇",
        "fire" to "篝火", "forest" to "森林", "gear" to "齿轮", "heartbeat" to "心跳", "keyboard" to "键盘",
        "lake" to "湖泊", "night" to "夏夜", "ocean" to "海洋", "owl" to "猫头鹰", "piano" to "钢琴",
        "rain" to "雨声", "river" to "河流", "sheep" to "羊群", "snow" to "落雪", "stream" to "溪流",
        "thunder" to "雷声", "train" to "火车", "waterfall" to "瀑布", "wave" to "海浪", "whale" to "鲸鱼",
        "wind" to "风声",
    )

    /**
     * Every icon in the order saved under sp_constant.KEY_SORT (a JSON list of sort values), those the
     * saved order lacks after it in default order. isVip means unlocked: a VIP user, a free icon, or
     * one unlocked by a review or an ad.
     */
    val sortList: ArrayList<IconDto>
        get() {
            val all = icons.mapIndexed { index, (clickIcon, name) ->
                IconDto(
                    normalIcon = drawable("${clickIcon}_normal_to_pressed_0"),
                    selectIcon = drawable("${clickIcon}_breath_59"),
                    name = name,
                    isVip = BasicUtil.isVIP() || index < FREE_COUNT || spGetBoolean("sp_constant.FREE_INDEX$name"),
                    clickIcon = clickIcon,
                    settingIcon = drawable("${clickIcon}_normal_to_pressed_0"),
                    sort = index,
                )
            }
            val saved = spGetString("sp_constant.KEY_SORT")
            val order = if (saved.isEmpty()) emptyList() else JsonUtil.fromJson(saved, Array<Int>::class.java).toList()
            val sorted = order.mapNotNull { sort -> all.find { it.sort == sort } }
            return ArrayList(sorted + all.filter { it.sort !in order })
        }

    private fun drawable(name: String) = resources.getIdentifier(name, "drawable", Utils.app.packageName)
}
