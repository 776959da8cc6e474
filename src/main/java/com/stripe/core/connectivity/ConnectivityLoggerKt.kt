/*
 * Converts the local connectivity models into observability proto messages. WifiConnection.toProto
 * builds a connected message from the connection's own fields plus per-SSID addresses looked up in
 * the configuration store. NetworkLinkProperties.toProto maps link properties. A missing address
 * becomes an empty string in both. The JvmName sets the Java class name for these top-level
 * functions.
 */
@file:JvmName("ConnectivityLoggerKt")

package com.stripe.core.connectivity

import com.stripe.proto.model.observability.schema.connectivity.NetworkProperties
import com.stripe.proto.model.observability.schema.connectivity.WifiConnected
import com.stripe.proto.model.observability.schema.connectivity.WifiDisconnected

/**
 * Throws IllegalStateException for Unknown, so callers must filter that state out first.
 * Disconnected maps to an empty wifi_disconnected message.
 */
fun WifiConnection.toProto(
  wifiConnectConfigurationStore: WifiConfigurationStore
): com.stripe.proto.model.observability.schema.connectivity.WifiConnection {
  return when (this) {
    WifiConnection.Disconnected -> com.stripe.proto.model.observability.schema.connectivity.WifiConnection(
      wifi_disconnected = WifiDisconnected()
    )

    is WifiConnection.Connected -> {
      com.stripe.proto.model.observability.schema.connectivity.WifiConnection(
        wifi_connected = WifiConnected(
          ssid = this.ssid.value,
          signal_level = this.signalLevel,
          signal_range = this.numSignalLevels,
          frequency_mhz = this.frequency,
          wifi_security = if (this.wifiSecurity != WifiSecurity.UNSUPPORTED) {
            this.wifiSecurity.name
          } else {
            ""
          },
          ip_address = wifiConnectConfigurationStore.getIPAddress(this.ssid)?.hostAddress.orEmpty(),
          subnet_mask = wifiConnectConfigurationStore.getSubnetMask(this.ssid)?.hostAddress.orEmpty(),
          gateway = wifiConnectConfigurationStore.getGateway(this.ssid)?.hostAddress.orEmpty(),
          dns_servers = wifiConnectConfigurationStore.getDnsServers(this.ssid)
            .joinToString(separator = ",")
        )
      )
    }

    is WifiConnection.Unknown -> error("Should be filtered out.")
  }
}

/**
 * A DNS server whose hostAddress is null becomes an empty entry rather than being dropped, so the
 * list keeps its length.
 */
fun NetworkLinkProperties.toProto(): NetworkProperties =
  NetworkProperties(
    ip_address = this.ipAddress.orEmpty(),
    dns_servers = this.dnsServers.map { it.hostAddress ?: "" },
    subnet_mask = this.subnetMask?.hostAddress ?: "",
    gateway = this.gateway?.hostAddress ?: ""
  )
