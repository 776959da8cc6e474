package com.evdedor.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.TabletActivityBinding
import com.evdedor.API.ApiRequest
import app.analytics.AnalyticsEvents
import com.evdedor.Fragments.ContactSupportSheet
import com.evdedor.Home.DashboardFragment
import com.evdedor.Home.ReportListFragment
import com.evdedor.Fragments.SlidingPanelMenuFragment
import com.evdedor.Invoice.InvoiceListFragment
import com.evdedor.Payment.PaymentFragment
import app.categories.SettingsFragment
import app.cart.OrderSelection
import app.contacts.ContactListFragment
import app.projectdetail.ProjectListFragment
import app.projectdetail.TaskListFragment
import app.timelog.TimelogListFragment
import configuration.CompaniesFragment
import pos.CheckoutFragment
import products.ProductListFragment
import com.evdedor.MultiUser.TeamActivity
import com.evdedor.Settings.PlanSubsciptionTimeTracker
import com.evdedor.Settings.UpgradeSettings
import com.evdedor.miandroid.R
import constants.AppConstants
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import app.permission.ProductListLoader
import app.permission.PurchaseChecker
import app.permission.PurchaseChecker2
import app.permission.SettingsSyncer
import app.permission.SubscriptionStatusChecker

class TabletActivity : StatusBarActivity() {
    lateinit var binding: TabletActivityBinding

    /**
     * The tablet shell: the screens open in containerOne and their details beside them in
     * containerTwo. It starts on the dashboard and, when online, checks the Play purchases again
     * the way the splash does (PurchaseCallback).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabletActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.containerOne.id, DashboardFragment(), "MainNavigation")
                .replace(binding.slidingMenuFragment.id, SlidingPanelMenuFragment(), "SlidingMenu")
                .commit()
        } else if (supportFragmentManager.findFragmentById(binding.containerOne.id) is CheckoutFragment) binding.containerTwo.visibility = android.view.View.GONE // as openModule left it
        if (AllFunction.isNetworkAvailable(this)) {
            PurchaseChecker2(applicationContext, PurchaseCallback(this)).connectBillingClient()
        }
    }

    fun showSecondaryFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(binding.containerTwo.id, fragment).commit()
    }

    /** The side menu's navigation list: told when the menu switches width and when it must reload. */
    interface MenuCallback {
        fun onMenuToggled(showNavText: Boolean)
        fun onMenuRefresh()
    }

    /** The sliding panel menu: told when the sidebar opens or closes and when its lists must be rebuilt. */
    interface SidebarListener {
        fun onSidebarStateChanged(isOpen: Boolean)
        fun onMenuRequested()
    }

    private var menuCallback: MenuCallback? = null
    private var sidebarListener: SidebarListener? = null
    private var isMenuExpanded = true

    fun setMenuCallback(callback: MenuCallback) {
        menuCallback = callback
    }

    fun setSidebarListener(listener: SidebarListener) {
        sidebarListener = listener
    }

    /** The hamburger: the side menu switches between its full width (titles shown) and its icons only. */
    fun toggleMenuMode() {
        isMenuExpanded = !isMenuExpanded
        menuCallback?.onMenuToggled(isMenuExpanded)
        sidebarListener?.onSidebarStateChanged(isMenuExpanded)
    }

