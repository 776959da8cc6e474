package app.common

import com.evdedor.Models.Permission
import constants.AppConstants

object PeopleData {
    /** The signed-in user's permissions (AppConstants.currentUser). */
    val userAccess: Permission get() = AppConstants.currentUser
}
