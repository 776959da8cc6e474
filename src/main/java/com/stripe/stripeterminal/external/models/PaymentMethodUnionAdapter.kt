package com.stripe.stripeterminal.external.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token.BEGIN_OBJECT
import com.squareup.moshi.JsonReader.Token.NULL
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class PaymentMethodUnionAdapter {
  /**
   * Deserializes a JSON object into a [PaymentMethodUnion]. A [PaymentMethodUnion] can either be an
   * ID or an object, so we need a custom adapter.
   *
   * @param jsonReader The JSON reader which should position at the beginning or the ID of the
   * [PaymentMethodUnion].
   * @param delegate The JSON adapter that can convert a [PaymentMethod] from the public API
   * response.
   * @return The deserialized [PaymentMethodUnion]
   */
  @FromJson
  fun fromJson(jsonReader: JsonReader, delegate: JsonAdapter<PaymentMethod>): PaymentMethodUnion? {
    // Copies the upcoming value to a string without advancing the main reader; the result is
    // discarded.
    jsonReader.peekJson().toString()
    return when (jsonReader.peek()) {
      BEGIN_OBJECT -> {
        // An object is parsed in full as a PaymentMethod; !! throws if the delegate returns null.
        PaymentMethodUnion.Expanded(delegate.fromJson(jsonReader)!!)
      }
      NULL -> {
        // readJsonValue consumes the null token and yields null, so the cast gives a null union.
        jsonReader.readJsonValue() as PaymentMethodUnion?
      }
      else -> {
        // Any other token is taken as an ID; nextString also accepts numbers but throws on arrays
        // or booleans.
        PaymentMethodUnion.Reference(jsonReader.nextString())
      }
    }
  }

  /**
   * Serializes a PaymentMethodUnion to a JSON object or a plain string.
   *
   * @param jsonWriter The JSON writer that writes the PaymentMethodUnion to JSON string.
   * @param union The PaymentMethodUnion object to write to JSON value or `null` or reference ID.
   * @param delegate The JSON adapter that can convert a [PaymentMethod] from the public API
   * response.
   */
  @ToJson
  fun toJson(
      jsonWriter: JsonWriter,
      union: PaymentMethodUnion?,
      delegate: JsonAdapter<PaymentMethod>
  ) {
    // Mirrors fromJson: objects for Expanded, bare strings for Reference, null for null, so values
    // round-trip.
    if (union is PaymentMethodUnion.Expanded) {
      delegate.toJson(jsonWriter, union.paymentMethod)
    } else if (union is PaymentMethodUnion.Reference) {
      jsonWriter.value(union.id)
    } else if (union == null) {
      jsonWriter.nullValue()
    }
  }
}
