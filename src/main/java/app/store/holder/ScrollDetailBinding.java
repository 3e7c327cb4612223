/*
 * Binds the activity_order_detail layout, whose root is a NestedScrollView holding order status,
 * tips, branch and order numbers, amount texts, a list, and refund and unpacking frames. inflate
 * builds the tree, and bind looks up thirty-six ids in order, throwing on the first absent one,
 * then passes them with the cast root to the constructor. The constructor keeps twenty-seven of
 * those views plus the root. Nine rows, dividers and frames are needed only for the lookups to
 * succeed.
 */
package app.store.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.R;

/**
 * 可滚动详情页视图绑定类
 */
public final class ScrollDetailBinding implements ViewBinding {
    /**
     * The root itself, obtained by casting the view passed to bind, so the layout's outer view has
     * to be a NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView branchName;
    @NonNull
    public final AppCompatTextView buyType;
    @NonNull
    public final FrameLayout call;
    /**
     * Found under the id copy_order, the only id in this bind whose name differs from its field. A
     * missing view is reported as copy_order.
     */
    @NonNull
    public final AppCompatTextView copyOrder;
    @NonNull
    public final AppCompatTextView createOrder;
    @NonNull
    public final AppCompatTextView discountAmount;
    @NonNull
    public final AppCompatTextView fullReduAmount;
    /**
     * Kept as a field next to fullReduAmount, so a caller can hide the whole line rather than only
     * blank the number. randReduLayout, redEnveLayout and payChannelLayout pair with their amount
     * texts the same way.
     */
    @NonNull
    public final LinearLayoutCompat fullReduLayout;
    @NonNull
    public final AppCompatTextView orderAmount;
    @NonNull
    public final AppCompatTextView orderNum;
    @NonNull
    public final AppCompatTextView orderStatus;
    @NonNull
    public final AppCompatTextView orderTips;
    /**
     * Each amount field holds text only, so amounts must be formatted as strings before setText;
     * an int argument is read as a resource id.
     */
    @NonNull
    public final AppCompatTextView payChannelAmount;
    @NonNull
    public final LinearLayoutCompat payChannelLayout;
    @NonNull
    public final AppCompatTextView payOrder;
    @NonNull
    public final AppCompatTextView randReduAmount;
    @NonNull
    public final LinearLayoutCompat randReduLayout;
    @NonNull
    public final AppCompatTextView realAmount;
    /**
     * A plain RecyclerView. The binding sets no adapter or layout manager, so the caller must
     * supply both.
     */
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final AppCompatTextView redEnveAmount;
    @NonNull
    public final LinearLayoutCompat redEnveLayout;
    /**
     * A frame holding a tap area, kept together with refundIcon and refundIconTxt so the caller
     * can change the icon and label separately from the frame.
     */
    @NonNull
    public final FrameLayout refund;
    @NonNull
    public final AppCompatImageView refundIcon;
    @NonNull
    public final AppCompatTextView refundIconTxt;
    /**
     * Set up like refund: a frame plus its own icon and text fields.
     */
    @NonNull
    public final FrameLayout unpacking;
    @NonNull
    public final AppCompatImageView unpackingIcon;
    @NonNull
    public final AppCompatTextView unpackingTxt;

