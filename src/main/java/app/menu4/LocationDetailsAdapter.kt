/*
 * Converts Minisite objects to and from the response format. The name uses the plain string
 * adapter. Each of webLinks, amenities, hours and dailySpecials delegates to its own element
 * adapter: DeliveryPartnerAdapter, FeatureAdapter, CalendarAdapter or DaySpecialsAdapter. Every
 * one of these sits inside the same c_2 wrapping with a false flag. Method a writes the five
 * fields in RESPONSE_FIELDS order, and method b fills them by the index E0 returns, so the list
 * order and the when branches must stay aligned.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object LocationDetailsAdapter: a_2<Minisite> {
    /** List of response fields which are handled by this adapter */
    val RESPONSE_FIELDS: List<String> = b_2.j("webLinks", "amenities", "name", "hours", "dailySpecials")

    /**
     * Write the network response data for selections in [RESPONSE_FIELDS] to [writer]
     */
    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Minisite,
    ) {
        writer.O0("webLinks")
        // Each list field rebuilds its wrapper chain on every call, and the wrapping order and
        // inner false flag must match the read branches in b.
        c_2.b(c_2.a(c_2.b(c_2.c(DeliveryPartnerAdapter, false)))).a(writer,customScalarAdapters, value.webLinks)
        writer.O0("amenities")
        c_2.b(c_2.a(c_2.b(c_2.c(FeatureAdapter, false)))).a(writer,customScalarAdapters, value.amenities)
        writer.O0("name")
        c_2.h.a(writer,customScalarAdapters, value.name)
        writer.O0("hours")
        c_2.b(c_2.a(c_2.b(c_2.c(CalendarAdapter, false)))).a(writer,customScalarAdapters, value.hours)
        writer.O0("dailySpecials")
        c_2.b(c_2.a(c_2.b(c_2.c(DaySpecialsAdapter, false)))).a(writer,customScalarAdapters, value.dailySpecials)
    }

    /**
     * Read the network response data fields in [RESPONSE_FIELDS] and parse into [Minisite] object
     */
    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Minisite {
        var webLinks: List<DeliveryPartner?>? = null
        var amenities: List<Feature?>? = null
        var name: String? = null
        var hours: List<Calendar?>? = null
        var dailySpecials: List<DaySpecials?>? = null


        // Every field is optional here, so a response carrying only name yields a Minisite with
        // that name and four null lists.
        while (true) {
            when (reader.E0(RESPONSE_FIELDS)) {
                0 -> webLinks = c_2.b(c_2.a(c_2.b(c_2.c(
                    DeliveryPartnerAdapter, false)))).b(reader, customScalarAdapters)
                1 -> amenities = c_2.b(c_2.a(c_2.b(c_2.c(FeatureAdapter, false)))).b(reader, customScalarAdapters)
                2 -> name = c_2.h.b(reader, customScalarAdapters)
                3 -> hours = c_2.b(c_2.a(c_2.b(c_2.c(CalendarAdapter, false)))).b(reader, customScalarAdapters)
                4 -> dailySpecials = c_2.b(c_2.a(c_2.b(c_2.c(
                    DaySpecialsAdapter, false)))).b(reader, customScalarAdapters)

                else -> break
            }
        }

        // No null checks run before construction, because every Minisite property is declared
        // nullable.
        return Minisite(
            webLinks = webLinks,
            amenities = amenities,
            name = name,
            hours = hours,
            dailySpecials = dailySpecials
        )
    }
}
