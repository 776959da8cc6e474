/*
 * Binds a RecyclerView to a mixed list in which rows whose type is 1 are timelog entries and all
 * other rows are group headers showing a title, a count and a total duration. The sticky header
 * decoration also draws headers, through isHeader, getHeaderPosition and bindHeader.
 * onBindViewHolder reads the shared fields items, selectedPks, selectedPk and inSelectionMode. The
 * public setters replace those fields and then ask for a rebind, so a change shows only after that
 * rebind. Taps, checkbox presses, timer buttons and swipe actions go to TimelogListener instead of
 * changing the list here. addTimelog is the one method that writes anything, a new timelog and its
 * activity entry in LocalRepository.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Chronometer
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.billing.DividerDecoration
import app.binding.TimelogListHeaderBinding
import app.binding.TimelogListItemBinding

import com.evdedor.Models.RecentActivityDetail
import com.evdedor.Models.TimelogDetail
import com.evdedor.Models.TimelogDetailHeader
import com.evdedor.Models.TimelogDetailItem
import com.evdedor.Utility.MyChronometer
import com.evdedor.Utility.SwipeActions.SwipeActionHelper
import com.evdedor.classes.AllFunction
import com.evdedor.classes.TimelogRecord
import com.evdedor.miandroid.R

import constants.AppConstants
import app.db.LocalRepository

import java.util.Calendar
import java.util.UUID

/**
 * RecyclerView adapter for displaying Timelog items in a grouped list
 * with optional header rows, selection support, timer actions, and swipe actions.
 *
 * - Handles both **header rows** and **item rows**
 * - Uses [DividerDecoration.StickyHeaderAdapter] for sticky headers
 * - Supports **single** and **multi-selection**
 * - Integrates with **timelog timers** (start/stop/resume)
 * - Provides **inline actions** like delete, duplicate, mark as invoiced
 */
