package com.stripe.core.connectivity

import android.net.wifi.ScanResult
import android.os.Parcel
import android.os.Parcelable

/**
 * Representation of a wifi network scanned using WiFi module
 *
 * @property ssid network name or SSID.
 * @property security the security status of the network.
 * @property signalStrength signal strength of a scanned wifi network
 * @property originalScanResult system defined scan result object.
 */
data class WifiScanResult(
    val ssid: WifiSSID,
    val security: WifiSecurity,
    val signalStrength: SignalStrength,
    val originalScanResult: ScanResult
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads the fields back in exactly this order, so both methods must
        // change together.
        ssid.writeToParcel(out, flags)
        // Enums are written by name so the reader can use valueOf; renaming a constant breaks
        // parcels written with the old name.
        out.writeString(security.name)
        out.writeString(signalStrength.name)
        out.writeParcelable(originalScanResult, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WifiScanResult> {
        override fun createFromParcel(parcel: Parcel): WifiScanResult {
            // An empty or unknown name makes valueOf throw IllegalArgumentException, and a null
            // ScanResult fails the non-null assertion.
            return WifiScanResult(
                WifiSSID.CREATOR.createFromParcel(parcel),
                WifiSecurity.valueOf(parcel.readString().orEmpty()),
                SignalStrength.valueOf(parcel.readString().orEmpty()),
                parcel.readParcelable<ScanResult>(WifiScanResult::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<WifiScanResult?> {
            return arrayOfNulls(size)
        }
    }
}
