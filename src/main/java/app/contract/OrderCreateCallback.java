/*
 * Handles the create-order reply. Once a view exists it hides loading, then on success asks the
 * presenter to checkOrderStatus and on failure toasts the error. The status check is the only
 * follow-up; this callback shows nothing itself on success.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;

import com.fenlavik.zyh.contract.OrderCreatePresenter;
import com.fenlavik.zyh.http.protocol.ACK;

public class OrderCreateCallback extends AckCallback<String, Void>
{
    public final OrderCreatePresenter presenter;

    public OrderCreateCallback(OrderCreatePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onResult(ACK<String, Void> ack)
    {
        OrderCreateView view = presenter.getView();
        if (view == null)
        {
            return;
        }
        view.dismissLoading();
        if (ack.isResult())
        {
            presenter.checkOrderStatus();
        }
        else
        {
            AppUtils.showToast(ack.getError());
        }
    }
}
