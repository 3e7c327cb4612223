/*
 * Applies an area search reply. Once a view exists it asks the presenter to loadAddressText, then
 * either shows the areas or calls showLoading with false and toasts the error.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;

import com.fenlavik.zyh.contract.SearchAreaPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public class SearchAreaCallback extends AckCallback<List<Bean.Area>, Void>
{
    public final SearchAreaPresenter presenter;

    public SearchAreaCallback(SearchAreaPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onResult(ACK<List<Bean.Area>, Void> ack)
    {
        SearchAreaView view = presenter.getView();
        if (view == null)
        {
            return;
        }

        // Runs before the result check, so the address text is loaded whether or not the search
        // succeeded.
        presenter.loadAddressText();
        if (ack.isResult())
        {
            view.showAreas(ack.getMsg());
        }
        else
        {
            view.showLoading(ack.isResult());
            AppUtils.showToast(ack.getError());
        }
    }
}
