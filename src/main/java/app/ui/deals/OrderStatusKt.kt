package app.ui.deals

import app.store2.DeliveryStatus
import app.store2.StoreOpenStatus

/** OrderStates.getStatus for Kotlin callers, which import it as a top-level function. */
fun getStatus(storeOpenStatus: StoreOpenStatus?): DeliveryStatus = OrderStates.getStatus(storeOpenStatus)

/** OrderStates.isTerminal for Kotlin callers, which import it as a top-level function. */
fun isTerminal(storeOpenStatus: StoreOpenStatus?): Boolean = OrderStates.isTerminal(storeOpenStatus)

/** Whether the status is final (delivered, canceled or completed), read as a property. */
val StoreOpenStatus?.isTerminal: Boolean
    @JvmName("isTerminalStatus")
    get() = OrderStates.isTerminal(this)
