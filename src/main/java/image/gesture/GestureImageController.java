/*
 * Keeps one image matrix for an ImageView inside the view's padded content area while the image is
 * scaled or flung. GestureAdapter scales the matrix about the pinch focus, and FlingRunnable moves
 * it by one OverScroller step on each animation frame. Both then call checkMatrixBounds, which
 * maps the drawable's bounds through the matrix, shifts the image back into place, records which
 * edges it reaches and hands the matrix to the view. imageView must be assigned before any of
 * these run.
 */
package image.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * ImageGestureHandler 用到的成员：ImageView 的变换矩阵、到达的边缘和惯性滚动（没有地方创建它）
 */
public class GestureImageController {
    public ImageView imageView;
    /**
     * Changed only with post-operations, so each scale or shift is applied in view coordinates on
     * top of the earlier ones.
     */
    public final Matrix matrix = new Matrix();
    public ImageGestureHandler gestureHandler;
    public TranslateListener translateListener;
    public FlingRunnable flingRunnable;
    public boolean scrollEnabled = true;
    public boolean isAnimating;
    /**
     * 到达的边缘：0 起始边，1 结束边，2 两边都到达，-1 都没有到达
     */
    public int horizontalEdge = 2;
    public int verticalEdge = 2;

    /**
     * 拖动时的回调
     */
    public interface TranslateListener {
        void onTranslate(float dx, float dy);
    }

    /**
     * 把手势事件转给 GestureImageController
     */
    public static class GestureAdapter implements GestureListener {
        /**
         * Must be set before scale is called, because it is used without a null check.
         */
        public GestureImageController owner;

        public void scale(float scaleFactor, float focusX, float focusY) {
            owner.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            owner.checkMatrixBounds();
        }
    }

    /**
     * 惯性滚动，每帧移动到 scroller 的当前位置
     */
    public class FlingRunnable implements Runnable {
        public final OverScroller scroller;
        /**
         * The scroller position already applied. Set it to the scroller's start before a fling
         * begins, or the first frame jumps by the difference.
         */
        public int currentX, currentY;

        public FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                // Shifts by the old position minus the new one, so the image moves against the
                // scroller: going from 100 to 130 moves it 30 pixels left.
                matrix.postTranslate(currentX - scroller.getCurrX(), currentY - scroller.getCurrY());
                checkMatrixBounds();
                currentX = scroller.getCurrX();
                currentY = scroller.getCurrY();
                // Reposts itself each frame until computeScrollOffset reports that the fling has
                // finished.
                imageView.postOnAnimation(this);
            }
        }
    }

    public int getViewWidth(ImageView imageView) {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    public int getViewHeight(ImageView imageView) {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    /**
     * 图片在当前矩阵下的显示区域，没有图片时为 null
     */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * 超过边界时移回：比视图小的一边居中，比视图大的一边不留空白，并记下到达的边缘
     */
    public void checkMatrixBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        final int viewWidth = getViewWidth(imageView);
        final int viewHeight = getViewHeight(imageView);
        float deltaX, deltaY;
        if (rect.width() <= viewWidth) {
            // Centres the image: one 600 wide at left 50 in a view 1000 wide moves (1000 - 600) /
            // 2 - 50 = 150, which puts its left edge at 200.
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            horizontalEdge = 2;
        } else if (rect.left >= 0) {
            // Wider than the view: a gap on the left is closed first, so for left 20 the shift is
            // -20.
            deltaX = -rect.left;
            horizontalEdge = 0;
        } else if (rect.right <= viewWidth) {
            // With left -600 and right 900 in a view 1000 wide, the image moves 100 right so its
            // right edge meets the view's edge.
            deltaX = viewWidth - rect.right;
            horizontalEdge = 1;
        } else {
            deltaX = 0;
            horizontalEdge = -1;
        }
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            verticalEdge = 2;
        } else if (rect.top >= 0) {
            deltaY = -rect.top;
            verticalEdge = 0;
        } else if (rect.bottom <= viewHeight) {
            deltaY = viewHeight - rect.bottom;
            verticalEdge = 1;
        } else {
            deltaY = 0;
            verticalEdge = -1;
        }
        matrix.postTranslate(deltaX, deltaY);
        imageView.setImageMatrix(matrix);
    }
}
