/*
 * Maps setup intent parameters onto the REST request for creating a setup intent.
 */
package com.stripe.stripeterminal.internal.common.makers

import com.stripe.proto.api.rest.CreateSetupIntentRequest
import com.stripe.stripeterminal.external.models.SetupIntentParameters

internal class CreateSetupIntentRequestMaker {
    companion object {
        fun fromSetupIntentParameters(
            params: SetupIntentParameters
        ): CreateSetupIntentRequest {
            // Payment method types are fixed to card_present regardless of the parameters, and
            // null metadata is sent as an empty map.
            return CreateSetupIntentRequest(
                customer = params.customer,
                description = params.description,
                metadata = params.metadata.orEmpty(),
                payment_method_types = listOf("card_present"),
                usage = params.usage,
                on_behalf_of = params.onBehalfOf
            )
        }
    }
}
