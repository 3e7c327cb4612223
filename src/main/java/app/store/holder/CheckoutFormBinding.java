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
     * A linear root, so the checkboxes and frames are shown in layout order.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Three independent checkboxes. Nothing here makes them mutually exclusive.
     */
    @NonNull
    public final AppCompatCheckBox firstCheckBox;
    @NonNull
    public final AppCompatCheckBox secondCheckBox;
    @NonNull
    public final AppCompatCheckBox thirdCheckBox;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView discountText;
    /**
     * Displays the total. Subtotal is passed to the constructor but has no field here.
     */
    @NonNull
    public final AppCompatTextView totalText;
    @NonNull
    public final AppCompatTextView taxText;
    @NonNull
    public final AppCompatTextView shippingText;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout thirdFrame;

    /**
     * Returns the linear root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Nineteen views in layout order. subtotalText, badgeImage, headerFrame and discountLabel are
     * accepted without fields. The frames keep their first, second and third order to match the
     * checkboxes.
     */
    public CheckoutFormBinding(@NonNull LinearLayoutCompat rootLayout,
                                @NonNull AppCompatCheckBox firstCheckBox,
                                @NonNull AppCompatCheckBox secondCheckBox,
                                @NonNull AppCompatCheckBox thirdCheckBox,
                                @NonNull AppCompatImageView iconImage,
                                @NonNull AppCompatTextView nameText,
                                @NonNull AppCompatButton submitButton,
                                @NonNull AppCompatTextView priceText,
                                @NonNull AppCompatTextView discountText,
                                @NonNull AppCompatTextView subtotalText,
                                @NonNull AppCompatTextView totalText,
                                @NonNull AppCompatTextView taxText,
                                @NonNull AppCompatTextView shippingText,
                                @NonNull AppCompatImageView badgeImage,
                                @NonNull FrameLayout headerFrame,
                                @NonNull FrameLayout firstFrame,
                                @NonNull AppCompatTextView discountLabel,
                                @NonNull FrameLayout secondFrame,
                                @NonNull FrameLayout thirdFrame) {
        this.rootLayout = rootLayout;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.submitButton = submitButton;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.shippingText = shippingText;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
    }

    public static CheckoutFormBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_red_enve_buy, null, false));
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static CheckoutFormBinding bind(View root) {
        String missingId;
        missing: {
            AppCompatCheckBox firstCheckBox = root.findViewById(R.id.checkSand);
            if (firstCheckBox == null) {
                missingId = "checkSand";
                break missing;
            }
            AppCompatCheckBox secondCheckBox = root.findViewById(R.id.checkUnion);
            if (secondCheckBox == null) {
                missingId = "checkUnion";
                break missing;
            }
            AppCompatCheckBox thirdCheckBox = root.findViewById(R.id.checkWeChat);
            if (thirdCheckBox == null) {
                missingId = "checkWeChat";
                break missing;
            }
            AppCompatImageView iconImage = root.findViewById(R.id.close);
            if (iconImage == null) {
                missingId = "close";
                break missing;
            }
            AppCompatTextView nameText = root.findViewById(R.id.condition);
            if (nameText == null) {
                missingId = "condition";
                break missing;
            }
            AppCompatButton submitButton = root.findViewById(R.id.confirm);
            if (submitButton == null) {
                missingId = "confirm";
                break missing;
            }
            AppCompatTextView priceText = root.findViewById(R.id.dayMsg);
            if (priceText == null) {
                missingId = "dayMsg";
                break missing;
            }
            AppCompatTextView discountText = root.findViewById(R.id.fee);
            if (discountText == null) {
                missingId = "fee";
                break missing;
            }
            AppCompatTextView subtotalText = root.findViewById(R.id.subtotal);
            if (subtotalText == null) {
                missingId = "subtotal";
                break missing;
            }
            AppCompatTextView totalText = root.findViewById(R.id.instructions);
            if (totalText == null) {
                missingId = "instructions";
                break missing;
            }
            AppCompatTextView taxText = root.findViewById(R.id.saveMsg);
            if (taxText == null) {
                missingId = "saveMsg";
                break missing;
            }
            AppCompatTextView shippingText = root.findViewById(R.id.priceMsg);
            if (shippingText == null) {
                missingId = "priceMsg";
                break missing;
            }
            AppCompatImageView badgeImage = root.findViewById(R.id.ticketIcon);
            if (badgeImage == null) {
                missingId = "ticketIcon";
                break missing;
            }
            FrameLayout headerFrame = root.findViewById(R.id.ticketLayout);
            if (headerFrame == null) {
                missingId = "ticketLayout";
                break missing;
            }
            FrameLayout firstFrame = root.findViewById(R.id.sandPay);
            if (firstFrame == null) {
                missingId = "sandPay";
                break missing;
            }
            AppCompatTextView discountLabel = root.findViewById(R.id.payLabel);
            if (discountLabel == null) {
                missingId = "payLabel";
                break missing;
            }
            FrameLayout secondFrame = root.findViewById(R.id.unionPay);
            if (secondFrame == null) {
                missingId = "unionPay";
                break missing;
            }
            FrameLayout thirdFrame = root.findViewById(R.id.wechatPay);
            if (thirdFrame == null) {
                missingId = "wechatPay";
                break missing;
            }
            return new CheckoutFormBinding((LinearLayoutCompat) root, firstCheckBox, secondCheckBox, thirdCheckBox, iconImage, nameText, submitButton, priceText, discountText, subtotalText, totalText, taxText, shippingText, badgeImage, headerFrame, firstFrame, discountLabel, secondFrame, thirdFrame);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
