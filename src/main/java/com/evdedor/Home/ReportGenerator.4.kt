package com.evdedor.Home

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import java.util.TreeMap

// Holds the shared report state and builds the label and table parameter map for each report type.
class ReportGenerator(
    private var activity: Activity,
    private var dateRangeMap: HashMap<String, Any?>,
    private var reportData: HashMap<String, Any?>
) {

    private var bluetoothAdapter: BluetoothAdapter =
        (activity.getSystemService(AppCompatActivity.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private lateinit var preferences: SharedPreferences

    /**
     * Maps reportData["report_type"] to the labels and data one report table needs. The result
     * always holds "table_contact_label"; an unmatched type returns only that entry. Any other key
     * is added only by its matching branch.
     */
    private fun buildReportParams(fontSize: Int): HashMap<String, Any> {
        val allDataMap = HashMap<String, Any>()

        // The contact label defaults to "Customer" for every report type; some branches override it.
        val tableContactLabel = preferences.getString("CustomerKey", "Customer")!!
        allDataMap["table_contact_label"] = tableContactLabel

        // Types are compared with toString(), so an Int 9 and a String "9" both match. A missing
        // key gives "null", which matches no branch.
        if (reportData["report_type"].toString() == "9") {

          allDataMap["table_name_label"] = preferences.getString("NameKey", "Name")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_shippingcost_label"] = preferences.getString("ShippingCostKey", "Shipping Cost")!!
                allDataMap["table_amountdue_label"] = preferences.getString("AmountDueKey", "Amount Due")!!
                allDataMap["table_amountpaid_label"] = preferences.getString("AmountPaidKey", "Amount Paid")!!
                allDataMap["table_total_label"] = preferences.getString("SalesKey", "Sales")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!

                allDataMap["report_table"] = reportData["value"] as List<Map<String, Any>>
                allDataMap["all_tax_list_data"] = reportData["all_tax_list_data"] as List<Map<String, Any>>
                allDataMap["all_shipping_cost_data"] = reportData["all_shipping_cost_data"] as List<Map<String, Any>>
                allDataMap["all_amountpaid_data"] = reportData["all_amountpaid_data"] as List<Map<String, Any>>
                allDataMap["all_amountdue_data"] = reportData["all_amountdue_data"] as List<Map<String, Any>>
                allDataMap["all_total_data"] = reportData["all_total_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())

                // The by-category sales report reuses the type 9 layout. This check must stay
                // after the defaults above, because it overwrites two of them: the shipping-cost
                // column becomes "Discount" and the name column becomes "Category".
                if (dateRangeMap.containsKey("salesReportByCategory")) {
                    allDataMap["table_shippingcost_label"] = preferences.getString("DiscountKey", "Discount")!!
                    allDataMap["table_name_label"] = preferences.getString("CategoryKey", "Category")!!
                }

        } else if (reportData["report_type"].toString() == "10") {
            // The == compares against a boxed Int 3, so a String "3" in dateRangeMap falls to the
            // else branch. When the flag is 3 the rows show bill numbers and vendors, and the
            // contact label set at the top is replaced.
            if (dateRangeMap["reportFlag"] == 3) {
                allDataMap["table_invoiceno_label"] = preferences.getString("BillNoTitlekey", "Bill #")!!
                allDataMap["table_contact_label"] = preferences.getString("VendorKey", "Vendor")!!
            } else {
                // Outside flag 3 the number column is a bare "#" with a type column beside it, and
                // the contact label stays as set at the top.
                allDataMap["table_invoiceno_label"] = "#"
                allDataMap["table_type_label"] = preferences.getString("TypeKey", "Type")!!
            }
            // Both type 10 branches set payment_preview to an empty string, so the key is always
            // present for this type.
            allDataMap["payment_preview"] = ""

                allDataMap["table_PO_label"] = preferences.getString("POKey", "P.O. #")!!
                allDataMap["table_status_label"] = preferences.getString("StatusKey", "Status")!!
                allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_duedate_label"] = preferences.getString("DueDateKey", "Due Date")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_shippingcost_label"] = preferences.getString("ShippingCostKey", "Shipping Cost")!!
                allDataMap["table_amountpaid_label"] = preferences.getString("AmountPaidKey", "Amount Paid")!!
                allDataMap["table_amountdue_label"] = preferences.getString("AmountDueKey", "Amount Due")!!
                allDataMap["table_notes_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["table_subtotal_label"] = preferences.getString("SubTotalKey", "Sub Total")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!

                // Types 10, 11, 12, 15, 17, 27 and 28 read their rows from "pdf_data". The other
                // types read "value". A wrong key or a null entry makes the cast throw.
                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] =AllFunction.getFontSize(fontSize.toString())

        } else if (reportData["report_type"].toString() == "11") {

                allDataMap["table_invoiceno_label"] = preferences.getString("EstimateKey", "Estimate #")!!
                allDataMap["table_status_label"] = preferences.getString("StatusKey", "Status")!!
                allDataMap["table_itemname_label"] = preferences.getString("ItemNameKey", "Item Name")!!
                allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_shippingcost_label"] = preferences.getString("ShippingCostKey", "Shipping Cost")!!
                allDataMap["table_subtotal_label"] = preferences.getString("SubTotalKey", "Sub Total")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!
                allDataMap["table_notes_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] =AllFunction.getFontSize(fontSize.toString())

        } else if (reportData["report_type"].toString() == "12") {


                // This overrides the contact label set at the top, since this report lists
                // vendors.
                allDataMap["table_contact_label"] = preferences.getString("VendorKey", "Vendor")!!
                // This report reuses the invoice-number column for purchase order numbers.
                allDataMap["table_invoiceno_label"] = preferences.getString("POKey", "P.O. #")!!
                allDataMap["table_status_label"] = preferences.getString("StatusKey", "Status")!!
                allDataMap["table_itemname_label"] = preferences.getString("ItemNameKey", "Item Name")!!
                allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_shippingcost_label"] = preferences.getString("ShippingCostKey", "Shipping Cost")!!
                allDataMap["table_subtotal_label"] = preferences.getString("SubTotalKey", "Sub Total")!!
                allDataMap["table_notes_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!

                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())


        } else if (reportData["report_type"].toString() == "13") {


                allDataMap["table_taskname_label"] = preferences.getString("TaskNameKey", "Task Name")!!
                allDataMap["table_quantity_label"] = preferences.getString("QuantityKey", "Quantity")!!
                allDataMap["table_rate_label"] = preferences.getString("RateKey", "Rate")!!
                allDataMap["table_discount_label"] = preferences.getString("DiscountKey", "Discount")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["report_table"] = reportData["value"] as ArrayList<Map<String, Any>>
                // The "total" map holds the footer totals. The quantity total is sent as text via
                // toString(), so a missing entry becomes "null", not an exception. The discount
                // and total entries must be lists, or the cast throws.
                allDataMap["all_quantity_data"] = (reportData["total"] as MutableMap<String, Any>)["quantity_total"].toString()
                allDataMap["all_discount_data"] = (reportData["total"] as MutableMap<String, Any>)["discount_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_total_data"] = (reportData["total"] as MutableMap<String, Any>)["alltotal_total"] as ArrayList<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())


        } else if (reportData["report_type"].toString() == "14") {

                allDataMap["table_itemcode_label"] = preferences.getString("ItemcodeKey", "SKU")!!
                // Type 14 reuses the task-name slot from type 13 for the item name, and the rate
                // slot for the unit price, so the same table keys serve both layouts.
                allDataMap["table_taskname_label"] = preferences.getString("ItemNameKey", "Item Name")!!
                allDataMap["table_quantity_label"] = preferences.getString("QuantityKey", "Quantity")!!
                allDataMap["table_rate_label"] = preferences.getString("UnitPriceKey", "Unit Price")!!
                allDataMap["table_discount_label"] = preferences.getString("DiscountKey", "Discount")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!

                allDataMap["report_table"] = reportData["value"] as ArrayList<Map<String, Any>>
                allDataMap["all_quantity_data"] = (reportData["total"] as MutableMap<String, Any>)["quantity_total"].toString()
                allDataMap["all_discount_data"] = (reportData["total"] as MutableMap<String, Any>)["discount_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_total_data"] = (reportData["total"] as MutableMap<String, Any>)["alltotal_total"] as ArrayList<Map<String, Any>>

                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())

            } else if (reportData["report_type"].toString() == "15") {
            // Flag 2 switches the payment report to bills and vendors. Any other flag, including a
            // missing one, uses invoices and customers.
            if (dateRangeMap["reportFlag"] == 2) {

                    allDataMap["table_contact_label"] = preferences.getString("VendorKey", "Vendor")!!
                    allDataMap["table_invoiceno_label"] = preferences.getString("BillNoTitlekey", "Bill #")!!
            } else {


                    allDataMap["table_invoiceno_label"] = preferences.getString("InvoiceKey", "Invoice #")!!
                    allDataMap["table_contact_label"] = preferences.getString("CustomerKey", "Customer")!!
                    allDataMap["table_salesreceipt_label"] = preferences.getString("SalesReceiptKeyIDKey", "Sales Receipt #")!!
            }

                // The filter is matched against localized resource strings, so it must hold text
                // from those same resources. Any other text gives an empty preview. When no filter
                // key is present, the preview is grouped by invoice.
                val value = if (dateRangeMap.containsKey("statusFilter")) {
                    when (dateRangeMap["statusFilter"]) {
                        activity.resources.getString(R.string.customers) -> "customer"
                        activity.resources.getString(R.string.invoice) -> "invoice"
                        activity.resources.getString(R.string.months) -> "month"
                        activity.resources.getString(R.string.weeks) -> "week"
                        else -> ""
                    }
                } else {
                    "invoice"
                }
                allDataMap["payment_preview"] = value

            allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_paymentno_label"] = preferences.getString("PaymentNumberKey", "Payment #")!!
                allDataMap["table_type_label"] = preferences.getString("PaymentTypeKey", "Payment Type")!!
                allDataMap["table_note_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["table_amount_label"] = preferences.getString("AmountKey", "Amount")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!

                allDataMap["report_table"] = reportData["pdf_data"] as ArrayList<Map<String, Any>>
                allDataMap["table_all_data_label_style"] =AllFunction.getFontSize(fontSize.toString())


        } else if (reportData["report_type"].toString() == "16") {

                allDataMap["table_name_label"] = preferences.getString("NameKey", "Name")!!
                // The key is "1to30Key", but its default text reads "0-30 Days". Both are passed
                // as written.
                allDataMap["table_first_label"] = preferences.getString("1to30Key", "0-30 Days")!!
                allDataMap["table_second_label"] = preferences.getString("31to60Key", "31-60 Days")!!
                allDataMap["table_third_label"] = preferences.getString("61to90Key", "61-90 Days")!!
                allDataMap["table_four_label"] = preferences.getString("90MKey", ">90 Days")!!
                allDataMap["table_outstanding_label"] = preferences.getString("OutStandingKey", "Total Outstanding")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!

                allDataMap["report_table"] = reportData["value"] as ArrayList<Map<String, Any>>

                // Aging totals use four bucket lists and an outstanding list. They are cast from a
                // HashMap, so "total" must be a HashMap for this type. A plain MutableMap of
                // another kind throws here, unlike the other types.
                allDataMap["all_firstmonth_array"] = (reportData["total"] as HashMap<String, Any>)["first_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_secondmonth_array"] = (reportData["total"] as HashMap<String, Any>)["second_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_thirdmonth_array"] = (reportData["total"] as HashMap<String, Any>)["third_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_fourmonth_array"] = (reportData["total"] as HashMap<String, Any>)["four_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_total_array"] = (reportData["total"] as HashMap<String, Any>)["totaloutstanding_total"] as ArrayList<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())


        } else if (reportData["report_type"].toString() == "17") {

                // The expense preview is always grouped by category for this type.
                allDataMap["expense_preview"] = "category"
                allDataMap["table_expense_label"] = preferences.getString("ExpenseKey", "Expense #")!!
                allDataMap["table_category_label"] = preferences.getString("CategoryKey", "Category")!!
                allDataMap["table_vendor_label"] = preferences.getString("VendorKey", "Vendor")!!
                allDataMap["table_paymenttype_label"] = preferences.getString("PaymentTypeKey", "Payment Type")!!
                allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_shippingcost_label"] = preferences.getString("ShippingCostKey", "Shipping Cost")!!
                allDataMap["table_notes_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!

                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())


        } else if (reportData["report_type"].toString() == "18") {
                allDataMap["table_paid_label"] = preferences.getString("PaidKey", "Paid")!!
                allDataMap["table_due_label"] = preferences.getString("DueKey", "Due")!!
                allDataMap["table_overdue_label"] = preferences.getString("OverdueKey", "Overdue")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                // These rows are cast to a list of TreeMap. Because generics are erased, only the
                // outer ArrayList is checked at this point.
                allDataMap["report_table"] = reportData["value"] as ArrayList<TreeMap<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())

        } else if (reportData["report_type"].toString() == "19") {


                allDataMap["table_itemcode_label"] = preferences.getString("ItemcodeKey", "SKU")!!
                allDataMap["table_itemname_label"] = preferences.getString("ItemNameKey", "Item Name")!!
                allDataMap["table_buyprice_label"] = preferences.getString("AvgBuyPriceKey", "Avg. Buy Price")!!
                allDataMap["table_saleprice_label"] = preferences.getString("AvgSalesPriceKey", "Avg. Sales Price")!!
                allDataMap["table_quantity_label"] = preferences.getString("QuantityKey", "Quantity")!!
                allDataMap["table_discount_label"] = preferences.getString("DiscountKey", "Discount")!!
                allDataMap["table_stock_label"] = preferences.getString("InStockKey", "Stock")!!
                allDataMap["table_profit_label"] = preferences.getString("ProfitKey", "Profit")!!
                allDataMap["table_total_label"] = preferences.getString("TotalSalesKey", "Total Sales")!!

                allDataMap["report_table"] = reportData["value"] as ArrayList<TreeMap<String, Any>>
                allDataMap["all_quantity_data"] = (reportData["total"] as MutableMap<String, Any>)["quantity_total"].toString()
                // The discount total for this type is read from "all_discount", not
                // "discount_total" as in types 13 and 14. The sales total is read from
                // "all_stock".
                allDataMap["all_discount_data"] = (reportData["total"] as MutableMap<String, Any>)["all_discount"] as ArrayList<Map<String, Any>>
                allDataMap["all_stock_data"] = (reportData["total"] as MutableMap<String, Any>)["stock_total"].toString()
                allDataMap["all_profit_data"] = (reportData["total"] as MutableMap<String, Any>)["all_profit"] as ArrayList<Map<String, Any>>
                allDataMap["all_total_data"] = (reportData["total"] as MutableMap<String, Any>)["all_stock"] as ArrayList<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())



        } else if (reportData["report_type"].toString() == "20") {

                // The tax grouping mode comes from the "group_by_time_log" entry. A null or
                // non-String value makes the cast throw.
                allDataMap["tax_preview"] = reportData["group_by_time_log"] as String
                allDataMap["table_name_label"] = preferences.getString("TaxNameKey", "Tax Name")!!
                allDataMap["table_amount_label"] = preferences.getString("AmountKey", "Amount")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["report_table"] = reportData["value"] as ArrayList<TreeMap<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())
                // With !!, a missing tax total throws a NullPointerException instead of storing a
                // null value.
                allDataMap["all_tax_data"] = (reportData["total"] as MutableMap<String, Any>)["tax_total"]!!

        } else if (reportData["report_type"].toString() == "21") {

                // The stock preview is always empty for this type.
                allDataMap["stock_preview"] = ""


                allDataMap["table_itemcode_label"] = preferences.getString("ItemcodeKey", "SKU")!!
                allDataMap["table_itemname_label"] = preferences.getString("ItemNameKey", "Item Name")!!
                allDataMap["table_category_label"] = preferences.getString("CategoryKey", "Category")!!
                allDataMap["table_vendor_label"] = preferences.getString("VendorKey", "Vendor")!!
                allDataMap["table_unit_label"] = preferences.getString("UnitTypeKey", "Unit")!!
                allDataMap["table_buyprice_label"] = preferences.getString("BuyPriceKey", "Buy Price")!!
                allDataMap["table_salesprice_label"] = preferences.getString("SalesPriceKey", "Sell Price")!!
                allDataMap["table_totalbuy_label"] = preferences.getString("BuyStockvalueKey", "Stock Value (Buy)")!!
                allDataMap["table_totalsale_label"] = preferences.getString("SellStockvalueKey", "Stock Value (Sell)")!!
                allDataMap["table_in_label"] = preferences.getString("InKey", "In")!!
                allDataMap["table_out_label"] = preferences.getString("OutKey", "Out")!!
                allDataMap["table_stock_label"] = preferences.getString("InStockKey", "Stock")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["report_table"] = reportData["value"] as ArrayList<TreeMap<String, Any>>


                // Price and stock-value totals are passed through unchanged, and !! makes each one
                // required. The in, out and stock counts are turned into text and may be missing.
                allDataMap["buyprice_data"] = (reportData["total"] as MutableMap<String, Any>)["buyprice_data"]!!
                allDataMap["saleprice_data"] = (reportData["total"] as MutableMap<String, Any>)["saleprice_data"]!!
                allDataMap["total_buy_data"] = (reportData["total"] as MutableMap<String, Any>)["total_buy_data"]!!
                allDataMap["total_sale_data"] = (reportData["total"] as MutableMap<String, Any>)["total_sale_data"]!!
                allDataMap["total_in"] = (reportData["total"] as MutableMap<String, Any>)["total_in"].toString()
                allDataMap["total_out"] = (reportData["total"] as MutableMap<String, Any>)["total_out"].toString()
                allDataMap["total_stock"] = (reportData["total"] as MutableMap<String, Any>)["total_stock"].toString()
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())



        } else if (reportData["report_type"].toString() == "22") {

                allDataMap["table_income_label"] = preferences.getString("IncomeKey", "Income")!!
                allDataMap["table_amount_label"] = preferences.getString("AmountKey", "Amount")!!
                allDataMap["table_sales_label"] = preferences.getString("SalesKey", "Sales")!!
                allDataMap["table_return_label"] = preferences.getString("ReturnsKey", "Returns")!!
                allDataMap["table_netincome_label"] = preferences.getString("NetIncomeKey", "Net Income")!!
                allDataMap["table_lesssale_label"] = preferences.getString("LessCostofSalesKey", "Less Cost of Sales")!!
                allDataMap["table_purchase_label"] = preferences.getString("PurchasesKey", "Purchases")!!
                allDataMap["table_totalsale_label"] = preferences.getString("TotalCostofSalesKey", "Total Cost of Sales")!!
                allDataMap["table_gross_label"] = preferences.getString("GrossProfitKey", "Gross Profit")!!
                allDataMap["table_lessexp_label"] = preferences.getString("LessOperatingExpensesKey", "Less Operating Expenses")!!
                allDataMap["table_totalexp_label"] = preferences.getString("TotalOperatingExpensesKey", "Total Operating Expenses")!!
                allDataMap["table_netpro_label"] = preferences.getString("NetProfitKey", "Net Profit")!!

                // The profit-and-loss report has no single row table. Each section gets its own
                // list, and all eight must be present.
                allDataMap["total_sale_data"] = reportData["total_sale_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["total_return_data"] = reportData["total_return_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["net_data"] = reportData["net_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["total_purchase_data"] = reportData["total_purchase_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["gross_profit_data"] = reportData["gross_profit_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["total_expense_data"] = reportData["total_expense_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["all_expense_total"] = reportData["all_expense_total"] as ArrayList<TreeMap<String, Any>>
                allDataMap["net_profit_data"] = reportData["net_profit_data"] as ArrayList<TreeMap<String, Any>>

                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())



        } else if (reportData["report_type"].toString() == "28") {

                // Type 28 uses its own "table_customer_label" key; "table_contact_label" keeps the
                // default set at the top.
                allDataMap["table_customer_label"] = preferences.getString("CustomerKey", "Customer")!!
                allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_hours_label"] = preferences.getString("HoursKey", "Hours")!!
                allDataMap["table_notes_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["table_project_label"] = preferences.getString("ProjectKey", "Project")!!
                allDataMap["table_status_label"] = preferences.getString("StatusKey", "Status")!!
                allDataMap["table_task_label"] = preferences.getString("TaskKey", "Task")!!
                allDataMap["time_log_preview"] = reportData["group_by_time_log"] as String
                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>

                // The count is shown in brackets, so "12" gives "Time logs (12)". The cast binds
                // before +, so total_time_logs must be a String.
                allDataMap["all_time_logs"] = "Time logs (" + reportData["total_time_logs"] as String + ")"
                allDataMap["all_total_hours"] = reportData["total_time_sum"] as String
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())



        } else if (reportData["report_type"].toString() == "27") {


                allDataMap["table_name_label"] = preferences.getString("NameKey", "Name")!!
                allDataMap["table_total_billed_hours"] = reportData["billed_total_time_sum"] as String
                // The preference key here is the display text itself, so a stored translation must
                // use "Total Billed Hours" as its key.
                allDataMap["table_total_billed_hours_label"] = preferences.getString("Total Billed Hours", "Total Billed Hours")!!
                allDataMap["table_total_hours"] = reportData["total_time_sum"] as String
                allDataMap["table_total_hours_label"] = preferences.getString("TotalHoursKey", "Total Hours")!!

                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())



        } else if (reportData["report_type"].toString() == "29") {


                // The summary dashboard passes whole section maps through without labels, except
                // for the final-amount and thank-you text.
                allDataMap["summary_report_data"] = reportData["outstanding"] as MutableMap<String, Any>
                allDataMap["top_customers_data"] = reportData["top_customers"] as MutableMap<String, Any>
                allDataMap["top_vendors_data"] = reportData["top_vendors"] as MutableMap<String, Any>
                allDataMap["top_services_data"] = reportData["top_services"] as MutableMap<String, Any>
                allDataMap["top_products_data"] = reportData["top_products"] as MutableMap<String, Any>
                allDataMap["sales_data"] = reportData["sales"] as MutableMap<String, Any>
                allDataMap["payment_received_data"] = reportData["payment_received"] as MutableMap<String, Any>
                allDataMap["expenses_data"] = reportData["expenses"] as MutableMap<String, Any>
                // The final amount may be of any type, but a missing or null entry makes this cast
                // throw.
                allDataMap["final_amount"] = reportData["final_amount"] as Any

                allDataMap["final_amount_total_label"] = preferences.getString("FinalAmountTitleKey", "Final Amount")!!
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())
                allDataMap["thank_you_label"] = preferences.getString("ThankyouTitleKey", "Thank You")!!



        }
        // A report type outside the handled set returns a map holding only the contact label.
        return allDataMap
    }

}
