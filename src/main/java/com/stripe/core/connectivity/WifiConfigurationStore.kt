/*
 * Keeps Wi-Fi network configurations as JSON strings in a key-value store keyed by SSID, and
 * publishes the stored set as a state flow. Saving writes the pre-shared key, the hidden flag and
 * the prefix length, plus the IP, gateway and DNS servers when the setup is static. Reading parses
 * that JSON and rebuilds a WifiConfiguration, applying static settings only when every part
 * parses. Each save, removal or clear re-reads the whole store and pushes the rebuilt list into
 * the flow. The default backing store is encrypted shared preferences, and the DataStore interface
 * lets another store be supplied through the primary constructor.
 */
package com.stripe.core.connectivity

import android.content.Context
import android.content.SharedPreferences
import android.net.wifi.WifiConfiguration
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.stripe.core.dagger.ForApplication
import java.net.Inet4Address
import java.net.InetAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Wifi configuration store related collection
 **/
internal class WifiConfigurationStore(private val dataStore: DataStore) {

    /**
     * Builds the default encrypted store from the application context.
     */
    constructor(@ForApplication context: Context) : this(EncryptedPrefsDataStore(context))

    /**
     * The store is first read the first time this flow is touched, not when the class is
     * constructed.
     */
    private val _configuredNetworksFlow: MutableStateFlow<List<WifiConfiguration>> by lazy {
        MutableStateFlow(getConfiguredNetworks())
    }

    /**
     * Public configured networks flow for [WifiConfiguration]
     */
    val configuredNetworksFlow: StateFlow<List<WifiConfiguration>> by lazy {
        // Read-only view of the same flow, so touching it also triggers the lazy first read.
        _configuredNetworksFlow.asStateFlow()
    }

    /**
     * Saves the given wifi configuration
     */
    fun saveWifiConfiguration(wifiConfiguration: WifiConfiguration) {
        // The entry is keyed by the configuration's SSID string, so saving the same SSID again
        // overwrites it. A later lookup finds it only when WifiSSID.value equals this string
        // exactly.
        dataStore.putString(
            wifiConfiguration.SSID,
            toJSON(wifiConfiguration).toString()
        )
        // Re-emits after the write so collectors see the new entry.
        emitConfiguredNetworks()
    }

    /**
     * Gets the wifi configuration saved for the given network [WifiSSID]
     */
    fun getWifiConfiguration(wifiSSID: WifiSSID): WifiConfiguration? {
        // Null when nothing is stored under the SSID or the stored text is not valid JSON.
        return getJSONObject(wifiSSID)?.let { fromJSON(wifiSSID, it) }
    }

    /**
     * Get the gateway saved for the network ssid provided
     */
    fun getGateway(wifiSSID: WifiSSID): InetAddress? {
        // Each of these accessors parses the stored JSON again on every call, and nothing is
        // cached.
        return getJSONObject(wifiSSID)?.let { getGateway(it) }
    }

    /**
     * Get the IP address saved for a network associated with the ssid provided
     */
    fun getIPAddress(wifiSSID: WifiSSID): Inet4Address? {
        return getJSONObject(wifiSSID)?.let { getIPAddress(it) }
    }

    /**
     * Get the DNS servers saved for a network associated with the ssid provided
     */
    fun getDnsServers(wifiSSID: WifiSSID): List<Inet4Address> {
        // A missing entry gives an empty list rather than null.
        return getJSONObject(wifiSSID)?.let { getDnsServers(it) } ?: listOf()
    }

    /**
     * Get the subnet mask saved for a network associated with the ssid provided
     */
    fun getSubnetMask(wifiSSID: WifiSSID): InetAddress? {
        return getJSONObject(wifiSSID)?.let { getSubnetMask(it) }
    }

    /**
     * Removes the wifi configuration associated with the network [WifiSSID]
     */
    fun forgetWifiConfiguration(wifiConfiguration: WifiConfiguration) {
        // Removes by the SSID of the given configuration, then re-emits the list.
        dataStore.removeString(wifiConfiguration.SSID)
        emitConfiguredNetworks()
    }

    /**
     * Clear out all wifi configurations saved
     */
    fun removeAllEntries() {
        dataStore.removeAllEntries()
        emitConfiguredNetworks()
    }

