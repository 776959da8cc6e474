/*
 * Shows a checkable list of address records in a RecyclerView, filters them by text and reports
 * each selection change to a ContactSelectionListener. The full list stays in contacts, while the
 * rows come from filteredContacts, which starts as a copy of contacts and is replaced by the
 * Filter. Both lists hold the same PeopleDetail objects, so a selection flag set through one is
 * seen through the other. Each bind reads its item by absoluteAdapterPosition, labels the checkbox
 * from the address fields and styles the row with applyCheckboxTheme from the saved theme color.
 */
package app.filter2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactFilterAdapterBinding
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PeopleDetail
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources

class ContactListAdapter(
    val context: Context,
    val contacts: ArrayList<PeopleDetail>,
    listener: ContactSelectionListener,
    private val noRecordsTextView: TextView
) : RecyclerView.Adapter<ContactListAdapter.ContactViewHolder>() {

    /**
     * Called after a row is toggled, with the whole filtered list and that row's adapter position.
     */
    interface ContactSelectionListener {
        fun onSelectionChanged(selectedContacts: ArrayList<PeopleDetail>, position: Int)
    }

    var filteredContacts: ArrayList<PeopleDetail> = ArrayList(contacts)

    /**
     * Readable from outside, but only the adapter can replace it.
     */
    var listener: ContactSelectionListener = listener
        private set


    fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Keeps each contact whose street, addressLine2 or district contains the query,
             * ignoring case; a null field counts as empty. An empty query keeps every contact,
             * since every string contains the empty string.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filterResults = FilterResults()
                val filteredList = ArrayList<PeopleDetail>()

                for (contact in contacts) {
                    if ((contact.street ?: "").lowercase().contains(charSequence.toString().lowercase())) {
                        filteredList.add(contact)
                        // continue stops a contact from being added twice when more than one field
                        // matches.
                        continue
                    }

                    if ((contact.addressLine2 ?: "").lowercase().contains(charSequence.toString().lowercase())) {
                        filteredList.add(contact)
                        continue
                    }

                    // If no single field matches, the else joins the fields with spaces so a query
                    // can run across them: street "Main" and addressLine2 "2B" give "main 2b …",
                    // which contains "main 2b" though neither field does alone.
                    if ((contact.district ?: "").lowercase().contains(charSequence.toString().lowercase())) {
                        filteredList.add(contact)
                    } else if (((contact.street?:"").lowercase() + " " + (contact.addressLine2?:"").lowercase() + " " + (contact.district?:"").lowercase() + " " + (contact.addressLine2?:"").lowercase())
                            .contains(charSequence.toString().lowercase())
                    ) {
                        filteredList.add(contact)
                    }
                }

                filterResults.values = filteredList
                return  filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                if (filterResults?.values != null) {
                    // The cast holds because performFiltering always stores an
                    // ArrayList<PeopleDetail> in values.
                    filteredContacts = filterResults.values as ArrayList<PeopleDetail>
                    notifyDataSetChanged()
                    // noRecordsTextView is shown only while the filter leaves no rows.
                    if (filteredContacts.isEmpty()) {
                        noRecordsTextView.visibility = View.VISIBLE
                    } else {
                        noRecordsTextView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Counts only the rows that pass the current filter, not all contacts.
     */
    override fun getItemCount(): Int = filteredContacts.size

    inner class ContactViewHolder(private val binding: ContactFilterAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Needs the adapter's context to be an Activity; the cast throws otherwise.
         */
        private val allFunction: AllFunction = AllFunction(context as Activity)
        /**
         * Holds the themeSelectedColor setting that applyCheckboxTheme reads.
         */
        private val preferences : SharedPreferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        fun bind() {

            // Label falls back from street to addressLine2 plus district: street "" with
            // addressLine2 "Flat 3" and district "North" gives "Flat 3 North"; if addressLine2 is
            // also empty, district is used as it is, even when it is null or empty.
            binding.nameCheckbox.text = if (filteredContacts[absoluteAdapterPosition].street != null && filteredContacts[absoluteAdapterPosition].street != ""){
                filteredContacts[absoluteAdapterPosition].street
            } else {
                if (filteredContacts[absoluteAdapterPosition].addressLine2 != null && filteredContacts[absoluteAdapterPosition].addressLine2 != ""){
                    if (filteredContacts[absoluteAdapterPosition].district != null && filteredContacts[absoluteAdapterPosition].district != ""){
                        filteredContacts[absoluteAdapterPosition].addressLine2.toString() + " " +  filteredContacts[absoluteAdapterPosition].district.toString()
                    } else {
                        filteredContacts[absoluteAdapterPosition].addressLine2.toString()
                    }
                } else {
                    filteredContacts[absoluteAdapterPosition].district
                }
            }
            // Restores the stored selection on a recycled row before it is styled.
            binding.nameCheckbox.isChecked = filteredContacts[absoluteAdapterPosition].selected

            if (filteredContacts[absoluteAdapterPosition].selected) {
                applyCheckboxTheme(preferences, allFunction, true, binding)
            } else {
                applyCheckboxTheme(preferences, allFunction, false, binding)
            }

            // Writes the new state into the shared PeopleDetail so it survives rebinding and
            // filtering, then reports it.
            binding.nameCheckbox.setOnCheckedChangeListener { _, isChecked ->
                filteredContacts[absoluteAdapterPosition].selected = isChecked
                listener.onSelectionChanged(filteredContacts, absoluteAdapterPosition)

                if (isChecked) {
                    applyCheckboxTheme(preferences, allFunction, true, binding)
                } else {
                    applyCheckboxTheme(preferences, allFunction, false, binding)
                }
            }

            // Tapping anywhere on the row flips the stored flag and the checkbox together, then
            // restyles the row.
            binding.container.setOnClickListener {
                if (filteredContacts[absoluteAdapterPosition].selected){
                    filteredContacts[absoluteAdapterPosition].selected = false
                    binding.nameCheckbox.isChecked = false

                    applyCheckboxTheme(preferences, allFunction, false, binding)
                } else {
                    filteredContacts[absoluteAdapterPosition].selected = true
                    binding.nameCheckbox.isChecked = true

                    applyCheckboxTheme(preferences, allFunction, true, binding)
                }
                listener.onSelectionChanged(filteredContacts, absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ContactFilterAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Styles one row as checked or unchecked from the saved theme color.
     */
    fun applyCheckboxTheme(preferences: SharedPreferences, allFunction: AllFunction, isChecked: Boolean, binding: ContactFilterAdapterBinding) {
        // Determine checkbox tint
        val uncheckedTint = AppCompatResources.getColorStateList(context, R.color.pos_50_alpha)
        // The default theme value gets the blue resource; any other stored value is parsed as a
        // color, with "#007aff" used when none is saved. Color.parseColor throws on a string it
        // can't read.
        val checkedTint = if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) AppCompatResources.getColorStateList(context, R.color.blue) else ColorStateList.valueOf(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
        // Row color: blackSelected for the default theme in dark mode, allFunction.getThemeColor
        // for the default theme otherwise, and the parsed stored color for any other value.
        val colorCode = if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor && AllFunction.isDarkTheme(context as Activity)) ContextCompat.getColor(context, R.color.blackSelected) else if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) allFunction.getThemeColor(context as Activity) else Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))

        // Selected rows get a filled circle and a background made from colorCode at alpha 40;
        // unselected rows get an outline circle and white.
        if (isChecked) {
            binding.nameCheckbox.setButtonDrawable(R.drawable.ic_checked_circle)
            CompoundButtonCompat.setButtonTintList(binding.nameCheckbox, checkedTint)
            binding.layoutContactsBg.setBackgroundColor(AllFunction.getColorWithAlpha(40, colorCode))
        } else {
            binding.nameCheckbox.setButtonDrawable(R.drawable.ic_circle)
            CompoundButtonCompat.setButtonTintList(binding.nameCheckbox, uncheckedTint)
            binding.layoutContactsBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Marks every contact, including those the current filter hides, then redraws all rows without
     * calling the listener.
     */
    fun setAllSelected(isSelected: Boolean) {
        for (contact in filteredContacts) {
            contact.selected = isSelected
        }
        for (contact in contacts) {
            contact.selected = isSelected
        }
        notifyDataSetChanged()
    }
}
