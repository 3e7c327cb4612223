/*
 * Lists tickets for sale that come from getSellingTicket, offers the first one in a bottom-sheet
 * checkout, creates an order for it and hands off to one of three payment channels. A refresh
 * passes the list through the presenter into showSellingTickets, which keeps the first item as
 * selectedTicket. The buy button builds the checkout once and bindTicket fills it. Confirming
 * posts createTicketOrder, and the openUnionPay, openSandPay and openWeChatPay callbacks raise the
 * paying flag. If the activity restarts while paying, a delayed task asks the user for the
 * outcome; a channel result or that answer lowers the flag through cancelPayCheck.
 */
package com.fenlavik.zyh.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.util.PayHelper;

import app.adapter.SellingTicketAdapter;
import app.store.callback.BaseMvpActivity;
import app.store.callback.BaseView;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogCancelListener;
import app.store.callback.DialogConfirmListener;
import app.ui.base.dialog.ConfirmDialog;
import app.common.AppUtils;
import app.common.UiUtils;
import app.common.UserSession;
import app.common.WeChatHelper;
import pay.receiver.OnPayActionListener;
import app.contract.RedEnvePayView;
import app.contract.PayOrderCallback;
import app.contract.PayResultCallback;
import app.contract.TicketListCallback;
import app.store.holder.CheckoutFormBinding;
import app.store.holder.DualButtonListBinding;
import app.net.api.ApiClient;
import ui.widget.SpacingItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.RedEnveBuyPresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;
import java.util.Map;

