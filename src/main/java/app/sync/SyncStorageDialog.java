/*
 * Shows a non-cancelable dialog that asks whether to keep the current device data or the server
 * copy, then carries out that choice. Each data button only records the choice in pendingAction.
 * onDismiss reads it and asks for confirmation, and confirming makes a local backup before the
 * chosen work. For the server copy, local data is cleared and a download sync starts once the
 * permission sync answers. For the device copy, an upload-settings request is sent and onResult
 * starts the upload sync when the response arrives. Each cancel path clears sync_status,
 * broadcasts SHOW_PROGRESS with false and reports onStorageChanged(true) to the host activity or
 * target fragment.
 */
package app.sync;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.evdedor.Fragments.BaseFragment;
import com.evdedor.classes.AllFunction;
import com.evdedor.miandroid.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import app.permission.PermissionSync;
import app.permission.SettingsSyncer;

import app.analytics.Analytics;
import app.analytics.ApiConstants;
import app.analytics.ApiRequest;
import app.analytics.PageCallback;

import app.categories.SettingsFragment;
import constants.AppConstants;
import app.db.LocalRepository;

/**
 * Implements PageCallback so that the ApiRequest created in onCreate, which is given this
 * instance, can deliver its responses to onResult under request codes 1003 and 1001.
 */
public class SyncStorageDialog extends BaseFragment implements PageCallback {

    /**
     * Implemented by the host activity or the target fragment, and reached through instanceof
     * checks. Every call shown here passes true to onStorageChanged. onDialogDismissed is called
     * only from notifyListenerOnDismiss.
     */
    public interface StorageListener {
        void onStorageChanged(boolean isDefault);

        void onDialogDismissed(DialogInterface dialog);
    }

    /**
     * Holds both the sync state flags and the display strings; each getString call supplies an
     * English default for keys that are not stored.
     */
    SharedPreferences prefs;
    ApiRequest apiClient;
    /**
     * Set in onAttach and used by hostActivity, and for one broadcast, when getActivity() may
     * already be null.
     */
    Context context;
    AllFunction helper;
    /**
     * Kept so that the delayed task in onResume can restyle the buttons after the dialog exists.
     */
    AlertDialog dialog;

