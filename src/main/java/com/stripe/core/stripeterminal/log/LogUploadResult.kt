package com.stripe.core.stripeterminal.log

/**
 * Indicates whether a log has been successfully uploaded or not.
 */
sealed class LogUploadResult {

    /**
     * Log has been successfully uploaded.
     */
    object Succeeded : LogUploadResult()

    /**
     * Log upload has failed.
     *
     * @param [shouldRetry] denotes whether the upload should be retried again.
     */
    data class Failed(val shouldRetry: Boolean) : LogUploadResult()
}
