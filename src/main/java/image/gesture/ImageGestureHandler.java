/*
 * Turns raw touch events for an image view into drag, fling and pinch-scale actions on a
 * GestureImageController, which it reaches by casting the listener to its GestureAdapter and going
 * through that adapter's owner. onTouchEvent follows one active pointer and waits until movement
 * passes the touch slop. It then moves the owner's matrix and decides whether the parent view may
 * intercept. On a fast enough release it builds and posts a fling runnable bounded by the display
 * rectangle. Pinches go through a ScaleGestureDetector whose callback forwards the factor and
 * focus point. The last position, pointer index and velocity tracker live in public fields carried
 * from one event to the next.
 */
package image.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * 手势和缩放控制类
 * 该类有以下功能{
 * 1、手势分发；
 * 2、速度追踪；
 * 3、手势检测；
 * 4、回调UI控制；
 * }
 */
public class ImageGestureHandler {
    /**
     * Smallest velocity a release must reach on either axis to start a fling, in pixels per
     * second, scaled for screen density by ViewConfiguration.
     */
    public final float minFlingVelocity;
    /**
     * Distance in pixels the finger must travel from the down point before a move counts as a
     * drag.
     */
    public final float touchSlop;
    /**
     * Id of the pointer being followed; -1 equals MotionEvent.INVALID_POINTER_ID, the value used
     * while no gesture is active.
     */
    public int activePointerId = -1;
    /**
     * Must be a GestureImageController.GestureAdapter, because the scale and move code casts it to
     * that type.
     */
    public GestureListener listener;
    /**
     * Position of the active pointer at the last applied move; each move is measured from here.
     */
    public float lastX, lastY;
    /**
     * Obtained on each down and fed moves, then recycled and set to null on up or cancel.
     */
    public VelocityTracker velocityTracker;
    public boolean isDragging;
    /**
     * Index of the active pointer, computed at the end of each event and read by getActiveX and
     * getActiveY during the next one.
     */
    public int pointerIndex = 0;

