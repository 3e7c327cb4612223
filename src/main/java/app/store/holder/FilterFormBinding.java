/*
 * Holds the views of a ConstraintLayout payment page: branch name, order amount, time left, three
 * payment frames, three checkboxes and a confirm button. Only a constructor exists, so whoever
 * builds it must first find each view and pass them in. One of the views passed in is not kept.
 */
package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 订单支付页视图绑定类
 */
public final class FilterFormBinding implements ViewBinding {
    /**
     * The root constraint layout of the payment page.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds text only. The class sets nothing on it.
     */
    @NonNull
    public final AppCompatTextView branchName;
    /**
     * Three independent checkboxes, one for each way to pay; the caller keeps one checked.
     */
    @NonNull
    public final AppCompatCheckBox checkSand;
    @NonNull
    public final AppCompatCheckBox checkUnion;
    @NonNull
    public final AppCompatCheckBox checkWeChat;
    /**
     * The class attaches no listener. A caller wires the tap to whichever checkbox is checked.
     */
    @NonNull
    public final AppCompatButton confirmPay;
    @NonNull
    public final AppCompatTextView orderAmount;
    @NonNull
    public final FrameLayout sandPay;
    /**
     * A text view only. Nothing here updates it, so any change over time has to be driven from
     * outside.
     */
    @NonNull
    public final AppCompatTextView timeLeft;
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
     * Twelve views in layout order. payTypeLayout is the only argument without a field.
     */
    public FilterFormBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull AppCompatTextView branchName,
                              @NonNull AppCompatCheckBox checkSand,
                              @NonNull AppCompatCheckBox checkUnion,
                              @NonNull AppCompatCheckBox checkWeChat,
                              @NonNull AppCompatButton confirmPay,
                              @NonNull AppCompatTextView orderAmount,
                              @NonNull LinearLayoutCompat payTypeLayout,
                              @NonNull FrameLayout sandPay,
                              @NonNull AppCompatTextView timeLeft,
                              @NonNull FrameLayout unionPay,
                              @NonNull FrameLayout wechatPay) {
        this.rootLayout = rootLayout;
        this.branchName = branchName;
        this.checkSand = checkSand;
        this.checkUnion = checkUnion;
        this.checkWeChat = checkWeChat;
        this.confirmPay = confirmPay;
        this.orderAmount = orderAmount;
        this.sandPay = sandPay;
        this.timeLeft = timeLeft;
        this.unionPay = unionPay;
        this.wechatPay = wechatPay;
    }
}
