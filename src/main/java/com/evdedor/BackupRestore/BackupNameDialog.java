/*
 * Asks for a backup name, prefilled with the current date and time, and on confirmation creates a
 * backup of all companies. The Backup button first launches PermissionChecker for storage access.
 * Only on RESULT_OK does it check for a duplicate or blank name, show a progress dialog, call
 * AllFunction.createBackup with the trimmed name and start a 3000 ms timer. When the timer fires,
 * comingFrom picks the next step: the host's BackupNameListener for splash or backupListActivity,
 * otherwise SyncStorageDialog. Cancel follows the same routing with an empty name. syncDialog and
 * activityLauncher are built in onCreateView, which runs before either button can be pressed.
 */
package com.evdedor.BackupRestore;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.Analytics;
import constants.AppConstants;
import app.sync.SyncStorageDialog;
import com.evdedor.Fragments.BaseFragment;
import com.evdedor.Utility.PermissionChecker;
import com.evdedor.classes.AllFunction;
import com.evdedor.miandroid.R;

import java.io.File;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import app.activityresult.ActivityResultCallback;
import helpers.ActivityResultHelper;

public class BackupNameDialog extends BaseFragment {

    SharedPreferences prefs;
    DialogFragment syncDialog;
    /**
     * Defaults to empty, which sends both buttons down the SyncStorageDialog route.
     */
    String comingFrom = "";
    EditText nameInput;
    AllFunction functions;
    ProgressDialog progressDialog;
    /**
     * Set only when comingFrom is splash or backupListActivity, the two routes that call it.
     */
    BackupNameDialog.BackupNameListener listener;
    Context context;
    Activity activity;
    ActivityResultHelper activityLauncher;
    /**
     * Drops typed input that is exactly a slash: "/".contains(source) holds for "/" and for an
     * empty source, and returning "" replaces those with nothing. A paste such as a/b is not
     * contained in "/", so it passes through and the TextWatcher below strips it.
     */
    private InputFilter slashFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && "/".contains("" + source)) {
                return "";
            }
            return null;
        }
    };

    /**
     * Checks for an exact name match, extension included, among the files in the backup folder,
     * where the backups are written.
     */
    public boolean hasBackupFile(String strFileName, Context context) {
        // The folder comes from AllFunction.getBackupFolderPath, so the check only sees backups in
        // that one folder.
        File filesFolder = new File(AllFunction.getBackupFolderPath(context));
        // listFiles returns null if the directory cannot be listed; no file is found then.
        File[] files = filesFolder.listFiles();
        boolean exist = false;
        if (files == null)
            return exist;
        // Compares case-sensitively and scans every entry, so a file named Daily does not match
        // the name daily.
        for (File file : files) {
            if (strFileName.equals(file.getName()))
                exist = true;
        }
        return exist;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Bundle bundle = getArguments();

        if (bundle != null && bundle.getString("comingFrom") != null)
            comingFrom = bundle.getString("comingFrom");

        // The host activity must implement BackupNameListener for these two routes, or the cast
        // throws ClassCastException; for any other route listener stays null and is never called.
        if (comingFrom.equalsIgnoreCase("splash") || comingFrom.equalsIgnoreCase("backupListActivity"))
            listener = (BackupNameDialog.BackupNameListener) activity;

        functions = new AllFunction(getActivity());

        // Inflated with no parent, as the builder's AlertDialog supplies the window.
        View linearLayout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_backup, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        TextView textViewHeader = linearLayout.findViewById(R.id.textViewheading);
        TextView textViewMessage = linearLayout.findViewById(R.id.textView_message);

        textViewHeader.setText(prefs.getString("NewBackupKey", "New Backup"));
        textViewMessage.setText(prefs.getString("AllCompaniesBackupKey", "Application taking backup of all companies."));

        nameInput = linearLayout.findViewById(R.id.editTextDialogUserInput);

        nameInput.setVisibility(View.VISIBLE);
        nameInput.setFilters(new InputFilter[]{slashFilter});
        Calendar cal = Calendar.getInstance();

        // The default name is the current time formatted by AllFunction.formatDate, and the next
        // line moves the cursor to its end.
        nameInput.setText(AllFunction.formatDate(cal.getTimeInMillis(), 1, 0, 1, false, getThirdToken(), getSecondToken()));
        nameInput.setSelection(nameInput.getText().length());

        builder.setView(linearLayout);
        builder.setCancelable(false);

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Catches slashes the filter lets through, such as in pasted text: a/b becomes ab.
                // setText fires this method again, but the new text has no slash, so it stops
                // after one nested call.
                if (s.toString().contains("/")) {
                    String text = s.toString().replace("/", "");
                    nameInput.setText(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        builder.setPositiveButton(prefs.getString("BackupOnlyKey", "Backup"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Storage permissions are requested by a separate PermissionChecker activity; its
                // result, under request code 110, decides whether the backup goes ahead, and any
                // result other than RESULT_OK does nothing.
                Intent intent = new Intent(activity, PermissionChecker.class);
                intent.putExtra("requestPermission", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                activityLauncher.launch(110, intent, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        getActivity();
                        if (resultCode == Activity.RESULT_OK) {

                            // The existing-name check comes before the empty-name check, so a
                            // blank name is tested as "." plus the extension first. It looks for
                            // the trimmed name, the one the backup is written under.
                            if (hasBackupFile(nameInput.getText().toString().trim() + "." + AppConstants.BACKUP_FILE_EXTENSION, context)) {
                                functions.showAlertDialog(activity, prefs.getString("AlertKey", "Alert"), prefs.getString("FilenameExistKey", "File name is already exist."),
                                        prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }, null, null, false);

                            } else if (nameInput.getText().toString().replaceAll("^\\s+|\\s+$", "").equals("")) {
                                functions.showAlertDialog(context, prefs.getString("AlertKey", "Alert"), prefs.getString("RequiredFileNameKey", "File name is required."),
                                        prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }, null, null, false);

                            } else {
                                progressDialog = new ProgressDialog(context);
                                // ProgressDialog.show creates and displays a new dialog, replacing
                                // the one built on the previous line; making it non-cancellable
                                // keeps it up until the timer dismisses it.
                                progressDialog = ProgressDialog.show(context, "", prefs.getString("PleaseWaitMsg", "Please Wait..."));
                                progressDialog.setCancelable(false);
                                progressDialog.show();

                                // The trimmed name is passed, so a typed name of "  Daily  "
                                // creates the backup named Daily, matching what the duplicate
                                // check looked for.
                                AllFunction.createBackup(activity, progressDialog, nameInput.getText().toString().trim());
                                AllFunction.logAnalyticsEvent(context, Analytics.AnalyticsEvents.takeBackupEvent());

                                // A single run after a fixed 3000 ms; timer.cancel() inside run
                                // ends the timer thread afterwards. run executes on that timer
                                // thread, so each UI step below is posted with runOnUiThread.
                                final Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        progressDialog.dismiss();

                                        if (comingFrom.equalsIgnoreCase("splash")) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // true marks the splash route and carries no file
                                                    // name.
                                                    listener.onBackupFinished(true, BackupNameDialog.this, "");
                                                }
                                            });
                                        } else if (comingFrom.equalsIgnoreCase("backupListActivity")) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The name is read from nameInput again when this
                                                    // runs, so the listener gets the trimmed text as it
                                                    // is at that moment.
                                                    listener.onBackupFinished(false, BackupNameDialog.this, nameInput.getText().toString().trim());
                                                }
                                            });
                                        } else {
                                            // Other callers open the sync-storage dialog on the
                                            // UI thread.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // syncDialog already carries this dialog's target
                                                    // under request code 202, set in onCreateView.
                                                    syncDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Sync_Dialog_Fragment");
                                                }
                                            });
                                        }
                                    }
                                }, 3000);
                                // Runs right after scheduling, before the timer has fired.
                                AllFunction.trackEvent("Backup", "Take Backup", "");
                            }
                        }
                    }
                });
                // The fragment is dismissed right after the launch, before the permission result
                // arrives; the callback still uses nameInput, context and activity later.
                dialog.dismiss();
                dismiss();
            }
        });

        builder.setNegativeButton(prefs.getString("CancelKey", "Cancel"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Same routing as a finished backup, but with an empty file name on both listener
                // routes.
                if (comingFrom.equalsIgnoreCase("splash")) {
                    listener.onBackupFinished(true, BackupNameDialog.this, "");
                } else if (comingFrom.equalsIgnoreCase("backupListActivity")) {
                    listener.onBackupFinished(false, BackupNameDialog.this, "");
                } else {
                    // Added without a back stack entry, unlike this dialog's own show;
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached.
                    FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(syncDialog, "Sync_Dialog_Fragment");
                    transaction.commit();
                }

                dialog.dismiss();
                dismiss();
            }
        });

        // Set on the fragment as well as on the builder, so neither back nor an outside tap closes
        // it.
        setCancelable(false);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh SyncStorageDialog is built each time the view is created, taking the target that
        // is current at that moment.
        syncDialog = new SyncStorageDialog();
        syncDialog.setTargetFragment(getTargetFragment(), 202);
        // Created here, before any click, for the permission request launched by the Backup
        // button.
        activityLauncher = new ActivityResultHelper((AppCompatActivity) requireActivity());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The target is cleared before the state is saved and is not kept for later, so a
        // syncDialog built after this point gets a null target.
        setTargetFragment(null, -1);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Sizes the window to its content each time the dialog starts.
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Besides adding the fragment it adds a back stack entry; a commit after the host saved its
     * state throws IllegalStateException, which is only logged, leaving the dialog unshown.
     */
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface BackupNameListener {
        /**
         * isCommingFrom is true on the splash route and false on the backupListActivity route;
         * fileName is non-empty only after a backup taken from backupListActivity.
         */
        void onBackupFinished(boolean isCommingFrom, DialogFragment dialog, String fileName);
    }
}
