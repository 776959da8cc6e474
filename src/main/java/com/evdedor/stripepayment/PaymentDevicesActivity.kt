/*
 * Drives the flow from permissions to a connected Stripe Terminal Bluetooth reader, then opens the
 * payment screen for the invoice passed in the intent. The steps run in a chain: permission
 * request, then the location-services and Bluetooth checks, then Terminal initialisation, then
 * reader discovery. Discovered readers fill a list, and tapping one connects to it. If the reader
 * has no Stripe location, one is first created from the address extra. Each async result
 * (permission grant, location or Bluetooth prompt) re-enters the chain through
 * checkBluetoothAndStart. The activity also acts as the reader listener so that it hears about
 * disconnects.
 */
package com.evdedor.stripepayment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.ReaderListAdapter
import app.binding.BasePaymentDeviceListBinding
import constants.AppConstants
import helpers.ActivityResultHelper
import app.stripe.terminal.StripeConnectionTokenProvider
import app.stripe.terminal.StripeTerminalHelper

import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.LocationHelper
import com.evdedor.miandroid.R
import com.evdedor.stripepayment.data.StripeInvoiceData
import com.evdedor.stripepayment.data.location.LocationResponse
import com.evdedor.stripepayment.data.location.StripeAddress
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.ListLocationsParameters
import com.stripe.stripeterminal.external.models.LocaleConfig
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentDevicesActivity : StatusBarActivity(), MobileReaderListener {
    private var discoveryCancelable: Cancelable? = null
    /**
     * Shared by reference with readerAdapter, so the discovery callback mutates this list in place
     * and then notifies the adapter. The adapter keeps pointing at this list, so it must never be
     * reassigned.
     */
    private val discoveredReaders = mutableListOf<Reader>()

    private var bluetoothEnableLauncher: ActivityResultHelper? = null
    private lateinit var binding: BasePaymentDeviceListBinding
    private val sharedPreferences by lazy {
        getSharedPreferences("MI_Pref", MODE_PRIVATE)
    }
    /**
     * Built lazily on first use. showProgress launches that first use on the main thread. Users
     * can dismiss it by touching outside it, and the cancel listener does nothing, so dismissing
     * it has no effect on any pending work.
     */
    private val progressDialog by lazy {
        ProgressDialog(this).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnCancelListener {}
            setMessage(preferences.getString("PleaseWaitMsg", "Please wait..."))
        }
    }


    /**
     * Registered in a property initializer, which runs during construction, before the activity is
     * started. Registering any later would throw. Checks run in order: fine location, coarse
     * location, then, on Android 12+, Bluetooth connect and scan. The first denial ends the flow.
     * A check counts as failed only on an explicit false, so a missing map entry is treated as
     * granted.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, Boolean> ->
        val fineLocation = result[Manifest.permission.ACCESS_FINE_LOCATION]

        if (fineLocation == false) {
            showPermissionDeniedDialog(true)// Location permission denied
        } else {

            if (result[Manifest.permission.ACCESS_COARSE_LOCATION] == false) {
                showPermissionDeniedDialog(true)
            } else {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && result[Manifest.permission.BLUETOOTH_CONNECT] == false) {
                    showPermissionDeniedDialog(false) // Bluetooth permission denied
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && result[Manifest.permission.BLUETOOTH_SCAN] == false) {
                    showPermissionDeniedDialog(false) // Bluetooth permission denied
                } else {
                    checkBluetoothAndStart()
                }
            }

        }
    }

    companion object {
        /**
         * addressKey and invoiceKey expose these extra names so callers can fill the intent.
         * getStripeAddress and getStripeInvoice read them with !!, so launching without both
         * extras crashes once they are needed.
         */
        private const val addressExtraKey = "EXTRA_STRIPE_ADDRESS"
        val addressKey get() = addressExtraKey

        val invoiceKey get() = invoiceExtraKey
        private val invoiceExtraKey = "EXTRA_STRIPE_INVOICE"

        private var defaultText: String = ""
        fun logMessage(text: String) {
        }

        fun logErrorMessage(text: String, exception: TerminalException) {
        }
    }

    /**
     * Re-entry point after location and Bluetooth are confirmed on. It binds the list, then
     * rechecks the runtime permissions before initialising the Terminal.
     */
    private fun refreshDevices() {
        setupRecyclerView()
        checkPermissionsAndInit()
    }

    /**
     * The same toast appears in both branches. If Android would still show a rationale for either
     * location permission, the activity just finishes. Otherwise it opens the app's system
     * settings page so the user can grant the permission there. A Bluetooth denial always goes to
     * that settings page.
     */
    private fun showPermissionDeniedDialog(isLocation: Boolean) {
        if (isLocation) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                Toast.makeText(
                    this,
                    "Please enable location permission and try again",
                    Toast.LENGTH_LONG
                ).show()
                finish()
            } else {
                Toast.makeText(
                    this,
                    "Please enable location permission and try again",
                    Toast.LENGTH_LONG
                ).show()
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:com.evdedor.miandroid")
                    )
                )

                finish()
            }
        } else {
            Toast.makeText(
                this,
                "Please enable bluetooth permission and try again",
                Toast.LENGTH_LONG
            ).show()

            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.evdedor.miandroid")
                )
            )

            finish()
        }
    }


    private fun showProgress() {

        lifecycleScope.launch(Dispatchers.Main) {
            progressDialog.show()
        }
    }

    private fun showToast(message: String) {

        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(this@PaymentDevicesActivity, message, Toast.LENGTH_LONG).show()
        }
    }
    private fun showStatusOnUi(message: String) {
        runOnUiThread {
            logMessage(message)
        }
    }
    private fun showErrorOnUi(message: String, e: TerminalException) {
        runOnUiThread {
            logErrorMessage(message, e)
        }
    }

    /**
     * Receives the outcome of the enable-Bluetooth prompt that isBluetoothEnabled launched. The
     * request code is the same value passed there. RESULT_OK restarts the chain; anything else
     * closes the screen.
     */
    private fun handleBluetoothResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 9876) {
            val isEnabled = resultCode == Activity.RESULT_OK
            if (isEnabled) {
                checkBluetoothAndStart()
            } else {
                Toast.makeText(this, "Please enable bluetooth", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Callbacks from createLocation run on its IO context. The error toast is therefore moved to
     * the main thread, and hideProgress posts to the main thread itself. The connection attempt
     * happens only when both the response and its id are non-null.
     */
    private fun createLocationAndConnect(reader: Reader) {
        lifecycleScope.launch {
            createLocation(onSuccess = {
                it?.id?.let {
                    connectToReader(reader, it)
                }
            }) {
                lifecycleScope.launch(Dispatchers.Main) {
                    it?.let {
                        Toast.makeText(this@PaymentDevicesActivity, it, Toast.LENGTH_LONG).show()
                    }
                }

                hideProgress()
            }
        }
    }
    // locationEnabled skips the location check when location was just turned on
    private fun checkBluetoothAndStart(locationEnabled: Boolean = false) {
        // The && short-circuits, so when location services are off, Bluetooth is not checked or
        // prompted yet. The location path re-enters here later.
        if ((locationEnabled || checkLocationEnabled()) && isBluetoothEnabled()) {
            refreshDevices()
        }
    }

    /**
     * Also used as the general permission request. On Android 12+ the two Bluetooth runtime
     * permissions are requested together with location.
     */
    private fun requestLocationPermissions() {
        val requiredPermissions = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requiredPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            requiredPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
        }
        permissionLauncher.launch(requiredPermissions.toTypedArray())
    }

    private fun connectToReader(reader: Reader, createdLocationId: String?) {

        // Precedence is the reader's registered location, then a just-created one, then empty. For
        // example, tapping an unregistered reader passes null, which gives "", so the else branch
        // creates a location and calls back here with its id.
        val locationId = reader.location?.id?: createdLocationId ?: ""

        val config = ConnectionConfiguration.BluetoothConnectionConfiguration(
            locationId, bluetoothReaderListener = this
        )

        if (!config.locationId.isNullOrEmpty()) {

            // If a reader is already connected, no new connection is made and the payment screen
            // opens directly.
            if (Terminal.getInstance().connectedReader != null) {

                showStatusOnUi("Reader already connected")

                openPaymentScreen()
            } else {
                showProgress()
                Terminal.getInstance().connectReader(
                    reader,
                    config,
                    object : ReaderCallback {
                        override fun onSuccess(reader: Reader) {
                            hideProgress()
                            println("Connected to reader successfully")
                            showStatusOnUi("Device Connected. You can start payment.")
                            openPaymentScreen()
                        }

                        // This runs on the Terminal's callback thread, so the toast is posted to
                        // the main thread. The progress dialog is hidden before that so the screen
                        // does not stay blocked.
                        override fun onFailure(e: TerminalException) {
                            e.printStackTrace()

                            hideProgress()

                            lifecycleScope.launch(Dispatchers.Main) {
                                Toast.makeText(
                                    this@PaymentDevicesActivity,
                                    e.message,
                                    Toast.LENGTH_LONG
                                ).show()

                            }
                            showStatusOnUi("Failed to connect reader=" + e.message)
                        }
                    })
            }


        } else {
            lifecycleScope.launch {
                showProgress()
                ListLocationsParameters.Builder()
                    .apply { limit = 1 } // Limit to 1 location

                // The progress dialog stays up here. It is dismissed later by the connect
                // callbacks or by the location error path.
                createLocationAndConnect(reader)
            }

        }
    }


    private suspend fun createLocation(
        onSuccess: (LocationResponse?) -> Unit,
        onError: (String?) -> Unit
    ) {
        // The network call runs on the IO dispatcher. Any exception, including a missing address
        // extra, goes to onError with its message, which may be null.
        withContext(Dispatchers.IO) {
            try {
                val res = StripeTerminalHelper.createLocation(
                    stripeAddress = getStripeAddress()

                )
                onSuccess(res)
            } catch (e: Exception) {
                onError(e.message)
            }

        }

    }

    private fun getStripeAddress() =
        intent.getParcelableExtra<StripeAddress>(addressExtraKey)!!

    private fun getStripeInvoice() =
        intent.getParcelableExtra<StripeInvoiceData>(invoiceExtraKey)!!

    private fun hideProgress() {

        lifecycleScope.launch(Dispatchers.Main) {
            progressDialog.dismiss()
        }

    }


    /**
     * Returns the adapter state at the time of the call. When Bluetooth is off, the prompt is
     * launched without waiting and false is returned. The user's answer arrives later through
     * handleBluetoothResult.
     */
    @SuppressLint("MissingPermission")
    private fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!bluetoothAdapter.isEnabled) {
            // Bluetooth is not enabled. Ask user to enable...
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            bluetoothEnableLauncher?.launchForResult(9876, enableBtIntent) { resultCode, data ->
                handleBluetoothResult(
                    9876, resultCode, data
                )
            }

        }
        return bluetoothAdapter.isEnabled
    }

    /**
     * Each call adds another divider decoration, attaches a fresh layout manager and the shared
     * adapter.
     */
    private fun setupRecyclerView() {
        binding.rvDevice.apply {

            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(context)
            adapter = readerAdapter
        }
    }

    /**
     * Even though it is declared late, this initialiser runs during construction, after
     * discoveredReaders (declared earlier) already exists. Tapping a row connects with no created
     * location id.
     */
    private val readerAdapter =
        ReaderListAdapter(discoveredReaders) { reader ->
            connectToReader(reader, null)
        }

    /**
     * Checks if location services are enabled on the device.
     * Returns true only if the GPS provider is enabled.
     */
    private fun checkLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Check if GPS/Location is enabled
        val gpsEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
        val networkEnabled = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }
        // When GPS is off, the location-settings helper is asked to resolve it. Its callback
        // re-enters the chain with locationEnabled set to true, so this check is skipped the
        // second time.
        if (!gpsEnabled) {

            LocationHelper.checkLocationSettings(this) {
                checkBluetoothAndStart(true)
            }
        }
        return gpsEnabled
    }


    private fun initPayment() {

        // Polls once a second until Bluetooth is on. Each attempt can launch the enable prompt
        // again. The loop stops when the activity is destroyed, because lifecycleScope is
        // cancelled then.
        if (!isBluetoothEnabled()) {

            lifecycleScope.launch {
                delay(1000)
                initPayment()
            }
            return
        }
        val initListener = object : TerminalListener {
        }

        // The card service's key: the company's Stripe secret that the app's server handed the splash (app/check_version).
        StripeTerminalHelper.token = LocationHelper.getStoredSecret(this) ?: ""
        // The token must be set before this provider is created and passed to Terminal.init, since
        // the provider is what supplies connection tokens.
        val tokenProvider = StripeConnectionTokenProvider()

        // Terminal.init may run only once per process. On later visits the existing instance is
        // reused, and only its listener is replaced below.
        if(Terminal.isInitialized().not()) {
            Terminal.init(
                applicationContext,
                LogLevel.VERBOSE,
                tokenProvider,
                initListener,
                null,
                LocaleConfig.CardLanguagePreferenceIfAvailable
            )
        }

        Terminal.getInstance().setTerminalListener(object : TerminalListener {
        })

        discoverReaders()
    }

    private fun checkPermissionsAndInit() {
        // On Android 12+, a missing Bluetooth connect or scan permission triggers the full
        // permission request. Fine location is checked next. Coarse location is not rechecked
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            requestLocationPermissions()
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermissions()
        } else {
            initPayment()
        }

    }

    private fun setupToolbar() {
        supportActionBar?.hide()
        // Tapping the toolbar container restarts reader discovery.
        binding.toolbar.container.setOnClickListener {
            discoverReaders()
        }
        binding.toolbar.container.visibility =
            View.VISIBLE
        binding.toolbar.imageLeft.setOnClickListener { finish() }

        binding.toolbar.titleText.setText(preferences.getString("AvailableDevicesKey", "Available Devices"))
        // The comparison is case-sensitive. Only an exact match with the light theme colour gives
        // black title and icons; any other stored value, including the "" default, gives white.
        if (preferences.getString("themeSelectedColor", "").equals(
                AllFunction.lightThemeColor, false)
        ) {

            binding.toolbar.titleText.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.toolbar.imageLeft.setColorFilter(ContextCompat.getColor(this, R.color.black))
            binding.toolbar.imageRight.setColorFilter(ContextCompat.getColor(this, R.color.black))
        } else {
            binding.toolbar.titleText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.toolbar.imageLeft.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.toolbar.imageRight.setColorFilter(ContextCompat.getColor(this,  R.color.white))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AllFunction.shouldApplyScreenSetup(this)) {
            AllFunction.applyScreenSetup(this)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_list)
        // Must be created before the first Bluetooth check. isBluetoothEnabled calls it through
        // ?., so the enable prompt would silently not appear without it.
        bluetoothEnableLauncher = ActivityResultHelper(this)
        setupToolbar()
        // Starts the chain. Every later step is triggered by a permission, settings or Bluetooth
        // result.
        requestLocationPermissions()
    }

    override fun onDestroy() {
        // Stops any discovery still running so it cannot deliver updates to a destroyed activity.
        // Success and failure are both ignored.
        discoveryCancelable?.cancel(object : Callback {
            override fun onSuccess() {}
            override fun onFailure(e: TerminalException) {}
        })
        discoveryCancelable = null
        super.onDestroy()
    }

    // The connected reader reports an unexpected disconnect to the listener it was connected with.
    override fun onDisconnect(reason: DisconnectReason) {
        // Runs when the reader connected with this activity as its listener drops. The message is
        // posted to the main thread.
        showToast("Reader disconnected: $reason")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_payment, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_refresh -> {
                discoverReaders()
            }
        }
        // Both cases still fall through to super, whether or not they were handled.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Public entry for a rescan from the menu or toolbar. If a reader is already connected, no
     * scan is done and the payment screen opens directly.
     */
    fun discoverReaders() {
        val reader = Terminal.getInstance().connectedReader
        if (reader != null) {
            openPaymentScreen()
            return
        }

        showStatusOnUi("Connecting Device...")
        // Scans real hardware (not simulated). A timeout of 0 is passed, and discovery stays
        // active until it fails or discoveryCancelable cancels it.
        val discoveryConfiguration = DiscoveryConfiguration.BluetoothDiscoveryConfiguration(
            isSimulated = false,
            timeout = 0
        )

        showProgress()

        // Each call overwrites the stored handle. onDestroy can then cancel only the most recent
        // discovery.
        discoveryCancelable = Terminal.getInstance().discoverReaders(
            discoveryConfiguration,
            object : DiscoveryListener {
                override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                    runOnUiThread {
                        hideProgress()

                        // Offline readers are dropped. For example, with 3 readers shown and an
                        // update of 4, one of them offline, the code removes range 0..3 and
                        // inserts 3.
                        val onlineReaders =
                            readers.filter { it.networkStatus != Reader.NetworkStatus.OFFLINE }

                        val size = discoveredReaders.size
                        discoveredReaders.clear()
                        readerAdapter.notifyItemRangeRemoved(0, size)

                        discoveredReaders.addAll(onlineReaders)
                        readerAdapter.notifyItemRangeInserted(0, onlineReaders.size)


                    }
                }
            },
            object : Callback {
                override fun onFailure(e: TerminalException) {
                    e.printStackTrace()
                    showErrorOnUi("discovering readers error", e)
                    hideProgress()
                    showToast(e.message ?: "discovering readers error")
                }

                override fun onSuccess() {
                    println("Finished discovering readers")
                    showStatusOnUi("Finished discovering readers")
                }

            }
        )
    }

    /**
     * Passes request code 123 with the invoice extra. This throws if the intent lacks that extra.
     */
    private fun openPaymentScreen() {
        StripTerminalPaymentActivity.start(this, 123,  getStripeInvoice())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles the location-settings resolution. OK re-runs the location and Bluetooth checks;
        // a refusal closes the screen.
        if (requestCode == AppConstants.LOCATION_REQUEST_CODE) {


            if (resultCode == Activity.RESULT_OK) {
                checkBluetoothAndStart()
            } else {

                Toast.makeText(this, "Please enable location", Toast.LENGTH_SHORT).show()
                finish()
            }

        }
    }
}
