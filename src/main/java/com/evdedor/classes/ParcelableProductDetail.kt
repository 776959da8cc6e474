package com.evdedor.classes

/** The product row under the name the product list and suggestion adapters use: one class with [ProductDetail]. */
typealias ParcelableProductDetail = ProductDetail