    public final ScaleGestureDetector scaleDetector;
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            // Returning false leaves the event unconsumed, so the detector keeps accumulating the
            // factor from its previous span instead of passing on a broken value.
            if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                return false;
            // Non-negative factors go to the adapter with the pinch focus point; the event is
            // still reported as handled.
            if (scaleFactor >= 0) {
                ((GestureImageController.GestureAdapter) listener).scale(scaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    };

    /**
     * True while the detector is inside a pinch; drag translation is skipped during that time.
     */
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * Reads the slop and fling threshold from this context's ViewConfiguration and connects the
     * scale detector to the scale callback above.
     */
    public ImageGestureHandler(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;

        // 设置缩放事件代理
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * Returns true on every path, so every event is reported as consumed.
     */
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Follow the first finger, with a fresh velocity tracker for each gesture.
                activePointerId = ev.getPointerId(0);

                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker)
                    velocityTracker.addMovement(ev);

                // pointerIndex still comes from the previous event; if it does not fit this event
                // and getX throws, getActiveX falls back to the primary pointer.
                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                // lastX and lastY only advance once dragging starts, so before that the distance
                // grows from the down point. Example: slop 8, finger moved 6 right and 6 down
                // gives sqrt(72) ≈ 8.49, which starts the drag and applies the whole 6,6 shift at
                // once.
                final float dx = x - lastX;
                final float dy = y - lastY;
                if (!isDragging)
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                if (isDragging) {
                    GestureImageController.GestureAdapter adapter = (GestureImageController.GestureAdapter) listener;
                    // During a pinch no translation is applied, but the last point below is still
                    // updated so the next move does not jump.
                    if (!adapter.owner.gestureHandler.isScaling()) {
                        // 正常自由移动
                        // 外部自由移动的回调过程
                        if (adapter.owner.translateListener != null) {
                            // The external listener sees the delta before the matrix changes.
                            adapter.owner.translateListener.onTranslate(dx, dy);
                        }
                        // Shift the image first, then let the owner pull the matrix back inside
                        // its bounds.
                        adapter.owner.matrix.postTranslate(dx, dy);
                        // 超过边界作出应对处理
                        adapter.owner.checkMatrixBounds();

                        ViewParent parent = adapter.owner.imageView.getParent();
                        // With scrolling on and no pinch or animation, the parent may take over
                        // when horizontalEdge is 2. It may also take over when horizontalEdge is 0
                        // and the finger moves right by at least 1 px, or 1 and it moves left, and
                        // likewise for verticalEdge and dy. In every other case no request is made
                        // here.
                        if (adapter.owner.scrollEnabled
                                && !adapter.owner.gestureHandler.isScaling()
                                && !adapter.owner.isAnimating) {
                            // 到达边缘时允许父容器拦截
                            int horizontalEdge = adapter.owner.horizontalEdge;
                            if ((horizontalEdge == 2
                                    || (horizontalEdge == 0 && dx >= 1f)
                                    || (adapter.owner.horizontalEdge == 1 && dx <= -1f)
                                    || (adapter.owner.verticalEdge == 0 && dy >= 1f)
                                    || (adapter.owner.verticalEdge == 1 && dy <= -1f))
                                    && parent != null
                            ) {
                                parent.requestDisallowInterceptTouchEvent(false);     // 传递给父亲
                            }
                        } else if (parent != null) {
                            // Scrolling is off or a pinch or animation is running, so the parent
                            // is kept from intercepting.
                            parent.requestDisallowInterceptTouchEvent(true);    // 父亲不会拦截事件
                        }
                    }
                    // Record the point only after it has been applied.
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker)
                        velocityTracker.addMovement(ev);
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // A cancel ends the gesture without a fling and releases the tracker.
                activePointerId = MotionEvent.INVALID_POINTER_ID;

                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;

                // A fling is considered only when the gesture became a drag.
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(ev);
                        lastY = getActiveY(ev);

                        velocityTracker.addMovement(ev);
                        // A unit of 1000 gives pixels per second, the same unit as
                        // minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();

                        //  消息能够触发
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
                            GestureImageController.GestureAdapter adapter = (GestureImageController.GestureAdapter) listener;

                            // 处理惯性滚动代理
                            adapter.owner.flingRunnable = adapter.owner.new FlingRunnable(adapter.owner.imageView.getContext());
                            GestureImageController.FlingRunnable flingRunnable = adapter.owner.flingRunnable;
                            int viewWidth = adapter.owner.getViewWidth(adapter.owner.imageView);
                            int viewHeight = adapter.owner.getViewHeight(adapter.owner.imageView);
                            // Negated because the scroller tracks the view's offset into the image
                            // (-rect.left), and that offset falls as the finger moves right.
                            int velocityX = (int) -vX;
                            int velocityY = (int) -vY;
                            // 计算惯性滚动的起点和边界
                            RectF rect = adapter.owner.getDisplayRect();
                            if (rect != null) {
                                // Example: rect.left -200, image width 1000, view 600 gives startX
                                // 200 and a range of 0 to 400. An image no wider than the view
                                // gets min = max = start and cannot move on that axis.
                                int startX = Math.round(-rect.left);
                                int minX, maxX;
                                if (viewWidth < rect.width()) {
                                    minX = 0;
                                    maxX = Math.round(rect.width() - viewWidth);
                                } else {
                                    minX = maxX = startX;
                                }

                                int startY = Math.round(-rect.top);
                                int minY, maxY;
                                if (viewHeight < rect.height()) {
                                    minY = 0;
                                    maxY = Math.round(rect.height() - viewHeight);
                                } else {
                                    minY = maxY = startY;
                                }

                                flingRunnable.currentX = startX;
                                flingRunnable.currentY = startY;
                                // Current values are set in every case. The scroller is started
                                // unless both axes already sit at their maximum offset.
                                if (startX != maxX || startY != maxY) {
                                    flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            // Posted even when the display rect is null or no fling was started.
                            adapter.owner.imageView.post(adapter.owner.flingRunnable);
                        }
                    }
                }

                // Recycled on every up, whether or not a fling started.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Index of the finger that lifted, taken from the action's pointer-index bits.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    // When the followed finger lifts, switch to index 1 if index 0 lifted and to
                    // index 0 otherwise. Deltas restart from that finger so the drag does not
                    // jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }

        }

        // Turns the active id into an index for the next event, looking up id 0 when none is
        // active; findPointerIndex gives -1 if the id is absent.
        pointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);

        return true;
    }

    /**
     * 获取当前的触摸点
     *
     * @param ev 用户事件
     */
    public final float getActiveX(MotionEvent ev) {
        // If reading this event at pointerIndex throws, the primary pointer's x is returned
        // instead.
        try {
            return ev.getX(pointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        // Same fallback as getActiveX, for the y coordinate.
        try {
            return ev.getY(pointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
