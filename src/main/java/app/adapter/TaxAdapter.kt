/*
 * Shows one row per tax record with its name, its formatted rate and an on/off switch, and keeps
 * the user's selection within a combined cap. When a row is bound, the record's type picks how its
 * rate is formatted. The switch listener writes the new state back into the shared taxList and
 * notifies the listener. If the selected records' taxCount values then add up to more than 3, it
 * clears the oldest selections. Those are read from the DiscountTaxSelection activity's
 * selectedTaxKeys queue, and the whole list is redrawn afterwards.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import activity.DiscountTaxSelection
import com.evdedor.classes.AllFunction
import com.evdedor.classes.TaxRecord
import com.evdedor.miandroid.R

import constants.AppConstants

class TaxAdapter(
    private val activity: Activity,
    private val taxList:ArrayList<TaxRecord>,
    private val decimal: String,
    private val langCode: String,
    private val langCountry: String,
    private val itemClick: ItemClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the two views that onBindViewHolder fills for each tax row.
     */
    inner class TaxViewHolder(view: View):RecyclerView.ViewHolder(view) {
        private val rootView: View = view
        val nameText:TextView = view.findViewById(R.id.tvTaxName)
        val switchTax:SwitchCompat = rootView.findViewById(R.id.switchTax)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tax_list_adapter_layout, parent, false)
        return TaxViewHolder(view)
    }

    override fun getItemCount(): Int = taxList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of taxList are skipped, leaving the recycled row showing its old
        // content.
        if(taxList.size>position) {
            when(holder) {
                is TaxViewHolder -> {
                    // "G" is formatted from the whole list with the record's extra2, "P" as a
                    // decimal with a percent sign, and any other type as a currency amount taken
                    // from the same percentage field.
                    val rateStr = when (taxList[position].type) {
                        "G" -> {
                            AllFunction.formatGroupTax(taxList, AppConstants.currency, decimal, langCode, langCountry, taxList[position].extra2)!!
                        }
                        "P" -> {
                            AllFunction.formatDecimal(taxList[position].percentage.toDouble(), decimal, langCode, langCountry) + "%"
                        }
                        else -> {
                            AllFunction.formatAmount(
                                taxList[position].percentage, "", false,
                                false, AppConstants.currency, true,
                                "", decimal,
                                langCode, langCountry
                            )!!
                        }
                    }

                    holder.nameText.text = taxList[position].name + " " + rateStr
                    // A recycled row still carries the listener from its previous binding here, so
                    // this programmatic change reaches that old listener; the isPressed check
                    // below makes such calls do nothing.
                    holder.switchTax.isChecked = taxList[position].isSelected

                    // Only a user touch counts: the record is updated and reported before the cap
                    // below is enforced.
                    holder.switchTax.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView.isPressed) {
                            taxList[position].isSelected = isChecked
                            itemClick.onItemClick(taxList[position].primaryKey)

                            var selectedCount = taxList.filter { it.isSelected }
                            var taxDiscountCount = selectedCount.sumOf { it.taxCount }

                            // Example: selected records with taxCount 2, 1 and 2 sum to 5.
                            // Clearing the oldest key, which has taxCount 2, leaves 3, so the loop
                            // stops removing.
                            if (taxDiscountCount > 3) {
                                // more than 3, need to deselect older ones
                                for (z in 0 until taxList.size) {
                                    // Each pass removes at most one key, and there are at most
                                    // taxList.size passes. If selectedTaxKeys is null, no record
                                    // matches, so nothing is cleared and the sum can stay above 3.
                                    if (taxDiscountCount > 3) {
                                        // repeat this loop till we get 3
                                        val firstSelected = taxList.filter { it.primaryKey.equals((activity as DiscountTaxSelection).selectedTaxKeys?.get(0), ignoreCase = true) }
                                        if (firstSelected.isNotEmpty()) {
                                            // we got at least one selected item, deselect it to check if we get 3 then
                                            (activity as DiscountTaxSelection).selectedTaxKeys?.removeAt(0)
                                            firstSelected[0].isSelected = false
                                            selectedCount = taxList.filter { it.isSelected }
                                            taxDiscountCount = selectedCount.sumOf { it.taxCount }
                                        }
                                    }
                                }
                                // Redraws all rows so that the switches of deselected records turn
                                // off.
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(itemId: String?)
    }
}
