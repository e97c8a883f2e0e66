package wc

import app.graphql.LoyaltyAccountWithRedeemablesQuery

/** The call of LoyaltyAccountWithRedeemablesQuery; its response data is a CardDetailsData. */
fun b_2(client: ApolloClient, operation: LoyaltyAccountWithRedeemablesQuery): TypedCall<app.graphql.CardDetailsData> = TypedCall(client, operation)
