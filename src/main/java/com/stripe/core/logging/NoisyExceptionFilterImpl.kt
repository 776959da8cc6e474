/*
 * Decides whether a throwable is noisy by walking its cause chain, and recursively each suppressed
 * exception, looking for a DeadSystemException. One set of visited throwables is shared by the
 * whole search to stop cycles. Before Android N the answer is always false.
 */
package com.stripe.core.logging

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.DeadSystemException

/**
 * Treats an exception as noisy when it, one of its causes or one of their suppressed exceptions
 * is a [DeadSystemException].
 */
class NoisyExceptionFilterImpl : NoisyExceptionFilter {

    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.N)
    private fun shouldFilterOutNoisyExceptionPostN(
        exception: Throwable?,
        seen: MutableSet<Throwable>
    ): Boolean {
        var e = exception
        while (e != null) {
            if (e is DeadSystemException) {
                return true
            } else if (!seen.add(e)) {
                return false
            }
            // The recursive call gets the same set, so a throwable reached both through a
            // suppressed list and through a cause chain is checked only once.
            e.suppressed.forEach { suppressedException ->
                if (shouldFilterOutNoisyException(suppressedException, seen)) {
                    return true
                }
            }
            e = e.cause
        }
        return false
    }

    private fun shouldFilterOutNoisyExceptionPreN(
        exception: Throwable?,
        seen: MutableSet<Throwable>
    ): Boolean = false

    private fun shouldFilterOutNoisyException(
        exception: Throwable?,
        seen: MutableSet<Throwable>
    ): Boolean =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && shouldFilterOutNoisyExceptionPostN(exception, seen))
            || shouldFilterOutNoisyExceptionPreN(exception, seen)

    override fun Throwable.isNoisy(): Boolean = shouldFilterOutNoisyException(this, mutableSetOf())
}
