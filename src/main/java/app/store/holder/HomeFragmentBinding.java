package app.store.holder;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.widgets.GoodsRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 商品浏览页视图绑定类
 */
public final class HomeFragmentBinding implements ViewBinding {
    /**
     * The outermost refresh layout, also returned by getRoot. It carries the id refreshLayout, so
     * the refreshLayout field holds this same view.
     */
    @NonNull
    public final SmartRefreshLayout rootView;
    @NonNull
    public final LinearLayoutCompat aboutZHC;
    @NonNull
    public final AppCompatImageView aboutZHCIcon;
    @NonNull
    public final AppCompatTextView aboutZHCTxt;
    @NonNull
    public final BannerViewPager banner;
    @NonNull
    public final AppCompatTextView branch;
    /**
     * Holds the radio buttons passed to the constructor. Checked-state changes should be observed
     * on this group rather than on the individual buttons.
     */
    @NonNull
    public final RadioGroup branchTabs;
    @NonNull
    public final AppCompatImageView capture;
    @NonNull
    public final AppCompatTextView location;
    @NonNull
    public final GoodsRecyclerView recycleView;
    /**
     * The refresh layout found by its id, which is the root itself: refreshing and loading more go
     * through this one view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Returns the outer refresh layout, so the whole page, including the banner and header, sits
     * under it.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
    /**
     * The radio buttons and footer views are accepted in the order the layout declares them. Only
     * the fields declared above are kept on the binding, so those views are reached through
     * branchTabs or not at all.
     */
    public HomeFragmentBinding(@NonNull SmartRefreshLayout rootView,
                                @NonNull LinearLayoutCompat aboutZHC,
                                @NonNull AppCompatImageView aboutZHCIcon,
                                @NonNull AppCompatTextView aboutZHCTxt,
                                @NonNull BannerViewPager banner,
                                @NonNull AppCompatTextView branch,
                                @NonNull RadioGroup branchTabs,
                                @NonNull AppCompatImageView capture,
                                @NonNull AppCompatRadioButton comprehensive,
                                @NonNull AppCompatTextView location,
                                @NonNull AppCompatRadioButton nearestToMe,
                                @NonNull AppCompatRadioButton recentlyUsed,
                                @NonNull GoodsRecyclerView recycleView,
                                @NonNull SmartRefreshLayout refreshLayout,
                                @NonNull LinearLayoutCompat searchLL,
                                @NonNull AppCompatTextView title,
                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.aboutZHC = aboutZHC;
        this.aboutZHCIcon = aboutZHCIcon;
        this.aboutZHCTxt = aboutZHCTxt;
        this.banner = banner;
        this.branch = branch;
        this.branchTabs = branchTabs;
        this.capture = capture;
        this.location = location;
        this.recycleView = recycleView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
