package com.evdedor.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A Spinner whose onItemSelectedEvenIfUnchangedListener hears every selection, also when the
 * item picked is the one already selected (a plain listener hears only changes).
 */
public class MySpinner extends AppCompatSpinner {

    private AdapterView.OnItemSelectedListener onItemSelectedEvenIfUnchangedListener;

    public MySpinner(Context context) {
        super(context);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterView.OnItemSelectedListener getOnItemSelectedEvenIfUnchangedListener() {
        return onItemSelectedEvenIfUnchangedListener;
    }

    public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedEvenIfUnchangedListener = listener;
        setOnItemSelectedListener(listener);
    }

    @Override
    public void setSelection(int position) {
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position);
        reselected(unchanged, position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        reselected(unchanged, position);
    }

    // Before the spinner is laid out it shows no item (no selected view), so there is nothing picked again to report.
    private void reselected(boolean unchanged, int position) {
        if (unchanged && onItemSelectedEvenIfUnchangedListener != null && getSelectedView() != null) {
            onItemSelectedEvenIfUnchangedListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
