package com.evdedor.FloatingActionButton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import com.evdedor.Utility.WordDrawable;

/**
 * A floating action button with a title, one of the actions of a FloatingActionsMenu; the app's
 * floating buttons show their title or description as their word in place of the image.
 */
public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {

    private String title;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(getContentDescription() == null ? drawable : new WordDrawable(getContext(), getContentDescription()));
        // The button fits its image to its largest image size: a word keeps its own size.
        if (getDrawable() instanceof WordDrawable) setMaxImageSize(getDrawable().getIntrinsicWidth());
        contrastWord();
    }

    /** A new description is the word from then on. */
    @Override
    public void setContentDescription(CharSequence description) {
        super.setContentDescription(description);
        if (getDrawable() instanceof WordDrawable) setImageDrawable(getDrawable());
    }

    @Override
    public void setBackgroundTintList(ColorStateList tint) {
        super.setBackgroundTintList(tint);
        contrastWord();
    }

    /** A word is black or white, whichever stands out more on the button's colour. */
    private void contrastWord() {
        ColorStateList background = getBackgroundTintList();
        if (getDrawable() instanceof WordDrawable && background != null) {
            int color = background.getColorForState(getDrawableState(), background.getDefaultColor()) | 0xFF000000;
            setImageTintList(ColorStateList.valueOf(ColorUtils.calculateContrast(Color.WHITE, color) > ColorUtils.calculateContrast(Color.BLACK, color) ? Color.WHITE : Color.BLACK));
        }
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
