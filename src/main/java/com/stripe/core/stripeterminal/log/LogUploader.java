package com.stripe.core.stripeterminal.log;

import java.util.List;

/**
 * Implementation of this interface is expected to provide a way to upload a bunch of logs to a remote server.
 */
public interface LogUploader {
    /**
     * Sends one batch of events and reports the outcome as a LogUploadResult.
     */
    LogUploadResult uploadEvents(List<Event> events);
    LogUploadResult uploadTraces(List<Span> spans);
}
