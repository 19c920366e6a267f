package com.tordatix.coin

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.coin.constant.IconHelper
import com.tordatix.coin.databinding.ItemSortBindingImpl
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SortAct
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sort screen lists every icon in the saved order; "top" and dragging save a new one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp") // tall enough for all 31 rows to be laid out
class SortActTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.reset()
        // Five locked icons and the first three free ones fill the first eight rows, so the other
        // free icons come from the ninth row on.
        spPutString("sp_constant.KEY_SORT", "[8,9,10,11,12,0,1,2]")
    }

    @Test
    fun topAndDraggingSaveTheOrderThatTheListAndTheMainScreenShow() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup()
        val sort = Robolectric.buildActivity(SortAct::class.java).setup().get()
        val rows = sort.binding.recyclerView
        assertRows(rows, listOf(8, 9, 10, 11, 12, 0, 1, 2, 3, 4, 5, 6, 7) + (13..30))
        // each row is the item_sort data binding, which strokes the row's card
        assertTrue(DataBindingUtil.getBinding<ItemSortBindingImpl>(row(rows, 0))!!.strokeLayout.background is GradientDrawable)

        row(rows, 8).findViewById<View>(R.id.img_top).performClick()
        TestSupport.idle()
        val topped = listOf(3, 8, 9, 10, 11, 12, 0, 1, 2, 4, 5, 6, 7) + (13..30)
        assertEquals(topped.toString().replace(" ", ""), spGetString("sp_constant.KEY_SORT"))
        assertRows(rows, topped)

        // Drags the ninth row one up, as ItemTouchHelper does once the row passes the one above.
        val helper = (0 until rows.itemDecorationCount).map { rows.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").also { it.isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val source = rows.findViewHolderForAdapterPosition(8)!!
        val target = rows.findViewHolderForAdapterPosition(7)!!
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0), callback.getMovementFlags(rows, source))
        if (callback.onMove(rows, source, target)) callback.onMoved(rows, source, 8, target, 7, 0, 0)
        TestSupport.idle()
        val dragged = listOf(3, 8, 9, 10, 11, 12, 0, 2, 1, 4, 5, 6, 7) + (13..30)
        assertEquals(dragged.toString().replace(" ", ""), spGetString("sp_constant.KEY_SORT"))
        assertRows(rows, dragged)

        // Back on the main screen, the centre row shows the first eight of the new order.
        sort.finish()
        main.pause().resume()
        val centre = main.get().binding.llCenter
        (0 until 8).forEach {
            val icon = (centre.getChildAt(it) as FrameLayout).getChildAt(1) as ImageView
            assertEquals("${iconName(dragged[it])}_normal_to_pressed_0", TestSupport.resName(icon))
        }
    }

    @Test
    fun topOnALockedRowOpensBuyActAndKeepsTheOrder() {
        val sort = Robolectric.buildActivity(SortAct::class.java).setup().get()
        row(sort.binding.recyclerView, 13).findViewById<View>(R.id.img_top).performClick()
        TestSupport.idle()
        assertEquals(BuyAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("[8,9,10,11,12,0,1,2]", spGetString("sp_constant.KEY_SORT"))
    }

    /** Each row shows its icon, name, lock when locked, and "top" from the ninth row on. */
    private fun assertRows(rows: RecyclerView, order: List<Int>) {
        assertEquals(31, rows.adapter!!.itemCount)
        val byDefault = IconHelper.sortList.sortedBy { it.sort }
        order.forEachIndexed { position, sort ->
            val icon = byDefault[sort]
            val row = row(rows, position)
            assertEquals(icon.name, row.findViewById<TextView>(R.id.tv_name).text.toString())
            assertEquals(icon.settingIcon, shadowOf(row.findViewById<ImageView>(R.id.img_icon).drawable).createdFromResId)
            assertEquals("lock of $position", !icon.isVip, row.findViewById<View>(R.id.img_lock).visibility == View.VISIBLE)
            assertEquals("top of $position", position >= 8, row.findViewById<View>(R.id.img_top).visibility == View.VISIBLE)
        }
    }

    private fun row(rows: RecyclerView, position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

    private fun iconName(sort: Int) = IconHelper.sortList.single { it.sort == sort }.clickIcon

}
