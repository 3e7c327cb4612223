/*
 * Applies an area reply to the home view: success passes the message to showArea, failure calls
 * showLoading with the false flag and toasts the error. Nothing happens when the presenter has no
 * view.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;

import com.fenlavik.zyh.contract.MainHomePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

public class MainHomeAreaCallback extends AckCallback<Bean.Area, Void>
{
    public final MainHomePresenter presenter;

    public MainHomeAreaCallback(MainHomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onResult(ACK<Bean.Area, Void> ack)
    {
        MainHomeView view = presenter.getView();
        if (view == null)
        {
            return;
        }
        if (ack.isResult())
        {
            // On success showLoading is called only when the message is null, so a present area
            // goes straight to showArea without touching the loading state.
            if (ack.getMsg() == null)
            {
                view.showLoading(ack.isResult());
            }
            view.showArea(ack.getMsg());
        }
        else
        {
            view.showLoading(ack.isResult());
            AppUtils.showToast(ack.getError());
        }
    }
}
