/*
 * Holds typed references to the views of the activity_branch layout, so callers need not look each
 * one up. inflate builds the view tree from that layout and hands the root to bind. bind finds
 * each required view by id, fails on the first absent one, and passes the found views to the
 * constructor, which keeps all but footerBar in final fields. The root has to be a
 * ConstraintLayout because bind casts it. The fields are fixed once built, so a rebuilt view tree
 * needs a new binding.
 */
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
 * 网点页视图绑定类
 */
public final class ActivityBranchBinding implements ViewBinding {
    /**
     * The same object as the root view given to bind, not a child found by id, so it has no lookup
     * check of its own.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BottomNavigationView bottomView;
    @NonNull
    public final AppCompatImageView cartClose;
    /**
     * The cart panel. Tapping the cart bar shows it; hideCart hides it
     * again.
     */
    @NonNull
    public final FrameLayout cartLayout;
    @NonNull
    public final AppCompatTextView cartMoney;
    @NonNull
    public final AppCompatTextView cartTitle;
    @NonNull
    public final AppCompatTextView discountMoney;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final AppCompatTextView moneySub;
    @NonNull
    public final AppCompatTextView moneySub2;
    @NonNull
    public final AppCompatTextView name;
    /**
     * Typed as GoodsRecyclerView, so the view with this id must be that class; otherwise the
     * assignment in bind throws ClassCastException rather than reporting a missing id.
     */
    @NonNull
    public final GoodsRecyclerView recycleView;
    @NonNull
    public final AppCompatButton settlement;
    /**
     * A plain RecyclerView. Unlike recycleView, any RecyclerView subclass with this id satisfies
     * the lookup.
     */
    @NonNull
    public final RecyclerView stores;
    @NonNull
    public final AppCompatTextView tips;
    /**
     * Holds the stub as found at bind time. Inflating a ViewStub replaces it in its parent, so
     * after that this field still points at the detached stub, and the inflated view has to be
     * taken from the inflate call's return value.
     */
    @NonNull
    public final ViewStub viewStub;
    /**
     * Typed as plain View, so any view class carrying this id passes the lookup.
     */
    @NonNull
    public final View whiteSpace;

