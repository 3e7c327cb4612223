package app.store.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * 摘要列表项视图绑定类
 */
public final class ItemSummaryBinding implements ViewBinding {
    /**
     * The root of one summary item.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final AppCompatTextView firstInfoText;
    @NonNull
    public final AppCompatTextView secondInfoText;
    @NonNull
    public final AppCompatTextView thirdInfoText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Returns rootLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Seven views, all stored, in the order title, cover, three info texts, then action.
     */
    public ItemSummaryBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull AppCompatTextView titleText,
                               @NonNull ShapeableImageView coverImage,
                               @NonNull AppCompatTextView firstInfoText,
                               @NonNull AppCompatTextView secondInfoText,
                               @NonNull AppCompatTextView thirdInfoText,
                               @NonNull AppCompatTextView actionText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.firstInfoText = firstInfoText;
        this.secondInfoText = secondInfoText;
        this.thirdInfoText = thirdInfoText;
        this.actionText = actionText;
    }
}
