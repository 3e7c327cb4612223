/*
 * Wraps the activity_main layout: a ConstraintLayout root with a container frame, a tab bar and
 * four tab views. inflate creates the tree, and bind looks up all six ids in order, stopping at
 * the first absent one. The constructor keeps the root and the four tabs. container and tabBar
 * must exist for bind to succeed, but callers get no field for them.
 */
package app.store.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.R;

/**
 * 主界面视图绑定类
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Comes from casting the root passed to bind, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The four tabs of the tab bar, each a row with an icon and a label.
     */
    @NonNull
    public final LinearLayoutCompat mainCartFragment;
    @NonNull
    public final LinearLayoutCompat mainMeFragment;
    @NonNull
    public final LinearLayoutCompat mainHomeFragment;
    @NonNull
    public final LinearLayoutCompat mainOrdersFragment;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * container and tabBar are passed without being stored. Only the four tabs
     * get fields.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull FrameLayout container,
                            @NonNull LinearLayoutCompat mainCartFragment,
                            @NonNull LinearLayoutCompat mainMeFragment,
                            @NonNull LinearLayoutCompat mainHomeFragment,
                            @NonNull LinearLayoutCompat mainOrdersFragment,
                            @NonNull LinearLayoutCompat tabBar) {
        this.rootLayout = rootLayout;
        this.mainCartFragment = mainCartFragment;
        this.mainMeFragment = mainMeFragment;
        this.mainHomeFragment = mainHomeFragment;
        this.mainOrdersFragment = mainOrdersFragment;
    }

    /**
     * Inflates without attaching, so a non-null parent only shapes the root's layout params.
     * Attaching, if asked for, is a separate addView that needs a non-null parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each call inflates and binds a new tree. Calling it twice gives two independent sets of
        // tabs.
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static ActivityMainBinding bind(View root) {
        // Set only on the break paths out of the labeled block. The return inside the block means
        // the throw below always has a name.
        String missingId;
        missing: {
            // The container is required here even though the binding drops it. A caller that needs
            // it has to find it again through rootLayout.
            FrameLayout container = root.findViewById(R.id.container);
            if (container == null) {
                missingId = "container";
                break missing;
            }
            LinearLayoutCompat mainCartFragment = root.findViewById(R.id.mainCartFragment);
            if (mainCartFragment == null) {
                missingId = "mainCartFragment";
                break missing;
            }
            LinearLayoutCompat mainMeFragment = root.findViewById(R.id.mainMeFragment);
            if (mainMeFragment == null) {
                missingId = "mainMeFragment";
                break missing;
            }
            LinearLayoutCompat mainHomeFragment = root.findViewById(R.id.mainHomeFragment);
            if (mainHomeFragment == null) {
                missingId = "mainHomeFragment";
                break missing;
            }
            LinearLayoutCompat mainOrdersFragment = root.findViewById(R.id.mainOrdersFragment);
            if (mainOrdersFragment == null) {
                missingId = "mainOrdersFragment";
                break missing;
            }
            // tabBar is checked last. Example: a layout missing both mainMeFragment and tabBar
            // reports mainMeFragment.
            LinearLayoutCompat tabBar = root.findViewById(R.id.tabBar);
            if (tabBar == null) {
                missingId = "tabBar";
                break missing;
            }
            // Casts the root only after all six lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException, not the missing-id exception.
            return new ActivityMainBinding((ConstraintLayout) root, container, mainCartFragment, mainMeFragment, mainHomeFragment, mainOrdersFragment, tabBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
