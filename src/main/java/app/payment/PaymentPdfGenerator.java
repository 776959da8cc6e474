/*
 * Builds one payment receipt PDF per entry of a list of payment ids, then opens, merges, sends,
 * shares or renders it, depending on mode. Each constructor fills the shared fields and at once
 * starts PdfGenerateTask, whose background step, generatePdfs, turns every entry into a nested
 * data map in pdfDataMap and records a target path in pdfPaths. renderPreview then loads a local
 * HTML page into a WebView and passes it the map for currentIndex. The page returns the PDF as
 * base64 to JavascriptBridge.onButtonClick, which writes the file and either renders the next
 * entry or, after the last one, hands the result on. The payments, invoices and contacts fields
 * are reloaded by several methods, so each reader sees whatever the most recent loader left in
 * them.
 */
package app.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.evdedor.Invoice.CustomEmail;
import com.evdedor.Models.TemplateStyle;
import com.evdedor.PDFActivity.PDFViewer;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.BillingDetails;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.InvoiceDetailLoader;
import com.evdedor.classes.LineExtras;
import com.evdedor.classes.PaymentInfoLoader;
import com.evdedor.classes.PeopleDetail;
import com.evdedor.classes.PeopleDetailStore;
import com.evdedor.db.model.TableCompaniesInfo;
import com.evdedor.db.model.TableImageInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.Analytics;
import app.analytics.ApiConstants;
import app.analytics.ApiRequest;
import app.analytics.PageCallback;

import constants.AppConstants;

import app.db.ActivityTypes;
import app.db.LocalRepository;
import app.db.SyncDataService;

import share.FileShareHelper;

/**
 * Single-use driver: constructing it starts the work, and the fields below hold state shared by
 * the background step, the WebView callbacks and the send paths. Creating a second instance also
 * replaces the WebView held in AppConstants.pdfWebView.
 */
public class PaymentPdfGenerator {

    /**
     * Host screen used for preferences, assets, the WebView, dialogs and every Intent started
     * here, so it must stay alive until the last callback has run.
     */
    public Activity activity;
    /**
     * Preference file "MI_Pref" supplies the company id under AppConstants.companyIdKey and every
     * user-editable label and title used in the PDF and the emails.
     */
    public SharedPreferences preferences;
    /**
     * Loader objects are recreated at the start of each method that loads data, so these fields
     * only hold the most recent instance.
     */
    public PaymentInfoLoader paymentLoader;
    public InvoiceDetailLoader invoiceLoader;
    public PeopleDetailStore peopleStore;
    /**
     * Overwritten by generatePdfs, onButtonClick, hasMultipleCustomers and sendPdf. Later readers
     * such as openPdfViewer and saveAndUpload take get(0) of whatever list was assigned last.
     */
    private ArrayList<LineExtras> payments;
    /**
     * Same sharing rule as payments: the list left here by the last load decides the currency and
     * the labels that later methods read.
     */
    public ArrayList<BillingDetails> invoices;
    /**
     * Contacts for the payment being handled. Many reads use contacts.get(0) with no size check,
     * so an empty list at those points throws IndexOutOfBoundsException.
     */
    private ArrayList<PeopleDetail> contacts;
    /**
     * Comma-split result of AllFunction.getNumberFormatSettings(). The constructors read index 0
     * as decimal digits, 1 as country and 2 as language, so the setting must have at least three
     * parts or construction throws.
     */
    private String[] numberFormat = new String[0];
    private String decimalDigits = "";
    private String countryCode = "";
    private String languageCode = "";
    /**
     * Path of the last PDF planned by generatePdfs. onButtonClick writes to it directly when there
     * is a single entry and otherwise picks pdfPaths.get(currentIndex).
     */
    private String pdfPath = "";
    /**
     * Base name of the merged PDF. It keeps this default unless generatePdfs sees more than one
     * entry in paymentIds.
     */
    String combinedTitle = "PaymentCombine";
    private ApiRequest apiRequest;
    AllFunction allFunction;
    /**
     * Rows for the entry being built. They are recreated for each entry, and only the first row
     * gets TOTAL_PAYMENT.
     */
    public ArrayList<HashMap<String, String>> paymentRows;
    /**
     * Number of entries to render. onPostExecute sets it from pdfDataMap.size(), and onButtonClick
     * compares the incremented currentIndex with it.
     */
    int pdfCount = 0;
    /**
     * Index of the entry now in the WebView. It is the key into pdfDataMap (as a string) and the
     * index into pdfPaths, and it only ever grows.
     */
    int currentIndex = 0;
    /**
     * Chooses what happens after rendering: 2 opens the viewer or merges, 1 sends by email, 4
     * calls sendPdf with fromSaveAndSend true, 7 renders a bitmap through bitmapCallback, and any
     * other value saves and shares.
     */
    int mode = 0;
    /**
     * Defensive copy of the caller's list. An entry may itself be a comma-separated list of ids
     * that are combined into one PDF.
     */
    private ArrayList<String> paymentIds;
    /**
     * Dedup maps for the email subject and body: contacts are keyed by getPk and payments by
     * getTaxId. sendPdf creates them once per call, so a value already used for one customer group
     * is not repeated for a later group; only bodyTotals is reset per group.
     */
    private HashMap<String, String> subjectCustomers;
    private HashMap<String, String> subjectNotesMap;
    private HashMap<String, String> subjectNumbers;
    private HashMap<String, String> subjectDates;
    private HashMap<String, String> subjectTotals;
    /**
     * Filled by openPdfViewer with the paymentIds entries as keys. sendPdf joins those keys into
     * the uniqueidentifier field and sends "" when this is still null.
     */
    private HashMap<String, String> selectedPayments;
    private HashMap<String, String> bodyCustomers;
    private HashMap<String, String> bodyNotes;
    private HashMap<String, String> bodyNumbers;
    private HashMap<String, String> bodyDates;
    private HashMap<String, String> bodyTotals;
    /**
     * One output path per entry, in entry order, so pdfPaths.get(i) is the file for pdfDataMap key
     * String.valueOf(i).
     */
    private ArrayList<String> pdfPaths;
    /**
     * Company details for the current company id; every reader uses only index 0, so an empty
     * result throws at the first get(0).
     */
    private ArrayList<CompanyProfile> companies;
    /**
     * Entry index as a string mapped to the full payload sent to the HTML page: invoice_report,
     * PDFSettingsforInvoice, pageSize, platform and customerID.
     */
    HashMap<String, HashMap<String, Object>> pdfDataMap;
    CompanyDetailLoader companyLoader;
    /**
     * Chooses the send channel in sendPdf: true uses the device or in-app composer, false uploads
     * through ApiRequest to the email endpoint. In mode 1, onButtonClick sets it from the
     * multi-customer prompt.
     */
    boolean useDeviceEmail = true;
    /**
     * Shown in onPreExecute as not cancelable. It is closed only when the last entry is written or
     * when the WebView reports a console message.
     */
    ProgressDialog progressDialog;
    /**
     * Only the bitmap constructor sets this. Mode 7 reads index 0 for font, paper size, colours
     * and margins, and buildPdfSettings uses it for margins whenever it is non-null.
     */
    ArrayList<TemplateStyle> templateStyles;
    /**
     * Caller-supplied background that replaces the chosen template image in mode 7.
     * buildPdfSettings also requires it to be non-null before it sets custom_template to 1.
     */
    Bitmap customTemplateBitmap;

    /**
     * When this equals "19", the "Payment Made" labels, email defaults and extras are used instead
     * of the receipt ones; constructors that don't set it leave it null.
     */
    String comingFrom;
    /**
     * Only the mobile-number constructor sets this. sendPdf with fromSaveAndSend true calls
     * toString() on it, so mode 4 needs that constructor.
     */
    String mobileNumber;

    /**
     * Only the PdfCallback constructor sets this. openPdfViewer calls it when the host activity is
     * already a PDFViewer, and any other constructor leaves it null.
     */
    private PdfCallback pdfCallback;
    /**
     * Only the bitmap constructor sets this. Mode 7 calls it with the rendered first page, or with
     * null after a console message or an IOException.
     */
    private BitmapCallback bitmapCallback;

