/*
 * Drives the app's launch screen: it applies theme and language, then runs a chain of callbacks
 * (remote config, version check, payment images, product list, login state) that ends in the
 * company setup screen, a plan screen, a login dialog, a sync flow or the main screen. Steps are
 * linked through ApiRequest callbacks, Handler delays and startActivityForResult request codes
 * handled in onActivityResult. The SharedPreferences file "MI_Pref" is the shared state read at
 * each branch. openMain is the common exit, and its navigated flag stops a second launch when
 * several callbacks reach it. A separate path restores a backup database from the static
 * pendingDbStream after confirmation, gated by a password check when sync is on.
 */
package com.evdedor.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evdedor.BackupRestore.AutoBackupDialogFragment;
import com.evdedor.BackupRestore.BackupConfirmDialog;
import com.evdedor.BackupRestore.BackupNameDialog;
import com.evdedor.MainActivity;
import com.evdedor.Models.CountryListAll;
import com.evdedor.Models.ProductListModel;
import com.evdedor.Service.CampaignService;
import com.evdedor.Settings.CompanyActivity;
import com.evdedor.Settings.PlanSubsciptionTimeTracker;
import com.evdedor.Settings.UpgradeSettings;
import com.evdedor.StatusBarActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;

import app.analytics.Analytics;
import app.analytics.ApiConstants;
import app.analytics.ApiRequest;
import app.analytics.PageCallback;
import app.analytics.RequestMethod;
import constants.AppConstants;
import app.db.LocalRepository;
import app.db.SyncDataService;
import language.LanguageLoader;
import login.LoginDialogFragment;
import app.permission.PermissionSync;
import app.permission.ProductListLoader;
import app.permission.PurchaseChecker;
import app.permission.PurchaseChecker2;
import app.permission.SettingsLoader;
import app.permission.SettingsSyncer;
import app.permission.SyncRequester;
import app.sync.SyncStorageDialog;
import app.billing.BackgroundTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for its own ApiRequest (onResult, keyed by request code), the
 * install referrer connection, and the storage, backup, login and auto-backup dialogs, so each of
 * them reports back into the launch sequence here.
 */
