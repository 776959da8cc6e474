/*
 * Fetches the current user's details from the server in a background intent and caches them in the
 * MI_Pref preferences, then downloads a payment logo for each company. onHandleIntent loads
 * preferences and, when online, calls fetchUserDetails. Its callback clears each company's payment
 * keys, stores email, name, phone and verification flags, and keeps online_payment_details in
 * paymentDetails. PaymentImageTask then reads that shared field on a pool thread, writes merchant
 * ids and Base64 logos, and broadcasts REFRESH_DATA. Preferences must be loaded before either
 * method runs.
 */
package com.evdedor.Service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import app.analytics.ApiConstants;
import app.analytics.ApiRequest;
import app.analytics.RequestMethod;
import app.db.LocalRepository;

import com.bumptech.glide.request.RequestOptions;
import com.evdedor.classes.AllFunction;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetUserDetailsService extends IntentService {

    SharedPreferences preferences;
    HashMap<String, String> requestParams;
    /**
     * Set by the fetch callback and read by PaymentImageTask. It stays null when the response has
     * no online_payment_details.
     */
    public JSONArray paymentDetails;
    String responseBody="";


    public GetUserDetailsService() {
        super("get_user_details_service");

    }

    public void fetchUserDetails() {
        String webMethName = ApiConstants.userDetailsMethod;

        // Sends a POST with an empty body. Every path through a non-empty reply starts
        // PaymentImageTask: status 200, another status, no status field and a parse exception. So
        // REFRESH_DATA is broadcast in all those cases.
        new ApiRequest(this,new HashMap<>(),101,webMethName,false,RequestMethod.POST.getValue(),(result,status)-> {

            try {
                responseBody = result;


                // An empty result skips all work, so no task runs and no broadcast is sent.
                if (responseBody.length() > 0) {

                    try {
                        JSONObject jsonObjectGetMenu = new JSONObject(responseBody);
                        if (jsonObjectGetMenu.has("status")) {
                            int json_status = jsonObjectGetMenu.getInt("status");
                            if (json_status == 200) {


                                ArrayList<String> clientId = new ArrayList<>();


                                LocalRepository localRepository = new LocalRepository(getApplicationContext());
                                localRepository.openDatabase();
                                // Ids of the companies stored in the local database.
                                clientId = localRepository.getCompanyIds(localRepository.getCompanyList(""));


                                // clear the stored payment keys of every company
                                SharedPreferences.Editor editor = preferences.edit();
                                // These keys are blanked first, so a payment type missing from the
                                // new response ends up empty instead of keeping an old merchant
                                // id. They use the same id_suffix form that PaymentImageTask
                                // writes.
                                for (int i = 0; i < clientId.size(); i++) {
                                    editor.putString(clientId.get(i)+"_4","");
                                    editor.putString(clientId.get(i)+"_1","");

                                    editor.putString(clientId.get(i)+"_5","");
                                    editor.putString(clientId.get(i)+"_7","");

                                    editor.putString(clientId.get(i)+"_6","");
                                    editor.putString(clientId.get(i)+"_8","");

                                    editor.putString(clientId.get(i)+"_9","");
                                    editor.putString(clientId.get(i)+"_10","");
                                    editor.putString(clientId.get(i)+"_25","");

                                }
                                editor.apply();


                                //if data fetched successfully
                                JSONObject data = jsonObjectGetMenu.getJSONObject("data");
                                //if we get user detail from server
                                if (data.has("user_detail")) {
                                    //user detail
                                    JSONObject loginUserDetails = data.getJSONObject("user_detail");


                                    // Only an object value is read, and it is re-parsed from its
                                    // string form. A string or null login_email_id is ignored and
                                    // leaves the stored user fields unchanged.
                                    if(loginUserDetails.has("login_email_id")
                                            && loginUserDetails.get("login_email_id") instanceof JSONObject){
                                        JSONObject login_email_id = new JSONObject(loginUserDetails.getString("login_email_id"));
                                        SharedPreferences.Editor userEditor = preferences.edit();
                                        if(login_email_id.has("email"))
                                            userEditor.putString("current_user_email",login_email_id.getString("email"));
                                        if(login_email_id.has("name"))
                                            userEditor.putString("current_user_name",login_email_id.getString("name"));
                                        // Reset to false first, so a response without is_verified
                                        // marks the email unverified; only "1" counts as verified.
                                        // phone_verified has no such reset and keeps its old value
                                        // when is_mobile_verified is absent.
                                        userEditor.putBoolean("email_verified",false);
                                        if(login_email_id.has("is_verified"))
                                        userEditor.putBoolean("email_verified",login_email_id.getString("is_verified").equalsIgnoreCase("1"));

                                        if(login_email_id.has("phone_number"))
                                        userEditor.putString("current_user_phone",login_email_id.getString("phone_number"));
                                        if(login_email_id.has("is_mobile_verified"))
                                            userEditor.putBoolean("phone_verified",login_email_id.getString("is_mobile_verified").equalsIgnoreCase("1"));
                                        if(login_email_id.has("country_code"))
                                            userEditor.putString("current_user_country_code",login_email_id.getString("country_code"));
                                        userEditor.apply();
                                    }

                                    //online payment details per company
                                    if (loginUserDetails.has("online_payment_details")) {
                                        paymentDetails = loginUserDetails.getJSONArray("online_payment_details");
                                    }
                                }
                                new PaymentImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }else{
                                new PaymentImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }else{
                            new PaymentImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            //some error occur
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new PaymentImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }

    private class PaymentImageTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            try {

                // If paymentDetails is null the loop throws, the outer catch logs it and nothing
                // is written. A missing key in any entry also ends the loop, but entries already
                // applied stay saved. onPostExecute broadcasts in every case.
                for (int i = 0; i < paymentDetails.length(); i++) {

                    JSONObject mPaymentObject = paymentDetails.getJSONObject(i);

                    String cid = mPaymentObject.getString("company_id");
                    String mid = mPaymentObject.getString("merchant_id");
                    String type = mPaymentObject.getString("type");
                    String custom_image = mPaymentObject.getString("custom_image");

                    SharedPreferences.Editor editor = preferences.edit();


                    // The key is company id, underscore, type. For example, company 12 with type 4
                    // gives key 12_4, holding the merchant id.
                    editor.putString(cid + "_" + type, mid);

                    if (!custom_image.equalsIgnoreCase("")) {

                        // The tiers are checked from the highest density down. For example, a
                        // density of 2.625 falls into the >= 2.0 tier and gets 77 by 49 px;
                        // anything below 1.5 gets 38 by 24.
                        float screen_density = getResources().getDisplayMetrics().density;

                        // image size in pixels for the screen density
                        int rsWidthI ;
                        int rsHeightI;
                      

                                if (screen_density >= 4.0) {

                                    rsWidthI = 155;
                                    rsHeightI = 99;
                                } else if (screen_density >= 3.0) {
                                    rsWidthI = 116;
                                    rsHeightI = 74;

                                } else if (screen_density >= 2.0) {
                                    rsWidthI = 77;
                                    rsHeightI = 49;

                                } else if (screen_density >= 1.5) {
                                    rsWidthI = 58;
                                    rsHeightI = 37;
                                } else {
                                    rsWidthI = 38;
                                    rsHeightI = 24;
                                }


                        
                         try {


                             RequestOptions requestOptions = new RequestOptions().override(rsWidthI,rsHeightI);


                             // submit().get() blocks this pool thread until Glide delivers the
                             // bitmap at the override size, so this call must stay off the main
                             // thread.
                             Bitmap logoImage = com.bumptech.glide.Glide.with(getApplicationContext())
                                     .asBitmap()
                                     .load(custom_image)
                                     .apply(requestOptions)
                                     .submit()
                                     .get();


                            logoImage = AllFunction.prepareBitmap(getApplicationContext(),logoImage);


                            String encodedImage = AllFunction.encodeToBase64(logoImage, Base64.DEFAULT);


                            // The logo is stored beside the merchant id under the same key plus
                            // _IMG. A failed download or encode leaves only the id written for
                            // this entry.
                            editor.putString(cid + "_" + type + "_IMG", encodedImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Applied once per entry, so each company's values persist even if a later
                    // entry fails.
                    editor.apply();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Intent intent = new Intent("REFRESH_DATA");
            intent.putExtra("Animation","Verified");
            // Runs on the main thread after doInBackground returns, whatever the loop's outcome.
            // Receivers get the Animation extra set to Verified.
            sendBroadcast(intent);
        }
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {
        preferences = getApplicationContext().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        if( AllFunction.isInternetAvailable(getApplicationContext())) {
            requestParams = new HashMap<>();
            fetchUserDetails();
        }
    }

}
