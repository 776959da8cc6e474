package app.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import com.evdedor.miandroid.R;
import database.BaseDatabaseHelper;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON sync payloads from locally stored preferences. The fields below must be set
 * before any builder runs: both preferences and context are dereferenced without a null check, so
 * a null in either throws a NullPointerException and nothing is stored.
 */
class SyncDatabaseHelper extends BaseDatabaseHelper {
    private String companyKey;
    private Context context;
    /**
     * This field is static, so every instance reads the same preferences. Assigning it from one
     * instance changes what all others build.
     */
    public static SharedPreferences preferences;
    public SQLiteDatabase database;

    // Assembles the per-document PDF layout preferences into a JSON payload and hands it to the task inserter.
    private void buildPdfSettings() {

        // Each document type gets its own object, and all of them are nested under objPdfSettings.
        // The key names, the nesting and the value types together form the payload the reader
        // parses, so none of them should be changed alone.
        JSONObject objPdfSettings = new JSONObject();
        JSONObject objPdfinvoiceSettings = new JSONObject();
        JSONObject objPdfEstimateSettings = new JSONObject();
        JSONObject objPdfCreditSettings = new JSONObject();
        JSONObject objPdfPoSettings = new JSONObject();
        JSONObject objPdfStatementSettings = new JSONObject();
        JSONObject objPdfPaymnetSettings = new JSONObject();
        JSONObject objPdfPackingSlipSettings = new JSONObject();
        JSONObject objLocalizedDic = new JSONObject();
        JSONObject objPdfSettingsAll = new JSONObject();
        try {

            // ReportType is the string "1" at the top level, while the all-documents
            // GeneralSettings below sets ReportType as the integer 1. Both forms are written.
            objPdfSettings.put("ReportType", "1");

            // In this block, "1"/"0" strings and true/false booleans are mixed deliberately per
            // key. Each key keeps the type it is written with, because a reader may expect that
            // exact type. Turning a boolean into "1", for example, changes the JSON type.
            objPdfinvoiceSettings.put("template_background", (preferences.getBoolean("invoice_switch_template_pages", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Payment_Details_Invoice", (preferences.getBoolean("invoice_switch_payment_details", true) ? "1" : "0"));
            // "? true : false" just passes the boolean through. The value stays a JSON boolean,
            // not a string.
            objPdfinvoiceSettings.put("Sum_inline_Discount", (preferences.getBoolean("invoice_switch_summary_inline_discount", true) ? true : false));
            objPdfinvoiceSettings.put("Total", (preferences.getBoolean("invoice_switch_summary_total", true) ? true : false));
            objPdfinvoiceSettings.put("shipping_method", (preferences.getBoolean("invoice_switch_shipping_method", true) ? true : false));
            // Date_format maps a stored date style to "1" for medium, "0" for short and "2" for
            // long. The first lookup defaults to the medium string, so a missing key always gives
            // "1", and the later defaults are never used. Only a stored value that matches none of
            // the three reaches the last branch. That branch yields the payment-details switch,
            // "1" or "0", instead of a date code.
            objPdfinvoiceSettings.put("Date_format", (preferences.getString("invoice_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("invoice_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("invoice_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : (preferences.getBoolean("invoice_switch_payment_details", true) ? "1" : "0")))));
            objPdfinvoiceSettings.put("T_Notes", (preferences.getBoolean("invoice_switch_notes_title", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("V_Lines", (preferences.getBoolean("invoice_switch_vertical", false) ? "1" : "0"));
            // The negated test yields the same mapping as the positive form: switch on gives "1".
            // The default is false, so a missing key gives "0".
            objPdfinvoiceSettings.put("banks_details_pdf", !preferences.getBoolean("invoice_switch_bank_details", false) ? "0" : "1");
            // Tax_Detail gives "2" for combine, "1" for individual and "0" for hide, and combine
            // is tested first. A missing key defaults to individual and so gives "1". A stored
            // value outside the three yields the invoice bank-details switch, "1" or "0".
            objPdfinvoiceSettings.put("Tax_Detail", preferences.getString("invoice_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.combine)) ? "2" : (preferences.getString("invoice_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.individual)) ? "1" : (preferences.getString("invoice_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.hide)) ? "0" : (preferences.getBoolean("invoice_switch_bank_details", false) ? "1" : "0"))));
            objPdfinvoiceSettings.put("TitleAlignment", (preferences.getBoolean("invoice_switch_titlealign", false) ? "1" : "0"));
            objPdfinvoiceSettings.put("Paypalbtn_alignment", (preferences.getBoolean("invoice_switch_paypalalign", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Termsandcondition", (preferences.getBoolean("invoice_switch_terms", true) ? true : false));
            objPdfinvoiceSettings.put("Reg.No_Cust", (preferences.getBoolean("invoice_switch_contact_large", true) ? true : false));
            // Page_No_Alignment gives "0" for left, "1" for center and "2" for right. A missing
            // key defaults to left and gives "0", so the center and right defaults are never read.
            // An unknown stored value yields the PayPal-alignment switch instead.
            objPdfinvoiceSettings.put("Page_No_Alignment", preferences.getString("invoice_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("invoice_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("invoice_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("invoice_switch_paypalalign", true) ? "1" : "0"))));
            objPdfinvoiceSettings.put("Cust_Mobile", (preferences.getBoolean("invoice_switch_cust_mobile_no", true) ? true : false));
            objPdfinvoiceSettings.put("Mobile_cont_Alignment", (preferences.getBoolean("invoice_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfinvoiceSettings.put("H_Lines", (preferences.getBoolean("invoice_switch_horizontal", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Discount", (preferences.getBoolean("invoice_switch_summary_dis", true) ? true : false));
            objPdfinvoiceSettings.put("item_codes", (preferences.getBoolean("invoice_switch_item_code", true) ? true : false));
            objPdfinvoiceSettings.put("str_Header", (preferences.getBoolean("invoice_switch_invoice_header", true) ? true : false));
            objPdfinvoiceSettings.put("T_Termsandcondition", (preferences.getBoolean("invoice_switch_terms_title", true) ? "1" : "0"));
            // Terms_Notes_Full_Width, sub_title_alignment and Accepted_Pay_Method_Show are fixed
            // integers, not read from preferences. They are written the same way for every
            // document type that has them.
            objPdfinvoiceSettings.put("Terms_Notes_Full_Width", 0);
            objPdfinvoiceSettings.put("C_Country", (preferences.getBoolean("invoice_switch_company_country_large", true) ? true : false));
            objPdfinvoiceSettings.put("C_Name_PDF", (preferences.getBoolean("invoice_switch_company_name_large", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("inline_notes", (preferences.getBoolean("invoice_switch_inline_notes", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Vat_no_Cust", (preferences.getBoolean("invoice_switch_vat_no_contact_large", true) ? true : false));
            objPdfinvoiceSettings.put("Signature_1", (preferences.getBoolean("invoice_switch_signature1", true) ? true : false));
            objPdfinvoiceSettings.put("AmountDue", (preferences.getBoolean("invoice_switch_summary_due", true) ? true : false));
            objPdfinvoiceSettings.put("Subtotal", (preferences.getBoolean("invoice_switch_summary_sub", true) ? true : false));
            objPdfinvoiceSettings.put("C_Address", (preferences.getBoolean("invoice_switch_address", true) ? true : false));
            objPdfinvoiceSettings.put("invoice_hyperlink", (preferences.getBoolean("invoice_moon_hyperlink", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Po_no", (preferences.getBoolean("invoice_switch_po_number", true) ? true : false));
            objPdfinvoiceSettings.put("serial_no", (preferences.getBoolean("invoice_switch_serialno", true) ? true : false));
            objPdfinvoiceSettings.put("sub_title_alignment", 1);
            objPdfinvoiceSettings.put("Notes", (preferences.getBoolean("invoice_switch_notes_hide", true) ? true : false));
            objPdfinvoiceSettings.put("Signature_2", (preferences.getBoolean("invoice_switch_signature2", true) ? true : false));
            objPdfinvoiceSettings.put("PDF_Page_Number", (preferences.getBoolean("invoice_switch_page_number", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("B_AddAlignment", (preferences.getBoolean("invoice_switch_billingalign", false) ? "1" : "0"));
            objPdfinvoiceSettings.put("Cust_Home", (preferences.getBoolean("invoice_switch_cust_home_no", true) ? true : false));
            objPdfinvoiceSettings.put("Reg.No", (preferences.getBoolean("invoice_switch_large_reg", true) ? true : false));
            objPdfinvoiceSettings.put("Cust_Business", (preferences.getBoolean("invoice_switch_cust_business_no", true) ? true : false));
            // This mapping is inverted: when the small-registration switch is on, Reg.No_Alignment
            // is "0", and when it is off or missing it is "1".
            objPdfinvoiceSettings.put("Reg.No_Alignment", (preferences.getBoolean("invoice_switch_small_reg", false) ? "0" : "1"));
            objPdfinvoiceSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("invoice_switch_contact_small", true) ? true : false));
            objPdfinvoiceSettings.put("C_Mobile", (preferences.getBoolean("invoice_switch_compny_mobno", true) ? true : false));
            objPdfinvoiceSettings.put("C_Fax", (preferences.getBoolean("invoice_switch_compny_faxno", true) ? true : false));
            objPdfinvoiceSettings.put("Email_Cont_Alignment", (preferences.getBoolean("invoice_switch_email_below_contact", false) ? "1" : "0"));
            objPdfinvoiceSettings.put("Cust_Fax", (preferences.getBoolean("invoice_switch_cust_fax_no", true) ? true : false));
            objPdfinvoiceSettings.put("S_AddAlignment", (preferences.getBoolean("invoice_switch_shippingalign", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Accepted_Pay_Method_Show", 1);
            // This mapping is also inverted: paying with PayPal on gives "0", and off or missing
            // gives "1".
            objPdfinvoiceSettings.put("Payment_alignment", (preferences.getBoolean("invoice_payment_with_paypal", false) ? "0" : "1"));
            objPdfinvoiceSettings.put("Vat_no", (preferences.getBoolean("invoice_switch_vat_no", true) ? true : false));
            objPdfinvoiceSettings.put("Contacts_Email", (preferences.getBoolean("invoice_switch_contact_email", true) ? true : false));
            objPdfinvoiceSettings.put("ShippingCost", (preferences.getBoolean("invoice_switch_shipping_cost", true) ? true : false));
            objPdfinvoiceSettings.put("C_Email", (preferences.getBoolean("invoice_switch_email", true) ? true : false));
            objPdfinvoiceSettings.put("AmountPaid", (preferences.getBoolean("invoice_switch_summary_paid", true) ? true : false));
            objPdfinvoiceSettings.put("C_Phone", (preferences.getBoolean("invoice_switch_phone", true) ? true : false));
            objPdfinvoiceSettings.put("Due_Date", (preferences.getBoolean("invoice_switch_duedate", true) ? true : false));
            objPdfinvoiceSettings.put("Company_URL", (preferences.getBoolean("invoice_switch_company_url", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Include_Outstanding", (preferences.getBoolean("invoice_total_outstanding", true) ? true : false));
            objPdfinvoiceSettings.put("Tax_Per_Value", (preferences.getBoolean("invoice_switch_tax_perVal", true) ? true : false));
            // These GeneralSettings are constants for the invoice and depend on no preference.
            // allow_minus_value and total_Hours are 0, and the rest are 1.
            JSONObject objPDFerror = new JSONObject();
            objPDFerror.put("inline_discount", 1);
            objPDFerror.put("packing_slip", 1);
            objPDFerror.put("total_Hours", 0);
            objPDFerror.put("hide_InlineTax", 1);
            objPDFerror.put("Description_FullWidth", 1);
            objPDFerror.put("inline_summary_discount", 1);
            objPDFerror.put("allow_minus_value", 0);
            objPDFerror.put("Shipping_Cost_And_Method", 1);
            objPDFerror.put("shipping_address", 1);
            objPDFerror.put("due_Date", 1);
            objPDFerror.put("hide_Productline", 1);
            objPDFerror.put("hide_taskline", 1);
            // GeneralSettings is put after the per-field values. Since JSONObject keys are
            // unordered, only the key name matters, not where it is put.
            objPdfinvoiceSettings.put("GeneralSettings", objPDFerror);
            objPdfSettings.put("PDFSettingsforInvoice", objPdfinvoiceSettings);

            // The all-documents block uses the same field names as the invoice block, with "all_"
            // keys. Some defaults differ: template_background defaults to false here but true for
            // the invoice.
            objPdfSettingsAll.put("Reg.No", (preferences.getBoolean("all_switch_large_reg", true) ? true : false));
            objPdfSettingsAll.put("Reg.No_Alignment", (preferences.getBoolean("all_switch_small_reg", false) ? "0" : "1"));
            objPdfSettingsAll.put("Vat_no", (preferences.getBoolean("all_switch_vat_no", true) ? true : false));
            // AmountRemains, AmountUsed and Paid appear only in this block, the credit block and
            // the statement block. The invoice has no such keys.
            objPdfSettingsAll.put("AmountRemains", (preferences.getBoolean("all_switch_amount_remains", true) ? true : false));
            objPdfSettingsAll.put("banks_details_pdf", (preferences.getBoolean("all_switch_bank_details", false) ? "1" : "0"));
            objPdfSettingsAll.put("Vat_no_Cust", (preferences.getBoolean("all_switch_vat_no_contact_large", true) ? true : false));
            objPdfSettingsAll.put("Reg.No_Cust", (preferences.getBoolean("all_switch_contact_large", true) ? true : false));
            objPdfSettingsAll.put("Reg.No_Alignment_Cust", (preferences.getBoolean("all_switch_contact_small", true) ? true : false));
            objPdfSettingsAll.put("Po_no", (preferences.getBoolean("all_switch_po_number", true) ? true : false));
            objPdfSettingsAll.put("Due_Date", (preferences.getBoolean("all_switch_duedate", true) ? true : false));
            objPdfSettingsAll.put("Payment_Details_Invoice", (preferences.getBoolean("all_switch_payment_details", true) ? "1" : "0"));
            objPdfSettingsAll.put("C_Name_PDF", (preferences.getBoolean("all_switch_company_name_large", true) ? "1" : "0"));
            objPdfSettingsAll.put("C_Country", (preferences.getBoolean("all_switch_company_country_large", true) ? true : false));
            objPdfSettingsAll.put("C_Address", (preferences.getBoolean("all_switch_address", true) ? true : false));
            objPdfSettingsAll.put("C_Phone", (preferences.getBoolean("all_switch_phone", true) ? true : false));
            objPdfSettingsAll.put("C_Mobile", (preferences.getBoolean("all_switch_compny_mobno", true) ? true : false));
            objPdfSettingsAll.put("C_Fax", (preferences.getBoolean("all_switch_compny_faxno", true) ? true : false));
            objPdfSettingsAll.put("Cust_Home", (preferences.getBoolean("all_switch_cust_home_no", true) ? true : false));
            objPdfSettingsAll.put("Cust_Business", (preferences.getBoolean("all_switch_cust_business_no", true) ? true : false));
            objPdfSettingsAll.put("C_Email", (preferences.getBoolean("all_switch_email", true) ? true : false));
            objPdfSettingsAll.put("Company_URL", (preferences.getBoolean("all_switch_company_url", true) ? "1" : "0"));
            objPdfSettingsAll.put("Contacts_Email", (preferences.getBoolean("all_switch_contact_email", true) ? true : false));
            objPdfSettingsAll.put("Email_Cont_Alignment", (preferences.getBoolean("all_switch_email_below_contact", false) ? "1" : "0"));
            objPdfSettingsAll.put("Cust_Mobile", (preferences.getBoolean("all_switch_cust_mobile_no", true) ? true : false));
            objPdfSettingsAll.put("Cust_Fax", (preferences.getBoolean("all_switch_cust_fax_no", true) ? true : false));
            objPdfSettingsAll.put("str_Header", (preferences.getBoolean("all_switch_invoice_header", true) ? true : false));
            objPdfSettingsAll.put("serial_no", (preferences.getBoolean("all_switch_serialno", true) ? true : false));
            objPdfSettingsAll.put("inline_notes", (preferences.getBoolean("all_switch_inline_notes", true) ? "1" : "0"));
            objPdfSettingsAll.put("item_codes", (preferences.getBoolean("all_switch_item_code", true) ? true : false));
            objPdfSettingsAll.put("Termsandcondition", (preferences.getBoolean("all_switch_terms", true) ? true : false));
            objPdfSettingsAll.put("T_Termsandcondition", (preferences.getBoolean("all_switch_terms_title", true) ? "1" : "0"));
            objPdfSettingsAll.put("Notes", (preferences.getBoolean("all_switch_notes_hide", true) ? true : false));
            objPdfSettingsAll.put("T_Notes", (preferences.getBoolean("all_switch_notes_title", true) ? "1" : "0"));
            objPdfSettingsAll.put("Subtotal", (preferences.getBoolean("all_switch_summary_sub", true) ? true : false));
            objPdfSettingsAll.put("Discount", (preferences.getBoolean("all_switch_summary_dis", true) ? true : false));
            objPdfSettingsAll.put("Sum_inline_Discount", (preferences.getBoolean("all_switch_summary_inline_discount", true) ? true : false));
            objPdfSettingsAll.put("ShippingCost", (preferences.getBoolean("all_switch_shipping_cost", true) ? true : false));
            objPdfSettingsAll.put("shipping_method", (preferences.getBoolean("all_switch_shipping_method", true) ? true : false));
            objPdfSettingsAll.put("Total", (preferences.getBoolean("all_switch_summary_total", true) ? true : false));
            objPdfSettingsAll.put("AmountDue", (preferences.getBoolean("all_switch_summary_due", true) ? true : false));
            objPdfSettingsAll.put("AmountPaid", (preferences.getBoolean("all_switch_summary_paid", true) ? true : false));
            objPdfSettingsAll.put("Signature_1", (preferences.getBoolean("all_switch_signature1", true) ? true : false));
            objPdfSettingsAll.put("Signature_2", (preferences.getBoolean("all_switch_signature2", true) ? true : false));
            objPdfSettingsAll.put("TitleAlignment", (preferences.getBoolean("all_switch_titlealign", false) ? "1" : "0"));
            objPdfSettingsAll.put("AmountUsed", (preferences.getBoolean("all_switch_amount_used", true) ? true : false));
            objPdfSettingsAll.put("Mobile_cont_Alignment", (preferences.getBoolean("all_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfSettingsAll.put("Paid", (preferences.getBoolean("all_switch_show_paid", true) ? true : false));
            objPdfSettingsAll.put("B_AddAlignment", (preferences.getBoolean("all_switch_billingalign", false) ? "1" : "0"));
            objPdfSettingsAll.put("S_AddAlignment", (preferences.getBoolean("all_switch_shippingalign", true) ? "1" : "0"));
            // An unmatched all-documents tax summary falls back to the all-documents
            // shipping-alignment switch, which defaults to true. A missing key gives "1".
            objPdfSettingsAll.put("Tax_Detail", preferences.getString("all_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.combine)) ? "2" : (preferences.getString("all_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.individual)) ? "1" : (preferences.getString("all_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.hide)) ? "0" : (preferences.getBoolean("all_switch_shippingalign", true) ? "1" : "0"))));
            objPdfSettingsAll.put("Paypalbtn_alignment", (preferences.getBoolean("all_switch_paypalalign", true) ? "1" : "0"));
            objPdfSettingsAll.put("Payment_alignment", (preferences.getBoolean("all_payment_with_paypal", false) ? "0" : "1"));
            objPdfSettingsAll.put("Accepted_Pay_Method_Show", 1);
            objPdfSettingsAll.put("H_Lines", (preferences.getBoolean("all_switch_horizontal", true) ? "1" : "0"));
            objPdfSettingsAll.put("V_Lines", (preferences.getBoolean("all_switch_vertical", false) ? "1" : "0"));
            objPdfSettingsAll.put("invoice_hyperlink", (preferences.getBoolean("all_moon_hyperlink", true) ? "1" : "0"));
            // With the default false, a missing all-documents template key writes "0", while the
            // invoice's missing key writes "1".
            objPdfSettingsAll.put("template_background", (preferences.getBoolean("all_switch_template_pages", false) ? "1" : "0"));
            objPdfSettingsAll.put("Include_Outstanding", (preferences.getBoolean("all_total_outstanding", true) ? true : false));
            objPdfSettingsAll.put("Tax_Per_Value", (preferences.getBoolean("all_switch_tax_perVal", true) ? true : false));
            // An unmatched date format keeps the template background value; an unmatched page alignment keeps the date format value.
            String allDateFormat = (preferences.getString("all_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("all_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("all_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : (preferences.getBoolean("all_switch_template_pages", false) ? "1" : "0"))));
            objPdfSettingsAll.put("Date_format", allDateFormat);
            // The page alignment falls back to allDateFormat, and allDateFormat itself falls back
            // to the all-documents template switch. A stored alignment and a stored date format
            // that both fall outside their known values therefore take that template switch.
            // allDateFormat must stay computed before this line.
            objPdfSettingsAll.put("Page_No_Alignment", preferences.getString("all_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("all_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("all_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : allDateFormat)));
            objPdfSettingsAll.put("Terms_Notes_Full_Width", 0);
            objPdfSettingsAll.put("sub_title_alignment", 1);
            objPdfSettingsAll.put("PDF_Page_Number", (preferences.getBoolean("all_switch_page_number", true) ? "1" : "0"));
            // The all-documents GeneralSettings carries keys absent from the other documents:
            // append_*_in_invoice, Show_Currency_Code, isDisplayStockInProduct as the string
            // "YES", and ReportType as an integer.
            JSONObject objAllGeneral = new JSONObject();
            objAllGeneral.put("inline_discount", 1);
            objAllGeneral.put("packing_slip", 1);
            objAllGeneral.put("append_date_in_invoice", 1);
            objAllGeneral.put("inline_summary_discount", 1);
            objAllGeneral.put("Show_Currency_Code", 1);
            objAllGeneral.put("total_Hours", 0);
            objAllGeneral.put("hide_InlineTax", 1);
            objAllGeneral.put("Description_FullWidth", 1);
            objAllGeneral.put("allow_minus_value", 0);
            objAllGeneral.put("Shipping_Cost_And_Method", 1);
            objAllGeneral.put("isDisplayStockInProduct", "YES");
            objAllGeneral.put("shipping_address", 1);
            objAllGeneral.put("due_Date", 1);
            objAllGeneral.put("append_project_in_invoice", 1);
            objAllGeneral.put("append_note_in_invoice", 1);
            objAllGeneral.put("hide_Productline", 1);
            objAllGeneral.put("hide_taskline", 1);
            objAllGeneral.put("ReportType", 1);
            objPdfSettingsAll.put("GeneralSettings", objAllGeneral);
            objPdfSettings.put("PDFSettingsforAll", objPdfSettingsAll);

            // The estimate block mirrors the invoice block with "estimate_" keys. Its template
            // background defaults to false, and it has no payment-detail or amount-due keys.
            objPdfEstimateSettings.put("template_background", (preferences.getBoolean("estimate_switch_template_pages", false) ? "1" : "0"));
            objPdfEstimateSettings.put("Total", (preferences.getBoolean("estimate_switch_summary_total", true) ? true : false));
            objPdfEstimateSettings.put("shipping_method", (preferences.getBoolean("estimate_switch_shipping_method", true) ? true : false));
            // An unmatched estimate date format falls back to the estimate template-background
            // switch, whose default is false. A missing key gives "1".
            objPdfEstimateSettings.put("Date_format", (preferences.getString("estimate_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("estimate_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("estimate_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : (preferences.getBoolean("estimate_switch_template_pages", false) ? "1" : "0")))));
            objPdfEstimateSettings.put("T_Notes", (preferences.getBoolean("estimate_switch_notes_title", true) ? "1" : "0"));
            objPdfEstimateSettings.put("V_Lines", (preferences.getBoolean("estimate_switch_vertical", false) ? "1" : "0"));
            objPdfEstimateSettings.put("banks_details_pdf", !preferences.getBoolean("estimate_switch_bank_details", false) ? "0" : "1");
            // An unmatched estimate tax summary falls back to the estimate bank-details switch. A
            // missing key gives "1".
            objPdfEstimateSettings.put("Tax_Detail", preferences.getString("estimate_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.combine)) ? "2" : (preferences.getString("estimate_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.individual)) ? "1" : (preferences.getString("estimate_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.hide)) ? "0" : (preferences.getBoolean("estimate_switch_bank_details", false) ? "1" : "0"))));
            // The negated test gives the same result as the positive form. A missing key yields
            // "0".
            objPdfEstimateSettings.put("TitleAlignment", (!preferences.getBoolean("estimate_switch_titlealign", false) ? "0" : "1"));
            objPdfEstimateSettings.put("Termsandcondition", (preferences.getBoolean("estimate_switch_terms", true) ? true : false));
            objPdfEstimateSettings.put("Reg.No_Cust", (preferences.getBoolean("estimate_switch_contact_large", true) ? true : false));
            // An unmatched estimate page alignment falls back to the estimate title-alignment
            // switch. A missing key gives "0".
            objPdfEstimateSettings.put("Page_No_Alignment", preferences.getString("estimate_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("estimate_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("estimate_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("estimate_switch_titlealign", false) ? "1" : "0"))));
            objPdfEstimateSettings.put("Cust_Mobile", (preferences.getBoolean("estimate_switch_cust_mobile_no", true) ? true : false));
            objPdfEstimateSettings.put("Mobile_cont_Alignment", (preferences.getBoolean("estimate_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfEstimateSettings.put("H_Lines", (preferences.getBoolean("estimate_switch_horizontal", true) ? "1" : "0"));
            objPdfEstimateSettings.put("Discount", (preferences.getBoolean("estimate_switch_summary_dis", true) ? true : false));
            objPdfEstimateSettings.put("item_codes", (preferences.getBoolean("estimate_switch_item_code", true) ? true : false));
            objPdfEstimateSettings.put("str_Header", (preferences.getBoolean("estimate_switch_invoice_header", true) ? true : false));
            objPdfEstimateSettings.put("T_Termsandcondition", (preferences.getBoolean("estimate_switch_terms_title", true) ? "1" : "0"));
            objPdfEstimateSettings.put("Terms_Notes_Full_Width", 0);
            objPdfEstimateSettings.put("C_Country", (preferences.getBoolean("estimate_switch_company_country_large", true) ? true : false));
            objPdfEstimateSettings.put("C_Name_PDF", (preferences.getBoolean("estimate_switch_company_name_large", true) ? "1" : "0"));
            objPdfEstimateSettings.put("inline_notes", (preferences.getBoolean("estimate_switch_inline_notes", true) ? "1" : "0"));
            objPdfEstimateSettings.put("Vat_no_Cust", (preferences.getBoolean("estimate_switch_vat_no_contact_large", true) ? true : false));
            objPdfEstimateSettings.put("Signature_1", (preferences.getBoolean("estimate_switch_signature1", true) ? true : false));
            objPdfEstimateSettings.put("Subtotal", (preferences.getBoolean("estimate_switch_summary_sub", true) ? true : false));
            objPdfEstimateSettings.put("C_Address", (preferences.getBoolean("estimate_switch_address", true) ? true : false));
            objPdfEstimateSettings.put("invoice_hyperlink", (preferences.getBoolean("estimate_moon_hyperlink", true) ? "1" : "0"));
            objPdfEstimateSettings.put("serial_no", (preferences.getBoolean("estimate_switch_serialno", true) ? true : false));
            objPdfEstimateSettings.put("sub_title_alignment", 1);
            objPdfEstimateSettings.put("Notes", (preferences.getBoolean("estimate_switch_notes_hide", true) ? true : false));
            objPdfEstimateSettings.put("Signature_2", (preferences.getBoolean("estimate_switch_signature2", true) ? true : false));
            objPdfEstimateSettings.put("PDF_Page_Number", (preferences.getBoolean("estimate_switch_page_number", true) ? "1" : "0"));
            objPdfEstimateSettings.put("B_AddAlignment", (!preferences.getBoolean("estimate_switch_billingalign", false) ? "0" : "1"));
            objPdfEstimateSettings.put("Cust_Home", (preferences.getBoolean("estimate_switch_cust_home_no", true) ? true : false));
            objPdfEstimateSettings.put("Reg.No", (preferences.getBoolean("estimate_switch_large_reg", true) ? true : false));
            objPdfEstimateSettings.put("Cust_Business", (preferences.getBoolean("estimate_switch_cust_business_no", true) ? true : false));
            objPdfEstimateSettings.put("Reg.No_Alignment", (preferences.getBoolean("estimate_switch_small_reg", false) ? "0" : "1"));
            objPdfEstimateSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("estimate_switch_contact_small", true) ? true : false));
            objPdfEstimateSettings.put("C_Mobile", (preferences.getBoolean("estimate_switch_compny_mobno", true) ? true : false));
            objPdfEstimateSettings.put("C_Fax", (preferences.getBoolean("estimate_switch_compny_faxno", true) ? true : false));
            objPdfEstimateSettings.put("Email_Cont_Alignment", (preferences.getBoolean("estimate_switch_email_below_contact", false) ? "1" : "0"));
            objPdfEstimateSettings.put("Cust_Fax", (preferences.getBoolean("estimate_switch_cust_fax_no", true) ? true : false));
            objPdfEstimateSettings.put("S_AddAlignment", (preferences.getBoolean("estimate_switch_shippingalign", true) ? "1" : "0"));
            objPdfEstimateSettings.put("Payment_alignment", (preferences.getBoolean("estimate_payment_with_paypal", false) ? "0" : "1"));
            objPdfEstimateSettings.put("Accepted_Pay_Method_Show", 1);
            objPdfEstimateSettings.put("Vat_no", (preferences.getBoolean("estimate_switch_vat_no", true) ? true : false));
            objPdfEstimateSettings.put("Contacts_Email", (preferences.getBoolean("estimate_switch_contact_email", true) ? true : false));
            objPdfEstimateSettings.put("ShippingCost", (preferences.getBoolean("estimate_switch_shipping_cost", true) ? true : false));
            objPdfEstimateSettings.put("C_Email", (preferences.getBoolean("estimate_switch_email", true) ? true : false));
            objPdfEstimateSettings.put("Company_URL", (preferences.getBoolean("estimate_switch_company_url", true) ? "1" : "0"));
            objPdfEstimateSettings.put("Sum_inline_Discount", (preferences.getBoolean("estimate_switch_summary_inline_discount", true) ? true : false));
            objPdfEstimateSettings.put("C_Phone", (preferences.getBoolean("estimate_switch_phone", true) ? true : false));
            objPdfEstimateSettings.put("Tax_Per_Value", (preferences.getBoolean("estimate_switch_tax_perVal", true) ? true : false));
            // The estimate GeneralSettings omits packing_slip and due_Date, which the invoice
            // sets.
            JSONObject objEstimateGeneral = new JSONObject();
            objEstimateGeneral.put("inline_discount", 1);
            objEstimateGeneral.put("total_Hours", 0);
            objEstimateGeneral.put("Description_FullWidth", 1);
            objEstimateGeneral.put("hide_InlineTax", 1);
            objEstimateGeneral.put("allow_minus_value", 0);
            objEstimateGeneral.put("hide_taskline", 1);
            objEstimateGeneral.put("Shipping_Cost_And_Method", 1);
            objEstimateGeneral.put("inline_summary_discount", 1);
            objEstimateGeneral.put("hide_Productline", 1);
            objEstimateGeneral.put("shipping_address", 1);
            objPdfEstimateSettings.put("GeneralSettings", objEstimateGeneral);
            objPdfSettings.put("PDFSettingsforEstimate", objPdfEstimateSettings);

            // The credit note block is written under the key "PDFSettingsforCrediteNotes", spelled
            // as it is. The reader must use the same spelling.
            objPdfCreditSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("credit_switch_contact_small", true) ? true : false));
            objPdfCreditSettings.put("Signature_2", (preferences.getBoolean("credit_switch_signature2", true) ? true : false));
            objPdfCreditSettings.put("AmountUsed", (preferences.getBoolean("credit_switch_amount_used", true) ? true : false));
            objPdfCreditSettings.put("Vat_no", (preferences.getBoolean("credit_switch_vat_no", true) ? true : false));
            // An unmatched page alignment keeps the estimate company URL value; an unmatched date format keeps the page alignment value.
            String creditPageAlignment = preferences.getString("credit_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("credit_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("credit_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("estimate_switch_company_url", true) ? "1" : "0")));
            objPdfCreditSettings.put("Page_No_Alignment", creditPageAlignment);
            objPdfCreditSettings.put("Date_format", (preferences.getString("credit_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("credit_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("credit_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : creditPageAlignment))));
            objPdfCreditSettings.put("Signature_1", (preferences.getBoolean("credit_switch_signature1", true) ? true : false));
            objPdfCreditSettings.put("AmountRemains", (preferences.getBoolean("credit_switch_amount_remains", true) ? true : false));
            objPdfCreditSettings.put("template_background", (preferences.getBoolean("credit_switch_template_pages", false) ? "1" : "0"));
            objPdfCreditSettings.put("Cust_Fax", (preferences.getBoolean("credit_switch_cust_fax_no", true) ? true : false));
            // Credit note H_Lines is a JSON boolean, while every other document writes H_Lines as
            // "1"/"0".
            objPdfCreditSettings.put("H_Lines", (preferences.getBoolean("credit_switch_horizontal", true) ? true : false));
            objPdfCreditSettings.put("T_Notes", (preferences.getBoolean("credit_switch_notes_title", true) ? "1" : "0"));
            objPdfCreditSettings.put("Reg.No_Cust", (preferences.getBoolean("credit_switch_contact_large", true) ? true : false));
            objPdfCreditSettings.put("C_Email", (preferences.getBoolean("credit_switch_email", true) ? true : false));
            objPdfCreditSettings.put("TitleAlignment", (!preferences.getBoolean("credit_switch_titlealign", false) ? "0" : "1"));
            // An unmatched credit tax summary falls back to the credit title-alignment switch. A
            // missing key gives "1" through the individual default.
            objPdfCreditSettings.put("Tax_Detail", preferences.getString("credit_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.combine)) ? "2" : (preferences.getString("credit_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.individual)) ? "1" : (preferences.getString("credit_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.hide)) ? "0" : (!preferences.getBoolean("credit_switch_titlealign", false) ? "0" : "1"))));
            objPdfCreditSettings.put("Reg.No", (preferences.getBoolean("credit_switch_large_reg", true) ? true : false));
            objPdfCreditSettings.put("Terms_Notes_Full_Width", 0);
            objPdfCreditSettings.put("Vat_no_Cust", (preferences.getBoolean("credit_switch_vat_no_contact_large", true) ? true : false));
            objPdfCreditSettings.put("Subtotal", (preferences.getBoolean("credit_switch_summary_sub", true) ? true : false));
            objPdfCreditSettings.put("Total", (preferences.getBoolean("credit_switch_summary_total", true) ? true : false));
            objPdfCreditSettings.put("C_Address", (preferences.getBoolean("credit_switch_address", true) ? true : false));
            objPdfCreditSettings.put("serial_no", (preferences.getBoolean("credit_switch_serialno", true) ? true : false));
            objPdfCreditSettings.put("B_AddAlignment", (!preferences.getBoolean("credit_switch_billingalign", false) ? "0" : "1"));
            // Credit note PDF_Page_Number reads the all-documents page-number key, not a credit_
            // key.
            objPdfCreditSettings.put("PDF_Page_Number", (preferences.getBoolean("all_switch_page_number", true) ? "1" : "0"));
            objPdfCreditSettings.put("Cust_Mobile", (preferences.getBoolean("credit_switch_cust_mobile_no", true) ? true : false));
            objPdfCreditSettings.put("Company_URL", (preferences.getBoolean("credit_switch_company_url", true) ? "1" : "0"));
            objPdfCreditSettings.put("C_Country", (preferences.getBoolean("credit_switch_company_country_large", true) ? true : false));
            objPdfCreditSettings.put("Email_Cont_Alignment", (preferences.getBoolean("credit_switch_email_below_contact", false) ? "1" : "0"));
            objPdfCreditSettings.put("sub_title_alignment", 1);
            objPdfCreditSettings.put("C_Mobile", (preferences.getBoolean("credit_switch_compny_mobno", true) ? true : false));
            objPdfCreditSettings.put("C_Fax", (preferences.getBoolean("credit_switch_compny_faxno", true) ? true : false));
            objPdfCreditSettings.put("Notes", (preferences.getBoolean("credit_switch_notes_hide", true) ? true : false));
            objPdfCreditSettings.put("Mobile_cont_Alignment", (preferences.getBoolean("credit_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfCreditSettings.put("Cust_Business", (preferences.getBoolean("credit_switch_cust_business_no", true) ? true : false));
            objPdfCreditSettings.put("T_Termsandcondition", (preferences.getBoolean("credit_switch_terms_title", true) ? "1" : "0"));
            objPdfCreditSettings.put("Reg.No_Alignment", (preferences.getBoolean("credit_switch_small_reg", false) ? "0" : "1"));
            objPdfCreditSettings.put("invoice_hyperlink", (preferences.getBoolean("credit_moon_hyperlink", true) ? "1" : "0"));
            objPdfCreditSettings.put("C_Name_PDF", (preferences.getBoolean("credit_switch_company_name_large", true) ? "1" : "0"));
            objPdfCreditSettings.put("Sum_inline_Discount", (preferences.getBoolean("credit_switch_summary_inline_discount", true) ? true : false));
            objPdfCreditSettings.put("Termsandcondition", (preferences.getBoolean("credit_switch_terms", true) ? true : false));
            objPdfCreditSettings.put("Cust_Home", (preferences.getBoolean("credit_switch_cust_home_no", true) ? true : false));
            objPdfCreditSettings.put("C_Phone", (preferences.getBoolean("credit_switch_phone", true) ? true : false));
            objPdfCreditSettings.put("banks_details_pdf", (preferences.getBoolean("credit_switch_bank_details", false) ? "1" : "0"));
            objPdfCreditSettings.put("Contacts_Email", (preferences.getBoolean("credit_switch_contact_email", true) ? true : false));
            objPdfCreditSettings.put("S_AddAlignment", (preferences.getBoolean("credit_switch_shippingalign", true) ? "1" : "0"));
            objPdfCreditSettings.put("str_Header", (preferences.getBoolean("credit_switch_invoice_header", true) ? true : false));
            // The negated test gives "1" only when the credit vertical-lines switch is stored as
            // true.
            objPdfCreditSettings.put("V_Lines", (!preferences.getBoolean("credit_switch_vertical", false) ? "0" : "1"));
            objPdfCreditSettings.put("inline_notes", (preferences.getBoolean("credit_switch_inline_notes", true) ? "1" : "0"));
            objPdfCreditSettings.put("Tax_Per_Value", (preferences.getBoolean("credit_switch_tax_perVal", true) ? true : false));
            // The credit GeneralSettings has no Shipping_Cost_And_Method key, unlike the invoice
            // and estimate.
            JSONObject objCreateNotesGeneral = new JSONObject();
            objCreateNotesGeneral.put("total_Hours", 0);
            objCreateNotesGeneral.put("inline_discount", 1);
            objCreateNotesGeneral.put("hide_InlineTax", 1);
            objCreateNotesGeneral.put("Description_FullWidth", 1);
            objCreateNotesGeneral.put("allow_minus_value", 0);
            objCreateNotesGeneral.put("hide_taskline", 1);
            objCreateNotesGeneral.put("hide_Productline", 1);
            objCreateNotesGeneral.put("inline_summary_discount", 1);
            objCreateNotesGeneral.put("shipping_address", 1);
            objPdfCreditSettings.put("GeneralSettings", objCreateNotesGeneral);
            objPdfSettings.put("PDFSettingsforCrediteNotes", objPdfCreditSettings);

            // The PO block reads "po_" keys except for Company_URL, and except for its alignment
            // fallback, which reads a credit key.
            objPdfPoSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("po_switch_contact_small", true) ? true : false));
            objPdfPoSettings.put("Signature_2", (preferences.getBoolean("po_switch_signature2", true) ? true : false));
            objPdfPoSettings.put("Vat_no_Cust", (preferences.getBoolean("po_switch_vat_no_contact_large", true) ? true : false));
            // An unmatched page alignment keeps the credit inline notes value; an unmatched date format keeps the page alignment value.
            String poPageAlignment = preferences.getString("po_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("po_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("po_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("credit_switch_inline_notes", true) ? "1" : "0")));
            objPdfPoSettings.put("Page_No_Alignment", poPageAlignment);
            objPdfPoSettings.put("Date_format", (preferences.getString("po_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("po_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("po_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : poPageAlignment))));
            objPdfPoSettings.put("Signature_1", (preferences.getBoolean("po_switch_signature1", true) ? true : false));
            objPdfPoSettings.put("template_background", (preferences.getBoolean("po_switch_template_pages", false) ? "1" : "0"));
            objPdfPoSettings.put("Discount", (preferences.getBoolean("po_switch_summary_dis", true) ? true : false));
            objPdfPoSettings.put("Cust_Fax", (preferences.getBoolean("po_switch_cust_fax_no", true) ? true : false));
            objPdfPoSettings.put("T_Notes", (preferences.getBoolean("po_switch_notes_title", true) ? "1" : "0"));
            objPdfPoSettings.put("Reg.No_Cust", (preferences.getBoolean("po_switch_contact_large", true) ? true : false));
            objPdfPoSettings.put("C_Email", (preferences.getBoolean("po_switch_email", true) ? true : false));
            objPdfPoSettings.put("TitleAlignment", (!preferences.getBoolean("po_switch_titlealign", false) ? "0" : "1"));
            // An unmatched PO tax summary falls back to the PO title-alignment switch. A missing
            // key gives "1".
            objPdfPoSettings.put("Tax_Detail", preferences.getString("po_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.combine)) ? "2" : (preferences.getString("po_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.individual)) ? "1" : (preferences.getString("po_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.hide)) ? "0" : (!preferences.getBoolean("po_switch_titlealign", false) ? "0" : "1"))));
            objPdfPoSettings.put("Reg.No", (preferences.getBoolean("po_switch_large_reg", true) ? true : false));
            objPdfPoSettings.put("H_Lines", (preferences.getBoolean("po_switch_horizontal", true) ? "1" : "0"));
            objPdfPoSettings.put("Vat_no", (preferences.getBoolean("po_switch_vat_no", true) ? true : false));
            objPdfPoSettings.put("Subtotal", (preferences.getBoolean("po_switch_summary_sub", true) ? true : false));
            objPdfPoSettings.put("Total", (preferences.getBoolean("po_switch_summary_total", true) ? true : false));
            objPdfPoSettings.put("C_Address", (preferences.getBoolean("po_switch_address", true) ? true : false));
            objPdfPoSettings.put("serial_no", (preferences.getBoolean("po_switch_serialno", true) ? true : false));
            objPdfPoSettings.put("B_AddAlignment", (!preferences.getBoolean("po_switch_billingalign", false) ? "0" : "1"));
            objPdfPoSettings.put("Terms_Notes_Full_Width", 0);
            objPdfPoSettings.put("PDF_Page_Number", (preferences.getBoolean("po_switch_page_number", true) ? "1" : "0"));
            objPdfPoSettings.put("Cust_Mobile", (preferences.getBoolean("po_switch_cust_mobile_no", true) ? true : false));
            objPdfPoSettings.put("sub_title_alignment", 1);
            // The PO Company_URL reads the estimate company-URL key, not a po_ key. Toggling the
            // estimate setting changes the PO payload too.
            objPdfPoSettings.put("Company_URL", (preferences.getBoolean("estimate_switch_company_url", true) ? "1" : "0"));
            objPdfPoSettings.put("C_Country", (preferences.getBoolean("po_switch_company_country_large", true) ? true : false));
            objPdfPoSettings.put("Email_Cont_Alignment", (preferences.getBoolean("po_switch_email_below_contact", false) ? "1" : "0"));
            objPdfPoSettings.put("C_Mobile", (preferences.getBoolean("po_switch_compny_mobno", true) ? true : false));
            objPdfPoSettings.put("C_Fax", (preferences.getBoolean("po_switch_compny_faxno", true) ? true : false));
            objPdfPoSettings.put("Notes", (preferences.getBoolean("po_switch_notes_hide", true) ? true : false));
            objPdfPoSettings.put("Mobile_cont_Alignment", (preferences.getBoolean("po_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfPoSettings.put("Cust_Business", (preferences.getBoolean("po_switch_cust_business_no", true) ? true : false));
            objPdfPoSettings.put("T_Termsandcondition", (preferences.getBoolean("po_switch_terms_title", true) ? "1" : "0"));
            objPdfPoSettings.put("Reg.No_Alignment", (preferences.getBoolean("po_switch_small_reg", false) ? "0" : "1"));
            objPdfPoSettings.put("item_codes", (preferences.getBoolean("po_switch_item_code", true) ? true : false));
            objPdfPoSettings.put("C_Name_PDF", (preferences.getBoolean("po_switch_company_name_large", true) ? "1" : "0"));
            objPdfPoSettings.put("invoice_hyperlink", (preferences.getBoolean("po_moon_hyperlink", true) ? "1" : "0"));
            objPdfPoSettings.put("Sum_inline_Discount", (preferences.getBoolean("po_switch_summary_inline_discount", true) ? true : false));
            objPdfPoSettings.put("Termsandcondition", (preferences.getBoolean("po_switch_terms", true) ? true : false));
            objPdfPoSettings.put("Cust_Home", (preferences.getBoolean("po_switch_cust_home_no", true) ? true : false));
            objPdfPoSettings.put("C_Phone", (preferences.getBoolean("po_switch_phone", true) ? true : false));
            objPdfPoSettings.put("banks_details_pdf", (preferences.getBoolean("po_switch_bank_details", false) ? "1" : "0"));
            objPdfPoSettings.put("Contacts_Email", (preferences.getBoolean("po_switch_contact_email", true) ? true : false));
            objPdfPoSettings.put("S_AddAlignment", (preferences.getBoolean("po_switch_shippingalign", true) ? "1" : "0"));
            objPdfPoSettings.put("str_Header", (preferences.getBoolean("po_switch_invoice_header", true) ? true : false));
            objPdfPoSettings.put("V_Lines", (!preferences.getBoolean("po_switch_vertical", false) ? "0" : "1"));
            objPdfPoSettings.put("inline_notes", (preferences.getBoolean("po_switch_inline_notes", true) ? "1" : "0"));
            objPdfPoSettings.put("Tax_Per_Value", (preferences.getBoolean("po_switch_tax_perVal", true) ? true : false));
            // The PO GeneralSettings uses the same constants as the credit GeneralSettings.
            JSONObject objPOPdfGeneral = new JSONObject();
            objPOPdfGeneral.put("total_Hours", 0);
            objPOPdfGeneral.put("inline_discount", 1);
            objPOPdfGeneral.put("Description_FullWidth", 1);
            objPOPdfGeneral.put("hide_InlineTax", 1);
            objPOPdfGeneral.put("allow_minus_value", 0);
            objPOPdfGeneral.put("hide_taskline", 1);
            objPOPdfGeneral.put("hide_Productline", 1);
            objPOPdfGeneral.put("inline_summary_discount", 1);
            objPOPdfGeneral.put("shipping_address", 1);
            objPdfPoSettings.put("GeneralSettings", objPOPdfGeneral);
            objPdfSettings.put("PDFSettingsforPO", objPdfPoSettings);

            // The statement block has no GeneralSettings object and no line-item keys. Only
            // header, contact and summary fields are sent.
            objPdfStatementSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("statement_switch_contact_small", true) ? true : false));
            // An unmatched page alignment keeps the PO inline notes value; an unmatched date format keeps the page alignment value.
            String statementPageAlignment = preferences.getString("statement_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("statement_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("statement_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("po_switch_inline_notes", true) ? "1" : "0")));
            objPdfStatementSettings.put("Page_No_Alignment", statementPageAlignment);
            // Paid is a boolean that defaults to true when the key is missing.
            objPdfStatementSettings.put("Paid", (preferences.getBoolean("statement_switch_show_paid", true) ? true : false));
            objPdfStatementSettings.put("Date_format", (preferences.getString("statement_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("statement_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("statement_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : statementPageAlignment))));
            objPdfStatementSettings.put("Signature_1", (preferences.getBoolean("statement_switch_signature1", true) ? true : false));
            objPdfStatementSettings.put("template_background", (preferences.getBoolean("statement_switch_template_pages", false) ? "1" : "0"));
            objPdfStatementSettings.put("Cust_Fax", (preferences.getBoolean("statement_switch_cust_fax_no", true) ? true : false));
            objPdfStatementSettings.put("Reg.No_Cust", (preferences.getBoolean("statement_switch_contact_large", true) ? true : false));
            objPdfStatementSettings.put("C_Email", (preferences.getBoolean("statement_switch_email", true) ? true : false));
            objPdfStatementSettings.put("TitleAlignment", !preferences.getBoolean("statement_switch_titlealign", false) ? "0" : "1");
            objPdfStatementSettings.put("Reg.No", (preferences.getBoolean("statement_switch_large_reg", true) ? true : false));
            objPdfStatementSettings.put("Vat_no_Cust", (preferences.getBoolean("statement_switch_vat_no_contact_large", true) ? true : false));
            objPdfStatementSettings.put("Total", (preferences.getBoolean("statement_switch_summary_total", true) ? true : false));
            objPdfStatementSettings.put("C_Address", (preferences.getBoolean("statement_switch_address", true) ? true : false));
            objPdfStatementSettings.put("B_AddAlignment", (!preferences.getBoolean("statement_switch_billingalign", false) ? "0" : "1"));
            objPdfStatementSettings.put("PDF_Page_Number", (preferences.getBoolean("statement_switch_page_number", true) ? "1" : "0"));
            objPdfStatementSettings.put("Cust_Mobile", (preferences.getBoolean("statement_switch_cust_mobile_no", true) ? true : false));
            objPdfStatementSettings.put("Company_URL", (preferences.getBoolean("statement_switch_company_url", true) ? "1" : "0"));
            objPdfStatementSettings.put("C_Country", (preferences.getBoolean("statement_switch_company_country_large", true) ? true : false));
            objPdfStatementSettings.put("Email_Cont_Alignment", (preferences.getBoolean("statement_switch_email_below_contact", false) ? "1" : "0"));
            objPdfStatementSettings.put("C_Mobile", (preferences.getBoolean("statement_switch_compny_mobno", true) ? true : false));
            objPdfStatementSettings.put("C_Fax", (preferences.getBoolean("statement_switch_compny_faxno", true) ? true : false));
            objPdfStatementSettings.put("Mobile_cont_Alignment", (preferences.getBoolean("statement_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfStatementSettings.put("Cust_Business", (preferences.getBoolean("statement_switch_cust_business_no", true) ? true : false));
            objPdfStatementSettings.put("invoice_hyperlink", (preferences.getBoolean("statement_moon_hyperlink", true) ? "1" : "0"));
            objPdfStatementSettings.put("Reg.No_Alignment", (preferences.getBoolean("statement_switch_small_reg", false) ? "0" : "1"));
            objPdfStatementSettings.put("C_Name_PDF", (preferences.getBoolean("statement_switch_company_name_large", true) ? "1" : "0"));
            objPdfStatementSettings.put("C_Phone", (preferences.getBoolean("statement_switch_phone", true) ? true : false));
            objPdfStatementSettings.put("Cust_Home", (preferences.getBoolean("statement_switch_cust_home_no", true) ? true : false));
            objPdfStatementSettings.put("Contacts_Email", (preferences.getBoolean("statement_switch_contact_email", true) ? true : false));
            objPdfStatementSettings.put("Signature_2", (preferences.getBoolean("statement_switch_signature2", true) ? true : false));
            objPdfStatementSettings.put("Vat_no", (preferences.getBoolean("statement_switch_vat_no", true) ? true : false));
            objPdfSettings.put("PDFSettingsforStatement", objPdfStatementSettings);

            // The payment receipt block carries only header, company and contact fields. It has no
            // GeneralSettings, no Notes and no Terms.
            objPdfPaymnetSettings.put("TitleAlignment", !preferences.getBoolean("payment_switch_titlealign", false) ? "0" : "1");
            objPdfPaymnetSettings.put("template_background", (preferences.getBoolean("payment_switch_template_pages", false) ? "1" : "0"));
            objPdfPaymnetSettings.put("PDF_Page_Number", (preferences.getBoolean("payment_switch_page_number", true) ? "1" : "0"));
            objPdfPaymnetSettings.put("Vat_no", (preferences.getBoolean("payment_switch_vat_no", true) ? true : false));
            // An unmatched payment page alignment falls back to the payment page-number switch. A
            // missing key gives "0" through the left default.
            objPdfPaymnetSettings.put("Page_No_Alignment", preferences.getString("payment_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("payment_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("payment_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("payment_switch_page_number", true) ? "1" : "0"))));
            objPdfPaymnetSettings.put("Reg.No_Alignment", (preferences.getBoolean("payment_switch_small_reg", false) ? "0" : "1"));
            // This key is "paymentReg.No", with no "_switch_" segment unlike its neighbours. It
            // must match whatever name stores the preference, or the default true is always used.
            objPdfPaymnetSettings.put("Reg.No", (preferences.getBoolean("paymentReg.No", true) ? true : false));
            objPdfPaymnetSettings.put("C_Phone", (preferences.getBoolean("payment_switch_phone", true) ? true : false));
            objPdfPaymnetSettings.put("C_Name_PDF", (preferences.getBoolean("payment_switch_company_name_large", true) ? "1" : "0"));
            objPdfPaymnetSettings.put("Company_URL", (preferences.getBoolean("payment_switch_company_url", true) ? "1" : "0"));
            objPdfPaymnetSettings.put("C_Address", (preferences.getBoolean("payment_switch_address", true) ? true : false));
            objPdfPaymnetSettings.put("Signature_1", (preferences.getBoolean("payment_switch_signature1", true) ? true : false));
            objPdfPaymnetSettings.put("Signature_2", (preferences.getBoolean("payment_switch_signature2", true) ? true : false));
            objPdfPaymnetSettings.put("B_AddAlignment", (!preferences.getBoolean("payment_switch_billingalign", false) ? "0" : "1"));
            objPdfPaymnetSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("payment_switch_contact_small", true) ? true : false));
            // An unmatched payment date format falls back to the billing-alignment switch, "0" or
            // "1". A missing key still gives "1" through the medium default.
            objPdfPaymnetSettings.put("Date_format", (preferences.getString("payment_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("payment_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("payment_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : (!preferences.getBoolean("payment_switch_billingalign", false) ? "0" : "1")))));
            objPdfPaymnetSettings.put("Vat_no_Cust", (preferences.getBoolean("payment_switch_vat_no_contact_large", true) ? true : false));
            objPdfPaymnetSettings.put("C_Mobile", (preferences.getBoolean("payment_switch_compny_mobno", true) ? true : false));
            objPdfPaymnetSettings.put("C_Fax", (preferences.getBoolean("payment_switch_compny_faxno", true) ? true : false));
            objPdfPaymnetSettings.put("C_Country", (preferences.getBoolean("payment_switch_company_country_large", true) ? true : false));
            objPdfPaymnetSettings.put("C_Email", (preferences.getBoolean("payment_switch_email", true) ? true : false));
            objPdfPaymnetSettings.put("invoice_hyperlink", (preferences.getBoolean("payment_moon_hyperlink", true) ? "1" : "0"));
            objPdfPaymnetSettings.put("Reg.No_Cust", (preferences.getBoolean("payment_switch_contact_large", true) ? true : false));
            objPdfSettings.put("PDFSettingsforPaymentReceipt", objPdfPaymnetSettings);

            // The packing slip reads no preferences: every value is a constant, so the payload is
            // the same for all users. Some values are integers rather than the "1"/"0" strings
            // used elsewhere, for example Page_No_Alignment 2 and Date_format 1.
            objPdfPackingSlipSettings.put("Reg.No_Alignment_Cust", true);
            objPdfPackingSlipSettings.put("Signature_2", true);
            objPdfPackingSlipSettings.put("Vat_no", true);
            objPdfPackingSlipSettings.put("Page_No_Alignment", 2);
            objPdfPackingSlipSettings.put("Date_format", 1);
            objPdfPackingSlipSettings.put("Signature_1", true);
            objPdfPackingSlipSettings.put("shipping_method", true);
            objPdfPackingSlipSettings.put("template_background", 0);
            objPdfPackingSlipSettings.put("Due_Date", true);
            objPdfPackingSlipSettings.put("Cust_Fax", true);
            objPdfPackingSlipSettings.put("H_Lines", 1);
            objPdfPackingSlipSettings.put("T_Notes", 1);
            objPdfPackingSlipSettings.put("Reg.No_Cust", true);
            objPdfPackingSlipSettings.put("C_Email", true);
            objPdfPackingSlipSettings.put("TitleAlignment", 0);
            objPdfPackingSlipSettings.put("Terms_Notes_Full_Width", 0);
            objPdfPackingSlipSettings.put("Reg.No", true);
            objPdfPackingSlipSettings.put("Vat_no_Cust", true);
            objPdfPackingSlipSettings.put("serial_no", true);
            objPdfPackingSlipSettings.put("C_Address", true);
            objPdfPackingSlipSettings.put("B_AddAlignment", 0);
            objPdfPackingSlipSettings.put("PDF_Page_Number", 0);
            objPdfPackingSlipSettings.put("Cust_Mobile", true);
            objPdfPackingSlipSettings.put("sub_title_alignment", 1);
            objPdfPackingSlipSettings.put("Company_URL", 1);
            objPdfPackingSlipSettings.put("C_Country", true);
            objPdfPackingSlipSettings.put("Email_Cont_Alignment", 0);
            objPdfPackingSlipSettings.put("C_Mobile", true);
            objPdfPackingSlipSettings.put("C_Fax", true);
            objPdfPackingSlipSettings.put("Notes", true);
            objPdfPackingSlipSettings.put("Cust_Business", true);
            objPdfPackingSlipSettings.put("T_Termsandcondition", 1);
            objPdfPackingSlipSettings.put("Reg.No_Alignment", 0);
            objPdfPackingSlipSettings.put("item_codes", true);
            objPdfPackingSlipSettings.put("C_Name_PDF", 1);
            objPdfPackingSlipSettings.put("invoice_hyperlink", 1);
            objPdfPackingSlipSettings.put("C_Phone", true);
            objPdfPackingSlipSettings.put("Termsandcondition", true);
            objPdfPackingSlipSettings.put("Cust_Home", true);
            objPdfPackingSlipSettings.put("banks_details_pdf", 0);
            objPdfPackingSlipSettings.put("Contacts_Email", true);
            objPdfPackingSlipSettings.put("S_AddAlignment", 1);
            objPdfPackingSlipSettings.put("str_Header", true);
            objPdfPackingSlipSettings.put("V_Lines", 0);
            // F_Color is written only for the packing slip.
            objPdfPackingSlipSettings.put("F_Color", 1);
            objPdfPackingSlipSettings.put("inline_notes", 1);
            objPdfSettings.put("PDFSettingsforPackingSlip", objPdfPackingSlipSettings);

            // LocalizedDic is always an empty object here. The key is still written so the payload
            // has it.
            objPdfSettings.put("LocalizedDic", objLocalizedDic);
            // isDisplayStockInProduct also appears inside the all-documents GeneralSettings. Both
            // copies are "YES".
            objPdfSettings.put("isDisplayStockInProduct", "YES");
            // The whole JSON tree is serialised into one string. The record name is "PDF-" plus a
            // random UUID, so each call produces a differently named record rather than replacing
            // an earlier one. A missing current_user_id is passed as the string "0".
            insertTaskName("PDF-" + UUID.randomUUID().toString(), objPdfSettings.toString(), preferences.getString("current_user_id", "0"), 0, false);
        } catch (JSONException e) {
            // JSONException is caught only once, around the whole build. If any put throws,
            // insertTaskName is not reached and nothing is stored; only the stack trace is
            // printed. The values here are strings, booleans, integers and objects with non-null
            // keys, so no put shown is expected to throw.
            e.printStackTrace();
        }
    }

}
