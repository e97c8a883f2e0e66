/*
 * Maps a FridaySpecial to and from a JSON object holding a single required description string.
 */
package app.menu4

import app.adapter.Adapter
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.collections.CollectionUtils
import app.errors.Assertions
import app.json.JsonReader
import app.json.JsonWriter

internal object DescriptionAdapter : Adapter<FridaySpecial> {
	/**
	 * fromJson handles only index 0 of this one-element list.
	 */
	@JvmField
	val RESPONSE_NAMES = CollectionUtils.singletonList("description")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FridaySpecial) {
		writer.name("description")
		Adapters.StringAdapter.write(writer, customScalarAdapters, value.description)
	}

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FridaySpecial {
		var description: String? = null

		// The first non-matching selectName result ends the loop, and a description that never
		// appeared goes to Assertions.missingField.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> description = Adapters.StringAdapter.read(reader, customScalarAdapters)
				else -> break
			}
		}

		return FridaySpecial(
				description = description ?: Assertions.missingField(reader, "description")
		)
	}
}
