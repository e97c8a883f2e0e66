/*
 * Sends GraphQL operations for sign-in, sign-up, profile, password, subscription-preference and
 * feedback actions through one ApolloClient, and wraps each reply in an ApiResult. Each method
 * builds one operation, runs it with execute() through b_2 or ApolloCall, then reads one nested
 * fragment or field out of response.data. When the response carries errors they are converted by
 * ModelMapper.toItemModels and returned next to the data, so a caller can get both a value and
 * errors from one call. The class keeps no state besides the client, so its methods need no call
 * order.
 */
package app.auth3

import app.graphql.PostConsumerFeedbackMutation
import app.cart.input.CustomerInput
import app.cart.input.UserInfoInput
import app.graphql.CompleteAccountMutation
import app.graphql.FacebookSignInMutation
import app.graphql.FetchCustomerQuery
import app.graphql.ForgotPasswordMutation
import app.graphql.GetUserSubscriptionGroupsQuery
import app.graphql.GoogleSignInMutation
import app.graphql.SetUserSubscriptionGroupStatusesMutation
import app.graphql.SignUpWithEmailMutation
import app.graphql.UpdatePasswordMutation
import app.graphql.UpdateUserMutation
import app.menu4.AuthenticationInformation2
import app.menu4.CustomerFragment
import app.menu4.PreferenceCenterFragment
import wc.ApolloCall
import xc.AbsentInput
import xc.ApolloPresent
import app.ui2.ModelMapper
import wc.ApolloClient
import wc.b_2

/**
 * Shared by every method; each call issues exactly one request on this client.
 */
class ApolloDataSource(val apolloClient: ApolloClient) {

    suspend fun fetchItem(customer: CustomerInput?, loyaltyAuthenticationToken: String): ApiResult<CustomerFragment?> {
        // A null customer returns ApiResult(null, null) at once, before any operation is built or
        // executed, so the caller sees neither data nor errors.
        val response = b_2(apolloClient, CompleteAccountMutation(customer = customer ?: return ApiResult(null, null), loyaltyAuthenticationToken = loyaltyAuthenticationToken)).execute()
        // Data and errors are read independently: a partial response can yield a fragment and a
        // non-null error list together.
        return ApiResult(response.data?.completeCustomerProfile?.customerFragment, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }

    suspend fun searchItems(facebookToken: String?, facebookUserId: String?, basketId: String?): ApiResult<AuthenticationInformation2?> {
        // Each nullable argument becomes AbsentInput when null and is wrapped in ApolloPresent
        // otherwise, so for example a missing basketId is passed as AbsentInput rather than as a
        // present null.
        val response = ApolloCall(
            apolloClient, FacebookSignInMutation(
                faceBookToken = if (facebookToken == null) AbsentInput else ApolloPresent(facebookToken),
                faceBookUserId = if (facebookUserId == null) AbsentInput else ApolloPresent(facebookUserId),
                basketId = if (basketId == null) AbsentInput else ApolloPresent(basketId)

            )
        ).execute()
        // The cast has a nullable target type, so a null response.data stays null and the whole
        // result falls through to null data.
        return ApiResult((response.data as app.graphql.SignInWithFacebookMutationData?)?.signInWithFacebook?.authenticationInformationFragment, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }

    suspend fun fetchByKey(id: String): ApiResult<*> {
        // The id parameter is sent as the emailAddress variable.
        val response = b_2(apolloClient, ForgotPasswordMutation(emailAddress = id)).execute()
        // The raw forgotPassword field is returned unmapped, hence the star-projected ApiResult.
        return ApiResult(response.data?.forgotPassword, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }

    suspend fun fetchFiltered(loyaltyAuthenticationToken: String?, loyaltyAccessToken: String?): ApiResult<CustomerFragment?> {
        // Either token may be null independently; each null one is passed as AbsentInput.
        val response = b_2(
            apolloClient, FetchCustomerQuery(
                loyaltyAuthenticationToken = if (loyaltyAuthenticationToken == null) AbsentInput else ApolloPresent(
                    loyaltyAuthenticationToken
                ), loyaltyAccessToken = if (loyaltyAccessToken == null) AbsentInput else ApolloPresent(loyaltyAccessToken)
            )
        ).execute()
        return ApiResult(response.data?.customer?.customerFragment, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }

    suspend fun fetchSummary(loyaltyAuthenticationToken: String, loyaltyAccessToken: String): ApiResult<PreferenceCenterFragment?> {
        // Unlike fetchFiltered, both tokens are required here and passed directly.
        val response = b_2(apolloClient, GetUserSubscriptionGroupsQuery(loyaltyAuthenticationToken = loyaltyAuthenticationToken, loyaltyAccessToken = loyaltyAccessToken)).execute()
        return ApiResult(response.data?.customer?.preferenceCenterFragment, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }

    suspend fun fetchMedia(idToken: String?, basketId: String?): ApiResult<AuthenticationInformation2?> {
        val response = ApolloCall(
            apolloClient, GoogleSignInMutation(
                basketId = if (basketId == null) AbsentInput else ApolloPresent(basketId), idToken = if (idToken == null) AbsentInput else ApolloPresent(
                    idToken
                )
            )
        ).execute()
        // Same null-to-AbsentInput handling and nullable cast as searchItems, for the Google
        // sign-in result.
        return ApiResult((response.data as graphql.SignInWithGoogleResult?)?.signInWithGoogle?.authenticationInformationFragment, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }

    suspend fun fetchList(loyaltyAuthenticationToken: String, preferenceUpdates: List<Any?>): ApiResult<*> {
        val response = b_2(
            apolloClient, SetUserSubscriptionGroupStatusesMutation(
                loyaltyAuthenticationToken = loyaltyAuthenticationToken, preferenceUpdates = preferenceUpdates.filterIsInstance<app.cart.input.PreferenceUpdateInput>()
            )
        ).execute()
        return ApiResult(response.data?.setUserSubscriptionGroupStatuses, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }

    suspend fun submitForm(userInfo: UserInfoInput): ApiResult<AuthenticationInformation2?> {
        // The whole UserInfoInput is passed as the userInput variable without checks.
        val response = b_2(apolloClient, SignUpWithEmailMutation(userInput = userInfo)).execute()
        return ApiResult(response.data?.signUpWithEmail?.authenticationInformationFragment, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }

    suspend fun fetchLink(oldPassword: String, newPassword: String, loyaltyAccessToken: String): ApiResult<String?> {
        val response = b_2(apolloClient, UpdatePasswordMutation(oldPassword = oldPassword, newPassword = newPassword, loyaltyAccessToken = loyaltyAccessToken)).execute()
        // Only the id of the changePassword payload is returned; every other field is dropped.
        return ApiResult(response.data?.changePassword?.id, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }

    suspend fun fetchSubsection(customer: CustomerInput?, loyaltyAuthenticationToken: String, loyaltyAccessToken: String): ApiResult<CustomerFragment?> {
        val response = b_2(
            apolloClient, UpdateUserMutation(
                loyaltyAuthenticationToken = loyaltyAuthenticationToken, loyaltyAccessToken = loyaltyAccessToken, customer = if (customer == null) AbsentInput else ApolloPresent(
                    customer
                )
            )
        ).execute()
        return ApiResult(response.data?.updateCustomerProfile?.customerFragment, response.errors?.let { ModelMapper.toItemModels(errors = it) })
    }


    suspend fun createRecord(rating: Int, firstName: String, lastName: String, emailAddress: String, phoneNumber: String, countryName: String, comment: String): ApiResult<*> {
        // Arguments are bound by name, so their order differs from the parameter list without
        // changing what is sent.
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
