/*
 * Provides a base Fragment whose subclasses share theme setup, upgrade and purchase routing,
 * localized alert dialogs and a popup camera scanner for QR and barcodes. onCreate fills the
 * shared helpers, preferences and title fields that the later methods read, so those methods
 * assume it has already run. Alert texts and button labels come from SharedPreferences keys with
 * English fallbacks, and button clicks lead to the upgrade, plan, login or restore flows.
 * openQrScanner creates the dialog, scanner and layout fields that closeScannerIfVisible,
 * updateScannerWindowLayout and onConfigurationChanged reuse later. Decoded text leaves through
 * the listener given to attachBarcodeReader.
 */
package com.evdedor.Fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.evdedor.Settings.PlanSubsciptionTimeTracker
import com.evdedor.Settings.UpgradeSettings
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.PlanProductResolver
import com.evdedor.miandroid.R

import login.LoginDialogFragment

import app.billing.BarcodeListener
import app.billing.ContentListener

import app.permission.ProductListLoader
import app.permission.PurchaseChecker2

import app.analytics.Analytics
import app.analytics.ApiConstants

import kotlinx.coroutines.launch

import constants.AppConstants

/**
 * Declared open with open state fields so subclass fragments share the preferences, helpers and
 * app type set up in onCreate; a subclass that calls the alert or scanner helpers relies on
 * onCreate having run first.
 */
open class QrScannerFragment : Fragment() {

    /**
     * Opened in onCreate as the private "MI_Pref" store; the alert texts, purchase flags and theme
     * values used in this class are read from it.
     */
    open lateinit var preferences: SharedPreferences
    open lateinit var allFunction: AllFunction
    open lateinit var commonFunction: PlanProductResolver
    /**
     * Set in onCreate to the result of AllFunction.isTablet for the host activity.
     */
    open var cameraActive = false

    /**
     * Null until openQrScanner creates it; the close, dismiss and decode paths dereference it with
     * !!, so they expect a scanner to have been opened.
     */
    private var codeScanner: CodeScanner? = null
    /**
     * Must be attached through attachBarcodeReader before any code is decoded; reading it
     * uninitialized throws UninitializedPropertyAccessException.
     */
    lateinit var barcodeReaderListner: BarcodeListener
    /**
     * Records the mode passed to the last openQrScanner call; the decode callback uses its
     * captured mode argument, not this field.
     */
    private var scanMode = 0

    /**
     * Optional: onConfigurationChanged checks isInitialized before calling it, so fragments that
     * never attach one ignore orientation changes while no popup is showing.
     */
    lateinit var orientationChangeListner: ContentListener
    lateinit var rlParent: RelativeLayout
    /**
     * dialogPopup, rlParent and scannerView are assigned only in openQrScanner;
     * updateScannerWindowLayout needs the first two, so it must not run before a scanner has been
     * opened.
     */
    lateinit var dialogPopup: Dialog
    lateinit var newConfig: Configuration
    lateinit var scannerView: CodeScannerView

    open var primaryTitle = ""
    open var secondaryTitle = ""
    open var tertiaryTitle = ""
    open var appType = 1

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // activity!! requires the fragment to be attached when onCreate runs, which the fragment
        // lifecycle guarantees at this point.
        allFunction = AllFunction(activity!!)

        commonFunction = PlanProductResolver(activity!!)

        // Splits the returned value on commas and drops trailing empty entries; at least three
        // entries must remain or the indexing below throws.
        val dtNameSeparator =  AllFunction.toDecimalPlacesRoundID()
        val arrAppType : Array<String> = dtNameSeparator!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Index 1 goes to tertiaryTitle and index 2 to secondaryTitle, so for entries a,b,c the
        // titles become a, c and b.
        primaryTitle = arrAppType[0].toString()
        secondaryTitle = arrAppType[2].toString()
        tertiaryTitle = arrAppType[1].toString()

        preferences = activity!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        // Maps the host package name to appType 2 or 3 for two known builds; any other package
        // gets 1.
        appType = when (activity!!.packageName) {
            "com.evdedor.posandroid" -> 2
            "com.evdedor.timetracker" -> 3
            else -> 1
        }

