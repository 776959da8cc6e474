package sync

import android.content.Context
import app.permission.PermissionSync
import com.evdedor.Models.CompanyListModel

/**
 * Fetches the user's companies and their permissions from the server (PermissionSync's company
 * list) and then runs onSynced, whatever the answer.
 */
class CompanySyncer(context: Context, showLoader: Boolean, onSynced: Runnable) {
    init {
        PermissionSync(context, showLoader, object : PermissionSync.CompanyListCallback {
            override fun onCompanyListResult(code: Int, response: ArrayList<CompanyListModel>) {
                onSynced.run()
            }
        })
    }
}
