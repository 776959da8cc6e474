/*
 * A dialog that runs in one of two modes, set by the "visibility" argument: choosing where to
 * import from, or choosing a date format. setupViews reads the arguments and labels every view
 * from the "MI_Pref" preferences. It then shows either the radio group or the date-format list. On
 * OK, onConfirmClick closes the dialog and then does one of two things. In mode 0 it calls the
 * matching import method on the host ImportExportActivity with the stored selection. In mode 1 it
 * sends the adapter's chosen format to the target fragment through onActivityResult. onAttach and
 * onCreate fill mContext and preferences before onCreateView reads them.
 */
package com.evdedor.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdedor.ImportExport.ImportExportActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import adapters2.DateFormatAdapter

import java.util.ArrayList

class ImportSelectionDialog : DialogFragment() {
    /**
     * Set in onAttach, which runs before onCreateView. Only mode 1 uses it, to load the format
     * array and build the layout manager.
     */
    lateinit var mContext: Context
    /**
     * Handed unchanged to whichever import method the user confirms. It is 0 when the argument is
     * missing.
     */
    private var selection = 0
    private var visibility = 0 // 0: import source, 1: date format
    private lateinit var recyclerViewDateFormat: RecyclerView
    private lateinit var dateFormatAdapter: DateFormatAdapter
    /**
     * The format the adapter shows as chosen at first. It is replaced only when the argument is
     * present, and replaced again on confirm with the adapter's current choice.
     */
    private var selectedFormat: String? = "dd-MM-yyyy"
    /**
     * Filled in onCreate so that setupViews can read labels and the theme colour.
     */
    private lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.import_selection_layout, container, false)
        setupViews(view)
        return view
    }

    private fun setupViews(view: View) {
        // With no arguments bundle, the defaults stay: mode 0, selection 0 and "dd-MM-yyyy".
        arguments?.let {
            selection = it.getInt("selection", 0)
            visibility = it.getInt("visibility", 0)
            if (it.getString("selectedFormat") != null) {
                selectedFormat = it.getString("selectedFormat").toString()
            }
        }

        val tvHeader = view.findViewById<TextView>(R.id.tvHeader)
        val confirmButton = view.findViewById<TextView>(R.id.tvOK)
        val cancelButton = view.findViewById<TextView>(R.id.tvCancel)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        recyclerViewDateFormat = view.findViewById(R.id.recyclerViewDateFormat)
        val document = view.findViewById<RadioButton>(R.id.rbDocuments)
        val dropBox = view.findViewById<RadioButton>(R.id.rbDropBox)
        val computer = view.findViewById<RadioButton>(R.id.rbComputer)
        val url = view.findViewById<RadioButton>(R.id.rbUrl)
        val drive = view.findViewById<RadioButton>(R.id.rbDrive)

        // Each label uses the stored preference string and falls back to the English default when
        // the key is absent.
        document.text = preferences.getString("DocumentsHeaderKey", "Documents")
        dropBox.text = preferences.getString("DropBoxHeaderKey", "Dropbox")
        computer.text = preferences.getString("ComputerWIFIHeaderKey", "Computer (Wi-Fi)")
        url.text = preferences.getString("URLHeaderKey", "URL")
        drive.text = preferences.getString("DriveTitleKey", "Drive")

        confirmButton.text = preferences.getString("OkeyKey", "OK")
        cancelButton.text = preferences.getString("CancelKey", "Cancel")

        // Any other visibility value matches neither branch, so the header text and the layout's
        // own view visibility stay as inflated.
        when (visibility) {
            0 -> {
                tvHeader.text = preferences.getString("ImportFromHeaderKey", "Import from")
                radioGroup.visibility = View.VISIBLE
                recyclerViewDateFormat.visibility = View.GONE
            }
            1 -> {
                tvHeader.text = preferences.getString("DateKey", "Date")
                radioGroup.visibility = View.GONE
                recyclerViewDateFormat.visibility = View.VISIBLE

                // The resource array is copied into a mutable ArrayList for the adapter.
                val dateFormatList = ArrayList(mContext.resources.getStringArray(R.array.date_format).toList())

                // The adapter exists only in mode 1, which is also the only branch of
                // onConfirmClick that reads it.
                dateFormatAdapter = DateFormatAdapter(dateFormatList, selectedFormat!!)
                recyclerViewDateFormat.layoutManager = LinearLayoutManager(mContext)
                recyclerViewDateFormat.adapter = dateFormatAdapter
            }
        }

        confirmButton.setOnClickListener { onConfirmClick(this, radioGroup, it) }
        cancelButton.setOnClickListener { onCancelClick(this, it) }

        // The black theme recolours both buttons. Any other stored theme keeps the layout's
        // colours.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
            cancelButton.setTextColor(resources.getColor(R.color.black))
            confirmButton.setBackgroundColor(resources.getColor(R.color.black))
        }
    }

    /**
     * Only closes the dialog. Neither the host activity nor the target fragment is told about the
     * cancel.
     */
    private fun onCancelClick(fragment: ImportSelectionDialog, view: View) {
        fragment.dismiss()
    }

    private fun onConfirmClick(fragment : ImportSelectionDialog, radioGroup : RadioGroup, view : View) {
        fragment.dismiss()
        when (fragment.visibility) {
            0 -> {
                // If no radio button is checked, no branch matches and the dialog simply closes
                // without importing.
                if (radioGroup.checkedRadioButtonId == R.id.rbDocuments) {
                    (fragment.activity as ImportExportActivity).importFromDocuments(fragment.selection)
                } else if (radioGroup.checkedRadioButtonId == R.id.rbDropBox) {
                    (fragment.activity as ImportExportActivity).importFromDropBox(fragment.selection)
                } else if (radioGroup.checkedRadioButtonId == R.id.rbComputer) {
                    (fragment.activity as ImportExportActivity).importFromComputer(fragment.selection)
                } else if (radioGroup.checkedRadioButtonId == R.id.rbUrl) {
                    (fragment.activity as ImportExportActivity).importFromUrl(fragment.selection)
                } else if (radioGroup.checkedRadioButtonId == R.id.rbDrive) {
                    (fragment.activity as ImportExportActivity).importFromDrive(fragment.selection)
                }
            }
            1 -> {
                val intent = Intent()
                // For example, the dialog may open with "dd-MM-yyyy" and the user may tap another
                // entry in the list. The adapter's selectedFormat is then that entry, and it
                // becomes the "selectedDateFormat" extra.
                fragment.selectedFormat = fragment.dateFormatAdapter.selectedFormat
                intent.putExtra("selectedDateFormat", fragment.selectedFormat)
                // The result is delivered by calling the target's onActivityResult directly, with
                // the request code set on this dialog and RESULT_OK every time.
                fragment.targetFragment!!.onActivityResult(fragment.targetRequestCode, Activity.RESULT_OK, intent)
            }
        }
    }

    /**
     * Keeps the context for setupViews, which runs later in onCreateView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
}
