/*
 * Reads and writes UserResponse.UserAddress as a JSON object with one key, "phoneNumber", whose
 * value fills the postalCode property; since that property accepts null, neither a missing key nor
 * a JSON null raises an error, and other keys are skipped.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserResponse_UserAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserResponse.UserAddress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  /**
   * Nullable String adapter, so a JSON null comes back as null instead of failing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  public override fun toString(): String = "GeneratedJsonAdapter(UserResponse.UserAddress)"

  public override fun toJson(writer: JsonWriter, value: UserResponse.UserAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    // postalCode goes out under "phoneNumber", matching what fromJson reads.
    stringAdapter.toJson(writer, value.postalCode)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): UserResponse.UserAddress {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "phoneNumber" key replaces the earlier value.
        0 -> phoneNumber = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} still produces an address, with postalCode null.
    return UserResponse.UserAddress(
        postalCode = phoneNumber
    )
  }
}
