/*
 * Backs a filterable list of languages in which each row shows a language's display name, a sample
 * amount and today's date, formatted for that language's code and country. The constructor sorts
 * the list case-insensitively by display name and keeps a snapshot of it. The filter always
 * searches that snapshot and replaces the shown list, so both narrowing and widening a query work.
 * Currency symbol, code and decimal setting are shared by all rows, and updateCurrency can swap
 * them, which redraws every row.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.evdedor.Models.LanguageData
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import java.util.Locale

class LanguageAdapter(
    private val activity: Activity,
    data: ArrayList<LanguageData>,
    private var currencySymbol: String,
    private var currencyCode: String,
    private var selectedLanguage: String,
    getDecimal: String
) : BaseAdapter(), Filterable {

    /**
     * The rows actually shown. This is the constructor's list, sorted in place, and each filter
     * result later replaces it, so getCount and getView follow the latest query.
     */
    var languages: ArrayList<LanguageData> = data
    private var decimalSetting: String = getDecimal

    /**
     * Created eagerly from the activity; getView fetches it again only if it has become null.
     */
    private var inflater: LayoutInflater? =
        activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val prefs: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    // Unfiltered copy of the sorted languages, the source for filtering
    private val filteredLanguages: ArrayList<LanguageData> = ArrayList()

    init {
        // Sorting before taking the snapshot keeps filter results in name order too, because
        // filtering preserves the snapshot's order.
        languages.sortWith(LanguageNameComparator)
        filteredLanguages.addAll(languages)
    }

    /**
     * Replaces the three formatting inputs used for every row's sample amount, then asks the list
     * to rebind all rows.
     */
    fun updateCurrency(currencySymbol: String, currencyCode: String, getDecimal: String) {
        this.currencySymbol = currencySymbol
        this.currencyCode = currencyCode
        this.decimalSetting = getDecimal
        notifyDataSetChanged()
    }

    /**
     * Stores the selected language and triggers a redraw of all rows.
     */
    fun setSelectedLanguage(selectedLanguage: String) {
        this.selectedLanguage = selectedLanguage
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return languages.size
    }

    /**
     * Builds a new Filter on each call. It keeps names that contain the query as a substring,
     * ignoring case in the default locale; for example, the query "eng" keeps both "English" and
     * "Bengali".
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(query: CharSequence?): FilterResults {
                val filtered = ArrayList<LanguageData>()

                // A null or empty query restores the full sorted snapshot.
                if (query.isNullOrEmpty()) {
                    filtered.addAll(filteredLanguages)
                } else {
                    for (language in filteredLanguages) {
                        if (language.languageDisplay.lowercase(Locale.getDefault())
                                .contains(query.toString().lowercase(Locale.getDefault()))
                        ) {
                            filtered.add(language)
                        }
                    }
                }

                return FilterResults().apply {
                    values = filtered
                    count = filtered.size
                }
            }

            override fun publishResults(query: CharSequence?, results: FilterResults?) {
                if (results?.values != null) {
                    // Copies the result into a fresh list. Results with null values leave the
                    // current rows untouched.
                    languages = ArrayList(results.values as ArrayList<LanguageData>)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns the position itself rather than a LanguageData; the language for a row is
     * languages[position].
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (inflater == null) {
            inflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        // Reuses a recycled row when one is offered; otherwise inflates a new one without
        // attaching it to the parent.
        val rowView = convertView ?: inflater!!.inflate(R.layout.row_layout_language, null)

        val txtLangauge = rowView.findViewById<TextView>(R.id.langName)
        val txtNumberFormat = rowView.findViewById<TextView>(R.id.langNumber)
        val txtDateFormat = rowView.findViewById<TextView>(R.id.langDate)

        try {
            // With an empty list nothing is set, and the row is returned with whatever text it
            // already had.
            if (languages.size > 0) {
                val languageData = languages[position]

                txtLangauge.setTextColor(activity.resources.getColor(R.color.black))
                txtNumberFormat.setTextColor(activity.resources.getColor(R.color.receivedsStatusColorGray))
                txtDateFormat.setTextColor(activity.resources.getColor(R.color.receivedsStatusColorGray))

                txtLangauge.text = languageData.languageDisplay
                // Formats the fixed sample "1000" with the shared currency settings and this row's
                // language code and country, so each row previews its own number style.
                txtNumberFormat.text = AllFunction.formatAmountWithCurrency(
                    "1000",
                    currencyCode, true, false,
                    currencySymbol, true, "", decimalSetting,languageData.languageCode,languageData.languageCountry
                )
                // Formats the current time with this row's language code and country as a date
                // preview.
                txtDateFormat.text = AllFunction.formatDate(
                    System.currentTimeMillis(),
                    2, 1, 0, false,languageData.languageCode,languageData.languageCountry
                )
            }
        } catch (e: Exception) {
            // Any failure while formatting or looking up the row is printed, and the row is still
            // returned.
            e.printStackTrace()
        }

        return rowView
    }

    companion object {
        /**
         * Orders by display name ignoring case, so "english" and "English" compare as equal.
         */
        private object LanguageNameComparator : Comparator<LanguageData> {
            override fun compare(lang1: LanguageData, lang2: LanguageData): Int {
                return lang1.languageDisplay.compareTo(
                    lang2.languageDisplay,
                    true
                )
            }
        }
    }
}
