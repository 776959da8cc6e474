/*
 * Lets the user choose a printer over Bluetooth or Wi-Fi, set auto-print, print mode and paper
 * size, and stores the chosen printer in shared preferences. onCreate sizes the window on tablets
 * and then calls init. init binds the views, loads the auto-print and print-mode settings from
 * SyncDataService, and asks PermissionChecker for Bluetooth or location permission; only an OK
 * result opens the Bluetooth list. A caller hands over a printer with setPrinterModel and then
 * calls connectPrinter, which tests the link on a worker thread and, once connected, saves the
 * model as JSON and finishes. The Bluetooth socket is kept in the shared
 * AppConstants.bluetoothSocket, and switch and spinner changes are written to the settings store
 * as they happen.
 */
package com.evdedor.Print;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.db.SyncDataService;

import com.google.gson.Gson;
import com.evdedor.Fragments.BluetoothPrinterFragment;
import com.evdedor.Fragments.PrinterAddFragment;
import com.evdedor.Fragments.PrinterListFragment;
import com.evdedor.Models.PrinterModel;
import com.evdedor.StatusBarActivity;
import com.evdedor.Utility.PermissionChecker;
import com.evdedor.classes.AllFunction;
import com.evdedor.miandroid.R;

import constants.AppConstants;
import app.activityresult.ActivityResultCallback;
import helpers.ActivityResultHelper;

import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/**
 * Serves as its own click, checked-change and item-selected listener; onItemSelected does not
 * check which spinner called it, so only the print-mode spinner is routed there.
 */
public class PrinterSelectionActivity extends StatusBarActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener  {

