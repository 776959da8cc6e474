/*
 * Shows one time log, read from local storage by the pk in the fragment arguments, with live
 * timer, date, project, task, notes and user, and offers start, pause, stop, edit, invoice,
 * duplicate, mark-as-invoiced and delete. refreshLayout rebuilds the whole header and toolbar from
 * the stored record on creation, on rotation and after an edit. The timer keeps its running total
 * in elapsedMillis, which the chronometer tick, play/pause and the copy path all read or write.
 * Each write goes through LocalRepository and its clearCache, and is usually followed by a sync
 * request. Edits and invoices open other activities whose results come back through
 * handleActivityResult.
 */
package app.timelog

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.evdedor.Activity.TabletActivity
import com.evdedor.Fragments.BaseFragment
import com.evdedor.Invoice.InvoiceActivity
import com.evdedor.TimeLog.TimelogActivity
import com.evdedor.Utility.MyChronometer
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProjectTaskDetailStore
import com.evdedor.classes.TaskDetailStore
import com.evdedor.classes.TimelogRecord
import com.evdedor.classes.TimelogDetailStore
import com.evdedor.miandroid.R
import app.binding.TimelogDetailBinding
import app.callback.PopupMenuHelper
import app.db.DbConstants
import app.db.LocalRepository
import app.analytics.Analytics
import constants.AppConstants
import helpers.ActivityResultHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Handles clicks itself: each toolbar, header and more-menu view built by refreshLayout is given
 * this fragment as its click listener.
 */
class TimelogDetailFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: TimelogDetailBinding
    /**
     * Created in onCreateView and used for the edit (request 900) and invoice (request 899)
     * launches, whose callbacks both go to handleActivityResult.
     */
    private var activityLauncher: ActivityResultHelper? = null

    /**
     * Wall-clock millis of the last start, pause or load of a running timer; it is written into a
     * duplicated record as that record's start time.
     */
    private var startTime = 0L
    /**
     * Running total shown by the chronometer: the tick listener sets it from the chronometer base,
     * and togglePlayPause uses it to rebuild the base on resume. updateTimerStatus and saveTimelog
     * store it, and saveTimelog turns it into hours.
     */
    private var elapsedMillis = 0L

    /**
     * Key of the record on screen, read from the arguments; every repository call in this fragment
     * is made against it.
     */
    private var timelogPk = ""
    /**
     * Compared with "DashBoard" only, to decide whether Back is shown in the landscape tablet
     * split view.
     */
    private var comingFromDashboard = ""
    /**
     * Result of the "Specific" lookup for timelogPk; index 0 is the record shown, and an empty
     * list makes refreshLayout stop early.
     */
    private var timelogDetails: ArrayList<TimelogRecord> = ArrayList()

    private var dateText = ""
    private var taskName = ""
    private var projectName = ""
    /**
     * Set only when the record has a project but no task; refreshLayout falls back to it when the
     * task lookup yields no project name.
     */
    private var defaultProjectName = ""
    private var projectPk = ""
    private var taskPk = ""
    /**
     * Holds the record's project pk (set in loadTimelogDetails), and is passed on to the edit
     * screen and as the invoice's projectPk extra.
     */
    private var projectDisplayName = ""
    /**
     * Set to "3" just before the invoice screen is launched, and checked when its result comes
     * back to choose between chaining another invoice and leaving.
     */
    private var pendingAction = ""

    private lateinit var mainChronometer: MyChronometer
    private lateinit var chronometerText: TextView
    private lateinit var hoursLabel: TextView
    private lateinit var statusLabel: TextView
    private lateinit var statusValue: TextView
    private lateinit var hoursLayout: LinearLayout
    private lateinit var statusLayout: LinearLayout
    private lateinit var projectLayout: LinearLayout
    private lateinit var taskLayout: LinearLayout
    private lateinit var dateValue: TextView
    private lateinit var projectValue: TextView
    private lateinit var taskValue: TextView
    private lateinit var userTitle: TextView
    private lateinit var userValue: TextView
    /**
     * Nullable because it is looked up only in the phone portrait branch of refreshLayout; the
     * tablet header is never searched for it.
     */
    private var layoutProjectTask: LinearLayout? = null
    private lateinit var stopLayout: LinearLayout
    private lateinit var invoiceLayout: LinearLayout
    private lateinit var imgPlay: ImageView
    private lateinit var imgInvoice: ImageView
    private var playText: TextView? = null
    private var editText: TextView? = null
    private var stopText: TextView? = null
    private var invoiceText: TextView? = null
    private lateinit var moreLayout: LinearLayout

    /**
     * Created on each tap of More; refreshLayout checks isInitialized before dismissing it,
     * because before the first tap there is nothing to dismiss.
     */
    lateinit var popup: PopupMenu

    // ─── Public API ──────────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Recorded in the shared constants so other code can tell which screen is in front.
        AppConstants.currentScreen = "timelogdetail"
        binding = TimelogDetailBinding.inflate(inflater, container, false)
        // Built from the hosting activity, so the fragment must be attached to an
        // AppCompatActivity, or the cast throws.
        activityLauncher = ActivityResultHelper(requireActivity() as AppCompatActivity)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the pk and builds the layout once the view exists; every later view lookup depends
        // on binding being inflated first.
        readArguments(view)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The landscape test reads the activity's current resources rather than newConfig, while
        // the rebuild below is given newConfig.orientation.
        val isTabletLayout = AllFunction.isTablet(requireActivity())
        val isActuallyLandscape = requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The layout is rebuilt for the new orientation in every case except a landscape tablet
        // hosted by TimelogActivity.
        if (!(isTabletLayout && isActuallyLandscape) || activity !is TimelogActivity) {
            refreshLayout(newConfig.orientation)
        } else {
            // In that case the hosting TimelogActivity is finished after 150 ms instead of being
            // rebuilt.
            Handler().postDelayed({ finishActivity() }, 150)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutPlayTimer -> togglePlayPause()
            R.id.layoutEdit -> {
                // Inside TimelogActivity the edit form is opened in place; anywhere else a
                // TimelogActivity is started for this pk with isDetail false.
                if (activity is TimelogActivity) {
                    (activity as TimelogActivity).openEdit(projectName, projectDisplayName)
                } else {
                    val intent = Intent(activity, TimelogActivity::class.java)
                    intent.putExtra("timelogPk", timelogPk)
                    intent.putExtra("projectName", projectName)
                    intent.putExtra("isDetail", false)
                    activityLauncher?.launch(900, intent) { result, data ->
                        handleActivityResult(900, result, data)
                    }
                }
            }
            R.id.layoutInvoice -> {
                // For category 3 the tap only logs an upgrade event and opens the store page; no
                // invoice is made.
                if (category == 3) {
                    AllFunction.logAnalyticsEvent(activity, Analytics.invoiceUpgradeEvent())
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evdedor.miandroid")))
                } else if (AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "invoice_limit")) {
                    pendingAction = "3"
                    val pkList = ArrayList<String>().apply { add(timelogPk) }
                    val bundle = Bundle().apply {
                        putString("PK", "")
                        // Sends the record's project pk when one was loaded; otherwise it sends
                        // the projectPk field, which loadTaskAndProject may have filled from the
                        // task.
                        putString("projectPk", projectDisplayName.ifEmpty { projectPk })
                        putInt("comingFrom", 6)
                        putInt("category", 1)
                        putStringArray("timelogPk", pkList.toTypedArray())
                        putBoolean("isDetail", false)
                    }
                    val intent = Intent(activity, InvoiceActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        putExtras(bundle)
                    }
                    activityLauncher?.launch(899, intent) { result, data ->
                        handleActivityResult(899, result, data)
                    }
                } else {
                    showUpgradeAlert()
                }
            }
            R.id.imgBack -> {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            R.id.layoutStop -> stopTimer()
            R.id.layoutMore -> showMoreMenu()
        }
    }

    // ─── Layout ───────────────────────────────────────────────────────────────

    private fun readArguments(view: View) {
        // The fragment must be created with arguments; a missing bundle throws here. Both keys
        // default to empty strings.
        val args = arguments!!
        timelogPk = args.getString("timelogPk", "")
        comingFromDashboard = args.getString("comingFromDashBoard", "")

        // Tells the hosting TimelogActivity that it is showing a detail rather than a list or
        // form.
        if (activity is TimelogActivity) {
            (activity as TimelogActivity).setDetailMode(true)
        }
        refreshLayout(resources.configuration.orientation)
    }

    /**
     * Returns AllFunction.isTablet, and is used alongside orientation to choose between the phone
     * portrait layout and the tablet or landscape layout.
     */
    private fun isCameraActive(): Boolean = AllFunction.isTablet(requireActivity())

    private fun finishActivity() {
        activity?.finish()
    }

    private fun refreshLayout(orientation: Int) {
        // An open more-menu belongs to the old layout, so it is closed before the views it is
        // anchored to are replaced.
        if (::popup.isInitialized) popup.dismiss()

        // Reloading here means every rebuild, including the one after an edit returns, shows what
        // is stored now.
        loadTimelogDetails()

        // With no stored record the old views are left as they are and no listeners are attached.
        if (timelogDetails.size <= 0) {
            return
        }

        // The containers are emptied before inflating, so repeated refreshes after rotation or
        // edit never stack duplicate toolbars or headers.
        binding.toolBarLayoutTablet.removeAllViews()
        binding.toolBarLayoutPhone.removeAllViews()
        binding.headerLayout.removeAllViews()

        // Only the Back icon uses this colour: black on the white theme outside dark mode, white
        // otherwise.
        val iconColor = if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteTheme && !AllFunction.isDarkMode(requireActivity()))
            ContextCompat.getColor(activity!!, R.color.black)
        else
            ContextCompat.getColor(activity!!, R.color.white)

        // The top toolbar is always inflated; its action buttons are used only in the tablet or
        // landscape branch, and its Back, title and More in both.
        binding.toolBarLayoutTablet.visibility = View.VISIBLE
        val toolbarView = layoutInflater.inflate(R.layout.timelog_toolbar_layout, binding.toolBarLayoutTablet, false)
        binding.toolBarLayoutTablet.addView(toolbarView)

        val headerView: View
        val playTimerLayout: LinearLayout
        val editLayout: LinearLayout
        val imgEdit: ImageView

        // Phone portrait uses a compact header and a separate selection bar for the actions;
        // everything else uses the tablet header with the actions on the top toolbar.
        if (!isCameraActive() && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // Phone portrait: selection toolbar below header
            headerView = layoutInflater.inflate(R.layout.timelog_detail_header_phone, binding.headerLayout, false)
            binding.headerLayout.addView(headerView)

            binding.toolBarLayoutPhone.visibility = View.VISIBLE
            val selectionView = layoutInflater.inflate(R.layout.timelog_toolbar_selection_phone, binding.toolBarLayoutPhone, false)
            binding.toolBarLayoutPhone.addView(selectionView)
            // The bar above keeps Back and More; its own actions are the selection bar's here.
            listOf(R.id.layoutPlayTimer, R.id.layoutStop, R.id.layoutEdit, R.id.layoutInvoice).forEach { toolbarView.findViewById<View>(it).visibility = View.GONE }

            // All action fields are rebound to the new selection bar, so clicks and enable states
            // from now on act on the views just inflated.
            playTimerLayout = selectionView.findViewById(R.id.layoutPlayTimer)
            stopLayout = selectionView.findViewById(R.id.layoutStop)
            editLayout = selectionView.findViewById(R.id.layoutEdit)
            invoiceLayout = selectionView.findViewById(R.id.layoutInvoice)
            imgPlay = selectionView.findViewById(R.id.imgPlay)
            playText = selectionView.findViewById(R.id.tvPlay)
            editText = selectionView.findViewById(R.id.tvEdit)
            stopText = selectionView.findViewById(R.id.tvStop)
            invoiceText = selectionView.findViewById(R.id.tvInvoice)
            layoutProjectTask = headerView.findViewById(R.id.layoutProjectTask)
            imgEdit = selectionView.findViewById(R.id.imgEdit)
            imgInvoice = selectionView.findViewById(R.id.imgInvoice)

            // Labels come from preferences keyed by a string name with an English default, as they
            // do throughout this method.
            editText?.text = preferences.getString("EditKey", "Edit")
            invoiceText?.text = preferences.getString("InvoiceStrKey", "Invoice")

            // Checks the theme only; unlike iconColor, dark mode is not taken into account.
            if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteTheme) {
                playText?.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                stopText?.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                editText?.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                invoiceText?.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            }
        } else {
            // Tablet or landscape
            binding.toolBarLayoutPhone.visibility = View.GONE
            headerView = layoutInflater.inflate(R.layout.timelog_detail_header_tablet, binding.headerLayout, false)
            binding.headerLayout.addView(headerView)

            // The same ids are looked up on the top toolbar, whose action buttons stay visible in
            // this branch.
            playTimerLayout = toolbarView.findViewById(R.id.layoutPlayTimer)
            stopLayout = toolbarView.findViewById(R.id.layoutStop)
            editLayout = toolbarView.findViewById(R.id.layoutEdit)
            invoiceLayout = toolbarView.findViewById(R.id.layoutInvoice)
            statusLayout = headerView.findViewById(R.id.layoutStatus)

            // Must come after invoiceLayout and statusLayout are bound above, because
            // setInvoiceEnabled writes to both.
            disableInvoiceIfInvoiced()

            imgPlay = toolbarView.findViewById(R.id.imgPlay)
            playText = toolbarView.findViewById(R.id.tvPlay)
            imgEdit = toolbarView.findViewById(R.id.imgEdit)
            imgInvoice = toolbarView.findViewById(R.id.imgInvoice)
        }

        // Find views common to both layouts
        val imgBack = toolbarView.findViewById<ImageView>(R.id.imgBack)
        val tvTitle = toolbarView.findViewById<TextView>(R.id.tvTimeLogHeader)
        val phoneHeaderMore = toolbarView.findViewById<ImageView>(R.id.imgMore)
        moreLayout = toolbarView.findViewById(R.id.layoutMore)
        val tvDate = headerView.findViewById<TextView>(R.id.tvDate)
        val tvProject = headerView.findViewById<TextView>(R.id.tvProject)
        val tvTask = headerView.findViewById<TextView>(R.id.tvTask)
        // Both header layouts must define all of these ids, since lateinit fields are bound from
        // whichever one was inflated.
        mainChronometer = headerView.findViewById(R.id.mainChronometerTwo)
        chronometerText = headerView.findViewById(R.id.mainChronometerText)
        hoursLabel = headerView.findViewById(R.id.tvHoursLabel)
        statusLabel = headerView.findViewById(R.id.tvStatusLabel)
        statusValue = headerView.findViewById(R.id.tvStatusValue)
        hoursLayout = headerView.findViewById(R.id.layoutHours)
        statusLayout = headerView.findViewById(R.id.layoutStatus)
        projectLayout = headerView.findViewById(R.id.layoutProject)
        taskLayout = headerView.findViewById(R.id.layoutTask)
        dateValue = headerView.findViewById(R.id.tvDateValue)
        projectValue = headerView.findViewById(R.id.tvProjectVal)
        taskValue = headerView.findViewById(R.id.tvTaskVal)
        userTitle = headerView.findViewById(R.id.tvUserTitle)
        userValue = headerView.findViewById(R.id.tvUserValue)

        // The newest user from this record's recent activities; the Users row is revealed only
        // when one is found.
        val recentUser = loadRecentActivityUser()
        if (recentUser.isNotEmpty()) {
            userTitle.visibility = View.VISIBLE
            userTitle.text = preferences.getString("UsersKey", "Users")
            userValue.visibility = View.VISIBLE
        }

        imgBack.setColorFilter(iconColor)
        // Beside the list (a landscape tablet's split view), Back is shown only when the screen was
        // opened from the dashboard; TimelogActivity fills the screen and always shows it.
        if (isCameraActive() && orientation == Configuration.ORIENTATION_LANDSCAPE && activity !is TimelogActivity) {
            if (comingFromDashboard == "DashBoard") {
                imgBack.visibility = View.VISIBLE
                imgBack.setOnClickListener(this)
            } else {
                imgBack.visibility = View.GONE
            }
        } else {
            imgBack.visibility = View.VISIBLE
            imgBack.setOnClickListener(this)
        }

        // Built from two labels, so with the defaults the title reads "Time Log Details".
        tvTitle.text = preferences.getString("TimeLogtitleKey", "Time Log")!! + " " + preferences.getString("DetailsKey", "Details")
        tvDate.text = preferences.getString("DateKey", "Date")
        tvProject.text = preferences.getString("ProjectKey", "Project")
        hoursLabel.text = preferences.getString("HoursKey", "Hours")
        statusLabel.text = preferences.getString("StatusKey", "Status")
        statusValue.text = preferences.getString("InvoicedKey", "Invoiced")
        projectValue.hint = preferences.getString("ProjectKey", "Project")
        tvTask.text = preferences.getString("TaskKey", "Task")
        taskValue.hint = preferences.getString("TaskKey", "Task")
        userValue.text = recentUser

        // Theme-specific tint
        if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteTheme) {
            imgEdit.setColorFilter(ContextCompat.getColor(activity!!, R.color.black))
            imgInvoice.setColorFilter(ContextCompat.getColor(activity!!, R.color.black))
            phoneHeaderMore?.setColorFilter(ContextCompat.getColor(activity!!, R.color.black))
            tvProject.setTextColor(ContextCompat.getColor(activity!!, R.color.pos_50_alpha))
            hoursLabel.setTextColor(ContextCompat.getColor(activity!!, R.color.pos_50_alpha))
            statusLabel.setTextColor(ContextCompat.getColor(activity!!, R.color.pos_50_alpha))
            projectValue.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            tvTitle.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            tvTask.setTextColor(ContextCompat.getColor(activity!!, R.color.pos_50_alpha))
            taskValue.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            tvDate.setTextColor(ContextCompat.getColor(activity!!, R.color.pos_50_alpha))
            dateValue.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            mainChronometer.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            chronometerText.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            userTitle.setTextColor(ContextCompat.getColor(activity!!, R.color.pos_50_alpha))
            userValue.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
        }

        // Every value below is read from the first and only record of the "Specific" lookup.
        val tlDetail = timelogDetails[0]
        // Date
        dateText = tlDetail.date ?: ""
        // An empty date falls back to now, so a record with no date shows the current date.
        if (dateText == "") dateText = allFunction.currentTimeMillis().toString()
        // The stored date must be a decimal millisecond count; any other text makes toLong throw
        // before formatting.
        dateText = AllFunction.getFormattedDateTime(dateText.toLong(), 2, 1, 3, false, dateFormatPattern(), timeFormatPattern())
        dateValue.text = dateText

        // Each tick derives elapsedMillis from the chronometer base, so the field always holds
        // what is on screen; a tick also swaps the static text for the live chronometer.
        mainChronometer.setOnChronometerTickListener { chronometer ->
            elapsedMillis = SystemClock.uptimeMillis() - chronometer.base
            chronometer.text = AllFunction.formatDuration(elapsedMillis / 1000)
            chronometerText.visibility = View.GONE
            mainChronometer.visibility = View.VISIBLE
        }

        // Timer status
        when (tlDetail.status) {
            "1" -> {
                // Status "1" is a running timer: invoicing is off, the play button shows Pause,
                // and the chronometer starts at once.
                setInvoiceEnabled(false)
                startTime = allFunction.currentTimeMillis()
                chronometerText.visibility = View.VISIBLE
                chronometerText.text = AllFunction.formatDuration(tlDetail.durationSeconds?.toLong() ?: 0L)
                mainChronometer.visibility = View.GONE
                // The base is pushed back by the time since the stored start plus the stored
                // accumulated time; started 60000 ms ago with 30000 ms accumulated, it is set
                // 90000 ms back and the first tick shows 90 s.
                mainChronometer.base = SystemClock.uptimeMillis() -
                        ((System.currentTimeMillis() - (tlDetail.startTime?.toLong() ?: 0L)) +
                        (tlDetail.accumulatedTime?.toLong() ?: 0L))
                mainChronometer.text = AllFunction.formatDuration(tlDetail.durationSeconds?.toLong() ?: 0L)
                mainChronometer.start()
                updatePlayIcon(true)
                playText?.text = preferences.getString("PauseKey", "Pause")
            }
            "0" -> {
                // Status "0" is a stopped timer, the only state in which invoicing is offered
                // here; Stop is hidden because there is nothing to stop.
                setInvoiceEnabled(true)
                updatePlayIcon(false)
                playText?.text = preferences.getString("StartKey", "Start")
                // The base is placed elapsedMillis back without starting, so a later resume counts
                // on from the stored duration; 125 s stored gives a base 125000 ms back.
                stopLayout.visibility = View.GONE
                elapsedMillis = (tlDetail.durationSeconds?.toLong() ?: 0L) * 1000
                mainChronometer.base = SystemClock.uptimeMillis() - elapsedMillis
                mainChronometer.text = AllFunction.formatDuration(tlDetail.durationSeconds?.toLong() ?: 0L)
            }
            else -> {
                // Any other status, such as the "2" written on pause, is treated as paused: the
                // stored duration is shown and the button reads Resume.
                setInvoiceEnabled(false)
                updatePlayIcon(false)
                elapsedMillis = (tlDetail.durationSeconds?.toLong() ?: 0L) * 1000
                mainChronometer.base = SystemClock.uptimeMillis() - elapsedMillis
                mainChronometer.text = AllFunction.formatDuration(tlDetail.durationSeconds?.toLong() ?: 0L)
                // This label is a fixed English word, unlike the Start and Pause labels read from
                // preferences.
                playText?.text = "Resume"
            }
        }

        // Task & project
        val tl = loadTaskAndProject(tlDetail.taskPk ?: "")
        // loadTaskAndProject returns the task name then the project name, each "" when not found,
        // and may also set the taskPk and projectPk fields.
        taskName = tl[0]
        projectName = tl[1]
        // A record with a project but no task gets its name from loadTimelogDetails instead.
        if (projectName == "") projectName = defaultProjectName

        if (projectName != "") {
            projectLayout.visibility = View.VISIBLE
            projectValue.text = projectName
        } else {
            projectLayout.visibility = View.GONE
        }

        // The task row is shown whenever the record names a task, even if the lookup found no name
        // for it.
        if (tlDetail.taskPk != null && tlDetail.taskPk != "") {
            taskLayout.visibility = View.VISIBLE
            if (taskName != "") {
                taskValue.setTypeface(Typeface.create(taskValue.typeface, Typeface.NORMAL))
                taskValue.text = taskName
            } else {
                // A task pk with no name found is shown in italics as the default-task label, with
                // two trailing spaces.
                taskValue.setTypeface(taskValue.typeface, Typeface.ITALIC)
                taskValue.text = preferences.getString("DefaultTaskTitleKey", "Default Task")!! + "  "
            }
        } else {
            taskLayout.visibility = View.GONE
        }

        // The combined project and task block is hidden only when both values are blank, which
        // counts the default-task label as text.
        if (projectValue.text.trim() == "" && taskValue.text.trim() == "") {
            layoutProjectTask?.visibility = View.GONE
        } else {
            layoutProjectTask?.visibility = View.VISIBLE
        }

        // The notes section is hidden when there are no notes; saveTimelog copies notes only when
        // this section is visible, so the "No Notes" placeholder is never copied.
        if (tlDetail.notes != null && tlDetail.notes != "") {
            binding.viewNotes.visibility = View.VISIBLE
            binding.tvNotesHeader.text = preferences.getString("NotesKey", "Notes")
            binding.tvNotes.text = tlDetail.notes
            binding.tvNotes.setTextColor(Color.BLACK)
        } else {
            binding.viewNotes.visibility = View.GONE
            binding.tvNotes.text = preferences.getString("NoNotesKeyMsg", "No Notes")
            binding.tvNotes.setTextColor(ContextCompat.getColor(activity!!, R.color.hint_color))
        }

        // Show chronometer after a delay
        Handler().postDelayed({
            // After 100 ms the live chronometer replaces the static duration text, even when the
            // timer is not running.
            chronometerText.visibility = View.GONE
            mainChronometer.visibility = View.VISIBLE
        }, 100)

        // Restrict timer controls by time log permission
        if (AppConstants.permissions.timeLog == DbConstants.permissionViewOnly()) {
            // View-only timelog permission dims and disables play, stop and edit; otherwise all
            // three are re-enabled, since views rebuilt here start fresh.
            playTimerLayout.isEnabled = false; playTimerLayout.alpha = 0.5f
            stopLayout.isEnabled = false; stopLayout.alpha = 0.5f
            editLayout.isEnabled = false; editLayout.alpha = 0.5f
        } else {
            playTimerLayout.isEnabled = true; playTimerLayout.alpha = 1f
            stopLayout.isEnabled = true; stopLayout.alpha = 1f
            editLayout.isEnabled = true; editLayout.alpha = 1f
        }

        // Runs after the status switch, so invoice permission or a disabled feature turns
        // invoicing off even for a stopped timer.
        if (AppConstants.permissions.invoice == DbConstants.permissionViewOnly() ||
            AppConstants.permissions.invoice == DbConstants.permissionLimited() ||
            !AllFunction.isFeatureEnabled(1)) {
            setInvoiceEnabled(false)
        }

        // Listeners are attached last, only after a record has loaded, and each routes back to
        // onClick by view id.
        playTimerLayout.setOnClickListener(this)
        stopLayout.setOnClickListener(this)
        editLayout.setOnClickListener(this)
        invoiceLayout.setOnClickListener(this)
        moreLayout.setOnClickListener(this)
    }

    // ─── Timer actions ────────────────────────────────────────────────────────

    private fun togglePlayPause() {
        // Invoicing is switched off for both pause and resume; only stopTimer turns it back on.
        setInvoiceEnabled(false)
        // On pause the chronometer stops and status 2 is stored together with the current
        // elapsedMillis.
        if (mainChronometer.isRunning) {
            mainChronometer.stop()
            startTime = allFunction.currentTimeMillis()
            updateTimerStatus(2)
            updatePlayIcon(false)
            playText?.text = "Resume"
        } else {
            // Resuming rebuilds the base from elapsedMillis, so the count goes on from the paused
            // total and not from zero.
            mainChronometer.base = SystemClock.uptimeMillis() - elapsedMillis
            stopLayout.visibility = View.VISIBLE
            startTime = allFunction.currentTimeMillis()
            mainChronometer.start()
            updateTimerStatus(1)
            updatePlayIcon(true)
            playText?.text = preferences.getString("PauseKey", "Pause")
        }
        // Sync is requested after either branch has written the new status.
        AllFunction.requestSync(activity)
    }

    /**
     * Stores status 0 with the current elapsedMillis, offers invoicing again and hides Stop,
     * matching the stopped layout built by refreshLayout.
     */
    private fun stopTimer() {
        mainChronometer.stop()
        updateTimerStatus(0)
        updatePlayIcon(false)
        setInvoiceEnabled(true)
        playText?.text = preferences.getString("StartKey", "Start")
        stopLayout.visibility = View.GONE
    }

    /**
     * Switches between the pause and play images; a tint is set only on the white theme, black for
     * pause and the paid colour for play.
     */
    private fun updatePlayIcon(isPlaying: Boolean) {
        if (isPlaying) {
            imgPlay.setImageResource(R.drawable.ic_pause_white)
            if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteTheme) {
                imgPlay.setColorFilter(ContextCompat.getColor(activity!!, R.color.black))
            }
        } else {
            imgPlay.setImageResource(R.drawable.ic_play_timer)
            if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteTheme) {
                imgPlay.setColorFilter(ContextCompat.getColor(activity!!, R.color.paid))
            }
        }
    }

    /**
     * Writes the status, the current time, elapsedMillis and its value in hours for this record,
     * then reloads timelogDetails so later invoice checks and menus see the new state.
     */
    fun updateTimerStatus(status: Int) {
        val repo = LocalRepository(activity)
        // Each repository use in this fragment follows the same order: construct,
        // ensureInitialized, work, then clearCache.
        repo.ensureInitialized()
        repo.updateTimeLogTimer(
            timelogPk, status, allFunction.currentTimeMillis().toString(),
            elapsedMillis, AllFunction.millisToHours(elapsedMillis).toString()
        )
        repo.clearCache()
        loadTimelogDetails()
        // On a landscape TabletActivity the target fragment gets an OK result, so it must have
        // been set by whoever added this fragment, or the !! throws.
        if (activity!! is TabletActivity && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, getActivity()!!.intent)
        }
    }

    /**
     * Creates a new record from the on-screen values; an empty project or task pk together with
     * non-blank text on screen first creates that project or task. An empty timelog pk is what
     * makes the new time log itself get saved. mark is stored as the new record's status: 1 when
     * the user chose to keep the timer running, 0 otherwise.
     */
    fun saveTimelog(changeProjectPk: String, changeTaskPk: String, changeTimeLogPk: String, mark: Int) {
        var projectPk = changeProjectPk
        var taskPk = changeTaskPk
        // The copy is dated now rather than with the source record's date.
        dateText = allFunction.currentTimeMillis().toString()

        // A new project is made only when no pk was given and the project text is non-blank; any
        // failure is printed and skipped, and the code goes on to the task.
        if (changeProjectPk == "" && projectValue.text.toString().trim() != "") {
            try {
                val repo = LocalRepository(activity)
                repo.ensureInitialized()
                // New keys are a type prefix plus a random UUID, and each create is paired with an
                // activity entry keyed the same way.
                projectPk = "PROJ-${UUID.randomUUID()}"
                repo.saveProjectRecord(
                    projectPk, 1, 1,
                    preferences.getString(AppConstants.companyPkKey, "1"), "", "", "", "",
                    projectValue.text.toString().trim(), "", "",
                    preferences.getString("current_user_id", "0"),
                    0, Calendar.getInstance().timeInMillis, false, 0L, 0L,
                )
                val notiId = "ACT-${UUID.randomUUID()}"
                repo.saveActivity(
                    notiId, preferences.getString(AppConstants.companyPkKey, "1"),
                    projectPk,
                    DbConstants.moduleProject(), DbConstants.actionCreate(),
                    projectValue.text.toString().trim(), "", "", "", "",
                    0, 0, Calendar.getInstance().timeInMillis, 0, false, 0,
                )
                repo.clearCache()
            } catch (e: Exception) { e.printStackTrace() }
        }

        // The task is linked to the project pk resolved above, or to "0" when there is none.
        if (changeTaskPk == "" && taskValue.text.toString().trim() != "") {
            try {
                val repo = LocalRepository(activity)
                repo.ensureInitialized()
                // Reads the local projectPk, so a project created just above is the one the new
                // task belongs to.
                val pkForProductSave = projectPk.takeIf { it.isNotEmpty() } ?: "0"
                taskPk = "TASK-${UUID.randomUUID()}"
                repo.insertTask(
                    taskPk, 1, 1,
                    pkForProductSave, "", "", "NO", "",
                    taskValue.text.toString().trim(),
                    preferences.getString("current_user_id", "0"),
                    0, Calendar.getInstance().timeInMillis,
                    preferences.getString(AppConstants.companyPkKey, "1"),
                    false, "", "", "1", "", "", 0L, 0L,
                )
                // The activity entry for a task with no project leaves the project fields blank;
                // with a project it also records the project name and pk.
                if (pkForProductSave == "0") {
                    val notiId = "ACT-${UUID.randomUUID()}"
                    repo.saveActivity(
                        notiId, preferences.getString(AppConstants.companyPkKey, "1"),
                        taskPk,
                        DbConstants.moduleTask(), DbConstants.actionCreate(),
                        taskValue.text.toString().trim(), "", "", "", "",
                        0, 0, Calendar.getInstance().timeInMillis, 0, false, 0,
                    )
                } else {
                    val notiId = "ACT-${UUID.randomUUID()}"
                    repo.saveActivity(
                        notiId, preferences.getString(AppConstants.companyPkKey, "1"),
                        taskPk,
                        DbConstants.moduleTask(), DbConstants.actionCreate(),
                        taskValue.text.toString().trim(), "",
                        projectValue.text.toString().trim(),
                        pkForProductSave, "", 0, 0, Calendar.getInstance().timeInMillis, 0, false, 0,
                    )
                }
                repo.clearCache()
            } catch (e: Exception) { e.printStackTrace() }
        }

        // The new time log is written only when the caller passes an empty time log pk.
        if (changeTimeLogPk == "") {
            val repo = LocalRepository(activity)
            repo.ensureInitialized()
            val timelogId = "TIMELOG-${UUID.randomUUID()}"
            // Hours are elapsedMillis divided by 3600000, so 5400000 ms is stored as "1.5"; the
            // start time is the startTime field and the pk order matches the project and task
            // resolved above.
            repo.saveTimeLogRecord(
                timelogId, 1, 1,
                "", taskPk,
                dateText, "", "",
                if (binding.viewNotes.visibility == View.VISIBLE) binding.tvNotes.text.toString().trim() else "",
                (elapsedMillis / 3600000.0).toString(),
                mark,
                preferences.getString(AppConstants.companyPkKey, "1"),
                startTime.toString(), elapsedMillis, "{}", "",
                preferences.getString("current_user_id", "0"),
                0, Calendar.getInstance().timeInMillis, false,
                projectPk, 0L, 0L,
            )
            val notiId = "ACT-${UUID.randomUUID()}"
            repo.saveActivity(
                notiId, preferences.getString(AppConstants.companyPkKey, "1"),
                timelogId,
                DbConstants.moduleTimeLog(), DbConstants.actionCreate(),
                "", "", "", "", "", 0, 0, Calendar.getInstance().timeInMillis, 0, false, 0,
            )
            repo.clearCache()
            AllFunction.logEvent("Time Log", "Create", "")
            AllFunction.requestSync(activity)

            // A portrait tablet or any phone finishes with the project pk as the result; a
            // landscape tablet stays open and broadcasts UPDATE_DATA instead.
            if (AllFunction.isTablet(requireActivity()) && activity!!.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                finishPresentation(projectPk)
            } else if (AllFunction.isTablet(requireActivity())) {
                if (AllFunction.isTablet(requireActivity()) && activity!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    requireActivity().sendBroadcast(Intent("UPDATE_DATA"))
                }
            } else {
                finishPresentation(projectPk)
            }
        }
    }

    /**
     * Returns OK to the caller with the project pk as an extra, then closes the hosting activity.
     */
    private fun finishPresentation(projectPk: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("projectPk", projectPk)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    // ─── More menu ────────────────────────────────────────────────────────────

    private fun showMoreMenu() {
        // Each tap builds a fresh menu anchored to More and re-reads the record, so visibility
        // reflects the latest stored status and invoice flag.
        popup = PopupMenu(activity, moreLayout)
        popup.menuInflater.inflate(R.menu.timelog_filter_menu, popup.menu)

        timelogDetails = TimelogDetailStore().getTimelogs(activity, timelogPk, "Specific")
        // Create-invoice is always hidden here, since the toolbar's Invoice action covers it.
        popup.menu.findItem(R.id.menu_create_invoice).isVisible = false

        if (timelogDetails.size > 0) {
            // Mark-as-invoiced is offered only for a record not yet invoiced whose status is
            // neither running ("1") nor paused ("2").
            if (!AllFunction.isTrueValue(timelogDetails[0].invoiced) &&
                timelogDetails[0].status != "1" && timelogDetails[0].status != "2") {
                popup.menu.findItem(R.id.menu_invoiced).isVisible = true
                popup.menu.findItem(R.id.menu_invoiced).setIcon(R.drawable.ic_menu_mark_as_invoiced)
                    .title = preferences.getString("MarkAsInvoicedKey", "Mark as Invoiced")
            } else {
                popup.menu.findItem(R.id.menu_invoiced).isVisible = false
            }
        }

        popup.menu.findItem(R.id.menu_copy).isVisible = true
        popup.menu.findItem(R.id.menu_copy).setIcon(R.drawable.ic_menu_duplicate)
            .title = preferences.getString("CopyKey", "Duplicate")

        popup.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
            .title = preferences.getString("backupActionSheetDelete", "Delete")

        // Colours the title of the item at index 3 in red, reading the item by position rather
        // than by id.
        val deleteTitle = SpannableString(popup.menu.getItem(3).title)
        val red = ContextCompat.getColor(requireContext(), R.color.red)
        deleteTitle.setSpan(ForegroundColorSpan(red), 0, deleteTitle.length, 0)
        popup.menu.getItem(3).title = deleteTitle

        // View-only permission hides all three actions; the no-delete permission hides only
        // Delete.
        if (AppConstants.permissions.timeLog == DbConstants.permissionViewOnly()) {
            popup.menu.findItem(R.id.menu_invoiced).isVisible = false
            popup.menu.findItem(R.id.menu_delete).isVisible = false
            popup.menu.findItem(R.id.menu_copy).isVisible = false
        } else {
            if (AppConstants.permissions.timeLog == DbConstants.permissionNoDelete()) {
                popup.menu.findItem(R.id.menu_delete).isVisible = false
            }
        }

        // For category 3, marking as invoiced is never offered, whatever the permission.
        if (category == 3) popup.menu.findItem(R.id.menu_invoiced).isVisible = false

        // Icons are forced on before show, and the click listener is attached afterwards, before
        // any item can be tapped.
        PopupMenuHelper.forceShowMenuIcons(popup)
        popup.show()

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // The confirmation drops the "%lu" count from its message, since only one record
                // is deleted; Yes runs deleteTimelog and No cancels the dialog.
                R.id.menu_delete -> allFunction.showAlertDialog(
                    activity,
                    preferences.getString("AlertKey", "Alert"),
                    preferences.getString("AskForDeleteTimeLogMsg", "Are you sure you want to delete %lu time log?")!!
                        .replace("%lu", ""),
                    preferences.getString("YesKey", "Yes"),
                    preferences.getString("NoKey", "No"),
                    false, true, "no",
                    { _, _ -> deleteTimelog() },
                    { dialog, _ -> dialog.cancel() },
                    null, true
                )
                R.id.menu_copy -> {
                    // Usage counts are refreshed first so the limit checks below see the current
                    // total.
                    AllFunction.refreshUsageCounts(activity)
                    val timelogCount = allFunction.getTimelogCount(activity)
                    when {
                        // Checks run in order and the first match wins; with 7 time logs, a trial
                        // already taken, no purchase and no active plan, the limit message reads
                        // "You've 7 timelogs…" and an upgrade alert follows.
                        timelogCount >= 5 && preferences.getBoolean("trial_taken", false) && !preferences.getBoolean("purchase_found", false) && !AllFunction.hasActivePlan() -> {
                            val limitMsg = preferences.getString("FreeUserTimelogsLimitKey", "You've %@ timelogs and as per free version allowing 5 timelogs, kindly purchase the plan required for the data to continue.")!!
                                .replace("%@", timelogCount.toString())
                            AppConstants.limitFeature = "timelog_limit"
                            AppConstants.limitMessage = limitMsg
                            AppConstants.upgradeReason = "limit"
                            showUpgradeAlert()
                        }
                        // A user with no purchase, no trial taken and no active plan is offered
                        // the free trial instead of a copy.
                        !preferences.getBoolean("purchase_found", false) && !preferences.getBoolean("trial_taken", false) && !AllFunction.hasActivePlan() ->
                            showFreeTrialPopup(preferences.getString("TimeLogtitleKey", "Time Log")!!.lowercase(Locale.ROOT))
                        // Users who pass the checks above but are over the plan limit see the
                        // upgrade alert.
                        !AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "timelog_limit") -> showUpgradeAlert()
                        // While the timer runs, the user chooses whether the copy keeps running
                        // (mark 1) or starts stopped (mark 0); with the timer stopped the copy
                        // always gets 0.
                        mainChronometer.isRunning -> allFunction.showAlertDialog(
                            activity,
                            preferences.getString("AlertKey", "Alert"),
                            preferences.getString("RunningTimerMsg", "Do you want to keep running timer?"),
                            preferences.getString("YesKey", "Yes"),
                            preferences.getString("NoKey", "No"),
                            false, true, "no",
                            { _, _ -> saveTimelog(projectPk, taskPk, "", 1) },
                            { _, _ -> saveTimelog(projectPk, taskPk, "", 0) },
                            null, false
                        )
                        else -> saveTimelog(projectPk, taskPk, "", 0)
                    }
                }
                R.id.menu_invoiced -> markAsInvoiced()
            }
            true
        }
    }

    /**
     * Stores "YES" as the invoiced flag with an empty second value, then requests sync; the
     * current layout is not rebuilt.
     */
    private fun markAsInvoiced() {
        val repo = LocalRepository(activity)
        repo.ensureInitialized()
        // The invoiced flag is the string "YES", which is the same value setInvoiceEnabled and
        // disableInvoiceIfInvoiced compare against.
        repo.updateTimeLogInvoice(timelogPk, "", "YES")
        repo.clearCache()
        AllFunction.requestSync(activity)
    }

    /**
     * Records the delete as an activity for this pk after marking it synced, requests sync, then
     * leaves the screen.
     */
    private fun deleteTimelog() {
        val repo = LocalRepository(requireActivity())
        repo.ensureInitialized()
        repo.markTimeLogSynced(timelogPk)
        repo.saveActivity(
            "ACT-${UUID.randomUUID()}",
            preferences.getString(AppConstants.companyPkKey, "1"),
            timelogPk, DbConstants.moduleTimeLog(), DbConstants.actionDelete(),
            "", "", "", "", "", 0, 0, Calendar.getInstance().timeInMillis, 0, false, 0,
        )
        repo.clearCache()
        AllFunction.requestSync(requireActivity())

        // On a landscape TabletActivity the target fragment gets an OK result and this fragment
        // stays; elsewhere the activity returns OK and finishes.
        if (activity!! is TabletActivity && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity!!.intent)
        } else {
            activity!!.setResult(Activity.RESULT_OK); activity!!.finish()
        }
    }

    // ─── Data loading ─────────────────────────────────────────────────────────

    private fun loadTimelogDetails() {
        // The "Specific" query fetches the single record for timelogPk; an empty result leaves the
        // project fields as they were.
        timelogDetails = TimelogDetailStore().getTimelogs(activity, timelogPk, "Specific")
        if (timelogDetails.isEmpty()) return
        // A project is looked up here only for a record that has a project but no task; a record
        // with a task gets its project through loadTaskAndProject.
        if ((timelogDetails[0].taskPk.isNullOrEmpty()) && !timelogDetails[0].projectPk.isNullOrEmpty()) {
            val repo = LocalRepository(activity); repo.ensureInitialized()
            defaultProjectName = repo.getProjectName(timelogDetails[0].projectPk)
            projectDisplayName = timelogDetails[0].projectPk ?: ""
            projectPk = timelogDetails[0].projectPk ?: ""
            repo.clearCache()
        }
    }

    /**
     * Returns extra3 of the first recent activity for this record, which must not be null, or ""
     * when there is none; the cache is cleared on both paths.
     */
    private fun loadRecentActivityUser(): String {
        val repo = LocalRepository(requireActivity())
        repo.ensureInitialized()
        // Asks for at most "10" entries tied to timelogPk, but only the first is used.
        val activityList = repo.getRecentActivities(0, "", "1", timelogPk, "10")
        if (activityList.size > 0) {
            // The cache is cleared before the newest user is returned.
            val user = activityList[0].extra3!!
            repo.clearCache()
            return user
        }
        repo.clearCache()
        return ""
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    private fun setInvoiceEnabled(enabled: Boolean) {
        // A record whose invoiced flag is "YES" is never re-enabled, whatever is asked.
        val isInvoiced = timelogDetails.size > 0 && timelogDetails[0].invoiced == "YES"
        if (enabled && !isInvoiced) {
            invoiceLayout.isEnabled = true
            invoiceLayout.isClickable = true
            imgInvoice.setAlpha(1.0f)
            invoiceText?.alpha = 1.0f
            // When invoicing is available the Invoiced status row is hidden but keeps its space.
            statusLayout.visibility = View.INVISIBLE
        } else {
            // Whenever invoicing is off, the status row is shown, and so is the fixed "Invoiced"
            // text refreshLayout put in it.
            statusLayout.visibility = View.VISIBLE
            invoiceLayout.isEnabled = false
            invoiceLayout.isClickable = false
            // Only this branch checks imgInvoice, so a call asking to enable invoicing must come
            // after imgInvoice has been bound.
            if (::imgInvoice.isInitialized) imgInvoice.setAlpha(0.5f)
            invoiceText?.alpha = 0.5f
        }
    }

    /**
     * Used in the tablet branch before any timer state is applied, so an invoiced record shows its
     * status row and a dimmed Invoice action.
     */
    private fun disableInvoiceIfInvoiced() {
        if (timelogDetails.size > 0 && timelogDetails[0].invoiced == "YES") {
            setInvoiceEnabled(false)
        }
    }

    /**
     * Looks up the task by pk and then the task's project, and returns task name then project name
     * with "" for each not found. Along the way it sets the taskPk and projectPk fields, which the
     * duplicate action later passes to saveTimelog.
     */
    private fun loadTaskAndProject(prodPk: String): ArrayList<String> {
        val result = ArrayList<String>()
        val taskStore = TaskDetailStore()
        // The fetchingTasks flag is raised only for the length of the getTasks call.
        AppConstants.fetchingTasks = true
        val taskList = taskStore.getTasks(activity, "ONE", prodPk)
        AppConstants.fetchingTasks = false

        var projNm = ""
        // The first task found supplies both the name and the taskPk field.
        val taskNm = if (taskList.size > 0) {
            taskPk = taskList[0].pk
            taskList[0].name
        } else ""

        val projectStore = ProjectTaskDetailStore()
        AppConstants.fetchingProjects = true
        // Projects are looked up only for a task with a non-empty project pk, and fetchingProjects
        // is cleared only inside this branch.
        if (taskList.size > 0 && taskList[0].projectPk != "") {
            val projList = projectStore.loadProjects(requireActivity(), "ONE", taskList[0].projectPk)
            AppConstants.fetchingProjects = false
            if (projList.size > 0) {
                projNm = projList[0].projectName
                projectPk = taskList[0].projectPk
            }
        }

        // Order matters: refreshLayout reads index 0 as the task and index 1 as the project.
        result.add(taskNm)
        result.add(projNm)
        return result
    }

    // ─── Activity result ──────────────────────────────────────────────────────

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result, or an invoice result with no data, ends here after the optional
        // preference update.
        if (resultCode != Activity.RESULT_OK || (requestCode == 899 && data == null)) {
            // A cancelled invoice screen (Back, which hands back no data) on a landscape tablet
            // moves the saved selection back to the time logs entry.
            if (requestCode == 899 && (pendingAction != "3" || data?.getBooleanExtra("saveNew", true) != true) && activity is TabletActivity && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                preferences.edit().apply { putString("selectedKey", "TimeLogsKey"); apply() }
            }
            return
        }
        when (requestCode) {
            // Saving an invoice with saveNew (true when the extra is absent) broadcasts the change
            // and clicks Invoice again, which runs the invoice path once more.
            899 -> if (pendingAction == "3" && data!!.getBooleanExtra("saveNew", true)) {
                Intent("DUPLICATE_ITEM_RECEIVER").apply { putExtra("IS_FROM", "IS_FROM_INVOICE") }
                    .also { requireActivity().sendBroadcast(it) }
                // Goes through onClick, so the plan-limit check and pendingAction are applied
                // again for the next invoice.
                invoiceLayout.performClick()
            } else {
                // Otherwise the broadcast tells listeners the invoice is done; on a landscape
                // TabletActivity it also asks them to change fragment and this screen stays.
                val isTab = activity is TabletActivity && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                Intent("DUPLICATE_ITEM_RECEIVER").apply {
                    putExtra("IS_FROM", "IS_FROM_INVOICE")
                    if (isTab) putExtra("IS_CHANGE_FRAGMENT", true)
                }.also { requireActivity().sendBroadcast(it) }
                // Off the landscape tablet split view the screen closes after the invoice is
                // saved.
                if (!isTab) activity?.finish()
            }
            // After an edit, only a landscape TabletActivity passes the result to the target
            // fragment and rebuilds this layout; other hosts take no action here.
            900 -> if (activity!! is TabletActivity && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity!!.intent)
                refreshLayout(resources.configuration.orientation)
            }
        }
    }

}
