package com.evdedor.classes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.evdedor.db.AppDatabase;
import com.evdedor.Utility.PermissionChecker;
import constants.AppConstants;

/**
 * The app's shared helpers: number, money and date formatting, rounding, preferences, theme
 * colours, plan and limit checks, the drawer's navigation entries, dialogs, images and files.
 * Static members are called as AllFunction.x(...); the instance members need the activity that
 * shows their dialogs (new AllFunction(activity)).
 */
public class AllFunction {

    /** The preferences file every screen reads ("MI_Pref"). */
    public static final String PREFS = "MI_Pref";

    public static Context appContext;
    public static Context applicationContext;
    public static Context mContext;
    public static Activity currentActivity;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences preferences;

    // Theme colour codes stored under "themeSelectedColor": the default blue, and the white and
    // black themes whose colour can't be drawn on their own background.
    public static final String defaultThemeColor = "#007aff";
    public static final String DEFAULT_THEME_COLOR = defaultThemeColor;
    public static final String DEFAULT_THEME = defaultThemeColor;
    public static final String DEFAULT_THEME_KEY = defaultThemeColor;
    public static final String defaultTheme = defaultThemeColor;
    public static final String defaultThemeColorName = defaultThemeColor;
    public static final String THEME_BLUE = defaultThemeColor;
    public static final String themeColor = defaultThemeColor;
    public static final String autoThemeColor = defaultThemeColor;
    public static final String lightThemeColor = "#ffffff";
    public static final String LIGHT_THEME = lightThemeColor;
    public static final String LIGHT_THEME_COLOR = lightThemeColor;
    public static final String WHITE_THEME_COLOR = lightThemeColor;
    public static final String whiteColorCode = lightThemeColor;
    public static final String whiteTheme = lightThemeColor;
    public static final String whiteThemeCode = lightThemeColor;
    public static final String whiteThemeColor = lightThemeColor;
    public static final String COLOR_BACKGROUND_NAME = lightThemeColor;
    public static final String blackThemeColor = "#000000";
    public static final String BLACK_THEME = blackThemeColor;
    public static final String themeBlack = blackThemeColor;
    public static final String darkTheme = blackThemeColor;
    public static final String darkThemeColor = blackThemeColor;
    public static final String nightThemeColor = blackThemeColor;
    public static final String monochromeThemeColor = blackThemeColor;
    public static final String backArrowThemeColor = blackThemeColor;

    /** "decimal places,country,language" of the current company, see toDecimalPlacesRoundID. */
    private static String numberFormatSettings = "2,US,en";
    private static String roundOffSetting = "0";

    private final Activity activity;

    /** The alert or picker this instance showed last, for its screen to dismiss on a configuration change. */
    public Dialog activeDialog;

    public AllFunction(Activity activity) {
        this.activity = activity;
        remember(activity);
        if (activity != null) currentActivity = activity;
    }

