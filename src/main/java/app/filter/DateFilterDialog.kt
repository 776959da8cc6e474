/*
 * Shows a dialog that lists preset date ranges as radio buttons, turns the chosen preset into
 * start and end times in epoch milliseconds, and returns them to its target fragment. The caller
 * passes the current bounds under "FROM" and "TO" and the current preset's tag under "dateFilter"
 * as arguments. initViews reads those arguments, labels each button from preferences and checks
 * the button whose tag matches. Picking a preset runs applyDateRange, which writes fromMillis and
 * toMillis, and then onOptionSelected sends the tag and both bounds to the target's
 * onActivityResult and dismisses. The Custom button opens DateRangeDialog with request code 123;
 * that dialog's result arrives in onActivityResult here and is forwarded the same way under the
 * date range tag.
 */
package app.filter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.DateFilterDialogBinding
import app.db.LocalRepository
import com.evdedor.Fragments.BaseFragment
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import java.util.Calendar
import java.util.Date

class DateFilterDialog : BaseFragment() {
    private var binding: DateFilterDialogBinding? = null
    /**
     * Non-null accessor for the view binding; it throws if used before onCreateView has assigned
     * binding.
     */
    private val getBinding get() = binding!!

    private lateinit var myDialog: Dialog

    /**
     * End of the current range in epoch milliseconds. initViews first loads it from the arguments,
     * and later a preset or the range dialog's result overwrites it; the All preset sets it to 0.
     */
    private var toMillis: Long = 0
    private var fromMillis: Long = 0
    /**
     * Tag of the preset passed in by the caller, used only to pick which radio button starts
     * checked.
     */
    private var dateFilter: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(activity)
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)

        val width = dm.widthPixels
        val height = dm.heightPixels
        root.layoutParams = ViewGroup.LayoutParams(width, height)

        val params = root.layoutParams
        // Integer division, so on a 1080 by 1920 display the width is 1080 - 216 = 864 and the
        // height is 1920 - 320 = 1600.
        params.width = width - width / 5
        params.height = height - height / 6
        root.layoutParams = ViewGroup.LayoutParams(params.width, params.height)

        myDialog = Dialog(context!!)
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(root)
        // Together with the next line this stops the back key and outside touches from closing the
        // dialog, so it closes through Cancel, a selection or a configuration change.
        isCancelable = false
        myDialog.setCanceledOnTouchOutside(false)

        // The transparent background keeps the default dialog frame colour from being drawn behind
        // the layout.
        myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.window!!.setLayout(params.width, params.height)
        myDialog.window!!.setLayout(params.width, params.height)
        val wlp: WindowManager.LayoutParams = myDialog.window!!.attributes
        // The animation style is written into the window's own layout attributes object.
        wlp.windowAnimations = R.style.DialogFragmentAnimation

        return myDialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DateFilterDialogBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {

        // The bottom divider view is shown only on a tablet held in portrait and is hidden in
        // every other case.
        if (AllFunction.isTablet(activity ) && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getBinding.viewBottomList.visibility = View.VISIBLE
        } else {
            getBinding.viewBottomList.visibility = View.GONE
        }

        // Get Values From Bundle
        toMillis = arguments!!.getLong("TO", Calendar.getInstance().getTimeInMillis())
        // When "TO" or "FROM" is missing, the bound falls back to the current time.
        fromMillis = arguments!!.getLong("FROM", Calendar.getInstance().getTimeInMillis())
        // The "dateFilter" argument is required, and a missing value throws here.
        dateFilter = arguments!!.getString("dateFilter")!!

        // Each button gets its label from preferences, with an English fallback, and its tag from
        // a string resource. applyDateRange and the returned result use only the tag, so changing
        // a label never changes which range is computed.
        getBinding.todayRadioButton.text = preferences.getString("TodayKey", "Today")
        getBinding.todayRadioButton.tag = resources.getString(R.string.menu_today)
        getBinding.thisWeekRadioButton.text = preferences.getString("FilterThisWeek", "This Week")
        getBinding.thisWeekRadioButton.tag = resources.getString(R.string.menu_thisweek)
        getBinding.lastWeekRadioButton.text = preferences.getString("FilterLastWeekKey", "Last Week")
        getBinding.lastWeekRadioButton.tag = resources.getString(R.string.menu_lastweek)
        getBinding.thisMonthRadioButton.text = preferences.getString("FilterThisMonth", "This Month")
        getBinding.thisMonthRadioButton.tag = resources.getString(R.string.menu_thismonth)
        getBinding.lastMonthRadioButton.text = preferences.getString("FilterLastMonthKey", "Last Month")
        getBinding.lastMonthRadioButton.tag = resources.getString(R.string.menu_lastmonth)
        getBinding.thisQuarterRadioButton.text = preferences.getString("FilterThisQuarter", "This Quarter")
        getBinding.thisQuarterRadioButton.tag = resources.getString(R.string.menu_thisquarter)
        getBinding.lastQuarterRadioButton.text = preferences.getString("FilterLastQuarter", "Last Quarter")
        getBinding.lastQuarterRadioButton.tag = resources.getString(R.string.menu_lastquarter)
        getBinding.past6MonthRadioButton.text = preferences.getString("Last6MonthKey", "Last 6 Months")
        getBinding.past6MonthRadioButton.tag = resources.getString(R.string.menu_pastsizmonths)
        getBinding.last30DaysRadioButton.text = preferences.getString("Last30DaysKey", "Last 30 Days")
        getBinding.last30DaysRadioButton.tag = resources.getString(R.string.menu_last30days)
        getBinding.last90DaysRadioButton.text = preferences.getString("Last90daysKey", "Last 90 Days")
        getBinding.last90DaysRadioButton.tag = resources.getString(R.string.menu_last90days)
        getBinding.last12MonthRadioButton.text = preferences.getString("LastTwelveMonthTitleKey", "Last 12 Months")
        getBinding.last12MonthRadioButton.tag = resources.getString(R.string.menu_past12months)
        getBinding.thisYearRadioButton.text = preferences.getString("FilterYear", "This Year")
        getBinding.thisYearRadioButton.tag = resources.getString(R.string.menu_thisyear)
        getBinding.lastYearRadioButton.text = preferences.getString("FilterLastYearKey", "Last Year")
        getBinding.lastYearRadioButton.tag = resources.getString(R.string.menu_lastyear)
        getBinding.thisFinancialYearRadioButton.text = preferences.getString("FilterFinancialYear", "This Financial Year")
        getBinding.thisFinancialYearRadioButton.tag = resources.getString(R.string.menu_thisfinancialyear)
        getBinding.lstFinancialYearRadioButton.text = preferences.getString("FilterLastFinancialYearKey", "Last Financial Year")
        getBinding.lstFinancialYearRadioButton.tag = resources.getString(R.string.menu_lastfinancialyear)
        getBinding.allRadioButton.text = preferences.getString("AllKey", "All")
        getBinding.allRadioButton.tag = resources.getString(R.string.menu_all)
        getBinding.customRadioButton.text = preferences.getString("FilterDateRange", "Custom")
        getBinding.customRadioButton.tag = resources.getString(R.string.menu_daterange)

        getBinding.cancel.text = preferences.getString("CancelKey", "Cancel")
        // Cancel dismisses without calling the target fragment, so the caller keeps its previous
        // range.
        getBinding.cancel.setOnClickListener { onCancelClick(this, it) }

        // The theme check is a case-sensitive substring match on the stored theme colour; when it
        // matches, the Cancel text turns black.
        if (preferences.getString("themeSelectedColor", "")
                .contains(AllFunction.lightThemeColor, false)) {
            getBinding.cancel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        }

        // Set Selected Date Range
        for (i in 0 until getBinding.filterRadioGroup.childCount) {
            // Only RadioButton children are compared, and other views in the group are skipped.
            // The preselection runs before the checked-change listener is registered, so it sends
            // no result and does not dismiss the dialog.
            val btn: View = getBinding.filterRadioGroup.getChildAt(i)
            if (btn is RadioButton) {
                btn.isChecked = ((btn).tag == dateFilter)
            }
        }

        // Open Date Range Dialog
        getBinding.customRadioButton.setOnClickListener { openCustomDialog(this, it) }

        // Option Selection
        getBinding.filterRadioGroup.setOnCheckedChangeListener { group, checkedId -> onOptionSelected(this, group, checkedId) }
    }

    /**
     * Called by the group's checked-change listener. It computes the bounds for the checked
     * button's tag and, for any preset other than Custom, returns the result at once.
     */
    private fun onOptionSelected(dateFilterDialog: DateFilterDialog, group: RadioGroup, checkedId: Int) {
        val radioButton: RadioButton = group.findViewById<View>(checkedId) as RadioButton
        // The date range tag matches no branch in applyDateRange, so for Custom the bounds stay as
        // they were, and openCustomDialog passes those values to the range dialog.
        applyDateRange(radioButton.tag.toString())

        // Choosing Custom does not return a result here. The range dialog's result comes back
        // through onActivityResult with request code 123. The check compares the tag, which does
        // not depend on the displayed text read from preferences.
        if (checkedId > -1 && radioButton.tag != resources.getString(R.string.menu_daterange)) {
            val intent = Intent()
            intent.putExtra("dateFilter", radioButton.tag.toString())
            intent.putExtra("TO", toMillis)
            intent.putExtra("FROM", fromMillis)
            // The result goes straight to the target fragment's onActivityResult, using the
            // request code that fragment set, with extras "dateFilter", "TO" and "FROM".
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            dialog!!.dismiss()
        }
    }


    /**
     * Compares the tag with each menu string resource in turn and sets both fromMillis and
     * toMillis for the first match; an unmatched tag leaves them unchanged. All calendars use the
     * device's default time zone and locale.
     */
    private fun applyDateRange(selectedButton: String) {
        val cal = Calendar.getInstance()

        if (selectedButton == resources.getString(R.string.menu_all)) { // For All
            // Both bounds become 0 for All, rather than a real time span.
            fromMillis = 0
            toMillis = 0
        } else if (selectedButton == resources.getString(R.string.menu_thismonth)) { // For This Month
            cal[Calendar.HOUR_OF_DAY] = 0
            cal.clear(Calendar.MINUTE)
            cal.clear(Calendar.SECOND)
            cal.clear(Calendar.MILLISECOND)
            // For example, at 15:42 on the 17th, fromMillis is the 1st at 00:00:00.000 and
            // toMillis is the current instant.
            cal[Calendar.DATE] = 1
            fromMillis = cal.getTimeInMillis()
            toMillis = Calendar.getInstance().getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_thisyear)) { // For This Year
            cal[Calendar.HOUR_OF_DAY] = 0
            cal.clear(Calendar.MINUTE)
            cal.clear(Calendar.SECOND)
            cal.clear(Calendar.MILLISECOND)
            // Day of year 1 moves the calendar to January 1 of the current year, and the hour,
            // minute, second and millisecond are already at zero.
            cal[Calendar.DAY_OF_YEAR] = 1
            fromMillis = cal.getTimeInMillis()
            toMillis = Calendar.getInstance().getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_today)) { // For Today
            // Today's range starts at midnight and ends at the current instant.
            cal[Calendar.HOUR_OF_DAY] = 0
            cal.clear(Calendar.MINUTE)
            cal.clear(Calendar.SECOND)
            cal.clear(Calendar.MILLISECOND)
            fromMillis = cal.getTimeInMillis()
            toMillis = Calendar.getInstance().getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_lastmonth)) { // For Last Month
            // Subtracting a month clamps the day. On March 31, 2024 this gives February 29, and
            // the next line moves it to February 1.
            cal.add(Calendar.MONTH, -1)
            cal[Calendar.DATE] = 1
            cal[Calendar.HOUR_OF_DAY] = 0
            cal.clear(Calendar.MINUTE)
            cal.clear(Calendar.SECOND)
            cal.clear(Calendar.MILLISECOND)
            fromMillis = cal.getTimeInMillis()
            // The last day is taken from the month reached after subtracting one month, so it is
            // 28, 29, 30 or 31 as fitting. The range runs from the start of the first day to the
            // end of the last day.
            cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
            cal[Calendar.MILLISECOND] = 999
            toMillis = cal.getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_lastyear)) { // For Last Year
            // The year is decreased first and then the calendar is set to January 1 at midnight,
            // which becomes the start of the previous year.
            cal.add(Calendar.YEAR, -1)
            cal[Calendar.MONTH] = Calendar.JANUARY
            cal[Calendar.DATE] = 1
            cal[Calendar.HOUR_OF_DAY] = 0
            cal.clear(Calendar.MINUTE)
            cal.clear(Calendar.SECOND)
            cal.clear(Calendar.MILLISECOND)
            fromMillis = cal.getTimeInMillis()
            // The lenient calendar rolls the day count over to December 31, to the end of that day
            cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DAY_OF_YEAR)
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
            cal[Calendar.MILLISECOND] = 999
            toMillis = cal.getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_thisweek)) { // For This Week
            cal[Calendar.HOUR_OF_DAY] = 0
            cal.clear(Calendar.MINUTE)
            cal.clear(Calendar.SECOND)
            cal.clear(Calendar.MILLISECOND)
            // Moves back within the current week to the locale's first day. With Sunday first, a
            // Wednesday becomes the Sunday three days earlier.
            cal[Calendar.DAY_OF_WEEK] = cal.firstDayOfWeek
            fromMillis = cal.getTimeInMillis()
            toMillis = Calendar.getInstance().getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_thisquarter)) { // For This Quarter
            val date = Date()
            cal.setTime(date)
            cal[Calendar.DATE] = 1
            // The date is set to 1 before the month changes so that a day such as the 31st cannot
            // overflow into the next month. August is month 7, and 7 / 3 * 3 = 6 gives July 1.
            cal[Calendar.MONTH] = cal.get(Calendar.MONTH) / 3 * 3
            cal[Calendar.HOUR_OF_DAY] = 0
            cal.clear(Calendar.MINUTE)
            cal.clear(Calendar.SECOND)
            cal.clear(Calendar.MILLISECOND)
            fromMillis = cal.getTimeInMillis()
            // Get year, month and day of the quarter end date
            cal.setTime(date) // Get system date
            cal[Calendar.DATE] = 1
            // The calendar is reset to the same instant, and adding 2 gives the quarter's last
            // month. For August that is September (8), whose actual maximum is 30.
            cal[Calendar.MONTH] = cal.get(Calendar.MONTH) / 3 * 3 + 2
            cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
            cal[Calendar.MILLISECOND] = 999
            toMillis = cal.getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_lastquarter)) { // For Last Quarter
            // Last quarter is the quarter before the current one. In March 2024, for example, it
            // gives October 1 to December 31, 2023; in May 2024, January 1 to March 31, 2024.
            cal[Calendar.DATE] = 1
            // The date is set to 1 before subtracting, so the subtraction never clamps. February
            // 2024 becomes November 2023, and the year read next is 2023.
            cal.add(Calendar.MONTH, -3)
            var year: Int = cal.get(Calendar.YEAR)
            Log.e("FixMonth", "December 31")
            // November is month 10, and 10 / 3 * 3 + 2 = 11 gives December, the last month of that
            // quarter.
            cal[Calendar.MONTH] = cal.get(Calendar.MONTH) / 3 * 3 + 2
            // The date was set to 1 before the month moved, so the maximum day is that of the
            // quarter's last month.
            cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
            cal[Calendar.YEAR] = year
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
            cal[Calendar.MILLISECOND] = 999
            toMillis = cal.getTimeInMillis()
            // The year is read back from the computed end so that the start is placed in the same
            // year.
            year = cal[Calendar.YEAR]
            cal[Calendar.DATE] = 1
            // The month is still the quarter's last one, so for December 11 / 3 * 3 = 9, which is
            // October. The year is set again here because changing the date and month may shift it.
            cal[Calendar.MONTH] = cal.get(Calendar.MONTH) / 3 * 3
            cal[Calendar.YEAR] = year
            cal[Calendar.HOUR_OF_DAY] = 0
            cal.clear(Calendar.MINUTE)
            cal.clear(Calendar.SECOND)
            cal.clear(Calendar.MILLISECOND)
            fromMillis = cal.getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_thisfinancialyear)) { // For This Financial Year
            // The start and end of the financial year come from LocalRepository as date strings
            // keyed by the preset's tag, and they are parsed with the pattern yyyy-MM-dd.
            // ensureInitialized runs before both reads, and clearCache runs after them.
            val db = LocalRepository(requireActivity())
            db.ensureInitialized()
            fromMillis = AllFunction.dateStringToMillis(db.getFinancialYearStart(resources.getString(R.string.menu_thisfinancialyear)), "yyyy-MM-dd")
            toMillis = AllFunction.dateStringToMillis(db.getFinancialYearEnd(resources.getString(R.string.menu_thisfinancialyear)), "yyyy-MM-dd")
            db.clearCache()
        } else if (selectedButton == resources.getString(R.string.menu_lastweek)) { // For Last Week
            val dayOfWeek: Int = cal[Calendar.DAY_OF_WEEK]
            // This steps back to the start of the current week, then 7 more days. For example, on
            // a Wednesday (4) with Sunday (1) as the first day, it goes back 3 + 7 = 10 days to
            // the previous Sunday. The range runs from the start of that day to the end of the
            // sixth day after it.
            cal.add(Calendar.DATE, -((dayOfWeek - cal.getFirstDayOfWeek() + 7) % 7) - 7)
            cal[Calendar.HOUR_OF_DAY] = 0
            cal.clear(Calendar.MINUTE)
            cal.clear(Calendar.SECOND)
            cal.clear(Calendar.MILLISECOND)
            fromMillis = cal.getTimeInMillis()
            // Six days after the week's first day, at 23:59:59.999. A week starting Sunday, March
            // 3 ends Saturday, March 9.
            cal.add(Calendar.DATE, 6)
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
            cal[Calendar.MILLISECOND] = 999
            toMillis = cal.getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_pastsizmonths)) { // For Past 6 Months
            // Rolling ranges keep the current time of day and are not set to midnight. Subtracting
            // six months from August 31 clamps to the last day of February.
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -6)
            fromMillis = c.getTimeInMillis()
            toMillis = System.currentTimeMillis()
        } else if (selectedButton == resources.getString(R.string.menu_last30days)) { // For Past 30 Days
            val c = Calendar.getInstance()
            toMillis = System.currentTimeMillis()
            // Adding days through DAY_OF_YEAR crosses into the previous year when needed, so
            // January 10 minus 30 days is December 11.
            c.add(Calendar.DAY_OF_YEAR, -30)
            fromMillis = c.getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_last90days)) { // For Past 90 Days
            val c = Calendar.getInstance()
            toMillis = System.currentTimeMillis()
            c.add(Calendar.DAY_OF_YEAR, -90)
            fromMillis = c.getTimeInMillis()
        } else if (selectedButton == resources.getString(R.string.menu_past12months)) { // For Past 12 Months
            // This is twelve months back from the current instant, unlike Last Year, which uses
            // whole calendar years.
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -12)
            fromMillis = c.getTimeInMillis()
            toMillis = System.currentTimeMillis()
        } else if (selectedButton == resources.getString(R.string.menu_lastfinancialyear)) { // For Last Financial Year
            val db = LocalRepository(requireActivity())
            db.ensureInitialized()
            fromMillis = AllFunction.dateStringToMillis(db.getFinancialYearStart(resources.getString(R.string.menu_lastfinancialyear)), "yyyy-MM-dd")
            toMillis = AllFunction.dateStringToMillis(db.getFinancialYearEnd(resources.getString(R.string.menu_lastfinancialyear)), "yyyy-MM-dd")
            db.clearCache()
        }
    }


    /**
     * Passes the current bounds to DateRangeDialog and sets this fragment as its target with
     * request code 123, so its result comes back to onActivityResult here. commitAllowingStateLoss
     * commits even after the activity has saved its state, and in that case the transaction can be
     * lost when the state is restored.
     */
    private fun openCustomDialog(dateFilterDialog: DateFilterDialog, it: View) {
        val rangeDialog: Fragment = DateRangeDialog()
        val bundle = Bundle()
        bundle.putLong("TO", dateFilterDialog.toMillis)
        bundle.putLong("FROM", dateFilterDialog.fromMillis)
        rangeDialog.arguments = bundle
        rangeDialog.setTargetFragment(dateFilterDialog, 123)
        val ft = dateFilterDialog.activity!!.supportFragmentManager.beginTransaction()
        ft.add(rangeDialog, "FilterDialog")
        ft.commitAllowingStateLoss()
    }

    /**
     * Dismisses without calling the target, so no range is reported.
     */
    private fun onCancelClick(dateFilterDialog: DateFilterDialog, it: View?) {
        dateFilterDialog.dialog!!.dismiss()
    }

    /**
     * Acts only on an OK result carrying request code 123 from the range dialog. Any other result
     * is only passed to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {

            // Reading resources needs an attached fragment, so a result that arrives after the
            // fragment has been detached is dropped.
            if (!isAdded) {
                return
            }

            // A null intent throws here. When an extra is missing, that bound falls back to the
            // current time.
            fromMillis = data!!.getLongExtra("FROM", Calendar.getInstance().getTimeInMillis())
            toMillis = data.getLongExtra("TO", Calendar.getInstance().getTimeInMillis())
            val intent = Intent()
            // The range dialog's result is reported under the date range tag, which a later call
            // can pass back as "dateFilter" to preselect Custom.
            intent.putExtra("dateFilter", resources.getString(R.string.menu_daterange))
            intent.putExtra("TO", toMillis)
            intent.putExtra("FROM", fromMillis)
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            dialog!!.dismiss()
        }
    }

    /**
     * Dismissing and showing again under the same tag rebuilds the dialog. onCreateDialog then
     * resizes it for the new display, and initViews reapplies the tablet portrait divider rule and
     * the bounds from the arguments.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.dismiss()
        this.show(requireFragmentManager(), tag)
    }
}
