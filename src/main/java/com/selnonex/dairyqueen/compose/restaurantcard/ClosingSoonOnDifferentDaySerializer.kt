/*
 * Encodes and decodes a ClosingSoonOnDifferentDay status as a structure of two required string
 * elements, closeTime at index 0 and closeDay at index 1. serialize always emits both elements in
 * index order. deserialize loops over whatever indexes the decoder returns, in any order, and
 * marks each one in a bit mask. It then passes the mask and both possibly null values to the
 * model's constructor.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ClosingSoonOnDifferentDaySerializer :
    GeneratedSerializer<RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay> {
    /**
     * The declared count of 2 has to match the two addElement calls, and their order defines the
     * indexes used in the when branches below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay", this, 2).apply {
            addElement("closeTime", isOptional = false)
            addElement("closeDay", isOptional = false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay {
        // one bit per field that was read
        var seenFields = 0
        var closeTime: kotlin.String? = null
        var closeDay: kotlin.String? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            // The loop ends only on DECODE_DONE, and any index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }
                0 -> {
                    closeTime = composite.decodeStringElement(descriptor,
                        0)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    closeDay = composite.decodeStringElement(descriptor,
                        1)
                    seenFields = seenFields or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // With both fields read, seenFields is 0x1 or 0x2, which gives 0x3. If only closeDay
        // arrived it is 0x2 and closeTime is passed as null. A repeated field keeps its last
        // value.
        return com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay(seenFields,
            closeTime,
            closeDay)
    }

    override fun serialize(encoder: Encoder,
                           obj: com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay) {
        // closeTime is written before closeDay, matching the descriptor indexes, inside one
        // beginStructure and endStructure pair.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, obj.closeTime)
        composite.encodeStringElement(descriptor, 1, obj.closeDay)
        composite.endStructure(descriptor)
    }
}
