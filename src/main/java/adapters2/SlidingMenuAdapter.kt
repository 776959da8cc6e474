/*
 * Binds the entries inside one menu group, each an optional icon and label, and tints every icon
 * to match the current theme. Under the light theme the tint comes from AllFunction for the
 * Activity found by unwrapping the view's context. Under any other theme it comes from the saved
 * theme colour. Taps on entries with a non-empty defaultName go to the listener shared with
 * MenuItemAdapter.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryFloatingDialogChildBinding
import com.evdedor.Models.SlidingMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class SlidingMenuAdapter(
    val context: Context,
    private val list: ArrayList<SlidingMenuModel>,
    val itemClick: MenuItemAdapter.OnMenuItemSelectedListener
) : RecyclerView.Adapter<SlidingMenuAdapter.SlidingMenuViewHolder>() {

    inner class SlidingMenuViewHolder(private val binding: SummaryFloatingDialogChildBinding) : RecyclerView.ViewHolder(binding.root) {

        private val prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        /**
         * The cast requires an Activity context, or holder creation throws.
         */
        private val allFunction = AllFunction(context as Activity)

        fun bind() {
            val item = list[absoluteAdapterPosition]
            // An entry with an empty preferenceKey is shown blank: no text, and
            // setImageResource(0) clears any icon left from a recycled row.
            if (item.preferenceKey == ""){
                binding.tvBottom.text = ""
                binding.img.setImageResource(0)
            }else{
                binding.tvBottom.text = item.preferenceKey
                binding.img.setImageResource(item.image)
            }
            // Red is the first tint. Both theme branches below replace it, except under the light
            // theme when no Activity is found, where red stays.
            binding.img.setColorFilter(ContextCompat.getColor(context, R.color.red))

            if (prefs.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
                val activity = findActivity(itemView.context)
                if (activity != null) {
                    binding.img.setColorFilter(allFunction.getThemeIconColor(activity), PorterDuff.Mode.SRC_ATOP)
                }
            } else {
                // Under any theme other than the light one, the saved colour string is parsed,
                // with "#007aff" used when none is saved. A malformed stored value makes
                // parseColor throw.
                binding.img.setColorFilter(
                    Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            /*onclick*/
           itemView.setOnClickListener {
               // Entries with an empty defaultName do nothing when tapped, so blank entries stay
               // inert.
               if (item.defaultName != ""){
                   itemClick.onMenuSelected(item.defaultName)
               }


            }
        }
    }

    /**
     * Follows the chain of ContextWrapper base contexts until it reaches an Activity. It returns
     * null for a null context or for a chain that ends without an Activity.
     */
    private fun findActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        if (context is ContextWrapper) return findActivity(context.baseContext)
        return null
    }


    override fun onBindViewHolder(holder: SlidingMenuViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlidingMenuViewHolder {
        val binding = SummaryFloatingDialogChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SlidingMenuViewHolder(binding)
    }


}
