/*
 * Scans for and connects to Wi-Fi networks through WifiManager and a configuration store, and
 * publishes scan results, connection progress and authentication outcome as state flows. Each
 * connection method records the attempt's metadata, then raises the processing flag and resets the
 * result before asking the platform to connect. A supplicant-state broadcast receiver is handed
 * the writable flows. Collectors started in init react to them: a Success saves the attempt's
 * configuration, any outcome other than None is logged for scan-based attempts, and the processing
 * flag turning false drops the metadata.
 */
package com.stripe.core.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import androidx.annotation.VisibleForTesting

import com.stripe.core.strings.surroundInDoubleQuotes
import com.stripe.core.stripeterminal.log.Log

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DefaultWifiConnectionRepository(
    context: Context,
    private val wifiManager: WifiManager,
    private val wifiConfigurationStore: WifiConfigurationStore,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val signalConvertor: (Int) -> SignalStrength,
    private val logger: Log,
    private val connectivityLogger: ConnectivityLogger,
) : WifiConnectionRepository {

    /**
     * Pairs the configuration being connected with the scan result it came from. The scan result
     * is null for connections made by name and password, so those attempts can still be saved on
     * success but are never logged.
     */
    data class WifiConnectionAttemptMetadata(
        val inProcessWifiConfig: WifiConfiguration,
        val wifiScanResult: WifiScanResult? = null,
    )

    /**
     * Metadata about the connection attempt currently in process.
     *
     * The [WifiConfiguration] is saved once authentication succeeds, and the [WifiScanResult],
     * when present, is used to log the outcome of the attempt.
     */
    private var _inProcessWifiConnectionAttempt: WifiConnectionAttemptMetadata? = null
    /**
     * Holds at most one scan job, so starting a new scan cancels the old one. A job that runs to
     * its end clears this itself.
     */
    private val _scanJob = AtomicReference<Job?>(null)
    /**
     * Starts empty and changes only when refreshWifiScanResults runs.
     */
    private val _wifiScanResultsFlow = MutableStateFlow<List<WifiScanResult>>(listOf())
    private val wifiScanResultsFlow: Flow<List<WifiScanResult>> = _wifiScanResultsFlow
    private val _isWifiConnectionProcessing = MutableStateFlow(false)
    private val isWifiConnectionProcessing = _isWifiConnectionProcessing.asStateFlow()
    private val _wifiAuthenticationResult = MutableStateFlow(WifiAuthenticationResult.None)
    private val wifiAuthenticationResult = _wifiAuthenticationResult.asStateFlow()
    private val savedWifiConfigsFlow = wifiConfigurationStore.getConfiguredNetworksFlow()

    @VisibleForTesting
    internal val wifiStateBroadcastReceiver: WifiStateBroadcastReceiver

    init {
        // The scope is built from the dispatcher alone and is not kept, so nothing in this class
        // cancels these collectors.
        wifiAuthenticationResult.onEach { result ->
            _inProcessWifiConnectionAttempt?.let {
                if (result == WifiAuthenticationResult.Success) {
                    wifiConfigurationStore.saveWifiConfiguration(it.inProcessWifiConfig)
                }
                // None is skipped because every attempt resets the result to None before
                // connecting, and that reset carries no outcome to log.
                if (result != WifiAuthenticationResult.None) {
                    // The wifiScanResult is only set when connecting from a scan result
                    it.wifiScanResult?.let { scanResult ->
                        connectivityLogger.logWifiConnectionEventAttempt(
                            scanResult.originalScanResult, result
                        )
                    }
                }
            }
        }.launchIn(CoroutineScope(coroutineDispatcher))

        // This also sees the initial false, which clears nothing. Callers assign the metadata
        // before connectToWifiNetwork raises the flag, so it is cleared only once that attempt has
        // finished.
        isWifiConnectionProcessing.onEach { isProcessing ->
            if (!isProcessing) {
                // Last connection attempt has finished
                _inProcessWifiConnectionAttempt = null
            }
        }.launchIn(CoroutineScope(coroutineDispatcher))

        wifiStateBroadcastReceiver = WifiStateBroadcastReceiver(
            isWifiConnectionProcessing = _isWifiConnectionProcessing,
            wifiAuthenticationResult = _wifiAuthenticationResult,
            logger = logger
        )

        context.registerReceiver(
            wifiStateBroadcastReceiver,
            IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        )
    }

    /**
     * getAndSet swaps the job atomically and cancels the previous one, if any; passing null only
     * cancels.
     */
    private fun updateScanJob(newScanJob: Job? = null) {
        _scanJob.getAndSet(newScanJob)?.let {
            it.cancel()
            logger.d("Existing WiFi scan cancelled.")
        }
    }

    private suspend fun connectToSupportedWifiNetwork(wifiScanResult: WifiScanResult, password: String) {
        val wifiConfig = WifiConfigurationUtilities.wifiConfigFromWifiScanResult(wifiScanResult, password)
        // The metadata must be in place before connectToWifiNetwork raises the processing flag, so
        // the init collectors can act on the outcome.
        _inProcessWifiConnectionAttempt = WifiConnectionAttemptMetadata(wifiConfig, wifiScanResult)
        connectToWifiNetwork(wifiConfig)
    }

    override suspend fun connectToWifiNetwork(wifiScanResult: WifiScanResult, password: String) {
        withContext(coroutineDispatcher) {
            // Networks with unsupported security are skipped without error: no metadata is
            // recorded and no flow changes.
            if (wifiScanResult.security != WifiSecurity.UNSUPPORTED) {
                connectToSupportedWifiNetwork(wifiScanResult, password)
            }
        }
    }

    override suspend fun connectToWifiNetworkWithWPASecurity(
        networkName: String,
        password: String,
        isHidden: Boolean
    ) {
        withContext(coroutineDispatcher) {
            val wifiConfig = WifiConfigurationUtilities.wifiConfigFromSSIDAndPassword(
                networkName,
                password,
                isHidden
            )
            _inProcessWifiConnectionAttempt = WifiConnectionAttemptMetadata(wifiConfig, null)
            connectToWifiNetwork(wifiConfig)
        }
    }

    override suspend fun forgetWifiConfiguration(wifiConfiguration: WifiConfiguration) {
        withContext(coroutineDispatcher) {
            WifiConfigurationUtilities.forgetWifiConfiguration(wifiManager, wifiConfiguration)
            wifiConfigurationStore.forgetWifiConfiguration(wifiConfiguration)
        }
    }

    override fun getWifiConfiguration(wifiSSID: WifiSSID): WifiConfiguration? {
        return wifiConfigurationStore.getWifiConfiguration(wifiSSID)
    }

    override fun getWifiScanResultsFlow() = wifiScanResultsFlow

    @SuppressLint("MissingPermission")
    override suspend fun refreshWifiScanResults() {
        withContext(coroutineDispatcher) {
            // scanResults returns the platform's last cached results and does not start a scan.
            // New data therefore appears only after a scan from scanForWifiNetworks has completed.
            transformScanResults(wifiManager.scanResults).let {
                _wifiScanResultsFlow.value = it
            }
        }
    }

    override suspend fun scanForWifiNetworks() {
        // Cancels the running scan before the new job is launched, so two scan loops never
        // overlap.
        updateScanJob(null)
        logger.d("Initiating WiFi network scan")

        updateScanJob(CoroutineScope(coroutineDispatcher).launch {
            var scanStarted = false
            var numScanAttempts = 0

            // The postfix increment counts each attempt, and short-circuiting skips it once a scan
            // starts. A success on the first try leaves the count at 1. Five failures push it to 6
            // on the last check, which is why the failure log subtracts one. The delay also
            // follows a successful start.
            while (!scanStarted && numScanAttempts++ < MAX_SCAN_ATTEMPTS) {
                scanStarted = wifiManager.startScan()
                delay(WIFI_SCAN_INTERVAL)
            }

            if (scanStarted) {
                logger.d("Successfully started WiFi scan after $numScanAttempts attempt(s)")
            } else {
                logger.d("Aborted WiFi scan after ${numScanAttempts - 1} failed attempts")
            }

            // A cancelled job throws at delay and never reaches this line, so it leaves the newer
            // job in place.
            _scanJob.set(null)
        })
    }

    /**
     * Example: blank SSID dropped, then A at level 2, B at 3, A at 4. Sorting gives A2, B3, A4.
     * associateBy keeps A4 but at A's first position, giving A4, B3. Grouping gives {4: [A4], 3:
     * [B3]}, and iterating levels ascending outputs B3, A4. The result runs weakest to strongest,
     * ties ordered by quoted SSID.
     */
    override fun transformScanResults(scanResults: List<ScanResult>): List<WifiScanResult> {
        return scanResults.filterNot {
            it.SSID.isBlank()
        }.map {
            WifiScanResult(
                WifiSSID(surroundInDoubleQuotes(it.SSID)),
                WifiSecurity.fromCapabilities(it.capabilities),
                signalConvertor(it.level),
                it
            )
        }.sortedBy {
            // Get signal level from lowest to highest,
            // higher index models this condition
            it.signalStrength.level
        }.associateBy {
            // Associate SSIDs to each scan result to remove
            // duplicates, retaining the latest A.K.A best
            it.ssid.value
        }.values.groupBy {
            // Grouping by signal strength
            it.signalStrength.level
        }.let { groupedByLevel ->
            // Creates a list of sorted lists of different signal strengths, and sort by SSIDs
            val wifiScanResults = mutableListOf<WifiScanResult>()

            for (level in groupedByLevel.keys.sorted()) {
                groupedByLevel[level]
                    ?.sortedBy { result -> result.ssid.value }
                    ?.let { list ->
                        wifiScanResults += list
                    }
            }

            wifiScanResults
        }
    }

    override fun updateWifiConfiguration(wifiConfiguration: WifiConfiguration) {
        wifiConfigurationStore.saveWifiConfiguration(wifiConfiguration)
    }

    override suspend fun connectToWifiNetwork(wifiConfiguration: WifiConfiguration) {
        withContext(coroutineDispatcher) {
            // Resetting to None lets a later Success emit again, since a StateFlow ignores a value
            // equal to its current one.
            _isWifiConnectionProcessing.value = true
            _wifiAuthenticationResult.value = WifiAuthenticationResult.None
            WifiConfigurationUtilities.connectToNetwork(wifiManager, wifiConfiguration)
        }
    }

    override fun getSavedWifiConfigsFlow() = savedWifiConfigsFlow

    override fun getWifiAuthenticationResult() = wifiAuthenticationResult

    override fun isWifiConnectionProcessing() = isWifiConnectionProcessing

    companion object {
        /**
         * With a one-second delay after each attempt, a scan that never starts is abandoned after
         * about five seconds.
         */
        private const val MAX_SCAN_ATTEMPTS = 5
        private const val WIFI_SCAN_INTERVAL = 1000L
    }
}
