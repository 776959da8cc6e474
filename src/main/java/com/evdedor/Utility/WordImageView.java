package com.evdedor.Utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A toolbar action that shows its description as its word in place of its image (WordDrawable). */
public class WordImageView extends AppCompatImageView {

    public WordImageView(Context context) {
        super(context);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable == null || getContentDescription() == null ? drawable : new WordDrawable(getContext(), getContentDescription()));
    }
}
