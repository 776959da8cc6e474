/*
 * Drives MainActivity under Robolectric. Each test that launches through start() first calls
 * StartApp.offline and may seed the database with raw SQL through the Room open helper held by
 * FabricCrashlytics. The other tests reach an opened dashboard through DrawerScreens.open. Touches
 * go through DrawerScreens.touch on the window that holds the target view. The tests then check
 * views, dialogs, started activities and preferences, and collect gathers every TextView's text
 * for exact matching.
 */
package com.evdedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.projectdetail.DrawerScreens;
import com.evdedor.Home.DashboardFragment;
import com.evdedor.Settings.CompanyActivity;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Behind the gates: a company with a customer and two invoices in the database, and MainActivity
 * started the way the splash starts it. Its first screen is the dashboard with that company's
 * figures: sales 1,250.00, received 1,000.00, overdue 250.00, and the customer among the top
 * customers.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void dashboardShowsTheCompanysFigures() {
        StartApp.offline(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // One day in milliseconds is 86,400,000; the 24L keeps this value, and 30 * day and 40 *
        // day, in long arithmetic.
        long day = 24L * 60 * 60 * 1000;
        // Raw SQL writes straight into the tables, so the column names must match the schema
        // exactly as they are spelled.
        SupportSQLiteDatabase db = FabricCrashlytics.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
        // The settings JSON that the company set-up writes in currencylocal for a company in the United States.
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, finacialyear, isdeleted) VALUES (?, ?, ?, 1, 0)",
                new Object[]{"COM-1", "North Bakery", "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}"});
        // P-1 belongs to COM-1 through peopletocompany, and both invoices point to P-1.
        db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, isdeleted) VALUES (?, ?, ?, 0)",
                new Object[]{"P-1", "Acme Ltd", "COM-1"});
        // I-1 is billed 1000 and paid 1000, and falls due 30 days ahead, so it adds to sales and
        // received but not to overdue.
        db.execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, ammountpaid, entrydate, duedate, state, invoicestatus, type, isdeleted)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, 'active', ?, 0, 0)", new Object[]{"I-1", "P-1", "1", 1000.0, 1000.0, now, now + 30 * day, "Paid"});
        // I-2 is billed 250, has nothing paid and fell due 10 days ago; with I-1 this gives sales
        // of 1000 + 250 = 1250, received 1000 and overdue 250.
        db.execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, ammountpaid, entrydate, duedate, state, invoicestatus, type, isdeleted)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, 'active', ?, 0, 0)", new Object[]{"I-2", "P-1", "2", 250.0, 0.0, now - 40 * day, now - 10 * day, "Sent"});

        MainActivity main = start();

        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.container_body);
        assertTrue("first screen: " + first, first instanceof DashboardFragment);
        List<String> texts = new ArrayList<>();
        // contains matches whole strings, so each figure must be the full text of one TextView, in
        // the form the en_US locale and 2 decimal points of the settings JSON give.
        collect(first.requireView(), texts);
        assertTrue(texts.toString(), texts.contains("$1,250.00"));
        assertTrue(texts.toString(), texts.contains("$1,000.00"));
        assertTrue(texts.toString(), texts.contains("$250.00"));
        assertTrue(texts.toString(), texts.contains("Acme Ltd"));
    }

    /** The phone's drawer reads as one row per entry: the Dashboard row holds no Get Help, Chat With Us or Try button. */
    @Test
    public void drawerRowShowsNoHelpButtons() {
        StartApp.offline(RuntimeEnvironment.getApplication());
        FabricCrashlytics.getInstance().roomDatabase.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, finacialyear, isdeleted) VALUES (?, ?, ?, 1, 0)",
                new Object[]{"COM-1", "North Bakery", "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}"});
        MainActivity main = start();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        View decor = main.getWindow().getDecorView();
        int width = main.getResources().getDisplayMetrics().widthPixels, height = main.getResources().getDisplayMetrics().heightPixels;
        // List rows are attached during layout, so measuring and laying out the window at the
        // display's size is what gives drawerList a child to read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);

        // Child 0 is the Dashboard row.
        View row = ((ViewGroup) main.findViewById(R.id.drawerList)).getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.tvName)).getText() + " shown", row.findViewById(R.id.tvName).isShown());
        for (int id : new int[]{R.id.btGetHelp, R.id.btChatWithUs, R.id.btTryMoonPos}) {
            // isShown is false when the view or any of its ancestors is not visible, so this holds
            // whether the button or its container is hidden.
            assertFalse(((TextView) row.findViewById(id)).getText() + " shown on a normal row", row.findViewById(id).isShown());
        }
    }

    /** The POS promo that the start shows on a phone closes by a touch on its close. */
    @Test
    public void promoSheetClosesByItsClose() {
        // open returns a Kotlin Pair, and getFirst takes the activity from it.
        MainActivity main = DrawerScreens.INSTANCE.open("DashBoardKey").getFirst();
        DialogFragment promo = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("POSPromoBottomSheet");
        // The sheet lives in its dialog's own window, so the touch goes to that window's decor
        // view, not to the activity's.
        DrawerScreens.INSTANCE.touch(promo.requireDialog().getWindow().getDecorView(), promo.requireView().findViewById(R.id.btnClose));
        // A null lookup means the fragment was removed from the manager, not just hidden.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("POSPromoBottomSheet"));
    }

    /** The toolbar's company popup, drawn on its own background: its Add Company opens the company set-up (a plan of 5 companies). */
    @Test
    public void companyPopupsAddCompanyOpensTheSetUp() {
        MainActivity main = DrawerScreens.INSTANCE.open("DashBoardKey").getFirst();
        // apply() updates the in-memory preferences at once, so the limit is already in place when
        // Add Company is touched.
        main.getSharedPreferences("MI_Pref", 0).edit().putString("company_limit", "5").apply();
        DrawerScreens.INSTANCE.touch(main.getWindow().getDecorView(), main.findViewById(R.id.companySelectionLayout));
        // The popup opened by the touch above is the latest one the application's shadow recorded.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(popup.getBackground());
        // The popup has its own window too, so the touch is sent to its root view.
        DrawerScreens.INSTANCE.touch(popup.getRootView(), popup.findViewById(R.id.mainLinear));
        assertEquals(CompanyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The drawer's Contact Support, the storage permission granted earlier: the permission check answers, and each topic of its sheet, touched, starts the support mail with its subject. */
    @Test
    public void contactSupportTopicsStartTheSupportMail() {
        StartApp.offline(RuntimeEnvironment.getApplication());
        // Both storage permissions are granted up front, so the permission check finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start();
        // A Java lambda passed as a Kotlin () -> Unit has to return Unit.INSTANCE.
        app.projectdetail.DrawerScreens.INSTANCE.supportTopics(main, () -> {
            main.navigateToKey("ContactSupportKey", "", "");
            app.projectdetail.DrawerScreens.INSTANCE.idle();
            // Robolectric only records the request, so the intent sent to PermissionChecker is
            // taken back here.
            Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
            // The checker runs on that intent, and its result code and intent are handed to main
            // by hand, finishing the round trip Robolectric does not perform.
            android.app.Activity checker = Robolectric.buildActivity(com.evdedor.Utility.PermissionChecker.class, asked).setup().get();
            shadowOf(main).receiveResult(asked, shadowOf(checker).getResultCode(), shadowOf(checker).getResultIntent());
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Two "please wait" broadcasts (a login's and a sync's), then the one that ends the wait: no wait dialog is left over the screen. */
    @Test
    public void secondWaitBroadcastLeavesNoDialogBehind() {
        MainActivity main = DrawerScreens.INSTANCE.open("DashBoardKey").getFirst();
        // Two shows and then one hide, as a login and a sync would send them.
        for (boolean show : new boolean[]{true, true, false}) {
            // setPackage limits the broadcast to this app, and idling after each one lets the
            // receiver handle them one at a time, in order.
            main.sendBroadcast(new Intent("SHOW_PROGRESS_DIALOG").setPackage(main.getPackageName()).putExtra("showProgress", show));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getShownDialogs also keeps dialogs that were later dismissed, so each one is checked
        // with isShowing as well.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a wait dialog still shown", dialog instanceof android.app.ProgressDialog && dialog.isShowing());
        }
    }

    /** Template colours chosen before (under the tem_activity keys) are still there after a launch. */
    @Test
    public void aLaunchKeepsTheChosenTemplateColours() {
        StartApp.offline(RuntimeEnvironment.getApplication());
        android.content.SharedPreferences colours = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so the colours are stored before the launch begins.
        colours.edit().putInt("tem_activity1", android.graphics.Color.RED).putInt("tem_activity2", android.graphics.Color.BLUE).putInt("tem_activity3", android.graphics.Color.GREEN).commit();
        start();
        // The default of 0 would show up if the launch had removed a key.
        assertEquals(android.graphics.Color.RED, colours.getInt("tem_activity1", 0));
        assertEquals(android.graphics.Color.BLUE, colours.getInt("tem_activity2", 0));
        assertEquals(android.graphics.Color.GREEN, colours.getInt("tem_activity3", 0));
    }

    private static MainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The extra and the flag copy how the splash starts MainActivity.
        intent.putExtra("isComingFrom", "Splash");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // 20 steps of 100 ms move the main looper on by 2 seconds, running delayed posts from
        // start-up before the tests look.
        for (int step = 0; step < 20; step++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    private static void collect(View view, List<String> texts) {
        // Every TextView counts, hidden or not, so the dashboard check proves that the text is
        // present, not that it is visible.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // The walk is depth-first, taking children in index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
