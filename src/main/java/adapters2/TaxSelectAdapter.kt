/*
 * Lists tax records, each with a selectable check circle, a type label with a popup to change it,
 * and a formatted rate. The selection lives in selectedLists, which the caller passes in and this
 * adapter mutates in place. Entries are matched by primary key, and the list keeps at most three.
 * Each checkbox tap or type choice changes the data and then calls notifyDataSetChanged, so bind
 * redraws every row from the current taxList, selectedLists and theme preference. R here is the
 * AppCompat one, so app resources are named with their full package.
 */
package adapters2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.GroupTaxAdapterLayoutBinding
import androidx.appcompat.R
import com.evdedor.classes.AllFunction
import com.evdedor.classes.TaxRecord
import androidx.appcompat.content.res.AppCompatResources

class TaxSelectAdapter(
    taxList: ArrayList<TaxRecord>,
    val selectedLists: ArrayList<TaxRecord>,
    val currencySymbol: String,
    val getDecimal: String,
    val langCode: String,
    val langCountry: String,
    val preferences: SharedPreferences,
    val itemClick: TaxSelectListener
) : RecyclerView.Adapter<TaxSelectAdapter.TaxViewHolder>() {

    /**
     * Only updateTaxList swaps the list reference, so outside code can read it but not replace it.
     */
    var taxList: ArrayList<TaxRecord> = taxList
        private set

    /**
     * Receives the whole shared selection list after each change, plus the checkbox's new state.
     */
    fun interface TaxSelectListener {
        fun onSelectionChanged(selected: ArrayList<TaxRecord>, isChecked: Boolean)
    }



    // ----------------------------------------------------------
    // OPEN TYPE MENU (Net Amount / Net + Tax Amount)
    // ----------------------------------------------------------
    private fun openTypeMenu(position: Int, context: Context, anchor: View) {
        // Menu row index becomes TaxRecord.order: 0 is Net Amount, 1 is Net + Tax Amount. The item
        // order below must match the order == 1 check in bind.
        val typeMenu = ListPopupWindow(
            context, null,
            R.attr.listPopupWindowStyle
        )
        typeMenu.anchorView = anchor

        val items = ArrayList<String>()
        items.add(preferences.getString("NetAmountTitleKey", "Net Amount").toString())
        items.add(preferences.getString("NetTaxAmountTitleKey", "Net + Tax Amount").toString())

        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            items
        )

        typeMenu.setAdapter(adapter)
        // position is captured when the menu opens, so the choice is written to that record. The
        // full refresh then relabels the row from its new order.
        typeMenu.setOnItemClickListener { parent, view, index, id ->
            taxList[position].setOrder(index)
            notifyDataSetChanged()
            if (typeMenu.isShowing) typeMenu.dismiss()
        }

        typeMenu.show()
    }


    // ----------------------------------------------------------
    // VIEW HOLDER
    // ----------------------------------------------------------
    inner class TaxViewHolder(view: GroupTaxAdapterLayoutBinding) :
        RecyclerView.ViewHolder(view.root) {

        private val binding = view

        fun bind() {

            // Weights sum to 4 in both branches (0.25 + 1.25 × 3 and 0.5 + 1 + 1.5 + 1), so only
            // the split changes. On large screens the name column takes 1.25/4 of the row instead
            // of 1/4, and the type column takes 1.25/4 instead of 1.5/4.
            if (AllFunction.isLargeScreen(binding.root.context)) {

                binding.llMargin.layoutParams = (binding.llMargin.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 0.25f
                }
                binding.tvTaxName.layoutParams = (binding.tvTaxName.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 1.25f
                }
                binding.layoutTypeSelection.layoutParams = (binding.layoutTypeSelection.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 1.25f
                }
                binding.tvRateValue.layoutParams = (binding.tvRateValue.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 1.25f
                }

            } else {
                binding.llMargin.layoutParams = (binding.llMargin.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 0.5f
                }
                binding.tvTaxName.layoutParams = (binding.tvTaxName.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 1f
                }
                binding.layoutTypeSelection.layoutParams = (binding.layoutTypeSelection.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 1.5f
                }
                binding.tvRateValue.layoutParams = (binding.tvRateValue.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 1f
                }
            }

            // absoluteAdapterPosition is read at bind time. The listeners repeat this lookup so
            // that they use the row's position when tapped, not when bound.
            val data = taxList[absoluteAdapterPosition]

            binding.tvTaxName.text = data.getName()

            // ---------------- CHECK SELECTED STATE ----------------
            val isChecked = selectedLists.any { it.getPrimaryKey() == data.getPrimaryKey() }

            // Setting isChecked here runs while the previous bind's listener is still attached.
            // That listener's isPressed guard keeps this programmatic change from altering the
            // selection.
            if (isChecked) {
                binding.checkBoxTax.isChecked = true

                // Checked circles use the blue resource under the default theme and the stored
                // theme color otherwise. Unchecked circles are always tinted black.
                val colorStateList = if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR) {
                    AppCompatResources.getColorStateList(binding.root.context, com.evdedor.miandroid.R.color.blue)
                } else {
                    ColorStateList.valueOf(
                        Color.parseColor(
                            preferences.getString("themeSelectedColor", "#007aff")
                        )
                    )
                }

                CompoundButtonCompat.setButtonTintList(binding.checkBoxTax, colorStateList)
                binding.checkBoxTax.setButtonDrawable(com.evdedor.miandroid.R.drawable.ic_checked_circle)

            } else {
                binding.checkBoxTax.isChecked = false
                val colorStateList =
                    AppCompatResources.getColorStateList(binding.root.context, com.evdedor.miandroid.R.color.black)

                CompoundButtonCompat.setButtonTintList(binding.checkBoxTax, colorStateList)
                binding.checkBoxTax.setButtonDrawable(com.evdedor.miandroid.R.drawable.ic_circle)
            }

            // ---------------- TYPE ----------------
            binding.tvTypeValue.text =
                if (data.getOrder() == 1)
                    preferences.getString("NetTaxAmountTitleKey", "Net + Tax Amount").toString()
                else
                    preferences.getString("NetAmountTitleKey", "Net Amount").toString()

            // ---------------- CHECKBOX LISTENER ----------------
            binding.checkBoxTax.setOnCheckedChangeListener { button, checked ->
                if (button.isPressed) {

                    // The position is re-read at tap time, so the toggle applies to the record the
                    // row shows now. A selected record is removed by key, and an unselected one is
                    // appended.
                    val clickedItem = taxList[absoluteAdapterPosition]
                    val alreadySelected = selectedLists.any { it.getPrimaryKey() == clickedItem.getPrimaryKey() }

                    if (alreadySelected) {
                        val index = selectedLists.indexOfFirst { it.getPrimaryKey() == clickedItem.getPrimaryKey() }
                        selectedLists.removeAt(index)

                    } else {
                        // The cap is three. With [A, B, C] selected, tapping D evicts the oldest
                        // entry and leaves [B, C, D]; the full refresh then redraws A unchecked.
                        if (selectedLists.size >= 3) {
                            selectedLists.removeAt(0)
                        }
                        selectedLists.add(taxList[absoluteAdapterPosition])
                    }

                    // The listener receives the same list object this adapter keeps mutating, not
                    // a copy.
                    itemClick.onSelectionChanged(selectedLists, checked)
                    notifyDataSetChanged()
                }
            }

            // ---------------- RATE ----------------
            binding.tvRateValue.text =
                if (data.getType() == "P") {
                    // Type "P" shows percentage as a number followed by "%".
                    // Other types show it as a currency amount.
                    AllFunction.formatAmount(data.getPercentage().toDouble(), getDecimal, langCode, langCountry) + "%"
                } else {
                    // Types other than P pass the raw percentage string straight to the currency
                    // formatter, along with the adapter's symbol, decimal and locale settings.
                    AllFunction.formatCurrencyAmount(
                        data.getPercentage(), "", false, false, currencySymbol,
                        true, "", getDecimal, langCode, langCountry
                    )
                }

            // ---------------- TYPE MENU TRIGGER ----------------
            binding.layoutTypeSelection.setOnClickListener { view ->
                openTypeMenu(absoluteAdapterPosition, binding.root.context, view)
            }

            // ---------------- LAST ROW BORDER ----------------
            if (taxList.size - 1 == absoluteAdapterPosition) {
                binding.bottomView.visibility = View.GONE
            } else {
                binding.bottomView.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = taxList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxViewHolder {
        return TaxViewHolder(
            GroupTaxAdapterLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TaxViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Replaces the list and refreshes every row. selectedLists is left untouched, so earlier
     * selections carry over by primary key.
     */
    fun updateTaxList(taxList: ArrayList<TaxRecord>) {
        this.taxList = taxList
        notifyDataSetChanged()
    }
}
