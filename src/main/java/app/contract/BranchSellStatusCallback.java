package app.contract;

import app.callback.AckCallback;

import com.fenlavik.zyh.contract.BranchContract$BranchPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

/**
 * Same handling as BranchSellResultCallback: both pass the message to applySellResult, so both
 * requests update the view identically.
 */
public class BranchSellStatusCallback extends AckCallback<Bean.SellMsg, Void> {
    public final BranchContract$BranchPresenter presenter;

    public BranchSellStatusCallback(BranchContract$BranchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(ACK<Bean.SellMsg, Void> message) {
        BranchContract$BranchPresenter.applySellResult(presenter, message);
    }
}
