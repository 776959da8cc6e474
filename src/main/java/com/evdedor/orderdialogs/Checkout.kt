package com.evdedor.orderdialogs

/** The cart screen that the product grid opens on a phone: ProductSearchActivity, which hosts CartFragment. */
typealias Checkout = ProductSearchActivity
