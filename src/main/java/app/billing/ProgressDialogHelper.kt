package app.billing

import android.app.Activity
import android.app.ProgressDialog

class ProgressDialogHelper(private val activity: Activity) {

    private var progressDialog: ProgressDialog? = null

    /**
     * Shows the progress dialog with an optional message.
     * If the dialog wasn't previously created, it will initialize it.
     */
    fun showDialog(message: String = "Please wait") {
        // The message applies only when the dialog is first created; later calls reuse the
        // existing dialog and ignore a new message.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity).apply {
                setMessage(message)
                setCancelable(false)
            }
        }
        progressDialog?.show()
    }

    /**
     * Dismisses the progress dialog if it exists and nullifies the reference.
     */
    fun dismissDialog() {
        progressDialog?.dismiss()
        // Clearing the reference lets the next showDialog build a fresh dialog with its own
        // message.
        progressDialog = null
    }
}
