/*
 * Binds ProjectRecord rows into a RecyclerView and forwards clicks and checkbox changes to a
 * ProjectListener instead of changing selection itself. The host keeps the list of checked pk
 * values and pushes it back through setSelectedPks or updateSelectedPks. bind then checks each row
 * whose pk is in that list and copies the state onto the record's selected flag. The single
 * selected pk colors a row only in landscape on a tablet while multi-select is off, and every bind
 * reads row colors from the themeSelectedColor preference.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.ProjectTaskRowBinding
import common.SharedImageHolder
import constants.AppConstants

import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProjectRecord
import com.evdedor.miandroid.R

/**
 * RecyclerView adapter over ProjectRecord rows. It supports single selection (highlighted on landscape
 * tablets) and a multi-select mode keyed by `pk`.
 */
class ProjectAdapter(
    val activity : Activity,
    list : ArrayList<ProjectRecord>,
    multipleSelectionPk: ArrayList<String>,
    selectedPk : String,
    val listener: ProjectListener
) : RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder>() {
    /**
     * Same list object that displayedProjects starts with; setProjects does not replace it.
     */
    private val allProjects = list
    /**
     * Read-only from outside. setProjects swaps in a copy, so later edits to the caller's list do
     * not reach the adapter.
     */
    var displayedProjects = list
        private set
    /**
     * Holds `pk` values of the checked rows, not positions.
     */
    private var selectedPks = multipleSelectionPk
    private var _selectedPk = selectedPk
    val prefs : SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    /**
     * When true, rows show checkboxes and clicks report selection changes instead of opening a
     * project.
     */
    private var _multiSelectedItems = false

    /**
     * Implemented by the host, which owns selection state and calls back into the adapter so that
     * rows redraw.
     */
    interface ProjectListener {

        fun onItemClick(position: Int, projectDetail: ProjectRecord)
        fun onItemSelectionChanged(projectId: String, position: Int)
        fun onActionClick(position: Int, projectName: String, projectDetail: ProjectRecord)
        fun onSelectAllChanged(isSelectAll: Boolean, projects: ArrayList<ProjectRecord>)
    }

    /**
     * Redraws every row. The stored pks are kept, so checked pks that are missing from the new
     * list stay stored.
     */
    fun setProjects(list: ArrayList<ProjectRecord>) {
        this.displayedProjects = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayedProjects.size
    }

    fun isMultipleSelectionEnabled(): Boolean {
        return _multiSelectedItems
    }

    /**
     * Leaves selectedPks as they are. Turning multi-select off hides the checkboxes, and bind then
     * resets each record's selected flag to false.
     */
    fun setMultiSelect(isMultiSelect: Boolean) {
        _multiSelectedItems = isMultiSelect
        notifyDataSetChanged() // Ensure UI updates when multi-select mode changes
    }

    fun getSelectedPk(): String {
        return _selectedPk
    }

    /**
     * A null pk throws NullPointerException at the !! operator; an empty string turns the tablet
     * highlight off.
     */
    fun setSelectedPk(pk : String?) {
        _selectedPk = pk!!
        notifyDataSetChanged()
    }

    /**
     * Only passes the displayed list to the listener; the adapter's pks and rows stay unchanged
     * until the host pushes new pks.
     */
    fun notifySelectAll(selectall : Boolean) {
        listener.onSelectAllChanged(selectall,displayedProjects)
    }

    /**
     * Neither this method nor setSelectedPks redraws rows, so the caller must notify the adapter
     * before the checkboxes change.
     */
    fun clearSelectedPks() {
        selectedPks = arrayListOf()
    }

    fun setSelectedPks(multipleSelectionPk : ArrayList<String>) {
        selectedPks = ArrayList(multipleSelectionPk)
    }

    /**
     * Copies the host's list and redraws only the row at position, which suits a single toggled
     * item.
     */
    fun updateSelectedPks(multipleSelectionPk : ArrayList<String>,position: Int) {
        selectedPks = ArrayList(multipleSelectionPk)
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val binding = ProjectTaskRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProjectViewHolder(binding)
    }

    inner class ProjectViewHolder(private val binding: ProjectTaskRowBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per view holder and reused across its binds.
         */
        private var allFunction = AllFunction(activity)

        init {
            // With the default theme on a light UI the icon uses getThemeColor. In every other
            // case, including the default theme in dark mode, it parses the stored string and
            // falls back to "#007aff" when nothing is stored.
            if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor && !AllFunction.isDarkTheme(activity)){
                binding.imgInfo.setColorFilter(allFunction.getThemeColor(activity))
            }else{
                binding.imgInfo.setColorFilter(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))
            }

            // Both branches set the icon to GONE, so it stays hidden for either project_task
            // value.
            if (SharedImageHolder.appSettings.project_task == AppConstants.DocumentKind.projectTaskType()){
                binding.imgInfo.visibility = View.GONE
            }else{
                binding.imgInfo.visibility = View.GONE
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind() {
            // Reads the row by absoluteAdapterPosition, because onBindViewHolder does not pass its
            // position argument into bind.
            val project = displayedProjects[absoluteAdapterPosition]

            binding.tvMainName.text = project.projectName

            val firstName = if (project.firstName != "") project.firstName else ""
            val lastName = if (project.lastName != "") project.lastName else ""
            var organization = if (project.organization != "") project.organization else ""

            // The organization takes priority. Without it the text is the first and last names joined by a
            // space and trimmed, so a missing part leaves no stray space.
            binding.tvSmall.text = if (organization == "") "$firstName $lastName".trim() else organization

            // `loggedSeconds` is treated as a number passed to `formatTime`. A non-numeric value throws
            // NumberFormatException.
            binding.tvTimelogVal.text = if (project.loggedSeconds != "") AllFunction.formatTime(project.loggedSeconds.toLong()) else ""

            var colorCode = 0
            // Picks the highlight color: black for the default theme in dark mode, getThemeColor
            // for the default theme otherwise, or else the parsed stored color.
            if (isMultipleSelectionEnabled()) {
                colorCode = if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor && AllFunction.isDarkTheme(itemView.context)) {
                    ContextCompat.getColor(activity, R.color.black)
                } else if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                    allFunction.getThemeColor(itemView.context as Activity)
                } else {
                    Color.parseColor(prefs.getString("themeSelectedColor", "#007aff"))
                }


                binding.layoutCheckBox.visibility = View.VISIBLE
                // The checked state comes only from selectedPks, and the record's selected flag is
                // then overwritten to match, so the flag mirrors the pk list rather than feeding
                // it.
                binding.checkBox.isChecked = selectedPks.contains(displayedProjects[absoluteAdapterPosition].pk)
                displayedProjects[absoluteAdapterPosition].run { selected = binding.checkBox.isChecked}
                if (binding.checkBox.isChecked) {
                    binding.mainLayout.setBackgroundColor(AllFunction.colorWithAlpha(255, colorCode))
                } else {
                    binding.mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                }
            } else {
                // Outside multi-select, each record's selected flag is reset to false when its row
                // binds; records whose rows never bind keep their old flag.
                binding.checkBox.isChecked = false
                binding.layoutCheckBox.visibility = View.GONE
                displayedProjects[absoluteAdapterPosition].run { selected = false}
                binding.mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }

            // Handlers read absoluteAdapterPosition at click time, so they report the row's
            // current index after inserts or moves.
            binding.mainLayout.setOnClickListener {
                if (isMultipleSelectionEnabled()) {
                    listener.onItemSelectionChanged(displayedProjects[absoluteAdapterPosition].pk,absoluteAdapterPosition)
                } else {
                    val projectDetail = displayedProjects[absoluteAdapterPosition]
                    listener.onItemClick(absoluteAdapterPosition, projectDetail)
                }
            }

            // isPressed is true only for a user touch, so setting isChecked during a later bind of
            // this recycled view does not reach the listener.
            binding.checkBox.setOnCheckedChangeListener { compoundButton, _ ->
                if (compoundButton.isPressed) {
                    listener.onItemSelectionChanged(displayedProjects[absoluteAdapterPosition].pk, absoluteAdapterPosition)
                }
            }

            // In multi-select the icon reports a selection change like the row does; otherwise it
            // passes the subtitle text shown in tvSmall as the project name.
            binding.imgInfo.setOnClickListener {
                if (isMultipleSelectionEnabled()){
                    listener.onItemSelectionChanged(displayedProjects[absoluteAdapterPosition].pk, absoluteAdapterPosition)
                }else{
                    listener.onActionClick(absoluteAdapterPosition,binding.tvSmall.text.toString(),project)
                }
            }

            // Runs after the multi-select coloring and changes the background only when
            // multi-select is off. For example, on a landscape tablet with _selectedPk "12", the
            // row with pk "12" gets the theme color. Any other row, and any row on a phone, in
            // portrait or with an empty _selectedPk, sets itemView to white.
            if(_selectedPk != "" && !_multiSelectedItems){
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if(AllFunction.isTablet(activity)){
                        if(_selectedPk == project.pk){

                            colorCode = if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor && AllFunction.isDarkTheme(activity)) {
                                ContextCompat.getColor(activity, R.color.black)
                            } else if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                                allFunction.getThemeColor(activity)
                            } else {
                                Color.parseColor(prefs.getString("themeSelectedColor", "#007aff"))
                            }

                            binding.mainLayout.setBackgroundColor(AllFunction.colorWithAlpha(255, colorCode))
                        }else{
                            itemView.setBackgroundColor(ContextCompat.getColor(activity,R.color.white))
                        }
                    }else{
                        itemView.setBackgroundColor(ContextCompat.getColor(activity,R.color.white))
                    }
                }else{
                    itemView.setBackgroundColor(ContextCompat.getColor(activity,R.color.white))
                }
            }else{
                itemView.setBackgroundColor(ContextCompat.getColor(activity,R.color.white))
            }
        }
    }
}
