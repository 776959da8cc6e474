/*
 * Runs a colour picker as a dimmed, resized floating window that opens on the last saved colour
 * and returns the chosen one. The window size is set in onCreate and again in
 * onConfigurationChanged. The picker's listener keeps the current choice as a string, and the done
 * item both saves it to the preferences and passes it back with RESULT_OK. A local broadcast can
 * close the window; its receiver is registered in init and unregistered in onDestroy.
 */
package com.evdedor.Activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.ColorPickerActivityBinding
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class ColorPicker : StatusBarActivity() {

    lateinit var activityColorPickerBinding: ColorPickerActivityBinding

    /**
     * Holds the choice as "red,green,blue,alpha" and stays "" until the colour listener has run;
     * whatever it holds is what done returns and saves.
     */
    private var selectedColor = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        val params = window.attributes

        // Set the width, height, y position and background dim amount
        params.alpha = 1f
        params.dimAmount = 0.5f
        // Sizes come from the display: landscape takes three quarters of the height and half the
        // width, so 2400x1080 gives 1200 wide by 810 high, while portrait wraps the height and
        // takes three quarters of the width, 810 of 1080.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = height - height / 4
            params.width = width - width / 2
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT

            params.width = width - width / 4
        }
        val f = AllFunction.getStatusBarHeight(this)
        // Shifts the window up by half the status bar height, so a 72 px bar gives y = -36.
        params.y = -(f / 2)

        window.attributes = params
        window.setLayout(params.width, params.height)

        this.activityColorPickerBinding = ColorPickerActivityBinding.inflate(layoutInflater)
        setContentView(activityColorPickerBinding.root)

        init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        val params = window.attributes

        // Set the width, height, y position and background dim amount
        params.alpha = 1f
        params.dimAmount = 0.5f
        // Same sizing as onCreate, except that portrait uses half the screen height instead of
        // wrapping, for example 1200 of 2400.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = height - height / 4
            params.width = width - width / 2
        } else {
            params.height = height - height / 2
            params.width = width - width / 4
        }
        val f = AllFunction.getStatusBarHeight(this)
        params.y = -(f / 2)
        window.attributes = params
        window.setLayout(params.width, params.height)
    }

    private fun init() {
        // The saved string is read once to pick the separator and again to parse it; every read
        // shares the comma-form default, so a first run starts at 0,0,0 with alpha 1.0.
        val lastColor = preferences.getString("last_selected_color", "0,0,0,1.0")

        // The saved colour may be separated by commas or by spaces
        val defaultColor = if (lastColor!!.contains(",")) AllFunction.getColorFromString(
            preferences.getString(
                "last_selected_color",
                "0,0,0,1.0"
            ), ","
        ) else
                AllFunction.getColorFromString(preferences.getString("last_selected_color", "0,0,0,1.0"), " ")

        val aB: ActionBar? = supportActionBar
        if (aB != null) {
            aB.title = intent.getStringExtra("actionBar")
            aB.setDisplayHomeAsUpEnabled(true)
        }

        activityColorPickerBinding.colorPicker.setOnColorChangedListener { color ->
            val decimalFormatSymbols = DecimalFormatSymbols(Locale("en", "US"))
            // Fixed en-US symbols keep a period as the decimal mark whatever the device locale,
            // and alpha/255 never exceeds 1, so the alpha part never adds a comma to the stored
            // string.
            val nf: NumberFormat = DecimalFormat("#,##0.0", decimalFormatSymbols)

            // Stored as "red,green,blue,alpha" with alpha between 0 and 1
            val alpha = Color.alpha(color).toDouble()
            // For example, red 255, green 128, blue 0 and alpha 128 give "255,128,0,0.5", since
            // 128/255 is about 0.502 and the format keeps one decimal.
            selectedColor = (Color.red(color)).toString() + "," +
                    (Color.green(color)).toString() + "," +
                    (Color.blue(color)).toString() + "," +
                    (nf.format(alpha / 255))
        }
        activityColorPickerBinding.colorPicker.setSelectedColor(defaultColor, true)
        activityColorPickerBinding.colorPicker.setAlphaSliderVisible(true)
        activityColorPickerBinding.colorPicker.sliderTrackerColor = Color.BLACK
        activityColorPickerBinding.colorPicker.borderColor = Color.BLACK

        // Registered here and removed in onDestroy, so each creation of the activity is paired
        // with one removal.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(closeReceiver, IntentFilter("CLOSE_COLOR_PICKER"))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        menu.findItem(R.id.action_done).isVisible = true
        // Only under the light theme is the done icon tinted black and the up arrow replaced.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.LIGHT_THEME_COLOR) {
            val colorStateList = AppCompatResources.getColorStateList(this, R.color.black)
            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_done), colorStateList)

            supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back))
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            // The title extra received is returned unchanged beside the colour, and saving the
            // colour makes init open on it next time.
            R.id.action_done -> {
                val returnIntent = Intent()
                returnIntent.putExtra("actionBar", intent.getStringExtra("actionBar"))
                returnIntent.putExtra("color", selectedColor)

                // Save in shared-prefs
                val editor = preferences.edit()
                editor.putString("last_selected_color", selectedColor)
                editor.apply()

                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }
        // Every item, whether handled or not, still falls through to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
    }

    /**
     * Any local broadcast with action CLOSE_COLOR_PICKER finishes this picker while the receiver
     * is registered.
     */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "CLOSE_COLOR_PICKER") {
                finish() // closes the activity
            }
        }
    }

}
