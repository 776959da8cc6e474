package app.touch;

/** A list adapter whose rows DragCallback can move and swipe away. */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
