/*
 * Converts a UserDispatchAddressModel to and from kotlinx.serialization formats as five fields in
 * the order id, addressFirstLine, buildingNumber, city, zip. The descriptor built in init fixes
 * those indices, and childSerializers, deserialize and serialize must keep that same order. Only
 * buildingNumber is nullable, so it uses the nullable String path in both directions. Decoding
 * records each field it reads in a bit mask passed to the model's constructor before the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.store2

import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object UserDispatchAddressModelSerializer : GeneratedSerializer<UserDispatchAddressModel> {
    override val descriptor: SerialDescriptor

    init {
        // The final 5 is the element count and must match the addElement calls. The serial name is
        // the model's full class name.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel", this, 5)
        serialDescriptor.run {
            // Every element, buildingNumber included, is marked required. Nullable and optional
            // are separate properties.
            addElement("id", false)
            addElement("addressFirstLine", false)
            addElement("buildingNumber", false)
            addElement("city", false)
            addElement("zip", false)
        }
        this.descriptor = serialDescriptor
    }

    /**
     * Index 2 uses StringSerializer.nullable for buildingNumber, and the other entries are plain
     * strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer, stringSerializer, stringSerializer.nullable, stringSerializer,
                stringSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): UserDispatchAddressModel {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var readingElements = true
        var id: kotlin.String? = null
        var addressFirstLine: kotlin.String? = null
        var buildingNumber: kotlin.String? = null
        var city: kotlin.String? = null
        var zip: kotlin.String? = null
        // Bit mask of the elements read so far
        var seenElements: kotlin.Int = 0
        // Loops until decodeElementIndex returns -1. Indices above 4 throw UnknownFieldException,
        // and a repeated index overwrites the earlier value.
        while (readingElements) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    readingElements = false
                }
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    addressFirstLine = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenElements = seenElements or 2
                }
                2 -> {
                    // An explicit null still sets bit 4, so the bit means the field was present,
                    // not that it was non-null.
                    buildingNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, buildingNumber)
                    seenElements = seenElements or 4
                }
                3 -> {
                    city = compositeDecoder.decodeStringElement(descriptor, 3)
                    seenElements = seenElements or 8
                }
                4 -> {
                    zip = compositeDecoder.decodeStringElement(descriptor, 4)
                    // Reading all five elements gives a mask of 31, and reading every field except
                    // buildingNumber gives 27.
                    seenElements = seenElements or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Any unread field reaches the constructor as null.
        return UserDispatchAddressModel(seenElements, id, addressFirstLine, buildingNumber, city, zip)
    }

    override fun serialize(encoder: Encoder, value: UserDispatchAddressModel) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.addressFirstLine)
        // A null buildingNumber is still passed to the encoder at index 2 and is not skipped here.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.buildingNumber)
        compositeEncoder.encodeStringElement(descriptor, 3, value.city)
        compositeEncoder.encodeStringElement(descriptor, 4, value.zip)
        compositeEncoder.endStructure(descriptor)
    }
}