    @NonNull
    @Override
    public View getRoot() {
        return scrollView;
    }
    /**
     * Parameters follow bind's lookup order, with the root first. Most are AppCompatTextView, so a
     * call with two of them swapped compiles but fills the wrong fields.
     */
    public ScrollDetailBinding(@NonNull NestedScrollView scrollView,
                                @NonNull AppCompatTextView branchName,
                                @NonNull AppCompatTextView buyType,
                                @NonNull LinearLayoutCompat headerRow,
                                @NonNull FrameLayout call,
                                @NonNull AppCompatTextView copyOrder,
                                @NonNull AppCompatTextView createOrder,
                                @NonNull LinearLayoutCompat ratingRow,
                                @NonNull AppCompatTextView discountAmount,
                                @NonNull View ratingDivider,
                                @NonNull AppCompatTextView fullReduAmount,
                                @NonNull LinearLayoutCompat fullReduLayout,
                                @NonNull FrameLayout specFrame,
                                @NonNull View firstDivider,
                                @NonNull ConstraintLayout tipLayout,
                                @NonNull AppCompatTextView orderAmount,
                                @NonNull LinearLayoutCompat detailRow,
                                @NonNull AppCompatTextView orderNum,
                                @NonNull LinearLayoutCompat packageRow,
                                @NonNull AppCompatTextView orderStatus,
                                @NonNull AppCompatTextView orderTips,
                                @NonNull AppCompatTextView payChannelAmount,
                                @NonNull LinearLayoutCompat payChannelLayout,
                                @NonNull AppCompatTextView payOrder,
                                @NonNull LinearLayoutCompat statsRow,
                                @NonNull AppCompatTextView randReduAmount,
                                @NonNull LinearLayoutCompat randReduLayout,
                                @NonNull AppCompatTextView realAmount,
                                @NonNull RecyclerView recycleView,
                                @NonNull AppCompatTextView redEnveAmount,
                                @NonNull LinearLayoutCompat redEnveLayout,
                                @NonNull FrameLayout refund,
                                @NonNull AppCompatImageView refundIcon,
                                @NonNull AppCompatTextView refundIconTxt,
                                @NonNull FrameLayout unpacking,
                                @NonNull AppCompatImageView unpackingIcon,
                                @NonNull AppCompatTextView unpackingTxt) {
        this.scrollView = scrollView;
        this.branchName = branchName;
        this.buyType = buyType;
        this.call = call;
        this.copyOrder = copyOrder;
        this.createOrder = createOrder;
        this.discountAmount = discountAmount;
        this.fullReduAmount = fullReduAmount;
        this.fullReduLayout = fullReduLayout;
        this.orderAmount = orderAmount;
        this.orderNum = orderNum;
        this.orderStatus = orderStatus;
        this.orderTips = orderTips;
        this.payChannelAmount = payChannelAmount;
        this.payChannelLayout = payChannelLayout;
        this.payOrder = payOrder;
        this.randReduAmount = randReduAmount;
        this.randReduLayout = randReduLayout;
        this.realAmount = realAmount;
        this.recycleView = recycleView;
        this.redEnveAmount = redEnveAmount;
        this.redEnveLayout = redEnveLayout;
        this.refund = refund;
        this.refundIcon = refundIcon;
        this.refundIconTxt = refundIconTxt;
        this.unpacking = unpacking;
        this.unpackingIcon = unpackingIcon;
        this.unpackingTxt = unpackingTxt;
    }

