/*
 * Supplies autocomplete suggestions of ParcelableTaskDetail rows, labelled by their currency
 * field, through an ArrayAdapter. The filter returns a copy of the original list for an empty
 * query, or asks TaskDetailStore to search with the query. Before results are handed back, every
 * item with an empty or zero endDate and a projectId gets an amount written into endDate. That
 * amount comes from its project's hourlyRate, or failing that from a people record's currencyCode.
 * publishResults swaps non-empty results into the adapter and filteredList, and getView shows the
 * name, the project header and endDate formatted as currency.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ParcelableTaskDetail
import com.evdedor.classes.PeopleDetailStore
import com.evdedor.classes.ProjectTaskDetailStore
import com.evdedor.classes.TaskDetailStore
import com.evdedor.miandroid.R
import constants.AppConstants
import app.db.LocalRepository
import app.db.SyncDataService

class TaskNameAdapter(
    context: Context,
    private val layoutResId: Int,
    originalList: ArrayList<ParcelableTaskDetail>,
    private val get_decimal: String,
    private val lang_code: String,
    private val lang_country: String,
    private val currencySymbol: String,
    private val defaultName: String
) : ArrayAdapter<ParcelableTaskDetail>(context, layoutResId, originalList) {

    /**
     * Fetched eagerly; getView fetches it again only if it is null.
     */
    private var inflater: LayoutInflater? =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Starts as the list given to ArrayAdapter; getView indexes into it after each published
     * result.
     */
    var filteredList: ArrayList<ParcelableTaskDetail> = originalList
    /**
     * A shallow copy. The empty-query branch hands back these same objects, so endDate values
     * written during filtering stay on them across later filters.
     */
    private val allItems = ArrayList(originalList)
    var store = TaskDetailStore()

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * A picked suggestion is entered as its currency text, the same field getView shows as
             * the name.
             */
            override fun convertResultToString(resultValue: Any): CharSequence {
                return (resultValue as ParcelableTaskDetail).currency
            }

            /**
             * Runs on a worker thread, so the database lookups below stay off the UI thread. The
             * casts to Activity require an Activity context.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()

                val list =
                    if (constraint.isNullOrEmpty() || constraint.toString().equals("", ignoreCase = true)) {
                        ArrayList<ParcelableTaskDetail>().apply { addAll(allItems) }
                    } else {
                        // Searches with the query text under "ALL_WITHOUT_DEFAULT_TASK" and the
                        // localised R.string.active value.
                        store.ProjectTaskDetailStoreFilter(
                            context as Activity,
                            "",
                            "ALL_WITHOUT_DEFAULT_TASK",
                            context.resources.getString(R.string.active),
                            "",
                            constraint.toString(),
                            0,
                            false
                        )
                    }

                // One store serves every project lookup in the loop below.
                val projDetailStore = ProjectTaskDetailStore()

                if (list.isNotEmpty()) {

                    // Set up once per non-empty result, before any lookup. clearCache is called
                    // only after the whole loop.
                    val repository: LocalRepository = SyncDataService(context)
                    repository.ensureInitialized()

                    for (item in list) {

                        // Only items without a usable rate are resolved from their project
                        if ((item.endDate == ""
                                    || (item.endDate != "" && AllFunction.parseDouble(item.endDate) == 0.0))
                            && item.projectId != ""
                        ) {

                            // Set true immediately before each load call and back to false right
                            // after it. The same bracketing is repeated around the people lookup.
                            AppConstants.keepDatabaseOpen = true

                            val projects =
                                projDetailStore.loadProjects(
                                    context as Activity,
                                    "ONE",
                                    item.projectId
                                )

                            AppConstants.keepDatabaseOpen = false

                            // Stays "0.0" when the project is not found, so such items get "0.0"
                            // written into endDate.
                            var strRatio = "0.0"

                            if (projects.isNotEmpty()) {

                                // Example: hourlyRate "25" gives "25". A null, empty or "0.0" rate
                                // gives "0.0", which then allows the people fallback.
                                strRatio =
                                    if (
                                        !projects[0].hourlyRate.isNullOrEmpty()
                                        && projects[0].hourlyRate != "0.0"
                                    ) {

                                        projects[0].hourlyRate

                                    } else {
                                        "0.0"
                                    }

                                // Fallback when the project gives no amount: a peoplePk longer
                                // than 5 characters is used as the key for one people record, and
                                // that record's currencyCode becomes the rate.
                                if ((strRatio.isEmpty() || strRatio == "0.0")
                                    && !projects[0].peoplePk.isNullOrEmpty()
                                    && projects[0].peoplePk.length > 5
                                ) {

                                    AppConstants.keepDatabaseOpen = true
                                    val peopleDetailStore = PeopleDetailStore()

                                    val peopleDetails =
                                        peopleDetailStore.loadPeopleDetails(
                                            context as Activity,
                                            projects[0].peoplePk,
                                            "ONE",
                                            ""
                                        )
                                    AppConstants.keepDatabaseOpen = false

                                    // The rate changes only when the first people record has a
                                    // non-empty currencyCode; otherwise it stays "0.0".
                                    if (!peopleDetails.isNullOrEmpty()) {
                                        if (!peopleDetails[0].currencyCode.isNullOrEmpty()) {
                                            strRatio = peopleDetails[0].currencyCode ?: ""
                                        }
                                    }
                                }
                            }

                            // Written back onto the item itself, so getView, which reads endDate,
                            // shows the resolved amount.
                            item.endDate = strRatio
                        }
                    }

                    repository.clearCache();
                }

                results.values = list
                results.count = list.size
                return results
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // A null value leaves the list as it is.
                val items = (results?.values ?: return) as ArrayList<ParcelableTaskDetail>
                // A search with no matches publishes nothing, so the previous suggestions stay in
                // the dropdown.
                if (results.count <= 0) return

                clear()
                filteredList = items
                addAll(items)
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (inflater == null) {
            inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        // Recycled views are filled again in place. New ones are inflated without a parent.
        val view = convertView ?: inflater!!.inflate(layoutResId, null)

        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvBuyPrice: TextView = view.findViewById(R.id.tvBuyPrice)
        val tvHeader: TextView = view.findViewById(R.id.tvHeader)
        val layoutHeader: LinearLayout = view.findViewById(R.id.layoutHeader)
        val tvSalesPrice: TextView = view.findViewById(R.id.tvSalesPrice)

        // A position past filteredList returns the view unfilled. Otherwise the sales price is
        // always hidden for tasks.
        if (filteredList.size > position) {
            tvSalesPrice.visibility = View.GONE

            val row = filteredList[position]

            row.let {
                // Set visible on every bind, because recycled views are reused across rows.
                layoutHeader.visibility = View.VISIBLE

                // Name logic
                if (!it.currency.equals("", ignoreCase = true)) {
                    // Normal black text for a named task. An empty currency falls back to
                    // defaultName in italic black_75, followed by two spaces.
                    tvName.setTypeface(null, Typeface.NORMAL)
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.black))
                    tvName.text = it.currency
                } else {
                    tvName.setTypeface(null, Typeface.ITALIC)
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.black_75))
                    tvName.text = "$defaultName  "
                }

                // Header
                if (!it.projectName2.equals("", ignoreCase = true)) {
                    // The header appears only when projectName2 is non-empty.
                    tvHeader.visibility = View.VISIBLE
                    tvHeader.text = it.projectName2
                } else {
                    tvHeader.visibility = View.GONE
                }

                // Price
                tvBuyPrice.text =
                    if (it.endDate.equals("", ignoreCase = true)) {
                        // An empty endDate shows AppConstants.defaultAmount; any other value,
                        // including "0.0" left by filtering, is formatted as it stands.
                        AllFunction.formatCurrency(
                            AppConstants.defaultAmount,
                            "",
                            false,
                            false,
                            currencySymbol,
                            true,
                            "",
                            get_decimal,
                            lang_code,
                            lang_country
                        )
                    } else {
                        AllFunction.formatCurrency(
                            it.endDate,
                            "",
                            false,
                            false,
                            currencySymbol,
                            true,
                            "",
                            get_decimal,
                            lang_code,
                            lang_country
                        )
                    }
            }
        }

        return view
    }
}
