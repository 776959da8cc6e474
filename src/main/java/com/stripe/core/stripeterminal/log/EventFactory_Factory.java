/*
 * Builds an EventFactory from the clock provider: each get() fetches a Clock and passes it to
 * newInstance, which calls the constructor directly.
 */
package com.stripe.core.stripeterminal.log;

import com.stripe.core.time.Clock;

import pd.a_2;

import wb.d_2;

public final class EventFactory_Factory implements d_2<EventFactory> {
  private final a_2<Clock> clockProvider;

  public EventFactory_Factory(a_2<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public EventFactory get() {
    // A new EventFactory is created on each call, and no instance is reused.
    return newInstance(clockProvider.get());
  }

  public static EventFactory_Factory create(a_2<Clock> clockProvider) {
    return new EventFactory_Factory(clockProvider);
  }

  public static EventFactory newInstance(Clock clock) {
    return new EventFactory(clock);
  }
}
