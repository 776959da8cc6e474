package app.ui

/** Whether one of the lists' tax pop-ups is open; only one may be at a time. */
object PopupState {
    var isShowing = false
}
