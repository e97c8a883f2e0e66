/*
 * Converts one SetUserSubscriptionGroupStatus, made of a subscriptionGroupId and a message, to and
 * from the reader and writer types. Both are optional strings read and written with c_2.h, and
 * SetSubscriptionGroupStatusesAdapter applies this adapter to each entry of its list.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.graphql.SetUserSubscriptionGroupStatus
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object SubscriptionGroupStatusAdapter : a_2<SetUserSubscriptionGroupStatus> {
    val RESPONSE_NAMES = listOf(
        "subscriptionGroupId",
        "message",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SetUserSubscriptionGroupStatus {
        var _subscriptionGroupId: String? = null
        var _message: String? = null
        while (true) {
            // Each field is picked by its position in RESPONSE_NAMES, so either one may be missing
            // or come first, and a missing one stays null in the result.
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> _subscriptionGroupId = c_2.h.b(reader, customScalarAdapters)
                1 -> _message = c_2.h.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return SetUserSubscriptionGroupStatus(
            subscriptionGroupId = _subscriptionGroupId,
            message = _message
        )
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SetUserSubscriptionGroupStatus) {
        writer.O0("subscriptionGroupId")
        c_2.h.a(writer, customScalarAdapters, value.subscriptionGroupId)
        writer.O0("message")
        c_2.h.a(writer, customScalarAdapters, value.message)
    }
}
