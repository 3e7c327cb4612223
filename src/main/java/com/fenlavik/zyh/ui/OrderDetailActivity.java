/*
 * Shows one order, picked by the required orderId extra, and lets the user copy its number, open
 * the box, ask for a refund or call a fixed phone number. The first load runs 250 ms after
 * onCreate: onRefresh sends the order id to the API, and showOrder fills every view from a loaded
 * order and enables actions by its status. Clicks arrive through onEnsureClick, the box-open and
 * permission dialogs report back through onDialogConfirm and onDialogCancel, and the refund and
 * settings screens return through onActivityResult with codes 109 and 108.
 */
package com.fenlavik.zyh.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.util.PayHelper;

import app.adapter.OrderGoodAdapter;
import app.store.callback.BaseMvpActivity;
import app.store.callback.DialogCancelListener;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogConfirmListener;
import app.ui.base.dialog.BoxOpenDialog;
import app.ui.base.dialog.ConfirmDialog;
import app.contract.OrderDetailCallback;
import app.contract.OrderOpenBoxCallback;
import app.contract.OrderDetailView;
import app.store.holder.ScrollDetailBinding;
import app.net.api.ApiClient;
import app.common.AppUtils;
import app.common.UiUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.OrderDetailPresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/orderDetail")
@SuppressLint("CheckResult")
public class OrderDetailActivity extends BaseMvpActivity implements OrderDetailView, DebouncedClickListener, DialogConfirmListener, DialogCancelListener {
    /**
     * Latest order given to showOrder; it stays null until a load succeeds, and the copy, refund
     * and box-open actions return early while it is null.
     */
    public Bean.UserOrder order;
    public OrderGoodAdapter itemAdapter;
    public com.tbruyelle.rxpermissions2.RxPermissions permissions;
    /**
     * Created on the first denial and reset to null on cancel or once the grant is seen, so a
     * later denial builds a fresh dialog.
     */
    public ConfirmDialog callPermissionDialog;
    /**
     * Built on the first tap and reused; this activity is its callback, so its confirm lands in
     * onDialogConfirm.
     */
    public BoxOpenDialog boxOpenDialog;

    public String orderId;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ScrollDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getString("title", "订单详情");
        layoutHolder.title.setText(title);

