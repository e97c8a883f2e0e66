/*
 * Converts SelectRestaurantRoute values to and from any kotlinx.serialization format as a
 * two-element structure, with selectionMode at index 0 and searchType at index 1. The descriptor
 * built in init names both elements and marks only searchType as optional. deserialize reads
 * elements in whatever order the decoder reports them and records each one it sees in a bit mask
 * before building the route. serialize always writes selectionMode, but writes searchType only
 * when it is non-null or the format asks for defaults. Both directions take element serializers
 * from the shared lazy array, so each is built once and then reused.
 */
package app.navigation

import app.serialization.internal.GeneratedSerializerDefaults
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SelectRestaurantRouteSerializer : GeneratedSerializer<SelectRestaurantRoute> {
    override val descriptor: SerialDescriptor

    init {
        // Formats that record type names write this serial name. The count 2 must match the number
        // of addElement calls below.
        val routeDescriptor = PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.features.findalocation.SelectRestaurantRoute", this, 2)
        // The second argument is isOptional: false makes selectionMode required, while true lets
        // input leave out searchType.
        routeDescriptor.addElement("selectionMode", false)
        routeDescriptor.addElement("searchType", true)
        descriptor = routeDescriptor
    }

    // Element serializers by index, made on first use; both take null, as both route fields do.
    private val lazySerializers = arrayOf(
        lazy { FulfillmentType.serializer().nullable },
        lazy { FindLocationMapSearchType.serializer().nullable },
    )

    /**
     * Format plugins can read these serializers; their order must follow the element indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        lazySerializers[0].value,
        lazySerializers[1].value
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SelectRestaurantRoute {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = lazySerializers
        var selectionMode: FulfillmentType? = null
        var searchType: FindLocationMapSearchType? = null
        // Bit mask of the elements present in the input
        var seenMask = 0
        run {
            var reading = true
            while (reading) {
                // Indexes can arrive in any order. The current value is passed back as the
                // previous value, so a repeated element overwrites or merges with the earlier one.
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        selectionMode = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<FulfillmentType?>, selectionMode)
                        seenMask = seenMask or 0b1
                    }
                    1 -> {
                        searchType = composite.decodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<FindLocationMapSearchType?>, searchType)
                        seenMask = seenMask or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the required-field check, so the decoder finishes its own
        // end-of-structure handling first.
        composite.endStructure(descriptor)
        // seenMask tells which fields were present. For example, input with only selectionMode
        // gives 0b01, and input with both gives 0b11. selectionMode has no default, so input
        // without it is a missing field; an absent searchType keeps its default, null.
        if ((seenMask and 0b1) != 0b1) GeneratedSerializerDefaults.throwMissingField(seenMask, 0b1, descriptor)
        return SelectRestaurantRoute(selectionMode, searchType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SelectRestaurantRoute) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val selectionModeSerializer = lazySerializers[0].value as KSerializer<FulfillmentType?>
        val selectionMode = value.selectionMode
        val searchType = value.searchType
        composite.encodeSerializableElement(descriptor, 0, selectionModeSerializer, selectionMode)
        // searchType defaults to null, so a null value is skipped unless the format encodes
        // defaults. For example, a null searchType with defaults off writes only index 0, and
        // decoding restores it to null.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || searchType != null) composite.encodeSerializableElement(descriptor, 1, lazySerializers[1].value as KSerializer<FindLocationMapSearchType?>, searchType)
        composite.endStructure(descriptor)
    }

    /**
     * SelectRestaurantRoute has no type parameters, so there are no serializers to supply here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
