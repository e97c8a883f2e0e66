/*
 * Converts a SaturdaySpecial to and from a JSON object with one required string, description.
 * fromJson reads until selectName returns anything but 0, and toJson writes that single name.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import app.json.writeName

object MondaySpecialAdapter : Adapter<SaturdaySpecial> {
    val FIELD_NAMES = listOf<String>("description")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SaturdaySpecial {
        var description: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // If description never appeared in the loop, its name is passed to
        // ActionButton.missingField.
        return SaturdaySpecial(
            description = description ?: ActionButton.missingField(reader, "description")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaturdaySpecial
    ) {
        writer.writeName("description")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
