/*
 * Shows a list of titled menu groups, each holding its own nested list of entries. Binding a group
 * sets its title and attaches a new SlidingMenuAdapter over that group's entries, passing on the
 * same listener. A tap on any entry in any group therefore reaches one OnMenuItemSelectedListener.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryFloatingDialogParentLayoutBinding
import com.evdedor.Models.DashboardMenuData
import com.evdedor.classes.AllFunction

class MenuItemAdapter(
    val context: Context,
    private val list: ArrayList<DashboardMenuData>,
    val itemClick: OnMenuItemSelectedListener
) : RecyclerView.Adapter<MenuItemAdapter.DashboardViewHolder>() {

    interface OnMenuItemSelectedListener{
        fun onMenuSelected(menu: String)
    }

    inner class DashboardViewHolder(private val binding: SummaryFloatingDialogParentLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        private val prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        /**
         * Casts context to Activity when each holder is built, so this adapter must be created
         * with an Activity context or holder creation throws.
         */
        private val allFunction = AllFunction(context as Activity)
        fun bind() {
            // The absolute position is read when bind runs, which is within onBindViewHolder.
            val item = list[absoluteAdapterPosition]
            binding.tvBottom.text = item.menuName

            // Each bind creates a new child adapter and layout manager, so a recycled group row
            // never shows the previous group's entries.
            val menuAdapter = SlidingMenuAdapter(context, item.list, itemClick)
            val layoutManager = LinearLayoutManager(binding.root.context)
            binding.rvDashboardMenuChild.layoutManager = layoutManager
            binding.rvDashboardMenuChild.adapter = menuAdapter

        }
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val binding = SummaryFloatingDialogParentLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DashboardViewHolder(binding)
    }

}
