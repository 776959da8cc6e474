package com.evdedor.Service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.evdedor.Models.ActivityLog;
import com.evdedor.Models.AppSetting;
import com.evdedor.Models.Category;
import com.evdedor.Models.Company;
import com.evdedor.Models.CreditNote;
import com.evdedor.Models.Discount;
import com.evdedor.Models.Estimate;
import com.evdedor.Models.Expense;
import com.evdedor.Models.Image;
import com.evdedor.Models.Invoice;
import com.evdedor.Models.ItemLine;
import com.evdedor.Models.NewItem;
import com.evdedor.Models.People;
import com.evdedor.Models.Payment;
import com.evdedor.Models.Project;
import com.evdedor.Models.Task;
import com.evdedor.Models.TaskLine;
import com.evdedor.Models.Tax;
import com.evdedor.Models.TimeLog;
import com.evdedor.Models.TitleInfo;
import com.evdedor.Models.UsedDiscount;
import com.evdedor.Models.UsedTax;
import app.billing.BackgroundTask;
import com.evdedor.network.ImageLoader;
import com.evdedor.classes.AppUtils;
import com.evdedor.config.AppState;
import com.evdedor.database.DatabaseHelper;
import com.evdedor.database.SyncColumns;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that pulls server data page by page into the local database. batchSize starts at 50 and
 * is used as the progress percentage. batchCount is the running offset for the next page request.
 */
public class SyncData extends IntentService {
    DatabaseHelper db;
    SharedPreferences preferences;
    String token;
    int batchCount = 0;
    int batchSize = 50;
    String requestBody = "";
    String responseBody = "";
    int syncedCount = 0;
    int pendingCount = 0;
    int retryCount = 0;
    int pageCount = 0;
    ArrayList<String> syncedIds = new ArrayList<>();
    String companyData = "";
    String categoryData = "";
    String creditNoteData = "";
    String estimateData = "";
    String expenseData = "";
    String imageData = "";
    String itemLineData = "";
    String invoiceData = "";
    String newItemData = "";
    String peopleData = "";
    String projectData = "";
    JSONArray pendingCompanies = new JSONArray();
    JSONArray pendingCategories = new JSONArray();
    JSONArray pendingCreditNotes = new JSONArray();
    JSONArray pendingEstimates = new JSONArray();
    JSONArray pendingExpenses = new JSONArray();
    JSONArray pendingImages = new JSONArray();
    JSONArray pendingItemLines = new JSONArray();
    JSONArray pendingInvoices = new JSONArray();
    JSONArray pendingNewItems = new JSONArray();
    JSONArray pendingPeople = new JSONArray();
    JSONArray pendingProjects = new JSONArray();
    JSONArray pendingTasks = new JSONArray();
    ArrayList<JSONArray> companyBatches = new ArrayList<>();
    ArrayList<JSONArray> categoryBatches = new ArrayList<>();
    ArrayList<JSONArray> creditNoteBatches = new ArrayList<>();
    ArrayList<JSONArray> estimateBatches = new ArrayList<>();
    ArrayList<JSONArray> expenseBatches = new ArrayList<>();
    ArrayList<JSONArray> imageBatches = new ArrayList<>();
    ArrayList<JSONArray> itemLineBatches = new ArrayList<>();
    ArrayList<JSONArray> invoiceBatches = new ArrayList<>();
    String bearerDate = "";

    /**
     * Parses one sync response page, applies each table's records to the local database, updates
     * progress, and decides in onPostExecute whether to request the next page or finish.
     */
    class SyncTask extends BackgroundTask<String, String, String> {
        String jsonResponse;
        byte[] imageBitArr;
        ArrayList<String> storedIds;
        int offsetSize = 0;
        boolean isDataAvailable = false;
        boolean hasoffset = false;
        ArrayList<Image> finalImgArr = new ArrayList<>();

