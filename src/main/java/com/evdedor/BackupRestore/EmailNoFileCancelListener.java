/*
 * Closes the alert shown when a backup chosen for email is no longer on disk, by cancelling that
 * dialog.
 */
package com.evdedor.BackupRestore;

import android.content.DialogInterface;

class EmailNoFileCancelListener implements DialogInterface.OnClickListener {
    final BackupItemMenuListener menuListener;

    EmailNoFileCancelListener(BackupItemMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
