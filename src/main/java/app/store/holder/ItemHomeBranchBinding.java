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
 * 个人资料列表项视图绑定类
 */
public final class ItemHomeBranchBinding implements ViewBinding {
    /**
     * The root of one list item.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView levelText;
    /**
     * A Material image view whose shape comes from its appearance.
     */
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatTextView bioText;
    @NonNull
    public final AppCompatTextView scoreText;

    /**
     * Returns rootLayout for the item holder.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * badgeImage and footerLayout are accepted but have no field.
     */
    public ItemHomeBranchBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull AppCompatTextView nameText,
                               @NonNull AppCompatTextView levelText,
                               @NonNull ShapeableImageView avatarImage,
                               @NonNull AppCompatTextView bioText,
                               @NonNull AppCompatImageView badgeImage,
                               @NonNull AppCompatTextView scoreText,
                               @NonNull LinearLayoutCompat footerLayout) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.avatarImage = avatarImage;
        this.bioText = bioText;
        this.scoreText = scoreText;
    }
}
