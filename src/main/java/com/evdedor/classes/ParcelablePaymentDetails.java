/*
 * A plain mutable holder for one payment's display values. Screens fill it through its setters and
 * read it back through the matching getters. No constructor sets anything, so each String stays
 * null and selected stays false until a setter runs. Every field maps one-to-one to its getter and
 * setter with no checks or conversion, so whatever text is set comes back unchanged.
 */
package com.evdedor.classes;

/**
 * One payment row of the payment list: its key, number, date, method, amount and currency, the
 * transaction id and note, the documents it pays and the contact who paid. Values are the stored
 * text; selected marks the row in the list's selection mode.
 */
public class ParcelablePaymentDetails {
    private String pk;
    private String paymentNumber;
    private String paymentDate;
    private String paymentType;
    /**
     * Kept as text with no parsing, so any caller that totals or formats payments must convert it
     * itself, and an unparsable value is passed through as it is.
     */
    private String amount;
    private String currency;
    private String transactionId;
    private String notes;
    private String documentType;
    /**
     * A single String covering all the documents the payment applies to; nothing here splits it
     * into separate numbers.
     */
    private String documentNumbers;
    private String firstName;
    private String lastName;
    private String companyName;
    /**
     * A primitive boolean, so a new row starts unselected and it can never be null, unlike the
     * String fields.
     */
    private boolean selected;

    public String getPk() { return pk; }
    public void setPk(String pk) { this.pk = pk; }
    public String getPaymentNumber() { return paymentNumber; }
    public void setPaymentNumber(String paymentNumber) { this.paymentNumber = paymentNumber; }
    public String getPaymentDate() { return paymentDate; }
    public void setPaymentDate(String paymentDate) { this.paymentDate = paymentDate; }
    public String getPaymentType() { return paymentType; }
    public void setPaymentType(String paymentType) { this.paymentType = paymentType; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getTransactionId() { return transactionId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getDocumentType() { return documentType; }
    public void setDocumentType(String documentType) { this.documentType = documentType; }
    public String getDocumentNumbers() { return documentNumbers; }
    public void setDocumentNumbers(String documentNumbers) { this.documentNumbers = documentNumbers; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    /**
     * Named getSelected rather than isSelected, which Kotlin still maps together with setSelected
     * to a selected property.
     */
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
