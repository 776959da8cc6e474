package db

import app.db.AccessLevel

/** Module and actions of the activity records of projects. */
object ActivityLog {
    @JvmStatic fun moduleProject() = AccessLevel.projects()
    @JvmStatic fun actionDeleted() = AccessLevel.deleteAction()
    @JvmStatic fun actionArchived() = AccessLevel.archiveAction()
    @JvmStatic fun actionActivated() = AccessLevel.activateAction()
}
