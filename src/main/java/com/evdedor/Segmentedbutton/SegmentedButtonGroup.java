/*
 * Lays out SegmentedButton children in a horizontal row and keeps the index of the one that is
 * selected. Each added SegmentedButton joins buttons, and a tap calls setPosition with its index.
 * setPosition stores the index and redraws every button, so only that one is drawn as checked with
 * the selected background. The group's own border and fill come from a GradientDrawable that is
 * rebuilt whenever those settings change.
 */
package com.evdedor.Segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of SegmentedButtons of which one is selected. A tap selects a button and reports its
 * position; setPosition selects one from code (the listener hears of it only when notify is
 * true). The group draws its border and background, the selected button the selected background.
 */
public class SegmentedButtonGroup extends LinearLayout {

    /** Hears the position of the button that became selected. */
    public interface OnPositionChangedListener {
        /**
         * Fired only for a real change of selection, whether it comes from a tap or from
         * setPosition with notify set.
         */
        void onPositionChanged(int position);
    }

    /**
     * Buttons in the order they were added; a button's index here is its position.
     */
    private final List<SegmentedButton> buttons = new ArrayList<>();
    private OnPositionChangedListener listener;
    /**
     * Starts at 0, so the first button is drawn selected as soon as it is added.
     */
    private int position = 0;
    private int backgroundColor = Color.TRANSPARENT;
    private int selectedBackgroundColor = Color.GRAY;
    /**
     * Width and dashes are passed to GradientDrawable.setStroke; a dashWidth of 0 draws a solid
     * line.
     */
    private int borderWidth = 0;
    private int borderColor = Color.TRANSPARENT;
    private int dashWidth = 0;
    private int dashGap = 0;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Draws the default look: a transparent fill with a zero-width stroke.
        drawGroup();
    }

    /**
     * LinearLayout's other addView overloads, layout inflation included, end up in this one, so
     * every child passes through here.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            SegmentedButton button = (SegmentedButton) child;
            // The button is appended whatever the index, so positions follow the order of adding
            // rather than a given index; other children are laid out but cannot be selected.
            buttons.add(button);
            // The index is looked up at tap time, from the list as it is then.
            button.setOnClickListener(v -> setPosition(buttons.indexOf(button), true));
            drawButtons();
        }
    }

    public List<SegmentedButton> getButtons() {
        // This is the live list, not a copy.
        return buttons;
    }

    public int getPosition() {
        return position;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    /** Selects the button at position; a position outside the buttons is ignored. */
    public void setPosition(int position, boolean notify) {
        // An out-of-range index, or any index while the group is empty, changes nothing.
        if (position < 0 || position >= buttons.size()) {
            return;
        }
        // Computed before the assignment so that tapping the selected button again redraws without
        // notifying.
        boolean changed = position != this.position;
        this.position = position;
        drawButtons();
        if (notify && changed && listener != null) {
            listener.onPositionChanged(position);
        }
    }

    /**
     * Same behaviour as setPosition.
     */
    public void setSelectedIndex(int position, boolean notify) {
        setPosition(position, notify);
    }

    public void setBorder(int width, int color, int dashWidth, int dashGap) {
        borderWidth = width;
        borderColor = color;
        this.dashWidth = dashWidth;
        this.dashGap = dashGap;
        drawGroup();
    }

    /**
     * An int overload next to View.setBackground(Drawable); it changes the group's fill and keeps
     * the border.
     */
    public void setBackground(int color) {
        backgroundColor = color;
        drawGroup();
    }

    /**
     * Only the buttons are redrawn, because this colour is drawn on the selected button, not on
     * the group.
     */
    public void setSelectedBackground(int color) {
        selectedBackgroundColor = color;
        drawButtons();
    }

    private void drawGroup() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setStroke(borderWidth, borderColor, dashWidth, dashGap);
        // super is called with the Drawable form, so the int overload above is not re-entered.
        super.setBackground(drawable);
    }

    private void drawButtons() {
        for (int i = 0; i < buttons.size(); i++) {
            SegmentedButton button = buttons.get(i);
            button.setChecked(i == position);
            // Unselected buttons are transparent so that the group's fill shows through them.
            button.setBackgroundColor(i == position ? selectedBackgroundColor : Color.TRANSPARENT);
        }
    }
}
