package app.graphql

import app.graphql.adapter.OrderDispatchStatusAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.v_2

class OrderDispatchStatusQuery(
    val orderOloId: String,
) : v_2 {
    /**
     * The reply's dispatch status, when this object holds the operation's data: the response
     * adapter (OrderDispatchStatusAdapter) builds the data under this class's name.
     */
    var orderDispatchStatus: OrderDispatchStatus? = null
        private set

    /** The operation's data as OrderDispatchStatusAdapter reads it. */
    constructor(orderDispatchStatus: OrderDispatchStatus?) : this("") {
        this.orderDispatchStatus = orderDispatchStatus
    }

    // Response adapter
    override fun a(): c0_2 = c_2.c(OrderDispatchStatusAdapter, false)

    // Operation id
    override fun b(): String = "5be360874d32dc52f1e04512f2b72e79c7c852842505e0ebddb98a0cd7d19254"

    // Operation document
    override fun c(): String = "query OrderDispatchStatus(\$orderOloId: String!) { orderDispatchStatus(oloId: \$orderOloId) { estimatedDropoffTime customerServiceContactInfo latitude longitude id status driverName driverPhoneNumber deliveryService } }"

    // Writes the operation variables
    override fun d(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The key is the document's variable name orderOloId, not the field argument oloId it is
        // bound to.
        writer.O0("orderOloId")
        c_2.a.a(writer, customScalarAdapters, orderOloId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is OrderDispatchStatusQuery &&
            orderOloId == other.orderOloId
    }

    /**
     * Equality rests on orderOloId alone, so its string hash is enough.
     */
    override fun hashCode() = orderOloId.hashCode()

    override fun name() = "OrderDispatchStatus"

    override fun toString() = "OrderDispatchStatusQuery(orderOloId=$orderOloId)"
}
