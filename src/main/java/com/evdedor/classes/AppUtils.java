/*
 * Date and time text in the server's form is built here with a fresh SimpleDateFormat in
 * Locale.US, while nearly every other static member forwards to AllFunction, often under several
 * alias names that share one body. The static appContext is filled in through remember, which runs
 * from the constructor, loadSettings and getHeaders, so it stays null until one of those sees a
 * non-null context. Sync state goes through setSyncState, with 1 only from onSyncStarted and 0
 * from every other state setter. The instance members wrap the activity given to the constructor
 * in a new AllFunction on each call, so no state carries over between them.
 */
package com.evdedor.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import constants.AppConstants;

/**
 * The helpers of the older sync and start code (SyncData, MyWorkManager, the old splash): the
 * server's date form ("yyyy-MM-dd HH:mm:ss"), sync state, request headers and the same
 * preferences, network and theme checks as AllFunction, which does the shared work.
 */
public class AppUtils {

    /** The server's date and time form. */
    public static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * Copied from AllFunction.appContext after AllFunction.remember runs, so it holds whatever
     * AllFunction kept rather than necessarily the argument itself.
     */
    public static Context appContext;
    public static final String DEFAULT_THEME_COLOR = AllFunction.DEFAULT_THEME_COLOR;
    public static final String lightThemeColor = AllFunction.lightThemeColor;

    /**
     * Used only by the instance members below, each of which builds its own AllFunction around it.
     */
    private final Activity activity;

    public AppUtils(Activity activity) {
        this.activity = activity;
        remember(activity);
    }

    /**
     * A null context changes nothing, so an earlier appContext survives; AllFunction must remember
     * first or the copy below would be stale.
     */
    private static void remember(Context context) {
        if (context != null) {
            AllFunction.remember(context);
            appContext = AllFunction.appContext;
        }
    }

    // ---------------------------------------------------------------- server dates

    /** Millis in the server's form, in the time zone, or in UTC when null (as the upload writes a document's dates and the download reads them back). */
    public static String formatInZone(long millis, String zone) {
        // A new formatter per call because SimpleDateFormat is not thread-safe, and Locale.US
        // keeps the digits ASCII on any device locale; with a null zone, millis 0 gives
        // "1970-01-01 00:00:00".
        SimpleDateFormat f = new SimpleDateFormat(SERVER_DATE, Locale.US);
        // TimeZone.getTimeZone falls back to GMT for an ID it does not know, so a misspelt zone
        // formats as UTC instead of failing.
        f.setTimeZone(TimeZone.getTimeZone(zone == null ? "UTC" : zone));
        return f.format(new Date(millis));
    }

    /**
     * The form drops milliseconds: 1500 formats as "1970-01-01 00:00:01", so a round trip through
     * parseDateToMillis loses them.
     */
    public static String formatDate(long millis) { return formatInZone(millis, null); }

    /** Millis in the server's form in the time zone, or with the pattern when the text isn't a zone ("dd-MM-yyyy"). */
    public static String formatDate(long millis, String zoneOrPattern) {
        // Only exact IDs such as "Asia/Kolkata" take the zone branch; anything else is treated as
        // a pattern and formatted in the device's default zone, and a text that is neither a zone
        // nor a valid pattern throws IllegalArgumentException from SimpleDateFormat.
        if (Arrays.asList(TimeZone.getAvailableIDs()).contains(zoneOrPattern)) return formatInZone(millis, zoneOrPattern);
        return new SimpleDateFormat(zoneOrPattern, Locale.US).format(new Date(millis));
    }

