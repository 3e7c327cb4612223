/*
 * Binds the dialog_red_enve_buy layout, whose root is a LinearLayoutCompat with three payment
 * frames, three checkboxes, price, fee and message texts, and a confirm button. inflate creates
 * the tree with no parent and passes it to bind. bind looks up eighteen ids in order and stops at
 * the first absent one. The constructor then keeps fifteen views, the root included, so bind also
 * demands views that callers never get a field for.
 */
package app.store.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.R;

/**
 * 表单输入视图绑定类
 */
public final class CheckoutFormBinding implements ViewBinding {
    /**
     * Comes from casting the root given to bind, so the layout's outer view has to be a
     * LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * The three checkboxes are separate views with nothing in this class tying them together.
     * Checking one does not uncheck the others unless a caller does it.
     */
    @NonNull
    public final AppCompatCheckBox checkSand;
    @NonNull
    public final AppCompatCheckBox checkUnion;
    @NonNull
    public final AppCompatCheckBox checkWeChat;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final AppCompatTextView condition;
    @NonNull
    public final AppCompatButton confirm;
    @NonNull
    public final AppCompatTextView dayMsg;
    /**
     * Like the other AppCompatTextView fields, it holds text only. A number passed to setText as
     * an int is read as a resource id, so amounts must be turned into strings first.
     */
    @NonNull
    public final AppCompatTextView fee;
    /**
     * The instructions text. subtotal is passed to the constructor but has no field here.
     */
    @NonNull
    public final AppCompatTextView instructions;
    @NonNull
    public final AppCompatTextView saveMsg;
    @NonNull
    public final AppCompatTextView priceMsg;
    /**
     * Kept as fields next to the checkboxes, so a caller can react to taps on the whole frame as
     * well as on the box.
     */
    @NonNull
    public final FrameLayout sandPay;
    @NonNull
    public final FrameLayout unionPay;
    @NonNull
    public final FrameLayout wechatPay;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Nineteen views in layout order. subtotal, ticketIcon, ticketLayout and payLabel are
     * accepted without fields. The frames keep their first, second and third order to match the
     * checkboxes.
     */
    public CheckoutFormBinding(@NonNull LinearLayoutCompat rootLayout,
                                @NonNull AppCompatCheckBox checkSand,
                                @NonNull AppCompatCheckBox checkUnion,
                                @NonNull AppCompatCheckBox checkWeChat,
                                @NonNull AppCompatImageView close,
                                @NonNull AppCompatTextView condition,
                                @NonNull AppCompatButton confirm,
                                @NonNull AppCompatTextView dayMsg,
                                @NonNull AppCompatTextView fee,
                                @NonNull AppCompatTextView subtotal,
                                @NonNull AppCompatTextView instructions,
                                @NonNull AppCompatTextView saveMsg,
                                @NonNull AppCompatTextView priceMsg,
                                @NonNull AppCompatImageView ticketIcon,
                                @NonNull FrameLayout ticketLayout,
                                @NonNull FrameLayout sandPay,
                                @NonNull AppCompatTextView payLabel,
                                @NonNull FrameLayout unionPay,
                                @NonNull FrameLayout wechatPay) {
        this.rootLayout = rootLayout;
        this.checkSand = checkSand;
        this.checkUnion = checkUnion;
        this.checkWeChat = checkWeChat;
        this.close = close;
        this.condition = condition;
        this.confirm = confirm;
        this.dayMsg = dayMsg;
        this.fee = fee;
        this.instructions = instructions;
        this.saveMsg = saveMsg;
        this.priceMsg = priceMsg;
        this.sandPay = sandPay;
        this.unionPay = unionPay;
        this.wechatPay = wechatPay;
    }

