/*
 * Holds static state that the app's screens read and write directly: preference key names, sort
 * and filter names, stored default values, the signed-in user's Permission under many aliases, the
 * point of sale cart, sync progress, imported contact fields, and shared printing and image
 * objects. Fields set from AccessLevel calls are computed once, when the class loads. The nested
 * helper methods instead call AccessLevel or read currentUser afresh on each call. Every mutable
 * field here is static, so it keeps its value for the life of the process and resets when the
 * process restarts.
 */
package constants;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import app.db.AccessLevel;
import app.model.CartItem;
import com.evdedor.Models.CountryListAll;
import com.evdedor.Models.ModuleLatestNumber;
import com.evdedor.Models.Permission;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The app's shared constants and the state that its screens hand to each other while it runs:
 * preference keys, sort and filter keys, default values, the signed-in user's permissions, the
 * cart, sync progress and the picked contact's fields.
 */
public class AppConstants {

    // Preference keys. The selected company's pk is stored under "company_id", the signed-in
    // user's id under "current_user_id".
    public static final String companyIdKey = "company_id";
    /**
     * All of these names hold the same string, so a value saved under any one of them is read back
     * under any other, and changing companyIdKey moves them all.
     */
    public static final String companyPrefKey = companyIdKey;
    public static final String companyKey = companyIdKey;
    public static final String companyKeyPref = companyIdKey;
    public static final String companyPkKey = companyIdKey;
    public static final String currentCompanyKey = companyIdKey;
    public static final String selectedCompanyKey = companyIdKey;
    public static final String selectedBranchKey = companyIdKey;
    public static final String COMPANY_ID = companyIdKey;
    public static final String COMPANY_ID_KEY = companyIdKey;
    public static final String CompanyIdKey = companyIdKey;
    public static final String PREF_COMPANY_ID = companyIdKey;
    public static final String CURRENT_COMPANY_PK = companyIdKey;
    public static final String SELECTED_COMPANY = companyIdKey;
    public static final String SELECTED_COMPANY_ID = companyIdKey;
    public static final String SELECTED_COMPANY_KEY = companyIdKey;
    /**
     * EMPLOYEE_ID and CURRENCY_CODE_KEY also resolve to "company_id", so whatever is stored under
     * them shares that one preference entry.
     */
    public static final String EMPLOYEE_ID = companyIdKey;
    public static final String CURRENCY_CODE_KEY = companyIdKey;
    public static final String ITEM_TYPE_KEY = "item_type";
    public static final String KEY_USED_TAX_SETTING = companyIdKey;
    public static final String LAYOUT_INDEX_KEY = "layout_index";
    public static final String taxPreferenceKey = companyIdKey;
    public static final String USER_PREF_KEY = companyIdKey;
    public static final String USER_ID_KEY = "current_user_id";
    /**
     * Both aliases read and write the same "current_user_id" entry as USER_ID_KEY.
     */
    public static final String UserIdKey = USER_ID_KEY;
    public static final String userIdKey = USER_ID_KEY;
    public static final String DEFAULT_COMPANY_KEY = "default_company";
    public static final String defaultCompanyKey = DEFAULT_COMPANY_KEY;
    public static final String filterStateKey = "statusFilter";
    public static final String VERIFIED_FROM_EMAIL = "verified_from_email";
    public static final String POS_PLAN_FLAG = "pos_plan";
    public static final String posPromoKey = "show_pos_promo";
    public static final String POS_PROMO_KEY = posPromoKey;
    /**
     * The POS promotion flag has three names over the one "show_pos_promo" entry.
     */
    public static final String SHOW_TRY_MOON_POS_KEY = posPromoKey;

    // Backup files are named <name>.mtbz.
    public static final String backupExtension = "mtbz";
    /**
     * The extension is held without its dot, so a file name needs the dot added: "backup" + "." +
     * BACKUP_FILE_EXTENSION gives backup.mtbz.
     */
    public static final String BACKUP_FILE_EXTENSION = backupExtension;

    // Request codes.
    public static final int REQUEST_CHECK_SETTINGS = 1001;
    /**
     * This code differs from REQUEST_CHECK_SETTINGS, so one result handler can tell the two
     * requests apart.
     */
    public static final int LOCATION_REQUEST_CODE = 1002;
    public static final String RESULT_KEY = "result";

