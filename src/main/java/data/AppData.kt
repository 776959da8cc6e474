package data

import com.evdedor.Models.Permission
import constants.AppConstants

object AppData {
    /** The signed-in user's permissions (AppConstants.currentUser). */
    val currentSession: Permission get() = AppConstants.currentUser
}
