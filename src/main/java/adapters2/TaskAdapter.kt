/*
 * Renders ProjectDetail rows for a RecyclerView. Each row has a title, a note line and a "quantity
 * X rate" total, plus delete, duplicate and archive panels revealed by swiping. The adapter owns
 * the shared state: the task list, selection mode, the multi-select key list and a single
 * highlighted key. TaskViewHolder.bind reads all of this state on every bind. setSelectionMode,
 * setSelectedPk, updateSelectedPks and setTasks refresh rows themselves, while setSelectedPks and
 * clearSelection leave the refresh to the caller. User actions go out through TaskActionListener:
 * a row tap opens the task or toggles selection depending on the mode, and the side panels report
 * numbered menu actions.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdedor.Utility.SwipeActions.SwipeActionHelper
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProjectDetail
import com.evdedor.miandroid.R

import app.binding.TaskListRowBinding

import constants.AppConstants

import app.db.AccessLevel

class TaskAdapter(
    val activity: Activity,
    val currency: String,
    private val showDetails: Boolean,
    private val list: ArrayList<ProjectDetail>,
    multipleSelectionPk: ArrayList<String>,
    selectedPk: String,
    val getDecimal: String,
    val langCode: String,
    val langCountry: String,
    val statusFilter: String,
    val comingFrom: String,
    val listener: TaskActionListener,
) : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

    /**
     * onMenuAction receives 1 for delete, 2 for duplicate, 3 for archive and 4 for unarchive,
     * together with the panel view that was tapped.
     */
    interface TaskActionListener {
        fun onItemClick(position: Int, taskDetail: ProjectDetail)
        fun onCheckChanged(pk: String, position: Int)
        fun onSelectAll(isSelectAll: Boolean, taskList: ArrayList<ProjectDetail>)
        fun onMenuAction(action: Int, taskDetail: ProjectDetail, view: View)
    }

    /**
     * An inner class, so bind can read the adapter's taskList, prefs, selection fields and
     * listener directly.
     */
    inner class TaskViewHolder(val binding: TaskListRowBinding) : RecyclerView.ViewHolder(binding.root) {
        private val utility = AllFunction(activity)

        fun bind() {
            // bind takes no position argument. It reads absoluteAdapterPosition, which
            // RecyclerView has already set for this holder when onBindViewHolder calls it.
            val task = taskList[absoluteAdapterPosition]

            // The title has three cases. A non-empty currency is shown in normal weight. When
            // currency is empty and comingFrom is "projectList", a default title is shown in
            // italic with a "No Notes" line. Otherwise the project name is shown in bold, with the
            // default title below it.
            if (!task.currency.isNullOrEmpty()) {
                binding.tvMainName.text = task.currency
                binding.tvMainName.setTypeface(Typeface.create(binding.tvMainName.typeface, Typeface.NORMAL))
                binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
            } else if (comingFrom == "projectList") {
                binding.tvMainName.text = prefs.getString("DefaultTaskTitleKey", "Default Task")
                binding.tvMainName.setTypeface(binding.tvMainName.typeface, Typeface.ITALIC)
                binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
                binding.tvSmall.text = prefs.getString("NoNotesKeyMsg", "No Notes")
                binding.tvSmall.setTextColor(ContextCompat.getColor(activity, R.color.black))
            } else {
                binding.tvMainName.text = task.getProjectName2()
                binding.tvMainName.setTypeface(binding.tvMainName.typeface, Typeface.BOLD)
                binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
                binding.tvSmall.text = prefs.getString("DefaultTaskTitleKey", "Default Task")
                binding.tvSmall.setTypeface(binding.tvMainName.typeface, Typeface.ITALIC)
                binding.tvSmall.setTextColor(ContextCompat.getColor(activity, R.color.black))
            }

            // This replaces the note colour set in the branches above. The highlight block further
            // down sets it once more.
            binding.tvSmall.setTextColor(ContextCompat.getColor(activity, R.color.pos_50_alpha))

            // A description counts only if it is non-blank. When currency is set but there is no
            // description, the note line falls back to the "No Notes" text.
            if (!task.description.isNullOrEmpty() && task.description.trim() != "") {
                binding.tvSmall.visibility = View.VISIBLE
                binding.tvSmall.text = task.description
            } else if (!task.currency.isNullOrEmpty()) {
                binding.tvSmall.text = prefs.getString("NoNotesKeyMsg", "No Notes")
            }

            // Four cases, chosen by whether startDate and budget are empty. An empty startDate is
            // replaced by AppConstants.no_val. A non-empty budget is appended after a space and
            // uses formatQuantityForUnit. For example, startDate "3" with budget "h" gives
            // formatQuantityForUnit(3.0, ...) + " h". A non-empty startDate must be a numeric
            // string, because Double.valueOf parses it.
            val quantityText = if (task.startDate == "" && task.budget != "") {
                java.lang.Double.valueOf(AppConstants.no_val).let { AllFunction.formatQuantityForUnit(it, getDecimal, langCode, langCountry) } + " " +task.budget
            } else if (task.startDate == "") {
                AllFunction.formatQuantity(
                    java.lang.Double.valueOf(AppConstants.no_val),
                    getDecimal,
                    langCode,
                    langCountry
                )!!
            } else if (task.budget != "") {
                java.lang.Double.valueOf(task.startDate).let { AllFunction.formatQuantityForUnit(it, getDecimal, langCode, langCountry) } + " " + task.budget
            } else {
                java.lang.Double.valueOf(task.startDate)
                    .let { AllFunction.formatQuantity(it, getDecimal, langCode, langCountry)!! }
            }

            // The rate comes from endDate and is formatted with the adapter's currency. An empty
            // endDate is formatted as AppConstants.no_val instead.
            val rateText = if (task.endDate == "") {
                AllFunction.formatAmount(
                    AppConstants.no_val,
                    "",
                    false,
                    false,
                    currency,
                    true,
                    "",
                    getDecimal,
                    langCode,
                    langCountry
                )!!
            } else {
                AllFunction.formatAmount(
                    task.endDate,
                    "",
                    false,
                    false,
                    currency,
                    true,
                    "",
                    getDecimal,
                    langCode,
                    langCountry
                )!!
            }
            binding.tvTotalAmount.text = "$quantityText X $rateText"

            // --- Selection highlighting ---
            if (isSelectionMode) {
                // The highlight colour is chosen in three cases. If the stored theme equals the
                // default and dark mode is on, blackSelected is used. If the stored theme equals
                // the default in light mode, the activity's theme colour is used. Otherwise the
                // stored string is parsed as a colour, falling back to "#007aff" only when the key
                // is missing.
                val selectedColor = if (prefs.getString(
                        "themeSelectedColor",
                        ""
                    ) == AllFunction.defaultThemeColor && AllFunction.isDarkModeActive(itemView.context)
                ) {
                    ContextCompat.getColor(activity, R.color.blackSelected)
                } else if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                    utility.getThemeColor(itemView.context as Activity)
                } else {
                    Color.parseColor(prefs.getString("themeSelectedColor", "#007aff"))
                }

                binding.layoutCheckBox.visibility = View.VISIBLE
                // The checkbox state is derived from selectedPks and written back to the task's
                // selected flag, so the flag follows the key list on every bind.
                binding.checkBox.isChecked =
                    selectedPks.contains(taskList[absoluteAdapterPosition].name)
                taskList[absoluteAdapterPosition].selected = binding.checkBox.isChecked

                if (binding.checkBox.isChecked) {
                    // A checked row is tinted with the highlight colour at alpha 40. An unchecked
                    // row is reset to white, because a recycled holder may still carry the tint.
                    binding.mainLayout.setBackgroundColor(AllFunction.colorWithAlpha(40, selectedColor))
                } else {
                    binding.mainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                }
            } else {
                // Outside selection mode, the checkbox is hidden and every bound task's selected
                // flag is cleared.
                binding.checkBox.isChecked = false
                binding.layoutCheckBox.visibility = View.GONE
                taskList[absoluteAdapterPosition].selected = false
                binding.mainLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
            }

            // A single highlighted row appears only on a landscape tablet, outside selection mode,
            // when selectedPk is non-empty. The matching row gets a full-strength theme background
            // with white text. The other rows get a white background with black total and note
            // text.
            if (selectedPk != "" && !isSelectionMode &&
                activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                AllFunction.isTablet(activity)
            ) {
                if (selectedPk == taskList[absoluteAdapterPosition].name) {
                    if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                        binding.mainLayout.setBackgroundColor(utility.getThemeColor(itemView.context as Activity))
                    } else {
                        binding.mainLayout.setBackgroundColor(
                            AllFunction.themeColorWithAlpha(
                                255
                            )
                        )
                    }
                    binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.tvSmall.setTextColor(ContextCompat.getColor(activity, R.color.white))
                } else {
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.black))
                    binding.tvSmall.setTextColor(ContextCompat.getColor(activity, R.color.black))
                }
            } else {
                // In every other case, the default white background and colours are restored, so a
                // recycled holder does not keep a highlight.
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
                binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                binding.tvSmall.setTextColor(ContextCompat.getColor(activity, R.color.pos_50_alpha))
            }

            // ✅ Click → open task or toggle selection
            binding.mainLayout.setOnClickListener {
                // A row being removed reports NO_POSITION, and the tap is ignored.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (isSelectionMode) {
                    listener.onCheckChanged(taskList[absoluteAdapterPosition].name, absoluteAdapterPosition)
                } else {
                    listener.onItemClick(absoluteAdapterPosition, taskList[absoluteAdapterPosition])
                }
            }

            // statusFilter is compared with the localized "active" string. The same test is made
            // again in the panel's click handler to choose action 3 or 4.
            if (statusFilter == activity.resources.getString(R.string.active)) {
                binding.imgArchiveUnarchive.setImageResource(R.drawable.ic_outline_archive_white)
            } else {
                binding.imgArchiveUnarchive.setImageResource(R.drawable.ic_outline_unarchive_white)
            }

            // Posted so that it runs after layout, when mainLayout has a measured height. Each
            // action panel is then sized to the row height minus one pixel.
            binding.mainLayout.post {
                binding.layoutDelete.measure(0, 0)
                val deleteParams = binding.layoutDelete.layoutParams
                deleteParams.height = binding.mainLayout.measuredHeight - 1
                binding.layoutDelete.layoutParams = deleteParams

                binding.layoutDuplicate.measure(0, 0)
                val duplicateParams = binding.layoutDuplicate.layoutParams
                duplicateParams.height = binding.mainLayout.measuredHeight - 1
                binding.layoutDuplicate.layoutParams = duplicateParams

                binding.layoutArchiveUnarchive.measure(0, 0)
                val archiveParams = binding.layoutArchiveUnarchive.layoutParams
                archiveParams.height = binding.mainLayout.measuredHeight - 1
                binding.layoutArchiveUnarchive.layoutParams = archiveParams
            }

            // With viewOnly access, all three panels are hidden. With addEdit access, only delete
            // is hidden.
            if (AppConstants.projectSettings.project_task == AccessLevel.viewOnly()) {
                binding.layoutDelete.visibility = View.GONE
                binding.layoutDuplicate.visibility = View.GONE
                binding.layoutArchiveUnarchive.visibility = View.GONE
            } else if (AppConstants.projectSettings.project_task == AccessLevel.addEdit()) {
                binding.layoutDelete.visibility = View.GONE
            }

            // isPressed limits the callback to user touches. The isChecked assignments made
            // earlier in bind could otherwise fire the listener left over from the previous bind.
            binding.checkBox.setOnCheckedChangeListener { _, _ ->
                if (binding.checkBox.isPressed && absoluteAdapterPosition != RecyclerView.NO_POSITION) listener.onCheckChanged(
                    taskList[absoluteAdapterPosition].name,
                    absoluteAdapterPosition
                )
            }

            // The menu actions pass the task captured when bind ran, while the row tap reads the
            // position when the tap happens.
            binding.layoutDelete.setOnClickListener { listener.onMenuAction(1, task, binding.layoutDelete) }
            binding.layoutDuplicate.setOnClickListener { listener.onMenuAction(2, task, binding.layoutDuplicate) }
            binding.layoutArchiveUnarchive.setOnClickListener {
                if (statusFilter == activity.resources.getString(R.string.active)) {
                    listener.onMenuAction(
                        3,
                        task,
                        binding.layoutArchiveUnarchive
                    )
                } else {
                    listener.onMenuAction(4, task, binding.layoutArchiveUnarchive)
                }
            }
        }
    }

    private var isSelectionMode = false
    /**
     * At first this is the constructor's list itself. setTasks replaces it with a copy.
     */
    private var taskList: ArrayList<ProjectDetail> = list
    private var selectedPks: ArrayList<String> = multipleSelectionPk
    private var selectedPk: String = selectedPk
    var prefs: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        private set

    fun setSelectionMode(selection: Boolean) {
        isSelectionMode = selection
        notifyDataSetChanged()
    }

    fun isInSelectionMode(): Boolean = isSelectionMode

    /**
     * pk must be non-null, because the !! throws otherwise. The refresh redraws every row so the
     * old highlight is cleared.
     */
    fun setSelectedPk(pk: String?) {
        selectedPk = pk!!
        notifyDataSetChanged()
    }

    fun getSelectedPk(): String = selectedPk

    /**
     * Copies the keys but does not notify. Rows show the new selection only after the next bind.
     */
    fun setSelectedPks(pks: ArrayList<String>) {
        selectedPks = ArrayList(pks)
    }

    /**
     * Refreshes only the given row, so the caller passes the position whose checkbox changed.
     */
    fun updateSelectedPks(pks: ArrayList<String>, position: Int) {
        selectedPks = ArrayList(pks)
        notifyItemChanged(position)
    }

    fun setTasks(tasks: ArrayList<ProjectDetail>) {
        taskList = ArrayList(tasks)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy. Changes made through it are seen by bind.
     */
    val tasks: ArrayList<ProjectDetail>
        get() = taskList

    fun getSelectedPks(): ArrayList<String> = selectedPks

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        return TaskViewHolder(
            TaskListRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = taskList.size

    /**
     * Forwards the select-all state to the listener together with the full current task list.
     */
    fun notifySelectionChanged(isChecked: Boolean) {
        listener.onSelectAll(isChecked, taskList)
    }

    /**
     * Does not notify. Visible checkboxes keep their state until rows are bound again.
     */
    fun clearSelection() {
        selectedPks = ArrayList()
    }

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * textual order, so swipeActions already exists when init enables swiping.
     */
    private val swipeActions = SwipeActionHelper()

    init {
        swipeActions.setSwipeEnabled(true)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        // The swipe state is keyed by the task's name, so it stays with the task after inserts or
        // removals.
        swipeActions.attach(holder.binding.swipeLayout, taskList[position].name)
        // Runs after attach, so the swipe layout is keyed to this task before the row's content
        // and listeners are set.
        holder.bind()
    }
}