    /**
     * Reads and return the [WifiConfiguration] configured for a wifi network
     */
    private fun getConfiguredNetworks(): List<WifiConfiguration> {
        // Rebuilds one configuration per stored key, in the store's key-set order. Keys whose text
        // fails to parse as JSON are dropped by mapNotNull.
        return dataStore.allKeys
            .mapNotNull {
                getWifiConfiguration(WifiSSID(it))
            }
    }

    private fun getJSONObject(wifiSSID: WifiSSID): JSONObject? {
        // Passing null as the default lets a missing key return early.
        val str = dataStore.getString(wifiSSID.value, null)
            ?: return null
        // Corrupt text becomes null instead of throwing to the caller.
        return runCatching { JSONObject(str) }.getOrNull()
    }

    /**
     * Emits the newly saved configuration or a full list of configurations
     */
    private fun emitConfiguredNetworks() {
        // Replaces the whole list with a fresh read rather than patching it.
        _configuredNetworksFlow.value = getConfiguredNetworks()
    }

    /**
     * Converts a [WifiConfiguration] object to a JSON representation
     */
    private fun toJSON(wifiConfiguration: WifiConfiguration): JSONObject {
        val json = JSONObject()

        val staticIpConfig =
            WifiConfigurationUtilities.getCurrentStaticIpConfigurationOrEmpty(wifiConfiguration)
        // Null when the configuration has no static link address, which is why later reads fall
        // back to 0 or null.
        val linkAddress = staticIpConfig.linkAddress

        // Every entry written today carries version 0.
        json.put(SerializationVersion_JsonKey, CurrentSerializationVersion)

        json.put(PreSharedKey_JsonKey, wifiConfiguration.preSharedKey)
        json.put(HiddenNetwork_JsonKey, wifiConfiguration.hiddenSSID)
        // Stores the prefix length, for example 24, rather than a dotted mask. It is 0 when there
        // is no link address.
        json.put(SubNetMask_JsonKey, linkAddress?.prefixLength ?: 0)

        when (WifiConfigurationUtilities.getConfigType(wifiConfiguration)) {
            WifiAdvancedConfig.DHCP -> {
                // In org.json, put with a null value removes the key, so DHCP entries carry no
                // address keys. On read they give null or empty values, and fromJSON then clears
                // the advanced info.
                json.put(IpAddress_JsonKey, null)
                json.put(Gateway_JsonKey, null)
                json.put(DnsServers_JsonKey, null)
            }
            WifiAdvancedConfig.STATIC -> {
                json.put(IpAddress_JsonKey, linkAddress?.address?.hostAddress)
                json.put(Gateway_JsonKey, staticIpConfig.gateway?.hostAddress)
                // DNS servers are stored as a JSON array of address strings.
                json.put(
                    DnsServers_JsonKey,
                    JSONArray(staticIpConfig.dnsServers.map { it.hostAddress })
                )
            }
        }

        return json
    }

    /**
     * Converts from a JSON representation to a WifiConfiguration object
     */
    private fun fromJSON(ssid: WifiSSID, json: JSONObject): WifiConfiguration? {
        // optString returns an empty string when the key is absent.
        val preSharedKey = json.optString(PreSharedKey_JsonKey) ?: return null
        val hiddenSSID = json.optBoolean(HiddenNetwork_JsonKey, false)

        val version = json.optInt(SerializationVersion_JsonKey, 0)

        // Next 4 properties are only used for Static IP configs
        val staticIpAddress = getIPAddress(json)
        val staticSubnetMask = getSubnetMask(json)
        val staticGateway = getGateway(json)
        val staticDnsServers = getDnsServers(json)

        // The SSID comes from the lookup key, not from the JSON body.
        val wifiConfig = WifiConfiguration().apply {
            SSID = ssid.value
            this.preSharedKey = preSharedKey
            this.hiddenSSID = hiddenSSID
        }

        // Mutate the config to add static IP settings if they exist
        if (staticIpAddress == null ||
            staticSubnetMask == null ||
            staticGateway == null ||
            staticDnsServers.isEmpty() ||
            !WifiConfigurationUtilities.setAdvancedInfo(
                wifiConfiguration = wifiConfig,
                ip = staticIpAddress,
                subnetMask = staticSubnetMask,
                gateway = staticGateway,
                dnsServers = staticDnsServers
            )
        ) {
            // Runs when any static part is missing or unparseable, or when setAdvancedInfo reports
            // failure. This means a partial static setup is never applied. For example, an entry
            // with an IP but no DNS servers loads with its advanced info cleared.
            WifiConfigurationUtilities.clearAdvancedInfo(wifiConfig)
        }

        return wifiConfig
    }

