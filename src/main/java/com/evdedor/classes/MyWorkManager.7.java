package com.evdedor.classes;
import android.database.Cursor;
import androidx.work.Worker;
import java.util.ArrayList;

import com.evdedor.database.DbColumns;
import com.evdedor.e.SyncCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Worker that turns local database rows into JSON objects for sync and tracks which companies
 * those rows touch. Each to...Json method adds the row's company id to companyIds, so building
 * objects has that side effect.
 */
public class MyWorkManager extends Worker implements SyncCallback {
    /**
     * Builds the sync JSON for one time log row from the cursor's current position. Any exception,
     * such as a missing column, a null date string or a non-numeric date, is printed and ends the
     * method, so the object comes back with only the keys set before the failure.
     */
    public JSONObject toTimeLogJson(Cursor timeLogRecord) {
        JSONObject timelogObject = new JSONObject();

        try {
            timelogObject.put("timelogtocompany", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtocompany")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtocompany")): "");
            // company_id repeats timelogtocompany; it is the key used below to record the company
            // in companyIds.
            timelogObject.put("company_id", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtocompany")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtocompany")): "");
            // A stored "0" formats as time zero instead of being parsed. A null sync_date throws
            // here and stops the method.
            if (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("sync_date")).equals("0")) {
                timelogObject.put("sync_date", AppUtils.formatDate(0));
            } else {
                timelogObject.put("sync_date", AppUtils.formatDate(Long.parseLong(timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("sync_date")))));
            }
            timelogObject.put("notes", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("notes")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("notes")): "");
            // lastcontinuedate and entrydate are parsed with no "0" or null guard and formatted in
            // UTC, unlike sync_date and modificationdate.
            timelogObject.put("lastcontinuedate", AppUtils.formatDateInZone(Long.parseLong(timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("lastcontinuedate"))), "UTC"));
            // The stored value is divided by 1000, so 90000 is sent as 90.0. A zero value is sent
            // as the integer 0 instead.
            timelogObject.put("lastelapsedtime", (timeLogRecord.getFloat(timeLogRecord.getColumnIndexOrThrow("lastelapsedtime")) != 0)? (timeLogRecord.getFloat(timeLogRecord.getColumnIndexOrThrow("lastelapsedtime"))) / 1000: 0);
            // The row's pk is sent as uniqueidentifier.
            timelogObject.put("uniqueidentifier", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("pk")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("pk")): "");
            timelogObject.put("timelogtotask", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtotask")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtotask")): "");
            if (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                timelogObject.put("modificationdate", AppUtils.formatDate(0));
            } else {
                timelogObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("modificationdate")))));
            }
            // The isdeleted column is sent under the key is_delete.
            timelogObject.put("is_delete", timeLogRecord.getInt(timeLogRecord.getColumnIndexOrThrow("isdeleted")));
            timelogObject.put("second", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("second")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("second")): "");
            timelogObject.put("syncid", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("syncid")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("syncid")): "");
            timelogObject.put("timelogtotaskinfo", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtotaskinfo")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtotaskinfo")): "");
            timelogObject.put("entrydate", AppUtils.formatDateInZone(Long.parseLong(timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("entrydate"))), "UTC"));
            timelogObject.put("created_user_id", timeLogRecord.getInt(timeLogRecord.getColumnIndexOrThrow(DbColumns.Companion.createdUserIdColumn())));
            timelogObject.put("invoiceid", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("invoiceid")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("invoiceid")): "");
            // created_date is parsed with no "0" or null guard, so a null value ends the method
            // here.
            timelogObject.put("created_date", AppUtils.formatDate(Long.parseLong(timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("created_date")))));
            timelogObject.put("iscreatedinvoice", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("iscreatedinvoice")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("iscreatedinvoice")): "");
            timelogObject.put("iscontinue", (timeLogRecord.getInt(timeLogRecord.getColumnIndexOrThrow("iscontinue")) != 0)? timeLogRecord.getInt(timeLogRecord.getColumnIndexOrThrow("iscontinue")): 0);
            // Every object carries the worker's deviceId, which starts as "" until it is set
            // elsewhere.
            timelogObject.put("device_id", deviceId);
            // Records the company once; companyIds keeps insertion order and holds no duplicates.
            // An empty company id is recorded like any other value.
            if (!companyIds.contains(timelogObject.getString("company_id"))) {
                companyIds.add(timelogObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timelogObject;
    }


    /**
     * Builds the sync JSON for one title row. The column-to-key mapping differs from the key
     * names: key becomes keys, name becomes defaulttitle, username becomes edittitle and
     * titletocompany becomes titlestocompany. Failures are handled the same way as in
     * toTimeLogJson.
     */
    public JSONObject toTitleJson(Cursor titleRecord) {
        JSONObject titleObject = new JSONObject();

        try {
            if (titleRecord.getString(titleRecord.getColumnIndexOrThrow("sync_date")).equals("0")) {
                // sync_date is formatted in UTC here, while modificationdate below uses
                // formatDate.
                titleObject.put("sync_date", AppUtils.formatDateInZone(0, "UTC"));
            } else {
                titleObject.put("sync_date", AppUtils.formatDateInZone(Long.parseLong(titleRecord.getString(titleRecord.getColumnIndexOrThrow("sync_date"))), "UTC"));
            }
            titleObject.put("keys", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("key")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("key")): "");
            titleObject.put("defaulttitle", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("name")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("name")): "");
            titleObject.put("edittitle", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("username")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("username")): "");
            titleObject.put("extra1", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra1")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra1")): "");
            titleObject.put("extra2", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra2")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra2")): "");
            titleObject.put("titlestocompany", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("titletocompany")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("titletocompany")): "");
            titleObject.put("company_id", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("titletocompany")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("titletocompany")): "");
            if (titleRecord.getString(titleRecord.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                titleObject.put("modificationdate", AppUtils.formatDate(0));
            } else {
                titleObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(titleRecord.getString(titleRecord.getColumnIndexOrThrow("modificationdate")))));
            }
            titleObject.put("extra3", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra3")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra3")): "");
            titleObject.put("created_user_id", titleRecord.getInt(titleRecord.getColumnIndexOrThrow(DbColumns.Companion.createdUserIdColumn())));
            // Titles are always sent as not deleted; no deleted flag is read from the row.
            titleObject.put("is_delete", "0");
            titleObject.put("device_id", deviceId);
            if (!companyIds.contains(titleObject.getString("company_id"))) {
                companyIds.add(titleObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return titleObject;
    }

    /**
     * Builds the sync JSON for one discount row, using useddiscounttocompany as the company id.
     * Failures are handled the same way as in toTimeLogJson.
     */
    public JSONObject toDiscountJson(Cursor discountRecord) {
        JSONObject discountObject = new JSONObject();

        try {
            discountObject.put("uniqueidentifier", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("pk")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("pk")): "");
            discountObject.put("name", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("name")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("name")): "");
            discountObject.put("value", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("value")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("value")): "");
            discountObject.put("type", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("type")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("type")): "");
            discountObject.put("extra1", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra1")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra1")): "");
            discountObject.put("extra2", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra2")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra2")): "");
            discountObject.put("extra3", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra3")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra3")): "");
            discountObject.put("useddiscounttocompany", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttocompany")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttocompany")): "");
            discountObject.put("company_id", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttocompany")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttocompany")): "");
            discountObject.put("useddiscounttodiscount", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttodiscount")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttodiscount")): "");
            discountObject.put("categoryid", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("categoryid")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("categoryid")): "");
            if (discountRecord.getString(discountRecord.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                discountObject.put("modificationdate", AppUtils.formatDate(0));
            } else {
                discountObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(discountRecord.getString(discountRecord.getColumnIndexOrThrow("modificationdate")))));
            }
            String createdDate = discountRecord.getString(discountRecord.getColumnIndexOrThrow("created_date"));
            // A null or "0" created_date falls back to modificationdate. If that fallback is also
            // "0", parsing gives 0 and the output is time zero.
            if (createdDate != null && !createdDate.equals("0")) {
                discountObject.put("created_date", AppUtils.formatDate(Long.parseLong(discountRecord.getString(discountRecord.getColumnIndexOrThrow("created_date")))));
            } else {
                discountObject.put("created_date", AppUtils.formatDate(Long.parseLong(discountRecord.getString(discountRecord.getColumnIndexOrThrow("modificationdate")))));
            }
            if (discountRecord.getString(discountRecord.getColumnIndexOrThrow("sync_date")).equals("0")) {
                discountObject.put("sync_date", AppUtils.formatDate(0));
            } else {
                discountObject.put("sync_date", AppUtils.formatDate(Long.parseLong(discountRecord.getString(discountRecord.getColumnIndexOrThrow("sync_date")))));
            }
            discountObject.put("is_delete", discountRecord.getInt(discountRecord.getColumnIndexOrThrow("isdeleted")));
            discountObject.put("device_id", deviceId);
            if (!companyIds.contains(discountObject.getString("company_id"))) {
                companyIds.add(discountObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return discountObject;
    }

    /**
     * Builds the sync JSON for one tax row, using usedtaxtocompany as the company id. Failures are
     * handled the same way as in toTimeLogJson.
     */
    public JSONObject toTaxJson(Cursor taxRecord) {
        JSONObject taxObject = new JSONObject();

        try {
            taxObject.put("uniqueidentifier", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("pk")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("pk")): "");
            taxObject.put("usedtaxtocompany", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocompany")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocompany")): "");
            taxObject.put("company_id", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocompany")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocompany")): "");
            taxObject.put("usedtaxtocreditnote", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocreditnote")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocreditnote")): "");
            taxObject.put("usedtaxtoexpense", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoexpense")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoexpense")): "");
            taxObject.put("usedtaxtoinvoice", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoinvoice")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoinvoice")): "");
            taxObject.put("usedtaxtoestimate", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoestimate")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoestimate")): "");
            taxObject.put("usedtaxtotax", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtotax")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtotax")): "");
            // The percentagedec column is sent as rate. If AppUtils.isInvalidNumber rejects the
            // value, 0 is sent in its place.
            taxObject.put("rate", AppUtils.isInvalidNumber(taxRecord.getDouble(taxRecord.getColumnIndexOrThrow("percentagedec")))? 0: taxRecord.getDouble(taxRecord.getColumnIndexOrThrow("percentagedec")));
            // The names column is sent under the key name.
            taxObject.put("name", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("names")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("names")): "");
            taxObject.put("taxtype", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("taxtype")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("taxtype")): "");
            taxObject.put("type", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("type")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("type")): "");
            taxObject.put("extra1", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra1")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra1")): "");
            taxObject.put("extra2", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra2")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra2")): "");
            taxObject.put("extra3", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra3")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra3")): "");
            if (taxRecord.getString(taxRecord.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                taxObject.put("modificationdate", AppUtils.formatDate(0));
            } else {
                taxObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(taxRecord.getString(taxRecord.getColumnIndexOrThrow("modificationdate")))));
            }
            // Unlike toDiscountJson, a "0" created_date here formats as time zero with no fallback
            // to modificationdate, and a null value throws.
            if (taxRecord.getString(taxRecord.getColumnIndexOrThrow("created_date")).equals("0")) {
                taxObject.put("created_date", AppUtils.formatDate(0));
            } else {
                taxObject.put("created_date", AppUtils.formatDate(Long.parseLong(taxRecord.getString(taxRecord.getColumnIndexOrThrow("created_date")))));
            }
            if (taxRecord.getString(taxRecord.getColumnIndexOrThrow("sync_date")).equals("0")) {
                taxObject.put("sync_date", AppUtils.formatDate(0));
            } else {
                taxObject.put("sync_date", AppUtils.formatDate(Long.parseLong(taxRecord.getString(taxRecord.getColumnIndexOrThrow("sync_date")))));
            }
            taxObject.put("is_delete", taxRecord.getInt(taxRecord.getColumnIndexOrThrow("isdeleted")));
            taxObject.put("device_id", deviceId);
            if (!companyIds.contains(taxObject.getString("company_id"))) {
                companyIds.add(taxObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return taxObject;
    }

    /**
     * Sent as device_id in every object built by the methods above.
     */
    String deviceId = "";
    /**
     * Filled by the to...Json methods with the distinct company ids seen so far. It is never
     * cleared within this class, so it grows across calls.
     */
    ArrayList<String> companyIds = new ArrayList<>();
    /**
     * Batches tested by hasPendingData. Each one may be null, and a null batch counts as empty.
     */
    JSONArray categoriesInfo, expenseRecords, contactRecords, pendingTaxLinks, pendingDiscountLinks, addressRecords, estimatesInfo,
            estimateRecords, invoicesArray, pendingItems, newItemsInfo, pendingTaxes, pendingCategories,
            deletedRecords, creditNotesInfo, paymentRecords, allRecords, companiesArray, settingsInfo, deletionRecords, attachmentRecords, attachmentsArray, pendingLogs;

    /**
     * Reports whether any collected batch still holds entries for the given sync type. Type 1
     * checks every per-table array, type 2 checks only allRecords, and any other type always
     * returns false. A null array counts as empty.
     */
    public boolean hasPendingData(int syncType) {
        if (syncType == 1) {
            if (companiesArray != null && companiesArray.length() > 0) {
                return true;
            }

            if (categoriesInfo != null && categoriesInfo.length() > 0) {
                return true;
            }

            if (deletedRecords != null && deletedRecords.length() > 0) {
                return true;
            }

            if (pendingTaxLinks != null && pendingTaxLinks.length() > 0) {
                return true;
            }

            if (pendingDiscountLinks != null && pendingDiscountLinks.length() > 0) {
                return true;
            }

            if (contactRecords != null && contactRecords.length() > 0) {
                return true;
            }

            if (attachmentRecords != null && attachmentRecords.length() > 0) {
                return true;
            }

            if (attachmentsArray != null && attachmentsArray.length() > 0) {
                return true;
            }

            if (pendingCategories != null && pendingCategories.length() > 0) {
                return true;
            }

            if (expenseRecords != null && expenseRecords.length() > 0) {
                return true;
            }

            if (creditNotesInfo != null && creditNotesInfo.length() > 0) {
                return true;
            }

            if (paymentRecords != null && paymentRecords.length() > 0) {
                return true;
            }

            if (estimatesInfo != null && estimatesInfo.length() > 0) {
                return true;
            }

            if (estimateRecords != null && estimateRecords.length() > 0) {
                return true;
            }

            if (pendingTaxes != null && pendingTaxes.length() > 0) {
                return true;
            }

            if (pendingLogs != null && pendingLogs.length() > 0) {
                return true;
            }

            if (newItemsInfo != null && newItemsInfo.length() > 0) {
                return true;
            }

            if (settingsInfo != null && settingsInfo.length() > 0) {
                return true;
            }

            if (addressRecords != null && addressRecords.length() > 0) {
                return true;
            }

            if (pendingItems != null && pendingItems.length() > 0) {
                return true;
            }

            if (invoicesArray != null && invoicesArray.length() > 0) {
                return true;
            }

            // Last check for type 1. If none of the arrays above have entries, the result depends
            // only on deletionRecords.
            return deletionRecords != null && deletionRecords.length() > 0;
        } else if (syncType == 2) {
            return allRecords != null && allRecords.length() > 0;
        } else {
            return false;
        }
    }

}
