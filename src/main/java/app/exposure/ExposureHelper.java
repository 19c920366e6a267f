/*
 * Picks the one list item that counts as exposed and keeps it in current. Candidates must be at
 * least minPercent visible. The winner is either the first candidate in layout order or the one
 * whose centre is nearest a line at screen height / 2.3. The chosen holder is activated and the
 * one it replaces is deactivated; in WidgetAdapter both calls forward to the exposure listener.
 * ExposureScrollListener calls findBestItem when scrolling stops and checkCurrent on each scroll
 * event.
 */
package app.exposure;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.dj;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.ScreenUtils;

/**
 * 曝光辅助类
 * 1. 寻找最佳item
 */
public class ExposureHelper {

    // 最佳 item 可见的最小百分比
    public int minPercent = 60;

    // targetCounter 等于 counter 时，直接选中第一个足够可见的 item
    public static int counter;
    /**
     * counter is static and starts at 0, while each helper copies initialCounter (1) into
     * targetCounter. Unless one of them is changed, the counters differ and the centre rule is
     * used.
     */
    public static int initialCounter = 1;

    public int targetCounter;

    public WidgetAdapter.Holder current;

    public ExposureHelper() {
         this.targetCounter = initialCounter;
    }


    /**
     * Returns the visible share of the measured height in whole percent: 150 visible of 200 pixels
     * gives 75. It returns -1 when no part of the view is visible or its height is zero, which
     * also avoids dividing by zero.
     */
    public final int visiblePercent(View view) {
        Rect rect = new Rect();
        if (view.getLocalVisibleRect(rect) && view.getMeasuredHeight() > 0) {
            return rect.height() * 100 / view.getMeasuredHeight();
        }
        return -1;
    }

    public int findBestItem(RecyclerView recyclerView) {
        WidgetAdapter.Holder viewHolder = null;
        int position = -1;
        dj gridLayoutManager = null;
        if (recyclerView.getLayoutManager() instanceof dj) {
            gridLayoutManager = ( dj) recyclerView.getLayoutManager();
        }
        // Only a dj layout manager is handled; any other returns -1 and leaves current untouched.
        if (gridLayoutManager != null) {
            int firstVisible = gridLayoutManager.n();
            int lastVisible = gridLayoutManager.yx();
            // The LinkedHashMap keeps layout order, and only a strictly smaller distance replaces
            // the minimum, so the earlier position wins a tie.
            Map<Integer, WidgetAdapter.Holder> positionViews = new LinkedHashMap<>();
            for (int i = firstVisible; i <= lastVisible; i++) {
                RecyclerView.xc itemHolder = recyclerView.im(i);
                if (itemHolder instanceof WidgetAdapter.Holder) {
                    WidgetAdapter.Holder holder =  (WidgetAdapter.Holder)itemHolder;
                    View realView = holder.getView();
                    if (realView != null) {
                        if (isVisibleEnough(realView, minPercent)) {
                            // When the counters match, the first item in layout order that is
                            // visible enough wins at once, with no centre comparison. The previous
                            // current is not deactivated in this case.
                            if (targetCounter == counter) {
                                holder.activate();
                                current = holder;
                                return i;
                            } else {
                                positionViews.put(i,holder);
                            }
                        }
                    }
                }

            }
            int min = Integer.MAX_VALUE;
            for (Map.Entry<Integer, WidgetAdapter.Holder> entry : positionViews.entrySet()) {
                int distance = distanceFromCenter(entry.getValue().getView());
                if (distance < min) {
                    min = distance;
                    position = entry.getKey();
                    viewHolder = entry.getValue();
                }
            }

            // The previous holder is deactivated only when the winner changes. With no candidate,
            // current becomes null and -1 is returned.
            if (current != viewHolder) {
                if (current != null) {
                    current.deactivate();
                }
                current = viewHolder;
            }

            if (current != null) {
                current.activate();
               return position;
            }
        }

        return -1;

    }

    /**
     * Deactivates current once it drops below minPercent but keeps it as current. It can therefore
     * be deactivated again on every scroll event until findBestItem replaces it or activates it
     * again.
     */
    public void checkCurrent() {
        if (current != null && current.getView() != null) {
            if (!isVisibleEnough(current.getView(), minPercent)) {
                current.deactivate();
            }
        }
    }


    public final boolean isVisibleEnough(View view, int percent) {
        return view.getLocalVisibleRect(new Rect()) && view.getVisibility() == View.VISIBLE && visiblePercent(view) >= percent;
    }

    public final int distanceFromCenter(View view) {
        // The reference line sits above the middle of the screen. On a 2300-pixel screen it is at
        // 1000, so a view whose top is at 900 with height 200 has distance 0.
        int mid = (int) (ScreenUtils.getScreenHeight(view.getContext()) / 2.3);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return Math.abs(location[1] + view.getHeight() / 2 - mid);

    }


}