    /**
     * Has no parent or attach option. The layout is inflated with a null root, so the root's own
     * layout_ size attributes get no layout params until the view is added to a container.
     */
    public static CheckoutFormBinding inflate(LayoutInflater inflater) {
        // Each call inflates and binds a new tree, so nothing is shared between two returned
        // bindings.
        return bind(inflater.inflate(R.layout.dialog_red_enve_buy, null, false));
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static CheckoutFormBinding bind(View root) {
        // Assigned only on the break paths out of the block below. A successful bind returns
        // before the throw is reached.
        String missingId;
        // The first null lookup breaks out with its id name, and no later lookup runs.
        missing: {
            AppCompatCheckBox checkSand = root.findViewById(R.id.checkSand);
            if (checkSand == null) {
                missingId = "checkSand";
                break missing;
            }
            AppCompatCheckBox checkUnion = root.findViewById(R.id.checkUnion);
            if (checkUnion == null) {
                missingId = "checkUnion";
                break missing;
            }
            AppCompatCheckBox checkWeChat = root.findViewById(R.id.checkWeChat);
            if (checkWeChat == null) {
                missingId = "checkWeChat";
                break missing;
            }
            AppCompatImageView close = root.findViewById(R.id.close);
            if (close == null) {
                missingId = "close";
                break missing;
            }
            AppCompatTextView condition = root.findViewById(R.id.condition);
            if (condition == null) {
                missingId = "condition";
                break missing;
            }
            AppCompatButton confirm = root.findViewById(R.id.confirm);
            if (confirm == null) {
                missingId = "confirm";
                break missing;
            }
            AppCompatTextView dayMsg = root.findViewById(R.id.dayMsg);
            if (dayMsg == null) {
                missingId = "dayMsg";
                break missing;
            }
            AppCompatTextView fee = root.findViewById(R.id.fee);
            if (fee == null) {
                missingId = "fee";
                break missing;
            }
            // subtotal is checked like a stored view, so a layout without it fails to bind
            // although the binding drops it afterwards.
            AppCompatTextView subtotal = root.findViewById(R.id.subtotal);
            if (subtotal == null) {
                missingId = "subtotal";
                break missing;
            }
            AppCompatTextView instructions = root.findViewById(R.id.instructions);
            if (instructions == null) {
                missingId = "instructions";
                break missing;
            }
            AppCompatTextView saveMsg = root.findViewById(R.id.saveMsg);
            if (saveMsg == null) {
                missingId = "saveMsg";
                break missing;
            }
            AppCompatTextView priceMsg = root.findViewById(R.id.priceMsg);
            if (priceMsg == null) {
                missingId = "priceMsg";
                break missing;
            }
            // ticketIcon and ticketLayout are also required here and then dropped by the
            // constructor.
            AppCompatImageView ticketIcon = root.findViewById(R.id.ticketIcon);
            if (ticketIcon == null) {
                missingId = "ticketIcon";
                break missing;
            }
            FrameLayout ticketLayout = root.findViewById(R.id.ticketLayout);
            if (ticketLayout == null) {
                missingId = "ticketLayout";
                break missing;
            }
            FrameLayout sandPay = root.findViewById(R.id.sandPay);
            if (sandPay == null) {
                missingId = "sandPay";
                break missing;
            }
            // payLabel is looked up between sandPay and unionPay. Example: with both payLabel and
            // unionPay absent, the message names payLabel.
            AppCompatTextView payLabel = root.findViewById(R.id.payLabel);
            if (payLabel == null) {
                missingId = "payLabel";
                break missing;
            }
            FrameLayout unionPay = root.findViewById(R.id.unionPay);
            if (unionPay == null) {
                missingId = "unionPay";
                break missing;
            }
            FrameLayout wechatPay = root.findViewById(R.id.wechatPay);
            if (wechatPay == null) {
                missingId = "wechatPay";
                break missing;
            }
            // The root cast comes after every lookup has passed. A root of another type throws
            // ClassCastException instead of the missing-id exception.
            return new CheckoutFormBinding((LinearLayoutCompat) root, checkSand, checkUnion, checkWeChat, close, condition, confirm, dayMsg, fee, subtotal, instructions, saveMsg, priceMsg, ticketIcon, ticketLayout, sandPay, payLabel, unionPay, wechatPay);
        }
        // Example: a layout without checkUnion fails on the second lookup with "Missing required
        // view with ID: checkUnion", before close or confirm are looked at.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
