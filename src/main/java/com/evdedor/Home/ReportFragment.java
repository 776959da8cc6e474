package com.evdedor.Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.filter2.DateFilterDialogFragment;
import app.filter2.InfoDialog;
import com.evdedor.Activity.TabletActivity;
import com.evdedor.Invoice.RecordRows;
import com.evdedor.PDFActivity.PDFViewer;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.classes.PeopleDetail;
import com.evdedor.miandroid.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A report screen: it reads its figures from the database into reportData, loads the report page
 * and, once the page has loaded, its WebView client hands reportData to callFromActivity. Stock
 * (mode 0) and Profit & Loss (mode 1) are built here; the other report kinds extend it with their
 * own query and clients. Arguments: id, tag, mode, and the date range fromDate..toDate (millis,
 * both ends included; all dates when unset), chosen in the date filter sheet. The menu's preview
 * and print actions hand the figures to ReportGenerator (its PDF page, or the printer).
 */
public class ReportFragment extends Fragment {
    public static final String PAGE_URL = "file:///android_asset/report/report.html";
    /** Sales documents are invoices of type 0, bills of type 3. */
    public static final int SALES = 0, BILLS = 3;
    /** Joins the active documents (alias i) of the current company, of one type, dated within the range; drafts, voids and recurring templates are left out, as the dashboard and the DAOs leave them. */
    static final String INVOICES = " JOIN people p ON p.pk = i.invoicetopeople WHERE p.peopletocompany = ? AND IFNULL(i.isdeleted, 0) = 0 AND i.state = 'active' AND IFNULL(i.type, 0) = ? AND IFNULL(i.invoicestatus, '') NOT IN ('Draft', 'Void', 'Recurring') AND %s BETWEEN ? AND ?";
    static final String CUSTOMER = "COALESCE(NULLIF(p.organixation, ''), TRIM(IFNULL(p.firstname, '') || ' ' || IFNULL(p.lastname, '')))";

    public static class Views {
        public final WebView webView;
        public final ProgressBar progressBar;
        public final View loadingView;
        /** The pane's own bar on a tablet, whose shell hides the action bar: the menu's Date, Filters, Print and Preview. */
        public final Toolbar toolbar;

        Views(View root) {
            webView = root.findViewById(R.id.webView);
            progressBar = root.findViewById(R.id.progressBar);
            loadingView = root.findViewById(R.id.loadingView);
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    private Views binding;
    private SharedPreferences preferences;
    private final LinkedHashMap<String, Object> reportData = new LinkedHashMap<>();
    private String title = "";
    /** Profit & Loss: the sales less the purchases, in the company's decimals. */
    private String grossProfit = "";

    public static ReportFragment newInstance(int id, String tag, int mode) {
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(arguments(id, tag, mode));
        return fragment;
    }

    static Bundle arguments(int id, String tag, int mode) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("tag", tag);
        args.putInt("mode", mode);
        return args;
    }

    public static String productDetailReportKey() { return "ProductDetailReportColumns"; }

    static final int DATE_FILTER = 1, INFO_FILTER = 3;

    /** The contacts chosen in the report filter (InfoDialog); none: all. */
    private ArrayList<PeopleDetail> contacts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        requireActivity().getMenuInflater().inflate(R.menu.import_export_menu, menu);
        for (int id : new int[]{R.id.action_search, R.id.actionBarcode, R.id.actionSplit, R.id.actionExport}) menu.findItem(id).setVisible(false);
        menu.add(Menu.NONE, R.id.action_filter, Menu.NONE, preferences.getString("DateKey", "Date"));
        if (infoFilter() != null) menu.add(Menu.NONE, R.id.imgFilterAction, Menu.NONE, preferences.getString("FiltersKey", "Filters"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) showDateFilter();
        else if (item.getItemId() == R.id.imgFilterAction) showInfoFilter();
        else if (item.getItemId() == R.id.actionPreview) generateReport(pdfViewType());
        else if (item.getItemId() == R.id.actionPrint) generateReport(10);
        else return super.onOptionsItemSelected(item);
        return true;
    }

