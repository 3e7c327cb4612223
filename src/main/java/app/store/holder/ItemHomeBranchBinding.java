/*
 * Holds the views of one branch row: name, address, distance, an image and a lastBranch text under
 * a ConstraintLayout root. Only a constructor exists, so the caller finds the views and passes
 * them in, and getRoot returns the row's root.
 */
package app.store.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * 网点列表项视图绑定类
 */
public final class ItemHomeBranchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView address;
    @NonNull
    public final AppCompatTextView distance;
    @NonNull
    public final ShapeableImageView icon;
    /**
     * The class sets no text or visibility on it. All of its state comes from the caller.
     */
    @NonNull
    public final AppCompatTextView lastBranch;
    @NonNull
    public final AppCompatTextView name;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * locationIcon and nameLayout are accepted but have no field.
     */
    public ItemHomeBranchBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull AppCompatTextView address,
                               @NonNull AppCompatTextView distance,
                               @NonNull ShapeableImageView icon,
                               @NonNull AppCompatTextView lastBranch,
                               @NonNull AppCompatImageView locationIcon,
                               @NonNull AppCompatTextView name,
                               @NonNull LinearLayoutCompat nameLayout) {
        this.rootLayout = rootLayout;
        this.address = address;
        this.distance = distance;
        this.icon = icon;
        this.lastBranch = lastBranch;
        this.name = name;
    }
}