    /** Keeps the application context and preferences for the members called without one. */
    static SharedPreferences remember(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            appContext = app;
            applicationContext = app;
            mContext = context;
            sharedPreferences = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            preferences = sharedPreferences;
        }
        return sharedPreferences;
    }

    static SharedPreferences prefs(Context context) {
        if (context != null) return remember(context);
        return sharedPreferences;
    }

    private static String prefString(String key, String def) {
        SharedPreferences p = prefs(null);
        return p == null ? def : p.getString(key, def);
    }

    private static boolean prefBoolean(String key, boolean def) {
        SharedPreferences p = prefs(null);
        return p == null ? def : p.getBoolean(key, def);
    }

    // ---------------------------------------------------------------- numbers and money

    /** Any number, numeric text (with "." or "," as decimal mark) or null as a double; 0 when unreadable. */
    public static double toDouble(Object value) {
        if (value == null) return 0.0;
        if (value instanceof Number) return ((Number) value).doubleValue();
        String text = value.toString().trim().replace("\u00a0", "").replace(" ", "");
        if (text.isEmpty()) return 0.0;
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            int comma = text.lastIndexOf(','), dot = text.lastIndexOf('.');
            String normal = commaIsDecimal(text, comma, dot) || text.indexOf('.') != dot ? text.replace(".", "").replace(',', '.') : text.replace(",", "");
            try {
                return Double.parseDouble(normal);
            } catch (NumberFormatException e2) {
                return 0.0;
            }
        }
    }

    /** Whether the last comma is the decimal mark: not when several commas group, nor for one group of three in a "." locale. */
    private static boolean commaIsDecimal(String text, int comma, int dot) {
        if (comma <= dot) return false;
        if (dot >= 0) return true;
        if (text.indexOf(',') != comma) return false;
        if (!text.substring(comma + 1).matches("\\d{3}")) return true;
        String[] s = settings();
        return DecimalFormatSymbols.getInstance(locale(s[2], s[1])).getDecimalSeparator() == ',';
    }

    private static int decimalPlaces(Object decimal) {
        try {
            int places = (int) toDouble(decimal);
            return places < 0 ? 0 : Math.min(places, 8);
        } catch (Exception e) {
            return 2;
        }
    }

    private static Locale locale(String language, String country) {
        if (language == null || language.isEmpty()) language = "en";
        return new Locale(language, country == null ? "" : country);
    }

    /** Rounds half up to the given places. */
    public static double round(double value, int places) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return 0.0;
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** Grouped number in the locale, with exactly (fixed) or at most the given decimal places. */
    static String format(double value, int places, Locale locale, boolean fixed, boolean grouping) {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        nf.setGroupingUsed(grouping);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setMaximumFractionDigits(places);
        nf.setMinimumFractionDigits(fixed ? places : 0);
        String text = nf.format(round(value, places));
        return text.startsWith("-") && round(value, places) == 0.0 ? text.substring(1) : text;
    }

    private static String[] settings() {
        String[] parts = toDecimalPlacesRoundID().split(",");
        return parts.length >= 3 ? parts : new String[]{"2", "US", "en"};
    }

    /**
     * Money: the value with the company's decimal places and grouping for its language and
     * country; with showSymbol the symbol goes before it and with showCode the currency code
     * after it. Without format the value comes back plain (no grouping), as an edit field reads it back.
     */
    public static String formatAmount(Object value, String currencyCode, boolean showCode, boolean showSymbol, String symbol,
                                      boolean format, String moduleType, String decimal, String language, String country) {
        double amount = toDouble(value);
        int places = decimalPlaces(decimal);
        Locale locale = locale(language, country);
        String text = format(Math.abs(amount), places, locale, true, format);
        if (showSymbol && symbol != null && !symbol.isEmpty()) text = symbol + text;
        if (amount < 0 && round(amount, places) != 0.0) text = "-" + text;
        if (showCode && currencyCode != null && !currencyCode.isEmpty()) text = text + " " + currencyCode;
        return text;
    }

    public static String formatAmount(Object value, String currencyCode, boolean showCode, boolean showSymbol, String symbol,
                                      boolean format, String moduleType, String decimal, String language, String country, Object unused) {
        return formatAmount(value, currencyCode, showCode, showSymbol, symbol, format, moduleType, decimal, language, country);
    }

    /** Money without a symbol, in the given decimal places, language and country. */
    public static String formatAmount(Object value, String decimal, String language, String country) {
        return format(toDouble(value), decimalPlaces(decimal), locale(language, country), true, true);
    }

    /** Money without a symbol in the current company's number format. */
    public static String formatAmount(Object value) {
        String[] s = settings();
        return formatAmount(value, s[0], s[2], s[1]);
    }

    public static String formatCurrency(Object value, String currencyCode, boolean showCode, boolean showSymbol, String symbol,
                                        boolean format, String moduleType, String decimal, String language, String country) {
        return formatAmount(value, currencyCode, showCode, showSymbol, symbol, format, moduleType, decimal, language, country);
    }

    public static String formatCurrency(Object value, String decimal, String language, String country) {
        return formatAmount(value, decimal, language, country);
    }

    public static String formatCurrencyAmount(Object value, String currencyCode, boolean showCode, boolean showSymbol, String symbol,
                                              boolean format, String moduleType, String decimal, String language, String country) {
        return formatAmount(value, currencyCode, showCode, showSymbol, symbol, format, moduleType, decimal, language, country);
    }

    public static String formatAmountWithCurrency(Object value, String currencyCode, boolean showCode, boolean showSymbol, String symbol,
                                                  boolean format, String moduleType, String decimal, String language, String country) {
        return formatAmount(value, currencyCode, showCode, showSymbol, symbol, format, moduleType, decimal, language, country);
    }

    public static String showAmountCurrencyFormat(Object value, String currencyCode, boolean showCode, boolean showSymbol, String symbol,
                                                  boolean format, String moduleType, String decimal, String language, String country) {
        return formatAmount(value, currencyCode, showCode, showSymbol, symbol, format, moduleType, decimal, language, country);
    }

    /** A quantity or percentage: at most the given decimal places, grouped for the locale. */
    public static String formatNumber(Object value, String decimal, String language, String country) {
        return format(toDouble(value), decimalPlaces(decimal), locale(language, country), false, true);
    }

    public static String formatNumber(Object value) {
        String[] s = settings();
        return formatNumber(value, s[0], s[2], s[1]);
    }

    public static String formatDecimal(Object value, String decimal, String language, String country) {
        return formatNumber(value, decimal, language, country);
    }

    public static String formatDecimal(Object value) {
        return formatNumber(value);
    }

    public static String formatDouble(Object value, String decimal, String language, String country) {
        return formatNumber(value, decimal, language, country);
    }

    public static String formatQuantity(Object value, String decimal, String language, String country) {
        return formatNumber(value, decimal, language, country);
    }

    public static String formatQuantity(Object value) {
        return formatNumber(value);
    }

    public static String formatQuantityForUnit(Object value, String decimal, String language, String country) {
        return formatNumber(value, decimal, language, country);
    }

    /** Text for an edit field: the number with no grouping and no trailing zeros, "" for empty input. */
    public static String formatNumberText(Object value) {
        if (value == null || value.toString().trim().isEmpty()) return "";
        return new BigDecimal(Double.toString(round(toDouble(value), 8))).stripTrailingZeros().toPlainString();
    }

    public static String formatAmountText(Object value) {
        return formatNumberText(value);
    }

    public static String formatDiscount(Object value) {
        return formatNumberText(value);
    }

    public static String formatRate(double value) {
        return formatNumberText(value);
    }

    /** The value rounded half up to the decimal places, as plain text with "." ("12.35"). */
    public static String getAmount(Object value, String decimal) {
        return BigDecimal.valueOf(round(toDouble(value), decimalPlaces(decimal))).setScale(decimalPlaces(decimal), RoundingMode.HALF_UP).toPlainString();
    }

    public static double roundToDecimal(double value, Object decimal) {
        return round(value, decimalPlaces(decimal));
    }

    public static String formatNumberForLocale(Locale locale, String value) {
        return format(toDouble(value), settingsPlaces(), locale, false, true);
    }

    private static int settingsPlaces() {
        return decimalPlaces(settings()[0]);
    }

    /** Reads a number typed in the locale ("1.234,5" in de); falls back to plain parsing; 0 for empty. */
    public static double parseNumber(Locale locale, String text) {
        if (text == null || text.trim().isEmpty()) return 0.0;
        String t = text.trim().replace("\u00a0", "").replace(" ", "");
        try {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale == null ? Locale.US : locale);
            char dec = symbols.getDecimalSeparator(), group = symbols.getGroupingSeparator();
            if (t.indexOf(dec) >= 0 || t.indexOf(group) < 0 || dec == '.') {
                String normal = t.replace(String.valueOf(group), "").replace(dec, '.');
                return Double.parseDouble(normal);
            }
        } catch (NumberFormatException ignored) {
        }
        return toDouble(t);
    }

    public static double parseDouble(Locale locale, String text) { return parseNumber(locale, text); }
    public static double parseDouble(Object text) { return toDouble(text); }
    public static double parseLocalizedDouble(Locale locale, String text) { return parseNumber(locale, text); }
    public static double parseLocalized(Locale locale, String text) { return parseNumber(locale, text); }
    public static double parseLocaleDouble(Locale locale, String text) { return parseNumber(locale, text); }
    public static double parseLocaleNumber(Locale locale, String text) { return parseNumber(locale, text); }
    public static double parseLocalizedNumber(Locale locale, String text) { return parseNumber(locale, text); }
    public static double parseLocalizedAmount(Locale locale, String text) { return parseNumber(locale, text); }
    public static double parseAmount(Locale locale, String text) { return parseNumber(locale, text); }
    public static double parseAmount(Object text) { return toDouble(text); }
    public static double stringToDouble(Object text) { return toDouble(text); }

    public static int toInt(Object value) { return (int) toDouble(value); }
    public static int stringToInt(Object value) { return toInt(value); }
    public static int parseInt(Object value) { return toInt(value); }
    public static int parseIntValue(Object value) { return toInt(value); }

    /** "1", "true", "yes" or a non-zero number count as true. */
    public static boolean toBoolean(Object value) {
        if (value == null) return false;
        if (value instanceof Boolean) return (Boolean) value;
        String t = value.toString().trim();
        return t.equalsIgnoreCase("true") || t.equalsIgnoreCase("yes") || (isNumeric(t) && toDouble(t) != 0.0);
    }

    public static boolean intToBoolean(Object value) { return toBoolean(value); }
    public static boolean isTrue(Object value) { return toBoolean(value); }
    public static boolean isTrueValue(Object value) { return toBoolean(value); }
    public static boolean stringToBoolean(Object value) { return toBoolean(value); }
    public static boolean parseBoolean(Object value) { return toBoolean(value); }
    public static boolean isFlagEnabled(Object value) { return toBoolean(value); }
    public static boolean isSettingEnabled(Object value) { return toBoolean(value); }
    public static boolean isRoundOffEnabled(Object value) { return toBoolean(value); }

    public static boolean hasText(Object value) {
        return value != null && !value.toString().trim().isEmpty() && !value.toString().trim().equalsIgnoreCase("null");
    }

    public static boolean hasValue(Object value) { return hasText(value); }

    /** Plain number text ("12", "-3.5"); false for empty text. */
    public static boolean isNumeric(Object value) {
        if (value == null) return false;
        try {
            Double.parseDouble(value.toString().trim());
            return !value.toString().trim().isEmpty();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isZeroAmount(Object value) { return round(toDouble(value), 8) == 0.0; }
    public static boolean isZeroValue(Object value) { return isZeroAmount(value); }

    public static double toDecimalValue(long value) { return (double) value; }

    // ---------------------------------------------------------------- rounding of document totals

    /** The round-off switch of the document being shown ("isroundoff"), kept for the payment screens. */
    public static void setRoundOff(Object isRoundOff) { roundOffSetting = String.valueOf(toInt(isRoundOff)); }
    public static void checkRoundOff(Object isRoundOff) { setRoundOff(isRoundOff); }

    /**
     * {total, round-off}: with isRounded 1 the total is rounded half up to a whole number and the
     * second entry is the adjustment (rounded - total); otherwise the total stays and the
     * adjustment is 0. Both are plain text with ".".
     */
    public static String[] getRoundOffAmounts(Context context, String currency, Object amount, Object isRounded) {
        double total = toDouble(amount);
        boolean on = toBoolean(isRounded);
        double rounded = on ? round(total, 0) : total;
        String places = settings()[0];
        return new String[]{getAmount(rounded, on ? "0" : places), getAmount(rounded - total, places)};
    }

    public static String[] getRoundedAmount(Context context, String currency, Object amount, Object isRounded) {
        return getRoundOffAmounts(context, currency, amount, isRounded);
    }

    public static String[] roundAmount(Context context, String currency, Object amount, Object isRounded) {
        return getRoundOffAmounts(context, currency, amount, isRounded);
    }

    public static String[] calculateTotal(Context context, String documentType, Object amount, Object isRounded) {
        return getRoundOffAmounts(context, documentType, amount, isRounded);
    }

    public static String applyRoundOff(Context context, String documentType, Object amount, Object isRounded) {
        return getRoundOffAmounts(context, documentType, amount, isRounded)[0];
    }

    // ---------------------------------------------------------------- currency

    /** The current company's currency ("$ USD" until a company is read, then its locale, as a contact left on it stores it), see refreshNumberSettings. */
    private static String companyCurrency = "$ USD";

    private static String symbolOf(Currency currency, Locale locale) {
        try {
            return currency.getSymbol(locale);
        } catch (Exception e) {
            return currency.getCurrencyCode();
        }
    }

    private static Locale localeFromName(String name) {
        String[] parts = name.trim().split("[_-]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /**
     * {symbol, code, locale name} of a currency given as "symbol code" ("$ USD"), a locale name
     * ("en_US") or a currency code ("EUR"); "$ USD en_US" when it can't be read.
     */
    public static String[] getCurrencyDetails(Object value) {
        String text = value == null ? "" : value.toString().trim();
        try {
            if (text.matches("[a-z]{2,3}[_-][A-Z]{2}")) {
                Locale loc = localeFromName(text);
                Currency c = Currency.getInstance(loc);
                return new String[]{symbolOf(c, loc), c.getCurrencyCode(), text.replace('-', '_')};
            }
            if (text.matches("[A-Z]{3}")) {
                Currency c = Currency.getInstance(text);
                Locale loc = localeForCurrency(text);
                return new String[]{symbolOf(c, loc), text, loc.toString()};
            }
            int space = text.lastIndexOf(' ');
            if (space > 0) {
                String code = text.substring(space + 1).trim();
                return new String[]{text.substring(0, space).trim(), code, localeForCurrency(code).toString()};
            }
        } catch (Exception e) {
            Log.e("AllFunction", "currency " + text + ": " + e);
        }
        return new String[]{"$", "USD", "en_US"};
    }

    /**
     * The locale a currency belongs to: the device's own when it uses it, else the country its
     * ISO code starts with (USD: US, INR: IN), English first, else any country that uses it.
     */
    private static Locale localeForCurrency(String code) {
        Locale first = null, home = null;
        if (usesCurrency(Locale.getDefault(), code)) return Locale.getDefault();
        for (Locale loc : Locale.getAvailableLocales()) {
            if (!usesCurrency(loc, code)) continue;
            if (first == null) first = loc;
            if (code.startsWith(loc.getCountry()) && (home == null || loc.getLanguage().equals("en"))) home = loc;
        }
        return home != null ? home : first != null ? first : Locale.US;
    }

    private static boolean usesCurrency(Locale loc, String code) {
        try {
            return !loc.getCountry().isEmpty() && loc.getVariant().isEmpty() && Currency.getInstance(loc).getCurrencyCode().equals(code);
        } catch (Exception e) {
            return false;
        }
    }

    public static String[] splitCurrency(Object value) { return getCurrencyDetails(value); }
    public static String[] getCurrencyInfo(Object value) { return getCurrencyDetails(value); }
    public static String[] getCurrencyArray(Object value) { return getCurrencyDetails(value); }
    public static String[] getCurrencyParts(Object value) { return getCurrencyDetails(value); }
    public static String[] getCurrencySymbols(Object value) { return getCurrencyDetails(value); }
    /** {symbol, code, locale name}, as the contact form's currency pick fills its currencyCode (the symbol) and currencySymbol (the code). */
    public static String[] getCurrencyCodeAndSymbol(Object value) { return getCurrencyDetails(value); }
    public static String[] getCurrencySymbolAndCode(Object value) { return getCurrencyDetails(value); }
    public static String[] splitCurrencyKey(Object value) { return getCurrencyDetails(value); }

    /** {symbol, code, locale name} of a company's locale name or of a chosen currency ("$ USD"). */
    public static String[] splitCurrencyCode(Object value) { return getCurrencyDetails(value); }

    public static String getCurrencyFromCompany() { return companyCurrency; }

    /** One entry a country locale: its name, currency code and symbol, locale name and unit name. */
    public static ArrayList<com.evdedor.Models.CurrencyModel> getCurrencyList(Context context) {
        ArrayList<com.evdedor.Models.CurrencyModel> list = new ArrayList<>();
        for (Locale loc : Locale.getAvailableLocales()) {
            if (loc.getCountry().isEmpty() || loc.getVariant().length() > 0) continue;
            try {
                Currency c = Currency.getInstance(loc);
                list.add(new com.evdedor.Models.CurrencyModel(loc.getDisplayName(), c.getCurrencyCode(), symbolOf(c, loc),
                        loc.toString(), c.getDisplayName(loc), ""));
            } catch (Exception ignored) {
            }
        }
        java.util.Collections.sort(list, (a, b) -> a.getDisplayName().compareToIgnoreCase(b.getDisplayName()));
        return list;
    }

    public static ArrayList<com.evdedor.Models.CurrencyModel> getAllCurrencyList(Context context) { return getCurrencyList(context); }
    public static ArrayList<com.evdedor.Models.CurrencyModel> getAllCurrencyArrayList(Context context) { return getCurrencyList(context); }
    public static ArrayList<com.evdedor.Models.CurrencyModel> getAllCurrencyData(Context context) { return getCurrencyList(context); }
    public static ArrayList<com.evdedor.Models.CurrencyModel> getCurrencyData(Context context) { return getCurrencyList(context); }

    private static final List<String> PAYPAL_CURRENCIES = Arrays.asList("AUD", "BRL", "CAD", "CNY", "CZK", "DKK", "EUR", "HKD", "HUF",
            "ILS", "JPY", "MYR", "MXN", "TWD", "NZD", "NOK", "PHP", "PLN", "GBP", "SGD", "SEK", "CHF", "THB", "USD");

    public static boolean isPayPalSupportedCurrency(Object code) { return code != null && PAYPAL_CURRENCIES.contains(code.toString().toUpperCase(Locale.US)); }
    public static boolean isCurrencySupported(Object code) { return isPayPalSupportedCurrency(code); }

    // ---------------------------------------------------------------- number format settings

    /**
     * "decimal places,country,language" of the current company (e.g. "2,US,en"): index 0 goes
     * to the decimal places, 1 to the country and 2 to the language of the formatting members.
     */
    public static String toDecimalPlacesRoundID() { return numberFormatSettings; }
    public static String getNumberFormatSettings() { return numberFormatSettings; }
    public static String getFormatSettings() { return numberFormatSettings; }
    public static String getLocaleInfo() { return numberFormatSettings; }
    public static String getLocaleData() { return numberFormatSettings; }
    public static String getPriceFormat() { return numberFormatSettings; }

    /** "time zone,language,country" of this device. */
    public static String getTimezoneAndLocale() {
        String[] s = settings();
        return TimeZone.getDefault().getID() + "," + s[2] + "," + s[1];
    }

    /**
     * Re-reads the current company's decimal places, locale and currency into the format settings,
     * from the settings JSON the company row keeps in currencylocal ("DecimalPoints" and
     * "currency_locale", or "selectedcurrency", "currency" and "currency_Code" as the server
     * writes them); the defaults (2 places, en_US, "$ USD") without a company.
     */
    public static void refreshNumberSettings() {
        try {
            AppDatabase db = database();
            if (appContext == null || db == null) return;
            String pk = prefs(null).getString(AppConstants.companyPrefKey, "1");
            com.evdedor.db.model.TableCompaniesInfo company = db.companyDao().getCompanyById(pk);
            String raw = company == null ? null : company.getCurrencyLocal();
            JSONObject json = companySettings(raw);
            String[] currency = getCompanyCurrency(raw);
            Locale loc = localeFromName(hasText(currency[2]) ? currency[2] : "en_US");
            String places = json.optString("DecimalPoints", "");
            if (!hasText(places) || places.equalsIgnoreCase("null")) places = "2";
            numberFormatSettings = places + "," + (loc.getCountry().isEmpty() ? "US" : loc.getCountry()) + "," + loc.getLanguage();
            companyCurrency = currency[2];
            // The symbol and code that the lists and tax pickers show (MainActivity reads them back at its start).
            AppConstants.currencySymbol = currency[0];
            AppConstants.currencyCode = currency[1];
            prefs(null).edit().putString("CURRENCY_SYMBOL", currency[0]).putString("CURRENCY_CODE", currency[1]).apply();
        } catch (Exception e) {
            Log.e("AllFunction", "refreshNumberSettings " + e);
        }
    }

    /**
     * {symbol, code, locale name} of the currency in a company's settings JSON (its currencylocal):
     * "currency_locale", or "selectedcurrency", "currency" and "currency_Code" as the server writes them.
     */
    public static String[] getCompanyCurrency(String settings) {
        JSONObject json = companySettings(settings);
        if (json.has("selectedcurrency") || json.has("currency")) {
            return new String[]{json.optString("currency_Code", "$"), json.optString("currency", "USD"), json.optString("selectedcurrency", "en_US")};
        }
        return getCurrencyDetails(json.optString("currency_locale", "$ USD"));
    }

    /** A company's settings JSON; empty (its defaults apply) when it holds none or can't be read. */
    private static JSONObject companySettings(String settings) {
        try {
            return hasText(settings) && !settings.equalsIgnoreCase("null") ? new JSONObject(settings) : new JSONObject();
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void initNumberFormat() { refreshNumberSettings(); }
    public static void prepareFormatter() { refreshNumberSettings(); }

    /** Sets the format settings directly ("decimal places,country,language"). */
    static void setNumberFormatSettings(String settings, String currency) {
        numberFormatSettings = settings;
        if (currency != null) companyCurrency = currency;
    }

    // ---------------------------------------------------------------- dates

    private static final int[] STYLES = {DateFormat.FULL, DateFormat.LONG, DateFormat.MEDIUM, DateFormat.SHORT};

    private static int style(int s) { return STYLES[Math.max(0, Math.min(3, s))]; }

    private static long toMillis(Object value) {
        if (value == null) return 0L;
        if (value instanceof Number) return ((Number) value).longValue();
        String t = value.toString().trim();
        if (t.isEmpty()) return 0L;
        if (t.matches("-?\\d+(\\.0+)?")) return (long) Double.parseDouble(t);
        return dateStringToMillis(t);
    }

    /**
     * The date in the language and country, in the device's time zone: dateStyle and timeStyle
     * are DateFormat styles (0 full … 3 short); mode 1 shows the date, 2 the time and 0 both.
     * The list rows pass true for listRow; they show the same text.
     */
    public static String formatDate(Object millis, int dateStyle, int mode, int timeStyle, boolean listRow, String language, String country) {
        Locale loc = locale(language, country);
        DateFormat df = mode == 1 ? DateFormat.getDateInstance(style(dateStyle), loc)
                : mode == 2 ? DateFormat.getTimeInstance(style(timeStyle), loc)
                : DateFormat.getDateTimeInstance(style(dateStyle), style(timeStyle), loc);
        return df.format(new Date(toMillis(millis)));
    }

    /** The date with a SimpleDateFormat pattern ("dd-MM-yyyy"). */
    public static String formatDate(Object millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(toMillis(millis)));
    }

    /** The date in the company's language and country, medium style. */
    public static String formatDate(Object millis) {
        String[] s = settings();
        return formatDate(millis, 2, 1, 0, false, s[2], s[1]);
    }

    public static String formatDateFromMillis(Object m, int d, int mode, int t, boolean r, String l, String c) { return formatDate(m, d, mode, t, r, l, c); }
    public static String getFormattedDate(Object m, int d, int mode, int t, boolean r, String l, String c) { return formatDate(m, d, mode, t, r, l, c); }
    public static String getFormattedDateTime(Object m, int d, int mode, int t, boolean r, String l, String c) { return formatDate(m, d, mode, t, r, l, c); }
    public static String formatDisplayDate(Object m, int d, int mode, int t, boolean r, String l, String c) { return formatDate(m, d, mode, t, r, l, c); }
    public static String formatDateTime(Object m, int d, int mode, int t, boolean r, String l, String c) { return formatDate(m, d, mode, t, r, l, c); }
    public static String formatDisplayDate(Object millis) { return formatDate(millis); }
    public static String formatDateTime(Object millis, String pattern) { return formatDate(millis, pattern); }
    public static String formatDateMillis(Object millis, String pattern) { return formatDate(millis, pattern); }
    public static String getDateFromMillisecByFormat(Object millis, String pattern) { return formatDate(millis, pattern); }
    public static String getDataFromMillis(Object millis, String pattern) { return formatDate(millis, pattern); }

    /** Millis of a date text in the pattern; 0 when it doesn't parse. */
    public static long dateStringToMillis(Object date, String pattern) {
        try {
            Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(String.valueOf(date).trim());
            return d == null ? 0L : d.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy"};

    /** Millis of a date text in one of the server's forms ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" …) or of millis text, read in this device's zone. */
    public static long dateStringToMillis(Object date) { return dateStringToMillis(date, TimeZone.getDefault()); }

    /** The same, the text read in the zone it was written in. */
    public static long dateStringToMillis(Object date, TimeZone zone) {
        String t = date == null ? "" : date.toString().trim();
        if (t.isEmpty()) return 0L;
        if (t.matches("-?\\d+")) return Long.parseLong(t);
        for (String p : DATE_PATTERNS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                f.setTimeZone(zone);
                return f.parse(t).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0L;
    }

    public static long dateToMillis(Object date, String pattern) { return dateStringToMillis(date, pattern); }
    public static long dateToMillis(Object date) { return dateStringToMillis(date); }
    public static long convertDateStringToMillis(Object date, String pattern) { return dateStringToMillis(date, pattern); }
    public static long convertDateToMillis(Object date, String pattern) { return dateStringToMillis(date, pattern); }
    public static long getMillisecFromDateByFormat(Object date, String pattern) { return dateStringToMillis(date, pattern); }
    public static long parseDateMillis(Object date, String pattern) { return dateStringToMillis(date, pattern); }
    public static long parseDate(Object date, String pattern) { return dateStringToMillis(date, pattern); }
    public static long getMillisFromDate(Object date) { return dateStringToMillis(date); }
    public static long toTimestamp(Object date) { return toMillis(date); }

    /** Millis, as text, of the day picked (month 0-11) at the current time of day. */
    public static String convertDatetoMillisForTime(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return String.valueOf(c.getTimeInMillis());
    }

    public static String getDateMillis(int year, int month, int day) { return convertDatetoMillisForTime(year, month, day); }

    /** Millis, as text, of the start of the day picked (month 0-11). */
    public static String convertDatetoMilliSecond(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, 0, 0, 0);
        return String.valueOf(c.getTimeInMillis());
    }

    /** The instant of millis as "yyyy-MM-dd HH:mm:ss" in the time zone (the server's date form). */
    public static String getOldDate(long millis, String timeZone) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(timeZone));
        return f.format(new Date(millis));
    }

    /** Seconds as "HH:mm:ss". */
    public static String formatDuration(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    /** A logged duration in seconds as "HH:mm". */
    public static String formatTime(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d", s / 3600, (s % 3600) / 60);
    }

    /** Millis as hours, rounded half up to two places. */
    public static double millisToHours(long millis) { return round(millis / 3600000.0, 2); }

    /** SQLite's weekday number (0 Sunday … 6 Saturday) of the locale's first day of the week. */
    public static int getWeekStartDay() { return Calendar.getInstance().getFirstDayOfWeek() - 1; }

    // The date filters: their names are the menu strings the filter screens compare with.
    private static final int[] DATE_FILTERS = {com.evdedor.miandroid.R.string.menu_all, com.evdedor.miandroid.R.string.menu_today,
            com.evdedor.miandroid.R.string.menu_thisweek, com.evdedor.miandroid.R.string.menu_lastweek, com.evdedor.miandroid.R.string.menu_thismonth,
            com.evdedor.miandroid.R.string.menu_lastmonth, com.evdedor.miandroid.R.string.menu_thisquarter, com.evdedor.miandroid.R.string.menu_lastquarter,
            com.evdedor.miandroid.R.string.menu_pastsizmonths, com.evdedor.miandroid.R.string.menu_last30days, com.evdedor.miandroid.R.string.menu_last90days,
            com.evdedor.miandroid.R.string.menu_past12months, com.evdedor.miandroid.R.string.menu_thisyear, com.evdedor.miandroid.R.string.menu_lastyear,
            com.evdedor.miandroid.R.string.menu_thisfinancialyear, com.evdedor.miandroid.R.string.menu_lastfinancialyear};
    // The translation key and English text shown for each filter, in the same order.
    private static final String[][] DATE_FILTER_LABELS = {{"AllKey", "All"}, {"TodayKey", "Today"}, {"FilterThisWeek", "This Week"},
            {"FilterLastWeekKey", "Last Week"}, {"FilterThisMonth", "This Month"}, {"FilterLastMonthKey", "Last Month"},
            {"FilterThisQuarter", "This Quarter"}, {"FilterLastQuarter", "Last Quarter"}, {"Last6MonthKey", "Last 6 Months"},
            {"Last30DaysKey", "Last 30 Days"}, {"Last90daysKey", "Last 90 Days"}, {"LastTwelveMonthTitleKey", "Last 12 Months"},
            {"FilterYear", "This Year"}, {"FilterLastYearKey", "Last Year"}, {"FilterFinancialYear", "This Financial Year"},
            {"FilterLastFinancialYearKey", "Last Financial Year"}};

    public static ArrayList<String> getDateRangeList() {
        ArrayList<String> names = new ArrayList<>();
        if (appContext == null) return names;
        for (int id : DATE_FILTERS) names.add(appContext.getString(id));
        return names;
    }

    public static ArrayList<String> getDateFilterNames() { return getDateRangeList(); }

    /** The text shown for a date filter name, in the user's language. */
    public static String getDefaultDate(Context context, String filterName) {
        SharedPreferences p = prefs(context);
        Context ctx = context != null ? context : appContext;
        for (int i = 0; i < DATE_FILTERS.length && ctx != null; i++) {
            if (ctx.getString(DATE_FILTERS[i]).equalsIgnoreCase(filterName)) {
                return p == null ? DATE_FILTER_LABELS[i][1] : p.getString(DATE_FILTER_LABELS[i][0], DATE_FILTER_LABELS[i][1]);
            }
        }
        return filterName;
    }

    public static String getPreferenceDate(Context context, String filterName) { return getDefaultDate(context, filterName); }

    // ---------------------------------------------------------------- text and lists

    /** The parts of text split at the separator, trimmed, empty parts dropped; a list in its toString form ("[TAX-1, TAX-2]", as the cart writes a line's taxes back) gives its items. */
    public static ArrayList<String> splitString(Object text, String separator) {
        ArrayList<String> list = new ArrayList<>();
        if (text == null) return list;
        for (String part : text.toString().split(java.util.regex.Pattern.quote(separator))) {
            part = part.trim().replaceAll("^\\[+|\\]+$", "").trim();
            if (!part.isEmpty() && !part.equals("null")) list.add(part);
        }
        return list;
    }

    public static ArrayList<String> splitToList(Object text, String separator) { return splitString(text, separator); }
    public static ArrayList<String> splitToList(Object text) { return splitString(text, ","); }
    public static ArrayList<String> stringToList(Object text) { return splitString(text, ","); }
    public static ArrayList<String> commaSeparatedToList(Object text) { return splitString(text, ","); }
    public static ArrayList<String> splitTaxIds(Object text) { return splitString(text, ","); }
    public static ArrayList<String> splitTaxPKs(Object text) { return splitString(text, ","); }
    public static ArrayList<String> parseSelectedIds(Object text) { return splitString(text, ","); }
    public static ArrayList<String> splitValue(Object text) { return splitString(text, ","); }
    public ArrayList<String> splitStringToArrayList(Object text) { return splitString(text, ","); }
    public static ArrayList<String> toList(Collection<?> items) {
        ArrayList<String> list = new ArrayList<>();
        if (items != null) for (Object item : items) list.add(String.valueOf(item));
        return list;
    }

    /** The parts joined with the separator. */
    public static String arrayToString(Object parts, String separator) {
        List<String> list = new ArrayList<>();
        if (parts instanceof Collection) for (Object p : (Collection<?>) parts) list.add(String.valueOf(p));
        else if (parts instanceof Object[]) for (Object p : (Object[]) parts) list.add(String.valueOf(p));
        else if (parts instanceof int[]) for (int p : (int[]) parts) list.add(String.valueOf(p));
        else if (parts instanceof float[]) for (float p : (float[]) parts) list.add(String.valueOf(p));
        else if (parts != null) list.add(parts.toString());
        return TextUtils.join(separator, list);
    }

    public static String joinValues(int[] values) { return arrayToString(values, ","); }

    /**
     * {symbol, code} of a credit note's currency, as its list row (CreditNoteAdapter) shows it; the
     * company's when the note holds none.
     */
    public static String[] getSeparators(Object currency) {
        String text = hasText(currency) ? currency.toString().trim() : "";
        return getCurrencyDetails(text.matches("[a-z]{2,3}[_-][A-Z]{2}|[A-Z]{3}|\\S+ [A-Z]{3}") ? text : companyCurrency);
    }

    /** The value, or "" for null/"null"/blank: the label then stands before a value that exists. */
    public static String checkStringStatus(Object value, String label) {
        if (!hasText(value)) return "";
        if (label == null || label.trim().isEmpty()) return value.toString();
        return label.trim() + (label.trim().endsWith(":") ? " " : ": ") + value; // callers' labels may end in a colon
    }

    public static String withLabel(Object value, String label) { return checkStringStatus(value, label); }

    /** The text of a field as the screens keep it: null and the text "null" become "". */
    public static String cleanText(Object text) {
        return text == null || text.toString().equals("null") ? "" : text.toString();
    }

    public static String encodeText(Object text) { return cleanText(text); }
    public static String decodeText(Object text) { return cleanText(text); }

    public static boolean isValidEmail(Object email) { return hasText(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches(); }

    public boolean isValidIp(Object ip) { return hasText(ip) && Patterns.IP_ADDRESS.matcher(ip.toString().trim()).matches(); }

    /** True for text in a right-to-left script (Arabic, Hebrew …). */
    public static boolean isRtlText(Object text) {
        if (text == null) return false;
        for (char ch : text.toString().toCharArray()) {
            byte d = Character.getDirectionality(ch);
            if (d == Character.DIRECTIONALITY_RIGHT_TO_LEFT || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) return true;
        }
        return false;
    }

    public static boolean containsRtlText(Object text) { return isRtlText(text); }

    /** The first run of digits in the text ("7" in "Start your 7 days free trial"), "" when none. */
    public static String extractNumber(Object text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(String.valueOf(text));
        return m.find() ? m.group() : "";
    }

    public static String extractDigits(Object text) { return extractNumber(text); }

    /** A number text with its last run of digits increased by one ("INV-009" gives "INV-010"). */
    public static String incrementNumber(Object text) {
        String t = text == null ? "" : text.toString();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(\\D*)$").matcher(t);
        if (!m.find()) return t + "1";
        String digits = m.group(1);
        String next = new java.math.BigInteger(digits).add(java.math.BigInteger.ONE).toString();
        while (next.length() < digits.length()) next = "0" + next;
        return t.substring(0, m.start(1)) + next + m.group(2);
    }

    /** The currency a contact without one takes (PeopleDetail keeps it as referenceNo): the current company's, as stored now. */
    public static String generateReferenceNo() { refreshNumberSettings(); return getCurrencyFromCompany(); }

    /** The translated text saved under the key (the app's language strings), or the English default. */
    public static String getTranslatedString(String key, String defaultText) {
        SharedPreferences p = prefs(null);
        return p == null ? defaultText : p.getString(key, defaultText);
    }

    // ---------------------------------------------------------------- colours

    /** A colour saved as "r,g,b,a" (0-255, alpha 0-1) or "r g b a" in 0-1 (the PDF form); black when unreadable. */
    public static int getColorFromString(Object text, String separator) {
        ArrayList<String> parts = splitString(text, separator == null || separator.isEmpty() ? "," : separator);
        if (parts.size() < 3) {
            try {
                return Color.parseColor(String.valueOf(text).trim());
            } catch (Exception e) {
                return Color.BLACK;
            }
        }
        double[] c = new double[4];
        c[3] = 1.0;
        boolean unit = true;
        for (int i = 0; i < Math.min(4, parts.size()); i++) {
            c[i] = toDouble(parts.get(i));
            if (i < 3 && c[i] > 1.0) unit = false;
        }
        int scale = unit ? 255 : 1;
        return Color.argb((int) Math.round(Math.max(0, Math.min(1, c[3])) * 255), (int) Math.round(c[0] * scale),
                (int) Math.round(c[1] * scale), (int) Math.round(c[2] * scale));
    }

    public static int getColorFromString(Object text) {
        return getColorFromString(text, String.valueOf(text).contains(",") ? "," : " ");
    }

    public static int colorStringToInt(Object text, String separator) { return getColorFromString(text, separator); }
    public static int parseColor(Object text, String separator) { return getColorFromString(text, separator); }
    public static int convertRGBSeparatorToInt(Object text, String separator) { return getColorFromString(text, separator); }
    public static int convertDBColorToInt(Object text) { return getColorFromString(text); }

    /** A saved colour in the other separator's form ("0,0,0,1" with " " gives "0 0 0 1"). */
    public static String convertDBColorToRGBSeparator(Object text, String separator) {
        return arrayToString(splitString(text, String.valueOf(text).contains(",") ? "," : " "), separator);
    }

    public static String convertRGBSeparatorToDBColor(Object text, String separator) {
        return arrayToString(splitString(text, String.valueOf(text).contains(",") ? "," : " "), separator);
    }

    /** A CSS colour ("rgba(0,0,0,1.0)") from the parts of a saved colour, for the PDF templates. */
    public static String toColorString(Object parts) {
        ArrayList<String> list = new ArrayList<>();
        if (parts instanceof Collection) for (Object p : (Collection<?>) parts) list.add(String.valueOf(p));
        else if (parts instanceof Object[]) for (Object p : (Object[]) parts) list.add(String.valueOf(p));
        int color = getColorFromString(TextUtils.join(" ", list), " ");
        return "rgba(" + Color.red(color) + "," + Color.green(color) + "," + Color.blue(color) + "," + round(Color.alpha(color) / 255.0, 2) + ")";
    }

    public static String rgbaToPdfFormat(Object parts) { return toColorString(parts); }

    public static String intToHexColor(int color) { return String.format("#%06X", 0xFFFFFF & color); }

    /** The colour with the alpha (0-255). */
    public static int adjustAlpha(int alpha, int color) { return Color.argb(Math.max(0, Math.min(255, alpha)), Color.red(color), Color.green(color), Color.blue(color)); }
    public static int adjustColor(int alpha, int color) { return adjustAlpha(alpha, color); }
    public static int applyAlpha(int alpha, int color) { return adjustAlpha(alpha, color); }
    public static int colorWithAlpha(int alpha, int color) { return adjustAlpha(alpha, color); }
    public static int getColorWithAlpha(int alpha, int color) { return adjustAlpha(alpha, color); }
    public static int getAlphaColor(int alpha, int color) { return adjustAlpha(alpha, color); }
    public static int withAlpha(int alpha, int color) { return adjustAlpha(alpha, color); }

    /** The selected theme colour ("themeSelectedColor"), as an int with the alpha (0-255). */
    public static int getThemeColor(int alpha) {
        String code = prefString("themeSelectedColor", defaultThemeColor);
        int color;
        try {
            color = Color.parseColor(code == null || code.isEmpty() ? defaultThemeColor : code);
        } catch (Exception e) {
            color = Color.parseColor(defaultThemeColor);
        }
        if (code != null && (code.equalsIgnoreCase(lightThemeColor) || code.equalsIgnoreCase(blackThemeColor))) {
            color = appContext != null && isDarkMode(appContext) ? Color.WHITE : Color.BLACK;
        }
        return adjustAlpha(alpha, color);
    }

    public static int getDefaultThemeColor(int alpha) { return getThemeColor(alpha); }
    public static int getThemeColorWithAlpha(int alpha) { return getThemeColor(alpha); }
    public static int themeColorWithAlpha(int alpha) { return getThemeColor(alpha); }
    public static int getSelectedColor(int alpha) { return getThemeColor(alpha); }

    /** The theme colour for drawing on the activity's background. */
    public int getThemeColor(Activity activity) {
        remember(activity);
        return getThemeColor(255);
    }

    public int getDefaultThemeColor(Activity activity) { return getThemeColor(activity); }
    public int getThemeTextColor(Activity activity) { return getThemeColor(activity); }
    public int getPrimaryColor(Activity activity) { return getThemeColor(activity); }
    public int getThemeIconColor(Activity activity) { return getThemeColor(activity); }
    public int themeColor(Activity activity) { return getThemeColor(activity); }

    // ---------------------------------------------------------------- preferences

    /** The preference key of a list setting for the current company ("Customer_SortOrder_<company>"). */
    public static String getPreferenceKey(Context context, String name) {
        SharedPreferences p = prefs(context);
        return name + "_" + (p == null ? "1" : p.getString(AppConstants.companyPrefKey, "1"));
    }

    public static String prefKey(Context context, String name) { return getPreferenceKey(context, name); }
    public static String preferenceKey(Context context, String name) { return getPreferenceKey(context, name); }
    public static String getPrefKey(Context context, String name) { return getPreferenceKey(context, name); }
    public static String getScopedKey(Context context, String name) { return getPreferenceKey(context, name); }
    public static String getCompanyKey(Context context, String name) { return getPreferenceKey(context, name); }

    /** Makes the company current: its key is saved, and the format settings re-read. */
    public void setCurrentCompany(Context context, String companyName, String companyPk) {
        prefs(context).edit().putString(AppConstants.companyPrefKey, companyPk).apply();
        refreshNumberSettings();
    }

    /** Saves an object as JSON under the key (the product lists), read back with Gson. */
    public static void saveObject(String key, Object value) {
        SharedPreferences p = prefs(null);
        if (p != null) p.edit().putString(key, new com.google.gson.Gson().toJson(value)).apply();
    }

    public static void saveData(String key, Object value) { saveObject(key, value); }
    public static void saveList(String key, Object value) { saveObject(key, value); }

    public static void savePushType(Context context, String type) { prefs(context).edit().putString("pn_type", type).apply(); }

    // ---------------------------------------------------------------- device and screen

    /** A tablet: the smallest screen width is 600dp or more. */
    public static boolean isTablet(Context context) {
        if (context == null) context = appContext;
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTabletDevice(Context c) { return isTablet(c); }
    public static boolean isTabletMode(Context c) { return isTablet(c); }
    public static boolean isTab(Context c) { return isTablet(c); }
    public static boolean isLargeScreen(Context c) { return isTablet(c); }
    public static boolean isEnabledDualPaneFeature(Context c) { return isTablet(c); }
    public static boolean isLargeTab(Context c) { return c != null && c.getResources().getConfiguration().smallestScreenWidthDp >= 720; }
    public static boolean isDialogMode(Context c) { return isTablet(c); }

    public static boolean isLandscape(Context context) {
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The system is in night mode. */
    public static boolean isDarkMode(Context context) {
        if (context == null) context = appContext;
        return context != null && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDarkModeActive(Context c) { return isDarkMode(c); }
    public static boolean isDarkModeEnabled(Context c) { return isDarkMode(c); }
    public static boolean isDarkTheme(Context c) { return isDarkMode(c); }
    public static boolean isNightMode(Context c) { return isDarkMode(c); }
    public static boolean isNightModeOn(Context c) { return isDarkMode(c); }
    public static boolean isSystemDarkTheme(Context c) { return isDarkMode(c); }
    public static boolean isSystemInDarkMode(Context c) { return isDarkMode(c); }
    public static boolean isNewTheme(Context c) { return isDarkMode(c); }

    /** The black theme is chosen and the system is in night mode. */
    public static boolean isBlackSelectedTheme(Context context) {
        return blackThemeColor.equalsIgnoreCase(prefs(context).getString("themeSelectedColor", defaultThemeColor)) && isDarkMode(context);
    }

    /** Night mode follows the system. */
    public static void applyNightMode(Context context) {
        remember(context);
        AppCompatDelegate.setDefaultNightMode(isDarkMode(context) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static void applyThemeChange(Context c) { applyNightMode(c); }
    public static void applyTheme(Context c) { applyNightMode(c); }
    public static void applyActivityTheme(Context c) { applyNightMode(c); }
    public static void applyAppSettings(Context c) { applyNightMode(c); }
    public static void updateConfiguration(Context c) { applyNightMode(c); }

    /** Phones stay in portrait; tablets turn freely. */
    public static void setScreenOrientation(Activity activity) {
        if (activity == null) return;
        remember(activity);
        currentActivity = activity;
        activity.setRequestedOrientation(isTablet(activity) ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void applyActivitySettings(Activity a) { setScreenOrientation(a); applyNightMode(a); }
    public static void applyScreenSettings(Activity a) { setScreenOrientation(a); }
    public static void applyScreenSetup(Activity a) { setScreenOrientation(a); }
    public static void setupScreen(Activity a) { setScreenOrientation(a); }
    public static void configureActivity(Activity a) { setScreenOrientation(a); }
    public static void handleConfigurationChange(Activity a) { setScreenOrientation(a); }
    public static void onScreenConfigurationChanged(Activity a) { setScreenOrientation(a); }
    public static void handleResume(Activity a) { setScreenOrientation(a); }

    /** A tablet shows the activity as a window over the previous screen, sized to 80% of the display. */
    public static void setupTabletWindow(Activity activity) {
        if (activity == null || !isTablet(activity)) return;
        int[] size = getScreenSize(activity);
        activity.getWindow().setLayout((int) (size[0] * 0.8), (int) (size[1] * 0.8));
    }

    public static boolean needsScreenSetup(Activity a) { return isTablet(a); }
    public static boolean shouldApplyScreenSetup(Activity a) { return isTablet(a); }
    public static boolean shouldConfigureActivity(Activity a) { return isTablet(a); }
    public static boolean shouldHideOptionsMenu(Activity a) { return isTablet(a) && isLandscape(a); }

    public static int dpToPx(int dp) { return dpToPx((float) dp); }

    public static int dpToPx(float dp) {
        Context c = appContext;
        float density = c != null ? c.getResources().getDisplayMetrics().density : 1f;
        return Math.round(dp * density);
    }

    /** {width, height} of the display in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = (context != null ? context : appContext).getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int[] getDisplaySize(Context c) { return getScreenSize(c); }
    public static int[] getDropDownOffsets(Context c) { return getScreenSize(c); }
    public static int getScreenHeight(Context c) { return getScreenSize(c)[1]; }
    public static int getTopBarHeight(Context c) { return getScreenSize(c)[1]; }
    public static int getVerticalOffset(Context c) { return getScreenSize(c)[1]; }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int statusBarHeight(Context c) { return getStatusBarHeight(c); }

    /** Hides the soft keyboard of the activity (the context, or the one last shown). */
    public static void hideKeyboard(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : currentActivity;
        if (activity == null) return;
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) context = appContext;
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isInternetAvailable(Context c) { return isNetworkAvailable(c); }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString((context != null ? context : appContext).getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceType(Context context) { return isTablet(context) ? "tablet" : "phone"; }
    public static String getAppId(Context context) { return context.getPackageName(); }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** 1 invoicing app, 2 POS, 3 time tracker, from the package name. */
    public static String getServiceType(Context context) {
        String pkg = context.getPackageName();
        return pkg.equals("com.evdedor.posandroid") ? "2" : pkg.equals("com.evdedor.timetracker") ? "3" : "1";
    }

    public static String getLanguageCode(Context context) { return prefs(context).getString("selected_language", Locale.getDefault().getLanguage()); }
    public static String getLanguageCountry(Context context) { return Locale.getDefault().getCountry(); }

    public static void applyLocale(Context context) {
        Locale loc = new Locale(getLanguageCode(context), getLanguageCountry(context));
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(loc);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            appContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isWhatsAppAvailable() { return isAppInstalled("com.whatsapp") || isAppInstalled("com.whatsapp.w4b"); }
    public static boolean isWhatsAppSupported() { return isWhatsAppAvailable(); }

    public static String getIpAddress(Context context, boolean ipv4) {
        try {
            for (java.net.NetworkInterface ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress addr : java.util.Collections.list(ni.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) continue;
                    boolean v4 = addr instanceof java.net.Inet4Address;
                    if (v4 == ipv4) return addr.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    // ---------------------------------------------------------------- dialogs and toasts

    /**
     * An alert: the title, the message (HTML allowed) and up to three buttons; a button whose
     * text is "no" (or empty) isn't shown. showNegative shows the negative button.
     */
    public AlertDialog showAlertDialog(Context context, String title, String message, String positive, String negative, boolean html,
                                       boolean showNegative, String neutral, DialogInterface.OnClickListener onPositive,
                                       DialogInterface.OnClickListener onNegative, DialogInterface.OnClickListener onNeutral, boolean cancelable) {
        Context ctx = context != null ? context : activity;
        AlertDialog.Builder b = new AlertDialog.Builder(ctx);
        if (hasText(title)) b.setTitle(title);
        b.setMessage(html || (message != null && message.contains("<")) ? Html.fromHtml(message == null ? "" : message) : message);
        if (shown(positive)) b.setPositiveButton(positive, onPositive != null ? onPositive : (d, w) -> d.dismiss());
        if (shown(negative) && (showNegative || onNegative != null)) b.setNegativeButton(negative, onNegative != null ? onNegative : (d, w) -> d.dismiss());
        if (shown(neutral)) b.setNeutralButton(neutral, onNeutral != null ? onNeutral : (d, w) -> d.dismiss());
        b.setCancelable(cancelable);
        AlertDialog dialog = b.create();
        if (!(ctx instanceof Activity) || !((Activity) ctx).isFinishing()) dialog.show();
        activeDialog = dialog;
        return dialog;
    }

    private static boolean shown(String label) { return label != null && !label.isEmpty() && !label.equals("no"); }

    public AlertDialog showNetworkAlert(Context c, String t, String m, String p, String n, boolean h, boolean sn, String nu,
                                        DialogInterface.OnClickListener op, DialogInterface.OnClickListener on, DialogInterface.OnClickListener onu, boolean cancel) {
        return showAlertDialog(c, t, m, p, n, h, sn, nu, op, on, onu, cancel);
    }

    public AlertDialog showAlert(Context c, String t, String m, String p, String n, boolean h, boolean sn, String nu,
                                 DialogInterface.OnClickListener op, DialogInterface.OnClickListener on, DialogInterface.OnClickListener onu, boolean cancel) {
        return showAlertDialog(c, t, m, p, n, h, sn, nu, op, on, onu, cancel);
    }

    public AlertDialog showConfirmDialog(Context c, String t, String m, String p, String n, boolean h, boolean sn, String nu,
                                         DialogInterface.OnClickListener op, DialogInterface.OnClickListener on, DialogInterface.OnClickListener onu, boolean cancel) {
        return showAlertDialog(c, t, m, p, n, h, sn, nu, op, on, onu, cancel);
    }

    public void showDatePickerDialog(Context context, int year, int month, int day, DatePickerDialog.OnDateSetListener listener) {
        DatePickerDialog picker = new DatePickerDialog(context, listener, year, month, day);
        picker.show();
        activeDialog = picker;
    }

    /** Progress dialogs keep their window while the activity lives; dismissed with hideProgress. */
    public static void styleProgressDialog(Context context, Dialog dialog) {
        if (dialog == null) return;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
            openProgress = dialog;
        }
    }

    private static Dialog openProgress;

    public static void applyDialogStyle(Context c, Dialog d) { styleProgressDialog(c, d); }
    public static void applyDialogTheme(Context c, Dialog d) { styleProgressDialog(c, d); }
    public static void applyProgressDialogStyle(Context c, Dialog d) { styleProgressDialog(c, d); }
    public static void attachDialog(Context c, Dialog d) { styleProgressDialog(c, d); }
    public static void attachProgressDialog(Context c, Dialog d) { styleProgressDialog(c, d); }

    /** Dismisses the progress dialog last styled for an activity. */
    public static void hideProgress(Context context) {
        Dialog d = openProgress;
        openProgress = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    public static void hideProgressDialog(Context c) { hideProgress(c); }
    public static void dismissProgress(Context c) { hideProgress(c); }
    public static void hideLoader(Context c) { hideProgress(c); }
    public static void onTaskFinished(Context c) { hideProgress(c); }
    public static void handleActionComplete(Context c) { hideProgress(c); }

    public static void showToast(Context context, String text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }

    /** The activity ends on back, with the window's slide. */
    public static void onActivityBack(Activity activity) { if (activity != null) activity.finish(); }
    public static void prepareForClose(Activity a) { hideKeyboard(a); }
    public static void prepareForIconPicker(Activity a) { hideKeyboard(a); }
    public static void logExit(Activity a) { Log.i("AllFunction", "exit " + (a == null ? "" : a.getClass().getSimpleName())); }

    // ---------------------------------------------------------------- plan, limits and modules
    // These read what the purchase check (app.permission.PurchaseChecker) saves: purchase_found,
    // plan_expired, trial_taken and the limits (company_limit, contact_limit, data_limit,
    // user_limit and one key per document kind). A limit of "N" (or below 0) is unlimited.

    /** The plan the server reported has expired ("plan_expired"). */
    public static boolean isPlanExpired() { return toBoolean(prefString("plan_expired", "0")); }

    /** A purchased plan that hasn't expired. */
    public static boolean hasPurchasedPlan() { return prefBoolean("purchase_found", false) && !isPlanExpired(); }

    public static boolean isSubscribed() { return hasPurchasedPlan(); }
    public static boolean hasActiveSubscription() { return hasPurchasedPlan(); }
    public static boolean hasActivePlan() { return hasPurchasedPlan(); }
    public static boolean isProUser() { return hasPurchasedPlan(); }
    public static boolean isPremiumUser() { return hasPurchasedPlan(); }
    public static boolean isFullVersion() { return hasPurchasedPlan(); }
    public static boolean isFeatureAllowed() { return hasPurchasedPlan(); }
    public static boolean hasPermission() { return hasPurchasedPlan(); }
    public static boolean canDelete() { return hasPurchasedPlan(); }
    public static boolean isSupportOnly() { return isPlanExpired(); }

    // The module ids of the screens and the plan key that holds each one's limit.
    private static final int[] MODULE_IDS = {1, 2, 3, 4, 6, 11, 13, 14, 16, 17, 18, 19, 27};
    private static final String[] MODULE_LIMIT_KEYS = {"invoice_limit", "estimate_limit", "po_limit", "creditnote_limit", "timelog_limit",
            "expense_limit", "proforma_invoice_limit", "sales_receipt_limit", "deliverychallan", "bill_limit", "debitnote_limit", "bill_limit", "project_limit"};

    /** The plan holds the module: its limit isn't "0". Modules with no limit key are always on. */
    public static boolean isModuleEnabled(int moduleId) {
        for (int i = 0; i < MODULE_IDS.length; i++) {
            if (MODULE_IDS[i] == moduleId) return !"0".equals(prefString(MODULE_LIMIT_KEYS[i], "").trim());
        }
        return true;
    }

    public static boolean checkArrayContainString(int moduleId) { return isModuleEnabled(moduleId); }
    public static boolean isFeatureEnabled(int moduleId) { return isModuleEnabled(moduleId); }
    public static boolean hasAccess(int moduleId) { return isModuleEnabled(moduleId); }

    /** The WhatsApp sharing isn't in the plan ("whatsapp" limit "0"). */
    public static boolean isWhatsAppRestricted(Context context) { return "0".equals(prefs(context).getString("whatsapp", "").trim()); }
    public static boolean isFeatureRestricted(Context context) { return !hasPurchasedPlan() && prefs(context).getBoolean("trial_taken", false); }

    /** -1 for unlimited ("N", "", below 0), else the limit. */
    static int limitValue(String value) {
        if (value == null) return -1;
        String v = value.trim();
        if (v.isEmpty() || v.equalsIgnoreCase("N") || !isNumeric(v)) return -1;
        int n = toInt(v);
        return n < 0 ? -1 : n;
    }

    /** The limit's key in the preferences for a kind named by the callers ("company", "contact", "invoice_limit" …). */
    static String limitKey(String kind) {
        switch (kind) {
            case "company": return "company_limit";
            case "contact": return "contact_limit";
            case "user": return "user_limit";
            case "limit": return "data_limit";
            default: return kind;
        }
    }

    /** How many records of the kind the account holds (a plan limits the whole account). */
    static int countFor(Context context, String kind) {
        if (kind.equals("user")) return 1;
        try {
            AppDatabase db = database();
            if (db == null) return 0;
            // The stored types: invoiceinfo 0 invoice, 1 sales receipt, 3 bill; estimateinfo 0
            // estimate, 1 purchase order, 2 proforma invoice, 3 delivery challan; creditnoteinfo
            // 0 credit note, 1 debit note.
            switch (kind) {
                case "company": return db.companyDao().countCompanies();
                case "contact": return db.peopleDao().countPeople();
                case "invoice_limit": return db.invoiceDao().countByStatus(0, 0, "active");
                case "sales_receipt_limit": return db.invoiceDao().countByStatus(1, 0, "active");
                case "bill_limit": return db.invoiceDao().countByStatus(3, 0, "active");
                case "estimate_limit": return db.estimateDao().getEstimateCountByStatus(0);
                case "po_limit": return db.estimateDao().getEstimateCountByStatus(1);
                case "proforma_invoice_limit": return db.estimateDao().getEstimateCountByStatus(2);
                case "deliverychallan": return db.estimateDao().getEstimateCountByStatus(3);
                case "creditnote_limit":
                case "debitnote_limit":
                    return db.creditNoteDao().getRawCount(new androidx.sqlite.db.SimpleSQLiteQuery(
                            "SELECT count(*) FROM creditnoteinfo WHERE isdeleted = 0 AND status = 'active' AND type = ?",
                            new Object[]{kind.equals("creditnote_limit") ? 0 : 1}));
                case "expense_limit": return db.expenseDao().getExpenseTotalCount();
                case "timelog_limit": return db.timeLogDao().countByStatus(0);
                case "project_limit": return db.projectDao().countAllProjects();
                case "product_limit": return db.newItemDao().countItemsByStatus(0);
                case "task_limit": return db.taskDao().getTaskCount();
                default: return db.countDao().countInvoices();
            }
        } catch (Exception e) {
            Log.e("AllFunction", "count " + kind + ": " + e);
            return 0;
        }
    }

    /** The app's Room database, or null before the application has built it. */
    static AppDatabase database() {
        FabricCrashlytics app = FabricCrashlytics.getInstance();
        return app == null ? null : app.getRoomDatabase();
    }

    /**
     * Whether adding (added + alsoAdded, at least one) records of the kind stays within the plan:
     * the kind's own limit, and for documents also the overall data limit ("data_limit", 15 on
     * the free plan).
     */
    public static boolean isWithinPlanLimit(Context context, int added, int alsoAdded, String kind) {
        SharedPreferences p = prefs(context);
        if (p == null || kind == null) return false;
        int adding = Math.max(1, added + alsoAdded);
        String key = limitKey(kind);
        boolean ownKey = p.contains(key);
        int limit = limitValue(p.getString(key, kind.equals("company") || kind.equals("user") ? "1" : ""));
        if ((ownKey || kind.equals("company") || kind.equals("user")) && limit >= 0 && countFor(context, kind) + adding > limit) return false;
        boolean document = !kind.equals("company") && !kind.equals("contact") && !kind.equals("user");
        if (document) {
            int dataLimit = limitValue(p.getString("data_limit", ""));
            if (dataLimit >= 0 && countFor(context, "limit") + adding > dataLimit) return false;
        }
        return true;
    }

    public static boolean isWithinLimit(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }
    public static boolean checkLimit(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }
    public static boolean checkRecordLimit(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }
    public static boolean hasModuleAccess(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }
    public static boolean hasPlanAccess(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }
    public static boolean isActionAllowed(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }
    public static boolean isFeatureAllowed(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }
    public static boolean hasActivePlan(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }
    public static boolean hasPermission(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }
    public static boolean canAddRecord(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }
    public static boolean canAddRecords(Context c, int a, int b, String k) { return isWithinPlanLimit(c, a, b, k); }

    /** More companies or contacts are held than the given limits allow (a lower plan's limits). */
    public static boolean isDataOverLimit(Context context, Object companyLimit, Object contactLimit) {
        int companies = limitValue(String.valueOf(companyLimit)), contacts = limitValue(String.valueOf(contactLimit));
        return (companies >= 0 && countFor(context, "company") > companies) || (contacts >= 0 && countFor(context, "contact") > contacts);
    }

    public static boolean isPlanLimitExceeded(Context c, Object companyLimit, Object contactLimit) { return isDataOverLimit(c, companyLimit, contactLimit); }

    public int getTimelogCount(Context context) { return countFor(context, "timelog_limit"); }

    // ---------------------------------------------------------------- the drawer

    // title_key, English name, icon (a drawable in res), isGroup, hasChild (1 sales, 2 purchases, 0 items), drop_down, flavours (1 main, 2 POS, 3 time tracker)
    private static final Object[][] NAVIGATION = {
            {"DashBoardKey", "Dashboard", "ic_grid", 1, 0, false, "123"},
            {"CheckoutTitleKey", "Checkout", "ic_order_menu", 1, 0, false, "2"},
            {"SalesKey", "Sales", "ic_menu_invoice", 1, 0, true, "12"},
            {"InvoicesKey", "Invoices", "ic_invoice_menu", 0, 1, false, "123"},
            {"EstimatesKey", "Estimates", "ic_estimate_menu", 0, 1, false, "1"},
            {"ProformaInvoicesKey", "Proforma Invoices", "ic_proforma_invoice_black", 0, 1, false, "1"},
            {"SalesReceiptsKey", "Sales Receipts", "ic_sales_receipt", 0, 1, false, "12"},
            {"CreditNotesKey", "Credit Notes", "ic_creditnote_menu", 0, 1, false, "12"},
            {"DCsTitleKey", "Delivery Challans", "ic_delivery_challan_menu", 0, 1, false, "1"},
            {"PaymentReceivedTitleKey", "Payment Received", "ic_menu_payment_received_blue", 0, 1, false, "123"},
            {"PurchasesKey", "Purchases", "ic_purchaseorder_menu", 1, 0, true, "12"},
            {"PurchaseKey", "Purchase Orders", "ic_purchaseorder_menu", 0, 2, false, "12"},
            {"BillsTitleKey", "Bills", "ic_bill_menu", 0, 2, false, "12"},
            {"DebitNotesTitleKey", "Debit Notes", "ic_debitnote_menu", 0, 2, false, "12"},
            {"PaymentMadeTitleKey", "Payment Made", "ic_payment_made_menu", 0, 2, false, "12"},
            {"ExpensesKey", "Expenses", "ic_expense_menu", 0, 2, false, "123"},
            {"ItemsTitleKey", "Items", "ic_product_menu", 1, 0, true, "123"},
            {"CustomersKey", "Customers", "ic_contact_menu", 0, 0, false, "123"},
            {"VendorsKey", "Vendors", "ic_contact_menu", 0, 0, false, "12"},
            {"ProductsKey", "Products", "ic_product_menu", 0, 0, false, "12"},
            {"ServicesTitleKey", "Services", "ic_tasks_menu", 0, 0, false, "13"},
            {"ProjectsKey", "Projects", "ic_project_menu", 0, 0, false, "13"},
            {"TimeLogsKey", "Time Logs", "ic_timelog_menu", 0, 0, false, "13"},
            {"ReportsTitleKey", "Reports", "ic_menu_statement", 1, 0, false, "123"},
            {"CompaniesKey", "Companies", "ic_list", 1, 0, false, "123"},
            {"TeamKey", "Team", "ic_contacts_blue", 1, 0, false, "123"},
            {"SettingsKey", "Settings", "pdf_print_settings", 1, 0, false, "123"},
            {"Try&DaysFreeKey", "Try for 7 Days Free", "ic_clock", 1, 0, false, "123"},
            {"CommunicateTitleKey", "Communicate", "bell_outline", 1, 0, false, "123"},
            {"ContactSupportKey", "Contact Support", "ic_menu_email", 1, 0, false, "123"},
            {"RateUsKey", "Rate Us", "ic_check_circle", 1, 0, false, "123"},
            {"ShareThisAppKey", "Share This App", "ic_send", 1, 0, false, "123"},
            {"GetHelpKey", "Get Help", "ic_menu_preview", 1, 0, false, "123"},
            {"VersionKey", "Version", "ic_circle", 1, 0, false, "123"},
    };

    /** The drawer's English name of the entry with the given title key (the key itself for none). */
    public static String navigationName(String key) {
        for (Object[] e : NAVIGATION) if (e[0].equals(key)) return (String) e[1];
        return key;
    }

    /**
     * The drawer's entries as a JSON array of {title_key, en_name, image_name, isGroup, hasChild,
     * drop_down, flavor}; MainActivity keeps the entries of its flavour that the user may open.
     */
    public static String getNavigationJson() {
        JSONArray array = new JSONArray();
        try {
            for (Object[] e : NAVIGATION) {
                JSONObject o = new JSONObject();
                o.put("title_key", e[0]);
                o.put("en_name", e[1]);
                o.put("image_name", e[2]);
                o.put("isGroup", e[3]);
                o.put("hasChild", e[4]);
                o.put("drop_down", e[5]);
                o.put("flavor", e[6]);
                array.put(o);
            }
        } catch (JSONException e) {
            Log.e("AllFunction", "navigation " + e);
        }
        return array.toString();
    }

    /** The communicate group is hidden in the time tracker. */
    public static boolean isCommunicateHidden(Context context) { return context.getPackageName().equals("com.evdedor.timetracker"); }

    /** The first line of a module list text ("Invoices, Estimates" …) for the drawer's promotion. */
    public static String formatText(Object text) { return text == null ? "" : text.toString().replace("\n", " ").trim(); }

    // ---------------------------------------------------------------- sync and refresh

    /** Action of the broadcast the lists register for to reload after data changed. */
    public static final String DATA_CHANGED = "refresh_data";

    /** Tells the open lists to reload (within this app). */
    static void sendRefresh(Context context) {
        context.sendBroadcast(new Intent(DATA_CHANGED).setPackage(context.getPackageName()));
    }

    /** Sends the reload broadcast and, with sync on ("sync_status"), starts a sync. */
    public static void notifyDataChanged(Context context) {
        if (context == null) return;
        remember(context);
        sendRefresh(context);
        startSync(context);
    }

    public static void notifyDataUpdated(Context c) { notifyDataChanged(c); }
    public static void onDataChanged(Context c) { notifyDataChanged(c); }
    public static void updateAfterDataChange(Context c) { notifyDataChanged(c); }
    public static void refreshData(Context c) { notifyDataChanged(c); }
    public static void refreshAppData(Context c) { notifyDataChanged(c); }
    public static void refreshCompanyData(Context c) { refreshNumberSettings(); notifyDataChanged(c); }
    public static void refreshAfterImport(Context c) { notifyDataChanged(c); }
    public static void refreshAfterRestore(Context c) { refreshNumberSettings(); notifyDataChanged(c); }
    public static void sendRefreshBroadcast(Context c) { notifyDataChanged(c); }
    public static void clearPendingActions(Context c) { hideProgress(c); }

    /** Starts the sync worker (MyWorkManager: "url" UPLOAD or DOWNLOAD, "requestId" 101) when cloud sync is on ("sync_status"). */
    public static void startSync(Context context) { startSync(context, "UPLOAD", 101); }

    public static void startSync(Context context, String type, int requestCode) {
        if (context == null || !prefs(context).getBoolean("sync_status", false) || !isNetworkAvailable(context)) return;
        androidx.work.Data data = new androidx.work.Data.Builder().putString("url", type).putInt("requestId", requestCode).build();
        try {
            // The worker is named rather than referenced: it is built with the sync code.
            Class<? extends androidx.work.ListenableWorker> worker =
                    Class.forName("com.evdedor.classes.MyWorkManager").asSubclass(androidx.work.ListenableWorker.class);
            androidx.work.WorkManager.getInstance(context).enqueueUniqueWork("sync", androidx.work.ExistingWorkPolicy.KEEP,
                    new androidx.work.OneTimeWorkRequest.Builder(worker).setInputData(data).build());
        } catch (ClassNotFoundException e) {
            Log.e("AllFunction", "no sync worker in this build");
        }
    }

    public static void requestSync(Context c) { startSync(c); }
    public static void prepareSync(Context c) { startSync(c); }

    /** Saves whether cloud sync is on. */
    public static void setSyncFlag(Context context, boolean on) { prefs(context).edit().putBoolean("sync_status", on).apply(); }

    // ---------------------------------------------------------------- analytics and logs

    /** Logs the event to Firebase Analytics, with the app's name as its value. */
    public static void logEvent(Context context, String event) {
        remember(context);
        try {
            FabricCrashlytics.logEvent(event, context == null ? "" : context.getPackageName());
        } catch (Exception e) {
            Log.i("AllFunction", "event " + event);
        }
    }

    /** Sends a module's event ("Task", "Create") to the server's event log (AnalyticsEventSender). */
    public static void logEvent(String category, String action, String label) {
        if (appContext != null) new app.permission.AnalyticsEventSender(appContext, category, action);
    }

    public static void trackEvent(String category, String action, String label) { logEvent(category, action, label); }
    public static void trackEvent(Context c, String event) { logEvent(c, event); }
    public static void logAnalyticsEvent(Context c, String event) { logEvent(c, event); }
    public static void logScreenNameInFireBase(Context c, String screen) { logEvent(c, screen); }
    public static void logUpgradeAlert(Context c, String source, String reason) { logEvent("Upgrade", String.valueOf(source), String.valueOf(reason)); }
    public static void logUpgradeEvent(Context c, String module, String source) { logEvent("Upgrade", String.valueOf(module), String.valueOf(source)); }

    public static void logException(Throwable e, Context context) { Log.e("AllFunction", "exception", e); }
    public static void reportException(Throwable e, Context context) { logException(e, context); }
    public static void logError(Context context, Object error) { Log.e("AllFunction", String.valueOf(error)); }

    // ---------------------------------------------------------------- images

    public static byte[] bitmapToBytes(Context context, Bitmap bitmap) {
        if (bitmap == null) return new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static byte[] bitmapToByteArray(Context c, Bitmap b) { return bitmapToBytes(c, b); }

    public static String encodeToBase64(byte[] bytes) { return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP); }
    public static String encodeToBase64(byte[] bytes, int flags) { return bytes == null ? "" : Base64.encodeToString(bytes, flags); }
    public static String encodeToBase64(Bitmap bitmap, int flags) { return encodeToBase64(bitmapToBytes(null, bitmap), flags); }
    public static String blobToBase64(byte[] bytes) { return encodeToBase64(bytes); }
    public static String Base64EncodeToString(byte[] bytes, int flags) { return encodeToBase64(bytes, flags); }

    /** The bitmap as PNG in Base64, keeping a signature's transparent background (quality is ignored by PNG). */
    public static String encodeBitmapToBase64(Bitmap bitmap, int quality) {
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality <= 0 ? 100 : quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String bitmapToBase64(Bitmap b, int flags) { return encodeToBase64(bitmapToBytes(null, b), flags); }
    public static String convertBitmapToString(Bitmap b, int quality) { return encodeBitmapToBase64(b, quality); }
    public static String compressToBase64(Bitmap b, int quality) { return encodeBitmapToBase64(b, quality); }

    public static Bitmap bytesToBitmap(byte[] bytes) { return bytes == null || bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length); }
    public static Bitmap byteArrayToBitmap(byte[] bytes) { return bytesToBitmap(bytes); }
    public static Bitmap decodeImage(byte[] bytes) { return bytesToBitmap(bytes); }
    public static Bitmap decodeImageBytes(byte[] bytes) { return bytesToBitmap(bytes); }
    public static Bitmap decodeBitmap(byte[] bytes) { return bytesToBitmap(bytes); }
    public static Bitmap decodeBitmap(File file) { return getBitmapFromFile(file); }

    public static Bitmap decodeBase64ToBitmap(String base64) {
        try {
            return bytesToBitmap(Base64.decode(base64, Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeBase64Image(String base64) { return decodeBase64ToBitmap(base64); }

    /** Decodes the file, scaled down by powers of two to at most 1024 pixels a side. */
    public static Bitmap getBitmapFromFile(File file) {
        if (file == null || !file.exists()) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > 1024) sample *= 2;
        BitmapFactory.Options d = new BitmapFactory.Options();
        d.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), d);
    }

    public static Bitmap loadBitmap(File f) { return getBitmapFromFile(f); }
    public static Bitmap decodeFileToBitmap(File f) { return getBitmapFromFile(f); }
    public static Bitmap getBitmapFromPath(String path, Context c) { return path == null ? null : getBitmapFromFile(new File(path)); }
    public static Bitmap decodeLargeBitmap(String path, Context c) { return getBitmapFromPath(path, c); }
    public static Bitmap decodeBitmapFromPath(File f, Context c) { return rotateImageIfRequired(f, getBitmapFromFile(f)); }

    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeBitmapFromUri(Uri uri, Context c) { return getBitmapFromUri(uri, c); }
    public static Bitmap loadBitmapFromUri(Uri uri, Context c) { return getBitmapFromUri(uri, c); }

    /** The bitmap turned upright by the file's EXIF orientation. */
    public static Bitmap rotateImageIfRequired(File file, Bitmap bitmap) {
        if (file == null || bitmap == null) return bitmap;
        try {
            int o = new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees == 0) return bitmap;
            Matrix m = new Matrix();
            m.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } catch (Exception e) {
            return bitmap;
        }
    }

    public static Bitmap rotateImage(File f, Bitmap b) { return rotateImageIfRequired(f, b); }
    public static Bitmap adjustBitmap(File f, Bitmap b) { return rotateImageIfRequired(f, b); }

    /** The bitmap scaled to fit max pixels a side, keeping its proportions. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int max) {
        if (bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= max) return bitmap;
        float ratio = (float) max / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
    }

    public static Bitmap resizeBitmap(Bitmap b, int max) { return scaleBitmap(b, max); }

    public static float getFileSizeInMB(long bytes) { return bytes / (1024f * 1024f); }
    public static float getFileSizeInMb(long bytes) { return getFileSizeInMB(bytes); }
    public static float toMegabytes(long bytes) { return getFileSizeInMB(bytes); }

    // ---------------------------------------------------------------- folders and files
    // Everything lives under the app's external files folder (its files folder when there is
    // none): MI/Backup, MI/PDF, MI/Images …

    public static String getStorageDirectory(Context context) {
        Context c = context != null ? context : appContext;
        File dir = c.getExternalFilesDir(null);
        return (dir != null ? dir : c.getFilesDir()).getAbsolutePath();
    }

    public static String getAppStoragePath(Context c) { return getStorageDirectory(c); }
    public static String getStorageRootPath(Context c) { return getStorageDirectory(c); }
    public static String getStoragePath(Context c) { return getStorageDirectory(c); }
    public static String getBaseFolderPath(Context c) { return getStorageDirectory(c); }
    public static String getAppDirectoryPath(Context c) { return getStorageDirectory(c); }

    private static String folder(Context context, String sub) {
        File dir = new File(getStorageDirectory(context) + File.separator + "MI" + (sub.isEmpty() ? "" : File.separator + sub));
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getMiFolderPath(Context c) { return folder(c, ""); }
    public static String getImageFolder(Context c) { return folder(c, "Images"); }
    public static String getImageStorageDir(Context c) { return folder(c, "Images"); }
    public static String getImageStoragePath(Context c) { return folder(c, "Images"); }
    public static String getImageFolderPath(Context c) { return folder(c, "Images") + File.separator; }
    public static String getTempDirectory(Context c) { return folder(c, "Temp"); }
    public static String getPdfDirectory(Context c) { return folder(c, "PDF"); }
    public static String getPdfFolderPath(Context c) { return folder(c, "PDF"); }
    public static String getTemplateDirectory(Context c) { return folder(c, "PDF" + File.separator + "Templates") + File.separator; }
    public static String getTemplateFolderPath(Context c) { return folder(c, "PDF" + File.separator + "Templates"); }
    public static String getLogoFolderPath(Context c) { return folder(c, "Logo"); }
    public static String getWorkFolderPath(Context c) { return folder(c, "Work"); }
    public static String getBackupFolder(Context c) { return folder(c, "Backup"); }
    public static String getBackupFolderPath(Context c) { return folder(c, "Backup"); }
    public static String getDefaultBackupPath(Context c) { return folder(c, "Backup"); }
    public static String getAutoBackUpDefaultPath(Context c) { return folder(c, "Backup"); }
    public static String getTempBackupPath(Context c) { return folder(c, "Temp") + File.separator; }
    public static String getImportDirectory(Context c) { return folder(c, "Import"); }
    public static File getWebServerRoot(Context c) { return new File(folder(c, "Web")); }

    /** The name shown for a picked document. */
    public static String getFileNameFromUri(Uri uri, Context context) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception ignored) {
        }
        String path = uri.getLastPathSegment();
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean isExcelFile(String name) { return name != null && (name.toLowerCase(Locale.US).endsWith(".xls") || name.toLowerCase(Locale.US).endsWith(".xlsx")); }

    /** Files the import reads: csv, xls and xlsx. */
    public static boolean isSupportedFile(String extension) {
        String e = extension == null ? "" : extension.toLowerCase(Locale.US).replace(".", "");
        return e.equals("csv") || e.equals("xls") || e.equals("xlsx");
    }

    /** Writes the text to folder/name, making the folder. */
    public void writeFile(String folder, String name, String text) {
        File dir = new File(folder);
        if (!dir.exists()) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(text.getBytes("UTF-8"));
        } catch (Exception e) {
            Log.e("AllFunction", "writeFile " + e);
        }
    }

    public void writeToFile(String folder, String name, String text) { writeFile(folder, name, text); }

    public static PdfRenderer loadPdfFile(String path) {
        ParcelFileDescriptor fd = null;
        try {
            fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            return new PdfRenderer(fd);
        } catch (Exception e) {
            if (fd != null) {
                try {
                    fd.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }

    /** The page as a white-backed bitmap; width 0 keeps the page's own size. */
    public static Bitmap renderPdfPage(PdfRenderer renderer, int pageIndex, int width) {
        if (renderer == null || pageIndex >= renderer.getPageCount()) return null;
        PdfRenderer.Page page = renderer.openPage(pageIndex);
        int w = width > 0 ? width : page.getWidth();
        int h = Math.round((float) page.getHeight() * w / page.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }

    // ---------------------------------------------------------------- permissions

    /** Asks for the permissions not yet granted, through PermissionChecker, whose result 9999 comes back granted or not. */
    public void checkPermissions(Activity activity, String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        Intent intent = new Intent(activity, PermissionChecker.class);
        intent.putExtra("requestPermission", missing.toArray(new String[0]));
        activity.startActivityForResult(intent, 9999);
    }

    public void requestAppPermissions(Activity a, String[] permissions) { checkPermissions(a, permissions); }

    /** Storage is writable: always from Android 10 on (app folders), else when granted. */
    public static boolean hasStoragePermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canSendEmail(Context context) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).resolveActivity(context.getPackageManager()) != null;
    }

    /** The current time in millis. */
    public long getCurrentTime() { return System.currentTimeMillis(); }
    public long getCurrentMillis() { return getCurrentTime(); }
    public long getCurrentTimeInMillis() { return getCurrentTime(); }
    public long getCurrentTimeMillis() { return getCurrentTime(); }
    public long getCurrentTimestamp() { return getCurrentTime(); }
    public long currentDateMillis() { return getCurrentTime(); }
    public long currentTimeMillis() { return getCurrentTime(); }
    public long getCurrentDate() { return getCurrentTime(); }

    /** Keeps the application context and the number format of the current company. */
    public static void initAppSettings(Context context) {
        remember(context);
        if (context instanceof Activity) currentActivity = (Activity) context;
        refreshNumberSettings();
    }
    // ---------------------------------------------------------------- taxes

    /** A getter's value of a tax row (TaxRecord …) by property name, "" when it has none. */
    private static String property(Object row, String... names) {
        for (String name : names) {
            try {
                Object v = row.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(row);
                if (v != null) return v.toString();
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    /**
     * The rates of a tax group's members, each as it is ("5% + 2.25"): the member taxes that the
     * group's JSON (extra2: {"tax1": member key, "tax2": …}) names, a percentage ("P") with "%",
     * a fixed amount with the currency symbol.
     */
    public static String formatGroupTax(List<?> taxes, String currency, String decimal, String language, String country, String groupJson) {
        StringBuilder text = new StringBuilder();
        try {
            JSONObject json = new JSONObject(groupJson == null || groupJson.isEmpty() ? "{}" : groupJson);
            for (int i = 1; i <= 3; i++) {
                Object member = json.opt("tax" + i);
                if (member == null) continue;
                Object tax = member instanceof JSONObject ? member : null;
                for (Object row : taxes) {
                    if (tax == null && member.toString().equals(property(row, "primaryKey", "pk", "taxPk"))) tax = row;
                }
                if (tax == null) continue;
                String rate = tax instanceof JSONObject ? ((JSONObject) tax).optString("percentage", "0") : property(tax, "percentage");
                String type = tax instanceof JSONObject ? ((JSONObject) tax).optString("type", "P") : property(tax, "type");
                if (text.length() > 0) text.append(" + ");
                text.append("P".equals(type) ? formatNumber(toDouble(rate), decimal, language, country) + "%"
                        : formatAmount(rate, "", false, true, currency, true, "", decimal, language, country));
            }
        } catch (JSONException e) {
            Log.e("AllFunction", "group tax " + e);
        }
        return text.toString();
    }

    public static String getGroupTaxDisplay(List<?> t, String c, String d, String l, String co, String g) { return formatGroupTax(t, c, d, l, co, g); }
    public static String getGroupTaxValue(List<?> t, String c, String d, String l, String co, String g) { return formatGroupTax(t, c, d, l, co, g); }
    public static String getTaxGroupTitle(List<?> t, String c, String d, String l, String co, String g) { return formatGroupTax(t, c, d, l, co, g); }

    // ---------------------------------------------------------------- statuses and labels

    /** The translation key of a name: its words joined and "Key" added ("On Hold" gives "OnHoldKey"). */
    public static String getItemType(Object name) { return String.valueOf(name).replace(" ", "") + "Key"; }

    /** The colour (resource id) of a document status, as the status filter shows them. */
    static int statusColor(String status) {
        switch (status.toLowerCase(Locale.US)) {
            case "draft": return com.evdedor.miandroid.R.color.white_draft;
            case "partial": case "paid": case "approved": case "received": case "delivered": case "applied": case "invoiced":
                return com.evdedor.miandroid.R.color.white_paid;
            case "overdue": case "trash": case "declined": case "returned": case "cancelled":
                return com.evdedor.miandroid.R.color.white_overdue_due;
            case "on hold": case "disputed": return com.evdedor.miandroid.R.color.white_on_hold;
            case "void": return com.evdedor.miandroid.R.color.dark_void;
            case "unused": return com.evdedor.miandroid.R.color.white_unused;
            default: return com.evdedor.miandroid.R.color.white_sent;
        }
    }

    /**
     * {label, colour resource id} of a document: an open document (not draft, paid, void …) past
     * its due date (millis, 0 for none) that isn't fully paid shows "Overdue"; the label is the
     * status in the user's language.
     */
    public Object[] getStatusWithColor(Context context, int type, String status, long dueDate, double total, double paid,
                                       int unused, String decimal, String language, String country) {
        String s = status == null || status.isEmpty() ? "Draft" : status;
        List<String> closed = Arrays.asList("draft", "paid", "void", "trash", "declined", "accepted", "approved", "invoiced",
                "delivered", "received", "returned", "cancelled", "applied", "closed");
        if (!closed.contains(s.toLowerCase(Locale.US)) && dueDate > 0 && dueDate < startOfToday() && round(total - paid, 2) > 0) s = "Overdue";
        String label = getTranslatedString(getItemType(s), s);
        return new Object[]{label, statusColor(s)};
    }

    public Object[] getStatus(Context c, int type, String status, long dueDate, double total, double paid, int unused, String d, String l, String co) {
        return getStatusWithColor(c, type, status, dueDate, total, paid, unused, d, l, co);
    }

    /** {label, colour} of a status row in the status filter, as getStatusWithColor gives them. */
    public Object[] getStatusTotals(Context c, int type, String status, long dueDate, double total, double paid, int unused, String d, String l, String co) {
        return getStatusWithColor(c, type, status, dueDate, total, paid, unused, d, l, co);
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The payment type's name in the user's language ("Cash", "Cheque" …). */
    public static String getPaymentTypeLabel(Object type) {
        String t = type == null ? "" : type.toString().trim();
        return t.isEmpty() ? "" : getTranslatedString(getItemType(t), t);
    }

    public static String getPaymentTypeName(Object type) { return getPaymentTypeLabel(type); }
    public static String getPaymentMethod(Object type) { return getPaymentTypeLabel(type); }

    // The recurring intervals: the English names RecurringActivity lists, with {count, unit}.
    private static final String[][] INTERVALS = {{"Daily", "1", "Day"}, {"Weekly", "1", "Week"}, {"Fortnightly", "2", "Week"},
            {"Monthly", "1", "Month"}, {"BiMonthly", "2", "Month"}, {"Quarterly", "3", "Month"}, {"6 Months", "6", "Month"},
            {"Annually", "1", "Year"}, {"2 Years", "2", "Year"}};

    /** {count, unit} of a recurring interval's name ("Fortnightly" gives {"2", "Week"}); empty for an unknown name. */
    public static ArrayList<String> getIntervalParts(String name) {
        for (String[] i : INTERVALS) if (i[0].equalsIgnoreCase(name)) return new ArrayList<>(Arrays.asList(i[1], i[2]));
        return new ArrayList<>();
    }

    /** The interval's name for a unit and count ("Week", "2" gives "Fortnightly"); "" when none matches. */
    public static String getIntervalName(String unit, String count) {
        for (String[] i : INTERVALS) if (i[2].equalsIgnoreCase(unit) && i[1].equals(String.valueOf(toInt(count)))) return i[0];
        return "";
    }

    /** The number in a promotional text ("Start your 7 days free trial" gives "7"). */
    public static String getPromoText(Object text) { return extractNumber(text); }

    /** Days of the free trial, for the "7 day free trial" texts: the server's free_trial, else free_days. */
    public static String getTrialDays(SharedPreferences p) {
        String trial = p.getString("free_trial", "");
        return isNumeric(trial) ? String.valueOf(toInt(trial)) : String.valueOf(p.getInt("free_days", 7));
    }

    public static String getTrialDaysText(SharedPreferences p) { return getTrialDays(p); }

    // ---------------------------------------------------------------- PDF template styles

    /** The CSS of a text size in points ("font-size:15px;"). */
    public static String getFontSize(Object size) { return "font-size:" + toInt(size) + "px;"; }
    public static String getFontStyle(Object size) { return getFontSize(size); }

    /** The invoice table's CSS for a view type: 1 bordered, 2 striped, others plain. */
    public static String getTableStyle(Object viewType) {
        switch (toInt(viewType)) {
            case 1: return "border-collapse:collapse;border:1px solid #cccccc;";
            case 2: return "border-collapse:collapse;";
            default: return "";
        }
    }

    private static final String[] LOGO_SIZES = {"small", "medium", "large"};

    /** The logo size setting (12 small, 13 medium, 14 large) as its name. */
    public static String getLogoSizeName(int size, int defaultSize) {
        int s = size < 12 || size > 14 ? defaultSize : size;
        return LOGO_SIZES[Math.max(0, Math.min(2, s - 12))];
    }

    public static String getStringValueFromInt(int size, int defaultSize) { return getLogoSizeName(size, defaultSize); }

    /** {width, height} of the logo in the PDF: the image scaled to fit a box of 80, 120 or 160 points. */
    public static float[] getLogoSize(Object height, Object width, String sizeName) {
        float box = "small".equals(sizeName) ? 80f : "large".equals(sizeName) ? 160f : 120f;
        float h = (float) toDouble(height), w = (float) toDouble(width);
        if (h <= 0 || w <= 0) return new float[]{box, box};
        float scale = Math.min(box / w, box / h);
        return new float[]{w * scale, h * scale};
    }

    public static float[] getLogoDimensions(Object height, Object width, String sizeName) { return getLogoSize(height, width, sizeName); }

    private static final List<String> PDF_FONTS = Arrays.asList("arial", "helvetica", "times new roman", "courier", "georgia", "verdana",
            "tahoma", "trebuchet ms", "roboto", "open sans");

    /** A font the PDF templates can draw. */
    public static boolean isFontAvailable(Object name) { return name != null && PDF_FONTS.contains(name.toString().toLowerCase(Locale.US).trim()); }
    public static boolean isFontSupported(Object name) { return isFontAvailable(name); }

    /** The template previews show the image when the screen is a tablet. */
    public static boolean useTemplateImage(Context context) { return isTablet(context); }

    // ---------------------------------------------------------------- languages and countries

    private static final String[][] LANGUAGES = {{"English", "US", "en"}, {"Français", "FR", "fr"}, {"Deutsch", "DE", "de"},
            {"Italiano", "IT", "it"}, {"Español", "ES", "es"}, {"Português", "BR", "pt"}, {"Nederlands", "NL", "nl"},
            {"English (UK)", "GB", "en"}, {"svenska", "SE", "sv"}, {"日本語", "JP", "ja"}, {"हिन्दी", "IN", "hi"}, {"ગુજરાતી", "IN", "gu"}};

    /** The languages of the documents: [{LANGUGE_DISPLAY, LANGUAGE_COUNTRY, LANGUAGE_LANGUGECODE}]; CompanyProfile reads the same list from assets/country/Languages.txt. */
    public static String getLanguageJson() {
        JSONArray array = new JSONArray();
        try {
            for (String[] l : LANGUAGES) {
                array.put(new JSONObject().put("LANGUGE_DISPLAY", l[0]).put("LANGUAGE_COUNTRY", l[1]).put("LANGUAGE_LANGUGECODE", l[2]));
            }
        } catch (JSONException ignored) {
        }
        return array.toString();
    }

    // The GST state codes of India (the first two digits of a GSTIN).
    private static final String[][] STATE_CODES = {{"Jammu and Kashmir", "01"}, {"Himachal Pradesh", "02"}, {"Punjab", "03"},
            {"Chandigarh", "04"}, {"Uttarakhand", "05"}, {"Haryana", "06"}, {"Delhi", "07"}, {"Rajasthan", "08"}, {"Uttar Pradesh", "09"},
            {"Bihar", "10"}, {"Sikkim", "11"}, {"Arunachal Pradesh", "12"}, {"Nagaland", "13"}, {"Manipur", "14"}, {"Mizoram", "15"},
            {"Tripura", "16"}, {"Meghalaya", "17"}, {"Assam", "18"}, {"West Bengal", "19"}, {"Jharkhand", "20"}, {"Odisha", "21"},
            {"Chhattisgarh", "22"}, {"Madhya Pradesh", "23"}, {"Gujarat", "24"}, {"Dadra and Nagar Haveli and Daman and Diu", "26"},
            {"Maharashtra", "27"}, {"Karnataka", "29"}, {"Goa", "30"}, {"Lakshadweep", "31"}, {"Kerala", "32"}, {"Tamil Nadu", "33"},
            {"Puducherry", "34"}, {"Andaman and Nicobar Islands", "35"}, {"Telangana", "36"}, {"Andhra Pradesh", "37"}, {"Ladakh", "38"}};

    /** {state name: GST state code}. */
    public static String getStateCodesJson() {
        JSONObject json = new JSONObject();
        try {
            for (String[] s : STATE_CODES) json.put(s[0], s[1]);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /** The state of a GST state code ("27" gives "Maharashtra"), "" when unknown. */
    public static String getStateNameFromCode(Object code) {
        String c = String.valueOf(code).trim();
        if (c.length() == 1) c = "0" + c;
        for (String[] s : STATE_CODES) if (s[1].equals(c)) return s[0];
        return "";
    }

    // ---------------------------------------------------------------- session, plan and sync state

    /** Forgets the signed-in user (login e-mail, name, phone and id) and turns cloud sync off. */
    public static void clearSession() {
        SharedPreferences p = prefs(null);
        if (p == null) return;
        p.edit().remove("current_user_email").remove("current_user_name").remove("current_user_phone").remove("current_user_id")
                .remove("current_user_country_code").remove("AccessToken").putBoolean("email_verified", false).putBoolean("sync_status", false).apply();
    }

    public static void clearLoginData() { clearSession(); }

    /** The parameters that name this device and user to the server. */
    public static HashMap<String, String> getSessionParams() {
        HashMap<String, String> params = new HashMap<>();
        SharedPreferences p = prefs(null);
        if (appContext != null) params.put("device_id", getDeviceId(appContext));
        params.put("user_id", p == null ? "" : p.getString("current_user_id", ""));
        params.put("email", p == null ? "" : p.getString("current_user_email", ""));
        params.put("platform", "android");
        return params;
    }

    public static HashMap<String, String> getSettingsParams() { return getSessionParams(); }
    public static HashMap<String, String> getEventParams() { return getSessionParams(); }
    public static HashMap<String, String> getRequestParams() { return getSessionParams(); }

    /** The signed-in user's id, or the default given. */
    public static String getUserId(String defaultId) {
        SharedPreferences p = prefs(null);
        String id = p == null ? "" : p.getString("current_user_id", "");
        return id.isEmpty() || id.equals("0") ? defaultId : id;
    }

    /** The number format, as toDecimalPlacesRoundID gives it, after re-reading the company. */
    public static String getStartupConfig() {
        refreshNumberSettings();
        return numberFormatSettings;
    }

    /** The time of the last sync ("last_sync") becomes now. */
    public static void UpDateAppLastsync(Context context) { prefs(context).edit().putLong("last_sync", System.currentTimeMillis()).apply(); }

    public static void markSettingsSynced() {
        SharedPreferences p = prefs(null);
        if (p != null) p.edit().putLong("last_sync", System.currentTimeMillis()).apply();
    }

    /** Sync state 0 lets the next sync start from the start ("sync_progress"). */
    public static void setSyncState(Context context, int state) { prefs(context).edit().putInt("sync_progress", state).apply(); }
    public static void setSyncProgress(Context context, int state) { setSyncState(context, state); }
    public static void resetSyncState(Context context) { setSyncState(context, 0); }

    /** After a restore: the format settings are re-read and the lists reload. */
    public static void updateAfterRestore(Context context, boolean sync) {
        refreshNumberSettings();
        if (sync) notifyDataChanged(context);
        else sendRefresh(context);
    }

    /** Marks whether restored data waits to be synced ("is_restored"). */
    public static void updateRestoreFlag(Context context, boolean restored) { prefs(context).edit().putBoolean("is_restored", restored).apply(); }

    public static void refreshPurchaseStatus(Context c) { refreshNumberSettings(); }
    public static void refreshUserPlan(Context c) { remember(c); }
    public static void refreshUsageCounts(Context c) { remember(c); }
    public static void refreshMenuConfig(Context c, int unused) { remember(c); }
    public static void handleStatusSuccess() { refreshNumberSettings(); }
    public static void onRequestSuccess() { refreshNumberSettings(); }

    // ---------------------------------------------------------------- backups

    private static final String DATABASE = "MoonBook2.db";

    /** A copy of the database in the temp folder, named name.mtbz, for the backup list to keep. */
    public static File createBackupFile(Context context, String name) throws java.io.IOException {
        File db = context.getDatabasePath(DATABASE);
        // Rows still in the write-ahead log are written into the file first, through the app's own connection.
        try (android.database.Cursor c = database().getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)")) { c.moveToFirst(); } catch (Exception ignored) { }
        try {
            android.database.sqlite.SQLiteDatabase d = android.database.sqlite.SQLiteDatabase.openDatabase(db.getAbsolutePath(), null,
                    android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
            try (android.database.Cursor c = d.rawQuery("PRAGMA wal_checkpoint(FULL)", null)) { c.moveToFirst(); } // the pragma runs when stepped
            d.close();
        } catch (Exception ignored) {
        }
        File out = new File(getTempBackupPath(context) + name.trim() + ".mtbz");
        copy(new FileInputStream(db), new FileOutputStream(out));
        return out;
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        try (InputStream i = in; OutputStream o = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = i.read(buffer)) > 0) o.write(buffer, 0, n);
        }
    }

    /**
     * Backs the database up as folder/name.mtbz: folder is a path, or with isSaf the folder the
     * user granted through the storage access framework (a tree Uri).
     */
    public boolean createBackup(String name, String folder, String unused, boolean isSaf) {
        Context c = activity != null ? activity : appContext;
        try {
            File temp = createBackupFile(c, name);
            if (isSaf) {
                androidx.documentfile.provider.DocumentFile dir = androidx.documentfile.provider.DocumentFile.fromTreeUri(c, Uri.parse(folder));
                androidx.documentfile.provider.DocumentFile file = dir == null ? null : dir.createFile("application/octet-stream", name + ".mtbz");
                if (file == null) return false;
                try (InputStream in = new FileInputStream(temp)) {
                    copy(in, c.getContentResolver().openOutputStream(file.getUri()));
                }
            } else {
                File dir = new File(folder);
                if (!dir.exists()) dir.mkdirs();
                try (InputStream in = new FileInputStream(temp)) {
                    copy(in, new FileOutputStream(new File(dir, name + ".mtbz")));
                }
            }
            temp.delete();
            return true;
        } catch (Exception e) {
            Log.e("AllFunction", "backup " + e);
            return false;
        }
    }

    /** Backs up to the backup folder under the name the user gave (name.mtbz); a failure is told as the backup screen tells a failed restore. */
    public static void createBackup(Activity activity, Dialog progress, String name) {
        AllFunction functions = new AllFunction(activity);
        boolean saved = functions.createBackup(name, getBackupFolderPath(activity), "", false);
        if (progress != null && progress.isShowing()) progress.dismiss();
        if (!saved) functions.showAlertDialog(activity, prefs(activity).getString("AlertKey", "Alert"), "Please try again after some time.", prefs(activity).getString("OkeyKey", "OK"), "no", false, false, "no", null, null, null, false);
    }

    /** Shares the backup file (a content Uri) through the apps that take files. */
    public void exportBackupFile(String name, String uri) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/octet-stream")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri)).putExtra(Intent.EXTRA_SUBJECT, name)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, name));
    }

    /** The granted folder (a tree Uri) is still writable. */
    public boolean isFolderAccessible(Context context, String treeUri) {
        try {
            androidx.documentfile.provider.DocumentFile dir = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, Uri.parse(treeUri));
            return dir != null && dir.exists() && dir.canWrite();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean hasFolderPermission(Context c, String treeUri) { return isFolderAccessible(c, treeUri); }

    /** Makes the app's folders once media access is granted. */
    public void initMediaAccess(Context context) {
        getMiFolderPath(context);
        getBackupFolderPath(context);
        getImageFolder(context);
    }

    // ---------------------------------------------------------------- support

    private static final String[] SUPPORT_SUBJECTS = {"", "Help", "Feedback", "Report a problem", "Feature request", "Subscription issue",
            "Cancel subscription", "Support", "Plan upgrade", "Support", "Support", "Feedback"};

    /**
     * Opens a new e-mail to support: the subject says the reason (2 feedback, 3 problem, 4
     * feature, 5 subscription, 6 cancellation, 8 upgrade …) and the body the app and device.
     */
    public void openSupportMail(Activity activity, SharedPreferences p, int reason) {
        String subject = SUPPORT_SUBJECTS[Math.max(0, Math.min(SUPPORT_SUBJECTS.length - 1, reason))];
        String body = "\n\n" + getAppName(activity) + " (" + activity.getPackageName() + ")\nAndroid " + Build.VERSION.RELEASE
                + ", " + Build.MANUFACTURER + " " + Build.MODEL + "\n" + p.getString("current_user_email", "");
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, getAppName(activity) + ": " + subject)
                .putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(Intent.createChooser(mail, subject));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, p.getString("NoEmailAppKey", "No e-mail app found"), Toast.LENGTH_SHORT).show();
        }
    }

    public void contactSupport(Activity a, SharedPreferences p, int reason) { openSupportMail(a, p, reason); }
    public void openSupport(Activity a, SharedPreferences p, int reason) { openSupportMail(a, p, reason); }
    public void openSupportEmail(Activity a, SharedPreferences p, int reason) { openSupportMail(a, p, reason); }
    public void openHelpScreen(Activity a, SharedPreferences p, int reason) { openSupportMail(a, p, reason); }
    public void showFeedbackSupportDialog(Activity a, SharedPreferences p, int reason) { openSupportMail(a, p, reason); }
    public void showHelpDialog(Activity a, SharedPreferences p, int reason) { openSupportMail(a, p, reason); }

    /** The addresses of a comma-separated list, trimmed. */
    public ArrayList<String> getEmailList(Object emails) { return splitString(emails, ","); }

    /** The saved product lists ("ProductLists"), grouped by plan. */
    public static ArrayList<ArrayList<com.evdedor.Models.ProductListModel>> getProductList(Context context) {
        String json = prefs(context).getString("ProductLists", "");
        if (json.isEmpty()) return new ArrayList<>();
        try {
            ArrayList<ArrayList<com.evdedor.Models.ProductListModel>> list = new com.google.gson.Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<ArrayList<ArrayList<com.evdedor.Models.ProductListModel>>>() {}.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static ArrayList<ArrayList<com.evdedor.Models.ProductListModel>> getLocalProductList(Context c) { return getProductList(c); }

    /** A picture, such as a card image, scaled to fit 512 pixels for saving. */
    public static Bitmap prepareBitmap(Context context, Bitmap bitmap) { return scaleBitmap(bitmap, 512); }

    /** A company image saved as Base64 text or a path, for Glide. */
    public static Object getImageSource(Object image) {
        if (image instanceof byte[]) return image;
        String s = image == null ? "" : image.toString();
        if (s.startsWith("http") || s.startsWith("/") || s.startsWith("content:") || s.startsWith("file:")) return s;
        try {
            return Base64.decode(s, Base64.DEFAULT);
        } catch (Exception e) {
            return s;
        }
    }

    /** Logs how big an attachment is, in megabytes. */
    public static void checkFileSize(long bytes) { Log.i("AllFunction", "attachment " + round(getFileSizeInMB(bytes), 2) + " MB"); }

    // ---------------------------------------------------------------- list footers and screens

    /** The total bar under a list takes the theme colour; it shows only when the list has rows. */
    public void applyFooterTheme(View totalLayout, View frame, Activity activity, boolean themed, boolean visible) {
        remember(activity);
        if (totalLayout != null) {
            if (themed) totalLayout.setBackgroundColor(getThemeColor(255));
            totalLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (frame != null) frame.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateFloatingLayout(View t, View f, Activity a, boolean themed, boolean visible) { applyFooterTheme(t, f, a, themed, visible); }

    /** The document's total bar takes the theme colour again (after a theme change). */
    public void refreshLayout(Activity activity, View frame, android.widget.TextView total) {
        remember(activity);
        if (frame != null) frame.setBackgroundColor(getThemeColor(255));
        if (total != null) total.setTextColor(Color.WHITE);
    }

    /** The progress shown while a list loaded ends. */
    public void onDataLoaded(Activity a) { hideProgress(a); }
    public void onListRefreshed(Activity a) { hideProgress(a); }

    public void showDatePicker(Context c, int y, int m, int d, DatePickerDialog.OnDateSetListener l) { showDatePickerDialog(c, y, m, d, l); }

    public AlertDialog showDialog(Context c, String t, String m, String p, String n, boolean h, boolean sn, String nu,
                                  DialogInterface.OnClickListener op, DialogInterface.OnClickListener on, DialogInterface.OnClickListener onu, boolean cancel) {
        return showAlertDialog(c, t, m, p, n, h, sn, nu, op, on, onu, cancel);
    }

    /** {latitude, longitude} of an address, {0, 0} when it can't be found. */
    public double[] getLatLongFromAddress(Context context, String address) {
        try {
            List<android.location.Address> found = new android.location.Geocoder(context, Locale.getDefault()).getFromLocationName(address, 1);
            if (found != null && !found.isEmpty()) return new double[]{found.get(0).getLatitude(), found.get(0).getLongitude()};
        } catch (Exception ignored) {
        }
        return new double[]{0.0, 0.0};
    }

    private static final String[] PAYMENT_MODES = {"Cash", "Cheque", "Bank Transfer", "Credit Card", "Debit Card", "PayPal", "Other"};

    /** The payment modes offered, in English (their translation keys come from getItemType). */
    public ArrayList<String> getPaymentModes(boolean all) { return new ArrayList<>(Arrays.asList(PAYMENT_MODES)); }

    /** The names of the current company's projects. */
    public ArrayList<String> getProjectList(boolean unused) {
        ArrayList<String> names = new ArrayList<>();
        try {
            Context c = activity != null ? activity : appContext;
            AppDatabase db = database();
            if (db == null) return names;
            for (com.evdedor.db.model.TableProjectInfo p : db.projectDao().findProjectsByFilter(new androidx.sqlite.db.SimpleSQLiteQuery(
                    "SELECT * FROM projectinfo WHERE projectocompany = ? AND isdeleted = 0 ORDER BY projectname",
                    new Object[]{prefs(c).getString(AppConstants.companyPrefKey, "1")}))) {
                if (p.getProjectName() != null && !p.getProjectName().isEmpty() && !names.contains(p.getProjectName())) names.add(p.getProjectName());
            }
        } catch (Exception e) {
            Log.e("AllFunction", "projects " + e);
        }
        return names;
    }

    /** The English name of a report shown in the user's language: its translation key without "Key". */
    public String getReportEnTitle(Context context, String title) {
        if (title == null || title.isEmpty()) return "";
        for (java.util.Map.Entry<String, ?> e : prefs(context).getAll().entrySet()) {
            if (e.getKey().endsWith("ReportKey") && title.equals(String.valueOf(e.getValue()))) return e.getKey().substring(0, e.getKey().length() - 3);
        }
        return title;
    }

    public boolean hasCamera(Context c) { return c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY); }
    public boolean hasBackCamera() { return appContext != null && appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA); }
    public boolean isCallSupported(Context c) { return c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY); }

    /** Asks support by e-mail for a payment method that isn't listed. */
    public void submitUserRequest(Activity activity, SharedPreferences p, int reason, boolean unused, String text) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, getAppName(activity) + ": Payment method request")
                .putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(mail, text));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, p.getString("NoEmailAppKey", "No e-mail app found"), Toast.LENGTH_SHORT).show();
        }
    }

    /** The company becomes current and its number format is read. */
    public void initCompanySettings(Context context, String companyName, String companyPk) { setCurrentCompany(context, companyName, companyPk); }

    /** Takes the signed-in owner's id as the owner of the data ("owner_id"). */
    public static void updateOwner(Context context, int ownerId) { prefs(context).edit().putInt("owner_id", ownerId).apply(); }

    /** Keeps the subscription's dates ("subscription_start", "subscription_end"). */
    public static void updateSubscriptionInfo(Context context, Object start, Object end) {
        prefs(context).edit().putString("subscription_start", String.valueOf(start)).putString("subscription_end", String.valueOf(end)).apply();
    }

    /** The user's CRM role for the company is the one named. */
    public static boolean hasCrmRole(Context context, String role) { return role != null && role.equalsIgnoreCase(prefs(context).getString("crm_role", "")); }

    // ---------------------------------------------------------------- images given as text or files

    public static Object getImageUri(Object image) { return getImageSource(image); }

    /** The bytes of an image given as a bitmap, bytes, Base64 text or a file path. */
    public static byte[] convertBitmapToByteArray(Context context, Object image) {
        if (image instanceof Bitmap) return bitmapToBytes(context, (Bitmap) image);
        Object source = getImageSource(image);
        if (source instanceof byte[]) return (byte[]) source;
        Bitmap b = getBitmapFromPath(String.valueOf(source), context);
        return b == null ? new byte[0] : bitmapToBytes(context, b);
    }

    public static Bitmap decodeTemplateThumbnail(String base64) { return decodeBase64ToBitmap(base64); }

    /**
     * The totals of a list kept by currency ("$ 1,200.00 + € 30.00"), each in its own symbol; the
     * number format's parts come as the list adapters read them from toDecimalPlacesRoundID
     * (language, country, decimal places).
     */
    public static String getCurrencySybmolByCode(Context context, java.util.Map<String, ?> totals, String language, String country, String decimal) {
        List<String> parts = new ArrayList<>();
        for (java.util.Map.Entry<String, ?> e : totals.entrySet()) {
            String[] currency = getCurrencyDetails(e.getKey().isEmpty() ? companyCurrency : e.getKey());
            double total = e.getValue() instanceof Number ? ((Number) e.getValue()).doubleValue() : toDouble(property(e.getValue(), "total"));
            parts.add(formatAmount(total, currency[1], false, true, currency[0], true, "", decimal, language, country));
        }
        return TextUtils.join(" + ", parts);
    }

    // ---------------------------------------------------------------- default data

    /** The e-mail tags each document's subject and body may hold, by document. */
    public static String getEmailTagsJson(Context context) {
        try {
            JSONObject body = new JSONObject();
            body.put("payments", new JSONObject().put("tags", "<customer>,<vendor>,<payment#>,<date>,<total>,<notes>,<company>,<fname>,<lname>,<org>"));
            return new JSONObject().put("body_subject", body).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    // Default categories of a new company, one entry a category with its name by language, its main_id (from 1) and parent_id (0: top level).
    private static final String[][] CATEGORIES = {{"General", "Général", "Allgemein", "Generale", "General", "Algemeen", "Geral", "Allmänt", "一般", "सामान्य", "સામાન્ય"},
            {"Services", "Services", "Dienstleistungen", "Servizi", "Servicios", "Diensten", "Serviços", "Tjänster", "サービス", "सेवाएँ", "સેવાઓ"},
            {"Products", "Produits", "Produkte", "Prodotti", "Productos", "Producten", "Produtos", "Produkter", "製品", "उत्पाद", "ઉત્પાદનો"},
            {"Travel", "Voyages", "Reisen", "Viaggi", "Viajes", "Reizen", "Viagens", "Resor", "旅行", "यात्रा", "મુસાફરી"},
            {"Office", "Bureau", "Büro", "Ufficio", "Oficina", "Kantoor", "Escritório", "Kontor", "オフィス", "कार्यालय", "ઓફિસ"}};

    public static JSONArray getCategoryJsonArray(Context context) {
        JSONArray array = new JSONArray();
        // The languages that the app's "selected_language" may hold (SettingsLoader); Khmer falls back to English.
        String[] languages = {"en", "fr", "de", "it", "es", "nl", "pt", "sv", "ja", "hi", "gu"};
        try {
            for (String[] c : CATEGORIES) {
                JSONObject o = new JSONObject().put("main_id", array.length() + 1).put("parent_id", 0);
                for (int i = 0; i < languages.length; i++) o.put(languages[i], c[i]);
                o.put("Khmer", c[0]);
                array.put(o);
            }
        } catch (JSONException ignored) {
        }
        return array;
    }

    public static JSONArray getDefaultCategories(Context c) { return getCategoryJsonArray(c); }

    // The built-in payment methods, in the order of R.array.payment_types (their payment_type): db_key, name, image, online.
    private static final String[][] PAYMENT_METHODS = {{"paypal", "PayPal", "paypal", "0"}, {"visa", "Visa", "visa", "0"},
            {"discover", "Discover", "discover", "0"}, {"americanexpress", "American Express", "aec", "0"},
            {"mastercard", "Mastercard", "mastercard", "0"}, {"maestro", "Maestro", "maestro", "0"}, {"snc", "Bank Transfer", "snc", "0"},
            {"paypalcheckout", "PayPal Checkout", "paypalcheckout", "1"}, {"braintree", "Braintree", "braintree", "1"},
            {"stripe", "Stripe", "stripe", "1"}, {"venmo", "Venmo", "venmo", "0"}, {"upi", "UPI", "upi", "1"},
            {"custom", "Custom", "ic_menu_payment", "0"}, {"google_pay", "Google Pay", "google_pay", "0"},
            {"apple_pay", "Apple Pay", "apple_pay", "0"}, {"square", "Square", "square", "0"}, {"cash_app", "Cash App", "cash_app", "0"},
            {"knet", "KNET", "knet", "0"}, {"m_pesa", "M-Pesa", "m_pesa", "0"}, {"dbs_paylah", "DBS PayLah!", "ic_menu_payment", "0"},
            {"i_zettle", "iZettle", "ic_menu_payment", "0"}, {"zelle", "Zelle", "zelle", "0"}, {"facebook_pay", "Facebook Pay", "ic_menu_payment", "0"},
            {"sumup", "SumUp", "ic_menu_payment", "0"}, {"razorpay", "Razorpay", "ic_menu_payment", "1"}};

    /** The built-in payment methods as JSON: {db_key, the name in each language, image_name, is_online, payment_type, sort_order}. */
    public static String getPaymentMethodsJson() {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < PAYMENT_METHODS.length; i++) {
                String[] m = PAYMENT_METHODS[i];
                JSONObject o = new JSONObject().put("db_key", m[0]).put("image_name", m[2]).put("is_online", m[3])
                        .put("payment_type", i).put("sort_order", i);
                for (String[] l : LANGUAGES) o.put(l[2], m[1]);
                array.put(o);
            }
        } catch (JSONException ignored) {
        }
        return array.toString();
    }

    /** The default document titles by language, see readGartaLinJson. */
    public static JSONArray getEditTitleDescriptions(Context context) { return readGartaLinJson(context); }
    public static JSONArray getLanguageStrings(Context context) { return readGartaLinJson(context); }

    /**
     * The default document titles ({"Key", and the title in each language: "en", "de" …}) shipped
     * in assets/GartaLin/GartaLin.json; empty when the file can't be read.
     */
    public static JSONArray readGartaLinJson(Context context) {
        try (InputStream in = context.getAssets().open("GartaLin/GartaLin.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("AllFunction", "titles " + e);
            return new JSONArray();
        }
    }

    /**
     * The company settings that differ by country (paper size, the labels of the tax id, state, postcode and financial
     * year …), shipped in assets/CountryWiseSettings/CountryWiseSettings.json; null when the file can't be read.
     */
    public static com.evdedor.Models.CountryWiseSettings.CountryWiseSettingsModel loadCountryWiseSettings() {
        try (InputStream in = appContext.getAssets().open("CountryWiseSettings/CountryWiseSettings.json")) {
            return new com.google.gson.Gson().fromJson(new java.io.InputStreamReader(in, "UTF-8"),
                    com.evdedor.Models.CountryWiseSettings.CountryWiseSettingsModel.class);
        } catch (Exception e) {
            Log.e("AllFunction", "country settings " + e);
            return null;
        }
    }

    // The settings keys with the documents they apply to and their default: the PDF settings (kind 1, settings_type 1)
    // and the app settings (kind 2, settings_type 2) that the screens and PDFs read back with getIntSetting. A row may add
    // its choices where it has more than two (as PdfSettingViewHolder names them), the preference key that the settings
    // screen keeps its pick under, and the value of its first choice (the PDFs read the logo sizes 12 to 14).
    private static final String[][] PDF_SETTINGS = {{"C_Name_PDF", "all", "1"}, {"C_Address", "all", "1"}, {"C_Country", "all", "1"},
            {"C_Email", "all", "1"}, {"C_Phone", "all", "1"}, {"C_Mobile", "all", "1"}, {"C_Fax", "all", "1"}, {"Company_URL", "all", "1"},
            {"Vat_no", "all", "1"}, {"Vat_no_Cust", "all", "1"}, {"ContactFirstLastName", "all", "0"}, {"Contacts_Email", "all", "1"},
            {"Cust_Business", "all", "1"}, {"Cust_Home", "all", "1"}, {"Cust_Mobile", "all", "1"}, {"Cust_Fax", "all", "1"},
            {"Date_format", "all", "1", "Short,Medium,Long", "Date_format", "0"}, {"TitleAlignment", "all", "0"}, {"B_AddAlignment", "all", "0"}, {"Email_Cont_Alignment", "all", "0"},
            {"Mobile_cont_Alignment", "all", "0"}, {"PDF_Page_Number", "all", "0"}, {"Page_No_Alignment", "all", "2", "Left,Center,Right", "_page_number_align", "0"},
            {"logo", "all", "1"}, {"logo_size", "all", "13", "Small,Medium,Large", "logo_size", "12"}, {"template_background", "all", "0"}, {"invoice_hyperlink", "all", "1", "", "_moon_hyperlink", "0"},
            {"Paid", "all", "1"}, {"Total", "all", "1"}, {"Tax_Column", "invoice,proforma,estimate,credit,po,delivery", "1"},
            {"item_codes", "invoice,proforma,estimate,credit,po,delivery,packing", "1"}, {"serial_no", "invoice,proforma,estimate,credit,po,delivery,packing", "1"},
            {"taxable_amount", "invoice,proforma,estimate,credit", "1"}, {"Status_on_off", "invoice,estimate,credit,po", "1"},
            {"Include_Outstanding", "statement", "1"}, {"Payment_Note", "payment", "1"}, {"hide_payment_number", "payment", "1"}};
    private static final String[][] APP_SETTINGS = {{"Show_Currency_Code", "all", "0"}, {"Show_Currency_Symbol", "all", "1"},
            {"whatsapp", "all", "1"}, {"live_chat", "all", "1"}, {"module_team", "all", "1"}, {"Round_Off", "invoice", "0"},
            {"delivery_note", "invoice", "1"}, {"packing_slip", "invoice", "1"}, {"po_count_stock", "po", "1"},
            {"app_setting_inline_notes", "invoice,estimate,credit,po", "1"}, {"line_total_tax", "invoice,estimate,credit,po", "1"},
            {"isDisplayStockInProduct", "product", "1"}, {"line_image", "product", "1"}, {"show_hsn", "product", "0"}, {"show_sac", "task", "0"}};

    /**
     * The default settings rows as JSON (1 the PDF settings, 2 the app settings): for each key its DB_Key, Name, the
     * documents it applies to (isAvailable), its defaultValue, isSwitch 0 (each row is a choice on the settings screens, a show/hide
     * one between two), its choices where it has more than two, and the app flavours it shows in.
     */
    public static String getSettingsTemplate(int kind) {
        JSONArray rows = new JSONArray();
        try {
            for (String[] r : kind == 1 ? PDF_SETTINGS : APP_SETTINGS) {
                int value = Integer.parseInt(r[2]);
                JSONObject row = new JSONObject().put("DB_Key", r[0]).put("Name", r[0].replace('_', ' ')).put("isAvailable", r[1])
                        .put("defaultValue", value).put("isSwitch", 0).put("flavor", "1,2,3");
                if (r.length > 3) row.put("spinnerArray", r[3]).put("preferenceKey", r[4]).put("firstValue", Integer.parseInt(r[5]));
                // The PDF template screen groups the PDF settings by their section (getSectionName).
                if (kind == 1) row.put("Header", Arrays.asList("Tax_Column", "item_codes", "serial_no").contains(r[0]) ? "Item Line"
                        : Arrays.asList("Paid", "Total", "taxable_amount", "Include_Outstanding").contains(r[0]) ? "Summary"
                        : rows.length() < 16 || r[0].startsWith("logo") || r[0].endsWith("lignment") && !r[0].startsWith("Page") ? "Header" : "General");
                rows.put(row);
            }
        } catch (JSONException ignored) {
        }
        return rows.toString();
    }

    // ---------------------------------------------------------------- tax lines

    /**
     * The member taxes of a group (extra2: {"tax1": key, "tax2": key, "tax3": key}) as tax rows of
     * the group's type (1 exclusive, 2 inclusive), found among the taxes given; a member with
     * "orderN": 1 ("Net + Tax Amount") gets extra2 "1", which the calculators compound.
     */
    public ArrayList<com.evdedor.Models.TaxModel> getGroupTaxes(String groupJson, List<?> taxes, String taxType) {
        ArrayList<com.evdedor.Models.TaxModel> members = new ArrayList<>();
        if (taxes == null) return members;
        try {
            JSONObject json = new JSONObject(groupJson == null || groupJson.isEmpty() ? "{}" : groupJson);
            for (int i = 1; i <= 3; i++) {
                String key = json.optString("tax" + i, "");
                if (key.isEmpty()) continue;
                for (Object row : taxes) {
                    if (!key.equals(property(row, "primaryKey", "pk", "taxPk"))) continue;
                    String kind = property(row, "type");
                    com.evdedor.Models.TaxModel m = new com.evdedor.Models.TaxModel(key, "", property(row, "name", "taxName"),
                            toDouble(property(row, "percentage")), kind.isEmpty() ? "P" : kind, taxType, 0.0, 0.0,
                            json.optInt("order" + i) == 1 ? "1" : property(row, "extra2"), "", true);
                    members.add(m);
                    break;
                }
            }
        } catch (JSONException e) {
            Log.e("AllFunction", "group " + e);
        }
        return members;
    }

    public ArrayList<com.evdedor.Models.TaxModel> getGroupSubTaxes(String g, List<?> t, String type) { return getGroupTaxes(g, t, type); }
    public ArrayList<com.evdedor.Models.TaxModel> expandGroupTax(String g, List<?> t, String type) { return getGroupTaxes(g, t, type); }
    public ArrayList<com.evdedor.Models.TaxModel> parseCompoundTaxes(String g, List<?> t, String type) { return getGroupTaxes(g, t, type); }

    /** {summed percentage of the "P" taxes, summed amount of the fixed ("A") ones}. */
    public double[] calculateTaxTotals(List<com.evdedor.Models.TaxModel> taxes) {
        double percent = 0.0, amount = 0.0;
        if (taxes != null) {
            for (com.evdedor.Models.TaxModel t : taxes) {
                if ("P".equals(t.getPercentage())) percent += t.getPercentageDec();
                else amount += t.getPercentageDec();
            }
        }
        return new double[]{percent, amount};
    }

    public double[] sumInclusiveTaxes(List<com.evdedor.Models.TaxModel> t) { return calculateTaxTotals(t); }
    public double[] getTaxTotals(List<com.evdedor.Models.TaxModel> t) { return calculateTaxTotals(t); }
    public double[] getInclusiveTaxRates(List<com.evdedor.Models.TaxModel> t) { return calculateTaxTotals(t); }

    /** {the tax inside an inclusive price of 100 (10% gives 9.09…), the fixed amounts}. */
    public double[] calculateTaxBreakdown(List<com.evdedor.Models.TaxModel> taxes) {
        double[] totals = calculateTaxTotals(taxes);
        return new double[]{100.0 * totals[0] / (100.0 + totals[0]), totals[1]};
    }

    /**
     * The tax of a line: quantity × rate less its own discount ("P" percent, else amount) and the
     * document's discount when that comes before tax ("B"; "P" percent); percentage taxes are
     * added on top (type 1) or taken out of the price (type 2), fixed taxes count as they are.
     * Groups count through their member taxes.
     */
    public double calculateLineTax(com.evdedor.Models.TaskProductData line, String mainDiscountType, String discountBeforeAfter,
                                   double mainDiscount, double mainTaxRate) {
        double amount = line.getQuantity() * line.getRate();
        amount -= "P".equals(line.getDiscountType()) ? amount * line.getDiscount() / 100.0 : line.getDiscount();
        if ("B".equalsIgnoreCase(discountBeforeAfter) && mainDiscount != 0.0) {
            amount -= "P".equals(mainDiscountType) ? amount * mainDiscount / 100.0 : 0.0;
        }
        ArrayList<com.evdedor.Models.TaxModel> taxes = new ArrayList<>();
        for (com.evdedor.Models.TaxModel t : line.getTax()) {
            if ("G".equals(t.getPercentage())) taxes.addAll(getGroupTaxes(t.getExtra2(), line.getTaxArrayList(), t.getTaxType()));
            else taxes.add(t);
        }
        double tax = 0.0, inclusivePercent = 0.0;
        for (com.evdedor.Models.TaxModel t : taxes) if ("2".equals(t.getTaxType()) && "P".equals(t.getPercentage())) inclusivePercent += t.getPercentageDec();
        for (com.evdedor.Models.TaxModel t : taxes) {
            if (!"P".equals(t.getPercentage())) tax += t.getPercentageDec();
            else if ("2".equals(t.getTaxType())) tax += amount * t.getPercentageDec() / (100.0 + inclusivePercent);
            else tax += amount * t.getPercentageDec() / 100.0;
        }
        return round(tax, settingsPlaces());
    }

    /** The line's tax as text, for its totalTax. */
    public String calculateItemTax(com.evdedor.Models.TaskProductData line, String mainDiscountType, String discountBeforeAfter,
                                   double mainDiscount, double mainTaxRate) {
        return String.valueOf(calculateLineTax(line, mainDiscountType, discountBeforeAfter, mainDiscount, mainTaxRate));
    }

    /** The per-tax amounts saved with a line (totalTax JSON), by tax key; groups are left to parseTaxGroups. */
    public static HashMap<String, com.evdedor.Models.TaxItem> parseTaxItems(String totalTax) {
        HashMap<String, com.evdedor.Models.TaxItem> items = new HashMap<>();
        try {
            JSONObject root = new JSONObject(totalTax);
            JSONObject source = root.optJSONObject("tax1") != null ? root.optJSONObject("tax1") : root;
            java.util.Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject o = source.optJSONObject(key);
                if (o == null || key.equals("group") || !o.has("tax_amount")) continue;
                items.put(key, new com.evdedor.Models.TaxItem(o.optDouble("tax_amount", 0.0), o.optDouble("tax_on_amount", 0.0)));
            }
        } catch (JSONException e) {
            Log.e("AllFunction", "tax items " + e);
        }
        return items;
    }

    /** The group part of a line's totalTax JSON ({"group": {key: amounts}, "tax_amount", "tax_on_amount"}). */
    public static com.evdedor.Models.TaxGroupContainer parseTaxGroups(String totalTax) {
        try {
            JSONObject root = new JSONObject(totalTax);
            JSONObject source = root.optJSONObject("tax1") != null && root.optJSONObject("tax1").has("group") ? root.optJSONObject("tax1") : root;
            com.evdedor.Models.TaxGroupContainer c = new com.google.gson.Gson().fromJson(source.toString(), com.evdedor.Models.TaxGroupContainer.class);
            return c == null ? new com.evdedor.Models.TaxGroupContainer() : c;
        } catch (Exception e) {
            return new com.evdedor.Models.TaxGroupContainer();
        }
    }

    /**
     * The tax choice saved with a task, product or contact: {"Tax1": {"Tax": [keys], "taxType":
     * "1" exclusive or "2" inclusive}} for the sales taxes, and "Tax2" alike for purchase taxes.
     */
    public String buildTaxJson(String saleKeys, String purchaseKeys, String unused, int purchaseType, List<Object> unusedList, int saleType) {
        JSONObject json = new JSONObject();
        try {
            if (hasText(saleKeys)) json.put("Tax1", taxEntry(saleKeys, saleType));
            if (hasText(purchaseKeys)) json.put("Tax2", taxEntry(purchaseKeys, purchaseType));
        } catch (JSONException e) {
            Log.e("AllFunction", "tax json " + e);
        }
        return json.toString();
    }

    private static JSONObject taxEntry(String keys, int type) throws JSONException {
        JSONArray array = new JSONArray();
        for (String key : splitString(keys, ",")) array.put(key);
        return new JSONObject().put("Tax", array).put("taxType", String.valueOf(type));
    }

    public String buildTaxDetail(String s, String p, String u, int pt, List<Object> l, int st) { return buildTaxJson(s, p, u, pt, l, st); }
    public String buildTaxDetails(String s, String p, String u, int pt, List<Object> l, int st) { return buildTaxJson(s, p, u, pt, l, st); }

    /** A tax picker lists the taxes by name (group taxes with their combined rate). */
    public void setupTaxDropDown(Activity activity, List<?> taxes, android.widget.AutoCompleteTextView view, Object unused,
                                 String decimal, String language, String country) {
        ArrayList<String> names = new ArrayList<>();
        if (taxes != null) {
            for (Object t : taxes) {
                String pct = "G".equals(property(t, "type")) ? formatGroupTax(taxes, "", decimal, language, country, property(t, "extra2"))
                        : formatNumber(toDouble(property(t, "percentage")), decimal, language, country) + "%";
                names.add(property(t, "name", "taxName") + " (" + pct + ")");
            }
        }
        view.setAdapter(new android.widget.ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, names));
        view.setThreshold(0);
    }

    public void setupTaxDropdown(Activity a, List<?> t, android.widget.AutoCompleteTextView v, Object u, String d, String l, String c) {
        setupTaxDropDown(a, t, v, u, d, l, c);
    }

    /** Both tax pickers of a contact (task and product taxes) list the taxes. */
    public void updateTaxFields(Activity a, List<?> taxes, android.widget.AutoCompleteTextView taskTax, android.widget.AutoCompleteTextView productTax,
                                String d, String l, String c) {
        setupTaxDropDown(a, taxes, taskTax, null, d, l, c);
        setupTaxDropDown(a, taxes, productTax, null, d, l, c);
    }

    /** The settings are read again (number format of the current company). */
    public void refreshSettings() { refreshNumberSettings(); }
    public void refreshFonts() { refreshNumberSettings(); }

    /** Copies the PDF templates shipped in the app's assets (PDF/) to the PDF folder. */
    public void copyPdfAssets(Context context) {
        try {
            String[] files = context.getAssets().list("PDF");
            if (files == null) return;
            for (String name : files) {
                try (InputStream in = context.getAssets().open("PDF/" + name)) {
                    copy(in, new FileOutputStream(new File(getPdfDirectory(context), name)));
                }
            }
        } catch (Exception e) {
            Log.e("AllFunction", "pdf assets " + e);
        }
    }

    public void createPdfTemplate(Context c) { copyPdfAssets(c); }

    /** The company's PDF template record: its colours, logo flag, number and the margins of its paper size ("1" A4, else US letter). */
    public String templateForDB(String lineColor, String fontColor, String fillColor, String fillTextColor, String paperSize,
                                boolean showLogo, int templateNumber, app.template.TemplateModel template) {
        JSONObject json = new JSONObject();
        try {
            json.put("selectedLineColor", lineColor).put("selectedFontColor", fontColor).put("selectedFillColor", fillColor)
                    .put("selectedFillTextColor", fillTextColor).put("LOGO", showLogo).put("templateNumber", templateNumber);
            app.template.ApiTemplateMargin m = "1".equals(paperSize) ? template.getA4Margin() : template.getUsLetterMargin();
            json.put("left", m.getLeft()).put("right", m.getRight()).put("top", m.getTop()).put("bottom", m.getBottom());
        } catch (Exception e) {
            Log.e("AllFunction", "template " + e);
        }
        return json.toString();
    }

    // ---------------------------------------------------------------- recent activity

    /** The English name of a module (AccessLevel's ids), "" for one not shown in the activity list. */
    public static String moduleName(int module) {
        if (module == app.db.AccessLevel.invoice()) return "Invoice";
        if (module == app.db.AccessLevel.estimate()) return "Estimate";
        if (module == app.db.AccessLevel.po()) return "Purchase Order";
        if (module == app.db.AccessLevel.creditNote()) return "Credit Note";
        if (module == app.db.AccessLevel.contact()) return "Contact";
        if (module == app.db.AccessLevel.timeLog()) return "Time Log";
        if (module == app.db.AccessLevel.product()) return "Product";
        if (module == app.db.AccessLevel.service()) return "Service";
        if (module == app.db.AccessLevel.tasks()) return "Task";
        if (module == app.db.AccessLevel.payment()) return "Payment";
        if (module == app.db.AccessLevel.expense()) return "Expense";
        if (module == app.db.AccessLevel.company()) return "Company";
        if (module == app.db.AccessLevel.proforma()) return "Proforma Invoice";
        if (module == app.db.AccessLevel.sales()) return "Sales Receipt";
        if (module == app.db.AccessLevel.projects() || module == app.db.AccessLevel.projectTask()) return "Project";
        if (module == app.db.AccessLevel.deliveryChallan()) return "Delivery Challan";
        if (module == app.db.AccessLevel.bill()) return "Bill";
        return "";
    }

    /**
     * The sentence of an activity record in the user's language: who ("You" for the owner, else
     * the user the record names), what (created, updated, deleted, imported), the module and the
     * record's name: "You created Invoice INV-001".
     */
    public static String getActivityText(Context context, int module, int operation, String name, String extra1, String extra2,
                                         String user, String ownerEmail) {
        String who = !hasText(user) || user.equalsIgnoreCase(ownerEmail) ? getTranslatedString("YouKey", "You") : user;
        String verb = operation == app.db.AccessLevel.createAction() ? getTranslatedString("CreatedKey", "created")
                : operation == app.db.AccessLevel.updateAction() ? getTranslatedString("UpdatedKey", "updated")
                : operation == app.db.AccessLevel.deleteAction() ? getTranslatedString("DeletedKey", "deleted")
                : getTranslatedString("ImportedKey", "imported");
        String what = moduleName(module);
        StringBuilder text = new StringBuilder(who).append(' ').append(verb);
        if (!what.isEmpty()) text.append(' ').append(getTranslatedString(getItemType(what), what));
        if (hasText(name)) text.append(' ').append(name);
        return text.toString();
    }

    /** The icon of an activity's operation: add, edit, delete or import. */
    public static android.graphics.drawable.Drawable getOperationIcon(Context context, int operation) {
        int id = operation == app.db.AccessLevel.createAction() ? com.evdedor.miandroid.R.drawable.ke_add_circle
                : operation == app.db.AccessLevel.updateAction() ? com.evdedor.miandroid.R.drawable.ic_edit_fill_white
                : operation == app.db.AccessLevel.deleteAction() ? com.evdedor.miandroid.R.drawable.ic_delete_white_outline
                : com.evdedor.miandroid.R.drawable.ic_menu_import;
        android.graphics.drawable.Drawable icon = ContextCompat.getDrawable(context, id);
        return icon == null ? null : icon.mutate();
    }

    // ---------------------------------------------------------------- online payment of invoices

    /** The invoices to pay: [{"number", "total", "paid", "due"}], totals rounded as the invoice says. */
    public static String buildInvoiceItems(List<?> invoices, Object roundOff, double amount) {
        JSONArray items = new JSONArray();
        try {
            for (Object invoice : invoices) {
                double total = toDouble(getRoundOffAmounts(appContext, "", property(invoice, "headerText"), roundOff)[0]);
                double paid = toDouble(getRoundOffAmounts(appContext, "", property(invoice, "terms"), roundOff)[0]);
                items.put(new JSONObject().put("number", property(invoice, "numberPrefix", "prefix", "number")).put("pk", property(invoice, "pk"))
                        .put("total", total).put("paid", paid).put("due", round(total - paid, 2)));
            }
            if (items.length() == 1 && amount > 0) items.getJSONObject(0).put("due", amount);
        } catch (JSONException e) {
            Log.e("AllFunction", "invoice items " + e);
        }
        return items.toString();
    }

    /** The gateway methods of a payment type ("PayPal Checkout" gives "paypalcheckout"). */
    public String getPaymentMethods(String paymentType) { return paymentType == null ? "" : paymentType.replace(" ", "").toLowerCase(Locale.US); }

    private static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** The payment page of the server's gateway for the invoices, with what it needs to show and take the payment. */
    public String buildPaymentUrl(String methods, String currency, String paypalEmail, String showTotal, String invoiceItems, String customerEmail,
                                  String region, String decimals, boolean draft) {
        return app.analytics.ApiConstants.GATEWAY_BASE_URL + "payment?methods=" + urlEncode(methods) + "&currency=" + urlEncode(currency)
                + "&paypal_email=" + urlEncode(paypalEmail) + "&show_total=" + urlEncode(showTotal) + "&items=" + urlEncode(invoiceItems)
                + "&customer_email=" + urlEncode(customerEmail) + "&region=" + urlEncode(region) + "&decimals=" + urlEncode(decimals)
                + "&draft=" + (draft ? "1" : "0") + "&platform=android";
    }

}
