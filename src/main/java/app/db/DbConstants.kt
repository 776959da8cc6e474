package app.db

/**
 * Permission levels, modules, actions and roles of app.db.AccessLevel under the names of the time
 * log, product and notification code. A role is the product permission level it stands for.
 */
class DbConstants {
    companion object {
        @JvmStatic fun permissionViewOnly() = AccessLevel.viewOnly()
        @JvmStatic fun permissionLimited() = AccessLevel.viewOnly()
        @JvmStatic fun permissionNoDelete() = AccessLevel.addEdit()
        @JvmStatic fun ownerRole() = AccessLevel.allAccess()
        @JvmStatic fun adminRole() = AccessLevel.addEdit()
        @JvmStatic fun staffRole() = AccessLevel.viewOnly()
        @JvmStatic fun viewerRole() = AccessLevel.noAccess()
        @JvmStatic fun moduleProject() = AccessLevel.projects()
        @JvmStatic fun moduleTask() = AccessLevel.tasks()
        @JvmStatic fun moduleTimeLog() = AccessLevel.timeLog()
        @JvmStatic fun productModule() = AccessLevel.productModule()
        @JvmStatic fun actionCreate() = AccessLevel.createAction()
        @JvmStatic fun addAction() = AccessLevel.createAction()
        @JvmStatic fun updateAction() = AccessLevel.updateAction()
        @JvmStatic fun actionDelete() = AccessLevel.deleteAction()

        /** Module and action of the activity record of a payment that a notification brings. */
        @JvmField val accessLevel = PaymentActivity()
    }

    class PaymentActivity {
        fun getAccessLevel() = AccessLevel.payment()
        fun getAccessLevelName() = AccessLevel.createAction()
    }
}