    // Sort orders and sort columns.
    public static final String ORDERBY_ASC = "ASC";
    public static final String ORDERBY_DESC = "DESC";
    /**
     * Every alias here equals either "ASC" or "DESC".
     */
    public static final String ORDER_ASC = ORDERBY_ASC;
    public static final String ASCENDING_ORDER = ORDERBY_ASC;
    public static final String sortOrderAscending = ORDERBY_ASC;
    public static final String sortOrderDescending = ORDERBY_DESC;
    public static final String SORT_NAME = "name";
    public static final String SORT_FIRST_NAME = "firstname";
    public static final String SORT_LAST_NAME = "lastname";
    public static final String SORT_DUE = "due";
    public static final String SORT_SALES = "sales";
    public static final String FILTER_DATE = "date";
    public static final String FILTER_DUEDATE = "duedate";
    public static final String FILTER_CUSTOMER = "customer";
    public static final String FILTER_VENDOR = "vendor";
    public static final String FILTER_INVOICE_ESTI_PO_NUMBER = "number";
    /**
     * The credit note and expense number filters reuse the invoice filter's value, so all three
     * are the string "number".
     */
    public static final String FILTER_CREDIT_NUMBER = FILTER_INVOICE_ESTI_PO_NUMBER;
    public static final String FILTER_TOTAL = "total";
    /**
     * The due, first name, last name and sales filters reuse the sort keys, so each of these
     * filter keys compares equal to its sort key.
     */
    public static final String FILTER_DUE = SORT_DUE;
    public static final String FILTER_PAID = "paid";
    public static final String FILTER_FIRSTNAME = SORT_FIRST_NAME;
    public static final String FILTER_LASTNAME = SORT_LAST_NAME;
    public static final String FILTER_SALES = SORT_SALES;
    public static final String FILTER_EXPN_CATEGORY = "category";
    public static final String FILTER_EXPN_NUMBER = FILTER_INVOICE_ESTI_PO_NUMBER;
    public static final String FILTER_EXPN_AMOUNT = "amount";
    public static final String filterExpenseDate = FILTER_DATE;
    public static final String filterStatus = "status";
    public static final String amountText = FILTER_TOTAL;
    public static final String shippingState = "shippingstate";

    // Stored defaults: rows are written not deleted (0), a new row is not synced yet (0).
    public static final int DEFAULT_IS_DELETED = 0;
    public static final int SYNC_STATUS = 0;
    public static final int SYNC_MODE = 0;
    public static final int reportSettingScope = 0;
    public static final int DEVICE_TYPE = 0;
    public static final int userRole = 0;
    public static final int DEFAULT_USER_ID = 0;
    public static final int NEW_TITLE_STATUS = 0;
    /**
     * Status pairs: removed is 1 against active 0, and for projects active is 0 against archived
     * 1. ProjectDelete also holds 1, the same value as ArchiveProject.
     */
    public static final int removedStatus = 1;
    public static final int activeStatus = 0;
    public static final int ActiveProject = 0;
    public static final int ArchiveProject = 1;
    public static final int ProjectDelete = 1;
    public static final int DEFAULT_TITLE_TYPE = 0;
    public static final String defaultCategory = "";
    /**
     * The amount, value and price defaults are the string "0", while the category, currency and
     * symbol defaults are empty strings.
     */
    public static final String defaultValue = "0";
    public static final String ITEM_DEFAULT_VALUE = "0";
    /**
     * Unlike the other numeric defaults, a payment value defaults to 1.
     */
    public static final int DEFAULT_PAYMENT_VALUE = 1;
    public static final String defaultAmount = "0";
    public static final String defaultPrice = "0";
    public static final String zeroAmount = "0";
    public static final String no_val = "0";
    public static final String DEFAULT_SYMBOL = "";
    public static final String DISCOUNT_FORMAT = DEFAULT_SYMBOL;
    public static final String defaultCurrency = "";
    public static final String defaultCurrencyCode = defaultCurrency;
    public static final String defaultCurrencySymbol = "";
    public static final String DEFAULT_CURRENCY_SYMBOL = defaultCurrencySymbol;

