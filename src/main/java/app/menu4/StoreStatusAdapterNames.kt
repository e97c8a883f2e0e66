package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.json.e_2
import app.json.f_2
import app.ui.deals.ActionButton
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/** RestaurantFragment.storeStatus.dispatchHoursStatus, as WrappedFragmentAdapter names it. */
typealias CompanyDispatchHours = DispatchHoursStatus

/** CalendarStatusFragment read from the same object, under the name TypenameAdapter2 calls. */
fun StatusEventAdapter.Companion.parse(reader: e_2, customScalarAdapters: CustomScalarAdapters): CalendarStatus =
    read(reader, customScalarAdapters)

/** CalendarStatusFragment's field names (status, nextEventTime). */
val StatusEventAdapter.Companion.RESPONSE_NAMES: List<String>
    get() = listOf("status", "nextEventTime")

/** StoreHoursRangeFragment read from an Apollo reader, as TypenameObjectAdapter calls it. */
fun OpeningHoursAdapter.Companion.fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreHoursRange2 =
    parse(e_2.of(reader), customScalarAdapters)

/** StoreHoursRangeFragment written to an Apollo writer, as TypenameObjectAdapter calls it. */
fun OpeningHoursAdapter.Companion.write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreHoursRange2) =
    write(f_2.of(writer), customScalarAdapters, value)

/** The range's StoreHoursRangeFragment, as TypenameObjectAdapter writes it. */
val StoreHoursRange.openingHoursFragment: StoreHoursRange2
    get() = storeHoursRangeFragment

/**
 * RestaurantFragment.storeStatus.dineInHoursStatus: __typename, then CalendarStatusFragment read
 * from the same object.
 */
object DineInHoursStatusType : a_2<DineInHoursStatus> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): DineInHoursStatus {
        var typename: String? = null
        while (reader.E0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.b(reader, customScalarAdapters)
        }
        reader.F0()
        val calendarStatusFragment = StatusEventAdapter.read(reader, customScalarAdapters)
        return DineInHoursStatus(
            __typename = typename ?: ActionButton.missingField(reader, "__typename"),
            calendarStatusFragment = calendarStatusFragment,
        )
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: DineInHoursStatus) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.__typename)
        StatusEventAdapter.write(writer, customScalarAdapters, value.calendarStatusFragment)
    }
}
