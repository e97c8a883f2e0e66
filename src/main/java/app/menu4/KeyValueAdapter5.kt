/*
 * Maps a JSON object with a key and a value to MetadatumEntry and back. Both strings are required
 * on read and are written in key-then-value order.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

object KeyValueAdapter5 : Adapter<MetadatumEntry> {
    private val fieldNames = listOf("key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetadatumEntry {
        var key: String? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key or value is reported through ActionButton.missingField, and otherwise the
        // !! below throws, so a MetadatumEntry never carries null strings.
        if (key == null) ActionButton.missingField(reader, "key")
        if (value == null) ActionButton.missingField(reader, "value")
        return MetadatumEntry(key!!, value!!)
    }

    /**
     * Output carries no object delimiters of its own, only the two pairs.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetadatumEntry) {
        writer.name("key")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
