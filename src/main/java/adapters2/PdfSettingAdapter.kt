/*
 * Shows PDF setting rows in a RecyclerView, each a title and a MySpinner whose labels are picked
 * from the row's PreferenceItem by its spinnerArray and dbKey fields. The constructor copies the
 * items and opens the MI_Pref SharedPreferences file, which supplies translated labels and titles
 * and also receives the user's picks. getFilter narrows the shown list by name prefix and rebinds.
 * A user pick is recognised through a touch flag; it updates the item's level, may write one key
 * per module into MI_Pref, and is reported to SettingChangeListener. Some picks are refused with
 * an alert when page-number alignment and the hyperlink setting conflict, or when the app is not
 * the full version.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdedor.Utility.MySpinner
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PreferenceItem
import com.evdedor.miandroid.R

import java.util.Locale

/**
 * One adapter instance serves every row. Fields such as isTouched, spinnerAdapter, optionValues
 * and the label lists therefore hold whatever the most recent bind or touch left in them. Each
 * spinner listener captures its own settingObj and holder, so a listener still acts on the item it
 * was bound with.
 */
class PdfSettingAdapter : RecyclerView.Adapter<PdfSettingAdapter.PdfSettingViewHolder>, Filterable {
    /**
     * Used as the context for preferences, string resources, alert dialogs, the dark-mode check
     * and every CustomSpinnerAdapter.
     */
    val activity: Activity
    /**
     * Handle to the private MI_Pref file. It is read for labels, titles and the alignment and
     * hyperlink checks, and written by the selection listeners. publishResults replaces it with a
     * freshly fetched handle to the same file.
     */
    var preferences: SharedPreferences
    /**
     * Rows currently shown; getItemCount and onBindViewHolder index into it. It starts as a copy
     * of the constructor list and is later replaced through setSettings, including with filter
     * results.
     */
    private var settings: ArrayList<PreferenceItem>?
    val filteredSettings: ArrayList<PreferenceItem>
    /**
     * The adapter only passes this value on, to the listener in every onSettingSelected call.
     */
    val settingType: Int
    /**
     * Passed to every CustomSpinnerAdapter and to the listener. During bind, 0 selects the
     * stricter rule that decides whether a row's saved level is put on the spinner.
     */
    val settingMode: Int
    /**
     * Read only in the Horizontal, Top and Scaletofill branches of onBindViewHolder, where it
     * drives both isEnabled and isClickable of the spinner.
     */
    private var editable: Boolean
    /**
     * Each bind assigns a new list to these label fields before filling it. An adapter built for
     * an earlier row keeps its own list, and a later bind does not change that list.
     */
    private lateinit var shortLabels: ArrayList<String?>
    private lateinit var alignmentLabels: ArrayList<String?>
    private lateinit var hideLabels: ArrayList<String?>
    /**
     * Assigned a new list in the 15, Both plus Task, Small plus Medium and two-option branches.
     * The label-holding branches above use shortLabels, alignmentLabels or hideLabels instead.
     */
    private lateinit var optionLabels: ArrayList<String?>
    /**
     * The comma-split available string of the row being bound. Its size is passed to most
     * CustomSpinnerAdapter instances and is compared with the item's order when choosing whether
     * to select the saved level.
     */
    private lateinit var optionValues: ArrayList<String>
    /**
     * Holds only the adapter built by the latest bind. Each spinner keeps its own adapter
     * reference, so overwriting this field does not affect rows already bound.
     */
    private lateinit var spinnerAdapter: CustomSpinnerAdapter
    /**
     * Either "All", compared ignoring case, or a single module name. For a module name, picks are
     * written under visibleName plus the item's preferenceKey. For All, picks are written once for
     * each entry of the item's available list.
     */
    val visibleName: String
    /**
     * Passed to every CustomSpinnerAdapter. It starts as "Multiple"; then the constructor and each
     * newly created view holder replace it with the MultipleTitleKey preference.
     */
    private var multipleTitle: String?
    var isTouched = false
    /**
     * Helper built from the activity; this adapter uses it only for showAlertDialog.
     */
    val utility: AllFunction
    /**
     * Receives onSelectionStart before preference edits and onSettingSelected after an accepted
     * pick. It is fixed at construction.
     */
    private val listener: SettingChangeListener

    /**
     * The settings argument must not be null, because the !! throws a NullPointerException partway
     * through initialisation. The list is copied into new ArrayLists, so later changes to the
     * caller's list do not reach the adapter. Both copies are shallow: settings and
     * filteredSettings hold the same PreferenceItem objects, so a level stored on a shown item is
     * also seen when that item comes back through the filter.
     */
    constructor(
        context: Activity,
        settings: ArrayList<PreferenceItem>?,
        visibleName: String,
        settingType: Int,
        mode: Int,
        editable: Boolean,
        listener: SettingChangeListener
    ) : super() {
        this.activity = context
        // The literal is the fallback for the MultipleTitleKey read at the end of the constructor.
        // It also applies if that read never replaces it.
        multipleTitle = "Multiple"
        // MI_Pref must be opened here, before the MultipleTitleKey read below uses it.
        preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        this.settings = ArrayList(settings!!)
        // Full copy that the filter searches in
        filteredSettings = ArrayList(this.settings!!)
        this.visibleName = visibleName
        this.settingMode = mode
        this.settingType = settingType
        this.listener = listener
        this.editable = editable
        // Built from the activity so its dialogs are shown on that activity.
        utility = AllFunction(activity)
        // getString returns the current value when the key is absent. With nothing stored the
        // title stays "Multiple"; a stored title replaces it.
        multipleTitle = preferences.getString("MultipleTitleKey", multipleTitle)
    }

    /**
     * Every row uses the same layout and viewType is ignored, so one holder type serves all
     * branches of onBindViewHolder. attachToRoot is false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfSettingViewHolder =
        PdfSettingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pdf_settings_child_layout, parent, false))

    /**
     * Only CustomSpinnerAdapter instances built by later binds see the new title, because nothing
     * is rebound here. The init block of any view holder created afterwards overwrites the title
     * again with the stored preference.
     */
    fun setMultipleTitle(multipleTitle: String?) {
        this.multipleTitle = multipleTitle
    }

    /**
     * Stores the given list itself, not a copy, and does not notify. The caller must trigger a
     * redraw, which publishResults does right after calling it. A null list makes getItemCount
     * report 0.
     */
    fun setSettings(settings: ArrayList<PreferenceItem>?) {
        this.settings = settings
    }

    /**
     * Rebinding every row is what applies the new flag. The flag takes effect only on rows built
     * by the branches that read editable.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    /**
     * Each call returns a new Filter. Android's Filter runs performFiltering on a worker thread
     * and publishResults on the main thread, so the list swap and the notify happen on the UI
     * thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Scans filteredSettings, which is fixed at construction, so each search starts from
             * all items and not from the previous result. Matching is a case-insensitive prefix
             * test on name under the default locale, and a null name counts as empty. Example:
             * constraint "pa" keeps "Page number" and "PAPER size" but drops "Top padding". An
             * empty constraint keeps every item, because every string starts with the empty
             * string.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                val filteredList = ArrayList<PreferenceItem>()
                for (setting in filteredSettings) {
                    if ((setting.name ?: "").lowercase(Locale.getDefault())
                            .startsWith(constraint.toString().lowercase(Locale.getDefault()))
                    ) {
                        filteredList.add(setting)
                    }
                }
                // The result list is new on every run, so setSettings is never handed
                // filteredSettings itself and the search source stays whole.
                results.values = filteredList
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                if (filterResults?.values != null) {
                    // Fetches the MI_Pref handle again and stores it in the adapter's preferences
                    // field before the rebind, so the binds that follow read labels through it.
                    val preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

                    this@PdfSettingAdapter.preferences = preferences
                    // The unchecked cast holds because performFiltering always stores an
                    // ArrayList<PreferenceItem> in values.
                    setSettings(filterResults.values as ArrayList<PreferenceItem>)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Counts the shown list, which may be filtered; a null list means no rows.
     */
    override fun getItemCount(): Int = settings?.size ?: 0

