/*
 * Fills in an omitted level for StructuredEventLogger.logStructuredEvent, then forwards the call
 * to the interface method on the given instance.
 */
package com.stripe.core.logging;

import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.LogData;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.Metadata;

public final class StructuredEventLoggerDefaults {

   // Applies the default level (INFO) when bit 4 of the mask marks it as omitted.
   public static void logStructuredEvent(StructuredEventLogger $this,
      LogData data, String source, Metadata.Level level, int mask, Object handler) {
      // A non-null handler means a super call with default arguments, which this path rejects by
      // throwing instead of logging.
      if(handler != null) {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: logStructuredEvent");
      } else {
         // For example, mask 4 or 6 replaces the passed level with INFO, while mask 0 or 3 keeps
         // the caller's level; data and source are never replaced.
         if((mask & 4) != 0) {
            level = Metadata.Level.INFO;
         }

         $this.logStructuredEvent(data, source, level);
      }
   }
}
