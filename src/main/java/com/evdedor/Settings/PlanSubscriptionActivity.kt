/*
 * Shows a subscription plan picker that lists store products in a horizontal list, tracks the
 * selected plan against the user's active one, and starts purchase or restore flows. On tablets
 * the window floats as a dimmed, sized dialog. Product groups from AllFunction.getProductList or
 * ProductListLoader are flattened into allProductList with rank positions, then filtered by
 * duration into filteredProductList, which feeds the adapter. selectPlan pushes one product's
 * description, limits, savings label and button state into shared fields and views. Purchase and
 * restore results pass through the nested PurchaseCallback and the companion functions, which can
 * end in finishWithPurchase.
 */
package com.evdedor.Settings

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdedor.API.ApiRequest
import com.evdedor.Models.ProductListModel
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import adapters2.PlanSelectionAdapter
import app.analytics.Analytics
import app.permission.LinkUsersRequester
import app.permission.ProductListLoader
import app.permission.PurchaseChecker
import app.permission.PurchaseChecker2
import app.permission.PurchaseManager
import app.binding.ActivityPlanSubscriptionBinding
import login.LoginDialogFragment
import app.sync.SyncAlertDialog

import org.json.JSONObject

import kotlin.math.roundToInt

class PlanSubscriptionActivity : StatusBarActivity(), View.OnClickListener {

