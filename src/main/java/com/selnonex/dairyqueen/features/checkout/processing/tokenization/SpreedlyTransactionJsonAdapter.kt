/*
 * Converts SpreedlyTransaction to and from JSON objects keyed "succeeded" and "payment_method".
 * Each value is passed to an adapter taken from the Moshi instance at construction. Reading stores
 * matched values in locals, skips unknown names, and builds the object only after the whole JSON
 * object is consumed. Writing emits both keys in a fixed order.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Options
import com.squareup.moshi.internal.Util

/**
 * A JsonAdapter for [SpreedlyTransaction].
 *
 * @see SpreedlyTransaction
 */
class SpreedlyTransactionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpreedlyTransaction>() {
  /**
   * selectName returns an index into this list, so 0 means succeeded and 1 means payment_method.
   */
  private val options: Options = Options.of("succeeded", "payment_method")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java, emptySet(), "succeeded")

  private val paymentMethodAdapter: JsonAdapter<SpreedlyPaymentMethodDetails?> =
      moshi.adapter(SpreedlyPaymentMethodDetails::class.java, emptySet(), "paymentMethod")

  public override fun fromJson(reader: JsonReader): SpreedlyTransaction? {
    var succeeded: Boolean? = null
    var paymentMethod: SpreedlyPaymentMethodDetails? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for succeeded fails here at once; an absent key fails only after the
        // object ends.
        0 -> succeeded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("succeeded",
            "succeeded", reader)
        // A null payment_method stays null, and a repeated key overwrites the earlier value.
        1 -> paymentMethod = paymentMethodAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpreedlyTransaction(
        succeeded = succeeded ?: throw Util.missingProperty("succeeded", "succeeded", reader),
        paymentMethod = paymentMethod)
  }

  public override fun toJson(writer: JsonWriter, value_: SpreedlyTransaction?): Unit {
    // Null transactions are rejected here; callers needing null output must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("succeeded")
    booleanAdapter.toJson(writer, value_.succeeded)
    writer.name("payment_method")
    paymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SpreedlyTransaction").append(')') }
}
