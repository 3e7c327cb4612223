package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 菜单行视图绑定类
 */
public final class GridMenuBinding implements ViewBinding {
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
    public GridMenuBinding(@NonNull ConstraintLayout rootLayout,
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
}
