/*
 * Hosts a WebView that first shows a bundled offline page and then passes that page a service URL
 * built from stored preferences. onCreate shows a loading dialog. init configures the WebView and
 * calls loadOfflinePage, which fills MAINURL and loads the asset page. When a page finishes,
 * PageWebViewClient passes MAINURL to the page's getURL script and closes the dialog a second
 * later. isOnline is shared by the finish and error callbacks. The client also decides which
 * navigations stay in the WebView, go to another app, or are dropped.
 */
package com.evdedor.MoonApp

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
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.analytics.ApiConstants
import app.binding.MainMoonAppActivityBinding

import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction

import constants.AppConstants

class MainMoonAppActivity : StatusBarActivity() {

    lateinit var activityMainMoonAppActivity: MainMoonAppActivityBinding
    private var savedBundle = Bundle()
    var MAINURL = ""
    /**
     * Holds the last known network state. onReceivedError loads the offline page only when this
     * goes from true to false, so repeated errors while offline do not reload it. onPageFinished
     * refreshes it after every page.
     */
    var isOnline = true
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AllFunction.updateConfiguration(this)
    }
    /**
     * Holds at most one progress dialog for the whole process. show always dismisses the previous
     * dialog first, so two calls never stack dialogs. Any exception is printed and swallowed.
     */
    object LoadingDialog {
        private var dialog: ProgressDialog? = null
        fun show(context: Context, message: String) {
            try {
                dismiss()
                dialog = ProgressDialog(context).apply {
                    setMessage(message)
                    setCancelable(false)
                    show()
                }
                // Styling runs after show(). The assertion holds because dialog was assigned just
                // above.
                AllFunction.styleProgressDialog(context, dialog!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        fun dismiss() {
            try {
                dialog?.let {
                    if (it.isShowing) it.dismiss()
                }
                // The reference is cleared even when the dialog was not showing, so a later
                // dismiss does nothing.
                dialog = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(AllFunction.needsScreenSetup(this)){
            AllFunction.setupScreen(this)
        }
        // Needs the theme to provide an action bar; without one, supportActionBar is null and this
        // line throws.
        supportActionBar!!.hide()
        activityMainMoonAppActivity = MainMoonAppActivityBinding.inflate(layoutInflater)
        setContentView(activityMainMoonAppActivity.root)

        // The dialog is shown before init starts loading and is removed from onPageFinished. The
        // user cannot cancel it.
        showLoading()
        init()
    }
    private fun showLoading() {
        LoadingDialog.show(this, "Loading...")
    }

    private fun dismissLoading() {
        LoadingDialog.dismiss()
    }

    private fun init() {
            activityMainMoonAppActivity.run {
                webViewMoonApp.settings.javaScriptEnabled = true
                // Scripts in loaded pages reach JsInterface through the global object named
                // Android.
                webViewMoonApp.addJavascriptInterface(JsInterface(), "Android")
                webViewMoonApp.settings.setUserAgentString("Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Mobile Safari/537.36")
                webViewMoonApp.webViewClient = PageWebViewClient()
                webViewMoonApp.webChromeClient = WebChromeClient()

                webViewMoonApp.settings.domStorageEnabled = true
                webViewMoonApp.settings.loadWithOverviewMode = true
                webViewMoonApp.settings.allowFileAccess = true
                webViewMoonApp.settings.allowContentAccess = true
                // Pages loaded from file URLs cannot read other files or other origins, even
                // though file and content access are enabled for the WebView itself.
                webViewMoonApp.settings.allowFileAccessFromFileURLs = false
                webViewMoonApp.settings.allowUniversalAccessFromFileURLs = false
                webViewMoonApp.settings.setBuiltInZoomControls(false)
                // Runs last, after both clients are attached, so the first page's callbacks reach
                // PageWebViewClient.
                loadOfflinePage()
            }


    }

    inner class PageWebViewClient : WebViewClient() {

        override fun onPageFinished(myWebView: WebView?, url: String?) {
            // A URL containing finish_action anywhere closes the activity and skips everything
            // else.
            if (url!!.contains("finish_action")) {
                finish()
            } else {
                isOnline = AllFunction.isNetworkAvailable(this@MainMoonAppActivity)
                // hand the service URL to the script of the loaded page
                activityMainMoonAppActivity.webViewMoonApp.loadUrl("javascript:getURL('$MAINURL')")
                // MAINURL from loadOfflinePage always contains service_type=, so the dialog is
                // dismissed one second after each finished page.
                if (MAINURL.contains("service_type=")) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        dismissLoading()
                    }, 1000)
                }
            }
        }

        /**
         * Reacts only when the device has no network. The first such error swaps in the bundled
         * offline page, and later errors are ignored until a network is seen again.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (!AllFunction.isNetworkAvailable(this@MainMoonAppActivity)) {
                if (isOnline) {
                    isOnline = false
                    view!!.loadUrl("file:///android_asset/PDF/noInternet.html")
                }

            } else {
                isOnline = true
            }
        }
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            if ((scheme.equals("file", ignoreCase = true) || scheme.equals("content", ignoreCase = true)) && !isAppAssetUrl(uri)) {
                // local files outside the bundled assets are not opened in the page
                return true
            }
            // A Play Store link that carries finish_action is not sent out. It loads in the
            // WebView, where onPageFinished then closes the activity.
            if(url.startsWith("https://play.google.com/store/apps/",ignoreCase = true)&&!url.contains("finish_action")) {
                // Play Store links open outside the app
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }else {
                view?.loadUrl(url)
            }
            // Returning true for every URL means the WebView never navigates by itself. Each
            // allowed load is made explicitly by view.loadUrl.
            return true
        }

        /**
         * Accepts only file URIs whose path starts with /android_asset/ and has no .. segment, so
         * /android_asset/../x is rejected. A URI with no path is also rejected.
         */
        private fun isAppAssetUrl(uri: Uri): Boolean {
            val path = uri.path ?: return false
            return uri.scheme.equals("file", ignoreCase = true) &&
                path.startsWith("/android_asset/") &&
                !uri.pathSegments.contains("..")
        }
    }



    fun loadOfflinePage() {
        var actionbarTextColor: String?
        if (preferences.getString("themeSelectedColor", "#007aff")!!.equals("#ffffff", ignoreCase = true)) {
            actionbarTextColor = if (AllFunction.isDarkMode(this)) "#000000" else "#007aff"
        } else {
            actionbarTextColor = preferences.getString("themeSelectedColor", "#007aff")
        }
        val isDarkModeOn = if (AllFunction.isDarkMode(this)) "1" else "0"

        val installSource = if (packageName == "com.evdedor.miandroid") {
            "android_pos"
        } else {
            "android"
        }

        // Values are appended exactly as stored, and the colour loses its #. For example, a stored
        // #FF5500 gives color_code=FF5500, and an unset user or company id gives an empty
        // parameter.
        MAINURL = ApiConstants.MOON_APPS_URL + "platform=" + installSource + "&user_id=" + preferences.getString("current_user_id", "") + "&service_type=" + AllFunction.getServiceType(this) + "&selected_lang=" + preferences.getString("selected_language", "en") + "&color_code=" + actionbarTextColor!!.replace("#", "") + "&is_dark_mode=" + isDarkModeOn + "&company_id=" + preferences.getString(AppConstants.PREF_COMPANY_ID, "") + "&device_id=" + AllFunction.getDeviceId(this)
        Log.e("MAINURLGET: ", MAINURL)

        // MAINURL reaches this page only through the getURL call made when it finishes loading.
        activityMainMoonAppActivity.webViewMoonApp.loadUrl("file:///android_asset/PDF/noInternet.html")
    }

    inner class JsInterface {
        @JavascriptInterface
        fun showHTML(html: String?) {
            // Logs whatever string the page passes in.
            Log.d("taylor: ",html!!)
        }
    }
}
