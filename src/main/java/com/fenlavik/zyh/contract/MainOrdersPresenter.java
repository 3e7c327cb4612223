/*
 * Loads the user's orders in pages of 20. loadOrders sets the page number, sends the request on
 * the io scheduler, maps the response through MainOrdersFunction, and ties the subscription to
 * this presenter's lifecycle before giving the page to the view. accumulateCounts adds up the item
 * quantities into each order's count.
 */
package com.fenlavik.zyh.contract;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;

import app.contract.MainOrdersFunction;
import app.contract.OrderListView;
import app.callback.AckCallback;
import app.common.AppUtils;
import app.net.api.ApiClient;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MainOrdersPresenter extends BasePresenter<OrderListView> {

    /**
     * Zero-based page index, shared across calls so that load-more can continue from the last
     * page.
     */
    public int pageNum = 0;

    public void loadOrders(String userId, boolean loadMore, int pickMethod) {
        // A pickMethod of 1 requests type 5, and any other value sends -1.
        int type = pickMethod == 1 ? 5 : -1;

        // A refresh restarts at page 0, and load-more advances before the request is sent.
        if (!loadMore)
            pageNum = 0;
        else
            pageNum++;

        // The page size of 20 here must match the noMore check in the callback.
        Map<String, Object> map = CMD.OrdersCMD(userId, pageNum, 20, type);

        // Captured so the callback can tell the view whether to append or replace. The request is
        // then tied to this presenter's lifecycle and its result delivered on the main thread.
        boolean finalLoadMore = loadMore;

        ((ObservableLife) ApiClient.Holder.INSTANCE.service.getUserOrders(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new MainOrdersFunction(this))
                .as(RxLife.asOnMain(this)))
                .subscribe(new AckCallback<String, List<Bean.UserOrder>>() {
                    @Override
                    public void onResult(ACK<String, List<Bean.UserOrder>> ack) {
                        boolean loadMore = finalLoadMore;
                        OrderListView view = getView();
                        if (view == null)
                            return;

                        // A failure ends the refresh state without marking the list as finished.
                        if (!ack.isResult()) {
                            AppUtils.showToast(ack.getError());
                            view.showRefreshState(false, false);
                        } else {
                            int size = AppUtils.sizeOf(ack.getData());
                            // a short page means there is nothing more to load
                            boolean noMore = size < 20;
                            view.showRefreshState(ack.isResult(), noMore);
                            view.showOrders(ack.getData(), loadMore);
                        }
                    }
                });
    }

    /**
     * Adds each item's number to the order's existing count without resetting it first. Items of 2
     * and 3 on an order whose count is 0 give 5.
     */
    public final ACK<String, List<Bean.UserOrder>> accumulateCounts(ACK<String, List<Bean.UserOrder>> ack) {
        if (!ack.isResult())
            return ack;

        List<Bean.UserOrder> data = ack.getData();

        // A successful ack with null data is returned unchanged.
        if (data == null)
            return ack;

        for (Bean.UserOrder order : data) {
            if (order.items == null)
                continue;
            for (Bean.OrderGood good : order.items) {
                order.count += good.number;
            }
        }
        return ack;
    }
}
