/*
 * Groups location-settings and company helpers that run from an Activity. checkLocationSettings
 * asks Play services whether device settings meet a high-accuracy request and passes the answer to
 * LocationSettingsCallback. That callback either runs onSuccess or starts the system resolution
 * dialog. getStoredSecret relies on getSelectedItem for the company whose id forms the preference
 * key, then passes any non-blank value to applySecret.
 */
package com.evdedor.classes

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import constants.AppConstants
import security.SecretManager

object LocationHelper {

    // Hands a stored secret, when there is one, to the secret manager.
    private fun applySecret(secret: String?) {
        if (secret != null) {
            SecretManager.setSecret(secret)
        }
    }

     /**
      * The client is connected before the check and disconnected in the callback. onSuccess runs
      * only when the settings already meet the request, not after the user accepts a dialog.
      */
     fun checkLocationSettings(context: Activity, onSuccess: () -> Unit) {
        val mGoogleApiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .build()
        mGoogleApiClient.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Asks for updates every 10 000 ms, and no more often than every 5 000 ms.
        locationRequest.interval = (10 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        val result = LocationServices.SettingsApi.checkLocationSettings(
            mGoogleApiClient,
            builder.build()
        )
        result.setResultCallback(ResultCallback<LocationSettingsResult> { settingsResult ->
            mGoogleApiClient.disconnect()
            LocationSettingsCallback(onSuccess, context).onResult(settingsResult)
        })
    }

     private class LocationSettingsCallback(
        private val onSuccess: () -> Unit,
        private val activity: Activity
    ) : ResultCallback<Result> {

        override fun onResult(result: Result) {
            this.handleResult(result as LocationSettingsResult)
        }

        /**
         * Status codes other than SUCCESS and RESOLUTION_REQUIRED are ignored, so onSuccess is not
         * called for them.
         */
        private fun handleResult(locationSettingsResult: LocationSettingsResult) {
            val status = locationSettingsResult.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {
                    Log.i("", "All location settings are satisfied.")
                    onSuccess.invoke()
                }
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    Log.i(
                        "",
                        "Location settings are not satisfied. Show the user a dialog to upgrade location settings "
                    )
                    try {
                        // The user's choice comes back to the activity's onActivityResult with
                        // request code AppConstants.REQUEST_CHECK_SETTINGS.
                        status.startResolutionForResult(activity, AppConstants.REQUEST_CHECK_SETTINGS)
                    } catch (e: IntentSender.SendIntentException) {
                        Log.i("", "PendingIntent unable to execute request.")
                    }

                }
                /* Ignore the error.*/
            }
        }

    }


    /**
     * Returns the absolute difference: 100.0 and "120.5" give 20.5. Text that is not a number
     * throws NumberFormatException to the caller.
     */
    fun calculateDifference(firstNum: Double, ammountpaid: String): Double {
        return Math.abs(firstNum - ammountpaid.toDouble())
    }


     /**
      * Throws NoSuchElementException when the loader returns no companies, because first() has
      * nothing to return.
      */
     fun getSelectedItem(context: Activity): CompanyProfile {

        val pref = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val objCompanyDetail = CompanyDetailLoader().getCompanyDetails(context, "", "ALL")

        // Falls back to the first company when the saved id matches none.
        val uuid = pref.getString(AppConstants.SELECTED_COMPANY_ID, "")
        val companyInfo = objCompanyDetail.find { it.companyId == uuid } ?: objCompanyDetail.first()

        return companyInfo

    }

     fun getStoredSecret(context: Activity): String? {
        val companyInfo = getSelectedItem(context)
        val pref = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // The key is the company id followed by "_1_secret", so id C7 gives C7_1_secret.
        val key = companyInfo.companyId + "_" + "1" + "_secret"
        val urlData = pref.getString(key, null)
        // A null, empty or whitespace-only value becomes null; any other value is returned
        // untrimmed.
        val secret = if (urlData?.trim().isNullOrEmpty() == false) urlData else null
        applySecret(secret)
        return secret
    }

}
