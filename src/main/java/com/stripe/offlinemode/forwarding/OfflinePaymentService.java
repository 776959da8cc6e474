/*
 * Declares the contract for forwarding an offline payment intent request, identified by id, with
 * headers, parameters, a request type and a trace context.
 */
package com.stripe.offlinemode.forwarding;

import com.stripe.core.logging.Trace;
import com.stripe.core.restclient.RestResponse;
import com.stripe.proto.model.offline_mode.OfflinePaymentIntentRequest;
import com.stripe.proto.model.rest.ErrorWrapper;
import com.stripe.proto.model.rest.PaymentIntent;

import java.util.List;
import java.util.Map;

import rows.GroupedRows;

import continuations.Continuation;

public interface OfflinePaymentService extends AuthTokenListener {
    /**
     * The response arrives through the continuation, typed as a RestResponse over PaymentIntent
     * and ErrorWrapper; implementations must also satisfy AuthTokenListener.
     */
    Object forward(String id, List<GroupedRows<String, String>> headers, Map<String, String> params, OfflinePaymentIntentRequest.PaymentIntentRequestType requestType, Trace.Context traceContext, Continuation<? super RestResponse<PaymentIntent, ErrorWrapper>> continuation);
}
