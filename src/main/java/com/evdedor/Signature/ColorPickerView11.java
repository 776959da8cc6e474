/*
 * Draws an HSV colour picker and turns drags into a colour held as hue, saturation and value plus
 * a separate alpha. onSizeChanged lays out the three areas, and onDraw paints their gradients and
 * markers from the current hsv and alpha. onTouchEvent picks the area hit on ACTION_DOWN and keeps
 * mapping the finger into it until the gesture ends. setColor and touches both update that state,
 * invalidate the view and may call the listener with getColor(), which rebuilds the ARGB value.
 */
package com.evdedor.Signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour picker: a saturation/brightness square, a hue bar at its right and, when shown, an
 * opacity bar below. Dragging in any of them changes the colour and tells the listener.
 */
public class ColorPickerView11 extends View {

    /** Hears every change of the colour. */
    public interface OnColorChangedListener {
        void onColorChanged(int newColor);
    }

    /**
     * Sizes are dp times density, so the 30 dp bar is 90 px at density 3.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private final float barWidth = 30 * density;
    private final float spacing = 10 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF satValRect = new RectF(), hueRect = new RectF(), alphaRect = new RectF();
    /**
     * Hue in degrees from 0 to 360, saturation and value from 0 to 1; alpha is kept apart, from 0
     * to 255.
     */
    private final float[] hsv = {0f, 0f, 0f};
    private int alpha = 0xFF;
    private boolean alphaSliderVisible;
    private int sliderTrackerColor = 0xFF1C1C1C;
    private int borderColor = 0xFF6E6E6E;
    private OnColorChangedListener listener;
    /**
     * The area grabbed on ACTION_DOWN, compared by identity to choose what a move changes; null
     * when the touch missed every area.
     */
    private RectF dragging;

    public ColorPickerView11(Context context) {
        this(context, null);
    }

    public ColorPickerView11(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackerPaint.setStyle(Paint.Style.STROKE);
        trackerPaint.setStrokeWidth(2 * density);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setColor(int color, boolean notify) {
        // Alpha is taken separately because colorToHSV ignores it.
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        invalidate();
        if (notify && listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    public void setSelectedColor(int color, boolean notify) {
        setColor(color, notify);
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        // Lays out the areas again at once with the current size, since the square's height
        // depends on whether the bar is shown.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout();
        invalidate();
    }

    public int getSliderTrackerColor() {
        return sliderTrackerColor;
    }

    public void setSliderTrackerColor(int color) {
        sliderTrackerColor = color;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With the bar shown, the square and hue bar stop one bar and one gap above the bottom.
        // For h 600, barWidth 90 and spacing 30, they are 480 tall and the opacity bar spans 510
        // to 600.
        float bottom = alphaSliderVisible ? h - barWidth - spacing : h;
        // The square leaves the bar width plus a gap at the right for the hue bar.
        satValRect.set(0, 0, w - barWidth - spacing, bottom);
        hueRect.set(w - barWidth, 0, w, bottom);
        alphaRect.set(0, h - barWidth, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lays out on the first draw if no size change has set the areas yet.
        if (satValRect.width() <= 0 || satValRect.height() <= 0) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        // The square multiplies a white-to-black vertical gradient by a white-to-full-hue
        // horizontal one, so the top-right corner is the pure hue and the bottom row is black.
        int pure = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        Shader value = new LinearGradient(0, satValRect.top, 0, satValRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(satValRect.left, 0, satValRect.right, 0, Color.WHITE, pure, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(satValRect, paint);
        // Seven stops from 360 down to 0 degrees in 60-degree steps, so red sits at both ends and
        // hue rises toward the top.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        if (alphaSliderVisible) {
            int opaque = Color.HSVToColor(hsv);
            // Fades from the opaque colour at the left to the same colour with zero alpha at the
            // right.
            paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, opaque, opaque & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
        }
        paint.setShader(null);
        trackerPaint.setColor(borderColor);
        canvas.drawRect(satValRect, trackerPaint);
        canvas.drawRect(hueRect, trackerPaint);
        trackerPaint.setColor(sliderTrackerColor);
        // Saturation runs left to right and value bottom to top, matching the touch mapping.
        canvas.drawCircle(satValRect.left + hsv[1] * satValRect.width(), satValRect.top + (1f - hsv[2]) * satValRect.height(), 6 * density, trackerPaint);
        // Hue 0 sits at the bottom and 360 at the top; hue 90 sits a quarter of the way up.
        float hueY = hueRect.top + (1f - hsv[0] / 360f) * hueRect.height();
        canvas.drawRect(hueRect.left, hueY - 2 * density, hueRect.right, hueY + 2 * density, trackerPaint);
        if (alphaSliderVisible) {
            // Full alpha marks the left edge and zero the right.
            float alphaX = alphaRect.left + (1f - alpha / 255f) * alphaRect.width();
            canvas.drawRect(alphaX - 2 * density, alphaRect.top, alphaX + 2 * density, alphaRect.bottom, trackerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Only ACTION_DOWN chooses the area, so a drag keeps changing it even after the finger
        // leaves its bounds; clamp holds the values in range.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = satValRect.contains(x, y) ? satValRect : hueRect.contains(x, y) ? hueRect
                    : alphaSliderVisible && alphaRect.contains(x, y) ? alphaRect : null;
        }
        // Returning false on a missed down ends the gesture for this view; a cancel returns true
        // without changing the colour.
        if (dragging == null || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            return dragging != null;
        }
        if (dragging == satValRect) {
            hsv[1] = clamp((x - satValRect.left) / satValRect.width());
            hsv[2] = 1f - clamp((y - satValRect.top) / satValRect.height());
        } else if (dragging == hueRect) {
            // Touching halfway down the hue bar sets hue 180.
            hsv[0] = 360f * (1f - clamp((y - hueRect.top) / hueRect.height()));
        } else {
            // A touch a quarter of the way across gives alpha round(255 * 0.75) = 191.
            alpha = Math.round(255 * (1f - clamp((x - alphaRect.left) / alphaRect.width())));
        }
        invalidate();
        // The listener hears every move, not only the release.
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
