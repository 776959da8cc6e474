package app.db

/**
 * Permission levels, module ids and action ids of app.db.AccessLevel under the names that the
 * document lists and editors use.
 */
object DocumentKind {

    @JvmStatic fun accessNone() = AccessLevel.noAccess()
    @JvmStatic fun accessReadOnly() = AccessLevel.viewOnly()
    @JvmStatic fun viewOnly() = AccessLevel.viewOnly()
    @JvmStatic fun viewOnlyAccess() = AccessLevel.viewOnly()
    @JvmStatic fun restricted() = AccessLevel.viewOnly()
    @JvmStatic fun restrictedLevel() = AccessLevel.viewOnly()
    @JvmStatic fun readOnlyLevel() = AccessLevel.viewOnly()
    @JvmStatic fun limitedLevel() = AccessLevel.addEdit()
    @JvmStatic fun fullAccess() = AccessLevel.allAccess()
    @JvmStatic fun importDisabledLevel() = AccessLevel.noAccess()

    /** A shared (self_*) permission that shows the user only his own documents. */
    @JvmStatic fun selfAccessLevel() = AccessLevel.viewOnly()

    /** The invoice permission of a user who may look at orders but not sell. */
    @JvmStatic fun orderType() = AccessLevel.viewOnly()

    /** The project and task setting of a user who only views projects. */
    @JvmStatic fun projectTaskType() = AccessLevel.viewOnly()

    @JvmStatic fun taskModule() = AccessLevel.taskModule()
    @JvmStatic fun createAction() = AccessLevel.createAction()

    /** Module and action of the activity record of a card payment's credit. */
    @JvmField val typeCode = AccessLevel.payment()
    @JvmField val accessCode = AccessLevel.createAction()
}
