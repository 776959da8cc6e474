package com.evdedor.Invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evdedor.Fragments.AddressDialogFragment;
import com.evdedor.Payment.AttachmentFragment;
import com.evdedor.Signature.SignatureActivity;

import com.evdedor.Models.AppSetting;
import com.evdedor.Models.TaskProductData;
import com.evdedor.Models.TaxModel;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.DetailItem;
import com.evdedor.classes.ProductDetail;
import com.evdedor.classes.ProductDetailLoader;
import com.evdedor.classes.TaxDetailStore;
import com.evdedor.classes.TaxRecord;
import com.evdedor.miandroid.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import adapters2.TaskProductAdapter;
import adapters2.TaxSummaryAdapter;
import app.binding.NewEditFragmentBinding;
import app.payment.DataViewModel;
import app.payment.UiState;
import app.db.LocalRepository;
import app.db.SyncDataService;
import constants.AppConstants;

/**
 * The document editor (R.layout.new_edit_fragment), hosted by InvoiceActivity with the launch
 * extras as its arguments: PK (empty for a new document), category (the module ids: invoice 1,
 * estimate 2, purchase order 3, credit note 4, proforma 13, sales receipt 14, delivery challan 16,
 * bill 17, debit note 18), comingFrom, peoplePk and isDetail. The lines are TaskProductAdapter's,
 * the totals InvoiceCalculator's; saving writes the document, its lines and used taxes.
 * StatusBarActivity looks for it at the bottom of the fragment stack when the night mode changes.
 */
public class NewEditFragment extends Fragment implements TaskProductAdapter.LineItemListener {

    static final int REQUEST_CUSTOMER = 101, REQUEST_SIGNATURE = 102, REQUEST_RECURRING = 103, REQUEST_ADDRESS = 104;
    /** An address's fields: AddressDialogFragment's extras, the contact's ba_/sa_ columns and, capitalized, the folder's address keys. */
    private static final String[] FIELDS = {"street1", "street2", "city", "state", "country", "zip"};
    private static final int SAVE = 1, SIGNATURE = 2, RECURRING = 3, CONVERT = 4;

    NewEditFragmentBinding binding;
    TaskProductAdapter adapter;
    final ArrayList<TaskProductData> lines = new ArrayList<>();
    InvoiceTotals totals;
    /** The figures' calculator, with a saved document's header (its paid amount, credits, discount) loaded. */
    InvoiceCalculator header;
    /** A saved document's dates (millis), kept when it is saved again; a new one's are set when it is first saved. */
    String date = "", dueDate = "";
    long created;
    String pk = "", peoplePk = "", number = "", currency = "";
    int category = 1;
    boolean isNew;
    /** The attachment (AttachmentFragment's choice) and signature (SignatureActivity's) to save with the document. */
    byte[] attachment;
    String signInfo, recurring;
    /** The document's options (its folder column, as BillingDetails reads it): Billing/Secondary "1" with Billing_Add/Secondary_Add. */
    org.json.JSONObject folder = new org.json.JSONObject();
    long signDate, recurringEnd;
    private String[] format;
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewEditFragmentBinding.inflate(inflater, container, false);
        Activity activity = requireActivity();
        preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        pk = args.getString("PK", "");
        category = args.getInt("category", 1);
        peoplePk = args.getString("peoplePk", args.getString("peoplePK", ""));
        format = (AllFunction.toDecimalPlacesRoundID() + ",,,").split(",", -1);
        if (format[0].isEmpty()) format = new String[]{"2", "US", "en"};
        isNew = pk.isEmpty();
        header = calculator();
        if (isNew) {
            pk = prefix() + UUID.randomUUID();
            number = nextNumber();
        } else {
            loadDocument();
        }
        setHasOptionsMenu(true);
        if (isNew && args.getSerializable("expenseData") != null) addExpenses((ArrayList<java.util.HashMap<String, String>>) args.getSerializable("expenseData"));
        if (isNew && args.getStringArray("timelogPk") != null) addTimelogs(args.getStringArray("timelogPk"));

