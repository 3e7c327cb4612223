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

import com.fenlavik.zyh.R;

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

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static DetailPageBinding bind(View root) {
        String missingId;
        missing: {
            AppCompatTextView headerText = root.findViewById(R.id.headerText);
            if (headerText == null) {
                missingId = "headerText";
                break missing;
            }
            LinearLayoutCompat summaryLayout = root.findViewById(R.id.summaryLayout);
            if (summaryLayout == null) {
                missingId = "summaryLayout";
                break missing;
            }
            LinearLayoutCompat summaryRow = root.findViewById(R.id.summaryRow);
            if (summaryRow == null) {
                missingId = "summaryRow";
                break missing;
            }
            View firstDivider = root.findViewById(R.id.firstDivider);
            if (firstDivider == null) {
                missingId = "firstDivider";
                break missing;
            }
            LinearLayoutCompat detailRow = root.findViewById(R.id.detailRow);
            if (detailRow == null) {
                missingId = "detailRow";
                break missing;
            }
            AppCompatButton actionButton = root.findViewById(R.id.confirm);
            if (actionButton == null) {
                missingId = "confirm";
                break missing;
            }
            AppCompatTextView firstLabel = root.findViewById(R.id.firstLabel);
            if (firstLabel == null) {
                missingId = "firstLabel";
                break missing;
            }
            AppCompatTextView secondLabel = root.findViewById(R.id.secondLabel);
            if (secondLabel == null) {
                missingId = "secondLabel";
                break missing;
            }
            LinearLayoutCompat detailLayout = root.findViewById(R.id.detailLayout);
            if (detailLayout == null) {
                missingId = "detailLayout";
                break missing;
            }
            RecyclerView firstList = root.findViewById(R.id.firstList);
            if (firstList == null) {
                missingId = "firstList";
                break missing;
            }
            AppCompatTextView thirdLabel = root.findViewById(R.id.thirdLabel);
            if (thirdLabel == null) {
                missingId = "thirdLabel";
                break missing;
            }
            AppCompatTextView fourthLabel = root.findViewById(R.id.fourthLabel);
            if (fourthLabel == null) {
                missingId = "fourthLabel";
                break missing;
            }
            View secondDivider = root.findViewById(R.id.secondDivider);
            if (secondDivider == null) {
                missingId = "secondDivider";
                break missing;
            }
            FrameLayout firstFrame = root.findViewById(R.id.firstFrame);
            if (firstFrame == null) {
                missingId = "firstFrame";
                break missing;
            }
            AppCompatTextView fifthLabel = root.findViewById(R.id.fifthLabel);
            if (fifthLabel == null) {
                missingId = "fifthLabel";
                break missing;
            }
            AppCompatTextView sixthLabel = root.findViewById(R.id.sixthLabel);
            if (sixthLabel == null) {
                missingId = "sixthLabel";
                break missing;
            }
            AppCompatTextView seventhLabel = root.findViewById(R.id.seventhLabel);
            if (seventhLabel == null) {
                missingId = "seventhLabel";
                break missing;
            }
            RecyclerView secondList = root.findViewById(R.id.secondList);
            if (secondList == null) {
                missingId = "secondList";
                break missing;
            }
            AppCompatTextView eighthLabel = root.findViewById(R.id.eighthLabel);
            if (eighthLabel == null) {
                missingId = "eighthLabel";
                break missing;
            }
            FrameLayout secondFrame = root.findViewById(R.id.redEnveBuy);
            if (secondFrame == null) {
                missingId = "redEnveBuy";
                break missing;
            }
            AppCompatTextView ninthLabel = root.findViewById(R.id.ninthLabel);
            if (ninthLabel == null) {
                missingId = "ninthLabel";
                break missing;
            }
            AppCompatTextView tenthLabel = root.findViewById(R.id.tenthLabel);
            if (tenthLabel == null) {
                missingId = "tenthLabel";
                break missing;
            }
            LinearLayoutCompat footerRow = root.findViewById(R.id.redEnveUseLayout);
            if (footerRow == null) {
                missingId = "redEnveUseLayout";
                break missing;
            }
            AppCompatCheckBox agreeCheckBox = root.findViewById(R.id.agreeCheckBox);
            if (agreeCheckBox == null) {
                missingId = "agreeCheckBox";
                break missing;
            }
            AppCompatTextView eleventhLabel = root.findViewById(R.id.eleventhLabel);
            if (eleventhLabel == null) {
                missingId = "eleventhLabel";
                break missing;
            }
            AppCompatTextView twelfthLabel = root.findViewById(R.id.twelfthLabel);
            if (twelfthLabel == null) {
                missingId = "twelfthLabel";
                break missing;
            }
            AppCompatImageView firstIcon = root.findViewById(R.id.reserveBuy);
            if (firstIcon == null) {
                missingId = "reserveBuy";
                break missing;
            }
            FrameLayout thirdFrame = root.findViewById(R.id.sandPay);
            if (thirdFrame == null) {
                missingId = "sandPay";
                break missing;
            }
            AppCompatImageView secondIcon = root.findViewById(R.id.sandSelected);
            if (secondIcon == null) {
                missingId = "sandSelected";
                break missing;
            }
            AppCompatImageView thirdIcon = root.findViewById(R.id.sceneBuy);
            if (thirdIcon == null) {
                missingId = "sceneBuy";
                break missing;
            }
            NestedScrollView scrollView = root.findViewById(R.id.scrollView);
            if (scrollView == null) {
                missingId = "scrollView";
                break missing;
            }
            AppCompatTextView thirteenthLabel = root.findViewById(R.id.thirteenthLabel);
            if (thirteenthLabel == null) {
                missingId = "thirteenthLabel";
                break missing;
            }
            FrameLayout fourthFrame = root.findViewById(R.id.unionPay);
            if (fourthFrame == null) {
                missingId = "unionPay";
                break missing;
            }
            AppCompatImageView fourthIcon = root.findViewById(R.id.unionSelected);
            if (fourthIcon == null) {
                missingId = "unionSelected";
                break missing;
            }
            FrameLayout fifthFrame = root.findViewById(R.id.wechatPay);
            if (fifthFrame == null) {
                missingId = "wechatPay";
                break missing;
            }
            AppCompatImageView fifthIcon = root.findViewById(R.id.wechatSelected);
            if (fifthIcon == null) {
                missingId = "wechatSelected";
                break missing;
            }
            return new DetailPageBinding((ConstraintLayout) root, headerText, summaryLayout, summaryRow, firstDivider, detailRow, actionButton, firstLabel, secondLabel, detailLayout, firstList, thirdLabel, fourthLabel, secondDivider, firstFrame, fifthLabel, sixthLabel, seventhLabel, secondList, eighthLabel, secondFrame, ninthLabel, tenthLabel, footerRow, agreeCheckBox, eleventhLabel, twelfthLabel, firstIcon, thirdFrame, secondIcon, thirdIcon, scrollView, thirteenthLabel, fourthFrame, fourthIcon, fifthFrame, fifthIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
