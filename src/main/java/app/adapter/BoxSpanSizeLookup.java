package app.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives each pickup-number cell its width in a 12-span grid.
 */
public class BoxSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final GridLayoutManager layoutManager;

    public BoxSpanSizeLookup(OrderTodayAdapter adapter, GridLayoutManager layoutManager
    ) {
        this.layoutManager=layoutManager;
    }

    /**
     * Three cells share a row, and one or two cells share the whole row, e.g. 2 give 6 spans each.
     */
    @Override
    public int getSpanSize(int position) {
        // 12 spans divided by getItemCount(), at most 3
        return 12/Math.min(3, layoutManager.getItemCount());
    }

}
