package com.evdedor.classes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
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
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import android.database.sqlite.SQLiteDatabase;
import com.evdedor.database.Codes;
import com.evdedor.database.DatabaseHelper;
import com.evdedor.database.SyncHelper;
import org.json.JSONException;
import org.json.JSONObject;
import com.evdedor.database.DbColumns;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.evdedor.tasks.BitmapSaveTask;
import androidx.work.ListenableWorker;
import com.google.gson.Gson;
import app.permission.PermissionSync;
import com.evdedor.network.CryptoUtils;
import java.security.GeneralSecurityException;
import java.util.Map;
import com.evdedor.Models.ImageInfo;
import app.billing.BackgroundTask;
import app.db.ColumnNames;
import com.evdedor.Models.ActivityLogInfo;
import com.evdedor.Models.AppSettingInfo;
import com.evdedor.Models.CategoryInfo;
import com.evdedor.Models.CompanyInfo;
import com.evdedor.Models.CreditNoteInfo;
import com.evdedor.Models.DiscountInfo;
import com.evdedor.Models.EstimateInfo;
import com.evdedor.Models.ExpenseInfo;
import com.evdedor.Models.InvoiceInfo;
import com.evdedor.Models.ItemLineInfo;
import com.evdedor.Models.NewItemInfo;
import com.evdedor.Models.PaymentInfo;
import com.evdedor.Models.PaymentMethodInfo;
import com.evdedor.Models.PeopleInfo;
import com.evdedor.Models.ProjectInfo;
import com.evdedor.Models.TaskInfo;
import com.evdedor.Models.TaskLineInfo;
import com.evdedor.Models.TaxInfo;
import com.evdedor.Models.TimeLogInfo;
import com.evdedor.Models.TitleInfo;
import com.evdedor.Models.UsedDiscountInfo;
import com.evdedor.Models.UsedTaxInfo;
import java.io.ByteArrayOutputStream;

public class MyWorkManager extends Worker implements SyncCallback {

    // SharedPreferences for storing app settings and user preferences
    SharedPreferences prefs;
    // User id returned by the server
    String pendingSyncTag;
    // Database helper for local SQLite operations
    SyncHelper dbHelper;
    // Utility for loading images
    ImageLoader imageLoader;
    // Paging offset and sync progress percentage
    int offset = 0;
    int batchSize = 50;
    /**
         * The empty default is copied into each record's device_id until it is assigned.
         */
    String deviceId = "";
    String lastRequest = "";
    int batchIndex = 0;
    int failedCount = 0;
    int totalCount = 0;
    int recordsRemaining = 0;
    /**
         * Grows across calls and is never cleared here, so it gathers companies from every record
         * converted so far.
         */
    ArrayList<String> companyIds = new ArrayList<>();
    final int requestCode = 1;
    String accountId = "";
    String fromDate = "";
    String deviceToken = "";
    String apiUrl = "";
    String companyName = "";
    String lastModified = "";
    String authToken = "";
    String baseUrl = "";
    String apiKey = "";
    String appVersionName = "";
    String toDate = "";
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
    // Module codes that received data during this sync
    ArrayList<Integer> pendingIds = new ArrayList<>();
    ArrayList<Integer> permissionModuleIds = new ArrayList<>();
    /**
         * Both maps are keyed by a record's uniqueidentifier. apiUploadUrls gives the photo value to
         * send. fileUploadUrls gives the target passed to BitmapSaveTask for the stored photo.
         */
    HashMap<String, String> apiUploadUrls = new HashMap<String, String>();
    HashMap<String, String> fileUploadUrls = new HashMap<String, String>();
    boolean isSyncRunning = false;
    boolean downloadFailed = false;
    String lastSyncDate = "";
    Context context;
    WorkerParameters workerParams;
    JSONArray companyRecords;
    JSONArray paymentRecords;
    JSONArray allRecords;
    JSONArray pendingItems;
    JSONArray emptyArray;
    JSONArray pendingLogs;
    ArrayList<JSONArray> batchListA;
    ArrayList<JSONArray> batchListB;
    ArrayList<JSONArray> batchListK;
    ArrayList<JSONArray> batchListC;
    ArrayList<JSONArray> batchListD;
    ArrayList<JSONArray> batchListE;
    ArrayList<JSONArray> batchListF;
    ArrayList<JSONArray> batchListG;
    ArrayList<JSONArray> batchListH;
    ArrayList<JSONArray> batchListI;
    ArrayList<JSONArray> batchListJ;
    ArrayList<JSONArray> batchListL;
    ArrayList<JSONArray> batchListM;
    ArrayList<JSONArray> batchListN;
    ArrayList<JSONArray> batchListO;
    ArrayList<JSONArray> batchListP;
    ArrayList<JSONArray> batchListQ;
    ArrayList<JSONArray> batchListR;
    ArrayList<JSONArray> batchListS;
    ArrayList<JSONArray> batchListT;
    ArrayList<JSONArray> batchListU;
    ArrayList<JSONArray> batchListV;
    ArrayList<JSONArray> batchListW;
    String secretKey;
    JSONArray companiesArray;
    /**
         * Batches tested by hasPendingData. Each one may be null, and a null batch counts as empty.
         */
    JSONArray categoriesInfo;
    JSONArray expenseRecords;
    JSONArray contactRecords;
    JSONArray pendingTaxLinks;
    JSONArray pendingDiscountLinks;
    JSONArray addressRecords;
    JSONArray estimatesInfo;
    JSONArray estimateRecords;
    JSONArray invoicesArray;
    JSONArray newItemsInfo;
    JSONArray pendingTaxes;
    JSONArray pendingCategories;
    JSONArray creditNotesInfo;
    JSONArray settingsInfo;
    JSONArray deletionRecords;
    JSONArray attachmentRecords;
    JSONArray attachmentsArray;
    JSONArray extraRecords;
    ArrayList<JSONArray> deletionBatches;
    ArrayList<JSONArray> itemBatches;
    ArrayList<JSONArray> vendorBatches;
    ArrayList<JSONArray> taskBatches;
    ArrayList<JSONArray> employeeBatches;
    ArrayList<JSONArray> attachmentBatches;
    ArrayList<JSONArray> templateBatches;
    ArrayList<JSONArray> productBatches;
    ArrayList<JSONArray> addressBatches;
    ArrayList<JSONArray> contactBatches;
    ArrayList<JSONArray> noteBatches;
    ArrayList<JSONArray> bankQueue;
    ArrayList<JSONArray> imageBatches;
    int maxAttempts;
    ArrayList<JSONArray> batchListZ;
    ArrayList<JSONArray> batchListX;
    ArrayList<JSONArray> batchListY;
    String bearerDate;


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
     * Ends a sync pass. It records completion in the database, saves the last sync date unless the
     * download failed, clears the global sync flags, notifies the UI and cancels all work. The order matters.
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

        if (!downloadFailed) {
            editor.putString("last_sync_date", lastSyncDate);
        }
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

        Intent animationIntent = new Intent("REFRESH_DATA");
        animationIntent.setPackage(getApplicationContext().getPackageName());
        animationIntent.putExtra("Animation", "stop");
        context.sendBroadcast(animationIntent);

        Intent intent = new Intent("UPDATE_DATA");
        intent.setPackage(getApplicationContext().getPackageName());
        intent.putExtra("SELECTED_MODULE_REFRESH", pendingIds);
        context.sendBroadcast(intent);

        // Collects the ids of modules whose permission flag is set, so PERMISSION_BROADCAST
        // carries them. The reset that follows clears the flags and the list for the next sync.
        updatePermissionModules(false);

        Intent permissionIntent = new Intent("PERMISSION_BROADCAST");
        permissionIntent.setPackage(getApplicationContext().getPackageName());
        permissionIntent.putExtra("SELECTED_MODULE_REFRESH", permissionModuleIds);
        context.sendBroadcast(permissionIntent);

        updatePermissionModules(true);

        // The refresh id lists are cleared after broadcasting so the next pass starts empty.
        pendingIds = new ArrayList<>();
        permissionModuleIds = new ArrayList<Integer>();

