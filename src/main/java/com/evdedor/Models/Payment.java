/*
 * Holds one payment as Gson builds it from a downloaded JSON object. Every field is a String
 * filled from the key in its @SerializedName, and the getters return the fields unchanged. Amount,
 * dates and flags are not parsed here, and a key the record lacks leaves its field null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One payment record of SyncData's download (table paymentinfo; the server's keys). */
public class Payment {
    @SerializedName("uniqueidentifier") private String paymentId;
    @SerializedName("entrydate") private String paymentDate;
    /**
     * amount is filled only from the key spelled ammount, because the annotation must match the
     * server's key exactly or the field stays null.
     */
    @SerializedName("ammount") private String amount;
    @SerializedName("paymenttoinvoice") private String invoiceId;
    @SerializedName("paymenttype") private String paymentMethod;
    @SerializedName("notes") private String notes;
    @SerializedName("transaction_id") private String reference;
    @SerializedName("company_id") private String companyId;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;
    @SerializedName("people_id") private String customerId;
    @SerializedName("currency") private String currency;
    /**
     * newFlag and changeFlag stay as the server's text, so callers decide which values count as
     * set.
     */
    @SerializedName("new_flag") private String newFlag;
    @SerializedName("change_flag") private String changeFlag;

    public String getPaymentId() { return paymentId; }
    public String getPaymentDate() { return paymentDate; }
    public String getAmount() { return amount; }
    public String getInvoiceId() { return invoiceId; }
    public String getPaymentMethod() { return paymentMethod; }
    public String getNotes() { return notes; }
    public String getReference() { return reference; }
    public String getCompanyId() { return companyId; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
    public String getCustomerId() { return customerId; }
    public String getCurrency() { return currency; }
    public String getNewFlag() { return newFlag; }
    public String getChangeFlag() { return changeFlag; }
}