    /**
     * Shown when invoice_hyperlink is changed while the stored page-number alignment is center.
     * The title, message and button text come from MI_Pref keys with English defaults. The only
     * listener cancels the dialog; the remaining arguments are fixed literals and nulls.
     */
    fun showAlignmentChangeAlert(context: Context?) {
        utility.showAlertDialog(
            context,
            preferences.getString(
                "AlertKey",
                "Alert"
            ),
            preferences.getString(
                "ALignmentChengeMsg", "Please change page number alignment first."
            ),
            preferences.getString(
                "OkeyKey",
                "OK"
            ),
            "no",
            false,
            false,
            "no",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.cancel()
                }
            },
            null,
            null,
            false
        )
    }

    /**
     * Counterpart for the opposite conflict: shown when Page_No_Alignment is set to center while
     * the module's hyperlink flag is on. The arguments are the same as in showAlignmentChangeAlert
     * except for the message key, hideHyperlinkMsg.
     */
    fun showHyperlinkAlert(context: Context?) {
        utility.showAlertDialog(
            context,
            preferences.getString(
                "AlertKey", "Alert"
            ),
            preferences.getString(
                "hideHyperlinkMsg",
                "Please hide created moon invoice hyperlink first."
            ),
            preferences.getString(
                "OkeyKey",
                "OK"
            ),
            "no",
            false,
            false,
            "no",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.cancel()
                }
            },
            null,
            null,
            false
        )
    }

    /**
     * Binds a row from its PreferenceItem. The branch order decides which label set applies: Left
     * with Horizontal, Left with another dbKey, Top, Scaletofill, Short, Individual, 15, Both plus
     * Task, Small plus Medium, and then the two-option fallback when spinnerArray is empty.
     */
    override fun onBindViewHolder(holder: PdfSettingViewHolder, position: Int) {
        // Clears the shared touch flag. Without this, a touch that was followed by a rebind could
        // let the programmatic setSelection calls below be taken as a user pick.
        isTouched = false
        // The !! and the index rely on settings being non-null and position being within it, which
        // getItemCount ensures for positions RecyclerView requests.
        val settingObj = settings!![position]
        // Force dark and the tint apply only on API 29 and above; on older versions the spinner
        // keeps its default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            holder.spinner.isForceDarkAllowed = false

            // SRC_ATOP paints white over the background drawable's visible pixels and keeps its
            // shape and alpha, so the spinner background reads as white on a dark screen.
            if (AllFunction.isDarkMode(activity)) {
                holder.spinner.background.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        // gartaLin is used as a preference key for a translated title, and name is the fallback.
        holder.headerText.text = preferences.getString(settingObj.gartaLin, settingObj.name)
        // A switchable value of 0 is the only case that sets up the spinner. For any other value
        // only the title is set, and the spinner keeps whatever visibility, adapter and listeners
        // it had before.
        if (settingObj.switchable == 0) {
            holder.spinner.visibility = View.VISIBLE
            // A fresh list for each label set on every bind, so adapters created for other rows
            // are not changed by the labels added here.
            shortLabels = arrayListOf()
            alignmentLabels = arrayListOf()
            hideLabels = arrayListOf()
            // A null or empty spinnerArray leads to the two-option branch at the end of this
            // method.
            if ((settingObj.spinnerArray ?: "").isNotEmpty()) {
                // Values are split on commas exactly, with no trimming, and contains compares
                // whole elements. Example: "Left,Center,Right" contains Left, but "Top, Left"
                // holds " Left" with a space, so the Left test fails for it.
                val staticValues = ArrayList((settingObj.spinnerArray ?: "").split(","))
                // optionValues is the module list from available. Its size is passed to most
                // adapters below and compared with order in the selection rules.
                optionValues = ArrayList((settingObj.available ?: "").split(","))
                // Horizontal rows with Left/Center/Right labels. A pick only updates level and
                // informs the listener: nothing is written to MI_Pref and onSelectionStart is not
                // called.
                if (staticValues.contains("Left") && settingObj.dbKey == "Horizontal") {
                    alignmentLabels.add(preferences.getString("LeftKey", "Left"))
                    alignmentLabels.add(preferences.getString("CenterKey", "Center"))
                    alignmentLabels.add(preferences.getString("RightKey", "Right"))
                    // The Horizontal, Top and Scaletofill adapters get 0 as the last argument,
                    // while the other branches pass the module count or itemLength.
                    spinnerAdapter = CustomSpinnerAdapter(
                        activity,
                        R.layout.default_value_spinner_layout,
                        alignmentLabels,
                        multipleTitle,
                        settingMode,
                        settingObj.position,
                        settingObj.order,
                        settingObj.level,
                        settingObj.defaultValue,
                        0
                    )
                    holder.spinner.adapter = spinnerAdapter
                    // editable drives both isEnabled and isClickable, so a non-editable row cannot
                    // be opened while the saved value is still shown.
                    if (editable) {
                        holder.spinner.isEnabled = true
                        holder.spinner.isClickable = true
                    } else {
                        holder.spinner.isEnabled = false
                        holder.spinner.isClickable = false
                    }
                    // The net effect of this block: in mode 0, rows whose position is at most 1
                    // get setSelection(level), because the last call runs whatever the inner
                    // checks decide. Mode-0 rows with a larger position get no selection call. Any
                    // other mode always selects level. Example: mode 0 with position 2 gives no
                    // call; mode 1 with level 2 shows the third label.
                    if (settingMode == 0) {
                        if (settingObj.position <= 1) {
                            if (settingObj.order >= optionValues.size) {
                                holder.spinner.setSelection(settingObj.level)
                            } else {
                                if (settingObj.level == settingObj.defaultValue) {
                                    holder.spinner.setSelection(settingObj.level)
                                }
                            }
                            holder.spinner.setSelection(settingObj.level)
                        }
                    } else {
                        holder.spinner.setSelection(settingObj.level)
                    }
                    // Returning false leaves the touch to the spinner, so it still opens. The
                    // handler only sets the shared flag that marks the next selection event as the
                    // user's.
                    holder.spinner.setOnTouchListener { v, event ->
                        isTouched = true
                        false
                    }
                    // The listener is assigned on every bind, so a recycled spinner reports to the
                    // item now bound and not to the one it showed before.
                    holder.spinner.onItemSelectedEvenIfUnchangedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View,
                                position: Int,
                                id: Long
                            ) {
                                // setSelection calls made during bind can also raise this
                                // callback; without a touch since the last reset they are ignored.
                                // The flag is cleared first, so one touch accepts at most one
                                // event.
                                if (isTouched) {
                                    isTouched = false
                                    // level is updated before the listener runs, so a later rebind
                                    // or filter pass shows the new index.
                                    settingObj.level = position
                                    listener.onSettingSelected(
                                        settingObj.dbKey,
                                        settingObj.pdfKey,
                                        position,
                                        settingMode,
                                        settingType,
                                        settingObj.available,
                                        settingObj.defaultValue
                                    )
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                } else {
                    // Other Left/Center/Right rows, including Page_No_Alignment. Picks are stored
                    // in MI_Pref as the label text, and a pick of center can be refused.
                    if (staticValues.contains("Left") && settingObj.dbKey != "Horizontal") {
                        alignmentLabels.add(preferences.getString("LeftKey", "Left"))
                        alignmentLabels.add(preferences.getString("CenterKey", "Center"))
                        alignmentLabels.add(preferences.getString("RightKey", "Right"))
                        spinnerAdapter = CustomSpinnerAdapter(
                            activity,
                            R.layout.default_value_spinner_layout,
                            alignmentLabels,
                            multipleTitle,
                            settingMode,
                            settingObj.position,
                            settingObj.order,
                            settingObj.level,
                            settingObj.defaultValue,
                            optionValues.size
                        )
                        // Rows from this branch, like those of the Short, Individual, 15, Both
                        // plus Task and Small plus Medium branches, never read editable. isEnabled
                        // and isClickable are left as the spinner already had them.
                        holder.spinner.adapter = spinnerAdapter
                        // Same selection rule as the Horizontal branch: in mode 0, only rows whose
                        // position is at most 1 are set to level.
                        if (settingMode == 0) {
                            if (settingObj.position <= 1) {
                                if (settingObj.order >= optionValues.size) {
                                    holder.spinner.setSelection(settingObj.level)
                                } else {
                                    if (settingObj.level == settingObj.defaultValue) {
                                        holder.spinner.setSelection(settingObj.level)
                                    }
                                }
                                holder.spinner.setSelection(settingObj.level)
                            }
                        } else {
                            holder.spinner.setSelection(settingObj.level)
                        }
                        // Same touch-flag arrangement as above: the touch is not consumed and only
                        // marks the next selection as the user's.
                        holder.spinner.setOnTouchListener { v, event ->
                            isTouched = true
                            false
                        }
                        holder.spinner.onItemSelectedEvenIfUnchangedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>,
                                    view: View,
                                    position: Int,
                                    id: Long
                                ) {
                                    // Once touched, onSelectionStart(true) is sent before any
                                    // check, even when the pick is then refused. All writes go
                                    // through one editor, which is applied once after the
                                    // branches.
                                    if (isTouched) {
                                        isTouched = false
                                        // Records whether the pick is accepted. Only accepted
                                        // picks update level and reach onSettingSelected.
                                        var performAction = true
                                        val editor = preferences.edit()
                                        listener.onSelectionStart(true)
                                        // For All, the label goes under each module in available;
                                        // otherwise it goes under visibleName alone. Example:
                                        // available "A,B" with preferenceKey "_x": All writes A_x
                                        // and B_x, while visibleName "A" writes only A_x.
                                        if (visibleName.equals("All", ignoreCase = true)) {
                                            // This case-insensitive dbKey check is the only one in
                                            // this branch that can refuse a pick. Center is
                                            // refused while the hyperlink flag is on, and an
                                            // absent flag counts as on because the default is
                                            // true.
                                            if (settingObj.dbKey.equals("Page_No_Alignment", ignoreCase = true)) {
                                                // For All, the flag is read under the key built from
                                                // "All" itself, not checked for each module listed
                                                // in available.
                                                if (preferences.getBoolean(
                                                        "${visibleName}_moon_hyperlink",
                                                        true
                                                    )
                                                ) {
                                                    // Compares the shown label, which comes from
                                                    // CenterKey, with the center string resource,
                                                    // ignoring case. A CenterKey translation that
                                                    // differs from the resource text is not caught by
                                                    // this test.
                                                    if (parent.getItemAtPosition(position).toString().equals(
                                                            activity.resources.getString(R.string.center),
                                                            ignoreCase = true
                                                        )
                                                    ) {
                                                        // Moves the spinner to index 2, the third label
                                                        // (Right), and does not restore level. The flag was
                                                        // just cleared, so any selection event this raises
                                                        // is ignored.
                                                        holder.spinner.setSelection(2)
                                                        showHyperlinkAlert(activity)
                                                        performAction = false
                                                    } else {
                                                        // Stores the shown label text, not the index, so the
                                                        // saved value is in whatever language the labels had
                                                        // at the time of the pick.
                                                        val tempModuleNames =
                                                            ArrayList((settingObj.available ?: "").split(","))
                                                        for (a in tempModuleNames.indices) {
                                                            editor.putString(
                                                                tempModuleNames[a] + settingObj.preferenceKey,
                                                                parent.getItemAtPosition(position).toString()
                                                            )
                                                        }
                                                        performAction = true
                                                    }
                                                } else {
                                                    // The hyperlink flag is off, so any label, center
                                                    // included, is accepted and written for every
                                                    // module.
                                                    val tempModuleNames =
                                                        ArrayList((settingObj.available ?: "").split(","))
                                                    for (a in tempModuleNames.indices) {
                                                        editor.putString(
                                                            tempModuleNames[a] + settingObj.preferenceKey,
                                                            parent.getItemAtPosition(position).toString()
                                                        )
                                                    }
                                                    performAction = true
                                                }
                                            } else {
                                                // dbKeys other than Page_No_Alignment are always
                                                // accepted under All.
                                                val tempModuleNames =
                                                    ArrayList((settingObj.available ?: "").split(","))
                                                for (a in tempModuleNames.indices) {
                                                    editor.putString(
                                                        tempModuleNames[a] + settingObj.preferenceKey,
                                                        parent.getItemAtPosition(position).toString()
                                                    )
                                                }
                                                performAction = true
                                            }
                                        } else {
                                            // The per-module path repeats the same
                                            // Page_No_Alignment rule, but reads the flag and
                                            // writes the value under visibleName only.
                                            if (settingObj.dbKey.equals("Page_No_Alignment", ignoreCase = true)) {
                                                if (preferences.getBoolean(
                                                        "${visibleName}_moon_hyperlink",
                                                        true
                                                    )
                                                ) {
                                                    if (parent.getItemAtPosition(position).toString().equals(
                                                            activity.resources.getString(R.string.center),
                                                            ignoreCase = true
                                                        )
                                                    ) {
                                                        // As in the All path: the spinner moves to index 2,
                                                        // the alert explains why, and nothing is written.
                                                        holder.spinner.setSelection(2)
                                                        showHyperlinkAlert(activity)
                                                        performAction = false
                                                    } else {
                                                        editor.putString(
                                                            visibleName + settingObj.preferenceKey,
                                                            parent.getItemAtPosition(position).toString()
                                                        )
                                                        performAction = true
                                                    }
                                                } else {
                                                    // The flag is off for this module, so center and
                                                    // every other label are stored as picked.
                                                    editor.putString(
                                                        visibleName + settingObj.preferenceKey,
                                                        parent.getItemAtPosition(position).toString()
                                                    )
                                                    performAction = true
                                                }
                                            } else {
                                                // Every other dbKey is stored under visibleName plus
                                                // preferenceKey with no checks.
                                                editor.putString(
                                                    visibleName + settingObj.preferenceKey,
                                                    parent.getItemAtPosition(position).toString()
                                                )
                                                performAction = true
                                            }
                                        }
                                        // apply runs on every path, including refused ones that
                                        // put nothing. It updates the in-memory preferences at
                                        // once and writes to disk in the background, so the
                                        // listener below already reads the new value.
                                        editor.apply()
                                        if (performAction) {
                                            // Set only for accepted picks. A refused pick keeps
                                            // the old level even though the spinner was moved to
                                            // index 2.
                                            settingObj.level = position
                                            listener.onSettingSelected(
                                                settingObj.dbKey,
                                                settingObj.pdfKey,
                                                position,
                                                settingMode,
                                                settingType,
                                                settingObj.available,
                                                settingObj.defaultValue
                                            )
                                        }
                                    }
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            }
                    } else {
                        // Top/Center/Bottom rows behave like the Horizontal branch: no preference
                        // write and no onSelectionStart, only level and onSettingSelected.
                        if (staticValues.contains("Top")) {
                            alignmentLabels.add(preferences.getString("TopKey", "Top"))
                            alignmentLabels.add(preferences.getString("CenterKey", "Center"))
                            alignmentLabels.add(preferences.getString("BottomKey", "Bottom"))
                            spinnerAdapter = CustomSpinnerAdapter(
                                activity,
                                R.layout.default_value_spinner_layout,
                                alignmentLabels,
                                multipleTitle,
                                settingMode,
                                settingObj.position,
                                settingObj.order,
                                settingObj.level,
                                settingObj.defaultValue,
                                0
                            )
                            holder.spinner.adapter = spinnerAdapter
                            // The same editable handling as the Horizontal branch locks both
                            // opening and clicking of a read-only row.
                            if (editable) {
                                holder.spinner.isEnabled = true
                                holder.spinner.isClickable = true
                            } else {
                                holder.spinner.isEnabled = false
                                holder.spinner.isClickable = false
                            }
                            // Selection rule as in the Horizontal branch. Example: mode 0,
                            // position 0, level 1 shows Center.
                            if (settingMode == 0) {
                                if (settingObj.position <= 1) {
                                    if (settingObj.order >= optionValues.size) {
                                        holder.spinner.setSelection(settingObj.level)
                                    } else {
                                        if (settingObj.level == settingObj.defaultValue) {
                                            holder.spinner.setSelection(settingObj.level)
                                        }
                                    }
                                    holder.spinner.setSelection(settingObj.level)
                                }
                            } else {
                                holder.spinner.setSelection(settingObj.level)
                            }
                            holder.spinner.setOnTouchListener { v, event ->
                                isTouched = true
                                false
                            }
                            holder.spinner.onItemSelectedEvenIfUnchangedListener =
                                object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        parent: AdapterView<*>,
                                        view: View,
                                        position: Int,
                                        id: Long
                                    ) {
                                        if (isTouched) {
                                            isTouched = false
                                            // The index is the only value passed on; the label
                                            // text is not stored anywhere for this row.
                                            settingObj.level = position
                                            listener.onSettingSelected(
                                                settingObj.dbKey,
                                                settingObj.pdfKey,
                                                position,
                                                settingMode,
                                                settingType,
                                                settingObj.available,
                                                settingObj.defaultValue
                                            )
                                        }
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                                }
                        } else {
                            // Scale/aspect labels. This branch stores level and writes no
                            // preferences; the listener receives the position.
                            if (staticValues.contains("Scaletofill")) {
                                alignmentLabels.add(preferences.getString("ScaleToFillKey", "Scale To Fill"))
                                alignmentLabels.add(preferences.getString("AspectToFitKey", "Aspect To Fit"))
                                alignmentLabels.add(preferences.getString("AspectToFillKey", "Aspect To Fill"))
                                // Labels are added in the order Scale To Fill, Aspect To Fit,
                                // Aspect To Fill, so level 0, 1 and 2 map to them in that order.
                                spinnerAdapter = CustomSpinnerAdapter(
                                    activity,
                                    R.layout.default_value_spinner_layout,
                                    alignmentLabels,
                                    multipleTitle,
                                    settingMode,
                                    settingObj.position,
                                    settingObj.order,
                                    settingObj.level,
                                    settingObj.defaultValue,
                                    0
                                )
                                holder.spinner.adapter = spinnerAdapter
                                // Scaletofill is the last branch that reads editable; the branches
                                // below leave the enabled state unchanged.
                                if (editable) {
                                    holder.spinner.isEnabled = true
                                    holder.spinner.isClickable = true
                                } else {
                                    holder.spinner.isEnabled = false
                                    holder.spinner.isClickable = false
                                }
                                // Same selection rule; in mode 0 a row with position above 1 shows
                                // no stored level.
                                if (settingMode == 0) {
                                    if (settingObj.position <= 1) {
                                        if (settingObj.order >= optionValues.size) {
                                            holder.spinner.setSelection(settingObj.level)
                                        } else {
                                            if (settingObj.level == settingObj.defaultValue) {
                                                holder.spinner.setSelection(settingObj.level)
                                            }
                                        }
                                        holder.spinner.setSelection(settingObj.level)
                                    }
                                } else {
                                    holder.spinner.setSelection(settingObj.level)
                                }
                                holder.spinner.setOnTouchListener { v, event ->
                                    isTouched = true
                                    false
                                }
                                holder.spinner.onItemSelectedEvenIfUnchangedListener =
                                    object : AdapterView.OnItemSelectedListener {
                                        override fun onItemSelected(
                                            parent: AdapterView<*>,
                                            view: View,
                                            position: Int,
                                            id: Long
                                        ) {
                                            if (isTouched) {
                                                isTouched = false
                                                settingObj.level = position
                                                listener.onSettingSelected(
                                                    settingObj.dbKey,
                                                    settingObj.pdfKey,
                                                    position,
                                                    settingMode,
                                                    settingType,
                                                    settingObj.available,
                                                    settingObj.defaultValue
                                                )
                                            }
                                        }

                                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                                    }
                            } else {
                                // Short/Medium/Long rows. From this branch on, every pick is
                                // accepted: its label is written to MI_Pref, then level and the
                                // listener are updated.
                                if (staticValues.contains("Short")) {
                                    optionValues = ArrayList((settingObj.available ?: "").split(","))
                                    shortLabels.add(preferences.getString("ShortLableKey", "Short"))
                                    shortLabels.add(preferences.getString("MediumLableKey", "Medium"))
                                    shortLabels.add(preferences.getString("LongLableKey", "Long"))
                                    // The last argument is the module count, as in the
                                    // non-Horizontal Left branch.
                                    spinnerAdapter = CustomSpinnerAdapter(
                                        activity,
                                        R.layout.default_value_spinner_layout,
                                        shortLabels,
                                        multipleTitle,
                                        settingMode,
                                        settingObj.position,
                                        settingObj.order,
                                        settingObj.level,
                                        settingObj.defaultValue,
                                        optionValues.size
                                    )
                                    // Clears any standard OnItemSelectedListener left on the
                                    // recycled spinner before the new adapter is attached and the
                                    // selection is made.
                                    holder.spinner.onItemSelectedListener = null
                                    holder.spinner.adapter = spinnerAdapter
                                    // Same selection rule as the branches above.
                                    if (settingMode == 0) {
                                        if (settingObj.position <= 1) {
                                            if (settingObj.order >= optionValues.size) {
                                                holder.spinner.setSelection(settingObj.level)
                                            } else {
                                                if (settingObj.level == settingObj.defaultValue) {
                                                    holder.spinner.setSelection(settingObj.level)
                                                }
                                            }
                                            holder.spinner.setSelection(settingObj.level)
                                        }
                                    } else {
                                        holder.spinner.setSelection(settingObj.level)
                                    }
                                    // An object-expression form of the same touch handler: it
                                    // marks the flag and lets the spinner handle the touch.
                                    holder.spinner.setOnTouchListener(object : View.OnTouchListener {
                                        override fun onTouch(v: View, event: MotionEvent): Boolean {
                                            isTouched = true
                                            return false
                                        }
                                    })
                                    holder.spinner.onItemSelectedEvenIfUnchangedListener =
                                        object : AdapterView.OnItemSelectedListener {
                                            override fun onItemSelected(
                                                parent: AdapterView<*>,
                                                view: View,
                                                position: Int,
                                                id: Long
                                            ) {
                                                // Accepted picks follow a fixed order:
                                                // onSelectionStart, the write, apply, then level and
                                                // onSettingSelected. The listener therefore sees the
                                                // stored label in memory.
                                                if (isTouched) {
                                                    isTouched = false
                                                    val editor = preferences.edit()
                                                    listener.onSelectionStart(true)
                                                    // For All, the label is written under every module
                                                    // in available; for a module name, under that name
                                                    // only.
                                                    if (visibleName.equals("All", ignoreCase = true)) {
                                                        val tempModuleNames =
                                                            ArrayList((settingObj.available ?: "").split(","))
                                                        for (a in tempModuleNames.indices) {
                                                            editor.putString(
                                                                tempModuleNames[a] + settingObj.preferenceKey,
                                                                parent.getItemAtPosition(position).toString()
                                                            )
                                                        }
                                                    } else {
                                                        editor.putString(
                                                            visibleName + settingObj.preferenceKey,
                                                            parent.getItemAtPosition(position).toString()
                                                        )
                                                    }
                                                    editor.apply()
                                                    settingObj.level = position
                                                    listener.onSettingSelected(
                                                        settingObj.dbKey,
                                                        settingObj.pdfKey,
                                                        position,
                                                        settingMode,
                                                        settingType,
                                                        settingObj.available,
                                                        settingObj.defaultValue
                                                    )
                                                }
                                            }

                                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                                        }
                                } else {
                                    // Hide/Individual/Combine rows: level 0 is Hide, 1 is
                                    // Individual and 2 is Combine, and the label text is stored.
                                    if (staticValues.contains("Individual")) {
                                        optionValues = ArrayList((settingObj.available ?: "").split(","))
                                        hideLabels.add(preferences.getString("HideKey", "Hide"))
                                        hideLabels.add(preferences.getString("IndividualKey", "Individual"))
                                        hideLabels.add(preferences.getString("CombineKey", "Combine"))
                                        spinnerAdapter = CustomSpinnerAdapter(
                                            activity,
                                            R.layout.default_value_spinner_layout,
                                            hideLabels,
                                            multipleTitle,
                                            settingMode,
                                            settingObj.position,
                                            settingObj.order,
                                            settingObj.level,
                                            settingObj.defaultValue,
                                            optionValues.size
                                        )
                                        // As in the Short branch, the standard listener is cleared
                                        // before the adapter changes.
                                        holder.spinner.onItemSelectedListener = null
                                        holder.spinner.adapter = spinnerAdapter
                                        // Same selection rule as the branches above.
                                        if (settingMode == 0) {
                                            if (settingObj.position <= 1) {
                                                if (settingObj.order >= optionValues.size) {
                                                    holder.spinner.setSelection(settingObj.level)
                                                } else {
                                                    if (settingObj.level == settingObj.defaultValue) {
                                                        holder.spinner.setSelection(settingObj.level)
                                                    }
                                                }
                                                holder.spinner.setSelection(settingObj.level)
                                            }
                                        } else {
                                            holder.spinner.setSelection(settingObj.level)
                                        }
                                        holder.spinner.setOnTouchListener(object : View.OnTouchListener {
                                            override fun onTouch(v: View, event: MotionEvent): Boolean {
                                                isTouched = true
                                                return false
                                            }
                                        })
                                        holder.spinner.onItemSelectedEvenIfUnchangedListener =
                                            object : AdapterView.OnItemSelectedListener {
                                                override fun onItemSelected(
                                                    parent: AdapterView<*>,
                                                    view: View,
                                                    position: Int,
                                                    id: Long
                                                ) {
                                                    // Same write-then-report sequence as the Short
                                                    // branch, with no refusal case.
                                                    if (isTouched) {
                                                        isTouched = false
                                                        val editor = preferences.edit()
                                                        listener.onSelectionStart(true)
                                                        if (visibleName.equals("All", ignoreCase = true)) {
                                                            val tempModuleNames =
                                                                ArrayList((settingObj.available ?: "").split(","))
                                                            for (a in tempModuleNames.indices) {
                                                                editor.putString(
                                                                    tempModuleNames[a] + settingObj.preferenceKey,
                                                                    parent.getItemAtPosition(position).toString()
                                                                )
                                                            }
                                                        } else {
                                                            editor.putString(
                                                                visibleName + settingObj.preferenceKey,
                                                                parent.getItemAtPosition(position).toString()
                                                            )
                                                        }
                                                        editor.apply()
                                                        settingObj.level = position
                                                        listener.onSettingSelected(
                                                            settingObj.dbKey,
                                                            settingObj.pdfKey,
                                                            position,
                                                            settingMode,
                                                            settingType,
                                                            settingObj.available,
                                                            settingObj.defaultValue
                                                        )
                                                    }
                                                }

                                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                                            }
                                    } else {
                                        // The numeric labels are fixed strings that are not read
                                        // from preferences, so they are never translated. The
                                        // stored value is that text; for example, index 4 stores
                                        // "15".
                                        if (staticValues.contains("15")) {
                                            optionValues = ArrayList((settingObj.available ?: "").split(","))
                                            optionLabels = arrayListOf()
                                            optionLabels.add("0")
                                            optionLabels.add("5")
                                            optionLabels.add("6")
                                            optionLabels.add("10")
                                            optionLabels.add("15")
                                            optionLabels.add("30")
                                            spinnerAdapter = CustomSpinnerAdapter(
                                                activity,
                                                R.layout.default_value_spinner_layout,
                                                optionLabels,
                                                multipleTitle,
                                                settingMode,
                                                settingObj.position,
                                                settingObj.order,
                                                settingObj.level,
                                                settingObj.defaultValue,
                                                optionValues.size
                                            )
                                            // Unlike the Short and Individual branches, this
                                            // branch does not clear onItemSelectedListener before
                                            // attaching the adapter.
                                            holder.spinner.adapter = spinnerAdapter
                                            // Same selection rule; the selected index is level, so
                                            // level must lie between 0 and 5 for these six labels.
                                            if (settingMode == 0) {
                                                if (settingObj.position <= 1) {
                                                    if (settingObj.order >= optionValues.size) {
                                                        holder.spinner.setSelection(settingObj.level)
                                                    } else {
                                                        if (settingObj.level == settingObj.defaultValue) {
                                                            holder.spinner.setSelection(settingObj.level)
                                                        }
                                                    }
                                                    holder.spinner.setSelection(settingObj.level)
                                                }
                                            } else {
                                                holder.spinner.setSelection(settingObj.level)
                                            }
                                            holder.spinner.setOnTouchListener(object : View.OnTouchListener {
                                                override fun onTouch(v: View, event: MotionEvent): Boolean {
                                                    isTouched = true
                                                    return false
                                                }
                                            })
                                            holder.spinner.onItemSelectedEvenIfUnchangedListener =
                                                object : AdapterView.OnItemSelectedListener {
                                                    override fun onItemSelected(
                                                        parent: AdapterView<*>,
                                                        view: View,
                                                        position: Int,
                                                        id: Long
                                                    ) {
                                                        // Writes the numeric label text, such as "30" at
                                                        // index 5, under the chosen keys.
                                                        if (isTouched) {
                                                            isTouched = false
                                                            val editor = preferences.edit()
                                                            listener.onSelectionStart(true)
                                                            if (visibleName.equals("All", ignoreCase = true)) {
                                                                val tempModuleNames =
                                                                    ArrayList((settingObj.available ?: "").split(","))
                                                                for (a in tempModuleNames.indices) {
                                                                    editor.putString(
                                                                        tempModuleNames[a] + settingObj.preferenceKey,
                                                                        parent.getItemAtPosition(position).toString()
                                                                    )
                                                                }
                                                            } else {
                                                                editor.putString(
                                                                    visibleName + settingObj.preferenceKey,
                                                                    parent.getItemAtPosition(position).toString()
                                                                )
                                                            }
                                                            editor.apply()
                                                            settingObj.level = position
                                                            listener.onSettingSelected(
                                                                settingObj.dbKey,
                                                                settingObj.pdfKey,
                                                                position,
                                                                settingMode,
                                                                settingType,
                                                                settingObj.available,
                                                                settingObj.defaultValue
                                                            )
                                                        }
                                                    }

                                                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                                                }
                                        } else if (staticValues.contains("Both") && staticValues.contains("Task")) {
                                            optionLabels = arrayListOf()
                                            optionValues =
                                                ArrayList((settingObj.available ?: "").split(","))
                                            optionLabels.add(
                                                preferences.getString("BothKey", "Both")
                                            )
                                            optionLabels.add(
                                                preferences.getString("TaskKey", "Task")
                                            )
                                            optionLabels.add(
                                                preferences.getString("ProductKey", "Product")
                                            )
                                            spinnerAdapter = CustomSpinnerAdapter(
                                                activity,
                                                R.layout.default_value_spinner_layout,
                                                optionLabels,
                                                multipleTitle,
                                                settingMode,
                                                settingObj.position,
                                                settingObj.order,
                                                settingObj.level,
                                                settingObj.defaultValue,
                                                optionValues.size
                                            )
                                            holder.spinner.adapter = spinnerAdapter
                                            // Same selection rule as the other spinnerArray
                                            // branches.
                                            if (settingMode == 0) {
                                                if (settingObj.position <= 1) {
                                                    if (settingObj.order >= optionValues.size) {
                                                        holder.spinner.setSelection(settingObj.level)
                                                    } else {
                                                        if (settingObj.level == settingObj.defaultValue) {
                                                            holder.spinner.setSelection(settingObj.level)
                                                        }
                                                    }
                                                    holder.spinner.setSelection(settingObj.level)
                                                }
                                            } else {
                                                holder.spinner.setSelection(settingObj.level)
                                            }
                                            holder.spinner.setOnTouchListener(object : View.OnTouchListener {
                                                override fun onTouch(v: View, event: MotionEvent): Boolean {
                                                    isTouched = true
                                                    return false
                                                }
                                            })
                                            holder.spinner.onItemSelectedEvenIfUnchangedListener =
                                                object : AdapterView.OnItemSelectedListener {
                                                    override fun onItemSelected(
                                                        parent: AdapterView<*>,
                                                        view: View,
                                                        position: Int,
                                                        id: Long
                                                    ) {
                                                        // Same accepted-pick sequence; the stored text is
                                                        // the translated Both, Task or Product label.
                                                        if (isTouched) {
                                                            isTouched = false
                                                            val editor = preferences.edit()
                                                            listener.onSelectionStart(true)
                                                            if (visibleName.equals("All", ignoreCase = true)) {
                                                                val tempModuleNames =
                                                                    ArrayList((settingObj.available ?: "").split(","))
                                                                for (a in tempModuleNames.indices) {
                                                                    editor.putString(
                                                                        tempModuleNames[a] + settingObj.preferenceKey,
                                                                        parent.getItemAtPosition(position).toString()
                                                                    )
                                                                }
                                                            } else {
                                                                editor.putString(
                                                                    visibleName + settingObj.preferenceKey,
                                                                    parent.getItemAtPosition(position).toString()
                                                                )
                                                            }
                                                            editor.apply()
                                                            settingObj.level = position
                                                            listener.onSettingSelected(
                                                                settingObj.dbKey,
                                                                settingObj.pdfKey,
                                                                position,
                                                                settingMode,
                                                                settingType,
                                                                settingObj.available,
                                                                settingObj.defaultValue
                                                            )
                                                        }
                                                    }

                                                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                                                }
                                        } else if (staticValues.contains("Small") && staticValues.contains(
                                                "Medium"
                                            )
                                        ) {
                                            // Small/Medium/Large rows; Medium reuses
                                            // MediumLableKey from the Short branch. A non-empty
                                            // spinnerArray that matches none of these tests sets
                                            // nothing on the spinner except its visibility.
                                            optionLabels = arrayListOf()
                                            optionValues =
                                                ArrayList((settingObj.available ?: "").split(","))
                                            optionLabels.add(
                                                preferences.getString("SmallKey", "Small")
                                            )
                                            optionLabels.add(
                                                preferences.getString(
                                                    "MediumLableKey",
                                                    "Medium"
                                                )
                                            )
                                            optionLabels.add(
                                                preferences.getString("LargeKey", "Large")
                                            )
                                            spinnerAdapter = CustomSpinnerAdapter(
                                                activity,
                                                R.layout.default_value_spinner_layout,
                                                optionLabels,
                                                multipleTitle,
                                                settingMode,
                                                settingObj.position,
                                                settingObj.order,
                                                settingObj.level,
                                                settingObj.defaultValue,
                                                optionValues.size
                                            )
                                            holder.spinner.adapter = spinnerAdapter
                                            // Same selection rule as the other spinnerArray
                                            // branches.
                                            if (settingMode == 0) {
                                                if (settingObj.position <= 1) {
                                                    if (settingObj.order >= optionValues.size) {
                                                        holder.spinner.setSelection(settingObj.level)
                                                    } else {
                                                        if (settingObj.level == settingObj.defaultValue) {
                                                            holder.spinner.setSelection(settingObj.level)
                                                        }
                                                    }
                                                    holder.spinner.setSelection(settingObj.level)
                                                }
                                            } else {
                                                holder.spinner.setSelection(settingObj.level)
                                            }
                                            holder.spinner.setOnTouchListener(object : View.OnTouchListener {
                                                override fun onTouch(v: View, event: MotionEvent): Boolean {
                                                    isTouched = true
                                                    return false
                                                }
                                            })
                                            holder.spinner.onItemSelectedEvenIfUnchangedListener =
                                                object : AdapterView.OnItemSelectedListener {
                                                    override fun onItemSelected(
                                                        parent: AdapterView<*>,
                                                        view: View,
                                                        position: Int,
                                                        id: Long
                                                    ) {
                                                        // Same accepted-pick sequence; the stored text is
                                                        // the Small, Medium or Large label.
                                                        if (isTouched) {
                                                            isTouched = false
                                                            val editor = preferences.edit()
                                                            listener.onSelectionStart(true)
                                                            if (visibleName.equals("All", ignoreCase = true)) {
                                                                val tempModuleNames =
                                                                    ArrayList((settingObj.available ?: "").split(","))
                                                                for (a in tempModuleNames.indices) {
                                                                    editor.putString(
                                                                        tempModuleNames[a] + settingObj.preferenceKey,
                                                                        parent.getItemAtPosition(position).toString()
                                                                    )
                                                                }
                                                            } else {
                                                                editor.putString(
                                                                    visibleName + settingObj.preferenceKey,
                                                                    parent.getItemAtPosition(position).toString()
                                                                )
                                                            }
                                                            editor.apply()
                                                            settingObj.level = position
                                                            listener.onSettingSelected(
                                                                settingObj.dbKey,
                                                                settingObj.pdfKey,
                                                                position,
                                                                settingMode,
                                                                settingType,
                                                                settingObj.available,
                                                                settingObj.defaultValue
                                                            )
                                                        }
                                                    }

                                                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                                                }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Two-option (on/off style) setting
                optionLabels = arrayListOf()
                // Two-option rows: the labels depend on dbKey, and picks store a boolean, position
                // != 0, instead of label text.
                optionValues = ArrayList((settingObj.available ?: "").split(","))
                // Each path of the chain below assigns each label exactly once, and the final else
                // covers every other dbKey.
                val firstOptionLabel: String?
                val secondOptionLabel: String?
                if (settingObj.dbKey.equals("Reg.No_Alignment", ignoreCase = true)) {
                    // dbKey tests are case-insensitive and checked in order, so the first match
                    // wins. Several keys share a pair: Name/Address serves the two registration
                    // and two contact alignment keys, and Off/On serves the append, full-width,
                    // discount, print, email and combine keys.
                    firstOptionLabel = preferences.getString("NameKey", "Name")
                    secondOptionLabel = preferences.getString("AddressKey", "Address")
                } else if (settingObj.dbKey.equals("Reg.No_Alignment_Cust", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString(
                        "NameKey",
                        "Name"
                    )
                    secondOptionLabel = preferences.getString(
                        "AddressKey",
                        "Address"
                    )
                } else if (settingObj.dbKey.equals("Email_Cont_Alignment", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString("NameKey", "Name")
                    secondOptionLabel = preferences.getString("AddressKey", "Address")
                } else if (settingObj.dbKey.equals("Mobile_cont_Alignment", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString("NameKey", "Name")
                    secondOptionLabel = preferences.getString("AddressKey", "Address")
                } else if (settingObj.dbKey.equals("inline_notes", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString("LightKey", "Light")
                    secondOptionLabel = preferences.getString("DarkKey", "Dark")
                } else if(settingObj.dbKey.equals("TitleAlignment", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString("CenterKey", "Center")
                    secondOptionLabel = preferences.getString("RightKey","Right")
                }else if (settingObj.dbKey.equals("B_AddAlignment", ignoreCase = true)
                    || settingObj.dbKey.equals("S_AddAlignment", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString("LeftKey", "Left")
                    secondOptionLabel = preferences.getString("RightKey","Right")
                }
                else if(settingObj.dbKey.equals("Paypalbtn_alignment", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString("UplableKey","Up")
                    secondOptionLabel = preferences.getString("DownLableKey","Down")
                }else if (settingObj.dbKey.equals("Payment_alignment", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString("AboveLableKey","Above")
                    secondOptionLabel = preferences.getString("BelowLableKey","Below")
                }
                else if (settingObj.dbKey.equals("template_background", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString("FirstLableKey","First")
                    secondOptionLabel = preferences.getString("AllKey","All")
                }
                else if (settingObj.dbKey.equals("append_date_in_invoice", ignoreCase = true)
                    || settingObj.dbKey.equals("append_note_in_invoice", ignoreCase = true)
                    || settingObj.dbKey.equals("AppendProjectInTaskLine", ignoreCase = true)
                    || settingObj.dbKey.equals("Description_FullWidth", ignoreCase = true)
                    || settingObj.dbKey.equals("apply_discount_before_tax", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString("OffLableKey", "Off")
                    secondOptionLabel = preferences.getString("OnLableKey", "On")
                }
                else if (settingObj.dbKey.equals("ReportType", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString(
                        "CashBasedKey",
                        "Cash Based"
                    )
                    secondOptionLabel = preferences.getString(
                        "AccrualKey",
                        "Accrual Based"
                    )
                }
                else if (settingObj.dbKey.equals("on_print", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString(
                        "OffLableKey",
                        "Off"
                    )
                    secondOptionLabel = preferences.getString(
                        "OnLableKey",
                        "On"
                    )
                }
                else if (settingObj.dbKey.equals("on_email", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString(
                        "OffLableKey",
                        "Off"
                    )
                    secondOptionLabel = preferences.getString(
                        "OnLableKey",
                        "On"
                    )
                }
                else if (settingObj.dbKey.equals("combine_pdf", ignoreCase = true)) {
                    firstOptionLabel = preferences.getString(
                        "OffLableKey",
                        "Off"
                    )
                    secondOptionLabel = preferences.getString(
                        "OnLableKey",
                        "On"
                    )
                }
                else {
                    // Any dbKey not listed, invoice_hyperlink included, gets Hide at index 0 and
                    // Show at index 1, which matches isShow being false only at 0.
                    firstOptionLabel = preferences.getString("HideKey", "Hide")
                    secondOptionLabel = preferences.getString("ShowKey", "Show")
                }
                // Index 0 is always the first label and index 1 the second, whatever dbKey chose
                // them.
                optionLabels.add(firstOptionLabel)
                optionLabels.add(secondOptionLabel)
                // A "company" entry in available is left out of the count passed to the adapter.
                // Example: "company,Invoice,Estimate" gives 2, "Invoice,Estimate" gives 2, and
                // "company" alone gives 0.
                val itemLength =
                    if (optionValues.contains("company")) optionValues.size - 1 else optionValues.size
                spinnerAdapter = CustomSpinnerAdapter(
                    activity,
                    R.layout.default_value_spinner_layout,
                    optionLabels,
                    multipleTitle,
                    settingMode,
                    settingObj.position,
                    settingObj.order,
                    settingObj.level,
                    settingObj.defaultValue,
                    itemLength
                )
                holder.spinner.adapter = spinnerAdapter
                // Unlike the other branches, there is no unconditional setSelection call after the
                // inner checks, and order is compared with size minus 1. Example: available
                // "Invoice,Estimate", mode 0, position 1: order 1 selects level; order 0 selects
                // level only when it equals defaultValue, and otherwise no selection call is made.
                if (settingMode == 0) {
                    if (settingObj.position <= 1) {
                        if (settingObj.order >= optionValues.size - 1) {
                            holder.spinner.setSelection(settingObj.level)
                        } else {
                            if (settingObj.level == settingObj.defaultValue) {
                                holder.spinner.setSelection(settingObj.level)
                            }
                        }
                    }
                } else {
                    holder.spinner.setSelection(settingObj.level)
                }
                // Same touch-flag handler as in the other branches.
                holder.spinner.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        isTouched = true
                        return false
                    }
                })
                holder.spinner.onItemSelectedEvenIfUnchangedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View,
                            position: Int,
                            id: Long
                        ) {
                            if (isTouched) {
                                isTouched = false
                                // Index 0, the first label (Hide, Off, Left and so on), maps to
                                // false; any other index maps to true.
                                val isShow = position != 0
                                var performAction = true
                                val editor = preferences.edit()
                                // Sent before the checks below, so it also precedes picks that are
                                // refused.
                                listener.onSelectionStart(true)
                                if (visibleName.equals("All", ignoreCase = true)) {
                                    // invoice_hyperlink is guarded twice: the free version cannot
                                    // change it at all, and the full version cannot change it
                                    // while page numbers are centered.
                                    if (settingObj.dbKey.equals("invoice_hyperlink", ignoreCase = true)) {
                                        if (AllFunction.isFullVersion()) {
                                            // For All, the alignment is read under the key built
                                            // from "All", not for each module. When the key is
                                            // absent, the right string resource is assumed, so the
                                            // change is allowed.
                                            val alignType = preferences.getString(
                                                "${visibleName}_page_number_align",
                                                activity.resources.getString(R.string.right)
                                            )
                                            // Page_No_Alignment stores label text, so this center
                                            // match succeeds only when that stored label equals
                                            // the center resource text, ignoring case.
                                            if (alignType.equals(
                                                    activity.resources.getString(
                                                        R.string.center
                                                    ), ignoreCase = true
                                                )
                                            ) {
                                                performAction = false
                                                // The last accepted index is selected again here, so
                                                // the row keeps showing the stored value.
                                                holder.spinner.setSelection(settingObj.level)
                                                showAlignmentChangeAlert(activity)
                                            } else {
                                                // Accepted: the same boolean goes under every module
                                                // in available.
                                                val tempModuleNames =
                                                    ArrayList((settingObj.available ?: "").split(","))
                                                for (a in tempModuleNames.indices) {
                                                    editor.putBoolean(
                                                        tempModuleNames[a] + settingObj.preferenceKey,
                                                        isShow
                                                    )
                                                }
                                                performAction = true
                                            }
                                        } else {
                                            // Moves the row to index 1 (the second label) and then
                                            // shows the free-version alert. The touch flag is
                                            // already cleared, so this selection is not taken as a
                                            // pick.
                                            holder.spinner.setSelection(1)
                                            utility.showAlertDialog(
                                                activity,
                                                preferences.getString(
                                                    "AlertKey",
                                                    "Alert"
                                                ),
                                                preferences.getString(
                                                    "FreeVersionNotAllowKey",
                                                    "Free version not allow to hide this setting. Please upgrade your app to full version."
                                                ),
                                                preferences.getString(
                                                    "OkeyKey",
                                                    "OK"
                                                ),
                                                "no",
                                                false,
                                                false,
                                                "no",
                                                object : DialogInterface.OnClickListener {
                                                    override fun onClick(dialog: DialogInterface, which: Int) {
                                                        dialog.cancel()
                                                    }
                                                },
                                                null,
                                                null,
                                                false
                                            )
                                            performAction = false
                                        }
                                    } else {
                                        // Other dbKeys under All are accepted without checks and
                                        // write the boolean for each module.
                                        val tempModuleNames =
                                            ArrayList((settingObj.available ?: "").split(","))
                                        for (a in tempModuleNames.indices) {
                                            editor.putBoolean(
                                                tempModuleNames[a] + settingObj.preferenceKey,
                                                isShow
                                            )
                                        }
                                        performAction = true
                                    }
                                } else {
                                    // The per-module path repeats the invoice_hyperlink rules,
                                    // using visibleName both for the alignment key and for the
                                    // written key.
                                    if (settingObj.dbKey.equals(
                                            "invoice_hyperlink",
                                            ignoreCase = true
                                        )
                                    ) {
                                        if (AllFunction.isFullVersion()) {
                                            val alignType = preferences.getString(
                                                "${visibleName}_page_number_align",
                                                activity.resources.getString(R.string.right)
                                            )
                                            if (alignType.equals(
                                                    activity.resources.getString(
                                                        R.string.center
                                                    ), ignoreCase = true
                                                )
                                            ) {
                                                performAction = false
                                                // Restores the last accepted index so the row keeps
                                                // showing the stored value.
                                                holder.spinner.setSelection(settingObj.level)
                                                showAlignmentChangeAlert(activity)
                                            } else {
                                                // Accepted for one module: only visibleName plus
                                                // preferenceKey changes.
                                                editor.putBoolean(
                                                    visibleName + settingObj.preferenceKey,
                                                    isShow
                                                )
                                                performAction = true
                                            }
                                        } else {
                                            // The free version is forced back to index 1 here as
                                            // well, and nothing is written.
                                            holder.spinner.setSelection(1)
                                            utility.showAlertDialog(
                                                activity,
                                                preferences.getString(
                                                    "AlertKey",
                                                    "Alert"
                                                ),
                                                preferences.getString(
                                                    "FreeVersionNotAllowKey",
                                                    "Free version not allow to hide this setting. Please upgrade your app to full version."
                                                ),
                                                preferences.getString(
                                                    "OkeyKey",
                                                    "OK"
                                                ),
                                                "no",
                                                false,
                                                false,
                                                "no",
                                                object : DialogInterface.OnClickListener {
                                                    override fun onClick(dialog: DialogInterface, which: Int) {
                                                        dialog.cancel()
                                                    }
                                                },
                                                null,
                                                null,
                                                false
                                            )
                                            performAction = false
                                        }
                                    } else {
                                        // Every other dbKey stores the boolean for this module
                                        // only.
                                        editor.putBoolean(
                                            visibleName + settingObj.preferenceKey,
                                            isShow
                                        )
                                        performAction = true
                                    }
                                }
                                // Refused picks put nothing into the editor, and they leave level
                                // and onSettingSelected untouched, even though
                                // onSelectionStart(true) was already sent.
                                editor.apply()
                                if (performAction) {
                                    // level keeps the index rather than the boolean, so the next
                                    // bind selects the same label again.
                                    settingObj.level = position
                                    listener.onSettingSelected(
                                        settingObj.dbKey,
                                        settingObj.pdfKey,
                                        position,
                                        settingMode,
                                        settingType,
                                        settingObj.available,
                                        settingObj.defaultValue
                                    )
                                }
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
            }
        }
    }

    /**
     * Declared inner so that init can reach the adapter's preferences and setMultipleTitle. The
     * title view and MySpinner are looked up once per inflated view, and each bind configures them
     * again.
     */
    inner class PdfSettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerText: TextView = view.findViewById(R.id.textViewHeaderPDFSetting)
        val spinner: MySpinner = view.findViewById(R.id.spinnerPDFSetting)
        private val container: RelativeLayout = view.findViewById(R.id.linPdfSetting)
        private val bottomView: View = view.findViewById(R.id.viewBottom)

        /**
         * Each holder creation resets the adapter-wide multipleTitle to the MultipleTitleKey
         * preference, defaulting to Multiple. A value given to setMultipleTitle therefore lasts
         * only until the next holder is created.
         */
        init {
            setMultipleTitle(
                preferences.getString(
                    "MultipleTitleKey",
                    "Multiple"
                )
            )
        }
    }

    /**
     * Callbacks raised only from the spinner listeners set up in onBindViewHolder, and only after
     * a touch.
     */
    interface SettingChangeListener {
        /**
         * Called only for accepted user picks, after level is updated and any preference edit is
         * applied. position is the chosen index; settingMode and settingType are the adapter's
         * constructor values; available and defaultValue come from the item unchanged.
         */
        fun onSettingSelected(
            dbKey: String?,
            pdfKey: String?,
            position: Int,
            settingMode: Int,
            settingType: Int,
            available: String?,
            defaultValue: Int
        )

        /**
         * Always called with true, once per touched pick, in the branches that write preferences
         * and before their checks run. The Horizontal, Top and Scaletofill branches never call it.
         */
        fun onSelectionStart(startSelection: Boolean)
    }
}
