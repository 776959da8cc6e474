/*
 * Supplies coroutine dispatchers, RxJava schedulers and coroutine scopes, each marked with an
 * annotation that tells apart values of the same type. The app scope is built on the IO dispatcher
 * that this same object provides.
 */
package com.stripe.core.scheduling.dagger

import com.stripe.core.dagger.AppScope
import com.stripe.core.dagger.Computation
import com.stripe.core.dagger.Global
import com.stripe.core.dagger.IO
import com.stripe.core.dagger.Main
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob

object SchedulingModule {
    @IO
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Computation
    fun provideComputationDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * The immediate variant runs work at once when already on the main thread, instead of posting
     * it again.
     */
    @Main
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

    @IO
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Computation
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()

    @Global
    fun provideGlobalScope(): CoroutineScope = GlobalScope

    @AppScope
    fun provideAppScope(
        @IO ioDispatcher: CoroutineDispatcher
    ): CoroutineScope {
        // SupervisorJob keeps one failing child from cancelling the scope or its siblings.
        return CoroutineScope(SupervisorJob() + ioDispatcher + CoroutineName("AppScope"))
    }
}
