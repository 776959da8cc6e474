package com.evdedor.classes;

import android.database.Cursor;
import androidx.work.Worker;
import com.evdedor.e.SyncCallback;
import com.evdedor.g.DatabaseHelper2;
import com.evdedor.g.DbColumns;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Worker that also acts as the SyncCallback, turning rows of the task, task line and tax tables
 * into JSON objects. Each builder also adds that row's company id to companyIds, so the set of
 * companies touched so far builds up across all calls on this instance.
 */
public class MyWorkManager extends Worker implements SyncCallback {

    DatabaseHelper2 dbHelper;
    /**
     * Holds each distinct company_id seen by taskJson, taskLineJson and taxJson, in first-seen
     * order. An id that is already present is never added again, and the list is never cleared
     * here.
     */
    ArrayList<String> companyIds = new ArrayList<>();
    /**
     * Starts empty, so any row built before deviceId is assigned is sent with device_id "".
     */
    String deviceId = "";
    String appVersionName;
    String toDate;
    JSONArray companiesArray;

    /**
     * Builds the JSON for the row the cursor currently points at, so the cursor must already be on
     * a valid row. Columns are looked up by name, and a missing column throws
     * IllegalArgumentException. The catch below stops filling at that point.
     */
    public JSONObject taskJson(Cursor cursor) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("istaxable", cursor.getInt(cursor.getColumnIndexOrThrow("istaxable")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("istaxable")) : 0);
            jsonObject.put("notes", cursor.getString(cursor.getColumnIndexOrThrow("notes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("notes")) : "");
            jsonObject.put("tasktotax", cursor.getString(cursor.getColumnIndexOrThrow("tasktotax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktotax")) : "");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("taskname", cursor.getString(cursor.getColumnIndexOrThrow("taskname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taskname")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            // The local pk column is sent under the name uniqueidentifier.
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("tasktoproject", cursor.getString(cursor.getColumnIndexOrThrow("tasktoproject")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktoproject")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            // Here isdeleted is sent as a string, with "" for null. taskLineJson and taxJson send
            // it as an int.
            jsonObject.put("is_delete", cursor.getString(cursor.getColumnIndexOrThrow("isdeleted")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("isdeleted")) : "");
            jsonObject.put("tasktocompany", cursor.getString(cursor.getColumnIndexOrThrow("tasktocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktocompany")) : "");
            // company_id repeats tasktocompany so that the companyIds step below can read one
            // common key for every table.
            jsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("tasktocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktocompany")) : "");
            jsonObject.put("rate", cursor.getString(cursor.getColumnIndexOrThrow("rate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("rate")) : "");
            jsonObject.put("isfromtimelog", cursor.getString(cursor.getColumnIndexOrThrow("isfromtimelog")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("isfromtimelog")) : "");
            // A stored "0" means "never". Any other value is parsed as epoch milliseconds, so a
            // non-numeric value throws NumberFormatException and the remaining keys are skipped.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("sync_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            jsonObject.put("hours", cursor.getString(cursor.getColumnIndexOrThrow("hours")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("hours")) : "");
            jsonObject.put("tasktype", cursor.getString(cursor.getColumnIndexOrThrow("tasktype")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktype")) : "");
            jsonObject.put("tasktotimelog", cursor.getString(cursor.getColumnIndexOrThrow("tasktotimelog")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktotimelog")) : "");
            jsonObject.put("taskdate", AppUtils.toTimeZoneMillis(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("taskdate")) != null ? AppUtils.toTimeZoneMillis(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("taskdate"))), "UTC") : "0"), "UTC"));
            // A null sync id is sent as "0", whereas taxJson falls back to "".
            jsonObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "0");

            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("modificationdate", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));

            jsonObject.put("tasktotaskline", cursor.getString(cursor.getColumnIndexOrThrow("tasktotaskline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktotaskline")) : "");
            jsonObject.put("tasktodiscount", cursor.getString(cursor.getColumnIndexOrThrow("tasktodiscount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktodiscount")) : "");
            // Always sent empty and never read from the cursor.
            jsonObject.put("postaskorder", "");
            // The created-user column name comes from DbColumns rather than a literal, so it
            // follows whatever name that helper gives.
            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.Companion.createdUserIdColumn())));

            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                jsonObject.put("created_date", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("created_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));

            jsonObject.put("device_id", deviceId);

            // Runs after company_id is set. A null tasktocompany therefore records "" as a company
            // id.
            if (!companyIds.contains(jsonObject.getString("company_id"))) {
                companyIds.add(jsonObject.getString("company_id"));
            }
            jsonObject.put("sac_code", cursor.getString(cursor.getColumnIndexOrThrow(DbColumns.Companion.sacCodeColumn())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Builds the JSON for the current task line row. Numeric money and time fields are sent as
     * doubles, while taskJson sends its rate and hours as strings.
     */
    public JSONObject taskLineJson(Cursor cursor) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A value that AppUtils.isInvalidDouble rejects is sent as 0 instead, so the payload
            // never carries that value. The same rule applies to total, rate and hours below.
            jsonObject.put("discountvalue", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("discountvalue"))) ? 0 :
                    cursor.getDouble(cursor.getColumnIndexOrThrow("discountvalue")));
            jsonObject.put("tasklinetotask", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotask")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotask")) : "");
            jsonObject.put("tasklinetodiscount", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetodiscount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetodiscount")) : "");
            jsonObject.put("tasklinetotaskline", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotaskline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotaskline")) : "");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            jsonObject.put("todoitemid", cursor.getString(cursor.getColumnIndexOrThrow("todoitemid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("todoitemid")) : "");
            jsonObject.put("total", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))) ? 0 :
                    cursor.getDouble(cursor.getColumnIndexOrThrow("total")));
            jsonObject.put("timenotes", cursor.getString(cursor.getColumnIndexOrThrow("timenotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("timenotes")) : "");
            jsonObject.put("rate", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("rate"))) ? 0 :
                    cursor.getDouble(cursor.getColumnIndexOrThrow("rate")));
            jsonObject.put("invoiceid", cursor.getString(cursor.getColumnIndexOrThrow("invoiceid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoiceid")) : "");
            jsonObject.put("tasklinetocreditnote", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetocreditnote")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetocreditnote")) : "");

            // Handles sync_date in the same way as in taskJson: "0" is sent as the server form of
            // 0L, and anything else must parse as a long.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("sync_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));


            jsonObject.put("hours", !AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("hours"))) ?
                    cursor.getDouble(cursor.getColumnIndexOrThrow("hours")) : 0);
            // Both branches yield the stored int, so the value sent is always the column value, 0
            // included.
            jsonObject.put("ispercentage", cursor.getInt(cursor.getColumnIndexOrThrow("ispercentage")) != 0 ?
                    cursor.getInt(cursor.getColumnIndexOrThrow("ispercentage")) : 0);
            jsonObject.put("orderindex", cursor.getInt(cursor.getColumnIndexOrThrow("orderindex")) != 0 ?
                    cursor.getInt(cursor.getColumnIndexOrThrow("orderindex")) : 0);
            jsonObject.put("tasklinetoinvoice", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetoinvoice")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetoinvoice")) : "");
            jsonObject.put("tasklinetotax", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotax")) : "");
            jsonObject.put("tasklinetoestimate", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetoestimate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetoestimate")) : "");
            jsonObject.put("taskname", cursor.getString(cursor.getColumnIndexOrThrow("taskname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taskname")) : "");

            jsonObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "0");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("modificationdate", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));

            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                jsonObject.put("created_date", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("created_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));

            // extra4 is optional. A null or empty value is sent as "", and any other value must be
            // epoch milliseconds and is converted to server date form.
            String todate = cursor.getString(cursor.getColumnIndexOrThrow("extra4"));
            if (todate != null && !todate.equalsIgnoreCase(""))
                jsonObject.put("extra4", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("extra4")))));
            else
                jsonObject.put("extra4", "");
            // 2 for credit note lines, 1 for estimate lines, otherwise 0
            int taskLineTo = 0;
            // Credit note takes precedence. A line linked to both a credit note and an estimate
            // gets 2, and only a line with an empty credit-note link and a non-empty estimate link
            // gets 1.
            if (!jsonObject.getString("tasklinetocreditnote").equalsIgnoreCase("")) {
                taskLineTo = 2;
            } else if (!jsonObject.getString("tasklinetoestimate").equalsIgnoreCase("")) {
                taskLineTo = 1;
            }

            // Task line rows have no company column read here, so the company is resolved through
            // dbHelper from the line's pk and the kind of parent in taskLineTo. dbHelper must be
            // set before this method is called.
            jsonObject.put("company_id", dbHelper.getCompanyId("tasklineinfo", jsonObject.getString("uniqueidentifier"), taskLineTo));
            // device_id is set after company_id, so if the lookup throws, neither key is present.
            jsonObject.put("device_id", deviceId);

            // Deduplicates the company id in the same way as taskJson, so a company id is listed
            // once whichever table it came from.
            if (!companyIds.contains(jsonObject.getString("company_id"))) {
                companyIds.add(jsonObject.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Builds the JSON for the current tax row. Fields are filled in the same order as the
     * statements, so a failure partway leaves only the earlier keys.
     */
    public JSONObject taxJson(Cursor cursor) {
        JSONObject jsonObject = new JSONObject();
        try {

            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("sync_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));

            jsonObject.put("taxtousedtax", cursor.getString(cursor.getColumnIndexOrThrow("taxtousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtousedtax")) : "");
            jsonObject.put("taxtoitem", cursor.getString(cursor.getColumnIndexOrThrow("taxtoitem")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtoitem")) : "");
            jsonObject.put("taxtocompany", cursor.getString(cursor.getColumnIndexOrThrow("taxtocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtocompany")) : "");
            // As in taskJson, company_id copies the owning-company link so that companyIds can be
            // filled from a common key.
            jsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("taxtocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtocompany")) : "");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            // A null sync id becomes "", unlike the "0" default used for tasks and task lines.
            jsonObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("modificationdate", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));

            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            jsonObject.put("taxtotaskline", cursor.getString(cursor.getColumnIndexOrThrow("taxtotaskline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtotaskline")) : "");
            // The column is names, but the key sent is name.
            jsonObject.put("name", cursor.getString(cursor.getColumnIndexOrThrow("names")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("names")) : "");
            // An invalid percentagedec is sent as 0. The raw percentage string is sent separately
            // below, "" when null.
            jsonObject.put("percentagedec", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("percentagedec"))) ? 0 :
                    cursor.getDouble(cursor.getColumnIndexOrThrow("percentagedec")));
            jsonObject.put("taxtotaskinfo", cursor.getString(cursor.getColumnIndexOrThrow("taxtotaskinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtotaskinfo")) : "");
            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.Companion.createdUserIdColumn())));
            jsonObject.put("percentage", cursor.getString(cursor.getColumnIndexOrThrow("percentage")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("percentage")) : "");
            // There is no "0" check here. "0" parses to 0L, which gives the same output as the
            // explicit branch in the other builders. A null or non-numeric value throws, which
            // drops taxtoitemline and device_id and also skips the companyIds step.
            jsonObject.put("created_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            jsonObject.put("taxtoitemline", cursor.getString(cursor.getColumnIndexOrThrow("taxtoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtoitemline")) : "");
            jsonObject.put("device_id", deviceId);
            if (!companyIds.contains(jsonObject.getString("company_id"))) {
                companyIds.add(jsonObject.getString("company_id"));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return jsonObject;
    }

}
