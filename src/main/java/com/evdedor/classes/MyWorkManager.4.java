package com.evdedor.classes;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.work.Worker;
import com.evdedor.tasks.BitmapSaveTask;
import com.evdedor.e.SyncCallback;
import com.evdedor.database.DatabaseHelper2;
import com.evdedor.database.DbColumns;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Turns local database rows for items, payments and payment types into JSON records. Each
 * converter also records the record's company id in companyIds.
 */
public class MyWorkManager extends Worker implements SyncCallback {
    DatabaseHelper2 dbHelper;
    /**
     * The empty default is copied into each record's device_id until it is assigned.
     */
    String deviceId = "";
    /**
     * Grows across calls and is never cleared here, so it gathers companies from every record
     * converted so far.
     */
    ArrayList<String> companyIds = new ArrayList<>();


    /**
     * Builds one item record from the cursor's current row. Any exception is caught, and the
     * partly filled object is still returned. Fields after the failing one are then missing, so
     * field order decides what survives a bad row. A column absent from the cursor throws right
     * away. So does a null or non-numeric date string.
     */
    public JSONObject itemToJson(Cursor cursor) {
        JSONObject item = new JSONObject();
        try {
            item.put("istaxable", cursor.getInt(cursor.getColumnIndexOrThrow("istaxable")));
            item.put("unitcost", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("unitcost"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("unitcost")));
            item.put("isstockmanage", cursor.getInt(cursor.getColumnIndexOrThrow("isstockmanage")));
            item.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            item.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            item.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            item.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            item.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            item.put("positemorder", cursor.getInt(cursor.getColumnIndexOrThrow("posItemOrder")));
            // A stored "0" means no date and is sent as formatDate(0). Any other value must parse
            // as a long, or the rest of the record is skipped.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                item.put("sync_date", AppUtils.formatDate(0));
            } else {
                item.put("sync_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            item.put("quantity", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("quantity"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("quantity")));
            item.put("itemname", cursor.getString(cursor.getColumnIndexOrThrow("itemname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemname")) : "");
            item.put("itemtocompany", cursor.getString(cursor.getColumnIndexOrThrow("itemtocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtocompany")) : "");
            // company_id is copied from the same itemtocompany column, so both keys always carry
            // the same value.
            item.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("itemtocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtocompany")) : "");
            item.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                item.put("modificationdate", AppUtils.formatDate(0));
            } else {
                item.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            item.put("itemtoitemline", cursor.getString(cursor.getColumnIndexOrThrow("itemtoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtoitemline")) : "");
            item.put("itemlinetotax", cursor.getString(cursor.getColumnIndexOrThrow("itemtotax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtotax")) : "");
            item.put("itemtype", cursor.getString(cursor.getColumnIndexOrThrow("itemtype")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtype")) : "");
            item.put("buypricecost", cursor.getString(cursor.getColumnIndexOrThrow("buypricecost")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("buypricecost")) : "");
            item.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.columnNames.getUserIdColumn())));
            String.valueOf(cursor.getBlob(cursor.getColumnIndexOrThrow("itemphoto")));
            // The photo defaults to an empty string. It is replaced only when apiUploadUrls has an
            // entry for this item's uniqueidentifier.
            item.put("itemphoto", "");
            // apiUploadUrls and fileUploadUrls must be assigned before this method runs. A null
            // map throws here and skips every field after this point.
            if (apiUploadUrls.containsKey(item.getString("uniqueidentifier"))) {
                item.put("itemphoto", apiUploadUrls.get(item.getString("uniqueidentifier")));
            }
            // Items with a pending file upload get their stored photo saved as a PNG
            if (fileUploadUrls.containsKey(item.getString("uniqueidentifier"))) {
                // A null blob throws on photoBytes.length. The catch then ends the record without
                // itemcode, dates, notes, category, discount, device_id or hsn_code.
                byte[] photoBytes = cursor.getBlob(cursor.getColumnIndexOrThrow("itemphoto"));
                Bitmap decodedByte = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
                // The file name is built from the record key, so a uniqueidentifier of "abc" gives
                // "abc_item.png".
                String imageUrl = item.getString("uniqueidentifier") + "_item.png";
                // decodeByteArray returns null for bytes that are not an image. Such rows start no
                // save task.
                if (decodedByte != null) {
                    BitmapSaveTask bitmapSaveTask = new BitmapSaveTask(decodedByte);
                    bitmapSaveTask.execute(Arrays.toString(cursor.getBlob(cursor.getColumnIndexOrThrow("itemphoto"))), fileUploadUrls.get(item.getString("uniqueidentifier")), imageUrl);
                }
            }
            item.put("itemcode", cursor.getString(cursor.getColumnIndexOrThrow("itemcode")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemcode")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                item.put("created_date", AppUtils.formatDate(0));
            } else {
                item.put("created_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            item.put("itemnotes", cursor.getString(cursor.getColumnIndexOrThrow("itemnotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemnotes")) : "");
            item.put("itemtocategory", cursor.getString(cursor.getColumnIndexOrThrow("category")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("category")) : "");
            item.put("itemtodiscount", cursor.getString(cursor.getColumnIndexOrThrow("itemtodiscount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtodiscount")) : "");
            item.put("device_id", deviceId);
            // Keeps companyIds free of duplicates in first-seen order. The empty string is added
            // too when the row has no company.
            if (!companyIds.contains(item.getString("company_id"))) {
                companyIds.add(item.getString("company_id"));
            }
            // This value is not null-checked. With org.json, putting null removes the key, so the
            // hsn_code key is left out when the column is null.
            item.put("hsn_code", cursor.getString(cursor.getColumnIndexOrThrow(DbColumns.columnNames.getHsnCodeColumn())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Builds one payment record from the cursor's current row. As with items, an exception is
     * caught, and the fields set before it are returned.
     */
    public JSONObject paymentToJson(Cursor cursor) {
        JSONObject insp = new JSONObject();
        try {
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                insp.put("sync_date", AppUtils.formatDate(0));
            } else {
                insp.put("sync_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            insp.put("note", cursor.getString(cursor.getColumnIndexOrThrow("notes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("notes")) : "");
            insp.put("paymenttoinvoice", cursor.getString(cursor.getColumnIndexOrThrow("paymenttoinvoice")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paymenttoinvoice")) : "");
            insp.put("paymentnumber", cursor.getString(cursor.getColumnIndexOrThrow("paymentnumber")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paymentnumber")) : "");
            insp.put("paymenttocreditnote", cursor.getString(cursor.getColumnIndexOrThrow("paymenttocreditnote")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paymenttocreditnote")) : "");
            insp.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            insp.put("transaction_id", cursor.getString(cursor.getColumnIndexOrThrow("transaction_id")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("transaction_id")) : "");
            insp.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            insp.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            insp.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                insp.put("modificationdate", AppUtils.formatDate(0));
            } else {
                insp.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            insp.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            insp.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("syncid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("syncid")) : "");
            // Both branches give the stored integer, so the value passes through unchanged, 0
            // included.
            insp.put("isusingcredits", cursor.getInt(cursor.getColumnIndexOrThrow("isusingcredits")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("isusingcredits")) : 0);

            // The entry date is the only date here formatted explicitly in UTC. The other dates
            // use AppUtils.formatDate's own zone. Changing either affects how the receiving side
            // reads the date.
            if (cursor.getString(cursor.getColumnIndexOrThrow("entrydate")).equals("0")) {
                insp.put("entrydate", AppUtils.formatDateInTimeZone(0, "UTC"));
            } else {
                insp.put("entrydate", AppUtils.formatDateInTimeZone(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))), "UTC"));
            }
            insp.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.columnNames.getUserIdColumn())));
            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                insp.put("created_date", AppUtils.formatDate(0));
            } else {
                insp.put("created_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            // The local column is spelled "ammount" but sent as "amount". An invalid number is
            // sent as 0.
            insp.put("amount", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("ammount"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("ammount")));
            insp.put("paymenttype", cursor.getString(cursor.getColumnIndexOrThrow("paymenttype")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paymenttype")) : "");
            insp.put("type", cursor.getString(cursor.getColumnIndexOrThrow("type")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("type")) : "");
            // The company comes from a database lookup keyed by this payment's uniqueidentifier,
            // not from a cursor column. So uniqueidentifier must be set before this line.
            insp.put("company_id", dbHelper.getCompanyIdForRecord("paymentinfo", insp.getString("uniqueidentifier"), 0));
            insp.put("device_id", deviceId);
            insp.put("people_id", cursor.getString(cursor.getColumnIndexOrThrow("people_id")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("people_id")) : "");
            // Adds the looked-up company to the shared list only once, in the same way as for
            // items.
            if (!companyIds.contains(insp.getString("company_id"))) {
                companyIds.add(insp.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insp;
    }


    /**
     * Builds one payment type record. Column names come from DbColumns.columnNames rather than
     * literals.
     */
    public JSONObject paymentTypeToJson(Cursor cursor) {
        JSONObject payment_type = new JSONObject();
        try {
            DbColumns.ColumnNames2 columns = DbColumns.columnNames;
            payment_type.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            payment_type.put("name", cursor.getString(cursor.getColumnIndexOrThrow(columns.getNameColumn())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getNameColumn())) : "");
            payment_type.put("notes", cursor.getString(cursor.getColumnIndexOrThrow(columns.getNotesColumn())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getNotesColumn())) : "");
            payment_type.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow(columns.getCompanyIdColumn())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getCompanyIdColumn())) : "");
            payment_type.put("image_name", cursor.getString(cursor.getColumnIndexOrThrow(columns.getImageNameColumn())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getImageNameColumn())) : "");
            payment_type.put("show_hide", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getShowHideColumn())));
            payment_type.put("payment_type", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getPaymentTypeColumn())));
            payment_type.put("is_online", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getIsOnlineColumn())));
            payment_type.put("sort_order", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getSortOrderColumn())));
            payment_type.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra1Column())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra1Column())) : "");
            payment_type.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra2Column())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra2Column())) : "");
            payment_type.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra3Column())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra3Column())) : "");
            payment_type.put("user_id", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getUserIdColumn())));
            payment_type.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getCreatedUserIdColumn())));
            String cdate = cursor.getString(cursor.getColumnIndexOrThrow(columns.getCreatedDateColumn()));
            // A missing creation date falls back to the current time
            if (cdate == null || cdate.equals("0")) {
                payment_type.put("created_date", AppUtils.formatDate(Calendar.getInstance().getTimeInMillis()));
            } else {
                payment_type.put("created_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(columns.getCreatedDateColumn())))));
            }

            // The modification date has no null check. A null value throws, and the catch returns
            // the record without modificationdate, is_delete or device_id, and without adding its
            // company.
            if (cursor.getString(cursor.getColumnIndexOrThrow(columns.getModificationDateColumn())).equals("0")) {
                payment_type.put("modificationdate", AppUtils.formatDate(0));
            } else {
                payment_type.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(columns.getModificationDateColumn())))));
            }
            payment_type.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getIsDeletedColumn())));

            payment_type.put("device_id", deviceId);
            // Payment types feed the same companyIds list as items and payments, so the list
            // covers every record converted by this worker.
            if (!companyIds.contains(payment_type.getString("company_id"))) {
                companyIds.add(payment_type.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payment_type;
    }

    String apiUrl;
    String lastRequest, secretKey;


    /**
     * Both maps are keyed by a record's uniqueidentifier. apiUploadUrls gives the photo value to
     * send. fileUploadUrls gives the target passed to BitmapSaveTask for the stored photo.
     */
    HashMap<String, String> apiUploadUrls, fileUploadUrls;

}
