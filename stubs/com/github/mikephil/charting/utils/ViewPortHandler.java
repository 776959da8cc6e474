// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ViewPortHandler (the library is not served):
// the chart's content area inside its view and the touch matrix that pans it.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {

    protected final Matrix matrixTouch = new Matrix();
    protected final RectF contentRect = new RectF();
    protected float chartWidth = 0f;
    protected float chartHeight = 0f;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(0f, 0f, width, height);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public RectF getContentRect() { return contentRect; }
    public float contentLeft() { return contentRect.left; }
    public float contentTop() { return contentRect.top; }
    public float contentRight() { return contentRect.right; }
    public float contentBottom() { return contentRect.bottom; }
    public float contentWidth() { return contentRect.width(); }
    public float contentHeight() { return contentRect.height(); }
    public Matrix getMatrixTouch() { return matrixTouch; }

    /** Pans so that the given (already transformed) point sits at the centre of the content area. */
    public void centerViewPort(final float[] transformedPts, final View view) {
        Matrix save = new Matrix(matrixTouch);
        save.postTranslate(-(transformedPts[0] - contentRect.centerX()), -(transformedPts[1] - contentRect.centerY()));
        refresh(save, view, true);
    }

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        if (invalidate) chart.invalidate();
        return matrixTouch;
    }
}
