package adapters2

import android.view.MotionEvent
import android.view.View
import com.evdedor.miandroid.R

/**
 * Keeps the parent list from stealing vertical drags while the notes field is touched.
 */
class NotesTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Let the notes field scroll inside the list until the finger is lifted
        if (view!!.id == R.id.edtNotes) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer index so multi-touch releases still count as up.
            if (event!!.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false lets the field handle the touch itself for scrolling and cursor
        // placement.
        return false
    }

}
