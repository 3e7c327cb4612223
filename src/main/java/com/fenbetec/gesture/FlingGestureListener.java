/*
 * Turns a fling on the wheel into a repeating SmoothScrollTask. Any scroll already scheduled is
 * cancelled first. The task then runs on the wheel's executor every 5 ms, starting at once and
 * using only the vertical velocity. Returning true consumes the fling.
 */
package com.fenbetec.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenbetec.timer.SmoothScrollTask;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
  public final WheelView wheelView;

  public FlingGestureListener(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    WheelView wheelView = this.wheelView;
    wheelView.cancelFuture();
    wheelView.mFuture = wheelView.mExecutor.scheduleWithFixedDelay(new SmoothScrollTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    return true;
  }
}
