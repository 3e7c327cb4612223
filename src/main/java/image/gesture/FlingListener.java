/*
 * Callback receiving both fling events and the release velocities.
 */
package image.gesture;

import android.view.MotionEvent;

/**
 * 滑动释放回调监听
 */
public interface FlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