    /**
     * The side menu's action entries, as the phone drawer runs them: 0 the free trial or upgrade
     * (the plan and purchase checks of StatusBarActivity), 1 share the app, 2 contact support,
     * 3 rate the app, 4 the team.
     */
    fun handleMenuItem(action: Int) {
        when (action) {
            0 -> if (!preferences.getBoolean("purchase_found", false) && preferences.getString("HasSubscription", "0") == "0") {
                if (AppConstants.isOnlinePurchaseEnabled) startPurchaseFlow()
                else startActivity(Intent(this, PlanSubsciptionTimeTracker::class.java).putExtra("purchase", 1))
            } else {
                startActivity(Intent(this, UpgradeSettings::class.java).putExtra("isFor", 1))
            }
            1 -> {
                AllFunction.logEvent(this, AnalyticsEvents.shareApp())
                val sendIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nCheck out this amazing app:\n\nhttps://play.google.com/store/apps/details?id=$packageName&referrer=utm_source%3Dshareapp\n\n")
                startActivity(Intent.createChooser(sendIntent, "choose one"))
            }
            2 -> {
                val reasons = mapOf("subIssue" to 5, "reportProblem" to 3, "feature" to 4, "feedback" to 2, "cancelSub" to 6)
                val sheet = ContactSupportSheet { option ->
                    reasons[option]?.let { allFunction.openSupportMail(this, preferences, it) }
                }
                sheet.arguments = Bundle().apply { putString("actionBarTitle", preferences.getString("ContactSupportKey", "Contact Support")) }
                sheet.show(supportFragmentManager, "contactSupport")
            }
            3 -> if (AllFunction.isNetworkAvailable(this)) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            } else {
                Toast.makeText(this, R.string.No_Internet_Connectivity, Toast.LENGTH_SHORT).show()
            }
            4 -> if (!preferences.getBoolean("sync_status", false)) {
                Toast.makeText(this, preferences.getString("MultiUserMoonSyncKey", "To access multi-users support, you are required to enable MoonSync from settings."), Toast.LENGTH_LONG).show()
            } else if (AllFunction.isWithinPlanLimit(this, 0, 0, "user")) {
                preferences.edit().putString("memberCompanyId", AppConstants.userPlan.companyID).apply()
                startActivity(Intent(this, TeamActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            } else {
                AppConstants.upgradeSource = "team"
                showPlanLimitDialog()
            }
        }
    }

    /**
     * The side menu's entry titleKey opened in the main pane, as the phone's drawer opens it
     * (MainActivity.openScreenForKey): the document lists by their category (the POS app's Orders its orders), the contacts,
     * payments, items, projects, time logs and reports on a paid plan (without one, the plan
     * screens), the dashboard and settings always. A detail opens beside it (showSecondaryFragment).
     */
    fun openModule(titleKey: String) {
        val category = DOCUMENT_CATEGORIES[titleKey]
        val fragment: Fragment = when {
            titleKey == "DashBoardKey" -> DashboardFragment()
            titleKey == "SettingsKey" -> SettingsFragment()
            titleKey == "CheckoutTitleKey" -> CheckoutFragment()
            AppConstants.userPlan.ownerPlan != 1 -> return handleMenuItem(0)
            titleKey == "InvoicesKey" && packageName == "com.evdedor.posandroid" -> OrderSelection()
            category != null -> InvoiceListFragment().apply { arguments = Bundle().apply { putInt("category", category); putBoolean("isFilterVisible", true) } }
            titleKey == "CustomersKey" || titleKey == "VendorsKey" || titleKey == "PeoplesKey" -> ContactListFragment().apply { arguments = Bundle().apply { putInt("category", if (titleKey == "VendorsKey") 1 else 0) } }
            titleKey == "PaymentReceivedTitleKey" || titleKey == "PaymentMadeTitleKey" -> PaymentFragment().apply { arguments = Bundle().apply { putInt("category", if (titleKey == "PaymentMadeTitleKey") 19 else 0) } }
            titleKey == "ProductsKey" -> ProductListFragment()
            titleKey == "TimeLogsKey" -> TimelogListFragment()
            titleKey == "ProjectsKey" -> ProjectListFragment()
            titleKey == "ServicesTitleKey" -> TaskListFragment()
            titleKey == "ReportsTitleKey" -> ReportListFragment()
            titleKey == "CompaniesKey" -> CompaniesFragment()
            else -> DashboardFragment()
        }
        // The checkout takes both panes: the grid and, beside it, its cart.
        binding.containerTwo.visibility = if (fragment is CheckoutFragment) android.view.View.GONE else android.view.View.VISIBLE
        val panes = supportFragmentManager.beginTransaction().replace(binding.containerOne.id, fragment, "MainNavigation")
        // The last screen's detail goes with it: the new screen puts its own beside it (the contacts their first row's).
        supportFragmentManager.findFragmentById(binding.containerTwo.id)?.let { panes.remove(it) }
        panes.commit()
    }

    /** The sliding panel menu's name for handleMenuItem. */
    fun showAction(action: Int) = handleMenuItem(action)

    /** Opens the main pane for the side menu's entry tittleKey (the POS customer's invoice choice: the checkout), as openModule does. */
    fun showDashboard(tittleKey: String) = openModule(tittleKey)

    companion object {
        /** The document lists' categories by menu key, as MainActivity opens InvoiceListFragment. */
        val DOCUMENT_CATEGORIES = mapOf("InvoicesKey" to 1, "EstimatesKey" to 2, "PurchaseKey" to 3, "CreditNotesKey" to 4, "ExpensesKey" to 11,
            "ProformaInvoicesKey" to 13, "SalesReceiptsKey" to 14, "DCsTitleKey" to 16, "BillsTitleKey" to 17, "DebitNotesTitleKey" to 18)
    }

    class PurchaseCallback(private val activity: TabletActivity) :
        PurchaseChecker2.PurchaseCallback {
        override fun onPurchaseResult(receipt: String, productID: String, orderID: String) {
            PurchaseChecker(
                activity.applicationContext,
                receipt,
                productID,
                orderID,
                "true",
                false
            ) { result, message, error ->
                when (result) {
                    // 200 reloads the product list directly. 202 first runs the subscription
                    // status check and reloads once it completes. Any other code is ignored, and
                    // the loaded list is never used.
                    200 -> {
                        // Only the application context is passed to the checkers and loaders, not
                        // the activity itself.
                        val context = activity.applicationContext
                        ProductListLoader(context, false) { list ->
                        }
                    }

                    202 -> {
                        // Reload the product list once the subscription status check is done
                        SubscriptionStatusChecker(
                            activity.applicationContext,
                            false,
                            object :
                                SubscriptionStatusChecker.StatusCallback {
                                override fun onComplete() {
                                    ProductListLoader(activity.applicationContext, false) { list ->
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * An empty implementation, since ApiCallback declares no methods.
     */
    private class TabletResponseCallback : ApiRequest.ApiCallback {

    }

    /**
     * Discards the synced response.
     */
    private class EmptyCallback : SettingsSyncer.SettingsCallback {
        override fun onSettingsSynced(response: String) {
        }
    }

    /**
     * Logs the response at error level under the tag SetDefault.
     */
    private class LogCallback : SettingsSyncer.SettingsCallback {
        override fun onSettingsSynced(response: String) {
            Log.e("SetDefault", "response: " + response)
        }
    }

    /**
     * Also discards the response, the same as EmptyCallback.
     */
    private class EmptyStringCallback : SettingsSyncer.SettingsCallback {
        override fun onSettingsSynced(response: String) {
        }
    }

}
