/*
 * Supplies a CoroutineScheduler built from this module's dispatch interval plus the @Global scope
 * and the @Main coroutine dispatcher.
 */
package com.stripe.core.logging.dagger

import com.stripe.core.batchdispatcher.Scheduler
import com.stripe.core.batchdispatcher.schedulers.CoroutineScheduler
import com.stripe.core.dagger.Global
import com.stripe.core.dagger.Main
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class CoroutineSchedulerModule(
    private val dispatchIntervalMillis: Long = DEFAULT_DISPATCH_INTERVAL_MILLIS
) {
    fun provideScheduler(
        @Global global: CoroutineScope,
        @Main main: CoroutineDispatcher
    ): Scheduler = CoroutineScheduler(
        dispatchIntervalMillis,
        global,
        main
    )
}
