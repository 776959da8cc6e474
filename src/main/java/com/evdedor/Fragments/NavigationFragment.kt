/*
 * Builds and drives the tablet side navigation menu. It reads the menu definition from a JSON
 * array, filters entries by app package, user permissions and ownerPlan, and groups child entries
 * under the Sales, Purchases and Items headers. The resulting header_list and child_list feed a
 * NavigationExpandableAdapter bound to an ExpandableListView. Group and child clicks route through
 * onModuleSelected to TabletActivity, which either shows the dashboard for a key or runs a menu
 * action; the host must be a TabletActivity because the code casts to it. Order matters:
 * onViewCreated sets preferences and the hamburger icon, then onActivityCreated loads the items
 * before building the adapter and registers the callback that later reloads or reshapes the list.
 */
package com.evdedor.Fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.binding.SlidingPanelMenuBinding
import db.PermissionLevel
import app.db.SyncDataService
import adapters2.NavigationExpandableAdapter
import com.evdedor.Activity.TabletActivity
import com.evdedor.Models.NavigationModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import org.json.JSONArray
import org.json.JSONObject
import listeners.OnItemClickListener
import constants.AppConstants

class NavigationFragment : Fragment() {

    /**
     * Nullable backing for the view binding, set in onCreateView; binding below unwraps it with
     * !!, so reading views before onCreateView throws a NullPointerException.
     */
    var _binding: SlidingPanelMenuBinding? = null
        private set
    val binding get() = _binding!!

    lateinit var preferences: SharedPreferences
    /**
     * Top-level menu entries in display order, rebuilt from scratch on every loadNavigationItems
     * call; click handlers index it by group position, so it must match what the adapter shows.
     */
    lateinit var header_list: ArrayList<NavigationModel>
    /**
     * Child entries keyed by the title_key of their header (SalesKey, PurchasesKey or
     * ItemsTitleKey); onChildItemClick looks children up here by the clicked header's key.
     */
    lateinit var child_list: HashMap<String, List<NavigationModel>>
    lateinit var tabletNavigationAdapter: NavigationExpandableAdapter
    /**
     * Read only when setupNavigationList creates the adapter, so a change takes effect through
     * setSliderCollapsed, which rebuilds the adapter.
     */
    private var isSlideCollapse = false
    lateinit var slidingDrawerHamburgerImage: ImageView
    /**
     * Key of the highlighted module; passed to each new adapter and to showDashboard, and changed
     * only for keys that open a dashboard.
     */
    var selectedKey = "DashBoardKey"

    private val slidingDrawerSliderView by lazy { binding.whiteViewSlider }
    private val planImageSlidingPanel by lazy { binding.imageViewPOS }
    private val planTextSlidingPanel by lazy { binding.appNameTextPOS }

    /**
     * Asks the activity to refresh its toolbar theme, then picks the black menu icon when the
     * saved theme color equals the light theme color, and the regular hamburger otherwise; a
     * missing preference reads as an empty string and so gets the hamburger.
     */
    private fun updateHamburgerIcon() {
        (requireActivity() as TabletActivity).refreshToolbarTheme()
        if (preferences.getString("themeSelectedColor","") == AllFunction.lightThemeColor) {
            (requireActivity() as TabletActivity).setNavigationIcon(R.drawable.ic_menu_black)
        } else {
            (requireActivity() as TabletActivity).setNavigationIcon(R.drawable.ic_hamburger)
        }
    }

    /**
     * Runs after the 200 ms delay posted by onModuleSelected and reads selectedKey at that moment,
     * so a later selection made within the delay wins.
     */
    private fun openDashboard() {
        val tabletActivity = activity as TabletActivity?
        tabletActivity!!.showDashboard(tittleKey = selectedKey)
    }

    /**
     * Refreshes the icon before the activity switches the menu mode; the view argument is not
     * used.
     */
    private fun onHamburgerClick(view: View) {
        updateHamburgerIcon()
        (requireActivity() as TabletActivity).toggleMenuMode()
    }

