/*
 * Maps a restaurant fragment between a JSON object and RestaurantFragment, using only companion
 * functions. read_ loops over the object's names and turns each name's position in FIELD_NAMES
 * into a branch. That branch reads a scalar, the country enum, a list, or a nested object through
 * its own adapter. After the loop, read_ builds the fragment and passes each absent required field
 * to ActionButton.missingField. write emits all twenty-eight names in FIELD_NAMES order.
 * fromInlineJson, fromJson and read forward to read_, and toInlineJson forwards to write, so
 * changes to parsing or output belong in read_ and write.
 */
package app.menu4

import app.cart.input.ChoiceStatus
import app.cart.input.HandoffMethod
import app.graphql.input.InputTypeAdapter
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import app.json.writeName
import app.json.writeString

abstract class StoreAdapter2 : Adapter<RestaurantFragment> {
    companion object {
        /**
         * Twenty-eight names sit at indices 0 to 27, and read_'s branches are keyed by these
         * indices; for example, index 15, dqMenuTypeNo, fills menuTypeNo. Adding or reordering a
         * name means renumbering every later branch and keeping write in step.
         */
        @JvmField
        val FIELD_NAMES = listOf(
            "storeNo",
            "restaurantId",
            "locationId",
            "name",
            "phone",
            "address1",
            "address2",
            "address3",
            "address4",
            "city",
            "stateProvince",
            "postalCode",
            "country",
            "latitude",
            "longitude",
            "dqMenuTypeNo",
            "utcOffset",
            "advanceOrderDays",
            "availabilityMessage",
            "googleStaticMapUrl",
            "conceptType",
            "supportedTimeModes",
            "labels",
            "availabilityStatus",
            "storeStatus",
            "storeHours",
            "minisite",
            "flags"
        )

        /** read_, under the name StoreAdapter3 calls it: the fragment's fields inside its object. */
        @JvmStatic
        fun fromInlineJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestaurantFragment =
            read_(reader, customScalarAdapters)

        /** write, under the name StoreAdapter3 calls it. */
        @JvmStatic
        fun toInlineJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RestaurantFragment) =
            write(writer, customScalarAdapters, value)

        /** read_, under the name TypenameAdapter calls it. */
        @JvmStatic
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestaurantFragment =
            read_(reader, customScalarAdapters)

        /** read_, under the name the store adapters call it. */
        @JvmStatic
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestaurantFragment =
            read_(reader, customScalarAdapters)

