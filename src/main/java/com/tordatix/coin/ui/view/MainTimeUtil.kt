/*
 * Draws the current hour and minute as a dot-matrix clock in a 15 by 29 GridLayout, with one
 * ImageView per cell showing either the highlight or the black hole drawable. setGrid formats the
 * time and asks isHighlighted and shouldSkip about each cell. startUpdatingTime repeats setGrid
 * about once a second on a main-thread handler, and the repetition continues until
 * stopUpdatingTime is called.
 */
package com.tordatix.coin.ui.view

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.tordatix.coin.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainTimeUtil {

    private val updateInterval: Long = 1000 // 每秒更新一次

    /**
     * Bound to the main looper so the posted redraws run on the UI thread, where views may be
     * changed.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun getCurrentTime(): String {
        // "HH:mm" always gives five characters, one for each entry of columnOffsets.
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return dateFormat.format(Date())
    }

    /**
     * Checks the characters in order and returns true at the first one whose pattern contains the
     * cell.
     */
    private fun isHighlighted(row: Int, column: Int, time: String): Boolean {
        // Each pattern lists lit (row, column) cells inside a 5-row by 3-column box; digits are
        // keyed by Int and the colon by Char, hence the Any key type.
        val digitPatterns = mapOf<Any, List<Pair<Int, Int>>>(
            0 to listOf(
                0 to 0, 0 to 1, 0 to 2,  // 顶部
                1 to 0, 1 to 2,          // 第1行，只有左和右
                2 to 0, 2 to 2,          // 第2行，只有左和右
                3 to 0, 3 to 2,          // 第3行，只有左和右
                4 to 0, 4 to 1, 4 to 2   // 第4行，底部
            ),
            1 to listOf(
                0 to 1,                  // 顶部中间的高亮
                1 to 1,
                2 to 1,
                3 to 1,
                4 to 1,                            // 底部中间
                1 to 0                                    // 左上角高亮
            ),
            2 to listOf(
                0 to 0, 0 to 1, 0 to 2,  // 顶部
                1 to 2,
                2 to 0, 2 to 1, 2 to 2,  // 中间
                3 to 0,
                4 to 0, 4 to 1, 4 to 2   // 底部
            ),
            3 to listOf(0 to 0, 0 to 1, 0 to 2, 1 to 2, 2 to 1, 3 to 2, 4 to 0, 4 to 1, 4 to 2, 2 to 2, 2 to 0),
            4 to listOf(0 to 0, 0 to 2, 1 to 0, 1 to 2, 2 to 0, 2 to 2, 3 to 2, 4 to 2, 2 to 1),//4
            5 to listOf(0 to 0, 0 to 1, 0 to 2, 1 to 0, 2 to 0, 2 to 1, 2 to 2, 3 to 2, 4 to 0, 4 to 1, 4 to 2),/// 5
            6 to listOf(//6
                0 to 0, 0 to 1, 0 to 2,  // 顶部
                1 to 0,
                2 to 0, 2 to 1, 2 to 2,  // 中间
                3 to 0, 3 to 2,
                4 to 0, 4 to 1, 4 to 2   // 底部
            ),
            7 to listOf(0 to 0, 0 to 1, 0 to 2, 1 to 2, 2 to 1, 3 to 1, 4 to 1), //7
            8 to listOf(//8
                0 to 0, 0 to 1, 0 to 2, 1 to 0, 1 to 2, 2 to 1, 3 to 0, 3 to 2, 4 to 0, 4 to 1, 4 to 2
            ),
            9 to listOf(//9
                0 to 0, 0 to 1, 0 to 2, 1 to 0, 1 to 2, 2 to 1, 2 to 2, 3 to 2, 4 to 0, 4 to 1, 4 to 2
            ),
            ':' to listOf(1 to 1, 3 to 1)
        )

        // Every character starts at grid row 4, so dots occupy rows 4 to 8; starts four columns
        // apart leave one blank column between characters, e.g. the colon lights (5, 14) and (7,
        // 14).
        val columnOffsets = listOf(
            4 to 5,    // 第一个数字位置偏移 (4, 5) (对应"12:45"中的"1")
            4 to 9,    // 第二个数字位置偏移 (4, 9) (对应"12:45"中的"2")
            4 to 13,   // 第三个数字位置偏移 (4, 13) (对应"12:45"中的冒号)
            4 to 17,   // 第四个数字位置偏移 (4, 17) (对应"12:45"中的"4")
            4 to 21    // 第五个数字位置偏移 (4, 21) (对应"12:45"中的"5")
        )

        // 将时间字符串拆分成数字位置
        val digits = time.map { if (it.isDigit()) it.toString().toInt() else it }

        // 检查当前位置是否是数字的二维点阵的一部分
        for ((digitIndex, digit) in digits.withIndex()) {
            val patternOffset = columnOffsets[digitIndex] // 获取该数字对应的列偏移位置
            val startRow = patternOffset.first // 起始行
            // Subtracting the offsets turns the cell into pattern coordinates, e.g. cell (6, 10)
            // against the second character gives (2, 1), lit for every digit except 0; cells
            // outside a character's box give coordinates its pattern lacks.
            val startColumn = patternOffset.second // 起始列

            // 数字和冒号都按各自的点阵判断
            if (digitPatterns[digit]?.contains(Pair(row - startRow, column - startColumn)) == true) {
                return true
            }
        }
        return false
    }

    // 判断当前位置是否需要设置为不可见
    private fun shouldSkip(row: Int, column: Int): Boolean {
        // Row 13 is hidden entirely, since its three ranges cover columns 0 to 28; no hidden cell
        // falls in rows 4 to 8, so lit dots are never hidden.
        return when {
            row == 13 && column in 25..28 -> true
            row == 13 && column in 0..3 -> true
            row == 0 && column in 12..16 -> true
            row == 1 && column in 12..16 -> true
            row == 14 && column in 3..25 -> true
            row == 13 && column in 3..25 -> true //第二行
            row == 12 && column in 3..25 -> true //第三行
            else -> false
        }
    }

    /**
     * Rebuilds all 435 cells on each call, so repeated calls replace rather than add views; it
     * changes views, so it needs the main thread.
     */
    fun setGrid(context: FragmentActivity, gridLayout: GridLayout) {
        // 清除旧的内容
        gridLayout.removeAllViews()

        val currentTime = getCurrentTime() // 获取当前时间

        // 设置 GridLayout 行列
        for (row in 0 until 15) {
            for (column in 0 until 29) {
                val imageView = ImageView(context)
                imageView.setPadding(2, 2, 2, 2)

                // 创建 LayoutParams
                val params = GridLayout.LayoutParams()
                params.width = 40 // 你可以根据需要调整宽度
                params.height = 40 // 根据需要调整高度
                // Weight 1 with FILL lets every row and column share the GridLayout's extra space
                // equally beyond the 40-pixel size.
                params.rowSpec = GridLayout.spec(row, GridLayout.FILL, 1f)
                params.columnSpec = GridLayout.spec(column, GridLayout.FILL, 1f)

                imageView.layoutParams = params
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE

                // 设置默认图片
                if (isHighlighted(row, column, currentTime)) {
                    imageView.setImageResource(R.drawable.hb_hole_highlight) // 高亮图片
                } else {
                    imageView.setImageResource(R.drawable.hb_hole_black) // 默认图片
                }

                // 判断是否需要显示，跳过不需要显示的图片
                if (!shouldSkip(row, column)) {
                    imageView.visibility = View.VISIBLE
                } else {
                    // INVISIBLE, unlike GONE, keeps the cell taking up its space in the layout.
                    imageView.visibility = View.INVISIBLE
                }

                gridLayout.addView(imageView)
            }
        }
    }

    // 设置定时更新的时间
    fun startUpdatingTime(context: FragmentActivity, gridLayout: GridLayout) {
        // Each run redraws and then schedules itself again. A new call replaces the running chain.
        stopUpdatingTime()
        val updateTask = object : Runnable {
            override fun run() {
                setGrid(context, gridLayout)  // 更新时间显示
                // The delay starts after setGrid finishes, so ticks are slightly longer than 1000
                // ms; a minute change still shows within about a second.
                handler.postDelayed(this, updateInterval)  // 递归调用，1秒后再执行
            }
        }
        handler.post(updateTask)  // 开始执行
    }

    // Ends the chain, so a destroyed screen is no longer redrawn or kept alive.
    fun stopUpdatingTime() {
        // A null token clears everything queued on this handler, which only this instance posts
        // to.
        handler.removeCallbacksAndMessages(null)
    }
}
