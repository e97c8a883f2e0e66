/*
 * Maps StoreData from one object in two parts: __typename, collected by name, and
 * restaurantFragment, which StoreAdapter2 reads from the same reader. Writing emits __typename and
 * then hands the value's restaurantFragment to StoreAdapter2.
 */
package app.graphql.adapter

import app.graphql.StoreData
import app.menu4.StoreAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

/**
 * The store of GetRestaurantByStoreNumberQuery: __typename, then its RestaurantFragment read from
 * the same object (the StoreData form of StoreDataAdapter).
 */
object PaymentService : a_2<StoreData> {

    /**
     * __typename is the only name here, so 0 is the only result the read loop handles and any
     * other result ends it.
     */
    val RESPONSE_NAMES = b_2.i("__typename")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): StoreData {
        var typename: String? = null

        while (reader.E0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.b(reader, customScalarAdapters)
        }

        reader.F0()
        val restaurantFragment = StoreAdapter2.read(reader, customScalarAdapters)

        // A null typename goes to ActionButton.missingField along with the reader.
        return StoreData(typename ?: ActionButton.missingField(reader, "__typename"), restaurantFragment)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: StoreData
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        StoreAdapter2.write(writer, customScalarAdapters, value.restaurantFragment)
    }
}
