/*
 * Shows a list of CurrencyModel rows in an AdapterView and filters them by text. The constructor
 * list is copied into allCurrencies, which is the full set that every filter run searches.
 * currencies holds whatever is on screen, and each filter result replaces it. getView compares
 * each row with the selected identifier and reads the stored theme color from the MI_Pref
 * preferences to color the matching row.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.evdedor.Models.CurrencyModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import java.util.Locale

class CurrencyAdapter(private val activity : Activity, data : ArrayList<CurrencyModel>, cuurentCheckCurrency : String) : BaseAdapter(),
    Filterable {

    private var inflater: LayoutInflater? = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    @JvmField
    var currencies : ArrayList<CurrencyModel>? = data
    /**
     * Full unfiltered set, kept as a separate copy so that a filter result never shrinks the list
     * the filter searches.
     */
    private var allCurrencies : ArrayList<CurrencyModel> = ArrayList()
    /**
     * Compared with each row's identifier in getView to pick the row that gets the highlight
     * colors.
     */
    private var selectedCurrency : String = cuurentCheckCurrency
    private val prefs : SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    init {
        allCurrencies.addAll(data)
    }

    /**
     * Changes the highlighted identifier and redraws all rows; the current filter result stays in
     * place.
     */
    fun setSelectedCurrency(checkCurrency : String) {
        selectedCurrency = checkCurrency
        notifyDataSetChanged()
    }

    /**
     * Points currencies at the new list and rebuilds the unfiltered copy from it, so any earlier
     * filter result is dropped.
     */
    fun setCurrencies(currencyArrayList: ArrayList<CurrencyModel>) {
        currencies = currencyArrayList
        allCurrencies = ArrayList()
        allCurrencies.addAll(currencies!!)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return (currencies!!.size)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matches case-insensitively by substring against either "symbol code" or displayName.
             * For example, a constraint "usd" matches a row with symbol "$" and code "USD" through
             * "$ USD". A null or empty constraint returns a copy of every currency.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredCurrencies = ArrayList<CurrencyModel>()

                if (constraint == null || constraint.toString().equals("", true)) {
                    filteredCurrencies.addAll(allCurrencies)
                } else {
                    allCurrencies.forEach {
                        if (("${it.currencySymbol} ${it.currencyCode}").lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(
                                Locale.getDefault()
                            )) || it.displayName.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(
                                Locale.getDefault()
                            ))) {
                            filteredCurrencies.add(it)
                        }
                    }
                }

                return FilterResults().apply {
                    values = filteredCurrencies
                    count = filteredCurrencies.size
                }
            }

            /**
             * Copies the result list into currencies and redraws; a null result leaves the
             * displayed list as it was.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                if (results != null && results.values != null) {
                    @Suppress("UNCHECKED_CAST")
                    currencies = ArrayList(results.values as ArrayList<CurrencyModel>)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns the position number itself, not the CurrencyModel at that position.
     */
    override fun getItem(position: Int): Any {
        return (position)
    }

    override fun getItemId(position: Int): Long {
        return (position).toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (inflater == null) {
            inflater = activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
        }

        // Reuses the recycled row when one is given; a new row is inflated with no parent, so the
        // parent's layout params are not applied to it.
        if (convertView == null) {
            convertView = inflater!!.inflate(R.layout.currency_row, null)
        }
        val currencyName = convertView!!.findViewById<View>(R.id.currencyName) as TextView
        val currencyVal = convertView.findViewById<View>(R.id.currencyVal) as TextView
        val divider = convertView.findViewById<View>(R.id.view)

        if (currencies!!.size > position) {
            // Destructuring follows CurrencyModel's component order, so these local names bind by
            // position, not by property name.
            val (currencyTitle, currencyCode, currencySymbol, identifier) = currencies!![position]
            // The accent divider appears only when no filter has narrowed the list, so both lists
            // have the same size, and the row is at position 4; every other row gets the light
            // grey divider.
            if (currencies!!.size == allCurrencies.size && position == 4){
                divider.setBackgroundColor(activity.resources.getColor(R.color.appbar_main_back))
            } else {
                divider.setBackgroundColor(activity.resources.getColor(R.color.lightgrey))
            }
            if (identifier == selectedCurrency){
                // With the default theme stored, the selected row keeps the normal black and gray.
                // Otherwise both texts take the stored color, which Color.parseColor must be able
                // to parse or it throws IllegalArgumentException.
                if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor){
                    currencyName.setTextColor(activity.resources.getColor(R.color.black))
                    currencyVal.setTextColor(activity.resources.getColor(R.color.gray))
                }else{
                    currencyName.setTextColor(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))
                    currencyVal.setTextColor(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))
                }
            }else{
                currencyName.setTextColor(activity.resources.getColor(R.color.black))
                currencyVal.setTextColor(activity.resources.getColor(R.color.gray))
            }
            currencyName.text = currencyTitle
            // Shown as symbol, space, code, which is the same text the filter matches against.
            currencyVal.text = currencySymbol + " " + currencyCode
        }

        return convertView
    }

}
