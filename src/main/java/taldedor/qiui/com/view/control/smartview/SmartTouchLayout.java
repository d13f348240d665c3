/*
 * Wraps a full-screen image in a FrameLayout that handles drag-down-to-close, pinch zoom,
 * double-tap zoom steps, panning while zoomed and tap-to-close, while fading the parent's black
 * background. onInterceptTouchEvent takes events from children once a move passes the touch slop,
 * or while zoomed or dragging. onTouchEvent then feeds the ScaleGestureDetector first and the
 * GestureDetector second, and handles raw moves and release itself. recordTap counts taps, and
 * TapTimer flushes them 300 ms after the first touch-down to ReleaseHandler, which closes on one
 * tap and steps the zoom on two. The hosting context must be an Activity, since it is cast to read
 * the screen height and to finish.
 */
package taldedor.qiui.com.view.control.smartview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SmartTouchLayout extends FrameLayout implements GestureDetector.OnGestureListener {

    /**
     * Upper zoom bound, enforced by toggleZoom and by snapScale after a pinch; minScale only
     * bounds a pinch while it runs.
     */
    public final float maxScale = 4f;
    public final float minScale = 0.7f;

    /**
     * Milliseconds after the first touch-down before the collected taps are flushed.
     */
    public final int tapTimeout = 300;
    /**
     * Downward drag, in raw pixels, beyond which a release closes the activity.
     */
    public final int dismissDistance = 300;

    /**
     * Full display height from getRealMetrics; dragView uses it to scale the shrink and the fade.
     */
    public int screenHeight;
    public float deltaX;
    public float deltaY;
    public float touchDownX;
    public float touchDownY;

    // 记录前后两次点击抬起时的坐标点
    public float firstTapX;
    public float firstTapY;
    public float secondTapX;
    public float secondTapY;

    /**
     * Background opacity set during a drag. It stays above 0.5, because dragView updates it only
     * while the drag is under a quarter screen, and resetPosition raises it from here.
     */
    public float backgroundFraction = 1.0f;
    public boolean dismissOnRelease = false;

    /**
     * Cumulative zoom factor; 1 means unzoomed.
     */
    public float scale = 1f;

    public boolean dragging = false;
    public boolean zoomed = false;
    public boolean multiTouch = false;
    public boolean dismissEnabled = true;
    public boolean scaleEnabled = true;

    // 移动距离大于 touchSlop 则认为是滑动操作
    public int touchState = 0;
    public int touchSlop = 0;

    /**
     * Pan applied while zoomed; it is kept between gestures and re-applied by the animations.
     */
    public float offsetX = 0f;
    public float offsetY = 0f;

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    /**
     * Right and bottom edges from the last layout, in parent coordinates; snapToBounds uses them
     * as the edges the zoomed view must cover.
     */
    public int layoutRight;
    public int layoutBottom;

    /**
     * Both are created at construction; the no-argument Handler binds to the constructing thread's
     * looper.
     */
    public TapTimer tapTimer = new TapTimer();
    public ReleaseHandler releaseHandler = new ReleaseHandler();

    public SmartTouchLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        init(context, attrs, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once intercepting, every later move goes to this layout without being evaluated again.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && touchState == 1) {
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scheduleTapTimer(ev);
                touchDownX = ev.getRawX();
                touchDownY = ev.getRawY();
                // While zoomed or mid-drag, the gesture is taken from the first touch, so a child
                // never sees it.
                touchState = zoomed || dragging ? 1 : 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float xDiff = Math.abs(ev.getRawX() - touchDownX);
                float yDiff = Math.abs(ev.getRawY() - touchDownY);
                // Example: with a slop of 16 px, a 20 px move in either direction starts
                // interception.
                if (yDiff > touchSlop || xDiff > touchSlop) {
                    touchState = 1;
                }
                break;
            case MotionEvent.ACTION_UP:
                touchState = 0;
                break;
        }
        return touchState != 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Stored for snapToBounds.
        this.layoutRight = right;
        this.layoutBottom = bottom;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each measure pass resets the parent to opaque black: a fraction of 100 clamps to 1,
        // which gives alpha 255.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ((ViewGroup)getParent()).setBackgroundColor(fractionToColor(100));
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Pans only while zoomed with one finger. e1 is the gesture's down event, so each call
        // adds the whole displacement since that touch-down to the stored offset.
        if (zoomed && !multiTouch) {
            if (e1 != null && e2 != null) {
                offsetX -= e1.getX() - e2.getX();
                offsetY -= e1.getY() - e2.getY();

                setTranslationX(offsetX);
                setTranslationY(offsetY);
            }
        }
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // With both features off, every event is consumed with no effect.
        if (!scaleEnabled && !dismissEnabled) return true;
        if (scaleEnabled) scaleDetector.onTouchEvent(ev);
        // While a pinch runs, neither the gesture detector nor the drag logic sees the event.
        if (scaleDetector.isInProgress()) return true;
        gestureDetector.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getRawX();
                touchDownY = ev.getRawY();
                break;
            // getAction keeps the pointer-index bits, so these cases match a second pointer going
            // down or up and the first pointer lifting. Any of them marks the gesture as
            // multi-touch until release.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_DOWN:
            case MotionEvent.ACTION_POINTER_2_UP:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The dismiss decision is made again on every move, so sliding back above the
                // threshold cancels it.
                dismissOnRelease = false;
                deltaX = ev.getRawX() - touchDownX;
                deltaY = ev.getRawY() - touchDownY;
                if (zoomed) {
                    // While zoomed, the parent is kept from taking the moves so that this view can
                    // pan.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (!multiTouch) {
                        // A drag can only begin downward; once dragging, upward moves are followed
                        // too.
                        if (!dragging && deltaY < 0) return true;
                        dragView(deltaX, deltaY);
                    }
                }

                // Moves that are mostly horizontal never arm the dismiss.
                if (Math.abs(deltaX) > Math.abs(deltaY))  return true;
                if (deltaY >= 0) {
                    if (dismissEnabled && !zoomed && !multiTouch) {
                        // Example: 350 px down and 40 px sideways arms the dismiss, and the
                        // release then closes the activity.
                        if (deltaY > dismissDistance) {
                            dismissOnRelease = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a real release counts as a tap; a cancel does not.
                recordTap(ev.getRawX(), ev.getRawY());
                // 抬起之后继续执行与取消相同的复位处理
            case MotionEvent.ACTION_CANCEL:
                if (dismissOnRelease) {
                    dismissOnRelease = false;
                    finishActivity();
                } else if (zoomed) {
                    snapToBounds();
                } else {
                    resetPosition();
                }
                // Cleared on every release or cancel, so the next gesture starts single-touch and
                // not dragging.
                dragging = false;
                multiTouch = false;
            break;
        }
        return true;
    }

    /**
     * 调节图片的位置，使它始终处于屏幕的可显示范围之内
     * */
    public final void snapToBounds() {
        int[] location = new int[2];
        getLocationOnScreen(location);

        // targetX is the screen position of the scaled right edge minus layoutRight; a negative
        // value means the right edge has come inside the layout. Example: scale 2, width 1000,
        // layoutRight 1000 and left edge at -1200 give -200, so offsetX grows by 200.
        float targetX = location[0] - (scale * getWidth() - layoutRight) * -1;
        float targetY = location[1] - (scale * getHeight() - layoutBottom) * -1;

        if (location[0] > 0) { // 往右移出屏幕
            // Sets the pan to (scale-1)*width/2, which with the default centre pivot puts the left
            // edge back at the layout's left. Example: scale 2 and width 1000 give 500.
            offsetX = ((1 - scale) * getWidth() / 2) * -1;
            clampVertical(location[1], targetY);
            animateTranslation(offsetX, offsetY);
        } else if (targetX < 0) { // 往左移出屏幕
            offsetX = offsetX + Math.abs(targetX);
            clampVertical(location[1], targetY);
            animateTranslation(offsetX, offsetY);
        } else {
            // Horizontally in bounds, so only the vertical clamp applies.
            clampVertical(location[1], targetY);
            animateTranslation(offsetX, offsetY);
        }
    }

    /**
     * 记录屏幕上是否进行了双击操作
     * */
    public final void scheduleTapTimer(MotionEvent e) {
        // Posted only for the first touch of a sequence, so the window runs 300 ms from that
        // touch, and a second tap inside it joins the count.
        if (tapTimer.tapCount == 0) postDelayed(tapTimer, tapTimeout);
    }

    /**
     * 记录点击的坐标
     * */
    public final void recordTap(float x, float y) {
        // A flush that found no taps, because the finger stayed down past the window, sets
        // tapSkipped. The release of that press is then ignored, so a long hold is not a tap.
        if (!tapTimer.tapSkipped) {
            tapTimer.tapCount++;
            if (tapTimer.tapCount == 1) {
                firstTapX = x;
                firstTapY = y;
            } else if (tapTimer.tapCount == 2) {
                secondTapX = x;
                secondTapY = y;
                float xDiff = Math.abs(firstTapX - x);
                float yDiff = Math.abs(firstTapY - secondTapY);

                // Example: releases at (100,100) and (170,110) differ by 70 in x, so the count
                // falls back to 1 instead of making a double tap.
                if (xDiff >= 60 || yDiff >= 60) tapTimer.tapCount = 1;
            } else {
                // A third release inside one window clears the count, so no action follows.
                tapTimer.tapCount = 0;
            }
        } else {
            tapTimer.tapSkipped = false;
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings are consumed with no effect.
        return true;
    }

    /**
     * Vertical counterpart of the horizontal logic in snapToBounds. A top edge below the screen
     * top snaps the pan to (scale-1)*height/2, and a bottom edge inside layoutBottom shifts the
     * view down by the gap. It only updates offsetY; the caller animates.
     */
    public final void clampVertical(float locationY, float targetY) {
        if (locationY > 0) { // 往下移出屏幕
            offsetY = ((1 - scale) * getHeight() / 2) * -1;
        } else if (targetY < 0) { // 往上移出屏幕
            offsetY = offsetY + Math.abs(targetY);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * 点击计时，超时后把点击次数交给 releaseHandler 处理
     * */
    public class TapTimer implements Runnable {
        public int tapCount = 0;
        public boolean tapSkipped = false;

        @Override
        public void run() {
            Message message = new Message();
            // No release yet, so recordTap is told to ignore the coming release.
            if (tapCount == 0) {
                tapSkipped = true;
            } else {
                // arg1 carries 1 or 2, since recordTap resets a third tap to 0.
                message.arg1 = tapCount;
                releaseHandler.sendMessage(message);
                // Cleared so that the next touch-down posts a fresh timer.
                tapCount = 0;
            }
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    // 透明度调整
    public int fractionToColor(float fraction) {
        // Example: 0.5 gives alpha 127, hex 7f, colour #7f000000 (half-transparent black); 0.02
        // gives alpha 5, padded to 05.
        float scaledFraction = Math.min(1, Math.max(0, fraction));
        int alpha = (int) (255 * scaledFraction);
        String hexString = Integer.toHexString(alpha).toLowerCase();

        return Color.parseColor("#" + (hexString.length() < 2 ? "0" : "") + hexString + "000000");
    }

    @Override
    public void onShowPress(MotionEvent e) { }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    public final void animateToZoom() {
        // setUpdateListener(null) clears the background-fade listener that resetPosition may have
        // left on the view's shared animator.
        animate().setDuration(200)
                .setUpdateListener(null)
                .scaleX(scale)
                .scaleY(scale)
                .translationX(offsetX)
                .translationY(offsetY)
                .start();
    }

    public final void animateTranslation(float tx, float ty) {
        animate().setDuration(200)
                .setUpdateListener(null)
                .translationX(tx)
                .translationY(ty)
                .start();
    }

    public final void dragView(float deltaX, float deltaY) {
        float scale;
        // Integer division. The shrink and fade update only within a quarter screen of travel;
        // beyond that they keep their last values while the translation keeps following.
        float fractionScreen = screenHeight / 4;
        if (Math.abs(this.deltaY) < fractionScreen) {
            // Example: a screen height of 2000 and a drag of 400 px give a view scale of 0.8 and a
            // background of 1 - 400/1000 = 0.6. The local scale hides the zoom field, which stays
            // unchanged.
            scale = 1 - Math.abs(this.deltaY) / screenHeight;
            backgroundFraction = 1 - Math.abs(deltaY) / (screenHeight / 2);
            setScaleX(scale);
            setScaleY(scale);
            ((ViewGroup)getParent()).setBackgroundColor(fractionToColor(backgroundFraction));
        }

        setTranslationX(deltaX);
        setTranslationY(deltaY);

        // Marks the drag so that upward moves are followed and the next touch-down is intercepted
        // at once.
        this.dragging = true;
    }

    public final void resetPosition() {
        animate().setDuration(200).scaleX(1).scaleY(1).translationX(0).translationY(0)
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Raises the background only after the animation's progress passes the
                        // dragged opacity, so the fade goes from the dragged level up to opaque
                        // and never dims first.
                        if (backgroundFraction < animation.getAnimatedFraction()) {
                            ((ViewGroup) getParent()).setBackgroundColor(fractionToColor(animation.getAnimatedFraction()));
                        }
                    }
                })
                .start();
    }

    public final void applyMaxZoom() {
        scale = maxScale;
        setScaleX(scale);
        setScaleY(scale);
    }

    public final void resetScale() {
        scale = 1.0f;
        setScaleX(scale);
        setScaleY(scale);
        zoomed = false;
    }

    public final void snapScale() {
        // Called when a pinch ends: anything at or below 1 returns to unzoomed, anything above
        // maxScale clamps to it, and values in between stay.
        if (scale <= 1f) {
            resetScale();
        } else if (scale > maxScale) {
            applyMaxZoom();
        }
    }

    public final void finishActivity() {
        ((Activity)getContext()).finish();
    }

    public final void toggleZoom(float x, float y) {
        // Steps 1, 2, 3, 4 and then back to 1 on the next double tap; a pinched 2.5 steps to 3.5
        // and then 4.
        if (scale < maxScale) {
            scale = scale + 1;
            if (scale > maxScale) {
                scale = maxScale;
            }
        } else {
            scale = 1f;
        }

        zoomed = true;

        if (scale > 1f) {
            // Shifts the view by the tap's distance from its centre to bring that point toward the
            // middle; the tap point is a raw screen coordinate taken from touchDownX and
            // touchDownY.
            offsetX = offsetX - (x - (getWidth() / 2f));
            offsetY = offsetY - (y - (getHeight() / 2f));
            animateToZoom();

        } else {
            // At scale 1, the pan is cleared and zoomed is dropped again after the animation
            // starts.
            offsetX = 0;
            offsetY = 0;
            animateToZoom();
            zoomed = false;
        }
    }

    public final void finishIfNotZoomed() {
        // A single tap closes the activity only when the view is unzoomed and touched with one
        // finger.
        if (!zoomed && !multiTouch) finishActivity();
    }

    public final int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include the system bars; the context must be an Activity.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

    // 初始化屏幕高度之类的工具
    public final void init(final Context context, AttributeSet attrs, int defStyle) {
        screenHeight = getScreenHeight(context);
        // This class receives the scroll callbacks; onTouchEvent feeds the detector every event
        // directly.
        gestureDetector = new GestureDetector(context, this);
        initScaleDetector();
    }

    // 处理双指缩放操作
    public final void initScaleDetector() {
        ScaleGestureDetector.SimpleOnScaleGestureListener simpleOnScaleGestureListener =
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float currentScale = detector.getScaleFactor();
                        // Rejects a NaN or infinite factor before it is multiplied into the
                        // running scale.
                        if (!Float.isNaN(currentScale) && !Float.isInfinite(currentScale)) {
                            zoomed = true;
                            scale *= currentScale;
                            // Only the lower bound applies during a pinch; the upper one waits for
                            // onScaleEnd.
                            if (scale < minScale) {
                                scale = minScale;
                            }
                            setScaleX(scale);
                            setScaleY(scale);
                        }
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        super.onScaleEnd(detector);
                        snapScale();
                    }
                };

        scaleDetector = new ScaleGestureDetector(getContext(), simpleOnScaleGestureListener);
    }

    /**
     * 释放之后的事件处理
     * */
    public class ReleaseHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // 1 is a single tap; anything else, which is 2, is a double tap that zooms around the
            // touch-down point.
            if (msg.arg1 == 1) {
                finishIfNotZoomed();
            } else {
                toggleZoom(touchDownX, touchDownY);
            }
        }
    }
}
