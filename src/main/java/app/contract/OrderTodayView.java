/*
 * View contract for today's orders: a loading toggle and the list of OrderToday entries.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public interface OrderTodayView extends BaseView {
    void setLoading(boolean status);

    void showOrdersToday(List<Bean.OrderToday> orders);
}
