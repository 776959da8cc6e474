/*
 * Records finger strokes into an off-screen ARGB bitmap the size of the view and copies it to the
 * screen on each draw. onSizeChanged creates the bitmap and its canvas, keeping earlier drawing
 * and placing any signature that was set before layout. Touches draw line segments onto the bitmap
 * with the pen or with a clearing eraser. The empty flag is set false by a pen stroke or a
 * restored signature and true by clear, and it decides whether getTrimBitmap scans the pixels for
 * the bounds of what is drawn.
 */
package com.evdedor.Signature.SignaturePad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad to sign on with a finger. Strokes are drawn with the pen (width and colour) or rubbed out
 * with the eraser; getTrimBitmap() returns the signature cropped to what was drawn (null while
 * the pad is empty) and setTrimBitmap() puts a saved signature back on the pad, centred.
 */
public class SignaturePad extends View {

    /** Hears the pad: the first touch of a stroke, a finished stroke, and clearing. */
    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    /**
     * Shared by every stroke; stroke sets its width, colour and transfer mode each time, so pen
     * and eraser can alternate.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * A signature given before the canvas exists, kept until onSizeChanged can draw it.
     */
    private Bitmap pending;
    private OnSignedListener listener;
    /**
     * End of the previous segment; each new point is joined to it.
     */
    private float lastX, lastY;
    private float velocityFilterWeight = 0.9f;
    private int penColor = Color.BLACK;
    private int penWidth = 5;
    private boolean erasing;
    /**
     * Starts true and returns to true only in clear.
     */
    private boolean empty = true;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps and joins make the consecutive segments of one stroke read as one smooth
        // line.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    public float getVelocityFilterWeight() {
        return velocityFilterWeight;
    }

    public void setVelocityFilterWeight(float weight) {
        velocityFilterWeight = weight;
    }

    public void setPen(int width, int color) {
        penWidth = width;
        penColor = color;
        // Choosing the pen leaves eraser mode.
        erasing = false;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void setMinWidth(int width) {
        penWidth = width;
    }

    /** Rubs out with a stroke of the given width; colorRes is the pad's background colour. */
    public void setEraser(int width, int colorRes) {
        penWidth = width;
        erasing = true;
    }

    public void clear() {
        if (bitmap != null) {
            // Clears to transparent, since getTrimBitmap treats transparency as blank.
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        pending = null;
        empty = true;
        invalidate();
        if (listener != null) {
            listener.onClear();
        }
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setTrimBitmap(Bitmap signature) {
        if (signature == null) {
            return;
        }
        // Before the first layout there is no canvas, so the signature waits in pending.
        if (canvas == null) {
            pending = signature;
            return;
        }
        // Replaces whatever was on the pad.
        bitmap.eraseColor(Color.TRANSPARENT);
        // Scales down only, never up, to fit the pad. A 1000x200 signature on a 500x300 pad scales
        // by 0.5 to 500x100 and is placed at top 100.
        float scale = Math.min(1f, Math.min((float) getWidth() / signature.getWidth(), (float) getHeight() / signature.getHeight()));
        int w = Math.round(signature.getWidth() * scale), h = Math.round(signature.getHeight() * scale);
        int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        canvas.drawBitmap(signature, null, new Rect(left, top, left + w, top + h), null);
        empty = false;
        invalidate();
    }

    /** The drawn part of the pad, or null when nothing is drawn. */
    public Bitmap getTrimBitmap() {
        if (bitmap == null || empty) {
            return null;
        }
        // Starts the bounds inverted so the first opaque pixel sets all four; if maxX is still -1
        // after the scan, no pixel was opaque.
        int minX = bitmap.getWidth(), minY = bitmap.getHeight(), maxX = -1, maxY = -1;
        // Checks every pixel one by one, so the cost grows with the view's area.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (maxX < 0) {
            return null;
        }
        // Width and height add one because the bounds are inclusive; pixels from x 10 to 19 give a
        // width of 10.
        return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-sized layout keeps the existing bitmap and canvas.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        if (old != null) {
            // Copies the old drawing at the top-left; shrinking the view crops it, and growing it
            // leaves the new space transparent.
            canvas.drawBitmap(old, 0, 0, null);
        }
        if (pending != null) {
            Bitmap signature = pending;
            // Cleared before the call so that setTrimBitmap, now that a canvas exists, draws the
            // signature instead of storing it again.
            pending = null;
            setTrimBitmap(signature);
        }
    }

    @Override
    protected void onDraw(Canvas onScreen) {
        super.onDraw(onScreen);
        if (bitmap != null) {
            onScreen.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a disabled pad, or before a canvas exists, touches are not consumed.
        if (!isEnabled() || canvas == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the drag in the middle of a signature.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                if (listener != null) {
                    listener.onStartSigning();
                }
                // The down point is drawn as a zero-length line, which the round cap shows as a
                // dot.
                stroke(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                stroke(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                // The up point closes the stroke, and onSigned follows each lifted stroke.
                stroke(x, y);
                if (listener != null) {
                    listener.onSigned();
                }
                return true;
            default:
                // Other actions, including cancel, draw nothing.
                return false;
        }
    }

    private void stroke(float x, float y) {
        // The width is in pixels and is not scaled by density.
        paint.setStrokeWidth(penWidth);
        paint.setColor(penColor);
        // CLEAR makes the covered pixels transparent whatever the paint colour; null restores
        // normal drawing.
        paint.setXfermode(erasing ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        canvas.drawLine(lastX, lastY, x, y, paint);
        lastX = x;
        lastY = y;
        if (!erasing) {
            empty = false;
        }
        invalidate();
    }
}
