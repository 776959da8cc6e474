/*
 * Shows a non-cancelable cloud-sync prompt and, when its button is pressed, either starts sync or
 * tells its caller to continue without it. If the switch is on and a user ID is stored, it asks
 * SyncRequester for a code, counts the companies on the device, and picks one of three outcomes: a
 * backup confirmation, a download or an upload. With no user ID it opens the login dialog instead.
 * With the switch off it reports back to the target fragment, finishes a subscription activity
 * with a result, or calls SplashActivity through SyncDialogListener. The context and target come
 * from onAttach and the prefs from onCreate, and both must be set before onCreateDialog and
 * onClick run.
 */
package app.sync;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdedor.Activity.SplashActivity;
import com.evdedor.BackupRestore.BackupConfirmDialog;
import com.evdedor.Fragments.BaseFragment;
import com.evdedor.Settings.PlanSubsciptionTimeTracker;
import com.evdedor.Settings.PlanSubscriptionActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.miandroid.R;

import login.LoginDialogFragment;

import java.util.ArrayList;

import constants.AppConstants;
import app.permission.PermissionSync;
import app.permission.SyncRequester;

public class SyncAlertDialog extends BaseFragment implements View.OnClickListener, SyncStorageDialog.StorageListener {
	/**
	 * Set in onAttach; used for inflating the layout, progress dialogs and sync calls.
	 */
	Context context;
	SharedPreferences prefs;
	SwitchCompat syncSwitch;
	/**
	 * Captured when the fragment attaches, so it keeps its value even after onSaveInstanceState
	 * clears the fragment's own target.
	 */
	Fragment targetFragment;
	BackupConfirmDialog backupDialog;
	/**
	 * Held as a field so the nested sync callbacks can dismiss it once they finish.
	 */
	ProgressDialog progressDialog;
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		// Reading the target here, before any state save, means later clicks can still send
		// results back to it.
		targetFragment = getTargetFragment();
	}
	
	@Override
	public void onClick(View v) {

		if(v.getId() == R.id.GetStartedbutton){

			if(syncSwitch.isChecked()){


				// A user counts as logged in only if current_user_id is neither empty nor "0". For
				// example, "0" goes to the login branch.
				if(prefs.getString("current_user_id", "") != null && !prefs.getString("current_user_id", "").equalsIgnoreCase("") && !prefs.getString("current_user_id", "").equalsIgnoreCase("0")){

					// With no network the prompt simply closes and no sync is attempted.
					if(AllFunction.isNetworkAvailable(getActivity())){
						progressDialog = new ProgressDialog(context);
						progressDialog.setMessage(prefs.getString("PleaseWaitMsg", "Please wait..."));
						progressDialog.setCancelable(false);
						progressDialog.setIndeterminate(false);
						progressDialog.show();
						AllFunction.styleProgressDialog(getActivity(), progressDialog);
						// The callback's syncCode ("1" or "0") and whether local companies exist
						// together select one of four branches. Any other code matches none of
						// them.
						new SyncRequester(getActivity(), true, new SyncRequester.SyncCallback() {
							@Override
							public void onSyncResult(String syncCode, String syncMessage) {
								// Loads every company profile. A single profile is enough to make
								// hasCompaniesOnDevice true.
								ArrayList<CompanyProfile> companies = new CompanyDetailLoader().getCompanyDetails(getActivity(), "", "ALL");
								boolean hasCompaniesOnDevice = companies != null && companies.size() > 0;
								// With code "1" and local data, sync starts only after the user
								// sees a backup confirmation, which reports to the target fragment
								// with request code 201.
								if (syncCode.equalsIgnoreCase("1") && hasCompaniesOnDevice){

									if (progressDialog != null && progressDialog.isShowing())
										progressDialog.dismiss();
									dismiss();

									Bundle bnd = new Bundle();
									bnd.putString("message", prefs.getString("BackupCloudSyncMsg", "We recommend to take backup of your current data before turn ON/OFF Cloud Sync."));
									bnd.putString("comingFrom", "");
									backupDialog = new BackupConfirmDialog();
									backupDialog.setTargetFragment(targetFragment, 201);
									backupDialog.setArguments(bnd);
									backupDialog.show(getActivity().getSupportFragmentManager(), "Alert_Dialog_Fragment");

								}
								else if (syncCode.equalsIgnoreCase("1") && !hasCompaniesOnDevice) { //show Download Sync

									// With code "1" and no local data, after PermissionSync
									// responds this turns sync_status on, resets last_sync_date,
									// sets the global sync flag and starts a DOWNLOAD sync with
									// code 101.
									new PermissionSync(context, false, new PermissionSync.ResponseCallback() {
										@Override
										public void onResponseResult(int responseCode, String strResponse) {
											if (progressDialog != null && progressDialog.isShowing())
												progressDialog.dismiss();
											dismiss();
											SharedPreferences.Editor editor = prefs.edit();
											editor.putBoolean("sync_status", true);
											editor.putString("last_sync_date", "1970-01-01 04:30:00");
											new AllFunction(getActivity());
											editor.apply();
											AllFunction.UpDateAppLastsync(context);
											AppConstants.syncFlag = "1";

											// The SHOW_PROGRESS broadcast with syncStatus true
											// comes before startSync, so receivers can show
											// progress first.
											Intent mIntent = new Intent("SHOW_PROGRESS");
											mIntent.putExtra("syncStatus", true);
											getActivity().sendBroadcast(mIntent);

											// Start Download
											AllFunction.startSync(context, "DOWNLOAD", 101);



										}
									});

								}
								else if (syncCode.equalsIgnoreCase("0") && hasCompaniesOnDevice) {

									// With code "0" and local data, an UPLOAD sync starts. The
									// network is checked again because the response arrives later.
									new PermissionSync(context, false, new PermissionSync.ResponseCallback() {
										@Override
										public void onResponseResult(int responseCode, String strResponse) {
											if (progressDialog != null && progressDialog.isShowing())
												progressDialog.dismiss();
											if(AllFunction.isNetworkAvailable(getActivity())){
												dismiss();
												AllFunction.UpDateAppLastsync(context);

												Intent mIntent = new Intent("SHOW_PROGRESS");
												mIntent.putExtra("syncStatus", true);
												getActivity().sendBroadcast(mIntent);

												AllFunction.startSync(context , "UPLOAD", 101);
											}else {
												dismiss();
											}

										}
									});


								}
								else if (syncCode.equalsIgnoreCase("0") && !hasCompaniesOnDevice) {

									// With code "0" and no local data, this follows the same steps
									// as the code "1" download branch.
									new PermissionSync(context, false, new PermissionSync.ResponseCallback() {
										@Override
										public void onResponseResult(int responseCode, String strResponse) {
											if (progressDialog != null && progressDialog.isShowing())
												progressDialog.dismiss();
											dismiss();
											SharedPreferences.Editor editor = prefs.edit();
											editor.putBoolean("sync_status", true);
											editor.putString("last_sync_date", "1970-01-01 04:30:00");
											new AllFunction(getActivity());
											editor.apply();
											AllFunction.UpDateAppLastsync(context);
											AppConstants.syncFlag = "1";

											Intent mIntent = new Intent("SHOW_PROGRESS");
											mIntent.putExtra("syncStatus", true);
											getActivity().sendBroadcast(mIntent);

											// Start Download

											AllFunction.startSync(context, "DOWNLOAD", 101);

										}
									});

								}
							}
						});

					}else {
						dismiss();
					}

				}else {

					dismiss();
					// The login dialog is added directly through a transaction.
					// commitAllowingStateLoss lets it commit even if the activity state is already
					// saved.
					Fragment dialogFragment = new LoginDialogFragment();
					Bundle bundle = new Bundle();
					new Bundle();
					bundle.putBoolean("isComingFromPurchase",false);
					bundle.putBoolean("showDialog", false);
					dialogFragment.setArguments(bundle);
					if (!dialogFragment.isAdded()) {
						FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
						ft.add(dialogFragment, "LoginDialog");
						ft.commitAllowingStateLoss();
					}
				}

			}else {

				// With the switch off, a target fragment receives request code 3333 with REFRESH
				// set, through a direct onActivityResult call.
				if (targetFragment != null) {
					dismiss();
					Intent intent = new Intent();
					intent.putExtra("REFRESH", true);
					targetFragment.onActivityResult(3333, Activity.RESULT_OK, intent);
				}else{
					dismiss();
					// Subscription activities finish with RESULT_OK and isPurchase true.
					// SplashActivity instead gets onProceed, so it must implement
					// SyncDialogListener or the cast fails.
					if(getActivity() instanceof  PlanSubscriptionActivity || getActivity() instanceof PlanSubsciptionTimeTracker){
						Intent intent = new Intent();
						intent.putExtra("isPurchase",true);
						getActivity().setResult(Activity.RESULT_OK,intent);
						getActivity().finish();
					}else  	if(getActivity() instanceof SplashActivity){
						((SyncDialogListener)getActivity()).onProceed();
					}

				}

			}


		}
	}
	
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These prefs supply every displayed string and the stored user ID, so onCreateDialog and
		// onClick both rely on this running first.
		prefs = getActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
		
	}
	
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Uses the context saved in onAttach, which runs before onCreateDialog.
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.custom_sync_alert_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        TextView txt = view.findViewById(R.id.syncDialogMsgText);
        // Each label comes from prefs by key, with the English text as the fallback when the key
        // is missing.
        txt.setText(prefs.getString("SyncAllWithOneKey", "Sync All Your Devices With Just One Moon ID"));
        TextView title = view.findViewById(R.id.syncDialogText);
		title.setText(prefs.getString("MoonSyncTitleKey", "Moon Sync"));
        Button GetStartedbutton = view.findViewById(R.id.GetStartedbutton);
        GetStartedbutton.setOnClickListener(this);
        GetStartedbutton.setText(prefs.getString("GetStartedKey", "Get Started"));
		// On the light theme the button text is set to black.
		if (prefs.getString("themeSelectedColor", "").equals(AllFunction.lightThemeColor)) {
			GetStartedbutton.setTextColor(getResources().getColor(R.color.black));
		}
		syncSwitch = view.findViewById(R.id.switchSync);

		builder.setView(view);
		// Back and outside taps are ignored, so the Get Started button is the only way out.
		setCancelable(false);
		
		return builder.create();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Dismisses the dialog when the view goes away, so no orphaned window stays on screen.
		if (getDialog() != null)
			getDialog().dismiss();

	}



	@Override
	public void onDialogDismissed(DialogInterface dialog) {
		
		// Dismissing only while attached avoids calling dismiss on a fragment with no activity.
		if(getActivity() != null) {
			dismiss();
		}
		
	}

	/**
	 * Intentionally empty; the storage choice does not affect this dialog.
	 */
	@Override
	public void onStorageChanged(boolean isExternal) {
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Clears the fragment target before state is saved, so no stale target is restored. The
		// targetFragment field is unaffected.
		setTargetFragment(null, -1);
	}

	/**
	 * Implemented by the hosting SplashActivity to continue once the user skips sync.
	 */
	public interface SyncDialogListener {
		void onProceed();
	}

	@Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
