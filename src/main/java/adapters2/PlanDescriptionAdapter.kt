/*
 * Binds a list of plan description strings to rows that each carry two alternative layouts. Row 0
 * uses the plan layout whenever planCount is at least 1, and every other row uses the plain
 * layout. After the layout is chosen, each row's blue text and right icon are tinted from the
 * stored theme color when that color differs from the default.
 */
package adapters2

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DescriptionRowBinding
import com.evdedor.classes.AllFunction

class PlanDescriptionAdapter(
    private val context: Activity,
    private val planDescriptionList: ArrayList<String>,
    private val planCount: Int
) : RecyclerView.Adapter<PlanDescriptionAdapter.PlanViewHolder>() {

    override fun getItemCount(): Int = planDescriptionList.size


    class PlanViewHolder(val binding: DescriptionRowBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = DescriptionRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val description = planDescriptionList[position]

        // planCount - 1 >= 0 holds for any planCount of 1 or more. With planCount 0, row 0 also
        // falls through to the plain layout.
        if (position == 0 && planCount - 1 >= 0) {

            // Hide normal layout
            holder.binding.layoutDescription.visibility = View.GONE

            // Show Plan layout
            holder.binding.layoutDescriptionPrev.visibility = View.VISIBLE

            // Remove spaces from description
            holder.binding.tvPlanDescription.text = description.replace(" ", "")

            // Last portion in blue
            val parts = description.split(" ")
            // Takes the last space-separated word and inserts a space before its final character.
            // For "Pro 12M" the word is "12M", the insert index is 2, and the result is "12 M".
            holder.binding.tvPlanDescriptionBlue.text =
                StringBuilder(parts.last()).insert(parts.last().length - 1, " ")

        } else {

            // Default view normal
            holder.binding.layoutDescription.visibility = View.VISIBLE
            // Both visibilities are set in each branch because holders are recycled, so a holder
            // that showed row 0 may be reused for a later row.
            holder.binding.layoutDescriptionPrev.visibility = View.GONE

            holder.binding.tvDescription.text = description
        }

        // -------------------------
        // Theme Colors
        // -------------------------
        if (AllFunction.preferences.getString("themeSelectedColor", "") != AllFunction.DEFAULT_THEME_COLOR) {

            // This tint runs for every row, not only row 0. When the stored theme equals the
            // default, no tint is applied here.
            holder.binding.tvPlanDescriptionBlue.setTextColor(
                Color.parseColor(AllFunction.preferences.getString("themeSelectedColor", "#007aff"))
            )

            holder.binding.ivRight1.setColorFilter(
                Color.parseColor(AllFunction.preferences.getString("themeSelectedColor", "#007aff"))
            )
        }
    }
}
