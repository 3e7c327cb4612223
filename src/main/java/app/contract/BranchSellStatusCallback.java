/*
 * Hands each sell-status acknowledgement to the same BranchPresenter.applySellResult used for sell
 * results, so status replies and result replies are applied to the presenter identically.
 */
package app.contract;

import app.callback.AckCallback;

import com.fenlavik.zyh.contract.BranchPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

public class BranchSellStatusCallback extends AckCallback<Bean.SellMsg, Void> {
    public final BranchPresenter presenter;

    public BranchSellStatusCallback(BranchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(ACK<Bean.SellMsg, Void> message) {
        BranchPresenter.applySellResult(presenter, message);
    }
}
