/*
 * Lists an order's goods for refund, each with a checkbox, and keeps the selection in a map keyed
 * by good id. Submitting a list selects every good and reports the order's real_amount; each
 * checkbox tap then adds or removes one good and recomputes the amount. Every change goes to the
 * SelectionListener, which is the refund activity, with the amount and whether all goods are
 * selected.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppUtils;
import app.store.callback.DebouncedClickListener;
import app.store.holder.CheckableImageItemBinding;

import com.base.text.util.StringUtils;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.ui.OrderRefundActivity;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundGoodsAdapter extends AbstractListAdapter<Bean.OrderGood, CheckableImageItemBinding>
        implements DebouncedClickListener {
    public final Bean.UserOrder order;
    public final Activity activity;
    /**
     * Set from the same object as activity, so the refund activity must implement
     * SelectionListener.
     */
    public final SelectionListener listener;
    /**
     * Keyed by good id; bindItem reads it to restore each checkbox, since a recycled row would
     * otherwise keep another good's state.
     */
    public final Map<String, Bean.OrderGood> selectedGoods = new HashMap<>();
    /**
     * order.real_amount when all goods are selected, otherwise the sum of the selected real_price
     * values, and 0 after an empty list.
     */
    public double totalAmount=0;

    public RefundGoodsAdapter(OrderRefundActivity activity, Bean.UserOrder order) {
        this.order = order;
        this.activity = activity;
        this.listener = activity;
    }

    /**
     * Adds to the selection without recomputing totalAmount or notifying the listener; the
     * checkbox shows it at the row's next bind.
     */
    public void selectGood(Bean.OrderGood good){
        selectedGoods.put(good.id, good);
    }


    @Override
    public void bindItem(CheckableImageItemBinding binding, Bean.OrderGood item, int position) {
        com.bumptech.glide.Glide.with(this.activity).load(item.pic).centerCrop().into(binding.icon);
        binding.name.setText(item.name);
        binding.number.setText(AppUtils.getThreadBuilder().append("x").append(item.number).toString());
        StringUtils.setJoinedText("¥", AppUtils.formatPrice(item.real_price),
                binding.realPrice);
        // The tag lets onEnsureClick find the good behind the tapped box.
        binding.checkbox.setTag(item);
        binding.checkbox.setOnClickListener(this);
        binding.checkbox.setChecked(selectedGoods.get(item.id) != null);
    }

    @Override
    public CheckableImageItemBinding createBinding(ViewGroup parent, int viewType) {
        View view=activity.getLayoutInflater().inflate(R.layout.item_order_refund_good, parent, false);
        String id;
        {
            AppCompatCheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
            if (checkBox != null) {
                ShapeableImageView icon = (ShapeableImageView) view.findViewById(R.id.icon);
                if (icon != null) {
                    AppCompatTextView name = (AppCompatTextView) view.findViewById(R.id.name);
                    if (name != null) {
                        AppCompatTextView number = (AppCompatTextView) view.findViewById(R.id.number);
                        if (number != null) {
                            AppCompatTextView realPrice=(AppCompatTextView)view.findViewById(R.id.realPrice);
                            if(realPrice!=null){
                                return new CheckableImageItemBinding((ConstraintLayout) view, checkBox, icon, name, number,realPrice);
                            }else{
                                id="realPrice";
                            }
                        } else {
                            id = "number";
                        }
                    } else {
                        id = "name";
                    }
                } else {
                    id = "icon";
                }
            } else {
                id = "checkbox";
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public void submitList(List<Bean.OrderGood> list) {
        // Starts from an empty selection; a null or empty list reports 0 and not all selected, any
        // other list selects every good and reports the order's real_amount.
        selectedGoods.clear();
        boolean allSelected;
        double amount;
        if (AppUtils.isEmptyCollection(list)) {
            amount = totalAmount = 0;
            allSelected = false;
        } else {
            list.forEach(good -> selectedGoods.put(good.id,good));
            amount=totalAmount=order.real_amount;
            allSelected = true;
        }
        this.listener.onSelectionChanged(amount,allSelected);
        differ.submitList(list,null);
    }

    @Override
    public void onEnsureClick(View view) {
        CheckBox checkBox=(CheckBox)view;
        Bean.OrderGood good=(Bean.OrderGood)view.getTag();
        // A checkbox toggles itself before its click listener runs, so isChecked is already the
        // new state.
        if(checkBox.isChecked()){
           selectedGoods.put(good.id,good);
        }else{
            selectedGoods.remove(good.id);
        }
        // The whole order refunds real_amount, as select-all does; a part refunds its goods' prices.
        totalAmount = selectedGoods.size()==getItemCount() ? order.real_amount
                : selectedGoods.values().stream().mapToDouble(selected -> selected.real_price).sum();
        // E.g. three goods with two checked at 2.5 and 4.0 report 6.5 and false; checking the
        // third reports order.real_amount and true.
        this.listener.onSelectionChanged(totalAmount,selectedGoods.size()==getItemCount());
    }

    public interface SelectionListener {
        void onSelectionChanged(double totalAmount, boolean allSelected);
    }
}
