/*
 * Pull-to-refresh container that holds one content view (the target) and a Lottie loading view,
 * and slides the target down when the user drags down from content already at its top.
 * onInterceptTouchEvent decides when a downward drag takes over the gesture, onTouchEvent moves
 * the target through setTargetOffset with a resistance curve, and release either runs
 * refreshAnimation or runs resetAnimation back to the top. refreshAnimation notifies the
 * RefreshListener only for drag-started refreshes. targetTop, dragPercent, fromOffset and
 * startDragPercent are shared by the touch handlers, both animations and onLayout, which places
 * the target targetTop pixels lower. A refresh is ended with refreshComplete or
 * setRefreshing(false).
 */
package com.seltatix.apps.nomnomstock.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.NomNomUISDK.Utils.ScreenUtils;
import com.seltatix.apps.nomnomstock.R;

public class CustomPTRView extends ViewGroup {

    /**
     * Passed to ScreenUtils.dpToPx to build totalDragDistance, which both caps the linear part of
     * the drag and must be exceeded by the overscroll to start a refresh.
     */
    private static final int DRAG_DISTANCE = 150;
    /**
     * Longest animation time in milliseconds; animateReset scales it by the drag percent,
     * animateRefresh uses it whole.
     */
    private static final int ANIMATE_TO_START_DURATION = 700;
    /**
     * The target moves half as far as the finger: a 400 px finger move gives 200 px of overscroll.
     */
    private static final float DRAG_RATE = .5f;
    private View target;
    LottieAnimationView lottieView;
    private int touchSlop;
    private View refreshView;
    private int totalDragDistance;
    private boolean refreshing;
    /**
     * Id of the tracked pointer, or -1 when no gesture is being tracked.
     */
    private int activePointerId;
    private boolean isDragging;
    /**
     * Last value read from target.getTop(); onLayout adds it when placing the target, and drags
     * and animations compute their deltas against it, so it is refreshed after every offset.
     */
    private int targetTop;
    private float initialMotionY;
    /**
     * Target top at the moment an animation starts; both animations interpolate from it.
     */
    private int fromOffset;
    private float dragPercent;
    /**
     * Copy of dragPercent frozen when an animation starts, so the animation can interpolate away
     * from it.
     */
    private float startDragPercent;
    private RefreshListener refreshListener;
    /**
     * Whether the refresh now starting calls refreshListener; only the drag release path passes
     * true.
     */
    private boolean notifyRefresh;
    private int paddingTopOrig, paddingBottomOrig, paddingRightOrig, paddingLeftOrig;

    /**
     * Reads the touch slop, builds totalDragDistance and inflates refreshView without a parent,
     * then adds it; XML children are added after the constructor, so refreshView is child 0 and
     * ensureTarget tells it apart by reference.
     */
    public CustomPTRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        totalDragDistance = ScreenUtils.dpToPx(DRAG_DISTANCE);
        refreshView = inflate(context, R.layout.loading_layout, null);
        // onInit runs before lottieView is looked up and before refreshView is added, so an
        // override cannot rely on either.
        onInit();

