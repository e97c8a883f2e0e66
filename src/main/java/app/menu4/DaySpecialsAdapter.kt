/*
 * Converts a DailySpecial to and from JSON with one nullable field per weekday. Writing emits the
 * seven day names in a fixed Monday-to-Sunday order, each followed by its nested adapter wrapped
 * by c_2.c and c_2.b. Reading loops over the incoming names and passes each matched day to the
 * same wrapped adapter that the writer uses for that day.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object DaySpecialsAdapter : a_2<DailySpecial>{
    private val RESPONSE_NAMES = listOf("mondaySpecial", "tuesdaySpecial", "wednesdaySpecial", "thursdaySpecial", "fridaySpecial", "saturdaySpecial", "sundaySpecial")

    /**
     * Every call sends all seven days through writer.O0 with their names and then through their
     * adapters, null values included.
     */
    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: DailySpecial) {
        writer.O0("mondaySpecial"); c_2.b(c_2.c(DescriptionAdapter2, false)).a(writer, customScalarAdapters, value.mondaySpecial)
        writer.O0("tuesdaySpecial"); c_2.b(c_2.c(DescriptionAdapter4, false)).a(writer, customScalarAdapters, value.tuesdaySpecial)
        writer.O0("wednesdaySpecial"); c_2.b(c_2.c(DescriptionAdapter5, false)).a(writer, customScalarAdapters, value.wednesdaySpecial)
        writer.O0("thursdaySpecial"); c_2.b(c_2.c(DescriptionAdapter3, false)).a(writer, customScalarAdapters, value.thursdaySpecial)
        writer.O0("fridaySpecial"); c_2.b(c_2.c(DescriptionAdapter, false)).a(writer, customScalarAdapters, value.fridaySpecial)
        writer.O0("saturdaySpecial"); c_2.b(c_2.c(MondaySpecialAdapter, false)).a(writer, customScalarAdapters, value.saturdaySpecial)
        writer.O0("sundaySpecial"); c_2.b(c_2.c(SaturdaySpecialAdapter, false)).a(writer, customScalarAdapters, value.sundaySpecial)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): DailySpecial {
        var mondaySpecial: MondaySpecial? = null; var tuesdaySpecial: TuesdaySpecial? = null; var wednesdaySpecial: WednesdaySpecial? = null
        var thursdaySpecial: ThursdaySpecial? = null; var fridaySpecial: FridaySpecial? = null; var saturdaySpecial: SaturdaySpecial? = null; var sundaySpecial: SundaySpecial? = null
        // All seven days start as null and stay null unless their name is met, since no day is
        // required. Each branch number is the position of its name in RESPONSE_NAMES. Any other
        // result returns at once, so input that names only mondaySpecial and sundaySpecial yields
        // a DailySpecial with those two set and the other five null.
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> mondaySpecial = c_2.b(c_2.c(DescriptionAdapter2, false)).b(reader, customScalarAdapters)
                1 -> tuesdaySpecial = c_2.b(c_2.c(DescriptionAdapter4, false)).b(reader, customScalarAdapters)
                2 -> wednesdaySpecial = c_2.b(c_2.c(DescriptionAdapter5, false)).b(reader, customScalarAdapters)
                3 -> thursdaySpecial = c_2.b(c_2.c(DescriptionAdapter3, false)).b(reader, customScalarAdapters)
                4 -> fridaySpecial = c_2.b(c_2.c(DescriptionAdapter, false)).b(reader, customScalarAdapters)
                5 -> saturdaySpecial = c_2.b(c_2.c(MondaySpecialAdapter, false)).b(reader, customScalarAdapters)
                6 -> sundaySpecial = c_2.b(c_2.c(SaturdaySpecialAdapter, false)).b(reader, customScalarAdapters)
                else -> return DailySpecial(mondaySpecial, tuesdaySpecial, wednesdaySpecial, thursdaySpecial, fridaySpecial, saturdaySpecial, sundaySpecial)
            }
        }
    }
}
