/*
 * Provides the screen for editing one stored task, identified by the PK extra, and saves the edits
 * to the local repository. onCreate reads the extras and calls init, which loads the task record,
 * builds the project list and sets up the form. On its first pass, onResume loads the tax list and
 * the task's saved taxes, reloads the task and fills the form again so the tax field shows them.
 * The fields share state across these steps: the clean* strings, selectedTaxMaps, taxPks,
 * savedTaxPks, taxInclusive and projectPk. The project popup and the tax popup write into that
 * state, and the done action reads it back through captureInputs, validateAndSave and persistTask,
 * which may also update future recurring invoices, logs an edit activity and finishes with
 * RESULT_OK.
 */
package com.evdedor.ProjectTask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.core.widget.PopupWindowCompat;

import com.evdedor.Invoice.RecurringInvoiceGenerator;
import com.evdedor.StatusBarActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.ProjectDetail;
import com.evdedor.classes.ProjectTaskDetailStore;
import com.evdedor.classes.TaskDetailStore;
import com.evdedor.classes.ProjectRecord;
import com.evdedor.classes.TaxRecord;
import com.evdedor.classes.TaxDetailStore;
import com.evdedor.miandroid.R;
import constants.AppConstants;
import db.AccessCodes;
import app.db.LocalRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import adapters2.ContactTypeAdapter;
import adapters2.TaxSelectionAdapter;

