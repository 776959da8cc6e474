package com.evdedor.classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.db.LocalRepository;
import appserver.AppServer;

import com.evdedor.Invoice.InvoiceActivity;
import com.evdedor.Invoice.NewEditFragmentTest;
import com.evdedor.miandroid.R;
import com.evdedor.network.ApiUrls;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Cloud sync through the server stand-in: what one install uploads (MyWorkManager) a second, fresh
 * install of the same account downloads, and a change made there comes back to the first.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private LocalRepository repository;
    private AppServer server;

    @After
    public void tearDown() {
        AppServer.stop();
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
        for (String table : new String[]{"invoiceinfo", "itemlineinfo", "usedtaxinfo", "people", "edittitlesinfo", "synchistory"}) {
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

    @Test
    public void whatOneInstallUploadsTheOtherDownloads() throws Exception {
        server = AppServer.start();
        String user = signUp("owner@shop.test");

        // install A: a customer, and an invoice of 4 x 310 + 1 x 95 with a 25% tax made in the editor
        install("device-a", user, "1970-01-01 04:30:00");
        NewEditFragmentTest.start();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        repository = new LocalRepository(Robolectric.buildActivity(android.app.Activity.class).get());
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE taxinfo SET percentagedec = 25");
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE people SET modificationdate = ?, created_date = 0, sync_date = 0", new Object[]{System.currentTimeMillis()});
        InvoiceActivity activity = NewEditFragmentTest.openFromContact(R.string.invoices);
        NewEditFragmentTest.line(NewEditFragmentTest.editor(activity), "Chair", "4", "310", "0");
        NewEditFragmentTest.line(NewEditFragmentTest.editor(activity), "Lamp", "1", "95", "0");
        shadowOf(activity).clickMenuItem(1);
        String pk = rows("SELECT pk FROM invoiceinfo").get(0).replace("|", "");
        repository.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO edittitlesinfo (key, name, username, extra1, titletocompany, user_id, modificationdate, sync_date, isdeleted)"
                + " VALUES ('invoice_title', 'Tax Invoice', 'Invoice', 'en', 'COM-1', ?, ?, 0, 0)", new Object[]{user, System.currentTimeMillis()});
        sync("UPLOAD");
        String lastSyncOfA = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("last_sync_date", "");

        // install B, fresh and signed in to the same account, downloads them: the same lines, tax and total
        wipe();
        install("device-b", user, "1970-01-01 04:30:00");
        sync("DOWNLOAD");
        assertEquals(List.of("Acme Ltd|COM-1|"), rows("SELECT organixation, peopletocompany FROM people WHERE pk='P-1'"));
        assertEquals(List.of("P-1|1668.75|"), rows("SELECT invoicetopeople, printf('%.2f', total) FROM invoiceinfo WHERE pk='" + pk + "'"));
        assertEquals(List.of("Chair|4|310|", "Lamp|1|95|"), rows("SELECT itemname, quantity, unitcost FROM itemlineinfo WHERE itemlinetoinvoice='" + pk + "' AND isdeleted=0 ORDER BY orderindex"));
        assertEquals(List.of("VAT|333.75|"), rows("SELECT names, printf('%.2f', totaltaxamount) FROM usedtaxinfo WHERE usedtaxtoinvoice='" + pk + "'"));
        assertEquals(List.of("Tax Invoice|Invoice|en|"), rows("SELECT name, username, extra1 FROM edittitlesinfo WHERE key='invoice_title' AND titletocompany='COM-1'"));
        assertEquals("1,668.75", editor(pk, null));

        // B changes the invoice in the editor (5 chairs); A's next sync gets the change
        Thread.sleep(1100);
        editor(pk, "5");
        sync("UPLOAD");
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE invoiceinfo SET total=1668.75 WHERE pk=?", new Object[]{pk});
        install("device-a", user, lastSyncOfA);
        sync("DOWNLOAD");
        assertEquals(List.of("2056.25|"), rows("SELECT printf('%.2f', total) FROM invoiceinfo WHERE pk='" + pk + "'"));
    }
}