    // Contact import: the fields read from the picked contact before the form opens.
    public static boolean IS_IMPORT_CONTACT = false;
    /**
     * These are four separate flags, each starting false, so setting one leaves the others
     * unchanged.
     */
    public static boolean importContactFlag = false;
    public static boolean isContactImported = false;
    public static boolean contactPicked = false;
    /**
     * Each field starts as an empty string and keeps whatever was last assigned to it for the rest
     * of the process.
     */
    public static String IMPORT_CONTACT_FRSTNAME = "", IMPORT_CONTACT_LASTNAME = "", IMPORT_CONTACT_VATNO = "",
            IMPORT_CONTACT_EMAIL = "", IMPORT_CONTACT_MOBILE = "", IMPORT_CONTACT_HOME = "", IMPORT_CONTACT_FAX = "",
            IMPORT_CONTACT_COMPANY_NAME = "", IMPORT_CONTACT_BUSINESS_NUMBER = "", IMPORT_CONTACT_STREET = "",
            IMPORT_CONTACT_CITY = "", IMPORT_CONTACT_STATE = "", IMPORT_CONTACT_ZIP = "", IMPORT_CONTACT_COUNTRY = "",
            IMPORT_CONTACT_NOTES = "";
    public static String contactName = "", contactPrefix = "", contactFirstName = "", contactLastName = "",
            contactGivenName = "", contactFamilyName = "", contactEmail = "", contactMobile = "", contactHomePhone = "",
            contactWorkPhone = "", contactFaxPhone = "", contactStreet = "", contactCity = "", contactRegion = "",
            contactState = "", contactZip = "", contactPostcode = "", contactCountry = "";
    public static String firstValue = "", secondValue = "", homeNumber = "", workNumber = "", mobileNumber = "", faxNumber = "";

    // The signed-in user's plan and permissions (one object under the names its screens use).
    // Until a company's permissions are loaded, the user owns the company with full access and no
    // active plan (ownerPlan 0).
    public static Permission currentUser = ownerWithoutPlan();
    /**
     * Each alias receives the Permission object that currentUser holds when the class loads.
     * Assigning a new object to currentUser later leaves these aliases on the old one. The Kotlin
     * getters, such as SharedImageHolder.appSettings, read currentUser on every access instead.
     */
    public static Permission userPlan = currentUser, permissions = currentUser, userPermissions = currentUser,
            userAccess = currentUser, rolePermissions = currentUser, loggedInUser = currentUser, settings = currentUser,
            USER_PERMISSION = currentUser, accessRights = currentUser, accessSettings = currentUser,
            projectSettings = currentUser, invoiceSettings = currentUser, appType = currentUser,
            subscriptionInfo = currentUser, companyDetails = currentUser, localRepo = currentUser;
    /**
     * AccessLevel.INSTANCE is the Kotlin object's singleton, so accessLevel is that same object.
     */
    public static final AccessLevel accessLevel = AccessLevel.INSTANCE;
    /**
     * There is one shared instance, and its methods call AccessLevel each time they run.
     */
    public static final ActivityTypes activityTypes = new ActivityTypes();

    // Permission levels compared with the user's module permissions.
    public static final int contactCode = AccessLevel.addEdit();
    /**
     * These fields call AccessLevel once, when AppConstants loads, and keep the result.
     * contactCode and levelStandard hold the same add-edit level, and poCode and levelRestricted
     * hold the same view-only level.
     */
    public static final int secondaryContactCode = AccessLevel.allAccess();
    public static final int poCode = AccessLevel.viewOnly();
    public static final int levelStandard = AccessLevel.addEdit();
    public static final int levelRestricted = AccessLevel.viewOnly();

    /**
     * Unlike the fields above, these helpers ask AccessLevel on each call: a locked contact is
     * view-only, and a restricted one has no access.
     */
    public static int lockedContactState() {
        return AccessLevel.viewOnly();
    }

    public static int restrictedContactState() {
        return AccessLevel.noAccess();
    }

    // Module and action ids of activity records.
    public static final int moduleCode = AccessLevel.contact();
    /**
     * moduleCode is the contact module and subModuleCode the credit note module; both are read
     * once, at class load.
     */
    public static final int subModuleCode = AccessLevel.creditNote();
    public static final int estimateType = AccessLevel.estimate();
    public static final int invoiceType = AccessLevel.invoice();
    public static final int poType = AccessLevel.po();
    /**
     * activityType gives the same create action as ActivityTypes.getActivityAction; activeCode,
     * archiveCode and trashCode hold the other actions.
     */
    public static final int activityType = AccessLevel.createAction();
    public static final int activeCode = AccessLevel.activateAction();
    public static final int archiveCode = AccessLevel.archiveAction();
    public static final int trashCode = AccessLevel.trashAction();

    /** The module and action of a payment's activity record. */
    public static class ActivityTypes {
        public int getActivityModule() {
            return AccessLevel.payment();
        }

