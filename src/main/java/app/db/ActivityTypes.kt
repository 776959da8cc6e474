package app.db

/** Module and action of the activity record of a shared payment receipt. */
class ActivityTypes {
    companion object {
        val moduleName get() = AccessLevel.payment()
        val actionName get() = AccessLevel.exportAction()
    }
}
