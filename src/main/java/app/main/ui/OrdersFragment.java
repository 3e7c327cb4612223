/*
 * Shows the user's orders in a tabbed, pull-to-refresh list. A tab selection, each value of the
 * shared PayHelper.userLiveData, and a pull-down all ask MainOrdersPresenter for the selected
 * tab's orders with loadMore false, while pulling up asks with loadMore true. The presenter
 * answers through showOrders, showRefreshState and finishRefreshing. Load-more is switched off
 * whenever a fresh load starts, and only showRefreshState switches it back on.
 */
package app.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.util.PayHelper;

import app.adapter.OrderAdapter;
import app.store.callback.BaseMvpFragment;
import app.contract.OrderListView;
import app.store.holder.TabbedGoodsBinding;
import app.common.UiUtils;
import app.common.UserSession;

import com.fenlavik.zyh.App;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.MainOrdersPresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OrdersFragment extends BaseMvpFragment
    implements OrderListView, OnRefreshListener, OnLoadMoreListener, TabLayout.OnTabSelectedListener
{

    /**
     * This is created in onViewCreated and must exist before the presenter's first showOrders
     * callback.
     */
    public OrderAdapter orderAdapter;
    /**
     * Scrolls the list to the top after a fresh list is submitted. It is built on first use and
     * then reused.
     */
    public Runnable scrollToTop;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container)
    {
        return TabbedGoodsBinding.inflate(inflater, container, false);
    }

    @Override
    public BasePresenter createPresenter()
    {
        return new MainOrdersPresenter();
    }

    @Override
    public void onDestroy() {
        ((TabbedGoodsBinding) binding).tabLayout.removeOnTabSelectedListener(this);
        super.onDestroy();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // Changing tabs shows the loading dialog and turns off load-more until showRefreshState
        // handles the result for the new tab position.
        activity.showLoading("加载中...");
        ((TabbedGoodsBinding) binding).refreshLayout.setEnableLoadMore(false);
        onRefresh(((TabbedGoodsBinding) binding).refreshLayout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TabbedGoodsBinding binding = (TabbedGoodsBinding) this.binding;

        // the placeholder view takes the height of the system status bar
        final View statusBar = binding.statusBar;
        final int statusBarHeight = UiUtils.getStatusBarHeight();
        final ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);

        orderAdapter = new OrderAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        binding.recycleView.setLayoutManager(layoutManager);
        binding.recycleView.setHasFixedSize(true);
        UiUtils.disableItemAnimation(binding.recycleView);
        binding.recycleView.setAdapter(this.orderAdapter);

        // Load-more stays off until the first result reaches showRefreshState.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        binding.tabLayout.addOnTabSelectedListener(this);

        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Creating the holder with an initial null value means the observer fires as soon as the
        // view starts, so the first load runs through reloadOrders.
        if (PayHelper.userLiveData == null) {
            PayHelper.userLiveData = new MutableLiveData<>(null);
        }
        PayHelper.userLiveData.observe(lifecycleOwner, this::reloadOrders);
    }

    /**
     * Any user change, including the initial null, reloads the selected tab 250 ms later with the
     * same steps as onTabSelected.
     */
    public final void reloadOrders(Bean.UserInfo userInfo) {

        ((TabbedGoodsBinding) binding).refreshLayout.postDelayed(() -> {
            activity.showLoading("加载中...");
            ((TabbedGoodsBinding) binding).refreshLayout.setEnableLoadMore(false);
            onRefresh(((TabbedGoodsBinding) binding).refreshLayout);
        }, 250);
    }

    @Override
    public void showRefreshState(boolean refresh, boolean success) {
        // Any result turns load-more back on, closes whichever indicator is active with no delay
        // while passing success along, and dismisses the loading dialog that onTabSelected or
        // reloadOrders showed.
        final TabbedGoodsBinding binding = (TabbedGoodsBinding) this.binding;
        binding.refreshLayout.setEnableLoadMore(true);
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore(0, refresh, success);
        } else if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh(0, refresh, Boolean.valueOf(success));
        }
        activity.dismissLoading();
    }

    @Override
    public void showOrders(List<Bean.UserOrder> orders, boolean loadMore) {

        Runnable cb = null;
        // Only a fresh list scrolls to the top, so appended pages keep the current scroll
        // position.
        if (!loadMore) {
            if (scrollToTop == null) {
                scrollToTop = () ->
                    ((TabbedGoodsBinding) binding).recycleView.scrollToTargetPosition(0);
            }
            cb = scrollToTop;
        }
        orderAdapter.submitList(orders, loadMore, cb);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Without a user id nothing is loaded.
        final String userId = UserSession.getUserIdOrPrompt(this);
        if (userId == null) return;

        // true asks for the next page of the tab at the selected position.
        if (this.presenter != null) {
            ((MainOrdersPresenter) this.presenter)
                .loadOrders(userId, true, ((TabbedGoodsBinding) binding).tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        final String userId = UserSession.getUserIdOrPrompt(this);
        if (userId == null) return;

        if (this.presenter != null) {
            ((MainOrdersPresenter) this.presenter)
                .loadOrders(userId, false, ((TabbedGoodsBinding) binding).tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public void finishRefreshing() {
        // Closes the active indicator with default timing and leaves load-more and the loading
        // dialog unchanged.
        final TabbedGoodsBinding binding = (TabbedGoodsBinding) this.binding;
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        } else if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
    }
}
