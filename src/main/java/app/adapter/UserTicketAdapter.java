/*
 * Lists a user's tickets and, unless built read-only, lets a usable ticket open the branch route.
 * bindItem fills in name, face value, condition and expiry text, then picks either a use button or
 * a used icon from the ticket's status. The button carries its ticket as a tag. onEnsureClick
 * reads that tag back, checks the status again, and either sets RESULT_OK on the activity and
 * navigates or shows a toast.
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

import app.store.holder.FrameTextImageBinding;
import app.store.callback.DebouncedClickListener;
import app.common.AppUtils;
import app.common.UiUtils;

import com.base.text.util.StringUtils;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.R;

public class UserTicketAdapter extends AbstractListAdapter implements DebouncedClickListener {
    public final Activity activity;
    /**
     * When true, no row shows the use button, whatever the ticket status.
     */
    public final boolean readOnly;

    public UserTicketAdapter(Activity activity, boolean readOnly) {
        this.activity = activity;
        this.readOnly = readOnly;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        // Lookups run condition, day, faceValue, name, toUse, usedIcon; the first missing id is
        // named in the thrown exception.
        View view = activity.getLayoutInflater().inflate(R.layout.item_red_enve_ticket, parent, false);
        String missing;
        AppCompatTextView condition = view.findViewById(R.id.condition);
        if (condition != null) {
            AppCompatTextView day = view.findViewById(R.id.day);
            if (day != null) {
                AppCompatTextView faceValue = view.findViewById(R.id.faceValue);
                if (faceValue != null) {
                    AppCompatTextView name = view.findViewById(R.id.name);
                    if (name != null) {
                        AppCompatTextView toUse = view.findViewById(R.id.toUse);
                        if (toUse != null) {
                            AppCompatImageView usedIcon = view.findViewById(R.id.usedIcon);
                            if (usedIcon != null) {
                                return new FrameTextImageBinding((FrameLayout) view, condition, day, faceValue, name, toUse, usedIcon);
                            }
                            missing = "usedIcon";
                        } else {
                            missing = "toUse";
                        }
                    } else {
                        missing = "name";
                    }
                } else {
                    missing = "faceValue";
                }
            } else {
                missing = "day";
            }
        } else {
            missing = "condition";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public void bindItem(ViewBinding binding, Object item, int position) {
        FrameTextImageBinding binder = (FrameTextImageBinding) binding;
        Bean.Ticket red = (Bean.Ticket) item;
        binder.name.setText(red.name);
        // The face value is the ticket price joined after a currency sign.
        StringUtils.setJoinedText("¥", red.price, binder.faceValue);
        // An empty condition_price gets a fixed label; otherwise the parsed, shortened amount is
        // wrapped in a fixed prefix and suffix.
        if (TextUtils.isEmpty(red.condition_price)) {
            binder.condition.setText("无门槛");
        } else {
            double number = AppUtils.parseNumber(red.condition_price);
            String price = AppUtils.formatPriceShort(number);
            binder.condition.setText(AppUtils.getThreadBuilder().append("大于").append(price).append("元可用").toString());
        }
        // An empty e_time shows a fixed label; otherwise the end time is formatted with a fixed
        // suffix.
        if (TextUtils.isEmpty(red.e_time)) {
            binder.day.setText("不限日期");
        } else {
            binder.day.setText(StringUtils.format(AppUtils.getThreadBuilder(), red.e_time, "前使用"));
        }
        // Tagged on every bind so that a click reads the ticket this recycled row shows now.
        binder.toUse.setTag(red);
        // Only status 1 in an editable list shows the button. In every other case the icon is
        // shown and the listener removed, so a recycled row keeps no handler from its previous
        // ticket.
        if (red.status == 1 && !readOnly) {
            binder.toUse.setVisibility(View.VISIBLE);
            binder.usedIcon.setVisibility(View.GONE);
            binder.toUse.setOnClickListener(this);
        } else {
            binder.toUse.setVisibility(View.GONE);
            binder.usedIcon.setVisibility(View.VISIBLE);
            binder.toUse.setOnClickListener(null);
        }
    }

    @Override
    public void onEnsureClick(View v) {
        Bean.Ticket red = (Bean.Ticket) v.getTag();
        // Status is checked again at click time; for status 1 the result is set before navigating
        // away.
        if (red.status == 1) {
            activity.setResult(Activity.RESULT_OK);
            UiUtils.buildRoute("/app/branch").navigation();
        } else {
            AppUtils.showToast("该红包已被使用");
        }
    }
}
