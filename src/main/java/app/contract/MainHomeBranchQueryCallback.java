/*
 * Forwards a branch-query reply, with its presenter, to the static
 * MainHomePresenter.applyBranchResult, which does all the work; unlike most callbacks here it
 * checks for no view itself.
 */
package app.contract;

import app.callback.AckCallback;

import com.fenlavik.zyh.contract.MainHomePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public class MainHomeBranchQueryCallback extends AckCallback<String, List<Bean.Branch>>
{
    public final MainHomePresenter presenter;

    public MainHomeBranchQueryCallback(MainHomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onResult(ACK<String, List<Bean.Branch>> ack)
    {
        MainHomePresenter.applyBranchResult(presenter, ack);
    }
}
