package com.evdedor.classes

/** The payment loader under the name the payment view, the PDF generator and the contact statement use (Java among them, so a subclass rather than an alias): one class with [PaymentQuery]. */
class PaymentInfoLoader : PaymentQuery()
