package common

import com.evdedor.Models.Permission
import constants.AppConstants

object SharedImageHolder {
    /** The signed-in user's permissions (AppConstants.currentUser). */
    val appSettings: Permission get() = AppConstants.currentUser
}
