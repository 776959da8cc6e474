package app.billing;

/** A list row that shows when DragCallback picks it up and lets it go. */
public interface StateListener {
    void onSelected();

    void onDismissed();
}
