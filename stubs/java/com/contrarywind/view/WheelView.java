// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView 4.1.x), not served by Maven Central:
// a flat wheel that draws the adapter's items around a centre row, scrolls by drag or fling, settles on whole
// rows and reports the centre row as the current item. Fling, redraw and the item-selected report run through
// the wheel's own helpers in com.fenbetec (FlingGestureListener, SmoothScrollTask, WheelHandler).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.fenbetec.gesture.FlingGestureListener;
import com.fenbetec.timer.WheelHandler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class WheelView extends View {

    /** What moved the wheel; the wheel settles the same way after any move. */
    public enum ACTION {
        /**
         * The library's enum also has CLICK and DAGGLE; this stub has only FLING.
         */
        FLING
    }

    public ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> mFuture;
    public OnItemSelectedListener onItemSelectedListener;
    public boolean isLoop = true;

    private final Handler handler;
    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private WheelAdapter adapter;
    private float totalScrollY;
    private int initPosition;
    private int itemsVisible = 11;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(textSize);
        paintOuterText.setColor(0xFFA8A8A8);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextSize(textSize);
        paintCenterText.setColor(0xFF2A2A2A);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setColor(0xFFD5D5D5);
        itemHeight = 1.6F * textSize;
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        this.itemsVisible = visibleCount + 2;
        requestLayout();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return isLoop ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** The wheel's own handler: 1000 redraws, 2000 settles, 3000 reports the current item. */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /**
     * Ignores the action and settles at once, unlike the library, which animates the scroll in
     * steps on mExecutor through SmoothScrollTask.
     */
    public void smoothScroll(ACTION action) {
        settle();
    }

    /** Settles on the nearest whole row (within the items unless looping), redraws and reports it. */
    private void settle() {
        cancelFuture();
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        totalScrollY = isLoop ? target : clamp(target);
        handler.sendEmptyMessage(1000);
        handler.sendEmptyMessage(3000);
    }

    private float clamp(float scrollY) {
        float top = -initPosition * itemHeight;
        float bottom = Math.max(top, (getItemsCount() - 1 - initPosition) * itemHeight);
        return Math.max(top, Math.min(bottom, scrollY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean eventConsumed = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY = isLoop ? totalScrollY + dy : clamp(totalScrollY + dy);
                break;
            default:
                if (!eventConsumed) {
                    if (event.getEventTime() - event.getDownTime() <= 120) {
                        // a tap brings the tapped row to the centre
                        totalScrollY += Math.round((event.getY() - getHeight() / 2F) / itemHeight) * itemHeight;
                    }
                    settle();
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * (itemsVisible - 2));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerX = getWidth() / 2F;
        float centerY = getHeight() / 2F;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintIndicator);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintIndicator);
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int half = itemsVisible / 2;
        for (int i = -half; i <= half + 1; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            Object item = adapter.getItem(index);
            canvas.drawText(item == null ? "" : item.toString(), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
