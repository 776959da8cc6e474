/*
 * Lists template tags in a RecyclerView, with each row pairing a tag label and a value looked up
 * in the MI_Pref preferences. Each holder colors its tag text with the saved theme color once,
 * when it is created. onBindViewHolder then switches the value and tag texts to black and gray,
 * but only when the saved color equals AllFunction.defaultThemeColor.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Models.TemplateTagValue
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class TemplateTagAdapter(
    private val activity: Activity,
    private val tagDetails: ArrayList<TemplateTagValue>
) : RecyclerView.Adapter<TemplateTagAdapter.TagViewHolder>() {

    val preferences: SharedPreferences =
        activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_tag_details, parent, false)
        return TagViewHolder(view)
    }

    /**
     * The tag is shown with a colon after it, e.g. "Total:". The value is the title stored under
     * gartaLinKey, or defaultName when none is stored.
     */
    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val value = tagDetails[position]
        holder.getTagView().text = String.format("%s:", value.tag)
        // Keys come from each TemplateTagValue, so rows sharing a gartaLinKey show the same stored
        // text.
        holder.getValueView().text = preferences.getString(value.gartaLinKey, value.defaultName)
        // Only the default theme changes colors here; for any other saved color the tag keeps the
        // color set when its holder was created and the value keeps its layout color.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
            holder.getValueView().setTextColor(activity.resources.getColor(R.color.black))
            holder.getTagView().setTextColor(activity.resources.getColor(R.color.gray))
        }
    }

    override fun getItemCount(): Int = tagDetails.size

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tagTextView: TextView = itemView.findViewById(R.id.txtTag)
        private val valueTextView: TextView = itemView.findViewById(R.id.txtValue)

        init {
            // Get the themeSelectedColor from SharedPreferences and apply it to the tag TextView
            val themeSelectedColor =
                preferences.getString("themeSelectedColor", "#007aff")
            tagTextView.setTextColor(android.graphics.Color.parseColor(themeSelectedColor))
        }

        fun getTagView(): TextView = tagTextView
        fun getValueView(): TextView = valueTextView
    }
}
