/*
 * Deletes the chosen backup when the delete confirmation is accepted, then reloads the owner's
 * list and installs a fresh adapter on the list view. Rows whose internal_storage_path value is
 * "true" are removed through DocumentsContract using their doc_uri; others by deleting the file
 * captured when the dialog was built.
 */
package com.evdedor.BackupRestore;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileNotFoundException;

import adapters2.BackupListAdapter;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final BackupItemMenuListener menuListener;
    final File file;

    DeleteConfirmListener(BackupItemMenuListener menuListener, File file) {
        this.menuListener = menuListener;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int currentPos = menuListener.position;
        // Each row is expected to carry the internal_storage_path key, as equals is called on its
        // value.
        if (menuListener.owner.backupFiles.get(currentPos).get("internal_storage_path").equals("true")) {
            try {
                ContentResolver contentResolver = menuListener.owner.getApplicationContext().getContentResolver();
                Uri fileDocument = Uri.parse(menuListener.owner.backupFiles.get(currentPos).get("doc_uri"));
                DocumentsContract.deleteDocument(contentResolver, fileDocument);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            file.delete();
        }
        menuListener.owner.loadBackupList();
        menuListener.owner.backupAdapter = new BackupListAdapter(menuListener.owner.activityContext, 0, menuListener.owner.backupFiles);
        menuListener.owner.backupListView.setAdapter(menuListener.owner.backupAdapter);
    }
}