    androidx.appcompat.app.ActionBar supportActionBar;
    FrameLayout deviceListView;
    private RelativeLayout mainLayout,printSelectionLayout;
    private ImageView bluetoothImage, wifiImage, backImage;
    private TextView titleText,autoPrintLabel,thermalPrintLabel,thermalPrintSizeLabel;
    private SwitchCompat autoPrintSwitch;
    private Spinner thermalPrintSpinner, thermalPrintSizeSpinner;
    /**
     * Both hold "0" or "1" as strings and are parsed with Integer.parseInt when stored;
     * thermalPrintValue also decides whether the paper-size spinner is enabled.
     */
    private String thermalPrintValue = "0", autoPrintValue = "0" ;
    private boolean isBluetoothConnection = false;
    /**
     * Replaced in init by localized titles from preferences; onItemSelected reads position 0 as
     * normal and any other position as thermal.
     */
    String[] printModes = { "Normal", "Thermal" };
    /**
     * Each entry must keep the "<number> mm" form, because the size listener strips " mm" and
     * parses the rest, and init finds the stored choice by exact string match.
     */
    String[] paperSizes = { "80 mm", "78 mm", "76 mm", "57 mm", "44 mm" };
    /**
     * Starts as an empty PrinterModel set in init and is replaced by setPrinterModel;
     * connectPrinter and saveAndFinish both read it.
     */
    private PrinterModel printerModel;
    BluetoothDevice bluetoothDevice;
    private ProgressDialog progressDialog;
    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * it runs on that looper; the Bluetooth worker sends it a message so that saveAndFinish runs
     * on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                saveAndFinish();
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    };

    /**
     * Runs once a connection test succeeds: it closes any open progress dialog, stores
     * printerModel as JSON under "selected_printer" and closes the screen.
     */
    private void saveAndFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

     preferences.edit().putString("selected_printer", new Gson().toJson(printerModel)).apply();

        finish();
    }



    /**
     * Must run after setContentView, because every findViewById below depends on that layout.
     */
    private void init() {

        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        deviceListView = findViewById(R.id.deviceListView);
        mainLayout = findViewById(R.id.mainLayout);
        bluetoothImage = findViewById(R.id.imgBluetooth);
        titleText = findViewById(R.id.tvMainTitle);
        wifiImage = findViewById(R.id.imgWifi);
        backImage = findViewById(R.id.imgBack);
        autoPrintSwitch = findViewById(R.id.switchAutoPrint);
        thermalPrintSpinner = findViewById(R.id.switchThermalPrint);
        thermalPrintSizeSpinner = findViewById(R.id.switchThermalPrintSize);
        printSelectionLayout = findViewById(R.id.printSelectionLayout);
        autoPrintLabel = findViewById(R.id.tvAutoPrint);
        thermalPrintLabel = findViewById(R.id.tvThermalPrint);
        thermalPrintSizeLabel = findViewById(R.id.tvThermalPrintSize);
        // Label texts come from preference keys that hold localized strings, with the English
        // words as fallbacks.
        thermalPrintSizeLabel.setText(preferences.getString("PaperSizeKey", "Paper Size"));
        autoPrintLabel.setText(preferences.getString("AutoPrintTitleKey", "Auto Print"));
        thermalPrintLabel.setText(preferences.getString("PrintModeTitleKey", "Print Mode"));

        mainLayout.setVisibility(View.VISIBLE);

        printerModel = new PrinterModel();

        bluetoothImage.setOnClickListener(this);
        wifiImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        autoPrintSwitch.setOnCheckedChangeListener(this);

        // In dark mode both spinners are tinted green on every API level; on API 29 and up, forced
        // darkening is also turned off for the back icon, which is tinted white.
        if(AllFunction.isDarkMode(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                backImage.setForceDarkAllowed(false);
                thermalPrintSpinner.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
                thermalPrintSizeSpinner.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            }
            backImage.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            thermalPrintSpinner.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            thermalPrintSizeSpinner.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
        }

        // With the light theme colour the title turns black, and the back icon does too unless
        // night mode is on.
        if (preferences.getString("themeSelectedColor", "").equals(AllFunction.LIGHT_THEME_COLOR)) {
            titleText.setTextColor(getResources().getColor(R.color.black));

            if (!AllFunction.isNightModeOn(this))
                backImage.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
        }

        printModes = new String[]{preferences.getString("NormalTitleKey", "Normal"), preferences.getString("ThermalTitleKey","Thermal")};
		thermalPrintSpinner.setOnItemSelectedListener(this);
        // This listener is replaced straight away by the anonymous one below, so paper-size
        // changes never reach onItemSelected.
        thermalPrintSizeSpinner.setOnItemSelectedListener(this);

        ArrayAdapter armodeadapter = new ArrayAdapter(this,R.layout.spinner_text_layout, printModes);
        armodeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        thermalPrintSpinner.setAdapter(armodeadapter);

        ArrayAdapter paperSizeAdapter = new ArrayAdapter(this, R.layout.spinner_text_layout, paperSizes);
        paperSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        thermalPrintSizeSpinner.setAdapter(paperSizeAdapter);

        thermalPrintSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the label, used to restore the spinner, and a width derived by integer
                // division: "57 mm" gives 57*48/80 = 34, "44 mm" gives 26 and "80 mm" gives 48.
                String printerSize = parent.getItemAtPosition(position).toString();
                preferences.edit().putString("printerSizeSelection", printerSize).apply();
                // scales the 48 used for 80 mm paper to the selected width
                preferences.edit().putInt("printerSize", ((Integer.parseInt(printerSize.replace(" mm",""))* 48)/80)).apply();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each setting is looked up first with first argument 0, then with 1; only if neither has
        // a value does it fall back to "1" for one package name and "0" for any other.
        SyncDataService sd = new SyncDataService(this);
        sd.open();
        if(sd.hasValue(0,4,"thermal_print")){

            int print = sd.getIntSetting(0, 4, "thermal_print");
            thermalPrintValue = String.valueOf(print);

        }else if(sd.hasValue(1,4,"thermal_print")){
            int print = sd.getIntSetting(1, 4, "thermal_print");
            thermalPrintValue = String.valueOf(print);
        }
        else {
            if(getPackageName().equals("com.evdedor.posandroid"))
                thermalPrintValue = "1";
            else
                thermalPrintValue = "0";
        }

        if(sd.hasValue(0,4,"auto_print")){

            int check = sd.getIntSetting(0, 4, "auto_print");
            autoPrintValue = String.valueOf(check);

        }else if(sd.hasValue(1,4,"auto_print")){
            int print = sd.getIntSetting(1, 4, "auto_print");
            autoPrintValue = String.valueOf(print);
        }
        else {
            if(getPackageName().equals("com.evdedor.posandroid"))
                autoPrintValue = "1";
            else
                autoPrintValue = "0";
        }

        sd.close();
        // The spinner reports this position to onItemSelected once it is laid out, which writes
        // the same print mode back to the store.
        if(thermalPrintValue.equals("1"))
            thermalPrintSpinner.setSelection(1);
        else
            thermalPrintSpinner.setSelection(0);

        // setChecked fires onCheckedChanged, but that method writes only while the switch is
        // pressed, so restoring the state here leaves the store unchanged.
        if(autoPrintValue.equals("1"))
            autoPrintSwitch.setChecked(true);
        else
            autoPrintSwitch.setChecked(false);

        // From API 31 the Bluetooth scan and connect permissions are requested; older versions ask
        // for fine location instead.
        Intent intent = new Intent(this, PermissionChecker.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent.putExtra("requestPermission", new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
        } else {
            intent.putExtra("requestPermission", new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        }

        // RESULT_OK shows the Bluetooth list; RESULT_CANCELED passes the cancel on to the caller
        // and closes the screen; any other code loads no fragment.
        new ActivityResultHelper(this).launch(12345, intent, new ActivityResultCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {

                if(resultCode == RESULT_OK){

                    showBluetoothPage();

                }else if(resultCode == RESULT_CANCELED){

                    setResult(RESULT_CANCELED);
                    finish();
                }

            }
        });

        // The stored label must equal an entry in paperSizes to get a position; with nothing
        // stored, the default "80 mm" gives position 0.
        if (!preferences.getString("printerSizeSelection", "80 mm").equals("")) {
            int spinnerPosition = Arrays.asList(paperSizes).indexOf(preferences.getString("printerSizeSelection", "80 mm"));
            thermalPrintSizeSpinner.setSelection(spinnerPosition);
        }

        // Paper size applies only to thermal mode, so the spinner is enabled only while
        // thermalPrintValue is not "0".
        thermalPrintSizeSpinner.setEnabled(!Objects.equals(thermalPrintValue, "0"));
    }

    /**
     * Must be called before connectPrinter; the flag selects the Bluetooth path, otherwise the
     * model's ip and port are used.
     */
    public void setPrinterModel(PrinterModel printerModel, boolean isBluetoothConnection){
        this.isBluetoothConnection = isBluetoothConnection;
        this.printerModel = printerModel;
    }

    /**
     * Runs the connection test on a worker thread behind a progress dialog; on success the model
     * is saved and the screen closes, and on failure an alert is shown and the screen stays open.
     */
    public void connectPrinter(){


        if (isBluetoothConnection) {

            try {
            // Serial Port Profile UUID
            UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
            // getRemoteDevice needs printerModel.deviceAddress to be a valid address; any
            // exception before the thread starts is only logged by the outer catch, and no dialog
            // is shown.
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                bluetoothDevice = mBluetoothAdapter.getRemoteDevice(printerModel.deviceAddress);
           // Indeterminate and not cancelable, so the user waits until the worker dismisses it.
           progressDialog = ProgressDialog.show(this, "Connecting...", bluetoothDevice.getName(), true, false);

                Thread connectThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The socket is shared through AppConstants, so any earlier connection
                            // is closed before it is replaced.
                            if (AppConstants.bluetoothSocket != null) {
                                try {
                                    AppConstants.bluetoothSocket.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            AppConstants.bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(uuid);
                            // Discovery is cancelled before connect because an active scan slows
                            // the connection down.
                            mBluetoothAdapter.cancelDiscovery();
                            AppConstants.bluetoothSocket.connect();
                            // connect blocks until it succeeds or throws; only a success reaches
                            // this message, which the handler turns into saveAndFinish on the UI
                            // thread.
                            handler.sendEmptyMessage(0);
                        } catch (IOException e1) {

                            // On failure the dialog is dismissed, an alert is posted to the UI
                            // thread, and the shared socket is closed and set to null, so no
                            // half-open socket stays in AppConstants.
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    allFunction.showAlertDialog(PrinterSelectionActivity.this, preferences.getString("AlertKey", "Alert"), "Unable to connect !!", preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }, null, null, false);

                                }
                            });

                            try {
                                if (AppConstants.bluetoothSocket != null) {
                                    AppConstants.bluetoothSocket.close();
                                    AppConstants.bluetoothSocket = null;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
                connectThread.start();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // The Wi-Fi path needs a non-empty ip; without one, an alert is shown at once and no
            // thread is started.
            if (printerModel.ip != null && !printerModel.ip.equalsIgnoreCase("")) {

                progressDialog = ProgressDialog.show(this, "Connecting...", printerModel.name, true, false);

                Thread wifiThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // The port is parsed from the model's string, so a non-numeric port
                            // throws NumberFormatException here, which is handled like a failed
                            // connection.
                            try (Socket socket = new Socket(printerModel.ip, Integer.parseInt(printerModel.port))) {
                                // The socket only proves that the printer accepts a TCP
                                // connection; try-with-resources closes it again, and
                                // saveAndFinish is called directly from this worker thread.
                                if (socket.getOutputStream() != null) {

                                    saveAndFinish();
                                }
                            }

                        } catch (IOException | NumberFormatException e) {

                            // Any I/O failure or unparsable port ends here: the dialog is
                            // dismissed and the alert is posted to the UI thread.
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    allFunction.showAlertDialog(PrinterSelectionActivity.this, preferences.getString("AlertKey", "Alert"), "Unable to connect !!", preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }, null, null, false);

                                }
                            });

                            e.printStackTrace();

                        }
                    }
                };
                wifiThread.start();



            }else{
                // Reached when ip is null or empty; no dialog was opened, so only the alert is
                // shown.
                allFunction.showAlertDialog(this, preferences.getString("AlertKey", "Alert"), "could not connect", preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, null, null, false);
            }
        }
    }

    /**
     * A null argument opens a new PrinterAddFragment titled "Add Printer"; any other fragment is
     * shown as an update. The options panel and both transport icons are hidden in either case.
     */
    public void showPrinterFragment(Fragment fragment){

        printSelectionLayout.setVisibility(View.GONE);
        bluetoothImage.setVisibility(View.GONE);
        wifiImage.setVisibility(View.GONE);
        if (fragment == null) {
            titleText.setText(preferences.getString("AddPrinterTitleKey", "Add Printer"));
            getSupportFragmentManager().beginTransaction().replace(R.id.deviceListView, new PrinterAddFragment()).commit();
        } else {
            titleText.setText("Update Printer");
            getSupportFragmentManager().beginTransaction().replace(R.id.deviceListView, fragment).commit();
        }

    }

    /**
     * Restores the options panel and icons, highlights the Bluetooth icon (black on the light
     * theme colour, white otherwise), dims the Wi-Fi icon with pos_30_alpha and loads the
     * Bluetooth list.
     */
    void showBluetoothPage(){

        printSelectionLayout.setVisibility(View.VISIBLE);
        bluetoothImage.setVisibility(View.VISIBLE);
        wifiImage.setVisibility(View.VISIBLE);
        titleText.setText(preferences.getString("PrinterTitleKey", "Printer"));
        if (preferences.getString("themeSelectedColor", "").equals(AllFunction.LIGHT_THEME_COLOR)) {
            bluetoothImage.setColorFilter(ContextCompat.getColor(PrinterSelectionActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
            wifiImage.setColorFilter(ContextCompat.getColor(PrinterSelectionActivity.this, R.color.pos_30_alpha), PorterDuff.Mode.MULTIPLY);

        } else {
            bluetoothImage.setColorFilter(ContextCompat.getColor(PrinterSelectionActivity.this, R.color.white), PorterDuff.Mode.MULTIPLY);
            wifiImage.setColorFilter(ContextCompat.getColor(PrinterSelectionActivity.this, R.color.pos_30_alpha), PorterDuff.Mode.MULTIPLY);
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.deviceListView, new BluetoothPrinterFragment()).commit();
    }

    /**
     * Mirror of showBluetoothPage: it highlights the Wi-Fi icon, dims the Bluetooth icon and loads
     * PrinterListFragment into the same container.
     */
    public void showWifiPage(){

        printSelectionLayout.setVisibility(View.VISIBLE);
        bluetoothImage.setVisibility(View.VISIBLE);
        wifiImage.setVisibility(View.VISIBLE);

        if (preferences.getString("themeSelectedColor", "").equals(AllFunction.LIGHT_THEME_COLOR)) {
            wifiImage.setColorFilter(ContextCompat.getColor(PrinterSelectionActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
            bluetoothImage.setColorFilter(ContextCompat.getColor(PrinterSelectionActivity.this, R.color.pos_30_alpha), PorterDuff.Mode.MULTIPLY);
        } else {
            wifiImage.setColorFilter(ContextCompat.getColor(PrinterSelectionActivity.this, R.color.white), PorterDuff.Mode.MULTIPLY);
            bluetoothImage.setColorFilter(ContextCompat.getColor(PrinterSelectionActivity.this, R.color.pos_30_alpha), PorterDuff.Mode.MULTIPLY);
        }
        titleText.setText(preferences.getString("PrinterTitleKey", "Printer"));
        getSupportFragmentManager().beginTransaction().replace(R.id.deviceListView, new PrinterListFragment()).commit();

    }

    /**
     * super runs first; after that, if the container still holds a PrinterAddFragment, its
     * saveCustomPrinter is called.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.deviceListView);
        if(fragment instanceof PrinterAddFragment){
            ((PrinterAddFragment) fragment).saveCustomPrinter();
        }
    }

    /**
     * The isPressed check limits writes to user taps, so setChecked in init does not store
     * anything.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (buttonView.isPressed()) {

            // comid is current_user_id unless that is empty or "0", in which case it stays "0";
            // for example, "" and "0" both give "0" and "17" gives "17".
            String comid = "0";
            if (!preferences.getString("current_user_id", "").equalsIgnoreCase("") && !preferences.getString("current_user_id", "").equalsIgnoreCase("0"))
                comid = preferences.getString("current_user_id", "");

            if (comid.equalsIgnoreCase("") || comid.equalsIgnoreCase("0"))
                comid = "0";

            SyncDataService sd = new SyncDataService(this);
            sd.open();
            if (buttonView.getId() == R.id.switchAutoPrint) {

                if (!isChecked)
                    autoPrintValue = "0";
                else
                    autoPrintValue = "1";

                // Updates the auto_print row for the employee id (default "1") when one exists and
                // inserts one otherwise; only the insert takes comid.
                if(sd.settingExists("auto_print", 4, 0, preferences.getString(AppConstants.EMPLOYEE_ID,"1"), "")) {

                    sd.updateSetting("auto_print", Integer.parseInt(autoPrintValue), 0, 4, preferences.getString(AppConstants.EMPLOYEE_ID,"1"), "", AppConstants.SYNC_STATUS, false, 0, 0);

                }else {

                    sd.insertSetting("auto_print", Integer.parseInt(autoPrintValue), 0, 4, preferences.getString(AppConstants.EMPLOYEE_ID, "1"), "", comid, AppConstants.SYNC_STATUS, false, 0, 0);

                }

            }
            sd.close();

        }

    }

    @Override
    public void onClick(View view) {
        // The Bluetooth and Wi-Fi icons switch lists; the back icon either leaves the add form or
        // closes the screen.
        int id = view.getId();
        if (id == R.id.imgBluetooth) {

               showBluetoothPage();

        } else if (id == R.id.imgWifi) {

                showWifiPage();

        } else if (id == R.id.imgBack) {
                // If the add form is open, back saves it and returns to the Wi-Fi list instead of
                // finishing.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.deviceListView);
                if(fragment instanceof PrinterAddFragment){
                    ((PrinterAddFragment) fragment).saveCustomPrinter();
                    showWifiPage();
                }else {
                    finish();
                }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);

        super.onCreate(savedInstanceState);

        // On tablets the window is dimmed behind and shrunk: landscape keeps 3/4 height and 1/2
        // width, portrait keeps 3/4 of both; for example, a 1600x2560 portrait screen gives
        // 1200x1920.
        if (AllFunction.isTablet(this))
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            int height = dm.heightPixels;
            int width = dm.widthPixels;


            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1.0f;
            params.dimAmount = 0.5f;

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                params.height = height - (height / 4);
                params.width = width - (width / 2);

            } else {

                params.height = height - (height / 4);
                params.width = width - (width / 4);
            }

            getWindow().setAttributes(params);
            this.getWindow().setLayout(params.width, params.height);
        }

        setContentView(R.layout.activity_printer_selection);

        init();

    }

    /**
     * Receives only print-mode selections, including the one set in init; position 0 stores "0"
     * and any other position stores "1" under thermal_print.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        String comid = "0";
        if (!preferences.getString("current_user_id", "").equalsIgnoreCase("") && !preferences.getString("current_user_id", "").equalsIgnoreCase("0"))
            comid = preferences.getString("current_user_id", "");

        if (comid.equalsIgnoreCase("") || comid.equalsIgnoreCase("0"))
            comid = "0";

        SyncDataService sd = new SyncDataService(this);
        sd.open();

        if(position == 0)
            thermalPrintValue = "0";
        else
            thermalPrintValue = "1";

        if (!preferences.getString("current_user_id", "").equalsIgnoreCase("") && !preferences.getString("current_user_id", "").equalsIgnoreCase("0"))
            comid = preferences.getString("current_user_id", "");

        if (comid.equalsIgnoreCase("") || comid.equalsIgnoreCase("0"))
            comid = "0";

        // print mode
        if(sd.settingExists("thermal_print", 4, 0, preferences.getString(AppConstants.EMPLOYEE_ID,"1"), "")) {

            // Updates the existing thermal_print row for the employee id, or inserts one with
            // comid when none exists.
            sd.updateSetting("thermal_print", Integer.parseInt(thermalPrintValue), 0, 4, preferences.getString(AppConstants.EMPLOYEE_ID,"1"), "", AppConstants.SYNC_STATUS, false, 0, 0);

        }else {

            sd.insertSetting("thermal_print", Integer.parseInt(thermalPrintValue), 0, 4, preferences.getString(AppConstants.EMPLOYEE_ID, "1"), "", comid, AppConstants.SYNC_STATUS, false, 0, 0);

        }
        sd.close();

        // Keeps the paper-size spinner usable only in thermal mode, matching the rule applied in
        // init.
        thermalPrintSizeSpinner.setEnabled(!Objects.equals(thermalPrintValue, "0"));

    }

    /**
     * Nothing is stored when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
