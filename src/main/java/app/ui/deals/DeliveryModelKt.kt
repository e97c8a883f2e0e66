package app.ui.deals

import app.graphql.OrderDispatchStatus
import app.store2.Success

/** DefaultStyles.toDeliveryModel as the extension Kotlin callers import. */
fun OrderDispatchStatus.toDeliveryModel(): Success = DefaultStyles.toDeliveryModel(this)
