/*
 * Encodes and decodes DispatchDetailsRoute as a structure with one optional Boolean element,
 * isScheduled, at index 0. serialize skips the element when it is false, unless the format
 * requests defaults. deserialize reads elements in whatever order the decoder yields them until
 * DECODE_DONE.
 */
package app.cart4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object DispatchDetailsRouteSerializer : GeneratedSerializer<DispatchDetailsRoute> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selnonex.dairyqueen.features.dispatch.details.DispatchDetailsRoute") {
            element("isScheduled", Boolean.serializer().descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: DispatchDetailsRoute) {
        val isScheduled = value.isScheduled
        val composite = encoder.beginStructure(descriptor)
        // The default value (false) is only written when the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || isScheduled) {
            composite.encodeBooleanElement(descriptor, 0, isScheduled)
        }
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer())
    }

    /**
     * The route has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): DispatchDetailsRoute {
        val composite = decoder.beginStructure(descriptor)
        // Starts at false, so input lacking the element, such as {} in JSON, yields
        // DispatchDetailsRoute(false).
        var isScheduled = false
        var decoding = true
        while (decoding) {
            // Only index 0 exists in the descriptor; any other index reaches the else branch and
            // throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> isScheduled = composite.decodeBooleanElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return DispatchDetailsRoute(isScheduled)
    }
}
