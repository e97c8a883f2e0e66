/*
 * Converts a DispatchAddressModel to and from kotlinx.serialization formats as a structure of
 * eight fields: five strings, the doubles lat and lon, and then the string countryCode. The
 * descriptor built in init fixes each field's index. childSerializers, deserialize and serialize
 * all rely on that order, so adding or reordering an element means changing all four together.
 * Decoding accepts fields in any order and records the ones it reads in a bit mask passed to the
 * model's constructor. Encoding writes all eight in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.store2

import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object DispatchAddressModelSerializer : GeneratedSerializer<DispatchAddressModel> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name is the model's full class name. The final 8 is the element count and
        // must equal the number of addElement calls below.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel", this, 8)
        serialDescriptor.run {
            // The false flag marks each element as required rather than optional.
            addElement("addressFirstLine", false)
            addElement("city", false)
            addElement("state", false)
            addElement("zip", false)
            addElement("fullAddressFormatted", false)
            addElement("lat", false)
            addElement("lon", false)
            addElement("countryCode", false)
        }
        this.descriptor = serialDescriptor
    }

    /**
     * Returns one serializer per element in descriptor order. Positions 5 and 6 are
     * DoubleSerializer for lat and lon, the rest are StringSerializer, and none are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val doubleSerializer = DoubleSerializer
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer,
                stringSerializer, doubleSerializer, doubleSerializer, stringSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Stores each decoded value in its local by index. A repeated index overwrites the earlier
     * value and leaves its mask bit set.
     */
    override fun deserialize(decoder: Decoder): DispatchAddressModel {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var readingElements = true
        var addressFirstLine: kotlin.String? = null
        var city: kotlin.String? = null
        var state: kotlin.String? = null
        var zip: kotlin.String? = null
        var fullAddressFormatted: kotlin.String? = null
        // lat and lon start at 0.0 instead of null, so a missing coordinate shows only as an unset
        // mask bit (32 or 64).
        var lat: Double = 0.toDouble()
        var lon: Double = 0.toDouble()
        var countryCode: kotlin.String? = null
        // Bit mask of the elements read so far
        var seenElements: kotlin.Int = 0
        while (readingElements) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // -1 ends the structure, and any index outside 0 to 7 throws UnknownFieldException.
            when (index) {
                -1 -> {
                    readingElements = false
                }
                0 -> {
                    addressFirstLine = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Bit values double per index: reading all eight elements gives 255, while
                    // reading only lat and lon gives 32 + 64 = 96.
                    seenElements = seenElements or 1
                }
                1 -> {
                    city = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenElements = seenElements or 2
                }
                2 -> {
                    state = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenElements = seenElements or 4
                }
                3 -> {
                    zip = compositeDecoder.decodeStringElement(descriptor, 3)
                    seenElements = seenElements or 8
                }
                4 -> {
                    fullAddressFormatted = compositeDecoder.decodeStringElement(descriptor, 4)
                    seenElements = seenElements or 16
                }
                5 -> {
                    lat = compositeDecoder.decodeDoubleElement(descriptor, 5)
                    seenElements = seenElements or 32
                }
                6 -> {
                    lon = compositeDecoder.decodeDoubleElement(descriptor, 6)
                    seenElements = seenElements or 64
                }
                7 -> {
                    countryCode = compositeDecoder.decodeStringElement(descriptor, 7)
                    seenElements = seenElements or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs after the loop and before the model is built.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, then the eight fields in descriptor order, and any unread string
        // arrives as null.
        return DispatchAddressModel(seenElements, addressFirstLine, city, state, zip, fullAddressFormatted, lat, lon, countryCode)
    }

    /**
     * Writes every element in index order between beginStructure and endStructure. Each encode
     * call must match that index's childSerializers entry.
     */
    override fun serialize(encoder: Encoder, value: DispatchAddressModel) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.addressFirstLine)
        compositeEncoder.encodeStringElement(descriptor, 1, value.city)
        compositeEncoder.encodeStringElement(descriptor, 2, value.state)
        compositeEncoder.encodeStringElement(descriptor, 3, value.zip)
        compositeEncoder.encodeStringElement(descriptor, 4, value.fullAddressFormatted)
        compositeEncoder.encodeDoubleElement(descriptor, 5, value.lat)
        compositeEncoder.encodeDoubleElement(descriptor, 6, value.lon)
        compositeEncoder.encodeStringElement(descriptor, 7, value.countryCode)
        compositeEncoder.endStructure(descriptor)
    }
}
