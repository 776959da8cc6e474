/*
 * Lets the user pick an end date and a repeat interval for a recurring entry and hands both back
 * to the caller. Starting values arrive as intent extras, init copies them into fields and fills a
 * DatePicker and a Spinner, and from then on the date callback and the spinner listener keep those
 * fields current. Tapping done packs the end date, the interval parts and the spinner position
 * into the result intent, and tapping home finishes without one. The spinner's labels come from
 * preferences but lookups use intervalOptions, so the two lists must stay in the same order.
 */
package com.evdedor.Invoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat

import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import androidx.appcompat.content.res.AppCompatResources

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class RecurringActivity : StatusBarActivity(), AdapterView.OnItemSelectedListener {
    /**
     * Earliest date the picker allows; it defaults to now when the extra is absent.
     */
    private var entryDate: Long = 0
    private var recurringEndDate = 0L

    /**
     * Interval parts sent back to the caller; these defaults stand when the intent carries neither
     * extra and no option has been selected.
     */
    private var recurringIntervalInDay = "1"
    private var recurringIntervalInString = "Day"
    private var isRecurring = false
    lateinit var textViewHeaderEndDate: TextView
    lateinit var textViewEndDate: EditText
    lateinit var textViewHeaderInterval: TextView
    lateinit var spinnerRecurring: Spinner
    lateinit var datePickerRecurring: DatePicker
    lateinit var linearRecurringInterval: LinearLayout
    private lateinit var preferences: SharedPreferences
    private var mActionBar: ActionBar? = null
    private var day = ""
    private var month = ""
    private var year = ""
    lateinit var arrayAdapter:ArrayAdapter<String>
    /**
     * Spinner index sent back as the "position" extra; it stays 0 when no option matches the
     * incoming interval.
     */
    private var selectedPosition = 0
    
    /**
     * Untranslated option names, indexed by spinner position in onItemSelected and matched against
     * getIntervalName in init; their order mirrors the preference-backed labels added in init.
     */
    private val intervalOptions = arrayOf(
        "Daily", "Weekly", "Fortnightly", "Monthly",
        "BiMonthly", "Quarterly", "6 Months", "Annually", "2 Years",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AllFunction.needsScreenSetup(this@RecurringActivity))
            AllFunction.setupScreen(this@RecurringActivity)
        setContentView(R.layout.activity_recurring)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        val menuDone = menu.findItem(R.id.action_done)
        menuDone.isVisible = true
        // Only the light theme colour gets a black done icon and a replaced back arrow; other
        // themes keep the defaults.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            MenuItemCompat.setIconTintList(menuDone, AppCompatResources.getColorStateList(this, R.color.black))
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        return true
    }
    /**
     * No selection leaves the last interval fields in place.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, id: Long) {
        selectedPosition = i

        // Looks up the parts by the untranslated option name, not the shown label; an empty result
        // leaves the previous interval fields unchanged.
        val intervalPair = AllFunction.getIntervalParts(intervalOptions[i])
        if (intervalPair.isNotEmpty()) {
            recurringIntervalInDay = intervalPair[0]
            recurringIntervalInString = intervalPair[1]
        }
    }

    private fun init() {

        mActionBar = supportActionBar
        if (mActionBar != null) {
            mActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // This must be loaded before the title is set and before onCreateOptionsMenu reads
        // preferences.
        preferences = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // The title joins two stored labels with a space and falls back to "Recurring Optional".
        mActionBar!!.setTitle("${preferences.getString("RecurringKey", "Recurring")} ${preferences.getString("OptionalKey", "Optional")}")
        if (intent != null) {
            // Missing long extras fall back to the current time, so without them the end date and
            // the minimum date both start at the moment the screen opens.
            recurringEndDate = intent.getLongExtra("recurringEndDate", Calendar.getInstance().timeInMillis)
            if (intent.getStringExtra("recurringIntervalInDay") != null)
                recurringIntervalInDay = intent.getStringExtra("recurringIntervalInDay")!!
            if (intent.getStringExtra("recurringIntervalInString") != null)
                recurringIntervalInString = intent.getStringExtra("recurringIntervalInString")!!
            entryDate = intent.getLongExtra("entryDate", Calendar.getInstance().timeInMillis)
            isRecurring = intent.getBooleanExtra("isRecurring",false)
        }
        textViewHeaderEndDate = findViewById<TextView>(R.id.textViewHeaderEndDate)!!
        textViewEndDate = findViewById<EditText>(R.id.textViewEndDate)!!
        textViewHeaderInterval = findViewById<TextView>(R.id.textViewHeaderInterval)!!
        spinnerRecurring = findViewById<Spinner>(R.id.spinnerRecurring)!!
        datePickerRecurring= findViewById<DatePicker>(R.id.datePickerRecurring)!!
        linearRecurringInterval= findViewById<LinearLayout>(R.id.linearRecurringInterval)!!
        spinnerRecurring.onItemSelectedListener=this

        textViewHeaderEndDate.text=preferences.getString("EndDateLable","End Date")
        textViewHeaderInterval.text=preferences.getString("RecuriingIntervalLavle","Interval")

        // An entry already marked recurring keeps its interval: the spinner is disabled and its
        // row dimmed, but the end date can still change.
        if(isRecurring) {
            spinnerRecurring.isEnabled=false
            linearRecurringInterval.alpha= 0.7f
        }

    // On Android 10 and later, force dark is turned off for the spinner, and in dark mode its
    // background is tinted white by drawing the colour over it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        spinnerRecurring.isForceDarkAllowed = false
            if(AllFunction.isDarkMode(this@RecurringActivity)) {
                spinnerRecurring.background.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP)
            }
    }
        // Formatting to dd/MM/yyyy and parsing back drops the time of day, then the date is split
        // into day, month and year strings for the picker.
        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        val cal = Calendar.getInstance()
        cal.timeInMillis = recurringEndDate
        try {
            val mDate = dateFormat.parse(dateFormat.format(cal.time))
            val simpleDateFormatDate = SimpleDateFormat("dd")
            val simpleDateFormatMonth = SimpleDateFormat("MM")
            val simpleDateFormatYear = SimpleDateFormat("yyyy")
            day = simpleDateFormatDate.format(mDate!!).toString()
            month = simpleDateFormatMonth.format(mDate).toString()
            year = simpleDateFormatYear.format(mDate).toString()
            // Uses the same formatDate arguments as onDatePicked, so the field reads the same
            // before and after a pick.
            textViewEndDate.setText(
                AllFunction.formatDate(
                    recurringEndDate,
                    2,
                    1,
                    0,
                    false,
                    thirdPart,
                    secondPart
                )
            )
            // cal is reused: from here on it holds the entry date, which becomes the earliest
            // pickable day.
            cal.timeInMillis = entryDate
            datePickerRecurring.minDate = cal.time.time
            // DatePicker months are zero-based, so a month string of "03" is passed as 2; each
            // later change goes to onDatePicked.
            datePickerRecurring.init(
                year.toInt(),
                month.toInt() -1,
                day.toInt()
            ) { _, year, monthOfYear, dayOfMonth -> onDatePicked(year, monthOfYear, dayOfMonth) }
        } catch (e: ParseException) {
            // On a parse failure, day, month and year stay empty, and the picker gets neither a
            // minimum date nor a listener.
            e.printStackTrace()
        }
        // Shown labels, possibly translated through preferences; their order must match
        // intervalOptions because the selected position indexes that array.
        val list = ArrayList<String>()
        list.add(preferences.getString("DailyKey", "Daily")!!)
        list.add(preferences.getString("WeeklyKey", "Weekly")!!)
        list.add(preferences.getString("FortnightlyKey", "Fortnightly")!!)
        list.add(preferences.getString("MonthlyKey", "Monthly")!!)
        list.add(preferences.getString("BiMonthlyKey", "BiMonthly")!!)
        list.add(preferences.getString("QuarterlyKey", "Quarterly")!!)
        list.add(preferences.getString("M6MonthsKey", "6 Months")!!)
        list.add(preferences.getString("AnnuallyKey", "Annually")!!)
        list.add(preferences.getString("Y2YearKey", "2 Years")!!)


        arrayAdapter = object : ArrayAdapter<String>(
            this@RecurringActivity,
            R.layout.recurring_interval_spinner_items,
            list
        ) {
            // Only the closed spinner view turns white in dark mode; dropdown rows come from the
            // standard dropdown layout without this override.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Call the parent getView method to get the view for the position
                val view = super.getView(position, convertView, parent)

                // Customize the view (for example, set text color to white)
                if(AllFunction.isDarkMode(this@RecurringActivity)) {
                    (view as TextView).setTextColor(Color.WHITE)
                }
                return view
            }
        }
        // Specify the layout to use when the list of choices appears.
       arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerRecurring.adapter = arrayAdapter
        
        // Case-insensitive match of the incoming interval's name against intervalOptions; with no
        // match, selectedPosition keeps its current value, which is 0 unless a selection already
        // arrived.
        val defaultInterval = AllFunction.getIntervalName(recurringIntervalInString, recurringIntervalInDay)
        for ((index, interval) in intervalOptions.withIndex()) {
            if (defaultInterval.equals(interval, true)) {
                selectedPosition = index
            }
        }
        spinnerRecurring.setSelection(selectedPosition)
    }


    private fun onDatePicked(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear arrives zero-based from the picker and is passed on unchanged; the !! throws
        // if the conversion returns null.
        recurringEndDate = AllFunction.convertDatetoMilliSecond(year, monthOfYear, dayOfMonth)!!.toLong()

        textViewEndDate.setText(
            AllFunction.formatDate(
                recurringEndDate,
                2,
                1,
                0,
                false,
            thirdPart,
            secondPart
            )
        )
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes without setResult, so the caller gets a cancelled result with no
            // extras.
            android.R.id.home-> finish()
            R.id.action_done->{
                // The caller reads these four extras; recurringEndDate is in milliseconds, taken
                // from the intent or built by the picker callback.
                val mIntent = Intent()
                mIntent.putExtra("recurringEndDate", recurringEndDate)
                mIntent.putExtra("recurringIntervalInDay", recurringIntervalInDay)
                mIntent.putExtra("recurringIntervalInString", recurringIntervalInString)
                mIntent.putExtra("position", selectedPosition)
                setResult(Activity.RESULT_OK, mIntent)
                finish()
            }
        }
        // Both handled items still fall through to the superclass.
        return super.onOptionsItemSelected(item)
    }
}
