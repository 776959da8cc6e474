/*
 * Hosts one of two settings fragments in a container. It opens PdfSettingsFragment directly when
 * the extras settingFor, callFrom and selectedLayout are all present, and AppSettingsFragment
 * otherwise. On tablets the window is dimmed and sized to two thirds of the display. Back handling
 * either swaps back to AppSettingsFragment or finishes with RESULT_OK, returning selectedLayout as
 * "selectedPosition" when given. A "Splash" origin always finishes immediately.
 */
package com.evdedor.Settings

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.R
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction

class PDFSettingActivity : StatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so the theme is in place when the
        // window and views are created.
        AllFunction.applyTheme(this)

        super.onCreate(savedInstanceState)

        if(AllFunction.isTablet(this)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val heightPix = metrics.heightPixels
            val widthPix = metrics.widthPixels
            val params = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.5f
            // For example, a 1800 px tall, 1200 px wide display gives a 1200 × 800 window.
            params.height = heightPix - (heightPix/3)
            params.width = widthPix - (widthPix/3)
            window.attributes = params
            window.setLayout(params.width, params.height)
        }
        setContentView(com.evdedor.miandroid.R.layout.activity_pdfsetting)

        // All three extras are required here. In either branch, a missing callFrom defaults to 1
        // and a missing settingFor to 99.
        if (intent.hasExtra("settingFor") && intent.hasExtra("callFrom") && intent.hasExtra("selectedLayout")) {
            // Open the PDF settings directly
            val callFrom = intent.getIntExtra("callFrom", 1)
            val settingFor = intent.getIntExtra("settingFor", 99)
            showFragment(PdfSettingsFragment.newInstance(callFrom, settingFor))
        } else {
            // Default flow - go to AppSettings first
            val callFrom = intent.getIntExtra("callFrom", 1)
            val settingFor = intent.getIntExtra("settingFor", 99)
            val isComingFrom = intent.getStringExtra("isComingFrom")
            // A missing isComingFrom is passed as an empty string.
            showFragment(AppSettingsFragment.newInstance(callFrom, settingFor, isComingFrom ?: ""))
        }
    }

    private fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            // The screen is titled with the settings that its fragment heads.
            if (fragment is PdfSettingsFragment) title = preferences.getString(fragment.headerKey, fragment.headerName)
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            // R here is the imported com.google.android.material.R, and onBackPressed looks up the
            // same R.id.container, so both refer to one id.
            ft.replace(R.id.container, fragment)
            // Commits even after state has been saved, at the cost that this change may be lost if
            // the activity is restored.
            ft.commitAllowingStateLoss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Coming from "Splash", back always finishes with RESULT_OK, whichever fragment is shown.
        if (intent.getStringExtra("isComingFrom") == "Splash") {
            setResult(RESULT_OK)
            finish()
            return
        }
        if (supportFragmentManager.findFragmentById(R.id.container) is PdfSettingsFragment) {
            // Having callFrom without settingFor means PdfSettingsFragment was reached through
            // AppSettingsFragment, so back returns there instead of finishing.
            if (!intent.hasExtra("settingFor") && intent.hasExtra("callFrom")) {
                AllFunction.hideKeyboard(this@PDFSettingActivity)
                // Go back to app settings
                val callFrom = intent.getIntExtra("callFrom", 1)
                val settingFor = intent.getIntExtra("settingFor", 99)
                val isComingFrom = intent.getStringExtra("isComingFrom")
                val layoutFragment = AppSettingsFragment.newInstance(callFrom, settingFor,
                    isComingFrom ?: ""
                )
                showFragment(layoutFragment)
            } else {
                // Echoes selectedLayout back as "selectedPosition", defaulting to 0.
                if (intent.hasExtra("selectedLayout")) {
                    val layoutIntent = Intent().apply {
                        putExtra("selectedPosition", intent.getIntExtra("selectedLayout", 0))
                    }
                    setResult(RESULT_OK, layoutIntent)
                } else {
                    setResult(RESULT_OK)
                }
                finish()
            }
        } else {
            if (intent.hasExtra("selectedLayout")) {
                val layoutIntent = Intent().apply {
                    putExtra("selectedPosition", intent.getIntExtra("selectedLayout", 0))
                }
                setResult(RESULT_OK, layoutIntent)
            } else {
                setResult(RESULT_OK)
            }
            finish()
        }
    }
}
