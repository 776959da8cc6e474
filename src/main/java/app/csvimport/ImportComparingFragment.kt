/*
 * Lets the user map the columns of a parsed CSV file onto the fields of one import type, then
 * checks that mapping before moving on. onAttach keeps the context, onCreate loads the field lists
 * from a JSON asset, and onCreateView then builds the list, so both must have run before
 * initViews. Clicking a row opens a column picker, and the request-20 branch of onActivityResult
 * writes a returned column into exportLists at selectedIndex. The header opens a date-format
 * dialog answering under request 21, which updates the shared companion dateFormat. onNextClicked
 * runs validateFields, which also filters allData, and then either forwards the mapping and
 * surviving rows to ImportCsvFragment or shows an alert.
 */
package app.csvimport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters2.ComparingAdapter
import com.google.gson.Gson
import com.evdedor.Fragments.ImportSelectionDialog
import com.evdedor.ImportExport.ImportExportActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import models.ExportList
import kotlin.Unit
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class ImportComparingFragment : Fragment() {
    /**
     * Read from the arguments, then sent on to ImportCsvFragment and shown as the toolbar title in
     * onPrepareOptionsMenu.
     */
    private var fileName: String?=""
    /**
     * Chooses which field list the screen edits: 0 and 1 use personFields, 2 nameFields, 3
     * expenseFields and 4 dateFields. Any other value matches no branch in validateFields, so slot
     * 0 stays null and onNextClicked shows the alert.
     */
    private var selection = 0
    /**
     * Adapter position of the last clicked row, kept as text between onItemClick and the
     * request-20 branch of onActivityResult, which parses it back with toInt; it is empty until
     * the first click.
     */
    private var selectedIndex = ""
    private var allHeaders: ArrayList<String>? = null
    /**
     * Rows of the CSV, each a list of cell strings indexed by column number; validateFields swaps
     * it for a filtered copy on every call.
     */
    private var allData: ArrayList<ArrayList<String>>? = null
    /**
     * Holds at most one ExportList, parsed from the asset, and every lookup uses element 0. Each
     * field's value is a CSV column number as text, or an empty string when the field is unmapped.
     */
    private var exportLists: ArrayList<ExportList>? = null
    private var adapter: ComparingAdapter? = null
    private lateinit var recyclerViewComparing: RecyclerView
    private var hostContext: Context? = null
    private lateinit var sharedPreferences: SharedPreferences
    private var allFunction: AllFunction? = null


    companion object {
        /**
         * Shared by all instances through the companion object: the format dialog result
         * overwrites it, and the isValidDate checks and getDummyDate read it.
         */
        var dateFormat: String? = "dd-MM-yyyy"

        /** Today's date in the chosen format: the sample shown in the date column's row. */
        fun getDummyDate(): String = SimpleDateFormat(dateFormat, java.util.Locale.getDefault()).format(java.util.Date())
    }

    /**
     * Reads the whole asset into one buffer sized by available(), decodes it as UTF-8 and lets
     * Gson build a single ExportList. Any exception is printed and swallowed, and the returned
     * list is then empty.
     */
    private fun loadExportLists(): ArrayList<ExportList> {
        val items = ArrayList<ExportList>()
        try {
            val uri = "ImportExport/ExportListFile.json"

            // hostContext is set in onAttach, which runs before onCreate calls this.
            val inputStream = hostContext!!.assets.open(uri)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, Charsets.UTF_8)
            val list = Gson().fromJson(json, ExportList::class.java)
            items.add(list)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return items
    }

    /**
     * Reads the arguments, sets the column titles from stored strings with fallbacks, and wires
     * the RecyclerView to a ComparingAdapter whose listener routes row and header clicks.
     */
    private fun initViews(rootView: View)
    {
        val bundle = this.arguments

        allHeaders = ArrayList()
        allFunction = AllFunction(activity)

       // This preferences file supplies every label and message shown by this screen; the second
       // argument of each getString is the fallback text.
       sharedPreferences = hostContext!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)


        if (bundle != null) {
            selection = bundle.getInt("selection")
            fileName = bundle.getString("fileName")
            allHeaders = bundle.getSerializable("allHeaders") as ArrayList<String>?
            allData = bundle.getSerializable("allData") as ArrayList<ArrayList<String>>?

        }
        val dbColumn: TextView = rootView.findViewById(R.id.tvDBColumn)
        dbColumn.text = sharedPreferences.getString("DBColumnTitleKey", "DB Column")

        val csvColumn: TextView = rootView.findViewById(R.id.tvCSVColumn)
        csvColumn.text = sharedPreferences.getString("CSVColumnTitleKey", "CSV Column")

        recyclerViewComparing = rootView.findViewById(R.id.recyclerViewComparing)
        val listener : ComparingAdapter.ComparingListener = object : ComparingAdapter.ComparingListener {
            override fun onItemClick(position: Int) {
                // Saved so the picker's reply can later be written into the same field.
                selectedIndex = position.toString()
                val bundle = Bundle()
                bundle.putSerializable("allHeaders", allHeaders)

                // Sends the clicked field's current column value under selectedPosition; an empty
                // value means the field is not mapped yet.
                when(selection)
                {
                    0, 1 -> {
                        bundle.putString("selectedPosition", exportLists!![0].personFields[position].value)
                    }
                    2 -> {
                        bundle.putString("selectedPosition", exportLists!![0].nameFields[position].value)
                    }
                    3 -> {
                        bundle.putString("selectedPosition", exportLists!![0].expenseFields[position].value)
                    }
                    4 -> {
                        bundle.putString("selectedPosition", exportLists!![0].dateFields[position].value)
                    }
                }

                (activity as ImportExportActivity).openFragmentForResult(CsvColumnFragment(), "CSV Column",
                    bundle, true, this@ImportComparingFragment)
            }

            // Opens the date-format dialog, preset with the current dateFormat; its answer returns
            // through onActivityResult with request 21.
            override fun onHeaderClick() {
                val bundle = Bundle()
                bundle.putInt("selection", selection)
                bundle.putInt("visibility", 1)
                bundle.putString("selectedFormat", dateFormat)
                val selectionDialog = ImportSelectionDialog()
                val fm = activity!!.supportFragmentManager
                // SETS the target fragment for use later when sending results
                selectionDialog.isCancelable = false
                selectionDialog.arguments = bundle
                selectionDialog.setTargetFragment(this@ImportComparingFragment, 21)
                selectionDialog.show(fm, "Dialog Fragment")
            }
        }

        // Needs exportLists from onCreate and allHeaders from the arguments.
        adapter = ComparingAdapter(hostContext!!,exportLists!!,selection,allHeaders!!,listener)
        val layoutManager = LinearLayoutManager(hostContext)
        recyclerViewComparing.layoutManager = layoutManager
        recyclerViewComparing.adapter = adapter

    }

    /**
     * Checks that the required fields of the current selection are mapped, returning the verdict
     * as text in slot 0 and the alert message in slot 1. As a side effect it replaces allData with
     * only the rows that still hold data in the required columns, so repeated calls filter rows
     * that were already filtered.
     */
    private fun validateFields(): Array<String?> {
        val validate =  arrayOfNulls<String>(2)

        var isValid = false
        var message: String? = ""
        val indexes = ArrayList<String>()

        when(selection)
        {
            0 -> {
                val list = exportLists!![0].personFields
                // isValid becomes true when any of fields 0, 1 or 2 holds a column; fields from 3
                // on never count. Example: with only field 4 mapped the result is false.
                for (i in list.indices)
                {
                    if(!list[i].value.equals("", true)) {
                        if (i == 0 || i == 1 || i == 2) {
                            isValid = true
                            break
                        }
                    }
                }

                // allData is emptied before the check, so when isValid is false it stays empty.
                val tempList = allData
                allData = ArrayList()
                if (isValid)
                {
                    if (!list[0].value.equals("", true)
                        || !list[1].value.equals("", true)
                        || !list[2].value.equals("", true))
                    {

                        // a row is dropped as soon as one of the mapped columns is blank
                        for (i in tempList!!.indices)
                        {
                            if (!list[0].value.equals("", true))
                            {
                                val column = list[0].value!!.toInt()
                                // The size check keeps short rows. A row lacking the mapped column
                                // is kept rather than dropped. Example: with `column` = 4 and a row of
                                // 3 cells, the row passes.
                                if (tempList[i].size > column && tempList[i][column].trim { it <= ' ' }.equals("", true)) {
                                    continue
                                }
                            }

                            if (!list[1].value.equals("", true))
                            {
                                val column = list[1].value!!.toInt()
                                if (tempList[i].size > column && tempList[i][column].trim { it <= ' ' }.equals("", true)) {
                                    continue
                                }
                            }

                            if (!list[2].value.equals("", true))
                            {
                                val column = list[2].value!!.toInt()
                                if (tempList[i].size > column && tempList[i][column].trim { it <= ' ' }.equals("", true)) {
                                    continue
                                }
                            }

                            allData!!.add(tempList[i])
                        }

                    }
                }
                // Slot 1 gets the message even when the mapping is valid; onNextClicked reads it
                // only on failure.
                validate[0] = isValid.toString()
                validate[1] = sharedPreferences.getString("FillAtleastOneKey", "You must fill one field either Company Name or First Name or Last Name.")

            }
            // Same validity test as case 0. Here rows are filtered whenever one of fields 0 to 2
            // is mapped, which is exactly the isValid condition, so the outcome matches case 0.
            1-> {
                val list = exportLists!![0].personFields
                for (i in list.indices)
                {
                    if(!list[i].value.equals("", true)) {
                        if (i == 0 || i == 1 || i == 2) {
                            isValid = true
                            break
                        }
                    }
                }

                val tempList = allData
                allData = ArrayList()
                if (!list[0].value.equals("", true)
                    || !list[1].value.equals("", true)
                    || !list[2].value.equals("", true))
                {

                    for (i in tempList!!.indices)
                    {
                        if (!list[0].value.equals("", true))
                        {
                            val column = list[0].value!!.toInt()
                            if (tempList[i].size > column && tempList[i][column].trim { it <= ' ' }.equals("", true)) {
                                continue
                            }
                        }

                        if (!list[1].value.equals("", true))
                        {
                            val column = list[1].value!!.toInt()
                            // As in case 0, a row is dropped when a mapped column is blank.
                            if (tempList[i].size > column && tempList[i][column].trim { it <= ' ' }.equals("", true)) {
                                continue
                            }
                        }

                        if (!list[2].value.equals("", true))
                        {
                            val column = list[2].value!!.toInt()
                            if (tempList[i].size > column && tempList[i][column].trim { it <= ' ' }.equals("", true)) {
                                continue
                            }
                        }

                        allData!!.add(tempList[i])
                    }

                }
                validate[0] = isValid.toString()
                validate[1] = sharedPreferences.getString("FillAtleastOneKey", "You must fill one field either Company Name or First Name or Last Name.")
            }
            2 -> {
               val  list = exportLists!![0].nameFields
                // Only nameFields[0] decides validity.
                for (i in list.indices)
                {
                    if(!list[i].value.equals("", true)) {
                        if (i == 0) {
                            isValid = true
                            break
                        }
                    }
                }
                val tempList = allData
                allData = ArrayList()
                if (!list[0].value.equals("", true))
                {

                    // Unlike the person cases, short rows are dropped here: a row is kept only
                    // when it has the mapped column and that cell is not blank. Example: with
                    // column 4, a 3-cell row is dropped, and so is a row whose cell 4 holds only
                    // spaces.
                    for (i in tempList!!.indices)
                    {
                        val column = list[0].value!!.toInt()
                        if (tempList[i].size > column) {
                            if (!tempList[i][column].trim { it <= ' ' }.equals("", true))
                            {
                                allData!!.add(tempList[i])
                            }
                        }
                    }

                }

                validate[0] = isValid.toString()
                validate[1] = sharedPreferences.getString("NameRequired", "Name is Required.")

            }
            3 -> {
                // Only product field 2 (the name) decides validity. Other mapped fields are ignored.
                val  list = exportLists!![0].expenseFields
                for (i in list.indices)
                {
                    if(!list[i].value.equals("", true)) {
                        if (i == 2) {
                            isValid = true
                            break
                        }
                    }
                }
                val unitUtils = Unit
                val tempList = allData
                allData = ArrayList()
                // Guard so that list[2] exists; with two or fewer fields, isValid stays false and
                // allData stays empty.
                if (list.size > 2)
                {
                if (!list[2].value.equals("", true))
                {

                    for (i in tempList!!.indices)
                    {
                        val column = list[2].value!!.toInt()
                        // Rows follow the rule of case 2: a row that is too short, or blank in the
                        // mapped column, is dropped.
                        if (tempList[i].size > column) {
                            if (!tempList[i][column].trim { it <= ' ' }.equals("", true))
                            {
                                allData!!.add(tempList[i])
                            }
                        }
                    }

                }
                }

                validate[0] = isValid.toString()
                validate[1] = sharedPreferences.getString("NameRequired", "Name is Required.")

            }
            4 -> {
                val  list = exportLists!![0].dateFields
                // Walks the fields in order: any mapped field sets isValid, while an unmapped
                // field 0 or 3 stops the walk with its own message. In a list reaching field 3,
                // validity therefore needs both field 0 and field 3 mapped, and gaps at fields 1
                // or 2 are ignored. Example: fields 0 and 3 mapped with field 1 empty gives true.
                for (i in list.indices)
                {
                    if(!list[i].value.equals("", true)) {
                        isValid = true
                    }else
                    {
                        if (i == 0)
                        {
                            message = sharedPreferences.getString("DataRequiredMsg", "Date is required.")
                            isValid = false
                            break
                        }
                        if (i == 3)
                        {
                            message = sharedPreferences.getString("EnterHoursKey", "Hours is required.")
                            isValid = false
                            break
                        }
                    }
                }
                    if (isValid) {

                    val dateValue = list[0].value
                    try {
                        // Built only so that an illegal pattern throws here and lands in the catch
                        // below.
                        SimpleDateFormat(dateFormat)
                        if (!dateValue.equals("", true)) {
                            // Every row, before filtering, must hold a date that round-trips
                            // through isValidDate, and the first failure stops the loop. A row too
                            // short for the date column throws and is caught below, giving the
                            // same format message.
                            for (row in allData!!) {

                                if (!isValidDate(dateFormat, row[dateValue!!.toInt()])) {
                                    isValid = false
                                    message = sharedPreferences.getString("validDateFormatKey", "Please select valid date format")
                                    break
                                }
                            }
                        }else
                        {
                            isValid = false
                            message = "Please check your csv file."
                        }
                    } catch (e: Exception) {
                        isValid = false
                        message = sharedPreferences.getString("validDateFormatKey", "Please select valid date format")
                    }

                    // Filtering still runs when a date failed above, because it sits inside the
                    // earlier isValid block.
                    val tempList = allData
                    allData = ArrayList()
                    if (!list[0].value.equals("", true) && !list[3].value.equals("", true))
                    {

                        // a row is dropped only when both the date and the hours column are blank
                        for (i in tempList!!.indices) {
                            val dateColumn = list[0].value!!.toInt()
                            // Rows too short for either column are kept. Example: with date column
                            // 0 and hours column 5, a 3-cell row with a blank first cell is kept.
                            if (tempList[i].size > dateColumn) {
                                val hoursColumn = list[3].value!!.toInt()
                                if (tempList[i].size > hoursColumn
                                    && tempList[i][dateColumn].trim { it <= ' ' }.equals("", true)
                                    && tempList[i][hoursColumn].trim { it <= ' ' }.equals("", true))
                                {
                                    continue
                                }
                            }
                            allData!!.add(tempList[i])
                        }
                    }
                }

                validate[0] = isValid.toString()
                validate[1] = message

            }
        }

        return validate
    }

    /**
     * When slot 0 reads true, ignoring case, forwards the selection, file name, date format,
     * headers, filtered rows and mapping to ImportCsvFragment. Otherwise it shows slot 1 in an
     * alert whose OK button cancels it.
     */
    fun onNextClicked() {
        val validate = validateFields()

        if (validate[0].equals("true", true)) {
            val bundle = Bundle()
            bundle.putInt("selection", selection)
            bundle.putString("fileName", fileName)
            bundle.putString("selectedDateFormat", dateFormat)
            bundle.putSerializable("allHeaders", allHeaders)
            bundle.putSerializable("allData", allData)
            bundle.putSerializable("exportLists", exportLists)
            (activity as ImportExportActivity).openFragment(ImportCsvFragment(), "", bundle, true)
        }else
        {
            allFunction!!.showAlertDialog(hostContext,sharedPreferences.getString("AlertKey", "Alert"),
                validate[1], sharedPreferences.getString("OkeyKey", "OK"),
                "no",
                false,
                false,
                "no",
                { dialog, _ -> dialog.cancel() },
                null,
                null,
                false
            )
        }

    }

    /**
     * Parses value with pattern and accepts it only if formatting the parsed date gives back the
     * same string, which rejects unpadded or rolled-over dates that lenient parsing would take.
     * Example with dd-MM-yyyy: 01-02-2024 passes, 1-2-2024 formats to 01-02-2024 and fails, and
     * 32-01-2024 rolls to 01-02-2024 and fails. A ParseException yields false; other exceptions,
     * such as those from a bad pattern, reach the caller.
     */
    fun isValidDate(pattern: String?, value: String): Boolean {
        var formatter: SimpleDateFormat? = null
        var valid: Date? = null
        try {
            formatter = SimpleDateFormat(pattern)
            val tempDate = formatter.parse(value)
            valid = if (value == formatter.format(tempDate)) {
                tempDate
            } else {
                null
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return valid != null
    }

    /**
     * Saved for the asset, preference and adapter access made later in onCreate and onCreateView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the fragment take part in menu callbacks, so onPrepareOptionsMenu runs and sets up
        // the host toolbar.
        setHasOptionsMenu(true)

        // Loaded once each time the fragment is created; edits from the picker live only in this
        // in-memory copy.
        exportLists = loadExportLists()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.import_comparing_fragment, container,
            false
        )
        initViews(rootView)
        return rootView
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Each time the menu is prepared, the host is cast to ImportExportActivity and set to show the
     * file name as title, with only the back button visible.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as ImportExportActivity).setTitle(fileName)
        (activity as ImportExportActivity).setBackButtonVisible(true)
        (activity as ImportExportActivity).setSearchVisible(false)
        (activity as ImportExportActivity).setMenuVisible(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 20 carries a CSV column for the field at selectedIndex, and request 21 carries a
        // new date format. A null intent or a result other than OK changes nothing.
        when (requestCode) {
            20 -> {
                if (data == null) {
                    return
                }

                if (resultCode == Activity.RESULT_OK) {
                    if (data.getStringExtra("selectedPosition") != null) {

                        when(selection)
                        {
                            0, 1 -> {
                                exportLists!![0].personFields[selectedIndex.toInt()].value = data.getStringExtra("selectedPosition")
                                // For person imports, mapping field 2 sets the status of fields 1
                                // and 0 to "0", and mapping field 1 sets field 0's status to "0";
                                // mapping field 0 leaves all statuses unchanged.
                                if(selectedIndex.toInt() == 2)
                                {
                                    exportLists!![0].personFields[1].status = "0"
                                    exportLists!![0].personFields[0].status = "0"
                                }else if(selectedIndex.toInt() == 1)
                                {
                                    exportLists!![0].personFields[0].status = "0"
                                }
                            }
                            2 -> {
                                exportLists!![0].nameFields[selectedIndex.toInt()].value = data.getStringExtra("selectedPosition")
                            }
                            3 -> {
                                exportLists!![0].expenseFields[selectedIndex.toInt()].value = data.getStringExtra("selectedPosition")
                            }
                            4 -> {
                                exportLists!![0].dateFields[selectedIndex.toInt()].value = data.getStringExtra("selectedPosition")
                            }
                        }

                        // Hands the updated mapping back to the adapter so the list shows the new
                        // column.
                        adapter!!.setData(exportLists!!)

                    }
                }
            }

            21 -> {

                if (data == null) {
                    return
                }

                if (resultCode == Activity.RESULT_OK) {
                    if (data.getStringExtra("selectedDateFormat") != null) {

                        // Writes the companion value, so every instance and all later isValidDate
                        // checks use the new pattern; notifyDataSetChanged then rebinds the rows.
                        dateFormat = data.getStringExtra("selectedDateFormat")
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
