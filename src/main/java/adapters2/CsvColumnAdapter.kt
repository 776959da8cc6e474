/*
 * Shows a list of column names, one row each, with a checkbox ticked only on the row whose index
 * matches selectedPosition. Tapping a row or its checkbox reports that row's index through
 * OnColumnClickListener. The adapter never changes the selection itself, so the caller must
 * rebuild or replace it to move the tick.
 */
package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.evdedor.miandroid.R

class CsvColumnAdapter(
    private val context: Context,
    list: ArrayList<String>?,
    private val clickListener: OnColumnClickListener,
    private var selectedPosition: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter.
     */
    private val columns: ArrayList<String> = ArrayList(list)

    override fun getItemCount(): Int = columns.size

    inner class ColumnViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val columnText: TextView = view.findViewById(R.id.tvBottom)
        val checkBox: AppCompatCheckBox = view.findViewById(R.id.imgTick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ColumnViewHolder) {
            holder.columnText.text = columns[position]

            // selectedPosition holds the selected index as text, or "" when nothing is selected
            when {
                selectedPosition.equals("", ignoreCase = true) -> holder.checkBox.isChecked = false
                // A non-empty selectedPosition must be a decimal integer, or toInt throws
                // NumberFormatException; for example "2" ticks only the third row.
                selectedPosition.toInt() == position -> holder.checkBox.isChecked = true
                else -> holder.checkBox.isChecked = false
            }

            // Both listeners pass the position captured at bind time, so any later change to the
            // list needs a rebind to keep these indexes right.
            holder.checkBox.setOnClickListener {
                clickListener.onColumnClick(position)
            }

            holder.itemView.setOnClickListener {
                clickListener.onColumnClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.csv_column_adapter_layout, parent, false)
        return ColumnViewHolder(view)
    }

    interface OnColumnClickListener {
        fun onColumnClick(position: Int)
    }
}
