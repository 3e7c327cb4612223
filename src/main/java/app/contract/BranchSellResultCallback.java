/*
 * Forwards each sell-result acknowledgement, with the presenter given at construction, to
 * BranchPresenter.applySellResult, so all handling of the reply lives in that static method.
 */
package app.contract;

import app.callback.AckCallback;

import com.fenlavik.zyh.contract.BranchPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

public class BranchSellResultCallback extends AckCallback<Bean.SellMsg, Void> {
    public final BranchPresenter presenter;

    public BranchSellResultCallback(BranchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(ACK<Bean.SellMsg, Void> message) {
        BranchPresenter.applySellResult(presenter, message);
    }
}
