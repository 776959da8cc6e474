package database

import app.db.AccessLevel

/** Module and actions of the activity records of expenses. */
class ActivityLogType {
    companion object {
        val expenseModule get() = AccessLevel.expense()
        val activateAction get() = AccessLevel.activateAction()
        val deleteAction get() = AccessLevel.deleteAction()
        val exportAction get() = AccessLevel.exportAction()
        val trashAction get() = AccessLevel.trashAction()
    }
}
