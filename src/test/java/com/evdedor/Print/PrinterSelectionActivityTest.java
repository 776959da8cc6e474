/*
 * Robolectric tests drive the printer screen and the printer list fragment through their views,
 * then check what lands in the "MI_Pref" shared preferences, chiefly the "Custom_Printer_List"
 * JSON and the "selected_printer" entry. A printer is a ServerSocket on a loopback or wildcard
 * address with a system-chosen port, so the app's connection attempts find a listener, or find
 * none once the socket is closed. After each action that can start work off the main thread,
 * settle lets that work and the tasks it posts to the paused main looper finish before anything is
 * asserted. The first test also walks a cash sale from MainActivity to payment and reads the
 * receipt bytes the socket receives.
 */
package com.evdedor.Print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.PosCheckoutTest;
import app.categories.SettingsFragmentTest;
import com.evdedor.Fragments.PrinterListFragment;
import com.evdedor.MainActivity;
import com.evdedor.Models.Permission;
import com.evdedor.StartApp;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;
import com.evdedor.orderdialogs.PaymentActivity2;
import com.evdedor.orderdialogs.ProductSearchActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import constants.AppConstants;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Printers: a network printer (a socket that answers, as a printer on the network would) is added
 * and listed, the paper size is saved, and choosing the printer once it is gone reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterSelectionActivityTest {

    /**
     * Runs 30 rounds of a 20 ms real sleep, 100 ms of simulated main-looper time and
     * DrawerScreens.awaitWorker. That is about 0.6 s of wall time and 3 s of looper time in all.
     * Repeating the round gives work that hops between background threads and the looper several
     * chances to complete, where a single round would leave a reply posted after the idle unrun.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20); // the printer connections' own threads
            // idleFor also advances the paused looper's clock, so tasks posted with a delay of up
            // to 100 ms run in this round, not only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            app.projectdetail.DrawerScreens.awaitWorker();
        }
    }

    /**
     * The POS app's Settings: its Printer row opens the printer screen, where Bluetooth and Wi-Fi show; under Wi-Fi a printer (a
     * socket on this machine) is added (a bad IP refused first) and picked, and the next sale's receipt, thermal and auto print
     * on as the POS app has them, reaches it.
     */
    @Test
    public void aPrinterSetUpFromSettingsGetsTheNextSalesReceipt() throws Exception {
        StartApp.posFlavour(RuntimeEnvironment.getApplication());
        AppConstants.printerOutputStream = null; // as a fresh start of the app has it, with an empty cart
        AppConstants.cartItems.clear();
        AppConstants.cartList.clear();
        // The started MainActivity supplies the shared preferences, the fragment manager and the
        // started-activity records used for the rest of the test.
        MainActivity main = SettingsFragmentTest.Companion.startMain();
        // One live product of company COM-1 with a unit cost of 2.5; this is the row the sale
        // later taps, and its price must appear on the receipt as 2.50.
        FabricCrashlytics.getInstance().getRoomDatabase().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO newiteminfo (pk, itemname, unitcost, quantity, itemtocompany, posItemOrder, isdeleted) VALUES ('ITEM-1', 'Bread', 2.5, 1, 'COM-1', 1, 0)");
        // Gson copies the current plan's fields into a JSON tree, owner_plan is set to 1 and a new
        // Permission is built from the tree, so every other field keeps its value. This needs
        // userPlan to be non-null here, since a null gives a JSON null that getAsJsonObject
        // rejects.
        JsonObject plan = new Gson().toJsonTree(AppConstants.userPlan).getAsJsonObject();
        plan.addProperty("owner_plan", 1);
        AppConstants.userPlan = new Gson().fromJson(plan, Permission.class);
        SharedPreferences prefs = main.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        // commit writes synchronously, so these values are in place before the settings screen
        // opens; company_id matches the product row's company.
        prefs.edit().putBoolean("purchase_found", true).putString("plan_expired", "0").putString("company_id", "COM-1").putString("current_user_id", "7").commit();
        main.navigateToKey("SettingsKey", "", "");
        settle();
        SettingsFragmentTest.touch(main.getSupportFragmentManager().findFragmentById(R.id.container_body).requireView().findViewById(R.id.layoutPrinterSettings));
        // The printer screen is built from the intent MainActivity last started, so it receives
        // whatever extras the Printer row put on it.
        PrinterSelectionActivity screen = Robolectric.buildActivity(PrinterSelectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null); // the permissions granted
        settle();
        // isShown needs the view and all its parents visible, and a positive width needs it laid
        // out, so the Bluetooth icon must really be on screen, not merely flagged visible.
        assertTrue(screen.findViewById(R.id.imgBluetooth).isShown() && screen.findViewById(R.id.imgBluetooth).getWidth() > 0);
        SettingsFragmentTest.touch(screen.findViewById(R.id.imgWifi));
        SettingsFragmentTest.touch(screen.findViewById(R.id.btnAddPrinter));
        // Port 0 lets the system choose a free port, read back with getLocalPort. A backlog of 10
        // lets the connections made by saving and by picking the printer wait unaccepted until the
        // receipt loop below accepts them.
        try (ServerSocket printer = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"))) {
            // accept gives up after 10 s with a SocketTimeoutException, so a receipt that never
            // comes fails the test instead of hanging it.
            printer.setSoTimeout(10000);
            ((EditText) screen.findViewById(R.id.editPrinterName)).setText("Counter");
            // 300 is above the 255 an IPv4 octet allows, so the first pass must be refused; the
            // second pass reuses the same name and port with the loopback address.
            for (String ip : new String[]{"300.1.2.3", "127.0.0.1"}) {
                ((EditText) screen.findViewById(R.id.editPrinterIp)).setText(ip);
                ((EditText) screen.findViewById(R.id.editPrinterPort)).setText(String.valueOf(printer.getLocalPort()));
                SettingsFragmentTest.touch(screen.findViewById(R.id.layoutAddUpdatePrinter));
                settle();
                // After the refusal nothing is saved yet, and the alert reporting it is answered
                // with its positive button before the next IP is typed.
                if (ip.startsWith("300")) {
                    assertEquals("", prefs.getString("Custom_Printer_List", ""));
                    SettingsFragmentTest.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
                }
            }
            // The first row is the printer just added; tapping its name selects it.
            SettingsFragmentTest.touch(((RecyclerView) screen.findViewById(R.id.recyclerPrinters)).getChildAt(0).findViewById(R.id.deviceName));
            settle();
            assertTrue(screen.isFinishing());
            // The stored selection must carry the socket's port, and the stored value doubles as
            // the failure message.
            assertTrue(prefs.getString("selected_printer", ""), prefs.getString("selected_printer", "").contains(String.valueOf(printer.getLocalPort())));

            // a sale of one Bread, paid in cash
            shadowOf(main).clearNextStartedActivities();
            main.navigateToKey("CheckoutTitleKey", "", "");
            settle();
            View pos = main.getSupportFragmentManager().findFragmentById(R.id.frameContainer).requireView();
            // Products show in either a grid or a list recycler, and only the visible one is
            // tapped; its first row is expected to be the Bread inserted above.
            for (int id : new int[]{R.id.productRecyclerViewGrid, R.id.productRecyclerViewList}) {
                if (pos.findViewById(id).getVisibility() == View.VISIBLE) PosCheckoutTest.Companion.rows(pos.findViewById(id)).get(0).performClick();
            }
            settle();
            // The total opens ProductSearchActivity, whose own total opens PaymentActivity2; each
            // screen is built from the intent its opener started.
            pos.findViewById(R.id.totalLayout).performClick();
            android.app.Activity cart = Robolectric.buildActivity(ProductSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            settle();
            cart.findViewById(R.id.totalLayout).performClick();
            android.app.Activity payment = Robolectric.buildActivity(PaymentActivity2.class, shadowOf(cart).getNextStartedActivity()).setup().get();
            settle();
            payment.findViewById(R.id.tvPayNow).performClick();
            settle();
            String receipt = "";
            // Up to three connections are accepted and each is read in full, stopping at the first
            // whose text contains Bread. If none does, receipt keeps the last text read and the
            // check below fails.
            for (int i = 0; i < 3 && !receipt.contains("Bread"); i++) { // the form's and the pick's test connections come first
                Socket connection = printer.accept();
                connection.setSoTimeout(3000);
                java.io.ByteArrayOutputStream got = new java.io.ByteArrayOutputStream();
                try (java.io.InputStream in = connection.getInputStream()) {
                    // transferTo reads until the sender closes. A connection left open ends with
                    // the 3 s read timeout, which is caught so the bytes already copied into got
                    // are kept.
                    in.transferTo(got);
                } catch (java.net.SocketTimeoutException end) {
                }
                receipt = got.toString("US-ASCII");
            }
            assertTrue(receipt, receipt.contains("Bread") && receipt.contains("2.50"));
        }
    }

    /**
     * A printer is added while its socket listens, then the socket is closed before the printer is
     * picked, so the pick's connection fails.
     */
    @Test
    public void customPrinterIsAddedListedAndReportedWhenAbsent() throws Exception {
        PrinterSelectionActivity screen = Robolectric.buildActivity(PrinterSelectionActivity.class).setup().get();
        SharedPreferences prefs = screen.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        ((Spinner) screen.findViewById(R.id.switchThermalPrintSize)).setSelection(3);
        settle();
        assertEquals("57 mm", prefs.getString("printerSizeSelection", ""));

        screen.findViewById(R.id.imgWifi).performClick();
        settle();
        screen.findViewById(R.id.btnAddPrinter).performClick();
        settle();
        // A backlog of 1 covers the single connection made while adding; the try block closes the
        // socket before the printer is picked.
        try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            ((EditText) screen.findViewById(R.id.editPrinterName)).setText("Counter");
            ((EditText) screen.findViewById(R.id.editPrinterIp)).setText("127.0.0.1");
            ((EditText) screen.findViewById(R.id.editPrinterPort)).setText(String.valueOf(printer.getLocalPort()));
            screen.findViewById(R.id.layoutAddUpdatePrinter).performClick();
            // Settled inside the try so the add's connection is made while the socket still
            // listens.
            settle();
        }
        assertTrue(prefs.getString("Custom_Printer_List", ""), prefs.getString("Custom_Printer_List", "").contains("Counter"));
        RecyclerView list = screen.findViewById(R.id.recyclerPrinters);
        // A RecyclerView makes no rows until it is measured and laid out, so without these two
        // calls getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        TextView row = list.getChildAt(0).findViewById(R.id.deviceName);
        assertEquals("Counter", row.getText().toString());

        // the printer is gone now: choosing it reaches the connection, which reports it
        row.performClick();
        settle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The failure is reported in an alert, the screen stays open and no printer is stored as
        // selected.
        assertTrue(alert != null && alert.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("", prefs.getString("selected_printer", ""));
    }

    /** A printer's IP added again is refused, and a new IP typed next in the same form is added. */
    @Test
    public void aNewIpIsAddedAfterADuplicateWasRefused() throws Exception {
        PrinterSelectionActivity screen = Robolectric.buildActivity(PrinterSelectionActivity.class).setup().get();
        SharedPreferences prefs = screen.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        try (ServerSocket printers = new ServerSocket(0, 10, InetAddress.getByName("0.0.0.0"))) {
            String port = String.valueOf(printers.getLocalPort());
            prefs.edit().putString("Custom_Printer_List", "[{\"deviceName\":\"Counter\",\"deviceIP\":\"127.0.0.1\",\"devicePort\":\"" + port + "\"}]").commit();
            SettingsFragmentTest.touch(screen.findViewById(R.id.imgWifi));
            SettingsFragmentTest.touch(screen.findViewById(R.id.btnAddPrinter));
            ((EditText) screen.findViewById(R.id.editPrinterName)).setText("Kitchen");
            ((EditText) screen.findViewById(R.id.editPrinterPort)).setText(port);
            for (String ip : new String[]{"127.0.0.1", "127.0.0.2"}) {
                ((EditText) screen.findViewById(R.id.editPrinterIp)).setText(ip);
                SettingsFragmentTest.touch(screen.findViewById(R.id.layoutAddUpdatePrinter));
                settle();
                if (ip.equals("127.0.0.1")) SettingsFragmentTest.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
            }
        }
        assertTrue(prefs.getString("Custom_Printer_List", ""), prefs.getString("Custom_Printer_List", "").contains("\"deviceIP\":\"127.0.0.2\""));
    }

    /** The printer list shown on a screen other than the printer screen, which has no edit form: a printer's edit touched there leaves it saved. */
    @Test
    public void aPrinterStaysSavedWhenItsEditOpensNoForm() throws Exception {
        // A bare FragmentActivity hosts the list, so touching edit has no printer-screen form to
        // open.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharedPreferences prefs = host.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        String saved = "[{\"deviceName\":\"Counter\",\"deviceIP\":\"127.0.0.1\",\"devicePort\":\"9100\"}]";
        prefs.edit().putString("Custom_Printer_List", saved).commit();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PrinterListFragment()).commitNow();
        settle();
        RecyclerView list = host.findViewById(R.id.recyclerPrinters);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).findViewById(R.id.editDevice).performClick();
        settle();
        // The stored JSON must be unchanged character for character.
        assertEquals(saved, prefs.getString("Custom_Printer_List", ""));
    }

    /** A printer's delete touched twice before the list redraws deletes that printer once and keeps the other. */
    @Test
    public void aPrintersDeleteTouchedTwiceDeletesItOnce() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharedPreferences prefs = host.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        prefs.edit().putString("Custom_Printer_List", "[{\"deviceName\":\"Counter\",\"deviceIP\":\"127.0.0.1\",\"devicePort\":\"9100\"},"
                + "{\"deviceName\":\"Kitchen\",\"deviceIP\":\"127.0.0.2\",\"devicePort\":\"9100\"}]").commit();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PrinterListFragment()).commitNow();
        settle();
        RecyclerView list = host.findViewById(R.id.recyclerPrinters);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // The same delete view is clicked twice with no looper idle between, so the second click
        // lands before the list redraws.
        View delete = list.getChildAt(0).findViewById(R.id.deleteDevice);
        delete.performClick();
        delete.performClick();
        settle();
        // Counter, the first row, is gone and Kitchen remains, both in the stored JSON and in the
        // adapter.
        assertEquals("[{\"deviceName\":\"Kitchen\",\"deviceIP\":\"127.0.0.2\",\"devicePort\":\"9100\"}]", prefs.getString("Custom_Printer_List", ""));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