    /**
     * Registered in onResume and unregistered in onPause, and only when purchaseType is 0. Any
     * broadcast it receives closes the screen as purchased.
     */
    private val dismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finishWithPurchase()
        }
    }

    /**
     * The close button, back press, dismiss broadcast and post-purchase dialogs all exit through
     * here. The caller therefore gets RESULT_OK with isPurchase set to true on every one of these
     * paths.
     */
    private fun finishWithPurchase() {
        val data = Intent()
        data.putExtra("isPurchase", true)
        setResult(Activity.RESULT_OK, data)
        finish() // Close the purchase screen
    }

    /**
     * Set only in the tablet branches. On phones it stays 0, and the padding that uses it is only
     * applied on tablets anyway.
     */
    private var screenWidth = 0
    /**
     * Flattened position of the last active plan, or 0 when no plan is active.
     * updatePurchaseButton compares against it to choose between Upgrade and Downgrade.
     */
    private var activePlanPosition = 0
    lateinit var planSelectionAdapter : PlanSelectionAdapter
    /**
     * Grouped products as loaded. It is replaced wholesale when ProductListLoader returns a
     * non-empty result.
     */
    lateinit var productList: ArrayList<ArrayList<ProductListModel>>
    /**
     * Flat list built by flattenProductList. Each item's position equals its index here, and the
     * Upgrade/Downgrade comparison reads that position as the plan's rank.
     */
    lateinit var allProductList: ArrayList<ProductListModel>

    lateinit var activityPlanSubscriptionBinding: ActivityPlanSubscriptionBinding

    /**
     * Read from the "isFor" extra in init. A missing extra gives 0, so the initial 1 is always
     * overwritten. Mode 0 shows the status header, only showOnIap items and registers the dismiss
     * receiver. Mode 1 shows the duration switch and its filtered list.
     */
    var purchaseType = 1
        private set
    /**
     * Product the user has picked. The purchase button, adapter highlight and PurchaseManager all
     * read it.
     */
    var selectedProductId = ""
        private set
    /**
     * Product id of the last plan whose status is "active". An empty string means there is no
     * active plan.
     */
    private var activeProductId = ""
    private var selectedDuration = ""
    private var selectedPlatform = ""

    /**
     * Limits of the selected plan, checked by AllFunction.isDataOverLimit before buying. The
     * defaults apply until a plan with limits is selected.
     */
    private var limitCompany = "1"
    private var limitContact = "3"

    /**
     * Copied from the "purchase" extra when present and forwarded unchanged to PurchaseManager.
     */
    var purchaseSource = "0"
        private set
    /**
     * The flag is inverted from its name. The first onResume skips the reload, because init
     * already schedules a delayed one, and every later resume triggers reloadProducts.
     */
    private var needsReload = true
    /**
     * Set before PurchaseChecker runs and cleared in PurchaseCallback.onRestoreResult. This keeps
     * a repeated purchase callback from starting a second verification.
     */
    var purchaseInProgress = false
    /**
     * Ids of every active product, not just the last one. Any of them selected shows the disabled
     * Current Plan button.
     */
    private var activeProductIds = ArrayList<String>()
    /**
     * Products shown by the adapter. It holds one duration in mode 1 and everything from
     * allProductList in mode 0.
     */
    private var filteredProductList = ArrayList<ProductListModel>()

    // Whether the screen was opened from an upgrade button
    private var isComingFromUpgrade = false

    /**
     * Resizes the floating window only on tablets. Landscape example: 2000x1200 px gives a
     * 1000x1120 window with 166 px side padding. Portrait at 1200 px wide gives a 900 px wide
     * window with 150 px padding. This landscape width uses half the screen, while onCreate uses
     * screenWidth/1.75.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (AllFunction.isTablet(this)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels

            val params = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.7f

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
                )

                // The upward offset here is a ninth of the status bar height, against half in
                // onCreate. For a 72 px bar that is -8 here versus -36 at creation. In portrait,
                // params.y keeps whatever value it already had.
                params.y = -(AllFunction.getStatusBarHeight(this) / 9)

                val dialogWidth = (screenWidth - screenWidth / 2)
                val dialogHeight = (displayMetrics.heightPixels - displayMetrics.heightPixels / 15)

                window.attributes = params
                window.setLayout(dialogWidth, dialogHeight)

                activityPlanSubscriptionBinding.layoutSelect.setPadding(screenWidth / 12, 0, screenWidth / 12, 0)
            } else {
                val dialogWidth = (screenWidth - screenWidth / 4)

                window.attributes = params
                window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)

                activityPlanSubscriptionBinding.layoutSelect.setPadding(screenWidth / 8, 0, screenWidth / 8, 0)
            }

            // The adapter is lateinit. The check avoids UninitializedPropertyAccessException when
            // the configuration changes before init has built it.
            if (::planSelectionAdapter.isInitialized) {
                planSelectionAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is applied before super.onCreate so that it is in place when the window and
        // views are created.
        AllFunction.applyTheme(this)

        super.onCreate(savedInstanceState)

        if (AllFunction.isTablet(this)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels

            val params = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.7f

            /**
             * Moves the popup up from its normal position.
             */
            params.y = -(AllFunction.getStatusBarHeight(this) / 2)
            window.attributes = params

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The 1.75 divisor makes this a Double, hence roundToInt. For 2000 px: 2000 -
                // 1142.86 = 857.14, which rounds to 857. The height is then reduced by a further
                // 10 px.
                val dialogWidth = (screenWidth - screenWidth / 1.75)
                val dialogHeight = (displayMetrics.heightPixels - displayMetrics.heightPixels / 15)

                window.setLayout(dialogWidth.roundToInt(), dialogHeight - 10)
            } else {
                val dialogWidth = (screenWidth - screenWidth / 4)
                window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }

        activityPlanSubscriptionBinding = ActivityPlanSubscriptionBinding.inflate(layoutInflater)

        setContentView(activityPlanSubscriptionBinding.root)

        // init uses activityPlanSubscriptionBinding throughout, so it must run after the binding
        // is inflated and set.
        init()
    }

    private fun init() {

        // The !! throws if the activity has no support action bar.
        supportActionBar!!.hide()

        purchaseType = intent.getIntExtra("isFor", 0)
        isComingFromUpgrade = intent.getBooleanExtra("isComingFromUpgrade",false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activityPlanSubscriptionBinding.mainLinear.isForceDarkAllowed = false
        }

        // An "offerName" extra is sent with type "3" through ApiRequest. OfferCallback's handlers
        // are empty, so the response is not used here.
        if (intent.getStringExtra("offerName") != null && intent.getStringExtra("offerName") != "") {
            val jsonObject = HashMap<String, String>()
            jsonObject["offer_name"] = intent.getStringExtra("offerName")!!
            jsonObject["type"] = "3"
            ApiRequest(this, jsonObject, OfferCallback())
        }

            if (purchaseType == 0) {
                activityPlanSubscriptionBinding.linearPlanStatus.setVisibility(View.VISIBLE)
                activityPlanSubscriptionBinding.layoutPlan.setVisibility(View.GONE)
            } else {
                activityPlanSubscriptionBinding.linearPlanStatus.setVisibility(View.GONE)
                activityPlanSubscriptionBinding.layoutPlan.setVisibility(View.VISIBLE)
            }

            if (intent.getStringExtra("purchase") != null) {
                purchaseSource = intent.getStringExtra("purchase")!!
            }

            if (AllFunction.isTablet(this)) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activityPlanSubscriptionBinding.layoutSelect.setPadding(screenWidth / 12, 0, screenWidth / 12, 0)
                } else {
                    activityPlanSubscriptionBinding.layoutSelect.setPadding(screenWidth / 8, 0, screenWidth / 8, 0)
                }
            }

            if (purchaseType == 0) {
                // In welcome mode ("1"), close is hidden and help is shown. onBackPressed also
                // ignores back in this case, so the screen is left through purchase or the dismiss
                // broadcast.
                if (preferences.getString("welcome_user_android", "").equals("1", ignoreCase = true)) {
                    activityPlanSubscriptionBinding.imgClose.setVisibility(View.GONE)
                    activityPlanSubscriptionBinding.imgHelp.setVisibility(View.VISIBLE)
                } else {
                    activityPlanSubscriptionBinding.imgClose.setVisibility(View.VISIBLE)
                    activityPlanSubscriptionBinding.imgHelp.setVisibility(View.GONE)
                }
            } else {
                activityPlanSubscriptionBinding.imgClose.setVisibility(View.VISIBLE)
                activityPlanSubscriptionBinding.imgHelp.setVisibility(View.GONE)
            }

            // The stored value is a JSON object keyed by language code. The default covers five
            // languages.
            var promoText = preferences.getString("PromotionalText", "{\"en\": \"Start your 7 days free trial\",\"fr\": \"Commencez votre essai gratuit 7 jours\",\"de\": \"Starten Sie Ihre 7 Tage kostenlose Testversion\", \"it\": \"Inizia la tua prova gratuita di 7 giorni\",\"es\": \"Comience su prueba gratuita de 7 días\"}")

            // If parsing fails or the language key is missing, the exception is swallowed and
            // promoText keeps the raw stored string.
            try {
                val json = JSONObject(promoText!!)
                val token : String? = preferences.getString("selected_language", "en")
                promoText = json.getString(token!!)
            } catch (e: Exception) {
            }

            promoText = AllFunction.getPromoText(promoText)

            // iap_title wins when it is non-empty. Otherwise each single digit in Try&DaysFreeKey
            // is replaced by promoText. "Try for 7 Days Free" with promoText "P" becomes "Try for
            // P Days Free". A two-digit number such as "14" would have each digit replaced, giving
            // "PP".
            activityPlanSubscriptionBinding.tvPlanStatus.setText(if (preferences.getString("iap_title", "") != "") preferences.getString("iap_title", "") else Regex("[0-9]")
                .replace(preferences.getString("Try&DaysFreeKey", "Try for 7 Days Free")!!, promoText!!)
            )

            activityPlanSubscriptionBinding.segmentedButtonMonthly.setText(preferences.getString("MonthlyKey", "Monthly"))
            activityPlanSubscriptionBinding.segmentedButtonYearly.setText(preferences.getString("YearlyKey", "Yearly"))
            activityPlanSubscriptionBinding.tvRestorePurchase.setText(preferences.getString("RestorePurchaseKey", "Restore Purchases"))
            activityPlanSubscriptionBinding.tvLogin.setText(preferences.getString("LoginButtonKey", "Login"))
            activityPlanSubscriptionBinding.tvProfInvoice.setText(preferences.getString("ProfessionalInvoiceKey", "Professional Invoicing"))
            activityPlanSubscriptionBinding.tvCloud.setText(preferences.getString("CloudAccountingKey", "Cloud Accounting"))
            activityPlanSubscriptionBinding.tvOffline.setText(preferences.getString("OfflineSupportKey", "Offline Support"))
            activityPlanSubscriptionBinding.tvNative.setText(preferences.getString("FreeAllPlatformKey", "All Platform native apps & web version"))

            val privacyText = preferences.getString("PrivacyPolicyKey", "Privacy Policy")
            // The underline spans the whole text. A null preference value would reach the
            // SpannableString constructor unchanged.
            val contentSpannablePrivacy = SpannableString(privacyText)
            contentSpannablePrivacy.setSpan(UnderlineSpan(), 0, contentSpannablePrivacy.length, 0)

            activityPlanSubscriptionBinding.tvPrivacy.setText(contentSpannablePrivacy)

            val termsText = preferences.getString("TermsofUseKey", "Terms of use")
            val contentSpannableTerms = SpannableString(termsText)
            contentSpannableTerms.setSpan(UnderlineSpan(), 0, contentSpannableTerms.length, 0)

            activityPlanSubscriptionBinding.tvTerms.setText(contentSpannableTerms)

            // A current_user_id of "0" counts as logged out, so the login entry and its divider
            // are shown.
            if (!preferences.getString("current_user_id", "0").equals("0", ignoreCase = true)) {
                activityPlanSubscriptionBinding.imgPlanLine.setVisibility(View.GONE)
                activityPlanSubscriptionBinding.tvLogin.setVisibility(View.GONE)
            } else {
                activityPlanSubscriptionBinding.imgPlanLine.setVisibility(View.VISIBLE)
                activityPlanSubscriptionBinding.tvLogin.setVisibility(View.VISIBLE)
            }

            productList = AllFunction.getProductList(this@PlanSubscriptionActivity)

            // Must run before the adapter is built, because the adapter receives
            // filteredProductList and selectedProductId as they stand now. It also needs
            // productList from the line above, since selectPlan calls updateSavingsLabel, which
            // reads productList.
            loadInitialSelection()

            // The adapter keeps the list passed here. Later reassignments of filteredProductList
            // reach it only through updateList or setPlanList.
            planSelectionAdapter = PlanSelectionAdapter(
                this@PlanSubscriptionActivity,
                filteredProductList,
                activeProductId,
                selectedProductId,
                object : PlanSelectionAdapter.PlanSelectionListener {
                    override fun onItemClick(position: Int, item: ProductListModel) {
                        onPlanClicked(this@PlanSubscriptionActivity, item)
                        // selectPlan has already updated selectedProductId, so the adapter
                        // receives the new id to redraw the highlight.
                        planSelectionAdapter.setSelectedPlanId(selectedProductId)
                    }
                })
            activityPlanSubscriptionBinding.recyclerPlan.setLayoutManager(LinearLayoutManager(this@PlanSubscriptionActivity, RecyclerView.HORIZONTAL, false))
            activityPlanSubscriptionBinding.recyclerPlan.setAdapter(planSelectionAdapter)
            activityPlanSubscriptionBinding.recyclerPlan.requestDisallowInterceptTouchEvent(false)

            activityPlanSubscriptionBinding.imgClose.setOnClickListener(this)
            activityPlanSubscriptionBinding.tvTerms.setOnClickListener(this)
            activityPlanSubscriptionBinding.tvPrivacy.setOnClickListener(this)
            activityPlanSubscriptionBinding.tvLogin.setOnClickListener(this)
            activityPlanSubscriptionBinding.layoutTryFF.setOnClickListener(this)
            activityPlanSubscriptionBinding.imgHelp.setOnClickListener(this)
            activityPlanSubscriptionBinding.tvRestorePurchase.setOnClickListener(this)

            // Position 0 means Monthly and 1 means Yearly, matching the mapping in
            // onDurationChanged and loadInitialSelection.
            activityPlanSubscriptionBinding.segmentedGroup.setOnPositionChangedListener { position ->onDurationChanged(this@PlanSubscriptionActivity, position) }

            // After 400 ms, fetches a fresh product list, which rebuilds the selection when it
            // arrives. Handler() binds to the calling thread's looper, here the main thread.
            Handler().postDelayed({ reloadProductsDelayed(this@PlanSubscriptionActivity) }, 400)
    }

    /**
     * Flattens productList into allProductList and sets position indexes
     */
    private fun flattenProductList() {
        // Positions run in order across all groups and count only the kept items. In mode 0 only
        // showOnIap "1" items are kept. For groups [[A,B],[C]] with B hidden, A gets 0 and C gets
        // 1. The position is written onto the shared model objects themselves.
        allProductList = ArrayList()
        for (plan in productList) {
            if (plan.size > 0) {
                for (items in plan) {
                    if (purchaseType == 0) {
                        if (items.showOnIap == "1") {
                            items.position = allProductList.size
                            allProductList.add(items)
                        }
                    } else {
                        items.position = allProductList.size
                        allProductList.add(items)
                    }
                }
            }
        }
    }

    /**
     * Builds the product lists and picks the initially selected plan
     */
    private fun loadInitialSelection() {
        flattenProductList()
        // Passing true makes selectedDuration follow the active plan, so the segment below opens
        // on its duration.
        applyActivePlan(selectPlan = true)

        // The active plan becomes the initial selection. Each reload re-runs this and replaces
        // whatever the user had picked.
        selectedProductId = activeProductId
        if (selectedProductId == "") {
            // The value must be "Name,Duration" and contain a comma, or the [1] lookup throws
            // ArrayIndexOutOfBoundsException. Both parts are compared in lower case against title
            // and durartion.
            var defaultPlanName = preferences.getString("defaultSelectPlan", "Silver,Yearly")!!.split(",".toRegex()).toTypedArray()[0].lowercase()
            val defaultPlanDuration = preferences.getString("defaultSelectPlan", "Silver,Yearly")!!.split(",".toRegex()).toTypedArray()[1].lowercase()

            val ele = ArrayList<ProductListModel>()
            allProductList.forEach { item ->
                if (item.title.lowercase() == defaultPlanName && item.durartion.lowercase() == defaultPlanDuration) {
                    ele.add(item)
                }
            }
            if (ele.isNotEmpty()) selectPlan(ele.first())

            if (selectedProductId == "") {
                // Fallback when the preferred default is missing from the list: the yearly plan
                // named for appType (2 is silver, 3 is pro, anything else is bronze). If that is
                // missing too, nothing is selected.
                defaultPlanName = when (appType) {
                    2 -> "silver"
                    3 -> "pro"
                    else -> "bronze"
                }

                val yearlyElements = ArrayList<ProductListModel>()
                allProductList.forEach { item ->
                    if (item.title.lowercase() == defaultPlanName && item.durartion.lowercase() == "yearly") {
                        yearlyElements.add(item)
                    }
                }
                if (yearlyElements.isNotEmpty()) selectPlan(yearlyElements.first())
            }
        }

        // Moves an upgrade caller to the first Yearly plan positioned after the current selection.
        // With Bronze Monthly 0, Bronze Yearly 1, Silver Monthly 2 and Silver Yearly 3, a
        // selection at 1 jumps to 3. Nothing changes when the selection is not found or no later
        // yearly plan exists.
        if (isComingFromUpgrade) {
            val element = ArrayList<ProductListModel>()
            for (entry in allProductList) {
                if (entry.productId == selectedProductId) {
                    element.add(entry)
                }
            }
            val platformElement = if (element.isNotEmpty()) {
                allProductList.firstOrNull { it.position > element[0].position && it.durartion.equals("Yearly", true) }
            } else null

            if (platformElement != null) {
                selectPlan(platformElement)
            }
        }

        // In mode 1, any duration other than "Yearly", including an empty one, falls back to
        // Monthly. The segment is set to match the list it shows.
        filteredProductList = if (purchaseType == 1) {
            if (!selectedDuration.equals("Yearly", ignoreCase = true)) {
                activityPlanSubscriptionBinding.segmentedGroup.setPosition(0, false)
                allProductList.filter { it.durartion == "Monthly" }.let { ArrayList(it) }
            } else {
                activityPlanSubscriptionBinding.segmentedGroup.setPosition(1, false)
                allProductList.filter { it.durartion == "Yearly" }.let { ArrayList(it) }
            }
        } else {
            ArrayList(allProductList)
        }
    }

    /**
     * selectedProductId, duration, platform, description and limits all come from one model. This
     * keeps the purchase checks in onClick consistent with what is displayed.
     */
    private fun selectPlan(model: ProductListModel) {
        selectedProductId = model.productId
        selectedDuration = model.durartion
        activityPlanSubscriptionBinding.tvDesc.setText(model.desc)
        selectedPlatform = model.platform

        model.limit.run {
            limitCompany = company
            limitContact = contact
        }

        // The savings label uses the model's planGroup, and the button uses its position as rank.
        updateSavingsLabel(model.planGroup)
        updatePurchaseButton(model.position)
    }


    /**
     * Collects every "active" product id, but only the last active plan sets activeProductId, the
     * rank position, the platform and the UI. The flag controls only whether selectedDuration is
     * overwritten. Nothing changes beyond the reset when no plan is active.
     */
    private fun applyActivePlan(selectPlan: Boolean) {
        // Reset so that plans no longer active after a reload stop counting as current.
        activeProductIds = ArrayList()

        val activePlans = allProductList.filter { it.status == "active" }

        activePlans.forEach { plan ->
            activeProductIds.add(plan.productId)
        }

        if (activePlans.isNotEmpty()) {
            activeProductId = activePlans.last().productId
            activePlanPosition = activePlans.last().position

            if (selectPlan) {
                selectedDuration = activePlans.last().durartion
            }
            selectedPlatform = activePlans.last().platform
            activityPlanSubscriptionBinding.tvDesc.setText(activePlans.last().desc)

            updateSavingsLabel(activePlans.last().planGroup)
            updatePurchaseButton(activePlans.last().position)
        }
    }

    /**
     * Shows Current Plan, disabled, when the selection is any active product. With purchase_found,
     * a lower position shows Downgrade and a higher one shows Upgrade. With active position 3,
     * selecting 1 shows Downgrade and selecting 5 shows Upgrade. An equal position leaves the
     * button as it was. Without purchase_found, the iap_button text is used.
     */
    private fun updatePurchaseButton(position: Int) {
        if (activeProductIds.contains(selectedProductId)) {
            activityPlanSubscriptionBinding.layoutTryFF.setAlpha(0.4f)
            activityPlanSubscriptionBinding.layoutTryFF.setEnabled(false)
            activityPlanSubscriptionBinding.btnTryForFree.setText(preferences.getString("CurrentPlanKey", "Current Plan"))
        } else {
            if (preferences.getBoolean("purchase_found", false)) {
                if (position < activePlanPosition) {
                    activityPlanSubscriptionBinding.layoutTryFF.setAlpha(1.0f)
                    activityPlanSubscriptionBinding.layoutTryFF.setEnabled(true)
                    activityPlanSubscriptionBinding.btnTryForFree.setText(preferences.getString("DowngradeKey", "Downgrade"))
                } else if (position > activePlanPosition) {
                    activityPlanSubscriptionBinding.layoutTryFF.setAlpha(1.0f)
                    activityPlanSubscriptionBinding.layoutTryFF.setEnabled(true)
                    activityPlanSubscriptionBinding.btnTryForFree.setText(preferences.getString("UpgradeKey", "Upgrade"))
                }
            } else {
                activityPlanSubscriptionBinding.layoutTryFF.setAlpha(1.0f)
                activityPlanSubscriptionBinding.layoutTryFF.setEnabled(true)
                activityPlanSubscriptionBinding.btnTryForFree.setText(preferences.getString("iap_button", ""))
            }
        }
    }

    /**
     * Derives the yearly saving from the monthly and yearly prices in the same planGroup. All
     * groups are searched, including items hidden by showOnIap.
     */
    private fun updateSavingsLabel(planGroup: String) {
        val combinedPlansList = ArrayList<ProductListModel>()

        for (plan in productList) {
            if (plan.size > 0) {
                for (items in plan) {
                    combinedPlansList.add(items)
                }
            }
        }

        var plans = combinedPlansList.filter { it.planGroup == planGroup } as ArrayList<ProductListModel>

        // If the group holds only one duration, the counterpart is looked up by name and the
        // opposite duration in AllFunction.getLocalProductList. If no counterpart is found, only
        // one price is known.
        if (plans.size == 1) {
            val singlePlanDuration = if (plans [0].durartion == "Yearly") "Monthly" else "Yearly"

            combinedPlansList.clear()

            // This local productList shadows the field for the rest of this block.
            val productList = AllFunction.getLocalProductList(this@PlanSubscriptionActivity).flatten()

            productList.forEach { items ->
                if (items.name == plans[0].name && items.durartion == singlePlanDuration)
                    combinedPlansList.add(items)
            }

            if (combinedPlansList.isNotEmpty())
                plans.add(combinedPlansList[0])
        }

        var discount = (100.00)
        var priceMonthly = (0.0)
        var priceYearly = (0.0)

        plans.forEach { model ->
            if (model.durartion == "Yearly")
                priceYearly = model.price.replace("$", "").toDouble()
            else priceMonthly = model.price.replace("$", "").toDouble()
        }

        // Example: $10 monthly and $96 yearly gives 100 - 9600/120 = 20, shown as "20% OFF". A
        // missing monthly price leaves 0 in the divisor. A positive yearly price then gives
        // -Infinity, which roundToInt maps to Int.MIN_VALUE. Zero for both gives NaN, on which
        // roundToInt throws.
        discount -= ((100 * priceYearly) / (priceMonthly * 12))

        activityPlanSubscriptionBinding.tvDiscount.setText(discount.roundToInt().toString() + "% " + preferences.getString("OffKey", "OFF"))
        activityPlanSubscriptionBinding.tvBilledDesc.setText(preferences.getString("BilledYearlyKey", "Billed Yearly") + " & " + preferences.getString("SaveKey", "Save") + " " + discount.roundToInt().toString() + "%")
    }

    /**
     * Switching duration keeps the user on the same planGroup: Silver Monthly becomes Silver
     * Yearly if that exists. If the group has no plan in the new duration, the selection stays on
     * the old product while the list shows the other duration.
     */
    private fun onDurationChanged(activity: PlanSubscriptionActivity, position: Int) {
        filteredProductList = ArrayList()

        val data = if (position == 0) "Monthly" else "Yearly"

        filteredProductList = allProductList.filter { it.durartion == data } as ArrayList<ProductListModel>

        val element = ArrayList<ProductListModel>()

        allProductList.forEach { entry ->
            if (entry.productId == selectedProductId) {
                element.add(entry)
            }
        }

        if (element.isNotEmpty()) {
            val selectionElements = ArrayList<ProductListModel>()

            allProductList.forEach { item ->
                if (item.planGroup == element[0].planGroup && item.durartion == data) {
                    selectionElements.add(item)
                }
            }

            if (selectionElements.isNotEmpty()) {
                selectPlan(selectionElements[0])
            }
        }

        // Hands the new list and the possibly changed selection to the adapter.
        // planSelectionAdapter must already be built, which init ensures before registering this
        // listener.
        planSelectionAdapter.updateList(filteredProductList, selectedProductId)
    }

    /**
     * Connects to billing for subscriptions. When the result carries no product id, the selected
     * one is used in its place. PurchaseManager then receives both ids, along with the current
     * button label (Upgrade, Downgrade or the iap text) and purchaseType.
     */
    private fun startPurchase() {
        PurchaseChecker2(this, object : PurchaseChecker2.PurchaseCallback {
            override fun onPurchaseResult(receipt: String, productID: String, orderID: String) {
                var purchasedProductId = productID

                if (purchasedProductId == "") {
                    purchasedProductId = selectedProductId
                }

                PurchaseManager(this@PlanSubscriptionActivity, selectedProductId, purchaseSource, activityPlanSubscriptionBinding.btnTryForFree.text.toString(), purchasedProductId, purchaseType, PurchaseCallback(this@PlanSubscriptionActivity))
            }
        }).connectForSubscriptions()
    }

    /**
     * Does nothing when offline. A null or empty result keeps the current list. Otherwise the
     * selection is rebuilt from scratch, as at start-up, and both the list and the highlight are
     * pushed to the adapter.
     */
    private fun reloadProducts() {
        if (!AllFunction.isInternetAvailable(this)) return

        ProductListLoader(this@PlanSubscriptionActivity, false) { result ->
            if (!result.isNullOrEmpty()) {
                productList = ArrayList(result)
                loadInitialSelection()
                planSelectionAdapter.setPlanList(filteredProductList)
                planSelectionAdapter.setSelectedPlanId(selectedProductId)
            }
        }
    }

    private fun reloadProductsDelayed(activity: PlanSubscriptionActivity) {
        activity.reloadProducts()
    }

    private fun enableLoginButton(activity: PlanSubscriptionActivity) {
        activity.activityPlanSubscriptionBinding.tvLogin.setEnabled(true)
    }

    /**
     * commitAllowingStateLoss lets this run from dialog callbacks even after state has been saved.
     * Login was disabled in onClick to block repeated taps, and it is re-enabled 250 ms after the
     * dialog is added.
     */
    private fun showLoginDialog() {
        val fragment: Fragment = LoginDialogFragment()
        val args = Bundle()
        args.putBoolean("isComingFromPurchase", true)
        fragment.setArguments(args)
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.add(fragment, "LoginDialog")
        ft.commitAllowingStateLoss()

        Handler().postDelayed({ enableLoginButton(this@PlanSubscriptionActivity) }, 250)
    }

    private fun showAutoRenewSuccessDialog() {
        // The %@ placeholder is replaced with plan_name. A null plan_name would fail at the !!.
        var content = preferences.getString("AutoRenewPurchaseSuccessKey", "Your %@ plan is activated now, you have full access to this plan.")
        val plan = preferences.getString("plan_name", "")
        if (content != null) {
            content = content.replace("%@", plan!!, true)
        }

        allFunction.showAlert(
            this, preferences.getString("MoonStoreLableKey", "Plan Store"), content,
            preferences.getString("OkeyKey", "OK"), "no", false,
            false, "no",
            { dialog, which -> onAutoRenewDialogClosed(this@PlanSubscriptionActivity, dialog, which) }, null, null, false)
    }

    /**
     * Yes links the account through syncUserAccount with superUserId, and No only reloads
     * products. content is the alert text.
     */
    private fun showPurchaseAlert(content: String, superUserId: String) {
        allFunction.showAlert(
            this,
            preferences.getString("AlertKey", "Alert"),
            content,
            preferences.getString("YesKey", "Yes"),
            preferences.getString("NoKey", "No"),
            false,
            true,
            "no",
            { dialog, which -> onSyncConfirmed(this@PlanSubscriptionActivity, superUserId, dialog, which) },
            { dialog, which -> onReloadCancelled(this@PlanSubscriptionActivity, dialog, which) },
            null, false)
    }

    /**
     * Does nothing when offline. After LinkUsersRequester completes, products are reloaded through
     * the companion entry point.
     */
    private fun syncUserAccount(superUserId: String) {
        if (!AllFunction.isInternetAvailable(this)) return

        LinkUsersRequester(this@PlanSubscriptionActivity, superUserId, false, object : LinkUsersRequester.LinkCompletionCallback {
            override fun onComplete() {
                onReloadRequested(this@PlanSubscriptionActivity)
            }
        })
    }

    /**
     * Registration here pairs with unregistration in onPause. purchaseType is fixed after init, so
     * the two calls always match. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this
     * app.
     */
    override fun onResume() {
        super.onResume()
        if (purchaseType == 0) {
            val filter = IntentFilter("DISMISS_SUBSCRIPTION_DIALOG")
            ContextCompat.registerReceiver(this, dismissReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        if (!needsReload) {
            reloadProducts()
        }
        needsReload = false
    }

    override fun onPause() {
        super.onPause()
        if (purchaseType == 0) {
            unregisterReceiver(dismissReceiver)
        }
    }

    /**
     * Reloads only for request code 1 when the returned data is flagged isComingFromPurchase.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && data != null) {
            if (data.getBooleanExtra("isComingFromPurchase", false)) {
                reloadProducts()
            }
        }
    }

    /**
     * && binds tighter than ||, so back closes the screen in mode 1, or in mode 0 outside welcome
     * mode. Otherwise back is ignored and super is never called.
     */
    override fun onBackPressed() {
        if (purchaseType == 0 && !preferences.getString("welcome_user_android", "").equals("1", ignoreCase = true) || purchaseType == 1) {
            finishWithPurchase()
        }
    }

    override fun onClick(view: View?) {
        // view!! throws for a null view.
        when (view!!.id) {
            R.id.imgClose -> {
                finishWithPurchase()
            }
            R.id.imgHelp -> {
                AllFunction.logEvent(this, Analytics.eventNames.planHelpEvent())
                allFunction.showHelpDialog(this, preferences, 1)
            }
            R.id.tvTerms -> {
                startActivity(Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://www.billingapp.example/termsofuse.php?utm_source=android&utm_medium=app")
                ))
            }
            R.id.tvPrivacy -> {
                try {
                    startActivity(Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://www.billingapp.example/privacypolicy.php?utm_source=android&utm_medium=app")
                    ))
                } catch (e: Exception) {
                }
            }
            R.id.tvLogin -> {
                activityPlanSubscriptionBinding.tvLogin.setEnabled(false)
                showLoginDialog()
            }
            // Checks run in order: network, then the data usage against the selected plan's
            // limits, then a plan bought on another platform, and only then the purchase. A
            // selectedPlatform of "ios" puts "ios" into %@ and asks for confirmation before
            // startPurchase.
            R.id.layoutTryFF -> {
                if (AllFunction.isInternetAvailable(this)) {
                    if (AllFunction.isDataOverLimit(this, limitCompany, limitContact)) {
                        allFunction.showAlert(this, preferences.getString("AlertKey", "Alert"),
                            preferences.getString("PlanExceedMessageKey", "Your data usage is more than currently selected plan limits. Kindly delete the active data or choose the higher plan in order to purchase the selected plan."),
                            preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                            { dialog, which -> dismissPlanExceededDialog(dialog, which) }, null, null, false)
                    } else if (!selectedPlatform.equals(
                            "android",
                            ignoreCase = true
                        ) && selectedPlatform != ""
                    ) {
                        var message = preferences.getString(
                            "OtherPlatformPlanStopMessageKey",
                            "Your current plan purchased from %@. You have to stop it manually from there to avoid double billing. Do you want to purchase this plan?"
                        )
                        message = message!!.replace("%@", selectedPlatform)
                        showContinueAlert(message)
                    } else {
                        startPurchase()
                    }
                } else {
                    allFunction.showAlert(
                        this, preferences.getString("AlertKey", "Alert"),
                        preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                        preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                        { dialog, which -> dismissPurchaseNetworkError(dialog, which) }, null, null, false)
                }
            }
            // A receipt of "error" shows a restore failure and an empty receipt shows "no
            // purchases". Any other receipt is verified by PurchaseChecker, and its status is
            // handled in onRestoreVerified.
            R.id.tvRestorePurchase -> {
                if (AllFunction.isInternetAvailable(this)) {
                    PurchaseChecker2(this, object : PurchaseChecker2.PurchaseCallback {
                        override fun onPurchaseResult(receipt: String, productID: String, orderID: String) {
                            if (receipt.equals("error", ignoreCase = true)) {
                                allFunction.showAlert(
                                    this@PlanSubscriptionActivity,
                                    preferences.getString("RestorePurchaseKey", "Restore Purchases"),
                                    preferences.getString("ErrorInRestoreMsg", "Unable to restore purchases."),
                                    preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                                    { dialog, which -> dismissRestoreErrorAlert(dialog, which) }, null, null, false)
                            } else if (receipt.equals("", ignoreCase = true)) {
                                allFunction.showAlert(
                                    this@PlanSubscriptionActivity,
                                    preferences.getString("RestorePurchaseKey", "Restore Purchases"),
                                    preferences.getString("NotPurchaseMsg", "No purchases found with current Store ID."),
                                    preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                                    { dialog, which -> dismissNoPurchaseAlert(dialog, which) }, null, null, false)
                            } else {
                                PurchaseChecker(this@PlanSubscriptionActivity, receipt, productID, orderID, "true", true
                                ) { status, superUserId, purchasePlanId -> onRestoreVerified(this@PlanSubscriptionActivity, status, superUserId, purchasePlanId) }
                            }
                        }
                    }).connectBillingClient()
                } else {
                    allFunction.showAlert(
                        this, preferences.getString("AlertKey", "Alert"),
                        preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                        preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                        { dialog, which -> dismissRestoreNetworkError(dialog, which) }, null, null, false)
                }
            }
        }
    }

    /**
     * Yes, Continue goes on to startPurchase through onContinuePurchase. No only closes the
     * dialog.
     */
    private fun showContinueAlert(content: String) {
        allFunction.showAlert(
            this,
            preferences.getString("AlertKey", "Alert"),
            content,
            preferences.getString("YesContinueKey", "Yes, Continue"),
            preferences.getString("NoKey", "No"),
            false,
            true,
            "no",
            { dialog, which -> onContinuePurchase(this@PlanSubscriptionActivity, dialog, which) },
            { dialog, which -> dismissDialog(dialog, which) },
            null,
            false)
    }

    /**
     * Both handlers are empty, so the offer request sent in init has no visible effect on this
     * screen.
     */
    class OfferCallback : ApiRequest.ApiCallback {
        fun onApiSuccess(json: JSONObject?, apiName: String?) {
        }

        fun onApiError(error: String?) {
        }
    }

    /**
     * Handles PurchaseManager's result. A plan id of "-1" means a Google account is missing. If
     * all three values are set and no verification is running, PurchaseChecker is started. If all
     * three are empty and the activity is not finishing, a failure alert is shown. Any other mix
     * does nothing.
     */
    class PurchaseCallback(private val activity: PlanSubscriptionActivity) : PurchaseManager.PurchaseCallback {
        override fun onPurchaseResult(status: String, superUserId: String, purchasePlanId: String, autoRenewing: Boolean) {
            if (!purchasePlanId.equals("", ignoreCase = true) && purchasePlanId.equals("-1", ignoreCase = true)) {
                activity.allFunction.showAlert(
                    activity,
                    activity.preferences.getString("AlertKey", "Alert"),
                    activity.preferences.getString(
                        "GoogleAccountNotAvailableKey",
                        "Add a Google account in your device to login with the Google option."
                    ),
                    activity.preferences.getString("OkeyKey", "OK"),
                    "",
                    false,
                    false,
                    "",
                    { dialog, which -> dismissGoogleAccountAlert(dialog, which) },
                    null,
                    null,
                    false)
            } else if (status != "" && superUserId != "" && purchasePlanId != "" && !activity.purchaseInProgress) {
                activity.purchaseInProgress = true
                // purchaseInProgress was set on the line above and is cleared in onRestoreResult
                // when PurchaseChecker reports back.
                PurchaseChecker(activity, status, superUserId, purchasePlanId, autoRenewing.toString(), false) { restoreStatus, s3, s4 ->
                    onRestoreResult(activity, restoreStatus, s3, s4) }
            } else if (status == "" && superUserId == "" && purchasePlanId == "" &&
                !activity.isFinishing
            ) {
                activity.allFunction.showAlert(
                    activity,
                    activity.preferences.getString("AlertKey", "Alert"),
                    activity.preferences.getString(
                        "PurchaseFailMsg",
                        "Your purchase was not successfully completed. Please try again."
                    ),
                    activity.preferences.getString("OkeyKey", "OK"),
                    "",
                    false,
                    false,
                    "",
                    { dialog, which -> dismissPurchaseFailAlert(dialog, which) },
                    null,
                    null,
                    false)
            }
        }

        /**
         * The flag is cleared for every status. Status 200 shows the activation dialog, and 201
         * asks about linking accounts with s3 as the text and s4 as the user id. Other statuses
         * end silently.
         */
        private fun onRestoreResult(activity: PlanSubscriptionActivity, status: Int, s3: String?, s4: String?) {
            activity.purchaseInProgress = false

            if (status == 200) {
                onPurchaseVerified(activity)
            } else if (status == 201) {
                onShowPurchaseAlert(activity, s3!!, s4!!)
            }
        }

        private fun dismissGoogleAccountAlert(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        private fun dismissPurchaseFailAlert(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    /**
     * Entry points take the activity explicitly so that lambdas and the nested PurchaseCallback
     * can reach its private members, which is allowed because they sit inside the same class.
     */
    companion object {

        fun onReloadRequested(activity: PlanSubscriptionActivity) {
            activity.reloadProducts()
        }

        fun onPlanClicked(activity: PlanSubscriptionActivity, model: ProductListModel) {
            activity.selectPlan(model)
        }

        fun onPurchaseVerified(activity: PlanSubscriptionActivity) {
            activity.showAutoRenewSuccessDialog()
        }

        fun onShowPurchaseAlert(
            activity: PlanSubscriptionActivity,
            purchaseToken: String,
            superUserId: String,
        ) {
            activity.showPurchaseAlert(purchaseToken, superUserId)
        }

        /**
         * When logged in and in mode 1, products are reloaded. An unsynced account then gets the
         * SyncAlertDialog and the screen stays open. Otherwise it closes only if purchase_found is
         * set. When logged in and in mode 0, only the dialog closes. When logged out,
         * android_force_signup "0" opens login, and any other value closes the screen if
         * purchase_found is set.
         */
        fun onAutoRenewDialogClosed(activity: PlanSubscriptionActivity, dialog: DialogInterface, which: Int) {
            dialog.cancel()
            if (!activity.preferences.getString("current_user_id", "0").equals("0")) {
                if (activity.purchaseType == 1) {
                    activity.reloadProducts()
                    if (!activity.preferences.getBoolean("sync_status", false) &&
                        activity.preferences.getString("current_user_id", "") != null
                    ) {
                        if (!activity.preferences.getString("current_user_id", "")
                                .equals("", ignoreCase = true) &&
                            !activity.preferences.getString("current_user_id", "")
                                .equals("0", ignoreCase = true)
                        ) {
                            val dialogFragment = SyncAlertDialog()
                            dialogFragment.show(activity.supportFragmentManager, "Alert_Sync_Dialog")
                            return
                        }
                    }
                    if (!activity.preferences.getBoolean("purchase_found", false)) return
                    activity.finishWithPurchase()
                }
            } else {
                if (activity.preferences.getString("android_force_signup", "0")
                        .equals("0", ignoreCase = true)
                ) {
                    activity.showLoginDialog()
                } else {
                    if (!activity.preferences.getBoolean("purchase_found", false)) return
                    activity.finishWithPurchase()
                }
            }
        }

        fun onSyncConfirmed(activity: PlanSubscriptionActivity, superUserId: String, dialog: DialogInterface, which: Int) {
            dialog.cancel()
            activity.syncUserAccount(superUserId)
        }

        fun onReloadCancelled(activity: PlanSubscriptionActivity, dialog: DialogInterface, which: Int) {
            dialog.cancel()
            activity.reloadProducts()
        }

        fun onContinuePurchase(activity: PlanSubscriptionActivity, dialog: DialogInterface, which: Int) {
            dialog.cancel()
            activity.startPurchase()
        }

        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        /**
         * Status 200 shows a restore success alert, whose OK reloads products. Status 201 reuses
         * the link-account prompt, with superUserId as the alert text and purchasePlanId as the id
         * passed to syncUserAccount. Other statuses do nothing.
         */
        fun onRestoreVerified(activity: PlanSubscriptionActivity, status: Int, superUserId: String?, purchasePlanId: String?) {
            if (status == 200) {
                activity.allFunction.showAlert(
                    activity,
                    activity.preferences.getString("RestorePurchaseKey", "Restore Purchases"),
                    activity.preferences.getString("RestoreSuccessKey", "Your purchases is restored successfully."),
                    activity.preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                    { dialog, which -> onRestoreSuccessClosed(activity, dialog, which) }, null, null, false)
            } else if (status == 201) {
                onShowPurchaseAlert(activity, superUserId!!, purchasePlanId!!)
            }
        }

        fun onRestoreSuccessClosed(activity: PlanSubscriptionActivity, dialog: DialogInterface, which: Int) {
            dialog.cancel()
            activity.reloadProducts()
        }

        fun dismissRestoreErrorAlert(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        fun dismissNoPurchaseAlert(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        fun dismissRestoreNetworkError(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        fun dismissPlanExceededDialog(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        fun dismissPurchaseNetworkError(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }
}
