/*
 * A view that draws a color swatch: a filled rectangle in the border color, an
 * AlphaPatternDrawable, and the current color as a rounded inner rectangle on top. onSizeChanged
 * builds panelRect from the padding, then layoutInnerRect insets it and bounds the pattern, so
 * both rects exist before onDraw uses them. setColor and setBorderColor store the value and
 * request a redraw.
 */
package com.evdedor.Signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import drawable.AlphaPatternDrawable;

public class ColorPanelView extends View {

    private Paint fillPaint;
    private Paint borderPaint;
    private RectF panelRect;
    private RectF innerRect;
    private AlphaPatternDrawable patternDrawable;
    /**
     * Fixed at 1.0, so the inset, stroke and corner radius are raw pixels and do not scale with
     * density.
     */
    private final float unitScale = 1.0f;
    private float density = 1.0f;

    private int borderColor = 0xff6E6E6E;
    private int color = 0xff000000;

    public ColorPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        borderPaint = new Paint();

        density = this.getContext().getResources().getDisplayMetrics().density;
    }

    private void layoutInnerRect() {

            // The inset is 1 px on each side. For example, a 100 by 40 panel at the origin gives
            // an inner rect from (1,1) to (99,39).
            float rectInset = 1f * unitScale;
            float left = panelRect.left + rectInset;
            float top = panelRect.top + rectInset;
            float bottom = panelRect.bottom - rectInset;
            float right = panelRect.right - rectInset;
            innerRect = new RectF(left, top, right, bottom);

            // The pattern argument scales with density; for example, 5 at density 3.0 gives 15.
            patternDrawable = new AlphaPatternDrawable((int) (5 * density));
            patternDrawable.setBounds(Math.round(innerRect.left), Math.round(innerRect.top),
                    Math.round(innerRect.right), Math.round(innerRect.bottom));


    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //Draw border

        fillPaint.setColor(borderColor);
        // fillPaint paints the border color here and borderPaint paints the swatch color below.
        // panelRect and innerRect only exist once onSizeChanged has run.
        canvas.drawRect(panelRect, fillPaint);

        if (patternDrawable != null) {
            patternDrawable.draw(canvas);
        }

        //Draw color

        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(1f * unitScale);
        // The swatch is drawn after the pattern, so a translucent color lets the pattern show
        // through.
        canvas.drawRoundRect(innerRect, 2f * unitScale, 2f * unitScale, borderPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the parent offers and ignores the spec mode, so wrap_content fills all
        // the available space.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        panelRect = new RectF();
        panelRect.left = getPaddingLeft();
        panelRect.right = w - getPaddingRight();
        panelRect.top = getPaddingTop();
        panelRect.bottom = h - getPaddingBottom();
        layoutInnerRect();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

}
