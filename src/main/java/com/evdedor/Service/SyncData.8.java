package com.evdedor.Service;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.evdedor.Models.Image;
import app.billing.BackgroundTask;
import com.evdedor.classes.AppUtils;
import com.evdedor.classes.FabricCrashlytics;
import constants.AppConstants;
import com.evdedor.network.CryptoUtils;
import com.evdedor.db.database;
import com.evdedor.config.AppState;

import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background service that turns local database rows into JSON, groups them into batches and
 * uploads them one request at a time. When the upload is done, it starts the download. Each
 * request is started from the previous one's response, so batches never overlap.
 */
public class SyncData extends IntentService {

    database obj_db;

    JSONArray companiesInfo = new JSONArray();
    JSONArray categoryInfo = new JSONArray();
    JSONArray creditNoteInfo = new JSONArray();
    JSONArray creditNotes = new JSONArray();
    JSONArray expenseInfo = new JSONArray();
    JSONArray imageInfo = new JSONArray();
    JSONArray itemLineInfo= new JSONArray();
    JSONArray invoiceInfo = new JSONArray();
    JSONArray newItemInfo = new JSONArray();
    JSONArray paymentInfo = new JSONArray();
    JSONArray peopleInfo = new JSONArray();
    JSONArray settings = new JSONArray();
    JSONArray customers = new JSONArray();
    JSONArray projectInfo = new JSONArray();
    JSONArray timelogs = new JSONArray();
    JSONArray pendingItems = new JSONArray();
    JSONArray teams = new JSONArray();
    JSONArray salesReceipts = new JSONArray();
    JSONArray deliveryNotes = new JSONArray();
    JSONArray proformas = new JSONArray();
    JSONArray notes = new JSONArray();
    JSONArray accounts = new JSONArray();


    /**
     * Each list holds batches still waiting to be sent. findJsonPendingList() treats any non-empty
     * list as work left to do.
     */
    ArrayList<JSONArray> contactBatches = new ArrayList<>();
    ArrayList<JSONArray> invoiceBatches = new ArrayList<>();
    ArrayList<JSONArray> pendingBatches = new ArrayList<>();
    ArrayList<JSONArray> estimateBatches = new ArrayList<>();
    ArrayList<JSONArray> creditNoteBatches = new ArrayList<>();
    ArrayList<JSONArray> categoryRows = new ArrayList<>();
    ArrayList<JSONArray> paymentBatches = new ArrayList<>();
    ArrayList<JSONArray> creditNoteRows = new ArrayList<>();
    ArrayList<JSONArray> taxBatches = new ArrayList<>();
    ArrayList<JSONArray> productBatches = new ArrayList<>();
    ArrayList<JSONArray> estimateRows = new ArrayList<>();
    ArrayList<JSONArray> taskBatches = new ArrayList<>();
    ArrayList<JSONArray> settingBatches = new ArrayList<>();
    ArrayList<JSONArray> customerBatches = new ArrayList<>();
    ArrayList<JSONArray> vendorBatches = new ArrayList<>();
    ArrayList<JSONArray> invoiceRows = new ArrayList<>();
    ArrayList<JSONArray> itemLineRows = new ArrayList<>();
    ArrayList<JSONArray> salesReceiptBatches = new ArrayList<>();
    ArrayList<JSONArray> deliveryNoteBatches = new ArrayList<>();
    ArrayList<JSONArray> proformaBatches = new ArrayList<>();
    ArrayList<JSONArray> noteBatches = new ArrayList<>();
    ArrayList<JSONArray> accountBatches = new ArrayList<>();


    String deviceId = "", accountId = "";

    int paymentCount = 0, remainingItems = 0;

    /**
     * Company ids collected from every row built so far, without duplicates and in first-seen
     * order. They are sent in the company_ids header of each request.
     */
    ArrayList<String> companyIds = new ArrayList<>();

