/*
 * Serves as a base screen that sets the theme and layout when created and listens for in-app
 * broadcasts that show an alert, a sync progress dialog or a forced login dialog. It also routes
 * users through the trial, plan-limit, upgrade and purchase-restore flows. onCreate must run
 * first, because it fills preferences, allFunction, productHelper and activityLauncher, which the
 * receivers and flow methods read. The three custom receivers and the connectivity receiver are
 * registered in onCreate and unregistered in onDestroy. Most purchase routing tests the
 * purchase_found and HasSubscription preferences to choose between the subscription tracker screen
 * and the upgrade settings screen.
 */
package com.evdedor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.Analytics;
import app.permission.ProductListLoader;
import app.permission.PurchaseChecker;
import app.permission.PurchaseChecker2;
import constants.AppConstants;
import login.LoginDialogFragment;
import network.ConnectivityReceiver;
import helpers.ActivityResultHelper;

import com.evdedor.Invoice.NewEditFragment;
import com.evdedor.Product.ProductDetailFragment;
import com.evdedor.Settings.PlanSubsciptionTimeTracker;
import com.evdedor.Settings.UpgradeSettings;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.PlanProductResolver;
import com.evdedor.miandroid.R;

import java.util.Locale;
import java.util.Objects;

/**
 * Holds views, startup config parts and helpers that are assigned in onCreate, so reading them
 * before onCreate has run gives null or the field defaults.
 */
public class StatusBarActivity extends AppCompatActivity {

