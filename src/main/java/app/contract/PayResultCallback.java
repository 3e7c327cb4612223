/*
 * Handles the payment confirmation reply. When the view is attached it dismisses loading, then
 * either toasts the server error or toasts a fixed text and tells the view the payment succeeded.
 */
package app.contract;

import app.common.AppUtils;
import app.callback.AckCallback;

import com.fenlavik.zyh.contract.RedEnveBuyPresenter;
import com.fenlavik.zyh.http.protocol.ACK;

public class PayResultCallback extends AckCallback<String, Void> {
    public final RedEnveBuyPresenter presenter;

    public PayResultCallback(RedEnveBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(ACK<String, Void> message) {
        RedEnvePayView view = presenter.getView();
        if (view != null) {
            view.dismissLoading();
            if (!message.isResult()) {
                AppUtils.showToast(message.getError());
            } else {
                AppUtils.showToast("\u652f\u4ed8\u6210\u529f");
                view.showPaySuccess();
            }
        }
    }
}
