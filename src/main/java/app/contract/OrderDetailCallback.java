/*
 * Shows one order's detail. It passes the result flag to showLoading, then does one of three
 * things: toasts the error, shows the returned order, or toasts a fixed failure message when
 * success came with no data. The order id given at construction is written onto the order before
 * display.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;

import com.fenlavik.zyh.contract.OrderDetailPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

public class OrderDetailCallback extends AckCallback<String, Bean.UserOrder>
{
    public final OrderDetailPresenter presenter;
    public final String orderId;

    public OrderDetailCallback(OrderDetailPresenter presenter, String orderId)
    {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override public void onResult(ACK<String, Bean.UserOrder> ack)
    {
        OrderDetailView view = presenter.getView();
        if (view == null)
        {
            return;
        }
        view.showLoading(ack.isResult());
        if (!ack.isResult())
        {
            AppUtils.showToast(ack.getError());
        }
        else if (ack.getData() != null)
        {
            // Overwrites whatever id the reply held, so the view always shows the id the request
            // was made with.
            ack.getData().id = orderId;
            view.showOrder(ack.getData());
        }
        else
        {
            AppUtils.showToast("获取订单失败");
        }
    }
}
