package com.evdedor.Service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import com.evdedor.Models.SettingRecord;
import com.evdedor.database.ModuleIds;
import com.evdedor.database.DatabaseHelper;
import com.evdedor.database.DatabaseAccess;
import com.evdedor.config.AppState;
import com.evdedor.classes.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs sync work for UPLOAD, DOWNLOAD and DELETE requests on the IntentService worker thread, one
 * intent at a time. The fields below live as long as the service instance, so values from one
 * intent can still be there when the next one is handled.
 */
public class SyncData extends IntentService {
	SharedPreferences preferences;
	DatabaseHelper database;
	String deviceId="";
	int remainingItems = 0;
	/**
	 * Collects every company id seen by the *ToJson methods during a run, without duplicates. It
	 * is never cleared here, so ids keep adding up across intents handled by the same instance. A
	 * row whose company column is null adds the empty string.
	 */
	ArrayList<String> companyIds = new ArrayList<>();
	String contactKey="",lastError="",invoiceStatus="",fourthKeyValue="",estimateFilter="",invoiceType="",salesFilter="",eighthKeyValue="",ninthKeyValue="",tenthKeyValue="",eleventhKeyValue="";

	JSONArray itemLineInfo = new JSONArray(),newItemInfo=new JSONArray();
	JSONArray projectInfo = new JSONArray();ArrayList<JSONArray> proformaBatches=new ArrayList<>();

