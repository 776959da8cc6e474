package constants

import com.evdedor.Models.Permission

/** State of the open contact detail screen, and the signed-in user's permissions it checks. */
object SessionConstants {
    const val companyIdKey = AppConstants.companyIdKey
    val permissions: Permission get() = AppConstants.currentUser
    var currentModule = ""
    var expenseTypeCode = ""
    var queryInProgress = false

    /** The flag an archived contact is stored with. */
    const val updateFlag = 2
}
