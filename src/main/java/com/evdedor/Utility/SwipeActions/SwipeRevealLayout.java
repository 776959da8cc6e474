/*
 * Hands every touch to a ViewDragHelper, which captures only the last child, the front view. It
 * clamps the front view's left edge between minus the widest back view and 0. On release it
 * settles to one end, and computeScroll keeps invalidating until that animation is done. open and
 * close move the front view the same way from code. setOpened reports each change of state to the
 * listener once. onLayout pins the back views to the right edge and puts an open front view back
 * after every layout pass.
 */
package com.evdedor.Utility.SwipeActions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A list row whose front view (the last child) slides left to uncover the actions laid out
 * behind it (the other children, at the row's right edge). A drag past half the actions' width
 * opens the row, a shorter one closes it again. setLockDrag(true) keeps the row from moving.
 */
public class SwipeRevealLayout extends FrameLayout {

    /** Hears a row open or close. */
    interface SwipeListener {
        void onOpened(SwipeRevealLayout layout);

        void onClosed(SwipeRevealLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private boolean lockDrag;
    private boolean opened;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // A locked row, or a touch that lands on a back view, isn't dragged.
                return !lockDrag && child == mainView();
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                // Once a drag is captured, the parent list can no longer take the gesture over as
                // a vertical scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // With a reveal width of 200, a left of -250 becomes -200 and a left of 30 becomes
                // 0, so the row never slides right.
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // Tells ViewDragHelper how far the front view can travel sideways.
                return revealWidth();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // With a reveal width of 200, a release at left -120 opens (120 > 100) and settles
                // at -200; a release at -100 closes and settles at 0.
                boolean open = -child.getLeft() > revealWidth() / 2;
                dragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, child.getTop());
                // The state changes at release, before the settle animation ends, so listeners
                // hear the outcome at once.
                setOpened(open);
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        move(-revealWidth(), animation);
        setOpened(true);
    }

    public void close(boolean animation) {
        move(0, animation);
        setOpened(false);
    }

    void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    private void setOpened(boolean open) {
        // Only a real change notifies: closing a closed row fires no onClosed, which lets bind
        // call close(false) freely.
        if (open == opened) {
            return;
        }
        opened = open;
        if (swipeListener != null) {
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    private void move(int left, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        // smoothSlideViewTo returns false when the view is already there; then the offset below
        // moves it by 0.
        if (animation && dragHelper.smoothSlideViewTo(main, left, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // offsetLeftAndRight takes a distance, not a position. Moving from 0 to -200 is an
            // offset of -200.
            main.offsetLeftAndRight(left - main.getLeft());
        }
    }

    private View mainView() {
        // The last child is the one FrameLayout draws on top, which makes it the front view.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        // The widest back view, not the sum, because all back views share the right edge. Widths
        // 80 and 120 give 120.
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getWidth());
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View behind = getChildAt(i);
            // Each back view keeps its vertical place, and its right edge meets the row's right
            // edge.
            behind.layout(width - behind.getMeasuredWidth(), behind.getTop(), width, behind.getBottom());
        }
        View main = mainView();
        if (opened && main != null) {
            // super.onLayout puts the front view back at 0, so any relayout would show an open row
            // as closed; this shifts it to -revealWidth again.
            main.offsetLeftAndRight(-revealWidth() - main.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returns true once the helper starts a drag, and from then on the children get no more of
        // the gesture.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each call moves the settle animation one frame; a new invalidate is posted until it
        // ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
