/*
 * Order list contract: the orders come with a clear flag, and the refresh state gets the same flag
 * alongside success.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public interface OrderListView extends BaseView
{
    void showOrders(List<Bean.UserOrder> orders, boolean clear);

    void showRefreshState(boolean success, boolean clear);
}
