package com.evdedor.classes;

import android.database.Cursor;
import androidx.work.Worker;
import com.evdedor.network.ImageLoader;
import com.evdedor.e.SyncCallback;
import com.evdedor.g.DatabaseHelper2;
import com.evdedor.g.DbColumns;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Worker that serializes database rows into JSON for backup and sync, collecting the company ids
 * those rows reference in companyIds as it goes.
 */
public class MyWorkManager extends Worker implements SyncCallback {

	DatabaseHelper2 dbHelper;
	ImageLoader imageLoader;
	String deviceId="";
	// Company ids referenced by the records serialized so far
	ArrayList<String>companyIds=new ArrayList<>();

	/**
	 * Wraps each table's array under the key the backup format expects. A null array leaves its
	 * key out, because org.json removes a key whose value is null.
	 */
	public JSONObject toBackupJson(JSONArray companyInfos, JSONArray categoryInfos, JSONArray creditnoteInfos,
								   JSONArray estimateInfos, JSONArray expenseinfos, JSONArray invoiceInfos,
								   JSONArray peopleInfos, JSONArray tasknlineinfo, JSONArray projectInfos,
								   JSONArray taskInfos, JSONArray timeloginfos, JSONArray itemline_infos,
								   JSONArray newitem_infos, JSONArray payment_infos, JSONArray tax_infos,
								   JSONArray images_info, JSONArray usedtax_info, JSONArray title_info,
								   JSONArray appsettings_info,JSONArray discount_info,
								   JSONArray used_discount_info,JSONArray activitylog_info,JSONArray paymentMethodInfo) {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("companiesinfo",companyInfos);
			jsonObject.put("categoryinfo", categoryInfos);
			jsonObject.put("creditnoteinfo", creditnoteInfos);
			jsonObject.put("estimateinfo",estimateInfos);
			jsonObject.put("expenseinfo", expenseinfos);
			jsonObject.put("invoiceinfo",invoiceInfos);
			jsonObject.put("people", peopleInfos);
			jsonObject.put("tasklineinfo",tasknlineinfo);
			jsonObject.put("projectinfo", projectInfos);
			jsonObject.put("taskinfo",taskInfos);
			jsonObject.put("timeloginfo", timeloginfos);
			jsonObject.put("itemlineinfo", itemline_infos);
			jsonObject.put("newiteminfo", newitem_infos);
			jsonObject.put("paymentinfo", payment_infos);
			jsonObject.put("taxinfo", tax_infos);
			jsonObject.put("imageinfo", images_info);
			jsonObject.put("usedtaxinfo", usedtax_info);
			jsonObject.put("titleinfo", title_info);
			jsonObject.put("app_settings",appsettings_info);
			jsonObject.put("discountinfo",discount_info);
			jsonObject.put("useddiscountinfo",used_discount_info);
			jsonObject.put("activity_log",activitylog_info);
			jsonObject.put("paymentmethods", paymentMethodInfo);

		} catch (JSONException e) {
			// Only a JSONException from put is caught; the object is returned with whatever keys
			// were added before it.
			e.printStackTrace();
		}

