/*
 * Fills the pickup-number grid of a pickup card, one cell per BoxGood showing its box text;
 * OrderTodayAdapter creates it, sizes the grid and submits the goods.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.store.holder.ItemPickupNumberBinding;

import com.fenlavik.zyh.R;
import com.fenlavik.zyh.http.protocol.Bean;

/**
 * Grid adapter for pickup numbers; each cell shows the box of one BoxGood.
 */
public class PickupNumberAdapter extends AbstractListAdapter<Bean.BoxGood, ItemPickupNumberBinding> {
    public final Activity activity;

    public PickupNumberAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bindItem(ItemPickupNumberBinding binding, Bean.BoxGood good, int position) {
        binding.pickUpNum.setText(good.box);
    }

    @Override
    public ItemPickupNumberBinding createBinding(ViewGroup parent, int viewType) {
        View view=activity.getLayoutInflater().inflate(R.layout.item_pickup_number, parent, false);
        String id;
        {
            // When pickUpNum is absent the block falls through and the exception below names that
            // ID.
            AppCompatTextView text = (AppCompatTextView) view.findViewById(R.id.pickUpNum);
            if (text != null) {
                return new ItemPickupNumberBinding((AppCompatTextView) view, text);
            }
            id="pickUpNum";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
