/*
 * Reads and writes a preference object with six optional fields, mapping it to UserPreference.
 * Unlike the other adapters in this package, fromJson has no required-field checks. A JSON object
 * with none of these keys still produces an instance with every field null.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

object OfferAdapter : Adapter<UserPreference> {
    private val fieldNames = listOf("title", "preferenceId", "description", "legalCopy", "subscriptionType", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPreference {
        var title: String? = null
        var preferenceId: String? = null
        var description: String? = null
        var legalCopy: String? = null
        var subscriptionType: String? = null
        var status: Boolean? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // All six fields use nullable adapters, so an explicit null and an absent key give
                // the same result.
                0 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> preferenceId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> legalCopy = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> subscriptionType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> status = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserPreference(title, preferenceId, description, legalCopy, subscriptionType, status)
    }

    /**
     * Writes a name for every field, including those whose value is null, so keys omitted on read
     * appear on write. The fields follow the same order as fieldNames.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPreference) {
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("preferenceId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.preferenceId)
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("legalCopy")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalCopy)
        writer.name("subscriptionType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionType)
        writer.name("status")
        // The status is a nullable Boolean, which gives it three states: true, false or null.
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
}
