package com.stripe.core.scheduling

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.delay

object IoExecutor {

    private const val TAG = "IoExecutor"

    enum class RetryScheme {
        CONSTANT,
        LINEAR,
        EXPONENTIAL
    }

    /**
     * Executes [block] which may throw an exception or return a null result.
     *
     * If an exception is thrown or the result fails validation, wait for at least [initialDelay]
     * before calling [block] again. If an exception is thrown or the result fails validation again,
     * wait for at least [initialDelay] again before retrying. Retry before each attempt is
     * calculated using these backoff parameters.
     *
     * After [maxAttempts] - 1 attempts, [block] is called one final time and its result returned regardless if
     * it's valid or not.
     *
     * @param scheme The [RetryScheme] used to calculate the next delay.
     * @param maxAttempts The maximum number of times [block] will be retried.
     * @param initialDelay The initial delay in milliseconds between attempts.
     * @param maxDelay The maximum delay in milliseconds between attempts.
     * @param factor A factor used to calculate the next delay.
     * @param transform An optional function that takes the result of a [block] call and transforms the result
     * (e.g. perform some mapping logic). If the transformation fails, it should return null.
     * @param block The function attempted until successful.
     */
    suspend fun <T> tryWithBackoff(
        scheme: RetryScheme = RetryScheme.CONSTANT,
        maxAttempts: Int = 10,
        initialDelay: Long = 250,
        maxDelay: Long = Long.MAX_VALUE,
        factor: Long = when (scheme) {
            RetryScheme.CONSTANT -> 0
            RetryScheme.LINEAR -> 250
            RetryScheme.EXPONENTIAL -> 2
        },
        transform: (T) -> T? = { result -> result },
        block: () -> T
    ): T {
        var currentDelay = initialDelay
        // Only maxAttempts - 1 guarded attempts run here; with maxAttempts of 1 or less the loop
        // is skipped and block runs once, unguarded.
        for (i in 1 until maxAttempts) {
            try {
                // A null from transform is turned into an exception so validation failures share
                // the log, delay and retry path with thrown errors.
                return transform(block()) ?: throw IOException("Result validation failed")
            } catch (e: Exception) {
                Log.w(TAG, e)
            }
            delay(currentDelay)
            // The delay grows only after it has been waited, so the first wait is always
            // initialDelay.
            currentDelay = calculateNextRetryDelay(scheme, maxDelay, currentDelay, factor)
        }
        // The last call skips transform and the catch, so its exceptions reach the caller and an
        // unvalidated result is returned.
        return block()
    }

    fun calculateNextRetryDelay(retryScheme: RetryScheme, maxDelay: Long, currentDelay: Long, factor: Long): Long {
        // CONSTANT keeps currentDelay as it is, ignoring factor and maxDelay.
        if (retryScheme == RetryScheme.CONSTANT) return currentDelay
        return if (retryScheme == RetryScheme.LINEAR) {
            (currentDelay + factor).coerceAtMost(maxDelay)
        } else {
            (currentDelay * factor).coerceAtMost(maxDelay)
        }
    }
}
