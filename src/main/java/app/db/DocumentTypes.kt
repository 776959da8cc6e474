package app.db

object DocumentTypes {
    /** The invoice setting of a user who may only view invoices. */
    @JvmStatic fun getRestrictedType() = AccessLevel.viewOnly()
}