    /**
     * Always returns rootLayout, never the cart panel.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Arguments follow the layout's declaration order, with footerBar inside that order.
     * Changing the order changes which view lands in which field. Some arguments, such as
     * footerBar, have no field.
     */
    public ActivityBranchBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull BottomNavigationView bottomView,
                                @NonNull AppCompatImageView cartClose,
                                @NonNull FrameLayout cartLayout,
                                @NonNull AppCompatTextView cartMoney,
                                @NonNull AppCompatTextView cartTitle,
                                @NonNull AppCompatTextView discountMoney,
                                @NonNull ConstraintLayout footerBar,
                                @NonNull ShapeableImageView icon,
                                @NonNull AppCompatTextView moneySub,
                                @NonNull AppCompatTextView moneySub2,
                                @NonNull AppCompatTextView name,
                                @NonNull GoodsRecyclerView recycleView,
                                @NonNull AppCompatButton settlement,
                                @NonNull RecyclerView stores,
                                @NonNull AppCompatTextView tips,
                                @NonNull ViewStub viewStub,
                                @NonNull View whiteSpace) {
        this.rootLayout = rootLayout;
        this.bottomView = bottomView;
        this.cartClose = cartClose;
        this.cartLayout = cartLayout;
        this.cartMoney = cartMoney;
        this.cartTitle = cartTitle;
        this.discountMoney = discountMoney;
        this.icon = icon;
        this.moneySub = moneySub;
        this.moneySub2 = moneySub2;
        this.name = name;
        this.recycleView = recycleView;
        this.settlement = settlement;
        this.stores = stores;
        this.tips = tips;
        this.viewStub = viewStub;
        this.whiteSpace = whiteSpace;
    }

    /**
     * Creates a fresh tree each time it is called, so each binding returned owns its own views.
     * Example: inflate(inflater, container, true) adds the new root as container's last child and
     * then binds it.
     */
    public static ActivityBranchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent only supplies the layout params
        // that the root's layout_ attributes are turned into.
        View root = inflater.inflate(R.layout.activity_branch, parent, false);
        // Attaching is a separate addView, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static ActivityBranchBinding bind(View root) {
        // Assigned only on a path that breaks out of the block below. Success returns from inside
        // the block, so the throw is reached only with a name set.
        String missingId;
        // Each failed lookup breaks out of this labeled block. No later lookup runs after the
        // first failure.
        missing: {
            BottomNavigationView bottomView = root.findViewById(R.id.bottomView);
            if (bottomView == null) {
                missingId = "bottomView";
                break missing;
            }
            AppCompatImageView cartClose = root.findViewById(R.id.cartClose);
            if (cartClose == null) {
                missingId = "cartClose";
                break missing;
            }
            FrameLayout cartLayout = root.findViewById(R.id.cartLayout);
            if (cartLayout == null) {
                missingId = "cartLayout";
                break missing;
            }
            AppCompatTextView cartMoney = root.findViewById(R.id.cartMoney);
            if (cartMoney == null) {
                missingId = "cartMoney";
                break missing;
            }
            AppCompatTextView cartTitle = root.findViewById(R.id.cartTitle);
            if (cartTitle == null) {
                missingId = "cartTitle";
                break missing;
            }
            AppCompatTextView discountMoney = root.findViewById(R.id.discountMoney);
            if (discountMoney == null) {
                missingId = "discountMoney";
                break missing;
            }
            // footerBar is checked like the others, so a layout without it fails to bind even
            // though the binding keeps no field for it.
            ConstraintLayout footerBar = root.findViewById(R.id.footerBar);
            if (footerBar == null) {
                missingId = "footerBar";
                break missing;
            }
            ShapeableImageView icon = root.findViewById(R.id.icon);
            if (icon == null) {
                missingId = "icon";
                break missing;
            }
            AppCompatTextView moneySub = root.findViewById(R.id.moneySub);
            if (moneySub == null) {
                missingId = "moneySub";
                break missing;
            }
            AppCompatTextView moneySub2 = root.findViewById(R.id.moneySub2);
            if (moneySub2 == null) {
                missingId = "moneySub2";
                break missing;
            }
            AppCompatTextView name = root.findViewById(R.id.name);
            if (name == null) {
                missingId = "name";
                break missing;
            }
            GoodsRecyclerView recycleView = root.findViewById(R.id.recycleView);
            if (recycleView == null) {
                missingId = "recycleView";
                break missing;
            }
            AppCompatButton settlement = root.findViewById(R.id.settlement);
            if (settlement == null) {
                missingId = "settlement";
                break missing;
            }
            RecyclerView stores = root.findViewById(R.id.stores);
            if (stores == null) {
                missingId = "stores";
                break missing;
            }
            AppCompatTextView tips = root.findViewById(R.id.tips);
            if (tips == null) {
                missingId = "tips";
                break missing;
            }
            // The stub must still be in the tree when bind runs. Binding after the stub has been
            // inflated finds no view with this id and throws.
            ViewStub viewStub = root.findViewById(R.id.viewStub);
            if (viewStub == null) {
                missingId = "viewStub";
                break missing;
            }
            View whiteSpace = root.findViewById(R.id.whiteSpace);
            if (whiteSpace == null) {
                missingId = "whiteSpace";
                break missing;
            }
            // The cast needs the layout's outer view to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, and only after every id check has passed.
            return new ActivityBranchBinding((ConstraintLayout) root, bottomView, cartClose, cartLayout, cartMoney, cartTitle, discountMoney, footerBar, icon, moneySub, moneySub2, name, recycleView, settlement, stores, tips, viewStub, whiteSpace);
        }
        // Example: if both icon and tips are absent, the lookups stop at icon, which comes first,
        // and the message reads "Missing required view with ID: icon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
