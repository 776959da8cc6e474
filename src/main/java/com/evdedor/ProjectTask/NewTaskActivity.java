/*
 * Collects a new task's name, rate, quantity, note, unit, project and taxes on a form screen, then
 * writes it to the local repository along with a creation activity entry. onCreate reads the
 * launch extras and preferences. init then binds the views, and loadData loads company settings,
 * taxes and projects, preselecting a project and the company's default task taxes. Each onResume
 * captures what is typed, refreshes the tax label and fills the form again. The done action
 * captures once more, cleans the values in populateFields and calls saveTask, which reads those
 * cleaned fields. Tax and project choices are made in popup windows whose dismiss or click
 * handlers write the shared selection fields that saveTask reads.
 */
package com.evdedor.ProjectTask;

import android.app.Activity;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.PopupWindowCompat;

import com.evdedor.Models.TaskProductData;
import com.evdedor.Models.TaxModel;
import com.evdedor.StatusBarActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.ProjectTaskDetailStore;
import com.evdedor.classes.ProjectRecord;
import com.evdedor.classes.TaxDetailStore;
import com.evdedor.classes.TaxRecord;
import com.evdedor.miandroid.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters2.ContactTypeAdapter;
import adapters2.TaxSelectionAdapter;
import constants.AppConstants;
import app.db.DocumentKind;
import app.db.LocalRepository;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Keeps all form state in fields shared by the lifecycle callbacks, the two popups and saveTask.
 * The activity finishes itself after a successful save or when the home button is pressed.
 */
public class NewTaskActivity extends StatusBarActivity implements CompoundButton.OnCheckedChangeListener {

    ActionBar actionBar;
    Activity activity;

    SwitchCompat taxableSwitch;
    /**
     * Raw text captured from the inputs by readInputs; rate and hour already have commas turned
     * into dots. populateFields copies these into the cleaned fields further down.
     */
    public String nameText="",rateText="",hourText="",noteText="";
    public String unitText="";

    /**
     * Comma-joined primary keys of the chosen taxes, for example "A,B" for two taxes, or empty
     * when none are chosen. loadSelectedTaxes, populateFields and the tax popup's dismiss handler
     * rebuild it, and saveTask passes it to the repository.
     */
    public String taxPk="";
    /**
     * saveTask sets this to "1" or "0" from the taxable switch just before writing, so the initial
     * value is only a default.
     */
    public String taxTypeFlag = "1";

    RelativeLayout taxableLayout,projectLayout;
    View taxView;
    EditText rateInput,taskNameInput,hourInput,noteInput,unitInput;
    TextView taxableText,projectText,projectHeaderText;

    String  logTag = "NewTaskActivity";
    /**
     * Set when the tax field is tapped, so that the tax popup's dismiss handler applies the
     * selection only once per opening.
     */
    Boolean taxSelectionOpen=false;
    /**
     * Cleaned values produced by populateFields. saveTask stores these, not the raw fields, so
     * populateFields has to run before saveTask.
     */
    String taskName ="",rate ="",hour ="",note ="",unit="";
    /**
     * Only "TAXABLE" is ever assigned here; the dismiss handler applies the selection only in that
     * mode.
     */
    String taxMode="";
    /**
     * Value of the CLASS extra. "SettingFragmentt" makes init read the project key and the hourly
     * rate from the intent.
     */
    String callerClass="";


    /**
     * Names shown in the project popup. Index 0 is the no-project label added by loadData, so row
     * i above 0 matches projectList index i-1.
     */
    ArrayList<String> projectNames = new ArrayList<>();
    ArrayAdapter<String> projectAdapter;
    /**
     * Primary key of the chosen project, or empty for no project. init seeds it from the intent,
     * loadData checks it against the loaded projects, and the project popup changes it.
     */
    String selectedProjectPk = "";
    /**
     * Rate passed in by the caller; the rate input is prefilled with it unless it is exactly
     * "0.0".
     */
    String hourlyRate = "";
    AutoCompleteTextView taxAutoComplete;
    EditText currencyInput;
    /**
     * loadData replaces this with the company's currency symbol when company details exist. It is
     * shown in currencyInput and in fixed-amount tax labels.
     */
    String currencySymbol = AppConstants.defaultCurrencySymbol;

    ArrayList<CompanyProfile> settingsList;
    ArrayList<ProjectRecord> projectList;

    CompanyDetailLoader settingsRepository;
    public SharedPreferences prefs;
    AllFunction functions;
    ProjectTaskDetailStore projectRepository;
    /**
     * Chosen taxes as maps with keys NAME and PK, in display order. It starts as the company's
     * default task taxes, may be replaced by the edited product's taxes, and is replaced by the
     * popup adapter's selection when the popup is dismissed.
     */
    ArrayList<HashMap<String, String>> selectedTaxes;
    Bundle extras = new Bundle();
    TaxDetailStore taxRepository;
    ArrayList<TaxRecord> taxList;
    /**
     * Result of splitting the format settings string on commas in onCreate. Parts 0, 1 and 2 feed
     * separatorSetting, countryCode and languageCode.
     */
    private String[] settingsParts = {};
    private String separatorSetting="",languageCode="",countryCode="";
    String selectedProjectName="";
    /**
     * Position in projectNames, counting the leading no-project row. 0 means no project, and n
     * maps to projectList index n-1 in saveTask.
     */
    int selectedProjectPosition=0;