    /** The date filter sheet, opened on the current range; its choice comes back in onActivityResult. */
    public void showDateFilter() {
        DateFilterDialogFragment sheet = new DateFilterDialogFragment();
        Bundle args = new Bundle();
        args.putLong("FROM", fromDate());
        args.putLong("TO", toDate() == Long.MAX_VALUE ? 0L : toDate());
        args.putString("dateFilter", getArguments() == null ? getString(R.string.menu_all) : getArguments().getString("dateFilter", getString(R.string.menu_all)));
        sheet.setArguments(args);
        sheet.setTargetFragment(this, DATE_FILTER);
        sheet.show(getParentFragmentManager(), "DateFilter");
    }

    /** InfoDialog's second page beside the contacts ("Payment" …), or null where the report has no filter. */
    protected String infoFilter() { return null; }

    /** The second page's selection and the contacts' kind (contactType), as InfoDialog reads them. */
    protected Bundle infoArguments() { return new Bundle(); }

    /** Takes the second page's choice from InfoDialog's result. */
    protected void onInfoFilter(Intent data) { }

    /** The report filter (InfoDialog) on the chosen contacts and the second page; its choice comes back in onActivityResult. */
    public void showInfoFilter() {
        InfoDialog dialog = new InfoDialog();
        Bundle args = infoArguments();
        args.putString("comingFrom", infoFilter());
        args.putParcelableArrayList("selectedContactList", contacts);
        dialog.setArguments(args);
        dialog.setTargetFragment(this, INFO_FILTER);
        dialog.show(getParentFragmentManager(), "InfoFilter");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INFO_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<PeopleDetail> chosen = data.getParcelableArrayListExtra("selectedContactList");
            contacts = chosen == null || data.getBooleanExtra("isAllContactSelected", false) ? new ArrayList<>() : chosen;
            onInfoFilter(data);
            reloadReport();
            return;
        }
        if (requestCode != DATE_FILTER || resultCode != Activity.RESULT_OK || data == null) return;
        if (getArguments() == null) setArguments(new Bundle());
        long from = data.getLongExtra("FROM", 0L), to = data.getLongExtra("TO", 0L);
        // The sheet's bounds are moments (Today: now and now); the range is their days, whole.
        getArguments().putLong("fromDate", from == 0L ? 0L : startOfDay(from, 0));
        getArguments().putLong("toDate", to == 0L ? Long.MAX_VALUE : startOfDay(to, 1) - 1);
        getArguments().putString("dateFilter", data.getStringExtra("dateFilter"));
        reloadReport();
    }

    /** The start of the day of the given moment, days later. */
    static long startOfDay(long millis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis();
    }

    /** 1: the PDF is written and shared (printed) once done; 0: it opens in the PDF viewer. */
    protected int pdfViewType() { return 0; }

    /** The report kind as ReportGenerator's tables know it: Stock (21), Profit & Loss (22); the other report screens give their own. */
    protected String reportType() { return mode() == 0 ? "21" : "22"; }

    /** Adds what the report type's branch in ReportGenerator reads beside the rows (value), the totals and the dates. */
    protected void putPdfData(HashMap<String, Object> data, HashMap<String, Object> totals, HashMap<String, Object> dates) {
        if (reportType().equals("21")) {
            // The stock's value at the buy price and its quantity; the report has no sell price, in or out.
            for (String key : new String[]{"buyprice_data", "saleprice_data", "total_sale_data"}) totals.put(key, new ArrayList<>());
            totals.put("total_buy_data", total(reportData.get("total")));
            totals.put("total_stock", AllFunction.formatQuantity(quantity));
            totals.put("total_in", "");
            totals.put("total_out", "");
        } else if (reportType().equals("22")) {
            data.put("total_sale_data", total(reportData.get("income")));
            data.put("total_return_data", new ArrayList<>());
            data.put("net_data", total(reportData.get("income")));
            data.put("total_purchase_data", total(reportData.get("purchases")));
            data.put("gross_profit_data", total(grossProfit));
            data.put("total_expense_data", new ArrayList<>());
            // ReportGenerator takes an "expenses" entry for the summary's section: the figure goes as all_expense_total.
            data.put("all_expense_total", total(data.remove("expenses")));
            data.put("net_profit_data", total(reportData.get("total")));
        }
    }

    /** A footer of one total, as ReportGenerator's tables read it. */
    static ArrayList<Map<String, Object>> total(Object value) {
        Map<String, Object> row = new HashMap<>();
        row.put("total", value);
        return new ArrayList<>(Arrays.asList(row));
    }

