/*
 * Runs a payment countdown and asks the server whether an order has been paid. The constructor
 * starts a CountDownTimer at once. Each second it publishes mm:ss text to countdownText; when time
 * runs out it publishes the timeout text and calls the view's onPayTimeout. onDestroy cancels the
 * timer. queryPayment checks payment by order_no and calls onPaid on success or shows the error.
 */
package com.fenlavik.zyh.contract;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import com.rxjava.rxlife.RxLife;

import app.store.callback.BaseView;
import app.contract.OrderPaymentView;
import app.callback.AckCallback;
import app.common.AppUtils;
import com.rxjava.rxlife.ObservableLife;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.CMD;

import app.net.api.ApiClient;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderPaymentPresenter extends BasePresenter<OrderPaymentView> {

    /**
     * Written with setValue from the timer callbacks. CountDownTimer posts those on the creating
     * thread's looper, so the presenter has to be built on the main thread.
     */
    public final MutableLiveData<String> countdownText = new MutableLiveData<>();
    public final CountDownTimer countDownTimer;


    public OrderPaymentPresenter() {
        // 900999 ms is 999 ms over fifteen minutes, so the first tick at about 900999 ms shows
        // 15:00 instead of 14:59.
        countDownTimer = new CountDownTimer(900999L, 1000L) {
            @Override public void onTick(long millisUntilFinished) {
                OrderPaymentView view = getView();
                if (view == null) return;

                // Whole seconds are split into minutes and seconds. For example, 754321 ms gives
                // 754 s, which is 12 minutes and 34 seconds, shown as "12:34".
                long time = millisUntilFinished / 1000;
                int minutes = (int) (time / 60);
                int remainSecond = (int) (time % 60);
                StringBuilder builder = AppUtils.getThreadBuilder();
                // Each part below 10 gets a leading zero; for example, 65 s shows as "01:05".
                if (minutes < 10) builder.append("0");
                builder.append(minutes).append(":");
                if (remainSecond < 10) builder.append("0");
                builder.append(remainSecond).append(" 支付剩余时间");
                countdownText.setValue(builder.toString());
            }
            // Timeout triggers onPayTimeout, which is left to the view.
            @Override public void onFinish() {
                OrderPaymentView view = getView();
                if (view == null) return;

                countdownText.setValue("订单已超时");
                view.onPayTimeout();
            }
        }.start();
    }

    public void queryPayment(String order_no) {
        BaseView view = getView();
        if (view == null) return;

        view.showLoading("查询支付...");
        // The reply is delayed one second before asOnMain delivers it to the main thread.
        Map<String,Object> map = CMD.OrderNoCMD(order_no);
        ((ObservableLife) ApiClient.Holder.INSTANCE.paySuccess(map)
            .delay(1L, TimeUnit.SECONDS)
            .as(RxLife.asOnMain(this)))
            .subscribe(new AckCallback<String, Void>() {
                @Override public void onResult(ACK<String, Void> ack) {
                    OrderPaymentView view = getView();
                    if (view == null) return;
                    // Loading is dismissed on both success and failure.
                    view.dismissLoading();
                    if (!ack.isResult()) {
                        AppUtils.showToast(ack.getError());
                        return;
                    }
                    view.onPaid();
                }
            });
    }

    @Override
    public void onDestroy() {
        // Cancelled before the base teardown so no tick or finish callback fires after destroy.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
