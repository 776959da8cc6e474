/*
 * Serializable holder for a payment method's display data and its changeable isSelected flag.
 */
package com.evdedor.Models

import java.io.Serializable

data class PaymentMethodImagesModel(
    var name: String,
    var payment_id: Int,
    var image_path: String,
    var payment_type: Int,
    var show_in_lib: Int,
    var isSelected: Boolean
) : Serializable
