/*
 * Declares a scheduler that takes a Callback whose flush is a Kotlin suspend function, receiving a
 * Continuation.
 */
package com.stripe.core.batchdispatcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Scheduler {
  interface Callback {
    Object flush(Continuation<? super Unit> dataTask);
  }

  void scheduleNext(Scheduler.Callback callback);
}
