/*
 * kotlinx.serialization serializer for PointsEarnedRoute, a structure with one required Int
 * element named points. Encoding writes that element at index 0. Decoding loops over element
 * indices until DECODE_DONE, records in a bit mask which elements arrived, and passes the mask
 * with the value to the route's constructor.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import w40.c1_2

object PointsEarnedRouteSerializer : GeneratedSerializer<PointsEarnedRoute> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.selnonex.dairyqueen.features.scanreceipt.pointsearned.PointsEarnedRoute",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        // false marks points as not optional, so it has no default.
        addElement("points", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        c1_2.b

    override fun deserialize(decoder: Decoder): PointsEarnedRoute {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        var bitMask0 = 0
        var decodeDone = false
        // Stays 0 if the input lacks points; in that case the mask bit stays unset too.
        var points: Int = 0
        while (!decodeDone) {
            // The format may return indices in any order; any index other than 0 or DECODE_DONE
            // throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    points = composite.decodeIntElement(serialDesc, index = 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has reported DECODE_DONE.
        composite.endStructure(serialDesc)
        // The mask lets the route check that "points" was present.
        return PointsEarnedRoute(bitMask0, points)
    }

    override fun serialize(
        encoder: Encoder,
        value: PointsEarnedRoute,
    ) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        // Only points is written, which matches the single element declared in the descriptor.
        composite.encodeIntElement(serialDesc, index = 0, value = value.points)
        composite.endStructure(serialDesc)
    }
}
