/*
 * Shows a web-based plan purchase flow in a WebView for a signed-in user of a company account.
 * onCreate shows a blocking progress dialog and closes the screen when the stored user or company
 * id rules it out. It then lets init configure the WebView, and loadPlanUrl builds planUrl from
 * preferences and device data before loading a bundled local page. Each finished page load goes
 * through OnlinePlanWebViewClient: a success or finish marker in the URL ends the flow with
 * RESULT_OK, and any other page is handed planUrl through its getURL script function.
 * ProgressDialogHelper holds the single loading dialog used by showLoading, hideLoading and
 * onDestroy.
 */
package com.evdedor.MultiUser

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction

import app.analytics.ApiConstants
import app.binding.OnlinePlanPurchaseBinding

import constants.AppConstants

class OnlinePlanPurchaseActivity : StatusBarActivity() {

    lateinit var binding: OnlinePlanPurchaseBinding
    /**
     * Set only by loadPlanUrl and read each time a page finishes loading, so it is built before
     * the bundled page is requested.
     */
    var planUrl: String = ""
        private set

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AllFunction.onScreenConfigurationChanged(this)
    }

    override fun onDestroy() {
        // Dismisses the loading dialog before the activity goes away, because ProgressDialogHelper
        // is a process-wide object that would otherwise keep referring to this activity's dialog.
        hideLoading()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AllFunction.needsScreenSetup(this)) {
            AllFunction.setupScreen(this)
        }
        supportActionBar!!.hide()

        binding = OnlinePlanPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Shown before the checks so the dialog is up while the page loads; it is hidden two
        // seconds after the bundled page receives planUrl, or in onDestroy.
        showLoading()

        // Missing keys fall back to their defaults, so an absent user id counts as "0" and an
        // absent company id as empty; both of these, like company id "1", close the screen. The
        // user id comparison ignores case, the company id ones do not.
        if (preferences.getString("current_user_id","0").equals("0", true)) {
            finish()
        } else if (preferences.getString(AppConstants.COMPANY_ID_KEY,"").equals("1")) {
            finish()
        } else if (preferences.getString(AppConstants.COMPANY_ID_KEY,"").equals("")) {
            finish()
        }
        init()
    }

    private fun init() {
        binding.webViewOnlinePlan.settings.javaScriptEnabled = true
        binding.webViewOnlinePlan.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // Exposes JavascriptBridge to page scripts as the global object named Android.
        binding.webViewOnlinePlan.addJavascriptInterface(JavascriptBridge(), "Android")
        // Replaces WebView's default user agent with this fixed string for every request.
        binding.webViewOnlinePlan.settings.userAgentString = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.5195.124 Mobile Safari/537.36"
        binding.webViewOnlinePlan.webViewClient = OnlinePlanWebViewClient()
        binding.webViewOnlinePlan.webChromeClient = OnlinePlanChromeClient()
        binding.webViewOnlinePlan.settings.domStorageEnabled = true
        //to make it scale out of the screen size
        binding.webViewOnlinePlan.settings.loadWithOverviewMode = true
        binding.webViewOnlinePlan.settings.allowFileAccess = true
        binding.webViewOnlinePlan.settings.allowContentAccess = true
        // Pages loaded from file URLs may not reach other file or web origins from script.
        binding.webViewOnlinePlan.settings.allowFileAccessFromFileURLs = false
        binding.webViewOnlinePlan.settings.allowUniversalAccessFromFileURLs = false
        binding.webViewOnlinePlan.settings.builtInZoomControls = false
        binding.webViewOnlinePlan.settings.setSupportMultipleWindows(true)

        loadPlanUrl()
    }

    private fun loadPlanUrl() {

        // The installer package decides the platform value: an installer name containing the
        // checked store id gives the store-specific value, and null or any other name gives
        // android.
        val installerPackageName = this.packageManager.getInstallerPackageName(this.packageName)
        val serviceType = when {
            (installerPackageName?.contains("com.indus.appstore") == true) -> {
                "android_indus"
            } else -> {
                "android"
            }
        }
        // Parameters are appended in a fixed order, each starting with &, and preference values go
        // in exactly as stored. For example, company 12 and user 7 add &company_id=12&user_id=7
        // right after the base constant.
        planUrl = ApiConstants.ONLINE_PLAN_URL + "&company_id=" + preferences.getString(AppConstants.COMPANY_ID_KEY, "") +
                "&user_id=" + preferences.getString("current_user_id", "") + "&service_type=" + AllFunction.getServiceType(this) +
                "&language=" + preferences.getString("selected_language", "en") + "&platform=" + serviceType +
                "&app_id=" + AllFunction.getAppId(this) + "&device_id=" + AllFunction.getDeviceId(this) +
                "&token=" + preferences.getString("AccessToken","")

        // The bundled page is loaded first; onPageFinished hands it the plan URL
        binding.webViewOnlinePlan.loadUrl("file:///android_asset/PDF/noInternet.html")
    }

    private fun showLoading() {
        ProgressDialogHelper.show(this, "Loading...")
    }

    private fun hideLoading() {
        ProgressDialogHelper.dismiss()
    }

    inner class OnlinePlanWebViewClient : WebViewClient() {
        /**
         * Checks run in order, so a URL containing both purchase_success and finish_action shows
         * the message instead of finishing at once; a null URL does nothing.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            if (url != null) {
                if (url.contains("purchase_success")) {
                    showAutoRenewMessage()
                } else if (url.contains("finish_action")) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // Every other finished page, including the bundled one, receives planUrl
                    // through its getURL function.
                    binding.webViewOnlinePlan.loadUrl("javascript:getURL('" + planUrl + "')")
                    // loadPlanUrl always adds service_type=, so once planUrl is built the dialog
                    // is hidden two seconds after each hand-off.
                    if (planUrl.contains("service_type=")) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            hideLoading()
                        }, 2000) // Delayed for 2 seconds
                    }

                }
            }
        }

        /**
         * The three listed terms and policy addresses, matched whole and ignoring case, open
         * outside the app through ACTION_VIEW, while any other URL loads in this same WebView.
         * Returning true in both branches stops WebView's own navigation, so the explicit loadUrl
         * is what keeps other links working.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.equals("https://www.billing.example/termsofuse.php", true) || url.equals("https://www.billing.example/subscription_terms", true) || url.equals("https://www.billing.example/privacypolicy", true)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } else {
                view.loadUrl(url)
            }
            return true
        }
    }

    inner class JavascriptBridge {
        /**
         * The annotation is what makes showHTML callable from page scripts; the received string is
         * only written to the debug log.
         */
        @JavascriptInterface
        fun showHTML(html: String) {
            Log.d("html: ", html)
        }
    }

    /**
     * Both handlers defer to the base class, so alert and confirm calls get WebView's default
     * handling.
     */
    inner class OnlinePlanChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // allow dialogue from Web to be shown
            return super.onJsAlert(view, url, message, result)
        }

        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // allow dialogue from Web to be shown
            return super.onJsConfirm(view, url, message, result)
        }
    }

    private fun showAutoRenewMessage() {
        var autoRenewMsg = preferences.getString("AutoRenewPurchaseSuccessKey","Your %@ plan is activated now, you have full access to this plan.")
        // Removes the " %@" placeholder together with its leading space, ignoring case; the
        // default text becomes "Your plan is activated now, you have full access to this plan."
        autoRenewMsg = autoRenewMsg?.replace(" %@", "", true)

        runOnUiThread {
            // The button callback cancels the dialog, sets RESULT_OK and finishes, so after a
            // purchase the caller gets its result once the user dismisses the message.
            allFunction.showAlertDialog(this,preferences.getString("MoonStoreLableKey","Online Store"), autoRenewMsg,preferences.getString("OkeyKey","OK"),"no",false,false,"no",{di, _ ->
                di.cancel()
                setResult(RESULT_OK)
                finish()
            },null,null,false)
        }
    }


    /**
     * Holds at most one loading dialog for the whole process: show replaces any current one, and
     * dismiss clears the reference, so repeated calls to either do no harm.
     */
    object ProgressDialogHelper {
        private var progressDialog: ProgressDialog? = null

        fun show(context: Context, message: String) {
            try {
                dismiss()

                progressDialog = ProgressDialog(context).apply {
                    setMessage(message)
                    // Not cancelable, so the back key cannot close it and dismiss is the way it
                    // goes away.
                    setCancelable(false)
                    show()
                }
            } catch (e: Exception) {
                // Errors while creating or showing the dialog are printed and not rethrown.
                e.printStackTrace()
            }
        }

        fun dismiss() {
            try {
                progressDialog?.let {
                    // A dialog that is already closed is not dismissed again, but the reference is
                    // cleared either way.
                    if (it.isShowing) {
                        it.dismiss()
                    }
                    progressDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
