/*
 * Converts a Deal to and from any kotlinx.serialization format as a two-element structure: a
 * nullable displayedExpirationDate at index 0 and a nullable specialDealType at index 1. The
 * descriptor fixes those indices, and deserialize, serialize and childSerializers all address
 * elements by them, so adding or reordering an element means changing all three together. The
 * OfferType serializer is taken from slot 1 of the Deal's lazyProperties array rather than built
 * here.
 */
package com.selnonex.dairyqueen.common.domain.loyalty

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import redeemable.DisplayExpirationDateSerializer
import redeemable.OfferType

object DealSerializer : GeneratedSerializer<Redeemable.RedeemableType.Deal> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.common.domain.loyalty.Redeemable.RedeemableType.Deal", this, 2).apply {
            // Both elements are marked non-optional, and serialize writes both of them every time,
            // null values included.
            addElement("displayedExpirationDate", false)
            addElement("specialDealType", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyProperties = Redeemable.RedeemableType.Deal.lazyProperties
        return arrayOf(
            DisplayExpirationDateSerializer.nullable,
            (lazyProperties[1].value as KSerializer<OfferType>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): Redeemable.RedeemableType.Deal {
        val componentSerializer = descriptor
        val beginStructure = decoder.beginStructure(componentSerializer)
        val lazyProperties = Redeemable.RedeemableType.Deal.lazyProperties
        var displayExpirationDate: DisplayExpirationDate? = null
        var offerType: OfferType? = null
        var reading = true
        var seen = 0
        // Reads elements in whatever order the decoder reports them until it returns -1
        // (DECODE_DONE); any index other than 0 or 1 raises UnknownFieldException.
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(componentSerializer)
            when (decodeElementIndex) {
                -1 -> reading = false

                0 -> {
                    displayExpirationDate = beginStructure.decodeNullableSerializableElement(
                        componentSerializer, 0, DisplayExpirationDateSerializer, displayExpirationDate
                    )
                    // seen records which elements were actually read: bit 0 for element 0 and bit
                    // 1 for element 1, so reading both gives 3.
                    seen = seen or 0x00000001
                }

                1 -> {
                    offerType = beginStructure.decodeNullableSerializableElement(
                        componentSerializer, 1, lazyProperties[1].value as KSerializer<OfferType>, offerType
                    )
                    seen = seen or 0x00000002
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(componentSerializer)
        // The bitmask goes to the Deal constructor together with the values, so an element missing
        // from the input arrives as null with its bit cleared.
        return Redeemable.RedeemableType.Deal(seen, displayExpirationDate, offerType)
    }

    override fun serialize(encoder: Encoder, obj: Redeemable.RedeemableType.Deal) {
        val serialDescriptor = descriptor
        val componentSerializer = encoder.beginStructure(serialDescriptor)
        val lazyProperties = Redeemable.RedeemableType.Deal.lazyProperties
        componentSerializer.encodeNullableSerializableElement(
            serialDescriptor, 0, DisplayExpirationDateSerializer, obj.displayedExpirationDate
        )
        componentSerializer.encodeNullableSerializableElement(
            serialDescriptor, 1, lazyProperties[1].value as KSerializer<OfferType>, obj.specialDealType
        )
        componentSerializer.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
