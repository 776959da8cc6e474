/*
 * Shows the fields that can be exported, built from a JSON file bundled in the app's assets. The
 * selection index from the arguments says which entity the menu screen chose, and it is passed to
 * the adapter along with the parsed list. onResume sets the title from the shared preferences and
 * shows the export menu.
 */
package app.csvimport

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evdedor.ImportExport.ImportExportActivity
import com.evdedor.miandroid.R
import models.ExportList
import adapters2.ExportFieldAdapter
import java.io.InputStream
import java.nio.charset.StandardCharsets

class ExportFieldsFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var appContext: Context
    private lateinit var prefs : SharedPreferences
    /**
     * Not private, so code outside this class can reach it; because it is lateinit, reading it
     * before onCreateView runs throws.
     */
    lateinit var adapter: ExportFieldAdapter
    /**
     * Left at 0 when there are no arguments; getInt also gives 0 when the key is absent, which the
     * menu maps to customers.
     */
    private var selection: Int = 0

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
        arguments?.apply {
            selection = getInt("selection")
        }

        prefs = appContext.getSharedPreferences("MI_Pref",   Context.MODE_PRIVATE)

        recyclerView = view.findViewById(R.id.recyclerViewPDFSetting)
        val list = loadExportList()
        adapter = ExportFieldAdapter(appContext, list, selection)
        recyclerView.layoutManager = LinearLayoutManager(appContext)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
    }

    /**
     * Yields a list of at most one element, the whole asset parsed as a single ExportList. Any
     * exception, such as a missing asset or JSON that cannot be parsed, is printed and the list
     * comes back empty.
     */
    private fun loadExportList(): ArrayList<ExportList> {
        val list = ArrayList<ExportList>()
        try {
            val inputStream: InputStream = appContext.assets.open("ImportExport/ExportListFile.json")
            // The buffer is sized to the count the stream reports as available and filled by one
            // read, then decoded as UTF-8.
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, StandardCharsets.UTF_8)

            val gson = Gson()
            list.add(gson.fromJson(json, ExportList::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    override fun onResume() {
        super.onResume()
        val importExportActivity = (activity as ImportExportActivity)
        importExportActivity.setTitle(prefs.getString("SelectFieldToExportKey", "Select fields to Export"))
        importExportActivity.showExportMenu(true)
    }
}
