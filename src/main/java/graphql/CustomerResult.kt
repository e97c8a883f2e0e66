package graphql

import app.graphql.CustomerData

/** The data of GetUserSubscriptionGroupsQuery that CustomerAdapter2 reads. */
data class CustomerResult(
    val customer: CustomerData?,
)
