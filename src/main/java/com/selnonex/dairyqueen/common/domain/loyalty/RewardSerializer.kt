/*
 * Converts a Reward to and from any kotlinx.serialization format as a structure of pointsRequired
 * (index 0) and eligible (index 1). Serialization always writes both. Deserialization reads them
 * in any order, tracks which ones arrived, and passes that record to the Reward constructor.
 */
package com.selnonex.dairyqueen.common.domain.loyalty

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RewardSerializer : GeneratedSerializer<Redeemable.RedeemableType.Reward> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.common.domain.loyalty.Redeemable.RedeemableType.Reward", this, 2).apply {
            addElement("pointsRequired", false)
            addElement("eligible", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): Redeemable.RedeemableType.Reward {
        val componentSerializer = descriptor
        val beginStructure = decoder.beginStructure(componentSerializer)
        // seen gets bit 0 for pointsRequired and bit 1 for eligible, so input containing only
        // eligible yields 2 while pointsRequired stays 0.
        var seen = 0
        var reading = true
        var pointsRequired = 0
        var eligible = false
        // Stops at -1 (DECODE_DONE); any index other than 0 or 1 throws UnknownFieldException.
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(componentSerializer)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    pointsRequired = beginStructure.decodeIntElement(componentSerializer, 0)
                    seen = seen or 0x00000001
                }

                1 -> {
                    eligible = beginStructure.decodeBooleanElement(componentSerializer, 1)
                    seen = seen or 0x00000002
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(componentSerializer)
        // Unread elements arrive as 0 and false, so the bitmask is the only sign here of which
        // values came from the input.
        return Redeemable.RedeemableType.Reward(seen, pointsRequired, eligible)
    }

    override fun serialize(encoder: Encoder, obj: Redeemable.RedeemableType.Reward) {
        val serialDescriptor = descriptor
        val componentSerializer = encoder.beginStructure(serialDescriptor)
        // Both elements are required in the descriptor, so they are written in index order with no
        // default check.
        componentSerializer.encodeIntElement(serialDescriptor, 0, obj.pointsRequired)
        componentSerializer.encodeBooleanElement(serialDescriptor, 1, obj.eligible)
        componentSerializer.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