        /**
         * Every local starts null, so after the loop read_ can tell which names were seen; a name
         * seen twice keeps the later value. Fields still null are passed to RestaurantFragment as
         * null, or sent to ActionButton.missingField if required.
         */
        @JvmStatic
        fun read_(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestaurantFragment {
            var storeNo: String? = null
            var restaurantId: String? = null
            var locationId: String? = null
            var name: String? = null
            var phone: String? = null
            var address1: String? = null
            var address2: String? = null
            var address3: String? = null
            var address4: String? = null
            var city: String? = null
            var stateProvince: String? = null
            var postalCode: String? = null
            var country: ChoiceStatus? = null
            var latitude: Double? = null
            var longitude: Double? = null
            var menuTypeNo: Int? = null
            var utcOffset: Double? = null
            var advanceOrderDays: Int? = null
            var availabilityMessage: String? = null
            var googleStaticMapUrl: String? = null
            var conceptType: String? = null
            var supportedTimeModes: List<String?>? = null
            var labels: List<KeyValue2?>? = null
            var availabilityStatus: HandoffMethod? = null
            var storeStatus: StoreStatus2? = null
            var storeHours: List<MonthDate?>? = null
            var minisite: Minisite? = null
            var flags: StoreFlags? = null

            // The loop ends at the first selectName result with no branch, such as any value
            // outside 0 to 27.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // storeNo, restaurantId and locationId use the non-nullable StringAdapter,
                    // matching their required checks at the end; name through address4 use
                    // NullableStringAdapter and stay optional.
                    0 -> storeNo = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    1 -> restaurantId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    2 -> locationId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    3 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> phone = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> address1 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> address2 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> address3 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> address4 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // city, stateProvince and postalCode are read as required strings, unlike the
                    // address lines before them.
                    9 -> city = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    10 -> stateProvince = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    11 -> postalCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    12 -> {
                        // Values the enum does not know map to UNKNOWN__
                        val __knownCountry = reader.nextString()!!
                        // The raw text is compared with each known value's rawValue. If nextString
                        // returns null, the !! above throws a NullPointerException. Otherwise
                        // country is always non-null after this branch, so its missingField check
                        // applies only when the name is absent.
                        country = ChoiceStatus.knownValues.firstOrNull { it.rawValue == __knownCountry }
                            ?: ChoiceStatus.UNKNOWN__
                    }

                    // latitude and longitude are required Doubles; utcOffset is also a Double but
                    // uses the nullable adapter and stays optional.
                    13 -> latitude = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
                    14 -> longitude = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
                    15 -> menuTypeNo = Adapters.IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                    16 -> utcOffset = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // advanceOrderDays is an optional Int, unlike menuTypeNo just above, which is
                    // required under the JSON name dqMenuTypeNo.
                    17 -> advanceOrderDays = Adapters.NullableIntAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    18 -> availabilityMessage = Adapters.NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    19 -> googleStaticMapUrl = Adapters.NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    20 -> conceptType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Both the list and each time mode inside it may be null.
                    21 -> supportedTimeModes =
                        Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // labels and storeHours wrap their item adapters, KeyValueAdapter2 and
                    // CalendarAdapter2, in nullable at both the list and the entry level, so a
                    // null list, null entries or an absent name all leave valid values.
                    22 -> labels =
                        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(KeyValueAdapter2))))
                            .fromJson(reader, customScalarAdapters)

                    // This enum goes through InputTypeAdapter.HANDOFF_METHOD, unlike country,
                    // which branch 12 matches by hand; the result is cast to HandoffMethod? to fit
                    // the local.
                    23 -> availabilityStatus =
                        Adapters.nullable(InputTypeAdapter.HANDOFF_METHOD).fromJson(
                            reader,
                            customScalarAdapters
                        ) as HandoffMethod?

                    24 -> storeStatus =
                        Adapters.obj(StoreHoursStatusAdapter, false).fromJson(
                            reader,
                            customScalarAdapters
                        ) as StoreStatus2?

                    25 -> storeHours =
                        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CalendarAdapter2)))).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // Of the three single nested objects, only minisite is wrapped in nullable.
                    // storeStatus above and flags below are not, and both are required when the
                    // fragment is built.
                    26 -> minisite = Adapters.nullable(Adapters.obj(LocationDetailsAdapter, false)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                    27 -> flags = Adapters.obj(FulfillmentFlagsAdapter).fromJson(
                        reader,
                        customScalarAdapters
                    ) as StoreFlags?

                    else -> break
                }
            }

            // Twelve fields are required: storeNo, restaurantId, locationId, city, stateProvince,
            // postalCode, country, latitude, longitude, menuTypeNo, storeStatus and flags. Kotlin
            // evaluates arguments in written order, so for an empty object the first missingField
            // call is for storeNo. menuTypeNo reports its JSON name, dqMenuTypeNo.
            return RestaurantFragment(
                storeNo = storeNo ?: ActionButton.missingField(reader, "storeNo"),
                restaurantId = restaurantId ?: ActionButton.missingField(reader, "restaurantId"),
                locationId = locationId ?: ActionButton.missingField(reader, "locationId"),
                name = name,
                phone = phone,
                address1 = address1,
                address2 = address2,
                address3 = address3,
                address4 = address4,
                city = city ?: ActionButton.missingField(reader, "city"),
                stateProvince = stateProvince ?: ActionButton.missingField(reader, "stateProvince"),
                postalCode = postalCode ?: ActionButton.missingField(reader, "postalCode"),
                country = country ?: ActionButton.missingField(reader, "country"),
                latitude = latitude ?: ActionButton.missingField(reader, "latitude"),
                longitude = longitude ?: ActionButton.missingField(reader, "longitude"),
                menuTypeNo = menuTypeNo ?: ActionButton.missingField(reader, "dqMenuTypeNo"),
                utcOffset = utcOffset,
                advanceOrderDays = advanceOrderDays,
                availabilityMessage = availabilityMessage,
                googleStaticMapUrl = googleStaticMapUrl,
                conceptType = conceptType,
                supportedTimeModes = supportedTimeModes,
                labels = labels,
                availabilityStatus = availabilityStatus,
                storeStatus = storeStatus ?: ActionButton.missingField(reader, "storeStatus"),
                storeHours = storeHours,
                minisite = minisite,
                flags = flags ?: ActionButton.missingField(reader, "flags")
            )
        }

        /**
         * Writes the fragment's fields as name/value pairs without opening or closing an object,
         * so the caller must already be inside one. Every name is written, and the optional fields
         * go through the same nullable adapters that read_ uses.
         */
        @JvmStatic
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RestaurantFragment) {
            writer.writeName("storeNo")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.storeNo)
            writer.writeName("restaurantId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.restaurantId)
            writer.writeName("locationId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
            writer.writeName("name")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.writeName("phone")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
            writer.writeName("address1")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.address1)
            writer.writeName("address2")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.address2)
            writer.writeName("address3")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.address3)
            writer.writeName("address4")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.address4)
            writer.writeName("city")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.writeName("stateProvince")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.stateProvince)
            writer.writeName("postalCode")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
            writer.writeName("country")
            // country is written straight from its rawValue, mirroring the by-hand read in branch
            // 12 rather than going through an adapter.
            writer.writeString(value.country.rawValue)
            writer.writeName("latitude")
            Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
            writer.writeName("longitude")
            Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
            // The JSON name is dqMenuTypeNo while the property is menuTypeNo; read_, its
            // missingField message and this line must all keep that name.
            writer.writeName("dqMenuTypeNo")
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.menuTypeNo)
            writer.writeName("utcOffset")
            Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.utcOffset)
            writer.writeName("advanceOrderDays")
            Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.advanceOrderDays)
            writer.writeName("availabilityMessage")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.availabilityMessage)
            writer.writeName("googleStaticMapUrl")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.googleStaticMapUrl)
            writer.writeName("conceptType")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.conceptType)
            writer.writeName("supportedTimeModes")
            // Each list field uses the same adapter chain as its branch in read_, so change both
            // sides together.
            Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter))
                .toJson(writer, customScalarAdapters, value.supportedTimeModes)
            writer.writeName("labels")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(KeyValueAdapter2)))).toJson(
                writer,
                customScalarAdapters,
                value.labels
            )
            writer.writeName("availabilityStatus")
            Adapters.nullable(InputTypeAdapter.HANDOFF_METHOD).toJson(
                writer,
                customScalarAdapters,
                value.availabilityStatus
            )
            // storeStatus and flags go through object adapters not wrapped in nullable, matching
            // read_, which treats both as required.
            writer.writeName("storeStatus")
            Adapters.obj(StoreHoursStatusAdapter, false)
                .toJson(writer, customScalarAdapters, value.storeStatus)
            writer.writeName("storeHours")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CalendarAdapter2)))).toJson(
                writer,
                customScalarAdapters,
                value.storeHours
            )
            writer.writeName("minisite")
            Adapters.nullable(Adapters.obj(LocationDetailsAdapter, false))
                .toJson(writer, customScalarAdapters, value.minisite)
            writer.writeName("flags")
            Adapters.obj(FulfillmentFlagsAdapter).toJson(writer, customScalarAdapters, value.flags)
        }
    }
}
