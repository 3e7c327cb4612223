package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.ArrayList;

/**
 * Order creation view: loading, the WeChat, UnionPay and Sand payment hand-offs, tickets and box goods.
 */
public interface OrderCreateView extends BaseView
{
    void showLoading(boolean isSuccess);

    void openSandPay(String sandBaoPayInfo);

    void openWeChatPay(String appPayRequest);

    void showSellingTicket(Bean.SellingTicket ticket, Bean.TicketMsg ticketMsg);

    void openUnionPay(String appPayRequest);

    void showBoxGoods(ArrayList<Bean.BoxGood> boxGoodList, int buyType, int branchType);
}
