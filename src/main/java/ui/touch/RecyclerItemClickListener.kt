/*
 * Turns raw touches on a RecyclerView into item taps and long presses by running them through a
 * GestureDetector. Each gesture is reported with the child view under the finger and that child's
 * adapter position.
 */
package ui.touch

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RecyclerItemClickListener(
    context: Context?,
    recyclerView: RecyclerView,
    private val mListener: OnItemClickListener?
) : RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }

    class GestureListener(
        private val recyclerView: RecyclerView,
        private val listener: RecyclerItemClickListener
    ) : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true here makes mGestureDetector.onTouchEvent report the tap-up as handled,
         * and onInterceptTouchEvent treats that as its signal for a click.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

        /**
         * Long presses come from the detector's own timer, so they reach the listener directly
         * instead of through onInterceptTouchEvent.
         */
        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e.x, e.y)
            if (child != null) {
                listener.mListener?.onItemLongClick(child,
                    recyclerView.getChildAdapterPosition(child))
            }
        }
    }

    private var mGestureDetector: GestureDetector =
        GestureDetector(context, GestureListener(recyclerView, this))

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        // Events are passed to the detector only when a child is under the finger and a listener
        // exists. Touches over empty space never reach it.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView))
            // The position can be RecyclerView.NO_POSITION when the child has no current adapter
            // position.
            return true
        }
        return false
    }

    override fun onTouchEvent(view: RecyclerView, e: MotionEvent) { /* no-op */ }
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { /* no-op */ }
}
