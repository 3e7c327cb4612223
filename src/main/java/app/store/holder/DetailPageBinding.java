package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 详情页视图绑定类
 */
public final class DetailPageBinding implements ViewBinding {
    /**
     * The root that holds every field below.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final LinearLayoutCompat summaryRow;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final LinearLayoutCompat detailRow;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    /**
     * The first of two lists in this page.
     */
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final AppCompatTextView fourthLabel;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final AppCompatTextView fifthLabel;
    @NonNull
    public final AppCompatTextView sixthLabel;
    @NonNull
    public final AppCompatTextView seventhLabel;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final AppCompatTextView eighthLabel;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final AppCompatTextView ninthLabel;
    @NonNull
    public final AppCompatTextView tenthLabel;
    @NonNull
    public final LinearLayoutCompat footerRow;
    /**
     * The only checkbox on this page. Its checked state is read directly by the caller.
     */
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;
    @NonNull
    public final AppCompatTextView eleventhLabel;
    @NonNull
    public final AppCompatTextView twelfthLabel;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatTextView thirteenthLabel;
    @NonNull
    public final FrameLayout fourthFrame;
    @NonNull
    public final AppCompatImageView fourthIcon;
    @NonNull
    public final FrameLayout fifthFrame;
    @NonNull
    public final AppCompatImageView fifthIcon;

    /**
     * Returns rootLayout. The nested scroll view is a descendant, not the root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Thirty-seven views in layout order. summaryLayout, detailLayout and scrollView are accepted
     * without fields, so scrolling is done by finding the scroll view through the tree.
     */
    public DetailPageBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull AppCompatTextView headerText,
                              @NonNull LinearLayoutCompat summaryLayout,
                              @NonNull LinearLayoutCompat summaryRow,
                              @NonNull View firstDivider,
                              @NonNull LinearLayoutCompat detailRow,
                              @NonNull AppCompatButton actionButton,
                              @NonNull AppCompatTextView firstLabel,
                              @NonNull AppCompatTextView secondLabel,
                              @NonNull LinearLayoutCompat detailLayout,
                              @NonNull RecyclerView firstList,
                              @NonNull AppCompatTextView thirdLabel,
                              @NonNull AppCompatTextView fourthLabel,
                              @NonNull View secondDivider,
                              @NonNull FrameLayout firstFrame,
                              @NonNull AppCompatTextView fifthLabel,
                              @NonNull AppCompatTextView sixthLabel,
                              @NonNull AppCompatTextView seventhLabel,
                              @NonNull RecyclerView secondList,
                              @NonNull AppCompatTextView eighthLabel,
                              @NonNull FrameLayout secondFrame,
                              @NonNull AppCompatTextView ninthLabel,
                              @NonNull AppCompatTextView tenthLabel,
                              @NonNull LinearLayoutCompat footerRow,
                              @NonNull AppCompatCheckBox agreeCheckBox,
                              @NonNull AppCompatTextView eleventhLabel,
                              @NonNull AppCompatTextView twelfthLabel,
                              @NonNull AppCompatImageView firstIcon,
                              @NonNull FrameLayout thirdFrame,
                              @NonNull AppCompatImageView secondIcon,
                              @NonNull AppCompatImageView thirdIcon,
                              @NonNull NestedScrollView scrollView,
                              @NonNull AppCompatTextView thirteenthLabel,
                              @NonNull FrameLayout fourthFrame,
                              @NonNull AppCompatImageView fourthIcon,
                              @NonNull FrameLayout fifthFrame,
                              @NonNull AppCompatImageView fifthIcon) {
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.summaryRow = summaryRow;
        this.firstDivider = firstDivider;
        this.detailRow = detailRow;
        this.actionButton = actionButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstList = firstList;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.secondDivider = secondDivider;
        this.firstFrame = firstFrame;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.secondList = secondList;
        this.eighthLabel = eighthLabel;
        this.secondFrame = secondFrame;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.footerRow = footerRow;
        this.agreeCheckBox = agreeCheckBox;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.firstIcon = firstIcon;
        this.thirdFrame = thirdFrame;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.thirteenthLabel = thirteenthLabel;
        this.fourthFrame = fourthFrame;
        this.fourthIcon = fourthIcon;
        this.fifthFrame = fifthFrame;
        this.fifthIcon = fifthIcon;
    }
}