    private fun getIPAddress(json: JSONObject): Inet4Address? {
        // A missing or blank value gives null.
        val ipAddressString = json.getStringFromJSON(IpAddress_JsonKey) ?: return null
        return runCatching {
            // Parse exceptions become null, and the result must also pass ipv4orNull.
            WifiConfigurationUtilities.ipv4orNull(InetAddress.getByName(ipAddressString))
        }.getOrNull()
    }

    private fun getSubnetMask(json: JSONObject?): Inet4Address? {
        // A null object and a missing key both give prefix length 0.
        return SubnetMaskUtilities.prefixLengthToInetAddress(json?.optInt(SubNetMask_JsonKey) ?: 0)
    }

    private fun getGateway(json: JSONObject): Inet4Address? {
        val gatewayString = json.getStringFromJSON(Gateway_JsonKey) ?: return null
        return runCatching {
            WifiConfigurationUtilities.ipv4orNull(InetAddress.getByName(gatewayString))
        }.getOrNull()
    }

    private fun getDnsServers(json: JSONObject?): List<Inet4Address> {
        val dns = mutableListOf<Inet4Address>()
        // A missing key or a non-array value gives the empty list.
        val dnsJson = runCatching { json?.getJSONArray(DnsServers_JsonKey) }.getOrNull()
            ?: return dns

        for (i in 0..dnsJson.length()) {
            // Any index whose read fails is skipped.
            val dnsString = runCatching { dnsJson.getString(i) }.getOrNull() ?: continue
            dnsString.let {
                runCatching {
                    WifiConfigurationUtilities.ipv4orNull(InetAddress.getByName(it))
                }.getOrNull()
            }?.let {
                // Only entries that parse to an address are kept, in array order.
                dns.add(it)
            }
        }
        return dns
    }

    class EncryptedPrefsDataStore(context: Context) : DataStore {
        private val masterKey: MasterKey =
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        /**
         * This is a getter evaluated on each access, so declaring it above sharedPreferences does
         * not read an uninitialized field.
         */
        override val allKeys: Set<String>
            get() = sharedPreferences.all.keys

        /**
         * Keys use deterministic AES256_SIV encryption, so the same SSID always maps to the same
         * stored key and lookups work. Values use AES256_GCM.
         */
        private val sharedPreferences: SharedPreferences =
            EncryptedSharedPreferences.create(
                context,
                SHARED_PREFERENCES_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )

        override fun getString(key: String, default: String?): String? {
            return sharedPreferences.getString(key, default)
        }

        override fun putString(key: String, value: String?) {
            // The core-ktx edit block applies asynchronously by default. The in-memory value
            // changes immediately, which is why the re-read in emitConfiguredNetworks already sees
            // it.
            sharedPreferences.edit {
                putString(key, value)
            }
        }

        override fun removeString(key: String) {
            sharedPreferences.edit {
                remove(key)
            }
        }

        override fun removeAllEntries() {
            sharedPreferences.edit {
                clear()
            }
        }
    }

    /**
     * Minimal string key-value contract the store depends on. getString returns the given default
     * when the key is absent.
     */
    interface DataStore {
        val allKeys: Set<String>
        fun getString(key: String, default: String?): String?
        fun putString(key: String, value: String?)
        fun removeString(key: String)
        fun removeAllEntries()
    }

    companion object {
        private const val SHARED_PREFERENCES_NAME = "wifi_config_store"
        private const val CurrentSerializationVersion = 0

        private const val SerializationVersion_JsonKey = "version"
        private const val PreSharedKey_JsonKey = "pre_shared_key"
        private const val HiddenNetwork_JsonKey = "hidden_key"
        const val IpAddress_JsonKey = "ip_address"
        const val SubNetMask_JsonKey = "subnet_mask"
        const val Gateway_JsonKey = "gateway"
        const val DnsServers_JsonKey = "dns_servers"

        // Returns the string stored under the key, or null when it is missing or blank
        private fun JSONObject?.getStringFromJSON(key: String): String? {
            return this?.optString(key)?.takeIf { !it.isBlank() }
        }
    }
}