    /** The last ReportGenerator started: its PDF is the one the viewer opens. */
    private ReportGenerator generator;

    /**
     * What runs once ReportGenerator is done: the PDF opens in the viewer (0), the printer's status
     * (no printer) is shown (10).
     */
    protected ReportGenerator.Callback2 completion(int viewType) {
        return viewType == 10 ? new ToastOnUiCallback(this) : viewType == 0 ? this::openPdf : new LoadedCallback();
    }

    /** Opens the PDF the preview wrote in the PDF viewer, under the report's title. */
    void openPdf() {
        Intent intent = new Intent(requireActivity(), PDFViewer.class).putExtra("path", generator.getFilePath()).putExtra("text", title);
        requireActivity().runOnUiThread(() -> startActivity(intent));
    }

    /**
     * Hands the report's figures, title, type and date range to ReportGenerator: its PDF page
     * (viewType 0 or 1) or the printer (10).
     */
    public ReportGenerator generateReport(int viewType) {
        long to = toDate() == Long.MAX_VALUE ? System.currentTimeMillis() : toDate();
        HashMap<String, Object> data = new HashMap<>(reportData);
        HashMap<String, Object> range = new HashMap<>();
        range.put("start_date", String.valueOf(fromDate()));
        range.put("end_date", String.valueOf(to));
        HashMap<String, Object> totals = new HashMap<>();
        totals.put("alltotal_total", reportData.get("total"));
        totals.put("amountpaid_total", reportData.get("paid"));
        totals.put("amountdue_total", reportData.get("balance"));
        Object rows = reportData.containsKey("rows") ? reportData.get("rows") : new ArrayList<>();
        data.put("report_title", title);
        data.put("report_type", reportType());
        data.put("filter_date", range);
        data.put("total", totals);
        data.put("pdf_data", rows);
        data.put("value", rows);
        HashMap<String, Object> dates = new HashMap<>();
        dates.put("minEntryDate", fromDate());
        dates.put("maxEntryDate", to);
        if (mode() == BILLS) dates.put("reportFlag", 3);
        // The report's columns, as the column chooser names them: those of its rows.
        List<?> list = rows instanceof List ? (List<?>) rows : new ArrayList<>();
        dates.put("columns", list.isEmpty() ? new ArrayList<>() : new ArrayList<>(((Map<?, ?>) list.get(0)).keySet()));
        putPdfData(data, totals, dates);
        return generator = new ReportGenerator(requireActivity(), data, dates, viewType, completion(viewType));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.report_web_layout, container, false);
        binding = new Views(root);
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(webViewClient());
        binding.webView.setWebChromeClient(chromeClient());
        if (requireActivity() instanceof TabletActivity) {
            binding.toolbar.setVisibility(View.VISIBLE);
            onCreateOptionsMenu(binding.toolbar.getMenu(), null);
            for (int i = 0; i < binding.toolbar.getMenu().size(); i++) binding.toolbar.getMenu().getItem(i).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            binding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        }
        reloadReport();
        return root;
    }

    /** The rows' quantity (a task report's hours), summed before reloadReport formats their cells. */
    protected double quantity;

    /** Reads the figures again and reloads the page, which then receives them. */
    public void reloadReport() {
        reportData.clear();
        loadReport();
        // The rows' money cells in the company's decimals, as the totals (loadReport has summed them);
        // their quantities as the app shows them (formatQuantity), summed first for the footers.
        quantity = 0;
        if (reportData.get("rows") instanceof List) for (Map<String, Object> row : (List<Map<String, Object>>) reportData.get("rows")) {
            for (String column : new String[]{"cost", "total", "paid", "balance"}) if (row.get(column) instanceof Number) row.put(column, AllFunction.formatAmount(row.get(column)));
            for (String column : new String[]{"quantity", "hours"}) if (row.get(column) instanceof Number) {
                quantity += ((Number) row.get(column)).doubleValue();
                row.put(column, AllFunction.formatQuantity(row.get(column)));
            }
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(PAGE_URL);
    }

    protected WebViewClient webViewClient() { return new ReportPageFinishedWebViewClient(this); }

    protected WebChromeClient chromeClient() { return new ReportConsoleLogChromeClient(this); }

    protected void loadReport() {
        String company = companyPk();
        if (mode() == 0) {
            setTitle("StockReportKey", "Stock Report");
            putRows("rows", rows("SELECT itemname AS item, IFNULL(quantity, 0) AS quantity, IFNULL(buypricecost, 0) AS cost, IFNULL(quantity, 0) * IFNULL(buypricecost, 0) AS total FROM newiteminfo WHERE itemtocompany = ? AND IFNULL(isdeleted, 0) = 0 AND IFNULL(isstockmanage, 0) = 1 ORDER BY itemname", company));
            return;
        }
        setTitle("ProfitAndLossKey", "Profit & Loss");
        double income = sum(invoices("SELECT SUM(i.total) AS total FROM invoiceinfo i", SALES, "i.entrydate", ""), "total");
        double purchases = sum(invoices("SELECT SUM(i.total) AS total FROM invoiceinfo i", BILLS, "i.entrydate", ""), "total");
        double expenses = sum(rows("SELECT SUM(totalamount) AS total FROM expenseinfo WHERE IFNULL(isdeleted, 0) = 0 AND expensetopeople IN (SELECT pk FROM people WHERE peopletocompany = ?) AND date BETWEEN ? AND ?", company, fromDate(), toDate()), "total");
        reportData.put("income", AllFunction.formatAmount(income));
        reportData.put("purchases", AllFunction.formatAmount(purchases));
        reportData.put("expenses", AllFunction.formatAmount(expenses));
        reportData.put("total", AllFunction.formatAmount(income - purchases - expenses));
        grossProfit = AllFunction.formatAmount(income - purchases);
    }

    public int mode() { return getArguments() == null ? 0 : getArguments().getInt("mode"); }

    public long fromDate() { return getArguments() == null ? 0L : getArguments().getLong("fromDate", 0L); }

    public long toDate() { return getArguments() == null ? Long.MAX_VALUE : getArguments().getLong("toDate", Long.MAX_VALUE); }

    public String companyPk() { return RecordRows.currentCompanyPk(requireActivity()); }

    protected void setTitle(String key, String defaultTitle) { title = preferences.getString(key, defaultTitle); }

    /**
     * The rows of documents of the given type (of the contacts chosen in the report filter): sql ends
     * with FROM ... i, dateColumn is the column the range applies to; tailArgs are the values of the tail's ?s.
     */
    protected List<Map<String, Object>> invoices(String sql, int type, String dateColumn, String tail, Object... tailArgs) {
        List<Object> args = new ArrayList<>(Arrays.asList(companyPk(), type, fromDate(), toDate()));
        StringBuilder people = new StringBuilder();
        for (PeopleDetail contact : contacts) {
            people.append(people.length() == 0 ? " AND p.pk IN (?" : ", ?");
            args.add(contact.getPk());
        }
        args.addAll(Arrays.asList(tailArgs));
        return rows(sql + String.format(INVOICES, dateColumn) + people + (people.length() == 0 ? "" : ")") + tail, args.toArray());
    }

    /** Puts the rows and their "total" column's sum, in the company's decimals, into reportData. */
    protected void putRows(String key, List<Map<String, Object>> rows) {
        reportData.put(key, rows);
        reportData.put("total", AllFunction.formatAmount(sum(rows, "total")));
    }

    public static double sum(List<Map<String, Object>> rows, String column) {
        double sum = 0;
        for (Map<String, Object> row : rows) {
            Object value = row.get(column);
            if (value instanceof Number) sum += ((Number) value).doubleValue();
        }
        return sum;
    }

    public static List<Map<String, Object>> rows(String sql, Object... args) {
        List<Map<String, Object>> rows = new ArrayList<>();
        try (Cursor cursor = FabricCrashlytics.getInstance().roomDatabase.query(new SimpleSQLiteQuery(sql, args))) {
            while (cursor.moveToNext()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    row.put(cursor.getColumnName(i), type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
                            : type == Cursor.FIELD_TYPE_FLOAT ? (Object) cursor.getDouble(i) : cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    public Views getBinding() { return binding; }

    public SharedPreferences getPreferences() { return preferences; }

    public LinkedHashMap<String, Object> getReportData() { return reportData; }

    /** The title as a script literal, since the clients splice it into callFromActivity unquoted. */
    public String getPrimaryTitle() { return new Gson().toJson(title); }

    public void dismissProgress() { if (binding != null) binding.loadingView.setVisibility(View.GONE); }
}
