/*
 * Binds a ConstraintLayout holding two goods lists, a menu list, a recommendTab list and a
 * storeName text. There is no inflate: a caller inflates the layout and passes the root to bind.
 * bind looks up five ids in order, stops at the first absent one, and hands them with the cast
 * root to the constructor. Every view found is kept in a field.
 */
package app.store.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.R;
import com.fenlavik.zyh.widgets.GoodsRecyclerView;

/**
 * 商品列表视图绑定类
 */
public final class GoodsListBinding implements ViewBinding {
    /**
     * The root that holds the four lists and the section name.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as GoodsRecyclerView. A layout declaring a plain RecyclerView under this id makes bind
     * throw ClassCastException rather than a missing-id message.
     */
    @NonNull
    public final GoodsRecyclerView goodsView;
    /**
     * Plain RecyclerView, like recommendTab. Each list needs its own adapter and layout manager
     * from the caller.
     */
    @NonNull
    public final RecyclerView menuView;
    @NonNull
    public final RecyclerView recommendTab;
    @NonNull
    public final GoodsRecyclerView recommendView;
    /**
     * The name of the chosen section.
     */
    @NonNull
    public final AppCompatTextView storeName;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * goodsView and recommendView are GoodsRecyclerView, menuView and recommendTab plain
     * RecyclerView. Arguments must keep this type order.
     */
    public GoodsListBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull GoodsRecyclerView goodsView,
                             @NonNull RecyclerView menuView,
                             @NonNull RecyclerView recommendTab,
                             @NonNull GoodsRecyclerView recommendView,
                             @NonNull AppCompatTextView storeName) {
        this.rootLayout = rootLayout;
        this.goodsView = goodsView;
        this.menuView = menuView;
        this.recommendTab = recommendTab;
        this.recommendView = recommendView;
        this.storeName = storeName;
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static GoodsListBinding bind(View root) {
        // Assigned only where a lookup fails and the code breaks out. The success path returns
        // from inside the block.
        String missingId;
        missing: {
            // goodsView is looked up first, so its absence is reported ahead of any other missing
            // view.
            GoodsRecyclerView goodsView = root.findViewById(R.id.goodsView);
            if (goodsView == null) {
                missingId = "goodsView";
                break missing;
            }
            RecyclerView menuView = root.findViewById(R.id.menuView);
            if (menuView == null) {
                missingId = "menuView";
                break missing;
            }
            RecyclerView recommendTab = root.findViewById(R.id.recommendTab);
            if (recommendTab == null) {
                missingId = "recommendTab";
                break missing;
            }
            GoodsRecyclerView recommendView = root.findViewById(R.id.recommendView);
            if (recommendView == null) {
                missingId = "recommendView";
                break missing;
            }
            AppCompatTextView storeName = root.findViewById(R.id.storeName);
            if (storeName == null) {
                missingId = "storeName";
                break missing;
            }
            // Casting to ConstraintLayout happens after all five lookups. A root of another type
            // throws ClassCastException.
            return new GoodsListBinding((ConstraintLayout) root, goodsView, menuView, recommendTab, recommendView, storeName);
        }
        // Example: with both menuView and storeName absent, bind stops at menuView and throws
        // "Missing required view with ID: menuView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
