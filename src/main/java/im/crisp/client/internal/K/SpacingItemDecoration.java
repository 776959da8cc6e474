package im.crisp.client.internal.K;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.L.ViewUtils;

/**
 * Internal decorator for adding space between elements based on position and orientation.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int spacing;

    /**
     * Constructs a new SpacingItemDecoration instance.
     *
     * @param context     The context.
     * @param orientation The orientation of the RecyclerView.
     * @param spacing     The spacing between items, converted with {@link ViewUtils#dpToPx}.
     */
    public SpacingItemDecoration(@NonNull Context context, int orientation, int spacing) {
        this.orientation = orientation;
        // Spacing is given in dp and stored in pixels, so later offsets need no conversion.
        this.spacing = ViewUtils.dpToPx(context, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildLayoutPosition(view);
        // Assumes an adapter is set; a null adapter throws here.
        final int adapterItemCount = parent.getAdapter().getItemCount();
        final boolean isFirst = position == 0;
        // A single item is both first and last and gets no spacing on any side.
        final boolean isLast = position == adapterItemCount - 1;
        final boolean isRtl = ViewUtils.isRtl(view.getContext());
        // 1 is the vertical orientation
        if (orientation == 1) {
            outRect.left = 0;
            outRect.right = 0;
            // Only the gaps between items get spacing, split as top on every item but the first
            // and bottom on every item but the last, so each gap is twice the spacing.
            outRect.top = isFirst ? 0 : spacing;
            outRect.bottom = isLast ? 0 : spacing;
        } else {
            outRect.top = 0;
            outRect.bottom = 0;
            // In right-to-left layouts the first item sits at the right edge, so the left and
            // right roles are swapped.
            if (isRtl) {
                outRect.right = isFirst ? 0 : spacing;
                outRect.left = isLast ? 0 : spacing;
            } else {
                outRect.left = isFirst ? 0 : spacing;
                outRect.right = isLast ? 0 : spacing;
            }
        }
    }

}
