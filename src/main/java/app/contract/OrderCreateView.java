package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.ArrayList;

/**
 * Order creation view: loading, errors, success, tickets, messages and box goods.
 */
public interface OrderCreateView extends BaseView
{
    void showLoading(boolean isSuccess);

    void showError(String error);

    void showSuccess(String orderId);

    void showSellingTicket(Bean.SellingTicket ticket, Bean.TicketMsg ticketMsg);

    void showMessage(String message);

    void showBoxGoods(ArrayList<Bean.BoxGood> box3GoodList, int buyType, int branchType);
}
