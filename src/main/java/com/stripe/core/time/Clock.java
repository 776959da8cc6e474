package com.stripe.core.time;

import java.time.Instant;

/**
 * An interface for retrieving time.
 */
public interface Clock {
    /** Returns the current time as reported by {@link System#currentTimeMillis()} */
    long currentTimeMillis();

    /** Return the current time as instant. */
    Instant currentInstant();

    /** Returns the current time in seconds since the epoch. */
    long currentTimeSeconds();

    /** Returns the current time as reported by {@link android.os.SystemClock#elapsedRealtime()} */
    long elapsedTimeMillis();
}
