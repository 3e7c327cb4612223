/*
 * Runnable that scrolls the given GoodsRecyclerView back to position 0 through
 * scrollToTargetPosition, for posting or scheduling.
 */
package app.adapter;

import com.fenlavik.zyh.widgets.GoodsRecyclerView;

public final class ScrollToTopRunnable implements Runnable {

    private final GoodsRecyclerView recyclerView;

    public ScrollToTopRunnable(GoodsRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        recyclerView.scrollToTargetPosition(0);
    }
}
