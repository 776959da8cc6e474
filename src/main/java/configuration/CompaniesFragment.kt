package configuration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Invoice.RecordRow
import com.evdedor.Invoice.RecordRows

/**
 * The companies kept in the app.
 */
class CompaniesFragment : Fragment() {

    private var list: RecyclerView? = null
    private var selectionMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecordRows.newList(requireContext())
        return list!!
    }

    override fun onResume() {
        super.onResume()
        loadList()
    }

    fun loadList() {
        val view = list ?: return
        RecordRows.show(view, companies(), null)
    }

    /** Leaves selection mode and shows the list again. */
    fun exitSelectionMode() {
        selectionMode = false
        loadList()
    }

    companion object {
        /** Company name, then e-mail and city. */
        @JvmStatic
        fun companies(): List<RecordRow> = RecordRows.query(
            "SELECT pk, IFNULL(names, ''), IFNULL(email, '') || '  ' || IFNULL(city, '') FROM companiesinfo" +
                    " WHERE IFNULL(isdeleted, 0) = 0 ORDER BY names"
        )
    }
}
