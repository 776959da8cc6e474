package com.evdedor.classes;

import android.database.Cursor;
import androidx.work.Worker;
import com.evdedor.e.SyncCallback;
import com.evdedor.database.DatabaseHelper2;
import com.evdedor.database.DbColumns;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * A background worker whose converters turn invoice and item line rows into JSON. It keeps the
 * company ids met along the way in companyIds. deviceId starts empty until it is set, and that
 * value is copied into every object.
 */
public class MyWorkManager extends Worker implements SyncCallback {

    ArrayList<String> companyIds = new ArrayList<>();

    DatabaseHelper2 dbHelper;
    String deviceId = "";
    String fromDate;

    String deviceToken;

    /**
     * Converts the current row of an invoice cursor into the JSON sent on sync. Every step shares
     * one try block. If any step throws (a missing column, a null or non-numeric date), the object
     * is returned holding only the keys put before that step.
     */
    public JSONObject invoiceCursorToJson(Cursor cursor) {
        JSONObject jsonData = new JSONObject();

        try {

            jsonData.put("discountvalue", cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) : "0");
            jsonData.put("notes", cursor.getString(cursor.getColumnIndexOrThrow("notes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("notes")) : "");
            // A row with no currency falls back to "en_US". Other text columns fall back to an
            // empty string, and discountvalue falls back to "0".
            jsonData.put("selectedcurrency", cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) : "en_US");
            jsonData.put("selectedtemplate", cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) : "");
            jsonData.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonData.put("discount", cursor.getString(cursor.getColumnIndexOrThrow("discount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discount")) : "");
            jsonData.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonData.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonData.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            // JSON keys do not always match column names. Here "phno" feeds "pono". Elsewhere "pk"
            // feeds "uniqueidentifier", "state" feeds "status", "synchid" feeds "syncid", and
            // "ammuntdue" feeds "ammountdue". Keep each pair as it is when renaming either side.
            jsonData.put("pono", cursor.getString(cursor.getColumnIndexOrThrow("phno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("phno")) : "");
            jsonData.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            // Amounts that AppUtils.isInvalidDouble rejects are sent as 0.0. All other values are
            // sent unchanged as numbers, not as text.
            jsonData.put("ammountpaid", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid")));

            jsonData.put("taxvalue", cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) : "");
            jsonData.put("invoicetoitemline", cursor.getString(cursor.getColumnIndexOrThrow("invoicetoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetoitemline")) : "");
            jsonData.put("number", cursor.getString(cursor.getColumnIndexOrThrow("number")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("number")) : "");
            jsonData.put("terms", cursor.getString(cursor.getColumnIndexOrThrow("terms")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("terms")) : "");
            jsonData.put("invoicetorecurringexpense", cursor.getString(cursor.getColumnIndexOrThrow("invoicetorecurringexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetorecurringexpense")) : "");
            jsonData.put("status", cursor.getString(cursor.getColumnIndexOrThrow("state")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("state")) : "");

            // This line needs sync_date to be non-null. The text "0" is written as the timestamp
            // for epoch 0, and any other value must parse as a long. A null or non-numeric value
            // throws and ends the conversion early.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonData.put("sync_date", AppUtils.formatTimestamp(0L));
            } else {
                jsonData.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }


            jsonData.put("invoicetousedtax", cursor.getString(cursor.getColumnIndexOrThrow("invoicetousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetousedtax")) : "");
            jsonData.put("discountdec", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec")));
            jsonData.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "");
            jsonData.put("shippingmethod", cursor.getString(cursor.getColumnIndexOrThrow("shippingmethod")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("shippingmethod")) : "");
            jsonData.put("recurringintervalinstring", cursor.getString(cursor.getColumnIndexOrThrow("recurringintervalinstring")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("recurringintervalinstring")) : "");
            jsonData.put("invoicetopayment", cursor.getString(cursor.getColumnIndexOrThrow("invoicetopayment")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetopayment")) : "");
            jsonData.put("folder", cursor.getString(cursor.getColumnIndexOrThrow("folder")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("folder")) : "");
            jsonData.put("isrecurring", cursor.getInt(cursor.getColumnIndexOrThrow("isrecurring")));

            jsonData.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.ColumnNames2.createdUserIdColumn())));
            jsonData.put("subtotal", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal")));


            // The interval is read as an int but sent as text. A NULL column reads as 0, so this
            // sends "0".
            jsonData.put("recurringintervalinday", String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("recurringintervalinday"))));
            jsonData.put("invoicetoimageinfo", cursor.getString(cursor.getColumnIndexOrThrow("invoicetoimageinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetoimageinfo")) : "");
            jsonData.put("shippingcost", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("shippingcost"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("shippingcost")));
            jsonData.put("invoicestatus", cursor.getString(cursor.getColumnIndexOrThrow("invoicestatus")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicestatus")) : "");
            jsonData.put("ispaypalpayment", cursor.getInt(cursor.getColumnIndexOrThrow("ispaypalpayment")));
            jsonData.put("total", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("total")));
            // entrydate has no zero or null branch. It must hold numeric text, and it is formatted
            // in UTC.
            jsonData.put("entrydate", AppUtils.formatDateInTimeZone(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))), "UTC"));
            jsonData.put("invoiceid", cursor.getInt(cursor.getColumnIndexOrThrow("invoiceid")));
            jsonData.put("ammountdue", !AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("ammuntdue"))) ? cursor.getDouble(cursor.getColumnIndexOrThrow("ammuntdue")) : 0D);
            jsonData.put("invoicetopeople", cursor.getString(cursor.getColumnIndexOrThrow("invoicetopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetopeople")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonData.put("modificationdate", AppUtils.formatTimestamp(0L));
            } else {
                jsonData.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            // duedate follows the same rule as entrydate: it must be numeric and is formatted in
            // UTC.
            jsonData.put("duedate", AppUtils.formatDateInTimeZone(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("duedate"))), "UTC"));

            String endRecurringDate = cursor.getString(cursor.getColumnIndexOrThrow("recurringenddate"));
            // A null or empty end date is sent as epoch 0 formatted in UTC, so the key is always
            // present. Any other value must parse as a long.
            if (endRecurringDate != null && !endRecurringDate.equalsIgnoreCase("")){
                jsonData.put("recurringenddate", AppUtils.formatDateInTimeZone(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("recurringenddate"))), "UTC"));
            } else {
                jsonData.put("recurringenddate", AppUtils.formatDateInTimeZone(0L, "UTC"));
            }


            jsonData.put("invoicetoexpense", cursor.getString(cursor.getColumnIndexOrThrow("invoicetoexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetoexpense")) : "");


            // Unlike the item line version, created_date here has no "0" shortcut. It is always
            // parsed, so it must be numeric text.
            jsonData.put("created_date",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            jsonData.put("invoiceheader", cursor.getString(cursor.getColumnIndexOrThrow("invoiceheader")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoiceheader")) : "");
            // The "invoicetorecurringinvoice" key is filled from the "recurringdate" column, not
            // from a column of the same name.
            jsonData.put("invoicetorecurringinvoice", cursor.getString(cursor.getColumnIndexOrThrow("recurringdate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("recurringdate")) : "");
            // This lookup must stay after "invoicetopeople" is put, because it reads that key back
            // from jsonData. Type 0 is passed for invoices.
            jsonData.put("company_id", dbHelper.getCompanyId("invoiceinfo", jsonData.getString("invoicetopeople"), 0));

            // companyIds is a field, so it is shared by every row converted on this worker. It
            // collects each distinct company id once, and its order is the order in which ids were
            // first seen.
            if (!companyIds.contains(jsonData.getString("company_id"))) {
                companyIds.add(jsonData.getString("company_id"));
            }
            jsonData.put("device_id", deviceId);
            jsonData.put("type", cursor.getInt(cursor.getColumnIndexOrThrow("type")));
            // There is no null fallback here. With org.json, putting a null value removes the key,
            // so a row with a NULL payment types column sends no "paymenttypes" at all.
            jsonData.put("paymenttypes", cursor.getString(cursor.getColumnIndexOrThrow(DbColumns.ColumnNames2.paymentTypesColumn())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }

    /**
     * Converts the current row of an item line cursor into sync JSON. It uses the same single try
     * block, so a row that fails part way returns a partly filled object. It also adds the row's
     * company id to companyIds.
     */
    public JSONObject itemLineCursorToJson(Cursor cursor) {
        JSONObject jsonData = new JSONObject();

        try {
            jsonData.put("discountvalue", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("discountvalue"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("discountvalue")));
            jsonData.put("itemlinetype", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetype")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetype")) : "");
            jsonData.put("unitcost", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("unitcost"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("unitcost")));
            jsonData.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonData.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonData.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonData.put("itemlinetoinvoice", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoinvoice")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoinvoice")) : "");
            jsonData.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            jsonData.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            jsonData.put("total", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("total")));


            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonData.put("sync_date", AppUtils.formatTimestamp(0L));
            } else {
                jsonData.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }


            jsonData.put("itemlinetoestimate", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoestimate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoestimate")) : "");
            // Both branches give the same result as cursor.getInt, so this is sent as the stored
            // int, with NULL read as 0.
            jsonData.put("ispercentage", cursor.getInt(cursor.getColumnIndexOrThrow("ispercentage")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("ispercentage")) : 0);
            jsonData.put("quantity", !AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("quantity"))) ? cursor.getDouble(cursor.getColumnIndexOrThrow("quantity")) : 0D);
            jsonData.put("itemlinetocreditnote", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetocreditnote")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetocreditnote")) : "");
            // orderindex works the same way: the stored int, or 0 when the column is NULL.
            jsonData.put("orderindex", cursor.getInt(cursor.getColumnIndexOrThrow("orderindex")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("orderindex")) : 0);
            jsonData.put("itemlinetoitem", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoitem")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoitem")) : "");
            jsonData.put("itemlinetoexpense", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoexpense")) : "");
            jsonData.put("itemlinetotax", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetotax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetotax")) : "");
            jsonData.put("itemname", cursor.getString(cursor.getColumnIndexOrThrow("itemname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemname")) : "");
            // Item lines send "0" when there is no sync id, while invoices send an empty string.
            jsonData.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "0");

            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonData.put("modificationdate", AppUtils.formatTimestamp(0L));
            } else {
                jsonData.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }

            jsonData.put("itemlinetoimageinfo", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoimageinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoimageinfo")) : "");
            // getBlob returns null for a NULL column, and String.valueOf turns a null array into
            // the text "null". So this branch sends an empty string instead of encoding a missing
            // photo.
            if (String.valueOf(cursor.getBlob(cursor.getColumnIndexOrThrow("itemphoto"))).equals("null")) {
                jsonData.put("itemphoto", "");
            } else {
                jsonData.put("itemphoto", AppUtils.encodeBlob(cursor.getBlob(cursor.getColumnIndexOrThrow("itemphoto")), 0));
            }

            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                jsonData.put("created_date", AppUtils.formatTimestamp(0L));
            } else {
                jsonData.put("created_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            jsonData.put("itemnotes", cursor.getString(cursor.getColumnIndexOrThrow("itemnotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemnotes")) : "");
            jsonData.put("itemlinetodiscount", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetodiscount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetodiscount")) : "");
            jsonData.put("itemlinetoitemline", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoitemline")) : "");

            // Owner of the item line: invoice 0, estimate 1, credit note 2, none of these 3
            int type = 0;
            // The type is only worked out when the item line has no invoice link. The checks go in
            // order: estimate, then credit note. A line with both of those links therefore counts
            // as an estimate (1).
            if (jsonData.getString("itemlinetoinvoice").equalsIgnoreCase("")) {
                if (!jsonData.getString("itemlinetoestimate").equalsIgnoreCase("")) {
                    type = 1;
                } else if (!jsonData.getString("itemlinetocreditnote").equalsIgnoreCase("")) {
                    type = 2;
                } else {
                    type = 3;
                }
            }


            // Unlike invoices, item lines look up their company by their own uniqueidentifier,
            // together with the owner type worked out above.
            jsonData.put("company_id", dbHelper.getCompanyId("itemlineinfo", jsonData.getString("uniqueidentifier"), type));
            jsonData.put("device_id", deviceId);
            if (!companyIds.contains(jsonData.getString("company_id"))) {
                companyIds.add(jsonData.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }
}
