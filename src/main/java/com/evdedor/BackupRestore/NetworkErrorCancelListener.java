/*
 * Closes the alert shown when emailing a backup is tried without a network connection, by
 * cancelling that dialog.
 */
package com.evdedor.BackupRestore;

import android.content.DialogInterface;

class NetworkErrorCancelListener implements DialogInterface.OnClickListener {
    final BackupItemMenuListener menuListener;

    NetworkErrorCancelListener(BackupItemMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
