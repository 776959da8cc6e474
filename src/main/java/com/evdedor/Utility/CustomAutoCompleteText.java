package com.evdedor.Utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An AutoCompleteTextView whose list can be shown whatever is typed, empty text included, so that
 * showDropDown() opens the full list of choices.
 */
public class CustomAutoCompleteText extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteText(Context context) {
        super(context);
    }

    public CustomAutoCompleteText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }
}
