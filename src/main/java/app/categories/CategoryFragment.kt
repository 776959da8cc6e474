/*
 * Lists the company's categories in a RecyclerView and reloads the list after each add. Adding
 * goes through a dialog that passes the trimmed name to the host activity. Editing opens an edit
 * screen in place of this one, passing the row as a parcel. The binding lives only between
 * onCreateView and onDestroyView, so loadCategories does nothing outside that window.
 */
package app.categories

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters2.CategoryAdapter
import app.binding.CategoryFragmentBinding
import com.evdedor.Settings.CategoryActivity
import com.evdedor.classes.CategoryRepository
import com.evdedor.classes.DataParcel
import com.evdedor.miandroid.R

/**
 * The company's categories (CategoryRepository, in adapters2.CategoryAdapter's rows). The add
 * button asks for a name and CategoryActivity.addCategory saves it; a row's edit icon opens
 * CategoryEditFragment in the activity's frame.
 */
class CategoryFragment : Fragment(), CategoryAdapter.CategoryListener {

    /**
     * Cleared in onDestroyView, so this fragment holds no views while it sits detached.
     */
    private var binding: CategoryFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = CategoryFragmentBinding.inflate(inflater, container, false)
        binding = b
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.addCategory.setOnClickListener { askNewCategory() }
        // Runs after the binding is assigned; loadCategories returns at once while the binding is
        // null.
        loadCategories()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Builds a new adapter from a fresh read on each call instead of updating the old one, so the
     * list always matches storage.
     */
    fun loadCategories() {
        val b = binding ?: return
        val categories = CategoryRepository().loadCategories(requireActivity(), "ALL", "0")
        b.recyclerView.adapter = CategoryAdapter(requireActivity(), categories, false, true, this)
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        b.tvNoRecord.text = prefs.getString("NoCategoryKey", "No Category")
        // The no-record text shows only when the read returns no categories.
        b.tvNoRecord.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun askNewCategory() {
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val name = EditText(requireActivity())
        name.hint = prefs.getString("CategoryNameKey", "Category Name")
        // The host must be a CategoryActivity. The dialog's Cancel does nothing, while Save passes
        // the trimmed name with 0 as the second argument.
        AlertDialog.Builder(requireActivity()).setTitle(prefs.getString("AddCategoryKey", "Add Category")).setView(name)
            .setPositiveButton(prefs.getString("SaveKey", "Save")) { _, _ ->
                (requireActivity() as CategoryActivity).addCategory(name.text.toString().trim(), 0)
                // Reloads right after the add so the new category appears without leaving the
                // screen.
                loadCategories()
            }
            .setNegativeButton(prefs.getString("CancelKey", "Cancel"), null).show()
    }

    /**
     * Change notices are ignored; the list is refreshed only by loadCategories.
     */
    override fun onCategoriesChanged(updatedCategories: ArrayList<DataParcel>) {}

    /** The edit icon opens the category in CategoryEditFragment, under the tag the activity's back key looks for. */
    override fun onCategoryChecked(updatedCategories: ArrayList<DataParcel>, index: Int, isEdit: Boolean) {
        // Check taps (isEdit false) are ignored, and only the edit icon opens a category.
        if (!isEdit) return
        val category = updatedCategories[index]
        val edit = CategoryEditFragment()
        val args = Bundle()
        args.putParcelable("category", category)
        edit.arguments = args
        // Replaces the list in the activity's frame rather than adding over it.
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.frameLayout, edit, "categoryFragment").commit()
    }
}
