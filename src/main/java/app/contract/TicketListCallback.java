/*
 * Loads the tickets on sale into the purchase view. Loading is set to the reply's result flag, so
 * success passes true and failure passes false, before the error is toasted or the tickets are
 * shown.
 */
package app.contract;

import app.common.AppUtils;
import app.callback.AckCallback;

import com.fenlavik.zyh.contract.RedEnveBuyPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public class TicketListCallback extends AckCallback<String, List<Bean.SellingTicket>> {
    public final RedEnveBuyPresenter presenter;

    public TicketListCallback(RedEnveBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(ACK<String, List<Bean.SellingTicket>> message) {
        RedEnvePayView view = presenter.getView();
        if (view != null) {
            view.setLoading(message.isResult());
            if (!message.isResult()) {
                AppUtils.showToast(message.getError());
            } else {
                view.showSellingTickets(message.getData());
            }
        }
    }
}