public class SplashActivity extends StatusBarActivity implements PageCallback, InstallReferrerStateListener, SyncStorageDialog.StorageListener,
		BackupNameDialog.BackupNameListener, BackupConfirmDialog.ConfirmListener, LoginDialogFragment.LoginListener, AutoBackupDialogFragment.OnAutoBackupPositiveClick {

	LottieAnimationView lottieView;
	CompanyDetailLoader companyDb;
	ArrayList<CompanyProfile> companies;
	ImageView splashImage;
	public SharedPreferences prefs;
	ApiRequest apiRequest;

	FragmentManager fragmentManager;
	DialogFragment dialogFragment;
	DialogFragment alertFragment;

	ActionBar actionBar;
	AllFunction allFunction2;

	String logTag = "SplashActivity";

	/**
	 * Stream of the backup to restore. Nothing in this class assigns it; confirmRestore receives
	 * it from onConfirmed and onBackupFinished, and restoreDatabase consumes it and closes it in
	 * its try-with-resources, so one assignment serves one restore.
	 */
	public static InputStream pendingDbStream;
	/**
	 * Passed with pendingDbStream to confirmRestore, where its dot-separated parts decide whether
	 * a restore runs or the no-file alert shows.
	 */
	String pendingFileName = "";
	/**
	 * Set by runAutoBackup to the configured label plus a date derived from the schedule, and
	 * passed to createBackup as the backup name.
	 */
	String autoBackupTitle = "";

	@Override
	public void onConfirmed(DialogFragment dialog)
	{
		// BackupConfirmDialog reports here; this and onBackupFinished both lead to the same
		// restore confirmation for the pending stream and name.
		confirmRestore(pendingDbStream, pendingFileName);
	}

	/**
	 * Branch point after login. With at least one local company it goes to the delayed plan check.
	 * With none, it either pulls data from the server (network up, sync_status true and a stored
	 * user id that is neither empty nor "0") or opens company setup. The download reports its end
	 * through the SHOW_PROGRESS broadcast rather than a direct call.
	 */
	private void checkSyncAndLaunch()
	{
		// Refreshes the companies field; the null check below covers getCompanyDetails returning
		// null.
		loadCompanies();

		if (companies != null && companies.size() > 0)
		{
			checkPlanAfterDelay();
		}
		else
		{
			if (AllFunction.isNetworkAvailable(SplashActivity.this) &&
					prefs.getBoolean("sync_status", false) &&
					prefs.getString("current_user_id", "") != null &&
					!prefs.getString("current_user_id", "").equalsIgnoreCase("") &&
					!prefs.getString("current_user_id", "").equalsIgnoreCase("0"))
			{

				new SyncRequester(SplashActivity.this, false, (syncStatus, currentUserId) -> {
					// Server sync status "1" or "2", or a user id of "2", counts as sync enabled;
					// any other answer goes to company setup.
					if (syncStatus.equalsIgnoreCase("1") || syncStatus.equalsIgnoreCase("2") || currentUserId.equals("2"))
					{
						// Sync enabled - download data
						new PermissionSync(SplashActivity.this, false, (int status, String message) -> {
							// Marks sync on and resets both the stored last sync date and the
							// in-memory marker before the DOWNLOAD sync starts.
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("sync_status", true);
							editor.putString("last_sync_date", "1970-01-01 04:30:00");
							editor.apply();
							AppConstants.last_sync_date = "1";
							AllFunction.UpDateAppLastsync(SplashActivity.this);

							// Announces a sync in progress with syncStatus true, which
							// syncReceiver ignores. setPackage limits the broadcast to this app so
							// it can reach the receiver registered as not exported in onResume.
							Intent broadcastIntent = new Intent("SHOW_PROGRESS");
							broadcastIntent.setPackage(getPackageName());
							broadcastIntent.putExtra("syncStatus", true);
							sendBroadcast(broadcastIntent);
							AllFunction.startSync(SplashActivity.this,"DOWNLOAD",101);
						});
					}
					else
					{
						// No sync enabled - open CompanyActivity directly
						openCompanySetup();
					}
				});
			}
			else
			{
				// No internet or not logged in - open CompanyActivity directly
				openCompanySetup();
			}
		}
	}

	/**
	 * Opens CompanyActivity for a new company (empty key, not a detail view). Its RESULT_OK comes
	 * back through onActivityResult under request 567 and continues in checkSubscription.
	 */
	private void openCompanySetup()
	{
		Intent intent = new Intent(SplashActivity.this, CompanyActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("PK", "");
		intent.putExtra("isComingFromSplash", true);
		intent.putExtra("isDetail", false);
		startActivityForResult(intent, 567);
	}

	/**
	 * After 1.2 s, treats the user as paid when the owner has purchase_found, or when a
	 * non-owner's owner plan equals 1. Paid users continue to init. Otherwise a plan screen opens
	 * under request 123, whose RESULT_OK also leads to init. Offline in the unpaid case, no screen
	 * opens and the chain does not continue from here.
	 */
	private void checkPlanAfterDelay()
	{
		new Handler().postDelayed(() -> {
			if ((AppConstants.currentUser.getOwnerID() == AppConstants.currentUser.getUserID() &&
					prefs.getBoolean("purchase_found", false)) ||
					(AppConstants.currentUser.getOwnerID() != AppConstants.currentUser.getUserID() &&
							AppConstants.currentUser.getOwnerPlan() == 1))
			{
				// User has premium plan - proceed normally
				init();
			}
			else
			{
				// User doesn't have a paid plan - show plan info page
				if (prefs.getString("android_subscription_template", "0").equalsIgnoreCase("2"))
				{
					// Template "2" is stored by loadRemoteConfig (reset to "0" when the fetch
					// fails) and selects the time tracker screen with isFor 1.
					if (AllFunction.isNetworkAvailable(this))
					{
						Intent intent = new Intent(this, PlanSubsciptionTimeTracker.class);
						intent.putExtra("isFor", 1);
						startActivityForResult(intent, 123);
					}
				}
				else
				{
					if (AllFunction.isNetworkAvailable(this))
					{
						// A recorded purchase with a HasSubscription other than "0" opens
						// UpgradeSettings; every other case opens the time tracker with isFor 0.
						if (prefs.getBoolean("purchase_found", false) &&
								!prefs.getString("HasSubscription", "0").equalsIgnoreCase("0"))
						{
							Intent intent = new Intent(this, UpgradeSettings.class);
							intent.putExtra("isFor", 0);
							intent.putExtra("purchase", "1");
							startActivityForResult(intent, 123);
						}
						else
						{
							Intent intent = new Intent(this, PlanSubsciptionTimeTracker.class);
							intent.putExtra("isFor", 0);
							intent.putExtra("purchase", "1");
							startActivityForResult(intent, 123);
						}
					}
				}
			}
		}, 1200);
	}

	/**
	 * Hides the action bar and starts the auto backup check, which in turn calls
	 * migrateVersionAndNext and the navigation. An exception here is only logged, so the chain
	 * stops at that point.
	 */
	private void init()
	{
		try
		{
			actionBar = getSupportActionBar();
			if (actionBar != null)
			{
				actionBar.hide();
			}

			checkAutoBackup();
		}
		catch (Exception ex)
		{
			Log.e(logTag, ex.toString());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The night mode is chosen before super.onCreate so the activity is created with the
		// matching theme.
		AppConstants.deviceType = AllFunction.getDeviceType(this);

		if (AllFunction.isDarkMode(getApplicationContext())) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		} else {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashactivity_layout);
		try {
			String jsonString = "{\n" +
					"    \"data\": [\n" +
					"        {\n" +
					"            \"file_name\": \"5\",\n" +
					"            \"file_data\": \"\"\n" +
					"        }\n" +
					"    ],\n" +
					"    \"action\": 3,\n" +
					"    \"file_type\": \"pdf\",\n" +
					"    \"header_title\": \"Invoice#\"\n" +
					"}";


			JSONObject jsonObject = new JSONObject(jsonString);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}

		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
		allFunction2 = new AllFunction(SplashActivity.this);
		// All launch decisions read this "MI_Pref" file; setupSplash reopens the same file.
		prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);

		apiRequest = new ApiRequest(this);

		// Starts the install referrer connection; the outcome arrives asynchronously in
		// onInstallReferrerSetupFinished.
		installReferrerClient = InstallReferrerClient.newBuilder(this).build();
		installReferrerClient.startConnection(this);

		// Both flags start false on each launch; setupLanguage sets isFirstOpen back to true when
		// no language has ever been stored.
		AppConstants.isLaunchHandled = AppConstants.isFirstOpen = false;

		// setupLanguage starts the main launch chain by calling setupSplash, either at once or
		// after LanguageLoader finishes.
		setupLanguage();


		splashImage = findViewById(R.id.imageView);
		lottieView = findViewById(R.id.lottieView);

		// Country list request; the reply arrives in onResult under code 989 and fills
		// AppConstants.countryList.
		apiRequest.sendRequest(new HashMap<>(), 989, ApiConstants.getProductCountry, false, "POST");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			if (!AllFunction.isDarkMode(SplashActivity.this)) {

				// On API 29 and up in light mode, the stored colour code (default "#007aff") is
				// looked up in themeColorCodes and the matching themeColors entry is written back,
				// keeping the int colour and the code in step. An unknown code writes nothing.
				for (int i = 0; i < ApiConstants.themeColorCodes.length; i++) {
					if (ApiConstants.themeColorCodes[i].equals(prefs.getString("themeSelectedColor", "#007aff"))) {
						SharedPreferences.Editor e = prefs.edit();
						e.putInt("themeColor", ApiConstants.themeColors[i]);
						e.putString("themeSelectedColor", ApiConstants.themeColorCodes[i]);
						e.apply();
						break;
					}
				}

			}

			// Opts the logo out of forced dark so only the explicit dark drawable below changes
			// its look.
			splashImage.setForceDarkAllowed(false);

			if (AllFunction.isDarkMode(SplashActivity.this)) {
				splashImage.setImageDrawable(ContextCompat.getDrawable(SplashActivity.this, R.drawable.splash_screen_white));
			}
		} else {
			// Below API 29, an unset colour is replaced by entry 1 of both theme tables and
			// systemDefaultSelected is set; an existing choice is kept.
			String currentColor = prefs.getString("themeSelectedColor", "");
			Objects.requireNonNull(currentColor);
			if (currentColor.equals("")) {
				SharedPreferences.Editor themeEditor = prefs.edit();
				themeEditor.putInt("themeColor", ApiConstants.themeColors[1]);
				themeEditor.putString("themeSelectedColor", ApiConstants.themeColorCodes[1]);
				themeEditor.putBoolean("systemDefaultSelected", true);
				Log.e("ThemeChanges", "SplashActivity=true");
				themeEditor.apply();
			}
		}

		resizeLogo();

		int currentApiVersion = Build.VERSION.SDK_INT;
		// Media access is initialised only when the version-specific read permission is already
		// granted; no storage permission is requested here. Only the notification permission is
		// requested, on API 33 and up, with request code 102.
		if (currentApiVersion >= Build.VERSION_CODES.TIRAMISU) {
			// For API 33+ (Android 13+)
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
				allFunction2.initMediaAccess(this);
			}

			if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)) {
				requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 102);
			}
		} else if (currentApiVersion >= Build.VERSION_CODES.Q) {
			// For API 29 - 32 (Android 10, 11 and 12)
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				allFunction2.initMediaAccess(this);
			}
		}
		else {
			// For API < 29 (Android 9 and below)
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				allFunction2.initMediaAccess(this);
			}
		}


		AllFunction.logEvent(SplashActivity.this, Analytics.eventNames.getAppOpen());

		// Stores whether the installer is one of the listed stores, both in AppConstants and in
		// preferences.
		AppConstants.isFromAmazon = isInstalledFromStore(SplashActivity.this);
		prefs.edit().putBoolean("is_from_amazon", AppConstants.isFromAmazon).apply();
	}

	/**
	 * Compares the installer package reported by PackageManager with two fixed store installer
	 * package names. A null installer, as with a sideloaded install, returns false.
	 */
	boolean isInstalledFromStore(Context context) {
		List<String> validInstallers = new ArrayList<>(Arrays.asList("com.amazon.venezia", "com.indus.appstore"));

		// Get the installer package name
		String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

		Log.d("verifyInstallerName", "verifyInstallerName: " + installer);

		// Check if the installer is one of the listed stores
		return installer != null && validInstallers.contains(installer);
	}

	private void setupLanguage()
	{
		// Maps the device language to one of ten supported codes with "en" as fallback; for
		// example "de" stays "de", while "zh" becomes "en".
		String device_language = Locale.getDefault().getLanguage();
		String language = "en";

		switch (device_language)
		{
			case "de":
				language = "de";
				break;
			case "es":
				language = "es";
				break;
			case "fr":
				language = "fr";
				break;
			case "it":
				language = "it";
				break;
			case "nl":
				language = "nl";
				break;
			case "pt":
				language = "pt";
				break;
			case "gu":
				language = "gu";
				break;
			case "ja":
				language = "ja";
				break;
			case "sv":
				language = "sv";
				break;
			case "hi":
				language = "hi";
				break;
		}
		// A missing selected_language marks a first open. This check has to run before the editor
		// below writes that key, or every launch would look like a repeat.
		if (!prefs.contains("selected_language"))
		{
			AppConstants.isFirstOpen = true;
			AllFunction.logEvent(SplashActivity.this, Analytics.eventNames.getAppFirstOpen());
		}

		// Only the first run applies the device language and waits for LanguageLoader before
		// setupSplash. change_from_popup is then set, so later launches keep whatever language is
		// stored and go straight to setupSplash.
		if (!prefs.getBoolean("change_from_popup", false))
		{
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("selected_language", language);
			editor.putBoolean("change_from_popup", true);
			editor.apply();

			new LanguageLoader(SplashActivity.this, new LanguageLoader.Callback()
			{
				@Override
				public void onLoaded()
				{
					setupSplash();
				}
			}, false).execute();
		}
		else
		{
			setupSplash();
		}
	}

	/**
	 * Sets the logo width to a quarter of the screen width on tablets and half on phones; for
	 * example a 1080 px wide phone gives 540 px. The height is left unchanged.
	 * onConfigurationChanged calls this again so the size follows rotation.
	 */
	private void resizeLogo() {
		// Get the screen width and height
		int[] screenDimensions = AllFunction.getScreenSize(this);
		int screenWidth = screenDimensions[0];
		int screenHeight = screenDimensions[1];

		// Calculate the half width
		int halfWidth = screenWidth / 2;

		// Get the layout parameters of the ImageView
		ViewGroup.LayoutParams layoutParams = splashImage.getLayoutParams();

		// Quarter of the screen width on tablets, half on phones
		if (AllFunction.isTablet(SplashActivity.this)) {
			layoutParams.width = screenWidth / 4;
		} else {
			layoutParams.width = halfWidth;
		}

		// Set the new layout parameters to the ImageView
		splashImage.setLayoutParams(layoutParams);
	}

	/**
	 * Password dialog built by showPasswordDialog; onResult dismisses it when sign-in succeeds.
	 */
	Dialog loginDialog;

	/**
	 * Initialises app settings and tags crash reports with the stored user id, or with the device
	 * id when none is stored. It then prepares the storage dialog and the backup-confirm dialog
	 * used later by runSyncFlow, and starts the remote config step 500 ms later.
	 */
	private void setupSplash()
	{
		prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
		AllFunction.initAppSettings(SplashActivity.this);
		if (!prefs.getString("current_user_id", "").isEmpty()) {
			FirebaseCrashlytics.getInstance().setUserId(prefs.getString("current_user_id", ""));
		} else {
			FirebaseCrashlytics.getInstance().setUserId(AllFunction.getDeviceId(this));
		}
		fragmentManager = getSupportFragmentManager();
		dialogFragment = new SyncStorageDialog();
		alertFragment = new BackupConfirmDialog();
		Bundle bundle = new Bundle();
		// The confirm dialog message comes from a localised preference key, with an English
		// fallback.
		bundle.putString("message", prefs.getString("BackupCloudSyncMsg", "We recommend to take backup of your current data before turn ON/OFF Cloud Sync."));
		bundle.putString("comingFrom", "");
		alertFragment.setArguments(bundle);

		apiRequest = new ApiRequest(SplashActivity.this);

		new Handler().postDelayed(this::loadRemoteConfig, 500);
	}

	FirebaseRemoteConfig remoteConfig;
	/**
	 * Filled from online_payment_details in the version check reply and read by
	 * PaymentImageLoader.
	 */
	JSONArray paymentDetails = new JSONArray();

	/**
	 * Set by openMain once it has started the next screen. Later calls return at once, since
	 * several callbacks (runSyncFlow, checkSyncAndNavigate, dialogs) can reach openMain in the
	 * same launch.
	 */
	private boolean navigated = false;
	/**
	 * Set from a 401 version check reply; checkLoginState reads them to show a forced login dialog
	 * with that message and email.
	 */
	String forceLoginMessage = "", forceLoginEmail = "";
	boolean forceLogin = false;
	/**
	 * Set after a login or a version upgrade. In checkSyncAndNavigate it lets runSyncFlow open the
	 * main screen alone, instead of main opening right away as well.
	 */
	boolean refreshRequired = false;
	/**
	 * Set when the login dialog reports no login; checkSyncAndNavigate then falls back to local
	 * mode instead of offering signup again.
	 */
	boolean userSkippedLogin = false;
	/**
	 * Set by migrateVersionAndNext when the stored version code is older; it forces runSyncFlow
	 * onto its PermissionSync and DOWNLOAD path.
	 */
	boolean versionUpgraded = false;

	/**
	 * Offline, it runs a local purchase check and the payment image step, which leads on to
	 * checkLoginState. Online, remote config is fetched only while welcome_user_android is still
	 * empty. Once a value is stored, later launches skip the fetch and go straight to the access
	 * token task and the version check in sendDeviceInfo.
	 */
	private void loadRemoteConfig() {
		if (!AllFunction.isNetworkAvailable(SplashActivity.this)) {
			new PurchaseChecker(getApplicationContext(), "", "", "", "true", false, new PurchaseChecker.SubscriptionListener() {
				@Override
				public void onPurchaseChecked(int responseCode, String purchasePackid, String isFrom) {
				}
			});
			new PaymentImageLoader().execute();
			return;
		}
		if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("")) {
			remoteConfig =  FirebaseRemoteConfig.getInstance();
			// A minimum fetch interval of 0 makes each fetch go to the server instead of returning
			// a cached result.
			FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
					.setMinimumFetchIntervalInSeconds(0)
					.build();
			remoteConfig.setConfigSettingsAsync(configSettings);
			remoteConfig.fetchAndActivate()
					.addOnCompleteListener(this, task -> {
						// Defaults when config gives no match. For example, android_default_plan
						// "4" with Default_Subcription_Plan_android "1" gives "Bronze,Monthly"; an
						// unknown plan code keeps "Silver".
						String plan = "Silver";
						String type = "Yearly";
						if (task.isSuccessful()) {
							SharedPreferences.Editor e = prefs.edit();
							e.putString("welcome_user_android", remoteConfig.getString("welcome_user_android"));
							e.putString("android_subscription_button_title", remoteConfig.getString("android_subscription_button_title"));
							e.putString("android_force_signup", remoteConfig.getString("android_force_signup"));
							e.putString("android_mi_signup_trial", remoteConfig.getString("android_mi_signup_trial"));
							e.putString("android_subscription_template", remoteConfig.getString("android_subscription_template"));
							e.putString("FBConfigError", "");
							e.putString("make_app_free", remoteConfig.getString("android_hide_plan_amazon"));
							String period = remoteConfig.getString("Default_Subcription_Plan_android");
							if (period.equalsIgnoreCase("1")) {
								type = "Monthly";
							}
							String userType = remoteConfig.getString("android_default_plan");
							if (userType.equalsIgnoreCase("1")) {
								plan = "Lite";
							} else if (userType.equalsIgnoreCase("2")) {
								plan = "Silver";
							} else if (userType.equalsIgnoreCase("3")) {
								plan = "Silver";
							} else if (userType.equalsIgnoreCase("4")) {
								plan = "Bronze";
							}
							e.apply();
						} else {
							// On a failed fetch the keys are reset, and welcome_user_android goes
							// back to empty so the next launch fetches again. The error message is
							// kept for sendDeviceInfo to report.
							SharedPreferences.Editor editor = prefs.edit();
							editor.putString("welcome_user_android", "");
							editor.putString("android_subscription_button_title", "0");
							editor.putString("android_force_signup", "0");
							editor.putString("android_subscription_template", "0");
							if (task.getException() != null) {
								editor.putString("FBConfigError", task.getException().getMessage());
							} else {
								editor.putString("FBConfigError", "");
							}
							editor.apply();
						}
						// defaultSelectPlan is written on success and on failure alike as
						// "plan,type"; sendDeviceInfo later splits it on the comma.
						SharedPreferences.Editor e = prefs.edit();
						e.putString("defaultSelectPlan", plan + "," + type);
						e.apply();
						if (AllFunction.isNetworkAvailable(SplashActivity.this)) {
							new AccessTokenTask().execute();
						}
						sendDeviceInfo();
					});
		} else {
			if (AllFunction.isNetworkAvailable(SplashActivity.this)) {
				new AccessTokenTask().execute();
			}
			sendDeviceInfo();
		}
	}

	@Override
	public void onLoginResult(boolean loggedIn) {
		new Handler().postDelayed(() -> {
			if (!loggedIn) {
				// This flag is set when the login was skipped. The sync checks below
				// use it to fall back to local mode.
				userSkippedLogin = true;
			}

			if (prefs.getString("current_user_id", "") != null && !prefs.getString("current_user_id", "").equalsIgnoreCase("") && !prefs.getString("current_user_id", "").equalsIgnoreCase("0")) {
				// User logged in
				refreshRequired = true;
				LocalRepository localRepo = new LocalRepository(SplashActivity.this);
				// The repository is opened only around this single call and closed right after.
				localRepo.open();
				localRepo.syncCurrentUser(SplashActivity.this);
				localRepo.close();
			}

			checkSyncAndLaunch();
		}, 100);
	}

	/**
	 * Reached from company setup (request 567) and from syncReceiver when a sync ends. An owner id
	 * of 0 is first updated. The user counts as paid with an owned purchase, with
	 * welcome_user_android "2", or as a non-owner whose owner plan is 1, and then goes straight to
	 * openMain. Others see a plan screen under request 124 when online, and its RESULT_OK calls
	 * openMain(true).
	 */
	private void checkSubscription() {
		if (AppConstants.currentUser.getOwnerID() == 0) {
			AllFunction.updateOwner(SplashActivity.this, 0);
		}

		if ((AppConstants.currentUser.getOwnerID() == AppConstants.currentUser.getUserID() && prefs.getBoolean("purchase_found", false)) ||
				prefs.getString("welcome_user_android", "").equalsIgnoreCase("2") ||
				(AppConstants.currentUser.getOwnerID() != AppConstants.currentUser.getUserID() && AppConstants.currentUser.getOwnerPlan() == 1))
		{
			openMain(false);
		}
		else
		{
			// Template "2" sends users without a purchase and with HasSubscription "0" to the time
			// tracker (isFor 1), and everyone else to UpgradeSettings.
			if (prefs.getString("android_subscription_template", "0").equalsIgnoreCase("2"))
			{
				if (AllFunction.isNetworkAvailable(SplashActivity.this)) {
					if (!prefs.getBoolean("purchase_found", false) && prefs.getString("HasSubscription", "0").equalsIgnoreCase("0")) {
						Intent intent = new Intent(this, PlanSubsciptionTimeTracker.class);
						intent.putExtra("isFor", 1);
						startActivityForResult(intent, 124);
					} else {
						Intent intent = new Intent(this, UpgradeSettings.class);
						intent.putExtra("purchase", 1);
						startActivityForResult(intent, 124);
					}
				}
			}
			else
			{
				if (AllFunction.isNetworkAvailable(SplashActivity.this))
				{
					if (!prefs.getBoolean("purchase_found", false) && prefs.getString("HasSubscription", "0").equalsIgnoreCase("0"))
					{
						Intent intent = new Intent(this, PlanSubsciptionTimeTracker.class);
						intent.putExtra("isFor", 0);
						intent.putExtra("purchase", "1");
						startActivityForResult(intent, 124);
					}
					else
					{
						Intent intent = new Intent(this, PlanSubsciptionTimeTracker.class);
						intent.putExtra("purchase", 1);
						startActivityForResult(intent, 124);
					}
				}
			}
		}
	}

	InstallReferrerClient installReferrerClient;

	@Override
	public void onInstallReferrerSetupFinished(int responseCode) {
		// Only the OK response reads the referrer; every other response logs and closes the
		// connection. After reading, CampaignService starts when online, Call_Campaign_NEW is true
		// (its default) and a Campaign value is stored.
		switch (responseCode) {
			case InstallReferrerClient.InstallReferrerResponse.OK:
				// Connection established. We can fetch the referrer details now.
				try {
					processInstallReferrer();

					try {
						if (AllFunction.isNetworkAvailable(SplashActivity.this)) {
							if (prefs.getBoolean("Call_Campaign_NEW", true)) {
								if (!prefs.getString("Campaign", "").equalsIgnoreCase("")) {
									Intent intent = new Intent(Intent.ACTION_SYNC, null, this, CampaignService.class);
									startService(intent);
								}
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
				// Feature not supported on this device
				Log.e("InstallReferrer", "FEATURE_NOT_SUPPORTED");
				installReferrerClient.endConnection();
				break;
			case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
				// Store service not available
				Log.e("InstallReferrer", "SERVICE_UNAVAILABLE");
				installReferrerClient.endConnection();
				break;
			case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
				// Developer error - check your configuration
				Log.e("InstallReferrer", "DEVELOPER_ERROR");
				installReferrerClient.endConnection();
				break;
			case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
				// Store service disconnected
				Log.e("InstallReferrer", "SERVICE_DISCONNECTED");
				installReferrerClient.endConnection();
				break;
		}
	}

	/**
	 * Reads the referrer details once. A non-empty referrer is added to referrerList, and its
	 * click time and install start time (both in seconds) plus the instant flag are stored as JSON
	 * in AppConstants.campaignData and in the Campaign preference. The JSON holds only those three
	 * values, not the referrer string itself.
	 */
	private void processInstallReferrer() {
		try {
			if (installReferrerClient != null) {
				ReferrerDetails response = installReferrerClient.getInstallReferrer();
				if (response != null) {
					String referrerUrl = response.getInstallReferrer();
					long referrerClickTime = response.getReferrerClickTimestampSeconds();
					long installBeginTime = response.getInstallBeginTimestampSeconds();
					boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

					Log.e("TAG", "Install referrer:" + response.getInstallReferrer());

					HashMap<String, String> params = new HashMap<>();

					if (referrerUrl != null && !referrerUrl.isEmpty()) {
						AppConstants.referrerList.add(referrerUrl);

						params.put("referrerClickTime", String.valueOf(referrerClickTime));
						params.put("appInstallTime", String.valueOf(installBeginTime));
						params.put("instantExperienceLaunched", String.valueOf(instantExperienceLaunched));
						AppConstants.campaignData = (new JSONObject(params)).toString();

						prefs.edit().putString("Campaign",(new JSONObject(params)).toString()).apply();
					}


				}
			} else {
				Log.e("InstallReferrer", "ReferrerClient is null");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block ends the connection on success, on exceptions and on an empty
			// referrer alike, since the details are read only once.
			installReferrerClient.endConnection();
		}
	}

	@Override
	public void onInstallReferrerServiceDisconnected() {
		Log.e("InstallReferrer", "Service disconnected unexpectedly");
		// Ends the connection instead of retrying when the store service drops.
		installReferrerClient.endConnection();
	}

	/**
	 * Shows progressBar while doInBackground calls fetchAccessToken when a network is present, and
	 * hides it in onPostExecute.
	 */
	private class AccessTokenTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			if (AllFunction.isNetworkAvailable(getApplicationContext())) {
				fetchAccessToken();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Requests a token only for a stored user id with no saved AccessToken; every other case goes
	 * straight to checkUserStatus. Status 200 saves data.access_token, 202 also starts a session
	 * reset, and any status then continues to checkUserStatus. A reply that fails JSON parsing
	 * stops the chain here.
	 */
	public void fetchAccessToken() {
		if (!prefs.getString("current_user_id", "").equalsIgnoreCase("0") &&
				!prefs.getString("current_user_id", "").equalsIgnoreCase("") &&
				prefs.getString("AccessToken", "").isEmpty()) {
			String url = ApiConstants.getAccessToken;

			HashMap<String, String> params = new HashMap<>();

			new ApiRequest(SplashActivity.this, params, 101, url,
					false,
					RequestMethod.POST.getValue(), new PageCallback() {
				@Override
				public void onResult(String result, int statusCode) {
					try {

						// The literal "error" result, as well as a non-200 response or one
						// without a status, still continues on to the purchase check.
						if (result.equals("error")) {
							checkUserStatus();
						} else {
							responseBody = result;

							JSONObject mJsonObjectMain = new JSONObject(responseBody);
							if (responseBody.length() > 0) {
								if (mJsonObjectMain.has("status")) {
									if (mJsonObjectMain.getInt("status") == 200) {
										JSONObject mJsonObject = mJsonObjectMain.getJSONObject("data");
										SharedPreferences.Editor e = prefs.edit();
										e.putString("AccessToken", mJsonObject.getString("access_token"));
										e.apply();
									} else if (mJsonObjectMain.getInt("status") == 202) {
										requestSessionReset();
									}
									checkUserStatus();
								} else {
									checkUserStatus();
								}

							} else {
								checkUserStatus();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		} else {
			checkUserStatus();
		}
	}


	String responseBody = "";

	/**
	 * Sends the session reset. On status 200 or 202 the local session is cleared and
	 * checkLoginState decides between the login dialog and the launch; other replies end the chain
	 * here.
	 */
	private void requestSessionReset() {
		String url = ApiConstants.resetSession;

		HashMap<String, String> params = AllFunction.getSessionParams();

		new ApiRequest(SplashActivity.this, params, 101, url,
				false,
				RequestMethod.POST.getValue(), new PageCallback() {
			@Override
			public void onResult(String result, int statusCode) {
				try {
					responseBody = result;
					JSONObject mJsonObjectMain = new JSONObject(responseBody);
					if (responseBody.length() > 0) {
						if (mJsonObjectMain.has("status")) {
							if (mJsonObjectMain.getInt("status") == 200 || mJsonObjectMain.getInt("status") == 202) {
								// Session reset successful, continue with the login check
								AllFunction.clearSession();
								checkLoginState();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Runs 300 ms later. A pending forced login from a 401 version check shows LoginDialogFragment
	 * with its message and email, and a stored user goes to checkSyncAndLaunch. Otherwise
	 * android_force_signup decides: "1" shows signup only without a purchase, "2" always, "3" with
	 * a skip option, and any other value launches without a login. Login outcomes return through
	 * onLoginResult.
	 */
	private void checkLoginState() {
		new Handler().postDelayed(() -> {
			if (forceLogin) {
				LoginDialogFragment fragment = new LoginDialogFragment();
				Bundle args = new Bundle();
				args.putBoolean("isForceLogin", true);
				args.putString("errorMsg", forceLoginMessage);
				args.putString("errorEmail", forceLoginEmail);
				fragment.setArguments(args);
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.add(fragment, "LoginDialog");
				// commitAllowingStateLoss lets the dialog be added even when the delayed callback
				// runs after the activity state was saved.
				ft.commitAllowingStateLoss();
			} else if (prefs.getString("current_user_id", "") != null && !prefs.getString("current_user_id", "").equalsIgnoreCase("") && !prefs.getString("current_user_id", "").equalsIgnoreCase("0")) {
				checkSyncAndLaunch();
			} else {
				LoginDialogFragment fragment = new LoginDialogFragment();
				Bundle args = new Bundle();
				args.putBoolean("isSignUp", true);
				args.putBoolean("isComingFromSplash", true);
				args.putBoolean("showBack", true);

				if (prefs.getString("android_force_signup", "").equalsIgnoreCase("1") &&
						!prefs.getBoolean("purchase_found", false) &&
						!fragment.isAdded()) {
					fragment.setArguments(args);
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					ft.add(fragment, "LoginDialog");
					ft.commitAllowingStateLoss();
				} else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("2")) {
					fragment.setArguments(args);
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					ft.add(fragment, "LoginDialog");
					ft.commitAllowingStateLoss();
				} else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("3")) {
					args.putBoolean("skipSignUp", true);

					fragment.setArguments(args);
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					ft.add(fragment, "LoginDialog");
					ft.commitAllowingStateLoss();
				} else {
					checkSyncAndLaunch();
				}
			}
		}, 300);
	}

	/**
	 * Online only: connects the billing client through PurchaseChecker2 and hands the found
	 * purchase id and dates to submitSubscription.
	 */
	private void checkUserStatus() {
		if (AllFunction.isNetworkAvailable(getApplicationContext())) {
			new PurchaseChecker2(getApplicationContext(), new PurchaseChecker2.PurchaseCallback() {
				@Override
				public void onPurchaseResult(String purchaseId, String createdDate, String currentDate) {
					submitSubscription(createdDate, currentDate, purchaseId);
				}
			}).connectBillingClient();
		}
	}

	/**
	 * Exit of the splash. It first sets analytics user properties for paid or free, the plan name
	 * and the storage type. It then opens the tablet or phone main activity, tags it with
	 * isComingFrom "Splash" when asked, and finishes this activity.
	 */
	private void openMain(boolean fromSplash)
	{
		if (navigated) return;

		if (FabricCrashlytics.firebaseAnalytics != null)
		{
			if (prefs.getBoolean("purchase_found", false)) {
				FabricCrashlytics.firebaseAnalytics.setUserProperty(Analytics.eventNames.getTypeKey(), "Paid");
				FabricCrashlytics.firebaseAnalytics.setUserProperty(Analytics.eventNames.getPlanKey(), prefs.getString("plan_name", ""));
			} else {
				FabricCrashlytics.firebaseAnalytics.setUserProperty(Analytics.eventNames.getTypeKey(), "Free");
			}

			if (prefs.getBoolean("sync_status", false)) {
				FabricCrashlytics.firebaseAnalytics.setUserProperty(Analytics.eventNames.getStorageKey(), "MoonSync");
			} else {
				FabricCrashlytics.firebaseAnalytics.setUserProperty(Analytics.eventNames.getStorageKey(), "Local");
			}
		}


		Intent intent;
		if (AllFunction.isTablet(SplashActivity.this))
		{
			intent = new Intent(SplashActivity.this, TabletActivity.class);
		}
		else
		{
			intent = new Intent(SplashActivity.this, MainActivity.class);
		}
		if (fromSplash) {
			intent.putExtra("isComingFrom", "Splash");
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		// Set before finish, so any callback still pending returns at the guard above.
		navigated = true;
		finish();
	}

	/**
	 * Same force-signup choice as checkLoginState but without the back button. When no dialog is
	 * due, it switches to local storage (sync off, default mail server) and opens main.
	 */
	private void showSignUpOrMain(boolean fromSplash) {
		LoginDialogFragment fragment = new LoginDialogFragment();
		Bundle args = new Bundle();
		args.putBoolean("isSignUp", true);
		args.putBoolean("isComingFromSplash", true);

		if (prefs.getString("android_force_signup", "").equalsIgnoreCase("1") &&
				!prefs.getBoolean("purchase_found", false) &&
				!fragment.isAdded()) {
			fragment.setArguments(args);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(fragment, "LoginDialog");
			ft.commitAllowingStateLoss();
		} else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("2")) {
			fragment.setArguments(args);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(fragment, "LoginDialog");
			ft.commitAllowingStateLoss();
		} else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("3")) {
			args.putBoolean("skipSignUp", true);

			fragment.setArguments(args);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(fragment, "LoginDialog");
			ft.commitAllowingStateLoss();
		} else {
			// Skip login - proceed to main flow
			SharedPreferences.Editor e = prefs.edit();
			e.putBoolean("sync_status", false);
			e.putString("email_server", "System Default");
			e.apply();
			openMain(fromSplash);
		}
	}

	/**
	 * Online, reports the purchase through PurchaseChecker, then broadcasts
	 * DISMISS_SUBSCRIPTION_DIALOG and loads products; offline it goes straight to loadProducts.
	 */
	private void submitSubscription(String createdDate, String currentDate, String purchaseId) {
		if (AllFunction.isNetworkAvailable(getApplicationContext())) {
			new PurchaseChecker(getApplicationContext(), purchaseId, createdDate, currentDate, "true", false, new PurchaseChecker.SubscriptionListener() {
				@Override
				public void onPurchaseChecked(int responseCode, String purchasePackid, String isFrom) {
					Intent intent = new Intent("DISMISS_SUBSCRIPTION_DIALOG");
					sendBroadcast(intent);
					loadProducts();
				}
			});

		} else {
			loadProducts();
		}
	}

	/**
	 * Refreshes the product list online; the callback is empty, so nothing here waits on the
	 * result.
	 */
	private void loadProducts() {
		if (AllFunction.isNetworkAvailable(getApplicationContext())) {
			new ProductListLoader(getApplicationContext(), false, new ProductListLoader.ProductListCallback() {
				@Override
				public void onProductsLoaded(ArrayList<ArrayList<ProductListModel>> list) {
				}
			});
		}
	}

	/**
	 * For each online payment entry from the version check reply, stores the merchant id, the
	 * client secret and, when a custom image URL exists, a Base64 image, all under keys built from
	 * company id and type. Afterwards it reloads products when online and ends in checkLoginState
	 * either way, which continues the launch.
	 */
	private class PaymentImageLoader extends BackgroundTask<Void, Void, Void> {
		@Override
		public Void doInBackground(Void... params) {
			try {
				for (int i = 0; i < paymentDetails.length(); i++) {
					JSONObject payment = paymentDetails.getJSONObject(i);
					String cmpID = payment.getString("company_id");
					String mID = payment.getString("merchant_id");
					String imageUrl = payment.getString("custom_image");

					String client_secret = payment.getString("client_secret");

					SharedPreferences.Editor editor = prefs.edit();
					// Key shape example: company id "12" with type "card" gives "12_card",
					// "12_card_secret" and, below, "12_card_IMG".
					editor.putString(cmpID + "_" + payment.getString("type"), mID);
					editor.putString(cmpID + "_" + payment.getString("type") + "_secret", client_secret);

					if (!imageUrl.equalsIgnoreCase("")) {
						float deviceDensity = getResources().getDisplayMetrics().density;
						int maxWidth, maxHeight;
						// The image bounds scale with screen density, from 38x24 at mdpi up to
						// 155x99 at density 4 and above. For example, density 2.75 falls into the
						// 2.0 band and gives 77x49.
						if (deviceDensity >= 4.0) {// xxxhdpi
							maxWidth = 155;
							maxHeight = 99;
						} else if (deviceDensity >= 3.0) {  // xxhdpi
							maxWidth = 116;
							maxHeight = 74;
						} else if (deviceDensity >= 2.0) {  // xhdpi
							maxWidth = 77;
							maxHeight = 49;
						} else if (deviceDensity >= 1.5) { // hdpi
							maxWidth = 58;
							maxHeight = 37;
						} else { // mdpi and below
							maxWidth = 38;
							maxHeight = 24;
						}

						String cardImages = "";
						try {
							// submit().get() blocks until Glide returns the bitmap, so it has to
							// run away from the main thread. A failed download skips only the
							// image key for this entry.
							Bitmap customImage = com.bumptech.glide.Glide.with(SplashActivity.this)
									.asBitmap()
									.load(imageUrl)
									.apply(new RequestOptions().override(maxWidth, maxHeight))
									.submit().get();

							Bitmap bmp = AllFunction.prepareBitmap(SplashActivity.this, customImage);
							cardImages = AllFunction.bitmapToBase64(bmp, 0);
							editor.putString(cmpID + "_" + payment.getString("type") + "_IMG", cardImages);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Each entry's editor is applied on its own, so keys from earlier entries stay
					// stored even if a later entry throws and ends the loop.
					editor.apply();

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (AllFunction.isNetworkAvailable(SplashActivity.this)) {
				new ProductListLoader(SplashActivity.this, false, new ProductListLoader.ProductListCallback() {
					@Override
					public void onProductsLoaded(ArrayList<ArrayList<ProductListModel>> list) {
						checkLoginState();
					}
				});
			} else {
				checkLoginState();
			}
		}
	}

	@Override
	public void onBackupFinished(boolean success, DialogFragment dialog, String message)
	{
		// Whatever the backup outcome, continues to the restore confirmation for the pending
		// stream.
		confirmRestore(pendingDbStream, pendingFileName);
	}

	/**
	 * Online, it asks SettingsLoader for the user type and storage server and then chooses among
	 * the main screen, runSyncFlow and the signup dialog; offline it opens main at once. A loader
	 * error first sets sync on with the server mail setting for a stored user, or local mode
	 * otherwise, before the normal branching.
	 */
	private void checkSyncAndNavigate(boolean fromSplash)
	{
		if (AllFunction.isNetworkAvailable(SplashActivity.this))
		{
			new SettingsLoader(SplashActivity.this, false, (userType, storageServer) ->
			{
				if (userType.equals("error"))
				{
					SharedPreferences.Editor editor = prefs.edit();

					if (prefs.getString("current_user_id", "") != null && !prefs.getString("current_user_id", "").equalsIgnoreCase("") &&
							!prefs.getString("current_user_id", "").equalsIgnoreCase("0"))
					{
						editor.putBoolean("sync_status", true);
						editor.putString("email_server", "Moon Mail Server");
					}
					else
					{
						editor.putBoolean("sync_status", false);
						editor.putString("email_server", "System Default");
					}
					editor.apply();
				}

				// Other storage servers are not supported here. The message's "%@" is replaced by
				// the server name; after OK the settings are synced again, and then either
				// runSyncFlow runs (stored user) or a login dialog opens.
				if (storageServer.equalsIgnoreCase("iCloud") || storageServer.equalsIgnoreCase("Dropbox"))
				{
					String message = prefs.getString("SyncNotSupportMessageKey", "%@ Sync not support on this device, if you want to sync data with all devices then you need to change storage to \"Moon Sync\" at all devices.");
					if (message != null)
					{
						message = message.replace("%@", storageServer);
					}

					allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), message, prefs.getString("OkeyKey", "OK"), "no",
							false, false, "no", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(final DialogInterface dialog, int which)
								{
									dialog.cancel();
									new SettingsSyncer(SplashActivity.this, false, new SettingsSyncer.SettingsCallback() {
										@Override
										public void onSettingsSynced(String response) {
											if (prefs.getString("current_user_id", "") != null && !prefs.getString("current_user_id", "").equalsIgnoreCase("") &&
													!prefs.getString("current_user_id", "").equalsIgnoreCase("0")) {
												runSyncFlow();
											} else {
												LoginDialogFragment fragment = new LoginDialogFragment();
												Bundle args = new Bundle();
												args.putBoolean("isComingFromSplash", true);
												args.putBoolean("showBack", true);
												fragment.setArguments(args);

												if (!fragment.isAdded()) {
													FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
													ft.add(fragment, "LoginDialog");
													ft.commitAllowingStateLoss();
												}
											}
										}
									});

								}
							}, null, null, false);
				}
				else
				{
					if (prefs.getBoolean("sync_status", false))
					{
						if (prefs.getString("current_user_id", "") != null && !prefs.getString("current_user_id", "").equalsIgnoreCase("") &&
								!prefs.getString("current_user_id", "").equalsIgnoreCase("0"))
						{
							// ✓ Sync enabled AND user authenticated - proceed with sync
							if (refreshRequired)
							{
								runSyncFlow(); // Includes openMain() on success
							}
							else
							{
								runSyncFlow();
								openMain(fromSplash);
							}
						}
						else
						{
							// ✗ Sync enabled BUT user not authenticated
							if (userSkippedLogin)
							{
								// Already chose "Skip" - revert to local mode
								SharedPreferences.Editor e = prefs.edit();
								e.putBoolean("sync_status", false);
								e.putString("email_server", "System Default");
								e.apply();
								openMain(fromSplash);
							}
							else
							{
								// First time - show signup/main options
								showSignUpOrMain(fromSplash);
							}
						}
					}
					else
					{
						// Sync disabled
						if (prefs.getString("current_user_id", "") != null && !prefs.getString("current_user_id", "").equalsIgnoreCase("") &&
								!prefs.getString("current_user_id", "").equalsIgnoreCase("0"))
						{
							// ✓ User authenticated but sync disabled
							if (userType.equalsIgnoreCase("newUser"))
							{
								// Server reports a new user - run the sync setup
								runSyncFlow();
							}
							else
							{
								openMain(fromSplash);
							}
						}
						else
						{
							// ✗ Not authenticated and sync disabled
							if (userSkippedLogin)
							{
								// Already chose "Skip" - stay in local mode
								openMain(fromSplash);
							}
							else
							{
								// First time - show signup/main options
								showSignUpOrMain(fromSplash);
							}
						}
					}
				}
			});
		}
		else
		{
			openMain(fromSplash);
		}
	}

	String restoreFileName = "";
	/**
	 * Asks for confirmation. On Yes with sync on and online, it asks for the account password,
	 * which leads to sign-in and then restoreFromFile; with sync on but offline nothing follows.
	 * With sync off it checks the name and restores directly. On No the launch goes on through
	 * migrateVersionAndNext(1).
	 */
	public void confirmRestore(InputStream inputStream, String fileName)
	{
		restoreFileName = fileName;

		allFunction2.showAlert(SplashActivity.this, prefs.getString("RestoreTitleKey", "Restore File"),
				prefs.getString("RestoreFileKey","Are you sure you want to restore file?"),
				prefs.getString("YesKey", "Yes"), prefs.getString("NoKey", "No"), false, true,
				"no", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						dialog.cancel();
						try
						{
							if (prefs.getBoolean("sync_status", false))
							{
								if (AllFunction.isNetworkAvailable(SplashActivity.this)) {
									showPasswordDialog(true);
								}
							}
							else
							{
								// The name is split at every dot and any part equal to
								// backupExtension passes, not only the last one. A name without
								// any dot fails and shows the no-file alert, whose OK closes the
								// splash.
								if (fileName.contains("."))
								{
									String[] extession = fileName.split("\\.");

									ArrayList<String> extessionList = new ArrayList<>();
									for (int z = 0; z < extession.length; z++)
									{
										extessionList.add(extession[z]);
									}
									if (extessionList.contains(AppConstants.backupExtension))
									{
										SharedPreferences.Editor editorNoti = prefs.edit();
										// Clears the selected COMPANY before the database is
										// replaced.
										editorNoti.putString("COMPANY", "");
										new AllFunction(SplashActivity.this);
										editorNoti.apply();

										AllFunction.logEvent(SplashActivity.this, Analytics.eventNames.getRestoreBackup());

										progressDialog = new ProgressDialog(SplashActivity.this);
										progressDialog = ProgressDialog.show(SplashActivity.this, "", prefs.getString("PleaseWaitMsg", "Please wait..."));
										progressDialog.setCancelable(false);
										progressDialog.show();

										AllFunction.styleProgressDialog(SplashActivity.this,progressDialog);

										// The restore runs on a Timer thread 2 s later, so the
										// progress dialog appears first; the follow-up steps are
										// posted to the UI thread.
										Timer t = new Timer();
										TimerTask task1 = new TimerTask()
										{
											@Override
											public void run()
											{
												keepAndRestoreDatabase();

												progressDialog.dismiss();
												runOnUiThread(() -> {
													SharedPreferences.Editor editor = prefs.edit();
													// Resets this company's dashboard date filter to the
													// "all" menu string after the restore.
													editor.putString(AllFunction.getCompanyKey(SplashActivity.this, "Dashboard_DateFilter"), getResources().getString(R.string.menu_all));
													editor.apply();

													try
													{
														AllFunction.updateAfterRestore(SplashActivity.this, false);
													}
													catch (Exception ex)
													{
														ex.printStackTrace();
													}
													// From 0 means a restore just happened, so
													// checkSyncAndNavigate receives fromSplash false.
													migrateVersionAndNext(0);
												});
											}
										};
										t.schedule(task1, 2000);
									}
									else
									{
										allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), getResources().getString(R.string.alert_nofilefound),
												prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(final DialogInterface dialog, final int which)
													{
														dialog.cancel();
														finish();
													}
												}, null, null, false);
									}
								}
								else
								{
									allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), getResources().getString(R.string.alert_nofilefound),
											prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(final DialogInterface dialog, final int which)
												{
													dialog.cancel();
													finish();
												}
											}, null, null, false);
								}
							}
							new AllFunction(SplashActivity.this);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

					}
				}, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						dialog.cancel();
						// Declining the restore carries on with the normal launch.
						migrateVersionAndNext(1);
					}
				}, null, true);
	}

	/**
	 * Same name check and restore as the sync-off path of confirmRestore, reached after the
	 * password check and sign-in succeed. Here the preference writes use commit, which returns
	 * only once the write is stored.
	 */
	public void restoreFromFile(String fileName)
	{
		if (fileName.contains("."))
		{
			String[] extession = fileName.split("\\.");

			ArrayList<String> extessionList = new ArrayList<>();
			for (int z = 0; z < extession.length; z++)
			{
				extessionList.add(extession[z]);
			}
			if (extessionList.contains(AppConstants.backupExtension))
			{
				SharedPreferences.Editor editorNoti = prefs.edit();
				editorNoti.putString("COMPANY", "");
				editorNoti.commit();

				progressDialog = new ProgressDialog(SplashActivity.this);
				progressDialog = ProgressDialog.show(SplashActivity.this, "", prefs.getString("PleaseWaitMsg", "Please wait..."));
				progressDialog.setCancelable(false);
				progressDialog.show();

				AllFunction.styleProgressDialog(SplashActivity.this, progressDialog);

				// The count, the copy aside and the restore run off the UI thread, so the progress
				// dialog shows; the following steps are posted back to the UI thread.
				new Thread(() -> {
					keepAndRestoreDatabase();

					runOnUiThread(() -> {
						progressDialog.dismiss();

						AllFunction.updateAfterRestore(SplashActivity.this, false);

						SharedPreferences.Editor editor = prefs.edit();
						editor.putString(AllFunction.getCompanyKey(SplashActivity.this, "Dashboard_DateFilter"), getResources().getString(R.string.all));
						editor.commit();

						migrateVersionAndNext(0);
					});
				}).start();
			}
			else
			{
				allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), getResources().getString(R.string.alert_nofilefound),
						prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog, final int which)
							{
								dialog.cancel();
								finish();
							}
						}, null, null, false);
			}
		}
		else
		{
			allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), getResources().getString(R.string.alert_nofilefound),
					prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which)
						{
							dialog.cancel();
							finish();
						}
					}, null, null, false);
		}
	}

	@Override
	public void onOptionSelected(String optionKey)
	{
		// "Cancel" rewrites Autobackup as off, with second field "5", the default folder and
		// last-backup time "0". Any option then continues the launch and runs the scheduled backup
		// check.
		if (optionKey.equalsIgnoreCase("Cancel"))
		{
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("Autobackup", prefs.getString("OffLableKey", "Off") + "," + "5" + "," +AllFunction.getBackupFolder(SplashActivity.this) +"," + "0");
			editor.commit();
		}

		migrateVersionAndNext(1);
		runAutoBackup();
	}

	/**
	 * With forceUpdate "1" it offers Update and Later, and Later continues with the payment image
	 * step. "2" offers only Update on a non-cancelable dialog, so the launch chain does not
	 * continue from it. Any other value shows nothing. Update opens the store listing through a
	 * market intent and falls back to the web store page when no app handles it.
	 */
	public void showUpdateDialog(String message, String forceUpdate)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);

		builder.setTitle(prefs.getString("AlertKey", "Alert"));
		builder.setMessage(message);
		builder.setCancelable(false);

		if (forceUpdate.equalsIgnoreCase("1"))
		{
			builder.setPositiveButton(prefs.getString("UpdateKey", "Update"), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					final String appPackageName = getPackageName();
					try
					{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
					}
					catch (android.content.ActivityNotFoundException anfe)
					{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
					}
				}
			});
			builder.setNegativeButton(prefs.getString("LaterKey", "Later"), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					new PaymentImageLoader().execute();
				}
			});

			AlertDialog alertDialog1 = builder.create();
			alertDialog1.show();

			alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
			alertDialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);

		}
		else if (forceUpdate.equalsIgnoreCase("2"))
		{
			builder.setPositiveButton(prefs.getString("UpdateKey", "Update"), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					final String appPackageName = getPackageName();

					try
					{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
					}
					catch (android.content.ActivityNotFoundException anfe)
					{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
					}
				}
			});

			AlertDialog alertDialog1 = builder.create();
			alertDialog1.show();

			alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Pairs with the registration in onResume, so syncReceiver listens only while the splash
		// is in the foreground.
		unregisterReceiver(syncReceiver);
	}

	// Create a BroadcastReceiver to listen for sync status updates
	private final BroadcastReceiver syncReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Only a SHOW_PROGRESS broadcast with syncStatus false, or with the extra missing,
			// continues to checkSubscription. The true announcement sent before a download is
			// ignored.
			boolean isSyncing = intent.getBooleanExtra("syncStatus", false);

			if (!isSyncing)
			{
				checkSubscription();
			}
		}
	};

	@Override
	protected void onResume()
	{
		super.onResume();
		// Register the receiver
		IntentFilter filter = new IntentFilter("SHOW_PROGRESS");

		// From API 33 the not-exported flag is passed to registerReceiver directly; below that
		// ContextCompat applies the same flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(syncReceiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			ContextCompat.registerReceiver(this, syncReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Dismisses a restore progress dialog that is still showing, so it does not outlive the
		// activity window.
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	/**
	 * Replies to requests sent through apiRequest, told apart by code: 1003 sign-in, 1004 password
	 * check, 2002 session reset, 989 country list. Any other code is ignored, and so is an empty
	 * result for these.
	 */
	@Override
	public void onResult(String result, int resultCode)
	{
		JSONObject jObj;
		if (resultCode == 1003)
		{
			if (result.length() > 0)
			{
				try
				{
					jObj = new JSONObject(result);

					if (!jObj.has("status"))
					{
						allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), "Please try again after some time.", prefs.getString("OkeyKey", "OK"), "no", false, false,
								"no", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(final DialogInterface dialog, final int which)
									{
										dialog.cancel();
									}
								}, null, null, false);
									return;
					}

					// Sign-in succeeded: closes the password dialog and restores the file whose
					// name confirmRestore saved.
					if (jObj.getInt("status") == 200)
					{
						loginDialog.dismiss();
						restoreFromFile(restoreFileName);
						return;
					}

					// Status 202 needs a session reset, sent with code 2002 once the alert is
					// acknowledged.
					if (jObj.getInt("status") == 202)
					{
						allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), jObj.getString("msg"), prefs.getString("OkeyKey", "OK"), "no", false, false,
								"no", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(final DialogInterface dialog, final int which)
									{
										dialog.cancel();
										apiRequest.sendRequest(AllFunction.getSessionParams(), 2002, ApiConstants.resetSession, true, "POST");
									}
								}, null, null, false);
										return;
					}

					allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), jObj.getString("msg"), prefs.getString("OkeyKey", "OK"), "no", false, false,
							"no", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(final DialogInterface dialog, final int which)
								{
									dialog.cancel();
								}
							}, null, null, false);
				}
				catch (Exception e)
				{
					e.printStackTrace();

					allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), "Please try again after some time.", prefs.getString("OkeyKey", "OK"), "no", false, false,
							"no", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(final DialogInterface dialog, final int which)
								{
									dialog.cancel();
								}
							}, null, null, false);
				}
			}
		}
		else if (resultCode == 1004)
		{
			if (result.length() > 0)
			{
				try
				{
					jObj = new JSONObject(result);

					if (!jObj.has("status"))
					{
						allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), "Please try again after some time.", prefs.getString("OkeyKey", "OK"), "no", false, false,
								"no", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(final DialogInterface dialog, final int which)
									{
										dialog.cancel();
									}
								}, null, null, false);
													return;
					}

					// Password accepted: sign in next; that reply comes back as 1003.
					if (jObj.getInt("status") == 200)
					{
						signInUser(prefs.getString("current_user_id", "0"));
						return;
					}

					if (jObj.getInt("status") == 202)
					{
						allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), jObj.getString("msg"), prefs.getString("OkeyKey", "OK"), "no", false, false,
								"no", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(final DialogInterface dialog, final int which)
									{
										dialog.cancel();
										apiRequest.sendRequest(AllFunction.getSessionParams(), 2002, ApiConstants.resetSession, true, "POST");
									}
								}, null, null, false);
													return;
					}

					allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), jObj.getString("msg"), prefs.getString("OkeyKey", "OK"), "no", false, false,
							"no", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(final DialogInterface dialog, final int which)
								{
									dialog.cancel();
								}
							}, null, null, false);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), "Please try again after some time.", prefs.getString("OkeyKey", "OK"), "no", false, false,
							"no", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(final DialogInterface dialog, final int which)
								{
									dialog.cancel();
								}
							}, null, null, false);
				}
			}
		}
		else if (2002 == resultCode)
		{
			if (result.length() > 0)
			{
				// Status 200 clears the local session. After any non-empty reply the launch
				// resumes with checkAutoBackup, including when the reply does not parse.
				if (result.length() > 0)
				{
					try
					{
						jObj = new JSONObject(result);
						if (jObj.has("status"))
						{
							if (jObj.getInt("status") == 200)
							{
								AllFunction.clearSession();
							}
						}
					}
					catch (Exception ignored)
					{

					}

				}

				checkAutoBackup();
			}
		}
		else if (resultCode == 989)
		{
			if (result.length() > 0)
			{
				try
				{
					jObj = new JSONObject(result);
					if (jObj.has("status"))
					{
						if (jObj.getInt("status") == 200)
						{
							JSONArray arr = jObj.getJSONArray("data");

							if (arr.length() == 0)
							{
								return;
							}

							// Appends each country to the shared list as a CountryListAll model.
							for (int i = 0; i < arr.length(); i++)
							{
								JSONObject country = arr.getJSONObject(i);

								String country_id = country.getString("country_id");
								String country_name = country.getString("country_name");
								String country_code = country.getString("country_code");
								String phone_code = country.getString("phone_code");
								// For +252, strip the trailing number from the image name
								String imagePath = country.getString("image_path");
								// For this phone code the regex drops the digit run before ".png"
								// in the image path; for example "flag12.png" becomes "flag.png".
								if (phone_code.equals("+252")) {
									imagePath = imagePath.replaceAll("(\\D+)\\d+(\\.png)", "$1$2");
								}
								CountryListAll countryModel = new CountryListAll(country_id, country_name, country_code, phone_code, imagePath);
								AppConstants.countryList.add(countryModel);
							}
						}
						else
						{
							int status = jObj.getInt("status");
						}
					}
				}
				catch (Exception e)
				{
					Log.i("MI", e.getMessage());
				}

			}
		}
	}

	ProgressDialog progressDialog;

	/**
	 * Reads Autobackup as mode, a second field, folder and last-backup milliseconds, and creates a
	 * backup when the daily, weekly or monthly period has passed since the stored time. Modes are
	 * compared with the localised labels. Parsing or backup errors are only printed.
	 */
	public void runAutoBackup()
	{
		AllFunction allFunction = new AllFunction(SplashActivity.this);
		Calendar cal;
		cal = Calendar.getInstance();
		String backupFormat = "MM";
		String currentMonth = (String) DateFormat.format(backupFormat, cal);

		try
		{
			String auto_backup_status = prefs.getString("Autobackup", "");

			String[] arr = auto_backup_status.split(",");

			// When a granted folder URI is stored, that URI string is the target and
			// isAutoBackupFolder stays true; otherwise the default backup folder is used.
			String folderPermission = prefs.getString("FOLDER_PERMISSION_URI", "");

			boolean isAutoBackupFolder = true;

			String autoBackupFolder = "";

			if (folderPermission.equals(""))
			{
				autoBackupFolder = AllFunction.getBackupFolder(SplashActivity.this);
				isAutoBackupFolder=false;
			}
			else
			{
				autoBackupFolder = folderPermission;
			}

			String oldMonth = "";

			// arr[3] is read only when a fourth field exists. The month and two-digit year of the
			// last backup are kept together for the monthly check.
			if (arr.length > 3)
			{
				oldMonth = (String) DateFormat.format(backupFormat + "yy", Long.parseLong(arr[3]));
			}
			String currentYear = (String) DateFormat.format("yy", cal);

			if (arr.length >= 3) {
				if (arr[0].equalsIgnoreCase(prefs.getString("DailyKey", "Daily")))
				{
					// Daily: a backup runs when no time is stored or the stored time is not today,
					// and its title carries today's dd-MM-yyyy.
					if (arr.length <= 3 || !DateUtils.isToday(Long.parseLong(arr[3])))
					{
						autoBackupTitle = prefs.getString("AutoBackupTitle", "Auto Backup") + " " + AllFunction.formatDate(Calendar.getInstance().getTimeInMillis(),  "dd-MM-yyyy");
						allFunction.createBackup(autoBackupTitle, autoBackupFolder, "", isAutoBackupFolder);
					}
				}
				else if (arr[0].equalsIgnoreCase(prefs.getString("MonthlyKey", "Monthly")))
				{
					// The month and the two-digit year are compared together, so a backup taken
					// in March of last year does not count as "this month".
					if (!(currentMonth + currentYear).equalsIgnoreCase(oldMonth))
					{
						autoBackupTitle = prefs.getString("AutoBackupTitle", "Auto Backup");
						// The monthly title always uses day "01" with the current month and
						// two-digit year.
						autoBackupTitle = autoBackupTitle + " " + "01" + "-" + currentMonth + "-" + currentYear;
						allFunction.createBackup(autoBackupTitle, autoBackupFolder, "", isAutoBackupFolder);
					}
				}
				else if (arr[0].equalsIgnoreCase(prefs.getString("WeeklyKey", "Weekly")))
				{
					int currentWeek = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
					Date todayDate = new Date();
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(todayDate);
					int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
					int firstDay = calendar.getFirstDayOfWeek();
					// diff counts days since the locale's first day of the week. For example,
					// Thursday (5) with Sunday first (1) gives (5-1+7)%7 = 4, moving the title
					// date back to Sunday. The +7 keeps it non-negative: Sunday (1) with Monday
					// first (2) gives (1-2+7)%7 = 6.
					int diff = (currentDay - firstDay + 7) % 7;

					calendar.add(Calendar.DAY_OF_MONTH, -diff);
					int todayDate1 = calendar.get(Calendar.DAY_OF_MONTH);
					int todayMonth = calendar.get(Calendar.MONTH) + 1;
					int todayYear = calendar.get(Calendar.YEAR);

					String firstWeek = todayDate1 + "-" + todayMonth + "-" + todayYear;
					Calendar oldBackupDate = Calendar.getInstance();

					if (arr.length >= 3)
					{
						// Only the week-of-year numbers are compared; when no time is stored,
						// epoch 0 is used as the old date.
						oldBackupDate.setTimeInMillis(arr.length > 3 ? Long.parseLong(arr[3]) : 0);

						int oldWeek = oldBackupDate.get(Calendar.WEEK_OF_YEAR);

						if (oldWeek != currentWeek)
						{
							autoBackupTitle = prefs.getString("AutoBackupTitle", "Auto Backup");
							autoBackupTitle += " " + firstWeek;
							allFunction.createBackup(autoBackupTitle, autoBackupFolder, "", isAutoBackupFolder);
						}
					}

				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * When a lower version code is stored, records 1376 and marks refreshRequired and
	 * versionUpgraded for this launch. With from other than 0, the company count decides
	 * fromSplash (online it also requires sync off); from 0, after a restore, always passes false.
	 * Offline, the navigation waits 500 ms first.
	 */
	public void migrateVersionAndNext(int from) {
		int lastVersionCode = prefs.getInt("versionCode", 0);
		if (lastVersionCode < 1376) {
			prefs.edit().putInt("versionCode", 1376).apply();
			refreshRequired = true;
			versionUpgraded = true;
		}

		if (AllFunction.isNetworkAvailable(SplashActivity.this)) {
			if (from != 0) {
				loadCompanies();
				checkSyncAndNavigate(!prefs.getBoolean("sync_status", false) && companies.size() == 0);
			} else {
				checkSyncAndNavigate(false);
			}
		} else {
			new Handler().postDelayed(() -> {
				if (from != 0) {
					loadCompanies();
					checkSyncAndNavigate(companies.size() == 0);
				} else {
					checkSyncAndNavigate(false);
				}
			}, 500);
		}
	}

	/**
	 * Asks the server for its sync status, counts local companies and picks a path. After an
	 * upgrade, or with sync already on, it runs PermissionSync and then a DOWNLOAD. Otherwise
	 * server status and local data select one of four scenarios. Every path except scenario 1
	 * starts the sync and opens main from the PermissionSync callback.
	 */
	private void runSyncFlow()
	{
		new SyncRequester(this, false, (syncStatus, currentUserId) ->
		{
			// Uses a local list, so the companies field is left unchanged.
			ArrayList<CompanyProfile> companies = new CompanyDetailLoader().getCompanyDetails(SplashActivity.this, "", "ALL");

			boolean isDatabaseExist = companies != null && companies.size() > 0;

			if (versionUpgraded || prefs.getBoolean("sync_status", false)) {
				Log.e("UPDATEAPPLASTsync", "trues");
				new PermissionSync(SplashActivity.this, false, (int status, String message) -> {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("sync_status", true);
					editor.apply();
					AppConstants.last_sync_date = "1";
					AllFunction.startSync(SplashActivity.this,"DOWNLOAD",101);
					openMain(false);
				});
				return;
			}

			// Only syncStatus values "0" and "1" sync here. Any other value opens main without a
			// sync.
			if (syncStatus.equalsIgnoreCase("1") && isDatabaseExist)
			{
				// Scenario 1: Data exists + Sync enabled
				if (!alertFragment.isAdded())
				{
					// Existing data with server sync on: the backup confirm dialog asks first, and
					// its callbacks continue in onConfirmed or onBackupFinished.
					alertFragment.show(fragmentManager, "Alert_Dialog_Fragment");
				}
			}
			else if (syncStatus.equalsIgnoreCase("1") && !isDatabaseExist)
			{
				// Scenario 2: No data + Sync enabled
				new PermissionSync(SplashActivity.this, false, (int status, String message) -> {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("sync_status", true);
					editor.putString("last_sync_date", "1970-01-01 04:30:00");
					editor.apply();
					AppConstants.last_sync_date = "1";
					AllFunction.UpDateAppLastsync(SplashActivity.this);
					AllFunction.startSync(SplashActivity.this,"DOWNLOAD",101);
					openMain(false);
				});
			}
			else if (syncStatus.equalsIgnoreCase("0") && isDatabaseExist)
			{
				// Scenario 3: Data exists + Sync disabled
				new PermissionSync(SplashActivity.this, false, (int status, String message) -> {
					// Local data with server sync off: the local data is uploaded instead of
					// downloaded, and the last sync date is not reset.
					prefs.edit().putBoolean("sync_status", true).apply();
					AllFunction.UpDateAppLastsync(SplashActivity.this);
					AllFunction.startSync(SplashActivity.this,"UPLOAD",101);
					openMain(false);
				});
			}
			else if (syncStatus.equalsIgnoreCase("0") && !isDatabaseExist)
			{
				// Scenario 4: No data + Sync disabled
				new PermissionSync(SplashActivity.this, false, (int status, String message) -> {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("sync_status", true);
					editor.putString("last_sync_date", "1970-01-01 04:30:00");
					editor.apply();
					AppConstants.last_sync_date = "1";
					AllFunction.UpDateAppLastsync(SplashActivity.this);
					AllFunction.startSync(SplashActivity.this,"DOWNLOAD",101);
					openMain(false);
				});
			}
			else
			{
				openMain(false);
			}

		});
	}

	/**
	 * Builds a full-screen, untitled password dialog on the login layout. Next or the keyboard
	 * Done action sends the trimmed password to submitPassword, and an empty field shows an alert
	 * instead. With isLogin false nothing is shown.
	 */
	private void showPasswordDialog(boolean isLogin)
	{
		if (isLogin)
		{
			loginDialog = new Dialog(SplashActivity.this);

			loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loginDialog.setContentView(R.layout.login_dialog);
			loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			loginDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			loginDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

			EditText userEmailEdt = loginDialog.findViewById(R.id.et_email);
			TextView cancelTv = loginDialog.findViewById(R.id.tv_cancel);
			TextView tvNext = loginDialog.findViewById(R.id.tv_next);
			ImageView imgvResentOtp = loginDialog.findViewById(R.id.imgv_resent_otp);

			TextView tvSignup = loginDialog.findViewById(R.id.tv_signup);

			cancelTv.setText(prefs.getString("CancelKey", "Cancel"));
			tvNext.setText(prefs.getString("NextKey", "Next"));
			userEmailEdt.setHint(prefs.getString("VerifyMessageKey", "Enter Password"));
			tvSignup.setText(prefs.getString("RestoreDataPassVarifyTitle", "Enter Moon id password for restore backup"));

			imgvResentOtp.setVisibility(View.GONE);
			userEmailEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

			cancelTv.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					loginDialog.dismiss();
				}
			});

			userEmailEdt.setOnEditorActionListener(new OnEditorActionListener()
			{
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
				{
					switch (actionId)
					{
						case EditorInfo.IME_ACTION_DONE:
							if (!userEmailEdt.getText().toString().isEmpty())
							{
								submitPassword(userEmailEdt.getText().toString().trim());
							}
							else
							{
								allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), prefs.getString("EmptyPasswordKey", "Please enter password."),
										prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(final DialogInterface dialog, int which1)
											{
												dialog.cancel();
											}
										}, null, null, false);
							}
							return true;
						default:
							return false;
					}
				}
			});

			tvNext.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (!userEmailEdt.getText().toString().isEmpty())
					{
						submitPassword(userEmailEdt.getText().toString().trim());
					}
					else
					{
						allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), prefs.getString("EmptyPasswordKey", "Please enter password."),
								prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(final DialogInterface dialog, int which)
									{
										dialog.cancel();
									}
								}, null, null, false);
					}
				}
			});

			// With the light theme colour, the two buttons switch to black text.
			if (prefs.getString("themeSelectedColor", "").equals(AllFunction.lightThemeColor))
			{
				cancelTv.setTextColor(getResources().getColor(R.color.black));
				tvNext.setTextColor(getResources().getColor(R.color.black));
			}

			loginDialog.show();
		}
	}

	@Override
	public void onBackupListChanged(ArrayList<HashMap<String, String>> arrayList) {

	}

	@Override
	public void onStorageChanged(boolean localSelected)
	{
		// Any storage choice made in the sync storage dialog goes straight to main.
		openMain(false);
	}

	/**
	 * Verifies the password for the stored email under code 1004; offline it shows a network alert
	 * instead.
	 */
	public void submitPassword(String password)
	{
		try
		{
			if (AllFunction.isNetworkAvailable(SplashActivity.this))
			{
				HashMap<String, String> mHashMap = new HashMap<>();
				mHashMap.put("email", prefs.getString("current_user_email", ""));
				mHashMap.put("password", password);
				apiRequest.sendRequest(mHashMap, 1004, ApiConstants.verifyPassword, false, "POST");
			}
			else
			{
				allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), prefs.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
						prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(final DialogInterface dialog, int which1)
							{
								dialog.cancel();
							}
						}, null, null, false);
			}
		}
		catch (Exception ignored)
		{
		}
	}

	/**
	 * Sends the sign-in request under code 1003; the reply is handled in onResult and leads to
	 * restoreFromFile on status 200.
	 */
	public void signInUser(String userId)
	{
		try
		{
			if (AllFunction.isNetworkAvailable(SplashActivity.this))
			{
				AllFunction.logEvent(SplashActivity.this, Analytics.eventNames.getLoginStart());
				apiRequest.sendRequest(new HashMap<>(), 1003, ApiConstants.signIn, false, "POST");
			}
			else
			{
				allFunction2.showAlert(SplashActivity.this, prefs.getString("AlertKey", "Alert"), prefs.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
						prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(final DialogInterface dialog, int which1)
							{
								dialog.cancel();
							}
						}, null, null, false);
			}
		}
		catch (Exception ignored)
		{
		}
	}

	/** If the current database has any records, it is copied aside before the restore overwrites it. */
	private void keepAndRestoreDatabase() {
		// The repository is opened only to count records and closed before any file copy, so it
		// does not hold the database open while files change.
		LocalRepository localRepository = new LocalRepository(SplashActivity.this);
		localRepository.open();
		int count = localRepository.getRecordCount();
		localRepository.close();
		if (count > 0)
		{
			backupDatabase();
		}
		restoreDatabase();
	}

	/**
	 * Deletes files whose names contain "Auto_" from the app files directory, then copies the
	 * database file byte for byte to "BackUp_3_0" with the backup extension, overwriting any
	 * earlier copy. Errors are only logged.
	 */
	public void backupDatabase() {
		try {
			File[] fileList = getFilesDir().listFiles();

			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].getName().contains("Auto_")) {
					File fdelete = new File(getFilesDir(), fileList[i].getName());
					fdelete.delete();
				}
			}

			File somefile = new File(getFilesDir(), "BackUp_3_0." + AppConstants.backupExtension);
			File dbFile = new File("/data/data/com.evdedor.miandroid/databases/MoonBook2.db");
			InputStream inputStream = new FileInputStream(dbFile);

			OutputStream outputStream = new FileOutputStream(somefile);

			byte[] buffer = new byte[1024];
			int length;
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}

			// Close the streams
			inputStream.close();
			outputStream.close();
		} catch (Exception e) {
			Log.e("copyDBfileTonewfile", e.toString());
		}
	}

	public void restoreDatabase() {
		// The stream is copied to a temporary file first. The existing database file is replaced
		// only once the whole stream has been copied.
		File dir = new File("/data/data/com.evdedor.miandroid/databases/");
		// Creates the databases directory when it is absent, so the temporary file can be written.
		if (!dir.exists())
			dir.mkdirs();
		File tempFile = new File(dir, "MoonBook2.db.tmp");

		// The try-with-resources also closes pendingDbStream, so the static stream is spent after
		// this copy.
		try (InputStream inputStream = pendingDbStream;
			 OutputStream outputStream = new FileOutputStream(tempFile)) {
			byte[] buffer = new byte[1024];

			int length;
			while ((length = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, length);
			}

		} catch (Exception e) {
			Log.e("deleteDBandcopyNew", "InputStreamToFile exception: " + e.getMessage());
			tempFile.delete();
			return;
		}

		// The delete result is only logged. A failed rename is logged too and leaves the temporary
		// file where it is.
		boolean deleted = new File("/data/data/com.evdedor.miandroid/databases/MoonBook2.db").delete();
		Log.i("dBdeleted", "" + deleted);
		if (!tempFile.renameTo(new File("/data/data/com.evdedor.miandroid/databases/MoonBook2.db"))) {
			Log.e("deleteDBandcopyNew", "Rename of restored database failed");
		}
	}

	/**
	 * After 300 ms, unless the activity is finishing, decides whether the folder dialog is needed.
	 * With fewer than three Autobackup fields, auto backup off, or a saved folder URI that is
	 * still accessible, it continues the launch and runs the backup check. Otherwise the folder
	 * falls back to the default, the last-backup time resets to "0" and a non-cancelable
	 * AutoBackupDialogFragment shows; its choice returns through onOptionSelected.
	 */
	public void checkAutoBackup() {
		new Handler().postDelayed(() -> {
			if (isFinishing())
				return;

			String autoBackupStatus = prefs.getString("Autobackup", "");
			String[] autoBackupSettings = autoBackupStatus.split(",");

			if (autoBackupSettings.length > 2) {
				if (autoBackupSettings[0].equalsIgnoreCase(prefs.getString("OffLableKey", "Off"))) {
					migrateVersionAndNext(1);
					runAutoBackup();
					return;
				}

				String savedFolder = prefs.getString("FOLDER_PERMISSION_URI", "");
				if (!savedFolder.equals("") && allFunction2.isFolderAccessible(SplashActivity.this, savedFolder)) {
					migrateVersionAndNext(1);
					runAutoBackup();
					return;
				}

				String defaultFolder = AllFunction.getBackupFolder(SplashActivity.this);
				// The first two fields are kept; only the folder and the last-backup time are
				// rewritten.
				autoBackupSettings[2] = defaultFolder;

				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(
						"Autobackup",
						autoBackupSettings[0] + "," + autoBackupSettings[1] + "," + autoBackupSettings[2] + "," + "0"
				);
				editor.apply();

				AutoBackupDialogFragment autoBackupDialogFragment = new AutoBackupDialogFragment();
				autoBackupDialogFragment.setCancelable(false);

				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.add(autoBackupDialogFragment, "AutoBackupDialog");
				ft.commitAllowingStateLoss();
			} else {
				migrateVersionAndNext(1);
				runAutoBackup();
			}

		}, 300);
	}

	/**
	 * Reloads all companies into the companies field. If the load throws, the fresh empty list
	 * remains, so callers see size 0 rather than the previous list.
	 */
	public void loadCompanies()
	{
		companyDb = new CompanyDetailLoader();
		companies = new ArrayList<>();

		try
		{
			companies = companyDb.getCompanyDetails(SplashActivity.this, "",  "ALL");
		}
		catch (Exception ex)
		{
			Log.e("Tab3", "getCompanyFromDB()" + ex.toString());
		}
	}

	/**
	 * Version check. Online, it sends local object counts plus device, locale, app version, signup
	 * mode, purchase mode and default plan as datacount. The reply may update user details,
	 * payment entries and free_days, and it leads to an update dialog, a session reset, a forced
	 * login or the payment image step. Offline, on parse errors and on unexpected statuses, it
	 * goes straight to PaymentImageLoader.
	 */
	public void sendDeviceInfo()
	{
		if (AllFunction.isNetworkAvailable(SplashActivity.this))
		{
			SyncDataService syncDataService = new SyncDataService(SplashActivity.this);

			syncDataService.open();

			String objectCount = syncDataService.getObjectCount();

			syncDataService.close();

			String email_server = prefs.getString("email_server", prefs.getString("DefaultKey", "System Default"));

			HashMap<String, String> mHashMap = new HashMap<>();

			mHashMap.put("sendBox", "false");


			JSONObject jObj;
			try
			{
				// An empty count string starts a new JSON object. A non-empty one must parse as a
				// JSON object; otherwise the catch below leaves datacount out of the request.
				if (!objectCount.equalsIgnoreCase(""))
				{
					jObj = new JSONObject(objectCount);
				}
				else
				{
					jObj = new JSONObject();
				}

				jObj.put("device_ip", AllFunction.getIpAddress(SplashActivity.this, true));

				jObj.put("device_os", "Android");
				jObj.put("os_version", Build.VERSION.RELEASE);

				jObj.put("country", SplashActivity.this.getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH));

				jObj.put("version_num", "7.6.1(1376)");

				jObj.put("subscribe_popup_count", String.valueOf(prefs.getInt("subscribe_popup_count", 0)));

				// android_force_signup values "0" to "3" map to labels; any other value sends "-"
				// together with the stored config error.
				if (prefs.getString("android_force_signup", "").equalsIgnoreCase("0"))
				{
					jObj.put("force_signup", "no_signup");
				}
				else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("1"))
				{
					jObj.put("force_signup", "force_signup_free");
				}
				else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("2"))
				{
					jObj.put("force_signup", "force_signup_all");
				}
				else if (prefs.getString("android_force_signup", "").equalsIgnoreCase("3"))
				{
					jObj.put("force_signup", "signup_with_skip");
				}
				else
				{
					jObj.put("FBConfigError", prefs.getString("FBConfigError", ""));
					jObj.put("force_signup", "-");
				}

				if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("0"))
				{
					jObj.put("iap_force", "skip_purchase");
				}
				else if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("1"))
				{
					jObj.put("iap_force", "force_purchase");
				}
				else if (prefs.getString("welcome_user_android", "").equalsIgnoreCase("2"))
				{
					jObj.put("iap_force", "no_purchase");
				}
				else
				{
					jObj.put("FBConfigError", prefs.getString("FBConfigError", ""));
					jObj.put("iap_force", "-");
				}

				String defaultPlan = prefs.getString("defaultSelectPlan", "Silver" + "," + "Yearly");
				// For example, defaultSelectPlan "Bronze,Monthly" is sent as "Bronze Monthly".
				jObj.put("plan", defaultPlan.split(",")[0] + " " + defaultPlan.split(",")[1]);

				mHashMap.put("datacount", jObj.toString());
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			String url = ApiConstants.checkVersion;

			new ApiRequest(SplashActivity.this, mHashMap, 1000, url, false, "POST", new PageCallback()
			{
				@Override
				public void onResult(String result, int resultCode)
				{
					try
					{
						responseBody = result;
						if (result.length() > 0) {
							try {
								JSONObject jObj2 = new JSONObject(responseBody);
								if (jObj2.has("status")) {
									if (jObj2.getInt("status") == 200) {
										if (jObj2.has("data")) {
											ArrayList<String> companyTypeArrayList = new ArrayList<>();

											LocalRepository localRepository1 = new LocalRepository(SplashActivity.this);
											localRepository1.open();

											companyTypeArrayList = localRepository1.getCompanyNames(localRepository1.getAllCompanies(""));
											SharedPreferences.Editor editor = prefs.edit();

											// For each local company name, clears the keys formed
											// from the name and nine numeric suffixes before the
											// version details are read.
											for (int i = 0; i < companyTypeArrayList.size(); i++) {
												editor.putString(companyTypeArrayList.get(i) + "_4", "");
												editor.putString(companyTypeArrayList.get(i) + "_1", "");
												editor.putString(companyTypeArrayList.get(i) + "_5", "");
												editor.putString(companyTypeArrayList.get(i) + "_7", "");
												editor.putString(companyTypeArrayList.get(i) + "_6", "");
												editor.putString(companyTypeArrayList.get(i) + "_8", "");
												editor.putString(companyTypeArrayList.get(i) + "_10", "");
												editor.putString(companyTypeArrayList.get(i) + "_9", "");
												editor.putString(companyTypeArrayList.get(i) + "_25", "");
											}

											JSONObject dataObj = jObj2.getJSONObject("data");
											JSONObject updateObj = dataObj.getJSONObject("version_details");
											String version = updateObj.getString("version");
											String forceUpdate = updateObj.getString("is_forceupdate");
											String message = updateObj.getString("message");
											// free_days defaults to 14 and is replaced when the
											// reply carries its own value.
											editor.putInt("free_days", 14);
											if (updateObj.has("free_days")) {
												editor.putInt("free_days", updateObj.getInt("free_days"));
											}
											editor.apply();

											if (dataObj.has("user_detail"))
											{
												JSONObject userDetail = dataObj.getJSONObject("user_detail");
												if (userDetail.has("login_email_id"))
												{
													// login_email_id is read only when it is a JSON
													// object; any other form leaves the stored user
													// details unchanged.
													if (userDetail.get("login_email_id") instanceof JSONObject)
													{
														JSONObject loginEmailId = new JSONObject(userDetail.getString("login_email_id"));
														SharedPreferences.Editor e = prefs.edit();

														if (loginEmailId.has("email"))
														{
															e.putString("current_user_email", loginEmailId.getString("email"));
														}
														if (loginEmailId.has("name"))
														{
															e.putString("current_user_name", loginEmailId.getString("name"));
														}

														// email_verified is reset to false first, so it ends
														// up true only when is_verified is "1".
														e.putBoolean("email_verified", false);
														if (loginEmailId.has("is_verified")) {
															e.putBoolean("email_verified", loginEmailId.getString("is_verified").equalsIgnoreCase("1"));
														}

														if (loginEmailId.has("phone_number"))
														{
															if (loginEmailId.get("phone_number") != null)
															{
																e.putString("current_user_phone", loginEmailId.getString("phone_number"));
															}
														}

														if (loginEmailId.has("is_mobile_verified"))
														{
															e.putBoolean("phone_verified", loginEmailId.getString("is_mobile_verified").equalsIgnoreCase("1"));
														}

														if (loginEmailId.has("country_code"))
														{
															e.putString("current_user_country_code", loginEmailId.getString("country_code"));
														}

														e.apply();
													}
												}
												if (userDetail.has("online_payment_details"))
												{
													// Kept in the field for PaymentImageLoader, which
													// reads it later.
													paymentDetails = userDetail.getJSONArray("online_payment_details");
												}
											}

											// A server version above 1376 may show an update
											// dialog: "1" only once per new version, tracked in
											// lastVersion, while "2" shows on every launch.
											if (Integer.parseInt(version) > 1376) {
												// When the server version is newer but
												// is_forceupdate is neither "1" nor "2", no dialog
												// is shown and PaymentImageLoader runs.
												if (forceUpdate.equalsIgnoreCase("1")) {
													if (!prefs.getString("lastVersion", String.valueOf(1376)).equalsIgnoreCase(version)) {
														SharedPreferences.Editor mEditor = prefs.edit();
														mEditor.putString("lastVersion", version);
														mEditor.apply();

														showUpdateDialog(message, forceUpdate);
													} else {
														new PaymentImageLoader().execute();
													}
												} else if (forceUpdate.equalsIgnoreCase("2")) {
													showUpdateDialog(message, forceUpdate);
												} else {
													new PaymentImageLoader().execute();
												}
											} else {
												new PaymentImageLoader().execute();
											}
										} else {
											new PaymentImageLoader().execute();
										}
									} else {
										// Status 202 resets the session. Status 401 arms a forced
										// login unless a login dialog is already added, and still
										// runs PaymentImageLoader so that checkLoginState can show
										// it.
										if (jObj2.getInt("status") == 202) {
											requestSessionReset();
										} else if (jObj2.getInt("status") == 401) {
											if (fragmentManager.findFragmentByTag("LoginDialog") != null) {
												Fragment frg = fragmentManager.findFragmentByTag("LoginDialog");
												Objects.requireNonNull(frg);
												if (frg.isAdded()) {
													return;
												}
											}

											forceLogin = true;
											forceLoginMessage = jObj2.getString("msg");
											forceLoginEmail = jObj2.getString("email");
											new PaymentImageLoader().execute();
										} else {
											new PaymentImageLoader().execute();
										}
									}

								} else {
									new PaymentImageLoader().execute();
								}

							} catch (Exception ex) {
								ex.printStackTrace();
								new PaymentImageLoader().execute();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		}
		else
		{
			new PaymentImageLoader().execute();
		}
	}

	@Override
	public void onDialogDismissed(DialogInterface dialog) {
		// With a LoginDialog fragment still registered, continues through checkAutoBackup;
		// otherwise through init, which also reaches checkAutoBackup after hiding the action bar.
		if (getSupportFragmentManager().findFragmentByTag("LoginDialog") instanceof  LoginDialogFragment) {
			checkAutoBackup();
		} else {
			init();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 123 (plan screens from checkPlanAfterDelay) returns to init, 567 (company setup)
		// goes to checkSubscription, and 124 (plan screens from checkSubscription) opens main
		// tagged as coming from the splash. Other results, including cancellations, do nothing,
		// and the splash stays on screen.
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 123 && resultCode == RESULT_OK) {
			init();
		}

		if (requestCode == 567 && resultCode == RESULT_OK) {
			checkSubscription();
		}

		if (requestCode == 124 && resultCode == RESULT_OK) {
			openMain(true);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Recomputes the logo width for the new screen size.
		resizeLogo();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 100: {
				if (grantResults.length > 0) {
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					} else {
					}

				}
				break;
			}
		}
	}

}
