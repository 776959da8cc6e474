/*
 * Builds the tablet sidebar menu from a JSON menu definition and shows it in an expandable list.
 * buildMenu filters entries by app package, the user's permissions and stored settings, then
 * splits them into group headers and child lists keyed by the Sales, Purchases and Items header
 * keys. setupMenuAdapter binds those lists to a TabletNavigationAdapter tinted with the theme
 * color and wires the click handlers. onActivityCreated fixes the call order: load preferences,
 * build the lists, create the adapter, then register a sidebar listener that rebuilds the menu on
 * request. Clicks go through selectMenuItem, which either asks the hosting TabletActivity to run a
 * one-off action or highlights the key and opens that module after a short delay.
 */
package com.evdedor.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evdedor.Activity.TabletActivity
import com.evdedor.Help.HelpListActivity
import com.evdedor.Models.MenuItem
import com.evdedor.miandroid.R.id as ViewIds
import com.evdedor.adapters.TabletNavigationAdapter
import com.evdedor.classes.AppUtils
import constants.AppConstants
import constants.AppConstants.AppSettings
import app.db.AccessLevel
import com.evdedor.database.SyncHelper
import com.evdedor.miandroid.R
import org.json.JSONArray
import org.json.JSONObject

class SlidingPanelMenuFragment : Fragment() {

    /**
     * Assigned in onActivityCreated and read by buildMenu and setupMenuAdapter, so neither can run
     * before it is set.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * Top-level entries in display order. Each buildMenu call replaces this with a new list.
     */
    lateinit var headerList: ArrayList<MenuItem>
    /**
     * Maps a container header key (SalesKey, PurchasesKey or ItemsTitleKey) to its children.
     * buildMenu adds a key only when that container has at least one child.
     */
    lateinit var childList: HashMap<String, List<MenuItem>>
    /**
     * Created in setupMenuAdapter. After that, buildMenu hands rebuilt lists to it through
     * updateMenu instead of creating a new adapter.
     */
    lateinit var tabletNavigationAdapter: TabletNavigationAdapter
    /**
     * Key of the highlighted module. It goes to the adapter at setup and is replaced whenever a
     * module entry, rather than an action entry, is selected.
     */
    var selectedKey = "DashBoardKey"
    /**
     * Created on first use by getCachedView. Entries stay until onDestroyView clears them.
     */
    private var viewCache: MutableMap<Int, View?>? = null

