/*
 * Handles the reply to a refund request. With the view attached it dismisses loading first, then
 * either toasts the server error or calls showRefundSuccess; a detached view drops the reply.
 */
package app.contract;

import app.common.AppUtils;
import app.callback.AckCallback;

import com.fenlavik.zyh.contract.OrderRefundPresenter;
import com.fenlavik.zyh.http.protocol.ACK;

public class RefundActionCallback extends AckCallback<String, Void> {
    public final OrderRefundPresenter presenter;

    public RefundActionCallback(OrderRefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(ACK<String, Void> message) {
        RefundView view = presenter.getView();
        if (view != null) {
            view.dismissLoading();
            if (!message.isResult()) {
                AppUtils.showToast(message.getError());
            } else {
                view.showRefundSuccess();
            }
        }
    }
}
