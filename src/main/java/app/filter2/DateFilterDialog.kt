/*
 * Shows a bottom sheet where the user picks a date range, either from a preset menu or from two
 * date pickers, along with a transaction scope and a PDF/CSV option, and passes the choices back
 * to the target fragment through onActivityResult. onViewCreated first creates the AllFunction
 * helper and the preferences, then opens the sheet fully expanded and calls setupViews. setupViews
 * reads the arguments, labels, theme colours and number separators, and applies the incoming
 * preset with applyPresetRange. Every click goes through onClick to a popup menu or a date picker,
 * and these write the shared fromMillis, toMillis and index fields. applyFilter then uses
 * isPickingDate to choose between sendResult for custom dates and the preset result.
 */
package app.filter2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdedor.Models.SlidingMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import app.binding.StatementFilterBottomsheetBinding
import app.db.LocalRepository
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Acts as the click listener for every tappable view. The helper and the preferences must be set
 * before setupViews runs, because it reads both.
 */
class DateFilterDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView. getBinding force-unwraps it, so touching a view before inflation
     * throws.
     */
    private var binding: StatementFilterBottomsheetBinding? = null
    /**
     * lateinit and assigned in onViewCreated. Any earlier read, including through getAllFunction
     * in onConfigurationChanged, throws UninitializedPropertyAccessException.
     */
    private lateinit var allFunction: AllFunction
    private lateinit var preferences: SharedPreferences
    /**
     * Range bounds in epoch milliseconds. A value of 0 means unset: showDatePicker then starts
     * from now, and when both are 0 applyPresetRange clears the two text fields.
     */
    private var fromMillis: Long = 0
    private var toMillis: Long = 0
    /**
     * Menu item order picked in showTransactionMenu, returned as SELECTED_VIEWER and
     * SELECTED_TRANSACTION. It defaults to 0, the first item.
     */
    private var selectedViewerIndex: Int = 0
    private var selectedTransactionIndex: Int = 0
    /**
     * Set to true as soon as a date picker opens, even if the picker is then cancelled. Set back
     * to false when a preset menu item is chosen. applyFilter branches on it.
     */
    private var isPickingDate = false

    /**
     * Preset name taken from the arguments. It is displayed as the filter name and passed to
     * applyPresetRange, which only recognises the resource label strings.
     */
    private var dateFilter = "Today"
    /**
     * Localised label of the last preset chosen from the menu. It stays empty if the user applies
     * without opening the menu, and is returned as dateFilter on the preset path.
     */
    private var selectedDateFilter = ""
    /**
     * The value "statement" changes the title and makes the preset path return real TO/FROM
     * values.
     */
    private var comingFrom = ""
    private var selectedContactType = ""
    /**
     * Filled from toDecimalPlacesRoundID in setupViews and passed to every formatDateFromMillis
     * call.
     */
    private var decimalSeparator = ""
    private var groupSeparator = ""
    private var roundingId = ""

    /**
     * Passed as menuFor to showTransactionMenu so that one menu builder can serve both the
     * transaction row and the view-option row.
     */
    private val transactionSourceKey = "IS_FROM_TRANSACTION"
    private val viewerSourceKey = "IS_FROM_VIEWER"

    fun getAllFunction() = allFunction
    fun getPreferences() = preferences

    fun setAllFunction(allFunction: AllFunction) {
        this.allFunction = allFunction
    }

    fun setPreferences(preferences: SharedPreferences) {
        this.preferences = preferences
    }
    /* Return Selected Values In intent to Parent */
    private fun sendResult() {
        val intent = Intent()
        intent.putExtra("dateFilter", getPreferences().getString("FilterDateRange", "Custom"))
        intent.putExtra("TO", toMillis)
        intent.putExtra("FROM", fromMillis)
        intent.putExtra("SELECTED_TRANSACTION", selectedTransactionIndex)
        intent.putExtra("SELECTED_VIEWER", selectedViewerIndex)
        // Requires the caller to have set a target fragment; otherwise the !! throws. The sheet is
        // dismissed only after the result is delivered.
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss()
    }

    /* Apply Filter On Click Of Apply Button */
    private fun applyFilter() {
        // This intent is filled and used only on the preset branch; the picker branch builds its
        // own intent in sendResult.
        val intent = Intent()
        if (isPickingDate) {
            // A start later than the end is rejected only when the two dates differ as displayed
            // text. For example, a start of 10:00 and an end of 09:00 on the same day format
            // identically and are sent.
            if (fromMillis > toMillis) {
                if (AllFunction.formatDateFromMillis(
                        fromMillis,
                        2,
                        1,
                        0,
                        false,
                        decimalSeparator,
                        groupSeparator
                    ) != AllFunction.formatDateFromMillis(
                        toMillis,
                        2,
                        1,
                        0,
                        false,
                        decimalSeparator,
                        groupSeparator
                    )
                ) {
                    // Shows a localised alert through the helper, with English defaults. OK
                    // cancels only the alert, so the sheet stays open for a new choice.
                    allFunction.showAlertDialog(
                        requireActivity(),
                        getPreferences().getString("AlertKey", "Alert"),
                        getPreferences().getString(
                            "StartdateGreaterThenEndKey",
                            "Start date should be less than or equal to end date."
                        ),
                        getPreferences().getString("OkeyKey", "OK"),
                        "no",
                        false,
                        false,
                        "no",
                        { dialog, _ ->
                            dialog.cancel()
                        },
                        null,
                        null,
                        false)
                    // Returns without sending, so the user can pick the dates again.
                    return
                } else {
                    sendResult()
                    return
                }
            }

            // When the start is not after the end, both outcomes of this comparison call
            // sendResult, so any such range is returned.
            if (AllFunction.formatDateFromMillis(
                    fromMillis,
                    2,
                    1,
                    0,
                    false,
                    decimalSeparator,
                    groupSeparator
                ) != AllFunction.formatDateFromMillis(
                    toMillis,
                    2,
                    1,
                    0,
                    false,
                    decimalSeparator,
                    groupSeparator
                )
            ) {
                sendResult()
                return
            } else {
                sendResult()
            }
        } else {
            intent.putExtra("dateFilter", selectedDateFilter)
            // Only statement callers receive the preset's computed bounds. Every other caller gets
            // 0L for both.
            if (comingFrom == "statement") {
                intent.putExtra("TO", toMillis)
                intent.putExtra("FROM", fromMillis)
            } else {
                intent.putExtra("TO", 0L)
                intent.putExtra("FROM", 0L)
            }

            intent.putExtra("SELECTED_TRANSACTION", selectedTransactionIndex)
            intent.putExtra("SELECTED_VIEWER", selectedViewerIndex)
            // Same target-fragment contract as sendResult.
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            dismiss()
        }

    }

    /**
     * Opens the helper's date picker seeded with the stored bound, or with today when that bound
     * is 0. The chosen day then overwrites the matching bound and text field.
     */
    private fun showDatePicker(isFrom: Boolean) {
        // Set before the dialog shows, so even a cancelled picker moves applyFilter onto the
        // custom-date path.
        isPickingDate = true
        val c = Calendar.getInstance()
        if (isFrom) {
            if (fromMillis == 0L) {
                c.timeInMillis = Calendar.getInstance().timeInMillis
            } else {
                c.timeInMillis = fromMillis
            }
        } else {
            if (toMillis == 0L) {
                c.timeInMillis = Calendar.getInstance().timeInMillis
            } else {
                c.timeInMillis = toMillis
            }
        }

        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        /* Show Date Picker Dialog*/
        allFunction.showDatePickerDialog(
            requireActivity(),
            year,
            month,
            day
        ) { view, selYear, selMonth, selDay ->
            // set day of month , month and year value in the edit text
            val cal = Calendar.getInstance()
            cal.set(selYear, selMonth, selDay)
            if (isFrom) {
                // Month is 0-based as delivered by the picker callback. The helper's result is
                // widened to Long.
                fromMillis = AllFunction.convertDatetoMillisForTime(selYear, selMonth, selDay).toLong()
                // Uses the same formatting arguments as every other date display, so applyFilter's
                // string comparisons match what the user sees.
                getBinding().edtFromDate.setText(
                    AllFunction.formatDateFromMillis(
                        fromMillis,
                        2,
                        1,
                        0,
                        false,
                        decimalSeparator,
                        groupSeparator
                    )
                )
            } else {
                toMillis = AllFunction.convertDatetoMillisForTime(selYear, selMonth, selDay).toLong()
                getBinding().edtToDate.setText(
                    AllFunction.formatDateFromMillis(
                        toMillis,
                        2,
                        1,
                        0,
                        false,
                        decimalSeparator,
                        groupSeparator
                    )
                )
            }
        }

    }

    /**
     * Throws NullPointerException if called before onCreateView.
     */
    private fun getBinding() = binding!!

    /**
     * Maps a preset label, compared against string resources, to fromMillis and toMillis, then
     * shows them in the fields. An unrecognised label leaves the bounds unchanged and only
     * reformats them.
     */
    private fun applyPresetRange(type: String) {
        val c = Calendar.getInstance()

        // "All" uses 0/0, which the block at the end turns into empty fields.
        if (type == resources.getString(R.string.menu_all)) {
            fromMillis = 0L
            toMillis = 0L
        } else if (type == resources.getString(R.string.menu_thismonth)) {
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.clear(Calendar.MINUTE)
            c.clear(Calendar.SECOND)
            c.clear(Calendar.MILLISECOND)
            c.set(Calendar.DAY_OF_MONTH, 1)
            fromMillis = c.timeInMillis
            toMillis = Calendar.getInstance().timeInMillis
        } else if (type == resources.getString(R.string.menu_thisyear)) {
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.clear(Calendar.MINUTE)
            c.clear(Calendar.SECOND)
            c.clear(Calendar.MILLISECOND)
            c.set(Calendar.DAY_OF_YEAR, 1)
            fromMillis = c.timeInMillis
            toMillis = Calendar.getInstance().timeInMillis
        } else if (type == resources.getString(R.string.menu_today)) {
            fromMillis = Calendar.getInstance().timeInMillis
            toMillis = Calendar.getInstance().timeInMillis
        } else if (type == resources.getString(R.string.menu_lastmonth)) {
            c.add(Calendar.MONTH, -1)
            c.set(Calendar.DAY_OF_MONTH, 1)
            fromMillis = c.timeInMillis
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
            toMillis = c.timeInMillis
        } else if (type == resources.getString(R.string.menu_lastyear)) {
            c.add(Calendar.YEAR, -1)
            c.set(Calendar.MONTH, Calendar.JANUARY)
            c.set(Calendar.DAY_OF_MONTH, 1)
            fromMillis = c.timeInMillis
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_YEAR))
            toMillis = c.timeInMillis
        } else if (type == resources.getString(R.string.menu_thisweek)) {
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.clear(Calendar.MINUTE)
            c.clear(Calendar.SECOND)
            c.clear(Calendar.MILLISECOND)
            c.set(Calendar.DAY_OF_WEEK, c.firstDayOfWeek)
            fromMillis = c.timeInMillis
            toMillis = Calendar.getInstance().timeInMillis
        } else if (type == resources.getString(R.string.menu_thisquarter)) {
            val date = Date()
            c.setTime(date)
            c.set(Calendar.DAY_OF_MONTH, 1)
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3)
            fromMillis = c.timeInMillis
            c.setTime(date)
            c.set(Calendar.DAY_OF_MONTH, 1)
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3 + 2)
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
            toMillis = c.timeInMillis
        } else if (type == resources.getString(R.string.menu_lastquarter)) {
            // Day 1 first, so subtracting three months cannot overflow the day. For example, 14
            // May becomes 1 Feb, and month 1/3*3+2 = 2 ends the range on 31 March.
            c.set(Calendar.DAY_OF_MONTH, 1)
            c.add(Calendar.MONTH, -3)
            Log.e("FixMonth","December 31")
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3 + 2)
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
            toMillis = c.timeInMillis

            // Read after moving back, so a January date that rolled into the previous October
            // keeps that earlier year for the start.
            val curYear = c.get(Calendar.YEAR)
            c.set(Calendar.DAY_OF_MONTH, 1)
            // Month 2/3*3 = 0, so in the May example the start is 1 January.
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3)
            c.set(Calendar.YEAR, curYear)
            fromMillis = c.timeInMillis

        } else if (type == resources.getString(R.string.menu_thisfinancialyear)) {
            // Financial year bounds come from the local database as yyyy-MM-dd strings keyed by
            // the label. The database is opened for both queries and closed afterwards.
            val localRepository = LocalRepository(requireActivity())
            localRepository.openDatabase()
            fromMillis = AllFunction.convertDateToMillis(
                localRepository.getFinancialYearStart(resources.getString(R.string.menu_thisfinancialyear)),
                "yyyy-MM-dd"
            )
            toMillis = AllFunction.convertDateToMillis(
                localRepository.getFinancialYearEnd(resources.getString(R.string.menu_thisfinancialyear)),
                "yyyy-MM-dd"
            )
            localRepository.closeDatabase()
        } else if (type == resources.getString(R.string.menu_lastweek)) {
            // Counts days back to the start of the current week, then one week more. For example,
            // with Sunday (1) first and today Wednesday (4): (4-1+7)%7 = 3, plus 7 gives 10 days
            // back, which lands on last week's Sunday; adding 6 gives Saturday. The time of day is
            // kept.
            val dow = c.get(Calendar.DAY_OF_WEEK)
            val firstDayOfWeek = c.firstDayOfWeek
            val daysToWeekStart = (dow - firstDayOfWeek + 7) % 7
            val daysBackToLastWeek = daysToWeekStart + 7
            c.add(Calendar.DAY_OF_MONTH, -daysBackToLastWeek)
            fromMillis = c.timeInMillis
            c.add(Calendar.DAY_OF_MONTH, 6)
            toMillis = c.timeInMillis
        } else if (type == resources.getString(R.string.menu_pastsizmonths)) {
            // Six calendar months before now, up to now.
            val currentCalendar = Calendar.getInstance()
            currentCalendar.add(Calendar.MONTH, -6)
            fromMillis = currentCalendar.timeInMillis
            toMillis = System.currentTimeMillis()
        } else if (type == resources.getString(R.string.menu_last30days)) {
            // Exactly 30 days before now, up to now. The 90-day branch below works the same way.
            val currentCalendar = Calendar.getInstance()
            toMillis = System.currentTimeMillis()
            currentCalendar.add(Calendar.DAY_OF_YEAR, -30)
            fromMillis = currentCalendar.timeInMillis
        } else if (type == resources.getString(R.string.menu_last90days)) {
            val currentCalendar = Calendar.getInstance()
            toMillis = System.currentTimeMillis()
            currentCalendar.add(Calendar.DAY_OF_YEAR, -90)
            fromMillis = currentCalendar.timeInMillis
        } else if (type == resources.getString(R.string.menu_past12months)) {
            // Twelve calendar months before now, up to now.
            val currentCalendar = Calendar.getInstance()
            currentCalendar.add(Calendar.MONTH, -12)
            fromMillis = currentCalendar.timeInMillis
            toMillis = System.currentTimeMillis()
        } else if (type == resources.getString(R.string.menu_lastfinancialyear)) {
            // Same lookup as the current financial year, but keyed by the last-financial-year
            // label.
            val localRepository = LocalRepository(requireActivity())
            localRepository.openDatabase()
            fromMillis = AllFunction.convertDateToMillis(
                localRepository.getFinancialYearStart(resources.getString(R.string.menu_lastfinancialyear)),
                "yyyy-MM-dd"
            )
            toMillis = AllFunction.convertDateToMillis(
                localRepository.getFinancialYearEnd(resources.getString(R.string.menu_lastfinancialyear)),
                "yyyy-MM-dd"
            )
            localRepository.closeDatabase()
        }
        // Both bounds are 0 only after "All", or when they were never set, and in that case the
        // fields show nothing.
        if (fromMillis == 0L && toMillis == 0L) {
            getBinding().edtFromDate.setText("")
            getBinding().edtToDate.setText("")
        } else {
            getBinding().edtFromDate.setText(
                AllFunction.formatDateFromMillis(
                    fromMillis,
                    2,
                    1,
                    0,
                    false,
                    decimalSeparator,
                    groupSeparator
                )
            )
            getBinding().edtToDate.setText(
                AllFunction.formatDateFromMillis(
                    toMillis,
                    2,
                    1,
                    0,
                    false,
                    decimalSeparator,
                    groupSeparator
                )
            )
        }
    }

    /**
     * Must run after the preferences and helper are set. It fills state from the arguments, styles
     * and labels the views, applies the initial preset and registers click handling.
     */
    private fun setupViews() {
        // A missing TO or FROM argument falls back to now.
        toMillis = arguments!!.getLong("TO", Calendar.getInstance().timeInMillis)
        fromMillis = arguments!!.getLong("FROM", Calendar.getInstance().timeInMillis)
        // Falls back to the localised AllKey text. applyPresetRange acts on this value only if it
        // equals one of the resource labels.
        dateFilter = arguments!!.getString(
            "dateFilter",
            getPreferences().getString("AllKey", "All")!!
        )
        if (arguments?.getString("comingFrom", "") != null) {
            comingFrom = arguments!!.getString("comingFrom", "")
        }

        if (arguments?.getString("selectedContactType","") != null) {
            selectedContactType = arguments!!.getString("selectedContactType","")
        }

        // isForceDarkAllowed needs API 29, hence the version check. In the black theme with dark
        // mode on, the fields get white text and white arrows instead of being recoloured by
        // force-dark.
        if (getPreferences().getString("themeSelectedColor", "") == AllFunction.blackThemeColor
            && AllFunction.isDarkMode(context)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            getBinding().edtFromDate.isForceDarkAllowed = false
            getBinding().edtToDate.isForceDarkAllowed = false
            getBinding().edtFromDate.setTextColor(Color.WHITE)
            getBinding().edtToDate.setTextColor(Color.WHITE)

            getBinding().edtFromDate.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                R.drawable.ic_drawable_right_white,
                0)
            getBinding().edtToDate.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                R.drawable.ic_drawable_right_white,
                0)
        } else {
            getBinding().edtFromDate.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                R.drawable.ic_drawable_right,
                0)
            getBinding().edtToDate.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                R.drawable.ic_drawable_right,
                0)
        }

        // Every label comes from preferences, with English defaults.
        getBinding().txtDate.text = getPreferences().getString("DateKey", "Date")
        getBinding().inputLayoutFromDate.hint =
            getPreferences().getString("StartDateKey", "Start Date")
        getBinding().inputLayoutToDate.hint = getPreferences().getString("EndDateLable", "End Date")
        getBinding().resetBtn.text = getPreferences().getString("CancelKey", "Cancel")
        getBinding().applyBtn.text = getPreferences().getString("GoKey", "Go")
        getBinding().tvTransactionName.text =
            getPreferences().getString("AllTransactionsTitleKey", "All Transactions")
        getBinding().tvViewOption.text = getPreferences().getString("PDFKey", "PDF")


        if (comingFrom == "statement")
            getBinding().txtDate.text = getPreferences().getString("StatementKey", "Statement")

        getBinding().tvDateFilterName.text = dateFilter
        // apply date filter according date range
        val numberFormat = AllFunction.toDecimalPlacesRoundID()
        // Expects at least three comma-separated parts in the order rounding, group separator,
        // decimal separator. Fewer parts throw ArrayIndexOutOfBoundsException. This must happen
        // before applyPresetRange, which formats dates with these separators.
        val numberFormatParts: Array<String> = numberFormat.split(",").toTypedArray()
        roundingId = numberFormatParts[0]
        groupSeparator = numberFormatParts[1]
        decimalSeparator = numberFormatParts[2]

        applyPresetRange(dateFilter)

        // The black theme maps to Color.BLACK. Any other stored value is parsed as a colour
        // string, and parseColor throws IllegalArgumentException on a malformed one.
        var color: Int = if (getPreferences().getString("themeSelectedColor", "") == AllFunction.blackThemeColor)
            Color.BLACK
        else {
            Color.parseColor(getPreferences().getString("themeSelectedColor", "#007aff"))
        }
        // end apply date filter according date range
        if (AllFunction.isDarkMode(activity)) {
            // In dark mode the cancel button gets a white-bordered background; otherwise a plain
            // border.
            getBinding().resetBtn.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.btn_border_white_corner,
                    null
                )
        } else {
            getBinding().resetBtn.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.btn_border, null
                )
        }
        getBinding().resetBtn.setTextColor(color)
        // Tints the existing apply-button background with the theme colour rather than replacing
        // it.
        getBinding().applyBtn.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        // Listeners are attached last, after the fields and labels are ready.
        getBinding().llDateFilter.setOnClickListener(this)
        getBinding().linearEdtFrom.setOnClickListener(this)
        getBinding().linearEdtTo.setOnClickListener(this)
        getBinding().edtToDate.setOnClickListener(this)
        getBinding().edtFromDate.setOnClickListener(this)
        getBinding().resetBtn.setOnClickListener(this)
        getBinding().applyBtn.setOnClickListener(this)
        getBinding().rlTransaction.setOnClickListener(this)
        getBinding().rlViewOption.setOnClickListener(this)
    }

    /**
     * Builds one menu entry per default range name, labelled with its localised text from
     * getDefaultDate. A selection updates the label immediately, and the range is recalculated
     * once the popup closes.
     */
    private fun showFilterMenu() {
        val dateRangeList = AllFunction.getDateRangeList()

        val dateOptions = ArrayList<SlidingMenuModel>()
        for (i in dateRangeList.indices) {
            val keyName = dateRangeList[i]
            val preferenceKeyName = AllFunction.getDefaultDate(context, dateRangeList[i])

            dateOptions.add(
                SlidingMenuModel(
                    keyName,
                    0,
                    preferenceKeyName,
                )
            )
        }

        // Anchored to the date-filter row, so the popup opens under it.
        val dateRangeMenu = PopupMenu(requireActivity(), getBinding().llDateFilter)
        for (i in dateOptions.indices) {
            val option = dateOptions[i]
            // The menu order is the list index, so item.order maps a click straight back to
            // dateOptions. All items share id 0, so the id cannot tell them apart.
            dateRangeMenu.menu.add(1, 0, i, option.preferenceKey)
        }

        // The dismiss listener is only installed here, so closing the popup without choosing an
        // item changes nothing. After a choice, the range is applied with defaultName, because
        // applyPresetRange compares against resource labels, not localised text.
        dateRangeMenu.setOnMenuItemClickListener { item ->
            val option = dateOptions[item.order]
            getBinding().tvDateFilterName.text = option.preferenceKey
            selectedDateFilter = option.preferenceKey
            dateRangeMenu.setOnDismissListener { popupMenu ->
                isPickingDate = false
                applyPresetRange(option.defaultName)
            }
            true
        }

        dateRangeMenu.show()
    }

    /**
     * Chooses the items from the row and the contact type. The transaction row for a non-vendor
     * gets All/Outstanding; the transaction row for a vendor gets only All; the view-option row
     * always gets PDF/CSV.
     */
    private fun showTransactionMenu(src: View, menuFor: String) {
        val arrViewBy = when {
            menuFor == transactionSourceKey && selectedContactType != resources.getString(R.string.vendor) -> {
                arrayListOf(getPreferences().getString("AllTransactionsTitleKey", "All Transactions"), getPreferences().getString("OutStandingSimpleKey", "Outstanding"))
            }

            selectedContactType == resources.getString(R.string.vendor) && menuFor != viewerSourceKey -> {
                arrayListOf(getPreferences().getString("AllTransactionsTitleKey","All Transactions"))
            }
            else -> {
                arrayListOf(getPreferences().getString("PDFKey", "PDF"), getPreferences().getString("CSVKey", "CSV"))
            }
        }

        val popupMenu = PopupMenu(requireActivity(), src)
        for (i in arrViewBy.indices) {
            // Item order equals the list index, which the click handler uses to index arrViewBy
            // and store the selection.
            popupMenu.menu.add(1, 0, i, arrViewBy[i])
        }
        popupMenu.setOnMenuItemClickListener { item ->
            if (menuFor == transactionSourceKey) {
                // Stores the order position, so 0 is All Transactions and 1 is Outstanding.
                this.selectedTransactionIndex = item.order
                getBinding().tvTransactionName.text = arrViewBy[item.order]
            } else {
                this.selectedViewerIndex = item.order
                getBinding().tvViewOption.text = arrViewBy[item.order]
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Matches the clicked view by reference against the bound views.
     */
    override fun onClick(v: View?) {
        when {
            v === getBinding().llDateFilter -> {
                showFilterMenu()
            }

            v === getBinding().edtFromDate -> {
                showDatePicker(true)
            }

            v === getBinding().edtToDate -> {
                showDatePicker(false)
            }

            v === getBinding().rlTransaction -> {
                showTransactionMenu(v, transactionSourceKey)
            }

            v === getBinding().rlViewOption -> {
                showTransactionMenu(v, viewerSourceKey)
            }

            v === getBinding().resetBtn -> {
                // Cancel closes the sheet without a result. dismissAllowingStateLoss also works
                // after the activity state has been saved.
                dismissAllowingStateLoss()
            }

            v === getBinding().applyBtn -> {
                applyFilter()
            }
        }
    }

    /**
     * Closes any dialog the helper is still showing when the configuration changes, and clears its
     * reference so that dialog is not reused.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (getAllFunction().activeDialog != null && getAllFunction().activeDialog.isShowing) {
            getAllFunction().activeDialog.dismiss()
            getAllFunction().activeDialog = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the fragment attaches the returned root
        // itself.
        binding = StatementFilterBottomsheetBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The helper and preferences are created first, because setupViews and every later click
        // handler read them.
        setAllFunction(AllFunction(requireActivity()))
        setPreferences(requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE))
        // A null dialog makes the !! throw. The show listener runs later, when the sheet actually
        // appears.
        val bottomSheetDialog = dialog as BottomSheetDialog?
        bottomSheetDialog!!.setOnShowListener { _ ->
            val bottomSheet = (bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Opens expanded with a peek height equal to the full sheet height, so there is no
            // half-open state between collapsed and expanded.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setPeekHeight(bottomSheet.height)

            // On tablets the window is narrowed to half the screen width. For example, 1600 px
            // gives 800 and 1601 gives 1601-800 = 801. The RelativeLayout is never shown; it only
            // holds the computed width.
            if (AllFunction.isTablet(activity)) {
                val relLayout = RelativeLayout(activity)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                relLayout.layoutParams = params

                val displaymetrics = DisplayMetrics()
                activity!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
                val width = displaymetrics.widthPixels
                relLayout.layoutParams.width = width - (width / 2)

                params.width = relLayout.layoutParams.width
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                relLayout.layoutParams = params

                bottomSheetDialog.window!!.setLayout(
                    relLayout.layoutParams.width,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        // An offset of 0 is the peek (collapsed) position, which equals the full
                        // height here, so dragging down to it closes the dialog. The dismiss is
                        // posted 50 ms later instead of running inside the slide callback.
                        // Landscape is excluded, and so is the sheet settling open on its own.
                        if (slideOffset == 0f && behavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                            val handler = Handler()
                            handler.postDelayed({ this@DateFilterDialog.dismiss() }, 50)
                        }
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dismisses the fragment when the sheet is swiped fully hidden.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }
            })
        }
        // Runs synchronously here, before the show listener above fires.
        setupViews()

    }
}
