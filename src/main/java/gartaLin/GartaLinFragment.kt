/*
 * Shows a searchable RecyclerView list of title entries with actions to edit one title, reset all
 * titles to defaults, and copy titles to other companies. onViewCreated calls setupToolbar, which
 * sets up either the tablet toolbar or the phone action bar and then starts LoadGartaLinTask with
 * an empty string. LoadGartaLinTask merges stored rows with the JSON defaults and drops keys
 * listed in an asset file; its string argument then picks what onPostExecute does. An empty string
 * builds the adapter, "updateData" refills it, and any other value is a title to scroll to.
 * ResetGartaLinTask and the edit callback both end in such a reload, and SyncGartaLinTask writes
 * titles to every other company. gartaLinAdapter and dataSource exist only after the first load,
 * so the search, reload and sync paths depend on it having run.
 */
package gartaLin

import android.app.ProgressDialog
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityGartaLinBinding
import app.db.SyncDataService
import adapters2.GartaLinAdapter
import com.evdedor.Activity.TabletActivity
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.Titles.SubEditTitleActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.GartaLinDataSource
import com.evdedor.classes.FiveStringParcel
import com.evdedor.miandroid.R
import constants.AppConstants
import helpers.ActivityResultHelper
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

/**
 * Gets preferences, allFunction and the QR-scanner base behaviour from QrScannerFragment; all
 * three AsyncTasks are inner classes and read and write this fragment's fields.
 */
class GartaLinFragment : QrScannerFragment() {

    /**
     * Set in onCreateView; requireBinding throws through the !! if it is read before then.
     */
    private var binding: ActivityGartaLinBinding? = null
    private val requireBinding: ActivityGartaLinBinding
        get() = binding!!

    private var supportActionBar: ActionBar? = null
    private lateinit var menu: Menu
    /**
     * Starts as an empty list in setupToolbar and is replaced by the load task's result in
     * onPostExecute (and by SyncGartaLinTask); the adapter is handed this list.
     */
    private lateinit var gartaLinList: ArrayList<FiveStringParcel>
    private lateinit var unusedKeys: ArrayList<String>
    /**
     * Assigned only inside LoadGartaLinTask.doInBackground; SyncGartaLinTask reads it, so a load
     * must have reached that line before Apply All runs.
     */
    private lateinit var dataSource: GartaLinDataSource
    private var searchView: SearchView? = null
    private lateinit var gartaLinAdapter: GartaLinAdapter
    private lateinit var companyDetailsLoader: CompanyDetailLoader
    private lateinit var companyDetailsList: ArrayList<CompanyProfile>
    /**
     * Set to true when the edit screen reports an update.
     */
    private var titleUpdated: Boolean = false
    /**
     * Assigned only on the tablet path; the search close and click listeners dereference it with
     * !!.
     */
    private var headerText: TextView? = null

