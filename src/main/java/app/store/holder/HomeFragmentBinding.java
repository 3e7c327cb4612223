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
     * The outermost refresh layout, also returned by getRoot. Its refresh state is separate from
     * goodsRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayoutCompat headerLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final BannerViewPager bannerPager;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Holds the radio buttons passed to the constructor. Checked-state changes should be observed
     * on this group rather than on the individual buttons.
     */
    @NonNull
    public final RadioGroup tabGroup;
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final AppCompatTextView searchText;
    @NonNull
    public final GoodsRecyclerView goodsList;
    /**
     * A nested refresh layout around the goods list. It refreshes and loads on its own, apart from
     * refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout goodsRefreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Returns the outer refresh layout, so the whole page, including the banner and header, sits
     * under it.
     */
    @NonNull
    @Override
    public View getRoot() {
        return refreshLayout;
    }
    /**
     * The radio buttons and footer views are accepted in the order the layout declares them. Only
     * the fields declared above are kept on the binding, so those views are reached through
     * tabGroup or not at all.
     */
    public HomeFragmentBinding(@NonNull SmartRefreshLayout refreshLayout,
                                @NonNull LinearLayoutCompat headerLayout,
                                @NonNull AppCompatImageView iconImage,
                                @NonNull AppCompatTextView titleText,
                                @NonNull BannerViewPager bannerPager,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull RadioGroup tabGroup,
                                @NonNull AppCompatImageView searchIcon,
                                @NonNull AppCompatRadioButton rbCommon,
                                @NonNull AppCompatTextView searchText,
                                @NonNull AppCompatRadioButton rbBroken,
                                @NonNull AppCompatRadioButton rbSlow,
                                @NonNull GoodsRecyclerView goodsList,
                                @NonNull SmartRefreshLayout goodsRefreshLayout,
                                @NonNull LinearLayoutCompat footerLayout,
                                @NonNull AppCompatTextView footerText,
                                @NonNull Toolbar toolbar) {
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bannerPager = bannerPager;
        this.subtitleText = subtitleText;
        this.tabGroup = tabGroup;
        this.searchIcon = searchIcon;
        this.searchText = searchText;
        this.goodsList = goodsList;
        this.goodsRefreshLayout = goodsRefreshLayout;
        this.toolbar = toolbar;
    }
}
