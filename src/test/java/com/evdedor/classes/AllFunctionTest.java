package com.evdedor.classes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AllFunctionTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        AllFunction.remember(context);
    }

    @Test
    public void moneyAndNumbersFollowTheCompanyFormat() {
        assertEquals("$1,234.50 USD", AllFunction.formatAmount("1234.5", "USD", true, true, "$", true, "", "2", "en", "US"));
        assertEquals("-€1.234,57", AllFunction.formatAmount(-1234.567, "", false, true, "€", true, "", "2", "de", "DE"));
        assertEquals("1234.5", AllFunction.formatAmount(1234.5, "", false, false, "", false, "", "2", "en", "US"));
        assertEquals("2.5", AllFunction.formatNumber(2.5, "3", "en", "US"));
        assertEquals("2.35", AllFunction.getAmount(2.345, "2"));
        assertEquals(1234.5, AllFunction.parseNumber(new Locale("de", "DE"), "1.234,5"), 1e-9);
        assertEquals(12.5, AllFunction.parseNumber(Locale.US, "12.5"), 1e-9);
        // Round-off: the total to a whole number and the adjustment beside it.
        assertArrayEquals(new String[]{"11", "0.50"}, AllFunction.getRoundOffAmounts(context, "", "10.5", 1));
        assertArrayEquals(new String[]{"10.49", "0.00"}, AllFunction.getRoundOffAmounts(context, "", "10.49", 0));
        assertArrayEquals(new String[]{"$", "USD", "en_US"}, AllFunction.getCurrencyDetails("$ USD"));
    }

    @Test
    public void datesAndRanges() {
        long start = Long.parseLong(AllFunction.convertDatetoMilliSecond(2026, Calendar.MARCH, 15));
        assertEquals("15-03-2026 00:00", AllFunction.formatDate(start, "dd-MM-yyyy HH:mm"));
        assertEquals(start, AllFunction.dateStringToMillis("15-03-2026", "dd-MM-yyyy"));
        assertEquals(start, AllFunction.dateStringToMillis("2026-03-15"));
        assertEquals("01:01:05", AllFunction.formatDuration(3665));
        assertEquals("Mar 15, 2026", AllFunction.formatDate(start, 2, 1, 0, false, "en", "US"));
        assertEquals(new ArrayList<>(List.of("2", "Week")), AllFunction.getIntervalParts("Fortnightly"));
        assertEquals("Quarterly", AllFunction.getIntervalName("Month", "3"));
    }

    @Test
    public void planLimitsReadWhatThePurchaseCheckSaved() {
        // The free plan: one user, no purchase.
        prefs.edit().putString("user_limit", "1").putString("data_limit", "15").commit();
        assertFalse(AllFunction.isWithinPlanLimit(context, 0, 0, "user"));
        assertFalse(AllFunction.hasPurchasedPlan());
        assertTrue(AllFunction.isWithinPlanLimit(context, 0, 0, "invoice_limit"));
        assertFalse(AllFunction.isWithinPlanLimit(context, 16, 0, "invoice_limit"));
        // A module the plan leaves out, and one it doesn't name.
        prefs.edit().putString("estimate_limit", "0").commit();
        assertFalse(AllFunction.isModuleEnabled(2));
        assertFalse(AllFunction.isWithinPlanLimit(context, 0, 0, "estimate_limit"));
        assertTrue(AllFunction.isModuleEnabled(1));
        // A paid plan: unlimited users until it expires.
        prefs.edit().putBoolean("purchase_found", true).putString("user_limit", "N").putString("plan_expired", "0").commit();
        assertTrue(AllFunction.hasPurchasedPlan());
        assertTrue(AllFunction.isWithinPlanLimit(context, 0, 0, "user"));
        prefs.edit().putString("plan_expired", "1").commit();
        assertTrue(AllFunction.isPlanExpired());
        assertFalse(AllFunction.hasPurchasedPlan());
    }

    @Test
    public void drawerEntriesForEachApp() throws Exception {
        JSONArray entries = new JSONArray(AllFunction.getNavigationJson());
        List<String> main = new ArrayList<>(), pos = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject o = entries.getJSONObject(i);
            o.getString("en_name");
            o.getString("image_name");
            o.getInt("isGroup");
            o.getInt("hasChild");
            o.getBoolean("drop_down");
            if (o.getString("flavor").contains("1")) main.add(o.getString("title_key"));
            if (o.getString("flavor").contains("2")) pos.add(o.getString("title_key"));
        }
        assertTrue(main.containsAll(List.of("DashBoardKey", "SalesKey", "InvoicesKey", "EstimatesKey", "PurchasesKey", "BillsTitleKey",
                "ItemsTitleKey", "CustomersKey", "ProductsKey", "TimeLogsKey", "ReportsTitleKey", "SettingsKey", "TeamKey", "Try&DaysFreeKey")));
        assertFalse(main.contains("CheckoutTitleKey"));
        assertTrue(pos.containsAll(List.of("CheckoutTitleKey", "InvoicesKey", "CustomersKey")));
        assertFalse(pos.contains("EstimatesKey"));
    }
}
