package graphql

import app.graphql.SetUserSubscriptionGroupStatus

/** The data of SetUserSubscriptionGroupStatusesMutation that SetSubscriptionGroupStatusesAdapter reads. */
data class SetUserSubscriptionGroupStatuses(
    val setUserSubscriptionGroupStatuses: List<SetUserSubscriptionGroupStatus?>?,
)
