/*
 * Shows one project's header and a two-page pager of its tasks and time logs. onCreateView builds
 * one set of arguments for both page fragments: the project key, the customer key, the name and
 * the "projectDetail" origin. It then fills the labels from the shared preferences and the
 * company's currency settings, and ties the segmented control to the pager. onResume recomputes
 * total and billed hours from the project's time logs each time the screen returns. onDestroyView
 * drops the binding so that this recompute skips a destroyed view.
 */
package app.projectdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.ProjectTaskViewModeBinding
import app.timelog.TimelogListFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.TimelogDetailStore
import constants.AppConstants

/**
 * One project (TaskListingActivityNew hosts it): its customer, hourly rate and logged and billed
 * hours, and two pages, its tasks (TaskListFragment) and its time logs (TimelogListFragment),
 * switched by the segmented buttons.
 */
class ProjectDetailFragment : Fragment() {

    private var binding: ProjectTaskViewModeBinding? = null
    /**
     * Both pages are created once with this fragment and kept when its view is rebuilt; the
     * getters let the host reach them.
     */
    private val tasksFragment = TaskListFragment()
    private val timeLogsFragment = TimelogListFragment()

    fun getTasksFragment(): TaskListFragment = tasksFragment
    fun getTimeLogsFragment(): TimelogListFragment = timeLogsFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ProjectTaskViewModeBinding.inflate(inflater, container, false)
        binding = b
        val args = arguments ?: Bundle()
        val pageArgs = Bundle().apply {
            putString("projectPk", args.getString("projectPk", ""))
            putString("peoplePk", args.getString("peoplePk", ""))
            putString("projectName", args.getString("projectName", ""))
            putString("comingFrom", "projectDetail")
        }
        tasksFragment.arguments = pageArgs
        // The time-log page gets a copy, so the two pages never share one Bundle object.
        timeLogsFragment.arguments = Bundle(pageArgs)
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        b.itemNameText.text = args.getString("projectName", "")
        b.customerTitleText.text = prefs.getString("CustomerKey", "Customer")
        b.customerText.text = args.getString("peopleName", "")
        b.hourlyRateTitleText.text = prefs.getString("HourlyRateKey", "Hourly Rate")
        // The first company record for the stored company key (default "1"); when there is none,
        // each currency and locale value below falls back to an empty string.
        val company = CompanyDetailLoader().getCompanyDetails(requireActivity(), prefs.getString(AppConstants.companyPrefKey, "1"), "ONE").firstOrNull()
        b.hourlyRateText.text = AllFunction.formatAmount(args.getString("hourlyRate", ""), company?.currencyCode ?: "", false, true, company?.currencySymbol ?: "", true, "",
            company?.decimalPoints ?: "", company?.languageCode ?: "", company?.languageCountry ?: "")
        b.totalHoursTitleText.text = prefs.getString("TotalHoursKey", "Total Hours")
        b.totalBilledHoursTitleText.text = prefs.getString("BilledHoursKey", "Billed Hours")
        b.taskSegmentedButton.setText(prefs.getString("TasksKey", "Tasks"))
        b.timeLogSegmentedButton.setText(prefs.getString("TimeLogsKey", "Time Logs"))
        b.backImage.setOnClickListener { requireActivity().finish() }
        if (requireActivity() is com.evdedor.Activity.TabletActivity) b.backImage.visibility = View.GONE // the pane beside the list, as the contact's
        // With this behavior only the visible page is resumed, so a page's onResume runs when it
        // is switched to.
        b.projectViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): Fragment = if (position == 0) tasksFragment else timeLogsFragment
        }
        // Button position 0 is tasks and 1 is time logs, matching the pager's page order.
        b.projectFilterGroup.setOnPositionChangedListener { position -> b.projectViewPager.currentItem = position }
        return b.root
    }

    override fun onResume() {
        super.onResume()
        val b = binding ?: return
        val logs = TimelogDetailStore().getTimelogs(requireActivity(), arguments?.getString("projectPk", "") ?: "", "Project")
        // Each log's seconds text is parsed as a double and cut to whole seconds before summing:
        // logs reading 90.7 and 30 give 90 + 30 = 120.
        b.totalHoursText.text = AllFunction.formatDuration(logs.sumOf { AllFunction.parseDouble(it.seconds).toLong() })
        // Billed hours count only logs marked invoiced "YES" or carrying a non-empty invoice key.
        b.totalBilledHoursText.text = AllFunction.formatDuration(logs.filter { it.invoiced == "YES" || it.invoiceKey.isNotEmpty() }.sumOf { AllFunction.parseDouble(it.seconds).toLong() })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
