/*
 * Converts SetUserSubscriptionGroupStatuses to and from the reader and writer types. Its single
 * field is a list whose entries are each read and written by SubscriptionGroupStatusAdapter,
 * nested inside c_2 wrappers that are built the same way in b and a.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.graphql.SetUserSubscriptionGroupStatus
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.SetUserSubscriptionGroupStatuses
import xc.a_2
import xc.c_2

object SetSubscriptionGroupStatusesAdapter : a_2<SetUserSubscriptionGroupStatuses> {
    val RESPONSE_NAMES = listOf(
        "setUserSubscriptionGroupStatuses",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SetUserSubscriptionGroupStatuses {
        var _setUserSubscriptionGroupStatuses: List<SetUserSubscriptionGroupStatus?>? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // If setUserSubscriptionGroupStatuses is absent, the result holds a null list, not
                // an empty one, so callers must check for null.
                0 -> _setUserSubscriptionGroupStatuses = c_2.b(c_2.a(c_2.b(c_2.c(SubscriptionGroupStatusAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return SetUserSubscriptionGroupStatuses(_setUserSubscriptionGroupStatuses)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SetUserSubscriptionGroupStatuses) {
        writer.O0("setUserSubscriptionGroupStatuses")
        c_2.b(c_2.a(c_2.b(c_2.c(SubscriptionGroupStatusAdapter, false)))).a(writer, customScalarAdapters, value.setUserSubscriptionGroupStatuses)
    }
}
