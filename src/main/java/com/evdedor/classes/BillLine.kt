package com.evdedor.classes

/** The payment/credit row under the name the merge dialog and the payment notification use: one class with [LineExtras], which the contact lists pass in the same place. */
typealias BillLine = LineExtras