		return jsonObject;
	}


	/**
	 * Serializes one settings row at the cursor's current position; the caller owns positioning
	 * and closing the cursor.
	 */
	public JSONObject toSettingJson(Cursor cursor) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("uniqueidentifier",cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
			jsonObject.put("name",cursor.getString(cursor.getColumnIndexOrThrow("name")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("name")) : "");
			jsonObject.put("value",cursor.getString(cursor.getColumnIndexOrThrow("value")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("value")) : "");
			jsonObject.put("type",cursor.getString(cursor.getColumnIndexOrThrow("type")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("type")) : "");
			jsonObject.put("extra1",cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
			jsonObject.put("extra2",cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
			jsonObject.put("extra3",cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");

			jsonObject.put("discounttocompany",cursor.getString(cursor.getColumnIndexOrThrow("discounttocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discounttocompany")) : "");
			// "company_id" is filled from the "discounttocompany" column, so both keys always
			// carry the same value.
			jsonObject.put("company_id",cursor.getString(cursor.getColumnIndexOrThrow("discounttocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discounttocompany")) : "");
			// A null "modificationdate" makes equals throw here, so that column must be non-null
			// for the row to serialize past this point.
			if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
				jsonObject.put("modificationdate",AppUtils.formatTimestamp(0L));
			} else {
				jsonObject.put("modificationdate",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
			}
			jsonObject.put("created_user_id",cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.ColumnNames2.createdUserIdColumn())));
			// Records without a creation date fall back to their modification date
			if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")) == null || cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
				// The fallback parses "modificationdate", so a row with no creation date and a
				// non-numeric modification date fails here with a NumberFormatException.
				jsonObject.put("created_date",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
			}else{
				jsonObject.put("created_date",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
			}
			// The literal "0" is treated as an unset sync date and formatted as timestamp zero
			// rather than parsed.
			if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
				jsonObject.put("sync_date",AppUtils.formatTimestamp(0L));
			} else {
				jsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
			}
			jsonObject.put("is_delete",cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
			// deviceId starts empty, so rows serialized before it is assigned carry an empty
			// device id.
			jsonObject.put("device_id",deviceId);
			// The same company id is recorded once however many rows reference it; contains on an
			// ArrayList scans the whole list each time.
			if (!companyIds.contains(jsonObject.getString("company_id"))){
				companyIds.add(jsonObject.getString("company_id"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject;
	}


	/**
	 * Serializes one estimate row at the cursor's current position and resolves its company
	 * through the database helper.
	 */
	public JSONObject toEstimateJson(Cursor cursor) {
		JSONObject jsonObject = new JSONObject();
		try {
			// Missing discount values default to "0" rather than the empty string used for most
			// text columns.
			jsonObject.put("discountvalue",cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) : "0");
			jsonObject.put("notes",cursor.getString(cursor.getColumnIndexOrThrow("notes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("notes")) : "");
			// A missing currency defaults to the "en_US" locale code.
			jsonObject.put("selectedcurrency",cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) : "en_US");
			jsonObject.put("estimatetoitemline",cursor.getString(cursor.getColumnIndexOrThrow("estimatetoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetoitemline")) : "");
			jsonObject.put("selectedtemplate",cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) : "");
			jsonObject.put("extra2",cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
			jsonObject.put("discount",cursor.getString(cursor.getColumnIndexOrThrow("discount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discount")) : "");
			jsonObject.put("extra3",cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
			jsonObject.put("uniqueidentifier",cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
			jsonObject.put("extra1",cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
			// The conditional yields the column's int value in every case, including when it is 0.
			jsonObject.put("type",cursor.getInt(cursor.getColumnIndexOrThrow("type")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("type")) : 0);
			jsonObject.put("is_delete",cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
			// Values that AppUtils.isInvalidNumber flags are sent as 0.0; JSONObject.put also
			// throws on NaN and infinite doubles, which would otherwise abort the row.
			jsonObject.put("amointpaid",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid")));
			jsonObject.put("taxvalue",cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) : "");
			jsonObject.put("number",cursor.getString(cursor.getColumnIndexOrThrow("number")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("number")) : "");
			jsonObject.put("estimatetotaskline",cursor.getString(cursor.getColumnIndexOrThrow("estimatetotaskline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetotaskline")) : "");
			jsonObject.put("total",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))) ? 0.0 :cursor.getDouble(cursor.getColumnIndexOrThrow("total")));
			// The entry date must be a numeric string; the formatted value is computed twice, once
			// for the null test and once to store, and "0" is used only when formatDate returns
			// null.
			jsonObject.put("entrydate",AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))),"UTC") != null ? AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))),"UTC") : "0");
			jsonObject.put("terms",cursor.getString(cursor.getColumnIndexOrThrow("terms")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("terms")) : "");
			jsonObject.put("estimatetopeople",cursor.getString(cursor.getColumnIndexOrThrow("estimatetopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetopeople")) : "");
			jsonObject.put("status",cursor.getString(cursor.getColumnIndexOrThrow("state")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("state")) :"");
			jsonObject.put("estimateheader",cursor.getString(cursor.getColumnIndexOrThrow("estimateheader"))!= null ? cursor.getString(cursor.getColumnIndexOrThrow("estimateheader")) : "");
			jsonObject.put("amount",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("ammount"))) ? 0.0 :cursor.getDouble(cursor.getColumnIndexOrThrow("ammount")));
			jsonObject.put("estimatestatus",cursor.getString(cursor.getColumnIndexOrThrow("estimatestatus")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatestatus")) : "");
			// As with the other date columns, "0" means unset and a null value throws on equals.
			if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
				jsonObject.put("sync_date",AppUtils.formatTimestamp(0L));
			} else {
				jsonObject.put("sync_date",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
			}
			jsonObject.put("estimatetoimageinfo",cursor.getString(cursor.getColumnIndexOrThrow("estimatetoimageinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetoimageinfo")) : "");
			jsonObject.put("discountdec",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec"))) ? 0.0 :cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec")) );
			jsonObject.put("estimatetousedtax",cursor.getString(cursor.getColumnIndexOrThrow("estimatetousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetousedtax")) : "");
			jsonObject.put("shippingmethod",cursor.getString(cursor.getColumnIndexOrThrow("shippingmethod")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("shippingmethod")) : "");
			if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
				jsonObject.put("modificationdate",AppUtils.formatTimestamp(0L));
			} else {
				jsonObject.put("modificationdate",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
			}
			jsonObject.put("folder",cursor.getString(cursor.getColumnIndexOrThrow("folder")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("folder")) : "");
			jsonObject.put("pono",cursor.getString(cursor.getColumnIndexOrThrow("pono")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pono")) : "");
			jsonObject.put("created_user_id",cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.ColumnNames2.createdUserIdColumn())));
			jsonObject.put("subtotal",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal"))) ? 0.0 :cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal")) );
			// "estimatetousedtax" was already put above; putting it again overwrites it with the
			// same value.
			jsonObject.put("estimatetousedtax",cursor.getString(cursor.getColumnIndexOrThrow("estimatetousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetousedtax")) : "");
			jsonObject.put("estimateId",cursor.getInt(cursor.getColumnIndexOrThrow("estimateid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("estimateid")) : 0);
			// Unlike toSettingJson, a null "created_date" is not handled here and throws on
			// equals.
			if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
				jsonObject.put("created_date",AppUtils.formatTimestamp(0L));
			} else {
				jsonObject.put("created_date",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
			}
			
			jsonObject.put("shippingcost",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("shippingcost"))) ? 0.0 :cursor.getDouble(cursor.getColumnIndexOrThrow("shippingcost")) );
			// The estimate's company is resolved through its client
			jsonObject.put("company_id",dbHelper.findCompanyId("estimateinfo", jsonObject.getString("estimatetopeople"),0));
			// If findCompanyId returned null, put would have removed "company_id", and getString
			// then throws a JSONException that stops this block before "device_id" is added.
			if (!companyIds.contains(jsonObject.getString("company_id"))){
				companyIds.add(jsonObject.getString("company_id"));
			}
			jsonObject.put("device_id",deviceId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject;
	}

}
