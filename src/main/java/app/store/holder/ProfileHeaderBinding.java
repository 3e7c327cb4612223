package app.store.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 资料头部容器视图绑定类
 */
public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * The root returned by getRoot. The app bar and the rows below are laid out inside it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat statsRow;
    @NonNull
    public final LinearLayoutCompat followRow;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton editButton;
    @NonNull
    public final LinearLayoutCompat postsRow;
    @NonNull
    public final LinearLayoutCompat followersRow;
    @NonNull
    public final AppCompatButton messageButton;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView bioText;
    @NonNull
    public final AppCompatButton followButton;
    @NonNull
    public final LinearLayoutCompat actionRow;
    @NonNull
    public final CircleImageView avatarImage;
    /**
     * A ConstraintLayout Group sets visibility on all the views it references at once. Setting a
     * member's visibility directly can be overridden by the group.
     */
    @NonNull
    public final Group detailGroup;
    @NonNull
    public final AppCompatTextView postsCount;
    /**
     * Shows a count as text. Numbers must be turned into strings before setText, because an int is
     * read as a resource id.
     */
    @NonNull
    public final AppCompatTextView followersCount;
    @NonNull
    public final AppCompatTextView followingCount;
    @NonNull
    public final LinearLayoutCompat footerRow;

    /**
     * Returns rootLayout, the outermost container.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Twenty-four views are passed in layout order. The spacer, guideline, header layout, status
     * and hint texts and the toolbar are accepted without fields, so they are reachable only
     * through the view tree.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull LinearLayoutCompat statsRow,
                                 @NonNull LinearLayoutCompat followRow,
                                 @NonNull AppBarLayout appBar,
                                 @NonNull AppCompatButton editButton,
                                 @NonNull LinearLayoutCompat postsRow,
                                 @NonNull LinearLayoutCompat followersRow,
                                 @NonNull AppCompatButton messageButton,
                                 @NonNull AppCompatTextView nameText,
                                 @NonNull View spacer,
                                 @NonNull AppCompatTextView bioText,
                                 @NonNull Guideline guideline,
                                 @NonNull AppCompatButton followButton,
                                 @NonNull ConstraintLayout headerLayout,
                                 @NonNull LinearLayoutCompat actionRow,
                                 @NonNull AppCompatTextView statusText,
                                 @NonNull AppCompatTextView hintText,
                                 @NonNull Toolbar toolbar,
                                 @NonNull CircleImageView avatarImage,
                                 @NonNull Group detailGroup,
                                 @NonNull AppCompatTextView postsCount,
                                 @NonNull AppCompatTextView followersCount,
                                 @NonNull AppCompatTextView followingCount,
                                 @NonNull LinearLayoutCompat footerRow) {
        this.rootLayout = rootLayout;
        this.statsRow = statsRow;
        this.followRow = followRow;
        this.appBar = appBar;
        this.editButton = editButton;
        this.postsRow = postsRow;
        this.followersRow = followersRow;
        this.messageButton = messageButton;
        this.nameText = nameText;
        this.bioText = bioText;
        this.followButton = followButton;
        this.actionRow = actionRow;
        this.avatarImage = avatarImage;
        this.detailGroup = detailGroup;
        this.postsCount = postsCount;
        this.followersCount = followersCount;
        this.followingCount = followingCount;
        this.footerRow = footerRow;
    }
}
