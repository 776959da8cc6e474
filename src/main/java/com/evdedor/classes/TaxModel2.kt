package com.evdedor.classes

/** The tax row under the name the tax lists, filters and the cart use: one class with [TaxItem2]. */
typealias TaxModel2 = TaxItem2
