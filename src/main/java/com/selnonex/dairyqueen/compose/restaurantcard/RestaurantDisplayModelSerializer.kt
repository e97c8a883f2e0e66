/*
 * Converts RestaurantDisplayModel to and from any kotlinx.serialization format through a
 * descriptor of 22 named elements. The descriptor fixes each field's name and index, and
 * childSerializers lists the serializer for each index. serialize writes every element in index
 * order. deserialize accepts elements in whatever order the decoder yields them, marks each index
 * in a bit mask, and fails unless all 22 were seen. The index-to-field mapping is repeated in all
 * four places, so adding, removing or reordering a field means changing each of them together, or
 * values land in the wrong properties.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selnonex.dairyqueen.compose.restaurantcard

import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object RestaurantDisplayModelSerializer : GeneratedSerializer<RestaurantDisplayModel> {
    /**
     * The serial name is the model's fully qualified class name and 22 is the element count.
     * Passing this lets the descriptor look up element descriptors through childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel",
        this, 22,
    ).apply {
        // The false flag marks an element as not optional, which is why deserialize demands all 22
        // of them.
        addElement("restaurantId", false)
        addElement("locationId", false)
        addElement("distance", false)
        addElement("distanceUnits", false)
        addElement("storeNumber", false)
        addElement("address", false)
        addElement("cityStateProvince", false)
        addElement("postalCode", false)
        addElement("country", false)
        addElement("stateProvince", false)
        addElement("restaurantType", false)
        addElement("nickName", false)
        addElement("isFavorite", false)
        addElement("availabilityStatus", false)
        addElement("isAvailableForMobileOrdering", false)
        addElement("openStatus", false)
        addElement("dispatchOpenStatus", false)
        addElement("dineInOpenStatus", false)
        addElement("supportsScheduledDelivery", false)
        addElement("lat", false)
        addElement("lng", false)
        addElement("mapIconType", false)
    }

    /**
     * Entry i is the serializer for element i. Six strings use the nullable StringSerializer and
     * four use the plain one, matching which properties may be null. The enum, country and
     * open-status slots take their serializers from RestaurantDisplayModel.childSerializers,
     * unwrapped through value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = RestaurantDisplayModel.childSerializers
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            childSerializers[3].value,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            childSerializers[8].value,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer,
            childSerializers[13].value,
            BooleanSerializer,
            childSerializers[15].value,
            childSerializers[16].value,
            childSerializers[17].value,
            BooleanSerializer,
            DoubleSerializer,
            DoubleSerializer,
            childSerializers[21].value,
        )
    }

    /**
     * Reads elements into the locals below until the decoder reports DECODE_DONE, then checks that
     * every element was present and builds the model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RestaurantDisplayModel {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Uses the same lookup table as childSerializers(). The casts below narrow its
        // star-projected entries to the concrete types.
        val childSerializers = RestaurantDisplayModel.childSerializers
        // Each local starts as null, false or 0.0 and is overwritten when its element arrives. The
        // mask check below rejects input in which any element never arrived.
        var restaurantId: String? = null
        var locationId: String? = null
        var distance: String? = null
        var distanceUnits: DistanceUnits? = null
        var storeNumber: String? = null
        var address: String? = null
        var cityStateProvince: String? = null
        var postalCode: String? = null
        var country: DqAppCountry? = null
        var stateProvince: String? = null
        var restaurantType: String? = null
        var nickName: String? = null
        var isFavorite = false
        var availabilityStatus: AvailabilityStatus? = null
        var isAvailableForMobileOrdering = false
        var openStatus: RestaurantDisplayModel.OpenStatus? = null
        var dispatchOpenStatus: RestaurantDisplayModel.OpenStatus? = null
        var dineInOpenStatus: RestaurantDisplayModel.OpenStatus? = null
        var supportsScheduledDelivery = false
        var lat = 0.0
        var lng = 0.0
        var mapIconType: MapIconType? = null
        // One bit per decoded element index
        var seenElements = 0
        var elementIndex: Int
        do {
            // Returns the index of the next element the decoder has, or DECODE_DONE when none are
            // left. Nothing here assumes the indices come in order.
            elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                // DECODE_DONE does nothing here; the loop condition below ends the loop.
                DECODE_DONE -> {}
                // Nullable elements pass the current value as the previous value. An explicit null
                // in the input still counts as seen, so the property stays null without failing
                // the presence check.
                0 -> restaurantId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, restaurantId)
                1 -> locationId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, locationId)
                2 -> distance = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, distance)
                // The cast is unchecked because the table holds KSerializer<*>, so it relies on
                // slot 3 holding the DistanceUnits serializer.
                3 -> distanceUnits = compositeDecoder.decodeSerializableElement(descriptor, 3, childSerializers[3].value as KSerializer<DistanceUnits>, distanceUnits)
                // Non-null strings use decodeStringElement, whose result type is a non-null
                // String.
                4 -> storeNumber = compositeDecoder.decodeStringElement(descriptor, 4)
                5 -> address = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, address)
                6 -> cityStateProvince = compositeDecoder.decodeStringElement(descriptor, 6)
                7 -> postalCode = compositeDecoder.decodeStringElement(descriptor, 7)
                8 -> country = compositeDecoder.decodeSerializableElement(descriptor, 8, childSerializers[8].value as KSerializer<DqAppCountry>, country)
                9 -> stateProvince = compositeDecoder.decodeStringElement(descriptor, 9)
                10 -> restaurantType = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer, restaurantType)
                11 -> nickName = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, nickName)
                // Booleans and doubles are decoded directly and overwrite the local each time the
                // element appears.
                12 -> isFavorite = compositeDecoder.decodeBooleanElement(descriptor, 12)
                13 -> availabilityStatus = compositeDecoder.decodeSerializableElement(descriptor, 13, childSerializers[13].value as KSerializer<AvailabilityStatus>, availabilityStatus)
                14 -> isAvailableForMobileOrdering = compositeDecoder.decodeBooleanElement(descriptor, 14)
                // The three open-status elements share one serializer type but keep separate
                // indices 15 to 17, so swapping two indices would swap the statuses without any
                // error.
                15 -> openStatus = compositeDecoder.decodeSerializableElement(descriptor, 15, childSerializers[15].value as KSerializer<RestaurantDisplayModel.OpenStatus>, openStatus)
                16 -> dispatchOpenStatus = compositeDecoder.decodeSerializableElement(descriptor, 16, childSerializers[16].value as KSerializer<RestaurantDisplayModel.OpenStatus>, dispatchOpenStatus)
                17 -> dineInOpenStatus = compositeDecoder.decodeSerializableElement(descriptor, 17, childSerializers[17].value as KSerializer<RestaurantDisplayModel.OpenStatus>, dineInOpenStatus)
                18 -> supportsScheduledDelivery = compositeDecoder.decodeBooleanElement(descriptor, 18)
                19 -> lat = compositeDecoder.decodeDoubleElement(descriptor, 19)
                20 -> lng = compositeDecoder.decodeDoubleElement(descriptor, 20)
                21 -> mapIconType = compositeDecoder.decodeSerializableElement(descriptor, 21, childSerializers[21].value as KSerializer<MapIconType>, mapIconType)
                else -> throw UnknownFieldException(elementIndex)
            }
            // Marks index i by setting bit i. For example, index 21 (mapIconType) sets 1 shl 21 =
            // 0x200000. ORing is idempotent, so a repeated element neither counts twice nor fails.
            if (elementIndex != DECODE_DONE) {
                seenElements = seenElements or (1 shl elementIndex)
            }
        } while (elementIndex != DECODE_DONE)
        // The structure is closed only after the loop has consumed every element, and before the
        // presence check.
        compositeDecoder.endStructure(descriptor)
        // All 22 elements are required
        if ((seenElements and 0x3FFFFF) != 0x3FFFFF) {
            // 0x3FFFFF has the low 22 bits set, one per element. If only mapIconType is absent,
            // seenElements is 0x1FFFFF and the masked comparison fails. The library exception then
            // names the missing fields from the two masks and the descriptor.
            throwMissingFieldException(seenElements, 0x3FFFFF, descriptor)
        }
        // Reaching this point means each element was seen at least once, so the !! assertions
        // apply to values the decoder actually produced. The six nullable strings pass through
        // unchanged.
        return RestaurantDisplayModel(
            restaurantId = restaurantId,
            locationId = locationId,
            distance = distance,
            distanceUnits = distanceUnits!!,
            storeNumber = storeNumber!!,
            address = address,
            cityStateProvince = cityStateProvince!!,
            postalCode = postalCode!!,
            country = country!!,
            stateProvince = stateProvince!!,
            restaurantType = restaurantType,
            nickName = nickName,
            isFavorite = isFavorite,
            availabilityStatus = availabilityStatus!!,
            isAvailableForMobileOrdering = isAvailableForMobileOrdering,
            openStatus = openStatus!!,
            dispatchOpenStatus = dispatchOpenStatus!!,
            dineInOpenStatus = dineInOpenStatus!!,
            supportsScheduledDelivery = supportsScheduledDelivery,
            lat = lat,
            lng = lng,
            mapIconType = mapIconType!!,
        )
    }

    /**
     * Writes all 22 elements in index order, with nulls passed through the nullable
     * StringSerializer. Any omission in the output is the encoder's choice.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: RestaurantDisplayModel,
    ) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = RestaurantDisplayModel.childSerializers
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.restaurantId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.locationId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.distance)
        // Uses the same casts as deserialize, so both directions depend on slot 3 holding the
        // DistanceUnits serializer.
        compositeEncoder.encodeSerializableElement(descriptor, 3, childSerializers[3].value as KSerializer<DistanceUnits>, value.distanceUnits)
        compositeEncoder.encodeStringElement(descriptor, 4, value.storeNumber)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.address)
        compositeEncoder.encodeStringElement(descriptor, 6, value.cityStateProvince)
        compositeEncoder.encodeStringElement(descriptor, 7, value.postalCode)
        compositeEncoder.encodeSerializableElement(descriptor, 8, childSerializers[8].value as KSerializer<DqAppCountry>, value.country)
        compositeEncoder.encodeStringElement(descriptor, 9, value.stateProvince)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.restaurantType)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.nickName)
        compositeEncoder.encodeBooleanElement(descriptor, 12, value.isFavorite)
        compositeEncoder.encodeSerializableElement(descriptor, 13, childSerializers[13].value as KSerializer<AvailabilityStatus>, value.availabilityStatus)
        compositeEncoder.encodeBooleanElement(descriptor, 14, value.isAvailableForMobileOrdering)
        compositeEncoder.encodeSerializableElement(descriptor, 15, childSerializers[15].value as KSerializer<RestaurantDisplayModel.OpenStatus>, value.openStatus)
        compositeEncoder.encodeSerializableElement(descriptor, 16, childSerializers[16].value as KSerializer<RestaurantDisplayModel.OpenStatus>, value.dispatchOpenStatus)
        compositeEncoder.encodeSerializableElement(descriptor, 17, childSerializers[17].value as KSerializer<RestaurantDisplayModel.OpenStatus>, value.dineInOpenStatus)
        compositeEncoder.encodeBooleanElement(descriptor, 18, value.supportsScheduledDelivery)
        compositeEncoder.encodeDoubleElement(descriptor, 19, value.lat)
        compositeEncoder.encodeDoubleElement(descriptor, 20, value.lng)
        compositeEncoder.encodeSerializableElement(descriptor, 21, childSerializers[21].value as KSerializer<MapIconType>, value.mapIconType)
        // Must follow the last element so the encoder can close the structure it opened in
        // beginStructure.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The model has no type parameters, so there are no parameter serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