        // The order id is mandatory: a missing extra throws NullPointerException here rather than
        // failing later in a request.
        orderId = Objects.requireNonNull(getStringOrNull("orderId"));
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        itemAdapter = new OrderGoodAdapter(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        ((ScrollDetailBinding) binding).recycleView.setLayoutManager(layoutManager);
        ((ScrollDetailBinding) binding).recycleView.setHasFixedSize(true);
        ((ScrollDetailBinding) binding).recycleView.setItemAnimator(null);
        ((ScrollDetailBinding) binding).recycleView.setAdapter(itemAdapter);

        // The first load is posted 250 ms later instead of running inside onCreate; it shows the
        // loading overlay and then goes through the same path as a pull-to-refresh.
        layoutHolder.refreshLayout.postDelayed(() -> {
            showLoading("加载中...");
            onRefresh(layoutHolder.refreshLayout);
        }, 250);

        ((ScrollDetailBinding) binding).copyOrder.setOnClickListener(this);
        ((ScrollDetailBinding) binding).call.setOnClickListener(this);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (presenter != null) {
            OrderDetailPresenter detailPresenter = (OrderDetailPresenter) presenter;
            String id = orderId;
            ApiClient client = ApiClient.Holder.INSTANCE;
            // The request runs on the io scheduler, and RxLife.asOnMain ties the subscription to
            // the presenter and delivers on the main thread.
            Map<String, Object> params = CMD.OrderIdCMD(id);
            client.service.getOrderItems(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .as(com.rxjava.rxlife.RxLife.asOnMain(detailPresenter))
                    .subscribe(new OrderDetailCallback(detailPresenter, id));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 108 is the return from the app settings screen opened by the permission dialog. The
        // grant is checked directly because that screen's result code says nothing about it.
        if (requestCode == 108) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(App.instance, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Still denied: reuse the cancel path, which drops the dialog and shows the toast.
                onDialogCancel(callPermissionDialog);
                return;
            }
            // Granted: the dialog is no longer needed; dialling is posted 250 ms later on the
            // scroll view.
            callPermissionDialog = null;
            ((ScrollDetailBinding) binding).scrollView.postDelayed(() -> UiUtils.dialPhone(this, "4000000000"), 250);
        }
        else if (requestCode == 109) {
            if (resultCode != RESULT_OK) return;
            PayHelper.postUserInfo((Bean.UserInfo) null);
            layoutHolder.refreshLayout.post(() -> {
                showLoading("加载中...");
                onRefresh(layoutHolder.refreshLayout);
            });
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void onEnsureClick(View view) {
        if (view.getId() == R.id.copy_order) {
            if (order == null) return;
            AppUtils.copyText(order.order_no);
        }
        else if (view.getId() == R.id.unpacking) {
            // The dialog is created once and shown again on later taps.
            if (boxOpenDialog == null) {
                boxOpenDialog = new BoxOpenDialog(this);
                boxOpenDialog.callback = this;
            }
            boxOpenDialog.show();
        }
        else if (view.getId() == R.id.refund) {
            if (order == null) return;
            // The refund screen gets the whole order as a Parcelable and is started with code 109,
            // handled in onActivityResult.
            UiUtils.buildRoute("/app/OrderRefund").withParcelable("order", order).navigation(this, 109);
        }
        else if (view.getId() == R.id.call) {
            // RxLife.as(this) binds the permission request to this activity.
            permissions.request(Manifest.permission.CALL_PHONE)
                    .as(com.rxjava.rxlife.RxLife.as(this))
                    .subscribe(isGranted -> {
                        // A null result is treated like a denial.
                        if (isGranted == null || !isGranted) {
                            if (callPermissionDialog == null) {
                                callPermissionDialog = new ConfirmDialog(this);
                                callPermissionDialog.listener = this;
                                callPermissionDialog.cancelListener = this;
                            }
                            callPermissionDialog.show();
                            // The button and message texts are set after show() on every denial,
                            // including when the dialog is reused.
                            callPermissionDialog.binding.confirm.setText("去设置");
                            callPermissionDialog.binding.confirmText.setText("未授予电话权限无法进入拨号界面");
                        }
                        else UiUtils.dialPhone(this, "4000000000");
                    });
        }
    }

    @Override
    public void showOrder(Bean.UserOrder userOrder) {
        order = userOrder;

        ((ScrollDetailBinding) binding).orderStatus.setText(AppUtils.orderStatusText(userOrder.st, userOrder.take));
        ((ScrollDetailBinding) binding).orderTips.setText(userOrder.text);

        // Opening the box needs st 2 and take 0; for example st 2 with take 1 disables the box
        // row, while refund stays enabled because it checks st alone.
        boolean openBoxEnabled = userOrder.st == 2 && userOrder.take == 0;
        ((ScrollDetailBinding) binding).unpacking.setEnabled(openBoxEnabled);
        ((ScrollDetailBinding) binding).unpackingIcon.setEnabled(openBoxEnabled);
        ((ScrollDetailBinding) binding).unpackingTxt.setEnabled(openBoxEnabled);
        ((ScrollDetailBinding) binding).unpacking.setOnClickListener(this);

        boolean refundEnabled = userOrder.st == 2;
        ((ScrollDetailBinding) binding).refund.setEnabled(refundEnabled);
        ((ScrollDetailBinding) binding).refundIcon.setEnabled(refundEnabled);
        ((ScrollDetailBinding) binding).refundIconTxt.setEnabled(refundEnabled);
        ((ScrollDetailBinding) binding).refund.setOnClickListener(this);

        ((ScrollDetailBinding) binding).branchName.setText(userOrder.branch_name);

        com.base.text.util.StringUtils.setJoinedText("¥", AppUtils.formatPrice(userOrder.order_amount), ((ScrollDetailBinding) binding).orderAmount);

        // Each showDiscount call shows or hides its own row, and the OR keeps hasDiscount true if
        // any row is shown. For example, rebate 2 with the other three at 0 shows only the
        // full-reduction row and sets hasDiscount.
        boolean hasDiscount = false;
        hasDiscount |= showDiscount(((ScrollDetailBinding) binding).redEnveLayout, ((ScrollDetailBinding) binding).redEnveAmount, userOrder.promo_card_pay);
        hasDiscount |= showDiscount(((ScrollDetailBinding) binding).fullReduLayout, ((ScrollDetailBinding) binding).fullReduAmount, userOrder.rebate);
        hasDiscount |= showDiscount(((ScrollDetailBinding) binding).randReduLayout, ((ScrollDetailBinding) binding).randReduAmount, userOrder.random_discount);
        hasDiscount |= showDiscount(((ScrollDetailBinding) binding).payChannelLayout, ((ScrollDetailBinding) binding).payChannelAmount, userOrder.discount);

        com.base.text.util.StringUtils.setJoinedText("¥", AppUtils.formatPrice(userOrder.real_amount), ((ScrollDetailBinding) binding).realAmount);
        if (hasDiscount) {
            // The summary adds all four amounts, so with rebate 2 and the rest 0 it shows the
            // formatted 2.
            String amount = AppUtils.formatPrice(userOrder.rebate + userOrder.promo_card_pay + userOrder.random_discount + userOrder.discount);
            String all = AppUtils.getThreadBuilder().append("已优惠¥").append(amount).toString();
            SpannableString spannedText = new SpannableString(all);
            // The colour starts at index 3, so the first three characters keep the default colour
            // and the span covers the currency sign and the amount.
            spannedText.setSpan(new ForegroundColorSpan(0xFFFF6572), 3, all.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((ScrollDetailBinding) binding).discountAmount.setText(spannedText);
            ((ScrollDetailBinding) binding).discountAmount.setVisibility(View.VISIBLE);
        } else {
            ((ScrollDetailBinding) binding).discountAmount.setVisibility(View.GONE);
        }

        ((ScrollDetailBinding) binding).orderNum.setText(AppUtils.getThreadBuilder().append("订单号：").append(userOrder.order_no).toString());
        ((ScrollDetailBinding) binding).buyType.setText(userOrder.order_type);
        ((ScrollDetailBinding) binding).createOrder.setText(userOrder.create_time);
        ((ScrollDetailBinding) binding).payOrder.setText(userOrder.pay_time);

        final int sizeItems = AppUtils.sizeOf(userOrder.items);
        // The list's height is set by hand to the item count times UiUtils.marginLarge (3 items
        // gives 3 × marginLarge). This is done only when the count differs from what the adapter
        // holds now, so refreshing an order with the same number of items keeps the old height.
        if (sizeItems != itemAdapter.getItemCount()) {
            ViewGroup.LayoutParams layoutParams = ((ScrollDetailBinding) binding).recycleView.getLayoutParams();
            int itemHeight = UiUtils.marginLarge;
            layoutParams.height = sizeItems * itemHeight;
            ((ScrollDetailBinding) binding).recycleView.setLayoutParams(layoutParams);
        }
        // The adapter receives the new list after the height is set.
        itemAdapter.submitList(userOrder.items);
    }

    /**
     * Shows a row as "-¥" plus the formatted amount only for an amount above zero. Zero, a
     * negative amount or NaN hides the row and returns false, so it adds nothing to hasDiscount.
     */
    public static boolean showDiscount(ViewGroup parent, TextView discount, double amount) {
        if (amount > 0) {
            String value = AppUtils.formatPrice(amount);
            discount.setText(AppUtils.getThreadBuilder().append("-¥").append(value).toString());
            parent.setVisibility(View.VISIBLE);
            return true;
        }
        parent.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void showLoading(boolean success) {
        // Ends the pull-to-refresh at once with the given success flag, then removes the loading
        // overlay.
        layoutHolder.refreshLayout.finishRefresh(0, success, false);
        dismissLoading();
    }

    @Override
    public void onDialogCancel(Dialog dialog) {
        // The dialog is matched by identity, so only the current permission dialog triggers the
        // reset and toast; a null dialog also matches while the field is null.
        if (dialog == callPermissionDialog) {
            callPermissionDialog = null;
            AppUtils.showToast("未授予电话权限将无法进入拨号界面， 请自行进入系统设置授权");
        }
    }

    @Override
    public void onDialogConfirm(Dialog dialog) {
        // Box opening needs a presenter and a loaded order; the request uses order.id and not the
        // orderId extra.
        if (presenter != null && dialog == boxOpenDialog) {
            if (order == null) return;
            showLoading("开箱中...");
            OrderDetailPresenter detailPresenter = (OrderDetailPresenter) presenter;
            String id = order.id;
            ApiClient client = ApiClient.Holder.INSTANCE;
            Map<String, Object> params = CMD.OrderIdCMD(id);
            client.service.fetchVending(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .delay(160L, TimeUnit.MILLISECONDS)
                    .as(com.rxjava.rxlife.RxLife.asOnMain(detailPresenter))
                    .subscribe(new OrderOpenBoxCallback(detailPresenter));
        }
        else if (dialog == callPermissionDialog) {
            // Confirming the permission dialog opens the app settings with code 108, checked again
            // in onActivityResult.
            UiUtils.openAppSettings(this, 108);
        }
    }
}
