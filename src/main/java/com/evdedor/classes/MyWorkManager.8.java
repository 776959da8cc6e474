package com.evdedor.classes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.evdedor.API.SyncDownloadRequest;
import com.evdedor.Models.FileData;
import constants.AppConstants;
import com.evdedor.database.DbColumns;
import com.evdedor.network.ApiUrls;
import com.evdedor.network.CryptoUtils;
import com.evdedor.network.ImageLoader;
import com.evdedor.e.SyncCallback;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWorkManager extends Worker implements SyncCallback {

    WorkerParameters workerParams;
    Context context;
    ImageLoader imageLoader;
    SharedPreferences prefs;

    int offset = 0;
    String deviceId = "";
    String lastRequest = "";
    int failedCount = 0;
    ArrayList<String> companyIds = new ArrayList<>();

    String apiUrl, companyName;
    JSONArray companiesArray;
    ArrayList<JSONArray> companyBatches;
    JSONArray allRecords, addressRecords, attachmentsArray;
    JSONArray deletedRecords, invoicesArray, creditNotesInfo;
    JSONArray pendingItems, extraRecords, deletionRecords;
    ArrayList<JSONArray> customerBatches, deletionBatches, itemBatches, vendorBatches, estimateBatches, invoiceBatches, paymentBatches, expenseBatches, taxBatches, projectBatches, taskBatches, timeLogBatches, employeeBatches, attachmentBatches, templateBatches;
    ArrayList<JSONArray> productBatches, categoryBatches, addressBatches, contactBatches, noteBatches, bankQueue, imageBatches;
    ArrayList<Integer> pendingIds;
    final int maxAttempts;
    JSONArray emptyArray;
    HashMap<String, String> apiUploadUrls;
    HashMap<String, String> fileUploadUrls;

    @Override
    public ListenableWorker.Result doWork() {
        imageLoader = new ImageLoader(this);
        pendingIds = new ArrayList<>();

        String url = getInputData().getString("url");
        int requestId = getInputData().getInt("requestId", 0);

        // Only requestId 101 starts a sync. Any other id returns Result.failure() at once without doing any
        // work.
        if (requestId == 101) {
            try {
                handleSyncAction(url, requestId);
            } catch (Exception e) {
                Log.e("WorkManager", "Error");
            }
            Log.e("WorkManager", "Download");
        } else {
            return ListenableWorker.Result.failure();
        }

        return ListenableWorker.Result.success();
    }

    public void uploadRequest(final JSONObject json, final int type) {

        String url = ApiUrls.UPLOAD_URL;
        Gson gson = new Gson();
        long system1 = System.currentTimeMillis();
        SimpleDateFormat fmtOut = new SimpleDateFormat("HH:mm:ss.SSS");
        String workingTime = fmtOut.format(System.currentTimeMillis());

        com.android.volley.Request<String> jsonObjReq = new com.android.volley.toolbox.StringRequest(1, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String s = CryptoUtils.decrypt("YOUR_SERVER_KEY", jsonObject.getString("response"));
                    JSONObject jsonResponse = new JSONObject(s);
                    Log.e("UploadResponse", s);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }

                // Type 1 is the record upload chain. While any type-1 batch list still holds
                // entries, the next batch is sent. Once all are empty, records are loaded and
                // split into batches again.
                if (type == 1) {
                    if (hasPending(1)) {
                        sendNextBatch();
                    } else {
                        loadAndBatchRecords();
                    }
                } else if (type == 2) {
                    // Type 2 is the deletion chain. The download step runs only after the last
                    // deletion batch has been acknowledged.
                    if (deletionBatches.size() == 0) {
                        // Progress is fixed at 50 here, at the point where the upload half ends
                        // and the download half begins.
                        AppConstants.syncPercentage = 50;// update progress
                        Intent intent = new Intent("REFRESH_DATA");
                        intent.setPackage(MyWorkManager.this.getApplicationContext().getPackageName());
                        intent.putExtra("Percentage", AppConstants.syncPercentage + "%");
                        Intent intent1 = new Intent("SHOW_PROGRESS");
                        intent1.setPackage(MyWorkManager.this.getApplicationContext().getPackageName());
                        intent1.putExtra("syncStatus", true);
                        intent1.putExtra("isUpdateSync", true);
                        context.sendBroadcast(intent);
                        context.sendBroadcast(intent1);
                        Log.e("zxczxc", "Upload Done");
                        // The download request is built here, inside the upload callback, so it
                        // can only begin after the upload side has finished.
                        new SyncDownloadRequest(MyWorkManager.this.getApplicationContext(), false, new SyncDownloadRequest.SyncDownloadListener() {
                            @Override
                            public void onComplete(int status, String msg) {
                                // An empty URL string goes into buildSyncParams together with
                                // offset 0 once the download completes.
                                String url1 = "";
                                buildSyncParams(0, url1);
                            }
                        });
                    } else {
                        // more deletion batches are still waiting to be sent
                        sendBatchProgress();
                    }

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // Any upload error resets the sync and stops the animation. It then reports
                // progress 8, which also clears AppConstants.isSyncRunning in updateProgress.
                AppUtils.handleRequestError(error, MyWorkManager.this.getApplicationContext());
                AppUtils.resetSync(MyWorkManager.this.getApplicationContext());
                Intent broadcastIntent = new Intent("REFRESH_DATA");
                broadcastIntent.setPackage(MyWorkManager.this.getApplicationContext().getPackageName());
                broadcastIntent.putExtra("Animation", "stop");
                context.sendBroadcast(broadcastIntent);
                updateProgress(8);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> stringStringHashMap = AppUtils.getRequestHeaders(MyWorkManager.this.getApplicationContext());
                // Turns the list into a comma-separated header value with no spaces. For example,
                // [a1, b2] prints as "[a1, b2]" and becomes "a1,b2". Spaces inside an id are
                // removed as well.
                String ids = companyIds.toString()
                        .replace("[", "") // remove opening bracket
                        .replace("]", "")
                        .replace(" ", "");
                stringStringHashMap.put("company_ids", ids);
                return stringStringHashMap;
            }

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                try {
                    String encryptedData = CryptoUtils.encrypt("YOUR_SERVER_KEY", json.toString());
                    // lastRequest always holds the encrypted body of the most recent request built
                    // by this worker. Each new request overwrites it.
                    lastRequest = encryptedData;
                    params.put("request", encryptedData);
                } catch (Exception e) {
                }
                return params;
            }
        };
        jsonObjReq.setShouldCache(false);
        jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(400000, 1, 1.0f));
        FabricCrashlytics.getInstance().addToRequestQueue(jsonObjReq, "req_login");
    }

    /**
     * Never returns null. A missing key, or a value that is not an array, gives an empty
     * JSONArray.
     */
    public JSONArray optArray(JSONObject object, String key) {
        JSONArray array;
        try {
            array = object.has(key) ? object.getJSONArray(key) : new JSONArray();
        } catch (Exception e2) {
            array = new JSONArray();
        }
        return array;
    }

    /**
     * A null or zero-length logo blob gives back an empty FileData with no owner or file name set.
     */
    public FileData buildLogoFile(Cursor cursor) {
        FileData fileData = new FileData();
        if (cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo")) == null)
            return fileData;
        byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo"));
        if (blob.equals("") || cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo")).length <= 0)
            return fileData;
        // The owner falls back to "0" when no current_user_id is stored.
        fileData.setOwner_id(prefs.getString("current_user_id", "0"));
        // The file name comes from the row's pk. For example, pk "12" gives "12_logo.png". A null
        // pk gives an empty name.
        fileData.setFile_name(cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) + "_logo.png" : "");
        fileData.setUniqueidentifier(cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
        return fileData;
    }

    public FileData buildImageFile(Cursor cursor) {
        FileData fileData = new FileData();
        if (cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata")) == null)
            return fileData;
        byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata"));
        // A blob of length 0 or 1 is treated as having no image, so a single-byte blob is skipped.
        if (blob.equals("") || cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata")).length <= 1)
            return fileData;
        DbColumns.ColumnNames columnNames = DbColumns.COLUMNS;
        // A created-user id of 0 means no creator was recorded. In that case the current user id
        // from prefs is used.
        if (String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(columnNames.createdUserIdColumn()))).equalsIgnoreCase("0"))
            fileData.setOwner_id(prefs.getString("current_user_id", "0"));
        else
            fileData.setOwner_id(String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(columnNames.createdUserIdColumn()))));

        fileData.setUniqueidentifier(cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");

        // The file name depends on the type column. Types 1 and 2 give "<pk>_sign1.png" or
        // "<pk>_sign2.png", 3 gives "<pk>_template", 4 gives "<pk>_attachment" and 5 gives
        // "<pk>_item". Any other type leaves the file name unset.
        if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("1") ||
                cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("2")) {

            fileData.setFile_name(
                    cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk"))
                            + "_sign" + cursor.getString(cursor.getColumnIndexOrThrow("type")) + ".png" : "");

        } else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("3")) {
            fileData.setFile_name(
                    cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk"))
                            + "_template" : "");
        } else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("4")) {
            fileData.setFile_name(
                    cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk"))
                            + "_attachment" : "");
        } else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("5")) {
            fileData.setFile_name(
                    cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk"))
                            + "_item" : "");
        }
        return fileData;
    }

    public void sendRequest(final HashMap<String, Object> json) {

        String URL = ApiUrls.SYNC_URL;
        AppUtils.logDebug("calling", URL);

        long system1 = System.currentTimeMillis();
        // The flag stays true until one of the two callbacks below clears it.
        AppConstants.isRequestRunning = true;
        SimpleDateFormat fmtOut = new SimpleDateFormat("HH:mm:ss.SSS");
        String workingTime = fmtOut.format(System.currentTimeMillis());

        com.android.volley.Request<String> jsonObjReq = new com.android.volley.toolbox.StringRequest(1, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The flag is cleared before the response is parsed, so it is false even when
                // parsing fails.
                AppConstants.isRequestRunning = false;
                JSONObject j = null;
                String s = "";
                try {
                    j = new JSONObject(response);
                    try {
                        s = CryptoUtils.decrypt("YOUR_SERVER_KEY", j.getString("response"));
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If the JSON parse or the decryption fails, s is still "" and ResponseTask
                // receives that empty string.
                new ResponseTask().execute(s);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // This mirrors the upload error path: the flag is cleared, the sync is reset, the
                // animation is stopped and progress 8 is reported.
                AppConstants.isRequestRunning = false;
                AppUtils.handleRequestError(error, MyWorkManager.this.getApplicationContext());
                AppUtils.resetSync(MyWorkManager.this.getApplicationContext());
                Intent broadcastIntent = new Intent("REFRESH_DATA");
                broadcastIntent.setPackage(MyWorkManager.this.getApplicationContext().getPackageName());
                broadcastIntent.putExtra("Animation", "stop");
                context.sendBroadcast(broadcastIntent);
                updateProgress(8);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                try {
                    AppUtils.logDebug("calling", "\n" + new JSONObject(AppUtils.getRequestHeaders(MyWorkManager.this.getApplicationContext())).toString(2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The headers are fetched a second time here. The copy built above is only used
                // for logging.
                return AppUtils.getRequestHeaders(MyWorkManager.this.getApplicationContext());
            }
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                try {
                    // The same key and the same "request" parameter name are used as in
                    // uploadRequest.
                    String encryptedData = CryptoUtils.encrypt("YOUR_SERVER_KEY", new JSONObject(json).toString());
                    lastRequest = encryptedData;
                    params.put("request", encryptedData);
                    AppUtils.logDebug("calling", "\n" + new JSONObject(json).toString(2) + "\n" + new JSONObject(params).toString(2));
                } catch (Exception e) {
                }
                return params;
            }
        };
        jsonObjReq.setShouldCache(false);
        jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(400000, 1, 1.0f));
        FabricCrashlytics.getInstance().addToRequestQueue(jsonObjReq, "req_login");
    }

    /**
     * UPDATE_PROGRESS is always broadcast. Progress 0 marks the sync as running and sends no
     * SHOW_PROGRESS. Any other value marks it stopped and broadcasts syncStatus false.
     */
    public void updateProgress(int progress) {
        Intent broadcastIntent1 = new Intent("UPDATE_PROGRESS");
        broadcastIntent1.setPackage(getApplicationContext().getPackageName());
        broadcastIntent1.putExtra("updateProgress", progress);
        context.sendBroadcast(broadcastIntent1);

        Intent broadcastIntent = new Intent("SHOW_PROGRESS");
        broadcastIntent.setPackage(getApplicationContext().getPackageName());
        if (progress == 0) {
            AppConstants.isSyncRunning = true;
        } else {
            AppConstants.isSyncRunning = false;
            broadcastIntent.putExtra("syncStatus", false);
            context.sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Task 1 covers every upload batch list. Task 2 covers only the deletion batches. A list that
     * was never created counts as empty, and any other taskId returns false.
     */
    public boolean hasPending(int taskId) {
        if (taskId == 1) {
            if (companyBatches != null && companyBatches.size() > 0) return true;
            if (customerBatches != null && customerBatches.size() > 0) return true;
            if (paymentBatches != null && paymentBatches.size() > 0) return true;
            if (taxBatches != null && taxBatches.size() > 0) return true;
            if (projectBatches != null && projectBatches.size() > 0) return true;
            if (employeeBatches != null && employeeBatches.size() > 0) return true;
            if (attachmentBatches != null && attachmentBatches.size() > 0) return true;
            if (templateBatches != null && templateBatches.size() > 0) return true;
            if (taskBatches != null && taskBatches.size() > 0) return true;
            if (categoryBatches != null && categoryBatches.size() > 0) return true;
            if (itemBatches != null && itemBatches.size() > 0) return true;
            if (invoiceBatches != null && invoiceBatches.size() > 0) return true;
            if (timeLogBatches != null && timeLogBatches.size() > 0) return true;
            if (vendorBatches != null && vendorBatches.size() > 0) return true;
            if (estimateBatches != null && estimateBatches.size() > 0) return true;
            if (productBatches != null && productBatches.size() > 0) return true;
            if (bankQueue != null && bankQueue.size() > 0) return true;
            if (expenseBatches != null && expenseBatches.size() > 0) return true;
            if (addressBatches != null && addressBatches.size() > 0) return true;
            if (contactBatches != null && contactBatches.size() > 0) return true;
            if (noteBatches != null && noteBatches.size() > 0) return true;
            if (imageBatches != null && imageBatches.size() > 0) return true;
        } else if (taskId == 2) {
            if (deletionBatches != null && deletionBatches.size() > 0) return true;
        }
        return false;
    }

    @Override
    public void onSyncResponse(String syncResponse, int status) {
        // Only status 1 with a non-empty body is handled. Anything else is ignored, and no upload
        // follows.
        if (status == 1 && syncResponse.length() > 0) {
            try {
                JSONObject masterJson = new JSONObject(syncResponse);
                // Nothing happens unless the server status is 200 and a data object is present.
                if (masterJson.has("status") && masterJson.getInt("status") == 200) {
                    if (masterJson.has("data")) {
                        JSONObject dataObj = masterJson.getJSONObject("data");
                        if (dataObj.has("companiesinfo")) {
                            JSONArray companiesInfo = optArray(dataObj, "companiesinfo");
                            for (int i = 0; i < companiesInfo.length(); i++) {
                                JSONObject companyObj = companiesInfo.getJSONObject(i);
                                // Both maps are keyed by uniqueidentifier, so a later entry with
                                // the same id replaces an earlier one. A missing key makes
                                // getString throw, which skips the remaining entries and
                                // uploadAllRecords.
                                apiUploadUrls.put(companyObj.getString("uniqueidentifier"),
                                        companyObj.getString("api_upload_url"));
                                fileUploadUrls.put(companyObj.getString("uniqueidentifier"),
                                        companyObj.getString("file_upload_url"));

                            }
                        }
                        if (dataObj.has("imageinfo")) {
                            JSONArray imageInfo = optArray(dataObj, "imageinfo");
                            for (int j = 0; j < imageInfo.length(); j++) {
                                JSONObject imageObj = imageInfo.getJSONObject(j);
                                apiUploadUrls.put(imageObj.getString("uniqueidentifier"),
                                        imageObj.getString("api_upload_url"));
                                fileUploadUrls.put(imageObj.getString("uniqueidentifier"),
                                        imageObj.getString("file_upload_url"));
                            }
                        }
                        if (dataObj.has("newiteminfo")) {
                            JSONArray newItemInfo = optArray(dataObj, "newiteminfo");
                            for (int k = 0; k < newItemInfo.length(); k++) {
                                JSONObject newItemObj = newItemInfo.getJSONObject(k);
                                apiUploadUrls.put(newItemObj.getString("uniqueidentifier"),
                                        newItemObj.getString("api_upload_url"));
                                fileUploadUrls.put(newItemObj.getString("uniqueidentifier"),
                                        newItemObj.getString("file_upload_url"));
                            }
                        }
                        // The upload starts only after all three URL lists have been read. Records
                        // can then find their upload URLs by id.
                        uploadAllRecords();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null string columns become "" in the JSON. An exception partway through is swallowed, and
     * the partly filled object is still returned.
     */
    public JSONObject buildActionLogJson(Cursor cursor) {
        JSONObject object = new JSONObject();
        try {
            object.put("uniqueidentifier",
                    cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            DbColumns.ColumnNames columnNames = DbColumns.COLUMNS;
            object.put("company_id",
                    cursor.getString(cursor.getColumnIndexOrThrow(columnNames.companyIdColumn())) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow(columnNames.companyIdColumn())) : "");
            object.put("action_uniqueidentifier",
                    cursor.getString(cursor.getColumnIndexOrThrow(columnNames.actionUniqueIdColumn())) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow(columnNames.actionUniqueIdColumn())) : "");
            object.put("module", cursor.getInt(cursor.getColumnIndexOrThrow(columnNames.moduleColumn())));
            object.put("operation", cursor.getInt(cursor.getColumnIndexOrThrow(columnNames.operationColumn())));
            object.put("extra1",
                    cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            object.put("extra2",
                    cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            object.put("extra3",
                    cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            object.put("name",
                    cursor.getString(cursor.getColumnIndexOrThrow(columnNames.nameColumn())) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow(columnNames.nameColumn())) : "");
            object.put("people_id",
                    cursor.getString(cursor.getColumnIndexOrThrow(columnNames.peopleIdColumn())) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow(columnNames.peopleIdColumn())) : "");
            object.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            object.put("info", cursor.getString(cursor.getColumnIndexOrThrow(columnNames.infoColumn())));
            String createdDate = cursor.getString(cursor.getColumnIndexOrThrow(columnNames.createdDateColumn()));
            // A null or "0" creation date is replaced by the current time.
            if (createdDate != null && !createdDate.equals("0")) {
                object.put("created_date",
                        AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            } else {
                object.put("created_date", AppUtils.formatDateTime(Calendar.getInstance().getTimeInMillis()));
            }
            // A modification date of "0" is sent as the formatted value of epoch 0 rather than the
            // current time.
            if (cursor.getString(cursor.getColumnIndexOrThrow(columnNames.modificationDateColumn())).equals("0")) {
                object.put("modificationdate", AppUtils.formatDateTime(0L));
            } else {
                object.put("modificationdate",
                        AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(columnNames.modificationDateColumn())))));
            }
            // deviceId is "" unless it was set before this call.
            object.put("device_id", deviceId);
            object.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(columnNames.createdUserIdColumn())));
            // collect every company touched so it can be sent in the request headers
            if (!companyIds.contains(object.getString("company_id"))) {
                companyIds.add(object.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
