/*
 * Shows a list of color strings as round swatches in a RecyclerView and reports taps through
 * OnColorSelectedListener. Each holder reads the saved theme color and the systemDefaultSelected
 * flag from the MI_Pref preferences every time it binds. The border marking the current choice
 * therefore follows whatever was stored last whenever rows are rebound, and the adapter keeps no
 * selection state of its own.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeSelectorRowBinding
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class ColorPickerAdapter(
    val context: Context,
    val colors: ArrayList<String>,
    val itemClick: OnColorSelectedListener
) : RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>() {

    /**
     * Receives the tapped row's current adapter position together with the color string bound to
     * that row.
     */
    interface OnColorSelectedListener {
        fun onColorSelected(position: Int, colorString: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ThemeSelectorRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = colors.size

    inner class ColorViewHolder(
        private val binding: ThemeSelectorRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val preferences: SharedPreferences =
            context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        /**
         * The holder casts context to Activity, so the adapter must be built with an Activity
         * context or creating a holder throws ClassCastException.
         */
        private val utils = AllFunction(context as Activity)

        fun bind() {
            val colorData = colors[absoluteAdapterPosition]

            binding.imgView.setBackgroundResource(0)
            binding.imgView.background = ContextCompat.getDrawable(context, R.drawable.theme_round)
            // mutate gives this view its own drawable state, so setColor below does not recolor
            // other views using theme_round.
            val drawable = binding.imgView.background.mutate() as GradientDrawable

            // Only the exact lowercase string "#ffffff" gets the separate white background;
            // "#FFFFFF" is tinted through parseColor like any other color.
            if (colorData == "#ffffff") {
                binding.imgView.background =
                    ContextCompat.getDrawable(context, R.drawable.white_theme_color_bg)
            } else {
                drawable.setColor(Color.parseColor(colorData))
                binding.imgView.background = drawable
            }

            // When nothing is saved, "#007aff" counts as the chosen color, so that swatch gets the
            // border unless systemDefaultSelected is true.
            if (colorData == preferences.getString("themeSelectedColor", "#007aff")
                && !preferences.getBoolean("systemDefaultSelected", false)
            ) {
                binding.linearImageView.background =
                    ContextCompat.getDrawable(context, R.drawable.company_logo_border)
            } else {
                binding.linearImageView.setBackgroundResource(0)
            }

            binding.selectorRoot.setOnClickListener {
                itemClick.onColorSelected(absoluteAdapterPosition, colorData)
            }
        }
    }
}
