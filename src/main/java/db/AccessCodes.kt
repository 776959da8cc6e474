/*
 * Exposes AccessLevel codes as static methods callable from Java; editAction gives AccessLevel's
 * update action.
 */
package db

import app.db.AccessLevel

class AccessCodes {
    companion object {
        @JvmStatic fun noAccess() = AccessLevel.noAccess()
        @JvmStatic fun viewOnly() = AccessLevel.viewOnly()
        @JvmStatic fun taskModule() = AccessLevel.taskModule()
        @JvmStatic fun editAction() = AccessLevel.updateAction()
    }
}
