/*
 * Binds the fragment_orders layout: a LinearLayoutCompat root with an app bar, title, toolbar, a
 * statusBar view, tabs, a refresh layout and a goods list. inflate builds the tree, and bind looks
 * up seven ids in order, throwing on the first absent one. It then passes the views with the cast
 * root to the constructor, which keeps five of them, so the app bar, title and toolbar must exist
 * but get no field.
 */
package app.store.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.R;
import com.fenlavik.zyh.widgets.GoodsRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 带标签栏的商品列表视图绑定类
 */
public final class TabbedGoodsBinding implements ViewBinding {
    /**
     * Comes from casting the root given to bind, so the layout's outer view has to be a
     * LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Typed as GoodsRecyclerView. A plain RecyclerView under this id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final GoodsRecyclerView recycleView;
    /**
     * Found by id below the root. It cannot be the root, since the root is cast to
     * LinearLayoutCompat.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Typed as plain View, so any view class with this id passes the lookup. The class sets no
     * height or color on it.
     */
    @NonNull
    public final View statusBar;
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * The app bar, title and toolbar are passed but not stored. Only the list, refresh layout,
     * statusBar, tabs and root are reachable as fields.
     */
    public TabbedGoodsBinding(@NonNull LinearLayoutCompat rootLayout,
                               @NonNull AppBarLayout appBar,
                               @NonNull GoodsRecyclerView recycleView,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull View statusBar,
                               @NonNull TabLayout tabLayout,
                               @NonNull AppCompatTextView title,
                               @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recycleView = recycleView;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
    }

    /**
     * Inflates without attaching, so a non-null parent only supplies layout params. When
     * attachToParent is true, parent must be non-null for addView.
     */
    public static TabbedGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static TabbedGoodsBinding bind(View root) {
        // Set only when a lookup fails. A full match returns inside the block and skips the throw.
        String missingId;
        missing: {
            // The app bar is checked first even though no field keeps it, so a layout without it
            // fails before any stored view is looked up.
            AppBarLayout appBar = root.findViewById(R.id.appBar);
            if (appBar == null) {
                missingId = "appBar";
                break missing;
            }
            GoodsRecyclerView recycleView = root.findViewById(R.id.recycleView);
            if (recycleView == null) {
                missingId = "recycleView";
                break missing;
            }
            SmartRefreshLayout refreshLayout = root.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                missingId = "refreshLayout";
                break missing;
            }
            View statusBar = root.findViewById(R.id.statusBar);
            if (statusBar == null) {
                missingId = "statusBar";
                break missing;
            }
            TabLayout tabLayout = root.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                missingId = "tabLayout";
                break missing;
            }
            // title and toolbar are required here and dropped by the constructor.
            AppCompatTextView title = root.findViewById(R.id.title);
            if (title == null) {
                missingId = "title";
                break missing;
            }
            Toolbar toolbar = root.findViewById(R.id.toolbar);
            if (toolbar == null) {
                missingId = "toolbar";
                break missing;
            }
            // The root cast comes after all seven lookups. A root of another type throws
            // ClassCastException.
            return new TabbedGoodsBinding((LinearLayoutCompat) root, appBar, recycleView, refreshLayout, statusBar, tabLayout, title, toolbar);
        }
        // Example: with both tabLayout and title absent, bind stops at tabLayout and throws
        // "Missing required view with ID: tabLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
