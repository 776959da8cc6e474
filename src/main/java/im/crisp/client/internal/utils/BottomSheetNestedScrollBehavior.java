package im.crisp.client.internal.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Custom implementation of {@link com.google.android.material.bottomsheet.BottomSheetBehavior} enabling support for Nested scroll children.
 */
public final class BottomSheetNestedScrollBehavior extends BottomSheetBehavior<View> {
    /**
     * Cache of the child views that can scroll.
     */
    @NonNull
    private ArrayList<WeakReference<View>> childViews = new ArrayList<>();

    /**
     * Default constructor for instantiating a BottomSheetNestedScrollBehavior in code.
     */
    public BottomSheetNestedScrollBehavior() {
        super();
    }

    /**
     * Default constructor for inflating a BottomSheetNestedScrollBehavior from layout.
     *
     * @param context The {@link Context}.
     * @param attrs The {@link AttributeSet}.
     */
    public BottomSheetNestedScrollBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Collect the visible child views recursively.
     * @param view The current root view.
     */
    private void collectChildViews(@NonNull final View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so GONE or
        // INVISIBLE branches never become a scroll target.
        if (view.getVisibility() != View.VISIBLE)
            return;

        // Only views that ViewCompat.W reports true for are cached; the walk still goes on into
        // their children, so nested candidates are cached too.
        if (ViewCompat.W(view)) {
            this.childViews.add(new WeakReference<>(view));
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();

            for (int i = 0; i < childCount; i++) {
                collectChildViews(group.getChildAt(i));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent event) {
        // Determine the nested scrolling child.
        for (WeakReference<View> childReference : this.childViews) {
            // References are weak, so a view detached since the last layout yields null here and
            // is ignored rather than kept alive by the cache.
            View view = childReference != null ? childReference.get() : null;

            // Every cached view under the touch point is written in turn, so when views nest the
            // last one in cache order wins, which is the deepest one because the walk adds parents
            // before children.
            if (view != null && parent.isPointInChildBounds(view, Math.round(event.getX()), Math.round(event.getY()))) {
                try {
                    // The base behavior keeps its scroll target in a private field; it is replaced
                    // before delegating so the drag check below sees the view actually under the
                    // finger.
                    Field nestedScrollingChildRefField = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
                    nestedScrollingChildRefField.setAccessible(true);
                    nestedScrollingChildRefField.set(this, childReference);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // If the field cannot be reached the target is left as the base class set it
                    // and the touch is still handled normally.
                    e.printStackTrace();
                }
            }
        }

        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // The base layout runs first so the sheet's views are in place before the hierarchy is
        // walked.
        final boolean result = super.onLayoutChild(parent, child, layoutDirection);

        // Force to collect the view hierarchy when layout has been updated
        this.childViews.clear();

        // The cache is rebuilt from the sheet on each layout so added, removed or hidden views are
        // picked up.
        collectChildViews(child);

        return result;
    }
}
