/*
 * Maps a Coupon to the JSON fields couponcode, spelled all lower case, and description. Reading
 * returns as soon as an index outside RESPONSE_NAMES arrives and makes no required-field check, so
 * either value may be null in the result. Writing always emits both names.
 */
package app.menu4

import com.apollographql.apollo.api.CustomScalarAdapters

/** Reads and writes a [Coupon] with its code and description. */
object CouponAdapter : xc.a_2<Coupon> {
    val RESPONSE_NAMES = listOf("couponcode", "description")

    override fun b(reader: app.json.e_2, customScalarAdapters: CustomScalarAdapters): Coupon {
        var couponCode: String? = null
        var description: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> couponCode = xc.c_2.h.b(reader, customScalarAdapters)
                1 -> description = xc.c_2.h.b(reader, customScalarAdapters)
                else -> return Coupon(couponCode, description)
            }
        }
    }

    override fun a(writer: app.json.f_2, customScalarAdapters: CustomScalarAdapters, value: Coupon) {
        writer.O0("couponcode")
        xc.c_2.h.a(writer, customScalarAdapters, value.couponCode)
        writer.O0("description")
        xc.c_2.h.a(writer, customScalarAdapters, value.description)
    }
}
