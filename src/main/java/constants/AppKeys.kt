package constants

import com.evdedor.Models.Permission

/** Keys and state of the stock screen. */
object AppKeys {
    const val COMPANYKEY = AppConstants.companyIdKey
    const val defaultStatusCode = "0"
    var isGeneratingNumber = false
    val userAccess: Permission get() = AppConstants.currentUser
}
