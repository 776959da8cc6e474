/*
 * Shows one category's documents in a RecyclerView and keeps the list in step with the search box,
 * the sort sheet, the filter dialog and the status chip. onCreateView reads the arguments, builds
 * the one adapter that fits the category and wires the toolbar, the pull-to-refresh and the
 * footer. refreshList then loads rows through that category's loader and drops those failing the
 * search, contact, date or status picks. It sorts in memory where the loader does not, then
 * updates the empty state and the footer's count and total. Sheets report back through
 * onActivityResult, which stores their picks in fields and reloads; the listeners read and write
 * the fragment's state through the accessors at the end.
 */
package com.evdedor.Invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import adapters2.CreditNoteAdapter;
import adapters2.FilterChipAdapter;
import adapters2.EstimateDetailAdapter;
import adapters2.ExpenseListAdapter;
import adapters2.InvoiceListAdapter;
import app.binding.InvoiceListFragmentBinding;
import app.db.LocalRepository;
import app.filter.FilterDialogFragment;
import app.filter2.FilterBottomSheet;
import app.filter2.SortSheetFragment;
import com.evdedor.Activity.TabletActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.BillingDetails;
import com.evdedor.classes.CompanyInfo;
import com.evdedor.classes.CreditNoteLoader;
import com.evdedor.classes.ExpenseDetailsLoader;
import com.evdedor.classes.EstimateLoader;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.classes.InvoiceListLoader;
import com.evdedor.classes.InvoiceRecord;
import com.evdedor.classes.OrderDetails;
import com.evdedor.Models.KeyValueData;
import com.evdedor.miandroid.R;
import constants.AppConstants;
import helpers.ActivityResultHelper;

/**
 * The list of one kind of document, chosen by the "category" argument (the module ids of
 * isModuleEnabled: invoices 1, estimates 2, purchase orders 3, credit notes 4, expenses 11,
 * proforma 13, sales receipts 14, delivery challans 16, bills 17, debit notes 18), for the chosen
 * company. Each kind's rows come from its loader and show in its adapter, whose taps go to the
 * listener written for that kind; search, the sort sheet and the filter narrow and order them.
 */
