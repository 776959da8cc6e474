package app.projectdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.TaskListFragmentBinding
import com.evdedor.Invoice.RecordRow
import com.evdedor.Invoice.RecordRows

/**
 * The services (tasks) of the chosen company, or of one project when "projectPk" is given.
 */
class TaskListFragment : Fragment() {

    private var binding: TaskListFragmentBinding? = null
    private var editMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TaskListFragmentBinding.inflate(inflater, container, false)
        binding!!.taskRefreshLayout.setOnRefreshListener {
            loadList()
            binding?.taskRefreshLayout?.isRefreshing = false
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
        val projectPk = arguments?.getString("projectPk", "") ?: ""
        RecordRows.show(b.taskRecyclerView, tasks(RecordRows.currentCompanyPk(requireContext()), projectPk), b.noRecordLayout)
    }

    fun isEditMode(): Boolean = editMode

    /** Enters or leaves edit (selection) mode; refresh reloads the list. */
    fun setEditMode(enabled: Boolean, refresh: Boolean) {
        editMode = enabled
        if (refresh) loadList()
    }

    companion object {
        /** Task name, then rate and hours. */
        @JvmStatic
        fun tasks(companyPk: String, projectPk: String): List<RecordRow> = RecordRows.query(
            "SELECT pk, IFNULL(taskname, ''), IFNULL(rate, '') || '  ' || IFNULL(hours, '') FROM taskinfo" +
                    " WHERE tasktocompany = ? AND IFNULL(isdeleted, 0) = 0 AND (? = '' OR tasktoproject = ?) ORDER BY taskname",
            companyPk, projectPk, projectPk
        )
    }
}
