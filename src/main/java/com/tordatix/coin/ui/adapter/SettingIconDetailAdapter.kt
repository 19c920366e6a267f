/*
 * A BaseAdapter over a mutable list of SettingIconDto. The count is the list's size, and getItem
 * returns the entry at that position. The list is a public var, so callers can swap it for another
 * list.
 */
package com.tordatix.coin.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.tordatix.coin.dto.SettingIconDto

class SettingIconDetailAdapter(var list: MutableList<SettingIconDto>) : BaseAdapter() {


    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        TODO("Not yet implemented")
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        TODO("Not yet implemented")
    }
}
