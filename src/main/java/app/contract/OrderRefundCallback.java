/*
 * Loads refund types into the refund view. setLoading gets the result flag, then success shows the
 * type list and failure toasts the error. A null list on success is replaced with an empty one, so
 * the view never receives null from here.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;

import com.fenlavik.zyh.contract.OrderRefundPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.Collections;
import java.util.List;

public class OrderRefundCallback extends AckCallback<List<Bean.RefundType>, Void>
{
    public final OrderRefundPresenter presenter;

    public OrderRefundCallback(OrderRefundPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onResult(ACK<List<Bean.RefundType>, Void> ack)
    {
        RefundView view = presenter.getView();
        if (view == null)
        {
            return;
        }
        view.setLoading(ack.isResult());
        if (ack.isResult())
        {
            List<Bean.RefundType> refundTypes = ack.getMsg();
            // A successful reply with no message shows zero refund types; the substitute from
            // Collections.emptyList is immutable, so the view must not add to it.
            if (refundTypes == null)
            {
                refundTypes = Collections.emptyList();
            }

            view.showRefundTypes(refundTypes);
        }
        else
        {
            AppUtils.showToast(ack.getError());
        }
    }
}