public class InvoiceListFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Target request codes given to the sheets and to startActivityForResult; onActivityResult
     * tells results apart by them. EDITOR_REQUEST has no branch of its own, so a return from the
     * editor only reaches the final reload.
     */
    static final int SORT_REQUEST = 501, FILTER_REQUEST = 502, STATUS_REQUEST = 503, EDITOR_REQUEST = 1340;

    /**
     * Null from onDestroyView until the next onCreateView; refreshList returns early while it is
     * null.
     */
    private InvoiceListFragmentBinding binding;
    /**
     * The "MI_Pref" preferences, which supply the screen's labels by key, each with an English
     * fallback.
     */
    private SharedPreferences preferences;
    private AllFunction allFunction;
    private ActivityResultHelper activityLauncher;
    /**
     * The footer's select-all box. setSelectionMode detaches its listener while resetting it.
     */
    private CheckBox footerCheckbox;

    // The category, and the screen that opened the list (7: picking documents for another screen).
    private int invoiceType = 1, screenType = 0;
    /**
     * permissionRequested is only read and written by the listeners through the accessors;
     * selectedActionType is set by PrintActionPicker.
     */
    private int permissionRequested, selectedActionType;
    // menuTitle: the defaultName of the status picked in the status sheet (R.string.menu_trash shows the trash), statusLabel its label.
    private String menuTitle = "", statusLabel = "", primaryModule = "", searchQuery = "", peoplePk = "";
    /**
     * sortBy is the column from sortColumn, "" meaning the default date order; sortLabel is the
     * sheet label handed back to the sheet. orderBy counts as ascending only when it equals
     * ORDERBY_ASC, ignoring case.
     */
    private String sortBy = "", sortLabel = "", orderBy = AppConstants.ORDERBY_DESC;
    /**
     * Date bounds of the Filter, 0 meaning no bound; refreshList passes 0 as "" to the loaders.
     */
    private long filterFrom, filterTo;
    // The contacts picked in the Filter (empty: all).
    private ArrayList<com.evdedor.classes.PeopleDetail> filterContacts = new ArrayList<>();
    /** The filter dialog's date pick ("" for none), handed back to it when it opens again. */
    private String filterDate = "";
    /**
     * Keys of the selected rows. The list is handed to the adapter in createAdapter and replaced
     * (and handed again) by setSelectionMode.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Filled by the listeners through the setters and emptied by setSelectionMode.
     */
    private ArrayList<BillingDetails> selectedBills = new ArrayList<>();

    // Set by the listeners from the statuses of the selected rows; firstLoad (no void or paid row
    // selected) offers marking them paid.
    public boolean selectAll, selectAllCustomers, newSearch, selectAllItems, firstLoad = true, sortAscending,
            searchEnabled = true, dataChanged, expandedView, locked, positionTracked;
    /**
     * Toggled by the toolbar's edit icon.
     */
    private boolean selectionMode;

    /**
     * One row list per adapter kind. refreshList replaces the matching reference on each load, so
     * the getters return the latest loaded list.
     */
    private ArrayList<BillingDetails> parcelableInvoiceDetailArrayList = new ArrayList<>();
    private ArrayList<CompanyInfo> invoiceList = new ArrayList<>();
    private ArrayList<OrderDetails> parcelableCreditNoteDetailsArrayList = new ArrayList<>();
    private ArrayList<InvoiceRecord> parcelableExpenseDetailArrayList = new ArrayList<>();
    /**
     * Only the adapter of the current category is ever created; the null checks in
     * setSelectionMode and onCheckedChanged rely on the others staying null.
     */
    private InvoiceListAdapter invoiceListingAdapter;
    private EstimateDetailAdapter estimatePoAdapter;
    private CreditNoteAdapter creditNoteListAdapter;
    private ExpenseListAdapter expenseListingAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments the list shows invoices (category 1), comingFrom 0 and no contact
        // restriction.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        invoiceType = args.getInt("category", 1);
        screenType = args.getInt("comingFrom", 0);
        peoplePk = args.getString("peoplePk", "");
        binding = InvoiceListFragmentBinding.inflate(inflater, container, false);
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        allFunction = new AllFunction(requireActivity());
        // The host must be an AppCompatActivity, or this cast throws.
        activityLauncher = new ActivityResultHelper((AppCompatActivity) requireActivity());
        footerCheckbox = binding.footerLayout.footerCheckbox;
        // The fragment itself handles the box, in onCheckedChanged.
        footerCheckbox.setOnCheckedChangeListener(this);
        binding.recyclerviewInvoiceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Must run before any refresh, because refreshList calls the category's adapter without a
        // null check.
        createAdapter();
        // The reload runs on this thread, so the spinner can be stopped right after it.
        binding.invoiceRefreshLayout.setOnRefreshListener(() -> {
            refreshList();
            binding.invoiceRefreshLayout.setRefreshing(false);
        });
        binding.toolBarLayout.imgSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit is treated like any other change of the text.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Every change of the query reloads the whole list from the loader.
                setSearchQuery(text);
                refreshList();
                return true;
            }
        });
        // imgFilter1 opens the sort sheet, while the toolbar's imgFilter opens the filter dialog.
        binding.imgFilter1.setOnClickListener(v -> openSortSheet());
        binding.recyclerViewFilter.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // With no status picked yet, the chip reads All.
        showStatusChip();
        binding.toolBarLayout.imgFilter.setOnClickListener(v -> openFilter());
        // Toggles selection mode without reloading the rows.
        binding.toolBarLayout.imgEdit.setOnClickListener(v -> setSelectionMode(!selectionMode, false));
        binding.toolBarLayout.imgMoreOptions.setOnClickListener(this::showBulkActions);
        // An empty key opens a new document.
        binding.floatingAddInvoice.setOnClickListener(v -> openEditor(""));
        // On the tablet the pane's header shows the list's title, as the drawer names it.
        if (requireActivity() instanceof TabletActivity && AllFunction.isTablet(requireActivity())) {
            // DOCUMENT_CATEGORIES maps drawer keys to category numbers. The header text comes from
            // the preference of that key, falling back to navigationName; if several keys share
            // this category, the last one iterated wins.
            for (Map.Entry<String, Integer> entry : TabletActivity.Companion.getDOCUMENT_CATEGORIES().entrySet())
                if (entry.getValue() == invoiceType) binding.toolBarLayout.tvHeader.setText(preferences.getString(entry.getKey(), AllFunction.navigationName(entry.getKey())));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also the first load after onCreateView, and it picks up changes made on other screens.
        refreshList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the fragment does not hold views that no longer exist.
        binding = null;
    }

    /**
     * Categories 2, 3, 13 and 16 share EstimateDetailAdapter, EstimateLoader and CompanyInfo rows.
     */
    private boolean isEstimateKind() {
        return invoiceType == 2 || invoiceType == 3 || invoiceType == 13 || invoiceType == 16;
    }

    /** The adapter of this category, with the listener written for it. */
    private void createAdapter() {
        Activity activity = requireActivity();
        // The company's number format: decimal places, country, language.
        String[] format = AllFunction.toDecimalPlacesRoundID().split(",");
        // Fewer than three parts falls back to "2", "US", "en". The parts are read as decimal
        // places first, then country, then language, so lang takes format[2] and country
        // format[1].
        if (format.length < 3) format = new String[]{"2", "US", "en"};
        String decimal = format[0], lang = format[2], country = format[1];
        RecyclerView.Adapter<?> adapter;
        if (isEstimateKind()) {
            // Category 2 gets EstimateListListener, 3 InvoiceListListener, 13
            // ProformaListListener, and 16 (the only one left in this group)
            // DeliveryChallanSelectionListener.
            EstimateDetailAdapter.ActionListener listener = invoiceType == 2 ? new EstimateListListener(this)
                    : invoiceType == 3 ? new InvoiceListListener(this)
                    : invoiceType == 13 ? new ProformaListListener(this) : new DeliveryChallanSelectionListener(this);
            // Sets the field and the local at once. The adapter receives the current invoiceList
            // and selectedIds instances.
            adapter = estimatePoAdapter = new EstimateDetailAdapter(activity, invoiceList, invoiceType, "", decimal, lang, country, false, selectedIds, listener);
        } else if (invoiceType == 4 || invoiceType == 18) {
            // Category 4 gets CreditNoteItemListener and 18 DebitNoteItemListener.
            CreditNoteAdapter.ItemListener listener = invoiceType == 4 ? new CreditNoteItemListener(this) : new DebitNoteItemListener(this);
            adapter = creditNoteListAdapter = new CreditNoteAdapter(activity, parcelableCreditNoteDetailsArrayList, invoiceType, screenType, decimal, lang, country, "", false, selectedIds, listener);
        } else if (invoiceType == 11) {
            adapter = expenseListingAdapter = new ExpenseListAdapter(activity, parcelableExpenseDetailArrayList, decimal, lang, country, "", false, selectedIds, new ExpenseListListener(this));
        } else {
            // Category 14 gets InvoiceSelectionListener and 17 InvoiceListSelectionHandler. Every
            // other category, including 1, gets BillingListListener with a PrintActionPicker.
            InvoiceListAdapter.InvoiceListener listener = invoiceType == 14 ? new InvoiceSelectionListener(this)
                    : invoiceType == 17 ? new InvoiceListSelectionHandler(this) : new BillingListListener(this, new PrintActionPicker());
            adapter = invoiceListingAdapter = new InvoiceListAdapter(activity, invoiceType, parcelableInvoiceDetailArrayList, decimal, lang, country, "", false, false, selectedIds, listener);
        }
        binding.recyclerviewInvoiceList.setAdapter(adapter);
    }

    /** Reads this category's documents again (search, sort, filter and the picked status applied) and shows them. */
    public void refreshList() {
        // Called from onResume, sheet results and the listeners; it is skipped when no view
        // exists.
        if (binding == null) return;
        Activity activity = requireActivity();
        // Deleted rows are loaded only while the status pick is the trash.
        String state = menuTitle.equals(getString(R.string.menu_trash)) ? "deleted" : "active";
        // 0 becomes "", so the loaders get no bound for it.
        String from = filterFrom == 0 ? "" : String.valueOf(filterFrom), to = filterTo == 0 ? "" : String.valueOf(filterTo);
        int count;
        double total = 0;
        if (isEstimateKind()) {
            // Maps 2 to 0, 3 to 1, 13 to 2 and 16 to 3 for the loader; the same numbers appear as
            // the type column in documents().
            int type = invoiceType == 2 ? 0 : invoiceType == 3 ? 1 : invoiceType == 13 ? 2 : 3;
            // This loader gets no search, sort or dates, so all of that happens below, in memory.
            // The trash is asked for with the trash string.
            invoiceList = new EstimateLoader().getEstimateDetails(activity, "", "ALL", type,
                    state.equals("deleted") ? getString(R.string.trash) : "", "no");
            // An empty query keeps every row, since every string contains "".
            String word = searchQuery.toLowerCase();
            // A row is dropped when the joined text lacks the query or its contact key
            // (getCompanyName) differs from peoplePk. It is also dropped when the Filter's
            // contacts leave it out, its date falls outside the bounds, or its status
            // (getContactName) is not the picked one. Dates are truncated to long first: with
            // filterFrom 1000, a registration of "999.9" becomes 999 and is dropped.
            invoiceList.removeIf(e -> !(e.getAlternatePhone() + " " + e.getFullName() + " " + e.getFirstName() + " " + e.getLastName()).toLowerCase().contains(word)
                    || (!peoplePk.isEmpty() && !peoplePk.equals(e.getCompanyName())) || pickedOut(e.getCompanyName())
                    || (filterFrom != 0 && (long) AllFunction.toDouble(e.getRegistration()) < filterFrom)
                    || (filterTo != 0 && (long) AllFunction.toDouble(e.getRegistration()) > filterTo)
                    || !showsStatus(e.getContactName(), 0L, 0.0, 0.0));
            // Any orderBy other than ORDERBY_ASC (ignoring case) sorts descending.
            boolean ascending = orderBy.equalsIgnoreCase(AppConstants.ORDERBY_ASC);
            invoiceList.sort((a, b) -> {
                // Chooses the key by sortBy. Any other value, including "", FILTER_DATE and
                // "duedate", falls to the date in getRegistration.
                int order = sortBy.equals(AppConstants.FILTER_TOTAL) ? Double.compare(AllFunction.toDouble(a.getZip()), AllFunction.toDouble(b.getZip()))
                        : sortBy.equals(AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER) ? a.getAlternatePhone().compareTo(b.getAlternatePhone())
                        // Customer and Status as the invoices' loader orders them: the contact's name (case aside), the status
                        : sortBy.equals("organixation") ? a.getDisplayName().compareToIgnoreCase(b.getDisplayName())
                        : sortBy.equals("invoicestatus") ? a.getContactName().compareTo(b.getContactName())
                        : Long.compare((long) AllFunction.toDouble(a.getRegistration()), (long) AllFunction.toDouble(b.getRegistration()));
                // Descending order comes from negating the comparison: for totals 5 and 9,
                // ascending gives -1 and descending 1, putting 9 first.
                return ascending ? order : -order;
            });
            // The total sums getZip over the rows left after filtering.
            for (CompanyInfo e : invoiceList) total += AllFunction.toDouble(e.getZip());
            // The adapter gets the newly built list on each load.
            estimatePoAdapter.setItems(invoiceList);
            count = invoiceList.size();
        } else if (invoiceType == 4 || invoiceType == 18) {
            // This loader sorts itself. An empty sortBy or FILTER_DATE becomes "entrydate", and
            // the loader's rows are narrowed to this category by the keys from pksOfType.
            parcelableCreditNoteDetailsArrayList = new CreditNoteLoader().getCreditNoteDetails(activity, "", "ALL", state, "yes",
                    sortBy.isEmpty() || sortBy.equals(AppConstants.FILTER_DATE) ? "entrydate" : sortBy, orderBy);
            // Credit notes are type 0 and debit notes type 1, read again on every refresh.
            Set<String> ofType = pksOfType("creditnoteinfo", invoiceType == 4 ? 0 : 1);
            String word = searchQuery.toLowerCase();
            // A row is dropped when its key is not of this type or its joined text lacks the
            // query. It is also dropped when its date (getCode) falls outside the bounds, its
            // contact (getMobile) is left out, or its status (getLocale) is not the picked one.
            parcelableCreditNoteDetailsArrayList.removeIf(c -> !ofType.contains(c.getPk())
                    || !(c.getSortKey() + " " + c.getLabel() + " " + c.getCompanyName() + " " + c.getFirstName() + " " + c.getLastName()).toLowerCase().contains(word)
                    || (filterFrom != 0 && (long) AllFunction.toDouble(c.getCode()) < filterFrom)
                    || (filterTo != 0 && (long) AllFunction.toDouble(c.getCode()) > filterTo) || pickedOut(c.getMobile())
                    || !showsStatus(c.getLocale(), 0L, 0.0, 0.0));
            // The footer total sums getReference.
            for (OrderDetails c : parcelableCreditNoteDetailsArrayList) total += AllFunction.toDouble(c.getReference());
            creditNoteListAdapter.setItems(parcelableCreditNoteDetailsArrayList);
            count = parcelableCreditNoteDetailsArrayList.size();
        } else if (invoiceType == 11) {
            // This loader applies the search, contact, dates and sort itself; an empty sortBy
            // sorts by filterExpenseDate.
            parcelableExpenseDetailArrayList = new ExpenseDetailsLoader().loadExpenses(activity, "", "", "", "", orderBy,
                    sortBy.isEmpty() ? AppConstants.filterExpenseDate : sortBy, searchQuery, peoplePk, from, to, "", 0);
            // A status keeps the rows whose badge shows it, as the adapter shows them: Invoiced (an invoice linked), Recurring (the clock).
            parcelableExpenseDetailArrayList.removeIf(e -> "deleted".equals(e.getCurrency()) != state.equals("deleted") || pickedOut(e.getContact())
                    || !showsStatus(e.getNote().length() > 5 ? "Invoiced" : "", 0L, 0.0, 0.0)
                    && !showsStatus(e.getEmail().length() > 3 || "1".equals(e.getDate()) ? "Recurring" : "", 0L, 0.0, 0.0));
            // The footer total sums getCountry.
            for (InvoiceRecord e : parcelableExpenseDetailArrayList) total += AllFunction.toDouble(e.getCountry());
            expenseListingAdapter.replaceItems(parcelableExpenseDetailArrayList);
            count = parcelableExpenseDetailArrayList.size();
        } else {
            // Maps 14 to 1 and 17 to 3; every other category in this branch is 0.
            int type = invoiceType == 14 ? 1 : invoiceType == 17 ? 3 : 0;
            // The loader's last two numbers are the invoice type and the row limit (0: all).
            parcelableInvoiceDetailArrayList = new InvoiceListLoader().getSortedInvoices(activity, "", "", state, "yes",
                    sortBy.isEmpty() || sortBy.equals(AppConstants.FILTER_DATE) ? "entrydate" : sortBy, orderBy, searchQuery, peoplePk, from, to, type, 0);
            // Only the contact and status picks remain to apply here. The status is computed from
            // the row's due date (city), total (headerText) and paid amount (terms), so an unpaid
            // invoice past its due date can read Overdue.
            parcelableInvoiceDetailArrayList.removeIf(b -> pickedOut(b.getCustomerPK()) || !showsStatus(b.numberPrefix, (long) AllFunction.toDouble(b.city), AllFunction.toDouble(b.headerText), AllFunction.toDouble(b.terms)));
            // The footer total sums headerText.
            for (BillingDetails b : parcelableInvoiceDetailArrayList) total += AllFunction.toDouble(b.headerText);
            invoiceListingAdapter.setInvoices(parcelableInvoiceDetailArrayList);
            count = parcelableInvoiceDetailArrayList.size();
        }
        // The empty message and the list swap visibility on the same count.
        binding.linearNoRecord.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        binding.tvNoRecord.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        binding.tvNoRecord.setText(preferences.getString("NoRecordFoundKey", "No records found"));
        binding.recyclerviewInvoiceList.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        // The count and total cover only the rows shown after filtering.
        binding.footerLayout.tvTotalInvoices.setText(String.valueOf(count));
        binding.footerLayout.tvTotalAmount.setText(AllFunction.formatAmount(total));
    }

    /**
     * Whether a row's status badge (getStatusWithColor's label, as the adapters show it: an unpaid invoice past its due date
     * reads Overdue) is the status picked in the status sheet (its label); All and the trash keep every row. The sheet's Open
     * lists the documents kept as Sent, as LocalRepository.getEstimatesByStatus takes Open for Sent.
     */
    private boolean showsStatus(String status, long dueDate, double total, double paid) {
        // When Open is picked, a Sent row is relabelled with Open's name, so its computed label
        // can equal statusLabel.
        if (getString(R.string.menu_sent).equals(status) && menuTitle.equals(getString(R.string.menu_open))) status = menuTitle;
        // Compares the first element of getStatusWithColor's result with statusLabel, building a
        // new AllFunction for each row checked.
        return menuTitle.isEmpty() || menuTitle.equals(getString(R.string.menu_all)) || menuTitle.equals(getString(R.string.menu_trash))
                || statusLabel.equals(new AllFunction(requireActivity()).getStatusWithColor(requireActivity(), 1, status, dueDate, total, paid, 0, "", "", "")[0]);
    }

    /** Whether the Filter's contact pick leaves out a document of this contact. */
    private boolean pickedOut(String people) {
        // Keys are compared as strings. An empty pick keeps every row; with a pick, a row whose
        // contact key is null matches no one and is dropped.
        return !filterContacts.isEmpty() && filterContacts.stream().noneMatch(p -> String.valueOf(p.getPk()).equals(people));
    }

    /** The keys of a table's documents of one type (credit notes 0, debit notes 1). */
    private static Set<String> pksOfType(String table, int type) {
        // The table name is joined into the SQL and the type is bound as an argument. The cursor
        // is closed by try-with-resources, and each key is read as a string from the first column.
        Set<String> pks = new HashSet<>();
        try (android.database.Cursor c = FabricCrashlytics.getInstance().roomDatabase.query(
                new androidx.sqlite.db.SimpleSQLiteQuery("SELECT pk FROM " + table + " WHERE type = ?", new Object[]{type}))) {
            while (c.moveToNext()) pks.add(c.getString(0));
        }
        return pks;
    }

    /** Enters or leaves selection mode (the rows' check boxes and the footer); refresh reloads the list. */
    public void setSelectionMode(boolean enabled, boolean refresh) {
        selectionMode = enabled;
        // Fresh lists drop any earlier selection; each existing adapter gets the new list, so the
        // adapter and the fragment share it again.
        selectedIds = new ArrayList<>();
        selectedBills = new ArrayList<>();
        if (invoiceListingAdapter != null) {
            invoiceListingAdapter.setSelectedKeys(selectedIds);
            invoiceListingAdapter.setSelectionMode(enabled);
        }
        if (estimatePoAdapter != null) {
            estimatePoAdapter.setMultipleSelectionPk(selectedIds);
            estimatePoAdapter.setSelectionMode(enabled);
        }
        if (creditNoteListAdapter != null) {
            creditNoteListAdapter.setMultipleSelectionPk(selectedIds);
            creditNoteListAdapter.setSelectedMode(enabled);
        }
        if (expenseListingAdapter != null) {
            expenseListingAdapter.setSelectedKeys(selectedIds);
            expenseListingAdapter.setSelectionMode(enabled);
        }
        // The listener is removed while unchecking, so setChecked(false) does not run
        // onCheckedChanged and deselect everything through the adapter; it is then attached again.
        footerCheckbox.setOnCheckedChangeListener(null);
        footerCheckbox.setChecked(false);
        footerCheckbox.setOnCheckedChangeListener(this);
        footerCheckbox.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The bulk-actions menu is reachable only in selection mode.
        binding.toolBarLayout.imgMoreOptions.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (refresh) refreshList();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /** The footer's select-all box: every row in or out of the selection, through the category's listener. */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the category's adapter is non-null, and each adapter names its select-all call
        // differently.
        if (invoiceListingAdapter != null) invoiceListingAdapter.notifySelectionChanged(isChecked);
        if (estimatePoAdapter != null) estimatePoAdapter.notifySelectionChanged(isChecked);
        if (creditNoteListAdapter != null) creditNoteListAdapter.selectAll(isChecked);
        if (expenseListingAdapter != null) expenseListingAdapter.selectAll(isChecked);
    }

    /** The actions on the selected rows: delete (to the trash, or for good from it), and mark paid where the listener allowed it. */
    private void showBulkActions(View anchor) {
        // Item id 0 is delete and id 1 is mark paid; the click handler tells them apart by id.
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        menu.getMenu().add(0, 0, 0, preferences.getString("DeleteKey", "Delete"));
        boolean invoices = invoiceListingAdapter != null;
        // Mark paid is offered only for categories shown by InvoiceListAdapter, and only while
        // firstLoad is set.
        if (invoices && firstLoad) menu.getMenu().add(0, 1, 1, preferences.getString("MarkAsPaidKey", "Mark as paid"));
        menu.setOnMenuItemClickListener(item -> {
            // A copy, so the ids acted on stay fixed while the dialog is open.
            ArrayList<String> ids = new ArrayList<>(selectedIds);
            // With nothing selected, the menu just closes.
            if (ids.isEmpty()) return true;
            if (item.getItemId() == 1) {
                markPaid(ids);
            } else {
                // The trash view passes a different number to ConfirmDialog than the other views.
                boolean trash = menuTitle.equals(getString(R.string.menu_trash));
                // After the dialog completes, the callback leaves selection mode and reloads; it
                // returns Unit because the callback is a Kotlin function type.
                new ConfirmDialog(requireActivity(), trash ? 8 : 0, 0, ids, () -> {
                    showOptions(false, true);
                    return kotlin.Unit.INSTANCE;
                });
            }
            return true;
        });
        menu.show();
    }

    private void markPaid(ArrayList<String> ids) {
        // The repository is initialized before any update is made.
        LocalRepository repository = new LocalRepository(requireActivity());
        repository.ensureInitialized();
        // Only invoices in the currently loaded list can be matched, by their name. Each match is
        // passed with its total from headerText and the paid status string.
        for (BillingDetails invoice : parcelableInvoiceDetailArrayList) {
            if (ids.contains(invoice.name)) {
                repository.updateInvoicePaymentStatus(invoice.name, 0.0, AllFunction.toDouble(invoice.headerText), getString(R.string.paid));
            }
        }
        // Other screens are told of the change, then selection mode is left and the list reloads.
        AllFunction.notifyDataChanged(requireActivity());
        showOptions(false, true);
    }

    /** A row's payment menu: marks that invoice paid. */
    public void showPopupMenu(View anchor, BillingDetails invoice) {
        // Acts on the tapped invoice alone, whatever the selection holds.
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        menu.getMenu().add(0, 1, 0, preferences.getString("MarkAsPaidKey", "Mark as paid"));
        menu.setOnMenuItemClickListener(item -> {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(invoice.name);
            markPaid(ids);
            return true;
        });
        menu.show();
    }

    private void openSortSheet() {
        SortSheetFragment sheet = new SortSheetFragment();
        Bundle args = new Bundle();
        // The sheet opens on the current label, or on the Date label when none is stored yet, with
        // the current direction.
        args.putString("sortByFilter", sortLabel.isEmpty() ? preferences.getString("DateKey", "Date") : sortLabel);
        args.putBoolean("isAscending", orderBy.equalsIgnoreCase(AppConstants.ORDERBY_ASC));
        args.putInt("category", invoiceType);
        args.putString("comingFrom", "Invoice");
        sheet.setArguments(args);
        // The sheet's result comes back through onActivityResult under SORT_REQUEST.
        sheet.setTargetFragment(this, SORT_REQUEST);
        sheet.show(getParentFragmentManager(), "SortSheet");
    }

    /** The status chip: "Status", or the status picked; a tap opens the category's status sheet, its close icon shows all again. */
    private void showStatusChip() {
        String all = preferences.getString("AllKey", "All");
        ArrayList<KeyValueData> chips = new ArrayList<>();
        // The chip carries the All label, the picked label (All when none) and the Status label.
        chips.add(new KeyValueData(all, statusLabel.isEmpty() ? all : statusLabel, preferences.getString("StatusKey", "Status")));
        binding.recyclerViewFilter.setAdapter(new FilterChipAdapter(requireActivity(), chips, false, false, 0, new FilterChipAdapter.FilterChipListener() {
            @Override
            public void onItemSelected(int position) {
                FilterBottomSheet sheet = new FilterBottomSheet();
                Bundle args = new Bundle();
                args.putInt("category", invoiceType);
                args.putString("comingFrom", "Invoice");
                // The current pick is passed only when one exists.
                if (!menuTitle.isEmpty()) args.putString("statusFilter", menuTitle);
                sheet.setArguments(args);
                sheet.setTargetFragment(InvoiceListFragment.this, STATUS_REQUEST);
                sheet.show(getParentFragmentManager(), "statusFilter");
            }

            @Override
            public void onItemRemoved(int position) {
                // Clearing both restores every row, since showsStatus keeps all rows while
                // menuTitle is empty.
                menuTitle = statusLabel = "";
                showStatusChip();
                refreshList();
            }
        }));
    }

    private void openFilter() {
        FilterDialogFragment filter = new FilterDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("settingList", new ArrayList<>());
        // With no bound set, each end of the dialog opens on the current time.
        args.putLong("FROM", filterFrom == 0 ? Calendar.getInstance().getTimeInMillis() : filterFrom);
        args.putLong("TO", filterTo == 0 ? Calendar.getInstance().getTimeInMillis() : filterTo);
        args.putString("dateFilter", filterDate);
        // A copy of the current contact picks, so the dialog's edits do not change filterContacts
        // directly.
        args.putParcelableArrayList("selectedContactList", new ArrayList<>(filterContacts));
        filter.setArguments(args);
        filter.setTargetFragment(this, FILTER_REQUEST);
        filter.show(getParentFragmentManager(), "Filter");
    }

    /** Opens a document ("" a new one) of this category in the editor; the list reloads on the way back. */
    void openEditor(String pk) {
        // Expenses have their own screen (ExpenseActivity); the other documents the editor.
        Intent intent = new Intent(requireActivity(), invoiceType == 11 ? com.evdedor.Expense.ExpenseActivity.class : InvoiceActivity.class);
        intent.putExtra("PK", pk);
        intent.putExtra("category", invoiceType);
        intent.putExtra("isDetail", !pk.isEmpty());
        // The result arrives under EDITOR_REQUEST; no branch matches it, so only the final reload
        // runs.
        startActivityForResult(intent, EDITOR_REQUEST);
    }

    /** A tap on a row: opens that document. */
    public void showStatusPrompt(String pk, int module) {
        // The module is not used; every tapped row opens the same way.
        openEditor(pk);
    }

    /** A tap on a row beside the detail pane (landscape tablet): the row is primaryModule; opens it. */
    public void onStatusChangeRequested(String pk, int module) {
        // As with showStatusPrompt, the module is ignored.
        openEditor(pk);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and data; otherwise the stored picks stay as they were.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == SORT_REQUEST) {
            // A missing extra becomes the text "null", which matches no label, so sortColumn
            // returns the number column.
            sortLabel = String.valueOf(data.getStringExtra("preferenceName"));
            sortBy = sortColumn(sortLabel);
            orderBy = String.valueOf(data.getStringExtra("sortFilterOrder"));
        } else if (resultCode == Activity.RESULT_OK && data != null && requestCode == FILTER_REQUEST) {
            // The dialog hands back the FROM and TO it was given (now, with no filter) while no date (or All) was picked there.
            filterDate = String.valueOf(data.getStringExtra("dateFilter"));
            // Picking All clears the date filter.
            if (filterDate.equals(getString(R.string.menu_all))) filterDate = "";
            // The bounds are kept only when a date choice exists.
            filterFrom = filterDate.isEmpty() ? 0 : data.getLongExtra("FROM", 0);
            filterTo = filterDate.isEmpty() ? 0 : data.getLongExtra("TO", 0);
            ArrayList<com.evdedor.classes.PeopleDetail> picked = data.getParcelableArrayListExtra("selectedContactList");
            // A null list means no contact pick, so every contact is shown.
            filterContacts = picked == null ? new ArrayList<>() : picked;
        } else if (resultCode == Activity.RESULT_OK && data != null && requestCode == STATUS_REQUEST) {
            // defaultName goes to menuTitle (compared with the trash, All and Open strings) and
            // preferenceName to statusLabel, which the chip then shows.
            menuTitle = String.valueOf(data.getStringExtra("defaultName"));
            statusLabel = String.valueOf(data.getStringExtra("preferenceName"));
            showStatusChip();
        }
        // Every return reloads, including cancelled sheets and returns from the editor.
        refreshList();
    }

    /** The column of a sort sheet label, as the sheet's labels name them. */
    private String sortColumn(String label) {
        // Labels are compared with their translated preference strings. Total and Amount share one
        // column, which is "totalamount" for expenses.
        if (label.equals(preferences.getString("TotalKey", "Total")) || label.equals(preferences.getString("AmountKey", "Amount"))) {
            return invoiceType == 11 ? "totalamount" : AppConstants.FILTER_TOTAL;
        }
        // The same column name is matched by the estimate comparator in refreshList.
        if (label.equals(preferences.getString("CustomerKey", "Customer")) || label.equals(preferences.getString("VendorKey", "Vendor"))) {
            return "organixation";
        }
        // The estimate comparator has no case for "duedate", so that group sorts by date instead.
        if (label.equals(preferences.getString("DueDateKey", "Due Date"))) return "duedate";
        if (label.equals(preferences.getString("StatusKey", "Status"))) return "invoicestatus";
        if (label.equals(preferences.getString("DateKey", "Date"))) return AppConstants.FILTER_DATE;
        // Any unmatched label, for example one for the document number, sorts by number.
        return invoiceType == 11 ? "expensenumber" : AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER;
    }

    /** A permission asked for a row's action came back (1333): the action resumes with the rows selected. */
    public void forwardActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the first selected key is opened, and the request code is not read.
        if (resultCode == Activity.RESULT_OK && !selectedIds.isEmpty()) showStatusPrompt(selectedIds.get(0), invoiceType);
    }

    public void handlePermissionResult(int requestCode, int resultCode, @Nullable Intent data) {
        forwardActivityResult(requestCode, resultCode, data);
    }

    /**
     * Leaves or enters selection mode through setSelectionMode; the listeners call it after their
     * actions.
     */
    public void showOptions(boolean selectOption, boolean refresh) {
        setSelectionMode(selectOption, refresh);
    }

    public void showUpgradeAlert() {
        allFunction.showAlertDialog(requireActivity(), preferences.getString("AlertKey", "Alert"),
                preferences.getString("UpgradeMsgKey", "Please upgrade your plan to use this feature."),
                preferences.getString("OkeyKey", "OK"), "no", false, false, "no", null, null, null, true);
    }

    public void showUnverifiedAccountAlert() {
        allFunction.showAlertDialog(requireActivity(), preferences.getString("AlertKey", "Alert"),
                preferences.getString("VerifyEmailMsgKey", "Please verify your email address first."),
                preferences.getString("OkeyKey", "OK"), "no", false, false, "no", null, null, null, true);
    }

    /** Prepares a row's print action: 1 prints on the saved Bluetooth printer, 0 makes the PDF. */
    public class PrintActionPicker {
        public void prepareAction() {
            // A non-empty saved printer address selects 1; otherwise 0.
            selectedActionType = preferences.getString("printerAddress", "").isEmpty() ? 0 : 1;
        }
    }

    /** The active documents of a category for a company as plain rows (number, then contact and total), for the point-of-sale orders screen. */
    public static java.util.List<RecordRow> documents(int category, String companyPk) {
        // Keeps expenses of the company's contacts or with no contact at all, excludes deleted,
        // inactive and Recurring ones, and lists the newest date first.
        if (category == 11) {
            return RecordRows.query("SELECT expenseinfo.pk, IFNULL(expensenumber, ''), IFNULL(expenseinfo.category, '') || '  ' || IFNULL(totalamount, 0) FROM expenseinfo"
                    + " LEFT JOIN people ON people.pk = expenseinfo.expensetopeople WHERE (people.peopletocompany = ? OR IFNULL(expenseinfo.expensetopeople, '') = '')"
                    + " AND IFNULL(expenseinfo.isdeleted, 0) = 0 AND expenseinfo.status = 'active' AND IFNULL(expensestatus, '') != 'Recurring' ORDER BY expenseinfo.date DESC", companyPk);
        }
        // The same grouping as isEstimateKind; credit notes and debit notes (4 and 18) share
        // creditnoteinfo.
        boolean estimate = category == 2 || category == 3 || category == 13 || category == 16, credit = category == 4 || category == 18;
        String table = estimate ? "estimateinfo" : credit ? "creditnoteinfo" : "invoiceinfo";
        String people = estimate ? "estimatetopeople" : credit ? "credittopeople" : "invoicetopeople";
        // Credit notes keep the active mark in status; the other tables keep it in state.
        String state = credit ? "status" : "state";
        // Maps 3, 14 and 18 to 1, 13 to 2, and 16 and 17 to 3; the rest are 0. For example,
        // category 18 reads creditnoteinfo rows of type 1, the same type pksOfType uses for debit
        // notes.
        int type = category == 3 || category == 14 || category == 18 ? 1 : category == 13 ? 2 : category == 16 || category == 17 ? 3 : 0;
        // The table and column names come from fixed strings, while companyPk and type are bound.
        // Rows with no matching contact fail the peopletocompany test and are left out.
        return RecordRows.query("SELECT " + table + ".pk, IFNULL(" + table + ".number, ''), " + RecordRows.PEOPLE_NAME + " || '  ' || IFNULL(" + table + ".total, 0)"
                + " FROM " + table + " LEFT JOIN people ON " + table + "." + people + " = people.pk"
                + " WHERE people.peopletocompany = ? AND " + table + ".type = ? AND IFNULL(" + table + ".isdeleted, 0) = 0 AND " + table + "." + state + " = 'active'"
                + " ORDER BY " + table + ".entrydate DESC", companyPk, type);
    }

    // ---- the members the listeners read and write, under the names they use ----

    public void reloadList() { refreshList(); }
    /**
     * resetSelection is ignored; only refresh matters.
     */
    public void reloadList(boolean resetSelection, boolean refresh) { if (refresh) refreshList(); }
    public void reloadInvoices() { refreshList(); }
    public void refreshAfterAction() { refreshList(); }
    /**
     * Only the fragment's reference changes; the adapters keep the list handed to them earlier.
     */
    public void resetSelection() { selectedIds = new ArrayList<>(); }
    public void showUpgradeDialog() { showUpgradeAlert(); }
    public void showLimitAlert() { showUpgradeAlert(); }
    public void showUnverifiedAlert() { showUnverifiedAccountAlert(); }
    public void showVerifyEmailDialog() { showUnverifiedAccountAlert(); }
    public void showItemMenu(View anchor, BillingDetails invoice) { showPopupMenu(anchor, invoice); }
    public void updateSelectedPosition(String position) { }
    /**
     * Null becomes "", which matches every row.
     */
    public void setSearchQuery(String query) { searchQuery = query == null ? "" : query; }
    /**
     * Returns the same field as getPrimaryModule.
     */
    public String getTaxLabel() { return primaryModule; }
    public String getPrimaryModule() { return primaryModule; }
    public void setPrimaryModule(String pk) { primaryModule = pk; }
    public String getMenuTitle() { return menuTitle; }
    public SharedPreferences getPreferences() { return preferences; }
    public AllFunction getAllFunction() { return allFunction; }
    public AllFunction alertHelper() { return allFunction; }
    public AllFunction getAlertHelper() { return allFunction; }
    public ActivityResultHelper getActivityLauncher() { return activityLauncher; }
    public CheckBox getFooterCheckbox() { return footerCheckbox; }
    public CheckBox getFooter_chk() { return footerCheckbox; }
    public int getInvoiceType() { return invoiceType; }
    public int getScreenType() { return screenType; }
    public int getPermissionRequested() { return permissionRequested; }
    public void setPermissionRequested(int value) { permissionRequested = value; }
    public int getSelectedActionType() { return selectedActionType; }
    public ArrayList<String> getSelectedIds() { return selectedIds; }
    /**
     * Replaces the fragment's reference only; the adapters keep their own list.
     */
    public void setSelectedIds(ArrayList<String> ids) { selectedIds = ids; }
    public ArrayList<BillingDetails> getSelectedBills() { return selectedBills; }
    public void setSelectedBills(ArrayList<BillingDetails> bills) { selectedBills = bills; }
    public ArrayList<BillingDetails> getSelectedItems() { return selectedBills; }
    public void setSelectedItems(ArrayList<BillingDetails> bills) { selectedBills = bills; }
    public ArrayList<BillingDetails> getParcelableInvoiceDetailArrayList() { return parcelableInvoiceDetailArrayList; }
    public ArrayList<CompanyInfo> getInvoiceList() { return invoiceList; }
    public ArrayList<OrderDetails> getParcelableCreditNoteDetailsArrayList() { return parcelableCreditNoteDetailsArrayList; }
    public ArrayList<InvoiceRecord> getParcelableExpenseDetailArrayList() { return parcelableExpenseDetailArrayList; }
    public InvoiceListAdapter getInvoiceListingAdapter() { return invoiceListingAdapter; }
    public EstimateDetailAdapter getEstimatePoAdapter() { return estimatePoAdapter; }
    public CreditNoteAdapter getCreditNoteListAdapter() { return creditNoteListAdapter; }
    public ExpenseListAdapter getExpenseListingAdapter() { return expenseListingAdapter; }
    public boolean isSelectAll() { return selectAll; }
    public void setSelectAll(boolean value) { selectAll = value; }
    public void setSelectAllCustomers(boolean value) { selectAllCustomers = value; }
    public boolean isNewSearch() { return newSearch; }
    public void setNewSearch(boolean value) { newSearch = value; }
    public void setSelectAllItems(boolean value) { selectAllItems = value; }
    public boolean isFirstLoad() { return firstLoad; }
    public void setFirstLoad(boolean value) { firstLoad = value; }
    public void setSortAscending(boolean value) { sortAscending = value; }
    public boolean isSearchEnabled() { return searchEnabled; }
    public void setSearchEnabled(boolean value) { searchEnabled = value; }
    public boolean isPositionTracked() { return positionTracked; }
}
