package com.evdedor.Service;

import android.app.IntentService;
import android.database.Cursor;
import com.evdedor.database.DatabaseHelper;
import com.evdedor.classes.AppUtils;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Builds the JSON sent during sync from local item, item line and payment rows. Each converter
 * adds the row's company id to companyIds, so the list collects every distinct company seen across
 * all calls on this instance.
 */
public class SyncData extends IntentService {

    DatabaseHelper database;
    String deviceId = "";
    int itemCount = 0, itemLineCount = 0, paymentCount = 0;
    ArrayList<String> companyIds = new ArrayList<>();

    /**
     * Converts the current cursor row of an item line. Any exception is printed and swallowed, so
     * a partly filled object can be returned. Callers cannot tell that apart from a complete one.
     */
    public JSONObject itemLineToJson(Cursor crs) {
        JSONObject itemLineJson = new JSONObject();
        try {
            // Amounts that AppUtils.isInvalidAmount rejects are sent as 0.0 instead of the stored
            // value.
            itemLineJson.put("discountvalue", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("discountvalue"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("discountvalue")));
            itemLineJson.put("itemlinetype", crs.getString(crs.getColumnIndex("itemlinetype")) != null ? crs.getString(crs.getColumnIndex("itemlinetype")) : "");
            itemLineJson.put("unitcost", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("unitcost"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("unitcost")));
            itemLineJson.put("extra2", crs.getString(crs.getColumnIndex("extra2")) != null ? crs.getString(crs.getColumnIndex("extra2")) : "");
            itemLineJson.put("extra3", crs.getString(crs.getColumnIndex("extra3")) != null ? crs.getString(crs.getColumnIndex("extra3")) : "");
            // The local pk column is sent as uniqueidentifier, and the company lookup below keys
            // on it.
            itemLineJson.put("uniqueidentifier", crs.getString(crs.getColumnIndex("pk")) != null ? crs.getString(crs.getColumnIndex("pk")) : "");
            itemLineJson.put("itemlinetoinvoice", crs.getString(crs.getColumnIndex("itemlinetoinvoice")) != null ? crs.getString(crs.getColumnIndex("itemlinetoinvoice")) : "");
            itemLineJson.put("extra1", crs.getString(crs.getColumnIndex("extra1")) != null ? crs.getString(crs.getColumnIndex("extra1")) : "");
            itemLineJson.put("is_delete", crs.getInt(crs.getColumnIndex("isdeleted")));
            itemLineJson.put("total", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("total"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("total")));
            // A stored "0" means no date, and it is still sent as formatDate(0) rather than left
            // out. A NULL column makes getString return null, so equals throws inside the try. The
            // caller then gets the object with only the keys put before this point.
            if (crs.getString(crs.getColumnIndex("sync_date")).equals("0")) {
                itemLineJson.put("sync_date", AppUtils.formatDate(0));
            } else {
                itemLineJson.put("sync_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("sync_date")))));
            }
            itemLineJson.put("itemlinetoestimate", crs.getString(crs.getColumnIndex("itemlinetoestimate")) != null ? crs.getString(crs.getColumnIndex("itemlinetoestimate")) : "");
            itemLineJson.put("ispercentage", crs.getInt(crs.getColumnIndex("ispercentage")) != 0 ? crs.getInt(crs.getColumnIndex("ispercentage")) : 0);
            itemLineJson.put("quantity", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("quantity"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("quantity")));
            itemLineJson.put("itemlinetocreditnote", crs.getString(crs.getColumnIndex("itemlinetocreditnote")) != null ? crs.getString(crs.getColumnIndex("itemlinetocreditnote")) : "");
            itemLineJson.put("orderindex", crs.getInt(crs.getColumnIndex("orderindex")) != 0 ? crs.getInt(crs.getColumnIndex("orderindex")) : 0);
            itemLineJson.put("itemlinetoitem", crs.getString(crs.getColumnIndex("itemlinetoitem")) != null ? crs.getString(crs.getColumnIndex("itemlinetoitem")) : "");
            itemLineJson.put("itemlinetoexpense", crs.getString(crs.getColumnIndex("itemlinetoexpense")) != null ? crs.getString(crs.getColumnIndex("itemlinetoexpense")) : "");
            itemLineJson.put("itemlinetotax", crs.getString(crs.getColumnIndex("itemlinetotax")) != null ? crs.getString(crs.getColumnIndex("itemlinetotax")) : "");
            itemLineJson.put("itemname", crs.getString(crs.getColumnIndex("itemname")) != null ? crs.getString(crs.getColumnIndex("itemname")) : "");
            // Item lines send "0" for a missing sync id, while items and payments send "".
            itemLineJson.put("syncid", crs.getString(crs.getColumnIndex("synchid")) != null ? crs.getString(crs.getColumnIndex("synchid")) : "0");
            if (crs.getString(crs.getColumnIndex("modificationdate")).equals("0")) {
                itemLineJson.put("modificationdate", AppUtils.formatDate(0));
            } else {
                itemLineJson.put("modificationdate", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("modificationdate")))));
            }
            itemLineJson.put("itemlinetoimageinfo", crs.getString(crs.getColumnIndex("itemlinetoimageinfo")) != null ? crs.getString(crs.getColumnIndex("itemlinetoimageinfo")) : "");
            // String.valueOf on a null byte[] gives the text "null", while a real array prints as
            // a type-and-hash string. This test therefore sends "" only when the column is SQL
            // NULL. An empty blob still goes through encodeBytes.
            if (String.valueOf(crs.getBlob(crs.getColumnIndex("itemphoto"))).equals("null")) {
                itemLineJson.put("itemphoto", "");
            } else {
                byte[] data = crs.getBlob(crs.getColumnIndex("itemphoto"));
                itemLineJson.put("itemphoto", AppUtils.encodeBytes(data, 0));
            }
            if (crs.getString(crs.getColumnIndex("created_date")).equals("0")) {
                itemLineJson.put("created_date", AppUtils.formatDate(0));
            } else {
                itemLineJson.put("created_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("created_date")))));
            }
            itemLineJson.put("itemnotes", crs.getString(crs.getColumnIndex("itemnotes")) != null ? crs.getString(crs.getColumnIndex("itemnotes")) : "");
            itemLineJson.put("itemlinetodiscount", crs.getString(crs.getColumnIndex("itemlinetodiscount")) != null ? crs.getString(crs.getColumnIndex("itemlinetodiscount")) : "");
            itemLineJson.put("itemlinetoitemline", crs.getString(crs.getColumnIndex("itemlinetoitemline")) != null ? crs.getString(crs.getColumnIndex("itemlinetoitemline")) : "");

            // 0: invoice, 1: estimate, 2: credit note, 3: none of these
            int doc_type = 0;
            // Invoice takes precedence over estimate, and estimate over credit note. A line with
            // several links is classed by the first non-empty one, in that order. This reads the
            // JSON values, so those keys must already be put, with null stored as "".
            if (itemLineJson.getString("itemlinetoinvoice").equalsIgnoreCase("")) {
                if (!itemLineJson.getString("itemlinetoestimate").equalsIgnoreCase("")) {
                    doc_type = 1;
                } else if (!itemLineJson.getString("itemlinetocreditnote").equalsIgnoreCase("")) {
                    doc_type = 2;
                } else {
                    doc_type = 3;
                }
            }

            // This needs uniqueidentifier to be put first, because the lookup is keyed on the
            // row's pk.
            itemLineJson.put("company_id", database.generateCompanyId("itemlineinfo", itemLineJson.getString("uniqueidentifier"), doc_type));
            itemLineJson.put("device_id", deviceId);

            // List lookup keeps companyIds free of duplicates. Each check is linear in the number
            // of companies already collected.
            if (!companyIds.contains(itemLineJson.getString("company_id"))) {
                companyIds.add(itemLineJson.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemLineJson;
    }

    /**
     * Converts the current cursor row of an item. Unlike item lines and payments, the company id
     * comes straight from the row and needs no database lookup.
     */
    public JSONObject itemToJson(Cursor crs) {

        JSONObject itemJson = new JSONObject();
        try {
            itemJson.put("istaxable", crs.getInt(crs.getColumnIndex("istaxable")));
            itemJson.put("unitcost", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("unitcost"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("unitcost")));
            itemJson.put("isstockmanage", crs.getInt(crs.getColumnIndex("isstockmanage")));
            itemJson.put("extra2", crs.getString(crs.getColumnIndex("extra2")) != null ? crs.getString(crs.getColumnIndex("extra2")) : "");
            itemJson.put("extra3", crs.getString(crs.getColumnIndex("extra3")) != null ? crs.getString(crs.getColumnIndex("extra3")) : "");
            itemJson.put("uniqueidentifier", crs.getString(crs.getColumnIndex("pk")) != null ? crs.getString(crs.getColumnIndex("pk")) : "");
            itemJson.put("extra1", crs.getString(crs.getColumnIndex("extra1")) != null ? crs.getString(crs.getColumnIndex("extra1")) : "");
            itemJson.put("is_delete", crs.getInt(crs.getColumnIndex("isdeleted")));
            itemJson.put("positemorder", crs.getInt(crs.getColumnIndex("posItemOrder")));
            if (crs.getString(crs.getColumnIndex("sync_date")).equals("0")) {
                itemJson.put("sync_date", AppUtils.formatDate(0));
            } else {
                itemJson.put("sync_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("sync_date")))));
            }
            itemJson.put("quantity", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("quantity"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("quantity")));
            itemJson.put("itemname", crs.getString(crs.getColumnIndex("itemname")) != null ? crs.getString(crs.getColumnIndex("itemname")) : "");
            itemJson.put("itemtocompany", crs.getString(crs.getColumnIndex("itemtocompany")) != null ? crs.getString(crs.getColumnIndex("itemtocompany")) : "");
            // company_id repeats itemtocompany, so a row with no company adds "" to companyIds.
            itemJson.put("company_id", crs.getString(crs.getColumnIndex("itemtocompany")) != null ? crs.getString(crs.getColumnIndex("itemtocompany")) : "");
            itemJson.put("syncid", crs.getString(crs.getColumnIndex("synchid")) != null ? crs.getString(crs.getColumnIndex("synchid")) : "");
            if (crs.getString(crs.getColumnIndex("modificationdate")).equals("0")) {
                itemJson.put("modificationdate", AppUtils.formatDate(0));
            } else {
                itemJson.put("modificationdate", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("modificationdate")))));
            }
            itemJson.put("itemtoitemline", crs.getString(crs.getColumnIndex("itemtoitemline")) != null ? crs.getString(crs.getColumnIndex("itemtoitemline")) : "");
            // The itemtotax column is sent under the key itemlinetotax.
            itemJson.put("itemlinetotax", crs.getString(crs.getColumnIndex("itemtotax")) != null ? crs.getString(crs.getColumnIndex("itemtotax")) : "");
            itemJson.put("itemtype", crs.getString(crs.getColumnIndex("itemtype")) != null ? crs.getString(crs.getColumnIndex("itemtype")) : "");
            // buypricecost is sent as the raw string, not as a checked number like unitcost.
            itemJson.put("buypricecost", crs.getString(crs.getColumnIndex("buypricecost")) != null ? crs.getString(crs.getColumnIndex("buypricecost")) : "");

            if (String.valueOf(crs.getBlob(crs.getColumnIndex("itemphoto"))).equals("null")) {
                itemJson.put("itemphoto", "");
            } else {
                byte[] data = crs.getBlob(crs.getColumnIndex("itemphoto"));
                itemJson.put("itemphoto", AppUtils.encodeBytes(data, 0));
            }

            itemJson.put("itemcode", crs.getString(crs.getColumnIndex("itemcode")) != null ? crs.getString(crs.getColumnIndex("itemcode")) : "");
            if (crs.getString(crs.getColumnIndex("created_date")).equals("0")) {
                itemJson.put("created_date", AppUtils.formatDate(0));
            } else {
                itemJson.put("created_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("created_date")))));
            }

            itemJson.put("itemnotes", crs.getString(crs.getColumnIndex("itemnotes")) != null ? crs.getString(crs.getColumnIndex("itemnotes")) : "");
            // The category column is sent under the key itemtocategory.
            itemJson.put("itemtocategory", crs.getString(crs.getColumnIndex("category")) != null ? crs.getString(crs.getColumnIndex("category")) : "");
            itemJson.put("itemtodiscount", crs.getString(crs.getColumnIndex("itemtodiscount")) != null ? crs.getString(crs.getColumnIndex("itemtodiscount")) : "");

            // deviceId is read at call time. It is "" until this instance sets it.
            itemJson.put("device_id", deviceId);

            if (!companyIds.contains(itemJson.getString("company_id"))) {
                companyIds.add(itemJson.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemJson;
    }

    /**
     * Converts the current cursor row of a payment. Exceptions are swallowed as in the other
     * converters, so fields after a failing one are missing.
     */
    public JSONObject paymentToJson(Cursor crs) {
        JSONObject paymentJson = new JSONObject();
        try {
            if (crs.getString(crs.getColumnIndex("sync_date")).equals("0")) {
                paymentJson.put("sync_date", AppUtils.formatDate(0));
            } else {
                paymentJson.put("sync_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("sync_date")))));
            }

            // The notes column is sent under the key note.
            paymentJson.put("note", crs.getString(crs.getColumnIndex("notes")) != null ? crs.getString(crs.getColumnIndex("notes")) : "");

            paymentJson.put("paymenttoinvoice", crs.getString(crs.getColumnIndex("paymenttoinvoice")) != null ? crs.getString(crs.getColumnIndex("paymenttoinvoice")) : "");
            paymentJson.put("paymentnumber", crs.getString(crs.getColumnIndex("paymentnumber")) != null ? crs.getString(crs.getColumnIndex("paymentnumber")) : "");
            paymentJson.put("paymenttocreditnote", crs.getString(crs.getColumnIndex("paymenttocreditnote")) != null ? crs.getString(crs.getColumnIndex("paymenttocreditnote")) : "");
            paymentJson.put("uniqueidentifier", crs.getString(crs.getColumnIndex("pk")) != null ? crs.getString(crs.getColumnIndex("pk")) : "");
            paymentJson.put("transaction_id", crs.getString(crs.getColumnIndex("transaction_id")) != null ? crs.getString(crs.getColumnIndex("transaction_id")) : "");
            paymentJson.put("extra1", crs.getString(crs.getColumnIndex("extra1")) != null ? crs.getString(crs.getColumnIndex("extra1")) : "");
            paymentJson.put("extra2", crs.getString(crs.getColumnIndex("extra2")) != null ? crs.getString(crs.getColumnIndex("extra2")) : "");
            paymentJson.put("extra3", crs.getString(crs.getColumnIndex("extra3")) != null ? crs.getString(crs.getColumnIndex("extra3")) : "");
            if (crs.getString(crs.getColumnIndex("modificationdate")).equals("0")) {
                paymentJson.put("modificationdate", AppUtils.formatDate(0));
            } else {
                paymentJson.put("modificationdate", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("modificationdate")))));
            }

            paymentJson.put("is_delete", crs.getInt(crs.getColumnIndex("isdeleted")));
            paymentJson.put("syncid", crs.getString(crs.getColumnIndex("syncid")) != null ? crs.getString(crs.getColumnIndex("syncid")) : "");
            paymentJson.put("isusingcredits", crs.getInt(crs.getColumnIndex("isusingcredits")) != 0 ? crs.getInt(crs.getColumnIndex("isusingcredits")) : 0);
            if (crs.getString(crs.getColumnIndex("entrydate")).equals("0")) {
                // entrydate alone is formatted in UTC. The other dates use formatDate, so changing
                // one formatter does not change the other.
                paymentJson.put("entrydate", AppUtils.formatDateInZone(0, "UTC"));
            } else {
                paymentJson.put("entrydate", AppUtils.formatDateInZone(Long.parseLong(crs.getString(crs.getColumnIndex("entrydate"))), "UTC"));
            }

            if (crs.getString(crs.getColumnIndex("created_date")).equals("0")) {
                paymentJson.put("created_date", AppUtils.formatDate(0));
            } else {
                paymentJson.put("created_date", AppUtils.formatDate(Long.parseLong(crs.getString(crs.getColumnIndex("created_date")))));
            }

            // The column is spelled ammount, and the JSON key is amount.
            paymentJson.put("amount", AppUtils.isInvalidAmount(crs.getDouble(crs.getColumnIndex("ammount"))) ? 0.0 : crs.getDouble(crs.getColumnIndex("ammount")));
            paymentJson.put("paymenttype", crs.getString(crs.getColumnIndex("paymenttype")) != null ? crs.getString(crs.getColumnIndex("paymenttype")) : "");
            paymentJson.put("type", crs.getString(crs.getColumnIndex("type")) != null ? crs.getString(crs.getColumnIndex("type")) : "");

            // Payments always pass document type 0 to the company lookup, whether they link to an
            // invoice or a credit note.
            paymentJson.put("company_id", database.generateCompanyId("paymentinfo", paymentJson.getString("uniqueidentifier"), 0));
            paymentJson.put("device_id", deviceId);

            paymentJson.put("people_id", crs.getString(crs.getColumnIndex("people_id")) != null ? crs.getString(crs.getColumnIndex("people_id")) : "");

            // The company id of every converted payment is recorded, including deleted rows
            // (is_delete set).
            if (!companyIds.contains(paymentJson.getString("company_id"))) {
                companyIds.add(paymentJson.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentJson;
    }

}
