/*
 * Shows a branch list on the home view. It first passes the reply's result flag to showLoading,
 * then either hands the message list to showBranches or toasts the error. A missing view skips
 * both.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;

import com.fenlavik.zyh.contract.MainHomePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public class MainHomeBranchesCallback extends AckCallback<List<Bean.Branch>, Void>
{
    public final MainHomePresenter presenter;

    public MainHomeBranchesCallback(MainHomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onResult(ACK<List<Bean.Branch>, Void> ack)
    {
        MainHomeView view = presenter.getView();
        if (view == null)
        {
            return;
        }
        // Called before the branch, so both outcomes reach showLoading with the matching flag.
        view.showLoading(ack.isResult());
        if (ack.isResult())
        {
            view.showBranches(ack.getMsg());
        }
        else
        {
            AppUtils.showToast(ack.getError());
        }
    }
}
