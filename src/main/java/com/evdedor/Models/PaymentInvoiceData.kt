/*
 * Serializable holder for the invoicePK, peoplePk and selectedCurrency strings, each starting as
 * an empty string.
 */
package com.evdedor.Models

import java.io.Serializable

class PaymentInvoiceData : Serializable {
    var invoicePK : String = ""
    var peoplePk : String = ""
    var selectedCurrency : String = ""

    constructor(invoicePK: String, peoplePk: String, selectedCurrency: String) {
        this.invoicePK = invoicePK
        this.peoplePk = peoplePk
        this.selectedCurrency = selectedCurrency
    }

    /**
     * Leaves all three fields as empty strings.
     */
    constructor()
}
