/*
 * Lists the app's backup files and runs their creation, import, export, auto-backup pruning and
 * restore. loadBackupList fills the shared backupFiles list from the default backup folder and
 * from the auto-backup folder, or from a user-granted document tree. It then prunes old auto
 * backups and sorts the list newest first for the adapter. A restore runs in stages:
 * CopyBackupFileTask copies the chosen entry to a temp file, checkBackupVersion reads that file's
 * SQLite user_version, BackupConfirmDialog and confirmRestore ask the user, and
 * RestoreFromTempTask or, with sync on, a password check followed by RestoreFromFileTask loads it
 * into the database. The comma-separated "Autobackup" preference (period, keep count, folder, a
 * fourth value written as 0) is read and rewritten by several methods, so its part order must stay
 * fixed.
 */
package com.evdedor.BackupRestore;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdedor.StatusBarActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.db.AppDatabase;
import com.evdedor.miandroid.R;

import login.LoginDialogFragment;

import app.billing.UriPathResolver;
import app.billing.BackgroundTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONObject;

import adapters2.BackupListAdapter;

import app.analytics.Analytics;
import app.analytics.ApiConstants;
import app.analytics.ApiRequest;
import app.analytics.PageCallback;

import constants.AppConstants;

import app.activityresult.ActivityResultCallback;
import helpers.ActivityResultHelper;

import app.data.DatabaseMigration;
import app.data.DatabaseVersion;

import app.db.LocalRepository;
import app.db.SyncDataService;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Server replies arrive through onResult as the PageCallback. The confirm, backup-name and
 * auto-backup dialogs call back into onConfirmed, onBackupFinished, onBackupListChanged and
 * onOptionSelected.
 */
public class BackupListActivity extends StatusBarActivity implements View.OnClickListener, PageCallback, BackupConfirmDialog.ConfirmListener, BackupNameDialog.BackupNameListener, AutoBackupDialogFragment.OnAutoBackupPositiveClick {
	/**
	 * Both restore tasks set this in onPreExecute; pressing home clears it before finishing.
	 */
	boolean restoreInProgress = false;
	/**
	 * Each entry maps filename, filesize, filedatetime, filetime_milisec, filePath and
	 * internal_storage_path ("true" for document-tree files, which also carry doc_uri). The
	 * loaders also put a Date under lastmodifiedDate through raw maps.
	 */
	public ArrayList<HashMap<String, String>> backupFiles;
	public TextView totalAmountText;
	public View footerLayout;
	Activity activityContext;
	ProgressDialog progressDialog;
	FloatingActionButton addBackupButton;
	ListView backupListView;
	BackupListAdapter backupAdapter;
	ApiRequest apiRequestHelper;
	Dialog loginDialog;
	com.evdedor.BackupRestore.BackupConfirmDialog alertDialogFragment;
	com.evdedor.BackupRestore.BackupNameDialog backupDialogFragment;
	/**
	 * Rebuilt from scratch on every applyAutoBackupRetention call. It holds only entries whose
	 * name contains the auto-backup title.
	 */
	public ArrayList<HashMap<String, String>> autoBackupFiles;
	File backupDestFile = null;
	/**
	 * Written by checkBackupVersion before the confirm dialog opens. confirmRestore shows
	 * selectedFileName, while the post-password restore looks the entry up again by this index.
	 */
	int selectedIndex = 0;
	String selectedFileName = "";
	ActionBar actionBar;
	/**
	 * onResult tells the status reply from the password-login reply by these two codes.
	 */
	public final int statusRequestCode = 1003;
	public final int loginRequestCode = 1004;
	String pendingFileName = "";
	String pendingFolderName = "";
	AllFunction appFunctions;
	LinearLayout totalAmountLayout;
	String currentYear = "";
	String currentDay = "";
	public TextView totalInvoicesText;
	/**
	 * The import and export codes go to activityLauncher. The folder code is matched in
	 * onActivityResult.
	 */
	private final int importRequestCode = 5010;
	private final int exportRequestCode = 5011;
	private final int folderRequestCode = 5012;
	TextView autoBackupStatusText;
	FragmentManager fragmentManager;
	SwipeRefreshLayout refreshLayout;
	ActivityResultHelper activityLauncher;
 CardView backupListCard;
	/**
	 * Set by requestStoragePermission so the result for request code 9999 opens the folder picker
	 * instead of reloading the list.
	 */
	private boolean awaitingFolderPermission = false;
	TextView totalInvoiceText , folderPathText;
	/**
	 * Set only after RestoreFromFileTask succeeds. finishWithSyncResult reads it to decide whether
	 * the caller gets a sync result.
	 */
	private boolean syncCompleted = false;
	Dialog folderPathDialog;

	public BackupListActivity() {}

	/**
	 * Units step by 1024 with integer division, so the value is truncated: 1536 gives "1 KB" and
	 * 5,242,880 gives "5 MB". The last unit's bound is built as a long so it does not overflow
	 * int. A negative size falls through to "Bytes".
	 */
	private String formatFileSize(long size) {
		if (size >= 0 && size < 1024) {
			return size + " B";
		} else if (size >= 1024 && size < (1024 * 1024)) {
			return size / 1024 + " KB";
		} else if (size >= (1024 * 1024) && size < (1024 * 1024 * 1024)) {
			return size / (1024 * 1024) + " MB";
		} else if (size >= (1024 * 1024 * 1024) && size < (1024 * 1024 * 1024 * 1024L)) {
			return size / (1024 * 1024 * 1024) + " GB";
		} else if (size >= (1024 * 1024 * 1024 * 1024L)) {
			return size / (1024 * 1024 * 1024 * 1024L) + " TB";
		} else {
			return size + " Bytes";
		}
	}

