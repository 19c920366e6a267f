/*
 * Turns list scroll callbacks into exposure reports. Subclasses receive onItemShown for positions
 * treated as shown, onIdle at the end of a downward scroll, and the raw scroll callbacks. The
 * shared ExposureHelper is refreshed on each scroll and when scrolling settles. firstVisible
 * carries the last reported position from one settle to the next, so each settle reports the range
 * scrolled through.
 */
package app.exposure;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.dj;

/**
 * 列表滚动监听：回调已展示的 item，并刷新当前曝光的 item
 */

public abstract class ExposureScrollListener extends RecyclerView.d {
    /**
     * Set from the sign of dy on each scroll event, so it reflects only the latest event.
     */
    public boolean scrolledDown = false;
    public int firstVisible;
    public ExposureHelper helper;


    public ExposureScrollListener(ExposureHelper helper) {
        this.helper = helper;
    }

    public final int visiblePercent(View view) {
        Rect rect = new Rect();
        if (view.getLocalVisibleRect(rect) && view.getMeasuredHeight() > 0) {
            return rect.height() * 100 / view.getMeasuredHeight();
        }
        return -1;
    }

    public final boolean isViewVisible(View view, int percent) {
        if (view == null) {
            return false;
        }
        return view.getLocalVisibleRect(new Rect()) && view.getVisibility() == View.VISIBLE &&
                visiblePercent(view) >= percent;
    }

    public abstract void onScrolled(int dx, int dy);

    public abstract void onIdle();

    public abstract void onItemShown(int index, View itemView);


    public abstract void onScrollStateChanged(RecyclerView recyclerView, int newState);

    @Override
    public void b(RecyclerView recyclerView, int newState) {
        super.b(recyclerView, newState);
        new StringBuilder().append("onScrollStateChanged: newState = ").append(newState);
        dj gridLayoutManager = (dj) recyclerView.getLayoutManager();
        // 0 表示滚动已停止
        if (newState == 0) {
            int lastVisible = gridLayoutManager.yx();
            new StringBuilder().append("firstItemPosition = ").append(firstVisible).append("; lastItemPosition = ")
                    .append(lastVisible);
            // start is the smaller of the previous anchor and the current last position. After an
            // upward scroll, the range therefore runs from the new last item up to where the
            // previous settle ended.
            int start = Math.min(firstVisible, lastVisible);
            // The last position counts only if at least half of it is visible; otherwise the range
            // ends one position earlier.
            if (!isViewVisible(gridLayoutManager.c(lastVisible), 50)) {
                lastVisible--;
            }

            // With no items both positions are below 0, and no item is reported.
            int end = Math.max(lastVisible, firstVisible);
            for (int i = Math.max(0, start); i <= end; i++) {
                onItemShown(i, gridLayoutManager.c(i));
                new StringBuilder().append("onScrollStateChanged: show pos = ").append(i);
            }
            // The possibly decremented last position becomes the start of the next settled range.
            firstVisible = lastVisible;
            final int childCount = gridLayoutManager.rm();
            helper.findBestItem(recyclerView);

            // onIdle fires when the counted last position equals childCount - 1 after a downward
            // scroll, or whenever childCount is 1.
            if ((lastVisible == childCount - 1 && scrolledDown) || childCount == 1) {
                onIdle();
            }
        }
        onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        super.b(recyclerView, dx, dy);
        // With no vertical movement, the range from the first visible position to the last counted
        // one is reported, and firstVisible is reset to the first visible position.
        if (dy == 0) {
            dj gridLayoutManager = (dj) recyclerView.getLayoutManager();
            firstVisible = gridLayoutManager.n();
            int lastVisible = gridLayoutManager.yx();
            if (!isViewVisible(gridLayoutManager.c(lastVisible), 50)) {
                lastVisible--;
            }
            int end = Math.max(lastVisible, firstVisible);
            for (int i = Math.max(0, firstVisible); i <= end; i++) {
                new StringBuilder().append("onScrolled: show pos = ").append(i);
                onItemShown(i, gridLayoutManager.c(i));
            }
        }
        scrolledDown = dy > 0;
        helper.checkCurrent();
        onScrolled(dx, dy);
    }
}
