package com.evdedor.network;

import com.evdedor.miandroid.R;

/**
 * The server's address and the account and sync endpoints under it.
 *
 * The address is one setting, the system property "app.server.url"; unset, it is this machine
 * (http://127.0.0.1:8080/). A value without a trailing slash gets one.
 */
public class ApiUrls {

    public static final String baseUrl = serverUrl(System.getProperty("app.server.url"));

    public static final String USER_DETAILS_URL = baseUrl + "user/details";
    public static final String userDetailsUrl = USER_DETAILS_URL;
    public static final String accountCheckUrl = baseUrl + "user/check_account";
    public static final String verifyPasswordUrl = baseUrl + "user/verify_password";
    public static final String logoutUrl = baseUrl + "user/logout";
    public static final String SYNC_URL = baseUrl + "sync/data";
    public static final String UPLOAD_URL = baseUrl + "sync/upload";
    public static final String IMAGE_UPLOAD_URL = baseUrl + "sync/upload_image";

    /**
     * The theme colours offered, the system default first, and the theme (a style) stored with
     * each as "themeColor"; the screens tint with the colour code itself.
     */
    public static final String[] themeColorNames = {"#007aff", "#007aff", "#1c1c1e", "#34c759", "#ff9500",
            "#ff3b30", "#af52de", "#5856d6", "#ff2d55", "#00a3a3", "#8e6e53"};
    public static final int[] themeColors = styles(R.style.ThemeColour);

    static String serverUrl(String setting) {
        String url = setting == null || setting.trim().isEmpty() ? "http://127.0.0.1:8080/" : setting.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    private static int[] styles(int colourTheme) {
        int[] styles = new int[themeColorNames.length];
        java.util.Arrays.fill(styles, colourTheme);
        return styles;
    }
}
