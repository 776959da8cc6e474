package app.projectdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ProjectTaskListingBinding
import com.evdedor.Invoice.RecordRow
import com.evdedor.Invoice.RecordRows

/**
 * The projects of the chosen company.
 */
class ProjectListFragment : Fragment() {

    private var binding: ProjectTaskListingBinding? = null
    private var selectionMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProjectTaskListingBinding.inflate(inflater, container, false)
        binding!!.refreshLayout.setOnRefreshListener {
            loadList()
            binding?.refreshLayout?.isRefreshing = false
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        loadList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun loadList() {
        val b = binding ?: return
        RecordRows.show(b.projectListRecyclerView, projects(RecordRows.currentCompanyPk(requireContext())), b.noRecordLayout)
    }

    fun isSelectionMode(): Boolean = selectionMode

    /** Enters or leaves selection mode; refresh reloads the list. */
    fun toggleSelectionMode(enabled: Boolean, refresh: Boolean) {
        selectionMode = enabled
        if (refresh) loadList()
    }

    fun setEditMode(enabled: Boolean, refresh: Boolean) = toggleSelectionMode(enabled, refresh)

    companion object {
        /** Project name, then its contact. */
        @JvmStatic
        fun projects(companyPk: String): List<RecordRow> = RecordRows.query(
            "SELECT projectinfo.pk, IFNULL(projectinfo.projectname, ''), ${RecordRows.PEOPLE_NAME} FROM projectinfo" +
                    " LEFT JOIN people ON projectinfo.projecttopeople = people.pk" +
                    " WHERE projectinfo.projectocompany = ? AND IFNULL(projectinfo.isdeleted, 0) = 0 ORDER BY projectinfo.projectname",
            companyPk
        )
    }
}
