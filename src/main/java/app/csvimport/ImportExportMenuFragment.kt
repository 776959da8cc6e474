/*
 * Shows the first import/export screen, a menu of entity rows: customers, vendors, tasks, products
 * and time logs. Which rows and separators are visible depends on the app's package name and on
 * the IS_FROM argument held in selectionType. Row labels and the screen title come from the shared
 * preferences, with English defaults. A tap maps the row to an index from 0 to 4. When the
 * activity's importExportType is 1, that index opens ExportFieldsFragment; otherwise the activity
 * starts an import with it.
 */
package app.csvimport

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdedor.ImportExport.ImportExportActivity
import com.evdedor.miandroid.R

class ImportExportMenuFragment : Fragment(), View.OnClickListener {

    private lateinit var appContext: Context

    private lateinit var customerLayout: LinearLayout
    private lateinit var vendorLayout: LinearLayout
    private lateinit var tasksLayout: LinearLayout
    private lateinit var productsLayout: LinearLayout
    private lateinit var timeLogLayout: LinearLayout

    private lateinit var customerText: TextView
    private lateinit var vendorText: TextView
    private lateinit var tasksText: TextView
    private lateinit var productsText: TextView
    private lateinit var timeLogText: TextView

    private lateinit var taskSection: View
    private lateinit var timeLogSection: View
    private lateinit var vendorSection: View
    private lateinit var productSection: View

    private lateinit var prefs: SharedPreferences