    /**
     * Both views are looked up in the activity_status_bar layout right after setContentView in
     * onCreate.
     */
    public FrameLayout mainContentLayout;
    public ProgressBar progressBar;
    /**
     * The three parts are the first, second and third comma-separated values of the startup
     * config, and the empty strings hold only until onCreate splits it.
     */
    public String firstPart = "";
    public String thirdPart = "";
    public String secondPart = "";
    /**
     * Set in onCreate from AllFunction.isTabletDevice.
     */
    public Boolean isEnabled = false;
    public AllFunction allFunction;
    public PlanProductResolver productHelper;
    public SharedPreferences preferences;
    /**
     * Set in onCreate from the package name: 2 or 3 for the two named packages and 1 for any
     * other. The 0 default is seen only before onCreate.
     */
    public int appType = 0;
    /**
     * Created only by progressReceiver, so it stays null until the first sync-start broadcast that
     * is not an update.
     */
    ProgressDialog syncProgressDialog;
    ConnectivityReceiver connectivityReceiver;
    ActivityResultHelper activityLauncher;
    /**
     * Night mode reported by UiModeManager when the activity is created.
     */
    private int nightMode = 0;
    /**
     * Handles SHOW_ALERT by showing the intent's message extra under the localized Alert title.
     * Its single OK button only cancels the dialog.
     */
    BroadcastReceiver alertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            allFunction.showAlertDialog(StatusBarActivity.this, preferences.getString("AlertKey", "Alert"), intent.getStringExtra("message"), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, which) -> {
                dialog.cancel();
            }, null, null, false);

        }
    };
    /**
     * Handles SHOW_PROGRESS. If syncStatus is true, it shows a dialog or updates it with the
     * current AppConstants.syncPercent; otherwise it dismisses the dialog. For example, syncStatus
     * true, isUpdateSync true and syncPercent 40 turn an existing dialog's text into
     * "Syncing...(40%)".
     */
    BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A closing activity gets no new or updated dialog.
            if (isFinishing()) return;

            if (intent.getBooleanExtra("syncStatus", false)) {
                // An update needs an existing dialog. When isUpdateSync is true and no dialog
                // exists yet, neither branch runs and the broadcast is ignored.
                if (syncProgressDialog != null && intent.getBooleanExtra("isUpdateSync", false)) {
                    syncProgressDialog.setMessage(preferences.getString("SyncingKey", "Syncing...") + "(" + AppConstants.syncPercent + "%)");
                } else if (!intent.getBooleanExtra("isUpdateSync", false)) {
                    // Each non-update start dismisses an open dialog before replacing the
                    // reference, so the newest dialog is the only one shown.
                    if (syncProgressDialog != null && syncProgressDialog.isShowing())
                        syncProgressDialog.dismiss();
                    syncProgressDialog = new ProgressDialog(StatusBarActivity.this);
                    syncProgressDialog.setMessage(preferences.getString("SyncingKey", "Syncing...") + "(" + AppConstants.syncPercent + "%)");
                    // Back press cannot close the dialog, so it stays until a broadcast with
                    // syncStatus false or the check in onResume dismisses it.
                    syncProgressDialog.setCancelable(false);
                    // If show throws, the exception is swallowed and attachProgressDialog is
                    // skipped as well.
                    try {
                        syncProgressDialog.show();
                        AllFunction.attachProgressDialog(StatusBarActivity.this, syncProgressDialog);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                // A missing syncStatus extra counts as false and closes the dialog.
                if (syncProgressDialog != null && syncProgressDialog.isShowing()) {
                    syncProgressDialog.dismiss();
                }
            }

        }
    };
    /**
     * Handles FORCE_LOGIN_BROADCAST by adding a LoginDialogFragment with isForceLogin set and the
     * broadcast's errorMsg and errorEmail extras passed on.
     */
    BroadcastReceiver forceLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A login dialog already attached under the LoginDialog tag stops the broadcast, so
            // two dialogs are not stacked.
            if (getSupportFragmentManager().findFragmentByTag("LoginDialog") != null) {
                Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("LoginDialog");
                Objects.requireNonNull(dialogFragment);
                if (dialogFragment.isAdded()) {
                    return;
                }
            }
            // The isForceLoginOpen flag is set before the fragment is added. Nothing in this class
            // sets it back to false, so later broadcasts open no dialog while it stays true.
            if (!preferences.getBoolean("isForceLoginOpen", false)) {
                preferences.edit().putBoolean("isForceLoginOpen", true).apply();

                Fragment newFragment = new LoginDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForceLogin", true);
                bundle.putString("errorMsg", intent.getStringExtra("errorMsg"));
                bundle.putString("errorEmail", intent.getStringExtra("errorEmail"));
                newFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(newFragment, "LoginDialog");
                // commitAllowingStateLoss lets the dialog be added even after the activity's state
                // has been saved, at the cost of the transaction not being restored.
                ft.commitAllowingStateLoss();
            }
        }
    };

    /**
     * Needs a network connection, otherwise it shows the network alert. PurchaseChecker2 reports a
     * store id: "error" shows the restore-failure alert, an empty id shows the no-purchases alert,
     * and any other id is handed with its purchase id to PurchaseChecker, whose callback does
     * nothing. Both alerts are posted with runOnUiThread.
     */
    private void restorePurchase() {
        if (AllFunction.isNetworkAvailable(StatusBarActivity.this)) {
            PurchaseChecker2 checker = new PurchaseChecker2(StatusBarActivity.this, (storeId, purchaseId, error) -> {
                if (storeId.equalsIgnoreCase("error")) {
                    StatusBarActivity.this.runOnUiThread(() -> allFunction.showAlertDialog(StatusBarActivity.this, preferences.getString("RestorePurchaseKey", "Restore Purchases"), preferences.getString("ErrorInRestoreMsg", "Unable to restore purchases."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, which) -> {
                        dialog.cancel();
                    }, null, null, false));
                } else if (storeId.equalsIgnoreCase("")) {
                    StatusBarActivity.this.runOnUiThread(() -> allFunction.showAlertDialog(StatusBarActivity.this, preferences.getString("RestorePurchaseKey", "Restore Purchases"), preferences.getString("NotPurchaseMsg", "No purchases found with current Store ID."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, which) -> {
                        dialog.cancel();
                    }, null, null, false));
                } else {
                    new PurchaseChecker(StatusBarActivity.this, storeId, purchaseId, error, "true", true, (code, message, detail) -> {
                    });
                }
            });
            // Starts the billing connection for the checker built above.
            checker.connectBillingClient();
        } else {
            allFunction.showAlertDialog(StatusBarActivity.this, preferences.getString("AlertKey", "Alert"), preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, which) -> {
                dialog.cancel();
            }, null, null, false);
        }
    }

    /**
     * Counts all companies through CompanyDetailLoader and opens UpgradeSettings with purchase set
     * to 1.
     */
    private void openUpgradeSettings(boolean isNeedToPass) {
        int count = new CompanyDetailLoader().getCompanyDetails(this, "", "ALL").size();

        // The formatted message is built but not passed on
        String upgradeExMsg = preferences.getString("ExceedCompanyCountMessageKey", "You've %@ and as per your current plan allowing @%, kindly delete extra companies or upgrade the plan required for the data to continue.").replace("%@", String.valueOf(count)).replace("@%", preferences.getString("company_limit", "1"));
        Intent i;
        i = new Intent(this, UpgradeSettings.class);
        i.putExtra("purchase", 1);
        // When the current plan-limit message equals the localized multi-user alert text, only the
        // team flag is sent and isNeedToPass is ignored. Otherwise a true isNeedToPass adds the
        // preferred product id and the upgrade flag.
        if (AppConstants.planLimitMessage.equals(preferences.getString("MultiUserPlanAlertKey", "Your current plan requires multi-users support, would you like to upgrade it?"))) {
            i.putExtra("isComingFromUpgradeTeam", true);
        } else if (isNeedToPass) {
            i.putExtra("upgradeProductKey", productHelper.getPreferredProductId());
            i.putExtra("isComingFromUpgrade", true);
        }
        startActivity(i);
    }

    /**
     * Builds the trial message by replacing %@ with productType and every '7' character with the
     * trial-days text. For example, productType "product" and a days text of "14" give "Please
     * start your 14 day free trial to add your first product".
     */
    public void showTrialPrompt(String productType) {

        allFunction.showAlertDialog(StatusBarActivity.this, "no", preferences.getString("ContactUpgradeForGroup5", "Please start your 7 day free trial to add your first %@").replace("%@", productType).replace("7", AllFunction.getTrialDaysText(preferences)), preferences.getString("OkeyKey", "OK"), preferences.getString("CancelKey", "Cancel"), false, true, "no", (dialog, which) -> {
            AllFunction.trackEvent(StatusBarActivity.this, Analytics.eventNames.freeTrialUpgradeEvent());

            // A user with no purchase found and HasSubscription "0" goes to the tracker screen
            // with isFor 1; anyone else goes to UpgradeSettings with purchase 1.
            if (!preferences.getBoolean("purchase_found", false) && preferences.getString("HasSubscription", "0").equalsIgnoreCase("0")) {
                Intent i = new Intent(StatusBarActivity.this, PlanSubsciptionTimeTracker.class);
                i.putExtra("isFor", 1);
                startActivity(i);
            } else {
                Intent i = new Intent(StatusBarActivity.this, UpgradeSettings.class);
                i.putExtra("purchase", 1);
                StatusBarActivity.this.startActivity(i);
            }
        }, (dialog, which) -> {

            dialog.cancel();
        }, null, false);

    }

    /**
     * Shows the plan-limit dialog. Its message is AppConstants.planLimitMessage, or the localized
     * data-exceeded text when that message is empty.
     */
    public void showPlanLimitDialog() {

        String planExtMsg = AppConstants.planLimitMessage;
        if (planExtMsg.equalsIgnoreCase(""))
            planExtMsg = preferences.getString("DataExceedMessageKey", "You've exceeded your current plan limit, kindly delete extra data or upgrade the plan required for the data to continue.");
        // The Support title is chosen only when there is no preferred product id and the plan has
        // expired. For example, an empty id on an expired plan gives Support, and an empty id on
        // an active plan gives Upgrade.
        String title = productHelper.getPreferredProductId().equals("") && AllFunction.isPlanExpired() ? preferences.getString("SupportTitleKey", "Support") : preferences.getString("UpgradeKey", "Upgrade");

        final String finalTitle = title;
        // Refreshes the stored subscription info from the AppConstants start and end values before
        // the dialog is built.
        AllFunction.updateSubscriptionInfo(AllFunction.appContext, AppConstants.subscriptionStart, AppConstants.subscriptionEnd);

        // The first listener handles the Upgrade label, the second the Restore Purchases label and
        // the third the Cancel label.
        allFunction.showAlertDialog(this, title, planExtMsg, preferences.getString("UpgradeKey", "Upgrade"), preferences.getString("RestorePurchaseKey", "Restore Purchases"), true, true, preferences.getString("CancelKey", "Cancel"), (dialog, which) -> {

            dialog.cancel();
            // Under a Support title the Upgrade button opens help screen 9 instead of any purchase
            // screen.
            if (finalTitle.equals(preferences.getString("SupportTitleKey", "Support"))) {
                allFunction.openHelpScreen(this, preferences, 9);
            } else {
                // This uses the same purchase_found and HasSubscription test as showTrialPrompt.
                // Users who fail it get openUpgradeSettings(true), so the preferred product id is
                // passed on unless the multi-user case applies.
                if (!preferences.getBoolean("purchase_found", false) && preferences.getString("HasSubscription", "0").equalsIgnoreCase("0")) {
                    Intent i = new Intent(this, PlanSubsciptionTimeTracker.class);
                    i.putExtra("isFor", 1);
                    StatusBarActivity.this.startActivity(i);
                } else
                    openUpgradeSettings(true);
            }
        }, (dialog, which) -> {

            // Logged-in users restore purchases, others are asked to log in first
            if (!preferences.getString("current_user_id", "0").equalsIgnoreCase("0") && !preferences.getString("current_user_id", "0").equalsIgnoreCase(""))
                restorePurchase();
            else
                showLoginDialog(true);
        }, (dialog, which) -> {

            dialog.cancel();
        }, false);
    }

    /**
     * Shows a single-button alert telling the user the account is not verified. Its OK button only
     * cancels the alert.
     */
    public void showUnverifiedAccountAlert() {
        allFunction.showAlertDialog(StatusBarActivity.this, preferences.getString("AlertKey", "Alert"), preferences.getString("VerifyAccountKey", "Your account is not verified yet, To verify please check your inbox or my account section"), preferences.getString("OkeyKey", "OK"), "", false, false, "", (dialog, which) -> {
            dialog.cancel();
        }, null, null, false);
    }

    /**
     * Adds a new LoginDialogFragment under the LoginDialog tag on every call. isFromPurchase is
     * true when the call comes from the plan-limit dialog's Restore Purchases button.
     */
    public void showLoginDialog(boolean isFromPurchase) {
        Fragment newFragment = new LoginDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComingFromPurchase", isFromPurchase);
        newFragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(newFragment, "LoginDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * A user with no purchase, no trial taken and no expired plan gets the trial prompt for the
     * lowercased localized product word. Anyone else triggers the upgrade analytics event and is
     * routed to a purchase screen.
     */
    public void startPurchaseFlow() {

        if (!preferences.getBoolean("purchase_found", false) && !preferences.getBoolean("trial_taken", false) && !AllFunction.isPlanExpired()) {
            showTrialPrompt(preferences.getString("ProductKey", "Product").toLowerCase(Locale.ROOT));
        } else {
            AllFunction.trackEvent(this, Analytics.eventNames.productUpgradeEvent());
            // An empty ProductLists preference means no product list is stored. The list is then
            // fetched, which needs the network, and saved before any screen opens.
            if (preferences.getString("ProductLists", "").equalsIgnoreCase("")) {
                if (AllFunction.isNetworkAvailable(StatusBarActivity.this)) {
                    new ProductListLoader(this, false, productLists -> {
                        AllFunction.saveObject("ProductLists", productLists);

                        if (!preferences.getBoolean("purchase_found", false) && preferences.getString("HasSubscription", "0").equalsIgnoreCase("0")) {
                            Intent i = new Intent(this, PlanSubsciptionTimeTracker.class);
                            i.putExtra("isFor", 0);
                            // Every launch in this method uses request code 123 with a result
                            // callback that does nothing.
                            activityLauncher.startForResult(123, i, (resultCode, data) -> {
                            });
                        } else {
                            Intent i = new Intent(this, UpgradeSettings.class);
                            i.putExtra("purchase", 1);
                            activityLauncher.startForResult(123, i, (resultCode, data) -> {
                            });
                        }
                    });
                } else {
                    allFunction.showAlertDialog(StatusBarActivity.this, preferences.getString("AlertKey", "Alert"), preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, which) -> {
                        dialog.cancel();
                    }, null, null, false);
                }
            } else {
                // With a product list already stored, no purchase and HasSubscription "0" open
                // UpgradeSettings with purchase 1; any other state opens the tracker screen with
                // isFor 0.
                if (!preferences.getBoolean("purchase_found", false) && preferences.getString("HasSubscription", "0").equalsIgnoreCase("0")) {
                    Intent i = new Intent(this, UpgradeSettings.class);
                    i.putExtra("purchase", 1);
                    activityLauncher.startForResult(123, i, (resultCode, data) -> {
                    });
                } else {
                    Intent i = new Intent(this, PlanSubsciptionTimeTracker.class);
                    i.putExtra("isFor", 0);
                    activityLauncher.startForResult(123, i, (resultCode, data) -> {
                    });
                }
            }
        }
    }

    /**
     * Runs only when the package is not the one that onCreate maps to appType 2. It sets
     * AppConstants.isDarkMode from the night bits of uiMode: true for UI_MODE_NIGHT_YES, false for
     * NO or UNDEFINED.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (!getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) {
            switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    // The application context's package is checked as well, and a match returns
                    // before isDarkMode changes.
                    if (!AllFunction.appContext.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) {
                        AppConstants.isDarkMode = true;     //UI_MODE_NIGHT_YES
                        // Returning on an empty fragment list keeps the get(0) call below from
                        // throwing IndexOutOfBoundsException.
                        if (getSupportFragmentManager().getFragments().isEmpty()) {
                            return;
                        }
                    } else {
                        return;
                    }

                    if (getSupportFragmentManager().getFragments().get(0) instanceof NewEditFragment) {
                    } else if (getSupportFragmentManager().getFragments().get(0) instanceof ProductDetailFragment) {
                    }
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    // Light or undefined night mode clears the flag, again only outside the
                    // appType 2 package.
                    if (!AllFunction.appContext.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) {
                        AppConstants.isDarkMode = false;    //UI_MODE_NIGHT_NO
                        if (getSupportFragmentManager().getFragments().isEmpty()) {
                            return;
                        }
                    } else {
                        return;
                    }

                    if (getSupportFragmentManager().getFragments().get(0) instanceof NewEditFragment) {
                    } else if (getSupportFragmentManager().getFragments().get(0) instanceof ProductDetailFragment) {
                    }
                    break;
            }
        }
    }

    /**
     * initAppSettings runs before super.onCreate, and the theme style is applied before
     * setContentView so the layout inflates with it.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AllFunction.initAppSettings(this);
        super.onCreate(savedInstanceState);
        // startPurchaseFlow launches its screens through this helper.
        activityLauncher = new ActivityResultHelper(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Every preference key read in this class comes from this private MI_Pref file.
        preferences = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        allFunction = new AllFunction(this);
        productHelper = new PlanProductResolver(this);
        // The config must have at least three comma-separated values, or values[2] throws
        // ArrayIndexOutOfBoundsException. For example, "a,b,c" gives firstPart "a", secondPart "b"
        // and thirdPart "c".
        String config = AllFunction.getStartupConfig();
        String[] values = config.split(",");
        firstPart = values[0];
        thirdPart = values[2];
        secondPart = values[1];

        switch (getPackageName()) {
            case "com.evdedor.posandroid":
                appType = 2;
                break;
            case "com.evdedor.timetracker":
                appType = 3;
                break;
            default:
                appType = 1;
                break;
        }

        // appType 2 forces light mode for the whole app and always uses the default style. Other
        // apps apply the style resource id stored in themeColor, falling back to AppTheme.
        if (appType == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        if (appType == 2) {
            getTheme().applyStyle(R.style.AppThemeDefault, true);
        } else {
            getTheme().applyStyle(preferences.getInt("themeColor", R.style.AppTheme), true);
        }
        isEnabled = AllFunction.isTabletDevice(this);
        setContentView(R.layout.activity_status_bar);

        mainContentLayout = findViewById(R.id.mainContent);
        progressBar = findViewById(R.id.progressBar);
        connectivityReceiver = new ConnectivityReceiver();
        // The system connectivity broadcast is registered with the plain registerReceiver call.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        IntentFilter alertIntentFilter = new IntentFilter("SHOW_ALERT");
        // The three custom actions are registered as not exported, so they receive only broadcasts
        // sent from this app.
        ContextCompat.registerReceiver(this, alertReceiver, alertIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter progressIntentFilter = new IntentFilter("SHOW_PROGRESS");
        ContextCompat.registerReceiver(this, progressReceiver, progressIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter forceLoginIntentFilter = new IntentFilter("FORCE_LOGIN_BROADCAST");
        ContextCompat.registerReceiver(this, forceLoginReceiver, forceLoginIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // Reads the night mode setting reported by UiModeManager at creation.
        nightMode = uiModeManager.getNightMode();


    }

    /**
     * Unregisters the four receivers that onCreate registered. Unregistering a receiver that was
     * never registered throws IllegalArgumentException, so this relies on onCreate having
     * completed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(alertReceiver);
        unregisterReceiver(progressReceiver);
        unregisterReceiver(forceLoginReceiver);
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        new AllFunction(this);

        // A leftover dialog is closed only when no sync is running and the percent is 0. For
        // example, isSyncing false with syncPercent 0 dismisses it, while syncPercent 100 leaves
        // it showing.
        if (!AppConstants.isSyncing) {
            if (AppConstants.syncPercent == 0) {
                if (syncProgressDialog != null && syncProgressDialog.isShowing()) {
                    syncProgressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


}
