/*
 * Converts StoreNode objects to and from the response format. The store is delegated to
 * TypenameAdapter behind c_2 wrappers, and distance goes through a Double-typed adapter. The
 * distanceType is written as its enum rawValue and read back by matching that string against
 * DistanceType.entries. Method b insists on distance and distanceType but lets store remain null.
 */
package app.menu4

import app.cart.input.DistanceType
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object StoreDistanceAdapter: a_2<StoreNode> {
    val RESPONSE_FIELDS: List<String> = b_2.j("store","distance","distanceType")


    /**
     * Write the network response data for selections in [RESPONSE_FIELDS] to [writer]
     */
    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: StoreNode,
    ) {
        writer.O0("store")
        c_2.b(c_2.c(TypenameAdapter, true)).a(writer,customScalarAdapters, value.store)
        writer.O0("distance")
        c_2.c.a(writer,customScalarAdapters, value.distance)
        writer.O0("distanceType")
        // The enum goes out as its raw string, which is the form that the read branch compares
        // against each entry's rawValue.
        writer.H(value.distanceType.rawValue)
    }

    /**
     * Read the network response data fields in [RESPONSE_FIELDS] and parse into [StoreNode] object
     */
    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): StoreNode {
        var store: Store? = null
        var distance: Double? = null
        var distanceType: DistanceType? = null

        while (true) {
            when (reader.E0(RESPONSE_FIELDS)) {
                0 -> store = c_2.b(c_2.c(TypenameAdapter,true)).b(reader, customScalarAdapters)
                1 -> distance = c_2.c.b(reader, customScalarAdapters)
                2 -> {
                    // Unknown raw values map to UNKNOWN__
                    val rawValue = reader.nextString()!!
                    // The !! on the previous line throws NullPointerException if the reader yields
                    // null; otherwise find takes the first entry whose rawValue equals the string.
                    distanceType = DistanceType.entries.find { it.rawValue == rawValue } ?: DistanceType.UNKNOWN__
                }

                else -> break
            }
        }

        // A missing distance or distanceType is passed to vl.x7_2.b with its field name, the same
        // call ChoiceOptionAdapter makes for its required fields, while store gets no such check.
        val _distance: Double = distance ?: vl.x7_2.b(reader, "distance")

        val _distanceType: DistanceType = distanceType ?: vl.x7_2.b(reader, "distanceType")

        return StoreNode(
            store = store,
            distance = _distance,
            distanceType = _distanceType,
        )
    }


}
