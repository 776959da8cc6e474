package com.evdedor.classes

/** The payment loader under the name the PDF, contact, notification and payment screens use: one class with [PaymentQuery]. */
typealias PaymentInfoLoader = PaymentQuery
