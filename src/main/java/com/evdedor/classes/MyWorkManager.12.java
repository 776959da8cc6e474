package com.evdedor.classes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.evdedor.Models.ActivityLogInfo;
import com.evdedor.Models.AppSettingInfo;
import com.evdedor.Models.CategoryInfo;
import com.evdedor.Models.CompanyInfo;
import com.evdedor.Models.CreditNoteInfo;
import com.evdedor.Models.DiscountInfo;
import com.evdedor.Models.EstimateInfo;
import com.evdedor.Models.ExpenseInfo;
import com.evdedor.Models.ImageInfo;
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
import com.evdedor.network.ImageLoader;
import com.evdedor.e.SyncCallback;
import constants.AppConstants;
import com.evdedor.g.DatabaseHelper2;
import com.evdedor.g.DbColumns;
import app.billing.BackgroundTask;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWorkManager extends Worker implements SyncCallback {

    // SharedPreferences for storing app settings and user preferences
    SharedPreferences prefs;

    // User id returned by the server
    String pendingSyncTag;

    // Database helper for local SQLite operations
    DatabaseHelper2 dbHelper;

    // Utility for loading images
    ImageLoader imageLoader;

    // Paging offset and sync progress percentage
    int offset = 0;
    int batchSize = 50;

    String deviceId = "";
    String lastRequest = "";

    int batchIndex = 0;
    int failedCount = 0;
    int totalCount = 0;
    ArrayList<String> companyIds = new ArrayList<>();
    final int maxAttempts;

    String deviceToken;
    String authToken;
    String baseUrl;
    String apiUrl;
    String appVersionName;
    String companyName;
    String accountId;
    String apiKey;
    String fromDate;
    String toDate;
    String lastModified;

    JSONArray companiesArray, categoriesInfo, creditNotesInfo, estimatesInfo, expenseRecords, attachmentsArray, addressRecords, allRecords, newItemsInfo;

    ArrayList<JSONArray> companyBatches, batchListM, batchListL, batchListT, estimateBatches, batchListQ, batchListZ, batchListX, batchListS, bankQueue, batchListY;

    // Module codes that received data during this sync
    ArrayList<Integer> pendingIds;

    String bearerDate;

    Context context;
    WorkerParameters workerParams;

    class ImageDecodeTask extends BackgroundTask<String, String, String> {
        String response;
        byte[] imageBytes;
        ArrayList<String> existingIds;
        int offsetSize = 0;
        boolean cancelled = false;
        boolean finished = false;
        ArrayList<ImageInfo> images = new ArrayList<>();

        @Override
        public String doInBackground(String... params) {
            response = params[0];

            try {
                JSONObject jObject = new JSONObject(response);
                // A response without a status returns early; finished stays false, so
                // onPostExecute ends the sync.
                if (!jObject.has("status")) {
                    return null;
                }
                if (jObject.getInt("status") != 200) {
                    // On 401 the refresh animation is stopped and a forced-login broadcast carries
                    // the server's msg and email; any other non-200 status just returns.
                    if (jObject.getInt("status") == 401) {
                        Intent intent = new Intent("REFRESH_DATA");
                        intent.putExtra("Animation", "stop");
                        context.sendBroadcast(intent);
                        updateProgress(8);

                        Intent loginIntent = new Intent("FORCE_LOGIN_BROADCAST");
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

                    Intent intent1 = new Intent("SHOW_PROGRESS");
                    intent1.setPackage(getApplicationContext().getPackageName());
                    intent1.putExtra("syncStatus", true);
                    intent1.putExtra("isUpdateSync", true);
                    context.sendBroadcast(intent);
                    context.sendBroadcast(intent1);

                    updateProgress(0);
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
                                        String emailFormat = companyInfo.getSettingsJson().equals("GB")
                                                ? "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"Buisness_number\":\"\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\",\"Mobile_number\":\"\",\"FaxNo\":\"\",\"payment_str\":\"\",\"Saclling_Dic\":{\"Scalling\":\"2\",\"Horizontal\":\"2\",\"Vertical\":\"2\"},\"TaxDic\":{\"Product\":\"\",\"Task\":\"\"},\"Paper_Size\":\"2\",\"FullPDFPage\":\"1\",\"outer_border\":\"1\",\"email_font_Size\":\"12\",\"email_Font_Name\":\"Arial\",\"Font_Name\":\"Arial\",\"Font_Size\":\"Medium\",\"Email_SubjectFrmt_Dic\":{\"CreditEmailFormate\":\"Credit Note #: <credit note#> From: <company>\",\"PurchaseEmailFormate\":\"P.O #:<p.o#> From: <company>\",\"EstimateEmailFormate\":\"Quote #: <estimate#> From: <company>\",\"ProformaEmailFormate\":\"Proforma Invoice #: <proforma_invoice#> From: <company>\",\"StatementEmailFormate\":\"Statement <customer> from <from> to <to>\",\"PaymentReceiptEmailFormate\":\"Payment Receipt\",\"InvoiceEmailFormate\":\"Invoice #: <invoice#> From: <company>\"},\"Email_Formate_Dic\":{\"CreditEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nCredit Note #: <credit note#> \\nCredit Note Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"PurchaseEmailFormate\":\"Dear <vendor> \\n\\n<notes> \\n\\nP.O. #: <p.o#> \\nPurchase Order Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"EstimateEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nQuote #: <estimate#> \\nQuote Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"ProformaEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nProforma Invoice #: <proforma_invoice#> \\nProforma Invoice Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"StatementEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nStatement Total Amount: <total> \\nStatement Total Paid Amount: <paid> \\n\\n<pdf_file>\",\"PaymentReceiptEmailFormate\":\"Dear <customer> \\n\\nPayment#: <payment#> \\n\\n<notes> \\n\\nPayment Total Amount: <total>\",\"InvoiceEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nInvoice #: <invoice#> \\nInvoice Total Amount: <total> \\n\\n<paypal>\\n<terms>\\n<pdf_file>\\n<attachment>\"}}"
                                                : "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"Buisness_number\":\"\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\",\"Mobile_number\":\"\",\"FaxNo\":\"\",\"payment_str\":\"\",\"Saclling_Dic\":{\"Scalling\":\"2\",\"Horizontal\":\"2\",\"Vertical\":\"2\"},\"TaxDic\":{\"Product\":\"\",\"Task\":\"\"},\"Paper_Size\":\"2\",\"FullPDFPage\":\"1\",\"outer_border\":\"1\",\"email_font_Size\":\"12\",\"email_Font_Name\":\"Arial\",\"Font_Name\":\"Arial\",\"Font_Size\":\"Medium\",\"Email_SubjectFrmt_Dic\":{\"CreditEmailFormate\":\"Credit Note #: <credit note#> From: <company>\",\"PurchaseEmailFormate\":\"P.O #:<p.o#> From: <company>\",\"EstimateEmailFormate\":\"Estimate #: <estimate#> From: <company>\",\"ProformaEmailFormate\":\"Proforma Invoice #: <proforma_invoice#> From: <company>\",\"StatementEmailFormate\":\"Statement <customer> from <from> to <to>\",\"PaymentReceiptEmailFormate\":\"Payment Receipt\",\"InvoiceEmailFormate\":\"Invoice #: <invoice#> From: <company>\"},\"Email_Formate_Dic\":{\"CreditEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nCredit Note #: <credit note#> \\nCredit Note Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"PurchaseEmailFormate\":\"Dear <vendor> \\n\\n<notes> \\n\\nP.O. #: <p.o#> \\nPurchase Order Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"EstimateEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nEstimate #: <estimate#> \\nEstimate Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"ProformaEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nProforma Invoice #: <proforma_invoice#> \\nProforma Invoice Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"StatementEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nStatement Total Amount: <total> \\nStatement Total Paid Amount: <paid> \\n\\n<pdf_file>\",\"PaymentReceiptEmailFormate\":\"Dear <customer> \\n\\nPayment#: <payment#> \\n\\n<notes> \\n\\nPayment Total Amount: <total>\",\"InvoiceEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nInvoice #: <invoice#> \\nInvoice Total Amount: <total> \\n\\n<paypal>\\n<terms>\\n<pdf_file>\\n<attachment>\"}}";

                                        dbHelper.insertCompany(companyId, 1, 1, companyInfo.getCompanyName(), companyInfo.getCompanyType(), companyInfo.getPlanType(),
                                                companyInfo.getTaxRate(), companyInfo.getAddress(), companyInfo.getCity(), companyInfo.getCountry(),
                                                !companyInfo.getSettingsJson().equals("null") && (companyInfo.getSettingsJson() != null && !companyInfo.getSettingsJson().isEmpty()) ?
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
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Process ActivityLogInfo data insertion or update in the database
                    existingIds = new ArrayList<>();
                    if (activityLogInfo.length() != 0) {
                        Gson gson = new Gson();
                        existingIds = dbHelper.getIdsForTable(DbColumns.ColumnNames2.getActivityLogTable());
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
                                            String.valueOf(AppUtils.parseDateToMillis(creditNote.getCreditDate())),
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
                                            String.valueOf(AppUtils.parseDateToMillis(creditNote.getCreditDate())),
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
                                if (!pendingIds.contains(estimateInfo.getEstimateType())) {
                                    if (estimateInfo.getEstimateType() == 0) {
                                        pendingIds.add(2);
                                    } else if (estimateInfo.getEstimateType() == 1) {
                                        pendingIds.add(3);
                                    } else if (estimateInfo.getEstimateType() == 2) {
                                        pendingIds.add(13);
                                    }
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
                                            true, expenseInfo.getLanguage()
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
                                            existingIds = dbHelper.getIdsForTable("imageinfo");
                                            Log.e("BYTE_BYTE", String.valueOf(bytes.length));

                                            imageBytes = bytes;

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
                                            Double.valueOf(newItemInfo.getCost()), newItemInfo.getName(),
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
                                            Double.valueOf(newItemInfo.getCost()), newItemInfo.getName(),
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
                                            peopleInfo.getCustomFields(), peopleInfo.getOpeningBalance(),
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
                                            peopleInfo.getCustomFields(), peopleInfo.getOpeningBalance(),
                                            String.valueOf(peopleInfo.getUserId()),
                                            peopleInfo.getCreatedBy(), AppUtils.parseDateToMillis(peopleInfo.getCreatedDate()), peopleInfo.getStatus(), peopleInfo.getAlternateEmail(), peopleInfo.getCcEmail(), true, peopleInfo.getBccEmail()
                                    );
                                }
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
                                float timeValue = (float) (timeLogInfo.getDuration() != 0.0 ? Float.valueOf(String.valueOf(timeLogInfo.getDuration())) * 1000 : 0);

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

                                if (cursor != null) {
                                    cursor.close();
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
                        existingIds = dbHelper.getIdsForTable(DbColumns.ColumnNames2.getPaymentMethodTable());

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

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure outside a single record aborts the sync
                    e.printStackTrace();
                    // Any failure outside a single record resets sync state, stops the animation
                    // and sends progress 8.
                    AppUtils.resetSyncState(getApplicationContext());

                    Intent intent = new Intent("REFRESH_DATA");
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra("Animation", "stop");
                    context.sendBroadcast(intent);

                    updateProgress(8);

                    Log.e("BYTE_BYTE", "exception" + e.getMessage());
                    return null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed response is handled like an aborted sync.
                AppUtils.resetSyncState(getApplicationContext());

                Intent intent = new Intent("REFRESH_DATA");
                intent.setPackage(getApplicationContext().getPackageName());
                intent.putExtra("Animation", "stop");
                context.sendBroadcast(intent);

                updateProgress(8);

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
}