        updateProgress(View.GONE);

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
                    customers.put(peopleToJson(custCur));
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
                    projectTasks.put(taskJson(ptCur));
                } while (ptCur.moveToNext());
            }
            ptCur.close();

            if (invCur.moveToFirst()) {
                do {
                    inventoryItems.put(itemToJson(invCur));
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
                    taxes.put(taxJson(taxCur));
                } while (taxCur.moveToNext());
            }
            taxCur.close();

            if (timeCur.moveToFirst()) {
                do {
                    timeLogs.put(toTimeLogJson(timeCur));
                } while (timeCur.moveToNext());
            }
            timeCur.close();

            if (expenseCatCur.moveToFirst()) {
                do {
                    expenseCategories.put(toTitleJson(expenseCatCur));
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
                        invoices.put(invoiceCursorToJson(iCur));
                    } while (iCur.moveToNext());
                }
                iCur.close();
            }

            if (paCur.moveToFirst()) {
                do {
                    paymentAccounts.put(itemLineCursorToJson(paCur));
                } while (paCur.moveToNext());
            }
            paCur.close();

            if (estCur != null) {
                if (estCur.moveToFirst()) {
                    do {
                        estimates.put(toEstimateJson(estCur));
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
                    companyDuplicates.put(toTaxJson(coyCur));
                } while (coyCur.moveToNext());
            }
            coyCur.close();

            if (itemCur.moveToFirst()) {
                do {
                    itemDuplicates.put(buildActionLogJson(itemCur));
                } while (itemCur.moveToNext());
            }
            itemCur.close();

            if (ptLine.moveToFirst()) {
                do {
                    projectTaskLines.put(taskLineJson(ptLine));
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
                    secondarySettings.put(toSettingJson(toSettingCur));
                } while (toSettingCur.moveToNext());
            }
            toSettingCur.close();

            if (ptItemCur.moveToFirst()) {
                do {
                    projectTaskItems.put(toDiscountJson(ptItemCur));
                } while (ptItemCur.moveToNext());
            }
            ptItemCur.close();

            if (deleteRecordsCur.moveToFirst()) {
                do {
                    deletedRecords.put(paymentTypeToJson(deleteRecordsCur));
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

                // sendNextBatch sends these lists under the letters of toBackupJson's slots
                batchListA = companyBatches; batchListB = categoryBatches; batchListC = creditNoteBatches; batchListD = estimateBatches;
                batchListE = expenseBatches; batchListF = invoiceBatches; batchListG = customerBatches; batchListH = projectTaskLineBatches;
                batchListI = projectBatches; batchListJ = projectTaskBatches; batchListL = timeLogBatches; batchListM = paymentAccountBatches;
                batchListN = inventoryBatches; batchListO = paymentBatches; batchListP = taxBatches; batchListQ = companyDuplicateBatches;
                batchListR = expenseCategoryBatches; batchListS = settingBatches; batchListT = secondarySettingBatches;
                batchListU = projectTaskItemBatches; batchListV = itemDuplicateBatches; batchListW = deletedRecordBatches;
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
                            if ((models.get(i).length() - 1) == j) {
                                batches.get(i).add(array);
                            }
                        }
                    }
                }

                // totalCount is the number of chunks, not records, across all modules. Example:
                // 250 invoices and 30 taxes count as 3 + 1 = 4.
                totalCount = 0;
                for (int i = 0; i < batches.size(); i++) {
                    totalCount = totalCount + batches.get(i).size();
                }

                Intent animationIntent = new Intent("REFRESH_DATA");
                animationIntent.setPackage(getApplicationContext().getPackageName());
                animationIntent.putExtra("Animation", "start");

                // onSyncStarted is called only on the change from idle to in-progress. A sync that
                // is already flagged as running does not restart the started state.
                if (!AppConstants.isSyncInProgress) {
                    AppUtils.onSyncStarted(getApplicationContext());
                }

                AppConstants.isSyncInProgress = true;
                AppConstants.syncStatus = 1;

                updateProgress(View.VISIBLE);

                Intent intentP = new Intent("SHOW_PROGRESS");
                intentP.setPackage(getApplicationContext().getPackageName());
                intentP.putExtra("syncStatus", true);
                intentP.putExtra("isUpdateSync", true);
                context.sendBroadcast(intentP);

                // The "start" animation broadcast goes out only after the progress broadcast and
                // just before the first batch is sent.
                context.sendBroadcast(animationIntent);

                sendNextBatch();

            } else {
                loadAndBatchRecords();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Reads every image row into allRecords and splits it into batches of at most 8 for
     * batchListK. Batching happens only if hasPendingData(1) or hasPendingData(2) is true;
     * otherwise updateProgress(View.GONE) runs and no batch is sent. Any exception, including one while
     * reading the cursor, is caught and printed, so the caller gets no failure signal.
     */
    private void loadAndBatchRecords() {
        try {
            //load all records from sqlite and convert each row to json...
            Cursor cursor = dbHelper.getImageRecords();
            // A fresh array is made on every call so rows from an earlier pass are never sent
            // twice.
            allRecords = new JSONArray();

            if (cursor.moveToFirst()) {
                do {
                    allRecords.put(imageToJson(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();

            // Batch records into groups of 8
            //check if need to sync with database or not then display progress loader
            if(hasPendingData(1) || hasPendingData(2)){
                batchListK = new ArrayList<>();
                JSONArray batch = new JSONArray();
                // Batches fill in row order. A batch is stored when it already holds 8 and another
                // row arrives, or when the last row is placed. For example, 19 rows give batches
                // of 8, 8 and 3. With zero rows, batchListK stays empty, and sendBatchProgress
                // then sends an empty payload.
                for (int i = 0; i < allRecords.length(); i++) {
                    if(batch.length() < 8) {
                        batch.put(allRecords.get(i));
                        // This check stores the final, possibly partial, batch. Without it, the
                        // last 1 to 8 rows would never be added.
                        if((allRecords.length() - 1) == i){
                            batchListK.add(batch);
                            batch = new JSONArray();
                        }
                    } else {
                        batchListK.add(batch);
                        batch = new JSONArray();
                        batch.put(allRecords.get(i));
                        if((allRecords.length() - 1) == i){
                            batchListK.add(batch);
                        }
                    }
                }
                // batchIndex is set only while it is still 0. It keeps the batch count from the
                // first pass so that sendBatchProgress can measure how many batches are done. If
                // it were reset on each reload, the percentage would jump back.
                if (batchIndex == 0) {
                    batchIndex = batchListK.size();
                }

                sendBatchProgress();
            } else {
                updateProgress(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



        /**
         * Sends one batch from each of the lists A to W (all except K) in a single request of type
         * 1. Each list's head is removed before sending, so every call moves the queues forward.
         * Once hasPending(1) is false, control passes to the image batches through
         * loadAndBatchRecords.
         */
        private void sendNextBatch() {
        if (hasPending(1)) {
            try {
                int recordCount = 0;
                // recordCount adds each list's size before its head is removed. That size is the
                // number of batches still queued, not the rows in the batch being sent. A list
                // that is already empty adds nothing and sends an empty array in its place.
                JSONArray currentBatchListA = new JSONArray(); if (batchListA.size() > 0) { currentBatchListA = batchListA.get(0); recordCount += batchListA.size(); batchListA.remove(0); }
                JSONArray currentBatchListB = new JSONArray(); if (batchListB.size() > 0) { currentBatchListB = batchListB.get(0); recordCount += batchListB.size(); batchListB.remove(0); }
                JSONArray currentBatchListC = new JSONArray(); if (batchListC.size() > 0) { currentBatchListC = batchListC.get(0); recordCount += batchListC.size(); batchListC.remove(0); }
                JSONArray currentBatchListD = new JSONArray(); if (batchListD.size() > 0) { currentBatchListD = batchListD.get(0); recordCount += batchListD.size(); batchListD.remove(0); }
                JSONArray currentBatchListE = new JSONArray(); if (batchListE.size() > 0) { currentBatchListE = batchListE.get(0); recordCount += batchListE.size(); batchListE.remove(0); }
                JSONArray currentBatchListF = new JSONArray(); if (batchListF.size() > 0) { currentBatchListF = batchListF.get(0); recordCount += batchListF.size(); batchListF.remove(0); }
                JSONArray currentBatchListG = new JSONArray(); if (batchListG.size() > 0) { currentBatchListG = batchListG.get(0); recordCount += batchListG.size(); batchListG.remove(0); }
                JSONArray currentBatchListH = new JSONArray(); if (batchListH.size() > 0) { currentBatchListH = batchListH.get(0); recordCount += batchListH.size(); batchListH.remove(0); }
                JSONArray currentBatchListI = new JSONArray(); if (batchListI.size() > 0) { currentBatchListI = batchListI.get(0); recordCount += batchListI.size(); batchListI.remove(0); }
                JSONArray currentBatchListJ = new JSONArray(); if (batchListJ.size() > 0) { currentBatchListJ = batchListJ.get(0); recordCount += batchListJ.size(); batchListJ.remove(0); }
                JSONArray currentBatchListL = new JSONArray(); if (batchListL.size() > 0) { currentBatchListL = batchListL.get(0); recordCount += batchListL.size(); batchListL.remove(0); }
                JSONArray currentBatchListM = new JSONArray(); if (batchListM.size() > 0) { currentBatchListM = batchListM.get(0); recordCount += batchListM.size(); batchListM.remove(0); }
                JSONArray currentBatchListN = new JSONArray(); if (batchListN.size() > 0) { currentBatchListN = batchListN.get(0); recordCount += batchListN.size(); batchListN.remove(0); }
                JSONArray currentBatchListO = new JSONArray(); if (batchListO.size() > 0) { currentBatchListO = batchListO.get(0); recordCount += batchListO.size(); batchListO.remove(0); }
                JSONArray currentBatchListP = new JSONArray(); if (batchListP.size() > 0) { currentBatchListP = batchListP.get(0); recordCount += batchListP.size(); batchListP.remove(0); }
                JSONArray currentBatchListQ = new JSONArray(); if (batchListQ.size() > 0) { currentBatchListQ = batchListQ.get(0); recordCount += batchListQ.size(); batchListQ.remove(0); }
                JSONArray currentBatchListR = new JSONArray(); if (batchListR.size() > 0) { currentBatchListR = batchListR.get(0); recordCount += batchListR.size(); batchListR.remove(0); }
                JSONArray currentBatchListS = new JSONArray(); if (batchListS.size() > 0) { currentBatchListS = batchListS.get(0); recordCount += batchListS.size(); batchListS.remove(0); }
                JSONArray currentBatchListT = new JSONArray(); if (batchListT.size() > 0) { currentBatchListT = batchListT.get(0); recordCount += batchListT.size(); batchListT.remove(0); }
                JSONArray currentBatchListU = new JSONArray(); if (batchListU.size() > 0) { currentBatchListU = batchListU.get(0); recordCount += batchListU.size(); batchListU.remove(0); }
                JSONArray currentBatchListV = new JSONArray(); if (batchListV.size() > 0) { currentBatchListV = batchListV.get(0); recordCount += batchListV.size(); batchListV.remove(0); }
                JSONArray currentBatchListW = new JSONArray(); if (batchListW.size() > 0) { currentBatchListW = batchListW.get(0); recordCount += batchListW.size(); batchListW.remove(0); }

                //set animation and percentage in immediate sync view...
                try {
                    // A zero totalCount would make the division meaningless, so no percentage is
                    // broadcast in that case.
                    if (totalCount != 0) {
                        recordsRemaining = totalCount - recordCount;
                        // Maps the remaining share onto the first part of the bar, offset by 1.
                        // For example, totalCount 100 and recordCount 30 give 70 remaining, so
                        // round(70*40/100) = 28 and the progress is 29%. While recordCount stays
                        // between 0 and totalCount, the result lies between 1 and 41.
                        int percentage = (int) (Math.round((recordsRemaining * 40.0) / totalCount));
                        AppConstants.syncProgress = 1 + percentage;
                        Intent progressIntent = new Intent("REFRESH_DATA");
                        progressIntent.setPackage(getApplicationContext().getPackageName());
                        progressIntent.putExtra("Percentage", AppConstants.syncProgress + "%");
                        context.sendBroadcast(progressIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //to show animation in bell icon in toolbar...
                Intent intent = new Intent("SHOW_PROGRESS");
                intent.setPackage(getApplicationContext().getPackageName());
                intent.putExtra("syncStatus", true);
                intent.putExtra("isUpdateSync", true);
                context.sendBroadcast(intent);

                String is_notify = "false";

                //create object and pass all params in it....
                JSONObject data = new JSONObject();
                data.put("is_notify",is_notify);
                // The argument order of buildData decides which array goes where. The sixteenth
                // slot is the one sendBatchProgress fills with the image batch, so here it
                // receives emptyArray. Keep the 23 positions aligned in both callers.
                data.put("data",toBackupJson(currentBatchListA,currentBatchListB,currentBatchListC,currentBatchListD,
                        currentBatchListE,currentBatchListF,currentBatchListG,currentBatchListH,currentBatchListI,currentBatchListJ,currentBatchListL,currentBatchListM,currentBatchListN,
                        currentBatchListO,currentBatchListP,emptyArray,currentBatchListQ,currentBatchListR,currentBatchListS,currentBatchListT,currentBatchListU,currentBatchListV,currentBatchListW));

                JSONObject mainJson = new JSONObject();
                mainJson.put("data", data);

                uploadRequest(mainJson, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadAndBatchRecords();
        }
        }



        /**
         * Sends the next image batch as a request of type 2. The first branch starts the sync
         * animation and sets progress to 25. Otherwise the percentage for the image phase is
         * broadcast instead.
         */
        private void sendBatchProgress(){
                //check if any sync start then no need to give progress until another sync not completed...
                if(!isSyncRunning){
                    Intent resultIntent = new Intent("REFRESH_DATA");
                    resultIntent.setPackage(getApplicationContext().getPackageName());
                    resultIntent.putExtra("Animation","start");
                    Log.d(":::::::::::::::", "sendImageInfoData: +++++++++++");
                    // onSyncStarted is called only on the change from not started to started, so
                    // repeated entries do not fire it again.
                    if(!AppConstants.syncStarted){
                        AppUtils.onSyncStarted(getApplicationContext());
                    }
                    AppConstants.syncStarted = true;
                    AppConstants.syncProgress = 25;
                    updateProgress(View.VISIBLE);
                    Intent intent = new Intent("SHOW_PROGRESS");
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra("syncStatus", true);
                    intent.putExtra("isUpdateSync", true);
                    context.sendBroadcast(intent);
                    context.sendBroadcast(resultIntent);

                } else {

                    try {
                        //set animation and percentage in immediate sync view...
                        if (batchIndex != 0) {
                            failedCount = batchIndex - batchListK.size();
                            // Completed batches fill the range from 40 to 50 percent. For example,
                            // batchIndex 3 with 1 batch still queued gives failedCount 2 and
                            // round(20/3.0) = 7, so the progress is 47%.
                            int perc = (int) (Math.round((10 * failedCount) / (double) batchIndex));
                            AppConstants.syncProgress = (40 + perc);
                            Intent progressIntent = new Intent("REFRESH_DATA");
                            progressIntent.setPackage(getApplicationContext().getPackageName());
                            progressIntent.putExtra("Percentage", AppConstants.syncProgress + "%");
                            context.sendBroadcast(progressIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //to show animation in bell icon in toolbar...
                    Intent intent = new Intent("SHOW_PROGRESS");
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra("syncStatus", true);
                    intent.putExtra("isUpdateSync", true);
                    context.sendBroadcast(intent);
                }

                JSONObject data = new JSONObject();
                try {
                    // is_notify is "true" only when this is the last batch or there are none left.
                    // Every earlier batch is sent with "false".
                    if (batchListK.size() > 1) {
                        data.put("is_notify","false");
                    } else {
                        data.put("is_notify","true");
                    }

                    //pass all params and sent to sync to the server....
                    if (batchListK.size() > 0) {
                        JSONArray currentBatchListK = batchListK.get(0);
                        // The image batch goes in the sixteenth slot of buildData and every other
                        // slot is empty. The batch is removed only after it has been put into the
                        // payload. If put throws, the same batch is still at the head for the next
                        // try.
                        data.put("data", toBackupJson(emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,
                                emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,currentBatchListK,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray));

                        batchListK.remove(0);
                    } else {
                        // Even with no batches left, a request with all slots empty is still sent
                        // through sendResponse.
                        data.put("data", toBackupJson(emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,
                                emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray,emptyArray));
                    }


                    JSONObject mainJson = new JSONObject();
                    mainJson.put("data", data);

                    uploadRequest(mainJson, 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }



            /**
             * Runs only when AppUtils.canSync allows it, and each action also needs the stored
             * sync_status flag to be true. An action that is null or not recognised does nothing.
             * Exceptions from the whole block are reduced to a single log line.
             */
            private void handleSyncAction(String action, int value) {
            if (AppUtils.canSync(getApplicationContext())) {
                prefs = getApplicationContext().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
                //open connection of sqlite...
                dbHelper = new SyncHelper(getApplicationContext());
                try {
                    if (action != null && action.equals("UPLOAD")) {
                        if (prefs.contains("sync_status") && prefs.getBoolean("sync_status", false)) {
                            //open connection of sqlite...
                            dbHelper.open();

                            // Get device data
                            deviceId = AppUtils.getDeviceId(getApplicationContext());

                            try {
                                // Every sync field is reset before it is read, so a value left
                                // over from an earlier run cannot leak into this upload. A type
                                // that has no row stays as "".
                                accountId = ""; fromDate = ""; toDate = ""; deviceToken = "";
                                apiUrl = ""; companyName = ""; lastModified = ""; authToken= "";
                                baseUrl = ""; apiKey = ""; appVersionName = "";

                                //get sync data from database to save into global variable..
                                for (ModuleSyncInfo info : dbHelper.getModuleSyncList()) {
                                    // Each row is checked against every type, so a row matches at
                                    // most one field. If two rows share a type, the later one
                                    // wins.
                                    int type = info.getType();
                                    Codes.Status status = Codes.STATUS;
                                    if (type == status.accountIdType()) accountId = String.valueOf(info.getValue());
                                    if (info.getType() == status.fromDateType()) fromDate = String.valueOf(info.getValue());
                                    if (info.getType() == status.toDateType()) toDate = String.valueOf(info.getValue());
                                    if (info.getType() == status.apiUrlType()) apiUrl = String.valueOf(info.getValue());
                                    if (info.getType() == status.deviceTokenType()) deviceToken = String.valueOf(info.getValue());
                                    if (info.getType() == status.companyNameType()) companyName = String.valueOf(info.getValue());
                                    if (info.getType() == status.lastModifiedType()) lastModified = String.valueOf(info.getValue());
                                    if (info.getType() == status.authTokenType()) authToken = String.valueOf(info.getValue());
                                    if (info.getType() == status.baseUrlType()) baseUrl = String.valueOf(info.getValue());
                                    if (info.getType() == status.apiKeyType()) apiKey = String.valueOf(info.getValue());
                                    if (info.getType() == status.appVersionNameType()) appVersionName = String.valueOf(info.getValue());
                                }

                                //start uploading pending data...
                                uploadFiles();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (action != null && action.equals("DOWNLOAD")){
                        if (prefs.contains("sync_status") && prefs.getBoolean("sync_status", false)) {
                                // Same rule as in sendBatchProgress: onSyncStarted fires only on
                                // the change to started.
                                if(!AppConstants.syncStarted){
                                    AppUtils.onSyncStarted(getApplicationContext());
                                }
                                AppConstants.syncStarted = true;

                                //open connection of sqlite...
                                dbHelper.open();
                                androidx.sqlite.db.SupportSQLiteDatabase db = dbHelper.database;
                                if (db != null) {
                                    //write ahead logging lets reads and writes run without locking each other...
                                    db.enableWriteAheadLogging();
                                }

                                //calling update progress method...
                                updateProgress(View.VISIBLE);
                                //set animation and percentage in immediate sync view..
                                Intent resultIntent = new Intent("REFRESH_DATA");
                                resultIntent.setPackage(getApplicationContext().getPackageName());
                                resultIntent.putExtra("ISUPDATE",false);
                                resultIntent.putExtra("Animation","start");
                                // Progress is set to 25 before the broadcasts, so listeners that
                                // read AppConstants.syncProgress see the starting value.
                                AppConstants.syncProgress = 25;
                                Intent intent = new Intent("SHOW_PROGRESS");
                                intent.setPackage(getApplicationContext().getPackageName());
                                intent.putExtra("syncStatus", true);
                                intent.putExtra("isUpdateSync", true);
                                context.sendBroadcast(resultIntent);
                                context.sendBroadcast(intent);

                                // The download begins from the first step with an empty argument.
                                buildSyncParams(0,"");
                        }
                        } else if (action != null && action.equals("DELETE")) {
                        if (prefs.contains("sync_status") && prefs.getBoolean("sync_status", false)) {
                                Intent resultIntent = new Intent("REFRESH_DATA");
                                resultIntent.setPackage(getApplicationContext().getPackageName());
                                resultIntent.putExtra("Animation","start");
                                context.sendBroadcast(resultIntent);
                                updateProgress(View.VISIBLE);
                                //open connection of sqlite...
                                DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
                                dbHelper.open();
                                // prepareDelete runs before deleteRecords. The stop animation and
                                // updateProgress(View.GONE) follow only if both succeed. If one of them
                                // throws, the start animation is left running.
                                dbHelper.prepareDelete(getApplicationContext());

                                dbHelper.deleteRecords();
                                Intent stopAnimationIntent = new Intent("REFRESH_DATA");
                                stopAnimationIntent.setPackage(getApplicationContext().getPackageName());
                                stopAnimationIntent.putExtra("Animation","stop");
                                context.sendBroadcast(stopAnimationIntent);
                                updateProgress(View.GONE);

                        }
                    }
                } catch (Exception e) {
                    Log.e("Error", "error");
                }
            }
        }



    /**
     * Converts the current row of an invoice cursor into the JSON sent on sync. Every step shares
     * one try block. If any step throws (a missing column, a null or non-numeric date), the object
     * is returned holding only the keys put before that step.
     */
    public JSONObject invoiceCursorToJson(Cursor cursor) {
        JSONObject jsonData = new JSONObject();

        try {

            jsonData.put("discountvalue", cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) : "0");
            jsonData.put("notes", cursor.getString(cursor.getColumnIndexOrThrow("notes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("notes")) : "");
            // A row with no currency falls back to "en_US". Other text columns fall back to an
            // empty string, and discountvalue falls back to "0".
            jsonData.put("selectedcurrency", cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) : "en_US");
            jsonData.put("selectedtemplate", cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) : "");
            jsonData.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonData.put("discount", cursor.getString(cursor.getColumnIndexOrThrow("discount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discount")) : "");
            jsonData.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonData.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonData.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            // JSON keys do not always match column names. Here "phno" feeds "pono". Elsewhere "pk"
            // feeds "uniqueidentifier", "state" feeds "status", "synchid" feeds "syncid", and
            // "ammuntdue" feeds "ammountdue". Keep each pair as it is when renaming either side.
            jsonData.put("pono", cursor.getString(cursor.getColumnIndexOrThrow("phno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("phno")) : "");
            jsonData.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            // Amounts that AppUtils.isInvalidDouble rejects are sent as 0.0. All other values are
            // sent unchanged as numbers, not as text.
            jsonData.put("ammountpaid", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid")));

            jsonData.put("taxvalue", cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) : "");
            jsonData.put("totaltaxamount", cursor.getDouble(cursor.getColumnIndexOrThrow("totaltaxamount")));
            jsonData.put("invoicetoitemline", cursor.getString(cursor.getColumnIndexOrThrow("invoicetoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetoitemline")) : "");
            jsonData.put("number", cursor.getString(cursor.getColumnIndexOrThrow("number")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("number")) : "");
            jsonData.put("terms", cursor.getString(cursor.getColumnIndexOrThrow("terms")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("terms")) : "");
            jsonData.put("invoicetorecurringexpense", cursor.getString(cursor.getColumnIndexOrThrow("invoicetorecurringexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetorecurringexpense")) : "");
            jsonData.put("status", cursor.getString(cursor.getColumnIndexOrThrow("state")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("state")) : "");

            // This line needs sync_date to be non-null. The text "0" is written as the timestamp
            // for epoch 0, and any other value must parse as a long. A null or non-numeric value
            // throws and ends the conversion early.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonData.put("sync_date", AppUtils.formatTimestamp(0L));
            } else {
                jsonData.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }


            jsonData.put("invoicetousedtax", cursor.getString(cursor.getColumnIndexOrThrow("invoicetousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetousedtax")) : "");
            jsonData.put("discountdec", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec")));
            jsonData.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "");
            jsonData.put("shippingmethod", cursor.getString(cursor.getColumnIndexOrThrow("shippingmethod")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("shippingmethod")) : "");
            jsonData.put("recurringintervalinstring", cursor.getString(cursor.getColumnIndexOrThrow("recurringintervalinstring")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("recurringintervalinstring")) : "");
            jsonData.put("invoicetopayment", cursor.getString(cursor.getColumnIndexOrThrow("invoicetopayment")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetopayment")) : "");
            jsonData.put("folder", cursor.getString(cursor.getColumnIndexOrThrow("folder")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("folder")) : "");
            jsonData.put("isrecurring", cursor.getInt(cursor.getColumnIndexOrThrow("isrecurring")));

            jsonData.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.PaymentMethodColumns.createdUserIdColumn())));
            jsonData.put("subtotal", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal")));


            // The interval is read as an int but sent as text. A NULL column reads as 0, so this
            // sends "0".
            jsonData.put("recurringintervalinday", String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("recurringintervalinday"))));
            jsonData.put("invoicetoimageinfo", cursor.getString(cursor.getColumnIndexOrThrow("invoicetoimageinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetoimageinfo")) : "");
            jsonData.put("shippingcost", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("shippingcost"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("shippingcost")));
            jsonData.put("invoicestatus", cursor.getString(cursor.getColumnIndexOrThrow("invoicestatus")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicestatus")) : "");
            jsonData.put("ispaypalpayment", cursor.getInt(cursor.getColumnIndexOrThrow("ispaypalpayment")));
            jsonData.put("total", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("total")));
            // entrydate has no zero or null branch. It must hold numeric text, and it is formatted
            // in UTC.
            jsonData.put("entrydate", AppUtils.formatDateInTimeZone(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))), "UTC"));
            jsonData.put("invoiceid", cursor.getInt(cursor.getColumnIndexOrThrow("invoiceid")));
            jsonData.put("ammountdue", !AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("ammuntdue"))) ? cursor.getDouble(cursor.getColumnIndexOrThrow("ammuntdue")) : 0D);
            jsonData.put("invoicetopeople", cursor.getString(cursor.getColumnIndexOrThrow("invoicetopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetopeople")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonData.put("modificationdate", AppUtils.formatTimestamp(0L));
            } else {
                jsonData.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            // duedate follows the same rule as entrydate: it must be numeric and is formatted in
            // UTC.
            jsonData.put("duedate", AppUtils.formatDateInTimeZone(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("duedate"))), "UTC"));

            String endRecurringDate = cursor.getString(cursor.getColumnIndexOrThrow("recurringenddate"));
            // A null or empty end date is sent as epoch 0 formatted in UTC, so the key is always
            // present. Any other value must parse as a long.
            if (endRecurringDate != null && !endRecurringDate.equalsIgnoreCase("")){
                jsonData.put("recurringenddate", AppUtils.formatDateInTimeZone(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("recurringenddate"))), "UTC"));
            } else {
                jsonData.put("recurringenddate", AppUtils.formatDateInTimeZone(0L, "UTC"));
            }


            jsonData.put("invoicetoexpense", cursor.getString(cursor.getColumnIndexOrThrow("invoicetoexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicetoexpense")) : "");


            // Unlike the item line version, created_date here has no "0" shortcut. It is always
            // parsed, so it must be numeric text.
            jsonData.put("created_date",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            jsonData.put("invoiceheader", cursor.getString(cursor.getColumnIndexOrThrow("invoiceheader")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoiceheader")) : "");
            // The "invoicetorecurringinvoice" key is filled from the "recurringdate" column, not
            // from a column of the same name.
            jsonData.put("invoicetorecurringinvoice", cursor.getString(cursor.getColumnIndexOrThrow("recurringdate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("recurringdate")) : "");
            // This lookup must stay after "invoicetopeople" is put, because it reads that key back
            // from jsonData. Type 0 is passed for invoices.
            jsonData.put("company_id", dbHelper.getCompanyId("invoiceinfo", jsonData.getString("invoicetopeople"), 0));

            // companyIds is a field, so it is shared by every row converted on this worker. It
            // collects each distinct company id once, and its order is the order in which ids were
            // first seen.
            if (!companyIds.contains(jsonData.getString("company_id"))) {
                companyIds.add(jsonData.getString("company_id"));
            }
            jsonData.put("device_id", deviceId);
            jsonData.put("type", cursor.getInt(cursor.getColumnIndexOrThrow("type")));
            // There is no null fallback here. With org.json, putting a null value removes the key,
            // so a row with a NULL payment types column sends no "paymenttypes" at all.
            jsonData.put("paymenttypes", cursor.getString(cursor.getColumnIndexOrThrow(DbColumns.PaymentMethodColumns.paymentTypesColumn())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }



    /**
     * Converts the current row of an item line cursor into sync JSON. It uses the same single try
     * block, so a row that fails part way returns a partly filled object. It also adds the row's
     * company id to companyIds.
     */
    public JSONObject itemLineCursorToJson(Cursor cursor) {
        JSONObject jsonData = new JSONObject();

        try {
            jsonData.put("discountvalue", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("discountvalue"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("discountvalue")));
            jsonData.put("itemlinetype", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetype")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetype")) : "");
            jsonData.put("unitcost", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("unitcost"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("unitcost")));
            jsonData.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonData.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonData.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonData.put("itemlinetoinvoice", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoinvoice")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoinvoice")) : "");
            jsonData.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            jsonData.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            jsonData.put("total", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))) ? 0D : cursor.getDouble(cursor.getColumnIndexOrThrow("total")));


            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonData.put("sync_date", AppUtils.formatTimestamp(0L));
            } else {
                jsonData.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }


            jsonData.put("itemlinetoestimate", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoestimate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoestimate")) : "");
            // Both branches give the same result as cursor.getInt, so this is sent as the stored
            // int, with NULL read as 0.
            jsonData.put("ispercentage", cursor.getInt(cursor.getColumnIndexOrThrow("ispercentage")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("ispercentage")) : 0);
            jsonData.put("inlinediscountamount", cursor.getDouble(cursor.getColumnIndexOrThrow("inlinediscountamount")));
            jsonData.put("quantity", !AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("quantity"))) ? cursor.getDouble(cursor.getColumnIndexOrThrow("quantity")) : 0D);
            jsonData.put("itemlinetocreditnote", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetocreditnote")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetocreditnote")) : "");
            // orderindex works the same way: the stored int, or 0 when the column is NULL.
            jsonData.put("orderindex", cursor.getInt(cursor.getColumnIndexOrThrow("orderindex")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("orderindex")) : 0);
            jsonData.put("itemlinetoitem", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoitem")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoitem")) : "");
            jsonData.put("itemlinetoexpense", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoexpense")) : "");
            jsonData.put("itemlinetotax", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetotax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetotax")) : "");
            jsonData.put("itemname", cursor.getString(cursor.getColumnIndexOrThrow("itemname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemname")) : "");
            // Item lines send "0" when there is no sync id, while invoices send an empty string.
            jsonData.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "0");

            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonData.put("modificationdate", AppUtils.formatTimestamp(0L));
            } else {
                jsonData.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }

            jsonData.put("itemlinetoimageinfo", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoimageinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoimageinfo")) : "");
            // getBlob returns null for a NULL column, and String.valueOf turns a null array into
            // the text "null". So this branch sends an empty string instead of encoding a missing
            // photo.
            if (String.valueOf(cursor.getBlob(cursor.getColumnIndexOrThrow("itemphoto"))).equals("null")) {
                jsonData.put("itemphoto", "");
            } else {
                jsonData.put("itemphoto", AppUtils.encodeBlob(cursor.getBlob(cursor.getColumnIndexOrThrow("itemphoto")), 0));
            }

            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                jsonData.put("created_date", AppUtils.formatTimestamp(0L));
            } else {
                jsonData.put("created_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            jsonData.put("itemnotes", cursor.getString(cursor.getColumnIndexOrThrow("itemnotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemnotes")) : "");
            jsonData.put("itemlinetodiscount", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetodiscount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetodiscount")) : "");
            jsonData.put("itemlinetoitemline", cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemlinetoitemline")) : "");

            // Owner of the item line: invoice 0, estimate 1, credit note 2, none of these 3
            int type = 0;
            // The type is only worked out when the item line has no invoice link. The checks go in
            // order: estimate, then credit note. A line with both of those links therefore counts
            // as an estimate (1).
            if (jsonData.getString("itemlinetoinvoice").equalsIgnoreCase("")) {
                if (!jsonData.getString("itemlinetoestimate").equalsIgnoreCase("")) {
                    type = 1;
                } else if (!jsonData.getString("itemlinetocreditnote").equalsIgnoreCase("")) {
                    type = 2;
                } else {
                    type = 3;
                }
            }


            // Unlike invoices, item lines look up their company by their own uniqueidentifier,
            // together with the owner type worked out above.
            jsonData.put("company_id", dbHelper.getCompanyId("itemlineinfo", jsonData.getString("uniqueidentifier"), type));
            jsonData.put("device_id", deviceId);
            if (!companyIds.contains(jsonData.getString("company_id"))) {
                companyIds.add(jsonData.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }




    /**
     * Builds one item record from the cursor's current row. Any exception is caught, and the
     * partly filled object is still returned. Fields after the failing one are then missing, so
     * field order decides what survives a bad row. A column absent from the cursor throws right
     * away. So does a null or non-numeric date string.
     */
    public JSONObject itemToJson(Cursor cursor) {
        JSONObject item = new JSONObject();
        try {
            item.put("istaxable", cursor.getInt(cursor.getColumnIndexOrThrow("istaxable")));
            item.put("unitcost", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("unitcost"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("unitcost")));
            item.put("isstockmanage", cursor.getInt(cursor.getColumnIndexOrThrow("isstockmanage")));
            item.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            item.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            item.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            item.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            item.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            item.put("positemorder", cursor.getInt(cursor.getColumnIndexOrThrow("posItemOrder")));
            // A stored "0" means no date and is sent as formatDate(0). Any other value must parse
            // as a long, or the rest of the record is skipped.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                item.put("sync_date", AppUtils.formatDate(0));
            } else {
                item.put("sync_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            item.put("quantity", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("quantity"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("quantity")));
            item.put("itemname", cursor.getString(cursor.getColumnIndexOrThrow("itemname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemname")) : "");
            item.put("itemtocompany", cursor.getString(cursor.getColumnIndexOrThrow("itemtocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtocompany")) : "");
            // company_id is copied from the same itemtocompany column, so both keys always carry
            // the same value.
            item.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("itemtocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtocompany")) : "");
            item.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                item.put("modificationdate", AppUtils.formatDate(0));
            } else {
                item.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            item.put("itemtoitemline", cursor.getString(cursor.getColumnIndexOrThrow("itemtoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtoitemline")) : "");
            item.put("itemlinetotax", cursor.getString(cursor.getColumnIndexOrThrow("itemtotax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtotax")) : "");
            item.put("itemtype", cursor.getString(cursor.getColumnIndexOrThrow("itemtype")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtype")) : "");
            item.put("buypricecost", cursor.getString(cursor.getColumnIndexOrThrow("buypricecost")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("buypricecost")) : "");
            item.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.columnNames.getUserIdColumn())));
            String.valueOf(cursor.getBlob(cursor.getColumnIndexOrThrow("itemphoto")));
            // The photo defaults to an empty string. It is replaced only when apiUploadUrls has an
            // entry for this item's uniqueidentifier.
            item.put("itemphoto", "");
            // apiUploadUrls and fileUploadUrls must be assigned before this method runs. A null
            // map throws here and skips every field after this point.
            if (apiUploadUrls.containsKey(item.getString("uniqueidentifier"))) {
                item.put("itemphoto", apiUploadUrls.get(item.getString("uniqueidentifier")));
            }
            // Items with a pending file upload get their stored photo saved as a PNG
            if (fileUploadUrls.containsKey(item.getString("uniqueidentifier"))) {
                // A null blob throws on photoBytes.length. The catch then ends the record without
                // itemcode, dates, notes, category, discount, device_id or hsn_code.
                byte[] photoBytes = cursor.getBlob(cursor.getColumnIndexOrThrow("itemphoto"));
                Bitmap decodedByte = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
                // The file name is built from the record key, so a uniqueidentifier of "abc" gives
                // "abc_item.png".
                String imageUrl = item.getString("uniqueidentifier") + "_item.png";
                // decodeByteArray returns null for bytes that are not an image. Such rows start no
                // save task.
                if (decodedByte != null) {
                    BitmapSaveTask bitmapSaveTask = new BitmapSaveTask(decodedByte);
                    bitmapSaveTask.execute(Arrays.toString(cursor.getBlob(cursor.getColumnIndexOrThrow("itemphoto"))), fileUploadUrls.get(item.getString("uniqueidentifier")), imageUrl);
                }
            }
            item.put("itemcode", cursor.getString(cursor.getColumnIndexOrThrow("itemcode")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemcode")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                item.put("created_date", AppUtils.formatDate(0));
            } else {
                item.put("created_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            item.put("itemnotes", cursor.getString(cursor.getColumnIndexOrThrow("itemnotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemnotes")) : "");
            item.put("itemtocategory", cursor.getString(cursor.getColumnIndexOrThrow("itemtocategory")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtocategory")) : "");
            item.put("itemtodiscount", cursor.getString(cursor.getColumnIndexOrThrow("itemtodiscount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("itemtodiscount")) : "");
            item.put("device_id", deviceId);
            // Keeps companyIds free of duplicates in first-seen order. The empty string is added
            // too when the row has no company.
            if (!companyIds.contains(item.getString("company_id"))) {
                companyIds.add(item.getString("company_id"));
            }
            // This value is not null-checked. With org.json, putting null removes the key, so the
            // hsn_code key is left out when the column is null.
            item.put("hsn_code", cursor.getString(cursor.getColumnIndexOrThrow(DbColumns.columnNames.getHsnCodeColumn())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }



    /**
     * Builds one payment record from the cursor's current row. As with items, an exception is
     * caught, and the fields set before it are returned.
     */
    public JSONObject paymentToJson(Cursor cursor) {
        JSONObject paymentObject = new JSONObject();
        try {
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                paymentObject.put("sync_date", AppUtils.formatDate(0));
            } else {
                paymentObject.put("sync_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            paymentObject.put("note", cursor.getString(cursor.getColumnIndexOrThrow("notes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("notes")) : "");
            paymentObject.put("paymenttoinvoice", cursor.getString(cursor.getColumnIndexOrThrow("paymenttoinvoice")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paymenttoinvoice")) : "");
            paymentObject.put("paymentnumber", cursor.getString(cursor.getColumnIndexOrThrow("paymentnumber")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paymentnumber")) : "");
            paymentObject.put("paymenttocreditnote", cursor.getString(cursor.getColumnIndexOrThrow("paymenttocreditnote")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paymenttocreditnote")) : "");
            paymentObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            paymentObject.put("transaction_id", cursor.getString(cursor.getColumnIndexOrThrow("transaction_id")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("transaction_id")) : "");
            paymentObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            paymentObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            paymentObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                paymentObject.put("modificationdate", AppUtils.formatDate(0));
            } else {
                paymentObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            paymentObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            paymentObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("syncid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("syncid")) : "");
            // Both branches give the stored integer, so the value passes through unchanged, 0
            // included.
            paymentObject.put("isusingcredits", cursor.getInt(cursor.getColumnIndexOrThrow("isusingcredits")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("isusingcredits")) : 0);

            // The entry date is the only date here formatted explicitly in UTC. The other dates
            // use AppUtils.formatDate's own zone. Changing either affects how the receiving side
            // reads the date.
            if (cursor.getString(cursor.getColumnIndexOrThrow("entrydate")).equals("0")) {
                paymentObject.put("entrydate", AppUtils.formatDateInTimeZone(0, "UTC"));
            } else {
                paymentObject.put("entrydate", AppUtils.formatDateInTimeZone(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))), "UTC"));
            }
            paymentObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.columnNames.getUserIdColumn())));
            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                paymentObject.put("created_date", AppUtils.formatDate(0));
            } else {
                paymentObject.put("created_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            // The local column is spelled "ammount" but sent as "amount". An invalid number is
            // sent as 0.
            paymentObject.put("amount", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("ammount"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("ammount")));
            paymentObject.put("paymenttype", cursor.getString(cursor.getColumnIndexOrThrow("paymenttype")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paymenttype")) : "");
            paymentObject.put("type", cursor.getString(cursor.getColumnIndexOrThrow("type")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("type")) : "");
            // The company comes from a database lookup keyed by this payment's uniqueidentifier,
            // not from a cursor column. So uniqueidentifier must be set before this line.
            paymentObject.put("company_id", dbHelper.getCompanyIdForRecord("paymentinfo", paymentObject.getString("uniqueidentifier"), 0));
            paymentObject.put("device_id", deviceId);
            paymentObject.put("people_id", cursor.getString(cursor.getColumnIndexOrThrow("people_id")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("people_id")) : "");
            // Adds the looked-up company to the shared list only once, in the same way as for
            // items.
            if (!companyIds.contains(paymentObject.getString("company_id"))) {
                companyIds.add(paymentObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentObject;
    }




    /**
     * Builds one payment type record. Column names come from DbColumns.columnNames rather than
     * literals.
     */
    public JSONObject paymentTypeToJson(Cursor cursor) {
        JSONObject payment_type = new JSONObject();
        try {
            DbColumns.PaymentMethodColumns columns = DbColumns.columnNames;
            payment_type.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            payment_type.put("name", cursor.getString(cursor.getColumnIndexOrThrow(columns.getNameColumn())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getNameColumn())) : "");
            payment_type.put("notes", cursor.getString(cursor.getColumnIndexOrThrow(columns.getNotesColumn())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getNotesColumn())) : "");
            payment_type.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow(columns.getCompanyIdColumn())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getCompanyIdColumn())) : "");
            payment_type.put("image_name", cursor.getString(cursor.getColumnIndexOrThrow(columns.getImageNameColumn())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getImageNameColumn())) : "");
            payment_type.put("show_hide", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getShowHideColumn())));
            payment_type.put("payment_type", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getPaymentTypeColumn())));
            payment_type.put("is_online", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getIsOnlineColumn())));
            payment_type.put("sort_order", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getSortOrderColumn())));
            payment_type.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra1Column())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra1Column())) : "");
            payment_type.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra2Column())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra2Column())) : "");
            payment_type.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra3Column())) != null ? cursor.getString(cursor.getColumnIndexOrThrow(columns.getExtra3Column())) : "");
            payment_type.put("user_id", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getUserIdColumn())));
            payment_type.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getCreatedUserIdColumn())));
            String cdate = cursor.getString(cursor.getColumnIndexOrThrow(columns.getCreatedDateColumn()));
            // A missing creation date falls back to the current time
            if (cdate == null || cdate.equals("0")) {
                payment_type.put("created_date", AppUtils.formatDate(Calendar.getInstance().getTimeInMillis()));
            } else {
                payment_type.put("created_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(columns.getCreatedDateColumn())))));
            }

            // The modification date has no null check. A null value throws, and the catch returns
            // the record without modificationdate, is_delete or device_id, and without adding its
            // company.
            if (cursor.getString(cursor.getColumnIndexOrThrow(columns.getModificationDateColumn())).equals("0")) {
                payment_type.put("modificationdate", AppUtils.formatDate(0));
            } else {
                payment_type.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(columns.getModificationDateColumn())))));
            }
            payment_type.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow(columns.getIsDeletedColumn())));

            payment_type.put("device_id", deviceId);
            // Payment types feed the same companyIds list as items and payments, so the list
            // covers every record converted by this worker.
            if (!companyIds.contains(payment_type.getString("company_id"))) {
                companyIds.add(payment_type.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payment_type;
    }



    /**
     * Builds the people payload from the cursor's current row. Every column is read by name
     * through getColumnIndexOrThrow, so a missing column throws, lands in the catch below, and the
     * partly filled object is still returned.
     */
    public JSONObject peopleToJson(Cursor cursor) {
        JSONObject peopleJsonObject = new JSONObject();
        try {
            String encodeString = "";
            // A null signature blob becomes an empty string, so the "signature" key is always
            // present.
            if (cursor.getBlob(cursor.getColumnIndexOrThrow("signature")) == null) {
                encodeString = "";
            } else {
                encodeString = AppUtils.encodeToString(cursor.getBlob(cursor.getColumnIndexOrThrow("signature")), 0);
            }

            // When no currency is stored, the value defaults to "en_US" instead of an empty
            // string, unlike every other text field.
            peopleJsonObject.put("selectedcurrency", cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")): "en_US");
            peopleJsonObject.put("vatno",  cursor.getString(cursor.getColumnIndexOrThrow("vatno"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("vatno")): "");
            peopleJsonObject.put("ba_state", cursor.getString(cursor.getColumnIndexOrThrow("ba_state"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("ba_state")): "");
            peopleJsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("extra2")): "");
            // "extra3" is put again further down with the same column and fallback. JSONObject.put
            // replaces the earlier value, so the key appears only once.
            peopleJsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3"))!=null?cursor.getString(cursor.getColumnIndexOrThrow("extra3")):"");
            // The server's uniqueidentifier is taken from the local "pk" column.
            peopleJsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk"))!=null?cursor.getString(cursor.getColumnIndexOrThrow("pk")):"");
            peopleJsonObject.put("opening_balance", cursor.getDouble(cursor.getColumnIndexOrThrow("opening_balance")));
            // a day: sent as this device's calendar shows it, and read back as that day in the reader's zone; no date (NULL, 0) goes as "",
            // as the download reads none; a formatted 0 would come back as a 1970 date in a zone west of this one
            peopleJsonObject.put("opening_balance_date", cursor.getLong(cursor.getColumnIndexOrThrow("opening_balance_date")) > 0 ? AppUtils.formatMillis(cursor.getLong(cursor.getColumnIndexOrThrow("opening_balance_date")), "yyyy-MM-dd") : "");

            peopleJsonObject.put("mobileno", cursor.getString(cursor.getColumnIndexOrThrow("mobileno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("mobileno")) : "");
            peopleJsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            peopleJsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            // getInt returns 0 for a SQL NULL, so is_delete, created_user_id and the other integer
            // fields send 0 when nothing is stored.
            peopleJsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            peopleJsonObject.put("internalnotes", cursor.getString(cursor.getColumnIndexOrThrow("internalnotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("internalnotes")) : "");
            peopleJsonObject.put("ba_zip", cursor.getString(cursor.getColumnIndexOrThrow("ba_zip")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ba_zip")) : "");

            // A stored "0" is mapped to formatDate(0L), and any other value is parsed as a long. A
            // NULL here throws a NullPointerException, and a non-numeric string throws
            // NumberFormatException. In both cases the rest of the fields are skipped.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                peopleJsonObject.put("sync_date", AppUtils.formatDate(0L));
            } else {
                peopleJsonObject.put("sync_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            peopleJsonObject.put("ba_country", cursor.getString(cursor.getColumnIndexOrThrow("ba_country")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ba_country")) : "");
            // The JSON key is "from", but it is read from the column spelled "froma". The names do
            // not match.
            peopleJsonObject.put("from", cursor.getString(cursor.getColumnIndexOrThrow("froma")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("froma")) : "");
            peopleJsonObject.put("homeno", cursor.getString(cursor.getColumnIndexOrThrow("homeno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("homeno")) : "");
            // The column "synchid" feeds the key "syncid". The project serializer reads a column
            // literally named "syncid".
            peopleJsonObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "");
            // The column is spelled "organixation" in the schema this code reads, and it is sent
            // under the key "organization".
            peopleJsonObject.put("organization", cursor.getString(cursor.getColumnIndexOrThrow("organixation")) != null? cursor.getString(cursor.getColumnIndexOrThrow("organixation")) : "");
            peopleJsonObject.put("lastname", cursor.getString(cursor.getColumnIndexOrThrow("lastname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("lastname")) : "");
            peopleJsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.Companion.getCreatedUserIdColumn())));
            peopleJsonObject.put("sa_country", cursor.getString(cursor.getColumnIndexOrThrow("sa_country")) != null? cursor.getString(cursor.getColumnIndexOrThrow("sa_country")) : "");

            // The ternary yields the same value either way, so this is just the stored int, or 0
            // when NULL.
            peopleJsonObject.put("defaultterms", cursor.getInt(cursor.getColumnIndexOrThrow("defaultterms")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("defaultterms")) : 0);

            // The same column is sent twice, as "peopletocompany" and as "company_id". The
            // company-id bookkeeping below reads the "company_id" key.
            peopleJsonObject.put("peopletocompany", cursor.getString(cursor.getColumnIndexOrThrow("peopletocompany")) != null? cursor.getString(cursor.getColumnIndexOrThrow("peopletocompany")) : "");
            peopleJsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("peopletocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletocompany")) : "");

            peopleJsonObject.put("peopletoproject", cursor.getString(cursor.getColumnIndexOrThrow("peopletoproject")) != null? cursor.getString(cursor.getColumnIndexOrThrow("peopletoproject")) : "");
            peopleJsonObject.put("status", cursor.getString(cursor.getColumnIndexOrThrow("status")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("status")) : "");

            peopleJsonObject.put("firstname", cursor.getString(cursor.getColumnIndexOrThrow("firstname")) != null? cursor.getString(cursor.getColumnIndexOrThrow("firstname")): "");
            peopleJsonObject.put("signature", encodeString);

            peopleJsonObject.put("fromid", cursor.getInt(cursor.getColumnIndexOrThrow("fromid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("fromid")) : 0);

            peopleJsonObject.put("sa_street1", cursor.getString(cursor.getColumnIndexOrThrow("sa_street1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sa_street1")) : "");
            peopleJsonObject.put("sa_street2", cursor.getString(cursor.getColumnIndexOrThrow("sa_street2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sa_street2")) : "");
            peopleJsonObject.put("peopletoinvoice", cursor.getString(cursor.getColumnIndexOrThrow("peopletoinvoice")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletoinvoice")) : "");
            peopleJsonObject.put("faxno", cursor.getString(cursor.getColumnIndexOrThrow("faxno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("faxno")) : "");
            peopleJsonObject.put("peopletoexpense", cursor.getString(cursor.getColumnIndexOrThrow("peopletoexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletoexpense")) : "");
            peopleJsonObject.put("peopletocreditnote", cursor.getString(cursor.getColumnIndexOrThrow("peopletocreditnote")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletocreditnote")) : "");

            peopleJsonObject.put("peopletoestimate", cursor.getString(cursor.getColumnIndexOrThrow("peopletoestimate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletoestimate")) : "");
            peopleJsonObject.put("email", cursor.getString(cursor.getColumnIndexOrThrow("email")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("email")) : "");
            peopleJsonObject.put("sortingstring", cursor.getString(cursor.getColumnIndexOrThrow("sortingstring")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sortingstring")) : "");
            peopleJsonObject.put("ba_street2", cursor.getString(cursor.getColumnIndexOrThrow("ba_street2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ba_street2")) : "");
            peopleJsonObject.put("sa_city", cursor.getString(cursor.getColumnIndexOrThrow("sa_city")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sa_city")) : "");
            peopleJsonObject.put("ba_street1", cursor.getString(cursor.getColumnIndexOrThrow("ba_street1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ba_street1")) : "");
            peopleJsonObject.put("sa_state", cursor.getString(cursor.getColumnIndexOrThrow("sa_state")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sa_state")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                peopleJsonObject.put("modificationdate", AppUtils.formatDate(0L));
            } else {
                peopleJsonObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }

            peopleJsonObject.put("peopletoimageinfo", cursor.getString(cursor.getColumnIndexOrThrow("peopletoimageinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("peopletoimageinfo")) : "");
            peopleJsonObject.put("sa_zip", cursor.getString(cursor.getColumnIndexOrThrow("sa_zip")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("sa_zip")) : "");
            peopleJsonObject.put("businessno", cursor.getString(cursor.getColumnIndexOrThrow("businessno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("businessno")) : "");
            peopleJsonObject.put("peopleid", cursor.getInt(cursor.getColumnIndexOrThrow("peopleid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("peopleid")) : 0);
            peopleJsonObject.put("ba_city", cursor.getString(cursor.getColumnIndexOrThrow("ba_city")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ba_city")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                peopleJsonObject.put("created_date", AppUtils.formatDate(0L));
            } else {
                peopleJsonObject.put("created_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            // deviceId defaults to "", so rows serialized before it is set carry an empty
            // device_id.
            peopleJsonObject.put("device_id", deviceId);

            // This check runs only if every put above succeeded. A row that failed part-way does
            // not add its company. An empty company_id is still added as "".
            if(!companyIds.contains(peopleJsonObject.getString("company_id"))){
                companyIds.add(peopleJsonObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return peopleJsonObject;
    }



    /**
     * Builds the project payload from the current row. The rules match peopleToJson: a missing
     * column or a bad date stops filling at that point and returns what was built so far.
     */
    public JSONObject projectToJson(Cursor cursor) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.formatDate(0L));
            } else {
                jsonObject.put("sync_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }

            jsonObject.put("projecttopeople", cursor.getString(cursor.getColumnIndexOrThrow("projecttopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projecttopeople")) : "");
            jsonObject.put("projectname", cursor.getString(cursor.getColumnIndexOrThrow("projectname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projectname")) : "");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("projecttotaskinfo", cursor.getString(cursor.getColumnIndexOrThrow("projecttotaskinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projecttotaskinfo")) : "");
            // The column name is "projectocompany", with one "t". It is sent both as
            // "projecttocompany" and as "company_id".
            jsonObject.put("projecttocompany", cursor.getString(cursor.getColumnIndexOrThrow("projectocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projectocompany")) : "");
            jsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("projectocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projectocompany")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.formatDate(0L));
            } else {
                jsonObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            jsonObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("syncid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("syncid")) : "");
            jsonObject.put("projecttotask", cursor.getString(cursor.getColumnIndexOrThrow("projecttotask")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("projecttotask")) : "");
            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.Companion.getCreatedUserIdColumn())));
            // Unlike the other date fields, created_date has no "0" shortcut. A NULL or
            // non-numeric value throws here, which also skips the device_id and companyIds steps.
            jsonObject.put("created_date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            jsonObject.put("device_id", deviceId);
            if(!companyIds.contains(jsonObject.getString("company_id"))){
                companyIds.add(jsonObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



    /**
     * Builds the settings payload from the current row. The company comes only from
     * "settingstocompany", and setting keys are renamed to snake_case ("settingkey" becomes
     * "setting_key").
     */
    public JSONObject settingToJson(Cursor cursor) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("setting_key", cursor.getString(cursor.getColumnIndexOrThrow("settingkey")) != null? cursor.getString(cursor.getColumnIndexOrThrow("settingkey")): "");
            // user_value is read as an int, so a non-integer text value stored in that column is
            // coerced by the cursor and not sent as text.
            jsonObject.put("user_value", cursor.getInt(cursor.getColumnIndexOrThrow("uservalue")));
            jsonObject.put("settings_for", cursor.getInt(cursor.getColumnIndexOrThrow("settingsfor")));
            jsonObject.put("extra1",  cursor.getString(cursor.getColumnIndexOrThrow("extra1"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("extra1")): "");
            jsonObject.put("extra2",  cursor.getString(cursor.getColumnIndexOrThrow("extra2"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("extra2")): "");
            jsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("settingstocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("settingstocompany")) : "");
            // As in the other serializers, a NULL modificationdate throws here. The type,
            // created_user_id, is_delete and device_id fields are then missing, and the company is
            // not recorded.
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.formatDate(0L));
            } else {
                jsonObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            jsonObject.put("extra3",  cursor.getString(cursor.getColumnIndexOrThrow("extra3"))!=null? cursor.getString(cursor.getColumnIndexOrThrow("extra3")): "");
            jsonObject.put("type", cursor.getInt(cursor.getColumnIndexOrThrow("type")));
            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.Companion.getCreatedUserIdColumn())));
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));

            jsonObject.put("device_id", deviceId);
            if(!companyIds.contains(jsonObject.getString("company_id"))){
                companyIds.add(jsonObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



    /**
     * Builds the JSON for the row the cursor currently points at, so the cursor must already be on
     * a valid row. Columns are looked up by name, and a missing column throws
     * IllegalArgumentException. The catch below stops filling at that point.
     */
    public JSONObject taskJson(Cursor cursor) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("istaxable", cursor.getInt(cursor.getColumnIndexOrThrow("istaxable")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("istaxable")) : 0);
            jsonObject.put("notes", cursor.getString(cursor.getColumnIndexOrThrow("notes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("notes")) : "");
            jsonObject.put("tasktotax", cursor.getString(cursor.getColumnIndexOrThrow("tasktotax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktotax")) : "");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("taskname", cursor.getString(cursor.getColumnIndexOrThrow("taskname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taskname")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            // The local pk column is sent under the name uniqueidentifier.
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("tasktoproject", cursor.getString(cursor.getColumnIndexOrThrow("tasktoproject")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktoproject")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            // Here isdeleted is sent as a string, with "" for null. taskLineJson and taxJson send
            // it as an int.
            jsonObject.put("is_delete", cursor.getString(cursor.getColumnIndexOrThrow("isdeleted")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("isdeleted")) : "");
            jsonObject.put("tasktocompany", cursor.getString(cursor.getColumnIndexOrThrow("tasktocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktocompany")) : "");
            // company_id repeats tasktocompany so that the companyIds step below can read one
            // common key for every table.
            jsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("tasktocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktocompany")) : "");
            jsonObject.put("rate", cursor.getString(cursor.getColumnIndexOrThrow("rate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("rate")) : "");
            jsonObject.put("isfromtimelog", cursor.getString(cursor.getColumnIndexOrThrow("isfromtimelog")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("isfromtimelog")) : "");
            // A stored "0" means "never". Any other value is parsed as epoch milliseconds, so a
            // non-numeric value throws NumberFormatException and the remaining keys are skipped.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("sync_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            jsonObject.put("hours", cursor.getString(cursor.getColumnIndexOrThrow("hours")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("hours")) : "");
            jsonObject.put("tasktype", cursor.getString(cursor.getColumnIndexOrThrow("tasktype")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktype")) : "");
            jsonObject.put("tasktotimelog", cursor.getString(cursor.getColumnIndexOrThrow("tasktotimelog")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktotimelog")) : "");
            jsonObject.put("taskdate", AppUtils.toTimeZoneMillis(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("taskdate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taskdate")) : "0"), "UTC"));
            // A null sync id is sent as "0", whereas taxJson falls back to "".
            jsonObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "0");

            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("modificationdate", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));

            jsonObject.put("tasktotaskline", cursor.getString(cursor.getColumnIndexOrThrow("tasktotaskline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktotaskline")) : "");
            jsonObject.put("tasktodiscount", cursor.getString(cursor.getColumnIndexOrThrow("tasktodiscount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasktodiscount")) : "");
            // Always sent empty and never read from the cursor.
            jsonObject.put("postaskorder", "");
            // The created-user column name comes from DbColumns rather than a literal, so it
            // follows whatever name that helper gives.
            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.Companion.createdUserIdColumn())));

            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                jsonObject.put("created_date", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("created_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));

            jsonObject.put("device_id", deviceId);

            // Runs after company_id is set. A null tasktocompany therefore records "" as a company
            // id.
            if (!companyIds.contains(jsonObject.getString("company_id"))) {
                companyIds.add(jsonObject.getString("company_id"));
            }
            jsonObject.put("sac_code", cursor.getString(cursor.getColumnIndexOrThrow(DbColumns.Companion.sacCodeColumn())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }



    /**
     * Builds the JSON for the current task line row. Numeric money and time fields are sent as
     * doubles, while taskJson sends its rate and hours as strings.
     */
    public JSONObject taskLineJson(Cursor cursor) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A value that AppUtils.isInvalidDouble rejects is sent as 0 instead, so the payload
            // never carries that value. The same rule applies to total, rate and hours below.
            jsonObject.put("discountvalue", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("discountvalue"))) ? 0 :
                    cursor.getDouble(cursor.getColumnIndexOrThrow("discountvalue")));
            jsonObject.put("tasklinetotask", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotask")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotask")) : "");
            jsonObject.put("tasklinetodiscount", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetodiscount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetodiscount")) : "");
            jsonObject.put("tasklinetotaskline", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotaskline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotaskline")) : "");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            jsonObject.put("todoitemid", cursor.getString(cursor.getColumnIndexOrThrow("todoitemid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("todoitemid")) : "");
            jsonObject.put("total", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))) ? 0 :
                    cursor.getDouble(cursor.getColumnIndexOrThrow("total")));
            jsonObject.put("timenotes", cursor.getString(cursor.getColumnIndexOrThrow("timenotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("timenotes")) : "");
            jsonObject.put("rate", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("rate"))) ? 0 :
                    cursor.getDouble(cursor.getColumnIndexOrThrow("rate")));
            jsonObject.put("invoiceid", cursor.getString(cursor.getColumnIndexOrThrow("invoiceid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoiceid")) : "");
            jsonObject.put("tasklinetocreditnote", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetocreditnote")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetocreditnote")) : "");

            // Handles sync_date in the same way as in taskJson: "0" is sent as the server form of
            // 0L, and anything else must parse as a long.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("sync_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));


            jsonObject.put("hours", !AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("hours"))) ?
                    cursor.getDouble(cursor.getColumnIndexOrThrow("hours")) : 0);
            // Both branches yield the stored int, so the value sent is always the column value, 0
            // included.
            jsonObject.put("ispercentage", cursor.getInt(cursor.getColumnIndexOrThrow("ispercentage")) != 0 ?
                    cursor.getInt(cursor.getColumnIndexOrThrow("ispercentage")) : 0);
            jsonObject.put("orderindex", cursor.getInt(cursor.getColumnIndexOrThrow("orderindex")) != 0 ?
                    cursor.getInt(cursor.getColumnIndexOrThrow("orderindex")) : 0);
            jsonObject.put("tasklinetoinvoice", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetoinvoice")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetoinvoice")) : "");
            jsonObject.put("tasklinetotax", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotax")) : "");
            jsonObject.put("tasklinetoestimate", cursor.getString(cursor.getColumnIndexOrThrow("tasklinetoestimate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("tasklinetoestimate")) : "");
            jsonObject.put("taskname", cursor.getString(cursor.getColumnIndexOrThrow("taskname")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taskname")) : "");

            jsonObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "0");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("modificationdate", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));

            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                jsonObject.put("created_date", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("created_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));

            // extra4 is optional. A null or empty value is sent as "", and any other value must be
            // epoch milliseconds and is converted to server date form.
            String todate = cursor.getString(cursor.getColumnIndexOrThrow("extra4"));
            if (todate != null && !todate.equalsIgnoreCase(""))
                jsonObject.put("extra4", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("extra4")))));
            else
                jsonObject.put("extra4", "");
            // 2 for credit note lines, 1 for estimate lines, otherwise 0
            int taskLineTo = 0;
            // Credit note takes precedence. A line linked to both a credit note and an estimate
            // gets 2, and only a line with an empty credit-note link and a non-empty estimate link
            // gets 1.
            if (!jsonObject.getString("tasklinetocreditnote").equalsIgnoreCase("")) {
                taskLineTo = 2;
            } else if (!jsonObject.getString("tasklinetoestimate").equalsIgnoreCase("")) {
                taskLineTo = 1;
            }

            // Task line rows have no company column read here, so the company is resolved through
            // dbHelper from the line's pk and the kind of parent in taskLineTo. dbHelper must be
            // set before this method is called.
            jsonObject.put("company_id", dbHelper.getCompanyId("tasklineinfo", jsonObject.getString("uniqueidentifier"), taskLineTo));
            // device_id is set after company_id, so if the lookup throws, neither key is present.
            jsonObject.put("device_id", deviceId);

            // Deduplicates the company id in the same way as taskJson, so a company id is listed
            // once whichever table it came from.
            if (!companyIds.contains(jsonObject.getString("company_id"))) {
                companyIds.add(jsonObject.getString("company_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }



    /**
     * Builds the JSON for the current tax row. Fields are filled in the same order as the
     * statements, so a failure partway leaves only the earlier keys.
     */
    public JSONObject taxJson(Cursor cursor) {
        JSONObject jsonObject = new JSONObject();
        try {

            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("sync_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));

            jsonObject.put("taxtousedtax", cursor.getString(cursor.getColumnIndexOrThrow("taxtousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtousedtax")) : "");
            jsonObject.put("taxtoitem", cursor.getString(cursor.getColumnIndexOrThrow("taxtoitem")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtoitem")) : "");
            jsonObject.put("taxtocompany", cursor.getString(cursor.getColumnIndexOrThrow("taxtocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtocompany")) : "");
            // As in taskJson, company_id copies the owning-company link so that companyIds can be
            // filled from a common key.
            jsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("taxtocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtocompany")) : "");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            // A null sync id becomes "", unlike the "0" default used for tasks and task lines.
            jsonObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("synchid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("synchid")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.toServerDate(0L));
            } else
                jsonObject.put("modificationdate", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));

            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            jsonObject.put("taxtotaskline", cursor.getString(cursor.getColumnIndexOrThrow("taxtotaskline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtotaskline")) : "");
            // The column is names, but the key sent is name.
            jsonObject.put("name", cursor.getString(cursor.getColumnIndexOrThrow("names")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("names")) : "");
            // An invalid percentagedec is sent as 0. The raw percentage string is sent separately
            // below, "" when null.
            jsonObject.put("percentagedec", AppUtils.isInvalidDouble(cursor.getDouble(cursor.getColumnIndexOrThrow("percentagedec"))) ? 0 :
                    cursor.getDouble(cursor.getColumnIndexOrThrow("percentagedec")));
            jsonObject.put("taxtotaskinfo", cursor.getString(cursor.getColumnIndexOrThrow("taxtotaskinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtotaskinfo")) : "");
            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.Companion.createdUserIdColumn())));
            jsonObject.put("percentage", cursor.getString(cursor.getColumnIndexOrThrow("percentage")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("percentage")) : "");
            // There is no "0" check here. "0" parses to 0L, which gives the same output as the
            // explicit branch in the other builders. A null or non-numeric value throws, which
            // drops taxtoitemline and device_id and also skips the companyIds step.
            jsonObject.put("created_date", AppUtils.toServerDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            jsonObject.put("taxtoitemline", cursor.getString(cursor.getColumnIndexOrThrow("taxtoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxtoitemline")) : "");
            jsonObject.put("device_id", deviceId);
            if (!companyIds.contains(jsonObject.getString("company_id"))) {
                companyIds.add(jsonObject.getString("company_id"));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Builds the sync JSON for one time log row from the cursor's current position. Any exception,
     * such as a missing column, a null date string or a non-numeric date, is printed and ends the
     * method, so the object comes back with only the keys set before the failure.
     */
    public JSONObject toTimeLogJson(Cursor timeLogRecord) {
        JSONObject timelogObject = new JSONObject();

        try {
            timelogObject.put("timelogtocompany", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtocompany")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtocompany")): "");
            // company_id repeats timelogtocompany; it is the key used below to record the company
            // in companyIds.
            timelogObject.put("company_id", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtocompany")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtocompany")): "");
            // A stored "0" formats as time zero instead of being parsed. A null sync_date throws
            // here and stops the method.
            if (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("sync_date")).equals("0")) {
                timelogObject.put("sync_date", AppUtils.formatDate(0));
            } else {
                timelogObject.put("sync_date", AppUtils.formatDate(Long.parseLong(timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("sync_date")))));
            }
            timelogObject.put("notes", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("notes")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("notes")): "");
            // lastcontinuedate and entrydate are parsed with no "0" or null guard and formatted in
            // UTC, as AppUtils.formatDate writes sync_date and modificationdate.
            timelogObject.put("lastcontinuedate", AppUtils.formatDateInZone(Long.parseLong(timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("lastcontinuedate"))), "UTC"));
            // The stored value is divided by 1000, so 90000 is sent as 90.0. A zero value is sent
            // as the integer 0 instead.
            timelogObject.put("lastelapsedtime", (timeLogRecord.getFloat(timeLogRecord.getColumnIndexOrThrow("lastelapsedtime")) != 0)? (timeLogRecord.getFloat(timeLogRecord.getColumnIndexOrThrow("lastelapsedtime"))) / 1000: 0);
            // The row's pk is sent as uniqueidentifier.
            timelogObject.put("uniqueidentifier", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("pk")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("pk")): "");
            timelogObject.put("timelogtotask", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtotask")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtotask")): "");
            timelogObject.put("timelogtoproject", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtoproject")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtoproject")): "");
            if (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                timelogObject.put("modificationdate", AppUtils.formatDate(0));
            } else {
                timelogObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("modificationdate")))));
            }
            // The isdeleted column is sent under the key is_delete.
            timelogObject.put("is_delete", timeLogRecord.getInt(timeLogRecord.getColumnIndexOrThrow("isdeleted")));
            timelogObject.put("second", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("second")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("second")): "");
            timelogObject.put("syncid", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("syncid")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("syncid")): "");
            timelogObject.put("timelogtotaskinfo", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtotaskinfo")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("timelogtotaskinfo")): "");
            timelogObject.put("entrydate", AppUtils.formatDateInZone(Long.parseLong(timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("entrydate"))), "UTC"));
            timelogObject.put("created_user_id", timeLogRecord.getInt(timeLogRecord.getColumnIndexOrThrow(DbColumns.Companion.createdUserIdColumn())));
            timelogObject.put("invoiceid", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("invoiceid")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("invoiceid")): "");
            // created_date is parsed with no "0" or null guard, so a null value ends the method
            // here.
            timelogObject.put("created_date", AppUtils.formatDate(Long.parseLong(timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("created_date")))));
            timelogObject.put("iscreatedinvoice", (timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("iscreatedinvoice")) != null)? timeLogRecord.getString(timeLogRecord.getColumnIndexOrThrow("iscreatedinvoice")): "");
            timelogObject.put("iscontinue", (timeLogRecord.getInt(timeLogRecord.getColumnIndexOrThrow("iscontinue")) != 0)? timeLogRecord.getInt(timeLogRecord.getColumnIndexOrThrow("iscontinue")): 0);
            // Every object carries the worker's deviceId, which starts as "" until it is set
            // elsewhere.
            timelogObject.put("device_id", deviceId);
            // Records the company once; companyIds keeps insertion order and holds no duplicates.
            // An empty company id is recorded like any other value.
            if (!companyIds.contains(timelogObject.getString("company_id"))) {
                companyIds.add(timelogObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timelogObject;
    }




    /**
     * Builds the sync JSON for one title row. The column-to-key mapping differs from the key
     * names: key becomes keys, name becomes defaulttitle, username becomes edittitle and
     * titletocompany becomes titlestocompany. Failures are handled the same way as in
     * toTimeLogJson.
     */
    public JSONObject toTitleJson(Cursor titleRecord) {
        JSONObject titleObject = new JSONObject();

        try {
            if (titleRecord.getString(titleRecord.getColumnIndexOrThrow("sync_date")).equals("0")) {
                // sync_date is formatted in UTC here by name; modificationdate below by
                // formatDate, also in UTC.
                titleObject.put("sync_date", AppUtils.formatDateInZone(0, "UTC"));
            } else {
                titleObject.put("sync_date", AppUtils.formatDateInZone(Long.parseLong(titleRecord.getString(titleRecord.getColumnIndexOrThrow("sync_date"))), "UTC"));
            }
            titleObject.put("keys", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("key")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("key")): "");
            titleObject.put("defaulttitle", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("name")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("name")): "");
            titleObject.put("edittitle", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("username")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("username")): "");
            titleObject.put("extra1", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra1")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra1")): "");
            titleObject.put("extra2", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra2")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra2")): "");
            titleObject.put("titlestocompany", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("titletocompany")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("titletocompany")): "");
            titleObject.put("company_id", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("titletocompany")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("titletocompany")): "");
            if (titleRecord.getString(titleRecord.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                titleObject.put("modificationdate", AppUtils.formatDate(0));
            } else {
                titleObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(titleRecord.getString(titleRecord.getColumnIndexOrThrow("modificationdate")))));
            }
            titleObject.put("extra3", (titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra3")) != null)? titleRecord.getString(titleRecord.getColumnIndexOrThrow("extra3")): "");
            titleObject.put("created_user_id", titleRecord.getInt(titleRecord.getColumnIndexOrThrow(DbColumns.Companion.createdUserIdColumn())));
            // Titles are always sent as not deleted; no deleted flag is read from the row.
            titleObject.put("is_delete", "0");
            titleObject.put("device_id", deviceId);
            if (!companyIds.contains(titleObject.getString("company_id"))) {
                companyIds.add(titleObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return titleObject;
    }



    /**
     * Builds the sync JSON for one discount row, using useddiscounttocompany as the company id.
     * Failures are handled the same way as in toTimeLogJson.
     */
    public JSONObject toDiscountJson(Cursor discountRecord) {
        JSONObject discountObject = new JSONObject();

        try {
            discountObject.put("uniqueidentifier", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("pk")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("pk")): "");
            discountObject.put("name", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("name")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("name")): "");
            discountObject.put("value", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("value")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("value")): "");
            discountObject.put("type", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("type")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("type")): "");
            discountObject.put("extra1", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra1")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra1")): "");
            discountObject.put("extra2", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra2")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra2")): "");
            discountObject.put("extra3", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra3")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("extra3")): "");
            discountObject.put("useddiscounttocompany", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttocompany")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttocompany")): "");
            discountObject.put("company_id", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttocompany")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttocompany")): "");
            discountObject.put("useddiscounttodiscount", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttodiscount")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("useddiscounttodiscount")): "");
            discountObject.put("categoryid", (discountRecord.getString(discountRecord.getColumnIndexOrThrow("categoryid")) != null)? discountRecord.getString(discountRecord.getColumnIndexOrThrow("categoryid")): "");
            if (discountRecord.getString(discountRecord.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                discountObject.put("modificationdate", AppUtils.formatDate(0));
            } else {
                discountObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(discountRecord.getString(discountRecord.getColumnIndexOrThrow("modificationdate")))));
            }
            String createdDate = discountRecord.getString(discountRecord.getColumnIndexOrThrow("created_date"));
            // A null or "0" created_date falls back to modificationdate. If that fallback is also
            // "0", parsing gives 0 and the output is time zero.
            if (createdDate != null && !createdDate.equals("0")) {
                discountObject.put("created_date", AppUtils.formatDate(Long.parseLong(discountRecord.getString(discountRecord.getColumnIndexOrThrow("created_date")))));
            } else {
                discountObject.put("created_date", AppUtils.formatDate(Long.parseLong(discountRecord.getString(discountRecord.getColumnIndexOrThrow("modificationdate")))));
            }
            if (discountRecord.getString(discountRecord.getColumnIndexOrThrow("sync_date")).equals("0")) {
                discountObject.put("sync_date", AppUtils.formatDate(0));
            } else {
                discountObject.put("sync_date", AppUtils.formatDate(Long.parseLong(discountRecord.getString(discountRecord.getColumnIndexOrThrow("sync_date")))));
            }
            discountObject.put("is_delete", discountRecord.getInt(discountRecord.getColumnIndexOrThrow("isdeleted")));
            discountObject.put("device_id", deviceId);
            if (!companyIds.contains(discountObject.getString("company_id"))) {
                companyIds.add(discountObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return discountObject;
    }



    /**
     * Builds the sync JSON for one tax row, using usedtaxtocompany as the company id. Failures are
     * handled the same way as in toTimeLogJson.
     */
    public JSONObject toTaxJson(Cursor taxRecord) {
        JSONObject taxObject = new JSONObject();

        try {
            taxObject.put("uniqueidentifier", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("pk")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("pk")): "");
            taxObject.put("usedtaxtocompany", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocompany")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocompany")): "");
            taxObject.put("company_id", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocompany")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocompany")): "");
            taxObject.put("usedtaxtocreditnote", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocreditnote")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtocreditnote")): "");
            taxObject.put("usedtaxtoexpense", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoexpense")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoexpense")): "");
            taxObject.put("usedtaxtoinvoice", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoinvoice")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoinvoice")): "");
            taxObject.put("usedtaxtoestimate", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoestimate")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtoestimate")): "");
            taxObject.put("usedtaxtotax", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtotax")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("usedtaxtotax")): "");
            taxObject.put("totaltaxamount", taxRecord.getDouble(taxRecord.getColumnIndexOrThrow("totaltaxamount")));
            taxObject.put("totalontaxamount", taxRecord.getDouble(taxRecord.getColumnIndexOrThrow("totalontaxamount")));
            // The percentagedec column is sent as rate. If AppUtils.isInvalidNumber rejects the
            // value, 0 is sent in its place.
            taxObject.put("rate", AppUtils.isInvalidNumber(taxRecord.getDouble(taxRecord.getColumnIndexOrThrow("percentagedec")))? 0: taxRecord.getDouble(taxRecord.getColumnIndexOrThrow("percentagedec")));
            // The names column is sent under the key name.
            taxObject.put("name", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("names")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("names")): "");
            taxObject.put("taxtype", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("taxtype")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("taxtype")): "");
            taxObject.put("type", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("type")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("type")): "");
            taxObject.put("extra1", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra1")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra1")): "");
            taxObject.put("extra2", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra2")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra2")): "");
            taxObject.put("extra3", (taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra3")) != null)? taxRecord.getString(taxRecord.getColumnIndexOrThrow("extra3")): "");
            if (taxRecord.getString(taxRecord.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                taxObject.put("modificationdate", AppUtils.formatDate(0));
            } else {
                taxObject.put("modificationdate", AppUtils.formatDate(Long.parseLong(taxRecord.getString(taxRecord.getColumnIndexOrThrow("modificationdate")))));
            }
            // Unlike toDiscountJson, a "0" created_date here formats as time zero with no fallback
            // to modificationdate, and a null value throws.
            if (taxRecord.getString(taxRecord.getColumnIndexOrThrow("created_date")).equals("0")) {
                taxObject.put("created_date", AppUtils.formatDate(0));
            } else {
                taxObject.put("created_date", AppUtils.formatDate(Long.parseLong(taxRecord.getString(taxRecord.getColumnIndexOrThrow("created_date")))));
            }
            if (taxRecord.getString(taxRecord.getColumnIndexOrThrow("sync_date")).equals("0")) {
                taxObject.put("sync_date", AppUtils.formatDate(0));
            } else {
                taxObject.put("sync_date", AppUtils.formatDate(Long.parseLong(taxRecord.getString(taxRecord.getColumnIndexOrThrow("sync_date")))));
            }
            taxObject.put("is_delete", taxRecord.getInt(taxRecord.getColumnIndexOrThrow("isdeleted")));
            taxObject.put("device_id", deviceId);
            if (!companyIds.contains(taxObject.getString("company_id"))) {
                companyIds.add(taxObject.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return taxObject;
    }



    /**
     * Reports whether any collected batch still holds entries for the given sync type. Type 1
     * checks every per-table array, type 2 checks only allRecords, and any other type always
     * returns false. A null array counts as empty.
     */
    public boolean hasPendingData(int syncType) {
        if (syncType == 1) {
            for (JSONArray rows : Arrays.asList(companies, categories, creditNotes, estimates, expenses, invoices, customers, projectTaskLines,
                    timeLogs, paymentAccounts, inventoryItems, payments, taxes, companyDuplicates, expenseCategories, settings,
                    secondarySettings, projectTaskItems, itemDuplicates, projects, projectTasks)) {
                if (rows != null && rows.length() > 0) return true;
            }
            if (companiesArray != null && companiesArray.length() > 0) {
                return true;
            }

            if (categoriesInfo != null && categoriesInfo.length() > 0) {
                return true;
            }

            if (deletedRecords != null && deletedRecords.length() > 0) {
                return true;
            }

            if (pendingTaxLinks != null && pendingTaxLinks.length() > 0) {
                return true;
            }

            if (pendingDiscountLinks != null && pendingDiscountLinks.length() > 0) {
                return true;
            }

            if (contactRecords != null && contactRecords.length() > 0) {
                return true;
            }

            if (attachmentRecords != null && attachmentRecords.length() > 0) {
                return true;
            }

            if (attachmentsArray != null && attachmentsArray.length() > 0) {
                return true;
            }

            if (pendingCategories != null && pendingCategories.length() > 0) {
                return true;
            }

            if (expenseRecords != null && expenseRecords.length() > 0) {
                return true;
            }

            if (creditNotesInfo != null && creditNotesInfo.length() > 0) {
                return true;
            }

            if (paymentRecords != null && paymentRecords.length() > 0) {
                return true;
            }

            if (estimatesInfo != null && estimatesInfo.length() > 0) {
                return true;
            }

            if (estimateRecords != null && estimateRecords.length() > 0) {
                return true;
            }

            if (pendingTaxes != null && pendingTaxes.length() > 0) {
                return true;
            }

            if (pendingLogs != null && pendingLogs.length() > 0) {
                return true;
            }

            if (newItemsInfo != null && newItemsInfo.length() > 0) {
                return true;
            }

            if (settingsInfo != null && settingsInfo.length() > 0) {
                return true;
            }

            if (addressRecords != null && addressRecords.length() > 0) {
                return true;
            }

            if (pendingItems != null && pendingItems.length() > 0) {
                return true;
            }

            if (invoicesArray != null && invoicesArray.length() > 0) {
                return true;
            }

            // Last check for type 1. If none of the arrays above have entries, the result depends
            // only on deletionRecords.
            return deletionRecords != null && deletionRecords.length() > 0;
        } else if (syncType == 2) {
            return allRecords != null && allRecords.length() > 0;
        } else {
            return false;
        }
    }



    @Override
    public ListenableWorker.Result doWork() {
        imageLoader = new ImageLoader(context, this);
        pendingIds = new ArrayList<>();

        String url = getInputData().getString("url");
        int requestId = getInputData().getInt("requestId", 0);

        // Only requestId 101 starts a sync. Any other id returns Result.failure() at once without doing any
        // work.
        if (requestId == 101) {
            try {
                handleSyncAction(url, requestId);
            } catch (Exception e) {
                Log.e("WorkManager", "Error");
            }
            Log.e("WorkManager", "Download");
        } else {
            return ListenableWorker.Result.failure();
        }

        return ListenableWorker.Result.success();
    }



    public void uploadRequest(final JSONObject json, final int type) {

        String url = ApiUrls.UPLOAD_URL;
        Gson gson = new Gson();
        long system1 = System.currentTimeMillis();
        SimpleDateFormat fmtOut = new SimpleDateFormat("HH:mm:ss.SSS");
        String workingTime = fmtOut.format(System.currentTimeMillis());

        com.android.volley.Request<String> jsonObjReq = new com.android.volley.toolbox.StringRequest(1, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String s = CryptoUtils.decrypt("YOUR_SERVER_KEY", jsonObject.getString("response"));
                    JSONObject jsonResponse = new JSONObject(s);
                    Log.e("UploadResponse", s);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }

                // Type 1 is the record upload chain. While any type-1 batch list still holds
                // entries, the next batch is sent. Once all are empty, records are loaded and
                // split into batches again.
                if (type == 1) {
                    if (hasPending(1)) {
                        sendNextBatch();
                    } else {
                        loadAndBatchRecords();
                    }
                } else if (type == 2) {
                    // Type 2 is the image chain (batchListK). The download step runs only after the
                    // last image batch has been acknowledged.
                    if (batchListK.size() == 0) {
                        // Progress is fixed at 50 here, at the point where the upload half ends
                        // and the download half begins.
                        AppConstants.syncPercentage = 50;// update progress
                        Intent intent = new Intent("REFRESH_DATA");
                        intent.setPackage(MyWorkManager.this.getApplicationContext().getPackageName());
                        intent.putExtra("Percentage", AppConstants.syncPercentage + "%");
                        Intent showProgressIntent = new Intent("SHOW_PROGRESS");
                        showProgressIntent.setPackage(MyWorkManager.this.getApplicationContext().getPackageName());
                        showProgressIntent.putExtra("syncStatus", true);
                        showProgressIntent.putExtra("isUpdateSync", true);
                        context.sendBroadcast(intent);
                        context.sendBroadcast(showProgressIntent);
                        Log.e("zxczxc", "Upload Done");
                        // The download request is built here, inside the upload callback, so it
                        // can only begin after the upload side has finished.
                        new PermissionSync(MyWorkManager.this.getApplicationContext(), false, new PermissionSync.ResponseCallback() {
                            @Override
                            public void onResponseResult(int status, String msg) {
                                // An empty URL string goes into buildSyncParams together with
                                // offset 0 once the download completes.
                                buildSyncParams(0, "");
                            }
                        });
                    } else {
                        // more image batches are still waiting to be sent
                        sendBatchProgress();
                    }

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // Any upload error resets the sync and stops the animation. It then reports
                // progress 8, which also clears AppConstants.isSyncRunning in updateProgress.
                AppUtils.handleRequestError(error, MyWorkManager.this.getApplicationContext());
                AppUtils.resetSync(MyWorkManager.this.getApplicationContext());
                Intent broadcastIntent = new Intent("REFRESH_DATA");
                broadcastIntent.setPackage(MyWorkManager.this.getApplicationContext().getPackageName());
                broadcastIntent.putExtra("Animation", "stop");
                context.sendBroadcast(broadcastIntent);
                updateProgress(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> stringStringHashMap = AppUtils.getRequestHeaders(MyWorkManager.this.getApplicationContext());
                // Turns the list into a comma-separated header value with no spaces. For example,
                // [a1, b2] prints as "[a1, b2]" and becomes "a1,b2". Spaces inside an id are
                // removed as well.
                String ids = companyIds.toString()
                        .replace("[", "") // remove opening bracket
                        .replace("]", "")
                        .replace(" ", "");
                stringStringHashMap.put("company_ids", ids);
                return stringStringHashMap;
            }

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                try {
                    String encryptedData = CryptoUtils.encrypt("YOUR_SERVER_KEY", json.toString());
                    // lastRequest always holds the encrypted body of the most recent request built
                    // by this worker. Each new request overwrites it.
                    lastRequest = encryptedData;
                    params.put("request", encryptedData);
                } catch (Exception e) {
                }
                return params;
            }
        };
        jsonObjReq.setShouldCache(false);
        jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(400000, 1, 1.0f));
        FabricCrashlytics.getInstance().addToRequestQueue(jsonObjReq, "req_login");
    }



    /**
     * Never returns null. A missing key, or a value that is not an array, gives an empty
     * JSONArray.
     */
    public JSONArray optArray(JSONObject object, String key) {
        JSONArray array;
        try {
            array = object.has(key) ? object.getJSONArray(key) : new JSONArray();
        } catch (Exception e) {
            array = new JSONArray();
        }
        return array;
    }



    /**
     * A null or zero-length logo blob gives back an empty FileData with no owner or file name set.
     */
    public FileData buildLogoFile(Cursor cursor) {
        FileData fileData = new FileData();
        if (cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo")) == null)
            return fileData;
        byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo"));
        if (blob.equals("") || cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo")).length <= 0)
            return fileData;
        // The owner falls back to "0" when no current_user_id is stored.
        fileData.setOwner_id(prefs.getString("current_user_id", "0"));
        // The file name comes from the row's pk. For example, pk "12" gives "12_logo.png". A null
        // pk gives an empty name.
        fileData.setFile_name(cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) + "_logo.png" : "");
        fileData.setUniqueidentifier(cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
        return fileData;
    }



    public FileData buildImageFile(Cursor cursor) {
        FileData fileData = new FileData();
        if (cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata")) == null)
            return fileData;
        byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata"));
        // A blob of length 0 or 1 is treated as having no image, so a single-byte blob is skipped.
        if (blob.equals("") || cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata")).length <= 1)
            return fileData;
        DbColumns.ColumnNames columnNames = DbColumns.COLUMNS;
        // A created-user id of 0 means no creator was recorded. In that case the current user id
        // from prefs is used.
        if (String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(columnNames.createdUserIdColumn()))).equalsIgnoreCase("0"))
            fileData.setOwner_id(prefs.getString("current_user_id", "0"));
        else
            fileData.setOwner_id(String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(columnNames.createdUserIdColumn()))));

        fileData.setUniqueidentifier(cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");

        // The file name depends on the type column. Types 1 and 2 give "<pk>_sign1.png" or
        // "<pk>_sign2.png", 3 gives "<pk>_template", 4 gives "<pk>_attachment" and 5 gives
        // "<pk>_item". Any other type leaves the file name unset.
        if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("1") ||
                cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("2")) {

            fileData.setFile_name(
                    cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk"))
                            + "_sign" + cursor.getString(cursor.getColumnIndexOrThrow("type")) + ".png" : "");

        } else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("3")) {
            fileData.setFile_name(
                    cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk"))
                            + "_template" : "");
        } else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("4")) {
            fileData.setFile_name(
                    cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk"))
                            + "_attachment" : "");
        } else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("5")) {
            fileData.setFile_name(
                    cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk"))
                            + "_item" : "");
        }
        return fileData;
    }



    public void sendRequest(final HashMap<String, Object> json) {

        String URL = ApiUrls.SYNC_URL;
        AppUtils.logDebug("calling", URL);

        long system1 = System.currentTimeMillis();
        // The flag stays true until one of the two callbacks below clears it.
        AppConstants.isRequestRunning = true;
        SimpleDateFormat fmtOut = new SimpleDateFormat("HH:mm:ss.SSS");
        String workingTime = fmtOut.format(System.currentTimeMillis());

        com.android.volley.Request<String> jsonObjReq = new com.android.volley.toolbox.StringRequest(1, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The flag is cleared before the response is parsed, so it is false even when
                // parsing fails.
                AppConstants.isRequestRunning = false;
                JSONObject j = null;
                String s = "";
                try {
                    j = new JSONObject(response);
                    try {
                        s = CryptoUtils.decrypt("YOUR_SERVER_KEY", j.getString("response"));
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If the JSON parse or the decryption fails, s is still "" and ResponseTask
                // receives that empty string.
                new ImageDecodeTask().execute(s);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // This mirrors the upload error path: the flag is cleared, the sync is reset, the
                // animation is stopped and progress 8 is reported.
                AppConstants.isRequestRunning = false;
                AppUtils.handleRequestError(error, MyWorkManager.this.getApplicationContext());
                AppUtils.resetSync(MyWorkManager.this.getApplicationContext());
                Intent broadcastIntent = new Intent("REFRESH_DATA");
                broadcastIntent.setPackage(MyWorkManager.this.getApplicationContext().getPackageName());
                broadcastIntent.putExtra("Animation", "stop");
                context.sendBroadcast(broadcastIntent);
                updateProgress(View.GONE);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                try {
                    AppUtils.logDebug("calling", "\n" + new JSONObject(AppUtils.getRequestHeaders(MyWorkManager.this.getApplicationContext())).toString(2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The headers are fetched a second time here. The copy built above is only used
                // for logging.
                return AppUtils.getRequestHeaders(MyWorkManager.this.getApplicationContext());
            }
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                try {
                    // The same key and the same "request" parameter name are used as in
                    // uploadRequest.
                    String encryptedData = CryptoUtils.encrypt("YOUR_SERVER_KEY", new JSONObject(json).toString());
                    lastRequest = encryptedData;
                    params.put("request", encryptedData);
                    AppUtils.logDebug("calling", "\n" + new JSONObject(json).toString(2) + "\n" + new JSONObject(params).toString(2));
                } catch (Exception e) {
                }
                return params;
            }
        };
        jsonObjReq.setShouldCache(false);
        jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(400000, 1, 1.0f));
        FabricCrashlytics.getInstance().addToRequestQueue(jsonObjReq, "req_login");
    }



    /**
     * UPDATE_PROGRESS is always broadcast with the progress bar's visibility. View.VISIBLE marks
     * the sync as running and sends no SHOW_PROGRESS. Any other value marks it stopped and
     * broadcasts syncStatus false.
     */
    public void updateProgress(int visibility) {
        Intent broadcastIntent1 = new Intent("UPDATE_PROGRESS");
        broadcastIntent1.setPackage(getApplicationContext().getPackageName());
        broadcastIntent1.putExtra("updateProgress", visibility);
        context.sendBroadcast(broadcastIntent1);

        Intent broadcastIntent = new Intent("SHOW_PROGRESS");
        broadcastIntent.setPackage(getApplicationContext().getPackageName());
        if (visibility == View.VISIBLE) {
            AppConstants.isSyncRunning = true;
        } else {
            AppConstants.isSyncRunning = false;
            broadcastIntent.putExtra("syncStatus", false);
            context.sendBroadcast(broadcastIntent);
        }
    }



    /**
     * Task 1 covers every upload batch list. Task 2 covers only the image batches. A list that
     * was never created counts as empty, and any other taskId returns false.
     */
    public boolean hasPending(int taskId) {
        if (taskId == 1) {
            for (ArrayList<JSONArray> batches : Arrays.asList(creditNoteBatches, projectTaskLineBatches, paymentAccountBatches, inventoryBatches,
                    companyDuplicateBatches, expenseCategoryBatches, settingBatches, secondarySettingBatches, projectTaskItemBatches,
                    itemDuplicateBatches, deletedRecordBatches, projectTaskBatches)) {
                if (batches != null && batches.size() > 0) return true;
            }
            if (companyBatches != null && companyBatches.size() > 0) return true;
            if (customerBatches != null && customerBatches.size() > 0) return true;
            if (paymentBatches != null && paymentBatches.size() > 0) return true;
            if (taxBatches != null && taxBatches.size() > 0) return true;
            if (projectBatches != null && projectBatches.size() > 0) return true;
            if (employeeBatches != null && employeeBatches.size() > 0) return true;
            if (attachmentBatches != null && attachmentBatches.size() > 0) return true;
            if (templateBatches != null && templateBatches.size() > 0) return true;
            if (taskBatches != null && taskBatches.size() > 0) return true;
            if (categoryBatches != null && categoryBatches.size() > 0) return true;
            if (itemBatches != null && itemBatches.size() > 0) return true;
            if (invoiceBatches != null && invoiceBatches.size() > 0) return true;
            if (timeLogBatches != null && timeLogBatches.size() > 0) return true;
            if (vendorBatches != null && vendorBatches.size() > 0) return true;
            if (estimateBatches != null && estimateBatches.size() > 0) return true;
            if (productBatches != null && productBatches.size() > 0) return true;
            if (bankQueue != null && bankQueue.size() > 0) return true;
            if (expenseBatches != null && expenseBatches.size() > 0) return true;
            if (addressBatches != null && addressBatches.size() > 0) return true;
            if (contactBatches != null && contactBatches.size() > 0) return true;
            if (noteBatches != null && noteBatches.size() > 0) return true;
            if (imageBatches != null && imageBatches.size() > 0) return true;
        } else if (taskId == 2) {
            if (batchListK != null && batchListK.size() > 0) return true;
        }
        return false;
    }



    @Override
    public void onSyncResponse(String syncResponse, int status) {
        // Only status 1 with a non-empty body is handled. Anything else is ignored, and no upload
        // follows.
        if (status == 1 && syncResponse.length() > 0) {
            try {
                JSONObject masterJson = new JSONObject(syncResponse);
                // Nothing happens unless the server status is 200 and a data object is present.
                if (masterJson.has("status") && masterJson.getInt("status") == 200) {
                    if (masterJson.has("data")) {
                        JSONObject dataObj = masterJson.getJSONObject("data");
                        if (dataObj.has("companiesinfo")) {
                            JSONArray companiesInfo = optArray(dataObj, "companiesinfo");
                            for (int i = 0; i < companiesInfo.length(); i++) {
                                JSONObject companyObj = companiesInfo.getJSONObject(i);
                                // Both maps are keyed by uniqueidentifier, so a later entry with
                                // the same id replaces an earlier one. A missing key makes
                                // getString throw, which skips the remaining entries and
                                // uploadAllRecords.
                                apiUploadUrls.put(companyObj.getString("uniqueidentifier"),
                                        companyObj.getString("api_upload_url"));
                                fileUploadUrls.put(companyObj.getString("uniqueidentifier"),
                                        companyObj.getString("file_upload_url"));

                            }
                        }
                        if (dataObj.has("imageinfo")) {
                            JSONArray imageInfo = optArray(dataObj, "imageinfo");
                            for (int j = 0; j < imageInfo.length(); j++) {
                                JSONObject imageObj = imageInfo.getJSONObject(j);
                                apiUploadUrls.put(imageObj.getString("uniqueidentifier"),
                                        imageObj.getString("api_upload_url"));
                                fileUploadUrls.put(imageObj.getString("uniqueidentifier"),
                                        imageObj.getString("file_upload_url"));
                            }
                        }
                        if (dataObj.has("newiteminfo")) {
                            JSONArray newItemInfo = optArray(dataObj, "newiteminfo");
                            for (int k = 0; k < newItemInfo.length(); k++) {
                                JSONObject newItemObj = newItemInfo.getJSONObject(k);
                                apiUploadUrls.put(newItemObj.getString("uniqueidentifier"),
                                        newItemObj.getString("api_upload_url"));
                                fileUploadUrls.put(newItemObj.getString("uniqueidentifier"),
                                        newItemObj.getString("file_upload_url"));
                            }
                        }
                        // The upload starts only after all three URL lists have been read. Records
                        // can then find their upload URLs by id.
                        uploadAllRecords();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Null string columns become "" in the JSON. An exception partway through is swallowed, and
     * the partly filled object is still returned.
     */
    public JSONObject buildActionLogJson(Cursor cursor) {
        JSONObject object = new JSONObject();
        try {
            object.put("uniqueidentifier",
                    cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            DbColumns.ColumnNames columnNames = DbColumns.COLUMNS;
            object.put("company_id",
                    cursor.getString(cursor.getColumnIndexOrThrow(columnNames.companyIdColumn())) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow(columnNames.companyIdColumn())) : "");
            object.put("action_uniqueidentifier",
                    cursor.getString(cursor.getColumnIndexOrThrow(columnNames.actionUniqueIdColumn())) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow(columnNames.actionUniqueIdColumn())) : "");
            object.put("module", cursor.getInt(cursor.getColumnIndexOrThrow(columnNames.moduleColumn())));
            object.put("operation", cursor.getInt(cursor.getColumnIndexOrThrow(columnNames.operationColumn())));
            object.put("extra1",
                    cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            object.put("extra2",
                    cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            object.put("extra3",
                    cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            object.put("name",
                    cursor.getString(cursor.getColumnIndexOrThrow(columnNames.nameColumn())) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow(columnNames.nameColumn())) : "");
            object.put("people_id",
                    cursor.getString(cursor.getColumnIndexOrThrow(columnNames.peopleIdColumn())) != null
                            ? cursor.getString(cursor.getColumnIndexOrThrow(columnNames.peopleIdColumn())) : "");
            object.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            object.put("info", cursor.getString(cursor.getColumnIndexOrThrow(columnNames.infoColumn())));
            String createdDate = cursor.getString(cursor.getColumnIndexOrThrow(columnNames.createdDateColumn()));
            // A null or "0" creation date is replaced by the current time.
            if (createdDate != null && !createdDate.equals("0")) {
                object.put("created_date",
                        AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            } else {
                object.put("created_date", AppUtils.formatDateTime(Calendar.getInstance().getTimeInMillis()));
            }
            // A modification date of "0" is sent as the formatted value of epoch 0 rather than the
            // current time.
            if (cursor.getString(cursor.getColumnIndexOrThrow(columnNames.modificationDateColumn())).equals("0")) {
                object.put("modificationdate", AppUtils.formatDateTime(0L));
            } else {
                object.put("modificationdate",
                        AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(columnNames.modificationDateColumn())))));
            }
            // deviceId is "" unless it was set before this call.
            object.put("device_id", deviceId);
            object.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(columnNames.createdUserIdColumn())));
            // collect every company touched so it can be sent in the request headers
            if (!companyIds.contains(object.getString("company_id"))) {
                companyIds.add(object.getString("company_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }



    /**
     * Builds the upload JSON for one category row at the cursor's current position. Any exception
     * is swallowed, so the caller may receive a partly filled object.
     */
    public JSONObject categoryToJson(Cursor cursor) {

        JSONObject jsonObject = new JSONObject();


        try {

            // Dates are stored as epoch strings with "0" meaning unset; "0" is sent as
            // formatTimestamp(0), otherwise the string is parsed as a long. A null column value
            // throws on equals, and every later field of this record is then left out.
            if(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date",  AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            jsonObject.put("categorytonewitem", cursor.getString(cursor.getColumnIndexOrThrow("categorytonewitem")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("categorytonewitem")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            
            if(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("modificationdate",  AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            // The non-zero test picks the same value either way; a null column reads as 0 through
            // getInt.
            jsonObject.put("parentid", cursor.getInt(cursor.getColumnIndexOrThrow("parentid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("parentid")) : 0);

            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.PaymentMethodColumns.getCreatedUserIdColumn())) );

            jsonObject.put("categorytoexpense", cursor.getString(cursor.getColumnIndexOrThrow("categorytoexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("categorytoexpense")) : "");
            jsonObject.put("name", cursor.getString(cursor.getColumnIndexOrThrow("name")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("name")) : "");
            
            if(cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                jsonObject.put("created_date", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("created_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            jsonObject.put("mainid", cursor.getInt(cursor.getColumnIndexOrThrow("mainid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("mainid")) : 0);
            jsonObject.put("categorytocompany", cursor.getString(cursor.getColumnIndexOrThrow("categorytocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("categorytocompany")) : "");
            // company_id repeats categorytocompany so every record type exposes its company under
            // the same key.
            jsonObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("categorytocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("categorytocompany")) : "");
            // Keeps companyIds free of duplicates; an empty string is added too when
            // categorytocompany is null, since the put above falls back to "".
            if(!companyIds.contains(jsonObject.getString("company_id")))
                companyIds.add(jsonObject.getString("company_id"));
            // device_id is put last, so any earlier failure leaves it out of the record.
            jsonObject.put("device_id", deviceId);

        } catch (Exception e) {

        }
        return jsonObject;
    }



    /**
     * Builds the upload JSON for one company row; also saves the logo locally and may start an
     * image upload as side effects. Exceptions are printed and the partial object is returned.
     */
    public JSONObject companyToJson(Cursor cursor) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("country", cursor.getString(cursor.getColumnIndexOrThrow("country")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("country")) : "");
            jsonObject.put("paypalemail", cursor.getString(cursor.getColumnIndexOrThrow("paypalemail")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paypalemail")) : "");
            jsonObject.put("vatno", cursor.getString(cursor.getColumnIndexOrThrow("vatno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("vatno")) : "");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");

            jsonObject.put("phno", cursor.getString(cursor.getColumnIndexOrThrow("phno")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("phno")) : "");
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));

            // Writes the logo bytes through AppUtils.saveBytes before the URL checks; comparing a
            // byte array with "" via equals is never true, so only the null check decides whether
            // this runs.
            if(cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo")) != null && !cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo")).equals(""))
                AppUtils.saveBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo")), 0);
            // companylogo defaults to "" and is replaced only when apiUploadUrls has an entry
            // keyed by this company's uniqueidentifier; apiUploadUrls and fileUploadUrls must be
            // set before this method runs or the containsKey calls throw and the rest of the
            // record is skipped.
            jsonObject.put("companylogo", "");
            if(apiUploadUrls.containsKey(jsonObject.getString("uniqueidentifier"))) {
                jsonObject.put("companylogo", apiUploadUrls.get(jsonObject.getString("uniqueidentifier")));
            }
            // When fileUploadUrls holds this company's id, the logo blob is decoded and handed to
            // BitmapSaveTask with that URL and a name of the form "<pk>_logo.png", e.g. pk "A1"
            // gives "A1_logo.png". A blob that fails to decode yields a null bitmap and nothing is
            // sent; a null blob throws on imageBytes.length.
            if(fileUploadUrls.containsKey(jsonObject.getString("uniqueidentifier"))) {
                String logoName = jsonObject.getString("uniqueidentifier") + "_logo.png";
                byte[] imageBytes = cursor.getBlob(cursor.getColumnIndexOrThrow("companylogo"));
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if(bitmap != null) {
                    new BitmapSaveTask(bitmap).execute(String.valueOf(bitmap), fileUploadUrls.get(jsonObject.getString("uniqueidentifier")), logoName);
                }
            }

            jsonObject.put("state", cursor.getString(cursor.getColumnIndexOrThrow("state")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("state")) : "");
            jsonObject.put("zip", cursor.getString(cursor.getColumnIndexOrThrow("zip")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("zip")) : "");
            if(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            jsonObject.put("emailcc", cursor.getString(cursor.getColumnIndexOrThrow("emailcc")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("emailcc")) : "");
            jsonObject.put("isselected", cursor.getInt(cursor.getColumnIndexOrThrow("isselected")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("isselected")) : 0);
            jsonObject.put("dicountonline", cursor.getInt(cursor.getColumnIndexOrThrow("dicountonline")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("dicountonline")) : 0);
            // The JSON key is "currencylocale" while the column read is "currencylocal".
            jsonObject.put("currencylocale", cursor.getString(cursor.getColumnIndexOrThrow("currencylocal")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("currencylocal")) : "");
            // isEmptyAmount decides when the stored double is sent as 0 instead of its value.
            jsonObject.put("defaulthourrate", AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("defaulthourrate"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("defaulthourrate")));
            // Unlike the other text fields, a null custsign falls back to "0" rather than "".
            jsonObject.put("custsign", cursor.getString(cursor.getColumnIndexOrThrow("custsign")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("custsign")) : "0");
            jsonObject.put("estimatenotes", cursor.getString(cursor.getColumnIndexOrThrow("estimatenotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatenotes")) : "");
            jsonObject.put("finacialyear", cursor.getInt(cursor.getColumnIndexOrThrow("finacialyear")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("finacialyear")) : 0);
            jsonObject.put("dateformate", cursor.getString(cursor.getColumnIndexOrThrow("dateformate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("dateformate")) : "");


            jsonObject.put("ponotes", cursor.getString(cursor.getColumnIndexOrThrow("ponotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("ponotes")) : "");
            jsonObject.put("city", cursor.getString(cursor.getColumnIndexOrThrow("city")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("city")) : "");
            jsonObject.put("invoicesnotes", cursor.getString(cursor.getColumnIndexOrThrow("invoicesnotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicesnotes")) : "");
            jsonObject.put("creditnotes", cursor.getString(cursor.getColumnIndexOrThrow("creditnotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("creditnotes")) : "");
            jsonObject.put("street1", cursor.getString(cursor.getColumnIndexOrThrow("street1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("street1")) : "");
            jsonObject.put("street2", cursor.getString(cursor.getColumnIndexOrThrow("street2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("street2")) : "");
            jsonObject.put("email", cursor.getString(cursor.getColumnIndexOrThrow("email")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("email")) : "");
            jsonObject.put("address", cursor.getString(cursor.getColumnIndexOrThrow("address")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("address")) : "");
            if(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            // The company name is read from the column "names" but sent under the key "name".
            jsonObject.put("name", cursor.getString(cursor.getColumnIndexOrThrow("names")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("names")) : "");
            jsonObject.put("currentselectedtemplate", cursor.getString(cursor.getColumnIndexOrThrow("currentselectedtemplate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("currentselectedtemplate")) : "");
            jsonObject.put("emailbcc", cursor.getString(cursor.getColumnIndexOrThrow("emailbcc")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("emailbcc")) : "");
            // formatTimestamp is called with created_date parsed as a long; a non-numeric or null
            // created_date throws here, skipping creationdate and device_id.
            jsonObject.put("creationdate", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))) != null ? AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))) : "0");
            jsonObject.put("device_id", deviceId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



    /**
     * Builds the upload JSON for one credit note row; exceptions are swallowed and the partial
     * object is returned.
     */
    public JSONObject creditNoteToJson(Cursor cursor) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("discountvalue", cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) : "");
            jsonObject.put("invoicestatus", cursor.getString(cursor.getColumnIndexOrThrow("invoicestatus")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("invoicestatus")) : "");
            jsonObject.put("notes", cursor.getString(cursor.getColumnIndexOrThrow("notes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("notes")) : "");
            // selectedcurrency defaults to "en_US" when null, where other text fields default to
            // "".
            jsonObject.put("selectedcurrency", cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) : "en_US");
            jsonObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            jsonObject.put("selectedtemplate", cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) : "");
            jsonObject.put("discount", cursor.getString(cursor.getColumnIndexOrThrow("discount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discount")) : "");
            jsonObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            jsonObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            jsonObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            jsonObject.put("ispaypalpayment", cursor.getInt(cursor.getColumnIndexOrThrow("ispaypalpayment")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("ispaypalpayment")) : 0);
            jsonObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            jsonObject.put("type", cursor.getInt(cursor.getColumnIndexOrThrow("type")));
            jsonObject.put("ammountpaid", AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid")));
            jsonObject.put("taxvalue", cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) : "");
            jsonObject.put("totaltaxamount", cursor.getDouble(cursor.getColumnIndexOrThrow("totaltaxamount")));
            jsonObject.put("number", cursor.getString(cursor.getColumnIndexOrThrow("number")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("number")) : "");
            jsonObject.put("total", AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("total")));
            // entrydate is formatted as a date in the "UTC" zone rather than as a timestamp;
            // parsing is done twice, and a non-numeric value throws.
            jsonObject.put("entrydate", (AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))), "UTC")) != null ? AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))), "UTC") : "0");
            jsonObject.put("terms", cursor.getString(cursor.getColumnIndexOrThrow("terms")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("terms")) : "");
            // The JSON key is "ammountdue" while the column read is "ammuntdue".
            jsonObject.put("ammountdue", AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("ammuntdue"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("ammuntdue")));

            if(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                jsonObject.put("sync_date", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            jsonObject.put("creditheader", cursor.getString(cursor.getColumnIndexOrThrow("creditheader")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("creditheader")) : "");
            jsonObject.put("discountdec", AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec"))) ? 0 : cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec")));
            jsonObject.put("credittousedtax", cursor.getString(cursor.getColumnIndexOrThrow("credittousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("credittousedtax")) : "");
            jsonObject.put("credittopeople", cursor.getString(cursor.getColumnIndexOrThrow("credittopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("credittopeople")) : "");

            if(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                jsonObject.put("modificationdate", AppUtils.formatTimestamp(0));
            } else {
                jsonObject.put("modificationdate", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }

            jsonObject.put("creditnoteid", cursor.getInt(cursor.getColumnIndexOrThrow("creditnoteid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("creditnoteid")) : 0);
            jsonObject.put("folder", cursor.getString(cursor.getColumnIndexOrThrow("folder")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("folder")) : "");
            jsonObject.put("isrecurring", cursor.getInt(cursor.getColumnIndexOrThrow("isrecurring")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("isrecurring")) : 0);
            jsonObject.put("pono", cursor.getString(cursor.getColumnIndexOrThrow("pono")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pono")) : "");

            jsonObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.PaymentMethodColumns.getCreatedUserIdColumn())) );

            jsonObject.put("duedate", cursor.getString(cursor.getColumnIndexOrThrow("duedate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("duedate")) : "");
            jsonObject.put("subtotal", !AppUtils.isEmptyAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal"))) ? cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal")) : 0 );
            // Unlike sync_date and modificationdate, created_date has no "0" branch and is always
            // parsed as a long.
            jsonObject.put("created_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))) != null ? AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))) : "0");
            jsonObject.put("status", cursor.getString(cursor.getColumnIndexOrThrow("status")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("status")) : "");

            // company_id is looked up through dbHelper from the "creditnoteinfo" table using the
            // credittopeople value already put above, so this line must stay after the
            // credittopeople put; if that put was skipped by an earlier exception, getString
            // throws here and the record is returned without company_id or device_id.
            jsonObject.put("company_id", dbHelper.getCompanyId("creditnoteinfo", jsonObject.getString("credittopeople"), 0));
            if(!companyIds.contains(jsonObject.getString("company_id")))
                companyIds.add(jsonObject.getString("company_id"));
            jsonObject.put("device_id", deviceId);

        } catch (Exception e) {

        }
        return jsonObject;
    }



	/**
	 * Wraps each table's array under the key the backup format expects. A null array leaves its
	 * key out, because org.json removes a key whose value is null.
	 */
	public JSONObject toBackupJson(JSONArray companyInfos, JSONArray categoryInfos, JSONArray creditnoteInfos,
								   JSONArray estimateInfos, JSONArray expenseinfos, JSONArray invoiceInfos,
								   JSONArray peopleInfos, JSONArray tasknlineinfo, JSONArray projectInfos,
								   JSONArray taskInfos, JSONArray timeloginfos, JSONArray itemline_infos,
								   JSONArray newitem_infos, JSONArray payment_infos, JSONArray tax_infos,
								   JSONArray images_info, JSONArray usedtax_info, JSONArray title_info,
								   JSONArray appsettings_info,JSONArray discount_info,
								   JSONArray used_discount_info,JSONArray activitylog_info,JSONArray paymentMethodInfo) {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("companiesinfo",companyInfos);
			jsonObject.put("categoryinfo", categoryInfos);
			jsonObject.put("creditnoteinfo", creditnoteInfos);
			jsonObject.put("estimateinfo",estimateInfos);
			jsonObject.put("expenseinfo", expenseinfos);
			jsonObject.put("invoiceinfo",invoiceInfos);
			jsonObject.put("people", peopleInfos);
			jsonObject.put("tasklineinfo",tasknlineinfo);
			jsonObject.put("projectinfo", projectInfos);
			jsonObject.put("taskinfo",taskInfos);
			jsonObject.put("timeloginfo", timeloginfos);
			jsonObject.put("itemlineinfo", itemline_infos);
			jsonObject.put("newiteminfo", newitem_infos);
			jsonObject.put("paymentinfo", payment_infos);
			jsonObject.put("taxinfo", tax_infos);
			jsonObject.put("imageinfo", images_info);
			jsonObject.put("usedtaxinfo", usedtax_info);
			jsonObject.put("titleinfo", title_info);
			jsonObject.put("app_settings",appsettings_info);
			jsonObject.put("discountinfo",discount_info);
			jsonObject.put("useddiscountinfo",used_discount_info);
			jsonObject.put("activity_log",activitylog_info);
			jsonObject.put("paymentmethods", paymentMethodInfo);

		} catch (JSONException e) {
			// Only a JSONException from put is caught; the object is returned with whatever keys
			// were added before it.
			e.printStackTrace();
		}

		return jsonObject;
	}




	/**
	 * Serializes one settings row at the cursor's current position; the caller owns positioning
	 * and closing the cursor.
	 */
	public JSONObject toSettingJson(Cursor cursor) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("uniqueidentifier",cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
			jsonObject.put("name",cursor.getString(cursor.getColumnIndexOrThrow("name")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("name")) : "");
			jsonObject.put("value",cursor.getString(cursor.getColumnIndexOrThrow("value")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("value")) : "");
			jsonObject.put("type",cursor.getString(cursor.getColumnIndexOrThrow("type")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("type")) : "");
			jsonObject.put("extra1",cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
			jsonObject.put("extra2",cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
			jsonObject.put("extra3",cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");

			jsonObject.put("discounttocompany",cursor.getString(cursor.getColumnIndexOrThrow("discounttocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discounttocompany")) : "");
			// "company_id" is filled from the "discounttocompany" column, so both keys always
			// carry the same value.
			jsonObject.put("company_id",cursor.getString(cursor.getColumnIndexOrThrow("discounttocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discounttocompany")) : "");
			// A null "modificationdate" makes equals throw here, so that column must be non-null
			// for the row to serialize past this point.
			if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
				jsonObject.put("modificationdate",AppUtils.formatTimestamp(0L));
			} else {
				jsonObject.put("modificationdate",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
			}
			jsonObject.put("created_user_id",cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.PaymentMethodColumns.createdUserIdColumn())));
			// Records without a creation date fall back to their modification date
			if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")) == null || cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
				// The fallback parses "modificationdate", so a row with no creation date and a
				// non-numeric modification date fails here with a NumberFormatException.
				jsonObject.put("created_date",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
			}else{
				jsonObject.put("created_date",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
			}
			// The literal "0" is treated as an unset sync date and formatted as timestamp zero
			// rather than parsed.
			if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
				jsonObject.put("sync_date",AppUtils.formatTimestamp(0L));
			} else {
				jsonObject.put("sync_date", AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
			}
			jsonObject.put("is_delete",cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
			// deviceId starts empty, so rows serialized before it is assigned carry an empty
			// device id.
			jsonObject.put("device_id",deviceId);
			// The same company id is recorded once however many rows reference it; contains on an
			// ArrayList scans the whole list each time.
			if (!companyIds.contains(jsonObject.getString("company_id"))){
				companyIds.add(jsonObject.getString("company_id"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject;
	}




	/**
	 * Serializes one estimate row at the cursor's current position and resolves its company
	 * through the database helper.
	 */
	public JSONObject toEstimateJson(Cursor cursor) {
		JSONObject jsonObject = new JSONObject();
		try {
			// Missing discount values default to "0" rather than the empty string used for most
			// text columns.
			jsonObject.put("discountvalue",cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discountvalue")) : "0");
			jsonObject.put("notes",cursor.getString(cursor.getColumnIndexOrThrow("notes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("notes")) : "");
			// A missing currency defaults to the "en_US" locale code.
			jsonObject.put("selectedcurrency",cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) : "en_US");
			jsonObject.put("estimatetoitemline",cursor.getString(cursor.getColumnIndexOrThrow("estimatetoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetoitemline")) : "");
			jsonObject.put("selectedtemplate",cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedtemplate")) : "");
			jsonObject.put("extra2",cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
			jsonObject.put("discount",cursor.getString(cursor.getColumnIndexOrThrow("discount")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("discount")) : "");
			jsonObject.put("extra3",cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
			jsonObject.put("uniqueidentifier",cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
			jsonObject.put("extra1",cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
			// The conditional yields the column's int value in every case, including when it is 0.
			jsonObject.put("type",cursor.getInt(cursor.getColumnIndexOrThrow("type")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("type")) : 0);
			jsonObject.put("is_delete",cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
			// Values that AppUtils.isInvalidNumber flags are sent as 0.0; JSONObject.put also
			// throws on NaN and infinite doubles, which would otherwise abort the row.
			jsonObject.put("amointpaid",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndexOrThrow("ammountpaid")));
			jsonObject.put("taxvalue",cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("taxvalue")) : "");
			jsonObject.put("totaltaxamount",cursor.getDouble(cursor.getColumnIndexOrThrow("totaltaxamount")));
			jsonObject.put("number",cursor.getString(cursor.getColumnIndexOrThrow("number")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("number")) : "");
			jsonObject.put("estimatetotaskline",cursor.getString(cursor.getColumnIndexOrThrow("estimatetotaskline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetotaskline")) : "");
			jsonObject.put("total",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("total"))) ? 0.0 :cursor.getDouble(cursor.getColumnIndexOrThrow("total")));
			// The entry date must be a numeric string; the formatted value is computed twice, once
			// for the null test and once to store, and "0" is used only when formatDate returns
			// null.
			jsonObject.put("entrydate",AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))),"UTC") != null ? AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("entrydate"))),"UTC") : "0");
			jsonObject.put("terms",cursor.getString(cursor.getColumnIndexOrThrow("terms")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("terms")) : "");
			jsonObject.put("estimatetopeople",cursor.getString(cursor.getColumnIndexOrThrow("estimatetopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetopeople")) : "");
			jsonObject.put("status",cursor.getString(cursor.getColumnIndexOrThrow("state")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("state")) :"");
			jsonObject.put("estimateheader",cursor.getString(cursor.getColumnIndexOrThrow("estimateheader"))!= null ? cursor.getString(cursor.getColumnIndexOrThrow("estimateheader")) : "");
			jsonObject.put("amount",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("ammount"))) ? 0.0 :cursor.getDouble(cursor.getColumnIndexOrThrow("ammount")));
			jsonObject.put("estimatestatus",cursor.getString(cursor.getColumnIndexOrThrow("estimatestatus")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatestatus")) : "");
			// As with the other date columns, "0" means unset and a null value throws on equals.
			if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
				jsonObject.put("sync_date",AppUtils.formatTimestamp(0L));
			} else {
				jsonObject.put("sync_date",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
			}
			jsonObject.put("estimatetoimageinfo",cursor.getString(cursor.getColumnIndexOrThrow("estimatetoimageinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetoimageinfo")) : "");
			jsonObject.put("discountdec",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec"))) ? 0.0 :cursor.getDouble(cursor.getColumnIndexOrThrow("discountdec")) );
			jsonObject.put("estimatetousedtax",cursor.getString(cursor.getColumnIndexOrThrow("estimatetousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetousedtax")) : "");
			jsonObject.put("shippingmethod",cursor.getString(cursor.getColumnIndexOrThrow("shippingmethod")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("shippingmethod")) : "");
			if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
				jsonObject.put("modificationdate",AppUtils.formatTimestamp(0L));
			} else {
				jsonObject.put("modificationdate",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
			}
			jsonObject.put("folder",cursor.getString(cursor.getColumnIndexOrThrow("folder")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("folder")) : "");
			jsonObject.put("pono",cursor.getString(cursor.getColumnIndexOrThrow("pono")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pono")) : "");
			jsonObject.put("created_user_id",cursor.getInt(cursor.getColumnIndexOrThrow(DbColumns.PaymentMethodColumns.createdUserIdColumn())));
			jsonObject.put("subtotal",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal"))) ? 0.0 :cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal")) );
			// "estimatetousedtax" was already put above; putting it again overwrites it with the
			// same value.
			jsonObject.put("estimatetousedtax",cursor.getString(cursor.getColumnIndexOrThrow("estimatetousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("estimatetousedtax")) : "");
			jsonObject.put("estimateId",cursor.getInt(cursor.getColumnIndexOrThrow("estimateid")) != 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("estimateid")) : 0);
			// Unlike toSettingJson, a null "created_date" is not handled here and throws on
			// equals.
			if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
				jsonObject.put("created_date",AppUtils.formatTimestamp(0L));
			} else {
				jsonObject.put("created_date",AppUtils.formatTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
			}
			
			jsonObject.put("shippingcost",AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("shippingcost"))) ? 0.0 :cursor.getDouble(cursor.getColumnIndexOrThrow("shippingcost")) );
			// The estimate's company is resolved through its client
			jsonObject.put("company_id",dbHelper.findCompanyId("estimateinfo", jsonObject.getString("estimatetopeople"),0));
			// If findCompanyId returned null, put would have removed "company_id", and getString
			// then throws a JSONException that stops this block before "device_id" is added.
			if (!companyIds.contains(jsonObject.getString("company_id"))){
				companyIds.add(jsonObject.getString("company_id"));
			}
			jsonObject.put("device_id",deviceId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject;
	}



    class ImageDecodeTask extends BackgroundTask<String, String, String> {
        String response;
        byte[] imageBytes;
        ArrayList<String> existingIds;
        int offsetSize = 0;
        boolean cancelled = false;
        boolean finished = false;
        ArrayList<ImageInfo> images = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            response = params[0];

            try {
                JSONObject jObject = new JSONObject(response);
                // A response without a status returns early; finished stays false, so
                // onPostExecute ends the sync.
                if (!jObject.has("status")) {
                    downloadFailed = true;
                    return null;
                }
                if (jObject.getInt("status") != 200) {
                    downloadFailed = true;
                    // On 401 the refresh animation is stopped and a forced-login broadcast carries
                    // the server's msg and email; any other non-200 status just returns.
                    if (jObject.getInt("status") == 401) {
                        Intent intent = new Intent("REFRESH_DATA");
                        intent.setPackage(getApplicationContext().getPackageName());
                        intent.putExtra("Animation", "stop");
                        context.sendBroadcast(intent);
                        updateProgress(View.GONE);

                        Intent loginIntent = new Intent("FORCE_LOGIN_BROADCAST");
                        loginIntent.setPackage(getApplicationContext().getPackageName());
                        loginIntent.putExtra("errorMsg", jObject.getString("msg"));
                        loginIntent.putExtra("errorEmail", jObject.getString("email"));
                        context.sendBroadcast(loginIntent);
                    }
                    return null;
                }

                // Progress grows by 5 while below 65 and by 2 from 65 up, then is capped at 98, so
                // 50 becomes 55, 60, 65, 67, 69 and so on across pages.
                if (batchSize >= 65) {
                    batchSize = batchSize + 2;
                } else if (batchSize >= 80) {
                    batchSize = batchSize + 1;
                } else {
                    batchSize = batchSize + 5;
                }
                if (batchSize > 98)
                    batchSize = 98;

                JSONObject mainObj = jObject.getJSONObject("data");
                // Once progress has been stored as 98, later pages update no progress and send no
                // broadcasts.
                if (AppConstants.syncProgress != 98) {
                    AppConstants.syncProgress = batchSize;
                    AppConstants.isSyncRunning = true;
                    Intent intent = new Intent("REFRESH_DATA");
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra("Percentage", batchSize + "%");

                    Intent showProgressIntent = new Intent("SHOW_PROGRESS");
                    showProgressIntent.setPackage(getApplicationContext().getPackageName());
                    showProgressIntent.putExtra("syncStatus", true);
                    showProgressIntent.putExtra("isUpdateSync", true);
                    context.sendBroadcast(intent);
                    context.sendBroadcast(showProgressIntent);

                    updateProgress(View.VISIBLE);
                }
                // bearer_date is optional; when absent, the value from an earlier page is reused
                // for the next request.
                if (mainObj.has("bearer_date"))
                    bearerDate = mainObj.getString("bearer_date");
                pendingSyncTag = mainObj.getString("user_id");
                // The offsetsize key is what sets finished; without it onPostExecute ends the sync
                // after this page.
                if (mainObj.has("offsetsize")) {
                    offsetSize = mainObj.getInt("offsetsize");
                    finished = true;
                }
                // The module arrays sit one level deeper, under data.data.
                mainObj = mainObj.getJSONObject("data");

                JSONArray companiesInfo = optArray(mainObj, "companiesinfo");
                JSONArray categoryinfo = optArray(mainObj, "categoryinfo");
                JSONArray creditnoteinfo = optArray(mainObj, "creditnoteinfo");
                JSONArray estimateinfo = optArray(mainObj, "estimateinfo");
                JSONArray expenseinfo = optArray(mainObj, "expenseinfo");
                JSONArray imageinfo = optArray(mainObj, "imageinfo");
                JSONArray itemlineinfo = optArray(mainObj, "itemlineinfo");
                JSONArray invoiceinfo = optArray(mainObj, "invoiceinfo");
                JSONArray newiteminfo = optArray(mainObj, "newiteminfo");
                JSONArray paymentinfo = optArray(mainObj, "paymentinfo");
                JSONArray people = optArray(mainObj, "people");
                JSONArray projectinfo = optArray(mainObj, "projectinfo");
                JSONArray taskinfo = optArray(mainObj, "taskinfo");
                JSONArray tasklineinfo = optArray(mainObj, "tasklineinfo");
                JSONArray taxinfo = optArray(mainObj, "taxinfo");
                JSONArray timeloginfo = optArray(mainObj, "timeloginfo");
                JSONArray usedtaxinfo = optArray(mainObj, "usedtaxinfo");
                JSONArray titleinfo = optArray(mainObj, "titleinfo");
                JSONArray appSettingsInfo = optArray(mainObj, "app_settings");
                JSONArray discountinfo = optArray(mainObj, "discountinfo");
                JSONArray useddiscountinfo = optArray(mainObj, "useddiscountinfo");
                JSONArray activityLogInfo = optArray(mainObj, "activity_log");
                JSONArray paymentMethodinfo = optArray(mainObj, "paymentmethods");

                try {
                    if (companiesInfo.length() != 0) {
                        // Each record has its own try, so a malformed record is skipped and the
                        // rest of the array is still processed.
                        Gson gson = new Gson();

                        existingIds = dbHelper.getIdsForTable("companiesinfo");
                        // Any non-empty module array sets cancelled, which in onPostExecute
                        // triggers the request for the next page.
                        cancelled = true;

                        for (int i = 0; i < companiesInfo.length(); i++) {
                            try {
                                String data = companiesInfo.getString(i);
                                CompanyInfo companyInfo = gson.fromJson(data, CompanyInfo.class);

                                String companyId = companyInfo.getCompanyId();
                                if (companyInfo.getIsDeleted() == 0) {
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                    byte[] imageByte;

                                    // An empty logo URL, or any failure while loading it, stores
                                    // the logo as an empty byte array.
                                    if (!companyInfo.getLogoUrl().equals("")) {
                                        try {
                                            Bitmap bit = com.bumptech.glide.Glide.with(getApplicationContext())
                                                    .asBitmap()
                                                    .apply(new com.bumptech.glide.request.RequestOptions()
                                                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                                            .skipMemoryCache(true))
                                                    .load(companyInfo.getLogoUrl())
                                                    .submit(400, 400)
                                                    .get();
                                            bit.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                                            imageByte = byteArrayOutputStream.toByteArray();
                                        } catch (Exception loadError) {
                                            imageByte = new byte[0];
                                        }
                                    } else {
                                        imageByte = new byte[0];
                                    }

                                    if (existingIds.contains(companyId)) {
                                        dbHelper.updateCompany(companyId, 1, 1, companyInfo.getCompanyName(), companyInfo.getCompanyType(), companyInfo.getPlanType(),
                                                companyInfo.getTaxRate(), companyInfo.getAddress(), companyInfo.getCity(), companyInfo.getCountry(),
                                                companyInfo.getSettingsJson(), companyInfo.getEmail(), companyInfo.getPhone(),
                                                companyInfo.getWebsite(), companyInfo.getTaxNumber(), companyInfo.getCurrency(),
                                                companyInfo.getState(), companyInfo.getZipCode(),
                                                companyInfo.getFax(), companyInfo.getMobile(), companyInfo.getContactName(),
                                                companyInfo.getBankDetails(), companyInfo.getFooterNote(), companyInfo.getTermsNote(),
                                                imageByte, true, companyInfo.getIsDeleted(),
                                                companyInfo.getInvoicePrefix(), companyInfo.getEstimatePrefix(),
                                                companyInfo.getDateFormat(), companyInfo.getTimeZone(), companyInfo.getCreatedDate());

                                        // A missing or empty status is stored as "1".
                                        if (companyInfo.getStatus() == null || companyInfo.getStatus().equalsIgnoreCase("")) {
                                            companyInfo.setStatus(String.valueOf(1));
                                        }
                                        dbHelper.updateCompanyStatus(companyId, companyInfo.getStatus(), true);

                                    } else {
                                        // Default company settings; the "GB" variant names estimates "Quote"
                                        String emailFormat = "GB".equals(companyInfo.getSettingsJson())
                                                ? "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"Buisness_number\":\"\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\",\"Mobile_number\":\"\",\"FaxNo\":\"\",\"payment_str\":\"\",\"Saclling_Dic\":{\"Scalling\":\"2\",\"Horizontal\":\"2\",\"Vertical\":\"2\"},\"TaxDic\":{\"Product\":\"\",\"Task\":\"\"},\"Paper_Size\":\"2\",\"FullPDFPage\":\"1\",\"outer_border\":\"1\",\"email_font_Size\":\"12\",\"email_Font_Name\":\"Arial\",\"Font_Name\":\"Arial\",\"Font_Size\":\"Medium\",\"Email_SubjectFrmt_Dic\":{\"CreditEmailFormate\":\"Credit Note #: <credit note#> From: <company>\",\"PurchaseEmailFormate\":\"P.O #:<p.o#> From: <company>\",\"EstimateEmailFormate\":\"Quote #: <estimate#> From: <company>\",\"ProformaEmailFormate\":\"Proforma Invoice #: <proforma_invoice#> From: <company>\",\"StatementEmailFormate\":\"Statement <customer> from <from> to <to>\",\"PaymentReceiptEmailFormate\":\"Payment Receipt\",\"InvoiceEmailFormate\":\"Invoice #: <invoice#> From: <company>\"},\"Email_Formate_Dic\":{\"CreditEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nCredit Note #: <credit note#> \\nCredit Note Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"PurchaseEmailFormate\":\"Dear <vendor> \\n\\n<notes> \\n\\nP.O. #: <p.o#> \\nPurchase Order Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"EstimateEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nQuote #: <estimate#> \\nQuote Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"ProformaEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nProforma Invoice #: <proforma_invoice#> \\nProforma Invoice Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"StatementEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nStatement Total Amount: <total> \\nStatement Total Paid Amount: <paid> \\n\\n<pdf_file>\",\"PaymentReceiptEmailFormate\":\"Dear <customer> \\n\\nPayment#: <payment#> \\n\\n<notes> \\n\\nPayment Total Amount: <total>\",\"InvoiceEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nInvoice #: <invoice#> \\nInvoice Total Amount: <total> \\n\\n<paypal>\\n<terms>\\n<pdf_file>\\n<attachment>\"}}"
                                                : "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"Buisness_number\":\"\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\",\"Mobile_number\":\"\",\"FaxNo\":\"\",\"payment_str\":\"\",\"Saclling_Dic\":{\"Scalling\":\"2\",\"Horizontal\":\"2\",\"Vertical\":\"2\"},\"TaxDic\":{\"Product\":\"\",\"Task\":\"\"},\"Paper_Size\":\"2\",\"FullPDFPage\":\"1\",\"outer_border\":\"1\",\"email_font_Size\":\"12\",\"email_Font_Name\":\"Arial\",\"Font_Name\":\"Arial\",\"Font_Size\":\"Medium\",\"Email_SubjectFrmt_Dic\":{\"CreditEmailFormate\":\"Credit Note #: <credit note#> From: <company>\",\"PurchaseEmailFormate\":\"P.O #:<p.o#> From: <company>\",\"EstimateEmailFormate\":\"Estimate #: <estimate#> From: <company>\",\"ProformaEmailFormate\":\"Proforma Invoice #: <proforma_invoice#> From: <company>\",\"StatementEmailFormate\":\"Statement <customer> from <from> to <to>\",\"PaymentReceiptEmailFormate\":\"Payment Receipt\",\"InvoiceEmailFormate\":\"Invoice #: <invoice#> From: <company>\"},\"Email_Formate_Dic\":{\"CreditEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nCredit Note #: <credit note#> \\nCredit Note Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"PurchaseEmailFormate\":\"Dear <vendor> \\n\\n<notes> \\n\\nP.O. #: <p.o#> \\nPurchase Order Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"EstimateEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nEstimate #: <estimate#> \\nEstimate Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"ProformaEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nProforma Invoice #: <proforma_invoice#> \\nProforma Invoice Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"StatementEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nStatement Total Amount: <total> \\nStatement Total Paid Amount: <paid> \\n\\n<pdf_file>\",\"PaymentReceiptEmailFormate\":\"Dear <customer> \\n\\nPayment#: <payment#> \\n\\n<notes> \\n\\nPayment Total Amount: <total>\",\"InvoiceEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nInvoice #: <invoice#> \\nInvoice Total Amount: <total> \\n\\n<paypal>\\n<terms>\\n<pdf_file>\\n<attachment>\"}}";

                                        dbHelper.insertCompany(companyId, 1, 1, companyInfo.getCompanyName(), companyInfo.getCompanyType(), companyInfo.getPlanType(),
                                                companyInfo.getTaxRate(), companyInfo.getAddress(), companyInfo.getCity(), companyInfo.getCountry(),
                                                !"null".equals(companyInfo.getSettingsJson()) && (companyInfo.getSettingsJson() != null && !companyInfo.getSettingsJson().isEmpty()) ?
                                                        companyInfo.getSettingsJson() : emailFormat, companyInfo.getEmail(),
                                                companyInfo.getPhone(), companyInfo.getWebsite(), companyInfo.getTaxNumber(), companyInfo.getCurrency(),
                                                companyInfo.getState(), companyInfo.getZipCode(),
                                                companyInfo.getFax(), companyInfo.getMobile(), companyInfo.getContactName(),
                                                companyInfo.getBankDetails(), companyInfo.getFooterNote(), companyInfo.getTermsNote(),
                                                imageByte, prefs.getString("current_user_id", "0"), companyInfo.getIsDeleted(), Calendar.getInstance().getTimeInMillis(), true,
                                                companyInfo.getInvoicePrefix(), companyInfo.getEstimatePrefix(),
                                                companyInfo.getDateFormat(), companyInfo.getTimeZone(), companyInfo.getCreatedDate());

                                        if (companyInfo.getStatus() == null || companyInfo.getStatus().equalsIgnoreCase("")) {
                                            companyInfo.setStatus(String.valueOf(1));
                                        }
                                        dbHelper.updateCompanyStatus(companyId, companyInfo.getStatus(), true);
                                    }
                                } else {
                                    // Company is flagged as deleted on the server
                                    if (existingIds.contains(companyId)) {
                                        // A company flagged as deleted is removed only if it
                                        // exists locally; otherwise it is ignored.
                                        dbHelper.deleteCompany(companyId, true);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The id list is reset before each module so ids from one table are never
                    // matched against another.
                    existingIds = new ArrayList<>();
                    if (categoryinfo.length() != 0) {
                        Gson gson = new Gson();
                        existingIds = dbHelper.getIdsForTable("categoryinfo");
                        cancelled = true;
                        for (int i = 0; i < categoryinfo.length(); i++) {
                            try {
                                String data = categoryinfo.getString(i);
                                CategoryInfo category = gson.fromJson(data, CategoryInfo.class);

                                String id = category.getCategoryId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updateCategory(id, 1, 1, category.getName(), category.getType(),
                                            category.getColor(), category.getDescription(), category.getParentId(),
                                            category.getCategoryId(), prefs.getString("current_user_id", "0"),
                                            true, category.getCompanyId());
                                } else {
                                    dbHelper.insertCategory(id, 1, 1, category.getName(), category.getType(),
                                            category.getColor(), category.getDescription(), category.getParentId(),
                                            category.getCategoryId(), category.getCompanyId(), category.getCreatedBy() + "", true);
                                }
                                dbHelper.updateDeleted("categoryinfo", id, category.getIsdeleted());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Process ActivityLogInfo data insertion or update in the database
                    existingIds = new ArrayList<>();
                    if (activityLogInfo.length() != 0) {
                        Gson gson = new Gson();
                        existingIds = dbHelper.getIdsForTable(DbColumns.PaymentMethodColumns.getActivityLogTable());
                        cancelled = true;

                        for (int i = 0; i < activityLogInfo.length(); i++) {
                            try {
                                String data = activityLogInfo.getString(i);
                                ActivityLogInfo logInfo = gson.fromJson(data, ActivityLogInfo.class);

                                String activityLogId = logInfo.getLogId();

                                // Update existing record if ID matches
                                if (existingIds.contains(activityLogId)) {
                                    // Existing logs are saved with a trailing 1 and new ones with
                                    // 0; both go through the same method.
                                    dbHelper.saveActivityLog(
                                            activityLogId,
                                            logInfo.getAction(),
                                            logInfo.getModule(),
                                            Integer.parseInt(logInfo.getRecordType()),
                                            Integer.parseInt(logInfo.getUserId()),
                                            logInfo.getRecordId(),
                                            logInfo.getTitle(),
                                            logInfo.getDescription(),
                                            logInfo.getOldValue(),
                                            logInfo.getNewValue(),
                                            logInfo.getDeviceName(),
                                            logInfo.getPlatform(),
                                            logInfo.getCompanyId(),
                                            AppUtils.parseDateToMillis(logInfo.getCreatedDate()),
                                            logInfo.getUserName(),
                                            true, 1
                                    );

                                } else {
                                    dbHelper.saveActivityLog(
                                            activityLogId,
                                            logInfo.getAction(),
                                            logInfo.getModule(),
                                            Integer.parseInt(logInfo.getRecordType()),
                                            Integer.parseInt(logInfo.getUserId()),
                                            logInfo.getRecordId(),
                                            logInfo.getTitle(),
                                            logInfo.getDescription(),
                                            logInfo.getOldValue(),
                                            logInfo.getNewValue(),
                                            logInfo.getDeviceName(),
                                            logInfo.getPlatform(),
                                            logInfo.getCompanyId(),
                                            AppUtils.parseDateToMillis(logInfo.getCreatedDate()),
                                            logInfo.getUserName(),
                                            true, 0
                                    );
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Process CreditNoteInfo data insertion or update in the database
                    existingIds = new ArrayList<>();
                    if (creditnoteinfo.length() != 0) {
                        Gson gson = new Gson();

                        // The module code is added once per page that has credit notes, before any
                        // record is parsed.
                        pendingIds.add(4);
                        existingIds = dbHelper.getIdsForTable("creditnoteinfo");
                        cancelled = true;

                        for (int i = 0; i < creditnoteinfo.length(); i++) {
                            try {
                                String data = creditnoteinfo.getString(i);
                                CreditNoteInfo creditNote = gson.fromJson(data, CreditNoteInfo.class);

                                String id = creditNote.getCreditNoteId();

                                if (existingIds.contains(id)) { // Update existing record if ID matches
                                    dbHelper.updateCreditNote(
                                            id, 1, 1, creditNote.getCreditNumber(), creditNote.getPeopleId(),
                                            creditNote.getProjectId(), creditNote.getCurrency(),
                                            String.valueOf(AppUtils.parseDateToMillis(creditNote.getModifiedDate())),
                                            String.valueOf(AppUtils.parseDateToMillis(creditNote.getCreditDate())), String.valueOf(AppUtils.parseDateToMillis(creditNote.getDuedate())),
                                            creditNote.getAmount(), creditNote.getAdjustment(),
                                            creditNote.getDiscount(), creditNote.getSubTotal(),
                                            creditNote.getTotal(), creditNote.getBalance(),
                                            creditNote.getNotes(), creditNote.getTerms(),
                                            creditNote.getShippingAddress(), creditNote.getBillingAddress(),
                                            creditNote.getReference(), creditNote.getTaxDetails(),
                                            creditNote.getDiscountDetails(), creditNote.getTemplate(),
                                            creditNote.getTitle(), creditNote.getFooter(),
                                            creditNote.getCustomFields(), creditNote.getAttachment(),
                                            creditNote.getSignature(), creditNote.getCompanyId(),
                                            creditNote.getCreatedBy(), creditNote.getModifiedBy(),
                                            creditNote.getCreditNoteId(),
                                            true, creditNote.getLanguage()
                                    );
                                    dbHelper.updateCreditNoteStatus(id, creditNote.getStatus(), true);

                                } else { // Insert new record if ID doesn't exist
                                    // A new credit note takes the current time as its modified
                                    // date, while an update uses the server's modified date.
                                    dbHelper.insertCreditNote(
                                            id, 1, 1, creditNote.getCreditNumber(), creditNote.getPeopleId(),
                                            creditNote.getProjectId(), creditNote.getCurrency(),
                                            String.valueOf(Calendar.getInstance().getTimeInMillis()),
                                            String.valueOf(AppUtils.parseDateToMillis(creditNote.getCreditDate())), String.valueOf(AppUtils.parseDateToMillis(creditNote.getDuedate())),
                                            creditNote.getAmount(), creditNote.getAdjustment(),
                                            creditNote.getDiscount(), creditNote.getSubTotal(),
                                            creditNote.getTotal(), creditNote.getBalance(),
                                            creditNote.getNotes(), creditNote.getTerms(),
                                            creditNote.getShippingAddress(), creditNote.getBillingAddress(),
                                            creditNote.getReference(), creditNote.getTaxDetails(),
                                            creditNote.getDiscountDetails(), creditNote.getTemplate(),
                                            creditNote.getTitle(), creditNote.getFooter(),
                                            creditNote.getCustomFields(), creditNote.getAttachment(),
                                            creditNote.getSignature(), creditNote.getCompanyId(),
                                            creditNote.getCreatedBy(), creditNote.getModifiedBy(),
                                            creditNote.getCreditNoteId(), String.valueOf(creditNote.getUserId()),
                                            creditNote.getLanguage(),
                                            AppUtils.parseDateToMillis(creditNote.getCreatedDate()),
                                            true
                                    );
                                    dbHelper.updateCreditNoteStatus(id, creditNote.getStatus(), true);
                                }
                                dbHelper.updateDeleted("creditnoteinfo", id, creditNote.getIsdeleted());
                                dbHelper.updateType("creditnoteinfo", id, creditNote.getType());
                                dbHelper.updateDocumentAmounts("creditnoteinfo", id, "invoicestatus", creditNote.getInvoicestatus(), creditNote.getDiscountdec(), creditNote.getTaxvalue(), creditNote.getTotalTaxAmount(), creditNote.getAmmountpaid(), creditNote.getFolder());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // Process EstimateInfo data insertion or update in the database
                    if (estimateinfo.length() != 0) {
                        Gson gson = new Gson();
                        existingIds = dbHelper.getIdsForTable("estimateinfo");
                        cancelled = true;

                        for (int i = 0; i < estimateinfo.length(); i++) {
                            try {
                                String data = estimateinfo.getString(i);
                                EstimateInfo estimateInfo = gson.fromJson(data, EstimateInfo.class);

                                // Estimate types 0, 1 and 2 record module codes 2, 3 and 13; other
                                // types record nothing.
                                if (estimateInfo.getEstimateType() == 0) {
                                    if (!pendingIds.contains(2)) pendingIds.add(2);
                                } else if (estimateInfo.getEstimateType() == 1) {
                                    if (!pendingIds.contains(3)) pendingIds.add(3);
                                } else if (estimateInfo.getEstimateType() == 2) {
                                    if (!pendingIds.contains(13)) pendingIds.add(13);
                                }

                                String estimateId = estimateInfo.getEstimateId();

                                // A missing exchange rate becomes "0.0" so the later parseDouble
                                // does not throw.
                                if (estimateInfo.getExchangeRate() == null || estimateInfo.getExchangeRate().equalsIgnoreCase("")) {
                                    estimateInfo.setExchangeRate("0.0");
                                }
                                // Update existing record if ID matches
                                if (existingIds.contains(estimateId)) {
                                    dbHelper.updateEstimate(
                                            estimateId, 1, 1, estimateInfo.getEstimateNumber(),
                                            estimateInfo.getEstimateType(), estimateInfo.getPeopleId(),
                                            String.valueOf(AppUtils.parseDateToMillis(estimateInfo.getEstimateDate())),
                                            estimateInfo.getAmount(), estimateInfo.getDiscount(),
                                            estimateInfo.getSubTotal(), estimateInfo.getTotal(),
                                            estimateInfo.getTaxTotal(), estimateInfo.getNotes(),
                                            estimateInfo.getTerms(), estimateInfo.getCurrency(),
                                            estimateInfo.getReference(), estimateInfo.getShippingAddress(),
                                            estimateInfo.getBillingAddress(), estimateInfo.getTemplate(),
                                            estimateInfo.getTitle(), estimateInfo.getCustomFields(),
                                            estimateInfo.getSignature(), estimateInfo.getCompanyId(),
                                            true, estimateInfo.getLanguage(),
                                            Double.parseDouble(estimateInfo.getExchangeRate()), estimateInfo.getCurrencySymbol(), estimateInfo.getExpiryDate()
                                    );
                                    dbHelper.updateEstimateStatus(estimateId, estimateInfo.getStatus(), true);

                                } else { // Insert new record if ID doesn't exist
                                    dbHelper.insertEstimate(
                                            estimateId, 1, 1, estimateInfo.getEstimateNumber(),
                                            estimateInfo.getEstimateType(), estimateInfo.getPeopleId(),
                                            String.valueOf(AppUtils.parseDateToMillis(estimateInfo.getEstimateDate())),
                                            estimateInfo.getAmount(), estimateInfo.getDiscount(),
                                            estimateInfo.getSubTotal(), estimateInfo.getTotal(),
                                            estimateInfo.getTaxTotal(), estimateInfo.getNotes(),
                                            estimateInfo.getTerms(), estimateInfo.getCurrency(),
                                            estimateInfo.getReference(), estimateInfo.getShippingAddress(),
                                            estimateInfo.getBillingAddress(), estimateInfo.getTemplate(),
                                            estimateInfo.getTitle(), estimateInfo.getCustomFields(),
                                            estimateInfo.getSignature(), estimateInfo.getCompanyId(),
                                            String.valueOf(estimateInfo.getUserId()),
                                            estimateInfo.getLanguage(),
                                            AppUtils.parseDateToMillis(estimateInfo.getCreatedDate()),
                                            true,
                                            Double.parseDouble(estimateInfo.getExchangeRate()), estimateInfo.getCurrencySymbol(), estimateInfo.getExpiryDate()
                                    );
                                    dbHelper.updateEstimateStatus(estimateId, estimateInfo.getStatus(), true);
                                }

                                dbHelper.updateDeleted("estimateinfo", estimateId, estimateInfo.getIsdeleted());
                                dbHelper.updateDocumentAmounts("estimateinfo", estimateId, "estimatestatus", estimateInfo.getEstimatestatus(), estimateInfo.getDiscountdec(), estimateInfo.getTaxvalue(), estimateInfo.getTotalTaxAmount(), estimateInfo.getAmmountpaid(), estimateInfo.getFolder());
                                // Linked records are refreshed after both insert and update.
                                dbHelper.updateLinkedRecords(estimateId, estimateInfo.getLinkedIds(),
                                        "estimateinfo", true);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // Process ExpenseInfo data insertion or update in the database
                    if (expenseinfo.length() != 0) {
                        Gson gson = new Gson();
                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("expenseinfo");
                        pendingIds.add(11);

                        for (int i = 0; i < expenseinfo.length(); i++) {
                            try {
                                String data = expenseinfo.getString(i);
                                ExpenseInfo expenseInfo = gson.fromJson(data, ExpenseInfo.class);

                                String id = expenseInfo.getExpenseId();
                                // An empty or all-zero due date is stored as an empty string.
                                String expenseDue = expenseInfo.getDueDate().equalsIgnoreCase("") || expenseInfo.getDueDate().equalsIgnoreCase("0000-00-00 00:00:00") ? "" : String.valueOf(AppUtils.parseDateToMillis(expenseInfo.getDueDate()));
                                // An empty or all-zero expense date falls back to the current
                                // time.
                                long expenseDate = expenseInfo.getExpenseDate().equalsIgnoreCase("") || expenseInfo.getExpenseDate().equalsIgnoreCase("0000-00-00 00:00:00") ? System.currentTimeMillis() : AppUtils.parseDateToMillis(expenseInfo.getExpenseDate());
                                // Update existing record if ID matches
                                if (existingIds.contains(id)) {
                                    dbHelper.updateExpense(
                                            id, 1, 1, expenseInfo.getExpenseNumber(),
                                            expenseInfo.getPeopleId(), expenseInfo.getCategoryId(),
                                            expenseInfo.getProjectId(), expenseInfo.getAmount(),
                                            expenseInfo.getCurrency(),
                                            String.valueOf(AppUtils.parseDateToMillis(expenseInfo.getModifiedDate())),
                                            expenseDue,
                                            expenseInfo.getTax(), expenseInfo.getTaxAmount(),
                                            expenseInfo.getTotal(), expenseInfo.getDescription(),
                                            expenseInfo.getNotes(), expenseInfo.getMerchant(),
                                            expenseInfo.getPaymentMethod(), expenseInfo.getReference(),
                                            expenseInfo.getCompanyId(), expenseInfo.getReceipt(),
                                            expenseInfo.getBillable(), expenseInfo.getCreatedBy(),
                                            expenseInfo.getExpenseId(),
                                            true, expenseInfo.getLanguage(), expenseDate
                                    );
                                    dbHelper.updateExpenseStatus(id, expenseInfo.getStatus(), true);

                                } else { // Insert new record if ID doesn't exist
                                    dbHelper.insertExpense(
                                            id, 1, 1, expenseInfo.getExpenseNumber(),
                                            expenseInfo.getPeopleId(), expenseInfo.getCategoryId(),
                                            expenseInfo.getProjectId(), expenseInfo.getAmount(),
                                            expenseInfo.getCurrency(),
                                            String.valueOf(AppUtils.parseDateToMillis(expenseInfo.getModifiedDate())),
                                            expenseDue,
                                            expenseInfo.getTax(), expenseInfo.getTaxAmount(),
                                            expenseInfo.getTotal(), expenseInfo.getDescription(),
                                            expenseInfo.getNotes(), expenseInfo.getMerchant(),
                                            expenseInfo.getPaymentMethod(), expenseInfo.getReference(),
                                            expenseInfo.getCompanyId(), expenseInfo.getReceipt(),
                                            expenseInfo.getBillable(), expenseInfo.getCreatedBy(),
                                            expenseInfo.getExpenseId(),
                                            String.valueOf(expenseInfo.getUserId()),
                                            expenseInfo.getLanguage(), expenseDate, true
                                    );
                                    dbHelper.updateExpenseStatus(id, expenseInfo.getStatus(), true);
                                }
                                dbHelper.updateDeleted("expenseinfo", id, expenseInfo.getIsdeleted());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    if (imageinfo.length() != 0) {
                        Gson gson = new Gson();
                        cancelled = true;
                        for (int i = 0; i < imageinfo.length(); i++) {
                            try {
                                String data = imageinfo.getString(i);
                                ImageInfo imageInfo = gson.fromJson(data, ImageInfo.class);

                                String id = imageInfo.getImageId();

                                // If the image is available via a URL, download it first
                                if (!imageInfo.getImageUrl().equals("") && imageInfo.getImageType() != 1) {
                                    // The row is written in the callback, so the id list is read
                                    // again there rather than taken from before the download.
                                    new ImageLoader(getApplicationContext(), imageInfo.getImageUrl(), new ImageLoader.ImageLoadCallback() {
                                        @Override
                                        public void onImageLoaded(byte[] bytes, String originalUrl) {
                                            ArrayList<String> existingIds = dbHelper.getIdsForTable("imageinfo");
                                            Log.e("BYTE_BYTE", String.valueOf(bytes.length));

                                            byte[] imageBytes = bytes;

                                            if (existingIds.contains(id)) {
                                                if (imageInfo.getAddedDate() != null && !imageInfo.getAddedDate().equalsIgnoreCase("")) {

                                                    imageInfo.setAddedDate(String.valueOf(AppUtils.parseDateToMillis(imageInfo.getAddedDate())));
                                                } else {
                                                    imageInfo.setAddedDate("");
                                                }

                                                dbHelper.updateImage(
                                                        id, 1, 1, imageInfo.getParentId(),
                                                        imageInfo.getParentType(), imageInfo.getFileName(),
                                                        imageInfo.getFileType(), imageInfo.getFileSize(),
                                                        imageInfo.getDescription(), imageInfo.getAddedDate(),
                                                        imageInfo.getCompanyId(), imageInfo.getSortOrder(),
                                                        imageBytes, imageInfo.getModifiedDate(),
                                                        imageInfo.getCaption(), true, imageInfo.getImageType()
                                                );
                                            } else { // Insert new record if ID doesn't exist

                                                if (imageInfo.getAddedDate() != null && !imageInfo.getAddedDate().equalsIgnoreCase("")) {

                                                    imageInfo.setAddedDate(String.valueOf(AppUtils.parseDateToMillis(imageInfo.getAddedDate())));
                                                } else {
                                                    imageInfo.setAddedDate("");
                                                }

                                                // Save the image to the database
                                                dbHelper.insertImage(
                                                        id, 1, 1, imageInfo.getParentId(),
                                                        imageInfo.getParentType(), imageInfo.getFileName(),
                                                        imageInfo.getFileType(), imageInfo.getFileSize(),
                                                        imageInfo.getDescription(), imageInfo.getAddedDate(),
                                                        imageInfo.getCompanyId(), imageInfo.getSortOrder(),
                                                        imageBytes, String.valueOf(imageInfo.getUserId()
                                                        ), imageInfo.getImageType(), imageInfo.getModifiedDate(),
                                                        imageInfo.getCaption(), true
                                                );
                                            }
                                            dbHelper.updateDeleted("imageinfo", id, imageInfo.getIsdeleted());
                                        }
                                    });
                                } else {
                                    existingIds = dbHelper.getIdsForTable("imageinfo");
                                    imageBytes = new byte[0];

                                    if (existingIds.contains(id)) {

                                        if (imageInfo.getAddedDate() != null && !imageInfo.getAddedDate().equalsIgnoreCase("")) {

                                            imageInfo.setAddedDate(String.valueOf(AppUtils.parseDateToMillis(imageInfo.getAddedDate())));
                                        } else {
                                            imageInfo.setAddedDate("");
                                        }

                                        dbHelper.updateImage(
                                                id, 1, 1, imageInfo.getParentId(),
                                                imageInfo.getParentType(), imageInfo.getFileName(),
                                                imageInfo.getFileType(), imageInfo.getFileSize(),
                                                imageInfo.getDescription(), imageInfo.getAddedDate(),
                                                imageInfo.getCompanyId(), imageInfo.getSortOrder(),
                                                imageBytes, imageInfo.getModifiedDate(),
                                                imageInfo.getCaption(), true, imageInfo.getImageType()
                                        );
                                    } else { // Insert new record if ID doesn't exist

                                        if (imageInfo.getAddedDate() != null && !imageInfo.getAddedDate().equalsIgnoreCase("")) {

                                            imageInfo.setAddedDate(String.valueOf(AppUtils.parseDateToMillis(imageInfo.getAddedDate())));
                                        } else {
                                            imageInfo.setAddedDate("");
                                        }

                                        dbHelper.insertImage(
                                                id, 1, 1, imageInfo.getParentId(),
                                                imageInfo.getParentType(), imageInfo.getFileName(),
                                                imageInfo.getFileType(), imageInfo.getFileSize(),
                                                imageInfo.getDescription(), imageInfo.getAddedDate(),
                                                imageInfo.getCompanyId(), imageInfo.getSortOrder(),
                                                imageBytes, String.valueOf(imageInfo.getUserId()),
                                                imageInfo.getImageType(), imageInfo.getModifiedDate(),
                                                imageInfo.getCaption(), true
                                        );
                                    }
                                    dbHelper.updateDeleted("imageinfo", id, imageInfo.getIsdeleted());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Process ItemLineInfo data insertion or update in the database
                    existingIds = new ArrayList<>();
                    if (itemlineinfo.length() != 0) {
                        Gson gson = new Gson();
                        cancelled = true;

                        existingIds = dbHelper.getIdsForTable("itemlineinfo");

                        for (int i = 0; i < itemlineinfo.length(); i++) {
                            try {
                                String data = itemlineinfo.getString(i);
                                ItemLineInfo itemLineInfo = gson.fromJson(data, ItemLineInfo.class);

                                String id = itemLineInfo.getItemLineId();
                                // Update existing record if ID matches
                                if (existingIds.contains(id)) {

                                    dbHelper.updateItemLine(id, 1, 1,
                                            itemLineInfo.getItemId(),
                                            String.valueOf(itemLineInfo.getQuantity()),
                                            itemLineInfo.getRate(),
                                            itemLineInfo.getDescription(),
                                            itemLineInfo.getUnit(),
                                            String.valueOf(itemLineInfo.getAmount()),
                                            itemLineInfo.getParentId(),
                                            itemLineInfo.getParentType(),
                                            itemLineInfo.getSortOrder(),
                                            itemLineInfo.getCompanyId(), true,
                                            itemLineInfo.getDiscount(),
                                            itemLineInfo.getTaxDetails(),
                                            itemLineInfo.getName()
                                    );

                                } else { // Insert new record if ID doesn't exist

                                    dbHelper.insertItemLine(
                                            id, 1, 1,
                                            itemLineInfo.getItemId(),
                                            String.valueOf(itemLineInfo.getQuantity()),
                                            itemLineInfo.getRate(),
                                            itemLineInfo.getDescription(),
                                            itemLineInfo.getUnit(),
                                            String.valueOf(itemLineInfo.getAmount()),
                                            itemLineInfo.getParentId(),
                                            itemLineInfo.getParentType(),
                                            itemLineInfo.getSortOrder(),
                                            itemLineInfo.getCompanyId(),
                                            itemLineInfo.getCreatedBy(),
                                            itemLineInfo.getName(),
                                            String.valueOf(itemLineInfo.getUserId()),
                                            itemLineInfo.getDiscount(),
                                            AppUtils.parseDateToMillis(itemLineInfo.getCreatedDate()),
                                            true,
                                            itemLineInfo.getTaxDetails()
                                    );
                                }

                                // Tax and discount links are refreshed for both inserted and
                                // updated lines.
                                dbHelper.updateItemLineTaxes(id, itemLineInfo.getTaxIds(), itemLineInfo.getDiscountIds());
                                dbHelper.updateItemLineDocument(id, itemLineInfo.getItemlinetoinvoice(), itemLineInfo.getItemlinetoestimate(), itemLineInfo.getItemlinetocreditnote(), itemLineInfo.getIsdeleted(),
                                        itemLineInfo.getIspercentage(), itemLineInfo.getInlineDiscountAmount());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // Process InvoiceInfo data insertion or update in the database
                    if (invoiceinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("invoiceinfo");
                        new ArrayList<>();

                        for (int i = 0; i < invoiceinfo.length(); i++) {
                            try {
                                String data = invoiceinfo.getString(i);
                                InvoiceInfo invoiceInfo = gson.fromJson(data, InvoiceInfo.class);

                                // Invoice type "0" records code 1 and "1" records code 14, once
                                // per record, so the list can hold repeats; a null type makes
                                // parseInt below throw and skips the record.
                                if (invoiceInfo.getInvoiceType() != null && invoiceInfo.getInvoiceType().equals("0")) {
                                    pendingIds.add(1);
                                } else if (invoiceInfo.getInvoiceType() != null && invoiceInfo.getInvoiceType().equals("1")) {
                                    pendingIds.add(14);
                                }

                                String id = invoiceInfo.getInvoiceId();
                                String invoiceDue = invoiceInfo.getDueDate().equalsIgnoreCase("") || invoiceInfo.getDueDate().equalsIgnoreCase("0000-00-00 00:00:00") ? "" : String.valueOf(AppUtils.parseDateToMillis(invoiceInfo.getDueDate()));

                                if (invoiceInfo.getExchangeRate() == null || invoiceInfo.getExchangeRate().equalsIgnoreCase("")) {
                                    invoiceInfo.setExchangeRate("0.0");
                                }

                                // Update existing record if ID matches
                                if (existingIds.contains(id)) {
                                    dbHelper.updateInvoice(id, 1, 1, invoiceInfo.getInvoiceNumber(),

                                            invoiceInfo.getPeopleId(),
                                            invoiceInfo.getProjectId(),
                                            String.valueOf(AppUtils.parseDateToMillis(invoiceInfo.getInvoiceDate())),
                                            String.valueOf(AppUtils.parseDateToMillis(invoiceInfo.getModifiedDate())),
                                            Double.valueOf(invoiceInfo.getAmount()), Double.valueOf(invoiceInfo.getDiscount()),
                                            Double.valueOf(invoiceInfo.getSubTotal()), Double.valueOf(invoiceInfo.getTotal()), Double.valueOf(invoiceInfo.getBalance()),
                                            invoiceInfo.getNotes(), invoiceInfo.getTerms(),
                                            invoiceInfo.getCurrency(), invoiceInfo.getReference(),
                                            invoiceInfo.getShippingAddress(), invoiceInfo.getBillingAddress(),
                                            invoiceInfo.getTemplate(), invoiceInfo.getTitle(),
                                            invoiceInfo.getCustomFields(), invoiceInfo.getSignature(),
                                            invoiceInfo.getCompanyId(), true,
                                            invoiceInfo.getLanguage(),
                                            Double.valueOf(invoiceInfo.getExchangeRate()), invoiceInfo.getCurrencySymbol(), invoiceInfo.getPaymentTerms(), invoiceInfo.getPoNumber(), String.valueOf(invoiceInfo.getRecurring()), invoiceInfo.getRecurringType(),
                                            invoiceDue, invoiceInfo.getLateFee(), invoiceInfo.getPaidAmount(), Integer.parseInt(invoiceInfo.getInvoiceType()), invoiceInfo.getShipping()
                                    );
                                    dbHelper.updateInvoiceStatus(id, invoiceInfo.getStatus(), true);

                                } else { // Insert new record if ID doesn't exist
                                    dbHelper.insertInvoice(
                                            id, 1, 1, invoiceInfo.getInvoiceNumber(),
                                            invoiceInfo.getPeopleId(),
                                            invoiceInfo.getProjectId(),
                                            String.valueOf(AppUtils.parseDateToMillis(invoiceInfo.getInvoiceDate())),
                                            String.valueOf(AppUtils.parseDateToMillis(invoiceInfo.getModifiedDate())),
                                            Double.valueOf(invoiceInfo.getAmount()), Double.valueOf(invoiceInfo.getDiscount()),
                                            Double.valueOf(invoiceInfo.getSubTotal()), Double.valueOf(invoiceInfo.getTotal()), Double.valueOf(invoiceInfo.getBalance()),
                                            invoiceInfo.getNotes(), invoiceInfo.getTerms(),
                                            invoiceInfo.getCurrency(), invoiceInfo.getReference(),
                                            invoiceInfo.getShippingAddress(), invoiceInfo.getBillingAddress(),
                                            invoiceInfo.getTemplate(), invoiceInfo.getTitle(),
                                            invoiceInfo.getCustomFields(), invoiceInfo.getSignature(),
                                            invoiceInfo.getCompanyId(), String.valueOf(invoiceInfo.getUserId()),
                                            invoiceInfo.getLanguage(),
                                            AppUtils.parseDateToMillis(invoiceInfo.getCreatedDate()),
                                            true, Double.valueOf(invoiceInfo.getExchangeRate()), invoiceInfo.getCurrencySymbol(), invoiceInfo.getPaymentTerms(), invoiceInfo.getPoNumber(), String.valueOf(invoiceInfo.getRecurring()), invoiceInfo.getRecurringType(),
                                            invoiceDue, invoiceInfo.getLateFee(), invoiceInfo.getPaidAmount(), Integer.parseInt(invoiceInfo.getInvoiceType()), invoiceInfo.getShipping()
                                    );
                                    dbHelper.updateInvoiceStatus(id, invoiceInfo.getStatus(), true);
                                }
                                dbHelper.updateInvoiceAmounts(id, invoiceInfo.getInvoicestatus(), invoiceInfo.getDiscountvalue(), invoiceInfo.getDiscountdec(),
                                        invoiceInfo.getTaxvalue(), invoiceInfo.getTotalTaxAmount(), invoiceInfo.getIsdeleted(), String.valueOf(AppUtils.parseDateToMillis(invoiceInfo.getRecurringenddate())), invoiceInfo.getRecurringintervalinday());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    if (newiteminfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("newiteminfo");
                        pendingIds.add(5);

                        for (int i = 0; i < newiteminfo.length(); i++) {
                            try {
                                String data = newiteminfo.getString(i);
                                NewItemInfo newItemInfo = gson.fromJson(data, NewItemInfo.class);
                                String id = newItemInfo.getItemId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updateItem(
                                            id, 1, 1, Double.valueOf(newItemInfo.getPrice()),
                                            AllFunction.parseDouble(newItemInfo.getCost()), newItemInfo.getName(),
                                            newItemInfo.getDescription(), newItemInfo.getUnit(),
                                            newItemInfo.getCompanyId(), true,
                                            newItemInfo.getCategoryId(), newItemInfo.getSku(),
                                            newItemInfo.getBarcode(), newItemInfo.getTaxIds(),
                                            newItemInfo.getDiscountIds(), newItemInfo.getItemType(),
                                            String.valueOf(newItemInfo.getStockAlert()), newItemInfo.getImage(), newItemInfo.getNotes(), newItemInfo.getTrackInventory()
                                    );
                                } else {
                                    dbHelper.insertItem(
                                            id, 1, 1,
                                            Double.valueOf(newItemInfo.getPrice()),
                                            AllFunction.parseDouble(newItemInfo.getCost()), newItemInfo.getName(),
                                            newItemInfo.getDescription(), newItemInfo.getUnit(),
                                            String.valueOf(newItemInfo.getUserId()),
                                            newItemInfo.getCategoryId(), AppUtils.parseDateToMillis(newItemInfo.getCreatedDate()),
                                            newItemInfo.getCompanyId(), true,
                                            newItemInfo.getSku(), newItemInfo.getBarcode(), newItemInfo.getTaxIds(),
                                            newItemInfo.getDiscountIds(), newItemInfo.getItemType(),
                                            String.valueOf(newItemInfo.getStockAlert()), newItemInfo.getImage(),
                                            newItemInfo.getNotes(), newItemInfo.getTrackInventory()
                                    );
                                }

                                // A missing quantity is stored as 0; a non-numeric one makes
                                // parseInt throw and skips the record.
                                if (newItemInfo.getQuantity() == null || newItemInfo.getQuantity().equalsIgnoreCase("")) {
                                    newItemInfo.setQuantity("0");
                                }
                                dbHelper.updateItemQuantity(id, Integer.parseInt(newItemInfo.getQuantity()), true);
                                dbHelper.updateDeleted("newiteminfo", id, newItemInfo.getIsdeleted());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // people info
                    if (people.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("people");
                        pendingIds.add(2100);

                        for (int i = 0; i < people.length(); i++) {
                            try {
                                String data = people.getString(i);
                                PeopleInfo peopleInfo = gson.fromJson(data, PeopleInfo.class);
                                String id = peopleInfo.getPeopleId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updatePeople(
                                            id, 1, 1, peopleInfo.getName(),
                                            peopleInfo.getCompanyName(), peopleInfo.getEmail(),
                                            peopleInfo.getPhone(), peopleInfo.getBillingStreet(),
                                            peopleInfo.getBillingCity(), peopleInfo.getBillingState(),
                                            peopleInfo.getBillingZip(), peopleInfo.getBillingCountry(),
                                            peopleInfo.getShippingStreet(), peopleInfo.getShippingCity(), peopleInfo.getShippingState(),
                                            peopleInfo.getShippingZip(), peopleInfo.getShippingCountry(),
                                            peopleInfo.getMobile(), peopleInfo.getFax(), peopleInfo.getWebsite(),
                                            peopleInfo.getTaxNumber(), peopleInfo.getCurrency(),
                                            peopleInfo.getNotes(), peopleInfo.getPaymentTerms(),
                                            peopleInfo.getDiscount(), peopleInfo.getPeopleType(), peopleInfo.getContactPerson(),
                                            peopleInfo.getOwnerCompanyId(), peopleInfo.getLanguage(),
                                            peopleInfo.getCustomFields(), peopleInfo.getOpeningBalance(), AllFunction.dateStringToMillis(peopleInfo.getOpeningBalanceDate()),
                                            peopleInfo.getStatus(), true, peopleInfo.getCreatedBy(), peopleInfo.getAlternateEmail(), peopleInfo.getCcEmail(), peopleInfo.getBccEmail()
                                    );
                                } else {
                                    dbHelper.insertPeople(
                                            id, 1, 1, peopleInfo.getName(),
                                            peopleInfo.getCompanyName(), peopleInfo.getEmail(),
                                            peopleInfo.getPhone(), peopleInfo.getBillingStreet(),
                                            peopleInfo.getBillingCity(), peopleInfo.getBillingState(),
                                            peopleInfo.getBillingZip(), peopleInfo.getBillingCountry(),
                                            peopleInfo.getShippingStreet(), peopleInfo.getShippingCity(), peopleInfo.getShippingState(),
                                            peopleInfo.getShippingZip(), peopleInfo.getShippingCountry(),
                                            peopleInfo.getMobile(), peopleInfo.getFax(), peopleInfo.getWebsite(),
                                            peopleInfo.getTaxNumber(), peopleInfo.getCurrency(),
                                            peopleInfo.getNotes(), peopleInfo.getPaymentTerms(),
                                            peopleInfo.getDiscount(), peopleInfo.getPeopleType(), peopleInfo.getContactPerson(),
                                            peopleInfo.getOwnerCompanyId(), peopleInfo.getLanguage(),
                                            peopleInfo.getCustomFields(), peopleInfo.getOpeningBalance(), AllFunction.dateStringToMillis(peopleInfo.getOpeningBalanceDate()),
                                            String.valueOf(peopleInfo.getUserId()),
                                            peopleInfo.getCreatedBy(), AppUtils.parseDateToMillis(peopleInfo.getCreatedDate()), peopleInfo.getStatus(), peopleInfo.getAlternateEmail(), peopleInfo.getCcEmail(), true, peopleInfo.getBccEmail()
                                    );
                                }
                                dbHelper.updateDeleted("people", id, peopleInfo.getIsDeleted());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // project info
                    if (projectinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("projectinfo");
                        pendingIds.add(27);

                        for (int i = 0; i < projectinfo.length(); i++) {
                            try {
                                String data = projectinfo.getString(i);
                                ProjectInfo projectInfo = gson.fromJson(data, ProjectInfo.class);
                                String id = projectInfo.getProjectId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updateProject(
                                            id, projectInfo.getName(), projectInfo.getPeopleId(),
                                            true, projectInfo.getCompanyId(), projectInfo.getStatus(),
                                            projectInfo.getDescription()
                                    );
                                } else {
                                    dbHelper.insertProject(
                                            id, 1, 1,
                                            projectInfo.getPeopleId(), projectInfo.getStatus(),
                                            projectInfo.getDescription(), projectInfo.getStartDate(),
                                            projectInfo.getEndDate(), projectInfo.getName(),
                                            projectInfo.getRate(), projectInfo.getProjectId(),
                                            String.valueOf(projectInfo.getUserId()),
                                            projectInfo.getCompanyId(), AppUtils.parseDateToMillis(projectInfo.getCreatedDate()), true
                                    );
                                }
                                dbHelper.updateDeleted("projectinfo", id, projectInfo.getIsdeleted());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // task info
                    if (taskinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("taskinfo");

                        for (int i = 0; i < taskinfo.length(); i++) {
                            try {
                                String data = taskinfo.getString(i);
                                TaskInfo taskInfo = gson.fromJson(data, TaskInfo.class);
                                String id = taskInfo.getTaskId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updateTask(
                                            id, 1, 1, taskInfo.getName(),
                                            taskInfo.getDescription(), taskInfo.getRate(),
                                            taskInfo.getCurrency(), taskInfo.getProjectId(),
                                            taskInfo.getPeopleId(), taskInfo.getCompanyId(), true,
                                            taskInfo.getDuration(), taskInfo.getStatus(),
                                            taskInfo.getTaxIds(), String.valueOf(taskInfo.getBillable()), taskInfo.getUnit(), taskInfo.getNotes()
                                    );
                                } else {
                                    dbHelper.insertTask(
                                            id, 1, 1, taskInfo.getName(),
                                            taskInfo.getDescription(), taskInfo.getRate(),
                                            taskInfo.getCurrency(), taskInfo.getProjectId(),
                                            taskInfo.getPeopleId(), String.valueOf(taskInfo.getUserId()),
                                            taskInfo.getDuration(), AppUtils.parseDateToMillis(taskInfo.getCreatedDate()),
                                            taskInfo.getCompanyId(), true, taskInfo.getStatus(),
                                            taskInfo.getTaxIds(), String.valueOf(taskInfo.getBillable()), taskInfo.getUnit(), taskInfo.getNotes()
                                    );
                                }
                                dbHelper.updateDeleted("taskinfo", id, taskInfo.getIsdeleted());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // task line info
                    if (tasklineinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("tasklineinfo");

                        for (int i = 0; i < tasklineinfo.length(); i++) {
                            try {
                                String data = tasklineinfo.getString(i);
                                TaskLineInfo taskLineInfo = gson.fromJson(data, TaskLineInfo.class);
                                String id = taskLineInfo.getTaskLineId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updateTaskLine(id, 1, 1, taskLineInfo.getTaskId(),
                                            String.valueOf(taskLineInfo.getHours()),
                                            taskLineInfo.getRate(), taskLineInfo.getAmount(),
                                            taskLineInfo.getDescription(), taskLineInfo.getCurrency(),
                                            taskLineInfo.getParentId(), taskLineInfo.getParentType(),
                                            taskLineInfo.getSortOrder(), taskLineInfo.getCompanyId(), taskLineInfo.getDiscount(), taskLineInfo.getTaxDetails(), taskLineInfo.getName(), true, taskLineInfo.getUnit());
                                } else {
                                    dbHelper.insertTaskLine(id, 1, 1,
                                            taskLineInfo.getTaskId(),
                                            String.valueOf(taskLineInfo.getHours()),
                                            taskLineInfo.getRate(), taskLineInfo.getAmount(),
                                            taskLineInfo.getDescription(), taskLineInfo.getCurrency(),
                                            taskLineInfo.getParentId(), taskLineInfo.getParentType(),
                                            taskLineInfo.getSortOrder(), taskLineInfo.getCompanyId(),
                                            taskLineInfo.getDiscount(), taskLineInfo.getTaxDetails(),
                                            taskLineInfo.getCreatedBy(), taskLineInfo.getName(),
                                            String.valueOf(taskLineInfo.getUserId()), taskLineInfo.getUnit(),
                                            AppUtils.parseDateToMillis(taskLineInfo.getCreatedDate()), true);
                                }

                                // A missing or all-zero work date is passed on as "0".
                                long itemDate = 0;
                                if (taskLineInfo.getWorkDate() != null && !taskLineInfo.getWorkDate().equals("") && !taskLineInfo.getWorkDate().equals("0000-00-00")) {
                                    itemDate = AppUtils.parseDateToMillis(taskLineInfo.getWorkDate());
                                }

                                dbHelper.updateTaskLineTimeLogs(id, taskLineInfo.getTimeLogIds(), itemDate + "");
                                dbHelper.updateTaskLineTaxes(id, taskLineInfo.getTaxIds(), taskLineInfo.getDiscountIds(), true);
                                dbHelper.updateDeleted("tasklineinfo", id, taskLineInfo.getIsdeleted());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // time log info
                    if (timeloginfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("timeloginfo");
                        pendingIds.add(6);

                        for (int i = 0; i < timeloginfo.length(); i++) {
                            try {
                                String data = timeloginfo.getString(i);
                                TimeLogInfo timeLogInfo = gson.fromJson(data, TimeLogInfo.class);
                                String id = timeLogInfo.getTimeLogId();

                                // The duration is multiplied by 1000, so 1.5 becomes 1500; a zero
                                // duration stays 0.
                                float timeValue = timeLogInfo.getDuration() != 0.0 ? Float.valueOf(String.valueOf(timeLogInfo.getDuration())) * 1000 : 0;

                                if (existingIds.contains(id)) {
                                    // With a start time longer than 5 characters it is passed in place of the end time too
                                    if (!timeLogInfo.getStartTime().equalsIgnoreCase("") && timeLogInfo.getStartTime().length() > 5) {
                                        dbHelper.updateTimeLog(
                                                id, 1, 1,
                                                timeLogInfo.getStartTime(),
                                                timeLogInfo.getStartTime(),
                                                timeLogInfo.getTaskId(),
                                                String.valueOf(AppUtils.parseDateToMillis(timeLogInfo.getLogDate())),
                                                timeLogInfo.getProjectId(), timeLogInfo.getPeopleId(),
                                                timeLogInfo.getDescription(), timeLogInfo.getRate(),
                                                timeLogInfo.getCompanyId(), timeLogInfo.getStatus(),
                                                String.valueOf(AppUtils.parseDateToMillis(timeLogInfo.getModifiedDate())),
                                                timeValue, timeLogInfo.getBillable(),
                                                timeLogInfo.getTimeLogId(), true, timeLogInfo.getNotes()
                                        );
                                    } else {
                                        dbHelper.updateTimeLog(
                                                id, 1, 1, timeLogInfo.getStartTime(),
                                                timeLogInfo.getEndTime(),
                                                timeLogInfo.getTaskId(),
                                                String.valueOf(AppUtils.parseDateToMillis(timeLogInfo.getLogDate())),
                                                timeLogInfo.getProjectId(), timeLogInfo.getPeopleId(),
                                                timeLogInfo.getDescription(), timeLogInfo.getRate(),
                                                timeLogInfo.getCompanyId(), timeLogInfo.getStatus(),
                                                String.valueOf(AppUtils.parseDateToMillis(timeLogInfo.getModifiedDate())),
                                                timeValue, timeLogInfo.getBillable(),
                                                timeLogInfo.getTimeLogId(), true,
                                                timeLogInfo.getNotes()
                                        );
                                    }
                                } else {
                                    // As on update, a start time longer than 5 characters is
                                    // passed as both start and end time.
                                    if (!timeLogInfo.getStartTime().equalsIgnoreCase("") && timeLogInfo.getStartTime().length() > 5) {
                                        dbHelper.insertTimeLog(
                                                id, 1, 1, timeLogInfo.getStartTime(),
                                                timeLogInfo.getStartTime(),
                                                String.valueOf(AppUtils.parseDateToMillis(timeLogInfo.getLogDate())),
                                                timeLogInfo.getProjectId(), timeLogInfo.getPeopleId(),
                                                timeLogInfo.getDescription(), timeLogInfo.getRate(),
                                                timeLogInfo.getCompanyId(), timeLogInfo.getStatus(),
                                                String.valueOf(AppUtils.parseDateToMillis(timeLogInfo.getModifiedDate())),
                                                timeValue, timeLogInfo.getBillable(),
                                                timeLogInfo.getTimeLogId(), String.valueOf(timeLogInfo.getUserId()),
                                                timeLogInfo.getNotes(), AppUtils.parseDateToMillis(timeLogInfo.getCreatedDate()),
                                                true, timeLogInfo.getTaskId()
                                        );
                                    } else {
                                        dbHelper.insertTimeLog(
                                                id, 1, 1, timeLogInfo.getStartTime(),
                                                timeLogInfo.getEndTime(),
                                                String.valueOf(AppUtils.parseDateToMillis(timeLogInfo.getLogDate())),
                                                timeLogInfo.getProjectId(), timeLogInfo.getPeopleId(),
                                                timeLogInfo.getDescription(), timeLogInfo.getRate(),
                                                timeLogInfo.getCompanyId(), timeLogInfo.getStatus(),
                                                String.valueOf(AppUtils.parseDateToMillis(timeLogInfo.getModifiedDate())),
                                                timeValue, timeLogInfo.getBillable(),
                                                timeLogInfo.getTimeLogId(), String.valueOf(timeLogInfo.getUserId()),
                                                timeLogInfo.getNotes(), AppUtils.parseDateToMillis(timeLogInfo.getCreatedDate()),
                                                true, timeLogInfo.getTaskId()
                                        );
                                    }
                                }
                                dbHelper.updateDeleted("timeloginfo", id, timeLogInfo.getIsdeleted());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // tax info
                    if (taxinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("taxinfo");

                        for (int i = 0; i < taxinfo.length(); i++) {
                            try {
                                String data = taxinfo.getString(i);
                                TaxInfo taxInfo = gson.fromJson(data, TaxInfo.class);

                                String id = taxInfo.getTaxId();
                                if (existingIds.contains(id)) {
                                    dbHelper.updateTax(id, 1, 1,
                                            Double.valueOf(taxInfo.getRate()), taxInfo.getName(),
                                            taxInfo.getType(), taxInfo.getCompanyId(),
                                            true, taxInfo.getDescription(), taxInfo.getCompound(), taxInfo.getIsDefault());
                                } else {
                                    dbHelper.insertTax(id, 1, 1,
                                            Double.valueOf(taxInfo.getRate()), taxInfo.getName(), taxInfo.getType(),
                                            String.valueOf(taxInfo.getUserId()), taxInfo.getDescription(),
                                            AppUtils.parseDateToMillis(taxInfo.getCreatedDate()), taxInfo.getCompanyId(),
                                            taxInfo.getCompound(), true, taxInfo.getIsDefault(), taxInfo.getTaxNumber()
                                    );
                                }
                                dbHelper.updateDeleted("taxinfo", id, taxInfo.getIsdeleted());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // payment info
                    if (paymentinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("paymentinfo");

                        for (int i = 0; i < paymentinfo.length(); i++) {
                            try {
                                String data = paymentinfo.getString(i);
                                PaymentInfo paymentInfo = gson.fromJson(data, PaymentInfo.class);
                                String id = paymentInfo.getPaymentId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updatePayment(id, 1, 1, String.valueOf(AppUtils.parseDateToMillis(paymentInfo.getPaymentDate())), paymentInfo.getAmount(),
                                            paymentInfo.getInvoiceId(), paymentInfo.getPaymentMethod(),
                                            paymentInfo.getNotes(), paymentInfo.getCompanyId(), true, paymentInfo.getReference());
                                } else {
                                    dbHelper.insertPayment(id, 1, 1,
                                            String.valueOf(AppUtils.parseDateToMillis(paymentInfo.getPaymentDate())),
                                            paymentInfo.getAmount(), paymentInfo.getInvoiceId(),
                                            paymentInfo.getPaymentMethod(), paymentInfo.getNotes(),
                                            String.valueOf(paymentInfo.getUserId()), paymentInfo.getReference(),
                                            AppUtils.parseDateToMillis(paymentInfo.getCreatedDate()), true, paymentInfo.getCurrency(),
                                            paymentInfo.getPeopleId(), paymentInfo.getCompanyId());
                                }
                                // The payment method link and status are written after both insert
                                // and update.
                                dbHelper.updatePaymentMethodLink(id, paymentInfo.getPaymentMethodId());
                                dbHelper.updatePaymentStatus(id, paymentInfo.getStatus(), true);
                                dbHelper.updateDeleted("paymentinfo", id, paymentInfo.getIsdeleted());
                                dbHelper.updateType("paymentinfo", id, paymentInfo.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // used tax info
                    if (usedtaxinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("usedtaxinfo");

                        for (int i = 0; i < usedtaxinfo.length(); i++) {
                            try {
                                String data = usedtaxinfo.getString(i);
                                UsedTaxInfo usedTaxInfo = gson.fromJson(data, UsedTaxInfo.class);
                                String id = usedTaxInfo.getUsedTaxId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updateUsedTax(id, usedTaxInfo.getTaxId(), usedTaxInfo.getParentId(),
                                            usedTaxInfo.getParentType(), usedTaxInfo.getName(),
                                            usedTaxInfo.getRate(), usedTaxInfo.getAmount(),
                                            usedTaxInfo.getCompound(), usedTaxInfo.getCompanyId(),
                                            usedTaxInfo.getItemLineId(), usedTaxInfo.getSortOrder(), usedTaxInfo.getUsedTaxId(),
                                            usedTaxInfo.getDescription(), Integer.parseInt(prefs.getString("current_user_id", "0")),
                                            String.valueOf(AppUtils.parseDateToMillis(usedTaxInfo.getCreatedDate())),
                                            usedTaxInfo.getTaxType(), usedTaxInfo.getTaxNumber(), true,
                                            usedTaxInfo.getStatus(), usedTaxInfo.getInclusive());
                                } else {
                                    // The update path stores the current user id parsed as an int;
                                    // a non-numeric stored id throws and skips the record.
                                    dbHelper.insertUsedTax(id, usedTaxInfo.getTaxId(), usedTaxInfo.getParentId(), usedTaxInfo.getParentType(),
                                            usedTaxInfo.getName(), usedTaxInfo.getRate(), usedTaxInfo.getStatus(), usedTaxInfo.getAmount(),
                                            usedTaxInfo.getCompound(), usedTaxInfo.getCompanyId(), usedTaxInfo.getItemLineId(), usedTaxInfo.getSortOrder(),
                                            usedTaxInfo.getUsedTaxId(), usedTaxInfo.getDescription(), usedTaxInfo.getUserId(),
                                            AppUtils.parseDateToMillis(usedTaxInfo.getCreatedDate()), usedTaxInfo.getTaxType(), usedTaxInfo.getTaxNumber(),
                                            true, usedTaxInfo.getInclusive(), "");
                                }
                                dbHelper.updateUsedTaxAmounts(id, usedTaxInfo.getRate(), usedTaxInfo.getTotalOnTaxAmount(), usedTaxInfo.getIsdeleted(),
                                        usedTaxInfo.getUsedtaxtoestimate(), usedTaxInfo.getUsedtaxtocreditnote());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // title info
                    if (titleinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        // Titles for the selected language and company are also cached in
                        // preferences, and all edits are applied once after the loop.
                        SharedPreferences.Editor editor = prefs.edit();

                        for (int i = 0; i < titleinfo.length(); i++) {
                            try {
                                String data = titleinfo.getString(i);
                                TitleInfo titleInfo = gson.fromJson(data, TitleInfo.class);

                                String key = titleInfo.getKey();
                                Cursor cursor = dbHelper.getTitleCursor("edittitlesinfo", titleInfo.getLanguage(), key, titleInfo.getCompanyId());
                                try {

                                if (cursor != null && cursor.moveToFirst()) {
                                    do {
                                        // Rows are matched on key and on the extra1 column holding
                                        // the language; each non-matching row leads to an insert.
                                        if (cursor.getString(cursor.getColumnIndexOrThrow("key")).equals(key)
                                                && cursor.getString(cursor.getColumnIndexOrThrow("extra1")).equals(titleInfo.getLanguage())) {
                                            dbHelper.updateTitle(
                                                    titleInfo.getKey(), titleInfo.getTitleType(),
                                                    titleInfo.getValue(),
                                                    prefs.getString("current_user_id", "0"),
                                                    titleInfo.getLanguage(), titleInfo.getModule(),
                                                    titleInfo.getDefaultValue(), true,
                                                    Integer.parseInt(titleInfo.getSortOrder()), titleInfo.getCompanyId()
                                            );
                                            if (prefs.getString("selected_language", "en")
                                                    .equalsIgnoreCase(titleInfo.getLanguage()) &&
                                                    prefs.getString(AppConstants.SELECTED_COMPANY_KEY, "1")
                                                            .equals(titleInfo.getCompanyId())) {
                                                editor.putString(titleInfo.getKey(), titleInfo.getValue());
                                            }
                                        } else {
                                            dbHelper.insertTitle(
                                                    titleInfo.getKey(), titleInfo.getTitleType(),
                                                    titleInfo.getValue(),
                                                    titleInfo.getUserId(),
                                                    titleInfo.getLanguage(),
                                                    titleInfo.getModule(),
                                                    titleInfo.getDefaultValue(),
                                                    true,
                                                    Integer.parseInt(titleInfo.getSortOrder()), titleInfo.getCompanyId());
                                            if (prefs.getString("selected_language", "en")
                                                    .equalsIgnoreCase(titleInfo.getLanguage()) &&
                                                    prefs.getString(AppConstants.SELECTED_COMPANY_KEY, "1")
                                                            .equals(titleInfo.getCompanyId())) {
                                                editor.putString(titleInfo.getKey(), titleInfo.getValue());
                                            }
                                        }
                                    } while (cursor.moveToNext());
                                } else {
                                    dbHelper.insertTitle(
                                            titleInfo.getKey(), titleInfo.getTitleType(), titleInfo.getValue(),
                                            titleInfo.getUserId(), titleInfo.getLanguage(), titleInfo.getModule(),
                                            titleInfo.getDefaultValue(), true,
                                            Integer.parseInt(titleInfo.getSortOrder()), titleInfo.getCompanyId()
                                    );
                                    if (prefs.getString("selected_language", "en")
                                            .equalsIgnoreCase(titleInfo.getLanguage()) &&
                                            prefs.getString(AppConstants.SELECTED_COMPANY_KEY, "1")
                                                    .equals(titleInfo.getCompanyId())) {
                                        editor.putString(titleInfo.getKey(), titleInfo.getValue());
                                    }
                                }

                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        editor.apply();
                    }

                    existingIds = new ArrayList<>();
                    // app settings info
                    if (appSettingsInfo.length() != 0) {
                        Gson gson = new Gson();
                        cancelled = true;

                        for (int i = 0; i < appSettingsInfo.length(); i++) {
                            try {
                                String data = appSettingsInfo.getString(i);
                                AppSettingInfo appSettingInfo = gson.fromJson(data, AppSettingInfo.class);

                                // App settings have no id list; existence is checked per record by
                                // key, module, id and company.
                                if (dbHelper.appSettingExists(appSettingInfo.getKey(), appSettingInfo.getModule(), appSettingInfo.getSettingId(), appSettingInfo.getCompanyId())) {
                                    dbHelper.updateAppSetting(appSettingInfo.getSettingId(), appSettingInfo.getValue(),
                                            appSettingInfo.getKey(), appSettingInfo.getModule(),
                                            appSettingInfo.getCompanyId(), appSettingInfo.getType(),
                                            Integer.parseInt(appSettingInfo.getStatus()),
                                            true);
                                } else {
                                    dbHelper.insertAppSetting(appSettingInfo.getSettingId(), appSettingInfo.getValue(),
                                            appSettingInfo.getKey(), appSettingInfo.getModule(),
                                            appSettingInfo.getCompanyId(), appSettingInfo.getType(),
                                            appSettingInfo.getUserId(), Integer.parseInt(appSettingInfo.getStatus()),
                                            true);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // discount info
                    if (discountinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("discountinfo");

                        for (int i = 0; i < discountinfo.length(); i++) {
                            try {
                                String data = discountinfo.getString(i);
                                DiscountInfo discountInfo = gson.fromJson(data, DiscountInfo.class);
                                String id = discountInfo.getDiscountId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updateDiscount(id, discountInfo.getName(), discountInfo.getValue(),
                                            discountInfo.getType(), discountInfo.getCompanyId(), discountInfo.getDescription(),
                                            Integer.parseInt(discountInfo.getStatus()), true);
                                } else {
                                    dbHelper.insertDiscount(id, discountInfo.getName(), discountInfo.getValue(),
                                            discountInfo.getType(), discountInfo.getCompanyId(), discountInfo.getDescription(),
                                            Integer.parseInt(discountInfo.getStatus()), true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // used discount info
                    if (useddiscountinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable("useddiscountinfo");

                        for (int i = 0; i < useddiscountinfo.length(); i++) {
                            try {
                                String data = useddiscountinfo.getString(i);
                                UsedDiscountInfo usedDiscountInfo = gson.fromJson(data, UsedDiscountInfo.class);
                                String id = usedDiscountInfo.getUsedDiscountId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updateUsedDiscount(id, usedDiscountInfo.getDiscountId(),
                                            usedDiscountInfo.getParentId(), usedDiscountInfo.getName(),
                                            usedDiscountInfo.getAmount(), Integer.parseInt(usedDiscountInfo.getParentType()),
                                            usedDiscountInfo.getValue(), usedDiscountInfo.getCompanyId(), usedDiscountInfo.getType(),
                                            Integer.parseInt(usedDiscountInfo.getStatus()), true);
                                } else {
                                    dbHelper.insertUsedDiscount(id, usedDiscountInfo.getDiscountId(), usedDiscountInfo.getParentId(),
                                            usedDiscountInfo.getName(), usedDiscountInfo.getAmount(), Integer.parseInt(usedDiscountInfo.getParentType()),
                                            usedDiscountInfo.getValue(), usedDiscountInfo.getCompanyId(), usedDiscountInfo.getType(),
                                            Integer.parseInt(usedDiscountInfo.getStatus()), true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    existingIds = new ArrayList<>();
                    // payment methods
                    if (paymentMethodinfo.length() != 0) {
                        Gson gson = new Gson();

                        cancelled = true;
                        existingIds = dbHelper.getIdsForTable(DbColumns.PaymentMethodColumns.getPaymentMethodTable());

                        for (int i = 0; i < paymentMethodinfo.length(); i++) {
                            try {
                                String data = paymentMethodinfo.getString(i);
                                PaymentMethodInfo paymentMethodInfo = gson.fromJson(data, PaymentMethodInfo.class);
                                String id = paymentMethodInfo.getPaymentMethodId();

                                if (existingIds.contains(id)) {
                                    dbHelper.updatePaymentMethod(paymentMethodInfo.getPaymentMethodId(),
                                            paymentMethodInfo.getName(),
                                            paymentMethodInfo.getType(),
                                            paymentMethodInfo.getAccountName(),
                                            paymentMethodInfo.getAccountNumber(),
                                            paymentMethodInfo.getBankName(),
                                            paymentMethodInfo.getBranch(),
                                            paymentMethodInfo.getSwiftCode(),
                                            paymentMethodInfo.getIban(),
                                            paymentMethodInfo.getDescription(),
                                            paymentMethodInfo.getEmail(),
                                            paymentMethodInfo.getInstructions(),
                                            paymentMethodInfo.getSortOrder(),
                                            paymentMethodInfo.getCompanyId(),
                                            paymentMethodInfo.getIsDefault(),
                                            paymentMethodInfo.getCreatedDate(),
                                            paymentMethodInfo.getStatus(), true);
                                } else {
                                    dbHelper.insertPaymentMethod(paymentMethodInfo.getPaymentMethodId(),
                                            paymentMethodInfo.getName(),
                                            paymentMethodInfo.getType(),
                                            paymentMethodInfo.getAccountName(),
                                            paymentMethodInfo.getAccountNumber(),
                                            paymentMethodInfo.getBankName(),
                                            paymentMethodInfo.getBranch(),
                                            paymentMethodInfo.getSwiftCode(),
                                            paymentMethodInfo.getIban(),
                                            paymentMethodInfo.getDescription(),
                                            paymentMethodInfo.getEmail(),
                                            paymentMethodInfo.getInstructions(),
                                            paymentMethodInfo.getSortOrder(),
                                            paymentMethodInfo.getCompanyId(),
                                            paymentMethodInfo.getIsDefault(),
                                            paymentMethodInfo.getCreatedDate(),
                                            paymentMethodInfo.getStatus(), true);
                                }
                                dbHelper.updateDeleted(DbColumns.PaymentMethodColumns.getPaymentMethodTable(), id, paymentMethodInfo.getIsdeleted());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure outside a single record aborts the sync
                    e.printStackTrace();
                    downloadFailed = true;
                    // Any failure outside a single record resets sync state, stops the animation
                    // and sends progress 8.
                    AppUtils.resetSyncState(getApplicationContext());

                    Intent intent = new Intent("REFRESH_DATA");
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra("Animation", "stop");
                    context.sendBroadcast(intent);

                    updateProgress(View.GONE);

                    Log.e("BYTE_BYTE", "exception" + e.getMessage());
                    return null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                downloadFailed = true;
                // A malformed response is handled like an aborted sync.
                AppUtils.resetSyncState(getApplicationContext());

                Intent intent = new Intent("REFRESH_DATA");
                intent.setPackage(getApplicationContext().getPackageName());
                intent.putExtra("Animation", "stop");
                context.sendBroadcast(intent);

                updateProgress(View.GONE);

                Log.e("BYTE_BYTE", "exception" + e.getMessage());
            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            if (finished) {

                // A next page is requested only if this page held rows in at least one module;
                // offset 0 with offsetsize 100 asks for offset 100 next.
                if (cancelled) {
                    offset = offset + offsetSize;
                    buildSyncParams(offset, bearerDate);
                } else {
                    finishSync();
                }

            } else {
                finishSync();
            }
        }
    }



    public JSONObject expenseToJson(android.database.Cursor cursor) {
            JSONObject expenseObject = new JSONObject();
            try {
                // An empty date string is sent as epoch 0 in UTC rather than parsed, because
                // Long.parseLong("") would throw and abort the rest of the object.
                if (cursor.getString(cursor.getColumnIndexOrThrow("date")).equals("")) {
                    expenseObject.put("date", AppUtils.formatDate(0L, "UTC"));
                } else {
                    expenseObject.put("date", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("date"))), "UTC"));
                }
                // A missing currency defaults to "en_US", so the field is never null in the
                // payload.
                expenseObject.put("selectedcurrency", cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("selectedcurrency")) : "en_US");
                // Values flagged by isInvalidNumber are replaced with 0.0 so the JSON carries a
                // plain number; the same rule applies to expensecost and totalamount.
                expenseObject.put("discount", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("discount"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndexOrThrow("discount")));
                expenseObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
                expenseObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
                expenseObject.put("people_id", cursor.getString(cursor.getColumnIndexOrThrow("expensetopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensetopeople")) : "");
                // An invoice link of five characters or fewer is sent as an empty string, so only
                // longer identifiers count as a real invoice reference.
                expenseObject.put("invoiceInfo_id", cursor.getString(cursor.getColumnIndexOrThrow("expensetoinvoice")) != null && cursor.getString(cursor.getColumnIndexOrThrow("expensetoinvoice")).length() > 5 ? cursor.getString(cursor.getColumnIndexOrThrow("expensetoinvoice")) : "");
                expenseObject.put("expensenotes", cursor.getString(cursor.getColumnIndexOrThrow("expensenotes")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensenotes")) : "");
                expenseObject.put("expensenumber", cursor.getString(cursor.getColumnIndexOrThrow("expensenumber")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensenumber")) : "");
                // sync_date and created_date have no empty or "0" guard here; a blank value throws
                // NumberFormatException, the catch below swallows it, and the caller gets a
                // partially filled object missing every later key, including company_id and
                // device_id.
                expenseObject.put("sync_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
                expenseObject.put("expensetousedtax", cursor.getString(cursor.getColumnIndexOrThrow("expensetousedtax")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensetousedtax")) : "");
                // Modification date "0" is formatted directly as epoch 0; any other value must
                // parse as a long, and an empty string would throw.
                if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                    expenseObject.put("modificationdate", AppUtils.formatDateTime(0L));
                } else {
                    expenseObject.put("modificationdate", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
                }
                expenseObject.put("recurringintervalinstring", cursor.getString(cursor.getColumnIndexOrThrow("recurringintervalinstring")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("recurringintervalinstring")) : "");
                expenseObject.put("expensecost", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("expensecost"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndexOrThrow("expensecost")));
                expenseObject.put("isrecurring", cursor.getInt(cursor.getColumnIndexOrThrow("isrecurring")));
                expenseObject.put("expensetorecurringexpense", cursor.getString(cursor.getColumnIndexOrThrow("expensetorecurringexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensetorecurringexpense")) : "");
                expenseObject.put("totalamount", AppUtils.isInvalidNumber(cursor.getDouble(cursor.getColumnIndexOrThrow("totalamount"))) ? 0.0 : cursor.getDouble(cursor.getColumnIndexOrThrow("totalamount")));
                expenseObject.put("created_user_id", cursor.getInt(cursor.getColumnIndexOrThrow(ColumnNames.Keys.createdUserIdColumn())));
                // Same empty-string rule as the date field: no end date is sent as epoch 0 in UTC.
                if (cursor.isNull(cursor.getColumnIndexOrThrow("recurringenddate")) || cursor.getString(cursor.getColumnIndexOrThrow("recurringenddate")).equals("")) {
                    expenseObject.put("recurringenddate", AppUtils.formatDate(0L, "UTC"));
                } else {
                    expenseObject.put("recurringenddate", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("recurringenddate"))), "UTC"));
                }
                expenseObject.put("recurringintervalday", cursor.getInt(cursor.getColumnIndexOrThrow("recurringintervalinday")));
                expenseObject.put("expensestatus", cursor.getString(cursor.getColumnIndexOrThrow("expensestatus")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensestatus")) : "");
                expenseObject.put("created_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
                expenseObject.put("itemlineInfo_id", cursor.getString(cursor.getColumnIndexOrThrow("expensetoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("expensetoitemline")) : "");
                expenseObject.put("category_id", cursor.getString(cursor.getColumnIndexOrThrow("category")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("category")) : "");
                expenseObject.put("paymenttype", cursor.getString(cursor.getColumnIndexOrThrow("paymenttype")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("paymenttype")) : "");
                expenseObject.put("status", cursor.getString(cursor.getColumnIndexOrThrow("status")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("status")) : "");
                expenseObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
                expenseObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
                expenseObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
                expenseObject.put("syncid", cursor.getString(cursor.getColumnIndexOrThrow("syncid")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("syncid")) : "");
                // company_id is resolved through the linked people_id, so it must run after
                // people_id is put; an empty people_id is still passed to the lookup.
                expenseObject.put("company_id", dbHelper.getCompanyIdFor("expenseinfo",expenseObject.getString("people_id"),0));
                // Registers the company once; the check keeps companyIds free of duplicates across
                // all serialized rows.
                if (!companyIds.contains(expenseObject.getString("company_id")))
                    companyIds.add(expenseObject.getString("company_id"));
                expenseObject.put("device_id", deviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return expenseObject;
        }



        /**
         * Serializes one image row; for rows with a file upload URL it also starts a background
         * upload of the decoded bitmap as a side effect.
         */
        public JSONObject imageToJson(android.database.Cursor cursor) {
        JSONObject imageObject = new JSONObject();
        try {
            // A sync_date of "0" maps to epoch 0; unlike the expense serializer, this case is
            // guarded.
            if (cursor.getString(cursor.getColumnIndexOrThrow("sync_date")).equals("0")) {
                imageObject.put("sync_date", AppUtils.formatDateTime(0L));
            } else {
                imageObject.put("sync_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("sync_date")))));
            }
            // An empty datevalue stays empty in the payload instead of becoming an epoch date.
            if (android.text.TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("datevalue")))) {
                imageObject.put("datevalue", "");
            } else {
                imageObject.put("datevalue", AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("datevalue"))), "UTC"));
            }
            imageObject.put("imagetoitemline", cursor.getString(cursor.getColumnIndexOrThrow("imagetoitemline")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetoitemline")) : "");
            imageObject.put("uniqueidentifier", cursor.getString(cursor.getColumnIndexOrThrow("pk")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("pk")) : "");
            String.valueOf(cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata")));
            // imagedata defaults to an empty string and is replaced only by a known API upload URL
            // keyed by the row's pk; the raw blob is never put in the JSON.
            imageObject.put("imagedata", "");
            // Lookups use the uniqueidentifier put just above, so that put must stay before these
            // checks.
            if (apiUploadUrls.containsKey(imageObject.getString("uniqueidentifier"))) {
                imageObject.put("imagedata", apiUploadUrls.get(imageObject.getString("uniqueidentifier")));
            }
            if (fileUploadUrls.containsKey(imageObject.getString("uniqueidentifier"))) {
                // The file name suffix depends on the image type
                String fileName = "";
                // Types 1 and 2 get a "_sign<type>.png" name, for example pk "abc" with type 2
                // gives "abc_sign2.png"; types 3 to 5 get suffixes without an extension; any other
                // type leaves fileName empty.
                if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("1") || cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("2"))
                    fileName = imageObject.getString("uniqueidentifier") + "_sign" + cursor.getString(cursor.getColumnIndexOrThrow("type")) + ".png";
                else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("3"))
                    fileName = imageObject.getString("uniqueidentifier") + "_template";
                else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("4"))
                    fileName = imageObject.getString("uniqueidentifier") + "_attachment";
                else if (cursor.getString(cursor.getColumnIndexOrThrow("type")).equalsIgnoreCase("5"))
                    fileName = imageObject.getString("uniqueidentifier") + "_item";
                // The blob is read from the cursor again at each use; a null blob skips the upload
                // entirely.
                if(cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata")) != null) {
                    byte[] decodedString = cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata"));
                    Bitmap thumbnail = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    // The upload starts only when the bytes decode to a bitmap, so undecodable
                    // data is skipped without any signal in the returned JSON.
                    if (thumbnail != null)
                        new BitmapSaveTask(thumbnail).execute(new String[]{Arrays.toString(cursor.getBlob(cursor.getColumnIndexOrThrow("imagedata"))), fileUploadUrls.get(imageObject.getString("uniqueidentifier")), fileName});
                }
            }
            imageObject.put("imagetocreditnote", cursor.getString(cursor.getColumnIndexOrThrow("imagetocreditnote")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetocreditnote")) : "");
            imageObject.put("type", cursor.getString(cursor.getColumnIndexOrThrow("type")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("type")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")).equals("0")) {
                imageObject.put("modificationdate", AppUtils.formatDateTime(0L));
            } else {
                imageObject.put("modificationdate", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("modificationdate")))));
            }
            imageObject.put("is_delete", cursor.getInt(cursor.getColumnIndexOrThrow("isdeleted")));
            imageObject.put("signinfo", cursor.getString(cursor.getColumnIndexOrThrow("signinfo")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("signinfo")) : "");
            imageObject.put("imagetoestimate", cursor.getString(cursor.getColumnIndexOrThrow("imagetoestimate")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetoestimate")) : "");
            imageObject.put("imagetoexpense", cursor.getString(cursor.getColumnIndexOrThrow("imagetoexpense")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetoexpense")) : "");
            imageObject.put("imagetoinvoice", cursor.getString(cursor.getColumnIndexOrThrow("imagetoinvoice")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetoinvoice")) : "");
            imageObject.put("imagetopeople", cursor.getString(cursor.getColumnIndexOrThrow("imagetopeople")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetopeople")) : "");
            if (cursor.getString(cursor.getColumnIndexOrThrow("created_date")).equals("0")) {
                imageObject.put("created_date", AppUtils.formatDateTime(0L));
            } else {
                imageObject.put("created_date", AppUtils.formatDateTime(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("created_date")))));
            }
            imageObject.put("imagetocompany", cursor.getString(cursor.getColumnIndexOrThrow("imagetocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetocompany")) : "");
            // company_id mirrors imagetocompany, so images are grouped by their direct company
            // link rather than by a lookup.
            imageObject.put("company_id", cursor.getString(cursor.getColumnIndexOrThrow("imagetocompany")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetocompany")) : "");
            imageObject.put("imagetoitem", cursor.getString(cursor.getColumnIndexOrThrow("imagetoitem")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("imagetoitem")) : "");
            imageObject.put("device_id", deviceId);
            imageObject.put("extra1", cursor.getString(cursor.getColumnIndexOrThrow("extra1")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra1")) : "");
            imageObject.put("extra2", cursor.getString(cursor.getColumnIndexOrThrow("extra2")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra2")) : "");
            imageObject.put("extra3", cursor.getString(cursor.getColumnIndexOrThrow("extra3")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("extra3")) : "");
            // Adds the image's company to the shared list once, including an empty id when the row
            // has no company link.
            if (!companyIds.contains(imageObject.getString("company_id")))
                companyIds.add(imageObject.getString("company_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageObject;
    }

}
