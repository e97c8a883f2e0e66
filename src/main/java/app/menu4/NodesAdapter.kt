/*
 * Reads a nodes list into NearbyRestaurantsData through companion functions; the abstract class
 * itself adds no members. readNodes assigns nodes each time index 0 arrives and returns at any
 * other index, so a list that never arrives yields null. The JsonReader overload wraps its reader
 * with e_2.of and delegates to the first readNodes.
 */
package app.menu4

import com.apollographql.apollo.api.CustomScalarAdapters

internal abstract class NodesAdapter : xc.a_2<NearbyRestaurantsData> {
    companion object {
        val RESPONSE_NAMES = listOf("nodes")

        fun readNodes(reader: app.json.e_2, customScalarAdapters: CustomScalarAdapters): NearbyRestaurantsData {
            var nodes:List<StoreDistance?>?=null
            while(reader.E0(RESPONSE_NAMES)==0){
                nodes=xc.c_2.b(xc.c_2.a(xc.c_2.b(
                        xc.c_2.c(StoreDistanceAdapter, false)))).b(reader, customScalarAdapters)
            }
            return NearbyRestaurantsData(nodes)
        }

        /** readNodes from an Apollo reader, as RewardsConnectionAdapter passes it. */
        fun readNodes(reader: app.json.JsonReader, customScalarAdapters: CustomScalarAdapters): NearbyRestaurantsData =
            readNodes(app.json.e_2.of(reader), customScalarAdapters)
    }
}
