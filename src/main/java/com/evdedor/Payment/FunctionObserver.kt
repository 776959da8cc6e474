package com.evdedor.Payment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards values to a lambda callback, compatible with LiveData.
 */
internal class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        // Just forward the value to the Kotlin lambda
        function.invoke(value)
    }

    /**
     * Exposes the wrapped lambda so equality is based on it and not on the wrapper instance.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same lambda count as equal, so removing an observer works with a
     * fresh FunctionObserver.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
