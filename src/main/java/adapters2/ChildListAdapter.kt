/*
 * Shows each ChildData title as a row and lets one child be picked across all parents. On
 * landscape tablets the selected row is tinted with a colour taken from the "MI_Pref" preferences.
 * A tap clears isSelected on every child in every ParentData.subList, marks the tapped child and
 * passes its position and title to onChildClickListener. The adapter makes no notify call of its
 * own, so the new highlight appears only after rows are bound again.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Models.ChildData
import com.evdedor.Models.ParentData
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class ChildListAdapter(
    private val context: Context,
    private val childList: List<ChildData>,
    private val parentList: List<ParentData>,
    private val onChildClickListener: (Int, String) -> Unit
) : RecyclerView.Adapter<ChildListAdapter.ChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.text_view_layout, parent, false)
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val childData = childList[position]
        holder.bind(childData, position)
    }

    override fun getItemCount(): Int = childList.size

    inner class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val childTextView: TextView = itemView.findViewById(R.id.tvBottom)
        private val mainLayout: LinearLayout = itemView.findViewById(R.id.mainLayout)
        /**
         * Captured once, when the holder is created, so that bind can restore the look the layout
         * had before any highlight was applied.
         */
        private val defaultTextColors = childTextView.textColors
        private val defaultBackground = childTextView.background

        fun bind(childData: ChildData, position: Int) {
            val pref = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            // Holders are recycled, so a row that was once highlighted (background tint, and white
            // text in the custom-colour branch) keeps those colours unless they are reset here
            // before the check.
            childTextView.background = defaultBackground
            childTextView.setTextColor(defaultTextColors)

            // The highlight is applied only to a selected row, only when AllFunction.isTablet(context)
            // holds, and only in landscape.
            if (childData.isSelected && AllFunction.isTablet(context) && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // A stored theme equal to AllFunction.lightThemeColor picks black when AllFunction.isDarkMode also
                // holds, and otherwise uses the theme colour. Any other stored string must be a parseable color.
                val color = if (pref.getString("themeSelectedColor", "") == AllFunction.lightThemeColor && AllFunction.isDarkMode(context)) {
                    ContextCompat.getColor(context, R.color.black)
                } else if (pref.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
                    // Casting context to Activity requires that this adapter was built with an
                    // Activity context, not an application context.
                    AllFunction(context as Activity).getThemeColor(context)
                } else {
                    childTextView.setTextColor(Color.WHITE)
                    // The "#007aff" default is used only when the key is absent from the
                    // preferences.
                    Color.parseColor(pref.getString("themeSelectedColor", "#007aff"))
                }
                childTextView.setBackgroundColor(AllFunction.adjustAlpha(255, color))
            }

            childTextView.text = childData.childTitle
            childTextView.setOnClickListener {
                // Every sublist is cleared, not just childList, so the tapped child ends up the
                // only one marked selected among all parents.
                parentList.forEach { parent ->
                    parent.subList.forEach { it.isSelected = false }
                }
                childData.isSelected = true
                // position is the value captured when the row was bound, not read again at tap
                // time.
                onChildClickListener.invoke(position, childData.childTitle)
            }
        }
    }
}
