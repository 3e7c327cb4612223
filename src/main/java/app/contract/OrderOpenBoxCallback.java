/*
 * Open-box reply handling for the order detail screen; once a view exists it hides loading and
 * toasts either a fixed success message or the error.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;
import app.util.PayHelper;

import com.fenlavik.zyh.contract.OrderDetailPresenter;
import com.fenlavik.zyh.http.protocol.ACK;

/**
 * Open-box reply; on success tells the user to collect the meal and passes null user info to
 * PayHelper.postUserInfo.
 */
public class OrderOpenBoxCallback extends AckCallback<String, Void>
{
    public final OrderDetailPresenter presenter;

    public OrderOpenBoxCallback(OrderDetailPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onResult(ACK<String, Void> ack)
    {
        OrderDetailView view = presenter.getView();
        if (view == null)
        {
            return;
        }
        // Dismissed before the result check, so loading is hidden for both outcomes.
        view.dismissLoading();
        if (ack.isResult())
        {
            AppUtils.showToast("开箱成功，请取餐");
            PayHelper.postUserInfo(null);
        }
        else
        {
            AppUtils.showToast(ack.getError());
        }
    }
}
