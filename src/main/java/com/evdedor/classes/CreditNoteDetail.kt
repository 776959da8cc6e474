package com.evdedor.classes

/** The credit-note row under the name the contact list keeps and CreditNoteRepository returns: one class with [OrderDetails] (which CreditNoteLoader fills). */
typealias CreditNoteDetail = OrderDetails
