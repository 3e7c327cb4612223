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
     * The root that holds the four lists and the empty-state text.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final GoodsRecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final GoodsRecyclerView fourthList;
    /**
     * Shown when the lists have nothing to display. Toggling its visibility is left to the caller.
     */
    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Returns rootLayout, never one of the lists.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Lists one and four are GoodsRecyclerView and two and three are plain RecyclerView. Arguments
     * must keep this type order.
     */
    public GoodsListBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull GoodsRecyclerView firstList,
                             @NonNull RecyclerView secondList,
                             @NonNull RecyclerView thirdList,
                             @NonNull GoodsRecyclerView fourthList,
                             @NonNull AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.emptyText = emptyText;
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static GoodsListBinding bind(View root) {
        String missingId;
        missing: {
            GoodsRecyclerView firstList = root.findViewById(R.id.goodsView);
            if (firstList == null) {
                missingId = "goodsView";
                break missing;
            }
            RecyclerView secondList = root.findViewById(R.id.menuView);
            if (secondList == null) {
                missingId = "menuView";
                break missing;
            }
            RecyclerView thirdList = root.findViewById(R.id.recommendTab);
            if (thirdList == null) {
                missingId = "recommendTab";
                break missing;
            }
            GoodsRecyclerView fourthList = root.findViewById(R.id.recommendView);
            if (fourthList == null) {
                missingId = "recommendView";
                break missing;
            }
            AppCompatTextView emptyText = root.findViewById(R.id.storeName);
            if (emptyText == null) {
                missingId = "storeName";
                break missing;
            }
            return new GoodsListBinding((ConstraintLayout) root, firstList, secondList, thirdList, fourthList, emptyText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