    int pendingAction = 0;
    // 0 = nothing, 1 = MoonSync data, 2 = device data
    private Fragment savedTarget;
    private int savedRequestCode;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() must be non-null here, because the preferences, the API client and the
        // helper are all built from it.
        prefs = getActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        apiClient = new ApiRequest(getActivity(), this);
        helper = new AllFunction(getActivity());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), R.style.MyThemeOverlayAlertDialog);

        String dateTimeDisplay = "";
        // A stored value of 0 means there has been no sync yet, so the current time is shown in
        // place of a last-sync time.
        if (prefs.getLong("last_sync", 0) == 0) {
            dateTimeDisplay = AllFunction.formatDateTime(Calendar.getInstance().getTimeInMillis(), 2, 0, 2, false, getThirdToken(), getSecondToken());
        } else {
            dateTimeDisplay = AllFunction.formatDateTime(prefs.getLong("last_sync", 0), 2, 0, 2, false, getThirdToken(), getSecondToken());
        }


        // Builds three black-text paragraphs separated by blank lines: the question, the bold
        // last-sync label with its time, and the backup note.
        String message = "<br/>" + "<font color='#000000'>" + prefs.getString("FoundMoonSyncDataMsgKey", "App found data exists in MoonSync. Do you want to go with current device data or MoonSync?") + "</font>" +
                "<br/><br/>" + "<font color='#000000'><b>" + prefs.getString("LastSync", "Last Sync:") + "</b> " + dateTimeDisplay + "</font>" +
                "<br/><br/>" + "<font color='#000000'>" + prefs.getString("NoteForManualBackupKey", "Note: App will create backup of current device data before performing this action.") + "</font>";

        Spanned spannedMessage;
        // The flag-taking fromHtml overload needs API 24 (N), so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedMessage = Html.fromHtml(message);
        }

        builder.setTitle(prefs.getString("ChangeStorageTitleKey", "Change Storage"));
        builder.setMessage(spannedMessage);

        // When getCategory() returns 3 there is no Cancel button, and because the dialog cannot be
        // cancelled the user must pick one of the two data options.
        if (getCategory() != 3) {

            builder.setNeutralButton(prefs.getString("CancelKey", "Cancel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Clearing sync_status and broadcasting syncStatus=false inside the app's own
                    // package tells receivers to hide sync progress.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("sync_status", false);
                    editor.apply();

                    Intent syncIntent = new Intent("SHOW_PROGRESS");
                    syncIntent.setPackage(requireActivity().getPackageName());
                    syncIntent.putExtra("syncStatus", false);

                    getActivity().sendBroadcast(syncIntent);
                    dismiss();
                    // The settings sync starts only when a network is available, and its response
                    // is only logged.
                    if (AllFunction.isNetworkAvailable(context)) {
                        new SettingsSyncer(context, false, new SettingsSyncer.SettingsCallback() {
                            @Override
                            public void onSettingsSynced(String response) {
                                Log.e("SetDefault", "response: " + response);
                            }
                        });
                    }
                    // Only one listener is notified, and the host activity is preferred over a
                    // target fragment.
                    if (getActivity() != null && getActivity() instanceof StorageListener) {
                        ((StorageListener) getActivity()).onStorageChanged(true);
                    } else if (getTargetFragment() != null && getTargetFragment() instanceof SettingsFragment) {
                        ((SettingsFragment) getTargetFragment()).onStorageChanged(true);
                    }
                }
            });
        }
        // ---------- Negative ----------
        builder.setNegativeButton(
                prefs.getString("DeviceDataTitleKey", "Current Device Data"),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AllFunction.logEvent(requireActivity(), Analytics.AnalyticsEvents.deviceDataSelected());
                        // No work is done here. AlertDialog buttons close the dialog, so onDismiss
                        // runs next and acts on this value.
                        pendingAction = 2; // DEVICE
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("sync_status", true);
                        editor.apply();
                    }
                });

        // ---------- Positive ----------
        builder.setPositiveButton(
                prefs.getString("MoonSyncDataTitleKey", "MoonSync Data"),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AllFunction.logEvent(requireActivity(), Analytics.AnalyticsEvents.moonSyncDataSelected());
                        pendingAction = 1; // MOONSYNC
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("sync_status", true);
                        editor.apply();
                    }
                });
        // The builder and the created dialog are both set non-cancelable, so the back key and
        // outside touches do not close it.
        builder.setCancelable(false);
        AllFunction.logEvent(requireActivity(), Analytics.AnalyticsEvents.syncChoiceDialogShown());
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dismissDialog) {
        // Runs on every dismissal, including the dismiss() calls in the cancel paths, where
        // pendingAction is still 0 and only the event is logged. Example: pressing Current Device
        // Data sets pendingAction to 2, which selects the upload warning, and Confirm then runs
        // backupAndUploadDevice.
        super.onDismiss(dismissDialog);
        AllFunction.logEvent(requireActivity(), Analytics.AnalyticsEvents.syncChoiceDialogDismissed());
        if (pendingAction == 1 || pendingAction == 2) {

            String message = pendingAction == 1 ? prefs.getString("MoonSyncDataConfirmationKey", "The app will permanently delete current device data and start downloading data from MoonSync.") : prefs.getString("LocalDeviceDataWithMoonSyncConfirmationKey", "The app will permanently delete MoonSync data and start uploading data from current device data.");

            // The first listener carries out the confirmed action, and the second undoes the
            // choice the same way the neutral Cancel button does.
            helper.showAlert(
                    requireActivity(),
                    prefs.getString("ConfirmationTitleKey", "Confirmation"),
                    message,
                    prefs.getString("ConfirmKey", "Confirm"),
                    prefs.getString("CancelKey", "Cancel"),
                    false,
                    true,
                    "no",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int i) {
                            d.cancel();
                            // The listener learns of the dismissal before the chosen backup and
                            // sync work begins.
                            notifyListenerOnDismiss(dismissDialog);
                            if (pendingAction == 1) {
                                // pendingAction is reset before the work starts, so any later
                                // onDismiss sees 0 and does not ask again.
                                pendingAction = 0;
                                backupAndDownloadMoonSync();
                            } else {
                                pendingAction = 0;
                                backupAndUploadDevice();
                            }
                            pendingAction = 0;
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();

                            // Declining the confirmation clears sync_status, hides progress
                            // through the broadcast and reports storage changed, so it leaves the
                            // same state as the neutral Cancel button.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("sync_status", false);
                            editor.apply();

                            Intent syncIntent = new Intent("SHOW_PROGRESS");
                            syncIntent.putExtra("syncStatus", false);

                            context.sendBroadcast(syncIntent);
                            dismiss();
                            if (getActivity()!=null && getActivity() instanceof StorageListener) {
                                ((StorageListener) getActivity()).onStorageChanged(true);
                            }else if (getTargetFragment() != null && getTargetFragment() instanceof SettingsFragment) {
                                ((SettingsFragment) getTargetFragment()).onStorageChanged(true);
                            }
                        }
                    },
                    null,
                    false
            );
        }
    }
    /**
     * Makes a local backup, clears the sync flag and sends the upload-settings request. The upload
     * sync itself starts later in onResult for request code 1003. It returns early when no host
     * activity is available.
     */
    private void backupAndUploadDevice() {

        FragmentActivity activity = hostActivity();
        if (activity == null) return;

        if (AllFunction.isNetworkAvailable(activity)) {

            String path = prefs.getString("FOLDER_PERMISSION_URI", "");
            boolean isSAF = true;

            // An empty FOLDER_PERMISSION_URI means no folder is stored, so the default backup path
            // is used with the flag false. Otherwise the stored string is passed with the flag
            // true.
            if (path.equals("")) {
                path = AllFunction.getDefaultBackupPath(activity);
                isSAF = false;
            }

            // Produces Backup_ followed by day, short month name and year, then hours, minutes and
            // seconds separated by hyphens. The name contains no colons.
            String fileName = "Backup_" +
                    AllFunction.formatDate(helper.getCurrentDate(), "dd-MMM-yyyy_HH-mm-ss");

            // The backup is written before the sync flag changes and before the upload, so the
            // current device data is saved first.
            helper.createBackup(fileName, path, "", isSAF);

            AllFunction.logEvent(activity, Analytics.AnalyticsEvents.uploadDeviceDataStarted());

            AllFunction.setSyncFlag(activity, false);

            // Falls back to "0" when no user id is stored.
            String userId = prefs.getString("current_user_id", "0");
            uploadUserData(userId);

        } else {
            // When offline, only an OK alert is shown, and nothing is backed up or changed.
            helper.showAlert(
                    activity,
                    prefs.getString("AlertKey", "Alert"),
                    prefs.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                    prefs.getString("OkeyKey", "OK"),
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
    }
    /**
     * The backup must come before clearAllData, otherwise the device data would be deleted without
     * a copy. After clearing, defaults are restored, sync state is reset and sync_status is set
     * true. The download itself starts only inside the PermissionSync callback.
     */
    private void backupAndDownloadMoonSync() {
        FragmentActivity activity = hostActivity();
        if (activity != null) {

            if (AllFunction.isNetworkAvailable(activity)) {

                String uriString = prefs.getString("FOLDER_PERMISSION_URI", "");

                String filePath;
                boolean isUri;

                if (uriString.equals("")) {
                    filePath = AllFunction.getDefaultBackupPath(activity);
                    isUri = false;
                } else {
                    filePath = uriString;
                    isUri = true;
                }

                String timeStamp = "Backup_" + AllFunction.formatDate(
                        helper.getCurrentDate(),
                        "dd-MMM-yyyy_HH-mm-ss"
                );

                helper.createBackup(timeStamp, filePath, "", isUri);
                AllFunction.logEvent(activity, Analytics.AnalyticsEvents.downloadMoonSyncDataStarted());

                LocalRepository localRepository = new LocalRepository(activity);
                localRepository.clearAllData(activity);
                localRepository.restoreDefaults(activity);
                localRepository.resetSyncState();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("sync_status", true);
                // Overwrites last_sync_date with a fixed value after the local data has been
                // cleared.
                editor.putString("last_sync_date", "1970-01-01 04:30:00");
                new AllFunction(activity);
                editor.apply();

                // The global sync mode is set before PermissionSync runs, and its callback then
                // resets progress to 0, prepares the sync, shows progress and starts the DOWNLOAD
                // sync.
                AppConstants.syncMode = "1";
                new PermissionSync(activity, false, new PermissionSync.ResponseCallback() {
                    @Override
                    public void onResponseResult(int status, String message) {

                        // This callback can arrive after the fragment has been detached; the host
                        // activity kept at the start is used then.
                        if (activity != null) {
                            AllFunction.setSyncProgress(activity, 0);
                            AllFunction.prepareSync(activity);

                            Intent syncIntent = new Intent("SHOW_PROGRESS");
                            syncIntent.setPackage(activity.getPackageName());
                            syncIntent.putExtra("syncStatus", true);
                            activity.sendBroadcast(syncIntent);

                            AllFunction.startSync(activity, "DOWNLOAD", 101);
                        }
                    }
                });

            } else {
                helper.showAlert(
                        activity,
                        prefs.getString("AlertKey", "Alert"),
                        prefs.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                        prefs.getString("OkeyKey", "OK"),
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
        }

        // Runs whether or not the download was started, so in the offline case the network alert
        // is shown while this dialog closes and the listener still receives
        // onStorageChanged(true).
        dismiss();

        if (getActivity() != null && getActivity() instanceof StorageListener) {
            ((StorageListener) getActivity()).onStorageChanged(true);
        }
    }

    /**
     * Notifies the host activity if it implements StorageListener, and otherwise the target
     * fragment if it does.
     */
    private void notifyListenerOnDismiss(DialogInterface dialog) {

        FragmentActivity activity = getActivity();
        Fragment targetFragment = getTargetFragment();

        if (activity != null && activity instanceof StorageListener) {
            ((StorageListener) activity).onDialogDismissed(dialog);
        }
        else if (targetFragment != null && targetFragment instanceof StorageListener) {
            ((StorageListener) targetFragment).onDialogDismissed(dialog);
        }
    }

    /**
     * After detach getActivity() returns null, so the context stored in onAttach is used when it
     * is a FragmentActivity. The result can still be null, and callers must check.
     */
    private FragmentActivity hostActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null && context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        return activity;
    }
    /**
     * Sends an empty POST to the upload-settings endpoint under request code 1003, which onResult
     * handles. When offline, only an alert is shown. Any exception is printed and swallowed.
     */
    public void uploadUserData(final String strDataId) {
        try {


            FragmentActivity activity = hostActivity();
            if (activity != null) {
                if (AllFunction.isNetworkAvailable(activity)) {

                    AllFunction.logEvent(activity, Analytics.AnalyticsEvents.saveSettingsRequested());
                    final HashMap<String, String> hashMapForUser1 = new HashMap<>();
                    apiClient.sendRequest(hashMapForUser1, 1003, ApiConstants.UPLOAD_SETTINGS_URL, true, "POST");

                } else {
                    helper.showAlert(activity, prefs.getString("AlertKey", "Alert"), prefs.getString("NetworkErrorKeyMessage", "The Internet connection not available."), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, null, null, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String _response, int requestCode) {
        // For 1003, status 200 sets sync_status, prepares the sync, shows progress and starts the
        // UPLOAD sync. Status 202 shows the server's msg and, on OK, sends the settings save as
        // 1001. Any other status, or a parse error, does nothing beyond the dismiss and listener
        // call below. An empty response skips even those.
        if (requestCode == 1003) {
            if (_response.length() > 0) {
                int status;

                try {
                    final JSONObject jsonResponse = new JSONObject(_response);
                    if (jsonResponse.has("status")) {
                        status = jsonResponse.getInt("status");

                        if (status == 200) {

                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("sync_status", true);
                            editor.apply();


                            FragmentActivity activity = hostActivity();
                            AllFunction.prepareSync(activity);

                            Intent syncIntent = new Intent("SHOW_PROGRESS");
                            syncIntent.putExtra("syncStatus", true);

                            // This throws NullPointerException if no host activity is available.
                            // The exception is caught below, so the sync is not started in that
                            // case.
                            Objects.requireNonNull(activity).sendBroadcast(syncIntent);
                            AllFunction.startSync(activity, "UPLOAD", 101);

                        } else if (status == 202) {
                            // If the response has no msg, getString throws, the catch below
                            // swallows it, and no alert appears.
                            helper.showAlert(hostActivity(), prefs.getString("AlertKey", "Alert"), jsonResponse.getString("msg"), prefs.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    apiClient.sendRequest(AllFunction.getSettingsParams(), 1001, ApiConstants.SAVE_SETTINGS_URL, true, "POST");
                                }
                            }, null, null, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after any non-empty 1003 response, including after the 202 alert has been
                // shown, so this dialog closes while that alert stays open.
                dismiss();
                if (getActivity() != null && getActivity() instanceof StorageListener) {
                    ((StorageListener) getActivity()).onStorageChanged(true);
                }


            }
        } else if (requestCode == 1001) {
            if (_response.length() > 0) {
                try {
                    JSONObject object = new JSONObject(_response);
                    if (object.has("status")) {
                        // Only status 200 marks the settings as synced, and any other response is
                        // ignored.
                        if (object.getInt("status") == 200) {
                            AllFunction.markSettingsSynced();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to the full width while keeping its height fitted to the
            // content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {

        try {

            // Adds the fragment in its own transaction pushed onto the back stack.
            // commitAllowingStateLoss lets it be shown after the host has saved its state, and any
            // other IllegalStateException is printed and ignored.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);

            ft.addToBackStack(null);

            ft.commitAllowingStateLoss();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Restores the target that onSaveInstanceState removed, but only if no target has been set
        // since then. The saved reference is cleared either way.
        if (savedTarget != null && getTargetFragment() == null) {
            setTargetFragment(savedTarget, savedRequestCode);
        }
        savedTarget = null;

        // The 100 ms delay gives the dialog time to create its buttons. getButton returns null for
        // a button that was not added, such as the neutral one when getCategory() is 3.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Skips the restyling if the fragment was removed or detached before the delay ran
                // out.
                if (getActivity() == null || !isAdded()) return;

                if (dialog != null) {

                    if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null)
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);

                    if (dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null)
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);

                    if (dialog.getButton(DialogInterface.BUTTON_NEUTRAL) != null)
                        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setAllCaps(false);
                }
            }
        }, 100);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drop the target fragment so it is not kept in the saved state; it is kept in memory and
        // set again on resume.
        if (getTargetFragment() != null) {
            // The target is captured only when one is set, so a second save after it was cleared
            // keeps the reference captured earlier.
            savedTarget = getTargetFragment();
            savedRequestCode = getTargetRequestCode();
        }
        setTargetFragment(null, -1);
    }
}
