/*
 * Lists tickets offered for sale, inflating one row per ticket and filling in its price, duration,
 * kind and spending-condition text. createBinding resolves every required view id up front, and
 * bindItem only writes text, so rows carry no click handling and no selection state.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.store.holder.GuidedTextBinding;
import app.common.AppUtils;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.R;

public class SellingTicketAdapter extends AbstractListAdapter {
    public final Activity activity;

    public SellingTicketAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        // Ids are checked in a fixed order, from condition to validityLayout; the first one absent
        // stops the chain and is named in the thrown exception, so a layout that drops any of them
        // fails at inflation, not at bind.
        View view = activity.getLayoutInflater().inflate(R.layout.item_red_enve_selling, parent, false);
        String missing;
        AppCompatTextView condition = view.findViewById(R.id.condition);
        if (condition != null) {
            AppCompatTextView content = view.findViewById(R.id.content);
            if (content != null) {
                AppCompatTextView day = view.findViewById(R.id.day);
                if (day != null) {
                    Guideline guideLine = view.findViewById(R.id.guideLine);
                    if (guideLine != null) {
                        LinearLayoutCompat moneyLayout = view.findViewById(R.id.moneyLayout);
                        if (moneyLayout != null) {
                            AppCompatTextView price = view.findViewById(R.id.price);
                            if (price != null) {
                                LinearLayoutCompat validityLayout = view.findViewById(R.id.validityLayout);
                                if (validityLayout != null) {
                                    return new GuidedTextBinding((ConstraintLayout) view, condition, content, day, guideLine, moneyLayout, price, validityLayout);
                                }
                                missing = "validityLayout";
                            } else {
                                missing = "price";
                            }
                        } else {
                            missing = "moneyLayout";
                        }
                    } else {
                        missing = "guideLine";
                    }
                } else {
                    missing = "day";
                }
            } else {
                missing = "content";
            }
        } else {
            missing = "condition";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public void bindItem(ViewBinding binding, Object item, int position) {
        GuidedTextBinding binder = (GuidedTextBinding) binding;
        Bean.SellingTicket red = (Bean.SellingTicket) item;
        // priceMsg and dayMsg are shown as given; the raw day field only picks one of two fixed
        // content labels: the first when day is empty, the second otherwise.
        binder.price.setText(red.priceMsg);
        binder.day.setText(red.dayMsg);
        if (TextUtils.isEmpty(red.day)) {
            binder.content.setText("不限时福利红包");
        } else {
            binder.content.setText("限时福利红包");
        }
        // An empty condition_price shows a fixed label; otherwise the value is parsed, shortened
        // by formatPriceShort and wrapped in a fixed prefix and suffix.
        if (TextUtils.isEmpty(red.condition_price)) {
            binder.condition.setText("无门槛");
        } else {
            double number = AppUtils.parseNumber(red.condition_price);
            String price = AppUtils.formatPriceShort(number);
            binder.condition.setText(AppUtils.getThreadBuilder().append("大于").append(price).append("元可用").toString());
        }
    }
}
