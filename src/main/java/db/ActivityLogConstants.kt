/*
 * Each getter calls AccessLevel on every read, so the codes always match it.
 */
package db

import app.db.AccessLevel

/** Module and actions of the activity records of contacts. */
class ActivityLogConstants {
    companion object {
        /**
         * Java code reaches these through Companion, as in
         * ActivityLogConstants.Companion.getPeopleModule().
         */
        val peopleModule get() = AccessLevel.peopleModule()
        val archiveAction get() = AccessLevel.archiveAction()
        val restoreAction get() = AccessLevel.restoreAction()
        val trashAction get() = AccessLevel.trashAction()
        val deleteAction get() = AccessLevel.deleteAction()
        val duplicateAction get() = AccessLevel.duplicateAction()
    }
}
