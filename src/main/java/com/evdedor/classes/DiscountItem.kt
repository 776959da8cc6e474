package com.evdedor.classes

/** The discount row (name, value, note "1" for a percentage) under the name the cart and payment screens use: one class with [ParcelableRecord], which DiscountLoader.loadTaxes returns. */
typealias DiscountItem = ParcelableRecord
