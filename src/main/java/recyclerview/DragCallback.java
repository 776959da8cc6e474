package recyclerview;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.touch.ItemTouchAdapter;

/** A DragCallback whose rows are also swiped sideways to be dismissed (the cart's rows). */
public class DragCallback extends app.helper.DragCallback {

    public DragCallback(ItemTouchAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int swipeFlags() {
        return ItemTouchHelper.START | ItemTouchHelper.END;
    }
}
