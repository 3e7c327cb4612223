/*
 * Gives typed access to a page with a ConstraintLayout root holding a header text, summary and
 * detail rows, two lists, thirteen numbered labels, a checkbox, and three payment frames with
 * three selection images. There is no inflate, so a caller inflates the layout itself and hands
 * the root to bind. bind looks up thirty-six ids in order, stops at the first absent one, and
 * passes the found views with the cast root to the constructor. The constructor keeps all but
 * summaryLayout, detailLayout and scrollView in final fields tied to that one view tree.
 */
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
     * Comes from casting the root passed to bind, so the page's outer view has to be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final LinearLayoutCompat summaryRow;
    /**
     * Typed as plain View, so any view class carrying this id passes the lookup. The same holds
     * for secondDivider.
     */
    @NonNull
    public final View firstDivider;
    @NonNull
    public final LinearLayoutCompat detailRow;
    /**
     * The only button kept here. The class attaches no listener to it.
     */
    @NonNull
    public final AppCompatButton confirm;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    /**
     * A plain RecyclerView. The binding sets no adapter or layout manager, so the caller must
     * supply both before it shows any rows.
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
    /**
     * Needs its own adapter and layout manager from the caller, separate from firstList's.
     */
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final AppCompatTextView eighthLabel;
    /**
     * A frame kept as a field, so a caller can handle taps or visibility on the whole block rather
     * than on the labels inside it.
     */
    @NonNull
    public final FrameLayout redEnveBuy;
    @NonNull
    public final AppCompatTextView ninthLabel;
    @NonNull
    public final AppCompatTextView tenthLabel;
    @NonNull
    public final LinearLayoutCompat redEnveUseLayout;
    /**
     * The class neither reads nor changes its checked state. It starts as the layout declares.
     */
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;
    @NonNull
    public final AppCompatTextView eleventhLabel;
    @NonNull
    public final AppCompatTextView twelfthLabel;
    @NonNull
    public final AppCompatImageView reserveBuy;
    @NonNull
    public final FrameLayout sandPay;
    /**
     * Kept beside sandPay, but the class does not link the two. Showing this image when the frame
     * is chosen is up to the caller, and the same goes for unionSelected and wechatSelected.
     */
    @NonNull
    public final AppCompatImageView sandSelected;
    @NonNull
    public final AppCompatImageView sceneBuy;
    @NonNull
    public final AppCompatTextView thirteenthLabel;
    @NonNull
    public final FrameLayout unionPay;
    @NonNull
    public final AppCompatImageView unionSelected;
    @NonNull
    public final FrameLayout wechatPay;
    @NonNull
    public final AppCompatImageView wechatSelected;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Parameters follow bind's lookup order, with the root first. The thirteen numbered labels and
     * headerText are all AppCompatTextView, so swapping two of them in the call still compiles but
     * puts the wrong view in each field.
     */
    public DetailPageBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull AppCompatTextView headerText,
                              @NonNull LinearLayoutCompat summaryLayout,
                              @NonNull LinearLayoutCompat summaryRow,
                              @NonNull View firstDivider,
                              @NonNull LinearLayoutCompat detailRow,
                              @NonNull AppCompatButton confirm,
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
                              @NonNull FrameLayout redEnveBuy,
                              @NonNull AppCompatTextView ninthLabel,
                              @NonNull AppCompatTextView tenthLabel,
                              @NonNull LinearLayoutCompat redEnveUseLayout,
                              @NonNull AppCompatCheckBox agreeCheckBox,
                              @NonNull AppCompatTextView eleventhLabel,
                              @NonNull AppCompatTextView twelfthLabel,
                              @NonNull AppCompatImageView reserveBuy,
                              @NonNull FrameLayout sandPay,
                              @NonNull AppCompatImageView sandSelected,
                              @NonNull AppCompatImageView sceneBuy,
                              @NonNull NestedScrollView scrollView,
                              @NonNull AppCompatTextView thirteenthLabel,
                              @NonNull FrameLayout unionPay,
                              @NonNull AppCompatImageView unionSelected,
                              @NonNull FrameLayout wechatPay,
                              @NonNull AppCompatImageView wechatSelected) {
        // summaryLayout, detailLayout and scrollView are not assigned, so those arguments go
        // unused once the constructor returns.
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.summaryRow = summaryRow;
        this.firstDivider = firstDivider;
        this.detailRow = detailRow;
        this.confirm = confirm;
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
        this.redEnveBuy = redEnveBuy;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.redEnveUseLayout = redEnveUseLayout;
        this.agreeCheckBox = agreeCheckBox;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.reserveBuy = reserveBuy;
        this.sandPay = sandPay;
        this.sandSelected = sandSelected;
        this.sceneBuy = sceneBuy;
        this.thirteenthLabel = thirteenthLabel;
        this.unionPay = unionPay;
        this.unionSelected = unionSelected;
        this.wechatPay = wechatPay;
        this.wechatSelected = wechatSelected;
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static DetailPageBinding bind(View root) {
        // Set only on a path that breaks out of the labeled block. The return inside it skips the
        // throw.
        String missingId;
        // The first null lookup ends the block. Views after it are never looked up.
        missing: {
            // headerText is looked up first, so its absence is reported ahead of every other
            // missing view.
            AppCompatTextView headerText = root.findViewById(R.id.headerText);
            if (headerText == null) {
                missingId = "headerText";
                break missing;
            }
            // summaryLayout must exist for bind to succeed even though the constructor drops it.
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
            // Checked only for presence. Its type is View, so no cast can fail here.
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
            AppCompatButton confirm = root.findViewById(R.id.confirm);
            if (confirm == null) {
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
            // detailLayout is required here and then dropped, like summaryLayout.
            LinearLayoutCompat detailLayout = root.findViewById(R.id.detailLayout);
            if (detailLayout == null) {
                missingId = "detailLayout";
                break missing;
            }
            // Typed as RecyclerView, so the view with this id must be a RecyclerView or a
            // subclass; any other class throws ClassCastException here.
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
            FrameLayout redEnveBuy = root.findViewById(R.id.redEnveBuy);
            if (redEnveBuy == null) {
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
            LinearLayoutCompat redEnveUseLayout = root.findViewById(R.id.redEnveUseLayout);
            if (redEnveUseLayout == null) {
                missingId = "redEnveUseLayout";
                break missing;
            }
            // Typed as AppCompatCheckBox, so the layout must declare this id on that class or a
            // subclass for the assignment to pass.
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
            AppCompatImageView reserveBuy = root.findViewById(R.id.reserveBuy);
            if (reserveBuy == null) {
                missingId = "reserveBuy";
                break missing;
            }
            // Frames and their selection images are looked up in alternation. Example: with both
            // sandSelected and unionPay absent, sandSelected is reported because it comes first.
            FrameLayout sandPay = root.findViewById(R.id.sandPay);
            if (sandPay == null) {
                missingId = "sandPay";
                break missing;
            }
            AppCompatImageView sandSelected = root.findViewById(R.id.sandSelected);
            if (sandSelected == null) {
                missingId = "sandSelected";
                break missing;
            }
            AppCompatImageView sceneBuy = root.findViewById(R.id.sceneBuy);
            if (sceneBuy == null) {
                missingId = "sceneBuy";
                break missing;
            }
            // scrollView cannot be the root, since the root is cast to ConstraintLayout, so it is
            // a descendant. It is required here and then dropped by the constructor.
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
            FrameLayout unionPay = root.findViewById(R.id.unionPay);
            if (unionPay == null) {
                missingId = "unionPay";
                break missing;
            }
            AppCompatImageView unionSelected = root.findViewById(R.id.unionSelected);
            if (unionSelected == null) {
                missingId = "unionSelected";
                break missing;
            }
            FrameLayout wechatPay = root.findViewById(R.id.wechatPay);
            if (wechatPay == null) {
                missingId = "wechatPay";
                break missing;
            }
            AppCompatImageView wechatSelected = root.findViewById(R.id.wechatSelected);
            if (wechatSelected == null) {
                missingId = "wechatSelected";
                break missing;
            }
            // The root cast happens only after all thirty-six lookups succeed. A root of another
            // type throws ClassCastException rather than a missing-id message.
            return new DetailPageBinding((ConstraintLayout) root, headerText, summaryLayout, summaryRow, firstDivider, detailRow, confirm, firstLabel, secondLabel, detailLayout, firstList, thirdLabel, fourthLabel, secondDivider, firstFrame, fifthLabel, sixthLabel, seventhLabel, secondList, eighthLabel, redEnveBuy, ninthLabel, tenthLabel, redEnveUseLayout, agreeCheckBox, eleventhLabel, twelfthLabel, reserveBuy, sandPay, sandSelected, sceneBuy, scrollView, thirteenthLabel, unionPay, unionSelected, wechatPay, wechatSelected);
        }
        // Example: a layout whose only absent ids are ninthLabel and wechatPay fails with "Missing
        // required view with ID: ninthLabel".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
