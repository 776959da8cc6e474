/*
 * Handles its dragging in its own touch listener, which both constructors set. ACTION_DOWN records
 * where the finger started and how far the view sits from it. ACTION_MOVE places the view at the
 * finger plus that offset, kept inside the parent. ACTION_UP turns a touch that stayed within the
 * slop into performClick.
 */
package com.evdedor.Utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evdedor.FloatingActionButton.FloatingActionButton;

/**
 * A floating action button that the user can drag anywhere inside its parent; a touch that moves
 * less than the touch slop is a click. It shows its description as its word, as the app's
 * floating buttons do.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    private float downRawX, downRawY, dX, dY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // A view at x 100 touched at raw x 300 gives dX −200; when the finger moves to
                // 350, the view goes to 150.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) view.getParent();
                // The position is kept between 0 and the parent's size minus the view's size, so
                // the view stays fully inside its parent; the parent must be a View.
                float x = Math.max(0, Math.min(parent.getWidth() - view.getWidth(), event.getRawX() + dX));
                float y = Math.max(0, Math.min(parent.getHeight() - view.getHeight(), event.getRawY() + dY));
                // A zero duration moves the view at once, with no visible animation.
                view.animate().x(x).y(y).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Only the start and end points are compared, so a drag that ends back within the
                // slop of where it started counts as a click.
                if (Math.abs(event.getRawX() - downRawX) < slop && Math.abs(event.getRawY() - downRawY) < slop) {
                    return performClick();
                }
                return true;
            default:
                // Other actions, ACTION_CANCEL among them, are not consumed here.
                return false;
        }
    }
}
