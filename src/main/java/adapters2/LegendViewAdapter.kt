/*
 * Draws a legend as rows pairing a colored swatch with a label, reading the label and the color at
 * the same index from two parallel lists.
 */
package adapters2

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.LegendRowBinding
import com.evdedor.miandroid.R

/**
 * legendColorList needs at least as many entries as legendTextList, which alone sets the item
 * count.
 */
class LegendViewAdapter(val activity: Activity, var legendTextList: ArrayList<String>, var legendColorList: ArrayList<Int>) : RecyclerView.Adapter<LegendViewAdapter.LegendViewHolder>() {

    override fun getItemCount(): Int = legendTextList.size

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        return LegendViewHolder(LegendRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class LegendViewHolder(private val binding: LegendRowBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind() {

            // SRC_ATOP paints the color only over the background drawable's visible pixels, so the
            // swatch keeps its shape.
            binding.imgLegend.background.setColorFilter(legendColorList[absoluteAdapterPosition], PorterDuff.Mode.SRC_ATOP)
            binding.tvLegend.setTextColor(ContextCompat.getColor(activity, R.color.dash_bar_graph_text))
            binding.tvLegend.typeface = ResourcesCompat.getFont(activity, R.font.product_sans_l)
            binding.tvLegend.text = legendTextList[absoluteAdapterPosition]
        }
    }
}
