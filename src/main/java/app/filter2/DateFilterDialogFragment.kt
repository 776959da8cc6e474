/*
 * Shows a bottom sheet where the user picks a date range, either from a grid of preset filters or
 * by choosing from and to dates in a picker, and returns the result to its target fragment. The
 * arguments seed the starting filter and range. setupViews reads them and styles the sheet, and
 * setupAdapter builds the preset grid once the dialog is shown. Each preset pick runs
 * applyDateRangeSelection, which rewrites the shared fromDate and toDate fields and both date
 * fields, while picker choices overwrite one bound at a time. On Apply, applyFilter checks custom
 * ranges, packs the label and range into an Intent and calls the target's onActivityResult before
 * dismissing.
 */
package app.filter2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager

import app.binding.DateFilterBottomsheetBinding
import constants.AppConstants
import app.db.LocalRepository

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdedor.Models.SlidingMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.miandroid.R

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements View.OnClickListener itself, so one onClick handles taps on the date fields, Reset
 * and Apply.
 */
class DateFilterDialogFragment : BottomSheetDialogFragment(), View.OnClickListener{
    lateinit var allFunction: AllFunction
    lateinit var preferences: SharedPreferences
    private lateinit var dateFilterAdapter: DateFilterAdapter
    /**
     * Backing field for binding. It is set in onCreateView, so binding throws if it is read before
     * the view is inflated.
     */
    private var _binding: DateFilterBottomsheetBinding? = null
    private val binding get() = _binding!!
    /**
     * True once the user has opened a date picker or chosen Last Quarter. applyFilter then checks
     * that the start is not after the end and reports the range under a custom or last-quarter
     * label. A preset pick or Reset clears it.
     */
    var customRangeSet = false
    /**
     * Range bounds in epoch milliseconds. Both at 0 means no bound, as set by the All filter, and
     * the date fields are then left blank.
     */
    private var toDate: Long = 0L
    private var fromDate: Long = 0L

    /**
     * Filled from the first element of the app's date-format string in setupViews.
     */
    private var pattern = ""
    /**
     * These separators are handed to AllFunction.getFormattedDate whenever a bound is displayed.
     */
    private var firstSeparator = ""
    private var secondSeparator = ""
    /**
     * Label of the latest preset tapped in the grid, or the All label after Reset. It stays empty
     * until then, and applyFilter falls back to selectedFilter in that case.
     */
    var dateFilter = ""
    private var comingFrom = ""
    /**
     * Filter name passed in the arguments. It is the grid's starting highlight and the label
     * applyFilter reports when nothing new was picked.
     */
    private var selectedFilter = "Today"