    /**
     * -1 means no IS_FROM argument was given; 0, 1, 3 and 4 match the row indices that onClick
     * assigns.
     */
    private var selectionType: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.appContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.main_selection_fragment, container, false)

        setupViews(view)

        return view
    }

    private fun setupViews(view: View) {
        val arg = arguments
        // The key check keeps the value at -1 when IS_FROM is absent.
        if (arg != null && requireArguments().containsKey("IS_FROM")) {
            selectionType = requireArguments().getInt("IS_FROM", -1)
        }

        prefs = appContext.getSharedPreferences("MI_Pref",   Context.MODE_PRIVATE)

        customerLayout = view.findViewById(R.id.llCustomer)
        vendorLayout = view.findViewById(R.id.llVendor)
        tasksLayout = view.findViewById(R.id.llTasks)
        productsLayout = view.findViewById(R.id.llProducts)
        timeLogLayout = view.findViewById(R.id.llTimeLog)

        customerText = view.findViewById(R.id.tvCustomer)
        vendorText = view.findViewById(R.id.tvVendor)
        tasksText = view.findViewById(R.id.tvTasks)
        productsText = view.findViewById(R.id.tvProducts)
        timeLogText = view.findViewById(R.id.tvTimeLog)

        taskSection = view.findViewById(R.id.taskView)
        timeLogSection = view.findViewById(R.id.timeLogView)
        vendorSection = view.findViewById(R.id.llVendorView)
        productSection = view.findViewById(R.id.llProductView)

        // For this package, tasks and time logs are always hidden. A selectionType of 3 leaves
        // only products, 0 or 1 leaves customers and vendors, and any other value leaves
        // customers, vendors and products. The vendor and product separators are not changed here.
        if (requireActivity().packageName == "com.evdedor.posandroid") {
            tasksLayout.visibility = View.GONE
            taskSection.visibility = View.GONE
            timeLogLayout.visibility = View.GONE
            timeLogSection.visibility = View.GONE

            if (selectionType == 3) { //Only Products
                customerLayout.visibility = View.GONE
                vendorLayout.visibility = View.GONE

            } else if (selectionType == 0 || selectionType == 1) {
                productsLayout.visibility = View.GONE
            }

        } else if (requireActivity().packageName == "com.evdedor.timetracker" &&
            (selectionType == 0 || selectionType == 1)) {

                // With selectionType 0 or 1 only the customer row stays, so a value of 1 still
                // shows customers rather than vendors; the vendor and product separators keep
                // their layout state.
                vendorLayout.visibility = View.GONE
                taskSection.visibility = View.GONE
                tasksLayout.visibility = View.GONE
                productsLayout.visibility = View.GONE
                timeLogSection.visibility = View.GONE
                timeLogLayout.visibility = View.GONE

        } else if (requireActivity().packageName == "com.evdedor.timetracker" &&
            (selectionType == 4)) {

                // Leaves only the time log row, which is the row onClick maps to 4.
                vendorLayout.visibility = View.GONE
                tasksLayout.visibility = View.GONE
                customerLayout.visibility = View.GONE

                taskSection.visibility = View.GONE
                productsLayout.visibility = View.GONE
                timeLogSection.visibility = View.GONE

        } else if (selectionType == -1) {
            // Reached for any package other than the first one checked, including the second
            // package when selectionType is -1; rows not named here keep their layout visibility.
            tasksLayout.visibility = View.VISIBLE
            taskSection.visibility = View.VISIBLE

            timeLogLayout.visibility = View.VISIBLE
            timeLogSection.visibility = View.VISIBLE

        } else {
            // Hides every row and separator, then shows again only the row matching selectionType;
            // e.g. 3 shows just products.
            customerLayout.visibility = View.GONE
            vendorLayout.visibility = View.GONE
            vendorSection.visibility = View.GONE
            tasksLayout.visibility = View.GONE
            taskSection.visibility = View.GONE
            productsLayout.visibility = View.GONE
            productSection.visibility = View.GONE
            timeLogLayout.visibility = View.GONE
            timeLogSection.visibility = View.GONE

            if (selectionType == 0) { //Only Customer
                customerLayout.visibility = View.VISIBLE
            } else if (selectionType == 1) {
                vendorLayout.visibility = View.VISIBLE
            } else if (selectionType == 3) {
                productsLayout.visibility = View.VISIBLE
            } else if (selectionType == 4) {
                timeLogLayout.visibility = View.VISIBLE
            }
        }

        // Listeners go on every row; rows set to GONE are not shown and so cannot be tapped.
        customerLayout.setOnClickListener(this)
        vendorLayout.setOnClickListener(this)
        tasksLayout.setOnClickListener(this)
        productsLayout.setOnClickListener(this)
        timeLogLayout.setOnClickListener(this)

        // Each label falls back to its English text when the preference key is missing.
        customerText.text = prefs.getString("CustomersKey", "Customers")
        vendorText.text = prefs.getString("VendorsKey", "Vendors")
        tasksText.text = prefs.getString("TasksKey", "Tasks")
        productsText.text = prefs.getString("ProductItemsKey", "Products/Items")
        timeLogText.text = prefs.getString("TimeLogsKey", "Time Logs")
    }

    override fun onResume() {
        super.onResume()
        val importExportActivity = (requireActivity() as ImportExportActivity)

        // 0 means import mode, anything else export mode
        val title = if (ImportExportActivity.importExportType == 0) {
            prefs.getString("ImportCSVTitle", "Import CSV")
        } else {
            prefs.getString("ExportCSVTitle", "Export CSV")
        }
        requireActivity().title = title
        // Both menus are hidden on this screen; the fields screen turns the export menu back on in
        // its own onResume.
        importExportActivity.showExportMenu(false)
        importExportActivity.showImportMenu(false)
    }

    override fun onClick(v: View) {
        // Only the five rows register this listener, so the else branch falls back to customers
        // for any other id.
        val selection = when (v.id) {
            R.id.llCustomer -> 0
            R.id.llVendor -> 1
            R.id.llTasks -> 2
            R.id.llProducts -> 3
            R.id.llTimeLog -> 4
            else -> 0
        }
        val bundle = Bundle()
        bundle.putInt("selection", selection)
        // Export is chosen only for type 1, which pushes the fields screen with the selection
        // bundle. Any other type adds a visibility flag to the bundle and starts the import
        // directly.
        if (ImportExportActivity.importExportType == 1) {
            (activity as ImportExportActivity).replaceFragment(ExportFieldsFragment(), "Select Fields to Export", bundle, true)

        } else {
            bundle.putInt("visibility", View.VISIBLE)
            (activity as ImportExportActivity).startImport(bundle,false, null)
        }

    }
}
