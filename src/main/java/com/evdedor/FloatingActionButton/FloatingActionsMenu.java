/*
 * Shows a vertical stack of action views above one main button, all of them children of this
 * LinearLayout, and shows or hides every child except the main button as the menu opens and
 * closes. The main button is built in code and added in onFinishInflate, after the inflated
 * children, so it is always the last child. Its click runs toggle. expand and collapse flip the
 * expanded flag, set visibility through showActions and then tell the listener.
 */
package com.evdedor.FloatingActionButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A main floating button that opens and closes a column of action buttons above it (the menu's
 * own children). Tapping the main button toggles the menu; the listener hears each change.
 */
public class FloatingActionsMenu extends LinearLayout {

    /** Hears the menu open and close. */
    public interface MenuUpdateListener {
        void onMenuExpanded();

        void onMenuCollapsed();
    }

    private final FloatingActionButton mainButton;
    private MenuUpdateListener listener;
    private boolean expanded;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical with END and BOTTOM gravity, so the actions stack above the main button at the
        // bottom end.
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        mainButton = new FloatingActionButton(context);
        mainButton.setOnClickListener(v -> toggle());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mainButton);
        // Starts collapsed: the inflated actions are hidden while expanded is still false.
        showActions(false);
    }

    public void setIcon(int drawableRes) {
        mainButton.setImageResource(drawableRes);
    }

    public void setOnFloatingActionsMenuUpdateListener(MenuUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        // The guard in expand, and the matching one in collapse, makes a repeated call do nothing,
        // so the listener hears only real changes.
        if (expanded) {
            return;
        }
        expanded = true;
        showActions(true);
        if (listener != null) {
            listener.onMenuExpanded();
        }
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        showActions(false);
        if (listener != null) {
            listener.onMenuCollapsed();
        }
    }

    public void collapseImmediately() {
        collapse();
    }

    private void showActions(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mainButton) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
