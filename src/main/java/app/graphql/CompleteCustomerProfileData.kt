package app.graphql

/** The data of the operation that CompleteCustomerProfileAdapter reads. */
data class CompleteCustomerProfileData(
    val completeCustomerProfile: CompleteCustomerProfileField?,
)
