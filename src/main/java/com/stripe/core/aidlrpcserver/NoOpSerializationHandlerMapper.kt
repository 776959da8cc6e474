/*
 * Reports no custom serializer for any service, so callback handlers use default encoding.
 */
package com.stripe.core.aidlrpcserver

object NoOpSerializationHandlerMapper : SerializationHandlerMapper {
    override fun serializationHandlerFromServiceName(service: String): SerializationHandler? = null
}
