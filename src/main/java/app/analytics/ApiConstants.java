package app.analytics;

import com.evdedor.miandroid.R;
import com.evdedor.network.ApiUrls;

/**
 * The server's endpoints, all under the one server address of ApiUrls.baseUrl (the setting
 * "app.server.url", this machine by default), and the fixed lists that go with its answers.
 */
public class ApiConstants {

    private static final String server = ApiUrls.baseUrl;

    // Account and session
    public static final String signIn = server + "user/sign_in";
    public static final String LOGIN_URL = signIn;
    public static final String LOGOUT_URL = ApiUrls.logoutUrl;
    public static final String verifyPassword = ApiUrls.verifyPasswordUrl;
    public static final String USER_DETAILS_URL = ApiUrls.USER_DETAILS_URL;
    public static final String userDetailsMethod = USER_DETAILS_URL;
    public static final String getAccessToken = server + "user/access_token";
    public static final String ACCESS_TOKEN_URL = getAccessToken;
    public static final String resetSession = server + "user/reset_session";
    public static final String DELETE_DATA_URL = server + "user/delete_data";
    public static final String deviceTokenUrl = server + "user/device_token";
    public static final String checkVersion = server + "app/check_version";
    public static final String campaignMethod = server + "app/campaign";
    public static final String getProductCountry = server + "app/product_country";
    public static final String countryListEndpoint = server + "app/countries";

    // Plans, purchases and team
    public static final String CHECK_PURCHASE_URL = server + "plan/check_purchase";
    public static final String statusUrl = server + "plan/status";
    public static final String ONLINE_PLAN_URL = server + "plan/online?platform=android";
    public static final String permissionApi = server + "team/permissions";
    public static final String LINK_USERS_URL = server + "team/link_users";
    public static final String TEAM_URL = server + "team/manage?";
    public static final String MOON_APPS_URL = server + "apps?";

    // Products list of the app and of the point-of-sale app
    public static final String baseUrl = server + "products/list";
    public static final String posBaseUrl = server + "pos/products/list";

    // Settings and sync
    public static final String SETTINGS_URL = server + "settings/get";
    public static final String settingsUrl = server + "settings/save_default_company";
    public static final String SAVE_SETTINGS_URL = server + "settings/save";
    public static final String UPLOAD_SETTINGS_URL = server + "settings/upload";
    public static final String SYNC_URL = ApiUrls.SYNC_URL;
    public static final String SYNC_STATUS_URL = server + "sync/status";

    // Documents, templates, mail and messages
    public static final String TEMPLATE_LIST_URL = server + "templates/list";
    public static final String SIGNATURE_URL = server + "templates/signature";
    public static final String emailSendUrl = server + "mail/send";
    public static final String requestUrl = server + "mail/verify_sender";
    public static final String whatsappSendUrl = server + "whatsapp/send";
    public static final String NOTIFICATION_API = server + "notification/read";
    public static final String eventUrl = server + "events/log";
    public static final String postEventUrl = eventUrl;

    // Online payments: the gateway pages are served from the same server
    public static final String GATEWAY_BASE_URL = server;
    public static final String UPI_PAYMENT_URL = server + "upi_payment?";
    public static final String PAYMENT_ICON_LIST = server + "payment/icons";
    public static final String PAYMENT_ICON_REQUEST = server + "payment/icon_request";

    /** Whether an account counts as verified before the server says so. */
    public static final boolean DEFAULT_VERIFY_EMAIL = false;

    /** Image of each payment type of R.array.payment_types, in the same order. */
    public static final int[] PAYMENT_IMAGES = {R.drawable.paypal, R.drawable.visa, R.drawable.discover,
            R.drawable.aec, R.drawable.mastercard, R.drawable.maestro, R.drawable.snc, R.drawable.paypalcheckout,
            R.drawable.braintree, R.drawable.stripe, R.drawable.venmo, R.drawable.upi, R.drawable.ic_menu_payment,
            R.drawable.google_pay, R.drawable.apple_pay, R.drawable.square, R.drawable.cash_app, R.drawable.knet,
            R.drawable.m_pesa, R.drawable.ic_menu_payment, R.drawable.ic_menu_payment, R.drawable.zelle,
            R.drawable.ic_menu_payment, R.drawable.ic_menu_payment, R.drawable.ic_menu_payment};

    /**
     * The theme colours (codes, the theme stored with each as "themeColor", and the position
     * reported for each): the system default theme first, then the app's theme in each colour.
     */
    public static final String[] themeColorCodes = ApiUrls.themeColorNames;
    public static final int[] themeColors = themes();
    public static final int[] themePositions = positions(themeColorCodes.length);

    private static int[] themes() {
        int[] themes = ApiUrls.themeColors.clone();
        themes[0] = R.style.ThemeColour;
        return themes;
    }

    private static int[] positions(int count) {
        int[] positions = new int[count];
        for (int i = 0; i < count; i++) {
            positions[i] = i;
        }
        return positions;
    }
}
