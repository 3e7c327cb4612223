package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * 双图展示视图绑定类
 */
public final class ImagePairBinding implements ViewBinding {
    /**
     * The root frame. Both images are expected to be its children, stacked in frame order.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final AppCompatImageView image;

    /**
     * Returns the frame, so callers attach both images together.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
    /**
     * Both images are stored as given; the layout decides which one
     * draws on top when they overlap in the frame.
     */
    public ImagePairBinding(@NonNull FrameLayout rootFrame,
                             @NonNull AppCompatImageView close,
                             @NonNull AppCompatImageView image) {
        this.rootFrame = rootFrame;
        this.close = close;
        this.image = image;
    }
}
