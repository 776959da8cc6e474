/*
 * Posts stored campaign and referrer data to the campaign endpoint from a background intent when a
 * network is available. onHandleIntent loads the MI_Pref preferences before it calls
 * sendCampaignData, which reads them. On a reply other than "error", the Call_Campaign_NEW flag is
 * cleared.
 */
package com.evdedor.Service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.analytics.ApiConstants;
import app.analytics.ApiRequest;
import app.analytics.PageCallback;
import app.analytics.RequestMethod;

import com.evdedor.classes.AllFunction;

import java.util.HashMap;

import org.json.JSONArray;

import constants.AppConstants;

public class CampaignService extends IntentService  {
    SharedPreferences preferences;

    /**
     * The class name becomes the name of the worker thread that runs onHandleIntent.
     */
    public CampaignService() {
        super(CampaignService.class.getName());
    }

    public void sendCampaignData(){

        String webMethName=ApiConstants.campaignMethod;

         Log.e("CAMPAIGN_DATA","Called");

        // The request goes out when any of three sources is non-empty: the stored Campaign
        // preference, referrerData or campaignData. The Campaign preference only decides whether
        // to send and is not put in the body.
        if(!preferences.getString("Campaign","").equalsIgnoreCase("") || !AppConstants.referrerData.equalsIgnoreCase("")  || AppConstants.campaignData.length()>0) {

            HashMap<String, String> request_body_data = new HashMap<>();

            JSONArray referrerArray;
            // If campaignData is not valid JSON it becomes an empty array, so campaign_data is
            // sent as [].
            try {
                referrerArray = new JSONArray(AppConstants.campaignData);
            } catch (Exception e) {
                referrerArray = new JSONArray();
            }

            request_body_data.put("campaign_data", referrerArray.toString());
            request_body_data.put("android_new_referer_data", AppConstants.referrerData);


            new ApiRequest(this, request_body_data, 101, webMethName, false, RequestMethod.POST.getValue(), new PageCallback() {
                @Override
                public void onResult(String result, int status) {

                // An "error" result leaves Call_Campaign_NEW as it was.
                if(result.equals("error")) {

                }else {
                    if (preferences.getBoolean("Call_Campaign_NEW", true)) {
                        preferences.edit().putBoolean("Call_Campaign_NEW", false).apply();
                    }
                }

                }
            });
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        preferences = getApplicationContext().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        if( AllFunction.isInternetAvailable(getApplicationContext())) {
            sendCampaignData();
        }
    }

}