        @Override
        public String doInBackground(String... uri)
        {
            jsonResponse = uri[0];
            try
            {
                JSONObject jsonObj = new JSONObject(jsonResponse);
                if (jsonObj.has("status"))
                {
                    int status = jsonObj.getInt("status");
                    if (status == 200)
                    {
                        // batchSize doubles as the progress percentage shown to the user. It grows
                        // by 5 per successful page until it reaches 80, then by 2, so from the
                        // starting 50 the sequence is 55, 60, 65, 70, 75, 80, 82, 84 and on up to
                        // 98. Changing the step sizes changes how fast the progress bar moves.
                        if(batchSize >= 80)
                        {
                            batchSize+=2;
                        }
                        else
                        {
                            batchSize+=5;
                        }

                        // Caps the percentage at 98 so the bar never reads 100 while pages may
                        // still follow. For example, 96 + 2 = 98 stays 98, and 98 + 2 = 100 is
                        // pulled back to 98.
                        if(batchSize > 98)
                        {
                            batchSize=98;
                        }

                        JSONObject dataObj = jsonObj.getJSONObject("data");
                        // Once syncPercentage has reached 98, no more progress broadcasts are sent
                        // for later pages. This keeps the UI from being flooded while the bar sits
                        // at its cap.
                        if (AppState.syncPercentage != 98)
                        {
                            // The shared AppState is updated before broadcasting, so any screen
                            // that reads it directly sees the same value as the broadcast extra.
                            AppState.syncPercentage = batchSize;
                            AppState.isSyncing = true;
                            Intent intent = new Intent("REFRESH_DATA");
                            // The package is set on both intents so the broadcasts reach only
                            // receivers inside this app.
                            intent.setPackage(getApplication().getPackageName());
                            intent.putExtra("Percentage", batchSize+"%");

                            Intent intent1 = new Intent("SHOW_PROGRESS");
                            intent1.setPackage(getApplication().getPackageName());
                            intent1.putExtra("syncStatus",true);
                            intent1.putExtra("isUpdateSync",true);
                            sendBroadcast(intent);
                            sendBroadcast(intent1);
                            setProgressVisibility(View.VISIBLE);
                        }

                        // bearer_date is optional. When it is absent, the value from the previous
                        // page is kept and sent again with the next request.
                        if(dataObj.has("bearer_date"))
                        {
                            bearerDate=dataObj.getString("bearer_date");
                        }

                        // user_id is required. If it is missing, getString throws JSONException,
                        // the whole page is skipped, and the handler at the bottom stops the
                        // animation.
                        token = dataObj.getString("user_id");
                        // The presence of offsetsize is what enables paging in onPostExecute.
                        // Without it, the sync finishes after this page even if data came back.
                        if (dataObj.has("offsetsize"))
                        {
                            offsetSize = dataObj.getInt("offsetsize");
                            hasoffset=true;
                        }
                        // The nested "data" object holds one array per table. Every key below is
                        // looked up separately, so a page may carry any subset of tables.
                        JSONObject jsobject = dataObj.getJSONObject("data");
                        JSONArray companiesArr = getArrayFromJson(jsobject, "companiesinfo");
                        JSONArray categoryArr = getArrayFromJson(jsobject, "categoryinfo");
                        JSONArray creditArr = getArrayFromJson(jsobject, "creditnoteinfo");
                        JSONArray estimateArr = getArrayFromJson(jsobject, "estimateinfo");
                        JSONArray expenseArr = getArrayFromJson(jsobject, "expenseinfo");
                        JSONArray imageArr = getArrayFromJson(jsobject, "imageinfo");
                        JSONArray itemArr = getArrayFromJson(jsobject, "itemlineinfo");
                        JSONArray invoiceArr = getArrayFromJson(jsobject, "invoiceinfo");
                        JSONArray newItemArr = getArrayFromJson(jsobject, "newiteminfo");
                        JSONArray paymentArr = getArrayFromJson(jsobject, "paymentinfo");
                        JSONArray peopleArr = getArrayFromJson(jsobject, "people");
                        JSONArray projectArr = getArrayFromJson(jsobject, "projectinfo");
                        JSONArray taskArr = getArrayFromJson(jsobject, "taskinfo");
                        JSONArray tasklineArr = getArrayFromJson(jsobject, "tasklineinfo");
                        JSONArray taxArr = getArrayFromJson(jsobject, "taxinfo");
                        JSONArray timeLogArr = getArrayFromJson(jsobject, "timeloginfo");
                        JSONArray usedTaxArr = getArrayFromJson(jsobject, "usedtaxinfo");
                        JSONArray titleArr = getArrayFromJson(jsobject, "titleinfo");
                        JSONArray appSettingArr = getArrayFromJson(jsobject, "app_settings");
                        JSONArray discountArr = getArrayFromJson(jsobject, "discountinfo");
                        JSONArray usediscInfoArr = getArrayFromJson(jsobject, "useddiscountinfo");
                        JSONArray activityLogArr = getArrayFromJson(jsobject, "activity_log");

                        // Each table section below is independent. A failure on one record is
                        // caught inside its own loop, so the remaining records and tables are
                        // still applied. Only an exception outside those per-record blocks reaches
                        // the outer catch.
                        try
                        {
                            //add data in local company table
                            if (companiesArr.length() != 0)
                            {
                                // The ids already in the local table decide, for each incoming
                                // record, whether it is updated or inserted. The list is read once
                                // per section, before the loop.
                                storedIds = db.getStoredIds("companiesinfo");
                                // Any non-empty table marks the page as carrying data.
                                // onPostExecute uses this to request the next page; a page where
                                // every array is empty ends the sync.
                                isDataAvailable = true;
                                for (int i = 0; i < companiesArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = companiesArr.getString(i);
                                        Gson gson = new Gson();
                                        Company companyInfo = gson.fromJson(response, Company.class);
                                        String companyId = companyInfo.getCompanyId();

                                        // Only records that are not deleted are written. A deleted
                                        // record is removed locally when it exists there, and
                                        // ignored otherwise.
                                        if (companyInfo.getIsDeleted() == 0)
                                        {
                                            byte[] readImage;
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            // The logo is fetched and stored as bytes. An empty
                                            // URL or any load failure stores an empty array
                                            // instead, so the company row is still written without
                                            // a logo.
                                            if (!companyInfo.getLogoUrl().equals(""))
                                            {
                                                try
                                                {
                                                    // This blocks until the bitmap is loaded, scaled to
                                                    // 400×400. That is acceptable here only because
                                                    // doInBackground runs off the main thread.
                                                    Bitmap myBitmap = Glide.with(getApplicationContext()).asBitmap()
                                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                                            .load(companyInfo.getLogoUrl())
                                                            .submit(400, 400).get();
                                                    // PNG is lossless, so the quality value of 100 has
                                                    // no effect on the output.
                                                    myBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                                    readImage = stream.toByteArray();
                                                }
                                                catch (Exception ex)
                                                {
                                                    readImage = new byte[0];
                                                }
                                            }
                                            else
                                            {
                                                readImage = new byte[0];
                                            }

                                            if (storedIds.contains(companyId))
                                            {
                                                db.updateCompany(companyId, 1, 1, companyInfo.getCompanyName(), companyInfo.getCompanyType(), companyInfo.getCompanyStatus(), companyInfo.getOpeningBalance(), companyInfo.getAddress(), companyInfo.getCity(), companyInfo.getState(),
                                                        companyInfo.getSettings(), companyInfo.getCountry(), companyInfo.getZipCode(), companyInfo.getPhone(), companyInfo.getEmail(), companyInfo.getFax(), companyInfo.getWebsite(),
                                                        companyInfo.getTaxNumber(), companyInfo.getCurrency(), companyInfo.getCurrencySymbol(), companyInfo.getDateFormat(), companyInfo.getNotes(), companyInfo.getTerms(), companyInfo.getSignature(), readImage, true, companyInfo.getIsDeleted(), companyInfo.getBusinessNumber(),
                                                        companyInfo.getMobileNumber(), companyInfo.getLanguage(), companyInfo.getLocale(), companyInfo.getTimeZone());

                                                // A missing or empty access level defaults to "1",
                                                // so updateCompanyAccess is never handed an empty
                                                // value.
                                                if (companyInfo.getAccessLevel() == null || companyInfo.getAccessLevel().equalsIgnoreCase(""))
                                                {
                                                    companyInfo.setAccessLevel(String.valueOf(1));
                                                }
                                                db.updateCompanyAccess(companyInfo.getCompanyId(), companyInfo.getAccessLevel(), true);
                                            }
                                            else
                                            {
                                                // When the server sends no settings (null, the
                                                // literal string "null", or empty), a full default
                                                // settings JSON is stored instead. This ensures a
                                                // newly inserted company always has settings to
                                                // read.
                                                db.insertCompany(companyId, 1, 1, companyInfo.getCompanyName(), companyInfo.getCompanyType(), companyInfo.getCompanyStatus(), companyInfo.getOpeningBalance(), companyInfo.getAddress(), companyInfo.getCity(), companyInfo.getState(),
                                                        companyInfo.getSettings() == null || companyInfo.getSettings().equals("null") || companyInfo.getSettings().isEmpty() ?
                                                                "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"Buisness_number\":\"\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\",\"Mobile_number\":\"\",\"FaxNo\":\"\",\"payment_str\":\"\",\"Saclling_Dic\":{\"Scalling\":\"2\",\"Horizontal\":\"2\",\"Vertical\":\"2\"},\"TaxDic\":{\"Product\":\"\",\"Task\":\"\"},\"Paper_Size\":\"2\",\"FullPDFPage\":\"2\",\"email_font_Size\":\"12\",\"email_Font_Name\":\"Arial\",\"Font_Name\":\"Arial\",\"Font_Size\":\"Medium\",\"Email_SubjectFrmt_Dic\":{\"CreditEmailFormate\":\"Credit Note #: <credit note#> From: <company>\",\"PurchaseEmailFormate\":\"P.O #:<p.o#> From: <company>\",\"EstimateEmailFormate\":\"Estimate #: <estimate#> From: <company>\",\"ProformaEmailFormate\":\"Proforma Invoice #: <proforma_invoice#> From: <company>\",\"StatementEmailFormate\":\"Statement <customer> from <from> to <to>\",\"PaymentReceiptEmailFormate\":\"Payment Receipt\",\"InvoiceEmailFormate\":\"Invoice #: <invoice#> From: <company>\"},\"Email_Formate_Dic\":{\"CreditEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nCredit Note #: <credit note#> \\nCredit Note Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"PurchaseEmailFormate\":\"Dear <vendor> \\n\\n<notes> \\n\\nP.O. #: <p.o#> \\nPurchase Order Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"EstimateEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nEstimate #: <estimate#> \\nEstimate Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"ProformaEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nProforma Invoice #: <proforma_invoice#> \\nProforma Invoice Total Amount: <total> \\n\\n<terms>\\n<pdf_file>\\n<attachment>\",\"StatementEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nStatement Total Amount: <total> \\nStatement Total Paid Amount: <paid> \\n\\n<pdf_file>\",\"PaymentReceiptEmailFormate\":\"Dear <customer> \\n\\nPayment#: <payment#> \\n\\n<notes> \\n\\nPayment Total Amount: <total>\",\"InvoiceEmailFormate\":\"Dear <customer> \\n\\n<notes> \\n\\nInvoice #: <invoice#> \\nInvoice Total Amount: <total> \\n\\n<paypal>\\n<terms>\\n<pdf_file>\\n<attachment>\"}}"
                                                                : companyInfo.getSettings(),
                                                        companyInfo.getCountry(),
                                                        companyInfo.getZipCode(),
                                                        companyInfo.getPhone(),
                                                        companyInfo.getEmail(),
                                                        companyInfo.getFax(),
                                                        companyInfo.getWebsite(),
                                                        companyInfo.getTaxNumber(),
                                                        companyInfo.getCurrency(),
                                                        companyInfo.getCurrencySymbol(),
                                                        companyInfo.getDateFormat(),
                                                        companyInfo.getNotes(),
                                                        companyInfo.getTerms(),
                                                        companyInfo.getSignature(),
                                                        readImage,
                                                        preferences.getString("current_user_id", "0"),
                                                        companyInfo.getIsDeleted(),
                                                        Calendar.getInstance().getTimeInMillis(), true, companyInfo.getBusinessNumber(), companyInfo.getMobileNumber(),
                                                        companyInfo.getLanguage(), companyInfo.getLocale(), companyInfo.getTimeZone());

                                                if (companyInfo.getAccessLevel() == null || companyInfo.getAccessLevel().equalsIgnoreCase(""))
                                                {
                                                    companyInfo.setAccessLevel(String.valueOf(1));
                                                }
                                                db.updateCompanyAccess(companyInfo.getCompanyId(), companyInfo.getAccessLevel(), true);
                                            }
                                        }
                                        else if (storedIds.contains(companyId))
                                        {
                                            // A remote deletion is applied only to companies
                                            // already present locally.
                                            db.deleteCompany(companyId, true);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local category table
                            storedIds = new ArrayList<>();
                            if (categoryArr.length() != 0)
                            {
                                storedIds = db.getStoredIds("categoryinfo");
                                isDataAvailable = true;
                                for (int i = 0; i < categoryArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = categoryArr.getString(i);
                                        Gson gson = new Gson();
                                        Category category = gson.fromJson(response, Category.class);
                                        String category_id = category.getCategoryId();
                                        if (storedIds.contains(category_id)) {
                                            // The update path records the signed-in user from
                                            // preferences. The insert path below keeps the
                                            // record's own userId instead.
                                            db.updateCategory(category_id, 1, 1, category.getName(), category.getType(), category.getColor(), category.getDescription(), category.getParentId(), category.getCategoryId(),
                                                    preferences.getString("current_user_id", "0"), true, category.getCompanyId());

                                        } else {
                                            db.insertCategory(category_id, 1, 1, category.getName(), category.getType(), category.getColor(), category.getDescription(), category.getParentId(), category.getCategoryId(), category.getCompanyId(), String.valueOf(category.getUserId()), true);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local ActivityLog table
                            storedIds = new ArrayList<>();
                            if (activityLogArr.length() != 0)
                            {
                                // The activity log table name comes from SyncColumns rather than a
                                // literal, unlike the other sections.
                                storedIds = db.getStoredIds(SyncColumns.ActionColumnsInstance.getActivityLogTable());
                                isDataAvailable = true;
                                for (int i = 0; i < activityLogArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = activityLogArr.getString(i);
                                        Gson gson = new Gson();
                                        ActivityLog activityLog = gson.fromJson(response, ActivityLog.class);
                                        String key_id = activityLog.getLogId();

                                        // Both branches make the same call. The only difference is
                                        // the final argument: 1 when the log already exists
                                        // locally, 0 when it is new.
                                        if (storedIds.contains(key_id))
                                        {
                                            // recordType and userId are parsed as integers. A
                                            // non-numeric or missing value throws, and only that
                                            // log entry is skipped.
                                            db.saveActivityLog(key_id, activityLog.getAction(), activityLog.getModule(),Integer.parseInt(activityLog.getRecordType()),
                                                    Integer.parseInt(activityLog.getUserId()),activityLog.getTitle(),activityLog.getDescription(),activityLog.getOldValue(),
                                                    activityLog.getNewValue(),activityLog.getDeviceName(),activityLog.getDeviceType(),activityLog.getReferenceId(),activityLog.getCompanyId(),
                                                    AppUtils.parseDateToMillis(activityLog.getCreatedDate()), activityLog.getStatus(), true,1);
                                        }
                                        else
                                        {
                                            db.saveActivityLog(key_id, activityLog.getAction(), activityLog.getModule(),Integer.parseInt(activityLog.getRecordType()),
                                                    Integer.parseInt(activityLog.getUserId()),activityLog.getTitle(),activityLog.getDescription(),activityLog.getOldValue(),
                                                    activityLog.getNewValue(),activityLog.getDeviceName(),activityLog.getDeviceType(),activityLog.getReferenceId(),activityLog.getCompanyId(),
                                                    AppUtils.parseDateToMillis(activityLog.getCreatedDate()), activityLog.getStatus(),true,0);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local creditnote table
                            storedIds = new ArrayList<>();
                            if (creditArr.length() != 0)
                            {
                                storedIds = db.getStoredIds("creditnoteinfo");
                                isDataAvailable = true;
                                for (int i = 0; i < creditArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = creditArr.getString(i);
                                        Gson gson = new Gson();
                                        CreditNote creditNote = gson.fromJson(response, CreditNote.class);
                                        String creditNoteId = creditNote.getCreditNoteId();
                                        if (storedIds.contains(creditNoteId)) {
                                            db.updateCreditNote(creditNoteId, 1, 1, creditNote.getCustomerId(), creditNote.getCreditNoteNumber(),
                                                    creditNote.getTitle(), creditNote.getCurrency(), String.valueOf(AppUtils.parseDateToMillis(creditNote.getIssueDate())), String.valueOf(AppUtils.parseDateToMillis(creditNote.getUpdatedDate()))
                                                    , creditNote.getAmount(), creditNote.getAdjustment(), creditNote.getDiscount(), creditNote.getSubTotal(),
                                                    creditNote.getTotal(), creditNote.getBalance(), creditNote.getDiscountType(), creditNote.getDocumentType(),
                                                    creditNote.getNotes(), creditNote.getTerms(), creditNote.getReference(),
                                                    creditNote.getShippingAddress(), creditNote.getBillingAddress(),
                                                    creditNote.getTaxLabel(), creditNote.getTaxAmount(),
                                                    creditNote.getTaxType(), creditNote.getTemplate(), creditNote.getLanguage(),
                                                    creditNote.getLocale(), creditNote.getStatus(), creditNote.getSentStatus(),
                                                    creditNote.getProjectId(), creditNote.getCreditNoteId(),
                                                    true, creditNote.getCompanyId());

                                            // The change flag is written in a separate call after
                                            // the row is saved, in both the update and insert
                                            // paths.
                                            db.updateCreditNoteChangeFlag(creditNote.getCreditNoteId(), creditNote.getChangeFlag(), true);
                                        } else {
                                            db.insertCreditNote(creditNoteId, 1, 1, creditNote.getCustomerId(), creditNote.getCreditNoteNumber(),
                                                    creditNote.getTitle(), creditNote.getCurrency(), String.valueOf(Calendar.getInstance().getTimeInMillis()), String.valueOf(AppUtils.parseDateToMillis(creditNote.getUpdatedDate()))
                                                    , creditNote.getAmount(), creditNote.getAdjustment(), creditNote.getDiscount(), creditNote.getSubTotal(),
                                                    creditNote.getTotal(), creditNote.getBalance(), creditNote.getDiscountType(), creditNote.getDocumentType(),
                                                    creditNote.getNotes(), creditNote.getTerms(), creditNote.getReference(),
                                                    creditNote.getShippingAddress(), creditNote.getBillingAddress(),
                                                    creditNote.getTaxLabel(), creditNote.getTaxAmount(),
                                                    creditNote.getTaxType(), creditNote.getTemplate(), creditNote.getLanguage(),
                                                    creditNote.getLocale(), creditNote.getStatus(), creditNote.getSentStatus(),
                                                    creditNote.getProjectId(), creditNote.getCreditNoteId(),
                                                    String.valueOf(creditNote.getUserId()), creditNote.getCompanyId(), AppUtils.parseDateToMillis(creditNote.getCreatedDate()), true);
                                            db.updateCreditNoteChangeFlag(creditNote.getCreditNoteId(), creditNote.getChangeFlag(), true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local estimate table
                            storedIds = new ArrayList<>();
                            if (estimateArr.length() != 0)
                            {
                                storedIds = db.getStoredIds("estimateinfo");
                                isDataAvailable = true;
                                for (int i = 0; i < estimateArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = estimateArr.getString(i);
                                        Gson gson = new Gson();
                                        Estimate estimate = gson.fromJson(response, Estimate.class);
                                        String estimate_id = estimate.getEstimateId();

                                        // An empty or null shipping charge becomes "0.0". Without
                                        // this, Double.parseDouble below would throw and the
                                        // estimate would be skipped.
                                        if (estimate.getShippingCharge() == null || estimate.getShippingCharge().equalsIgnoreCase(""))
                                        {
                                            estimate.setShippingCharge("0.0");
                                        }
                                        if (storedIds.contains(estimate_id)) {
                                            db.updateEstimate(estimate_id, 1, 1, estimate.getCustomerId(), estimate.getEstimateNumber(), estimate.getTitle(),
                                                    String.valueOf(AppUtils.parseDateToMillis(estimate.getEstimateDate())), estimate.getAmount(), estimate.getAdjustment(), estimate.getDiscount(), estimate.getSubTotal(),
                                                    estimate.getTotal(), estimate.getCurrency(), estimate.getDiscountType(), estimate.getNotes(), estimate.getTerms(), estimate.getReference(),
                                                    estimate.getShippingAddress(), estimate.getBillingAddress(), estimate.getTemplate(), estimate.getLanguage(), estimate.getLocale(), estimate.getStatus(), true, estimate.getCompanyId(), Double.parseDouble(estimate.getShippingCharge()),
                                                    estimate.getProjectId(), estimate.getExpiryDate());
                                            db.updateEstimateChangeFlag(estimate.getEstimateId(), estimate.getChangeFlag(), true);
                                        } else {
                                            db.insertEstimate(estimate_id, 1, 1, estimate.getCustomerId(), estimate.getEstimateNumber(), estimate.getTitle(),
                                                    String.valueOf(AppUtils.parseDateToMillis(estimate.getEstimateDate())), estimate.getAmount(), estimate.getAdjustment(), estimate.getDiscount(), estimate.getSubTotal(),
                                                    estimate.getTotal(), estimate.getCurrency(), estimate.getDiscountType(), estimate.getNotes(), estimate.getTerms(), estimate.getReference(),
                                                    estimate.getShippingAddress(), estimate.getBillingAddress(), estimate.getTemplate(), estimate.getLanguage(), estimate.getLocale(), estimate.getStatus(), String.valueOf(estimate.getUserId()), estimate.getCompanyId(), AppUtils.parseDateToMillis(estimate.getCreatedDate()), true, Double.parseDouble(estimate.getShippingCharge()), estimate.getProjectId(), estimate.getExpiryDate());
                                            db.updateEstimateChangeFlag(estimate.getEstimateId(), estimate.getChangeFlag(), true);
                                        }

                                        // The linked document is written after the estimate row
                                        // exists, whether it was just inserted or updated.
                                        db.updateLinkedDocument(estimate.getEstimateId(), estimate.getLinkedDocument(), "estimateinfo", true);
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local expense table
                            storedIds = new ArrayList<>();
                            if (expenseArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("expenseinfo");
                                for (int i = 0; i < expenseArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = expenseArr.getString(i);
                                        Gson gson = new Gson();
                                        Expense expense = gson.fromJson(response, Expense.class);
                                        String expense_id = expense.getExpenseId();
                                        String java_expense_date = "";
                                        // An empty due date or the all-zero date "0000-00-00
                                        // 00:00:00" is stored as an empty string rather than being
                                        // parsed into a timestamp.
                                        if (!expense.getDueDate().equalsIgnoreCase("") && !expense.getDueDate().equalsIgnoreCase("0000-00-00 00:00:00"))
                                        {
                                            java_expense_date = String.valueOf(AppUtils.parseDateToMillis(expense.getDueDate()));
                                        }
                                        long expenseCreateDate;
                                        // A missing or all-zero created date falls back to the
                                        // current time, so a new expense always has a creation
                                        // timestamp.
                                        if (!expense.getCreatedDate().equalsIgnoreCase("") && !expense.getCreatedDate().equalsIgnoreCase("0000-00-00 00:00:00"))
                                        {
                                            expenseCreateDate = AppUtils.parseDateToMillis(expense.getCreatedDate());
                                        }
                                        else
                                        {
                                            expenseCreateDate = System.currentTimeMillis();
                                        }

                                        if (storedIds.contains(expense_id)) {
                                            db.updateExpense(expense_id, 1, 1, expense.getCategoryId(), expense.getTitle(), expense.getAmount(), expense.getMerchant(),
                                                    expense.getPaymentMethod(), expense.getCurrency(), String.valueOf(AppUtils.parseDateToMillis(expense.getExpenseDate())), java_expense_date, expense.getCustomerId(), expense.getProjectId(),
                                                    expense.getTaxAmount(), expense.getNotes(), expense.getReceiptPath(), expense.getReference(), expense.getStatus(),
                                                    expense.getBillable(), expense.getTaxId(), expense.getTaxRate(), expense.getTaxLabel(), expense.getTaxType(),
                                                    expense.getExpenseId(), true, expense.getCompanyId());
                                            db.updateExpenseChangeFlag(expense.getExpenseId(), expense.getChangeFlag(), true);

                                        } else {
                                            db.insertExpense(expense_id, 1, 1, expense.getCategoryId(), expense.getTitle(), expense.getAmount(), expense.getMerchant(),
                                                    expense.getPaymentMethod(), expense.getCurrency(), String.valueOf(AppUtils.parseDateToMillis(expense.getExpenseDate())), java_expense_date, expense.getCustomerId(), expense.getProjectId(),
                                                    expense.getTaxAmount(), expense.getNotes(), expense.getReceiptPath(), expense.getReference(), expense.getStatus(),
                                                    expense.getBillable(), expense.getTaxId(), expense.getTaxRate(), expense.getTaxLabel(), expense.getTaxType(),
                                                    expense.getExpenseId(), String.valueOf(expense.getUserId()), expense.getCompanyId(), expenseCreateDate, true);
                                            db.updateExpenseChangeFlag(expense.getExpenseId(), expense.getChangeFlag(), true);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local image table
                            storedIds = new ArrayList<>();
                            if (imageArr.length() != 0)
                            {
                                // Image records are split two ways. Those with no URL, or marked
                                // deleted, are written immediately with empty image bytes. All
                                // others are written from ImageLoader's callback once the
                                // bytes are available.
                                isDataAvailable = true;
                                for (int i = 0; i < imageArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = imageArr.getString(i);
                                        Gson gson = new Gson();
                                        Image img = gson.fromJson(response, Image.class);
                                        String imageIds = img.getImageId();
                                        if (img.getImageUrl().equals("") || img.getIsDeleted() == 1)
                                        {
                                            // The stored ids are re-read for each such image
                                            // rather than once per section, so rows written by
                                            // earlier image callbacks are taken into account.
                                            storedIds = db.getStoredIds("imageinfo");
                                            imageBitArr = new byte[0];
                                            if (storedIds.contains(imageIds))
                                            {
                                                // The created date is converted to milliseconds as a
                                                // string. When it is missing, an empty string is
                                                // stored instead.
                                                if (img.getCreatedDate() != null && !img.getCreatedDate().equalsIgnoreCase(""))
                                                {
                                                    img.setCreatedDate(String.valueOf(AppUtils.parseDateToMillis(img.getCreatedDate())));
                                                }
                                                else
                                                {
                                                    img.setCreatedDate("");
                                                }

                                                db.updateImage(imageIds, 1, 1, img.getParentId(), img.getParentType(), img.getFileName(), img.getFileType(), img.getWidth(), img.getHeight(), img.getCreatedDate(), img.getTitle(), img.getDescription(), imageBitArr, img.getCompanyId(), img.getSortOrder(), true, img.getIsDeleted());
                                            }
                                            else
                                            {
                                                if (img.getCreatedDate() != null && !img.getCreatedDate().equalsIgnoreCase(""))
                                                {
                                                    img.setCreatedDate(String.valueOf(AppUtils.parseDateToMillis(img.getCreatedDate())));
                                                }
                                                else
                                                {
                                                    img.setCreatedDate("");
                                                }
                                                db.insertImage(img.getImageId(), 1, 1, img.getParentId(), img.getParentType(), img.getFileName(), img.getFileType(), img.getWidth(), img.getHeight(), img.getCreatedDate(), img.getTitle(), img.getDescription(), imageBitArr, String.valueOf(img.getUserId()), img.getIsDeleted(), img.getCompanyId(), img.getSortOrder(), true);
                                            }
                                        }
                                        else
                                        {
                                            // This callback writes to the fields storedIds and
                                            // imageBitArr, which are shared by every image in the
                                            // page. It re-reads storedIds itself instead of
                                            // relying on the list from the loop.
                                            new ImageLoader(getApplicationContext(), img.getImageUrl(), new ImageLoader.ImageLoadCallback() {
                                                @Override
                                                public void onImageLoaded(byte[] decodedString, String path)
                                                {
                                                    // The id list is fetched again inside the callback
                                                    // so the insert-or-update choice reflects the table
                                                    // at the moment the bytes arrive.
                                                    storedIds = db.getStoredIds("imageinfo");
                                                    Log.e("BYTE_BYTE", String.valueOf(decodedString.length));
                                                    imageBitArr = decodedString;

                                                    // img and imageIds are captured per loop iteration,
                                                    // so each callback writes the record it was created
                                                    // for.
                                                    if (storedIds.contains(imageIds))
                                                    {
                                                        if (img.getCreatedDate() != null && !img.getCreatedDate().equalsIgnoreCase(""))
                                                        {
                                                            img.setCreatedDate(String.valueOf(AppUtils.parseDateToMillis(img.getCreatedDate())));
                                                        }
                                                        else
                                                        {
                                                            img.setCreatedDate("");
                                                        }
                                                        db.updateImage(img.getImageId(), 1, 1, img.getParentId(), img.getParentType(), img.getFileName(), img.getFileType(), img.getWidth(), img.getHeight(), img.getCreatedDate(), img.getTitle(), img.getDescription(), imageBitArr, img.getCompanyId(), img.getSortOrder(), true, img.getIsDeleted());

                                                    }
                                                    else
                                                    {
                                                        if (img.getCreatedDate() != null && !img.getCreatedDate().equalsIgnoreCase(""))
                                                        {
                                                            img.setCreatedDate(String.valueOf(AppUtils.parseDateToMillis(img.getCreatedDate())));
                                                        }
                                                        else
                                                        {
                                                            img.setCreatedDate("");
                                                        }
                                                        db.insertImage(img.getImageId(), 1, 1, img.getParentId(), img.getParentType(), img.getFileName(), img.getFileType(), img.getWidth(), img.getHeight(), img.getCreatedDate(), img.getTitle(), img.getDescription(), imageBitArr, String.valueOf(img.getUserId()), img.getIsDeleted(), img.getCompanyId(), img.getSortOrder(), true);
                                                    }
                                                }

                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local itemline table
                            storedIds = new ArrayList<>();
                            if (itemArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("itemlineinfo");
                                for (int i = 0; i < itemArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = itemArr.getString(i);
                                        Gson gson = new Gson();
                                        ItemLine itemline = gson.fromJson(response, ItemLine.class);
                                        String itemline_id = itemline.getItemLineId();

                                        // The item line's tax and discount details are stored by a
                                        // separate call after the row exists, in both paths.
                                        if (storedIds.contains(itemline_id))
                                        {
                                            db.updateItemLine(itemline_id, 1, 1, itemline.getParentId(), String.valueOf(itemline.getQuantity()), itemline.getItemName(), itemline.getDescription(), itemline.getUnit(), String.valueOf(itemline.getRate()),
                                                    itemline.getTaxId(), itemline.getDiscount(), itemline.getTotal(), itemline.getParentType(), true, itemline.getCompanyId(), itemline.getSortOrder(), itemline.getItemId());
                                        }
                                        else
                                        {
                                            db.insertItemLine(itemline_id, 1, 1, itemline.getParentId(), String.valueOf(itemline.getQuantity()), itemline.getItemName(), itemline.getDescription(), itemline.getUnit(), String.valueOf(itemline.getRate()),
                                                    itemline.getTaxId(), itemline.getDiscount(), itemline.getTotal(), itemline.getParentType(), itemline.getStatus(), itemline.getItemId(), String.valueOf(itemline.getUserId()), itemline.getCompanyId(), AppUtils.parseDateToMillis(itemline.getCreatedDate()), true, itemline.getSortOrder());
                                        }
                                        db.updateItemLineTaxDiscount(itemline.getItemLineId(), itemline.getTaxInfo(), itemline.getDiscountInfo());
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            //add data in local invoice table
                            storedIds = new ArrayList<>();
                            if (invoiceArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("invoiceinfo");
                                new ArrayList<>();
                                for (int i = 0; i < invoiceArr.length(); i++) {
                                    try {
                                        String response = invoiceArr.getString(i);
                                        Gson gson = new Gson();
                                        Invoice invoice = gson.fromJson(response, Invoice.class);
                                        String invoice_id = invoice.getInvoiceId();
                                        String java_invoice_due_date = "";
                                        // The due date follows the same rule as expenses. Empty or
                                        // all-zero becomes an empty string; anything else is
                                        // converted to milliseconds.
                                        if (!invoice.getDueDate().equalsIgnoreCase("") && !invoice.getDueDate().equalsIgnoreCase("0000-00-00 00:00:00"))
                                        {
                                            java_invoice_due_date = String.valueOf(AppUtils.parseDateToMillis(invoice.getDueDate()));
                                        }
                                        // The shipping charge is defaulted to "0.0" so
                                        // Double.valueOf below does not throw on empty input. The
                                        // other amounts have no such default, so an empty or
                                        // non-numeric amount skips the invoice.
                                        if (invoice.getShippingCharge() == null || invoice.getShippingCharge().equalsIgnoreCase(""))
                                        {
                                            invoice.setShippingCharge("0.0");
                                        }
                                        if (storedIds.contains(invoice_id))
                                        {
                                            // documentKind is parsed as an integer. A non-numeric
                                            // value throws and leaves this invoice unsaved.
                                            db.updateInvoice(invoice_id, 1, 1, invoice.getCustomerId(), invoice.getInvoiceNumber(), invoice.getTitle(), String.valueOf(AppUtils.parseDateToMillis(invoice.getInvoiceDate())), String.valueOf(AppUtils.parseDateToMillis(invoice.getPaidDate())), Double.valueOf(invoice.getAmount()),
                                                    Double.valueOf(invoice.getAdjustment()), Double.valueOf(invoice.getDiscount()), Double.valueOf(invoice.getSubTotal()), Double.valueOf(invoice.getTotal()),
                                                    invoice.getCurrency(),
                                                    invoice.getDiscountType(),
                                                    invoice.getNotes(), invoice.getTerms(), invoice.getReference(), invoice.getShippingAddress(), invoice.getBillingAddress(),
                                                    invoice.getTemplate(), invoice.getLanguage(), invoice.getLocale(), invoice.getStatus(), true, invoice.getCompanyId(), Double.valueOf(invoice.getShippingCharge()),
                                                    invoice.getProjectId(), invoice.getPaymentTerms(), invoice.getPoNumber(), String.valueOf(invoice.getInvoiceType()), invoice.getRecurringInfo(), java_invoice_due_date, invoice.getSentStatus(), invoice.getOrderNumber(), Integer.parseInt(invoice.getDocumentKind()));

                                            db.updateInvoiceChangeFlag(invoice.getInvoiceId(), invoice.getChangeFlag(), true);
                                        }
                                        else
                                        {
                                            db.insertInvoice(invoice_id, 1, 1, invoice.getCustomerId(), invoice.getInvoiceNumber(), invoice.getTitle(), String.valueOf(AppUtils.parseDateToMillis(invoice.getInvoiceDate())), String.valueOf(AppUtils.parseDateToMillis(invoice.getPaidDate())), Double.valueOf(invoice.getAmount()),
                                                    Double.valueOf(invoice.getAdjustment()), Double.valueOf(invoice.getDiscount()), Double.valueOf(invoice.getSubTotal()), Double.valueOf(invoice.getTotal()), invoice.getCurrency(), invoice.getDiscountType(), invoice.getNotes(), invoice.getTerms(), invoice.getReference(), invoice.getShippingAddress(), invoice.getBillingAddress(), invoice.getTemplate(),
                                                    invoice.getLanguage(), invoice.getLocale(), invoice.getStatus(), String.valueOf(invoice.getUserId()), invoice.getCompanyId(), AppUtils.parseDateToMillis(invoice.getCreatedDate()), true, Double.valueOf(invoice.getShippingCharge()), invoice.getProjectId(), invoice.getPaymentTerms(), invoice.getPoNumber(),
                                                    String.valueOf(invoice.getInvoiceType()), invoice.getRecurringInfo(), java_invoice_due_date, invoice.getSentStatus(), invoice.getOrderNumber(), Integer.parseInt(invoice.getDocumentKind()));
                                            db.updateInvoiceChangeFlag(invoice.getInvoiceId(), invoice.getChangeFlag(), true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local newitem table
                            storedIds = new ArrayList<>();

                            if (newItemArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("newiteminfo");
                                for (int i = 0; i < newItemArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = newItemArr.getString(i);
                                        Gson gson = new Gson();
                                        NewItem newItem = gson.fromJson(response, NewItem.class);

                                        String newItem_id = newItem.getItemId();

                                        if (storedIds.contains(newItem_id))
                                        {
                                            // Rate and cost go through Double.valueOf. A null or
                                            // non-numeric value throws and the item is skipped.
                                            db.updateNewItem(newItem_id, 1, 1, Double.valueOf(newItem.getRate()), Double.valueOf(newItem.getCost()), newItem.getName(), newItem.getDescription(), newItem.getUnit(), newItem.getCategoryId(), true, newItem.getCompanyId(), newItem.getSku(), newItem.getBarcode(), newItem.getTaxId(), newItem.getDiscount(), newItem.getStockQuantity(), String.valueOf(newItem.getItemType()), newItem.getImagePath(), newItem.getStatus());
                                        }
                                        else
                                        {
                                            db.insertNewItem(newItem_id, 1, 1, Double.valueOf(newItem.getRate()), Double.valueOf(newItem.getCost()), newItem.getName(), newItem.getDescription(), newItem.getUnit(), String.valueOf(newItem.getUserId()), newItem.getCompanyId(), AppUtils.parseDateToMillis(newItem.getCreatedDate()), newItem.getCategoryId(), true, newItem.getSku(), newItem.getBarcode(), newItem.getTaxId(), newItem.getDiscount(), newItem.getStockQuantity(), String.valueOf(newItem.getItemType()), newItem.getImagePath(), newItem.getStatus());
                                        }
                                        // A missing sync state defaults to "0" so Integer.parseInt
                                        // does not throw. Note that it runs after the item has
                                        // already been saved.
                                        if (newItem.getItemSyncState() == null || newItem.getItemSyncState().equalsIgnoreCase(""))
                                        {
                                            newItem.setItemSyncState("0");
                                        }
                                        db.updateItemSyncState(newItem.getItemId(), Integer.parseInt(newItem.getItemSyncState()), true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local people table
                            storedIds = new ArrayList<>();
                            if (peopleArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("people");
                                for (int i = 0; i < peopleArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = peopleArr.getString(i);
                                        Gson gson = new Gson();
                                        People people = gson.fromJson(response, People.class);
                                        String people_id = people.getPeopleId();

                                        if (storedIds.contains(people_id))
                                        {
                                            db.updatePeople(people_id, 1, 1, people.getPeopleType(), people.getCompanyName(), people.getFirstName(), people.getLastName(), people.getAddress1(), people.getAddress2(), people.getCity(), people.getState(), people.getCountry(), people.getZipCode(), people.getPhone(), people.getEmail(),
                                                    people.getFax(), people.getMobile(), people.getWebsite(), people.getNotes(), people.getShippingAddress1(), people.getShippingAddress2(), people.getShippingCity(), people.getShippingState(), people.getShippingCountry(), people.getShippingZip(), people.getTaxNumber(), people.getCurrency(),
                                                    people.getPaymentTerms(), people.getOpeningBalance(), people.getStatus(), people.getDisplayName(), people.getOwnerCompanyId(), true, people.getCustomFields(), people.getLanguage(), people.getLocale(), people.getTaxId());
                                        }
                                        else
                                        {
                                            db.insertPeople(people_id, 1, 1, people.getPeopleType(), people.getCompanyName(), people.getFirstName(), people.getLastName(), people.getAddress1(), people.getAddress2(), people.getCity(), people.getState(), people.getCountry(), people.getZipCode(), people.getPhone(), people.getEmail(),
                                                    people.getFax(), people.getMobile(), people.getWebsite(), people.getNotes(), people.getShippingAddress1(), people.getShippingAddress2(), people.getShippingCity(), people.getShippingState(), people.getShippingCountry(), people.getShippingZip(), people.getTaxNumber(), people.getCurrency(),
                                                    people.getPaymentTerms(), people.getOpeningBalance(), people.getStatus(), people.getDisplayName(), String.valueOf(people.getUserId()), people.getCustomFields(), AppUtils.parseDateToMillis(people.getCreatedDate()), people.getOwnerCompanyId(), people.getLanguage(), people.getLocale(), true, people.getTaxId());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local project table
                            storedIds = new ArrayList<>();
                            if (projectArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("projectinfo");
                                for (int i = 0; i < projectArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = projectArr.getString(i);
                                        Gson gson = new Gson();
                                        Project project = gson.fromJson(response, Project.class);
                                        String project_id = project.getProjectId();

                                        if (storedIds.contains(project_id))
                                        {
                                            // Updates change only status, name, company, customer
                                            // and budget. Dates and description are set only when
                                            // the project is first inserted.
                                            db.updateProject(project_id, project.getStatus(), project.getName(), true, project.getCompanyId(), project.getCustomerId(), project.getBudget());
                                        }
                                        else
                                        {
                                            db.insertProject(project_id, 1, 1, project.getName(), project.getCustomerId(), project.getBudget(), project.getStartDate(), project.getEndDate(), project.getStatus(), project.getDescription(), project.getProjectId(), String.valueOf(project.getUserId()), project.getCompanyId(), AppUtils.parseDateToMillis(project.getCreatedDate()), true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local task table
                            storedIds = new ArrayList<>();
                            if (taskArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("taskinfo");
                                for (int i = 0; i < taskArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = taskArr.getString(i);
                                        Gson gson = new Gson();
                                        Task task = gson.fromJson(response, Task.class);
                                        String task_id = task.getTaskId();

                                        if (storedIds.contains(task_id))
                                        {
                                            db.updateTask(task_id, 1, 1, task.getName(), task.getDescription(), task.getRate(), task.getCategoryId(), task.getProjectId(), task.getStatus(), task.getDuration(), true, task.getCompanyId(), task.getTaxId(), task.getUnit(), String.valueOf(task.getTaskType()), task.getBillable());
                                        }
                                        else
                                        {
                                            db.insertTask(task_id, 1, 1, task.getName(), task.getDescription(), task.getRate(), task.getCategoryId(), task.getProjectId(), task.getStatus(), String.valueOf(task.getUserId()), task.getCompanyId(), AppUtils.parseDateToMillis(task.getCreatedDate()), task.getDuration(), true, task.getTaxId(), task.getUnit(), String.valueOf(task.getTaskType()), task.getBillable());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local taskline table
                            storedIds = new ArrayList<>();
                            if (tasklineArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("tasklineinfo");
                                for (int i = 0; i < tasklineArr.length(); i++)
                                {
                                    try
                                    {
                                        String response = tasklineArr.getString(i);
                                        Gson gson = new Gson();
                                        TaskLine taskLine = gson.fromJson(response, TaskLine.class);
                                        String taskLine_id = taskLine.getTaskLineId();

                                        if (storedIds.contains(taskLine_id))
                                        {
                                            db.updateTaskLine(taskLine_id, 1, 1, taskLine.getParentId(), String.valueOf(taskLine.getQuantity()), taskLine.getTaskName(), taskLine.getDescription(), taskLine.getTaxId(), taskLine.getRate(), taskLine.getDiscount()
                                                    , taskLine.getParentType(), taskLine.getTotal(), taskLine.getHours(), taskLine.getTaskId(), taskLine.getTimeLogId(), taskLine.getSortOrder(), true, taskLine.getCompanyId());
                                        }
                                        else
                                        {
                                            db.insertTaskLine(taskLine_id, 1, 1, taskLine.getParentId(), String.valueOf(taskLine.getQuantity()), taskLine.getTaskName(), taskLine.getDescription(), taskLine.getTaxId(), taskLine.getRate(), taskLine.getDiscount()
                                                    , taskLine.getParentType(), taskLine.getTotal(), taskLine.getHours(), taskLine.getTaskId(), taskLine.getTimeLogId(), taskLine.getStatus(), taskLine.getSortOrder(), String.valueOf(taskLine.getUserId()), taskLine.getCompanyId(), AppUtils.parseDateToMillis(taskLine.getCreatedDate()), true);
                                        }
                                        // A due date of 0 means "none". It is used when the date
                                        // is null, empty, or the date-only zero value
                                        // "0000-00-00". Note that this differs from the date-time
                                        // zero value checked for expenses and invoices.
                                        long taskLineDuDate = 0;

                                        if (taskLine.getDueDate() != null && (!taskLine.getDueDate().equals("") && !taskLine.getDueDate().equals("0000-00-00")))
                                        {
                                            taskLineDuDate = AppUtils.parseDateToMillis(taskLine.getDueDate());
                                        }

                                        // The task status and due date, and then the tax and
                                        // discount details, are written after the line is saved,
                                        // in both paths.
                                        db.updateTaskLineDueDate(taskLine.getTaskLineId(), taskLine.getTaskStatus(), String.valueOf(taskLineDuDate));
                                        db.updateTaskLineTaxDiscount(taskLine.getTaskLineId(), taskLine.getTaxInfo(), taskLine.getDiscountInfo(), true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local timeLog table
                            storedIds = new ArrayList<>();
                            if (timeLogArr.length() != 0) {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("timeloginfo");
                                for (int i = 0; i < timeLogArr.length(); i++) {
                                    try {
                                        String response = timeLogArr.getString(i);
                                        Gson gson = new Gson();
                                        TimeLog timeLog = gson.fromJson(response, TimeLog.class);
                                        String timeLog_id = timeLog.getTimeLogId();
                                        // The hours value is scaled by 1000 before storing, for
                                        // example 1.5 hours becomes 1500.0. A value of 0 is left
                                        // as 0.
                                        float diffInHr = 0;
                                        if (timeLog.getDurationHours() != 0)
                                        {
                                            Float floatDiffInHr = Float.valueOf(String.valueOf(timeLog.getDurationHours()));
                                            diffInHr = floatDiffInHr * 1000;
                                        }

                                        if (storedIds.contains(timeLog_id))
                                        {
                                            // Notes longer than 5 characters are passed in both
                                            // the title and description slots. Shorter or empty
                                            // notes pass the record's description in the second
                                            // slot instead.
                                            if (!timeLog.getNotes().equalsIgnoreCase("") && timeLog.getNotes().length()>5)
                                            {
                                                db.updateTimeLog(timeLog_id, 1, 1, timeLog.getNotes(), timeLog.getNotes(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getStartDate())), timeLog.getProjectId(), timeLog.getTaskId(), timeLog.getRate(), timeLog.getStatus(), timeLog.getCustomerId(),
                                                        timeLog.getTaskLineId(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getEndDate())), diffInHr, timeLog.getBillable(), timeLog.getTimeLogId(),true, timeLog.getCompanyId());
                                            }
                                            else
                                            {
                                                db.updateTimeLog(timeLog_id, 1, 1, timeLog.getNotes(), timeLog.getDescription(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getStartDate())), timeLog.getProjectId(), timeLog.getTaskId(), timeLog.getRate(), timeLog.getStatus(), timeLog.getCustomerId(),
                                                        timeLog.getTaskLineId(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getEndDate())), diffInHr, timeLog.getBillable(), timeLog.getTimeLogId(),true, timeLog.getCompanyId());
                                            }
                                        }
                                        else
                                        {
                                            if (!timeLog.getNotes().equalsIgnoreCase("") && timeLog.getNotes().length()>5)
                                            {
                                                db.insertTimeLog(timeLog_id, 1, 1, timeLog.getNotes(), timeLog.getNotes(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getStartDate())), timeLog.getProjectId(), timeLog.getTaskId(), timeLog.getRate(), timeLog.getStatus(), timeLog.getCustomerId(), timeLog.getTaskLineId(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getEndDate())), diffInHr, timeLog.getBillable(), timeLog.getTimeLogId(), String.valueOf(timeLog.getUserId()), timeLog.getCompanyId(), AppUtils.parseDateToMillis(timeLog.getCreatedDate()), true);
                                            }
                                            else
                                            {
                                                db.insertTimeLog(timeLog_id, 1, 1, timeLog.getNotes(), timeLog.getDescription(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getStartDate())), timeLog.getProjectId(), timeLog.getTaskId(), timeLog.getRate(), timeLog.getStatus(), timeLog.getCustomerId(), timeLog.getTaskLineId(), String.valueOf(AppUtils.parseDateToMillis(timeLog.getEndDate())), diffInHr, timeLog.getBillable(), timeLog.getTimeLogId(), String.valueOf(timeLog.getUserId()), timeLog.getCompanyId(), AppUtils.parseDateToMillis(timeLog.getCreatedDate()), true);

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local tax table
                            storedIds = new ArrayList<>();
                            if (taxArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("taxinfo");
                                for (int i = 0; i < taxArr.length(); i++) {
                                    try
                                    {
                                        String response = taxArr.getString(i);
                                        Gson gson = new Gson();
                                        Tax tax = gson.fromJson(response, Tax.class);

                                        String tax_id = tax.getTaxId();
                                        if (storedIds.contains(tax_id))
                                        {
                                            // The rate is parsed with Double.valueOf. An empty or
                                            // non-numeric rate skips the tax.
                                            db.updateTax(tax_id, 1, 1, Double.valueOf(tax.getRate()), tax.getName(), tax.getTaxType(), tax.getStatus(), true, tax.getCompanyId(), tax.getDescription(), tax.getCompound());
                                        }
                                        else
                                        {
                                            db.insertTax(tax_id, 1, 1, Double.valueOf(tax.getRate()), tax.getName(), tax.getTaxType(), String.valueOf(tax.getUserId()), tax.getCompanyId(), AppUtils.parseDateToMillis(tax.getCreatedDate()), tax.getStatus(), tax.getDescription(), true, tax.getCompound());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local payment table
                            storedIds = new ArrayList<>();
                            if (paymentArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("paymentinfo");
                                for (int i = 0; i < paymentArr.length(); i++) {
                                    try
                                    {
                                        String response = paymentArr.getString(i);
                                        Gson gson = new Gson();
                                        Payment payment = gson.fromJson(response, Payment.class);

                                        String payment_id = payment.getPaymentId();
                                        if (storedIds.contains(payment_id)) {
                                            db.updatePayment(payment_id, 1, 1, String.valueOf(AppUtils.parseDateToMillis(payment.getPaymentDate())), payment.getAmount(), payment.getInvoiceId(), payment.getPaymentMethod(), payment.getNotes(),
                                                    payment.getReference(), true, payment.getCompanyId());
                                        } else {
                                            db.insertPayment(payment_id, 1, 1, String.valueOf(AppUtils.parseDateToMillis(payment.getPaymentDate())), payment.getAmount(), payment.getInvoiceId(), payment.getPaymentMethod(), payment.getNotes(),
                                                    String.valueOf(payment.getUserId()), payment.getCompanyId(), AppUtils.parseDateToMillis(payment.getCreatedDate()), true, payment.getCustomerId(),payment.getCurrency(), payment.getReference());
                                        }

                                        // The new flag and change flag are written after the
                                        // payment is saved, in both the update and insert paths.
                                        db.updatePaymentNewFlag(payment.getPaymentId(), payment.getNewFlag());

                                        db.updatePaymentChangeFlag(payment.getPaymentId(), payment.getChangeFlag(), true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local usedtax table
                            storedIds = new ArrayList<>();
                            if (usedTaxArr.length() != 0)
                            {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("usedtaxinfo");
                                for (int i = 0; i < usedTaxArr.length(); i++) {
                                    try
                                    {
                                        String response = usedTaxArr.getString(i);
                                        Gson gson = new Gson();
                                        UsedTax usedTax = gson.fromJson(response, UsedTax.class);

                                        String usedtax_id = usedTax.getUsedTaxId();
                                        if (storedIds.contains(usedtax_id)) {
                                            // The update path uses the signed-in user from
                                            // preferences, parsed as an integer, with a default of
                                            // "0". The insert path uses the record's own userId.
                                            db.updateUsedTax(usedTax.getUsedTaxId(), usedTax.getParentId(), usedTax.getTaxId(), usedTax.getTaxName(), usedTax.getTaxRate(), usedTax.getTaxAmount(), usedTax.getTaxType(), usedTax.getParentType(),
                                                    usedTax.getItemLineId(), usedTax.getCompound(), usedTax.getSortOrder(), usedTax.getUsedTaxId(), usedTax.getCompanyId(), Integer.parseInt(preferences.getString("current_user_id", "0"))
                                                    , String.valueOf(AppUtils.parseDateToMillis(usedTax.getCreatedDate())), usedTax.getStatus(), usedTax.getBaseAmount(), true, usedTax.getTaxLabel(), usedTax.getCurrency());
                                        } else {
                                            db.insertUsedTax(usedtax_id, usedTax.getParentId(), usedTax.getTaxId(), usedTax.getTaxName(), usedTax.getTaxRate(), usedTax.getTaxAmount(), usedTax.getTaxLabel(), usedTax.getTaxType(), usedTax.getParentType(), usedTax.getItemLineId(),
                                                    usedTax.getCompound(), usedTax.getSortOrder(), usedTax.getUsedTaxId(), usedTax.getCompanyId(), usedTax.getUserId(), AppUtils.parseDateToMillis(usedTax.getCreatedDate()), usedTax.getStatus(), usedTax.getBaseAmount(), true, usedTax.getCurrency());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in gartalin table
                            storedIds = new ArrayList<>();
                            // Titles are matched by key, language and company through a cursor
                            // rather than an id list.
                            if (titleArr.length() != 0)
                            {
                                isDataAvailable = true;
                                // A single editor collects title overrides for the whole array.
                                // They are written to preferences once, by apply() after the loop.
                                SharedPreferences.Editor editor = preferences.edit();
                                for (int i = 0; i < titleArr.length(); i++) {
                                    try
                                    {
                                        String response = titleArr.getString(i);
                                        Gson gson = new Gson();
                                        TitleInfo titleInfo = gson.fromJson(response, TitleInfo.class);

                                        String titleInfo_id = titleInfo.getKey();

                                        Cursor cursor = db.getTitleCursor("edittitlesinfo", titleInfo.getLanguage(), titleInfo_id, titleInfo.getCompanyId());
                                        if (cursor != null && cursor.moveToFirst())
                                        {
                                            do
                                            {
                                                String key = cursor.getString(cursor.getColumnIndex("key"));
                                                String locale_lang = cursor.getString(cursor.getColumnIndex("extra1"));
                                                // A row matches only when both the key and the
                                                // language equal the incoming title.
                                                if (key.equals(titleInfo_id) && locale_lang.equals(titleInfo.getLanguage()))
                                                {
                                                    db.updateTitle(titleInfo.getKey(), titleInfo.getDefaultTitle(), titleInfo.getTitle(),
                                                            preferences.getString("current_user_id", "0"),
                                                            titleInfo.getLanguage(), titleInfo.getTitleType(), titleInfo.getSection(), true, Integer.parseInt(titleInfo.getStatus()), titleInfo.getCompanyId());
                                                    // Only titles for the currently selected language
                                                    // (default "en") and the current company (default
                                                    // "1") are copied into preferences.
                                                    if (preferences.getString("selected_language", "en").equalsIgnoreCase(titleInfo.getLanguage()) && preferences.getString(AppState.currentCompanyKey, "1").equals(titleInfo.getCompanyId()))
                                                    {
                                                        editor.putString(titleInfo.getKey(), titleInfo.getTitle());
                                                    }
                                                }
                                                else
                                                {
                                                    db.insertTitle(titleInfo.getKey(), titleInfo.getDefaultTitle(), titleInfo.getTitle(), titleInfo.getUserId(), titleInfo.getLanguage(), titleInfo.getTitleType(),
                                                            titleInfo.getSection(), true, Integer.parseInt(titleInfo.getStatus()),titleInfo.getCompanyId());

                                                    if (preferences.getString("selected_language", "en").equalsIgnoreCase(titleInfo.getLanguage()) && preferences.getString(AppState.currentCompanyKey, "1").equals(titleInfo.getCompanyId()))
                                                    {
                                                        editor.putString(titleInfo.getKey(), titleInfo.getTitle());
                                                    }
                                                }
                                            }
                                            while (cursor.moveToNext());
                                        }
                                        else
                                        {
                                            // When no row exists for this key, language and
                                            // company, the title is inserted.
                                            db.insertTitle(titleInfo.getKey(), titleInfo.getDefaultTitle(), titleInfo.getTitle(), titleInfo.getUserId(), titleInfo.getLanguage(), titleInfo.getTitleType(), titleInfo.getSection(), true,
                                                    Integer.parseInt(titleInfo.getStatus()), titleInfo.getCompanyId());

                                            if (preferences.getString("selected_language", "en").equalsIgnoreCase(titleInfo.getLanguage()) && preferences.getString(AppState.currentCompanyKey, "1").equals(titleInfo.getCompanyId()))
                                            {
                                                editor.putString(titleInfo.getKey(), titleInfo.getTitle());
                                            }
                                        }
                                        // The cursor is closed after each title record is handled.
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                editor.apply();
                            }

                            //add data in local appsetting table
                            storedIds = new ArrayList<>();
                            if (appSettingArr.length() != 0) {
                                isDataAvailable = true;

                                for (int i = 0; i < appSettingArr.length(); i++) {
                                    try
                                    {
                                        String response = appSettingArr.getString(i);
                                        Gson gson = new Gson();
                                        AppSetting appSetting = gson.fromJson(response, AppSetting.class);

                                        // App settings are looked up by key, platform, setting id
                                        // and company rather than by a stored id list.
                                        if (db.hasAppSetting(appSetting.getKey(), appSetting.getPlatform(), appSetting.getSettingId(), appSetting.getCompanyId()))
                                        {
                                            // status is parsed as an integer. A non-numeric status
                                            // skips the setting.
                                            db.updateAppSetting(appSetting.getSettingId(), appSetting.getValue(), appSetting.getKey(), appSetting.getPlatform(), appSetting.getCompanyId(), appSetting.getDescription(), Integer.parseInt(appSetting.getStatus()), true);
                                        }
                                        else
                                        {
                                            db.insertAppSetting(appSetting.getSettingId(), appSetting.getValue(), appSetting.getKey(), appSetting.getPlatform(), appSetting.getCompanyId(), appSetting.getDescription(), appSetting.getUserId(), Integer.parseInt(appSetting.getStatus()), true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local discount table
                            storedIds = new ArrayList<>();
                            if (discountArr.length() != 0) {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("discountinfo");
                                for (int i = 0; i < discountArr.length(); i++) {
                                    try
                                    {
                                        String response = discountArr.getString(i);
                                        Gson gson = new Gson();
                                        Discount discount = gson.fromJson(response, Discount.class);

                                        String discount_id = discount.getDiscountId();
                                        if (storedIds.contains(discount_id)) {
                                            // status is parsed as an integer. A non-numeric value
                                            // skips the discount.
                                            db.updateDiscount(discount_id, discount.getName(), discount.getValue(), discount.getDiscountType(), discount.getCompanyId(), discount.getDescription(), Integer.parseInt(discount.getStatus()), true);
                                        } else {
                                            db.insertDiscount(discount.getDiscountId(), discount.getName(), discount.getValue(), discount.getDiscountType(), discount.getCompanyId(), discount.getDescription(), Integer.parseInt(discount.getStatus()), true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            //add data in local useddiscountinfo table
                            storedIds = new ArrayList<>();
                            if (usediscInfoArr.length() != 0) {
                                isDataAvailable = true;
                                storedIds = db.getStoredIds("useddiscountinfo");
                                for (int i = 0; i < usediscInfoArr.length(); i++) {
                                    try
                                    {
                                        String response = usediscInfoArr.getString(i);
                                        Gson gson = new Gson();
                                        UsedDiscount usedDiscount = gson.fromJson(response, UsedDiscount.class);

                                        String usedDiscount_id = usedDiscount.getUsedDiscountId();
                                        if (storedIds.contains(usedDiscount_id)) {
                                            // discountType and status are parsed as integers.
                                            // Either being non-numeric skips this used discount.
                                            db.updateUsedDiscount(usedDiscount.getUsedDiscountId(), usedDiscount.getParentId(), usedDiscount.getDiscountId(), usedDiscount.getDiscountName(), usedDiscount.getAmount(), Integer.parseInt(usedDiscount.getDiscountType()), usedDiscount.getParentType(), usedDiscount.getCompanyId(), usedDiscount.getValue(), Integer.parseInt(usedDiscount.getStatus()), true);
                                        } else {
                                            db.insertUsedDiscount(usedDiscount.getUsedDiscountId(), usedDiscount.getParentId(), usedDiscount.getDiscountId(), usedDiscount.getDiscountName(), usedDiscount.getAmount(), Integer.parseInt(usedDiscount.getDiscountType()), usedDiscount.getParentType(), usedDiscount.getCompanyId(), usedDiscount.getValue(), Integer.parseInt(usedDiscount.getStatus()), true);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            // Reached only by failures outside the per-record handlers. The
                            // animation is stopped and the progress indicator hidden, so the UI
                            // does not stay in a syncing state.
                            e.printStackTrace();
                            Intent intent = new Intent("REFRESH_DATA");
                            intent.setPackage(getApplication().getPackageName());
                            intent.putExtra("Animation", "stop");
                            sendBroadcast(intent);
                            setProgressVisibility(View.GONE);
                            Log.e("BYTE_BYTE", "exception" + e.getMessage());
                        }
                    }
                    else
                    {
                        // Any status other than 200 or 401 is ignored. Because hasoffset stays
                        // false in that case, onPostExecute then finishes the sync.
                        if (jsonObj.getInt("status") == 401)
                        {
                            Intent checkIntent = new Intent("REFRESH_DATA");
                            checkIntent.putExtra("Animation", "stop");
                            sendBroadcast(checkIntent);
                            setProgressVisibility(View.GONE);
                            Intent intentF = new Intent("FORCE_LOGIN_BROADCAST");
                            // msg and email must both be present. If either is missing, getString
                            // throws and the JSONException handler runs instead, so the
                            // force-login broadcast is not sent.
                            intentF.putExtra("errorMsg",jsonObj.getString("msg"));
                            intentF.putExtra("errorEmail",jsonObj.getString("email"));
                            sendBroadcast(intentF);

                        }
                    }
                }
            } catch (JSONException e)
            {
                // This covers unparsable responses and any required key missing from the response
                // ("status", "data", "user_id"). It stops the animation and hides progress.
                e.printStackTrace();
                Intent intent = new Intent("REFRESH_DATA");
                intent.setPackage(getApplication().getPackageName());
                intent.putExtra("Animation", "stop");
                sendBroadcast(intent);
                setProgressVisibility(View.GONE);
                Log.e("BYTE_BYTE", "exception" + e.getMessage());
            }
            // The result is always null. onPostExecute relies only on the fields set above.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Paging continues only when the page carried offsetsize and at least one non-empty
            // table. For example, with offsetsize 100, successive requests start at 100, 200, 300
            // until a page comes back empty.
            if(hasoffset)
            {
                if (isDataAvailable)
                {
                    // batchCount accumulates across pages on the service, so each request starts
                    // where the previous page ended. bearerDate is passed along with it.
                    batchCount = batchCount + offsetSize;
                    sendSyncRequest(batchCount, bearerDate);
                }
                else
                {
                    finishSync();
                }
            }
            else
            {
                finishSync();
            }
        }
    }
}
