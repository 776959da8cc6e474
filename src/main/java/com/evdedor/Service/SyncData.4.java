package com.evdedor.Service;

import android.app.IntentService;
import android.database.Cursor;
import android.util.Base64;
import com.evdedor.classes.AppUtils;
import com.evdedor.database.DatabaseHelper;
import java.util.ArrayList;
import org.json.JSONObject;

public class SyncData extends IntentService {

    DatabaseHelper database;

    ArrayList<String> companyIds = new ArrayList<>();
    /**
     * Number of records per sync batch.
     */
    int batchSize = 50;
    String deviceId = "", accountId = "";

    /**
     * Builds the sync payload for the expense at the cursor's current row. The cursor must already
     * be positioned on a row and expose every column read here.
     */
    public JSONObject expenseToJson(Cursor cursor) {
        JSONObject expense = new JSONObject();

        try {
            // The date column is treated as epoch millis in text form; only an empty string maps
            // to epoch zero. A NULL value throws here, and the catch then returns the object with
            // no fields filled.
            if (cursor.getString(cursor.getColumnIndex("date")).equals(""))
                expense.put("date", AppUtils.formatDate((long) 0, "UTC"));
            else
                expense.put("date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("date"))), "UTC"));
            // When no currency locale is stored, "en_US" is sent as the fallback.
            expense.put("selectedcurrency", cursor.getString(cursor.getColumnIndex("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndex("selectedcurrency")) : "en_US");
            // A double flagged by isInvalidNumber is sent as 0.0, so discount, cost and total
            // always reach the JSON as numbers.
            expense.put("discount", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("discount"))) ? (double) 0 : cursor.getDouble(cursor.getColumnIndex("discount")));
            expense.put("uniqueidentifier", cursor.getString(cursor.getColumnIndex("pk")) != null ? cursor.getString(cursor.getColumnIndex("pk")) : "");
            expense.put("is_delete", cursor.getInt(cursor.getColumnIndex("isdeleted")));
            expense.put("people_id", cursor.getString(cursor.getColumnIndex("expensetopeople")) != null ? cursor.getString(cursor.getColumnIndex("expensetopeople")) : "");
            // Links of five characters or fewer are sent as "" and treated as absent, so only
            // longer identifiers reach the server as invoiceInfo_id.
            expense.put("invoiceInfo_id", cursor.getString(cursor.getColumnIndex("expensetoinvoice")) != null && cursor.getString(cursor.getColumnIndex("expensetoinvoice")).length() > 5 ? cursor.getString(cursor.getColumnIndex("expensetoinvoice")) : "");
            expense.put("expensenotes", cursor.getString(cursor.getColumnIndex("expensenotes")) != null ? cursor.getString(cursor.getColumnIndex("expensenotes")) : "");
            expense.put("expensenumber", cursor.getString(cursor.getColumnIndex("expensenumber")) != null ? cursor.getString(cursor.getColumnIndex("expensenumber")) : "");
            // Unlike modificationdate below, sync_date and created_date here have no "0" or empty
            // branch, so a NULL or blank value throws and ends the conversion early.
            expense.put("sync_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("sync_date")))));
            expense.put("expensetousedtax", cursor.getString(cursor.getColumnIndex("expensetousedtax")) != null ? cursor.getString(cursor.getColumnIndex("expensetousedtax")) : "");

            // A stored "0" is passed to formatDateTime as 0 directly instead of being parsed; any
            // other value must parse as a long or the catch is reached.
            if (cursor.getString(cursor.getColumnIndex("modificationdate")).equals("0"))
                expense.put("modificationdate", AppUtils.formatDateTime((long) 0));
            else
                expense.put("modificationdate", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("modificationdate")))));

            expense.put("recurringintervalinstring", cursor.getString(cursor.getColumnIndex("recurringintervalinstring")) != null ? cursor.getString(cursor.getColumnIndex("recurringintervalinstring")) : "");
            expense.put("expensecost", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("expensecost"))) ? (double) 0 : cursor.getDouble(cursor.getColumnIndex("expensecost")));
            expense.put("isrecurring", cursor.getInt(cursor.getColumnIndex("isrecurring")));
            expense.put("expensetorecurringexpense", cursor.getString(cursor.getColumnIndex("expensetorecurringexpense")) != null ? cursor.getString(cursor.getColumnIndex("expensetorecurringexpense")) : "");
            expense.put("totalamount", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("totalamount"))) ? (double) 0 : cursor.getDouble(cursor.getColumnIndex("totalamount")));

            if (cursor.getString(cursor.getColumnIndex("recurringenddate")).equals(""))
                expense.put("recurringenddate", AppUtils.formatDate((long) 0, "UTC"));
            else
                expense.put("recurringenddate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("recurringenddate"))), "UTC"));

            // The cursor column is recurringintervalinday but the JSON key is
            // recurringintervalday; the invoice builder uses the longer key and sends the value as
            // a string, not an int.
            expense.put("recurringintervalday", cursor.getInt(cursor.getColumnIndex("recurringintervalinday")) );
            expense.put("expensestatus", cursor.getString(cursor.getColumnIndex("expensestatus")) != null ? cursor.getString(cursor.getColumnIndex("expensestatus")) : "");
            expense.put("created_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("created_date")))));
            expense.put("itemlineInfo_id", cursor.getString(cursor.getColumnIndex("expensetoitemline")) != null ? cursor.getString(cursor.getColumnIndex("expensetoitemline")) : "");
            expense.put("category_id", cursor.getString(cursor.getColumnIndex("category")) != null ? cursor.getString(cursor.getColumnIndex("category")) : "");
            expense.put("paymenttype", cursor.getString(cursor.getColumnIndex("paymenttype")) != null ? cursor.getString(cursor.getColumnIndex("paymenttype")) : "");
            expense.put("status", cursor.getString(cursor.getColumnIndex("status")) != null ? cursor.getString(cursor.getColumnIndex("status")) : "");
            expense.put("extra1", cursor.getString(cursor.getColumnIndex("extra1")) != null ? cursor.getString(cursor.getColumnIndex("extra1")) : "");
            expense.put("extra2", cursor.getString(cursor.getColumnIndex("extra2")) != null ? cursor.getString(cursor.getColumnIndex("extra2")) : "");
            expense.put("extra3", cursor.getString(cursor.getColumnIndex("extra3")) != null ? cursor.getString(cursor.getColumnIndex("extra3")) : "");
            expense.put("syncid", cursor.getString(cursor.getColumnIndex("syncid")) != null ? cursor.getString(cursor.getColumnIndex("syncid")) : "");
            // Must run after people_id is put, because the company lookup reads it back from this
            // object; an expense with no person passes "" to the lookup.
            expense.put("company_id", database.getCompanyId("expenseinfo", expense.getString("people_id"), 0));
            // Each row adds its company to the shared companyIds list at most once, so the list
            // grows across every record converted in this service and keeps first-seen order.
            if (!companyIds.contains(expense.getString("company_id"))) companyIds.add(expense.getString("company_id"));
            expense.put("device_id", deviceId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return expense;
    }

    /**
     * Builds the sync payload for the image at the cursor's current row. Unlike the other builders
     * it takes company_id straight from imagetocompany instead of looking it up in the database.
     */
    public JSONObject imageToJson(Cursor cursor) {
        JSONObject image = new JSONObject();

        try {
            if (cursor.getString(cursor.getColumnIndex("sync_date")).equals("0"))
                image.put("sync_date", AppUtils.formatDateTime((long) 0));
            else
                image.put("sync_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("sync_date")))));
            // An empty datevalue stays an empty string rather than becoming the epoch-zero date
            // used by the other builders.
            if (cursor.getString(cursor.getColumnIndex("datevalue")).equals(""))
                image.put("datevalue", "");
            else
                image.put("datevalue", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("datevalue"))), "UTC"));
            image.put("imagetoitemline", cursor.getString(cursor.getColumnIndex("imagetoitemline")) != null ? cursor.getString(cursor.getColumnIndex("imagetoitemline")) : "");
            image.put("uniqueidentifier", cursor.getString(cursor.getColumnIndex("pk")) != null ? cursor.getString(cursor.getColumnIndex("pk")) : "");
            // String.valueOf on a null byte[] resolves to the Object overload and yields "null",
            // so a SQL NULL blob becomes an empty imagedata string; a non-null blob, even
            // zero-length, is Base64 encoded.
            if (String.valueOf(cursor.getBlob(cursor.getColumnIndex("imagedata"))).equals("null"))
                image.put("imagedata", "");
            else
                image.put("imagedata", AppUtils.encodeBase64(cursor.getBlob(cursor.getColumnIndex("imagedata")), Base64.DEFAULT));
            image.put("imagetocreditnote", cursor.getString(cursor.getColumnIndex("imagetocreditnote")) != null ? cursor.getString(cursor.getColumnIndex("imagetocreditnote")) : "");
            image.put("type", cursor.getString(cursor.getColumnIndex("type")) != null ? cursor.getString(cursor.getColumnIndex("type")) : "");

            if (cursor.getString(cursor.getColumnIndex("modificationdate")).equals("0"))
                image.put("modificationdate", AppUtils.formatDateTime((long) 0));
            else
                image.put("modificationdate", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("modificationdate")))));

            image.put("is_delete", cursor.getInt(cursor.getColumnIndex("isdeleted")));
            image.put("signinfo", cursor.getString(cursor.getColumnIndex("signinfo")) != null ? cursor.getString(cursor.getColumnIndex("signinfo")) : "");
            image.put("imagetoestimate", cursor.getString(cursor.getColumnIndex("imagetoestimate")) != null ? cursor.getString(cursor.getColumnIndex("imagetoestimate")) : "");
            image.put("imagetoexpense", cursor.getString(cursor.getColumnIndex("imagetoexpense")) != null ? cursor.getString(cursor.getColumnIndex("imagetoexpense")) : "");
            image.put("imagetoinvoice", cursor.getString(cursor.getColumnIndex("imagetoinvoice")) != null ? cursor.getString(cursor.getColumnIndex("imagetoinvoice")) : "");
            image.put("imagetopeople", cursor.getString(cursor.getColumnIndex("imagetopeople")) != null ? cursor.getString(cursor.getColumnIndex("imagetopeople")) : "");
            if (cursor.getString(cursor.getColumnIndex("created_date")).equals("0"))
                image.put("created_date", AppUtils.formatDateTime((long) 0));
            else
                image.put("created_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("created_date")))));
            image.put("imagetocompany", cursor.getString(cursor.getColumnIndex("imagetocompany")) != null ? cursor.getString(cursor.getColumnIndex("imagetocompany")) : "");
            // company_id repeats imagetocompany so the image adds to companyIds the same way
            // expenses and invoices do.
            image.put("company_id", cursor.getString(cursor.getColumnIndex("imagetocompany")) != null ? cursor.getString(cursor.getColumnIndex("imagetocompany")) : "");
            image.put("imagetoitem", cursor.getString(cursor.getColumnIndex("imagetoitem")) != null ? cursor.getString(cursor.getColumnIndex("imagetoitem")) : "");
            image.put("device_id", deviceId);
            image.put("extra1", cursor.getString(cursor.getColumnIndex("extra1")) != null ? cursor.getString(cursor.getColumnIndex("extra1")) : "");
            image.put("extra2", cursor.getString(cursor.getColumnIndex("extra2")) != null ? cursor.getString(cursor.getColumnIndex("extra2")) : "");
            image.put("extra3", cursor.getString(cursor.getColumnIndex("extra3")) != null ? cursor.getString(cursor.getColumnIndex("extra3")) : "");

            // Runs after every put, so an exception earlier in the try skips this and the image's
            // company is not recorded.
            if (!companyIds.contains(image.getString("company_id")))
                companyIds.add(image.getString("company_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Builds the sync payload for the invoice at the cursor's current row; several keys differ
     * from their column names, such as pono from phno, status from state, syncid from synchid and
     * ammountdue from ammuntdue.
     */
    public JSONObject invoiceToJson(Cursor cursor) {
        JSONObject invoice = new JSONObject();

        try {
            // A NULL discountvalue is sent as the string "0", while a NULL discount is sent as "".
            invoice.put("discountvalue", cursor.getString(cursor.getColumnIndex("discountvalue"))  != null ? cursor.getString(cursor.getColumnIndex("discountvalue")) : "0");
            invoice.put("notes", cursor.getString(cursor.getColumnIndex("notes"))  != null ? cursor.getString(cursor.getColumnIndex("notes")) : "");
            invoice.put("selectedcurrency", cursor.getString(cursor.getColumnIndex("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndex("selectedcurrency")) : "en_US");
            invoice.put("selectedtemplate", cursor.getString(cursor.getColumnIndex("selectedtemplate")) != null ? cursor.getString(cursor.getColumnIndex("selectedtemplate")) : "");
            invoice.put("extra2", cursor.getString(cursor.getColumnIndex("extra2")) != null ? cursor.getString(cursor.getColumnIndex("extra2")) : "");
            invoice.put("discount", cursor.getString(cursor.getColumnIndex("discount")) != null ? cursor.getString(cursor.getColumnIndex("discount")) : "");
            invoice.put("extra3", cursor.getString(cursor.getColumnIndex("extra3")) != null ? cursor.getString(cursor.getColumnIndex("extra3")) : "");
            invoice.put("uniqueidentifier", cursor.getString(cursor.getColumnIndex("pk")) != null ? cursor.getString(cursor.getColumnIndex("pk")) : "");
            invoice.put("extra1", cursor.getString(cursor.getColumnIndex("extra1")) != null ? cursor.getString(cursor.getColumnIndex("extra1")) : "");
            invoice.put("pono", cursor.getString(cursor.getColumnIndex("phno")) != null ? cursor.getString(cursor.getColumnIndex("phno")) : "");
            invoice.put("is_delete", cursor.getInt(cursor.getColumnIndex("isdeleted")));
            invoice.put("ammountpaid", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("ammountpaid"))) ? (double) 0 : cursor.getDouble(cursor.getColumnIndex("ammountpaid")));
            invoice.put("taxvalue", cursor.getString(cursor.getColumnIndex("taxvalue")) != null ? cursor.getString(cursor.getColumnIndex("taxvalue")) : "");
            invoice.put("invoicetoitemline", cursor.getString(cursor.getColumnIndex("invoicetoitemline")) != null ? cursor.getString(cursor.getColumnIndex("invoicetoitemline")) : "");
            invoice.put("number", cursor.getString(cursor.getColumnIndex("number")) != null ? cursor.getString(cursor.getColumnIndex("number")) : "");
            invoice.put("terms", cursor.getString(cursor.getColumnIndex("terms")) != null ? cursor.getString(cursor.getColumnIndex("terms")) : "");
            invoice.put("invoicetorecurringexpense", cursor.getString(cursor.getColumnIndex("invoicetorecurringexpense")) != null ? cursor.getString(cursor.getColumnIndex("invoicetorecurringexpense")) : "");
            invoice.put("status", cursor.getString(cursor.getColumnIndex("state")) != null ? cursor.getString(cursor.getColumnIndex("state")) : "");
            if (cursor.getString(cursor.getColumnIndex("sync_date")).equals("0"))
                invoice.put("sync_date", AppUtils.formatDateTime((long) 0));
            else
                invoice.put("sync_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("sync_date")))));

            invoice.put("invoicetousedtax", cursor.getString(cursor.getColumnIndex("invoicetousedtax")) != null ? cursor.getString(cursor.getColumnIndex("invoicetousedtax")) : "");
            invoice.put("discountdec", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("discountdec"))) ? (double) 0 : cursor.getDouble(cursor.getColumnIndex("discountdec")));
            invoice.put("syncid", cursor.getString(cursor.getColumnIndex("synchid")) != null ? cursor.getString(cursor.getColumnIndex("synchid")) : "");
            invoice.put("shippingmethod", cursor.getString(cursor.getColumnIndex("shippingmethod")) != null ? cursor.getString(cursor.getColumnIndex("shippingmethod")) : "");
            invoice.put("recurringintervalinstring", cursor.getString(cursor.getColumnIndex("recurringintervalinstring")) != null ? cursor.getString(cursor.getColumnIndex("recurringintervalinstring")) : "");
            invoice.put("invoicetopayment", cursor.getString(cursor.getColumnIndex("invoicetopayment")) != null ? cursor.getString(cursor.getColumnIndex("invoicetopayment")) : "");
            invoice.put("folder", cursor.getString(cursor.getColumnIndex("folder")) != null ? cursor.getString(cursor.getColumnIndex("folder")) : "");
            invoice.put("isrecurring", cursor.getInt(cursor.getColumnIndex("isrecurring")));
            invoice.put("subtotal", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("subtotal"))) ? (double) 0 : cursor.getDouble(cursor.getColumnIndex("subtotal")));
            invoice.put("recurringintervalinday", String.valueOf(cursor.getInt(cursor.getColumnIndex("recurringintervalinday"))));
            invoice.put("invoicetoimageinfo", cursor.getString(cursor.getColumnIndex("invoicetoimageinfo")) != null ? cursor.getString(cursor.getColumnIndex("invoicetoimageinfo")) : "");
            invoice.put("shippingcost", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("shippingcost"))) ? (double) 0 : cursor.getDouble(cursor.getColumnIndex("shippingcost")));
            invoice.put("invoicestatus", cursor.getString(cursor.getColumnIndex("invoicestatus")) != null ? cursor.getString(cursor.getColumnIndex("invoicestatus")) : "");
            invoice.put("ispaypalpayment", cursor.getInt(cursor.getColumnIndex("ispaypalpayment")));
            invoice.put("total", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("total"))) ? (double) 0 : cursor.getDouble(cursor.getColumnIndex("total")));
            // entrydate, duedate and created_date have no empty or "0" branch, so each must hold a
            // parseable long or the rest of the invoice is left out.
            invoice.put("entrydate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("entrydate"))), "UTC"));
            invoice.put("invoiceid", cursor.getInt(cursor.getColumnIndex("invoiceid")));
            invoice.put("ammountdue", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndex("ammuntdue"))) ? (double) 0 : cursor.getDouble(cursor.getColumnIndex("ammuntdue")));
            invoice.put("invoicetopeople", cursor.getString(cursor.getColumnIndex("invoicetopeople")) != null ? cursor.getString(cursor.getColumnIndex("invoicetopeople")) : "");
            if (cursor.getString(cursor.getColumnIndex("modificationdate")).equals("0"))
                invoice.put("modificationdate", AppUtils.formatDateTime((long) 0));
            else
                invoice.put("modificationdate", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("modificationdate")))));
            invoice.put("duedate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("duedate"))), "UTC"));
            String recurring_date = cursor.getString(cursor.getColumnIndex("recurringenddate"));
            // Only this date check also guards against NULL before comparing, so a NULL recurring
            // end date becomes epoch zero instead of throwing.
            if (recurring_date == null || recurring_date.equalsIgnoreCase("")) {
                invoice.put("recurringenddate", AppUtils.formatDate((long) 0, "UTC"));
            } else {
                invoice.put("recurringenddate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("recurringenddate"))), "UTC"));
            }

            invoice.put("invoicetoexpense", cursor.getString(cursor.getColumnIndex("invoicetoexpense")) != null ? cursor.getString(cursor.getColumnIndex("invoicetoexpense")) : "");
            invoice.put("created_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("created_date")))));
            invoice.put("invoiceheader", cursor.getString(cursor.getColumnIndex("invoiceheader")) != null ? cursor.getString(cursor.getColumnIndex("invoiceheader")) : "");
            // The invoicetorecurringinvoice key is filled from the recurringdate column.
            invoice.put("invoicetorecurringinvoice", cursor.getString(cursor.getColumnIndex("recurringdate")) != null ? cursor.getString(cursor.getColumnIndex("recurringdate")) : "");
            // Depends on invoicetopeople having been put above; the company lookup reads it back
            // from the JSON.
            invoice.put("company_id", database.getCompanyId("invoiceinfo", invoice.getString("invoicetopeople"), 0));
            if (!companyIds.contains(invoice.getString("company_id")))
                companyIds.add(invoice.getString("company_id"));
            invoice.put("device_id", deviceId);
            invoice.put("type", cursor.getInt(cursor.getColumnIndex("type")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return invoice;
    }

}
