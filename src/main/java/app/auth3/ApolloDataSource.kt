package app.auth3

import app.graphql.PostConsumerFeedbackMutation
import app.ui2.ModelMapper
import wc.ApolloClient
import wc.b_2

// The other user calls are in ApolloDataSourceUserCalls.kt (out of the build; AccountRepository holds them).

/**
 * Wraps one Apollo call per operation. Every method executes it once and returns an ApiResult
 * pairing the selected field with the mapped GraphQL errors; failures come back as errors rather
 * than as a thrown value.
 */
class ApolloDataSource(val apolloClient: ApolloClient) {


    suspend fun createRecord(rating: Int, firstName: String, lastName: String, emailAddress: String, phoneNumber: String, countryName: String, comment: String): ApiResult<*> {
        val response = b_2(
            apolloClient, PostConsumerFeedbackMutation(
                firstName = firstName,
                lastName = lastName,
                emailAddress = emailAddress,
                phoneNumber = phoneNumber,
                countryName = countryName,
                rating = rating,
                comment = comment
            )
        ).execute()
        return ApiResult(response.data?.postConsumerFeedback, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }
}
