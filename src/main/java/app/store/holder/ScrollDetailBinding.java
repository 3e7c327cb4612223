package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
}
