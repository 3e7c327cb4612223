/*
 * Holds the views of one summary row: an image and five texts (content, name, number, oldPrice,
 * price) under a ConstraintLayout root. The constructor stores all of them as given, and getRoot
 * returns the root.
 */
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
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView content;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView number;
    /**
     * Holds text only. Any strike-through or other styling comes from the layout or the caller.
     */
    @NonNull
    public final AppCompatTextView oldPrice;
    @NonNull
    public final AppCompatTextView price;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Seven views, all stored, in the order content, icon, name, number, oldPrice, then price.
     */
    public ItemSummaryBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull AppCompatTextView content,
                               @NonNull ShapeableImageView icon,
                               @NonNull AppCompatTextView name,
                               @NonNull AppCompatTextView number,
                               @NonNull AppCompatTextView oldPrice,
                               @NonNull AppCompatTextView price) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.icon = icon;
        this.name = name;
        this.number = number;
        this.oldPrice = oldPrice;
        this.price = price;
    }
}
