/*
 * Turns connectivity state changes into observability trace events. Once init is called, four
 * repository flows (wifi and ethernet connection status, wifi and ethernet link properties) are
 * collected on a scope built from the given dispatcher. Each emission becomes an Event that
 * logEvent wraps with a wifi or ethernet Context and records as a trace that ends at once. Wifi
 * status changes are compared with the last wifi state seen, which decides between a connected or
 * lost event and a properties-changed event. Connection attempts take a separate path through
 * logWifiConnectionEventAttempt, which ends its trace with success or an error.
 */
package com.stripe.core.connectivity

import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration

import com.stripe.core.logging.TraceLogger
import com.stripe.proto.model.observability.schema.connectivity.Context
import com.stripe.proto.model.observability.schema.connectivity.EthernetContext
import com.stripe.proto.model.observability.schema.connectivity.Event
import com.stripe.proto.model.observability.schema.connectivity.NetworkConnected
import com.stripe.proto.model.observability.schema.connectivity.NetworkLost
import com.stripe.proto.model.observability.schema.connectivity.NetworkPropertiesChanged
import com.stripe.proto.model.observability.schema.connectivity.Payload
import com.stripe.proto.model.observability.schema.connectivity.WifiConnectionAttempt
import com.stripe.proto.model.observability.schema.connectivity.WifiConnectivityChanged
import com.stripe.proto.model.observability.schema.connectivity.WifiContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The dispatcher is used only to build the scope that collects the repository flows.
 */
