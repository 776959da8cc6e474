/*
 * Drives one screen for a task or service record, which can be shown read-only, edited, created or
 * saved as a copy. The record can be linked to a project and to a set of taxes. onViewCreated
 * reads the arguments and bindViews wires the views. A new record then goes through
 * fillFromProductData (editMode 0), and an existing one through updateEditButtons (editMode 1),
 * which loads it from the database and locks the inputs. The done button then creates the record
 * through readFormFields and validateAndSave, switches to editing through enterEditMode, or saves
 * edits through readFormFields and confirmUpdateTask. The tax and project popups write into shared
 * fields (selectedTaxes, taxPks, projectPk, isTaxInclusive), which the save paths read back. Each
 * save returns a result either to the hosting TaskDetailActivity or to the target fragment.
 */
package app.projectdetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.Activity.TabletActivity;
import com.evdedor.Fragments.QrScannerFragment;
import com.evdedor.Invoice.RecurringInvoiceGenerator;
import com.evdedor.Models.TaskProductData;
import com.evdedor.ProjectTask.TaskDetailActivity;
import com.evdedor.Settings.PDFSettingActivity;
import com.evdedor.Utility.CustomAutoCompleteText;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.ProjectDetail;
import com.evdedor.classes.ProjectTaskDetailStore;
import com.evdedor.classes.TaskDetailStore;
import com.evdedor.classes.ProjectRecord;
import com.evdedor.classes.TaxDetailStore;
import com.evdedor.classes.TaxRecord;
import com.evdedor.miandroid.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import app.ads.AdManager;
import app.analytics.Analytics;
import constants.AppConstants;
import app.db.AccessConstants;
import app.db.LocalRepository;
import app.db.SyncDataService;
import app.activityresult.ActivityResultCallback;
import helpers.ActivityResultHelper;
import adapters2.ContactTypeAdapter;
import adapters2.TaxSelectionAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back, done, duplicate and settings icons, dispatching on
 * view id, and as the checked listener for the taxable switch. Every visible string is read from
 * the inherited preferences by key, with the English text as the fallback.
 */
