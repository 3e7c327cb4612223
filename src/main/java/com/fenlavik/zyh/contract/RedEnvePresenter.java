/*
 * Loads the user's tickets of a given type and shows the returned TicketMsg, or a toast on
 * failure. For type 1 the reply is also passed to PayHelper.publishTicketMsg before the view sees
 * it.
 */
package com.fenlavik.zyh.contract;

import app.util.PayHelper;
import com.rxjava.rxlife.RxLife;

import app.contract.TicketView;
import app.callback.AckCallback;
import app.common.AppUtils;
import com.rxjava.rxlife.ObservableLife;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import app.net.api.ApiClient;

import java.util.Map;

public class RedEnvePresenter extends BasePresenter<TicketView> {

    public void loadUserTickets(String user_id, final int type) {
        // Both the user id and the requested type go into the request.
        Map<String,Object> map = CMD.UserTicketCMD(user_id, type);
        ((ObservableLife) ApiClient.Holder.INSTANCE.getUserTicketList(map)
            .as(RxLife.asOnMain(this)))
            .subscribe(new AckCallback<Bean.TicketMsg, Boolean>() {
                @Override public void onResult(ACK<Bean.TicketMsg, Boolean> ack) {
                    TicketView view = getView();
                    if (view == null) return;
                    // showLoading gets the result flag, so it receives true on success and false
                    // on failure.
                    view.showLoading(ack.isResult());
                    if (ack.isResult()) {
                        // Only type 1 (usable tickets) is also published as the ticket summary.
                        if (type == 1) PayHelper.publishTicketMsg(ack);
                        view.showTicket(ack.getMsg());
                    }else {
                        AppUtils.showToast(ack.getError());
                    }
                }
            });
    }
}
