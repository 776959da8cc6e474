/*
 * Asks the user whether to back up now, with its title and button labels read from the MI_Pref
 * preferences by key, falling back to built-in English text. The message and the comingFrom route
 * arrive as fragment arguments. Backup Now dismisses this dialog and opens BackupNameDialog with
 * the same comingFrom and this dialog's target under request code 201. No, Thanks goes one of two
 * ways: when comingFrom is splash it reports to the host activity through ConfirmListener, and
 * otherwise it opens SyncStorageDialog with the target under request code 202. The target fragment
 * is held in memory across a state save and set back on resume.
 */
package com.evdedor.BackupRestore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.sync.SyncStorageDialog;

public class BackupConfirmDialog extends DialogFragment {

    DialogFragment backupDialog, syncDialog;
    String message = "", comingFrom = "";
    SharedPreferences prefs;
    Context context;
    Activity activity;
    ConfirmListener listener;
    /**
     * Holds the target between onSaveInstanceState and onResume; it lives only in this instance,
     * not in the saved bundle, so a recreated fragment starts without it.
     */
    private Fragment savedTarget;
    private int savedRequestCode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // activity stays null when the context is not an Activity; the splash path of the negative
        // button casts it to ConfirmListener.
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

        // Captured before any click, as both button handlers show the next dialog after this one
        // is dismissed.
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        final Bundle bundle = getArguments();

        // Without arguments both fields keep their empty defaults, and an empty comingFrom sends
        // No, Thanks down the SyncStorageDialog path.
        if (bundle != null && bundle.getString("message") != null)
            message = bundle.getString("message");

        if (bundle != null && bundle.getString("comingFrom") != null)
            comingFrom = bundle.getString("comingFrom");


        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(prefs.getString("AlertKey", "Alert")).setMessage(message);

        builder.setPositiveButton(prefs.getString("BackupNowKey", "Backup Now"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                dismiss();
                backupDialog = new BackupNameDialog();

                Bundle bundle = new Bundle();
                bundle.putString("comingFrom", comingFrom);
                backupDialog.setArguments(bundle);
                backupDialog.setTargetFragment(getTargetFragment(), 201);
                backupDialog.show(fragmentManager, "Backup_Dialog_Fragment");
            }
        }).setNegativeButton(prefs.getString("NoThanksKey", "No, Thanks"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dismiss();
                // The match ignores case, so Splash also counts; the host activity must then
                // implement ConfirmListener or the cast throws ClassCastException.
                if (comingFrom.equalsIgnoreCase("splash")) {
                    listener = (ConfirmListener) activity;
                    listener.onConfirmed(BackupConfirmDialog.this);
                } else {
                    syncDialog = new SyncStorageDialog();
                    syncDialog.setTargetFragment(getTargetFragment(), 202);
                    syncDialog.show(fragmentManager, "Sync_Dialog_Fragment");
                }
            }
        });

        // Back presses and outside taps do not close it, so one of the two buttons has to be
        // chosen.
        setCancelable(false);
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the kept target only if none was set in the meantime, then drops the reference
        // either way.
        if (savedTarget != null && getTargetFragment() == null) {
            setTargetFragment(savedTarget, savedRequestCode);
        }
        savedTarget = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The target fragment is cleared before the state is saved, so no target is restored with
        // it; it is kept in memory and set again on resume.
        if (getTargetFragment() != null) {
            savedTarget = getTargetFragment();
            savedRequestCode = getTargetRequestCode();
        }
        setTargetFragment(null, -1);
    }

    public void show(FragmentManager manager, String tag) {
        // Adds the fragment without a back stack entry; committing after the host saved its state
        // throws IllegalStateException, which is only logged, so the dialog is then not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public interface ConfirmListener {
        void onConfirmed(DialogFragment dialog);
    }
}
