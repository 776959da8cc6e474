/*
 * Runs a chain of background network calls. When an intent is handled and the network is up, it
 * checks the stored user id, posts an access-token request, then fetches user data, registers the
 * device, and finally saves the product lists locally. Each step starts from the previous step's
 * callback, so the order comes from callbacks rather than sequential code. prefs is assigned in
 * onHandleIntent and read by checkAccessToken, so that call must come after it. On Android 8.0 and
 * above the service also puts itself in the foreground with an empty notification.
 */
package com.evdedor.Service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.evdedor.API.DeviceRegistrationRequest;
import app.permission.ProductListLoader;
import com.evdedor.API.UserDataFetcher;
import com.evdedor.Models.ProductListModel;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.classes.AppUtils;
import app.analytics.ApiConstants;
import com.evdedor.network.CryptoUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashBackgroundAPIs extends IntentService {

    /**
     * Null until onHandleIntent assigns it; checkAccessToken dereferences it without a check.
     */
    SharedPreferences prefs;
    /**
     * Shared by the logout and access-token listeners; each response overwrites it.
     */
    String decryptedResponse="";

    public SplashBackgroundAPIs() {
        // IntentService uses this name for its worker thread.
        super("splash_background_api");
    }

    private void fetchUserData()
    {
        // Without network the chain stops here, so no registration or product load follows.
        if(AppUtils.isNetworkAvailable(getApplicationContext()))
        {
            UserDataFetcher userDataFetcher = new UserDataFetcher(getApplicationContext(), new UserDataFetcher.UserDataCallback() {
                @Override
                public void onUserDataFetched(String baseCurrency, String response, String deviceId) {
                    // The callback's argument order differs from checkSubscription's parameters,
                    // so the values are reordered here: response, deviceId, then baseCurrency.
                    checkSubscription(response, deviceId, baseCurrency);
                }
            });
            userDataFetcher.fetch();
        }
    }

    private void loadProductLists()
    {
        if(AppUtils.isNetworkAvailable(getApplicationContext()))
        {
            new ProductListLoader(getApplicationContext(), false, new ProductListLoader.ProductListCallback() {
                @Override
                public void onProductsLoaded(ArrayList<ArrayList<ProductListModel>> productList) {
                    // Stores the nested lists under the key "ProductLists".
                    AppUtils.saveList("ProductLists", productList);
                }
            });
        }
    }


    private void checkSubscription(String response, String deviceId, String baseCurrency)
    {
        if(AppUtils.isNetworkAvailable(getApplicationContext()))
        {
            new DeviceRegistrationRequest(getApplicationContext(), baseCurrency, response, deviceId, "true", false, new DeviceRegistrationRequest.DeviceRegistrationListener() {
                @Override
                public void onRegistrationComplete(int businessId, String apnsId, String showPopUp) {

                    // Sent before products load, so receivers registered for this action hear
                    // about it as soon as registration completes.
                    Intent localBroadcastIntent = new Intent("DISMISS_SUBSCRIPTION_DIALOG");
                    sendBroadcast(localBroadcastIntent);

                    loadProductLists();
                }
            });
        }
        else {
            // loadProductLists checks the network again, so offline this call saves nothing.
            loadProductLists();
        }
    }

    public void logout() {

        String url = ApiConstants.LOGOUT_URL;

        final HashMap params = AppUtils.getRequestParams();

        Request<String> request = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server wraps its payload as an encrypted string in the "response" field,
                    // which must be decrypted before the status can be read.
                    decryptedResponse = CryptoUtils.decrypt("YOUR_ENCRYPTION_KEY",
                            jsonObject.getString("response"));

                    JSONObject respObjMain = new JSONObject(decryptedResponse);
                    if (decryptedResponse.length() > 0) {
                        if(respObjMain.has("status")) {
                            if (respObjMain.getInt("status") == 200) {
                                // The session is cleared only on status 200; other statuses, and
                                // parse or decrypt errors, leave it intact.
                                AppUtils.clearUserSession();
                            }
                        }
                    }
                } catch (GeneralSecurityException error) {
                    error.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.handleVolleyError(error, getApplicationContext());
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getHeaders(getApplicationContext());
            }

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> postParam = new HashMap<>();
                try {
                    // All parameters go as one encrypted JSON string in the "request" field; if
                    // encryption throws, an empty body is posted.
                    postParam.put("request", CryptoUtils.encrypt("YOUR_ENCRYPTION_KEY", new JSONObject(params).toString()));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return postParam;
            }
        };
        request.setShouldCache(false);
        // 400000 ms timeout with one retry; Volley adds timeout times multiplier on a retry, so
        // the second attempt waits 800000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(400000, 1, 1.0F));
        // The tag "logout" lets queued requests be cancelled by tag.
        FabricCrashlytics.getInstance().addToRequestQueue(request, "logout");
    }
    public void checkAccessToken() {
        // A missing key reads as "", so a user id of "" or "0" skips the token request and goes
        // straight to fetchUserData.
        if(!prefs.getString("current_user_id","").equalsIgnoreCase("0")
                && !prefs.getString("current_user_id","").equalsIgnoreCase("")) {
            String url = ApiConstants.ACCESS_TOKEN_URL;

            // Empty, so the encrypted body is just "{}".
            final HashMap params = new HashMap();

            Request<String> request = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        decryptedResponse = CryptoUtils.decrypt("YOUR_ENCRYPTION_KEY",
                                jsonObject.getString("response"));

                        JSONObject respObjMain = new JSONObject(decryptedResponse);

                        // A missing status field also continues the chain to fetchUserData.
                        if (decryptedResponse.length() > 0) {
                            if (respObjMain.has("status")) {
                                if (respObjMain.getInt("status") == 200) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    // If "data" or "access_token" is missing, a JSONException is
                                    // thrown before apply, nothing is saved, and the catch below
                                    // still calls fetchUserData.
                                    editor.putString("AccessToken", respObjMain.getJSONObject("data").getString("access_token"));
                                    editor.apply();

                                } else if (respObjMain.getInt("status") == 202) {

                                    // logout
                                    logout();
                                }
                                // Runs for every status, including 202, so logout's request and
                                // the user-data fetch proceed independently.
                                fetchUserData();
                            } else {
                                fetchUserData();
                            }
                        } else {
                            fetchUserData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse or decrypt failure still continues the chain.
                        fetchUserData();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppUtils.handleVolleyError(error, getApplicationContext());
                    // A network error is reported but does not stop the chain.
                    fetchUserData();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    return AppUtils.getHeaders(getApplicationContext());
                }

                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> postParam = new HashMap<>();
                    try {
                        postParam.put("request", CryptoUtils.encrypt("YOUR_ENCRYPTION_KEY", new JSONObject(params).toString()));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    return postParam;
                }
            };
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(400000, 1, 1.0F));
            // The tag "check_access_token" lets queued requests be cancelled by tag.
            FabricCrashlytics.getInstance().addToRequestQueue(request, "check_access_token");
        }
        else {
            fetchUserData();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android 8.0 and above need a notification channel before a notification can be posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //make sure you have unique channel ID
            String CHANNEL_ID = "my_channel_01";
            String CHANNEL_NAME = "Channel human readable title";

            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose ID already exists does not add a duplicate, so repeating
            // this on each onCreate is harmless.
            manager.createNotificationChannel(chan);

            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("")   //title
                    .setContentText("")     //content
                    .build();
            // Notification id 1 with a blank title and text keeps the service in the foreground
            // while it works.
            startForeground(1, notification);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Mode 0 is Context.MODE_PRIVATE; the same "MI_Pref" file holds the user id and the saved
        // access token.
        prefs = getApplicationContext().getSharedPreferences(
                "MI_Pref", 0);

        // Offline nothing runs, not even the product load, because every later step is started
        // from checkAccessToken.
        if(AppUtils.isNetworkAvailable(getApplicationContext())) {
            checkAccessToken();
        }
    }
}