	/**
	 * Only READ_EXTERNAL_STORAGE is checked, although WRITE is requested alongside it elsewhere.
	 */
	private boolean hasStoragePermission() {
		return ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Reads the database version stored in the temp copy made by CopyBackupFileTask and decides
	 * whether this app build may restore it. On success it records the selection and opens the
	 * confirm dialog; otherwise it shows a message chosen by package name.
	 */
	private void checkBackupVersion(int pos) {
		String path = AllFunction.getTempBackupPath(this) + "temp_backup." + AppConstants.BACKUP_FILE_EXTENSION;
		int backupVersion = 0;
		if (path != null) {
			try {
				File file = new File(path);
				RandomAccessFile reader = new RandomAccessFile(file, "r");
				try {
					byte[] intBytes = new byte[4];
					// SQLite header: the user_version is stored at offset 60
					reader.seek(60);
					// A file shorter than 64 bytes, or a missing file, leaves backupVersion at 0,
					// and 0 always fails the version test below.
					reader.read(intBytes, 0, 4);
					ByteBuffer buf = ByteBuffer.wrap(intBytes);
					// ByteBuffer reads big-endian by default, which matches how SQLite stores
					// header fields: bytes 00 00 01 02 give 258.
					backupVersion = buf.getInt();
				} finally {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Each of the three accepted package names allows a non-zero version up to its own limit,
		// or a version inside its own thousand-wide range. Any other package name never passes.
		if (
				(backupVersion != 0 && backupVersion <= 34 && this.getPackageName().equalsIgnoreCase("com.evdedor.miandroid"))
						||
						(this.getPackageName().equalsIgnoreCase("com.evdedor.miandroid") && backupVersion > 1000 && backupVersion < 2000)
						||
						(backupVersion != 0 && backupVersion <= 27 && this.getPackageName().equalsIgnoreCase("com.evdedor.posandroid"))
						||
						(this.getPackageName().equalsIgnoreCase("com.evdedor.posandroid") && backupVersion > 2000 && backupVersion < 3000)
						||
						(backupVersion != 0 && backupVersion <= 34 && this.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))
						||
						(this.getPackageName().equalsIgnoreCase("com.evdedor.timetracker") && backupVersion > 3000 && backupVersion < 4000)
		) {
			this.selectedIndex = pos;
			// The list may change (a backup taken first) before the restore is confirmed: the name is kept.
			this.selectedFileName = backupFiles.get(pos).get("filename");
			Bundle bundle = new Bundle();
			String msg = preferences.getString("BackupBeforeRestoreDataMsg", "We recommend to take backup of your current data before restore data.");
			bundle.putString("message", msg);
			bundle.putString("comingFrom", "splash");
			this.alertDialogFragment.setArguments(bundle);
			if (!this.alertDialogFragment.isAdded()) {
				// The dialog is shown 50 ms later through a Handler on the current thread rather
				// than directly, and only if it is not already attached.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						BackupListActivity.this.alertDialogFragment.show(BackupListActivity.this.fragmentManager, "Alert_Dialog_Fragment");
					}
				}, 50);
			}
		} else {
			// For a package name outside the three checked, msg stays empty and the alert has no
			// text.
			String msg = "";
			if (this.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) {
				msg = preferences.getString("MIBackupMsgKey", "The application allows Nova Billing backup only.");
			} else if (this.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) {
				msg = preferences.getString("POSBackupMsgKey", "The application allows Nova Register backup only.");
			} else if (this.getPackageName().equalsIgnoreCase("com.evdedor.timetracker")) {
				msg = preferences.getString("TTBackupMsgKey", "The application allows Nova Timer backup only.");
			}
			this.appFunctions.showAlertDialog(this, preferences.getString("AlertKey", "Alert"), msg, preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			}, null, null, false);
		}

	}

	/**
	 * These package-level static helpers forward to private members so other code holding the
	 * activity can drive them.
	 */
	static void setSyncCompleted(BackupListActivity activity, boolean completed) {
		activity.syncCompleted = completed;
	}

	static boolean checkStoragePermission(BackupListActivity activity) {
		return activity.hasStoragePermission();
	}

	static void validateBackupFile(BackupListActivity activity, int index) {
		activity.checkBackupVersion(index);
	}

	/**
	 * Forwards to copyUriToFile and lets its IOException reach the caller.
	 */
	static void copyBackupFile(BackupListActivity activity, File folder, File target, Uri data, Context applicationContext) throws IOException {
		activity.copyUriToFile(folder,target,data,applicationContext);
	}

	/**
	 * Copies the selected backup into the temporary restore file, then checks
	 * whether that backup can be restored by this app.
	 */
	class CopyBackupFileTask extends BackgroundTask<Integer, Void, Integer> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(activityContext);
			progressDialog.setMessage(preferences.getString("PleaseWaitMsg", "Please Wait..."));
			progressDialog.setCancelable(false);
			progressDialog.show();
			AllFunction.styleProgressDialog(activityContext, progressDialog);
		}

		/**
		 * Copies the entry at indexes[0] into the fixed temp file. Errors are only printed, and
		 * the index is returned in every case so onPostExecute always runs the version check.
		 */
		@Override
		public Integer doInBackground(Integer... indexes) {
			InputStream in = null;
			OutputStream outputStream = null;
			try {
				File file = new File(AllFunction.getTempBackupPath(BackupListActivity.this) + "temp_backup." + AppConstants.BACKUP_FILE_EXTENSION);
				// The old temp copy is removed first so a failed copy cannot leave an earlier
				// backup to be checked and restored.
				if (file.exists()) {
					file.delete();
				}
				if(!file.exists()){
					// Entries from the default folders have no doc_uri and are opened through the
					// app's FileProvider from filePath. Document-tree entries open their stored
					// doc_uri directly.
					if(backupFiles.get(indexes[0]).get("doc_uri")==null){
						Uri uri = FileProvider.getUriForFile(BackupListActivity.this,
								"com.evdedor.miandroid.provider", new File(backupFiles.get(indexes[0]).get("filePath")));
						in = getContentResolver().openInputStream(uri);
					}else {
						in = getContentResolver().openInputStream(Uri.parse(backupFiles.get(indexes[0]).get("doc_uri")));
					}
					outputStream = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int read;
					while ((read = in.read(buffer)) > 0) {
						outputStream.write(buffer, 0, read);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) in.close();
					if (outputStream != null) outputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// After a failed copy the temp file is missing, so the later check reads version 0 and
			// shows the "backup only" message.
			return indexes[0];
		}

		@Override
		public void onPostExecute(Integer index) {
			super.onPostExecute(index);
			progressDialog.dismiss();
			BackupListActivity.validateBackupFile(BackupListActivity.this, index);
		}
	}

	/**
	 * Copies the picked content into target only when target lies inside folder, then hands it to
	 * importBackupFile. An existing target is not overwritten but is still passed on, where a
	 * duplicate name is reported. Failures in the copy are printed, but a failure while closing
	 * the streams is thrown.
	 */
	private void copyUriToFile(File folder, File target, Uri data, Context applicationContext) throws IOException {
		{
			if (!isInsideFolder(folder, target)) {
				return;
			}
			InputStream in = null;
			OutputStream outputStream = null;

			try {
				File dir = new File(folder.getAbsolutePath());
				if (!dir.exists()) {
					dir.mkdirs();
				}

				// With an existing target nothing is read from the picked URI.
				if (!target.exists()) {
					in = applicationContext.getContentResolver().openInputStream(data);
					outputStream = new FileOutputStream(target);
					byte[] buffer = new byte[1024];
					int read;
					while ((read = in.read(buffer)) > 0) {
						outputStream.write(buffer, 0, read);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (in != null) in.close();
				if (outputStream != null) outputStream.close();
			}
			if (target.exists()) {
				importBackupFile(target);
			}
		}
	}

	/**
	 * The trailing separator stops a sibling with the same prefix from matching: ".../Backup2/x"
	 * does not start with ".../Backup/". Canonical paths also resolve "..", so a name such as
	 * "../x.mtbz" ends up outside and is refused.
	 */
	private static boolean isInsideFolder(File folder, File target) throws IOException {
		String base = folder.getCanonicalPath() + File.separator;
		return target.getCanonicalPath().startsWith(base);
	}

	/**
	 * Exports the selected backup to the chosen folder. When the folder can no
	 * longer be written, its stored permission is dropped and the folder picker
	 * is shown again.
	 */
	private void exportToFolder(Uri data) {
		// DocumentFile.fromTreeUri may return null; a null or read-only folder has its grant
		// dropped and the picker is shown again, so the export only runs against a writable
		// folder.
		DocumentFile documentFile = DocumentFile.fromTreeUri(this, data);
		if (documentFile == null || !documentFile.canWrite()) {
			releaseExportPermission(data, exportRequestCode);
			openFolderPicker(exportRequestCode);
		} else {
			if(backupFiles.get(selectedIndex).get("doc_uri")==null){
				Uri uri = FileProvider.getUriForFile(this,
						"com.evdedor.miandroid.provider", new File(backupFiles.get(selectedIndex).get("filePath")));
				// replace removes every ".mtbz" in the name: "Sales.mtbz" is exported under the
				// base name "Sales".
				appFunctions.exportBackupFile(backupFiles.get(selectedIndex).get("filename").replace(".mtbz", ""), uri.toString());
			}else {
				appFunctions.exportBackupFile(backupFiles.get(selectedIndex).get("filename").replace(".mtbz", ""), backupFiles.get(selectedIndex).get("doc_uri"));
			}

		}
	}

	static void onExportFolderPicked(BackupListActivity activity, Uri data) {
		activity.exportToFolder(data);
	}

	static void openFolderPickerFor(BackupListActivity activity, int exportRequestCode) {
		activity.openFolderPicker(exportRequestCode);
	}

	static void showLoginDialogFor(BackupListActivity activity) {
		activity.showLoginDialog();
	}

	static void requestStoragePermissionFor(BackupListActivity activity) {
		activity.requestStoragePermission();
	}

	static void showPasswordDialogFor(BackupListActivity activity, boolean visible) {
		activity.showPasswordDialog(visible);
	}

	/**
	 * Shows a .mtbz picked from another app in the backup list for future
	 * restore. Rejects other extensions and duplicate file names.
	 */
	private void importBackupFile(File backupFile) {
		// FilenameUtils returns the extension without its dot, so "mtbz" matches; the dotted form
		// is also accepted. The comparison ignores case.
		String extension = FilenameUtils.getExtension(backupFile.getAbsolutePath());
		String fileName = FilenameUtils.getName(backupFile.getAbsolutePath());
		if (extension.equalsIgnoreCase("mtbz") || extension.equalsIgnoreCase(".mtbz")) {
			// isFileNameExists shows its own duplicate alert, so nothing more is shown here when
			// it returns true.
			if (!isFileNameExists(fileName)) {
				try {
					addBackupFile(fileName,
							FileProvider.getUriForFile(this,
									"com.evdedor.miandroid.provider", new File(backupFile.getAbsolutePath())));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			appFunctions.showAlertDialog(activityContext, preferences.getString("AlertKey", "Alert"), "not valid format...", preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			}, null, null, false);
		}
	}

	/**
	 * Launches the folder picker and stores the chosen folder as the export
	 * location before exporting into it.
	 */
	private void openFolderPicker(int code) {
		// Opens the system tree picker. A chosen folder is granted persistently, stored as
		// BACKUP_EXPORT_PATH and exported into right away. Cancelling or a null result does
		// nothing.
		try {
			Intent intent;
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
			activityLauncher.launch(code, intent, new ActivityResultCallback() {
				@Override
				public void onActivityResult(int resultCode, Intent data) {
					if (resultCode == android.app.Activity.RESULT_OK && data != null) {
						Uri treeUri = data.getData();
						if (treeUri != null) {
							String path = Uri.decode(treeUri.toString());

							// A decoded tree URI ending in ":" has no folder part after the volume
							// id, which is a storage root; it is refused before any permission is
							// taken.
							if (path.endsWith(":")) {
								Toast.makeText(getApplicationContext(), "Cannot use root folder!", Toast.LENGTH_SHORT).show();
								return;
							}
							// Taking a persistable grant keeps access after restarts;
							// releaseExportPermission gives it back.
							getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

							SharedPreferences.Editor editor = preferences.edit();
							editor.putString("BACKUP_EXPORT_PATH", treeUri.toString());
							editor.apply();

							onExportFolderPicked(BackupListActivity.this, treeUri);
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * commitAllowingStateLoss lets the fragment be added even after the activity state was saved,
	 * where commit would throw.
	 */
	private void showLoginDialog() {
		LoginDialogFragment fragment = new LoginDialogFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(fragment, "LoginDialog");
		ft.commitAllowingStateLoss();
	}

	/**
	 * Finishes the screen. Once a restore has completed while sync is enabled,
	 * the caller is told to refresh from sync.
	 */
	private void finishWithSyncResult() {
		// The result intent is set only when a restore finished in this screen and sync is
		// enabled; otherwise the caller gets the default result.
		if (syncCompleted && preferences.getBoolean("sync_status", false)) {
			Intent result = new Intent();
			result.putExtra("isComingFromSync", true);
			setResult(RESULT_OK, result);
		}
		finish();
	}

	/**
	 * Releases the persisted permission on the given folder and clears the
	 * stored export folder or auto-backup folder, depending on the request.
	 */
	private void releaseExportPermission(Uri data, int code) {
		// With exportRequestCode it releases the grant only when an export path was stored, then
		// clears BACKUP_EXPORT_PATH. With any other code it works on the Autobackup folder
		// instead.
		SharedPreferences.Editor edit = preferences.edit();
		if(code == exportRequestCode){
			String oldPath = preferences.getString("BACKUP_EXPORT_PATH", "");
			if (!oldPath.equals("")) {
				getContentResolver().releasePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
			edit.putString("BACKUP_EXPORT_PATH", "");
		}else {
			String oldPathAutobackup = preferences.getString("Autobackup", "");
			// Expects at least three comma parts. The grant is kept when the stored folder is the
			// default backup folder. The folder is blanked and the fourth part set to 0:
			// "Daily,5,/x/y,1" becomes "Daily,5,,0".
			String[] oldSplitAutobackup = oldPathAutobackup.split(",");
			if(!oldSplitAutobackup[2].equals(AllFunction.getBackupFolderPath(this))){
				getContentResolver().releasePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
			String value = oldSplitAutobackup[0] + "," + oldSplitAutobackup[1] + "," + "" + "," + 0;
			edit.putString("Autobackup", value);
		}
		edit.apply();
	}

	/**
	 * Must run after onCreate has set preferences and activityContext, which almost every step
	 * below reads.
	 */
	private void init() {
		getSupportActionBar().setTitle(preferences.getString("BackupTitleKey","Backup Files"));
		footerLayout = findViewById(R.id.footerLayout);
		totalAmountText = footerLayout.findViewById(R.id.tvTotalAmount);
		totalInvoicesText = footerLayout.findViewById(R.id.tvTotalInvoices);
		totalInvoicesText.setVisibility(View.GONE);
		totalAmountLayout = footerLayout.findViewById(R.id.layoutTotalAmount);
		totalAmountLayout.setVisibility(View.VISIBLE);
		apiRequestHelper = new ApiRequest(this);
		autoBackupStatusText = findViewById(R.id.textViewAutoBackUp);
		totalInvoiceText = findViewById(R.id.total_row_invoice_textview);
		backupListView = findViewById(R.id.listview_backuplist);
		backupListCard = findViewById(R.id.mainCardView);
		addBackupButton = findViewById(R.id.add_backup_actions);
		refreshLayout = findViewById(R.id.backupRefreshLayout);
		addBackupButton.setOnClickListener(this);
		appFunctions = new AllFunction(this);
		totalAmountText.setText(preferences.getString("TransferBackupFileKey","You can transfer backup files via Email. Click App tab and transfer .mtbz files using File Sharing."));
		currentYear = (String) DateFormat.format("yy", Calendar.getInstance());
		currentDay = (String) DateFormat.format("dd", Calendar.getInstance());

		// String.split drops trailing empty parts, so "Daily,5," yields two parts. That is why
		// every reader checks for at least three before using the folder.
		String oldPath = preferences.getString("Autobackup", "");
		String[] oldSplit = oldPath.split(",");

		// A caller passing "main" in ComingFromMain gets the auto-backup settings dialog at once;
		// the dialog cannot be cancelled.
		if (getIntent().getStringExtra("ComingFromMain") != null && !getIntent().getStringExtra("ComingFromMain").equalsIgnoreCase("")) {
			if(getIntent().getStringExtra("ComingFromMain").equalsIgnoreCase("main")){
				DialogFragment newFragment = new AutoBackupDialogFragment();
				newFragment.setCancelable(false);
				newFragment.show(getSupportFragmentManager(), "AutoBackupDialog");
			}
		}

		appFunctions.requestAppPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE});

		// backupFiles is still unset here, so this call only resets autoBackupFiles. The pruning
		// itself happens in loadBackupList.
		if(oldSplit.length >=3 ) {
			applyAutoBackupRetention(oldSplit[0] , oldSplit[1] , oldSplit[2]);
		}


		alertDialogFragment = new BackupConfirmDialog();
		fragmentManager = getSupportFragmentManager();
		backupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				showBackupItemMenu(activityContext, position, view);
			}
		});
		backupListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Pull-to-refresh is enabled only while the first row is visible, so scrolling
				// back up inside the list does not start a refresh.
				if (firstVisibleItem == 0) {
					refreshLayout.setEnabled(true);
				} else {
					refreshLayout.setEnabled(false);
				}
			}
		});
		// The stored period is compared, ignoring case, with the localized labels. Any unmatched
		// value and a setting with fewer than three parts both show "Off".
		if(oldSplit.length >=3 ) {
			if(oldSplit[0].equalsIgnoreCase(preferences.getString("DailyKey", "Daily"))){
				autoBackupStatusText.setText(preferences.getString("AutoBackupTitle", "Auto Backup")+": "+preferences.getString("DailyKey", "Daily"));
			}else if(oldSplit[0].equalsIgnoreCase(preferences.getString("WeeklyKey", "Weekly"))){
				autoBackupStatusText.setText(preferences.getString("AutoBackupTitle", "Auto Backup")+": "+preferences.getString("WeeklyKey", "Weekly"));
			}else if(oldSplit[0].equalsIgnoreCase(preferences.getString("MonthlyKey", "Monthly"))){
				autoBackupStatusText.setText(preferences.getString("AutoBackupTitle", "Auto Backup")+": "+preferences.getString("MonthlyKey", "Monthly"));
			}else if(oldSplit[0].equalsIgnoreCase(preferences.getString("OffLableKey", "Off"))){
				autoBackupStatusText.setText(preferences.getString("AutoBackupTitle", "Auto Backup")+": "+preferences.getString("OffLableKey", "Off"));
			}else {
				autoBackupStatusText.setText(preferences.getString("AutoBackupTitle", "Auto Backup")+": "+preferences.getString("OffLableKey", "Off"));
			}
		}
		else {
			autoBackupStatusText.setText(preferences.getString("AutoBackupTitle", "Auto Backup")+": "+preferences.getString("OffLableKey", "Off"));
		}
		FrameLayout frameLayout = findViewById(R.id.frame_layout);
		frameLayout.getBackground().setAlpha(0);
		appFunctions.applyFooterTheme(totalAmountLayout, frameLayout, this, true, true);

		autoBackupStatusText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogFragment newFragment = new AutoBackupDialogFragment();
				newFragment.setCancelable(false);
				newFragment.show(getSupportFragmentManager(), "AutoBackupDialog");
			}
		});

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// With sync on and a network present the refresh starts a sync. Otherwise
						// the list is reloaded two seconds later on the Timer thread, and the
						// adapter is swapped and the spinner stopped on the main thread.
						if(preferences.getBoolean("sync_status",false) && AllFunction.isNetworkAvailable(BackupListActivity.this)){
							AllFunction.startSync(BackupListActivity.this);
						} else {
							Timer T = new Timer();
							T.schedule(new TimerTask() {
								@Override
								public void run() {
									loadBackupList();
									new Handler(Looper.getMainLooper()).post(new Runnable() {
										@Override
										public void run() {
											backupAdapter = new BackupListAdapter(activityContext, 0, backupFiles);
											backupListView.setAdapter(backupAdapter);
											refreshLayout.setRefreshing(false);
										}
									});
								}
							}, 2000);
						}
					}
				}
		);

		if(preferences.getString("themeSelectedColor", "").equals(AllFunction.LIGHT_THEME_COLOR)){
			autoBackupStatusText.setTextColor(getResources().getColor(R.color.black));
		}
	}

	private void requestStoragePermission() {
		// The flag must be set before the request so that the result routes to the folder picker.
		awaitingFolderPermission = true;
		appFunctions.requestAppPermissions(this,
				new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
	}

	/**
	 * Asks the user to re-enter the account password before restoring; the
	 * server answer is handled in onResult.
	 */
	private void showPasswordDialog(boolean visible) {
		// Does nothing when visible is false. The entered password goes to verifyPasswordOnServer,
		// and onResult handles the replies in turn.
		if (visible) {
			AllFunction.logEvent(this, Analytics.eventNames.getPasswordVerificationPopupOpen());
			loginDialog = new Dialog(this);
			loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loginDialog.setContentView(R.layout.login_dialog);
			loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Only a tablet in landscape gets a content-wide window; every other case fills the
			// screen.
			if (AllFunction.isTablet(this)) {
				if (AllFunction.isLandscape(this)) {
					loginDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
				} else {
					loginDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
				}
			} else {
				loginDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			}
			loginDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			EditText passwordInput = loginDialog.findViewById(R.id.et_email);
			TextView closeText = loginDialog.findViewById(R.id.tv_cancel);
			TextView continueText = loginDialog.findViewById(R.id.tv_next);
			ImageView emailIcon = loginDialog.findViewById(R.id.imgv_resent_otp);
			TextView titleText = loginDialog.findViewById(R.id.tv_signup);
			closeText.setText(preferences.getString("CancelKey", "Cancel"));
			continueText.setText(preferences.getString("backupActionsheetRestore", "Restore"));
			passwordInput.setHint(preferences.getString("VerifyMessageKey", "Enter Password"));
			// "%@" in the localized title is replaced with the stored account email.
			titleText.setText(preferences.getString("RestoreDataPassVarifyTitle", "Enter password for Nova Account %@ to start restore process.").replace("%@", preferences.getString("current_user_email", "")));
			emailIcon.setVisibility(View.GONE);
			passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			closeText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loginDialog.dismiss();
					AllFunction.logEvent(BackupListActivity.this, Analytics.eventNames.getPasswordVerificationPopupClose());
				}
			});
			passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
						@Override
						public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
							// Emptiness is tested before trimming, so only a fully empty field
							// raises the alert. Returning true marks the Done action as handled.
							if (actionId == EditorInfo.IME_ACTION_DONE) {
								if (!passwordInput.getText().toString().isEmpty()) {
									verifyPasswordOnServer(passwordInput.getText().toString().trim());
								} else {
									appFunctions.showAlertDialog(BackupListActivity.this, preferences.getString("AlertKey", "Alert"), preferences.getString("EmptyPasswordKey", "Please enter password."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.cancel();
										}
									}, null, null, false);
								}
								return true;
							}
							return false;
						}
					}
			);
			continueText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!passwordInput.getText().toString().isEmpty()) {
						verifyPasswordOnServer(passwordInput.getText().toString().trim());
					} else {
						appFunctions.showAlertDialog(BackupListActivity.this, preferences.getString("AlertKey", "Alert"), preferences.getString("EmptyPasswordKey", "Please enter password."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}, null, null, false);
					}
				}
			});
			if (preferences.getString("themeSelectedColor", "").equals(AllFunction.LIGHT_THEME_COLOR)) {
				closeText.setTextColor(getResources().getColor(R.color.black));
				continueText.setTextColor(getResources().getColor(R.color.black));
			}
			loginDialog.show();
		}
	}

	private void showRestoreFailed() {
		appFunctions.showAlertDialog(activityContext, preferences.getString("AlertKey", "Alert"), "Please try again after some time.", preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		}, null, null, false);
	}

	/**
	 * Dismissing the alert returns RESULT_OK with isComingFromSync equal to the current sync
	 * setting and closes the screen.
	 */
	public void showRestoreSuccess(Context act){
		appFunctions.showAlertDialog(act, preferences.getString("AlertKey", "Alert"), preferences.getString("RestoreSuccessMessage", "Your data has been restored successfully."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				Intent intent = new Intent();
				intent.putExtra("isComingFromSync",preferences.getBoolean("sync_status",false));
				setResult(RESULT_OK, intent);
				finish();
			}
		}, null, null, false);
	}

	/**
	 * After the user dismisses the "file added" alert, the list is rebuilt two seconds later on a
	 * Timer thread and the adapter is swapped on the main thread. The uri argument is not read
	 * here.
	 */
	public void addBackupFile(final String filename, final Uri uri){
		appFunctions.showAlertDialog(activityContext, preferences.getString("AlertKey", "Alert"), preferences.getString("FileAddedInList", "%@ file added in app. You can find it at restore list.").replace("%@", filename), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				progressDialog = new ProgressDialog(activityContext);
				progressDialog = ProgressDialog.show(activityContext, "",
						preferences.getString("PleaseWaitMsg", "Please wait..."));
				progressDialog.setCancelable(false);
				progressDialog.show();
				AllFunction.styleProgressDialog(activityContext, progressDialog);
				Timer T = new Timer();
				T.schedule(new TimerTask() {
					@Override
					public void run() {
						loadBackupList();
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								backupAdapter = new BackupListAdapter(activityContext, 0, backupFiles);
								backupListView.setAdapter(backupAdapter);
							}
						});
						progressDialog.dismiss();
					}
				}, 2000);
			}
		}, null, null, false);
	}

	/**
	 * Names are compared ignoring case, and an alert is shown for each matching entry. Null names
	 * are skipped, and a null list counts as no match.
	 */
	public boolean isFileNameExists(String filename){
		boolean isExist = false;
		if(backupFiles != null) {
			for(int i=0;i<backupFiles.size();i++){
				if(backupFiles.get(i).get("filename")!=null) {
					if (backupFiles.get(i).get("filename").equalsIgnoreCase(filename)) {
						appFunctions.showAlertDialog(activityContext, preferences.getString("AlertKey", "Alert"), preferences.getString("ExistFileNameKey", "File name is already exist."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}, null, null, false);
						isExist = true;
					}
				}
			}
		}
		return isExist;
	}

	/**
	 * Deletes the oldest auto backups beyond the kept count, both from disk and from backupFiles.
	 * A blank count means 5, and a non-numeric count makes parseInt throw.
	 */
	public void applyAutoBackupRetention(String period , String lastBackupNum , String path) {
		autoBackupFiles = new ArrayList<>();
		if (lastBackupNum.equalsIgnoreCase("")) {
			lastBackupNum = "5";
		}
		if (backupFiles != null) {
			// Nothing is pruned while the whole list is shorter than the kept count.
			if (backupFiles.size() >= Integer.parseInt(lastBackupNum)) {
				int deleteFileCount = 0;
				for (int i = 0; i < backupFiles.size(); i++) {
					// Auto backups are recognized only by the localized auto-backup title
					// appearing in the file name.
					if (backupFiles.get(i).get("filename").contains(preferences.getString("AutoBackupTitle", "Auto Backup"))) {
						autoBackupFiles.add(backupFiles.get(i));
					}
				}
				// The excess is the auto-backup count minus the kept count: with 7 auto backups
				// and a count of 5, deleteFileCount is 2.
				if (autoBackupFiles.size() >= Integer.parseInt(lastBackupNum)) {
					deleteFileCount = autoBackupFiles.size() - Integer.parseInt(lastBackupNum);
					backupFiles.removeAll(autoBackupFiles);
					// Sorted oldest first. Comparing millisecond strings works like numeric order
					// only while they have the same digit count.
					Collections.sort(autoBackupFiles, new Comparator<HashMap<String, String>>() {
						@Override
						public int compare(final HashMap<String, String> left, final HashMap<String, String> right) {
							return left.get("filetime_milisec").compareTo(right.get("filetime_milisec"));
						}
					});
					// A count of "0" deletes every auto backup. Both size guards above always pass
					// for 0.
					if (lastBackupNum.equalsIgnoreCase("0")) {
						for (int i = autoBackupFiles.size() - 1; i >= 0; i--) {
							String backupName = autoBackupFiles.get(i).get("filename");
							File autofile = new File(path, backupName);
							// Document-tree entries are deleted through their doc_uri. Others are
							// deleted by name inside the configured auto folder path, not by their
							// stored filePath.
							if(autoBackupFiles.get(i).get("internal_storage_path").equals("true")){
								try {
									DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), Uri.parse(autoBackupFiles.get(i).get("doc_uri")));
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								}
							}else {
								autofile.delete();
							}
							// i counts down, so removing at i never skips an entry. The preference
							// is rewritten with the same value on every pass.
							autoBackupFiles.remove(i);
							SharedPreferences.Editor editor = preferences.edit();
							editor.putString("Autobackup", period+","+lastBackupNum+","+path+","+0);
							editor.commit();
						}
					} else {
						// Indices deleteFileCount-1 down to 0 are the oldest entries: with an
						// excess of 2 it removes index 1 and then index 0, keeping the 5 newest.
						for (int i = deleteFileCount - 1; i >= 0; i--) {
							if (autoBackupFiles.size() > i) {
								String backupName = autoBackupFiles.get(i).get("filename");
								File autofile = new File(path, backupName);

								if(autoBackupFiles.get(i).get("internal_storage_path").equals("true")){
									try {
										DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), Uri.parse(autoBackupFiles.get(i).get("doc_uri")));
									} catch (FileNotFoundException e) {
										e.printStackTrace();
									}
								}else {
									autofile.delete();
								}
								// i counts down, so removing at i shifts only entries that were
								// already handled.
								autoBackupFiles.remove(i);
							}
						}
					}
					// The surviving auto backups are appended after the manual ones;
					// loadBackupList sorts the whole list afterwards.
					backupFiles.addAll(autoBackupFiles);
				}
			}
		}
	}

	/**
	 * Posts the stored email with the given password under loginRequestCode. The reply comes back
	 * to onResult, and no request is sent while offline.
	 */
	public void verifyPasswordOnServer(String oldPass){
		try {
			if(AllFunction.isNetworkAvailable(BackupListActivity.this)) {
				HashMap<String, String> params = new HashMap<>();
				params.put("email", preferences.getString("current_user_email", ""));
				params.put("password",oldPass);
				apiRequestHelper.sendRequest(params, loginRequestCode, ApiConstants.LOGIN_URL, true, "POST");
			}else {
				appFunctions.showAlertDialog(BackupListActivity.this, preferences.getString("AlertKey", "Alert"), preferences.getString("NetworkErrorKeyMessage","The Internet connection not available."), preferences.getString("OkeyKey", "OK"), "no",false,false, "no",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}, null,null,false);
			}
		} catch(Exception e){e.printStackTrace();}
	}

	/**
	 * Copies file into the default backup folder under filename and then deletes the source. mkdir
	 * creates only the last folder level.
	 */
	public void saveBackupFile(File file, String filename) {
		InputStream in = null;
		OutputStream outputStream = null;
		try {
			backupDestFile = new File(AllFunction.getBackupFolderPath(BackupListActivity.this));
			if (!backupDestFile.exists()) {
				backupDestFile.mkdir();
			}
			File dir = activityContext.getFilesDir();
			if (!dir.exists()) {
				dir.mkdirs();
			}
			backupDestFile = new File(backupDestFile, filename);
			if (!backupDestFile.exists()) {
				backupDestFile.createNewFile();
			}
			in = new FileInputStream(file);
			outputStream = new FileOutputStream(backupDestFile);
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) > 0) {
				outputStream.write(buffer, 0, read);
			}
			in.close();
			outputStream.close();
			if(file.exists()){
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rethrown unchecked, so onBackupFinished's catch logs it and skips the
			// list reload.
			throw new RuntimeException(e);
		} finally {
			try {
				if (in != null) in.close();
				if (outputStream != null) outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onOptionSelected(String option) {
		if (!option.equals("Cancel")) {
			autoBackupStatusText.setText(preferences.getString("AutoBackupTitle", "Auto Backup")+": "+option);
		}
	}

	@Override
	public void onResult(String result, int requestType) {
		if(requestType == statusRequestCode){
			if (result.length() > 0) {
				try {
					JSONObject jObj = new JSONObject(result);
					if (jObj.has("status")) {
						// Only status 200 closes the password dialog and starts
						// RestoreFromFileTask on the temp copy.
						if (jObj.getInt("status") == 200) {
							loginDialog.dismiss();
							AllFunction.logEvent(BackupListActivity.this, Analytics.eventNames.getPasswordVerificationPopupClose());
							restoreFromFile(selectedIndex, BackupListActivity.this);

						}else {
							appFunctions.showAlertDialog(BackupListActivity.this, preferences.getString("AlertKey", "Alert"), jObj.getString("msg"), preferences.getString("OkeyKey", "OK"), "no",false,false, "no",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.cancel();
										}
									}, null,null,false);
						}
					}else {
						appFunctions.showAlertDialog(BackupListActivity.this, preferences.getString("AlertKey", "Alert"), "Please try again after some time.", preferences.getString("OkeyKey", "OK"), "no",false,false, "no",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
									}
								}, null,null,false);
					}
				} catch (Exception e) {
					e.printStackTrace();
					appFunctions.showAlertDialog(BackupListActivity.this, preferences.getString("AlertKey", "Alert"), "Please try again after some time.", preferences.getString("OkeyKey", "OK"), "no",false,false, "no",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							}, null,null,false);
				}
			}
		} else if(requestType == loginRequestCode){
			if (result.length() > 0) {
				try {
					JSONObject jObj = new JSONObject(result);
					if (jObj.has("status")) {
						// A 200 login moves on to the second request. A 400 shows the server's
						// msg, and any other status shows nothing.
						if (jObj.getInt("status") == 200) {
							AllFunction.logEvent(BackupListActivity.this, Analytics.eventNames.getPasswordVerificationSuccessful());
							fetchBackupInfo(preferences.getString("current_user_id","0"));

						}else if(jObj.getInt("status") == 400) {
							AllFunction.logEvent(BackupListActivity.this, Analytics.eventNames.getPasswordVerificationFailed());
							appFunctions.showAlertDialog(BackupListActivity.this, preferences.getString("AlertKey", "Alert"), jObj.getString("msg"), preferences.getString("OkeyKey", "OK"), "no",false,false, "no",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.cancel();
										}
									}, null,null,false);
						}
					}else {
						AllFunction.logEvent(BackupListActivity.this, Analytics.eventNames.getPasswordVerificationFailed());
						appFunctions.showAlertDialog(BackupListActivity.this, preferences.getString("AlertKey", "Alert"), "Please try again after some time.", preferences.getString("OkeyKey", "OK"), "no",false,false, "no",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
									}
								}, null,null,false);
					}
				} catch (Exception e) {
					e.printStackTrace();
					AllFunction.logEvent(BackupListActivity.this, Analytics.eventNames.getPasswordVerificationFailed());
					appFunctions.showAlertDialog(BackupListActivity.this, preferences.getString("AlertKey", "Alert"), "Please try again after some time.", preferences.getString("OkeyKey", "OK"), "no",false,false, "no",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							}, null,null,false);
				}
			}
		}
	}

	/**
	 * Sends an empty-body POST to the DELETE_DATA_URL endpoint under statusRequestCode, whose
	 * reply onResult turns into the restore. Exceptions here are swallowed, and moon_id is not
	 * read.
	 */
	public void fetchBackupInfo(String moon_id){
		try {
			if(AllFunction.isNetworkAvailable(BackupListActivity.this)) {
				AllFunction.logEvent(BackupListActivity.this, Analytics.eventNames.getDeleteApiCalled());
				HashMap<String, String> params = new HashMap<>();
				apiRequestHelper.sendRequest(params, statusRequestCode, ApiConstants.DELETE_DATA_URL, true, "POST");
			}else {
				appFunctions.showAlertDialog(BackupListActivity.this, preferences.getString("AlertKey", "Alert"), preferences.getString("NetworkErrorKeyMessage","The Internet connection not available."), preferences.getString("OkeyKey", "OK"), "no",false,false, "no",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}, null,null,false);
			}
		}catch(Exception e){
		}
	}

	@Override
	public void onConfirmed(DialogFragment dialog) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				confirmRestore(selectedIndex, BackupListActivity.this);
			}
		}, 50);
	}

	/**
	 * Rebuilds backupFiles from disk, so it may run on a Timer thread; only the final view update
	 * is moved to the UI thread. Without a stored FOLDER_PERMISSION_URI it reads the default
	 * folder and the auto folder. With one, it reads the default folder and the granted tree.
	 */
	public void loadBackupList(){
		backupFiles = new ArrayList<>();
		String path = preferences.getString("FOLDER_PERMISSION_URI","");
		if(path.equals("")){
			File folder = new File(AllFunction.getBackupFolderPath(BackupListActivity.this));
			File[] files = folder.listFiles();

			String oldPath = preferences.getString("Autobackup", "");
			String[] oldSplit = oldPath.split(",");
			File autoFolder;

			if(oldSplit.length >=3 ) {
				autoFolder = new File(oldSplit[2]);
			} else {
				autoFolder = new File(AllFunction.getBackupFolderPath(BackupListActivity.this));
			}
			File[] autoBackupFiles = autoFolder.listFiles();

			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					// The test is a substring match, so "x.mtbz.old" is listed too.
					if (files[i].getName().contains(".mtbz")) {
						HashMap map = new HashMap<>();
						map.put("filename", files[i].getName());
						map.put("filesize", formatFileSize(files[i].length()));
						Date lastModDate = new Date(files[i].lastModified());
						map.put("lastmodifiedDate", lastModDate);
						// Date text is day/month/two-digit year, two spaces, then a 12-hour time
						// such as "02.07 PM". Day and month are not zero-padded.
						String tempDate = (lastModDate.getDate() + "/" + (lastModDate.getMonth() + 1) + "/");
						java.text.DateFormat.getTimeInstance().format(lastModDate);
						String formattedTime = new SimpleDateFormat("hh.mm aa").format(lastModDate).toString();
						tempDate = tempDate + DateFormat.format("yy", lastModDate) + "  " + formattedTime;
						map.put("filedatetime", tempDate);
						// This millisecond string is the key both for newest-first sorting and for
						// retention's oldest-first order.
						map.put("filetime_milisec", String.valueOf(lastModDate.getTime()));
						map.put("filePath", files[i].getAbsolutePath());
						map.put("internal_storage_path", "false");
						backupFiles.add(map);
					}
				}
			}

			if (autoBackupFiles != null && autoBackupFiles.length > 0) {
				for (int i = 0; i < autoBackupFiles.length; i++) {
					if (autoBackupFiles[i].getName().contains(".mtbz")) {
						HashMap map = new HashMap<>();
						map.put("filename", autoBackupFiles[i].getName());
						map.put("filesize", formatFileSize(autoBackupFiles[i].length()));
						Date lastModDate = new Date(autoBackupFiles[i].lastModified());
						map.put("lastmodifiedDate", lastModDate);
						String tempDate = (lastModDate.getDate() + "/" + (lastModDate.getMonth() + 1) + "/");
						java.text.DateFormat.getTimeInstance().format(lastModDate);
						String formattedTime = new SimpleDateFormat("hh.mm aa").format(lastModDate).toString();
						tempDate = tempDate + DateFormat.format("yy", lastModDate) + "  " + formattedTime;
						map.put("filedatetime", tempDate);
						map.put("filetime_milisec", String.valueOf(lastModDate.getTime()));
						map.put("filePath", autoBackupFiles[i].getAbsolutePath());
						map.put("internal_storage_path", "false");

						// HashMap equality compares every entry, path and date included. When the
						// auto folder is the default folder, each file yields an equal map and is
						// listed once.
						if(!backupFiles.contains(map)) {
							backupFiles.add(map);
						}
					}
				}
			}
		}else {

			File folder = new File(AllFunction.getBackupFolderPath(BackupListActivity.this));
			File[] files = folder.listFiles();

			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].getName().contains(".mtbz")) {
						HashMap map = new HashMap<>();
						map.put("filename", files[i].getName());
						map.put("filesize", formatFileSize(files[i].length()));
						Date lastModDate = new Date(files[i].lastModified());
						map.put("lastmodifiedDate", lastModDate);
						String tempDate = (lastModDate.getDate() + "/" + (lastModDate.getMonth() + 1) + "/");
						java.text.DateFormat.getTimeInstance().format(lastModDate);
						String formattedTime = new SimpleDateFormat("hh.mm aa").format(lastModDate).toString();
						tempDate = tempDate + DateFormat.format("yy", lastModDate) + "  " + formattedTime;
						map.put("filedatetime", tempDate);
						map.put("filetime_milisec", String.valueOf(lastModDate.getTime()));
						map.put("filePath", files[i].getAbsolutePath());
						map.put("internal_storage_path", "false");
						backupFiles.add(map);
					}
				}
			}

			// Tree entries get their document URI in doc_uri and "true" in internal_storage_path.
			// This flag makes retention delete them through DocumentsContract, and copying and
			// export open them by URI. This branch does not check for duplicates.
			DocumentFile myDir = DocumentFile.fromTreeUri(activityContext, Uri.parse(path));
			if(myDir != null){
				DocumentFile[] externalFiles = myDir.listFiles();
				if (externalFiles.length > 0) {
					for (int i = 0; i < externalFiles.length; i++) {
						if (externalFiles[i].getName().contains(".mtbz")) {
							HashMap map = new HashMap<>();
							map.put("filename", externalFiles[i].getName());
							map.put("filesize", formatFileSize(externalFiles[i].length()));
							Date lastModDate = new Date(externalFiles[i].lastModified());
							map.put("lastmodifiedDate", lastModDate);
							String tempDate = (lastModDate.getDate() + "/" + (lastModDate.getMonth() + 1) + "/");
							java.text.DateFormat.getTimeInstance().format(lastModDate);
							String formattedTime = new SimpleDateFormat("hh.mm aa").format(lastModDate).toString();
							tempDate = tempDate + DateFormat.format("yy", lastModDate) + "  " + formattedTime;
							map.put("filedatetime", tempDate);
							map.put("filetime_milisec", String.valueOf(lastModDate.getTime()));
							map.put("filePath", UriPathResolver.INSTANCE.getPathFromUri( BackupListActivity.this, externalFiles[i].getUri()));
							map.put("internal_storage_path", "true");
							map.put("doc_uri",externalFiles[i].getUri().toString());
							backupFiles.add(map);
						}
					}
				}
			}
		}
		// Pruning runs before the sort so the removed entries never reach the adapter.
		String oldPath = preferences.getString("Autobackup", "");
		String[] oldSplit = oldPath.split(",");

		if(oldSplit.length >=3 ) {
			applyAutoBackupRetention(oldSplit[0] , oldSplit[1] , oldSplit[2]);
		}

		// Newest first by comparing the millisecond strings in reverse.
		Collections.sort(backupFiles, new Comparator<HashMap<String, String>>() {
			@Override
			public int compare(final HashMap<String, String> left, final HashMap<String, String> right) {
				return right.get("filetime_milisec").toString().compareToIgnoreCase(left.get("filetime_milisec").toString());
			}
		});

		// The card is hidden when the list is empty, so no empty list is shown.
		runOnUiThread(new Runnable() {
			public void run() {
				if (backupFiles.size() > 0) {
					backupListCard.setVisibility(View.VISIBLE);
					backupAdapter = new BackupListAdapter(activityContext, 0, backupFiles);
					backupListView.setAdapter(backupAdapter);
				}
				else {
					backupListCard.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onBackupFinished(boolean success, DialogFragment dialog, String backupName) {
		if (success) {
			confirmRestore(selectedIndex, this);
		} else {
			if (!backupName.equalsIgnoreCase("")) {
				LocalRepository dbHelper = new LocalRepository(BackupListActivity.this);
				File backedFile = null;
				try {
					dbHelper.writableDb.beginTransaction();
					backedFile = AllFunction.createBackupFile(BackupListActivity.this, backupName);
					// Only leading and trailing whitespace is stripped: "  Weekly  " becomes
					// "Weekly" plus a dot and the backup extension.
					String trimBackupName = backupName.replaceAll("^\\s+|\\s+$", "") + "." + AppConstants.BACKUP_FILE_EXTENSION;
					saveBackupFile(backedFile, trimBackupName);
					loadBackupList();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							backupAdapter = new BackupListAdapter(activityContext, 0, backupFiles);
							backupListView.setAdapter(backupAdapter);
						}
					});
				} catch (Exception e) {
					Log.e("BackupDbWriting", "Failure");
				} finally {
					try {
						dbHelper.writableDb.endTransaction();
					} catch (Exception e) {
					}
				}
			}
		}
	}

	@Override
	public void onBackupListChanged(ArrayList<HashMap<String, String>> files) {
		backupFiles = new ArrayList<>(files);
		Collections.sort(backupFiles, new Comparator<HashMap<String, String>>() {
			@Override
			public int compare(final HashMap<String, String> left, final HashMap<String, String> right) {
				return right.get("filetime_milisec").toString().compareToIgnoreCase(left.get("filetime_milisec").toString());
			}
		});
		if (backupFiles.size() > 0) {
			backupListCard.setVisibility(View.VISIBLE);
			backupAdapter = new BackupListAdapter(activityContext, 0, backupFiles);
			backupListView.setAdapter(backupAdapter);
		}
		else {
			backupListCard.setVisibility(View.GONE);
		}
	}

	/**
	 * The text shows selectedFileName; pos is not read. Restoring with sync on needs a network and
	 * goes through the password dialog, and offline nothing happens. Without sync it clears
	 * COMPANY and runs RestoreFromTempTask. Cancel reloads the list.
	 */
	public void confirmRestore(int pos , Context act){
		String filename = selectedFileName;
		String restoreMessage = preferences.getString("EraseAllAndRestoreMsg" , "Are you sure you want to restore a %@? \n\nNotes: App will erase all current data and restore all data from selected file");
		restoreMessage = restoreMessage.replace("%@",filename);
		// The localized message must contain a "?" with text after it. spl[0] becomes the black
		// question and spl[1] the red note, and any text after a second "?" is dropped.
		String[] spl = restoreMessage.split("\\?");
		String question=spl[0]+"?";
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle(preferences.getString("backupActionsheetRestore", "Restore"));
		builder.setMessage(Html.fromHtml("<font color='#000000'>"+question+"</font>"+"<br/>"+"<br/>"+"<font color='#FF0000'>"+spl[1]+"</font>"))
				.setPositiveButton(preferences.getString("backupActionsheetRestore", "Restore"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						AllFunction.logEvent(BackupListActivity.this, Analytics.eventNames.getRestoreButtonClicked());
						if(preferences.getBoolean("sync_status",false)){
							if(AllFunction.isNetworkAvailable(act))
							{
								showPasswordDialogFor(BackupListActivity.this, true);
							}
						}else {

							SharedPreferences.Editor editor = preferences.edit();
							editor.putString("COMPANY", "");
							editor.commit();
							AllFunction.logEvent(act, Analytics.eventNames.getRestoreBackup());
							new RestoreFromTempTask().execute(filename);
						}
						AllFunction allFunction = new AllFunction(activityContext);
					}
				})
				.setNegativeButton(preferences.getString("CancelKey","Cancel"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						loadBackupList();
					}
				})
				.setCancelable(false);
		final AlertDialog alert = builder.create();
		alert.show();
		alert.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
	}

	/**
	 * The task reads its data from the temp copy; the file name looked up here is only handed to
	 * it.
	 */
	public void restoreFromFile(int pos, Context context) {
		new RestoreFromFileTask().execute(backupFiles.get(pos).get("filename"));
	}

	/**
	 * Restores the temporary backup copy into the app database, migrating
	 * backups from an older database version first.
	 */
	class RestoreFromFileTask extends BackgroundTask<String, Void, Void> {
		/**
		 * Set in the background step and read in onPostExecute, which then shows the failure alert
		 * instead of the success flow.
		 */
		boolean restoreFailed = false;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("COMPANY", "");
			editor.commit();
			progressDialog = new ProgressDialog(activityContext);
			progressDialog.setMessage(preferences.getString("RestoringProcessMsg", "Restoring..."));
			progressDialog.setCancelable(false);
			progressDialog.show();
			AllFunction.styleProgressDialog(activityContext, progressDialog);
			restoreInProgress = true;
		}

		@Override
		public Void doInBackground(String... params) {
			String filename = params[0];
			try {
				File backedFile = new File(AllFunction.getTempBackupPath(BackupListActivity.this) + "temp_backup." + AppConstants.BACKUP_FILE_EXTENSION);
				File oldFile = getDatabasePath("MoonBook2.db").getParentFile();
				if (!oldFile.exists()) {
					oldFile.mkdirs();
				}
				oldFile = getDatabasePath("MoonBook1.db");
				copyFile(backedFile, oldFile);

				SQLiteDatabase db = SQLiteDatabase.openDatabase(oldFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
				int oldVersion = db.getVersion();
				// Versions below the Room version take the migration path; equal or newer ones are
				// copied over as they are.
				if (oldVersion < DatabaseVersion.getRoomVersion()) {
					LocalRepository dbAdapter = new LocalRepository(BackupListActivity.this);
					dbAdapter.openDatabase(BackupListActivity.this);
					FabricCrashlytics.Companion.getInstance().migrateOldDatabase();
					AppDatabase appDatabase = FabricCrashlytics.Companion.getInstance().roomDatabase;
					int newVersion = DatabaseVersion.getLatestVersion();
					boolean migrated = DatabaseMigration.Companion.getInstance(Executors.newSingleThreadExecutor(), appDatabase, BackupListActivity.this).migrateDatabase(db, newVersion);
					BackupListActivity.this.deleteDatabase("MoonBook1.db");
					if (!migrated) throw new IllegalStateException("Some tables of the backup were not migrated");
				} else {
					db.close();
					LocalRepository dbAdapter = new LocalRepository(BackupListActivity.this);
					dbAdapter.openDatabase(BackupListActivity.this);
					BackupListActivity.this.deleteDatabase("MoonBook1.db");
					dbAdapter.database.close();
					File newFile = getDatabasePath("MoonBook2.db");
					copyFile(backedFile, newFile);
					dbAdapter.reloadDatabase();
				}
			} catch (Exception e) {
				e.toString();
				restoreFailed = true;
				return null;
			}
			// The restore flag is written false and then true, and the sync state is reset and
			// pending changes cleared, so the next sync starts from the restored data. Errors here
			// are printed and do not fail the restore.
			try{
				AllFunction.updateRestoreFlag(BackupListActivity.this, false);
				AllFunction.updateRestoreFlag(BackupListActivity.this, true);
				SyncDataService sd = new SyncDataService(BackupListActivity.this);
				sd.resetSyncState();
				sd.updateSyncState(BackupListActivity.this);
				sd.clearPendingChanges();
				AllFunction.refreshAfterRestore(BackupListActivity.this);
			}catch (Exception ex){
				ex.printStackTrace();
			}
			AllFunction.trackEvent("Restore", "Restore Backup", "");
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			if (restoreFailed) {
				showRestoreFailed();
				return;
			}
			setSyncCompleted(BackupListActivity.this, true);
			loadBackupList();
			showRestoreSuccess(activityContext);
		}

		/**
		 * Wraps IOException in RuntimeException so the caller's catch marks the restore failed.
		 */
		private void copyFile(File src, File dst) {
			try {
				InputStream in = new FileInputStream(src);
				OutputStream out = new FileOutputStream(dst);
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Restores the temporary backup copy straight into the app database,
	 * without checking its database version.
	 */
	class RestoreFromTempTask extends BackgroundTask<String, Void, Void> {
		boolean restoreFailed = false;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(activityContext);
			progressDialog.setMessage(preferences.getString("RestoringProcessMsg", "Restoring..."));
			progressDialog.setCancelable(false);
			progressDialog.show();
			AllFunction.styleProgressDialog(activityContext, progressDialog);
			restoreInProgress = true;
		}

		@Override
		public Void doInBackground(String... params) {
			String filename = params[0];
			try {
				LocalRepository dbAdapter = new LocalRepository(BackupListActivity.this);
				dbAdapter.openDatabase(BackupListActivity.this);
				BackupListActivity.this.deleteDatabase("MoonBook1.db");
				dbAdapter.database.close();
				File backedFile = new File(AllFunction.getTempBackupPath(BackupListActivity.this) + "temp_backup." + AppConstants.BACKUP_FILE_EXTENSION);
				File databaseDir = getDatabasePath("MoonBook2.db").getParentFile();
				if (!databaseDir.exists()) {
					databaseDir.mkdirs();
				}
				File newFile = getDatabasePath("MoonBook2.db");
				InputStream in = new FileInputStream(backedFile);
				OutputStream out = null;
				try {
					out = new FileOutputStream(newFile);
					byte[] buf = new byte[1024];
					int len;
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
				} finally {
					in.close();
					if (out != null) out.close();
				}
				dbAdapter.reloadDatabase();
			} catch (IOException e) {
				e.toString();
				restoreFailed = true;
				return null;
			}
			try{
				AllFunction.updateRestoreFlag(BackupListActivity.this, false);
				AllFunction.updateRestoreFlag(BackupListActivity.this, true);
				SyncDataService sd = new SyncDataService(BackupListActivity.this);
				sd.resetSyncState();
				sd.updateSyncState(BackupListActivity.this);
				sd.clearPendingChanges();
			}catch (Exception ex){
				ex.printStackTrace();
			}
			// The restore flag is written false then true again before the refresh, in its own try
			// so a sync-state error does not skip it.
			try{
				AllFunction.updateRestoreFlag(BackupListActivity.this, false);
				AllFunction.updateRestoreFlag(BackupListActivity.this, true);
				AllFunction.refreshAfterRestore(BackupListActivity.this);
			}catch (Exception ex){
				ex.printStackTrace();
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			if (restoreFailed) {
				showRestoreFailed();
				return;
			}
			showRestoreSuccess(activityContext);
			AllFunction.trackEvent("Restore", "Restore Backup", "");
		}
	}
	// Click on any action in backup list item
	public void showBackupItemMenu(Context context, int pos, View view) {
		// The delete title is colored red with a span, and the other titles come from localized
		// preferences. Item clicks go to BackupItemMenuListener with this row's position.
		PopupMenu popupMenu = new PopupMenu(context, view);
		MenuInflater inflater = popupMenu.getMenuInflater();
		inflater.inflate(R.menu.backup_menu, popupMenu.getMenu());
		SpannableString spannableTitle = new SpannableString(preferences.getString("backupActionSheetDelete","Delete"));
		spannableTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableTitle.length(), 0);
		popupMenu.getMenu().findItem(R.id.menu_restore).setTitle(preferences.getString("backupActionsheetRestore","Restore"));
		popupMenu.getMenu().findItem(R.id.menu_email).setTitle(preferences.getString("EmailKey","Email"));
		popupMenu.getMenu().findItem(R.id.menu_delete).setTitle(spannableTitle);
		popupMenu.getMenu().findItem(R.id.menu_export).setTitle(preferences.getString("ExportKey", "Export")).setVisible(true);
		popupMenu.show();
		popupMenu.setOnMenuItemClickListener(new BackupItemMenuListener(this, pos, context));
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 2000) {
			if (data != null && data.getData() != null) {
				Uri uri = null;
				uri = data.getData();
				// When no file path can be resolved, the name comes from the URI text or from the
				// provider's DISPLAY_NAME column.
				String file = UriPathResolver.INSTANCE.getPathFromUri(activityContext, uri);
				String extension = FilenameUtils.getExtension(file);
				String filename = FilenameUtils.getName(file);
				if (file == null) {
					ContentResolver cR = getContentResolver();
					String type = cR.getType(uri);
					if (type == null) {
						String path = UriPathResolver.INSTANCE.getPathFromUri(BackupListActivity.this, uri);
						if (path == null) {
							filename = FilenameUtils.getName(uri.toString());
						} else {
							File fileName = new File(file);
							filename = fileName.getName();
						}
					} else {
						Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
						int nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
						returnCursor.moveToFirst();
						filename = returnCursor.getString(nameIndex);
						returnCursor.close();
						// The DISPLAY_NAME branch keeps the dot in the extension, which is why the
						// check below also accepts ".mtbz".
						extension = filename.substring(filename.lastIndexOf("."));
					}
				}
				if (extension != null && (extension.equalsIgnoreCase("mtbz") || extension.equalsIgnoreCase(".mtbz"))) {
					if (!isFileNameExists(filename)) {
						try {
							addBackupFile(filename, uri);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					appFunctions.showAlertDialog(activityContext, preferences.getString("AlertKey", "Alert"), "not valid format...", preferences.getString("OkeyKey", "OK"), "no", false, false, "no", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					}, null, null, false);
				}
			}
		}
		// awaitingFolderPermission decides between opening the folder picker and simply reloading
		// the list.
		if (requestCode == 9999 && resultCode == RESULT_OK) {
			if (awaitingFolderPermission) {
				awaitingFolderPermission = false;
				openFolderPicker(exportRequestCode);
			} else {
				loadBackupList();
				backupAdapter = new BackupListAdapter(activityContext, 0, backupFiles);
				backupListView.setAdapter(backupAdapter);
			}
		}

		if (requestCode == folderRequestCode && resultCode == RESULT_OK) {
			if (data != null) {
				Uri uri = data.getData();

				if (uri != null) {
					String path = Uri.decode(uri.toString());

					// A volume root is refused before any grant is taken or released.
					if (path.endsWith(":")) {
						Toast.makeText(this, "Cannot use root folder!", Toast.LENGTH_SHORT).show();
						return;
					}

					// Releasing the previous folder also rewrites Autobackup with a blank folder.
					// apply updates the in-memory preferences at once, so the read below sees that
					// blanked value.
					if (!preferences.getString("FOLDER_PERMISSION_URI","").equals("")) {
						releaseExportPermission(Uri.parse(preferences.getString("FOLDER_PERMISSION_URI", "")), folderRequestCode);
					}

					getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

					SharedPreferences.Editor editor = preferences.edit();
					String oldPath = preferences.getString("Autobackup", "");
					String[] oldSplit = oldPath.split(",");

					// The tree URI is turned into its root document URI so a file path can be
					// resolved and stored as the third Autobackup part. This assignment needs at
					// least three parts.
					Uri docPath = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
					oldSplit[2] = UriPathResolver.INSTANCE.getPathFromUri( this, docPath);

					editor.putString("Autobackup", oldSplit[0] + "," + oldSplit[1] + "," + oldSplit[2] + "," + 0);
					editor.putString("FOLDER_PERMISSION_URI", uri.toString());
					editor.apply();
					// The open folder dialog, if showing, is updated to the new path.
					if(folderPathDialog != null && folderPathDialog.isShowing()){
						folderPathText.setText(oldSplit[2]);
					}
				}
			}
		}else if (requestCode == 2296) {
			// Storage permission result: open the folder picker once it is granted
			if (hasStoragePermission()) {
				openFolderPicker(exportRequestCode);
			}
		}
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.add_backup_actions) {
			backupDialogFragment = new com.evdedor.BackupRestore.BackupNameDialog();
			Bundle args = new Bundle();
			args.putString("comingFrom", "backupListActivity");
			backupDialogFragment.setArguments(args);
			if (!backupDialogFragment.isAdded()) {
				backupDialogFragment.show(fragmentManager, "Backup_Dialog_Fragment");
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backuplist_layout);
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		activityContext = this;
		preferences = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
		activityLauncher = new ActivityResultHelper(this);
		init();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.action_reload).setVisible(true);
		menu.findItem(R.id.actionRestore).setVisible(true);
		if(preferences.getString("themeSelectedColor", "").equals(AllFunction.LIGHT_THEME_COLOR)) {
			ColorStateList colorStateList = AppCompatResources.getColorStateList(this, R.color.black);
			MenuItemCompat.setIconTintList(menu.findItem(R.id.action_reload), colorStateList);
			MenuItemCompat.setIconTintList(menu.findItem(R.id.actionRestore), colorStateList);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.actionRestore) {
				Intent intent;
				intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("*/*");
				Intent chooser = Intent.createChooser(intent, "View Default File Manager");
				try{
					activityLauncher.launch(importRequestCode, chooser, new ActivityResultCallback() {
						@Override
						public void onActivityResult(int resultCode, Intent data) {
							if (resultCode == android.app.Activity.RESULT_OK && data != null) {
								// A picked file is copied into MI/Backup under the storage root,
								// named after the picked file. copyUriToFile refuses a name that
								// resolves outside that folder, copies it and then lists it.
								File backupDir = new File(AllFunction.getStorageRootPath(BackupListActivity.this), "MI" + File.separator + "Backup");
								File backDbFile = new File(AllFunction.getStorageRootPath(BackupListActivity.this), "MI" + File.separator + "Backup" + File.separator + AllFunction.getFileNameFromUri(data.getData(),BackupListActivity.this.getApplicationContext()));
								try {
									BackupListActivity.copyBackupFile(BackupListActivity.this,backupDir,backDbFile,data.getData(),getApplicationContext());
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					});
				} catch (Exception e){}
		} else if (itemId == R.id.action_reload) {

				// Reloads two seconds later on a Timer thread, then swaps the adapter on the main
				// thread.
				progressDialog = new ProgressDialog(activityContext);
				progressDialog = ProgressDialog.show(activityContext, "",
						preferences.getString("PleaseWaitMsg", "Please wait..."));
				progressDialog.setCancelable(false);
				progressDialog.show();
				AllFunction.styleProgressDialog(activityContext, progressDialog);

				Timer T = new Timer();
				T.schedule(new TimerTask() {
					@Override
					public void run() {
						loadBackupList();
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								backupAdapter = new BackupListAdapter(activityContext, 0, backupFiles);
								backupListView.setAdapter(backupAdapter);
							}
						});
						progressDialog.dismiss();
					}
				}, 2000);
		} else if (itemId == android.R.id.home) {
				// Both branches clear restoreInProgress and finish with the sync result.
				if (restoreInProgress) {
					restoreInProgress = false;
					finishWithSyncResult();
				} else {
					restoreInProgress = false;
					finishWithSyncResult();
				}
				finishWithSyncResult();
		}
		return super.onOptionsItemSelected(item);
	}
}
