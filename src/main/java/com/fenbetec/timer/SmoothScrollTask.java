/*
 * Decelerating fling step for a WheelView, run repeatedly by the wheel's executor. Each run moves
 * the wheel's scroll offset by one hundredth of the current velocity and keeps a non-looping wheel
 * inside its item range. It then lowers the speed by 20 and asks the wheel's handler to redraw.
 * Once the speed is 20 or less, the task cancels itself and hands over to the handler's settle
 * step.
 */
package com.fenbetec.timer;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {

  public final WheelView wheelView;
  public final float initialVelocity;
  public float currentVelocity;

  public SmoothScrollTask(WheelView wheelView, float initialVelocity) {
    this.wheelView = wheelView;
    this.initialVelocity = initialVelocity;
    // Integer.MAX_VALUE marks a velocity that has not been initialized yet
    currentVelocity = Integer.MAX_VALUE;
  }

  @Override
  public final void run() {
    if (currentVelocity == Integer.MAX_VALUE) {

      // Speeds above 2000 are capped with their sign kept: a fling of -3500 starts at -2000, which
      // moves 20 units per run and ends after about 100 runs.
      if (Math.abs(initialVelocity) > 2000f) {
        currentVelocity = initialVelocity > 0 ? 2000f : -2000f;
      } else {
        currentVelocity = initialVelocity;
      }
    }

    // A magnitude of 20 or less ends the fling: the future is cancelled and message 2000 makes the
    // handler call smoothScroll.
    if (Math.abs(currentVelocity) >= 0f && Math.abs(currentVelocity) <= 20f) {
      wheelView.cancelFuture();
      wheelView.getHandler().sendEmptyMessage(2000);
      return;
    }
    // Positive velocity lowers the offset: at 2000, each run subtracts 20.
    int step = (int) ((currentVelocity) / 100f);
    WheelView wheelView = this.wheelView;
    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
    if (!wheelView.isLoop) { //非循环模式
      float itemHeight = wheelView.getItemHeight();
      // top and bottom are the offsets of the first and last items relative to initPosition; with
      // itemHeight 50, initPosition 2 and 5 items, they are -100 and 100.
      float top = (-wheelView.getInitPosition()) * itemHeight;
      float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
      // Within a quarter item of an edge, that edge becomes the offset held before this run's
      // step, so the check below snaps back to it.
      if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top)
        top = wheelView.getTotalScrollY() + step;
      else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom)
        bottom = wheelView.getTotalScrollY() + step;

      // Reaching an edge sets a speed of 40 away from it; after the step below it is 20, so the
      // next run ends the fling.
      if (wheelView.getTotalScrollY() <= top) {
        currentVelocity = 40f;
        wheelView.setTotalScrollY((int) top);
      } else if (wheelView.getTotalScrollY() >= bottom) {
        wheelView.setTotalScrollY((int) bottom);
        currentVelocity = -40f;
      }
    }
    if (currentVelocity < 0.0F) {
      currentVelocity += 20f;
    } else {
      currentVelocity -= 20f;
    }
    // Message 1000 makes the handler redraw the wheel at the new offset.
    wheelView.getHandler().sendEmptyMessage(1000);
  }
}
