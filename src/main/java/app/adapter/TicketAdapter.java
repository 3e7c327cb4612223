/*
 * Lists Bean.Ticket envelopes for an order and lets the user select at most one. updateTickets
 * sets the context (ticketMsg, mode and order amount), clears the selection and submits
 * ticketMsg.data; bindItem and onEnsureClick then judge each envelope against that context. The
 * same rule is applied twice: bindItem only greys out unusable rows, while clicks go through
 * usable, which also shows a toast. A selection change updates the tapped row's icon through the
 * binding stored on its view and rebinds only the previously selected row.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.common.AppUtils;
import app.store.callback.DebouncedClickListener;
import app.store.holder.FrameImageItemBinding;

import com.base.text.util.StringUtils;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.R;

import java.util.List;

public class TicketAdapter extends AbstractListAdapter implements DebouncedClickListener {
    public final Activity activity;
    public Bean.TicketMsg ticketMsg;
    /**
     * Envelopes count as usable only when mode is 0; any other value greys out every row.
     */
    public int mode;
    /**
     * Order total compared with each envelope's condition_price; it must be strictly greater for
     * the envelope to be usable.
     */
    public double amount;
    public Bean.Ticket selectedTicket;

    public TicketAdapter(Activity context) {
        activity = context;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_red_enve_use, parent, false);
        String missingId;
        // Views are looked up in order, and the first missing one is named in the exception.
        AppCompatTextView condition = (AppCompatTextView) view.findViewById(R.id.condition);
        if (condition != null) {
            AppCompatTextView dueDate = (AppCompatTextView) view.findViewById(R.id.dueDate);
            if (dueDate != null) {
                AppCompatTextView name = (AppCompatTextView) view.findViewById(R.id.name);
                if (name != null) {
                    AppCompatTextView price = (AppCompatTextView) view.findViewById(R.id.price);
                    if (price != null) {
                        AppCompatImageView redEnveUse = (AppCompatImageView) view.findViewById(R.id.redEnveUse);
                        if (redEnveUse != null) {
                            return new FrameImageItemBinding((FrameLayout) view, condition, dueDate, name, price, redEnveUse);
                        }
                        missingId = "redEnveUse";
                    } else {
                        missingId = "price";
                    }
                } else {
                    missingId = "name";
                }
            } else {
                missingId = "dueDate";
            }
        } else {
            missingId = "condition";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void bindItem(ViewBinding viewHolder, Object item0, int position) {
        FrameImageItemBinding holder = (FrameImageItemBinding) viewHolder;
        Bean.Ticket item = (Bean.Ticket) item0;
        holder.rootView.setTag(item);
        // the binding is kept under a separate key for the click handler
        holder.rootView.setTag(R.id.viewHolder, holder);
        holder.rootView.setOnClickListener(this);
        holder.name.setText(item.name);
        StringUtils.setJoinedText("\u00a5", item.price, holder.price);

        // The threshold is parsed before the empty check because the colour rule below also needs
        // it.
        double condition = AppUtils.parseNumber(item.condition_price);
        if (TextUtils.isEmpty(item.condition_price)) {
            holder.condition.setText("无门槛");
        } else {
            String conditionText = AppUtils.formatPriceShort(condition);
            holder.condition.setText(AppUtils.getThreadBuilder().append("大于").append(conditionText).append("元可用").toString());
        }
        if (TextUtils.isEmpty(item.e_time)) {
            holder.dueDate.setText("不限日期");
        } else {
            holder.dueDate.setText(AppUtils.getThreadBuilder().append("有效期至").append(item.e_time).toString());
        }
        int resource;
        // The selected icon follows equals, so an equal ticket in a resubmitted list is still
        // drawn as selected.
        if (item.equals(selectedTicket)) {
            resource = R.mipmap.ic_red_enve_selected;
        } else {
            resource = 0;
        }
        holder.redEnveUse.setImageResource(resource);

        // Mirrors usable without the toast: with mode 0 and discount_num 1, amount 50 against
        // condition 30 draws normal colours, while amount 30 against condition 30 greys the row
        // out.
        if (this.mode == 0 && ticketMsg != null && ticketMsg.discount_num == 1 && amount > condition) {
            holder.name.setTextColor(0xFF333333);
            holder.price.setTextColor(0xFFFF6572);
        } else {
            holder.name.setTextColor(0xFFAAAAAA);
            holder.price.setTextColor(0xFFAAAAAA);
        }
    }

    @Override
    public void onEnsureClick(final View view) {
        Bean.Ticket item = (Bean.Ticket) view.getTag();
        double condition = AppUtils.parseNumber(item.condition_price);
        // Unusable envelopes can be neither selected nor deselected; usable shows the reason as a
        // toast.
        if (!usable(this.mode, ticketMsg, amount, condition)) {
            return;
        }
        List<Bean.Ticket> list = differ.readOnlyList;
        FrameImageItemBinding binding = (FrameImageItemBinding) view.getTag(R.id.viewHolder);
        Bean.Ticket oldSelected = selectedTicket;
        // Tapping the selected envelope again clears the selection, so clicks act as a toggle.
        if (item.equals(oldSelected)) {
            selectedTicket = null;
            binding.redEnveUse.setImageResource(0);
        } else {
            selectedTicket = item;
            // The old row is rebound so its icon clears, while the tapped row's icon is set
            // directly through its stored binding without a rebind.
            if (oldSelected != null) {
                final int index = list.indexOf(oldSelected);
                if (index >= 0) {
                    notifyItemChanged(index);
                }
            }
            binding.redEnveUse.setImageResource(R.mipmap.ic_red_enve_selected);
        }
    }

    /**
     * Whether an envelope with this condition may be used on the order (RedEnveDetailActivity asks
     * the same of the pack on sale); when not, a toast tells why.
     */
    public static boolean usable(int mode, Bean.TicketMsg ticketMsg, double amount, double condition) {
        // Checks run in order, so an envelope failing the mode or discount check shows that toast
        // and never the amount one; amount 80 against condition 100 fails only the second check,
        // and its toast names the threshold.
        if (mode != 0 || ticketMsg == null || ticketMsg.discount_num != 1) {
            AppUtils.showToast("暂时无法使用红包");
            return false;
        }
        if (amount <= condition) {
            String conditionText = AppUtils.formatPriceShort(condition);
            AppUtils.showToast(AppUtils.getThreadBuilder().append("大于").append(conditionText).append("元才可使用该红包").toString());
            return false;
        }
        return true;
    }

    public void updateTickets(Bean.TicketMsg ticketMsg, int mode, double amount) {
        // The selection is cleared before the new list is submitted, so no envelope stays selected
        // across context changes.
        selectedTicket = null;
        this.ticketMsg = ticketMsg;
        this.mode = mode;
        this.amount = amount;
        if (ticketMsg == null) {
            super.submitList(null);
        } else {
            super.submitList(ticketMsg.data);
        }
    }
}