    /**
     * True when taxes are applied as inclusive. onCreate sets it when the edited product's first
     * tax has type 2, and the popup checkbox sets it on dismiss. Tax JSON built in saveTask uses 2
     * for inclusive and 1 otherwise.
     */
    private boolean inclusiveTax = false;
    /**
     * Time of the last accepted tax field tap, taken from elapsedRealtime; taps within 1500 ms of
     * it are ignored.
     */
    long mLastClickTime = 0;
    /**
     * The dismiss handler builds this as {"Tax1": name, "Tax2": name, ...}, and builds the payload
     * below as {"Tax": [pk, ...], "taxType": 2 or 1}.
     */
    private JSONObject taxJson = null;
    private JSONObject taxPayload = null;

    /**
     * Set together with taskPosition and taskProductData only when the extras IS_FROM_NEW_EDIT,
     * TASK_POSITION and TASK_PRODUCT_DATA are all present. In that mode the form is filled from
     * the product data, and the save result carries the new task key and the position back to the
     * caller.
     */
    private boolean isFromNewEdit = false;
    private String taskPosition = "";
    private TaskProductData taskProductData = null;
    private ArrayList<TaxModel> taxModels =new ArrayList<>();

    /**
     * Empties both the raw and the cleaned text fields but leaves the input views untouched. It
     * runs right before finish, both after a save and on the home button.
     */
    private void clearFields() {
        // reset the cached field values
        nameText = "";
        taskName ="";
        rateText = "";
        rate = "";
        hourText = "";
        hour = "";
        noteText = "";
        note = "";
        unitText = "";
        unit = "";
    }

