package com.evdedor.FloatingActionButton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

/** A floating action button with a title, one of the actions of a FloatingActionsMenu. */
public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {

    private String title;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTitle() {
        return title;
    }

    /** The title, also read out as the button's description. */
    public void setTitle(String title) {
        this.title = title;
        setContentDescription(title);
    }

    /** The button's colour when not pressed. */
    public void setColorNormal(int color) {
        setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setIcon(int icon) {
        setImageResource(icon);
    }
}
