/*
 * Translates the SDK's payment intent parameters into the protobuf REST request for creating a
 * payment intent. Card-present options are gathered first into a nested options object, then
 * combined with the top-level fields. Most top-level fields are copied across unchanged, while
 * enums are sent as their string keys or names.
 */
package com.stripe.stripeterminal.internal.common.makers

import com.stripe.proto.api.rest.CreatePaymentIntentRequest
import com.stripe.proto.api.rest.PaymentMethodOptions
import com.stripe.proto.api.rest.TransferData
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter

/**
 * A helper class for creating a [CreatePaymentIntentRequest] from a [PaymentIntentParameters]
 */
internal class CreatePaymentIntentRequestMaker {
    companion object {
        fun fromPaymentIntentParameters(
            params: PaymentIntentParameters
        ): CreatePaymentIntentRequest {
            // The card_present block is always built, even when the caller supplied no
            // card-present parameters; in that case each of its fields is null.
            val pmOpts = PaymentMethodOptions.Builder()
                .card_present(
                    PaymentMethodOptions.CardPresent.Builder()
                        .request_extended_authorization(
                            params.paymentMethodOptionsParameters?.cardPresentParameters
                                ?.requestExtendedAuthorization
                        )
                        .request_incremental_authorization_support(
                            params.paymentMethodOptionsParameters?.cardPresentParameters
                                ?.requestIncrementalAuthorizationSupport
                        )
                        .capture_method(
                            params.paymentMethodOptionsParameters?.cardPresentParameters
                                ?.captureMethod?.key
                        )
                        .routing(
                            params.paymentMethodOptionsParameters?.cardPresentParameters
                                ?.routing?.requestedPriority?.let {
                                    // Routing is set only when a requested priority exists; that
                                    // priority is mapped to its proto enum and sent by the enum's
                                    // name.
                                    PaymentMethodOptions.CardPresent.RoutingParameters(
                                        ProtoConverter.toProtoPriority(it).name
                                    )
                                }
                        )
                        .build()
                )
                .build()

            // Null metadata becomes an empty map, and a transfer destination, when given, is
            // wrapped in TransferData. Payment method types are sent by their typeName. Other
            // optional values pass through as they are, null included.
            return CreatePaymentIntentRequest(
                amount = params.amount,
                capture_method = params.captureMethod.key,
                currency = params.currency,
                description = params.description,
                metadata = params.metadata.orEmpty(),
                payment_method_types = params.allowedPaymentMethodTypes.map { it.typeName },
                receipt_email = params.receiptEmail,
                statement_descriptor = params.statementDescriptor,
                customer = params.customer,
                transfer_data = params.transferDataDestination?.let { TransferData(it) },
                transfer_group = params.transferGroup,
                application_fee_amount = params.applicationFeeAmount,
                on_behalf_of = params.onBehalfOf,
                payment_method_options = pmOpts,
                statement_descriptor_suffix = params.statementDescriptorSuffix,
                setup_future_usage = params.setupFutureUsage
            )
        }
    }
}
