/*
 * Cancels the delete confirmation dialog when its negative button is pressed, leaving the backup
 * file untouched.
 */
package com.evdedor.BackupRestore;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final BackupItemMenuListener menuListener;

    DeleteCancelListener(BackupItemMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
