/*
 * Turns the reply to a scanned pickup code into toasts and MainView calls, keeping a run of
 * failures in the presenter's shared pickupFailCount. Failures with a message either show that
 * message or count a failure; failures without one go to showScanPrompt; success resets the
 * counter and shows the box goods.
 */
package app.contract;

import app.common.AppUtils;
import app.callback.AckCallback;

import com.fenlavik.zyh.contract.MainPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.ArrayList;
import java.util.List;

public class MainSignCallback extends AckCallback<String, List<Bean.BoxGood>> {
    public final MainPresenter presenter;
    /**
     * The scanned code, echoed back to showScanPrompt and showBoxGoods.
     */
    public final String code;

    public MainSignCallback(MainPresenter presenter, String code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void onResult(ACK<String, List<Bean.BoxGood>> message) {
        MainView view = presenter.getView();
        if (view != null) {
            // Loading is dismissed before any branch, so every reply that finds a view ends the
            // loading state.
            view.dismissLoading();
            if (!message.isResult()) {
                String msg = message.getMsg();
                if (msg != null && msg.length() != 0) {
                    // With fetch value 3 the failed reply shows a fixed toast and passes msg to
                    // showPickupMessage, and no failure is counted.
                    if (message.getFetch() == 3) {
                        AppUtils.showToast("\u626b\u7801\u6210\u529f\uff0c\u8bf7\u70b9\u51fb\u5f00\u7bb1\u53d6\u9910");
                        view.showPickupMessage(msg);
                    } else {
                        // After five failures in a row a fixed message replaces the server error.
                        String error = presenter.pickupFailCount >= 5
                                ? "\u8fde\u7eed\u53d6\u9910\u5931\u8d25\u8d85\u8fc75\u6b21\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d"
                                : message.getError();
                        // Counted after the text is chosen: failures one to five see counts 0 to 4
                        // and get the server error; the sixth sees 5 and gets the fixed text.
                        presenter.pickupFailCount++;
                        AppUtils.showToast(error);
                    }
                } else {
                    view.showScanPrompt(code);
                }
            } else {
                presenter.pickupFailCount = 0;
                AppUtils.showToast("\u626b\u7801\u6210\u529f\uff0c\u8bf7\u53d6\u9910");
                List<Bean.BoxGood> goods = message.getData();
                if (AppUtils.isEmptyCollection(goods)) {
                    // Empty or null goods still count as success, reported with a null list and
                    // branch type 3.
                    view.showBoxGoods(null, code, 3);
                } else {
                    // The branch type comes from the first good only; the cast needs the list to
                    // be an ArrayList at runtime or it throws ClassCastException.
                    view.showBoxGoods((ArrayList) goods, code, goods.get(0).branch_type);
                }
            }
        }
    }
}
