package app.contacts

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The contact list's add button: a new contact, or one imported from the phone's contacts. The
 * choice goes back to the target fragment as the "custom" extra of request 1340.
 */
class FloatingButtonDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val choices = arrayOf("Add New", "Import from Contacts")
        val labels = arrayOf(preferences.getString("AddNewKey", choices[0]), preferences.getString("ImportFromContactsKey", choices[1]))
        return AlertDialog.Builder(requireActivity())
            .setItems(labels) { _, which ->
                @Suppress("DEPRECATION")
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("custom", choices[which]))
            }
            .create()
    }
}
