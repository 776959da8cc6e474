package com.evdedor.Service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdedor.API.DataConflictRequest;
import com.evdedor.API.DeviceRegistrationRequest;
import com.evdedor.API.LinkAccountRequest;
import app.permission.ProductListLoader;
import app.permission.SyncRequester;
import app.permission.PermissionSync;
import com.evdedor.API.UserDataFetcher;
import com.evdedor.Models.ProductListModel;
import app.billing.BackgroundTask;
import com.evdedor.classes.AppUtils;
import com.evdedor.classes.FabricCrashlytics;
import constants.AppConstants;
import com.evdedor.database.DatabaseHelper;
import com.evdedor.database.SyncHelper;
import com.evdedor.network.ApiUrls;
import com.evdedor.network.CryptoUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onHandleIntent runs on the IntentService worker thread and handles one intent at a time. Much of
 * the work continues in listener callbacks started from there.
 */
public class LoginBackgroundAPIs extends IntentService {

    public LoginBackgroundAPIs() {
        // The name given to super becomes the name of the service's worker thread.
        super(LoginBackgroundAPIs.class.getName());
    }
    /**
     * Holds the last decrypted user-details reply. An empty string means none of the reply
     * handling runs.
     */
    String decryptedResponse = "";
    /**
     * Set only when a reply contains user_detail.online_payment_details. Otherwise it keeps
     * whatever value it had before. SaveMerchantTask reads it.
     */
    JSONArray merchantPaymentDetails;
    /**
     * Assigned in onHandleIntent only when the internet check passes. Every later step reads and
     * writes preferences through it.
     */
    SharedPreferences prefs;
    /**
     * callVersionCheck is reset to false when the extra is absent, so a value from an earlier
     * intent does not carry over. isComingFromSplash falls back to false through getBooleanExtra.
     */
    Boolean isComingFromSplash = false, callVersionCheck = false;
    /**
     * Filled from the "pk" column of DatabaseHelper.queryPks(""), and built again from scratch
     * each time it is used.
     */
    ArrayList<String> pkList = new ArrayList<>();

    /**
     * From Oreo (API 26) on, the service promotes itself to a foreground service with a
     * notification that has empty text. On older versions it runs as a plain background service.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Check if the API version is greater or equal to Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same id names the channel and the notification builder. The two must match, or
            // the notification has no valid channel on API 26 and later.
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            String channelName = "Channel human readable title";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);

            Notification notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("").build();
            // Notification id 1 is the id that startForeground shows. It must be non-zero.
            startForeground(1, notificationBuilder);
        }
    }

    /**
     * With no connection the intent is dropped: no progress broadcast is sent and no request is
     * made.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (AppUtils.isInternetAvailable(getApplicationContext())) {

            prefs = getApplicationContext().getSharedPreferences("MI_Pref", MODE_PRIVATE);
            if (intent != null) {
                isComingFromSplash = intent.getBooleanExtra("isComingFromSplash", false);

                if (intent.hasExtra("CALL_VERSION_CHECK_API"))
                    callVersionCheck = intent.getBooleanExtra("CALL_VERSION_CHECK_API", false);
                else
                    callVersionCheck = false;
            }

            // The progress dialog is turned on here. It is turned off only by showTransferPopup or
            // by SaveMerchantTask.onPostExecute.
            Intent intentProgress = new Intent("SHOW_PROGRESS_DIALOG");
            intentProgress.putExtra("showProgress", true);
            getApplicationContext().sendBroadcast(intentProgress);

            // When CALL_VERSION_CHECK_API is true, device registration is skipped and user details
            // are fetched at once.
            if (callVersionCheck) {
                fetchUserDetails();
            } else {
                new UserDataFetcher(getApplicationContext(), new UserDataFetcher.UserDataCallback() {
                    @Override
                    public void onUserDataReceived(String deviceId, String userId, String deviceToken) {
                        new DeviceRegistrationRequest(getApplicationContext(), deviceId, userId, deviceToken, "true", false, new DeviceRegistrationRequest.DeviceRegistrationListener() {
                            @Override
                            public void onRegistrationResult(int status, String message, String data) {
                                // Status 200 loads products and then fetches user details. Status
                                // 201 shows the transfer dialog. Status 202 resolves the data
                                // conflict, then loads products, then fetches user details. Any
                                // other status runs no further step.
                                if (status == 200) {
                                    new ProductListLoader(getApplicationContext(), false, new ProductListLoader.ProductListCallback() {
                                        @Override
                                        public void onProductsLoaded(ArrayList<ArrayList<ProductListModel>> products) {
                                            fetchUserDetails();
                                        }
                                    });

                                } else if (status == 201) {
                                    // Here the registration message and data are forwarded as the
                                    // dialog's "messages" and "userIDs" extras.
                                    showTransferPopup(message, data);
                                } else if (status == 202) {
                                    new DataConflictRequest(getApplicationContext(), false, new DataConflictRequest.DataConflictListener() {
                                        @Override
                                        public void onConflictResolved() {
                                            new ProductListLoader(getApplicationContext(), false, new ProductListLoader.ProductListCallback() {
                                                @Override
                                                public void onProductsLoaded(ArrayList<ArrayList<ProductListModel>> products) {
                                                    fetchUserDetails();
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });
                    }
                }).fetch();
            }
        }
    }



    /**
     * Ends the login flow on the transfer path. It hides the progress dialog first, so the dialog
     * activity is not covered by it, and user details are not fetched on this path.
     */
    private void showTransferPopup(String messages, String userIDs) {
        Intent intentProgress = new Intent("SHOW_PROGRESS_DIALOG");
        intentProgress.putExtra("showProgress", false);
        getApplicationContext().sendBroadcast(intentProgress);

        Intent transferDialogIntent = new Intent(getApplicationContext(), MyDialog.class);
        // Starting an activity from the application context, outside an activity, needs
        // FLAG_ACTIVITY_NEW_TASK.
        transferDialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        transferDialogIntent.putExtra("showDialog", "transferPopUp");
        transferDialogIntent.putExtra("messages", messages);
        transferDialogIntent.putExtra("userIDs", userIDs);
        getApplicationContext().startActivity(transferDialogIntent);

    }