        public int getActivityAction() {
            return AccessLevel.createAction();
        }
    }

    /** The signed-in user's role and module permissions, read from currentUser. */
    public static class AppSettings {
        /** 1 for a team member invited by the company's owner, 0 for the owner. */
        public static int getUserType() {
            // The owner id of currentUser is compared with its user id: equal ids, such as 7 and
            // 7, give 0, while 7 and 9 give 1.
            return currentUser.getOwnerID() == currentUser.getUserID() ? 0 : 1;
        }

        public static int getAdminRoleId() {
            return 1;
        }

        public static int getRoleId() {
            // Owners get admin role 1 from getAdminRoleId, and everyone else gets role 2.
            return getUserType() == 0 ? getAdminRoleId() : 2;
        }

        /**
         * Each getter reads currentUser at the moment of the call, so a replaced currentUser is
         * seen at once, unlike the aliases above.
         */
        public static int getPeoplePermission() { return currentUser.getContact(); }
        public static int getInvoicePermission() { return currentUser.getInvoice(); }
        public static int getSalesReceiptPermission() { return currentUser.getSales(); }
        public static int getProformaInvoicePermission() { return currentUser.getProforma(); }
        public static int getEstimatePermission() { return currentUser.getEstimate(); }
        public static int getPurchasePermission() { return currentUser.getPo(); }
        public static int getCreditNotePermission() { return currentUser.getCreditNote(); }
        public static int getExpensePermission() { return currentUser.getExpense(); }
        public static int getProjectPermission() { return currentUser.getProject_task(); }
        public static int getProductPermission() { return currentUser.getProduct(); }
        public static int getTimeLogPermission() { return currentUser.getTimeLog(); }
        public static int getReportPermission() { return currentUser.getReports(); }
    }

    /** Document kinds compared with the user's settings (see app.db.DocumentKind). */
    public static class DocumentKind {
        /**
         * Each method forwards to app.db.DocumentKind on every call, so these names stay in step
         * with it.
         */
        public static int projectTaskType() {
            return app.db.DocumentKind.projectTaskType();
        }

        public static int readOnlyLevel() {
            return app.db.DocumentKind.readOnlyLevel();
        }

        public static int limitedLevel() {
            return app.db.DocumentKind.limitedLevel();
        }

        public static int importDisabledLevel() {
            return app.db.DocumentKind.importDisabledLevel();
        }
    }

    // Countries, locale and currency.
    public static ArrayList<String> COUNTRY_LIST = new ArrayList<>();
    public static ArrayList<CountryListAll> COUNTRY_LIST_All = new ArrayList<>();
    /**
     * countryList is the same list object as COUNTRY_LIST_All, so an entry added through either
     * name shows in both. COUNTRY_LIST is a separate list of strings.
     */
    public static ArrayList<CountryListAll> countryList = COUNTRY_LIST_All;
    public static String country = "";
    /**
     * The locale is taken from the JVM default when the class loads, and a later change of the
     * default locale does not update it.
     */
    public static Locale appLocale = Locale.getDefault();
    public static String localeName = "";
    public static String currency = "", currencyCode = "", currencySymbol = "", currencySetting = "",
            selectedCurrency = "", cartCurrency = "";

    // Point of sale cart.
    public static ArrayList<CartItem> cartItems = new ArrayList<>();
    /**
     * cartList and cartItems are one list, so clearing either one empties the cart under both
     * names. selectedProductIds is kept as a separate list.
     */
    public static ArrayList<CartItem> cartList = cartItems;
    public static ArrayList<String> selectedProductIds = new ArrayList<>();
    public static boolean lockInvoiceNumber = false;
    public static String customerEmail = "", receiptEmail = "";

    // Sync state.
    public static String syncFlag = "0", syncMode = "0", syncType = "0", last_sync_date = "", loginType = "";
    /**
     * syncUrl copies SYNC_URL's value at class load, so assigning a new URL to one leaves the
     * other unchanged.
     */
    public static String SYNC_URL = com.evdedor.network.ApiUrls.SYNC_URL, syncUrl = SYNC_URL;
    public static int syncStatus = 0, syncProgress = 0, syncPercent = 0, syncPercentage = 0;
    /**
     * All these flags start false, and each is its own field, so a check on one name sees nothing
     * set under another.
     */
    public static boolean isSyncing, isUploading, isSyncRunning, syncRunning, isSyncInProgress, isSyncRequested, isSyncFinished,
            syncStarted, isRequestRunning, isDownloadStarted, initialDownload, fetchingData;

