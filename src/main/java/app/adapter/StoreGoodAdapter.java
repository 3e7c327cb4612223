/*
 * Extends GoodMenuAdapter so that, while removeEmpty is set, goods whose count drops to zero or
 * below are removed from the list; it also hides or shows rows by changing their size.
 * updateGoodView runs the parent rendering first and then submits a copy of the list without the
 * item. onBindExtra hides a row by zeroing its size and, when showing it, gives a height that
 * depends on the binding type. onViewRecycled resets reused rows to visible.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.UiUtils;
import app.store.holder.ItemStoreGoodBinding;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodAdapter extends GoodMenuAdapter {
    public boolean removeEmpty = true;

    public StoreGoodAdapter(Activity context) {
        super(context);
    }

    @Override
    public void updateGoodView(ItemStoreGoodBinding layout, Bean.StoreGood item, Integer count) {
        super.updateGoodView(layout, item, count);
        if (!removeEmpty) {
            return;
        }
        // A null count is treated like zero; the list is copied, not edited in place, before it is
        // submitted.
        if (count == null || count <= 0) {
            int index = differ.readOnlyList.indexOf(item);
            if (index >= 0) {
                List<Bean.StoreHolder> newList = new ArrayList<>(differ.readOnlyList);
                newList.remove(index);
                differ.submitList(newList, null);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder0) {
        BindingViewHolder holder = (BindingViewHolder) holder0;
        ViewBinding viewHolder = holder.binding;
        // Reused holders start visible, so a row collapsed for one item does not stay hidden for
        // the next.
        onBindExtra(viewHolder, View.VISIBLE);
    }

    @Override
    public void onBindExtra(ViewBinding view, int visibility) {
        View root = view.getRoot();
        // Skipping an unchanged visibility avoids resetting layout params on every bind.
        if (root.getVisibility() == visibility) {
            return;
        }

        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (visibility == View.VISIBLE) {
            if (view instanceof ItemStoreGoodBinding) {
                lp.height = UiUtils.marginLarge;
            } else {
                lp.height = UiUtils.dialogBaseWidth;
            }
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.width = 0;
            lp.height = 0;
        }
        root.setVisibility(visibility);
        root.setLayoutParams(lp);
    }
}
