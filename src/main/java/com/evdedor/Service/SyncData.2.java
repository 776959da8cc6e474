package com.evdedor.Service;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import com.evdedor.classes.AppUtils;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.config.AppState;
import com.evdedor.database.DatabaseHelper;
import com.evdedor.database.SyncColumns;
import constants.AppConstants;
import com.evdedor.network.CryptoUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncData extends IntentService {
	
	DatabaseHelper database;
	String deviceId="",accountId ="";
	int itemCount = 0;
	int itemLineCount = 0;
	int paymentCount = 0;
	ArrayList<String> companyIds = new ArrayList<>();
	String estimateFilter = "";
	String eighthKeyValue = "";
	String ninthKeyValue = "";
	String tenthKeyValue = "";
	String eleventhKeyValue = "";
	JSONArray settings = new JSONArray();
	JSONArray customers = new JSONArray();
	JSONArray people = new JSONArray();
	JSONArray actions = new JSONArray();
	JSONArray changeActions = new JSONArray();
	JSONArray extras = new JSONArray();
	ArrayList<JSONArray> pendingBatches = new ArrayList<>();
	ArrayList<JSONArray> productBatches = new ArrayList<>();
	boolean isFullSync = false;

	/**
	 * Reports progress, then sends one sync request carrying at most one pending batch. Call it
	 * repeatedly to drain pendingBatches.
	 */
	private void sendProgressAndBatch() {
		// Outside a full sync, progress jumps straight to 25 and updateProgress(0) marks syncing
		// as started. The "start" animation broadcast goes out after SHOW_PROGRESS.
		if (!isFullSync) {
			Intent countIntent = new Intent("REFRESH_DATA");
			countIntent.setPackage(getApplication().getPackageName());
			countIntent.putExtra("Animation", "start");
			AppState.isSyncing = true;
			AppState.syncProgress = 25;
			updateProgress(0);
			Intent progressIntent = new Intent("SHOW_PROGRESS");
			progressIntent.setPackage(getApplication().getPackageName());
			progressIntent.putExtra("syncStatus", true);
			progressIntent.putExtra("isUpdateSync", true);
			sendBroadcast(progressIntent);
			
			sendBroadcast(countIntent);
		} else {
			try {
				// Skipping a zero itemCount keeps the percentage division from running with no
				// total, and no Percentage broadcast is sent.
				if(itemCount != 0) {
					// Batches already handed off are itemCount minus the batches still pending.
					// That share maps onto the 40–50% band: with 20 items and 5 pending, round(15
					// * 10.0 / 20) = 8, so progress is 48%.
					itemLineCount	= itemCount - pendingBatches.size();
					AppState.syncProgress = (int) (Math.round(itemLineCount * 10.0 / itemCount) + 40L);

					Intent countIntent = new Intent("REFRESH_DATA");
					countIntent.setPackage(getApplication().getPackageName());
					countIntent.putExtra("Percentage", AppState.syncProgress + "%");

					sendBroadcast(countIntent);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			Intent progressIntent = new Intent("SHOW_PROGRESS");
			progressIntent.setPackage(getApplication().getPackageName());
			progressIntent.putExtra("syncStatus", true);
			progressIntent.putExtra("isUpdateSync", true);
			sendBroadcast(progressIntent);
		}

		JSONObject jsonObject = new JSONObject();
		
		try {
			// This is checked before the batch is removed below, so "is_notify" is "false" while
			// more than one batch is queued. It becomes "true" only for the last batch or for an
			// empty payload.
			if (pendingBatches.size() > 1) {
				jsonObject.put("is_notify", "false");
			} else {
				jsonObject.put("is_notify", "true");
			}
			
			// Only the sixteenth payload slot carries the next pending batch; the others stay empty
			if (pendingBatches.size() > 0) {
				jsonObject.put("data", buildSyncPayload(extras, extras, extras, extras, extras, extras, extras, extras, extras, extras,
						extras, extras, extras, extras, extras, pendingBatches.get(0), extras, extras, extras, extras, extras, extras));
				// The batch is removed only after it is placed in the payload, so each call sends
				// exactly one batch and never sends the same batch twice.
				pendingBatches.remove(0);
			} else {
				jsonObject.put("data", buildSyncPayload(extras, extras, extras, extras, extras, extras, extras, extras, extras, extras,
						extras, extras, extras, extras, extras, extras, extras, extras, extras, extras, extras, extras));
			}
			
			JSONObject request = new JSONObject();
			request.put("data", jsonObject);
			// A JSONException while building the payload skips the request entirely, and the batch
			// stays queued if removal had not been reached.
			sendSyncRequest(request, 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Never returns null. A missing key, or a value that is not an array, yields a new empty
	 * JSONArray.
	 */
	public JSONArray										getArrayOrEmpty(JSONObject json,
																								String key) {
		JSONArray result = new JSONArray();
		try {
			if (json.has(key))
				result = json.getJSONArray(key);
		} catch (Exception e) {
		}
		return result;
	}


	public void requestLogin(final HashMap<String, Object> finalData) {
		String url= AppConstants.SYNC_URL;

		AppUtils.log("calling",url);

		final long startTime = System.currentTimeMillis();
		AppState.isRequestRunning = true;
		SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss.SSS");
		final String startTimeLabel = f.format(Long.valueOf(startTime));

		Request<String> request = new com.android.volley.toolbox.StringRequest(1,
				url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The running flag is cleared before parsing. A bad response therefore
						// cannot leave it set.
						AppState.isRequestRunning = false;
						
						// If the body is not JSON or decryption fails, data stays "" and SyncTask
						// still runs with that empty string.
						String data ="";
						try {
							JSONObject inp = new JSONObject(response);
							try {
								data=CryptoUtils.decrypt("YOUR_ENCRYPTION_KEY", inp.getString("response"));
								
							} catch (GeneralSecurityException e) {
								e.printStackTrace();
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
						}

						SyncTask syncTask = new SyncTask();
						syncTask.execute(data);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure the animation is stopped and updateProgress(8) is called. Because 8
				// is non-zero, that clears isSyncing and hides the progress display.
				AppState.isRequestRunning = false;

				AppUtils.handleVolleyError(error, getApplicationContext());
				AppUtils.onSyncError(getApplicationContext());
				Intent progressIntent = new Intent("REFRESH_DATA");
				progressIntent
						.setPackage(getApplication().getPackageName());
				progressIntent.putExtra("Animation", "stop");
				sendBroadcast(progressIntent);

				updateProgress(8);
			}
		}) {
			@Override
			public Map<String, String> getHeaders() {
				try {
					AppUtils.log("calling","\n"+new JSONObject(AppUtils
							.getRequestHeaders(getApplicationContext())).toString(2));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// The headers are fetched a second time here; the first fetch above is only for
				// logging.
				return AppUtils.getRequestHeaders(getApplicationContext());
			}
			
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				try {
					String encrData = CryptoUtils.encrypt("YOUR_ENCRYPTION_KEY",
							new JSONObject(finalData).toString());
					// accountId is overwritten with the encrypted request body each time the
					// parameters are built.
					accountId = encrData;
					params.put("request", encrData);
					AppUtils.log("calling","\n"+new JSONObject(finalData).toString(2)+"\n"+new JSONObject(
							params).toString(2));
				} catch (Exception e) {

				}
				return params;
			}
		};
		request.setShouldCache(false);
		request
				.setRetryPolicy(new DefaultRetryPolicy(400000, 1,
						1.0f));
		FabricCrashlytics.getInstance().addToRequestQueue(request,"req_login");
	}
	
	/**
	 * Broadcasts the percentage, then decides whether syncing continues.
	 */
	public void updateProgress(int percentage) {
		Intent progressIntent = new Intent("UPDATE_PROGRESS");
		progressIntent.setPackage(getApplication().getPackageName());
		
		progressIntent.putExtra("updateProgress", percentage);
		
		sendBroadcast(progressIntent);

		progressIntent = new Intent("SHOW_PROGRESS");
		progressIntent.setPackage(getApplication().getPackageName());

		// 0 means a sync is starting: the flag is set and no SHOW_PROGRESS is sent. Any other
		// value ends the sync and sends syncStatus false.
		if (percentage == 0) {
			AppState.isSyncing = true;
		} else {
			AppState.isSyncing = false;
			progressIntent.putExtra("syncStatus", false);
			sendBroadcast(progressIntent);
		}
	}

	/**
	 * Serialises one action row. Null text columns become "", and integer columns follow the
	 * cursor's own default for null. Any exception is caught, so a partially filled object can be
	 * returned.
	 */
	public JSONObject actionToJson(final Cursor cursor){
		JSONObject object = new JSONObject();
		try {
			object.put("uniqueidentifier", cursor
					.getString(cursor.getColumnIndex("pk")) != null ? cursor.getString(cursor
					.getColumnIndex("pk")) : "");
			object.put(
					"company_id",
					cursor.getString(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.companyIdColumn())) != null ? cursor
							.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.companyIdColumn()))
							: "");

			object.put(
					"action_uniqueidentifier",
					cursor.getString(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.actionUniqueIdColumn())) != null ? cursor
							.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.actionUniqueIdColumn()))
							: "");
			object.put(
					"module",
					cursor.getInt(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.moduleColumn())));
			object.put(
					"operation",
					cursor.getInt(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.operationColumn())));
			object.put(
					"extra1",
					cursor.getString(cursor
							.getColumnIndex("extra1")) != null ? cursor
							.getString(cursor.getColumnIndex("extra1"))
							: "");
			object.put(
					"extra2",
					cursor.getString(cursor
							.getColumnIndex("extra2")) != null ? cursor
							.getString(cursor.getColumnIndex("extra2"))
							: "");
			
			object.put(
					"extra3",
					cursor.getString(cursor
							.getColumnIndex("extra3")) != null ? cursor
							.getString(cursor.getColumnIndex("extra3"))
							: "");
			
			object.put(
					"name",
					cursor.getString(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.nameColumn())) != null ? cursor
							.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.nameColumn()))
							: "");
			
			object.put(
					"people_id",
					cursor.getString(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.peopleIdColumn())) != null ? cursor
							.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.peopleIdColumn()))
							: "");
			
			object.put(
					"is_delete",
					cursor.getInt(cursor
							.getColumnIndex("isdeleted")));
			
			// "info" is put without a null check. With org.json, putting null removes the key, so
			// a null info leaves the key out.
			object.put(
					"info",
					cursor.getString(cursor
							.getColumnIndex(SyncColumns.ActionColumnsInstance.infoColumn())));
			
			String actionDate = cursor.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.createdDateColumn()));
			// A null or "0" creation date is replaced with the current time, so every action has a
			// creation date.
			if (actionDate != null && !actionDate.equals("0")) {
				object.put(
						"created_date",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.
																	getColumnIndex("created_date")))));
			}
			else {
				object.put("created_date",
						   AppUtils.formatDate(Calendar.getInstance().getTimeInMillis()));
			}
			
			// "0" is formatted as time 0 rather than now. A null modification date throws here,
			// and the rest of the fields, including device_id, are skipped.
			if(cursor.getString(cursor.getColumnIndex(SyncColumns.ActionColumnsInstance.modificationDateColumn())).equals("0")) {
				object.put(
						"modificationdate",
						AppUtils.formatDate(Long.parseLong("0")));		
			} else { 
				object.put(
						"modificationdate",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor
								.getColumnIndex(SyncColumns.ActionColumnsInstance.modificationDateColumn())))));
			}
			object.put("device_id", deviceId);
			// companyIds gathers distinct company ids across every row serialised in this service,
			// including "" for rows with no company.
			if(!companyIds.contains(object.getString("company_id"))){
				companyIds.add(object.getString("company_id"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
	
	/**
	 * Serialises one category row. Exceptions are discarded without logging, so a failure returns
	 * whatever fields were already set.
	 */
	public JSONObject categoryToJson(final Cursor cursor){
		JSONObject object = new JSONObject();
		try {
			
			// A "0" sync date formats as time 0. A null column throws and ends serialisation of
			// this row.
			if(cursor.getString(cursor.getColumnIndex("sync_date")).equals("0")) {
				object.put(
						"sync_date",
						AppUtils.formatDate(Long.parseLong("0")));
			} else {
				object.put(
						"sync_date",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor
								.getColumnIndex("sync_date")))));
			}
			
			object.put(
					"categorytonewitem",
					cursor.getString(cursor
							.getColumnIndex("categorytonewitem")) != null ? cursor
							.getString(cursor.getColumnIndex("categorytonewitem"))
							: "");
			
			object.put(
					"uniqueidentifier",
					cursor.getString(cursor
							.getColumnIndex("pk")) != null ? cursor
							.getString(cursor.getColumnIndex("pk"))
							: "");
			
			if(cursor.getString(cursor.getColumnIndex("modificationdate")).equals("0")) {
				object.put(
						"modificationdate",
						AppUtils.formatDate(Long.parseLong("0")));	
			} else {
				
				object.put(
						"modificationdate",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor
								.getColumnIndex("modificationdate")))));
			}
			
			object.put(
					"is_delete",
					cursor.getInt(cursor
							.getColumnIndex("isdeleted")));
			
			// parentid and mainid are sent as integers, 0 when unset.
			object.put(
					"parentid",
					( cursor.getInt(cursor
							.getColumnIndex("parentid")) != 0 ? cursor.getInt(cursor
							.getColumnIndex("parentid"))
							: 0
							));
			
			object.put(
					"categorytoexpense",
					cursor.getString(cursor
							.getColumnIndex("categorytoexpense")) != null ? cursor
							.getString(cursor.getColumnIndex("categorytoexpense"))
							: "");
			
			object.put(
					"name",
					cursor.getString(cursor
							.getColumnIndex("name")) != null ? cursor
							.getString(cursor.getColumnIndex("name"))
							: "");
			
			if(cursor.getString(cursor.getColumnIndex("created_date")).equals("0")) {
				object.put(
						"created_date",
						AppUtils.formatDate(Long.parseLong("0")));				
			} else {
				object.put(
						"created_date",
						AppUtils.formatDate((Long.parseLong(cursor.getString(cursor
								.getColumnIndex("created_date"))))));				
			}
			
			object.put(
					"mainid",
					( cursor.getInt(cursor
							.getColumnIndex("mainid")) != 0 ? cursor.getInt(cursor
							.getColumnIndex("mainid"))
							: 0));
			
			object.put(
					"categorytocompany",
					cursor.getString(cursor
							.getColumnIndex("categorytocompany")) != null ? cursor
							.getString(cursor.getColumnIndex("categorytocompany"))
							: "");
			
			// company_id repeats categorytocompany so that the shared companyIds bookkeeping below
			// can use one key for both actions and categories.
			object.put(
					"company_id",
					cursor.getString(cursor
							.getColumnIndex("categorytocompany")) != null ? cursor
							.getString(cursor.getColumnIndex("categorytocompany"))
							: "");

			if(!companyIds.contains(object.getString("company_id"))){
				companyIds.add(object.getString("company_id"));
			}
			object.put("device_id", deviceId);
		} catch (Exception e) {}
		return object;
	}
	
	/**
	 * Serialises one company row. As with the other serialisers, an exception returns a partially
	 * filled object.
	 */
	public JSONObject companyToJson(final Cursor cursor) {
		JSONObject object1 = new JSONObject();
		try {
			
			object1.put(
					"country",
					cursor.getString(cursor
							.getColumnIndex("country")) != null ? cursor
							.getString(cursor.getColumnIndex("country"))
							: "");
									
			object1.put(
					"paypalemail",
					cursor.getString(cursor
							.getColumnIndex("paypalemail")) != null ? cursor
							.getString(cursor.getColumnIndex("paypalemail"))
							: "");
			
			object1.put(
					"vatno",
					cursor.getString(cursor
							.getColumnIndex("vatno")) != null ? cursor
							.getString(cursor.getColumnIndex("vatno"))
							: "");
			
			object1.put(
					"extra2",
					cursor.getString(cursor
							.getColumnIndex("extra2")) != null ? cursor
							.getString(cursor.getColumnIndex("extra2"))
							: "");
			
			object1.put(
					"extra3",
					cursor.getString(cursor
							.getColumnIndex("extra3")) != null ? cursor
							.getString(cursor.getColumnIndex("extra3"))
							: "");
			
			object1.put(
					"uniqueidentifier",
					cursor.getString(cursor
							.getColumnIndex("pk")) != null ? cursor
							.getString(cursor.getColumnIndex("pk"))
							: "");
			
			object1.put(
					"extra1",
					cursor.getString(cursor
							.getColumnIndex("extra1")) != null ? cursor
							.getString(cursor.getColumnIndex("extra1"))
							: "");
			
			object1.put(
					"phno",
					cursor.getString(cursor
							.getColumnIndex("phno")) != null ? cursor
							.getString(cursor.getColumnIndex("phno"))
							: "");
			
			object1.put(
					"is_delete",
					cursor.getInt(cursor
							.getColumnIndex("isdeleted")));
			
			// A non-null logo blob is sent as Base64 encoded with flags 0; otherwise the value is
			// "".
			object1.put(
					"companylogo",
					cursor.getBlob(cursor
							.getColumnIndex("companylogo")) != null && !cursor.getBlob(cursor
							.getColumnIndex("companylogo")).equals("") ? AppUtils
							.encodeToBase64(cursor
									.getBlob(cursor.getColumnIndex("companylogo")),
									0) : "");
			
			object1.put(
					"state",
					cursor.getString(cursor
							.getColumnIndex("state")) != null ? cursor
							.getString(cursor.getColumnIndex("state"))
							: "");
			
			object1.put(
					"zip",
					cursor.getString(cursor
							.getColumnIndex("zip")) != null ? cursor
							.getString(cursor.getColumnIndex("zip"))
							: "");
			
			if(cursor.getString(cursor.getColumnIndex("sync_date")).equals("0")) {
				object1.put(
						"sync_date",
						AppUtils.formatDate(Long.parseLong("0")));				
			} else {
				object1.put(
						"sync_date",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor
								.getColumnIndex("sync_date")))));				
			}
			
			object1.put(
					"emailcc",
					cursor.getString(cursor
							.getColumnIndex("emailcc")) != null ? cursor
							.getString(cursor.getColumnIndex("emailcc"))
							: "");
			
			object1.put(
					"isselected",
					( cursor.getInt(cursor
							.getColumnIndex("isselected")) != 0 ? cursor.getInt(cursor
							.getColumnIndex("isselected"))
							: 0));
			
			object1.put(
					"dicountonline",
					( cursor.getInt(cursor
							.getColumnIndex("dicountonline")) != 0 ? cursor.getInt(cursor
							.getColumnIndex("dicountonline"))
							: 0));
			
			// The JSON key "currencylocale" is filled from the column "currencylocal".
			object1.put(
					"currencylocale",
					cursor.getString(cursor
							.getColumnIndex("currencylocal")) != null ? cursor
							.getString(cursor.getColumnIndex("currencylocal"))
							: "");
			
			// org.json rejects NaN and infinite doubles. An invalid rate is therefore sent as 0 so
			// that put does not throw.
			object1.put(
					"defaulthourrate",
					  AppUtils.isInvalidNumber(cursor
							.getDouble(cursor.getColumnIndex("defaulthourrate"))) ? 0 : cursor.getDouble(cursor
							.getColumnIndex("defaulthourrate")));
			
			// Unlike the other text fields, a null custsign defaults to "0" rather than "".
			object1.put(
					"custsign",
					cursor.getString(cursor
							.getColumnIndex("custsign")) != null ? cursor
							.getString(cursor.getColumnIndex("custsign"))
							: "0");
			
			object1.put(
					"estimatenotes",
					cursor.getString(cursor
							.getColumnIndex("estimatenotes")) != null ? cursor
							.getString(cursor.getColumnIndex("estimatenotes"))
							: "");
			
			object1.put(
					"finacialyear",
					 ( cursor.getInt(cursor.getColumnIndex("finacialyear")) != 0 ? cursor.getInt(cursor.getColumnIndex("finacialyear"))
							: 0));
			
			object1.put(
					"dateformate",
					cursor.getString(cursor
							.getColumnIndex("dateformate")) != null ? cursor
							.getString(cursor.getColumnIndex("dateformate"))
							: "");
			
			object1.put(
					"ponotes",
					cursor.getString(cursor
							.getColumnIndex("ponotes")) != null ? cursor
							.getString(cursor.getColumnIndex("ponotes"))
							: "");
						
			object1.put(
					"city",
					cursor.getString(cursor
							.getColumnIndex("city")) != null ? cursor
							.getString(cursor.getColumnIndex("city"))
							: "");
			
			object1.put(
					"invoicesnotes",
					cursor.getString(cursor
							.getColumnIndex("invoicesnotes")) != null ? cursor
							.getString(cursor.getColumnIndex("invoicesnotes"))
							: "");
			
			object1.put(
					"creditnotes",
					cursor.getString(cursor
							.getColumnIndex("creditnotes")) != null ? cursor
							.getString(cursor.getColumnIndex("creditnotes"))
							: "");
			
			object1.put(
					"street1",
					cursor.getString(cursor
							.getColumnIndex("street1")) != null ? cursor
							.getString(cursor.getColumnIndex("street1"))
							: "");
			
			object1.put(
					"street2",
					cursor.getString(cursor
							.getColumnIndex("street2")) != null ? cursor
							.getString(cursor.getColumnIndex("street2"))
							: "");
			
			object1.put(
					"email",
					cursor.getString(cursor
							.getColumnIndex("email")) != null ? cursor
							.getString(cursor.getColumnIndex("email"))
							: "");
			
			object1.put(
					"address",
					cursor.getString(cursor
							.getColumnIndex("address")) != null ? cursor
							.getString(cursor.getColumnIndex("address"))
							: "");
			
			if(cursor.getString(cursor.getColumnIndex("modificationdate")).equals("0")) {
				object1.put(
					"modificationdate",
						AppUtils.formatDate(Long.parseLong("0")));				
			} else {
				object1.put(
						"modificationdate",
						AppUtils.formatDate(Long.parseLong(cursor.getString(cursor
								.getColumnIndex("modificationdate")))));
			}
			
			// The JSON key "name" is filled from the column "names".
			object1.put(
					"name",
					cursor.getString(cursor
							.getColumnIndex("names")) != null ? cursor
							.getString(cursor.getColumnIndex("names"))
							: "");
			
			object1.put(
					"currentselectedtemplate",
					cursor.getString(cursor
							.getColumnIndex("currentselectedtemplate")) != null ? cursor
							.getString(cursor.getColumnIndex("currentselectedtemplate"))
							: "");
					
			object1.put(
					"emailbcc",
					cursor.getString(cursor
							.getColumnIndex("emailbcc")) != null ? cursor
							.getString(cursor.getColumnIndex("emailbcc"))
							: "");
			
			// created_date is parsed without a "0" check, so "0" formats as time 0. A null or
			// non-numeric value throws, and device_id is left unset.
			object1.put(
					"creationdate",
					(AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("created_date"))))) != null ?
							(AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndex("created_date")))))
							: "0");
			
			object1.put("device_id", deviceId);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return object1;
		
	}
	
}
