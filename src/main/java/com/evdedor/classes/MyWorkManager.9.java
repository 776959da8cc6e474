package com.evdedor.classes;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.work.Worker;
import com.evdedor.database.DatabaseHelper2;
import com.evdedor.database.DbColumns;
import com.evdedor.tasks.BitmapSaveTask;
import com.evdedor.e.SyncCallback;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Worker that turns local database rows into JSON records for upload; the per-row converters below
 * also collect every company id they meet into companyIds, so one instance accumulates ids across
 * all rows it converts.
 */
public class MyWorkManager extends Worker implements SyncCallback {

    DatabaseHelper2 dbHelper;
    String deviceId = "";
    int batchIndex = 0;
    int failedCount = 0;
    int totalCount = 0;
    ArrayList<String> companyIds = new ArrayList<>();
    HashMap<String, String> apiUploadUrls;
    HashMap<String, String> fileUploadUrls;

    /**
     * Builds the upload JSON for one category row at the cursor's current position. Any exception
     * is swallowed, so the caller may receive a partly filled object.
     */
    public JSONObject categoryToJson(Cursor cursor) {

        JSONObject jsonObject = new JSONObject();


        try {

            // Dates are stored as epoch strings with "0" meaning unset; "0" is sent as
            // formatTimestamp(0), otherwise the string is parsed as a long. A null column value
            // throws on equals, and every later field of this record is then left out.
            if(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date",  AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            jsonObject.put("categorytonewitem", cursor.getString(cursor.getColumnIndexOrThrow("categorytonewitem")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("categorytonewitem")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            
            if(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("modificationdate",  AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            // The non-zero test picks the same value either way; a null column reads as 0 through
            // getInt.
            jsonObject.put("parentid", cursor.getInt(cursor.getColumnIndexOrThrow("parentid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("parentid")) : 0);

            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.ColumnNames2.getCreatedUserIdColumn())) );

            jsonObject.put("categorytoexpense", cursor.getString(cursor.getColumnIndexOrThrow("categorytoexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("categorytoexpense")) : "");
            jsonObject.put("name", cursor.getString(cursor.getColumnIndexOrThrow("name")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("name")) : "");
            
            if(cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                jsonObject.put("created_date", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("created_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            jsonObject.put("mainid", cursor.getInt(cursor.getColumnIndexOrThrow("mainid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("mainid")) : 0);
            jsonObject.put("categorytocompany", cursor.getString(cursor.getColumnIndexOrThrow("categorytocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("categorytocompany")) : "");
            // company_id repeats categorytocompany so every record type exposes its company under
            // the same key.
            jsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("categorytocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("categorytocompany")) : "");
            // Keeps companyIds free of duplicates; an empty string is added too when
            // categorytocompany is null, since the put above falls back to "".
            if(!companyIds.contains(jsonObject.getString("company_id")))
                companyIds.add(jsonObject.getString("company_id"));
            // device_id is put last, so any earlier failure leaves it out of the record.
            jsonObject.put("device_id", deviceId);

        } catch (Exception e) {

        }
        return jsonObject;
    }

    /**
     * Builds the upload JSON for one company row; also saves the logo locally and may start an
     * image upload as side effects. Exceptions are printed and the partial object is returned.
     */
    public JSONObject companyToJson(Cursor cursor) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("country", cursor.getString(cursor.getColumnIndexOrThrow("country")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("country")) : "");
            jsonObject.put("paypalemail", cursor.getString(cursor.getColumnIndexOrThrow("paypalemail")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paypalemail")) : "");
            jsonObject.put("vatno", cursor.getString(cursor.getColumnIndexOrThrow("vatno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("vatno")) : "");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");

            jsonObject.put("phno", cursor.getString(cursor.getColumnIndexOrThrow("phno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("phno")) : "");
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));

            // Writes the logo bytes through AppUtils.saveBytes before the URL checks; comparing a
            // byte array with "" via equals is never true, so only the null check decides whether
            // this runs.
            if(cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo")) != null && !cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo")).equals(""))
                AppUtils.saveBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo")), 0);
            // companylogo defaults to "" and is replaced only when apiUploadUrls has an entry
            // keyed by this company's uniqueidentifier; apiUploadUrls and fileUploadUrls must be
            // set before this method runs or the containsKey calls throw and the rest of the
            // record is skipped.
            jsonObject.put("companylogo", "");
            if(apiUploadUrls.containsKey(jsonObject.getString("uniqueidentifier"))) {
                jsonObject.put("companylogo", apiUploadUrls.get(jsonObject.getString("uniqueidentifier")));
            }
            // When fileUploadUrls holds this company's id, the logo blob is decoded and handed to
            // BitmapSaveTask with that URL and a name of the form "<pk>_logo.png", e.g. pk "A1"
            // gives "A1_logo.png". A blob that fails to decode yields a null bitmap and nothing is
            // sent; a null blob throws on imageBytes.length.
            if(fileUploadUrls.containsKey(jsonObject.getString("uniqueidentifier"))) {
                String logoName = jsonObject.getString("uniqueidentifier") + "_logo.png";
                byte[] imageBytes = cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo"));
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if(bitmap != null) {
                    new BitmapSaveTask(bitmap).execute(String.valueOf(bitmap), fileUploadUrls.get(jsonObject.getString("uniqueidentifier")), logoName);
                }
            }

            jsonObject.put("state", cursor.getString(cursor.getColumnIndexOrThrow("state")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("state")) : "");
            jsonObject.put("zip", cursor.getString(cursor.getColumnIndexOrThrow("zip")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("zip")) : "");
            if(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            jsonObject.put("emailcc", cursor.getString(cursor.getColumnIndexOrThrow("emailcc")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("emailcc")) : "");
            jsonObject.put("isselected", cursor.getInt(cursor.getColumnIndexOrThrow("isselected")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("isselected")) : 0);
            jsonObject.put("dicountonline", cursor.getInt(cursor.getColumnIndexOrThrow("dicountonline")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("dicountonline")) : 0);
            // The JSON key is "currencylocale" while the column read is "currencylocal".
            jsonObject.put("currencylocale", cursor.getString(cursor.getColumnIndexOrThrow("currencylocal")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("currencylocal")) : "");
            // isEmptyAmount decides when the stored double is sent as 0 instead of its value.
            jsonObject.put("defaulthourrate", AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("defaulthourrate"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("defaulthourrate")));
            // Unlike the other text fields, a null custsign falls back to "0" rather than "".
            jsonObject.put("custsign", cursor.getString(cursor.getColumnIndexOrThrow("custsign")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("custsign")) : "0");
            jsonObject.put("estimatenotes", cursor.getString(cursor.getColumnIndexOrThrow("estimatenotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatenotes")) : "");
            jsonObject.put("finacialyear", cursor.getInt(cursor.getColumnIndexOrThrow("finacialyear")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("finacialyear")) : 0);
            jsonObject.put("dateformate", cursor.getString(cursor.getColumnIndexOrThrow("dateformate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("dateformate")) : "");


            jsonObject.put("ponotes", cursor.getString(cursor.getColumnIndexOrThrow("ponotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ponotes")) : "");
            jsonObject.put("city", cursor.getString(cursor.getColumnIndexOrThrow("city")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("city")) : "");
            jsonObject.put("invoicesnotes", cursor.getString(cursor.getColumnIndexOrThrow("invoicesnotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicesnotes")) : "");
            jsonObject.put("creditnotes", cursor.getString(cursor.getColumnIndexOrThrow("creditnotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("creditnotes")) : "");
            jsonObject.put("street1", cursor.getString(cursor.getColumnIndexOrThrow("street1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("street1")) : "");
            jsonObject.put("street2", cursor.getString(cursor.getColumnIndexOrThrow("street2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("street2")) : "");
            jsonObject.put("email", cursor.getString(cursor.getColumnIndexOrThrow("email")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("email")) : "");
            jsonObject.put("address", cursor.getString(cursor.getColumnIndexOrThrow("address")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("address")) : "");
            if(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            // The company name is read from the column "names" but sent under the key "name".
            jsonObject.put("name", cursor.getString(cursor.getColumnIndexOrThrow("names")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("names")) : "");
            jsonObject.put("currentselectedtemplate", cursor.getString(cursor.getColumnIndexOrThrow("currentselectedtemplate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("currentselectedtemplate")) : "");
            jsonObject.put("emailbcc", cursor.getString(cursor.getColumnIndexOrThrow("emailbcc")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("emailbcc")) : "");
            // formatTimestamp is called with created_date parsed as a long; a non-numeric or null
            // created_date throws here, skipping creationdate and device_id.
            jsonObject.put("creationdate", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))) != null ? AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))) : "0");
            jsonObject.put("device_id", deviceId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the upload JSON for one credit note row; exceptions are swallowed and the partial
     * object is returned.
     */
    public JSONObject creditNoteToJson(Cursor cursor) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("discountvalue", cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) : "");
            jsonObject.put("invoicestatus", cursor.getString(cursor.getColumnIndexOrThrow("invoicestatus")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicestatus")) : "");
            jsonObject.put("notes", cursor.getString(cursor.getColumnIndexOrThrow("notes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("notes")) : "");
            // selectedcurrency defaults to "en_US" when null, where other text fields default to
            // "".
            jsonObject.put("selectedcurrency", cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) : "en_US");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("selectedtemplate", cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) : "");
            jsonObject.put("discount", cursor.getString(cursor.getColumnIndexOrThrow("discount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discount")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            jsonObject.put("ispaypalpayment", cursor.getInt(cursor.getColumnIndexOrThrow("ispaypalpayment")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("ispaypalpayment")) : 0);
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            jsonObject.put("ammountpaid", AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid")));
            jsonObject.put("taxvalue", cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) : "");
            jsonObject.put("number", cursor.getString(cursor.getColumnIndexOrThrow("number")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("number")) : "");
            jsonObject.put("total", AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("total")));
            // entrydate is formatted as a date in the "UTC" zone rather than as a timestamp;
            // parsing is done twice, and a non-numeric value throws.
            jsonObject.put("entrydate", (AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))), "UTC")) != null ? AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))), "UTC") : "0");
            jsonObject.put("terms", cursor.getString(cursor.getColumnIndexOrThrow("terms")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("terms")) : "");
            // The JSON key is "ammountdue" while the column read is "ammuntdue".
            jsonObject.put("ammountdue", AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("ammuntdue"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("ammuntdue")));

            if(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            jsonObject.put("creditheader", cursor.getString(cursor.getColumnIndexOrThrow("creditheader")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("creditheader")) : "");
            jsonObject.put("discountdec", AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec")));
            jsonObject.put("credittousedtax", cursor.getString(cursor.getColumnIndexOrThrow("credittousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("credittousedtax")) : "");
            jsonObject.put("credittopeople", cursor.getString(cursor.getColumnIndexOrThrow("credittopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("credittopeople")) : "");

            if(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }

            jsonObject.put("creditnoteid", cursor.getInt(cursor.getColumnIndexOrThrow("creditnoteid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("creditnoteid")) : 0);
            jsonObject.put("folder", cursor.getString(cursor.getColumnIndexOrThrow("folder")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("folder")) : "");
            jsonObject.put("isrecurring", cursor.getInt(cursor.getColumnIndexOrThrow("isrecurring")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("isrecurring")) : 0);
            jsonObject.put("pono", cursor.getString(cursor.getColumnIndexOrThrow("pono")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pono")) : "");

            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.ColumnNames2.getCreatedUserIdColumn())) );

            jsonObject.put("duedate", cursor.getString(cursor.getColumnIndexOrThrow("duedate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("duedate")) : "");
            jsonObject.put("subtotal", !AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal"))) ? cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal")) : 0 );
            // Unlike sync_date and modificationdate, created_date has no "0" branch and is always
            // parsed as a long.
            jsonObject.put("created_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))) != null ? AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))) : "0");
            jsonObject.put("status", cursor.getString(cursor.getColumnIndexOrThrow("status")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("status")) : "");

            // company_id is looked up through dbHelper from the "creditnoteinfo" table using the
            // credittopeople value already put above, so this line must stay after the
            // credittopeople put; if that put was skipped by an earlier exception, getString
            // throws here and the record is returned without company_id or device_id.
            jsonObject.put("company_id", dbHelper.getCompanyId("creditnoteinfo", jsonObject.getString("credittopeople"), 0));
            if(!companyIds.contains(jsonObject.getString("company_id")))
                companyIds.add(jsonObject.getString("company_id"));
            jsonObject.put("device_id", deviceId);

        } catch (Exception e) {

        }
        return jsonObject;
    }
}
