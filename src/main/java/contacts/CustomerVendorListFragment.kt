package contacts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Invoice.RecordRow
import com.evdedor.Invoice.RecordRows

/**
 * The customers ("category" 0) or vendors (1) of the chosen company.
 */
class CustomerVendorListFragment : Fragment() {

    private var list: RecyclerView? = null
    private var category = 0
    private var editMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        category = arguments?.getInt("category", 0) ?: 0
        list = RecordRows.newList(requireContext())
        return list!!
    }

    override fun onResume() {
        super.onResume()
        loadList()
    }

    fun loadList() {
        val view = list ?: return
        RecordRows.show(view, contacts(category, RecordRows.currentCompanyPk(requireContext())), null)
    }

    /** Enters or leaves edit (selection) mode; refresh reloads the list. */
    fun setEditMode(enabled: Boolean, refresh: Boolean) {
        editMode = enabled
        if (refresh) loadList()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isAdded) loadList()
    }

    companion object {
        /** Name, then e-mail, of the company's customers (status active or Cactive) or vendors (active or Vactive). */
        @JvmStatic
        fun contacts(category: Int, companyPk: String): List<RecordRow> = RecordRows.query(
            "SELECT people.pk, ${RecordRows.PEOPLE_NAME}, IFNULL(people.email, '') FROM people" +
                    " WHERE people.peopletocompany = ? AND IFNULL(people.isdeleted, 0) = 0 AND (people.status = 'active' OR people.status = ?)" +
                    " ORDER BY people.organixation, people.firstname",
            companyPk, if (category == 1) "Vactive" else "Cactive"
        )
    }
}
