package app.cart

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.classes.ProductDetail
import constants.AppConstants

internal class PosFragment : Fragment() {

    /**
     * Wraps startActivity in a Runnable so the launch can be posted and run later, not inline.
     */
    class StartActivityRunnable(private val fragment: PosFragment, private val intent: Intent) :
        Runnable {
        override fun run() {
            fragment.startActivity(intent)
        }
    }

    /**
     * Lets a focused edit text scroll its own content instead of the surrounding scroll container.
     */
    class ScrollableEditTouchListener(private val editText: AppCompatEditText) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (editText.hasFocus()) {
                // While focused, the parent must not intercept the gesture, or it would take the
                // scroll.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        // A scroll event hands interception back to the parent and is consumed
                        // here.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                }
            }
            // Returning false leaves normal touch handling, such as cursor placement, to the view.
            return false
        }
    }

    class ProductValueComparator<T> : Comparator<ProductDetail> {
        override fun compare(p1: ProductDetail, p2: ProductDetail): Int {
            // Orders by stock ascending; compareValues puts a null stock before any value.
            return compareValues(p1.stock, p2.stock)
        }
    }

    class EmptyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Intentionally empty.
        }
    }

    class ListenerNotifier : Runnable {
        override fun run() {
            // Does nothing while resultListener is null.
            resultListener?.onResult(AppConstants.RESULT_KEY)
        }
    }
}
