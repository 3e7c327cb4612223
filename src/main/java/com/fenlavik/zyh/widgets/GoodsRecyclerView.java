/*
 * Reports the index of the first visible item to a ScrollTargetListener as the list scrolls, and
 * supports jumping to a requested item. targetPosition holds a pending jump set by
 * scrollToTargetPosition, and settledPosition holds the last index reported by onScrolled; both
 * use -1 for none. When scrolling goes idle with a pending target that was not reported as the
 * first visible item, the list is pinned to that target again and the listener receives the target
 * index. The scroll listener is attached only while the view is in a window.
 */
package com.fenlavik.zyh.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GoodsRecyclerView extends RecyclerView {

    public ScrollTargetListener scrollTargetListener;
    public LinearLayoutManager layoutManager;
    public int targetPosition = -1;
    public int settledPosition = -1;
    public final RecyclerView.OnScrollListener scrollListener = new
            OnScrollListener() {
        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case SCROLL_STATE_IDLE:
                    // Example: the target is 5, but the list ends so item 4 stays first visible
                    // and settledPosition is 4. On idle the list is pinned to 5 at offset 0 and
                    // the listener receives 5. If 5 had already been reported, nothing happens.
                    if (layoutManager != null
                            && targetPosition >= 0
                            && targetPosition != settledPosition) {
                        // 定位到目标位置（偏移 0）并请求重新布局
                        layoutManager.scrollToPositionWithOffset(targetPosition, 0);
                        int newPosition = targetPosition;
                        if (scrollTargetListener != null) {
                            scrollTargetListener.onTargetChanged(
                                    GoodsRecyclerView.this, newPosition);
                        }
                    }
                    // fall through
                case SCROLL_STATE_DRAGGING:
                case SCROLL_STATE_SETTLING:
                    // Reached from idle by fall-through and on any drag or settle, so a pending
                    // target is discarded as soon as a new scroll begins.
                    settledPosition = -1;
                    targetPosition = -1;
                    break;
                default:
                    break;
            }
        }

        @Override public void onScrolled(
                RecyclerView recyclerView, int dx, int dy) {
            if (layoutManager == null) {
                return;
            }
            // Callbacks with no movement along the layout's axis are ignored, for example dy of 0
            // in a vertical list.
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                int dz = Math.abs(dy);
                if (dz == 0) {
                    return;
                }
            } else if (layoutManager.getOrientation() ==
                    LinearLayoutManager.HORIZONTAL) {
                int dz = Math.abs(dx);
                if (dz == 0) {
                    return;
                }
            }
            int newPosition = layoutManager.findFirstVisibleItemPosition();
            // The listener is notified only when the first visible index actually changes.
            if (settledPosition == newPosition) {
                return;
            }
            settledPosition = newPosition;
            if (scrollTargetListener != null) {
                scrollTargetListener.onTargetChanged(
                        GoodsRecyclerView.this, newPosition);
            }
        }
    };

    /**
     * Clearing settledPosition lets the idle check compare against whatever is reported next; a
     * negative position is stored but never scrolled to or acted on at idle.
     */
    public void scrollToTargetPosition(int pos) {
        targetPosition = pos;
        settledPosition = -1;
        if (layoutManager != null && pos >= 0) {
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }
    }

    public GoodsRecyclerView(
            Context context) {
        super(context);
    }

    public GoodsRecyclerView(
            Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsRecyclerView(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        addOnScrollListener(scrollListener);
    }

    @Override public void onDetachedFromWindow() {
        // Pending state is reset on detach so a reattached list starts with no target.
        settledPosition = -1;
        targetPosition = -1;
        removeOnScrollListener(scrollListener);
        super.onDetachedFromWindow();
    }

    /**
     * This overload records the manager for the scroll logic. A manager set through the base
     * RecyclerView method is not recorded, which leaves layoutManager null, so the scroll
     * callbacks skip their positioning and reporting.
     */
    public void setLayoutManager(
            LinearLayoutManager layout) {
        super.setLayoutManager(layout);
        layoutManager = layout;
    }

    public void setScrollTargetListener(
            ScrollTargetListener listener) {
        this.scrollTargetListener = listener;
    }

    public interface ScrollTargetListener {
        void onTargetChanged(RecyclerView recyclerView, int scrollIndex);
    }
}
