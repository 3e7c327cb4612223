/*
 * Handles the branch lookup that comes before today's orders load. On failure it clears loading
 * and toasts the error; on success it saves the first branch in the background and hands userId,
 * that branch and the goods list to the presenter's loadOrdersToday.
 */
package app.contract;

import android.os.AsyncTask;

import app.common.AppUtils;
import app.common.HistoryStore;
import app.callback.AckCallback;

import com.fenlavik.zyh.contract.OrderTodayPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public class OrderTodayCallback extends AckCallback<String, List<Bean.Branch>> {
    public final String userId;
    public final OrderTodayPresenter presenter;
    public final List<Bean.BoxGood> goods;

    public OrderTodayCallback(OrderTodayPresenter presenter, String userId, List<Bean.BoxGood> goods) {
        this.presenter = presenter;
        this.userId = userId;
        this.goods = goods;
    }

    @Override
    public void onResult(ACK<String, List<Bean.Branch>> message) {
        OrderTodayView view = presenter.getView();
        if (view != null) {
            if (!message.isResult()) {
                // isResult() is false on this path, so this always passes false.
                view.setLoading(message.isResult());
                AppUtils.showToast(message.getError());
            } else {
                Bean.Branch branch = null;
                // Only the first branch is used; with empty data branch stays null and
                // loadOrdersToday still runs with null.
                if (!AppUtils.isEmptyCollection(message.getData())) {
                    branch = message.getData().get(0);
                    // A separate local is needed because branch is assigned twice, and a lambda
                    // may only capture an effectively final variable.
                    Bean.Branch firstBranch = branch;
                    // SERIAL_EXECUTOR runs saves one at a time in submission order, off the
                    // calling thread; loadOrdersToday does not wait for the save.
                    AsyncTask.SERIAL_EXECUTOR.execute(() -> HistoryStore.saveBranch(firstBranch));
                }
                presenter.loadOrdersToday(userId, branch, goods);
            }
        }
    }
}
