/*
 * Acts on a popup-menu choice for one row of BackupListActivity's backupFiles list, where each row
 * is a map read by the keys filePath, filename and doc_uri. Restore needs a logged-in user and
 * then runs CopyBackupFileTask for the row. Delete asks for confirmation and hands the file to
 * DeleteConfirmListener. Email needs a network connection and opens either CustomEmail or a system
 * share chooser whose result goes to ShareResultCallback. Export needs storage permission, records
 * the row in selectedIndex and opens a folder picker.
 */
package com.evdedor.BackupRestore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import app.analytics.Analytics;
import com.evdedor.Invoice.CustomEmail;
import com.evdedor.classes.AllFunction;
import com.evdedor.miandroid.R;

import java.io.File;
import java.util.ArrayList;

class BackupItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    final BackupListActivity owner;
    /**
     * Index into owner.backupFiles taken when the menu was built and read only at click time, so
     * the list must still hold the same row then.
     */
    final int position;
    final Context context;

    BackupItemMenuListener(BackupListActivity owner, int position, Context context) {
        this.owner = owner;
        this.position = position;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int menuItemId = item.getItemId();
        if (menuItemId == R.id.menu_restore) {
            // A missing current_user_id defaults to "0"; both "0" and an empty value count as not
            // logged in.
            if ((owner.preferences.getString("current_user_id", "0").equalsIgnoreCase("0") || owner.preferences.getString("current_user_id", "0").equalsIgnoreCase(""))) {
                BackupListActivity.showLoginDialogFor(owner);
            } else {
                // The row index travels to the task as its single Integer argument.
                owner.new CopyBackupFileTask().execute(new Integer[]{position});
            }
            return true;
        } else if (menuItemId == R.id.menu_delete) {
            String backupFile = owner.backupFiles.get(position).get("filePath");
            File file = new File(backupFile);

            // If the file is no longer on disk nothing is shown, and the click is still consumed.
            if (file.exists()) {
                String message = owner.preferences.getString("DeleteBackUpMsg", "Are you sure you want to delete %@ backup file?");
                // The %@ placeholder takes the file name, so with a file named daily the default
                // text reads: Are you sure you want to delete daily backup file?
                owner.appFunctions.showAlertDialog(owner.activityContext, owner.preferences.getString("AlertKey", "Alert"), message.replace("%@", file.getName()), owner.preferences.getString("YesKey", "Yes"), owner.preferences.getString("NoKey", "No"), false, true, "no", new DeleteConfirmListener(this, file), new DeleteCancelListener(this), null, true);
            }
            return true;
        } else if (menuItemId == R.id.menu_email) {
            if (AllFunction.isNetworkAvailable(context)) {
                AllFunction.logAnalyticsEvent(context, Analytics.AnalyticsEvents.emailBackupEvent());

                String fileName = owner.backupFiles.get(position).get("filename");
                String path = owner.backupFiles.get(position).get("filePath");
                File file = new File(path);
                if (file.exists()) {

                    // Makes the file readable and writable for the owner only before a URI is
                    // handed out.
                    file.setReadable(true, true);
                    file.setWritable(true, true);
                    file.setWritable(true);
                    file.setReadable(true);

                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // paths configured for this provider authority.
                    Uri uri = FileProvider.getUriForFile(owner, "com.evdedor.miandroid.provider", file);
                    // With no email_server set, the DefaultKey text is used, itself defaulting to
                    // System Default; only an exact, case-sensitive match of the string below
                    // picks the CustomEmail screen.
                    String useEmail = owner.preferences.getString("email_server", owner.preferences.getString("DefaultKey", "System Default"));

                    if (useEmail.equals("Moon Mail Server")) {
                        Intent intent = new Intent(owner.activityContext, CustomEmail.class);
                        intent.putExtra("To", "");
                        intent.putExtra("Subject", "Backup file");
                        intent.putExtra("Body", "");
                        ArrayList<String> filesuri = new ArrayList<String>();
                        intent.putExtra("Uri", owner.backupFiles.get(position).get("doc_uri"));
                        intent.putExtra("path", file.getAbsolutePath());
                        filesuri.add(file.getAbsolutePath().toString());
                        intent.putExtra("filesURI", filesuri);
                        intent.putExtra("FileName", fileName);
                        intent.putExtra("FileType", "MTBZ");
                        intent.putExtra("state", "");
                        intent.putExtra("emailcc", "");
                        intent.putExtra("emailbcc", "");
                        intent.putExtra("font_size", "");
                        intent.putExtra("font_style", "");
                        intent.putExtra("selection", "10");

                        // isFrom is true only for rows that carry a doc_uri.
                        intent.putExtra("isFrom", owner.backupFiles.get(position).get("doc_uri") != null);
                        owner.startActivity(intent);
                    } else {
                        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                        intentShareFile.setType("message/rfc822");
                        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "Backup file");
                        intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
                        // Request code 1 routes the chooser's result to ShareResultCallback
                        // through the owner's activityLauncher.
                        owner.activityLauncher.launch(1, Intent.createChooser(intentShareFile, owner.preferences.getString("ChooseKey", "Choose")), new ShareResultCallback(this));
                    }
                } else {
                    // Reached when the row's file is missing; OK only closes the alert.
                    owner.appFunctions.showAlertDialog(context, owner.preferences.getString("AlertKey", "Alert"), "You are not able to send", owner.preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new EmailNoFileCancelListener(this), null, null, false);
                }
            } else { // set message for network error
                owner.appFunctions.showAlertDialog(owner, owner.preferences.getString("AlertKey", "Alert"), owner.preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."), owner.preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new NetworkErrorCancelListener(this), null, null, false);
            }
        } else if (menuItemId == R.id.menu_export) {
            // Check storage permission first
            if (!BackupListActivity.checkStoragePermission(owner)) {
                // Without permission it asks and returns; the export is not resumed here, so the
                // user picks Export again after granting.
                BackupListActivity.requestStoragePermissionFor(owner);
                return true;
            }
            // Stored so the picker result, under request code 5011, knows which row to export.
            owner.selectedIndex = position;
            BackupListActivity.openFolderPickerFor(owner, 5011);
            return true;
        }
        // Every branch, including ids not handled above, consumes the click.
        return true;
    }
}
