package com.evdedor.classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.data.DocumentRepository;
import app.db.LocalRepository;

import com.evdedor.Models.ModuleSyncInfo;
import com.evdedor.database.Codes;
import com.evdedor.database.SyncHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sync worker as AllFunction.startSync starts it, and the rule that picks the rows it uploads. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkManagerTest {
    private Context context;
    private DocumentRepository legacyHelper;
    private LocalRepository repository;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putBoolean("sync_status", true).commit();
        repository = new LocalRepository(Robolectric.buildActivity(android.app.Activity.class).get());
        legacyHelper = repository.legacyHelper;
        legacyHelper.insertPeople("PEOPLE-1", 1, 1, "COMP-1", 0, 0, "Ada", "", "Ada Ltd", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "USD", "", "", "", "", "", "", 0, 0L, "", "", "Customer", false, "1", 0L, 0.0, 0L);
    }

    /** An invoice saved on the device (fromSync false) or downloaded from the server, modified at the given time. */
    private void invoice(String pk, boolean fromSync, long modified) {
        legacyHelper.insertInvoice(pk, 1, 1, 1, 0, "COMP-1", "PEOPLE-1", pk, 30, 30, 0, 0, 30, "2026-03-10", "2026-03-10", "", "Sent", "",
                "USD", "", "", "", "", "", "", 0, modified, fromSync, 0, "", "", "", "", "", "", "", "", 0, "", 0L, "", 0, 0, 1, 0);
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

    /** Every column of the invoices, contacts and sync history. */
    private List<String> snapshot() {
        List<String> rows = new ArrayList<>();
        for (String table : new String[]{"invoiceinfo", "people", "synchistory"}) rows.addAll(rows("SELECT * FROM " + table));
        return rows;
    }

    /** The invoices that an upload sends, read as the worker reads them: since the invoice module's last upload. */
    private List<String> pendingInvoices() {
        SyncHelper helper = new SyncHelper(context).open();
        String since = "";
        for (ModuleSyncInfo info : helper.getModuleSyncList()) {
            if (info.getType() == Codes.STATUS.fromDateType()) since = String.valueOf(info.getValue());
        }
        List<String> pks = new ArrayList<>();
        try (Cursor cursor = helper.getInvoices(since, since)) {
            while (cursor.moveToNext()) pks.add(cursor.getString(cursor.getColumnIndexOrThrow("pk")));
        }
        return pks;
    }

    /** Offline (nothing listens at the server's address) the upload fails and the data stays as it was, still to be sent. */
    @Test
    public void uploadOfflineKeepsTheData() throws Exception {
        invoice("INV-1", false, 0);
        List<String> before = snapshot();
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());

        List<Integer> progress = new ArrayList<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                progress.add(intent.getIntExtra("updateProgress", -1));
            }
        }, new IntentFilter("UPDATE_PROGRESS"), Context.RECEIVER_NOT_EXPORTED);

        AllFunction.startSync(context);
        // the upload's failure ends the sync with progress 8
        for (int i = 0; i < 100 && !progress.contains(8); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("sync").get();
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        assertEquals(List.of(0, 8), progress); // started, then ended by the failed upload
        assertEquals(before, snapshot());
        assertEquals(List.of("INV-1"), pendingInvoices());
    }

    /** The upload picks the rows changed since they were last synced: after their own sync mark and their module's last upload. */
    @Test
    public void uploadPicksRowsChangedSinceTheLastSync() {
        long now = System.currentTimeMillis();
        invoice("EDITED", false, 0);
        invoice("DOWNLOADED", true, now - 1000);
        invoice("OLD-EDIT", true, now - 1000);
        repository.database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE invoiceinfo SET sync_date=0, modificationdate=? WHERE pk='OLD-EDIT'", new Object[]{now - 60_000});
        assertEquals(List.of("EDITED", "OLD-EDIT"), pendingInvoices());

        // after a completed sync only what changes later goes up
        SyncHelper helper = new SyncHelper(context).open();
        helper.updateSyncInfo(0, now - 30_000, 0, "", "", "", 4);
        helper.completeSync();
        assertEquals(List.of("EDITED"), pendingInvoices());
    }

    /** A downloaded page: its contact and invoice are written and marked synced, so the next upload does not send them back. */
    @Test
    public void downloadWritesRecordsThatAreNotUploadedAgain() {
        MyWorkManager worker = TestListenableWorkerBuilder.from(context, MyWorkManager.class).build();
        worker.prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        worker.dbHelper = new SyncHelper(context).open();
        worker.new ImageDecodeTask().doInBackground("{\"status\":200,\"data\":{\"user_id\":\"42\",\"data\":{"
                + "\"people\":[{\"uniqueidentifier\":\"PEOPLE-2\",\"firstname\":\"Bo\",\"organization\":\"Bo Ltd\",\"peopletocompany\":\"COMP-1\"}],"
                + "\"invoiceinfo\":[{\"uniqueidentifier\":\"INV-9\",\"type\":\"0\",\"number\":\"9\",\"invoicetopeople\":\"PEOPLE-2\",\"duedate\":\"\","
                + "\"entrydate\":\"2026-03-10 00:00:00\",\"modificationdate\":\"2026-03-10 00:00:00\",\"total\":\"45.5\",\"discount\":\"0\","
                + "\"subtotal\":\"45.5\",\"ammountdue\":\"45.5\",\"status\":\"active\"}]}}}");

        assertEquals(List.of("Bo|Bo Ltd|COMP-1|"), rows("SELECT firstname, organixation, peopletocompany FROM people WHERE pk='PEOPLE-2'"));
        assertEquals(List.of("9|PEOPLE-2|45.5|active|"), rows("SELECT number, invoicetopeople, total, state FROM invoiceinfo WHERE pk='INV-9'"));
        assertEquals(List.of(), pendingInvoices());
    }

    private MyWorkManager worker() {
        MyWorkManager worker = TestListenableWorkerBuilder.from(context, MyWorkManager.class).build();
        worker.prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        worker.dbHelper = new SyncHelper(context).open();
        return worker;
    }

    /** An edited task goes up with its date in the server's form. */
    @Test
    public void uploadSendsATasksDate() throws Exception {
        repository.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO taskinfo (pk, taskname, taskdate, modificationdate, created_date, sync_date) "
                + "VALUES ('TASK-1', 'Paint', 1773532800000, '1000', 0, '0')");
        MyWorkManager worker = worker();
        try (Cursor cursor = worker.dbHelper.getProjectTasks("")) {
            cursor.moveToFirst();
            assertEquals("2026-03-15 00:00:00", worker.taskJson(cursor).getString("taskdate"));
        }
    }

    /** A downloaded used tax without its tax amount is still written, with 0. */
    @Test
    public void downloadWritesAUsedTaxWithoutItsAmount() {
        worker().new ImageDecodeTask().doInBackground("{\"status\":200,\"data\":{\"user_id\":\"42\",\"data\":{"
                + "\"usedtaxinfo\":[{\"uniqueidentifier\":\"TAX-9\",\"name\":\"VAT\",\"rate\":19,\"usedtaxtoinvoice\":\"INV-9\"}]}}}");
        assertEquals(List.of("VAT|"), rows("SELECT names FROM usedtaxinfo WHERE pk='TAX-9' AND totaltaxamount = 0"));
    }

    /** A download the server refuses leaves the last sync date as it was, so the next sync asks for those changes again. */
    @Test
    public void aRefusedDownloadKeepsTheLastSyncDate() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        MyWorkManager worker = worker();
        worker.prefs.edit().putString("last_sync_date", "2026-03-01 00:00:00").commit();
        MyWorkManager.ImageDecodeTask task = worker.new ImageDecodeTask();
        task.onPostExecute(task.doInBackground("{\"status\":500}"));
        assertEquals("2026-03-01 00:00:00", worker.prefs.getString("last_sync_date", ""));
    }
}
