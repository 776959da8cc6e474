/*
 * Imports rows already parsed from a spreadsheet into the local database as one of five record
 * kinds, picked by the "selection" argument: customers (0), vendors (1), tasks (2), products (3)
 * or time logs (4). setupViews reads the rows, headers and column mapping from the fragment
 * arguments, builds one preview label per row, and hands the labels to CsvRowAdapter, whose
 * checkedStates array marks which rows get imported. An "IMPORT_DATA" broadcast, received only
 * while the fragment is resumed, either toggles every checkbox or checks selection, plan and
 * access rules before starting ImportTask. ImportTask runs the matching save method off the main
 * thread. That method writes the checked rows and, when it counted any, one activity entry, and
 * the task then shows a success dialog that finishes the activity.
 */
package app.csvimport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.Fragments.BaseFragment;
import com.evdedor.ImportExport.ImportExportActivity;
import com.evdedor.Invoice.PurchaseExpireBottomSheet;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.ProductDetail;
import com.evdedor.classes.ProductDetailLoader;
import com.evdedor.classes.ProjectTaskDetailStore;
import com.evdedor.classes.ProjectRecord;
import com.evdedor.miandroid.R;

import importcolumns.ExportList;
import importcolumns.ImportColumn;
import importcolumns.ImportProductColumn;
import importcolumns.ImportTaskColumn;
import importcolumns.ImportTimeLogColumn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import adapters2.CsvRowAdapter;

import app.ads.AdManager;
import app.analytics.AnalyticsEvents;
import constants.AppConstants;
import app.db.AccessLevel;
import app.db.LocalRepository;
import app.billing.DataChangeListener;

/**
 * Implements DataChangeListener so the adapter, which is given this fragment as its listener, can
 * ask for the preview list to be redrawn.
 */
public class ImportCsvFragment extends BaseFragment implements DataChangeListener {
    /**
     * Created in setupViews from the host activity and used for alert dialogs and for the current
     * time when stock estimates are saved.
     */
    AllFunction allFunction;
    /**
     * Only element 0 is ever read. It carries the column mappings for every record kind, and each
     * mapping entry's index is a column number as text, or an empty string when that field was
     * left unmapped.
     */
    private ArrayList<ExportList> exportLists;
    /**
     * One list of cell strings per data row. Rows can be shorter than the header row, so every
     * read of a cell first compares row.size() with the wanted column.
     */
    private ArrayList<ArrayList<String>> allData;
    /**
     * Record kind being imported: 0 customer, 1 vendor, 2 task, 3 product, 4 time log, as the
     * title built in the receiver shows. Any other value makes the import write nothing.
     */
    private int selectionType = 0;
    /**
     * Header position whose text equals the item-code label. It stays 0 when no header matches,
     * and it is only read when hasItemCodeColumn is true.
     */
    private int itemCodeColumn = 0;
    /**
     * These four positions are found by label in buildPreviewList for time logs and feed only the
     * preview. saveTimeLogRecords reads its own fixed mapping positions instead.
     */
    private int hoursColumn = 0;
    private int projectColumn = 0;
    private int notesColumn = 0;
    private int dateColumn = 0;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Its checkedStates array is indexed by the same position as allData, and the save methods
     * read it row by row through that shared index.
     */
    private CsvRowAdapter importAdapter;
    /**
     * One label per row for the adapter: the party or task name, the product field chosen in
     * buildPreviewList, or for time logs "project-date" or just the date.
     */
    private ArrayList<String> previewRows;
    private LinearLayout itemCodeLayout;
    private TextView itemCodeText;
    /**
     * Product id to item code for every stored product. It is loaded only for product imports and
     * is otherwise an empty map.
     */
    private HashMap<String, String> itemCodeMap;
    /**
     * Static, so its value survives from one fragment instance to the next. buildPreviewList sets
     * it for product imports, and saveProductRecords reads it to decide whether matching by item
     * code is possible at all.
     */
    public static boolean hasItemCodeColumn = false;
    /**
     * Static reference to the "update by item code" checkbox. It is assigned in setupViews and set
     * back to null in onDestroyView.
     */
    public static AppCompatCheckBox itemCodeCheckBox;
    /**
     * Copy of the checkbox state taken on the main thread in ImportTask.onPreExecute, so the
     * background save never touches the view.
     */
    private boolean updateByItemCode;
    private String fileName = "";
    /**
     * Pattern handed to AllFunction.parseDate for the time-log date column. It stays empty when
     * the arguments carry no format.
     */
    private String selectedDateFormat = "";
    private boolean hasNotesColumn = false;
    private boolean hasHoursColumn = false;
    private boolean hasProjectColumn = false;
    private boolean hasDateColumn = false;
    private ArrayList<String> headers;
    /**
     * Per-row second line for the adapter: item codes for products, notes for time logs, and an
     * empty list for the other kinds.
     */
    private ArrayList<String> secondaryValues;
    private ArrayList<String> hoursValues;
    /**
     * Comma-separated parts of AllFunction.getTimezoneAndLocale(): position 0 is the timezone, 1
     * the country and 2 the language.
     */
    private String[] timezonediv = new String[0];
    private String localeCnty = "";
    private String localelng = "";
    private String timezone = "";
    /**
     * miPrefs and appPrefs open the same "MI_Pref" file. miPrefs comes from the attached context
     * and appPrefs from the activity.
     */
    private SharedPreferences miPrefs;

    /**
     * Static flag that is flipped on every "checkALL" broadcast, alongside the adapter's own
     * toggle.
     */
    public static boolean checkAllEnabled = true;
    /**
     * Created and asked to load an ad in onViewCreated, so an ad may be ready before the watch-ad
     * option is offered.
     */
    AdManager purchaseManager;
    public SharedPreferences appPrefs;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onPrepareOptionsMenu, where this screen sets the title and
        // the menu items it shows.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.csv_import, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The casts below require the host to be ImportExportActivity, otherwise a
        // ClassCastException is thrown. They show the file name as the title, show the import and
        // check-all actions, and hide export.
        super.onPrepareOptionsMenu(menu);

