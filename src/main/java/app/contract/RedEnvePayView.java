/*
 * Purchase-screen contract used by the ticket list, order and pay result callbacks: loading,
 * ticket display, three payment hand-offs by request string, and a success signal.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public interface RedEnvePayView extends BaseView {

    /**
     * openWeChatPay serves payType 6 and openUnionPay payType 601, both with appPayRequest.
     */
    void openUnionPay(String appPayRequest);

    void openWeChatPay(String appPayRequest);

    void setLoading(boolean status);

    void showSellingTickets(List<Bean.SellingTicket> tickets);

    void openSandPay(String sandBaoPayInfo);

    void showPaySuccess();
}
