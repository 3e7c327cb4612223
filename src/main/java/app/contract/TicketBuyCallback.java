/*
 * Final step of the VIP ticket path started by OrderCreateTicketCallback. It passes the result
 * flag to showLoading, then either shows the selling ticket from the reply's data together with
 * the ticket message captured earlier, or toasts the error.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;

import com.fenlavik.zyh.contract.OrderCreatePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

public class TicketBuyCallback extends AckCallback<String, Bean.SellingTicket>
{
    public final OrderCreatePresenter presenter;
    public final Bean.TicketMsg ticketMsg;

    public TicketBuyCallback(OrderCreatePresenter presenter, Bean.TicketMsg ticketMsg)
    {
        this.presenter = presenter;
        this.ticketMsg = ticketMsg;
    }

    @Override public void onResult(ACK<String, Bean.SellingTicket> ack)
    {
        OrderCreateView view = presenter.getView();
        if (view == null)
        {
            return;
        }

        // On the buy_vip path this is the first showLoading call, because
        // OrderCreateTicketCallback skipped it before starting this request.
        view.showLoading(ack.isResult());
        if (ack.isResult())
        {
            view.showSellingTicket(ack.getData(), ticketMsg);
        }
        else
        {
            AppUtils.showToast(ack.getError());
        }
    }
}
