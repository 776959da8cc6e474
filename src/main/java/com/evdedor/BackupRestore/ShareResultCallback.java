/*
 * Receives the result of the share chooser opened when a backup is emailed; only a RESULT_OK
 * result leads it to read the owner's backupDestFile.
 */
package com.evdedor.BackupRestore;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import app.activityresult.ActivityResultCallback;

class ShareResultCallback implements ActivityResultCallback {
    final BackupItemMenuListener menuListener;

    ShareResultCallback(BackupItemMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            File file = menuListener.owner.backupDestFile;
        }
    }
}