        ((ImportExportActivity) getActivity()).setTitle(fileName);
        ((ImportExportActivity) getActivity()).setImportMenuVisible(true);
        ((ImportExportActivity) getActivity()).setExportMenuVisible(false);
        ((ImportExportActivity) getActivity()).setCheckAllMenuVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so import requests are only handled
        // while the screen is in front. RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        IntentFilter intentFilter = new IntentFilter("IMPORT_DATA");
        ContextCompat.registerReceiver(getActivity(), importReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(importReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static reference so it does not keep the destroyed view alive. Any later read
        // of the checkbox needs a view created again first.
        itemCodeCheckBox = null;
    }

    /**
     * Handles both menu actions sent as "IMPORT_DATA": a "checkALL" extra of true toggles every
     * row, and anything else is treated as a request to import the checked rows.
     */
    BroadcastReceiver importReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("checkALL", false)) {
                // Flips the static flag (true becomes false and false becomes true) and then lets
                // the adapter flip its own row states.
                if (checkAllEnabled) {
                    checkAllEnabled = false;
                } else {
                    checkAllEnabled = true;
                }
                importAdapter.toggleCheckAll();

            } else {
                // Counts the checked rows. isAnyItemSelected ends up true exactly when
                // selectedCount is above zero, for example states [true, false, true] give a count
                // of 2 and true.
                int selectedCount = 0;
                boolean isAnyItemSelected = false;

                boolean[] checkedStates = importAdapter.checkedStates;

                for (int i = 0; i < checkedStates.length; i++) {
                    if (checkedStates[i]) {
                        selectedCount++;
                    }
                    if (checkedStates[i] && !isAnyItemSelected) {
                        isAnyItemSelected = checkedStates[i];
                    }
                }

                // With nothing checked, the user only gets an alert and no import starts.
                if (!isAnyItemSelected) {
                    allFunction.showAlertDialog(context, appPrefs.getString("AlertKey", "Alert"),
                            appPrefs.getString("SelectDataForImportMsg", "Please select data for import."),
                            appPrefs.getString("OkeyKey", "OK"),
                            "no", false, false, "no", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }, null, null, false);
                } else if (!AllFunction.canAddRecords((Activity) context, selectedCount, 0, "contact") || AppConstants.currentUser.getOwnerPlan() == 0) {
                    // Builds the sheet title from the record kind. With the default strings, kind
                    // 3 gives "Import Product/Item" and kind 4 gives "Import Time Log".
                    String titleName = appPrefs.getString("ImportKey", "Import") + " " +
                            (selectionType == 0 ? appPrefs.getString("CustomerKey", "Customer") :
                                    selectionType == 1 ? appPrefs.getString("VendorKey", "Vendor") :
                                            selectionType == 2 ? appPrefs.getString("TaskKey", "Task") :
                                                    selectionType == 3 ? appPrefs.getString("ProductKey", "Product") + "/" + appPrefs.getString("ItemKey", "Item") :
                                                            selectionType == 4 ? appPrefs.getString("TimeLogtitleKey", "Time Log") : "");
                    PurchaseExpireBottomSheet bottomSheet = new PurchaseExpireBottomSheet();
                    // Purchase opens the purchase screen. Watching an ad starts the import only
                    // when showAd reports enabled, and otherwise dismisses the sheet and tells the
                    // activity through onAdUnavailable.
                    bottomSheet.setup(titleName, new PurchaseExpireBottomSheet.PurchaseExpireListener() {
                        @Override
                        public void onPurchaseClicked() {
                            openPurchaseScreen();
                        }

                        @Override
                        public void onWatchAdClicked() {
                            purchaseManager.showAd(enabled -> {
                                runWhenResumed(() -> {
                                    if (enabled) {
                                        // The import starts here straight from the ad callback,
                                        // without going through the contact-access branch further
                                        // down.
                                        new ImportTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        bottomSheet.dismiss();
                                        ((ImportExportActivity) context).onAdUnavailable();
                                    }
                                    return null;
                                });
                                return null;
                            }, () -> {
                                bottomSheet.dismiss();
                                return null;
                            });
                        }
                    });
                    // Uses the child fragment manager, so the sheet belongs to this fragment
                    // rather than to the activity.
                    bottomSheet.showDialog(requireActivity(), getChildFragmentManager());

                } else {
                    // Customer and vendor imports also need the current user's contact access to
                    // differ from noAccess. Task, product and time-log imports skip this check.
                    if ((selectionType == 0 || selectionType == 1) && AppConstants.currentUser.getContact() == AccessLevel.INSTANCE.noAccess()) {
                        allFunction.showAlertDialog(context, miPrefs.getString("AlertKey", "Alert"), miPrefs.getString("NoAccessKey", "You have no access."), miPrefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }, null, null, false);
                    } else {
                        // THREAD_POOL_EXECUTOR lets this task run in parallel instead of queueing
                        // behind other AsyncTasks on the default serial executor.
                        new ImportTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }
        }
    };


    /**
     * Reads the import arguments, builds the preview data, wires the item-code option and attaches
     * the adapter. The order matters: miPrefs must exist before buildPreviewList, and
     * buildPreviewList must run before the adapter is given secondaryValues and hoursValues.
     */
    private void setupViews(View view) {
        Bundle bundle = getArguments();
        headers = new ArrayList<>();
        // Opened before buildPreviewList because product imports read the item-code header label
        // from it.
        miPrefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        if (bundle != null) {
            // The serializable casts are unchecked. A missing key leaves headers, allData or
            // exportLists null, and buildPreviewList then fails on them for every record kind.
            selectionType = bundle.getInt("selection");
            fileName = bundle.getString("fileName");
            if (bundle.getString("selectedDateFormat") != null) {
                selectedDateFormat = bundle.getString("selectedDateFormat");
            }
            headers = (ArrayList<String>) bundle.getSerializable("allHeaders");
            allData = (ArrayList<ArrayList<String>>) bundle.getSerializable("allData");
            exportLists = (ArrayList<ExportList>) bundle.getSerializable("exportLists");

        }
        appPrefs = getActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        allFunction = new AllFunction(getActivity());

        // Needs at least three comma-separated parts, otherwise the index reads below throw
        // ArrayIndexOutOfBoundsException. Language and country later build the Locale used to
        // parse opening balances.
        timezonediv = AllFunction.getTimezoneAndLocale().split(",");
        timezone = timezonediv[0];
        localelng = timezonediv[2];
        localeCnty = timezonediv[1];


        // Besides returning the labels, this call fills secondaryValues and hoursValues for
        // products and time logs and sets hasItemCodeColumn.
        previewRows = buildPreviewList();

        recyclerView = view.findViewById(R.id.recyclerViewPDFSetting);
        itemCodeLayout = view.findViewById(R.id.linearItemCode);
        itemCodeCheckBox = view.findViewById(R.id.imgTick);
        itemCodeText = view.findViewById(R.id.tvItemCode);
        itemCodeMap = new HashMap<>();
        // Checked by default, so existing products with a matching item code are updated unless
        // the user unticks the option.
        itemCodeCheckBox.setChecked(true);
        // The item-code row and the product map only matter for product imports. Every other kind
        // hides the row and keeps an empty map.
        if (selectionType == 3) {
            itemCodeLayout.setVisibility(View.VISIBLE);
            itemCodeText.setText(miPrefs.getString("CheckAsPerItemCodeKey", "Update existing products by item code"));
            itemCodeMap = loadItemCodeMap();
        } else {
            itemCodeLayout.setVisibility(View.GONE);
        }

        // Tapping anywhere on the row toggles the checkbox. setChecked also fires the change
        // listener below, so the adapter is told to redraw twice, which is harmless.
        itemCodeLayout.setOnClickListener(v -> {
            if (itemCodeCheckBox.isChecked()) {
                itemCodeCheckBox.setChecked(false);
            } else {
                itemCodeCheckBox.setChecked(true);
            }
            importAdapter.notifyDataSetChanged();
        });

        // The adapter reads the static checkbox while binding rows, so any state change redraws
        // the list.
        itemCodeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            importAdapter.notifyDataSetChanged();
        });


        // Kinds 0 to 2 never assign these lists in buildPreviewList, so empty lists are created
        // here and the adapter never receives null.
        if (secondaryValues == null) {
            secondaryValues = new ArrayList<>();
        }


        if (hoursValues == null) {
            hoursValues = new ArrayList<>();
        }


        // Receives this fragment as its DataChangeListener, which is the path by which the adapter
        // calls onDataChanged.
        importAdapter = new CsvRowAdapter(context, previewRows, secondaryValues, selectionType,
                itemCodeMap, hoursValues, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(importAdapter);

    }

    /**
     * Loads every product through ProductDetailLoader with the "ALL" filter and maps its id to its
     * item code. Lookups by code go through values, so they scan the whole map, and two products
     * sharing a code keep both entries.
     */
    private HashMap<String, String> loadItemCodeMap() {
        HashMap<String, String> itemCodeMap = new HashMap<>();
        ProductDetailLoader productDetailLoader = new ProductDetailLoader();
        ArrayList<ProductDetail> productList = productDetailLoader.loadProducts(getActivity(), "ALL", "");
        for (int i = 0; i < productList.size(); i++) {
            itemCodeMap.put(productList.get(i).getProductId(), productList.get(i).getItemCode());
        }
        return itemCodeMap;
    }


    /**
     * Returns one label per row for the record kind in use. Rows too short for the label column
     * add nothing, so the list can be shorter than allData.
     */
    private ArrayList<String> buildPreviewList() {
        ArrayList<String> list = new ArrayList<>();

        if (selectionType == 0) {
            // Takes the first party column that has a mapping. For example, indices "", "3", "5"
            // give column 3, and each row with more than 3 cells adds its fourth cell.
            int iCustomerName = 0;
            for (int i = 0; i < exportLists.get(0).partyColumns.size(); i++) {
                if (!exportLists.get(0).partyColumns.get(i).getIndex().equalsIgnoreCase("")) {
                    iCustomerName = (Integer.parseInt(exportLists.get(0).partyColumns.get(i).getIndex()));
                    break;
                }
            }

            // Uses the same short-row rule as the other kinds, so a row with only 3 cells is left
            // out when the name sits in column 3.
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).size() > iCustomerName)
                    list.add(allData.get(i).get(iCustomerName));
            }
        } else if (selectionType == 1) {
            int iVendorName = 0;
            for (int i = 0; i < exportLists.get(0).partyColumns.size(); i++) {
                if (!exportLists.get(0).partyColumns.get(i).getIndex().equalsIgnoreCase("")) {
                    iVendorName = (Integer.parseInt(exportLists.get(0).partyColumns.get(i).getIndex()));
                    break;
                }
            }
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).size() > iVendorName)
                    list.add(allData.get(i).get(iVendorName));
            }
        } else if (selectionType == 2) {
            // Task labels come from the first mapped task column, picked the same way as for
            // parties.
            int iTaskName = 0;
            for (int i = 0; i < exportLists.get(0).taskColumns.size(); i++) {
                if (!exportLists.get(0).taskColumns.get(i).index.equalsIgnoreCase("")) {
                    iTaskName = (Integer.parseInt(exportLists.get(0).taskColumns.get(i).index));
                    break;
                }
            }
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).size() > iTaskName)
                    list.add(allData.get(i).get(iTaskName));
            }
        } else if (selectionType == 3) {
            // Only mapping position 2 is looked at for the product label. If it is unmapped, the
            // label falls back to column 0.
            int iProductName = 0;
            for (int i = 0; i < exportLists.get(0).productColumns.size(); i++) {
                if (!exportLists.get(0).productColumns.get(i).index.equalsIgnoreCase("")) {
                    if (i == 2) {
                        iProductName = Integer.parseInt(exportLists.get(0).productColumns.get(i).index);
                        break;
                    }

                }
            }
            // Looks for the header that equals the item-code label, "SKU" by default, ignoring
            // case. Headers ["Name", "sku", "Price"] give hasItemCodeColumn true and
            // itemCodeColumn 1. An empty header list leaves the static flag unchanged.
            for (int i = 0; i < headers.size(); i++) {
                if (headers.get(i).equalsIgnoreCase(miPrefs.getString("ItemcodeKey", "SKU"))) {
                    hasItemCodeColumn = true;
                    itemCodeColumn = i;
                    break;
                } else {
                    hasItemCodeColumn = false;
                }
            }
            // Adds one item code per row that is long enough. Because itemCodeColumn defaults to
            // 0, column 0 is used when no header matched.
            secondaryValues = new ArrayList<>();
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).size() > iProductName)
                    list.add(allData.get(i).get(iProductName));
                if (allData.get(i).size() > itemCodeColumn) {
                    secondaryValues.add(allData.get(i).get(itemCodeColumn));
                }

            }
        } else if (selectionType == 4) {
            secondaryValues = new ArrayList<>();
            hoursValues = new ArrayList<>();
            // Picks out mapped time-log columns whose labels are exactly "Date", "Hours", "Project
            // Name" or "Notes", ignoring case. Unmapped ones keep position 0 and a false flag.
            for (int i = 0; i < exportLists.get(0).timeLogColumns.size(); i++) {
                if (!exportLists.get(0).timeLogColumns.get(i).index.equalsIgnoreCase("")) {
                    if (exportLists.get(0).timeLogColumns.get(i).label.equalsIgnoreCase("Date")) {
                        dateColumn = (Integer.parseInt(exportLists.get(0).timeLogColumns.get(i).index));
                        hasDateColumn = true;
                    } else if (exportLists.get(0).timeLogColumns.get(i).label.equalsIgnoreCase("Hours")) {
                        hasHoursColumn = true;
                        hoursColumn = (Integer.parseInt(exportLists.get(0).timeLogColumns.get(i).index));
                    } else if (exportLists.get(0).timeLogColumns.get(i).label.equalsIgnoreCase("Project Name")) {
                        hasProjectColumn = true;
                        projectColumn = (Integer.parseInt(exportLists.get(0).timeLogColumns.get(i).index));
                    } else if (exportLists.get(0).timeLogColumns.get(i).label.equalsIgnoreCase("Notes")) {
                        hasNotesColumn = true;
                        notesColumn = (Integer.parseInt(exportLists.get(0).timeLogColumns.get(i).index));
                    }
                }
            }


            // Label is "project-date" when a project column exists and the row is long enough,
            // otherwise just the date cell. For example project cell "Alpha" and date cell "D"
            // give "Alpha-D".
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).size() > dateColumn) {
                    if (allData.get(i).size() > projectColumn && hasProjectColumn) {
                        list.add(allData.get(i).get(projectColumn)
                                + "-" + allData.get(i).get(dateColumn));
                    } else {
                        list.add(allData.get(i).get(dateColumn));
                    }
                }
                // Notes and hours are only collected when their columns are mapped and present in
                // the row, so these lists can be shorter than the label list.
                if (allData.get(i).size() > notesColumn && hasNotesColumn)
                    secondaryValues.add(allData.get(i).get(notesColumn));

                if (allData.get(i).size() > hoursColumn && hasHoursColumn) {
                    hoursValues.add(allData.get(i).get(hoursColumn));
                }
            }
        }
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad manager needs the activity, so it is created once the view exists, and it starts
        // loading right away.
        purchaseManager = new AdManager(requireActivity());
        purchaseManager.loadAd();
    }

    @Override
    public void onDataChanged() {
        // Posting to the RecyclerView runs the redraw on the main thread, whichever thread the
        // adapter's callback came from.
        recyclerView.post(() -> {
            if (importAdapter != null) {
                importAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Saves each checked row as a person record, for customers and vendors alike. It reads 24
     * fields from fixed positions of the party mapping, logs one import activity with the count,
     * and closes the repository. Any exception is printed and stops the rows that remain.
     */
    private void savePartyRecords() {
        try {
            LocalRepository localRepository = new LocalRepository(context);
            localRepository.ensureInitialized();
            // Counts the checked rows written here. The count becomes the activity entry's value.
            int owner = 0;
            String party_type = "";
            // Vendors (kind 1) are stored with "Vactive" and every other kind with "Cactive".
            if (selectionType == 1) {
                party_type = "Vactive";
            } else {
                party_type = "Cactive";
            }

            // Field order is fixed by position, from 0 for the display name to 23 for the opening
            // balance. The list needs at least 24 entries, otherwise get throws
            // IndexOutOfBoundsException.
            ArrayList<ImportColumn> partyColumns = exportLists.get(0).partyColumns;
            boolean[] checkedStates = importAdapter.checkedStates;
            // checkedStates must be at least as long as allData, because the same position indexes
            // both.
            for (int i = 0; i < allData.size(); i++) {
                if (checkedStates[i]) {
                    owner++;
                    ArrayList<String> row = allData.get(i);
                    // Every field follows the same rule: an unmapped column or a row too short for
                    // it gives "", and otherwise the raw cell text is used.
                    String customerName = (!partyColumns.get(0).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(0).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(0).getIndex())) : "";

                    String firstName = (!partyColumns.get(1).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(1).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(1).getIndex())) : "";

                    String lastName = (!partyColumns.get(2).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(2).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(2).getIndex())) : "";

                    String nickName = (!partyColumns.get(3).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(3).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(3).getIndex())) : "";

                    String trn = (!partyColumns.get(4).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(4).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(4).getIndex())) : "";

                    String email = (!partyColumns.get(5).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(5).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(5).getIndex())) : "";

                    String tax = (!partyColumns.get(6).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(6).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(6).getIndex())) : "";
                    // Tax is kept only when it is a positive plain number such as "5" or "7.25". A
                    // value like "0", "-2" or "5%" becomes "".
                    if (isNotPositiveNumber(tax)) {
                        tax = "";
                    }

                    String error = (!partyColumns.get(7).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(7).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(7).getIndex())) : "";

                    String country = (!partyColumns.get(8).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(8).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(8).getIndex())) : "";

                    String mobile = (!partyColumns.get(9).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(9).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(9).getIndex())) : "";

                    String address = (!partyColumns.get(10).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(10).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(10).getIndex())) : "";

                    String webSite = (!partyColumns.get(11).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(11).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(11).getIndex())) : "";

                    String companyName = (!partyColumns.get(12).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(12).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(12).getIndex())) : "";

                    String phoneNo = (!partyColumns.get(13).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(13).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(13).getIndex())) : "";

                    String zip = (!partyColumns.get(14).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(14).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(14).getIndex())) : "";

                    String city = (!partyColumns.get(15).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(15).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(15).getIndex())) : "";

                    String Address1 = (!partyColumns.get(16).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(16).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(16).getIndex())) : "";

                    String Address2 = (!partyColumns.get(17).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(17).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(17).getIndex())) : "";

                    String state = (!partyColumns.get(18).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(18).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(18).getIndex())) : "";

                    // These three fields go through the positive-number check before being read. A
                    // cell like "12-34" fails the check and is stored as "".
                    String fax = (!partyColumns.get(19).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(19).getIndex()) && !isNotPositiveNumber(row.get(Integer.parseInt(partyColumns.get(19).getIndex())))) ?
                            row.get(Integer.parseInt(partyColumns.get(19).getIndex())) : "";

                    String Country1 = (!partyColumns.get(20).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(20).getIndex()) && !isNotPositiveNumber(row.get(Integer.parseInt(partyColumns.get(20).getIndex())))) ?
                            row.get(Integer.parseInt(partyColumns.get(20).getIndex())) : "";
                    String phone1 = (!partyColumns.get(21).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(21).getIndex()) && !isNotPositiveNumber(row.get(Integer.parseInt(partyColumns.get(21).getIndex())))) ?
                            row.get(Integer.parseInt(partyColumns.get(21).getIndex())) : "";

                    String Zip1 = (!partyColumns.get(22).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(22).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(22).getIndex())) : "";
                    String OpeningBalance = (!partyColumns.get(23).getIndex().equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(partyColumns.get(23).getIndex())) ?
                            row.get(Integer.parseInt(partyColumns.get(23).getIndex())) : "";
                    // The opening balance goes through the same check before parsing, so "0",
                    // negative values and values with separators become "".
                    if (isNotPositiveNumber(OpeningBalance)) {
                        OpeningBalance = "";
                    }

                    // Extra details go in as JSON text, with phone1 stored under "FaxNo" and
                    // nickName under "RegNo".
                    final JSONObject mData = new JSONObject();
                    mData.put("FaxNo", phone1);
                    mData.put("RegNo", nickName);


                    // Each person gets a fresh "PEO-" id, so importing the same row twice creates
                    // two records.
                    String entityId = "PEO-" + UUID.randomUUID().toString();
                    // The opening balance is parsed with a Locale built from the language and
                    // country in timezonediv, and the company id falls back to "1" and the owner
                    // id to "0".
                    localRepository.insertPeople(
                            entityId, 1, 1, trn, 1, 1,
                            "", mobile, companyName, webSite, error, country,
                            address, fax, email, mData.toString(), firstName, "Me",
                            Country1, Zip1, lastName, tax, customerName, city,
                            state, Address2, phoneNo, zip, Address1, party_type,
                            AllFunction.getCurrencyFromCompany(), miPrefs.getString("current_user_id", "0"), 0,
                            Calendar.getInstance().getTimeInMillis(),
                            miPrefs.getString(AppConstants.companyIdKey, "1"), "0", buildTaxJson(), false,
                            String.valueOf(AllFunction.parseAmount(new Locale(localelng, localeCnty), OpeningBalance)),
                            0L, 0L, 0.0, 0L
                    );
                }
            }
            // Only one activity entry is written per import, carrying the number of people saved,
            // and only when at least one row was checked.
            if (owner > 0) {
                String entityId = "ACT-" + UUID.randomUUID().toString();
                localRepository.insertActivity(entityId, miPrefs.getString(AppConstants.companyIdKey, "1"), "", AccessLevel.INSTANCE.peopleModule(), AccessLevel.INSTANCE.importAction(), String.valueOf(owner), "", "", "", "", 0, 0, Calendar.getInstance().getTimeInMillis(), 0, false, 0);
            }
            localRepository.closeDatabase();
        } catch (Exception e) {
            // The stack trace is printed and the method returns normally, so ImportTask still
            // reports success.
            e.printStackTrace();
        }
    }

    /**
     * Shows the success alert. When the user presses OK it reports RESULT_OK if the activity was
     * started for a result, and then finishes the activity.
     */
    public void showImportSuccess() {
        String msg = miPrefs.getString("CSVImportedMsg", "CSV data imported successfully.");
        // For a file like "data.xlsx" that AllFunction.isExcelFile accepts, "CSV data imported
        // successfully." becomes "Excel data imported successfully." A name ending in "csv" keeps
        // the CSV wording.
        if (!fileName.endsWith("csv") && AllFunction.isExcelFile(fileName)) {
            String ex = "Excel";
            msg = msg.replace("CSV", ex).replace("csv", ex);
        }
        allFunction.showAlertDialog(context, miPrefs.getString("AlertKey", "Alert"), msg,
                miPrefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (getActivity() instanceof ImportExportActivity) {
                            // A requestCode of -1 on the activity means no result is reported, and
                            // the activity just finishes.
                            if (((ImportExportActivity) getActivity()).requestCode != -1) {
                                getActivity().setResult(Activity.RESULT_OK);
                            }
                        }
                        getActivity().finish();
                    }
                }, null, null, false);

    }

    /**
     * Saves each checked row as a product. Rows whose item code matches a stored product can
     * update that product instead of creating one. Each new product also gets a stock estimate and
     * an item line tied to it, and the inserted count goes into one activity entry.
     */
    private void saveProductRecords() {
        LocalRepository localRepository = new LocalRepository(context);
        localRepository.ensureInitialized();
        // Fixed positions: 0 item code, 1 name, 2 description, 3 buy price, 4 sell price, 5
        // category, 6 working quantity, 7 estimate stock, 8 unit value, 9 track serial, 10 product
        // description.
        ArrayList<ImportProductColumn> productColumns = exportLists.get(0).productColumns;
        String productId = "";
        int owner = 0;
        boolean[] checkedStates = importAdapter.checkedStates;
        // Declared outside the loop, so a row whose buy price or unit value is not numeric reuses
        // the totals of the last product that had both, starting from 0.0.
        Double inStock = 0.0;
        Double estStock = 0.0;
        for (int i = 0; i < allData.size(); i++) {
            if (checkedStates[i]) {
                ArrayList<String> row = allData.get(i);

                String itemCode = "";
                if (!productColumns.get(0).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(0).index)) {
                    itemCode = row.get(Integer.parseInt(productColumns.get(0).index));
                } else {
                    itemCode = "";
                }
                String productName = (!productColumns.get(1).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(1).index)) ?
                        row.get(Integer.parseInt(productColumns.get(1).index)) : "";

                String description = "";
                if (!productColumns.get(2).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(2).index)) {
                    description = row.get(Integer.parseInt(productColumns.get(2).index));
                } else {
                    description = "";
                }


                // Always ends as "0" or a positive plain number, so the parseDouble calls below
                // cannot fail on it.
                String buyPrice = "0";
                if (!productColumns.get(3).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(3).index)) {
                    buyPrice = row.get(Integer.parseInt(productColumns.get(3).index));
                    if (isNotPositiveNumber(buyPrice)) {
                        buyPrice = "0";
                    }
                } else {
                    buyPrice = "0";
                }
                String sellPrice = "0";
                if (!productColumns.get(4).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(4).index)) {
                    sellPrice = row.get(Integer.parseInt(productColumns.get(4).index));
                    if (isNotPositiveNumber(sellPrice)) {
                        sellPrice = "0";
                    }
                } else {
                    sellPrice = "0";
                }

                // Looks up the category by name and uses the first matching id. An unknown name
                // creates a category first and then queries again to get the new id.
                String category = "";
                if (!productColumns.get(5).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(5).index)) {

                    String categoryName = row.get(Integer.parseInt(productColumns.get(5).index));
                    List<String> categoryIds = localRepository.getCategoryIds(categoryName);
                    if (categoryIds != null && !categoryIds.isEmpty()) {
                        category = categoryIds.get(0);
                    } else {
                        // The new category reuses the current maximum sequence value and takes
                        // company and owner ids from preferences, with defaults "1" and "0".
                        int maxSequence = localRepository.getMaxCategorySequence();
                        String entityId = "CAT-" + UUID.randomUUID().toString();
                        int ent = 1, opt = 1, parentId = 0, isDeleted = 0;
                        String companyId = miPrefs.getString(AppConstants.companyIdKey, "1");
                        String syncId = "";
                        String uniqueId = "";
                        String ownerId = miPrefs.getString("current_user_id", "0");
                        long modificationDate = 0L;
                        long createdDate = 0L;

                        localRepository.insertCategory(
                                entityId, ent, opt, maxSequence, parentId, companyId,
                                categoryName, syncId, uniqueId, isDeleted, ownerId,
                                false, modificationDate, createdDate
                        );
                        categoryIds = localRepository.getCategoryIds(categoryName);
                        category = categoryIds.get(0);
                    }
                } else {
                    category = "";
                }


                // Working quantity is stored as raw text, with no numeric check.
                String workingQuantity = "";
                if (!productColumns.get(6).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(6).index)) {
                    workingQuantity = row.get(Integer.parseInt(productColumns.get(6).index));
                }

                // "0" unless the mapped cell holds a positive plain number, so the parseDouble
                // below always succeeds.
                String estimateStock = "0";

                if (!productColumns.get(7).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(7).index)) {
                    estimateStock = row.get(Integer.parseInt(productColumns.get(7).index));
                    if (isNotPositiveNumber(estimateStock)) {
                        estimateStock = "0";
                    }

                }
                // unitStatus records whether a unit column was mapped. A mapped but blank cell
                // gives value "0" with status "1", and an unmapped one gives "0" and "0".
                String unitValue = "";
                String unitStatus = "";
                if (!productColumns.get(8).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(8).index)) {
                    unitValue = row.get(Integer.parseInt(productColumns.get(8).index));
                    if (unitValue.isEmpty()) {
                        unitValue = "0";
                    }
                    unitStatus = "1";
                } else {
                    unitValue = "0";
                    unitStatus = "0";
                }

                // Only a cell equal to "YES", ignoring case, turns serial tracking on. Anything
                // else, or no column, leaves "0".
                String trackSerial = "0";
                if (!productColumns.get(9).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(9).index)) {

                    if (row.get(Integer.parseInt(productColumns.get(9).index)).equalsIgnoreCase("YES")) {
                        trackSerial = "1";
                    } else {
                        trackSerial = "0";
                    }
                }

                String productDescription = "";
                if (!productColumns.get(10).index.equalsIgnoreCase("") &&
                        row.size() > Integer.parseInt(productColumns.get(10).index)) {
                    productDescription = row.get(Integer.parseInt(productColumns.get(10).index));
                }


                // A row counts as matching only when an item-code header was found, the row
                // reaches that column, and its code is already held by some stored product.
                if (hasItemCodeColumn && row.size() > itemCodeColumn && (itemCodeMap.containsValue(row.get(itemCodeColumn)))) {
                    // Uses the checkbox state copied in onPreExecute. Unticked, a matching row is
                    // inserted as a new product like any other row.
                    if (updateByItemCode) {
                        String updateID = "";
                        // Reverse lookup from code to product id. If two products share the code,
                        // which one is found depends on HashMap iteration order.
                        for (Map.Entry<String, String> entry : itemCodeMap.entrySet()) {
                            if (entry.getValue().equals(row.get(itemCodeColumn))) {
                                updateID = entry.getKey();
                                break;
                            }
                        }


                        // Passing updateID excludes the product being updated, so a product can
                        // keep its own code. A code held by another product is blanked before
                        // saving.
                        if (!itemCode.isEmpty()) {
                            boolean isDuplicate = localRepository.isItemCodeTaken(itemCode, miPrefs.getString(AppConstants.companyIdKey, ""), updateID);
                            if (isDuplicate) {
                                itemCode = ""; // Skip saving duplicate item_code

                            }
                        }

                        // Updates in place and does not add to owner, so updated products are left
                        // out of the activity count.
                        localRepository.updateProduct(updateID, 1, 1, Double.parseDouble(estimateStock), Double.parseDouble(sellPrice),
                                itemCode, description, productDescription, miPrefs.getString(AppConstants.companyIdKey, "1"), false,
                                0, category, buyPrice, workingQuantity, AppConstants.defaultValue, "", trackSerial, "0", "",
                                "", 0L, 0L);

                    } else {

                        // Without update-by-code, the duplicate check runs against every product,
                        // so a code already in use is cleared and the row still becomes a new
                        // product.
                        boolean isDuplicate = false;

                        if (!itemCode.isEmpty()) {
                            isDuplicate = localRepository.isItemCodeTaken(itemCode, miPrefs.getString(AppConstants.companyIdKey, ""), "");
                            if (isDuplicate) {
                                itemCode = ""; // Skip saving duplicate item_code
                            }
                        }

                        owner++;

                        // Kept in the outer variable so the item line below links to the product
                        // just inserted.
                        productId = "PROD-" + UUID.randomUUID().toString();

                        localRepository.insertProduct(productId, 1, 1, Double.parseDouble(estimateStock), Double.parseDouble(sellPrice),
                                itemCode, description, productDescription, miPrefs.getString("current_user_id", "0"), 0,
                                Calendar.getInstance().getTimeInMillis(), miPrefs.getString(AppConstants.companyIdKey, "1"),
                                false, category, buyPrice, workingQuantity, AppConstants.defaultValue, "", trackSerial,
                                unitStatus, "", productName, 0L, 0L);
                        AllFunction.logEvent(context, AnalyticsEvents.INSTANCE.productCreated());
                        String esnID = "EST-" + UUID.randomUUID().toString();
                        long currentTime = allFunction.getCurrentTime();


                        // Both totals are buy price times unit value. For example "12.5" and "4"
                        // give 50.0.
                        if (AllFunction.isNumeric(buyPrice) && AllFunction.isNumeric(unitValue)) {
                            estStock = Double.parseDouble(buyPrice) * Double.parseDouble(unitValue);
                            inStock = Double.parseDouble(buyPrice) * Double.parseDouble(unitValue);
                        } else {
                            Log.e("ImportPreviewFragment", "Invalid numeric values: buyPrice=" + buyPrice + ", stock=" + unitValue);
                        }


                        // Requests the next estimate number with argument "1" and stores it as the
                        // estimate's storeId.
                        String storeId = localRepository.nextEstimateNumber("1");

                        // Records opening stock as a "Received" estimate. The quantity is the unit
                        // value, or 0.0 when it is not numeric, and the totals come from the step
                        // above.
                        localRepository.saveStockEstimate(
                                esnID, 1, 1, 0, 1, "", String.valueOf(currentTime), AllFunction.isNumeric(unitValue) ? Double.parseDouble(unitValue) : 0.0, 0.0, 0.0, inStock, estStock, "P|N", "", "Received", "", productDescription, storeId, "",
                                "active", "0.0", "", AppConstants.defaultValue, miPrefs.getString("current_user_id", "0"), 0, Calendar.getInstance().getTimeInMillis(), false, 0.0, "",
                                "", 0L, 0L, 0.0, 0.0, 0.0, 0
                        );

                        String itemID = "ITEM-" + UUID.randomUUID().toString();

                        // The item line connects the estimate (esnID) to the product (productId)
                        // and repeats quantity, total and buy price as text.
                        localRepository.saveItemLine(itemID, 1, 1, 0, "0", esnID, "", productId,
                                "0.0", unitValue, estStock.toString(), buyPrice, productDescription.trim(), "",
                                description, miPrefs.getString("current_user_id", "0"), 0,
                                Calendar.getInstance().getTimeInMillis(), false, "", "", 0L, 0L, 0.0, "", "", 0.0);

                    }
                } else {
                    // Rows without a matching code follow the same insert path as the unticked
                    // branch above: clear a taken code, insert the product, then its estimate and
                    // item line.
                    boolean isDuplicate = false;

                    if (!itemCode.isEmpty()) {
                        isDuplicate = localRepository.isItemCodeTaken(itemCode, miPrefs.getString(AppConstants.companyIdKey, ""), "");
                        if (isDuplicate) {
                            itemCode = ""; // Skip saving duplicate item_code
                        }
                    }

                    owner++;

                    productId = "PROD-" + UUID.randomUUID().toString();

                    localRepository.insertProduct(productId, 1, 1, Double.parseDouble(estimateStock), Double.parseDouble(sellPrice),
                            itemCode, description, productDescription, miPrefs.getString("current_user_id", "0"), 0,
                            Calendar.getInstance().getTimeInMillis(), miPrefs.getString(AppConstants.companyIdKey, "1"),
                            false, category, buyPrice, workingQuantity, AppConstants.defaultValue, "", trackSerial,
                            unitStatus, "", productName, 0L, 0L);
                    AllFunction.logEvent(context, AnalyticsEvents.INSTANCE.productCreated());
                    String esnID = "EST-" + UUID.randomUUID().toString();
                    long currentTime = allFunction.getCurrentTime();

                    // Only multiply when both values are numeric
                    if (AllFunction.isNumeric(buyPrice) && AllFunction.isNumeric(unitValue)) {
                        estStock = Double.parseDouble(buyPrice) * Double.parseDouble(unitValue);
                        inStock = Double.parseDouble(buyPrice) * Double.parseDouble(unitValue);
                    } else {
                        Log.e("ImportPreviewFragment", "Invalid numeric values: buyPrice=" + buyPrice + ", stock=" + unitValue);
                    }

                    String storeId = localRepository.nextEstimateNumber("1");

                    localRepository.saveStockEstimate(
                            esnID, 1, 1, 0, 1, "", String.valueOf(currentTime), AllFunction.isNumeric(unitValue) ? Double.parseDouble(unitValue) : 0.0, 0.0, 0.0, inStock, estStock, "P|N", "", "Received", "", productDescription, storeId, "",
                            "active", "0.0", "", AppConstants.defaultValue, miPrefs.getString("current_user_id", "0"), 0, Calendar.getInstance().getTimeInMillis(), false, 0.0, "",
                            "", 0L, 0L, 0.0, 0.0, 0.0, 0
                    );
                    String itemID = "ITEM-" + UUID.randomUUID().toString();

                    localRepository.saveItemLine(itemID, 1, 1, 0, "0", esnID, "", productId,
                            "0.0", unitValue, estStock.toString(), buyPrice, productDescription.trim(), "",
                            description, miPrefs.getString("current_user_id", "0"), 0,
                            Calendar.getInstance().getTimeInMillis(), false, "", "", 0L, 0L, 0.0, "", "", 0.0);
                }
            }
        }
        // Counts inserted products only, since the update path does not add to owner.
        if (owner > 0) {
            String entityId = "ACT-" + UUID.randomUUID().toString();
            localRepository.insertActivity(
                    entityId,
                    miPrefs.getString(AppConstants.companyIdKey, "1"),
                    "",
                    AccessLevel.INSTANCE.productModule(),
                    AccessLevel.INSTANCE.importAction(),
                    String.valueOf(owner),
                    "",
                    "",
                    "",
                    "",
                    0,
                    0,
                    Calendar.getInstance().getTimeInMillis(),
                    0,
                    false,
                    0
            );
        }
        // Closing happens after every row has been handled, so one repository serves the whole
        // batch.
        localRepository.closeDatabase();
    }

    /**
     * Saves each checked row with a non-blank name as a task, reading seven fields from fixed
     * mapping positions, and then logs one import activity. Any exception is caught and ignored.
     */
    private void saveTaskRecords() {
        try {
            LocalRepository localRepository = new LocalRepository(context);
            localRepository.ensureInitialized();

            String timesheetModule = "";
            int owner = 0;
            // Fixed positions: 0 name, 1 description, 2 rate, 3 minutes, 4 create-product flag, 5
            // billable, 6 tag.
            ArrayList<ImportTaskColumn> taskColumns = exportLists.get(0).taskColumns;
            boolean[] checkedStates = importAdapter.checkedStates;
            for (int i = 0; i < allData.size(); i++) {
                if (checkedStates[i]) {
                    owner++;
                    ArrayList<String> row = allData.get(i);
                    String taskName = "";
                    if (!taskColumns.get(0).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(taskColumns.get(0).index)) {
                        taskName = row.get(Integer.parseInt(taskColumns.get(0).index));
                    } else {
                        taskName = "";
                    }

                    String description = (!taskColumns.get(1).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(taskColumns.get(1).index)) ?
                            row.get(Integer.parseInt(taskColumns.get(1).index)) : "";

                    // A mapped rate that is not a positive plain number becomes "0", for example
                    // "-5" or "abc". An unmapped rate stays "".
                    String rate = "";
                    if (!taskColumns.get(2).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(taskColumns.get(2).index)) {
                        rate = row.get(Integer.parseInt(taskColumns.get(2).index));
                        if (isNotPositiveNumber(rate)) {
                            rate = "0";
                        }
                    } else {
                        rate = "";
                    }
                    // Minutes follow the same rule as rate: "0" for an invalid mapped value, ""
                    // when unmapped.
                    String minutes = "";
                    if (!taskColumns.get(3).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(taskColumns.get(3).index)) {
                        minutes = row.get(Integer.parseInt(taskColumns.get(3).index));
                        if (isNotPositiveNumber(minutes)) {
                            minutes = "0";
                        }
                    } else {
                        minutes = "";
                    }

                    String createProduct = (!taskColumns.get(4).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(taskColumns.get(4).index)) ?
                            row.get(Integer.parseInt(taskColumns.get(4).index)) : "";

                    // Billable is "1" only for a cell equal to "YES", ignoring case, and "0"
                    // otherwise.
                    String billable = "0";
                    if (!taskColumns.get(5).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(taskColumns.get(5).index)) {
                        if (row.get(Integer.parseInt(taskColumns.get(5).index)).equalsIgnoreCase("YES")) {
                            billable = "1";
                        } else {
                            billable = "0";
                        }
                    }

                    String tag = (!taskColumns.get(6).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(taskColumns.get(6).index)) ?
                            row.get(Integer.parseInt(taskColumns.get(6).index)) : "";

                    // A blank or whitespace-only name skips the insert for that row.
                    if (taskName == null || taskName.trim().equalsIgnoreCase("")) {
                        continue;
                    }

                    // Each task gets a fresh "TASK-" id and is inserted with 1 for both status and
                    // deleted, and with an empty project link.
                    String entityId = "TASK-" + UUID.randomUUID().toString();
                    int status = 1;
                    int deleted = 1;
                    localRepository.insertTask(
                            entityId, status, deleted, timesheetModule, rate, minutes,
                            "NO", tag, taskName, miPrefs.getString("current_user_id", "0"), 0,
                            Calendar.getInstance().getTimeInMillis(), miPrefs.getString(AppConstants.companyIdKey, "1"),
                            false, createProduct, "", billable, "", description, 0L, 0L
                    );
                }
            }

            if (owner > 0) {
                // Create UUID for activity entity
                String entityId = "ACT-" + UUID.randomUUID().toString();

                // Insert into database
                String companyId = miPrefs.getString(AppConstants.companyIdKey, "1");
                // These locals name the positional arguments of insertActivity. The task module
                // and the import action pick the entry type, and the count travels as text.
                String user = "";
                int specialInfo = AccessLevel.INSTANCE.taskModule();
                int ownId = AccessLevel.INSTANCE.importAction();
                String doctype = String.valueOf(owner);
                String docs = "";
                String comment = "";
                String message = "";
                String preparingMessage = "";
                int isInvoice = 0;
                int altMedia = 0;
                long modifiedTime = Calendar.getInstance().getTimeInMillis();
                int readStatus = 0;
                boolean checkSpam = false;

                localRepository.insertActivity(
                        entityId,
                        companyId,
                        user,
                        specialInfo,
                        ownId,
                        doctype,
                        docs,
                        comment,
                        message,
                        preparingMessage,
                        isInvoice,
                        altMedia,
                        modifiedTime,
                        readStatus,
                        checkSpam,
                        0
                );
            }
            localRepository.closeDatabase();
        } catch (Exception e) {

        }
    }

    /**
     * True unless the text is digits with an optional decimal part and at least one non-zero
     * digit. "0" and "0.00" give true, "3" and "0.5" give false, and "-3", "1,000" and "" give
     * true. A null value makes Pattern.matcher throw.
     */
    private boolean isNotPositiveNumber(String value) {
        Pattern p = Pattern.compile("^(?=.*[1-9])\\d+(\\.\\d+)?$");
        return !p.matcher(value).matches();
    }

    /**
     * Builds {"outDate": ..., "inDate": ...} with both set to the current moment as "<date> at
     * <time>". The time keeps its AM/PM marker because the pattern's comma separates date from
     * time. A JSON failure returns "".
     */
    public String buildDateTimeJson() {
        String detailsString = "";
        try {
            long todaystartTime = Calendar.getInstance().getTimeInMillis();
            String newStart = AllFunction.formatDate(todaystartTime, "dd-MMM-yyyy,hh:mm:ss a");
            String date = "", time = "";
            date = newStart.split(",")[0];
            time = newStart.split(",")[1].trim();
            JSONObject mData = new JSONObject();
            mData.put("outDate", date + " at " + time);
            mData.put("inDate", date + " at " + time);
            detailsString = mData.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return detailsString;
    }

    /**
     * Saves each checked row as a time log. It resolves or creates the row's project by name,
     * creates a task when a task name is known, converts the duration to seconds, and logs one
     * import activity. Any exception is printed and stops the rows that remain.
     */
    private void saveTimeLogRecords() {
        try {
            ProjectTaskDetailStore projectDetailLoader = new ProjectTaskDetailStore();
            // The static suppressFilter flag is set only around loadProjects. It is reset only
            // when that call returns, so an exception inside it leaves the flag set.
            AppConstants.suppressFilter = true;
            ArrayList<ProjectRecord> projectList = projectDetailLoader.loadProjects(getActivity(), "ALL", "");
            AppConstants.suppressFilter = false;
            // Keeps one id per project name, the first seen, so reverse lookups by name give a
            // single id.
            HashMap<String, String> uniqueProjectMap = new HashMap<>();
            for (int i = 0; i < projectList.size(); i++) {
                if (!uniqueProjectMap.containsValue(projectList.get(i).getProjectName())) {
                    uniqueProjectMap.put(projectList.get(i).getPk(), projectList.get(i).getProjectName());
                }
            }
            LocalRepository localRepository = new LocalRepository(context);
            localRepository.ensureInitialized();

            // Fixed positions: 0 date, 1 project, 2 task, 3 duration, 4 notes. These differ from
            // the label-based positions buildPreviewList uses for the preview.
            ArrayList<ImportTimeLogColumn> timeLogColumns = exportLists.get(0).timeLogColumns;
            boolean[] checkedStates = importAdapter.checkedStates;
            // The task name carries over to following rows that lack the task column
            String taskName = "";
            int owner = 0;
            for (int i = 0; i < allData.size(); i++) {
                if (checkedStates[i]) {
                    owner++;
                    ArrayList<String> row = allData.get(i);
                    String startTime;
                    // The start time comes from the date cell parsed with selectedDateFormat, or
                    // is the current time when no date column is mapped or the row is short.
                    if (!timeLogColumns.get(0).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(timeLogColumns.get(0).index)) {
                        String dateString = row.get(Integer.parseInt(timeLogColumns.get(0).index));
                        long parsedTimestamp = AllFunction.parseDate(dateString, selectedDateFormat);
                        startTime = String.valueOf(parsedTimestamp);
                    } else {
                        startTime = String.valueOf(Calendar.getInstance().getTimeInMillis());
                    }
                    String projectId = "";
                    String taskId = "";
                    if (!timeLogColumns.get(1).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(timeLogColumns.get(1).index)) {
                        String project = row.get(Integer.parseInt(timeLogColumns.get(1).index));

                        // A known project name reuses its id, and only an exact, case-sensitive
                        // match counts.
                        if (uniqueProjectMap.containsValue(project)) {
                            for (HashMap.Entry<String, String> entry : uniqueProjectMap.entrySet()) {
                                if (entry.getValue().equals(project)) {
                                    projectId = entry.getKey();
                                    break;
                                }
                            }
                        } else if (!project.trim().equalsIgnoreCase("")) {
                            projectId = "PROJ-" + UUID.randomUUID().toString();
                            int status = 1;
                            int deleted = 1;
                            String companyId = (miPrefs.getString(AppConstants.companyIdKey, "1"));
                            String projectNumber = "1";
                            String clientRole = "";
                            String companyRole = "";
                            String projectUser = "";
                            String projectName = project;
                            String projectDate = "";
                            String details = "";
                            String ownerId = (miPrefs.getString("current_user_id", "0"));
                            int sync = 0;
                            long dateAdded = Calendar.getInstance().getTimeInMillis();
                            boolean drag = false;
                            long lastCompanyId = 0L;
                            long clientId = 0L;


                            // Insert project into database
                            localRepository.saveProjectRecord(
                                    projectId, status, deleted, companyId, projectNumber,
                                    clientRole, companyRole, projectUser, projectName,
                                    projectDate, details, ownerId, sync, dateAdded, drag, clientId, lastCompanyId
                            );
                            uniqueProjectMap.put(projectId, project);
                        }

                        // Only a row that reaches the task column replaces taskName. Shorter rows
                        // keep the name from an earlier row, as the comment above taskName says.
                        if (!timeLogColumns.get(2).index.equalsIgnoreCase("") &&
                                row.size() > Integer.parseInt(timeLogColumns.get(2).index)) {
                            taskName = row.get(Integer.parseInt(timeLogColumns.get(2).index));

                        }
                        // Every row in this branch gets a new task id. A task is inserted only
                        // when a non-blank name is known, and repeated names are not merged into
                        // one task.
                        taskId = "TASK-" + UUID.randomUUID().toString();
                        if (taskName != null && !taskName.trim().equalsIgnoreCase("")) {
                            localRepository.insertTask(
                                    taskId, 1, 1, projectId, "0", "0",
                                    "NO", "", taskName, miPrefs.getString("current_user_id", "0"), 0,
                                    Calendar.getInstance().getTimeInMillis(),
                                    miPrefs.getString(AppConstants.companyIdKey, "1"), false, "", "", "0", "", "",
                                    0L, 0L
                            );
                        }

                    } else if (!timeLogColumns.get(2).index.equalsIgnoreCase("") && row.size() > Integer.parseInt(timeLogColumns.get(2).index)) {
                        taskName = row.get(Integer.parseInt(timeLogColumns.get(2).index));
                        if (!taskName.trim().equalsIgnoreCase("")) {
                            taskId = "TASK-" + UUID.randomUUID().toString();
                            localRepository.insertTask(
                                    taskId, 1, 1, "", "0", "0",
                                    "NO", "", taskName, miPrefs.getString("current_user_id", "0"), 0,
                                    Calendar.getInstance().getTimeInMillis(),
                                    miPrefs.getString(AppConstants.companyIdKey, "1"), false, "", "", "0", "", "",
                                    0L, 0L
                            );
                        }
                    }
                    // Duration is text holding whole seconds. An unmapped column gives "0".
                    String duration = "";
                    if (!timeLogColumns.get(3).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(timeLogColumns.get(3).index)) {
                        duration = parseDurationSeconds(row.get(Integer.parseInt(timeLogColumns.get(3).index)));
                    } else {
                        duration = "0";
                    }

                    String notes = !timeLogColumns.get(4).index.equalsIgnoreCase("") &&
                            row.size() > Integer.parseInt(timeLogColumns.get(4).index) ?
                            row.get(Integer.parseInt(timeLogColumns.get(4).index)) : "";

                    String timeEntryId = "TIMELOG-" + UUID.randomUUID().toString();

                    String companyId = miPrefs.getString(AppConstants.companyIdKey, "1");
                    String createdTime = String.valueOf(Calendar.getInstance().getTimeInMillis());
                    // Turns seconds into milliseconds: "5400" gives 5,400,000. If
                    // parseDurationSeconds returned "", parseLong throws, and the outer catch ends
                    // the loop.
                    long endTime = Long.parseLong(duration) * 1000L;
                    // Every time log gets in and out stamps for the moment of import, not for the
                    // parsed start time.
                    String dateTime = buildDateTimeJson();
                    String userId = miPrefs.getString("current_user_id", "0");
                    long dateAdded = Calendar.getInstance().getTimeInMillis();

                    // Insert into database
                    localRepository.insertTimeLog(
                            timeEntryId,
                            1, 1, taskId, taskId, startTime, "",
                            "", notes, duration, 0, companyId, createdTime,
                            endTime, dateTime, "", userId, 0, dateAdded, false, projectId, 0L, 0L
                    );
                }
            }
            if (owner > 0) {
                String entityId = "ACT-" + UUID.randomUUID().toString();
                localRepository.insertActivity(
                        entityId,
                        miPrefs.getString(AppConstants.companyIdKey, "1"),
                        "",
                        AccessLevel.INSTANCE.timeLogModule(),
                        AccessLevel.INSTANCE.importAction(),
                        String.valueOf(owner),
                        "",
                        "",
                        "",
                        "",
                        0,
                        0,
                        Calendar.getInstance().getTimeInMillis(),
                        0,
                        false,
                        0
                );
            }
            localRepository.closeDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts "h", "h:m", "h:m:s", or dot-separated forms of these, to total seconds as text. For
     * example "2:15:10" gives 7200 + 900 + 10 = "8110".
     */
    private String parseDurationSeconds(String modifyHoursString) {
        String hours = "", minutes = "", seconds = "";
        String[] modifyhour = new String[]{modifyHoursString.trim()};
        String durationString = "";
        try {
            // Colons take priority over dots. "1.5" splits into hours 1 and minutes 5, giving
            // "3900", while "1:30.5" fails on the minute part and gives "".
            if (modifyHoursString.contains(":")) {
                modifyhour = (modifyHoursString.trim()).split(":");
            } else if (modifyHoursString.contains(".")) {
                modifyhour = (modifyHoursString.trim()).split("\\.");
            }
            // Blank parts become 0, so "2:" gives 7200. More than three parts leaves every part
            // blank, so "1:2:3:4" gives "0".
            if (modifyhour.length == 1) {
                hours = modifyhour[0];
                minutes = "";
                seconds = "";
            } else if (modifyhour.length == 2) {
                hours = modifyhour[0];
                minutes = modifyhour[1];
                seconds = "";
            } else if (modifyhour.length == 3) {
                hours = modifyhour[0];
                minutes = modifyhour[1];
                seconds = modifyhour[2];
            }
            if (hours.equalsIgnoreCase("")) {
                hours = "0";
            }
            if (minutes.equalsIgnoreCase("")) {
                minutes = "0";
            }
            if (seconds.equalsIgnoreCase("")) {
                seconds = "0";
            }
            // The sum is computed in int before being widened to long, and every part must parse
            // as an integer.
            long totalSeconds = (((Integer.parseInt(hours)) * 60 * 60) +
                    (Integer.parseInt(minutes) * 60) +
                    (Integer.parseInt(seconds))
            );
            durationString = String.valueOf(totalSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return durationString;
    }

    /**
     * Returns {"TaxDic":{"Product":"","Task":""}} as text for the person record, or "" if building
     * the JSON fails.
     */
    private String buildTaxJson() {
        try {
            JSONObject root = new JSONObject();
            JSONObject taxDic = new JSONObject();
            taxDic.put("Product", "");
            taxDic.put("Task", "");
            root.put("TaxDic", taxDic);
            return root.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Runs the save for the current record kind on a worker thread between a blocking progress
     * dialog and the success alert.
     */
    private class ImportTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Read here on the main thread, because saveProductRecords runs in the background and
            // must not touch the view. It relies on the static checkbox being set by setupViews.
            updateByItemCode = itemCodeCheckBox.isChecked();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(miPrefs.getString("PleaseWaitMsg", "Please Wait..."));
            progressDialog.setIndeterminate(false);
            // setCancelable(false) stops the back button from dismissing the dialog while rows are
            // being written.
            progressDialog.setCancelable(false);
            progressDialog.show();
            AllFunction.styleProgressDialog(context, progressDialog);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Customers and vendors share savePartyRecords, which picks the party type from
            // selectionType itself. Values outside 0 to 4 save nothing.
            switch (selectionType) {
                case 0:
                    savePartyRecords();
                    break;
                case 1:
                    savePartyRecords();
                    break;
                case 2:
                    saveTaskRecords();
                    break;
                case 3:
                    saveProductRecords();
                    break;
                case 4:
                    saveTimeLogRecords();
                    break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Sends the analytics event for the imported kind. This happens whether or not the
            // save hit an exception.
            if (selectionType == 0) {
                AllFunction.logEvent(context, AnalyticsEvents.INSTANCE.customersImported());
            } else if (selectionType == 1) {
                AllFunction.logEvent(context, AnalyticsEvents.INSTANCE.vendorsImported());
            } else if (selectionType == 2) {
                AllFunction.logEvent(context, AnalyticsEvents.INSTANCE.tasksImported());
            } else if (selectionType == 3) {
                AllFunction.logEvent(context, AnalyticsEvents.INSTANCE.productsImported());
            } else if (selectionType == 4) {
                AllFunction.logEvent(context, AnalyticsEvents.INSTANCE.timeLogsImported());
            }

            // The dialog is dismissed only while its activity is present and not finishing.
            if (progressDialog != null && progressDialog.isShowing()) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            // If the fragment is detached, there is nothing to refresh and no dialog can be shown.
            if (getActivity() == null) {
                return;
            }
            // Refreshes the activity's data before the success alert. Pressing OK on that alert
            // finishes the activity.
            AllFunction.refreshAfterImport(getActivity());
            showImportSuccess();
        }
    }
}
