/*
 * Converts a Modifier4 to and from JSON, where __typename and the option group fragment's fields
 * share one object. On read, a first pass collects only __typename, then the reader goes back and
 * ChoiceGroupAdapter.parseChoiceGroup builds the fragment from that same object. On write,
 * __typename comes first, followed by every fragment field in a fixed order ending with metadata
 * and options, so the output stays one flat object.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.graphql.writeBooleanField
import app.ui.deals.missingField
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

object ProductOptionGroupWrapperAdapter : Adapter<Modifier4> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Modifier4 {
		var typename: String? = null

		// RESPONSE_NAMES lists only __typename, so any result other than 0 ends this first pass.
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// The fragment fields live in the same object, so read it again from the start
		reader.rewind()
		val productOptionGroupLevel3Fragment = ChoiceGroupAdapter.parseChoiceGroup(reader, customScalarAdapters)

		// typename is checked only after the fragment is parsed, so missingField receives the
		// reader after the second pass.
		return Modifier4(
			typename = typename ?: missingField(reader, "__typename"),
			productOptionGroupLevel3Fragment = productOptionGroupLevel3Fragment
		)
	}

	/**
	 * Emits only names and values; this method does not open or close the object itself.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Modifier4) {
			writer.name("__typename")
			Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

			// Copies each fragment field into a local; the writes below run id, description,
			// chainModifierId, the six limits, then the flags and lists.
			val chainModifierId = value.productOptionGroupLevel3Fragment.chainModifierId
			val description = value.productOptionGroupLevel3Fragment.description
			val id = value.productOptionGroupLevel3Fragment.id
			val maxAggregateQuantity = value.productOptionGroupLevel3Fragment.maxAggregateQuantity
			val maxChoiceQuantity = value.productOptionGroupLevel3Fragment.maxChoiceQuantity
			val maxSelects = value.productOptionGroupLevel3Fragment.maxSelects
			val metadata = value.productOptionGroupLevel3Fragment.metadata
			val minAggregateQuantity = value.productOptionGroupLevel3Fragment.minAggregateQuantity
			val minChoiceQuantity = value.productOptionGroupLevel3Fragment.minChoiceQuantity
			val minSelects = value.productOptionGroupLevel3Fragment.minSelects
			val supportsChoiceQuantities = value.productOptionGroupLevel3Fragment.supportsChoiceQuantities
			val choiceQuantityIncrement = value.productOptionGroupLevel3Fragment.choiceQuantityIncrement
			val options = value.productOptionGroupLevel3Fragment.options
			val mandatory = value.productOptionGroupLevel3Fragment.mandatory

			writer.name("id")
			Adapters.StringAdapter.toJson(writer, customScalarAdapters, id)
			writer.name("description")
			Adapters.StringAdapter.toJson(writer, customScalarAdapters, description)
			writer.name("chainModifierId")
			Adapters.StringAdapter.toJson(writer, customScalarAdapters, chainModifierId)
			writer.name("minSelects")
			Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, minSelects)
			writer.name("maxSelects")
			Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, maxSelects)
			writer.name("minChoiceQuantity")
			Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, minChoiceQuantity)
			writer.name("maxChoiceQuantity")
			Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, maxChoiceQuantity)
			writer.name("minAggregateQuantity")
			Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, minAggregateQuantity)
			writer.name("maxAggregateQuantity")
			Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, maxAggregateQuantity)
			writer.name("supportsChoiceQuantities")
			// This call is given the name choiceQuantityIncrement, and the next line writes that
			// value with no writer.name call of its own, so the two lines must stay together.
			writeBooleanField(supportsChoiceQuantities, Adapters.BooleanAdapter, writer, customScalarAdapters, "choiceQuantityIncrement")
			Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, choiceQuantityIncrement)
			writer.name("mandatory")
			// Same pattern: this call carries the metadata name, which the following list write
			// fills in.
			writeBooleanField(mandatory, Adapters.BooleanAdapter, writer, customScalarAdapters, "metadata")
			// A null list and null entries are both accepted here, the same shape used for options
			// below.
			Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(KeyValueAdapter3, false)))).toJson(writer, customScalarAdapters, metadata)
			writer.name("options")
			Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypedOptionAdapter, true)))).toJson(writer, customScalarAdapters, options)
	}

	val RESPONSE_NAMES = listOf("__typename")
}
