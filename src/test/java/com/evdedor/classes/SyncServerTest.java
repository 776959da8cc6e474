package com.evdedor.classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.db.LocalRepository;
import appserver.AppServer;

import com.evdedor.network.ApiUrls;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    private static String signUp(String email) throws Exception {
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
        for (String table : new String[]{"invoiceinfo", "people", "edittitlesinfo", "synchistory"}) {
            repository.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    @Test
    public void whatOneInstallUploadsTheOtherDownloads() throws Exception {
        server = AppServer.start();
        String user = signUp("owner@shop.test");
        repository = new LocalRepository(Robolectric.buildActivity(android.app.Activity.class).get());

        // install A: a new contact and invoice go up
        install("device-a", user, "1970-01-01 04:30:00");
        repository.legacyHelper.insertPeople("PEOPLE-1", 1, 1, "COMP-1", 0, 0, "Ada", "", "Ada Ltd", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "USD", "", "", "", "", "", "", 0, 0L, "", "", "Customer", false, "1", 0L, 0.0, 0L);
        repository.legacyHelper.insertInvoice("INV-1", 1, 1, 1, 0, "COMP-1", "PEOPLE-1", "7", 30, 30, 0, 0, 30, "2026-03-10", "2026-03-10", "", "Unpaid", "",
                "USD", "", "", "", "", "", "", 0, 0L, false, 0, "", "", "", "", "", "", "", "", 0, "", 0L, "", 0, 0, 1, 0);
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE invoiceinfo SET discount='0'"); // as the editor saves it
        repository.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO edittitlesinfo (key, name, username, extra1, titletocompany, user_id, modificationdate, sync_date, isdeleted)"
                + " VALUES ('invoice_title', 'Tax Invoice', 'Invoice', 'en', 'COMP-1', ?, ?, 0, 0)", new Object[]{user, System.currentTimeMillis()});
        sync("UPLOAD");
        String lastSyncOfA = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("last_sync_date", "");

        // install B, fresh and signed in to the same account, downloads them
        wipe();
        install("device-b", user, "1970-01-01 04:30:00");
        sync("DOWNLOAD");
        assertEquals(List.of("Ada Ltd|COMP-1|"), rows("SELECT organixation, peopletocompany FROM people WHERE pk='PEOPLE-1'"));
        assertEquals(List.of("7|PEOPLE-1|30.00|"), rows("SELECT number, invoicetopeople, printf('%.2f', total) FROM invoiceinfo WHERE pk='INV-1'"));
        assertEquals(List.of("Tax Invoice|Invoice|en|"), rows("SELECT name, username, extra1 FROM edittitlesinfo WHERE key='invoice_title' AND titletocompany='COMP-1'"));

        // B changes the invoice; A's next sync gets the change
        Thread.sleep(1100);
        repository.database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE invoiceinfo SET total=99, sync_date=0, modificationdate=? WHERE pk='INV-1'", new Object[]{System.currentTimeMillis()});
        sync("UPLOAD");
        repository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE invoiceinfo SET total=30 WHERE pk='INV-1'");
        install("device-a", user, lastSyncOfA);
        sync("DOWNLOAD");
        assertEquals(List.of("99.00|"), rows("SELECT printf('%.2f', total) FROM invoiceinfo WHERE pk='INV-1'"));
    }
}
