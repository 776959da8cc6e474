/*
 * Carries a set of per-type limit values that Gson maps from JSON keys through @SerializedName.
 * Every field is a String with no initializer, so an absent key leaves null, and any numeric
 * comparison needs the caller to parse the text first. The getters and setters only read and
 * assign one field each, with no checks or conversion.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Uses the implicit no-argument constructor, and Gson fills fields directly, so an instance built
 * by hand starts with every value null.
 */
public class LimitModel {

    /**
     * The first three keys, company, users and contact, carry no _limit suffix, unlike most of the
     * rest.
     */
    @SerializedName("company")
    private String company;

    @SerializedName("users")
    private String users;

    @SerializedName("contact")
    private String contact;

    @SerializedName("product_limit")
    private String product_limit;

    /**
     * proforma_invoice_limit and po_limit are separate keys, each held in its own field.
     */
    @SerializedName("proforma_invoice_limit")
    private String proforma_invoice_limit;

    @SerializedName("po_limit")
    private String po_limit;

    @SerializedName("sales_receipt_limit")
    private String sales_receipt_limit;

    @SerializedName("bill_limit")
    private String bill_limit;

    /**
     * Key and field are both deliverychallan, without the _limit suffix the neighbouring keys use;
     * it is reached through getDeliverychallan and setDeliverychallan.
     */
    @SerializedName("deliverychallan")
    private String deliverychallan;

    @SerializedName("invoice_limit")
    private String invoice_limit;

    @SerializedName("debitnote_limit")
    private String debitnote_limit;

    @SerializedName("creditnote_limit")
    private String creditnote_limit;

    @SerializedName("estimate_limit")
    private String estimate_limit;

    @SerializedName("expense_limit")
    private String expense_limit;

    @SerializedName("project_limit")
    private String project_limit;

    @SerializedName("task_limit")
    private String task_limit;

    @SerializedName("timelog_limit")
    private String timelog_limit;

    /**
     * Getters return the raw text, so a value such as "10" must be parsed, and a null from a
     * missing key passes straight through.
     */
    public String getBill_limit() {
        return bill_limit;
    }

    public String getCompany() {
        return company;
    }

    public String getContact() {
        return contact;
    }

    public String getCreditnote_limit() {
        return creditnote_limit;
    }

    public String getDebitnote_limit() {
        return debitnote_limit;
    }

    public String getDeliverychallan() {
        return deliverychallan;
    }

    public String getEstimate_limit() {
        return estimate_limit;
    }

    public String getExpense_limit() {
        return expense_limit;
    }

    public String getInvoice_limit() {
        return invoice_limit;
    }

    public String getPo_limit() {
        return po_limit;
    }

    public String getProduct_limit() {
        return product_limit;
    }

    public String getProforma_invoice_limit() {
        return proforma_invoice_limit;
    }

    public String getProject_limit() {
        return project_limit;
    }

    public String getSales_receipt_limit() {
        return sales_receipt_limit;
    }

    public String getTask_limit() {
        return task_limit;
    }

    public String getTimelog_limit() {
        return timelog_limit;
    }

    public String getUsers() {
        return users;
    }

    /**
     * Setters assign as given; a null set here is left out when Gson serializes with default
     * settings.
     */
    public void setBill_limit(String bill_limit) {
        this.bill_limit = bill_limit;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCreditnote_limit(String creditnote_limit) {
        this.creditnote_limit = creditnote_limit;
    }

    public void setDebitnote_limit(String debitnote_limit) {
        this.debitnote_limit = debitnote_limit;
    }

    public void setDeliverychallan(String deliverychallan) {
        this.deliverychallan = deliverychallan;
    }

    public void setEstimate_limit(String estimate_limit) {
        this.estimate_limit = estimate_limit;
    }

    public void setExpense_limit(String expense_limit) {
        this.expense_limit = expense_limit;
    }

    public void setInvoice_limit(String invoice_limit) {
        this.invoice_limit = invoice_limit;
    }

    public void setPo_limit(String po_limit) {
        this.po_limit = po_limit;
    }

    public void setProduct_limit(String product_limit) {
        this.product_limit = product_limit;
    }

    public void setProforma_invoice_limit(String proforma_invoice_limit) {
        this.proforma_invoice_limit = proforma_invoice_limit;
    }

    public void setProject_limit(String project_limit) {
        this.project_limit = project_limit;
    }

    public void setSales_receipt_limit(String sales_receipt_limit) {
        this.sales_receipt_limit = sales_receipt_limit;
    }

    public void setTask_limit(String task_limit) {
        this.task_limit = task_limit;
    }

    public void setTimelog_limit(String timelog_limit) {
        this.timelog_limit = timelog_limit;
    }

    /**
     * Like the rest, setUsers does no validation, so a non-numeric string is stored and written
     * back unchanged.
     */
    public void setUsers(String users) {
        this.users = users;
    }


}
