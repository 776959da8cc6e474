/*
 * Shows a fixed-size dialog that the user cannot cancel by back press or outside touch. In it the
 * user picks an auto-backup interval, how many backups to keep and a target folder, and the choice
 * is stored in the "Autobackup" preference as "interval,keep count,path,last backup millis".
 * onCreateView inflates the binding, then onViewCreated runs setupViews, which reads that
 * preference, fills the views and wires the Path, Cancel and Done clicks. Picking a folder saves a
 * tree URI in "FOLDER_PERMISSION_URI" and rewrites the preference with a "0" timestamp. Done leads
 * to saveAutoBackup, which either stores Off or calls scheduleAutoBackup. That method may create a
 * backup, stamps the preference, rebuilds backupList with loadBackupFiles, prunes it with
 * deleteOldBackups and reports the list to the host activity, which must implement
 * OnAutoBackupPositiveClick.
 */
package com.evdedor.BackupRestore

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import app.binding.DialogAutoBackupBinding
import app.billing.UriPathResolver
import com.evdedor.Fragments.BaseFragment
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import helpers.ActivityResultHelper
import kotlin.math.roundToInt

class AutoBackupDialogFragment : BaseFragment() {

  /**
   * Callbacks to the host activity: onOptionSelected receives "Cancel" or the checked interval
   * label, and onBackupListChanged receives backupList after scheduleAutoBackup has rebuilt and
   * pruned it.
   */
  interface OnAutoBackupPositiveClick {
    fun onOptionSelected(option: String)
    fun onBackupListChanged(backupList: ArrayList<HashMap<String, String>>)
  }

  private var _binding: DialogAutoBackupBinding? = null
  /**
   * Non-null view of _binding; only onCreateView assigns it, so any access before that throws a
   * NullPointerException.
   */
  private val binding get() = _binding!!

  /**
   * Root of the inflated layout; saveAutoBackup and onFolderPicked look up the checked radio
   * button through it.
   */
  private var rootView: View? = null

  private lateinit var myDialog: Dialog
  /**
   * Assigned in onAttach by casting the host activity. If the host does not implement the
   * interface, the cast failure is only printed, the property stays uninitialized, and the later
   * Cancel or save callbacks throw.
   */
  lateinit var onAutoBackupPositiveClick: OnAutoBackupPositiveClick
  private var activityResultHelper: ActivityResultHelper? = null
  /**
   * Passed to launchFolderPicker and checked again in onFolderPicked, so only folder-picker
   * results are handled there.
   */
  private val openTreeRequestCode = 5012
  private val permissionRequestCode = 5011

  /**
   * One map per backup file found by loadBackupFiles, keyed filename, filesize, lastmodifiedDate,
   * filedatetime, filetime_milisec, filePath and internal_storage_path, plus doc_uri for files
   * read through the tree URI.
   */
  private var backupList: ArrayList<HashMap<String, String>> = ArrayList()
  /**
   * Keep count written by onFolderPicked into the preference; it changes only in the Off branch of
   * saveAutoBackup and is shadowed by a local of the same name in scheduleAutoBackup.
   */
  private var lastBackupNum = "5"
  /**
   * Holds either a file-system path or, after a folder is picked, the tree URI string; onDoneClick
   * skips the permission request only while it equals the default backup path.
   */
  private var backupPath = ""

  /**
   * Uses integer division, so values are truncated, not rounded: 1536 gives "1 KB", and 5,000,000
   * / 1,048,576 = 4 gives "4 MB". Only a negative size reaches the else branch.
   */
  private fun formatFileSize(size: Long): String {
    val kb = 1024L
    val mb = kb * 1024
    val gb = mb * 1024
    val tb = gb * 1024

    return when (size) {
      in 0L..<kb -> "$size B"
      in kb..<mb -> "${size / kb} KB"
      in mb..<gb -> "${size / mb} MB"
      in gb..<tb -> "${size / gb} GB"
      in tb..Long.MAX_VALUE -> "${size / tb} TB"
      else -> "$size Bytes"
    }
  }

