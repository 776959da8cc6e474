/*
 * Hooks into Kotlin's internal PlatformImplementations so that addSuppressed calls
 * Throwable.addSuppressed directly on Android KITKAT or newer. On older versions it falls back to
 * the base implementation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package util.compat

import android.os.Build

import kotlin.internal.PlatformImplementations

open class ThrowableCompat : PlatformImplementations() {
    // SDK_INT read by reflection; null when it cannot be read or is not positive
    private companion object SdkVersionHolder {
        private val sdkInt: Int? =
            try {
                val clazz = Class.forName("android.os.Build\$VERSION")
                val sdk = clazz.getField("SDK_INT").get(null) as? Int
                if (sdk != null && sdk > 0) sdk else null
            } catch (ex: Throwable) {
                null
            }
    }

    private fun isSdkAtLeast(sdkVersion: Int): Boolean =
        sdkInt == null || sdkInt >= sdkVersion

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
