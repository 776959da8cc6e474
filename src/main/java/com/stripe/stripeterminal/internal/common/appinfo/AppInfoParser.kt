package com.stripe.stripeterminal.internal.common.appinfo

import android.content.Context
import android.content.pm.PackageManager

/**
 * Parses application information from the device or the context we're running in.
 */
internal class AppInfoParser(private val context: Context) {

    /**
     * @return the host application's version string if available.
     *
     * This retrieves the version name defined in the application's AndroidManifest.xml.
     */
    fun getAppVersion(): String? = runCatching {
        // Any failure looking up the package yields an empty string rather than null, so callers
        // only see null when the manifest defines no version name.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrDefault("")

    /**
     * Returns false when the key is absent, the manifest has no metadata bundle, or the package
     * lookup throws.
     */
    fun getMetadataBoolean(key: String): Boolean = runCatching {
        context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData?.getBoolean(key) ?: false
    }.getOrDefault(false)

    /**
     * Returns null on a missing key, missing metadata bundle or failed lookup, so callers cannot
     * tell these cases apart.
     */
    fun getMetadataString(key: String): String? = runCatching {
        context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData?.getString(key)
    }.getOrNull()

    /**
     * Keys read from the host application's manifest metadata through the getters above.
     */
    internal companion object {
        const val ENABLE_SHOPIFY_KEY = "com.stripe.stripeterminal.enable_shopify_readers"
        const val ENABLE_WISEPAD_3S_KEY = "com.stripe.stripeterminal.enable_wisepad3s"
        const val REACT_NATIVE_SDK_VERSION_KEY =
            "com.stripe.stripeterminal.react_native_sdk_version"
        const val IS_REACT_NATIVE_SDK_KEY = "com.stripe.stripeterminal.is_react_native"
        const val ENABLE_READER_LOGGING_KEY = "com.stripe.stripeterminal.enable_reader_logging"
    }
}
