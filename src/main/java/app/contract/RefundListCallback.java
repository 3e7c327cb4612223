/*
 * Appends the data of each successful reply to a list the caller supplies, then in onComplete
 * shows that whole list and dismisses loading, if the view is still attached.
 */
package app.contract;

import android.text.TextUtils;

import app.common.AppUtils;
import app.callback.AckCallback;

import com.fenlavik.zyh.contract.OrderRefundPresenter;
import com.fenlavik.zyh.http.protocol.ACK;

import java.util.List;

public class RefundListCallback extends AckCallback<String, String> {
    public final OrderRefundPresenter presenter;
    public final List<String> results;

    public RefundListCallback(OrderRefundPresenter presenter, List<String> results) {
        this.presenter = presenter;
        this.results = results;
    }

    @Override
    public void onResult(ACK<String, String> message) {
        // Successful replies with empty data are skipped without a toast; failures toast getMsg
        // rather than getError.
        if (message.isResult() && !TextUtils.isEmpty(message.getData())) {
            results.add(message.getData());
        } else if (!message.isResult()) AppUtils.showToast(message.getMsg());
    }

    @Override
    public void onComplete() {
        RefundView view = presenter.getView();
        if (view != null) {
            // The list object given to the constructor is shown, including anything it already
            // held before these replies.
            view.showRefundImages(results);
            view.dismissLoading();
        }
    }
}
