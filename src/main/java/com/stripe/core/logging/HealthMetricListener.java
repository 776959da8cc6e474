package com.stripe.core.logging;

import java.util.Map;

/** HealthMetricListener allows users to listen in to each metric emitted. */
public interface HealthMetricListener {
  /**
   * Called once for each metric emitted. value is a boxed Long and may be null.
   */
  void onHealthMetricLogged(
      String callerId,
      String eventName,
      String eventId,
      MetricType type,
      Long value,
      Map<String, String> tags,
      Outcome outcome,
      Throwable throwable);
}
