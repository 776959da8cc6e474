/*
 * Bottom sheet dialog that narrows itself on tablets. After creation it sets the window width to a
 * share of the screen width, while on other devices it keeps the default layout.
 */
package app.billing

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evdedor.classes.AllFunction

class FullWidthBottomSheetDialog(
    context: FragmentActivity,
    theme: Int,
    private val widthRatio: Float = 2f
) : BottomSheetDialog(context, theme) {

    private var mContext: FragmentActivity

    init {
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tablet check uses the activity kept from the constructor.
        if(AllFunction.isTablet(mContext)) {
            val layout = RelativeLayout(mContext)
            layout.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            val params: ViewGroup.LayoutParams = layout.layoutParams
            val displaymetrics = DisplayMetrics()
            mContext.windowManager.defaultDisplay.getMetrics(displaymetrics)
            val width = displaymetrics.widthPixels
            // The width is the screen width minus screen width divided by the ratio. For example,
            // on a 1600 px screen the default ratio of 2 gives 800 px, and a ratio of 4 gives 1200
            // px.
            params.width = (width - width.toFloat() / widthRatio).toInt()

            layout.layoutParams = ViewGroup.LayoutParams(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Runs after super.onCreate, so this width overrides the size the base dialog set for
            // its window; the height stays wrap-content.
            window!!.setLayout(params.width, RelativeLayout.LayoutParams.WRAP_CONTENT)
        }
    }
}
