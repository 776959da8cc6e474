/*
 * Declares a hook that maps a Wire protobuf message to its redacted form.
 */
package com.stripe.core.redaction;

import com.squareup.wire.Message;

public interface CustomMessageRedactor {
    Message<?, ?> toRedactedMessage(Message<?, ?> message);
}
