/*
 * Shows sliding-menu entries in a RecyclerView and passes a tapped entry's defaultName to
 * OnValuePickedListener. Each MenuViewHolder draws its tile from the SlidingMenuModel at its
 * position. An entry with an empty preferenceKey becomes a blank tile with a 1-pixel white border.
 * Any other entry shows its label and image with a 4-pixel border. The icon is tinted from the
 * "themeSelectedColor" preference.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.MenuItemBinding

import com.evdedor.Models.SlidingMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import java.util.ArrayList

class MenuAdapter(
    val context: Context, private val list: ArrayList<SlidingMenuModel>,
    val itemClick: OnValuePickedListener
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    interface OnValuePickedListener {
        fun onMenuItemSelected(item: String)
    }

    inner class MenuViewHolder(private val binding: MenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var preferences: SharedPreferences =
            context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        /**
         * Requires context to be an Activity; any other Context type throws ClassCastException as
         * soon as a holder is created.
         */
        private var allFunction= AllFunction(context as Activity)

        /**
         * Walks down ContextWrapper layers until it finds an Activity, and returns null if the
         * chain ends first.
         */
        private fun Context.findActivity(): Activity? {
            var context = this
            if (context is Activity) return context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

        fun bind() {
            val model = list[absoluteAdapterPosition]
            var drawable = binding.mainLayout.background
            // mutate() gives this row its own drawable state, so the stroke set here does not
            // carry over to other rows that share the same background.
            drawable = drawable.mutate() as GradientDrawable
            if (model.preferenceKey == "") {
                drawable.setStroke(1, Color.WHITE)
                binding.tvBottom.text = ""
                // Resource id 0 clears any image left from a recycled row.
                binding.img.setImageResource(0)
            } else {
                drawable.setStroke(
                    4,
                    ContextCompat.getColor(context, R.color.default_background_color)
                )
                binding.tvBottom.text = model.preferenceKey
                binding.img.setImageResource(model.image)
            }
            binding.mainLayout.setBackground(drawable)
            binding.img.setColorFilter(ContextCompat.getColor(context, R.color.red))

            // The black theme tints the icon with getThemeColor of the enclosing activity, and
            // skips the tint if no activity is found. Other themes parse the stored colour, with
            // #007aff as the default.
            if (preferences.getString("themeSelectedColor", "") == AllFunction.BLACK_THEME){
                val activity =  itemView.context.findActivity()
                activity?.let {binding.img.setColorFilter(allFunction.getThemeColor(it), PorterDuff.Mode.SRC_ATOP)}
            }else{
                binding.img.setColorFilter(
                    Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            itemView.setOnClickListener {
                // Entries with an empty defaultName ignore taps.
                if (model.defaultName != "") {
                    itemClick.onMenuItemSelected(model.defaultName)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding =
            MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

}