    /**
     * Plain constructor with no callbacks and comingFrom left null, so receipt labels are used.
     * Every field the background step reads is set before executeOnExecutor runs, and onPreExecute
     * runs on the calling thread, so construction belongs on the UI thread.
     */
    public PaymentPdfGenerator(Activity activity, ArrayList<String> arrayList, int mode){
        this.activity = activity;
        preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        numberFormat = AllFunction.getNumberFormatSettings().split(",");
        allFunction = new AllFunction(activity);
        decimalDigits = numberFormat[0];
        languageCode = numberFormat[2];
        countryCode = numberFormat[1];

        pdfDataMap = new HashMap<>();
        this.mode = mode;
        paymentIds = new ArrayList<>(arrayList);
        pdfPaths = new ArrayList<>();
        companies = new ArrayList<>();
        companyLoader = new CompanyDetailLoader();
        companies = companyLoader.getCompanyDetails(activity, preferences.getString(AppConstants.companyIdKey, "1"), "ONE");

        new PdfGenerateTask(arrayList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same set-up as the plain constructor plus a comingFrom value and a pdfCallback. This is the
     * variant to use when openPdfViewer may run inside a PDFViewer.
     */
    public PaymentPdfGenerator(Activity activity, ArrayList<String> arrayList, int mode, String string, PdfCallback pdfCallback){
        this.activity = activity;
        preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        numberFormat = AllFunction.getNumberFormatSettings().split(",");

        this.pdfCallback = pdfCallback;
        allFunction = new AllFunction(activity);
        decimalDigits = numberFormat[0];
        languageCode = numberFormat[2];
        countryCode = numberFormat[1];
        comingFrom = string;

        pdfDataMap = new HashMap<>();
        this.mode = mode;
        paymentIds = new ArrayList<>(arrayList);
        pdfPaths = new ArrayList<>();
        companies = new ArrayList<>();
        companyLoader = new CompanyDetailLoader();
        companies = companyLoader.getCompanyDetails(activity, preferences.getString(AppConstants.companyIdKey, "1"), "ONE");

        new PdfGenerateTask(arrayList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same as the callback constructor but without a callback, so pdfCallback stays null; the last
     * string argument is not stored.
     */
    public PaymentPdfGenerator(Activity activity, ArrayList<String> arrayList, int mode, String string, String isNotShowAsCallBack){
        this.activity = activity;
        preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        numberFormat = AllFunction.getNumberFormatSettings().split(",");
        allFunction = new AllFunction(activity);
        decimalDigits = numberFormat[0];
        languageCode = numberFormat[2];
        countryCode = numberFormat[1];

        pdfDataMap = new HashMap<>();
        comingFrom = string;
        this.mode = mode;
        paymentIds = new ArrayList<>(arrayList);
        pdfPaths = new ArrayList<>();
        companies = new ArrayList<>();
        companyLoader = new CompanyDetailLoader();
        companies = companyLoader.getCompanyDetails(activity, preferences.getString(AppConstants.companyIdKey, "1"), "ONE");

        new PdfGenerateTask(arrayList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Mode 7 preview constructor; its argument order puts the string before mode. It stores the
     * template styles, the custom background and the bitmap callback that receives the rendered
     * page.
     */
    public PaymentPdfGenerator(Activity activity, ArrayList<String> arrayList, String string, int mode, Bitmap bitmap, ArrayList<TemplateStyle> templateStyles, BitmapCallback bitmapCallback){
        this.activity = activity;
        preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        numberFormat = AllFunction.getNumberFormatSettings().split(",");
        allFunction = new AllFunction(activity);
        decimalDigits = numberFormat[0];
        languageCode = numberFormat[2];
        this.templateStyles = templateStyles;
        customTemplateBitmap = bitmap;
        countryCode = numberFormat[1];
        comingFrom = string;

        pdfDataMap = new HashMap<>();
        this.mode = mode;
        paymentIds = new ArrayList<>(arrayList);
        pdfPaths = new ArrayList<>();
        companies = new ArrayList<>();
        companyLoader = new CompanyDetailLoader();
        companies = companyLoader.getCompanyDetails(activity, preferences.getString(AppConstants.companyIdKey, "1"), "ONE");
        this.bitmapCallback = bitmapCallback;
        new PdfGenerateTask(arrayList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sets comingFrom to "19", so "Payment Made" labels apply, and stores the mobile number that
     * the fromSaveAndSend branch of sendPdf sends.
     */
    public PaymentPdfGenerator(Activity activity, ArrayList<String> arrayList, int mode, String string){
        this.activity = activity;
        preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        numberFormat = AllFunction.getNumberFormatSettings().split(",");
        allFunction = new AllFunction(activity);
        decimalDigits = numberFormat[0];
        languageCode = numberFormat[2];
        countryCode = numberFormat[1];

        pdfDataMap = new HashMap<>();
        this.mode = mode;
        paymentIds = new ArrayList<>(arrayList);
        pdfPaths = new ArrayList<>();
        comingFrom = String.valueOf(19);
        companies = new ArrayList<>();
        companyLoader = new CompanyDetailLoader();
        mobileNumber = string;
        companies = companyLoader.getCompanyDetails(activity, preferences.getString(AppConstants.companyIdKey, "1"), "ONE");

        new PdfGenerateTask(arrayList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The result depends only on timeStamp and the fixed "yyyy-MM-dd HH:mm:ss" pattern handed to
     * AllFunction.formatDateTime; formatVal does not change it.
     */
    private String formatDate(int formatVal, String timeStamp) {
        return AllFunction.formatDateTime(timeStamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Runs on a pool thread. For each paymentIds entry it loads payments, invoice and contact
     * data, signatures, logo, template image and fonts, then assembles the nested map the HTML
     * renderer expects and plans the output path.
     */
    private void generatePdfs() {
        paymentLoader = new PaymentInfoLoader();
        paymentRows = new ArrayList<>();
        payments = new ArrayList<>();
        String st = "";
        // entry is both the pdfDataMap key and the pdfPaths index, so both stay in paymentIds
        // order.
        for (int entry = 0; entry < paymentIds.size(); entry++) {
            // Split on bare commas with no trimming, so "A, B" gives "A" and " B". The mode 1
            // branch of onButtonClick trims its parts instead.
            String[] uniqueIDs = paymentIds.get(entry).split(",");
            paymentRows = new ArrayList<>();
            invoiceLoader = new InvoiceDetailLoader();
            peopleStore = new PeopleDetailStore();
            // Global flag that is true while the per-id loading runs and is cleared after the
            // loop.
            AppConstants.generatingPdf = true;
            // invoices and contacts are reset per entry, not per id, so an id that loads nothing
            // keeps the values from the previous id of the same entry.
            invoices = new ArrayList<>();
            contacts = new ArrayList<>();
            // Sum of getZip over every id in the entry. For example "100.5" and "20" give 120.5,
            // which goes to TOTAL_PAYMENT and to payment_amount.
            double totalAmount = 0.0;
            String isSalesReceipt = "0";

            // Each id reloads payments, and only payments.get(0) is read, so after the loop
            // payments holds the last id's record.
            if (uniqueIDs.length > 0) {
                for (String uniqueID : uniqueIDs) {
                    payments = paymentLoader.loadCredits(activity, "no", uniqueID, "", "", "");
                    // getCountry on the payment record is the id passed to loadInvoiceDetails;
                    // when it is null the invoice lookup is skipped.
                    if (payments.size() > 0 && payments.get(0).getCountry() != null) {
                        invoices = invoiceLoader.loadInvoiceDetails(activity, payments.get(0).getCountry(), "ONE", "", "no", "", "", 0);
                    }
                    // The contact comes from the invoice's peopleId when an invoice exists,
                    // otherwise from the payment's getRegion. If neither applies on the first id,
                    // contacts is still the empty list reset above and contacts.get(0) throws.
                    if (invoices.size() > 0)
                        contacts = peopleStore.loadPeopleDetails(activity, String.valueOf(invoices.get(0).peopleId), "ONE", "no");
                    else if (payments.size() > 0 && !payments.get(0).getRegion().equals(""))
                        contacts = peopleStore.loadPeopleDetails(activity, payments.get(0).getRegion(), "ONE", "no");

                    // Joins the contact's non-empty parts in a fixed order: address, then phone,
                    // city and zip each on a new line, then website and state each after " - ".
                    // Address "1 Main", city "Springfield" and state "IL" give "1
                    // Main\nSpringfield - IL".
                    StringBuilder stringBuilder = new StringBuilder();

                    if (!contacts.get(0).address.equals("")) {
                        stringBuilder.append(contacts.get(0).address);
                    }
                    if (!contacts.get(0).getPhone().equals("")) {
                        stringBuilder.append("\n" + contacts.get(0).getPhone());
                    }
                    if (!contacts.get(0).getCity().equals("")) {
                        stringBuilder.append("\n" + contacts.get(0).getCity());
                    }
                    if (!contacts.get(0).getZipCode().equals("")) {
                        stringBuilder.append("\n" + contacts.get(0).getZipCode());
                    }
                    if (!contacts.get(0).getWebsite().equals("")) {
                        stringBuilder.append(" - " + contacts.get(0).getWebsite());
                    }
                    if (!contacts.get(0).getState().equals("")) {
                        stringBuilder.append(" - " + contacts.get(0).getState());
                    }

                    // One row per id. The keys are read back in the invoice table loop below,
                    // which keeps only rows with a non-empty INVOICE_NUMBER.
                    HashMap<String, String> payment = new HashMap<>();
                    payment.put("CUSTOMER_ADDRESS", stringBuilder.toString());
                    payment.put("CUSTOMER_ORG", contacts.get(0).getStreet());
                    payment.put("CUSTOMER_FNAME", contacts.get(0).name + " " + "");
                    // One sales-receipt invoice anywhere in the entry switches the invoice column
                    // label to the sales receipt label.
                    if (invoices.size() > 0) {
                        if (invoices.get(0).salesReceiptFlag.equalsIgnoreCase("1"))
                            isSalesReceipt = "1";
                        payment.put("CURRENCY", invoices.get(0).currency);
                        payment.put("INVOICE_NUMBER", invoices.get(0).getNumber());
                    } else {
                        // With no invoice, the contact's getReferenceNo is used as the currency,
                        // and it is also the value getCurrencyInfo receives later.
                        payment.put("CURRENCY", contacts.get(0).getReferenceNo());
                        payment.put("INVOICE_NUMBER", "");
                    }
                    payment.put("DATE", payments.get(0).getCity());
                    payment.put("PAYMENT_NUMBER", payments.get(0).getTaxId());
                    payment.put("PAYMENT_TYPE", payments.get(0).getState());
                    payment.put("PAYMENT_NOTE", payments.get(0).getNotes());
                    payment.put("SINGLE_AMOUNT", payments.get(0).getZip());
                    // Double.parseDouble throws NumberFormatException on an empty or non-numeric
                    // getZip. Nothing in this method catches it, so such a record stops generation
                    // for every entry.
                    totalAmount = totalAmount + Double.parseDouble(payments.get(0).getZip());
                    paymentRows.add(payment);
                }
            }
            // Cleared only on normal completion; an exception thrown inside the loop above leaves
            // the flag true.
            AppConstants.generatingPdf = false;
            // The entry total is stored only on the first row, which split guarantees exists
            // because even an empty id string yields one element.
            HashMap<String, String> payment = paymentRows.get(0);
            payment.put("TOTAL_PAYMENT", String.valueOf(totalAmount));
            paymentRows.set(0, payment);

            // Title used as the file name. It uses the payment number of the last id in the entry,
            // for example "Payment# P7", and sendPdf later finds files by the "# <number>.pdf"
            // ending.
            String PK;
            if (Objects.equals(comingFrom, String.valueOf(19)))
                PK = preferences.getString("PaymentMadeTitleKey", "Payment Made") + "# " + payments.get(0).getTaxId();
            else
                PK = preferences.getString("PaymentKey", "Payment") + "# " + payments.get(0).getTaxId();

            // Collects one payment number per entry across the whole run: after entries P1 and P2,
            // st is "P1,P2".
            st = st.equalsIgnoreCase("") ? payments.get(0).getTaxId() : st + "," + payments.get(0).getTaxId();
            // Recomputed on every entry, so the final value reflects all entries: 7 entries give
            // "7 Payments", while 3 entries give "Payment# P1,P2,P3". A single entry leaves the
            // default.
            if (paymentIds.size() > 1) {
                if (paymentIds.size() > 5) {
                    if (Objects.equals(comingFrom, String.valueOf(19)))
                        combinedTitle = paymentIds.size() + " " + preferences.getString("PaymentMadeTitleKey", "Payment Made");
                    else
                        combinedTitle = paymentIds.size() + " " + preferences.getString("PaymentsKey", "Payments");
                } else {
                    if (Objects.equals(comingFrom, String.valueOf(19)))
                        combinedTitle = preferences.getString("PaymentMadeTitleKey", "Payment Made") + "# " + st;
                    else
                        combinedTitle = preferences.getString("PaymentKey", "Payment") + "# " + st;
                }
            }

            HashMap<String, Object> dataArray = new HashMap<>();
            HashMap<String, Object> pdfData = new HashMap<>();

            // A fresh service is opened for each entry, and its cache is cleared after the
            // logo-size lookup.
            SyncDataService synchronizer = new SyncDataService(activity);
            synchronizer.ensureInitialized();
            // Images stored under record type "3" for the company. The first one serves as the
            // template background, and buildPdfSettings reads the last one's sign info for colours
            // and margins.
            List<TableImageInfo> mSignList = synchronizer.getImages(synchronizer.getLastRecordValue(preferences.getString(AppConstants.companyIdKey, "1"), "3"));

            String sign1ImageId;
            // When getCompanyBankInfo is "1" and an invoice exists, the first signature is the
            // image linked to that invoice through formatNumber. Every other case uses the
            // company's last type "1" record.
            if ((companies.size() > 0) && companies.get(0).getCompanyBankInfo() != null && !companies.get(0).getCompanyBankInfo().equalsIgnoreCase("") && (companies.get(0).getCompanyBankInfo().equalsIgnoreCase("1") || companies.get(0).getCompanyBankInfo().equalsIgnoreCase("2"))) {
                if (companies.get(0).getCompanyBankInfo().equalsIgnoreCase("1") && invoices.size() > 0)
                    sign1ImageId = synchronizer.formatNumber(invoices.get(0).name, "imagetoinvoice", 1);
                else
                    sign1ImageId = synchronizer.getLastRecordValue(companies.get(0).getCompanyId(), "1");
            } else {
                sign1ImageId = synchronizer.getLastRecordValue(companies.get(0).getCompanyId(), "1");
            }
            // Date_format setting: 2 and 1 pick the long and short month patterns for the second
            // signature's date, and any other value picks "yyyy/MM/dd".
            int formatVal = synchronizer.getIntSetting(7, 1, "Date_format");
            // The second signature always comes from the company's last type "2" record and has no
            // per-invoice variant.
            String sign2ImageId = synchronizer.getLastRecordValue(companies.get(0).getCompanyId(), "2");

            // Defaults sent when no signature is found: empty image and text, with alignment "0"
            // for the first signature and "2" for the second.
            String signImage = "";
            String signatureName = "";
            String signatureTitle = "";
            String sign1Align = "0";

            // Null or empty ids and empty image lists leave the defaults above in place.
            if (sign1ImageId != null && !sign1ImageId.equals("")) {
                List<TableImageInfo> sign1Images = synchronizer.getImages(sign1ImageId);
                if (!sign1Images.isEmpty()) {
                    TableImageInfo tableImageInfo = sign1Images.get(0);
                    byte[] imageData = tableImageInfo.getImageData();

                    // Blobs of 10 bytes or fewer count as no image. A blob that BitmapFactory
                    // cannot decode returns null and is skipped the same way.
                    if (imageData != null && imageData.length > 10) {
                        // The image is decoded and then re-encoded through
                        // AllFunction.bitmapToBytes, so the base64 sent to the page reflects
                        // whatever that helper produces.
                        Bitmap theImage = BitmapFactory.decodeStream(new ByteArrayInputStream(imageData));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        if (theImage != null) {
                            theImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            signImage = AllFunction.encodeToBase64(AllFunction.bitmapToBytes(activity, theImage));
                        }
                    }

                    // Sign info is a JSON object with optional signName, signTitle and
                    // signAlignment keys; missing keys fall back to "", "" and "0".
                    if (!tableImageInfo.getSignInfo().equalsIgnoreCase("")) {
                        try {
                            String tsLong = "" + tableImageInfo.getDateValue();
                            JSONObject signInfo = new JSONObject(tableImageInfo.getSignInfo());

                            signatureName = signInfo.has("signName") ? signInfo.get("signName").toString() : "";
                            signatureTitle = signInfo.has("signTitle") ? signInfo.get("signTitle").toString() : "";
                            sign1Align = signInfo.has("signAlignment") ? signInfo.get("signAlignment").toString() : "0";
                            try {
                                // The first signature's date is evaluated here but never placed on the PDF
                                if (signInfo.has("IsDateshow"))
                                    AllFunction.isTrue(signInfo.getString("IsDateshow"));
                                else if (signInfo.has("signDate"))
                                    signInfo.getString("signDate");

                                if (tsLong != null && !tsLong.equalsIgnoreCase("")) {
                                    formatDate(formatVal, String.valueOf(Calendar.getInstance().getTimeInMillis()));
                                }
                            } catch (Exception e1) {
                            }
                        } catch (Exception e1) {
                            // A malformed sign info string resets only the alignment. Name and
                            // title keep any value already read before the parse failed.
                            sign1Align = "0";
                        }
                    }
                }
            }

            String sign2image = "";
            String sign2Name = "";
            String sign2Title = "";
            String sign2Date = "";
            // The second signature defaults to alignment "2", unlike the first, so an absent key
            // places the two differently.
            String sign2Align = "2";

            // Same image rules as the first signature. Its date, unlike the first one's, is
            // formatted and sent to the page.
            if (sign2ImageId != null && !sign2ImageId.equals("")) {
                List<TableImageInfo> sign2Images = synchronizer.getImages(sign2ImageId);
                if (!sign2Images.isEmpty()) {
                    TableImageInfo tableImageInfo = sign2Images.get(0);
                    byte[] imageData = tableImageInfo.getImageData();

                    if (imageData != null && imageData.length > 10) {
                        Bitmap theImage = BitmapFactory.decodeStream(new ByteArrayInputStream(imageData));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        if (theImage != null) {
                            theImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            sign2image = AllFunction.encodeToBase64(AllFunction.bitmapToBytes(activity, theImage));
                        }
                    }

                    if (!tableImageInfo.getSignInfo().equalsIgnoreCase("")) {
                        try {
                            String tsLong = "" + tableImageInfo.getDateValue();
                            JSONObject signInfo = new JSONObject(tableImageInfo.getSignInfo());

                            sign2Name = signInfo.has("signName") ? signInfo.get("signName").toString() : "";
                            sign2Title = signInfo.has("signTitle") ? signInfo.get("signTitle").toString() : "";
                            sign2Align = signInfo.has("signAlignment") ? signInfo.get("signAlignment").toString() : "2";
                            String showDate;
                            // IsDateshow takes priority and becomes "1" or "0" through
                            // AllFunction.isTrue; otherwise signDate is used raw; otherwise "".
                            // Only the exact value "0" hides the date.
                            if (signInfo.has("IsDateshow"))
                                showDate = AllFunction.isTrue(signInfo.getString("IsDateshow")) ? "1" : "0";
                            else if (signInfo.has("signDate"))
                                showDate = signInfo.getString("signDate");
                            else
                                showDate = "";

                            // tsLong is getDateValue turned into a string. If that value is null,
                            // the string is "null", Long.parseLong throws, and the catch below
                            // clears the date.
                            if (tsLong != null && !tsLong.equalsIgnoreCase("") && !showDate.equalsIgnoreCase("0")) {
                                Calendar pastCall = Calendar.getInstance();
                                pastCall.setTimeInMillis(Long.parseLong(tsLong));
                                // The dateFormat created here is always replaced by one of the
                                // three branches that follow.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                if (formatVal == 2)
                                    dateFormat = new SimpleDateFormat("dd MMMM yyyy");
                                else if (formatVal == 1)
                                    dateFormat = new SimpleDateFormat("dd MMM yyyy");
                                else
                                    dateFormat = new SimpleDateFormat("yyyy/MM/dd");

                                sign2Date = dateFormat.format(pastCall.getTime());
                                // A date alone is not shown: if the image's base64 is 15
                                // characters or shorter and both name and title are empty, the
                                // date is cleared as well.
                                if (sign2image.length() <= 15 && sign2Title.equalsIgnoreCase("") && sign2Name.equalsIgnoreCase(""))
                                    sign2Date = "";
                            } else {
                                sign2Date = "";
                            }
                        } catch (Exception e1) {
                            // Any failure while reading sign info or formatting the date leaves
                            // the second signature without a date, while name, title and alignment
                            // keep any values already read.
                            sign2Date = "";
                        }
                    }
                }
            }

            //Template changes //
            TableCompaniesInfo company = synchronizer.getCompany(companies.get(0).getCompanyId());
            // Zero dimensions remain when there is no usable logo; getLogoSize receives them as
            // they are.
            int imageHeight = 0;
            int imageWidth = 0;
            String companyLogo = "";

            // The logo needs more than 5 bytes. If decoding returns null, getHeight throws inside
            // this try, the logo stays "" and the dimensions stay 0.
            try {
                byte[] imageByteArray = company.getCompanyLogo();
                if (imageByteArray != null && imageByteArray.length > 5) {
                    Bitmap decodedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageByteArray));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    decodedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    imageHeight = decodedBitmap.getHeight();
                    imageWidth = decodedBitmap.getWidth();
                    companyLogo = AllFunction.encodeToBase64(AllFunction.bitmapToBytes(activity, decodedBitmap));
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // getCurrencyInfo returns an array whose index 0 is used as the symbol and index 1 as
            // the code. The invoice currency wins, and the contact's getReferenceNo is used
            // without an invoice.
            String[] currencyInfo;
            if (invoices.size() > 0)
                currencyInfo = AllFunction.getCurrencyInfo(invoices.get(0).currency);
            else
                currencyInfo = AllFunction.getCurrencyInfo(contacts.get(0).getReferenceNo());
            String currencySymbol = currencyInfo[0];
            String currencyCode = currencyInfo[1];

            // Template image choice. Invbitmap and tempName come from the invoice's own template
            // setting or the company template, then from the fallback below; mode 7 later replaces
            // the image.
            Bitmap Invbitmap = null;
            String tempName = "";
            try {
                // Stays true unless the invoice's extraJson holds PdfTemp.pdfTemplate naming a
                // specific template, or names "CompanyTemplate" while the company template is
                // "custom".
                boolean useCompanyTemplate = true;
                if ((invoices.size() > 0)) {
                    if (invoices.get(0).extraJson != null && !invoices.get(0).extraJson.equalsIgnoreCase("")) {
                        String text = invoices.get(0).extraJson;
                        JSONObject jsonObject;
                        jsonObject = new JSONObject(text);
                        // Malformed extraJson throws into the outer catch, leaving
                        // useCompanyTemplate true but skipping the block that loads the company
                        // template.
                        if (jsonObject.has("PdfTemp")) {
                            jsonObject = jsonObject.getJSONObject("PdfTemp");
                            if (jsonObject.has("pdfTemplate")) {
                                String companyTemplate = "";
                                if (companies.size() > 0 && !companies.get(0).getTemplateName().equalsIgnoreCase("")) {
                                    companyTemplate = companies.get(0).getTemplateName();
                                }
                                String pdfTemplate = jsonObject.getString("pdfTemplate");
                                // When the invoice picks a template of its own, its name goes into
                                // tempName so the fallback below can load that file.
                                useCompanyTemplate = pdfTemplate.equalsIgnoreCase("CompanyTemplate") && !companyTemplate.equalsIgnoreCase("custom");
                                if (!useCompanyTemplate)
                                    tempName = jsonObject.getString("pdfTemplate");
                            }
                        }
                    }
                }
                // Decode template bitmap based on JSON/company settings
                if (useCompanyTemplate) {
                    // Without company details, the first type "3" image is used as the template. A
                    // company with a named, non-default template also keeps that name in tempName
                    // for the file fallback.
                    if (companies.size() <= 0) {
                        if (mSignList != null && !mSignList.isEmpty()) {
                            TableImageInfo logoInfo = mSignList.get(0);
                            if (logoInfo.getImageData() != null) {
                                logoInfo.getImageData();
                                if (!String.valueOf(logoInfo.getImageData()).equalsIgnoreCase("")) {
                                    Invbitmap = AllFunction.bytesToBitmap(logoInfo.getImageData());
                                }
                            }
                        }
                    } else if (!companies.get(0).getTemplateName().equalsIgnoreCase("") &&
                            !companies.get(0).getTemplateName().equalsIgnoreCase("default") &&
                            !companies.get(0).getTemplateName().equalsIgnoreCase("default template") &&
                            !companies.get(0).getTemplateName().equalsIgnoreCase("DefaultTemplate")) {
                        // The named template is remembered even though the type "3" image is tried
                        // first; if that image decodes to null, the fallback loads the named file
                        // instead.
                        tempName = companies.get(0).getTemplateName();
                        if (mSignList != null && !mSignList.isEmpty()) {
                            TableImageInfo logoInfo = mSignList.get(0);
                            if (logoInfo.getImageData() != null) {
                                logoInfo.getImageData();
                                if (!String.valueOf(logoInfo.getImageData()).equalsIgnoreCase("")) {
                                    Invbitmap = AllFunction.bytesToBitmap(logoInfo.getImageData());
                                }
                            }
                        }
                    } else {
                        // Default template names use the bundled blank background asset; a failure
                        // to open it leaves Invbitmap null for the fallback.
                        try (InputStream blank = activity.getAssets().open("templates_blank/datatemplate_blank.png")) {
                            Invbitmap = BitmapFactory.decodeStream(blank);
                        } catch (Exception e) {
                            //Bitmap is null in this case
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fallback: decode template from local/remote file if Invbitmap is still null
            if (Invbitmap == null) {
                // Every exception in the fallback is swallowed, so Invbitmap may still be null
                // when it reaches bitmapToBytes below.
                try {
                    // Default or blank names skip the file lookup and go straight to the blank
                    // asset.
                    if (!tempName.equalsIgnoreCase("default") &&
                            !tempName.equalsIgnoreCase("default template") &&
                            !tempName.equalsIgnoreCase("DefaultTemplate") &&
                            !tempName.trim().equalsIgnoreCase("")) {

                        // Templates are cached as files named after tempName in the template
                        // directory. A cached file is decoded directly, and a missing one is
                        // downloaded once and written there.
                        String strFile = AllFunction.getTemplateDirectory(activity) + tempName;
                        final File file = new File(strFile);

                        // Download template from server if not available locally
                        if (!file.exists()) {
                            // Without a network connection a missing template is not fetched, and
                            // the blank asset below is used.
                            if (AllFunction.isNetworkAvailable(activity)) {
                                // The template number is the name with "Template" and ".png"
                                // removed: "Template12.png" gives "12", which fills both
                                // placeholders of the fixed address.
                                String temNum = tempName.replace("Template", "").replace(".png", "");
                                String pdfURL = String.format("https://pdf-assets.example/public/pdf_template/Template%s/template_image%s.png", temNum, temNum);
                                // The connection is wrapped by Firebase Performance
                                // instrumentation, and the stream is closed in the finally block
                                // even when decoding fails.
                                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(pdfURL).openConnection());
                                InputStream inputStream = connection.getInputStream();
                                try {
                                    Invbitmap = BitmapFactory.decodeStream(inputStream);
                                } finally {
                                    inputStream.close();
                                }
                                // Only a successfully decoded image is written to the cache, so a
                                // failed download is retried on the next run.
                                if (Invbitmap != null) {
                                    byte[] imageBytes = AllFunction.bitmapToBytes(activity, Invbitmap);
                                    file.createNewFile();
                                    try (FileOutputStream fileOutputStream = new FileOutputStream(file.getAbsoluteFile(), false)) {
                                        fileOutputStream.write(imageBytes);
                                        fileOutputStream.flush();
                                    }
                                }
                            }
                        } else {
                            // A cached file that no longer decodes gives null and falls through to
                            // the blank asset.
                            Invbitmap = BitmapFactory.decodeFile(file.getPath());
                        }
                    }
                    // Fall back to the blank asset image
                    if (Invbitmap == null) {
                        // Last resort for every path above, so most runs end with at least the
                        // blank background.
                        try (InputStream blank = activity.getAssets().open("templates_blank/datatemplate_blank.png")) {
                            Invbitmap = BitmapFactory.decodeStream(blank);
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                }
            }

            // Default sizes for body text, info labels, the title and detail labels. "Small"
            // lowers each by 1, "Large" raises each by 1 and "Extra Large" by 2; null or any other
            // value keeps the defaults.
            int fntSize = 10;
            int infoLabelFntSize = 9;
            int titleLabelFntSize = 18;
            int detailLabelFntSize = 15;

            String fontValue = companies.get(0).getFontSize();

            // Mode 7 takes the font size from the template style instead of the company, and
            // templateStyles must be non-empty there.
            if (mode == 7) {
                fontValue = templateStyles.get(0).getFontSize();
            }

            if (fontValue != null) {
                if (fontValue.equalsIgnoreCase("Small")) {
                    fntSize = 9;
                    infoLabelFntSize = 8;
                    titleLabelFntSize = 17;
                    detailLabelFntSize = 14;
                } else if (fontValue.equalsIgnoreCase("Large")) {
                    fntSize = 11;
                    infoLabelFntSize = 10;
                    titleLabelFntSize = 19;
                    detailLabelFntSize = 16;
                } else if (fontValue.equalsIgnoreCase("Extra Large")) {
                    fntSize = 12;
                    infoLabelFntSize = 11;
                    titleLabelFntSize = 20;
                    detailLabelFntSize = 17;
                }
            }

            // In mode 7 the caller's bitmap overrides every template choice above, even when it is
            // null.
            if (mode == 7) {
                Invbitmap = customTemplateBitmap;
            }

            // The chosen background is encoded and written to templates.txt, beside the HTML page,
            // as the text "templates = '[{...}]'". The map itself carries an empty
            // background_image.
            byte[] Invimage = AllFunction.bitmapToBytes(activity, Invbitmap);
            String tempImageStr = AllFunction.encodeToBase64(Invimage);
            pdfData.put("background_image", "");

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("templates", tempImageStr);

                JSONArray TemplatesArray = new JSONArray();
                TemplatesArray.put(jsonObject);

                // The file is rewritten for every entry, so it holds the template of the entry
                // processed last.
                allFunction.writeFile(AllFunction.getAppStoragePath(activity) + File.separator + "MI" + File.separator + "PDF" + File.separator, "templates.txt", "templates = '" + TemplatesArray + "'");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Background dimensions are sent only when the company template is exactly "Custom"
            // (case-sensitive) and an image was found.
            if (Invbitmap != null && companies.get(0).getTemplateName().equals("Custom")) {
                pdfData.put("background_image_height", Invbitmap.getHeight());
                pdfData.put("background_image_width", Invbitmap.getWidth());
            }
            String tempalteValue;
            // Report title. The stored header preference is used unless it still equals one of the
            // listed header strings, in which case the plain title label is used instead.
            if (Objects.equals(comingFrom, String.valueOf(19))) {
                tempalteValue = preferences.getString("PDF_HeaderPaymentMadeKey", "PDF header for Payment Made");
                if (tempalteValue.equalsIgnoreCase("PDF header for Payment Made") || (tempalteValue.equalsIgnoreCase("En-t\u00eate PDF pour le paiement effectu\u00e9")) || (tempalteValue.equalsIgnoreCase("PDF -Header f\u00fcr die Zahlung erfolgt")) ||
                        (tempalteValue.equalsIgnoreCase("Intestazione PDF per il pagamento effettuato")) || (tempalteValue.equalsIgnoreCase("Encabezado PDF para el pago realizado")) ||
                        (tempalteValue.equalsIgnoreCase("\u652f\u6255\u3044\u306e\u305f\u3081\u306ePDF\u30d8\u30c3\u30c0\u30fc")) || (tempalteValue.equalsIgnoreCase("Cabe\u00e7alho em PDF para pagamento feito")) ||
                        (tempalteValue.equalsIgnoreCase("PDF -header voor betaling")) || (tempalteValue.equalsIgnoreCase("PDF -rubrik f\u00f6r betalning gjord")) ||
                        (tempalteValue.equalsIgnoreCase("\u092d\u0941\u0917\u0924\u093e\u0928 \u0915\u0947 \u0932\u093f\u090f \u092a\u0940\u0921\u0940\u090f\u092b \u0939\u0947\u0921\u0930")) || (tempalteValue.equalsIgnoreCase("\u0a9a\u0ac1\u0a95\u0ab5\u0aa3\u0ac0 \u0aae\u0abe\u0a9f\u0ac7 \u0aaa\u0ac0\u0aa1\u0ac0\u0a8f\u0aab \u0ab9\u0ac7\u0aa1\u0ab0"))) {
                    tempalteValue = preferences.getString("PaymentMadeTitleKey", "Payment Made");
                }
            } else {
                tempalteValue = preferences.getString("PDF_HeaderForPaymentReceiptKey", "PDF header for Payment Receipt");
                if (tempalteValue.equalsIgnoreCase("PDF header for Payment Receipt") || (tempalteValue.equalsIgnoreCase("En-t\u00eate PDF pour le re\u00e7u de paiement")) ||
                        (tempalteValue.equalsIgnoreCase("PDF -Header f\u00fcr die Zahlungsbelegung")) || (tempalteValue.equalsIgnoreCase("Intestazione PDF per ricevuta di pagamento")) ||
                        (tempalteValue.equalsIgnoreCase("Encabezado PDF para el recibo de pago")) || (tempalteValue.equalsIgnoreCase("\u652f\u6255\u3044\u9818\u53ce\u66f8\u306ePDF\u30d8\u30c3\u30c0\u30fc")) ||
                        (tempalteValue.equalsIgnoreCase("Cabe\u00e7alho em PDF para recibo de pagamento")) || (tempalteValue.equalsIgnoreCase("PDF -header voor betalingsbewijs")) ||
                        (tempalteValue.equalsIgnoreCase("PDF -rubrik f\u00f6r betalningskvitto")) || (tempalteValue.equalsIgnoreCase("\u092d\u0941\u0917\u0924\u093e\u0928 \u0930\u0938\u0940\u0926 \u0915\u0947 \u0932\u093f\u090f \u092a\u0940\u0921\u0940\u090f\u092b \u0939\u0948\u0921\u0930")) ||
                        (tempalteValue.equalsIgnoreCase("\u0a9a\u0ac1\u0a95\u0ab5\u0aa3\u0ac0 \u0ab0\u0ab8\u0ac0\u0aa6 \u0aae\u0abe\u0a9f\u0ac7 \u0aaa\u0ac0\u0aa1\u0ac0\u0a8f\u0aab \u0ab9\u0ac7\u0aa1\u0ab0"))) {
                    tempalteValue = preferences.getString("PaymentReceiptKey", "Payment Receipt");
                }
            }

            // The title is upper-cased with the default locale before it is sent.
            pdfData.put("invoice_report_title", tempalteValue.toUpperCase());
            pdfData.put("invoice_report_title_style", AllFunction.getFontStyle(String.valueOf(titleLabelFntSize)));
            pdfData.put("company_logo", companyLogo);
            // Each company key takes the getter shown, and withLabel pairs the value with the
            // label from preferences, or "" where none is given. The key names are what the HTML
            // page reads, not a description of the getters.
            pdfData.put("company_name_title", "" + companies.get(0).getCompanyAddress());
            pdfData.put("company_name_title_style", AllFunction.getFontStyle(String.valueOf(detailLabelFntSize)));
            pdfData.put("reg_no", AllFunction.withLabel(companies.get(0).getBusinessNumber(), preferences.getString("RegistrationNumberKeyForCompany", "Reg. No")));
            pdfData.put("vat_no", AllFunction.withLabel(companies.get(0).getCompanyType(), preferences.getString("VatNoKey", "Tax ID")));
            pdfData.put("street_1", AllFunction.withLabel(companies.get(0).getCompanyCity(), ""));
            pdfData.put("street_2", AllFunction.withLabel(companies.get(0).getCompanyState(), ""));
            pdfData.put("city", companies.get(0).getCompanyWebsite());
            pdfData.put("state", companies.get(0).getCompanyTaxLabel());
            pdfData.put("pin_code", AllFunction.withLabel(companies.get(0).getCompanyCountry(), ""));
            pdfData.put("country", AllFunction.withLabel(companies.get(0).getCompanyLogo(), ""));
            pdfData.put("phone_no", AllFunction.withLabel(companies.get(0).getCompanyPhone(), preferences.getString("Phone:Key", "Phone:")));
            pdfData.put("mobile_no", AllFunction.withLabel(companies.get(0).getMobileNumber(), preferences.getString("Mobile:Key", "Mobile:")));
            pdfData.put("company_fax_no", AllFunction.withLabel(companies.get(0).getFaxNumber(), preferences.getString("Fax:Key", "Fax:")));
            pdfData.put("company_email", AllFunction.withLabel(companies.get(0).getCompanyZip(), ""));
            pdfData.put("website", AllFunction.withLabel(companies.get(0).getCompanyDescription(), ""));
            pdfData.put("company_detail_style", AllFunction.getFontStyle(String.valueOf(infoLabelFntSize)));

            // The logo size defaults to the medium string resource; when the logo_size setting
            // exists, its number is turned into a size name with 13 as the default argument.
            String imageSizeStr = activity.getResources().getString(com.evdedor.miandroid.R.string.mediuam);
            int logoSizeSetting = 13;
            if (synchronizer.hasValue(1, 1, "logo_size")) {
                logoSizeSetting = synchronizer.getIntSetting(7, 1, "logo_size");
                imageSizeStr = AllFunction.getLogoSizeName(logoSizeSetting, 13);
            }

            // The size name goes to the page and also drives getLogoSize below.
            pdfData.put("company_logo_size", imageSizeStr);
            synchronizer.clearCache();

            // getLogoSize returns width at index 0 and height at index 1, scaled from the logo's
            // pixel size and the size name.
            float[] logoSize = AllFunction.getLogoSize(imageHeight, imageWidth, imageSizeStr);
            pdfData.put("company_logo_height", logoSize[1]);
            pdfData.put("company_logo_width", logoSize[0]);
            pdfData.put("currency_code", currencyCode);

            // "Received From" block. full_name is empty when the contact has a getStreet value,
            // since that value fills billing_address_customer; otherwise it is the contact name.
            HashMap<String, Object> billing_address = new HashMap<>();
            billing_address.put("billing_address_label", preferences.getString("ReceivedFromKey", "Received From:"));

            String name;
            if (contacts.get(0).getStreet() != null && !contacts.get(0).getStreet().equalsIgnoreCase(""))
                name = "";
            else if (contacts.get(0).name != null && !contacts.get(0).name.equalsIgnoreCase("")) {
                if ("" != null && !"".equalsIgnoreCase(""))
                    name = contacts.get(0).name + " " + "";
                else
                    name = contacts.get(0).name;
            } else
                name = "";
            billing_address.put("full_name", name);
            billing_address.put("firstname", contacts.get(0).name);
            billing_address.put("lastname", "");
            billing_address.put("billing_address_customer", contacts.get(0).getStreet());
            billing_address.put("contact_email", AllFunction.withLabel(contacts.get(0).email, ""));
            billing_address.put("billing_reg_no", AllFunction.withLabel(contacts.get(0).getRegNo(), preferences.getString("RegistrationNumberKeyForCompany", "Reg. No")));
            billing_address.put("billing_vat_no", AllFunction.withLabel(contacts.get(0).getTitle(), preferences.getString("VatNoKey", "Tax ID")));
            billing_address.put("business_no", AllFunction.withLabel(contacts.get(0).getNotes(), preferences.getString("BussinessKey", "Business Phone:")));
            billing_address.put("home_no", AllFunction.withLabel(contacts.get(0).getAddressLine4(), preferences.getString("HomeNo:key", "Home No:") + " "));
            billing_address.put("fax_no", AllFunction.withLabel(contacts.get(0).getFaxNo(), preferences.getString("Fax:Key", "Fax:") + " "));
            billing_address.put("billing_address_label_style", AllFunction.getFontStyle(String.valueOf(infoLabelFntSize)));

            // Billing street fields are filled only when the invoice's billing mode is "1".
            // Otherwise, or without an invoice, the six fields are empty strings, so the page
            // always receives every key.
            if ((invoices.size() > 0)) {
                if ((invoices.get(0).getBillingMode() != null) && (invoices.get(0).getBillingMode().equalsIgnoreCase("1"))) {
                    billing_address.put("billing_street_1", invoices.get(0).getBillingStreet1());
                    billing_address.put("billing_street_2", invoices.get(0).getBillingStreet2());
                    billing_address.put("billing_city", invoices.get(0).getBillingCity());
                    billing_address.put("billing_state", invoices.get(0).getBillingState());
                    billing_address.put("billing_pin_code", invoices.get(0).getBillingZip());
                    billing_address.put("billing_country", invoices.get(0).getBillingCountry());
                } else {
                    billing_address.put("billing_street_1", "");
                    billing_address.put("billing_street_2", "");
                    billing_address.put("billing_city", "");
                    billing_address.put("billing_state", "");
                    billing_address.put("billing_pin_code", "");
                    billing_address.put("billing_country", "");
                }
            } else {
                billing_address.put("billing_street_1", "");
                billing_address.put("billing_street_2", "");
                billing_address.put("billing_city", "");
                billing_address.put("billing_state", "");
                billing_address.put("billing_pin_code", "");
                billing_address.put("billing_country", "");
            }

            billing_address.put("billing_mobile_no", AllFunction.withLabel(contacts.get(0).mobile, preferences.getString("Mobile:Key", "Mobile:")));
            pdfData.put("billing_address", billing_address);

            // Shipping block built the same way from the invoice's secondary address fields,
            // reusing the full_name value as the customer.
            HashMap<String, Object> shipping_address = new HashMap<>();
            shipping_address.put("shipping_address_label", preferences.getString("ShipFromTitleKey", "Ship From:"));
            shipping_address.put("shipping_address_customer", name);
            shipping_address.put("shipping_address_label_style", AllFunction.getFontStyle(String.valueOf(infoLabelFntSize)));

            if ((invoices.size() > 0)) {
                if ((invoices.get(0).getSecondaryMode() != null) && (invoices.get(0).getSecondaryMode().equalsIgnoreCase("1"))) {
                    shipping_address.put("shipping_street_1", invoices.get(0).getSecondaryStreet1());
                    shipping_address.put("shipping_street_2", invoices.get(0).getSecondaryStreet2());
                    shipping_address.put("shipping_city", invoices.get(0).getSecondaryCity());
                    shipping_address.put("shipping_state", invoices.get(0).getSecondaryState());
                    shipping_address.put("shipping_pin_code", invoices.get(0).getSecondaryZip());
                    shipping_address.put("shipping_country", invoices.get(0).getSecondaryCountry());
                } else {
                    shipping_address.put("shipping_street_1", "");
                    shipping_address.put("shipping_street_2", "");
                    shipping_address.put("shipping_city", "");
                    shipping_address.put("shipping_state", "");
                    shipping_address.put("shipping_pin_code", "");
                    shipping_address.put("shipping_country", "");
                }
            } else {
                shipping_address.put("shipping_street_1", "");
                shipping_address.put("shipping_street_2", "");
                shipping_address.put("shipping_city", "");
                shipping_address.put("shipping_state", "");
                shipping_address.put("shipping_pin_code", "");
                shipping_address.put("shipping_country", "");
            }

            pdfData.put("shipping_address", shipping_address);

            // The shipping method and sub title come from the first invoice and are empty strings
            // when the entry has none.
            HashMap<String, Object> shipping_method = new HashMap<>();
            shipping_method.put("shipping_method_label", preferences.getString("ShippingMethodKey", "Shipping Method") + ":");
            if (invoices.size() > 0)
                shipping_method.put("shipping_method", invoices.get(0).shippingMethod);
            else
                shipping_method.put("shipping_method", "");
            shipping_method.put("shipping_method_label_style", AllFunction.getFontStyle(String.valueOf(infoLabelFntSize)));
            pdfData.put("shipping_method", shipping_method);

            HashMap<String, Object> sub_title = new HashMap<>();
            if (invoices.size() > 0)
                sub_title.put("sub_title_label", invoices.get(0).tax);
            else
                sub_title.put("sub_title_label", "");
            sub_title.put("sub_title_style", AllFunction.getFontStyle(String.valueOf(fntSize)));
            pdfData.put("sub_title", sub_title);

            // Payment summary table. Its labels depend on comingFrom, and its one data row is
            // built next.
            HashMap<String, Object> payment_table = new HashMap<>();
            payment_table.put("payment_details_label", preferences.getString("PaymentDetailsKey", "Payment Details"));
            payment_table.put("payment_details_label_style", AllFunction.getFontStyle(String.valueOf(detailLabelFntSize)));
            payment_table.put("payment_date_label", preferences.getString("DateKey", "Date"));

            if (Objects.equals(comingFrom, String.valueOf(19)))
                payment_table.put("payment_number_label", preferences.getString("PaymentMadeNoTItleKey", "Payment Made #"));
            else
                payment_table.put("payment_number_label", preferences.getString("PaymentNumberKey", "Payment #"));
            payment_table.put("payment_type_label", preferences.getString("TypeKey", "Type"));
            payment_table.put("payment_note_label", preferences.getString("NotesKey", "Notes"));
            payment_table.put("payment_amount_label", preferences.getString("AmountKey", "Amount"));
            payment_table.put("payment_label_style", AllFunction.getFontStyle(String.valueOf(fntSize)));
            ArrayList<HashMap<String, Object>> data_table = new ArrayList<>();
            // Date, number, type and notes come from payments.get(0), which is the last id of the
            // entry, while the amount is the entry total. An entry of P1 for 10 and P2 for 5 shows
            // P2 with 15.0.
            HashMap<String, Object> data_value = new HashMap<>();
            data_value.put("payment_date", formatDate(formatVal, payments.get(0).getCity()));
            data_value.put("payment_number", payments.get(0).getTaxId());
            data_value.put("payment_type", payments.get(0).getState());
            data_value.put("payment_note", payments.get(0).getNotes());
            data_value.put("payment_amount", String.valueOf(totalAmount));
            data_table.add(data_value);
            payment_table.put("payment_data", data_table);
            pdfData.put("payment_table", payment_table);

            // Linked-invoice table: one row per id that has an invoice number, with that id's own
            // amount; ids without an invoice add no row.
            HashMap<String, Object> payment_invoice_table = new HashMap<>();
            ArrayList<HashMap<String, Object>> data_table1 = new ArrayList<>();

            // The label is chosen in priority order: sales receipt, then bill when comingFrom is
            // "19", then invoice.
            if (isSalesReceipt.equalsIgnoreCase("1"))
                payment_invoice_table.put("invoice_number_label", preferences.getString("SalesReceiptKeyIDKey", "Sales Receipt #"));
            else if (Objects.equals(comingFrom, String.valueOf(19)))
                payment_invoice_table.put("invoice_number_label", preferences.getString("BillNoTitlekey", "Bill #"));
            else
                payment_invoice_table.put("invoice_number_label", preferences.getString("InvoiceKey", "Invoice #"));
            payment_invoice_table.put("invoice_amount_label", preferences.getString("AmountKey", "Amount"));
            payment_invoice_table.put("payment_notes_label", preferences.getString("NotesKey", "Notes"));
            payment_invoice_table.put("payment_notes", payments.get(0).getNotes());
            for (int row = 0; row < paymentRows.size(); row++) {
                HashMap<String, Object> data_value1 = new HashMap<>();
                if (paymentRows.size() > 0) {
                    if (!paymentRows.get(row).get("INVOICE_NUMBER").equals("")) {
                        data_value1.put("invoice_number", paymentRows.get(row).get("INVOICE_NUMBER"));
                        data_value1.put("invoice_amount", paymentRows.get(row).get("SINGLE_AMOUNT"));
                        data_table1.add(data_value1);
                    }
                }
            }
            payment_invoice_table.put("invoice_data", data_table1);
            payment_invoice_table.put("invoice_label_style", AllFunction.getFontStyle(String.valueOf(fntSize)));
            pdfData.put("payment_invoice_table", payment_invoice_table);

            // Both signature blocks. The first one's date is always sent as an empty string.
            HashMap<String, Object> signatureData = new HashMap<>();
            signatureData.put("Signature_1_image", signImage);
            signatureData.put("Signature_2_image", sign2image);
            signatureData.put("Signature_2_alignment", sign2Align);
            signatureData.put("Signature_2_name", sign2Name);
            signatureData.put("Signature_2_title", sign2Title);
            signatureData.put("Signature_2_date", sign2Date);
            signatureData.put("Signature_1_name", signatureName);
            signatureData.put("Signature_1_title", signatureTitle);
            signatureData.put("Signature_1_date", "");
            signatureData.put("Signature_1_alignment", sign1Align);
            pdfData.put("Signature", signatureData);

            String footerText;
            // Default footer text, chosen by the app's package name, used only when the hyperlink
            // preference is unset.
            if (activity.getPackageName().equals("com.evdedor.posandroid")) {
                footerText = "Created by Acme Register";
            } else {
                footerText = "Created by Acme Billing";
            }
            pdfData.put("invoice_hyperlink", preferences.getString("MoonInvoiceHyperlinkKey", footerText));
            // When the currency symbol is the single escaped character listed here, "Rs." is sent
            // in its place; any other symbol is passed through.
            pdfData.put("selected_currency", currencySymbol.equals("\u20b9") ? "Rs." : currencySymbol);
            // Locale for number formatting in the page: language "en" and country "US" give
            // "en-US".
            pdfData.put("lang_code", languageCode + "-" + countryCode);
            // Minimum and maximum fraction digits are both the configured decimal digits, so
            // amounts always show exactly that many.
            pdfData.put("mindecimaldigit", decimalDigits);
            pdfData.put("maxdecimaldigit", decimalDigits);

            dataArray.put("invoice_report", pdfData);

            // Settings are rebuilt for every entry, each with its own SyncDataService session.
            dataArray.put("PDFSettingsforInvoice", buildPdfSettings());

            // Paper size "1" maps to A4, any other non-empty value to LETTER, and null or empty to
            // A4; mode 7 reads it from the template style.
            String strHeight = companies.get(0).getPaperSize();
            if (mode == 7) {
                strHeight = templateStyles.get(0).getPaperSize();
            }

            strHeight = (strHeight != null && !strHeight.equalsIgnoreCase("")) ? strHeight.equalsIgnoreCase("1") ? "A4" : "LETTER" : "A4";
            dataArray.put("pageSize", strHeight);
            dataArray.put("platform", "android");

            // customerID is "unknowncustomer" when the contact pk equals it or equals it with "_"
            // and the company id appended, such as "unknowncustomer_1"; otherwise it is "".
            dataArray.put("customerID", (contacts.get(0).getPk().equalsIgnoreCase("unknowncustomer") || contacts.get(0).getPk().equalsIgnoreCase("unknowncustomer_" + preferences.getString(AppConstants.companyIdKey, "1"))) ? "unknowncustomer" : "");

            // The key is the entry index as a string ("0", "1", ...), the same form renderPreview
            // uses with currentIndex.
            pdfDataMap.put(String.valueOf(entry), dataArray);

            // Mode 7 always writes the fixed file static.pdf in the PDF folder; other modes write
            // "<title>.pdf" in the MI folder.
            if (mode == 7) {
                pdfPath = AllFunction.getAppStoragePath(activity) + File.separator + "MI" + File.separator + "PDF" + File.separator +
                        "static" + ".pdf";
            } else {
                pdfPath = AllFunction.getAppStoragePath(activity) + File.separator + "MI" + File.separator + PK + ".pdf";
            }

            // Added in entry order, which keeps pdfPaths aligned with the pdfDataMap keys.
            pdfPaths.add(pdfPath);
        }
    }

    /**
     * Moves data loading off the UI thread. onPreExecute and onPostExecute run on the UI thread
     * around generatePdfs.
     */
    class PdfGenerateTask extends AsyncTask<Void, Void, Void>{
        ArrayList<String> arr;
        public PdfGenerateTask(ArrayList<String> arrayList){
            arr = arrayList;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            // An exception thrown by generatePdfs is not caught here, so onPostExecute does not
            // run and the dialog stays open.
            generatePdfs();
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // pdfCount is fixed here, before the first render, so onButtonClick knows when the
            // last entry has been written.
            pdfCount = pdfDataMap.size();
            // The HTML renderer and its assets are copied out of the app only when pdfkit.html is
            // missing from the PDF folder.
            if (!new File(AllFunction.getAppStoragePath(activity) + File.separator + "MI" + File.separator + "PDF" + File.separator +
                    "pdfkit.html").exists()) {
                allFunction.copyPdfAssets(activity);
            }
            // Rendering starts at currentIndex, which is 0 on the first call.
            renderPreview();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The message comes from the pending global message if one is set (it is then cleared
            // so it is shown only once), otherwise from the generating label; mode 4 replaces both
            // with the please-wait text.
            progressDialog = new ProgressDialog(activity);
            String s;
            if (AppConstants.pendingMessage.equalsIgnoreCase(""))
                s = preferences.getString("GeneratePDFKey", "Generating PDF...");
            else {
                s = AppConstants.pendingMessage;
                AppConstants.pendingMessage = "";
            }
            if (mode == 4)
                s = preferences.getString("PleaseWaitMsg", "Please wait...");

            progressDialog.setMessage(s);
            // Not cancelable, so the user cannot dismiss it while the WebView works; only the
            // finish and console-message paths close it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            AllFunction.styleProgressDialog(activity, progressDialog);
        }
    }

    /**
     * Renders one entry. It builds a fresh WebView, loads the local pdfkit.html, and once the page
     * finishes it calls the page's invoice_pdf function with the JSON for currentIndex; the page
     * answers through the AndroidFunction bridge.
     */
    private void renderPreview() {
        String url = "file://" + AllFunction.getAppStoragePath(activity) + File.separator + "MI" + File.separator + "PDF" + File.separator +
                "pdfkit.html";

        // Single-element array so the anonymous client can change it. It limits injection to one
        // call per WebView even if onPageFinished fires more than once.
        final boolean[] loaded = {false};
        // WebView construction with the activity can throw, and then the application context is
        // used instead.
        try
        {
            AppConstants.pdfWebView = new WebView(activity);
        }
        catch( Exception e )
        {
            AppConstants.pdfWebView = new WebView(activity.getApplicationContext());
        }
        // File access is enabled so the page can load pdfkit.html and templates.txt from app
        // storage.
        WebSettings settings = AppConstants.pdfWebView.getSettings();
        settings.setAllowFileAccess(true);
        // The page calls AndroidFunction.onButtonClick with the base64 PDF; the bridge must be
        // added before loadUrl so the page can see it.
        PaymentPdfGenerator.JavascriptBridge jsBridge = new PaymentPdfGenerator.JavascriptBridge(activity);
        AppConstants.pdfWebView.addJavascriptInterface(jsBridge, "AndroidFunction");

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);

        // Every console message, whatever its level, is handled as a failed render: it is logged
        // to analytics and Crashlytics, the dialog is closed, mode 7 gets a null bitmap, and an
        // alert offers a support email.
        AppConstants.pdfWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String errorMessage = consoleMessage.message() + "PrintPaymentPDF -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId();
                AllFunction.logEvent(activity, Analytics.eventNames.getPdfErrorEvent().replace("pdf_error", errorMessage));
                FirebaseCrashlytics.getInstance().log(" -- From line " + consoleMessage.lineNumber() + " message " + consoleMessage.message());
                FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));

                // Dismissing the dialog on error
                if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
                    // The isDestroyed check avoids dismissing a dialog whose window belongs to an
                    // activity that has already gone away.
                    progressDialog.dismiss();
                }
                if (mode == 7) {
                    bitmapCallback.onBitmapReady(null);
                }
                // The positive button opens a support email and the negative one just closes the
                // alert.
                allFunction.showAlertDialog(activity, preferences.getString("AlertKey", "Alert"), preferences.getString("PreviewAlertKey",
                        "Preview not generated, Please try again."), preferences.getString("SupportTitleKey", "Support"), preferences.getString("CancelKey", "Cancel"), false, true, "no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        allFunction.openSupportEmail(activity, preferences, 8);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null, false);
                return super.onConsoleMessage(consoleMessage);
            }
        });
        AppConstants.pdfWebView.loadUrl(url);
        AppConstants.pdfWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first finished load of this WebView injects data; each entry gets its
                // own WebView and flag.
                if (!loaded[0]) {
                    loaded[0] = true;
                    Gson gson = new Gson();
                    // Gson turns the nested HashMaps for the current entry into a JSON object,
                    // which becomes the literal argument of invoice_pdf.
                    String json = gson.toJson(pdfDataMap.get(String.valueOf(currentIndex)));
                    AppConstants.pdfWebView.loadUrl("javascript:invoice_pdf(" + json + ")");
                }
            }
        });

    }

    /**
     * Receives the rendered PDF from the page. Its methods run on a WebView background thread, not
     * the UI thread.
     */
    public class JavascriptBridge {

        Context context;

        /**
         * context is used only to locate the PDF directory; everything else uses the outer
         * activity.
         */
        JavascriptBridge(Context context) {
            this.context = context;
        }

        /**
         * Writes the current entry's PDF, then either starts rendering the next entry or
         * dispatches the finished files by mode. The single-entry and multi-entry branches use
         * different output files.
         */
        @JavascriptInterface
        public void onButtonClick(String bytes) {
            try {
                // mkdir creates only the last folder level, so the parent of the PDF directory
                // must already exist.
                File file = new File(AllFunction.getPdfDirectory(context));
                if (!file.exists()) {
                    file.mkdir();
                }

                // With one entry, pdfPath already holds the only planned path; with several, the
                // path for the entry just rendered is looked up.
                if (paymentIds.size() != 1) {
                    pdfPath = pdfPaths.get(currentIndex);
                }

                // The file is deleted and recreated so it starts empty before the decoded bytes
                // are written.
                File mediaFile = new File(pdfPath);
                if (!mediaFile.exists()) {
                    mediaFile.createNewFile();
                } else {
                    mediaFile.delete();
                    mediaFile.createNewFile();
                }

                // Only IOException is caught below, so a base64 string that Base64.decode rejects
                // throws out of this method.
                byte[] data = Base64.decode(bytes, Base64.DEFAULT);
                FileOutputStream fileOutputStream = new FileOutputStream(mediaFile, false);
                fileOutputStream.write(data);
                fileOutputStream.flush();
                fileOutputStream.close();

                // The index is advanced before the comparison: with 3 entries, writing entry 0
                // makes it 1 and renders again, and writing entry 2 makes it 3 and finishes.
                if (++currentIndex < pdfCount) {
                    // renderPreview creates a WebView, which has to happen on the UI thread, so it
                    // is posted there from this bridge thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            renderPreview();
                        }
                    });
                } else {
                    // Dismiss progress dialog
                    if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
                        progressDialog.dismiss();
                    }

                    // A single entry is handled by its own file, and several entries through a
                    // combined file.
                    if (paymentIds.size() == 1) {
                        File pdfFile = new File(pdfPath);
                        // The viewer's currency comes from the invoice left by generatePdfs, or
                        // from the contact's getReferenceNo when there is none.
                        if (mode == 2) {
                            // Open pdf viewer
                            if (invoices.size() > 0)
                                openPdfViewer(pdfFile, invoices.get(0).currency);
                            else
                                openPdfViewer(pdfFile, contacts.get(0).getReferenceNo());
                        } else if (mode == 1) {
                            // Mode 1 sends through the email path and mode 4 through the
                            // fromSaveAndSend path of sendPdf.
                            sendPdf(pdfFile, false);
                        } else if (mode == 4) {
                            sendPdf(pdfFile, true);
                        } else if (mode == 7) {
                            // Mode 7 renders page 0 of the file just written into a bitmap for the
                            // caller.
                            bitmapCallback.onBitmapReady(AllFunction.renderPdfPage(AllFunction.loadPdfFile(mediaFile.getAbsolutePath()), 0, 0));
                        } else {
                            saveAndUpload(pdfFile);
                        }
                    } else {
                        // Combined file named after combinedTitle; any old file is deleted and an
                        // empty one created before the mode branches use it.
                        File combinedFile = new File(AllFunction.getAppStoragePath(activity) + File.separator
                                + "MI" + File.separator + combinedTitle + ".pdf");
                        if (combinedFile.exists()) {
                            combinedFile.delete();
                        }
                        try {
                            combinedFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Only mode 2 merges the per-entry files into the combined file before
                        // opening it.
                        if (mode == 2) {
                            // merge the files
                            mergePdfs(pdfPaths, combinedFile);
                        } else if (mode == 1) {
                            // Mode 1 reloads every payment of every entry, splitting on commas
                            // with optional spaces and trimming. It then groups the payments by
                            // getRegion to learn whether they belong to more than one customer.
                            paymentLoader = new PaymentInfoLoader();
                            invoiceLoader = new InvoiceDetailLoader();
                            peopleStore = new PeopleDetailStore();
                            invoices = new ArrayList<>();
                            contacts = new ArrayList<>();
                            payments = new ArrayList<>();
                            // loadCredits(...).get(0) throws when an id finds no record;
                            // hasMultipleCustomers and sendPdf check isEmpty first.
                            for (int i = 0; i < paymentIds.size(); i++) {
                                if (paymentIds.get(i).contains(",")) {
                                    String[] parts = paymentIds.get(i).split(",\\s*");
                                    for (String part : parts) {
                                        payments.add(paymentLoader.loadCredits(activity, "no", part.trim(), "", "", "").get(0));
                                    }
                                } else
                                    payments.add(paymentLoader.loadCredits(activity, "no", paymentIds.get(i), "", "", "").get(0));
                            }
                            // An invoice is loaded only for payments with a non-empty getCountry.
                            for (int i = 0; i < payments.size(); i++) {
                                if (payments.get(i).getCountry() != null && !payments.get(i).getCountry().isEmpty()) {
                                    invoices.add(invoiceLoader.loadInvoiceDetails(activity, payments.get(i).getCountry(), "ONE", "", "no", "", "", 1).get(0));
                                }
                            }

                            // Contacts are looked up by each payment's getRegion, one per payment.
                            for (int i = 0; i < payments.size(); i++) {
                                contacts.add(peopleStore.loadPeopleDetails(activity,
                                                String.valueOf(payments.get(i).getRegion()),
                                                "ONE",
                                                "no")
                                        .get(0)
                                );
                            }

                            // Stream grouping on API level N and later.
                            Map<String, List<LineExtras>> emailList = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                emailList = payments.stream()
                                        .collect(Collectors.groupingBy(LineExtras::getRegion));
                            } else {
                                emailList = groupByRegion(payments);
                                for (LineExtras fInvoiceList : payments) {
                                    String getEmail = fInvoiceList.getRegion();
                                    break;
                                }
                            }
                            // Below API level N the grouping map is built by groupByRegion in the
                            // branch above.
                            if (emailList.size() > 1) {
                                // Several customers: the user must confirm, and OK sends through
                                // the server upload path because useDeviceEmail is false, while
                                // Cancel sends nothing.
                                useDeviceEmail = false;
                                allFunction.showAlertDialog(activity, preferences.getString("AlertKey", "Alert"), (preferences.getString("DiffCustomerEmailMsgKey", "Do you want to proceed with sending multiple %@?")).replace("%@", preferences.getString("PaymentKey", "Payment")), preferences.getString("OkeyKey", "OK"), preferences.getString("CancelKey", "Cancel"), false, true, "no", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        useDeviceEmail = false;
                                        dialog.cancel();
                                        sendPdf(combinedFile, false);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        useDeviceEmail = true;
                                        dialog.cancel();
                                    }
                                }, null, false);
                            } else {
                                // One customer sends straight through the device email path.
                                useDeviceEmail = true;
                                sendPdf(combinedFile, false);
                            }
                        } else if (mode == 7) {
                            // Mode 7 with several entries renders the last entry's file, not the
                            // combined one.
                            bitmapCallback.onBitmapReady(AllFunction.renderPdfPage(AllFunction.loadPdfFile(mediaFile.getAbsolutePath()), 0, 0));
                        } else {
                            saveAndUpload(combinedFile);
                        }
                    }
                }

            } catch (IOException e) {
                // A write failure is reported to a mode 7 caller as a null bitmap; other modes
                // only print the stack trace, and the dialog stays open.
                e.printStackTrace();
                if (bitmapCallback != null)
                    bitmapCallback.onBitmapReady(null);
            }
        }
    }

    /**
     * Records a local activity row for the payment, starts a sync, then opens the share sheet for
     * the file. The row uses payments.get(0), which is whatever list the last loader assigned.
     */
    private void saveAndUpload(File file) {
        LocalRepository localRepository = new LocalRepository(activity);
        localRepository.ensureInitialized();
        // Activity ids are "ACT-" followed by a random UUID, so each call makes a new row.
        String uniqueId = "ACT-" + UUID.randomUUID().toString();
        ActivityTypes.Companion activityTypes = ActivityTypes.Companion;
        // The row takes the company id, the payment's getName, module and action names from
        // ActivityTypes, the payment number, getRegion and the current time in milliseconds.
        localRepository.saveActivity(uniqueId, preferences.getString(AppConstants.companyIdKey, "1"), payments.get(0).getName(), activityTypes.getModuleName(), activityTypes.getActionName(), payments.get(0).getTaxId(), payments.get(0).getRegion(), "", "", "", 0, 0, Calendar.getInstance().getTimeInMillis(), 0, false, 0);
        localRepository.clearCache();
        // Sync runs after clearCache, so it reads the row that was just saved.
        AllFunction.startSync(activity);
        new FileShareHelper(activity).share(file, "");
    }

    /**
     * Merges the given PDFs in list order into outputFile with PDFBox, then opens the result in
     * the viewer whether or not the merge succeeded.
     */
    public void mergePdfs(ArrayList<String> fileList, File outputFile) {
        try {
            // The merger reads the sources by path, so every path in fileList must already have
            // been written by onButtonClick.
            PDFMergerUtility pdfMerger = new PDFMergerUtility();

            for (String filePath : fileList) {
                pdfMerger.addSource(filePath);
            }

            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            try {
                pdfMerger.setDestinationStream(fileOutputStream);
                // Temp-file-only memory settings keep the merge buffers in temporary files instead
                // of the heap, which matters when many pages are combined.
                MemoryUsageSetting memorySettings = MemoryUsageSetting.setupTempFileOnly();
                pdfMerger.mergeDocuments(memorySettings);
            } finally {
                fileOutputStream.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The currency passed to the viewer is the invoice currency, then the contact's
        // getReferenceNo, then "en_US" when both lists are empty.
        if (invoices.size() > 0) {
            openPdfViewer(outputFile, invoices.get(0).currency);
        } else if (contacts.size() > 0) {
            openPdfViewer(outputFile, contacts.get(0).getReferenceNo());
        } else {
            openPdfViewer(outputFile, "en_US");
        }

    }

    /**
     * Starts the in-app email screen with everything it needs in extras. Several extra keys differ
     * from the parameter names: "state" carries total_due, "amount" carries currency and
     * "HtmlBody" repeats body.
     */
    private void openEmailComposer(String to, String subject, String message, Uri
            serverUri, String module, String filName, String notes, String terms, String total_due,
                                   String currency, String firstName, String lastName, String company,
                                   String salesDate, String dueDate, String AmountDue, String shipping_cost,
                                   String shipping_method, String body, String path) {
        Intent i;
        i = new Intent(activity, CustomEmail.class);
        // REORDER_TO_FRONT brings an existing email screen forward instead of stacking a new one.
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("To", to);
        i.putExtra("Subject", subject);
        i.putExtra("Body", message);
        i.putExtra("Uri", serverUri);
        i.putExtra("text", module);
        // ".pdf" is appended here, so callers pass a name that already ending in ".pdf" gets it
        // twice; sendPdf passes file.getName().
        i.putExtra("FileName", filName + ".pdf");
        i.putExtra("FileType", "PDF");
        i.putExtra("note", notes);
        i.putExtra("terms", terms);
        i.putExtra("state", total_due);
        i.putExtra("amount", currency);
        i.putExtra("cust_fname", firstName);
        i.putExtra("cust_lname", lastName);
        i.putExtra("org", company);
        // CC, BCC and file-name defaults come from the payment-made lists when comingFrom is "19",
        // otherwise from the payment lists; null values are simply not added.
        if (Objects.equals(comingFrom, String.valueOf(19))) {
            if (companies.get(0).getPaymentMadeCcList() != null)
                i.putExtra("emailcc", companies.get(0).getPaymentMadeCcList());
            if (companies.get(0).getPaymentMadeBccList() != null)
                i.putExtra("emailbcc", companies.get(0).getPaymentMadeBccList());
            if (companies.get(0).getPaymentMadeFileName() != null)
                i.putExtra("fileName", companies.get(0).getPaymentMadeFileName());
        } else {
            if (companies.get(0).getPaymentCcList() != null)
                i.putExtra("emailcc", companies.get(0).getPaymentCcList());
            if (companies.get(0).getPaymentBccList() != null)
                i.putExtra("emailbcc", companies.get(0).getPaymentBccList());
            if (companies.get(0).getPaymentFileName() != null)
                i.putExtra("fileName", companies.get(0).getPaymentFileName());
        }
        i.putExtra("date", salesDate);
        i.putExtra("dueDate", dueDate);
        i.putExtra("AmountDue", AmountDue);
        i.putExtra("font_size", companies.get(0).getEmailFontSize());
        i.putExtra("font_style", companies.get(0).getEmailFontStyle());
        i.putExtra("shipping_cost", shipping_cost);
        i.putExtra("shipping_method", shipping_method);
        i.putExtra("HtmlBody", body);
        i.putExtra("path", path);
        // Sends the paths of every per-entry PDF, not only the file being emailed.
        i.putExtra("filesURI", pdfPaths);
        i.putExtra("selection", "6");
        // Tells the email screen which module the message belongs to, matching the message_type
        // that sendPdf's server path sends.
        if (Objects.equals(comingFrom, String.valueOf(19)))
            i.putExtra("paymentSelection", "paymentmade");
        else
            i.putExtra("paymentSelection", "paymentreceived");
        activity.startActivity(i);
    }

    /**
     * Reloads the payment of each entry (the last id of a comma-separated entry) and reports
     * whether they span more than one distinct getRegion. It also overwrites the payments,
     * invoices and contacts fields as a side effect.
     */
    public boolean hasMultipleCustomers() {
        paymentLoader = new PaymentInfoLoader();
        invoiceLoader = new InvoiceDetailLoader();
        peopleStore = new PeopleDetailStore();
        invoices = new ArrayList<>();
        contacts = new ArrayList<>();
        payments = new ArrayList<>();
        // For an entry "A,B,C" only "C" is loaded, unlike onButtonClick, which loads every id of
        // the entry.
        for (int i = 0; i < paymentIds.size(); i++) {
            String PK;
            if (paymentIds.get(i).contains(",")) {
                ArrayList<String> mList = AllFunction.commaSeparatedToList(paymentIds.get(i));
                PK = mList.get(mList.size() - 1);
            } else
                PK = paymentIds.get(i);

            // Entries whose id finds no record are skipped, so they do not count as a separate
            // customer.
            if (!paymentLoader.loadCredits(activity, "no", PK, "", "", "").isEmpty())
                payments.add(paymentLoader.loadCredits(activity, "no", PK, "", "", "").get(0));
        }
        for (int i = 0; i < payments.size(); i++) {
            if ((payments.get(i).getCountry() != null) && (!payments.get(i).getCountry().isEmpty())) {
                invoices.add(invoiceLoader.loadInvoiceDetails(activity, payments.get(i).getCountry(),
                        "ONE", "", "no", "", "", 1).get(0));
            }
        }
        for (int i = 0; i < payments.size(); i++) {
            contacts.add(peopleStore.loadPeopleDetails(activity, String.valueOf(payments.get(i).getRegion()), "ONE",
                    "no").get(0));
        }
        // Grouping by region: two payments with the same getRegion form one group, and different
        // values form separate groups.
        Map<String, List<LineExtras>> emailMap = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            emailMap = payments.stream().collect(Collectors.groupingBy(LineExtras::getRegion));
        } else {
            emailMap = groupByRegion(payments);
            for (LineExtras cSendPOSList : payments) {
                String getEmail = cSendPOSList.getRegion();
                break;
            }
        }
        // More than one group means more than one customer: regions R1, R1 and R2 make two groups
        // and return true.
        if (emailMap.size() > 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pre-API-N grouping: a HashMap from getRegion to its payments in input order; a null region
     * becomes a null key, and the map's iteration order is not defined.
     */
    private Map<String, List<LineExtras>> groupByRegion(List<LineExtras> list) {
        Map<String, List<LineExtras>> map = new HashMap<>();
        for (LineExtras item : list) {
            // The list for a region is created on first sight and appended to after that.
            if (!map.containsKey(item.getRegion()))
                map.put(item.getRegion(), new ArrayList<>());
            map.get(item.getRegion()).add(item);
        }
        return map;
    }

    /**
     * Composes and sends one message per customer group. Each group fills a subject and a body
     * template by replacing angle-bracket tags, then either uploads the file with the mobile
     * number (fromSaveAndSend), opens a device or in-app composer, or uploads through the email
     * endpoint.
     */
    public void sendPdf(File file, Boolean fromSaveAndSend) {
        String validationList = "";
        // Reads the allowed tag list for payments from the email tags JSON; any parse failure
        // leaves it empty and is only printed.
        try {
            String jsonText = AllFunction.getEmailTagsJson(activity);
            JSONObject emailTags = new JSONObject(jsonText);
            JSONObject show = emailTags.getJSONObject("body_subject");
            try {
                show = show.getJSONObject("payments");
                validationList = show.getString("tags");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each comma-separated tag becomes one list element; an empty tag list gives one empty
        // element.
        ArrayList<String> contentList = new ArrayList<>();
        String[] keys = validationList.split(",");
        for (int i = 0; i < keys.length; i++)
            contentList.add(keys[i]);
        // The dedup maps are created once per call, so across all groups each contact name,
        // payment number, note and date appears at most once in bodies and subjects.
        bodyCustomers = new HashMap<>();
        bodyNumbers = new HashMap<>();
        bodyNotes = new HashMap<>();
        bodyDates = new HashMap<>();
        bodyTotals = new HashMap<>();
        subjectCustomers = new HashMap<>();
        subjectNotesMap = new HashMap<>();
        subjectNumbers = new HashMap<>();
        subjectDates = new HashMap<>();
        subjectTotals = new HashMap<>();
        // Company details are reloaded so the latest email templates and CC or BCC settings are
        // used.
        companies = new CompanyDetailLoader().getCompanyDetails(activity, preferences.getString(AppConstants.companyIdKey, "1"), "ONE");
        String li = companies.get(0).getPaymentEmailFormat();
        String br = companies.get(0).getPaymentReceiptEmailSubject();

        if ((li == null) || (li.equalsIgnoreCase(null)) || (li.equalsIgnoreCase("null")) || (li.equalsIgnoreCase(""))) {
            if (Objects.equals(comingFrom, String.valueOf(19))) {
            } else {
            }
        }

        if ((br == null) || (br.equalsIgnoreCase(null)) || (br.equalsIgnoreCase("null")) || (br.equalsIgnoreCase(""))) {
        }
        // Payment reload as in hasMultipleCustomers: the last id of each entry, and only ids that
        // find a record.
        ArrayList<String> pkList = new ArrayList<>();
        paymentLoader = new PaymentInfoLoader();
        invoiceLoader = new InvoiceDetailLoader();
        peopleStore = new PeopleDetailStore();
        invoices = new ArrayList<>();
        contacts = new ArrayList<>();
        payments = new ArrayList<>();

        for (int i = 0; i < paymentIds.size(); i++) {
            String PK;
            if (paymentIds.get(i).contains(",")) {
                ArrayList<String> mList = AllFunction.commaSeparatedToList(paymentIds.get(i));
                PK = mList.get(mList.size() - 1);
            } else
                PK = paymentIds.get(i);

            if (!paymentLoader.loadCredits(activity, "no", PK, "", "", "").isEmpty())
                payments.add(paymentLoader.loadCredits(activity, "no", PK, "", "", "").get(0));
        }
        // Invoices only for payments with a non-empty getCountry; these lists are replaced again
        // inside the group loop below.
        for (int i = 0; i < payments.size(); i++) {
            if ((payments.get(i).getCountry() != null) && (!payments.get(i).getCountry().isEmpty())) {
                invoices.add(invoiceLoader.loadInvoiceDetails(activity, payments.get(i).getCountry(),
                        "ONE", "", "no", "", "", 1).get(0));
            }
        }
        // Contacts by getRegion, one per loaded payment.
        for (int i = 0; i < payments.size(); i++) {
            contacts.add(peopleStore.loadPeopleDetails(activity, String.valueOf(payments.get(i).getRegion()), "ONE",
                    "no").get(0));
        }

        Map<String, List<LineExtras>> emailMap = null;

        // Groups decide how many messages are built: one pass of the loop below per distinct
        // getRegion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            emailMap = payments.stream().collect(Collectors.groupingBy(LineExtras::getRegion));
        } else {
            emailMap = groupByRegion(payments);
            for (LineExtras cSendPOSList : payments) {
                String getEmail = cSendPOSList.getRegion();
                break;
            }
        }


        // Per customer group. The local strings below collect the tag values of every payment in
        // the group, and the templates are filled once at the end.
        for (List<LineExtras> paymentGroup : emailMap.values()) {

            // The company's body template is used unless it is null, "null" or empty; the default
            // uses <vendor> when comingFrom is "19" and <customer> otherwise.
            String emailBody = companies.get(0).getPaymentEmailFormat();
            String emailSubject = companies.get(0).getPaymentReceiptEmailSubject();
            if ((emailBody == null) || (emailBody.equalsIgnoreCase(null)) || (emailBody.equalsIgnoreCase("null")) || (emailBody.equalsIgnoreCase(""))) {
                if (Objects.equals(comingFrom, String.valueOf(19)))
                    emailBody = "Dear <vendor> \n\nPayment #<payment#> \n\nPayment Total Amount: <total> \n\n<notes>";
                else
                    emailBody = "Dear <customer> \n\nPayment#: <payment#> \n\n<notes> \n\nPayment Total Amount: <total>";
            }

            // Subject fallback under the same null, "null" or empty rule.
            if ((emailSubject == null) || (emailSubject.equalsIgnoreCase(null)) || (emailSubject.equalsIgnoreCase("null")) || (emailSubject.equalsIgnoreCase(""))) {
                emailSubject = "Payment Receipt";
            }
            // Only the piece counts are used, as loop bounds; the tags themselves are found by
            // scanning for "<" and ">" positions.
            String[] emailValues = emailBody.split("<");
            String[] emailSubjectValues = emailSubject.split("<");
            // Running sum of the group's amounts, used as amountt only for payments without an
            // invoice.
            Double amount = Double.valueOf(0);

            // Payment numbers of the group. The server upload path uses them to pick the PDFs
            // whose paths end with "# <number>.pdf".
            ArrayList<String> invoiceNum = new ArrayList<>();
            bodyTotals = new HashMap<>();
            String key;
            // Comma-joined list of the group's distinct contact emails, also used as the "to"
            // field.
            String customer_email = "";
            String fname = "";
            String pnumber = "";
            String date = "";
            String amountt = "";
            String notes = "";
            String fnamee = "";
            String lname = "";
            String org = "";
            String customerr = "";
            String subjectNotes = "";
            String subjectNumber = "";
            String subjectTotal = "";
            String subjectDate = "";
            // Position in the body template; it carries over between the payments of one group
            int count = 0;

            // Each payment is reloaded by its getName and its invoice and contact looked up again,
            // so payments.get(0) and contacts.get(0) below refer to this payment.
            for (LineExtras pInvoiceList : paymentGroup) {
                payments = paymentLoader.loadCredits(activity, "no", pInvoiceList.getName(), "", "", "");
                invoices = invoiceLoader.loadInvoiceDetails(activity, payments.get(0).getCountry(),
                        "ONE", "", "no", "", "", 1);

                if (invoices.size() > 0) {
                    contacts = peopleStore.loadPeopleDetails(activity, String.valueOf(invoices.get(0).peopleId), "ONE", "no");
                } else {
                    if ((payments.size() > 0) && (!payments.get(0).getRegion().equals("")))
                        contacts = peopleStore.loadPeopleDetails(activity, String.valueOf(payments.get(0).getRegion()), "ONE", "no");
                }
                invoiceNum.add(pInvoiceList.getTaxId());

                // The first email starts the list; later ones are appended after a comma only if
                // getEmailList of the current list does not already contain them.
                if (customer_email.equalsIgnoreCase(""))
                    customer_email = contacts.get(0).email;
                else {
                    if (!allFunction.getEmailList(customer_email)
                            .contains(contacts.get(0).email))
                        customer_email = customer_email + "," + contacts.get(0).email;
                }
                // Tag scan. For "Dear <customer> total <total>" the split gives 3 pieces; passes
                // one and two find the two tags, and pass three finds no "<", so count becomes
                // -1+1 = 0, which restarts the scan for the next payment.
                for (int i = 0; i < emailValues.length; i++) {
                    // start is the next "<" at or after count, and count moves to just past the
                    // next ">" at or after the old count; a tag is taken only when both are found
                    // in order.
                    int start = emailBody.indexOf("<", count);
                    count = emailBody.indexOf(">", count) + 1;
                    if ((count > start) && (start != -1) && (count != -1)) {
                        key = emailBody.substring(start, count);
                        // Each contact's name enters the body once per call, keyed by getPk, and
                        // names are joined with ", ". An empty name falls back to getStreet.
                        if (key.equalsIgnoreCase("<customer>")) {
                            if (!bodyCustomers.containsKey(contacts.get(0).getPk())) {
                                if (contacts.get(0).name.equalsIgnoreCase("") && "".equalsIgnoreCase("")) {
                                    fname = fname.equalsIgnoreCase("") ? key.replace("<customer>", contacts.get(0).getStreet()) : fname + ", " + key.replace("<customer>", contacts.get(0).getStreet());
                                    bodyCustomers.put(contacts.get(0).getPk(), contacts.get(0).getStreet());
                                } else {
                                    fname = fname.equalsIgnoreCase("") ? key.replace("<customer>", contacts.get(0).name + " " + "") : fname + ", " + key.replace("<customer>", contacts.get(0).name + " " + "");
                                    bodyCustomers.put(contacts.get(0).getPk(), contacts.get(0).name + " " + "");
                                }
                            }

                        } else if (key.equalsIgnoreCase("<vendor>")) {
                            if (!bodyCustomers.containsKey(contacts.get(0).getPk())) {
                                if (contacts.get(0).name.equalsIgnoreCase("") && "".equalsIgnoreCase("")) {
                                    fname = fname.equalsIgnoreCase("") ? key.replace("<vendor>", contacts.get(0).getStreet()) : fname + ", " + key.replace("<vendor>", contacts.get(0).getStreet());
                                    bodyCustomers.put(contacts.get(0).getPk(), contacts.get(0).getStreet());
                                } else {
                                    fname = fname.equalsIgnoreCase("") ? key.replace("<vendor>", contacts.get(0).name + " " + "") : fname + ", " + key.replace("<vendor>", contacts.get(0).name + " " + "");
                                    bodyCustomers.put(contacts.get(0).getPk(), contacts.get(0).name + " " + "");
                                }
                            }

                        } else if (key.equalsIgnoreCase("<notes>")) {
                            // Notes are added once per payment number and joined with ", ".
                            if (!bodyNotes.containsKey(payments.get(0).getTaxId())) {
                                notes = notes.equalsIgnoreCase("") ? key.replace("<notes>", payments.get(0).getNotes()) : notes + ", " + key.replace("<notes>", payments.get(0).getNotes());
                                bodyNotes.put(payments.get(0).getTaxId(), payments.get(0).getNotes());
                            }
                        } else if (key.equalsIgnoreCase("<payment#>")) {
                            if (!bodyNumbers.containsKey(payments.get(0).getTaxId())) {
                                pnumber = pnumber.equalsIgnoreCase("") ? key.replace("<payment#>", payments.get(0).getTaxId()) : pnumber + ", " + key.replace("<payment#>", payments.get(0).getTaxId());
                                bodyNumbers.put(payments.get(0).getTaxId(), payments.get(0).getTaxId());
                            }
                        } else if (key.equalsIgnoreCase("<total>")) {
                            // An empty amount counts as "0.0" so parsing succeeds; a non-numeric
                            // one is caught, leaving the sum unchanged.
                            String total_amount = payments.get(0).getZip();
                            if (total_amount.equalsIgnoreCase("")) {
                                total_amount = "0.0";
                            }
                            try {
                                amount = amount + Double.parseDouble(total_amount);
                                if (invoices.size() == 0)
                                    amountt = amount.toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Totals per currency inside the group: a currency seen before has its
                            // stored total increased and amountt set to that formatted sum, so 10
                            // then 7 in one currency gives 17.0. A new currency's formatted amount
                            // is appended after a comma.
                            if (invoices.size() > 0) {
                                if (bodyTotals.containsKey(invoices.get(0).currency)) {
                                    String getAmount = bodyTotals.get(invoices.get(0).currency);
                                    String[] currency = AllFunction.getCurrencyInfo(invoices.get(0).currency);
                                    getAmount = String.valueOf(Double.parseDouble(total_amount) + Double.parseDouble(getAmount));
                                    amountt = key.replace("<total>", AllFunction.formatAmount(getAmount, currency[1], true, true, currency[0], true, "", decimalDigits, languageCode, countryCode));
                                    bodyTotals.put(invoices.get(0).currency, getAmount);
                                } else {
                                    String[] currency = AllFunction.getCurrencyInfo(invoices.get(0).currency);
                                    if (amountt.equalsIgnoreCase("")) {
                                        amountt = key.replace("<total>", AllFunction.formatAmount(total_amount, currency[1], true, true, currency[0], true, "", decimalDigits, languageCode, countryCode));
                                    } else {
                                        amountt = amountt + ", "
                                                + key.replace("<total>", AllFunction.formatAmount(total_amount, currency[1], true, true, currency[0], true, "", decimalDigits, languageCode, countryCode));
                                    }
                                    bodyTotals.put(invoices.get(0).currency, total_amount);
                                }
                            }
                        } else if (key.equalsIgnoreCase("<fname>")) {
                            // First name, last name and organisation are appended for every
                            // payment without dedup, so a customer with two payments is listed
                            // twice.
                            fnamee = fnamee.equalsIgnoreCase("") ? key.replace("<fname>", contacts.get(0).name) : fnamee + ", " + key.replace("<fname>", contacts.get(0).name);
                        } else if (key.equalsIgnoreCase("<lname>")) {
                            lname = lname.equalsIgnoreCase("") ? key.replace("<lname>", "") : lname + ", " + key.replace("<lname>", "");
                        } else if (key.equalsIgnoreCase("<org>")) {
                            org = org.equalsIgnoreCase("") ? key.replace("<org>", contacts.get(0).getStreet()) : org + ", " + key.replace("<org>", contacts.get(0).getStreet());
                        } else if (key.equalsIgnoreCase("<date>")) {
                            // Dates are added once per payment number, formatted by
                            // AllFunction.formatDisplayDate from the payment's getCity value.
                            if (!bodyDates.containsKey(payments.get(0).getTaxId())) {
                                date = date.equalsIgnoreCase("") ? key.replace("<date>", AllFunction.formatDisplayDate(payments.get(0).getCity())) : date + ", " + key.replace("<date>", AllFunction.formatDisplayDate(payments.get(0).getCity()));
                                bodyDates.put(payments.get(0).getTaxId(), payments.get(0).getCity());
                            }
                        } else if (key.equalsIgnoreCase("<company>")) {
                            key.replace("<company>", companies.get(0).getCompanyAddress());
                        }
                    }
                }

                // Subject scan starting again from the beginning for each payment, with the same
                // tag matching as the body scan and its own dedup maps.
                int count1 = 0;
                for (int i = 0; i < emailSubjectValues.length; i++) {
                    int start = emailSubject.indexOf("<", count1);
                    count1 = emailSubject.indexOf(">", count1) + 1;
                    if ((count1 > start) && (start != -1) && (count1 != -1)) {
                        key = emailSubject.substring(start, count1);
                        if (key.equalsIgnoreCase("<customer>")) {
                            if (!subjectCustomers.containsKey(contacts.get(0).getPk())) {
                                if (contacts.get(0).name.equalsIgnoreCase("") && "".equalsIgnoreCase("")) {
                                    customerr = customerr.equalsIgnoreCase("") ? key.replace("<customer>", contacts.get(0).getStreet()) : customerr + ", " + key.replace("<customer>", contacts.get(0).getStreet());
                                    subjectCustomers.put(contacts.get(0).getPk(), contacts.get(0).getStreet());
                                } else {
                                    customerr = customerr.equalsIgnoreCase("") ? key.replace("<customer>", contacts.get(0).name + " " + "") : customerr + ", " + key.replace("<customer>", contacts.get(0).name + " " + "");
                                    subjectCustomers.put(contacts.get(0).getPk(), contacts.get(0).name + " " + "");
                                }
                            }

                        } else if (key.equalsIgnoreCase("<vendor>")) {
                            if (!subjectCustomers.containsKey(contacts.get(0).getPk())) {
                                if (contacts.get(0).name.equalsIgnoreCase("") && "".equalsIgnoreCase("")) {
                                    customerr = customerr.equalsIgnoreCase("") ? key.replace("<vendor>", contacts.get(0).getStreet()) : customerr + ", " + key.replace("<vendor>", contacts.get(0).getStreet());
                                    subjectCustomers.put(contacts.get(0).getPk(), contacts.get(0).getStreet());
                                } else {
                                    customerr = customerr.equalsIgnoreCase("") ? key.replace("<vendor>", contacts.get(0).name + " " + "") : customerr + ", " + key.replace("<vendor>", contacts.get(0).name + " " + "");
                                    subjectCustomers.put(contacts.get(0).getPk(), contacts.get(0).name + " " + "");
                                }
                            }

                        } else if (key.equalsIgnoreCase("<notes>")) {
                            if (!subjectNotesMap.containsKey(payments.get(0).getTaxId())) {
                                subjectNotes = subjectNotes.equalsIgnoreCase("") ? key.replace("<notes>", payments.get(0).getNotes()) : subjectNotes + ", " + key.replace("<notes>", payments.get(0).getNotes());
                                subjectNotesMap.put(payments.get(0).getTaxId(), payments.get(0).getNotes());
                            }

                        } else if (key.equalsIgnoreCase("<payment#>")) {
                            if (!subjectNumbers.containsKey(payments.get(0).getTaxId())) {
                                subjectNumber = subjectNumber.equalsIgnoreCase("") ? key.replace("<payment#>", payments.get(0).getTaxId()) : subjectNumber + ", " + key.replace("<payment#>", payments.get(0).getTaxId());
                                subjectNumbers.put(payments.get(0).getTaxId(), payments.get(0).getTaxId());
                            }

                        } else if (key.equalsIgnoreCase("<total>")) {
                            // Subject totals follow the body rules but only for payments with an
                            // invoice; a group without invoices leaves the <total> tag empty.
                            String total_amount = payments.get(0).getZip();
                            if (total_amount.equalsIgnoreCase("")) {
                                total_amount = "0.0";
                            }
                            if (invoices.size() > 0) {
                                if (subjectTotals.containsKey(invoices.get(0).currency)) {
                                    String getAmount = subjectTotals.get(invoices.get(0).currency);
                                    String[] currency = AllFunction.getCurrencyInfo(invoices.get(0).currency);
                                    getAmount = String.valueOf(Double.parseDouble(total_amount) + Double.parseDouble(getAmount));
                                    subjectTotal = key.replace("<total>", AllFunction.formatAmount(getAmount, currency[1], true, true, currency[0], true, "", decimalDigits, languageCode, countryCode));
                                    subjectTotals.put(invoices.get(0).currency, getAmount);
                                } else {
                                    String[] currency = AllFunction.getCurrencyInfo(invoices.get(0).currency);
                                    subjectTotal = subjectTotal.equalsIgnoreCase("") ? key.replace("<total>", AllFunction.formatAmount(total_amount, currency[1], true, true, currency[0], true, "", decimalDigits, languageCode, countryCode)) : subjectTotal + ", " + key.replace("<total>", AllFunction.formatAmount(total_amount, currency[1], true, true, currency[0], true, "", decimalDigits, languageCode, countryCode));
                                    subjectTotals.put(invoices.get(0).currency, total_amount);
                                }
                            }
                        } else if (key.equalsIgnoreCase("<org>")) {
                            key.replace("<org>", contacts.get(0).getStreet());
                        } else if (key.equalsIgnoreCase("<fname>")) {
                            key.replace("<fname>", contacts.get(0).name);
                        } else if (key.equalsIgnoreCase("<lname>")) {
                            key.replace("<lname>", "");
                        } else if (key.equalsIgnoreCase("<date>")) {
                            if (!subjectDates.containsKey(payments.get(0).getTaxId())) {
                                subjectDate = subjectDate.equalsIgnoreCase("") ? key.replace("<date>", AllFunction.formatDisplayDate(payments.get(0).getCity())) : subjectDate + ", " + key.replace("<date>", AllFunction.formatDisplayDate(payments.get(0).getCity()));
                                subjectDates.put(payments.get(0).getTaxId(), payments.get(0).getCity());
                            }
                        } else if (key.equalsIgnoreCase("<company>")) {
                            key.replace("<company>", companies.get(0).getCompanyAddress());
                        }
                    }
                }
            }
            // Tags are replaced with the collected values; <customer> and <vendor> both take the
            // customer list.
            emailSubject = emailSubject.replace("<customer>", customerr).replace("<vendor>", customerr)
                    .replace("<payment#>", subjectNumber).replace("<total>", subjectTotal)
                    .replace("<notes>", subjectNotes).replace("<date>", subjectDate);
            // fromSaveAndSend uploads the file with the mobile number to the messaging endpoint,
            // instead of composing an email.
            if (fromSaveAndSend) {
                if (AllFunction.isNetworkAvailable(activity)) {
                    // Result handling: the loader is hidden, status 200 shows the server message
                    // after 500 ms, and 202, 201 and 400 show it at once; other statuses and
                    // unparsable replies show nothing.
                    apiRequest = new ApiRequest(activity, new PageCallback() {
                        @Override
                        public void onResult(String result, int resultCode) {
                            try {
                                AllFunction.hideLoader(activity);
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.has("status")) {
                                    if (jsonObject.getInt("status") == 200) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                                } catch (JSONException e) {
                                                    throw new RuntimeException(e);
                                                }
                                            }
                                        }, 500);

                                    } else if (jsonObject.getInt("status") == 202) {
                                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    } else if ((jsonObject.getInt("status") == 400) || (jsonObject.getInt("status") == 201)) {
                                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }, true);

                    // mobileNumber must have been set by the mobile-number constructor; the
                    // payment fields come from payments.get(0) of the last group member loaded.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("mobile_no", mobileNumber.toString());
                    hashMap.put("company_id", companies.get(0).getCompanyId().toString());
                    hashMap.put("number", payments.get(0).getTaxId());
                    hashMap.put("total_amount", payments.get(0).getZip());
                    hashMap.put("module_type", "Payments");
                    hashMap.put("paynow_view_link", "");

                    // A contact name is sent only when getRegion contains "-": the invoice's full
                    // address, else its first and last name, else the region string itself when
                    // there is no invoice.
                    String contactName = "";
                    if (payments.get(0).getRegion().contains("-")) {
                        if (!invoices.isEmpty()) {
                            contactName = invoices.get(0).getFullAddress();
                            if (contactName.isEmpty()) {
                                contactName = invoices.get(0).getFirstName() + " " + invoices.get(0).getLastName();
                            }
                        } else {
                            contactName = payments.get(0).getRegion();
                        }
                    }

                    hashMap.put("contact_name", contactName.trim());
                    hashMap.put("note", "");
                    hashMap.put("terms_and_conditions", "");
                    hashMap.put("is_paynow_link", "0");

                    ArrayList<File> fileList = new ArrayList<>();
                    fileList.add(file);
                    apiRequest.uploadWithFiles(hashMap, fileList, 1, ApiConstants.whatsappSendUrl, true);
                } else {
                    Toast.makeText(activity, "Whatsapp not found!", Toast.LENGTH_LONG).show();
                }
            } else {
                // Device or in-app email path. The body replaces <vendor> when comingFrom is "19"
                // and <customer> otherwise, plus the shared tags.
                if (useDeviceEmail) {
                    String bodyMessage = Objects.equals(comingFrom, String.valueOf(19)) ?
                            emailBody.replace("<vendor>", fname)
                                    .replace("<payment#>", pnumber)
                                    .replace("<total>", amountt)
                                    .replace("<notes>", notes).replace("<date>", date)
                                    .replace("<fname>", fnamee).replace("<lname>", lname).replace("<org>", org) :
                            emailBody.replace("<customer>", fname)
                                    .replace("<payment#>", pnumber)
                                    .replace("<total>", amountt)
                                    .replace("<notes>", notes).replace("<date>", date)
                                    .replace("<fname>", fnamee).replace("<lname>", lname).replace("<org>", org);

                    // The email_server preference decides between the in-app composer, used for
                    // the one server name checked below, and the system share chooser.
                    String senderEmail = preferences.getString("email_server", "System Default");
                    // Prepare URI for sending file
                    Uri uri = FileProvider.getUriForFile(activity, "com.evdedor.miandroid.provider", file);

                    // In-app composer: the recipients are the group's joined email list, and the
                    // amount, notes and date come from the last payment loaded.
                    if (senderEmail.equals("Moon Mail Server")) {
                        String shippingMethod = "";
                        String shippingCost = "";
                        String module = Objects.equals(comingFrom, String.valueOf(19)) ? preferences.getString("PaymentMadeTitleKey", "Payment Made") :
                                preferences.getString("PaymentReceiptKey", "Payment Receipt");

                        String amountDue = payments.get(0).getZip();
                        openEmailComposer(
                                customer_email,
                                emailSubject,
                                bodyMessage,
                                uri,
                                module,
                                file.getName(),
                                payments.get(0).getNotes(),
                                "",
                                "",
                                amountDue,
                                contacts.get(0).name,
                                "",
                                contacts.get(0).getStreet(),
                                payments.get(0).getCity(),
                                "",
                                "",
                                shippingCost,
                                shippingMethod,
                                bodyMessage,
                                file.getAbsolutePath()
                        );
                    } else {
                        // Send via external mail clients

                        Intent sendEmail = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        // External mail apps get the chooser. ACTION_SEND_MULTIPLE is used because
                        // several attachments may be added below.
                        sendEmail.setType("application/pdf");
                        // Only contacts.get(0).email, the last contact loaded for the group, is
                        // set as the recipient here.
                        sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{contacts.get(0).email});

                        sendEmail.putExtra(Intent.EXTRA_TEXT, bodyMessage);
                        sendEmail.putExtra(Intent.EXTRA_SUBJECT, emailSubject);

                        // Company-level BCC and CC from getCompanyPhoneAlt and getCompanyFooter. A
                        // non-empty module list below replaces these extras, since putExtra
                        // overwrites the same key.
                        if (companies.get(0).getCompanyPhoneAlt() != null &&
                                !companies.get(0).getCompanyPhoneAlt().equalsIgnoreCase("")) {
                            sendEmail.putExtra(Intent.EXTRA_BCC, new String[]{companies.get(0).getCompanyPhoneAlt()});
                        }
                        if (companies.get(0).getCompanyFooter() != null &&
                                !companies.get(0).getCompanyFooter().equalsIgnoreCase("")) {
                            sendEmail.putExtra(Intent.EXTRA_CC, new String[]{companies.get(0).getCompanyFooter()});
                        }
                        // Only the first element of each CC or BCC list is used, split on commas:
                        // ["x,y"] gives two addresses.
                        if (Objects.equals(comingFrom, String.valueOf(19))) {
                            if (companies.get(0).getPaymentMadeCcList() != null && companies.get(0).getPaymentMadeCcList().size() > 0) {
                                ArrayList<String> ccList = companies.get(0).getPaymentMadeCcList();
                                String[] cc_address = ccList.toArray(new String[ccList.size()]);
                                sendEmail.putExtra(Intent.EXTRA_CC, cc_address[0].split(","));
                            }
                            if (companies.get(0).getPaymentMadeBccList() != null && companies.get(0).getPaymentMadeBccList().size() > 0) {
                                ArrayList<String> bccList = companies.get(0).getPaymentMadeBccList();
                                String[] bcc_address = bccList.toArray(new String[bccList.size()]);
                                sendEmail.putExtra(Intent.EXTRA_BCC, bcc_address[0].split(","));
                            }
                        } else {
                            if (companies.get(0).getPaymentCcList() != null && companies.get(0).getPaymentCcList().size() > 0) {
                                ArrayList<String> ccList = companies.get(0).getPaymentCcList();
                                String[] cc_address = ccList.toArray(new String[ccList.size()]);
                                sendEmail.putExtra(Intent.EXTRA_CC, cc_address[0].split(","));
                            }
                            if (companies.get(0).getPaymentBccList() != null && companies.get(0).getPaymentBccList().size() > 0) {
                                ArrayList<String> bccList = companies.get(0).getPaymentBccList();
                                String[] bcc_address = bccList.toArray(new String[bccList.size()]);
                                sendEmail.putExtra(Intent.EXTRA_BCC, bcc_address[0].split(","));
                            }
                        }
                        // Prepare attachments
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        // Attachments are every per-entry PDF in pdfPaths, not the file passed in,
                        // each exposed through the FileProvider authority.
                        for (String filePath : pdfPaths) {
                            File fileUri = new File(filePath);
                            imageUris.add(FileProvider.getUriForFile(activity, "com.evdedor.miandroid.provider", fileUri));
                        }

                        // The receiving app can read the FileProvider URIs only if it has been
                        // granted access to them.
                        sendEmail.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);

                        activity.startActivity(Intent.createChooser(sendEmail, preferences.getString("ChooseKey", "Choose")));
                    }

                } else {
                    // The sender address comes from getFromEmail. When that is empty it falls back
                    // to current_user_email and stores it, so later sends reuse it.
                    String getFromEmail = preferences.getString("getFromEmail", "");

                    if (getFromEmail.isEmpty()) {
                        getFromEmail = preferences.getString("current_user_email", "");
                        preferences.edit().putString("getFromEmail", getFromEmail).apply();

                    }
                    // Server email request: body and subject as built above, CC and BCC from the
                    // company fields, the company name, the module type and the payment keys
                    // joined from selectedPayments.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("from", getFromEmail);
                    hashMap.put("to", customer_email);
                    hashMap.put("body", Objects.equals(comingFrom, String.valueOf(19)) ?
                            emailBody.replace("<vendor>", fname)
                                    .replace("<payment#>", pnumber)
                                    .replace("<total>", amountt)
                                    .replace("<notes>", notes).replace("<date>", date)
                                    .replace("<fname>", fnamee).replace("<lname>", lname).replace("<org>", org) :
                            emailBody.replace("<customer>", fname)
                                    .replace("<payment#>", pnumber)
                                    .replace("<total>", amountt)
                                    .replace("<notes>", notes).replace("<date>", date)
                                    .replace("<fname>", fnamee).replace("<lname>", lname).replace("<org>", org));
                    hashMap.put("subject", emailSubject);
                    hashMap.put("cc", companies.get(0).getCompanyFooter());
                    hashMap.put("bcc", companies.get(0).getCompanyPhoneAlt());
                    hashMap.put("platform", "Android");
                    hashMap.put("company", getCompanyName());
                    hashMap.put("app_signature", "1");
                    hashMap.put("type", "6");
                    hashMap.put("company_id", preferences.getString(AppConstants.companyIdKey, ""));
                    if (Objects.equals(comingFrom, String.valueOf(19)))
                        hashMap.put("message_type", "paymentmade");
                    else
                        hashMap.put("message_type", "paymentreceived");

                    // selectedPayments is set only by openPdfViewer. Keys of a HashMap are joined
                    // in no defined order.
                    if (selectedPayments != null) {
                        hashMap.put("uniqueidentifier", String.join(",", selectedPayments.keySet()));
                    } else
                        hashMap.put("uniqueidentifier", "");
                    // The reply is handled only when resultCode is 1 and non-empty. A reply
                    // without status or msg throws in the Log call and is caught, skipping the
                    // toasts and the sync.
                    apiRequest = new ApiRequest(activity, new PageCallback() {
                        @Override
                        public void onResult(String result, int resultCode) {
                            // Status 202 also posts an event through postEventUrl; each handled
                            // reply ends with a sync.
                            if (resultCode == 1 && result.length() > 0) {
                                try {
                                    AllFunction.hideLoader(activity);
                                    JSONObject jsonObject = new JSONObject(result);
                                    Log.d("Messsage--", jsonObject.getInt("status") + "-" + jsonObject.getString("msg"));

                                    if (jsonObject.has("status")) {
                                        if (jsonObject.getInt("status") == 200) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                                    } catch (JSONException e) {
                                                        throw new RuntimeException(e);
                                                    }
                                                }
                                            }, 500);

                                        } else if (jsonObject.getInt("status") == 202) {
                                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                            apiRequest.sendRequest(AllFunction.getEventParams(), 2002, ApiConstants.postEventUrl, true, "POST");
                                        } else if ((jsonObject.getInt("status") == 400) || (jsonObject.getInt("status") == 201)) {
                                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    AllFunction.startSync(activity);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }, true);


                    // Files are chosen by the "# <number>.pdf" ending that generatePdfs gave to
                    // per-entry titles. A path matching several numbers is added once per match.
                    ArrayList<String> fileList = new ArrayList<>();
                    for (String pathName : pdfPaths) {
                        for (String invoiceNumber : invoiceNum) {
                            if (pathName.contains("# " + invoiceNumber + ".pdf"))
                                fileList.add(pathName);
                        }
                    }
                    ArrayList<File> files = new ArrayList<>();
                    for (String pathName : fileList) {
                        files.add(new File(pathName));
                    }

                    for (int i = 0; i < files.size(); i++) {
                        File arrFiles = new File(files.get(i).getAbsolutePath());
                        long fileSize = arrFiles.length();
                        AllFunction.checkFileSize(fileSize);
                    }

                    // Nothing is uploaded when no contact in the group had an email, and no
                    // message is shown.
                    if (!customer_email.isEmpty()) {
                        apiRequest.uploadWithFiles(hashMap, files, 1, ApiConstants.emailSendUrl, true);
                    }
                }
            }
        }
    }

    /**
     * Reads the company details for the current id with an empty filter and returns index 0's
     * getCompanyAddress; any failure, including an empty result, is logged and returns "".
     */
    public String getCompanyName() {
        companyLoader = new CompanyDetailLoader();
        ArrayList<CompanyProfile> userDetails = new ArrayList<>();
        String company_name = "";
        try {
            userDetails = companyLoader.getCompanyDetails(activity, preferences.getString(AppConstants.companyIdKey, "1"), "");
            company_name = userDetails.get(0).getCompanyAddress();
        } catch (Exception e) {
            Log.e("Tab3", "getCompanyFromDB()" + e.toString());
        }
        return company_name;
    }

    /**
     * Builds the PDFSettingsforInvoice map: fixed flags, on/off and alignment settings from the
     * settings store, colours and margins from the company's type "3" sign info, template scaling
     * and font choice, with mode 7 overriding parts from templateStyles.
     */
    public HashMap<String, Object> buildPdfSettings() {
        HashMap<String, Object> pdfSettings = new HashMap<>();

        HashMap<String, Object> pdfCommanSettings = new HashMap<>();

        // A separate settings session, closed with clearCache before returning.
        SyncDataService synchronizer = new SyncDataService(activity);
        synchronizer.ensureInitialized();

        // Fixed values sent for every payment PDF; full_pdf and outer_border may be replaced for
        // mode 7 just below.
        pdfSettings.put("report_type", 6);
        pdfSettings.put("setting_order", "t");
        pdfSettings.put("Reg_No", synchronizer.getIntSetting(7, 1, "Reg.No"));
        pdfSettings.put("full_pdf", "1");
        pdfSettings.put("outer_border", "1");
        // Most entries copy an integer setting with group 7, index 1 and the key shown; keys
        // guarded by hasValue get the default listed in their else branch.
        pdfSettings.put("hide_payment_number", synchronizer.getIntSetting(7, 1, "hide_payment_number"));
        pdfSettings.put("Payment_Note", synchronizer.getIntSetting(7, 1, "Payment_Note"));

        // Mode 7 takes full-page and border flags from the first template style, or "1" for both
        // when there is none.
        if (mode == 7) {
            if (templateStyles != null && templateStyles.size() > 0) {
                pdfSettings.put("full_pdf", templateStyles.get(0).getFullPDFPage());
                pdfSettings.put("outer_border", templateStyles.get(0).getOuter_border());
            } else {
                pdfSettings.put("full_pdf", "1");
                pdfSettings.put("outer_border", "1");
            }
        }

        if (synchronizer.hasValue(7, 1, "PDF_Page_Number")) {
            pdfSettings.put("PDF_Page_Number", synchronizer.getIntSetting(7, 1, "PDF_Page_Number"));
        } else {
            pdfSettings.put("PDF_Page_Number", 0);
        }

        if (synchronizer.hasValue(7, 1, "Reg.No_Alignment")) {
            pdfSettings.put("Reg_No_Alignment", synchronizer.getIntSetting(7, 1, "Reg.No_Alignment"));
        } else {
            pdfSettings.put("Reg_No_Alignment", 0);
        }
        pdfSettings.put("Reg_No_Cust", synchronizer.getIntSetting(7, 1, "Reg.No_Cust"));
        pdfSettings.put("Reg_No_Alignment_Cust", synchronizer.getIntSetting(7, 1, "Reg.No_Alignment_Cust"));
        pdfSettings.put("C_Address", synchronizer.getIntSetting(7, 1, "C_Address"));
        pdfSettings.put("C_Phone", synchronizer.getIntSetting(7, 1, "C_Phone"));
        pdfSettings.put("C_Email", synchronizer.getIntSetting(7, 1, "C_Email"));
        pdfSettings.put("Company_URL", synchronizer.getIntSetting(7, 1, "Company_URL"));
        pdfSettings.put("Signature_1", synchronizer.getIntSetting(7, 1, "Signature_1"));
        pdfSettings.put("logo", synchronizer.getIntSetting(7, 1, "logo"));

        if (synchronizer.hasValue(9, 1, "template_background")) {
            pdfSettings.put("template_background", synchronizer.getIntSetting(7, 1, "template_background"));
        } else {
            pdfSettings.put("template_background", 0);
        }

        pdfSettings.put("C_Name_PDF", synchronizer.getIntSetting(7, 1, "C_Name_PDF"));
        pdfSettings.put("C_Country", synchronizer.getIntSetting(7, 1, "C_Country"));
        pdfSettings.put("Signature_2", synchronizer.getIntSetting(7, 1, "Signature_2"));
        pdfSettings.put("Signature_2_title", String.valueOf(synchronizer.getIntSetting(7, 1, "Signature_2_title")));
        pdfSettings.put("Signature_2_name", String.valueOf(synchronizer.getIntSetting(7, 1, "Signature_2_name")));
        pdfSettings.put("Signature_2_date", String.valueOf(synchronizer.getIntSetting(7, 1, "Signature_2_date")));
        pdfSettings.put("Signature_1_title", String.valueOf(synchronizer.getIntSetting(7, 1, "Signature_1_title")));
        pdfSettings.put("Signature_1_name", String.valueOf(synchronizer.getIntSetting(7, 1, "Signature_1_name")));
        // The header, fill colour and payment-details flags are always on for this report.
        pdfSettings.put("str_Header", 1);

        if (synchronizer.hasValue(7, 1, "TitleAlignment")) {
            pdfSettings.put("TitleAlignment", synchronizer.getIntSetting(7, 1, "TitleAlignment"));
        } else {
            pdfSettings.put("TitleAlignment", 0);
        }

        pdfSettings.put("C_Mobile", synchronizer.getIntSetting(7, 1, "C_Mobile"));
        pdfSettings.put("C_Fax", synchronizer.getIntSetting(7, 1, "C_Fax"));

        if (synchronizer.hasValue(7, 1, "B_AddAlignment")) {
            pdfSettings.put("B_AddAlignment", synchronizer.getIntSetting(7, 1, "B_AddAlignment"));
        } else {
            pdfSettings.put("B_AddAlignment", 0);

        }

        pdfSettings.put("F_Color", 1);
        pdfSettings.put("Vat_no", synchronizer.getIntSetting(7, 1, "Vat_no"));
        pdfSettings.put("invoice_hyperlink", synchronizer.getIntSetting(7, 1, "invoice_hyperlink"));
        pdfSettings.put("Date_format", synchronizer.getIntSetting(7, 1, "Date_format"));

        // Page-number alignment defaults to 2 when unset, unlike the other alignments, which
        // default to 0.
        if (synchronizer.hasValue(7, 1, "Page_No_Alignment")) {
            pdfSettings.put("PDF_Page_Number_alignment", synchronizer.getIntSetting(7, 1, "Page_No_Alignment"));
        } else {
            pdfSettings.put("PDF_Page_Number_alignment", 2);
        }

        pdfSettings.put("Payment_Details_Invoice", 1);
        pdfSettings.put("Vat_no_Cust", synchronizer.getIntSetting(7, 1, "Vat_no_Cust"));


        // Sign info of the last type "3" image, because the loop keeps overwriting; no images
        // leave it empty and the fallback colours are used.
        String signatureOne = "";
        List<TableImageInfo> mSignList = synchronizer.getImages(synchronizer.getLastRecordValue(preferences.getString(AppConstants.companyIdKey, "1"), "3"));
        for (TableImageInfo info : mSignList) {
            signatureOne = info.getSignInfo();
        }

        // The variables are filled crosswise: selectedLineColor reads the font colour keys and
        // selectedFontColor reads the line colour keys. The puts below swap them back, so each
        // output key carries the matching JSON value.
        String selectedLineColor = "";
        String selectedFillColor = "";
        String selectedFontColor = "";
        String selectedFillTextColor = "";
        // Default margins left 40, right 40, top 30 and bottom 50. A non-zero JSON value replaces
        // each one, and zero keeps the default.
        int left = 40;
        int right = 40;
        int top = 30;
        int bottom = 50;

        // With no sign info, the four fixed colour strings are passed through splitString and
        // toColorString.
        if (signatureOne.equalsIgnoreCase("")) {
            selectedLineColor = AllFunction.toColorString(AllFunction.splitString("0.000000 0.000000 0.000000 1", " "));
            selectedFillColor = AllFunction.toColorString(AllFunction.splitString("0.827451 0.827451 0.827451 1", " "));
            selectedFontColor = AllFunction.toColorString(AllFunction.splitString("0.000000 0.000000 0.000000 1", " "));
            selectedFillTextColor = AllFunction.toColorString(AllFunction.splitString("0.000000 0.000000 0.000000 1", " "));
        } else {
            // Each colour accepts the camelCase key, the capitalised key and, for three of them,
            // an upper-case key, in that order; an empty value moves on to the next key.
            try {
                JSONObject signInfo = new JSONObject(signatureOne);
                if (signInfo.has("selectedFontColor") && !signInfo.getString("selectedFontColor").equalsIgnoreCase("")) {
                    selectedLineColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("selectedFontColor"), " "));
                } else if (signInfo.has("SelectedFontColor") && !signInfo.getString("SelectedFontColor").equalsIgnoreCase("")) {
                    selectedLineColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("SelectedFontColor"), " "));
                } else if (signInfo.has("FONT_COLOR") && !signInfo.getString("FONT_COLOR").equalsIgnoreCase("")) {
                    selectedLineColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("FONT_COLOR"), " "));
                } else {
                    selectedLineColor = AllFunction.toColorString(AllFunction.splitString("0.000000 0.000000 0.000000 1", " "));
                }
                if (signInfo.has("selectedFillTextColor") && !signInfo.getString("selectedFillTextColor").equalsIgnoreCase("")) {
                    selectedFillTextColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("selectedFillTextColor"), " "));
                } else if (signInfo.has("SelectedFillTextColor") && !signInfo.getString("SelectedFillTextColor").equalsIgnoreCase("")) {
                    selectedFillTextColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("SelectedFillTextColor"), " "));
                } else {
                    selectedFillTextColor = AllFunction.toColorString(AllFunction.splitString("0.000000 0.000000 0.000000 1", " "));
                }
                if (signInfo.has("selectedFillColor") && !signInfo.getString("selectedFillColor").equalsIgnoreCase("")) {
                    selectedFillColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("selectedFillColor"), " "));
                } else if (signInfo.has("SelectedFillColor") && !signInfo.getString("SelectedFillColor").equalsIgnoreCase("")) {
                    selectedFillColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("SelectedFillColor"), " "));
                } else if (signInfo.has("FILL_COLOR") && !signInfo.getString("FILL_COLOR").equalsIgnoreCase("")) {
                    selectedFillColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("FILL_COLOR"), " "));
                } else {
                    selectedFillColor = AllFunction.toColorString(AllFunction.splitString("0.827451 0.827451 0.827451 1", " "));
                }
                if (signInfo.has("selectedLineColor") && !signInfo.getString("selectedLineColor").equalsIgnoreCase("")) {
                    selectedFontColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("selectedLineColor"), " "));
                } else if (signInfo.has("SelectedLineColor") && !signInfo.getString("SelectedLineColor").equalsIgnoreCase("")) {
                    selectedFontColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("SelectedLineColor"), " "));
                } else if (signInfo.has("LINE_COLOR") && !signInfo.getString("LINE_COLOR").equalsIgnoreCase("")) {
                    selectedFontColor = AllFunction.toColorString(AllFunction.splitString(signInfo.getString("LINE_COLOR"), " "));
                } else {
                    selectedFontColor = AllFunction.toColorString(AllFunction.splitString("0.000000 0.000000 0.000000 1", " "));
                }
                if (signInfo.has("left")) {
                    if (signInfo.getInt("left") != 0) {
                        left = signInfo.getInt("left");
                    }
                }
                if (signInfo.has("right")) {
                    if (signInfo.getInt("right") != 0) {
                        right = signInfo.getInt("right");
                    }
                }
                if (signInfo.has("top")) {
                    if (signInfo.getInt("top") != 0) {
                        top = signInfo.getInt("top");
                    }
                }
                if (signInfo.has("bottom")) {
                    if (signInfo.getInt("bottom") != 0) {
                        bottom = signInfo.getInt("bottom");
                    }
                }
            } catch (JSONException e) {
                // A parse failure restores the four fixed colours and leaves margins at whatever
                // was read before the error.
                e.printStackTrace();
                selectedLineColor = AllFunction.toColorString(AllFunction.splitString("0.000000 0.000000 0.000000 1", " "));
                selectedFillColor = AllFunction.toColorString(AllFunction.splitString("0.827451 0.827451 0.827451 1", " "));
                selectedFontColor = AllFunction.toColorString(AllFunction.splitString("0.000000 0.000000 0.000000 1", " "));
                selectedFillTextColor = AllFunction.toColorString(AllFunction.splitString("0.000000 0.000000 0.000000 1", " "));
            }
        }

        // custom_template is 1 only when the company template is exactly "Custom" and a custom
        // bitmap was supplied, which only the bitmap constructor does. Scaling and alignment then
        // come from the template style in mode 7 and from the company otherwise.
        if (companies.get(0).getTemplateName().equals("Custom") && (customTemplateBitmap != null)) {
            pdfSettings.put("custom_template", 1);
            if (mode == 7) {
                pdfSettings.put("Scalling", templateStyles.get(0).getScallingType());
                pdfSettings.put("Horizontal", templateStyles.get(0).getHorizontalAlignment());
                pdfSettings.put("Vertical", templateStyles.get(0).getVerticalAlignment());
            } else {
                pdfSettings.put("Scalling", companies.get(0).getScalingFactor());
                pdfSettings.put("Horizontal", companies.get(0).getHorizontalScale());
                pdfSettings.put("Vertical", companies.get(0).getVerticalScale());
            }
        } else {
            pdfSettings.put("custom_template", 0);
        }

        // Whenever templateStyles is non-null its margins win, even outside mode 7; otherwise the
        // margins worked out above are used.
        HashMap<String, Object> pageMargin = new HashMap<>();
        pageMargin.put("left_margin", templateStyles != null ? templateStyles.get(0).getLeft() : left);
        pageMargin.put("right_margin", templateStyles != null ? templateStyles.get(0).getRight() : right);
        pageMargin.put("top_margin", templateStyles != null ? templateStyles.get(0).getTop() : top);
        pageMargin.put("bottom_margin", templateStyles != null ? templateStyles.get(0).getBottom() : bottom);

        pdfCommanSettings.put("selectedpagemargin", pageMargin);

        // Mode 7 colours come from the template style; other modes use the values read above,
        // swapped back to their matching keys.
        if (mode == 7) {
            pdfCommanSettings.put("selectedLineColor", AllFunction.toColorString(templateStyles.get(0).getLineColor()));
            pdfCommanSettings.put("selectedFillColor", AllFunction.toColorString(templateStyles.get(0).getFillColor()));
            pdfCommanSettings.put("selectedFontColor", AllFunction.toColorString(templateStyles.get(0).getFontColor()));
            pdfCommanSettings.put("selectedFillTextColor", AllFunction.toColorString(templateStyles.get(0).getFillTextColor()));
        } else {
            pdfCommanSettings.put("selectedLineColor", selectedFontColor);
            pdfCommanSettings.put("selectedFillColor", selectedFillColor);
            pdfCommanSettings.put("selectedFontColor", selectedLineColor);
            pdfCommanSettings.put("selectedFillTextColor", selectedFillTextColor);
        }

        // Font order: company font, or Arial when none is set. A font that isFontAvailable rejects
        // becomes Arial unless it equals the all-languages label from preferences.
        String fontName = "Arial";
        if (companies.get(0).getFontName() != null && !companies.get(0).getFontName().equalsIgnoreCase("")) {
            fontName = companies.get(0).getFontName();
        }

        if (!AllFunction.isFontAvailable(fontName.toLowerCase()) && !fontName.equals(preferences.getString("ArialAllLanguageKey", "Arial - All languages"))) {
            fontName = "Arial";
        }
        // The literal all-languages name maps to the bundled font id "arial_all_languages".
        if (fontName.equals("Arial - All languages")) {
            fontName = "arial_all_languages";
        }

        // Font ids are lower-case with spaces removed, so "Times New Roman" becomes
        // "timesnewroman"; regular and bold use the same id.
        if (mode == 7) {
            String templateFont = templateStyles.get(0).getFontName().replace(" ", "").toLowerCase();
            pdfCommanSettings.put("selectedregularfontstyle", templateFont);
            pdfCommanSettings.put("selectedboldfontstyle", templateFont);
        } else {
            pdfCommanSettings.put("selectedregularfontstyle", fontName.toLowerCase().replace(" ", ""));
            pdfCommanSettings.put("selectedboldfontstyle", fontName.toLowerCase().replace(" ", ""));
        }

        // refreshSettings runs before the common layout is attached to the settings map.
        allFunction.refreshSettings();
        pdfSettings.put("comman_layout", pdfCommanSettings);

        // Currency display flags come from group 0, index 2, and are sent as "1" or "0" strings.
        if (AllFunction.intToBoolean(synchronizer.getIntSetting(0, 2, "Show_Currency_Symbol"))) {
            pdfSettings.put("Show_Currency_Symbol", "1");
        } else {
            pdfSettings.put("Show_Currency_Symbol", "0");
        }
        if (AllFunction.intToBoolean(synchronizer.getIntSetting(0, 2, "Show_Currency_Code"))) {
            pdfSettings.put("Show_Currency_Code", "1");
        } else {
            pdfSettings.put("Show_Currency_Code", "0");
        }
        synchronizer.clearCache();
        return pdfSettings;
    }

    /**
     * Opens the finished PDF in PDFViewer, with extras the viewer uses to title, email or share
     * it. If the host already is a PDFViewer, pdfCallback is told to refresh instead.
     */
    public void openPdfViewer(File file, String currencySymbol) {
        Bundle bundle = new Bundle();

        // One entry is titled with the payment label and number; several use combinedTitle from
        // generatePdfs.
        if (paymentIds.size() == 1) {
            bundle.putString("text", preferences.getString("PaymentKey", "Payment") + "# " + payments.get(0).getTaxId());
        } else {
            bundle.putString("text", combinedTitle);
        }

        // The keys are the paymentIds entries with empty values. sendPdf later joins these keys
        // into uniqueidentifier.
        selectedPayments = new HashMap<>();
        for (int i = 0; i < paymentIds.size(); i++) {
            if (!selectedPayments.containsKey(paymentIds.get(i))) {
                selectedPayments.put(paymentIds.get(i), "");
            }
        }

        // Explicit Intent to PDFViewer with ACTION_VIEW and a FileProvider URI for the PDF.
        Intent target = new Intent();
        Uri path = FileProvider.getUriForFile(activity, "com.evdedor.miandroid.provider", file);

        target.setDataAndType(path, "application/pdf");
        target.setClass(activity, PDFViewer.class);
        target.setAction(Intent.ACTION_VIEW);
        // The viewer receives 19 for payment-made and 7 otherwise.
        if (Objects.equals(comingFrom, String.valueOf(19)))
            target.putExtra("comingFrom", 19);
        else
            target.putExtra("comingFrom", 7);
        // Every value sent is read from payments, contacts and paymentIds before
        // hasMultipleCustomers reloads those fields below.
        target.putExtra("pk", selectedPayments);
        target.putExtra("uniqueId", paymentIds.get(0));
        target.putExtra("pathUri", path);
        // The payment number is sent under both "payment#" and "state".
        target.putExtra("customer", contacts.get(0).name + "");
        target.putExtra("fname", contacts.get(0).name);
        target.putExtra("lname", "");
        target.putExtra("org", contacts.get(0).getStreet());
        target.putExtra("payment#", payments.get(0).getTaxId());
        target.putExtra("state", payments.get(0).getTaxId());
        target.putExtra("notes", payments.get(0).getNotes());
        target.putExtra("date", payments.get(0).getCity());

        target.putExtra("total", String.valueOf(payments.get(0).getZip()));

        // The currency value is expanded again here, with index 0 sent as the symbol and index 1
        // as the code.
        String arr[] = AllFunction.getCurrencyInfo(currencySymbol);
        target.putExtra("currencySymbol", arr[0]);
        target.putExtra("currencyCode", arr[1]);
        target.putExtra("selectedCurrency", currencySymbol);
        target.putExtra("email", contacts.get(0).email);
        target.putExtra("path", file.getAbsolutePath());
        target.putStringArrayListExtra("paymentPK", paymentIds);
        target.putExtras(bundle);

        SharedPreferences sharedPreferences = preferences;
        // email_server falls back to the DefaultKey preference and then to "System Default".
        String defaultServer = sharedPreferences.getString("email_server", sharedPreferences.getString("DefaultKey", "System Default"));

        Boolean isShowEmail;
        // The in-app mail server always allows email; any other setting allows it only when all
        // payments share one customer, which needs the database reload in hasMultipleCustomers.
        if (defaultServer.equals("Moon Mail Server")) {
            isShowEmail = true;
        } else {
            isShowEmail = !hasMultipleCustomers();
        }
        target.putExtra("showEmail", isShowEmail);
        // Inside an existing viewer the callback must be set, through the PdfCallback constructor;
        // otherwise a new viewer is started.
        if (activity instanceof PDFViewer)
            pdfCallback.onPdfUpdated();
        else
            activity.startActivity(target);
    }

    /**
     * Receives page 0 of a mode 7 render, or null when the page logged a console message or the
     * file could not be written.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Called instead of starting a new viewer when the host activity already is a PDFViewer.
     */
    public interface PdfCallback {
        void onPdfUpdated();
    }

}
