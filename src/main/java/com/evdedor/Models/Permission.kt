/*
 * Holds one permission record that Gson builds from JSON, matching fields by the snake_case key in
 * each SerializedName annotation rather than by the Kotlin property name. It carries owner and
 * company identifiers, one Int per module, a parallel set of self-prefixed Ints, and a
 * ModuleLatestNumber object per numbered document type. As a data class with only read-only vals,
 * it gets value equality, copy and toString from its constructor properties.
 */
package com.evdedor.Models

import com.google.gson.annotations.SerializedName

/**
 * Property names and JSON keys differ in several places: ownerID reads "user_id" while userID
 * reads "invited_user_id", settings reads "pdf_app_settings", and selfProjectTask reads
 * "self_poject_task". Renaming a property leaves parsing unchanged, but editing an annotation
 * string changes which JSON field fills it. The class has no no-argument constructor, so unless an
 * InstanceCreator is registered, Gson allocates it without running the constructor. A key missing
 * from the JSON then leaves an Int at 0 and a String or ModuleLatestNumber at null, even though
 * those types are declared non-null.
 */
data class Permission(
    @SerializedName("user_id")
    val ownerID: Int,
    @SerializedName("owner_plan")
    val ownerPlan: Int,
    @SerializedName("owner_email_id")
    val ownerEmail: String,
    @SerializedName("company_id")
    val companyID: String,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("company")
    val company: Int,
    @SerializedName("invited_user_id")
    val userID: Int,
    @SerializedName("pdf_app_settings")
    val settings: Int,
    @SerializedName("contact")
    val contact: Int,
    @SerializedName("invoice")
    val invoice: Int,
    @SerializedName("bill")
    val bill: Int,
    @SerializedName("salesreceipt")
    val sales: Int,
    @SerializedName("po")
    val po: Int,
    @SerializedName("proforma")
    val proforma: Int,
    @SerializedName("estimate")
    val estimate: Int,
    @SerializedName("deliverychallan")
    val deliverychallan: Int,
    @SerializedName("creditnote")
    val creditNote: Int,
    @SerializedName("timelog")
    val timeLog: Int,
    @SerializedName("expense")
    val expense: Int,
    @SerializedName("titles")
    val titles: Int,
    @SerializedName("product")
    val product: Int,
    @SerializedName("project_task")
    val project_task: Int,
    @SerializedName("self_contact")
    val selfContact: Int,
    @SerializedName("self_product")
    val selfProduct: Int,
    @SerializedName("self_service")
    val selfService: Int,
    @SerializedName("self_poject_task")
    val selfProjectTask: Int,
    @SerializedName("self_tax")
    val selfTax: Int,
    @SerializedName("self_others")
    val selfOthers: Int,
    @SerializedName("self_category")
    val selfCategory: Int,
    @SerializedName("self_estimate")
    val selfEstimate: Int,
    @SerializedName("self_deliverychallan")
    val selfDeliveryChallan: Int,
    @SerializedName("self_expense")
    val selfExpense: Int,
    @SerializedName("self_invoice")
    val selfInvoice: Int,
    @SerializedName("self_bill")
    val selfBill: Int,
    @SerializedName("self_salesreceipt")
    val selfSales: Int,
    @SerializedName("self_proforma")
    val selfProforma: Int,
    @SerializedName("self_po")
    val selfPO: Int,
    @SerializedName("self_timelog")
    val selTimeLog: Int,
    @SerializedName("dashboard")
    val dashboard: Int,
    @SerializedName("reports")
    val reports: Int,
    @SerializedName("imports")
    val imports: Int,
    @SerializedName("export")
    val exports: Int,
    @SerializedName("service")
    val service: Int,
    @SerializedName("invoice_number_data")
    val invoiceLatestNumberData: ModuleLatestNumber,
    @SerializedName("bill_number_data")
    val billLatestNumberData: ModuleLatestNumber,
    @SerializedName("salesreceipt_number_data")
    val salesLatestNumberData: ModuleLatestNumber,
    @SerializedName("proforma_number_data")
    val proformaLatestNumberData: ModuleLatestNumber,
    @SerializedName("estimate_number_data")
    val estimateLatestNumberData: ModuleLatestNumber,
    @SerializedName("deliverychallan_number_data")
    val deliveryChallanLatestNumberData: ModuleLatestNumber,
    @SerializedName("po_number_data")
    val poLatestNumberData: ModuleLatestNumber,
    @SerializedName("credit_number_data")
    val creditLatestNumberData: ModuleLatestNumber,
    @SerializedName("expense_number_data")
    val expenseLatestNumberData: ModuleLatestNumber,
    @SerializedName("payment_number_data")
    val paymentLatestNumberData: ModuleLatestNumber)
