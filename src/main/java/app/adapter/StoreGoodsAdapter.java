/*
 * Shows a section's recommended store goods through the menu adapter it extends, adding recommend
 * styling on bind and removing it on recycle. Lists arrive through submitSection, which accepts
 * only the section the adapter already holds.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.store.holder.ItemStoreGoodBinding;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.R;

import java.util.List;
import java.util.Objects;

public class StoreGoodsAdapter extends GoodMenuAdapter {

    public StoreGoodsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Undoes every change onBindExtra makes, so a view reused for a plain good does not keep
        // the badge, backgrounds or white price; bindings of other types are left as they are.
        androidx.viewbinding.ViewBinding binding=((BindingViewHolder) holder).binding;
        if (binding instanceof ItemStoreGoodBinding) {
            ItemStoreGoodBinding binding2=(ItemStoreGoodBinding) binding;
            binding2.yanXuan.setVisibility(View.GONE);
            binding2.yanXuan.setImageResource(0);
            binding2.priceLayout.setBackgroundResource(0);
            binding2.oldPrice.setTextColor(0xffaaaaaa);
            binding2.price.setTextColor(0xffff6572);
            binding2.price.setBackgroundResource(0);
        }
       
    }

    /**
     * Reads the good from the plus tag, so that tag must already hold a StoreGood when this
     * runs.
     */
    @Override
    public void onBindExtra(androidx.viewbinding.ViewBinding binding,int visibility) {
        // Every store-good binding gets the same badge, recommend backgrounds, white price and an
        // old-price line read from the tagged good.
        if (binding instanceof ItemStoreGoodBinding) {
            ItemStoreGoodBinding binding2=(ItemStoreGoodBinding) binding;
            Bean.StoreGood good=(Bean.StoreGood)binding2.plus.getTag();
            binding2.yanXuan.setImageResource(R.mipmap.ic_yan_xuan);
            binding2.yanXuan.setVisibility(View.VISIBLE);
            binding2.priceLayout.setBackgroundResource(R.drawable.price_layout_recommend);
            binding2.oldPrice.setTextColor(0xff666666);
            binding2.oldPrice.setText(AppUtils.getThreadBuilder().append("原价:").append(good.old_price).toString());
            binding2.price.setBackgroundResource(R.mipmap.bg_recommend_price);
            binding2.price.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void submitSection(Bean.Section section, Runnable commitCallback) {
        // Objects.equals treats two nulls as equal; a section other than the held one is dropped,
        // and its commitCallback never runs.
        if(!Objects.equals(section,this.section)){
            return;
        }
        List<Bean.StoreGood> goods=(section == null) ? null : section.goodRecommendMenu;

        // The raw List cast passes StoreGood items to the differ inherited from GoodMenuAdapter; a
        // null section submits a null list.
        differ.submitList((List) goods, commitCallback);
    }

}