    // Modules whose permission changed in the last permission sync.
    public static boolean contactChanged, invoiceChanged, billChanged, proformaChanged, estimateChanged,
            deliveryChallanChanged, salesChanged, creditNoteChanged, poChanged, timeLogChanged, expenseChanged,
            productChanged, serviceChanged, projectTaskChanged;
    /**
     * Like the module change flags above, these are separate fields that start false.
     */
    public static boolean customPermissionChanged, categoryPermissionChanged, customerPermissionChanged,
            itemPermissionChanged, invoicePermissionChanged, salesReceiptPermissionChanged, paymentPermissionChanged,
            depositSlipPermissionChanged, creditNotePermissionChanged, estimatePermissionChanged,
            proformaPermissionChanged;

    // Loading flags that keep one query from starting while another runs.
    public static boolean isLoading, isLoadingAll, isLoadingDetails, isLoadingModules, isModuleLoading,
            isLoadingProjects, isLoadingTasks, loadingDetail, fetchingProjects, fetchingTasks, isProjectQuery,
            isTaskQuery, isProductLookup, isProjectLookup, isActivatingProject, needToInsertRecent,
            keepDatabaseOpen, suppressFilter, suppressLoad, generatingPdf, popupOpen, taxPopupShowing;
    public static boolean projectFilterEnabled, showArchivedTasks, showArchivedItems, showArchivedEstimates,
            excludeZeroOutstanding;

    // Start, theme and install state.
    public static boolean isFirstOpen, isLaunchHandled, firstLanguageSetup, startupFlag, isFromAmazon,
            isDarkMode, isSystemDarkMode, systemDarkMode, isThemeApplied;
    public static boolean isOnlinePurchase, isOnlinePlanPurchase, isOnlinePurchaseEnabled;
    public static String deviceToken = "", deviceType = "", driveAccount = "", installReferrerJson = "",
            referrerData = "", campaignData = "";
    public static ArrayList<String> referrerList = new ArrayList<>();
    public static HashMap<String, String> productPriceMap = new HashMap<>();
    public static String subscriptionStart = "", subscriptionEnd = "";

    // Plan limits and upgrade prompts.
    public static String limitType = "", limitFeature = "", limitAction = "", limitMessage = "",
            planLimitMessage = "", upgradeMessage = "", upgradeModule = "", upgradeSource = "", upgradeReason = "";

    // Screen state.
    public static String currentScreen = "", screenType = "", screenDetail = "", openedFrom = "", displayMode = "",
            selectedTitle = "", reportTitle = "", colorPickerTarget = "", discountTypeSetting = "";
    public static int selectedIndex = 0, reportPosition = 0, discountAlertState = 0;
    public static long reportStartDate = 0, reportEndDate = 0;

    // Messages left for the next screen.
    public static String pendingMessage = "", pendingEmailTo = "", primaryStatus = "", progressMessage = "",
            pleaseWaitMsg = "", printStatus = "", printStatusMessage = "", printerMessage = "";

    // Printing, PDF and images shared between screens.
    public static BluetoothSocket bluetoothSocket, mBluetoothSocket, printerSocket;
    /**
     * This class only stores these sockets, the stream, the web views, the files and the bitmaps;
     * nothing in it opens, closes or recycles them.
     */
    public static OutputStream printerOutputStream;
    public static WebView pdfWebView, webView;
    public static File staticPdfFile, sharedFile;
    public static Uri staticPdfUri;
    public static Bitmap cropBitmap, cropSourceBitmap, sharedBitmap, previewBitmap;

    /**
     * Builds the fallback Permission that stands before any company's permissions load. The
     * permission arguments get AccessLevel.allAccess(), and every trailing none argument is the
     * same ModuleLatestNumber object.
     */
    private static Permission ownerWithoutPlan() {
        // One object fills every latest-number slot, so a change made through one slot shows in
        // all of them.
        ModuleLatestNumber none = new ModuleLatestNumber("", "");
        // The access level is fetched once and reused for every permission argument of the call.
        int all = AccessLevel.allAccess();
        return new Permission(0, 0, "", "", "", all, 0, all, all, all, all, all, all, all, all, all, all, all, all, all,
                all, all, all, all, all, all, all, all, all, all, all, all, all, all, all, all, all, all, all, all, all,
                all, all, none, none, none, none, none, none, none, none, none, none);
    }
}
