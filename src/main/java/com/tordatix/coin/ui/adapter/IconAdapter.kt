/*
 * Feeds a ViewPager2 with a fixed count of four pages, each an IconFg created with its own
 * position, so positions 0 through 3 map to four separate fragments.
 */
package com.tordatix.coin.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tordatix.coin.ui.fg.IconFg

class IconAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return IconFg(position);
    }

    override fun getItemCount(): Int {
        return 4
    }
}
