/*
 * Callback that receives a changed rectangle as a RectF.
 */
package image.gesture;

import android.graphics.RectF;

/**
 * 矩形缩放监听器
 */
public interface RectListener {
    void onRectChanged(RectF rect);
}
