/*
 * Converts a JSON object with required string key and value fields to MetadatumPair2 and writes it
 * back as the same two pairs.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

object StringPairAdapter : Adapter<MetadatumPair2> {
    private val fieldNames = listOf("key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetadatumPair2 {
        var key: String? = null
        var value: String? = null

        // Any selectName result other than 0 or 1 ends the read loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both strings are mandatory: a null left after the loop goes to
        // ActionButton.missingField, and the !! below ensures the pair never holds null.
        if (key == null) ActionButton.missingField(reader, "key")
        if (value == null) ActionButton.missingField(reader, "value")
        return MetadatumPair2(key!!, value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetadatumPair2) {
        writer.name("key")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
