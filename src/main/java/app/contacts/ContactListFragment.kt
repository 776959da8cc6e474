package app.contacts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ContactListFragmentBinding
import com.evdedor.Invoice.RecordRows
import contacts.CustomerVendorListFragment

/**
 * The People screen: the chosen company's customers ("category" 0) or vendors (1).
 */
class ContactListFragment : Fragment() {

    private var binding: ContactListFragmentBinding? = null
    private var category = 0
    var isSelectionMode = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        category = arguments?.getInt("category", 0) ?: 0
        binding = ContactListFragmentBinding.inflate(inflater, container, false)
        binding!!.contactRefreshLayout.setOnRefreshListener {
            loadList()
            binding?.contactRefreshLayout?.isRefreshing = false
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
        RecordRows.show(b.recyclerviewContactList, CustomerVendorListFragment.contacts(category, RecordRows.currentCompanyPk(requireContext())), b.linearNoRecord)
    }

    /** Enters or leaves selection mode; clear leaves it with nothing selected and reloads the list. */
    fun toggleSelectionMode(selectionMode: Boolean, clear: Boolean) {
        isSelectionMode = selectionMode && !clear
        if (clear) loadList()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isAdded) loadList()
    }

    companion object {
        /** Reads the list again after a confirmed change. */
        @JvmStatic
        fun reloadList(fragment: ContactListFragment) = fragment.loadList()
    }
}
