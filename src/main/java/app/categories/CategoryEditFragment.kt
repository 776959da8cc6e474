/*
 * Builds a vertical layout in code with a name field, a Save button and a Delete button for the
 * category passed in the arguments. The numeric ids are parsed from the parcel's text fields, and
 * both buttons return to the previous screen once the change is written.
 */
package app.categories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.db.LocalRepository
import com.evdedor.Settings.CategoryActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.DataParcel
import constants.AppConstants

/**
 * One category ("category", a DataParcel as CategoryRepository gives it: title the pk, note its
 * mainid, code the parent's mainid, extra the name): Save renames it through
 * CategoryActivity.renameCategory, Delete marks it deleted; both go back to the list.
 */
class CategoryEditFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast fails unless the host is a CategoryActivity, whose rename method Save needs.
        val activity = requireActivity() as CategoryActivity
        val prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // The category argument is required; a missing bundle or a null category throws before any
        // view is built.
        @Suppress("DEPRECATION")
        val category = requireArguments().getParcelable<DataParcel>("category")!!
        val oldName = category.extra ?: ""
        // A null or non-numeric id falls back to 0; for example, note "12" gives 12 and note "x"
        // gives 0.
        val mainId = category.note?.toIntOrNull() ?: 0
        val parentId = category.code?.toIntOrNull() ?: 0
        val name = EditText(activity)
        name.setText(oldName)
        val save = Button(activity)
        save.text = prefs.getString("SaveKey", "Save")
        save.setOnClickListener {
            // The old name goes along with the new one, and the parcel's title is passed as the
            // key.
            activity.renameCategory(oldName, name.text.toString(), category.title ?: "", parentId, mainId)
            activity.onBackPressed()
        }
        val delete = Button(activity)
        delete.text = prefs.getString("DeleteKey", "Delete")
        delete.setOnClickListener {
            val repository = LocalRepository(activity)
            // Writes the row under its pk with the same ids and the old name; the company id and
            // user id come from preferences, defaulting to "1" and "0".
            repository.updateCategory(category.title, 1, 1, mainId, parentId, prefs.getString(AppConstants.companyIdKey, "1"), oldName, "", "",
                prefs.getString("current_user_id", "0"), false, 1, 0L, 0L)
            // Other screens are notified before the back press leaves this one.
            AllFunction.notifyDataChanged(activity)
            activity.onBackPressed()
        }
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(name)
        layout.addView(save)
        layout.addView(delete)
        return layout
    }
}
