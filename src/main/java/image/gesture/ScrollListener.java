/*
 * Callback that receives an image view and its scroll deltas.
 */
package image.gesture;

import android.widget.ImageView;

/**
 * 滚动行为 回调监听
 */
public interface ScrollListener {
    void onScroll(ImageView imageView, float dx, float dy);
}
