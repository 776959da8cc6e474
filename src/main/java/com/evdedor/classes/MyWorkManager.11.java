package com.evdedor.classes;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import com.evdedor.Models.ImageInfo;
import app.billing.BackgroundTask;
import com.evdedor.tasks.BitmapSaveTask;
import com.evdedor.e.SyncCallback;
import app.db.ColumnNames;
import com.evdedor.g.DatabaseHelper2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Worker that serializes local expense and image rows to JSON for sync; each serializer also adds
 * the row's company id to companyIds, so that list grows across calls and never holds duplicates.
 */
public class MyWorkManager extends Worker implements SyncCallback {

    DatabaseHelper2 dbHelper;
    int offset = 0;
    String deviceId = "";
    ArrayList<String> companyIds = new ArrayList<>();
    final int maxAttempts;
    String accountId;
    HashMap<String, String> apiUploadUrls;
    HashMap<String, String> fileUploadUrls;
    WorkerParameters workerParams;

    class ImageDecodeTask extends BackgroundTask<String, String, String> {
        String response;

        int offsetSize = 0;
        boolean cancelled = false, finished = false;
        ArrayList<String> existingIds;
        byte[] imageBytes;
        ArrayList<ImageInfo> images = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    public JSONObject expenseToJson(android.database.Cursor cursor) {
            JSONObject obj = new JSONObject();
            try {
                // An empty date string is sent as epoch 0 in UTC rather than parsed, because
                // Long.parseLong("") would throw and abort the rest of the object.
                if (cursor.getString(cursor.getColumnIndexOrThrow("date")).equals("")) {
                    obj.put("date", AppUtils.formatDate(0L, "UTC"));
                } else {
                    obj.put("date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("date"))), "UTC"));
                }
                // A missing currency defaults to "en_US", so the field is never null in the
                // payload.
                obj.put("selectedcurrency", cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) : "en_US");
                // Values flagged by isInvalidNumber are replaced with 0.0 so the JSON carries a
                // plain number; the same rule applies to expensecost and totalamount.
                obj.put("discount", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("discount"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndexOrThrow("discount")));
                obj.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
                obj.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
                obj.put("people_id", cursor.getString(cursor.getColumnIndexOrThrow("expensetopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensetopeople")) : "");
                // An invoice link of five characters or fewer is sent as an empty string, so only
                // longer identifiers count as a real invoice reference.
                obj.put("invoiceInfo_id", cursor.getString(cursor.getColumnIndexOrThrow("expensetoinvoice")) != null && cursor.getString(cursor.getColumnIndexOrThrow("expensetoinvoice")).length() > 5 ? cursor.getString(cursor.getColumnIndexOrThrow("expensetoinvoice")) : "");
                obj.put("expensenotes", cursor.getString(cursor.getColumnIndexOrThrow("expensenotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensenotes")) : "");
                obj.put("expensenumber", cursor.getString(cursor.getColumnIndexOrThrow("expensenumber")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensenumber")) : "");
                // sync_date and created_date have no empty or "0" guard here; a blank value throws
                // NumberFormatException, the catch below swallows it, and the caller gets a
                // partially filled object missing every later key, including company_id and
                // device_id.
                obj.put("sync_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
                obj.put("expensetousedtax", cursor.getString(cursor.getColumnIndexOrThrow("expensetousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensetousedtax")) : "");
                // Modification date "0" is formatted directly as epoch 0; any other value must
                // parse as a long, and an empty string would throw.
                if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                    obj.put("modificationdate", AppUtils.formatDateTime(0L));
                } else {
                    obj.put("modificationdate", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
                }
                obj.put("recurringintervalinstring", cursor.getString(cursor.getColumnIndexOrThrow("recurringintervalinstring")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("recurringintervalinstring")) : "");
                obj.put("expensecost", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("expensecost"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndexOrThrow("expensecost")));
                obj.put("isrecurring", cursor.getInt(cursor.getColumnIndexOrThrow("isrecurring")));
                obj.put("expensetorecurringexpense", cursor.getString(cursor.getColumnIndexOrThrow("expensetorecurringexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensetorecurringexpense")) : "");
                obj.put("totalamount", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("totalamount"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndexOrThrow("totalamount")));
                obj.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(ColumnNames.Keys.createdUserIdColumn())));
                // Same empty-string rule as the date field: no end date is sent as epoch 0 in UTC.
                if (cursor.getString(cursor.getColumnIndexOrThrow("recurringenddate")).equals("")) {
                    obj.put("recurringenddate", AppUtils.formatDate(0L, "UTC"));
                } else {
                    obj.put("recurringenddate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("recurringenddate"))), "UTC"));
                }
                obj.put("recurringintervalday", cursor.getInt(cursor.getColumnIndexOrThrow("recurringintervalinday")));
                obj.put("expensestatus", cursor.getString(cursor.getColumnIndexOrThrow("expensestatus")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensestatus")) : "");
                obj.put("created_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
                obj.put("itemlineInfo_id", cursor.getString(cursor.getColumnIndexOrThrow("expensetoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensetoitemline")) : "");
                obj.put("category_id", cursor.getString(cursor.getColumnIndexOrThrow("category")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("category")) : "");
                obj.put("paymenttype", cursor.getString(cursor.getColumnIndexOrThrow("paymenttype")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paymenttype")) : "");
                obj.put("status", cursor.getString(cursor.getColumnIndexOrThrow("status")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("status")) : "");
                obj.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
                obj.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
                obj.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
                obj.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("syncid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("syncid")) : "");
                // company_id is resolved through the linked people_id, so it must run after
                // people_id is put; an empty people_id is still passed to the lookup.
                obj.put("company_id", dbHelper.getCompanyIdFor("expenseinfo",obj.getString("people_id"),0));
                // Registers the company once; the check keeps companyIds free of duplicates across
                // all serialized rows.
                if (!companyIds.contains(obj.getString("company_id")))
                    companyIds.add(obj.getString("company_id"));
                obj.put("device_id", deviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return obj;
        }

        /**
         * Serializes one image row; for rows with a file upload URL it also starts a background
         * upload of the decoded bitmap as a side effect.
         */
        public JSONObject imageToJson(android.database.Cursor cursor) {
        JSONObject obj = new JSONObject();
        try {
            // A sync_date of "0" maps to epoch 0; unlike the expense serializer, this case is
            // guarded.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                obj.put("sync_date", AppUtils.formatDateTime(0L));
            } else {
                obj.put("sync_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            // An empty datevalue stays empty in the payload instead of becoming an epoch date.
            if (cursor.getString(cursor.getColumnIndexOrThrow("datevalue")).equals("")) {
                obj.put("datevalue", "");
            } else {
                obj.put("datevalue", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("datevalue"))), "UTC"));
            }
            obj.put("imagetoitemline", cursor.getString(cursor.getColumnIndexOrThrow("imagetoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetoitemline")) : "");
            obj.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            String.valueOf(cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata")));
            // imagedata defaults to an empty string and is replaced only by a known API upload URL
            // keyed by the row's pk; the raw blob is never put in the JSON.
            obj.put("imagedata", "");
            // Lookups use the uniqueidentifier put just above, so that put must stay before these
            // checks.
            if (apiUploadUrls.containsKey(obj.getString("uniqueidentifier"))) {
                obj.put("imagedata", apiUploadUrls.get(obj.getString("uniqueidentifier")));
            }
            if (fileUploadUrls.containsKey(obj.getString("uniqueidentifier"))) {
                // The file name suffix depends on the image type
                String fileName = "";
                // Types 1 and 2 get a "_sign<type>.png" name, for example pk "abc" with type 2
                // gives "abc_sign2.png"; types 3 to 5 get suffixes without an extension; any other
                // type leaves fileName empty.
                if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("1") || cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("2"))
                    fileName = obj.getString("uniqueidentifier") + "_sign" + cursor.getString(cursor.getColumnIndexOrThrow("type")) + ".png";
                else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("3"))
                    fileName = obj.getString("uniqueidentifier") + "_template";
                else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("4"))
                    fileName = obj.getString("uniqueidentifier") + "_attachment";
                else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("5"))
                    fileName = obj.getString("uniqueidentifier") + "_item";
                // The blob is read from the cursor again at each use; a null blob skips the upload
                // entirely.
                if(cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata")) != null) {
                    byte[] decodedString = cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata"));
                    Bitmap thumbnail = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    // The upload starts only when the bytes decode to a bitmap, so undecodable
                    // data is skipped without any signal in the returned JSON.
                    if (thumbnail != null)
                        new BitmapSaveTask(thumbnail).execute(new String[]{Arrays.toString(cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata"))), fileUploadUrls.get(obj.getString("uniqueidentifier")), fileName});
                }
            }
            obj.put("imagetocreditnote", cursor.getString(cursor.getColumnIndexOrThrow("imagetocreditnote")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetocreditnote")) : "");
            obj.put("type", cursor.getString(cursor.getColumnIndexOrThrow("type")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("type")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                obj.put("modificationdate", AppUtils.formatDateTime(0L));
            } else {
                obj.put("modificationdate", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            obj.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            obj.put("signinfo", cursor.getString(cursor.getColumnIndexOrThrow("signinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("signinfo")) : "");
            obj.put("imagetoestimate", cursor.getString(cursor.getColumnIndexOrThrow("imagetoestimate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetoestimate")) : "");
            obj.put("imagetoexpense", cursor.getString(cursor.getColumnIndexOrThrow("imagetoexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetoexpense")) : "");
            obj.put("imagetoinvoice", cursor.getString(cursor.getColumnIndexOrThrow("imagetoinvoice")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetoinvoice")) : "");
            obj.put("imagetopeople", cursor.getString(cursor.getColumnIndexOrThrow("imagetopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetopeople")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                obj.put("created_date", AppUtils.formatDateTime(0L));
            } else {
                obj.put("created_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            obj.put("imagetocompany", cursor.getString(cursor.getColumnIndexOrThrow("imagetocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetocompany")) : "");
            // company_id mirrors imagetocompany, so images are grouped by their direct company
            // link rather than by a lookup.
            obj.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("imagetocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetocompany")) : "");
            obj.put("imagetoitem", cursor.getString(cursor.getColumnIndexOrThrow("imagetoitem")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetoitem")) : "");
            obj.put("device_id", deviceId);
            obj.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            obj.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            obj.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            // Adds the image's company to the shared list once, including an empty id when the row
            // has no company link.
            if (!companyIds.contains(obj.getString("company_id")))
                companyIds.add(obj.getString("company_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    }
