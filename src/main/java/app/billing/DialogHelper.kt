package app.billing

import android.app.Activity

/** A "please wait" dialog shown while a screen loads. */
class DialogHelper {

    private var helper: ProgressDialogHelper? = null

    fun showDialog(activity: Activity) {
        if (helper == null) helper = ProgressDialogHelper(activity)
        helper?.showDialog()
    }

    fun dismissDialog() {
        helper?.dismissDialog()
        helper = null
    }
}
