package com.evdedor.classes

/** The credit-note row under the name CreditNoteRepository uses: one class with [OrderDetails] (which CreditNoteLoader fills and the contact list reads). */
typealias BillSummary2 = OrderDetails
