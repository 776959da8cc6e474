package com.evdedor.classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.categories.SettingsFragmentTest;
import app.db.LocalRepository;
import app.projectdetail.DrawerScreens;
import appserver.AppServer;

import com.evdedor.Customers.ContactActivity;
import com.evdedor.Expense.ExpenseActivity;
import com.evdedor.Invoice.InvoiceActivity;
import com.evdedor.Invoice.InvoiceListFragment;
import com.evdedor.Invoice.NewEditFragmentTest;
import com.evdedor.MainActivity;
import com.evdedor.Models.Permission;
import com.evdedor.Payment.NewEditPaymentActivity;
import com.evdedor.Settings.CategoryActivity;
import com.evdedor.Settings.PDFSettingActivity;
import com.evdedor.Settings.PdfSettingsFragmentTest;
import com.evdedor.Taxes.DiscountListActivity;
import com.evdedor.miandroid.R;
import com.evdedor.network.ApiUrls;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import constants.AppConstants;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Cloud sync through the server stand-in: what one install uploads (MyWorkManager) a second, fresh
 * install of the same account downloads, and a change made there comes back to the first.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private LocalRepository repository;
    private String user;
    private AppServer server;

    @After
    public void tearDown() {
        AppServer.stop();
        java.util.TimeZone.setDefault(null);
    }

    /** An account, signed up as the login dialog does it; its user id. */
    public static String signUp(String email) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiUrls.baseUrl + "user/sign_in").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("type=signup&password=pw&email=" + email).getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("data").getString("user_id");
    }

    /** This install is the given device, signed in as the user, with sync on. */
    private void install(String device, String userId, String lastSync) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("current_user_id", userId)
                .putBoolean("sync_status", true).putString("last_sync_date", lastSync).commit();
    }

    /** Runs one sync as AllFunction.startSync starts it, until the worker reports its end. */
    private void sync(String type) throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        List<Integer> progress = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                progress.add(intent.getIntExtra("updateProgress", -1));
            }
        };
        context.registerReceiver(receiver, new IntentFilter("UPDATE_PROGRESS"), Context.RECEIVER_NOT_EXPORTED);
        AllFunction.startSync(context, type, 101);
        for (int i = 0; i < 200 && !progress.contains(8); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        context.unregisterReceiver(receiver);
    }

    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = repository.database.getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) row.append(cursor.getString(i)).append('|');
                rows.add(row.toString());
            }
        }
        return rows;
    }

    private void wipe() {
        for (String table : new String[]{"invoiceinfo", "itemlineinfo", "usedtaxinfo", "people", "edittitlesinfo", "synchistory", "taxinfo",
                "estimateinfo", "creditnoteinfo", "expenseinfo", "paymentinfo", "categoryinfo", "newiteminfo", "projectinfo", "taskinfo", "timeloginfo", "discountinfo", "paymentmethods", "imageinfo", "settings"}) {
            repository.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    /** The invoice opened in the editor as a list row opens it; its first line's quantity set if given; saved. */
    private String editor(String pk, String quantity) {
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class, new Intent(context, InvoiceActivity.class)
                .putExtra("PK", pk).putExtra("category", 1).putExtra("isDetail", true)).setup().get();
        NewEditFragmentTest.idle();
        RecyclerView list = activity.findViewById(R.id.productRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        if (quantity != null) {
            ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edtQuantity)).setText(quantity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            shadowOf(activity).clickMenuItem(1);
        }
        return ((TextView) activity.findViewById(R.id.tvTotalValue)).getText().toString();
    }

    /** The invoice's first line in the editor: the tax chips it shows, then the taxes its tax popup offers. */
    private List<String> lineTaxes(String pk) {
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class, new Intent(context, InvoiceActivity.class)
                .putExtra("PK", pk).putExtra("category", 1).putExtra("isDetail", true)).setup().get();
        NewEditFragmentTest.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = activity.findViewById(R.id.productRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        List<String> taxes = new ArrayList<>();
        ViewGroup chips = row.findViewById(R.id.chipGroupTax);
        for (int i = 0; i < chips.getChildCount(); i++) taxes.add(((TextView) chips.getChildAt(i)).getText().toString());
        row.findViewById(R.id.layoutTax).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView picker = popup.getContentView().findViewById(R.id.taxList);
        for (int i = 0; i < picker.getAdapter().getCount(); i++) {
            taxes.add("picker: " + ((TextView) picker.getAdapter().getView(i, null, picker).findViewById(R.id.txtTaxName)).getText());
        }
        popup.dismiss();
        return taxes;
    }

    /** A row as its screen writes it, changed now by the user, not yet synced. */
    private void add(String table, String columns, Object... values) {
        boolean synced = !table.equals("paymentmethods");
        List<Object> args = new ArrayList<>(List.of(values));
        args.addAll(List.of(System.currentTimeMillis(), "0", user, 0));
        if (synced) args.add("0");
        repository.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO " + table + " (" + columns + ", modificationdate, created_date, user_id, isdeleted"
                + (synced ? ", sync_date" : "") + ") VALUES (" + "?, ".repeat(args.size() - 1) + "?)", args.toArray());
    }

    /** The drawer's screen for the key as MainActivity opens it (with an owner plan). */
    private Fragment screen(String key) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("isComingFrom", "Splash")).setup().get();
        NewEditFragmentTest.idle();
        JsonObject plan = new Gson().toJsonTree(AppConstants.userPlan).getAsJsonObject();
        plan.addProperty("owner_plan", 1);
        AppConstants.userPlan = new Gson().fromJson(plan, Permission.class);
        main.navigateToKey(key, "", "");
        NewEditFragmentTest.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /** The texts a screen shows, laid out on a phone-sized area. */
    private static List<String> texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return DrawerScreens.INSTANCE.texts(view);
    }

    /** The invoice list as the drawer opens it (with an owner plan): each row's number and total. */
    private List<String> invoiceList() {
        RecyclerView list = ((InvoiceListFragment) screen("InvoicesKey")).requireView().findViewById(R.id.recyclerviewInvoiceList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.tvNumber)).getText() + " " + ((TextView) row.findViewById(R.id.tvTotalAmount)).getText());
        }
        return rows;
    }

    /**
     * The contact's edit form, as the detail's Edit opens it, with its e-mail changed (and an opening balance dated 09.03.2026 typed,
     * if given) and saved; the opening balance and date it showed.
     */
    private List<String> editContact(String pk, String email, String... openingBalance) {
        ContactActivity form = Robolectric.buildActivity(ContactActivity.class, new Intent(context, ContactActivity.class).putExtra("peoplePk", pk)
                .putExtra("selectedContactType", 0)).setup().get();
        NewEditFragmentTest.idle();
        assertEquals("Acme Ltd", ((EditText) form.findViewById(R.id.edtCompanyName)).getText().toString());
        List<String> shown = List.of(((EditText) form.findViewById(R.id.edtOpeningBalance)).getText().toString(),
                ((EditText) form.findViewById(R.id.edtDateOpeningBalance)).getText().toString());
        ((EditText) form.findViewById(R.id.edtEmailId)).setText(email);
        for (String amount : openingBalance) {
            ((EditText) form.findViewById(R.id.edtOpeningBalance)).setText(amount);
            form.findViewById(R.id.edtDateOpeningBalance).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2026, 2, 9);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            NewEditFragmentTest.idle();
        }
        shadowOf(form).clickMenuItem(R.id.action_done);
        NewEditFragmentTest.idle();
        return shown;
    }

    /** How many invoices, estimates, credit notes, expenses and time logs this install's next upload would send. */
    private int toSend() {
        com.evdedor.database.SyncHelper helper = new com.evdedor.database.SyncHelper(context).open();
        int count = 0;
        for (Cursor cursor : new Cursor[]{helper.getInvoices("0", "0"), helper.getEstimates("0", "0", "0"), helper.getCreditNotes("0"), helper.getExpenses("0"), helper.getTimeLogs("0")}) {
            count += cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /** Install A of a new account, online, with its company and customer (to be uploaded). */
    private void installA() throws Exception {
        server = AppServer.start();
        user = signUp("owner@shop.test");
        install("device-a", user, "1970-01-01 04:30:00");
        NewEditFragmentTest.start();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        repository = new LocalRepository(Robolectric.buildActivity(android.app.Activity.class).get());
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE people SET modificationdate = ?, created_date = 0, sync_date = 0, user_id = ?", new Object[]{System.currentTimeMillis(), user});
    }

    /**
     * Settings as the drawer opens it, its sync row (the time tracker's its own) touched, then the backup advice's No, Thanks and
     * the storage choice's button (Current Device Data, MoonSync Data, or the main app's Cancel, which turns sync off), and Confirm.
     */
    private MainActivity turnSync(int choice) throws Exception {
        Fragment settings = screen("SettingsKey");
        androidx.fragment.app.FragmentManager dialogs = settings.getParentFragmentManager();
        SettingsFragmentTest.touch(settings.requireView().findViewById(context.getPackageName().endsWith("timetracker") ? R.id.relativeSyncTT : R.id.relativeSync));
        SettingsFragmentTest.touch(((android.app.AlertDialog) ((DialogFragment) dialogs.findFragmentByTag("Alert_Dialog_Fragment")).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        SettingsFragmentTest.touch(((androidx.appcompat.app.AlertDialog) ((DialogFragment) dialogs.findFragmentByTag("Sync_Dialog_Fragment")).getDialog()).getButton(choice));
        if (choice != DialogInterface.BUTTON_NEUTRAL) SettingsFragmentTest.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        for (int i = 0; i < 100 && choice != DialogInterface.BUTTON_NEUTRAL && !context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getBoolean("sync_status", false); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (MainActivity) settings.requireActivity();
    }

    /**
     * Signed in with sync off, A (the main app) turns sync on from Settings with its own data, and the Team entry then opens its
     * screen; turned off again, A's sync stops. B (the time tracker, whose storage choice has no Cancel: it syncs while signed
     * in), a fresh install of the account, turns it on with the account's data (its company comes back) and changes the customer in its form, which A's next sync brings.
     */
    @Test
    public void settingsSyncRowTurnsSyncOnAndOff() throws Exception {
        installA();
        android.content.SharedPreferences prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("sync_status", false).putString("user_limit", "5").commit(); // a team plan's users, as the purchase check stores them
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE companiesinfo SET modificationdate = ?, created_date = 0, sync_date = 0, user_id = ?", new Object[]{System.currentTimeMillis(), user}); // the company as its set-up writes it, to be uploaded
        MainActivity main = turnSync(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of(true, true), List.of(prefs.getBoolean("sync_status", false), ((android.widget.Checkable) main.findViewById(R.id.switch_setting_sync)).isChecked()));
        main.navigateToKey("TeamKey", "", "");
        NewEditFragmentTest.idle();
        assertEquals(com.evdedor.MultiUser.TeamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        sync("UPLOAD");
        String lastSyncOfA = prefs.getString("last_sync_date", "");
        List<String> companies = rows("SELECT pk, names, currencylocal FROM companiesinfo");

        // turned off (the storage choice's Cancel), a change of A's is not uploaded
        turnSync(DialogInterface.BUTTON_NEUTRAL);
        int uploads = java.util.Collections.frequency(server.calls, "sync/upload");
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE people SET firstname='Ann', modificationdate=?, sync_date=0 WHERE pk='P-1'", new Object[]{System.currentTimeMillis()});
        AllFunction.startSync(context, "UPLOAD", 101);
        NewEditFragmentTest.idle();
        assertEquals(List.of(false, uploads), List.of(prefs.getBoolean("sync_status", true), java.util.Collections.frequency(server.calls, "sync/upload")));

        wipe();
        com.evdedor.StartApp.timeTrackerFlavour(RuntimeEnvironment.getApplication());
        prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE); // the time tracker's own
        install("device-b", user, "1970-01-01 04:30:00");
        prefs.edit().putBoolean("sync_status", false).commit();
        turnSync(DialogInterface.BUTTON_POSITIVE);
        sync("DOWNLOAD");
        assertEquals(companies, rows("SELECT pk, names, currencylocal FROM companiesinfo"));
        Thread.sleep(1100);
        editContact("P-1", "buyer@acme.test");
        sync("UPLOAD");

        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE people SET email='acme@example.com' WHERE pk='P-1'");
        install("device-a", user, lastSyncOfA);
        sync("DOWNLOAD");
        assertEquals(List.of("buyer@acme.test|"), rows("SELECT email FROM people WHERE pk='P-1'"));

    }

    /**
     * In a German company A (in Berlin) gives its customer an opening balance and date; B (in New York) downloads them, and its e-mail
     * edit brings them back to A. A contact of no opening balance date arrives on B with none.
     */
    @Test
    public void aContactsOpeningBalanceAndItsDateTravelBothWays() throws Exception {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        installA();
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE companiesinfo SET currencylocal = ?", new Object[]{DrawerScreens.SETTINGS});
        add("people", "pk, organixation, peopletocompany, status", "P-2", "Nord AG", "COM-1", "Cactive");
        editContact("P-1", "acme@example.com", "215,40");
        sync("UPLOAD");
        String lastSyncOfA = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("last_sync_date", "");
        wipe();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        install("device-b", user, "1970-01-01 04:30:00");
        sync("DOWNLOAD");
        Thread.sleep(1100);
        assertEquals(List.of("P-2|0|"), rows("SELECT pk, opening_balance_date FROM people WHERE pk = 'P-2'"));
        assertEquals(List.of("215,40", "09.03.2026"), editContact("P-1", "buyer@acme.test"));
        sync("UPLOAD");
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE people SET email='acme@example.com' WHERE pk='P-1'");
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        install("device-a", user, lastSyncOfA);
        sync("DOWNLOAD");
        assertEquals(List.of("buyer@acme.test|215.4|"), rows("SELECT email, opening_balance FROM people WHERE pk='P-1'"));
        List<String> texts = texts(screen("CustomersKey").requireView());
        assertEquals(texts.toString(), true, texts.contains("€215,40 EUR"));
        assertEquals(List.of("215,40", "09.03.2026"), editContact("P-1", "buyer@acme.test"));
    }

    /**
     * In a German company A (in Berlin) saves a recurring invoice (fortnightly, with an end date), an estimate and an expense late in the evening, and a second invoice, a credit note
     * and a time log just after midnight; B (in New York) downloads each at the instant A saved it (its list shows New York's day then, the
     * 15th) and sends none back unedited; the recurring one, which B saves again, comes back still recurring, and the second invoice, which B edits, comes back to A with B's total and its own date and due date.
     */
    @Test
    public void documentDatesKeepTheirInstantBetweenZonesAndUneditedOnesStay() throws Exception {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        installA();
        androidx.sqlite.db.SupportSQLiteDatabase db = repository.database.getOpenHelper().getWritableDatabase();
        db.execSQL("UPDATE companiesinfo SET currencylocal = ?", new Object[]{DrawerScreens.SETTINGS});
        for (int label : new int[]{R.string.invoices, R.string.invoices, R.string.estimates, R.string.creditnotes}) {
            InvoiceActivity document = NewEditFragmentTest.openFromContact(label);
            NewEditFragmentTest.line(NewEditFragmentTest.editor(document), "Desk", "1", "80", "0");
            shadowOf(document).clickMenuItem(1);
        }
        ExpenseActivity expense = Robolectric.buildActivity(ExpenseActivity.class, NewEditFragmentTest.menuChoice(R.string.expense)).setup().get();
        NewEditFragmentTest.idle();
        ((EditText) expense.findViewById(R.id.edtAmount)).setText("25");
        ((EditText) expense.findViewById(R.id.autoCategory)).setText("Fuel");
        shadowOf(expense).clickMenuItem(1);
        add("timeloginfo", "pk, timelogtocompany, entrydate, second, iscontinue, lastcontinuedate", "TL-1", "COM-1", 0, 3600, 0, 0);
        long evening = java.time.ZonedDateTime.of(2026, 12, 15, 22, 46, 6, 0, java.time.ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli();
        long midnight = evening + 94 * 60000L, fortnight = 14 * 86400000L;
        List<String> invoices = rows("SELECT pk, total FROM invoiceinfo ORDER BY rowid");
        String second = invoices.get(1).split("\\|")[0];
        Runnable savedOnA = () -> {
            db.execSQL("UPDATE invoiceinfo SET entrydate = ?, duedate = ?, total = ?, isrecurring = 1, recurringintervalinday = 14, recurringintervalinstring = 'Fortnightly', recurringenddate = ? WHERE pk = ?", new Object[]{evening, evening + fortnight, invoices.get(0).split("\\|")[1], evening + 26 * fortnight, invoices.get(0).split("\\|")[0]});
            db.execSQL("UPDATE invoiceinfo SET entrydate = ?, duedate = ?, total = ? WHERE pk = ?", new Object[]{midnight, midnight + fortnight, invoices.get(1).split("\\|")[1], second});
            db.execSQL("UPDATE estimateinfo SET entrydate = ?", new Object[]{evening});
            db.execSQL("UPDATE expenseinfo SET date = ?", new Object[]{evening});
            db.execSQL("UPDATE creditnoteinfo SET entrydate = ?, duedate = ?", new Object[]{midnight, midnight + fortnight});
            db.execSQL("UPDATE timeloginfo SET entrydate = ?", new Object[]{midnight});
        };
        savedOnA.run();
        String dates = "SELECT pk, entrydate, duedate || '/' || IFNULL(recurringenddate, 0) FROM invoiceinfo UNION ALL SELECT pk, entrydate, '' FROM estimateinfo UNION ALL SELECT pk, entrydate, duedate"
                + " FROM creditnoteinfo UNION ALL SELECT pk, date, '' FROM expenseinfo UNION ALL SELECT pk, entrydate, '' FROM timeloginfo ORDER BY 1";
        List<String> onA = rows(dates);
        String recurring = "SELECT pk, recurringintervalinday, recurringintervalinstring, recurringenddate FROM invoiceinfo WHERE isrecurring = 1";
        List<String> recurringOnA = rows(recurring);
        sync("UPLOAD");
        String lastSyncOfA = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("last_sync_date", "");
        wipe();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        install("device-b", user, "1970-01-01 04:30:00");
        sync("DOWNLOAD");
        assertEquals(onA, rows(dates));
        assertEquals(0, toSend());
        List<String> texts = texts(screen("InvoicesKey").requireView());
        assertEquals(texts.toString(), 2, texts.stream().filter("15.12.2026"::equals).count());
        Thread.sleep(1100);
        String total = editor(second, "5");
        editor(invoices.get(0).split("\\|")[0], "1");
        sync("UPLOAD");
        savedOnA.run();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        install("device-a", user, lastSyncOfA);
        sync("DOWNLOAD");
        assertEquals(onA, rows(dates));
        assertEquals(0, toSend());
        assertEquals(total, editor(second, null));
        assertEquals(recurringOnA, rows(recurring));
        texts = texts(screen("InvoicesKey").requireView());
        assertEquals(texts.toString(), List.of(true, true), List.of(texts.contains("15.12.2026"), texts.contains("16.12.2026")));
    }

    @Test
    public void aDebitNoteArrivesAsADebitNoteAndACreditNoteAsACreditNote() throws Exception {
        installA();
        String[][] notes = {{"DebitNotesTitleKey", "$88.00"}, {"CreditNotesKey", "$55.00"}};
        for (int label : new int[]{R.string.debitnote_one, R.string.nav_creditnote}) {
            InvoiceActivity note = NewEditFragmentTest.openFromContact(label);
            NewEditFragmentTest.line(NewEditFragmentTest.editor(note), "Desk", "1", label == R.string.debitnote_one ? "80" : "50", "0");
            shadowOf(note).clickMenuItem(1);
        }
        sync("UPLOAD");
        wipe();
        install("device-b", user, "1970-01-01 04:30:00");
        sync("DOWNLOAD");
        for (int i = 0; i < notes.length; i++) {
            List<String> texts = texts(screen(notes[i][0]).requireView());
            assertEquals(notes[i][0] + " " + texts, List.of(true, false), List.of(texts.contains(notes[i][1]), texts.contains(notes[1 - i][1])));
        }
    }

    @Test
    public void whatOneInstallUploadsTheOtherDownloads() throws Exception {
        // install A: a customer, and an invoice of 4 x 310 less 10% + 1 x 95 with a 25% tax made in the editor
        installA();
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE taxinfo SET percentagedec = 25, modificationdate = ?, created_date = 0, sync_date = 0, user_id = ?", new Object[]{System.currentTimeMillis(), user});
        InvoiceActivity activity = NewEditFragmentTest.openFromContact(R.string.invoices);
        NewEditFragmentTest.line(NewEditFragmentTest.editor(activity), "Chair", "4", "310", "10");
        NewEditFragmentTest.line(NewEditFragmentTest.editor(activity), "Lamp", "1", "95", "0");
        shadowOf(activity).clickMenuItem(1);
        String pk = rows("SELECT pk FROM invoiceinfo").get(0).replace("|", "");
        // and one of each other kind that the upload sends: an estimate and a credit note from the editor, an expense from the contact's menu, the rest as their screens write them
        for (int label : new int[]{R.string.estimates, R.string.creditnotes}) {
            InvoiceActivity document = NewEditFragmentTest.openFromContact(label);
            NewEditFragmentTest.line(NewEditFragmentTest.editor(document), "Desk", "1", "80", "0");
            shadowOf(document).clickMenuItem(1);
        }
        ExpenseActivity expense = Robolectric.buildActivity(ExpenseActivity.class, NewEditFragmentTest.menuChoice(R.string.expense)).setup().get();
        NewEditFragmentTest.idle();
        ((EditText) expense.findViewById(R.id.edtAmount)).setText("25");
        ((EditText) expense.findViewById(R.id.autoCategory)).setText("Fuel");
        shadowOf(expense).clickMenuItem(1);
        // 500 paid on the invoice through the payment form (the open invoice takes an amount typed with no row amounts)
        NewEditPaymentActivity paid = Robolectric.buildActivity(NewEditPaymentActivity.class, NewEditFragmentTest.menuChoice(R.string.payment)).setup().get();
        NewEditFragmentTest.idle();
        ((EditText) paid.findViewById(R.id.edtAmountValue)).setText("500");
        shadowOf(paid).clickMenuItem(1);
        add("categoryinfo", "pk, name, mainid, parentid, categorytocompany", "CAT-1", "Furniture", 1, 0, "COM-1");
        add("newiteminfo", "pk, itemname, unitcost, quantity, itemtocompany, itemtocategory, category", "PRD-1", "Oak Table", 120, 3, "COM-1", "CAT-1", "Furniture");
        add("projectinfo", "pk, projectname, projectocompany, projecttopeople, extra1", "PRJ-1", "Shop Fit", "COM-1", "P-1", "40");
        add("taskinfo", "pk, taskname, rate, tasktoproject, tasktocompany", "TSK-1", "Assembly", "50", "PRJ-1", "COM-1");
        add("timeloginfo", "pk, timelogtotask, timelogtoproject, timelogtocompany, entrydate, second, iscontinue, lastcontinuedate", "TL-1", "TSK-1", "PRJ-1", "COM-1", System.currentTimeMillis(), 7200, 0, System.currentTimeMillis());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream(); // the product's photo, as its screen keeps it
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        add("imageinfo", "pk, type, imagedata, imagetoitem, imagetocompany", "IMG-1", "5", png.toByteArray(), "PRD-1", "COM-1");
        add("discountinfo", "pk, name, value, type, discounttocompany", "DIS-1", "Staff", "10", 1, "COM-1");
        add("paymentmethods", "pk, name, company_id, payment_type, show_hide, is_online, sort_order", "PM-1", "Bank Transfer", "COM-1", 0, 1, 0, 1);
        repository.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO edittitlesinfo (key, name, username, extra1, titletocompany, user_id, modificationdate, sync_date, isdeleted)"
                + " VALUES ('invoice_title', 'Tax Invoice', 'Invoice', 'en', 'COM-1', ?, ?, 0, 0)", new Object[]{user, System.currentTimeMillis()});
        // and the logo Large in PDF Settings, as the settings hub opens it
        PdfSettingsFragmentTest.Companion.pick(PdfSettingsFragmentTest.Companion.rows(Robolectric.buildActivity(PDFSettingActivity.class, new Intent()
                .putExtra("settingFor", 0).putExtra("callFrom", 1).putExtra("selectedLayout", 0)).setup().get()).get("logo size").invoke(), "Large");
        sync("UPLOAD");
        String lastSyncOfA = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("last_sync_date", "");

        // install B, fresh and signed in to the same account, downloads them: the same lines, tax and total
        wipe();
        install("device-b", user, "1970-01-01 04:30:00");
        sync("DOWNLOAD");
        for (int i = 0; i < 50 && rows("SELECT pk FROM imageinfo").isEmpty(); i++) { // the picture comes in after its download
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // each row live, in the columns the upload read it from: the invoice's status, discount type flag and taxes, the lines' kind of discount
        assertEquals(List.of("Acme Ltd|COM-1|" + user + "|0|"), rows("SELECT organixation, peopletocompany, user_id, isdeleted FROM people WHERE pk='P-1'"));
        assertEquals(List.of("P-1|1544.75|0|Partial|P|N|333.75|333.75|"), rows("SELECT invoicetopeople, printf('%.2f', total), isdeleted, invoicestatus, discountvalue, taxvalue,"
                + " printf('%.2f', totaltaxamount) FROM invoiceinfo WHERE pk='" + pk + "'"));
        assertEquals(List.of("Chair|4|310|10|1|124|", "Lamp|1|95|0|1|0|"), rows("SELECT itemname, quantity, unitcost, discountvalue, ispercentage, inlinediscountamount"
                + " FROM itemlineinfo WHERE itemlinetoinvoice='" + pk + "' AND isdeleted=0 ORDER BY orderindex"));
        assertEquals(List.of("VAT|333.75|"), rows("SELECT names, printf('%.2f', totaltaxamount) FROM usedtaxinfo WHERE usedtaxtoinvoice='" + pk + "'"));
        assertEquals(List.of("Open|20.0|0.00|20.00|"), rows("SELECT estimatestatus, taxvalue, printf('%.2f', discountdec), printf('%.2f', totaltaxamount) FROM estimateinfo"));
        assertEquals(List.of("100.00|20.00|"), rows("SELECT printf('%.2f', total), printf('%.2f', totaltaxamount) FROM creditnoteinfo"));
        // B's estimate and credit note open in their editor with A's tax and total
        for (String[] doc : new String[][]{{"estimateinfo", "2"}, {"creditnoteinfo", "4"}}) {
            InvoiceActivity editor = Robolectric.buildActivity(InvoiceActivity.class, new Intent(context, InvoiceActivity.class)
                    .putExtra("PK", rows("SELECT pk FROM " + doc[0]).get(0).replace("|", "")).putExtra("category", Integer.parseInt(doc[1])).putExtra("isDetail", true)).setup().get();
            NewEditFragmentTest.idle();
            List<String> texts = texts(editor.getWindow().getDecorView());
            assertEquals(doc[0] + " " + texts, true, texts.containsAll(List.of("VAT", "$20.00", "$100.00")));
        }
        assertEquals(List.of("Tax Invoice|Invoice|en|"), rows("SELECT name, username, extra1 FROM edittitlesinfo WHERE key='invoice_title' AND titletocompany='COM-1'"));
        app.db.SyncDataService settingsOfB = new app.db.SyncDataService(context);
        settingsOfB.ensureInitialized();
        assertEquals(14, settingsOfB.getIntSetting(0, 1, "logo_size"));
        assertEquals(List.of("#1 $1,544.75"), invoiceList());
        assertEquals("$1,544.75", editor(pk, null));
        assertEquals(List.of("VAT", "picker: VAT 25%"), lineTaxes(pk));
        // each other kind in B's own list screen; the customer's row the invoice's due (its receipt not taken off again) less the unused credit note of 100
        List<String> missing = new ArrayList<>();
        String[][] shown = {{"EstimatesKey", "Acme Ltd"}, {"CreditNotesKey", "Acme Ltd"}, {"ExpensesKey", "Acme Ltd"}, {"PaymentReceivedTitleKey", "Acme Ltd"}, {"CustomersKey", "$944.75 USD"},
                {"ProductsKey", "Oak Table"}, {"ProjectsKey", "Shop Fit"}, {"ServicesTitleKey", "Assembly"}, {"TimeLogsKey", "Shop Fit - Assembly"},
                {"TimeLogsKey", AllFunction.formatDuration(7200)}};
        for (String[] entry : shown) {
            List<String> texts = texts(screen(entry[0]).requireView());
            if (!texts.contains(entry[1])) missing.add(entry[0] + " " + texts);
        }
        // the credit note, once its list has shown it, in the company's currency; the product's detail with its category and photo
        assertEquals(List.of(AllFunction.getCurrencyFromCompany() + "|"), rows("SELECT selectedcurrency FROM creditnoteinfo"));
        context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString(AppConstants.companyIdKey, "COM-1").commit();
        Object[][] settings = {{CategoryActivity.class, "Furniture"}, {DiscountListActivity.class, "Staff"}};
        for (Object[] entry : settings) {
            android.app.Activity list = Robolectric.buildActivity((Class<? extends android.app.Activity>) entry[0]).setup().get();
            NewEditFragmentTest.idle();
            List<String> texts = texts(list.getWindow().getDecorView());
            if (!texts.contains(entry[1])) missing.add(entry[0] + " " + texts);
        }
        com.evdedor.Product.ProductDetailActivity product = Robolectric.buildActivity(com.evdedor.Product.ProductDetailActivity.class,
                new Intent(context, com.evdedor.Product.ProductDetailActivity.class).putExtra("productID", "PRD-1")).setup().get();
        NewEditFragmentTest.idle();
        assertEquals("Furniture", ((TextView) product.findViewById(R.id.autoCategory)).getText().toString());
        assertEquals(4, ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) product.findViewById(R.id.imgProduct)).getDrawable()).getBitmap().getWidth());
        NewEditPaymentActivity payment = Robolectric.buildActivity(NewEditPaymentActivity.class, NewEditFragmentTest.menuChoice(R.string.payment)).setup().get();
        ListAdapter methods = ((AutoCompleteTextView) payment.findViewById(R.id.autoPaymentType)).getAdapter();
        if (methods.getCount() != 1 || !methods.getItem(0).equals("Bank Transfer")) missing.add("payment methods " + methods.getCount());
        assertEquals(List.of(), missing);

        // B changes the contact's e-mail in its form, the invoice in the editor (5 chairs) and the expense's date; A's next sync gets them
        Thread.sleep(1100);
        editContact("P-1", "buyer@acme.test");
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE expenseinfo SET date=1790000000000, modificationdate=?, sync_date=0", new Object[]{System.currentTimeMillis()});
        editor(pk, "5");
        sync("UPLOAD");
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE invoiceinfo SET total=1544.75 WHERE pk=?", new Object[]{pk});
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE people SET email='acme@example.com' WHERE pk='P-1'");
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE expenseinfo SET date=0");
        install("device-a", user, lastSyncOfA);
        sync("DOWNLOAD");
        assertEquals(List.of("buyer@acme.test|"), rows("SELECT email FROM people WHERE pk='P-1'"));
        assertEquals(List.of("1790000000000|"), rows("SELECT date FROM expenseinfo"));
        assertEquals(List.of("1901.25|"), rows("SELECT printf('%.2f', total) FROM invoiceinfo WHERE pk='" + pk + "'"));
        assertEquals("$1,901.25", editor(pk, null));
    }
}
