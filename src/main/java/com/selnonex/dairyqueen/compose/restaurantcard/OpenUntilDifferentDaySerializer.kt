/*
 * A kotlinx.serialization serializer for OpenUntilDifferentDay with two required string elements:
 * closeTime at index 0 and closeDay at index 1. serialize always writes both in index order.
 * deserialize accepts elements in whatever order the decoder yields them and records which ones
 * arrived in a bit mask.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OpenUntilDifferentDaySerializer : GeneratedSerializer<RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay", this, 2).apply {
            // These element names and indices must match the indices used in serialize and
            // deserialize; false marks each element as not optional.
            addElement("closeTime", false)
            addElement("closeDay", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay {
        var complete = false
        var closeDay: String? = null
        var closeTime: String? = null
        val beginStructure = decoder.beginStructure(descriptor)
        // Bit 1 records closeTime and bit 2 records closeDay. If only closeDay arrives, the mask
        // is 2 and closeTime stays null.
        var bitMask0 = 0
        while (!complete) {
            // DECODE_DONE ends the loop, and any index other than 0 or 1 raises
            // UnknownFieldException.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    complete = true
                }
                0 -> {
                    closeTime = beginStructure.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    closeDay = beginStructure.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw (UnknownFieldException(index))
            }
        }
        // endStructure must follow the loop before returning so the decoder closes the object.
        beginStructure.endStructure(descriptor)
        // The mask and both possibly null values go to the constructor, with closeTime before
        // closeDay.
        return RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay(bitMask0, closeTime, closeDay)
    }

    override fun serialize(encoder: Encoder, value: RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.closeTime)
        beginStructure.encodeStringElement(descriptor, 1, value.closeDay)
        beginStructure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
