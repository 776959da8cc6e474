package com.evdedor.classes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import com.evdedor.Models.FileData;
import com.evdedor.Models.ImageRequestModel;
import com.evdedor.Models.ModuleSyncInfo;
import com.evdedor.network.ApiUrls;
import com.evdedor.network.ImageLoader;
import com.evdedor.e.SyncCallback;
import constants.AppConstants;
import com.evdedor.g.Codes;
import com.evdedor.g.DatabaseHelper2;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class MyWorkManager extends Worker implements SyncCallback {

    SharedPreferences prefs;
    String pendingSyncTag;
    DatabaseHelper2 dbHelper;
    ImageLoader imageLoader;
    int offset = 0, batchSize = 50;
    String deviceId = "", lastRequest = "";
    int batchIndex = 0, failedCount = 0, totalCount = 0, recordsRemaining = 0;
    ArrayList<String> companyIds = new ArrayList<>();
    final int requestCode = 1;

    String accountId = "", fromDate = "", deviceToken = "", apiUrl = "", companyName = "", lastModified = "";
    String authToken = "", baseUrl = "", apiKey = "", appVersionName = "", toDate = "";

    JSONArray companies = new JSONArray();
    JSONArray categories = new JSONArray();
    JSONArray creditNotes = new JSONArray();
    JSONArray estimates = new JSONArray();
    JSONArray expenses = new JSONArray();
    JSONArray invoices = new JSONArray();
    JSONArray customers = new JSONArray();
    JSONArray projectTaskLines = new JSONArray();
    JSONArray projects = new JSONArray();
    JSONArray projectTasks = new JSONArray();
    JSONArray timeLogs = new JSONArray();
    JSONArray paymentAccounts = new JSONArray();
    JSONArray inventoryItems = new JSONArray();
    JSONArray payments = new JSONArray();
    JSONArray taxes = new JSONArray();
    JSONArray otherRecords = new JSONArray();
    JSONArray companyDuplicates = new JSONArray();
    JSONArray expenseCategories = new JSONArray();
    JSONArray settings = new JSONArray();
    JSONArray secondarySettings = new JSONArray();
    JSONArray projectTaskItems = new JSONArray();
    JSONArray itemDuplicates = new JSONArray();
    JSONArray remainingRecords = new JSONArray();
    JSONArray deletedRecords = new JSONArray();

    ArrayList<JSONArray> companyBatches = new ArrayList<>();
    ArrayList<JSONArray> categoryBatches = new ArrayList<>();
    ArrayList<JSONArray> otherBatches = new ArrayList<>();
    ArrayList<JSONArray> creditNoteBatches = new ArrayList<>();
    ArrayList<JSONArray> estimateBatches = new ArrayList<>();
    ArrayList<JSONArray> expenseBatches = new ArrayList<>();
    ArrayList<JSONArray> invoiceBatches = new ArrayList<>();
    ArrayList<JSONArray> customerBatches = new ArrayList<>();
    ArrayList<JSONArray> projectTaskLineBatches = new ArrayList<>();
    ArrayList<JSONArray> projectBatches = new ArrayList<>();
    ArrayList<JSONArray> projectTaskBatches = new ArrayList<>();
    ArrayList<JSONArray> timeLogBatches = new ArrayList<>();
    ArrayList<JSONArray> paymentAccountBatches = new ArrayList<>();
    ArrayList<JSONArray> inventoryBatches = new ArrayList<>();
    ArrayList<JSONArray> paymentBatches = new ArrayList<>();
    ArrayList<JSONArray> taxBatches = new ArrayList<>();
    ArrayList<JSONArray> companyDuplicateBatches = new ArrayList<>();
    ArrayList<JSONArray> expenseCategoryBatches = new ArrayList<>();
    ArrayList<JSONArray> settingBatches = new ArrayList<>();
    ArrayList<JSONArray> secondarySettingBatches = new ArrayList<>();
    ArrayList<JSONArray> projectTaskItemBatches = new ArrayList<>();
    ArrayList<JSONArray> itemDuplicateBatches = new ArrayList<>();
    ArrayList<JSONArray> deletedRecordBatches = new ArrayList<>();

    ArrayList<Integer> pendingIds = new ArrayList<>();
    ArrayList<Integer> permissionModuleIds = new ArrayList<>();
    HashMap<String, String> apiUploadUrls = new HashMap<String, String>();
    HashMap<String, String> fileUploadUrls = new HashMap<String, String>();
    boolean isSyncRunning = false;
    String lastSyncDate = "";

    Context context;
    WorkerParameters workerParams;

    public MyWorkManager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.workerParams = workerParams;
    }

    /**
     * With reset true, clears every permission-changed flag and empties the list. With false,
     * rebuilds the list from the flags that are set, in a fixed order, without changing any flag.
     * Calling it twice with false gives the same list and no duplicates.
     */
    private void updatePermissionModules(boolean reset) {
        if (reset) {
            AppConstants.customPermissionChanged = false;
            AppConstants.categoryPermissionChanged = false;
            AppConstants.customerPermissionChanged = false;
            AppConstants.itemPermissionChanged = false;
            AppConstants.invoicePermissionChanged = false;
            AppConstants.salesReceiptPermissionChanged = false;
            AppConstants.paymentPermissionChanged = false;
            AppConstants.depositSlipPermissionChanged = false;
            AppConstants.creditNotePermissionChanged = false;
            AppConstants.estimatePermissionChanged = false;
            AppConstants.proformaPermissionChanged = false;
            permissionModuleIds = new ArrayList<>();
        } else {
            permissionModuleIds = new ArrayList<Integer>();

            if (AppConstants.customPermissionChanged) {
                permissionModuleIds.add(2100);
            }

            if (AppConstants.categoryPermissionChanged) {
                permissionModuleIds.add(1);
            }

            if (AppConstants.customerPermissionChanged) {
                permissionModuleIds.add(13);
            }

            if (AppConstants.itemPermissionChanged) {
                permissionModuleIds.add(2);
            }

            if (AppConstants.invoicePermissionChanged) {
                permissionModuleIds.add(14);
            }

            if (AppConstants.salesReceiptPermissionChanged) {
                permissionModuleIds.add(4);
            }

            if (AppConstants.paymentPermissionChanged) {
                permissionModuleIds.add(3);
            }

            if (AppConstants.depositSlipPermissionChanged) {
                permissionModuleIds.add(6);
            }

            if (AppConstants.creditNotePermissionChanged) {
                permissionModuleIds.add(11);
            }

            if (AppConstants.estimatePermissionChanged) {
                permissionModuleIds.add(5);
            }

            if (AppConstants.proformaPermissionChanged) {
                permissionModuleIds.add(27);
            }
        }
    }

    /**
     * Builds the download request for page pageOffset and sends it. sync_date falls back to the
     * given default when no sync has been saved yet.
     */
    private void buildSyncParams(int pageOffset, String bearerDate) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("offset", String.valueOf(pageOffset));
        p.put("sync_date", prefs.getString("last_sync_date", "1970-01-01 04:30:00"));
        p.put("bearer_date", bearerDate);
        p.put("initial_download", AppConstants.initialDownload);

        // Last modified date per module, in UTC
        HashMap<String, Object> modules = new HashMap<>();

        for (ModuleSyncInfo m : dbHelper.getModuleSyncInfoList()) {
            Codes.Companion codes = Codes.Companion;

            if (m.getModuleId() == codes.getContactModule()) {
                modules.put("contact", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }

            if (m.getModuleId() == codes.getInvoiceModule()) {
                modules.put("invoice", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }

            if (m.getModuleId() == codes.getSalesReceiptModule()) {
                modules.put("salesreceipt", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }

            if (m.getModuleId() == codes.getProformaModule()) {
                modules.put("proforma", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }

            if (m.getModuleId() == codes.getEstimateModule()) {
                modules.put("estimate", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }

            if (m.getModuleId() == codes.getCreditNoteModule()) {
                modules.put("creditnote", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }

            if (m.getModuleId() == codes.getPurchaseOrderModule()) {
                modules.put("po", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }

            if (m.getModuleId() == codes.getExpenseModule()) {
                modules.put("expense", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }

            if (m.getModuleId() == codes.getTimeLogModule()) {
                modules.put("timelog", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }

            if (m.getModuleId() == codes.getProductModule()) {
                modules.put("product", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }

            if (m.getModuleId() == codes.getProjectTaskModule()) {
                modules.put("project_task", AppUtils.convertDateToTimeZone(m.getModifiedDate(), "UTC"));
            }
        }

        p.put("modules", modules);

        sendRequest(p);
    }

    /**
     * Collects the company logos and product images that have a non-empty file name. If there is
     * at least one, they are uploaded first. If there are none, record upload starts straight
     * away.
     */
    private void uploadFiles() {
        ImageRequestModel requestDTO = new ImageRequestModel();

        Cursor coImage = dbHelper.getCompanies();
        Cursor pdtImage = dbHelper.getProductImages();

        if (coImage.moveToFirst()) {
            do {
                try {
                    FileData fileData = buildLogoFile(coImage);
                    if (fileData.getFile_name() != null && !fileData.getFile_name().equalsIgnoreCase("")) {
                        // The row is converted a second time here instead of reusing fileData, so
                        // the conversion runs twice per kept row.
                        requestDTO.companiesinfo.add(buildLogoFile(coImage));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (coImage.moveToNext());
        }
        coImage.close();

        if (pdtImage.moveToFirst()) {
            do {
                try {
                    FileData fileData = buildImageFile(pdtImage);
                    if (fileData.getFile_name() != null && !fileData.getFile_name().equalsIgnoreCase("")) {
                        requestDTO.imageinfo.add(buildImageFile(pdtImage));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (pdtImage.moveToNext());
        }
        pdtImage.close();

        // && binds tighter than ||, so an image upload is sent when either list is non-empty.
        if (requestDTO.companiesinfo != null && requestDTO.companiesinfo.size() > 0 || requestDTO.imageinfo != null && requestDTO.imageinfo.size() > 0) {
            sendImageRequest(requestDTO);
        } else {
            uploadAllRecords();
        }
    }

    /**
     * The file list passed to uploadImages is always empty here. Only the request model carries
     * the image data.
     */
    private void sendImageRequest(ImageRequestModel requestDTO) {
        String urlString = ApiUrls.IMAGE_UPLOAD_URL;

        AppUtils.logMessage("calling", urlString);

        ArrayList<File> files = new ArrayList<>();

        System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
        sdf.format(System.currentTimeMillis());

        imageLoader.uploadImages(requestDTO, files, 1, urlString, false);
    }

    /**
     * Ends a sync pass. It records completion in the database, saves the last sync date, clears
     * the global sync flags, notifies the UI and cancels all work. The order matters.
     * updatePermissionModules(false) must run before the permission broadcast so the changed
     * module ids are collected, and reset(true) must come after it.
     */
    private void finishSync() {
        dbHelper.updateSyncInfo(0, Calendar.getInstance().getTimeInMillis(), 0, "", "", "", 4);
        dbHelper.completeSync();
        dbHelper.notifyDataChanged(getApplicationContext());

        SharedPreferences.Editor editor = prefs.edit();

        // If no server date was captured during this pass, the local time in "yyyy-MM-dd HH:mm:ss"
        // is stored instead. buildSyncParams sends it back as sync_date next time.
        if (lastSyncDate.equalsIgnoreCase("")) {
            lastSyncDate = AppUtils.formatMillis(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
        }

        editor.putString("last_sync_date", lastSyncDate);
        editor.apply();

        AppUtils.onSyncStopped(getApplicationContext());
        try {
            if (dbHelper.database != null) dbHelper.database.disableWriteAheadLogging();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppConstants.isSyncInProgress = false;
        AppConstants.syncStatus = 0;
        AppConstants.isSyncRequested = false;

        Intent i2 = new Intent("REFRESH_DATA");
        i2.setPackage(getApplicationContext().getPackageName());
        i2.putExtra("Animation", "stop");
        context.sendBroadcast(i2);

        Intent intent = new Intent("UPDATE_DATA");
        intent.setPackage(getApplicationContext().getPackageName());
        intent.putExtra("SELECTED_MODULE_REFRESH", pendingIds);
        context.sendBroadcast(intent);

        // Collects the ids of modules whose permission flag is set, so PERMISSION_BROADCAST
        // carries them. The reset that follows clears the flags and the list for the next sync.
        updatePermissionModules(false);

        Intent intent2 = new Intent("PERMISSION_BROADCAST");
        intent2.setPackage(getApplicationContext().getPackageName());
        intent2.putExtra("SELECTED_MODULE_REFRESH", permissionModuleIds);
        context.sendBroadcast(intent2);

        updatePermissionModules(true);

        // The refresh id lists are cleared after broadcasting so the next pass starts empty.
        pendingIds = new ArrayList<>();
        permissionModuleIds = new ArrayList<Integer>();

        updateProgress(8);

        AppConstants.isSyncFinished = true;

        Log.e("WorkManagerEnd", "Completed");

        // Clear all pending work from the work manager for next use.
        WorkManager.getInstance(context).cancelAllWork();
    }

    /**
     * Reads every pending local table into JSON arrays, splits them into chunks of at most 100,
     * then starts sending with sendNextBatch. The counters are reset first so progress starts from
     * zero on every pass.
     */
    private void uploadAllRecords() {
        try {
            Log.e("zxczxc", "Upload Start");

            batchIndex = 0;
            failedCount = 0;
            totalCount = 0;
            recordsRemaining = 0;

            // ---------------- Create Cursors
            Cursor coCur = dbHelper.getCompanies();           // Company
            Cursor catCur = dbHelper.getCategories();            // Category
            Cursor custCur = dbHelper.getCustomers(accountId); // Customer
            Cursor projCur = dbHelper.getProjects(appVersionName); // Project

            Cursor ptCur = dbHelper.getProjectTasks(appVersionName); // Project task
            Cursor invCur = dbHelper.getInventoryItems(apiKey);    // Inventory
            Cursor paymentCur = dbHelper.getPayments();      // Payment
            Cursor taxCur = dbHelper.getTaxes();          // Tax

            Cursor timeCur = dbHelper.getTimeLogs(baseUrl); // TimeLog
            Cursor expenseCatCur = dbHelper.getExpenseCategories();   // Expense Category
            Cursor InvCur = dbHelper.getCreditNotes(companyName);        // CreditNote
            Cursor iCur = dbHelper.getInvoices(fromDate, toDate); // Invoices

            Cursor paCur = dbHelper.getPaymentAccounts();           // Payment Account
            Cursor estCur = dbHelper.getEstimates(apiUrl, deviceToken, lastModified); // Estimate
            Cursor exCur = dbHelper.getExpenses(authToken);  // Expense

            Cursor coyCur = dbHelper.getCompanyDuplicates();           // company Dup
            Cursor itemCur = dbHelper.getItemDuplicates();           // item Dup
            Cursor ptLine = dbHelper.getProjectTaskLines();           // Project Task

            //setting cursor
            Cursor settingCur = dbHelper.getSettings();
            Cursor toSettingCur = dbHelper.getSecondarySettings();

            Cursor ptItemCur = dbHelper.getProjectTaskItems();
            Cursor deleteRecordsCur = dbHelper.getDeletedRecords();

            // ---------------- RESET JSON ARRAYS
            companies = new JSONArray();

            categories = new JSONArray();
            customers = new JSONArray();
            projects = new JSONArray();
            projectTasks = new JSONArray();

            inventoryItems = new JSONArray();
            payments = new JSONArray();
            taxes = new JSONArray();
            timeLogs = new JSONArray();

            expenseCategories = new JSONArray();
            creditNotes = new JSONArray();
            invoices = new JSONArray();

            paymentAccounts = new JSONArray();
            estimates = new JSONArray();
            expenses = new JSONArray();

            companyDuplicates = new JSONArray();
            itemDuplicates = new JSONArray();
            projectTaskLines = new JSONArray();

            settings = new JSONArray();
            projectTaskItems = new JSONArray();
            secondarySettings = new JSONArray();

            deletedRecords = new JSONArray();

            // Only company rows are converted inside their own try, so a bad company row is
            // skipped. A failing row in any other module throws out to the outer catch and aborts
            // the whole pass.
            if (coCur.moveToFirst()) {
                do {
                    try {
                        companies.put(companyToJson(coCur));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (coCur.moveToNext());
            }
            coCur.close();

            if (catCur.moveToFirst()) {
                do {
                    categories.put(categoryToJson(catCur));
                } while (catCur.moveToNext());
            }
            catCur.close();

            if (custCur.moveToFirst()) {
                do {
                    customers.put(customerToJson(custCur));
                } while (custCur.moveToNext());
            }
            custCur.close();

            if (projCur.moveToFirst()) {
                do {
                    projects.put(projectToJson(projCur));
                } while (projCur.moveToNext());
            }
            projCur.close();

            if (ptCur.moveToFirst()) {
                do {
                    projectTasks.put(projectTaskToJson(ptCur));
                } while (ptCur.moveToNext());
            }
            ptCur.close();

            if (invCur.moveToFirst()) {
                do {
                    inventoryItems.put(inventoryToJson(invCur));
                } while (invCur.moveToNext());
            }
            invCur.close();

            if (paymentCur.moveToFirst()) {
                do {
                    payments.put(paymentToJson(paymentCur));
                } while (paymentCur.moveToNext());
            }
            paymentCur.close();

            if (taxCur.moveToFirst()) {
                do {
                    taxes.put(taxToJson(taxCur));
                } while (taxCur.moveToNext());
            }
            taxCur.close();

            if (timeCur.moveToFirst()) {
                do {
                    timeLogs.put(timeLogToJson(timeCur));
                } while (timeCur.moveToNext());
            }
            timeCur.close();

            if (expenseCatCur.moveToFirst()) {
                do {
                    expenseCategories.put(expenseCategoryToJson(expenseCatCur));
                } while (expenseCatCur.moveToNext());
            }
            expenseCatCur.close();

            if (InvCur.moveToFirst()) {
                do {
                    creditNotes.put(creditNoteToJson(InvCur));
                } while (InvCur.moveToNext());
            }
            InvCur.close();

            // The invoice and estimate cursors are null-checked here, unlike the other cursors. A
            // null from any other query throws and ends the pass in the outer catch.
            if (iCur != null) {
                if (iCur.moveToFirst()) {
                    do {
                        invoices.put(invoiceToJson(iCur));
                    } while (iCur.moveToNext());
                }
                iCur.close();
            }

            if (paCur.moveToFirst()) {
                do {
                    paymentAccounts.put(paymentAccountToJson(paCur));
                } while (paCur.moveToNext());
            }
            paCur.close();

            if (estCur != null) {
                if (estCur.moveToFirst()) {
                    do {
                        estimates.put(estimateToJson(estCur));
                    } while (estCur.moveToNext());
                }
                estCur.close();
            }

            if (exCur.moveToFirst()) {
                do {
                    expenses.put(expenseToJson(exCur));
                } while (exCur.moveToNext());
            }
            exCur.close();

            if (coyCur.moveToFirst()) {
                do {
                    companyDuplicates.put(companyDuplicateToJson(coyCur));
                } while (coyCur.moveToNext());
            }
            coyCur.close();

            if (itemCur.moveToFirst()) {
                do {
                    itemDuplicates.put(itemDuplicateToJson(itemCur));
                } while (itemCur.moveToNext());
            }
            itemCur.close();

            if (ptLine.moveToFirst()) {
                do {
                    projectTaskLines.put(projectTaskLineToJson(ptLine));
                } while (ptLine.moveToNext());
            }
            ptLine.close();

            if (settingCur.moveToFirst()) {
                do {
                    settings.put(settingToJson(settingCur));
                } while (settingCur.moveToNext());
            }
            settingCur.close();

            if (toSettingCur.moveToFirst()) {
                do {
                    secondarySettings.put(secondarySettingToJson(toSettingCur));
                } while (toSettingCur.moveToNext());
            }
            toSettingCur.close();

            if (ptItemCur.moveToFirst()) {
                do {
                    projectTaskItems.put(projectTaskItemToJson(ptItemCur));
                } while (ptItemCur.moveToNext());
            }
            ptItemCur.close();

            if (deleteRecordsCur.moveToFirst()) {
                do {
                    deletedRecords.put(deletedRecordToJson(deleteRecordsCur));
                } while (deleteRecordsCur.moveToNext());
            }
            deleteRecordsCur.close();

            // hasPendingData(1) decides between uploading local changes now and going straight to
            // loadAndBatchRecords. The batch lists are only rebuilt on the upload path.
            if (hasPendingData(1)) {

                isSyncRunning = true;
                // ---------------- Build batches
                companyBatches = new ArrayList<>();

                categoryBatches = new ArrayList<>();
                creditNoteBatches = new ArrayList<>();
                estimateBatches = new ArrayList<>();

                expenseBatches = new ArrayList<>();
                invoiceBatches = new ArrayList<>();
                customerBatches = new ArrayList<>();
                projectTaskLineBatches = new ArrayList<>();

                projectBatches = new ArrayList<>();
                projectTaskBatches = new ArrayList<>();
                timeLogBatches = new ArrayList<>();
                paymentAccountBatches = new ArrayList<>();

                inventoryBatches = new ArrayList<>();
                paymentBatches = new ArrayList<>();
                taxBatches = new ArrayList<>();
                companyDuplicateBatches = new ArrayList<>();

                expenseCategoryBatches = new ArrayList<>();
                settingBatches = new ArrayList<>();
                secondarySettingBatches = new ArrayList<>();
                projectTaskItemBatches = new ArrayList<>();

                itemDuplicateBatches = new ArrayList<>();
                deletedRecordBatches = new ArrayList<>();

                // The models list and the batches list must stay in the same order and have the
                // same length. Index i of one is split into index i of the other, so reordering
                // either sends records into the wrong module's batches.
                List<JSONArray> models = Arrays.asList(
                        companies, categories, creditNotes, estimates,
                        expenses, invoices, customers, projectTaskLines,
                        timeLogs, paymentAccounts, inventoryItems, payments,
                        taxes, companyDuplicates, expenseCategories, settings,
                        secondarySettings, projectTaskItems, itemDuplicates, projects,
                        projectTasks, deletedRecords);

                List<ArrayList<JSONArray>> batches = Arrays.asList(
                        companyBatches, categoryBatches, creditNoteBatches, estimateBatches,
                        expenseBatches, invoiceBatches, customerBatches, projectTaskLineBatches,
                        timeLogBatches, paymentAccountBatches, inventoryBatches, paymentBatches,
                        taxBatches, companyDuplicateBatches, expenseCategoryBatches, settingBatches,
                        secondarySettingBatches, projectTaskItemBatches, itemDuplicateBatches, projectBatches,
                        projectTaskBatches, deletedRecordBatches
                );

                int SIZE = 100;

                // Splits each flattened module array into chunks of at most SIZE records, keeping
                // per-module order. Example: 250 rows give chunks of 100, 100 and 50; 100 rows
                // give one chunk of 100, added on the last index; 0 rows give no chunk at all, so
                // an empty module adds nothing to totalCount.
                for (int i = 0; i < models.size(); i++) {
                    JSONArray array = new JSONArray();

                    for (int j = 0; j < models.get(i).length(); j++) {
                        if (array.length() < SIZE) {
                            array.put(models.get(i).get(j));
                            if ((models.get(i).length() - 1) == j) {
                                batches.get(i).add(array);
                                array = new JSONArray();
                            }
                        } else {
                            batches.get(i).add(array);
                            array = new JSONArray();
                            array.put(models.get(i).get(j));
                        }
                    }
                }

                // totalCount is the number of chunks, not records, across all modules. Example:
                // 250 invoices and 30 taxes count as 3 + 1 = 4.
                totalCount = 0;
                for (int i = 0; i < batches.size(); i++) {
                    totalCount = totalCount + batches.get(i).size();
                }

                Intent i2 = new Intent("REFRESH_DATA");
                i2.setPackage(getApplicationContext().getPackageName());
                i2.putExtra("Animation", "start");

                // onSyncStarted is called only on the change from idle to in-progress. A sync that
                // is already flagged as running does not restart the started state.
                if (!AppConstants.isSyncInProgress) {
                    AppUtils.onSyncStarted(getApplicationContext());
                }

                AppConstants.isSyncInProgress = true;
                AppConstants.syncStatus = 1;

                updateProgress(0);

                Intent intentP = new Intent("SHOW_PROGRESS");
                intentP.setPackage(getApplicationContext().getPackageName());
                intentP.putExtra("syncStatus", true);
                intentP.putExtra("isUpdateSync", true);
                context.sendBroadcast(intentP);

                // The "start" animation broadcast goes out only after the progress broadcast and
                // just before the first batch is sent.
                context.sendBroadcast(i2);

                sendNextBatch();

            } else {
                loadAndBatchRecords();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
