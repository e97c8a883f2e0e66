/*
 * Converts a JSON object with two required string fields, key and value, to and from
 * MetadatumPair. Reading takes the fields in any order by matching names against RESPONSE_NAMES.
 * It stops at the first result that is neither 0 nor 1, then rejects a missing field. Writing
 * always emits key before value.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

public object KeyValueAdapter4 : a_2<MetadatumPair> {
  public override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      MetadatumPair {
    var _key: String? = null
    var _value: String? = null
    // If a name repeats, the later value overwrites the earlier one, since each branch simply
    // assigns.
    loop@ while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> _key = c_2.a.b(reader, customScalarAdapters)
        1 -> _value = c_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    val key = _key
    // key is checked before value, so when both are missing only key is passed to x7_2.b before
    // the exception is thrown.
    if (key == null) {
      x7_2.b(reader, "key")
      throw NullPointerException()
    }
    val value = _value
    if (value == null) {
      x7_2.b(reader, "value")
      throw NullPointerException()
    }
    return MetadatumPair(
      key = key,
      value = value
    )
  }

  public override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: MetadatumPair
  ) {
    writer.O0("key")
    c_2.a.a(writer, customScalarAdapters, value.key)
    writer.O0("value")
    c_2.a.a(writer, customScalarAdapters, value.value)
  }

  private val RESPONSE_NAMES: List<String> = listOf("key", "value")
}
