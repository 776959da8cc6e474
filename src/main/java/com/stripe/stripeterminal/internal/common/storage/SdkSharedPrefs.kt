package com.stripe.stripeterminal.internal.common.storage

import android.content.Context
import com.stripe.core.dagger.ForApplication
import com.stripe.core.dagger.IO
import com.stripe.core.storage.SharedPrefs
import mc.Scheduler

/**
 * A wrapper for Android's SharedPreferences.
 */
internal class SdkSharedPrefs(
    @ForApplication private val applicationContext: Context,
    @IO private val ioScheduler: Scheduler
) : SharedPrefs(
    applicationContext,
    ioScheduler,
    {} // Warnings are ignored
)
