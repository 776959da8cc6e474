package com.stripe.stripeterminal.external.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token.BEGIN_OBJECT
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.stripe.stripeterminal.external.serialization.InnerError

/**
 * Handwritten Moshi JsonAdapter for [ApiError]
 */
class ApiErrorJsonAdapter {
  /**
   * Deserializes a JSON object into an [ApiError]. If the reader is not positioned at an object,
   * the raw JSON value is read and cast to [ApiError].
   *
   * @param jsonReader The JSON reader which should position at the beginning of the [ApiError].
   * @param delegate The JSON adapter that can convert an [InnerError] from the public API response.
   * @return The deserialized [ApiError], or the raw JSON value cast to [ApiError] if reader does
   * not peek [JsonReader.Token.BEGIN_OBJECT]
   */
  @FromJson
  fun fromJson(
      jsonReader: JsonReader,
      delegate: JsonAdapter<InnerError>
  ): ApiError? {
    if (jsonReader.peek() == BEGIN_OBJECT) {
      // The !! throws if the delegate yields null for an object, so an object value never produces
      // an ApiError with no inner error.
      return ApiError(delegate.fromJson(jsonReader)!!)
    }
    // Any non-object token lands here; a JSON null reads as null and casts cleanly, while a string
    // or number read this way fails the cast.
    return jsonReader.readJsonValue() as ApiError?
  }

  /**
   * Serializes an [ApiError] to a JSON object.
   *
   * @param jsonWriter The JSON writer that writes the [ApiError] to JSON string.
   * @param error The [ApiError] object to write to JSON object or `null`.
   * @param delegate The JSON adapter that can convert an [InnerError] from the public API response.
   */
  @ToJson fun toJson(jsonWriter: JsonWriter, error: ApiError?, delegate: JsonAdapter<InnerError>) {
    // A present error is written as its inner error alone, so no wrapper object appears in the
    // output and reading it back rebuilds the ApiError.
    error?.let {
      delegate.toJson(jsonWriter, error.error)
    } ?: run {
      jsonWriter.nullValue()
    }
  }
}
