/*
 * Converts an Option to and from a JSON object of nine names. fromJson sends each name, by its
 * position in FIELD_NAMES, to a scalar adapter or to a list adapter built on KeyValueAdapter6 or
 * ImageAdapter. It then builds the Option and passes absent required fields to
 * ActionButton.missingField. toJson emits the nine names in list order. cost and isDefault go to
 * shared helpers that also write the next field's name, so the writer's name/value pairing depends
 * on that exact call order.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import app.graphql.writeBooleanField
import app.graphql.writeFloatField
import app.json.writeName

object MenuOptionAdapter : Adapter<Option> {
    /**
     * Positions here are the when indices in fromJson: id is 0 and images is 8. Inserting a name
     * shifts every later branch.
     */
    val FIELD_NAMES = listOf<String>(
        "id",
        "name",
        "cost",
        "isDefault",
        "chainOptionId",
        "caloriesSeparator",
        "baseCalories",
        "metadata",
        "images"
    )

    /**
     * The loop ends at the first selectName result with no branch; a name repeated in the object
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Option {
        var id: String? = null
        var name: String? = null
        var cost: Float? = null
        var isDefault: Boolean? = null
        var chainOptionId: String? = null
        var caloriesSeparator: String? = null
        var baseCalories: String? = null
        var metadata: List<Metadatum3?>? = null
        var images: List<ImageRef?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // cost is a Float. Like id, isDefault and chainOptionId, it is read with a
                // non-nullable adapter and is required when the Option is built.
                2 -> cost = Adapters.FloatAdapter.fromJson(reader, customScalarAdapters) as Float?
                3 -> isDefault = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                4 -> chainOptionId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                5 -> caloriesSeparator = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> baseCalories = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Both lists allow a null list and null entries; an absent name leaves the field
                // null, which Option accepts.
                7 -> metadata =
                    Adapters.nullable(Adapters.list<Metadatum3?>(Adapters.nullable(Adapters.obj<Metadatum3>(KeyValueAdapter6)))).fromJson(
                        reader,
                        customScalarAdapters
                    )

                8 -> images =
                    Adapters.nullable(Adapters.list<ImageRef?>(Adapters.nullable(Adapters.obj<ImageRef>(ImageAdapter)))).fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }
        }

        // Only id, cost, isDefault and chainOptionId are required. name, caloriesSeparator,
        // baseCalories, metadata and images pass through as read, or as null if absent.
        return Option(
            id = id ?: ActionButton.missingField(reader, "id"),
            name = name,
            cost = cost ?: ActionButton.missingField(reader, "cost"),
            isDefault = isDefault ?: ActionButton.missingField(reader, "isDefault"),
            chainOptionId = chainOptionId ?: ActionButton.missingField(reader, "chainOptionId"),
            caloriesSeparator = caloriesSeparator,
            baseCalories = baseCalories,
            metadata = metadata,
            images = images
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Option) {
        writer.writeName("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.writeName("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        // The name cost is written here, and writeFloatField then writes its value.
        writer.writeName("cost")
        // Each helper writes the value, then the name of the following field
        writeFloatField(
            value.cost,
            Adapters.FloatAdapter,
            writer,
            customScalarAdapters,
            "isDefault"
        )
        writeBooleanField(
            value.isDefault,
            Adapters.BooleanAdapter,
            writer,
            customScalarAdapters,
            "chainOptionId"
        )
        // The name chainOptionId was already written by writeBooleanField, so only its value goes
        // here; adding writeName would emit the name twice.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.chainOptionId)
        writer.writeName("caloriesSeparator")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.caloriesSeparator)
        writer.writeName("baseCalories")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.baseCalories)
        writer.writeName("metadata")
        Adapters.nullable(Adapters.list<Metadatum3?>(Adapters.nullable(Adapters.obj<Metadatum3>(KeyValueAdapter6)))).toJson(
            writer,
            customScalarAdapters,
            value.metadata
        )
        writer.writeName("images")
        Adapters.nullable(Adapters.list<ImageRef?>(Adapters.nullable(Adapters.obj<ImageRef>(ImageAdapter)))).toJson(
            writer,
            customScalarAdapters,
            value.images
        )
    }

}