    /**
     * Inflates without attaching, so a non-null parent only supplies layout params. parent must be
     * non-null when attachToParent is true.
     */
    public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each call creates a new tree. Bindings from separate calls share no views.
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static ScrollDetailBinding bind(View root) {
        // Assigned only where a lookup fails. Success returns inside the block before the throw.
        String missingId;
        missing: {
            // branchName is looked up first, so its absence is always the one reported.
            AppCompatTextView branchName = root.findViewById(R.id.branchName);
            if (branchName == null) {
                missingId = "branchName";
                break missing;
            }
            AppCompatTextView buyType = root.findViewById(R.id.buyType);
            if (buyType == null) {
                missingId = "buyType";
                break missing;
            }
            // headerRow is required here and then dropped by the constructor, as are ratingRow,
            // ratingDivider, specFrame, firstDivider, tipLayout, detailRow, packageRow and
            // statsRow.
            LinearLayoutCompat headerRow = root.findViewById(R.id.headerRow);
            if (headerRow == null) {
                missingId = "headerRow";
                break missing;
            }
            FrameLayout call = root.findViewById(R.id.call);
            if (call == null) {
                missingId = "call";
                break missing;
            }
            // The id and the reported name are copy_order, while the field is copyOrder. A search
            // for the field name will not find the id.
            AppCompatTextView copyOrder = root.findViewById(R.id.copy_order);
            if (copyOrder == null) {
                missingId = "copy_order";
                break missing;
            }
            AppCompatTextView createOrder = root.findViewById(R.id.createOrder);
            if (createOrder == null) {
                missingId = "createOrder";
                break missing;
            }
            LinearLayoutCompat ratingRow = root.findViewById(R.id.ratingRow);
            if (ratingRow == null) {
                missingId = "ratingRow";
                break missing;
            }
            AppCompatTextView discountAmount = root.findViewById(R.id.discountAmount);
            if (discountAmount == null) {
                missingId = "discountAmount";
                break missing;
            }
            // Typed as View, so only presence is checked.
            View ratingDivider = root.findViewById(R.id.ratingDivider);
            if (ratingDivider == null) {
                missingId = "ratingDivider";
                break missing;
            }
            AppCompatTextView fullReduAmount = root.findViewById(R.id.fullReduAmount);
            if (fullReduAmount == null) {
                missingId = "fullReduAmount";
                break missing;
            }
            LinearLayoutCompat fullReduLayout = root.findViewById(R.id.fullReduLayout);
            if (fullReduLayout == null) {
                missingId = "fullReduLayout";
                break missing;
            }
            FrameLayout specFrame = root.findViewById(R.id.specFrame);
            if (specFrame == null) {
                missingId = "specFrame";
                break missing;
            }
            View firstDivider = root.findViewById(R.id.firstDivider);
            if (firstDivider == null) {
                missingId = "firstDivider";
                break missing;
            }
            // A nested ConstraintLayout that must exist for bind to pass, though no field keeps
            // it.
            ConstraintLayout tipLayout = root.findViewById(R.id.tipLayout);
            if (tipLayout == null) {
                missingId = "tipLayout";
                break missing;
            }
            AppCompatTextView orderAmount = root.findViewById(R.id.orderAmount);
            if (orderAmount == null) {
                missingId = "orderAmount";
                break missing;
            }
            LinearLayoutCompat detailRow = root.findViewById(R.id.detailRow);
            if (detailRow == null) {
                missingId = "detailRow";
                break missing;
            }
            AppCompatTextView orderNum = root.findViewById(R.id.orderNum);
            if (orderNum == null) {
                missingId = "orderNum";
                break missing;
            }
            LinearLayoutCompat packageRow = root.findViewById(R.id.packageRow);
            if (packageRow == null) {
                missingId = "packageRow";
                break missing;
            }
            AppCompatTextView orderStatus = root.findViewById(R.id.orderStatus);
            if (orderStatus == null) {
                missingId = "orderStatus";
                break missing;
            }
            AppCompatTextView orderTips = root.findViewById(R.id.orderTips);
            if (orderTips == null) {
                missingId = "orderTips";
                break missing;
            }
            AppCompatTextView payChannelAmount = root.findViewById(R.id.payChannelAmount);
            if (payChannelAmount == null) {
                missingId = "payChannelAmount";
                break missing;
            }
            LinearLayoutCompat payChannelLayout = root.findViewById(R.id.payChannelLayout);
            if (payChannelLayout == null) {
                missingId = "payChannelLayout";
                break missing;
            }
            AppCompatTextView payOrder = root.findViewById(R.id.payOrder);
            if (payOrder == null) {
                missingId = "payOrder";
                break missing;
            }
            LinearLayoutCompat statsRow = root.findViewById(R.id.statsRow);
            if (statsRow == null) {
                missingId = "statsRow";
                break missing;
            }
            AppCompatTextView randReduAmount = root.findViewById(R.id.randReduAmount);
            if (randReduAmount == null) {
                missingId = "randReduAmount";
                break missing;
            }
            LinearLayoutCompat randReduLayout = root.findViewById(R.id.randReduLayout);
            if (randReduLayout == null) {
                missingId = "randReduLayout";
                break missing;
            }
            AppCompatTextView realAmount = root.findViewById(R.id.realAmount);
            if (realAmount == null) {
                missingId = "realAmount";
                break missing;
            }
            // Typed as RecyclerView, so a view of another class under this id throws
            // ClassCastException here.
            RecyclerView recycleView = root.findViewById(R.id.recycleView);
            if (recycleView == null) {
                missingId = "recycleView";
                break missing;
            }
            AppCompatTextView redEnveAmount = root.findViewById(R.id.redEnveAmount);
            if (redEnveAmount == null) {
                missingId = "redEnveAmount";
                break missing;
            }
            LinearLayoutCompat redEnveLayout = root.findViewById(R.id.redEnveLayout);
            if (redEnveLayout == null) {
                missingId = "redEnveLayout";
                break missing;
            }
            FrameLayout refund = root.findViewById(R.id.refund);
            if (refund == null) {
                missingId = "refund";
                break missing;
            }
            AppCompatImageView refundIcon = root.findViewById(R.id.refundIcon);
            if (refundIcon == null) {
                missingId = "refundIcon";
                break missing;
            }
            AppCompatTextView refundIconTxt = root.findViewById(R.id.refundIconTxt);
            if (refundIconTxt == null) {
                missingId = "refundIconTxt";
                break missing;
            }
            FrameLayout unpacking = root.findViewById(R.id.unpacking);
            if (unpacking == null) {
                missingId = "unpacking";
                break missing;
            }
            AppCompatImageView unpackingIcon = root.findViewById(R.id.unpackingIcon);
            if (unpackingIcon == null) {
                missingId = "unpackingIcon";
                break missing;
            }
            AppCompatTextView unpackingTxt = root.findViewById(R.id.unpackingTxt);
            if (unpackingTxt == null) {
                missingId = "unpackingTxt";
                break missing;
            }
            // The cast to NestedScrollView comes after all thirty-six lookups. A root of another
            // type throws ClassCastException instead of the missing-id exception.
            return new ScrollDetailBinding((NestedScrollView) root, branchName, buyType, headerRow, call, copyOrder, createOrder, ratingRow, discountAmount, ratingDivider, fullReduAmount, fullReduLayout, specFrame, firstDivider, tipLayout, orderAmount, detailRow, orderNum, packageRow, orderStatus, orderTips, payChannelAmount, payChannelLayout, payOrder, statsRow, randReduAmount, randReduLayout, realAmount, recycleView, redEnveAmount, redEnveLayout, refund, refundIcon, refundIconTxt, unpacking, unpackingIcon, unpackingTxt);
        }
        // Example: a layout missing orderNum and refund fails at orderNum, which is looked up
        // first, with "Missing required view with ID: orderNum".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
