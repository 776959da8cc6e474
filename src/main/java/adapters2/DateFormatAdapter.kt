/*
 * Shows a list of date format strings as radio-button rows and keeps track of which one is chosen.
 * The adapter copies the given list and holds the chosen string in selectedFormat. On each bind, a
 * row's button is checked when its text matches that string, ignoring case. Tapping either the
 * button or the row's layout stores that row's format and redraws every row, which clears the
 * previous check.
 */
package adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.miandroid.R

class DateFormatAdapter(
    dateFormat: ArrayList<String>,
    selectedDateFormat: String
) : RecyclerView.Adapter<DateFormatAdapter.DateFormatViewHolder>() {

    /**
     * Copying the list means later changes to the caller's list do not alter the rows shown here.
     */
    private val dateFormats = ArrayList(dateFormat)
    /**
     * Callers read this back after a pick; if it matches no entry in the list, no row is checked.
     */
    var selectedFormat: String = selectedDateFormat

    override fun getItemCount(): Int = dateFormats.size

    inner class DateFormatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: RadioButton = view.findViewById(R.id.radioButton)
        private val mainLayout: LinearLayout = view.findViewById(R.id.mainLayout)

        init {
            radioButton.setOnClickListener { onRadioClicked(this) }
            mainLayout.setOnClickListener { onLayoutClicked(this) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateFormatViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.radiobutton, parent, false)
        return DateFormatViewHolder(view)
    }

    override fun onBindViewHolder(myViewHolder: DateFormatViewHolder, position: Int) {
        val format = dateFormats[position]
        myViewHolder.radioButton.isChecked =
            format.equals(selectedFormat, ignoreCase = true)

        myViewHolder.radioButton.text = format
    }

    private fun onRadioClicked(holder: DateFormatViewHolder) {
        val position = holder.adapterPosition
        // A holder whose row is being removed or not yet laid out reports NO_POSITION, which would
        // be an invalid index into dateFormats.
        if (position == RecyclerView.NO_POSITION) return
        selectedFormat = dateFormats[position]
        notifyDataSetChanged()
    }

    private fun onLayoutClicked(holder: DateFormatViewHolder) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        selectedFormat = dateFormats[position]
        notifyDataSetChanged()
    }


}
