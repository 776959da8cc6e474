package constants

import com.evdedor.Models.Permission

/** Keys and state of the stock screen. */
object AppKeys {
    const val COMPANYKEY = AppConstants.companyIdKey
    const val defaultStatusCode = AppConstants.DEFAULT_IS_DELETED
    var isGeneratingNumber = false
    val userAccess: Permission get() = AppConstants.currentUser
}
