/*
 * Loads the user's orders for today and shows them. loadOrdersToday requests them by user id and
 * maps the reply through an OrderTodayFunction built from the given box goods and branch. It then
 * shows the list, or a toast on failure. prependTodayOrder is a static rewrite that puts a
 * placeholder entry, carrying the box goods and branch details, in front of the server's list.
 */
package com.fenlavik.zyh.contract;

import com.rxjava.rxlife.RxLife;

import app.contract.OrderTodayView;
import app.contract.OrderTodayFunction;
import app.net.api.ApiClient;
import app.callback.AckCallback;
import app.common.AppUtils;
import com.rxjava.rxlife.ObservableLife;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OrderTodayPresenter extends BasePresenter<OrderTodayView> {

    public final void loadOrdersToday(
        String user_id,
        final Bean.Branch branch,
        final List<Bean.BoxGood> items
    ) {
        Map<String,Object> map = CMD.UserIdCMD(user_id);
        ((ObservableLife) ApiClient.Holder.INSTANCE.service.getUserOrdersToday(map)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .map(new OrderTodayFunction(items, branch))
            .as(RxLife.asOnMain(this)))
            .subscribe(new AckCallback<String, List<Bean.OrderToday>>() {
                @Override public void onResult(ACK<String, List<Bean.OrderToday>> ack) {
                    OrderTodayView view = getView();
                    if (view == null) return;
                    // setLoading gets the result flag itself, so it receives true on success and
                    // false on failure.
                    view.setLoading(ack.isResult());
                    if (ack.isResult()) {
                        view.showOrdersToday(ack.getData());
                    }else {
                        AppUtils.showToast(ack.getError());
                    }
                }
            });
    }

    /**
     * Returns a failed ack unchanged. On success the data is treated as a List of Bean.OrderToday.
     */
    public static ACK prependTodayOrder(
        List items,
        Bean.Branch branch,
        ACK ack
    ) {
        if (!ack.isResult()) return ack;

        List<Bean.OrderToday> msg = (List<Bean.OrderToday>) ack.getData();
        // The first existing order is used only to copy branch details when no branch is given.
        Bean.OrderToday olds = msg == null || msg.isEmpty() ? null : msg.get(0);
        Bean.OrderToday news = new Bean.OrderToday();
        // The flag marks the entry as the placeholder; it holds the passed box goods, not server
        // data.
        news.pickNumbersHolder = true;
        news.box3Goods = items;
        if (branch != null) {
            news.branch_address = branch.address;
            news.branch_name = branch.name;
            news.lat = branch.lat;
            news.lon = branch.lon;
        }else {
            if (olds != null) {
                news.branch_address = olds.branch_address;
                news.branch_name = olds.branch_name;
                news.lat = olds.lat;
                news.lon = olds.lon;
            }
        }

        // A null or empty list is replaced by a one-entry list. Otherwise the placeholder is
        // inserted at index 0 of the server list itself, which must support add.
        if (msg == null || msg.isEmpty()) {
            msg = Collections.singletonList(news);
        }else {
            msg.add(0, news);
        }

        ack.setData(msg);
        return ack;
    }
}
