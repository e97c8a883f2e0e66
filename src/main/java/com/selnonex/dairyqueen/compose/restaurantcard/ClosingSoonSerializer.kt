/*
 * Encodes and decodes a ClosingSoon status as a structure with one required string element,
 * closeTime, at index 0. serialize writes that element. deserialize reads until the decoder
 * reports DECODE_DONE, sets bit 0x1 when closeTime appears, and hands the value and that mask to
 * the model's constructor.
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

object ClosingSoonSerializer :
    GeneratedSerializer<RestaurantDisplayModel.OpenStatus.ClosingSoon> {
    /**
     * The count of 1 must match the single addElement call, which gives closeTime index 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.ClosingSoon", this, 1).apply {
            addElement("closeTime", isOptional = false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): RestaurantDisplayModel.OpenStatus.ClosingSoon {
        // one bit per field that was read
        var seenFields = 0
        var closeTime: kotlin.String? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            // Index 0 is the only accepted element, and any other index except DECODE_DONE throws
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
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // seenFields is 0x1 if closeTime was decoded. If the structure ended first, seenFields is
        // 0 and closeTime is passed as null.
        return com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.ClosingSoon(seenFields,
            closeTime)
    }

    override fun serialize(encoder: Encoder,
                           obj: com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.ClosingSoon) {
        // The single element is written between beginStructure and endStructure, which must stay
        // paired.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, obj.closeTime)
        composite.endStructure(descriptor)
    }
}