    /**
     * Needs the fragment view and binding, which is why onViewCreated calls it. The tablet branch
     * shows the custom toolbar with a refresh icon and a SearchView. The phone branch uses the
     * activity's action bar and options menu. Both branches then set a vertical layout manager,
     * load every company's details, start the first load with "" and hook pull-to-refresh.
     */
    private fun setupToolbar() {
        if (AllFunction.isTablet(requireActivity())) {


            val toolbar = view!!.findViewById<View>(R.id.toolBarLayout)
            headerText = toolbar.findViewById(R.id.tvHeader)

            // Both checks must pass; on a tablet hosted by any other activity the toolbar stays as
            // the layout defines it.
            if (activity is TabletActivity && AllFunction.isTablet(activity!!)) {
                toolbar.visibility = View.VISIBLE
                toolbar.findViewById<View>(R.id.companySelectionLayout).visibility =
                    View.GONE
                val reload = toolbar.findViewById<ImageView>(R.id.imgFilter)
                reload.visibility = View.VISIBLE
                toolbar.findViewById<SearchView>(R.id.imgSearch).apply {
                    // Stored before setupSearch(null) runs, because that branch dereferences
                    // searchView instead of reading it from a menu.
                    searchView = this
                    visibility = View.VISIBLE
                }
                toolbar.findViewById<ImageView>(R.id.imgEdit).visibility = View.GONE
                toolbar.findViewById<View>(R.id.imgMoreOptions).visibility = View.GONE
                toolbar.findViewById<View>(R.id.filterView).apply {
                    visibility = View.VISIBLE
                    reload.setImageResource(R.mipmap.icn_topbar_refresh)
                    setupSearch(null)
                    reload.setOnClickListener {

                        // The positive button closes the dialog, then starts ResetGartaLinTask,
                        // and the negative button only closes it; the remaining flags and the null
                        // are passed through to showConfirmDialog unchanged.
                        allFunction.showConfirmDialog(requireActivity(),
                            preferences.getString(
                                "AlertKey", "Alert"
                            ),
                            preferences.getString(
                                "ResetTitleKey", "Do you want to reset all titles to default?"
                            ),
                            preferences.getString(
                                "YesKey", "Yes"
                            ),
                            preferences.getString(
                                "NoKey", "No"
                            ),
                            false, true, "no", { dialog: DialogInterface, which: Int ->
                                dialog.cancel()
                                ResetGartaLinTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            }, { dialog: DialogInterface, which: Int -> dialog.cancel() },
                            null, true
                        )

                    }
                }
                toolbar.findViewById<View>(R.id.editView).visibility = View.GONE
                toolbar.findViewById<View>(R.id.moreOptionView).visibility = View.GONE

                headerText!!.text = preferences.getString(
                    "GartaLinKey", "Edit Titles"
                )

            }


        } else {
            supportActionBar = (activity as AppCompatActivity).supportActionBar
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            // Search and Reset are the action bar's menu on a phone.
            setHasOptionsMenu(true)
            supportActionBar!!.title = preferences.getString(
                "GartaLinKey", "Edit Titles"
            )
            // Nested scrolling is turned off only on the phone layout.
            requireBinding.recyclerGartaLin.isNestedScrollingEnabled = false
        }

        val recyclerLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        requireBinding.recyclerGartaLin.layoutManager = recyclerLayoutManager
        gartaLinList = ArrayList()
        unusedKeys = ArrayList()
        companyDetailsLoader = CompanyDetailLoader()
        // The size of this list goes to the adapter and decides in SyncGartaLinTask whether the
        // Apply All button is re-enabled; it is loaded here on the main thread.
        companyDetailsList = companyDetailsLoader.getCompanyDetails(
            activity, "", "ALL"
        )

        // The empty argument selects the onPostExecute branch that creates gartaLinAdapter;
        // nothing else creates it.
        LoadGartaLinTask().executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR, ""
        )

