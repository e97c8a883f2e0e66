/*
 * Converts an Item to and from a JSON object holding three required strings: id, name and cost.
 * fromJson collects each name by its position in FIELD_NAMES, stops at the first result it has no
 * branch for, and then builds the Item. toJson writes the same three names in the same order.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import app.json.writeName

object CostedItemAdapter:
    Adapter<Item> {
    /**
     * The when branches in fromJson use positions in this list, so reordering it means renumbering
     * them.
     */
    val FIELD_NAMES = listOf("id", "name", "cost")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
        var id: String? = null
        var name: String? = null
        var cost: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> cost = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // Any of the three names not seen in the loop is passed to ActionButton.missingField with
        // its JSON name; a name repeated in the object keeps its last value.
        return Item(
            id = id ?: ActionButton.missingField(reader, "id"),
            name = name ?: ActionButton.missingField(reader, "name"),
            cost = cost ?: ActionButton.missingField(reader, "cost")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        writer.writeName("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.writeName("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.writeName("cost")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cost)
    }
}
