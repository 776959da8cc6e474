/*
 * Fills its bounds with alternating squares of two paints, row by row, so that transparency in
 * whatever is drawn over it shows as a checkerboard.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The grey and white checkerboard drawn behind a colour with transparency. */
public class AlphaPatternDrawable extends Drawable {

    private final int squareSize;
    private final Paint white = new Paint();
    private final Paint grey = new Paint();

    public AlphaPatternDrawable(int squareSize) {
        // A size of zero or less becomes 1, so both draw loops always advance.
        this.squareSize = Math.max(1, squareSize);
        white.setColor(0xFFFFFFFF);
        grey.setColor(0xFFCBCBCB);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        for (int top = bounds.top, row = 0; top < bounds.bottom; top += squareSize, row++) {
            for (int left = bounds.left, column = 0; left < bounds.right; left += squareSize, column++) {
                // Squares at the right and bottom edges are clipped to the bounds; the parity of
                // row plus column picks the paint, so the top-left square is white.
                canvas.drawRect(left, top, Math.min(left + squareSize, bounds.right), Math.min(top + squareSize, bounds.bottom),
                        (row + column) % 2 == 0 ? white : grey);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter go to both paints so the two colours change together.
        white.setAlpha(alpha);
        grey.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        white.setColorFilter(colorFilter);
        grey.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