    /**
     * doInBackground caches merchant ids and logos from merchantPaymentDetails into prefs.
     * onPostExecute hides the progress dialog and, when not started from the splash screen, runs
     * the sync decision.
     */
    private class SaveMerchantTask extends BackgroundTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Each entry stores merchant_id under "<company_id>_<type>". For example,
                // company_id "12" with type "upi" gives the key "12_upi", and its logo goes under
                // "12_upi_IMG".
                for (int i = 0; i < merchantPaymentDetails.length(); i++) {
                    JSONObject json = merchantPaymentDetails.getJSONObject(i);
                    String companyId = json.getString("company_id");
                    String merchantId = json.getString("merchant_id");
                    String customImage = json.getString("custom_image");

                    // A new editor is applied at the end of each entry. Entries handled before a
                    // failing one stay saved even when the outer catch ends the loop.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(companyId + "_" + json.getString("type"), merchantId);
                    // An empty custom_image skips the download, so only the merchant id is saved
                    // for that entry.
                    if (!customImage.equalsIgnoreCase("")) {

                        // The logo target size grows with screen density. Densities below 1.5 keep
                        // the 38x24 default, and a 1.5 screen gets 58x37.
                        float dpi = getResources().getDisplayMetrics().density;
                        int width = 38;
                        int height = 24;
                        // Worked example: a density of 2.625 fails the 4.0 and 3.0 tests and
                        // passes 2.0, giving 77x49. A density of 3.5 gives 116x74.
                        if (dpi >= 4.0) {
                            width = 155;
                            height = 99;
                        } else if (dpi >= 3.0) {
                            width = 116;
                            height = 74;
                        } else if (dpi >= 2.0) {
                            width = 77;
                            height = 49;
                        } else if (dpi >= 1.5) {
                            width = 58;
                            height = 37;
                        }
                        try {

                            // submit().get() blocks the calling thread until Glide has loaded and
                            // resized the image. For that reason it belongs off the main thread.
                            Bitmap bmp = Glide.with(getApplicationContext())
                                    .asBitmap()
                                    .load(customImage)
                                    .apply(new RequestOptions().override(width, height))
                                    .submit()
                                    .get();

                            // The resized bitmap is compressed and then Base64-encoded, so it can
                            // be stored as a preference string.
                            bmp = AppUtils.compressBitmap(getApplicationContext(), bmp);
                            String imgStr = AppUtils.encodeToBase64(bmp, Base64.DEFAULT);
                            editor.putString(companyId + "_" + json.getString("type") + "_IMG", imgStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    editor.apply();
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            // Runs whatever onPostExecute work BackgroundTask itself defines before the progress
            // dialog is hidden.
            super.onPostExecute(aVoid);

            Intent intentProgress = new Intent("SHOW_PROGRESS_DIALOG");
            intentProgress.putExtra("showProgress", false);
            getApplicationContext().sendBroadcast(intentProgress);

            // When started from the splash screen, the flow ends here with no sync request.
            if (!isComingFromSplash) {
                new SyncRequester(getApplicationContext(), false, new SyncRequester.SyncCallback() {
                    @Override
                    public void onSyncResult(String message, String showSyncPopup) {
                        pkList = new ArrayList<>();
                        // The starting value is overwritten once the pk rows have been counted, so
                        // only the emptiness of pkList decides this flag.
                        int isDatabaseHasData = 1;
                        DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
                        databaseHelper.open();
                        Cursor cursor = databaseHelper.queryPks("");
                        // The cursor is closed after reading. An empty result leaves
                        // pkList empty and the database counts as having no data.
                        if (cursor.moveToFirst()) {
                            do {
                                pkList.add(cursor.getString(cursor.getColumnIndexOrThrow("pk")));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        databaseHelper.close();
                        if (pkList.size() > 0)
                            isDatabaseHasData = 1;
                        else
                            isDatabaseHasData = 0;

                        // Four cases: message "1" with local rows opens the backup dialog only;
                        // "1" without rows schedules a download; "0" with rows schedules an
                        // upload; "0" without rows schedules a download. Any other message does
                        // nothing.
                        if (message.equalsIgnoreCase("1") && isDatabaseHasData == 1) {
                            Intent backupDialogIntent = new Intent(getApplicationContext(), MyDialog.class);
                            backupDialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            backupDialogIntent.putExtra("showDialog", "alertBackUpDialog");
                            // This dialog path starts no permission sync and changes no sync
                            // preferences.
                            getApplicationContext().startActivity(backupDialogIntent);

                        } else if (message.equalsIgnoreCase("1") && isDatabaseHasData == 0) {

                            new PermissionSync(getApplicationContext(), false, new PermissionSync.ResponseCallback() {
                                @Override
                                public void onResponseResult(int status, String message) {
                                    // The download branches reset last_sync_date to a fixed value
                                    // and set AppConstants.syncStatus to 1 before scheduling. The
                                    // upload branch changes neither.
                                    SharedPreferences.Editor edit = prefs.edit();
                                    edit.putBoolean("sync_status", true);
                                    edit.putString("last_sync_date", "1970-01-01 04:30:00");
                                    edit.apply();
                                    AppConstants.syncStatus = 1;

                                    AppUtils.updateSyncStatus(getApplicationContext());

                                    Intent progressIntent = new Intent("SHOW_PROGRESS");
                                    progressIntent.putExtra("syncStatus", true);
                                    getApplicationContext().sendBroadcast(progressIntent);

                                    AppUtils.scheduleSync(getApplicationContext(), "DOWNLOAD", 101);
                                    // The link-account result is ignored; the request is only
                                    // sent.
                                    new LinkAccountRequest(getApplicationContext(), false, new LinkAccountRequest.LinkAccountListener() {
                                        @Override
                                        public void onLinkAccountResult(String message) {

                                        }
                                    });
                                }
                            });
                        } else if (message.equalsIgnoreCase("0") && isDatabaseHasData == 1) {
                            new PermissionSync(getApplicationContext(), false, new PermissionSync.ResponseCallback() {
                                @Override
                                public void onResponseResult(int status, String message) {
                                    // On the upload path, last_sync_date is kept, so the upload
                                    // starts from the existing sync point.
                                    prefs.edit().putBoolean("sync_status", true).apply();
                                    AppUtils.updateSyncStatus(getApplicationContext());

                                    Intent progressIntent = new Intent("SHOW_PROGRESS");
                                    progressIntent.putExtra("syncStatus", true);
                                    getApplicationContext().sendBroadcast(progressIntent);

                                    AppUtils.scheduleSync(getApplicationContext(), "UPLOAD", 101);

                                    new LinkAccountRequest(getApplicationContext(), false, new LinkAccountRequest.LinkAccountListener() {
                                        @Override
                                        public void onLinkAccountResult(String message) {
                                        }
                                    });
                                }
                            });
                        } else if (message.equalsIgnoreCase("0") && isDatabaseHasData == 0) {
                            // This branch does the same as the "1"-without-rows branch: it resets
                            // the sync date and schedules a download.
                            new PermissionSync(getApplicationContext(), false, new PermissionSync.ResponseCallback() {
                                @Override
                                public void onResponseResult(int status, String message) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    edit.putBoolean("sync_status", true);
                                    edit.putString("last_sync_date", "1970-01-01 04:30:00");
                                    edit.apply();
                                    AppConstants.syncStatus = 1;

                                    AppUtils.updateSyncStatus(getApplicationContext());

                                    Intent progressIntent = new Intent("SHOW_PROGRESS");
                                    progressIntent.putExtra("syncStatus", true);
                                    getApplicationContext().sendBroadcast(progressIntent);

                                    AppUtils.scheduleSync(getApplicationContext(), "DOWNLOAD", 101);
                                    new LinkAccountRequest(getApplicationContext(), false, new LinkAccountRequest.LinkAccountListener() {
                                        @Override
                                        public void onLinkAccountResult(String message) {

                                        }
                                    });
                                }
                            });
                        }
                    }
                });

            }
        }
    }

    /**
     * Builds the request parameters from the stored login data, device facts and preference flags,
     * then posts them encrypted to USER_DETAILS_URL. The reply is handled asynchronously in the
     * listeners below.
     */
    private void fetchUserDetails() {
        SyncHelper syncHelper = new SyncHelper(getApplicationContext());
        syncHelper.open();
        // The login data is read and the helper closed before any network work. An empty string
        // starts the payload from an empty JSON object.
        String loginData = syncHelper.getLoginData();
        syncHelper.close();
        prefs.getString("email_server", prefs.getString("DefaultKey", "System Default"));
        Map<String, Object> params = new HashMap<>();
        // params ends up with "sendBox" and, if the JSON building succeeds, "datacount". A
        // JSONException leaves only "sendBox".
        params.put("sendBox", "false");

        try {
            JSONObject jsonObject = !loginData.equalsIgnoreCase("") ? new JSONObject(loginData) : new JSONObject();
            jsonObject.put("device_ip", AppUtils.getDeviceIpAddress(getApplicationContext(), true));
            jsonObject.put("device_os", "Android");
            jsonObject.put("os_version", Build.VERSION.RELEASE);
            jsonObject.put("country", getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH));
            jsonObject.put("version_num", "5.1.1(976)");
            jsonObject.put("subscribe_popup_count", String.valueOf(prefs.getInt("subscribe_popup_count", 0)));
            // android_force_signup "0", "1", "2" and "3" map to the four signup modes. Any other
            // value, including a missing key, sends "-" and adds the stored FBConfigError text.
            if (prefs.getString("android_force_signup", "").equalsIgnoreCase("0"))
                jsonObject.put("force_signup", "no_signup");
            else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("1"))
                jsonObject.put("force_signup", "force_signup_free");
            else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("2"))
                jsonObject.put("force_signup", "force_signup_all");
            else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("3"))
                jsonObject.put("force_signup", "signup_with_skip");
            else {
                jsonObject.put("FBConfigError", prefs.getString("FBConfigError", ""));
                jsonObject.put("force_signup", "-");// data not found
            }
            // The welcome_user_android value maps to iap_force the same way. Anything other than
            // "0", "1" or "2" sends "-" together with FBConfigError.
            if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("0"))
                jsonObject.put("iap_force", "skip_purchase");
            else if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("1"))
                jsonObject.put("iap_force", "force_purchase");
            else if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("2"))
                jsonObject.put("iap_force", "no_purchase");
            else {
                jsonObject.put("FBConfigError", prefs.getString("FBConfigError", ""));
                jsonObject.put("iap_force", "-");// data not found
            }
            String plans = prefs.getString("defaultSelectPlan", "Silver,Yearly");
            // The stored plan is a comma pair joined with a space. The default "Silver,Yearly"
            // becomes "Silver Yearly".
            jsonObject.put("plan", plans.split(",")[0] + " " + plans.split(",")[1]);
            // datacount holds the JSON as a string, so the server gets it as nested JSON text
            // inside the encrypted request.
            params.put("datacount", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String url = ApiUrls.USER_DETAILS_URL;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        // The reply is a wrapper whose "response" field is decrypted with the same
                        // key used to encrypt the request.
                        JSONObject responseWrapper = new JSONObject(response);
                        decryptedResponse = CryptoUtils.decrypt("ENCRYPTION_KEY_PLACEHOLDER", responseWrapper.getString("response"));
                        // An empty decrypted body skips every branch below, including
                        // SaveMerchantTask, so the progress dialog is not hidden on that path.
                        if (decryptedResponse.length() > 0) {
                            try {
                                JSONObject responseJson = new JSONObject(decryptedResponse);
                                if (responseJson.has("status")) {
                                    // Only status 200 clears the per-pk keys and reads
                                    // user_detail. Other statuses go straight to SaveMerchantTask.
                                    if (responseJson.getInt("status") == 200) {
                                        pkList = new ArrayList<>();
                                        DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
                                        databaseHelper.open();
                                        Cursor cursor = databaseHelper.queryPks("");
                                        if (cursor.moveToFirst()) {
                                            do {
                                                pkList.add(cursor.getString(cursor.getColumnIndexOrThrow("pk")));
                                            } while (cursor.moveToNext());
                                        }
                                        cursor.close();
                                        databaseHelper.close();
                                        SharedPreferences.Editor edit = prefs.edit();
                                        // For each local pk, nine suffixed keys are set to empty
                                        // strings. For example, pk "a1" clears "a1_4", "a1_1" and
                                        // so on through "a1_25", all in a single apply.
                                        for (int i = 0; i < pkList.size(); i++) {
                                            edit.putString(pkList.get(i) + "_4", "");
                                            edit.putString(pkList.get(i) + "_1", "");
                                            edit.putString(pkList.get(i) + "_5", "");
                                            edit.putString(pkList.get(i) + "_7", "");
                                            edit.putString(pkList.get(i) + "_6", "");
                                            edit.putString(pkList.get(i) + "_8", "");
                                            edit.putString(pkList.get(i) + "_9", "");
                                            edit.putString(pkList.get(i) + "_10", "");
                                            edit.putString(pkList.get(i) + "_25", "");
                                        }
                                        edit.apply();
                                        JSONObject data = responseJson.getJSONObject("data");
                                        if (data.has("user_detail")) {
                                            JSONObject user_detail = data.getJSONObject("user_detail");
                                            // login_email_id is used only when it is a JSON
                                            // object. Its string form is parsed again to read
                                            // email, name and is_verified.
                                            if (user_detail.has("login_email_id") && user_detail.get("login_email_id") instanceof JSONObject) {
                                                JSONObject loginEmailObj = new JSONObject(user_detail.getString("login_email_id"));
                                                edit = prefs.edit();
                                                if (loginEmailObj.has("email")) {
                                                    edit.putString("current_user_email", loginEmailObj.getString("email"));
                                                }
                                                if (loginEmailObj.has("name")) {
                                                    edit.putString("current_user_name", loginEmailObj.getString("name"));
                                                }
                                                // email_verified defaults to false and becomes true
                                                // only when is_verified equals "1", ignoring case.
                                                edit.putBoolean("email_verified", false);
                                                if (loginEmailObj.has("is_verified")) {
                                                    edit.putBoolean("email_verified", loginEmailObj.getString("is_verified").equalsIgnoreCase("1"));
                                                }
                                                edit.apply();
                                            }
                                            if (user_detail.has("online_payment_details")) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                    // merchantPaymentDetails is replaced only on KitKat
                                                    // (API 19) and later. Otherwise SaveMerchantTask
                                                    // works from the earlier value.
                                                    merchantPaymentDetails = user_detail.getJSONArray("online_payment_details");
                                                }
                                            }
                                        }

                                        // Once a non-empty body has been decrypted,
                                        // SaveMerchantTask runs on each branch and on each caught
                                        // error, so the flow always reaches its progress-hiding
                                        // and sync step.
                                        new SaveMerchantTask().execute();
                                    } else {
                                        new SaveMerchantTask().execute();
                                    }
                                } else {
                                    new SaveMerchantTask().execute();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                new SaveMerchantTask().execute();
                            }
                        }
                    } catch (JSONException | GeneralSecurityException e) {
                        e.printStackTrace();
                        new SaveMerchantTask().execute();
                    }
                }, error -> {
                    // A network or server error is shown to the user, and the flow still goes on
                    // to SaveMerchantTask.
                    AppUtils.showVolleyError(error, getApplicationContext());
                    new SaveMerchantTask().execute();
                }) {

            @Override
            public Map<String, String> getHeaders() {
                // Volley calls this when it builds the request, so the headers reflect the state
                // at send time.
                return AppUtils.getRequestHeaders(getApplicationContext());
            }

            @Override
            protected Map<String, String> getParams() {
                // The whole params map is serialized to JSON and sent encrypted as a single
                // "request" form field. If encryption fails, the body is sent empty.
                Map<String, String> encryptParams = new HashMap<>();
                try {
                    encryptParams.put("request", CryptoUtils.encrypt("ENCRYPTION_KEY_PLACEHOLDER", new JSONObject(params).toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return encryptParams;
            }
        };
        // Adding request to request queue
        stringRequest.setShouldCache(false);
        // Volley's DefaultRetryPolicy takes an initial timeout in milliseconds, so 400000 means
        // 400 seconds per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(400000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queues the request; the tag "req_user_details" is given along with it.
        FabricCrashlytics.getInstance().addToRequestQueue(stringRequest, "req_user_details");
    }
}
