/*
 * Shows purchase plans as selectable cards in a RecyclerView and reports taps to a
 * PlanSelectionListener. Each row's bind reads its model from the adapter's list. It then sets the
 * name colours, an optional tag, a "Current" label, the card border and the texts from planGroup,
 * purchasedPlanId and selectedPlanId. The list and selectedPlanId are mutable adapter state. The
 * three update methods replace them and rebind every row, because one row's tag depends on the
 * rest of the list and a selection change affects two rows. Tag labels come from the "MI_Pref"
 * SharedPreferences, with English defaults when a key is missing.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Models.ProductListModel
import com.evdedor.miandroid.R
import app.binding.PlanListRowBinding

class PlanSelectionAdapter(
    val activity: Activity,
    private var list: ArrayList<ProductListModel>,
    val purchasedPlanId: String,
    private var selectedPlanId: String,
    val listener: PlanSelectionListener
) : RecyclerView.Adapter<PlanSelectionAdapter.PlanViewHolder>() {

    /**
     * Read on every bind of a tagged row: "PopularKey" falls back to "Popular" and "SaveKey" falls
     * back to "Save".
     */
    var prefs: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    inner class PlanViewHolder(private val binding: PlanListRowBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Uses the holder's own adapter position, which during onBindViewHolder is the same
            // position the adapter was asked to bind.
            val model = list[absoluteAdapterPosition]

            // ---------------------------
            // Background + Text Color
            // ---------------------------
            when (model.planGroup) {

                "3", "4" -> {
                    // SRC_ATOP paints the colour only over the background's existing pixels, so
                    // the pill keeps its shape. Groups "3"/"4" get white with plan_background
                    // text, "1"/"8" get white_on_hold with white text, and any other group gets
                    // blue with white text.
                    binding.tvPlanName.background.setColorFilter(
                        ContextCompat.getColor(activity, R.color.white),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    binding.tvPlanName.setTextColor(
                        ContextCompat.getColor(activity, R.color.plan_background)
                    )
                }

                "1", "8" -> {
                    binding.tvPlanName.background.setColorFilter(
                        ContextCompat.getColor(activity, R.color.white_on_hold),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    binding.tvPlanName.setTextColor(
                        ContextCompat.getColor(activity, R.color.white)
                    )
                }

                else -> {
                    binding.tvPlanName.background.setColorFilter(
                        ContextCompat.getColor(activity, R.color.blue),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    binding.tvPlanName.setTextColor(
                        ContextCompat.getColor(activity, R.color.white)
                    )
                }
            }

            if (model.planGroup == "2") {
                binding.tvTag.background.setColorFilter(
                    ContextCompat.getColor(activity, R.color.blue),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.tvTag.text = prefs.getString("PopularKey", "Popular")
                binding.tvTag.visibility = View.VISIBLE

            } else if (model.planGroup == "7") {

                // Scans the whole list on every bind of a group "7" row, so the Popular tag moves
                // to "7" only when no "2" plan exists. For example, groups [7, 5] show it on the
                // "7" row, while [2, 7] show it only on the "2" row.
                val popularPlans = list.filter { it.planGroup == "2" }

                if (popularPlans.isEmpty()) {
                    // No popular plan in the list → mark this one as popular
                    binding.tvTag.background.setColorFilter(
                        ContextCompat.getColor(activity, R.color.blue),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    binding.tvTag.text = prefs.getString("PopularKey", "Popular")
                    binding.tvTag.visibility = View.VISIBLE
                } else {
                    // Popular plan exists → hide tag
                    binding.tvTag.visibility = View.INVISIBLE
                }
            } else if (model.planGroup == "8") {
                binding.tvTag.background.setColorFilter(
                    ContextCompat.getColor(activity, R.color.white_on_hold),
                    PorterDuff.Mode.SRC_ATOP
                )
                // Group "8" always gets the fixed "33% " prefix, giving "33% Save" with the
                // default text.
                binding.tvTag.text = "33% " + prefs.getString("SaveKey", "Save").toString()
                binding.tvTag.visibility = View.VISIBLE
            } else {
                // INVISIBLE, unlike GONE, keeps the tag's space, so untagged rows lay out like
                // tagged ones.
                binding.tvTag.visibility = View.INVISIBLE
            }

            // ---------------------------
            // Current Plan Label
            // ---------------------------
            if (model.productId == purchasedPlanId) {
                // Checked independently of the selection, so one row can be both current and
                // selected.
                binding.tvCurrent.text = "Current"
                binding.tvCurrent.visibility = View.VISIBLE
            } else {
                binding.tvCurrent.visibility = View.INVISIBLE
            }

            // mutate() gives this row its own drawable state, so the stroke set below does not
            // spread to other rows sharing the layout's background. The cast requires linearPlan's
            // background to be a GradientDrawable.
            val drawable = binding.linearPlan.background.mutate() as GradientDrawable

            // The selected card gets an 8 px border coloured by group: blue for "2"/"7",
            // white_on_hold for "1"/"8", white otherwise. Every other card gets a 4 px white
            // border.
            if (model.productId == selectedPlanId) {
                when (model.planGroup) {
                    "2","7" ->
                        drawable.setStroke(8, ContextCompat.getColor(activity, R.color.blue))
                    "1","8" ->
                        drawable.setStroke(8, ContextCompat.getColor(activity, R.color.white_on_hold))
                    else ->
                        drawable.setStroke(8, ContextCompat.getColor(activity, R.color.white))
                }
            } else {
                drawable.setStroke(4, ContextCompat.getColor(activity, R.color.white))
            }
            // The fill is set on every bind along with the stroke, so recycled rows carry nothing
            // over.
            drawable.setColor(ContextCompat.getColor(activity, R.color.plan_background))
            binding.linearPlan.background = drawable
            // ---------------------------
            // Texts
            // ---------------------------
            binding.tvPlanName.text = model.title
            binding.tvPrice.text = model.price
            binding.tvDuration.text = model.durartion

            // ---------------------------
            // Click
            // ---------------------------
            binding.linearPlan.setOnClickListener {
                // The position is read again at click time. It is -1 once the row is detached, and
                // the upper bound drops clicks whose index no longer fits a replaced list. The
                // adapter never changes selectedPlanId on its own; the highlight moves only
                // through setSelectedPlanId or updateList.
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < list.size) {
                    listener.onItemClick(absoluteAdapterPosition, list[absoluteAdapterPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = PlanListRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The count follows whichever list was set last.
     */
    override fun getItemCount(): Int = list.size

    /**
     * Replaces data and selection together, with a single full rebind.
     */
    fun updateList(list: ArrayList<ProductListModel>, selectedPlanId: String) {
        this.list = list
        this.selectedPlanId = selectedPlanId
        notifyDataSetChanged()
    }

    /**
     * A full rebind is needed because both the old and the new selected rows must redraw their
     * borders.
     */
    fun setSelectedPlanId(selectedPlanId: String) {
        this.selectedPlanId = selectedPlanId
        notifyDataSetChanged()
    }

    /**
     * Keeps the current selectedPlanId. A row keeps its highlight only if its productId still
     * matches.
     */
    fun setPlanList(list: ArrayList<ProductListModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Receives the tapped position and the model at that position.
     */
    interface PlanSelectionListener {
        fun onItemClick(position: Int, model: ProductListModel)
    }
}
