/*
 * Gson maps each listed JSON key to the private field beside it, and the getters return the parsed
 * values; shippingCharge is the only field with a setter. Every field is a String, so totals,
 * dates and recurrence info stay text until a caller converts them. Many keys match CreditNote and
 * Estimate ("entrydate", "discountdec", "folder", "type", "selectedtemplate") and fill fields of
 * the same names there.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One invoice record of SyncData's download (table invoiceinfo; the server's keys). */
public class Invoice {
    @SerializedName("uniqueidentifier") private String invoiceId;
    /**
     * duedate keeps the due date as text in whatever format the server sent.
     */
    @SerializedName("duedate") private String dueDate;
    /**
     * Read from "shippingcost"; setShippingCharge at the end of the class overwrites it in this
     * object.
     */
    @SerializedName("shippingcost") private String shippingCharge;
    @SerializedName("invoicetopeople") private String customerId;
    @SerializedName("number") private String invoiceNumber;
    @SerializedName("invoiceheader") private String title;
    @SerializedName("entrydate") private String invoiceDate;
    @SerializedName("paid_date") private String paidDate;
    /**
     * amount reads "ammountpaid", the same spelling CreditNote uses; Estimate uses "ammount".
     */
    @SerializedName("ammountpaid") private String amount;
    @SerializedName("discountdec") private String adjustment;
    @SerializedName("discount") private String discount;
    @SerializedName("subtotal") private String subTotal;
    @SerializedName("total") private String total;
    @SerializedName("selectedcurrency") private String currency;
    @SerializedName("type") private String discountType;
    @SerializedName("notes") private String notes;
    @SerializedName("terms") private String terms;
    @SerializedName("folder") private String reference;
    /**
     * The shipping address is read from "shippingmethod".
     */
    @SerializedName("shippingmethod") private String shippingAddress;
    @SerializedName("billing_address") private String billingAddress;
    @SerializedName("selectedtemplate") private String template;
    @SerializedName("language") private String language;
    @SerializedName("locale") private String locale;
    /**
     * Status comes from "invoicestatus"; sent_status below is kept as a second, separate string.
     */
    @SerializedName("invoicestatus") private String status;
    @SerializedName("company_id") private String companyId;
    @SerializedName("project_id") private String projectId;
    /**
     * "paymenttypes" fills paymentTerms.
     */
    @SerializedName("paymenttypes") private String paymentTerms;
    /**
     * "phno" fills poNumber here, while Company reads the same key as its phone.
     */
    @SerializedName("phno") private String poNumber;
    /**
     * invoice_type is kept apart from document_kind below; both are raw text.
     */
    @SerializedName("invoice_type") private String invoiceType;
    /**
     * recurring_info is one string; this class does not parse it into a schedule.
     */
    @SerializedName("recurring_info") private String recurringInfo;
    @SerializedName("sent_status") private String sentStatus;
    @SerializedName("order_number") private String orderNumber;
    @SerializedName("document_kind") private String documentKind;
    @SerializedName("change_flag") private String changeFlag;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;

    public String getInvoiceId() { return invoiceId; }
    public String getDueDate() { return dueDate; }
    public String getShippingCharge() { return shippingCharge; }
    public String getCustomerId() { return customerId; }
    public String getInvoiceNumber() { return invoiceNumber; }
    public String getTitle() { return title; }
    public String getInvoiceDate() { return invoiceDate; }
    public String getPaidDate() { return paidDate; }
    public String getAmount() { return amount; }
    public String getAdjustment() { return adjustment; }
    public String getDiscount() { return discount; }
    public String getSubTotal() { return subTotal; }
    public String getTotal() { return total; }
    public String getCurrency() { return currency; }
    public String getDiscountType() { return discountType; }
    public String getNotes() { return notes; }
    public String getTerms() { return terms; }
    public String getReference() { return reference; }
    public String getShippingAddress() { return shippingAddress; }
    public String getBillingAddress() { return billingAddress; }
    public String getTemplate() { return template; }
    public String getLanguage() { return language; }
    public String getLocale() { return locale; }
    public String getStatus() { return status; }
    public String getCompanyId() { return companyId; }
    public String getProjectId() { return projectId; }
    public String getPaymentTerms() { return paymentTerms; }
    public String getPoNumber() { return poNumber; }
    public String getInvoiceType() { return invoiceType; }
    public String getRecurringInfo() { return recurringInfo; }
    public String getSentStatus() { return sentStatus; }
    public String getOrderNumber() { return orderNumber; }
    public String getDocumentKind() { return documentKind; }
    public String getChangeFlag() { return changeFlag; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
    /**
     * Replaces the parsed shipping charge in this object only; no other field here can be changed
     * after parsing.
     */
    public void setShippingCharge(String value) { this.shippingCharge = value; }
}