    /**
     * These four aliases all give the server form in UTC.
     */
    public static String formatDateTime(long millis) { return formatDate(millis); }
    public static String formatSyncDate(long millis) { return formatDate(millis); }
    public static String formatTimestamp(long millis) { return formatDate(millis); }
    public static String toServerDate(long millis) { return formatDate(millis); }
    /**
     * Unlike formatDate with a pattern, this never checks for a zone ID and always uses the
     * device's default zone.
     */
    public static String formatMillis(long millis, String pattern) { return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis)); }
    public static String formatDateInTimeZone(long millis, String zone) { return formatInZone(millis, zone); }
    public static String formatDateInZone(long millis, String zone) { return formatInZone(millis, zone); }
    public static String toTimeZoneMillis(long millis, String zone) { return formatInZone(millis, zone); }

    /** A local date (millis, or a date in the server's form) in the server's form in the time zone. */
    public static String convertDateToTimeZone(Object date, String zone) {
        // A null date is passed on as an empty string, and whatever millis AllFunction returns for
        // it is then formatted in the zone.
        return formatInZone(AllFunction.dateStringToMillis(date == null ? "" : date.toString()), zone);
    }

    public static String convertToTimeZone(Object date, String zone) { return convertDateToTimeZone(date, zone); }

    /** Millis of a date in the server's form, read in UTC as the upload writes it; 0 when it doesn't parse. */
    public static long parseDateToMillis(Object date) { return AllFunction.dateStringToMillis(date, TimeZone.getTimeZone("UTC")); }

    // ---------------------------------------------------------------- numbers and text

    /** NaN or infinite: the value can't be sent, and 0 goes instead. */
    public static boolean isInvalidNumber(double value) { return Double.isNaN(value) || Double.isInfinite(value); }
    public static boolean isInvalidDouble(double value) { return isInvalidNumber(value); }
    public static boolean isInvalidAmount(double value) { return isInvalidNumber(value); }
    public static boolean isEmptyAmount(double value) { return isInvalidNumber(value); }

    public static String extractNumber(Object text) { return AllFunction.extractNumber(text); }

    public static String encodeBase64(byte[] bytes, int flags) { return AllFunction.encodeToBase64(bytes, flags); }
    public static String encodeBase64(Bitmap bitmap, int flags) { return AllFunction.encodeToBase64(bitmap, flags); }
    /**
     * Byte arrays, under any of these names, go through the one AllFunction encoder with the same
     * Base64 flags.
     */
    public static String encodeBlob(byte[] bytes, int flags) { return encodeBase64(bytes, flags); }
    public static String encodeBytes(byte[] bytes, int flags) { return encodeBase64(bytes, flags); }
    public static String encodeToString(byte[] bytes, int flags) { return encodeBase64(bytes, flags); }
    public static String saveBytes(byte[] bytes, int flags) { return encodeBase64(bytes, flags); }
    public static String encodeToBase64(Bitmap bitmap, int flags) { return AllFunction.encodeToBase64(bitmap, flags); }

    public static Bitmap compressBitmap(Context context, Bitmap bitmap) { return AllFunction.prepareBitmap(context, bitmap); }
    public static Bitmap prepareBitmap(Context context, Bitmap bitmap) { return AllFunction.prepareBitmap(context, bitmap); }

    // ---------------------------------------------------------------- device, theme and preferences

    public static boolean isTablet(Context c) { return AllFunction.isTablet(c); }
    public static boolean isDarkThemeActive(Context c) { return AllFunction.isDarkMode(c); }
    public static boolean isSystemDarkMode(Context c) { return AllFunction.isDarkMode(c); }
    public static int getThemeColor(int alpha) { return AllFunction.getThemeColor(alpha); }
    public static int[] getScreenSize(Context c) { return AllFunction.getScreenSize(c); }
    public static boolean isInternetAvailable(Context c) { return AllFunction.isNetworkAvailable(c); }
    public static boolean isNetworkAvailable(Context c) { return AllFunction.isNetworkAvailable(c); }
    public static String getDeviceId(Context c) { return AllFunction.getDeviceId(c); }
    public static String getDeviceIp(Context c, boolean ipv4) { return AllFunction.getIpAddress(c, ipv4); }
    public static String getDeviceIpAddress(Context c, boolean ipv4) { return AllFunction.getIpAddress(c, ipv4); }
    public static String getDefaultBackupPath(Context c) { return AllFunction.getDefaultBackupPath(c); }
    public static String getUserScopedKey(Context c, String name) { return AllFunction.getPreferenceKey(c, name); }
    public static boolean isModuleEnabled(int moduleId) { return AllFunction.isModuleEnabled(moduleId); }
    public static boolean isCommunicationDisabled(Context c) { return AllFunction.isCommunicateHidden(c); }
    public static String getMenuJson() { return AllFunction.getNavigationJson(); }
    /**
     * remember runs after the settings load, so appContext is refreshed from this context as well.
     */
    public static void loadSettings(Context c) { AllFunction.initAppSettings(c); remember(c); }
    public static void saveList(String key, Object value) { AllFunction.saveObject(key, value); }
    public static void saveProductLists(String key, Object value) { AllFunction.saveObject(key, value); }
    public static void logAnalyticsEvent(Context c, String event) { AllFunction.logEvent(c, event); }
    public static void clearSessionData() { AllFunction.clearSession(); }
    public static void clearUserSession() { AllFunction.clearSession(); }

    /** With no company chosen yet, the first one ("1") becomes current. */
    public static void setupDefaultCompany(Context context, boolean unused) {
        // A missing key and a stored empty string both count as unset, and the second argument is
        // never read.
        SharedPreferences p = AllFunction.prefs(context);
        // apply writes in the background but the preferences object sees "1" at once.
        if (p.getString(AppConstants.companyPrefKey, "").isEmpty()) p.edit().putString(AppConstants.companyPrefKey, "1").apply();
        // Runs on every call, whether or not a company was just written.
        AllFunction.refreshNumberSettings();
    }

    // ---------------------------------------------------------------- requests

    /** The headers that name this device, user and app to the server. */
    public static HashMap<String, String> getHeaders(Context context) {
        // Records the context before the session values are read, so appContext is set for them.
        remember(context);
        HashMap<String, String> headers = AllFunction.getSessionParams();
        try {
            // If the package lookup throws, the exception is swallowed and the map simply has no
            // app_version entry.
            headers.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
        // Falls back to "en" when no language was saved.
        headers.put("language", AllFunction.prefs(context).getString("selected_language", "en"));
        return headers;
    }

    public static HashMap<String, String> getRequestHeaders(Context c) { return getHeaders(c); }
    /**
     * Unlike getRequestHeaders, this has no app_version or language entries and does not record a
     * context.
     */
    public static HashMap<String, String> getRequestParams() { return AllFunction.getSessionParams(); }

    /** Logs a failed request. */
    public static void handleVolleyError(Throwable error, Context context) { Log.e("AppUtils", "request failed: " + error); }
    public static void handleError(Throwable e, Context c) { handleVolleyError(e, c); }
    public static void handleRequestError(Throwable e, Context c) { handleVolleyError(e, c); }
    public static void showVolleyError(Throwable e, Context c) { handleVolleyError(e, c); }

    /**
     * String.valueOf turns a null message into "null", since Log.d rejects a null message.
     */
    public static void log(String tag, String message) { Log.d(tag, String.valueOf(message)); }
    public static void logDebug(String tag, String message) { log(tag, message); }
    public static void logMessage(String tag, String message) { log(tag, message); }

    // ---------------------------------------------------------------- sync

    /** Cloud sync is on ("sync_status") and the network is up. */
    public static boolean canSync(Context context) {
        // A missing "sync_status" counts as off, and the network is not checked at all when sync
        // is off.
        return AllFunction.prefs(context).getBoolean("sync_status", false) && AllFunction.isNetworkAvailable(context);
    }

    public static boolean isSyncAllowed(Context c) { return canSync(c); }

    public static void scheduleSync(Context c, String type, int requestCode) { AllFunction.startSync(c, type, requestCode); }
    public static void startSyncService(Context c, String type, int requestCode) { AllFunction.startSync(c, type, requestCode); }

    /** Sync turns on for the signed-in user. */
    public static void updateSyncStatus(Context c) { AllFunction.setSyncFlag(c, true); }

    public static void onSyncStarted(Context c) { AllFunction.setSyncState(c, 1); }
    public static void onSyncStopped(Context c) { AllFunction.setSyncState(c, 0); }
    public static void onSyncError(Context c) { AllFunction.setSyncState(c, 0); }
    public static void markSyncFailed(Context c) { AllFunction.setSyncState(c, 0); }
    public static void prepareSync(Context c) { AllFunction.setSyncState(c, 0); }
    public static void resetSync(Context c) { AllFunction.setSyncState(c, 0); }
    public static void resetSyncState(Context c) { AllFunction.setSyncState(c, 0); }
    /**
     * Records the sync time only, leaving the sync state as it was, unlike onSyncComplete.
     */
    public static void markUploadComplete(Context c) { AllFunction.UpDateAppLastsync(c); }

    /** The sync ended: its time is kept and the lists reload. */
    public static void onSyncComplete(Context c) {
        // The state goes to 0 first, then the time is saved, and only then is the refresh sent.
        AllFunction.setSyncState(c, 0);
        AllFunction.UpDateAppLastsync(c);
        AllFunction.sendRefresh(c);
    }

    // ---------------------------------------------------------------- instance members (the old splash)

    public boolean createBackup(String name, String folder, String unused, boolean isSaf) {
        // A new AllFunction is built on each call around the constructor's activity, so a null
        // activity there reaches every instance member.
        return new AllFunction(activity).createBackup(name, folder, unused, isSaf);
    }

    /**
     * The permission check uses the context passed in, not the stored activity, which only builds
     * the AllFunction.
     */
    public boolean hasFolderPermission(Context c, String treeUri) { return new AllFunction(activity).isFolderAccessible(c, treeUri); }

    public void setupStorage(Context c) { new AllFunction(activity).initMediaAccess(c); }

    public AlertDialog showAlertDialog(Context c, String t, String m, String p, String n, boolean h, boolean sn, String nu,
                                       DialogInterface.OnClickListener op, DialogInterface.OnClickListener on, DialogInterface.OnClickListener onu, boolean cancel) {
        // All twelve arguments go through unchanged in the same order, so the returned dialog is
        // whatever AllFunction builds.
        return new AllFunction(activity).showAlertDialog(c, t, m, p, n, h, sn, nu, op, on, onu, cancel);
    }
}
