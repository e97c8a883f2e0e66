/*
 * Serializes a singleton object as an empty structure: encoding writes only the structure's begin
 * and end, and decoding reads an empty structure and returns the instance given at construction,
 * never a new one.
 */
package s40

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer of an object declaration (kotlinx.serialization's ObjectSerializer): an empty
 * structure that always decodes to the one instance.
 */
@OptIn(InternalSerializationApi::class)
class a_2<T : Any>(
    serialName: String,
    private val objectInstance: T,
    classAnnotations: Array<Annotation>,
) : KSerializer<T> {
    /**
     * An OBJECT descriptor with no elements, carrying the class annotations; serialName is the
     * type name that formats see.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor(serialName, StructureKind.OBJECT) {
            annotations = classAnnotations.asList()
        }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val composite = decoder.beginStructure(descriptor)
        // A decoder that reads sequentially has no element indices to report; otherwise the first
        // index must be DECODE_DONE, so input that holds any field, say index 0, fails with
        // "Unexpected index 0".
        if (!composite.decodeSequentially()) {
            val index = composite.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw SerializationException("Unexpected index $index")
            }
        }
        composite.endStructure(descriptor)
        return objectInstance
    }
}
