/*
 * Shows the payment screen for one order. It reads the order number, pre-pay id, amount and branch
 * name from the launch extras, lets the user pick one of three online channels, and hands the
 * pre-pay id to PayHelper for the chosen one. While a payment is in progress, the paying flag
 * makes a confirm dialog appear, after a short delay, each time the screen starts again. The
 * channel callbacks and the dialog buttons end that state through stopPaying, and on a reported
 * success they ask the presenter to query the order's payment. onPaid returns RESULT_OK and
 * finishes, while onPayTimeout tags the pay button so later taps are refused.
 */
package com.fenlavik.zyh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util.PayHelper;

import app.store.callback.BaseMvpActivity;
import app.store.callback.DialogCancelListener;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogConfirmListener;
import app.contract.OrderPaymentView;
import app.store.holder.FilterFormBinding;
import app.common.AppUtils;
import app.common.UiUtils;
import app.ui.base.dialog.ConfirmDialog;
import pay.receiver.OnPayActionListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.OrderPaymentPresenter;

import java.util.Objects;

/**
 * 支付订单
 */
@Route(path = "/app/orderPayment")
public class OrderPaymentActivity extends BaseMvpActivity
        implements OrderPaymentView, DebouncedClickListener, DialogConfirmListener, DialogCancelListener,
        UnifyPayListener, OnPayActionListener {

    /**
     * Both are required extras: onCreate throws a NullPointerException when either is absent, so
     * the pay calls can rely on them being set.
     */
    public String orderNo, prePayId;
    // 6: WeChat, 601: UnionPay, 8: Sand, 0: no online payment needed
    public int payType;
    /**
     * Created on the first showConfirmDialog and reused afterwards; the dialog callbacks compare
     * the dialog they receive against this instance.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Set only when an online payment is launched, and cleared by stopPaying; onStart and
     * showConfirmDialog do nothing while it is false.
     */
    public boolean paying;
    public Runnable payStatusRunnable;

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is inflated without being attached, and each required child is looked up in
        // turn. The labelled block jumps to the throw with the first absent id; otherwise the
        // binding is built from the root and all eleven views, with the root cast to
        // ConstraintLayout.
        View root = layoutInflater.inflate(R.layout.activity_order_payment, viewGroup, false);
        String missingId;
        missing:
        {
            AppCompatTextView branchName = root.findViewById(R.id.branchName);
            if (branchName == null) {
                missingId = "branchName";
                break missing;
            }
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
            AppCompatButton confirmPay = root.findViewById(R.id.confirmPay);
            if (confirmPay == null) {
                missingId = "confirmPay";
                break missing;
            }
            AppCompatTextView orderAmount = root.findViewById(R.id.orderAmount);
            if (orderAmount == null) {
                missingId = "orderAmount";
                break missing;
            }
            LinearLayoutCompat payTypeLayout = root.findViewById(R.id.payTypeLayout);
            if (payTypeLayout == null) {
                missingId = "payTypeLayout";
                break missing;
            }
            FrameLayout sandPay = root.findViewById(R.id.sandPay);
            if (sandPay == null) {
                missingId = "sandPay";
                break missing;
            }
            AppCompatTextView timeLeft = root.findViewById(R.id.timeLeft);
            if (timeLeft == null) {
                missingId = "timeLeft";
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
            return new FilterFormBinding((ConstraintLayout) root, branchName, checkSand, checkUnion, checkWeChat,
                    confirmPay, orderAmount, payTypeLayout, sandPay, timeLeft, unionPay, wechatPay);
        }
        // Reached only through break missing; for example, a layout without timeLeft yields
        // "Missing required view with ID: timeLeft".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getString("title", "支付订单");
        layoutHolder.title.setText(title);

        setRefreshEnabled(false);
        // requireNonNull makes a missing orderNo or prePayId fail here, before any listener is
        // wired, rather than at payment time.
        this.orderNo = Objects.requireNonNull(getStringOrNull("orderNo"));
        this.prePayId = Objects.requireNonNull(getStringOrNull("prePayId"));

        String orderAmount = getStringOrNull("orderAmount");
        // The currency sign is sized in pixels to half of UiUtils.dialogBaseWidth; with integer
        // division, a width of 61 gives a 30 px sign. SPAN_INCLUSIVE_EXCLUSIVE keeps the amount
        // appended after it at the view's normal size.
        int textSize = UiUtils.dialogBaseWidth / 2;
        SpannableStringBuilder ssbAmount =
                new SpannableStringBuilder().append("¥", new AbsoluteSizeSpan(textSize),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE).append(orderAmount);
        ((FilterFormBinding) binding).orderAmount.setText(ssbAmount);

        String branchName = getStringOrNull("branchName");
        ((FilterFormBinding) binding).branchName.setText(branchName);
        // A tag on the pay button marks the order as timed out; onPayTimeout sets it.
        Object tag = ((FilterFormBinding) binding).confirmPay.getTag();
        if (tag != null) {
            ((FilterFormBinding) binding).timeLeft.setText("订单已超时");
        }

        // The shown code only ever selects 6, 601 or 8, and it selects WeChat before any listener
        // is attached, so a channel is set before the first click can arrive.
        selectPayType(6);
        ((FilterFormBinding) binding).confirmPay.setOnClickListener(this);
        ((FilterFormBinding) binding).wechatPay.setOnClickListener(this);
        ((FilterFormBinding) binding).unionPay.setOnClickListener(this);
        ((FilterFormBinding) binding).sandPay.setOnClickListener(this);
        // The countdown is observed only while the order is not already tagged as timed out, with
        // this activity passed as the lifecycle owner.
        if (presenter != null && tag == null) {
            ((OrderPaymentPresenter) presenter).countdownText.observe(this,
                    s -> ((FilterFormBinding) binding).timeLeft.setText(s));
        }
    }

    @Override
    public void onEnsureClick(View view) {
        // One listener serves all four clickable views, so the view id decides between starting a
        // payment and switching channel.
        if (view.getId() == R.id.confirmPay) {
            // The timeout tag blocks payment even though the button itself stays enabled.
            if (view.getTag() != null) {
                AppUtils.showToast("订单已超时，请返回重新下单");
                return;
            }
            if (payType == 0) {
                setResult(RESULT_OK);
                finish();
            } else {
                // paying is raised before the channel is launched, so the onStart that follows the
                // return from the payment app schedules the confirm dialog.
                paying = true;
                if (payType == 6) {
                    PayHelper.payWeChat(prePayId, this);
                } else if (payType == 601) {
                    PayHelper.payUnion(this, prePayId);
                } else if (payType == 8) {
                    PayHelper.paySand(this, this, prePayId);
                }
            }
        } else if (view.getId() == R.id.wechatPay) {
            selectPayType(6);
        } else if (view.getId() == R.id.unionPay) {
            selectPayType(601);
        } else if (view.getId() == R.id.sandPay) {
            selectPayType(8);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back from the payment app while a payment is in progress shows the confirm dialog
        // after 250 ms. The runnable is created once and reused, so stopPaying can remove the
        // same instance.
        if (paying) {
            if (payStatusRunnable == null) {
                payStatusRunnable = this::showConfirmDialog;
            }
            ((FilterFormBinding) binding).rootLayout.postDelayed(payStatusRunnable, 250);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderPaymentPresenter();
    }

    /**
     * A second call finds paying false and returns at once, so each result path can call it
     * safely. Clearing the flag first also makes an already-posted showConfirmDialog return
     * without showing anything.
     */
    public final void stopPaying() {
        if (!paying)
            return;

        paying = false;

        if (payStatusRunnable != null) {
            ((FilterFormBinding) binding).rootLayout.removeCallbacks(payStatusRunnable);
        }

        if (confirmDialog != null) {
            // Dismissing keeps the instance, so the next showConfirmDialog reuses it.
            confirmDialog.dismiss();
        }
    }

    public final void showConfirmDialog() {
        // Covers a delayed post that fires after a result has already ended the payment.
        if (!paying)
            return;
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.listener = this;
            confirmDialog.cancelListener = this;
        }
        // The labels are rewritten on every show, so the reused dialog always reads as "in
        // progress", with cancel meaning failure and confirm meaning success.
        confirmDialog.show();
        confirmDialog.binding.confirmText.setText("支付进行中...");
        confirmDialog.binding.cancel.setText("支付失败");
        confirmDialog.binding.confirm.setText("支付成功");
    }

    @Override
    public void onDialogConfirm(Dialog dialog) {
        // The user's claim of success only ends the in-progress state; the order is still checked
        // through queryPayment instead of finishing here.
        if (confirmDialog == dialog) {
            stopPaying();
            if (presenter != null) {
                ((OrderPaymentPresenter) presenter).queryPayment(orderNo);
            }
        }
    }

    @Override
    public void onPayResult(String orderId, String respCode) {
        // Any result ends the in-progress state, but only a success code starts the query, so a
        // failed payment leaves the screen open for another try.
        stopPaying();
        if (PayHelper.isSandPaySuccess(respCode)) {
            if (presenter != null) {
                ((OrderPaymentPresenter) presenter).queryPayment(orderNo);
            }
        }
    }

    @Override
    public void onDialogCancel(Dialog dialog) {
        // Pressing the failure button only ends the in-progress state; no query runs and no result
        // is set, so the user can pay again.
        if (dialog == confirmDialog) {
            stopPaying();
        }
    }

    /**
     * Other values are stored but leave the check boxes unchanged; for example, selectPayType(0)
     * keeps the old tick, and onEnsureClick would then finish without paying.
     */
    public final void selectPayType(int payType) {
        this.payType = payType;
        if (payType == 6) {
            ((FilterFormBinding) binding).checkWeChat.setChecked(true);
            ((FilterFormBinding) binding).checkUnion.setChecked(false);
            ((FilterFormBinding) binding).checkSand.setChecked(false);
        } else if (payType == 601) {
            ((FilterFormBinding) binding).checkWeChat.setChecked(false);
            ((FilterFormBinding) binding).checkUnion.setChecked(true);
            ((FilterFormBinding) binding).checkSand.setChecked(false);
        } else if (payType == 8) {
            ((FilterFormBinding) binding).checkWeChat.setChecked(false);
            ((FilterFormBinding) binding).checkUnion.setChecked(false);
            ((FilterFormBinding) binding).checkSand.setChecked(true);
        }
    }

    /**
     * The payment went through: returns RESULT_OK to the caller.
     */
    @Override
    public void onPaid() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The Integer 1 is only a non-null marker, since onCreate and onEnsureClick test for null
     * alone.
     */
    @Override
    public void onPayTimeout() {
        ((FilterFormBinding) binding).confirmPay.setTag(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 ends the in-progress state before the result is checked; the query still
        // runs for any request code when PayHelper.isUnionPaySuccess accepts it.
        if (requestCode == PayHelper.UNION_PAY_REQUEST_CODE) {
            stopPaying();
        }
        if (PayHelper.isUnionPaySuccess(requestCode, data)) {
            if (presenter != null) {
                ((OrderPaymentPresenter) presenter).queryPayment(orderNo);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases PayHelper's payment state, then cancels the pending dialog post and dismisses
        // the dialog before the base teardown, so no dialog appears or stays attached after the
        // activity is gone.
        PayHelper.releasePay();
        if (payStatusRunnable != null)
            ((FilterFormBinding) binding).rootLayout.removeCallbacks(payStatusRunnable);
        if (confirmDialog != null)
            confirmDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        // Result from the UnifyPayListener: as with onPayResult, any result ends the in-progress
        // state, and only a success accepted by PayHelper.isUnifyPaySuccess queries the order.
        stopPaying();
        if (PayHelper.isUnifyPaySuccess(resultCode, resultInfo)) {
            if (presenter != null) {
                ((OrderPaymentPresenter) presenter).queryPayment(orderNo);
            }
        }
    }
}