    /**
     * Reloads all taxes, wires the tax dropdown, then rebuilds the tax label and taxPk from
     * selectedTaxes. The list is a fresh load, so selection flags set on the previous list do not
     * carry over; the tax popup marks them again from selectedTaxes when it opens.
     */
    private void loadSelectedTaxes(){
        taxRepository = new TaxDetailStore();
        taxList = new ArrayList<>();
        taxList = taxRepository.loadTaxes(this,"ALL","","");
        // Shifts the dropdown horizontally by the first of the offsets computed for this activity.
        taxAutoComplete.setDropDownHorizontalOffset(AllFunction.getDropDownOffsets(activity)[0]);
        functions.setupTaxDropDown(activity,taxList,taxAutoComplete,null,separatorSetting,languageCode,countryCode);
        try {
            if(selectedTaxes.size() > 0){

                String taxNameList = "";

                // Names are joined with ", " for display and keys with "," for storage. Taxes A
                // and B with keys a and b give "A, B" and "a,b".
                for (int i = 0; i <selectedTaxes.size() ; i++) {

                    if(i == 0){
                        taxNameList = selectedTaxes.get(i).get("NAME");
                        taxPk = selectedTaxes.get(i).get("PK");
                    }
                    else{
                        taxNameList = taxNameList + ", "+ selectedTaxes.get(i).get("NAME");
                        taxPk = taxPk + "," + selectedTaxes.get(i).get("PK");
                    }
                }
                taxAutoComplete.setTextColor(Color.BLACK);
                taxAutoComplete.setText(taxNameList);
            }
            else{
                // With no taxes chosen, the key list is emptied and the field shows the Select Tax
                // prompt in the hint colour.
                taxPk = "";
                taxAutoComplete.setTextColor(getResources().getColor(R.color.hint_color));
                taxAutoComplete.setText(prefs.getString("SelectTaxKey","Select Tax"));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Captures the current input text. Commas in rate and hour become dots, so a value typed as
     * 12,5 reaches Double.parseDouble in populateFields as 12.5.
     */
    private void readInputs(){
        nameText = taskNameInput.getText().toString();
        rateText = rateInput.getText().toString().replace(",",".");
        hourText = hourInput.getText().toString().replace(",",".");
        noteText = noteInput.getText().toString();
        unitText = unitInput.getText().toString();
    }

    /**
     * Binds views, applies localized hints and labels from preferences, and installs the click
     * handlers. It reads prefs and actionBar, so onCreate calls it after setting both. It must
     * also run before loadData, which writes to projectHeaderText.
     */
    private void init(){
        taskNameInput = findViewById(R.id.val_taskname);
        noteInput = findViewById(R.id.val_note_textview);
        unitInput = findViewById(R.id.val_unit);
        rateInput = findViewById(R.id.val_taskrate);
        hourInput = findViewById(R.id.val_hour);
        taxableText = findViewById(R.id.textview_istaxableTask);

        projectText = findViewById(R.id.txtProject);
        projectLayout = findViewById(R.id.projectSelectionLayout);
        projectHeaderText = findViewById(R.id.tvProjectHeader);

        taxableLayout = findViewById(R.id.relative_istaxableTask);

        taxView = findViewById(R.id.viewTax);

        taskNameInput.setFocusableInTouchMode(true);

        actionBar.setTitle(prefs.getString("NewTaskKey","New Task"));
        hourInput.setHint(prefs.getString("DefaultQuantityKey","Default Quantity"));
        // Quantity starts at 1 for every new task; populateFields writes it back formatted unless
        // it is zero.
        hourInput.setText("1");
        taskNameInput.setHint(prefs.getString("NameKey","Name") +"*");
        noteInput.setHint(prefs.getString("NotesKey","Notes"));
        currencyInput = findViewById(R.id.currency_editext);
        rateInput.setHint(prefs.getString("DefaultCustProjectRateKey","Default Project / Customer Rate"));
        unitInput.setHint(prefs.getString("UnitTypeKey","Unit"));
        taxableText.setText(prefs.getString("IsTaxableKey","Taxable"));
        projectText.setText(prefs.getString("ProjectKey","Project"));

        // When appType is 3, only the tax row and its divider are hidden; the tax state is still
        // loaded below and in onResume.
        if(appType == 3){
            taxableLayout.setVisibility(View.GONE);
            taxView.setVisibility(View.GONE);
        }

        // Only this caller supplies the project key and rate. If HOURLYRATE is absent, the rate is
        // treated as "0.0", which leaves the rate input empty.
        if(callerClass.equals("SettingFragmentt")){
            selectedProjectPk = getIntent().getExtras().getString("TASKTOPROJECT");

            if(getIntent().getExtras().getString("HOURLYRATE") != null){
                hourlyRate = getIntent().getExtras().getString("HOURLYRATE");
            }
            else {
                hourlyRate = "0.0";
            }
        }
        // For other callers hourlyRate is still empty, so the input simply receives empty text.
        if(!hourlyRate.equals("0.0")){
            rateInput.setText(hourlyRate);
        }

        taxableSwitch= findViewById(R.id.switch_istaxableTask);
        taxAutoComplete = findViewById(R.id.textview_val_taxableTask);
        taxAutoComplete.setTextColor(getResources().getColor(R.color.hint_color));
        taxAutoComplete.setText(prefs.getString("SelectTaxKey","Select Tax"));
        // The tax field is clickable but not focusable, so a tap opens the selection popup instead
        // of a keyboard.
        taxAutoComplete.setClickable(true);
        taxAutoComplete.setFocusable(false);
        taxAutoComplete.setThreshold(0);
        taxAutoComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and mode are set before the popup is shown, so its dismiss handler
                // knows to apply the selection.
                taxSelectionOpen = true;
                taxMode = "TAXABLE";
                showTaxSelectionPopup(taxAutoComplete);
            }
        });

        projectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProjectPopup();
            }
        });
    }

    /**
     * Shows projectNames in a popup list sized to its widest row and anchored to the project
     * header. A tap dismisses the popup, then updates the selected project fields and the header
     * text.
     */
    private void showProjectPopup() {
        // Inflate the project list popup
        PopupWindow listPopupWindow;
        View popupView = getLayoutInflater().inflate(R.layout.stock_vendor_list_popup, null);
        ListView lv =popupView.findViewById(R.id.vendorList);
        ContactTypeAdapter contactTypeAdapter =new ContactTypeAdapter(this,projectNames,-1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            lv.setForceDarkAllowed(false);
        }
        lv.setAdapter(contactTypeAdapter);
        // Measures every row with no size limit and keeps the largest width, so the popup is as
        // wide as the widest project row.
        int totalWidth = 0;
        Adapter mAdapter = lv.getAdapter();
        for (int i = 0; i < projectNames.size(); i++) {
            View mView = mAdapter.getView(i, null, lv);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            if(mView.getMeasuredWidth() > totalWidth){totalWidth= mView.getMeasuredWidth();}
        }
        int height;
        // Up to five names, including the no-project row, wrap their content. Six or more get a
        // fixed height of 280 or 680, depending on isEnabled.
        if(projectNames.size()<6){height = WindowManager.LayoutParams.WRAP_CONTENT;}
        else {height = isEnabled ? 280 : 680;}
        contactTypeAdapter.setItemWidth(totalWidth);
        listPopupWindow = new PopupWindow(popupView, totalWidth, height, true);
        listPopupWindow.setElevation(15.0f);
        PopupWindowCompat.setOverlapAnchor(listPopupWindow, true);
        // Tablets use a vertical offset of 50 below the header, other devices 60.
        if (AllFunction.isTablet(this)) {PopupWindowCompat.showAsDropDown(listPopupWindow, projectHeaderText, 0, 50, Gravity.CENTER);}
        else {PopupWindowCompat.showAsDropDown(listPopupWindow, projectHeaderText, 0, 60,Gravity.CENTER);}
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                listPopupWindow.dismiss();

                // Row 0 resets to no project with an empty key, which saveTask treats as no
                // project.
                if(pos>0){
                    selectedProjectPosition = pos;
                    // Row 0 of the list is the "No Project" entry, so a tapped row pos maps to
                    // projectList index pos-1.
                    selectedProjectPk = projectList.get(pos-1).getPk();
                    selectedProjectName = projectList.get(pos-1).getProjectName();
                }
                else {
                    selectedProjectPosition = 0;
                    selectedProjectName = prefs.getString("NoProjectKey","No Project");
                    selectedProjectPk = "";
                }
                projectHeaderText.setText(selectedProjectName);
            }
        });
    }

    /**
     * Checks the name, then writes the task and a creation activity entry through LocalRepository,
     * clears caches, reports the result and finishes. It reads the cleaned fields, so
     * populateFields must have run first. Any exception is only logged, and the screen stays open.
     */
    public void saveTask(Activity activity) {
        try {
            // An empty cleaned name shows an alert and saves nothing.
            if(taskName.equals("")) {
                functions.showAlert(activity, prefs.getString("AlertKey", "Alert"),  prefs.getString("nameRequiredKey", "Name is required."), prefs.getString("OkeyKey", "OK"),"no", false, false,"no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }, null, null, false);

            } else {
                // A null key becomes empty, so the equals checks below cannot throw on it.
                if(selectedProjectPk ==null || selectedProjectPk.equalsIgnoreCase("")){
                    selectedProjectPk ="";
                }

                // The switch state decides the flag whether or not any tax is selected.
                if(taxableSwitch.isChecked()){
                    taxTypeFlag = "1";
                }
                else {
                    taxTypeFlag = "0";
                }

                LocalRepository localRepository = new LocalRepository(activity);
                localRepository.ensureInitialized();

                // Fresh random keys are made on each save: TASK- for the task and ACT- for its
                // activity entry, which points at the task through primaryKey.
                String primaryKey = "TASK-" + UUID.randomUUID().toString();
                String creditNotePK = "ACT-" + UUID.randomUUID().toString();
                // Builds the task's tax JSON string from the comma-joined keys, passing 2 for
                // inclusive or 1 for exclusive in two places. This local string, not the field of
                // the same name, is what gets stored.
                String taxJson = functions.buildTaxJson(taxPk,"","", NewTaskActivity.this.inclusiveTax ?2:1,new ArrayList<>(),inclusiveTax?2:1);

                // No project is used if either the key or the name is empty. The task is then
                // stored with an empty project key and a deleted flag of 0.
                if(selectedProjectPk.equals("") || selectedProjectName.equals("")){
                    selectedProjectPk = "";
                    localRepository.saveTask(
                            primaryKey,
                            1,
                            1,
                            "",
                            hour,
                            rate,
                            "NO",
                            note,
                            taskName,
                            prefs.getString("current_user_id", "0"),
                            0,
                            Calendar.getInstance().getTimeInMillis(),
                            prefs.getString(AppConstants.companyKey, "1"),
                            false,
                            unit,
                            taxPk,
                            taxTypeFlag,
                            taxJson,
                            "",
                            0L,
                            0L
                    );

                    // The activity entry for a task without a project leaves the project name and
                    // key empty.
                    localRepository.insertActivity(
                            creditNotePK,
                            prefs.getString(AppConstants.companyKey, "1"),
                            primaryKey,
                            DocumentKind.INSTANCE.taskModule(),
                            DocumentKind.INSTANCE.createAction(),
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

                }

                else {
                    // With a project, position minus one gives its projectList index. That
                    // record's deleted flag is parsed to an int and stored with the task.
                    localRepository.saveTask(
                            primaryKey,
                            1,
                            1,
                            selectedProjectPk,
                            hour,
                            rate,
                            "NO",
                            note,
                            taskName,
                            prefs.getString("current_user_id", "0"),
                            Integer.parseInt(projectList.get(selectedProjectPosition-1).isDeleted()),
                            Calendar.getInstance().getTimeInMillis(),
                            prefs.getString(AppConstants.companyKey, "1"),
                            false,
                            unit,
                            taxPk,
                            taxTypeFlag,
                            taxJson,
                            "",
                            0L,
                            0L
                    );

                    // The activity entry records the project's name and key next to the task key.
                    localRepository.insertActivity(
                            creditNotePK,
                            prefs.getString(AppConstants.companyKey, "1"),
                            primaryKey,
                            DocumentKind.INSTANCE.taskModule(),
                            DocumentKind.INSTANCE.createAction(),
                            taskName,
                            "",
                            selectedProjectName,
                            selectedProjectPk,
                            "",
                            0,
                            0,
                            Calendar.getInstance().getTimeInMillis(),
                            0,
                            false,
                            0
                    );
                }

                // Reached only when both writes returned without an exception; an exception above
                // skips the cache clear, the notifications and the finish.
                localRepository.clearCache();
                AllFunction.notifyDataChanged(this);
                AllFunction.logEvent("Task","Create","");
                clearFields();

                // In new-edit mode the caller gets the new task key, the flag and the position it
                // passed in; otherwise only RESULT_OK is returned.
                if(isFromNewEdit){
                    Intent intent = new Intent();
                    intent.putExtra("taskPk",primaryKey);
                    intent.putExtra("IS_FROM_NEW_EDIT",isFromNewEdit);
                    intent.putExtra("TASK_POSITION",taskPosition);
                    setResult(RESULT_OK,intent);
                }
                else{
                    setResult(RESULT_OK);
                }

                finish();
            }
        } catch (Exception e) {
            Log.e(logTag, "addTaskToDB()->" + e.toString());
        }
    }

    public void hideKeyboard() {
        AllFunction.hideKeyboard(activity);
    }

    /**
     * Order matters here: extras are read first, then prefs and helpers, then the format settings,
     * and only then init and loadData, which both read prefs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_task_activity);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        activity = this;
        extras = getIntent().getExtras();
        if(extras != null) {
            callerClass = extras.getString("CLASS");

            // All three keys must be present; any subset leaves the screen in plain create mode.
            if(extras.containsKey("IS_FROM_NEW_EDIT") && extras.containsKey("TASK_POSITION")
                    && extras.containsKey("TASK_PRODUCT_DATA")){
                isFromNewEdit = extras.getBoolean("IS_FROM_NEW_EDIT",false);
                taskPosition = extras.getString("TASK_POSITION","");
                taskProductData = (TaskProductData) extras.getSerializable("TASK_PRODUCT_DATA");
                if(taskProductData != null){
                    taxModels.addAll(taskProductData.getTax());

                    // Inclusive is decided from the first tax only: an empty type is skipped, and
                    // a type of 2 turns inclusive on.
                    if(taskProductData.getTax().size() >0 && !taskProductData.getTax().get(0).getTaxType().equals("")
                            && Integer.parseInt(taskProductData.getTax().get(0).getTaxType()) == 2){
                        inclusiveTax = true;
                    }
                }
            }
        }

        prefs  = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        functions =new AllFunction(activity);

        // Expects at least three comma-separated parts. Part 0 becomes the separator, part 1 the
        // country code and part 2 the language code.
        settingsParts = AllFunction.getFormatSettings().split(",");
        separatorSetting=settingsParts[0];languageCode=settingsParts[2];countryCode=settingsParts[1];

        init();
        loadData();

    }
    /**
     * Loads company details, all taxes and all projects, builds the project name list, resolves
     * the preselected project and marks the company's default task taxes. onCreate calls it once
     * after init, so the no-project row is added once.
     */
    public void loadData(){
        settingsList = new ArrayList<>();
        projectList = new ArrayList<>();
        selectedTaxes = new ArrayList<>();
        settingsRepository = new CompanyDetailLoader();
        projectRepository = new ProjectTaskDetailStore();
        settingsList = settingsRepository.getCompanyDetails(this,prefs.getString(AppConstants.companyKey,"1"),"ONE");
        taxRepository = new TaxDetailStore();
        taxList = new ArrayList<>();
        taxList = taxRepository.loadTaxes(this,"ALL","","");
        // The shared flag is true only while the project list is loading.
        AppConstants.isLoadingProjects = true;
        projectList = projectRepository.loadProjects(this,"ALL","");
        AppConstants.isLoadingProjects = false;
        // The no-project row goes first, so popup positions are always one more than projectList
        // indexes.
        projectNames.add(prefs.getString("NoProjectKey","No Project"));
        boolean isExist = false;
        int loopCount=0;
        // loopCount ends at the last project whose key matches selectedProjectPk, ignoring case,
        // and isExist records whether any matched.
        for (int i = 0; i <projectList.size() ; i++) {
            if(projectList.get(i).getPk().equalsIgnoreCase(selectedProjectPk)){
                loopCount = i;
                isExist = true;
            }
            projectNames.add(projectList.get(i).getProjectName());
        }
        // Adapter over the same names that forces white text in the dark theme.
        projectAdapter = new ArrayAdapter<String>(this, R.layout.textview_without_layout, projectNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (AllFunction.isDarkTheme(NewTaskActivity.this)) {
                    ((TextView) view).setTextColor(Color.WHITE);  // use white text for dark theme
                }
                return view;
            }
        };
        // selectedProjectPosition counts the leading "No Project" row, so it is loopCount+1. When
        // no project matched, the position and pk are reset below, which sends saveTask down the
        // no-project branch.
        selectedProjectPosition = loopCount+1;
        // If the intent key matches the project at index 2, the position becomes 3 and the header
        // shows that project's name.
        if(isExist && projectList.size()>0){
            selectedProjectName = projectList.get(loopCount).getProjectName();
            projectHeaderText.setText(projectList.get(loopCount).getProjectName());
        }
        else {
            selectedProjectPosition = 0;
            selectedProjectPk = "";
            selectedProjectName = prefs.getString("NoProjectKey","No Project");
            projectHeaderText.setText(prefs.getString("NoProjectKey","No Project"));
        }
        if(settingsList.size()>0){

            currencySymbol = settingsList.get(0).getCurrencySymbol();

            if(settingsList.get(0).getTaskTaxValue()!=null && !settingsList.get(0).getTaskTaxValue().equalsIgnoreCase(""))
            {
                // mark the default task taxes ("Tax1", "Tax2", ...) as selected
                try {
                    // The stored value is a JSON object keyed Tax1, Tax2 and so on, in order, and
                    // each value is matched against tax names. {"Tax1":"A","Tax2":"B"} selects A
                    // then B if both exist. A missing key throws JSONException, and the remaining
                    // keys are skipped.
                    JSONObject taxObject = new JSONObject(settingsList.get(0).getTaskTaxValue());
                    HashMap<String, String> map = null;
                    for (int j = 0; j <taxObject.length() ; j++) {
                        map = null;
                        if(taxList.size()>0){
                            for (int k = 0; k <taxList.size() ; k++) {
                                // If several taxes share a name, each one is marked selected, but
                                // the map keeps the last match.
                                if(taxList.get(k).getName().equals(taxObject.getString("Tax"+(j+1)))){
                                    taxList.get(k).setSelected(true);
                                    map = new HashMap<String, String>();
                                    map.put("NAME", taxList.get(k).getName());
                                    map.put("PK",taxList.get(k).getPrimaryKey());
                                }
                            }
                        }
                        // A name with no matching tax adds nothing to the selection.
                        if(map != null){
                            selectedTaxes.add(map);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }


    }
    /**
     * Turns the captured raw text into cleaned values and writes them back to the inputs, blanking
     * a zero rate or quantity so the hints show. In new-edit mode it then fills the inputs from
     * the product data. When taxCheckFlag is true it also replaces selectedTaxes with the
     * product's taxes before rebuilding the tax label and taxPk. onResume calls it with true, the
     * save path with false.
     */
    public void populateFields(boolean taxCheckFlag) {

        try {

            // Prepares the number formatter used by the format calls below.
            AllFunction.prepareFormatter();

            taskName = nameText ;

            if(rateText!=null && !rateText.equalsIgnoreCase("")){
                if(rateText.contains(",")) {
                    hourText = rateText.replace(",", ".");
                }
            }

            if (hourText!=null & !hourText.equalsIgnoreCase("")){
                if(hourText.contains(",")) {
                    hourText = hourText.replace(",", ".");
                }
            }

            rate = rateText;
            hour = hourText;

            note = noteText;
            unit = unitText;

            // Each value that saveTask stores passes through cleanText first.
            taskName = AllFunction.cleanText(taskName);
            rate = AllFunction.cleanText(rate);
            hour = AllFunction.cleanText(hour);

            note = AllFunction.cleanText(note);
            unit = AllFunction.cleanText(unit);

            if (!taskName.equals("")) {
                taskNameInput.setText(taskName);
            }

            currencyInput.setText(currencySymbol);

            // A rate that formats to empty keeps only the hint. A zero rate such as "0.00" is
            // cleared, so an empty rate is saved. Any other rate is formatted and written back
            // into the input.
            if(!AllFunction.formatNumberText(rate).equalsIgnoreCase("")){
                if(AllFunction.isZeroValue(Double.parseDouble(rate))){
                    rate = "";
                    rateInput.setHint(prefs.getString("DefaultCustProjectRateKey","Default Project / Customer Rate"));
                }
                else
                {
                    rateInput.setText(AllFunction.formatNumberText(rate));
                }
            }
            else{
                rateInput.setHint(prefs.getString("DefaultCustProjectRateKey","Default Project / Customer Rate"));
            }

            // Same rule for quantity: 0 is cleared and saved as empty, while the default 1 stays
            // and is written back formatted.
            if(!AllFunction.formatNumberText(hour).equalsIgnoreCase("")){
                if(AllFunction.isZeroValue(Double.parseDouble(hour))){
                    hour = "";
                    hourInput.setHint(prefs.getString("DefaultQuantityKey","Default Quantity"));
                }
                else
                {
                    hourInput.setText(AllFunction.formatNumberText(hour));
                }
            }
            else{
                hourInput.setHint(prefs.getString("DefaultQuantityKey","Default Quantity"));
            }
            if(!note.equals("")){
                // Leading and trailing whitespace is stripped only in the displayed text; the
                // saved note keeps the cleanText result.
                noteInput.setText(note.replaceAll("^\\s+|\\s+$", ""));
            }
            if(!unit.equals("")){
                unitInput.setText(unit.replaceAll("^\\s+|\\s+$", ""));
            }

            // This runs after the handling above, so in new-edit mode the product's values
            // overwrite what was just written to the inputs. On the save path the cleaned fields
            // are already set, so the saved values are the ones the user typed, not these.
            if(isFromNewEdit && taskProductData!=null){

                if(taxCheckFlag){
                    // A fresh list means the product's taxes replace the company defaults.
                    selectedTaxes = new ArrayList<>();
                }

                taskNameInput.setText(taskProductData.getName());

                // A zero rate shows as empty; any other rate is formatted with firstPart,
                // thirdPart and secondPart.
                if(taskProductData.getRate() ==0){
                    rateInput.setText("");
                }
                else {
                    rateInput.setText(AllFunction.formatAmount(String.valueOf(taskProductData.getRate()),"",false,false,"",false,"", firstPart,thirdPart,secondPart));
                }

                unitInput.setText(taskProductData.getUnit());
                hourInput.setText(AllFunction.formatDecimal(taskProductData.getQuantity(), firstPart,thirdPart,secondPart));
                noteInput.setText(taskProductData.getNotes());

                if(taxCheckFlag) {
                    // Each product tax adds its name and its parent tax key, so PK here holds the
                    // parent tax's key.
                    for (int i = 0; i <taskProductData.getTax().size() ; i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("NAME", taskProductData.getTax().get(i).getTaxName());
                        map.put("PK", taskProductData.getTax().get(i).getParentTaxPk());
                        selectedTaxes.add(map);
                    }
                }
                String taxNameList = "";

                if(selectedTaxes.size() > 0){

                    // Marks each loaded tax whose key matches a selected key, ignoring case. This
                    // loop only sets flags and never clears them.
                    for (int i = 0; i <taxList.size() ; i++) {
                        for (int j = 0; j <selectedTaxes.size() ; j++) {
                            if(taxList.get(i).getPrimaryKey().equalsIgnoreCase(selectedTaxes.get(j).get("PK"))){
                                taxList.get(i).setSelected(true);
                            }
                        }
                    }

                    for (int i = 0; i <selectedTaxes.size() ; i++) {

                        if(i == 0){
                            taxNameList = selectedTaxes.get(i).get("NAME");
                            taxPk = selectedTaxes.get(i).get("PK");
                        }
                        else{
                            taxNameList = taxNameList + ", "+ selectedTaxes.get(i).get("NAME");
                            taxPk = taxPk + "," + selectedTaxes.get(i).get("PK");
                        }
                    }
                    taxAutoComplete.setTextColor(Color.BLACK);
                    taxAutoComplete.setText(taxNameList);
                }
                else{
                    taxPk = "";
                    taxAutoComplete.setTextColor(getResources().getColor(R.color.hint_color));
                    taxAutoComplete.setText(prefs.getString("SelectTaxKey","Select Tax"));
                }

            }

        } catch (Exception e) {
            Log.e(logTag, "->assign_Val()" + e.toString());
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Shows the done action from the shared menu. In the light theme, the done icon is tinted
     * black and the back arrow drawable is swapped.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        menu.findItem(R.id.action_done).setVisible(true);

        if (prefs.getString("themeSelectedColor", "").equals(AllFunction.lightThemeColor)) {
            ColorStateList csl = AppCompatResources.getColorStateList(NewTaskActivity.this, R.color.black);
            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_done), csl);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Back leaves without saving and without setting a result.
        if (itemId == android.R.id.home) {
            try {
                hideKeyboard();
                clearFields();
                finish();
            } catch (Exception e) {
                Log.e(logTag, "backClick()->" + e.toString());
            }
        } else if (itemId == R.id.action_done) {
            hideKeyboard();
            // No access, or read-only access, to project tasks blocks saving with an alert.
            if(AppConstants.permissions.getProject_task() == DocumentKind.INSTANCE.accessNone() || AppConstants.permissions.getProject_task() == DocumentKind.INSTANCE.accessReadOnly()){
                functions.showAlert(this, prefs.getString("AlertKey", "Alert"),  prefs.getString("NoAccessKey", "You have no access."), prefs.getString("OkeyKey", "OK"),"no", false, false,"no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }, null, null, false);
            }
            else {
                // Capture, clean, then save: saveTask reads only the cleaned fields that
                // populateFields produces.
                readInputs();
                populateFields(false);
                saveTask(activity);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and on every return to the screen. Capturing the inputs first keeps what
     * the user typed when populateFields writes them back. The tax label is refreshed before
     * populateFields, so new-edit taxes can then replace it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        readInputs();
        loadSelectedTaxes();
        populateFields(true);
        AllFunction.hideKeyboard(activity);
    }

    /**
     * Opens a popup listing all taxes with an inclusive checkbox, sized to the widest tax value
     * and placed above or below the anchor depending on where the anchor sits on screen. Nothing
     * is applied while it is open; the dismiss listener copies the adapter's selection and the
     * checkbox state into the shared fields.
     */
    public void showTaxSelectionPopup(View view) {
        // Ignores taps within 1500 ms of the last accepted one, so a quick double tap cannot open
        // two popups.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // hide the keyboard
        AllFunction.hideKeyboard(this);
        PopupWindow taxSelectionPopup = new PopupWindow();
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_tax_selection, null);
        ListView taxListSelection = popupView.findViewById(R.id.taxList);
        RelativeLayout rlyInclusiveExclusive = popupView.findViewById(R.id.relativeInclusiveExclusive);
        RelativeLayout rlTaxList = popupView.findViewById(R.id.linearTaxList);
        // The row container is hidden; it is measured later only to estimate the height of a row.
        rlTaxList.setVisibility(View.GONE);
        TextView tvInclusiveExclusive = popupView.findViewById(R.id.tvInclusiveExclusive);
        CheckBox chkInclusiveExclusive = popupView.findViewById(R.id.chkInclusiveExclusive);
        tvInclusiveExclusive.setText(prefs.getString("InclusiveTaxKey","Inclusive"));
        chkInclusiveExclusive.setChecked(inclusiveTax);
        // Syncs flags with selectedTaxes: a tax matching any selected key is marked, and one
        // matching none is cleared. With an empty selection the inner loop never runs, and the
        // flags stay as they were.
        if(selectedTaxes!=null){
            for (int i = 0; i <taxList.size() ; i++) {
                for (int j = 0; j <selectedTaxes.size() ; j++) {
                    if ((taxList.get(i).getPrimaryKey().equals(selectedTaxes.get(j).get("PK")))) {
                        taxList.get(i).setSelected(true);
                        break;
                    }
                    else{
                        taxList.get(i).setSelected(false);
                    }
                }
            }
        }
        // Asking to add a tax simply closes the popup, which still runs the dismiss handler below.
        TaxSelectionAdapter itemsAdapter = new TaxSelectionAdapter(0, taxList, this, new TaxSelectionAdapter.TaxSelectionListener() {
            @Override
            public void onAddTaxRequested() {
                if (taxSelectionPopup.isShowing()) {
                    taxSelectionPopup.dismiss();
                }
            }

            @Override
            public void onTaxesChanged(int position, ArrayList<HashMap<String, String>> selectedTaxList) {

            }

        });
        taxListSelection.setAdapter(itemsAdapter);
        // compute width from the widest tax value
        tvInclusiveExclusive.measure(0,0);
        chkInclusiveExclusive.measure(0,0);
        // Width starts at the inclusive label's width and grows to the widest formatted tax value.
        int maxViewWidth =tvInclusiveExclusive.getMeasuredWidth();

        int popupHeight = 0;

        for (int i = 0; i < taxList.size(); i++) {
            TextView textView = new TextView(this);
            // Group taxes (G) show a combined group label, percentage taxes (P) show the number
            // followed by %, and any other type shows a currency amount.
            if (taxList.get(i).getType().equals("G")){
                textView.setText(AllFunction.formatGroupTax(taxList,currencySymbol,firstPart,thirdPart,secondPart,taxList.get(i).getExtra2()));
            }else if(taxList.get(i).getType().equals("P")){
                textView.setText(AllFunction.formatDecimal(Double.parseDouble(taxList.get(i).getPercentage()), firstPart,thirdPart,secondPart).concat("%"));
            }else{
                textView.setText(AllFunction.formatAmount(taxList.get(i).getPercentage(),"",false,false,currencySymbol,true,"", firstPart,thirdPart,secondPart));
            }
            textView.measure(0, 0);
            int textViewWidth = textView.getMeasuredWidth();

            if (textViewWidth > maxViewWidth) {
                maxViewWidth = textViewWidth;
            }
        }

        // Adds the checkbox width plus 100 pixels: a widest text of 300 and a checkbox of 60 give
        // 460.
        int popupWidth = maxViewWidth + (chkInclusiveExclusive.getMeasuredWidth()+100);

        int heightDivider;
        int popupOffsetY;
        // With fewer than six taxes, the list wraps its content and uses a portrait divider of 3
        // and an upward offset of 400. With six or more, the list is six measured rows tall, or
        // 430 on tablets and 560 elsewhere when a row measures zero, with divider 4 and offset
        // 700.
        if (taxList.size()<6){
            heightDivider = 3;
            popupHeight = WindowManager.LayoutParams.WRAP_CONTENT;
            popupOffsetY = -400;
        } else {
            int itemsHeight = 0;
            rlTaxList.measure(0,0);
            rlyInclusiveExclusive.measure(0,0);
            popupOffsetY = -700;
            if (AllFunction.isTablet(this)) {
                if (rlTaxList.getMeasuredHeight() > 0) {
                    itemsHeight = rlTaxList.getMeasuredHeight() * 6;
                } else {
                    itemsHeight = 430;
                }
            }
            else {
                if (rlTaxList.getMeasuredHeight() > 0) {
                    itemsHeight = rlTaxList.getMeasuredHeight() * 6;
                } else {
                    itemsHeight = 560;
                }
            }
            popupHeight = itemsHeight;
            heightDivider = 4;
        }
        ViewGroup.LayoutParams params = taxListSelection.getLayoutParams();
        params.height = popupHeight;
        taxListSelection.setLayoutParams(params);
        taxListSelection.requestLayout();
        taxSelectionPopup.setContentView(popupView);
        taxSelectionPopup.setWidth(popupWidth);
        // Only the list gets the computed height; the window itself wraps its content.
        taxSelectionPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        taxSelectionPopup.setFocusable(true);
        PopupWindow selectionWindow = taxSelectionPopup;
        selectionWindow.setElevation(15);
        PopupWindowCompat.setOverlapAnchor(selectionWindow, true);

        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The anchor's vertical position in the window decides whether the popup opens upward.
        final int y = location[1];

        // for finding height
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Configuration configuration = getResources().getConfiguration();
        int heightLimit;
        // The landscape threshold is 2/5 of the screen height; portrait uses 2/3 or 2/4. On a
        // portrait screen 1920 pixels tall with fewer than six taxes, 1920*2/3 = 1280. An anchor
        // at y 1400 then shows the popup shifted up by 400, while one at 900 shows it just below
        // the anchor.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            heightLimit = displayMetrics.heightPixels * 2 / 5;
        } else {
            heightLimit = displayMetrics.heightPixels * 2 / heightDivider;
        }

        if (y > heightLimit) {
            PopupWindowCompat.showAsDropDown(selectionWindow, view, 0, popupOffsetY, Gravity.RIGHT);
        } else {
            PopupWindowCompat.showAsDropDown(selectionWindow, view, 0, view.getMeasuredHeight(), Gravity.RIGHT);

        }

        // Tapping anywhere on the inclusive row toggles the checkbox.
        rlyInclusiveExclusive.setOnClickListener(v -> {
            chkInclusiveExclusive.setChecked(!chkInclusiveExclusive.isChecked());
        });
        // Applies the selection once per opening, and only in TAXABLE mode, reading the checkbox
        // and the adapter's list at that moment.
        selectionWindow.setOnDismissListener(() -> {
            if(taxSelectionOpen) {
                taxSelectionOpen = false;
                if(taxMode.equals("TAXABLE")){
                    inclusiveTax = chkInclusiveExclusive.isChecked();
                    // Copies the adapter's list into a new list, so selectedTaxes is no longer the
                    // adapter's own list object.
                    selectedTaxes = new ArrayList<>(itemsAdapter.selectedTaxes);
                    taxJson = new JSONObject();
                    taxPayload = new JSONObject();
                    JSONArray taxJArray = new JSONArray();
                    if(selectedTaxes.size() > 0){

                        String taxNameList = "";

                        for (int i = 0; i <selectedTaxes.size() ; i++) {

                            if(i == 0){
                                taxNameList = selectedTaxes.get(i).get("NAME");
                                taxPk = selectedTaxes.get(i).get("PK");
                            }
                            else{
                                taxNameList = taxNameList + ", "+ selectedTaxes.get(i).get("NAME");
                                taxPk = taxPk + "," + selectedTaxes.get(i).get("PK");
                            }
                            try {
                                taxJson.put("Tax"+(i+1),selectedTaxes.get(i).get("NAME"));
                                taxJArray.put(selectedTaxes.get(i).get("PK"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        // The payload is filled only when at least one key was added.
                        if(taxJArray.length()>0){
                            try {
                                taxPayload.put("Tax",taxJArray);
                                taxPayload.put("taxType",inclusiveTax ?2:1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        taxAutoComplete.setTextColor(Color.BLACK);
                        taxAutoComplete.setText(taxNameList);
                    }
                    else{

                        // An empty selection clears every tax flag and the key list, and restores
                        // the Select Tax prompt.
                        for (int i = 0; i <taxList.size() ; i++) {
                            taxList.get(i).setSelected(false);
                        }
                        taxPk = "";
                        taxAutoComplete.setTextColor(getResources().getColor(R.color.hint_color));
                        taxAutoComplete.setText(prefs.getString("SelectTaxKey","Select Tax"));
                    }
                }
            }
        });
    }
}
