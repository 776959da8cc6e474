/*
 * Checks AllFunction's helpers. These cover number and money formatting and parsing by locale,
 * dates and intervals, and plan limits read from the "MI_Pref" preferences and from row counts in
 * the Room database. They also cover number settings taken from the company row, the drawer's JSON
 * entries and document status labels. Every test starts from cleared preferences and freshly
 * loaded number settings.
 */
package com.evdedor.classes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Runs in the app's own application (FabricCrashlytics), whose Room database the counts read. */
@RunWith(RobolectricTestRunner.class)
public class AllFunctionTest {
    private Context context;
    /**
     * The preferences file the plan and company checks read; each test writes its keys here with
     * commit.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        // commit rather than apply, so the clear is on disk before AllFunction reads it.
        prefs.edit().clear().commit();
        // AllFunction gets the context first; settings are reloaded after the clear so none carry
        // over from an earlier test.
        AllFunction.remember(context);
        AllFunction.refreshNumberSettings();
    }

    @Test
    public void moneyAndNumbersFollowTheCompanyFormat() {
        // With grouping, 1234.5 becomes $1,234.50 USD; in de_DE the minus goes before the symbol,
        // dots group, the comma marks decimals and .567 rounds to .57.
        assertEquals("$1,234.50 USD", AllFunction.formatAmount("1234.5", "USD", true, true, "$", true, "", "2", "en", "US"));
        assertEquals("-€1.234,57", AllFunction.formatAmount(-1234.567, "", false, true, "€", true, "", "2", "de", "DE"));
        // the plain form (an edit field's, a tax row's): no grouping, the company's decimals, the symbol when asked
        assertEquals("1234.50", AllFunction.formatAmount(1234.5, "", false, false, "", false, "", "2", "en", "US"));
        // Even without grouping, de_DE keeps its comma decimal.
        assertEquals("€1234,50", AllFunction.formatAmount(1234.5, "", false, true, "€", false, "", "2", "de", "DE"));
        // Three allowed decimals don't pad the number: 2.5 stays 2.5, not 2.500.
        assertEquals("2.5", AllFunction.formatNumber(2.5, "3", "en", "US"));
        // 2.345 rounds up to 2.35 at two decimals.
        assertEquals("2.35", AllFunction.getAmount(2.345, "2"));
        // The locale decides the separators: in de_DE "1.234,5" is 1234.5.
        assertEquals(1234.5, AllFunction.parseNumber(new Locale("de", "DE"), "1.234,5"), 1e-9);
        assertEquals(12.5, AllFunction.parseNumber(Locale.US, "12.5"), 1e-9);
        // Round-off: the total to a whole number and the adjustment beside it.
        assertArrayEquals(new String[]{"11", "0.50"}, AllFunction.getRoundOffAmounts(context, "", "10.5", 1));
        // Rounding off (0): the total stays 10.49 and the adjustment is 0.00.
        assertArrayEquals(new String[]{"10.49", "0.00"}, AllFunction.getRoundOffAmounts(context, "", "10.49", 0));
        // A "symbol code" string splits into symbol, code and the matching locale.
        assertArrayEquals(new String[]{"$", "USD", "en_US"}, AllFunction.getCurrencyDetails("$ USD"));
    }

    @Test
    public void groupedNumbersReadBackWhole() {
        // what the formatters write for quantities, one group or several: the company here is en_US
        assertEquals(1000.0, AllFunction.toDouble(AllFunction.formatNumber(1000, "3", "en", "US")), 1e-9);
        assertEquals(1234567.0, AllFunction.toDouble("1,234,567"), 1e-9);
        // But a comma before fewer than three digits is a decimal: "1,5" is 1.5, not 15.
        assertEquals(1.5, AllFunction.toDouble("1,5"), 1e-9);
        // Round trip in de_DE with several dot groups.
        assertEquals(1234567.0, AllFunction.parseNumber(new Locale("de", "DE"), AllFunction.formatNumber(1234567, "3", "de", "DE")), 1e-9);
    }

    @Test
    public void datesAndRanges() {
        // Calendar months are zero-based; the call returns local midnight of that day as a string
        // of milliseconds.
        long start = Long.parseLong(AllFunction.convertDatetoMilliSecond(2026, Calendar.MARCH, 15));
        assertEquals("15-03-2026 00:00", AllFunction.formatDate(start, "dd-MM-yyyy HH:mm"));
        // The pattern-less overload reads yyyy-MM-dd.
        assertEquals(start, AllFunction.dateStringToMillis("15-03-2026", "dd-MM-yyyy"));
        assertEquals(start, AllFunction.dateStringToMillis("2026-03-15"));
        // 3665 seconds is 1 hour, 1 minute and 5 seconds.
        assertEquals("01:01:05", AllFunction.formatDuration(3665));
        assertEquals("Mar 15, 2026", AllFunction.formatDate(start, 2, 1, 0, false, "en", "US"));
        // Interval names map both ways: a fortnight is 2 weeks, and 3 months is named Quarterly.
        assertEquals(new ArrayList<>(List.of("2", "Week")), AllFunction.getIntervalParts("Fortnightly"));
        assertEquals("Quarterly", AllFunction.getIntervalName("Month", "3"));
    }

    @Test
    public void planLimitsReadWhatThePurchaseCheckSaved() {
        // The free plan: one user, no purchase.
        prefs.edit().putString("user_limit", "1").putString("data_limit", "15").commit();
        // Under a user limit of 1 and no purchase, a new user is refused even with counts of 0.
        assertFalse(AllFunction.isWithinPlanLimit(context, 0, 0, "user"));
        assertFalse(AllFunction.hasPurchasedPlan());
        assertTrue(AllFunction.isWithinPlanLimit(context, 0, 0, "invoice_limit"));
        // No invoice limit is set, yet a count of 16 goes over the data limit of 15.
        assertFalse(AllFunction.isWithinPlanLimit(context, 16, 0, "invoice_limit"));
        // A module the plan leaves out, and one it doesn't name.
        prefs.edit().putString("estimate_limit", "0").commit();
        // An estimate_limit of "0" turns module 2 off; module 1 has no limit key and stays on.
        assertFalse(AllFunction.isModuleEnabled(2));
        assertFalse(AllFunction.isWithinPlanLimit(context, 0, 0, "estimate_limit"));
        assertTrue(AllFunction.isModuleEnabled(1));
        // A paid plan: unlimited users until it expires.
        prefs.edit().putBoolean("purchase_found", true).putString("user_limit", "N").putString("plan_expired", "0").commit();
        // "N" lifts the user limit while a purchase is found and plan_expired is "0".
        assertTrue(AllFunction.hasPurchasedPlan());
        assertTrue(AllFunction.isWithinPlanLimit(context, 0, 0, "user"));
        prefs.edit().putString("plan_expired", "1").commit();
        assertTrue(AllFunction.isPlanExpired());
        // Once plan_expired is "1", the purchase no longer counts.
        assertFalse(AllFunction.hasPurchasedPlan());
    }

    @Test
    public void limitsCountTheDocumentsInTheDatabase() {
        // Rows go straight into the application's Room database, which the limit checks count.
        SupportSQLiteDatabase db = ((FabricCrashlytics) context).getRoomDatabase().getOpenHelper().getWritableDatabase();
        // Two invoices (type 0), a sales receipt (type 1) and a deleted invoice.
        for (Object[] row : new Object[][]{{"I1", 0, 0}, {"I2", 0, 0}, {"S1", 1, 0}, {"I3", 0, 1}}) {
            // Only pk, type and isdeleted vary; state and status are fixed.
            db.execSQL("INSERT INTO invoiceinfo (pk, type, isdeleted, state, invoicestatus) VALUES (?, ?, ?, 'active', 'Draft')", row);
        }
        prefs.edit().putString("invoice_limit", "3").putString("sales_receipt_limit", "1").commit();
        // The deleted invoice is not counted: 2 live invoices fit under 3, but 2 more would make
        // 4.
        assertTrue(AllFunction.isWithinPlanLimit(context, 0, 0, "invoice_limit"));
        assertFalse(AllFunction.isWithinPlanLimit(context, 2, 0, "invoice_limit"));
        // The one sales receipt already fills its limit of 1.
        assertFalse(AllFunction.isWithinPlanLimit(context, 0, 0, "sales_receipt_limit"));
        // The data limit counts every record of the account.
        prefs.edit().putString("data_limit", "3").commit();
        // Four rows already pass a data limit of 3, so an invoice the invoice limit allows is
        // refused.
        assertFalse(AllFunction.isWithinPlanLimit(context, 0, 0, "invoice_limit"));
    }

    @Test
    public void numberSettingsComeFromTheCompanysSettings() {
        SupportSQLiteDatabase db = ((FabricCrashlytics) context).getRoomDatabase().getOpenHelper().getWritableDatabase();
        // currencylocal holds JSON with the company's locale and decimal places.
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES ('C1', 'Acme', ?, 0)",
                new Object[]{"{\"currency_locale\":\"de_DE\",\"DecimalPoints\":\"3\"}"});
        prefs.edit().putString("company_id", "C1").commit();
        // The company_id alone changes nothing until the settings are reloaded.
        AllFunction.refreshNumberSettings();
        // Decimals, country and language, joined by commas.
        assertEquals("3,DE,de", AllFunction.getLocaleInfo());
        assertEquals("de_DE", AllFunction.getCurrencyFromCompany());
        assertEquals("\u20ac", constants.AppConstants.currencySymbol);
    }

    @Test
    public void drawerEntriesForEachApp() throws Exception {
        // org.json getters throw when a key is missing or has the wrong type, so the calls whose
        // results go unused still check each entry's shape.
        JSONArray entries = new JSONArray(AllFunction.getNavigationJson());
        List<String> main = new ArrayList<>(), pos = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject o = entries.getJSONObject(i);
            o.getString("en_name");
            // getIdentifier returns 0 when no drawable has that name.
            assertTrue(o.getString("image_name"), context.getResources().getIdentifier(o.getString("image_name"), "drawable", context.getPackageName()) != 0);
            o.getInt("isGroup");
            o.getInt("hasChild");
            o.getBoolean("drop_down");
            // flavor lists the apps that show the entry: "1" for the main app, "2" for the
            // point-of-sale one. An entry can be in both.
            if (o.getString("flavor").contains("1")) main.add(o.getString("title_key"));
            if (o.getString("flavor").contains("2")) pos.add(o.getString("title_key"));
        }
        assertTrue(main.containsAll(List.of("DashBoardKey", "SalesKey", "InvoicesKey", "EstimatesKey", "PurchasesKey", "BillsTitleKey",
                "ItemsTitleKey", "CustomersKey", "ProductsKey", "TimeLogsKey", "ReportsTitleKey", "SettingsKey", "TeamKey", "Try&DaysFreeKey")));
        assertFalse(main.contains("CheckoutTitleKey"));
        assertTrue(pos.containsAll(List.of("CheckoutTitleKey", "InvoicesKey", "CustomersKey")));
        assertFalse(pos.contains("EstimatesKey"));
    }

    @Test
    public void statusRowsShowTheirLabelAndColour() {
        // The instance needs an Activity; a bare one Robolectric builds without creating is
        // enough.
        AllFunction allFunction = new AllFunction(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get());
        long yesterday = System.currentTimeMillis() - 86_400_000L;
        Object[] paid = allFunction.getStatusTotals(context, 1, "Paid", 0L, 0.0, 0.0, 1, "", "", "");
        assertArrayEquals(new Object[]{"Paid", com.evdedor.miandroid.R.color.white_paid}, paid);
        // An open document past its due date that isn't fully paid is overdue; a draft or a paid one is not.
        assertEquals("Overdue", allFunction.getStatusWithColor(context, 1, "Sent", yesterday, 100, 40, 1, "", "", "")[0]);
        assertEquals(com.evdedor.miandroid.R.color.white_overdue_due, allFunction.getStatusWithColor(context, 1, "Sent", yesterday, 100, 40, 1, "", "", "")[1]);
        // A draft stays Draft past its due date.
        assertEquals("Draft", allFunction.getStatusWithColor(context, 1, "Draft", yesterday, 100, 0, 1, "", "", "")[0]);
        // Fully paid (100 of 100) it stays Sent.
        assertEquals("Sent", allFunction.getStatusWithColor(context, 1, "Sent", yesterday, 100, 100, 1, "", "", "")[0]);
    }
}
