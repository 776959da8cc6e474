/*
 * Three aliases that each return AccessLevel.noAccess(), whichever name the caller uses.
 */
package db

import app.db.AccessLevel

object PermissionLevel {
    @JvmStatic fun none() = AccessLevel.noAccess()
    @JvmStatic fun noAccess() = AccessLevel.noAccess()
    @JvmStatic fun noReportAccess() = AccessLevel.noAccess()
}
