/*
 * Shows branch search results. Loading is hidden for any reply that reaches a live view; success
 * shows the data list and failure toasts the error.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;

import com.fenlavik.zyh.contract.SearchBranchPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public class SearchBranchCallback extends AckCallback<String, List<Bean.Branch>>
{
    public final SearchBranchPresenter presenter;

    public SearchBranchCallback(SearchBranchPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onResult(ACK<String, List<Bean.Branch>> ack)
    {
        SearchBranchView view = presenter.getView();
        if (view == null)
        {
            return;
        }
        view.dismissLoading();
        if (ack.isResult())
        {
            // When the list counts as empty the toast is extra: showBranches is still called with
            // that same list afterwards.
            if (AppUtils.isEmptyCollection(ack.getData()))
            {
                AppUtils.showToast("什么都没搜到");
            }
            view.showBranches(ack.getData());
        }
        else
        {
            AppUtils.showToast(ack.getError());
        }
    }
}
