package app.cart

/** The POS order being built, shared by the product grid (PosFragment) and the cart (CartFragment). */
object CheckoutState {
    /** The discount on the whole order; "" or null for none. */
    @JvmField
    var discountPK: String? = ""
}

/** The order picked in the order list, which OrderFragment shows when its arguments name none. */
object SearchState {
    @JvmField
    var selectedOrderID: String = ""
}