    private fun setupMenuAdapter() {

        // A missing preference reads as an empty string. When the stored value equals the default
        // theme color, the blue resource is used; otherwise the color comes from
        // AppUtils.getThemeColor(255).
        val color = if (preferences.getString("themeSelectedColor", "") == AppUtils.DEFAULT_THEME_COLOR) {
            ContextCompat.getColor(requireActivity(), R.color.blue)
        } else {
            AppUtils.getThemeColor(255)
        }

        requireActivity().let { activity ->
            AppCompatResources.getDrawable(activity, R.drawable.sliding_panel_selection)!!.let {
                // MULTIPLY multiplies the drawable's channels by the color, so white areas take
                // the theme color and transparent areas stay transparent.
                it.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY))
            }
        }

        tabletNavigationAdapter =
            TabletNavigationAdapter(requireActivity(), headerList, childList, false, selectedKey, color)

        getCachedView<ExpandableListView>(ViewIds.menuListView).setAdapter(tabletNavigationAdapter)

        // Returning false lets ExpandableListView run its default expand or collapse after this
        // code. isGroupExpanded therefore reads the state from before the toggle: an expanded
        // group gets the down arrow, a collapsed one the up arrow.
        getCachedView<ExpandableListView>(ViewIds.menuListView).setOnGroupClickListener { _, view, groupPosition, _ ->

            if (headerList[groupPosition].key == "SalesKey" && headerList[groupPosition].key == "PurchasesKey" && headerList[groupPosition].key == "ItemsTitleKey") {
                view.findViewById<ImageView>(R.id.imgArrow)?.visibility = View.GONE
            } else {
                // Which image acts as the arrow depends on the adapter's hasArrowIcon. Either
                // lookup can find nothing, which is why the image is used with ?.
                val imgArrow = if(tabletNavigationAdapter.hasArrowIcon()) {
                    view.findViewById<ImageView>(R.id.imgArrow)
                } else {
                    view.findViewById<ImageView>(R.id.imgSlidingMenuAdapter)
                }

                getCachedView<ExpandableListView>(ViewIds.menuListView).let { expandableListView ->
                    if(expandableListView.isGroupExpanded(groupPosition)) {
                        imgArrow?.setImageResource(R.drawable.ic_menu_down_arrow)
                    } else {
                        imgArrow?.setImageResource(R.drawable.ic_menu_up_arrow)
                    }
                }

            }

            // The three container headers and CommunicateTitleKey only expand or collapse. Any
            // other header is itself a module or action, so clicking it also selects it.
            if (headerList[groupPosition].key != "SalesKey" && headerList[groupPosition].key != "PurchasesKey" && headerList[groupPosition].key != "ItemsTitleKey" && headerList[groupPosition].key != "CommunicateTitleKey") {
                selectMenuItem(headerList[groupPosition].key)
            }
            return@setOnGroupClickListener false
        }

        // The child is found through its group's header key in childList. The !! holds only while
        // every group that shows children has an entry there.
        getCachedView<ExpandableListView>(ViewIds.menuListView).setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            selectMenuItem(childList[headerList[groupPosition].key]!![childPosition].key)
            return@setOnChildClickListener false
        }

    }

    /**
     * Rebuilds headerList and childList from AppUtils.getMenuJson. When the fragment has no
     * activity, the lists are left as they are, yet an existing adapter still receives them.
     */
    private fun buildMenu() {

        activity?.let { activity ->
            headerList = arrayListOf()
            childList = hashMapOf()
            val salesChildren = ArrayList<MenuItem>()
            val purchasesChildren = ArrayList<MenuItem>()
            val itemsChildren = ArrayList<MenuItem>()
            val menuArray = JSONArray(AppUtils.getMenuJson())

            // Each entry's "flavor" string names the app ids it belongs to. The check is a plain
            // substring test, so a flavor of "1,3" shows the entry in the id 1 and id 3 packages.
            val devId = if (requireActivity().packageName == "com.evdedor.posandroid") {
                "2" // PosAndroid
            } else if(requireActivity().packageName == "com.evdedor.timetracker") {
                "3" //Time Tracker
            } else {
                "1" //MIAndroid
            }

            for (i in 0 until menuArray.length()) {

                val menuObj = menuArray.getJSONObject(i)

                if (isMenuItemVisible(menuObj.getString("title_key"))) {

                    if (menuObj.getString("flavor").contains(devId)) {

                        // Uses the localized title stored under the entry's title key, falling
                        // back to its en_name. The !! is safe because a non-null default is
                        // passed.
                        val menuName =   preferences.getString(
                            menuObj.getString("title_key").toString(),
                            menuObj.getString("en_name").toString()
                        )!!

                        val menuModel = MenuItem(
                            menuName,
                            menuObj.getString("title_key"),
                            menuObj.getString("image_name"),
                            menuObj.getInt("isGroup"), false,
                            menuObj.getInt("hasChild"),
                            menuObj.getBoolean("drop_down"),
                            0, false
                        )

                        // Entries with isGroup 1 become headers. The others become children by
                        // hasChild: 1 goes to Sales, 2 to Purchases, and any other value to Items.
                        if (menuObj.getInt("isGroup") == 1) {

                            // The TeamKey header is added here only for the admin role.
                            if (menuObj.getString("title_key") == "TeamKey" && AppSettings.getRoleId() == AppSettings.getAdminRoleId()) {
                                headerList.add(menuModel)
                            } else if(menuObj.getString("en_name") == "Gold Plus Yearly") {
                                if(!preferences.getString("plan_title", "").equals("",true)) {
                                    menuModel.title = preferences.getString("plan_title", "")!!
                                } else {

                                    // The stored value, or this default, is a JSON object keyed by
                                    // language code.
                                    var promotionalText =
                                            preferences.getString(
                                                    "PromotionalText",
                                                    "{\"en\": \"Start your 7 days free trial\",\"fr\": \"Commencez votre essai gratuit 7 jours\",\"de\": \"Starten Sie Ihre 7 Tage kostenlose Testversion\", \"it\": \"Inizia la tua prova gratuita di 7 giorni\",\"es\": \"Comience su prueba gratuita de 7 d\u00edas\"}"
                                            )

                                    // If the text is not JSON or has no key for the selected
                                    // language, promotionalText keeps the raw stored string and
                                    // the error is only printed.
                                    try {
                                        val jsonObject = JSONObject(promotionalText.toString())
                                        promotionalText = jsonObject.getString(preferences.getString("selected_language", "en").toString())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    // Every single digit in the "Try for 7 Days Free" template is
                                    // replaced by this result. For example, a result of "14" gives
                                    // "Try for 14 Days Free".
                                    val result: String = AppUtils.extractNumber(promotionalText)

                                    val tryDayFree = preferences.getString("Try&DaysFreeKey", "Try for 7 Days Free")
                                    val regex = "[0-9]".toRegex()
                                    menuModel.title = regex.replace(tryDayFree!!, result)
                                }
                                headerList.add(menuModel)
                            } else {
                                if(menuObj.getString("title_key")=="TeamKey"){

                                }else {
                                    // The communication header is shown only when
                                    // AppUtils.isCommunicationDisabled returns false.
                                    if (menuObj.getString("title_key") == "CommunicateTitleKey") {
                                        if(!AppUtils.isCommunicationDisabled(requireActivity())) {
                                            headerList.add(menuModel)
                                        }
                                    } else {
                                        headerList.add(menuModel)
                                    }
                                }
                            }

                        } else {

                            if (menuObj.getInt("hasChild") == 1) {
                                if (isMenuItemVisible(menuObj.getString("title_key")))  salesChildren.add(menuModel)
                            } else if (menuObj.getInt("hasChild") == 2) {
                                if (isMenuItemVisible(menuObj.getString("title_key"))) purchasesChildren.add(menuModel)
                            } else {
                                if (isMenuItemVisible(menuObj.getString("title_key"))) itemsChildren.add(menuModel)
                            }

                        }

                    }
                }

            }

            // A container's last child is flagged only when the next container below it is empty;
            // Items' last child is always flagged. For example, with 3 Sales, 0 Purchases and 2
            // Items children, Sales[2] and Items[1] are flagged.
            if (salesChildren.size > 0) {
                if (purchasesChildren.isEmpty()) {
                    salesChildren[salesChildren.size - 1].lastChild = true
                }
                childList["SalesKey"] = salesChildren
            } else {
                // A container with no visible children loses its header, so no empty group is
                // drawn.
                if (headerList.isNotEmpty()) {
                    headerList.find { it.key == "SalesKey" }?.let {
                        headerList.remove(it)
                    }
                }
            }

            if (purchasesChildren.size > 0) {
                if (itemsChildren.isEmpty()) {
                    purchasesChildren[purchasesChildren.size - 1].lastChild = true
                }
                childList["PurchasesKey"] = purchasesChildren
            } else {
                if (headerList.isNotEmpty()) {
                    headerList.find { it.key == "PurchasesKey" }?.let {
                        headerList.remove(it)
                    }
                }
            }

            if (itemsChildren.size > 0) {
                itemsChildren[itemsChildren.size - 1].lastChild = true
                childList["ItemsTitleKey"] = itemsChildren
            } else {
                if (headerList.isNotEmpty()) {
                    headerList.find { it.key == "ItemsTitleKey" }?.let {
                        headerList.remove(it)
                    }
                }
            }


        }

        // On the first call from onActivityCreated the adapter does not exist yet, and
        // setupMenuAdapter builds it from these lists instead.
        if(this::tabletNavigationAdapter.isInitialized) tabletNavigationAdapter.updateMenu(headerList, childList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        buildMenu()
        // setupMenuAdapter needs the lists buildMenu just made, and the listener below needs the
        // adapter, so this order must stay. The cast on the next statement throws
        // ClassCastException if the host is not a TabletActivity.
        setupMenuAdapter()

        (requireActivity() as TabletActivity).setSidebarListener(object : TabletActivity.SidebarListener {
            // Forwards the sidebar's open or closed state to the adapter. onMenuRequested rebuilds
            // the lists, which buildMenu pushes into the existing adapter.
            override fun onSidebarStateChanged(isOpen: Boolean) {
                tabletNavigationAdapter.setSidebarOpen(isOpen)
            }

            override fun onMenuRequested() {
                buildMenu()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sliding_panel_menu_layout, container, false)
    }

    /**
     * Only user type 1 is filtered, and for that type any key not listed here is visible. A listed
     * key is hidden when its permission is noAccess (noReportAccess for reports), when
     * AppUtils.isModuleEnabled returns false for its module number, or when the app package
     * excludes it. For example, EstimatesKey is hidden in the posandroid package.
     */
    fun isMenuItemVisible(titleKey: String): Boolean {
        when (AppSettings.getUserType()) {
            1 -> {
                when (titleKey) {
                    "PeoplesKey" -> return !(AppSettings.getPeoplePermission() == AccessLevel.noAccess())
                    "InvoicesKey" -> return !(AppSettings.getInvoicePermission() == AccessLevel.noAccess() || !AppUtils.isModuleEnabled(1))
                    "SalesReceiptsKey" -> return !(AppSettings.getSalesReceiptPermission() == AccessLevel.noAccess() || !AppUtils.isModuleEnabled(
                        14
                    ))
                    "ProformaInvoicesKey" -> return !(AppSettings.getProformaInvoicePermission() == AccessLevel.noAccess() || !AppUtils.isModuleEnabled(
                        13
                    ))
                    "EstimatesKey" -> return !(AppSettings.getEstimatePermission() == AccessLevel.noAccess() || !AppUtils.isModuleEnabled(2) || requireActivity().packageName == "com.evdedor.posandroid")
                    "PurchaseKey" -> return !(AppSettings.getPurchasePermission() == AccessLevel.noAccess() || !AppUtils.isModuleEnabled(3))
                    "CreditNotesKey" -> return !(AppSettings.getCreditNotePermission() == AccessLevel.noAccess() || !AppUtils.isModuleEnabled(4))
                    "ExpensesKey" -> return !(AppSettings.getExpensePermission() == AccessLevel.noAccess() || !AppUtils.isModuleEnabled(11))
                    "ProjectsKey" -> return !(requireActivity().packageName == "com.evdedor.posandroid" || AppSettings.getProjectPermission() == AccessLevel.noAccess() || !AppUtils.isModuleEnabled(27))
                    "ProductsKey" -> return !(requireActivity().packageName == "com.evdedor.timetracker" || AppSettings.getProductPermission() == AccessLevel.noAccess())
                    "TimeLogsKey" -> return !(AppSettings.getTimeLogPermission() == AccessLevel.noAccess() || requireActivity().packageName == "com.evdedor.posandroid" || !AppUtils.isModuleEnabled(
                        6
                    ))
                    "ReportsTitleKey" -> return !(requireActivity().packageName == "com.evdedor.timetracker" || AppSettings.getReportPermission() == AccessLevel.noReportAccess())
                    "TeamKey" -> {
                        // Team visibility comes from the local database. The entry shows only when
                        // getDemoModuleStatus returns 1 and the user has the admin role, and the
                        // database is closed before the result is returned.
                        val databaseHelper2 = SyncHelper(requireActivity())
                        databaseHelper2.openDatabase()
                        val demoNotAllowedModule = databaseHelper2.getDemoModuleStatus(
                            0, 2, "module_team"
                        )
                        val visible = demoNotAllowedModule == 1 && AppSettings.getRoleId() == AppSettings.getAdminRoleId()
                        databaseHelper2.closeDatabase()
                        return visible
                    }

                }
            }
        }
        return true
    }

    /**
     * Does nothing while AppConstants.isLoadingModules is true. Keys in the action list trigger
     * host actions; any other key is treated as a module to open.
     */
    fun selectMenuItem(titleKey: String) {

        Log.d(":::::::::::::::::::", "loadSelectedModules: " + AppConstants.isLoadingModules)

        if (!AppConstants.isLoadingModules) {
            if (titleKey == "Try&DaysFreeKey" || titleKey == "ShareThisAppKey" || titleKey == "ContactSupportKey" || titleKey == "RateUsKey" || titleKey == "VersionKey" || titleKey == "BackToPOSKey" || titleKey == "TeamKey" || titleKey == "GetHelpKey") {
                when (titleKey) {
                    // As the phone's drawer opens it.
                    "GetHelpKey" -> startActivity(Intent(requireActivity(), HelpListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))

                    "Try&DaysFreeKey" -> {
                        // Each action maps to a showAction index from 0 to 4 and runs only when
                        // the host is a TabletActivity.
                        if (requireActivity() is TabletActivity)
                            (requireActivity() as TabletActivity).showAction(0)
                    }

                    "ShareThisAppKey" -> {
                        if (requireActivity() is TabletActivity)
                            (requireActivity() as TabletActivity).showAction(1)
                    }

                    "ContactSupportKey" -> {
                        if (requireActivity() is TabletActivity)
                            (requireActivity() as TabletActivity).showAction(2)
                    }

                    "RateUsKey" -> {
                        if (requireActivity() is TabletActivity)
                            (requireActivity() as TabletActivity).showAction(3)
                    }

                    "TeamKey" -> {
                        if (requireActivity() is TabletActivity)
                            (requireActivity() as TabletActivity).showAction(4)
                    }

                    "BackToPOSKey" -> {
                        // Hands RESULT_OK back to whichever activity started the host, then closes
                        // the host.
                        if (requireActivity() is TabletActivity) {
                            (requireActivity() as TabletActivity).setResult(Activity.RESULT_OK)
                            (requireActivity() as TabletActivity).finish()
                        }
                    }
                }

            } else {
                // The highlight changes at once, while the module opens 200 ms later. The runnable
                // reads selectedKey when it runs, so it opens the most recently selected key.
                this.selectedKey = titleKey
                tabletNavigationAdapter.selectItem(selectedKey)
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        (requireActivity() as TabletActivity).openModule(selectedKey)
                    }
                }, 200)
            }
        }
    }

    /**
     * Highlights any key without opening its module. It does nothing before setupMenuAdapter has
     * created the adapter.
     */
    fun highlightItem(projectsKey: String) {
        if ((this::tabletNavigationAdapter).isInitialized) {
            tabletNavigationAdapter.selectItem(projectsKey)
        }
    }

    // Looks up a view by id and keeps it until the view is destroyed.
    fun <T : View?> getCachedView(id: Int): T {
        // getOrPut treats a stored null as absent and looks the view up again. The !! throws when
        // the fragment has no view or the id is not found, and a wrong T fails with
        // ClassCastException at the caller.
        @Suppress("UNCHECKED_CAST")
        return (viewCache ?: mutableMapOf<Int, View?>().also { viewCache = it }).getOrPut(id) {
            view?.findViewById(id)
        }!! as T
    }

    /**
     * Dropping the entries makes the next lookups search the current view, so views from a
     * destroyed layout are not returned.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache here so a recreated view is never served views from the old layout.
        clearViewCache()
    }

}
