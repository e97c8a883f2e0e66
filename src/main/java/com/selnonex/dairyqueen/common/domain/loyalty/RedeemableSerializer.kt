/*
 * Converts a Redeemable to and from any kotlinx.serialization format as a fourteen-element
 * structure. The descriptor sets each element's index, and deserialize, serialize and
 * childSerializers all refer to elements by that index, so the three must change together.
 * Deserializing collects each element into a local and records what was read in a bitmask, then
 * hands both to the Redeemable constructor. Serializing writes the required elements
 * unconditionally and skips four optional ones when they hold their usual value and the format
 * does not ask for defaults.
 */
package com.selnonex.dairyqueen.common.domain.loyalty

import app.loyalty.model.RedeemableCategory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import redeemable.RedeemableKeySerializer

object RedeemableSerializer : GeneratedSerializer<Redeemable> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.common.domain.loyalty.Redeemable", this, 14).apply {
        addElement("reference", false)
        addElement("id", false)
        addElement("name", false)
        addElement("imageUrl", false)
        addElement("barcodeString", false)
        addElement("description", false)
        addElement("redeemCode", false)
        // The boolean argument marks an element optional. Only inStoreOnly, isOnlineOnly,
        // productCategory and isPointBasedReward are optional, and these are the four that
        // serialize may leave out.
        addElement("inStoreOnly", true)
        addElement("isOnlineOnly", true)
        addElement("productCategory", true)
        addElement("type", false)
        addElement("customDealTag", false)
        addElement("customOccasionType", false)
        addElement("isPointBasedReward", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyProperties = Redeemable.lazyProperties
        // Entry order follows the descriptor indices. The category (9) and type (10) serializers
        // come from the matching slots of Redeemable.lazyProperties, and slots 5, 11 and 12 are
        // wrapped as nullable because those elements may hold null.
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, Int.serializer(), Boolean.serializer(), Boolean.serializer(), lazyProperties[9].value as KSerializer<RedeemableCategory>, lazyProperties[10].value as KSerializer<Redeemable.RedeemableType>, RedeemableKeySerializer.nullable, String.serializer().nullable, Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): Redeemable {
        val componentSerializer = descriptor
        val beginStructure = decoder.beginStructure(componentSerializer)
        val lazyProperties = Redeemable.lazyProperties
        var reference: String? = null
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var barcodeString: String? = null
        var description: String? = null
        // Until read, primitive elements hold zero or false and object elements hold null; a value
        // left unread is still passed to the constructor, with its bit in seen cleared.
        var redeemCode = 0
        var isOnlineOnly = false
        var isPointBasedReward = false
        var redeemableCategory: RedeemableCategory? = null
        var redeemableType: Redeemable.RedeemableType? = null
        var key: CustomDealTag? = null
        var customOccasionType: String? = null
        // Bit n is set once element n has been read
        var seen = 0
        var inStoreOnly = false
        var reading = true
        // Loops until decodeElementIndex returns -1 (DECODE_DONE). Formats may report elements in
        // any order, and an index outside 0..13 raises UnknownFieldException.
        do {
            val decodeElementIndex = beginStructure.decodeElementIndex(componentSerializer)
            when (decodeElementIndex) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    reference = beginStructure.decodeStringElement(componentSerializer, 0)
                    seen = seen or 0x00000001
                }

                1 -> {
                    id = beginStructure.decodeStringElement(componentSerializer, 1)
                    seen = seen or 0x00000002
                }

                2 -> {
                    name = beginStructure.decodeStringElement(componentSerializer, 2)
                    seen = seen or 0x00000004
                }

                3 -> {
                    imageUrl = beginStructure.decodeStringElement(componentSerializer, 3)
                    seen = seen or 0x00000008
                }

                4 -> {
                    barcodeString = beginStructure.decodeStringElement(componentSerializer, 4)
                    seen = seen or 0x00000010
                }

                5 -> {
                    description = beginStructure.decodeNullableSerializableElement(
                        componentSerializer, 5, String.serializer(), description
                    )
                    seen = seen or 0x00000020
                }

                6 -> {
                    redeemCode = beginStructure.decodeIntElement(componentSerializer, 6)
                    seen = seen or 0x00000040
                }

                7 -> {
                    inStoreOnly = beginStructure.decodeBooleanElement(componentSerializer, 7)
                    seen = seen or 0x00000080
                }

                8 -> {
                    isOnlineOnly = beginStructure.decodeBooleanElement(componentSerializer, 8)
                    seen = seen or 0x00000100
                }

                9 -> {
                    redeemableCategory = beginStructure.decodeSerializableElement(
                        componentSerializer,
                        9,
                        lazyProperties[9].value as KSerializer<RedeemableCategory>,
                        redeemableCategory
                    )
                    // Bit 9 is 0x200 (512); a structure with every element read sets all fourteen
                    // bits, giving 0x3FFF.
                    seen = seen or 0x00000200
                }

                10 -> {
                    redeemableType = beginStructure.decodeSerializableElement(
                        componentSerializer, 10,
                        lazyProperties[10].value as KSerializer<Redeemable.RedeemableType>,
                        redeemableType
                    )
                    seen = seen or 0x00000400
                }

                11 -> {
                    // The customDealTag element is decoded into key with RedeemableKeySerializer,
                    // matching slot 11 of childSerializers.
                    key = beginStructure.decodeNullableSerializableElement(
                        componentSerializer, 11, RedeemableKeySerializer, key
                    )
                    seen = seen or 0x00000800
                }

                12 -> {
                    customOccasionType = beginStructure.decodeNullableSerializableElement(
                        componentSerializer, 12, String.serializer(), customOccasionType
                    )
                    seen = seen or 0x00001000
                }

                13 -> {
                    isPointBasedReward = beginStructure.decodeBooleanElement(componentSerializer, 13)
                    seen = seen or 0x00002000
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        } while (reading)
        // endStructure runs only after the loop ends normally; an UnknownFieldException leaves the
        // structure unclosed.
        beginStructure.endStructure(componentSerializer)
        // seen goes first so the constructor receives which elements were present. For example,
        // input without isPointBasedReward leaves bit 13 (0x2000) clear and the local at false.
        return Redeemable(
            seen, reference, id, name, imageUrl, barcodeString, description, redeemCode, inStoreOnly, isOnlineOnly, redeemableCategory, redeemableType, key, customOccasionType, isPointBasedReward
        )
    }

    override fun serialize(encoder: Encoder, obj: Redeemable) {
        val serialDescriptor = descriptor
        val componentSerializer = encoder.beginStructure(serialDescriptor)
        val lazyProperties = Redeemable.lazyProperties
        // The values tested below, to decide whether an optional element can be left out, are read
        // once here; isPointBasedReward comes from the isReward property.
        val isPointBasedReward = obj.isReward
        val redeemableType = obj.type
        val redeemableCategory = obj.productCategory
        val isOnlineOnly = obj.isOnlineOnly
        val inStoreOnly = obj.inStoreOnly
        componentSerializer.encodeStringElement(serialDescriptor, 0, obj.reference)
        componentSerializer.encodeStringElement(serialDescriptor, 1, obj.id)
        componentSerializer.encodeStringElement(serialDescriptor, 2, obj.name)
        componentSerializer.encodeStringElement(serialDescriptor, 3, obj.imageUrl)
        componentSerializer.encodeStringElement(serialDescriptor, 4, obj.barcodeString)
        componentSerializer.encodeNullableSerializableElement(
            serialDescriptor, 5, String.serializer(), obj.description
        )
        componentSerializer.encodeIntElement(serialDescriptor, 6, obj.redeemCode)
        // shouldEncodeElementDefault is true when the format is set to encode defaults; otherwise
        // inStoreOnly is written only when true, so false is left out.
        if (componentSerializer.shouldEncodeElementDefault(
                serialDescriptor,
                7
            ) || inStoreOnly
        ) {
            componentSerializer.encodeBooleanElement(serialDescriptor, 7, obj.inStoreOnly)
        }
        // Same rule as inStoreOnly: isOnlineOnly is written only if it is true or if defaults are
        // requested.
        if (componentSerializer.shouldEncodeElementDefault(serialDescriptor, 8) || isOnlineOnly) {
            componentSerializer.encodeBooleanElement(serialDescriptor, 8, obj.isOnlineOnly)
        }
        // productCategory is left out when it equals RedeemableCategory.NONE and defaults are not
        // requested.
        if (componentSerializer.shouldEncodeElementDefault(
                serialDescriptor,
                9
            ) || redeemableCategory != RedeemableCategory.NONE
        ) {
            componentSerializer.encodeSerializableElement(
                serialDescriptor,
                9,
                lazyProperties[9].value as KSerializer<RedeemableCategory>,
                obj.productCategory
            )
        }
        // type has no default and is always written, and the isPointBasedReward check below
        // depends on it.
        componentSerializer.encodeSerializableElement(
            serialDescriptor,
            10,
            lazyProperties[10].value as KSerializer<Redeemable.RedeemableType>,
            obj.type
        )
        // customDealTag and customOccasionType are written unconditionally, as an explicit null
        // when absent.
        componentSerializer.encodeNullableSerializableElement(
            serialDescriptor, 11, RedeemableKeySerializer, obj.customDealTag
        )
        componentSerializer.encodeNullableSerializableElement(
            serialDescriptor, 12, String.serializer(), obj.customOccasionType
        )
        // The usual value of isPointBasedReward is whether type is a Reward. A Reward with
        // isReward true is omitted, while a Deal with isReward true, or a Reward with it false, is
        // written.
        if (componentSerializer.shouldEncodeElementDefault(serialDescriptor, 13) || isPointBasedReward != (redeemableType is Redeemable.RedeemableType.Reward)) {
            componentSerializer.encodeBooleanElement(serialDescriptor, 13, isPointBasedReward)
        }
        componentSerializer.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
