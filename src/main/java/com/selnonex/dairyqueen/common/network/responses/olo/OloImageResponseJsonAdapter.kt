/*
 * Reads and writes OloImageResponse JSON objects for Moshi. fromJson matches each key against
 * options, fills local variables, and records in mask1 whether the optional fileName key appeared.
 * When fileName appeared, the class constructor is called directly. When it did not, a cached
 * reflective constructor that takes the mask is used, so the Kotlin default for fileName applies.
 * toJson writes both keys in a fixed order through the same two delegate adapters.
 */
package com.selnonex.dairyqueen.common.network.responses.olo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OloImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OloImageResponse>() {
  /**
   * selectName returns the index of a matched key in this list, so this order must match the when
   * branches below (0 is groupName, 1 is fileName).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupName", "fileName")

  private val groupNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupName")

  /**
   * This is the same String lookup as groupNameAdapter, but it is typed nullable, so a JSON null
   * for fileName is stored without error.
   */
  private val fileNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fileName")

  @Volatile
  private var constructorRef: Constructor<OloImageResponse>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OloImageResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OloImageResponse {
    var groupName: String? = null
    var fileName: String? = null
    // -1 sets every bit. Bit 1 (value 2) stands for the fileName parameter and stays set while
    // that key is absent.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // groupName
          groupName = groupNameAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("groupName", "groupName", reader)
        }
        1 -> {
          // fileName
          fileName = fileNameAdapter.fromJson(reader)
          // Clears bit 1, so -1 becomes 0xfffffffd (-3). This marks fileName as supplied even when
          // its value was null.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when fileName was seen. For example,
    // {"groupName":"a","fileName":null} takes this path and yields fileName = null without
    // reflection.
    if (mask1 == 0xfffffffd.toInt()) {
      return OloImageResponse(
          groupName = groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
          fileName = fileName
      )
    }
    // Reached only when fileName was absent, so mask1 is still -1 and the default value must come
    // from the class.
    @Suppress("UNCHECKED_CAST") var localConstructor: Constructor<OloImageResponse>? =
        constructorRef
    if (localConstructor == null) {
      // Looks up the constructor whose extra Int and marker parameters carry the defaults mask.
      // This parameter list must follow the class's constructor parameters in order.
      localConstructor = OloImageResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Because bit 1 is set in mask1, the constructor ignores the fileName passed here (null) and
    // uses the declared default.
    return localConstructor.newInstance(
        groupName ?: throw Util.missingProperty("groupName", "groupName", reader),
        fileName,
        mask1,
        null
    )
  }

  /**
   * Rejects a null value instead of writing JSON null; callers that need null support wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: OloImageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupName")
    groupNameAdapter.toJson(writer, value.groupName)
    writer.name("fileName")
    fileNameAdapter.toJson(writer, value.fileName)
    writer.endObject()
  }
}
