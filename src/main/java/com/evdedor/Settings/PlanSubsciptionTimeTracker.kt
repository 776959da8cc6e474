/*
 * Runs a subscription plan picker. It loads grouped store products, chooses a default plan group
 * and duration, shows the plans in a horizontal snapping list with a monthly/yearly segmented
 * control and a savings badge, and starts a purchase or a restore through the billing helpers.
 * Control enters at onCreate, which sizes the window on tablets and then calls init; init reads
 * preferences and intent extras, sets the selection state, builds productListData for PlanAdapter
 * and wires the listeners. The selection lives in shared mutable fields (selectedPlanGroup,
 * purchaseProductId, selectedDurationName, currentProductId, planProducts) that init,
 * selectDefaultPlan, buildPlanList and the adapter callbacks overwrite in a fixed order, so moving
 * one call changes which product gets bought. Purchase, restore and login results trigger a
 * product refetch, and the screen closes through finishWithResult, sometimes after a feedback
 * questionnaire that is gated by a daily counter.
 */
package com.evdedor.Settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import com.evdedor.API.ApiRequest
import com.evdedor.Models.ProductListData
import com.evdedor.Models.ProductListModel
import com.evdedor.MultiUser.OnlinePlanPurchaseActivity
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import adapters2.PlanAdapter
import app.permission.LinkUsersRequester
import app.permission.ProductListLoader
import app.permission.PurchaseChecker
import app.permission.PurchaseChecker2
import app.permission.PurchaseManager
import constants.AppConstants
import app.binding.PlanSubscriptionBinding
import login.LoginDialogFragment
import app.analytics.AnalyticsEvents
import services.ApiClient
import app.sync.SyncAlertDialog
import app.billing.EndlessRecyclerScrollListener
import utils.FeedbackPreferences

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

import org.json.JSONObject

/**
 * Activity behind the plan screen. It handles clicks on its links and buttons and receives login
 * results from LoginDialogFragment. Selection state is kept in public fields rather than passed
 * between methods, so the methods below read whatever the previous step left there, and
 * PlanAdapter receives this activity as its first argument.
 */
class PlanSubsciptionTimeTracker : StatusBarActivity(), View.OnClickListener, LoginDialogFragment.LoginListener {

    /**
     * Read from the "isComingFromUpgrade" intent extra in init. When true, resolveDefaultPlanGroup
     * lets any lower plan group replace the current one, and selectDefaultPlan moves the selection
     * to the next yearly product after the current product.
     */
    private var isComingFromUpgrade: Boolean = false
    private var screenWidth: Int = 0
    /**
     * Set just before showAutoRenewMessage opens the login dialog. onLoginResult does nothing
     * unless this flag is true, so logins started from the restore path do not run the
     * post-purchase checks.
     */
    private var loginRequested: Boolean = false
    /**
     * Products grouped into inner lists, as returned by AllFunction.getProductList or
     * ProductListLoader. populateAllProducts may reverse inner lists in place, so the order seen
     * by later code can differ from the loaded order.
     */
    lateinit var productList: ArrayList<ArrayList<ProductListModel>>
    lateinit var allProductList: ArrayList<ProductListModel>
    lateinit var planSelectionAdapter: PlanAdapter
    public var selectionEnabled: Boolean = true
    public var useGoldPlusDefault: Boolean = false
    /**
     * Numeric prices last used for the savings badge. updateSavingsText overwrites both; when init
     * falls back to the default plan, it seeds both from that plan's price with the "$" removed.
     */
    public var yearlyPrice = 0.0
    public var monthlyPrice = 0.0
    private var subPopupView: View? = null
    public var loadingMore = false
    lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var binding: PlanSubscriptionBinding
    /**
     * Set by the scroll listener: true when the list settles on position 1 and that page has a
     * planGroupPos, false when it settles on position 0 or 2.
     */
    public var yearlySelected = false
    public var hasExpiredPlans: Boolean = false

    /**
     * A value of 0 filters products to showOnIap == "1" and registers the dismiss broadcast
     * receiver; any other value lists every product. It is also forwarded to PurchaseManager.
     */
    public var isFor = 0
    public var selectedPosition = 0
    public var selectedProductId: String = ""
    public var selectedDuration: String = ""
    public var selectedTitle: String = ""
    public var selectedPlatform: String? = ""
    public var currentProductId: String = ""
    /**
     * Defaults to "0". init replaces it with the "purchase" intent extra when one is present, and
     * startReceiptFlow passes it to PurchaseManager.
     */
    public var purchaseType: String = "0"
    /**
     * Limits checked by the try-free button through AllFunction.isPlanLimitExceeded.
     * applyProductSelection overwrites them with the chosen model's company and contact limits
     * whenever the model has a limit.
     */
    public var limitCompany: String = "1"
    public var limitContact: String = "3"

    /**
     * Lets onResume skip the refetch on the first resume, because init has just loaded the product
     * list.
     */
    private var firstResume = true

    public var initialProductId: String = ""
    /**
     * Working product list, reassigned by buildPlanList (all groups flattened), by
     * selectDefaultPlan (one title, or all products for the timetracker id) and by onPlanSelected
     * (the tapped page's list). Its contents therefore depend on which of these ran last.
     */
    public var planProducts: ArrayList<ProductListModel> = ArrayList()
    public var activeProductIds: ArrayList<String> = ArrayList()
    /**
     * Pages handed to PlanAdapter, one for each product group that has a product of the chosen
     * duration. buildProductListData appends to this list, so callers replace it with a new list
     * before rebuilding.
     */
    public var productListData: ArrayList<ProductListData> = ArrayList()
    public var planNames: ArrayList<String> = ArrayList()
    public var selectedDurationName: String = ""
    public var defaultPlanTitle: String = ""
    public var defaultPlanDuration: String = ""
    public var purchaseProductId: String = ""
    /**
     * Segment index: 0 monthly, 1 yearly, 2 two yearly, 3 three yearly. buildProductListData
     * treats 0 as monthly and any other value as yearly.
     */
    public var selectedDurationIndex: Int = 1
    /**
     * Plan group as a numeric string; resolveDefaultPlanGroup compares groups with toInt. Null and
     * empty both mean that no group has been chosen yet.
     */
    public var selectedPlanGroup: String? = ""
    public var selectedStatus: String = ""
    public var selectedPlanGroupValue: String = ""
    public var selectedDurationKey: String = ""
    /**
     * Segment codes from 0 to 3 that the current plan group offers, filled by
     * computeAvailableDurations and read by updatePlanButtons.
     */
    public var availableDurations = ArrayList<Int>()
    public var groupedProducts: ArrayList<ArrayList<ProductListModel>> = ArrayList()
    /**
     * Passed to AllFunction.isPlanLimitExceeded in startPurchase. onPlanSelected fills them from
     * the limit's company and contact values; when both are empty under the timetracker id,
     * startPurchase sets them to "1" and "N".
     */
    public var limitUsers: String = ""
    public var limitStatus: String = ""
    public var offerName: String = ""
    /**
     * Lowercased title of the last plan tapped in the adapter. showAutoRenewMessage uses it when
     * purchaseProductId no longer matches anything in planProducts.
     */
    public var lastPlanTitle: String = ""


