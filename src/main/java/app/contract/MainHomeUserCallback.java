/*
 * Same handling as the branch-query callback: the reply and presenter go straight to
 * MainHomePresenter.applyBranchResult, so both reply types share one result path.
 */
package app.contract;

import app.callback.AckCallback;

import com.fenlavik.zyh.contract.MainHomePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public class MainHomeUserCallback extends AckCallback<String, List<Bean.Branch>>
{
    public final MainHomePresenter presenter;

    public MainHomeUserCallback(MainHomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onResult(ACK<String, List<Bean.Branch>> ack)
    {
        MainHomePresenter.applyBranchResult(presenter, ack);
    }
}
