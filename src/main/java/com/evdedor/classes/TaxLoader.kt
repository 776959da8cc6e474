package com.evdedor.classes

/** The tax loader under the name the cart, POS, payment, task and product screens use (Java among them, so a subclass rather than an alias): one class with [TaxDetailStore]. */
class TaxLoader : TaxDetailStore()