    // ========== Dialog Setup ==========

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the dialog fragment attaches the returned root
        // itself.
        _binding = DateFilterBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers are created before setupViews reads them at the end of this method.
        allFunction = AllFunction(requireActivity())
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // The cast and the !! throw if the fragment's dialog is missing or is not a
        // BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog?
        bottomSheetDialog!!.setOnShowListener {
            // The grid is built when the dialog is shown. setupViews below runs first, so the
            // starting range is already computed by the time the grid appears.
            setupAdapter()
            (bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout).let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    // Opens fully expanded, and the peek height is set to the full sheet height,
                    // so the sheet has no half-open resting state.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    peekHeight = sheet.height
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Swiping the sheet away removes the whole fragment through dismiss,
                            // not only the dialog window.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                        }
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // A slide offset of exactly 0 posts a dismiss 50 ms later on the
                            // calling thread's looper, which is the main thread in this callback.
                            if (slideOffset == 0f) Handler().postDelayed({ dismiss() }, 50)
                        }
                    })
                }
            }
        }
        // Runs before the show listener, so arguments, labels, colours and the starting range are
        // in place before setupAdapter.
        setupViews()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the grid so its column count matches the new configuration. It then closes any
        // dialog AllFunction is tracking and clears that reference.
        setupAdapter()
        allFunction.let {
            if (it.activeDialog?.isShowing == true) {
                it.activeDialog.dismiss()
                it.activeDialog = null
            }
        }
    }

    private fun setupViews() {
        // Requires arguments and throws if the fragment was created without them.
        val args = arguments!!
        // A missing TO or FROM defaults to the current time. A selectedFilter that matches a
        // preset overwrites both below, so these values only survive for an unmatched name. For
        // example, Custom with FROM and TO supplied shows those dates, but Today replaces them
        // with now.
        toDate = args.getLong("TO", Calendar.getInstance().timeInMillis)
        fromDate = args.getLong("FROM", Calendar.getInstance().timeInMillis)

        // Without a dateFilter argument the All filter applies, which leaves both bounds at 0.
        selectedFilter = args.getString("dateFilter", resources.getString(R.string.menu_all))

        args.getString("comingFrom","")?.let { comingFrom = it }

        val selectedColor = preferences.getString("themeSelectedColor", "")
        // For the black theme in dark mode, force dark is turned off on the two date fields and
        // their text and end icons are set to white. isForceDarkAllowed exists only from API 29,
        // which is why the version check is needed.
        if (selectedColor == AllFunction.blackThemeColor && AllFunction.isDarkMode(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.edtFromDate.isForceDarkAllowed = false
            binding.edtToDate.isForceDarkAllowed = false
            binding.edtFromDate.setTextColor(Color.WHITE)
            binding.edtToDate.setTextColor(Color.WHITE)
            binding.edtFromDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drawable_right_white, 0)
            binding.edtToDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drawable_right_white, 0)
        }

        // Labels come from preferences, with English defaults when a key is absent. Callers
        // passing statement then get a different title.
        binding.txtDate.text = preferences.getString("DateKey", "Date")
        binding.inputLayoutFromDate.hint = preferences.getString("EmailFromKey", "From")
        binding.inputLayoutToDate.hint = preferences.getString("EmailToKey", "To")
        binding.resetBtn.text = preferences.getString("ResetKey", "Reset")
        binding.applyBtn.text = preferences.getString("ApplyTitleKey", "Apply")

        if (comingFrom == "statement") {
            binding.txtDate.text = preferences.getString("StatementKey", "Statement")
        }

        // The format string is comma separated. Element 0 is the pattern, element 2 the first
        // separator and element 1 the second. A string with fewer than three parts throws here.
        val dateFormat = AllFunction.toDecimalPlacesRoundID()
        val separators = dateFormat.split(",").toTypedArray()
        pattern = separators[0]
        firstSeparator = separators[2]
        secondSeparator = separators[1]

        // Computes and displays the starting range. It needs the separators read just above.
        applyDateRangeSelection(selectedFilter)

        // The black theme uses plain black. Otherwise the stored colour is parsed, and
        // Color.parseColor throws IllegalArgumentException for any value it cannot read.
        val appColor = if (preferences.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
            Color.BLACK
        } else {
            Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
        }

        // The Reset border drawable depends on dark mode. Both buttons take the app colour, with
        // Apply tinted through an SRC_ATOP colour filter on its existing background.
        if (AllFunction.isDarkMode(activity)) {
            binding.resetBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.btn_border_white_corner, null)
        } else {
            binding.resetBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.btn_border, null)
        }
        binding.resetBtn.setTextColor(appColor)
        binding.applyBtn.background.setColorFilter(appColor, PorterDuff.Mode.SRC_ATOP)

        // On tablets the content is a centred column of fixed pixel width, 1000 in landscape and
        // 900 in portrait. On phones it fills the width.
        if (AllFunction.isTablet(requireActivity())) {
            if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val params = LinearLayout.LayoutParams(1000, LinearLayout.LayoutParams.MATCH_PARENT)
                params.gravity = Gravity.CENTER_HORIZONTAL
                binding.customLayout.layoutParams = params
            } else {
                val params = LinearLayout.LayoutParams(900, LinearLayout.LayoutParams.MATCH_PARENT)
                params.gravity = Gravity.CENTER_HORIZONTAL
                binding.customLayout.layoutParams = params
            }
        } else {
            binding.customLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }

        // All six views share this fragment as their listener, and onClick picks the action by
        // comparing the view against the binding views.
        binding.linearEdtFrom.setOnClickListener(this)
        binding.linearEdtTo.setOnClickListener(this)
        binding.edtToDate.setOnClickListener(this)
        binding.edtFromDate.setOnClickListener(this)
        binding.resetBtn.setOnClickListener(this)
        binding.applyBtn.setOnClickListener(this)
    }

    private fun setupAdapter() {
        // Builds one grid entry per name from AllFunction.getDateFilterNames, in that order. Each
        // entry is paired with the resource id getDefaultDate returns for its name.
        val allNames = AllFunction.getDateFilterNames()
        val menuList = ArrayList<SlidingMenuModel>()
        for (i in allNames.indices) {
            val name = allNames[i]
            val resId = AllFunction.getDefaultDate(context, allNames[i])
            menuList.add(SlidingMenuModel(name, 0, resId))
        }
        // selectedFilter is the adapter's starting highlight. The listener acts on presets only:
        // it records the preference label in dateFilter, leaves custom mode and computes the range
        // from the default name, the resource string that applyDateRangeSelection compares
        // against. A custom selection is ignored here because custom bounds come from the date
        // fields.
        dateFilterAdapter = DateFilterAdapter(requireContext(), menuList, selectedFilter, object : DateFilterAdapter.SelectionListener {
            override fun onFilterSelected(preferenceName: String, defaultName: String, isCustom: Boolean, i: Int) {
                if (!isCustom) {
                    dateFilter = preferenceName
                    customRangeSet = false
                    applyDateRangeSelection(defaultName)
                }
            }
        })

        // Four columns on tablets, three on phones.
        if (AllFunction.isTablet(requireActivity())) {
            binding.dateFilterRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        } else {
            binding.dateFilterRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        }
        binding.dateFilterRecyclerView.adapter = dateFilterAdapter
    }

    // ========== Event Handling ==========

    override fun onClick(view: View?) {
        when {
            // Tapping either date field opens the picker for that bound and moves the grid
            // highlight to the custom entry.
            view == binding.edtFromDate -> {
                showDatePicker(true)
                dateFilterAdapter.setCustomDateSelected(true)
            }
            view == binding.edtToDate -> {
                showDatePicker(false)
                dateFilterAdapter.setCustomDateSelected(true)
            }
            // Reset returns to the All filter. Both bounds become 0, the fields clear, and the
            // grid highlights the All label, which is also what Apply will then report.
            view == binding.resetBtn -> {
                dateFilter = preferences.getString("AllKey", "All")!!
                customRangeSet = false
                dateFilterAdapter.setSelectedFilter(dateFilter)
                applyDateRangeSelection(resources.getString(R.string.menu_all))
            }
            view == binding.applyBtn -> {
                // Apply hands all validation and result delivery to applyFilter.
                applyFilter()
            }
        }
    }

    private fun showDatePicker(isFromDate: Boolean) {
        // Custom mode is set as soon as the picker opens, before any date is chosen. Apply
        // therefore validates the range even if the picker is cancelled.
        customRangeSet = true
        val calendar = Calendar.getInstance()
        // The picker opens on the current bound, or on today when that bound is 0 under All. Month
        // is passed as Calendar returns it, zero-based.
        if (isFromDate) {
            calendar.timeInMillis = fromDate.takeIf { it != 0L } ?: Calendar.getInstance().timeInMillis
        } else {
            calendar.timeInMillis = toDate.takeIf { it != 0L } ?: Calendar.getInstance().timeInMillis
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)
        // The callback parameters shadow the outer year, month and day and carry the chosen date.
        allFunction.showDatePickerDialog(requireActivity(), year, month, day) { _, year, month, day ->
            onDatePicked(isFromDate, this, year, month, day)
        }
    }

    /**
     * Converts the chosen date to that bound's epoch milliseconds through
     * AllFunction.convertDatetoMillisForTime and rewrites only the matching field. The other bound
     * is untouched, so a from date after the to date is caught only by applyFilter.
     */
    private fun onDatePicked(isFromDate: Boolean, dateFilterDialogFragment: DateFilterDialogFragment, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)

        if (isFromDate) {
            val millis = AllFunction.convertDatetoMillisForTime(year, month, day)
            dateFilterDialogFragment.fromDate = millis.toLong()
            dateFilterDialogFragment.binding.edtFromDate.setText(AllFunction.getFormattedDate(fromDate, 2, 1, 0, false, firstSeparator, secondSeparator))
        } else {
            val millis = AllFunction.convertDatetoMillisForTime(year, month, day)
            dateFilterDialogFragment.toDate = millis.toLong()
            dateFilterDialogFragment.binding.edtToDate.setText(AllFunction.getFormattedDate(toDate, 2, 1, 0, false, firstSeparator, secondSeparator))
        }
    }

    /**
     * Sets fromDate and toDate for a preset by comparing filterName with each menu resource string
     * in turn, then shows the result in the two fields. A name that matches no preset leaves both
     * bounds as they were. Unless noted below, bounds keep the current time of day.
     */
    private fun applyDateRangeSelection(filterName: String) {
        val list: MutableList<String> = ArrayList()

        val companyDetailLoader = CompanyDetailLoader()
        // The first company record for the stored company id supplies the language and country,
        // and Locale.US is used when there is no record. The locale decides firstDayOfWeek for the
        // week presets.
        val companyList = companyDetailLoader.getCompanyDetails(activity, AllFunction.sharedPreferences.getString(AppConstants.COMPANY_ID_KEY, "1"), "ONE")

        val locale: Locale = if (companyList.size > 0) {
            Locale(companyList[0].languageCode ?: "en", companyList[0].languageCountry ?: "US")
        } else {
            Locale.US
        }

        val calendar = Calendar.getInstance(locale)
        // All clears both bounds to 0, which the display step below shows as blank fields.
        if (filterName == resources.getString(R.string.menu_all)) {
            fromDate = 0L
            toDate = 0L

        } else {
            // This month runs from midnight on the 1st until now. On 15 May that is 1 May 00:00 to
            // the current instant.
            if (filterName == resources.getString(R.string.menu_thismonth)) {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.clear(Calendar.MINUTE)
                calendar.clear(Calendar.SECOND)
                calendar.clear(Calendar.MILLISECOND)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                fromDate = calendar.timeInMillis
                toDate = Calendar.getInstance().timeInMillis

            } else {
                // This year runs from midnight on 1 January until now.
                if (filterName == resources.getString(R.string.menu_thisyear)) {
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.clear(Calendar.MINUTE)
                    calendar.clear(Calendar.SECOND)
                    calendar.clear(Calendar.MILLISECOND)
                    calendar.set(Calendar.DAY_OF_YEAR, 1)
                    fromDate = calendar.timeInMillis
                    toDate = Calendar.getInstance().timeInMillis

                } else {
                    // Today sets both bounds to the current instant.
                    if (filterName == resources.getString(R.string.menu_today)) {
                        fromDate = Calendar.getInstance().timeInMillis
                        toDate = Calendar.getInstance().timeInMillis

                    } else {
                        // Last month runs from the 1st to the last day of the previous month. On
                        // 15 March that is 1 February to 28 or 29 February.
                        if (filterName == resources.getString(R.string.menu_lastmonth)) {
                            calendar.add(Calendar.MONTH, -1)
                            calendar.set(Calendar.DAY_OF_MONTH, 1)
                            fromDate = calendar.timeInMillis
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                            toDate = calendar.timeInMillis

                        } else {
                            // Last year runs from 1 January to 31 December of the previous year.
                            // For the end, the day of month in January is set to the year's
                            // length, and the lenient calendar rolls it forward. For example,
                            // January 365 in a 365-day year lands on 31 December.
                            if (filterName == resources.getString(R.string.menu_lastyear)) {
                                calendar.add(Calendar.YEAR, -1)
                                calendar.set(Calendar.MONTH, Calendar.JANUARY)
                                calendar.set(Calendar.DAY_OF_MONTH, 1)
                                fromDate = calendar.timeInMillis
                                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
                                toDate = calendar.timeInMillis

                            } else {
                                // This week runs from midnight on the locale's first weekday to
                                // six days later at the same time. With Sunday first and today
                                // Wednesday the 10th, that is Sunday the 7th to Saturday the 13th.
                                if (filterName == resources.getString(R.string.menu_thisweek)) {
                                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                                    calendar.clear(Calendar.MINUTE)
                                    calendar.clear(Calendar.SECOND)
                                    calendar.clear(Calendar.MILLISECOND)
                                    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                                    fromDate = calendar.timeInMillis
                                    calendar.add(Calendar.DAY_OF_WEEK, 6)
                                    toDate = calendar.timeInMillis

                                } else {
                                    // This quarter uses month / 3 * 3 as the quarter's first month
                                    // and adds 2 for its last. For example, May (4) gives April
                                    // (3) and June (5). The day is set to 1 before the month, so a
                                    // 31st cannot roll into the following month.
                                    if (filterName == resources.getString(R.string.menu_thisquarter)) {
                                        val now = Date()
                                        calendar.time = now
                                        calendar[Calendar.DATE] = 1
                                        calendar[Calendar.MONTH] = calendar[Calendar.MONTH] / 3 * 3
                                        val from = calendar.time
                                        fromDate = from.time
                                        calendar.time = now
                                        calendar[Calendar.DATE] = 1
                                        calendar[Calendar.MONTH] = calendar[Calendar.MONTH] / 3 * 3 + 2
                                        calendar[
                                            Calendar.DATE] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                                        val to = calendar.time
                                        toDate = to.time

                                    } else {
                                        // Last quarter treats month / 3 as the current quarter
                                        // index, 0 to 3. The when below maps it to the last day of
                                        // the previous quarter, and in the first quarter the year
                                        // drops by one. For example, 15 May 2024 gives 1 January
                                        // to 31 March 2024, and 10 January 2024 gives 1 October to
                                        // 31 December 2023.
                                        if (filterName == resources.getString(R.string.menu_lastquarter)) {
                                            var currYear: Int = calendar.get(Calendar.YEAR)
                                            var prevQuarter: Int = calendar.get(Calendar.MONTH) / 3 + 1 - 1
                                            if (prevQuarter <= 0) {
                                                currYear -= 1
                                            }
                                            // Day 1 first, so that a 31st cannot roll the month
                                            // set below into the next one (31 Sep is 1 Oct).
                                            calendar.set(Calendar.DAY_OF_MONTH, 1)
                                            calendar.set(Calendar.YEAR, currYear)
                                            // Move to the last day of the previous quarter
                                            when (calendar.get(Calendar.MONTH) / 3) {
                                                3 -> {
                                                    Log.e("FixMonth", "September 30")
                                                    calendar.set(Calendar.MONTH, Calendar.SEPTEMBER)
                                                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                                                }
                                                2 -> {
                                                    Log.e("FixMonth", "June 30")
                                                    calendar.set(Calendar.MONTH, Calendar.JUNE)
                                                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                                                }
                                                1 -> {
                                                    Log.e("FixMonth", "March 31")
                                                    calendar.set(Calendar.MONTH, Calendar.MARCH)
                                                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                                                }
                                                0 -> {
                                                    Log.e("FixMonth", "December 31")
                                                    calendar.set(Calendar.MONTH, Calendar.DECEMBER)
                                                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                                                }
                                            }
                                            // The end is taken first. The start is then the 1st of
                                            // the first month of that same quarter, so March (2)
                                            // becomes January (0).
                                            val previousQuarter: Date = calendar.time
                                            toDate = previousQuarter.time
                                            calendar.set(Calendar.DATE, 1)
                                            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3 + 0)
                                            fromDate = calendar.time.time

                                        } else {
                                            // This financial year takes its start and end from the
                                            // local repository as yyyy-MM-dd strings, looked up by
                                            // the menu name and converted to milliseconds. The
                                            // repository is initialised before the lookups and its
                                            // cache is cleared after.
                                            if (filterName == resources.getString(R.string.menu_thisfinancialyear)) {
                                                val handler = LocalRepository(requireActivity())
                                                handler.ensureInitialized()
                                                val defaultDate: String? = handler.getFinancialYearStart(resources.getString(R.string.menu_thisfinancialyear))
                                                fromDate = AllFunction.convertDateStringToMillis(defaultDate, "yyyy-MM-dd")

                                                val nexttoDate: String? = handler.getFinancialYearEnd(resources.getString(R.string.menu_thisfinancialyear))
                                                toDate = AllFunction.convertDateStringToMillis(nexttoDate, "yyyy-MM-dd")
                                                handler.clearCache()

                                            } else {
                                                // (today − first weekday + 7) % 7 counts the days
                                                // since this week began, and 7 more reach the start
                                                // of last week. With Sunday first on a Wednesday, 3
                                                // + 7 = 10 days back gives last Sunday, and 6 days
                                                // later gives last Saturday.
                                                if (filterName == resources.getString(R.string.menu_lastweek)) {
                                                    var mCurrentDay: Int = calendar.get(Calendar.DAY_OF_WEEK)
                                                    var mToSubtract: Int = (mCurrentDay - calendar.firstDayOfWeek + 7) % 7
                                                    mToSubtract += 7
                                                    calendar.add(
                                                        Calendar.DAY_OF_MONTH, -mToSubtract
                                                    )
                                                    fromDate = calendar.timeInMillis
                                                    calendar.add(Calendar.DAY_OF_MONTH, 6)
                                                    toDate = calendar.timeInMillis

                                                } else {
                                                    // Past six months and past twelve months run from
                                                    // that many months ago until now. Calendar.add
                                                    // clamps the day, so 31 August minus 6 months gives
                                                    // 28 or 29 February.
                                                    if (filterName == resources.getString(R.string.menu_pastsizmonths)) {
                                                        val c = Calendar.getInstance()
                                                        c.add(Calendar.MONTH, -6)
                                                        fromDate = c.timeInMillis
                                                        toDate = System.currentTimeMillis()

                                                    } else {
                                                        // Last 30 and last 90 days count calendar days back
                                                        // from now and keep the time of day.
                                                        if (filterName == resources.getString(R.string.menu_last30days)) {
                                                            val c = Calendar.getInstance()
                                                            toDate = System.currentTimeMillis()
                                                            c.add(Calendar.DAY_OF_YEAR, -30)
                                                            fromDate = c.timeInMillis

                                                        } else {
                                                            if (filterName == resources.getString(R.string.menu_last90days)) {
                                                                val c = Calendar.getInstance()
                                                                toDate = System.currentTimeMillis()
                                                                c.add(Calendar.DAY_OF_YEAR, -90)
                                                                fromDate = c.timeInMillis

                                                            } else {
                                                                if (filterName == resources.getString(R.string.menu_past12months)) {
                                                                    val c = Calendar.getInstance()
                                                                    c.add(Calendar.MONTH, -12)
                                                                    fromDate = c.timeInMillis
                                                                    toDate = System.currentTimeMillis()

                                                                } else {
                                                                    // Last financial year uses the same repository
                                                                    // lookup as this financial year, keyed by its own
                                                                    // menu name.
                                                                    if (filterName == resources.getString(R.string.menu_lastfinancialyear)) {
                                                                        val handler = LocalRepository(requireActivity())
                                                                        handler.ensureInitialized()

                                                                        val defaultDate: String? = handler.getFinancialYearStart(resources.getString(R.string.menu_lastfinancialyear))
                                                                        fromDate = AllFunction.convertDateStringToMillis(defaultDate, "yyyy-MM-dd")

                                                                        val nexttoDate: String? = handler.getFinancialYearEnd(resources.getString(R.string.menu_lastfinancialyear))
                                                                        toDate = AllFunction.convertDateStringToMillis(nexttoDate, "yyyy-MM-dd")
                                                                        handler.clearCache()
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Both bounds are 0 for All, or when the arguments carried zeros that no preset replaced.
        // The fields are then left blank.
        if (fromDate == 0L && toDate == 0L) {
            binding.edtFromDate.setText("")
            binding.edtToDate.setText("")
        } else {
            // Last Quarter switches to custom mode, so applyFilter validates it and reports it
            // under its last-quarter label.
            if (filterName == resources.getString(R.string.menu_lastquarter)) {
                customRangeSet = true
            }
            binding.edtFromDate.setText(AllFunction.getFormattedDate(fromDate, 2, 1, 0, false, firstSeparator, secondSeparator))
            // An end of 0 with a non-zero start is displayed as today.
            binding.edtToDate.setText(if (toDate == 0L) {
                AllFunction.getFormattedDate(System.currentTimeMillis(), 2, 1, 0, false, firstSeparator, secondSeparator)
            } else {
                AllFunction.getFormattedDate(toDate, 2, 1, 0, false, firstSeparator, secondSeparator)
            })
        }
    }

    /**
     * In custom mode, a start after the end shows an alert and keeps the sheet open. Otherwise,
     * including whenever custom mode is off, the label and bounds go to the target fragment
     * through onActivityResult with RESULT_OK and the sheet closes. The caller must have set
     * targetFragment, or the !! throws.
     */
    private fun applyFilter() {
        val intent = Intent()
        if (customRangeSet) {
            if (fromDate > toDate) {
                allFunction.showAlertDialog(
                    requireActivity(),
                    preferences.getString("AlertKey", "Alert"),
                    preferences.getString("StartdateGreaterThenEndKey", "Start date should be less than or equal to end date."),
                    preferences.getString("OkeyKey", "OK"),
                    "no",
                    false,
                    false,
                    "no",
                    DialogInterface.OnClickListener { dialog, which -> cancelDialog(dialog, which) },
                    null, null, false
                )
            } else {
                // When Last Quarter is either the latest pick or the starting filter, the reported
                // label is the starting filter if nothing was picked and the latest pick
                // otherwise. Any other custom range is reported under the FilterDateRange label,
                // which defaults to Custom.
                if (dateFilter == preferences.getString("FilterLastQuarter", "Last Quarter") || selectedFilter == preferences.getString("FilterLastQuarter", "Last Quarter")) {
                    if ((selectedFilter == preferences.getString("FilterLastQuarter", "Last Quarter") && dateFilter == "")) {
                        intent.putExtra("dateFilter", selectedFilter)
                    } else {
                        intent.putExtra("dateFilter", dateFilter)
                    }
                } else {
                    intent.putExtra("dateFilter", preferences.getString("FilterDateRange", "Custom"))
                }
                // Custom results carry the bounds under both the TO/FROM keys and the
                // CustomerToDate/CustomerFromDate keys.
                intent.putExtra("TO", toDate)
                intent.putExtra("FROM", fromDate)
                intent.putExtra("CustomerToDate", toDate)
                intent.putExtra("CustomerFromDate", fromDate)
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                dismiss()
            }
        } else {
            // A preset result reports the latest pick's label, or the starting filter when nothing
            // was picked. Callers passing statement get only TO and FROM; all others also get the
            // Customer keys.
            intent.putExtra("dateFilter", if (dateFilter == "") selectedFilter else dateFilter)
            if (comingFrom == "statement") {
                intent.putExtra("TO", toDate)
                intent.putExtra("FROM", fromDate)
            } else {
                intent.putExtra("TO", toDate)
                intent.putExtra("FROM", fromDate)
                intent.putExtra("CustomerToDate", toDate)
                intent.putExtra("CustomerFromDate", fromDate)
            }
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            dismiss()
        }
    }

    /**
     * Handler for the alert's button. It cancels the alert and leaves the sheet open so the dates
     * can be corrected.
     */
    private fun cancelDialog(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
