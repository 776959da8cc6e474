/*
 * Runs the app's main screen: a navigation drawer built from a JSON menu, a toolbar with a company
 * selector and date filter, and one container into which each main screen fragment is swapped.
 * Drawer taps, broadcasts and dashboard callbacks lead to navigateToKey, which rebuilds the menu
 * through buildNavigationMenu, reloading counts and plan access rules, then lets openScreenForKey
 * create the fragment and pass it to showFragmentWithTitle. State is shared through the "MI_Pref"
 * preferences, static AppConstants fields and fields here such as currentNavKey, currentSubtitle
 * and companyList. onCreate must set prefs and call init before loading companies or navigating;
 * onDestroy unregisters the six receivers onCreate registers.
 */
package com.evdedor;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bumptech.glide.Glide;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.navigation.NavigationView;
import com.evdedor.API.ApiRequest;
import com.evdedor.Customers.ContactActivity;
import com.evdedor.Fragments.ContactSupportSheet;
import com.evdedor.Fragments.DashboardMenuBottomSheet;
import com.evdedor.Fragments.PosPromoBottomSheet;
import com.evdedor.Home.DashboardFragment;
import com.evdedor.Home.ReportListFragment;
import com.evdedor.Invoice.InvoiceListFragment;
import com.evdedor.Models.CompanyListModel;
import com.evdedor.Models.NavigationModel;
import com.evdedor.MultiUser.OnlinePlanPurchaseActivity;
import com.evdedor.MultiUser.TeamActivity;
import com.evdedor.Payment.PaymentFragment;
import com.evdedor.Settings.CompanyActivity;
import com.evdedor.Settings.ExploreMoonAppsActivity;
import com.evdedor.Settings.PlanSubsciptionTimeTracker;
import com.evdedor.Settings.UpgradeSettings;
import com.evdedor.Utility.MovableFloatingActionButton;
import com.evdedor.Utility.WordDrawable;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.PlanProductResolver;
import com.evdedor.db.model.additional.InvoiceCountData;
import com.evdedor.db.model.additional.PeopleCount;
import com.evdedor.miandroid.R;

import adapters2.CompanyListAdapter;
import adapters2.ContactTypeAdapter;
import adapters2.NavigationAdapter;

import app.analytics.AnalyticsEvents;
import common.ThemeConstants;

import configuration.CompaniesFragment;
import app.categories.SettingsFragment;

import constants.AppConstants;

import app.contacts.ContactListFragment;

import app.db.AccessLevel;
import app.db.SyncDataService;

import handlers.OfferResponseHandler;

import im.crisp.client.ChatActivity;
import im.crisp.client.Crisp;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import login.LoginDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import pos.CheckoutFragment;
import app.cart.OrderSelection;

import products.ProductListFragment;

import app.projectdetail.ProjectListFragment;
import app.projectdetail.TaskListFragment;

import helpers.ActivityResultHelper;

import startup.StartupHelper;

import sync.CompanySyncer;
import app.permission.ProductListLoader;
import app.permission.PurchaseChecker2;
import app.permission.PurchaseChecker;
import app.permission.SettingsSyncer;

import tasks.BackgroundTask;
import tasks.InitialSyncTask;

import app.timelog.TimelogListFragment;

