/*
 * Shows a promotional screen built from localized preference strings, with English defaults. On
 * tablets it appears as a dimmed window half the screen wide, lifted by half the status bar
 * height. The close button logs an analytics event and finishes with RESULT_OK. "Get Started" logs
 * an event and opens a store page through an ACTION_VIEW intent. The button background is a
 * rounded rectangle colored from the stored theme choice.
 */
package com.evdedor.Settings

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.binding.ActivityExploreMoonAppsBinding
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class ExploreMoonAppsActivity : StatusBarActivity() {

    private lateinit var binding: ActivityExploreMoonAppsBinding

    private lateinit var miPreferences: SharedPreferences
    private var actionBar: ActionBar? = null
    /**
     * Set only on tablets and stays 0 on other devices.
     */
    private var screenWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(AllFunction.isTablet(this)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            screenWidth = metrics.widthPixels
            val params = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.5f
            // A negative y moves the window up. For example, a 48 px status bar gives y = -24.
            params.y = -(AllFunction.getStatusBarHeight(this) / 2)
            window.attributes = params
            // For example, a 1201 px screen gives 1201 - 600 = 601 px of width, because the
            // division is integer division. The height wraps the content.
            window.setLayout((screenWidth) - ((screenWidth) / 2), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        binding = ActivityExploreMoonAppsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        actionBar = supportActionBar
        actionBar?.hide()
        init()
    }

    fun init() {

        // init runs after setContentView in onCreate, so the binding is ready when the preferences
        // are read here.
        miPreferences = getSharedPreferences("MI_Pref", MODE_PRIVATE)


        binding.txtTitleSubText.text = miPreferences.getString("MigrateDataSeamlessMsgKey","Experience Seamless Data Migration with a\nSingle Click.")
        binding.txtNoAdditional.text = miPreferences.getString("NoAdditionalSignupMsgkey", "No Additional Sign Up Required.")
        binding.txtSameLogin.text = miPreferences.getString("UseSameLoginMsgKey", "Use the Same Login to Send Invoices.")
        binding.txtAutoSync.text = miPreferences.getString("AutoSyncTimelogMsgKey", "Auto Sync Your Time Logs Data.")
        binding.txtJustClickAway.text = miPreferences.getString("SendInvoiceTimelogMsgKey", "Sending Invoices with Your Time Logs is\n Now Just a Click Away.")
        binding.txtSeamlessInv.text = miPreferences.getString("SeamlessInvoiceMsgKey", "Seamless Invoicing | Unlimited Time Logs")
        binding.btnGetStarted.text = miPreferences.getString("GetStartedKey", "Get Started")
        binding.txtDoYouTitle.text = miPreferences.getString("SendInvoiceTitleMsg", "Do You Want to Send")

        var invoiceCustomerStr = miPreferences.getString("InvoiceKey", "Invoice")
        // Turns " #" into "?", for example "Invoice #" into "Invoice?". Matching is
        // case-sensitive.
        binding.txtInvoices.text =  invoiceCustomerStr!!.replace(" #", "?", false)

        binding.imgCloseEma.setOnClickListener {
            AllFunction.logEvent(this, Analytics.AnalyticsEvents.exploreAppsCloseEvent())
            val resultIntent = Intent()
            // Returns RESULT_OK with an empty intent.
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        binding.btnGetStarted.setOnClickListener {
            AllFunction.logEvent(this, Analytics.AnalyticsEvents.exploreAppsGetStartedEvent())
            // startActivity throws ActivityNotFoundException if no installed app handles the view
            // intent.
            val storeIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evdedor.miandroid"))
            startActivity(storeIntent)
        }

        if(AllFunction.isTablet(this)) {
            val layParams = binding.imgCloseEma.layoutParams as ViewGroup.MarginLayoutParams
            // On tablets the close icon gets a 12 dp end margin, converted to pixels.
            layParams.marginEnd = dpToPx(12)
            binding.imgCloseEma.layoutParams = layParams
        }

        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // The radius is 12 pixels, not density-scaled.
        shape.cornerRadius = 12f
        // A stored value equal to AllFunction.defaultThemeColor uses colorPrimary. Any other value
        // goes through Color.parseColor, which throws IllegalArgumentException on text it cannot
        // parse.
        if (miPreferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
            shape.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            shape.setColor(
                Color.parseColor(miPreferences.getString("themeSelectedColor", "#007aff")))
        }
        binding.btnGetStarted.background = shape
    }

    fun dpToPx(dp: Int): Int {
        // Rounds to the nearest pixel. For example, 12 dp at density 2.625 gives 31.5 + 0.5, which
        // truncates to 32.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}
