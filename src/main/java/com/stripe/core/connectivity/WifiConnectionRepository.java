/*
 * Declares the Wi-Fi operations a connectivity repository must offer. Connect, forget, scan and
 * refresh take a Continuation and return Object, following the suspending-call style. Saved
 * configurations, scan results, authentication outcomes and a processing flag are exposed as
 * Flows. Lookup, scan-result transformation and configuration update are plain synchronous calls.
 */
package com.stripe.core.connectivity;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import java.util.List;

import flow.Flow;

import unit.UnitValue;

import continuation.Continuation;

public interface WifiConnectionRepository {
    Object connectToWifiNetwork(WifiConfiguration wifiConfiguration, Continuation<? super UnitValue> continuation);

    /**
     * This overload builds the connection from a scan result and a password. The one above takes a
     * ready WifiConfiguration.
     */
    Object connectToWifiNetwork(WifiScanResult wifiScanResult, String password, Continuation<? super UnitValue> continuation);

    Object connectToWifiNetworkWithWPASecurity(String ssid, String password, boolean hidden, Continuation<? super UnitValue> continuation);

    Object forgetWifiConfiguration(WifiConfiguration wifiConfiguration, Continuation<? super UnitValue> continuation);

    Flow<List<WifiConfiguration>> getSavedWifiConfigsFlow();

    Flow<WifiAuthenticationResult> getWifiAuthenticationResult();

    WifiConfiguration getWifiConfiguration(WifiSSID ssid);

    Flow<List<WifiScanResult>> getWifiScanResultsFlow();

    Flow<Boolean> isWifiConnectionProcessing();

    Object refreshWifiScanResults(Continuation<? super UnitValue> continuation);

    Object scanForWifiNetworks(Continuation<? super UnitValue> continuation);

    /**
     * Synchronous conversion from platform ScanResult entries into this module's WifiScanResult
     * type; it takes no continuation.
     */
    List<WifiScanResult> transformScanResults(List<ScanResult> results);

    void updateWifiConfiguration(WifiConfiguration config);
}
