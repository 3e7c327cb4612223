/*
 * Handles the ticket-info reply during order creation. On success it copies the data flag into the
 * message's newUser field. It then either starts a second request for a selling ticket, whose
 * reply TicketBuyCallback handles, or shows the ticket message directly. On failure it calls
 * showLoading with false and toasts the error.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;

import com.rxjava.rxlife.ObservableLife;

import com.fenlavik.zyh.contract.OrderCreatePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import app.net.api.ApiClient;

public class OrderCreateTicketCallback extends AckCallback<Bean.TicketMsg, Boolean>
{
    public final OrderCreatePresenter presenter;
    public final String userId;

    public OrderCreateTicketCallback(OrderCreatePresenter presenter, String userId)
    {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override public void onResult(ACK<Bean.TicketMsg, Boolean> ack)
    {
        OrderCreateView view = presenter.getView();
        if (view == null)
        {
            return;
        }
        if (ack.isResult())
        {
            // newUser is overwritten only when both parts are present, so a null data flag leaves
            // the message's own value.
            if (ack.getMsg() != null && ack.getData() != null)
            {
                ack.getMsg().newUser = ack.getData();
            }
            Bean.TicketMsg ticketMsg = ack.getMsg();
            // With buy_vip equal to 1, showLoading is not called here; the request uses userId,
            // RxLife.asOnMain ties the subscription to the presenter and delivers on the main
            // thread, and TicketBuyCallback calls showLoading later.
            if (ticketMsg != null && ticketMsg.buy_vip == 1)
            {
                ((ObservableLife) ApiClient.Holder.INSTANCE.getSellingTicket(CMD.UserIdCMD(userId)).as(com.rxjava.rxlife.RxLife.asOnMain(presenter)))
                        .subscribe(new TicketBuyCallback(presenter, ticketMsg));
            }
            else
            {
                // showSellingTicket gets a null ticket on this path, and a null ticketMsg as well
                // when the reply carried no message.
                view.showLoading(ack.isResult());
                view.showSellingTicket(null, ticketMsg);
            }
        }
        else
        {
            view.showLoading(ack.isResult());
            AppUtils.showToast(ack.getError());
        }
    }
}
