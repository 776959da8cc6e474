package com.stripe.core.batchdispatcher;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Collector collects items to be batched.
 */
public interface Collector<T> {
  /**
   * Collects one item.
   */
  void collect(T item);

  /**
   * Returns the collected items without removing them from the collection.
   */
  Object peek(Continuation<? super List<? extends T>> dataTask);

  /**
   * Removes the provided items from this collector.
   */
  Object remove(List<? extends T> data, Continuation<? super Unit> dataTask);

  /**
   * Prunes the collector based on some implementation specific logic, if needed.
   */
  Object pruneIfNeeded(Continuation<? super Unit> dataTask);

  /**
   * Variant that takes a suspending callback yielding a Result, so the item is produced
   * asynchronously and may carry a failure instead of a value.
   */
  void collect(Function1<? super Continuation<? super Result<? extends T>>, ? extends Object> oneArgCallback);
}
