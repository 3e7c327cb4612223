/*
 * Touch controller for a round card inflated from a layout, which the user can drag within the
 * bounds of the activity's content frame. Releasing a drag animates the card to the nearer left or
 * right edge, while a short tap becomes a click on the supplied listener. onTouch keeps gesture
 * state in isDown, isDragging and the last raw coordinates, and a running snap animation blocks
 * new gestures.
 */
package app.ui.base.dialog;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.common.UiUtils;
import com.fenlavik.zyh.R;

@SuppressLint("ClickableViewAccessibility")
public class DraggableFloatButton implements View.OnTouchListener {

    public final FrameLayout rootLayout;

    public final Runnable resetRunnable;
    public final int touchSlop;
    public final Interpolator interpolator;
    /**
     * Read once in the constructor, so the object should be created after the content frame is
     * laid out; clamps and snap targets do not follow later size changes.
     */
    public final int parentWidth;
    public final int parentHeight;
    public final TextView textView;
    public final CardView cardView;
    /**
     * Multiplies before dividing: a base width of 101 gives 1818 / 10 = 181.
     */
    public final int buttonSize = UiUtils.dialogBaseWidth * 18 / 10;

    public float lastRawX;
    public float lastRawY;
    public float downRawX;
    public float downRawY;

    public boolean isActive;
    public boolean isDown;
    public boolean isDragging;
    public ObjectAnimator animator;

    public DraggableFloatButton(Activity activity, View.OnClickListener listener) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        rootLayout = (FrameLayout) contentView;
        touchSlop = ViewConfiguration.getTouchSlop();
        parentWidth = rootLayout.getWidth();
        parentHeight = rootLayout.getHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);

        interpolator = new DecelerateInterpolator();

        View wrapperView = activity.getLayoutInflater().inflate(R.layout.item_order_float, rootLayout, false);
        CardView openAdvance = (CardView) wrapperView.findViewById(R.id.openAdvance);
        String missingId;
        if (openAdvance != null) {
            AppCompatTextView text = (AppCompatTextView) wrapperView.findViewById(R.id.textView);
            if (text != null) {
                CardView wrapperCard = (CardView) wrapperView;
                textView = text;
                cardView = openAdvance;

                // Shown at the right edge, half way down, until the user drags it.
                layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                cardView.setLayoutParams(layoutParams);
                cardView.setCardElevation(50);
                cardView.setRadius(buttonSize / 2F);
                cardView.setOnTouchListener(this);
                cardView.setOnClickListener(listener);

                // Clears the pressed highlight; posted 50 ms after release, so the pressed state
                // stays visible briefly.
                resetRunnable = () -> cardView.setPressed(false);
                return;
            }
            missingId = "textView";
        } else {
            missingId = "openAdvance";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Outside a gesture, an unfinished snap animation makes the card ignore touches; a
        // finished one is dropped so this check stops applying.
        if (!isDown && animator != null) {
            if (animator.isRunning()) {
                return false;
            } else {
                animator = null;
            }
        }
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDown = true;
                isDragging = false;
                cardView.setPressed(true);
                lastRawX = rawX;
                downRawX = rawX;
                lastRawY = rawY;
                downRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDown) {
                    return false;
                }
                if (!isDragging) {
                    // Dragging starts once movement on either axis exceeds the slop: with slop 8,
                    // down at (100,100) and a move to (105,110), max(5,10) = 10 > 8.
                    isDragging = Math.max(Math.abs(rawX - downRawX), Math.abs(rawY - downRawY)) > touchSlop;
                    // The base is reset to this point, so the card follows only motion after the
                    // slop was crossed instead of jumping by it.
                    lastRawX = rawX;
                    lastRawY = rawY;
                    return isDown;
                }
                float dx = rawX - lastRawX;
                float dy = rawY - lastRawY;
                lastRawX = rawX;
                lastRawY = rawY;
                float newX = cardView.getX() + dx;
                float newY = cardView.getY() + dy;
                // Clamped to the parent: with width 1080 and button 180, newX -20 becomes 0 and
                // newX 950 becomes 900.
                float finalX = newX < 0 ? 0 : Math.min(parentWidth - buttonSize, newX);
                float finalY = newY < 0 ? 0 : Math.min(parentHeight - buttonSize, newY);
                cardView.setX(finalX);
                cardView.setY(finalY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isDown) {
                    return false;
                }
                if (isDragging) {
                    // Snap to the nearest horizontal edge
                    float currentX = cardView.getX();
                    ObjectAnimator animator;
                    // Snaps by the card's centre: with width 1080 and button 180, x 400 has centre
                    // 490 < 540 and goes to 0, while x 460 has centre 550 and goes to 900.
                    if (currentX + buttonSize / 2F >= parentWidth / 2F) {
                        animator = ObjectAnimator.ofFloat(cardView, "x", currentX, parentWidth - buttonSize);
                    } else {
                        animator = ObjectAnimator.ofFloat(cardView, "x", currentX, 0);
                    }
                    animator.setInterpolator(interpolator);
                    animator.setDuration(500).start();
                    // Stored so onTouch ignores new gestures until the 500 ms slide ends.
                    this.animator = animator;
                } else {
                    // A cancelled gesture never clicks; an up counts as a tap only if it stayed
                    // within the slop of the down point.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (Math.max(Math.abs(rawX - downRawX), Math.abs(rawY - downRawY)) <= touchSlop) {
                            cardView.performClick();
                        }
                    }
                }
                isDragging = false;
                isDown = false;
                cardView.postDelayed(resetRunnable, 50);
                return true;
        }
        // Consumes events only while a gesture is in progress, so DOWN returns true and the rest
        // of the gesture keeps arriving.
        return isDown;
    }
}
