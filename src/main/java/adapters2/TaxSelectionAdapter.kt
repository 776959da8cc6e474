/*
 * Drives a tax picker list: the constructor sorts the records by name and seeds selectedTaxes from
 * those already marked selected, then getView draws each row and row or checkbox taps go through
 * toggleTax. toggleTax keeps selectedTaxes and totalTaxAmount in step, redraws the list and
 * reports the live selection to the TaxSelectionListener. Checkbox states are redrawn from
 * selectedTaxes, matched by primary key. With no records the adapter shows a single setup row
 * whose tap tells the listener and then opens the tax list screen for a result.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdedor.Taxes.NewTaxListActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.TaxRecord
import com.evdedor.miandroid.R
import constants.AppConstants
import java.util.Collections

/**
 * Binds a list of TaxRecord rows with a checkbox each and keeps the chosen taxes in selectedTaxes,
 * capping the combined taxCount of the selection at 3 when a tax is added.
 */
class TaxSelectionAdapter(
    layoutId: Int,
    private val items: ArrayList<TaxRecord>,
    private var activity: Activity,
    private var callBack: TaxSelectionListener
) : ArrayAdapter<Any>(activity, layoutId, items) {

    /**
     * Each entry is a string map built from one TaxRecord under the keys NAME, PK, PERCENTAGEDEC,
     * PERCENTAGE, TYPE, USEDTAXTOTAX, ISUSED, ENTRYDATE, EXTRA2, EXTRA3 and TOTALTAX. Rows are
     * matched to entries by PK, ignoring case.
     */
    @JvmField
    var selectedTaxes = ArrayList<HashMap<String, String>>()

    private var preferences: SharedPreferences =
        activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    /**
     * Sum of the TOTALTAX values in selectedTaxes; toggleTax adds and subtracts as entries come
     * and go, and resets it when the selection was empty.
     */
    private var totalTaxAmount = 0
    private var currencyFormat = ""
    private var thousandSeparator = ""
    private var decimalSeparator = ""
    /**
     * Comma-separated formatting settings with trailing empty parts dropped: index 0 is the
     * decimal separator, 1 the currency format and 2 the thousand separator, so the settings
     * string needs at least three parts.
     */
    private var splitSettings: Array<String>

    init {
        val settings = AllFunction.toDecimalPlacesRoundID()
        splitSettings = settings.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        decimalSeparator = splitSettings[0]

        thousandSeparator = splitSettings[2]

        currencyFormat = splitSettings[1]

        // Sorts the caller's list in place, ignoring case, with a null name treated as empty; it
        // is the same list passed to ArrayAdapter, so every position refers to the sorted order.
        Collections.sort(items) { o1: TaxRecord, o2: TaxRecord ->
            (o1.getName() ?: "").compareTo(o2.getName() ?: "", true)
        }

        // Runs after the sort, so entries go in in sorted order, which matters because toggleTax
        // drops the oldest entries first.
        collectSelectedTaxes()
    }

    /**
     * getSelected is read only here; after construction the selection lives in selectedTaxes. Keys
     * get the same values as in toggleTax, for example PERCENTAGE holds getType() and TYPE holds
     * getTaxRule().
     */
    private fun collectSelectedTaxes() {
        for (i in items.indices) {
            if (items[i].getSelected()) {
                val taxHashmap = HashMap<String, String>()
                taxHashmap["NAME"] = items[i].getName() ?: ""
                taxHashmap["PK"] = items[i].getPrimaryKey() ?: ""
                taxHashmap["PERCENTAGEDEC"] = items[i].getPercentage()
                taxHashmap["PERCENTAGE"] = items[i].getType()
                taxHashmap["TYPE"] = items[i].getTaxRule() ?: ""
                taxHashmap["USEDTAXTOTAX"] = items[i].getCreatedDate() ?: ""
                taxHashmap["ISUSED"] = items[i].getHidden().toString()
                taxHashmap["ENTRYDATE"] = items[i].getExtra1() ?: ""
                taxHashmap["EXTRA2"] = items[i].getExtra2() ?: ""
                taxHashmap["EXTRA3"] = items[i].getExtra3() ?: ""
                taxHashmap["TOTALTAX"] = items[i].taxCount.toString()
                totalTaxAmount += items[i].taxCount
                selectedTaxes.add(taxHashmap)
            }
        }
    }

    /**
     * Removes the row's tax if its PK is already selected, otherwise appends it after dropping
     * entries from the front until the total is at most 3. For example, with A(2) and B(1)
     * selected (total 3), adding C(2) makes 5; dropping A gives 3, B stays, and the result is B,
     * C. A tax whose own count exceeds 3 still goes in once every earlier entry is dropped.
     */
    fun toggleTax(position: Int) {
        val taxRecord = items[position]

        if (selectedTaxes.size > 0) {
            val index = selectedTaxes.indexOfFirst {
                it["PK"].equals(taxRecord.getPrimaryKey(), true)
            }
            if (index != -1) {
                // TOTALTAX is always written from taxCount.toString(), so it parses back as an
                // Int.
                totalTaxAmount -= selectedTaxes[index]["TOTALTAX"]!!.toInt()
                selectedTaxes.removeAt(index)
            } else {
                totalTaxAmount += taxRecord.taxCount

                // Drop earlier selections while the combined tax count is above 3
                if (totalTaxAmount > 3) {
                    val taxesToRemove = ArrayList<HashMap<String, String>>()

                    // The check runs before each entry, so removal stops once the total reaches 3
                    // or below and later entries survive.
                    for (i in 0 until selectedTaxes.size) {
                        if (totalTaxAmount > 3) {
                            totalTaxAmount -= selectedTaxes[i]["TOTALTAX"]!!.toInt()
                            taxesToRemove.add(selectedTaxes[i])
                        }
                    }

                    // Removal waits until after the index loop so the indices stay valid while
                    // walking it.
                    for (tax in taxesToRemove) {
                        selectedTaxes.remove(tax)
                    }
                }
                val taxModel = HashMap<String, String>()
                taxModel["NAME"] = taxRecord.getName() ?: ""
                taxModel["PK"] = taxRecord.getPrimaryKey() ?: ""
                taxModel["PERCENTAGEDEC"] = taxRecord.getPercentage()
                taxModel["PERCENTAGE"] = taxRecord.getType()
                taxModel["TYPE"] = taxRecord.getTaxRule() ?: ""
                taxModel["USEDTAXTOTAX"] = taxRecord.getCreatedDate() ?: ""
                taxModel["ISUSED"] = taxRecord.getHidden().toString()
                taxModel["ENTRYDATE"] = taxRecord.getExtra1() ?: ""
                taxModel["EXTRA2"] = taxRecord.getExtra2() ?: ""
                taxModel["EXTRA3"] = taxRecord.getExtra3() ?: ""
                taxModel["TOTALTAX"] = taxRecord.taxCount.toString()
                selectedTaxes.add(taxModel)
            }
        } else {
            // Assigned rather than added, so the total starts fresh whenever the selection was
            // empty.
            totalTaxAmount = taxRecord.taxCount
            val taxModel = HashMap<String, String>()
            taxModel["NAME"] = taxRecord.getName() ?: ""
            taxModel["PK"] = taxRecord.getPrimaryKey() ?: ""
            taxModel["PERCENTAGEDEC"] = taxRecord.getPercentage()
            taxModel["PERCENTAGE"] = taxRecord.getType()
            taxModel["TYPE"] = taxRecord.getTaxRule() ?: ""
            taxModel["USEDTAXTOTAX"] = taxRecord.getCreatedDate() ?: ""
            taxModel["ISUSED"] = taxRecord.getHidden().toString()
            taxModel["ENTRYDATE"] = taxRecord.getExtra1() ?: ""
            taxModel["EXTRA2"] = taxRecord.getExtra2() ?: ""
            taxModel["EXTRA3"] = taxRecord.getExtra3() ?: ""
            taxModel["TOTALTAX"] = taxRecord.taxCount.toString()
            selectedTaxes.add(taxModel)
        }

        // The redraw re-derives every checkbox from selectedTaxes; the listener gets the adapter's
        // own list, not a copy, so later toggles change what it holds.
        notifyDataSetChanged()
        callBack.onTaxesChanged(position, selectedTaxes)
    }

    /**
     * The checkbox has already flipped itself by the time this runs; only the selection needs
     * updating.
     */
    private fun onCheckClicked(position: Int, view: View) {
        toggleTax(position)
    }

    /**
     * On the placeholder row the listener is told first and the setup screen opens on a post
     * delayed by 10 ms. On a record row the checkbox is flipped by hand, since the tap hit the row
     * rather than the box.
     */
    private fun onRowClicked(holder: TaxViewHolder, position: Int, view: View) {
        if (items.size == 0) {
            callBack.onAddTaxRequested()
            Handler().postDelayed({
                openTaxSetup()
            }, 10)
        } else {
            if (holder.checkBox?.isChecked == true) {
                holder.checkBox?.isChecked = false
            } else {
                holder.checkBox?.isChecked = true
            }
            toggleTax(position)
        }
    }

    /**
     * The company key falls back to "1" when none is stored; the result returns to the hosting
     * activity with request code 109.
     */
    private fun openTaxSetup() {
        val intent = Intent(activity, NewTaxListActivity::class.java)
        intent.putExtra("companyPk", preferences.getString(AppConstants.companyPkKey, "1"))
        intent.putExtra("comingFrom", "InvoiceActivity")
        activity.startActivityForResult(intent, 109)
    }

    // An empty list still shows one row that offers the tax setup
    override fun getCount(): Int {
        return if (items.size > 0) items.size else 1
    }

    override fun getItem(position: Int): Any? {
        // Null for the placeholder row shown when the list is empty.
        return if (items.size > 0) items[position] else null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rowView = convertView
        val holder: TaxViewHolder

        // A new row and holder are inflated on every call, so convertView is not reused.
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rowView = inflater.inflate(R.layout.tax_list_layout, parent, false)

        holder = TaxViewHolder()
        holder.taxName = rowView.findViewById(R.id.txtTaxName)
        holder.linearTaxList = rowView.findViewById(R.id.linearTaxList)
        holder.taxView = rowView.findViewById(R.id.taxView)
        holder.checkBox = rowView.findViewById(R.id.chkTax)
        rowView.tag = holder

        // The light theme tints the checkbox with the blue resource; any other theme parses the
        // stored colour, defaulting to #007aff.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            holder.checkBox?.buttonTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.blue))
        } else {
            holder.checkBox?.buttonTintList = ColorStateList.valueOf(
                Color.parseColor(
                    preferences.getString(
                        "themeSelectedColor",
                        "#007aff"
                    )
                )
            )
        }

        // Placeholder row: hides the checkbox and divider and shows the stored setup title.
        if (items.size == 0) {
            holder.checkBox?.visibility = View.GONE
            holder.taxView?.visibility = View.GONE
            holder.taxName?.setPadding(0, 0, 0, 0)
            holder.taxName?.textSize = 16f
            holder.taxName?.text = preferences.getString("SetupTaxTitleKey", "Setup Tax")

        }

        // Skips the placeholder case, where position 0 has no record.
        if (items.size > position) {
            val item = items[position]
            val tax = AllFunction.formatDecimal(
                item.getPercentage().toDouble(),
                decimalSeparator,
                thousandSeparator,
                currencyFormat
            )

            // Type G appends formatGroupTax over all items with this record's extra2, P appends
            // the formatted percentage with a percent sign, and any other type appends it as an
            // amount after the currency symbol.
            if (item.getType().equals("G", true)) {
                holder.taxName?.text = "${item.getName()} ${
                    AllFunction.formatGroupTax(
                        items, AppConstants.currencySymbol, decimalSeparator, thousandSeparator,
                        currencyFormat, item.getExtra2()
                    )
                }"
            } else if (item.getType().equals("P", true)) {
                holder.taxName?.text = "${item.getName()} ${tax}%"
            } else {
                val taxPrice = AppConstants.currencySymbol + tax
                holder.taxName?.text = "${item.getName()} $taxPrice"
            }

            val isSelected = selectedTaxes.any {
                it["PK"].equals(item.getPrimaryKey(), true)
            }
            holder.checkBox?.isChecked = isSelected

            holder.checkBox?.setOnClickListener { view -> onCheckClicked(position, view) }

            // The last row hides its taxView divider.
            if (position == items.size - 1) {
                holder.taxView?.visibility = View.GONE
            } else {
                holder.taxView?.visibility = View.VISIBLE
            }
        }

        // Set on both placeholder and record rows; onRowClicked tells them apart by the list size.
        rowView.setOnClickListener { view -> onRowClicked(holder, position, view) }

        return rowView!!
    }

    interface TaxSelectionListener {
        fun onTaxesChanged(position: Int, taxes: ArrayList<HashMap<String, String>>)
        fun onAddTaxRequested()
    }

    private class TaxViewHolder {
        var taxName: TextView? = null
        var checkBox: CheckBox? = null
        var linearTaxList: RelativeLayout? = null
        var taxView: View? = null
    }
}