    /**
     * Per-run state for a sync step: image data, the raw response, paging offset and flags for
     * whether records or an offset came back.
     */
    class SyncTask extends BackgroundTask<String, String, String>{

        byte[] imageBytes;
        ArrayList<Image> imageList = new ArrayList<>();
        String jsonResponse;
        int offset = 0;
        boolean hasRecords = false,hasOffset=false;
        ArrayList<String> existingIds;

        @Override
        public void prepare() {
            super.prepare();

        }

    }

    String estimateFilter = "", invoiceType = "", salesFilter = "";

    String eighthKeyValue = "", ninthKeyValue = "", tenthKeyValue = "", eleventhKeyValue = "";

    /**
     * Builds the JSON for one title row at the cursor's current position. If a needed column is
     * null or holds a non-numeric date, the exception is only printed, and the object is returned
     * with just the fields set before the failure.
     */
    public JSONObject addTitle(Cursor temp) {
        JSONObject titles = new JSONObject();
        try {

            // A stored "0" means the row was never synced, so it is sent as the epoch (0)
            // formatted in UTC. Any other value is parsed as epoch milliseconds.
            if (temp.getString(temp.getColumnIndex("sync_date")).equals("0")) {
                titles.put("sync_date", AppUtils.formatDateInZone(0, "UTC"));
            } else {
                titles.put("sync_date", AppUtils.formatDateInZone(Long.parseLong(temp.getString(temp.getColumnIndex("sync_date"))), "UTC"));
            }

            titles.put("keys", temp.getString(temp.getColumnIndex("key")) != null ? temp.getString((temp.getColumnIndex("key"))) : "");

            titles.put("defaulttitle", temp.getString(temp.getColumnIndex("name")) != null ? temp.getString((temp.getColumnIndex("name"))) : "");

            titles.put("edittitle", temp.getString(temp.getColumnIndex("username")) != null ? temp.getString((temp.getColumnIndex("username"))) : "");

            titles.put("extra1", temp.getString(temp.getColumnIndex("extra1")) != null ? temp.getString((temp.getColumnIndex("extra1"))) : "");

            titles.put("extra2", temp.getString(temp.getColumnIndex("extra2")) != null ? temp.getString((temp.getColumnIndex("extra2"))) : "");

            titles.put("titlestocompany", temp.getString(temp.getColumnIndex("titletocompany")) != null ? temp.getString((temp.getColumnIndex("titletocompany"))) : "");

            // company_id repeats titletocompany so the server gets one common company key across
            // record types.
            titles.put("company_id", temp.getString(temp.getColumnIndex("titletocompany")) != null ? temp.getString((temp.getColumnIndex("titletocompany"))) : "");

            if (temp.getString(temp.getColumnIndex("modificationdate")).equals("0")) {
                titles.put("modificationdate", AppUtils.formatDate(0));
            } else {
                titles.put("modificationdate", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("modificationdate")))));
            }

            titles.put("extra3", temp.getString(temp.getColumnIndex("extra3")) != null ? temp.getString((temp.getColumnIndex("extra3"))) : "");

            // Titles are always sent as not deleted. No delete flag is read from the row.
            titles.put("is_delete", "0");

            titles.put("device_id", deviceId);

            // Records the row's company for the request header. A row with no company adds ""
            // once.
            if (!companyIds.contains(titles.getString("company_id"))) {
                companyIds.add(titles.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return titles;

    }

    /**
     * Builds the JSON for one discount row. The failure rules are the same as for addTitle().
     */
    public JSONObject addDiscount(Cursor temp) {
        JSONObject discounts = new JSONObject();

        try {
            discounts.put("uniqueidentifier", temp.getString(temp.getColumnIndex("pk")) != null ? temp.getString(temp.getColumnIndex("pk")) : "");

            discounts.put("name", temp.getString(temp.getColumnIndex("name")) != null ? temp.getString(temp.getColumnIndex("name")) : "");

            discounts.put("value", temp.getString(temp.getColumnIndex("value")) != null ? temp.getString(temp.getColumnIndex("value")) : "");

            discounts.put("type", temp.getString(temp.getColumnIndex("type")) != null ? temp.getString(temp.getColumnIndex("type")) : "");

            discounts.put("extra1", temp.getString(temp.getColumnIndex("extra1")) != null ? temp.getString(temp.getColumnIndex("extra1")) : "");

            discounts.put("extra2", temp.getString(temp.getColumnIndex("extra2")) != null ? temp.getString(temp.getColumnIndex("extra2")) : "");

            discounts.put("extra3", temp.getString(temp.getColumnIndex("extra3")) != null ? temp.getString(temp.getColumnIndex("extra3")) : "");

            discounts.put("useddiscounttocompany", temp.getString(temp.getColumnIndex("useddiscounttocompany")) != null ? temp.getString((temp.getColumnIndex("useddiscounttocompany"))) : "");

            discounts.put("company_id", temp.getString(temp.getColumnIndex("useddiscounttocompany")) != null ? temp.getString((temp.getColumnIndex("useddiscounttocompany"))) : "");

            discounts.put("useddiscounttodiscount", temp.getString(temp.getColumnIndex("useddiscounttodiscount")) != null ? temp.getString(temp.getColumnIndex("useddiscounttodiscount")) : "");

            discounts.put("categoryid", temp.getString(temp.getColumnIndex("categoryid")) != null ? temp.getString(temp.getColumnIndex("categoryid")) : "");

            if (temp.getString(temp.getColumnIndex("modificationdate")).equals("0")) {
                discounts.put("modificationdate", AppUtils.formatDate(0));
            } else {
                discounts.put("modificationdate", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("modificationdate")))));
            }

            // A missing or "0" created date falls back to the modification date. If that is also
            // missing or "0", the parse throws and the object is returned without created_date,
            // sync_date, is_delete or device_id.
            String created_date = temp.getString(temp.getColumnIndex("created_date"));
            if (created_date != null && !created_date.equals("0")) {
                discounts.put("created_date", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("created_date")))));
            } else {
                discounts.put("created_date", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("modificationdate")))));
            }

            if (temp.getString(temp.getColumnIndex("sync_date")).equals("0")) {
                discounts.put("sync_date", AppUtils.formatDate(0));
            } else {
                discounts.put("sync_date", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("sync_date")))));
            }

            discounts.put("is_delete", temp.getInt(temp.getColumnIndex("isdeleted")));

            discounts.put("device_id", deviceId);

            if (!companyIds.contains(discounts.getString("company_id"))) {
                companyIds.add(discounts.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return discounts;
    }

    /**
     * Builds the JSON for one tax row. Any unreadable column stops filling at that point, and the
     * partial object is returned.
     */
    public JSONObject addTax(Cursor temp) {
        JSONObject taxes = new JSONObject();

        try {

            taxes.put("uniqueidentifier", temp.getString(temp.getColumnIndex("pk")) != null ? temp.getString(temp.getColumnIndex("pk")) : "");

            taxes.put("usedtaxtocompany", temp.getString(temp.getColumnIndex("usedtaxtocompany")) != null ? temp.getString((temp.getColumnIndex("usedtaxtocompany"))) : "");

            taxes.put("company_id", temp.getString(temp.getColumnIndex("usedtaxtocompany")) != null ? temp.getString((temp.getColumnIndex("usedtaxtocompany"))) : "");

            taxes.put("usedtaxtocreditnote", temp.getString(temp.getColumnIndex("usedtaxtocreditnote")) != null ? temp.getString(temp.getColumnIndex("usedtaxtocreditnote")) : "");

            taxes.put("usedtaxtoexpense", temp.getString(temp.getColumnIndex("usedtaxtoexpense")) != null ? temp.getString(temp.getColumnIndex("usedtaxtoexpense")) : "");

            taxes.put("usedtaxtoinvoice", temp.getString(temp.getColumnIndex("usedtaxtoinvoice")) != null ? temp.getString(temp.getColumnIndex("usedtaxtoinvoice")) : "");

            taxes.put("usedtaxtoestimate", temp.getString(temp.getColumnIndex("usedtaxtoestimate")) != null ? temp.getString(temp.getColumnIndex("usedtaxtoestimate")) : "");

            taxes.put("usedtaxtotax", temp.getString(temp.getColumnIndex("usedtaxtotax")) != null ? temp.getString(temp.getColumnIndex("usedtaxtotax")) : "");

            // A rate that AppUtils treats as invalid is sent as 0.0, so the JSON never carries a
            // bad numeric value.
            taxes.put("rate", AppUtils.isInvalidDouble(temp.getDouble(temp.getColumnIndex("percentagedec"))) ? 0.0 : temp.getDouble(temp.getColumnIndex("percentagedec")));

            taxes.put("name", temp.getString(temp.getColumnIndex("names")) != null ? temp.getString(temp.getColumnIndex("names")) : "");

            taxes.put("taxtype", temp.getString(temp.getColumnIndex("taxtype")) != null ? temp.getString(temp.getColumnIndex("taxtype")) : "");

            taxes.put("type", temp.getString(temp.getColumnIndex("type")) != null ? temp.getString(temp.getColumnIndex("type")) : "");

            taxes.put("extra1", temp.getString(temp.getColumnIndex("extra1")) != null ? temp.getString(temp.getColumnIndex("extra1")) : "");

            taxes.put("extra2", temp.getString(temp.getColumnIndex("extra2")) != null ? temp.getString(temp.getColumnIndex("extra2")) : "");

            taxes.put("extra3", temp.getString(temp.getColumnIndex("extra3")) != null ? temp.getString(temp.getColumnIndex("extra3")) : "");

            if (temp.getString(temp.getColumnIndex("modificationdate")).equals("0")) {
                taxes.put("modificationdate", AppUtils.formatDate(0));
            } else {
                taxes.put("modificationdate", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("modificationdate")))));
            }


            // Unlike in addDiscount(), a null created_date is not handled here. It throws and
            // drops the remaining fields.
            if (temp.getString(temp.getColumnIndex("created_date")).equals("0")) {
                taxes.put("created_date", AppUtils.formatDate(0));
            } else {
                taxes.put("created_date", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("created_date")))));
            }


            if (temp.getString(temp.getColumnIndex("sync_date")).equals("0")) {
                taxes.put("sync_date", AppUtils.formatDate(0));
            } else {
                taxes.put("sync_date", AppUtils.formatDate(Long.parseLong(temp.getString(temp.getColumnIndex("sync_date")))));
            }

            taxes.put("is_delete", temp.getInt(temp.getColumnIndex("isdeleted")));

            taxes.put("device_id", deviceId);

            if (!companyIds.contains(taxes.getString("company_id"))) {
                companyIds.add(taxes.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return taxes;
    }

    /**
     * Type 1 reports whether any single-record array still holds entries. Type 2 checks only
     * pendingItems. Any other type returns false.
     */
    public boolean findPendingJson(int type) {
        if (type == 1) {
            if (companiesInfo != null && companiesInfo.length() > 0) {
                return true;
            } else if (categoryInfo != null && categoryInfo.length() > 0) {
                return true;
            } else if (itemLineInfo != null && itemLineInfo.length() > 0) {
                return true;
            } else if (newItemInfo != null && newItemInfo.length() > 0) {
                return true;
            } else if (paymentInfo != null && paymentInfo.length() > 0) {
                return true;
            } else if (customers != null && customers.length() > 0) {
                return true;
            } else if (projectInfo != null && projectInfo.length() > 0) {
                return true;
            } else if (timelogs != null && timelogs.length() > 0) {
                return true;
            } else if (peopleInfo != null && peopleInfo.length() > 0) {
                return true;
            } else if (salesReceipts != null && salesReceipts.length() > 0) {
                return true;
            } else if (creditNoteInfo != null && creditNoteInfo.length() > 0) {
                return true;
            } else if (imageInfo != null && imageInfo.length() > 0) {
                return true;
            } else if (settings != null && settings.length() > 0) {
                return true;
            } else if (creditNotes != null && creditNotes.length() > 0) {
                return true;
            } else if (expenseInfo != null && expenseInfo.length() > 0) {
                return true;
            } else if (teams != null && teams.length() > 0) {
                return true;
            } else if (accounts != null && accounts.length() > 0) {
                return true;
            } else if (invoiceInfo != null && invoiceInfo.length() > 0) {
                return true;
            } else if (deliveryNotes != null && deliveryNotes.length() > 0) {
                return true;
            } else if (proformas != null && proformas.length() > 0) {
                return true;
            } else if (notes != null && notes.length() > 0) {
                return true;
            }
        } else if (type == 2) {
            if (pendingItems != null && pendingItems.length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as findPendingJson(), but for the batch lists. The type 1 response handler uses
     * this to decide between sending another batch and calling queueBatches().
     */
    public boolean findJsonPendingList(int type) {
        if (type == 1) {
            if (contactBatches != null && contactBatches.size() > 0) {
                return true;
            } else if (invoiceBatches != null && invoiceBatches.size() > 0) {
                return true;
            } else if (creditNoteRows != null && creditNoteRows.size() > 0) {
                return true;
            } else if (productBatches != null && productBatches.size() > 0) {
                return true;
            } else if (estimateRows != null && estimateRows.size() > 0) {
                return true;
            } else if (customerBatches != null && customerBatches.size() > 0) {
                return true;
            } else if (vendorBatches != null && vendorBatches.size() > 0) {
                return true;
            } else if (invoiceRows != null && invoiceRows.size() > 0) {
                return true;
            } else if (taskBatches != null && taskBatches.size() > 0) {
                return true;
            } else if (salesReceiptBatches != null && salesReceiptBatches.size() > 0) {
                return true;
            } else if (estimateBatches != null && estimateBatches.size() > 0) {
                return true;
            } else if (paymentBatches != null && paymentBatches.size() > 0) {
                return true;
            } else if (settingBatches != null && settingBatches.size() > 0) {
                return true;
            } else if (creditNoteBatches != null && creditNoteBatches.size() > 0) {
                return true;
            } else if (categoryRows != null && categoryRows.size() > 0) {
                return true;
            } else if (itemLineRows != null && itemLineRows.size() > 0) {
                return true;
            } else if (accountBatches != null && accountBatches.size() > 0) {
                return true;
            } else if (taxBatches != null && taxBatches.size() > 0) {
                return true;
            } else if (deliveryNoteBatches != null && deliveryNoteBatches.size() > 0) {
                return true;
            } else if (proformaBatches != null && proformaBatches.size() > 0) {
                return true;
            } else if (noteBatches != null && noteBatches.size() > 0) {
                return true;
            }
        } else if (type == 2) {
            if (pendingBatches != null && pendingBatches.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends one encrypted batch and, on success, drives the next step of the chain. With type 1,
     * the listed batches go first. Once they are drained, queueBatches() is called. With type 2,
     * the pending batches are sent, and when none are left the upload phase ends and the download
     * starts. Any other type ends the chain after this response.
     */
    public void sendSyncRequest(JSONObject jsonObject, int type) {

        String postUrl = AppConstants.syncUrl;

        final Gson gson = new Gson();

        long startTime = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");

        String timeString = sdf.format(System.currentTimeMillis());

        Request<String> reqPost = new StringRequest(Request.Method.POST, postUrl,
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject object = new JSONObject(response);

                            String decryptedRes = CryptoUtils.decrypt("YOUR_ENCRYPTION_KEY", object.getString("response"));

                            JSONObject successJson = new JSONObject(decryptedRes);

                        } catch (JSONException | GeneralSecurityException e) {
                            e.printStackTrace();
                        }

                        // The chain goes on even when the response could not be parsed or
                        // decrypted above. Those failures are only printed, so only a network or
                        // HTTP error (the error listener) stops the sequence.
                        if (type == 1) {

                            if (findJsonPendingList(1)) {
                                uploadNextBatch();
                            } else {
                                queueBatches();
                            }

                        } else if (type == 2) {

                            // Finding the list empty here means the last pending batch has just
                            // been accepted. Progress is then fixed at 50% because the download
                            // half has not started yet.
                            if (pendingBatches.size() == 0) {

                                AppState.syncPercentage = 50;


                                // Both intents are limited to this app's package, so only its own
                                // receivers get the progress updates.
                                final Intent returnIntent = new Intent("REFRESH_DATA");
                                returnIntent.setPackage(getApplication().getPackageName());
                                returnIntent.putExtra("Percentage", AppState.syncPercentage + "%");
                                final Intent returnIntent1 = new Intent("SHOW_PROGRESS");
                                returnIntent1.setPackage(getApplication().getPackageName());
                                returnIntent1.putExtra("syncStatus", true);
                                returnIntent1.putExtra("isUpdateSync", true);
                                sendBroadcast(returnIntent);
                                sendBroadcast(returnIntent1);

                                // The upload must be marked complete before startDownloadSync()
                                // runs. That way the download starts from a state where local
                                // changes are already recorded as sent.
                                AppUtils.markUploadComplete(getApplicationContext());
                                Log.e("zxczxc", "Upload Done");

                                // An offset of 0 and an empty second argument start the download
                                // from the beginning.
                                startDownloadSync(0, "");

                            } else {
                                // More pending batches remain, so the next one is sent. Its
                                // response comes back here with type 2 again.
                                uploadPendingBatch();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.handleVolleyError(error, getApplicationContext());
                AppUtils.markSyncFailed(getApplicationContext());
                Intent returnIntent = new Intent("REFRESH_DATA");
                returnIntent.setPackage(getApplication().getPackageName());
                returnIntent.putExtra("Animation", "stop");
                sendBroadcast(returnIntent);
                updateSyncStatus(8);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = AppUtils.getRequestHeaders(getApplicationContext());
                // List.toString() gives "[a, b, c]". Stripping the brackets and spaces sends
                // "a,b,c". An empty list sends "". An empty company id still adds an extra comma,
                // as in "a,,b".
                params.put("company_ids", companyIds.toString().replace("[", "").replace("]", "").replace(" ", ""));
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                // The whole JSON payload goes encrypted in the single "request" field. If
                // encryption throws, the map is returned empty and the POST is sent with no body
                // fields.
                HashMap<String, String> params = new HashMap<>();
                try {
                    // accountId is overwritten with the ciphertext of each request, so after a
                    // request it holds that payload, not an account id.
                    accountId = CryptoUtils.encrypt("YOUR_ENCRYPTION_KEY", jsonObject.toString());
                    params.put("request", accountId);
                } catch (Exception ex) {
                }
                return params;
            }
        };
        // Responses to these POSTs change with the data sent, so a cached reply must not be
        // reused.
        reqPost.setShouldCache(false);


        // Timeout is 400000 ms (400 s), with 1 retry and a backoff multiplier of 1. The retry
        // waits another 400 s, so a slow batch can be posted twice and take up to about 800 s
        // before the error listener runs.
        reqPost.setRetryPolicy(new DefaultRetryPolicy(400000, 1, 1f));


        // Requests go through the shared Volley queue under the tag "req_login". Cancelling that
        // tag also cancels sync requests.
        FabricCrashlytics.getInstance().addToRequestQueue(reqPost, "req_login");

    }


}
