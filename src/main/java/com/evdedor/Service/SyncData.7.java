package com.evdedor.Service;

import android.app.IntentService;
import android.database.Cursor;
import com.evdedor.classes.AppUtils;
import com.evdedor.database.DatabaseHelper;
import java.util.ArrayList;
import org.json.JSONObject;

public class SyncData extends IntentService {

    DatabaseHelper database;
    String deviceId = "";
    ArrayList<String> companyIds = new ArrayList<>();
    String lastError = "";
    String invoiceStatus = "";
    String fourthKeyValue = "";
    String estimateFilter = "";

    /**
     * Maps one task row to its sync JSON. Null text columns become "", and syncid becomes "0".
     * Each mapped company id is recorded once in companyIds.
     */
    public JSONObject taskToJson(Cursor csr) {
        JSONObject quantityinfo = new JSONObject();
        try {
            // A nonzero flag is sent as stored and zero as 0, so the value passes through
            // unchanged.
            quantityinfo.put("istaxable", csr.getInt(csr.getColumnIndex("istaxable")) != 0 ? csr.getInt(csr.getColumnIndex("istaxable")) : 0);
            quantityinfo.put("notes", csr.getString(csr.getColumnIndex("notes")) != null ? csr.getString(csr.getColumnIndex("notes")) : "");
            quantityinfo.put("tasktotax", csr.getString(csr.getColumnIndex("tasktotax")) != null ? csr.getString(csr.getColumnIndex("tasktotax")) : "");
            quantityinfo.put("extra2", csr.getString(csr.getColumnIndex("extra2")) != null ? csr.getString(csr.getColumnIndex("extra2")) : "");
            quantityinfo.put("taskname", csr.getString(csr.getColumnIndex("taskname")) != null ? csr.getString(csr.getColumnIndex("taskname")) : "");
            quantityinfo.put("extra3", csr.getString(csr.getColumnIndex("extra3")) != null ? csr.getString(csr.getColumnIndex("extra3")) : "");
            quantityinfo.put("uniqueidentifier", csr.getString(csr.getColumnIndex("pk")) != null ? csr.getString(csr.getColumnIndex("pk")) : "");
            quantityinfo.put("tasktoproject", csr.getString(csr.getColumnIndex("tasktoproject")) != null ? csr.getString(csr.getColumnIndex("tasktoproject")) : "");
            quantityinfo.put("extra1", csr.getString(csr.getColumnIndex("extra1")) != null ? csr.getString(csr.getColumnIndex("extra1")) : "");
            quantityinfo.put("is_delete", csr.getString(csr.getColumnIndex("isdeleted")) != null ? csr.getString(csr.getColumnIndex("isdeleted")) : "");
            quantityinfo.put("tasktocompany", csr.getString(csr.getColumnIndex("tasktocompany")) != null ? csr.getString(csr.getColumnIndex("tasktocompany")) : "");
            // company_id repeats tasktocompany so every mapped record exposes the company under
            // one common key. companyIds is built from that key.
            quantityinfo.put("company_id", csr.getString(csr.getColumnIndex("tasktocompany")) != null ? csr.getString(csr.getColumnIndex("tasktocompany")) : "");
            quantityinfo.put("rate", csr.getString(csr.getColumnIndex("rate")) != null ? csr.getString(csr.getColumnIndex("rate")) : "");
            quantityinfo.put("isfromtimelog", csr.getString(csr.getColumnIndex("isfromtimelog")) != null ? csr.getString(csr.getColumnIndex("isfromtimelog")) : "");
            // The date columns are stored as strings. "0" is sent as the formatted zero time
            // without parsing. Any other value must parse as a long, and a null column throws on
            // equals, which ends the mapping at this point.
            if (csr.getString(csr.getColumnIndex("sync_date")).equals("0")) {
                quantityinfo.put("sync_date", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("sync_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("sync_date")))));
            }
            quantityinfo.put("hours", csr.getString(csr.getColumnIndex("hours")) != null ? csr.getString(csr.getColumnIndex("hours")) : "");
            quantityinfo.put("tasktype", csr.getString(csr.getColumnIndex("tasktype")) != null ? csr.getString(csr.getColumnIndex("tasktype")) : "");
            quantityinfo.put("tasktotimelog", csr.getString(csr.getColumnIndex("tasktotimelog")) != null ? csr.getString(csr.getColumnIndex("tasktotimelog")) : "");
            quantityinfo.put("taskdate", AppUtils.formatDate(Long.parseLong(csr.getString(csr.getColumnIndex("taskdate")) != null ? AppUtils.formatDate(Long.parseLong(csr.getString(csr.getColumnIndex("taskdate"))), "UTC") : "0"), "UTC"));
            // A missing sync id is sent as "0" for tasks and task lines. The tax and time-log
            // mappers send "" instead.
            quantityinfo.put("syncid", csr.getString(csr.getColumnIndex("synchid")) != null ? csr.getString(csr.getColumnIndex("synchid")) : "0");
            if (csr.getString(csr.getColumnIndex("modificationdate")).equals("0")) {
                quantityinfo.put("modificationdate", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("modificationdate", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("modificationdate")))));
            }
            quantityinfo.put("tasktotaskline", csr.getString(csr.getColumnIndex("tasktotaskline")) != null ? csr.getString(csr.getColumnIndex("tasktotaskline")) : "");
            quantityinfo.put("tasktodiscount", csr.getString(csr.getColumnIndex("tasktodiscount")) != null ? csr.getString(csr.getColumnIndex("tasktodiscount")) : "");
            // postaskorder is always sent empty; nothing from the row feeds it.
            quantityinfo.put("postaskorder", "");
            if (csr.getString(csr.getColumnIndex("created_date")).equals("0")) {
                quantityinfo.put("created_date", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("created_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("created_date")))));
            }
            // deviceId is set on the service, not read from the row, so every record in one run
            // carries the same device id.
            quantityinfo.put("device_id", deviceId);
            // Only distinct ids are kept. An empty company id is added like any other value.
            if (!companyIds.contains(quantityinfo.getString("company_id"))) {
                companyIds.add(quantityinfo.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return quantityinfo;
    }

    /**
     * Maps one task-line row to its sync JSON. Unlike the other mappers, company_id is not read
     * from the row; it comes from a database lookup keyed by this line's pk and its parent type.
     */
    public JSONObject taskLineToJson(Cursor csr) {
        JSONObject quantityinfo = new JSONObject();
        try {
            // Numeric amounts the helper reports as invalid are sent as 0.0, so the payload always
            // holds a number for discountvalue, total, rate and hours.
            quantityinfo.put("discountvalue", AppUtils.isInvalidDouble(csr.getDouble(csr.getColumnIndex("discountvalue"))) ? 0.0 : csr.getDouble(csr.getColumnIndex("discountvalue")));
            quantityinfo.put("tasklinetotask", csr.getString(csr.getColumnIndex("tasklinetotask")) != null ? csr.getString(csr.getColumnIndex("tasklinetotask")) : "");
            quantityinfo.put("tasklinetodiscount", csr.getString(csr.getColumnIndex("tasklinetodiscount")) != null ? csr.getString(csr.getColumnIndex("tasklinetodiscount")) : "");
            quantityinfo.put("tasklinetotaskline", csr.getString(csr.getColumnIndex("tasklinetotaskline")) != null ? csr.getString(csr.getColumnIndex("tasklinetotaskline")) : "");
            quantityinfo.put("extra2", csr.getString(csr.getColumnIndex("extra2")) != null ? csr.getString(csr.getColumnIndex("extra2")) : "");
            quantityinfo.put("extra3", csr.getString(csr.getColumnIndex("extra3")) != null ? csr.getString(csr.getColumnIndex("extra3")) : "");
            quantityinfo.put("uniqueidentifier", csr.getString(csr.getColumnIndex("pk")) != null ? csr.getString(csr.getColumnIndex("pk")) : "");
            quantityinfo.put("extra1", csr.getString(csr.getColumnIndex("extra1")) != null ? csr.getString(csr.getColumnIndex("extra1")) : "");
            // is_delete is sent as an int here, while the task mapper sends the column as a
            // string.
            quantityinfo.put("is_delete", csr.getInt(csr.getColumnIndex("isdeleted")));
            quantityinfo.put("todoitemid", csr.getString(csr.getColumnIndex("todoitemid")) != null ? csr.getString(csr.getColumnIndex("todoitemid")) : "");
            quantityinfo.put("total", AppUtils.isInvalidDouble(csr.getDouble(csr.getColumnIndex("total"))) ? 0.0 : csr.getDouble(csr.getColumnIndex("total")));
            quantityinfo.put("timenotes", csr.getString(csr.getColumnIndex("timenotes")) != null ? csr.getString(csr.getColumnIndex("timenotes")) : "");
            quantityinfo.put("rate", AppUtils.isInvalidDouble(csr.getDouble(csr.getColumnIndex("rate"))) ? 0.0 : csr.getDouble(csr.getColumnIndex("rate")));
            quantityinfo.put("invoiceid", csr.getString(csr.getColumnIndex("invoiceid")) != null ? csr.getString(csr.getColumnIndex("invoiceid")) : "");
            quantityinfo.put("tasklinetocreditnote", csr.getString(csr.getColumnIndex("tasklinetocreditnote")) != null ? csr.getString(csr.getColumnIndex("tasklinetocreditnote")) : "");
            if (csr.getString(csr.getColumnIndex("sync_date")).equals("0")) {
                quantityinfo.put("sync_date", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("sync_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("sync_date")))));
            }
            quantityinfo.put("hours", !AppUtils.isInvalidDouble(csr.getDouble(csr.getColumnIndex("hours"))) ? csr.getDouble(csr.getColumnIndex("hours")) : 0.0);
            quantityinfo.put("ispercentage", csr.getInt(csr.getColumnIndex("ispercentage")) != 0 ? csr.getInt(csr.getColumnIndex("ispercentage")) : 0);
            quantityinfo.put("orderindex", csr.getInt(csr.getColumnIndex("orderindex")) != 0 ? csr.getInt(csr.getColumnIndex("orderindex")) : 0);
            quantityinfo.put("tasklinetoinvoice", csr.getString(csr.getColumnIndex("tasklinetoinvoice")) != null ? csr.getString(csr.getColumnIndex("tasklinetoinvoice")) : "");
            quantityinfo.put("tasklinetotax", csr.getString(csr.getColumnIndex("tasklinetotax")) != null ? csr.getString(csr.getColumnIndex("tasklinetotax")) : "");
            quantityinfo.put("tasklinetoestimate", csr.getString(csr.getColumnIndex("tasklinetoestimate")) != null ? csr.getString(csr.getColumnIndex("tasklinetoestimate")) : "");
            quantityinfo.put("taskname", csr.getString(csr.getColumnIndex("taskname")) != null ? csr.getString(csr.getColumnIndex("taskname")) : "");
            quantityinfo.put("syncid", csr.getString(csr.getColumnIndex("synchid")) != null ? csr.getString(csr.getColumnIndex("synchid")) : "0");
            if (csr.getString(csr.getColumnIndex("modificationdate")).equals("0")) {
                quantityinfo.put("modificationdate", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("modificationdate", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("modificationdate")))));
            }
            if (csr.getString(csr.getColumnIndex("created_date")).equals("0")) {
                quantityinfo.put("created_date", AppUtils.formatSyncDate(0L));
            } else {
                quantityinfo.put("created_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("created_date")))));
            }
            // extra4 is treated as a millisecond timestamp when present. A null or empty value is
            // sent as an empty string rather than a formatted date.
            String extra4 = csr.getString(csr.getColumnIndex("extra4"));
            if (extra4 != null && !extra4.equalsIgnoreCase("")) {
                quantityinfo.put("extra4",
                        AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr
                                .getColumnIndex("extra4")))));
            } else {
                quantityinfo.put("extra4", "");
            }

            // Parent type for the company lookup: 2 for a credit note, 1 for an estimate, else 0.
            int tasklineParentType = 0;
            if (!quantityinfo.getString("tasklinetocreditnote").equalsIgnoreCase("")) {
                tasklineParentType = 2;
            } else if (!quantityinfo.getString("tasklinetoestimate").equalsIgnoreCase("")) {
                tasklineParentType = 1;
            }
            // The parent-type flag decides which parent table the lookup follows. The credit-note
            // link wins over the estimate link when both are set.
            quantityinfo.put("company_id", database.resolveCompanyId("tasklineinfo",
                    quantityinfo.getString("uniqueidentifier"), tasklineParentType));
            quantityinfo.put("device_id", deviceId);
            if (!companyIds.contains(quantityinfo.getString("company_id"))) {
                companyIds.add(quantityinfo.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return quantityinfo;
    }

    /**
     * Maps one tax row to its sync JSON. The name comes from the "names" column, and company_id
     * mirrors taxtocompany.
     */
    public JSONObject taxToJson(Cursor csr) {
        JSONObject tax = new JSONObject();
        try {
            if (csr.getString(csr.getColumnIndex("sync_date")).equals("0")) {
                tax.put("sync_date", AppUtils.formatSyncDate(0L));
            } else {
                tax.put("sync_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("sync_date")))));
            }
            tax.put("taxtousedtax", csr.getString(csr.getColumnIndex("taxtousedtax")) != null ? csr.getString(csr.getColumnIndex("taxtousedtax")) : "");
            tax.put("taxtoitem", csr.getString(csr.getColumnIndex("taxtoitem")) != null ? csr.getString(csr.getColumnIndex("taxtoitem")) : "");
            tax.put("taxtocompany", csr.getString(csr.getColumnIndex("taxtocompany")) != null ? csr.getString(csr.getColumnIndex("taxtocompany")) : "");
            tax.put("company_id", csr.getString(csr.getColumnIndex("taxtocompany")) != null ? csr.getString(csr.getColumnIndex("taxtocompany")) : "");
            tax.put("extra2", csr.getString(csr.getColumnIndex("extra2")) != null ? csr.getString(csr.getColumnIndex("extra2")) : "");
            tax.put("extra3", csr.getString(csr.getColumnIndex("extra3")) != null ? csr.getString(csr.getColumnIndex("extra3")) : "");
            tax.put("uniqueidentifier", csr.getString(csr.getColumnIndex("pk")) != null ? csr.getString(csr.getColumnIndex("pk")) : "");
            tax.put("extra1", csr.getString(csr.getColumnIndex("extra1")) != null ? csr.getString(csr.getColumnIndex("extra1")) : "");
            tax.put("syncid", csr.getString(csr.getColumnIndex("synchid")) != null ? csr.getString(csr.getColumnIndex("synchid")) : "");
            if (csr.getString(csr.getColumnIndex("modificationdate")).equals("0")) {
                tax.put("modificationdate", AppUtils.formatSyncDate(0L));
            } else {
                tax.put("modificationdate", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("modificationdate")))));
            }
            tax.put("is_delete", csr.getInt(csr.getColumnIndex("isdeleted")));
            tax.put("taxtotaskline", csr.getString(csr.getColumnIndex("taxtotaskline")) != null ? csr.getString(csr.getColumnIndex("taxtotaskline")) : "");
            tax.put("name", csr.getString(csr.getColumnIndex("names")) != null ? csr.getString(csr.getColumnIndex("names")) : "");
            // An invalid stored percentagedec is sent as 0.0. percentage is passed through as
            // text, so the two fields are not derived from each other here.
            tax.put("percentagedec", AppUtils.isInvalidDouble(csr.getDouble(csr.getColumnIndex("percentagedec"))) ? 0.0 : csr.getDouble(csr.getColumnIndex("percentagedec")));
            tax.put("taxtotaskinfo", csr.getString(csr.getColumnIndex("taxtotaskinfo")) != null ? csr.getString(csr.getColumnIndex("taxtotaskinfo")) : "");
            tax.put("percentage", csr.getString(csr.getColumnIndex("percentage")) != null ? csr.getString(csr.getColumnIndex("percentage")) : "");
            // created_date has no "0" shortcut here. A null or non-numeric value throws and leaves
            // the rest of the tax record unmapped.
            tax.put("created_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("created_date")))));
            tax.put("taxtoitemline", csr.getString(csr.getColumnIndex("taxtoitemline")) != null ? csr.getString(csr.getColumnIndex("taxtoitemline")) : "");
            tax.put("device_id", deviceId);
            if (!companyIds.contains(tax.getString("company_id"))) {
                companyIds.add(tax.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tax;
    }

    /**
     * Maps one time-log row to its sync JSON. The row must carry numeric lastcontinuedate,
     * entrydate and created_date strings; a null or non-numeric value stops the mapping there.
     */
    public JSONObject timeLogToJson(Cursor csr) {
        JSONObject taskLine = new JSONObject();
        try {
            taskLine.put("timelogtocompany", csr.getString(csr.getColumnIndex("timelogtocompany")) != null ? csr.getString(csr.getColumnIndex("timelogtocompany")) : "");
            taskLine.put("company_id", csr.getString(csr.getColumnIndex("timelogtocompany")) != null ? csr.getString(csr.getColumnIndex("timelogtocompany")) : "");
            if (csr.getString(csr.getColumnIndex("sync_date")).equals("0")) {
                taskLine.put("sync_date", AppUtils.formatSyncDate(0L));
            } else {
                taskLine.put("sync_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("sync_date")))));
            }
            taskLine.put("notes", csr.getString(csr.getColumnIndex("notes")) != null ? csr.getString(csr.getColumnIndex("notes")) : "");
            taskLine.put("lastcontinuedate", AppUtils.formatDate(Long.parseLong(csr.getString(csr.getColumnIndex("lastcontinuedate"))), "UTC"));
            // Stored elapsed time is divided by 1000 on the way out, so 90000 becomes 90.0. A
            // stored 0 is sent as 0.0 without dividing.
            taskLine.put("lastelapsedtime", csr.getFloat(csr.getColumnIndex("lastelapsedtime")) != 0.0F ? csr.getFloat(csr.getColumnIndex("lastelapsedtime")) / 1000.0F : 0.0);
            taskLine.put("uniqueidentifier", csr.getString(csr.getColumnIndex("pk")) != null ? csr.getString(csr.getColumnIndex("pk")) : "");
            taskLine.put("timelogtotask", csr.getString(csr.getColumnIndex("timelogtotask")) != null ? csr.getString(csr.getColumnIndex("timelogtotask")) : "");
            if (csr.getString(csr.getColumnIndex("modificationdate")).equals("0")) {
                taskLine.put("modificationdate", AppUtils.formatSyncDate(0L));
            } else {
                taskLine.put("modificationdate", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("modificationdate")))));
            }
            taskLine.put("is_delete", csr.getInt(csr.getColumnIndex("isdeleted")));
            taskLine.put("second", csr.getString(csr.getColumnIndex("second")) != null ? csr.getString(csr.getColumnIndex("second")) : "");
            taskLine.put("syncid", csr.getString(csr.getColumnIndex("syncid")) != null ? csr.getString(csr.getColumnIndex("syncid")) : "");
            taskLine.put("timelogtotaskinfo", csr.getString(csr.getColumnIndex("timelogtotaskinfo")) != null ? csr.getString(csr.getColumnIndex("timelogtotaskinfo")) : "");
            taskLine.put("entrydate", AppUtils.formatDate(Long.parseLong(csr.getString(csr.getColumnIndex("entrydate"))), "UTC"));
            taskLine.put("invoiceid", csr.getString(csr.getColumnIndex("invoiceid")) != null ? csr.getString(csr.getColumnIndex("invoiceid")) : "");
            // created_date is parsed directly here, with no "0" shortcut as for sync_date, so "0"
            // still goes through Long.parseLong and formats as time zero.
            taskLine.put("created_date", AppUtils.formatSyncDate(Long.parseLong(csr.getString(csr.getColumnIndex("created_date")))));
            taskLine.put("iscreatedinvoice", csr.getString(csr.getColumnIndex("iscreatedinvoice")) != null ? csr.getString(csr.getColumnIndex("iscreatedinvoice")) : "");
            taskLine.put("iscontinue", csr.getInt(csr.getColumnIndex("iscontinue")) != 0 ? csr.getInt(csr.getColumnIndex("iscontinue")) : 0);
            taskLine.put("device_id", deviceId);
            if (!companyIds.contains(taskLine.getString("company_id"))) {
                companyIds.add(taskLine.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskLine;
    }
}