    /**
     * Registered in onResume only while isFor is 0, for the "DISMISS_SUBSCRIPTION_DIALOG" action.
     * It rewrites the header with the trial-day count from AllFunction.getTrialDays (init uses the
     * free_days preference instead) and closes the screen once purchase_found is true.
     */
    private val dismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var descMessage = preferences.getString("GetFullAccessKey", "Get Full Access, Free For 7 Days")
            val remainingDays = AllFunction.getTrialDays(preferences)
            // Fills the %@ placeholder: "Free For %@ Days" with a remaining count of "5" becomes
            // "Free For 5 Days".
            descMessage = descMessage!!.replace("%@", remainingDays)
            binding.largeActionBarText.text = descMessage
            if (preferences.getBoolean("purchase_found", false)) {
                finishWithResult()
            }

        }
    }

    /**
     * Reloads products when the device is online and re-runs selectDefaultPlan on the new list. A
     * null or empty result keeps the current productList. Only productList and the selection
     * fields change here; productListData, planProducts from buildPlanList and the adapter are not
     * rebuilt.
     */
    private fun fetchProducts() {
        if (AllFunction.isNetworkAvailable(this@PlanSubsciptionTimeTracker)) {
            ProductListLoader(this@PlanSubsciptionTimeTracker, false) { list ->
                if (list != null && list.size > 0) {
                    productList = ArrayList(list)
                    selectDefaultPlan()
                }
            }
        }
    }

    /**
     * Purchase entry used by PlanAdapter's onPlanSelected. When online it checks three things in
     * order: the plan limits, then active plans bought on another platform, then starts the
     * receipt flow. When offline it shows the network alert.
     */
    private fun startPurchase() {
        if (AllFunction.isNetworkAvailable(this@PlanSubsciptionTimeTracker)) {
            // Under the timetracker id, a tap that left both limit strings empty gets the defaults
            // "1" and "N" before the limit check.
            if (limitUsers.isEmpty() && limitStatus.isEmpty() && packageName == "com.evdedor.timetracker") {
                limitUsers = "1"
                limitStatus = "N"
            }

            // If current usage exceeds the chosen plan's limits, the purchase stops at an alert
            // with a single OK button.
            if (AllFunction.isPlanLimitExceeded(this@PlanSubsciptionTimeTracker, limitUsers, limitStatus)) {
                allFunction.showDialog(
                    this@PlanSubsciptionTimeTracker,
                    preferences.getString("AlertKey", "Alert"),
                    preferences.getString(
                        "PlanExceedMessageKey",
                        "Your data usage is more than currently selected plan limits. Kindly delete the active data or choose the higher plan in order to purchase the selected plan."
                    ),
                    preferences.getString("OkeyKey", "OK"),
                    "no",
                    false,
                    false,
                    "no",
                    { di: DialogInterface, i: Int ->
                        di.cancel()
                    },
                    null,
                    null,
                    false
                )
            } else if (planProducts.any { it.status.equals("active", true) && (!it.platform.equals("android") && !it.platform.equals("android_timetracker")) }) {
                // A product counts as bought elsewhere when it is active and its platform is
                // neither "android" nor "android_timetracker". These platform comparisons are
                // case-sensitive. The first such product's platform name fills %@, and the user
                // must confirm before the receipt flow starts.
                val activePlans = planProducts.filter {
                    it.status.equals("active", true) && (!it.platform.equals("android") && !it.platform.equals("android_timetracker"))
                }

                val message = preferences.getString(
                    "OtherPlatformPlanStopMessageKey",
                    "Your current plan purchased from %@. You have to stop it manually from there to avoid double billing. Do you want to purchase this plan?"
                )!!.replace("%@", activePlans[0].platform)
                confirmPlanSwitch(message)
            } else {
                // No limit problem and no active plan from another platform, so the purchase
                // starts without a prompt.
                startReceiptFlow()
            }
        } else {
            allFunction.showDialog(
                this@PlanSubsciptionTimeTracker,
                preferences.getString("AlertKey", "Alert"),
                preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                preferences.getString("OkeyKey", "OK"),
                "no",
                false,
                false,
                "no",
                { di: DialogInterface, i: Int ->
                    di.cancel()
                },
                null,
                null,
                false
            )
        }
    }

    /**
     * Adds LoginDialogFragment with isComingFromPurchase set to true; the outcome comes back
     * through onLoginResult. commitAllowingStateLoss lets this run from dialog and billing
     * callbacks even after the activity state has been saved, at the cost that the transaction can
     * be lost if that state is later restored.
     */
    private fun showLoginDialog() {
        val loginDialog: Fragment = LoginDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("isComingFromPurchase", true)
        loginDialog.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(loginDialog, "LoginDialog")
        transaction.commitAllowingStateLoss()

        Handler().postDelayed({
        }, 250)
    }

    /**
     * Finds the first product in planProducts whose duration matches, ignoring case, and whose
     * planGroup equals selectedPlanGroup. It records that product's status and returns its id, or
     * "" when nothing matches. selectedDurationName changes only when a matching product is
     * active. Example: "yearly" with group "2" returns the id of group 2's yearly product.
     */
    private fun findProductIdForDuration(duration: String): String {
        var productId = ""
        val filteredList =
            planProducts.filter { p0 -> p0.durartion.equals(duration, true) && p0.planGroup == selectedPlanGroup }
        if (filteredList.isNotEmpty()) {
            selectedStatus = filteredList[0].status
            productId = filteredList[0].productId
        }
        val filteredList1 = filteredList.filter { p0 -> p0.status.equals("active", true) }
        if (filteredList1.isNotEmpty()) {
            selectedDurationName = filteredList1[0].durartion
        }
        return productId
    }

    /**
     * Flattens productList into planProducts and numbers each product by its index. It also sets
     * hasExpiredPlans when any product is expired, and tags products that match a plan held on
     * another platform.
     */
    private fun buildPlanList() {
        planProducts = ArrayList()
        for (group in productList) {
            if(group.size > 0){
                // Within a group, the first active or expired product whose platform is not
                // "android" (ignoring case) is taken as the plan held elsewhere. A platform such
                // as "android_timetracker" also passes this test.
                val flterList1 = group.filter {
                    (it.status.equals("active", true) || it.status.equals("expired", true)) && !it.platform.equals(
                        "android",
                        true
                    )
                }

                val expiredPlansList = group.filter {
                    it.status.equals("expired", true)
                }
                if (expiredPlansList.isNotEmpty()) {
                    hasExpiredPlans = true
                }
                for (list in group) {
                    // Group members with the same duration and the same company and user limits as
                    // that plan get its status and platform copied into otherPlatformStatus and
                    // otherPlatformName, for PlanAdapter to show.
                    if (flterList1.isNotEmpty() && list.durartion == flterList1[0].durartion && list.limit.company == flterList1[0].limit.company && list.limit.users == flterList1[0].limit.users) {
                        list.otherPlatformStatus = flterList1[0].status
                        list.otherPlatformName = flterList1[0].platform
                    }
                    // Positions follow the flattened order across all groups, so for groups of
                    // sizes 2 and 3 the positions run 0 to 4.
                    list.position = planProducts.size
                    planProducts.add(list)
                }
            }
        }
    }

    /**
     * Chooses selectedPlanGroup by walking every product and fills store prices from
     * AppConstants.productPriceMap. The first product with a planGroup sets the group and sets
     * isSilverFound. After that, a lower group wins only if it is active on "android", or on any
     * product when isComingFromUpgrade is true. Example without an upgrade: groups "2" then "1"
     * (not active) leave "2"; with "1" active on android the result is "1".
     */
    private fun resolveDefaultPlanGroup() {
        var isSilverFound = false
        val productPriceMap = AppConstants.productPriceMap
        for (group in productList) {
            for (list in group) {
                val price = productPriceMap[list.productId]
                if (!price.isNullOrEmpty()) {
                    // Products whose id contains "monthly" show the store price directly. Other
                    // products get a per-month figure from computeMonthlyEffectivePrice instead.
                    if (list.productId.contains("monthly")) {
                        list.price = price
                    } else {
                        list.monthlyEffectivePrice = computeMonthlyEffectivePrice(price)
                    }
                }

                if (list.planGroup != null) {
                    if (selectedPlanGroup == null) selectedPlanGroup = ""
                    if (list.status.equals("active", true) && list.platform.equals("android", true)) {
                        // Groups are compared numerically with toInt, so a non-numeric planGroup
                        // or selectedPlanGroup throws NumberFormatException here.
                        if (selectedPlanGroup.isNullOrEmpty() || selectedPlanGroup!!.toInt() > list.planGroup.toInt()) {
                            selectedPlanGroup = list.planGroup
                            selectedPlanGroupValue = list.planGroup
                        }
                    }
                    if (isComingFromUpgrade) {
                        if (selectedPlanGroup.isNullOrEmpty() || selectedPlanGroup!!.toInt() > list.planGroup.toInt()) {
                            selectedPlanGroup = list.planGroup
                            selectedPlanGroupValue = list.planGroup
                            // In the upgrade case, continue skips the isSilverFound step, so the
                            // lowest group seen wins regardless of order.
                            continue
                        }
                    }
                    if (!isSilverFound) {
                        if (selectedPlanGroup.isNullOrEmpty() || selectedPlanGroup!!.toInt() > list.planGroup.toInt()) {
                            if (list.planGroup != null) {
                                selectedPlanGroup = list.planGroup
                                selectedPlanGroupValue = list.planGroup
                                isSilverFound = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds allProductList, takes the active or current product as the selection, and falls
     * back to the default plan from preferences. It then narrows planProducts to the products the
     * adapter should see. It depends on productList already being loaded; fetchProducts and init
     * both call it after setting productList.
     */
    private fun selectDefaultPlan() {
        populateAllProducts()
        updateRestoreFlags()

        currentProductId = selectedProductId
        if (currentProductId == "") {
            // The "defaultSelectPlan" preference holds "title,duration". For example, "pro,Yearly"
            // gives the title "pro" and the duration "yearly", both matched in lowercase against
            // allProductList. A value without a comma makes index [1] throw.
            var strTitle = preferences.getString("defaultSelectPlan", "pro,Yearly")!!.split(",".toRegex()).toTypedArray()[0].lowercase()
            val strDuration = preferences.getString("defaultSelectPlan", "pro,Yearly")!!.split(",".toRegex()).toTypedArray()[1].lowercase()
            val trialProductList = allProductList.filter {
                it.title.lowercase() == strTitle && it.durartion.lowercase() == strDuration
            }
            if (trialProductList.isNotEmpty()) applyProductSelection(trialProductList[0])

            // If the preferred title and duration are not found, the yearly product of a fixed
            // title is used: "pro" under the timetracker id, "bronze" otherwise.
            if (currentProductId == "") {
                strTitle = if(packageName == "com.evdedor.timetracker"){
                    "pro"
                }else{
                    "bronze"
                }
                val trialProductList = allProductList.filter {
                    it.title.lowercase() == strTitle && it.durartion.lowercase() == "yearly"
                }
                if (trialProductList.isNotEmpty()) applyProductSelection(trialProductList[0])
            }
        }

        // On an upgrade, the next yearly product is the first one in allProductList with a larger
        // position than the current product. Because positions follow list order, this is the next
        // yearly plan shown after the current one.
        if (isComingFromUpgrade) {
            val list = allProductList.filter { p0 -> p0.productId == currentProductId }
            if (list.isNotEmpty()) {
                val nextPlanList = allProductList.firstOrNull { p0 ->
                    p0.position > list[0].position && p0.durartion.equals("Yearly", true)
                }
                if (nextPlanList != null) applyProductSelection(nextPlanList)
            }
        }
        // Under the timetracker id every product stays in planProducts. Otherwise only the
        // products sharing selectedTitle stay.
        planProducts = ArrayList()
        if(packageName == "com.evdedor.timetracker"){
            planProducts = ArrayList<ProductListModel>(allProductList)
        }else{
            val filteredList =
                allProductList.filter { it.title.equals(selectedTitle, true) }.toMutableList()
            // A two-product title listed yearly first is reversed, so monthly comes first.
            if (filteredList.size == 2 && filteredList[0].durartion.equals(
                    "Yearly",
                    true
                )
            ) filteredList.reverse()

            planProducts = ArrayList<ProductListModel>(filteredList)
        }
    }

    // Collects the active product ids and takes over the current (or last active) product as the selection
    private fun updateRestoreFlags() {
        activeProductIds = ArrayList()
        var filteredList = allProductList.filter { it.status == "active" }
        for (model in filteredList) {
            activeProductIds.add(model.productId)
        }
        // When a current product id is known, it replaces the active list, so the selection copies
        // that product instead. selectDefaultPlan calls this before it sets currentProductId, so
        // on that path the active list is used unless currentProductId was already set by an
        // earlier pass.
        if (currentProductId != "") {
            filteredList = allProductList.filter { it.productId == currentProductId }
        }
        if (filteredList.isNotEmpty()) {
            // The last match wins, so with several active products the one furthest down
            // allProductList becomes the selection.
            val lastProduct = filteredList[filteredList.size - 1]
            selectedProductId = lastProduct.productId
            selectedPosition = lastProduct.position
            selectedDuration = lastProduct.durartion
            selectedTitle = lastProduct.title
            selectedPlatform = lastProduct.platform ?: ""
        }
    }

    /**
     * Rebuilds allProductList from productList and numbers each product by its index in that list.
     * With isFor at 0, only products with showOnIap == "1" are kept. Under the timetracker id it
     * also orders pairs monthly-first and toggles the multi-business link.
     */
    private fun populateAllProducts() {
        allProductList = ArrayList<ProductListModel>()
        if(packageName == "com.evdedor.timetracker") {
            for (list in productList) {
                if (list.size > 0) {
                    // A two-product group whose first entry is yearly is reversed in place. This
                    // changes productList itself, so later passes see monthly first.
                    if (list.size == 2 && list[0].durartion.equals("Yearly", true)) {
                        list.reverse()
                    }
                    for (model in list) {
                        if (isFor == 0) {
                            if (model.showOnIap == "1") {
                                model.position = allProductList.size
                                allProductList.add(model)
                            }
                        } else {
                            model.position = allProductList.size
                            allProductList.add(model)
                        }
                    }
                }
            }

            // Groups the kept products by planGroup, keeping the order in which groups first
            // appear. More than one group shows the multi-business text; one group or none hides
            // it.
            val mGroupedProductList: MutableMap<String?, ArrayList<ProductListModel>> = LinkedHashMap()
            for (o in allProductList) {
                if (!mGroupedProductList.containsKey(o.planGroup)) {
                    mGroupedProductList[o.planGroup] = ArrayList()
                }
                mGroupedProductList[o.planGroup]!!.add(o)
            }

            if(mGroupedProductList.size > 1){
                binding.multiBusinessText.visibility = View.VISIBLE
            }else{
                binding.multiBusinessText.visibility = View.GONE
            }

        }else {
            for (list in productList) {
                if (list.size > 0) {
                    for (model in list) {
                        if (isFor == 0) {
                            if (model.showOnIap == "1") {
                                model.position = allProductList.size
                                allProductList.add(model)
                            }
                        } else {
                            model.position = allProductList.size
                            allProductList.add(model)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies a product into the current selection fields. selectedPlatform is set only while it is
     * still empty, so the first platform recorded is kept. The limits are left unchanged when the
     * model has no limit.
     */
    private fun applyProductSelection(model: ProductListModel) {
        currentProductId = model.productId
        selectedDuration = model.durartion
        selectedTitle = model.title
        if (selectedPlatform == "" && model.platform != null) selectedPlatform = model.platform
        if (model.limit != null) {
            limitCompany = model.limit.company
            limitContact = model.limit.contact
        }
    }

    /**
     * Works out which duration tabs exist and adjusts the margins of the matching segmented
     * buttons. A button is found by comparing its text with the tab label, and indexing [0]
     * requires such a button to exist.
     */
    private fun updatePlanButtons() {
        computeAvailableDurations()
        val tabs = ArrayList<String>()
        if (availableDurations.contains(0))
            tabs.add(preferences.getString("MonthlyKey", "Monthly")!!)
        if (availableDurations.contains(1))
            tabs.add(preferences.getString("YearlyKey", "Yearly")!!)
        if (availableDurations.contains(2))
            tabs.add("Two Yearly")
        if (availableDurations.contains(3))
            tabs.add("Three Yearly")

        if (tabs.isNotEmpty()) {
            if (tabs.size == 1) {
                // A single tab gets a 3dp margin on all four sides.
                val layoutParams = binding.segmentedGroup.buttons.filter { p0 ->
                    p0.text == tabs[0]
                }[0].layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    AllFunction.dpToPx(3),
                    AllFunction.dpToPx(3),
                    AllFunction.dpToPx(3),
                    AllFunction.dpToPx(3)
                )
                binding.segmentedGroup.buttons.filter { p0 ->
                    p0.text == tabs[0]
                }[0].layoutParams = layoutParams
            } else {
                // With several tabs, the first keeps its left edge, the last its right edge and
                // the middle ones only top and bottom. The margin is 5dp on large screens and 3dp
                // otherwise.
                var margin = 3
                if (AllFunction.isLargeScreen(this)) margin = 5
                for (i in 0 until tabs.size) {
                    if (AllFunction.isLargeScreen(this)) {
                    }
                    if (i == 0) {
                        val layoutParams = binding.segmentedGroup.buttons.filter { p0 ->
                            p0.text == tabs[0]
                        }[0].layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(
                            AllFunction.dpToPx(margin),
                            AllFunction.dpToPx(margin),
                            0,
                            AllFunction.dpToPx(margin)
                        )
                        binding.segmentedGroup.buttons.filter { p0 ->
                            p0.text == tabs[0]
                        }[0].layoutParams = layoutParams
                    } else if (i == tabs.size - 1) {
                        val layoutParams = binding.segmentedGroup.buttons.filter { p0 ->
                            p0.text == tabs[tabs.size - 1]
                        }[0].layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(
                            0,
                            AllFunction.dpToPx(margin),
                            AllFunction.dpToPx(margin),
                            AllFunction.dpToPx(margin)
                        )
                        binding.segmentedGroup.buttons.filter { p0 ->
                            p0.text == tabs[tabs.size - 1]
                        }[0].layoutParams = layoutParams
                    } else {
                        val layoutParams = binding.segmentedGroup.buttons.filter { p0 ->
                            p0.text == tabs[i]
                        }[0].layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(
                            0,
                            AllFunction.dpToPx(margin),
                            0,
                            AllFunction.dpToPx(margin)
                        )
                        binding.segmentedGroup.buttons.filter { p0 ->
                            p0.text == tabs[i]
                        }[0].layoutParams = layoutParams
                    }
                }
            }
        }
    }

    /**
     * Collects the duration codes offered by the plan group of purchaseProductId. When
     * purchaseProductId matches nothing, the list stays empty and updatePlanButtons changes no
     * margins.
     */
    fun computeAvailableDurations() {
        availableDurations = ArrayList()
        val filter = planProducts.filter { p0 -> p0.productId == purchaseProductId }
        if(filter.isNotEmpty()){
            val allGroups =
                planProducts.filter { p0 -> p0.planGroup == filter[0].planGroup }
            if(allGroups.isNotEmpty()){
                // Exactly one product with that id yields monthly and yearly (0 and 1) without
                // looking at the group. Otherwise each group member adds its duration code once,
                // for example monthly and two-yearly products giving [0, 2].
                if(filter.size == 1){
                    availableDurations.add(0)
                    availableDurations.add(1)
                }else {
                    for (model in allGroups) {
                        if (!availableDurations.contains(0) && model.durartion.equals("monthly", true)) availableDurations.add(0)
                        if (!availableDurations.contains(1) && model.durartion.equals("yearly", true)) availableDurations.add(1)
                        if (!availableDurations.contains(2) && model.durartion.equals("Two Yearly", true)) availableDurations.add(2)
                        if (!availableDurations.contains(3) && model.durartion.equals("Three Yearly", true)) availableDurations.add(3)
                    }
                }
            }
        }
    }

    fun setSubPopupView(h0: View?) {
        subPopupView = h0
    }

    /**
     * Recomputes the "Save N%" badge for the plan page that is fully visible. The user and company
     * counts come from the adapter's texts at that position. Any exception is caught and printed,
     * which covers findFirstCompletelyVisibleItemPosition returning -1 when no page is fully
     * visible.
     */
    private fun updateSavingsText(s: String) {
        try {
            if (binding.planRecycler.layoutManager == null) return
            val layoutManager = binding.planRecycler.layoutManager as LinearLayoutManager
            var firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()

            //top level text handling
            var count = ""
            var user = ""

            // Only the first word of each text is kept, so a text such as "5 Users" gives "5" for
            // matching against the product's limit values.
            if (planSelectionAdapter.getUserTexts().size > firstVisibleItem && planSelectionAdapter.getUserTexts()[firstVisibleItem].isNotEmpty()) {
                user = planSelectionAdapter.getUserTexts()[firstVisibleItem].split(" ")[0]
            }
            if (planSelectionAdapter.getCompanyTexts().size > firstVisibleItem && planSelectionAdapter.getCompanyTexts()[firstVisibleItem].isNotEmpty()) {
                count = planSelectionAdapter.getCompanyTexts()[firstVisibleItem].split(" ")[0]
            }

            var planGroup = s

            // The argument only signals that a group is wanted; its value is replaced by the
            // planGroup of the page's selected product.
            if (planGroup.isNotEmpty()) {
                val layoutManager = binding.planRecycler.layoutManager as LinearLayoutManager
                var firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                planGroup = productListData[firstVisibleItem].list[productListData[firstVisibleItem].selectedPos].planGroup
            }

            // Without a group, the product of purchaseProductId is looked up in planProducts, and
            // its group is then read from planProducts. With a group, allProductList is searched
            // instead.
            val filterProduct = if(!planGroup.isNullOrEmpty()){
                allProductList.filter { it.planGroup == planGroup }
            }else{
                planProducts.filter { it.productId == purchaseProductId }
            }

            if (filterProduct.isNotEmpty()) {
                val productList = if(!planGroup.isNullOrEmpty()){
                    allProductList.filter { it.planGroup == filterProduct[0].planGroup }
                }else {
                    planProducts.filter { it.planGroup == filterProduct[0].planGroup }
                }
                // The badge is hidden first and shown again only when both a monthly and a yearly
                // price are found.
                binding.discountLayout.visibility = View.GONE
                if (productList.isNotEmpty()) {
                    var yearlyList = productList.filter { p0 ->
                        p0.durartion.equals(
                            "yearly",
                            true
                        )
                    }
                    var monthlyList = productList.filter { p0 ->
                        p0.durartion.equals(
                            "monthly",
                            true
                        )
                    }

                    // When both counts are known, only products with those exact user and company
                    // limits are compared, so the badge matches the tier shown on the page.
                    if (user.isNotEmpty() && count.isNotEmpty()) {
                        yearlyList = yearlyList.filter { p -> p.limit.users.equals(user) && p.limit.company.equals(count) }
                        monthlyList =
                            monthlyList.filter { p -> p.limit.users.equals(user) && p.limit.company.equals(count) }
                    }
                    if (monthlyList.isNotEmpty() && yearlyList.isNotEmpty()) {
                        binding.discountLayout.visibility = View.VISIBLE
                        // Store prices are "currency amount" strings, and the second token is
                        // parsed; "USD 59.99" gives 59.99. Without a store price, the model price
                        // with "$" removed is parsed.
                        yearlyPrice = if (AppConstants.productPriceMap.containsKey(yearlyList[0].productId)) {
                            val price = AppConstants.productPriceMap[yearlyList[0].productId]
                            price!!.split(" ")[1].toDouble()
                        } else {
                            yearlyList[0].price.replace("$", "").toDouble()
                        }
                        monthlyPrice = if (AppConstants.productPriceMap.containsKey(monthlyList[0].productId)) {
                            val price =
                                AppConstants.productPriceMap[monthlyList[0].productId]
                            price!!.split(" ")[1].toDouble()
                        } else {
                            monthlyList[0].price.replace("$", "").toDouble()
                        }
                        // Saving relative to paying monthly for a year. Yearly 60 against monthly
                        // 10 gives 100 - 6000/120 = 50, shown as "Save 50%".
                        val savePercentage = 100 - (100 * yearlyPrice) / (monthlyPrice * 12)
                        binding.discountText!!.text = "${preferences.getString("SaveKey", "Save")} ${savePercentage.roundToInt()}%"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after PurchaseManager reports a non-empty purchase token. It clears hasExpiredPlans and
     * shows the success message on the UI thread, because the billing callback may arrive on
     * another thread. Its OK button decides between login, sync and closing.
     */
    private fun showAutoRenewMessage() {
        hasExpiredPlans = false
        var strMsg = preferences.getString("AutoRenewPurchaseSuccessKey", "Your %@ plan is activated now, you have full access to this plan.")
        // The product title comes from purchaseProductId when that product is still in
        // planProducts; otherwise the last title tapped in the adapter is used.
        val title = if (planProducts.any { p0 -> p0.productId == purchaseProductId }) {
            planProducts.filter { p0 -> p0.productId == purchaseProductId }[0].title.lowercase()
        } else {
            lastPlanTitle
        }

        if (strMsg != null) {
            strMsg = strMsg.replace("%@", title, true)
        }

        runOnUiThread {
            allFunction.showDialog(
                this@PlanSubsciptionTimeTracker,
                preferences.getString("MoonStoreLableKey", "Plan Store"),
                strMsg,
                preferences.getString("OkeyKey", "OK"),
                "no",
                false,
                false,
                "no",
                { di: DialogInterface, _: Int ->
                    di.cancel()
                    // A user id of "0" or "" means not logged in, so the login dialog opens and
                    // onLoginResult continues the flow.
                    if (preferences.getString("current_user_id", "0").equals("0", true) || preferences.getString("current_user_id", "0").equals("", true)) {
                        loginRequested = true
                        showLoginDialog()
                    } else {
                        fetchProducts()
                        // A logged-in user whose data is not synced sees the sync dialog, and the
                        // screen stays open; return@showDialog leaves only this click lambda.
                        if(!preferences.getBoolean("sync_status",false) && preferences.getString("current_user_id","") != null) {
                            if (!preferences.getString("current_user_id", "")!!.equals("", true) && !preferences.getString("current_user_id", "").equals("0", true)) {
                                // Ask the logged-in user to sync first
                                SyncAlertDialog().show(supportFragmentManager, "Alert_Sync_Dialog")
                                return@showDialog
                            }
                        }
                        // The screen closes only once the refreshed state has purchase_found set.
                        // Otherwise it stays open.
                        if(preferences.getBoolean("purchase_found",false)) {
                            lastPlanTitle = ""
                            finishWithResult()
                        }
                    }
                },
                null,
                null,
                false
            )
        }
    }

    /**
     * Appends one ProductListData page for each product group that has an android product with
     * showOnIap "1" of the chosen duration: monthly for type 0, yearly for any other type. Each
     * page also gets its description lines. Callers must reset productListData first.
     */
    private fun buildProductListData(type: Int) {
        val productPriceMap = AppConstants.productPriceMap
        val productDescData = parseProductDescriptions(preferences.getString("ProductDesc", "").toString())
        for (group in productList) {
            for (list in group) {
                val price = productPriceMap[list.productId]
                if (!price.isNullOrEmpty()) {
                    // The duration check here is case-sensitive ("Monthly"), unlike
                    // resolveDefaultPlanGroup, which looks for "monthly" in the product id. A
                    // "monthly" duration therefore gets the per-month conversion.
                    if (list.durartion.equals("Monthly")) {
                        list.price = price
                    } else {
                        list.monthlyEffectivePrice = computeMonthlyEffectivePrice(price)
                    }
                }
            }
        }

        if (productList.size > 0) {
            for (i in 0 until productList.size) {
                val list = productList[i]
                if (list.isNotEmpty() && list.size > 0) {
                    try {
                        val filterList = list.filterTo(ArrayList()) { p0 ->
                            if (type == 0) {
                                if (isFor == 0) {
                                    p0.durartion.equals("Monthly", true) && p0.platform.equals("android") && p0.showOnIap.equals("1")
                                } else {
                                    p0.durartion.equals("Monthly", true) && p0.platform.equals("android") && p0.showOnIap.equals("1")
                                }
                            } else {
                                if (isFor == 0) {
                                    p0.durartion.equals("yearly", true) && p0.platform.equals("android") && p0.showOnIap.equals("1")
                                } else {
                                    p0.durartion.equals("yearly", true) && p0.platform.equals("android") && p0.showOnIap.equals("1")
                                }

                            }

                        }
                        if (filterList.isNotEmpty()) {
                            var descList = ArrayList<String>()
                            if (productDescData.isNotEmpty()) {
                                // Descriptions are keyed by the first matching product's
                                // list_order. A group without an entry gets an empty list.
                                if (productDescData.containsKey(filterList[0].list_order)) {
                                    descList = productDescData[filterList[0].list_order]!!
                                }
                            }
                            // The first constructor argument is 0 for every page.
                            productListData.add(ProductListData(0, filterList, descList))

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Closes the screen with RESULT_OK and isPurchase set to true, whichever path calls it. The
     * back button, the close button, the feedback choices and purchase detection all end here.
     */
    private fun finishWithResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("isPurchase", true)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Shown when a restore returns status 201. Yes links the listed user ids and then refetches;
     * No refetches straight away.
     */
    private fun showRestoreConflict(usersToRestore: String, userIds: String) {
        allFunction.showDialog(
            this@PlanSubsciptionTimeTracker,
            preferences.getString("AlertKey", "Alert"),
            usersToRestore,
            preferences.getString("YesKey", "Yes"),
            preferences.getString("NoKey", "No"),
            false,
            true,
            "no",
            { di: DialogInterface, _: Int ->
                di.cancel()
                restoreUserIds(userIds)
            },
            { di: DialogInterface, _: Int ->
                di.cancel()
                fetchProducts()
            },
            null,
            false
        )
    }

    /**
     * Parses the "ProductDesc" preference: a JSON object whose values are arrays of string arrays,
     * flattened per key. {"3":[["a","b"],["c"]]} becomes "3" mapped to [a, b, c]. An empty string
     * gives an empty map. On a parse error, the keys finished before the error are kept.
     */
    private fun parseProductDescriptions(jsonObject: String): MutableMap<String, ArrayList<String>> {
        val mProductDesc: MutableMap<String, ArrayList<String>> = LinkedHashMap()
        if (jsonObject.isEmpty()) {
            return mProductDesc
        }

        try {
            val jsonObject = JSONObject(jsonObject)
            val keys: Iterator<String> = jsonObject.keys()
            while (keys.hasNext()) {
                val list = keys.next()
                val i = jsonObject.getJSONArray(list)
                val array = ArrayList<String>()
                for (j in 0 until i.length()) {
                    val l = i.getJSONArray(j)
                    val length = l.length()
                    for (m in 0 until length) {
                        array.add(l.getString(m))
                    }
                }
                mProductDesc[list] = array
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mProductDesc
    }

    /**
     * Links the given user ids via LinkUsersRequester and refetches products when it completes.
     * Offline, nothing happens.
     */
    private fun restoreUserIds(userIds: String) {
        if (AllFunction.isNetworkAvailable(this@PlanSubsciptionTimeTracker)) {

            LinkUsersRequester(
                this@PlanSubsciptionTimeTracker,
                userIds,
                false,
                object : LinkUsersRequester.LinkCompletionCallback {
                    override fun onComplete() {
                        fetchProducts()
                    }
                }
            )
        }
    }

    fun computeMonthlyEffectivePrice(priceWithCurrency: String): String {
        val parts: List<String> = priceWithCurrency.split(" ")
        if (parts.size != 2) {
            return priceWithCurrency
        }
        val currency = parts[0]
        val amountStr = if (parts[1].isNotEmpty()) parts[1].replace(",", "") else "0"
        val amount = amountStr.toDouble()
        val monthly = amount / 12
        return String.format(Locale.US, "%s %,.2f", currency, monthly)
    }

    /**
     * Questionnaire shown when the user closes without buying. It cannot be cancelled, so the user
     * either picks a reason or presses Dismiss. Every path except "Found a better app" ends in
     * finishWithResult.
     */
    fun showFeedbackDialog(activity: Activity) {
        // Create EditText for feedback input
        val input = EditText(activity)
        input.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        input.hint = preferences.getString("FeedbackOptEnterTextKey","Please enter some text")

        val container = LinearLayout(activity)
        if (AllFunction.isLargeScreen(this@PlanSubsciptionTimeTracker)){
            container.setPadding(28, 0, 28, 0)
        }else if(AllFunction.isTablet(this@PlanSubsciptionTimeTracker)){
            container.setPadding(30, 0, 30, 0)
        }else{
            container.setPadding(50, 0, 50, 0)
        }
        container.addView(input)

        // Build AlertDialog
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogCustom)

        // Define list of options
        val options = arrayOf<CharSequence?>(
            preferences.getString("FeedbackOptExpensiveKey", "It's too expensive"),
            preferences.getString("FeedbackOptOneTimeKey", "Prefer one-time payment"),
            preferences.getString("FeedbackOptDifficultKey", "Difficult to use"),
            preferences.getString("FeedbackOptBetterAppKey", "Found a better app"),
            preferences.getString("FeedbackOptTechnicalKey", "Technical problem"),
            preferences.getString("FeedbackOptMoreFeatureKey", "Need more features"),
            preferences.getString("OthersKey", "Others")
        )

        builder
            .setTitle(preferences.getString("FeedbackTitleHeaderKey","We're sorry to see you go! Do you mind telling us why?"))
            .setItems(options) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // "Found a better app" sends its feedback after the app is chosen
                if (which != 3) {
                    // The other reasons post the chosen option's text to api/storeFeedback right
                    // away. The response is only logged.
                    val dataMap = HashMap<String?, String?>()
                    dataMap["rating"] = "0"
                    dataMap["type"] = "2"
                    dataMap["rating_type"] = ""
                    dataMap["feedback_message"] = options[which].toString()
                    dataMap["feedback_description"] = ""
                    val apiClient = ApiClient(activity,
                        { response, _ ->
                            Log.d(
                                "feedback status : ", response.toString()
                            )
                        }, true)
                    apiClient.callApi(dataMap, 1, "api/storeFeedback", false, "POST", true)
                }
                // Each reason logs its analytics event. Reasons 2, 4, 5 and 6 also open the
                // support dialog with their own code before closing. Reason 3 opens the follow-up
                // question and leaves the screen open.
                when (which) {
                    0 -> { // It's too expensive
                        AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackTooExpensive())
                        finishWithResult()
                    }
                    1 -> { // Prefer one-time payment
                        AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackOneTimePayment())
                        finishWithResult()
                    }
                    2 -> { // Difficult to use
                        AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackDifficultToUse())
                        allFunction.showFeedbackSupportDialog(this@PlanSubsciptionTimeTracker, preferences, 11)
                        finishWithResult()
                    }
                    3 -> { // Found a better app
                        showWhichAppDialog(activity)
                    }
                    4 -> { // Technical problem
                        AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackTechnicalProblem())
                        allFunction.showFeedbackSupportDialog(this@PlanSubsciptionTimeTracker, preferences, 12)
                        finishWithResult()
                    }
                    5 -> { // Need more features
                        AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackMoreFeatures())
                        allFunction.showFeedbackSupportDialog(this@PlanSubsciptionTimeTracker, preferences, 13)
                        finishWithResult()
                    }
                    6 -> { // Others
                        AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackOthers())
                        allFunction.showFeedbackSupportDialog(this@PlanSubsciptionTimeTracker, preferences, 14)
                        finishWithResult()
                    }
                }
            }
            .setNegativeButton(preferences.getString("FeedbackDismissKey","Dismiss")) { dialog: DialogInterface?, id: Int ->
                AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackDismissed())
                // Dismiss logs the event and closes without sending feedback.
                finishWithResult()
            }
            .setCancelable(false)
            .show()
    }

    fun showWhichAppDialog(activity: Activity) {
        // Options for the single-choice dialog
        val options = arrayOf<CharSequence?>(
            "Billdu",
            "Invoice2go",
            "InvoiceSimple",
            preferences.getString("OthersKey","Others")
        )

        // Chosen option, counted from 1 (the first one is preselected)
        var selectedOption = 1

        // Build the AlertDialog
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogInside)
        // On Submit, the chosen app's label is stored in "FeedbackOptBetterAppValue", the support
        // dialog opens, the stored label is posted as feedback, and the screen closes. Cancel only
        // closes this dialog and leaves the screen open.
        builder
            .setTitle(preferences.getString("FeedbackWhichAppKey", "Which app did you find better?"))
            .setSingleChoiceItems(options, 0) { dialog: DialogInterface?, which: Int ->
                // Update selected option
                when (which) {
                    // The list index (0 to 3) is shifted by one to match the counting used in the
                    // Submit handler.
                    0 -> selectedOption = 1
                    1 -> selectedOption = 2
                    2 -> selectedOption = 3
                    3 -> selectedOption = 4
                }
            }
            .setPositiveButton(
                preferences.getString("SubmitKey","Submit")
            ) { dialog: DialogInterface?, which: Int ->
                when (selectedOption) {
                    1 -> {
                        AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackBetterAppBilldu())
                        preferences.edit { putString("FeedbackOptBetterAppValue", "Found a better app - Billdu") }
                        allFunction.showFeedbackSupportDialog(this@PlanSubsciptionTimeTracker, preferences, 15)
                    }
                    2 ->{
                        AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackBetterAppInvoice2go())
                        preferences.edit { putString("FeedbackOptBetterAppValue", "Found a better app - Invoice2go") }
                        allFunction.showFeedbackSupportDialog(this@PlanSubsciptionTimeTracker, preferences, 15)
                    }
                    3 -> {
                        AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackBetterAppInvoiceSimple())
                        preferences.edit { putString("FeedbackOptBetterAppValue", "Found a better app - InvoiceSimple") }
                        allFunction.showFeedbackSupportDialog(this@PlanSubsciptionTimeTracker, preferences, 15)
                    }
                    4 -> {
                        AllFunction.logEvent(this@PlanSubsciptionTimeTracker, AnalyticsEvents.feedbackOthers())
                        preferences.edit { putString("FeedbackOptBetterAppValue", "Found a better app - Others") }
                        allFunction.showFeedbackSupportDialog(this@PlanSubsciptionTimeTracker, preferences, 15)
                    }
                }
                // The message is read back from the preference written just above.
                // SharedPreferences edits made with apply are visible in memory immediately, so
                // the new label is sent.
                val dataMap = HashMap<String?, String?>()
                dataMap["rating"] = "0"
                dataMap["type"] = "2"
                dataMap["rating_type"] = ""
                dataMap["feedback_message"] = preferences.getString("FeedbackOptBetterAppValue", "").toString()
                dataMap["feedback_description"] = ""
                val apiClient = ApiClient(activity,
                    { response, _ ->
                        Log.d(
                            "feedback status : ", response.toString()
                        )
                    }, true)
                apiClient.callApi(dataMap, 1, "api/storeFeedback", false, "POST", true)
                finishWithResult()
            }
            .setNegativeButton(preferences.getString("CancelKey", "Cancel"), null)
            .show() // Display the dialog
    }

    /**
     * Confirmation for buying while a plan from another platform is active. Yes starts the receipt
     * flow; No only closes the alert.
     */
    private fun confirmPlanSwitch(message: String) {
        allFunction.showDialog(
            this@PlanSubsciptionTimeTracker,
            preferences.getString("AlertKey", "Alert"),
            message,
            preferences.getString("YesContinueKey", "Yes, Continue"),
            preferences.getString("NoKey", "No"),
            false,
            true,
            "no",
            { di: DialogInterface, _: Int ->
                di.cancel()
                startReceiptFlow()
            },
            { di: DialogInterface, _: Int ->
                di.cancel()
            },
            null,
            false
        )
    }

    /**
     * Groups the products by duration, keeping first-seen order, and shows one segmented button
     * per duration present. It selects a segment from selectedDurationName. When that name is
     * missing from the durations, the last duration found is used. Example: durations Monthly then
     * Yearly with an empty name select "yearly", index 1.
     */
    private fun showDurationOptions(list: ArrayList<ProductListModel>) {
        val groupedByDuration: MutableMap<String, ArrayList<ProductListModel>> = LinkedHashMap()
        for (p in list) {
            if (!groupedByDuration.containsKey(p.durartion)) {
                groupedByDuration[p.durartion] = ArrayList()
            }
            groupedByDuration[p.durartion]!!.add(p)
        }

        val durations: Set<String> = groupedByDuration.keys
        binding.monthlyButton.visibility = View.GONE
        binding.yearlyButton.visibility = View.GONE
        binding.twoYearlyButton.visibility = View.GONE
        binding.threeYearlyButton.visibility = View.GONE
        val filterList =
            durations.filter { p0 -> p0.equals(selectedDurationName, true) }
        if (filterList.isEmpty()) {
            if (durations.isNotEmpty()) {
                selectedDurationName = durations.last().lowercase()
            }
        }
        // The key is reset first, so a name outside the four known durations leaves it empty and
        // leaves the segment unchanged.
        selectedDurationKey = ""
        if (selectedDurationName.equals("Monthly", true)) {
            selectedDurationIndex = 0
            selectedDurationKey = "monthly"
            binding.segmentedGroup.setSelectedIndex(0, false)
        } else if (selectedDurationName.equals("Yearly", true)) {
            selectedDurationIndex = 1
            selectedDurationKey = "yearly"
            binding.segmentedGroup.setSelectedIndex(1, false)
        } else if (selectedDurationName.equals("Two Yearly", true)) {
            selectedDurationIndex = 2
            selectedDurationKey = "two yearly"
            binding.segmentedGroup.setSelectedIndex(2, false)
        } else if (selectedDurationName.equals("Three Yearly", true)) {
            selectedDurationIndex = 3
            selectedDurationKey = "three yearly"
            binding.segmentedGroup.setSelectedIndex(3, false)
        }
        if (durations.contains("Monthly") || durations.contains("monthly")) {
            binding.monthlyButton.visibility = View.VISIBLE
        }
        if (durations.contains("Yearly") || durations.contains("yearly")) {
            binding.yearlyButton.visibility = View.VISIBLE
        }
        if (durations.contains("Two Yearly") || durations.contains("Two Yearly")) {
            binding.twoYearlyButton.visibility = View.VISIBLE
        }
        if (durations.contains("Three Yearly") || durations.contains("Three Yearly")) {
            binding.threeYearlyButton.visibility = View.VISIBLE
        }
        // A monthly duration also shows the yearly button, even when the group has no yearly
        // product.
        if (durations.contains("MONTHLY") || durations.contains("Monthly")) {
            binding.monthlyButton.visibility = View.VISIBLE
            binding.yearlyButton.visibility = View.VISIBLE
        }
    }

    /**
     * Starts the subscription purchase. PurchaseChecker2 connects to billing and reports a
     * receipt, PurchaseManager then completes the purchase for currentProductId, and a non-empty
     * token leads to showAutoRenewMessage.
     */
    private fun startReceiptFlow() {
        val pcActivity = this
        val pc2 = PurchaseChecker2(
            this,
            object : PurchaseChecker2.PurchaseCallback {
                override fun onPurchaseResult(
                    receipt: String,
                    productID: String,
                    orderID: String
                ) {
                // If the checker returns an empty productID, currentProductId is used in its
                // place.
                PurchaseManager(
                    pcActivity,
                    currentProductId,
                    purchaseType,
                    offerName,
                    if (productID == "") currentProductId else productID,
                    isFor,
                    object : PurchaseManager.PurchaseCallback {
                        override fun onPurchaseResult(purchaseToken: String, productID: String, orderId: String, isRestore: Boolean) {
                            if (purchaseToken != "") showAutoRenewMessage()
                        }
                    }
                )
                }
            })
        // Nothing happens until this connection call. The callbacks above fire after it.
        pc2.connectForSubscriptions()


    }

    /**
     * Builds the whole screen after setContentView. It reads the banner and header texts, intent
     * extras and theme colours, then decides plan group, product and duration through a chain of
     * fallbacks. It builds the adapter pages, the recycler and the listeners. The order matters:
     * the product id depends on selectedPlanGroup and selectedDurationName, productListData
     * depends on selectedDurationIndex, and the adapter needs productListData and planProducts to
     * be ready.
     */
    private fun init() {
        val remainingDays = preferences.getString("remaining_day", "")
        val iapTitle = preferences.getString("iap_title", "")
        // The trial banner appears only when both remaining_day and iap_title are non-empty and
        // the logged-in user is the owner.
        if (remainingDays!!.isNotEmpty()) {
            if (iapTitle!!.isNotEmpty() && AppConstants.loggedInUser.ownerID == AppConstants.loggedInUser.userID) {
                binding.tryForFreeText.text = iapTitle
                binding.tryForFreeLayout.visibility = View.VISIBLE
            } else {
                binding.tryForFreeLayout.visibility = View.GONE
            }
        } else {
            binding.tryForFreeLayout.visibility = View.GONE
        }


        val actionBar = supportActionBar!!
        actionBar.hide()
        // These extras decide the upgrade behaviour, the purchase type sent with the purchase, and
        // whether showOnIap filtering applies.
        isComingFromUpgrade = intent.getBooleanExtra("isComingFromUpgrade", false)

        if (intent.getStringExtra("purchase") != null) {
            purchaseType = intent.getStringExtra("purchase")!!
        }
        intent.getIntExtra("isFor",0)
        isFor = intent.getIntExtra("isFor",0)

        if(intent.getStringExtra("offerName") != null && intent.getStringExtra("offerName") != ""){
            // Offer API calling
            val dataMap = HashMap<String, String>()
            dataMap["offer_name"] = intent.getStringExtra("offerName")!!
            dataMap["type"] = "3"
            // The offer name is sent with type "3". The callback object ignores the response, so
            // the screen does not wait for it.
            ApiRequest(this, dataMap, object : ApiRequest.ApiCallback {
                fun onResponse(response: String?) {
                }
            })
        }
        // "1" and "2" log the new-user view event; "3", "4" and "0" log the returning-user event.
        // Any other value logs nothing.
        if (preferences.getString("welcome_user_android", "").equals("1",true)){
            AllFunction.logEvent(this@PlanSubsciptionTimeTracker,AnalyticsEvents.subscriptionViewNewUser())
        }else if(preferences.getString("welcome_user_android", "").equals("2",true)) {
            AllFunction.logEvent(this@PlanSubsciptionTimeTracker,AnalyticsEvents.subscriptionViewNewUser())
        } else if(preferences.getString("welcome_user_android", "").equals("3",true) || preferences.getString("welcome_user_android", "").equals("4",true) || preferences.getString("welcome_user_android", "").equals("0",true)) {
            AllFunction.logEvent(this@PlanSubsciptionTimeTracker,AnalyticsEvents.subscriptionViewReturningUser())
        }

        // The header uses free_days, default 14, for %@. The dismiss receiver later replaces it
        // with the value from AllFunction.getTrialDays.
        var descMessage = preferences.getString("GetFullAccessKey", "Get Full Access, Free For 7 Days")
        val freeDays = preferences.getInt("free_days", 14).toString()
        descMessage = descMessage!!.replace("%@", freeDays)


        binding.largeActionBarText.text = descMessage
        binding.smallActionBarText.text = preferences.getString("CancelAnytimeKey", "No Commitment. Cancel Anytime.")

        //defaultSelectPlan
        val defaultSelectPlan = preferences.getString("defaultSelectPlan", "Silver,Yearly")!!.split(",").toTypedArray()
        // "Silver,Yearly" gives the title "Silver" and the duration "Yearly". The case-sensitive
        // check below then sets index 1; any other spelling sets 0.
        val defaultDuration = defaultSelectPlan[1]
        selectedDurationName = defaultDuration
        defaultPlanTitle = defaultSelectPlan[0]
        defaultPlanDuration = defaultDuration
        if (defaultDuration.equals("Yearly")) {
            selectedDurationIndex = 1
        } else {
            selectedDurationIndex = 0
        }

        // Pages are cleared before the first build. productList is loaded from local storage, and
        // buildPlanList flattens it so that the plan-group lookups below have planProducts to
        // search.
        productListData = ArrayList()
        val tempproductList = AllFunction.getProductList(this@PlanSubsciptionTimeTracker)
        productList = tempproductList

        buildPlanList()

        binding.monthlyButton.text = preferences.getString(("MonthlyKey"),"Monthly")
        binding.yearlyButton.text = preferences.getString(("YearlyKey"),"Yearly")
        binding.twoYearlyButton.text = preferences.getString(("TwoYearlyKey"),"Two Yearly")
        binding.threeYearlyButton.text = preferences.getString(("ThreeYearlyKey"),"Three Yearly")

        // Feature texts depend on the package id. Only the timetracker id sets offlineSupportText,
        // and posandroid and the default each set four lines.
        if(packageName == "com.evdedor.timetracker"){
            binding.trackHoursText.text = "Track Project Hours"
            binding.everySecondsText.text = "Every Second Accountability"
            binding.timerFacilityText.text = "Multiple Timer Facility"
            binding.nativeSupportText.text = "Native App Support"
            binding.offlineSupportText.text = preferences.getString(("OfflineSupportKey"), "Offline Support")
        }
        else if(packageName == "com.evdedor.posandroid"){
            binding.trackHoursText.text = "Unlimited Orders"
            binding.everySecondsText.text = preferences.getString(("UnlimitedCNAndPO"), "Unlimited Credit Notes & Purchase Orders")
            binding.timerFacilityText.text = preferences.getString(("PaymentsInMultipleCurrencies"), "Accept Online Payments in Multiple Currencies")
            binding.nativeSupportText.text = "Unlimited Expense Tracker"
            binding.offlineSupportText.text = preferences.getString(("CloudSynkDatakey"), "Cloud Sync your data")
        } else{
            binding.trackHoursText.text = "Unlimited Invoices & Estimates"
            binding.everySecondsText.text = preferences.getString(("UnlimitedCNAndPO"), "Unlimited Credit Notes & Purchase Orders")
            binding.timerFacilityText.text = preferences.getString(("PaymentsInMultipleCurrencies"), "Accept Online Payments in Multiple Currencies")
            binding.nativeSupportText.text = preferences.getString(("ExpenseAndTimeTrackerKey"), "Expense & Time Tracker")
        }
        binding.restorePurchaseText.text = preferences.getString("RestorePurchaseKey", "Restore Purchase")
        binding.restoreText.text = preferences.getString("RestorePurchaseKey", "Restore Purchase")
        binding.renewDescText.text = preferences.getString(("AfterFreeTrialKey"), "After free trial, iTunes Account subscription charges begin & renew automatically unless turned off at 24-hours before end of current period from Account Settings.") + " " + preferences.getString(("SubscriptionTitleKey"), "Any unused portion of a free trial period, if offered, will be forfeited when the user purchases a subscription to that publication, where applicable.")
        // The default theme colour maps to R.color.blue. Any other value is parsed with
        // Color.parseColor, which throws on a malformed colour string.
        if(preferences.getString("themeSelectedColor","") == AllFunction.defaultThemeColor) binding.tryFreeLayout.background.setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_ATOP) else binding.tryFreeLayout.background.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")), PorterDuff.Mode.SRC_ATOP)

        if(preferences.getString("themeSelectedColor","") == AllFunction.defaultThemeColor) binding.segmentedGroup.setBorder(3, ContextCompat.getColor(this, R.color.blue), 0, 0) else binding.segmentedGroup.setBorder(3, Color.parseColor(preferences.getString("themeSelectedColor","#007aff")), 0, 0)
        // From API 29, force-dark is turned off for the segmented control, and in dark mode its
        // colours are set explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            binding.segmentedGroup.isForceDarkAllowed = false
            if(AllFunction.isDarkMode(this)){
                binding.segmentedGroup.setSelectedBackground(ContextCompat.getColor(this, R.color.blue))
                binding.segmentedGroup.setBackground(ContextCompat.getColor(this, R.color.black_75))
                binding.monthlyButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.monthlyButton.setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
                binding.twoYearlyButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.twoYearlyButton.setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
                binding.threeYearlyButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.threeYearlyButton.setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
                binding.yearlyButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.yearlyButton.setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }


        // The plan group is picked from the first source that gives a non-empty value: the fixed
        // "GOLD PLUS" or "SILVER PLUS" title when useGoldPlusDefault is set, the initialProductId
        // on an upgrade, or resolveDefaultPlanGroup.
        if (useGoldPlusDefault) {
            val title = if(packageName.equals("com.evdedor.posandroid")){
                "SILVER PLUS"
            } else{
                "GOLD PLUS"
            }

            val filterProduct = planProducts.filter { p0 -> p0.title.equals(title) }
            if (filterProduct.isNotEmpty()) {
                selectedPlanGroup = filterProduct[0].planGroup
                selectedPlanGroupValue = filterProduct[0].planGroup
            }

            if (selectedPlanGroup == null || selectedPlanGroup == "") {
                resolveDefaultPlanGroup()
            }
        } else if (isComingFromUpgrade && initialProductId != "") {

            val filterProduct =
                planProducts.filter { p0 -> p0.productId.equals(initialProductId) }
            if (filterProduct.isNotEmpty()) {
                selectedPlanGroup = filterProduct[0].planGroup
                selectedPlanGroupValue = filterProduct[0].planGroup
            }
            if (selectedPlanGroup == null || selectedPlanGroup == "") {
                resolveDefaultPlanGroup()
            }
        } else {
            resolveDefaultPlanGroup()
        }

        // Null is turned into "" so that the equals check and the later comparisons do not need
        // null handling.
        if (selectedPlanGroup == null) {
            selectedPlanGroup = ""
        }

        // Last fallback: the title from defaultSelectPlan. Both prices are seeded from that plan's
        // price with "$" removed, so "$9.99" gives 9.99 for each.
        if (selectedPlanGroup.equals("", true)) {
            val defaultPlanName = preferences.getString("defaultSelectPlan", "Silver,Yearly")!!.split(",").toTypedArray()[0].lowercase()
            val defaultPlan = planProducts.filter { p0 ->
                p0.title.equals(defaultPlanName, true)
            }

            if (defaultPlan.isNotEmpty() && defaultPlan[0].planGroup != null && defaultPlan[0].price != null) {
                selectedPlanGroup =defaultPlan[0].planGroup
                selectedPlanGroupValue =defaultPlan[0].planGroup
                yearlyPrice = defaultPlan[0].price.replace("$", "").toDouble()
                monthlyPrice = defaultPlan[0].price.replace("$", "").toDouble()
            }
        }


        // Outside an upgrade, an active android product shown in the IAP list overrides every
        // choice above, including its duration and platform.
        if(!isComingFromUpgrade){
            val activePlans =
                planProducts.filter { p0 ->
                    p0.status.equals("active", true) && p0.platform.equals("android", true) && p0.showOnIap.equals("1")
                }
            if (activePlans.isNotEmpty()) {

                selectedPlanGroup = activePlans[0].planGroup
                selectedPlanGroupValue = activePlans[0].planGroup
                purchaseProductId = activePlans[0].productId
                selectedDurationName = activePlans[0].durartion
                selectedPlatform = activePlans[0].platform
            }
        }

        var selectedPlanDuration = ""
        // Turns the duration name into the lowercase key used by findProductIdForDuration and
        // moves the segmented control without firing its listener.
        if (selectedDurationName.equals("Monthly", true)) {
            selectedDurationIndex = 0
            selectedPlanDuration = "monthly"
            binding.segmentedGroup.setSelectedIndex(0, false)
        } else if (selectedDurationName.equals("Yearly", true)) {
            selectedDurationIndex = 1
            selectedPlanDuration = "yearly"
            binding.segmentedGroup.setSelectedIndex(1, false)
        } else if (selectedDurationName.equals("Two Yearly", true)) {
            selectedDurationIndex = 2
            selectedPlanDuration = "two yearly"
            binding.segmentedGroup.setSelectedIndex(2, false)
        } else if (selectedDurationName.equals("Three Yearly", true)) {
            selectedDurationIndex = 3
            selectedPlanDuration = "three yearly"
            binding.segmentedGroup.setSelectedIndex(3, false)
        }

        // An empty key, from an unknown duration name, returns "" unless a product in the group
        // has an empty duration.
        purchaseProductId = findProductIdForDuration(selectedPlanDuration)

        // With "", updateSavingsText finds the group through purchaseProductId because the
        // recycler has no pages yet.
        updateSavingsText("")

        updatePlanButtons()

        // Segment buttons are set only when both a group and a product id were found.
        if (selectedPlanGroup != "" && purchaseProductId != "") {
            val filterProductList =
                planProducts.filter { p0 -> p0.planGroup == selectedPlanGroup && p0.showOnIap.equals("1") }
            if (filterProductList.isNotEmpty()) {
                var durationNameList = filterProductList
                if (filterProductList.size == 1) {
                    // A lone product in group "3" borrows group "2"'s durations for the buttons.
                    // The cleared name makes showDurationOptions pick the last duration it finds.
                    if (filterProductList[0].planGroup == "3") {
                        durationNameList =
                            planProducts.filter { p0 -> p0.showOnIap == "1" && p0.planGroup == "2" }
                        selectedDurationName = ""
                    }
                }
                showDurationOptions(ArrayList(durationNameList))
            }

            // Offline, the first active product from any platform replaces the selection, so the
            // screen reflects the plan already held.
            if (!AllFunction.isNetworkAvailable(this)) {
                val filterProductStatus =
                    planProducts.filter { p0 -> p0.status.equals("active", ignoreCase = true) }
                if (filterProductStatus.isNotEmpty()) {
                    selectedPlanGroup = filterProductStatus[0].planGroup
                    selectedPlanGroupValue = filterProductStatus[0].planGroup
                    purchaseProductId = filterProductStatus[0].productId
                    selectedDurationName = filterProductStatus[0].durartion
                    selectedPlatform = filterProductStatus[0].platform
                }
            }
        }

        // Only "Yearly" with this exact case maps to 1. Lowercase "yearly", as set by
        // showDurationOptions, and every other duration map to 0, the monthly pages.
        if (selectedDurationName.equals("Yearly")) {
            selectedDurationIndex = 1
        } else {
            selectedDurationIndex = 0
        }

        buildProductListData(selectedDurationIndex)

        // Switching segments recomputes the product id for the new duration, rebuilds the pages
        // from a fresh list, hands them to the adapter and refreshes the button margins.
        binding.segmentedGroup.setOnPositionChangedListener { position ->
            selectedDurationIndex = position
            val selected = when (position) {
                0 -> "monthly"
                1 -> "yearly"
                2 -> "two yearly"
                3 -> "three yearly"
                else -> ""
            }

            selectedPlanDuration = selected
            selectedDurationName = selected
            purchaseProductId = findProductIdForDuration(selected)
            productListData = ArrayList()
            buildProductListData(selectedDurationIndex)
            planSelectionAdapter.setProductList(productListData)
            updatePlanButtons()
        }

        // The three link texts and the restore text are underlined across their whole length.
        val privacyText = SpannableString(preferences.getString("PrivacyPolicyKey", "Privacy Policy"))
        privacyText.setSpan(UnderlineSpan(), 0, privacyText.length, 0)
        binding.privacyText.text = privacyText
        val termsText = SpannableString(preferences.getString("TermsofUseKey", "Terms of use"))
        termsText.setSpan(UnderlineSpan(), 0, termsText.length, 0)
        binding.termsText.text = termsText
        val subTermsText = SpannableString(preferences.getString("SubscribeTerms", "Subscription Terms"))
        subTermsText.setSpan(UnderlineSpan(), 0, subTermsText.length, 0)
        binding.subTermsText.text = subTermsText
        val restorePurchaseText = SpannableString(preferences.getString("RestorePurchaseKey", "Restore Purchases"))
        restorePurchaseText.setSpan(UnderlineSpan(), 0, restorePurchaseText.length, 0)
        binding.restorePurchaseText.text = restorePurchaseText
        if(packageName == "com.evdedor.timetracker"){
            binding.multiBusinessText.visibility = View.GONE
        }

        // selectDefaultPlan sets the selected and current ids that the adapter receives.
        // buildPlanList then replaces the narrowed planProducts with the full flattened list, and
        // that full list is what the adapter gets.
        selectDefaultPlan()
        buildPlanList()

        // The adapter reports two events: a group change, which refreshes the savings badge, and a
        // plan tap, which copies the tapped product into the selection and starts the purchase.
        planSelectionAdapter = PlanAdapter(this@PlanSubsciptionTimeTracker, productListData, planProducts, selectedProductId, currentProductId, object : PlanAdapter.PlanSelectListener {
            override fun onPlanGroupChanged(data: String) {
                updateSavingsText(data)
            }

            override fun onPlanSelected(position: Int, productListModel: ProductListModel, btnText: String) {
                applyProductSelection(productListModel)
                // From here, planProducts holds only the tapped page's products, which is what
                // startPurchase checks for plans bought on other platforms.
                planProducts = productListData[position].list
                val limitModel = productListModel.limit
                currentProductId = productListModel.productId
                lastPlanTitle = productListModel.title.lowercase()
                offerName = btnText
                // The limit's company and contact values go into limitUsers and limitStatus, the
                // two values that startPurchase checks.
                limitUsers = limitModel.company
                limitStatus = limitModel.contact
                startPurchase()
            }
        })

        linearLayoutManager = LinearLayoutManager(this)

        // The plans scroll horizontally, and LinearSnapHelper snaps one page into view after a
        // fling.
        binding.planRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.planRecycler.adapter = planSelectionAdapter
        binding.planRecycler.requestDisallowInterceptTouchEvent(false)
        val snapHelper = LinearSnapHelper()
        val layoutManager = binding.planRecycler.layoutManager
        val snapView = snapHelper.findSnapView(layoutManager)
        if (snapView != null) {
            if (layoutManager != null) {
                layoutManager.getPosition(snapView)
            }
        }
        snapHelper.attachToRecyclerView(binding.planRecycler)

        // isLoading and isLastPage both report loadingMore, and loadNextPage is empty, so the
        // listener is used only for its scroll-state hook.
        binding.planRecycler.addOnScrollListener(object : EndlessRecyclerScrollListener(linearLayoutManager) {
            override fun isLoading(): Boolean = loadingMore


            override fun isLastPage(): Boolean = loadingMore

            override fun loadNextPage() {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops on a phone, the savings badge is refreshed for the fully
                // visible page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstVisibleItem = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                    if (firstVisibleItem >= 0 && !AllFunction.isTablet(this@PlanSubsciptionTimeTracker)) {
                        when (firstVisibleItem) {
                            0 -> {
                                // Pages 0, 1 and 2 use their planGroupPos when present. Otherwise
                                // they pass "3", "2" and "1", which updateSavingsText only uses to
                                // know that a group is wanted.
                                val planGroup: String? = productListData[firstVisibleItem].list[0].planGroupPos
                                if (!planGroup.isNullOrEmpty()) updateSavingsText(planGroup) else updateSavingsText("3")
                                yearlySelected = false
                            }
                            1 -> {
                                val planGroup: String? = productListData[firstVisibleItem].list[0].planGroupPos
                                if (!planGroup.isNullOrEmpty()) {
                                    updateSavingsText(planGroup)
                                    yearlySelected = true
                                }
                                else updateSavingsText("2")

                            }
                            2 -> {
                                val planGroup: String? = productListData[firstVisibleItem].list[0].planGroupPos
                                if (!planGroup.isNullOrEmpty()) updateSavingsText(planGroup) else updateSavingsText("1")
                                yearlySelected = false
                            }
                        }
                    }
                }
            }
        })

        // onClick dispatches on view ids, so the bound views are expected to carry the ids listed
        // there.
        binding.closeImage.setOnClickListener(this)
        binding.termsText.setOnClickListener(this)
        binding.subTermsText.setOnClickListener(this)
        binding.privacyText.setOnClickListener(this)
        binding.tryFreeLayout.setOnClickListener(this)
        binding.restorePurchaseText.setOnClickListener(this)
        binding.restoreText.setOnClickListener(this)
        binding.multiBusinessText.setOnClickListener(this)


        // Re-applies the monthly or yearly segment after the selection fields were rewritten
        // above. Other durations leave the control as it was set earlier.
        if (selectedDurationName.equals("Monthly", true)) {
            selectedDurationIndex = 0
            selectedPlanDuration = "monthly"
            binding.segmentedGroup.setSelectedIndex(0, false)
        } else if (selectedDurationName.equals("Yearly", true)) {
            selectedDurationIndex = 1
            selectedPlanDuration = "yearly"
            binding.segmentedGroup.setSelectedIndex(1, false)
        }
    }

    /**
     * Continues the post-purchase flow after a login started from showAutoRenewMessage. An
     * unsynced logged-in user sees the sync dialog; otherwise the screen closes when
     * purchase_found is set.
     */
    override fun onLoginResult(isLoggedIn: Boolean) {
        if (loginRequested) {
            if (!preferences.getBoolean("sync_status", false) && preferences.getString("current_user_id", "") != null) {
                if (!preferences.getString("current_user_id", "")!!.equals("", true) && !preferences.getString("current_user_id", "").equals("0", true)) {
                    SyncAlertDialog().show(supportFragmentManager, "Alert_Sync_Dialog")
                    return
                }
            }
            if (preferences.getBoolean("purchase_found", false)) {
                finishWithResult()
            }
        }
    }

    /**
     * Dispatches the screen's clicks. The close button runs the feedback gating, try-free
     * purchases the selected plan, restore re-validates store receipts, and the links open pages
     * in a browser.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.imgClose -> {
                AllFunction.logEvent(this, AnalyticsEvents.subscriptionClosed())
                // Daily counter trace, assuming FeedbackPreferences returns the values last
                // stored. On the first close of a day, counter 1 and the reset make
                // shouldShowFeedback false, so the dialog shows. On the second close the counter
                // becomes 2 and the dialog shows again. On the third close, counter 2 on the same
                // day marks the day shown, and the screen closes without the dialog.
                val counter = preferences.getInt("FEEDBACK_DIALOG_COUNTER", 0)
                val lastShownDate = preferences.getString("FEEDBACK_DIALOG_SHOW_DATE", null)
                val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

                if (counter == 2) {
                    if (lastShownDate == currentDate) {
                        FeedbackDialogHelper.markFeedbackShown(this)
                    } else {
                        // New day → save date, but set counter = 1
                        preferences.edit { putString("FEEDBACK_DIALOG_SHOW_DATE", currentDate) }
                        preferences.edit { putInt("FEEDBACK_DIALOG_COUNTER", 1) } // first attempt today
                        FeedbackDialogHelper.resetFeedbackCounter(this)
                    }
                } else {
                    if (lastShownDate == currentDate) {
                        preferences.edit { putInt("FEEDBACK_DIALOG_COUNTER", counter + 1) }
                    } else {
                        // New day → reset counter and save date
                        preferences.edit { putString("FEEDBACK_DIALOG_SHOW_DATE", currentDate) }
                        preferences.edit { putInt("FEEDBACK_DIALOG_COUNTER", 1) }
                        FeedbackDialogHelper.resetFeedbackCounter(this)
                    }
                }

                // Now check gating
                if (!FeedbackDialogHelper.shouldShowFeedback(this)
                    && !preferences.getBoolean("purchase_found",false)
                ) {
                    // The questionnaire appears only while the helper says it has not been shown
                    // today and no purchase is found. Otherwise the screen closes directly.
                    showFeedbackDialog(this)
                } else {
                    finishWithResult()
                }
            }
            // Try-free checks the connection and limitCompany/limitContact, then runs the
            // other-platform check on selectedPlatform before the receipt flow.
            R.id.layoutTryFF -> {
                if (AllFunction.isNetworkAvailable(this)) {
                    if (!AllFunction.isPlanLimitExceeded(
                            this,
                            limitCompany,
                            limitContact
                        )
                    ) {
                        // Any platform other than "android" (ignoring case) and other than empty
                        // asks for confirmation first; the platform name fills %@.
                        if (!selectedPlatform.equals("android", true) && selectedPlatform != "") {
                            val message = preferences.getString(
                                "OtherPlatformPlanStopMessageKey",
                                "Your current plan purchased from %@. You have to stop it manually from there to avoid double billing. Do you want to purchase this plan?"
                            )!!.replace("%@", selectedPlatform!!)
                            confirmPlanSwitch(message)
                        }
                        else{
                            startReceiptFlow()
                        }
                    }else {
                        allFunction.showDialog(
                            this@PlanSubsciptionTimeTracker,
                            preferences.getString("AlertKey", "Alert"),
                            preferences.getString(
                                "PlanExceedMessageKey",
                                "Your data usage is more than currently selected plan limits. Kindly delete the active data or choose the higher plan in order to purchase the selected plan."
                            ),
                            preferences.getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            { di: DialogInterface, i: Int ->
                                di.cancel()
                            },
                            null,
                            null,
                            false
                        )
                    }
                } else {
                    allFunction.showDialog(
                        this@PlanSubsciptionTimeTracker,
                        preferences.getString("AlertKey", "Alert"),
                        preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                        preferences.getString("OkeyKey", "OK"),
                        "no",
                        false,
                        false,
                        "no",
                        { di: DialogInterface, i: Int ->
                            di.cancel()
                        },
                        null,
                        null,
                        false
                    )
                }
            }
            // The multi-business link only logs an analytics event, new-user or returning-user,
            // based on welcome_user_android.
            R.id.tvMultiBusiness -> {

                if (preferences.getString("welcome_user_android", "").equals("1", true)) {
                    AllFunction.logEvent(
                        this@PlanSubsciptionTimeTracker,
                        AnalyticsEvents.multiBusinessNewUser()
                    )
                } else if (preferences.getString("welcome_user_android", "").equals("2", true)) {
                    AllFunction.logEvent(
                        this@PlanSubsciptionTimeTracker,
                        AnalyticsEvents.multiBusinessNewUser()
                    )
                } else if (preferences.getString("welcome_user_android", "").equals("3", true) || preferences.getString(
                        "welcome_user_android",
                        ""
                    ).equals(
                        "4",
                        true
                    )
                ) {
                    AllFunction.logEvent(
                        this@PlanSubsciptionTimeTracker,
                        AnalyticsEvents.multiBusinessReturningUser()
                    )
                }
            }

            // Failures to start the viewer, such as no app handling the link, are swallowed here.
            R.id.tvPrivacy -> {
                try {
                    val i = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.billing-suite.example/privacypolicy.php?utm_source=android&utm_medium=app")
                    )
                    startActivity(i)
                } catch (ignored: Exception) {
                }
            }
            // Restore requires a logged-in user; otherwise the login dialog opens. The receipt
            // from connectBillingClient is sent to PurchaseChecker, and its status decides the
            // message.
            R.id.tvRestore -> {
                if (AllFunction.isNetworkAvailable(this@PlanSubsciptionTimeTracker)) {
                    if (!(preferences.getString("current_user_id", "0").equals("0", ignoreCase = true) || preferences.getString(
                                "current_user_id",
                                "0"
                            ).equals("", ignoreCase = true)
                        )
                    ) {
                        PurchaseChecker2(this, object : PurchaseChecker2.PurchaseCallback {
                            override fun onPurchaseResult(
                                receipt: String,
                                productID: String,
                                orderID: String
                            ) {
                                // The receipt "error" means billing failed, and "" means no
                                // purchase was found; each has its own alert.
                                if (receipt.equals("error", ignoreCase = true)) {
                                    allFunction.showDialog(
                                        this@PlanSubsciptionTimeTracker,
                                        preferences.getString("RestorePurchaseKey", "Restore Purchases"),
                                        preferences.getString("ErrorInRestoreMsg", "Unable to restore purchases."),
                                        preferences.getString("OkeyKey", "OK"),
                                        "no",
                                        false,
                                        false,
                                        "no",
                                        { di: DialogInterface, _: Int ->
                                            di.cancel()
                                        },
                                        null,
                                        null,
                                        false
                                    )
                                } else if (receipt.equals("", ignoreCase = true)) {
                                    // The not-found alert is posted to the UI thread because the
                                    // billing callback may arrive on another thread.
                                    runOnUiThread {
                                        allFunction.showDialog(
                                            this@PlanSubsciptionTimeTracker,
                                            preferences.getString("RestorePurchaseKey", "Restore Purchases"),
                                            preferences.getString("NotPurchaseMsg", "No purchases found with current Store ID."),
                                            preferences.getString("OkeyKey", "OK"),
                                            "no",
                                            false,
                                            false,
                                            "no",
                                            { di: DialogInterface, i: Int ->
                                                di.cancel()
                                            },
                                            null,
                                            null,
                                            false
                                        )
                                    }
                                } else {
                                    PurchaseChecker(this@PlanSubsciptionTimeTracker, receipt, productID, orderID, "true", true, object : PurchaseChecker.SubscriptionListener {
                                        override fun onPurchaseChecked(status: Int, usersToRestore: String?, userIds: String?) {
                                            // Status 200 shows success and refetches products when
                                            // OK is pressed. Status 201 offers to link users, and
                                            // both strings are asserted non-null. Any other status
                                            // shows nothing.
                                            if (status == 200) {
                                                allFunction.showDialog(
                                                    this@PlanSubsciptionTimeTracker,
                                                    preferences.getString("RestorePurchaseKey", "Restore Purchases"),
                                                    preferences.getString("RestoreSuccessKey", "Your purchases is restored successfully."),
                                                    preferences.getString("OkeyKey", "OK"),
                                                    "no",
                                                    false,
                                                    false,
                                                    "no",
                                                    { di: DialogInterface, i: Int ->
                                                        di.cancel()
                                                        fetchProducts()
                                                    },
                                                    null,
                                                    null,
                                                    false
                                                )
                                            } else if (status == 201) {
                                                showRestoreConflict(usersToRestore!!, userIds!!)
                                            }
                                        }
                                    })
                                }
                            }
                        }).connectBillingClient()
                    } else {
                        showLoginDialog()
                    }
                } else {
                    allFunction.showDialog(
                        this@PlanSubsciptionTimeTracker,
                        preferences.getString("AlertKey", "Alert"),
                        preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                        preferences.getString("OkeyKey", "OK"),
                        "no",
                        false,
                        false,
                        "no",
                        { di: DialogInterface, i: Int ->
                            di.cancel()
                        },
                        null,
                        null,
                        false
                    )
                }
            }
            // Terms and subscription-terms links are opened without a try block, unlike the
            // privacy link.
            R.id.tvSubTerms -> {
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.billing-suite.example/silver_subscription_details")
                )
                startActivity(i)
            }
            R.id.tvTerms -> {
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.billing-suite.example/termsofuse.php?utm_source=android&utm_medium=app")
                )
                startActivity(i)
            }
        }
    }

    /**
     * Resizes the dialog-style window on rotation, dims what is behind it to 0.7, and refreshes
     * the adapter so that the pages re-measure.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        screenWidth = displayMetrics.widthPixels
        val params = window.attributes
        params.alpha = 1.0f
        params.dimAmount = 0.7f

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val statusBarHeight = AllFunction.getStatusBarHeight(this)
            params.y = -(statusBarHeight / 2)

            // Landscape uses half the width and the height minus one fifteenth, shifted up by half
            // the status bar. A 2000x1200 screen gives 1000x1120. A tablet in portrait uses three
            // quarters of the width with wrapped height, and a phone uses the full screen.
            val widthTarget = screenWidth - screenWidth / 2
            val heightTarget = displayMetrics.heightPixels - displayMetrics.heightPixels / 15
            window.attributes = params
            window.setLayout(widthTarget, heightTarget)
            setFinishOnTouchOutside(false)

        } else if (AllFunction.isTablet(this)) {
            val widthTarget = screenWidth - screenWidth / 4
            window.attributes = params
            window.setLayout(widthTarget, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            val heightTarget = ViewGroup.LayoutParams.MATCH_PARENT
            val widthTarget = screenWidth
            window.attributes = params
            window.setLayout(widthTarget, heightTarget)
        }
        // The lateinit check skips the refresh when the adapter has not been assigned yet.
        if (::planSelectionAdapter.isInitialized) {
            planSelectionAdapter.notifyDataSetChanged()
        }

    }

    /**
     * The theme is applied before super.onCreate so that the first inflation uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AllFunction.applyTheme(this)
        super.onCreate(savedInstanceState)

        // When purchases are handled online, the other activity is launched and this one finishes.
        // finish only schedules closing, so the rest of onCreate still runs.
        if(AppConstants.isOnlinePurchase){
            startActivity(Intent(this,OnlinePlanPurchaseActivity::class.java))
            finishWithResult()
        }

        if (AllFunction.isTablet(this)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenHeight = displayMetrics.heightPixels
            val screenWidth = displayMetrics.widthPixels
            val params = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.5f

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.height = screenHeight - screenHeight / 15
                // Tablet landscape width is the screen width minus width/1.75, so 1750 pixels
                // gives 750. The height is the screen height minus one fifteenth, and touches
                // outside the window do not close it.
                params.width = (screenWidth - screenWidth / 1.75).roundToInt()


            } else {
                params.width = screenWidth - screenWidth / 4
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.attributes = params
            window.setLayout(params.width, params.height)
            setFinishOnTouchOutside(false)
        }

        binding = PlanSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back does not simply close the screen: it reports the same RESULT_OK result as the other
        // exits.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Unregisters under the same isFor check used for registering in onResume, so the receiver
     * calls stay paired.
     */
    override fun onPause() {
        super.onPause()
        if(isFor == 0)
            unregisterReceiver(dismissReceiver)
    }

    /**
     * Registers the dismiss receiver when isFor is 0 and refetches products on every resume except
     * the first, so a purchase or login made in another screen is picked up.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        super.onResume()
        if(isFor == 0) {
            val filter = IntentFilter("DISMISS_SUBSCRIPTION_DIALOG")
            // From API 33 the receiver is registered as not exported, so only broadcasts from this
            // app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(dismissReceiver, filter, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(dismissReceiver, filter)
            }
        }

        if(!firstResume){
            fetchProducts()
        }
        firstResume = false
    }

    /**
     * Request code 1 with isComingFromPurchase set in the returned data triggers a product
     * refetch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (data != null && data.getBooleanExtra("isComingFromPurchase", false)) {
                fetchProducts()
            }
        }
        if (resultCode == RESULT_OK && requestCode == 2020) {
            preferences.getBoolean("purchase_found", false)
        }
    }

    /**
     * Thin wrapper over FeedbackPreferences, holding two flags: whether the counter was reset and
     * whether feedback was marked as shown today.
     */
    object FeedbackDialogHelper {
        fun markFeedbackShown(context: Context) {
            FeedbackPreferences.setShownToday(context, true)
        }

        /**
         * True only when both flags are set, which onClick reaches after the third close on the
         * same day.
         */
        fun shouldShowFeedback(context: Context): Boolean {
            return FeedbackPreferences.isCounterReset(context) && FeedbackPreferences.isShownToday(context)
        }

        /**
         * Called on the first close of a new day. It marks the counter as reset and clears the
         * shown-today flag, so the questionnaire can appear again.
         */
        fun resetFeedbackCounter(context: Context) {
            FeedbackPreferences.setCounterReset(context, true)
            FeedbackPreferences.setShownToday(context, false)
        }
    }
}
