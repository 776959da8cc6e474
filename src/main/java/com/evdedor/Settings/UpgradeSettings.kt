/*
 * Runs the plan store screen: it loads plan groups through ProductListLoader, flattens them into
 * productList, and passes only active or expired plans in activeProductGroups to
 * SubscriptionPlanAdapter. From intent extras, preferences and plan statuses it works out a
 * selected plan group and product id. A purchase goes from PurchaseChecker2 to PurchaseManager to
 * PurchaseChecker; result code 200 opens a success dialog and 201 opens a link-users prompt, and
 * both paths end by calling loadProducts again. The selection fields are shared by init,
 * loadProducts, onPlanSelected and onClick. onCreate must inflate the binding before init runs,
 * because init touches the views at once.
 */
package com.evdedor.Settings

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ActivityMoonStoreBinding
import app.permission.ProductListLoader
import app.permission.PurchaseChecker
import app.permission.PurchaseChecker2
import app.permission.PurchaseManager
import app.permission.LinkUsersRequester
import app.sync.SyncAlertDialog
import app.sync.SyncStorageDialog

import adapters2.SubscriptionPlanAdapter

import login.LoginDialogFragment

import com.evdedor.BackupRestore.BackupConfirmDialog
import com.evdedor.API.ApiRequest
import com.evdedor.Models.ProductListModel
import com.evdedor.MultiUser.OnlinePlanPurchaseActivity
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import androidx.appcompat.content.res.AppCompatResources
import constants.AppConstants

import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity that handles its own view clicks, storage-dialog callbacks and login-dialog results.
 * Every dialog in it is built through allFunction.showAlertDialog with texts looked up in
 * preferences.
 */
