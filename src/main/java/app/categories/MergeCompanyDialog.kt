/*
 * Shows a dialog listing companies in merge mode, where exactly one is picked to keep and the
 * others are merged into it. The list comes from the arguments, the first company starts selected,
 * and the adapter's selection callback keeps only one company checked. Merge asks for
 * confirmation. mergeCompany then calls isCompanyNameUnique on a background thread, and when it
 * returns true it makes the kept company current, posts a "mergeResult" fragment result and
 * dismisses the dialog.
 */
package app.categories

import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import adapters2.CompanyListAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.LocalRepository
import app.db.SyncDataService
import com.google.android.material.appbar.MaterialToolbar
import com.evdedor.Models.CompanyListModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The no-argument constructor lets the system recreate the dialog; the secondary one stores the
 * list in the arguments.
 */
class MergeCompanyDialog() :
    DialogFragment() {

    // The companies live in the arguments, so the dialog rebuilt after a rotation has them.
    constructor(companyListModels: ArrayList<CompanyListModel>) : this() {
        arguments = bundleOf("companyListModels" to companyListModels)
    }

    /**
     * Read from the arguments on first access. The dialog must have been created with the
     * secondary constructor, or the cast of a missing entry throws.
     */
    @Suppress("UNCHECKED_CAST")
    val companyListModels: ArrayList<CompanyListModel> by lazy { requireArguments().getSerializable("companyListModels") as ArrayList<CompanyListModel> }

    private lateinit var imageWithTextAdapter: CompanyListAdapter
    /**
     * Position of the company to keep; it starts at 0 to match the first row being checked.
     */
    private var selectedCompanyPos: Int = 0
    private lateinit var preferences: SharedPreferences
    private lateinit var allFunction: AllFunction

    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.merge_company_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Width as a share of the display: 50% on a tablet in landscape, 80% on a tablet in
        // portrait, 90% on a phone. Example: a 1000-pixel phone display gives a 900-pixel dialog,
        // with height following the content.
        val percentage = if (AllFunction.isTablet(requireActivity())) {
            // Determine the orientation of the screen
            val orientation = resources.configuration.orientation
            // Check if it is landscape mode
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5 else 0.8
        } else {
            0.90
        }
        val dialogWidth = (AllFunction.getDisplaySize(requireActivity())[0] * percentage).toInt()
        dialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Preferences are read from "MI_Pref"; allFunction is built here because the merge and
        // alert paths use it after view creation.
        preferences = requireActivity().getSharedPreferences("MI_Pref", 0)
        allFunction = AllFunction(requireActivity())

        val tvCancelButton = view.findViewById<TextView>(R.id.cancelButton)
        val btnMergeButton = view.findViewById<Button>(R.id.mergeButton)
        val rvCompanyList = view.findViewById<RecyclerView>(R.id.companyList)
        val dialogToolbar = view.findViewById<MaterialToolbar>(R.id.dialog_toolbar)
        val tvDescription = view.findViewById<TextView>(R.id.description)

        /* Handle Language */
        dialogToolbar.title = preferences.getString("MergeCompaniesKey", "Merge Companies")
        tvDescription.text = preferences.getString("SelectedCompanyMergeKey", "Select the company with which you wish to merge the rest of the companies")
        tvCancelButton.text = preferences.getString("CancelKey", "Cancel")
        btnMergeButton.text = preferences.getString("MergeKey", "Merge")

        /* Handle color */
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            dialogToolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            btnMergeButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
        }

        // Only when the system default theme is selected and the device is in dark mode is the
        // toolbar drawn black.
        if (preferences.getBoolean("systemDefaultSelected", false) && AllFunction.isDarkMode(requireActivity())) {
            dialogToolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
        }

        // All checks are cleared and the first company checked. The list must not be empty, or
        // first() throws NoSuchElementException.
        for (company in companyListModels)
            company.isChecked = false

        companyListModels.first().isChecked = true

        imageWithTextAdapter = CompanyListAdapter(
            requireActivity(), companyListModels, arrayListOf(),
            object : CompanyListAdapter.CompanyListAdapterListener {
                override fun onSelectionChanged(companyList: java.util.ArrayList<CompanyListModel>) {
                    val filteredList: ArrayList<CompanyListModel> = ArrayList(companyList.filter {
                        it.isChecked
                    })

                    // Keep only the newly checked company selected
                    if (filteredList.size > 1) {
                        // Example: row 0 is checked and the user checks row 3, so two rows are
                        // checked. Row 0 is unchecked, the scan finds row 3, and both rows are
                        // redrawn. If the user unchecks the only checked row, nothing changes and
                        // selectedCompanyPos keeps its old value.
                        companyListModels[selectedCompanyPos].isChecked = false
                        imageWithTextAdapter.notifyItemChanged(selectedCompanyPos)
                        
                        for ((index, item) in companyListModels.withIndex()) {
                            if (item.isChecked) {
                                selectedCompanyPos = index
                            }
                        }

                        imageWithTextAdapter.notifyItemChanged(selectedCompanyPos)
                    }
                }

                override fun onPositionClicked(position: Int) {
                }

                override fun onCompanyPicked(companyID: String, companyName: String) {
                }

            },
            false)

        /* Divider lines for the system default dark theme */
        if (preferences.getBoolean("systemDefaultSelected", false) && AllFunction.isDarkMode(requireActivity())) {
            // The divider is a 1-pixel gray line, drawn only under the system default dark theme.
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val dividerDrawable = ShapeDrawable()
            dividerDrawable.intrinsicHeight = 1
            dividerDrawable.paint.color = ContextCompat.getColor(requireContext(), R.color.gray)
            dividerItemDecoration.setDrawable(dividerDrawable)
            rvCompanyList.addItemDecoration(dividerItemDecoration)
        }

        imageWithTextAdapter.selectionMode = true
        val mLayoutManager = LinearLayoutManager(requireActivity())
        rvCompanyList.layoutManager = mLayoutManager
        rvCompanyList.itemAnimator = DefaultItemAnimator()
        rvCompanyList.adapter = imageWithTextAdapter
        imageWithTextAdapter.setMergeMode(true)

        tvCancelButton.setOnClickListener { onCancelClicked(it) }

        btnMergeButton.setOnClickListener { onMergeClicked(it) }


        /* list height is limited to 5 rows when there are more than 5 companies */
        if (companyListModels.size > 5) {
            // Height cap: one row of imageview_textview_layout is measured, and the list is
            // limited to five rows. Example: a 60-pixel row caps the list at 300 pixels, and the
            // rest scrolls.
            val screenViews = layoutInflater.inflate(R.layout.imageview_textview_layout, rvCompanyList, false)
            screenViews.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val columnHeight = screenViews.measuredHeight
            val layoutParams = rvCompanyList.layoutParams
            layoutParams.height = columnHeight * 5
            rvCompanyList.layoutParams = layoutParams
        }
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        dismiss()
    }

    private fun onMergeClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        // Shows a yes/no alert; yes calls onConfirmMerge, which runs mergeCompany, and no cancels
        // the alert.
        allFunction.showAlertDialog(requireActivity(),
            preferences.getString("AlertKey", "Alert"),
            preferences.getString("CompanyMergeMsgKey", "Are you sure want to merge these companies?"),
            preferences.getString("YesKey", "Yes"),
            preferences.getString("NoKey", "No"),
            false,
            true,
            "no",
            this::onConfirmMerge,
            this::onCancelConfirm,
            null,
            true
        )
    }

    private fun mergeCompany() {
        // The company to keep is taken from selectedCompanyPos. Every company with a different pk
        // is passed along with it, so rows sharing its pk are left out.
        val remainingCompany = companyListModels[selectedCompanyPos]
        val remainingCompanies: ArrayList<CompanyListModel> = ArrayList(companyListModels.filter {
            it.pk != remainingCompany.pk
        })

        lifecycleScope.launch {
            // The database work runs on the IO dispatcher, and its cache is cleared before the
            // result returns. The code after it resumes on the dialog's lifecycle scope.
            val result = withContext(Dispatchers.IO) {
                val db: LocalRepository = SyncDataService(requireActivity())
                db.ensureInitialized()
                val success = db.isCompanyNameUnique(remainingCompany, remainingCompanies)
                db.clearCache()
                success
            }

            // On success the kept company becomes current by name and pk, and listeners of
            // "mergeResult" receive true before the dialog closes. On failure the dialog stays
            // open with a toast.
            if (result) {
                allFunction.setCurrentCompany(requireActivity(), remainingCompany.companyName, remainingCompany.pk)
                val resultMessage = preferences.getString("CompanysuccessMsgKey", "Requested companies are merged successfully in the selected one.")

                Toast.makeText(requireActivity(), resultMessage, Toast.LENGTH_SHORT).show()
                parentFragmentManager.setFragmentResult("mergeResult", bundleOf(
                    "mergeResult" to true)
                )

                dismiss()
            } else {
                Toast.makeText(requireActivity(), "Merge Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onConfirmMerge(dialog:DialogInterface,which:Int){
        mergeCompany()
    }

    private fun onCancelConfirm(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

}
