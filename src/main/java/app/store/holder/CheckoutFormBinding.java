package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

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
}