// CompoundButton.OnCheckedChangeListener for Taxable
public class EditTaskActivity extends StatusBarActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Raw text read from the edit fields by captureInputs. rateText and hoursText hold the
     * String.valueOf form of the parsed numbers rather than what the user typed.
     */
    public String nameText = "", rateText = "", hoursText = "", noteText = "", unitText = "";
    Activity activity;
    EditText taskNameEdit, noteEdit, unitEdit, rateEdit, hoursEdit, currencyEdit;
    RelativeLayout taxableRow;
    TextView projectLabel, projectHeader;
    androidx.appcompat.widget.SwitchCompat taxableSwitch;
    public SharedPreferences prefs;
    AllFunction functions;
    Locale locale;
    TextView taxableLabel;
    View taxView;
    ProjectTaskDetailStore projectRepository;
    TaskDetailStore taskRepository;
    TaxDetailStore taxRepository;
    AutoCompleteTextView taxAutoComplete;
    /**
     * Set to true when the tax field is tapped. applySelectedTaxes clears it, so the selection is
     * applied once per popup opening.
     */
    Boolean taxSelecting = false;

    // For Project Selection
    RelativeLayout projectSelectionLayout;
    ArrayList<ProjectRecord> projectList;
    ArrayList<String> projectNames = new ArrayList<>();

    /**
     * Each map carries a "NAME" and a "PK" entry for one selected tax, in selection order.
     */
    ArrayList<HashMap<String, String>> selectedTaxMaps;
    ArrayList<TaxRecord> taxes, matchedTaxes;
    /**
     * The clean* values are the cleanText forms of the inputs. They are what validateAndSave
     * checks and what persistTask writes.
     */
    String logTag = "EditTaskActivity", cleanName = "", cleanRate = "", cleanHours = "", cleanNote = "", cleanUnit = "";
    String selectingType = "", sourceClass = "", currency = "";

    Bundle extras = new Bundle();
    ArrayList<ProjectDetail> taskRecords;
    androidx.appcompat.app.ActionBar actionBar;
    String taskPk = "";
    /**
     * "1" when the taxable switch is on and "0" when it is off. onCheckedChanged keeps it in step,
     * and persistTask sets it again from the switch.
     */
    String taxableFlag = "1";
    /**
     * An empty projectPk means "No Project". savedTaxPks keeps the comma-joined tax PKs as loaded
     * from the record, and taxPks holds the current selection in the same form.
     */
    String projectPk = "", savedTaxPks = "", taxPks = "";
    String separatorSetting = "", countryCode = "", languageCode = "";
    /**
     * Split from the number format setting: index 0 is the separator, index 1 the country code and
     * index 2 the language code.
     */
    String[] settingParts = new String[0];
    /**
     * True when the stored taxType is 2 or the inclusive checkbox was left ticked. persistTask and
     * the recurring update map it to 2, and false to 1.
     */
    private boolean taxInclusive = false;

    /**
     * fromNewEdit and taskPosition come from the intent extras and are only echoed back in the
     * result intent.
     */
    private boolean fromNewEdit = false;
    private boolean formLoaded = false;
    private String taskPosition = "";

    /**
     * elapsedRealtime of the last tax popup opening, used to ignore taps that come less than 1500
     * ms apart.
     */
    long lastPopupClick = 0;

    String currencySymbol = AppConstants.DEFAULT_CURRENCY_SYMBOL;

    /**
     * Loads every tax for the dropdown and resolves the task's saved tax PKs into selectedTaxMaps.
     * The record's phone field is tried first as JSON, and its owner field as a comma list is the
     * fallback. For example, a phone value of {"Tax1":{"Tax":["a","b"],"taxType":2}} gives
     * taxArray [a, b] and sets taxInclusive to true. The owner branch never changes taxInclusive.
     */
    private void loadTaxes() {
        taxes = new ArrayList<>();
        taxRepository = new TaxDetailStore();
        taxes = taxRepository.loadTaxes(EditTaskActivity.this,"ALL","","");
        selectedTaxMaps = new ArrayList<>();
        matchedTaxes = new ArrayList<>();

        if (taskRecords.size() > 0) {
            String[] taxArray = new String[0];

            // Load saved tax from local database
            if (taskRecords.get(0).phone != null && !taskRecords.get(0).phone.equalsIgnoreCase("")) {
                String connection = taskRecords.get(0).phone;
                JSONObject jsnobject = null;
                try {
                    jsnobject = new JSONObject(connection);
                    if (jsnobject.has("Tax1")) {
                        JSONObject jsonObject = jsnobject.getJSONObject("Tax1");
                        JSONArray jsonArray = jsonObject.getJSONArray("Tax");

                        // If taxType is missing or is not an int, the exception is caught before
                        // taxArray is assigned. No saved taxes are then selected.
                        int tax = (int) jsonObject.get("taxType");
                        taxInclusive = tax == 2;

                        taxArray = new String[jsonArray.length()];

                        for (int j = 0; j < jsonArray.length(); j++) {
                            taxArray[j] = jsonArray.getString(j);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (taskRecords.get(0).owner != null && !taskRecords.get(0).owner.equalsIgnoreCase("")) {
                taxArray = taskRecords.get(0).owner.split(",");
            }

            for (int i = 0; i < taxArray.length; i++) {
                // Each saved PK is looked up on its own. Only the first match is used, and a PK
                // with no match is skipped silently.
                matchedTaxes = taxRepository.loadTaxes(EditTaskActivity.this,"",taxArray[i],"");

                if (matchedTaxes.size() > 0) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("NAME", matchedTaxes.get(0).getName());
                    map.put("PK", matchedTaxes.get(0).getPrimaryKey());
                    selectedTaxMaps.add(map);
                }
            }
        }

         taxAutoComplete.setDropDownHorizontalOffset(AllFunction.getDropDownOffsets(EditTaskActivity.this)[0]);

        functions.setupTaxDropDown(activity, taxes, taxAutoComplete, null, separatorSetting, languageCode, countryCode);
    }

    /**
     * Flips the checkbox, so a tap anywhere on the inclusive row toggles it just as a tap on the
     * box does.
     */
    private static void toggleCheckBox(CheckBox checkBox, View view) {

        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }

    /**
     * Runs when the tax popup is dismissed. It copies the adapter's selection and joins the names
     * with ", " and the PKs with ",". For example, {NAME: VAT, PK: a} and {NAME: GST, PK: b} show
     * "VAT, GST" and set taxPks to "a,b". An empty selection restores the hint and clears taxPks.
     */
    private void applySelectedTaxes(TaxSelectionAdapter adapter, CheckBox checkBox) {
        if (taxSelecting) {
            taxSelecting = false;

            if (selectingType.equals("TAXABLE")) {
                selectedTaxMaps = new ArrayList<>(adapter.selectedTaxes);

                String name = "";
                if (selectedTaxMaps.size() > 0) {
                        for (int i = 0; i < selectedTaxMaps.size(); i++) {
                            if (i == 0) {
                                name = selectedTaxMaps.get(i).get("NAME");
                                taxPks = selectedTaxMaps.get(i).get("PK");
                            } else {
                                name = name + ", " + selectedTaxMaps.get(i).get("NAME");
                                taxPks = taxPks + "," + selectedTaxMaps.get(i).get("PK");
                            }
                        }
                        taxAutoComplete.setTextColor(Color.BLACK);
                        taxAutoComplete.setText(name);

                } else {
                    taxPks = "";
                    taxAutoComplete.setTextColor(getResources().getColor(R.color.hint_color));
                    taxAutoComplete.setText(prefs.getString("SelectTaxKey", "Select Tax"));
                }

                // The inclusive flag is only taken from the popup checkbox when a TAXABLE
                // selection was in progress.
                taxInclusive = checkBox.isChecked();

            }
        }
    }

    /**
     * Must run before validateAndSave, which checks cleanName and saves the clean* values produced
     * here.
     */
    private void captureInputs() {
        nameText = taskNameEdit.getText().toString();
        // Rate and hours are parsed with the locale built from the number settings in init. Saving
        // therefore stores a plain number string, not the localized text.
        rateText = String.valueOf(AllFunction.parseLocalizedNumber(locale, rateEdit.getText().toString()));
        hoursText = String.valueOf(AllFunction.parseLocalizedNumber(locale, hoursEdit.getText().toString()));
        noteText = noteEdit.getText().toString();
        unitText = unitEdit.getText().toString();

        cleanName = AllFunction.cleanText(nameText);
        cleanRate = AllFunction.cleanText(rateText);
        cleanHours = AllFunction.cleanText(hoursText);
        cleanNote = AllFunction.cleanText(noteText);
        cleanUnit = AllFunction.cleanText(unitText);
    }

    /**
     * Shows projectNames in a popup under the project header. Entry 0 is "No Project", so list
     * position n maps to projectList index n - 1.
     */
    private void showProjectPopup() {
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams")
        View popupView = inflater.inflate(R.layout.stock_vendor_list_popup, null);
        ListView list = popupView.findViewById(R.id.vendorList);
        ContactTypeAdapter dataAdapter = new ContactTypeAdapter(EditTaskActivity.this, projectNames, -1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            list.setForceDarkAllowed(false);
        }
        list.setAdapter(dataAdapter);
        Adapter adapter = list.getAdapter();

        // The popup width is the widest row, measured without constraints.
        int totalWidth = 0;
        for (int position = 0; position < projectNames.size(); position++) {
            View mView = adapter.getView(position, null, list);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (mView.getMeasuredWidth() > totalWidth)
                totalWidth = mView.getMeasuredWidth();
        }
        int totalHeight;
        // With fewer than six entries the height wraps its content. For example, three projects
        // plus "No Project" make 4 rows. Longer lists get a fixed 280 or 680 depending on
        // isEnabled.
        if (projectNames.size() < 6) {
            totalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            if (isEnabled) {
                totalHeight = 280;

            } else {
                totalHeight = 680;
            }
        }

        dataAdapter.setItemWidth(totalWidth);
        PopupWindow popup = new PopupWindow(popupView, totalWidth, totalHeight, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popup.setElevation(15);
        }
        PopupWindowCompat.setOverlapAnchor(popup,true);
        if (AllFunction.isTablet(EditTaskActivity.this)) {

            PopupWindowCompat.showAsDropDown(popup, projectHeader, 0, 50, Gravity.CENTER);
        } else {

            PopupWindowCompat.showAsDropDown(popup, projectHeader, 0, 60, Gravity.CENTER);
        }

        // Click Event of PopUpList
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                // Position 0 clears projectPk, so the task is saved with no project.
                if (position > 0) {
                    // Set Data on the main Layout
                    projectHeader.setText(EditTaskActivity.this.projectList.get(position - 1).getProjectName());
                    EditTaskActivity.this.projectPk = EditTaskActivity.this.projectList.get(position - 1).getPk();
                } else {
                    projectHeader.setText(prefs.getString("NoProjectKey", "No Project"));
                    projectPk = "";
                }

            }
        });
    }

    /**
     * Stops with an alert if the cleaned name is empty. Otherwise, if the task has recurring
     * dates, it asks for confirmation before saving. When the task has none, it saves straight
     * away.
     */
    private void validateAndSave() {
        if (cleanName.equals("")) {
            functions.showAlertDialog(activity, prefs.getString("AlertKey", "Alert"), prefs.getString("nameRequiredKey", "Name is required."), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", (dialog, which) -> dialog.cancel(), null, null, false);
        } else {
            LocalRepository localRepository = new LocalRepository(activity);
            localRepository.ensureInitialized();
            // A task with recurring dates gets a dialog whose checkbox, ticked by default, also
            // pushes the new rate and taxes to future recurring invoices.
            if (!localRepository.getRecurringDates(taskPk,false).isEmpty()) {
                localRepository.clearCache();
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                @SuppressLint("InflateParams")
                    View dialogView = getLayoutInflater().inflate(R.layout.filter_tax_menu, null);
                builder.setCancelable(false);
                CheckBox checkBox = dialogView.findViewById(R.id.checkBox);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setText(prefs.getString("UpdateRecurringTaskAlert","Update revised task info to all future recurring Invoices."));

                checkBox.setChecked(true);
                builder.setTitle(prefs.getString("AlertKey", "Alert"));
                builder.setMessage(prefs.getString("UpdateTaskKey", "Are you sure you want to update this task?"));
                // "Yes" saves in either case. Only a ticked checkbox also starts the recurring
                // update first. It passes the pre-edit savedTaxPks and the new PKs, which stay
                // empty when the taxable switch is off.
                builder.setPositiveButton(prefs.getString("YesKey", "Yes"), (dialog, which) -> {
                    dialog.dismiss();
                    if (checkBox.isChecked()) {
                        String pks = "";
                        if (taxableSwitch.isChecked()) {
                            pks = taxPks;
                        }
                        new RecurringInvoiceGenerator(this.activity, taskPk, AllFunction.parseLocalizedNumber(locale, cleanRate), savedTaxPks, pks, locale, false,isTaxInclusive(EditTaskActivity.this) ? 2 : 1);
                    }
                    persistTask();
                });
                // "No" only closes the dialog. Nothing is saved and the screen stays open.
                builder.setNegativeButton(prefs.getString("NoKey", "No"), (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setView(dialogView);
                AlertDialog alert = builder.create();
                alert.show();
                // getButton is called after show(), because the dialog's buttons exist only once
                // it has been created.
                Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                nbutton.setAllCaps(false);
                Button pbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                pbutton.setAllCaps(false);
            } else {
                localRepository.clearCache();
                persistTask();
            }
        }
    }

    /**
     * Binds the views, sets localized labels from prefs with English defaults and builds the
     * number locale. It then loads the task and projects, picks the current project, sets the
     * taxable switch, fills the form and wires the tax and project clicks. prefs, functions,
     * actionBar and taskPk must be set before it is called.
     */
    private void init() {
        //initialize Values
        taskNameEdit = findViewById(R.id.val_taskname);
        noteEdit = findViewById(R.id.val_note_textview);
        unitEdit = findViewById(R.id.val_unit);
        rateEdit = findViewById(R.id.val_taskrate);
        hoursEdit = findViewById(R.id.val_hour);
        currencyEdit = findViewById(R.id.currency_editext);
        taxableSwitch = findViewById(R.id.switch_istaxableTask);
        taxableRow = findViewById(R.id.relative_istaxableTask);
        taxView = findViewById(R.id.viewTax);
        taxAutoComplete = findViewById(R.id.textview_val_taxableTask);
        taxableLabel = findViewById(R.id.textview_istaxableTask);
        projectSelectionLayout = findViewById(R.id.projectSelectionLayout);
        projectHeader = findViewById(R.id.tvProjectHeader);


        taxableSwitch.setOnCheckedChangeListener(this);
        projectLabel = findViewById(R.id.txtProject);
        taskNameEdit.setFocusableInTouchMode(true);
        projectLabel.setText(prefs.getString("ProjectKey", "Project"));
        actionBar.setTitle(prefs.getString("EditTaskKey", "Edit Task"));
        taxableLabel.setText(prefs.getString("IsTaxableKey", "Taxable"));
        hoursEdit.setHint(prefs.getString("DefaultQuantityKey", "Default Quantity"));
        taskNameEdit.setHint(prefs.getString("NameKey", "Name") + "*");
        noteEdit.setHint(prefs.getString("NotesKey", "Notes"));
        rateEdit.setHint(prefs.getString("DefaultCustProjectRateKey", "Default Project / Customer Rate"));
        unitEdit.setHint(prefs.getString("UnitTypeKey", "Unit"));

        settingParts = AllFunction.getNumberFormatSettings().split(",");
        separatorSetting = settingParts[0];
        languageCode = settingParts[2];
        countryCode = settingParts[1];
        locale = new Locale(languageCode, countryCode);

        // When opened from the settings page, the project PK comes from the TASKTOPROJECT extra
        // instead of the task record.
        if (sourceClass.equals("SettingFragmentt")) { // Project To Task from setting Page
            projectPk = getIntent().getExtras().getString("TASKTOPROJECT");
        }

        // When appType is 3, the tax row and its divider are hidden.
        if (appType == 3) {
            taxableRow.setVisibility(View.GONE);
            taxView.setVisibility(View.GONE);
        }

        loadTaskData(activity);
        projectList = new ArrayList<>();
        projectRepository = new ProjectTaskDetailStore();
        // The static isProjectQuery flag is held true only while projects are loaded, and reset
        // right after the query.
        AppConstants.isProjectQuery = true;
        projectList = projectRepository.loadProjects(EditTaskActivity.this, "ALL", "");
        AppConstants.isProjectQuery = false;
        // "No Project" is added first so the popup's positions stay offset by one against
        // projectList.
        projectNames.add(prefs.getString("NoProjectKey", "No Project"));
        int pos = 0;
        boolean onlyOne = false;
        for (int i = 0; i < projectList.size(); i++) {
            // A project matches when its pk equals the task's stored projectId; pos keeps the
            // last match, and onlyOne records that any match was found.
            if (projectPk != null && !projectPk.equalsIgnoreCase("") && projectList.get(i).getPk().equalsIgnoreCase(taskRecords.get(0).projectId)) {
                onlyOne = true;
                pos = i;
            } else {
                // When projectPk starts empty, it is filled from the task's own projectId
                // here.
                if (projectPk == null || projectPk.isEmpty()) {
                    if (projectList.get(i).getPk() != null && (!projectList.get(i).getPk().isEmpty()) && projectList.get(i).getPk().equalsIgnoreCase(taskRecords.get(0).projectId)) {
                        projectPk = projectList.get(i).getPk();
                        pos = i;
                        onlyOne = true;
                    }
                }
            }
            projectNames.add(projectList.get(i).getProjectName());
        }

        // When no project matches, the header shows "No Project" even if projectPk was set from an
        // extra.
        if (!onlyOne || projectList.size() <= 0) {
            projectHeader.setText(prefs.getString("NoProjectKey", "No Project"));
        } else {
            projectHeader.setText(projectList.get(pos).getProjectName());

        }
        if (taskRecords.size() > 0) {
            // Only a stored colour of "0" means not taxable. Null or any other value turns the
            // switch on, which also sets taxableFlag through onCheckedChanged.
            if (taskRecords.get(0).colour != null && taskRecords.get(0).colour.equalsIgnoreCase("0")) {
                taxableSwitch.setChecked(false);
            } else {
                taxableSwitch.setChecked(true);
            }
        }

        populateFields();

        // Resets the tax field to its hint. onResume's first pass runs populateFields again after
        // loadTaxes, and that pass writes the saved tax names.
        taxAutoComplete.setTextColor(getResources().getColor(R.color.hint_color));
        taxAutoComplete.setText(prefs.getString("SelectTaxKey","Select Tax"));
        taxAutoComplete.setClickable(true);
        // Not focusable, so a tap opens the tax popup instead of the keyboard.
        taxAutoComplete.setFocusable(false);

        taxAutoComplete.setThreshold(0);

        taxAutoComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taxSelecting = true;
                selectingType = "TAXABLE";
                showTaxSelectionPopup(taxAutoComplete);
            }
        });

        // Click Event of Project
        projectSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProjectPopup();
            }
        });

    }

    /**
     * Clears every raw and cleaned input. It is called before the screen finishes.
     */
    public void clearFormState() {
        nameText = "";
        cleanName = "";

        rateText = "";
        cleanRate = "";

        hoursText = "";
        cleanHours = "";

        noteText = "";
        cleanNote = "";

        unitText = "";
        cleanUnit = "";
    }

    /**
     * Copies the task record into the form. The record's currency field holds the name, endDate
     * the rate, startDate the hours, description the note and budget the unit. Any exception is
     * logged, and the fields after the failing step are left as they were.
     */
    public void populateFields() {
        try {
            AllFunction.refreshNumberSettings();
            cleanName = taskRecords.get(0).currency;
            cleanRate = taskRecords.get(0).endDate;
            cleanHours = taskRecords.get(0).startDate;
            cleanNote = taskRecords.get(0).description;

            if (taskRecords.get(0).budget != null) {
                cleanUnit = taskRecords.get(0).budget;
            } else {
                cleanUnit = "";
            }


            // A stored decimal comma becomes a dot, so "12,5" turns into "12.5" before
            // Double.parseDouble reads it.
            if (cleanRate != null && !cleanRate.equalsIgnoreCase("") && cleanRate.contains(",")) {
                cleanRate = cleanRate.replace(",", ".");
            }

            if (cleanHours != null && !cleanHours.equalsIgnoreCase("") && cleanHours.contains(",")) {
                cleanHours = cleanHours.replace(",", ".");
            }

            cleanName = AllFunction.cleanText(cleanName);
            cleanRate = AllFunction.cleanText(cleanRate);
            cleanHours = AllFunction.cleanText(cleanHours);
            cleanNote = AllFunction.cleanText(cleanNote);
            cleanUnit = AllFunction.cleanText(cleanUnit);


            if (cleanName != null || !cleanName.equals("")) {
                taskNameEdit.setText(cleanName);
            }

            // The currency symbol is the first part of the CURRENCY extra. It is only shown when
            // there is a rate.
            if (!AllFunction.formatNumberText(cleanRate).equalsIgnoreCase("")) {
                currencySymbol = AllFunction.getCurrencyParts(currency)[0];
                currencyEdit.setText(currencySymbol);

                double rate = Double.parseDouble(cleanRate);
                AllFunction.formatDecimal(rate);
            } else {
                // An empty rate or empty hours become "0", so the field shows a formatted zero.
                cleanRate = "0";
            }

            if (AllFunction.formatNumberText(cleanHours).equalsIgnoreCase("")) {
                cleanHours = "0";
            }

            rateEdit.setText(AllFunction.formatNumberText(cleanRate));
            hoursEdit.setText(AllFunction.formatNumberText(cleanHours));

            if (cleanNote != null || !cleanNote.equals("")) {
                noteEdit.setText(cleanNote);
            }

            if (cleanUnit != null || !cleanUnit.equals("")) {
                unitEdit.setText(cleanUnit);
            }

            // Marks the matching tax objects as selected so the popup opens with them checked. It
            // builds the displayed names and taxPks the same way applySelectedTaxes does.
            if (selectedTaxMaps.size() > 0) {

                for (int i = 0; i < taxes.size(); i++) {
                    for (int j = 0; j < selectedTaxMaps.size(); j++) {
                        if (taxes.get(i).getPrimaryKey().equalsIgnoreCase(selectedTaxMaps.get(j).get("PK"))) {
                            taxes.get(i).setSelected(true);
                        }
                    }
                }

                String name = "";
                for (int i = 0; i < selectedTaxMaps.size(); i++) {
                    if (i == 0) {
                        name = selectedTaxMaps.get(i).get("NAME");
                        taxPks = selectedTaxMaps.get(i).get("PK");
                    } else {
                        name = name + ", " + selectedTaxMaps.get(i).get("NAME");
                        taxPks = taxPks + "," + selectedTaxMaps.get(i).get("PK");
                    }
                }

                // Keeps the PKs as loaded, before any edit. validateAndSave hands them to the
                // recurring update as the old taxes.
                savedTaxPks = taxPks;
                taxAutoComplete.setTextColor(Color.BLACK);
                taxAutoComplete.setText(name);
            } else {
                taxPks = "";
                taxAutoComplete.setTextColor(getResources().getColor(R.color.hint_color));
                taxAutoComplete.setText(prefs.getString("SelectTaxKey", "Select Tax"));
            }

            // Puts the cursor at the end of the name and the rate.
            taskNameEdit.setSelection(cleanName.length());
            rateEdit.setSelection(rateEdit.getText().toString().length());
        } catch (Exception e) {
            Log.e(logTag, "->assign_Val()" + e.toString());
        }
    }

    public void hideKeyboard() {
        AllFunction.hideKeyboard(this.activity);
    }

    /**
     * Loads the single task whose PK is taskPk into taskRecords. The static isTaskQuery flag is
     * held true only while the query runs. On failure the list stays empty, and later calls on
     * index 0 fail.
     */
    public void loadTaskData(Activity activity) {
        try {
            taskRepository = new TaskDetailStore();
            taskRecords = new ArrayList<>();

            AppConstants.isTaskQuery = true;

            taskRecords = taskRepository.loadTasks(this.activity,"ONE",taskPk);

            AppConstants.isTaskQuery = false;

        } catch (Exception e) {
            Log.e(logTag, "->getDatafromDB()" + e.toString());
        }
    }

    /**
     * Writes the edited task, logs an edit activity, clears the form and finishes with RESULT_OK.
     * An exception anywhere is logged, and the screen then stays open without a result.
     */
    public void persistTask() {
        try {
            if (projectPk == null || projectPk.equalsIgnoreCase("")) {
                projectPk = "";
            }

            if (taxableSwitch.isChecked()) {
                taxableFlag = "1";
            } else {
                taxableFlag = "0";
            }

            LocalRepository localRepository = new LocalRepository(activity);
            localRepository.ensureInitialized();
            // The tax JSON carries taxPks and the inclusive code: 2 for inclusive, 1 for
            // exclusive.
            String locallySavedTaxes = functions.buildTaxJson(taxPks, "", "", taxInclusive ? 2 : 1, new ArrayList<>(), taxInclusive ? 2 : 1);

            // taxPks is passed even when the taxable switch is off. taxableFlag then records "0".
            if (!cleanName.isEmpty()) {
                localRepository.updateTask(taskPk,
                        1,
                        1,
                        projectPk,
                        cleanHours,
                        cleanRate,
                        "NO",
                        cleanNote,
                        cleanName,
                        prefs.getString(AppConstants.USER_ID_KEY,"1"),
                        false,
                        Integer.parseInt(taskRecords.get(0).notes),
                        cleanUnit,
                        taxPks,
                        taxableFlag,
                        locallySavedTaxes,
                        "",
                        0L,
                        0L);

            }
            // Each edit is logged under a fresh PK, "ACT-" followed by a random UUID, with the
            // current time.
            String activityPk = "ACT-" + UUID.randomUUID();

            localRepository.insertActivity(activityPk,
                    prefs.getString(AppConstants.USER_ID_KEY,"1"),
                    taskPk,
                    AccessCodes.Companion.taskModule(),
                    AccessCodes.Companion.editAction(),
                    cleanName,
                    "",
                    "",
                    projectPk,
                    "",
                    0,
                    0,
                    Calendar.getInstance().getTimeInMillis(),
                    0,
                    false,
                    0);

            localRepository.clearCache();
            AllFunction.notifyDataChanged(activity);
            clearFormState();

            // A caller that opened this screen from a new-edit flow gets the task PK and its list
            // position back, with IS_FROM_NEW_EDIT set to false.
            if (fromNewEdit) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("taskPk", taskPk);
                resultIntent.putExtra("IS_FROM_NEW_EDIT", false);
                resultIntent.putExtra("TASK_POSITION", taskPosition);
                setResult(RESULT_OK, resultIntent);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        } catch (Exception e) {
            Log.e(logTag, "addTaskToDB()->" + e.toString());
        }
    }

    // Check On/Off
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps taxableFlag in step with the switch. persistTask reads the switch again before
        // saving.
        if (isChecked) {
            taxableFlag = "1";
        } else {
            taxableFlag = "0";
        }
    }

    // onCreate() Method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_task_activity);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        activity = EditTaskActivity.this;

        // Expects the CLASS, PK and CURRENCY extras. The new-edit flag and the position are read
        // only when both of their keys are present.
        extras = getIntent().getExtras();
        sourceClass = extras.getString("CLASS");
        taskPk = extras.getString("PK");
        currency = extras.getString("CURRENCY");

        if (extras.containsKey("IS_FROM_NEW_EDIT")
                && extras.containsKey("TASK_POSITION")) {

            fromNewEdit = extras.getBoolean("IS_FROM_NEW_EDIT", false);

            taskPosition = extras.getString("TASK_POSITION", "");
        }

        // Get the SharedPreferences instance for the activity
        prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);

        // Initialize the AllFunction Class Object
        functions = new AllFunction(activity);

        // Runs last, because init reads prefs and functions.
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem itemMail = menu.findItem(R.id.action_done);
        itemMail.setVisible(true);

        // Under the light theme, the done icon is tinted black and the back arrow is swapped for a
        // dark one.
        if (prefs.getString("themeSelectedColor", "").equals(AllFunction.LIGHT_THEME)) {
            ColorStateList color = androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.black);
            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_done), color);
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back));
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    hideKeyboard();
                    clearFormState();
                    finish();
                } catch (Exception e) {
                    Log.e(logTag, "backClick()->" + e.toString());
                }
                break;

            case R.id.action_done:
                hideKeyboard();

                // Users with no access or view-only access to project tasks get an alert and
                // nothing is saved.
                if (AppConstants.permissions.getProject_task() == AccessCodes.Companion.noAccess() ||
                        AppConstants.permissions.getProject_task() == AccessCodes.Companion.viewOnly()) {
                    functions.showAlertDialog(this,prefs.getString("AlertKey", "Alert"),prefs.getString("NoAccessKey", "You have no access."),prefs.getString("OkeyKey", "OK"),"no",false,false,"no",(dialog, which) -> dialog.cancel(),null,null,false);
                } else {
                    // The captured inputs must be set before validation, because validateAndSave
                    // tests cleanName.
                    captureInputs();
                    validateAndSave();
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume loads the taxes and fills the form from the stored record. Later
        // resumes reload the tax list but keep the user's current selection and inclusive flag.
        // loadTaxes would otherwise reset both to the stored values.
        if (!formLoaded) {
            loadTaxes();
            loadTaskData(activity);
            populateFields();
            formLoaded = true;
        } else {
            ArrayList<HashMap<String, String>> keptTaxMaps = selectedTaxMaps;
            boolean keptInclusive = taxInclusive;
            loadTaxes();
            selectedTaxMaps = keptTaxMaps;
            taxInclusive = keptInclusive;
            // The reloaded tax objects are new, so the kept selection is marked on them again for
            // the popup.
            for (TaxRecord tax : taxes) {
                for (HashMap<String, String> map : selectedTaxMaps) {
                    if (tax.getPrimaryKey().equalsIgnoreCase(map.get("PK"))) {
                        tax.setSelected(true);
                    }
                }
            }
        }
    }

    static boolean isTaxInclusive(EditTaskActivity activity)
    {
        return activity.taxInclusive;
    }


    /**
     * Shows the multi-select tax popup under the tax field. Repeated taps within 1500 ms are
     * ignored. The chosen taxes are applied through applySelectedTaxes when the popup is
     * dismissed.
     */
    public void showTaxSelectionPopup(View view) {
        // Ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastPopupClick < 1500) {
            return;
        }
        lastPopupClick = SystemClock.elapsedRealtime();

        AllFunction.hideKeyboard(this);

        PopupWindow popupWindow = new PopupWindow();
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_tax_selection, null);

        ListView taxListView = popupView.findViewById(R.id.taxList);

        RelativeLayout inclusiveLayout = popupView.findViewById(R.id.relativeInclusiveExclusive);

        RelativeLayout linearTaxList = popupView.findViewById(R.id.linearTaxList);
        linearTaxList.setVisibility(View.GONE);

        TextView textViewInclusive = popupView.findViewById(R.id.tvInclusiveExclusive);
        CheckBox checkBoxInclusive = popupView.findViewById(R.id.chkInclusiveExclusive);

        textViewInclusive.setText(prefs.getString("InclusiveTaxKey","Inclusive"));
        checkBoxInclusive.setChecked(taxInclusive);

        TaxSelectionAdapter adapter = new TaxSelectionAdapter(0,taxes, this, new TaxSelectionAdapter.TaxSelectionListener() {
            @Override
            public void onAddTaxRequested() {
                // Dismissing here also triggers the dismiss listener, so any selection made so far
                // is still applied.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onTaxesChanged(int s, ArrayList<HashMap<String, String>> selectedTaxes) {

            }
        });

        taxListView.setAdapter(adapter);

        textViewInclusive.measure(0,0);
        checkBoxInclusive.measure(0,0);
        int max = textViewInclusive.getMeasuredWidth();

        // The popup width follows the widest formatted tax value. Group taxes ("G") use the group
        // formatter, percentage taxes ("P") get a "%" suffix and any other type is shown as a
        // currency amount. The checkbox width plus 100 is then added.
        for (int i = 0; i < taxes.size(); i++) {
            TextView textView = new TextView(this);
            if (taxes.get(i).getType().equals("G")) {
                textView.setText(AllFunction.formatGroupTax(taxes, currencySymbol, firstPart, thirdPart, secondPart, taxes.get(i).getExtra2()));
            } else if (taxes.get(i).getType().equals("P")) {
                textView.setText(AllFunction.formatNumber(Double.parseDouble(taxes.get(i).getPercentage()), firstPart, thirdPart, secondPart).concat("%"));
            } else {
                textView.setText(AllFunction.formatCurrency(taxes.get(i).getPercentage(), "", false, false, currencySymbol, true, "", firstPart, thirdPart, secondPart));
            }

            textView.measure(0,0);

            if (textView.getMeasuredWidth() > max) {
                max = textView.getMeasuredWidth();
            }
        }

        int totalWidth = max + (checkBoxInclusive.getMeasuredWidth() + 100);

        int totalHeight;
        int yOff;
        int heightPercentage;

        // Fewer than six taxes wrap their content and use an upward offset of 400 and a divisor of
        // 3. Longer lists get six row heights, or 430 on tablets and 560 otherwise when the row
        // measures zero, with an offset of 700 and a divisor of 4.
        if (taxes.size() < 6) {
            totalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            yOff = -400;
            heightPercentage = 3;
        } else {
            linearTaxList.measure(0, 0);
            inclusiveLayout.measure(0,0);
            totalHeight = AllFunction.isTablet(this) ?
                    (linearTaxList.getMeasuredHeight() > 0 ? (6 * linearTaxList.getMeasuredHeight()) : 430) :
                    (linearTaxList.getMeasuredHeight() > 0 ? (6 * linearTaxList.getMeasuredHeight()) : 560);

            yOff = -700;
            heightPercentage = 4;
        }

        ViewGroup.LayoutParams params = taxListView.getLayoutParams();
        params.height = totalHeight;
        taxListView.setLayoutParams(params);
        taxListView.requestLayout();

        PopupWindow taxPopup = popupWindow;
        taxPopup.setContentView(popupView);
        taxPopup.setWidth(totalWidth);
        taxPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        taxPopup.setFocusable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            taxPopup.setElevation(15);
        }

        PopupWindowCompat.setOverlapAnchor(taxPopup,true);

        int[] location = new int[2];
        view.getLocationInWindow(location);
        // location[1] is the anchor's vertical position in the window.
        int x = location[1];

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // In portrait the threshold is heightPixels * 2 / divisor, and in landscape it is two
        // fifths of the height. For example, a portrait height of 2400 with four taxes gives 4800
        // / 3 = 1600. An anchor at 1800 then opens the popup shifted up by 400, and any lower
        // position opens it just below the field.
        int bottomHeight = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? ((displayMetrics.heightPixels * 2) / 5) : ((displayMetrics.heightPixels * 2) / heightPercentage);

        if (x > bottomHeight) {
            PopupWindowCompat.showAsDropDown(taxPopup, view, 0, yOff, Gravity.RIGHT);
        } else {
            PopupWindowCompat.showAsDropDown(taxPopup, view, 0, view.getMeasuredHeight(), Gravity.RIGHT);
        }

        inclusiveLayout.setOnClickListener(clickedView -> toggleCheckBox(checkBoxInclusive, clickedView));

        // The selection is applied only on dismiss, so changes inside the popup stay in the
        // adapter until it closes.
        taxPopup.setOnDismissListener(() -> applySelectedTaxes(adapter, checkBoxInclusive));
    }
}