        SyncDataService settings = new SyncDataService(activity);
        ArrayList<AppSetting> appSettings = new ArrayList<>();
        appSettings.add(new AppSetting(1, setting(settings, "inline_tax"), setting(settings, "inline_discount"), 1, 1,
                setting(settings, "inline_notes"), 1, 0, 1, 0, 0));
        ArrayList<ProductDetail> products = new ProductDetailLoader().loadProducts(activity, "ALL", RecordRows.currentCompanyPk(activity));
        showCustomer();
        adapter = new TaskProductAdapter(activity, lines, products, appSettings, new ArrayList<DetailItem>(), isNew ? "" : pk, category,
                format[0], format[2], format[1], money()[0], 1, "", 0.0, "N", "P", 0.0, this, binding.productRecyclerView);
        binding.productRecyclerView.setLayoutManager(new NonScrollingLinearLayoutManager(requireActivity()));
        binding.productRecyclerView.setAdapter(adapter);
        binding.layoutAddProduct.setOnClickListener(v -> addLine());
        binding.tvAddProduct.setText(preferences.getString("AddItemTitleKey", "Add Item"));
        binding.imgCustomerSelection.setOnClickListener(v -> pickCustomer());
        binding.autoCustomerName.setOnClickListener(v -> pickCustomer());
        binding.layoutAddress.setOnClickListener(v -> editAddress(false));
        binding.layoutBillingShipping.setOnClickListener(v -> editAddress(true));
        binding.layoutAttachment.setOnClickListener(v -> AttachmentFragment.Companion.showSheet(getParentFragmentManager(), attachment != null));
        new ViewModelProvider(requireActivity()).get(DataViewModel.class).getLiveData().observe(this, this::onAttachment);
        onLineUpdated();
        return binding.getRoot();
    }

    /**
     * An invoice made from expenses (ExpenseActions' expenseData: expensePk, notes, attachmentPK): a line
     * for each at its amount, named by its category's name, with its notes; the first attachment comes along.
     */
    private void addExpenses(ArrayList<java.util.HashMap<String, String>> expenses) {
        for (java.util.HashMap<String, String> expense : expenses) {
            for (RecordRow row : RecordRows.query("SELECT e.pk, IFNULL(e.totalamount, 0), IFNULL(c.name, IFNULL(e.category, '')) FROM expenseinfo e"
                    + " LEFT JOIN categoryinfo c ON c.pk = e.category AND c.isdeleted = 0 WHERE e.pk = ?", expense.get("expensePk"))) {
                double amount = Double.parseDouble(row.getTitle());
                lines.add(new TaskProductData("", "ITEM-" + UUID.randomUUID(), row.getDetail(), "", 1.0, amount, amount, new ArrayList<>(), 0.0, "P",
                        expense.get("notes"), false, companyTaxes(new ArrayList<>()), false, "", "", "", "", "", 0.0));
            }
            if (attachment == null && !expense.get("attachmentPK").isEmpty()) {
                attachment = new LocalRepository(requireActivity()).getImagesByPk(expense.get("attachmentPK")).get(0).getImageData();
            }
        }
    }

    /**
     * An invoice made from time logs (the time-log screens' timelogPk): for the project's customer, a line for each
     * log named by its task (else its project), its hours at the task's rate (else the project's hourly rate, extra1).
     */
    private void addTimelogs(String[] timelogPks) {
        for (String timelogPk : timelogPks) {
            try (android.database.Cursor c = new LocalRepository(requireActivity()).writableDb.query("SELECT IFNULL(NULLIF(t.taskname, ''), IFNULL(p.projectname, '')),"
                    + " IFNULL(p.projecttopeople, ''), IFNULL(l.second, 0) / 3600.0, IFNULL(NULLIF(t.rate, ''), IFNULL(p.extra1, 0)) FROM timeloginfo l"
                    + " LEFT JOIN taskinfo t ON t.pk = l.timelogtotask LEFT JOIN projectinfo p ON p.pk = IFNULL(NULLIF(l.timelogtoproject, ''), t.tasktoproject)"
                    + " WHERE l.pk = ?", new Object[]{timelogPk})) {
                if (!c.moveToFirst()) continue;
                if (peoplePk.isEmpty()) peoplePk = c.getString(1);
                double hours = c.getDouble(2), rate = c.getDouble(3);
                lines.add(new TaskProductData("", "ITEM-" + UUID.randomUUID(), c.getString(0), "", hours, rate, hours * rate, new ArrayList<>(), 0.0, "P",
                        "", true, companyTaxes(new ArrayList<>()), false, "", "", "", "", "", 0.0));
            }
        }
    }

    /** A line setting of this document's module (1 shows the column); shown when it was never set. */
    private int setting(SyncDataService settings, String name) {
        return settings.hasSetting(category, 2, name, "") ? settings.getIntSetting(category, 2, name) : 1;
    }

    /** The documents' tables: invoices, sales receipts and bills; estimates and their kin; credit and debit notes. */
    String table() {
        switch (category) {
            case 2: case 3: case 13: case 16: return "estimateinfo";
            case 4: case 18: return "creditnoteinfo";
            default: return "invoiceinfo";
        }
    }

    /** The type each table stores for the category (as the document lists read it). */
    int type() {
        switch (category) {
            case 3: case 14: case 18: return 1;
            case 13: return 2;
            case 16: case 17: return 3;
            default: return 0;
        }
    }

    private String prefix() {
        return table().equals("estimateinfo") ? "EST-" : table().equals("creditnoteinfo") ? "CRE-" : "INV-";
    }

    private String nextNumber() {
        LocalRepository repository = new LocalRepository(requireActivity());
        if (table().equals("invoiceinfo")) return repository.nextInvoiceNumber(String.valueOf(type()));
        return table().equals("estimateinfo") ? repository.nextEstimateNumber(String.valueOf(type())) : repository.nextCreditNoteNumber(String.valueOf(type()));
    }

    /** An existing document: its contact, number, notes, terms and lines as InvoiceCalculator reads them. */
    private void loadDocument() {
        String people = table().equals("invoiceinfo") ? "invoicetopeople" : table().equals("estimateinfo") ? "estimatetopeople" : "credittopeople";
        for (RecordRow row : RecordRows.query("SELECT IFNULL(" + people + ", ''), IFNULL(number, ''), IFNULL(folder, '') FROM " + table() + " WHERE pk = ?", pk)) {
            peoplePk = row.getPk();
            number = row.getTitle();
            try {
                folder = new org.json.JSONObject(row.getDetail());
            } catch (org.json.JSONException e) {
                folder = new org.json.JSONObject();
            }
        }
        for (RecordRow row : RecordRows.query("SELECT IFNULL(notes, ''), IFNULL(terms, ''), '' FROM " + table() + " WHERE pk = ?", pk)) {
            binding.edtNotes.setText(row.getPk());
            binding.edtTermsCondition.setText(row.getTitle());
        }
        String due = table().equals("estimateinfo") ? "entrydate" : "duedate";
        for (RecordRow row : RecordRows.query("SELECT entrydate, IFNULL(" + due + ", entrydate), IFNULL(NULLIF(created_date, 0), entrydate) FROM " + table() + " WHERE pk = ? AND entrydate > 0", pk)) {
            date = row.getPk();
            dueDate = row.getTitle();
            created = Long.parseLong(row.getDetail());
        }
        // A recurring invoice keeps its interval and end date when it is saved again.
        if (table().equals("invoiceinfo")) {
            for (RecordRow row : RecordRows.query("SELECT recurringintervalinday || ',' || recurringintervalinstring, IFNULL(recurringenddate, 0), '' FROM invoiceinfo WHERE pk = ? AND isrecurring = 1", pk)) {
                recurring = row.getPk();
                recurringEnd = Long.parseLong(row.getTitle());
            }
        }
        InvoiceTotals saved = header.calculateTotals();
        lines.addAll(saved.getPrimaryData());
        lines.addAll(saved.getSecondaryData());
        for (TaskProductData line : lines) line.setTaxArrayList(companyTaxes(line.getTax()));
    }

    private InvoiceCalculator calculator() {
        return new InvoiceCalculator(requireActivity(), category, pk, format[2], format[1], format[0]);
    }

    /**
     * The company's taxes for a line's tax list; the line's own taxes come selected. They are tax rows, not used taxes:
     * their createdDate (which TaxSelectionAdapter hands on as a used tax's link to its tax) is cleared, so a pick is keyed by its own key.
     */
    private ArrayList<TaxRecord> companyTaxes(List<TaxModel> selected) {
        ArrayList<TaxRecord> taxes = new TaxDetailStore().loadTaxes(requireActivity(), "ALL",
                RecordRows.currentCompanyPk(requireActivity()), "");
        for (TaxRecord tax : taxes) {
            tax.createdDate = "";
            for (TaxModel model : selected) if (model.parentTaxPk.equals(tax.primaryKey)) tax.setIsSelected(true);
        }
        return taxes;
    }

    /** The company's payment terms in days (its settings' payment_terms), 0 (due on receipt) when it has none. */
    private int dueDays() {
        for (RecordRow row : RecordRows.query("SELECT pk, IFNULL(currencylocal, ''), '' FROM companiesinfo WHERE pk = ?", RecordRows.currentCompanyPk(requireActivity()))) {
            try {
                return new org.json.JSONObject(row.getTitle()).optInt("payment_terms", 0);
            } catch (org.json.JSONException e) {
                return 0;
            }
        }
        return 0;
    }

    /** A new empty line at the end of the list. */
    void addLine() {
        lines.add(new TaskProductData("", "ITEM-" + UUID.randomUUID(), "", "", 1.0, 0.0, 0.0, new ArrayList<>(), 0.0, "P", "",
                false, companyTaxes(new ArrayList<>()), true, "", "", "", "", "", 0.0));
        adapter.notifyItemInserted(lines.size() - 1);
    }

    /** The contact list (SubNewInvoiceActivity's customer page) of this document's kind: vendors for purchase orders, bills and debit notes. */
    private void pickCustomer() {
        Intent intent = new Intent(requireActivity(), SubNewInvoiceActivity.class);
        intent.putExtra("NAME", getString(R.string.customer));
        intent.putExtra("TYPE", category == 3 || category == 17 || category == 18 ? getString(R.string.po) : category == 4 ? getString(R.string.creditnotes)
                : table().equals("estimateinfo") ? "Estimates" : "Invoices");
        intent.putExtra("VAL", binding.autoCustomerName.getText().toString());
        intent.putExtra("category", category);
        intent.putExtra("peoplePk", peoplePk);
        startActivityForResult(intent, REQUEST_CUSTOMER);
    }

    /** The billing (or shipping) address dialog, filled with the document's address, else the contact's; the billing one for "Same as Billing". */
    private void editAddress(boolean shipping) {
        Bundle args = new Bundle();
        args.putInt("category", category);
        args.putBoolean("type", shipping);
        try {
            org.json.JSONObject address = address(shipping), billing = address(false);
            for (String field : FIELDS) {
                args.putString(field, address.optString(key(field)));
                args.putString("billing" + key(field), billing.optString(key(field)));
            }
        } catch (org.json.JSONException ignored) {
        }
        AddressDialogFragment dialog = new AddressDialogFragment();
        dialog.setArguments(args);
        dialog.setTargetFragment(this, REQUEST_ADDRESS);
        dialog.show(getParentFragmentManager(), "address");
    }

    private static String key(String field) {
        return Character.toUpperCase(field.charAt(0)) + field.substring(1);
    }

    private static String columns(String prefix, String separator) {
        return prefix + String.join(separator + prefix, FIELDS);
    }

    private org.json.JSONObject address(boolean shipping) throws org.json.JSONException {
        String saved = folder.optString(shipping ? "Secondary_Add" : "Billing_Add");
        if (!saved.isEmpty()) return new org.json.JSONObject(saved);
        org.json.JSONObject address = new org.json.JSONObject();
        try (android.database.Cursor c = new LocalRepository(requireActivity()).writableDb.query("SELECT " + columns(shipping ? "sa_" : "ba_", ", ")
                + " FROM people WHERE pk = ?", new Object[]{peoplePk})) {
            for (int i = 0; i < FIELDS.length && c.moveToFirst(); i++) address.put(key(FIELDS[i]), c.isNull(i) ? "" : c.getString(i));
        }
        return address;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CUSTOMER && resultCode == Activity.RESULT_OK && data != null) {
            peoplePk = data.getStringExtra("peoplePK") == null ? "" : data.getStringExtra("peoplePK");
            showCustomer();
            adapter.updateCurrencySymbol(money()[0]);
            onLineUpdated();
        } else if (requestCode == REQUEST_SIGNATURE && resultCode == Activity.RESULT_OK && data != null) {
            // The pad keeps the picture in the preferences; its name, title and date come back here.
            signDate = data.getLongExtra("date", 0L);
            try {
                signInfo = new org.json.JSONObject().put("signName", data.getStringExtra("name")).put("signTitle", data.getStringExtra("title"))
                        .put("showDate", data.getBooleanExtra("dateValue", true)).put("authSignTitle", data.getStringExtra("authSignTitle")).toString();
            } catch (org.json.JSONException e) {
                signInfo = "{}";
            }
        } else if (requestCode == REQUEST_RECURRING && resultCode == Activity.RESULT_OK && data != null) {
            recurring = data.getStringExtra("recurringIntervalInDay") + "," + data.getStringExtra("recurringIntervalInString");
            recurringEnd = data.getLongExtra("recurringEndDate", 0L);
        } else if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            // The document keeps the address; with "Update to customer" the contact gets it too.
            boolean shipping = data.getBooleanExtra("type", false);
            Object[] values = new Object[FIELDS.length + 2];
            try {
                org.json.JSONObject address = new org.json.JSONObject();
                for (int i = 0; i < FIELDS.length; i++) address.put(key(FIELDS[i]), values[i] = data.getStringExtra(FIELDS[i]));
                folder.put(shipping ? "Secondary" : "Billing", "1").put(shipping ? "Secondary_Add" : "Billing_Add", address.toString());
            } catch (org.json.JSONException ignored) {
            }
            if (data.getBooleanExtra("updateToCustomer", false) && !peoplePk.isEmpty()) {
                values[FIELDS.length] = Calendar.getInstance().getTimeInMillis();
                values[FIELDS.length + 1] = peoplePk;
                new LocalRepository(requireActivity()).writableDb.execSQL("UPDATE people SET " + columns(shipping ? "sa_" : "ba_", " = ?, ")
                        + " = ?, modificationdate = ?, sync_date = 0 WHERE pk = ?", values);
            }
        }
    }

    /** AttachmentFragment's choice: a picture (kept as PNG) or a PDF's bytes; removePreview takes it off. */
    private void onAttachment(UiState state) {
        try {
            if (state.getRemovePreview()) {
                attachment = null;
            } else if (state.getSelectedBitmap() != null) {
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                state.getSelectedBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
                attachment = png.toByteArray();
            } else if (state.getSelectedFile() != null) {
                attachment = java.nio.file.Files.readAllBytes(state.getSelectedFile().toPath());
            }
        } catch (java.io.IOException e) {
            attachment = null;
        }
        binding.tvAttachmentDetails.setText(attachment == null ? "" : state.getSelectedFile() != null ? state.getSelectedFile().getName() : "Image");
    }

    private void showCustomer() {
        for (RecordRow row : RecordRows.query("SELECT pk, " + RecordRows.PEOPLE_NAME + ", IFNULL(selectedcurrency, '') FROM people WHERE pk = ?", peoplePk)) {
            binding.autoCustomerName.setText(row.getTitle());
            currency = row.getDetail();
        }
    }

    /** {symbol, code} that the document's amounts show: its customer's currency, else the company's. */
    private String[] money() {
        return AllFunction.getCurrencyDetails(currency.isEmpty() ? AllFunction.getCurrencyFromCompany() : currency);
    }

    private String amount(double value) {
        String[] money = money();
        return AllFunction.formatAmount(value, money[1], false, true, money[0], true, "", format[0], format[2], format[1]);
    }

    @Override
    public void onDelete(int position) {
        lines.remove(position);
        adapter.notifyItemRemoved(position);
        onLineUpdated();
    }

    @Override
    public void onEdit(int position, boolean isFocus, TaskProductData itemLines) {
        lines.get(position).setFocus(isFocus);
    }

    @Override
    public void onSelect(int position) {
        adapter.setSelectionMode(true);
    }

    /** The document's figures, worked out by InvoiceCalculator from the lines as they stand. */
    @Override
    public void onLineUpdated() {
        totals = header.calculate(lines);
        binding.tvSubTotalValue.setText(amount(totals.getSubtotal()));
        binding.tvInlineDiscountValue.setText(amount(totals.getTotalDiscount()));
        binding.tvTotalValue.setText(amount(totals.getGrandTotal()));
        binding.tvAmountDueValue.setText(amount(totals.getBalanceAmount()));
        binding.recyclerViewTax.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(requireActivity()));
        TaxSummaryAdapter taxes = new TaxSummaryAdapter(requireActivity(), totals.getTaxList(), format[0], format[2], format[1], Integer.parseInt(format[0]), money()[0], money()[1], false);
        taxes.setWeights(2f, 1f);
        binding.recyclerViewTax.setAdapter(taxes);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, SAVE, Menu.NONE, preferences.getString("SaveKey", "Save")).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, SIGNATURE, Menu.NONE, preferences.getString("SignatureKey", "Signature"));
        if (category == 1) menu.add(Menu.NONE, RECURRING, Menu.NONE, preferences.getString("RecurringKey", "Recurring"));
        if (category == 2 && !isNew) menu.add(Menu.NONE, CONVERT, Menu.NONE, preferences.getString("ConvertToInvoicekey", "Convert to Invoice"));
    }

    /** The signature pad, or the repeat interval, for this document; their choices come back in onActivityResult. */
    private void open(Class<?> screen, int request) {
        Intent intent = new Intent(requireActivity(), screen);
        intent.putExtra("actionBarTitle", preferences.getString(request == REQUEST_SIGNATURE ? "SignatureKey" : "RecurringKey", request == REQUEST_SIGNATURE ? "Signature" : "Recurring"));
        intent.putExtra("isComingFromCompany", "no");
        intent.putExtra("isRecurring", recurring != null);
        intent.putExtra("entryDate", Calendar.getInstance().getTimeInMillis());
        if (request == REQUEST_SIGNATURE) signature(intent);
        startActivityForResult(intent, request);
    }

    /** The pad opens with the signature's name, title and date: as signed here, else as saved with the document (imageinfo type 1). */
    private void signature(Intent intent) {
        String info = signInfo;
        long when = signDate;
        if (info == null) try (android.database.Cursor c = new LocalRepository(requireActivity()).writableDb.query("SELECT IFNULL(signinfo, ''), datevalue FROM imageinfo"
                + " WHERE (imagetoinvoice = ? OR imagetoestimate = ? OR imagetocreditnote = ?) AND type = '1' AND isdeleted = 0", new Object[]{pk, pk, pk})) {
            if (!c.moveToLast()) return;
            info = c.getString(0);
            when = c.getLong(1);
        }
        if (when > 0) intent.putExtra("date", when);
        try {
            org.json.JSONObject sign = new org.json.JSONObject(info);
            intent.putExtra("name", sign.optString("signName")).putExtra("title", sign.optString("signTitle"))
                    .putExtra("dateValue", sign.optBoolean("showDate", true)).putExtra("authSignTitle", sign.optString("authSignTitle"));
        } catch (org.json.JSONException e) {
            // details that are not JSON leave the pad's fields as for a new signature
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == SIGNATURE) open(SignatureActivity.class, REQUEST_SIGNATURE);
        if (item.getItemId() == RECURRING) open(RecurringActivity.class, REQUEST_RECURRING);
        if (item.getItemId() == CONVERT && save()) {
            // The estimate, saved as it stands, becomes an invoice, which opens in the editor.
            new EstimateToInvoiceConverter(requireActivity(), new ArrayList<>(List.of(pk)), invoicePk -> {
                startActivity(new Intent(requireActivity(), InvoiceActivity.class).putExtra("PK", invoicePk).putExtra("category", 1).putExtra("isDetail", true));
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
                return kotlin.Unit.INSTANCE;
            });
        }
        if (item.getItemId() != SAVE) return item.getItemId() <= CONVERT || super.onOptionsItemSelected(item);
        if (save()) {
            requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("saveNew", false));
            requireActivity().finish();
        }
        return true;
    }

    /**
     * Refused without a contact, or without a line that has a name and a price; lines left empty are
     * dropped. Otherwise the document, its lines and their used taxes are written, with the totals.
     */
    boolean save() {
        Activity activity = requireActivity();
        if (peoplePk.isEmpty()) {
            Toast.makeText(activity, preferences.getString("SelectCustomerKey", "Please select customer"), Toast.LENGTH_SHORT).show();
            return false;
        }
        ArrayList<TaskProductData> filled = new ArrayList<>();
        for (TaskProductData line : lines) if (!line.getName().trim().isEmpty() && line.getRate() != 0.0) filled.add(line);
        if (filled.isEmpty()) {
            Toast.makeText(activity, preferences.getString("AddItemKey", "Please add item"), Toast.LENGTH_SHORT).show();
            return false;
        }
        onLineUpdated();
        LocalRepository repository = new LocalRepository(activity);
        repository.ensureInitialized();
        long now = Calendar.getInstance().getTimeInMillis();
        String companyPk = preferences.getString(AppConstants.companyPrefKey, "1");
        if (date.isEmpty()) {
            date = String.valueOf(now);
            dueDate = String.valueOf(now + dueDays() * 86400000L);
            created = now;
        }
        // The tax is stored as the screen shows it and as the total takes it: rounded to the company's decimals.
        double tax = AllFunction.roundToDecimal(totals.getTaxList().stream().mapToDouble(t -> t.total).sum(), format[0]);
        java.util.Set<String> taxPks = new java.util.HashSet<>();
        if (table().equals("invoiceinfo")) {
            // The payments and credits stay; the status follows them (unpaid: Sent, as the lists, menus and reports name it).
            double paid = totals.getPaidAmount() + totals.getTotalCreditAmount();
            String status = paid == 0.0 ? getString(R.string.menu_sent) : getString(totals.getBalanceAmount() > 0.0 ? R.string.partial : R.string.paid);
            repository.saveInvoice(pk, 1, 1, 0, 0, peoplePk, date, dueDate, totals.getBalanceAmount(), paid, 0.0,
                    totals.getSubtotal(), totals.getGrandTotal(), "P|N", "", "", status, binding.edtNotes.getText().toString(), number,
                    "", "", "", binding.edtTermsCondition.getText().toString(), currency, preferences.getString("current_user_id", "0"), 0, now,
                    false, 0.0, "", "", "", "", "", "", "", "", type(), "", created, 0L, UUID.randomUUID().toString(), 0.0, 1.0, tax, 0);
            repository.writableDb.execSQL("UPDATE invoiceinfo SET state = 'active', invoicetopeople = ?, totaltaxamount = ? WHERE pk = ?", new Object[]{peoplePk, tax, pk});
        } else if (table().equals("estimateinfo")) {
            repository.saveEstimate(pk, 1, 1, 0, 0, type(), companyPk, peoplePk, number, totals.getSubtotal(), 0.0, tax, 0.0,
                    totals.getGrandTotal(), date, dueDate, binding.edtTermsCondition.getText().toString(), "Open", binding.edtNotes.getText().toString(),
                    currency, "", "", "", "", "", "", UUID.randomUUID().toString(), "", "", "", "", "", "", 0, now, false, created, 0L, type(), 0.0, 1.0, 0.0, 0);
            repository.writableDb.execSQL("UPDATE estimateinfo SET state = 'active', totaltaxamount = ?, user_id = ? WHERE pk = ?", new Object[]{tax, preferences.getString("current_user_id", "0"), pk});
        } else {
            repository.saveCreditNote(pk, companyPk, peoplePk, number, date, "active", binding.edtNotes.getText().toString(), "",
                    totals.getGrandTotal(), currency, "", "", "", UUID.randomUUID().toString(), type(), now, "0", 0, false, "", "", created, 0L, 1.0, 0.0);
            // Its terms, paid amount, options (folder, read back as JSON) and user, as the invoice keeps them; the amount left
            // is its due, and its status follows the part used: Unused, Partial or Applied (as the notes' lists and Apply Existing read it).
            double used = totals.getPaidAmount();
            String status = used == 0.0 ? "Unused" : getString(totals.getBalanceAmount() > 0.0 ? R.string.partial : R.string.applied);
            repository.writableDb.execSQL("UPDATE creditnoteinfo SET total = ?, status = 'active', duedate = ?, totaltaxamount = ?, ammountpaid = ?, folder = ?, user_id = ?,"
                    + " terms = ?, ammuntdue = ?, invoicestatus = ? WHERE pk = ?", new Object[]{totals.getGrandTotal(), Long.parseLong(dueDate), tax, used, folder.toString(),
                    preferences.getString("current_user_id", "0"), binding.edtTermsCondition.getText().toString(), totals.getBalanceAmount(), status, pk});
        }
        // The document's old lines and used taxes are retired; its lines as they stand are written anew.
        repository.writableDb.execSQL("UPDATE itemlineinfo SET isdeleted = 1 WHERE itemlinetoinvoice = ? OR itemlinetoestimate = ? OR itemlinetocreditnote = ?", new Object[]{pk, pk, pk});
        repository.writableDb.execSQL("UPDATE usedtaxinfo SET isdeleted = 1, modificationdate = ?, sync_date = 0 WHERE usedtaxtoinvoice = ? OR usedtaxtoestimate = ? OR usedtaxtocreditnote = ?",
                new Object[]{now, pk, pk, pk});
        for (int i = 0; i < filled.size(); i++) {
            TaskProductData line = filled.get(i);
            repository.insertItemRecord(line.getPk(), 1, 1, i + 1, line.getDiscountType().equals("P") ? "1" : "0",
                    table().equals("estimateinfo") ? pk : "", table().equals("invoiceinfo") ? pk : "", line.getParentPk(),
                    String.valueOf(line.getDiscount()), String.valueOf(line.getQuantity()), String.valueOf(line.getTotal()), String.valueOf(line.getRate()),
                    line.getNotes(), false, "0", preferences.getString("current_user_id", "0"), line.getName(), "", 0L, 0L, 0.0, "", null,
                    line.getInlineDiscountAmount());
            ArrayList<String> linePks = new ArrayList<>();
            for (TaxModel t : line.getTax()) linePks.add(t.parentTaxPk);
            repository.updateDocumentFields(line.getPk(), String.join(",", linePks), "{\"Tax1\":" + new org.json.JSONArray(linePks) + ",\"taxType\":\"1\"}");
            if (table().equals("creditnoteinfo")) {
                repository.writableDb.execSQL("UPDATE itemlineinfo SET itemlinetocreditnote = ? WHERE pk = ?", new Object[]{pk, line.getPk()});
            }
            for (TaxModel t : line.getTax()) {
                if (!taxPks.add(t.parentTaxPk)) continue;
                TaxModel sum = totals.getTaxList().stream().filter(s -> s.parentTaxPk.equals(t.parentTaxPk)).findFirst().orElse(t);
                repository.saveTaxRecord("UTAX-" + UUID.randomUUID(), "", companyPk, "", "", "", pk, t.parentTaxPk, t.percentageDec,
                        t.taxName, t.percentage, t.taxType, "", date, 0, now, "", 0, false, t.extra2, "", now, 0L, AllFunction.roundToDecimal(sum.total, format[0]), sum.taxOnAmount);
            }
        }
        if (table().equals("creditnoteinfo")) {
            repository.writableDb.execSQL("UPDATE usedtaxinfo SET usedtaxtocreditnote = ?, usedtaxtoinvoice = NULL WHERE usedtaxtoinvoice = ?", new Object[]{pk, pk});
        } else if (table().equals("estimateinfo")) {
            repository.writableDb.execSQL("UPDATE usedtaxinfo SET usedtaxtoestimate = ?, usedtaxtoinvoice = NULL WHERE usedtaxtoinvoice = ?", new Object[]{pk, pk});
        }
        saveExtras(repository, companyPk, now);
        if (folder.length() > 0) repository.writableDb.execSQL("UPDATE " + table() + " SET folder = ? WHERE pk = ?", new Object[]{folder.toString(), pk});
        Object expenses = getArguments() == null ? null : getArguments().getSerializable("expenseData");
        if (expenses != null) {
            // The expenses are invoiced: each links to this invoice (the expense list marks them).
            for (java.util.HashMap<String, String> expense : (ArrayList<java.util.HashMap<String, String>>) expenses) {
                repository.writableDb.execSQL("UPDATE expenseinfo SET expensetoinvoice = ?, modificationdate = ?, sync_date = 0 WHERE pk = ?", new Object[]{pk, now, expense.get("expensePk")});
            }
        }
        // The time logs are invoiced: each keeps this invoice (the time-log screens show them as invoiced).
        String[] timelogs = getArguments() == null ? null : getArguments().getStringArray("timelogPk");
        if (timelogs != null) for (String timelog : timelogs) repository.updateTimeLogInvoice(timelog, pk, "YES");
        repository.clearCache();
        return true;
    }

    /** The signature (type 1, with its name and date), the attachment (type 0) and an invoice's repeat interval. */
    private void saveExtras(LocalRepository repository, String companyPk, long now) {
        String link = table().equals("invoiceinfo") ? "imagetoinvoice" : table().equals("estimateinfo") ? "imagetoestimate" : "imagetocreditnote";
        String userId = preferences.getString("current_user_id", "0");
        SyncDataService images = new SyncDataService(requireActivity());
        String[] types = {"1", "0"};
        byte[][] data = {signInfo == null ? null : android.util.Base64.decode(preferences.getString("signature", ""), android.util.Base64.DEFAULT), attachment};
        for (int i = 0; i < 2; i++) {
            if (data[i] == null) continue;
            repository.writableDb.execSQL("UPDATE imageinfo SET isdeleted = 1, modificationdate = ? WHERE " + link + " = ? AND type = ?", new Object[]{now, pk, types[i]});
            String[] to = {link.equals("imagetocreditnote") ? pk : "", link.equals("imagetoestimate") ? pk : "", link.equals("imagetoinvoice") ? pk : ""};
            images.insertImageInfo("IMGINFO-" + UUID.randomUUID(), 1, 1, companyPk, to[0], "", to[1], to[2], "", peoplePk, i == 0 ? signInfo : "", types[i],
                    data[i], userId, 0, "", "", false, i == 0 ? signDate : now, now);
        }
        if (recurring != null) {
            String[] interval = recurring.split(",");
            repository.writableDb.execSQL("UPDATE invoiceinfo SET invoicestatus = 'Recurring', isrecurring = 1, recurringintervalinday = ?, recurringintervalinstring = ?,"
                    + " recurringdate = ?, recurringenddate = ? WHERE pk = ?", new Object[]{interval[0], interval[1], now, recurringEnd, pk});
        }
    }
}
