/*
 * Lets the user pick a Google account, list their non-trashed Drive files, browse into folders,
 * download a supported file into the app's import directory and upload a picked local file. Setup
 * starts when request 9999 returns OK: setupDrive launches the account chooser, and its result
 * builds the Drive service and runs DriveFetchTask in the background. Both the full listing and
 * folder listings reach the screen through showFiles and updateFileList, which fill fileArray for
 * FileListAdapter. The filesLoaded flag records whether a folder listing (true) or the full
 * listing (false) is shown, and it decides how rows pick icons and what the home and refresh
 * actions do. Network calls run on plain threads or the AsyncTask, and their results come back
 * through runOnUiThread.
 */
package com.evdedor.ImportExport.Drive

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.core.view.MenuItemCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.FileContent
import com.google.api.client.http.GenericUrl
import com.google.api.client.http.HttpResponse
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources
import constants.AppConstants
import app.billing.PlayServicesChecker

import org.apache.commons.io.FilenameUtils

import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.ConcurrentModificationException
import java.util.Locale

/**
 * Activity that hosts the whole Drive flow; init registers it as the list's item-click listener,
 * while its View.OnClickListener method has an empty body.
 */
class FromGoogleDrive : StatusBarActivity(), View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Rebuilt from fileArray every time a listing is shown; never reused across listings.
     */
    private var adapter: FileListAdapter? = null
    lateinit var accounts: Array<Account>

    lateinit var accountManager: AccountManager

    /**
     * Shared by setupDrive and DriveFetchTask; it is set to null after dismissal, so later null
     * checks skip it.
     */
    var progressDialog: ProgressDialog? = null
        set(value) { field = value }

    private lateinit var prefs: SharedPreferences
    /**
     * Overwritten with the id of each file visited in downloadSelected's loop, so when a title
     * matches it holds that file's id for loadFolder.
     */
    private var fileId = ""
    private var permissionChecker: PlayServicesChecker? = null
    /**
     * False while the full listing from DriveFetchTask is shown and true once updateFileList has
     * shown a folder listing; FileListAdapter, the home button and refresh all branch on it.
     */
    private var filesLoaded = false
    private var inFolder = false
    var isTabletMode = false
        private set
    /**
     * Ends DriveFetchTask's paging loop when false; it is cleared on fetch errors and in
     * onDestroy.
     */
    var running = true
    /**
     * Set to false when a download or save fails outside the I/O error path.
     */
    private var transferOk = true
    private var actionBar: ActionBar? = null
    /**
     * Id of the folder last passed to loadFolder; refresh reloads it when a folder listing is
     * shown, and the empty default means no folder has been opened.
     */
    private var currentFolder: String = ""
    private lateinit var allFunction3: AllFunction

    /**
     * Holds the content Uri returned for request 4; uploadFile replaces it with a file Uri built
     * from the resolved path.
     */
    private var selectedUri: Uri? = null

    private lateinit var driveService: Drive

    private lateinit var credential: GoogleAccountCredential

    /**
     * Full listing built by DriveFetchTask; downloadSelected searches it by title, and
     * FileListAdapter reads its metadata by position.
     */
    private var files: MutableList<File>? = ArrayList()
    /**
     * Collects the pages of the current folder listing; each folder fetch starts it again as a new
     * list.
     */
    private var allFiles: MutableList<File> = ArrayList()

    private var selectedAccount: String? = null
    private lateinit var listView: ListView
    /**
     * Titles currently on screen, built in the same order as the list they came from.
     */
    private lateinit var fileArray: Array<String?>
    private var selectedTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.e("From google drive", "on create")
        // Created before any Drive call; setupDrive uses the static checkPlayServices, not this
        // instance.
        permissionChecker = PlayServicesChecker(this)
        prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        allFunction3 = AllFunction(this)

        // Permission check
        allFunction3.checkPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS))
    }

    // Sets up the Drive credential and the screen once Play Services are available
    private fun setupDrive() {
        if (PlayServicesChecker.checkPlayServices(this)) {
            // Copies the saved account name, written in onActivityResult after a previous pick,
            // into the shared constant.
            AppConstants.driveAccount = prefs.getString("driveaccount", "")

            // The credential requests the full Drive scope; it has no account until the chooser
            // result sets selectedAccountName.
            credential = GoogleAccountCredential.usingOAuth2(
                applicationContext, Arrays.asList(DriveScopes.DRIVE)
            )

            accountManager = AccountManager.get(this)
            accounts = accountManager.getAccountsByType("com.google")

            isTabletMode = AllFunction.isTablet(this)

            // Both branches here launch the account chooser with request code 1; onActivityResult
            // then builds the Drive service and starts the fetch.
            if (accounts.size <= 0) {
                if (accounts.isNotEmpty()) {
                    showChooseAccountDialog()
                } else {
                    val intent = credential.newChooseAccountIntent()
                    startActivityForResult(intent, 1)
                }
            } else {
                val intent = credential.newChooseAccountIntent()
                startActivityForResult(intent, 1)
            }

            // The layout is set while the chooser runs on top, so listView exists by the time a
            // fetch result arrives.
            setContentView(R.layout.fileimport)

            // Custom action bar
            actionBar = supportActionBar!!
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            // The back arrow is tinted white for the default theme; the light theme swaps in a
            // dark arrow drawable instead.
            val upArrow = resources.getDrawable(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            upArrow.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
            actionBar!!.setHomeAsUpIndicator(upArrow)

            val selectedColor = prefs.getString("themeSelectedColor", "")
            if (selectedColor == AllFunction.lightThemeColor) {
                actionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            }

            actionBar = supportActionBar
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.setTitle(prefs.getString("DriveTitleKey", "Drive"))

            // This dialog is replaced by the one DriveFetchTask creates in onPreExecute.
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage(prefs.getString("PleaseWaitMsg", "Please wait..."))
            progressDialog!!.setCanceledOnTouchOutside(false)

            init()

        } else {
            // Reached only when Play Services are unavailable; the user gets a message and the
            // screen stays without a layout.
            val status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)
            if (status != ConnectionResult.SUCCESS) {
                if (status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                    Toast.makeText(this, "UpdateGoogleServices", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "DownloadGoogleServices", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Account chooser result: the name is saved with commit, a synchronous write, so the
            // next setupDrive reads it back; a cancelled or empty result closes the screen.
            1 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    selectedAccount = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    val editor = prefs.edit()
                    editor.putString("driveaccount", selectedAccount)
                    editor.commit()

                    Log.e("TAG ", "onActivityResult called$selectedAccount")
                    if (selectedAccount != null) {
                        credential.selectedAccountName = selectedAccount
                        // The Drive service is only built here, so any listing, download or upload
                        // before a successful pick finds driveService uninitialized.
                        driveService = buildDriveService(credential)
                        DriveFetchTask().execute()
                    }
                } else {
                    finish()
                }
            }
            // Authorization result from a UserRecoverableAuthIOException: approval retries the
            // full fetch, and refusal sends the user back to the account chooser.
            2 -> {
                Log.e("from goggle drive", "onActivityResult called: request authorization")
                if (resultCode == Activity.RESULT_OK) {
                    DriveFetchTask().execute()
                } else {
                    startActivityForResult(credential.newChooseAccountIntent(), 1)
                }
            }
            // Result of request 4 carries the picked content Uri for upload; the upload itself
            // runs off the main thread.
            4 -> {
                selectedUri = data!!.data
                uploadSelectedFile()
            }
            // Request 9999 gates setup: only a RESULT_OK answer starts setupDrive, anything else
            // closes the screen with RESULT_OK.
            9999 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setupDrive()
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            else -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Offers to add a Google account through AccountManager and closes this screen afterwards;
     * cancelling also closes it.
     */
    private fun showChooseAccountDialog() {
        allFunction3.showAlertDialog(
            this, "no", "Accounts", prefs.getString("OkeyKey", "OK"),
            resources.getString(R.string.cancel), false, false, "no",
            DialogInterface.OnClickListener { di, i ->
                try {
                    di.dismiss()
                    accountManager.addAccount(
                        "com.google", null, null, null,
                        this@FromGoogleDrive, null, null
                    )
                    finish()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            },
            DialogInterface.OnClickListener { di, i ->
                di.dismiss()
                finish()
            },
            null,
            false
        )
    }

    private fun init() {
        listView = findViewById<View>(R.id.listView1) as ListView
        listView.onItemClickListener = this
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
    ) {
        // The list position is turned into a title, and downloadSelected matches on that title,
        // not on the position.
        onFileSelected(position)
    }

    /**
     * Shows the chosen title in the action bar and starts the download on a new thread, because
     * Android forbids network calls on the main thread.
     */
    private fun onFileSelected(position: Int) {
        selectedTitle = listView.getItemAtPosition(position) as String
        actionBar!!.setTitle(selectedTitle)
        Thread { downloadSelected() }.start()
    }

    /**
     * Scans the full listing for files whose title equals selectedTitle, ignoring case, and
     * handles every match. A match with a download URL and a supported extension is streamed into
     * the import directory, and then the screen closes with RESULT_OK. A match without a download
     * URL is opened as a folder if its MIME type contains "folder". Runs on a worker thread, so
     * all feedback goes through showToast.
     */
    private fun downloadSelected() {
        try {
            for (file in files!!) {
                fileId = file.id
                if (file.title.equals(selectedTitle, true)) {
                    if (file.downloadUrl != null && file.downloadUrl.isNotEmpty()) {
                        try {
                            val resp: HttpResponse = driveService
                                .requestFactory.buildGetRequest(GenericUrl(file.downloadUrl))
                                .execute()

                            if (AllFunction.isSupportedFile(file.fileExtension)) {
                                // use closes the response stream whether the save finishes or
                                // throws.
                                resp.content.use { input ->
                                    val importDir = java.io.File(AllFunction.getImportDirectory(this))
                                    if (!importDir.exists()) importDir.mkdir()
                                    val importFile = java.io.File(AllFunction.getImportDirectory(this), file.title)
                                    val title = file.title
                                    val importBase = java.io.File(AllFunction.getImportDirectory(this), "")
                                    // Guards against titles that resolve outside the import
                                    // directory, for example "../x", before anything is written.
                                    if (!isInsideDirectory(importBase, importFile)) {
                                        showToast("File not supported!!!")
                                    } else if (importFile.isDirectory) {
                                        inFolder = true
                                        loadFolder(title!!)
                                    } else {
                                        showToast("importing")
                                        saveStream(importFile, input)
                                        // Stored in the companion field before finish so it is set
                                        // by the time the caller gets RESULT_OK.
                                        importedFilePath = importFile.path
                                        try {
                                            setResult(Activity.RESULT_OK)
                                        } catch (e: Exception) {
                                            transferOk = false
                                        }
                                        finish()
                                    }
                                }
                            } else {
                                // Unsupported extensions are rejected before any body is read, and
                                // the connection is released.
                                resp.disconnect()
                                showToast("File not supported!!!")
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            showToast("transfer error $e")
                        }
                    } else { // no download url: folders are opened
                        // Entries without a download URL are opened only when their MIME type
                        // contains "folder"; anything else is reported as not supported.
                        if (file.mimeType.contains("folder")) {
                            inFolder = true
                            loadFolder(fileId)
                        } else {
                            showToast("File not supported!!!")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            transferOk = false
            showToast("transfer error $e")
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. Example: base
     * /data/imp gives prefix "/data/imp/"; target /data/imp/a.txt passes, /data/other/a.txt fails,
     * and an empty title resolves to /data/imp itself and fails because it equals the base.
     */
    private fun isInsideDirectory(base: java.io.File, target: java.io.File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // The separator is appended so a sibling such as /data/imports2 does not match the prefix
        // /data/imports.
        val prefix = if (basePath.endsWith(java.io.File.separator)) basePath else basePath + java.io.File.separator
        return targetPath != basePath && targetPath.startsWith(prefix)
    }

    /**
     * Copies in 1 KB chunks. The output stream is closed even if a read or write fails. I/O errors
     * are logged and rethrown to the caller, so a partial file may remain.
     */
    private fun saveStream(dstFile: java.io.File, inStream: InputStream) {
        try {
            val out: OutputStream = FileOutputStream(dstFile)
            try {
                val buf = ByteArray(1024)
                var len: Int
                while (inStream.read(buf).also { len = it } != -1) {
                    out.write(buf, 0, len)
                }
                out.flush()
            } finally {
                out.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            // Non-I/O exceptions are swallowed here and not rethrown; only transferOk records the
            // failure.
            transferOk = false
        }
    }

    /**
     * Remembers the folder for refresh, then fetches its children off the main thread.
     */
    private fun loadFolder(folderId: String) {
        currentFolder = folderId
        Thread { fetchFolderContents(folderId) }.start()
    }

    /**
     * Lists the non-trashed children of one folder into allFiles and then shows them. The loop
     * repeats while the last response's next-page token, stored on request, is non-empty. An
     * IOException clears that token so the loop ends, and whatever was gathered is still shown.
     */
    private fun fetchFolderContents(folderId: String) {
        allFiles = ArrayList()
        var request: Drive.Files.List? = null
        do {
            val files: MutableList<File> = java.util.ArrayList()
            try {
                request = driveService.files().list()
                // Quotes and backslashes are escaped so the id stays inside the query literal
                val escapedId = folderId.replace("\\", "\\\\").replace("'", "\\'")
                // Example: folder id ab'c gives the query 'ab\'c' in parents and trashed=false.
                val query = "'$escapedId' in parents and trashed=false"
                val result: FileList = request!!.setQ(query).execute()
                files.addAll(result.items)
                request.setPageToken(result.nextPageToken)
                allFiles.addAll(files)
            } catch (e: IOException) {
                println("An error occurred: $e")
                request!!.setPageToken(null)
            }
        } while (request.pageToken != null && request.pageToken.isNotEmpty())
        showFiles(allFiles)
    }

    /**
     * Builds the Drive client over the Android-compatible HTTP transport with Gson parsing; every
     * request it makes is signed through the given credential.
     */
    private fun buildDriveService(credential: GoogleAccountCredential): Drive {
        return Drive.Builder(
            AndroidHttp.newCompatibleTransport(),
            GsonFactory(), credential
        )
            .build()
    }

    /**
     * Fetches the full listing of non-trashed files into files, with a blocking progress dialog.
     * doInBackground shows the titles as soon as a page arrives, and onPostExecute rebuilds the
     * list again in full-listing mode.
     */
    inner class DriveFetchTask : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            progressDialog = ProgressDialog(this@FromGoogleDrive)
            progressDialog?.setMessage("Please wait...")
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.show()
            AllFunction.applyProgressDialogStyle(this@FromGoogleDrive, progressDialog)
        }

        override fun doInBackground(vararg voids: Void?): Void? {
            // The shared list is replaced before paging, so a second run does not append to the
            // previous listing.
            files = java.util.ArrayList()

            val driveFiles = driveService.files()
            // If the service returns no files resource, the user is asked to pick an account
            // again.
            if (driveFiles != null) {
                var request: Drive.Files.List? = null
                do {
                    Log.e("from google drive", "get drive content:in background execute")
                    try {
                        Log.e("TAG ", "getDriveContents called")
                        request = driveFiles.list()
                        request!!.setQ("trashed=false")
                        val items: FileList = request.execute()
                        files!!.addAll(items.items)

                        if (files != null) {
                            try {
                                if (progressDialog != null && progressDialog!!.isShowing) {
                                    progressDialog!!.dismiss()
                                }
                            } catch (ignore: Exception) {
                            } finally {
                                progressDialog = null
                            }
                        }
                        // Posts the current contents to the UI thread right away, instead of
                        // waiting for onPostExecute.
                        showFiles(files!!)
                    } catch (e: UserRecoverableAuthIOException) {
                        e.printStackTrace()
                        // Launches the consent screen as request 2; onActivityResult retries the
                        // fetch on approval, and running=false stops this loop.
                        startActivityForResult(e.intent, 2)
                        running = false
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Clearing the page token makes the loop condition false, so a failed page
                        // ends the fetch.
                        request?.setPageToken(null)
                        running = false
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                        request?.setPageToken(null)
                        running = false
                    }
                } while (request!!.pageToken != null && request.pageToken.isNotEmpty() && running)
            } else {
                runOnUiThread {
                    allFunction3.showAlertDialog(
                        this@FromGoogleDrive,
                        prefs.getString("AlertKey", "Alert"),
                        "Session is expired please login again",
                        prefs.getString("OkeyKey", "OK"),
                        "no", false, false, "no",
                        DialogInterface.OnClickListener { di, i ->
                            di.cancel()
                            val intent = credential.newChooseAccountIntent()
                            startActivityForResult(intent, 1)
                        },
                        null, null, false
                    )
                }
            }
            return null
        }

        @SuppressLint("RestrictedApi")
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            Log.e("from google drive", "get drive content: post execute")

            try {
                if (progressDialog != null) {
                    try {
                        if (progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }
                    } catch (ignore: Exception) {
                    } finally {
                        progressDialog = null
                    }
                }
            } finally {
                progressDialog = null
            }

            // Resets to full-listing mode, so FileListAdapter picks icons from each file's Drive
            // metadata and home closes the screen.
            filesLoaded = false
            // Titles are copied in list order, so row i of the adapter lines up with files[i],
            // which the adapter relies on.
            fileArray = arrayOfNulls(files!!.size)

            var i = 0
            for (file in files!!) {
                fileArray[i++] = file.title
            }
            adapter = FileListAdapter(this@FromGoogleDrive, fileArray)

            // An empty listing hides the list instead of showing an empty adapter.
            if (files!!.size > 0) {
                listView.visibility = View.VISIBLE
                listView.adapter = adapter
                adapter!!.notifyDataSetChanged()
            } else {
                listView.visibility = View.GONE
            }
            if (actionBar != null) {
                actionBar!!.invalidateOptionsMenu()
            }
        }
    }

    /**
     * Lets worker threads hand a listing to the UI, since views may only be touched on the main
     * thread.
     */
    private fun showFiles(files: List<File>) {
        runOnUiThread { updateFileList(files) }
    }

    /**
     * Shows a folder listing and switches filesLoaded to true. In that mode rows pick icons from
     * the title's extension, home returns to the full listing and refresh reloads currentFolder.
     */
    private fun updateFileList(filesList: List<File>) {
        try {
            fileArray = arrayOfNulls(filesList.size)
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }

        try {
            var i = 0
            for (file in filesList) {
                fileArray[i++] = file.title
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }

        filesLoaded = true
        adapter = FileListAdapter(this@FromGoogleDrive, fileArray)
        if (filesList.size > 0) {
            listView.visibility = View.VISIBLE
            listView.adapter = adapter
            adapter!!.notifyDataSetChanged()
            actionBar!!.invalidateOptionsMenu()
        } else {
            actionBar!!.invalidateOptionsMenu()
            listView.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.drive, menu)

        // Posted to run after the menu is laid out, so findViewById can find the refresh view.
        Handler().post { setupRefreshLongClick() }

        val selectedColor = prefs.getString("themeSelectedColor", "")
        // With the light theme the refresh icon is tinted black so it stays visible on a light
        // bar.
        if (selectedColor == AllFunction.lightThemeColor) {
            val color = AppCompatResources.getColorStateList(this, R.color.black)
            MenuItemCompat.setIconTintList(
                menu.findItem(R.id.img_refresh),
                color
            )
        }
        return true
    }

    /**
     * The long-click listener returns false, so the event is not consumed and default handling
     * still runs.
     */
    private fun setupRefreshLongClick() {
        val view = findViewById<View>(R.id.img_refresh)
        if (view != null) {
            view.setOnLongClickListener { v ->
                false
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // From a folder listing, home rebuilds the full listing from files and restores the
            // Drive title; from the full listing it closes the screen.
            android.R.id.home -> if (filesLoaded) {
                filesLoaded = false
                fileArray = arrayOfNulls(files!!.size)

                var i = 0
                for (file in files!!) {
                    fileArray[i++] = file.title
                }
                actionBar!!.setTitle(prefs.getString("DriveTitleKey", "Drive"))
                adapter = FileListAdapter(this@FromGoogleDrive, fileArray)
                if (files!!.size > 0) {
                    listView.visibility = View.VISIBLE
                    listView.adapter = adapter
                    adapter!!.notifyDataSetChanged()
                    actionBar!!.invalidateOptionsMenu()
                } else {
                    listView.visibility = View.GONE
                }
            } else {
                finish()
            }
            // Refresh reruns the full fetch from the full listing, or reloads the open folder when
            // one is shown.
            R.id.img_refresh -> {
                if (!filesLoaded) {
                    DriveFetchTask().execute()
                } else {
                    if (!TextUtils.isEmpty(currentFolder)) {
                        inFolder = true
                        loadFolder(currentFolder)
                    }
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells any running paging loop to stop after its current page.
        running = false
        try {
            files!!.clear()
            listView.adapter = null
            DriveFetchTask().cancel(true)
            finish()
        } catch (e: Exception) {
            finish()
        }
    }

    private fun uploadSelectedFile() {
        Thread { uploadFile() }.start()
    }

    fun getActionBarValue(): ActionBar? = actionBar

    /**
     * Resolves the picked content Uri to a file path through MediaStore, then uploads that file
     * with its resolver MIME type and file name as the Drive title. Runs on a worker thread; an
     * authorization error opens the consent screen as request 2, and any other I/O error is
     * reported to the user.
     */
    private fun uploadFile() {
        try {
            val path = getPathFromUri(selectedUri)
            selectedUri = Uri.fromFile(java.io.File(path))

            val resolver: ContentResolver = contentResolver
            val file = java.io.File(selectedUri!!.path)
            val mediaContent = FileContent(resolver.getType(selectedUri!!), file)
            showToast("selected " + selectedUri!!.path + " upload")
            val body = File()
            body.title = file.name
            body.mimeType = resolver.getType(selectedUri!!)

            val driveFile = driveService.files().insert(body, mediaContent).execute()

            if (driveFile != null)
                showToast("uploaded " + driveFile.title)
        } catch (e: UserRecoverableAuthIOException) {
            startActivityForResult(e.intent, 2)
        } catch (exception: IOException) {
            exception.printStackTrace()
            showToast("transfer error $exception")
        }
    }

    /**
     * Shows an alert dialog, not a toast, with the given message; it can be called from worker
     * threads because it posts to the UI thread.
     */
    fun showToast(message: String) {
        runOnUiThread {
            allFunction3.showAlertDialog(
                this@FromGoogleDrive,
                prefs.getString("AlertKey", "Alert"),
                message,
                prefs.getString("OkeyKey", "OK"),
                "no", false, false, "no",
                DialogInterface.OnClickListener { di, i -> di.cancel() },
                null, null, false
            )
        }
    }

    /**
     * Builds each row from scratch rather than reusing convertView, and chooses icons in one of
     * two ways depending on filesLoaded.
     */
    inner class FileListAdapter(
        ctx: Context?,
        private val values: Array<String?>
    ) : ArrayAdapter<String?>(ctx!!, R.layout.row_drive, values) {
        private var context: Context? = ctx
        private var inflater: LayoutInflater? = null

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            if (context == null) context = applicationContext
            inflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rowView: View =
                inflater!!.inflate(R.layout.row_drive, parent, false)
            val textView =
                rowView.findViewById<View>(R.id.textView1) as TextView
            val imgDownArrow =
                rowView.findViewById<View>(R.id.imageView1) as ImageView
            val imageView =
                rowView.findViewById<View>(R.id.imageView6) as ImageView
            textView.text = values[position]

            // Full-listing mode uses Drive metadata, but only when files and values have the same
            // size and the titles at this position match; otherwise the row keeps its layout
            // defaults.
            if (!filesLoaded) {
                if (files!!.size == values.size) {
                    if (files!![position].title.equals(values[position], true)) {
                        // A file with no download URL and a MIME type containing "folder" gets the
                        // folder icon and the down arrow.
                        if (files!![position].downloadUrl == null && files!![position].mimeType.contains(
                                "folder"
                            )
                        ) {
                            textView.text = values[position]
                            imgDownArrow.visibility = View.VISIBLE
                            imageView.setImageResource(R.mipmap.ic_folder_blue_36dp)
                        } else {
                            // Suffix check on the lowercased title: for example "Photo.JPG"
                            // becomes "photo.jpg" and gets the photo icon.
                            val extension =
                                values[position]!!.lowercase(Locale.getDefault())
                            if (extension.endsWith("png")) {
                                imageView.setImageResource(R.mipmap.ic_photo_grey_600_36dp)
                            } else if (extension.endsWith("jpg")) {
                                imageView.setImageResource(R.mipmap.ic_photo_grey_600_36dp)
                            } else if (extension.endsWith("jpeg")) {
                                imageView.setImageResource(R.mipmap.ic_photo_grey_600_36dp)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_insert_drive_file_blue_36dp)
                            }
                            textView.text = values[position]
                            imgDownArrow.visibility = View.GONE;
                        }
                    }
                }
                actionBar!!.invalidateOptionsMenu()
            } else {
                // Folder-listing mode has no metadata lookup: a title containing "." counts as a
                // file, with its icon chosen from the extension after the last dot ("a.tar.png"
                // gives "png"), and a title without a dot is drawn as a folder.
                val extension = FilenameUtils.getExtension(values[position]!!.lowercase(Locale.getDefault()))
                Log.e("value[position]", values[position]!!)
                if (values[position]!!.contains(".")) {
                    when (extension) {
                        "jpg", "png", "jpeg" -> imageView.setImageResource(R.mipmap.ic_photo_grey_600_36dp)
                        else -> imageView.setImageResource(R.mipmap.ic_insert_drive_file_blue_36dp)
                    }
                    imgDownArrow.visibility = View.GONE;
                } else {
                    imgDownArrow.visibility = View.VISIBLE;
                    imageView.setImageResource(R.mipmap.ic_folder_blue_36dp)
                }
                actionBar!!.invalidateOptionsMenu()
                textView.text = values[position]
            }

            // On tablets the text uses the large appearance; below API 23 only the overload that
            // takes a Context is available.
            if (isTabletMode) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    textView.setTextAppearance(this@FromGoogleDrive, android.R.style.TextAppearance_Large);
                } else {
                    textView.setTextAppearance(android.R.style.TextAppearance_Large);
                }
            }
            return rowView
        }
    }


    override fun onClick(v: View) {

    }

    /**
     * Reads the MediaStore DATA column from the first row of the query result and returns it as a
     * filesystem path.
     */
    fun getPathFromUri(uri: Uri?): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val contentResolver = getContentResolver()
        val cursor = contentResolver.query(uri!!, projection, null, null, null)
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    companion object {
        /**
         * Exposed as a static field for Java callers; it holds the path of the last file saved by
         * downloadSelected.
         */
        @JvmField
        var importedFilePath: String? = null
    }
}