@Route(path = "/app/redEnveBuy")
@SuppressLint("CheckResult")
public class RedEnveBuyActivity extends BaseMvpActivity implements
        RedEnvePayView,
        DebouncedClickListener,
        DialogConfirmListener,
        DialogCancelListener,
        UnifyPayListener, OnPayActionListener {

    /**
     * Created on the first showSellingTickets call. Until then it is null, and its item count is
     * compared before each new list is submitted.
     */
    public SellingTicketAdapter adapter;
    /**
     * Holds the first item of the latest list, or null when the list is empty. The buy button
     * checks it before opening checkout, and confirm reads its num and fee.
     */
    public Bean.SellingTicket selectedTicket;
    /**
     * Last channel accepted by selectPayType: 6, 601 or 8, matching the WeChat, union and sand
     * checkboxes. It stays 0 if no selection was ever accepted.
     */
    public int payType;
    /**
     * Built lazily and reused, so the same instance can be removed later by cancelPayCheck.
     */
    public Runnable payCheckTask;
    public ConfirmDialog payDialog;
    /**
     * Raised when a payment channel is opened and lowered only by cancelPayCheck. It decides
     * whether onStart schedules the prompt and whether showPayingDialog shows anything.
     */
    public boolean paying;
    /**
     * Non-null only once the checkout sheet has been built. showSellingTickets uses this to decide
     * whether to rebind it.
     */
    public CheckoutFormBinding dialogBinding;
    public BottomSheetDialog buyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title comes from the route extra "title", with a fallback when it is absent.
        layoutHolder.title.setText(getString("title", "红包详情"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        ((DualButtonListBinding) binding).recycleView.setLayoutManager(layoutManager);
        SpacingItemDecoration spacing = new SpacingItemDecoration(LinearLayoutManager.VERTICAL);
        // The gap between rows equals UiUtils.toolbarHeight. The list height calculation in
        // showSellingTickets adds the same amount per gap.
        spacing.spacing = UiUtils.toolbarHeight;
        ((DualButtonListBinding) binding).recycleView.addItemDecoration(spacing);
        ((DualButtonListBinding) binding).recycleView.setHasFixedSize(true);
        // 关闭默认动画
        ((DualButtonListBinding) binding).recycleView.setItemAnimator(null);
        ((DualButtonListBinding) binding).recycleView.postDelayed(() -> {
            // The first load is posted 250 ms later, behind a loading indicator. setLoading closes
            // both the refresh and the indicator.
            showLoading("加载中...");
            onRefresh(layoutHolder.refreshLayout);
        }, 250L);

        ((DualButtonListBinding) binding).instructions.setOnClickListener(this);
        ((DualButtonListBinding) binding).share.setOnClickListener(this);
        ((DualButtonListBinding) binding).buy.setOnClickListener(this);
    }

    @Override
    public void setLoading(boolean success) {
        // Ends the pull-to-refresh at once, reporting success or failure, and always hides the
        // loading overlay, whatever the outcome.
        layoutHolder.refreshLayout.finishRefresh(0, success, Boolean.FALSE);
        dismissLoading();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DualButtonListBinding.inflate(inflater, parent, false);
    }


    @Override
    public BasePresenter createPresenter() {
        return new RedEnveBuyPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A null user id means the helper has already prompted the user, so nothing is requested.
        // Nothing is requested either when the presenter is missing.
        String userId = UserSession.getUserIdOrPrompt(this);
        if (userId != null && presenter != null) {
            RedEnveBuyPresenter redEnvePresenter = (RedEnveBuyPresenter) presenter;
            // The response is mapped by the presenter, its subscription is registered with the
            // presenter's disposables, delivery is tied to the presenter's lifecycle on the main
            // thread, and the result goes to TicketListCallback.
            ApiClient.Holder.INSTANCE.getSellingTicket(CMD.UserIdCMD(userId)).map(redEnvePresenter::prepareSellingTickets)
                    .doOnSubscribe(redEnvePresenter::addDisposable)
                    .as(com.rxjava.rxlife.RxLife.asOnMain(redEnvePresenter))
                    .subscribe(new TicketListCallback(redEnvePresenter));
        }
    }

    @Override
    public void showSellingTickets(List<Bean.SellingTicket> items) {
        // An empty or null list clears the price labels and the buy tag and drops the selection.
        // The buy button then only shows a toast.
        if (AppUtils.isEmptyCollection(items)) {
            ((DualButtonListBinding) binding).saveMsg.setText(null);
            ((DualButtonListBinding) binding).fee.setText(null);
            ((DualButtonListBinding) binding).buy.setTag(null);
            selectedTicket = null;
        } else {
            final Bean.SellingTicket first = items.get(0);
            ((DualButtonListBinding) binding).saveMsg.setText(first.saveMsg);
            ((DualButtonListBinding) binding).fee.setText("\u00a5".concat(AppUtils.formatPriceShort(first.fee)));
            ((DualButtonListBinding) binding).buy.setTag(first);
            selectedTicket = first;

            // If the checkout sheet already exists, it is rebound so it shows the newly selected
            // first ticket rather than an old one.
            if (dialogBinding != null) {
                bindTicket(first);
            }
        }

        if (adapter == null) {
            adapter = new SellingTicketAdapter(this);
            ((DualButtonListBinding) binding).recycleView.setAdapter(adapter);
        }

        int size = AppUtils.sizeOf(items);
        // The height is recomputed only when the number of rows changes. The count is read before
        // submitList, so it still reflects the previous list.
        if (size != adapter.getItemCount()) {
            ViewGroup.LayoutParams layoutParams = ((DualButtonListBinding) binding).recycleView.getLayoutParams();
            // Each row gets twice dialogBaseWidth, plus toolbarHeight for each gap between rows.
            // The total is capped at the container height minus 2.5 times dialogBaseWidth. For
            // example, with 3 rows, a base of 100, a toolbar of 20 and a container of 1000: 600 +
            // 40 = 640, against a cap of 1000 - 250 = 750, so the height is 640.
            layoutParams.height = size * 2 * UiUtils.dialogBaseWidth;
            layoutParams.height += Math.max(0, size - 1) * UiUtils.toolbarHeight;
            layoutParams.height = Math.min(layoutParams.height,
                    ((DualButtonListBinding) binding).container.getHeight() - UiUtils.dialogBaseWidth * 25 / 10);
            ((DualButtonListBinding) binding).recycleView.setLayoutParams(layoutParams);
        }

        // Hands the list to the adapter's differ, which compares it with the previous list before
        // updating rows.
        adapter.differ.submitList(items, null);
    }

    @Override
    public void showPaySuccess() {
        // Reports success to the caller and closes the checkout sheet if it was ever opened.
        setResult(RESULT_OK);
        if (buyDialog != null) {
            buyDialog.dismiss();
        }
    }

    @Override
    public void onEnsureClick(View v) {
        if (v.getId() == R.id.instructions) {
            UiUtils.buildRoute("/app/webView")
                    .withString("title", "示例商城红包使用规则")
                    .withString("url", "https://shop.example/index.php/Home/Index/hongbao")
                    .navigation();
        } else if (v.getId() == R.id.share) {
            String userId = UserSession.getUserIdOrPrompt(this);
            if (userId == null) return;
            // Sharing runs on AsyncTask's serial executor, off the main thread.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> WeChatHelper.shareRedPacketMiniProgram(userId));
        } else if (v.getId() == R.id.buy) {
            if (selectedTicket == null) {
                AppUtils.showToast("没有红包可买");
                return;
            }

            // The sheet and its binding are built only on the first tap and then reused. Later
            // list refreshes rebind it through showSellingTickets.
            if (buyDialog == null) {
                buyDialog = new BottomSheetDialog(this);
                dialogBinding = CheckoutFormBinding.inflate(getLayoutInflater());

                // Preselects channel 6. If that channel is unavailable, payType keeps its previous
                // value and confirm will return early.
                selectPayType(6);
                dialogBinding.instructions.setOnClickListener(this);
                dialogBinding.close.setOnClickListener(this);
                dialogBinding.confirm.setOnClickListener(this);
                dialogBinding.wechatPay.setOnClickListener(this);
                dialogBinding.unionPay.setOnClickListener(this);
                dialogBinding.sandPay.setOnClickListener(this);

                buyDialog.setContentView(dialogBinding.getRoot());

                View view = buyDialog.findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
                    // Dragging the sheet is turned off, so it closes only through the close button
                    // or the dialog's own dismissal.
                    behavior.setDraggable(false);
                }

                bindTicket(selectedTicket);
            }

            ((DualButtonListBinding) binding).getRoot().postDelayed(() -> buyDialog.show(), 50L);
        } else if (v.getId() == R.id.close) {
            if (buyDialog != null) {
                buyDialog.dismiss();
            }
        } else if (v.getId() == R.id.wechatPay) {
            selectPayType(6);
        } else if (v.getId() == R.id.unionPay) {
            selectPayType(601);
        } else if (v.getId() == R.id.sandPay) {
            selectPayType(8);
        } else if (v.getId() == R.id.confirm) {
            // Rechecks the stored channel, since the earlier selection may have been rejected or
            // left at 0.
            if (!AppUtils.isPaymentAvailable(payType)) return;

            String userId = UserSession.getUserIdOrPrompt(this);
            if (userId == null || presenter == null) return;

            showLoading("支付中...");
            RedEnveBuyPresenter redEnvePresenter = (RedEnveBuyPresenter) presenter;
            Bean.SellingTicket ticket = selectedTicket;
            // Clears the presenter's stored order, so a later "paid" answer cannot query the
            // number of an earlier order.
            redEnvePresenter.pendingOrder = null;
            // 金额不大于0时支付方式传0
            int type = ticket.fee <= 0.0 ? 0 : payType;
            // The count and the formatted fee are sent as strings. The channel is the adjusted
            // type, which PayOrderCallback also receives.
            Map<String, Object> map = CMD.CreateTicketCMD(userId, type, String.valueOf(ticket.num),
                    AppUtils.formatPriceShort(ticket.fee));
            ApiClient.Holder.INSTANCE.service.createTicketOrder(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .as(com.rxjava.rxlife.RxLife.asOnMain(redEnvePresenter))
                    .subscribe(new PayOrderCallback(redEnvePresenter, type));
        }
    }

    @Override
    public void openUnionPay(String msg) {
        // Each channel launcher raises paying before handing off, so that returning to the
        // activity triggers the delayed prompt in onStart.
        paying = true;
        PayHelper.payUnion(this, msg);
    }

    @Override
    public void openSandPay(String msg) {
        paying = true;
        PayHelper.paySand(this, this, msg);
    }

    @Override
    public void openWeChatPay(String msg) {
        paying = true;
        PayHelper.payWeChat(msg, this);
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        cancelPayCheck();
        if (PayHelper.isUnifyPaySuccess(resultCode, resultInfo)) {
            showPaySuccess();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (paying) {
            if (payCheckTask == null) {
                payCheckTask = this::showPayingDialog;
            }
            ((DualButtonListBinding) binding).getRoot().postDelayed(payCheckTask, 250L);
        }
    }

    public final void cancelPayCheck() {
        // Returns at once when not paying, so repeated results from several callbacks only tear
        // down once.
        if (!paying) return;
        paying = false;

        if (payCheckTask != null) {
            ((DualButtonListBinding) binding).getRoot().removeCallbacks(payCheckTask);
        }

        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    public final void showPayingDialog() {
        // Rechecked because the task may fire after paying was lowered by another route.
        if (!paying) return;

        if (payDialog == null) {
            payDialog = new ConfirmDialog(this);
            payDialog.listener = this;
            payDialog.cancelListener = this;
        }

        // The texts are set after show on every call, so the reused dialog always carries the
        // payment wording.
        payDialog.show();
        payDialog.binding.confirmText.setText("支付进行中...");
        payDialog.binding.cancel.setText("支付失败");
        payDialog.binding.confirm.setText("支付成功");
    }

    @Override
    public void onPayResult(String orderId, String respCode) {
        cancelPayCheck();
        if (PayHelper.isSandPaySuccess(respCode)) {
            showPaySuccess();
        }
    }

    @Override
    public void onDialogCancel(Dialog dialog) {
        // Choosing the failure answer only stops the pending check. No server query is made.
        if (dialog == payDialog) {
            cancelPayCheck();
        }
    }

    @Override
    public void onDialogConfirm(Dialog dialog) {
        if (dialog == payDialog) {
            cancelPayCheck();
            if (presenter != null) {
                RedEnveBuyPresenter redEnvePresenter = (RedEnveBuyPresenter) presenter;
                BaseView view = redEnvePresenter.getView();
                if (view != null) {
                    Bean.CreateOrderMsg orderMsg = redEnvePresenter.pendingOrder;
                    if (orderMsg != null && !TextUtils.isEmpty(orderMsg.order_no)) {
                        view.showLoading("查询支付...");
                        ApiClient.Holder.INSTANCE.paySuccess(CMD.OrderNoCMD(orderMsg.order_no))
                                .as(com.rxjava.rxlife.RxLife.asOnMain(redEnvePresenter))
                                .subscribe(new PayResultCallback(redEnvePresenter));
                    } else {
                        AppUtils.showToast("购买失败, order_no为空");
                    }
                }
            }
        }
    }

    public final void selectPayType(int type) {
        // An unavailable channel leaves payType and the checkboxes unchanged. The checkboxes are
        // dereferenced without a null check, so this must run only after dialogBinding is
        // inflated.
        if (!AppUtils.isPaymentAvailable(type)) return;
        payType = type;

        if (type == 6) {
            dialogBinding.checkSand.setChecked(false);
            dialogBinding.checkUnion.setChecked(false);
            dialogBinding.checkWeChat.setChecked(true);
        } else if (type == 601) {
            dialogBinding.checkSand.setChecked(false);
            dialogBinding.checkUnion.setChecked(true);
            dialogBinding.checkWeChat.setChecked(false);
        } else if (type == 8) {
            dialogBinding.checkSand.setChecked(true);
            dialogBinding.checkUnion.setChecked(false);
            dialogBinding.checkWeChat.setChecked(false);
        }
    }

    public final void bindTicket(Bean.SellingTicket ticket) {
        SpannableStringBuilder priceMsg = new SpannableStringBuilder();
        // The full price is the unit price times the count, shown struck through after the fee.
        // For example, a fee of 9.9 with a price of 5 and a count of 3 gives "¥9.9¥15". The spans
        // start at discount.length() + 1 = 4, the second "¥", and run to the end, so only "¥15" is
        // smaller, grey and struck.
        final String originalTotal = AppUtils.formatPriceShort(ticket.price * ticket.num);
        final String discount = AppUtils.formatPriceShort(ticket.fee);
        priceMsg
                .append("\u00a5").append(discount)
                .append("\u00a5").append(originalTotal);
        // The smaller text is 23/50 of dialogBaseWidth, computed in integers; for example, 100 *
        // 23 / 50 = 46 px.
        int textSize = UiUtils.dialogBaseWidth * 23 / 50;
        priceMsg.setSpan(new AbsoluteSizeSpan(textSize), discount.length() + 1, priceMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceMsg.setSpan(new StrikethroughSpan(), discount.length() + 1, priceMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceMsg.setSpan(new ForegroundColorSpan(Color.GRAY), discount.length() + 1, priceMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The built texts are stored on the ticket itself as well as shown, so the adapter's rows
        // can also read them.
        ticket.priceMsg = priceMsg;

        SpannableStringBuilder saveMsg = new SpannableStringBuilder();
        final String count = String.valueOf(ticket.num);
        final String amount = AppUtils.formatPriceShort(ticket.price);
        saveMsg.append(amount)
                .append("\u5143 x ")
                .append(count)
                .append("\u5f20");
        // Shrinks only the single character after the amount and the final character, leaving the
        // amount and the count at full size.
        saveMsg.setSpan(new AbsoluteSizeSpan(textSize), amount.length(), amount.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        saveMsg.setSpan(new AbsoluteSizeSpan(textSize), saveMsg.length() - 1, saveMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ticket.saveMsg = saveMsg;

        ticket.dayMsg = AppUtils.getThreadBuilder()
                .append("本单可用 | ")
                .append(String.valueOf(ticket.day))
                .append("天有效 | 不限商家").toString();

        dialogBinding.dayMsg.setText(ticket.dayMsg);
        dialogBinding.priceMsg.setText(ticket.priceMsg);
        dialogBinding.saveMsg.setText(ticket.saveMsg);
        // An empty or null condition_price shows the no-threshold text; otherwise it is wrapped in
        // a minimum-amount sentence.
        if (TextUtils.isEmpty(ticket.condition_price)) {
            dialogBinding.condition.setText("无门槛");
        } else {
            dialogBinding.condition.setText(AppUtils.getThreadBuilder()
                    .append("大于").append(ticket.condition_price).append("元可用").toString());
        }

        // The fee here is appended as a raw double, unlike the formatted fee elsewhere in this
        // class.
        dialogBinding.fee.setText(AppUtils.getThreadBuilder().append("\u00a5").append(ticket.fee).toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the union request code cancels the pending check, but the success test runs for
        // every request code.
        if (requestCode == PayHelper.UNION_PAY_REQUEST_CODE) {
            cancelPayCheck();
        }

        if (PayHelper.isUnionPaySuccess(requestCode, data)) {
            showPaySuccess();
        }
    }

    @Override
    public void onDestroy() {
        // Payment resources are released before the base class tears down.
        PayHelper.releasePay();
        super.onDestroy();
    }
}
