package app.contract;

import app.store.callback.BaseView;

/**
 * Refresh and load-more actions for an order list view.
 */
public interface OrderListActions extends BaseView
{
    void onRefresh();

    void onLoadMore();
}