	/**
	 * Builds the upload JSON for one contact row at the cursor's current position. Text columns
	 * that are null become "", and the currency falls back to "en_US". Any exception is caught and
	 * printed, so the caller gets an object holding only the keys put before the failing column.
	 */
	public JSONObject personToJson(Cursor oCursor) {

		JSONObject json = new JSONObject();

		try {

			String signature = "";

			// A signature blob is sent as Base64 text. A row without one sends "".
			if(oCursor.getBlob(oCursor.getColumnIndex("signature")) != null){
				signature = AppUtils.encodeBase64(oCursor.getBlob(oCursor.getColumnIndex("signature")), 0);

			}

			json.put("selectedcurrency",oCursor.getString(oCursor.getColumnIndex("selectedcurrency"))!= null ? oCursor.getString(oCursor.getColumnIndex("selectedcurrency")): "en_US");
			json.put("vatno",oCursor.getString(oCursor.getColumnIndex("vatno"))!= null ? oCursor.getString(oCursor.getColumnIndex("vatno")): "");
			json.put("ba_state",oCursor.getString(oCursor.getColumnIndex("ba_state"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_state")): "");
			json.put("extra2",oCursor.getString(oCursor.getColumnIndex("extra2"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra2")): "");
			json.put("extra3",oCursor.getString(oCursor.getColumnIndex("extra3"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra3")): "");
			// The local "pk" column goes out as "uniqueidentifier", the key the other side matches
			// records by.
			json.put("uniqueidentifier",oCursor.getString(oCursor.getColumnIndex("pk"))!= null ? oCursor.getString(oCursor.getColumnIndex("pk")): "");
			json.put("mobileno",oCursor.getString(oCursor.getColumnIndex("mobileno"))!= null ? oCursor.getString(oCursor.getColumnIndex("mobileno")): "");
			json.put("extra1",oCursor.getString(oCursor.getColumnIndex("extra1"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra1")): "");
			json.put("extra3",oCursor.getString(oCursor.getColumnIndex("extra3"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra3")): "");
			// getInt on a NULL column yields 0 in an SQLite cursor, so a missing flag is sent as
			// not deleted.
			json.put("is_delete",oCursor.getInt(oCursor.getColumnIndex("isdeleted")));
			json.put("internalnotes",oCursor.getString(oCursor.getColumnIndex("internalnotes"))!= null ? oCursor.getString(oCursor.getColumnIndex("internalnotes")): "");
			json.put("ba_zip",oCursor.getString(oCursor.getColumnIndex("ba_zip"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_zip")): "");

			// Dates are stored as strings of epoch numbers. "0" is passed to formatDate as 0
			// directly, and any other value must parse as a long. A null or non-numeric value
			// throws, and the outer catch stops filling the object at this point.
			if(oCursor.getString(oCursor.getColumnIndex("sync_date")).equals("0")) {
				json.put("sync_date", AppUtils.formatDate(0));
			} else {
				json.put("sync_date", AppUtils.formatDate(Long
                        .parseLong(oCursor.getString(oCursor.getColumnIndex("sync_date")))));
			}
			json.put("ba_country",oCursor.getString(oCursor.getColumnIndex("ba_country"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_country")): "");
			json.put("from",oCursor.getString(oCursor.getColumnIndex("froma"))!= null ? oCursor.getString(oCursor.getColumnIndex("froma")): "");
			json.put("homeno",oCursor.getString(oCursor.getColumnIndex("homeno"))!= null ? oCursor.getString(oCursor.getColumnIndex("homeno")): "");
			json.put("syncid",oCursor.getString(oCursor.getColumnIndex("synchid"))!= null ? oCursor.getString(oCursor.getColumnIndex("synchid")): "");
			json.put("organization",oCursor.getString(oCursor.getColumnIndex("organixation"))!= null ? oCursor.getString(oCursor.getColumnIndex("organixation")): "");
			json.put("lastname",oCursor.getString(oCursor.getColumnIndex("lastname"))!= null ? oCursor.getString(oCursor.getColumnIndex("lastname")): "");
			json.put("sa_country",oCursor.getString(oCursor.getColumnIndex("sa_country"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_country")): "");
			json.put("defaultterms",oCursor.getInt(oCursor.getColumnIndex("defaultterms"))!=0 ? oCursor.getInt(oCursor.getColumnIndex("defaultterms")): 0);
			json.put("peopletocompany",oCursor.getString(oCursor.getColumnIndex("peopletocompany"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletocompany")) : "");
			// company_id repeats peopletocompany so that every entity type exposes the same key
			// for the companyIds bookkeeping at the end.
			json.put("company_id",oCursor.getString(oCursor.getColumnIndex("peopletocompany"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletocompany")) : "");
			json.put("peopletoproject",oCursor.getString(oCursor.getColumnIndex("peopletoproject"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletoproject")) : "");
			json.put("status",oCursor.getString(oCursor.getColumnIndex("status"))!= null ? oCursor.getString(oCursor.getColumnIndex("status")): "");
			json.put("firstname",oCursor.getString(oCursor.getColumnIndex("firstname"))!= null ? oCursor.getString(oCursor.getColumnIndex("firstname")): "");
			json.put("signature",signature);
			json.put("fromid",oCursor.getInt(oCursor.getColumnIndex("fromid"))!= 0 ? oCursor.getInt(oCursor.getColumnIndex("fromid")): 0);
			json.put("sa_street1",oCursor.getString(oCursor.getColumnIndex("sa_street1"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_street1")): "");
			json.put("sa_street2",oCursor.getString(oCursor.getColumnIndex("sa_street2"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_street2")): "");
			json.put("peopletoinvoice",oCursor.getString(oCursor.getColumnIndex("peopletoinvoice"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletoinvoice")): "");
			json.put("faxno",oCursor.getString(oCursor.getColumnIndex("faxno"))!= null ? oCursor.getString(oCursor.getColumnIndex("faxno")): "");
			json.put("peopletoexpense",oCursor.getString(oCursor.getColumnIndex("peopletoexpense"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletoexpense")): "");
			json.put("peopletocreditnote",oCursor.getString(oCursor.getColumnIndex("peopletocreditnote"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletocreditnote")): "");
			json.put("peopletoestimate",oCursor.getString(oCursor.getColumnIndex("peopletoestimate"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletoestimate")): "");
			json.put("email",oCursor.getString(oCursor.getColumnIndex("email"))!= null ? oCursor.getString(oCursor.getColumnIndex("email")): "");
			json.put("sortingstring",oCursor.getString(oCursor.getColumnIndex("sortingstring"))!= null ? oCursor.getString(oCursor.getColumnIndex("sortingstring")): "");
			json.put("ba_street2",oCursor.getString(oCursor.getColumnIndex("ba_street2"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_street2")): "");
			json.put("sa_city",oCursor.getString(oCursor.getColumnIndex("sa_city"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_city")): "");
			json.put("ba_street1",oCursor.getString(oCursor.getColumnIndex("ba_street1"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_street1")): "");
			json.put("sa_state",oCursor.getString(oCursor.getColumnIndex("sa_state"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_state")): "");

			if(oCursor.getString(oCursor.getColumnIndex("modificationdate")).equals("0")) {
				json.put("modificationdate", AppUtils.formatDate(0));
			} else {
				json.put("modificationdate", AppUtils.formatDate(Long
						.parseLong(oCursor.getString(oCursor.getColumnIndex("modificationdate")))));
			}
			json.put("peopletoimageinfo",oCursor.getString(oCursor.getColumnIndex("peopletoimageinfo"))!= null ? oCursor.getString(oCursor.getColumnIndex("peopletoimageinfo")): "");
			json.put("sa_zip",oCursor.getString(oCursor.getColumnIndex("sa_zip"))!= null ? oCursor.getString(oCursor.getColumnIndex("sa_zip")): "");
			json.put("businessno",oCursor.getString(oCursor.getColumnIndex("businessno"))!= null ? oCursor.getString(oCursor.getColumnIndex("businessno")): "");
			json.put("peopleid",oCursor.getInt(oCursor.getColumnIndex("peopleid"))!=0 ? oCursor.getInt(oCursor.getColumnIndex("peopleid")): 0);
			json.put("ba_city",oCursor.getString(oCursor.getColumnIndex("ba_city"))!= null ? oCursor.getString(oCursor.getColumnIndex("ba_city")): "");
			
			if(oCursor.getString(oCursor.getColumnIndex("created_date")).equals("0")) {
				json.put("created_date", AppUtils.formatDate(0));
			} else {
				json.put("created_date", AppUtils.formatDate(Long
						.parseLong(oCursor.getString(oCursor.getColumnIndex("created_date")))));
			}
			// deviceId is set in onHandleIntent before uploading. If this is called outside that
			// path, it sends whatever value an earlier run left, or "".
			json.put("device_id",deviceId);

			// Must run after company_id has been put. If an earlier put throws, this step is
			// skipped and the id is not recorded.
			if(!companyIds.contains(json.getString("company_id"))) {
				companyIds.add(json.getString("company_id"));
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return json;
	}

	/**
	 * Same mapping rules as personToJson, for a project row. The company id is read from the
	 * column "projectocompany".
	 */
	public JSONObject projectToJson(Cursor oCursor) {

		JSONObject json = new JSONObject();

		try {

			if(oCursor.getString(oCursor.getColumnIndex("sync_date")).equals("0")) {
				json.put("sync_date", AppUtils.formatDate(0));
			} else {
				json.put("sync_date", AppUtils.formatDate(Long
						.parseLong(oCursor.getString(oCursor.getColumnIndex("sync_date")))));
			}
			json.put("projecttopeople",oCursor.getString(oCursor.getColumnIndex("projecttopeople"))!= null ? oCursor.getString(oCursor.getColumnIndex("projecttopeople")): "");
			json.put("projectname",oCursor.getString(oCursor.getColumnIndex("projectname"))!= null ? oCursor.getString(oCursor.getColumnIndex("projectname")): "");
			json.put("extra2",oCursor.getString(oCursor.getColumnIndex("extra2"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra2")): "");
			json.put("extra3",oCursor.getString(oCursor.getColumnIndex("extra3"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra3")): "");			
			json.put("uniqueidentifier",oCursor.getString(oCursor.getColumnIndex("pk"))!= null ? oCursor.getString(oCursor.getColumnIndex("pk")): "");
			json.put("projecttotaskinfo",oCursor.getString(oCursor.getColumnIndex("projecttotaskinfo"))!= null ? oCursor.getString(oCursor.getColumnIndex("projecttotaskinfo")): "");
			json.put("projecttocompany",oCursor.getString(oCursor.getColumnIndex("projectocompany"))!= null ? oCursor.getString(oCursor.getColumnIndex("projectocompany")): "");
			json.put("company_id",oCursor.getString(oCursor.getColumnIndex("projectocompany"))!= null ? oCursor.getString(oCursor.getColumnIndex("projectocompany")): "");
			json.put("extra1",oCursor.getString(oCursor.getColumnIndex("extra1"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra1")): "");
			if(oCursor.getString(oCursor.getColumnIndex("modificationdate")).equals("0")) {
				json.put("modificationdate", AppUtils.formatDate(0));
			} else {
				json.put("modificationdate", AppUtils.formatDate(Long
						.parseLong(oCursor.getString(oCursor.getColumnIndex("modificationdate")))));
			}
			json.put("is_delete",oCursor.getInt(oCursor.getColumnIndex("isdeleted")));
			json.put("syncid",oCursor.getString(oCursor.getColumnIndex("syncid"))!= null ? oCursor.getString(oCursor.getColumnIndex("syncid")): "");
			json.put("projecttotask",oCursor.getString(oCursor.getColumnIndex("projecttotask"))!= null ? oCursor.getString(oCursor.getColumnIndex("projecttotask")): "");
			// Unlike the other dates, created_date is parsed with no "0" branch, so the stored
			// value must be a parsable long.
			json.put("created_date", AppUtils.formatDate(Long
					.parseLong(oCursor.getString(oCursor.getColumnIndex("created_date")))));
			json.put("device_id", deviceId);

			if(!companyIds.contains(json.getString("company_id"))) {
				companyIds.add(json.getString("company_id"));
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return json;
	}

	/**
	 * Maps one settings row. user_value, settings_for, type and is_delete are sent as integers,
	 * and the company comes from "settingstocompany".
	 */
	public JSONObject settingToJson(Cursor oCursor) {

		JSONObject json = new JSONObject();

		try {
			
			json.put("setting_key",oCursor.getString(oCursor.getColumnIndex("settingkey"))!= null ? oCursor.getString(oCursor.getColumnIndex("settingkey")): "");
			json.put("user_value",oCursor.getInt(oCursor.getColumnIndex("uservalue")));
			json.put("settings_for",oCursor.getInt(oCursor.getColumnIndex("settingsfor")));
			json.put("extra1",oCursor.getString(oCursor.getColumnIndex("extra1"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra1")): "");
			json.put("extra2",oCursor.getString(oCursor.getColumnIndex("extra2"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra2")): "");
			json.put("company_id",oCursor.getString(oCursor.getColumnIndex("settingstocompany"))!= null ? oCursor.getString(oCursor.getColumnIndex("settingstocompany")): "");
			if(oCursor.getString(oCursor.getColumnIndex("modificationdate")).equals("0")) {
				json.put("modificationdate", AppUtils.formatDate(0));
			} else {
				json.put("modificationdate", AppUtils.formatDate(Long
						.parseLong(oCursor.getString(oCursor.getColumnIndex("modificationdate")))));
			}
			json.put("extra3",oCursor.getString(oCursor.getColumnIndex("extra3"))!= null ? oCursor.getString(oCursor.getColumnIndex("extra3")): "");
			json.put("type",oCursor.getInt(oCursor.getColumnIndex("type")));
			json.put("is_delete",oCursor.getInt(oCursor.getColumnIndex("isdeleted")));
			json.put("device_id", deviceId);

			if(!companyIds.contains(json.getString("company_id"))) {
				companyIds.add(json.getString("company_id"));
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return json;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Channels exist only from API 26 on, and one must be created before a notification can be
		// posted on it. startForeground keeps the service in the foreground while it works.
		// Creating a channel that already exists is harmless, so repeating this on every onCreate
		// is fine.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String NOTIFICATION_CHANNEL_ID = "my_channel_01";
			String channelName = "Channel human readable title";

			NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.createNotificationChannel(chan);

			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
			Notification notification = notificationBuilder.setContentTitle("").setContentText("").build();
			startForeground(1, notification);
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
        // Checked before anything else, so a refused sync touches neither preferences nor the
        // database.
        if(!AppUtils.isSyncAllowed( getApplicationContext()) )
            return;
        preferences = getApplicationContext().getSharedPreferences(
				"MI_Pref", MODE_PRIVATE);
		// A fresh helper is made for every intent. database.open() is called only in the UPLOAD
		// and DOWNLOAD branches.
		database = new DatabaseHelper(getApplicationContext());

		if (intent != null) {

			if (intent.getStringExtra("url") != null
					&& intent.getStringExtra("url").equals("UPLOAD")) {

				// Syncing proceeds only when the flag is present and true. A missing key counts as
				// off.
				if ((preferences.contains("sync_status") && preferences
						.getBoolean("sync_status", false))) {
					AppUtils.prepareSync(getApplicationContext());
					database.open();
                    // Read before uploadChanges so that every serialized row carries this device's
                    // id.
                    deviceId = AppUtils.getDeviceId(getApplicationContext());
					try {
						// These fields outlive a single intent, so they are reset first. Otherwise
						// a setting deleted since the last run would keep its old value.
						contactKey = "";
						lastError = "";
						eleventhKeyValue = "";
						invoiceStatus = "";
						fourthKeyValue = "";
						estimateFilter = "";
						invoiceType = "";
						salesFilter = "";
						eighthKeyValue = "";
						ninthKeyValue = "";
						tenthKeyValue = "";
						List<SettingRecord> list = database.getSettings();
						// Each record is checked against every id. If several records share a
						// type, the last one in the list wins.
						for (SettingRecord record : list) {
							if (record.getType() == ModuleIds.Companion.getContactKeyId()) {
								contactKey = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getLastErrorId()) {
								lastError = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getEleventhKeyId()) {
								eleventhKeyValue = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getFourthKeyId()) {
								fourthKeyValue = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getInvoiceStatusId()) {
								invoiceStatus = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getEstimateFilterId()) {
								estimateFilter = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getInvoiceTypeId()) {
								invoiceType = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getSalesFilterId()) {
								salesFilter = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getEighthKeyId()) {
								eighthKeyValue = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getNinthKeyId()) {
								ninthKeyValue = String.valueOf(record.getValue());
							}

							if (record.getType() == ModuleIds.Companion.getTenthKeyId()) {
								tenthKeyValue = String.valueOf(record.getValue());
							}

						}
						uploadChanges();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} else if (intent.getStringExtra("url") != null
					&& intent.getStringExtra("url").equals("DOWNLOAD")) {

				if ((preferences.contains("sync_status") && preferences
						.getBoolean("sync_status", false))) {
					AppUtils.prepareSync(getApplicationContext());
					database.open();
					// Write-ahead logging is turned on before downloading, so reads from other
					// components are not blocked while the sync writes. It is skipped when the
					// helper has no open database.
					SQLiteDatabase db = database.sqLiteDatabase;
					if(db!=null) db.enableWriteAheadLogging();

					// 0 and 8 match the values of View.VISIBLE and View.GONE.
					setProgressVisibility(0);
					Intent i = new Intent("REFRESH_DATA");
					// setPackage limits these broadcasts to receivers inside this app.
					i.setPackage(getApplication().getPackageName());
					i.putExtra("ISUPDATE", false);
					i.putExtra("Animation", "start");

					// The shared progress is set to 25 before the SHOW_PROGRESS broadcast, so
					// receivers reading AppState on that broadcast see the new value.
					AppState.syncProgress = 25;
					Intent j = new Intent("SHOW_PROGRESS");
					j.setPackage(getApplication().getPackageName());
					j.putExtra("syncStatus", true);
					j.putExtra("isUpdateSync", true);
					sendBroadcast(i);
					sendBroadcast(j);
					// Starts the download chain with 0 and an empty string as its first arguments.
					sendSyncRequest(0, "");
				}

			}else if(intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("DELETE")){
				// DELETE uses its own DatabaseAccess, opened and closed around clearData. It does
				// not call prepareSync or open the DatabaseHelper.
				if ((preferences.contains("sync_status") && preferences
						.getBoolean("sync_status", false))) {
					// The start animation is sent before clearing and the stop animation after it,
					// so the UI brackets the whole wipe.
					Intent br = new Intent("REFRESH_DATA");
					br.setPackage(getApplication().getPackageName());
					br.putExtra("Animation", "start");
					sendBroadcast(br);

					setProgressVisibility(0);
					DatabaseAccess accessData = new DatabaseAccess(getApplicationContext());
					accessData.open();
					accessData.clearData(getApplicationContext());
					accessData.close();

					Intent brStop = new Intent("REFRESH_DATA");
					brStop.setPackage(getApplication().getPackageName());
					brStop.putExtra("Animation", "stop");
					sendBroadcast(brStop);

					setProgressVisibility(8);
				}
			}
		}
	}



}
