package com.evdedor.Service;

import android.app.IntentService;
import android.database.Cursor;
import java.util.ArrayList;

import com.evdedor.classes.AppUtils;
import com.evdedor.database.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This service turns local database rows into JSON objects for sync. While doing so it collects
 * the company ids those rows refer to and stamps each row with deviceId.
 */
public class SyncData extends IntentService {
    /**
     * batchCount is not read or written by the methods in this class.
     */
    int batchCount = 0;
    DatabaseHelper database;
    /**
     * deviceId starts empty, and any record converted before it is assigned carries "" as
     * device_id.
     */
    String deviceId = "";
    /**
     * This list is shared by all converters and only grows, so it spans every record converted by
     * this instance.
     */
    ArrayList<String> companyIds = new ArrayList<>();

    /**
     * This builds one credit note from the cursor's current row; the cursor must already be
     * positioned on that row. Null text columns become "" and empty amounts become 0.0.
     */
    public JSONObject creditNoteToJson(Cursor creditnoteCursor) {
        JSONObject creditNoteJsonObject = new JSONObject();
        // Any exception stops the remaining puts, and the caller still gets the object with
        // whatever keys were set before the failure. That includes a missing column, a null date
        // column or a non-numeric date string.
        try {
            String discountValue = "";
            // discountValue is only the empty-string fallback for a null column.
            creditNoteJsonObject.put("discountvalue", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("discountvalue")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("discountvalue")) : discountValue));
            creditNoteJsonObject.put("invoicestatus", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("invoicestatus")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("invoicestatus")) : ""));
            creditNoteJsonObject.put("notes", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("notes")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("notes")) : ""));
            // A null currency falls back to the "en_US" locale string rather than an empty one.
            creditNoteJsonObject.put("selectedcurrency", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("selectedcurrency")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("selectedcurrency")) : "en_US"));
            creditNoteJsonObject.put("extra2", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra2")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra2")) : ""));
            creditNoteJsonObject.put("selectedtemplate", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("selectedtemplate")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("selectedtemplate")) : ""));
            creditNoteJsonObject.put("discount", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("discount")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("discount")) : ""));
            creditNoteJsonObject.put("extra3", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra3")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra3")) : ""));
            // The local primary key is sent as "uniqueidentifier", and the same mapping appears in
            // every converter here.
            creditNoteJsonObject.put("uniqueidentifier", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("pk")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("pk")) : ""));
            creditNoteJsonObject.put("extra1", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra1")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("extra1")) : ""));

            // The conditional yields the column value either way, because a zero reading sends 0.
            // The key is always sent as an integer.
            creditNoteJsonObject.put("ispaypalpayment", ((creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("ispaypalpayment")) != 0) ? creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("ispaypalpayment")) : 0));

            // The local column "isdeleted" is sent under the key "is_delete". A deleted record is
            // still included, flagged rather than dropped.
            creditNoteJsonObject.put("is_delete", (creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("isdeleted"))));
            // Amounts that AppUtils.isEmptyAmount treats as empty are sent as 0.0, so the key
            // always carries a number.
            creditNoteJsonObject.put("ammountpaid", ((!AppUtils.isEmptyAmount(creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("ammountpaid")))) ? creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("ammountpaid")) : 0.0));
            creditNoteJsonObject.put("taxvalue", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("taxvalue")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("taxvalue")) : ""));
            creditNoteJsonObject.put("number", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("number")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("number")) : ""));
            creditNoteJsonObject.put("total", ((AppUtils.isEmptyAmount(creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("total")))) ? 0.0 : creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("total"))));

            // The stored entry date must be a numeric string of epoch time. Long.parseLong throws
            // on null or text and ends the record at this key. The result is formatted in UTC, so
            // every device sends the same value for the same instant.
            creditNoteJsonObject.put("entrydate", ((AppUtils.formatDateInZone(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("entrydate"))), "UTC") != null) ? AppUtils.formatDateInZone(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("entrydate"))), "UTC") : "0"));
            creditNoteJsonObject.put("terms", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("terms")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("terms")) : ""));
            // The key sent is "ammountdue" but the column read is "ammuntdue". Renaming either one
            // changes what the other side receives.
            creditNoteJsonObject.put("ammountdue", ((AppUtils.isEmptyAmount(creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("ammuntdue")))) ? 0.0 : creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("ammuntdue"))));
            // A stored "0" means the record has never been synced. It is still sent as the
            // formatted epoch-zero timestamp rather than an empty value. A null column makes
            // equals throw, which ends the record.
            if (creditnoteCursor.getString(creditnoteCursor.getColumnIndex("sync_date")).equals("0")) {
                creditNoteJsonObject.put("sync_date", AppUtils.formatTimestamp(0L));
            } else {
                creditNoteJsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("sync_date")))));
            }
            creditNoteJsonObject.put("creditheader", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("creditheader")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("creditheader")) : ""));
            creditNoteJsonObject.put("discountdec", ((AppUtils.isEmptyAmount(creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("discountdec")))) ? 0.0 : creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("discountdec"))));
            creditNoteJsonObject.put("credittousedtax", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("credittousedtax")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("credittousedtax")) : ""));
            creditNoteJsonObject.put("credittopeople", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("credittopeople")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("credittopeople")) : ""));
            // This follows the same rule as sync_date: "0" becomes the formatted timestamp for 0L,
            // and any other value must parse as a long.
            if (creditnoteCursor.getString(creditnoteCursor.getColumnIndex("modificationdate")).equals("0")) {
                creditNoteJsonObject.put("modificationdate", AppUtils.formatTimestamp(0L));
            } else {
                creditNoteJsonObject.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("modificationdate")))));
            }
            creditNoteJsonObject.put("creditnoteid", ((creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("creditnoteid")) != 0) ? creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("creditnoteid")) : 0));
            creditNoteJsonObject.put("folder", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("folder")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("folder")) : ""));
            creditNoteJsonObject.put("isrecurring", ((creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("isrecurring")) != 0) ? creditnoteCursor.getInt(creditnoteCursor.getColumnIndex("isrecurring")) : 0));
            creditNoteJsonObject.put("pono", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("pono")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("pono")) : ""));
            creditNoteJsonObject.put("duedate", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("duedate")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("duedate")) : ""));
            creditNoteJsonObject.put("subtotal", ((!AppUtils.isEmptyAmount(creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("subtotal")))) ? creditnoteCursor.getDouble(creditnoteCursor.getColumnIndex("subtotal")) : 0.0));

            // This date has no "0" shortcut. The column must always hold a numeric string, and "0"
            // goes through parseLong to the same epoch-zero result.
            creditNoteJsonObject.put("created_date", ((AppUtils.formatTimestamp(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("created_date")))) != null) ? AppUtils.formatTimestamp(Long.parseLong(creditnoteCursor.getString(creditnoteCursor.getColumnIndex("created_date")))) : "0"));
            creditNoteJsonObject.put("status", ((creditnoteCursor.getString(creditnoteCursor.getColumnIndex("status")) != null) ? creditnoteCursor.getString(creditnoteCursor.getColumnIndex("status")) : ""));
            // The company lookup reads "credittopeople" back out of this object, so that key must
            // be put before this line. If it is missing, getString throws and the record ends here
            // without "company_id" or "device_id".
            creditNoteJsonObject.put("company_id", database.getCompanyId("creditnoteinfo", creditNoteJsonObject.getString("credittopeople"), 0));
            // companyIds collects each distinct company id seen across every record this service
            // converts. The contains check keeps a company from being listed twice when several
            // credit notes share it.
            if (!companyIds.contains(creditNoteJsonObject.getString("company_id")))
                companyIds.add(creditNoteJsonObject.getString("company_id"));
            creditNoteJsonObject.put("device_id", deviceId);
        } catch (Exception e) {
        }
        return creditNoteJsonObject;
    }

    /**
     * Each table's array goes under a fixed key that the receiving side expects. With org.json,
     * putting a null array removes that key instead of sending null.
     */
    public JSONObject buildSyncPayload(JSONArray companiesjson, JSONArray categeoryjson,
                                       JSONArray creditNoteJsonArray, JSONArray estimateJsonArray,
                                       JSONArray expensejson, JSONArray invoicejson,
                                       JSONArray peoplejson, JSONArray taskLinejson,
                                       JSONArray projectjson, JSONArray taskjson,
                                       JSONArray timeLinejson, JSONArray itemlineJsonArray,
                                       JSONArray newiteminfoJsonArray, JSONArray paymentinfoJsonArray,
                                       JSONArray taxInfoJsonArray, JSONArray imageinfoJsonArray,
                                       JSONArray usedtaxinfoJsonArray, JSONArray titleinfoJsonArray,
                                       JSONArray appSettingsArray, JSONArray discountinfoJsonArray,
                                       JSONArray usedDiscountInfoJsonArray,
                                       JSONArray activityLogJsonArray) {
        // Despite its name, this object is the whole sync payload, not a credit note.
        JSONObject creditNoteJsonObject = new JSONObject();
        try {
            creditNoteJsonObject.put("companiesinfo", companiesjson);
            creditNoteJsonObject.put("categoryinfo", categeoryjson);
            creditNoteJsonObject.put("creditnoteinfo", creditNoteJsonArray);
            creditNoteJsonObject.put("estimateinfo", estimateJsonArray);
            creditNoteJsonObject.put("expenseinfo", expensejson);
            creditNoteJsonObject.put("invoiceinfo", invoicejson);
            creditNoteJsonObject.put("people", peoplejson);
            creditNoteJsonObject.put("tasklineinfo", taskLinejson);
            creditNoteJsonObject.put("projectinfo", projectjson);
            creditNoteJsonObject.put("taskinfo", taskjson);
            creditNoteJsonObject.put("timeloginfo", timeLinejson);
            creditNoteJsonObject.put("itemlineinfo", itemlineJsonArray);
            creditNoteJsonObject.put("newiteminfo", newiteminfoJsonArray);
            creditNoteJsonObject.put("paymentinfo", paymentinfoJsonArray);
            creditNoteJsonObject.put("taxinfo", taxInfoJsonArray);
            creditNoteJsonObject.put("imageinfo", imageinfoJsonArray);
            creditNoteJsonObject.put("usedtaxinfo", usedtaxinfoJsonArray);
            creditNoteJsonObject.put("titleinfo", titleinfoJsonArray);
            creditNoteJsonObject.put("app_settings", appSettingsArray);
            creditNoteJsonObject.put("discountinfo", discountinfoJsonArray);
            creditNoteJsonObject.put("useddiscountinfo", usedDiscountInfoJsonArray);
            creditNoteJsonObject.put("activity_log", activityLogJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return creditNoteJsonObject;
    }

    /**
     * This builds one discount from the cursor's current row. Unlike credit notes and estimates,
     * the company id needs no database lookup.
     */
    public JSONObject discountToJson(Cursor discountCursor) {
        JSONObject discountJsonObject = new JSONObject();

        try {
            discountJsonObject.put("uniqueidentifier", ((discountCursor.getString(discountCursor.getColumnIndex("pk")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("pk")) : ""));
            discountJsonObject.put("name", ((discountCursor.getString(discountCursor.getColumnIndex("name")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("name")) : ""));
            discountJsonObject.put("value", ((discountCursor.getString(discountCursor.getColumnIndex("value")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("value")) : ""));
            discountJsonObject.put("type", ((discountCursor.getString(discountCursor.getColumnIndex("type")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("type")) : ""));
            discountJsonObject.put("extra1", ((discountCursor.getString(discountCursor.getColumnIndex("extra1")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("extra1")) : ""));
            discountJsonObject.put("extra2", ((discountCursor.getString(discountCursor.getColumnIndex("extra2")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("extra2")) : ""));
            discountJsonObject.put("extra3", ((discountCursor.getString(discountCursor.getColumnIndex("extra3")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("extra3")) : ""));
            discountJsonObject.put("discounttocompany", ((discountCursor.getString(discountCursor.getColumnIndex("discounttocompany")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("discounttocompany")) : ""));
            // The company id is the discount's own "discounttocompany" value, so both keys always
            // carry the same string.
            discountJsonObject.put("company_id", ((discountCursor.getString(discountCursor.getColumnIndex("discounttocompany")) != null) ? discountCursor.getString(discountCursor.getColumnIndex("discounttocompany")) : ""));
            if (discountCursor.getString(discountCursor.getColumnIndex("modificationdate")).equals("0")) {
                discountJsonObject.put("modificationdate", AppUtils.formatTimestamp(0L));
            } else {
                discountJsonObject.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(discountCursor.getString(discountCursor.getColumnIndex("modificationdate")))));
            }
            String creDate = discountCursor.getString(discountCursor.getColumnIndex("created_date"));
            // A null or "0" creation date falls back to the modification date. If that is also
            // "0", it parses to the same epoch-zero timestamp.
            if ((creDate != null)&&(!creDate.equals("0"))) {
                discountJsonObject.put("created_date",AppUtils.formatTimestamp(Long.parseLong(discountCursor.getString(discountCursor.getColumnIndex("created_date")))));
            }else{
                // Without a stored creation date, the modification date is used instead.
                discountJsonObject.put("created_date", AppUtils.formatTimestamp(Long.parseLong(discountCursor.getString(discountCursor.getColumnIndex("modificationdate")))));
            }

            if (discountCursor.getString(discountCursor.getColumnIndex("sync_date")).equals("0")) {
                discountJsonObject.put("sync_date", AppUtils.formatTimestamp(0L));
            } else {
                discountJsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(discountCursor.getString(discountCursor.getColumnIndex("sync_date")))));
            }
            discountJsonObject.put("is_delete", (discountCursor.getInt(discountCursor.getColumnIndex("isdeleted"))));
            discountJsonObject.put("device_id", deviceId);
            // This adds the discount's company to the shared list unless it is already there. An
            // empty company id is added as "".
            if (!companyIds.contains(discountJsonObject.getString("company_id")))
                companyIds.add(discountJsonObject.getString("company_id"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return discountJsonObject;
    }

    /**
     * This builds one estimate from the cursor's current row, with the same null and empty-amount
     * defaults as credit notes.
     */
    public JSONObject estimateToJson(Cursor estimatecursor) {
        JSONObject estimateJsonObject = new JSONObject();
        try {
            // Here a null discount value is sent as "0", whereas credit notes send "".
            estimateJsonObject.put("discountvalue", ((estimatecursor.getString(estimatecursor.getColumnIndex("discountvalue")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("discountvalue")) : "0"));
            estimateJsonObject.put("notes", ((estimatecursor.getString(estimatecursor.getColumnIndex("notes")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("notes")) : ""));
            estimateJsonObject.put("selectedcurrency", ((estimatecursor.getString(estimatecursor.getColumnIndex("selectedcurrency")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("selectedcurrency")) : "en_US"));
            estimateJsonObject.put("estimatetoitemline", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetoitemline")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetoitemline")) : ""));
            estimateJsonObject.put("selectedtemplate", ((estimatecursor.getString(estimatecursor.getColumnIndex("selectedtemplate")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("selectedtemplate")) : ""));

            estimateJsonObject.put("extra2", ((estimatecursor.getString(estimatecursor.getColumnIndex("extra2")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("extra2")) : ""));
            estimateJsonObject.put("discount", ((estimatecursor.getString(estimatecursor.getColumnIndex("discount")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("discount")) : ""));
            estimateJsonObject.put("extra3", ((estimatecursor.getString(estimatecursor.getColumnIndex("extra3")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("extra3")) : ""));
            estimateJsonObject.put("uniqueidentifier", ((estimatecursor.getString(estimatecursor.getColumnIndex("pk")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("pk")) : ""));
            estimateJsonObject.put("extra1", ((estimatecursor.getString(estimatecursor.getColumnIndex("extra1")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("extra1")) : ""));
            // The type column is sent as an integer, and the conditional always yields the column
            // value.
            estimateJsonObject.put("type", ((estimatecursor.getInt(estimatecursor.getColumnIndex("type")) != 0) ? estimatecursor.getInt(estimatecursor.getColumnIndex("type")) : 0));
            estimateJsonObject.put("is_delete", (estimatecursor.getInt(estimatecursor.getColumnIndex("isdeleted"))));

            // The column "ammountpaid" is sent under the key "amointpaid". The receiving side
            // matches on that exact spelling.
            estimateJsonObject.put("amointpaid", ((AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("ammountpaid")))) ? 0.0 : estimatecursor.getDouble(estimatecursor.getColumnIndex("ammountpaid"))));
            estimateJsonObject.put("taxvalue", ((estimatecursor.getString(estimatecursor.getColumnIndex("taxvalue")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("taxvalue")) : ""));
            estimateJsonObject.put("number", ((estimatecursor.getString(estimatecursor.getColumnIndex("number")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("number")) : ""));
            estimateJsonObject.put("estimatetotaskline", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetotaskline")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetotaskline")) : ""));

            estimateJsonObject.put("total", ((AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("total")))) ? 0.0 : estimatecursor.getDouble(estimatecursor.getColumnIndex("total"))));
            estimateJsonObject.put("entrydate", ((AppUtils.formatDateInZone(Long.parseLong(estimatecursor.getString(estimatecursor.getColumnIndex("entrydate"))), "UTC") != null) ? AppUtils.formatDateInZone(Long.parseLong(estimatecursor.getString(estimatecursor.getColumnIndex("entrydate"))), "UTC") : "0"));
            estimateJsonObject.put("terms", ((estimatecursor.getString(estimatecursor.getColumnIndex("terms")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("terms")) : ""));
            estimateJsonObject.put("estimatetopeople", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetopeople")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetopeople")) : ""));
            // The local column "state" is sent under the key "status".
            estimateJsonObject.put("status", ((estimatecursor.getString(estimatecursor.getColumnIndex("state")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("state")) : ""));
            estimateJsonObject.put("estimateheader", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimateheader")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimateheader")) : ""));
            // The column "ammount" is sent as "amount", and empty values become 0.0.
            estimateJsonObject.put("amount", (AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("ammount")))) ? 0.0 : estimatecursor.getDouble(estimatecursor.getColumnIndex("ammount")));
            estimateJsonObject.put("estimatestatus", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatestatus")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatestatus")) : ""));

            if (estimatecursor.getString(estimatecursor.getColumnIndex("sync_date")).equals("0")) {
                estimateJsonObject.put("sync_date", AppUtils.formatTimestamp(0L));
            } else {
                estimateJsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(estimatecursor.getString(estimatecursor.getColumnIndex("sync_date")))));
            }
            estimateJsonObject.put("estimatetoimageinfo", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetoimageinfo")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetoimageinfo")) : ""));
            estimateJsonObject.put("discountdec", ((AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("discountdec")))) ? 0.0 : estimatecursor.getDouble(estimatecursor.getColumnIndex("discountdec"))));
            estimateJsonObject.put("estimatetousedtax", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetousedtax")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetousedtax")) : ""));
            estimateJsonObject.put("shippingmethod", ((estimatecursor.getString(estimatecursor.getColumnIndex("shippingmethod")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("shippingmethod")) : ""));
            if (estimatecursor.getString(estimatecursor.getColumnIndex("modificationdate")).equals("0")) {
                estimateJsonObject.put("modificationdate", AppUtils.formatTimestamp(0L));
            } else {
                estimateJsonObject.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(estimatecursor.getString(estimatecursor.getColumnIndex("modificationdate")))));
            }
            estimateJsonObject.put("folder", ((estimatecursor.getString(estimatecursor.getColumnIndex("folder")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("folder")) : ""));
            estimateJsonObject.put("pono", ((estimatecursor.getString(estimatecursor.getColumnIndex("pono")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("pono")) : ""));
            estimateJsonObject.put("subtotal", ((!AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("subtotal")))) ? estimatecursor.getDouble(estimatecursor.getColumnIndex("subtotal")) : 0.0));

            // org.json put replaces the value already stored under "estimatetousedtax", so the key
            // appears once in the output.
            estimateJsonObject.put("estimatetousedtax", ((estimatecursor.getString(estimatecursor.getColumnIndex("estimatetousedtax")) != null) ? estimatecursor.getString(estimatecursor.getColumnIndex("estimatetousedtax")) : ""));
            // The column "estimateid" is sent under the camel-case key "estimateId".
            estimateJsonObject.put("estimateId", ((estimatecursor.getInt(estimatecursor.getColumnIndex("estimateid")) != 0) ? estimatecursor.getInt(estimatecursor.getColumnIndex("estimateid")) : 0));
            // A "0" creation date maps to the epoch-zero timestamp, and any other value must parse
            // as a long.
            if (estimatecursor.getString(estimatecursor.getColumnIndex("created_date")).equals("0")) {
                estimateJsonObject.put("created_date", AppUtils.formatTimestamp(0L));
            } else {
                estimateJsonObject.put("created_date", AppUtils.formatTimestamp(Long.parseLong(estimatecursor.getString(estimatecursor.getColumnIndex("created_date")))));
            }
            estimateJsonObject.put("shippingcost", ((!AppUtils.isEmptyAmount(estimatecursor.getDouble(estimatecursor.getColumnIndex("shippingcost")))) ? estimatecursor.getDouble(estimatecursor.getColumnIndex("shippingcost")) : 0.0));
            // As with credit notes, "estimatetopeople" has to be in the object already, because
            // the company lookup reads it back by key. Moving this line above that put would make
            // getString throw and leave the estimate without "company_id" and "device_id".
            estimateJsonObject.put("company_id", database.getCompanyId("estimateinfo", estimateJsonObject.getString("estimatetopeople"), 0));
            // This shares one list with the credit note and discount converters. A company
            // referenced by records of several kinds is therefore recorded only once.
            if (!companyIds.contains(estimateJsonObject.getString("company_id")))
                companyIds.add(estimateJsonObject.getString("company_id"));
            estimateJsonObject.put("device_id", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return estimateJsonObject;
    }
}
