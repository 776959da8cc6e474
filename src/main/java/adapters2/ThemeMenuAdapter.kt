/*
 * Lists theme menu entries by their preferenceKey, each with a check icon, and reports a tapped
 * entry's preferenceKey and defaultName to the ItemClickListener. Entries whose image is 0 show
 * the check with the visibility passed to the adapter, while all others show it tinted with the
 * saved theme colour.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FontSelectionItemBinding
import com.evdedor.Models.SlidingMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class ThemeMenuAdapter(
    val context: Context,
    private val list: ArrayList<SlidingMenuModel>,
    val preferences: SharedPreferences,
    val visibility: Int,
    val itemClick: ItemClickListener
) : RecyclerView.Adapter<ThemeMenuAdapter.ThemeViewHolder>() {

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val binding = FontSelectionItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ThemeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ThemeViewHolder(private val binding: FontSelectionItemBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast needs the adapter's context to be an Activity; otherwise creating a holder
         * throws.
         */
        private var functions = AllFunction(context as Activity)

        fun bind(){
            val model = list[absoluteAdapterPosition]
            binding.tvFont.text = model.preferenceKey
            binding.imgSelection.setImageResource(R.drawable.ic_check_white)

            if (model.image == 0) {
                binding.imgSelection.visibility = visibility
                binding.imgSelection.setColorFilter(0)
            } else {
                binding.imgSelection.visibility = View.VISIBLE
                // The default theme colour tints through getThemeColor, and any other saved value
                // is parsed as a colour string. If the key is missing, the empty string fails this
                // check and "#007aff" is used.
                if(preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR) {
                    binding.imgSelection.setColorFilter(functions.getThemeColor(itemView.getContext().findActivity()))
                } else binding.imgSelection.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")));
            }
            // The listener is set on every bind, replacing the one from the row previously bound
            // to this holder.
            itemView.setOnClickListener{
                itemClick.onItemClick(model.preferenceKey,model.defaultName)
            }
        }
        /**
         * Unwraps ContextWrapper layers until an Activity turns up; if none does, the final cast
         * throws.
         */
        private fun Context.findActivity(): Activity {
            var context = this
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return context as Activity
        }
    }

    interface ItemClickListener{
        fun onItemClick(preferenceKey: String,defaultName: String)
    }
}
