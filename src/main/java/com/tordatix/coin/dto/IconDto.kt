/*
 * Describes one draggable icon entry whose drag direction defaults to vertical only, up or down.
 */
package com.tordatix.coin.dto

import androidx.recyclerview.widget.ItemTouchHelper
import com.drake.brv.item.ItemDrag

data class IconDto(
    var normalIcon: Int,
    var selectIcon: Int,
    var name: String,
    var isVip: Boolean,
    var clickIcon: String = "rain",
    var settingIcon: Int,
    var sort: Int,
    override var itemOrientationDrag: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN,
) : ItemDrag