    private fun setupNavigationList() {

        // Arrow tint: the fixed blue color for the light theme, otherwise the color returned by
        // AllFunction.getThemeColor called with 255.
        val arrowColor = if (preferences.getString("themeSelectedColor","") == AllFunction.lightThemeColor)
            ContextCompat.getColor(requireActivity(), R.color.blue)
        else AllFunction.getThemeColor(255)

        val selector = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireActivity(), R.drawable.sliding_panel_selection)!!
        selector.setColorFilter(PorterDuffColorFilter(arrowColor, PorterDuff.Mode.MULTIPLY))

        // Each call creates a new adapter from the current lists and flags, so setSliderCollapsed
        // calls this again instead of changing the existing adapter. The listener maps a position
        // in header_list to its title_key and forwards it to onModuleSelected.
        tabletNavigationAdapter = NavigationExpandableAdapter(
            context = requireActivity(),
            headerItems = header_list,
            nestedItems = child_list,
            hasChat = false,
            selectedKey = selectedKey,
            color = arrowColor,
            isMenuCollapsed = isSlideCollapse,
            object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    val key = header_list[position].title_key
                    onModuleSelected(key)
                }
            }
        )

        binding.drawerList.setAdapter(tabletNavigationAdapter)
        // Group clicks return true only for GetHelpKey, which consumes the click so the list
        // neither expands nor collapses that group.
        binding.drawerList.setOnGroupClickListener { parent, v, groupPosition, id ->
            onGroupItemClick(parent, v, groupPosition, id)
        }
        binding.drawerList.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            onChildItemClick(parent, v, groupPosition, childPosition, id)
        }
    }

    /**
     * ExpandableListView calls this before it toggles the group, so the arrow is set for the state
     * after the toggle: an expanded group is about to collapse and gets the down arrow, a
     * collapsed one gets the up arrow.
     */
    private fun onGroupItemClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {

        var invalidItem = false

        if (header_list[groupPosition].title_key == "GetHelpKey")
            invalidItem = true
        else {
            if (header_list[groupPosition].title_key == "SalesKey" && header_list[groupPosition].title_key == "PurchasesKey" && header_list[groupPosition].title_key == "ItemsTitleKey") {
                val imgArrow = v.findViewById<View>(R.id.imgArrow) as ImageView
                imgArrow.visibility = View.GONE
            }
            else {
                var imgSlideMenuAdapter: ImageView
                // The arrow lives in imgArrow while the adapter shows all headers, and in
                // imgSlidingMenuAdapter otherwise.
                imgSlideMenuAdapter = if (tabletNavigationAdapter.isShowAllHeaders()) v.findViewById<View>(R.id.imgArrow) as ImageView
                else v.findViewById<View>(R.id.imgSlidingMenuAdapter) as ImageView

                if (binding.drawerList.isGroupExpanded(groupPosition))
                    imgSlideMenuAdapter.setImageResource(R.drawable.ic_menu_down_arrow)
                else
                    imgSlideMenuAdapter.setImageResource(R.drawable.ic_menu_up_arrow)
            }

            // Headers that own children, plus CommunicateTitleKey, only expand or collapse here
            // and open no module.
            if (header_list[groupPosition].title_key == "SalesKey" || header_list[groupPosition].title_key == "PurchasesKey" ||
                    header_list[groupPosition].title_key == "ItemsTitleKey" || header_list[groupPosition].title_key == "CommunicateTitleKey") { }
            else {
                // When ownerPlan is not 1, the TimeLogs, Projects, Reports and Companies headers
                // show the subscription alert instead of opening, and every other header opens
                // directly; with ownerPlan 1 any header opens.
                if (AppConstants.currentUser.ownerPlan != 1) {
                    if (header_list[groupPosition].title_key == "TimeLogsKey" || header_list[groupPosition].title_key == "ProjectsKey"
                            || header_list[groupPosition].title_key == "ReportsTitleKey" || header_list[groupPosition].title_key == "CompaniesKey") {

                        showSubscriptionAlert()
                    } else
                        onModuleSelected(header_list[groupPosition].title_key)
                } else
                    onModuleSelected(header_list[groupPosition].title_key)
            }
        }
        return invalidItem
    }

    /**
     * Children open only when ownerPlan is 1, otherwise the alert shows. The child is found
     * through the clicked header's title_key in child_list, and the !! requires an entry there.
     * Returning false leaves the click unconsumed.
     */
    private fun onChildItemClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        if (AppConstants.currentUser.ownerPlan == 1)
            onModuleSelected(child_list[header_list[groupPosition].title_key]!![childPosition].title_key)
        else
            showSubscriptionAlert()
        return false
    }

    /**
     * Positive-button handler for the subscription alert; cancelling the dialog is its only
     * effect.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) { dialog.cancel() }

    /**
     * Must run before setupNavigationList on first use, since the adapter reads header_list and
     * child_list, which are lateinit. Later calls, from the menu refresh callback, rebuild both
     * lists and push them into the existing adapter.
     */
    private fun loadNavigationItems() {

        // Without an attached activity nothing is rebuilt; the adapter, if it exists, just
        // receives the current lists again.
        if (activity == null) {
            if (this::tabletNavigationAdapter.isInitialized) {
                tabletNavigationAdapter.updateData(header_list, child_list)
            }
            return
        }

        header_list = ArrayList()
        child_list = HashMap()
        // Non-group entries collect in these lists by hasChild: 1 for Sales, 2 for Purchases, any
        // other value for Items.
        val tempSubSalesList: ArrayList<NavigationModel> = arrayListOf()

        val tempSubPurchaseList: ArrayList<NavigationModel> = arrayListOf()

        val tempSubItemList: ArrayList<NavigationModel> = arrayListOf()

        val jsonString = AllFunction.getNavigationJson()

        // org.json throws JSONException if the string is not a JSON array or an entry lacks a
        // field read with a get call, which aborts the whole load.
        val obj = JSONArray(jsonString)

        // Flavor tag of the running app, matched against each item's "flavor" value
        val navigationTag = when (requireActivity().packageName) {
            "com.evdedor.posandroid" -> "2"
            "com.evdedor.timetracker" -> "3"
            else -> "1"
        }

        // An entry is kept only if isModuleAllowed accepts its title_key and its flavor string
        // contains the tag. contains is a substring test, so flavor "123" matches tags 1, 2 and 3,
        // while "13" leaves the entry out for tag 2.
        for (i in 0 until obj.length()) {

            val navigationJsonObject = obj.getJSONObject(i)

            if (isModuleAllowed(navigationJsonObject.getString("title_key"))) {

                val navigationModal: NavigationModel
                if (navigationJsonObject.getString("flavor").contains(navigationTag)) {

                    // The label comes from preferences under the title_key, with en_name as
                    // fallback; InvoicesKey in the posandroid package uses the ic_order_menu icon
                    // instead of the JSON image_name.
                    navigationModal = if (navigationJsonObject.getString("title_key") == "InvoicesKey" && requireActivity().packageName.equals("com.evdedor.posandroid", ignoreCase = true)) {
                        NavigationModel(
                            preferences.getString(navigationJsonObject.getString("title_key"), navigationJsonObject.getString("en_name"))!!,
                            navigationJsonObject.getString("title_key"), "ic_order_menu", navigationJsonObject.getInt("isGroup"),
                            hasChat = false, hasChild = navigationJsonObject.getInt("hasChild"),
                            dropDown = navigationJsonObject.getBoolean("drop_down"), 0, false
                        )
                    } else {
                        NavigationModel(
                            preferences.getString(navigationJsonObject.getString("title_key"), navigationJsonObject.getString("en_name"))!!,
                            navigationJsonObject.getString("title_key"), navigationJsonObject.getString("image_name"),
                            navigationJsonObject.getInt("isGroup"), hasChat = false, navigationJsonObject.getInt("hasChild"),
                            dropDown = navigationJsonObject.getBoolean("drop_down"), 0, false
                        )
                    }

                    // Group entries become headers, with special cases checked in order. TeamKey
                    // is added only when ownerID equals userID, and the later TeamKey branch drops
                    // it for other users. CommunicateTitleKey is added unless
                    // AllFunction.isCommunicateHidden returns true.
                    if (navigationJsonObject.getInt("isGroup") == 1) {
                        when {
                            navigationJsonObject.getString("title_key") == "TeamKey" && AppConstants.currentUser.ownerID == AppConstants.currentUser.userID -> header_list.add(navigationModal)
                            // The entry whose en_name is Gold Plus Yearly is labelled with the
                            // saved plan_title when one is stored, and with the promotional text
                            // otherwise.
                            navigationJsonObject.getString("en_name") == "Gold Plus Yearly" -> {
                                if (!preferences.getString("plan_title", "").equals("", ignoreCase = true)) {
                                    navigationModal.moduleName = preferences.getString("plan_title", "")!!
                                } else {
                                    // PromotionalText is read as a JSON object keyed by language
                                    // code; the default covers en, fr, de, it and es.
                                    val promoTxt = preferences.getString("PromotionalText", "{\"en\": \"Start your 7 days free trial\",\"fr\": \"Commencez votre essai gratuit 7 jours\"," +
                                                "\"de\": \"Starten Sie Ihre 7 Tage kostenlose Testversion\", \"it\": \"Inizia la tua prova gratuita di 7 giorni\",\"es\": \"Comience su prueba gratuita de 7 d\u00edas\"}")


                                    // Picks the text for selected_language, default en; if parsing
                                    // fails or that language key is missing, the catch falls back
                                    // to the raw stored string.
                                    val modulesName: String? = try {
                                        val taskjj7 = promoTxt.toString()
                                        val result = JSONObject(taskjj7)
                                        result.getString(preferences.getString("selected_language", "en").toString())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        promoTxt
                                    }


                                    var fullPromotionalText = AllFunction.formatText(modulesName)
                                    val planTitle = preferences.getString("Try&DaysFreeKey", "Try for 7 Days Free")
                                    // Every digit in the plan title is replaced by the formatted
                                    // promotional text: with the default title Try for 7 Days
                                    // Free, the 7 becomes that text, and a title with two digits
                                    // would contain the text twice.
                                    val splitter = Regex("[0-9]")
                                    val split = splitter.replace(planTitle!!, fullPromotionalText!!)
                                    navigationModal.moduleName = split
                                }
                                header_list.add(navigationModal)
                            }
                            navigationJsonObject.getString("title_key") == "TeamKey" -> { }
                            navigationJsonObject.getString("title_key") == "CommunicateTitleKey" -> {
                                if (!AllFunction.isCommunicateHidden(requireActivity())) header_list.add(navigationModal)
                            }
                            else -> header_list.add(navigationModal)
                        }
                    } else {
                        // Children keep their JSON order within each sublist.
                        if (navigationJsonObject.getInt("hasChild") == 1) {
                            if(isModuleAllowed(navigationJsonObject.getString("title_key"))) {
                                tempSubSalesList.add(navigationModal)
                            }
                        }
                        else if (navigationJsonObject.getInt("hasChild") == 2) {
                            if(isModuleAllowed(navigationJsonObject.getString("title_key"))) {
                                tempSubPurchaseList.add(navigationModal)
                            }
                        }
                        else {
                            if(isModuleAllowed(navigationJsonObject.getString("title_key"))) {
                                tempSubItemList.add(navigationModal)
                            }
                        }
                    }
                }
            }
        }

        // The last Sales child gets a divider only when Purchases is empty, the last Purchases
        // child only when Items is empty, and the last Items child always; with Sales and Items
        // filled and Purchases empty, the last Sales and last Items children both show one.
        if (tempSubSalesList.size > 0) {
            if (tempSubPurchaseList.size == 0) tempSubSalesList[tempSubSalesList.size - 1].dividerShow = true
            child_list["SalesKey"] = tempSubSalesList
        } else {
            // A header whose sublist is empty is removed. The break right after remove stops the
            // for loop before its iterator sees the change and throws
            // ConcurrentModificationException.
            if (header_list.isNotEmpty()) for (j in header_list) if (j.title_key == "SalesKey") { header_list.remove(j); break }
        }

        if (tempSubPurchaseList.size > 0) {
            if (tempSubItemList.size == 0) tempSubPurchaseList[tempSubPurchaseList.size - 1].dividerShow = true
            child_list["PurchasesKey"] = tempSubPurchaseList
        } else {
            if (header_list.isNotEmpty()) for (j in header_list) if (j.title_key == "PurchasesKey") { header_list.remove(j); break }
        }

        if (tempSubItemList.size > 0) {
            tempSubItemList[tempSubItemList.size - 1].dividerShow = true
            child_list["ItemsTitleKey"] = tempSubItemList
        } else {
            if (header_list.isNotEmpty()) for (j in header_list) if (j.title_key == "ItemsTitleKey") { header_list.remove(j); break }
        }

        // On the first call the adapter does not exist yet, and setupNavigationList then builds it
        // from these lists.
        if (this::tabletNavigationAdapter.isInitialized) {
            tabletNavigationAdapter.updateData(header_list, child_list)
        }
    }

    // Per-module permissions are only checked when ownerPlan is 1
    fun isModuleAllowed(titleKey: String): Boolean {
        // Any title_key without a case below stays allowed, and so does every key when ownerPlan
        // is not 1.
        var allowed = true
        val ownerPlan = AppConstants.currentUser.ownerPlan
        if (ownerPlan == 1) {
            // Most cases deny when the user's permission equals PermissionLevel.noAccess() or
            // AllFunction.isModuleEnabled returns false for the module's number, and some also
            // deny in one of the two named app packages; Reports compare against noReportAccess()
            // instead.
            when (titleKey) {
                "InvoicesKey" -> allowed = !(AppConstants.currentUser.invoice == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(1))
                "EstimatesKey" -> allowed = !(AppConstants.currentUser.estimate == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(2) || requireActivity().packageName == "com.evdedor.posandroid")
                "PurchaseKey" -> allowed = !(AppConstants.currentUser.po == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(3))
                "ExpensesKey" -> allowed = !(AppConstants.currentUser.expense == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(11))
                "CreditNotesKey" -> allowed = !(AppConstants.currentUser.creditNote == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(4))
                "TimeLogsKey" -> allowed = !(AppConstants.currentUser.timeLog == PermissionLevel.noAccess() || requireActivity().packageName == "com.evdedor.posandroid" || !AllFunction.isModuleEnabled(6))
                "PeoplesKey" -> allowed = !(AppConstants.currentUser.contact == PermissionLevel.noAccess())
                "CustomersKey" -> allowed = !(AppConstants.currentUser.contact == PermissionLevel.noAccess())
                "VendorsKey" -> allowed = !(AppConstants.currentUser.contact == PermissionLevel.noAccess())
                "ProductsKey" -> allowed = !(requireActivity().packageName == "com.evdedor.timetracker" || AppConstants.currentUser.product == PermissionLevel.noAccess())
                "DCsTitleKey" -> allowed = !(AppConstants.currentUser.deliverychallan == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(16) || requireActivity().packageName == "com.evdedor.posandroid")
                "ProformaInvoicesKey" -> allowed = !(AppConstants.currentUser.proforma == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(13))
                "SalesReceiptsKey" -> allowed = !(AppConstants.currentUser.sales == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(14))
                "BillsTitleKey" -> allowed = !(AppConstants.currentUser.bill == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(17))
                "DebitNotesTitleKey" -> allowed = !(AppConstants.currentUser.bill == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(18))
                "ReportsTitleKey" -> allowed = !(requireActivity().packageName == "com.evdedor.timetracker" || AppConstants.currentUser.reports == PermissionLevel.noReportAccess())
                "ProjectsKey" -> allowed = !(requireActivity().packageName == "com.evdedor.posandroid" || AppConstants.currentUser.project_task == PermissionLevel.noAccess() || !AllFunction.isModuleEnabled(27))
                "TeamKey" -> {
                    // TeamKey reads the module_team setting from the local database and opens and
                    // closes it on each call; it is allowed only when that setting is 1 and the
                    // user is the owner.
                    val sd = SyncDataService(requireActivity())
                    sd.openDatabase()
                    allowed = !(sd.getIntSetting(0, 2, "module_team") != 1 || AppConstants.currentUser.ownerID != AppConstants.currentUser.userID)
                    sd.closeDatabase()
                }
            }
        }
        return allowed
    }

    fun onModuleSelected(titleKey: String) {
        Log.d(":::::::::::::::::::", "loadSelectedModules: ${AppConstants.isModuleLoading}")
        // Ignored while AppConstants.isModuleLoading is set or the fragment is detached. Ordinary
        // keys become the selection, are highlighted in the adapter and open the dashboard after
        // 200 ms on the main thread. The listed action keys leave selectedKey unchanged and call
        // into TabletActivity instead.
        if (!AppConstants.isModuleLoading && activity != null && isAdded) {
            if (!(titleKey == "Try&DaysFreeKey" || titleKey == "ShareThisAppKey" || titleKey == "ContactSupportKey" ||
                        titleKey == "RateUsKey" || titleKey == "VersionKey" || titleKey == "BackToPOSKey" || titleKey == "TeamKey")) {
                selectedKey = titleKey
                tabletNavigationAdapter.setSelectedKey(selectedKey)
                Handler(Looper.getMainLooper()).postDelayed({ openDashboard() }, 200)
            } else {
                // Action keys map to handleMenuItem indexes 0 to 4, and BackToPOSKey finishes the
                // activity with RESULT_OK; VersionKey is excluded from selection but has no case
                // here, so it does nothing.
                when (titleKey) {
                    "BackToPOSKey" -> {
                        if (requireActivity() is TabletActivity) {
                            (requireActivity() as TabletActivity).setResult(Activity.RESULT_OK)
                            (requireActivity() as TabletActivity).finish()
                        }
                    }
                    "Try&DaysFreeKey" -> if (requireActivity() is TabletActivity)
                        (requireActivity() as TabletActivity).handleMenuItem(0)
                    "ShareThisAppKey" -> if (requireActivity() is TabletActivity)
                        (requireActivity() as TabletActivity).handleMenuItem(1)
                    "ContactSupportKey" -> if (requireActivity() is TabletActivity)
                        (requireActivity() as TabletActivity).handleMenuItem(2)
                    "RateUsKey" -> if (requireActivity() is TabletActivity)
                        (requireActivity() as TabletActivity).handleMenuItem(3)
                    "TeamKey" -> if (requireActivity() is TabletActivity)
                        (requireActivity() as TabletActivity).handleMenuItem(4)
                }
            }
        }
    }

    /**
     * Shows a one-button alert whose texts come from preferences with English fallbacks, then logs
     * the no-active-plan analytics event with its <type> placeholder replaced by user.
     */
    fun showSubscriptionAlert() {
        val alert = AllFunction(requireActivity())
        alert.showAlertDialog(activity = requireActivity(), title = preferences.getString("AlertKey", "Alert"),
            message = preferences.getString("AllFeaturesUnlimitedGoldKey", "No active subscription plan found, contact to company owner"),
            positiveMessage = preferences.getString("OkeyKey", "OK"), negativeMessage = "no", isNegative = false,
            isCustomMsg = false, customValue = "no",
            positive = { dialog, i -> dismissDialog(dialog, i) }, negative = null,
            neutralMessage = null, isCross = false
        )
        AllFunction.logEvent(requireActivity(), Analytics.AnalyticsEvents.noActivePlanEvent().replace("<type>", "user"))
    }

    /**
     * Stores the flag and rebuilds the adapter with it, but only once the adapter exists and while
     * the view binding is set; earlier calls only store the flag for the first build.
     */
    fun setSliderCollapsed(isCollapsed: Boolean) {
        isSlideCollapse = isCollapsed

        if(this@NavigationFragment::tabletNavigationAdapter.isInitialized && _binding != null)
            setupNavigationList()
    }

    /**
     * Runs after onViewCreated, so binding and preferences are already set. Loading before
     * setupNavigationList is required because the adapter reads the lateinit lists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        loadNavigationItems()
        setupNavigationList()

        (requireActivity() as TabletActivity).setMenuCallback(object: TabletActivity.MenuCallback {
            // Toggling the menu only changes how the existing adapter shows headers; a refresh
            // rebuilds the lists from the JSON.
            override fun onMenuToggled(showNavText: Boolean) { tabletNavigationAdapter.setShowAllHeaders(showNavText) }
            override fun onMenuRefresh() { loadNavigationItems() }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        _binding = SlidingPanelMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Preferences must be set here because updateHamburgerIcon reads them, and this runs
        // before onActivityCreated.
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        slidingDrawerHamburgerImage = binding.imgHamburger
        updateHamburgerIcon()
        binding.imgHamburger.setOnClickListener { onHamburgerClick(it) }
    }

}
