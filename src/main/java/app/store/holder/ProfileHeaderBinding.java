/*
 * Binds the fragment_me layout: an app bar and toolbar, an avatar, nickname and phone, login and
 * coupon controls, and rows such as aboutUs, address, privacy and versionLL. inflate builds the
 * tree, and bind looks up twenty-three ids in order, throwing on the first absent one. The
 * constructor then keeps seventeen of those views plus the root. Helper views such as the
 * guideline must still carry their ids, because bind fails without them even though no field uses
 * them.
 */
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
     * Comes from casting the root given to bind, so the layout's outer view has to be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat aboutUs;
    @NonNull
    public final LinearLayoutCompat address;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton buyRedEnve;
    @NonNull
    public final LinearLayoutCompat call;
    @NonNull
    public final LinearLayoutCompat capture;
    @NonNull
    public final AppCompatButton checkCoupons;
    /**
     * Like phone, a numeric count has to be turned into a string before setText.
     */
    @NonNull
    public final AppCompatTextView couponCount;
    @NonNull
    public final AppCompatTextView couponTips;
    @NonNull
    public final AppCompatButton login;
    @NonNull
    public final LinearLayoutCompat privacy;
    /**
     * A CircleImageView, so the view under this id in the layout has to be that class for bind to
     * pass.
     */
    @NonNull
    public final CircleImageView avatar;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references. Changing this one's
     * visibility shows or hides that whole set at once, and the layout decides which views are in
     * it.
     */
    @NonNull
    public final Group userGroup;
    @NonNull
    public final AppCompatTextView nickname;
    /**
     * Shows the phone number. Numbers must be turned into strings before setText, because an int is
     * read as a resource id.
     */
    @NonNull
    public final AppCompatTextView phone;
    /**
     * Text only. The class does not fill in the version itself.
     */
    @NonNull
    public final AppCompatTextView version;
    @NonNull
    public final LinearLayoutCompat versionLL;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Twenty-four views are passed in layout order. couponDivider, guideline, userLayout,
     * couponTitle, couponHint and the toolbar are accepted without fields, so they are reachable
     * only through the view tree.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull LinearLayoutCompat aboutUs,
                                 @NonNull LinearLayoutCompat address,
                                 @NonNull AppBarLayout appBar,
                                 @NonNull AppCompatButton buyRedEnve,
                                 @NonNull LinearLayoutCompat call,
                                 @NonNull LinearLayoutCompat capture,
                                 @NonNull AppCompatButton checkCoupons,
                                 @NonNull AppCompatTextView couponCount,
                                 @NonNull View couponDivider,
                                 @NonNull AppCompatTextView couponTips,
                                 @NonNull Guideline guideline,
                                 @NonNull AppCompatButton login,
                                 @NonNull ConstraintLayout userLayout,
                                 @NonNull LinearLayoutCompat privacy,
                                 @NonNull AppCompatTextView couponTitle,
                                 @NonNull AppCompatTextView couponHint,
                                 @NonNull Toolbar toolbar,
                                 @NonNull CircleImageView avatar,
                                 @NonNull Group userGroup,
                                 @NonNull AppCompatTextView nickname,
                                 @NonNull AppCompatTextView phone,
                                 @NonNull AppCompatTextView version,
                                 @NonNull LinearLayoutCompat versionLL) {
        this.rootLayout = rootLayout;
        this.aboutUs = aboutUs;
        this.address = address;
        this.appBar = appBar;
        this.buyRedEnve = buyRedEnve;
        this.call = call;
        this.capture = capture;
        this.checkCoupons = checkCoupons;
        this.couponCount = couponCount;
        this.couponTips = couponTips;
        this.login = login;
        this.privacy = privacy;
        this.avatar = avatar;
        this.userGroup = userGroup;
        this.nickname = nickname;
        this.phone = phone;
        this.version = version;
        this.versionLL = versionLL;
    }

    /**
     * Inflates without attaching, so a non-null parent only supplies layout params. When
     * attachToParent is true, parent must be non-null for addView.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each call gives a new tree and binding. Nothing is cached between calls.
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static ProfileHeaderBinding bind(View root) {
        // Set only on a break path. A bind that finds every view returns inside the block and
        // never reaches the throw.
        String missingId;
        missing: {
            // aboutUs is looked up first, so it is the one reported whenever it is absent.
            LinearLayoutCompat aboutUs = root.findViewById(R.id.aboutUs);
            if (aboutUs == null) {
                missingId = "aboutUs";
                break missing;
            }
            LinearLayoutCompat address = root.findViewById(R.id.address);
            if (address == null) {
                missingId = "address";
                break missing;
            }
            AppBarLayout appBar = root.findViewById(R.id.appBar);
            if (appBar == null) {
                missingId = "appBar";
                break missing;
            }
            AppCompatButton buyRedEnve = root.findViewById(R.id.buyRedEnve);
            if (buyRedEnve == null) {
                missingId = "buyRedEnve";
                break missing;
            }
            LinearLayoutCompat call = root.findViewById(R.id.call);
            if (call == null) {
                missingId = "call";
                break missing;
            }
            LinearLayoutCompat capture = root.findViewById(R.id.capture);
            if (capture == null) {
                missingId = "capture";
                break missing;
            }
            AppCompatButton checkCoupons = root.findViewById(R.id.checkCoupons);
            if (checkCoupons == null) {
                missingId = "checkCoupons";
                break missing;
            }
            AppCompatTextView couponCount = root.findViewById(R.id.couponCount);
            if (couponCount == null) {
                missingId = "couponCount";
                break missing;
            }
            // Typed as View, so only presence is checked. It is required but not kept.
            View couponDivider = root.findViewById(R.id.couponDivider);
            if (couponDivider == null) {
                missingId = "couponDivider";
                break missing;
            }
            AppCompatTextView couponTips = root.findViewById(R.id.couponTips);
            if (couponTips == null) {
                missingId = "couponTips";
                break missing;
            }
            // A Guideline draws nothing, but bind still requires it, so removing it from the
            // layout breaks bind.
            Guideline guideline = root.findViewById(R.id.guideline);
            if (guideline == null) {
                missingId = "guideline";
                break missing;
            }
            AppCompatButton login = root.findViewById(R.id.login);
            if (login == null) {
                missingId = "login";
                break missing;
            }
            // A nested ConstraintLayout, required here and then dropped by the constructor.
            ConstraintLayout userLayout = root.findViewById(R.id.userLayout);
            if (userLayout == null) {
                missingId = "userLayout";
                break missing;
            }
            LinearLayoutCompat privacy = root.findViewById(R.id.privacy);
            if (privacy == null) {
                missingId = "privacy";
                break missing;
            }
            AppCompatTextView couponTitle = root.findViewById(R.id.couponTitle);
            if (couponTitle == null) {
                missingId = "couponTitle";
                break missing;
            }
            AppCompatTextView couponHint = root.findViewById(R.id.couponHint);
            if (couponHint == null) {
                missingId = "couponHint";
                break missing;
            }
            // The toolbar must exist for bind to succeed but gets no field, so a caller that sets
            // it up has to find it again.
            Toolbar toolbar = root.findViewById(R.id.toolbar);
            if (toolbar == null) {
                missingId = "toolbar";
                break missing;
            }
            CircleImageView avatar = root.findViewById(R.id.avatar);
            if (avatar == null) {
                missingId = "avatar";
                break missing;
            }
            // A Group is a helper widget, but it carries an id, so findViewById finds it like any
            // view.
            Group userGroup = root.findViewById(R.id.userGroup);
            if (userGroup == null) {
                missingId = "userGroup";
                break missing;
            }
            AppCompatTextView nickname = root.findViewById(R.id.nickname);
            if (nickname == null) {
                missingId = "nickname";
                break missing;
            }
            AppCompatTextView phone = root.findViewById(R.id.phone);
            if (phone == null) {
                missingId = "phone";
                break missing;
            }
            AppCompatTextView version = root.findViewById(R.id.version);
            if (version == null) {
                missingId = "version";
                break missing;
            }
            LinearLayoutCompat versionLL = root.findViewById(R.id.versionLL);
            if (versionLL == null) {
                missingId = "versionLL";
                break missing;
            }
            // Casts the root only after all twenty-three lookups pass. A root of another type
            // throws ClassCastException rather than a missing-id message.
            return new ProfileHeaderBinding((ConstraintLayout) root, aboutUs, address, appBar, buyRedEnve, call, capture, checkCoupons, couponCount, couponDivider, couponTips, guideline, login, userLayout, privacy, couponTitle, couponHint, toolbar, avatar, userGroup, nickname, phone, version, versionLL);
        }
        // Example: with both login and phone absent, login is looked up first and the message
        // reads "Missing required view with ID: login".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
