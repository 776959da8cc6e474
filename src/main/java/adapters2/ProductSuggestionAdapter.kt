/*
 * Supplies autocomplete suggestions of ParcelableProductDetail rows through an ArrayAdapter. For
 * an empty query the filter returns a copy of the items given at construction; otherwise it asks
 * ProductDetailLoader for matches. publishResults then swaps the result into both the adapter's
 * own list and filteredList, which getView reads. Each row shows supplierCode, an optional
 * itemCode header, and one or two formatted amounts taken from unitName and barcode. viewType and
 * priceMode decide which field goes into which text view.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ParcelableProductDetail
import com.evdedor.classes.ProductDetailLoader
import com.evdedor.miandroid.R

class ProductSuggestionAdapter(
    context: Context,
    private val productDetailList: ArrayList<ParcelableProductDetail>,
    private val layoutResId: Int,
    private val viewType: Int,
    private val getDecimal: String,
    private val langCode: String,
    private val langCountry: String,
    private val currencySymbol: String,
    private val showHeader: Int,
    private val priceMode: Int
) : ArrayAdapter<ParcelableProductDetail>(context, layoutResId, productDetailList) {

    /**
     * Used only by performFiltering, which Filter runs on a worker thread, so the search runs off
     * the UI thread.
     */
    val store = ProductDetailLoader()

    /**
     * Fetched eagerly; getView fetches it again only if it is null.
     */
    private var inflater: LayoutInflater? =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Starts as the very list handed to ArrayAdapter, and afterwards is replaced by each published
     * result. getView indexes into it, not into the adapter's own storage.
     */
    var filteredList: ArrayList<ParcelableProductDetail> = productDetailList
    /**
     * A separate copy, so the clear() in publishResults, which empties the list given to
     * ArrayAdapter, cannot erase the full set that an empty query restores.
     */
    private val allItems = ArrayList(productDetailList)

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Supplies supplierCode as the text for a picked suggestion, matching the name shown
             * in the row.
             */
            override fun convertResultToString(resultValue: Any): CharSequence {
                val row = resultValue as ParcelableProductDetail
                return row.supplierCode
            }

            /**
             * The cast below requires the adapter to have been built with an Activity context. A
             * null, empty or blank-equal constraint returns a fresh copy of allItems.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()

                val filtered =
                    if (constraint.isNullOrEmpty() || constraint.toString().equals("", ignoreCase = true)) {
                        // empty → load all
                        ArrayList<ParcelableProductDetail>().apply { addAll(allItems) }
                    } else {
                        // search
                        store.loadFilteredProducts(
                            context as Activity,
                            "ALL",
                            "", "", 0, 0, 0,
                            constraint.toString(),0
                        )
                    }

                // The count mirrors the list size, so an empty search still publishes and empties
                // the dropdown.
                filterResults.values = filtered
                filterResults.count = filtered.size
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // A null value leaves the current rows untouched. Otherwise the adapter list and
                // filteredList end up with the same items, so getCount and getView agree.
                val list = (results?.values ?: return) as ArrayList<ParcelableProductDetail>
                clear()
                filteredList = list
                addAll(list)
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (inflater == null) {
            inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        // Recycled views are filled again in place. New ones are inflated without a parent, so
        // layout params come from the ListView at attach time.
        val view = convertView ?: inflater!!.inflate(layoutResId, null)

        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvBuyPrice: TextView = view.findViewById(R.id.tvBuyPrice)
        val tvHeader: TextView = view.findViewById(R.id.tvHeader)
        val tvSalesPrice: TextView = view.findViewById(R.id.tvSalesPrice)
        // Reset because a recycled view may still have the sales price hidden from an earlier row.
        tvSalesPrice.visibility = View.VISIBLE

        // A position past filteredList returns the view unchanged, with whatever a recycled view
        // last showed.
        if (filteredList.size > position) {
            val row = filteredList[position]

            tvName.text = row.supplierCode

            // Header
            if (!row.itemCode.isNullOrEmpty() && showHeader == 1) {
                // The header appears only when showHeader is 1 and itemCode is non-empty;
                // otherwise the text is also cleared.
                tvHeader.visibility = View.VISIBLE
                tvHeader.text = row.itemCode
            } else {
                tvHeader.visibility = View.GONE
                tvHeader.text = ""
            }

            tvSalesPrice.visibility = View.VISIBLE

            when {
                // For view types 3, 17 and 18, the buy text comes from unitName and the sales text
                // from barcode, which is shown only when priceMode is 1.
                viewType == 3 || viewType == 17 || viewType == 18 -> {
                    tvBuyPrice.text = AllFunction.formatCurrency(
                        row.unitName, "", false, true,
                        currencySymbol, true, "",
                        getDecimal, langCode, langCountry
                    )

                    if (priceMode == 1) {
                        tvSalesPrice.text = AllFunction.formatCurrency(
                            row.barcode, "", false, true,
                            currencySymbol, true, "",
                            getDecimal, langCode, langCountry
                        )
                    } else {
                        tvSalesPrice.visibility = View.GONE
                    }
                }

                // Any other view type with priceMode 1 reverses the fields. For example, viewType
                // 5 shows barcode as the buy text and unitName as the sales text.
                priceMode == 1 -> {
                    tvBuyPrice.text = AllFunction.formatCurrency(
                        row.barcode, "", false, true,
                        currencySymbol, true, "",
                        getDecimal, langCode, langCountry
                    )

                    tvSalesPrice.text = AllFunction.formatCurrency(
                        row.unitName, "", false, true,
                        currencySymbol, true, "",
                        getDecimal, langCode, langCountry
                    )
                }

                else -> {
                    // Any other view type with any other priceMode shows unitName alone.
                    tvBuyPrice.text = AllFunction.formatCurrency(
                        row.unitName, "", false, true,
                        currencySymbol, true, "",
                        getDecimal, langCode, langCountry
                    )
                    tvSalesPrice.visibility = View.GONE
                }
            }
        }

        return view
    }
}
