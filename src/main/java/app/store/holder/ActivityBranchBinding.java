package app.store.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.R;
import com.fenlavik.zyh.widgets.GoodsRecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 主界面容器视图绑定类
 */
public final class ActivityBranchBinding implements ViewBinding {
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
    public ActivityBranchBinding(@NonNull ConstraintLayout rootLayout,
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

    public static ActivityBranchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_branch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static ActivityBranchBinding bind(View root) {
        String missingId;
        missing: {
            BottomNavigationView bottomNav = root.findViewById(R.id.bottomView);
            if (bottomNav == null) {
                missingId = "bottomView";
                break missing;
            }
            AppCompatImageView backImage = root.findViewById(R.id.cartClose);
            if (backImage == null) {
                missingId = "cartClose";
                break missing;
            }
            FrameLayout fragmentContainer = root.findViewById(R.id.cartLayout);
            if (fragmentContainer == null) {
                missingId = "cartLayout";
                break missing;
            }
            AppCompatTextView homeLabel = root.findViewById(R.id.cartMoney);
            if (homeLabel == null) {
                missingId = "cartMoney";
                break missing;
            }
            AppCompatTextView ordersLabel = root.findViewById(R.id.cartTitle);
            if (ordersLabel == null) {
                missingId = "cartTitle";
                break missing;
            }
            AppCompatTextView profileLabel = root.findViewById(R.id.discountMoney);
            if (profileLabel == null) {
                missingId = "discountMoney";
                break missing;
            }
            ConstraintLayout footerLayout = root.findViewById(R.id.footerBar);
            if (footerLayout == null) {
                missingId = "footerBar";
                break missing;
            }
            ShapeableImageView avatarImage = root.findViewById(R.id.icon);
            if (avatarImage == null) {
                missingId = "icon";
                break missing;
            }
            AppCompatTextView badgeText = root.findViewById(R.id.moneySub);
            if (badgeText == null) {
                missingId = "moneySub";
                break missing;
            }
            AppCompatTextView priceText = root.findViewById(R.id.moneySub2);
            if (priceText == null) {
                missingId = "moneySub2";
                break missing;
            }
            AppCompatTextView totalText = root.findViewById(R.id.name);
            if (totalText == null) {
                missingId = "name";
                break missing;
            }
            GoodsRecyclerView cartList = root.findViewById(R.id.recycleView);
            if (cartList == null) {
                missingId = "recycleView";
                break missing;
            }
            AppCompatButton checkoutButton = root.findViewById(R.id.settlement);
            if (checkoutButton == null) {
                missingId = "settlement";
                break missing;
            }
            RecyclerView historyList = root.findViewById(R.id.stores);
            if (historyList == null) {
                missingId = "stores";
                break missing;
            }
            AppCompatTextView emptyText = root.findViewById(R.id.tips);
            if (emptyText == null) {
                missingId = "tips";
                break missing;
            }
            ViewStub stubView = root.findViewById(R.id.viewStub);
            if (stubView == null) {
                missingId = "viewStub";
                break missing;
            }
            View dividerView = root.findViewById(R.id.whiteSpace);
            if (dividerView == null) {
                missingId = "whiteSpace";
                break missing;
            }
            return new ActivityBranchBinding((ConstraintLayout) root, bottomNav, backImage, fragmentContainer, homeLabel, ordersLabel, profileLabel, footerLayout, avatarImage, badgeText, priceText, totalText, cartList, checkoutButton, historyList, emptyText, stubView, dividerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
