package app.store.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.widgets.GoodsRecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 主界面容器视图绑定类
 */
public final class MainActivityBinding implements ViewBinding {
    /**
     * The root constraint layout, which getRoot returns for setContentView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final AppCompatImageView backImage;
    /**
     * Fragments are placed into this frame. It should stay a FrameLayout so that replace
     * transactions fill it.
     */
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final AppCompatTextView homeLabel;
    @NonNull
    public final AppCompatTextView ordersLabel;
    @NonNull
    public final AppCompatTextView profileLabel;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView totalText;
    @NonNull
    public final GoodsRecyclerView cartList;
    @NonNull
    public final AppCompatButton checkoutButton;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final AppCompatTextView emptyText;
    /**
     * A ViewStub is replaced when it is inflated. After inflate(), this field still points at the
     * detached stub, not at the inflated content.
     */
    @NonNull
    public final ViewStub stubView;
    @NonNull
    public final View dividerView;

    /**
     * Always returns rootLayout, never the fragment container.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Arguments follow the layout's declaration order, with footerLayout inside that order.
     * Changing the order changes which view lands in which field. Some arguments, such as
     * footerLayout, have no field.
     */
    public MainActivityBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull BottomNavigationView bottomNav,
                                @NonNull AppCompatImageView backImage,
                                @NonNull FrameLayout fragmentContainer,
                                @NonNull AppCompatTextView homeLabel,
                                @NonNull AppCompatTextView ordersLabel,
                                @NonNull AppCompatTextView profileLabel,
                                @NonNull ConstraintLayout footerLayout,
                                @NonNull ShapeableImageView avatarImage,
                                @NonNull AppCompatTextView badgeText,
                                @NonNull AppCompatTextView priceText,
                                @NonNull AppCompatTextView totalText,
                                @NonNull GoodsRecyclerView cartList,
                                @NonNull AppCompatButton checkoutButton,
                                @NonNull RecyclerView historyList,
                                @NonNull AppCompatTextView emptyText,
                                @NonNull ViewStub stubView,
                                @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.bottomNav = bottomNav;
        this.backImage = backImage;
        this.fragmentContainer = fragmentContainer;
        this.homeLabel = homeLabel;
        this.ordersLabel = ordersLabel;
        this.profileLabel = profileLabel;
        this.avatarImage = avatarImage;
        this.badgeText = badgeText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.cartList = cartList;
        this.checkoutButton = checkoutButton;
        this.historyList = historyList;
        this.emptyText = emptyText;
        this.stubView = stubView;
        this.dividerView = dividerView;
    }
}
