/*
 * Supplies wall-clock milliseconds from System.currentTimeMillis and monotonic elapsed
 * milliseconds from Android's SystemClock.elapsedRealtime. The instant and seconds values are
 * delegated to LoadTask, with this clock passed in.
 */
package com.stripe.core.time;

import android.os.SystemClock;

import java.time.Instant;

import clock.LoadTask;

public final class DefaultClock implements Clock {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Instant currentInstant() {
        return LoadTask.currentInstant(this);
    }

    @Override
    public long currentTimeSeconds() {
        return LoadTask.currentTimeSeconds(this);
    }

    @Override
    public long elapsedTimeMillis() {
        return SystemClock.elapsedRealtime();
    }
}
