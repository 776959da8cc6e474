package com.evdedor.Segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One choice of a SegmentedButtonGroup: a text that the group draws as selected (its selected
 * text colour on the group's selected background; white unless the layout's app:selectedTextColor
 * says) or not (its text colour).
 */
public class SegmentedButton extends AppCompatTextView {

    private int textColor = Color.BLACK;
    private int selectedTextColor = Color.WHITE;
    private boolean selected;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textColor = getCurrentTextColor();
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, com.evdedor.miandroid.R.styleable.SegmentedButton);
        selectedTextColor = a.getColor(com.evdedor.miandroid.R.styleable.SegmentedButton_selectedTextColor, selectedTextColor);
        a.recycle();
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        applyTextColor();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        applyTextColor();
    }

    void setChecked(boolean checked) {
        selected = checked;
        applyTextColor();
    }

    boolean isChecked() {
        return selected;
    }

    private void applyTextColor() {
        super.setTextColor(selected ? selectedTextColor : textColor);
    }
}
