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
     * The divisor comes from the layout manager; when getItemCount() % 3 is 0 the division throws
     * ArithmeticException.
     */
    @Override
    public int getSpanSize(int position) {
        // 12 spans divided by the remainder of getItemCount() modulo 3
        return 12/(layoutManager.getItemCount()%3);
    }

}
