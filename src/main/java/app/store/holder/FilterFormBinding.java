package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 筛选表单视图绑定类
 */
public final class FilterFormBinding implements ViewBinding {
    /**
     * The root constraint layout of the filter form.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Three independent checkboxes. Apply and reset must be handled by the caller.
     */
    @NonNull
    public final AppCompatCheckBox firstCheckBox;
    @NonNull
    public final AppCompatCheckBox secondCheckBox;
    @NonNull
    public final AppCompatCheckBox thirdCheckBox;
    @NonNull
    public final AppCompatButton applyButton;
    @NonNull
    public final AppCompatTextView resetText;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final AppCompatTextView sectionText;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout thirdFrame;

    /**
     * Returns rootLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Twelve views in layout order. footerLayout is the only argument without a field.
     */
    public FilterFormBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull AppCompatTextView titleText,
                              @NonNull AppCompatCheckBox firstCheckBox,
                              @NonNull AppCompatCheckBox secondCheckBox,
                              @NonNull AppCompatCheckBox thirdCheckBox,
                              @NonNull AppCompatButton applyButton,
                              @NonNull AppCompatTextView resetText,
                              @NonNull LinearLayoutCompat footerLayout,
                              @NonNull FrameLayout firstFrame,
                              @NonNull AppCompatTextView sectionText,
                              @NonNull FrameLayout secondFrame,
                              @NonNull FrameLayout thirdFrame) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.applyButton = applyButton;
        this.resetText = resetText;
        this.firstFrame = firstFrame;
        this.sectionText = sectionText;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
    }
}
