package app.store.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.R;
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

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static ProfileHeaderBinding bind(View root) {
        String missingId;
        missing: {
            LinearLayoutCompat statsRow = root.findViewById(R.id.aboutUs);
            if (statsRow == null) {
                missingId = "aboutUs";
                break missing;
            }
            LinearLayoutCompat followRow = root.findViewById(R.id.address);
            if (followRow == null) {
                missingId = "address";
                break missing;
            }
            AppBarLayout appBar = root.findViewById(R.id.appBar);
            if (appBar == null) {
                missingId = "appBar";
                break missing;
            }
            AppCompatButton editButton = root.findViewById(R.id.buyRedEnve);
            if (editButton == null) {
                missingId = "buyRedEnve";
                break missing;
            }
            LinearLayoutCompat postsRow = root.findViewById(R.id.call);
            if (postsRow == null) {
                missingId = "call";
                break missing;
            }
            LinearLayoutCompat followersRow = root.findViewById(R.id.capture);
            if (followersRow == null) {
                missingId = "capture";
                break missing;
            }
            AppCompatButton messageButton = root.findViewById(R.id.checkCoupons);
            if (messageButton == null) {
                missingId = "checkCoupons";
                break missing;
            }
            AppCompatTextView nameText = root.findViewById(R.id.couponCount);
            if (nameText == null) {
                missingId = "couponCount";
                break missing;
            }
            View spacer = root.findViewById(R.id.couponDivider);
            if (spacer == null) {
                missingId = "couponDivider";
                break missing;
            }
            AppCompatTextView bioText = root.findViewById(R.id.couponTips);
            if (bioText == null) {
                missingId = "couponTips";
                break missing;
            }
            Guideline guideline = root.findViewById(R.id.guideline);
            if (guideline == null) {
                missingId = "guideline";
                break missing;
            }
            AppCompatButton followButton = root.findViewById(R.id.login);
            if (followButton == null) {
                missingId = "login";
                break missing;
            }
            ConstraintLayout headerLayout = root.findViewById(R.id.userLayout);
            if (headerLayout == null) {
                missingId = "userLayout";
                break missing;
            }
            LinearLayoutCompat actionRow = root.findViewById(R.id.privacy);
            if (actionRow == null) {
                missingId = "privacy";
                break missing;
            }
            AppCompatTextView statusText = root.findViewById(R.id.couponTitle);
            if (statusText == null) {
                missingId = "couponTitle";
                break missing;
            }
            AppCompatTextView hintText = root.findViewById(R.id.couponHint);
            if (hintText == null) {
                missingId = "couponHint";
                break missing;
            }
            Toolbar toolbar = root.findViewById(R.id.toolbar);
            if (toolbar == null) {
                missingId = "toolbar";
                break missing;
            }
            CircleImageView avatarImage = root.findViewById(R.id.avatar);
            if (avatarImage == null) {
                missingId = "avatar";
                break missing;
            }
            Group detailGroup = root.findViewById(R.id.userGroup);
            if (detailGroup == null) {
                missingId = "userGroup";
                break missing;
            }
            AppCompatTextView postsCount = root.findViewById(R.id.nickname);
            if (postsCount == null) {
                missingId = "nickname";
                break missing;
            }
            AppCompatTextView followersCount = root.findViewById(R.id.phone);
            if (followersCount == null) {
                missingId = "phone";
                break missing;
            }
            AppCompatTextView followingCount = root.findViewById(R.id.version);
            if (followingCount == null) {
                missingId = "version";
                break missing;
            }
            LinearLayoutCompat footerRow = root.findViewById(R.id.versionLL);
            if (footerRow == null) {
                missingId = "versionLL";
                break missing;
            }
            return new ProfileHeaderBinding((ConstraintLayout) root, statsRow, followRow, appBar, editButton, postsRow, followersRow, messageButton, nameText, spacer, bioText, guideline, followButton, headerLayout, actionRow, statusText, hintText, toolbar, avatarImage, detailGroup, postsCount, followersCount, followingCount, footerRow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
