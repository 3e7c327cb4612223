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
     * The scroll view is the root, so the whole page scrolls as one. A NestedScrollView can hold
     * only one direct child.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView oldPriceText;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final AppCompatTextView reviewCountText;
    @NonNull
    public final LinearLayoutCompat specRow;
    @NonNull
    public final AppCompatTextView colorLabel;
    @NonNull
    public final AppCompatTextView sizeLabel;
    @NonNull
    public final AppCompatTextView stockLabel;
    @NonNull
    public final AppCompatTextView shippingLabel;
    @NonNull
    public final AppCompatTextView returnLabel;
    @NonNull
    public final LinearLayoutCompat optionRow;
    @NonNull
    public final AppCompatTextView brandLabel;
    @NonNull
    public final AppCompatTextView materialLabel;
    @NonNull
    public final LinearLayoutCompat reviewRow;
    @NonNull
    public final AppCompatTextView firstReviewText;
    /**
     * A list inside a NestedScrollView. It scrolls with the page rather than on its own.
     */
    @NonNull
    public final RecyclerView reviewList;
    @NonNull
    public final AppCompatTextView moreReviewsText;
    @NonNull
    public final LinearLayoutCompat bottomRow;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatTextView shareText;
    @NonNull
    public final FrameLayout favoriteFrame;
    @NonNull
    public final AppCompatImageView favoriteIcon;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Returns the scroll view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return scrollView;
    }
    /**
     * Thirty-seven views in layout order. The header, rating, package and stats rows, tip layout,
     * spec frame and dividers are passed without fields.
     */
    public ScrollDetailBinding(@NonNull NestedScrollView scrollView,
                                @NonNull AppCompatTextView titleText,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull LinearLayoutCompat headerRow,
                                @NonNull FrameLayout headerFrame,
                                @NonNull AppCompatTextView priceText,
                                @NonNull AppCompatTextView oldPriceText,
                                @NonNull LinearLayoutCompat ratingRow,
                                @NonNull AppCompatTextView ratingText,
                                @NonNull View ratingDivider,
                                @NonNull AppCompatTextView reviewCountText,
                                @NonNull LinearLayoutCompat specRow,
                                @NonNull FrameLayout specFrame,
                                @NonNull View firstDivider,
                                @NonNull ConstraintLayout tipLayout,
                                @NonNull AppCompatTextView colorLabel,
                                @NonNull LinearLayoutCompat detailRow,
                                @NonNull AppCompatTextView sizeLabel,
                                @NonNull LinearLayoutCompat packageRow,
                                @NonNull AppCompatTextView stockLabel,
                                @NonNull AppCompatTextView shippingLabel,
                                @NonNull AppCompatTextView returnLabel,
                                @NonNull LinearLayoutCompat optionRow,
                                @NonNull AppCompatTextView brandLabel,
                                @NonNull LinearLayoutCompat statsRow,
                                @NonNull AppCompatTextView materialLabel,
                                @NonNull LinearLayoutCompat reviewRow,
                                @NonNull AppCompatTextView firstReviewText,
                                @NonNull RecyclerView reviewList,
                                @NonNull AppCompatTextView moreReviewsText,
                                @NonNull LinearLayoutCompat bottomRow,
                                @NonNull FrameLayout bottomFrame,
                                @NonNull AppCompatImageView shareIcon,
                                @NonNull AppCompatTextView shareText,
                                @NonNull FrameLayout favoriteFrame,
                                @NonNull AppCompatImageView favoriteIcon,
                                @NonNull AppCompatTextView footerText) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerFrame = headerFrame;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.specRow = specRow;
        this.colorLabel = colorLabel;
        this.sizeLabel = sizeLabel;
        this.stockLabel = stockLabel;
        this.shippingLabel = shippingLabel;
        this.returnLabel = returnLabel;
        this.optionRow = optionRow;
        this.brandLabel = brandLabel;
        this.materialLabel = materialLabel;
        this.reviewRow = reviewRow;
        this.firstReviewText = firstReviewText;
        this.reviewList = reviewList;
        this.moreReviewsText = moreReviewsText;
        this.bottomRow = bottomRow;
        this.bottomFrame = bottomFrame;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.favoriteFrame = favoriteFrame;
        this.favoriteIcon = favoriteIcon;
        this.footerText = footerText;
    }

    public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static ScrollDetailBinding bind(View root) {
        String missingId;
        missing: {
            AppCompatTextView titleText = root.findViewById(R.id.branchName);
            if (titleText == null) {
                missingId = "branchName";
                break missing;
            }
            AppCompatTextView subtitleText = root.findViewById(R.id.buyType);
            if (subtitleText == null) {
                missingId = "buyType";
                break missing;
            }
            LinearLayoutCompat headerRow = root.findViewById(R.id.headerRow);
            if (headerRow == null) {
                missingId = "headerRow";
                break missing;
            }
            FrameLayout headerFrame = root.findViewById(R.id.call);
            if (headerFrame == null) {
                missingId = "call";
                break missing;
            }
            AppCompatTextView priceText = root.findViewById(R.id.copy_order);
            if (priceText == null) {
                missingId = "copy_order";
                break missing;
            }
            AppCompatTextView oldPriceText = root.findViewById(R.id.createOrder);
            if (oldPriceText == null) {
                missingId = "createOrder";
                break missing;
            }
            LinearLayoutCompat ratingRow = root.findViewById(R.id.ratingRow);
            if (ratingRow == null) {
                missingId = "ratingRow";
                break missing;
            }
            AppCompatTextView ratingText = root.findViewById(R.id.discountAmount);
            if (ratingText == null) {
                missingId = "discountAmount";
                break missing;
            }
            View ratingDivider = root.findViewById(R.id.ratingDivider);
            if (ratingDivider == null) {
                missingId = "ratingDivider";
                break missing;
            }
            AppCompatTextView reviewCountText = root.findViewById(R.id.fullReduAmount);
            if (reviewCountText == null) {
                missingId = "fullReduAmount";
                break missing;
            }
            LinearLayoutCompat specRow = root.findViewById(R.id.fullReduLayout);
            if (specRow == null) {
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
            ConstraintLayout tipLayout = root.findViewById(R.id.tipLayout);
            if (tipLayout == null) {
                missingId = "tipLayout";
                break missing;
            }
            AppCompatTextView colorLabel = root.findViewById(R.id.orderAmount);
            if (colorLabel == null) {
                missingId = "orderAmount";
                break missing;
            }
            LinearLayoutCompat detailRow = root.findViewById(R.id.detailRow);
            if (detailRow == null) {
                missingId = "detailRow";
                break missing;
            }
            AppCompatTextView sizeLabel = root.findViewById(R.id.orderNum);
            if (sizeLabel == null) {
                missingId = "orderNum";
                break missing;
            }
            LinearLayoutCompat packageRow = root.findViewById(R.id.packageRow);
            if (packageRow == null) {
                missingId = "packageRow";
                break missing;
            }
            AppCompatTextView stockLabel = root.findViewById(R.id.orderStatus);
            if (stockLabel == null) {
                missingId = "orderStatus";
                break missing;
            }
            AppCompatTextView shippingLabel = root.findViewById(R.id.orderTips);
            if (shippingLabel == null) {
                missingId = "orderTips";
                break missing;
            }
            AppCompatTextView returnLabel = root.findViewById(R.id.payChannelAmount);
            if (returnLabel == null) {
                missingId = "payChannelAmount";
                break missing;
            }
            LinearLayoutCompat optionRow = root.findViewById(R.id.payChannelLayout);
            if (optionRow == null) {
                missingId = "payChannelLayout";
                break missing;
            }
            AppCompatTextView brandLabel = root.findViewById(R.id.payOrder);
            if (brandLabel == null) {
                missingId = "payOrder";
                break missing;
            }
            LinearLayoutCompat statsRow = root.findViewById(R.id.statsRow);
            if (statsRow == null) {
                missingId = "statsRow";
                break missing;
            }
            AppCompatTextView materialLabel = root.findViewById(R.id.randReduAmount);
            if (materialLabel == null) {
                missingId = "randReduAmount";
                break missing;
            }
            LinearLayoutCompat reviewRow = root.findViewById(R.id.randReduLayout);
            if (reviewRow == null) {
                missingId = "randReduLayout";
                break missing;
            }
            AppCompatTextView firstReviewText = root.findViewById(R.id.realAmount);
            if (firstReviewText == null) {
                missingId = "realAmount";
                break missing;
            }
            RecyclerView reviewList = root.findViewById(R.id.recycleView);
            if (reviewList == null) {
                missingId = "recycleView";
                break missing;
            }
            AppCompatTextView moreReviewsText = root.findViewById(R.id.redEnveAmount);
            if (moreReviewsText == null) {
                missingId = "redEnveAmount";
                break missing;
            }
            LinearLayoutCompat bottomRow = root.findViewById(R.id.redEnveLayout);
            if (bottomRow == null) {
                missingId = "redEnveLayout";
                break missing;
            }
            FrameLayout bottomFrame = root.findViewById(R.id.refund);
            if (bottomFrame == null) {
                missingId = "refund";
                break missing;
            }
            AppCompatImageView shareIcon = root.findViewById(R.id.refundIcon);
            if (shareIcon == null) {
                missingId = "refundIcon";
                break missing;
            }
            AppCompatTextView shareText = root.findViewById(R.id.refundIconTxt);
            if (shareText == null) {
                missingId = "refundIconTxt";
                break missing;
            }
            FrameLayout favoriteFrame = root.findViewById(R.id.unpacking);
            if (favoriteFrame == null) {
                missingId = "unpacking";
                break missing;
            }
            AppCompatImageView favoriteIcon = root.findViewById(R.id.unpackingIcon);
            if (favoriteIcon == null) {
                missingId = "unpackingIcon";
                break missing;
            }
            AppCompatTextView footerText = root.findViewById(R.id.unpackingTxt);
            if (footerText == null) {
                missingId = "unpackingTxt";
                break missing;
            }
            return new ScrollDetailBinding((NestedScrollView) root, titleText, subtitleText, headerRow, headerFrame, priceText, oldPriceText, ratingRow, ratingText, ratingDivider, reviewCountText, specRow, specFrame, firstDivider, tipLayout, colorLabel, detailRow, sizeLabel, packageRow, stockLabel, shippingLabel, returnLabel, optionRow, brandLabel, statsRow, materialLabel, reviewRow, firstReviewText, reviewList, moreReviewsText, bottomRow, bottomFrame, shareIcon, shareText, favoriteFrame, favoriteIcon, footerText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
