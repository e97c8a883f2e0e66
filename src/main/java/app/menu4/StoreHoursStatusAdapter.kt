/*
 * Reads and writes StoreStatus2, covering business, dispatch and dine-in hours status, with the
 * app.json reader and writer types. All three fields are optional. The reading method b returns as
 * soon as a branch number outside 0 to 2 appears, leaves any unseen field null, and makes no
 * missing-field checks. Each field has its own nested adapter, TypenameAdapter2,
 * WrappedFragmentAdapter or DineInHoursStatusType, wrapped the same way in b and a.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object StoreHoursStatusAdapter : a_2<StoreStatus2> {
    override fun b(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters,
    ): StoreStatus2 {
        var businessHoursStatus : BusinessHoursStatus? = null
        var dispatchHoursStatus : DispatchHoursStatus? = null
        var dineInHoursStatus : DineInHoursStatus? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Each nested adapter is wrapped by c_2.c with true, unlike the false used for
                // list elements in the cart adapters, and the same wrapping is repeated in a.
                0 -> businessHoursStatus = (c_2.b(c_2.c(
                    TypenameAdapter2,
                    true
                ))).b(reader, customScalarAdapters)
                1 -> dispatchHoursStatus = (c_2.b(c_2.c(
                    WrappedFragmentAdapter,
                    true
                ))).b(reader, customScalarAdapters)
                2 -> dineInHoursStatus = (c_2.b(c_2.c(
                    DineInHoursStatusType,
                    true
                ))).b(reader, customScalarAdapters)
                else -> return StoreStatus2(businessHoursStatus, dispatchHoursStatus, dineInHoursStatus)
            }
        }
    }

    /**
     * Writes the three names and values in RESPONSE_NAMES order, passing null values to the
     * wrappers as they are.
     */
    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: StoreStatus2,
    ) {
        writer.O0("businessHoursStatus")
        (c_2.b(c_2.c(
            TypenameAdapter2,
            true
        ))).a(writer, customScalarAdapters, value.businessHoursStatus)
        writer.O0("dispatchHoursStatus")
        (c_2.b(c_2.c(
            WrappedFragmentAdapter,
            true
        ))).a(writer, customScalarAdapters, value.dispatchHoursStatus)
        writer.O0("dineInHoursStatus")
        (c_2.b(c_2.c(
            DineInHoursStatusType,
            true
        ))).a(writer, customScalarAdapters, value.dineInHoursStatus)
    }

    /**
     * The order must match branches 0 to 2 in b.
     */
    private val RESPONSE_NAMES = listOf(
        "businessHoursStatus",
        "dispatchHoursStatus",
        "dineInHoursStatus"
    )
}