        requireBinding.refreshLayout.setOnRefreshListener {
            // With sync_status on and a connection, the sync runs instead of a local reload; in
            // that branch refreshLayout.isRefreshing is not cleared here, since only the load
            // task's blank branch clears it.
            if (preferences.getBoolean(
                    "sync_status", false
                ) && AllFunction.isInternetAvailable(activity)
            ) {
                AllFunction.startSync(activity)
            } else {
                // A blank argument again, so a manual refresh builds a fresh adapter rather than
                // refilling the old one.
                LoadGartaLinTask().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, ""
                )
            }
        }

    }

    /**
     * Runs only after setHasOptionsMenu(true), which is called only in the phone branch of
     * setupToolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        this.menu = menu
        this.menu.findItem(R.id.action_reload).isVisible = true
        // Here the item resets the titles to their defaults, and says so.
        this.menu.findItem(R.id.action_reload).title = preferences.getString("ResetKey", "Reset")
        this.menu.findItem(R.id.action_search).isVisible = true
        // Passing the menu makes setupSearch take the SearchView from the action_search item's
        // action view.
        setupSearch(this.menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ActivityGartaLinBinding.inflate(inflater, container, false)
        return requireBinding.root

    }

    /**
     * Its single string argument passes unchanged from doInBackground to onPostExecute and acts as
     * a mode. For example, "Invoice" sorts and refills the adapter, clears the search, then
     * scrolls to the first title whose second value equals "Invoice" ignoring case.
     */
    inner class LoadGartaLinTask : AsyncTask<String, Void?, String>() {
        private var loadedList: ArrayList<FiveStringParcel>? = null

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Always returns s[0], even when an exception was caught, so onPostExecute runs its branch
         * with whatever list was built.
         */
        override fun doInBackground(vararg s: String): String {
            try {

                val json = AllFunction.readGartaLinJson(activity)

                // The list is built here on a worker thread and becomes gartaLinList only in
                // onPostExecute; the UI sees the new list only through resetItems or a
                // new adapter in onPostExecute.
                dataSource = GartaLinDataSource()
                // A local list that shadows the field; loadedList keeps the same reference, so
                // entries added below and the later removals still reach onPostExecute even if a
                // later step throws.
                val gartaLinList = dataSource.getGartaLin(activity)
                loadedList = gartaLinList

                // No stored rows means the whole list is built from the JSON; otherwise only keys
                // not already stored are added.
                if (gartaLinList.size == 0) {
                    try {
                        // Both the second and third values come from the JSON field named by the
                        // selected language (for example "en"). The fourth value is the company id
                        // preference, defaulting to "1". A JSONException ends the loop but keeps
                        // the entries added so far.
                        for (i in 0 until json.length()) {
                            val jsonObject = json.getJSONObject(i)
                            gartaLinList.add(
                                FiveStringParcel(
                                    jsonObject.getString("Key"),
                                    jsonObject.getString(
                                        preferences.getString(
                                            "selected_language", "en"
                                        )
                                    ),
                                    jsonObject.getString(
                                        preferences.getString(
                                            "selected_language", "en"
                                        )
                                    ),
                                    preferences.getString(
                                        AppConstants.COMPANY_ID_KEY, "1"
                                    ),
                                    secondaryTitle
                                )
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    // Example: stored keys A and B with JSON keys A, B and C add only C, so no key
                    // appears twice; here the text comes from the "Name" field rather than the
                    // language field.
                    val allKeys = ArrayList<String>()
                    gartaLinList.forEach { editTitle ->
                        allKeys.add(editTitle.getFirst())
                    }

                    for (i in 0 until json.length()) {
                        val jsonObject = json.getJSONObject(i)
                        if (!allKeys.contains(jsonObject.getString("Key"))) {
                            gartaLinList.add(
                                FiveStringParcel(
                                    jsonObject.getString("Key"),
                                    jsonObject.getString("Name"),
                                    jsonObject.getString("Name"),
                                    preferences.getString(
                                        AppConstants.COMPANY_ID_KEY, "1"
                                    ),
                                    secondaryTitle
                                )
                            )
                        }
                    }
                }

                // Shadows the unusedKeys field, which therefore stays as the empty list set in
                // setupToolbar.
                val unusedKeys = ArrayList<String>()

                // Expects an object whose "unused" array holds objects with a "Key"; if the asset
                // cannot be read, readAssetFile returns an empty string, JSONObject throws, and
                // the removal step below is skipped.
                val jsonData = readAssetFile("GartaLin/Unused.json")
                val jsonObject = JSONObject(jsonData)

                val jsonArray = jsonObject.getJSONArray("unused")

                for (i in 0 until jsonArray.length()) {
                    val keyObject = jsonArray.getJSONObject(i)
                    unusedKeys.add(keyObject.getString("Key"))
                }

                // Drop titles whose keys are listed as unused
                val titlesToRemove = ArrayList<FiveStringParcel>()
                gartaLinList.forEach { editTitle ->
                    if (unusedKeys.contains(editTitle.getFirst())) {
                        titlesToRemove.add(editTitle)
                    }
                }
                gartaLinList.removeAll(titlesToRemove)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return s[0]
        }


        /**
         * Runs on the main thread, where the list built in the background replaces the field; if
         * getGartaLin itself threw, loadedList is null and the previous list is kept.
         */
        override fun onPostExecute(returnValue: String) {
            super.onPostExecute(returnValue)
            loadedList?.let { gartaLinList = it }
            // Both comparisons ignore case, so "UPDATEDATA" selects the same branch as
            // "updateData".
            val isBlank = returnValue.equals("", true)
            val isUpdateData = returnValue.equals("updateData", true)
            if (isBlank) {
                // Only this branch stops the pull-to-refresh indicator.
                requireBinding.refreshLayout.isRefreshing = false
                // A new adapter and listener on every blank load, built over the same list object
                // that the field now holds.
                gartaLinAdapter = GartaLinAdapter(
                    requireActivity(),
                    companyDetailsList.size,
                    gartaLinList,
                    object : GartaLinAdapter.OnTitleActionListener {

                        override fun onTileClick(
                            tiles: ArrayList<FiveStringParcel>, position: Int
                        ) {
                            // The edit screen gets NAME, USERNAME and KEY from the entry's second,
                            // third and first values.
                            val intent = Intent(activity, SubEditTitleActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("NAME", tiles[position].second)
                            bundle.putString("USERNAME", tiles[position].third)
                            bundle.putString("KEY", tiles[position].getFirst())
                            intent.putExtras(bundle)
                            val activityResultHelper = ActivityResultHelper((requireActivity() as AppCompatActivity))
                            // Request code 1. Only a result carrying updated="yes" (any case)
                            // triggers a reload, and its "name" extra becomes the mode string, so
                            // the list scrolls to the edited title.
                            activityResultHelper.launch(1, intent) { resultCode, data ->
                                if (data != null && data.getStringExtra("updated").equals("yes", true)) {
                                    titleUpdated = true
                                    LoadGartaLinTask().executeOnExecutor(
                                        AsyncTask.THREAD_POOL_EXECUTOR,
                                        data.getStringExtra("name")
                                    )
                                }
                            }
                        }

                        // Copies the titles to the other companies; see SyncGartaLinTask.
                        override fun onApplyAll() {
                            SyncGartaLinTask().executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR
                            )
                        }
                    }
                )
                requireBinding.recyclerGartaLin.adapter =
                    gartaLinAdapter
            } else if (isUpdateData) {
                // Case-insensitive sort on the second value, so "apple" comes before "Banana";
                // this branch then refills the existing adapter, which must already exist.
                gartaLinList.sortWith { title1: FiveStringParcel, title2: FiveStringParcel ->
                    title1.second.compareTo(title2.second, true)
                }
                gartaLinAdapter.resetItems(gartaLinList)
            } else {
                gartaLinList.sortWith { title1: FiveStringParcel, title2: FiveStringParcel ->
                    title1.second.compareTo(title2.second, true)
                }
                gartaLinAdapter.resetItems(gartaLinList)
                // Clears any active filter before the search box is emptied and collapsed, so the
                // whole sorted list is shown.
                gartaLinAdapter.filter.filter("")
                if (searchView != null) {
                    searchView!!.setQuery("", false)
                    searchView!!.isIconified = true
                    searchView!!.clearFocus()
                }
                gartaLinAdapter.notifyDataSetChanged()
                // Matches the first entry whose second value equals the mode string ignoring case;
                // with no match index stays -1.
                var index = -1
                for (i in gartaLinList.indices) {
                    if (gartaLinList[i].second.equals(returnValue, true)) {
                        index = i
                        break
                    }
                }
                val linearLayoutManager =
                    requireBinding.recyclerGartaLin.layoutManager
                linearLayoutManager!!.scrollToPosition(index)
                AllFunction.hideProgressDialog(activity)
            }
        }
    }

    /**
     * Copies titles from the current company to every other company. It reloads the stored rows
     * from dataSource on the worker thread. For each company whose id differs from the current
     * one, it updates or inserts each row that has a nonblank fourth value and a fifth value equal
     * to the selected language. Example: with companies 1, 2 and 3 and current id "1", every
     * qualifying title is written once to company 2 and once to company 3.
     */
    inner class SyncGartaLinTask : AsyncTask<Void?, Void?, Void?>() {
        private var progressDialog: ProgressDialog? = null

        /**
         * The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(activity)
            progressDialog!!.setMessage(
                preferences.getString(
                    "PleaseWaitMsg", "Please Wait..."
                )
            )
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
            AllFunction.attachDialog(activity, progressDialog)
        }

        override fun doInBackground(vararg v: Void?): Void? {
            // Opened before the try so that the close after the catch also runs when the loop
            // throws.
            val allFunction = SyncDataService(activity)
            allFunction.open()
            try {
                gartaLinList = dataSource.getGartaLin(activity)

                for (x in companyDetailsList.indices) {
                    // Kotlin's != compares string contents, so only the current company is
                    // skipped.
                    if (companyDetailsList[x].companyId != (preferences.getString(
                            AppConstants.COMPANY_ID_KEY, "1"
                        ))
                    ) {
                        for (i in gartaLinList.indices) {
                            if (!gartaLinList[i].fourth.equals("", true) &&
                                gartaLinList[i].fifth.equals(
                                    preferences.getString(
                                        "selected_language", "en"
                                    )!!, true
                                )
                            ) {
                                // hasRecords decides between updateTitle and insertTitle, so
                                // running Apply All twice updates instead of duplicating.
                                if (allFunction.hasRecords(
                                        gartaLinList[i].getFirst(), (preferences.getString(
                                            "selected_language", "en"
                                        )), companyDetailsList[x].companyId
                                    )
                                ) {
                                    allFunction.updateTitle(
                                        gartaLinList[i].second,
                                        gartaLinList[i].third,
                                        gartaLinList[i].getFirst(),
                                        companyDetailsList[x].companyId
                                    )
                                } else {
                                    // New rows take the current_user_id preference (default
                                    // empty), the selected language, two empty strings, false,
                                    // NEW_TITLE_STATUS, the target company id and two zero longs,
                                    // in that order.
                                    allFunction.insertTitle(
                                        gartaLinList[i].getFirst(),
                                        gartaLinList[i].second,
                                        gartaLinList[i].third,
                                        preferences.getString(
                                            "current_user_id", ""
                                        ),
                                        preferences.getString(
                                            "selected_language", "en"
                                        ),
                                        "",
                                        "",
                                        false,
                                        AppConstants.NEW_TITLE_STATUS,
                                        companyDetailsList[x].companyId,
                                        0L,
                                        0L
                                    )
                                }
                            }
                        }
                    }
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            allFunction.close()
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // Dismisses only while the dialog is still showing and the host activity is not
            // finishing.
            if (progressDialog != null && progressDialog!!.isShowing && !activity!!.isFinishing) {
                progressDialog!!.dismiss()
            }

            // Re-enables btnApplyToAll in the row at the last adapter position; this requires that
            // row to be laid out when the task ends, since its view holder is taken with !!.
            if (companyDetailsList.size > 1) {
                val viewHolder =
                    requireBinding.recyclerGartaLin.findViewHolderForAdapterPosition(gartaLinAdapter.itemCount - 1)
                val itemView = viewHolder!!.itemView

                val btnApplyToAll = itemView.findViewById<View>(R.id.btnApplyToAll)
                btnApplyToAll.isEnabled = true
            }
        }
    }

    /**
     * Returns whichever SearchView setupToolbar or setupSearch stored, or null before either has
     * run.
     */
    fun getSearchView(): SearchView? {
        return searchView
    }

    /**
     * With a menu, the SearchView comes from the action_search item. Without one, it uses the
     * toolbar's SearchView stored earlier, colours its text and icons white, and hides or shows
     * headerText as it opens and closes. Both paths then set the hint, the searchable info for
     * this activity, iconified-by-default and a listener that filters the adapter on each
     * keystroke.
     */
    private fun setupSearch(menu: Menu?) {
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (menu != null) {
            val searchMenuIem: MenuItem = menu.findItem(R.id.action_search)
            searchView = searchMenuIem.actionView as SearchView
        } else {


            val searchAutoComplete = searchView!!.findViewById<View>(
                androidx.appcompat.R.id.search_src_text
            ) as SearchView.SearchAutoComplete
            searchAutoComplete.setHintTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.white_fab
                )
            )
            searchAutoComplete.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                )
            )

            val searchClose =
                searchView!!.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            searchClose.setColorFilter(resources.getColor(R.color.white))

            val searchIcon = searchView!!.findViewById<ImageView>(
                androidx.appcompat.R.id.search_button
            )
            searchIcon.setColorFilter(resources.getColor(R.color.white))
            // Returning false lets SearchView run its default clear-and-collapse after the header
            // is shown again.
            searchView!!.setOnCloseListener {
                headerText!!.visibility = View.VISIBLE
                false
            }
            searchView!!.setOnSearchClickListener {
                // In portrait the expanded search field takes the header's place
                if (activity != null && activity!!.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    headerText!!.visibility = View.GONE
                }
            }


        }

        searchView!!.queryHint = preferences.getString(
            "Searchkey", "Search"
        )
        searchView!!.setSearchableInfo(
            searchManager.getSearchableInfo(
                requireActivity().componentName
            )
        )
        searchView!!.setIconifiedByDefault(true)

        val queryListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {

            // The catch also covers typing before the first load, when reading the lateinit
            // gartaLinAdapter throws; the listener returns true in every case.
            override fun onQueryTextChange(newText: String): Boolean {

                try {
                    val result = newText
                    gartaLinAdapter.filter.filter(result)

                } catch (ex: Exception) {
                    try {
                        ex.printStackTrace()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                return true
            }

            // Returning true marks the submit as handled, so SearchView does not launch a search
            // intent; filtering already happened as the text changed.
            override fun onQueryTextSubmit(query: String): Boolean {
                println("on query submit: $query")
                return true
            }
        }
        searchView!!.setOnQueryTextListener(queryListener)
    }

    /**
     * Home goes back. The reload item asks for confirmation, and its positive button starts
     * ResetGartaLinTask. The result of the superclass call is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity!!.onBackPressed()

            R.id.action_reload -> {
                allFunction.showConfirmDialog(activity,
                    preferences.getString(
                        "AlertKey", "Alert"
                    )!!,
                    preferences.getString(
                        "ResetTitleKey", "Do you want to reset all titles to default?"
                    ),
                    preferences.getString(
                        "YesKey", "Yes"
                    ),
                    preferences.getString(
                        "NoKey", "No"
                    ),
                    false, true, "no", { dialog: DialogInterface, which: Int ->
                        ResetGartaLinTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }, { dialog: DialogInterface, which: Int -> dialog.cancel() },
                    null, true
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * setupToolbar runs here rather than in onCreateView because its tablet path reads the
     * fragment's view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    /**
     * Clears any progress dialog tracked through AllFunction when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AllFunction.hideProgressDialog(activity)
    }

    /**
     * Restores the default titles. The worker thread writes each JSON key's text in the selected
     * language into SharedPreferences, then records a last-modified mark for that language and
     * company. The task finishes by reloading with "updateData", which refills the existing
     * adapter.
     */
    inner class ResetGartaLinTask :
        AsyncTask<Void?, Void?, Void?>() {
        private var progressDialog: ProgressDialog? = null
        lateinit var editor: SharedPreferences.Editor

        override fun onPreExecute() {
            super.onPreExecute()
            // The editor is taken on the main thread before doInBackground uses it.
            editor = preferences.edit()
            progressDialog = ProgressDialog(activity)
            progressDialog!!.setMessage(
                preferences.getString(
                    "PleaseWaitMsg", "Please Wait..."
                )
            )
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
            AllFunction.attachDialog(activity, progressDialog)

        }

        override fun doInBackground(vararg v: Void?): Void? {
            try {

                val json = AllFunction.readGartaLinJson(activity)

                for (i in 0 until json.length()) {
                    val jsonObject = json.getJSONObject(i)
                    // The preference key is the JSON "Key" and the value is the field named by the
                    // selected language, so reset keeps the language in effect.
                    editor.putString(
                        jsonObject.getString("Key"), jsonObject.getString(
                            preferences.getString(
                                "selected_language", "en"
                            )
                        )
                    )
                }

                // commit writes synchronously and runs here on the worker thread, so the values
                // are stored before setLastModified runs.
                editor.commit()


                val allFunction = SyncDataService(
                    activity
                )
                allFunction.open()
                allFunction.setLastModified(
                    preferences.getString(
                        "selected_language", "en"
                    ), preferences.getString(
                        AppConstants.COMPANY_ID_KEY, "1"
                    )
                )
                allFunction.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            if (progressDialog != null && progressDialog!!.isShowing && !activity!!.isFinishing) {
                progressDialog!!.dismiss()
            }

            AllFunction.hideProgressDialog(activity)

            // "updateData" sorts and refills the current adapter without rebuilding it or clearing
            // the search.
            LoadGartaLinTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "updateData")
        }
    }

    /**
     * Called by LoadGartaLinTask on its worker thread to read an asset; returns the whole file
     * decoded as UTF-8, or an empty string when any step throws.
     */
    fun readAssetFile(fname: String): String {
        var ret = ""
        try {
            val `is` = activity!!.assets.open(fname)
            // available() is taken as the whole file size, and a single read fills the buffer; any
            // failure leaves ret empty, which makes the JSONObject parse in LoadGartaLinTask
            // throw.
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)


            `is`.close()

            val charset = Charset.forName("UTF-8")
            ret = String(buffer, charset)

        } catch (e: Exception) {
        }
        return ret

    }


}
