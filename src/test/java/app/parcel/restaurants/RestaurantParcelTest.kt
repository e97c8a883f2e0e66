package app.parcel.restaurants

import android.os.Parcel
import android.os.Parcelable
import app.storetime.CalendarDayType
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantAmenity
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantCalendar
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantSpecial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDateTime

/**
 * The restaurant models go through a real Parcel and come back equal, each read by the CREATOR
 * its class declares (the restaurant kinds of the merged creator).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RestaurantParcelTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun calendarWithItsHoursComesBackEqual() {
        val monday = RestaurantHour(
            LocalDateTime.of(2026, 12, 14, 10, 30),
            LocalDateTime.of(2026, 12, 14, 22, 0),
            DayOfWeek.MONDAY,
        )
        val tuesday = RestaurantHour(
            LocalDateTime.of(2026, 12, 15, 11, 0),
            LocalDateTime.of(2026, 12, 15, 21, 0),
            DayOfWeek.TUESDAY,
        )
        val calendar = RestaurantCalendar(CalendarDayType.DRIVE_THRU, arrayListOf(monday, tuesday))

        val back = roundTrip(calendar, RestaurantCalendar.CREATOR)

        assertEquals(calendar, back)
        assertEquals(DayOfWeek.TUESDAY, back.hours[1].weekday)
    }

    @Test
    fun specialAndAmenityComeBackEqual() {
        val special = RestaurantSpecial(DayOfWeek.FRIDAY, "Two for one")
        val amenity = RestaurantAmenity("WIFI")

        assertEquals(special, roundTrip(special, RestaurantSpecial.CREATOR))
        assertEquals(amenity, roundTrip(amenity, RestaurantAmenity.CREATOR))
    }

    @Test
    fun arraysHaveTheModelsElementType() {
        val array = RestaurantHour.CREATOR.newArray(3)
        assertEquals(3, array.size)
        assertEquals(RestaurantHour::class.java, array.javaClass.componentType)
    }
}