public class EditTaskFragment extends QrScannerFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    View projectDividerLine, projectDividerView;
    Locale locale;
    private final int requestCode = 104;
    View rootView;
    private TextInputLayout nameLayout, priceLayout, unitLayout, defaultQuantityLayout, taxableInputLayout, sacNameLayout;
    private CustomAutoCompleteText unitInput;
    private TextInputEditText nameInput;
    private TextInputEditText hourInput;
    private TextInputEditText rateInput;
    private TextInputEditText sacInput;
    /**
     * Row index in the project popup. Row 0 is always the no-project entry, so row n maps to
     * projectList.get(n - 1); row 3, for example, is the third project at list index 2.
     */
    int selectedProjectIndex = 0;
    private MaterialAutoCompleteTextView taxableDropdown;
    private EditText notesInput;
    private ImageView duplicateView, settingView, doneEditView, backView;
    LinearLayout taxableLayout;
    RelativeLayout projectSelectionLayout, projectLayout;
    private TextView projectHeaderText, itemNameText, projectLabel, detailsLabel, pricingTaxLabel, descriptionLabel;
    SwitchCompat taxableSwitch;
    TaskDetailStore taskDataSource;
    TaxDetailStore taxDataSource;
    ProjectTaskDetailStore projectRepository;
    ArrayList<ProjectRecord> projectList;
    ArrayList<TaxRecord> taxList, selectedTaxList;
    CompanyDetailLoader taskItemLoader;
    ArrayList<ProjectDetail> taskDataList;
    ArrayList<CompanyProfile> taskItemList;

    ArrayAdapter<String> projectAdapter;
    /**
     * Encoded copies of the form values, produced by AllFunction.encodeText. These are the values
     * the insert and update calls write, and populateFields refills them from the stored task.
     */
    String projectName = "", taskName = "", rateValue = "", hourValue = "", notesValue = "",
            unitValue = "", sacValue = "";
    /**
     * Raw text read from the inputs by readFormFields. Rate and quantity are first parsed with the
     * screen locale and then turned back into strings.
     */
    public String taskNameInput = "", rateInputText = "", hourInputText = "", notesInputText = "",
            unitInputText = "", sacInputText = "";
    private AdManager progressHelper;
    /**
     * taxableFlag is "1" or "0" from the taxable switch. taxPks is the comma-joined list of
     * selected tax keys, and taxPkList keeps the list as populateFields last built it, so
     * confirmUpdateTask can pass both the earlier and the current taxes to the recurring update.
     * The currency, country and language parts come from AllFunction.getLocaleInfo in bindViews.
     */
    String currencyCode = "", itemLine = "", taskPk = "", comingFrom = "", taxableFlag = "1", projectPk = "",
            taxPkList = "", taxPks = "", currencySymbol = "",
            countryCode = "", languageCode = "";
    /**
     * Set by the taxable dropdown's click just before the tax popup opens. applyTaxSelection
     * commits the popup's choices only while this is "TAXABLE" and taxSelectionPending is true.
     */
    String pendingAction = "";
    /**
     * Each entry holds the keys NAME and PK of one chosen tax. It is replaced wholesale by
     * loadProjectData, by loadTaxData(false) and by fillFromProductData, so whichever of these
     * runs last decides the selection.
     */
    ArrayList<HashMap<String, String>> selectedTaxes = new ArrayList<>();
    Boolean taxSelectionPending = false;
    String[] localeParts = new String[0];
    String logTag = "EditTaskActivity";
    private boolean isTaxInclusive = false;
    ArrayList<String> projectNames = new ArrayList<>();
    /**
     * Time of the last tax popup opening, from SystemClock.elapsedRealtime, used to ignore taps
     * that arrive less than 1500 ms apart.
     */
    long lastPopupTime = 0;
    /**
     * Starts as the app's default currency. loadProjectData replaces it with the company's
     * currency symbol and populateFields with the first entry of getCurrencyInfo. showTaxPopup
     * passes it when it formats tax amounts for measuring.
     */
    String decimalFormat = AppConstants.defaultCurrency;
    private boolean isFromNewEdit = false;
    private String taskPosition = "";
    public boolean isNewTask = false;
    /**
     * Decides what the done button does: 0 saves a new record, 1 switches the read-only view into
     * editing, and 2 saves the edits to the existing record. onCheckedChanged also reads it.
     */
    private int editMode = 0;
    /**
     * Optional prefill for a new record, read from the TASK_PRODUCT_DATA argument.
     * fillFromProductData uses it only when isFromNewEdit is also set.
     */
    private TaskProductData taskProductData = null;

    /**
     * Loaded by loadShowSacSetting. It decides whether the SAC input section starts visible;
     * populateFields also opens the section whenever a stored SAC value exists.
     */
    private boolean showSac = false;
    private LinearLayout sacLayout;
    private View sacDivider;
    private View qtyDivider;

    /**
     * Flips the inclusive-tax checkbox so a tap anywhere on its row acts like a tap on the box
     * itself.
     */
    private static void toggleCheckBox(CheckBox box, View v) {
        box.setChecked(!box.isChecked());
    }

    /**
     * Runs as the tax popup's dismiss listener. The pending flag is cleared before anything else,
     * so a dismiss without a preceding dropdown click changes nothing. The adapter's choices then
     * rebuild the dropdown text and taxPks together: choosing taxes named A (key 7) and B (key 9)
     * shows "A, B" and sets taxPks to "7,9".
     */
    private void applyTaxSelection(TaxSelectionAdapter adapter, CheckBox checkBox) {
        if (!taxSelectionPending) {
            return;
        }
        taxSelectionPending = false;
        if (!pendingAction.equals("TAXABLE")) {
            return;
        }

        // Takes a new list object so that later edits to the adapter's list do not alter the list
        // the save paths read.
        selectedTaxes = new ArrayList<>(adapter.selectedTaxes);
        if (selectedTaxes.size() > 0) {
            String taxNames = "";
            for (int i = 0; i < selectedTaxes.size(); i++) {
                if (i == 0) {
                    taxNames = selectedTaxes.get(i).get("NAME");
                    taxPks = selectedTaxes.get(i).get("PK");
                } else {
                    taxNames += ", " + (selectedTaxes.get(i).get("NAME"));
                    taxPks += "," + (selectedTaxes.get(i).get("PK"));
                }
            }
            taxableDropdown.setTextColor(getResources().getColor(R.color.black));
            taxableDropdown.setText(taxNames);
        } else {
            taxPks = "";
            taxableDropdown.setTextColor(getResources().getColor(R.color.black));
            taxableDropdown.setText("");
        }
        // The inclusive checkbox is read only here. Its state is kept even when no tax is
        // selected, and buildTaxJson later turns it into tax type 2, or 1 when exclusive.
        isTaxInclusive = checkBox.isChecked();
    }

    /**
     * A threshold of 0 lets the full unit list show even when the field is empty. The focus and
     * touch listeners in bindViews open it on demand.
     */
    private void setupUnitDropdown() {
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(
                getContext(),
                R.layout.select_auto_unit_type,
                getResources().getStringArray(R.array.UnitTypeList)
        );
        unitInput.setThreshold(0);
        unitInput.setAdapter(unitAdapter);
    }

    /**
     * The SAC section and the quantity divider never show together: when SAC is visible its own
     * divider takes the place of the quantity divider.
     */
    private void setSacSectionVisible(boolean visible) {
        sacLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        sacDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        qtyDivider.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens a focusable drop-down list of projectNames under the project header. The popup is as
     * wide as the widest row and wraps its height for up to five rows. With six or more rows it
     * uses a fixed 280 or 680 pixels, the smaller value when getCameraActive reports true.
     */
    private void showProjectPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.stock_vendor_list_popup, null);
        ListView popupList = popupView.findViewById(R.id.vendorList);
        ContactTypeAdapter adapter = new ContactTypeAdapter(requireActivity(), projectNames, -1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupList.setForceDarkAllowed(false);
        }
        popupList.setAdapter(adapter);

        // Each row view is built and measured with UNSPECIFIED specs, so its measured width is its
        // natural width. The largest of these becomes both the popup width and the width the
        // adapter gives every row.
        Adapter listAdapter = popupList.getAdapter();
        int maxWidth = 0;
        for (int i = 0; i < projectNames.size(); i++) {
            View view = listAdapter.getView(i, null, popupList);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (view.getMeasuredWidth() > maxWidth) {
                maxWidth = view.getMeasuredWidth();
            }
        }

        int height = projectNames.size() < 6 ? WindowManager.LayoutParams.WRAP_CONTENT :
                getCameraActive() ? 280 : 680;
        adapter.setItemWidth(maxWidth);

        // The last argument makes the popup focusable, so a touch outside it or the back key
        // dismisses it.
        PopupWindow popup = new PopupWindow(popupView, maxWidth, height, true);
        popup.setElevation(15f);
        PopupWindowCompat.setOverlapAnchor(popup, true);

        if (AllFunction.isTablet(requireActivity())) {
            // Tablets and phones differ only in the vertical offset, 50 versus 60 pixels.
            PopupWindowCompat.showAsDropDown(popup, projectHeaderText, 0, 50, Gravity.CENTER);
        } else {
            PopupWindowCompat.showAsDropDown(popup, projectHeaderText, 0, 60, Gravity.CENTER);
        }

        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                String value;
                // Row 0, or a list that was never loaded, clears the link and shows the no-project
                // label. Any other row stores the key and name of projectList.get(position - 1),
                // which createTask and addTaskToDatabase later save.
                if (position > 0 && projectList != null) {
                    selectedProjectIndex = position;
                    projectPk = projectList.get(position - 1).getPk();
                    value = projectList.get(position - 1).getProjectName();
                } else {
                    selectedProjectIndex = 0;
                    value = preferences.getString("NoProjectKey", "No Project");
                    projectPk = "";
                }
                projectHeaderText.setText(value);
                projectName = value;
            }
        });
    }

    /**
     * Saves edits to an existing record after checking that it has a name. If the task has
     * recurring dates, a dialog first asks whether to push the new values into future recurring
     * invoices, with that option ticked by default. Yes runs the recurring update (when ticked)
     * and then addTaskToDatabase. No only closes the dialog and saves nothing. The repository is
     * closed on both branches before any dialog or save.
     */
    private void confirmUpdateTask() {
        // The alert fires whenever the name is empty, whether or not a project is chosen.
        if (taskName.equals("")) {
            allFunction.showAlertDialog(requireActivity(), preferences.getString("AlertKey", "Alert"), comingFrom.equals("servicesList") ? preferences.getString("ServiceNameRequiredKey", "Service Name is Required.") : preferences.getString("nameRequiredKey", "Name is required."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }, null, null, false);
        } else {
            // The repository is opened only to ask whether this task has recurring dates; the save
            // itself opens its own connection later in addTaskToDatabase.
            LocalRepository repo = new LocalRepository(requireActivity());
            repo.open();

            if (!repo.getRecurringDates(taskPk, false).isEmpty()) {
                repo.close();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.filter_tax_menu, null);
                alertDialog.setCancelable(false);

                CheckBox checkBox = dialogView.findViewById(R.id.checkBox);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setText(preferences.getString("UpdateRecurringTaskAlert", "Update revised task info to all future recurring Invoices."));
                checkBox.setChecked(true);
                alertDialog.setTitle(preferences.getString("AlertKey", "Alert"));
                alertDialog.setMessage(preferences.getString("UpdateTaskKey", "Are you sure you want to update this task?"));
                alertDialog.setPositiveButton(preferences.getString("YesKey", "Yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (checkBox.isChecked()) {
                            // Receives the rate parsed with the screen locale, the tax keys from
                            // the last populateFields, the current keys (or "" when the switch is
                            // off) and tax type 2 for inclusive, otherwise 1. The instance is not
                            // stored, and it is built before the task row is updated.
                            new RecurringInvoiceGenerator(requireActivity(), taskPk, AllFunction.parseNumber(locale, rateValue), taxPkList, taxableSwitch.isChecked() ? taxPks : "", locale, false, isTaxInclusive ? 2 : 1);
                        }
                        addTaskToDatabase();
                    }
                });
                alertDialog.setNegativeButton(preferences.getString("NoKey", "No"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.setView(dialogView);
                AlertDialog dialog = alertDialog.create();
                dialog.show();
                // AlertDialog creates its buttons only when the dialog is shown, so the all-caps
                // styling has to be turned off after show.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
            } else {
                repo.close();
                addTaskToDatabase();
            }
        }
    }

    /**
     * Plain one-button alert used by every done-button path when the user's access level is none
     * or restricted.
     */
    private void showNoAccessDialog() {
        allFunction.showAlertDialog(
                requireActivity(),
                preferences.getString("AlertKey", "Alert"),
                preferences.getString("NoAccessKey", "You have no access."),
                preferences.getString("OkeyKey", "OK"),
                "no",
                false,
                false,
                "no",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                },
                null,
                null,
                false
        );
    }

    /**
     * Reloads the company details, every tax and every project, and rebuilds projectNames with the
     * no-project label first. The header shows the project whose key matches projectPk. It also
     * resets selectedTaxes to the company's default taxes, which the company details store as
     * JSON, and marks those rows selected in taxList so showTaxPopup opens with them ticked.
     */
    public void loadProjectData() {
        taskItemList = new ArrayList<>();
        projectList = new ArrayList<>();
        selectedTaxes = new ArrayList<>();
        taskItemLoader = new CompanyDetailLoader();
        projectRepository = new ProjectTaskDetailStore();
        HashMap<String, String> taxEntry;
        taskItemList = taskItemLoader.getCompanyDetails(requireActivity(), preferences.getString(AppConstants.companyIdKey, "1"), "ONE");
        taxDataSource = new TaxDetailStore();
        taxList = new ArrayList<>();
        taxList = taxDataSource.loadTaxes(requireActivity(), "ALL", "", "");
        // A global flag held while the project list loads.
        AppConstants.isLoadingProjects = true;
        projectList = projectRepository.loadProjects(requireActivity(), "ALL", "");
        AppConstants.isLoadingProjects = false;
        int projectItemSelectedIndex = 0;
        boolean isAssigned = false;

        // Cleared before refilling so that repeated calls do not add the rows again; the
        // no-project label must stay at index 0 for selectedProjectIndex to map correctly.
        projectNames.clear();
        projectNames.add(preferences.getString("NoProjectKey", "No Project"));
        for (int i = 0; i < projectList.size(); i++) {
            if (projectList.get(i).getPk().equalsIgnoreCase(projectPk)) {
                isAssigned = true;
                projectItemSelectedIndex = i;
            }
            projectNames.add(projectList.get(i).getProjectName());
        }

        projectAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.textview_without_layout, projectNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (AllFunction.isDarkTheme(requireActivity())) {
                    ((TextView) view).setTextColor(Color.WHITE);
                }
                return view;
            }
        };
        // Adds one because of the leading no-project row, so project i of projectList is popup row
        // i + 1.
        selectedProjectIndex = projectItemSelectedIndex + 1;
        if (isAssigned && projectList.size() > 0) {
            projectName = projectList.get(projectItemSelectedIndex).getProjectName();
            projectHeaderText.setText(projectList.get(projectItemSelectedIndex).getProjectName());
        } else {
            projectName = preferences.getString("NoProjectKey", "No Project");
            projectHeaderText.setText(preferences.getString("NoProjectKey", "No Project"));
        }
        if (taskItemList.size() > 0) {
            decimalFormat = taskItemList.get(0).getCurrencySymbol();
            if (taskItemList.get(0).getTaskTaxValue() != null &&
                    !taskItemList.get(0).getTaskTaxValue().equalsIgnoreCase("")) {
                try {
                    // The JSON names each default tax under the keys Tax1, Tax2, and so on up to
                    // its entry count, and each name is matched against taxList by exact,
                    // case-sensitive equality. For {"Tax1":"A","Tax2":"B"}, two entries are added
                    // if both names exist. A missing key throws a JSONException, which stops the
                    // loop, and the taxes found so far stay selected.
                    JSONObject taxJson = new JSONObject(taskItemList.get(0).getTaskTaxValue());
                    taxEntry = null;
                    // At most one entry is added per key. taxEntry is reset for each key, so
                    // a key with no name match adds nothing.
                    for (int i = 0; i < taxJson.length(); i++) {
                        taxEntry = null;
                        if (taxList.size() > 0) {
                            for (int j = 0; j < taxList.size(); j++) {
                                if (taxList.get(j).getName().equals(taxJson.getString("Tax" + (i + 1)))) {
                                    taxList.get(j).setSelected(true);
                                    taxEntry = new HashMap<>();
                                    taxEntry.put("NAME", taxList.get(j).getName());
                                    taxEntry.put("PK", taxList.get(j).getPrimaryKey());
                                }
                            }
                        }
                        if (taxEntry != null) {
                            selectedTaxes.add(taxEntry);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Entry point for a new record. The name must not be empty, and the record is created only
     * when checkLimit allows another task and the owner plan is not 0; otherwise the inherited
     * upgrade alert is shown. Any exception, including one thrown inside createTask, is caught and
     * only logged.
     */
    public void validateAndSave(final Activity activity) {
        try {
            if (taskName.equals("")) {
                allFunction.showAlertDialog(
                        activity,
                        preferences.getString("AlertKey", "Alert"),
                        preferences.getString("nameRequiredKey", "Name is required."),
                        preferences.getString("OkeyKey", "OK"),
                        "no",
                        false,
                        false,
                        "no",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        },
                        null,
                        null,
                        false
                );
            } else if (AllFunction.checkLimit(requireActivity(), 0, 0, "task_limit") && AppConstants.userAccess.getOwnerPlan() != 0) {
                createTask(activity);
            } else {
                showUpgradeAlert();
            }
        } catch (Exception e) {
            Log.e(logTag, "addTaskToDB()->" + e.toString());
        }
    }

    /**
     * Inserts a new task row plus a create entry in the activity log. It then switches the screen
     * into read-only view of the new row and hands the result back. A null projectPk is turned
     * into "" first, so the equals checks that follow cannot fail on null.
     */
    private void createTask(Activity activity) {
        if (projectPk == null || projectPk.equalsIgnoreCase("")) {
            projectPk = "";
        }
        if (taxableSwitch.isChecked()) {
            taxableFlag = "1";
        } else {
            taxableFlag = "0";
        }
        LocalRepository repo = new LocalRepository(activity);
        repo.open();
        // Fresh random keys each time, so saving through the duplicate button adds a separate
        // record instead of overwriting the one being shown.
        String taskId = "TASK-" + UUID.randomUUID().toString();
        String activityId = "ACT-" + UUID.randomUUID().toString();
        // The tax JSON is built from the same taxPks string passed as two separate arguments, and
        // the tax type is 2 when inclusive, otherwise 1, in both type positions.
        String taxData = allFunction.buildTaxJson(taxPks, "", taxPks, isTaxInclusive ? 2 : 1, new ArrayList<>(), isTaxInclusive ? 2 : 1);
        // An empty name also counts as no project. In that case the key is cleared, a flag value
        // of 0 is stored, and the activity entry carries no project name or key.
        if (projectPk.equals("") || projectName.equals("")) {
            projectPk = "";
            AllFunction.logEvent(activity, Analytics.eventNames.getCreateTaskEvent());
            repo.insertTask(
                    taskId,
                    1,
                    1,
                    projectPk,
                    hourValue,
                    rateValue,
                    "NO",
                    notesValue,
                    taskName,
                    preferences.getString("current_user_id", "0"),
                    0,
                    Calendar.getInstance().getTimeInMillis(),
                    preferences.getString(AppConstants.companyIdKey, "1"),
                    false,
                    unitValue,
                    taxPks,
                    taxableFlag,
                    taxData,
                    sacValue,
                    0L,
                    0L
            );
            // The new key must be in place before updateEditButtons runs, because loadTaskFromDb
            // reloads the row by taskPk and later edits update this same row.
            taskPk = taskId;
            repo.insertActivity(
                    activityId,
                    preferences.getString(AppConstants.companyIdKey, "1"),
                    taskId,
                    AccessConstants.accessLevel.getTaskModule(),
                    AccessConstants.accessLevel.getCreateAction(),
                    taskName,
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
        } else {
            // This path reads projectList at selectedProjectIndex - 1, so the index must be at
            // least 1. The project's isDeleted must also parse as an int, or a NumberFormatException
            // escapes to validateAndSave's catch.
            repo.insertTask(
                    taskId,
                    1,
                    1,
                    projectPk,
                    hourValue,
                    rateValue,
                    "NO",
                    notesValue,
                    taskName,
                    preferences.getString("current_user_id", "0"),
                    Integer.parseInt(projectList.get(selectedProjectIndex - 1).isDeleted()),
                    Calendar.getInstance().getTimeInMillis(),
                    preferences.getString(AppConstants.companyIdKey, "1"),
                    false,
                    unitValue,
                    taxPks,
                    taxableFlag,
                    taxData,
                    sacValue,
                    0L,
                    0L
            );
            taskPk = taskId;
            repo.insertActivity(
                    activityId,
                    preferences.getString(AppConstants.companyIdKey, "1"),
                    taskId,
                    AccessConstants.accessLevel.getTaskModule(),
                    AccessConstants.accessLevel.getCreateAction(),
                    taskName,
                    "",
                    projectName,
                    projectPk,
                    "",
                    0,
                    0,
                    Calendar.getInstance().getTimeInMillis(),
                    0,
                    false,
                    0
            );
        }
        repo.close();

        // updateEditButtons fills the encoded fields from the new row, and resetFormFields then
        // clears them. The inputs still show the values, and readFormFields refills the fields
        // before any later save.
        updateEditButtons(isFromNewEdit);
        AllFunction.refreshData(requireActivity());
        AllFunction.trackEvent("Task", "Create", "");
        resetFormFields();
        // Inside TaskDetailActivity the result is set and the activity finishes; in the new-edit
        // flow the result also carries the new key, the flag and the list position. In any other
        // host the target fragment's onActivityResult is called directly with result code 1.
        Intent data = new Intent();
        if (requireActivity() instanceof TaskDetailActivity) {
            if (isFromNewEdit) {
                data.putExtra("taskPk", taskId);
                data.putExtra("IS_FROM_NEW_EDIT", isFromNewEdit);
                data.putExtra("TASK_POSITION", taskPosition);
                requireActivity().setResult(Activity.RESULT_OK, data);
            } else {
                requireActivity().setResult(Activity.RESULT_OK, data);
            }
            requireActivity().finish();
        } else {
            getTargetFragment().onActivityResult(getTargetRequestCode(), 1, data);
        }
    }

    /**
     * Writes the edited values over the existing row identified by taskPk and logs an update
     * activity with the current project key. It then returns to read-only view and reports back
     * the same way createTask does. taskDataList must hold the loaded row, and the value read from
     * its notes field must parse as an integer; otherwise the catch logs the exception and nothing
     * after that point runs.
     */
    public void addTaskToDatabase() {
        try {
            if (projectPk == null || projectPk.equalsIgnoreCase("")) {
                projectPk = "";
            }
            if (taxableSwitch.isChecked()) {
                taxableFlag = "1";
            } else {
                taxableFlag = "0";
            }
            LocalRepository repo = new LocalRepository(requireActivity());
            repo.open();
            // Tax JSON is built the same way as in createTask, so inclusive taxes are stored with
            // type 2 and exclusive ones with type 1.
            String taxData = allFunction.buildTaxJson(taxPks, "", taxPks, isTaxInclusive ? 2 : 1, new ArrayList<>(), isTaxInclusive ? 2 : 1);
            if (!taskName.isEmpty()) {
                repo.updateTask(
                        taskPk,
                        1,
                        1,
                        projectPk,
                        hourValue,
                        rateValue,
                        "NO",
                        notesValue,
                        taskName,
                        preferences.getString(AppConstants.companyIdKey, "1"),
                        false,
                        Integer.parseInt(taskDataList.get(0).notes),
                        unitValue,
                        taxPks,
                        taxableFlag,
                        taxData,
                        sacValue,
                        0L,
                        0L
                );
            }
            // The update activity entry is written after the row update, with a fresh ACT- key,
            // and carries the project key but no project name.
            String activityId = "ACT-" + UUID.randomUUID().toString();
            repo.insertActivity(
                    activityId,
                    preferences.getString(AppConstants.companyIdKey, "1"),
                    taskPk,
                    AccessConstants.accessLevel.getTaskModule(),
                    AccessConstants.accessLevel.getUpdateAction(),
                    taskName,
                    "",
                    "",
                    projectPk,
                    "",
                    0,
                    0,
                    Calendar.getInstance().getTimeInMillis(),
                    0,
                    false,
                    0
            );
            repo.close();

            updateEditButtons(isFromNewEdit);
            AllFunction.refreshData(requireActivity());
            resetFormFields();
            Intent data = new Intent();

            // Unlike createTask, which forwards isFromNewEdit, this path always sends
            // IS_FROM_NEW_EDIT as false together with the existing key. A plain edit sets
            // RESULT_OK with no data.
            if (requireActivity() instanceof TaskDetailActivity) {
                if (isFromNewEdit) {
                    data.putExtra("taskPk", taskPk);
                    data.putExtra("IS_FROM_NEW_EDIT", false);
                    data.putExtra("TASK_POSITION", taskPosition);
                    requireActivity().setResult(Activity.RESULT_OK, data);
                } else {
                    requireActivity().setResult(Activity.RESULT_OK);
                }
                requireActivity().finish();
            } else {
                getTargetFragment().onActivityResult(getTargetRequestCode(), 1, data);
            }
        } catch (Exception e) {
            Log.e(logTag, "addTaskToDB()->" + e.toString());
        }
    }

    /**
     * Clears both the raw and the encoded copies of every form value. View text, the tax
     * selection, the project and the mode are left as they are.
     */
    public void resetFormFields() {
        taskNameInput = "";
        taskName = "";
        rateInputText = "";
        rateValue = "";
        hourInputText = "";
        hourValue = "";
        notesInputText = "";
        notesValue = "";
        unitInputText = "";
        unitValue = "";
        sacInputText = "";
        sacValue = "";
    }

    /**
     * Puts the screen into read-only view (editMode 1). The duplicate and edit icons show only for
     * full or edit access to services or to project tasks, depending on comingFrom, and the icon
     * colours follow the device type and theme. It then reloads the task, its taxes and the
     * projects, picks the header project, sets the switch, fills the inputs and disables them.
     */
    private void updateEditButtons(boolean isNewEdit) {
        if (comingFrom.equals("servicesList")) {
            if (AppConstants.userAccess.getService() == AccessConstants.accessLevel.getFullAccess() || AppConstants.userAccess.getService() == AccessConstants.accessLevel.getEditAccess()) {
                doneEditView.setVisibility(View.VISIBLE);
                duplicateView.setVisibility(View.VISIBLE);
            } else {
                doneEditView.setVisibility(View.GONE);
                duplicateView.setVisibility(View.GONE);
            }
        } else {
            if (AppConstants.userAccess.getProject_task() == AccessConstants.accessLevel.getFullAccess() || AppConstants.userAccess.getProject_task() == AccessConstants.accessLevel.getEditAccess()) {
                doneEditView.setVisibility(View.VISIBLE);
                duplicateView.setVisibility(View.VISIBLE);
            } else {
                doneEditView.setVisibility(View.GONE);
                duplicateView.setVisibility(View.GONE);
            }
        }
        editMode = 1;

        if (AllFunction.isTablet(requireActivity())) {
            backView.setVisibility(View.VISIBLE);
            doneEditView.setContentDescription(preferences.getString("EditKey", "Edit"));
            doneEditView.setImageResource(R.drawable.ic_edit_fill_white);
            if (getAppType() == 2) {
                duplicateView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white));
                settingView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white));
            }
        } else {
            if (requireActivity() instanceof TaskDetailActivity) {
                backView.setVisibility(View.VISIBLE);
            } else {
                backView.setVisibility(View.GONE);
            }
            doneEditView.setContentDescription(preferences.getString("EditKey", "Edit"));
            doneEditView.setImageResource(R.drawable.ic_edit_fill_white);
            backView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white));

            String themeSelectedColor = preferences.getString("themeSelectedColor", "");
            if (themeSelectedColor.equals(AllFunction.lightThemeColor)) {
                backView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
                duplicateView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
                settingView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
            }
        }

        // Order matters: loadTaxData(false) reads the tax data from taskDataList, so the task must
        // be loaded first.
        loadTaskFromDb(requireActivity());
        loadTaxData(false);
        projectList = new ArrayList<>();
        projectRepository = new ProjectTaskDetailStore();
        AppConstants.isLoadingProjects = true;
        projectList = projectRepository.loadProjects(requireActivity(), "ALL", "");
        AppConstants.isLoadingProjects = false;
        int projectItemSelectedIndex = 0;
        boolean isAssigned = false;

        // In read-only mode the project row is disabled, and both enterEditMode and
        // fillFromProductData call loadProjectData, which clears and rebuilds this list before the
        // popup can be opened.
        projectNames.add(preferences.getString("NoProjectKey", "No Project"));
        if (projectList.size() > 0) {
            for (int i = 0; i < projectList.size(); i++) {

                // With a project key already known, the match is made against the project stored
                // on the task row rather than against projectPk itself; the matched row index
                // decides the header text.
                if ((projectPk != null && !projectPk.equalsIgnoreCase("") && !taskDataList.isEmpty() && projectList.get(i).getPk().equalsIgnoreCase(taskDataList.get(0).projectId))) {
                    isAssigned = true;
                    projectItemSelectedIndex = i;
                } else if ((isNewEdit || projectPk == null || projectPk.isEmpty()) && projectList != null && projectList.size() > 0 && taskDataList.size() > 0) {
                    if (projectList.get(i).getPk() != null && !projectList.get(i).getPk().isEmpty() && projectList.get(i).getPk().equalsIgnoreCase(taskDataList.get(0).projectId)) {
                        // In the new-edit flow, or with no projectPk, a match sets projectPk to the
                        // matched project's key and points the header at it.
                        projectPk = projectList.get(i).getPk();
                        projectItemSelectedIndex = i;
                        isAssigned = true;
                    }
                }
                projectNames.add(projectList.get(i).getProjectName());
            }
        }
        if (isAssigned && projectList.size() > 0) {
            projectHeaderText.setText(projectList.get(projectItemSelectedIndex).getProjectName());
        } else {
            projectHeaderText.setText(preferences.getString("NoProjectKey", "No Project"));
        }

        if (taskDataList.size() > 0) {
            // A stored "0" turns the switch off; null or any other value turns it on.
            if (taskDataList.get(0).colour != null && taskDataList.get(0).colour.equalsIgnoreCase("0")) {
                taxableSwitch.setChecked(false);
            } else {
                taxableSwitch.setChecked(true);
            }
        }

        populateFields();
        // The inputs are disabled only after populateFields has written into them. The notes field
        // gets unlimited lines so the whole text shows while it cannot scroll inside itself.
        nameInput.setEnabled(false);
        rateInput.setEnabled(false);
        hourInput.setEnabled(false);
        unitInput.setEnabled(false);
        sacInput.setEnabled(false);
        taxableDropdown.setEnabled(false);
        notesInput.setEnabled(false);
        taxableSwitch.setEnabled(false);
        projectSelectionLayout.setEnabled(false);
        notesInput.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Switches read-only view into editing (editMode 2). isNewTask is set true only for the
     * populateFields call, so the header shows the Edit Task or Edit Service title instead of the
     * record name. The second loadTaxData(false) is needed because loadProjectData replaces
     * selectedTaxes with the company defaults; running it again restores the task's own taxes.
     */
    private void enterEditMode() {
        isNewTask = true;
        populateFields();
        isNewTask = false;
        backView.setEnabled(true);
        backView.setOnClickListener(this);
        editMode = 2;
        nameInput.setEnabled(true);
        rateInput.setEnabled(true);
        hourInput.setEnabled(true);
        unitInput.setEnabled(true);
        sacInput.setEnabled(true);
        taxableDropdown.setEnabled(true);
        notesInput.setEnabled(true);
        taxableSwitch.setEnabled(true);
        projectSelectionLayout.setEnabled(true);
        duplicateView.setVisibility(View.GONE);
        settingView.setVisibility(View.VISIBLE);
        doneEditView.setContentDescription(preferences.getString("SaveKey", "Save"));
        doneEditView.setImageResource(R.drawable.ic_done_white);
        loadTaxData(false);
        loadProjectData();
        loadTaxData(false);

        notesInput.setOnTouchListener((view, event) -> handleNotesTouch(view, event));
    }

    // Lets the notes field scroll inside the scrolling parent until the touch is released.
    private static boolean handleNotesTouch(View view, MotionEvent event) {
        // Returning false leaves the event to the EditText, so typing, cursor placement and
        // selection still work while the parent is kept from intercepting the scroll.
        if (view.getId() == R.id.edtNotesValue) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Same handling as handleNotesTouch, attached while a new record is being filled in.
     */
    private static boolean handleNotesTouchEdit(View view, MotionEvent event) {
        if (view.getId() == R.id.edtNotesValue) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Sets up the screen for a new record (editMode 0) with the New Service or New Task title and
     * a default quantity of 1. loadProjectData leaves the company's default taxes in
     * selectedTaxes, and showTaxPopup then shows them ticked. When isFromNewEdit comes with
     * product data, the name, rate, quantity, notes and taxes are taken from that data instead,
     * and the unit is cleared.
     */
    private void fillFromProductData(TaskProductData data) {
        editMode = 0;
        notesInput.setEnabled(true);
        notesInput.setOnTouchListener((view, event) -> handleNotesTouchEdit(view, event));
        if (!AllFunction.isTablet(requireActivity())) {
            backView.setVisibility(View.VISIBLE);
        }
        duplicateView.setVisibility(View.GONE);
        settingView.setVisibility(View.VISIBLE);
        doneEditView.setContentDescription(preferences.getString("SaveKey", "Save"));
        doneEditView.setImageResource(R.drawable.ic_done_white);

        itemNameText.setText(comingFrom.equals("servicesList") ? preferences.getString("NewServiceTitleKey", "New Service") : preferences.getString("NewTaskKey", "New Task"));
        loadTaxData(true);
        // Also sets the project header from projectPk, which bindViews may already have set from
        // the TASKTOPROJECT argument.
        loadProjectData();
        hourInput.setText("1");
        if (isFromNewEdit && data != null) {
            selectedTaxes = new ArrayList<>();
            nameInput.setText(data.getName());
            rateInput.setText(AllFunction.formatAmount(String.valueOf(data.getRate()), "", false, false, "", false, "", getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
            unitInput.setText("");
            // A quantity of 0.0 counts as unset and falls back to 1; any other value is formatted
            // with the inherited title settings.
            if (data.getQuantity() == 0.0) {
                hourInput.setText("1");
            } else {
                hourInput.setText(AllFunction.formatNumber(data.getQuantity(), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
            }
            notesInput.setText(data.getNotes());

            HashMap<String, String> taxEntry;
            for (int i = 0; i < data.getTax().size(); i++) {
                taxEntry = new HashMap<>();
                taxEntry.put("NAME", data.getTax().get(i).getTaxName());
                taxEntry.put("PK", data.getTax().get(i).getParentTaxPk());
                selectedTaxes.add(taxEntry);
            }
            // Only the first tax's type is checked. "2" turns inclusive on, an empty type leaves
            // it as it was, and any other number leaves it off.
            if (data.getTax().size() > 0) {
                String taxType = data.getTax().get(0).getTaxType();
                if (!taxType.equals("") && Integer.parseInt(taxType) == 2) {
                    isTaxInclusive = true;
                }
            }

            // Marks the matching tax rows by key, ignoring case, then builds the display text and
            // taxPks in list order: keys 7 and 9 give "7,9".
            if (selectedTaxes.size() > 0) {
                for (int taxIndex = 0; taxIndex < taxList.size(); taxIndex++) {
                    for (int selectedIndex = 0; selectedIndex < selectedTaxes.size(); selectedIndex++) {
                        if (taxList.get(taxIndex).getPrimaryKey().equalsIgnoreCase(selectedTaxes.get(selectedIndex).get("PK"))) {
                            taxList.get(taxIndex).setSelected(true);
                        }
                    }
                }
                String taxNames = "";
                for (int i = 0; i < selectedTaxes.size(); i++) {
                    if (i == 0) {
                        taxNames = selectedTaxes.get(i).get("NAME");
                        taxPks = selectedTaxes.get(i).get("PK");
                    } else {
                        taxNames += ", " + (selectedTaxes.get(i).get("NAME"));
                        taxPks += "," + (selectedTaxes.get(i).get("PK"));
                    }
                }
                taxableDropdown.setTextColor(getResources().getColor(R.color.black));
                taxableDropdown.setText(taxNames);
            } else {
                taxPks = "";
                taxableDropdown.setTextColor(getResources().getColor(R.color.black));
                taxableDropdown.setText("");
            }
        }
    }

    /**
     * Copies the loaded task into the encoded value fields and the inputs. The row keeps the name
     * in currency, SAC in address, rate in endDate, quantity in startDate, notes in description
     * and unit in budget. It also rebuilds the tax text from selectedTaxes and records taxPkList.
     * Any exception, including an unloaded taskDataList, is logged and ends the method early, so
     * values set before that point stay.
     */
    public void populateFields() {
        try {
            AllFunction.initNumberFormat();

            taskName = taskDataList.get(0).currency;
            sacValue = taskDataList.get(0).getAddress();
            rateValue = taskDataList.get(0).endDate;
            hourValue = taskDataList.get(0).startDate;
            notesValue = taskDataList.get(0).description;
            unitValue = taskDataList.get(0).budget == null ? "" : taskDataList.get(0).budget;

            // Stored decimals may use a comma, which Double.parseDouble rejects, so "12,50"
            // becomes "12.50" before the rate is parsed below.
            if (rateValue != null && !rateValue.equalsIgnoreCase("") && rateValue.contains(",")) {
                rateValue = rateValue.replace(",", ".");
            }
            if (hourValue != null && !hourValue.equalsIgnoreCase("") && hourValue.contains(",")) {
                hourValue = hourValue.replace(",", ".");
            }
            taskName = AllFunction.encodeText(taskName);
            rateValue = AllFunction.encodeText(rateValue);
            hourValue = AllFunction.encodeText(hourValue);
            notesValue = AllFunction.encodeText(notesValue);
            unitValue = AllFunction.encodeText(unitValue);
            sacValue = AllFunction.encodeText(sacValue);

            if (taskName != null || !taskName.equals("")) {
                if (comingFrom.equals("projectList")) {
                    itemNameText.setText(isNewTask ? preferences.getString("EditTaskKey", "Edit Task") : taskName);
                } else {
                    itemNameText.setText(isNewTask ? preferences.getString("EditServiceTitleKey", "Edit Service") : taskName);
                }
            }
            nameInput.setText(taskName);

            // The decoded text decides whether the rate is present; an empty rate becomes "0", and
            // so does an empty quantity below.
            String ratePrice = AllFunction.decodeText(rateValue);
            if (!ratePrice.equalsIgnoreCase("")) {
                decimalFormat = AllFunction.getCurrencyInfo(currencyCode)[0];
                AllFunction.formatRate(Double.parseDouble(rateValue));
            } else {
                rateValue = "0";
            }

            String qtyRate = AllFunction.decodeText(hourValue);
            if (qtyRate.equalsIgnoreCase("")) {
                hourValue = "0";
            }
            rateInput.setText(AllFunction.decodeText(rateValue));
            hourInput.setText(AllFunction.decodeText(hourValue));
            if (notesValue != null || !notesValue.equals("")) {
                notesInput.setText(notesValue);
            }
            if (unitValue != null || !unitValue.equals("")) {
                unitInput.setText(unitValue);
            }
            // A stored SAC value opens the SAC section even when the show_sac setting keeps it
            // hidden.
            if (sacValue.length() > 0) {
                sacInput.setText(sacValue);
                setSacSectionVisible(true);
            }

            String taxNames = "";
            if (selectedTaxes.size() > 0) {
                for (int taxIndex = 0; taxIndex < taxList.size(); taxIndex++) {
                    for (int selectedIndex = 0; selectedIndex < selectedTaxes.size(); selectedIndex++) {
                        if (taxList.get(taxIndex).getPrimaryKey().equalsIgnoreCase(selectedTaxes.get(selectedIndex).get("PK"))) {
                            taxList.get(taxIndex).setSelected(true);
                        }
                    }
                }
                for (int i = 0; i < selectedTaxes.size(); i++) {
                    if (i == 0) {
                        taxNames = selectedTaxes.get(i).get("NAME");
                        taxPks = selectedTaxes.get(i).get("PK");
                    } else {
                        taxNames += ", " + (selectedTaxes.get(i).get("NAME"));
                        taxPks += "," + (selectedTaxes.get(i).get("PK"));
                    }
                }
                // This snapshot of the task's taxes is what confirmUpdateTask later passes as the
                // earlier list when the recurring invoices are updated.
                taxPkList = taxPks;
                taxableDropdown.setTextColor(getResources().getColor(R.color.black));
                taxableDropdown.setText(taxNames);
            } else {
                taxPks = "";
                taxableDropdown.setTextColor(getResources().getColor(R.color.black));
                taxableDropdown.setText("");
            }

            // Puts the cursor at the end of the name and the rate text.
            nameInput.setSelection(taskName.length());
            rateInput.setSelection(rateInput.getText().toString().length());
        } catch (Exception e) {
            Log.e(logTag, "->assign_Val()" + e.toString());
        }
    }

    /**
     * Reads every input into the raw fields, parsing rate and quantity with the screen locale,
     * then encodes each value into the fields that the insert and update calls store.
     */
    private void readFormFields() {
        taskNameInput = nameInput.getText().toString();
        rateInputText = String.valueOf(AllFunction.parseNumber(locale, rateInput.getText().toString()));
        hourInputText = String.valueOf(AllFunction.parseNumber(locale, hourInput.getText().toString()));
        notesInputText = notesInput.getText().toString();
        unitInputText = unitInput.getText().toString();
        sacInputText = sacInput.getText().toString();
        taskName = AllFunction.encodeText(taskNameInput);
        rateValue = AllFunction.encodeText(rateInputText);
        hourValue = AllFunction.encodeText(hourInputText);
        notesValue = AllFunction.encodeText(notesInputText);
        unitValue = AllFunction.encodeText(unitInputText);
        sacValue = AllFunction.encodeText(sacInputText);
    }

    public void hideKeyboard() {
        AllFunction.hideKeyboard(requireActivity());
    }

    /**
     * Builds and shows the tax picker anchored to the taxable dropdown. A second tap within 1500
     * ms is ignored: taps at 10000 ms and 11000 ms differ by 1000, so the second returns at once.
     * The popup is as wide as the widest tax value plus room for the inclusive checkbox, and it
     * opens above or below the anchor depending on how low the anchor sits.
     */
    public void showTaxPopup(View anchorView) {
        if (SystemClock.elapsedRealtime() - lastPopupTime < 1500) {
            return;
        }
        lastPopupTime = SystemClock.elapsedRealtime();
        AllFunction.hideKeyboard(requireActivity());
        // This popup is filled and shown below, and the adapter's callback dismisses it.
        final PopupWindow popupWindow = new PopupWindow();
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        View layout = inflater.inflate(R.layout.layout_tax_selection, null);
        ListView taxListView = layout.findViewById(R.id.taxList);
        RelativeLayout layoutTaxDialog = layout.findViewById(R.id.relativeInclusiveExclusive);
        RelativeLayout linearTaxList = layout.findViewById(R.id.linearTaxList);
        linearTaxList.setVisibility(View.GONE);
        TextView inclusiveText = layout.findViewById(R.id.tvInclusiveExclusive);
        CheckBox checkbox = layout.findViewById(R.id.chkInclusiveExclusive);
        inclusiveText.setText(preferences.getString("InclusiveTaxKey", "Inclusive"));
        checkbox.setChecked(isTaxInclusive);

        // With nothing selected, the company defaults are loaded again, which also refreshes
        // taxList and the projects.
        if (selectedTaxes.isEmpty()) {
            loadProjectData();
        }
        // In create or edit mode, a row ends up selected exactly when its key is in selectedTaxes:
        // the inner loop sets true and stops at the first match, and otherwise leaves false. When
        // selectedTaxes is empty the inner loop never runs, so rows keep the flags they already
        // had.
        if (editMode == 0 || editMode == 2) {
            if (selectedTaxes != null) {
                for (int i = 0; i < taxList.size(); i++) {
                    for (int j = 0; j < selectedTaxes.size(); j++) {
                        if (taxList.get(i).getPrimaryKey().equals(selectedTaxes.get(j).get("PK"))) {
                            taxList.get(i).setSelected(true);
                            break;
                        } else {
                            taxList.get(i).setSelected(false);
                        }
                    }
                }
            }
        }

        TaxSelectionAdapter adapter = new TaxSelectionAdapter(0, taxList, requireActivity(), new TaxSelectionAdapter.TaxSelectionListener() {
            @Override
            public void onAddTaxRequested() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onTaxesChanged(int position, ArrayList<HashMap<String, String>> selectedTaxes) {
            }
        });
        taxListView.setAdapter(adapter);

        // The popup's width is measured ahead of showing. The inclusive label gives the starting
        // width, and each tax's value text, built one way for type G, one way for type P and one
        // way for all other types, is measured so the widest one wins.
        inclusiveText.measure(0, 0);
        checkbox.measure(0, 0);
        int maxWidth = inclusiveText.getMeasuredWidth();

        TextView tmpTextView;
        for (int i = 0; i < taxList.size(); i++) {
            tmpTextView = new TextView(requireActivity());
            if (taxList.get(i).getType().equals("G")) {
                tmpTextView.setText(AllFunction.formatGroupTax(taxList, decimalFormat, currencySymbol, languageCode, countryCode, taxList.get(i).getExtra2()));
            } else if (taxList.get(i).getType().equals("P")) {
                tmpTextView.setText(AllFunction.formatNumber(Double.parseDouble(taxList.get(i).getPercentage()), currencySymbol, languageCode, countryCode).concat("%"));
            } else {
                tmpTextView.setText(AllFunction.formatAmount(taxList.get(i).getPercentage(), "", false, false, decimalFormat, true, "", currencySymbol, languageCode, countryCode));
            }
            tmpTextView.measure(0, 0);
            if (tmpTextView.getMeasuredWidth() > maxWidth) {
                maxWidth = tmpTextView.getMeasuredWidth();
            }
        }

        // For example, a widest label of 300 pixels and a 60-pixel checkbox give a popup 460
        // pixels wide.
        int width = maxWidth + (checkbox.getMeasuredWidth() + 100);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int yOffset = -400;
        int divisor = 3;

        // With six or more taxes the list is capped at six row heights, or 430 pixels on tablets
        // and 560 on phones when a row measures 0. The upward offset grows from -400 to -700, and
        // the portrait threshold moves from 2/3 to 1/2 of the screen height.
        if (taxList.size() >= 6) {
            linearTaxList.measure(0, 0);
            layoutTaxDialog.measure(0, 0);
            boolean isTablet = AllFunction.isTablet(requireActivity());
            if (isTablet) {
                height = linearTaxList.getMeasuredHeight() > 0 ? (6 * linearTaxList.getMeasuredHeight()) : 430;
            } else {
                height = linearTaxList.getMeasuredHeight() > 0 ? (6 * linearTaxList.getMeasuredHeight()) : 560;
            }
            yOffset = -700;
            divisor = 4;
        }
        ViewGroup.LayoutParams params = taxListView.getLayoutParams();
        params.height = height;
        taxListView.setLayoutParams(params);
        taxListView.requestLayout();

        PopupWindow taxPopup = popupWindow;
        taxPopup.setContentView(layout);
        taxPopup.setWidth(width);
        taxPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        taxPopup.setFocusable(true);
        taxPopup.setElevation(15);
        PopupWindowCompat.setOverlapAnchor(taxPopup, true);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int anchorYPosition = location[1];
        Resources resources = getResources();
        boolean isLandscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        // The anchor's window y position is compared with a share of the screen height. A
        // 1800-pixel portrait screen with fewer than six taxes gives 1200, so an anchor at 1300
        // opens the popup 400 pixels upward, while one at 900 opens it just below the anchor.
        // Landscape always uses 2/5, which is 720 on such a screen.
        int thresholdY = isLandscape ? (2 * screenHeight) / 5 : (2 * screenHeight) / divisor;

        if (anchorYPosition > thresholdY) {
            PopupWindowCompat.showAsDropDown(taxPopup, anchorView, 0, yOffset, Gravity.RIGHT);
        } else {
            PopupWindowCompat.showAsDropDown(taxPopup, anchorView, 0, anchorView.getMeasuredHeight(), Gravity.RIGHT);
        }

        layoutTaxDialog.setOnClickListener(v -> toggleCheckBox(checkbox, v));
        // The selection is committed only when the popup closes, whether by tapping outside, by
        // the back key or by the adapter's add-tax callback.
        taxPopup.setOnDismissListener(() -> applyTaxSelection(adapter, checkbox));
    }

    /**
     * Tracks the taxable flag only while editing; both save paths read the switch again anyway
     * before they write.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (editMode == 2) {
            if (isChecked) {
                taxableFlag = "1";
            } else {
                taxableFlag = "0";
            }
        }
    }

    /**
     * Dispatches every icon click by view id. The done icon's meaning depends on editMode, and
     * duplicate reuses the done path in create mode.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                hideKeyboard();
                // Phones use the normal back action. On a tablet inside TaskDetailActivity, a New
                // Service title or the read-only view finishes the activity. While editing, it
                // drops back to read-only view, reloading the record from the database, so unsaved
                // input is discarded. In any other tablet host the click does nothing beyond
                // hiding the keyboard.
                if (!AllFunction.isTablet(requireActivity())) {
                    requireActivity().onBackPressed();
                } else {
                    if (requireActivity() instanceof TaskDetailActivity) {
                        if (itemNameText.getText().equals(preferences.getString("NewServiceTitleKey", "New Service"))) {
                            requireActivity().finish();
                        } else {
                            if (!isNewTask && editMode != 2) {
                                requireActivity().finish();
                            } else {
                                isNewTask = false;
                                updateEditButtons(isFromNewEdit);
                            }
                        }
                    }
                }
                break;

            case R.id.imgDoneEdit:
                // No or restricted access stops every mode here with the no-access dialog.
                // Services are checked against the service access level, and everything else
                // against project-task access.
                if (comingFrom.equals("servicesList")) {
                    if (AppConstants.userAccess.getService() == AccessConstants.accessLevel.getNoAccess() || AppConstants.userAccess.getService() == AccessConstants.accessLevel.getRestrictedAccess()) {
                        showNoAccessDialog();
                        return;
                    }
                    switch (editMode) {
                        case 0:
                            hideKeyboard();
                            if (AppConstants.userAccess.getService() == AccessConstants.accessLevel.getNoAccess() || AppConstants.userAccess.getService() == AccessConstants.accessLevel.getRestrictedAccess()) {
                                showNoAccessDialog();
                                return;
                            }
                            readFormFields();
                            // When taskDataList holds a loaded record, as after a duplicate from
                            // read-only view, this replaces the values just read with the stored
                            // ones before the insert. For a new record nothing was loaded, so the
                            // first read throws inside populateFields' own catch and the values
                            // read from the form stay.
                            populateFields();
                            // The alert and the insert both use the activity held in
                            // AllFunction.currentActivity rather than this fragment's host.
                            validateAndSave(AllFunction.currentActivity);
                            break;
                        case 1:
                            enterEditMode();
                            break;

                        case 2:
                            hideKeyboard();
                            if (AppConstants.userAccess.getService() == AccessConstants.accessLevel.getNoAccess() || AppConstants.userAccess.getService() == AccessConstants.accessLevel.getRestrictedAccess()) {
                                showNoAccessDialog();
                                return;
                            }
                            readFormFields();
                            confirmUpdateTask();
                            break;

                    }
                } else {
                    if (AppConstants.userAccess.getProject_task() == AccessConstants.accessLevel.getNoAccess() || AppConstants.userAccess.getProject_task() == AccessConstants.accessLevel.getRestrictedAccess()) {
                        showNoAccessDialog();
                        return;
                    }
                    switch (editMode) {
                        case 0:
                            hideKeyboard();
                            if (AppConstants.userAccess.getProject_task() == AccessConstants.accessLevel.getNoAccess() || AppConstants.userAccess.getProject_task() == AccessConstants.accessLevel.getRestrictedAccess()) {
                                showNoAccessDialog();
                                return;
                            }

                            readFormFields();
                            populateFields();
                            validateAndSave(AllFunction.currentActivity);
                            break;
                        case 1:
                            enterEditMode();
                            break;

                        case 2:
                            hideKeyboard();
                            if (AppConstants.userAccess.getProject_task() == AccessConstants.accessLevel.getNoAccess() || AppConstants.userAccess.getProject_task() == AccessConstants.accessLevel.getRestrictedAccess()) {
                                showNoAccessDialog();
                                return;
                            }
                            readFormFields();
                            confirmUpdateTask();
                            break;

                    }
                }
                break;

            case R.id.imgDuplicate:
                // Forcing create mode and replaying the done click saves the current record again
                // under a new key through validateAndSave and createTask, subject to the same
                // access checks and task limit.
                editMode = 0;
                doneEditView.performClick();
                break;

            // Opens the settings screen through ActivityResultHelper. On RESULT_OK the show_sac
            // setting is read again and the SAC section is shown or hidden to match it.
            case R.id.img_setting:
                Intent settingIntent = new Intent(getActivity(), PDFSettingActivity.class);
                settingIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                settingIntent.putExtra("selectedLayout", 1);
                settingIntent.putExtra("callFrom", 2);
                settingIntent.putExtra("settingFor", 15);
                ActivityResultHelper helper = new ActivityResultHelper((AppCompatActivity) requireActivity());
                helper.launch(104, settingIntent, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            loadShowSacSetting();
                            setSacSectionVisible(showSac);
                        }
                    }

                });
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_task_detail, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the launch arguments before any view is wired: an empty PK marks a new record, and
     * CURRENCY is read only for existing ones. The new-edit flag and position are taken only when
     * both keys are present. bindViews then builds the screen, and the ad helper starts loading
     * last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            taskPk = bundle.getString("PK");
            comingFrom = bundle.getString("comingFrom", "");
            if (taskPk.equals("")) {
                isNewTask = true;
            }
            if (!isNewTask) {
                currencyCode = bundle.getString("CURRENCY");
            }
            if (bundle.containsKey("IS_FROM_NEW_EDIT") && bundle.containsKey("TASK_POSITION")) {
                isFromNewEdit = bundle.getBoolean("IS_FROM_NEW_EDIT", false);
                taskPosition = bundle.getString("TASK_POSITION", "");
            }
            if (bundle.containsKey("TASK_PRODUCT_DATA")) {
                taskProductData = (TaskProductData) bundle.getSerializable("TASK_PRODUCT_DATA");
            }
            if (bundle.getString("itemline") != null && !bundle.getString("itemline").isEmpty()) {
                itemLine = bundle.getString("itemline");
            }
        }
        bindViews();
        progressHelper = new AdManager(requireActivity());
        progressHelper.loadAd();
    }

    /**
     * Loads the single task whose key is taskPk into taskDataList, holding the global
     * isLoadingTasks flag during the load. A failure is only logged, so taskDataList may then be
     * empty or not loaded at all.
     */
    public void loadTaskFromDb(Activity act) {
        try {
            taskDataSource = new TaskDetailStore();
            taskDataList = new ArrayList<>();
            AppConstants.isLoadingTasks = true;
            taskDataList = taskDataSource.loadTasks(requireActivity(), "ONE", taskPk);
            AppConstants.isLoadingTasks = false;
        } catch (Exception e) {
            Log.e(logTag, "->getDatafromDB()" + e.toString());
        }
    }

    /**
     * Finds every view and attaches the listeners. Labels and hints follow comingFrom, and the
     * services screen hides the whole project block. It also sets the locale and any preset
     * project, applies the access and theme rules, and turns the tax field into a button for the
     * tax popup. Finally it enters either new-record or read-only mode and, for an invoice launch,
     * presses done at once.
     */
    private void bindViews() {
        nameInput = rootView.findViewById(R.id.val_taskname);
        rateInput = rootView.findViewById(R.id.val_taskrate);
        unitInput = rootView.findViewById(R.id.autoValUnit);
        hourInput = rootView.findViewById(R.id.val_hour);
        taxableDropdown = rootView.findViewById(R.id.textview_val_taxableTask);
        taxableLayout = rootView.findViewById(R.id.relative_istaxableTask);
        taxableSwitch = rootView.findViewById(R.id.switch_istaxableTask);
        notesInput = rootView.findViewById(R.id.val_note_textview);
        projectSelectionLayout = rootView.findViewById(R.id.projectSelectionLayout);
        projectLayout = rootView.findViewById(R.id.rlProject);
        projectDividerView = rootView.findViewById(R.id.projectDivider);
        projectDividerLine = rootView.findViewById(R.id.viewProjectDivider);
        projectHeaderText = rootView.findViewById(R.id.tvProjectHeader);
        itemNameText = rootView.findViewById(R.id.tvItemName);
        doneEditView = rootView.findViewById(R.id.imgDoneEdit);
        duplicateView = rootView.findViewById(R.id.imgDuplicate);
        settingView = rootView.findViewById(R.id.img_setting);
        backView = rootView.findViewById(R.id.imgBack);
        nameLayout = rootView.findViewById(R.id.tvName);
        priceLayout = rootView.findViewById(R.id.tvPrice);
        unitLayout = rootView.findViewById(R.id.tvUnit);
        defaultQuantityLayout = rootView.findViewById(R.id.tvDefaultQuantity);
        taxableInputLayout = rootView.findViewById(R.id.textview_istaxableTask);
        projectLabel = rootView.findViewById(R.id.txtProject);
        detailsLabel = rootView.findViewById(R.id.tvDetails);
        pricingTaxLabel = rootView.findViewById(R.id.tv_pricingTax);
        descriptionLabel = rootView.findViewById(R.id.tv_description);
        sacLayout = rootView.findViewById(R.id.linearSacName);
        sacNameLayout = rootView.findViewById(R.id.tvSacName);
        sacInput = rootView.findViewById(R.id.tvSacValue);
        sacDivider = rootView.findViewById(R.id.viewSAC);
        qtyDivider = rootView.findViewById(R.id.viewQty);
        doneEditView.setOnClickListener(this);
        duplicateView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        backView.setOnClickListener(this);
        taxableSwitch.setOnCheckedChangeListener(this);
        nameInput.setFocusableInTouchMode(true);
        projectSelectionLayout.setEnabled(false);
        setupUnitDropdown();
        // The unit list opens both on focus and on every touch, and the touch handler returns
        // false so the field still moves the cursor and takes focus normally.
        unitInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    unitInput.showDropDown();
                }
            }
        });
        unitInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                unitInput.showDropDown();
                return false;
            }
        });

        detailsLabel.setText(preferences.getString("DetailsKey", "Details"));
        pricingTaxLabel.setText(preferences.getString("PricesTaxTitleKey", "Pricing & Tax"));
        descriptionLabel.setText(preferences.getString("DescriptionKey", "Description"));

        if (comingFrom.equals("servicesList")) {
            nameLayout.setHint(preferences.getString("ServiceNameTitleKey", "Service Name"));
            priceLayout.setHint(preferences.getString("RateKey", "Rate"));
            unitLayout.setHint(preferences.getString("UnitTypeKey", "Unit"));
            defaultQuantityLayout.setHint(preferences.getString("DefaultQuantityKey", "Default Quantity"));
            taxableInputLayout.setHint(preferences.getString("DefaultTaxesServicesTitleKey", "Default Taxes (Services)"));
            notesInput.setHint(preferences.getString("NotesKey", "Notes"));
            projectLabel.setText(preferences.getString("ProjectKey", "Project"));
            projectLayout.setVisibility(View.GONE);
            projectDividerView.setVisibility(View.GONE);
            projectDividerLine.setVisibility(View.GONE);
        } else {
            nameLayout.setHint(preferences.getString("NameKey", "Name"));
            priceLayout.setHint(preferences.getString("DefaultCustProjectRateKey", "Default Project / Customer Rate"));
            unitLayout.setHint(preferences.getString("UnitTypeKey", "Unit"));
            defaultQuantityLayout.setHint(preferences.getString("DefaultQuantityKey", "Default Quantity"));
            taxableInputLayout.setHint(preferences.getString("IsTaxableKey", "Taxable"));
            notesInput.setHint(preferences.getString("NotesKey", "Notes"));
            projectLabel.setText(preferences.getString("ProjectKey", "Project"));
        }

        String currencyData = AllFunction.getLocaleInfo();
        // The locale string holds currency symbol, country and language in that order, separated
        // by commas; "S,US,en", for example, gives symbol "S" and a Locale built from en and US. A
        // string with fewer than three parts throws here.
        localeParts = currencyData.split(",");
        currencySymbol = localeParts[0];
        countryCode = localeParts[1];
        languageCode = localeParts[2];
        locale = new Locale(languageCode, countryCode);

        // Set before the mode setup below, so that loadProjectData and updateEditButtons preselect
        // this project in the header.
        if (getArguments() != null && getArguments().containsKey("TASKTOPROJECT")) {
            projectPk = getArguments().getString("TASKTOPROJECT");
        }

        if (getAppType() == 3) {
            taxableLayout.setVisibility(View.GONE);
        }

        // Only turns the icons on; without edit or full access they keep the visibility set in the
        // layout until updateEditButtons applies its own rule.
        if (comingFrom.equals("servicesList")) {
            if (AppConstants.userAccess.getService() == AccessConstants.accessLevel.getEditAccess() || AppConstants.userAccess.getService() == AccessConstants.accessLevel.getFullAccess()) {
                doneEditView.setVisibility(View.VISIBLE);
                duplicateView.setVisibility(View.VISIBLE);
            }
        } else {
            if (AppConstants.userAccess.getProject_task() == AccessConstants.accessLevel.getEditAccess() || AppConstants.userAccess.getProject_task() == AccessConstants.accessLevel.getFullAccess()) {
                doneEditView.setVisibility(View.VISIBLE);
                duplicateView.setVisibility(View.VISIBLE);
            }
        }

        String themeSelectedColor = preferences.getString("themeSelectedColor", "");
        if (themeSelectedColor.equals(AllFunction.lightThemeColor)) {
            doneEditView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
            settingView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
            duplicateView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
            backView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
            itemNameText.setTextColor(getResources().getColor(R.color.black));
            unitInput.setTextColor(getResources().getColor(R.color.black));
        }
        taxableDropdown.setTextColor(getResources().getColor(R.color.black));
        taxableDropdown.setText("");
        // Keeping the tax field out of focus stops the keyboard from opening; the click listener
        // opens the custom tax popup and marks the selection as pending first.
        taxableDropdown.setClickable(false);
        taxableDropdown.setFocusable(false);
        taxableDropdown.setThreshold(0);
        taxableDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taxSelectionPending = true;
                pendingAction = "TAXABLE";
                showTaxPopup(taxableDropdown);

            }
        });

        projectSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProjectPopup();
            }
        });
        // The SAC setting must be loaded before the mode setup, since populateFields may open the
        // section afterwards when a value is stored.
        loadShowSacSetting();
        setSacSectionVisible(showSac);
        if (isNewTask) {
            fillFromProductData(taskProductData);
        } else {
            updateEditButtons(isFromNewEdit);
        }

        // Runs after the mode setup, so inside TabletActivity the back icon stays hidden whatever
        // updateEditButtons chose.
        if (requireActivity() instanceof TabletActivity) {
            backView.setVisibility(View.GONE);
        } else {
            backView.setVisibility(View.VISIBLE);
        }

        // An invoice launch presses done once: a new record is saved at once with its prefilled
        // values, and an existing one goes straight into editing. The field is cleared so this
        // happens only once.
        if (itemLine.equals("invoice")) {
            doneEditView.performClick();
            itemLine = "";
        }
    }

    /**
     * Reads the show_sac value from the settings store and converts it with AllFunction.toBoolean,
     * closing the store afterwards.
     */
    private void loadShowSacSetting() {
        SyncDataService db = new SyncDataService(requireActivity());
        db.open();
        String sacValue = db.getSettingValue(15, 2, "show_sac");
        showSac = AllFunction.toBoolean(sacValue);
        db.close();
    }

    /**
     * With fillAll set, reloads every tax, rebuilds the dropdown and shows the current
     * selectedTaxes as text and taxPks. Otherwise it resets the selection from the loaded task. A
     * tax JSON string, when present, supplies a Tax1 object with a Tax key array and a taxType;
     * without it, a comma-separated key list is used instead. Each key is looked up on its own,
     * and keys with no match are skipped.
     */
    private void loadTaxData(boolean fillAll) {
        if (fillAll) {
            taxDataSource = new TaxDetailStore();
            taxList = new ArrayList<>();
            taxList = taxDataSource.loadTaxes(requireActivity(), "ALL", "", "");
            taxableDropdown.setDropDownHorizontalOffset(AllFunction.getScreenSize(requireActivity())[0]);
            allFunction.setupTaxDropdown(requireActivity(), taxList, taxableDropdown, null, currencySymbol, languageCode, countryCode);
            try {
                if (selectedTaxes.size() > 0) {
                    String taxNames = "";
                    for (int i = 0; i < selectedTaxes.size(); i++) {
                        if (i == 0) {
                            taxNames = selectedTaxes.get(i).get("NAME");
                            taxPks = selectedTaxes.get(i).get("PK");
                        } else {
                            taxNames += ", " + (selectedTaxes.get(i).get("NAME"));
                            taxPks += "," + (selectedTaxes.get(i).get("PK"));
                        }
                    }
                    taxableDropdown.setTextColor(getResources().getColor(R.color.black));
                    taxableDropdown.setText(taxNames);
                } else {
                    taxPks = "";
                    taxableDropdown.setTextColor(getResources().getColor(R.color.black));
                    taxableDropdown.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            taxList = new ArrayList<>();
            taxDataSource = new TaxDetailStore();
            taxList = taxDataSource.loadTaxes(requireActivity(), "ALL", "", "");
            selectedTaxes = new ArrayList<>();
            selectedTaxList = new ArrayList<>();
            if (taskDataList.size() > 0) {
                String[] taxValues = new String[0];

                if (taskDataList.get(0).phone != null &&
                        !taskDataList.get(0).phone.equalsIgnoreCase("")) {
                    String taxJsonStr = taskDataList.get(0).phone;
                    JSONObject taxJson;
                    try {
                        taxJson = new JSONObject(taxJsonStr);
                        if (taxJson.has("Tax1")) {
                            taxJson = taxJson.getJSONObject("Tax1");
                            JSONArray taxArray = taxJson.getJSONArray("Tax");
                            // A taxType of "2" marks the stored taxes as inclusive; any other
                            // value sets isTaxInclusive to false.
                            isTaxInclusive = taxJson.get("taxType").equals("2");
                            taxValues = new String[taxArray.length()];
                            for (int i = 0; i < taxArray.length(); i++) {
                                taxValues[i] = (taxArray.getString(i));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (taskDataList.get(0).owner != null &&
                            !taskDataList.get(0).owner.equalsIgnoreCase("")) {
                        taxValues = taskDataList.get(0).owner.split(",");
                    }
                }
                HashMap<String, String> taxEntry;
                // Each stored key is looked up on its own, and only the first match is used, so a
                // list of three keys adds at most three entries, in stored order.
                for (int i = 0; i < taxValues.length; i++) {
                    selectedTaxList = taxDataSource.loadTaxes(requireActivity(), "", taxValues[i], "");
                    if (selectedTaxList.size() > 0) {
                        taxEntry = new HashMap<>();
                        taxEntry.put("NAME", selectedTaxList.get(0).getName());
                        taxEntry.put("PK", selectedTaxList.get(0).getPrimaryKey());
                        selectedTaxes.add(taxEntry);
                    }
                }
            }
            taxableDropdown.setDropDownHorizontalOffset(AllFunction.getScreenSize(requireActivity())[0]);
            allFunction.setupTaxDropdown(requireActivity(), taxList, taxableDropdown, null, currencySymbol, languageCode, countryCode);
        }
    }
}