/**
 * Implements the drawer item listener, the install referrer listener and the action listeners of
 * the dashboard and the POS promo sheet. Drawer rows are not menu items: their clicks reach
 * onNavGroupClicked, onNavChildClicked and onNavIndexClicked through the ExpandableListView and
 * NavigationAdapter set up in init, while onNavigationItemSelected only returns true.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, InstallReferrerStateListener, DashboardFragment.ActionListener, PosPromoBottomSheet.ActionListener {

    /**
     * contactId is reset to null and then refilled by each contact lookup method, all of which
     * read contactUri; defaultCompanyName is filled by loadDefaultCompanyName just before the
     * support sheet opens and keeps its last value when no company is found.
     */
    public String contactId, defaultCompanyName = "";
    public Context appContext;
    public ActionBarDrawerToggle drawerToggle;
    public FragmentManager fragmentManager;
    public NavigationView navigationView;
    /**
     * Record counts per module, filled by loadCountsFromDb on every menu rebuild and read by
     * getCountForKey for the drawer badges. They start at zero, and if a database read throws they
     * keep the values of the previous successful read.
     */
    public int billCount, orderCount, salesCount, proformaCount, projectCount, productCount, estimateCount, deliveryChallanCount, poCount, customerCount, vendorCount, expenseCount, timeLogCount, creditNoteCount, debitNoteCount, paymentReceivedCount, serviceCount;
    public ActionBar actionBar;
    public LinearLayout initialsLayout;
    public LinearLayout overlayLayout;
    /**
     * Title key of the screen selected in the drawer. navigateToKey, the duplicate-item receiver
     * and the direct screen openers write it; reloadNavigation and refreshTitleAndNav rebuild the
     * menu with it so the same row stays highlighted.
     */
    public String currentNavKey = "DashBoardKey";
    public ProgressBar syncProgressBar;
    /**
     * companyCount is the size of the filtered company list from the database, so it can differ
     * from companyList, which holds every company CompanyDetailLoader returns.
     */
    public int invoiceCount, companyCount;
    /**
     * Uri of the picked contact. The lookup methods do nothing while it is null; a 9999 result
     * only fills it when it is empty, while a request code 1 result overwrites it.
     */
    public Uri contactUri;
    public LinearLayout contactSelectionLayout;
    public int paymentMadeCount;
    ImageView filterIcon;
    ImageView summaryIcon;
    ImageView downArrow;
    ImageView companyImage;
    CircularRevealCardView companyImageLayout;
    SharedPreferences prefs;
    ProgressDialog syncProgressDialog;
    TextView headerTitleText;
    TextView initialText;
    TextView companyNameText;
    TextView dateFilterText;
    LinearLayout companySelector;
    List<NavigationModel> navigationItems;
    /**
     * Maps a group key ("SalesKey", "PurchasesKey" or "ItemsTitleKey") to its child rows.
     * buildNavigationMenu adds an entry only when that child list has rows, and otherwise removes
     * the group row from navigationItems.
     */
    HashMap<String, List<NavigationModel>> navigationChildren;
    AllFunction functions;
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    /**
     * currentSubtitle decides how onActivityResult treats a contact-picker result: when it is
     * empty, the result goes straight to the fragment in the container. Screens opened with a
     * chained assignment, such as settings, companies, orders and checkout, set it to their title.
     */
    Fragment currentFragment = null;
    String currentTitle = "", currentSubtitle = "";
    /**
     * Created in showCompanySelector; the adapter callbacks and onAddCompanyClicked dismiss it, so
     * they rely on the popup having been built first.
     */
    PopupWindow companyPopup;
    TextView backToPosText;
    PlanProductResolver productHelper;
    ImageView headerLogo;
    ImageView posImage;
    TextView posAppNameText;
    LinearLayout backToPosLayout;
    View verticalDivider, headerView;
    CompanyDetailLoader companyRepository;
    /**
     * 0 selects customers and any other value vendors for the contact header text;
     * openScreenForKey also passes it as the "category" argument when "PeoplesKey" opens the
     * contact list.
     */
    int contactsCategory = 0;
    MovableFloatingActionButton chatButton;
    /**
     * Set by the first back press at the top level; a posted task clears it 2000 ms later, so a
     * second press inside that window calls the default back handling and leaves.
     */
    boolean backPressedOnce = false;
    /**
     * True while setBackButtonMode(false) has replaced the drawer icon with the back word;
     * onBackPressed then calls setBackButtonMode(true) instead of leaving or changing screens.
     */
    boolean isSecondaryScreen = false;
    /**
     * Checked in onCreate before the explore-apps popup and cleared only when that popup is shown.
     */
    boolean isFirstLaunch = true;
    /**
     * Set to 2 when "ContactSupportKey" is chosen, so a 9999 result with data opens the support
     * sheet instead of reading a picked contact.
     */
    int supportActionType = 0;
    OptionListener optionListener;
    InstallReferrerClient referrerClient;
    ActivityResultHelper intentResultHelper;
    private ExpandableListView drawerListView;
    private NavigationAdapter navigationAdapter;
    private ArrayList<CompanyListModel> companyList;
    /**
     * Elapsed real time of the last accepted tap on the company selector; onCompanySelectorClicked
     * ignores taps less than 1000 ms after it.
     */
    private long lastClickTime = 0;
    private boolean isFromDashboard = false;
    /**
     * True when the "live_chat" setting is 0, which is also when the chat button is hidden; the
     * navigation adapter receives the negated value.
     */
    private Boolean isLiveChatEnabled = false;
    /**
     * Night mode read from UiModeManager in onCreate; onConfigurationChanged compares the current
     * mode against it.
     */
    private int lastNightMode = 0;
    /**
     * Registered at the end of onCreate; startPurchaseFlow launches the online plan screen with
     * it, and a RESULT_OK result starts startSyncCheck.
     */
    private ActivityResultLauncher<Intent> onlinePlanLauncher;

    /**
     * Each static cancel helper here only cancels the dialog that called it; they are handed to
     * functions.showAlertDialog as button callbacks for the alerts they are named after.
     */
    private static void cancelTeamDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelNoInternetDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelNetworkErrorDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelChatNetworkDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelNoPurchaseDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelRestoreErrorDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelUpgradeDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelNoSubscriptionDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Handles "SHOW_PROGRESS_DIALOG". With "showProgress" true, a dialog still showing is
     * dismissed before a new one replaces it in the field, so the older one is not left on screen;
     * with false or no extra, the current dialog is dismissed.
     */
    BroadcastReceiver progressDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get the boolean value from the intent
            boolean showProgress = intent.getBooleanExtra("showProgress", false);

            if (showProgress) {
                // Show progress dialog
                if (syncProgressDialog != null && syncProgressDialog.isShowing())
                    syncProgressDialog.dismiss();
                syncProgressDialog = new ProgressDialog(MainActivity.this);
                syncProgressDialog.setMessage(prefs.getString("PleaseWaitMsg", "Please Wait..."));
                // Not cancelable, so it stays until a later broadcast, the sync receiver or
                // onResume dismisses it.
                syncProgressDialog.setCancelable(false);
                syncProgressDialog.show();
                AllFunction.applyDialogStyle(MainActivity.this, syncProgressDialog);
            } else {
                // Hide or dismiss progress dialog
                if (syncProgressDialog != null && syncProgressDialog.isShowing())
                    syncProgressDialog.dismiss();
            }
        }
    };

    /**
     * Handles "SHOW_PROGRESS". syncStatus true with isUpdateSync true only rewrites the text of
     * the existing dialog, e.g. AppConstants.syncProgress 40 gives "Syncing...(40%)", and does
     * nothing if no dialog exists yet. syncStatus true without isUpdateSync replaces the dialog
     * with a new non-cancelable one; syncStatus false dismisses it.
     */
    BroadcastReceiver syncStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSyncing = intent.getBooleanExtra("syncStatus", false);

            if (isSyncing) {
                // The text is rewritten whenever a dialog object exists, whether or not it is
                // still showing.
                if (syncProgressDialog != null && intent.getBooleanExtra("isUpdateSync", false))
                    syncProgressDialog.setMessage((prefs.getString("SyncingKey", "Syncing...")) + "(" + AppConstants.syncProgress + "%)");
                else if (!intent.getBooleanExtra("isUpdateSync", false)) {
                    if (syncProgressDialog != null && syncProgressDialog.isShowing())
                        syncProgressDialog.dismiss();
                    syncProgressDialog = new ProgressDialog(MainActivity.this);
                    syncProgressDialog.setMessage((prefs.getString("SyncingKey", "Syncing...")) + "(" + AppConstants.syncProgress + "%)");
                    syncProgressDialog.setCancelable(false);
                    syncProgressDialog.show();
                    AllFunction.applyDialogStyle(MainActivity.this, syncProgressDialog);
                }
            } else {
                if (syncProgressDialog != null && syncProgressDialog.isShowing())
                    syncProgressDialog.dismiss();
            }
        }
    };

    BroadcastReceiver updateProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A broadcast without the extra hides the bar and also triggers the follow-up
                // settings sync.
                int updateProgress = intent.getIntExtra("updateProgress", View.GONE);
                // setProgressVisibility also copies AppConstants.syncProgress into the bar, so
                // each broadcast updates the value as well as the visibility.
                setProgressVisibility(updateProgress);

                if (updateProgress == View.GONE) {
                    // The settings sync runs only with a network and a stored user id that is
                    // neither empty nor "0", the value startPurchaseFlow also treats as not logged
                    // in.
                    if (AllFunction.isNetworkAvailable(MainActivity.this) && prefs.getString("current_user_id", "") != null && !prefs.getString("current_user_id", "").equalsIgnoreCase("") && !prefs.getString("current_user_id", "").equalsIgnoreCase("0"))
                        new SettingsSyncer(MainActivity.this, false, response -> logResponse(response));
                }
            }

            // Runs for every broadcast, including null intents, so the contact header text follows
            // the current contactsCategory after each progress update.
            updateContactHeader();
            Log.e("HomeTitleUpdate", "Titlaeupdat==2449");
        }

        private static void logResponse(String response) {
            Log.e("SetDefault", "response: " + response);
        }

    };

    /**
     * Handles "FORCE_LOGIN_BROADCAST" by adding a login dialog that carries the error message and
     * email from the intent. It opens only when no "LoginDialog" fragment is added and the
     * "isForceLoginOpen" pref is still false.
     */
    BroadcastReceiver forceLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("LoginDialog");

            if ((fragmentByTag == null || !fragmentByTag.isAdded()) && !prefs.getBoolean("isForceLoginOpen", false)) {
                // The pref is written before the transaction because commitAllowingStateLoss runs
                // the add later; a second broadcast arriving before the fragment is attached would
                // not yet find it by tag, but is stopped by the pref.
                prefs.edit().putBoolean("isForceLoginOpen", true).apply();

                Fragment fragment = new LoginDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForceLogin", true);
                bundle.putString("errorMsg", intent.getStringExtra("errorMsg"));
                bundle.putString("errorEmail", intent.getStringExtra("errorEmail"));
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(fragment, "LoginDialog");
                // Allows adding the dialog even after the activity state was saved, at the cost of
                // losing it if that saved state is later restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    };

    /**
     * Handles "PERMISSION_BROADCAST": rebuilds the menu for currentNavKey so rows follow the new
     * access rules, and re-reads the live chat setting. It returns early while finishing, since
     * both steps touch views and the adapter.
     */
    BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()) return;
            reloadNavigation();
            refreshLiveChatState();
        }
    };
    /**
     * Handles "DUPLICATE_ITEM_RECEIVER". The "IS_FROM" source picks the list screen, and the
     * "SINGLE_ITEM_DUPLICATE_PK" and "DC_TO_INVOICE" values travel through navigateToKey into that
     * screen's bundle as "duplicatePk" and "isDCPk". For example "IS_FROM_BILL" with DC_TO_INVOICE
     * "k" opens bills with isDCPk "k". Intents without "IS_FROM" are ignored.
     */
    BroadcastReceiver duplicateItemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String isFromWhere = "";
            String pKey = "";
            String pKeyDC = "";
            if (intent != null && intent.hasExtra("IS_FROM")) {
                if (intent.hasExtra("SINGLE_ITEM_DUPLICATE_PK"))
                    pKey = intent.getStringExtra("SINGLE_ITEM_DUPLICATE_PK");
                if (intent.hasExtra("DC_TO_INVOICE"))
                    pKeyDC = intent.getStringExtra("DC_TO_INVOICE");
                isFromWhere = intent.getStringExtra("IS_FROM");

                // A null source leaves currentNavKey as it was; any unlisted source falls back to
                // the dashboard.
                if (isFromWhere != null) {

                    switch (isFromWhere) {
                        case "IS_FROM_CHECKOUT":
                            currentNavKey = "CheckoutTitleKey";
                            break;
                        case "IS_FROM_INVOICE":
                            currentNavKey = "InvoicesKey";
                            break;
                        case "IS_FROM_ESTIMATE":
                            currentNavKey = "EstimatesKey";
                            break;
                        case "IS_FROM_PURCHASE_ORDER":
                            currentNavKey = "PurchaseKey";
                            break;
                        case "IS_FROM_BILL":
                            currentNavKey = "BillsTitleKey";
                            break;
                        case "IS_FROM_PROFORMA":
                            currentNavKey = "ProformaInvoicesKey";
                            break;
                        case "IS_FROM_SALES_RECEIPT":
                            currentNavKey = "SalesReceiptsKey";
                            break;
                        case "IS_FROM_EXPENSE":
                            currentNavKey = "ExpensesKey";
                            break;
                        case "IS_FROM_DELIVERYCHALLANS":
                            currentNavKey = "DCsTitleKey";
                            break;
                        case "IS_FROM_CREDIT_NOTE":
                            currentNavKey = "CreditNotesKey";
                            break;
                        case "IS_FROM_DEBIT_NOTE":
                            currentNavKey = "DebitNotesTitleKey";
                            break;
                        default:
                            currentNavKey = "DashBoardKey";
                            break;
                    }
                }

                // Runs even when the source was null, so the screen for the unchanged
                // currentNavKey opens again. Only the invoice and bill screens pass pKeyDC on;
                // checkout and the dashboard receive neither key.
                navigateToKey(currentNavKey, pKey, pKeyDC);
            }
        }
    };

    /**
     * Result of the online plan screen launched by startPurchaseFlow; only RESULT_OK starts the
     * purchase and company chain in startSyncCheck.
     */
    private void onOnlinePlanResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK)
            startSyncCheck();
    }

    /**
     * Holds a single listener, so each call replaces the previous one. It receives 0 from the
     * filter icon, 2 from the summary icon when a plan is purchased, and 1 from refreshCompanyData
     * when the dashboard in the container is not added.
     */
    public void setOptionListener(OptionListener optionListener) {
        this.optionListener = optionListener;
    }

    /**
     * Reads the live chat flag and all badge counts from SyncDataService, whose cache is cleared
     * on both the success and the failure path. buildNavigationMenu calls it before building rows,
     * so getCountForKey sees fresh numbers.
     */
    private void loadCountsFromDb() {
        SyncDataService dataService = new SyncDataService(this);
        dataService.ensureInitialized();
        int iHideLiveChat = dataService.getIntSetting(0, 2, "live_chat");
        // Here the chat button is only hidden; refreshLiveChatState is the method that also shows
        // it again.
        if (iHideLiveChat == 0) chatButton.setVisibility(View.GONE);
        isLiveChatEnabled = iHideLiveChat == 0;
        // Null during the first build from init, which runs before the adapter is created.
        if (navigationAdapter != null)
            navigationAdapter.setChatWithUsEnabled(!isLiveChatEnabled, false);
        try {
            InvoiceCountData data = dataService.getInvoiceSummary();
            invoiceCount = data.getInvoiceTotalRecod();
            salesCount = data.getSalesTotalRecord();
            orderCount = data.getOrderTotalRecord();
            proformaCount = data.getProformaTotalRecord();
            estimateCount = data.getEstimateTotalRcod();
            poCount = data.getPoTotalRecod();
            expenseCount = data.getExpenseTotalRecord();
            timeLogCount = data.getTimeLogTotalRecord();
            creditNoteCount = data.getCreditNoteTotalRecord();
            paymentReceivedCount = data.getPaymentTotal();
            projectCount = data.getProjectCounts();
            productCount = data.getProductCounts();
            serviceCount = data.getServiceTotalRecord();
            deliveryChallanCount = data.getDeliveryChallanTotalRecord();
            billCount = data.getBillTotalRecod();
            debitNoteCount = data.getDebitNoteTotalRecord();
            paymentMadeCount = data.getPaymentMadeTotalRecord();

            PeopleCount peopleCount = dataService.getPeopleCount();
            customerCount = peopleCount.getCount1();
            vendorCount = peopleCount.getCount2();

            // Counts companies from getCompaniesFiltered rather than companyList, so the
            // "CompaniesKey" badge follows the database filter.
            companyCount = dataService.getCompaniesFiltered().size();
            dataService.clearCache();
        } catch (Exception e) {
            dataService.clearCache();
            Log.e("MainActivity-GetFromDB", e.toString());
        }
    }

    /**
     * Rebuilds companyList from every company CompanyDetailLoader returns, sorted
     * case-insensitively by getCompanyAddress, and finds the one whose id matches the
     * current-company pref. With isComingFromOnResume false only the list changes, which the team
     * check uses. With true the toolbar also shows that company's logo or initial and its name; if
     * none matches, the first sorted company is made current and a settings sync starts.
     */
    public void loadCompanies(final boolean isComingFromOnResume) {

        companyRepository = new CompanyDetailLoader();
        ArrayList<CompanyProfile> companyDetails = new ArrayList<>();

        // Cleared in place when it exists, because showCompanySelector hands this same list object
        // to CompanyListAdapter.
        if (companyList == null) companyList = new ArrayList<>();
        else companyList.clear();

        // If loading throws, the empty list stays and no company is shown; if only the sort
        // throws, the loaded list is used unsorted.
        try {
            companyDetails = companyRepository.getCompanyDetails(this, "", "ALL");
            Collections.sort(companyDetails, new Comparator<CompanyProfile>() {
                @Override
                public int compare(CompanyProfile p1, CompanyProfile p2) {
                    return p1.getCompanyAddress().compareToIgnoreCase(p2.getCompanyAddress());
                }
            });
        } catch (Exception e) {
            Log.e("Addcustvenddetail", "getCompanyFromDB()" + e);
        }

        boolean defaultCompanyAvailable = false;
        int selectedPosition = 0;
        // Each company becomes an unselected entry with two zero counts. Example: three companies
        // whose second id equals the stored current company give selectedPosition 1; with several
        // matches the last wins, and with none selectedPosition stays 0 and
        // defaultCompanyAvailable stays false.
        for (int i = 0; i < companyDetails.size(); i++) {
            companyList.add(new CompanyListModel(companyDetails.get(i).getCompanyId(), companyDetails.get(i).getCompanyAddress(), companyDetails.get(i).getCompanyTagline(), 0, 0, false));

            if (prefs.getString(AppConstants.currentCompanyKey, "").equalsIgnoreCase(companyDetails.get(i).getCompanyId())) {
                selectedPosition = i;
                defaultCompanyAvailable = true;
            }
        }
        if (isComingFromOnResume) {
            if (!companyList.isEmpty()) {
                // The toolbar title is cleared and the selector enabled only while the dashboard
                // is in the container; on other screens the filter bar is hidden instead.
                if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof DashboardFragment) {
                    toolbar.setTitle("");
                    companySelector.setVisibility(View.VISIBLE);
                    companySelector.setEnabled(true);
                } else
                    setBottomBarVisibility(View.GONE);

                if (!defaultCompanyAvailable) {
                    // The stored current company no longer exists, so the first company in sorted
                    // order takes its place and the settings sync runs with an ignored response.
                    functions.setCurrentCompany(this, companyList.get(0).getCompanyName(), companyList.get(0).getPk());

                    // An empty image string shows the initials circle; the first character of the
                    // name is used, e.g. "north" gives "n", and a name that is blank after
                    // trimming gives "M".
                    if (companyList.get(0).getImage().equalsIgnoreCase("")) {
                        companyImage.setVisibility(View.GONE);
                        companyImageLayout.setVisibility(View.GONE);
                        initialsLayout.setVisibility(View.VISIBLE);
                        if (!companyList.get(0).getCompanyName().trim().equalsIgnoreCase(""))
                            initialText.setText(companyList.get(0).getCompanyName().substring(0, 1));
                        else initialText.setText("M");

                    } else {
                        companyImage.setVisibility(View.VISIBLE);
                        companyImageLayout.setVisibility(View.VISIBLE);
                        initialsLayout.setVisibility(View.GONE);
                        // The logo is decoded from base64 and loaded at 100 by 100 pixels with
                        // memory and disk caching off, so a changed logo is not served from an
                        // earlier cached copy.
                        Glide.with(this)
                                .load(AllFunction.decodeBase64Image(companyList.get(0).getImage()))
                                .apply(new com.bumptech.glide.request.RequestOptions().skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).override(100, 100)).into(companyImage);
                    }
                    companyNameText.setText(companyList.get(0).getCompanyName());

                    new SettingsSyncer(this, false, response -> {
                    });
                } else {
                    if (companyList.get(selectedPosition).getImage().equalsIgnoreCase("")) {
                        companyImage.setVisibility(View.GONE);
                        companyImageLayout.setVisibility(View.GONE);
                        initialsLayout.setVisibility(View.VISIBLE);
                        if (!companyList.get(selectedPosition).getCompanyName().trim().equalsIgnoreCase(""))
                            initialText.setText(companyList.get(selectedPosition).getCompanyName().substring(0, 1));
                        else
                            initialText.setText("M");

                    } else {
                        companyImage.setVisibility(View.VISIBLE);
                        companyImageLayout.setVisibility(View.VISIBLE);
                        initialsLayout.setVisibility(View.GONE);
                        Glide.with(this)
                                .load(AllFunction.decodeBase64Image(companyList.get(selectedPosition).getImage()))
                                .apply(new com.bumptech.glide.request.RequestOptions().skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).override(100, 100)).into(companyImage);
                    }
                    companyNameText.setText(companyList.get(selectedPosition).getCompanyName());
                }
            } else {
                // With no companies the dashboard title falls back to the "DashBoardKey" text and
                // the selector is hidden and disabled, so it cannot be tapped.
                if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof DashboardFragment)
                    toolbar.setTitle(prefs.getString("DashBoardKey", "Dashboard"));
                companySelector.setVisibility(View.GONE);
                companySelector.setEnabled(false);
            }
        }

    }

    public void updateAppState() {
        // Called at the start of each menu rebuild, before any plan checks in buildNavigationMenu
        // run.
        AllFunction.refreshUserPlan(this);
    }

    /**
     * Writes default settings into prefs and copies currency and locale into AppConstants;
     * onCreate calls it after init. Most keys are only filled when empty, while
     * "switch_customer_vendor", "invoice_button" and the four time log filter keys are overwritten
     * on every call. The whole body sits in one try block, so an exception skips the remaining
     * steps and is only logged.
     */
    public void initPreferences() {
        try {
            SharedPreferences.Editor editor;
            String symbol = prefs.getString("CURRENCY_SYMBOL", "");
            // A stored symbol of "0" is treated like a missing one and replaced with "$"; an empty
            // currency code becomes "USD".
            if (symbol.isEmpty() || symbol.equals("0"))
                saveCurrencySymbol("$");

            String code = prefs.getString("CURRENCY_CODE", "");
            if (code.isEmpty())
                saveCurrencyCode("USD");

            editor = prefs.edit();
            editor.putBoolean("switch_customer_vendor", true);
            editor.apply();

            editor = prefs.edit();
            editor.putString("invoice_button", getResources().getString(R.string.invoices));
            editor.apply();

            // Read back after the writes above, so the static fields match what prefs now hold.
            AppConstants.currencySymbol = prefs.getString("CURRENCY_SYMBOL", "");
            AppConstants.currencyCode = prefs.getString("CURRENCY_CODE", "");

            String countryCode = AllFunction.getLanguageCountry(appContext);
            String languageCode = AllFunction.getLanguageCode(appContext);
            // If either the country or the language part is empty, both are replaced by the "US"
            // and "en" values of a new Locale and then read again through AllFunction. When those
            // reads return the written pair, AppConstants.appLocale becomes en_US.
            if (countryCode.equalsIgnoreCase("") || languageCode.equalsIgnoreCase("")) {
                editor = prefs.edit();
                Locale locale = new Locale("en", "US");
                countryCode = locale.getCountry();
                languageCode = locale.getLanguage();
                editor.putString("Language_country", countryCode);
                editor.putString("Language_code", languageCode);
                editor.apply();
            }
            countryCode = AllFunction.getLanguageCountry(appContext);
            languageCode = AllFunction.getLanguageCode(appContext);
            AppConstants.appLocale = new Locale(languageCode, countryCode);
            Log.e("LOCALE", AppConstants.appLocale + "  :::  " + languageCode + " :: " + countryCode);

            String iAlign1 = prefs.getString("allignment_sign1", "0");
            String iAlign2 = prefs.getString("allignment_sign2", "2");
            // Only an empty stored value is rewritten; a missing key just reads as its default "0"
            // or "2" and is not written.
            if (iAlign1.equalsIgnoreCase("") || iAlign2.equalsIgnoreCase("")) {
                editor = prefs.edit();
                editor.putString("allignment_sign1", "0");
                editor.putString("allignment_sign2", "2");
                editor.apply();
            }

            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            int act1 = defaultPrefs.getInt("tem_activity1", 0);
            int act2 = defaultPrefs.getInt("tem_activity2", 0);
            int act3 = defaultPrefs.getInt("tem_activity3", 0);
            // The default template colours are written only while a tem_activity key is still unset.
            if (act1 == 0 || act2 == 0 || act3 == 0) {
                editor = defaultPrefs.edit();
                editor.putInt("tem_activity1", Color.BLACK);
                editor.apply();

                editor = defaultPrefs.edit();
                editor.putInt("tem_activity2", Color.BLACK);
                editor.apply();

                editor = defaultPrefs.edit();
                editor.putInt("tem_activity3", Color.WHITE);
                editor.apply();
            }

            // These two blocks write false only when the stored value is already false or missing,
            // so they create the keys and never clear a true value.
            boolean isUpgrade = prefs.getBoolean("UPGRADE", false);
            if (!isUpgrade) {
                editor = prefs.edit();
                editor.putBoolean("UPGRADE", false);
                editor.apply();
            }
            boolean isUpgradeOneComp = prefs.getBoolean("UPGRADE_ONE_COMPANY", false);
            if (!isUpgradeOneComp) {
                editor = prefs.edit();
                editor.putBoolean("UPGRADE_ONE_COMPANY", false);
                editor.apply();
            }

            String iDecimalPlace = prefs.getString("DECIMAL_BTN", "2");

            // Same pattern as the alignment keys: only an empty value is reset to "2".
            if (iDecimalPlace.equalsIgnoreCase("")) {
                editor = prefs.edit();
                editor.putString("DECIMAL_BTN", "2");
                editor.apply();
            }

            // The time log start and end date filters are cleared on every call, so they do not
            // survive a new start of this activity.
            editor = prefs.edit();
            editor.putBoolean("TIMELOG_STARTDATE", false);
            editor.putString("TIMELOG_STARTDATE_VALUE", "");
            editor.apply();

            editor = prefs.edit();
            editor.putBoolean("TIMELOG_ENDATE", false);
            editor.putString("TIMELOG_ENDATE_VALUE", "");
            editor.apply();

            // create the MI folder in the app storage directory
            File miFolder = new File(AllFunction.getStorageDirectory(this) + File.separator + "MI" + File.separator);
            // mkdir creates only the final "MI" level inside the storage directory.
            if (!miFolder.exists())
                miFolder.mkdir();

        } catch (Exception e) {
            Log.e("MainActivity", "getSetting()->>>>" + e);
        }
    }

    /**
     * Binds the toolbar views, builds the menu for the dashboard, creates NavigationAdapter, wires
     * the click listeners, colours the bar for the white theme and finally runs setupDrawer. It
     * reads prefs and contactSelectionLayout, so onCreate must assign both first.
     */
    private void init() {

        companyRepository = new CompanyDetailLoader();
        companyList = new ArrayList<>();

        syncProgressBar = findViewById(R.id.progressBar);
        filterIcon = findViewById(R.id.filterView);
        summaryIcon = findViewById(R.id.img_summaryView);
        companyImage = findViewById(R.id.imgCompany);
        companyImageLayout = findViewById(R.id.imgLayout);
        initialText = findViewById(R.id.tvInitial);
        companyNameText = findViewById(R.id.tvCompanyName);
        downArrow = findViewById(R.id.imgDown);
        dateFilterText = findViewById(R.id.tvDateFilterName);
        initialsLayout = findViewById(R.id.layoutInitial);
        companySelector = findViewById(R.id.companySelectionLayout);
        chatButton = findViewById(R.id.chatButton);
        TextView contactTypeText = findViewById(R.id.tvContactHeader);
        ImageView contactTyperDown = findViewById(R.id.imgDownContact);

        currentNavKey = "DashBoardKey";
        // The adapter does not exist yet, so the replaceData call inside buildNavigationMenu
        // throws and is caught there; navigationItems and navigationChildren are already filled by
        // then and are handed to the new adapter below.
        buildNavigationMenu("DashBoardKey");

        drawerListView = findViewById(R.id.drawerList);

        // onNavIndexClicked receives a top-level index into navigationItems; child rows reach
        // onNavChildClicked through the list listener instead.
        navigationAdapter = new NavigationAdapter(this, navigationItems, navigationChildren, isLiveChatEnabled, this::onNavIndexClicked);
        drawerListView.setAdapter(navigationAdapter);

        drawerListView.setOnGroupClickListener((parent, view, groupPosition, id) -> onNavGroupClicked(parent, view, groupPosition, id));

        drawerListView.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> onNavChildClicked(parent, view, groupPosition, childPosition, id));


        // Outside the time tracker package the contact header opens the customer/vendor popup; in
        // that package the arrow is hidden and the header gets no click listener.
        if (!getPackageName().equals("com.evdedor.timetracker")) {
            contactSelectionLayout.setOnClickListener(this::onContactSelectionClicked);
        } else {
            contactTyperDown.setVisibility(View.GONE);
        }
        chatButton.setOnClickListener(this::openLiveChat);

        companySelector.setOnClickListener(this::onCompanySelectorClicked);

        filterIcon.setOnClickListener(this::onFilterClicked);

        summaryIcon.setOnClickListener(this::onSummaryClicked);

        // Android 10 and later can darken views automatically in dark mode; turning that off keeps
        // the logo card with the tint set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            companyImageLayout.setForceDarkAllowed(false);

        // Under the white theme the initials circle is blue in dark mode and black otherwise;
        // under any other theme it is white. The logo card is tinted white in both cases.
        GradientDrawable drawable = (GradientDrawable) initialsLayout.getBackground();
        if (prefs.getString("themeSelectedColor", "").equals(AllFunction.WHITE_THEME_COLOR)) {
            if (AllFunction.isDarkTheme(this))
                drawable.setColor(ContextCompat.getColor(this, R.color.blue));
            else
                drawable.setColor(ContextCompat.getColor(this, R.color.black));

            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.black));
            summaryIcon.setColorFilter(ContextCompat.getColor(this, R.color.black));
            contactTypeText.setTextColor(ContextCompat.getColor(this, R.color.black));
            companyNameText.setTextColor(ContextCompat.getColor(this, R.color.black));
            dateFilterText.setTextColor(ContextCompat.getColor(this, R.color.black));
            contactTyperDown.setColorFilter(ContextCompat.getColor(this, R.color.black));
            downArrow.setColorFilter(ContextCompat.getColor(this, R.color.black));
            ColorStateList colorPrimary = androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.white);
            ViewCompat.setBackgroundTintList(companyImageLayout, colorPrimary);
        } else {
            drawable.setColor(ContextCompat.getColor(this, R.color.white));
            ColorStateList colorPrimary = androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.white);
            ViewCompat.setBackgroundTintList(companyImageLayout, colorPrimary);
        }
        initialsLayout.setBackground(drawable);

        setupDrawer();
    }

    /**
     * Creates the drawer toggle, colours the header, picks the header logo for the package and
     * theme, wires the back-to-POS row and fills the menu. It needs toolbar, prefs, functions and
     * appContext, which onCreate assigns before init calls it.
     */
    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Each time the drawer opens, the title and menu are rebuilt 100 ms later, so
                // badges and access rules follow changes made while it was closed.
                new Handler().postDelayed(this::refreshDrawerState, 100);
            }

            private void refreshDrawerState() {
                refreshTitleAndNav();
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        navigationView = findViewById(R.id.nav_view);
        overlayLayout = findViewById(R.id.overLayLayout);
        headerView = navigationView.inflateHeaderView(R.layout.nav_header_main);

        RelativeLayout headerLayout = headerView.findViewById(R.id.headerLayout);
        int selectedColor = Color.parseColor(prefs.getString("themeSelectedColor", "#007aff"));

        int headerColor = 0;
        // Dark theme is checked first and gives a black header, then the white theme gives white;
        // any other stored colour is parsed directly, e.g. "#007aff" gives that blue.
        if (AllFunction.isDarkTheme(this))
            headerColor = ContextCompat.getColor(appContext, R.color.black);
        else if (prefs.getString("themeSelectedColor", "").equals(AllFunction.WHITE_THEME_COLOR))
            headerColor = ContextCompat.getColor(appContext, R.color.white);
        else if (prefs.getString("themeSelectedColor", "").equals(AllFunction.WHITE_THEME_COLOR))
            headerColor = functions.getThemeColor(this);
        else
            headerColor = Color.parseColor(prefs.getString("themeSelectedColor", "#007aff"));

        if (headerLayout != null) headerLayout.setBackgroundColor(headerColor);
        else Log.e("MainActivity", "headerLayout is null");

        verticalDivider = headerView.findViewById(R.id.viewVertical);
        headerTitleText = findViewById(R.id.tvContactHeader);
        backToPosLayout = headerView.findViewById(R.id.layoutBackToPOS);
        backToPosText = headerView.findViewById(R.id.tvBackToPOS);
        headerLogo = headerView.findViewById(R.id.ivHeaderLogo);
        posImage = headerView.findViewById(R.id.imageViewPOS);
        posAppNameText = headerView.findViewById(R.id.appNameTextPOS);
        // Only the white theme in light mode gets the blue logo with a white header; dark mode or
        // any other colour gets the white logo.
        if (headerLogo != null) {
            if (prefs.getString("themeSelectedColor", "").equals(AllFunction.WHITE_THEME_COLOR) && !AllFunction.isDarkTheme(this)) {
                headerLogo.setImageResource(R.drawable.ic_blue_moon_invoice_header);
                if (headerLayout != null)
                    headerLayout.setBackgroundColor(ContextCompat.getColor(appContext, R.color.white));
            } else
                headerLogo.setImageResource(R.drawable.ic_white_moon_invoice_header);
        }

        // The time tracker and POS packages replace the logo with the POS image and app name; only
        // the time tracker recolours that name, blue under the white light theme and white
        // otherwise.
        if (headerLogo != null && AllFunction.applicationContext.getPackageName().equals("com.evdedor.timetracker")) {
            headerLogo.setVisibility(View.GONE);
            posImage.setVisibility(View.VISIBLE);
            posAppNameText.setVisibility(View.VISIBLE);

            if (prefs.getString("themeSelectedColor", "").equals(AllFunction.WHITE_THEME_COLOR) && !AllFunction.isDarkTheme(this))
                posAppNameText.setTextColor(getResources().getColor(R.color.blue));
            else
                posAppNameText.setTextColor(getResources().getColor(R.color.white));
        }
        if (AllFunction.applicationContext.getPackageName().equals("com.evdedor.posandroid")) {
            if (headerLogo != null) {
                headerLogo.setVisibility(View.GONE);
                posImage.setVisibility(View.VISIBLE);
                posAppNameText.setVisibility(View.VISIBLE);
            }
        }

        // Tapping the back-to-POS row ends this activity with RESULT_OK.
        backToPosLayout.setOnClickListener(this::finishWithResult);

        // Fills the menu for currentNavKey now that the header views are in place.
        reloadNavigation();

        // Matches the toggle icon to whether the drawer is open; it runs after the listener is
        // added.
        drawerToggle.syncState();
    }

    /**
     * Returns false to let the list expand or collapse the group, and true for "GetHelpKey" so
     * that row does not toggle. The Sales, Purchases, Items and Communicate groups only expand;
     * other groups navigate, except that without owner plan 1 the time logs, projects, reports and
     * companies rows show the no-subscription alert.
     */
    private boolean onNavGroupClicked(ExpandableListView parent, View view, int groupPosition, long id) {

        if (navigationItems == null || navigationItems.isEmpty())
            return false;

        if (navigationItems.get(groupPosition).getTitle_key().equals("GetHelpKey")) {
            return true;
        }

        if (!navigationItems.get(groupPosition).getTitle_key().equals("SalesKey") || !navigationItems.get(groupPosition).getTitle_key().equals("PurchasesKey") || !navigationItems.get(groupPosition).getTitle_key().equals("ItemsTitleKey")) {
            ImageView imgArrow = view.findViewById(R.id.imgArrow);

            // The arrow follows the state before the list toggles: an expanded group is about to
            // collapse, so it gets the down arrow.
            if (drawerListView.isGroupExpanded(groupPosition))
                imgArrow.setImageResource(R.drawable.ic_menu_down_arrow);
            else
                imgArrow.setImageResource(R.drawable.ic_menu_up_arrow);
        }

        if (navigationItems.get(groupPosition).getTitle_key().equals("SalesKey") || navigationItems.get(groupPosition).getTitle_key().equals("PurchasesKey") || navigationItems.get(groupPosition).getTitle_key().equals("ItemsTitleKey") || navigationItems.get(groupPosition).getTitle_key().equals("CommunicateTitleKey")) {
            return false;
        }

        // Owner plan 1 is the same value canAccessScreen and openScreenForKey test before opening
        // a screen.
        boolean isAvailablePlan = AppConstants.userPlan.getOwnerPlan() == 1;
        if (!isAvailablePlan && (navigationItems.get(groupPosition).getTitle_key().equals("TimeLogsKey") || navigationItems.get(groupPosition).getTitle_key().equals("ProjectsKey") || navigationItems.get(groupPosition).getTitle_key().equals("ReportsTitleKey") || navigationItems.get(groupPosition).getTitle_key().equals("CompaniesKey"))) {
            showNoSubscriptionAlert();
        } else
            navigateToKey(navigationItems.get(groupPosition).getTitle_key(), "", "");

        return false;
    }

    /**
     * Finds the child row through its parent group's key in navigationChildren and navigates to
     * that child's key.
     */
    private boolean onNavChildClicked(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {

        if (!navigationChildren.isEmpty())
            navigateToKey(navigationChildren.get(navigationItems.get(groupPosition).getTitle_key()).get(childPosition).getTitle_key(), "", "");

        return false;
    }

    private void finishWithResult(View v) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Badge count for a menu key; unlisted keys get 0. In the POS package the invoices row shows
     * orderCount, and "PeoplesKey" adds both contact types, e.g. 12 customers and 5 vendors give
     * 17.
     */
    public int getCountForKey(String titleKey) {
        switch (titleKey) {
            case "InvoicesKey":
                if (getPackageName().equalsIgnoreCase("com.evdedor.posandroid"))
                    return orderCount;
                return invoiceCount;
            case "SalesReceiptsKey":
                return salesCount;
            case "ProformaInvoicesKey":
                return proformaCount;
            case "ProjectsKey":
                return projectCount;
            case "ProductsKey":
                return productCount;
            case "CompaniesKey":
                return companyCount;
            case "CustomersKey":
                return customerCount;
            case "VendorsKey":
                return vendorCount;
            case "PeoplesKey":
                return customerCount + vendorCount;
            case "EstimatesKey":
                return estimateCount;
            case "DCsTitleKey":
                return deliveryChallanCount;
            case "PurchaseKey":
                return poCount;
            case "BillsTitleKey":
                return billCount;
            case "ExpensesKey":
                return expenseCount;
            case "TimeLogsKey":
                return timeLogCount;
            case "CreditNotesKey":
                return creditNoteCount;
            case "DebitNotesTitleKey":
                return debitNoteCount;
            case "PaymentReceivedTitleKey":
                return paymentReceivedCount;
            case "ServicesTitleKey":
                return serviceCount;
            case "PaymentMadeTitleKey":
                return paymentMadeCount;
        }
        return 0;
    }

    /**
     * Shows a new dashboard and selects it in the menu. When called from inside
     * buildNavigationMenu, the nested rebuild selects only the dashboard, so no child row is
     * selected again and the reset does not repeat; the outer loop keeps iterating the map it
     * started with, since the nested call assigns a new map to the field.
     */
    private void resetToDashboard() {
        currentTitle = "";
        currentSubtitle = "";
        currentFragment = new DashboardFragment();
        showFragmentWithTitle(currentFragment, currentTitle);
        currentNavKey = "DashBoardKey";
        buildNavigationMenu("DashBoardKey");
        contactSelectionLayout.setVisibility(View.GONE);
        // The filter bar appears 500 ms later, after the 265 ms fragment swap has happened.
        new Handler().postDelayed(this::showFilterBarAfterBack, 500);
    }

    /**
     * Does nothing before init binds the bar; otherwise the bar's progress is set to
     * AppConstants.syncProgress along with the visibility.
     */
    public void setProgressVisibility(int visibility) {
        if (syncProgressBar != null) {
            syncProgressBar.setVisibility(visibility);
            syncProgressBar.setProgress(AppConstants.syncProgress);
        }

    }

    /**
     * Starts a ProductListLoader on the application context with a callback that ignores the list;
     * handleSyncStatus calls it for response 200.
     */
    private void loadCompaniesFromServer() {
        new ProductListLoader(getApplicationContext(), false, list -> {
        });
    }

    /**
     * Same call as loadCompaniesFromServer; syncAndLoadCompanies passes it to CompanySyncer as its
     * callback.
     */
    private void reloadCompanyList() {
        new ProductListLoader(getApplicationContext(), false, list -> {
        });
    }

    /**
     * With at least one company the filter icon and selector take the given visibility; the
     * summary icon is hidden in every case. With no companies all three are hidden whatever is
     * passed.
     */
    public void setBottomBarVisibility(int visibility) {

        if (companyList.size() > 0) {
            filterIcon.setVisibility(visibility);
            summaryIcon.setVisibility(View.GONE);
            companySelector.setVisibility(visibility);
            if (getPackageName().equals("com.evdedor.timetracker"))
                summaryIcon.setVisibility(View.GONE);
        } else {
            filterIcon.setVisibility(View.GONE);
            summaryIcon.setVisibility(View.GONE);
            companySelector.setVisibility(View.GONE);
            if (getPackageName().equals("com.evdedor.timetracker"))
                summaryIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the drawer rows with isAtSelectedKey marked selected. It refreshes the plan, counts
     * and menu config, then reads the JSON menu: an entry is kept only if canAccessScreen allows
     * it and its flavor string contains this package's digit. Entries with isGroup 1 become top
     * rows; others join the Sales, Purchases or Items child list by hasChild 1, 2 or anything
     * else. Empty groups are removed, the adapter refilled, an open dashboard menu sheet dismissed
     * and selected rows checked again.
     */
    public void buildNavigationMenu(String isAtSelectedKey) {
        navigationItems = new ArrayList<>();
        navigationChildren = new HashMap<>();

        updateAppState();
        loadCountsFromDb();
        AllFunction.refreshMenuConfig(this, 0);
        List<NavigationModel> salesList = new ArrayList<>();
        List<NavigationModel> purchasesList = new ArrayList<>();
        List<NavigationModel> itemsList = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(AllFunction.getNavigationJson());
            // "1" for the default package, "2" for POS and "3" for the time tracker; an entry
            // whose flavor is "13" appears in the default and time tracker menus but not in POS.
            String flavor = "1";

            if (getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) {
                flavor = "2";
            } else if (getPackageName().equalsIgnoreCase("com.evdedor.timetracker")) {
                flavor = "3";
            }

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                if (!canAccessScreen(obj.getString("title_key")) || !obj.getString("flavor").contains(flavor))
                    continue;

                NavigationModel model = null;
                if (obj.getString("title_key").equals("InvoicesKey") && getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) {
                    // The row text is the pref stored under its key, falling back to en_name, and
                    // the row is selected only when its key is the selected key and
                    // isNavItemSelectable allows it. POS shows invoices with the order icon.
                    model = new NavigationModel(prefs.getString(obj.getString("title_key"), obj.getString("en_name")), obj.getString("title_key"), ("ic_order_menu"), obj.getInt("isGroup"), isNavItemSelectable(obj.getString("title_key")) && isAtSelectedKey.equals(obj.getString("title_key")), obj.getInt("hasChild"), obj.getBoolean("drop_down"), getCountForKey(obj.getString("title_key")), false);
                } else {
                    model = new NavigationModel(prefs.getString(obj.getString("title_key"), obj.getString("en_name")), obj.getString("title_key"), obj.getString("image_name"), obj.getInt("isGroup"), isNavItemSelectable(obj.getString("title_key")) && isAtSelectedKey.equals(obj.getString("title_key")), obj.getInt("hasChild"), obj.getBoolean("drop_down"), getCountForKey(obj.getString("title_key")), false);
                }
                if (obj.getInt("isGroup") == 1) {
                    if (obj.getString("title_key").equals("TeamKey")) {
                        // The team row is added only when the owner id equals the user id.
                        boolean isAvailablePlan = AppConstants.userPlan.getOwnerID() == AppConstants.userPlan.getUserID();
                        if (isAvailablePlan)
                            navigationItems.add(model);
                    } else if (obj.getString("title_key").equals("Try&DaysFreeKey")) {
                        // A stored plan title replaces the row text; the time tracker shows its
                        // start-invoicing text instead.
                        if (!prefs.getString("plan_title", "").equalsIgnoreCase("")) {
                            model.moduleName = prefs.getString("plan_title", "");
                            if (getPackageName().equals("com.evdedor.timetracker"))
                                model.moduleName = prefs.getString("SendInvoiceTitleKey", "Start Invoicing");
                        } else {
                            // The promotional text is a JSON map from language code to text, and
                            // "selected_language" picks one. If parsing or the lookup fails, title
                            // keeps the raw stored string.
                            String title = prefs.getString("PromotionalText", "{\"en\": \"Start your 7 days free trial\",\"fr\": \"Commencez votre essai gratuit 7 jours\",\"de\": \"Starten Sie Ihre 7 Tage kostenlose Testversion\", \"it\": \"Inizia la tua prova gratuita di 7 giorni\",\"es\": \"Comience su prueba gratuita de 7 d\u00edas\"}");
                            try {
                                JSONObject jobj = new JSONObject(title);
                                title = jobj.getString(prefs.getString("selected_language", "en"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            // Every digit in the row label is replaced by the extracted text. If
                            // extractNumber returns "14", "Try for 7 Days Free" becomes "Try for
                            // 14 Days Free"; a label such as "Try for 10 Days Free" becomes "Try
                            // for 1414 Days Free", since each digit is replaced separately.
                            String result = AllFunction.extractNumber(title);
                            // Replace all digits with the extracted number
                            title = prefs.getString("Try&DaysFreeKey", "Try for 7 Days Free").replaceAll("[0-9]", result);
                            model.moduleName = title;
                        }

                        // The row is dropped only when "make_app_free" is "0" and the second
                        // boolean pref is true; every other combination keeps it.
                        if (!prefs.getString("make_app_free", "1").equals("0") || !prefs.getBoolean("is_from_amazon", false)) {
                            navigationItems.add(model);
                        }
                    } else if (!obj.getString("title_key").equals("TeamKey")) {
                        navigationItems.add(model);
                    }
                } else if (obj.getInt("hasChild") == 1) {
                    if (canAccessScreen(obj.getString("title_key"))) salesList.add(model);

                } else if (obj.getInt("hasChild") == 2) {
                    if (canAccessScreen(obj.getString("title_key")))
                        purchasesList.add(model);

                } else {
                    if (canAccessScreen(obj.getString("title_key"))) itemsList.add(model);

                }
            }

            // The last sales child gets a divider only when purchases is empty, the last purchases
            // child only when items is empty, and the last items child always. An empty child list
            // removes its group row, the first one found with that key.
            if (!salesList.isEmpty()) {
                if (purchasesList.isEmpty())
                    salesList.get(salesList.size() - 1).setDividerShow(true);

                navigationChildren.put("SalesKey", salesList);
            } else {
                if (!navigationItems.isEmpty()) {
                    for (int i = 0; i < navigationItems.size(); i++) {
                        if (navigationItems.get(i).getTitle_key().equals("SalesKey")) {
                            navigationItems.remove(navigationItems.get(i));
                            break;
                        }
                    }
                }

            }

            if (!purchasesList.isEmpty()) {
                if (itemsList.isEmpty())
                    purchasesList.get(purchasesList.size() - 1).setDividerShow(true);

                navigationChildren.put("PurchasesKey", purchasesList);
            } else {

                if (!navigationItems.isEmpty()) {
                    for (int i = 0; i < navigationItems.size(); i++) {
                        if (navigationItems.get(i).getTitle_key().equals("PurchasesKey")) {
                            navigationItems.remove(navigationItems.get(i));
                            break;
                        }
                    }
                }
            }
            if (!itemsList.isEmpty()) {
                itemsList.get(itemsList.size() - 1).setDividerShow(true);
                navigationChildren.put("ItemsTitleKey", itemsList);
            } else {
                if (!navigationItems.isEmpty()) {
                    for (int i = 0; i < navigationItems.size(); i++) {
                        if (navigationItems.get(i).getTitle_key().equals("ItemsTitleKey")) {
                            navigationItems.remove(navigationItems.get(i));
                            break;
                        }
                    }
                }

            }
            navigationAdapter.replaceData(navigationItems, navigationChildren);

            // A DashboardMenuBottomSheet open under "FloatingButtonDialog" is dismissed on every
            // rebuild, including the refresh when the drawer opens.
            if (getSupportFragmentManager().findFragmentByTag("FloatingButtonDialog") instanceof DashboardMenuBottomSheet) {
                DashboardMenuBottomSheet menuFrag = (DashboardMenuBottomSheet) getSupportFragmentManager().findFragmentByTag("FloatingButtonDialog");
                if (menuFrag != null && menuFrag.isAdded())
                    menuFrag.dismiss();
            }

            Fragment fragment;
            // Walks every child row. A selected row whose screen is no longer usable resets to the
            // dashboard; a selected settings row refreshes the SettingsFragment already shown; a
            // selected reports row re-attaches the ReportListFragment already shown.
            for (Map.Entry<String, List<NavigationModel>> entry : navigationChildren.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    for (int i = 0; i < entry.getValue().size(); i++) {
                        NavigationModel model1 = entry.getValue().get(i);

                        // Each clause ties one key to its own module number, and && binds tighter
                        // than ||, so a row triggers the reset only when it is selected, its
                        // canAccessScreen check fails and its module is disabled. Twelve keys are
                        // checked.
                        if (model1.getTitle_key().equals("InvoicesKey") && model1.isSelected() && !canAccessScreen("InvoicesKey") && !AllFunction.isModuleEnabled(1) || model1.getTitle_key().equals("SalesReceiptsKey") && model1.isSelected() && !canAccessScreen("SalesReceiptsKey") && !AllFunction.isModuleEnabled(14) || model1.getTitle_key().equals("ProformaInvoicesKey") && model1.isSelected() && !canAccessScreen("ProformaInvoicesKey") && !AllFunction.isModuleEnabled(13) || model1.getTitle_key().equals("EstimatesKey") && model1.isSelected() && !canAccessScreen("EstimatesKey") && !AllFunction.isModuleEnabled(2) || model1.getTitle_key().equals("DCsTitleKey") && model1.isSelected() && !canAccessScreen("DCsTitleKey") && !AllFunction.isModuleEnabled(16) || model1.getTitle_key().equals("PurchaseKey") && model1.isSelected() && !canAccessScreen("PurchaseKey") && !AllFunction.isModuleEnabled(3) || model1.getTitle_key().equals("BillsTitleKey") && model1.isSelected() && !canAccessScreen("BillsTitleKey") && !AllFunction.isModuleEnabled(17) || model1.getTitle_key().equals("PaymentMadeTitleKey") && model1.isSelected() && !canAccessScreen("PaymentMadeTitleKey") && !AllFunction.isModuleEnabled(19) || model1.getTitle_key().equals("DebitNotesTitleKey") && model1.isSelected() && !canAccessScreen("DebitNotesTitleKey") && !AllFunction.isModuleEnabled(18) || model1.getTitle_key().equals("CreditNotesKey") && model1.isSelected() && !canAccessScreen("CreditNotesKey") && !AllFunction.isModuleEnabled(4) || model1.getTitle_key().equals("ExpensesKey") && model1.isSelected() && !canAccessScreen("ExpensesKey") && !AllFunction.isModuleEnabled(11) || model1.getTitle_key().equals("TimeLogsKey") && model1.isSelected() && !canAccessScreen("TimeLogsKey") && !AllFunction.isModuleEnabled(6)) {
                            resetToDashboard();
                        } else if (model1.getTitle_key().equals("SettingsKey") && model1.isSelected()) {
                            if (getSupportFragmentManager().findFragmentByTag("MainNavigation") instanceof SettingsFragment) {
                                fragment = getSupportFragmentManager().findFragmentByTag("MainNavigation");
                                if (fragment instanceof SettingsFragment) {
                                    SettingsFragment frag = (SettingsFragment) fragment;
                                    frag.refreshSettings();
                                }
                            }
                        } else if (model1.getTitle_key().equals("ReportsTitleKey") && model1.isSelected() && (getSupportFragmentManager().findFragmentByTag("MainNavigation") instanceof ReportListFragment)) {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            Fragment reportFragment = getSupportFragmentManager().findFragmentByTag("MainNavigation");
                            if (reportFragment != null) {
                                ft.detach(reportFragment);
                                ft.attach(reportFragment);
                                ft.commitAllowingStateLoss();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adapter callback for a top-level row; the position indexes navigationItems.
     */
    private void onNavIndexClicked(int position) {
        navigateToKey(navigationItems.get(position).getTitle_key(), "", "");
    }

    /**
     * Locks the drawer closed, makes the key current, rebuilds the menu with it selected and opens
     * the screen 50 ms later. openScreenForKey unlocks the drawer at its end for known and unknown
     * keys alike. The title set here stays only for keys whose case does not set its own.
     */
    public void navigateToKey(String key, String pkey, String pKeyDC) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        currentTitle = getString(R.string.app_name);
        currentNavKey = key;
        buildNavigationMenu(key);

        new Handler().postDelayed(() -> openScreenForKey(key, pkey, pKeyDC), 50);

        // This closes the drawer only when it is open.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Without owner plan 1 every key is allowed here, and openScreenForKey shows the
     * no-subscription alert instead. With it, a key is refused when its access level is hidden()
     * or its module is disabled; POS also drops estimates, delivery challans, projects and time
     * logs, and the time tracker drops products. Reports compare against none(), and unlisted keys
     * are allowed.
     */
    public boolean canAccessScreen(String key) {
        boolean isAvailablePlan = AppConstants.userPlan.getOwnerPlan() == 1;
        if (!isAvailablePlan) return true;

        switch (key) {
            case "InvoicesKey":
                return AppConstants.userPlan.getInvoice() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(1);
            case "EstimatesKey":
                return AppConstants.userPlan.getEstimate() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(2) && !getPackageName().equals("com.evdedor.posandroid");
            case "PurchaseKey":
                return AppConstants.userPlan.getPo() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(3);
            case "DebitNotesTitleKey":
                return AppConstants.userPlan.getBill() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(18);
            case "BillsTitleKey":
                return AppConstants.userPlan.getBill() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(17);
            case "PaymentMadeTitleKey":
                return AppConstants.userPlan.getBill() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(19);
            case "CreditNotesKey":
                return AppConstants.userPlan.getCreditNote() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(4);
            case "SalesReceiptsKey":
                return AppConstants.userPlan.getSales() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(14);
            case "ProformaInvoicesKey":
                return AppConstants.userPlan.getProforma() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(13);
            case "CustomersKey":
            case "VendorsKey":
            case "PeoplesKey":
                return AppConstants.userPlan.getContact() != AccessLevel.INSTANCE.hidden();
            case "ProductsKey":
                return !getPackageName().equals("com.evdedor.timetracker") && AppConstants.userPlan.getProduct() != AccessLevel.INSTANCE.hidden();
            case "ProjectsKey":
                return !getPackageName().equals("com.evdedor.posandroid") && AppConstants.userPlan.getProject_task() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(27);
            case "TimeLogsKey":
                return AppConstants.userPlan.getTimeLog() != AccessLevel.INSTANCE.hidden() && !getPackageName().equals("com.evdedor.posandroid") && AllFunction.isModuleEnabled(6);
            case "ExpensesKey":
                return AppConstants.userPlan.getExpense() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(11);
            case "DCsTitleKey":
                return AppConstants.userPlan.getDeliverychallan() != AccessLevel.INSTANCE.hidden() && AllFunction.isModuleEnabled(16) && !getPackageName().equals("com.evdedor.posandroid");
            case "ReportsTitleKey":
                return AppConstants.userPlan.getReports() != AccessLevel.INSTANCE.none();
            case "TeamKey": {
                SyncDataService dataService = new SyncDataService(this);
                dataService.ensureInitialized();
                // The team row needs the "module_team" setting to be 1 and the current user to be
                // the owner; the service cache is cleared before returning.
                boolean isAvailablePlan1 = dataService.getIntSetting(0, 2, "module_team") == 1 && AppConstants.userPlan.getOwnerID() == AppConstants.userPlan.getUserID();
                dataService.clearCache();
                return isAvailablePlan1;
            }
        }

        return true;
    }

    /**
     * These action rows never stay highlighted. POS lists "ShareThisAppKey" where other packages
     * list "GetHelpKey", so in POS the help row can be selected and the share row cannot, and the
     * reverse elsewhere.
     */
    private boolean isNavItemSelectable(String key) {
        if (getPackageName().equalsIgnoreCase("com.evdedor.posandroid"))
            return !key.equals("Try&DaysFreeKey") && !key.equals("ShareThisAppKey") && !key.equals("ContactSupportKey") && !key.equals("RateUsKey") && !key.equals("VersionKey") && !key.equals("TeamKey");

        return !key.equals("Try&DaysFreeKey") && !key.equals("GetHelpKey") && !key.equals("ContactSupportKey") && !key.equals("RateUsKey") && !key.equals("VersionKey") && !key.equals("TeamKey");
    }

    /**
     * Opens the screen for a key. Most screen cases need owner plan 1 and otherwise show the
     * no-subscription alert; each sets currentTitle and currentSubtitle, builds the fragment with
     * its arguments, shows it and hides the contact header and filter bar. Dashboard, settings and
     * checkout are not plan-gated, and the action keys start dialogs, intents or other activities
     * instead of a fragment.
     */
    private void openScreenForKey(String key, String pkey, String pKeyDC) {
        switch (key) {
            case "InvoicesKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    if (getPackageName().equals("com.evdedor.posandroid")) {
                        // The chained assignment gives the subtitle the same text, so
                        // onActivityResult takes its non-empty-subtitle path for contact results
                        // on this screen.
                        currentSubtitle = currentTitle = prefs.getString("InvoicesKey", "Orders");
                        currentFragment = new OrderSelection();
                        showFragmentWithTitle(currentFragment, currentTitle);
                        contactSelectionLayout.setVisibility(View.GONE);
                        setBottomBarVisibility(View.GONE);
                    } else {
                        currentTitle = prefs.getString("InvoicesKey", "Invoices");
                        Bundle bundle = new Bundle();
                        // The category number is the same one canAccessScreen passes to
                        // isModuleEnabled for this key, and the other document lists follow that
                        // pattern. duplicatePk and isDCPk come from the duplicate-item broadcast;
                        // drawer navigation passes empty strings.
                        bundle.putInt("category", 1);
                        bundle.putBoolean("isFilterVisible", true);
                        bundle.putString("duplicatePk", pkey);
                        bundle.putString("isDCPk", pKeyDC);
                        currentSubtitle = "";
                        currentFragment = new InvoiceListFragment();
                        currentFragment.setArguments(bundle);
                        showFragmentWithTitle(currentFragment, currentTitle);
                        contactSelectionLayout.setVisibility(View.GONE);
                        setBottomBarVisibility(View.GONE);
                    }
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "DashBoardKey":
                currentTitle = "";
                currentSubtitle = "";
                currentFragment = new DashboardFragment();
                showFragmentWithTitle(currentFragment, currentTitle);
                contactSelectionLayout.setVisibility(View.GONE);
                new Handler().postDelayed(this::showFilterBarAfterDashboard, 500);
                break;
            case "CompaniesKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    if (getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) {
                        currentSubtitle = currentTitle = prefs.getString("CompaniesKey", "Companies");
                        currentFragment = new CompaniesFragment();
                        showFragmentWithTitle(currentFragment, currentTitle);
                        contactSelectionLayout.setVisibility(View.GONE);
                        setBottomBarVisibility(View.GONE);
                    } else {
                        currentSubtitle = currentTitle = prefs.getString("CompaniesKey", "Companies");
                        currentFragment = new CompaniesFragment();
                        showFragmentWithTitle(currentFragment, currentTitle);
                        contactSelectionLayout.setVisibility(View.GONE);
                        setBottomBarVisibility(View.GONE);
                    }
                } else {
                    showNoSubscriptionAlert();
                }

                break;
            case "CustomersKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("CustomersKey", "Customers");
                    currentSubtitle = "";
                    currentFragment = new ContactListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 0);
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "VendorsKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("VendorsKey", "Vendors");
                    currentSubtitle = "";
                    currentFragment = new ContactListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 1);
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }

                break;
            // The title stays empty and the contact header shows the type instead:
            // showContactsHeader runs 250 ms later, just before the 265 ms fragment swap, and
            // reads contactsCategory for its text.
            case "PeoplesKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = "";
                    currentSubtitle = "";
                    currentFragment = new ContactListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", contactsCategory);
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);

                    new Handler().postDelayed(this::showContactsHeader, 250);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "EstimatesKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("EstimatesKey", "Estimates");
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 2);
                    bundle.putBoolean("isFilterVisible", true);
                    bundle.putString("duplicatePk", pkey);
                    currentSubtitle = "";
                    currentFragment = new InvoiceListFragment();
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "DebitNotesTitleKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("DebitNotesTitleKey", "Debit Notes");
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 18);
                    bundle.putBoolean("isFilterVisible", true);
                    bundle.putString("duplicatePk", pkey);
                    currentSubtitle = "";
                    currentFragment = new InvoiceListFragment();
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }

                break;
            case "BillsTitleKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("BillsTitleKey", "Bills");
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 17);
                    bundle.putBoolean("isFilterVisible", true);
                    bundle.putString("duplicatePk", pkey);
                    bundle.putString("isDCPk", pKeyDC);
                    currentSubtitle = "";
                    currentFragment = new InvoiceListFragment();
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }

                break;
            case "PaymentMadeTitleKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    // Title and subtitle are the fixed text "Payment Made" rather than a pref
                    // lookup; category and comingFrom are both 19.
                    currentTitle = "Payment Made";
                    currentSubtitle = "Payment Made";
                    Bundle billBundle = new Bundle();
                    billBundle.putInt("category", 19);
                    billBundle.putInt("comingFrom", 19);
                    currentFragment = new PaymentFragment();
                    currentFragment.setArguments(billBundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }

                break;
            case "PurchaseKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("PurchaseKey", "Purchase Orders");
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 3);
                    bundle.putBoolean("isFilterVisible", true);
                    bundle.putString("duplicatePk", pkey);
                    currentSubtitle = "";
                    currentFragment = new InvoiceListFragment();
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "PaymentReceivedTitleKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    // Empty title and subtitle, with category 0 for PaymentFragment, where the
                    // payment-made case above passes 19.
                    currentTitle = "";
                    currentSubtitle = "";
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 0);
                    currentFragment = new PaymentFragment();
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "CreditNotesKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("CreditNotesKey", "Credit Notes");
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 4);
                    bundle.putBoolean("isFilterVisible", true);
                    bundle.putString("duplicatePk", pkey);
                    currentSubtitle = "";
                    currentFragment = new InvoiceListFragment();
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "DCsTitleKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("DCsTitleKey", "Delivery Challans");
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 16);
                    bundle.putBoolean("isFilterVisible", true);
                    bundle.putString("duplicatePk", pkey);
                    currentSubtitle = "";
                    currentFragment = new InvoiceListFragment();
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "ExpensesKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("ExpensesKey", "Expenses");
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 11);
                    bundle.putBoolean("isFilterVisible", true);
                    bundle.putString("duplicatePk", pkey);
                    currentSubtitle = "";
                    currentFragment = new InvoiceListFragment();
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "ProductsKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("ProductsKey", "Products");
                    currentSubtitle = currentTitle;
                    currentFragment = new ProductListFragment();
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }

                break;
            case "TimeLogsKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("TimeLogsKey", "Time Logs");
                    currentSubtitle = "";
                    currentFragment = new TimelogListFragment();
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }

                break;
            case "ProjectsKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("ProjectsKey", "Projects");
                    currentSubtitle = "";
                    currentFragment = new ProjectListFragment();
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }

                break;
            case "ServicesTitleKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("ServicesTitleKey", "Services");
                    // Services reuse TaskListFragment with comingFrom "servicesList" and empty
                    // people and project fields.
                    currentFragment = new TaskListFragment();
                    Bundle taskBundle = new Bundle();
                    taskBundle.putString("peoplePk", "");
                    taskBundle.putString("comingFrom", "servicesList");
                    taskBundle.putString("projectPk", "");
                    taskBundle.putString("projectName", "");
                    taskBundle.putString("taskPosition", "");
                    taskBundle.putBoolean("fromViewMode", false);
                    currentFragment.setArguments(taskBundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }

                break;
            case "ReportsTitleKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    // The report position and title in AppConstants are cleared before the report
                    // list opens.
                    AppConstants.reportPosition = 0;
                    AppConstants.reportTitle = "";
                    currentTitle = getString(R.string.nav_home);
                    currentSubtitle = "";
                    currentFragment = new ReportListFragment();
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "TeamKey":
                // Reloads companyList without touching the toolbar, so the empty check below sees
                // the current companies.
                loadCompanies(false);

                // The team screen needs the "sync_status" pref; without it an alert offers to open
                // settings. With it, a user-count plan check follows: over the limit shows the
                // upgrade alert with "team" as source and a Support alternate button, no company
                // shows the setup alert, and otherwise the plan's company id is stored in
                // "memberCompanyId" before the team screen opens.
                if (prefs.getBoolean("sync_status", false)) {
                    if (AllFunction.isWithinPlanLimit(MainActivity.this, 0, 0, "user")) {
                        if (companyList == null || companyList.isEmpty()) {

                            functions.showAlertDialog(this, prefs.getString("AlertKey", "Alert"), prefs.getString("SetupCompanyKey", "Kindly first setup company info"), prefs.getString("SetupKey", "Setup"), "no", false, false, "no", (dialog, id) -> openCompanyFromDialog(dialog, id), null, null, false);

                        } else {
                            prefs.edit().putString("memberCompanyId", AppConstants.userPlan.getCompanyID()).apply();
                            Intent intent = new Intent(this, TeamActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        }
                    } else {
                        AppConstants.upgradeSource = "team";
                        showUpgradeAlert(prefs.getString("SupportTitleKey", "Support"));
                    }

                } else {
                    functions.showAlertDialog(appContext, prefs.getString("AlertKey", "Alert"), prefs.getString("MultiUserMoonSyncKey", "To access multi-users support, you are required to enable MoonSync from settings."), prefs.getString("SettingsKey", "Settings"), prefs.getString("CancelKey", "Cancel"), false, true, "no", (dialog, id) -> openSettingsFromAlert(dialog, id), (dialog, id) -> cancelTeamDialog(dialog, id), null, false);
                }

                break;
            case "ContactSupportKey":
                // Only asks for storage permissions here; the support sheet opens from
                // onActivityResult when a 9999 result with data arrives while supportActionType is
                // 2.
                supportActionType = 2;
                functions.checkPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case "RateUsKey":
                // Opens the store page for this package name; without a network an alert is shown
                // instead.
                if (AllFunction.isNetworkAvailable(this)) {
                    final String appPackageName = getPackageName();
                    String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
                    Intent i = new Intent(Intent.ACTION_VIEW, (Uri.parse(url)));
                    startActivity(i);
                } else {
                    functions.showAlertDialog(this, prefs.getString("AlertKey", "Alert"), getString(R.string.No_Internet_Connectivity), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, id) -> cancelNoInternetDialog(dialog, id), null, null, false);
                }
                break;
            case "ShareThisAppKey":
                AllFunction.logEvent(this, AnalyticsEvents.INSTANCE.shareApp());
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The referrer is URL-encoded: "utm_source%3Dshareapp" decodes to
                // "utm_source=shareapp", which readInstallReferrer would split into that key and
                // value after an install.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nCheck out this amazing app:\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=utm_source%3Dshareapp\n\n");
                startActivity(Intent.createChooser(sendIntent, "choose one"));
                break;
            case "Try&DaysFreeKey":
                // No purchase found and "HasSubscription" "0" means not subscribed: the time
                // tracker opens the store page of the "com.evdedor.miandroid" package, and other
                // packages go to the online purchase flow or the plan screen with purchase 1.
                // Subscribed users reach UpgradeSettings with isFor 1 once a company exists, and
                // otherwise get the setup alert.
                if (!prefs.getBoolean("purchase_found", false) && prefs.getString("HasSubscription", "0").equalsIgnoreCase("0")) {
                    if (getPackageName().equals("com.evdedor.timetracker")) {
                        AllFunction.logEvent(this, AnalyticsEvents.INSTANCE.startInvoicing());
                        String uri = "https://play.google.com/store/apps/details?id=com.evdedor.miandroid";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    } else {
                        if (AppConstants.isOnlinePurchaseEnabled)
                            startPurchaseFlow();
                        else {
                            Intent intent = new Intent(this, PlanSubsciptionTimeTracker.class);
                            intent.putExtra("purchase", 1);
                            startActivity(intent);
                        }
                    }
                } else {
                    if (getPackageName().equals("com.evdedor.timetracker")) {
                        AllFunction.logEvent(this, AnalyticsEvents.INSTANCE.startInvoicing());
                        String uri = "https://play.google.com/store/apps/details?id=com.evdedor.miandroid";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    } else {
                        if (companyList.isEmpty()) {
                            functions.showAlertDialog(this, prefs.getString("AlertKey", "Alert"), prefs.getString("SetupCompanyKey", "Kindly first setup company info"), prefs.getString("SetupKey", "Setup"), "no", false, false, "no", (dialog, id) -> openCompanyForResult(dialog, id), null, null, false);
                        } else {
                            Intent intent = new Intent(MainActivity.this, UpgradeSettings.class);
                            intent.putExtra("isFor", 1);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case "SettingsKey":
                // Settings opens without a plan check.
                currentSubtitle = currentTitle = getString(R.string.nav_settings);
                currentFragment = new SettingsFragment();
                showFragmentWithTitle(currentFragment, currentTitle);
                contactSelectionLayout.setVisibility(View.GONE);
                setBottomBarVisibility(View.GONE);
                break;
            case "CheckoutTitleKey":
                // Checkout opens without a plan check and without arguments; the duplicate-item
                // broadcast reaches it from "IS_FROM_CHECKOUT".
                currentSubtitle = currentTitle = prefs.getString("CheckoutTitleKey", "Checkout");
                currentFragment = new CheckoutFragment();
                showFragmentWithTitle(currentFragment, currentTitle);
                contactSelectionLayout.setVisibility(View.GONE);
                setBottomBarVisibility(View.GONE);
                break;
            case "SalesReceiptsKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("SalesReceiptsKey", "Sales Receipts");
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 14);
                    bundle.putBoolean("isFilterVisible", true);
                    bundle.putString("duplicatePk", pkey);
                    currentSubtitle = "";
                    currentFragment = new InvoiceListFragment();
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            case "ProformaInvoicesKey":
                if (AppConstants.userPlan.getOwnerPlan() == 1) {
                    currentTitle = prefs.getString("ProformaInvoicesKey", "Proforma Invoices");
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", 13);
                    bundle.putBoolean("isFilterVisible", true);
                    bundle.putString("duplicatePk", pkey);
                    currentSubtitle = "";
                    currentFragment = new InvoiceListFragment();
                    currentFragment.setArguments(bundle);
                    showFragmentWithTitle(currentFragment, currentTitle);
                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.GONE);
                } else {
                    showNoSubscriptionAlert();
                }
                break;
            default:
                break;
        }
        // Unlocks the drawer that navigateToKey locked, after every key including the action keys
        // and unknown ones.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Sends option 0 to the registered listener; with none registered the tap does nothing.
     */
    private void onFilterClicked(View view) {
        if (optionListener != null) optionListener.onOptionSelected(0);
    }

    /**
     * Opens a blank company form through intentResultHelper with code 78; only RESULT_OK refreshes
     * companies and the dashboard.
     */
    private void onCompanyAddFromDialog(DialogInterface dialog, int id) {
        Intent intent = new Intent(MainActivity.this, CompanyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("PK", "");
        intent.putExtra("isDetail", false);

        intentResultHelper.launch(78, intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK) refreshCompanyData();
        });
    }

    /**
     * Uses startActivityForResult with 78, so the result arrives in onActivityResult, whose 78
     * branch refreshes companies on RESULT_OK.
     */
    private void openCompanyForResult(DialogInterface dialog, int id) {
        Intent intent = new Intent(MainActivity.this, CompanyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("PK", "");
        intent.putExtra("isDetail", false);
        startActivityForResult(intent, 78);
    }

    /**
     * Logs the no-subscription event with "<type>" replaced by "user".
     */
    private void showNoSubscriptionAlert() {
        functions.showAlertDialog(this, prefs.getString("AlertKey", "Alert"), prefs.getString("AllFeaturesUnlimitedGoldKey", "No active subscription plan found, contact to company owner"), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, id) -> cancelNoSubscriptionDialog(dialog, id), null, null, false);
        AllFunction.logEvent(AllFunction.applicationContext, AnalyticsEvents.INSTANCE.noSubscription().replace("<type>", "user"));
    }

    /**
     * Reads the phone rows for one contact and keeps three numbers in AppConstants. Mobile and
     * home numbers overwrite, so with two mobiles the later row wins; a home or work fax fills the
     * work phone only while it is still empty, so the first fax wins. Work and other numbers are
     * skipped.
     */
    public void loadContactPhones(String contactId) {
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);

        while (phones.moveToNext()) {
            int phoneType = phones.getInt(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE));

            // Get the label for the phone type
            final String type;
            switch (phoneType) {
                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                    type = "Mobile";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                    type = "Home";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                    type = "Work";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                    type = "Home Fax";
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                    type = "Work Fax";
                    break;
                default:
                    type = "Other";
                    break;
            }
            switch (type) {
                case "Mobile":
                    AppConstants.contactMobile = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    break;
                case "Home Fax":
                case "Work Fax":
                    if (AppConstants.contactWorkPhone.equalsIgnoreCase(""))
                        AppConstants.contactWorkPhone = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    break;
                case "Home":
                    AppConstants.contactHomePhone = (phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    break;
            }
        }
        phones.close();
    }

    /**
     * Starts the purchase chain: PurchaseChecker2 connects the billing client, its result goes to
     * PurchaseChecker in onFilterClickedAsync, and handleSyncStatus then reloads or syncs
     * companies by response code.
     */
    public void startSyncCheck() {
        new PurchaseChecker2(getApplicationContext(), (responseCode, message, syncTokenId) -> {
            onFilterClickedAsync(responseCode, message, syncTokenId);
        }).connectBillingClient();
    }

    /**
     * Sets the bar label for the chosen date filter. Only a custom range shows real dates,
     * formatted as fromDate "To" toDate in that order; any unknown choice shows "All".
     */
    public void updateDateFilterLabel(String selectedDate, long fromDate, long toDate, String formateValue, String dateFormate) {
        if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_daterange))) {
            // Both ends use the same format arguments and are joined by the "EmailToKey" text,
            // "To" by default.
            dateFilterText.setText(AllFunction.formatDate(fromDate, 2, 1, 0, false, formateValue, dateFormate) + " " + prefs.getString("EmailToKey", "To") + " " + AllFunction.formatDate(toDate, 2, 1, 0, false, formateValue, dateFormate));
        } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_today))) {
            dateFilterText.setText(prefs.getString("TodayKey", "Today"));
        } else {
            if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_thisweek))) {
                dateFilterText.setText(prefs.getString("FilterThisWeek", "This Week"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_lastweek))) {
                dateFilterText.setText(prefs.getString("FilterLastWeekKey", "Last Week"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_thismonth))) {
                dateFilterText.setText(prefs.getString("FilterThisMonth", "This Month"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_lastmonth))) {
                dateFilterText.setText(prefs.getString("FilterLastMonthKey", "Last Month"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_thisquarter))) {
                dateFilterText.setText(prefs.getString("FilterThisQuarter", "This Quarter"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_lastquarter))) {
                dateFilterText.setText(prefs.getString("FilterLastQuarter", "Last Quarter"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_pastsizmonths))) {
                dateFilterText.setText(prefs.getString("Last6MonthKey", "Last 6 Months"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_last30days))) {
                dateFilterText.setText(prefs.getString("Last30DaysKey", "Last 30 Days"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_last90days))) {
                dateFilterText.setText(prefs.getString("Last90daysKey", "Last 90 Days"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_past12months))) {
                dateFilterText.setText(prefs.getString("LastTwelveMonthTitleKey", "Last 12 Months"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_thisyear))) {
                dateFilterText.setText(prefs.getString("FilterYear", "This Year"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_thisfinancialyear))) {
                dateFilterText.setText(prefs.getString("FilterFinancialYear", "This Financial Year"));
            } else if (selectedDate.equalsIgnoreCase(getResources().getString(R.string.menu_lastfinancialyear))) {
                dateFilterText.setText(prefs.getString("FilterLastFinancialYearKey", "Last Financial Year"));
            } else {
                dateFilterText.setText(prefs.getString("AllKey", "All"));
            }
        }
    }

    private void loadDefaultCompanyName() {
        // Looks up the current company in "ONE" mode, using id "1" when the pref is missing; the
        // name stays unchanged when nothing is found. The value is getCompanyAddress, the field
        // loadCompanies sorts by.
        ArrayList<CompanyProfile> companies = new CompanyDetailLoader().getCompanyDetails(this, prefs.getString(AppConstants.currentCompanyKey, "1"), "ONE");

        if (!companies.isEmpty())
            defaultCompanyName = companies.get(0).getCompanyAddress();
    }

    /**
     * Opens a blank company form without waiting for a result, so nothing here refreshes when it
     * closes.
     */
    private void openCompanyFromDialog(DialogInterface dialog, int id) {
        Intent intent = new Intent(MainActivity.this, CompanyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("PK", "");
        intent.putExtra("isDetail", false);

        startActivity(intent);
    }

    /**
     * Cancels the alert and opens settings directly, without navigateToKey's drawer lock or 50 ms
     * delay.
     */
    private void openSettingsFromAlert(DialogInterface dialog, int id) {
        dialog.cancel();
        currentNavKey = "SettingsKey";
        buildNavigationMenu("SettingsKey");
        currentSubtitle = currentTitle = getString(R.string.nav_settings);
        currentFragment = new SettingsFragment();
        showFragmentWithTitle(currentFragment, currentTitle);
        contactSelectionLayout.setVisibility(View.GONE);
        setBottomBarVisibility(View.GONE);
    }

    /**
     * A user id of "0", or none stored, shows the login-required alert; no company shows the setup
     * alert; otherwise the online plan screen opens and its result returns to onOnlinePlanResult.
     */
    public void startPurchaseFlow() {
        if (prefs.getString("current_user_id", "0").equalsIgnoreCase("0")) {
            showLoginRequiredAlert();
        } else {
            if (companyList.isEmpty()) {
                functions.showAlertDialog(this, prefs.getString("AlertKey", "Alert"), prefs.getString("SetupCompanyKey", "Kindly first setup company info"), prefs.getString("SetupKey", "Setup"), "no", false, false, "no", (dialog, id) -> onCompanyAddFromDialog(dialog, id), null, null, false);
            } else {
                Intent intent = new Intent(this, OnlinePlanPurchaseActivity.class);
                onlinePlanLauncher.launch(intent);
            }
        }

    }

    public void saveCurrencySymbol(String symbol) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CURRENCY_SYMBOL", symbol);
        editor.apply();
    }

    private void saveCurrencyCode(String code) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CURRENCY_CODE", code);
        editor.apply();
    }

    /**
     * Reloads companies with the toolbar update, then refreshes the dashboard when it is the added
     * fragment in the container. A DashboardFragment there that is not added is asked through
     * option 1 of optionListener instead.
     */
    private void refreshCompanyData() {
        loadCompanies(true);
        Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.container_body);

        if (activeFragment instanceof DashboardFragment) {
            DashboardFragment dashboard = (DashboardFragment) activeFragment;
            if (dashboard != null && dashboard.isAdded()) {
                dashboard.refreshDashboard();
            } else {
                optionListener.onOptionSelected(1);
            }
        }
    }

    /**
     * Called after the name, phone, email and address lookups filled the contact fields in
     * AppConstants; the import flag is set before the contact screen opens with empty keys.
     */
    private void openNewContact() {
        AppConstants.isContactImported = true;
        Intent intent = new Intent(this, ContactActivity.class);
        intent.putExtra("peoplePk", "");
        intent.putExtra("selectedContactType", 0);
        intent.putExtra("statusFilter", "");
        intent.putExtra("isDetail", false);
        startActivity(intent);
    }

    /**
     * Needs a network. Passes the stored email when there is one and two session strings to the
     * chat SDK, then opens its chat screen; without a network an alert is shown.
     */
    private void openLiveChat(View view) {

        if (AllFunction.isNetworkAvailable(this)) {

            if (!prefs.getString("current_user_email", "").equals("")) {
                Crisp.setUserEmail(prefs.getString("current_user_email", ""));
            }
            Crisp.setSessionString("version", "7.6.1");
            Crisp.setSessionString("app", AllFunction.getAppName(this));
            Intent intent = new Intent(this, ChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);

        } else {
            functions.showAlertDialog(appContext, prefs.getString("AlertKey", "Alert"), prefs.getString("NetworkErrorKeyMessage", "The Internet connection not available."), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, id) -> cancelChatNetworkDialog(dialog, id), null, null, false);
        }
    }

    private void showFilterBarAfterDashboard() {
        setBottomBarVisibility(View.VISIBLE);
    }

    /**
     * Shows the contact header with the filter bar hidden, titled by contactsCategory: 0 is
     * customers, anything else vendors.
     */
    private void showContactsHeader() {
        contactSelectionLayout.setVisibility(View.VISIBLE);
        setBottomBarVisibility(View.GONE);
        if (contactsCategory == 0) {
            Log.e("HomeTitleUpdate", "Titlaeupdat==790");
            headerTitleText.setText(prefs.getString("CustomersKey", "Customers"));
        } else {
            Log.e("HomeTitleUpdate", "Titlaeupdat==793");
            headerTitleText.setText(prefs.getString("VendorsKey", "Vendors"));
        }
    }

    public void setContactSelectionVisibility(int visibility) {
        contactSelectionLayout.setVisibility(visibility);

    }

    /**
     * Added under the "LoginDialog" tag, which onActivityResult looks up for request code 1055,
     * with "isComingFromPurchase" set.
     */
    private void showLoginFragment() {
        Fragment loginFragment = new LoginDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComingFromPurchase", true);
        loginFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(loginFragment, "LoginDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Uses AllFunction.applicationContext as the dialog context; the OK button opens the login
     * dialog.
     */
    public void showLoginRequiredAlert() {
        functions.showAlertDialog(AllFunction.applicationContext, prefs.getString("AlertKey", "Alert"), prefs.getString("LoginrequeirMsgKey", "Login is required for this operation"), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, id) -> openLoginDialog(dialog, id), null, null, false);
    }

    /**
     * Cancels the alert and shows a new login dialog under the "LoginDialog" tag through the
     * fragment manager saved in onCreate.
     */
    private void openLoginDialog(DialogInterface dialog, int id) {
        dialog.cancel();
        LoginDialogFragment loginDialog = new LoginDialogFragment();
        if (!loginDialog.isAdded())
            loginDialog.show(fragmentManager, "LoginDialog");
    }

    /**
     * Dashboard callback that redraws the existing rows without rebuilding them.
     */
    @Override
    public void onRefreshNavigation() {
        navigationAdapter.notifyDataSetChanged();
    }

    /**
     * Opens projects directly for the dashboard, skipping navigateToKey's drawer lock and delay. A
     * "DashBoard" source adds "comingFromDashBoard" to the fragment arguments; isFromDashboard is
     * cleared at once, so it never carries over to a later call. Other activities passed in are
     * ignored.
     */
    @Override
    public void onProjectsRequested(Activity activity, String extra, String source) {
        if (activity instanceof MainActivity) {
            isFromDashboard = source.equals("DashBoard");
            currentNavKey = "ProjectsKey";
            buildNavigationMenu("ProjectsKey");
            currentTitle = getString(R.string.projects);
            currentSubtitle = "";
            currentFragment = new ProjectListFragment();
            if (isFromDashboard) {
                isFromDashboard = false;
                Bundle bundle = new Bundle();
                bundle.putString("comingFromDashBoard", "DashBoard");
                currentFragment.setArguments(bundle);
            }
            showFragmentWithTitle(currentFragment, currentTitle);
            contactSelectionLayout.setVisibility(View.GONE);
            setBottomBarVisibility(View.GONE);
        }
    }

    /**
     * Codes sent in this class: 0 for the filter tap, 1 for a refresh from refreshCompanyData, 2
     * for the summary tap.
     */
    public interface OptionListener {
        void onOptionSelected(int optionType);
    }

    /**
     * The title changes at once and the swap 265 ms later; each call posts its own swap, so after
     * rapid calls the last posted fragment ends up in the container.
     */
    public void showFragmentWithTitle(Fragment fragment, String title) {
        getSupportActionBar().setTitle(title);
        new Handler().postDelayed(() -> showFragment(fragment), 265);
    }

    /**
     * Replaces the container content. A dashboard shows the filter bar after another 265 ms, any
     * other fragment hides it at once; an exception from the transaction is printed and ignored.
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null) return;

        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Every main screen uses the tag "MainNavigation". Lookups with findFragmentByTag("MainNavigation")
            // in buildNavigationMenu depend on this tag.
            fragmentTransaction.replace(R.id.container_body, fragment, "MainNavigation");
            fragmentTransaction.commitAllowingStateLoss();
            if (fragment instanceof DashboardFragment)
                new Handler().postDelayed(this::showFilterBarAfterHome, 265);
            else
                setBottomBarVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFilterBarAfterHome() {
        setBottomBarVisibility(View.VISIBLE);
    }

    /**
     * The argument is the drawer indicator state: false shows the back word and marks a secondary
     * screen, true brings back the drawer icon and takes the shown fragment out of its selection
     * or edit mode. The first matching fragment type wins, and a report screen is replaced with a
     * new ReportListFragment.
     */
    public void setBackButtonMode(boolean isBackButton) {
        drawerToggle.setDrawerIndicatorEnabled(isBackButton);

        if (!isBackButton) {
            isSecondaryScreen = true;

            // The back button shows its word, as the drawer button does; a white theme needs a dark one.
            WordDrawable backWord = new WordDrawable(this, "Back");
            if (!prefs.getString("themeSelectedColor", "").equals(AllFunction.WHITE_THEME_COLOR))
                backWord.setTint(getResources().getColor(R.color.white));
            drawerToggle.setHomeAsUpIndicator(backWord);
            drawerToggle.setToolbarNavigationClickListener(this::onBackArrowClicked);
        } else {
            isSecondaryScreen = false;
            if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof PaymentFragment) {
                PaymentFragment fragment = (PaymentFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment != null)
                    fragment.exitSelectionMode();
            } else if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof InvoiceListFragment) {
                InvoiceListFragment fragment = (InvoiceListFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment != null) {
                    fragment.setSelectionMode(false, true);
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof ContactListFragment) {
                ContactListFragment fragment = (ContactListFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment != null) {
                    fragment.toggleSelectionMode(false, true);
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof ContactListFragment) {
                ContactListFragment fragment = (ContactListFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment != null) {
                    fragment.setEditMode(false, true);
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof TimelogListFragment) {
                TimelogListFragment fragment = (TimelogListFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment != null) {
                    fragment.toggleEditMode(false, true);
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof CompaniesFragment) {
                CompaniesFragment fragment = (CompaniesFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment != null) {
                    fragment.exitSelectionMode();
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof ProjectListFragment) {
                ProjectListFragment fragment = (ProjectListFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment != null) {
                    fragment.setEditMode(false, true);
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof ProductListFragment) {
                ProductListFragment fragment = (ProductListFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment != null) {
                    fragment.setEditMode(false);
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof ReportListFragment) {
                currentTitle = getString(R.string.nav_home);
                currentSubtitle = "";
                currentFragment = new ReportListFragment();
                showFragmentWithTitle(currentFragment, currentTitle);
                contactSelectionLayout.setVisibility(View.GONE);
                setBottomBarVisibility(View.GONE);
            }
        }

        // Redraws the toggle icon after the indicator change.
        drawerToggle.syncState();
    }

    /**
     * The back word in the toolbar returns the screen to drawer mode.
     */
    private void onBackArrowClicked(View v) {
        setBackButtonMode(true);
    }

    /**
     * Rewrites the contact header text and rebuilds the menu for the current key; runs from
     * onResume, the drawer opening and a company switch.
     */
    public void refreshTitleAndNav() {
        Log.e("HomeTitleUpdate", "Titlaeupdat==599");
        updateContactHeader();

        buildNavigationMenu(currentNavKey);
    }

    /**
     * Re-sends the launch intent's "message" extra as a "SHOW_ALERT" broadcast; onCreate posts it
     * 500 ms after an "open" value of "broadcast".
     */
    private void sendAlertBroadcast() {
        Intent alertIntent = new Intent("SHOW_ALERT");
        alertIntent.putExtra("message", getIntent().getStringExtra("message"));
        sendBroadcast(alertIntent);
    }

    /**
     * Reads the referrer only when the connection succeeded; an exception from the read is
     * printed.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                readInstallReferrer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs a network; the billing result comes back to handleRestoreResult.
     */
    private void startRestorePurchases() {
        if (AllFunction.isNetworkAvailable(this)) {
            new PurchaseChecker2(this, this::handleRestoreResult).connectBillingClient();
        } else {
            functions.showAlertDialog(this, prefs.getString("AlertKey", "Alert"), prefs.getString("NetworkErrorKeyMessage", "The Internet connection not available."), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, id) -> cancelNetworkErrorDialog(dialog, id), null, null, false);
        }
    }

    /**
     * "error" shows the restore error alert and an empty code the no-purchase alert, both run on
     * the UI thread since they show dialogs. Any other code refreshes the purchase status and
     * hands the details to PurchaseChecker, whose result is ignored.
     */
    private void handleRestoreResult(String responseCode, String message, String syncTokenId) {
        if (responseCode.equalsIgnoreCase("error")) {
            runOnUiThread(this::showRestoreErrorAlert);
        } else if (responseCode.equalsIgnoreCase("")) {
            runOnUiThread(this::showNoPurchaseAlert);
        } else {
            AllFunction.refreshPurchaseStatus(this);
            new PurchaseChecker(this, responseCode, message, syncTokenId, "true", true, (code, message1, syncTokenId1) -> ignoreRestoreValidation(code, message1, syncTokenId1));
        }
    }

    private static void ignoreRestoreValidation(int responseCode, String message, String syncTokenId) {
    }

    private void showRestoreErrorAlert() {
        functions.showAlertDialog(this, prefs.getString("RestorePurchaseKey", "Restore Purchases"), prefs.getString("ErrorInRestoreMsg", "Unable to restore purchases."), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, id) -> cancelRestoreErrorDialog(dialog, id), null, null, false);
    }

    private void showNoPurchaseAlert() {
        functions.showAlertDialog(this, prefs.getString("RestorePurchaseKey", "Restore Purchases"), prefs.getString("NotPurchaseMsg", "No purchases found with current Store ID."), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, id) -> cancelNoPurchaseDialog(dialog, id), null, null, false);
    }

    /**
     * Rebuilds the menu for the current key; called from setupDrawer and the permission receiver.
     */
    public void reloadNavigation() {
        buildNavigationMenu(currentNavKey);
    }

    /**
     * Unlike loadCountsFromDb, this also shows the chat button again when "live_chat" is not 0,
     * and passes true to the adapter. The cache is cleared on both paths.
     */
    public void refreshLiveChatState() {
        SyncDataService dataService = new SyncDataService(this);
        try {
            dataService.ensureInitialized();
            int iHideLiveChat = dataService.getIntSetting(0, 2, "live_chat");
            if (iHideLiveChat == 0) chatButton.setVisibility(View.GONE);
            else chatButton.setVisibility(View.VISIBLE);
            isLiveChatEnabled = iHideLiveChat == 0;
            navigationAdapter.setChatWithUsEnabled(!isLiveChatEnabled, true);
            dataService.clearCache();
        } catch (Exception e) {
            dataService.clearCache();
            e.printStackTrace();
        }
    }

    /**
     * Resolves the contact id from contactUri, then reads every postal row for it; each row
     * overwrites the five address fields in AppConstants, so the last row wins. Null columns
     * become empty strings.
     */
    private void retrieveContactAddress() {
        contactId = null;
        if (contactUri != null) {
            final Cursor cursor = getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
            if (cursor.moveToFirst())
                contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            cursor.close();

            Uri uri = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI;
            Cursor addressCursor = getContentResolver().query(uri, null, ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + "=" + contactId,
                    null, null);

            if (addressCursor != null)
                while (addressCursor.moveToNext()) {
                    String address = addressCursor.getString(addressCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
                    String city = addressCursor.getString(addressCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
                    String country = addressCursor.getString(addressCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
                    String state = addressCursor.getString(addressCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
                    String zipCode = addressCursor.getString(addressCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));

                    address = address == null ? "" : address;
                    city = city == null ? "" : city;
                    country = country == null ? "" : country;
                    state = state == null ? "" : state;
                    zipCode = zipCode == null ? "" : zipCode;

                    AppConstants.contactStreet = address;
                    AppConstants.contactCity = city;
                    AppConstants.contactRegion = state;
                    AppConstants.contactPostcode = zipCode;
                    AppConstants.contactCountry = country;
                }

            if (addressCursor != null) addressCursor.close();
        }
    }

    /**
     * Same id lookup as the address reader; every email row overwrites AppConstants.contactEmail,
     * so the last one wins, and a null value becomes "".
     */
    private void loadContactEmail() {
        contactId = null;
        if (contactUri != null) {
            Cursor cursor = getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID},
                    null, null, null);
            if (cursor.moveToFirst()) {
                contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            }
            cursor.close();

            Cursor emails = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);

            while (emails.moveToNext()) {
                String email = emails.getString(emails.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
                email = email == null ? "" : email;
                AppConstants.contactEmail = email;
            }
            emails.close();
        }
    }

    /**
     * Receives the PurchaseChecker2 result from startSyncCheck, validates it with PurchaseChecker
     * and passes the resulting code to handleSyncStatus.
     */
    private void onFilterClickedAsync(String responseCode, String message, String syncTokenId) {
        new PurchaseChecker(getApplicationContext(), responseCode, message, syncTokenId, "true", false, (responseCode1, message1, syncTokenId1) -> handleSyncStatus(responseCode1, message1, syncTokenId1));
    }

    /**
     * 200 starts loadCompaniesFromServer, 202 runs CompanySyncer first and then the same loader
     * through reloadCompanyList; other codes do nothing.
     */
    private void handleSyncStatus(int responseCode, String message, String syncTokenId) {
        switch (responseCode) {

            case 200: {
                loadCompaniesFromServer();
                break;
            }
            case 202: {
                syncAndLoadCompanies();
                break;
            }
            default:
                break;
        }
    }

    private void syncAndLoadCompanies() {
        new CompanySyncer(getApplicationContext(), false, this::reloadCompanyList);
    }

    /**
     * Resolves the id and hands it to loadContactPhones; any exception, including one from the
     * phone query, is only logged.
     */
    private void retrieveContactNumber() {

        try {
            contactId = null;
            if (contactUri != null) {
                Cursor cursor = getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID},
                        null, null, null);

                if (cursor.moveToFirst()) {
                    contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                }
                cursor.close();
                loadContactPhones(contactId);
            }
        } catch (Exception e) {
            Log.e("Contact", "retrieveContactNumber()----->" + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the layout inflates with it.
        AllFunction.applyLocale(this);
        // Clearing the flag makes the next getTheme call apply the stored theme style again.
        AppConstants.isThemeApplied = false;
        setContentView(R.layout.activity_main);
        Log.e("MainTHeme", "isDarkTheme=" + AllFunction.isSystemDarkTheme(this) + "==" + AllFunction.isDarkTheme(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            AppConstants.isSystemDarkMode = AllFunction.isSystemDarkTheme(this);

        StartupHelper.INSTANCE.init(this);
        appContext = MainActivity.this;
        fragmentManager = getSupportFragmentManager();
        actionBar = getSupportActionBar();

        toolbar = findViewById(R.id.toolbar);
        functions = new AllFunction(MainActivity.this);
        productHelper = new PlanProductResolver(this);

        setSupportActionBar(toolbar);
        contactSelectionLayout = findViewById(R.id.contactSelectionLayout);


        // Every later step reads prefs; getTheme may already have assigned the same file.
        prefs = getSharedPreferences("MI_Pref", MODE_PRIVATE);

        if (!prefs.getBoolean("sync_status", false)) {
            // Runs the first full sync while "sync_status" is not yet true.
            new InitialSyncTask(MainActivity.this).execute(new Void[0]);
        }

        final UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        lastNightMode = uiModeManager.getNightMode();
        intentResultHelper = new ActivityResultHelper(this);
        IntentFilter progressFilter = new IntentFilter("UPDATE_PROGRESS");
        // Every receiver here is not exported, on every Android version, so only this app's
        // broadcasts reach them.
        ContextCompat.registerReceiver(this, updateProgressReceiver, progressFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter progressSyncFilter = new IntentFilter("SHOW_PROGRESS");
        ContextCompat.registerReceiver(this, syncStatusReceiver, progressSyncFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter progressDialogFilter = new IntentFilter("SHOW_PROGRESS_DIALOG");
        ContextCompat.registerReceiver(this, progressDialogReceiver, progressDialogFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        //Register broadcast
        IntentFilter permissionFilter = new IntentFilter("PERMISSION_BROADCAST");
        ContextCompat.registerReceiver(this, permissionReceiver, permissionFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter forceLoginFilter = new IntentFilter("FORCE_LOGIN_BROADCAST");
        ContextCompat.registerReceiver(this, forceLoginReceiver, forceLoginFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter duplicateItemFilter = new IntentFilter("DUPLICATE_ITEM_RECEIVER");
        ContextCompat.registerReceiver(this, duplicateItemReceiver, duplicateItemFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // init runs here, after prefs and contactSelectionLayout are set and before
        // loadCompanies(true), which updates views that init binds.
        init();

        loadCompanies(true);

        referrerClient = InstallReferrerClient.newBuilder(this).build();
        // The connection result arrives later in onInstallReferrerSetupFinished.
        referrerClient.startConnection(this);

        String selectedColor = prefs.getString("themeSelectedColor", "");
        // Under the white theme the title is black and the menu word keeps its own tint; other
        // themes tint both the title and the word white.
        if (selectedColor.equals(AllFunction.WHITE_THEME_COLOR)) {

            toolbar.setTitleTextColor(getResources().getColor(R.color.black));
            // The drawer button shows its word in the title's colour.
            toolbar.setNavigationIcon(new WordDrawable(this, "Menu"));
        } else {
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            WordDrawable menuWord = new WordDrawable(this, "Menu");
            menuWord.setTint(getResources().getColor(R.color.white));
            toolbar.setNavigationIcon(menuWord);
        }

        initPreferences();
        // Only on a fresh start; after recreation the fragment manager restores the container and
        // no fragment is added here.
        if (savedInstanceState == null) {

            if (getIntent().getStringExtra("open") == null) {
                DashboardFragment dashboardFragment = new DashboardFragment();
                contactSelectionLayout.setVisibility(View.GONE);
                setBottomBarVisibility(View.VISIBLE);
                showFragmentWithTitle(dashboardFragment, "");

                // The POS promo sheet opens 1000 ms later only in the "com.evdedor.miandroid"
                // package, when neither the intent extra nor the pref is false; both default to
                // true.
                if (getIntent().getBooleanExtra(AppConstants.posPromoKey, true) && prefs.getBoolean(AppConstants.posPromoKey, true) && AllFunction.applicationContext.getPackageName().equals("com.evdedor.miandroid")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new PosPromoBottomSheet().show(getSupportFragmentManager(), "POSPromoBottomSheet");
                        }
                    }, 1000);
                }

            } else {

                if (getIntent().getStringExtra("open") != null) {
                    // A non-empty "offerName" is sent in an API request with type "3" before the
                    // chosen screen opens.
                    if (getIntent().getStringExtra("offerName") != null && !getIntent().getStringExtra("offerName").equalsIgnoreCase("")) {
                        HashMap<String, String> mapForOffer = new HashMap<>();
                        mapForOffer.put("offer_name", getIntent().getStringExtra("offerName"));
                        mapForOffer.put("type", "3");
                        new ApiRequest(MainActivity.this, mapForOffer, new OfferResponseHandler());
                    }

                    // "home", "setting", "payment" and "broadcast" are matched ignoring case; any
                    // other value opens no fragment.
                    if (getIntent().getStringExtra("open").equalsIgnoreCase("home")) {
                        DashboardFragment dashboardFragment = new DashboardFragment();
                        contactSelectionLayout.setVisibility(View.GONE);
                        setBottomBarVisibility(View.VISIBLE);
                        showFragmentWithTitle(dashboardFragment, "");

                    } else if (getIntent().getStringExtra("open").equalsIgnoreCase("setting")) {
                        contactSelectionLayout.setVisibility(View.GONE);
                        setBottomBarVisibility(View.GONE);
                        SettingsFragment settingsFragment = new SettingsFragment();
                        currentNavKey = "SettingsKey";
                        buildNavigationMenu("SettingsKey");
                        showFragmentWithTitle(settingsFragment, getString(R.string.nav_settings));
                    } else if (getIntent().getStringExtra("open").equalsIgnoreCase("payment")) {
                        contactSelectionLayout.setVisibility(View.GONE);
                        setBottomBarVisibility(View.GONE);
                        PaymentFragment paymentFragment = new PaymentFragment();
                        // The menu selects payments received, as in the "PaymentReceivedTitleKey"
                        // case, but the fragment gets no arguments.
                        currentNavKey = "PaymentReceivedTitleKey";
                        buildNavigationMenu("PaymentReceivedTitleKey");
                        showFragmentWithTitle(paymentFragment, "");
                    } else if (getIntent().getStringExtra("open").equalsIgnoreCase("broadcast")) {
                        DashboardFragment dashboardFragment = new DashboardFragment();
                        contactSelectionLayout.setVisibility(View.GONE);
                        setBottomBarVisibility(View.VISIBLE);
                        showFragmentWithTitle(dashboardFragment, "");
                        new Handler().postDelayed(this::sendAlertBroadcast, 500);
                    }

                }
            }
        }
        if (isFirstLaunch) {
            // shouldShowTimeTrackerPopup is evaluated first, so it stores the current time even
            // outside the time tracker package; the popup opens only in that package, after which
            // the time is stored again and the count increased and logged.
            if (shouldShowTimeTrackerPopup() && getPackageName().equals("com.evdedor.timetracker")) {
                startActivity(new Intent(this, ExploreMoonAppsActivity.class));
                long currentTimeMillis = new Date().getTime();
                prefs.edit().putLong("timeTrackerPopUpDate", currentTimeMillis).apply();
                incrementPopupCount(this);
                // "count" in the event name is replaced by the new total, e.g. 3 after the third
                // popup.
                AllFunction.logEvent(this, AnalyticsEvents.INSTANCE.explorePopup().replace("count", String.valueOf(getPopupCount(this))));
                Log.d("popup_count_key", String.valueOf(getPopupCount(this)));
                isFirstLaunch = false;
            }
        }

        // On Android 10 and later, in light mode the style matching the stored colour is written
        // back, then the AppCompat night mode follows isDarkTheme. Earlier versions only write
        // index 1 of the theme arrays when no colour is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {


            if (!AllFunction.isDarkTheme(AllFunction.applicationContext)) {
                for (int i = 0; i < ThemeConstants.themeColors.length; i++) {
                    if (ThemeConstants.themeColors[i].equals(prefs.getString("themeSelectedColor", "#007aff"))) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("themeColor", ThemeConstants.themeStyles[i]);
                        editor.putString("themeSelectedColor", ThemeConstants.themeColors[i]);
                        editor.apply();

                        break;
                    }
                }
            }

            AppConstants.isSystemDarkMode = AllFunction.isSystemDarkTheme(AllFunction.applicationContext);
            Log.e("MainTHeme", "isDarkTheme==============");
            Log.e("MainTHeme", "isDarkTheme=" + AllFunction.isSystemDarkTheme(this) + "==" + AllFunction.isDarkTheme(this));
            Log.e("MainTHeme", "themeColor=" + (prefs.getInt("themeColor", -1) == ThemeConstants.themeStyles[0]));
            Log.e("MainTHeme", "Constants.isSystemDarkMode=" + AppConstants.isSystemDarkMode);
            Log.e("MainTHeme", "SYSTEM_DEFAULT_SELECTED=" + prefs.getBoolean("systemDefaultSelected", false));
            Log.e("MainTHeme", "VERSION.SDK_INT >= Build.VERSION_CODES.Q=true");
            Log.e("MainTHeme", "isDarkModeTheme=" + (AllFunction.isDarkTheme(AllFunction.applicationContext)));
            Log.e("MainTHeme", "isDarkModeTheme2=" + (AllFunction.isDarkTheme(this)));
            Log.e("MainTHeme", "isDarkModeTheme2=" + (prefs.getString("themeSelectedColor", "").equals(AllFunction.WHITE_THEME_COLOR)));
            if (AllFunction.isDarkTheme(AllFunction.applicationContext)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } else if (prefs.getString("themeSelectedColor", "").isEmpty()) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("themeColor", ThemeConstants.themeStyles[1]);
            editor.putString("themeSelectedColor", ThemeConstants.themeColors[1]);
            editor.apply();
        }

        // registerForActivityResult must be called before the activity is started, which holds
        // here in onCreate.
        onlinePlanLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
            onOnlinePlanResult(result);
        });
    }

    /**
     * Adds one to the stored "popup_count_key" total, e.g. 2 becomes 3.
     */
    public void incrementPopupCount(Context context) {
        int currentCount = getPopupCount(context);
        prefs.edit().putInt("popup_count_key", currentCount + 1).apply();
    }

    private void showFilterBarAfterBack() {
        setBottomBarVisibility(View.VISIBLE);
    }

    public int getPopupCount(Context context) {
        return prefs.getInt("popup_count_key", 0);
    }

    /**
     * 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week. The first call finds 0 stored, so the
     * difference is the whole current time and the popup shows; each true result also stores the
     * current time.
     */
    private boolean shouldShowTimeTrackerPopup() {
        long currentTimeMillis = new Date().getTime();

        // Check if the difference between the current date and the last shown date is at least 7 days
        if ((currentTimeMillis - prefs.getLong("timeTrackerPopUpDate", 0)) >= 604800000L) {
            prefs.edit().putLong("timeTrackerPopUpDate", currentTimeMillis).apply();
            return true;
        }
        return false;
    }

    /**
     * Reacts only when UiModeManager's night mode differs from the one captured in onCreate and
     * the package is not POS. The new configuration's night bit then sets
     * AppConstants.isSystemDarkMode before applyThemeChange runs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Retrieve the current night mode setting
        UiModeManager uiModeManager = (UiModeManager) appContext.getSystemService(Context.UI_MODE_SERVICE);
        int currentNightMode = uiModeManager.getNightMode();

        // Compare the current night mode with the last known mode
        if (lastNightMode != currentNightMode && !getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) {
            if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES && !AllFunction.applicationContext.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) {
                AppConstants.isSystemDarkMode = true;
                AllFunction.applyThemeChange(this);
                if (!getSupportFragmentManager().getFragments().isEmpty()) {
                    boolean isInvoiceList = getSupportFragmentManager().getFragments().get(0) instanceof InvoiceListFragment;
                }
            } else if (!AllFunction.applicationContext.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) {
                AppConstants.isSystemDarkMode = false;
                AllFunction.applyThemeChange(this);
                if (!getSupportFragmentManager().getFragments().isEmpty()) {
                    boolean isInvoiceList = getSupportFragmentManager().getFragments().get(0) instanceof InvoiceListFragment;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each of the six receivers registered in onCreate is unregistered here.
        super.onDestroy();
        // Unregister broadcast when activity is destroyed

        unregisterReceiver(updateProgressReceiver);
        unregisterReceiver(syncStatusReceiver);
        unregisterReceiver(progressDialogReceiver);
        unregisterReceiver(permissionReceiver);
        unregisterReceiver(forceLoginReceiver);
        unregisterReceiver(duplicateItemReceiver);
    }

    /**
     * Applies the stored theme style once per flag reset, and onCreate resets the flag. prefs is
     * assigned here as well because the framework can ask for the theme before onCreate assigns
     * it. In light mode the style matching the stored colour is written back first; on Android 10
     * and later the default and time tracker packages set night mode from isDarkTheme. POS forces
     * light mode with AppThemeDefault; others apply "themeColor", default AppTheme_NoActionBar.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        if (!AppConstants.isThemeApplied) {
            prefs = getSharedPreferences("MI_Pref", MODE_PRIVATE);

            if (!AllFunction.isDarkTheme(this)) {
                for (int i = 0; i < ThemeConstants.themeColors.length; i++) {
                    if (ThemeConstants.themeColors[i].equals(prefs.getString("themeSelectedColor", "#007aff"))) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("themeColor", ThemeConstants.themeStyles[i]);
                        editor.putString("themeSelectedColor", ThemeConstants.themeColors[i]);
                        editor.apply();

                        break;
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (getPackageName().equals("com.evdedor.miandroid") || getPackageName().equals("com.evdedor.timetracker")) {
                    if (AllFunction.isDarkTheme(this)) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    }
                }
            }
            if (getPackageName().equals("com.evdedor.posandroid")) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                theme.applyStyle(R.style.AppThemeDefault, true);
            } else {
                theme.applyStyle(prefs.getInt("themeColor", R.style.AppTheme_NoActionBar), true);
            }
            AppConstants.isThemeApplied = true;
        }

        return theme;
    }

    public void setContactsCategory(int category) {
        contactsCategory = category;
    }

    /**
     * contactsCategory 0 shows the customers text, anything else the vendors text.
     */
    public void updateContactHeader() {
        if (contactsCategory == 0) {
            Log.e("HomeTitleUpdate", "Titlaeupdat==2249");
            headerTitleText.setText(prefs.getString("CustomersKey", "Customers"));
        } else {
            Log.e("HomeTitleUpdate", "Titlaeupdat==2252");
            headerTitleText.setText(prefs.getString("VendorsKey", "Vendors"));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the toolbar without an options menu.
        return false;
    }

    /**
     * An open drawer is closed without a rebuild; otherwise the title and menu are rebuilt. The
     * progress bar shows only while a sync runs and "sync_status" is true; the filter bar shows
     * only on the dashboard with companies; a leftover sync dialog is dismissed once no sync runs
     * and progress is 0.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.e("HomeTitleUpdate", "Titlaeupdat==622");
        updateContactHeader();
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            refreshTitleAndNav();
        }

        new AllFunction(this);

        if (AppConstants.isSyncRunning && prefs.getBoolean("sync_status", false))
            setProgressVisibility(View.VISIBLE);
        else
            setProgressVisibility(View.GONE);

        if (getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof DashboardFragment) {
            if (!companyList.isEmpty())
                setBottomBarVisibility(View.VISIBLE);
            else {
                filterIcon.setVisibility(View.GONE);
                summaryIcon.setVisibility(View.GONE);
                companySelector.setVisibility(View.GONE);
            }
        } else
            setBottomBarVisibility(View.GONE);

        if (!AppConstants.isSyncRunning && AppConstants.syncProgress == 0) {
            if (syncProgressDialog != null && syncProgressDialog.isShowing())
                syncProgressDialog.dismiss();
        }
        AllFunction.refreshPurchaseStatus(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }

    /**
     * Resolves the contact id, then reads its structured-name rows ordered by given name; each row
     * overwrites prefix, first and last name in AppConstants, so the last row wins, and nulls
     * become "".
     */
    private void loadContactNameFromUri() {
        contactId = null;
        if (contactUri != null) {
            Cursor contacts = getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
            if (contacts.moveToFirst()) {
                contactId = contacts.getString(contacts.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            }
            contacts.close();

            String[] nameWhere = {ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, contactId};
            Cursor nameCursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID + " = ?",
                    nameWhere, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);

            String prefix = "";
            while (nameCursor.moveToNext()) {
                String firstName = nameCursor.getString(nameCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                String lastName = nameCursor.getString(nameCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                prefix = nameCursor.getString(nameCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.PREFIX));

                firstName = firstName == null ? "" : firstName;
                lastName = lastName == null ? "" : lastName;
                prefix = prefix == null ? "" : prefix;

                AppConstants.contactPrefix = prefix;
                AppConstants.contactFirstName = firstName;
                AppConstants.contactLastName = lastName;
            }
            nameCursor.close();
            Log.d("ContactListFragment", "Contact Name: " + prefix);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A 9999 result with data either opens the support sheet, when supportActionType is 2, or
        // imports the picked contact by filling AppConstants through the four lookups and opening
        // the new-contact screen.
        if (requestCode == 9999 && resultCode == RESULT_OK && data != null) {

            if (supportActionType == 2) {

                // Fills defaultCompanyName before the sheet is built.
                loadDefaultCompanyName();

                // Each option name maps to its own openSupportMail type; unknown options do
                // nothing. The sheet is shown 100 ms later with its title set.
                ContactSupportSheet dialog = new ContactSupportSheet(option -> {
                    switch (option) {
                        case "subIssue":
                            functions.openSupportMail(this, prefs, 5);
                            break;

                        case "reportProblem":
                            functions.openSupportMail(this, prefs, 3);
                            break;

                        case "feature":
                            functions.openSupportMail(this, prefs, 4);
                            break;

                        case "feedback":
                            functions.openSupportMail(this, prefs, 2);
                            break;

                        case "cancelSub":
                            functions.openSupportMail(this, prefs, 6);
                            break;

                        default:
                            break;
                    }
                });

                new Handler().postDelayed(() -> showContactSupportDialog(dialog), 100);

            } else {

                // An earlier contactUri, for example from a request code 1 result, is kept; only
                // an empty one takes the result's uri.
                if (contactUri == null)
                    contactUri = data.getData();

                loadContactNameFromUri();
                retrieveContactNumber();
                loadContactEmail();
                retrieveContactAddress();
                openNewContact();

            }
        }
        // Code 1 is the contact picker. With no subtitle, the result goes to the attached
        // fragment; otherwise the uri is saved and contact permissions are checked before the
        // current fragment is told.
        if (requestCode == 1) {
            if (currentSubtitle.isEmpty()) {
                if (navigationItems != null) {
                    // Returns on the first row keyed "PeoplesKey", "CustomersKey" or "VendorsKey",
                    // forwarding the result to the fragment in the container; without such a row
                    // the result is dropped, and either way super.onActivityResult is not reached.
                    for (int i = 0; i < navigationItems.size(); i++) {
                        if (navigationItems.get(i).getTitle_key().equals("PeoplesKey")) {
                            forwardContactResult(requestCode, resultCode, data);
                            return;
                        }
                        if (navigationItems.get(i).getTitle_key().equals("CustomersKey") || navigationItems.get(i).getTitle_key().equals("VendorsKey")) {
                            forwardContactResult(requestCode, resultCode, data);
                            return;
                        }
                    }
                }
                return;
            }

            if (resultCode == RESULT_OK) {

                // The uri is saved for the lookup methods and contact permissions are checked; the
                // fragment in the container still receives the result.
                if (data != null) {
                    contactUri = data.getData();
                    functions.checkPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS});
                }

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_body);
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Reached for every other request code and for code 1 when a subtitle is set.
        super.onActivityResult(requestCode, resultCode, data);
        // The login dialog added under "LoginDialog" receives RESULT_OK results for request 1055.
        if (requestCode == 1055 && resultCode == RESULT_OK) {
            Fragment loginDialog = getSupportFragmentManager().findFragmentByTag("LoginDialog");
            loginDialog.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            // 78: a company opened from the settings (or the set-up alert) was saved or looked at.
            if (requestCode == 78) refreshCompanyData();
            // These three codes reach the container fragment only when it is an
            // InvoiceListFragment.
            if (requestCode == 1340 || requestCode == 4555 || requestCode == 127) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment instanceof InvoiceListFragment)
                    fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Passes the result to the fragment in the container when there is one.
     */
    private void forwardContactResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_body);
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the sheet title from "ContactSupportKey" and shows it under the "contactSupport" tag.
     */
    private void showContactSupportDialog(ContactSupportSheet dialog) {
        Bundle args = new Bundle();
        args.putString("actionBarTitle", prefs.getString("ContactSupportKey", "Contact Support"));
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "contactSupport");
    }

    /**
     * Checked in order: a secondary screen returns to drawer mode; POS finishes with RESULT_OK; an
     * open drawer closes. With no back stack the dashboard needs two presses within 2000 ms to
     * exit, while any other screen returns to the dashboard; with back stack entries the same
     * double press applies.
     */
    @Override
    public void onBackPressed() {
        if (isSecondaryScreen) setBackButtonMode(true);
        else if (getPackageName().equals("com.evdedor.posandroid")) {
            setResult(RESULT_OK);
            finish();
        } else if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START);
        else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_body);
            if (fragment != null && fragment instanceof DashboardFragment) {
                if (backPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(this::clearBackPressedFlag, 2000);
            } else {
                currentSubtitle = "";
                showFragmentWithTitle(new DashboardFragment(), currentSubtitle);
                contactSelectionLayout.setVisibility(View.GONE);
                currentNavKey = "DashBoardKey";
                buildNavigationMenu("DashBoardKey");
                new Handler().postDelayed(this::showFilterBarDeferred, 500);
            }
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(this::clearExitPressFlag, 2000);
        }
    }

    private void showFilterBarDeferred() {
        setBottomBarVisibility(View.VISIBLE);
    }

    private void clearBackPressedFlag() {
        backPressedOnce = false;
    }

    private void clearExitPressFlag() {
        backPressedOnce = false;
    }

    /**
     * The summary goes to the listener as option 2 only with a purchased plan; otherwise the
     * upgrade alert offers restore.
     */
    private void onSummaryClicked(View view) {
        if (AllFunction.hasPurchasedPlan()) {
            if (optionListener != null) optionListener.onOptionSelected(2);
        } else {
            showUpgradeAlert(prefs.getString("RestorePurchaseKey", "Restore Purchases"));
        }
    }

    /**
     * The message is AppConstants.upgradeMessage or, when that is empty, the plan-limit text. The
     * main button reads Support when there is no preferred product id and a plan is already
     * bought, else Upgrade; the alternate button shows the given label, and the dialog also has
     * Cancel.
     */
    public void showUpgradeAlert(String alternateButton) {
        String message = AppConstants.upgradeMessage;

        if (message.equalsIgnoreCase("")) {
            message = prefs.getString("DataExceedMessageKey", "You've exceeded your current plan limit, kindly delete extra data or upgrade the plan required for the data to continue.");
        }
        String iButtonTitle = productHelper.getPreferredProductId().isEmpty() && AllFunction.hasPurchasedPlan() ? prefs.getString("SupportTitleKey", "Support") : prefs.getString("UpgradeKey", "Upgrade");

        AllFunction.logUpgradeEvent(this, AppConstants.upgradeModule, AppConstants.upgradeSource);
        functions.showAlertDialog(this, prefs.getString("UpgradeKey", "Upgrade"), message, iButtonTitle, alternateButton, true, true, prefs.getString("CancelKey", "Cancel"), (dialog, id) -> onUpgradeDialogPositive(iButtonTitle, dialog, id), (dialog, id) -> onUpgradeDialogAlternate(alternateButton, dialog, id), (dialog, id) -> cancelUpgradeDialog(dialog, id), false);
    }

    /**
     * Chooses by the button's label: Support opens a support mail, no purchase found opens the
     * plan screen with isFor 1, and a purchased plan goes to openUpgradePlan.
     */
    private void onUpgradeDialogPositive(String buttonName, DialogInterface dialog, int id) {
        dialog.cancel();

        if (buttonName.equals(prefs.getString("SupportTitleKey", "Support"))) {
            functions.openSupportMail(this, prefs, 9);
        } else if (!prefs.getBoolean("purchase_found", false) && prefs.getString("HasSubscription", "0").equals("0")) {
            Intent intent = new Intent(this, PlanSubsciptionTimeTracker.class);
            intent.putExtra("isFor", 1);
            startActivity(intent);
        } else {
            openUpgradePlan();
        }
    }

    /**
     * A restore label starts the restore when a user id other than "0" or empty is stored, and
     * otherwise opens login; a Support label opens a support mail. Labels are compared with the
     * pref texts ignoring case.
     */
    private void onUpgradeDialogAlternate(String buttonName, DialogInterface dialog, int id) {
        if (buttonName.equalsIgnoreCase(prefs.getString("RestorePurchaseKey", "Restore Purchases"))) {
            if (!prefs.getString("current_user_id", "0").equalsIgnoreCase("0") && !prefs.getString("current_user_id", "0").equalsIgnoreCase("")) {
                startRestorePurchases();
            } else {
                showLoginFragment();
            }

        } else if (buttonName.equalsIgnoreCase(prefs.getString("SupportTitleKey", "Support"))) {
            functions.openSupportMail(this, prefs, 7);
        }
    }

    /**
     * Opens UpgradeSettings with purchase 1; when the upgrade message is the multi-user text the
     * team flag is set, otherwise the preferred product id is passed with the upgrade flag.
     */
    private void openUpgradePlan() {
        int currentCompanyCount = new CompanyDetailLoader().getCompanyDetails(this, "", "ALL").size();
        String message = prefs.getString("ExceedCompanyCountMessageKey", "You've %@ and as per your current plan allowing @%, kindly delete extra companies or upgrade the plan required for the data to continue.").replace("%@", String.valueOf(currentCompanyCount)).replace("@%", prefs.getString("company_limit", "1"));
        Intent intent = new Intent(MainActivity.this, UpgradeSettings.class);
        intent.putExtra("purchase", 1);
        if (AppConstants.upgradeMessage.equals(prefs.getString("MultiUserPlanAlertKey", "Your current plan requires multi-users support, would you like to upgrade it?"))) {
            intent.putExtra("isComingFromUpgradeTeam", true);
        } else {
            intent.putExtra("upgradeProductKey", productHelper.getPreferredProductId());
            intent.putExtra("isComingFromUpgrade", true);
        }
        startActivity(intent);
    }

    private void onContactSelectionClicked(View v) {
        showContactTypePopup();
    }

    /**
     * Lists the two contact types, sizes the popup to the widest row measured without limits and
     * centres it on the header. Example: a 600-pixel header and 200-pixel rows give an x offset of
     * (600 - 200) / 2 = 200, and a 112-pixel toolbar gives a y offset of 112 / 2 + 28 = 84.
     */
    private void showContactTypePopup() {
        TextView headerTitleText = findViewById(R.id.tvContactHeader);
        View vendorView = getLayoutInflater().inflate(R.layout.stock_vendor_list_popup, null);
        ListView listView = vendorView.findViewById(R.id.vendorList);

        final ArrayList<String> vendorNameList = new ArrayList<>();
        vendorNameList.add(prefs.getString("CustomersKey", "Customers"));
        vendorNameList.add(prefs.getString("VendorsKey", "Vendors"));

        ContactTypeAdapter contactTypeAdapter = new ContactTypeAdapter(this, vendorNameList, contactsCategory);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            listView.setForceDarkAllowed(false);

        listView.setAdapter(contactTypeAdapter);

        int finalWidth = 0;

        Adapter listAdapter = listView.getAdapter();
        for (int i = 0; i < vendorNameList.size(); i++) {

            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            if (listItem.getMeasuredWidth() > finalWidth)
                finalWidth = listItem.getMeasuredWidth();
        }
        contactTypeAdapter.setItemWidth(finalWidth);
        PopupWindow contactTypePopup = new PopupWindow(vendorView, finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contactTypePopup.setElevation(15);


        LinearLayout linearLay = findViewById(R.id.contactSelectionLayout);

        // The popup may cover its anchor, so the offsets are measured from the header's top edge.
        PopupWindowCompat.setOverlapAnchor(contactTypePopup, true);

        PopupWindowCompat.showAsDropDown(contactTypePopup, linearLay, (linearLay.getMeasuredWidth() - finalWidth) / 2, toolbar.getMeasuredHeight() / 2 + 28, Gravity.CENTER);

        listView.setOnItemClickListener((parent, view, position, id) -> onContactTypeSelected(contactTypePopup, headerTitleText, parent, view, position, id));
    }

    /**
     * Position 0 opens customers and any other position vendors, with the header text set to
     * match; the list is shown with an empty title.
     */
    private void onContactTypeSelected(PopupWindow contactTypePopup, TextView headerTitleText, AdapterView<?> parent, View view, int position, long id) {
        contactTypePopup.dismiss();

        Fragment fragment = new ContactListFragment();
        Bundle bundle = new Bundle();
        if (position == 0) {
            bundle.putInt("category", 0);
            Log.e("HomeTitleUpdate", "Titlaeupdat==585");
            headerTitleText.setText(prefs.getString("CustomersKey", "Customers"));
        } else {
            bundle.putInt("category", 1);
            Log.e("HomeTitleUpdate", "Titlaeupdat==589");
            headerTitleText.setText(prefs.getString("VendorsKey", "Vendors"));
        }

        fragment.setArguments(bundle);
        showFragmentWithTitle(fragment, "");
    }

    /**
     * Shows the company list in a full-width popup with an add-company row and reveals the overlay
     * behind it until dismissed. Selected ids come from SyncDataService. Picking a row switches
     * the current company; the detail action opens that company with result code 78. With five or
     * more companies the list is two thirds of half the screen, e.g. a 1920-pixel screen gives 960
     * and 640.
     */
    private void showCompanySelector() {
        View view = getLayoutInflater().inflate(R.layout.company_selection_layout, null);

        RecyclerView companyRecyclerView = view.findViewById(R.id.companyRecyclerView);
        ImageView img = view.findViewById(R.id.img);
        LinearLayout mainLinear = view.findViewById(R.id.mainLinear);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(prefs.getString("AddCompanyKey", "Add Company"));

        if (AllFunction.isDarkTheme(this)) {
            mainLinear.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.black));
        } else {
            mainLinear.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.white));
        }

        SyncDataService dataService = new SyncDataService(this);
        dataService.ensureInitialized();
        ArrayList<String> pkList = dataService.getSelectedIds();
        dataService.clearCache();


        mainLinear.setOnClickListener(this::onAddCompanyClicked);

        if (prefs.getString("themeSelectedColor", "").equalsIgnoreCase(AllFunction.WHITE_THEME_COLOR) && !AllFunction.isDarkTheme(this)) {
            img.setColorFilter(ContextCompat.getColor(this, R.color.black));
            tv.setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        CompanyListAdapter companyAdapter = new CompanyListAdapter(this, companyList, pkList, new CompanyListAdapter.CompanyListAdapterListener() {
            @Override
            public void onPositionClicked(final int pos) {
                companyPopup.dismiss();

                CompanyDetailLoader companyDetailLoader = new CompanyDetailLoader();
                ArrayList<CompanyProfile> companyDetails = new ArrayList<>();
                // The chosen company's language becomes "selected_language", "en" when empty, even
                // when the same company is picked again.
                companyDetails = companyDetailLoader.getCompanyDetails(MainActivity.this, companyList.get(pos).getPk(), "");
                String languageCode = companyDetails.get(0).getLanguageCodeSetting();
                if (languageCode.isEmpty())
                    languageCode = "en";

                prefs.edit().putString("selected_language", languageCode).apply();

                // Only a different company clears the filter state and sales header prefs, becomes
                // current, updates the toolbar logo or initial, gets a fresh dashboard and menu,
                // and starts a settings sync and a BackgroundTask with empty callbacks.
                if (!prefs.getString(AppConstants.currentCompanyKey, "").equalsIgnoreCase(companyList.get(pos).getPk())) {
                    prefs.edit().putString(AppConstants.filterStateKey, "").apply();
                    prefs.edit().putString("tvSalesHeader", "").apply();

                    functions.setCurrentCompany(MainActivity.this, companyList.get(pos).getCompanyName(), companyList.get(pos).getPk());

                    if (companyList.get(pos).getImage().equalsIgnoreCase("")) {
                        companyImage.setVisibility(View.GONE);
                        companyImageLayout.setVisibility(View.GONE);
                        initialsLayout.setVisibility(View.VISIBLE);
                        // A blank name leaves the initial empty here, where loadCompanies shows
                        // "M"; "north" gives "n".
                        if (!companyList.get(pos).getCompanyName().equalsIgnoreCase(""))
                            initialText.setText(companyList.get(pos).getCompanyName().substring(0, 1));
                        else
                            initialText.setText("");
                    } else {
                        companyImage.setVisibility(View.VISIBLE);
                        companyImageLayout.setVisibility(View.VISIBLE);
                        initialsLayout.setVisibility(View.GONE);
                        // The logo is set straight from the decoded bitmap, not through Glide as
                        // in loadCompanies.
                        companyImage.setImageBitmap(AllFunction.decodeBase64Image(companyList.get(pos).getImage()));
                    }

                    companyNameText.setText(companyList.get(pos).getCompanyName());

                    DashboardFragment dashboard = new DashboardFragment();

                    contactSelectionLayout.setVisibility(View.GONE);
                    setBottomBarVisibility(View.VISIBLE);
                    showFragmentWithTitle(dashboard, "");
                    refreshTitleAndNav();

                    new SettingsSyncer(MainActivity.this, false, response -> {
                    });
                    new BackgroundTask(MainActivity.this, () -> {
                    }, false).execute(new Void[0]);
                }
            }

            @Override
            public void onSelectionChanged(ArrayList<CompanyListModel> companies) {

            }

            @Override
            public void onCompanyPicked(String pk, String companyName) {
                companyPopup.dismiss();

                Intent intent = new Intent(MainActivity.this, CompanyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("PK", pk);
                intent.putExtra("isDetail", true);
                intentResultHelper.launch(78, intent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK) {
                        refreshCompanyData();
                    }
                });
            }
        }, true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);
        companyRecyclerView.setLayoutManager(layoutManager);
        companyRecyclerView.setAdapter(companyAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) companyRecyclerView.setForceDarkAllowed(false);

        int height = AllFunction.getScreenSize(this)[1] / 2;
        // Five or more companies cap the list height; up to four the popup wraps its content, and
        // from five it takes half the screen height.
        if (!companyList.isEmpty() && companyList.size() >= 5) {
            ViewGroup.LayoutParams layoutParams = companyRecyclerView.getLayoutParams();
            layoutParams.height = height * 2 / 3;
        }

        int popupHeight = (companyList.size() <= 4) ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        companyPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
        companyPopup.setElevation(15);

        PopupWindowCompat.setOverlapAnchor(companyPopup, false);

        PopupWindowCompat.showAsDropDown(companyPopup, companySelector, (companySelector.getMeasuredWidth() - ViewGroup.LayoutParams.MATCH_PARENT) / 2, 0, Gravity.CENTER);
        overlayLayout.setVisibility(View.VISIBLE);

        companyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                overlayLayout.setVisibility(View.GONE);
            }
        });
    }

    private void onCompanySelectorClicked(View view) {
        // Example: a tap at 5000 ms is accepted and one at 5600 ms is ignored, since 600 is under
        // 1000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        showCompanySelector();
    }

    /**
     * Over the company plan limit the upgrade alert offers restore; otherwise a blank company form
     * opens, and a RESULT_OK on code 78 refreshes the companies.
     */
    private void onAddCompanyClicked(View v) {
        companyPopup.dismiss();

        if (!AllFunction.isWithinPlanLimit(this, 0, 0, "company")) {
            showUpgradeAlert(prefs.getString("RestorePurchaseKey", "Restore Purchases"));
        } else {
            Intent intent = new Intent(MainActivity.this, CompanyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PK", "");
            intent.putExtra("isDetail", false);

            intentResultHelper.launch(78, intent, (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    refreshCompanyData();
                }
            });
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

    /**
     * Turns the referrer query into a JSON object with three extra install fields and stores it in
     * AppConstants.installReferrerJson; a null referrer stores nothing.
     */
    private void readInstallReferrer() {
        try {
            ReferrerDetails response = referrerClient.getInstallReferrer();

            String referrerUrl = response.getInstallReferrer();
            long referrerClickTime = response.getReferrerClickTimestampSeconds();
            long appInstallTime = response.getInstallBeginTimestampSeconds();
            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

            Log.e("TAG", "Install referrer:" + response.getInstallReferrer());

            Map<String, String> queryParams = new HashMap<>();

            if (referrerUrl != null) {
                // Splits the referrer query into decoded key/value pairs. A pair without a value
                // is stored with an empty value.
                String[] params = referrerUrl.split("&");
                for (String param : params) {
                    // Example: "utm_source=shareapp&x" gives {"utm_source":"shareapp","x":""}; a
                    // pair such as "a=b=c" keeps only "b", and a repeated key keeps its last
                    // value.
                    String[] pair = param.split("=");
                    queryParams.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8"));
                }

                // Add new parameters
                queryParams.put("referrerClickTime", String.valueOf(referrerClickTime));
                // The click and install-begin times are seconds as the referrer API reports them,
                // stored as strings next to the instant flag.
                queryParams.put("appInstallTime", String.valueOf(appInstallTime));
                queryParams.put("instantExperienceLaunched", String.valueOf(instantExperienceLaunched));

                AppConstants.installReferrerJson = new JSONObject(queryParams).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
