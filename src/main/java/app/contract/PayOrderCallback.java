/*
 * Handles the create-order reply for a purchase and sends it either to a payment screen or to a
 * toast. After loading is dismissed, it checks that msg, order_no and order_id are present, then
 * routes on payType, which falls to 0 when the order money is not positive. Screen routes store
 * the order in the presenter's pendingOrder and return with no toast; the other outcomes end in
 * one toast carrying an error or a fixed text, except unknown types, which return silently.
 */
package app.contract;

import android.text.TextUtils;

import app.common.AppUtils;
import app.callback.AckCallback;

import com.fenlavik.zyh.contract.RedEnveBuyPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

public class PayOrderCallback extends AckCallback<Bean.CreateOrderMsg, Void> {
    public final RedEnveBuyPresenter presenter;
    public final int payType;

    public PayOrderCallback(RedEnveBuyPresenter presenter, int payType) {
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    public void onResult(ACK<Bean.CreateOrderMsg, Void> message) {
        // Local copy, because the field is final and the zero-money case has to override the type
        // for this reply.
        int payType = this.payType;
        RedEnvePayView view = presenter.getView();
        if (view != null) {
            view.dismissLoading();
            String error;
            if (!message.isResult()) {
                error = message.getError();
            } else {
                Bean.CreateOrderMsg msg = message.getMsg();
                if (msg == null) {
                    error = "\u8d2d\u4e70\u5931\u8d25, msg\u4e3a\u7a7a";
                } else if (TextUtils.isEmpty(msg.order_no)) {
                    error = "\u8d2d\u4e70\u5931\u8d25, order_no\u4e3a\u7a7a";
                } else if (TextUtils.isEmpty(msg.order_id)) {
                    error = "\u8d2d\u4e70\u5931\u8d25\uff0corder_id\u4e3a\u7a7a";
                } else {
                    // An order without money to pay is handled as already paid.
                    if (msg.order_money <= 0.0) {
                        // Example: order_money 0.0 with payType 8 becomes type 0, which skips the
                        // sand pay screen and toasts the fixed success text.
                        payType = 0;
                    }
                    // Type 6 opens appPayRequest as a URL and 601 passes it to app pay;
                    // pendingOrder is stored only when a screen opens.
                    if (payType == 6 || payType == 601) {
                        if (!TextUtils.isEmpty(msg.appPayRequest)) {
                            presenter.pendingOrder = msg;
                            if (payType == 6) {
                                view.openWeChatPay(msg.appPayRequest);
                            } else {
                                view.openUnionPay(msg.appPayRequest);
                            }
                            return;
                        }
                        // Reached only when appPayRequest is empty, since the non-empty case has
                        // already returned.
                        error = "\u8d2d\u4e70\u5931\u8d25, appPayRequest\u4e3a\u7a7a";
                    } else if (payType == 8) {
                        if (!TextUtils.isEmpty(msg.sandBaoPayInfo)) {
                            presenter.pendingOrder = msg;
                            view.openSandPay(msg.sandBaoPayInfo);
                            return;
                        }
                        error = "\u8d2d\u4e70\u5931\u8d25, sandBaoPayInfo\u4e3a\u7a7a";
                    } else {
                        // Any type other than 0, 6, 601 or 8 returns here with no toast and
                        // nothing stored in pendingOrder.
                        if (payType != 0) {
                            return;
                        }
                        error = "\u652f\u4ed8\u6210\u529f";
                    }
                }
            }
            AppUtils.showToast(error);
        }
    }

}
