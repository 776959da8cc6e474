package app.timelog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.TimelogListFragmentBinding
import com.evdedor.Invoice.RecordRow
import com.evdedor.Invoice.RecordRows

/**
 * The time logs of the chosen company, newest first.
 */
class TimelogListFragment : Fragment() {

    private var binding: TimelogListFragmentBinding? = null
    private var editMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimelogListFragmentBinding.inflate(inflater, container, false)
        binding!!.timelogRefreshLayout.setOnRefreshListener {
            loadList()
            binding?.timelogRefreshLayout?.isRefreshing = false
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
        RecordRows.show(b.recyclerviewTimelogList, timelogs(RecordRows.currentCompanyPk(requireContext())), b.linearNoRecord)
    }

    /** Enters or leaves edit (selection) mode; refresh reloads the list. */
    fun toggleEditMode(enabled: Boolean, refresh: Boolean) {
        editMode = enabled
        if (refresh) loadList()
    }

    companion object {
        /** Task (or project) name, then the logged seconds and notes. */
        @JvmStatic
        fun timelogs(companyPk: String): List<RecordRow> = RecordRows.query(
            "SELECT timeloginfo.pk, COALESCE(taskinfo.taskname, projectinfo.projectname, ''), IFNULL(timeloginfo.second, '') || '  ' || IFNULL(timeloginfo.notes, '')" +
                    " FROM timeloginfo LEFT JOIN taskinfo ON timeloginfo.timelogtotaskinfo = taskinfo.pk" +
                    " LEFT JOIN projectinfo ON timeloginfo.timelogtoproject = projectinfo.pk" +
                    " WHERE timeloginfo.timelogtocompany = ? AND IFNULL(timeloginfo.isdeleted, 0) = 0 ORDER BY timeloginfo.entrydate DESC",
            companyPk
        )
    }
}
