/*
 * Shows the CSV headers passed in through the arguments as a list so the user can pick one column,
 * with the current choice handed to the adapter for display. Tapping a row sends its index back to
 * the target fragment through onActivityResult with RESULT_OK, then backs out of the screen.
 * onResume sets the title from the shared preferences and hides the import menu.
 */
package app.csvimport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters2.CsvColumnAdapter
import com.evdedor.ImportExport.ImportExportActivity
import com.evdedor.miandroid.R

class CsvColumnFragment : Fragment(){

    private lateinit var recyclerView: RecyclerView
    /**
     * Captured in onAttach, which runs before onCreateView, so setupViews can use it.
     */
    private lateinit var appContext: Context
    private lateinit var prefs : SharedPreferences
    private lateinit var adapter: CsvColumnAdapter
    private var headers: ArrayList<String>? = null
    private var selectedPosition: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.appContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.csv_import, container, false)

        setupViews(view)

        return view
    }

    private fun setupViews(view: View) {
        prefs = appContext.getSharedPreferences("MI_Pref",   Context.MODE_PRIVATE)

        // Stays an empty list when there are no arguments; if arguments exist but lack the key,
        // the cast gives null.
        headers = ArrayList()
        arguments?.apply {
            headers = getSerializable("allHeaders") as ArrayList<String>?
            selectedPosition = getString("selectedPosition")
        }

        // A target fragment and a selectedPosition argument are both required, since each is read
        // with !!. The result is delivered before the back press, so the caller gets it before
        // this screen is popped.
        adapter = CsvColumnAdapter(appContext, headers, object : CsvColumnAdapter.OnColumnClickListener {
            override fun onColumnClick(position: Int) {
                val intent = Intent()
                // Sent as a string, e.g. tapping the third row sends "2", the same form in which
                // selectedPosition is read.
                intent.putExtra("selectedPosition", position.toString())
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                (activity as ImportExportActivity).onBackPressed()
            }
        }, selectedPosition!!)
        recyclerView = view.findViewById(R.id.recyclerViewPDFSetting)
        recyclerView.layoutManager = LinearLayoutManager(appContext)
        recyclerView.adapter = adapter

    }

    override fun onResume() {
        super.onResume()
        val importExportActivity = (activity as ImportExportActivity)
        importExportActivity.setTitle(prefs.getString("CSVColumnTitleKey", "CSV Column"))
        importExportActivity.showImportMenu(false)
    }
}
