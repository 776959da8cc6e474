/*
 * Runs the app's start-up sequence and decides where the user lands: login, company setup, a plan
 * purchase screen, a backup restore or the home screen. onCreate starts a chain of delayed and
 * callback-driven steps: setupLanguage, initSession, fetchRemoteConfig, fetchUserDetails,
 * PaymentDetailsTask, routeUser, then continueStartup or showPlanScreen, init, checkAutoBackup,
 * startApp and syncAndRoute, which mostly end in openHome. Most state passes between steps through
 * the "MI_Pref" preferences, plus instance flags such as forceLogin, signUpSkipped, hasAccount and
 * forceSync. Child activities report back through onActivityResult by request code, and password
 * and account checks come back through onServerResponse. Restores swap the database file from the
 * static databaseStream off the UI thread.
 */
package com.evdedor.miandroid;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evdedor.API.DeviceRegistrationRequest;
import com.evdedor.API.LinkAccountRequest;
import com.evdedor.API.LoginStatusRequest;
import com.evdedor.API.ProductListFetcher;
import com.evdedor.API.SyncCheckRequest;
import com.evdedor.API.SyncDownloadRequest;
import com.evdedor.Activity.TabletActivity;
import com.evdedor.BackupRestore.AutoBackupFragment;
import com.evdedor.BackupRestore.BackupFragment;
import com.evdedor.BackupRestore.RestoreDialog;
import com.evdedor.Login.LoginFragment;
import com.evdedor.MainActivity;
import com.evdedor.Models.ProductListModel;
import com.evdedor.Service.CampaignService;
import com.evdedor.Service.SplashBackgroundAPIs;
import com.evdedor.Settings.CompanyActivity;
import com.evdedor.Settings.PlanSubsciptionTimeTracker;
import com.evdedor.Settings.UpgradeSettings;
import com.evdedor.StatusBarActivity;
import app.billing.BackgroundTask;
import com.evdedor.classes.AppUtils;
import com.evdedor.classes.Company;
import com.evdedor.classes.CompanyRepository;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.common.AnalyticsConstants;
import com.evdedor.network.ApiUrls;
import com.evdedor.network.CryptoUtils;
import com.evdedor.network.ImageLoader;
import com.evdedor.e.SyncCallback;
import constants.AppConstants;
import com.evdedor.database.DatabaseHelper;
import com.evdedor.database.SyncHelper;
import com.evdedor.language.LanguageSetupTask;
import com.evdedor.onboarding.OnboardingFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends StatusBarActivity implements SyncCallback, InstallReferrerStateListener, OnboardingFragment.ProceedListener,
        RestoreDialog.RestoreConfirmListener, BackupFragment.BackupDialogListener, LoginFragment.LoginDialogListener, AutoBackupFragment.AutoBackupListener{
    /**
     * Instance helper used for alert dialogs, folder-permission checks and storage setup; onCreate
     * creates it before any of those run.
     */
    AppUtils appUtils;
    /**
     * Preferences file "MI_Pref", shared by every step of the flow; onCreate assigns it and
     * initSession assigns it again, both times to the same file.
     */
    public SharedPreferences prefs;
    /**
     * Password dialog built by showRestorePasswordDialog; onServerResponse dismisses it once the
     * account check (request code 1003) returns status 200.
     */
    Dialog loginDialog;
    /**
     * Set only when fetchRemoteConfig actually fetches; the completion listener reads the fetched
     * values from it.
     */
    FirebaseRemoteConfig remoteConfig;
    /**
     * Filled by loadCompanies; startApp and continueStartup read its size right after reloading
     * it.
     */
    ArrayList<Company> companies;
    /**
     * Created in initSession. The request codes its sendRequest calls use here (1003, 1004, 2002)
     * are the codes onServerResponse branches on, so verifyRestorePassword and fetchAccountInfo
     * need initSession to have run first.
     */
    ImageLoader serverRequestHelper;
    String tag = SplashActivity.class.getSimpleName();
    /**
     * Shared by both restore paths; each restore replaces the field with a new dialog, and
     * onDestroy dismisses whichever one is still showing.
     */
    ProgressDialog progressDialog;
    /**
     * File name handed to showRestoreDialog by onBackupDialogResult and onRestoreConfirmed.
     */
    String pendingRestoreFile = "";
    /**
     * Source for restoreDatabaseFromStream, which reads it to the end and closes it, so each
     * stream set here can feed only one restore.
     */
    public static InputStream databaseStream;

    ImageView splashImage;
    LottieAnimationView splashAnimation;
    FragmentManager fragmentManager;
    DialogFragment onboardingFragment;
    /**
     * Created in initSession with the backup message; syncAccountData shows it when the server
     * reports status "1" and local companies exist, so initSession must run before that.
     */
    DialogFragment backupFragment;
    /**
     * Title of the most recent auto backup scheduleAutoBackup asked for, built from the localized
     * title and the period's date part.
     */
    String backupTitle = "";
    /**
     * Set when the restore confirmation opens; read after the password and account checks succeed,
     * when restoreFromBackupFile validates it.
     */
    String restoreFileName = "";
    CompanyRepository companyRepository;
    /**
     * Set from "online_payment_details" in the user-details reply; PaymentDetailsTask iterates it.
     * It stays null when no reply has carried that field.
     */
    JSONArray paymentDetails;
    ActionBar actionBar;
    /**
     * Set when the login screen closes without success; syncAndRoute then opens home with sync off
     * instead of asking for login again.
     */
    boolean signUpSkipped = false;
    /**
     * Set on a 401 user-details reply together with the two fields below; routeUser then shows a
     * forced login dialog carrying that message and email.
     */
    boolean forceLogin = false;
    String loginErrorMessage = "";
    String loginErrorEmail = "";
    /**
     * When true for a logged-in user with sync on, syncAndRoute runs syncAccountData instead of
     * opening home. onLoginResult sets it for a logged-in user and startApp's one-time migration
     * sets it; nothing in this class sets it back to false.
     */
    boolean hasAccount = false;
    /**
     * Set by startApp's one-time migration; makes syncAccountData download and start a DOWNLOAD
     * sync whatever status the server returns.
     */
    boolean forceSync = false;

    // Declare an instance of InstallReferrerClient
    InstallReferrerClient installReferrerClient;

    /**
     * Opens company creation with request code 567; a RESULT_OK return makes onActivityResult call
     * showPlanOrUpgrade. REORDER_TO_FRONT brings an existing CompanyActivity instance forward
     * instead of stacking a new one.
     */
    private void openCompanySetup() {
        Intent i = new Intent(SplashActivity.this, CompanyActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("PK", "");
        i.putExtra("isComingFromSplash",true);
        i.putExtra("isDetail", false);
        startActivityForResult(i,567);
    }

    /**
     * Holds the last decrypted server reply; the Volley listeners of requestLogout and
     * fetchUserDetails both overwrite it.
     */
    String decryptedResponse = "";

    /**
     * Sends the logout request and clears the local session when the reply's status is 200 or 202.
     * Its only caller, fetchUserDetails on status 202, calls routeUser right after queueing this,
     * so routing does not wait for this reply.
     */
    private void requestLogout() {
        String REQUESTLOGOUT = ApiUrls.logoutUrl;

        final Map<String, String> params = AppUtils.getRequestParams();

        Request<String> jsonObjReq = new StringRequest(Request.Method.POST,
                REQUESTLOGOUT, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    // The reply is a JSON wrapper whose "response" field holds the encrypted
                    // payload; that payload is decrypted and then parsed as a second JSON object.
                    JSONObject jsonObject = new JSONObject(response);
                    decryptedResponse = CryptoUtils.decrypt("ENCRYPTION_KEY", jsonObject.getString("response"));
                    JSONObject jsonAccount = new JSONObject(decryptedResponse);
                    if ((decryptedResponse.length() > 0)) {
                        if (jsonAccount.has("status")) {
                            int status = jsonAccount.getInt("status");
                            // Both 200 and 202 end the local session; other statuses leave it as
                            // it is.
                            if (status == 200 || status == 202) {
                                AppUtils.clearSessionData();
                            }
                        }
                    }
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures go to the shared error handler, and no session data is cleared
                // on this path.
                AppUtils.handleError(error, SplashActivity.this);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getHeaders(SplashActivity.this);
            }

            @Override
            protected Map<String, String> getParams() {
                // The whole parameter map becomes one JSON string, is encrypted and is sent as the
                // single form field "request". If encryption throws, the returned map is empty and
                // the POST carries no fields.
                HashMap<String, String> mapNew = new HashMap<String, String>();
                try {
                    mapNew.put("request", CryptoUtils.encrypt("ENCRYPTION_KEY", new JSONObject(params).toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return mapNew;
            }
        };
        // Caching is off, so every call reaches the server instead of reusing an earlier logout
        // reply.
        jsonObjReq.setShouldCache(false);
        // A timeout of 400 000 ms (400 × 1000), one retry and a backoff multiplier of 1, so the
        // retry waits with the same timeout as the first attempt.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(400 * 1000, 1, 1));
        FabricCrashlytics.getInstance().addToRequestQueue(jsonObjReq, "logout");
    }

    /**
     * Records analytics user properties, then leaves the splash for the home screen. The
     * subscription type is "Paid" with the stored plan name when purchase_found is true, otherwise
     * "Free"; the storage type follows sync_status. A null analytics instance skips the
     * properties, but navigation still happens.
     */
    private void openHome(boolean isComingFromPlanScreen) {
        Intent i;
        if (FabricCrashlytics.firebaseAnalytics != null) {
            if (prefs.getBoolean("purchase_found", false)) {
                FabricCrashlytics.firebaseAnalytics.setUserProperty(AnalyticsConstants.Companion.subscriptionTypeProperty(), "Paid");
                FabricCrashlytics.firebaseAnalytics.setUserProperty(AnalyticsConstants.Companion.planNameProperty(), prefs.getString("plan_name", ""));
            } else {
                FabricCrashlytics.firebaseAnalytics.setUserProperty(AnalyticsConstants.Companion.subscriptionTypeProperty(), "Free");
            }
            if (prefs.getBoolean("sync_status", false)) {
                FabricCrashlytics.firebaseAnalytics.setUserProperty(AnalyticsConstants.Companion.storageTypeProperty(), "MoonSync");
            } else {
                FabricCrashlytics.firebaseAnalytics.setUserProperty(AnalyticsConstants.Companion.storageTypeProperty(), "Local");
            }
        }
        // Tablets get TabletActivity and other devices MainActivity, as AppUtils.isTablet decides.
        if (AppUtils.isTablet(this))
            i = new Intent(SplashActivity.this, TabletActivity.class);
        else
            i = new Intent(SplashActivity.this, MainActivity.class);
        // Only callers passing true add this extra: onActivityResult for code 124, and startApp or
        // syncAndRoute passing their own flag through.
        if (isComingFromPlanScreen) {
            i.putExtra("isComingFrom","Splash");
        }
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(i);
        // Finishing removes the splash from the back stack, so Back from home does not return
        // here.
        finish();
    }

    /**
     * Shows the sign-up dialog or opens home according to android_force_signup. "1" shows it only
     * when no purchase is recorded, "2" always shows it, and "3" shows it with skipSignUp added.
     * Any other value, and "1" with a purchase, turns sync off, sets email_server to "System
     * Default" and opens home. For example, "1" with purchase_found true fails the first test,
     * matches neither "2" nor "3", and opens home.
     */
    private void showLoginOrOpenHome(boolean isComingFromPlan) {
        Fragment fragment = new LoginFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isSignUp", true);
        arguments.putBoolean("isComingFromSplash",true);

        if (prefs.getString("android_force_signup","").equalsIgnoreCase("1") && !prefs.getBoolean("purchase_found",false) && !fragment.isAdded()) {

            fragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment is added without a container, so it runs as a dialog under the tag
            // "LoginDialog", which onLoginDialogDismissed looks up. commitAllowingStateLoss lets
            // the commit go through even after the activity state has been saved.
            transaction.add(fragment, "LoginDialog");
            transaction.commitAllowingStateLoss();
        } else if (prefs.getString("android_force_signup","").equalsIgnoreCase("2")) {

            fragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(fragment, "LoginDialog");
            transaction.commitAllowingStateLoss();
        } else if (prefs.getString("android_force_signup","").equalsIgnoreCase("3")) {

            arguments.putBoolean("skipSignUp",true);
            fragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(fragment, "LoginDialog");
            transaction.commitAllowingStateLoss();
        } else {
            SharedPreferences.Editor editor_common = prefs.edit();
            editor_common.putBoolean("sync_status", false);
            editor_common.putString("email_server", "System Default");
            editor_common.apply();

            openHome(isComingFromPlan);
        }
    }

    /**
     * Picks the app language from the device locale: the nine listed codes map to themselves, and
     * any other code, such as "ko", falls back to "en". Both branches below end in initSession,
     * either directly or when LanguageSetupTask completes.
     */
    private void setupLanguage() {
        String currentlanguage = Locale.getDefault().getLanguage();
        String languageKey = "en";
        switch (currentlanguage) {
            case "en":
                languageKey = "en";
                break;
            case "fr":
                languageKey = "fr";
                break;
            case "ja":
                languageKey = "ja";
                break;
            case "pt":
                languageKey = "pt";
                break;
            case "sv":
                languageKey = "sv";
                break;
            case "nl":
                languageKey = "nl";
                break;
            case "de":
                languageKey = "de";
                break;
            case "es":
                languageKey = "es";
                break;
            case "it":
                languageKey = "it";
                break;
        }
        // A missing selected_language marks the first launch; this check must run before the
        // editor below writes that key.
        if (!prefs.contains("selected_language")) {
            AppConstants.firstLanguageSetup = true;
            AppUtils.logAnalyticsEvent(this, AnalyticsConstants.Companion.firstLaunchEvent());
        }
        // change_from_popup is written true in the same edit, so after this block has run once,
        // later launches keep the stored language and skip LanguageSetupTask.
        if (!prefs.getBoolean("change_from_popup", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("selected_language", languageKey);
            editor.putBoolean("change_from_popup", true);
            editor.apply();

            new LanguageSetupTask(this, new LanguageSetupTask.LanguageSetupListener() {
                @Override
                public void onComplete() {
                    initSession();
                }
            }, false).execute();
        } else {
            initSession();
        }
    }

    /**
     * Asks the server for the account's sync state and picks how to bring data onto the device.
     * forceSync always downloads. Status "1" with local companies offers a backup first. "1" or
     * "0" with no companies download and reset the sync state. "0" with companies downloads, keeps
     * last_sync_date and syncFlag, and starts an UPLOAD sync. Every download branch marks sync on
     * and opens home when the download completes.
     */
    private void syncAccountData() {
        new SyncCheckRequest(SplashActivity.this, false, new SyncCheckRequest.SyncCheckListener() {
            @Override
            public void onResult(String status, String isCheckLic) {

                CompanyRepository repo = new CompanyRepository();
                // Companies are counted fresh from the database here rather than taken from the
                // companies field.
                ArrayList<Company> companyArrayList = repo.getCompanies(SplashActivity.this, "", "ALL");

                // A null list counts as having no companies.
                boolean hasCompanies = companyArrayList != null && companyArrayList.size() > 0;

                // A status other than "0" or "1" without forceSync opens home without a download.
                if (forceSync) {
                    Log.e("UPDATEAPPLASTsync","trues");
                    new SyncDownloadRequest(SplashActivity.this, false, new SyncDownloadRequest.SyncDownloadListener() {
                        @Override
                        public void onComplete(int attempts, String message) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("sync_status", true);
                            // This branch resets last_sync_date to a fixed value and sets syncFlag
                            // to "1" before starting the DOWNLOAD service; unlike the other
                            // download branches it does not call resetSyncState.
                            editor.putString("last_sync_date", "1970-01-01 04:30:00");
                            editor.apply();

                            AppConstants.syncFlag = "1";
                            AppUtils.startSyncService(SplashActivity.this, "DOWNLOAD", 101);
                            openHome(false);
                        }
                    });
                } else if (status.equalsIgnoreCase("1") && hasCompanies) {
                    // The isAdded check keeps a repeated callback from showing the dialog twice;
                    // the dialog's answer comes back through onBackupDialogResult.
                    if (!backupFragment.isAdded()) {
                        backupFragment.show(fragmentManager, "Alert_Dialog_Fragment");
                    }
                } else if (status.equalsIgnoreCase("1") && !hasCompanies) {
                    new SyncDownloadRequest(SplashActivity.this, false, new SyncDownloadRequest.SyncDownloadListener() {
                        @Override
                        public void onComplete(int attempts, String message) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("sync_status", true);
                            editor.putString("last_sync_date", "1970-01-01 04:30:00");
                            editor.apply();

                            AppConstants.syncFlag = "1";
                            AppUtils.resetSyncState(SplashActivity.this);
                            AppUtils.startSyncService(SplashActivity.this, "DOWNLOAD", 101);
                            openHome(false);
                        }
                    });
                } else if (status.equalsIgnoreCase("0") && hasCompanies) {

                    new SyncDownloadRequest(SplashActivity.this, false, new SyncDownloadRequest.SyncDownloadListener() {
                        @Override
                        public void onComplete(int attempts, String message) {
                            // Unlike the other download branches, this one leaves last_sync_date
                            // and syncFlag as they were and starts an UPLOAD sync, because local
                            // companies exist and the server reported status "0".
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("sync_status", true);
                            editor.apply();
                            AppUtils.resetSyncState(SplashActivity.this);
                            AppUtils.startSyncService(SplashActivity.this, "UPLOAD", 101);

                            openHome(false);
                        }
                    });

                } else if (status.equalsIgnoreCase("0") && !hasCompanies) {
                    new SyncDownloadRequest(SplashActivity.this, false, new SyncDownloadRequest.SyncDownloadListener() {
                        @Override
                        public void onComplete(int attempts, String message) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("sync_status", true);
                            editor.putString("last_sync_date", "1970-01-01 04:30:00");
                            editor.apply();

                            AppConstants.syncFlag = "1";

                            AppUtils.resetSyncState(SplashActivity.this);
                            AppUtils.startSyncService(SplashActivity.this, "DOWNLOAD", 101);
                            openHome(false);
                        }
                    });
                } else {
                    openHome(false);
                }

            }
        });
    }

    /**
     * Loads remote configuration, then moves on. Online with no stored welcome_user_android, it
     * fetches and stores the config values. Online with a stored value, it reuses that value and
     * skips the fetch. Both online paths start SplashBackgroundAPIs when still connected and then
     * call fetchUserDetails. Offline, it registers the device, ignores that result, and runs
     * PaymentDetailsTask without calling fetchUserDetails.
     */
    private void fetchRemoteConfig() {
        if (AppUtils.isInternetAvailable(this)) {
            // An empty value means the config was never stored or the last fetch failed, since the
            // failure branch writes "" here; either way a new fetch runs.
            if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("")) {
                remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build();
                remoteConfig.setConfigSettingsAsync(configSettings);
                remoteConfig.fetchAndActivate()
                        .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                            @Override
                            public void onComplete(Task<Boolean> task) {
                                // Two editors are used. editor carries the config values for
                                // either outcome, while editor2 always writes defaultSelectPlan as
                                // "<plan>,<period>". For example, Default_Subcription_Plan_android
                                // "1" with android_default_plan "2" writes "Bronze,Monthly", and a
                                // failed fetch writes "Silver,Yearly".
                                SharedPreferences.Editor editor = prefs.edit();
                                SharedPreferences.Editor editor2 = prefs.edit();
                                String planSubscription = "Yearly";
                                String planType = "Silver";
                                if (task.isSuccessful()) {
                                    editor.putString("welcome_user_android",remoteConfig.getString("welcome_user_android"));
                                    editor.putString("android_subscription_button_title",remoteConfig.getString("android_subscription_button_title"));
                                    editor.putString("android_force_signup",remoteConfig.getString("android_force_signup"));
                                    editor.putString("android_subscription_template",remoteConfig.getString("android_subscription_template"));
                                    editor.putString("FBConfigError", "");
                                    // Any value other than "1" keeps "Yearly".
                                    if (remoteConfig.getString("Default_Subcription_Plan_android").equalsIgnoreCase("1"))
                                        planSubscription = "Monthly";
                                    // The code "3" and any unrecognized code keep the "Silver"
                                    // default.
                                    String default_plan = remoteConfig.getString("android_default_plan");
                                    if (default_plan.equalsIgnoreCase("1")) {
                                        planType = "Lite";
                                    } else if (default_plan.equalsIgnoreCase("2")) {
                                        planType = "Bronze";
                                    } else if (default_plan.equalsIgnoreCase("3")) {
                                        planType = "Silver";
                                    } else if (default_plan.equalsIgnoreCase("4")) {
                                        planType = "Bronze";
                                    }
                                    editor.apply();
                                } else {
                                    // On failure, "0" placeholders are stored. They match none of
                                    // the "1"/"2"/"3" checks in showLoginOrOpenHome, routeUser or
                                    // showPlanOrUpgrade, so the defaults there apply. The
                                    // exception text is kept in FBConfigError, which
                                    // fetchUserDetails reports.
                                    editor.putString("welcome_user_android", "");
                                    editor.putString("android_subscription_button_title", "0");
                                    editor.putString("android_force_signup", "0");
                                    editor.putString("android_subscription_template", "0");
                                    if (task.getException() != null)
                                        editor.putString("FBConfigError", task.getException().getMessage());
                                    else
                                        editor.putString("FBConfigError", "");
                                    editor.apply();
                                }
                                editor2.putString("defaultSelectPlan", planType+","+planSubscription);
                                editor2.apply();

                                if (AppUtils.isInternetAvailable(SplashActivity.this)) {
                                    Intent getProductsIntent = new Intent(Intent.ACTION_SYNC, null, SplashActivity.this, SplashBackgroundAPIs.class);
                                    getProductsIntent.putExtra("comingFrom", "splashActivity");
                                    // From API 26 on, a service started while the app may be in
                                    // the background has to be started as a foreground service,
                                    // and that service must then call startForeground promptly.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        AppUtils.appContext.startForegroundService(getProductsIntent);
                                    } else {
                                        startService(getProductsIntent);
                                    }
                                }
                                // Runs after every fetch outcome, whether it succeeded or failed.
                                fetchUserDetails();
                            }
                        });
            } else {
                if (AppUtils.isInternetAvailable(SplashActivity.this)) {
                    Intent getProductsIntent = new Intent(Intent.ACTION_SYNC, null, SplashActivity.this, SplashBackgroundAPIs.class);
                    getProductsIntent.putExtra("comingFrom", "splashActivity");
                    if (Build.VERSION.SDK_INT >= 26) {
                        AppUtils.appContext.startForegroundService(getProductsIntent);
                    } else {
                        startService(getProductsIntent);
                    }
                }
                fetchUserDetails();
            }
        } else {
            // Offline path: the device registration listener is empty, so its result does not
            // affect the flow, and PaymentDetailsTask then continues to routeUser.
            new DeviceRegistrationRequest(getApplicationContext(), "", "", "", "true", false, new DeviceRegistrationRequest.DeviceRegistrationListener() {
                @Override
                public void onResult(int attempts, String message, String mainHash) {

                }
            });
            PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
            paymentDetailsTask.execute();
        }
    }

    // Implement the onInstallReferrerSetupFinished() method required by the InstallReferrerStateListener interface.

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Only an OK setup reads the referrer; any other code goes straight to ending the
        // connection.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                readInstallReferrer();
                try {
                    // If internet is available and a campaign is stored, send it to the server
                    if (AppUtils.isInternetAvailable(SplashActivity.this) && prefs.getBoolean("Call_Campaign_NEW",true) && !prefs.getString("Campaign", "").equalsIgnoreCase("")) {
                        startService(new Intent(Intent.ACTION_SYNC, null, this, CampaignService.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every exception above is caught, so this runs for every response code and releases the
        // connection opened in onCreate.
        installReferrerClient.endConnection();
    }

    /**
     * Parses the referrer as "k=v&k=v" into a map, adds click time, install time and instant flag,
     * and stores it as JSON under "Campaign". A pair without a value is stored with an empty
     * value.
     */
    private void readInstallReferrer() {

        try {
            ReferrerDetails response = installReferrerClient.getInstallReferrer();
            String referrerUrl = response.getInstallReferrer();
            long referrerClickTime = response.getReferrerClickTimestampSeconds();
            long appInstallTime = response.getInstallBeginTimestampSeconds();
            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

            Log.e("TAG", "Install referrer:" + response.getInstallReferrer());

            Map<String, String> params = new HashMap<>();
            if (referrerUrl != null) {
                // Example: "a=1&b=x%20y&c" gives a→"1", b→"x y" and c→"". A pair such as "d=1=2"
                // keeps only "1", and a repeated key keeps its last value.
                String[] endPoints = referrerUrl.split("&");
                for (String endPoint : endPoints) {
                    String[] keyValue = endPoint.split("=");
                    params.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", "UTF-8"));
                }
                // These three entries are added after the referrer pairs, so a referrer key with
                // one of these names is overwritten.
                params.put("referrerClickTime", String.valueOf(referrerClickTime));
                params.put("appInstallTime", String.valueOf(appInstallTime));
                params.put("instantExperienceLaunched", String.valueOf(instantExperienceLaunched));
                // campaignData keeps the map's toString form, "{key=value, ...}", while the
                // preference gets JSON, so readers of each must expect that format.
                AppConstants.campaignData = params.toString();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Campaign",new JSONObject(params).toString());
                editor.apply();
            }
        }catch (Exception e){

        }
    }



    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

    /**
     * Asks the user to confirm restoring fileName. "Yes" with sync on asks for the account
     * password when online, and the restore then waits for the server checks. With sync off it
     * checks the extension and restores after a short delay. "No" continues start-up through
     * startApp(1). Both restore paths read the static databaseStream.
     */
    private void showRestoreDialog(InputStream inputStream, final String fileName) {
        // Saved for the password path, where restoreFromBackupFile receives it after the server
        // checks pass.
        restoreFileName = fileName;
        appUtils.showAlertDialog(SplashActivity.this, prefs.getString("RestoreTitleKey", "Restore File"), prefs.getString("RestoreFileKey", "Are you sure you want to restore file?"), prefs.getString("YesKey", "Yes"), prefs.getString("NoKey", "No"), false, true,"no", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                try {
                    if (prefs.getBoolean("sync_status", false)) {
                        if (AppUtils.isInternetAvailable(SplashActivity.this)) {
                            showRestorePasswordDialog(true);
                        }
                    } else {
                        // The name is split on dots and accepted when any part equals the backup
                        // extension, so "data.<ext>" and "data.<ext>.old" both pass, while a name
                        // without a dot fails.
                        if (fileName.contains(".")) {
                            String[] parts = fileName.split("\\.");
                            ArrayList<String> list = new ArrayList<String>();
                            for (int i = 0; i < parts.length; i++) {
                                list.add(parts[i]);
                            }

                            if (list.contains(AppConstants.backupExtension)) {
                                SharedPreferences.Editor editor = prefs.edit();
                                // The selected company is cleared before the database is replaced.
                                editor.putString("COMPANY", "");
                                new AppUtils(SplashActivity.this);
                                editor.apply();

                                AppUtils.logAnalyticsEvent(SplashActivity.this, AnalyticsConstants.Companion.restoreBackupEvent());

                                progressDialog = new ProgressDialog(SplashActivity.this);
                                // ProgressDialog.show returns a new dialog that is already
                                // showing, and it replaces the one built on the line before.
                                progressDialog = ProgressDialog.show(SplashActivity.this, "", prefs.getString("PleaseWaitMsg", "Please wait..."));
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                // Create a new timer
                                Timer timer = new Timer();
                                // The restore runs on a Timer thread 2000 ms after the dialog
                                // appears. The company count, the safety backup, the file copy and
                                // the dialog dismissal all happen off the UI thread. Only the
                                // default company setup and startApp(0) are posted back to the UI
                                // thread.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // If the query yields several rows, the last row's value
                                        // wins; no rows or a null cursor leave the count at 0.
                                        int companyCount =0;
                                        Cursor cursor;
                                        DatabaseHelper dbhelper = new DatabaseHelper(SplashActivity.this);
                                        dbhelper.openDatabase();

                                        cursor = dbhelper.queryCompanyCount();
                                        if (cursor != null && cursor.getCount() > 0) {
                                            if (cursor.moveToFirst()) {
                                                do {
                                                    companyCount = cursor.getInt(0);
                                                } while (cursor.moveToNext());
                                            }
                                            cursor.close();
                                        }
                                        dbhelper.closeDatabase();
                                        // Only a database that holds at least one company is
                                        // copied aside before the swap.
                                        if (companyCount > 0){
                                            backupCurrentDatabase();
                                        }


                                        // Restore the database in the background thread

                                        restoreDatabaseFromStream();

                                        // Dismiss the progress dialog
                                        progressDialog.dismiss();

                                        // Restart the startup flow on the UI thread
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    AppUtils.setupDefaultCompany(SplashActivity.this, false);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                startApp(0);
                                            }
                                        });
                                    }
                                }, 2000);

                                // This step runs on the UI thread right after the timer is
                                // scheduled, not after it fires. It therefore happens before the
                                // database file is swapped.
                                SharedPreferences.Editor editor2 = prefs.edit();
                                editor2.putString(AppUtils.getUserScopedKey(SplashActivity.this, "Dashboard_DateFilter"), getResources().getString(R.string.menu_all));
                                editor2.apply();
                            } else {
                                // A name whose parts lack the backup extension shows an alert that
                                // finishes the activity when it is dismissed.
                                appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), getResources().getString(R.string.alert_nofilefound), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        finish();
                                    }
                                }, null, null, false);
                            }
                        } else {
                            appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), getResources().getString(R.string.alert_nofilefound), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    finish();
                                }
                            }, null, null, false);
                        }
                    }
                    new AppUtils(SplashActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Declining skips the restore and resumes start-up with startApp(1), which reloads
                // the companies.
                startApp(1);
            }
        }, null, true);
    }

    /**
     * Entry point to the backup-check stage after a recorded purchase, a plan result or a closed
     * login: hides the action bar and calls checkAutoBackup, logging any exception.
     */
    private void init() {
        try {
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            checkAutoBackup();
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    /**
     * Loads settings and tags crash reports with the stored user id, or with the device id when
     * none is stored. It then creates the fragments and the request helper that later steps use.
     * fetchRemoteConfig is posted 500 ms later to the current thread's looper, so when this is
     * called from onCreate the rest of onCreate finishes first.
     */
    private void initSession() {
        prefs = getSharedPreferences("MI_Pref", MODE_PRIVATE);

        AppUtils.loadSettings(this);

        if (!prefs.getString("current_user_id","").isEmpty()) {
            FirebaseCrashlytics.getInstance().setUserId(prefs.getString("current_user_id",""));

        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppUtils.getDeviceId(this));
        }
        // These objects must exist before syncAccountData, which shows backupFragment, and before
        // any password check, which uses serverRequestHelper.
        fragmentManager = getSupportFragmentManager();
        onboardingFragment = new OnboardingFragment();
        backupFragment = new BackupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", prefs.getString("BackupCloudSyncMsg", "We recommend to take backup of your current data before turn ON/OFF Cloud Sync."));
        bundle.putString("comingFrom","");
        backupFragment.setArguments(bundle);
        serverRequestHelper = new ImageLoader(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchRemoteConfig();
            }
        }, 500);
    }

    /**
     * Routes a user who has passed the login stage. With local companies it goes to the plan
     * screen. With none, a logged-in user with sync on and internet gets a server check, where
     * status "1" or "2", or isCheckLic "2", triggers a download. Every other case opens company
     * setup.
     */
    private void continueStartup() {
        loadCompanies();
       if (companies != null && companies.size() > 0) {
            showPlanScreen();
        } else if (AppUtils.isInternetAvailable(SplashActivity.this) && prefs.getBoolean("sync_status", false) && prefs.getString("current_user_id", "") != null && !prefs.getString("current_user_id", "").equalsIgnoreCase("") && !prefs.getString("current_user_id", "").equalsIgnoreCase("0")) {
            new SyncCheckRequest(SplashActivity.this, false, new SyncCheckRequest.SyncCheckListener() {
                @Override
                public void onResult(String status, String isCheckLic) {
                    if (status.equalsIgnoreCase("1") || status.equalsIgnoreCase("2") || isCheckLic.equals("2")) {

                        new SyncDownloadRequest(SplashActivity.this, false, new SyncDownloadRequest.SyncDownloadListener() {
                            @Override
                            public void onComplete(int attempts, String message) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("sync_status", true);
                                editor.putString("last_sync_date", "1970-01-01 04:30:00");
                                editor.apply();

                                AppConstants.syncFlag = "1";

                                AppUtils.resetSyncState(SplashActivity.this);
                                // This broadcast carries syncStatus true, which progressReceiver
                                // ignores, because it calls showPlanOrUpgrade only for false. This
                                // method therefore does not navigate after the download.
                                Intent intent = new Intent("SHOW_PROGRESS");
                                intent.putExtra("syncStatus", true);
                                sendBroadcast(intent);
                                AppUtils.startSyncService(SplashActivity.this, "DOWNLOAD", 101);

                            }
                        });

                    } else {
                        openCompanySetup();
                    }
                }
            });
        } else {
            openCompanySetup();
        }
    }


    /**
     * After 500 ms, picks the login-related route. forceLogin, set by a 401 user-details reply,
     * shows a login dialog with the server's message and email. A logged-out user gets the sign-up
     * dialog according to android_force_signup, as in showLoginOrOpenHome but with showBack added
     * and without turning sync off. Other values, and logged-in users, go to continueStartup.
     */
    private void routeUser() {
        // Decide what to show based on current auth state
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (forceLogin) {
                    Fragment loginFragment = new LoginFragment();
                    Bundle loginBundle = new Bundle();
                    loginBundle.putBoolean("isForceLogin", true);
                    loginBundle.putString("errorMsg", loginErrorMessage);
                    loginBundle.putString("errorEmail", loginErrorEmail);
                    loginFragment.setArguments(loginBundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(loginFragment, "LoginDialog");
                    transaction.commitAllowingStateLoss();
                } else if (prefs.getString("current_user_id", "") == null || prefs.getString("current_user_id", "").equalsIgnoreCase("") || prefs.getString("current_user_id", "").equalsIgnoreCase("0")) {
                    // Not logged in — show login/signup screen
                    Fragment fragment = new LoginFragment();
                    Bundle arguments = new Bundle();
                    arguments.putBoolean("isSignUp", true);
                    arguments.putBoolean("isComingFromSplash", true);
                    arguments.putBoolean("showBack", true);
                    // For "1", a recorded purchase skips the dialog and falls through to
                    // continueStartup.
                    if (prefs.getString("android_force_signup", "").equalsIgnoreCase("1") && !prefs.getBoolean("purchase_found", false) && !fragment.isAdded()) {
                        fragment.setArguments(arguments);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(fragment, "LoginDialog");
                        transaction.commitAllowingStateLoss();
                    } else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("2")) {
                        fragment.setArguments(arguments);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(fragment, "LoginDialog");
                        transaction.commitAllowingStateLoss();
                    } else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("3")) {
                        arguments.putBoolean("skipSignUp", true);
                        fragment.setArguments(arguments);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(fragment, "LoginDialog");
                        transaction.commitAllowingStateLoss();
                    } else {
                        continueStartup();
                    }
                } else {
                    // Logged in — continue normal startup
                    continueStartup();
                }
            }
        }, 500);
    }

    /**
     * Called when LoginFragment closes. A skipped login sets signUpSkipped, which later makes
     * syncAndRoute open home instead of showing login again.
     */
    @Override
    public void onLoginResult(boolean loginSuccess) {
        // LoginFragment closed — route based on auth state
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loginSuccess) {
                    signUpSkipped = true;
                }
                // hasAccount is set only when a non-empty id other than "0" is stored, so closing
                // the dialog without logging in leaves it as it was.
                if (prefs.getString("current_user_id", "") != null && !prefs.getString("current_user_id", "").equalsIgnoreCase("") && !prefs.getString("current_user_id", "").equalsIgnoreCase("0")) {
                    hasAccount = true;
                }
                continueStartup();
            }
        }, 100);
    }

    /**
     * After 1200 ms, sends a user who has companies either straight to init, when a purchase is
     * recorded, or to a plan screen. Template "2" opens the plan screen with isFor 1; any other
     * template uses isFor 0 and purchase "1". Every launch uses code 123, and onActivityResult
     * calls init on RESULT_OK.
     */
    private void showPlanScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prefs.getBoolean("purchase_found", false)) {
                    init();
                } else if (prefs.getString("android_subscription_template", "0").equalsIgnoreCase("2")) {
                    Intent intent = new Intent(SplashActivity.this, PlanSubsciptionTimeTracker.class);
                    intent.putExtra("isFor", 1);
                    startActivityForResult(intent, 123);
                } else if (prefs.getBoolean("purchase_found", false)&&!prefs.getString("HasSubscription", "0").equalsIgnoreCase("0")) {
                    Intent intent = new Intent(SplashActivity.this, UpgradeSettings.class);
                    intent.putExtra("isFor", 0);
                    intent.putExtra("purchase", "1");
                    startActivityForResult(intent, 123);
                }
                else {
                    Intent intent = new Intent(SplashActivity.this, PlanSubsciptionTimeTracker.class);
                    intent.putExtra("isFor", 0);
                    intent.putExtra("purchase", "1");
                    startActivityForResult(intent, 123);
                }
            }
        }, 1200);
    }

    /**
     * Called after company setup or after a false progress broadcast. It opens home directly when
     * a purchase exists with no iap_title, or when welcome_user_android is "2". Otherwise template
     * "2" selects isFor 1 and any other template isFor 0. Within each, an unpurchased user with
     * HasSubscription "0" sees the plan screen and everyone else sees UpgradeSettings. Example:
     * purchase_found true, iap_title set and template "0" open UpgradeSettings.
     */
    private void showPlanOrUpgrade() {
        if ((prefs.getBoolean("purchase_found", false) && prefs.getString("iap_title", "").equalsIgnoreCase("")) || prefs.getString("welcome_user_android", "").equalsIgnoreCase("2")) {
            openHome(false);
        } else if (prefs.getString("android_subscription_template", "0").equalsIgnoreCase("2")) {
            if (!prefs.getBoolean("purchase_found", false) && prefs.getString("HasSubscription", "0").equalsIgnoreCase("0")) {
                Intent intent = new Intent(SplashActivity.this, PlanSubsciptionTimeTracker.class);
                intent.putExtra("isFor", 1);
                startActivityForResult(intent, 124);
            } else {
                Intent iap_intent = new Intent(SplashActivity.this, UpgradeSettings.class);
                iap_intent.putExtra("purchase", 1);
                startActivityForResult(iap_intent, 124);
            }
        } else {
            if (!prefs.getBoolean("purchase_found", false) && prefs.getString("HasSubscription", "0").equalsIgnoreCase("0")) {
                Intent intent = new Intent(SplashActivity.this, PlanSubsciptionTimeTracker.class);
                intent.putExtra("isFor", 0);
                intent.putExtra("purchase", "1");
                startActivityForResult(intent, 124);
            } else {
                Intent iap_intent = new Intent(SplashActivity.this, UpgradeSettings.class);
                iap_intent.putExtra("purchase", 1);
                startActivityForResult(iap_intent, 124);
            }
        }
    }

    /**
     * Each code leads to one next step, and only RESULT_OK advances: 123 (plan screen) goes to
     * init, 567 (company setup) to showPlanOrUpgrade, and 124 (plan or upgrade) to openHome with
     * the plan-screen extra. The codes differ, so at most one branch fires.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
           init();
        }
        if (requestCode == 567 && resultCode == RESULT_OK) {
            showPlanOrUpgrade();
        } if (requestCode == 124 && resultCode == RESULT_OK) {
            openHome(true);
        }
    }

    /**
     * After 500 ms, unless the activity is finishing, checks the auto-backup setting stored as
     * "<period>,<n>,<path>,<lastMillis>". If a period other than the localized Off label is set
     * and the stored folder URI still has permission, start-up and the scheduled backup run at
     * once. Any other enabled setting is rewritten with the default path and last time 0, and
     * AutoBackupFragment asks the user. A disabled setting continues directly.
     */
    private void checkAutoBackup() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    String[] parts = prefs.getString("Autobackup", "").split(",");
                    // Fewer than three parts counts as disabled; for example, an empty preference
                    // splits into a single part.
                    if (parts.length > 2 && !parts[0].equalsIgnoreCase(prefs.getString("OffLableKey", "Off"))) {
                        if (!prefs.getString("FOLDER_PERMISSION_URI","").equals("")){
                            if (appUtils.hasFolderPermission(SplashActivity.this, prefs.getString("FOLDER_PERMISSION_URI",""))){
                                startApp(1);
                                scheduleAutoBackup();
                                return;
                            }
                        }
                        // With a last time of 0, the next scheduleAutoBackup finds no Daily backup
                        // for today and creates one.
                        parts[2] = AppUtils.getDefaultBackupPath(SplashActivity.this);
                        //store preference

                        SharedPreferences.Editor editor_common = prefs.edit();
                        editor_common.putString("Autobackup", parts[0] + "," + parts[1] + "," + parts[2] + "," + 0);
                        editor_common.apply();
                        DialogFragment autoBackupDialog = new AutoBackupFragment();
                        // Non-cancellable, so start-up continues only through onAutoBackupChoice.
                        autoBackupDialog.setCancelable(false);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(autoBackupDialog, "AutoBackupDialog");
                        transaction.commitAllowingStateLoss();
                    } else {
                        startApp(1);
                        scheduleAutoBackup();
                    }
                }
            }

        }, 500);
    }

    /**
     * Continues start-up after the backup checks, a declined restore or a finished restore. The
     * first run with a stored versionCode below 976 stores 976 and sets hasAccount and forceSync,
     * so syncAccountData later forces a download. atype 0, used after a restore, calls
     * syncAndRoute(false). Other values reload companies first. Online, the plan-screen flag is
     * true only with sync off and no companies. Offline, after 500 ms, the flag is true whenever
     * there are no companies, which leads to openHome(true).
     */
    public void startApp(final int atype) {

        if (prefs.getInt("versionCode", 0) < 976) {
            prefs.edit().putInt("versionCode", 976).apply();
            hasAccount = true;
            forceSync = true;
        }

        if (AppUtils.isInternetAvailable(SplashActivity.this)) {
            if (atype != 0) {
                loadCompanies();
                syncAndRoute(!prefs.getBoolean("sync_status", false) && companies.size() == 0);
            } else {
                syncAndRoute(false);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (atype != 0) {
                        loadCompanies();
                        syncAndRoute(companies.size() == 0);
                    } else {
                        syncAndRoute(false);
                    }
                }
            }, 500);
        }
    }

    /**
     * Sizes the logo to a quarter of the screen width on tablets and to half on phones, so a
     * 1080-pixel-wide phone gets 540. It runs at creation and on every configuration change, so
     * rotation recomputes the size.
     */
    private void adjustLogoWidth() {
        int[] size = AppUtils.getScreenSize(this);
        int width = size[0];
        int height = size[1];
        /* Programmatically change width of view */
        ViewGroup.LayoutParams layoutParams = splashImage.getLayoutParams();
        if (AppUtils.isTablet(SplashActivity.this)) {
            layoutParams.width = width / 4;
        } else {
            layoutParams.width = width / 2;
        }
        splashImage.setLayoutParams(layoutParams);
    }

    // Asks for the account password before restoring a backup while cloud sync is on
    private void showRestorePasswordDialog(boolean show) {
        // Builds a full-screen password dialog from the login layout, reusing its email field for
        // the password and hiding the resend button. The keyboard's Done action and the Next
        // button run the same check: empty input shows an alert, otherwise verifyRestorePassword
        // gets the trimmed text. Nothing happens when show is false.
        if (show) {
            loginDialog = new Dialog(SplashActivity.this);
            loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loginDialog.setContentView(R.layout.login_dialog);
            loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loginDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loginDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            final EditText passwordInput = (EditText) loginDialog.findViewById(R.id.et_email);
            TextView cancelButton = (TextView) loginDialog.findViewById(R.id.tv_cancel);
            TextView nextButton = (TextView) loginDialog.findViewById(R.id.tv_next);
            ImageView resendOtpButton = (ImageView) loginDialog.findViewById(R.id.imgv_resent_otp);
            TextView titleText = (TextView) loginDialog.findViewById(R.id.tv_signup);
            cancelButton.setText(prefs.getString("CancelKey", "Cancel"));
            nextButton.setText(prefs.getString("NextKey", "Next"));
            passwordInput.setHint(prefs.getString("VerifyMessageKey", "Enter Password"));
            titleText.setText(prefs.getString("RestoreDataPassVarifyTitle", "Enter Moon id password for restore backup"));
            resendOtpButton.setVisibility(View.GONE);
            // Combining TYPE_CLASS_TEXT with the password variation masks the typed characters.
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                }
            });
            passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (!passwordInput.getText().toString().isEmpty()) {
                            verifyRestorePassword(passwordInput.getText().toString().trim());
                        } else {
                            appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), prefs.getString("EmptyPasswordKey", "Please enter password."), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }, null, null, false);
                        }
                        // Returning true marks the Done action as handled, so the default editor
                        // action is not also performed; other actions return false.
                        return true;
                    }
                    return false;
                }
            });
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!passwordInput.getText().toString().isEmpty()) {
                        verifyRestorePassword(passwordInput.getText().toString().trim());
                    } else {
                        appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), prefs.getString("EmptyPasswordKey", "Please enter password."), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }, null, null, false);
                    }
                }
            });
            // On the light theme both buttons switch to black text.
            if (prefs.getString("themeSelectedColor", "").equals(AppUtils.lightThemeColor)) {
                cancelButton.setTextColor(getResources().getColor(R.color.black));
                nextButton.setTextColor(getResources().getColor(R.color.black));
            }
            loginDialog.show();
        }
    }

    /**
     * Receives the AutoBackupFragment choice. "Cancel" stores the setting as the Off label, second
     * field 5, the default path and last time 0, so scheduleAutoBackup then matches no period and
     * creates nothing. commit writes to disk before returning. Any other choice keeps what
     * checkAutoBackup stored.
     */
    @Override
    public void onAutoBackupChoice(String decision) {
        if (decision.equalsIgnoreCase("Cancel")) {
            // save preference

            SharedPreferences.Editor editor_common = prefs.edit();
            editor_common.putString("Autobackup", prefs.getString("OffLableKey", "Off") + "," + 5 + "," + AppUtils.getDefaultBackupPath(this) + "," + 0);
            editor_common.commit();

        }
        startApp(1);
        scheduleAutoBackup();
    }

    /**
     * Shows the update prompt. Mode "1" offers Update and Later, and only Later resumes start-up,
     * through PaymentDetailsTask. Mode "2" offers only Update and cannot be cancelled, so start-up
     * does not continue from it. Any other mode shows nothing. Update opens the store app and
     * falls back to the store's web page when no activity handles the store link.
     */
    public void showUpdateDialog(String message, String isForceupdate) {

        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setTitle(prefs.getString("AlertKey", "Alert"));
        builder.setMessage(message);
        builder.setCancelable(false);
        if (isForceupdate.equalsIgnoreCase("1")) {
            builder.setPositiveButton(prefs.getString("UpdateKey", "Update"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });

            builder.setNegativeButton(prefs.getString("LaterKey", "Later"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
                    paymentDetailsTask.execute();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
            // The buttons exist only after show(), so getButton must come after it;
            // setAllCaps(false) keeps each label's own casing.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);

        } else if (isForceupdate.equalsIgnoreCase("2")) {
            builder.setPositiveButton(prefs.getString("UpdateKey", "Update"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            // The dialog is shown once in mode "2", through dialog.show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        }
    }

    /**
     * If a LoginFragment is still found under "LoginDialog", this goes straight to
     * checkAutoBackup. Otherwise init hides the action bar and then calls checkAutoBackup as well.
     */
    @Override
    public void onLoginDialogDismissed(DialogInterface dialog) {
        if (getSupportFragmentManager().findFragmentByTag("LoginDialog") instanceof LoginFragment) {
            checkAutoBackup();
        } else {
            init();
        }
    }

    /**
     * Handles replies to serverRequestHelper requests by code. These replies are parsed directly
     * as JSON, unlike the Volley replies, which need a "response" field decrypted first. A restore
     * runs 1004 (password) and then 1003 (account check). On 200, 1004 calls fetchAccountInfo, and
     * 1003 closes the password dialog and restores. A 202 on either shows the message and then
     * sends a logout as 2002. Other statuses show the server message. A missing status or a parse
     * error shows a retry alert. An empty reply does nothing.
     */
    @Override
    public void onServerResponse(String response, final int requestCode) {

        if (requestCode == 1003) {
            if (response.length() > 0) {
                try {
                    JSONObject jsonAccount = new JSONObject(response);
                    if (jsonAccount.has("status")) {
                        if (jsonAccount.getInt("status") == 200) {
                            try {
                                loginDialog.dismiss();
                                // On a verified account, the password dialog closes and the
                                // restore starts in the background.
                                restoreFromBackupFile(restoreFileName);
                            } catch (Exception e) {
                                e.printStackTrace();
                                appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), "Please try again after some time.",
                                        prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }, null, null, false);
                            }
                        } else if (jsonAccount.getInt("status") == 202) {
                            appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), jsonAccount.getString("msg"), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    serverRequestHelper.sendRequest(AppUtils.getRequestParams(),2002,ApiUrls.logoutUrl,true,"POST");
                                }
                            }, null, null, false);
                        } else {
                            appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), jsonAccount.getString("msg"), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }, null, null, false);
                        }
                    } else {
                        appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), "Please try again after some time.",
                                prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }, null, null, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), "Please try again after some time.",
                            prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }, null, null, false);
                }
            }
        } else if (requestCode == 1004) {
            if (response.length() > 0) {
                try {
                    JSONObject jsonAccount = new JSONObject(response);
                    if (jsonAccount.has("status")) {
                        if (jsonAccount.getInt("status") == 200) {
                            fetchAccountInfo(prefs.getString("current_user_id","0"));
                        } else if (jsonAccount.getInt("status") == 202) {
                            appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), jsonAccount.getString("msg"), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    serverRequestHelper.sendRequest(AppUtils.getRequestParams(),2002,ApiUrls.logoutUrl,true,"POST");
                                }
                            }, null, null, false);
                        } else {
                            appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), jsonAccount.getString("msg"), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }, null, null, false);
                        }
                    } else {
                        appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), "Please try again after some time.", prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }, null, null, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), "Please try again after some time.", prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, null, null, false);
                }
            }
        } else if (2002 == requestCode){
            if (response.length() > 0){
                try {
                    JSONObject jsonAccount = new JSONObject(response);
                    if (jsonAccount.has("status")){
                        if (jsonAccount.getInt("status") == 200){
                            AppUtils.clearSessionData();
                        }
                    }
                } catch (Exception ignored){
                }
                // This call sits after the try, so start-up resumes through checkAutoBackup for
                // any non-empty logout reply, even one that fails to parse.
                checkAutoBackup();
            }
        }
    }

    /**
     * Sends the stored user email and the typed password as request 1004, and onServerResponse
     * continues from there. When offline it shows a network alert and sends nothing; exceptions
     * are swallowed.
     */
    public void verifyRestorePassword(String verifyPassword) {

        try {
            if (AppUtils.isInternetAvailable(this)) {
                HashMap<String, String> mapclublog = new HashMap<>();
                mapclublog.put("email", prefs.getString("current_user_email",""));
                mapclublog.put("password", verifyPassword);
                serverRequestHelper.sendRequest(mapclublog, 1004, ApiUrls.verifyPasswordUrl, false, "POST");
            } else {
                appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), prefs.getString("NetworkErrorKeyMessage", "The Internet connection not available."), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, null, null, false);
            }
        } catch (Exception e) {

        }
    }

    public void restoreDatabaseFromStream() {
        // Replaces the live database file. The bytes of the static databaseStream are copied into
        // a temporary file first, and the old file is replaced only once the whole stream has been
        // copied, so databaseStream must already be set and still unread.
        // Path to the folder where the internal storage file is located
        String folderPath = "/data/data/com.evdedor.miandroid/databases/";

        // Check if the folder exists, and create it if necessary
        File folder = new File(folderPath);
        // The fixed path is this package's databases directory; it is created when missing so the
        // temporary file can be written.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The temporary file sits beside the live one, so the final rename stays within one
        // directory.
        File internalStorageFile = new File(folderPath + "MoonBook1.db.tmp");

        try {
            InputStream inputStream = databaseStream;
            try {
                OutputStream outputStream = new FileOutputStream(internalStorageFile);
                try {
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in 1 KB chunks until read returns -1 (end of stream). A failure partway
                    // deletes the partly written file and keeps the old database.
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            Log.e("deleteDBandcopyNew", "InputStreamToFile exception: " + e.getMessage());
            internalStorageFile.delete();
            return;
        }
        // The delete result is only logged; the rename runs either way.
        File internalStorage21 = new File("/data/data/com.evdedor.miandroid/databases/MoonBook1.db");
        if (internalStorage21.delete()) {
            Log.i("dBdeleted", "" + true);
        } else {
            Log.i("dBdeleted", "" + false);
        }
        internalStorageFile.renameTo(internalStorage21);

    }

    /**
     * Copies the live database into a single "BackUp_3_0.<ext>" file in the app's files directory,
     * replacing the previous copy. Before that it deletes every file there whose name contains
     * "Auto_". Any failure, including a null directory listing, is logged and ends the method.
     */
    public void backupCurrentDatabase() {
        try {
            File file = new File(getFilesDir(), "BackUp_3_0." + AppConstants.backupExtension);
            File[] backupFiles = getFilesDir().listFiles();
            for (int i = 0; i < backupFiles.length; i++) {
                if (backupFiles[i].getName().contains("Auto_")) {
                    File deletefile = new File(getFilesDir(), backupFiles[i].getName());
                    deletefile.delete();
                }
            }

            File internalStorageFile = new File("/data/data/com.evdedor.miandroid/databases/MoonBook1.db");
            InputStream inputStream = new FileInputStream(internalStorageFile);
            OutputStream outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            Log.e("copyDBfileTonewfile", e.toString());
        }
    }

    @Override
    public void onBackupDialogResult(boolean sendBackupOption, DialogFragment dialog, String message) {
        // Either answer from the backup dialog leads to the restore confirmation for
        // pendingRestoreFile.
        showRestoreDialog(databaseStream,pendingRestoreFile);
    }

    @Override
    public void onBackupItemsLoaded(ArrayList<HashMap<String, String>> items) {
    }

    @Override
    public void onRestoreConfirmed(DialogFragment dialog) {
        // Confirming in the restore dialog fragment shows the same confirmation.
        showRestoreDialog(databaseStream, pendingRestoreFile);
    }

    /**
     * Sets up the screen and starts the chain. The referrer connection reports back
     * asynchronously, the start-up flags are reset, and setupLanguage leads to initSession. Theme
     * defaults, logo size, storage setup and the app-open event follow. setupLanguage can reach
     * initSession before the views are looked up, but initSession only posts fetchRemoteConfig
     * with a delay and does not touch the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashactivity_layout);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        appUtils = new AppUtils(this);
        prefs = getSharedPreferences("MI_Pref", MODE_PRIVATE);

        //install referrer client
        installReferrerClient = InstallReferrerClient.newBuilder(this).build();
        installReferrerClient.startConnection(this);

        // The chained assignment clears both flags; setupLanguage sets firstLanguageSetup again on
        // a first launch.
        AppConstants.startupFlag = AppConstants.firstLanguageSetup = false;

        setupLanguage();
        splashImage = findViewById(R.id.imageView);
        splashAnimation = findViewById(R.id.lottieView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // From API 29, a missing theme defaults to entry 0 of the theme arrays in
            // system-default mode; earlier versions default to entry 1.
            String themeColor = prefs.getString("themeSelectedColor", "");
            if (Objects.requireNonNull(themeColor).equals("")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("themeColor", ApiUrls.themeColors[0]);
                editor.putString("themeSelectedColor", ApiUrls.themeColorNames[0]);
                editor.putBoolean("systemDefaultSelected", true);
                editor.apply();
            }

            AppConstants.systemDarkMode = AppUtils.isSystemDarkMode(this);
            // Keeps the system's force-dark pass from recoloring the logo.
            splashImage.setForceDarkAllowed(false);

            if (AppUtils.isDarkThemeActive(this)) {
                // Mode 2 is MODE_NIGHT_YES and mode 1 is MODE_NIGHT_NO; in dark mode the white
                // logo is also swapped in.
                AppCompatDelegate.setDefaultNightMode(2);
                splashImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.splash_screen_white));
            } else {
                AppCompatDelegate.setDefaultNightMode(1);
            }

        } else {
            String themeColor = prefs.getString("themeSelectedColor", "");
            if (Objects.requireNonNull(themeColor).equals("")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("themeColor", ApiUrls.themeColors[1]);
                editor.putString("themeSelectedColor", ApiUrls.themeColorNames[1]);
                editor.putBoolean("systemDefaultSelected", true);
                editor.apply();
            }
        }
        adjustLogoWidth();

        // Storage setup runs only when both read and write permissions are already granted;
        // nothing here requests them.
        if (ContextCompat.checkSelfPermission(SplashActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(SplashActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            appUtils.setupStorage(SplashActivity.this);
        }
        AppUtils.logAnalyticsEvent(this, AnalyticsConstants.Companion.appOpenEvent());
    }

    /**
     * Proceeding from onboarding goes straight home without the plan-screen extra.
     */
    @Override
    public void onProceed(boolean dontShowAgain) {
        // Handle "Proceed" action from onboarding
        openHome(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLogoWidth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a restore progress dialog that is still showing, so its window does not stay
        // attached to the destroyed activity.
        if (progressDialog!=null){
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so progress broadcasts are handled only while
        // the splash is in the foreground.
        unregisterReceiver(progressReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("SHOW_PROGRESS");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; onPause unregisters the
        // receiver again.
        ContextCompat.registerReceiver(this, progressReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A false syncStatus, which is also the default when the extra is missing, continues
            // to the plan or upgrade step; true, as continueStartup sends it, is ignored.
            boolean syncStatus = intent.getBooleanExtra("syncStatus", false);
            if (!syncStatus) {
                showPlanOrUpgrade();
            }
        }
    };

    /**
     * Restores on a background thread once the account password has been verified. The
     * file name must contain a dot-separated part equal to the backup extension, for example
     * "data.<ext>". Otherwise an alert is shown and the activity finishes when it is dismissed.
     */
    public void restoreFromBackupFile(String fileName){
        if (fileName.contains(".")) {
            String[] parts = fileName.split("\\.");
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < parts.length; i++) {
                list.add(parts[i]);
            }
            if (list.contains(AppConstants.backupExtension)) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("COMPANY", "");
                // commit writes the cleared company synchronously before the background restore
                // starts.
                editor.commit();

                progressDialog = new ProgressDialog(SplashActivity.this);
                progressDialog = ProgressDialog.show(SplashActivity.this, "", prefs.getString("PleaseWaitMsg", "Please wait..."));
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Unlike the Timer path in showRestoreDialog, this thread starts immediately and
                // dismisses the progress dialog on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseHelper dbhelper = new DatabaseHelper(SplashActivity.this);
                        dbhelper.openDatabase();
                        int companyCount =0;
                        Cursor cursor = dbhelper.queryCompanyCount();
                        if (cursor.moveToFirst()) {
                            do {
                                companyCount = cursor.getInt(0);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        dbhelper.closeDatabase();
                        if (companyCount > 0){
                            backupCurrentDatabase();
                        }

                        restoreDatabaseFromStream();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();


                                AppUtils.setupDefaultCompany(SplashActivity.this, false);

                                SharedPreferences.Editor editor3 = prefs.edit();
                                // Once the database has been swapped, the dashboard date filter is
                                // reset to "all" under the user-scoped key.
                                editor3.putString(AppUtils.getUserScopedKey(SplashActivity.this, "Dashboard_DateFilter"), getResources().getString(R.string.all));
                                editor3.commit();

                                startApp(0);
                            }
                        });
                    }
                }).start();
            } else {

                appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), getResources().getString(R.string.alert_nofilefound), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                }, null, null, false);
            }
        } else {
            appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), getResources().getString(R.string.alert_nofilefound), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            }, null, null, false);
        }

    }




    /**
     * Creates a backup when the stored period has passed since the last backup time in parts[3].
     * Daily compares calendar days, Monthly the two-digit month and year, Weekly WEEK_OF_YEAR; a
     * missing parts[3] counts as no backup yet. Parse errors are caught and skip the backup.
     */
    public void scheduleAutoBackup() {
        // create an auto backup when the configured period has passed since the last one
        AppUtils appUtils = new AppUtils(SplashActivity.this);
        // Two-digit current month; together with the two-digit year below it forms the "MMyy"
        // string that the Monthly check compares.
        String monthString = (String) DateFormat.format("MM", Calendar.getInstance());
        try {
            String[] parts = prefs.getString("Autobackup", "").split(",");
            String path = prefs.getString("FOLDER_PERMISSION_URI","");
            boolean isFolder = false;
            // Without a stored folder URI the backup goes to the default path; with one, the URI
            // is used and isFolder tells createBackup so.
            if (path.equals("")) {
                path = AppUtils.getDefaultBackupPath(this);
                isFolder = false;
            } else {
                isFolder = true;
            }
            String lastMonth = "";
            // A non-numeric stored time throws here, and the catch skips the whole check.
            if (parts.length > 3)
                lastMonth = (String) DateFormat.format("MMyy", Long.parseLong(parts[3]));
            String yearString = (String) DateFormat.format("yy", Calendar.getInstance());
            if (parts.length >= 3) {


                if (parts[0].equalsIgnoreCase(prefs.getString("DailyKey", "Daily"))) {
                    // Daily backs up unless the stored time falls on today; a missing time, or the
                    // 0 that checkAutoBackup stores, leads to a backup.
                    boolean x = parts.length > 3 && DateUtils.isToday(Long.parseLong(parts[3]));
                    if (!x) {
                        backupTitle = prefs.getString("AutoBackupTitle", "Auto Backup") + " " + AppUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "dd-MM-yyyy");
                        appUtils.createBackup(backupTitle, path, "", isFolder);
                    }
                } else if (parts[0].equalsIgnoreCase(prefs.getString("MonthlyKey", "Monthly"))) {

                    if (!(monthString + yearString).equalsIgnoreCase(lastMonth)) {
                        // The title always uses day "01" with the current month and year, so each
                        // month's backup gets one fixed name.
                        backupTitle = prefs.getString("AutoBackupTitle", "Auto Backup") + " " + "01" + "-" + monthString + "-" + yearString;
                        appUtils.createBackup(backupTitle, path, "", isFolder);
                    }
                } else if (parts[0].equalsIgnoreCase(prefs.getString("WeeklyKey", "Weekly"))) {



                    int weekNumber = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
                    final Date date = new Date();
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    final int day = calendar.get(Calendar.DAY_OF_WEEK);
                    // Steps back to the start of the week. With Sunday as the first day and today
                    // a Wednesday, (4 - 1 + 7) % 7 = 3 days back. With Monday first and today a
                    // Sunday, (1 - 2 + 7) % 7 = 6 days back.
                    calendar.add(Calendar.DATE, -((day - calendar.getFirstDayOfWeek() + 7) % 7));

                    // Day, month and year without zero padding; MONTH is zero-based, hence the +
                    // 1.
                    String weekStartDay = calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);

                    Calendar calLastBackup = Calendar.getInstance();
                    if (parts.length >= 3) {
                        calLastBackup.setTimeInMillis(parts.length > 3 ? Long.parseLong(parts[3]) : 0);
                        int weekNumLastBackup = calLastBackup.get(Calendar.WEEK_OF_YEAR);
                        if (weekNumLastBackup != weekNumber) {
                            backupTitle = prefs.getString("AutoBackupTitle", "Auto Backup") + " " + weekStartDay;
                            appUtils.createBackup(backupTitle, path, "", isFolder);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns paymentDetails into preferences. Each entry's merchant_id goes under
     * "<company_id>_<type>". A non-empty custom_image is downloaded, resized by screen density,
     * Base64-encoded and stored under the same key plus "_IMG". After doInBackground,
     * onPostExecute loads product lists when online and calls routeUser either way.
     */
    private class PaymentDetailsTask extends BackgroundTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            String imageUrl, merchantId, companyPk, type;
            Bitmap myImg;
            JSONObject jsonObject;

            try {
                // Any exception, including paymentDetails not being set, ends the loop and skips
                // the remaining entries; entries already applied stay stored.
                for (int p = 0; p < paymentDetails.length(); p++) {

                    jsonObject = paymentDetails.getJSONObject(p);

                    companyPk = jsonObject.getString("company_id");
                    merchantId = jsonObject.getString("merchant_id");

                    imageUrl = jsonObject.getString("custom_image");

                    // Each entry uses its own editor, which is applied at the end of the
                    // iteration.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(companyPk + "_" + jsonObject.getString("type"), merchantId);

                    if (!imageUrl.equalsIgnoreCase("")) {
                        int width;
                        int height;
                        // Example: a density of 2.75 falls in the 2.0 bucket below and gets 77 x
                        // 49, while 3.5 gets 116 x 74.
                        float den = getResources().getDisplayMetrics().density;


                        // Thresholds are checked from highest density down. Below 1.5 the size is
                        // 38x24, smaller than the 1.5 bucket's 58x37.
                        if (den >= 4.0) {
                            width = 155;
                            height = 99;
                        } else if (den >= 3.0) {
                            width = 116;
                            height = 74;
                        } else if (den >= 2.0) {
                            width = 77;
                            height = 49;
                        } else if (den >= 1.5) {
                            width = 58;
                            height = 37;
                        } else {
                            width = 38;
                            height = 24;
                        }

                        try {
                            // submit().get() blocks until Glide has loaded the bitmap, so this
                            // must stay off the main thread; a failed load skips only this image.
                            myImg = (Bitmap) Glide.with(SplashActivity.this).asBitmap().load(imageUrl).apply(new RequestOptions().override(width, height)).submit().get();
                            imageUrl = AppUtils.encodeBase64(AppUtils.prepareBitmap(SplashActivity.this, myImg), Base64.DEFAULT);
                            editor.putString(companyPk + "_" + jsonObject.getString("type") + "_IMG", imageUrl);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    editor.apply();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // When online, routeUser runs from the product callback, so routing waits for the
            // product lists, which are saved under "ProductLists" first.
            if (AppUtils.isInternetAvailable(SplashActivity.this)) {
                new ProductListFetcher(SplashActivity.this, false, new ProductListFetcher.ProductListCallback() {
                    @Override
                    public void onProductsLoaded(ArrayList<ArrayList<ProductListModel>> lists) {
                        AppUtils.saveProductLists("ProductLists", lists);
                        routeUser();
                    }
                });
            } else {
                routeUser();
            }
        }
    }

     /**
      * Reports device and configuration details to the server and reads account state back. The
      * pending user data from SyncHelper, or an empty object, gets device, OS, country, version,
      * popup count, sign-up and purchase labels and the default plan added. The reply decides
      * between an update dialog, logout, forced login and PaymentDetailsTask, which continues to
      * routeUser. When offline, PaymentDetailsTask runs directly.
      */
     public void fetchUserDetails() {
        JSONObject objectNew;
        if (AppUtils.isInternetAvailable(SplashActivity.this)) {
            SyncHelper db = new SyncHelper(this);
            db.openDatabase();
            String dataCount = db.getPendingUserData();
            db.closeDatabase();
            String currentEmail = prefs.getString("email_server", prefs.getString("DefaultKey", "System Default"));
            HashMap<String, String> mapclublog = new HashMap<>();
            mapclublog.put("sendBox", "false");
            try {
                if (!dataCount.equalsIgnoreCase(""))
                    objectNew = new JSONObject(dataCount);
                else
                    objectNew = new JSONObject();

                objectNew.put("device_ip", AppUtils.getDeviceIp(this, true));
                objectNew.put("device_os", "Android");
                objectNew.put("os_version", Build.VERSION.RELEASE);
                String ctrName_string = this.getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH);
                objectNew.put("country", ctrName_string);
                objectNew.put("version_num", "5.1.1(976)");
                objectNew.put("subscribe_popup_count", String.valueOf(prefs.getInt("subscribe_popup_count", 0)));
                // Sign-up mode labels: "0" is no_signup, "1" force_signup_free, "2"
                // force_signup_all and "3" signup_with_skip. Any other value sends "-" together
                // with the stored config error. After a failed config fetch, the stored "0" gives
                // no_signup.
                if (prefs.getString("android_force_signup", "").equalsIgnoreCase("0")) {
                    objectNew.put("force_signup", "no_signup");
                } else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("1")) {
                    objectNew.put("force_signup", "force_signup_free");
                } else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("2")) {
                    objectNew.put("force_signup", "force_signup_all");
                } else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("3")) {
                    objectNew.put("force_signup", "signup_with_skip");
                } else {
                    objectNew.put("FBConfigError", prefs.getString("FBConfigError", ""));
                    objectNew.put("force_signup", "-");
                }

                // Purchase mode labels follow the same pattern. After a failed fetch,
                // welcome_user_android is "", so "-" and FBConfigError are sent.
                if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("0")) {
                    objectNew.put("iap_force", "skip_purchase");
                } else if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("1")) {
                    objectNew.put("iap_force", "force_purchase");
                } else if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("2")) {
                    objectNew.put("iap_force", "no_purchase");
                } else {
                    objectNew.put("FBConfigError", prefs.getString("FBConfigError", ""));
                    objectNew.put("iap_force", "-");
                }

                // The default "Silver,Yearly" yields the plan "Silver Yearly".
                String[] parts = prefs.getString("defaultSelectPlan", "Silver,Yearly").split(",");
                objectNew.put("plan", parts[0]+" "+parts[1]);


                mapclublog.put("datacount", objectNew.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final String REQUESTEMAILLOG = ApiUrls.userDetailsUrl;

            Request<String> jsonObjReq = new StringRequest(Request.Method.POST,
                    REQUESTEMAILLOG, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    // A reply that is not JSON, fails to decrypt, or decrypts to an empty string
                    // ends handling in this listener.
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        decryptedResponse = CryptoUtils.decrypt("ENCRYPTION_KEY", jsonObject.getString("response"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                        return;
                    }
                    if ((decryptedResponse.length() <= 0)) {
                        return;
                    }

                    try {
                        JSONObject jsonAccount = new JSONObject(decryptedResponse);
                        if (jsonAccount.has("status")) {
                            if (jsonAccount.getInt("status") == 200) {
                                // Sync Data

                                if (jsonAccount.has("data")) {

                                    //Storing Price details to shared pref
                                    ArrayList<String> pkList = new ArrayList<String>();
                                    DatabaseHelper dbhelper = new DatabaseHelper(SplashActivity.this);
                                    dbhelper.openDatabase();
                                    Cursor pk_cursor;
                                    // Before new payment details are read, nine "<pk>_<n>" keys
                                    // are blanked for every local primary key; PaymentDetailsTask
                                    // writes keys of this same form.
                                    pk_cursor = dbhelper.queryPrimaryKeys("");
                                    if (pk_cursor.moveToFirst()) {
                                        do {
                                            pkList.add(pk_cursor.getString(pk_cursor.getColumnIndexOrThrow("pk")));
                                        } while (pk_cursor.moveToNext());
                                    }
                                    pk_cursor.close();
                                    dbhelper.closeDatabase();
                                    SharedPreferences.Editor editor_theme = prefs.edit();
                                    for (int i = 0; i < pkList.size(); i++) {
                                        editor_theme.putString(pkList.get(i) + "_4", "");
                                        editor_theme.putString(pkList.get(i) + "_1", "");
                                        editor_theme.putString(pkList.get(i) + "_5", "");
                                        editor_theme.putString(pkList.get(i) + "_7", "");
                                        editor_theme.putString(pkList.get(i) + "_6", "");
                                        editor_theme.putString(pkList.get(i) + "_8", "");
                                        editor_theme.putString(pkList.get(i) + "_10", "");
                                        editor_theme.putString(pkList.get(i) + "_9", "");
                                        editor_theme.putString(pkList.get(i) + "_25", "");
                                    }
                                    editor_theme.apply();

                                    JSONObject objectPref = jsonAccount.getJSONObject("data");

                                    JSONObject versionDetails = objectPref.getJSONObject("version_details");

                                    String versionNumber = versionDetails.getString("version");
                                    String isForceUpdate = versionDetails.getString("is_forceupdate");
                                    String forceupdatemsg = versionDetails.getString("message");

                                    editor_theme.putString("free_days", "");

                                    if (versionDetails.has("iap_title")) {
                                        editor_theme.putString("iap_title", versionDetails.getString("iap_title"));
                                    }

                                    if (objectPref.has("user_detail")) {
                                        JSONObject user_detail = objectPref.getJSONObject("user_detail");

                                        if (user_detail.has("login_email_id")) {
                                            // Only an object-valued login_email_id updates the
                                            // stored email, name and verification flag; any other
                                            // type leaves them untouched.
                                            if (user_detail.get("login_email_id") instanceof JSONObject) {
                                                JSONObject login_email_id = new JSONObject(user_detail.getString("login_email_id"));

                                                SharedPreferences.Editor editorLogin = prefs.edit();
                                                if (login_email_id.has("email")) {
                                                    editorLogin.putString("current_user_email", login_email_id.getString("email"));
                                                }

                                                if (login_email_id.has("name")) {
                                                    editorLogin.putString("current_user_name", login_email_id.getString("name"));
                                                }
                                                // Defaults to unverified, so a missing is_verified
                                                // counts as not verified; a value of "1" sets it
                                                // true.
                                                editorLogin.putBoolean("email_verified", false);
                                                if (login_email_id.has("is_verified")) {
                                                    editorLogin.putBoolean("email_verified", login_email_id.getString("is_verified").equalsIgnoreCase("1"));
                                                }
                                                editorLogin.apply();
                                            }

                                        }

                                        if (user_detail.has("online_payment_details")) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                paymentDetails = user_detail.getJSONArray("online_payment_details");
                                            }
                                        }
                                    }

                                    // A non-numeric version throws and ends in the catch below,
                                    // which runs PaymentDetailsTask. Example: version "980" with
                                    // is_forceupdate "1" and lastVersion "976" stores "980" and
                                    // shows Update/Later. The next launch finds "980" stored and
                                    // skips the dialog. Mode "2" shows its dialog on every launch.
                                    if (Integer.parseInt(versionNumber) > 976) {
                                        if (isForceUpdate.equalsIgnoreCase("1")) {
                                            if (!prefs.getString("lastVersion", String.valueOf(976)).equalsIgnoreCase(versionNumber)) {
                                                SharedPreferences.Editor editor = prefs.edit();
                                                editor.putString("lastVersion", versionNumber);
                                                editor.apply();
                                                showUpdateDialog(forceupdatemsg, isForceUpdate);
                                            } else {
                                                PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
                                                paymentDetailsTask.execute();
                                            }

                                        } else if (isForceUpdate.equalsIgnoreCase("2")) {

                                            showUpdateDialog(forceupdatemsg, isForceUpdate);
                                        } else {
                                            PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
                                            paymentDetailsTask.execute();
                                        }
                                    } else {
                                        PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
                                        paymentDetailsTask.execute();
                                    }
                                } else {
                                    PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
                                    paymentDetailsTask.execute();
                                }

                            } else {
                                // A 202 logs out and routes without running PaymentDetailsTask, so
                                // payment details are not stored on this path.
                                if (jsonAccount.getInt("status") == 202) {
                                    requestLogout();
                                    routeUser();
                                } else if (jsonAccount.getInt("status") == 401) {
                                    // A 401 keeps start-up going; routeUser sees forceLogin and
                                    // shows a login dialog with this message and email.
                                    forceLogin = true;
                                    loginErrorMessage = jsonAccount.getString("msg");
                                    loginErrorEmail = jsonAccount.getString("email");

                                    PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
                                    paymentDetailsTask.execute();

                                } else {
                                    PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
                                    paymentDetailsTask.execute();
                                }
                            }

                        } else {
                            PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
                            paymentDetailsTask.execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
                        paymentDetailsTask.execute();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    AppUtils.handleError(error, SplashActivity.this);
                    if (error.getMessage() != null)
                        Log.d("app_update", error.getMessage());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    return AppUtils.getHeaders(SplashActivity.this);
                }

                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> mapNew = new HashMap<String, String>();
                    try {
                        // The request map is sent encrypted in one "request" field, as in
                        // requestLogout.
                        mapNew.put("request", CryptoUtils.encrypt("ENCRYPTION_KEY", new JSONObject(mapclublog).toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return mapNew;
                }
            };
            jsonObjReq.setShouldCache(false);
            // Same 400-second timeout and single retry as the logout request.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(400 * 1000, 1, 1));
            FabricCrashlytics.getInstance().addToRequestQueue(jsonObjReq, "req_user_details");

        } else {
            PaymentDetailsTask paymentDetailsTask = new PaymentDetailsTask();
            paymentDetailsTask.execute();

        }
    }

    /**
     * Logs the verification event and sends an empty account check as request 1003. On status 200,
     * onServerResponse closes the password dialog and restores restoreFileName. When offline it
     * shows a network alert instead.
     */
    public void fetchAccountInfo(String id) {

        try {
            if (AppUtils.isInternetAvailable(this)) {
                AppUtils.logAnalyticsEvent(SplashActivity.this, AnalyticsConstants.Companion.restoreVerificationEvent());
                HashMap<String, String> mapclublog = new HashMap<>();
                serverRequestHelper.sendRequest(mapclublog, 1003, ApiUrls.accountCheckUrl, false, "POST");
            } else {
                appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), prefs.getString("NetworkErrorKeyMessage", "The Internet connection not available."), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, null, null, false);
            }
        } catch (Exception e) {

        }
    }



    /**
     * Starts from an empty list, so a repository exception leaves companies empty rather than
     * stale.
     */
    public void loadCompanies() {
        companyRepository = new CompanyRepository();
        companies = new ArrayList<>();
        try{
            companies = companyRepository.getCompanies(SplashActivity.this, "", "ALL");
        } catch (Exception e){
            Log.e("Tab3","getCompanyFromDB()"+e.toString());
        }
    }

    /**
     * Final routing step once the server reports login state. An "error" flag turns sync on for a
     * logged-in user and off otherwise. Two storage names get an alert and an account-link
     * request, after which a logged-out user sees login and others go to syncAccountData.
     * Otherwise a logged-out user opens home with sync off if sign-up was skipped, or goes through
     * showLoginOrOpenHome. A logged-in user syncs when hasAccount (sync on) or a "newUser" flag
     * (sync off) applies, and opens home otherwise. Offline goes straight home.
     */
    public void syncAndRoute(boolean isComingFromPlanScreen) {
        if (AppUtils.isInternetAvailable(this)) {
            new LoginStatusRequest(SplashActivity.this, false, new LoginStatusRequest.LoginStatusListener() {
                @Override
                public void onResult(String flag, String storageName) {
                    if (flag.equals("error")) {
                        SharedPreferences.Editor editor_common = prefs.edit();
                        if (prefs.getString("current_user_id", "") == null || prefs.getString("current_user_id", "").equalsIgnoreCase("") || prefs.getString("current_user_id", "").equalsIgnoreCase("0")) {
                            editor_common.putBoolean("sync_status", false);
                            editor_common.putString("email_server", "System Default");
                        } else {
                            editor_common.putBoolean("sync_status", true);
                            editor_common.putString("email_server", "Moon Mail Server");
                        }
                        editor_common.apply();
                    }
                    if (storageName.equalsIgnoreCase("iCloud") || storageName.equalsIgnoreCase("Dropbox")) {
                        String message = prefs.getString("SyncNotSupportMessageKey", "%@ Sync not support on this device, if you want to sync data with all devices then you need to change storage to \"Moon Sync\" at all devices.");
                        if (message != null) {
                            // "%@" in the localized message is replaced with the storage name; a
                            // null message is passed on unchanged.
                            message = message.replace("%@", storageName);
                        }
                        appUtils.showAlertDialog(SplashActivity.this, prefs.getString("AlertKey", "Alert"), message, prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                new LinkAccountRequest(SplashActivity.this, false, new LinkAccountRequest.LinkAccountListener() {
                                    @Override
                                    public void onResult(String flag) {
                                        if (prefs.getString("current_user_id", "") == null || prefs.getString("current_user_id", "").equalsIgnoreCase("") || prefs.getString("current_user_id", "").equalsIgnoreCase("0")) {
                                            Fragment fragment = new LoginFragment();
                                            Bundle arguments = new Bundle();
                                            arguments.putBoolean("isComingFromSplash", true);
                                            arguments.putBoolean("showBack", true);
                                            fragment.setArguments(arguments);
                                            if (!fragment.isAdded()) {
                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                transaction.add(fragment, "LoginDialog");
                                                transaction.commitAllowingStateLoss();
                                            }
                                        } else {
                                            syncAccountData();
                                        }
                                    }
                                });
                            }
                        }, null, null, false);
                    } else {
                        if (prefs.getBoolean("sync_status", false)) {
                            if (prefs.getString("current_user_id", "") == null || prefs.getString("current_user_id", "").equalsIgnoreCase("") || prefs.getString("current_user_id", "").equalsIgnoreCase("0")) {
                                if (signUpSkipped) {
                                    SharedPreferences.Editor editor_common = prefs.edit();
                                    editor_common.putBoolean("sync_status", false);
                                    editor_common.putString("email_server", "System Default");
                                    editor_common.apply();
                                    openHome(isComingFromPlanScreen);
                                } else {
                                    showLoginOrOpenHome(isComingFromPlanScreen);
                                }
                            } else if (hasAccount) {
                                syncAccountData();
                            } else {
                                openHome(isComingFromPlanScreen);
                            }
                        } else {
                            if (prefs.getString("current_user_id", "") == null || prefs.getString("current_user_id", "").equalsIgnoreCase("") || prefs.getString("current_user_id", "").equalsIgnoreCase("0")) {
                                if (signUpSkipped) {
                                    SharedPreferences.Editor editor_common = prefs.edit();
                                    editor_common.putBoolean("sync_status", false);
                                    editor_common.putString("email_server", "System Default");
                                    editor_common.apply();
                                    openHome(isComingFromPlanScreen);
                                } else {
                                    showLoginOrOpenHome(isComingFromPlanScreen);
                                }
                            } else if(flag.equalsIgnoreCase("newUser")){
                               syncAccountData();
                            }
                            else {
                                openHome(isComingFromPlanScreen);
                            }
                        }
                    }
                }
            });
        } else {
            openHome(isComingFromPlanScreen);
        }
    }

}