class TimelogAdapter(

    private val activity: Activity,
    private var readOnly: Boolean,
    timelogDetailTypeArraylist: ArrayList<TimelogDetail>,
    multipleSelectionPk: ArrayList<String>,
    selectedPk: String,
    getDecimal: String,
    langCode: String,
    langCountry: String,
    listener: TimelogListener,
    showAllActions: Boolean,
    showCheckBoxes: Boolean

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DividerDecoration.StickyHeaderAdapter {

    // ---------- Data & state ----------
    private var items = timelogDetailTypeArraylist
    /**
     * Holds the primary keys ticked in selection mode; onBindViewHolder checks each row's pk
     * against it. The constructor keeps the caller's list object, while the setters below store a
     * copy.
     */
    private var selectedPks = multipleSelectionPk
    /**
     * Primary key of the single highlighted row, used only on tablets in landscape outside
     * selection mode. An empty string turns the highlight off.
     */
    private var selectedPk = selectedPk
    private var decimalFormat = getDecimal
    /**
     * Passed with langCountry to AllFunction.formatDate when the row date is formatted.
     */
    private val langCode = langCode
    private val langCountry = langCountry
    /**
     * Receives every user interaction; the adapter never updates its own selection or timer data
     * in response, except the record fields that onResumeClick and onBindViewHolder set directly.
     */
    private var listener = listener
    /**
     * In addTimelog this lets the local record be created even when readOnly is true.
     */
    private var showAllActions = showAllActions
    /**
     * When false, onBindViewHolder locks swipe for each row it binds.
     */
    private var showCheckBoxes = showCheckBoxes
    /**
     * Changed only by setSelectionMode. It decides checkbox visibility, selection tinting and
     * whether a row tap toggles selection or opens the item.
     */
    private var inSelectionMode = false
    private var utils = AllFunction(activity)
    /**
     * Supplies label texts, the theme colour setting, and the purchase and trial flags read by
     * addTimelog.
     */
    private var prefs: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    /**
     * Overwritten on every item bind and on every timer button press. The value sent to
     * onTimerAction is always taken from getCurrentTimestamp just before the call.
     */
    private var lastTimestamp: Long = 0L
    /**
     * Shared across all rows; onBindViewHolder binds each row's swipe layout to it under a
     * per-record key.
     */
    private val swipeHelper = SwipeActionHelper().apply { setOpenOnlyOne(true) }

    // ---------- Callbacks ----------
    /**
     * Callback interface for timelog item interactions.
     */
    interface TimelogListener {

        /**
         * Called only outside selection mode and only when readOnly is false.
         */
        fun onItemClick(position: Int, timelog: TimelogRecord)
        /**
         * The action code is 1 for delete, 2 for duplicate and 3 for invoiced. The view passed is
         * the swipe layout that was tapped.
         */
        fun onActionClick(action: Int, timelog: TimelogRecord, view: View)
        /**
         * Fired by a row tap in selection mode or by a checkbox the user pressed. The caller must
         * push the new selection back, for example through updateMultipleSelection, or the
         * checkbox will be reset on the next bind.
         */
        fun onSelectionToggled(workId: String, position: Int)
        /**
         * Status 1 starts, 2 pauses and 0 stops. timeLog is the elapsed time in milliseconds and
         * spentTime is the same value in whole seconds as a string. Every call in this adapter
         * passes callApi as true.
         */
        fun onTimerAction(workId: String, status: Int, timestamp: String, timeLog: Long, spentTime: String, position: Int, callApi: Boolean)
        /**
         * selectAll passes the adapter's current list, headers included, and leaves all marking to
         * the listener.
         */
        fun onSelectAllChanged(checked: Boolean, timelogDetails: ArrayList<TimelogDetail>)
        /**
         * Only ever called with true, from addTimelog, when there is no purchase, no trial and no
         * subscription.
         */
        fun onLimitReached(limitReached: Boolean)
        /**
         * Receives true when addTimelog reached the creation branch and false when the trial-limit
         * branch stored a limit message instead.
         */
        fun onTimelogAdded(openDetail: Boolean)
    }

    // ---------- Selection & sync ----------

    /**
     * Enables or disables selection mode.
     *
     * When enabled, item checkboxes and selection highlighting
     * are shown for all rows.
     *
     * @param selection true to enable selection mode
     */
    fun setSelectionMode(selection: Boolean) {
        // A full refresh is needed because every item row changes its checkbox visibility and
        // background colour.
        inSelectionMode = selection
        notifyDataSetChanged()
    }

    /**
     * Updates a single item in the adapter data set.
     *
     * @param timelogDetailTypes Updated timelog list
     * @param position Item index to refresh
     */
    fun updateItem(timelogDetailTypes: ArrayList<TimelogDetail>, position: Int) {
        // The list is copied, but only the given position is rebound. If items were added, removed
        // or reordered, the other rows show stale views; replaceItems covers that case.
        items = ArrayList(timelogDetailTypes)
        notifyItemChanged(position)
    }

    /**
     * Sets the currently selected timelog primary key.
     *
     * @param selectedPk Selected timelog PK (used for highlighting)
     */
    fun setSelectedPk(selectedPk: String?) {
        // Callers must pass a non-null key, because the !! throws on null.
        this.selectedPk = selectedPk!!
        notifyDataSetChanged()
    }

    /**
     * Replaces the current multi-selection list.
     *
     * @param multipleSelectionPk List of selected primary keys
     */
    fun setMultipleSelection(multipleSelectionPk: ArrayList<String>) {
        // No notify call here, so the rows show the new selection only when they are next bound.
        selectedPks = ArrayList(multipleSelectionPk)
    }

    /**
     * Updates multi-selection list and refreshes a single row.
     *
     * @param multipleSelectionPk Updated selection list
     * @param position Item index to refresh
     */
    fun updateMultipleSelection(multipleSelectionPk: ArrayList<String>, position: Int) {
        // Copies the list so that later changes to the caller's list do not reach the adapter,
        // then rebinds the one row whose checkbox changed.
        selectedPks = ArrayList(multipleSelectionPk)
        notifyItemChanged(position)
    }

    // ---------- Header helpers ----------

    /**
     * Determines whether the item at the given position is a header.
     *
     * @param position Adapter position
     * @return true if position corresponds to a header row
     */
    override fun isHeader(position: Int) =
        items.size > position && items[position].type != 1

    /**
     * Returns the layout resource used for the given position.
     */
    override fun getLayoutResource(position: Int) =
        if (items.size > position && items[position].type == 1) R.layout.timelog_list_item else R.layout.timelog_list_header

    /**
     * Binds data to the sticky header view.
     *
     * @param header Header view
     * @param position Header position
     */
    override fun bindHeader(header: View, position: Int) {
        // isHeader returns false for positions at or past the end of the list, so an out-of-range
        // position binds nothing.
        if (isHeader(position)) {

            // Any row whose type is not 1 must be a TimelogDetailHeader, or this cast throws
            // ClassCastException.
            val list = items[position] as TimelogDetailHeader

            val monthText: TextView = header.findViewById(R.id.tvMonthText)
            val monthlyTime: TextView = header.findViewById(R.id.tvMonthlyTime)
            val rlHeader: LinearLayout = header.findViewById(R.id.rootLayout)
            val addTimelog: ImageView = header.findViewById(R.id.ivStartTimer)

            // Starts with the stored timer label. For month headers this text is replaced below.
            monthText.text = prefs.getString("TimerLableKey", "Timer")

            // Handle dark mode support for Android Q and above
            if (AllFunction.isDarkMode(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later in dark mode, forced dark is switched off for the sticky header
                // and explicit dark and white colours are set instead. The in-list header in
                // onBindViewHolder allows forced dark.
                rlHeader.isForceDarkAllowed = false
                rlHeader.setBackgroundColor(ContextCompat.getColor(activity, R.color.blackBackground))
                monthText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                monthlyTime.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }

            // Disable add button if user doesn't have edit access
            if (AppConstants.permissions.timeLog == AppConstants.accessLevel.viewOnlyAccess()) {
                // In view-only mode the add icon stays on screen but is disabled and dimmed to
                // half opacity.
                addTimelog.isEnabled = false
                addTimelog.alpha = 0.5f
            } else {
                addTimelog.isEnabled = true
                addTimelog.alpha = 1f
            }


            // Handle header content visibility and monthly summary
            if (list.month=="Timer") {
                // The "Timer" group shows the add icon in place of a total. Every other group
                // shows its title with a count and a total duration.
                addTimelog.visibility = View.VISIBLE
                monthlyTime.visibility = View.GONE
            }else {
                monthlyTime.visibility = View.VISIBLE
                addTimelog.visibility = View.GONE
                // For example, a month of "March" with totalTimelog 4 gives the title "March (4)".
                monthText.text = list.month + " (" + list.totalTimelog + ")"
                // The header's seconds field is converted to Long and formatted by
                // AllFunction.formatDuration.
                monthlyTime.text = AllFunction.formatDuration(list.seconds.toLong())
            }

        }
    }

    // ---------- RecyclerView basics ----------

    /** Returns total count of items including headers. */
    override fun getItemCount(): Int = items.size

    /** Item type is represented by the model type (header=0, item=1). */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * Finds the previous header position.
     */
    override fun getHeaderPosition(itemPosition: Int): Int {
        // Walks back from the item to the nearest header. With rows [H, I, I, H, I], position 2
        // gives 0 and position 4 gives 3.
        var headerPosition = itemPosition
        while (!isHeader(headerPosition)) {
            headerPosition--
            if (headerPosition < 0) {
                // If no header is found before index 0, the result is 0 even when row 0 is not a
                // header.
                headerPosition = 0
                break
            }
        }
        // A position that is itself a header returns unchanged.
        return headerPosition
    }

    /**
     * Binds data to child views depending on view type.
     *
     * @param holder ViewHolder instance
     * @param position Item position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on view type. Types other than 0 and 1 match neither branch and bind nothing,
        // although isHeader treats them as headers and onCreateViewHolder inflates an item row for
        // them.
        when (holder.itemViewType) {

            // ---------- Header ----------
            0 -> {
                // The list index comes from absoluteAdapterPosition rather than the position
                // parameter. Both name the same row during a normal bind.
                val headerViewHolder = holder as HeaderViewHolder
                val list = items[headerViewHolder.absoluteAdapterPosition] as TimelogDetailHeader

                // Handle dark mode for header
                if (AllFunction.isDarkMode(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // In dark mode on Q and later the titles are set to white, and forced dark
                    // stays allowed for this root layout.
                    headerViewHolder.headerRoot.isForceDarkAllowed = true
                    headerViewHolder.headerTitle.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    headerViewHolder.totalTimeView.setTextColor(ContextCompat.getColor(activity, R.color.white))
                }

                // Same split as in bindHeader: the "Timer" group shows the configurable label and
                // the add icon and hides the monthly total.
                if (list.month=="Timer") {
                    headerViewHolder.headerTitle.text = prefs.getString("TimerLableKey", "Timer")
                    headerViewHolder.headerIcon.visibility = View.VISIBLE
                    headerViewHolder.totalTimeView.visibility = View.GONE
                }else{
                    headerViewHolder.totalTimeView.visibility = View.VISIBLE
                    headerViewHolder.headerIcon.visibility = View.GONE

                    // Display month title and total time
                    headerViewHolder.headerTitle.text = list.month + " (" + list.totalTimelog + ")"
                    headerViewHolder.totalTimeView.text = AllFunction.formatDuration(list.seconds.toLong())
                }

                // Click listener for header add button
                headerViewHolder.headerIcon.setOnClickListener { addTimelog() }
            }

            // ---------- Item ----------
            1 -> {
                // Item Holder
                val itemHolder = holder as ItemViewHolder

                // Configure swipe actions for the item view, keyed by the timelog's pk
                val swipeKey = (items[position] as TimelogDetailItem).parcelableTimelogDetailArrayList?.pk ?: position.toString()
                // The key comes from the record's pk, or from the position when the record is
                // null, so the same record gets the same key whichever holder shows it.
                swipeHelper.bind(
                    itemHolder.binding.swipeLayout,
                    swipeKey
                )

                // Disable swipe if checkboxes are not shown
                if (!showCheckBoxes) {
                    // With checkboxes hidden, this row's swipe is locked under its key.
                    swipeHelper.lockSwipe(swipeKey)
                }

                // Store current timestamp for timer calculations
                lastTimestamp = utils.getCurrentTimestamp()

                // Hide all action layouts initially
                itemHolder.deleteLayout.visibility = View.GONE
                // The swipe action layouts stay hidden until adjustRowHeights runs after layout.
                // It gives them the row's height and then decides which ones to show.
                itemHolder.duplicateLayout.visibility = View.GONE
                itemHolder.invoicedLayout.visibility = View.GONE

                // Parse timelog data from items list
                val timelogDetails = (items[itemHolder.absoluteAdapterPosition] as TimelogDetailItem)
                // The !! throws if an item row has no TimelogRecord attached.
                val timelogDetail = timelogDetails.parcelableTimelogDetailArrayList!!

                // Handle note field text trimming and default value
                var note = timelogDetail.label
                // A null or empty label becomes "", and anything else is trimmed. A label of only
                // spaces therefore also becomes "", which matters for the name logic below.
                note = if (note != null && note != "") note.trim() else ""
                // The static time text is shown first. toggleTimerViews swaps in the chronometer
                // 200 ms later through a posted Handler callback.
                itemHolder.timeTextView.visibility = View.VISIBLE
                itemHolder.timeChronometer.visibility = View.GONE

                // Restrict timer controls based on user access level
                if (AppConstants.permissions.timeLog == AppConstants.accessLevel.viewOnlyAccess()) {
                    // View-only access leaves the timer buttons visible but disabled and at half
                    // opacity.
                    itemHolder.resumeImage.isEnabled = false
                    itemHolder.resumeImage.alpha = 0.5f
                    itemHolder.stopImage.isEnabled = false
                    itemHolder.stopImage.alpha = .5f
                } else {
                    itemHolder.resumeImage.isEnabled = true
                    itemHolder.resumeImage.alpha = 1f
                    itemHolder.stopImage.isEnabled = true
                    itemHolder.stopImage.alpha = 1f
                }

                // Handle timer status UI updates
                if (timelogDetail.timerStatus == "1" || timelogDetail.timerStatus == "2") {
                    // Running ("1") and paused ("2") rows show the timer controls instead of the
                    // invoiced label, and reserve 15 px of right padding beside them.
                    itemHolder.statusView.visibility = View.GONE
                    itemHolder.startStopLayout.visibility = View.VISIBLE
                    itemHolder.resumeImage.visibility = View.VISIBLE


                    // Controls the play/pause timer icons
                    if (timelogDetail.timerStatus == "1") itemHolder.resumeImage.setImageResource(
                        R.drawable.ic_iv_pause_timer
                    )
                    else itemHolder.resumeImage.setImageResource(R.drawable.ic_iv_play_timer2)
                    itemHolder.timeChronometer.setPadding(0, 0, 15, 0)
                    itemHolder.timeTextView.setPadding(0, 0, 15, 0)
                } else {
                    // For a stopped row, the invoiced label is shown only when an invoice key is
                    // present. In the non-highlighted branches below, statusView is set to GONE
                    // when there is no invoice key.
                    if (AllFunction.hasValue(timelogDetail.invoiceKey)) {
                        itemHolder.statusView.visibility = View.VISIBLE
                    }
                    // Stopped rows, meaning any status other than "1" or "2", hide the timer
                    // buttons and drop the extra padding.
                    itemHolder.startStopLayout.visibility = View.GONE
                    itemHolder.timeChronometer.setPadding(0, 0, 0, 0)
                    itemHolder.timeTextView.setPadding(0, 0, 0, 0)
                }

                // Handle project name and label display logic
                var projectName: String =
                    timelogDetail.projectName ?: ""; projectName = projectName.trim()
                // For example, project "Site" and label "Fix" give "Site - Fix". Project "Site"
                // with an empty label gives "Site", and an empty project with label "Fix" gives
                // "Fix".
                if (projectName != "") {
                    if (projectName != "" && note != "") itemHolder.nameView.text = "$projectName - $note"
                    else itemHolder.nameView.text = projectName
                } else {
                    itemHolder.nameView.text = note
                }

                // Set notes field text
                itemHolder.notesView.text = timelogDetail.notes

                // Show the latest recent-activity text
                val lastNote = fetchLastNote(timelogDetail)
                // The secondary text is shown only when a note exists. Otherwise it is cleared
                // and hidden.
                if (lastNote.isNotEmpty()) {
                    // The text comes from fetchLastNote, which queries the local database each
                    // time a row is bound.
                    itemHolder.invoicedView.visibility = View.VISIBLE
                    itemHolder.invoicedView.text = lastNote
                } else {
                    itemHolder.invoicedView.text = ""
                    itemHolder.invoicedView.visibility = View.GONE
                }

                // Controls date/time text of timelog row
                var createdDate: String? = timelogDetail.date
                // An empty date is replaced with the current timestamp. A null date reaches the
                // next call as 0, and a non-numeric date string throws NumberFormatException in
                // toLong.
                if (createdDate == "") createdDate = utils.getCurrentTimestamp().toString()
                // The date is formatted with the adapter's language and country codes.
                itemHolder.dateView.text = AllFunction.formatDate(
                    createdDate?.toLong() ?: 0L, 2, 1, 3, true, langCode, langCountry
                )

                // Handle timer state (running, paused or stopped)
                if (timelogDetail.timerStatus == "1") {
                    // For a running timer, elapsed time is the current wall-clock time minus
                    // startTime plus the stored elapsedTime, in milliseconds. Setting base to
                    // uptimeMillis minus that elapsed time makes each tick's "uptime minus base"
                    // equal to the elapsed time. For example, a start five minutes ago plus 60000
                    // ms already stored gives 360000 ms, shown as 00:06.
                    itemHolder.timeChronometer.base =
                        SystemClock.uptimeMillis() - (System.currentTimeMillis() - (timelogDetail.startTime
                            ?.toLong() ?: 0L) + (timelogDetail.elapsedTime?.toLong() ?: 0L))
                    // Shows the stored seconds until the first tick replaces the text with HH:MM.
                    itemHolder.timeChronometer.text =
                        AllFunction.formatDuration(timelogDetail.seconds?.toLong() ?: 0L)
                    // The static text shows the same elapsed time in whole seconds, for example
                    // 360 seconds, for the 200 ms before the chronometer is swapped in.
                    itemHolder.timeTextView
                        .setText(
                            AllFunction.formatDuration(
                                (System.currentTimeMillis() - (timelogDetail.startTime
                                    ?.toLong() ?: 0L) + (timelogDetail.elapsedTime
                                    ?.toLong() ?: 0L)) / 1000
                            )
                        )
                    // The tick listener replaces the chronometer's own display with the
                    // hours-and-minutes format from updateChronometerText.
                    itemHolder.timeChronometer.setOnChronometerTickListener { timer: Chronometer ->
                        updateChronometerText(
                            timer
                        )
                    }
                    // Starting here means a rebind restarts the count from the stored start time,
                    // so the display stays consistent after scrolling.
                    itemHolder.timeChronometer.start()
                } else if (timelogDetail.timerStatus == "2") {
                    // A paused timer is stopped and its base holds the stored seconds.
                    // onResumeClick works out a new base before it starts counting again.
                    itemHolder.timeChronometer.stop()
                    itemHolder.timeChronometer.base = timelogDetail.seconds?.toLong() ?: 0L
                    itemHolder.timeChronometer.text = AllFunction.formatDuration(
                        timelogDetail.seconds?.toLong() ?: 0L
                    )
                    itemHolder.timeTextView
                        .setText(AllFunction.formatDuration(timelogDetail.seconds?.toLong() ?: 0L))
                } else {
                    // Stopped and unknown statuses are displayed the same way as paused ones.
                    itemHolder.timeChronometer.stop()
                    itemHolder.timeChronometer.base = timelogDetail.seconds?.toLong() ?: 0L
                    itemHolder.timeChronometer.text = AllFunction.formatDuration(
                        timelogDetail.seconds?.toLong() ?: 0L
                    )
                    itemHolder.timeTextView
                        .setText(AllFunction.formatDuration(timelogDetail.seconds?.toLong() ?: 0L))
                }

                // Handle multi-selection mode color states
                if (inSelectionMode) {
                    // Picks the selection tint: the dark selected colour for the default theme in
                    // dark mode, the theme colour for the default theme otherwise, and the stored
                    // colour string for any other theme. Color.parseColor throws
                    // IllegalArgumentException if that stored string is not a valid colour.
                    var selectedColor: Int
                    if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultTheme && AllFunction.isDarkMode(activity)) {
                        selectedColor = ContextCompat.getColor(activity, R.color.blackSelected)
                    } else if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultTheme) {
                        selectedColor = utils.getThemeColor(activity)
                    } else {
                        selectedColor =
                            Color.parseColor(prefs.getString("themeSelectedColor", "#007aff"))
                    }
                    itemHolder.checkBoxLayout.visibility = View.VISIBLE
                    // The checkbox state is derived from selectedPks on every bind, and
                    // setSelected copies it onto the record.
                    itemHolder.checkBox.isChecked = selectedPks.contains(timelogDetail.pk)
                    timelogDetail.setSelected(itemHolder.checkBox.isChecked)
                    if (itemHolder.checkBox.isChecked) {
                        // Checked rows get the tint at the reduced alpha given by applyAlpha(40,
                        // ...).
                        itemHolder.mainLayout.setBackgroundColor(AllFunction.applyAlpha(40, selectedColor))
                    } else {
                        if (timelogDetail.timerStatus == "1" || timelogDetail.timerStatus == "2") {
                            // Unchecked rows are reset to white so that a recycled view does not
                            // keep the tint of a row bound earlier.
                            itemHolder.mainLayout.setBackgroundColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                        } else {
                            itemHolder.mainLayout.setBackgroundColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                        }
                    }
                } else {
                    // Outside selection mode every row is unchecked and its record is marked
                    // unselected, whatever selectedPks holds.
                    itemHolder.checkBox.isChecked = false
                    itemHolder.checkBoxLayout.visibility = View.GONE
                    timelogDetail.setSelected(false)
                    if (timelogDetail.timerStatus == "1" || timelogDetail.timerStatus == "2") {
                        itemHolder.mainLayout.setBackgroundColor(
                            ContextCompat.getColor(activity, R.color.white)
                        )
                    } else {
                        itemHolder.mainLayout.setBackgroundColor(
                            ContextCompat.getColor(activity, R.color.white)
                        )
                    }
                }

                // Row click listener for item selection and interaction
                itemHolder.mainLinear.setOnClickListener {
                    // The listener is set again on every bind, so it always refers to the record
                    // currently shown in this holder.
                    onRowClick(timelogDetail, holder, it)
                }
                // Setting isChecked above can fire the listener attached by an earlier bind.
                // onCheckChanged ignores such calls because the button is not pressed.
                itemHolder.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                    onCheckChanged(timelogDetail, holder, buttonView, isChecked)
                }

                // Set visibility of timer components on a slight delay
                Handler().postDelayed({ toggleTimerViews(itemHolder) }, 200)

                // Highlight the selected row on tablets in landscape
                if (selectedPk != "" && !inSelectionMode && activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && AllFunction.isTablet(activity)) {
                    // The highlight applies only with a non-empty selectedPk, outside selection
                    // mode, in landscape on a tablet. The matching row gets a solid theme
                    // background and white text unless readOnly is true.
                    if (selectedPk == timelogDetail.pk) {
                        if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultTheme) {
                            if (!readOnly) {
                                // In the default theme the row takes the full theme colour as its
                                // background.
                                itemHolder.mainLayout.setBackgroundColor(utils.getThemeColor(activity))
                            }
                        } else {
                            if (!readOnly) {
                                // For other themes the background comes from
                                // AllFunction.getSelectedColor(255).
                                itemHolder.mainLayout.setBackgroundColor(AllFunction.getSelectedColor(255))
                            }
                        }
                        if (!readOnly) {
                            itemHolder.nameView.setTextColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                            itemHolder.dateView.setTextColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                            itemHolder.statusView.setTextColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                            itemHolder.notesView.setTextColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                            itemHolder.timeChronometer.setTextColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                            itemHolder.timeTextView.setTextColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                            itemHolder.invoicedView.setTextColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                        }
                    } else {
                        // Rows other than the highlighted one are reset to white, and their text
                        // colours are set again, because a recycled holder may have held the
                        // highlighted row before.
                        if (timelogDetail.timerStatus == "1" || timelogDetail.timerStatus == "2") {
                            itemHolder.mainLayout.setBackgroundColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                        } else {
                            itemHolder.mainLayout.setBackgroundColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                        }
                        // Invoiced rows show the stored "Invoiced" label unless a timer is active,
                        // in which case the timer controls take that place. Their name and time
                        // text use the dimmer 90-alpha colour.
                        if (AllFunction.hasValue(timelogDetail.invoiceKey)) {
                            if (timelogDetail.timerStatus == "1" || timelogDetail.timerStatus == "2") {
                                itemHolder.statusView.visibility = View.GONE
                                itemHolder.startStopLayout.visibility = View.VISIBLE
                            } else {
                                itemHolder.statusView.visibility = View.VISIBLE
                                itemHolder.startStopLayout.visibility = View.GONE
                            }
                            itemHolder.statusView.text =
                                prefs.getString("InvoicedKey", "Invoiced")
                            itemHolder.nameView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_90_alpha)
                            )
                            itemHolder.timeChronometer.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_90_alpha)
                            )
                            itemHolder.timeTextView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_90_alpha)
                            )
                            itemHolder.dateView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_90_alpha)
                            )
                            itemHolder.notesView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_50_alpha)
                            )
                            itemHolder.statusView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_90_alpha)
                            )
                            itemHolder.invoicedView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_50_alpha)
                            )
                        } else {
                            // Rows without an invoice key hide the label and show the name in
                            // black.
                            itemHolder.statusView.visibility = View.GONE
                            itemHolder.nameView.setTextColor(
                                ContextCompat.getColor(activity, R.color.black)
                            )
                            itemHolder.timeChronometer.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_90_alpha)
                            )
                            itemHolder.timeTextView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_90_alpha)
                            )
                            itemHolder.dateView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_90_alpha)
                            )
                            itemHolder.notesView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_50_alpha)
                            )
                            itemHolder.statusView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_90_alpha)
                            )
                            itemHolder.invoicedView.setTextColor(
                                ContextCompat.getColor(activity, R.color.pos_50_alpha)
                            )
                        }
                    }
                } else {
                    // This branch covers phones, portrait and selection mode. It repeats the
                    // selection tint so that the decision above is not left only to the earlier
                    // block.
                    if (inSelectionMode && itemHolder.checkBox.isChecked) {
                        var selectedColor: Int
                        if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultTheme && AllFunction.isDarkMode(activity)) {
                            selectedColor = ContextCompat.getColor(activity, R.color.blackSelected)
                        } else if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultTheme) {
                            selectedColor = utils.getThemeColor(activity)
                        } else {
                            selectedColor =
                                Color.parseColor(prefs.getString("themeSelectedColor", "#007aff"))
                        }
                        itemHolder.mainLayout.setBackgroundColor(AllFunction.applyAlpha(40, selectedColor))
                    } else {
                        // Unchecked rows are reset to white here as well, for the same reason of
                        // recycled views.
                        if (timelogDetail.timerStatus == "1" || timelogDetail.timerStatus == "2") {
                            itemHolder.mainLayout.setBackgroundColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                        } else {
                            itemHolder.mainLayout.setBackgroundColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                        }
                    }
                    // The invoiced and not-invoiced colour rules match the tablet branch, except
                    // that invoiced rows keep a black name here.
                    if (AllFunction.hasValue(timelogDetail.invoiceKey)) {
                        if (timelogDetail.timerStatus == "1" || timelogDetail.timerStatus == "2") {
                            itemHolder.statusView.visibility = View.GONE
                            itemHolder.startStopLayout.visibility = View.VISIBLE
                        } else {
                            itemHolder.statusView.visibility = View.VISIBLE
                            itemHolder.startStopLayout.visibility = View.GONE
                        }
                        itemHolder.statusView.text = prefs.getString("InvoicedKey", "Invoiced")
                        itemHolder.nameView.setTextColor(
                            ContextCompat.getColor(activity, R.color.black)
                        )
                        itemHolder.timeChronometer.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_90_alpha)
                        )
                        itemHolder.timeTextView.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_90_alpha)
                        )
                        itemHolder.dateView.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_90_alpha)
                        )
                        itemHolder.notesView.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_50_alpha)
                        )
                        itemHolder.invoicedView.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_50_alpha)
                        )
                        itemHolder.statusView.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_90_alpha)
                        )
                    } else {
                        // Without an invoice key the status label is hidden whatever the timer
                        // state.
                        itemHolder.statusView.visibility = View.GONE
                        itemHolder.nameView.setTextColor(
                            ContextCompat.getColor(activity, R.color.black)
                        )
                        itemHolder.timeChronometer.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_90_alpha)
                        )
                        itemHolder.timeTextView.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_90_alpha)
                        )
                        itemHolder.dateView.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_90_alpha)
                        )
                        itemHolder.notesView.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_50_alpha)
                        )
                        itemHolder.invoicedView.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_50_alpha)
                        )
                        itemHolder.statusView.setTextColor(
                            ContextCompat.getColor(activity, R.color.pos_90_alpha)
                        )
                    }
                }

                // Resume timer click listener
                itemHolder.resumeImage.setOnClickListener {
                    // One button both pauses and resumes; onResumeClick decides which from the
                    // chronometer's running state.
                    onResumeClick(itemHolder, timelogDetail, holder, it)
                }

                // Stop timer click listener
                itemHolder.stopImage.setOnClickListener {
                    // Stopping sends status 0 with the final elapsed time worked out in
                    // onStopClick.
                    onStopClick(
                        itemHolder, timelogDetail, holder, it
                    )
                }

                // Match swipe-action layout heights to the row
                itemHolder.mainLayout.post {
                    // The call is posted so that it runs after layout. Before measurement,
                    // measuredHeight would be 0 and the action layouts would collapse.
                    adjustRowHeights(
                        itemHolder,
                        timelogDetail
                    )
                }

                // Delete action listener
                itemHolder.deleteLayout.setOnClickListener {
                    // Each swipe action sends only an action code to the listener; deletion itself
                    // happens elsewhere.
                    onDeleteClick(
                        timelogDetail,
                        itemHolder,
                        it
                    )
                }

                // Duplicate action listener
                itemHolder.duplicateLayout.setOnClickListener {
                    // Duplicate sends action code 2 together with the duplicate layout as the
                    // anchor view.
                    onDuplicateClick(
                        timelogDetail,
                        itemHolder,
                        it
                    )
                }

                // Marks timelog as invoiced
                itemHolder.invoicedLayout.setOnClickListener {
                    // Invoiced sends action code 3. adjustRowHeights hides this layout for running
                    // timers, for already invoiced stopped rows and when the feature is off.
                    onInvoicedClick(
                        timelogDetail,
                        itemHolder,
                        it
                    )
                }
            }
        }
    }

    /**
     * Inflates a header row for view type 0 and an item row otherwise.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Type 0 inflates a header binding and any other type inflates an item binding, matching
        // the type codes used in onBindViewHolder.
        if (viewType == 0) {
            val headerBinding = TimelogListHeaderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            viewHolder = HeaderViewHolder(headerBinding)
        } else {
            val itemBinding = TimelogListItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            viewHolder = ItemViewHolder(itemBinding)
        }
        return viewHolder
    }

    // ---------- ViewHolders ----------
    inner class HeaderViewHolder(private val binding: TimelogListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * TextView displaying the month / group title.
         */
        val headerTitle: TextView = itemView.findViewById(R.id.tvMonthText)

        /**
         * ImageView for header add/start timer icon.
         */
        val headerIcon: ImageView = itemView.findViewById(R.id.ivStartTimer)

        /**
         * TextView showing total monthly time.
         */
        val totalTimeView: TextView = itemView.findViewById(R.id.tvMonthlyTime)

        /**
         * Root layout of header row.
         */
        val headerRoot: LinearLayout = itemView.findViewById(R.id.rootLayout)
    }

    /**
     * ViewHolder for regular timelog item rows.
     */
    inner class ItemViewHolder(val binding: TimelogListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Main timelog title / associated work name.
         */
        val nameView: TextView = itemView.findViewById(R.id.tvMainName)


        /**
         * TextView displaying formatted timelog date.
         */
        val dateView: TextView = itemView.findViewById(R.id.tvDate)

        /**
         * Custom chronometer used for running timers.
         */
        val timeChronometer: MyChronometer = itemView.findViewById(R.id.tvTimeName)

        /**
         * TextView for non-running time display.
         */
        val timeTextView: TextView = itemView.findViewById(R.id.tvTextTime)

        /**
         * Notes associated with the timelog.
         */
        val notesView: TextView = itemView.findViewById(R.id.tvNotes)

        /**
         * Invoice status label.
         */
        val statusView: TextView = itemView.findViewById(R.id.tvStatus)

        /**
         * Container for selection checkbox.
         */
        val checkBoxLayout: LinearLayout = itemView.findViewById(R.id.layoutCheckBox)

        /**
         * Main row background layout.
         */
        val mainLayout: LinearLayout = itemView.findViewById(R.id.mainLayout)

        /**
         * Selection checkbox for multi-select mode.
         */
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)

        /**
         * Layout containing start/stop timer buttons.
         */
        val startStopLayout: LinearLayout = itemView.findViewById(R.id.cl_btnStartStop)

        /**
         * Stop timer action image.
         */
        val stopImage: ImageView = itemView.findViewById(R.id.imgStopTimer)

        /**
         * Resume timer action image.
         */
        val resumeImage: ImageView = itemView.findViewById(R.id.imgResumeTimer)

        /**
         * Main linear container for the row.
         */
        val mainLinear: LinearLayout = itemView.findViewById(R.id.main_linear)

        /**
         * Swipe action: delete.
         */
        val deleteLayout: LinearLayout = itemView.findViewById(R.id.layoutDelete)

        /**
         * Swipe action: duplicate.
         */
        val duplicateLayout: LinearLayout = itemView.findViewById(R.id.layoutDuplicate)

        /**
         * Swipe action: invoice workflow.
         */
        val invoicedLayout: LinearLayout = itemView.findViewById(R.id.layoutInvoiced)

        /**
         * Secondary text used for user or invoice info.
         */
        val invoicedView: TextView = itemView.findViewById(R.id.tvUserName)
    }

    /**
     * Replaces the whole list with a copy and refreshes everything. Use this whenever rows are
     * added, removed or reordered.
     */
    @Suppress("NotifyDataSetChanged")
    /**
     * Replaces all adapter items with the provided list and refreshes the view.
     *
     * @param timelogDetails The new list of timelog detail items to be displayed.
     */
    fun replaceItems(timelogDetails: ArrayList<TimelogDetail>) {
        this.items = ArrayList(timelogDetails)
        // A full refresh is needed because positions and header placement may all have changed.
        notifyDataSetChanged()
    }

    /**
     * Select or deselect all visible timelog items.
     *
     * Notifies the listener with the current items.
     *
     * @param isChecked True to select all items, false otherwise.
     */
    fun selectAll(isChecked: Boolean) {
        // The adapter's own list is passed, not a copy, and the adapter changes no selection state
        // itself.
        listener.onSelectAllChanged(isChecked, items)
    }


    /**
     * Clears all currently selected timelog primary keys.
     *
     * This does not refresh the UI.
     */
    fun clearSelection() {
        // Only replaces the key list. Checkboxes on screen keep their state until the rows are
        // rebound.
        selectedPks = ArrayList()
    }


    /**
     * Adds a new timelog entry.
     *
     * Behavior depends on:
     * - User subscription / trial status
     * - Free timelog limit usage
     * - Edit access
     *
     * If the free limit is used up, the limit message is stored in [AppConstants].
     * Without purchase or trial the listener is told that the limit is reached.
     * Otherwise, a new timelog record is created locally.
     */
    fun addTimelog() {
        // Number of timelogs currently stored
        val freeNumberLimitUsed = utils.getTimelogCount(activity)
        // Stays false only when the trial-limit branch is taken, so the listener learns that
        // nothing was created.
        var timelogAdded = false

        // If free timelogs are exhausted during the trial, store the limit message
        if (freeNumberLimitUsed >= 5 && prefs.getBoolean("trial_taken", false) && !prefs.getBoolean(
                "purchase_found",
                false
            ) && !AllFunction.isSubscribed()
        ) {
            // Reached when five or more timelogs are stored, a trial was taken, no purchase was
            // found and there is no subscription. In that case no record is created and only the
            // limit message is prepared.
            val selectNo = prefs.getString(
                "FreeUserTimelogsLimitKey",
                "You've %@ timelogs and as per free version allowing 5 timelogs, kindly purchase the plan required for the data to continue."
            )

            // Each "%@" in the message is replaced by the stored count, so a count of 7 puts "7"
            // into the text.
            val selectedSelectedNo = selectNo!!.replace("%@", "" + freeNumberLimitUsed, false)
            // The limit type, message and action are stored in AppConstants, and
            // onTimelogAdded(false) follows.
            AppConstants.limitType = "timelog_limit"
            AppConstants.limitMessage = selectedSelectedNo
            AppConstants.limitAction = "limit"
        } else {
            // If user never purchased and trial not taken -> notify listener
            if (!prefs.getBoolean("purchase_found", false) && !prefs.getBoolean(
                    "trial_taken",
                    false
                )
                && !AllFunction.isSubscribed()
            ) {
                // The early return skips onTimelogAdded, so only onLimitReached is reported in
                // this case.
                listener.onLimitReached(true)
                return
            }

            // Create a new local timelog only when permissions allow
            if (!readOnly || showAllActions) {
                // One timestamp is used for both the record's date and its second time field, so
                // the two match exactly.
                val time = utils.getCurrentTimestamp()

                // Create the timelog record and its activity entry in the local database
                val localDataSource = LocalRepository(activity)

                // Make sure the database is ready
                localDataSource.ensureInitialized()

                // The record id is "TIMELOG-" followed by a random UUID. The activity entry below
                // refers to it through workId.
                var workId = "TIMELOG-" + UUID.randomUUID()
                // The company key falls back to "1" and the user id to "0" when they are missing
                // from the preferences.
                localDataSource.saveTimeLog(
                    workId,
                    1,
                    1,
                    "",
                    "",
                    time.toString(),
                    "",
                    "",
                    "",
                    AllFunction.toDecimalValue(1L).toString(),
                    1,
                    prefs.getString(AppConstants.companyKeyPref, "1"),
                    time.toString(),
                    1.0f,
                    "",
                    "",
                    prefs.getString("current_user_id", "0"),
                    0,
                    Calendar.getInstance().getTimeInMillis(),
                    false,
                    "",
                    0L,
                    0L
                )

                // Logs a create action for the timelog module against the new workId, under the
                // same company key fallback.
                var activityId = "ACT-" + UUID.randomUUID()
                localDataSource.saveActivity(
                    activityId,
                    prefs.getString(AppConstants.companyKeyPref, "1"),
                    workId,
                    AppConstants.accessLevel.timelogModule(),
                    AppConstants.accessLevel.createAction(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    0,
                    Calendar.getInstance().getTimeInMillis(),
                    0,
                    false,
                    0
                )

                // Called after both writes, and only on the path that wrote.
                localDataSource.clearCache()
            }
            // Set to true whenever this branch is reached, including when the permission check
            // skipped the write.
            timelogAdded = true
        }

        // Reported once per call, except on the early return above.
        listener.onTimelogAdded(timelogAdded)
    }


    companion object {

        /**
         * Updates the chronometer text on each tick.
         *
         * Formats elapsed time in HH:MM format.
         */
        private fun updateChronometerText(chronometer: Chronometer) {
            // Elapsed time is measured against uptimeMillis, matching how base is set in
            // onBindViewHolder and onResumeClick.
            val time = SystemClock.uptimeMillis() - chronometer.base
            val hours = (time / 3600000).toInt()
            // Seconds are dropped. For example, 5430000 ms gives 1 hour and (5430000 - 3600000) /
            // 60000 = 30 minutes, shown as "01:30".
            val minutes = ((time - hours * 3600000) / 60000).toInt()
            chronometer.text = String.format("%02d:%02d", hours, minutes)
        }
    }

    /**
     * Row click handler.
     *
     * - Selection mode: triggers selection toggle
     * - Normal mode: opens item details
     */
    private fun onRowClick(
        timelogDetail: TimelogRecord,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        // In selection mode a tap toggles selection instead of opening the item, even when
        // readOnly is true.
        if (inSelectionMode) {
            listener.onSelectionToggled(
                timelogDetail.pk ?: "",
                holder.absoluteAdapterPosition
            )
        } else if (!readOnly) {
            // Outside selection mode a read-only adapter ignores taps.
            listener.onItemClick(holder.absoluteAdapterPosition, timelogDetail)
        }
    }

    /**
     * Checkbox selection handler for multi-select mode.
     */
    private fun onCheckChanged(
        timelogDetail: TimelogRecord,
        holder: RecyclerView.ViewHolder,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // isPressed is true only for a touch by the user. Changes made by the code while binding
        // are not reported, so they cannot cause a toggle loop.
        if (buttonView.isPressed) {
            listener.onSelectionToggled(
                timelogDetail.pk ?: "",
                holder.absoluteAdapterPosition
            )
        }
    }

    /**
     * Switches visibility between static timer text
     * and running chronometer view.
     */
    private fun toggleTimerViews(itemHolder: ItemViewHolder) {
        // Runs 200 ms after binding and shows the chronometer whatever the timer status is.
        itemHolder.timeTextView.visibility = View.GONE
        itemHolder.timeChronometer.visibility = View.VISIBLE
    }

    /**
     * Handles resume / pause timer interaction depending
     * on current timer state.
     */
    private fun onResumeClick(
        itemHolder: ItemViewHolder,
        timelogDetail: TimelogRecord,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        // A running chronometer means this press pauses; otherwise it starts counting from the
        // stored seconds.
        if (itemHolder.timeChronometer.isRunning()) {

            // Pause timer
            itemHolder.timeChronometer.stop()
            // Elapsed milliseconds at the moment of pausing.
            val timelog =
                SystemClock.uptimeMillis() - itemHolder.timeChronometer.base
            lastTimestamp = utils.getCurrentTimestamp()
            // While stopped, base holds the elapsed milliseconds and no longer an uptime
            // reference.
            itemHolder.timeChronometer.base = timelog
            itemHolder.timeChronometer.text = AllFunction.formatDuration(timelog / 1000)

            // The seconds are written onto the record itself, so a later stop or resume in this
            // holder starts from this value.
            timelogDetail.setSeconds((timelog / 1000).toString())

            // Reports a pause, status 2, with the elapsed time in milliseconds and whole seconds.
            listener.onTimerAction(
                timelogDetail.pk ?: "",
                2,
                lastTimestamp.toString(),
                timelog,
                (timelog / 1000).toString(),
                holder.absoluteAdapterPosition, true
            )

        } else {
            // Start timer
            lastTimestamp = utils.getCurrentTimestamp()
            // On start, the base is set the stored seconds, in milliseconds, behind uptimeMillis.
            // The chronometer tick then measures uptimeMillis against this value, so it counts on
            // from the stored duration.
            itemHolder.timeChronometer.base = SystemClock.uptimeMillis() - (timelogDetail.seconds?.toLong() ?: 0L)*1000
            // For example, 90 stored seconds set base to uptimeMillis - 90000, and the display
            // starts from 90 seconds.
            itemHolder.timeChronometer.text =
                AllFunction.formatDuration(((timelogDetail.seconds?.toLong() ?: 0L)*1000) / 1000)
            itemHolder.timeTextView.text = AllFunction.formatDuration(((timelogDetail.seconds?.toLong() ?: 0L)*1000) / 1000)
            // After starting, the static text is visible and the chronometer is hidden until a
            // later bind runs toggleTimerViews.
            itemHolder.timeChronometer.visibility = View.GONE
            itemHolder.timeTextView.visibility = View.VISIBLE
            itemHolder.timeChronometer.start()

            // Reports a start, status 1, with the stored duration in milliseconds and seconds.
            // With 90 stored seconds that is 90000 and "90".
            listener.onTimerAction(
                timelogDetail.pk ?: "",
                1,
                lastTimestamp.toString(),
                ((timelogDetail.seconds?.toLong() ?: 0L)*1000),
                (((timelogDetail.seconds?.toLong() ?: 0L)*1000) / 1000).toString(),
                holder.absoluteAdapterPosition, true
            )
        }
    }

    /**
     * Handles stop timer action.
     */
    private fun onStopClick(
        itemHolder: ItemViewHolder,
        timelogDetail: TimelogRecord,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        // The resume button is hidden at once, so it cannot be pressed again before the listener
        // acts.
        itemHolder.resumeImage.visibility = View.GONE
        lastTimestamp =  utils.getCurrentTimestamp()
        // Stopping the chronometer does not change base, so the elapsed time below can still be
        // read from it.
        itemHolder.timeChronometer.stop()

        // A paused row uses its stored seconds, for example 120 giving 120000 ms. A running row
        // takes its elapsed time from the chronometer base.
        val temp: Long = if (timelogDetail.timerStatus == "2") {
            (timelogDetail.seconds?.toLong() ?: 0L) * 1000
        } else {
            SystemClock.uptimeMillis() - itemHolder.timeChronometer.base
        }

        // Reports a stop, status 0. spentTime is the millisecond value divided by 1000.
        listener.onTimerAction(
            timelogDetail.pk ?: "",
            0,
            lastTimestamp.toString(),
            temp,
            (temp / 1000).toString(),
            holder.absoluteAdapterPosition, true
        )
    }

    /**
     * Ensures all swipe-action layouts
     * match the main row height and respect permissions.
     */
    private fun adjustRowHeights(
        itemHolder: ItemViewHolder,
        timelogDetail: TimelogRecord
    ) {
        var params = itemHolder.deleteLayout.layoutParams
        // Each swipe layout is set to one pixel less than the main row's measured height.
        params.height = itemHolder.mainLayout.measuredHeight - 1
        itemHolder.deleteLayout.layoutParams = params

        params = itemHolder.duplicateLayout.layoutParams
        params.height = itemHolder.mainLayout.measuredHeight - 1
        itemHolder.duplicateLayout.layoutParams = params

        params = itemHolder.invoicedLayout.layoutParams
        params.height = itemHolder.mainLayout.measuredHeight - 1
        itemHolder.invoicedLayout.layoutParams = params

        // All three actions are shown first and then narrowed down by timer state, package name,
        // permission and feature flag, in that order.
        itemHolder.deleteLayout.visibility = View.VISIBLE
        itemHolder.duplicateLayout.visibility = View.VISIBLE
        itemHolder.invoicedLayout.visibility = View.VISIBLE

        if (timelogDetail.timerStatus == "1" || timelogDetail.timerStatus == "2") {
            // A running timer hides the invoiced action, while a paused timer keeps it.
            if (timelogDetail.timerStatus == "1") {
                itemHolder.invoicedLayout.visibility = View.GONE
            }
        } else if (AllFunction.hasValue(timelogDetail.invoiceKey) || activity
                .packageName.equals("com.evdedor.timetracker")
        ) {
            // A stopped row hides the invoiced action when it is already invoiced, or when the
            // app's package name matches the one checked here.
            itemHolder.invoicedLayout.visibility = View.GONE
        }

        if (AppConstants.permissions.timeLog == AppConstants.accessLevel.viewOnlyAccess()) {
            // View-only access hides all three actions.
            itemHolder.deleteLayout.visibility = View.GONE
            itemHolder.duplicateLayout.visibility = View.GONE
            itemHolder.invoicedLayout.visibility = View.GONE

        } else if (AppConstants.permissions.timeLog == AppConstants.accessLevel.noDeleteAccess()) {
            // The no-delete access level hides only the delete action.
            itemHolder.deleteLayout.visibility = View.GONE
        }

        // When AllFunction.isFeatureEnabled(1) is false, the invoiced action is hidden whatever
        // the earlier checks decided.
        if (!AllFunction.isFeatureEnabled(1)) {
            itemHolder.invoicedLayout.visibility = View.GONE
        }
    }

    /**
     * Delete action click listener.
     */
    private fun onDeleteClick(
        timelogDetail: TimelogRecord,
        itemHolder: ItemViewHolder,
        view: View
    ) {
        // Delete sends action code 1 with the delete layout as the anchor view; the clicked view
        // argument is not used.
        listener.onActionClick(1, timelogDetail, itemHolder.deleteLayout)
    }

    /**
     * Duplicate action click listener.
     */
    private fun onDuplicateClick(
        timelogDetail: TimelogRecord,
        itemHolder: ItemViewHolder,
        view: View
    ) {
        // Duplicate sends action code 2 with the duplicate layout as the anchor view.
        listener.onActionClick(2, timelogDetail, itemHolder.duplicateLayout)
    }

    /**
     * Invoice action click listener.
     */
    private fun onInvoicedClick(
        timelogDetail: TimelogRecord,
        itemHolder: ItemViewHolder,
        view: View
    ) {
        // Invoiced sends action code 3 with the invoiced layout as the anchor view.
        listener.onActionClick(3, timelogDetail, itemHolder.invoicedLayout)
    }

    /**
     * Returns the extra3 text of the first recent activity recorded for the record's pk, or ""
     * when there is none.
     */
    private fun fetchLastNote(timelogDetail: TimelogRecord): String {
        val recentActivityCall = ArrayList<RecentActivityDetail>()

        val localDataSource = LocalRepository(activity)

        // Make sure the database is ready
        localDataSource.ensureInitialized()
        // Queries the local store for the record's pk. This runs on every item bind.
        val recentActivityCallLog = localDataSource.getRecentActivities(0, "", "1", timelogDetail.pk, "10")
        if (recentActivityCallLog.size > 0) {
            // The !! throws if the first activity's extra3 is null, and this path returns before
            // clearCache is reached.
            return recentActivityCallLog[0].extra3!!
        }
        // Reached only when the query found no activity.
        localDataSource.clearCache()

        return ""
    }

}
