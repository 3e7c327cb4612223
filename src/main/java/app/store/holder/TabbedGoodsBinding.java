package app.store.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.widgets.GoodsRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 带标签栏的商品列表视图绑定类
 */
public final class TabbedGoodsBinding implements ViewBinding {
    /**
     * A linear root, so its children stack in the order the layout declares them.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final GoodsRecyclerView goodsList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View divider;
    /**
     * The tab strip. Selection listeners are attached here by the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Returns the linear root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * The app bar, title and toolbar are passed but not stored. Only the list, refresh layout,
     * divider, tabs and root are reachable as fields.
     */
    public TabbedGoodsBinding(@NonNull LinearLayoutCompat rootLayout,
                               @NonNull AppBarLayout appBar,
                               @NonNull GoodsRecyclerView goodsList,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull View divider,
                               @NonNull TabLayout tabLayout,
                               @NonNull AppCompatTextView titleText,
                               @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.goodsList = goodsList;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.tabLayout = tabLayout;
    }
}
