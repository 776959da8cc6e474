/*
 * Declares a logger with an init() step and a method that records one LogData entry together with
 * a source string and a Metadata level.
 */
package com.stripe.core.logging;

import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.LogData;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.Metadata;

public interface StructuredEventLogger {
  void init();

  void logStructuredEvent(LogData data, String source, Metadata.Level level);
}
