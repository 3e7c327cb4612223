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
 * 菜单行视图绑定类
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The root constraint layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Four menu rows, first to fourth, in the order the layout declares them.
     */
    @NonNull
    public final LinearLayoutCompat firstRow;
    @NonNull
    public final LinearLayoutCompat secondRow;
    @NonNull
    public final LinearLayoutCompat thirdRow;
    @NonNull
    public final LinearLayoutCompat fourthRow;

    /**
     * Returns rootLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    /**
     * The header frame and footer row are passed without being stored. Only the four middle rows
     * get fields.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull FrameLayout headerFrame,
                            @NonNull LinearLayoutCompat firstRow,
                            @NonNull LinearLayoutCompat secondRow,
                            @NonNull LinearLayoutCompat thirdRow,
                            @NonNull LinearLayoutCompat fourthRow,
                            @NonNull LinearLayoutCompat footerRow) {
        this.rootLayout = rootLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the thrown exception.
     */
    public static ActivityMainBinding bind(View root) {
        String missingId;
        missing: {
            FrameLayout headerFrame = root.findViewById(R.id.container);
            if (headerFrame == null) {
                missingId = "container";
                break missing;
            }
            LinearLayoutCompat firstRow = root.findViewById(R.id.mainCartFragment);
            if (firstRow == null) {
                missingId = "mainCartFragment";
                break missing;
            }
            LinearLayoutCompat secondRow = root.findViewById(R.id.mainMeFragment);
            if (secondRow == null) {
                missingId = "mainMeFragment";
                break missing;
            }
            LinearLayoutCompat thirdRow = root.findViewById(R.id.mainHomeFragment);
            if (thirdRow == null) {
                missingId = "mainHomeFragment";
                break missing;
            }
            LinearLayoutCompat fourthRow = root.findViewById(R.id.mainOrdersFragment);
            if (fourthRow == null) {
                missingId = "mainOrdersFragment";
                break missing;
            }
            LinearLayoutCompat footerRow = root.findViewById(R.id.tabBar);
            if (footerRow == null) {
                missingId = "tabBar";
                break missing;
            }
            return new ActivityMainBinding((ConstraintLayout) root, headerFrame, firstRow, secondRow, thirdRow, fourthRow, footerRow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
