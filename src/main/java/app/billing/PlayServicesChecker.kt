package app.billing

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** Checks that Google Play services (needed for Google Drive) are there and up to date. */
class PlayServicesChecker(private val activity: Activity) {
    companion object {
        private const val REQUEST_RESOLVE = 9000

        /**
         * True when the services can be used; otherwise a fixable problem is shown to the user
         * (install or update), and false is returned.
         */
        @JvmStatic
        fun checkPlayServices(activity: Activity): Boolean {
            val availability = GoogleApiAvailability.getInstance()
            val result = availability.isGooglePlayServicesAvailable(activity)
            if (result == ConnectionResult.SUCCESS) return true
            if (availability.isUserResolvableError(result)) {
                availability.getErrorDialog(activity, result, REQUEST_RESOLVE)?.show()
            }
            return false
        }
    }
}