  /**
   * Only the read permission is checked, while requestStoragePermission asks for both read and
   * write.
   */
  private fun hasStoragePermission(): Boolean {
    return ContextCompat.checkSelfPermission(
      requireActivity(),
      Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * Normalises the stored "Autobackup" value, then mirrors it into the radio group, path text and
   * keep-count field. It also applies the labels and theme colour stored in preferences, and wires
   * the click listeners last.
   */
  private fun setupViews() {
    var autobackup = preferences.getString("Autobackup", "")!!
    var mStringArray = autobackup.split(",").toTypedArray()
    // Runs only for a stored entry with more than two fields whose interval is not Off. If no
    // folder URI is stored or its permission is gone, the path field is replaced with the default
    // path and the timestamp with "0", and the value is saved and read back. Example: a Weekly
    // entry with a lost folder becomes "Weekly,<count>,<default path>,0", so the next scheduled
    // run makes a backup at once.
    if (mStringArray.size > 2
      && (!mStringArray[0].equals(preferences.getString("OffLableKey", "Off"), ignoreCase = true))
    ) {
      if ((preferences.getString("FOLDER_PERMISSION_URI", "")
          .equals(
            ""
          ) || !allFunction.hasFolderPermission(
          requireActivity(),
          preferences.getString("FOLDER_PERMISSION_URI", "")
        ))) {
        mStringArray[2] = AllFunction.getAutoBackUpDefaultPath(requireActivity())

        val editor = preferences.edit()
        editor.putString(
          "Autobackup",
          mStringArray[0] + "," + mStringArray[1] + "," + mStringArray[2] + "," + "0"
        )
        editor.apply()

        backupPath = AllFunction.getAutoBackUpDefaultPath(requireActivity())
        autobackup = preferences.getString("Autobackup", "")!!
        mStringArray = autobackup.split(",").toTypedArray()
      }
    }

    binding.inputLayoutKeepLastBackUp.hint =
      preferences.getString("keepLastBackupLable", "Keep last Backup:")
    binding.txtViewAutoBackup.text =
      preferences.getString("AutoBackupTitle", "Auto Backup")

    // With no stored preference, "".split(",") yields one empty element, so this check fails and
    // the else branch selects Off, the default path and a keep count of "5".
    if (!mStringArray[0].equals("", ignoreCase = true)) {
      // Stored intervals are the radio labels taken from preferences, so they are matched against
      // the same preference keys, ignoring case.
      if (mStringArray[0].equals(preferences.getString("DailyKey", "Daily"), ignoreCase = true)) {
        binding.radioButtonDaily.isChecked = true
      } else if (mStringArray[0].equals(
          preferences.getString("WeeklyKey", "Weekly"), ignoreCase = true
        )
      ) {
        binding.radioButtonWeekly.isChecked = true
      } else if (mStringArray[0].equals(
          preferences.getString("MonthlyKey", "Monthly"), ignoreCase = true
        )
      ) {
        binding.radioButtonMonthly.isChecked = true
      } else if (mStringArray[0].equals(
          preferences.getString("OffLableKey", "Off"), ignoreCase = true
        )
      ) {
        binding.radioButtonOff.isChecked = true
      } else {
        // An unrecognised label falls back to Daily.
        binding.radioButtonDaily.isChecked = true
      }
      if (mStringArray.size >= 2) {
        backupPath = mStringArray[2]
        binding.textViewBackUpFilePath.setText(mStringArray[2])
      }
      if (mStringArray.isNotEmpty()) {
        binding.editTextLastBackUp.setText(mStringArray[1])
      }
    } else {
      binding.radioButtonOff.isChecked = true
      backupPath = AllFunction.getAutoBackUpDefaultPath(requireActivity())
      binding.textViewBackUpFilePath.setText(
        AllFunction.getAutoBackUpDefaultPath(requireActivity()))
      binding.editTextLastBackUp.setText("5")
    }

    // Puts the cursor after the trimmed text, e.g. at index 1 for "5".
    binding.editTextLastBackUp.setSelection(
      binding.editTextLastBackUp.text.toString().trim { it <= ' ' }.length
    )

    binding.radioButtonDaily.text = preferences.getString("DailyKey", "Daily")
    binding.radioButtonOff.text = preferences.getString("OffLableKey", "Off")
    binding.radioButtonWeekly.text = preferences.getString("WeeklyKey", "Weekly")
    binding.radioButtonMonthly.text = preferences.getString("MonthlyKey", "Monthly")
    binding.txtViewLocation.text = preferences.getString("PathKey", "Path")
    binding.tvDone.text = preferences.getString("DoneKey", "Done")
    binding.tvCancel.text = preferences.getString("CancelKey", "Cancel")

    // The default theme colour gets black buttons; any other stored colour string is parsed and
    // applied, with "#007aff" used when the key is missing.
    if (preferences.getString("themeSelectedColor", "")
        .equals(AllFunction.defaultThemeColor)
    ) {
      binding.tvCancel.setTextColor(
        ContextCompat.getColor(
          requireActivity(),
          R.color.black
        )
      )
      binding.tvDone.setTextColor(
        ContextCompat.getColor(
          requireActivity(),
          R.color.black
        )
      )
    } else {
      binding.tvCancel.setTextColor(
        Color.parseColor(
          preferences.getString(
            "themeSelectedColor", "#007aff"
          )
        )
      )
      binding.tvDone.setTextColor(
        Color.parseColor(
          preferences.getString("themeSelectedColor", "#007aff")
        )
      )
    }

    // Listeners are attached only after the views hold the stored values.
    binding.textViewBackUpFilePath.setOnClickListener { onPathClick(it) }
    binding.tvCancel.setOnClickListener { onCancelClick(it) }
    binding.tvDone.setOnClickListener { onDoneClick(it) }
  }


  private fun onPathClick(view: View?) {
    launchFolderPicker(openTreeRequestCode)
  }

  /**
   * The dialog is dismissed before the host is told "Cancel".
   */
  private fun onCancelClick(view: View?) {
    dismiss()
    onAutoBackupPositiveClick.onOptionSelected("Cancel")
  }

  /**
   * Saves at once when read permission is granted or the path is still the default one; otherwise
   * the permission screen runs first and saving happens in onPermissionResult.
   */
  private fun onDoneClick(view: View?) {
    if (hasStoragePermission() || backupPath == AllFunction.getAutoBackUpDefaultPath(requireActivity())) {
      saveAutoBackup()
    } else {
      requestStoragePermission()
    }
  }

  /**
   * Opens the system folder picker; nothing is launched while activityResultHelper is null, which
   * is the case before onCreateView.
   */
  private fun launchFolderPicker(requestCode: Int) {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

    activityResultHelper?.startForResult(requestCode, intent) { result, data ->
      onFolderPicked(requestCode, result, data)
    }
  }

  /**
   * Handles only a successful folder-picker result. The steps run in order: the root check rejects
   * before any permission is taken, and the persistable read/write grant is taken before the URI
   * is saved. The preference is then rewritten with the checked interval, lastBackupNum, the
   * resolved path and a "0" timestamp, so the next scheduled run backs up.
   */
  private fun onFolderPicked(requestCode: Int, result: Int, data: Intent?) {
    if (requestCode == openTreeRequestCode && result == Activity.RESULT_OK) {
      val uri = data?.data ?: return

      // An encoded colon (%3A) at the end becomes ':' only after decoding, so the root check below
      // needs the decoded form.
      val decodedUri =
        Uri.decode(uri.toString()) // Decode the URI to handle special characters

      // A tree URI ending in ':' points at a storage root
      if (decodedUri.endsWith(":")) {
        Toast.makeText(requireContext(), "Cannot use root folder!", Toast.LENGTH_SHORT).show()
        return
      }

      // Persisting the grant keeps the tree URI usable after the app restarts, which the later
      // DocumentFile.fromTreeUri listing in loadBackupFiles needs.
      requireActivity().contentResolver.takePersistableUriPermission(
        uri,
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
      )

      val editor = preferences.edit()

       // The tree URI is turned into the document URI of the chosen folder so UriPathResolver can
       // give a displayable path.
       val path = UriPathResolver.getPathFromUri(
        requireContext(),
        DocumentsContract.buildDocumentUriUsingTree(
          uri,
          DocumentsContract.getTreeDocumentId(uri)
        )
      )

      editor.putString(
        "Autobackup",
        rootView!!.findViewById<RadioButton>(binding.radioGroupInterval.checkedRadioButtonId).text.toString() + "," + lastBackupNum + "," + path + "," + "0"
      )

      editor.putString("FOLDER_PERMISSION_URI", uri.toString())
      editor.apply()

      // From here onDoneClick compares a URI string with the default path, so the permission check
      // applies. The text view shows the resolved path, which saveAutoBackup later reads as
      // filePath.
      backupPath = uri.toString()
      binding.textViewBackUpFilePath.setText(path)
    }
  }

  /**
   * Starts PermissionChecker with the read and write storage permissions under the
   * "requestPermission" extra; its result is routed to onPermissionResult.
   */
  private fun requestStoragePermission() {
    val intent = Intent(activity, PermissionChecker::class.java)
    intent.putExtra(
      "requestPermission", arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
      )
    )

    activityResultHelper?.startForResult(2297, intent) { result, data ->
      onPermissionResult(result, data)
    }

  }

  /**
   * Neither result nor data is read, so saving runs after the permission screen returns, whatever
   * the outcome.
   */
  private fun onPermissionResult(result: Int, data: Intent?) {
    saveAutoBackup()
  }

  /**
   * Uses the text of the checked radio button as the interval. Daily, Weekly and Monthly all call
   * scheduleAutoBackup with the path text and keep-count text. Off stores the entry with a "0"
   * timestamp, using commit so it is written before the dialog closes. A label matching none of
   * them writes nothing. In every case the host then receives the label, after any dismiss done
   * here or in scheduleAutoBackup.
   */
  fun saveAutoBackup() {
    val orderType =
      rootView!!.findViewById<RadioButton>(binding.radioGroupInterval.checkedRadioButtonId).text.toString()
    val editor = preferences.edit()
    val filePath = binding.textViewBackUpFilePath.text.toString()
    if (orderType.equals(
        preferences.getString("DailyKey", "Daily"), ignoreCase = true
      )
    ) {
      scheduleAutoBackup(
        orderType, filePath, binding.editTextLastBackUp.text.toString()
      )
    } else if (orderType.equals(
        preferences.getString("WeeklyKey", "Weekly"), ignoreCase = true
      )
    ) {
      scheduleAutoBackup(
        orderType, filePath, binding.editTextLastBackUp.text.toString()
      )
    } else if (orderType.equals(
        preferences.getString("MonthlyKey", "Monthly"), ignoreCase = true
      )
    ) {
      scheduleAutoBackup(
        orderType, filePath, binding.editTextLastBackUp.text.toString()
      )
    } else if (orderType.equals(preferences.getString("OffLableKey", "Off"), ignoreCase = true)) {
      lastBackupNum = binding.editTextLastBackUp.text.toString()
      if (lastBackupNum.equals("", ignoreCase = true)) {
        lastBackupNum = "5"
      }
      editor.putString(
        "Autobackup",
        preferences.getString("OffLableKey", "Off").toString() + "," + lastBackupNum + "," + binding.textViewBackUpFilePath.text + "," + "0"
      )
      editor.commit()
      dismiss()
    }
    onAutoBackupPositiveClick.onOptionSelected(orderType)

  }

  /**
   * Creates at most one backup when none exists yet for the current day, week or month. It then
   * stamps the preference with the current time, rebuilds and prunes backupList, notifies the host
   * and dismisses. The interval is matched against string resources rather than the preference
   * labels; if none matches, no backup is made but the rest still runs.
   */
  fun scheduleAutoBackup(order: String, filePath: String?, lastBackupNumber: String?) {
    var isuriPermissionExit = true
    // Two-digit year, used only in the monthly file name.
    val year =
      DateFormat.format("yy", Calendar.getInstance()).toString()

    //get last backup timestamp by orderType.
    var spliter: Array<String>? =
      preferences.getString("Autobackup", "")!!.split(",").toTypedArray()

    val sharedFolderUri = preferences.getString("FOLDER_PERMISSION_URI", "")

    // Without a stored folder URI the backup goes to the default path, and createBackup is told
    // that no URI permission exists.
    val folderUri =
      if (sharedFolderUri != "") sharedFolderUri
      else {
        isuriPermissionExit = false
        AllFunction.getAutoBackUpDefaultPath(requireActivity())
      }

    if (order.equals(
        resources.getString(R.string.menu_daily), ignoreCase = true
      )
    ) {
      // Only entries with all four fields are read here. The timestamp is the last field, so a
      // path containing commas does not shift it. A stored "0" reads as 1 January 1970, so
      // isToday is false and a backup is made.
      if (spliter!!.size >= 4) {
        val isToday =
          DateUtils.isToday(spliter[spliter.size - 1].toLong())
        if (!isToday) {
          // The name is the stored title, a space and today in dd-MM-yyyy, so at most one daily
          // name exists per day.
          val fileName = preferences.getString(
            "AutoBackupTitle", "Auto Backup"
          ) + " " + AllFunction.formatDate(
            Calendar.getInstance().timeInMillis,
            "dd-MM-yyyy"
          )

          allFunction.createBackup(fileName, folderUri, "", isuriPermissionExit)
        }
      } else {
        // Fewer than four fields means no previous timestamp, so a backup is always made.
        val fileName = preferences.getString(
          "AutoBackupTitle", "Auto Backup"
        ) + " " + AllFunction.formatDate(
          Calendar.getInstance().timeInMillis,
          "dd-MM-yyyy"
        )
        allFunction.createBackup(fileName, folderUri, "", isuriPermissionExit)
      }
    } else if (order.equals(
        resources.getString(R.string.menu_monthly), ignoreCase = true
      )
    ) {
      val currentMonth =
        DateFormat.format("MM", Calendar.getInstance()).toString()
      // As with the daily branch, the last field is the timestamp. Year and month are compared
      // together, so a "0" value (January 1970) never matches the current month.
      if (spliter!!.size >= 4) {
        val monthFromSaved =
          DateFormat.format("yyyyMM", spliter[spliter.size - 1].toLong()).toString()
        if (!DateFormat.format("yyyyMM", Calendar.getInstance()).toString().equals(
            monthFromSaved, ignoreCase = true
          )
        ) {
          // Named with the title and "01-", the two-digit month and the two-digit year, so one
          // name per month.
          val fileName = preferences.getString(
            "AutoBackupTitle", "Auto Backup"
          ) + " " + "01-" + currentMonth + "-" + year
          allFunction.createBackup(fileName, folderUri, "", isuriPermissionExit)
        }
      } else {
        val fileName = preferences.getString(
          "AutoBackupTitle", "Auto Backup"
        ) + " " + "01-" + currentMonth + "-" + year
        allFunction.createBackup(fileName, folderUri, "", isuriPermissionExit)
      }
    } else if (order.equals(
        resources.getString(R.string.menu_weekly), ignoreCase = true
      )
    ) {
      // WEEK_OF_YEAR is compared, and a last backup a week or more ago also counts as a different
      // week, so the same week number in another year still makes a backup.
      val cal = Calendar.getInstance()
      val currentWeek = cal[Calendar.WEEK_OF_YEAR]
      val today = Date()
      val beginningOfWeek = Calendar.getInstance()
      beginningOfWeek.time = today
      // Steps back DAY_OF_WEEK minus firstDayOfWeek days to the week's first day: with Sunday (1)
      // as first day and a Wednesday (4), 3 days are subtracted.
      beginningOfWeek.add(
        Calendar.DATE, -(beginningOfWeek[Calendar.DAY_OF_WEEK]
            - beginningOfWeek.firstDayOfWeek)
      )
      val day = beginningOfWeek[Calendar.DATE]
      val month = beginningOfWeek[Calendar.MONTH]
      val years = beginningOfWeek[Calendar.YEAR]
      // Calendar.MONTH is zero-based, hence the +1; the backup name becomes the title plus
      // "d-M-yyyy" of the week's first day.
      val weekstring =
        "$day-" + (month + 1) + "-$years"
      if (spliter!!.size >= 4) {
        val calLastBackUp = Calendar.getInstance()
        calLastBackUp.timeInMillis = spliter[spliter.size - 1].toLong()
        val weekFromSaved = calLastBackUp[Calendar.WEEK_OF_YEAR]
        // WEEK_IN_MILLIS is 604,800,000 ms, seven days.
        if (weekFromSaved != currentWeek
          || cal.timeInMillis - calLastBackUp.timeInMillis >= DateUtils.WEEK_IN_MILLIS
        ) {
          val fileName = preferences.getString(
            "AutoBackupTitle", "Auto Backup"
          ) + " " + weekstring
          allFunction.createBackup(fileName, folderUri, "", isuriPermissionExit)
        }
      } else {
        val fileName = preferences.getString(
          "AutoBackupTitle", "Auto Backup"
        ) + " " + weekstring
        allFunction.createBackup(fileName, folderUri, "", isuriPermissionExit)
      }
    }

    // Local copy shadows the field; an empty keep count becomes "5".
    var lastBackupNum = binding.editTextLastBackUp.text.toString()
    if (lastBackupNum.equals("", ignoreCase = true)) {
      lastBackupNum = "5"
    }
    val editor = preferences.edit()

    // commit writes synchronously, so loadBackupFiles below already reads the new path from this
    // entry.
    editor.putString(
      "Autobackup",
      order + "," + lastBackupNum + "," + binding.textViewBackUpFilePath.text + "," + System.currentTimeMillis()
    )
    editor.commit()

    // The list must be rebuilt before pruning, since deleteOldBackups works only on backupList.
    // The keep count passed on is the raw parameter, so an empty value becomes "5" inside
    // deleteOldBackups.
    loadBackupFiles()
    deleteOldBackups(order, lastBackupNumber!!, filePath!!)

    // The host receives the list after pruning, not the freshly loaded one.
    onAutoBackupPositiveClick.onBackupListChanged(backupList)

    dismiss()
  }

  /**
   * Keeps only the newest lastBackupNum files whose name contains the auto-backup title. The
   * collected files are sorted by last-modified time and the oldest are deleted first. An empty
   * count is treated as "5". A non-numeric value makes toInt
   * throw.
   */
  fun deleteOldBackups(order: String, lastBackupNum: String, path: String) {
    var files = ArrayList<HashMap<String, String>>()
    var lastBackup = lastBackupNum
    if (lastBackup.equals("", ignoreCase = true)) {
      lastBackup = "5"
    }
    // Returns early when the whole list, titled or not, has fewer entries than the keep count;
    // with "0" this check always passes.
    if (backupList.size >= lastBackup.toInt()) {
      for (i in backupList.indices) {
        if (backupList[i]["filename"].toString().contains(
            preferences.getString(
              "AutoBackupTitle", "Auto Backup"
            )!!
          )
        ) {
          files.add(backupList[i])
        }
      }
    } else {
      return
    }
    // Example: keep "3" with five titled files gives 5 - 3 = 2 deletions, the two oldest by
    // filetime_milisec.
    if (files.size >= lastBackup.toInt()) {
      // Oldest first, by last-modified time.
      files.sortBy { it["filetime_milisec"]?.toLongOrNull() ?: 0L }
      val numberOfFileToDelete = files.size - lastBackup.toInt()
      // Titled entries are taken out and the survivors appended at the end, so backupList ends
      // with untitled entries first and kept backups oldest to newest.
      backupList.removeAll(files)
      // A keep count of "0" deletes every titled file, and the preference is rewritten with a "0"
      // timestamp on each pass.
      if (lastBackup.equals("0", ignoreCase = true)) {
        var i = 0
        val maxSize = files.size
        while (i < maxSize) {
          // the first entry is removed on every pass
          val fileName = files[0]["filename"].toString()
          // Files are deleted by name inside path, which is the path text from the dialog; the
          // result of delete is not checked.
          File(path, fileName).delete()
          files.removeAt(0)
          val editor = preferences.edit()
          editor.putString(
            "Autobackup",
            order + "," + lastBackup + "," + path + "," + "0"
          )
          editor.commit()
          i++
        }
      } else {
        var i = 0
        // The first entry is removed on every pass. Example: with 7 files and 2 to delete,
        // entries 0 and 1 are removed.
        while (i < numberOfFileToDelete) {
          if (files.isNotEmpty()) {
            val fileName = files[0]["filename"].toString()
            File(path, fileName).delete()
            files.removeAt(0)
          }
          i++
        }
      }
      backupList.addAll(files)
    }
  }

  /**
   * Rebuilds backupList from scratch, keeping only names that contain ".mtbz". Without a stored
   * folder URI it scans the default folder and then the path in the third field of "Autobackup",
   * falling back to the default folder. With a URI it scans the default folder and then the tree
   * through DocumentFile. The suppression covers Date.date and Date.month.
   */
  @Suppress("DEPRECATION")
  fun loadBackupFiles() {
    backupList = ArrayList()
     val uri = preferences.getString("FOLDER_PERMISSION_URI", "")
    if (uri == "") {
      val folder = File(AllFunction.getAutoBackUpDefaultPath(requireActivity()))
      val files = folder.listFiles()

      // get last backup timestamp by orderType.
      val mAutoBackup = preferences.getString("Autobackup", "")!!
      val mStringArray = mAutoBackup.split(",").toTypedArray()

      val newPath = if (mStringArray.size >= 3) {
        File(mStringArray[2])
      } else {
        File(AllFunction.getAutoBackUpDefaultPath(requireActivity()))
      }

      val autoBackupFiles = newPath.listFiles()

      if (files != null && files.isNotEmpty()) {
        for (i in files.indices) {
          val filename = files[i].name
          if (filename.contains(".mtbz")) {
            val map = HashMap<String, String>()
            map["filename"] = files[i].name
            map["filesize"] = formatFileSize(files[i].length())
            val lastModified = Date(files[i].lastModified())
            map["lastmodifiedDate"] = lastModified.toString()

            // Date.month is zero-based, hence the +1; filedatetime becomes "day/month/yy", two
            // spaces, then "hh.mm" with AM/PM.
            val dayMonth = lastModified.date.toString() + "/" + (lastModified.month + 1) + "/"
            java.text.DateFormat.getTimeInstance().format(lastModified)
            val formatter = SimpleDateFormat("hh.mm aa")
            val formattedTime = formatter.format(lastModified).toString()
            val shortYear = DateFormat.format("yy", lastModified).toString()

            map["filedatetime"] = "$dayMonth$shortYear  $formattedTime"

            // filetime_milisec is the sort key that deleteOldBackups uses to find the oldest
            // files.
            map["filetime_milisec"] = lastModified.time.toString()
            map["filePath"] = files[i].absolutePath
            map["internal_storage_path"] = "false"

            backupList.add(map)
          }
        }
      }

      if (autoBackupFiles != null && autoBackupFiles.isNotEmpty()) {
        for (i in autoBackupFiles.indices) {
          if (autoBackupFiles[i].name.contains(".mtbz")) {
            val map = HashMap<String, String>()
            map["filename"] = autoBackupFiles[i].name
            map["filesize"] = formatFileSize(autoBackupFiles[i].length())
            val lastModified = Date(autoBackupFiles[i].lastModified())
            map["lastmodifiedDate"] = lastModified.toString()

            val dayMonth = lastModified.date.toString() + "/" + (lastModified.month + 1) + "/"
            java.text.DateFormat.getTimeInstance().format(lastModified)
            val formatter = SimpleDateFormat("hh.mm aa")
            val formattedTime = formatter.format(lastModified).toString()
            val shortYear = DateFormat.format("yy", lastModified).toString()

            map["filedatetime"] = "$dayMonth$shortYear  $formattedTime"

            map["filetime_milisec"] = lastModified.time.toString()
            map["internal_storage_path"] = "false"
            map["filePath"] = autoBackupFiles[i].absolutePath
            // HashMap equality compares contents, so when the path field names the default folder
            // the same file gives an equal map and is not added twice, even though its keys are
            // put in a different order.
            if (!backupList.contains(map)) backupList.add(map)
          }
        }
      }
    } else {
      // With a folder URI, default-folder files are marked "false" and listed first; they are not
      // checked for duplicates against the tree entries.
      val folder = File(AllFunction.getAutoBackUpDefaultPath(requireActivity()))
      val files = folder.listFiles()
      if (files != null && files.isNotEmpty()) {
        for (i in files.indices) {
          val filename = files[i].name
          if (filename.contains(".mtbz")) {
            val map = HashMap<String, String>()
            map["filename"] = files[i].name
            map["filesize"] = formatFileSize(files[i].length())
            val lastModified = Date(files[i].lastModified())
            map["lastmodifiedDate"] = lastModified.toString()

            val dayMonth = lastModified.date.toString() + "/" + (lastModified.month + 1) + "/"
            java.text.DateFormat.getTimeInstance().format(lastModified)
            val formatter = SimpleDateFormat("hh.mm aa")
            val formattedTime = formatter.format(lastModified).toString()
            val shortYear = DateFormat.format("yy", lastModified).toString()

            map["filedatetime"] = "$dayMonth$shortYear  $formattedTime"

            map["filetime_milisec"] = lastModified.time.toString()
            map["internal_storage_path"] = "false"
            map["filePath"] = files[i].absolutePath
            backupList.add(map)

          }
        }
      }
      val dir = DocumentFile.fromTreeUri(requireActivity(), Uri.parse(uri))
      if (dir != null) {
        val finalDocFile = dir.listFiles()
        if (finalDocFile.isNotEmpty()) {
          for (i in finalDocFile.indices) {
            if (finalDocFile[i].name!!.contains(".mtbz")) {
              val map = HashMap<String, String>()
              map["filename"] = finalDocFile[i].name!!
              map["filesize"] = formatFileSize(finalDocFile[i].length())
              val lastModified = Date(finalDocFile[i].lastModified())
              map["lastmodifiedDate"] = lastModified.toString()
              val dayMonth = lastModified.date.toString() + "/" + (lastModified.month + 1) + "/"
              java.text.DateFormat.getTimeInstance().format(lastModified)
              val formatter = SimpleDateFormat("hh.mm aa")
              val formattedTime = formatter.format(lastModified).toString()
              val shortYear = DateFormat.format("yy", lastModified).toString()

              map["filedatetime"] = "$dayMonth$shortYear  $formattedTime"

              map["filetime_milisec"] = lastModified.time.toString()
              // Tree entries are marked "true" and carry doc_uri; their filePath is resolved from
              // the document URI.
              map["internal_storage_path"] = "true"
              map["doc_uri"] = finalDocFile[i].uri.toString()
              map["filePath"] =
                UriPathResolver.getPathFromUri(requireActivity(), finalDocFile[i].uri)
                  .toString()
              backupList.add(map)
            }

          }
        }

      }
    }
  }

  override fun onAttach(context: android.content.Context) {
    super.onAttach(context)
    try {
      // The cast runs before any view exists, so the callbacks are set before Cancel or Done can
      // be clicked.
      onAutoBackupPositiveClick = activity as OnAutoBackupPositiveClick
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * The dialog is shown again with the same tag, so onCreateDialog sizes it for the new screen
   * dimensions.
   */
  override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
    super.onConfigurationChanged(newConfig)
    dismiss()
    show(requireFragmentManager(), this@AutoBackupDialogFragment.tag)
  }

  /**
   * Sizes the window from the display at 90% of the width and 70% of the height; for example, 1080
   * x 2400 pixels gives 972 x 1680. Tablets keep that height but wrap the width. Back and outside
   * touches do not cancel it, so only Cancel and Done close it.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val layout = RelativeLayout(activity)
    val metrics = DisplayMetrics()
    requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
    val width = metrics.widthPixels
    val height = metrics.heightPixels
    layout.layoutParams = ViewGroup.LayoutParams(width, height)
    val layoutParams = layout.layoutParams
    layoutParams.width = (width - 0.1*width).roundToInt()
    layoutParams.height = (height - 0.3*height).roundToInt()
    layout.layoutParams = ViewGroup.LayoutParams(
      layoutParams.width, layoutParams.height
    )

    myDialog = Dialog(requireContext())
    myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    myDialog.setContentView(layout)
    myDialog.setCancelable(false)
    myDialog.setCanceledOnTouchOutside(false)

    myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    if (AllFunction.isTablet(requireActivity())) {
      myDialog.window!!.setLayout(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        layoutParams.height
      )
    } else {
      myDialog.window!!.setLayout(layoutParams.width, layoutParams.height)
    }


    return myDialog
  }

  /**
   * Creates the binding and the ActivityResultHelper, and the cast requires the host to be an
   * AppCompatActivity. Both must exist before setupViews and the pickers use them.
   */
  override fun onCreateView(
    inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
    savedInstanceState: Bundle?
  ): android.view.View {
    val dialogBinding = DialogAutoBackupBinding.inflate(inflater, container, false)
    _binding = dialogBinding

    activityResultHelper = ActivityResultHelper(activity as AppCompatActivity)

    rootView = dialogBinding.root
    return dialogBinding.root
  }

  /**
   * setupViews runs here because it needs the binding created in onCreateView.
   */
  override fun onViewCreated(
    view: android.view.View, savedInstanceState: Bundle?
  ) {
    setupViews()
  }

}