class ConnectivityLogger(
  private val connectivityRepository: ConnectivityRepository,
  private val wifiConnectConfigurationStore: WifiConfigurationStore,
  private val traceLogger: TraceLogger,
  dispatcher: CoroutineDispatcher
) {

  companion object {
    private const val SERVICE = "connectivity"
    private const val EVENT_METHOD = "event"
    private const val WIFI_CONNECTION_EVENT_METHOD = "connection_attempt"

    /**
     * A null configuration leaves all five lists empty, while the two MAC addresses are always
     * copied as given.
     */
    internal fun makeWifiContext(
      wifiMacAddress: String,
      routerMacAddress: String,
      wifiConfiguration: WifiConfiguration?
    ) =
      Context(
        wifi_context = WifiContext(
          device_mac_address = wifiMacAddress,
          ap_mac_address = routerMacAddress,
          supported_keys = wifiConfiguration?.let { WifiConfigurationUtilities.getSupportedKeys(it) } ?: emptyList(),
          supported_protocols = wifiConfiguration?.let { WifiConfigurationUtilities.getSupportedProtocols(it) } ?: emptyList(),
          auth_algorithms = wifiConfiguration?.let { WifiConfigurationUtilities.getAuthAlgorithms(it) } ?: emptyList(),
          pairwise_ciphers = wifiConfiguration?.let { WifiConfigurationUtilities.getPairwiseCiphers(it) } ?: emptyList(),
          group_ciphers = wifiConfiguration?.let { WifiConfigurationUtilities.getGroupCiphers(it) } ?: emptyList()
        )
      )

    /**
     * Ethernet events carry an empty ethernet context with no device details.
     */
    internal fun makeEthernetContext(): Context =
      Context(ethernet_context = EthernetContext())
  }

  private val scope = CoroutineScope(dispatcher)
  /**
   * Null until the first wifi emission, and read and replaced only in
   * onWifiConnectionStatusChanged.
   */
  private var lastKnownWifiEvent: WifiConnection? = null

  /**
   * Each call launches four more collectors on the same scope, so calling init twice logs every
   * emission twice.
   */
  fun init() {
    connectivityRepository.wifiConnectionFlow.onEach(
      ::onWifiConnectionStatusChanged
    ).launchIn(scope)
    connectivityRepository.getNetworkLinkPropertiesFlow(ConnectivityType.WIFI).onEach(
      ::onWifiNetworkLinkPropertiesChanged
    ).launchIn(scope)
    connectivityRepository.ethernetConnectionFlow.onEach(
      ::onEthernetConnectionStatusChanged
    ).launchIn(scope)
    connectivityRepository.getNetworkLinkPropertiesFlow(ConnectivityType.ETHERNET).onEach(
      ::onEthernetNetworkLinkPropertiesChanged
    ).launchIn(scope)
  }

  private fun onWifiConnectionStatusChanged(newWifiConnection: WifiConnection) {
    // Staying on the same SSID is reported as a properties change rather than a new connection
    val lastSsid = (lastKnownWifiEvent as? WifiConnection.Connected)?.ssid?.value
    // Any state other than Connected gives a null SSID here, so a change to or from Disconnected
    // or Unknown goes to logWifiConnectionEvent.
    val newSsid = (newWifiConnection as? WifiConnection.Connected)?.ssid?.value
    if (lastSsid != null && lastSsid == newSsid) {
      // Reached only when the new state is Connected, so toProto never hits its Unknown branch
      // from here.
      logWifiConnectionPropertiesChangedEvent(newWifiConnection)
    } else {
      logWifiConnectionEvent(newWifiConnection)
    }
    // Saved even for Unknown. For example, Connected "Home", then Unknown, then Connected "Home"
    // logs the second Connected as network_connected, because lastSsid is null at that point.
    lastKnownWifiEvent = newWifiConnection
  }

  /**
   * Ethernet keeps no previous state, so every Connected emission logs network_connected, and
   * Unknown is dropped.
   */
  private fun onEthernetConnectionStatusChanged(newEthernetConnection: EthernetConnection) {
    when (newEthernetConnection) {
      is EthernetConnection.Disconnected -> {
        val event = Event(network_lost = NetworkLost())
        logEvent(event, ConnectivityType.ETHERNET)
      }
      is EthernetConnection.Connected -> {
        // The proto type is written out in full because EthernetConnection here refers to the
        // local sealed type being matched.
        val event = Event(
          network_connected = NetworkConnected(
            ethernet = com.stripe.proto.model.observability.schema.connectivity.EthernetConnection()
          )
        )
        logEvent(event, ConnectivityType.ETHERNET)
      }
      is EthernetConnection.Unknown -> Unit
    }
  }

  private fun onWifiNetworkLinkPropertiesChanged(networkLinkProperties: NetworkLinkProperties?) {
    this.onNetworkLinkPropertiesChanged(networkLinkProperties, ConnectivityType.WIFI)
  }

  private fun onEthernetNetworkLinkPropertiesChanged(networkLinkProperties: NetworkLinkProperties?) {
    this.onNetworkLinkPropertiesChanged(networkLinkProperties, ConnectivityType.ETHERNET)
  }

  private fun onNetworkLinkPropertiesChanged(
    networkLinkProperties: NetworkLinkProperties?,
    type: ConnectivityType
  ) {
    // Null link properties produce no event and no trace.
    if (networkLinkProperties == null) {
      return
    }

    val event = Event(
      network_properties_changed = NetworkPropertiesChanged(networkLinkProperties.toProto())
    )
    logEvent(event, type)
  }

  private fun logWifiConnectionEvent(wifiConnectionEvent: WifiConnection) {
    val event: Event = when (wifiConnectionEvent) {
      is WifiConnection.Connected -> Event(
        network_connected = NetworkConnected(
          wifi = wifiConnectionEvent.toProto(wifiConnectConfigurationStore)
        )
      )

      is WifiConnection.Disconnected -> Event(network_lost = NetworkLost())
      is WifiConnection.Unknown -> {
        // Returning before logEvent means no trace is started for an Unknown state.
        return
      }
    }
    logEvent(event, ConnectivityType.WIFI)
  }

  private fun logWifiConnectionPropertiesChangedEvent(updatedConnectedWifiConnection: WifiConnection) {
    val event = Event(
      wifi_connectivity_changed = WifiConnectivityChanged(
        wifi_connection = updatedConnectedWifiConnection.toProto(wifiConnectConfigurationStore)
      )
    )
    logEvent(event, ConnectivityType.WIFI)
  }

  /**
   * A result of None is dropped. Success ends the trace with success, and any other result ends it
   * with an error message that includes the result. The payload holds the SSID, BSSID and
   * capabilities from the scan result but no Context, unlike logEvent.
   */
  fun logWifiConnectionEventAttempt(
    scanResult: ScanResult,
    result: WifiAuthenticationResult
  ) {
    if (result == WifiAuthenticationResult.None) return
    val trace = traceLogger.startTrace(
      SERVICE,
      WIFI_CONNECTION_EVENT_METHOD,
      eventPayload = Payload(
        event = Event(
          wifi_connection_attempt = WifiConnectionAttempt(
            ssid = scanResult.SSID,
            bssid = scanResult.BSSID,
            capabilities = scanResult.capabilities
          )
        )
      )
    )
    if (result == WifiAuthenticationResult.Success) {
      traceLogger.endTraceWithSuccess(trace, null, null)
    } else {
      traceLogger.endTraceWithErrorMessage(trace, "Failed to connect: $result")
    }
  }

  private fun logEvent(event: Event, type: ConnectivityType) {
    // The wifi context is built from the repository's MAC addresses and configuration at the
    // moment of logging, not when the state changed.
    val connectivityMethod = when (type) {
      ConnectivityType.WIFI -> {
        makeWifiContext(
          connectivityRepository.wifiMacAddress,
          connectivityRepository.routerMacAddress,
          connectivityRepository.connectedWifiConfiguration
        )
      }

      ConnectivityType.ETHERNET -> {
        makeEthernetContext()
      }
    }

    // The trace is started and ended with success right away, so it marks a single event rather
    // than timing anything.
    val token = traceLogger.startTrace(
      SERVICE,
      EVENT_METHOD,
      eventPayload = Payload(event = event, context = connectivityMethod)
    )
    traceLogger.endTraceWithSuccess(token, null, null)
  }
}
