package subscription

import app.db.AccessLevel

object ProductType {
    /** The product permission of a user who may only view products. */
    @JvmStatic fun restrictedProduct() = AccessLevel.viewOnly()
}