        cameraActive = AllFunction.isTablet(requireActivity())

    }

    override fun onResume() {

        // Runs on every resume, so a theme or dark-mode change made on another screen is applied
        // when the user returns here.
        super.onResume()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            if (!AllFunction.isDarkMode(activity)) {
                // Re-save the theme color entry that matches the selected color while dark mode is off.
                for (i in ApiConstants.themeColorCodes.indices) {

                    // With no saved color the comparison uses "#007aff", so that entry is
                    // rewritten if it is in the table; if no entry matches, nothing is written.
                    if (ApiConstants.themeColorCodes[i] == preferences.getString("themeSelectedColor", "#007aff")) {

                        val editor = preferences.edit()

                        // themeColor is written from themeColors at the same index i, so
                        // themeColors and themeColorCodes must stay in the same order.
                        editor.putInt("themeColor", ApiConstants.themeColors[i])
                        editor.putString("themeSelectedColor", ApiConstants.themeColorCodes[i])
                        editor.apply()

                        break
                    }
                }
            }

            // isDarkMode is queried again after the loop; setDefaultNightMode applies app-wide and
            // can recreate started activities when the mode actually changes.
            if (AllFunction.isDarkMode(activity)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

        } else {

            // A missing key reads as the empty default, which the check below treats as no saved
            // color.
            val strPrimaryColoer = preferences.getString("themeSelectedColor", "")!!

            // Below Android 10, store the default theme color when none is saved yet.
            if (strPrimaryColoer == "") {

                val editor = preferences.edit()

                // Index 1 of both tables serves as the default pair.
                editor.putInt("themeColor", ApiConstants.themeColors[1])
                editor.putString("themeSelectedColor", ApiConstants.themeColorCodes[1])
                editor.apply()
            }
        }
    }

    /* ---------------- Orientation ---------------- */

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // updateScannerWindowLayout reassigns this field from resources.configuration, so its
        // result does not depend on this assignment.
        this.newConfig = newConfig

        // isInitialized avoids the exception that lateinit access throws before any popup has been
        // created.
        if (this::dialogPopup.isInitialized && dialogPopup.isShowing) {
            // Resize the scanner popup for the new orientation.
            updateScannerWindowLayout()
        } else if (this::orientationChangeListner.isInitialized) {
            // Otherwise let the orientation listener handle the change.
            orientationChangeListner.onOrientationChanged()
        }
    }

    fun attachOrientationListener(orientationChangeListner: ContentListener) {
        // Registers the handler called on rotation when no scanner popup is showing.
        this.orientationChangeListner = orientationChangeListner
    }

    fun attachBarcodeReader(barcodeReaderListner: BarcodeListener) {
        // Registers the receiver of every decoded code; it must be set before openQrScanner
        // delivers a result.
        this.barcodeReaderListner = barcodeReaderListner
    }

    /* ---------------- Navigation ---------------- */

    fun openProductsOrUpgrade() {

        // The event is logged before any branch runs, even when the user is offline.
        AllFunction.logEvent(activity, Analytics.eventNames.productUpgradeEvent())

        // An empty cached product list forces a network load first; a saved list goes straight to
        // the routing in the else branch.
        if (preferences.getString("ProductLists", "") == "") {

            if (AllFunction.isNetworkAvailable(activity!!)) {

                // The routing runs inside the loader callback, only after the loaded list has been
                // handed back and saved.
                ProductListLoader(activity!!, false) { productListData ->

                    AllFunction.saveList("ProductLists", productListData)

                    // A user counts as unsubscribed only when purchase_found is false and
                    // HasSubscription is "0"; such users go to UpgradeSettings and all others go
                    // to PlanSubsciptionTimeTracker.
                    if (!preferences.getBoolean("purchase_found", false) &&
                        preferences.getString("HasSubscription", "0") == "0"
                    ) {
                        val upgradeActivity =
                            Intent(activity, UpgradeSettings::class.java)
                        upgradeActivity.putExtra("isFor", 0)
                        startActivity(upgradeActivity)
                    } else {
                        val intent = Intent(activity, PlanSubsciptionTimeTracker::class.java)
                        intent.putExtra("purchase", 0)
                        startActivity(intent)
                    }
                }

            } else {

                // Offline with no cached list, only an alert is shown and no screen is opened.
                AllFunction(activity!!).showAlertDialog(activity, preferences.getString("AlertKey", "Alert")!!,
                    preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                    preferences.getString("OkeyKey", "OK"),
                    "no", false, false, "no", { dialog, _ -> dialog.cancel() }, null, null, false)
            }

        } else {

            // Same routing as the loaded branch, except that UpgradeSettings also receives
            // purchase = 0 here.
            if (!preferences.getBoolean("purchase_found", false) && preferences.getString("HasSubscription", "0") == "0") {
                val upgradeActivity = Intent(activity, UpgradeSettings::class.java)
                upgradeActivity.putExtra("purchase", 0)
                upgradeActivity.putExtra("isFor", 0)
                startActivity(upgradeActivity)
            } else {
                val intent = Intent(activity, PlanSubsciptionTimeTracker::class.java)
                intent.putExtra("purchase", 0)
                startActivity(intent)
            }
        }
    }

    /* ---------------- Alerts ---------------- */

    fun showFreeTrialPopup(lastStringName: String, skipTrialMessage: Boolean = false) {

        // With skipTrialMessage the given text is shown as is; otherwise "%@" becomes
        // lastStringName and then every "7" in the result becomes the trial day count, e.g. "item"
        // with 14 days gives "Please start your 14 day free trial to add your first item".
        val msg = if (skipTrialMessage) lastStringName else {
            val baseMessage = preferences.getString(
                "ContactUpgradeForGroup5",
                "Please start your 7 day free trial to add your first %@"
            )!!
            baseMessage.replace("%@", lastStringName).replace(
                "7",
                AllFunction.getTrialDays(preferences)
            )
        }

        allFunction.showAlertDialog(requireActivity(), "no", msg,
            preferences.getString("OkeyKey", "OK"),
            preferences.getString("CancelKey", "Cancel"),
            false, true, "no",
            { _, _ ->
                if (!preferences.getBoolean("purchase_found", false) && preferences.getString("HasSubscription", "0") == "0") {
                    AllFunction.logEvent(context, Analytics.eventNames.freeTrialUpgradeEvent())
                    val intent = Intent(requireActivity(), PlanSubsciptionTimeTracker::class.java)
                    intent.putExtra("purchase", 1)
                    startActivity(intent)
                } else {
                    AllFunction.logEvent(context, Analytics.eventNames.freeTrialUpgradeEvent())
                    val upgradeActivity = Intent(requireActivity(), UpgradeSettings::class.java)
                    upgradeActivity.putExtra("isFor", 1)
                    startActivity(upgradeActivity)
                }
            },
            { dialog, _ -> dialog.cancel() }, null, false)
    }

    /**
     * The positive button is labeled Support; it closes the dialog before handing off to
     * contactSupport.
     */
    fun showPreviewNotGeneratedAlert() {
        allFunction.showAlertDialog(
            activity,
            preferences.getString("AlertKey", "Alert"),
            preferences.getString(
                "PreviewAlertKey",
                "Preview not generated, Please try again."
            ),
            preferences.getString("SupportTitleKey", "Support"),
            preferences.getString("CancelKey", "Cancel"),
            false, true, "no",
            { dialog, _ ->
                dialog.cancel()
                allFunction.contactSupport(activity, preferences, 8)
            },
            { dialog, _ -> dialog.cancel() }, null, false
        )
    }

    fun showUnverifiedAccountAlert() {
        allFunction.showAlertDialog(
            activity,
            preferences.getString("AlertKey", "Alert")!!,
            preferences.getString(
                "VerifyAccountKey",
                "Your account is not verified yet, To verify please check your inbox or my account section"
            ),
            preferences.getString("OkeyKey", "OK"),
            "",
            false, false, "",
            { dialog, _ -> dialog.cancel() }, null, null, false
        )
    }

    fun showQuantityExceededAlert() {
        allFunction.showAlertDialog(
            activity,
            preferences.getString("AlertKey", "Alert"),
            preferences.getString(
                "DCQtyMoreMsgKey",
                "Quantity recorded can not be more than quantity ordered."
            ),
            preferences.getString("OkeyKey", "OK"),
            "no", false, false, "no",
            { dialog, _ -> dialog.cancel() }, null, null, false
        )
    }

    fun showUpgradeAlert() {

        // A non-empty AppConstants.upgradeMessage wins; only an empty string falls back to the
        // DataExceedMessageKey text.
        var strMsg = AppConstants.upgradeMessage
        if (strMsg.equals("", ignoreCase = true)) strMsg = preferences.getString(
            "DataExceedMessageKey",
            "You've exceeded your current plan limit, kindly delete extra data or upgrade the plan required for the data to continue."
        )
        // The first button reads Support only when there is no preferred product id and
        // AllFunction.isSupportOnly is true; otherwise it reads Upgrade.
        val primaryAction =
            if (commonFunction.getPreferredProductId() == "" && AllFunction.isSupportOnly()
            ) preferences.getString(
                "SupportTitleKey",
                "Support"
            ) else preferences.getString("UpgradeKey", "Upgrade")
        // Logged once before the dialog is shown, whichever button is pressed later.
        AllFunction.logUpgradeAlert(activity, AppConstants.upgradeSource, AppConstants.upgradeReason)

        allFunction.showAlertDialog(
            activity, preferences.getString("UpgradeKey", "Upgrade")!!,
            strMsg, primaryAction,
            preferences.getString(
                "RestorePurchaseKey",
                "Restore Purchases"
            ),
            true, true,
            preferences.getString("CancelKey", "Cancel"),
            { dialog, _ ->
                dialog.cancel()
                // The click compares the label chosen above with the Support text to decide
                // between contactSupport and the plan upgrade screen.
                if (primaryAction == preferences.getString(
                        "SupportTitleKey",
                        "Support"
                    )
                ) allFunction.contactSupport(activity, preferences, 9) else openCompanyLimitUpgrade(true)
            },
            { _, _ ->
                if (!preferences.getString("current_user_id", "0").equals("0", true) &&
                    !preferences.getString("current_user_id", "0").equals("", true)
                ) restorePurchases() else openLoginDialog(true)
            },
            { dialog, _ -> dialog.cancel() }, false
        )
    }


    fun openLoginDialog(isComingFromPurchase: Boolean) {

        // Added with no container under the tag "LoginDialog"; commitAllowingStateLoss lets this
        // run even after the activity has saved its state, at the cost that the transaction may be
        // lost if the activity is restored.
        var loginDialogFragment: Fragment = LoginDialogFragment()
        val args = Bundle()
        args.putBoolean("isComingFromPurchase", isComingFromPurchase)
        loginDialogFragment.arguments = args
        val transaction = activity!!.supportFragmentManager.beginTransaction()
        transaction.add(loginDialogFragment, "LoginDialog")
        transaction.commitAllowingStateLoss()
    }

    private fun openCompanyLimitUpgrade(isComingFromUpgrade : Boolean) {

        val companyDetailLoader = CompanyDetailLoader()
        val dtCompanyData = companyDetailLoader.getCompanyDetails(activity, "", "ALL")

        var exceedCompanyMsg = preferences.getString(
            "ExceedCompanyCountMessageKey",
            "You've %@ and as per your current plan allowing @%, kindly delete extra companies or upgrade the plan required for the data to continue."
        )
        exceedCompanyMsg = exceedCompanyMsg!!.replace("%@", dtCompanyData.size.toString())
        val strCompanyAdd = preferences.getString("company_limit", "1")
        exceedCompanyMsg = exceedCompanyMsg.replace("@%", strCompanyAdd!!)

        // Always opens PlanSubsciptionTimeTracker with purchase = 1; the extra flags depend on the
        // pending upgrade message.
        val upgradeActivity = Intent(activity, PlanSubsciptionTimeTracker::class.java)
        upgradeActivity.putExtra("purchase", 1)

        // When the pending upgradeMessage equals the multi-user alert text, the team flag is set
        // and the product key is skipped, even if isComingFromUpgrade is true.
        if(AppConstants.upgradeMessage == preferences.getString("MultiUserPlanAlertKey", "Your current plan requires multi-users support, would you like to upgrade it?")) {
            upgradeActivity.putExtra("isComingFromUpgradeTeam", true)
        }
        else if(isComingFromUpgrade){

            upgradeActivity.putExtra("upgradeProductKey", commonFunction.getPreferredProductId())
            upgradeActivity.putExtra("isComingFromUpgrade", true)
        }
        startActivity(upgradeActivity)
    }

    fun restorePurchases() {
        if (AllFunction.isNetworkAvailable(activity)) {
            // connectBillingClient starts the check, and results arrive in onPurchaseResult, where
            // "error" and an empty receipt are the only cases that show anything from here.
            PurchaseChecker2(requireActivity(), object : PurchaseChecker2.PurchaseCallback {
                override fun onPurchaseResult(
                    receipt: String,
                    productID: String,
                    orderID: String
                ) {
                    // The comparison ignores case; the activity and isAdded checks skip the alert
                    // once the fragment is no longer attached.
                    if (receipt.equals("error", true)) {
                        // Dialogs are posted through runOnUiThread so they are shown on the main
                        // thread, whichever thread delivers the callback.
                        if (activity != null && isAdded) activity!!.runOnUiThread {
                            allFunction.showAlertDialog(
                                context,
                                preferences.getString(
                                    "RestorePurchaseKey",
                                    "Restore Purchases"
                                ),
                                preferences.getString(
                                    "ErrorInRestoreMsg",
                                    "Unable to restore purchases."
                                ),
                                preferences.getString(
                                    "OkeyKey",
                                    "OK"
                                ), "no", false,
                                false, "no", { dialog, _ -> dialog.cancel() }, null, null, false
                            )
                        }
                    } else if (receipt.equals("", true)) if (activity != null) activity!!.runOnUiThread {
                        // An empty receipt leads to the no-purchases message; this branch checks
                        // only that the activity still exists.
                        allFunction.showAlertDialog(
                            context,
                            preferences.getString(
                                "RestorePurchaseKey",
                                "Restore Purchases"
                            ),
                            preferences.getString(
                                "NotPurchaseMsg",
                                "No purchases found with current Store ID."
                            ),
                            preferences.getString(
                                "OkeyKey",
                                "OK"
                            ), "no", false,
                            false, "no", { dialog, _ -> dialog.cancel() }, null, null, false
                        )
                    }
                }
            }).connectBillingClient()
        } else allFunction.showAlertDialog(
            activity,
            preferences.getString("AlertKey", "Alert"),
            preferences.getString(
                "NetworkErrorKeyMessage",
                "The Internet connection not available."
            ),
            preferences.getString("OkeyKey", "OK"),
            "no", false, false, "no",
            { dialog, _ -> dialog.cancel() }, null, null, false
        )
    }

    fun runWhenResumed(onResumed: () -> Unit) {

        // viewLifecycleOwner throws when no view exists, so this may only be called between
        // onCreateView and onDestroyView.
        val view = viewLifecycleOwner

        // The coroutine belongs to the view's scope and is cancelled when the view is destroyed.
        view.lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the view reaches RESUMED and cancels it
            // when the view drops below that state, so onResumed runs once per resume, not just
            // once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                onResumed()
            }
        }
    }

    fun closeScannerIfVisible() {
        // dialogPopup is assigned before scannerView in openQrScanner, so once scannerView is
        // initialized the dialog exists too.
        if (this::scannerView.isInitialized) {
            // Only a visible scanner counts as open; while the help page is showing, nothing is
            // closed.
            if (scannerView.visibility == View.VISIBLE) {
                codeScanner!!.releaseResources()
                dialogPopup.dismiss()
            }
        }
    }

    fun updateScannerWindowLayout(transparentBackground: Boolean = false) {

        newConfig = resources.configuration
        newConfig.orientation = resources.configuration.orientation

        // Starts from the window's current attributes, so only width and height are changed.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialogPopup.window?.attributes)

        val paramsContainer: ViewGroup.LayoutParams = rlParent.layoutParams

        // On tablets the container gets fixed sizes and the window wraps it; in landscape the tab
        // height dimen becomes the width and the tab width dimen becomes the height.
        if (AllFunction.isTablet(activity!!)) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                paramsContainer.width = resources.getDimension(R.dimen.camera_view_tab_height).toInt()
                paramsContainer.height = resources.getDimension(R.dimen.camera_view_tab_width).toInt()
            } else {
                paramsContainer.width = resources.getDimension(R.dimen.camera_view_tab_width).toInt()
                paramsContainer.height = resources.getDimension(R.dimen.camera_view_tab_height).toInt()
            }
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        } else {

            // On phones the scanner spans one whole axis: full height with the mobile dimen as
            // width in landscape, and full width with that dimen as height in portrait.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                paramsContainer.height = ViewGroup.LayoutParams.MATCH_PARENT
                paramsContainer.width = resources.getDimension(R.dimen.camera_view_mobile_height).toInt()
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                paramsContainer.width = ViewGroup.LayoutParams.MATCH_PARENT
                paramsContainer.height = resources.getDimension(R.dimen.camera_view_mobile_height).toInt()
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        rlParent.invalidate()
        // The container size is applied before the window attributes, so the wrapping window
        // measures the new container size.
        rlParent.layoutParams = paramsContainer
        dialogPopup.window?.attributes = lp

        // Only openQrScanner passes true; a resize on rotation keeps the background that was
        // already set.
        if (transparentBackground) {
            dialogPopup.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun applyNoRecordLayout(noRecordPlaceholder: ImageView, txtAddNewTitle: TextView, tvNoRecord: TextView, txtCreateNew: TextView, llAddNew: LinearLayout) {

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape uses the margine_50 icon size and smaller text sizes in sp.
            noRecordPlaceholder.layoutParams = LinearLayout.LayoutParams(resources.getDimension(R.dimen.margine_50).toInt(), resources.getDimension(R.dimen.margine_50).toInt())
            txtAddNewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.2f)
            tvNoRecord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.6f)
            txtCreateNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            // setPadding and the 400 width take raw pixels, not dp, so their size on screen
            // changes with screen density.
            llAddNew.setPadding(0, 5, 0, 5)

            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, resources.getDimension(R.dimen.margine_10).toInt(), 0, 0)
            llAddNew.layoutParams = params

        } else {
            // Portrait uses the margin_80 icon size, larger text and dimen-based padding and
            // margins.
            noRecordPlaceholder.layoutParams = LinearLayout.LayoutParams(resources.getDimension(R.dimen.margin_80).toInt(), resources.getDimension(R.dimen.margin_80).toInt())
            txtAddNewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f)
            tvNoRecord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            txtCreateNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

            llAddNew.setPadding(0, resources.getDimension(R.dimen.margine_10).toInt(), 0, resources.getDimension(R.dimen.margine_10).toInt())

            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, resources.getDimension(R.dimen.margine_20).toInt(), 0, 0)
            llAddNew.layoutParams = params
        }
    }

    /* ---------------- QR Scanner ---------------- */

    fun openQrScanner(mode: Int) {

        // Returns without doing anything when the fragment is detached, because the dialog and
        // scanner both need the activity.
        if(activity == null || !isAdded) return
        scanMode = mode

        // Installs a VM policy built with no checks enabled, which replaces the StrictMode VM
        // policy that was active for the whole process.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        // Local state captured by the listeners below; each call starts with fresh values.
        var isLoaded = false
        var isScanned = ""

        // Each call builds a new dialog and scanner and overwrites the fields, so an earlier popup
        // is no longer reachable through them.
        dialogPopup = Dialog(activity!!)
        dialogPopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogPopup.setCancelable(true)
        dialogPopup.setContentView(R.layout.dialog_qr_code_scanner)

        scannerView = dialogPopup.findViewById(R.id.scanner_view)

        val ivClose: ImageView = dialogPopup.findViewById(R.id.ivClose)
        val ivInfo: ImageView = dialogPopup.findViewById(R.id.ivInfo)
        val webView: WebView = dialogPopup.findViewById(R.id.webView)

        rlParent = dialogPopup.findViewById(R.id.rlParent)

        // The preview starts before the dialog is shown.
        codeScanner = CodeScanner(activity!!, scannerView)
        codeScanner!!.startPreview()
        // The reset runs on the main looper, the same thread that handles decodes, so isScanned is
        // only read and written on that thread.
        val resetHandler = Handler(Looper.getMainLooper())
        val resetScan = Runnable { isScanned = "" }
        // However the dialog is closed, any pending reset is dropped and the camera is released.
        dialogPopup.setOnDismissListener {
            resetHandler.removeCallbacks(resetScan)
            codeScanner!!.releaseResources()
        }
        codeScanner!!.setDecodeCallback {
            // Decode results are moved to the UI thread before the views, the handler or the
            // listener are touched.
            activity!!.runOnUiThread {
                if (mode == MODE_CAPTURE) {
                    // isScanned holds the code delivered last; another code is delivered at once,
                    // and the same code again only after the 500 ms reset below clears it, so one
                    // code held in view is not reported repeatedly.
                    if (isScanned != it.text) {
                        isScanned = it.text
                        codeScanner!!.stopPreview()
                        // The listener is called on the UI thread with the raw decoded text.
                        barcodeReaderListner.onBarcodeScanned(it.text)
                    }
                    // The scanner keeps running and every decode restarts the 500 ms delay, so
                    // isScanned is cleared only once the code has been out of view for 500 ms.
                    codeScanner!!.startPreview()
                    resetHandler.removeCallbacks(resetScan)
                    resetHandler.postDelayed(resetScan, 500)
                } else {
                    // Any mode other than MODE_CAPTURE delivers one code and closes the dialog;
                    // the dismiss listener then drops the reset and releases the camera.
                    barcodeReaderListner.onBarcodeScanned(it.text)
                    dialogPopup.dismiss()
                }
            }
        }

        // Tapping the scanner view restarts the preview.
        scannerView.setOnClickListener { codeScanner!!.startPreview() }

        // While the help page is showing, the close button returns to the scanner instead of
        // closing the dialog.
        ivClose.setOnClickListener {
            if (scannerView.visibility == View.VISIBLE) {
                codeScanner!!.releaseResources()
                dialogPopup.dismiss()
            } else {
                codeScanner!!.startPreview()
                scannerView.visibility = View.VISIBLE
                webView.visibility = View.GONE
                ivInfo.visibility = View.VISIBLE
            }
        }

        ivInfo.setOnClickListener {
            // The camera is released only if the scanner was showing, and then the help page takes
            // its place.
            if (scannerView.visibility == View.VISIBLE) codeScanner!!.releaseResources()
            scannerView.visibility = View.GONE
            webView.visibility = View.VISIBLE
            ivInfo.visibility = View.GONE

            // The bundled asset page is loaded into the WebView with JavaScript enabled whenever
            // isLoaded is false.
            if (!isLoaded) {
                webView.settings.javaScriptEnabled = true
                webView.loadUrl("file:///android_asset/SupportedFormatQRCode.html")
            }
        }

        // Sizes the popup for the current orientation and clears its background before it is
        // shown.
        updateScannerWindowLayout(true)
        dialogPopup.show()
    }

    /**
     * Callers pass these values as the mode of openQrScanner; only MODE_CAPTURE is checked there,
     * and every other value takes the single-scan path.
     */
    companion object {
        private const val MODE_CAPTURE = 1
        private const val MODE_LOOKUP = 2
        private const val MODE_SELECT = 3
    }
}
