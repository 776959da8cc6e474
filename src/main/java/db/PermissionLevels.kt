/*
 * Named shortcuts to AccessLevel's no-access, view-only and all-access levels.
 */
package db

import app.db.AccessLevel

object PermissionLevels {
    val noAccess = AccessLevel.noAccess()
    @JvmStatic fun viewOnlyLevel() = AccessLevel.viewOnly()
    @JvmStatic fun fullAccessLevel() = AccessLevel.allAccess()
}
