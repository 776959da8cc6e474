package com.evdedor.Utility;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * The word of a control that shows no text, drawn in place of its placeholder image: its
 * description (a floating button's, a toolbar action's, the drawer button's), in the colour the
 * control tints its image with, black when it tints none.
 */
public class WordDrawable extends Drawable {

    private final String word;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordDrawable(Context context, CharSequence word) {
        this.word = String.valueOf(word);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawText(word, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(word));
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(paint.getFontSpacing());
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (tint != null) paint.setColor(tint.getDefaultColor());
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