        lottieView = refreshView.findViewById(R.id.lottieAnimation);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                totalDragDistance);
        params.gravity = Gravity.CENTER;
        addView(refreshView);
        // ViewGroups skip onDraw by default; this clears that flag.
        setWillNotDraw(false);
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);
    }

    public int getTotalDragDistance() {
        return totalDragDistance;
    }

    /**
     * Measures both the target and refreshView to exactly this view's size minus padding, so the
     * two cover the same area.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        if (target == null)
            return;
        int widthMeasureSpecCild = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingRight() - getPaddingLeft(), MeasureSpec.EXACTLY);
        int heightMeasureSpecChild = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        target.measure(widthMeasureSpecCild, heightMeasureSpecChild);
        refreshView.measure(widthMeasureSpecCild, heightMeasureSpecChild);
    }

    /**
     * Finds the content view lazily, because XML children exist only after construction. The loop
     * does not stop at the first match, so with several content children the last one becomes the
     * target. Its padding is saved here, and animateRefresh and applyReset rebuild the target's
     * padding from these values.
     */
    private void ensureTarget() {
        if (null != target)
            return;
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                if (childView != refreshView) {
                    target = childView;
                    paddingBottomOrig = target.getPaddingBottom();
                    paddingLeftOrig = target.getPaddingLeft();
                    paddingRightOrig = target.getPaddingRight();
                    paddingTopOrig = target.getPaddingTop();
                }
            }
        }
    }

    /**
     * Claims the gesture only while enabled, not refreshing and with content that cannot scroll
     * further up; returning true sends the rest of the gesture to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || canChildScrollUp() || refreshing) {
            return false;
        }
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // An offset of 0 moves nothing but refreshes targetTop from the target's current
                // top.
                setTargetOffset(0, true);
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                isDragging = false;
                float initialDown = getPointerY(ev, activePointerId);
                // -1 is getPointerY's marker for a pointer missing from the event.
                if (initialDown == -1) {
                    return false;
                }
                initialMotionY = initialDown;
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1)
                    return false;
                final float y = getPointerY(ev, activePointerId);
                if (y == -1)
                    return false;
                final float yDiff = y - initialMotionY;
                // Only downward motion counts: with a touch slop of, say, 24 px, a move 30 px
                // below the down point starts dragging, while an upward move never does.
                if (yDiff > touchSlop && !isDragging) {
                    isDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                activePointerId = -1;
                break;
        }
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Until a drag has been intercepted, events get the default ViewGroup handling.
        if (!isDragging) {
            return super.onTouchEvent(ev);
        }
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // The active pointer is found by id because its index can shift as other fingers
                // go down or up.
                int pointerPosition = MotionEventCompat.findPointerIndex(ev, activePointerId);
                if (pointerPosition < 0)
                    return false;
                float y = MotionEventCompat.getY(ev, pointerPosition);
                // With totalDragDistance 300, a 400 px finger move gives overscroll 200 and
                // dragPercent 0.667, so targetY is 200; upward moves give a negative percent and
                // are ignored.
                float overSrcoll = (y - initialMotionY) * DRAG_RATE;
                dragPercent = overSrcoll / totalDragDistance;
                if (dragPercent < 0) {
                    return false;
                }
                float boundedDragPercent = Math.min(1f, Math.abs(dragPercent));
                float extraOs = Math.abs(overSrcoll);
                // Past totalDragDistance the extra pull adds a damped bonus. With T = 300 and
                // overscroll 450, tensionSlingShotPercent is 0.5, tensionPercent is (0.125 −
                // 0.0156) × 2 = 0.219 and extraMove 32, so targetY is 332; capping the slingshot
                // percent at 2 limits targetY to 1.25 × T.
                float slingShotDistance = totalDragDistance;
                float tensionSlingShotPercent = Math.max(0,
                        Math.min(extraOs - slingShotDistance, slingShotDistance * 2) / slingShotDistance);
                float tensionPercent = (float) ((tensionSlingShotPercent / 4) - Math.pow(
                        (tensionSlingShotPercent / 4), 2)) * 2f;
                float extraMove = slingShotDistance * tensionPercent / 2;
                int targetY = (int) (slingShotDistance * boundedDragPercent + extraMove);
                // offsetTopAndBottom moves by a delta, so the difference from targetTop is passed
                // rather than targetY itself.
                setTargetOffset(targetY - targetTop, true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly pressed finger takes over as the active pointer.
                activePointerId = MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activePointerId == -1) {
                    return false;
                }
                int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                // If the active pointer is not in the event, y1 falls back to 0, which gives an
                // overscroll of zero or less and so always a reset.
                final float y1 = pointerIndex > -1 && MotionEventCompat.getPointerCount(ev) > 0
                        ? MotionEventCompat.getY(ev, pointerIndex) : 0;
                float overscroll = (y1 - initialMotionY) * DRAG_RATE;
                isDragging = false;
                // The refresh threshold applies to overscroll, so the finger must travel more than
                // twice totalDragDistance because of DRAG_RATE.
                if (overscroll > totalDragDistance) {
                    setRefreshingState(true, true);
                } else {
                    refreshing = false;
                    animateReset();
                }
                activePointerId = -1;
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }
        return true;
    }

    /**
     * Animates the target back to top 0. Duration scales with the drag: 350 ms at dragPercent 0.5,
     * 700 ms at 1; Math.abs keeps a negative stored percent from giving a negative duration.
     */
    private void animateReset() {
        fromOffset = targetTop;
        startDragPercent = dragPercent;
        final long duration = Math.abs((long) (ANIMATE_TO_START_DURATION * startDragPercent));
        resetAnimation.reset();
        resetAnimation.setDuration(duration);
        resetAnimation.setInterpolator(interpolator);
        resetAnimation.setAnimationListener(resetListener);
        refreshView.clearAnimation();
        refreshView.startAnimation(resetAnimation);
    }

    /**
     * Slides the target to totalDragDistance and sets its bottom padding to totalDragDistance
     * while refreshing. The listener fires as the animation starts, not when it ends.
     */
    private void animateRefresh() {
        fromOffset = targetTop;
        startDragPercent = dragPercent;
        refreshAnimation.reset();
        refreshAnimation.setDuration(ANIMATE_TO_START_DURATION);
        refreshAnimation.setInterpolator(interpolator);
        refreshView.clearAnimation();
        refreshView.startAnimation(refreshAnimation);
        if (refreshing) {
            if (notifyRefresh && null != refreshListener) {
                refreshListener.onRefresh();
            }
        } else {
            animateReset();
        }
        // This reads the top before any frame has run; each frame and resetListener update it
        // again through setTargetOffset or getTop.
        targetTop = target.getTop();
        target.setPadding(paddingLeftOrig, paddingTopOrig, paddingRightOrig, totalDragDistance);
    }

    /**
     * Each frame places the target linearly between fromOffset and totalDragDistance (from 200 to
     * 300 it is 250 at interpolated time 0.5) and moves dragPercent from startDragPercent towards
     * 1. The local targetTop shadows the field, which setTargetOffset then updates.
     */
    private final Animation refreshAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            int targetTop = fromOffset + (int) ((totalDragDistance - fromOffset) * interpolatedTime);
            int offset = targetTop - target.getTop();
            dragPercent = startDragPercent - ((startDragPercent - 1) * interpolatedTime);
            setTargetOffset(offset, false);
        }
    };

    /**
     * Each frame moves the target top from fromOffset to 0 and dragPercent from startDragPercent
     * to 0. Bottom padding is the original plus the current top: resetting from 300 with original
     * padding 10 gives 160 at interpolated time 0.5 and 10 at the end.
     */
    private void applyReset(float interpolatedTime) {
        int targetTop = fromOffset - (int) (fromOffset * interpolatedTime);
        float targetPercent = startDragPercent * (1 - interpolatedTime);
        int offset = targetTop - target.getTop();
        dragPercent = targetPercent;
        int targetBottomPadding = paddingBottomOrig + targetTop;
        target.setPadding(paddingLeftOrig, paddingTopOrig, paddingRightOrig, targetBottomPadding);
        setTargetOffset(offset, false);
    }

    private final Animation resetAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            applyReset(interpolatedTime);
        }
    };

    /** Ends the pull-to-refresh animation once the refresh has finished. */
    public void refreshComplete() {
        setRefreshing(false);
    }

    /**
     * Refreshes set from code never notify the listener; the check skips calls that would not
     * change state.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            setRefreshingState(refreshing, false);
        }
    }

    /**
     * Starting plays the Lottie animation and slides the target into refresh position; stopping
     * cancels it and animates back. ensureTarget is needed because this can run before the first
     * measure.
     */
    private void setRefreshingState(boolean refreshing, final boolean notify) {
        if (this.refreshing != refreshing) {
            notifyRefresh = notify;
            ensureTarget();
            this.refreshing = refreshing;
            if (refreshing) {
                lottieView.playAnimation();
                animateRefresh();
            } else {
                lottieView.cancelAnimation();
                animateReset();
            }
        }
    }

    private Animation.AnimationListener resetListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Resyncs targetTop with the target once the reset has finished.
            targetTop = target.getTop();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Shared by both animations; a factor of 2.0 eases out more strongly than the default of 1.
     */
    private Interpolator interpolator = new DecelerateInterpolator(2.0f);

    /**
     * When the tracked finger lifts, tracking moves to another one: index 1 if the lifted pointer
     * was index 0, otherwise index 0.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = MotionEventCompat.getActionIndex(ev);
        int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == activePointerId) {
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }

    /**
     * Returns -1 when the pointer id is not present in this event.
     */
    private float getPointerY(MotionEvent ev, int activePointerId) {
        int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (index < 0)
            return -1;
        return MotionEventCompat.getY(ev, index);
    }

    /**
     * Moves the target by a delta and records its new top; requiresUpdate only has an effect below
     * API 11.
     */
    private void setTargetOffset(int offset, boolean requiresUpdate) {
        target.offsetTopAndBottom(offset);
        targetTop = target.getTop();
        if (requiresUpdate && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            invalidate();
        }
    }

    /**
     * True when the target can still scroll towards its top, in which case the pull is left to the
     * target. Below API 14 list position or scrollY are checked by hand.
     */
    private boolean canChildScrollUp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (target instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) target;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return target.getScrollY() > 0;
            }
        } else {
            return ViewCompat.canScrollVertically(target, -1);
        }
    }

    /**
     * Places the target targetTop pixels below the top padding and refreshView over the full
     * padded area, so a relayout keeps the current drag offset.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ensureTarget();
        if (target == null)
            return;
        final int height = getMeasuredHeight();
        final int width = getMeasuredWidth();
        final int left2 = getPaddingLeft();
        final int top2 = getPaddingTop();
        final int right2 = getPaddingRight();
        final int bottom2 = getPaddingBottom();
        target.layout(left2, top2 + targetTop, left2 + width - right2, top2 + targetTop + height
                - bottom2);
        refreshView.layout(left2, top2, left2 + width - right2, top2 + height - bottom2);
    }

    /**
     * Notified only when a user drag starts a refresh, never through setRefreshing.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Empty hook for subclasses, called from the constructor.
     */
    public void onInit() {

    }

}
