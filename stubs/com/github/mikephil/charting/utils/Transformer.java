// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Transformer (the library is not served):
// maps chart values to pixels in the view port (value matrix, then touch matrix, then content offset).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {

    protected final Matrix matrixValueToPx = new Matrix();
    protected final Matrix matrixOffset = new Matrix();
    protected final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Scales the value range [xChartMin, xChartMin + deltaX] x [yChartMin, yChartMin + deltaY] onto the content area, y upwards. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0f ? 1f : viewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : viewPortHandler.contentHeight() / deltaY;
        matrixValueToPx.reset();
        matrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        matrixValueToPx.postScale(scaleX, -scaleY);
        matrixOffset.reset();
        matrixOffset.postTranslate(viewPortHandler.contentLeft(), viewPortHandler.contentBottom());
    }

    /** Transforms x/y value pairs in place into pixel positions. */
    public void pointValuesToPixel(float[] pts) {
        matrixValueToPx.mapPoints(pts);
        viewPortHandler.getMatrixTouch().mapPoints(pts);
        matrixOffset.mapPoints(pts);
    }
}