class UpgradeSettings : StatusBarActivity(), View.OnClickListener, SyncStorageDialog.StorageListener,
    LoginDialogFragment.LoginListener {
    /**
     * Set only by the purchase-success dialog when no user is logged in, so that onLoginResult can
     * offer sync before it finishes the screen.
     */
    private var pendingLogin = false

    /**
     * Product id that the adapter highlights and that the purchase flow buys; an empty string
     * means no product is selected.
     */
    private var selectedProductId = ""
    private var selectedStatus = ""
    private var selectedDuration = ""
    private var defaultPlan = ""
    private var selectedPlatform = ""
    /**
     * Defaults to "0" and is replaced by the "purchase" intent extra when that extra is present;
     * it is handed to PurchaseManager unchanged.
     */
    private var purchaseFlag = "0"
    private var page = 1

    /**
     * Nullable, so the code turns null into "" before any comparison. Every non-empty value
     * reaches toInt in selectDefaultPlan, so it must be an integer string or a
     * NumberFormatException follows.
     */
    private var planGroupId: String? = ""
    private var planGroupName = ""
    private var companyName = ""
    private var contactName = ""
    /**
     * These three flags are read from intent extras in init and decide how the starting plan group
     * is chosen.
     */
    private var comingFromSplash = false
    private var comingFromUpgrade = false
    private var comingFromUpgradeTeam = false
    /**
     * Compared case-insensitively with each plan's durartion in onPlanSelected; when no plan
     * matches, the first plan is used.
     */
    private var durationFilter = ""
    /**
     * Product id that was asked for through the "upgradeProductKey" extra; it is used to preselect
     * that product's group.
     */
    private var upgradeProductKey = ""

    /**
     * Plan groups as the loader delivers them, one inner list per group and in server order.
     */
    private var productGroups = ArrayList<ArrayList<ProductListModel>>()
    /**
     * Same groups as productGroups, keeping only plans whose status is active or expired; a group
     * left empty is dropped. This is the list shown by the adapter.
     */
    private var activeProductGroups = ArrayList<ArrayList<ProductListModel>>()

    /**
     * Rebuilds productList from productGroups in group order. Each plan is tagged with the status
     * and platform of a same-duration plan bought on another platform. Example: a group [A yearly
     * android, B yearly ios active] gives otherPlatform = [B], so A and B both get
     * otherPlatformStatus "active" and otherPlatformName "ios", and they take positions 0 and 1.
     */
    private fun flattenProductList() {
        // A new list is assigned rather than clearing the old one, so a caller still holding the
        // previous list keeps its contents.
        productList = ArrayList()

        productGroups.forEach { group ->
            if (group.size > 0) {
                // Collects plans in this group that are active or expired on a platform other than
                // "android" (compared without case). Only the first one collected is used below.
                val otherPlatform = ArrayList<ProductListModel>()
                group.forEach {
                    if ((it.status.equals("active", true) || it.status.equals("expired", true))
                        && !it.platform.equals("android", true)) {
                        otherPlatform.add(it)
                    }
                }
                group.forEach {
                    // The status is copied only to plans whose duration matches that first
                    // other-platform plan exactly; plans of other durations keep their previous
                    // values.
                    if (otherPlatform.isNotEmpty() && it.durartion == otherPlatform[0].durartion) {
                        it.otherPlatformStatus = otherPlatform[0].status
                        it.otherPlatformName = otherPlatform[0].platform
                    }
                    // position always equals the plan's index in productList, because it is read
                    // before the add.
                    it.position = productList.size
                    productList.add(it)
                }
            }
        }
    }

    // Picks the lowest plan group among active plans (or all plans when coming from upgrade)
    private fun selectDefaultPlan() {
        // Trace of the rules: an active plan moves planGroupId to a lower group number. With
        // comingFromUpgrade every plan can lower it. Otherwise only the first plan that sets or
        // lowers it counts, and flag blocks any later one. Example: groups "3","1","2", none
        // active, not upgrading: "3" is taken first and stays.
        var flag = false
        productGroups.forEach { group ->
            group.forEach { model ->
                if (planGroupId == null) planGroupId = ""
                if (model.status.equals("active", true)) {
                    if (planGroupId.equals("", true) || planGroupId!!.toInt() > model.planGroup.toInt()) {
                        planGroupId = model.planGroup
                        planGroupName = model.planGroup
                    }
                }

                if (comingFromUpgrade) {
                    if (planGroupId.equals("", true) || planGroupId!!.toInt() > model.planGroup.toInt()) {
                        planGroupId = model.planGroup
                        planGroupName = model.planGroup
                    }
                } else {
                    if (!flag) {
                        if (planGroupId.equals("", true) || planGroupId!!.toInt() > model.planGroup.toInt()) {
                            planGroupId = model.planGroup
                            planGroupName = model.planGroup
                            flag = true
                        }
                    }
                }
            }
        }
    }

    private fun startPurchaseFlow2() {
        // PurchaseChecker2 runs the store subscription flow and reports a receipt, product id and
        // order id. An empty product id falls back to selectedProductId.
        PurchaseChecker2(this, object : PurchaseChecker2.PurchaseCallback {
            override fun onPurchaseResult(receipt: String, productID: String, orderID: String) {
                var productId = productID
                if (productId.equals("", true)) {
                    productId = selectedProductId
                }
                // PurchaseManager receives the selected product, purchaseFlag, the current label
                // of the try button and the id from the store. It answers with status, message,
                // userId and a success flag.
                PurchaseManager(this@UpgradeSettings, selectedProductId, purchaseFlag,
                    activityMoonStoreBinding.btnTryForFree.text.toString(), productId, 0, object : PurchaseManager.PurchaseCallback {
                        override fun onPurchaseResult(
                            status: String,
                            message: String,
                            userId: String,
                            isSuccess: Boolean
                        ) {
                            // This is true for every userId except "-1"; "-1" leads to the missing
                            // Google account alert in the else branch.
                            if (userId.equals("", true) || !userId.equals("-1", true)) {
                                // The result is not sent to the server check when any of the
                                // fields is empty or a check is already running. An alert appears
                                // only when all three fields are empty and the activity is not
                                // finishing; dismissing it resets the selection to the trial
                                // product.
                                if (status.equals("", true) || message.equals("", true) || userId.equals("", true) || isPurchaseInProgress) {
                                    if (status.equals("", true) && message.equals("", true) && userId.equals("", true) && !isFinishing){
                                        allFunction.showAlertDialog(this@UpgradeSettings, preferences.getString("AlertKey", "Alert"), preferences.getString("PurchaseFailMsg", "Your purchase was not successfully completed. Please try again."),preferences.getString("OkeyKey", "OK"), "", false, false, "", {dialogInterface, i -> dialogInterface.cancel()
                                            selectedProductId = "time_tracker_trial_yearly"
                                            adapter!!.setSelectedProductKey(selectedProductId)
                                        }, null, null, false)
                                    }
                                } else {
                                    // Set before PurchaseChecker starts so that a second callback
                                    // during the check is ignored by the test above. It is cleared
                                    // when the checker reports back.
                                    isPurchaseInProgress = true

                                    PurchaseChecker(this@UpgradeSettings, status, message, userId, isSuccess.toString(),
                                        false, object : PurchaseChecker.SubscriptionListener {
                                            override fun onPurchaseChecked(code: Int, email: String, planId: String) {
                                                isPurchaseInProgress = false
                                                // 200 means the purchase was accepted; 201 carries
                                                // an email and plan id and leads to the link-users
                                                // prompt. Any other code does nothing visible.
                                                when(code){
                                                    200 -> { showPurchaseSuccessDialog()}
                                                    201 ->  { showSyncConfirmDialog(email, planId)}
                                                }
                                            }

                                        })
                                }
                            } else {

                                allFunction.showAlertDialog(this@UpgradeSettings, preferences.getString("AlertKey", "Alert"), preferences.getString("GoogleAccountNotAvailableKey", "Add a Google account in your device to login with the Google option."),preferences.getString("OkeyKey", "OK"), "", false, false, "", { dialogInterface, i -> dialogInterface.cancel() }, null, null, false)
                            }
                        }

                    })

            }
        }).connectForSubscriptions()

    }

    /**
     * Fills %@ in the stored template with the plan name. That name is the lowercased title of the
     * product matching selectedProductId, or the stored "plan_name" when no product matches.
     * Example: title "Gold" gives "Your gold plan is activated now…".
     */
    private fun showPurchaseSuccessDialog() {
        val message = preferences.getString("AutoRenewPurchaseSuccessKey", "Your %@ plan is activated now, you have full access to this plan.")
        val planName = if (productList.any { it.productId == selectedProductId })
            productList.filter { it.productId == selectedProductId }[0].title.lowercase(Locale.getDefault())
        else
            preferences.getString("plan_name", "")
        val finalMessage = message?.replace("%@", planName!!)

        allFunction.showAlertDialog(this, preferences.getString("MoonStoreLableKey", "Plan Store"), finalMessage, preferences.getString("OkeyKey", "OK"), "no", false, false, "no", { dialogInterface, i ->
            dialogInterface.cancel()
            // A logged-in user is one whose current_user_id is neither "0" nor empty. Such a user
            // gets a product reload at once, plus the sync prompt when sync_status is off.
            if (!preferences.getString("current_user_id", "0").equals("0", true) &&
                !preferences.getString("current_user_id", "0").equals("", true)) {

                loadProducts()

                if (!preferences.getBoolean("sync_status", false) &&
                    preferences.getString("current_user_id", "") != null &&
                    !preferences.getString("current_user_id", "")!!.equals("", true) &&
                    !preferences.getString("current_user_id", "").equals("0", true)) {
                    SyncAlertDialog().show(supportFragmentManager, "Alert_Sync_Dialog")
                }

            } else {
                // Without a login the purchase still went through, so pendingLogin lets
                // onLoginResult continue the flow after the login dialog closes.
                pendingLogin = true
                showLoginDialog()
            }
        }, null, null, false)
    }

    /**
     * The email argument is shown as the dialog's message. Yes links users under the given plan
     * id; No only reloads products.
     */
    private fun showSyncConfirmDialog(email: String, userIDs: String) {
        allFunction.showAlertDialog(this, preferences.getString("AlertKey", "Alert"), email, preferences.getString("YesKey", "Yes"), preferences.getString("NoKey", "No"), false, true, "no",
            { dialogInterface, i ->
                dialogInterface.cancel()
                startUserSync(userIDs)
            }, { dialogInterface, i ->
                dialogInterface.cancel()
                loadProducts()
            }, null,
            false)
    }

    /**
     * Without a network nothing happens here, not even a reload. With a network, the reload waits
     * for LinkUsersRequester to report completion.
     */
    private fun startUserSync(userIDs: String) {
        if (AllFunction.isNetworkAvailable(this@UpgradeSettings)) {
            LinkUsersRequester(this@UpgradeSettings, userIDs, false, object : LinkUsersRequester.LinkCompletionCallback {
                override fun onComplete() {
                    loadProducts()
                }
            })

        }
    }

    /**
     * Called once from onCreate after the binding is inflated. It reads intent extras and
     * preferences, sets up views and the adapter, chooses the starting plan group and product, and
     * then schedules loadProducts.
     */
    private fun init(){
        // Every later preference read in this class depends on this assignment.
        preferences = getSharedPreferences("MI_Pref", MODE_PRIVATE)
        if (intent != null) {
            comingFromSplash = intent.getBooleanExtra("isComingFromSplash", false)
            comingFromUpgrade = intent.getBooleanExtra("isComingFromUpgrade", false)
            comingFromUpgradeTeam = intent.getBooleanExtra("isComingFromUpgradeTeam", false)
            if (intent.getStringExtra("upgradeProductKey") != null) upgradeProductKey = intent.getStringExtra("upgradeProductKey")!!
        }
        actionBar = supportActionBar

        // The up arrow is hidden only when the screen was opened from the splash and
        // welcome_user_android is "1". goBack uses the same condition, so back does nothing in
        // that case.
        if (!comingFromSplash || !preferences.getString("welcome_user_android", "").equals("1", true))
            actionBar!!.setDisplayHomeAsUpEnabled(true)

        actionBar!!.setTitle(preferences.getString("MyPlanKey", "My Plan"))
        // The custom back arrow is used only with the default theme colour.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor)
            actionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        if (intent.getStringExtra("purchase") != null) purchaseFlag = intent.getStringExtra("purchase")!!

        // A non-empty "offerName" extra is sent once to ApiRequest with type "3"; its callback
        // handles nothing.
        if (intent.getStringExtra("offerName") != null && !intent.getStringExtra("offerName").equals("", true)) {
            val maps = HashMap<String, String>()
            maps["offer_name"] = intent.getStringExtra("offerName")!!
            maps["type"] = "3"
            ApiRequest(this@UpgradeSettings, maps, object : ApiRequest.ApiCallback {})
        }

        page = 1
        // Every dialog in this class goes through allFunction, so this assignment must come before
        // any of them can show.
        allFunction = AllFunction(this)

        // Force dark is only available from Android Q, so the call is guarded by the SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activityMoonStoreBinding.layoutSelect.isForceDarkAllowed = false
        }

        activityMoonStoreBinding.tvRestorePurchase.text = preferences.getString("RestorePurchaseKey", "Restore Purchases")

        preferences.getString("android_subscription_template", "0").equals("1", true)

        // On phones the plan selector fills the parent's height; tablets keep the height set in
        // the layout.
        if (!AllFunction.isTablet(this)) {
            val params = activityMoonStoreBinding.layoutSelect.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            activityMoonStoreBinding.layoutSelect.layoutParams = params
        }

        activityMoonStoreBinding.tvNoRecord.text = preferences.getString("NoRecordsKey", "No Records")
        val subTerms = SpannableString(preferences.getString("SubscribeTerms", "Subscription Terms"))
        // The span runs from 0 to the string's full length, so the whole label is underlined.
        subTerms.setSpan(UnderlineSpan(), 0, subTerms.length, 0)
        activityMoonStoreBinding.tvSt.text = subTerms

        val privacyTerms = SpannableString(preferences.getString("PrivacyPolicyKey", "Privacy Policy"))
        privacyTerms.setSpan(UnderlineSpan(), 0, privacyTerms.length, 0)

        val termsOfUse = SpannableString(preferences.getString("TermsofUseKey", "Terms of use"))
        termsOfUse.setSpan(UnderlineSpan(), 0, termsOfUse.length, 0)

        // tvTerms shows the restore-purchase label, and its click in onClick starts the restore
        // flow.
        activityMoonStoreBinding.tvTerms.text = preferences.getString("RestorePurchaseKey", "Restore Purchase")
        activityMoonStoreBinding.tvTerms.paintFlags = activityMoonStoreBinding.tvTerms.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // All five views send their clicks to onClick, which branches on the view id.
        activityMoonStoreBinding.layoutTryFF.setOnClickListener(this)
        activityMoonStoreBinding.tvSt.setOnClickListener(this)
        activityMoonStoreBinding.tvTerms.setOnClickListener(this)
        activityMoonStoreBinding.tvRestorePurchase.setOnClickListener(this)
        activityMoonStoreBinding.tvLogin.setOnClickListener(this)

        activityMoonStoreBinding.layoutTryFF.background = ContextCompat.getDrawable(this, R.drawable.ripple_effect_bg)

        // The backup dialog gets its message as an argument; onDialogDismissed closes it when it
        // is attached.
        val bundle = Bundle()
        bundle.putString("message", preferences.getString("BackupCloudSyncMsg", "We recommend to take backup of your current data before turn ON/OFF Cloud Sync."))

        backupDialog = BackupConfirmDialog()
        backupDialog.arguments = bundle

        productGroups = ArrayList()
        activeProductGroups = ArrayList()

        productGroups = AllFunction.getProductList(this)

        productGroups = ArrayList()
        Log.d("GetProductListUpgrade", "fetchDataBasic: $productGroups")
        // productGroups was just reset to an empty list, so this branch runs whenever a network is
        // available.
        if (productGroups.size == 0 && AllFunction.isNetworkAvailable(this)) {
            // lifecycleScope cancels this coroutine when the activity is destroyed. The loader is
            // built through fetchProductListInBackground, and afterwards productGroups is read
            // again from AllFunction.
            lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                   fetchProductListInBackground()
                }
                productGroups = AllFunction.getProductList(this@UpgradeSettings)
                Log.d("GetProductListUpgrade", "fetchData1: $productGroups")

                Log.d("GetProductListUpgrade", "fetchData: ${productGroups.size}")
            }
        }

        // This runs before the coroutine above resumes, so productList is built from the
        // still-empty productGroups. loadProducts rebuilds it later.
        flattenProductList()

        // The default theme uses R.color.blue; any other stored value goes to Color.parseColor,
        // which throws IllegalArgumentException on a malformed colour string.
        val selectedColor = if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor)
            ContextCompat.getColor(this, R.color.blue)
        else
            Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))

        // Tablet landscape uses a side padding of one tenth of the screen width, and everything
        // else uses one sixth. screenWidth is assigned only in onConfigurationChanged, so on first
        // launch both side paddings are 0.
        if (AllFunction.isTablet(this) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            activityMoonStoreBinding.layoutSelect.setPadding(screenWidth/10, 6, screenWidth/10, 6)
        else
            activityMoonStoreBinding.layoutSelect.setPadding(screenWidth/6, 6, screenWidth/6, 6)

        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.sameThemeColor, typedValue, true)

        // When the theme attribute points to a resource, that colour list tints the try button.
        // Otherwise typedValue.data is passed in its place.
        if (typedValue.resourceId != 0) {
                val colorStateList = AppCompatResources.getColorStateList(this, typedValue.resourceId)
                ViewCompat.setBackgroundTintList(activityMoonStoreBinding.layoutTryFF, colorStateList)
        } else {
                val fallbackColorStateList = AppCompatResources.getColorStateList(this, typedValue.data)
                ViewCompat.setBackgroundTintList(activityMoonStoreBinding.layoutTryFF, fallbackColorStateList)
        }

        Log.d("GetProductListUpgrade", "fetchData3.1: ${activeProductGroups.size}")
        // The adapter starts with the current activeProductGroups and selection. It gets the real
        // plans later through setPlans in loadProducts or in the loader callback.
        adapter = SubscriptionPlanAdapter(
            this,
            activeProductGroups,
            selectedProductId,
            selectedColor,
            object : SubscriptionPlanAdapter.OnPlanClickListener {
                // When online purchase is enabled, the online purchase screen opens and this
                // screen closes. Otherwise the chosen group and product are recorded and the
                // time-tracker plan screen opens for result 123.
                override fun onPlanSelected(position: Int, planGroupIds: String) {
                    if (AppConstants.isOnlinePlanPurchase) {
                        startActivity(
                            Intent(
                                this@UpgradeSettings,
                                OnlinePlanPurchaseActivity::class.java
                            )
                        )
                        goBack()
                    } else {
                        planGroupId = planGroupIds
                        // Splits every group into single-plan groups so that position indexes one
                        // plan. Example: [[A,B],[C]] becomes [[A],[B],[C]], and position 2 picks
                        // C. A second selection leaves the list unchanged.
                        val groups = ArrayList<ArrayList<ProductListModel>>()
                        activeProductGroups.forEach { group ->
                            group.forEach { model ->
                                val list = ArrayList<ProductListModel>()
                                list.add(model)
                                groups.add(list)
                            }
                        }
                        activeProductGroups = groups
                        val plans = activeProductGroups[position]
                        // The plan's company and contact limits are kept for the plan-limit check
                        // that onClick runs before a purchase.
                        if (plans.isNotEmpty()) {
                            companyName = plans[0].limit.company
                            contactName = plans[0].limit.contact
                        }

                        // A plan whose duration matches durationFilter wins; otherwise the first
                        // plan in the group is used. An empty list leaves the selection as it was.
                        val durationMatch = plans.filter { it.durartion.equals(durationFilter, true) }
                        when {
                            durationMatch.isNotEmpty() -> {
                                selectedStatus = durationMatch[0].status
                                selectedProductId = durationMatch[0].productId
                            }
                            plans.isNotEmpty() -> {
                                selectedStatus = plans[0].status
                                selectedProductId = plans[0].productId
                            }
                        }

                        adapter!!.setSelectedProductKey(selectedProductId)


                        val intent = Intent(this@UpgradeSettings, PlanSubsciptionTimeTracker::class.java)
                        intent.putExtra("isFor", 1)
                        // Request code 123 makes onActivityResult reload products when that screen
                        // returns.
                        startActivityForResult(intent, 123)
                    }
                }
            })
        val layoutManager = LinearLayoutManager(this)
        activityMoonStoreBinding.recyclerView.layoutManager = layoutManager
        activityMoonStoreBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        activityMoonStoreBinding.recyclerView.adapter = adapter

        // Order of precedence: a team upgrade picks a group by plan title, and an upgrade with a
        // product key picks that product's group. Either one falls back to selectDefaultPlan when
        // nothing matches, and every other case uses selectDefaultPlan directly.
        when {
            comingFromUpgradeTeam -> {
                // The package name decides which plan title counts as the team plan.
                val teamPlans = if (packageName == "com.evdedor.posandroid")
                    productList.filter { it.title == "SILVER PLUS" }
                else
                    productList.filter { it.title == "GOLD PLUS" }

                if (teamPlans.isNotEmpty()) {
                    planGroupId = teamPlans[0].planGroup
                    planGroupName = teamPlans[0].planGroup
                }

                if (planGroupId == null || planGroupId == "")
                    selectDefaultPlan()
            }
            comingFromUpgrade && upgradeProductKey != "" -> {
                val upgradePlans = productList.filter { it.productId == upgradeProductKey }
                if (upgradePlans.isNotEmpty()) {
                    planGroupId = upgradePlans[0].planGroup
                    planGroupName = upgradePlans[0].planGroup
                }

                if (planGroupId == null || planGroupId == "")
                    selectDefaultPlan()
            }
            else -> selectDefaultPlan()
        }

        if (planGroupId == null) planGroupId = ""

        // Last fallback: defaultSelectPlan is read as "Title,Duration". For example
        // "Silver,Yearly" matches the title "silver" without case, and its price goes into the
        // price fields.
        if (planGroupId.equals("", true)) {
            val defaultPlanTemp = preferences.getString("defaultSelectPlan", "Silver,Yearly")!!.split(",")
            val title = defaultPlanTemp[0].lowercase(Locale.getDefault())
            val plans = productList.filter { it.title.equals(title, true) }
            if (plans.isNotEmpty()) {
                planGroupId = plans[0].planGroup
                planGroupName = plans[0].planGroup
                planPrice = plans[0].price.replace("$", "").toDouble()
                planPriceAmount = plans[0].price.replace("$", "").toDouble()
            }
        }

        // The second part is the default duration, so the stored value must contain a comma or
        // index 1 throws IndexOutOfBoundsException.
        val defaultPlanTemp = preferences.getString("defaultSelectPlan", "Silver,Yearly")!!.split(",")
        defaultPlan = defaultPlanTemp[1]
        selectedDuration = defaultPlan

        // Unless the user is upgrading, the first active plan overrides all of the choices above,
        // including the product and platform.
        if (!comingFromUpgrade) {
            val activeplans = productList.filter { it.status.equals("active", true) }
            if (activeplans.isNotEmpty()) {
                planGroupId = activeplans[0].planGroup
                planGroupName = activeplans[0].planGroup
                selectedProductId = activeplans[0].productId
                selectedDuration = activeplans[0].durartion
                selectedPlatform = activeplans[0].platform
            }
        }

        // This looks only for plans in the chosen group whose duration equals "" without case.
        // When there is none it returns "", and selectedProductId becomes empty.
        selectedProductId = findProductIdForDuration("")

        activityMoonStoreBinding.mainLayout.visibility = View.VISIBLE

        // The offline branch runs only when both a group and a product are set. It moves the
        // selection to the first active plan and highlights it, because no reload will follow.
        if (!planGroupId.equals("", true) && !selectedProductId.equals("", true)) {
            val filteredGroups = productList.filter { it.planGroup == planGroupId }
            if (filteredGroups.isEmpty()) {
            }

            if (!AllFunction.isNetworkAvailable(this)) {
                val filteredPlans = productList.filter { it.status.equals("active", true) }
                if (filteredPlans.isNotEmpty()) {
                    planGroupId = filteredPlans[0].planGroup
                    planGroupName = filteredPlans[0].planGroup
                    selectedProductId = filteredPlans[0].productId
                    selectedDuration = filteredPlans[0].durartion
                    selectedPlatform = filteredPlans[0].platform
                }
                adapter!!.setSelectedProductKey(selectedProductId)
            }
        }

        // A current_user_id of "0" (also the default) counts as logged out and shows the login
        // prompt. onResume repeats this check.
        if (!preferences.getString("current_user_id", "0").equals("0", true)) {
            activityMoonStoreBinding.tvI.visibility = View.GONE
            activityMoonStoreBinding.tvLogin.visibility = View.GONE
        } else {
            activityMoonStoreBinding.tvI.visibility = View.VISIBLE
            activityMoonStoreBinding.tvLogin.visibility = View.VISIBLE
        }

        // The reload is posted 200 ms later to the main looper, after init has returned.
        Handler().postDelayed({
            loadProducts()
        }, 200)
    }

    /**
     * Gives the caller RESULT_OK with an empty intent and closes the screen.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Switches back to the main thread to build ProductListLoader, and that dispatch is queued
     * behind init, so adapter is already set when the callback runs. The callback reads the stored
     * product list again and applies the same active/expired filter as loadProducts.
     */
    private suspend fun fetchProductListInBackground(): ProductListLoader {
       return withContext(Dispatchers.Main) {
            ProductListLoader(this@UpgradeSettings, true) {
                productGroups= AllFunction.getProductList(this@UpgradeSettings)

                Log.d("GetProductListUpgrade", "fetchData2.2: ${productGroups.size}")

                activeProductGroups = ArrayList()

                for (oo in productGroups.indices) {
                    val groups = productGroups[oo]
                    val plans = ArrayList<ProductListModel>()
                    for (model in groups) {
                        if (model.status.equals("active", true) || model.status.equals("expired", true))
                            plans.add(model)
                    }
                    if (!plans.isEmpty()) {
                        activeProductGroups.add(plans)
                    }
                }
                adapter!!.apply {
                    notifyDataSetChanged()
                    setPlans(activeProductGroups)
                }
                Log.d("GetProductListUpgrade", "fetchDataAfterLoop: ${activeProductGroups.size}")
            }

        }
    }




    /**
     * commitAllowingStateLoss adds the dialog even after the state has been saved, without
     * throwing. tvLogin, which onClick disables to block repeated taps, is enabled again after 250
     * ms.
     */
    private fun showLoginDialog() {
        val loginFragment = LoginDialogFragment()
        val args = Bundle()
        args.putBoolean("isComingFromPurchase", true)
        loginFragment.arguments = args
        supportFragmentManager.beginTransaction().apply {
            add(loginFragment, "LoginDialog")
            commitAllowingStateLoss()
        }

        Handler().postDelayed({ activityMoonStoreBinding.tvLogin.isEnabled = true }, 250)
    }

    /**
     * Does nothing when offline. On a non-empty response it rebuilds productList and the adapter's
     * groups and repairs the selected product. It then applies upgrade or active-plan preselection
     * and shows any purchases from other platforms.
     */
    fun loadProducts() {
        if (AllFunction.isNetworkAvailable(this)) {
            ProductListLoader(this@UpgradeSettings, false) { productListResponse: ArrayList<ArrayList<ProductListModel>>? ->
                if (productListResponse != null && productListResponse.size > 0) {
                    // The selected duration is reset to the preference default on every reload,
                    // before the selection is repaired.
                    val defaultPlanTemp = preferences.getString("defaultSelectPlan", "Silver,Yearly")!!.split(",")
                    defaultPlan = defaultPlanTemp[1]
                    selectedDuration = defaultPlan
                    productGroups = productListResponse
                    flattenProductList()

                    activityMoonStoreBinding.relativeLayoutMain.visibility = View.VISIBLE
                    activityMoonStoreBinding.tvNoRecord.visibility = View.GONE
                    activityMoonStoreBinding.layoutSelect.visibility = View.GONE

                    activeProductGroups = ArrayList()

                    for (oo in productListResponse.indices) {
                        val groups = productListResponse[oo]
                        val plans = ArrayList<ProductListModel>()
                        for (model in groups) {
                            if (model.status.equals("active", true) || model.status.equals("expired", true))
                                plans.add(model)
                        }
                        if (!plans.isEmpty()) {
                            activeProductGroups.add(plans)
                        }
                    }
                    adapter!!.setPlans(activeProductGroups)

                    // flag shows whether the current product still exists in the response. When it
                    // does, its platform is stored lowercased.
                    var flag = false
                    for (groups in productListResponse) {
                        for (model in groups) {
                            if (model.productId.equals(selectedProductId, true)) {
                                selectedPlatform = model.platform.lowercase(Locale.getDefault())
                                flag = true
                                // break leaves only the inner loop; the outer loop goes on but
                                // cannot match again, because product ids are compared the same
                                // way.
                                break
                            }
                        }
                    }

                    if (!flag)
                        // A product that has vanished is replaced by the plan in the current group
                        // with the default duration, or by "" when there is none.
                        selectedProductId = findProductIdForDuration(selectedDuration)

                    if (comingFromUpgrade && upgradeProductKey != "") {
                        // Clearing the key means this branch runs at most once per activity; later
                        // reloads take the active-plan branch.
                        upgradeProductKey = ""
                        val upgradePlans = productList.filter { it.productId == upgradeProductKey }
                        if (upgradePlans.isNotEmpty()) {
                            planGroupId = upgradePlans[0].planGroup
                            planGroupName = upgradePlans[0].planGroup
                            selectedProductId = upgradePlans[0].productId
                            selectedDuration = upgradePlans[0].durartion
                            selectedPlatform = upgradePlans[0].platform
                        }
                    } else {
                        val plans = productList.filter { it.status.equals("active", true) }
                        if (plans.isNotEmpty()) {
                            planGroupId = plans[0].planGroup
                            planGroupName = plans[0].planGroup
                            selectedProductId = plans[0].productId
                            selectedDuration = plans[0].durartion
                            selectedPlatform = plans[0].platform
                        }
                    }

                    if (!selectedProductId.equals("", true)) {
                        val filteredGroups = productList.filter { it.planGroup == planGroupId }
                        if (filteredGroups.isEmpty()) {
                        }
                        adapter!!.setSelectedProductKey(selectedProductId)
                    }

                    // Other purchases are shown only when the stored value is neither empty nor
                    // the literal "[]".
                    if (!preferences.getString("other_purchase", "")!!.equals("", true) &&
                        !preferences.getString("other_purchase", "")!!.equals("[]", true))
                    {
                        activityMoonStoreBinding.layoutOtherPurchase.visibility = View.VISIBLE
                        activityMoonStoreBinding.tvOtherPurchase.text = "Other Purchase: " + preferences.getString("other_purchase", "")
                    }
                } else {
                    activityMoonStoreBinding.relativeLayoutMain.visibility = View.GONE
                    activityMoonStoreBinding.tvNoRecord.visibility = View.VISIBLE
                }

                // When the adapter reports no items, the screen is replaced by the time-tracker
                // plan screen. This also happens when the response had plans but none of them were
                // active or expired.
                if (adapter?.itemCount == 0) {
                    val intent = Intent(this, PlanSubsciptionTimeTracker::class.java)
                    intent.putExtra("isFor", 1)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * Finds the first plan in planGroupId whose durartion equals the argument without case, and
     * records its status in selectedStatus as a side effect. Example: group "2" with "yearly"
     * returns the id of the first group-2 plan marked "Yearly". No match returns "" and leaves
     * selectedStatus unchanged.
     */
    private fun findProductIdForDuration(duration: String): String {
        var productId = ""
        val filteredPlans = productList.filter {
            it.durartion.equals(duration, true) && it.planGroup == planGroupId
        }
        if (filteredPlans.isNotEmpty()) {
            selectedStatus = filteredPlans[0].status
            productId = filteredPlans[0].productId
        }
        return productId
    }

    /**
     * Closes the dialog that reported the dismissal, and the backup dialog too when it is still
     * attached.
     */
    override fun onDialogDismissed(dialog: DialogInterface) {
        dialog.dismiss()
        if (backupDialog.isAdded)
            backupDialog.dismiss()
    }

    /**
     * The argument is the full warning text, not a product key. Only the Yes button goes on to the
     * purchase flow.
     */
    fun showOtherPlatformWarning(productKey: String) {
        allFunction.showAlertDialog(this, preferences.getString("AlertKey", "Alert"), productKey, preferences.getString("YesContinueKey","Yes, Continue"), preferences.getString("NoKey", "No"), false, true, "no",
            { dialogInterface, i ->
                dialogInterface.cancel()
                startPurchaseFlow2()
            },
            { dialogInterface, i -> dialogInterface.cancel() }, null, false)
    }

    override fun onStorageChanged(isEnabled: Boolean) {
    }

    /**
     * isSuccess is not read. After a pending login, the sync prompt takes priority and returns
     * early. Otherwise the screen closes with RESULT_OK only when purchase_found is set.
     */
    override fun onLoginResult(isSuccess: Boolean) {
        if (pendingLogin) {
            if (!preferences.getBoolean("sync_status", false) &&
                preferences.getString("current_user_id", "") != null &&
                !preferences.getString("current_user_id", "")!!.equals("", true) &&
                !preferences.getString("current_user_id", "").equals("0", true))
            {
                SyncAlertDialog().show(this.supportFragmentManager, "Alert_Sync_Dialog")
                return
            }
            if(preferences.getBoolean("purchase_found", false)) {
                finishWithResult()
            }
        }else{
            if(preferences.getBoolean("purchase_found", false)) {
                finishWithResult()
            }
        }
    }
    /**
     * Assigned in onCreate before init; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityMoonStoreBinding : ActivityMoonStoreBinding
    private var actionBar: ActionBar? = null

    /**
     * Readable from outside but assigned only in this class, in init.
     */
    var adapter: SubscriptionPlanAdapter? = null
        private set
    /**
     * Stays 0 until onConfigurationChanged runs on a tablet.
     */
    private var screenWidth = 0

    // Dialog
    private lateinit var backupDialog: BackupConfirmDialog

    private var planPrice = 0.0
    private var planPriceAmount = 0.0
    /**
     * Blocks a second server check while PurchaseChecker is still running.
     */
    var isPurchaseInProgress = false
    /**
     * Flat list of every plan across all groups, rebuilt by flattenProductList; each plan's
     * position points back into it.
     */
    private var productList = ArrayList<ProductListModel>()
    private var positions = ArrayList<Int>()


    /**
     * The theme is applied before super.onCreate so that the first layout pass uses it. The tablet
     * window is set up before the content view is set.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        AllFunction.applyTheme(this)
        super.onCreate(savedInstanceState)

        val isFold = AllFunction.isTablet(this)
        if (isFold)
            AllFunction.setupTabletWindow(this)

        activityMoonStoreBinding = ActivityMoonStoreBinding.inflate(layoutInflater)
        setContentView(activityMoonStoreBinding.root)

        init()
    }

    /**
     * Request 1 reloads only when the result carries isComingFromPurchase; request 123 (from
     * onPlanSelected) always reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (data != null && data.getBooleanExtra("isComingFromPurchase", false)) {
                loadProducts()
            }
        } else if (requestCode == 123) {
            loadProducts()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through goBack, so it follows the same rule that may keep the screen open.
            android.R.id.home -> {
                goBack()
            }
        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * The user may have logged in or out on another screen, so the login prompt's visibility is
     * checked again on each resume.
     */
    public override fun onResume() {
        super.onResume()
        AllFunction.handleResume(this)

        if (!preferences.getString("current_user_id", "0").equals("0", true)) {
            activityMoonStoreBinding.tvI.visibility = View.GONE
            activityMoonStoreBinding.tvLogin.visibility = View.GONE
        } else {
            activityMoonStoreBinding.tvI.visibility = View.VISIBLE
            activityMoonStoreBinding.tvLogin.visibility = View.VISIBLE
        }

    }

    /**
     * super is not called, so back closes the screen only when goBack allows it.
     */
    override fun onBackPressed() {
        goBack()
    }

    fun goBack() {
        try {
            // When the screen was opened from the splash and welcome_user_android is "1", it stays
            // open and no result is set.
            if (!comingFromSplash || !preferences.getString("welcome_user_android", "").equals(
                    "1",
                    true
                )
            ) {
                setResult(RESULT_OK)
                finish()
            }
        } catch (e: Exception) {
            Log.e("Error : ", "pressHome()-->$e")
        }
    }

    override fun onClick(v: View) {
        val id = v.id

        when (id) {
            // A purchase needs a network. Plan limits are then checked against companyName and
            // contactName, and a warning appears first when an active plan came from another
            // platform.
            R.id.layoutTryFF -> {
                if (!AllFunction.isNetworkAvailable(this)) {
                    allFunction.showAlertDialog(
                        this@UpgradeSettings,
                        preferences.getString("AlertKey", "Alert"),
                        preferences.getString(
                            "NetworkErrorKeyMessage",
                            "The Internet connection not available."
                        ), preferences.getString("OkeyKey", "OK"), "no",
                        false, false, "no",
                        { dialogInterface, _ -> dialogInterface.cancel() }, null, null, false
                    )
                    return
                }
                // For this package name, empty limit fields are filled with "1" and "N" before the
                // limit check.
                if (companyName.isEmpty() && contactName.isEmpty() && packageName == "com.evdedor.timetracker") {
                    companyName = "1"
                    contactName = "N"
                }

                if (AllFunction.isPlanLimitExceeded(this, companyName, contactName)) {
                    allFunction.showAlertDialog(this, preferences.getString("AlertKey", "Alert"),
                        preferences.getString("PlanExceedMessageKey",
                            "Your data usage is more than currently selected plan limits. Kindly delete the active data or choose the higher plan in order to purchase the selected plan."),
                        preferences.getString("OkeyKey", "OK"), "no",
                        false, false, "no",
                        { dialogInterface, _ -> dialogInterface.cancel() }, null, null, false
                    )
                } else {
                    // The platform names here are compared with case, unlike the checks elsewhere.
                    // The first matching plan's platform replaces %@ in the warning.
                    if (productList.isNotEmpty() && productList.any { it.status.equals("active", true) && (!it.platform.equals("android") && !it.platform.equals("android_timetracker")) }) {
                        var message = preferences.getString("OtherPlatformPlanStopMessageKey", "Your current plan purchased from %@. You have to stop it manually from there to avoid double billing. Do you want to purchase this plan?")!!
                        val activePlan = productList.filter { it.status.equals("active", true) && (!it.platform.equals("android") && !it.platform.equals("android_timetracker")) }
                        message = message.replace("%@", activePlan[0].platform)
                        showOtherPlatformWarning(message)
                        return
                    }

                    startPurchaseFlow2()
                }
            }

            R.id.tvSt -> {
                // ACTION_VIEW opens the page in whatever app handles it; startActivity throws
                // ActivityNotFoundException when no such app exists.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.billing.example/silver_subscription_details"))
                startActivity(intent)
            }

            R.id.tvTerms -> {
                // Restore needs a network and a logged-in user; without a login the login dialog
                // opens instead.
                if (AllFunction.isNetworkAvailable(this)) {
                    if (!preferences.getString("current_user_id", "0").equals("0", true) &&
                        !preferences.getString("current_user_id", "0").equals("", true)) {
                        PurchaseChecker2(this, object : PurchaseChecker2.PurchaseCallback {
                            override fun onPurchaseResult(
                                receipt: String,
                                productID: String,
                                orderID: String
                            ) {
                                // The receipt "error" means the restore failed, and an empty
                                // receipt means nothing was found. runOnUiThread suggests the
                                // callback can arrive off the main thread.
                                if (receipt.equals("error", true)) {
                                    runOnUiThread {
                                        allFunction.showAlertDialog(this@UpgradeSettings, preferences.getString("RestorePurchaseKey", "Restore Purchases"), preferences.getString("ErrorInRestoreMsg", "Unable to restore purchases."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", { dialogInterface, i -> dialogInterface.cancel() }, null, null, false)
                                    }
                                } else if (receipt.equals("", true)) {
                                    runOnUiThread {
                                        allFunction.showAlertDialog(this@UpgradeSettings, preferences.getString("RestorePurchaseKey", "Restore Purchases"), preferences.getString("NotPurchaseMsg", "No purchases found with current Store ID."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", { dialogInterface, i -> dialogInterface.cancel() }, null, null, false)
                                    }
                                } else {

                                    runOnUiThread {

                                        // The receipt, product id and order id go to the server
                                        // with restore mode on. 200 reloads after the success
                                        // alert, and 201 asks about linking users.
                                        PurchaseChecker(this@UpgradeSettings, receipt, productID, orderID, "true", true, object : PurchaseChecker.SubscriptionListener {
                                            override fun onPurchaseChecked(code: Int, email: String, planId: String) {
                                                when(code){
                                                    200 -> {
                                                        allFunction.showAlertDialog(this@UpgradeSettings, preferences.getString("RestorePurchaseKey", "Restore Purchases"), preferences.getString("RestoreSuccessKey", "Your purchases is restored successfully."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", { dialogInterface, i ->
                                                            dialogInterface.cancel()
                                                            loadProducts()
                                                        }, null, null, false)
                                                    }
                                                    201 ->{
                                                        showSyncConfirmDialog(email, planId)
                                                    }
                                                }

                                            }

                                        })
                                    }

                                }
                            }
                        }).connectBillingClient()
                    } else {
                        showLoginDialog()
                    }


                } else {
                    allFunction.showAlertDialog(
                        this, preferences.getString("AlertKey", "Alert"),
                        preferences.getString(
                            "NetworkErrorKeyMessage",
                            "The Internet connection not available."
                        ),
                        preferences.getString("OkeyKey", "OK"),
                        "no",
                        false,
                        false,
                        "no",
                        { dialogInterface, _ -> dialogInterface.cancel() },
                        null, null, false
                    )
                }

            }

            R.id.tvLogin -> {
                // Disabled to block a second tap; showLoginDialog enables it again after 250 ms.
                activityMoonStoreBinding.tvLogin.isEnabled = false
                showLoginDialog()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isFold = AllFunction.isTablet(this)
        // Only tablets change the window: it dims what lies behind it, resizes, and recomputes the
        // selector padding for the new orientation.
        if (isFold) {
            val window = window
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
            val params = window.attributes
            params.alpha = 1.0f // lower than one makes it more transparent
            params.dimAmount = 0.7f // set it higher if you want to dim behind the window
            // Landscape example with screenWidth 1600: the window is 800 wide, shifted up by half
            // the screen height, with side padding 160. Portrait gives width 1200 and padding 266.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.y = -(AllFunction.getScreenHeight(this) / 2)
                val width = screenWidth - screenWidth / 2
                val height = displayMetrics.heightPixels / 8
                window.attributes = params

                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

                activityMoonStoreBinding.layoutSelect.setPadding(screenWidth/10, 6, screenWidth/10, 6)
            } else {
                val width = screenWidth - screenWidth / 4
                window.attributes = params
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

                activityMoonStoreBinding.layoutSelect.setPadding(screenWidth/6, 6, screenWidth/6, 6)
            }
            adapter?.notifyDataSetChanged()
            // Touches outside the window do not close the screen.
            setFinishOnTouchOutside(false)
        }
    }
}
