/*
 * Ticket screen contract: loading state plus one ticket message.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

public interface TicketView extends BaseView
{
    void showLoading(boolean isSuccess);

    void showTicket(Bean.TicketMsg ticketMsg);
}
