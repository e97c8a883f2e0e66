/*
 * Converts a price or fee entry between JSON and Fee2, reading description, amount and an optional
 * display override and writing them back in that same order.
 */
package app.menu4

import app.graphql.writeFloatField
import app.ui.deals.ActionButton
import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

object DisplayPriceAdapter : Adapter<Fee2> {
    private val fieldNames = listOf("description", "amount", "displayTextOverride")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Fee2 {
        var name: String? = null
        var amount: Float? = null
        var displayTextOverride: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // The JSON description key lands in the local called name, which becomes the first
                // constructor argument of Fee2.
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> amount = Adapters.FloatAdapter.fromJson(reader, customScalarAdapters)
                2 -> displayTextOverride = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Description and amount are required, while displayTextOverride may be absent or null.
        if (name == null) ActionButton.missingField(reader, "description")
        if (amount == null) ActionButton.missingField(reader, "amount")

        return Fee2(name!!, amount!!, displayTextOverride)
    }

    /**
     * Writes only the three name and value pairs, and no object start or end is written here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Fee2) {
        writer.name("description")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("amount")
        // Writes the amount, then the name of the following field
        writeFloatField(value.amount, Adapters.FloatAdapter, writer, customScalarAdapters, "displayTextOverride")
        // The name for this value was already emitted by writeFloatField, so only the value is
        // written here.
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayTextOverride)
    }
}
