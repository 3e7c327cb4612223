/*
 * Gives RecyclerView items a trailing gap of spacing pixels, at the bottom for vertical lists and
 * at the right for horizontal ones. Items at the end get no gap. Grid and linear layout managers
 * are handled separately.
 */
package ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayout摆放分隔线
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Zero by default, and any value below 1 gives every item no offset.
     */
    public int spacing;
    public final int orientation;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spacing < 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int maxPos = state.getItemCount() - 1;
        if (orientation == RecyclerView.VERTICAL) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            int position = holder != null ? holder.getAbsoluteAdapterPosition() : RecyclerView.NO_POSITION;
            if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                // Bottom gap unless the item is in the last row. Example: 7 items and span 3 give
                // maxPos 6, which is in row 2, so items 0 to 5 get the gap and item 6 gets none.
                if (position / spanCount >= maxPos / spanCount) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            } else {
                // Linear layout: every item except the last gets the gap.
                if (position < maxPos) {
                    outRect.set(0, 0, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        } else {
            // 排除最后一项
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            int position = holder != null ? holder.getAbsoluteAdapterPosition() : RecyclerView.NO_POSITION;

            if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                // Right gap unless the position is the last in its span group, for example 2, 5
                // and 8 with span 3.
                if (position % spanCount == spanCount - 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, spacing, 0);
                }
            } else {
                if (position < maxPos) {
                    outRect.set(0, 0, spacing, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

    public SpacingItemDecoration(int orientation) {
        this.orientation = orientation;
    }

}
