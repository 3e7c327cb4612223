/*
 * Order detail contract: loading state plus one order, filled in by OrderDetailCallback.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

public interface OrderDetailView extends BaseView
{
    void showLoading(boolean isSuccess);

    void showOrder(Bean.UserOrder data);
}
