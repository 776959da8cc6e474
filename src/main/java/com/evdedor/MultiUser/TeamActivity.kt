/*
 * Shows a team page in a WebView, passing it user, company, language, theme colour, dark mode and
 * device details as query parameters. onCreate sets up the WebView, then either restores its saved
 * state or calls loadTeamUrl, which builds teamUrl and loads a bundled local page. When a page
 * finishes, TeamWebViewClient closes the screen on a finish_action URL or hands teamUrl to the
 * page's getURL function. When a load fails while the network is down, it swaps in the bundled
 * page. isConnected keeps the last known network state so that swap happens once per outage, and
 * back navigation walks WebView history first.
 */
package com.evdedor.MultiUser

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction

import app.analytics.ApiConstants
import app.binding.ActivityTeamBinding

import org.json.JSONObject

class TeamActivity : StatusBarActivity() {

    lateinit var binding: ActivityTeamBinding
    var teamUrl: String = ""
        private set
    /**
     * Stays true until a failed load finds no network, and is reset from a fresh network check on
     * every finished page.
     */
    var isConnected = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (AllFunction.needsScreenSetup(this)) {
            AllFunction.setupScreen(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AllFunction.needsScreenSetup(this)) {
            AllFunction.setupScreen(this)
        }
        supportActionBar!!.hide()
        binding = ActivityTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()

        // After recreation, the WebView history comes back from the bundle written in
        // onSaveInstanceState instead of the bundled page loading again.
        if (savedInstanceState != null) {
            binding.webViewTeam.restoreState(savedInstanceState)
        } else {
            loadTeamUrl()
        }
    }

    private fun init() {
        binding.webViewTeam.settings.javaScriptEnabled = true
        binding.webViewTeam.addJavascriptInterface(JavascriptBridge(), "Android")

        binding.webViewTeam.settings.userAgentString = "Mozilla/5.0 (Linux; Android 4.4.4; One Build/KTU84L.H4) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/33.0.0.0 Mobile Safari/537.36 [FB_IAB/FB4A;FBAV/28.0.0.20.16;]"
        binding.webViewTeam.webViewClient = TeamWebViewClient()
        binding.webViewTeam.webChromeClient = WebChromeClient()

        binding.webViewTeam.settings.domStorageEnabled = true
        binding.webViewTeam.settings.loadWithOverviewMode = true
        binding.webViewTeam.settings.allowFileAccess = true
        binding.webViewTeam.settings.allowContentAccess = true
        binding.webViewTeam.settings.allowFileAccessFromFileURLs = false
        binding.webViewTeam.settings.allowUniversalAccessFromFileURLs = false
        binding.webViewTeam.settings.builtInZoomControls = false
    }

    fun loadTeamUrl() {
        // company_id in teamUrl is read back from this object, so it carries the memberCompanyId
        // preference rather than the key used by the purchase screen.
        val json = JSONObject()
        json.put("platform", "android")
        json.put("user_id", preferences.getString("current_user_id", ""))
        json.put("company_id", preferences.getString("memberCompanyId", ""))
        json.put("service_type", AllFunction.getServiceType(this))

        var colorName = "#007aff"
        // A white theme, matched ignoring case, becomes black in dark mode and the default blue
        // otherwise, while any other stored colour is used as is. For example, #FFFFFF in dark
        // mode gives #000000, and a stored #ff8800 stays #ff8800.
        if (preferences.getString("themeSelectedColor", "#007aff")!!.equals("#ffffff", true)) {
            colorName = if (AllFunction.isDarkMode(this)) {
                "#000000"
            } else {
                "#007aff"
            }
        } else {
            colorName = preferences.getString("themeSelectedColor", "#007aff")!!
        }
        json.put("color_code", colorName)

        json.put("selected_lang", preferences.getString("selected_language", "en"))
        json.put("device_id", AllFunction.getDeviceId(this))

        val isDarkMode = if (AllFunction.isDarkMode(this)) {
            "1"
        } else {
            "0"
        }

        // The # is stripped because in a URL it would start the fragment and cut off the
        // parameters after it, so #ff8800 becomes color_code=ff8800.
        teamUrl =
            ApiConstants.TEAM_URL + "platform=android&user_id=" + preferences.getString("current_user_id", "")+ "&service_type=" + AllFunction.getServiceType(this) +
                    "&selected_lang=" + preferences.getString("selected_language", "en") + "&color_code=" + colorName.replace("#", "") +
                    "&is_dark_mode=" + isDarkMode + "&company_id=" + json.getString("company_id") + "&device_id=" + AllFunction.getDeviceId(this)
        Log.e("MAINURLGET: ", teamUrl)
        // teamUrl reaches the web content only after this local page finishes loading and
        // onPageFinished calls its getURL.
        binding.webViewTeam.loadUrl("file:///android_asset/PDF/noInternet.html")
    }

    inner class TeamWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            if (url.contains("finish_action")) {
                finish()
            } else {
                // Refreshing isConnected here means a later failed load swaps in the bundled page
                // only if this check found the network up.
                isConnected = AllFunction.isNetworkAvailable(this@TeamActivity)
                binding.webViewTeam.loadUrl("javascript:getURL('" + teamUrl + "')")
            }
        }

        /**
         * Deferring to the base class returns false, so every link loads inside this WebView.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: WebResourceRequest
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // With a network, the error is left to the page and isConnected is set. Without one,
            // the bundled page loads only on the change from connected to disconnected, so
            // repeated errors in one outage don't reload it. That load then reruns onPageFinished,
            // which hands teamUrl over again.
            if (AllFunction.isNetworkAvailable(this@TeamActivity)) {
                isConnected = true
            } else {
                if (isConnected) {
                    isConnected = false
                    view.loadUrl("file:///android_asset/PDF/noInternet.html")
                }
            }
        }
    }

    inner class JavascriptBridge {
        @JavascriptInterface
        fun showHTML(html: String) {
            Log.d("html: ", html)
        }
    }

    /**
     * Back walks the WebView history first and closes the screen only when no earlier page is
     * left.
     */
    override fun onBackPressed() {
        if (binding.webViewTeam.canGoBack()) {
            binding.webViewTeam.goBack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the WebView history in the same bundle that onCreate passes to restoreState.
        binding.webViewTeam.saveState(outState)
    }
}
