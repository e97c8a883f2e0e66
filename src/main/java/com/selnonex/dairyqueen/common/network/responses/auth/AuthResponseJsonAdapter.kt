/*
 * Converts JSON objects to and from AuthResponse by matching the four field names through a
 * prebuilt options table. While reading, a bitmask records which names appeared. When all four
 * were seen, the normal constructor is called. Otherwise the defaults-aware constructor is looked
 * up by reflection once, cached, and handed the mask. Writing emits all four names in a fixed
 * order.
 */
package com.selnonex.dairyqueen.common.network.responses.auth

import c00.JsonAdapter
import com.squareup.moshi.JsonReader
import c00.JsonWriter
import c00.Moshi
import d00.Util
import java.lang.reflect.Constructor

/** GeneratedJsonAdapter for [AuthResponse] */
@Suppress("unused", "DEPRECATION", "REDUNDANT_LABEL_WARNING", "UNCHECKED_CAST")
public class AuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponse>() {
  /**
   * The index order here is what selectName returns, so it must match the 0 to 3 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "type",
      "title",
      "status",
      "traceId",
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.javaObjectType,
      emptySet(),
      "type",
  )

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "status",
  )

  /**
   * Cached reflective constructor, volatile so a value stored by one thread is visible to others;
   * a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AuthResponse>? = null

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("AuthResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AuthResponse {
    // All bits start set, and each field that is read clears its bit, from bit 0 for type up to
    // bit 3 for traceId. A repeated name clears the same bit again, and its last value wins.
    var bitMask = -1
    var typeValue: String? = null
    var titleValue: String? = null
    var statusValue: Int? = null
    var traceIdValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          typeValue = stringAdapter.fromJson(reader)
          bitMask = bitMask and 1.inv()
        }
        1 -> {
          titleValue = stringAdapter.fromJson(reader)
          bitMask = bitMask and 2.inv()
        }
        2 -> {
          statusValue = integerAdapter.fromJson(reader)
          bitMask = bitMask and 4.inv()
        }
        3 -> {
          traceIdValue = stringAdapter.fromJson(reader)
          bitMask = bitMask and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this only when the low four bits are all cleared, meaning every field
    // arrived. For example, with only type and status present the mask is 0xfffffffa, so this
    // branch is skipped.
    if (bitMask == 0xfffffff0.toInt()) {
      return AuthResponse(
          type = typeValue,
          title = titleValue,
          status = statusValue,
          traceId = traceIdValue
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AuthResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          typeValue,
          titleValue,
          statusValue,
          traceIdValue,
          bitMask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("status")
    integerAdapter.toJson(writer, value_.status)
    writer.name("traceId")
    stringAdapter.toJson(writer, value_.traceId)
    writer.endObject()
  }
}
